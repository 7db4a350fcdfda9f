/*
 * Backs AppDatabase with Room: it builds the SQLite open helper that creates, drops and checks the
 * 27 entity tables, and it hands out one DAO object per accessor. Room calls createOpenHelper
 * once, and the RoomOpenHelper delegate it builds runs at three points. On a new file it runs
 * createAllTables. On an upgrade it runs the migrations, or dropAllTables then createAllTables. On
 * every open it runs onOpen, which turns on foreign keys and starts change tracking.
 * onValidateSchema compares the live file against the entity definitions, and
 * createInvalidationTracker lists the same tables so observers can be told of writes. The schema
 * is written out five times, in createAllTables, onValidateSchema, dropAllTables, clearAllTables
 * and the tracker list, and a table added or changed in one place must be changed in all of them.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of AppDatabase that answers each abstract DAO accessor with a lazily built ..._Impl. It
 * relies on fields and methods of Room's base class: mDatabase, mCallbacks, getOpenHelper and the
 * transaction calls used in clearAllTables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until customerDao() first runs. It is volatile so that a thread reading it
  // outside the lock sees a fully built object; the double-checked locking in every getter below
  // depends on that.
  private volatile CustomerDao _customerDao;

  // Written once, inside the synchronized block of orderDao(), and never reset. The same
  // OrderDao_Impl is therefore returned for the life of this database object.
  private volatile OrderDao _orderDao;

  private volatile OrderItemDao _orderItemDao;

  private volatile OrderItemAddonDao _orderItemAddonDao;

  private volatile OrderItemIngredientDao _orderItemIngredientDao;

  private volatile OrderSplitDao _orderSplitDao;

  private volatile OrderPaymentDao _orderPaymentDao;

  private volatile SiteSettingDao _siteSettingDao;

  private volatile AddonDao _addonDao;

  private volatile ProductDao _productDao;

  private volatile ProductAddonDao _productAddonDao;

  private volatile ProductIngredientDao _productIngredientDao;

  private volatile PrepLocationDao _prepLocationDao;

  private volatile VoucherDao _voucherDao;

  private volatile CategoryDao _categoryDao;

  private volatile FloorDao _floorDao;

  private volatile TableDao _tableDao;

  private volatile TableStatusDao _tableStatusDao;

  private volatile UserDao _userDao;

  private volatile OrderExternalPaymentDao _orderExternalPaymentDao;

  private volatile PaymentMethodDao _paymentMethodDao;

  private volatile EmptyPulledDao _emptyPulledDao;

  private volatile PrintBlockDao _printBlockDao;

  private volatile CalllogDao _calllogDao;

  private volatile ResetDeviceOnDailyDao _resetDeviceOnDailyDao;

  private volatile ReservationDao _reservationDao;

  private volatile DiscountDao _discountDao;

  private volatile ReportDao _reportDao;

  // Last of the 29 cached DAOs. Every field here pairs with exactly one getter and one entry in
  // getRequiredTypeConverters, so a new DAO needs all three.
  private volatile OrderStatuesDao _orderStatuesDao;

  // Room calls this while building the database. The helper it returns opens the file lazily, and
  // the callback below then creates, migrates, validates and opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 40 passed to the delegate is the schema version that Room compares with the file's
    // stored version. That comparison decides between a fresh create, a migration path and a
    // destructive rebuild. Any change to a table below needs this number raised, a matching
    // Migration or destructive fallback on the builder, and matching edits in onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(40) {
      // Called by RoomOpenHelper on a file with no schema, and again after dropAllTables during a
      // destructive rebuild. IF NOT EXISTS keeps each statement harmless if a table is already
      // there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // User is keyed by a caller-supplied TEXT id rather than an autoincrement integer, so a
        // second insert with the same id breaks the primary key constraint. disabled and is_loggin
        // are INTEGER NOT NULL, so every insert must give them a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `name` TEXT, `username` TEXT, `email` TEXT, `mobile` TEXT, `password` TEXT, `user_type_id` TEXT, `user_group_id` TEXT, `image_url` TEXT, `thumb_url` TEXT, `string_permission` TEXT, `preffix` TEXT, `disabled` INTEGER NOT NULL, `is_loggin` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Order is backtick-quoted because ORDER is an SQL keyword; without the quotes any
        // statement naming the table fails to parse. Each row gets a local _id from AUTOINCREMENT,
        // which SQLite never reuses even after deletes. The nullable TEXT id column is a separate
        // identifier. All money columns, from sub_total to due_amount and the three percentage
        // columns, are REAL NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_customer_id` INTEGER NOT NULL, `id` TEXT, `comment` TEXT, `created_at` TEXT, `updated_at` TEXT, `customer_id` TEXT, `customer_name` TEXT, `delivery_date` TEXT, `device_id` TEXT, `split_type` TEXT, `split_count` INTEGER NOT NULL, `order_action_id` TEXT, `order_status` TEXT, `order_status_id` TEXT, `order_type` TEXT, `order_type_id` TEXT, `preparation_location_id` TEXT, `table_id` TEXT, `table_number` TEXT, `sub_total` REAL NOT NULL, `gratuity` REAL NOT NULL, `service_charge` REAL NOT NULL, `delivery_charge` REAL NOT NULL, `discount` REAL NOT NULL, `tax` REAL NOT NULL, `total` REAL NOT NULL, `total_paid` REAL NOT NULL, `due_amount` REAL NOT NULL, `updater_id` TEXT, `no_guest` TEXT, `is_archived` INTEGER NOT NULL, `is_table_swap` INTEGER NOT NULL, `print_id` INTEGER NOT NULL, `is_uploaded_on_server` INTEGER NOT NULL, `unique_id` TEXT, `socket_type` TEXT, `delivery_collection_time_slot` TEXT, `display_order_id` TEXT, `is_delivery_collection_ask` INTEGER NOT NULL, `is_auto_service_charge_remove` INTEGER NOT NULL, `percentage_service_charge` REAL NOT NULL, `percentage_discount` REAL NOT NULL, `percentage_gratuity` REAL NOT NULL, `service_charge_type` TEXT, `discount_type` TEXT, `gratuity_type` TEXT)");
        // Customer follows the same two-key scheme as Order: a local AUTOINCREMENT _id plus a
        // nullable TEXT id. Order, Reservation and Voucher hold an INTEGER _customer_id, but no
        // foreign key points at this table, so deleting a customer leaves those rows alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `mobile` TEXT, `email` TEXT, `landline` TEXT, `birth_date` TEXT, `anniversary_date` TEXT, `house_no` TEXT, `street` TEXT, `postcode` TEXT, `distance` TEXT, `city` TEXT, `country` TEXT, `state` TEXT, `membership_no` TEXT, `membership_points` TEXT, `available_credit` TEXT, `news_letter` INTEGER NOT NULL)");
        // Each OrderItem belongs to an Order through _order_id with ON DELETE CASCADE. Once
        // foreign keys are on, deleting the Order with _id 7 deletes every item whose _order_id is
        // 7, and that delete cascades on to their addons and ingredients. An insert whose
        // _order_id matches no Order row fails. _order_split_id carries no constraint, so removing
        // a split row does not touch items.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItem` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_order_id` INTEGER NOT NULL, `_order_split_id` INTEGER NOT NULL, `unique_id` TEXT, `item_unique_id` TEXT, `id` TEXT, `product_id` TEXT, `product_name` TEXT, `product_short_name` TEXT, `product_description` TEXT, `order_id` TEXT, `updater_id` TEXT, `order_split_id` TEXT, `preparation_location_id` TEXT, `collection_preparation_location_id` TEXT, `delivery_preparation_location_id` TEXT, `banquet_preparation_location_id` TEXT, `special_instruction` TEXT, `category_name` TEXT, `created_at` TEXT, `updated_at` TEXT, `price` REAL NOT NULL, `sub_total` REAL NOT NULL, `addons_price` REAL NOT NULL, `ingredients_price` REAL NOT NULL, `instruction_price` REAL NOT NULL, `total` REAL NOT NULL, `web_price` REAL NOT NULL, `delivery_price` REAL NOT NULL, `takeaway_price` REAL NOT NULL, `waiting_price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `sent_to_kitchen_quantity` INTEGER NOT NULL, `sent_to_kitchen` INTEGER NOT NULL, `misc` INTEGER NOT NULL, `block_id` TEXT, `block_name` TEXT, `is_delete` INTEGER NOT NULL, `is_kitchen_ready` INTEGER NOT NULL, `kds_device_id` TEXT, FOREIGN KEY(`_order_id`) REFERENCES `Order`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child column of the cascade, so a delete of one Order finds its items
        // without scanning the whole OrderItem table. onValidateSchema expects this exact index
        // name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderItem__order_id` ON `OrderItem` (`_order_id`)");
        // Second level of the cascade. _order_item_id must equal an existing OrderItem._id (the
        // local integer key, not the TEXT order_item_id), so the item row has to exist before its
        // addons are inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItemAddon` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_order_item_id` INTEGER NOT NULL, `id` TEXT, `order_item_id` TEXT, `order_id` TEXT, `updater_id` TEXT, `addon_id` TEXT, `addon_name` TEXT, `special_instruction` TEXT, `price` REAL NOT NULL, `total` REAL NOT NULL, `quantity` INTEGER NOT NULL, FOREIGN KEY(`_order_item_id`) REFERENCES `OrderItem`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lets the cascade from OrderItem find addon rows by _order_item_id without a full scan;
        // the name is repeated in the validation block.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderItemAddon__order_item_id` ON `OrderItemAddon` (`_order_item_id`)");
        // Same cascade as the addons: deleting an OrderItem removes its ingredient rows. The with
        // and without columns are quoted because WITH and WITHOUT are SQLite keywords. Both are
        // INTEGER NOT NULL flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItemIngredient` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_order_item_id` INTEGER NOT NULL, `id` TEXT, `order_item_id` TEXT, `order_id` TEXT, `updater_id` TEXT, `product_ingredient_id` TEXT, `ingredient_id` TEXT, `ingredient_name` TEXT, `price` REAL NOT NULL, `total` REAL NOT NULL, `quantity` INTEGER NOT NULL, `with` INTEGER NOT NULL, `without` INTEGER NOT NULL, FOREIGN KEY(`_order_item_id`) REFERENCES `OrderItem`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index for the OrderItem cascade into ingredients. Dropping or renaming it here without
        // the matching change in the validation block makes validation fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderItemIngredient__order_item_id` ON `OrderItemIngredient` (`_order_item_id`)");
        // Split rows cascade from Order through _order_id, and no other table references them by
        // foreign key. The three auto_*_remove columns are INTEGER NOT NULL flags beside the REAL
        // totals.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderSplit` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_order_id` INTEGER NOT NULL, `unique_id` TEXT, `id` TEXT, `order_id` TEXT, `group_name` TEXT, `total` REAL NOT NULL, `paid_amount` REAL NOT NULL, `service_charge` REAL NOT NULL, `discount` REAL NOT NULL, `gratuity` REAL NOT NULL, `auto_service_charge_remove` INTEGER NOT NULL, `auto_discount_remove` INTEGER NOT NULL, `auto_gratuity_remove` INTEGER NOT NULL, FOREIGN KEY(`_order_id`) REFERENCES `Order`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the split's parent column, used by the Order cascade and by lookups of an
        // order's splits.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderSplit__order_id` ON `OrderSplit` (`_order_id`)");
        // Payments cascade from Order only. _order_split_id is NOT NULL but not a foreign key, so
        // a payment can name a split that no longer exists. amount is REAL NOT NULL and
        // is_refunded is an INTEGER NOT NULL flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderPayment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_order_id` INTEGER NOT NULL, `_order_split_id` INTEGER NOT NULL, `id` TEXT, `payment_method_id` TEXT, `payment_method_name` TEXT, `updater_id` TEXT, `cheque_number` TEXT, `cc_number` TEXT, `order_id` TEXT, `txn_id` TEXT, `mode` TEXT, `order_split_id` TEXT, `voucher_id` TEXT, `amount` REAL NOT NULL, `unique_id` TEXT, `is_refunded` INTEGER NOT NULL, FOREIGN KEY(`_order_id`) REFERENCES `Order`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Serves the Order cascade into payments.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderPayment__order_id` ON `OrderPayment` (`_order_id`)");
        // Second single-column index, for lookups of payments by split. It exists even though that
        // column has no foreign key, and validation expects both payment indices.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderPayment__order_split_id` ON `OrderPayment` (`_order_split_id`)");
        // Settings are keyed by the TEXT key column, quoted because KEY is an SQLite keyword, so
        // there is one row per setting name. value is plain TEXT whatever data_type says, and
        // readers must convert it themselves. sequence is TEXT here too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SiteSetting` (`key` TEXT NOT NULL, `comment` TEXT, `created_at` TEXT, `data_type` TEXT, `expected_values` TEXT, `hint` TEXT, `id` TEXT, `is_editable` INTEGER NOT NULL, `name` TEXT, `sequence` TEXT, `setting_group` TEXT, `value` TEXT, PRIMARY KEY(`key`))");
        // Addon has a parent_id with no foreign key, so a parent id is never checked against
        // existing rows. The five price columns and quantity are NOT NULL and must be written on
        // every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Addon` (`id` TEXT NOT NULL, `parent_id` TEXT, `sequence` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `created_at` TEXT, `name` TEXT, `top_color` TEXT, `bottom_color` TEXT, `price` REAL NOT NULL, `web_price` REAL NOT NULL, `takeaway_price` REAL NOT NULL, `delivery_price` REAL NOT NULL, `waiting_price` REAL NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique index, so many addons may share one parent_id while lookups by parent still
        // avoid a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Addon_parent_id` ON `Addon` (`parent_id`)");
        // Product carries the same four preparation location id columns that OrderItem has. No
        // foreign keys link it to Category, PrepLocation or ProductAddon, so agreement between
        // those tables rests on the code that writes them. All flags, prices, sequence and
        // total_addons are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` TEXT NOT NULL, `name` TEXT, `short_name` TEXT, `description` TEXT, `category_id` TEXT, `top_color` TEXT, `bottom_color` TEXT, `preparation_location_id` TEXT, `collection_preparation_location_id` TEXT, `delivery_preparation_location_id` TEXT, `banquet_preparation_location_id` TEXT, `image` TEXT, `image_url` TEXT, `thumb_url` TEXT, `barcode` TEXT, `price` REAL NOT NULL, `web_price` REAL NOT NULL, `delivery_price` REAL NOT NULL, `takeaway_price` REAL NOT NULL, `waiting_price` REAL NOT NULL, `favourite` INTEGER NOT NULL, `bar_favourite` INTEGER NOT NULL, `tax_included` INTEGER NOT NULL, `taxable` INTEGER NOT NULL, `auto_modify` INTEGER NOT NULL, `stockable` INTEGER NOT NULL, `is_banquet` INTEGER NOT NULL, `is_collection` INTEGER NOT NULL, `is_delivery` INTEGER NOT NULL, `is_dinein` INTEGER NOT NULL, `misc` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `auto_addon` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `total_addons` INTEGER NOT NULL, `kds_id` TEXT, PRIMARY KEY(`id`))");
        // Links product_id to addon_id with plain TEXT columns that have no foreign keys or
        // indices. min_quantity, max_quantity, sequence, disabled and contain are INTEGER NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductAddon` (`id` TEXT NOT NULL, `addon_id` TEXT, `product_id` TEXT, `parent_id` TEXT, `sequence` INTEGER NOT NULL, `min_quantity` INTEGER NOT NULL, `max_quantity` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `created_at` TEXT, `contain` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Here sequence is TEXT, while Product, Addon and Category hold sequence as INTEGER.
        // Sorting by it is therefore by string: '10' sorts before '9'. price and price_without are
        // both REAL NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductIngredient` (`id` TEXT NOT NULL, `product_id` TEXT, `ingredient_id` TEXT, `with` INTEGER NOT NULL, `without` INTEGER NOT NULL, `sequence` TEXT, `disabled` INTEGER NOT NULL, `contain` INTEGER NOT NULL, `created_at` TEXT, `ingredient_name` TEXT, `price` REAL NOT NULL, `price_without` REAL NOT NULL, PRIMARY KEY(`id`))");
        // parent_id lets categories nest, but no foreign key checks it against existing rows.
        // print_block_id is likewise an unchecked TEXT reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `parent_id` TEXT, `name` TEXT, `description` TEXT, `disabled` INTEGER NOT NULL, `is_dinein` INTEGER NOT NULL, `is_delivery` INTEGER NOT NULL, `is_collection` INTEGER NOT NULL, `is_banquet` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `top_color` TEXT, `bottom_color` TEXT, `font_color` TEXT, `print_block_id` TEXT, PRIMARY KEY(`id`))");
        // Non-unique index, so many child categories can share a parent and be found by it
        // quickly.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Category_parent_id` ON `Category` (`parent_id`)");
        // Floor is the parent of Table's foreign key. SQLite requires the referenced column to be
        // a primary key or unique, which id is here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Floor` (`id` TEXT NOT NULL, `name` TEXT, `sequence` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Table is backtick-quoted because TABLE is a keyword. Its floor_id foreign key uses NO
        // ACTION on delete. With foreign keys on, deleting a Floor still named by any Table fails
        // at the end of the statement, and inserting a Table whose floor_id is missing from Floor
        // fails. A null floor_id is accepted, and Floor rows must be written before the tables
        // that name them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table` (`id` TEXT NOT NULL, `floor_id` TEXT, `number` TEXT, `table_status_id` TEXT, `last_order_id` TEXT, `floor_name` TEXT, `status` TEXT, `sequence` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `last_order_total` REAL NOT NULL, `last_order_created_at` TEXT, `merge_table_id` TEXT, `merge_table_name` TEXT, `updater_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`floor_id`) REFERENCES `Floor`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on the child side of the Floor link, so the check run when a Floor is deleted does
        // not scan every Table row.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Table_floor_id` ON `Table` (`floor_id`)");
        // Keyed by TEXT id like Floor; no table declares a foreign key to it, although Table holds
        // a table_status_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableStatus` (`id` TEXT NOT NULL, `status` TEXT, `top_color` TEXT, `bottom_color` TEXT, PRIMARY KEY(`id`))");
        // Here disabled is nullable TEXT, while every other table's disabled is INTEGER NOT NULL.
        // The validation block repeats TEXT and nullable, so the two must change together.
        // cash_draw is INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrepLocation` (`id` TEXT NOT NULL, `printer_id` TEXT, `name` TEXT, `cash_draw` INTEGER NOT NULL, `disabled` TEXT, `created_at` TEXT, `printer_name` TEXT, `printer_ip` TEXT, PRIMARY KEY(`id`))");
        // Small lookup table keyed by TEXT id, with a required disabled flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMethod` (`id` TEXT NOT NULL, `name` TEXT, `disabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by TEXT id with a required integer sequence. Category.print_block_id refers to it
        // only by value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrintBlock` (`id` TEXT NOT NULL, `name` TEXT, `sequence` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Call records get a local AUTOINCREMENT _id; the TEXT id and customer_id are nullable,
        // and uploadable is a required INTEGER flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CallLogs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` TEXT, `number` TEXT, `device_id` TEXT, `status` TEXT, `created_at` TEXT, `id` TEXT, `customer_name` TEXT, `uploadable` INTEGER NOT NULL)");
        // _customer_id is INTEGER NOT NULL with no foreign key, so a reservation can outlive its
        // customer row. deposit_amount and the five integer counters and flags from past_days to
        // online_reservation must be given on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reservation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_customer_id` INTEGER NOT NULL, `id` TEXT, `customer_id` TEXT, `updater_id` TEXT, `table_id` TEXT, `reservation_type_id` TEXT, `reservation_status_id` TEXT, `reservation_confirmation_id` TEXT, `deposit_type_id` TEXT, `telephone` TEXT, `reference` TEXT, `start_time` TEXT, `end_time` TEXT, `reservation_date_time` TEXT, `created_at` TEXT, `customer_name` TEXT, `table_number` TEXT, `reservation_type` TEXT, `reservation_status` TEXT, `special_instruction` TEXT, `deposit_type` TEXT, `deposit_amount` REAL NOT NULL, `past_days` INTEGER NOT NULL, `diners` INTEGER NOT NULL, `infants` INTEGER NOT NULL, `children` INTEGER NOT NULL, `customer_sat` INTEGER NOT NULL, `uploadable` INTEGER NOT NULL, `online_reservation` INTEGER NOT NULL)");
        // Discount rules keyed by TEXT id. discount and minimum_value are REAL NOT NULL, and dates
        // and week_day are kept as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Discount` (`id` TEXT NOT NULL, `order_type_id` TEXT, `week_day` TEXT, `start_date` TEXT, `end_date` TEXT, `discount` REAL NOT NULL, `minimum_value` REAL NOT NULL, `discount_type` TEXT, PRIMARY KEY(`id`))");
        // Vouchers use a local AUTOINCREMENT _id and an unchecked INTEGER NOT NULL _customer_id.
        // voucher_amount, minimum_order_value, uploadable and disabled are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Voucher` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_customer_id` INTEGER NOT NULL, `id` TEXT, `customer_id` TEXT, `order_type_id` TEXT, `week_day` TEXT, `voucher_code` TEXT, `start_date` TEXT, `end_date` TEXT, `customer_name` TEXT, `customer_mobile` TEXT, `customer_email` TEXT, `created_at` TEXT, `updated_at` TEXT, `voucher_amount` REAL NOT NULL, `minimum_order_value` REAL NOT NULL, `uploadable` INTEGER NOT NULL, `disabled` INTEGER NOT NULL)");
        // Unlike TableStatus, order statuses get a local AUTOINCREMENT _id, and their TEXT id is
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderStatuses` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `status` TEXT, `top_color` TEXT, `bottom_color` TEXT, `created_at` TEXT)");
        // The only table whose autoincrement key is named id rather than _id and whose columns are
        // camelCase. Queries must use resetDate and customerPushData as spelled here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resetDate` TEXT, `customerPushData` TEXT)");
        // External payments have no _order_id and no foreign key, so the Order cascade never
        // removes them; only amount is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderExternalPayment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_method_name` TEXT, `updater_id` TEXT, `payment_method_id` TEXT, `payment_status` TEXT, `amount` REAL NOT NULL)");
        // Room's own bookkeeping table, kept apart from the entity tables and absent from
        // dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 even when this runs again after
        // dropAllTables, which leaves room_master_table in place. The stored string must equal the
        // first hash passed to RoomOpenHelper after the delegate; Room compares them on open and
        // refuses a file whose value differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '298c71e27e790c46b418d38b24bdce09')");
      }

      // RoomOpenHelper calls this for a destructive rebuild, then calls createAllTables. Each of
      // the 27 entity tables is dropped, and IF EXISTS lets it run on a file where some were never
      // created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Order`");
        _db.execSQL("DROP TABLE IF EXISTS `Customer`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderItem`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderItemAddon`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderItemIngredient`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderSplit`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderPayment`");
        _db.execSQL("DROP TABLE IF EXISTS `SiteSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `Addon`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductAddon`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductIngredient`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `Floor`");
        _db.execSQL("DROP TABLE IF EXISTS `Table`");
        _db.execSQL("DROP TABLE IF EXISTS `TableStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `PrepLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentMethod`");
        _db.execSQL("DROP TABLE IF EXISTS `PrintBlock`");
        _db.execSQL("DROP TABLE IF EXISTS `CallLogs`");
        _db.execSQL("DROP TABLE IF EXISTS `Reservation`");
        _db.execSQL("DROP TABLE IF EXISTS `Discount`");
        _db.execSQL("DROP TABLE IF EXISTS `Voucher`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderStatuses`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderExternalPayment`");
        // Builder-registered callbacks are told of the rebuild only after every entity table is
        // gone. mCallbacks is null when none were registered, hence the check.
        if (mCallbacks != null) {
          // The size is read once and callbacks run in registration order; the same loop shape is
          // used in onCreate and onOpen.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper runs createAllTables before this, so the tables already exist here. This
      // class adds no rows of its own; any initial data comes from registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, after any create or migration step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection, so this must run on
        // every open. Without it the CASCADE and NO ACTION clauses above are ignored: deleting an
        // Order would leave its OrderItem rows behind, and a Floor could be deleted under its
        // Tables.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Attaches this connection to the InvalidationTracker built in createInvalidationTracker,
        // so writes to the 27 listed tables reach observers.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, with foreign keys already enforced and change tracking ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any Migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text sync triggers so that migrations can alter tables freely. No
        // full-text tables are declared in createAllTables, so this schema adds none of those
        // triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because nothing was set aside in onPreMigrate that needs rebuilding for this
      // schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this after creating over existing tables and after migrations. It
      // checks each table, in the order createAllTables makes them, against the entity
      // definitions: it builds the expected TableInfo, reads the real one with TableInfo.read and
      // compares the two. The first mismatch returns an invalid result with both printed as
      // Expected and Found, and RoomOpenHelper turns that into an exception. Only when all 27
      // match does control reach the valid result at the end.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 14 equals the number of puts that follow. A wrong capacity costs only
        // rehashing, but a missing or extra column makes the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(14);
        // The Column arguments are name, type, not-null, primary-key position, default and origin.
        // Position 1 marks the first (here the only) key column and 0 marks a non-key column. A
        // null default means no DEFAULT clause is expected.
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_type_id", new TableInfo.Column("user_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_group_id", new TableInfo.Column("user_group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("string_permission", new TableInfo.Column("string_permission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("preffix", new TableInfo.Column("preffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER NOT NULL columns are checked with not-null true. If a migration adds such a
        // column without NOT NULL, the flag differs and validation fails.
        _columnsUser.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_loggin", new TableInfo.Column("is_loggin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean User must have no foreign keys and no indices; an index that a migration
        // adds but the entity does not declare causes a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live table description from the open file; for a table that does not exist it
        // yields one with no columns, which never equals the expected one.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // Equality covers the table name, columns, foreign keys and indices together. The message
        // names the entity class, so the log shows which model to reconcile.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.garrotra.epos_2021.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Order expects 47 columns. The puts can be in any order, because columns are compared by
        // name through the map.
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(47);
        // _id is key position 1 with not-null true, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL in createAllTables.
        _columnsOrder.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("_customer_id", new TableInfo.Column("_customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("delivery_date", new TableInfo.Column("delivery_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("split_type", new TableInfo.Column("split_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("split_count", new TableInfo.Column("split_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("order_action_id", new TableInfo.Column("order_action_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("order_status", new TableInfo.Column("order_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("order_status_id", new TableInfo.Column("order_status_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("order_type_id", new TableInfo.Column("order_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("preparation_location_id", new TableInfo.Column("preparation_location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("table_id", new TableInfo.Column("table_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("table_number", new TableInfo.Column("table_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("sub_total", new TableInfo.Column("sub_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("gratuity", new TableInfo.Column("gratuity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("service_charge", new TableInfo.Column("service_charge", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("delivery_charge", new TableInfo.Column("delivery_charge", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("tax", new TableInfo.Column("tax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("total_paid", new TableInfo.Column("total_paid", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("due_amount", new TableInfo.Column("due_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("updater_id", new TableInfo.Column("updater_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("no_guest", new TableInfo.Column("no_guest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("is_table_swap", new TableInfo.Column("is_table_swap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("print_id", new TableInfo.Column("print_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("is_uploaded_on_server", new TableInfo.Column("is_uploaded_on_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("socket_type", new TableInfo.Column("socket_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("delivery_collection_time_slot", new TableInfo.Column("delivery_collection_time_slot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("display_order_id", new TableInfo.Column("display_order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("is_delivery_collection_ask", new TableInfo.Column("is_delivery_collection_ask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("is_auto_service_charge_remove", new TableInfo.Column("is_auto_service_charge_remove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("percentage_service_charge", new TableInfo.Column("percentage_service_charge", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("percentage_discount", new TableInfo.Column("percentage_discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("percentage_gratuity", new TableInfo.Column("percentage_gratuity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("service_charge_type", new TableInfo.Column("service_charge_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("gratuity_type", new TableInfo.Column("gratuity_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Order is a parent, not a child. Its own foreign-key set stays empty, because a
        // constraint is recorded on the table that holds the referencing column.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrder = new TableInfo("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        final TableInfo _existingOrder = TableInfo.read(_db, "Order");
        if (!_infoOrder.equals(_existingOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "Order(com.garrotra.epos_2021.models.Order).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        // Customer expects 19 columns. It has no foreign keys or indices, matching the fact that
        // no table references it by constraint.
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(19);
        _columnsCustomer.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("landline", new TableInfo.Column("landline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("birth_date", new TableInfo.Column("birth_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("anniversary_date", new TableInfo.Column("anniversary_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("house_no", new TableInfo.Column("house_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("membership_no", new TableInfo.Column("membership_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("membership_points", new TableInfo.Column("membership_points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("available_credit", new TableInfo.Column("available_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("news_letter", new TableInfo.Column("news_letter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomer = new TableInfo("Customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(_db, "Customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "Customer(com.garrotra.epos_2021.models.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        // OrderItem expects 40 columns, plus the cascade foreign key and one index checked below.
        final HashMap<String, TableInfo.Column> _columnsOrderItem = new HashMap<String, TableInfo.Column>(40);
        _columnsOrderItem.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("_order_id", new TableInfo.Column("_order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("_order_split_id", new TableInfo.Column("_order_split_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("item_unique_id", new TableInfo.Column("item_unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("product_short_name", new TableInfo.Column("product_short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("product_description", new TableInfo.Column("product_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("updater_id", new TableInfo.Column("updater_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("order_split_id", new TableInfo.Column("order_split_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("preparation_location_id", new TableInfo.Column("preparation_location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("collection_preparation_location_id", new TableInfo.Column("collection_preparation_location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("delivery_preparation_location_id", new TableInfo.Column("delivery_preparation_location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("banquet_preparation_location_id", new TableInfo.Column("banquet_preparation_location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("special_instruction", new TableInfo.Column("special_instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("sub_total", new TableInfo.Column("sub_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("addons_price", new TableInfo.Column("addons_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("ingredients_price", new TableInfo.Column("ingredients_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("instruction_price", new TableInfo.Column("instruction_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("web_price", new TableInfo.Column("web_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("delivery_price", new TableInfo.Column("delivery_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("takeaway_price", new TableInfo.Column("takeaway_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("waiting_price", new TableInfo.Column("waiting_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("sent_to_kitchen_quantity", new TableInfo.Column("sent_to_kitchen_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("sent_to_kitchen", new TableInfo.Column("sent_to_kitchen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("misc", new TableInfo.Column("misc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("block_id", new TableInfo.Column("block_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("block_name", new TableInfo.Column("block_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("is_kitchen_ready", new TableInfo.Column("is_kitchen_ready", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("kds_device_id", new TableInfo.Column("kds_device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The capacity of 1 matches the single constraint added next; a file holding a second
        // foreign key on this table would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItem = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are parent table, on-delete action, on-update action, child
        // columns and parent columns. CASCADE must match ON DELETE CASCADE in createAllTables, and
        // NO ACTION must match ON UPDATE NO ACTION.
        _foreignKeysOrderItem.add(new TableInfo.ForeignKey("Order", "CASCADE", "NO ACTION",Arrays.asList("_order_id"),Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesOrderItem = new HashSet<TableInfo.Index>(1);
        // The Index arguments are name, unique flag, columns and sort orders. The name must equal
        // the one in CREATE INDEX, since indices are compared by name as well as by column.
        _indicesOrderItem.add(new TableInfo.Index("index_OrderItem__order_id", false, Arrays.asList("_order_id"), Arrays.asList("ASC")));
        final TableInfo _infoOrderItem = new TableInfo("OrderItem", _columnsOrderItem, _foreignKeysOrderItem, _indicesOrderItem);
        final TableInfo _existingOrderItem = TableInfo.read(_db, "OrderItem");
        if (!_infoOrderItem.equals(_existingOrderItem)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderItem(com.garrotra.epos_2021.models.OrderItem).\n"
                  + " Expected:\n" + _infoOrderItem + "\n"
                  + " Found:\n" + _existingOrderItem);
        }
        // OrderItemAddon expects 12 columns; _order_item_id is the NOT NULL integer that carries
        // the cascade.
        final HashMap<String, TableInfo.Column> _columnsOrderItemAddon = new HashMap<String, TableInfo.Column>(12);
        _columnsOrderItemAddon.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemAddon.put("_order_item_id", new TableInfo.Column("_order_item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemAddon.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemAddon.put("order_item_id", new TableInfo.Column("order_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemAddon.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemAddon.put("updater_id", new TableInfo.Column("updater_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemAddon.put("addon_id", new TableInfo.Column("addon_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemAddon.put("addon_name", new TableInfo.Column("addon_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemAddon.put("special_instruction", new TableInfo.Column("special_instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemAddon.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemAddon.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemAddon.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItemAddon = new HashSet<TableInfo.ForeignKey>(1);
        // The parent here is OrderItem, not Order, so this checks the second level of the cascade
        // chain.
        _foreignKeysOrderItemAddon.add(new TableInfo.ForeignKey("OrderItem", "CASCADE", "NO ACTION",Arrays.asList("_order_item_id"),Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesOrderItemAddon = new HashSet<TableInfo.Index>(1);
        // Expected index on the cascade column. It is not unique, since one item may have many
        // addons.
        _indicesOrderItemAddon.add(new TableInfo.Index("index_OrderItemAddon__order_item_id", false, Arrays.asList("_order_item_id"), Arrays.asList("ASC")));
        final TableInfo _infoOrderItemAddon = new TableInfo("OrderItemAddon", _columnsOrderItemAddon, _foreignKeysOrderItemAddon, _indicesOrderItemAddon);
        final TableInfo _existingOrderItemAddon = TableInfo.read(_db, "OrderItemAddon");
        if (!_infoOrderItemAddon.equals(_existingOrderItemAddon)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderItemAddon(com.garrotra.epos_2021.models.OrderItemAddon).\n"
                  + " Expected:\n" + _infoOrderItemAddon + "\n"
                  + " Found:\n" + _existingOrderItemAddon);
        }
        // OrderItemIngredient expects 14 columns and the same cascade shape as the addon table.
        final HashMap<String, TableInfo.Column> _columnsOrderItemIngredient = new HashMap<String, TableInfo.Column>(14);
        _columnsOrderItemIngredient.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("_order_item_id", new TableInfo.Column("_order_item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("order_item_id", new TableInfo.Column("order_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("updater_id", new TableInfo.Column("updater_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("product_ingredient_id", new TableInfo.Column("product_ingredient_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("ingredient_id", new TableInfo.Column("ingredient_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("ingredient_name", new TableInfo.Column("ingredient_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These strings are map keys and column names, not SQL, so the backticks needed in
        // createAllTables are absent here.
        _columnsOrderItemIngredient.put("with", new TableInfo.Column("with", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemIngredient.put("without", new TableInfo.Column("without", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItemIngredient = new HashSet<TableInfo.ForeignKey>(1);
        // Ingredients cascade from OrderItem exactly as addons do; changing one action here but
        // not in CREATE TABLE fails validation.
        _foreignKeysOrderItemIngredient.add(new TableInfo.ForeignKey("OrderItem", "CASCADE", "NO ACTION",Arrays.asList("_order_item_id"),Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesOrderItemIngredient = new HashSet<TableInfo.Index>(1);
        _indicesOrderItemIngredient.add(new TableInfo.Index("index_OrderItemIngredient__order_item_id", false, Arrays.asList("_order_item_id"), Arrays.asList("ASC")));
        final TableInfo _infoOrderItemIngredient = new TableInfo("OrderItemIngredient", _columnsOrderItemIngredient, _foreignKeysOrderItemIngredient, _indicesOrderItemIngredient);
        final TableInfo _existingOrderItemIngredient = TableInfo.read(_db, "OrderItemIngredient");
        if (!_infoOrderItemIngredient.equals(_existingOrderItemIngredient)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderItemIngredient(com.garrotra.epos_2021.models.OrderItemIngredient).\n"
                  + " Expected:\n" + _infoOrderItemIngredient + "\n"
                  + " Found:\n" + _existingOrderItemIngredient);
        }
        // OrderSplit expects 14 columns, three of them INTEGER NOT NULL auto-remove flags.
        final HashMap<String, TableInfo.Column> _columnsOrderSplit = new HashMap<String, TableInfo.Column>(14);
        _columnsOrderSplit.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("_order_id", new TableInfo.Column("_order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("paid_amount", new TableInfo.Column("paid_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("service_charge", new TableInfo.Column("service_charge", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("gratuity", new TableInfo.Column("gratuity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("auto_service_charge_remove", new TableInfo.Column("auto_service_charge_remove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("auto_discount_remove", new TableInfo.Column("auto_discount_remove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSplit.put("auto_gratuity_remove", new TableInfo.Column("auto_gratuity_remove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderSplit = new HashSet<TableInfo.ForeignKey>(1);
        // Splits hang off Order with the same CASCADE/NO ACTION pair as OrderItem and
        // OrderPayment.
        _foreignKeysOrderSplit.add(new TableInfo.ForeignKey("Order", "CASCADE", "NO ACTION",Arrays.asList("_order_id"),Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesOrderSplit = new HashSet<TableInfo.Index>(1);
        _indicesOrderSplit.add(new TableInfo.Index("index_OrderSplit__order_id", false, Arrays.asList("_order_id"), Arrays.asList("ASC")));
        final TableInfo _infoOrderSplit = new TableInfo("OrderSplit", _columnsOrderSplit, _foreignKeysOrderSplit, _indicesOrderSplit);
        final TableInfo _existingOrderSplit = TableInfo.read(_db, "OrderSplit");
        if (!_infoOrderSplit.equals(_existingOrderSplit)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderSplit(com.garrotra.epos_2021.models.OrderSplit).\n"
                  + " Expected:\n" + _infoOrderSplit + "\n"
                  + " Found:\n" + _existingOrderSplit);
        }
        // OrderPayment expects 17 columns; both _order_id and _order_split_id are required
        // integers.
        final HashMap<String, TableInfo.Column> _columnsOrderPayment = new HashMap<String, TableInfo.Column>(17);
        _columnsOrderPayment.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("_order_id", new TableInfo.Column("_order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("_order_split_id", new TableInfo.Column("_order_split_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("payment_method_id", new TableInfo.Column("payment_method_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("payment_method_name", new TableInfo.Column("payment_method_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("updater_id", new TableInfo.Column("updater_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("cheque_number", new TableInfo.Column("cheque_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("cc_number", new TableInfo.Column("cc_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("txn_id", new TableInfo.Column("txn_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("order_split_id", new TableInfo.Column("order_split_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("voucher_id", new TableInfo.Column("voucher_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPayment.put("is_refunded", new TableInfo.Column("is_refunded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderPayment = new HashSet<TableInfo.ForeignKey>(1);
        // Only _order_id is constrained; no ForeignKey is listed for _order_split_id, matching the
        // CREATE statement.
        _foreignKeysOrderPayment.add(new TableInfo.ForeignKey("Order", "CASCADE", "NO ACTION",Arrays.asList("_order_id"),Arrays.asList("_id")));
        // The capacity of 2 matches the two adds. Both payment indices must be present, and a
        // third index in the file would also fail the comparison.
        final HashSet<TableInfo.Index> _indicesOrderPayment = new HashSet<TableInfo.Index>(2);
        _indicesOrderPayment.add(new TableInfo.Index("index_OrderPayment__order_id", false, Arrays.asList("_order_id"), Arrays.asList("ASC")));
        _indicesOrderPayment.add(new TableInfo.Index("index_OrderPayment__order_split_id", false, Arrays.asList("_order_split_id"), Arrays.asList("ASC")));
        final TableInfo _infoOrderPayment = new TableInfo("OrderPayment", _columnsOrderPayment, _foreignKeysOrderPayment, _indicesOrderPayment);
        final TableInfo _existingOrderPayment = TableInfo.read(_db, "OrderPayment");
        if (!_infoOrderPayment.equals(_existingOrderPayment)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderPayment(com.garrotra.epos_2021.models.OrderPayment).\n"
                  + " Expected:\n" + _infoOrderPayment + "\n"
                  + " Found:\n" + _existingOrderPayment);
        }
        // SiteSetting's only key column is the TEXT key at position 1; its id column is an
        // ordinary nullable field.
        final HashMap<String, TableInfo.Column> _columnsSiteSetting = new HashMap<String, TableInfo.Column>(12);
        _columnsSiteSetting.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteSetting.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteSetting.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteSetting.put("data_type", new TableInfo.Column("data_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteSetting.put("expected_values", new TableInfo.Column("expected_values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteSetting.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteSetting.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteSetting.put("is_editable", new TableInfo.Column("is_editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteSetting.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sequence is expected as nullable TEXT, matching the CREATE statement, so any ordering by
        // it follows string order.
        _columnsSiteSetting.put("sequence", new TableInfo.Column("sequence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteSetting.put("setting_group", new TableInfo.Column("setting_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteSetting.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSiteSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSiteSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSiteSetting = new TableInfo("SiteSetting", _columnsSiteSetting, _foreignKeysSiteSetting, _indicesSiteSetting);
        final TableInfo _existingSiteSetting = TableInfo.read(_db, "SiteSetting");
        if (!_infoSiteSetting.equals(_existingSiteSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "SiteSetting(com.garrotra.epos_2021.models.SiteSetting).\n"
                  + " Expected:\n" + _infoSiteSetting + "\n"
                  + " Found:\n" + _existingSiteSetting);
        }
        // Addon expects 14 columns, five of them REAL NOT NULL prices.
        final HashMap<String, TableInfo.Column> _columnsAddon = new HashMap<String, TableInfo.Column>(14);
        _columnsAddon.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("top_color", new TableInfo.Column("top_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("bottom_color", new TableInfo.Column("bottom_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("web_price", new TableInfo.Column("web_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("takeaway_price", new TableInfo.Column("takeaway_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("delivery_price", new TableInfo.Column("delivery_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("waiting_price", new TableInfo.Column("waiting_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddon.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddon = new HashSet<TableInfo.ForeignKey>(0);
        // Addon declares one index and no foreign keys; parent_id is indexed for lookups only.
        final HashSet<TableInfo.Index> _indicesAddon = new HashSet<TableInfo.Index>(1);
        _indicesAddon.add(new TableInfo.Index("index_Addon_parent_id", false, Arrays.asList("parent_id"), Arrays.asList("ASC")));
        final TableInfo _infoAddon = new TableInfo("Addon", _columnsAddon, _foreignKeysAddon, _indicesAddon);
        final TableInfo _existingAddon = TableInfo.read(_db, "Addon");
        if (!_infoAddon.equals(_existingAddon)) {
          return new RoomOpenHelper.ValidationResult(false, "Addon(com.garrotra.epos_2021.models.Addon).\n"
                  + " Expected:\n" + _infoAddon + "\n"
                  + " Found:\n" + _existingAddon);
        }
        // Product expects 36 columns, more flags than any other table, each INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(36);
        _columnsProduct.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("top_color", new TableInfo.Column("top_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("bottom_color", new TableInfo.Column("bottom_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("preparation_location_id", new TableInfo.Column("preparation_location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("collection_preparation_location_id", new TableInfo.Column("collection_preparation_location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("delivery_preparation_location_id", new TableInfo.Column("delivery_preparation_location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("banquet_preparation_location_id", new TableInfo.Column("banquet_preparation_location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("web_price", new TableInfo.Column("web_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("delivery_price", new TableInfo.Column("delivery_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("takeaway_price", new TableInfo.Column("takeaway_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("waiting_price", new TableInfo.Column("waiting_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("bar_favourite", new TableInfo.Column("bar_favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("tax_included", new TableInfo.Column("tax_included", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("taxable", new TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("auto_modify", new TableInfo.Column("auto_modify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("stockable", new TableInfo.Column("stockable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("is_banquet", new TableInfo.Column("is_banquet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("is_collection", new TableInfo.Column("is_collection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("is_delivery", new TableInfo.Column("is_delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("is_dinein", new TableInfo.Column("is_dinein", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("misc", new TableInfo.Column("misc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("auto_addon", new TableInfo.Column("auto_addon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("total_addons", new TableInfo.Column("total_addons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("kds_id", new TableInfo.Column("kds_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Product has neither foreign keys nor indices, so lookups by category_id are unindexed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(com.garrotra.epos_2021.models.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // ProductAddon expects 10 columns with no constraints or indices beyond the TEXT id key.
        final HashMap<String, TableInfo.Column> _columnsProductAddon = new HashMap<String, TableInfo.Column>(10);
        _columnsProductAddon.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAddon.put("addon_id", new TableInfo.Column("addon_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAddon.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAddon.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAddon.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAddon.put("min_quantity", new TableInfo.Column("min_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAddon.put("max_quantity", new TableInfo.Column("max_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAddon.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAddon.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAddon.put("contain", new TableInfo.Column("contain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductAddon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductAddon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductAddon = new TableInfo("ProductAddon", _columnsProductAddon, _foreignKeysProductAddon, _indicesProductAddon);
        final TableInfo _existingProductAddon = TableInfo.read(_db, "ProductAddon");
        if (!_infoProductAddon.equals(_existingProductAddon)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductAddon(com.garrotra.epos_2021.models.ProductAddon).\n"
                  + " Expected:\n" + _infoProductAddon + "\n"
                  + " Found:\n" + _existingProductAddon);
        }
        // ProductIngredient expects 12 columns, including the keyword-named with and without.
        final HashMap<String, TableInfo.Column> _columnsProductIngredient = new HashMap<String, TableInfo.Column>(12);
        _columnsProductIngredient.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIngredient.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIngredient.put("ingredient_id", new TableInfo.Column("ingredient_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIngredient.put("with", new TableInfo.Column("with", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIngredient.put("without", new TableInfo.Column("without", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sequence is expected as nullable TEXT here, while ProductAddon next door holds it as
        // INTEGER NOT NULL. Each expected type must follow its own entity's field.
        _columnsProductIngredient.put("sequence", new TableInfo.Column("sequence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIngredient.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIngredient.put("contain", new TableInfo.Column("contain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIngredient.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIngredient.put("ingredient_name", new TableInfo.Column("ingredient_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIngredient.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIngredient.put("price_without", new TableInfo.Column("price_without", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductIngredient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductIngredient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductIngredient = new TableInfo("ProductIngredient", _columnsProductIngredient, _foreignKeysProductIngredient, _indicesProductIngredient);
        final TableInfo _existingProductIngredient = TableInfo.read(_db, "ProductIngredient");
        if (!_infoProductIngredient.equals(_existingProductIngredient)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductIngredient(com.garrotra.epos_2021.models.ProductIngredient).\n"
                  + " Expected:\n" + _infoProductIngredient + "\n"
                  + " Found:\n" + _existingProductIngredient);
        }
        // Category expects 14 columns and the parent_id index below.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(14);
        _columnsCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("is_dinein", new TableInfo.Column("is_dinein", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("is_delivery", new TableInfo.Column("is_delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("is_collection", new TableInfo.Column("is_collection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("is_banquet", new TableInfo.Column("is_banquet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("top_color", new TableInfo.Column("top_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("bottom_color", new TableInfo.Column("bottom_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("font_color", new TableInfo.Column("font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("print_block_id", new TableInfo.Column("print_block_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        // Non-unique index on parent_id; its name must match CREATE INDEX exactly.
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(1);
        _indicesCategory.add(new TableInfo.Index("index_Category_parent_id", false, Arrays.asList("parent_id"), Arrays.asList("ASC")));
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.garrotra.epos_2021.models.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Floor expects three columns. Its id must remain the primary key, because Table's foreign
        // key refers to it.
        final HashMap<String, TableInfo.Column> _columnsFloor = new HashMap<String, TableInfo.Column>(3);
        _columnsFloor.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloor.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFloor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFloor = new TableInfo("Floor", _columnsFloor, _foreignKeysFloor, _indicesFloor);
        final TableInfo _existingFloor = TableInfo.read(_db, "Floor");
        if (!_infoFloor.equals(_existingFloor)) {
          return new RoomOpenHelper.ValidationResult(false, "Floor(com.garrotra.epos_2021.models.Floor).\n"
                  + " Expected:\n" + _infoFloor + "\n"
                  + " Found:\n" + _existingFloor);
        }
        // Table expects 15 columns; last_order_total is the only REAL and is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTable = new HashMap<String, TableInfo.Column>(15);
        _columnsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("floor_id", new TableInfo.Column("floor_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("table_status_id", new TableInfo.Column("table_status_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("last_order_id", new TableInfo.Column("last_order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("floor_name", new TableInfo.Column("floor_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("last_order_total", new TableInfo.Column("last_order_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("last_order_created_at", new TableInfo.Column("last_order_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("merge_table_id", new TableInfo.Column("merge_table_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("merge_table_name", new TableInfo.Column("merge_table_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable.put("updater_id", new TableInfo.Column("updater_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are NO ACTION. This is the only foreign key here that does not cascade, so
        // deleting a Floor that a Table still names is refused rather than spread.
        _foreignKeysTable.add(new TableInfo.ForeignKey("Floor", "NO ACTION", "NO ACTION",Arrays.asList("floor_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTable = new HashSet<TableInfo.Index>(1);
        // Index on floor_id for the Floor link; its name follows the same index_Table_ pattern
        // used in CREATE INDEX.
        _indicesTable.add(new TableInfo.Index("index_Table_floor_id", false, Arrays.asList("floor_id"), Arrays.asList("ASC")));
        final TableInfo _infoTable = new TableInfo("Table", _columnsTable, _foreignKeysTable, _indicesTable);
        final TableInfo _existingTable = TableInfo.read(_db, "Table");
        if (!_infoTable.equals(_existingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Table(com.garrotra.epos_2021.models.Table).\n"
                  + " Expected:\n" + _infoTable + "\n"
                  + " Found:\n" + _existingTable);
        }
        // TableStatus expects four columns, with only id required.
        final HashMap<String, TableInfo.Column> _columnsTableStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsTableStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableStatus.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableStatus.put("top_color", new TableInfo.Column("top_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableStatus.put("bottom_color", new TableInfo.Column("bottom_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableStatus = new TableInfo("TableStatus", _columnsTableStatus, _foreignKeysTableStatus, _indicesTableStatus);
        final TableInfo _existingTableStatus = TableInfo.read(_db, "TableStatus");
        if (!_infoTableStatus.equals(_existingTableStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "TableStatus(com.garrotra.epos_2021.models.TableStatus).\n"
                  + " Expected:\n" + _infoTableStatus + "\n"
                  + " Found:\n" + _existingTableStatus);
        }
        // PrepLocation expects eight columns.
        final HashMap<String, TableInfo.Column> _columnsPrepLocation = new HashMap<String, TableInfo.Column>(8);
        _columnsPrepLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrepLocation.put("printer_id", new TableInfo.Column("printer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrepLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrepLocation.put("cash_draw", new TableInfo.Column("cash_draw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // disabled is expected as nullable TEXT, matching the CREATE statement, although every
        // other table's disabled is INTEGER NOT NULL.
        _columnsPrepLocation.put("disabled", new TableInfo.Column("disabled", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrepLocation.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrepLocation.put("printer_name", new TableInfo.Column("printer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrepLocation.put("printer_ip", new TableInfo.Column("printer_ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrepLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrepLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrepLocation = new TableInfo("PrepLocation", _columnsPrepLocation, _foreignKeysPrepLocation, _indicesPrepLocation);
        final TableInfo _existingPrepLocation = TableInfo.read(_db, "PrepLocation");
        if (!_infoPrepLocation.equals(_existingPrepLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "PrepLocation(com.garrotra.epos_2021.models.PrepLocation).\n"
                  + " Expected:\n" + _infoPrepLocation + "\n"
                  + " Found:\n" + _existingPrepLocation);
        }
        // PaymentMethod expects three columns; disabled is a required INTEGER here.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethod = new HashMap<String, TableInfo.Column>(3);
        _columnsPaymentMethod.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMethod = new TableInfo("PaymentMethod", _columnsPaymentMethod, _foreignKeysPaymentMethod, _indicesPaymentMethod);
        final TableInfo _existingPaymentMethod = TableInfo.read(_db, "PaymentMethod");
        if (!_infoPaymentMethod.equals(_existingPaymentMethod)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentMethod(com.garrotra.epos_2021.models.PaymentMethod).\n"
                  + " Expected:\n" + _infoPaymentMethod + "\n"
                  + " Found:\n" + _existingPaymentMethod);
        }
        // PrintBlock expects three columns, the same shape as Floor, though nothing references it
        // by constraint.
        final HashMap<String, TableInfo.Column> _columnsPrintBlock = new HashMap<String, TableInfo.Column>(3);
        _columnsPrintBlock.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintBlock.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintBlock.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintBlock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrintBlock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrintBlock = new TableInfo("PrintBlock", _columnsPrintBlock, _foreignKeysPrintBlock, _indicesPrintBlock);
        final TableInfo _existingPrintBlock = TableInfo.read(_db, "PrintBlock");
        if (!_infoPrintBlock.equals(_existingPrintBlock)) {
          return new RoomOpenHelper.ValidationResult(false, "PrintBlock(com.garrotra.epos_2021.models.PrintBlock).\n"
                  + " Expected:\n" + _infoPrintBlock + "\n"
                  + " Found:\n" + _existingPrintBlock);
        }
        // CallLogs expects nine columns; _id is the integer key and id an optional TEXT field.
        final HashMap<String, TableInfo.Column> _columnsCallLogs = new HashMap<String, TableInfo.Column>(9);
        _columnsCallLogs.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogs.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogs.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogs.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogs.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogs.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogs.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogs.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogs.put("uploadable", new TableInfo.Column("uploadable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallLogs = new TableInfo("CallLogs", _columnsCallLogs, _foreignKeysCallLogs, _indicesCallLogs);
        final TableInfo _existingCallLogs = TableInfo.read(_db, "CallLogs");
        if (!_infoCallLogs.equals(_existingCallLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "CallLogs(com.garrotra.epos_2021.models.CallLogs).\n"
                  + " Expected:\n" + _infoCallLogs + "\n"
                  + " Found:\n" + _existingCallLogs);
        }
        // Reservation expects 30 columns, the second widest table after Order and OrderItem.
        final HashMap<String, TableInfo.Column> _columnsReservation = new HashMap<String, TableInfo.Column>(30);
        _columnsReservation.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("_customer_id", new TableInfo.Column("_customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("updater_id", new TableInfo.Column("updater_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("table_id", new TableInfo.Column("table_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("reservation_type_id", new TableInfo.Column("reservation_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("reservation_status_id", new TableInfo.Column("reservation_status_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("reservation_confirmation_id", new TableInfo.Column("reservation_confirmation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("deposit_type_id", new TableInfo.Column("deposit_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("reservation_date_time", new TableInfo.Column("reservation_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("table_number", new TableInfo.Column("table_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("reservation_type", new TableInfo.Column("reservation_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("reservation_status", new TableInfo.Column("reservation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("special_instruction", new TableInfo.Column("special_instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("deposit_type", new TableInfo.Column("deposit_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("deposit_amount", new TableInfo.Column("deposit_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("past_days", new TableInfo.Column("past_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("diners", new TableInfo.Column("diners", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("infants", new TableInfo.Column("infants", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("children", new TableInfo.Column("children", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("customer_sat", new TableInfo.Column("customer_sat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("uploadable", new TableInfo.Column("uploadable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("online_reservation", new TableInfo.Column("online_reservation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReservation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReservation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReservation = new TableInfo("Reservation", _columnsReservation, _foreignKeysReservation, _indicesReservation);
        final TableInfo _existingReservation = TableInfo.read(_db, "Reservation");
        if (!_infoReservation.equals(_existingReservation)) {
          return new RoomOpenHelper.ValidationResult(false, "Reservation(com.garrotra.epos_2021.models.Reservation).\n"
                  + " Expected:\n" + _infoReservation + "\n"
                  + " Found:\n" + _existingReservation);
        }
        // Discount expects eight columns, keyed by TEXT id.
        final HashMap<String, TableInfo.Column> _columnsDiscount = new HashMap<String, TableInfo.Column>(8);
        _columnsDiscount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscount.put("order_type_id", new TableInfo.Column("order_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscount.put("week_day", new TableInfo.Column("week_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscount.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscount.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscount.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscount.put("minimum_value", new TableInfo.Column("minimum_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscount.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscount = new TableInfo("Discount", _columnsDiscount, _foreignKeysDiscount, _indicesDiscount);
        final TableInfo _existingDiscount = TableInfo.read(_db, "Discount");
        if (!_infoDiscount.equals(_existingDiscount)) {
          return new RoomOpenHelper.ValidationResult(false, "Discount(com.garrotra.epos_2021.models.Discount).\n"
                  + " Expected:\n" + _infoDiscount + "\n"
                  + " Found:\n" + _existingDiscount);
        }
        // Voucher expects 18 columns; _customer_id is required but unconstrained, matching
        // Reservation and Order.
        final HashMap<String, TableInfo.Column> _columnsVoucher = new HashMap<String, TableInfo.Column>(18);
        _columnsVoucher.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("_customer_id", new TableInfo.Column("_customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("order_type_id", new TableInfo.Column("order_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("week_day", new TableInfo.Column("week_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("voucher_code", new TableInfo.Column("voucher_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("customer_mobile", new TableInfo.Column("customer_mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("customer_email", new TableInfo.Column("customer_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("voucher_amount", new TableInfo.Column("voucher_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("minimum_order_value", new TableInfo.Column("minimum_order_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("uploadable", new TableInfo.Column("uploadable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucher.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoucher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoucher = new TableInfo("Voucher", _columnsVoucher, _foreignKeysVoucher, _indicesVoucher);
        final TableInfo _existingVoucher = TableInfo.read(_db, "Voucher");
        if (!_infoVoucher.equals(_existingVoucher)) {
          return new RoomOpenHelper.ValidationResult(false, "Voucher(com.garrotra.epos_2021.models.Voucher).\n"
                  + " Expected:\n" + _infoVoucher + "\n"
                  + " Found:\n" + _existingVoucher);
        }
        // OrderStatuses expects six columns, with the integer _id as key.
        final HashMap<String, TableInfo.Column> _columnsOrderStatuses = new HashMap<String, TableInfo.Column>(6);
        _columnsOrderStatuses.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatuses.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatuses.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatuses.put("top_color", new TableInfo.Column("top_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatuses.put("bottom_color", new TableInfo.Column("bottom_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderStatuses.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderStatuses = new TableInfo("OrderStatuses", _columnsOrderStatuses, _foreignKeysOrderStatuses, _indicesOrderStatuses);
        final TableInfo _existingOrderStatuses = TableInfo.read(_db, "OrderStatuses");
        if (!_infoOrderStatuses.equals(_existingOrderStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderStatuses(com.garrotra.epos_2021.models.OrderStatuses).\n"
                  + " Expected:\n" + _infoOrderStatuses + "\n"
                  + " Found:\n" + _existingOrderStatuses);
        }
        // DeviceInfo expects the camelCase names and an integer key named id, exactly as created.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("resetDate", new TableInfo.Column("resetDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("customerPushData", new TableInfo.Column("customerPushData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfo = new TableInfo("DeviceInfo", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        final TableInfo _existingDeviceInfo = TableInfo.read(_db, "DeviceInfo");
        if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceInfo(com.garrotra.epos_2021.models.DeviceInfo).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        // OrderExternalPayment expects six columns and no foreign key, so Order deletes never
        // reach it.
        final HashMap<String, TableInfo.Column> _columnsOrderExternalPayment = new HashMap<String, TableInfo.Column>(6);
        _columnsOrderExternalPayment.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderExternalPayment.put("payment_method_name", new TableInfo.Column("payment_method_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderExternalPayment.put("updater_id", new TableInfo.Column("updater_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderExternalPayment.put("payment_method_id", new TableInfo.Column("payment_method_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderExternalPayment.put("payment_status", new TableInfo.Column("payment_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderExternalPayment.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderExternalPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderExternalPayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderExternalPayment = new TableInfo("OrderExternalPayment", _columnsOrderExternalPayment, _foreignKeysOrderExternalPayment, _indicesOrderExternalPayment);
        final TableInfo _existingOrderExternalPayment = TableInfo.read(_db, "OrderExternalPayment");
        if (!_infoOrderExternalPayment.equals(_existingOrderExternalPayment)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderExternalPayment(com.garrotra.epos_2021.models.OrderExternalPayment).\n"
                  + " Expected:\n" + _infoOrderExternalPayment + "\n"
                  + " Found:\n" + _existingOrderExternalPayment);
        }
        // Reached only when all 27 tables match; a null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "298c71e27e790c46b418d38b24bdce09", "909801afc05c7a347a69189020963a95");
    // Builds the helper configuration from the builder's context and database name, with the
    // RoomOpenHelper as callback. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory supplied on the builder chooses the SQLite implementation that will later drive
    // the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the 27 entity tables that observers may watch; an observer can name only a table in this
  // list, so a new table must be added here. Both maps are empty because the schema declares no
  // full-text shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Order","Customer","OrderItem","OrderItemAddon","OrderItemIngredient","OrderSplit","OrderPayment","SiteSetting","Addon","Product","ProductAddon","ProductIngredient","Category","Floor","Table","TableStatus","PrepLocation","PaymentMethod","PrintBlock","CallLogs","Reservation","Discount","Voucher","OrderStatuses","DeviceInfo","OrderExternalPayment");
  }

  // Empties all 27 entity tables in one transaction while keeping the schema and
  // room_master_table, then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder, since 27
    // deletes and a VACUUM can block for a long time.
    super.assertNotMainThread();
    // Obtaining the writable database triggers create, migrate and onOpen first if the file is not
    // yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase.beginTransaction rather than the raw connection, so Room's change
      // tracking stays in step with the transaction.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `User`");
      // With foreign keys on, this delete cascades to OrderItem, their addons and ingredients,
      // OrderSplit and OrderPayment. The later deletes on those tables then clear whatever the
      // cascade left.
      _db.execSQL("DELETE FROM `Order`");
      _db.execSQL("DELETE FROM `Customer`");
      _db.execSQL("DELETE FROM `OrderItem`");
      _db.execSQL("DELETE FROM `OrderItemAddon`");
      _db.execSQL("DELETE FROM `OrderItemIngredient`");
      _db.execSQL("DELETE FROM `OrderSplit`");
      _db.execSQL("DELETE FROM `OrderPayment`");
      _db.execSQL("DELETE FROM `SiteSetting`");
      _db.execSQL("DELETE FROM `Addon`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `ProductAddon`");
      _db.execSQL("DELETE FROM `ProductIngredient`");
      _db.execSQL("DELETE FROM `Category`");
      // Table is cleared before Floor, so no Table row still points at a Floor when Floor is
      // emptied, even without deferral.
      _db.execSQL("DELETE FROM `Table`");
      _db.execSQL("DELETE FROM `Floor`");
      _db.execSQL("DELETE FROM `TableStatus`");
      _db.execSQL("DELETE FROM `PrepLocation`");
      _db.execSQL("DELETE FROM `PaymentMethod`");
      _db.execSQL("DELETE FROM `PrintBlock`");
      _db.execSQL("DELETE FROM `CallLogs`");
      _db.execSQL("DELETE FROM `Reservation`");
      _db.execSQL("DELETE FROM `Discount`");
      _db.execSQL("DELETE FROM `Voucher`");
      _db.execSQL("DELETE FROM `OrderStatuses`");
      _db.execSQL("DELETE FROM `DeviceInfo`");
      _db.execSQL("DELETE FROM `OrderExternalPayment`");
      // Reached only after all 27 deletes succeed. If any delete throws, endTransaction in the
      // finally block rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had an outer
      // transaction open. Because this is a finally block, the checkpoint and VACUUM also run
      // after a rolled-back failure.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 29 DAO interfaces to the converter classes its implementation reports. When
  // the database is built, Room checks that every listed converter was supplied on the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by the DAO interface, not the _Impl class, and holding one entry per cached DAO field
    // above.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderItemDao.class, OrderItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderItemAddonDao.class, OrderItemAddonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderItemIngredientDao.class, OrderItemIngredientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderSplitDao.class, OrderSplitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderPaymentDao.class, OrderPaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SiteSettingDao.class, SiteSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddonDao.class, AddonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductAddonDao.class, ProductAddonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductIngredientDao.class, ProductIngredientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrepLocationDao.class, PrepLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoucherDao.class, VoucherDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FloorDao.class, FloorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TableDao.class, TableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TableStatusDao.class, TableStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderExternalPaymentDao.class, OrderExternalPaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentMethodDao.class, PaymentMethodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmptyPulledDao.class, EmptyPulledDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrintBlockDao.class, PrintBlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalllogDao.class, CalllogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResetDeviceOnDailyDao.class, ResetDeviceOnDailyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReservationDao.class, ReservationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountDao.class, DiscountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportDao.class, ReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderStatuesDao.class, OrderStatuesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so Room has no spec instances to create or check.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Receives the spec instances Room built from getRequiredAutoMigrationSpecs; with none declared,
  // the map is not used.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so every schema change up to version 40 must come from Migration
    // objects or a destructive fallback on the builder.
    return Arrays.asList();
  }

  // Double-checked locking. The unlocked read returns the cached DAO on the fast path, and the
  // second null check inside synchronized(this) stops two threads that both saw null from building
  // two instances. Every getter below repeats this shape.
  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          // The implementation is given this database, through which it runs its queries and
          // transactions.
          _customerDao = new CustomerDao_Impl(this);
        }
        // Returned inside the lock, so a caller that had to wait gets the instance built by
        // whichever thread got there first.
        return _customerDao;
      }
    }
  }

  // Same lazy pattern as customerDao(). All getters lock on this one object, so first calls to
  // different getters from different threads briefly wait on each other.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          // Deletes on Order through this DAO, or any other, cascade to OrderItem, OrderSplit and
          // OrderPayment once onOpen has enabled foreign keys.
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // Returns the shared OrderItem DAO; items written through it need an existing Order row for
  // _order_id.
  @Override
  public OrderItemDao orderItemDao() {
    if (_orderItemDao != null) {
      return _orderItemDao;
    } else {
      synchronized(this) {
        if(_orderItemDao == null) {
          // Built once; later calls take the unlocked fast path and never reach this line again.
          _orderItemDao = new OrderItemDao_Impl(this);
        }
        return _orderItemDao;
      }
    }
  }

  // Shared DAO for OrderItemAddon; rows it inserts must point at an existing OrderItem._id.
  @Override
  public OrderItemAddonDao orderItemAddonDao() {
    if (_orderItemAddonDao != null) {
      return _orderItemAddonDao;
    } else {
      synchronized(this) {
        if(_orderItemAddonDao == null) {
          _orderItemAddonDao = new OrderItemAddonDao_Impl(this);
        }
        return _orderItemAddonDao;
      }
    }
  }

  // Shared DAO for OrderItemIngredient, whose rows vanish by cascade when their item is deleted.
  @Override
  public OrderItemIngredientDao orderItemIngredientDao() {
    if (_orderItemIngredientDao != null) {
      return _orderItemIngredientDao;
    } else {
      synchronized(this) {
        if(_orderItemIngredientDao == null) {
          _orderItemIngredientDao = new OrderItemIngredientDao_Impl(this);
        }
        return _orderItemIngredientDao;
      }
    }
  }

  // Shared DAO for OrderSplit; the split rows it writes cascade from Order like the items do.
  @Override
  public OrderSplitDao orderSplitDao() {
    if (_orderSplitDao != null) {
      return _orderSplitDao;
    } else {
      synchronized(this) {
        if(_orderSplitDao == null) {
          _orderSplitDao = new OrderSplitDao_Impl(this);
        }
        return _orderSplitDao;
      }
    }
  }

  // Shared DAO for OrderPayment; payments are removed with their Order but not with their split.
  @Override
  public OrderPaymentDao orderPaymentDao() {
    if (_orderPaymentDao != null) {
      return _orderPaymentDao;
    } else {
      synchronized(this) {
        if(_orderPaymentDao == null) {
          _orderPaymentDao = new OrderPaymentDao_Impl(this);
        }
        return _orderPaymentDao;
      }
    }
  }

  // Returns the settings DAO. Its table is keyed by the TEXT key column, so writing the same key
  // twice hits the primary key.
  @Override
  public SiteSettingDao siteSettingDao() {
    if (_siteSettingDao != null) {
      return _siteSettingDao;
    } else {
      synchronized(this) {
        if(_siteSettingDao == null) {
          _siteSettingDao = new SiteSettingDao_Impl(this);
        }
        return _siteSettingDao;
      }
    }
  }

  // Lazily built DAO for Addon, cached in _addonDao after the first call.
  @Override
  public AddonDao addonDao() {
    if (_addonDao != null) {
      return _addonDao;
    } else {
      synchronized(this) {
        if(_addonDao == null) {
          _addonDao = new AddonDao_Impl(this);
        }
        return _addonDao;
      }
    }
  }

  // Lazily built DAO for Product; like the others it is created on the first call, not when the
  // database is built.
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Lazily built DAO for ProductAddon, guarded by the same lock on this as every other getter.
  @Override
  public ProductAddonDao productAddonDao() {
    if (_productAddonDao != null) {
      return _productAddonDao;
    } else {
      synchronized(this) {
        if(_productAddonDao == null) {
          _productAddonDao = new ProductAddonDao_Impl(this);
        }
        return _productAddonDao;
      }
    }
  }

  // Lazily built DAO for ProductIngredient; TEXT sequence values read through it sort as strings.
  @Override
  public ProductIngredientDao productIngredientDao() {
    if (_productIngredientDao != null) {
      return _productIngredientDao;
    } else {
      synchronized(this) {
        if(_productIngredientDao == null) {
          _productIngredientDao = new ProductIngredientDao_Impl(this);
        }
        return _productIngredientDao;
      }
    }
  }

  // Lazily built DAO for PrepLocation, whose disabled column is TEXT rather than an integer flag.
  @Override
  public PrepLocationDao prepLocationDao() {
    if (_prepLocationDao != null) {
      return _prepLocationDao;
    } else {
      synchronized(this) {
        if(_prepLocationDao == null) {
          _prepLocationDao = new PrepLocationDao_Impl(this);
        }
        return _prepLocationDao;
      }
    }
  }

  // Lazily built DAO for vouchers. Their _customer_id is not a foreign key, so deleting customers
  // does not affect them.
  @Override
  public VoucherDao voucherDao() {
    if (_voucherDao != null) {
      return _voucherDao;
    } else {
      synchronized(this) {
        if(_voucherDao == null) {
          _voucherDao = new VoucherDao_Impl(this);
        }
        return _voucherDao;
      }
    }
  }

  // Lazily built DAO for Category; its parent_id lookups use index_Category_parent_id.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Lazily built DAO for Floor. Floor rows must exist before Table rows that name them, or the
  // insert fails.
  @Override
  public FloorDao floorDao() {
    if (_floorDao != null) {
      return _floorDao;
    } else {
      synchronized(this) {
        if(_floorDao == null) {
          _floorDao = new FloorDao_Impl(this);
        }
        return _floorDao;
      }
    }
  }

  // Lazily built DAO for the backtick-quoted Table. Deleting a Floor that its rows still reference
  // is refused.
  @Override
  public TableDao tableDao() {
    if (_tableDao != null) {
      return _tableDao;
    } else {
      synchronized(this) {
        if(_tableDao == null) {
          _tableDao = new TableDao_Impl(this);
        }
        return _tableDao;
      }
    }
  }

  // Lazily built DAO for TableStatus, whose table has no constraints beyond its TEXT key.
  @Override
  public TableStatusDao tableStatusDao() {
    if (_tableStatusDao != null) {
      return _tableStatusDao;
    } else {
      synchronized(this) {
        if(_tableStatusDao == null) {
          _tableStatusDao = new TableStatusDao_Impl(this);
        }
        return _tableStatusDao;
      }
    }
  }

  // Lazily built DAO for User, keyed by TEXT id rather than a local autoincrement key.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Lazily built DAO for OrderExternalPayment; its rows sit outside the Order cascade.
  @Override
  public OrderExternalPaymentDao orderExternalPaymentDao() {
    if (_orderExternalPaymentDao != null) {
      return _orderExternalPaymentDao;
    } else {
      synchronized(this) {
        if(_orderExternalPaymentDao == null) {
          _orderExternalPaymentDao = new OrderExternalPaymentDao_Impl(this);
        }
        return _orderExternalPaymentDao;
      }
    }
  }

  // Lazily built DAO for PaymentMethod, cached like the rest after the first call.
  @Override
  public PaymentMethodDao paymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDao_Impl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  // Lazily built and cached on first use; it takes this database like every other implementation.
  @Override
  public EmptyPulledDao emptyPulledDao() {
    if (_emptyPulledDao != null) {
      return _emptyPulledDao;
    } else {
      synchronized(this) {
        if(_emptyPulledDao == null) {
          _emptyPulledDao = new EmptyPulledDao_Impl(this);
        }
        return _emptyPulledDao;
      }
    }
  }

  // Lazily built DAO for PrintBlock, cached in _printBlockDao.
  @Override
  public PrintBlockDao printBlockDao() {
    if (_printBlockDao != null) {
      return _printBlockDao;
    } else {
      synchronized(this) {
        if(_printBlockDao == null) {
          _printBlockDao = new PrintBlockDao_Impl(this);
        }
        return _printBlockDao;
      }
    }
  }

  // Lazily built DAO that is cached in _calllogDao and registered in the converter map under
  // CalllogDao.
  @Override
  public CalllogDao calllogDao() {
    if (_calllogDao != null) {
      return _calllogDao;
    } else {
      synchronized(this) {
        if(_calllogDao == null) {
          _calllogDao = new CalllogDao_Impl(this);
        }
        return _calllogDao;
      }
    }
  }

  // Lazily built and cached on first use, with the same locking as the other getters.
  @Override
  public ResetDeviceOnDailyDao resetDeviceOnDailyDao() {
    if (_resetDeviceOnDailyDao != null) {
      return _resetDeviceOnDailyDao;
    } else {
      synchronized(this) {
        if(_resetDeviceOnDailyDao == null) {
          _resetDeviceOnDailyDao = new ResetDeviceOnDailyDao_Impl(this);
        }
        return _resetDeviceOnDailyDao;
      }
    }
  }

  // Lazily built DAO for Reservation; its required _customer_id is not checked against Customer.
  @Override
  public ReservationDao reservationDao() {
    if (_reservationDao != null) {
      return _reservationDao;
    } else {
      synchronized(this) {
        if(_reservationDao == null) {
          _reservationDao = new ReservationDao_Impl(this);
        }
        return _reservationDao;
      }
    }
  }

  // Lazily built DAO for Discount, keyed by the TEXT id column.
  @Override
  public DiscountDao discountDao() {
    if (_discountDao != null) {
      return _discountDao;
    } else {
      synchronized(this) {
        if(_discountDao == null) {
          _discountDao = new DiscountDao_Impl(this);
        }
        return _discountDao;
      }
    }
  }

  // Lazily built and cached on first use; it is registered in getRequiredTypeConverters like every
  // other DAO.
  @Override
  public ReportDao reportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }

  // Last getter, for the DAO whose table OrderStatuses is keyed by a local autoincrement _id. It
  // follows the same double-checked pattern and is never reset once set.
  @Override
  public OrderStatuesDao orderStatuesDao() {
    if (_orderStatuesDao != null) {
      return _orderStatuesDao;
    } else {
      synchronized(this) {
        if(_orderStatuesDao == null) {
          _orderStatuesDao = new OrderStatuesDao_Impl(this);
        }
        return _orderStatuesDao;
      }
    }
  }
}
