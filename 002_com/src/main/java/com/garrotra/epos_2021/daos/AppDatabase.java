/*
 * Gathers the app's DAO accessors on one RoomDatabase subclass. Callers hold a single database
 * object and reach each table group's queries through these abstract methods. Each returned DAO
 * runs its work on that same database; CustomerDao_Impl, for example, takes a RoomDatabase in its
 * constructor and sends every read and write through it.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Customer queries: lookups by _id, id or mobile, a name/mobile LIKE search, and inserts,
     * updates and deletes that each run in a transaction.
     */
    public abstract CustomerDao customerDao();

    public abstract OrderDao orderDao();

    public abstract OrderItemDao orderItemDao();

    public abstract OrderItemAddonDao orderItemAddonDao();

    public abstract OrderItemIngredientDao orderItemIngredientDao();

    public abstract OrderSplitDao orderSplitDao();

    public abstract OrderPaymentDao orderPaymentDao();

    public abstract SiteSettingDao siteSettingDao();

    public abstract AddonDao addonDao();

    public abstract ProductDao productDao();

    public abstract ProductAddonDao productAddonDao();

    public abstract ProductIngredientDao productIngredientDao();

    public abstract PrepLocationDao prepLocationDao();

    public abstract VoucherDao voucherDao();

    public abstract CategoryDao categoryDao();

    public abstract FloorDao floorDao();

    public abstract TableDao tableDao();

    public abstract TableStatusDao tableStatusDao();

    public abstract UserDao userDao();

    public abstract OrderExternalPaymentDao orderExternalPaymentDao();

    public abstract PaymentMethodDao paymentMethodDao();

    public abstract EmptyPulledDao emptyPulledDao();

    public abstract PrintBlockDao printBlockDao();

    public abstract CalllogDao calllogDao();

    public abstract ResetDeviceOnDailyDao resetDeviceOnDailyDao();

    public abstract ReservationDao reservationDao();

    public abstract DiscountDao discountDao();

    public abstract ReportDao reportDao();

    public abstract OrderStatuesDao orderStatuesDao();
}
