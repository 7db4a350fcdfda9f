/*
 * Implements OrderDao over a Room database, turning each call into SQL on the `Order` table and,
 * for nested reads, on OrderItem, OrderItemAddon, OrderItemIngredient, OrderPayment and
 * OrderSplit. Whole-entity writes go through five adapters built once in the constructor (two
 * inserts, two updates, one delete). Each adapter binds an Order's columns by position. Targeted
 * writes compile their own statement and run it between beginTransaction, setTransactionSuccessful
 * and endTransaction, so a failure rolls back. Reads take a pooled RoomSQLiteQuery, run it with
 * DBUtil.query, map rows through name-based cursor converters, and close the cursor and release
 * the query in finally.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.daos.relations.OrderItemWithAddonsIngredients;
import com.garrotra.epos_2021.daos.relations.OrderWithItems;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPartial;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.OrderSplit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Final class holding one RoomDatabase and five statement adapters. Every public method reads or
 * writes through __db, and no other state is kept between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  // Database every method runs on. Its transactions nest, so methods such as orderWithItems can
  // call view inside their own transaction and share its outcome.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter used by insert. A stored row with the same _id, or one clashing on
  // any unique column, is removed and replaced by the new row.
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  // INSERT OR ABORT adapter used by insertWOReplace. A key clash aborts the statement with an
  // exception instead of overwriting the stored row.
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder_1;

  // Delete adapter used by delete. It keys solely on the entity's _id.
  private final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  // UPDATE OR REPLACE adapter behind updateReplace. Rows whose unique columns collide with the new
  // values are deleted so that the update can proceed.
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  // UPDATE OR ABORT adapter behind update. A constraint clash throws and leaves the target row
  // unchanged.
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder_1;

  // Builds every adapter against the same __db. Each adapter pairs fixed SQL from createQuery with
  // a bind method that fills the placeholders from an Order. The adapters are then reused for
  // every later call rather than rebuilt.
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // The column list and the VALUES list line up one to one, 47 in all. nullif(?, 0) turns an
        // _id of 0 into NULL, so SQLite picks a fresh rowid. An unsaved Order with _id 0 therefore
        // gets the next key. One with _id 7 writes row 7 and, under REPLACE, first removes any
        // existing row 7.
        return "INSERT OR REPLACE INTO `Order` (`_id`,`_customer_id`,`id`,`comment`,`created_at`,`updated_at`,`customer_id`,`customer_name`,`delivery_date`,`device_id`,`split_type`,`split_count`,`order_action_id`,`order_status`,`order_status_id`,`order_type`,`order_type_id`,`preparation_location_id`,`table_id`,`table_number`,`sub_total`,`gratuity`,`service_charge`,`delivery_charge`,`discount`,`tax`,`total`,`total_paid`,`due_amount`,`updater_id`,`no_guest`,`is_archived`,`is_table_swap`,`print_id`,`is_uploaded_on_server`,`unique_id`,`socket_type`,`delivery_collection_time_slot`,`display_order_id`,`is_delivery_collection_ask`,`is_auto_service_charge_remove`,`percentage_service_charge`,`percentage_discount`,`percentage_gratuity`,`service_charge_type`,`discount_type`,`gratuity_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Bind indexes follow the column order in createQuery exactly. Inserting a column means
        // renumbering every later index here and in the other three full-row binders.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._customer_id);
        // A null String field goes in as SQL NULL through bindNull, because bindString does not
        // accept null. The same pattern repeats for every String column below.
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.comment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comment);
        }
        if (value.created_at == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updated_at);
        }
        if (value.customer_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.customer_id);
        }
        if (value.customer_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.customer_name);
        }
        if (value.delivery_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.delivery_date);
        }
        if (value.device_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.device_id);
        }
        if (value.split_type == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.split_type);
        }
        // split_count is a primitive, so it is bound directly with no null branch, and 0 is stored
        // as 0 rather than NULL.
        stmt.bindLong(12, value.split_count);
        if (value.order_action_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.order_action_id);
        }
        if (value.order_status == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.order_status);
        }
        if (value.order_status_id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.order_status_id);
        }
        if (value.order_type == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.order_type);
        }
        if (value.order_type_id == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.order_type_id);
        }
        if (value.preparation_location_id == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.preparation_location_id);
        }
        if (value.table_id == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.table_id);
        }
        if (value.table_number == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.table_number);
        }
        // Positions 21 to 29 hold the money columns from sub_total to due_amount, each bound as a
        // double. The cursor converter reads them back with getFloat.
        stmt.bindDouble(21, value.sub_total);
        stmt.bindDouble(22, value.gratuity);
        stmt.bindDouble(23, value.service_charge);
        stmt.bindDouble(24, value.delivery_charge);
        stmt.bindDouble(25, value.discount);
        stmt.bindDouble(26, value.tax);
        stmt.bindDouble(27, value.total);
        stmt.bindDouble(28, value.total_paid);
        stmt.bindDouble(29, value.due_amount);
        if (value.updater_id == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.updater_id);
        }
        if (value.no_guest == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.no_guest);
        }
        // Booleans are stored as 1 or 0. The converter maps any non-zero value back to true.
        final int _tmpIsArchived;
        _tmpIsArchived = value.is_archived ? 1 : 0;
        stmt.bindLong(32, _tmpIsArchived);
        final int _tmpIsTableSwap;
        _tmpIsTableSwap = value.is_table_swap ? 1 : 0;
        stmt.bindLong(33, _tmpIsTableSwap);
        // print_id is a primitive written as a long at position 34, between the is_table_swap and
        // is_uploaded_on_server flags.
        stmt.bindLong(34, value.print_id);
        final int _tmpIsUploadedOnServer;
        _tmpIsUploadedOnServer = value.is_uploaded_on_server ? 1 : 0;
        stmt.bindLong(35, _tmpIsUploadedOnServer);
        if (value.unique_id == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.unique_id);
        }
        if (value.socket_type == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.socket_type);
        }
        if (value.delivery_collection_time_slot == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.delivery_collection_time_slot);
        }
        if (value.display_order_id == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.display_order_id);
        }
        final int _tmpIsDeliveryCollectionAsk;
        _tmpIsDeliveryCollectionAsk = value.is_delivery_collection_ask ? 1 : 0;
        stmt.bindLong(40, _tmpIsDeliveryCollectionAsk);
        final int _tmpIsAutoServiceChargeRemove;
        _tmpIsAutoServiceChargeRemove = value.is_auto_service_charge_remove ? 1 : 0;
        stmt.bindLong(41, _tmpIsAutoServiceChargeRemove);
        // Positions 42 to 44 carry the three percentage columns as doubles. The three *_type
        // strings that follow close out the 47 bound values.
        stmt.bindDouble(42, value.percentage_service_charge);
        stmt.bindDouble(43, value.percentage_discount);
        stmt.bindDouble(44, value.percentage_gratuity);
        if (value.service_charge_type == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.service_charge_type);
        }
        if (value.discount_type == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.discount_type);
        }
        if (value.gratuity_type == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.gratuity_type);
        }
      }
    };
    // Same column set as the first adapter, but with OR ABORT. Inserting an Order whose non-zero
    // _id already exists throws instead of replacing the stored row, while _id 0 still becomes a
    // new key through nullif.
    this.__insertionAdapterOfOrder_1 = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Order` (`_id`,`_customer_id`,`id`,`comment`,`created_at`,`updated_at`,`customer_id`,`customer_name`,`delivery_date`,`device_id`,`split_type`,`split_count`,`order_action_id`,`order_status`,`order_status_id`,`order_type`,`order_type_id`,`preparation_location_id`,`table_id`,`table_number`,`sub_total`,`gratuity`,`service_charge`,`delivery_charge`,`discount`,`tax`,`total`,`total_paid`,`due_amount`,`updater_id`,`no_guest`,`is_archived`,`is_table_swap`,`print_id`,`is_uploaded_on_server`,`unique_id`,`socket_type`,`delivery_collection_time_slot`,`display_order_id`,`is_delivery_collection_ask`,`is_auto_service_charge_remove`,`percentage_service_charge`,`percentage_discount`,`percentage_gratuity`,`service_charge_type`,`discount_type`,`gratuity_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Binding here must match the REPLACE binder field for field. The two adapters differ only
        // in the conflict clause in createQuery.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._customer_id);
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.comment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comment);
        }
        if (value.created_at == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updated_at);
        }
        if (value.customer_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.customer_id);
        }
        if (value.customer_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.customer_name);
        }
        if (value.delivery_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.delivery_date);
        }
        if (value.device_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.device_id);
        }
        if (value.split_type == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.split_type);
        }
        stmt.bindLong(12, value.split_count);
        if (value.order_action_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.order_action_id);
        }
        if (value.order_status == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.order_status);
        }
        if (value.order_status_id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.order_status_id);
        }
        if (value.order_type == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.order_type);
        }
        if (value.order_type_id == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.order_type_id);
        }
        if (value.preparation_location_id == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.preparation_location_id);
        }
        if (value.table_id == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.table_id);
        }
        if (value.table_number == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.table_number);
        }
        stmt.bindDouble(21, value.sub_total);
        stmt.bindDouble(22, value.gratuity);
        stmt.bindDouble(23, value.service_charge);
        stmt.bindDouble(24, value.delivery_charge);
        stmt.bindDouble(25, value.discount);
        stmt.bindDouble(26, value.tax);
        stmt.bindDouble(27, value.total);
        stmt.bindDouble(28, value.total_paid);
        stmt.bindDouble(29, value.due_amount);
        if (value.updater_id == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.updater_id);
        }
        if (value.no_guest == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.no_guest);
        }
        final int _tmpIsArchived;
        _tmpIsArchived = value.is_archived ? 1 : 0;
        stmt.bindLong(32, _tmpIsArchived);
        final int _tmpIsTableSwap;
        _tmpIsTableSwap = value.is_table_swap ? 1 : 0;
        stmt.bindLong(33, _tmpIsTableSwap);
        stmt.bindLong(34, value.print_id);
        final int _tmpIsUploadedOnServer;
        _tmpIsUploadedOnServer = value.is_uploaded_on_server ? 1 : 0;
        stmt.bindLong(35, _tmpIsUploadedOnServer);
        if (value.unique_id == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.unique_id);
        }
        if (value.socket_type == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.socket_type);
        }
        if (value.delivery_collection_time_slot == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.delivery_collection_time_slot);
        }
        if (value.display_order_id == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.display_order_id);
        }
        final int _tmpIsDeliveryCollectionAsk;
        _tmpIsDeliveryCollectionAsk = value.is_delivery_collection_ask ? 1 : 0;
        stmt.bindLong(40, _tmpIsDeliveryCollectionAsk);
        final int _tmpIsAutoServiceChargeRemove;
        _tmpIsAutoServiceChargeRemove = value.is_auto_service_charge_remove ? 1 : 0;
        stmt.bindLong(41, _tmpIsAutoServiceChargeRemove);
        stmt.bindDouble(42, value.percentage_service_charge);
        stmt.bindDouble(43, value.percentage_discount);
        stmt.bindDouble(44, value.percentage_gratuity);
        if (value.service_charge_type == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.service_charge_type);
        }
        if (value.discount_type == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.discount_type);
        }
        if (value.gratuity_type == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.gratuity_type);
        }
      }
    };
    // Only _id is bound, so the other fields of the Order passed to delete have no effect on which
    // row is removed.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Order` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value._id);
      }
    };
    // Full-row update keyed on _id, with OR REPLACE as its conflict rule.
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // The statement has 48 placeholders: 47 SET values in insert order plus the _id in the
        // WHERE clause. Setting `_id` to its own value leaves the key unchanged.
        return "UPDATE OR REPLACE `Order` SET `_id` = ?,`_customer_id` = ?,`id` = ?,`comment` = ?,`created_at` = ?,`updated_at` = ?,`customer_id` = ?,`customer_name` = ?,`delivery_date` = ?,`device_id` = ?,`split_type` = ?,`split_count` = ?,`order_action_id` = ?,`order_status` = ?,`order_status_id` = ?,`order_type` = ?,`order_type_id` = ?,`preparation_location_id` = ?,`table_id` = ?,`table_number` = ?,`sub_total` = ?,`gratuity` = ?,`service_charge` = ?,`delivery_charge` = ?,`discount` = ?,`tax` = ?,`total` = ?,`total_paid` = ?,`due_amount` = ?,`updater_id` = ?,`no_guest` = ?,`is_archived` = ?,`is_table_swap` = ?,`print_id` = ?,`is_uploaded_on_server` = ?,`unique_id` = ?,`socket_type` = ?,`delivery_collection_time_slot` = ?,`display_order_id` = ?,`is_delivery_collection_ask` = ?,`is_auto_service_charge_remove` = ?,`percentage_service_charge` = ?,`percentage_discount` = ?,`percentage_gratuity` = ?,`service_charge_type` = ?,`discount_type` = ?,`gratuity_type` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Positions 1 to 47 repeat the insert binding. Position 48, bound at the end, supplies the
        // WHERE key.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._customer_id);
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.comment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comment);
        }
        if (value.created_at == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updated_at);
        }
        if (value.customer_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.customer_id);
        }
        if (value.customer_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.customer_name);
        }
        if (value.delivery_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.delivery_date);
        }
        if (value.device_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.device_id);
        }
        if (value.split_type == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.split_type);
        }
        stmt.bindLong(12, value.split_count);
        if (value.order_action_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.order_action_id);
        }
        if (value.order_status == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.order_status);
        }
        if (value.order_status_id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.order_status_id);
        }
        if (value.order_type == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.order_type);
        }
        if (value.order_type_id == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.order_type_id);
        }
        if (value.preparation_location_id == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.preparation_location_id);
        }
        if (value.table_id == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.table_id);
        }
        if (value.table_number == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.table_number);
        }
        stmt.bindDouble(21, value.sub_total);
        stmt.bindDouble(22, value.gratuity);
        stmt.bindDouble(23, value.service_charge);
        stmt.bindDouble(24, value.delivery_charge);
        stmt.bindDouble(25, value.discount);
        stmt.bindDouble(26, value.tax);
        stmt.bindDouble(27, value.total);
        stmt.bindDouble(28, value.total_paid);
        stmt.bindDouble(29, value.due_amount);
        if (value.updater_id == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.updater_id);
        }
        if (value.no_guest == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.no_guest);
        }
        final int _tmpIsArchived;
        _tmpIsArchived = value.is_archived ? 1 : 0;
        stmt.bindLong(32, _tmpIsArchived);
        final int _tmpIsTableSwap;
        _tmpIsTableSwap = value.is_table_swap ? 1 : 0;
        stmt.bindLong(33, _tmpIsTableSwap);
        stmt.bindLong(34, value.print_id);
        final int _tmpIsUploadedOnServer;
        _tmpIsUploadedOnServer = value.is_uploaded_on_server ? 1 : 0;
        stmt.bindLong(35, _tmpIsUploadedOnServer);
        if (value.unique_id == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.unique_id);
        }
        if (value.socket_type == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.socket_type);
        }
        if (value.delivery_collection_time_slot == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.delivery_collection_time_slot);
        }
        if (value.display_order_id == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.display_order_id);
        }
        final int _tmpIsDeliveryCollectionAsk;
        _tmpIsDeliveryCollectionAsk = value.is_delivery_collection_ask ? 1 : 0;
        stmt.bindLong(40, _tmpIsDeliveryCollectionAsk);
        final int _tmpIsAutoServiceChargeRemove;
        _tmpIsAutoServiceChargeRemove = value.is_auto_service_charge_remove ? 1 : 0;
        stmt.bindLong(41, _tmpIsAutoServiceChargeRemove);
        stmt.bindDouble(42, value.percentage_service_charge);
        stmt.bindDouble(43, value.percentage_discount);
        stmt.bindDouble(44, value.percentage_gratuity);
        if (value.service_charge_type == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.service_charge_type);
        }
        if (value.discount_type == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.discount_type);
        }
        if (value.gratuity_type == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.gratuity_type);
        }
        // The WHERE key is the same _id bound at position 1. An Order with _id 7 rewrites row 7,
        // and one whose _id matches no row updates nothing.
        stmt.bindLong(48, value._id);
      }
    };
    // Same statement as __updateAdapterOfOrder but with OR ABORT, so a unique-constraint clash
    // throws rather than deleting the conflicting row.
    this.__updateAdapterOfOrder_1 = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Order` SET `_id` = ?,`_customer_id` = ?,`id` = ?,`comment` = ?,`created_at` = ?,`updated_at` = ?,`customer_id` = ?,`customer_name` = ?,`delivery_date` = ?,`device_id` = ?,`split_type` = ?,`split_count` = ?,`order_action_id` = ?,`order_status` = ?,`order_status_id` = ?,`order_type` = ?,`order_type_id` = ?,`preparation_location_id` = ?,`table_id` = ?,`table_number` = ?,`sub_total` = ?,`gratuity` = ?,`service_charge` = ?,`delivery_charge` = ?,`discount` = ?,`tax` = ?,`total` = ?,`total_paid` = ?,`due_amount` = ?,`updater_id` = ?,`no_guest` = ?,`is_archived` = ?,`is_table_swap` = ?,`print_id` = ?,`is_uploaded_on_server` = ?,`unique_id` = ?,`socket_type` = ?,`delivery_collection_time_slot` = ?,`display_order_id` = ?,`is_delivery_collection_ask` = ?,`is_auto_service_charge_remove` = ?,`percentage_service_charge` = ?,`percentage_discount` = ?,`percentage_gratuity` = ?,`service_charge_type` = ?,`discount_type` = ?,`gratuity_type` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._customer_id);
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.comment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comment);
        }
        if (value.created_at == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updated_at);
        }
        if (value.customer_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.customer_id);
        }
        if (value.customer_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.customer_name);
        }
        if (value.delivery_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.delivery_date);
        }
        if (value.device_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.device_id);
        }
        if (value.split_type == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.split_type);
        }
        stmt.bindLong(12, value.split_count);
        if (value.order_action_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.order_action_id);
        }
        if (value.order_status == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.order_status);
        }
        if (value.order_status_id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.order_status_id);
        }
        if (value.order_type == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.order_type);
        }
        if (value.order_type_id == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.order_type_id);
        }
        if (value.preparation_location_id == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.preparation_location_id);
        }
        if (value.table_id == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.table_id);
        }
        if (value.table_number == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.table_number);
        }
        stmt.bindDouble(21, value.sub_total);
        stmt.bindDouble(22, value.gratuity);
        stmt.bindDouble(23, value.service_charge);
        stmt.bindDouble(24, value.delivery_charge);
        stmt.bindDouble(25, value.discount);
        stmt.bindDouble(26, value.tax);
        stmt.bindDouble(27, value.total);
        stmt.bindDouble(28, value.total_paid);
        stmt.bindDouble(29, value.due_amount);
        if (value.updater_id == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.updater_id);
        }
        if (value.no_guest == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.no_guest);
        }
        final int _tmpIsArchived;
        _tmpIsArchived = value.is_archived ? 1 : 0;
        stmt.bindLong(32, _tmpIsArchived);
        final int _tmpIsTableSwap;
        _tmpIsTableSwap = value.is_table_swap ? 1 : 0;
        stmt.bindLong(33, _tmpIsTableSwap);
        stmt.bindLong(34, value.print_id);
        final int _tmpIsUploadedOnServer;
        _tmpIsUploadedOnServer = value.is_uploaded_on_server ? 1 : 0;
        stmt.bindLong(35, _tmpIsUploadedOnServer);
        if (value.unique_id == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.unique_id);
        }
        if (value.socket_type == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.socket_type);
        }
        if (value.delivery_collection_time_slot == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.delivery_collection_time_slot);
        }
        if (value.display_order_id == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.display_order_id);
        }
        final int _tmpIsDeliveryCollectionAsk;
        _tmpIsDeliveryCollectionAsk = value.is_delivery_collection_ask ? 1 : 0;
        stmt.bindLong(40, _tmpIsDeliveryCollectionAsk);
        final int _tmpIsAutoServiceChargeRemove;
        _tmpIsAutoServiceChargeRemove = value.is_auto_service_charge_remove ? 1 : 0;
        stmt.bindLong(41, _tmpIsAutoServiceChargeRemove);
        stmt.bindDouble(42, value.percentage_service_charge);
        stmt.bindDouble(43, value.percentage_discount);
        stmt.bindDouble(44, value.percentage_gratuity);
        if (value.service_charge_type == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.service_charge_type);
        }
        if (value.discount_type == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.discount_type);
        }
        if (value.gratuity_type == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.gratuity_type);
        }
        // Position 48 again takes value._id as the WHERE key. Inserts turn _id 0 into a fresh key,
        // so an _id of 0 normally matches no row and the update returns 0.
        stmt.bindLong(48, value._id);
      }
    };
  }

  // Returns the rowid SQLite reports for the insert. With _id 0, the result is the newly assigned
  // key, for example 15 when 14 was the highest. With a non-zero _id, the result is that _id,
  // after any existing row with it has been replaced.
  @Override
  public long insert(final Order order) {
    // Rejects the call when it is made from inside one of Room's coroutine transactions, where
    // this blocking path must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
      // Marking success before endTransaction commits the write. If insertAndReturnId throws, this
      // line is skipped and endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Insert that keeps an existing row. It uses the OR ABORT adapter, so a duplicate _id throws and
  // the exception propagates after the rollback in finally.
  @Override
  public long insertWOReplace(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrder_1.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when a row with the Order's _id exists, 0 otherwise.
  // Conflicts on other unique columns are settled by deleting the other row.
  @Override
  public int updateReplace(final Order order) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the Order and runs the statement. The count of affected rows it returns is
      // added to the running total.
      _total += __updateAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as updateReplace but through the OR ABORT adapter, so a conflict throws and the
  // transaction rolls back.
  @Override
  public int update(final Order order) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfOrder_1.handle(order);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets sub_total on rows whose text id equals orderId, not on the local _id. A null orderId
  // binds NULL, which equals nothing, so no row changes.
  @Override
  public void updateSubTotal(final String orderId, final float subTotal) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE `Order` SET sub_total=? WHERE id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, subTotal);
    _argIndex ++;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether any order matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Marks rows with the given text id as uploaded by setting is_uploaded_on_server to 1. After
  // this, failedOrderList and failedOrder stop reporting those rows.
  @Override
  public void updateIsUploadedOnServer(final String onlineId) {
    __db.assertNotSuspendingTransaction();
    // Matches on the text id column. A caller holding only the local _id can first map it with
    // onlineIds.
    final String _sql = "UPDATE `Order` SET is_uploaded_on_server=1 WHERE id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (onlineId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, onlineId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Recomputes total_paid from OrderPayment instead of adding to the stored value. With payments
  // of 5.0 and 7.5 on _order_id 3, order 3 gets 12.5. With no payments, SUM yields NULL and IFNULL
  // turns it into 0. Every payment row of the order counts, whatever its is_refunded value.
  @Override
  public void updatePaidAmount(final int orderId) {
    __db.assertNotSuspendingTransaction();
    // The inner SELECT depends only on the bound id, so every row updated receives the same sum.
    final String _sql = "UPDATE `Order` SET total_paid=(SELECT IFNULL(SUM(amount),0) FROM OrderPayment WHERE _order_id=?) WHERE _id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The same local id fills both placeholders: the first selects the payments, the second the
    // order row to update.
    _stmt.bindLong(_argIndex, orderId);
    _argIndex ++;
    _stmt.bindLong(_argIndex, orderId);
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes display_order_id on the row with the given local _id. A null displayOrderId stores
  // NULL.
  @Override
  public void updateDisplayOrderId(final int orderId, final String displayOrderId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE `Order` SET display_order_id=? WHERE _id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (displayOrderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, displayOrderId);
    }
    _argIndex ++;
    _stmt.bindLong(_argIndex, orderId);
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets order_status_id to status on every listed local _id in one statement. For ids [4, 9] the
  // SQL ends with _id IN (?,?), status takes index 1, and the ids take indexes 2 and 3.
  @Override
  public void updateOrderStatusInBulk(final ArrayList<Integer> ids, final String status) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE `Order` SET order_status_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE _id IN (");
    final int _inputSize_ids = ids.size();
    // An empty list produces IN (), which SQLite treats as matching nothing, so the update then
    // changes no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex ++;
    // A null list entry binds NULL, which never equals any _id.
    for (Integer _item_ids : ids) {
      if (_item_ids == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item_ids);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the local customer key _customer_id on the order with text id orderId. The text
  // customer_id column is left as it was.
  @Override
  public void updateCustomerId(final String orderId, final int customerId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE `Order` SET _customer_id=? WHERE id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, customerId);
    _argIndex ++;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads the order with local _id id and all its children inside one transaction, so the order,
  // items, addons, ingredients, payments and splits reflect one state. A missing order gives null
  // rather than an empty wrapper. The suspending-transaction check happens inside view.
  @Override
  public OrderWithItems orderWithItems(final int id) {
    __db.beginTransaction();
    try {
      final Order _order = view(id);
      final OrderWithItems _result = _order == null ? null : __fetchOrderWithItems(_order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same assembly, keyed by the text id through view(String). Returns null when no row has that
  // id.
  @Override
  public OrderWithItems orderWithItems(final String id) {
    __db.beginTransaction();
    try {
      final Order _order = view(id);
      final OrderWithItems _result = _order == null ? null : __fetchOrderWithItems(_order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose _id matches order._id. An order with no stored row deletes nothing and
  // raises no error.
  @Override
  public void delete(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up by unique_id and takes the first row only. There is no ORDER BY, so when several rows
  // match, which one is returned is not fixed. A null argument binds NULL and yields null.
  @Override
  public Order viewByUniqueId(final String orderId) {
    final String _sql = "SELECT * FROM `Order` WHERE unique_id=? LIMIT 1";
    // Takes a query object from Room's pool sized for one argument. It must be handed back with
    // release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor as SQLite returns it rather than copying it into memory,
    // and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Order _result;
      // moveToFirst returns false on an empty result, which gives null rather than an Order with
      // default fields.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the statement released after, which returns the query
      // object to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches by the local key _id, returning null when absent.
  @Override
  public Order view(final int orderId) {
    final String _sql = "SELECT * FROM `Order` WHERE _id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Order _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches by the text id column, which differs from the integer _id used by view(int). A null
  // orderId finds nothing.
  @Override
  public Order view(final String orderId) {
    final String _sql = "SELECT * FROM `Order` WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Order _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only five columns into an OrderPartial. Its converter looks each column up by name, so
  // the narrow SELECT still maps. Changing this column list changes which OrderPartial fields get
  // filled.
  @Override
  public OrderPartial viewDeliveryDiscount(final String orderID) {
    final String _sql = "SELECT discount, delivery_charge, service_charge, gratuity, comment FROM `Order` WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderID);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final OrderPartial _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsOrderPartial(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the nested view of every order, newest _id first, in one transaction. Each order costs
  // one query for its items, two per item, plus one each for payments and splits. For example, 10
  // orders of 3 items each run 1 + 10 × 9 = 91 queries.
  @Override
  public List<OrderWithItems> ordersWithItems() {
    __db.beginTransaction();
    try {
      final List<OrderWithItems> _result = new ArrayList<OrderWithItems>();
      for (Order _order : __all()) {
        _result.add(__fetchOrderWithItems(_order));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row of `Order`, the only table named in this statement. Any sqlite_sequence
  // counter for the table is cleared separately by resetOrderRelatedPrimaryKey or resetPrimaryKey.
  @Override
  public void nukeOrders() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM `Order`";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Drops the sqlite_sequence entries for the six order tables, so their AUTOINCREMENT numbering
  // no longer continues from the highest key ever used. Other tables keep their counters. Running
  // this after emptying those tables lets their keys start again from 1.
  @Override
  public void resetOrderRelatedPrimaryKey() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM sqlite_sequence WHERE name IN ('Order','OrderItem','OrderItemAddon','OrderItemIngredient','OrderSplit','OrderPayment')";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears every sqlite_sequence entry, resetting AUTOINCREMENT numbering for all tables in the
  // database, not just the order tables.
  @Override
  public void resetPrimaryKey() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM sqlite_sequence";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns orders newest _id first that meet three conditions: the created_at date part lies
  // between startDate and endDate inclusive, order_status_id is in ids, and is_archived equals
  // isPaid as 1 or 0.
  @Override
  public List<Order> completed(final String startDate, final String endDate, final List<String> ids, final boolean isPaid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // substr(created_at,1,10) keeps the first ten characters, and BETWEEN compares them as text.
    // The bounds must use the same leading format as created_at, such as yyyy-MM-dd, for the range
    // to sort correctly. A null bound matches nothing.
    _stringBuilder.append("SELECT * FROM `Order` WHERE substr(created_at,1,10) BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND order_status_id IN (");
    // With an empty ids list the clause becomes IN (), which matches no row, so the result is
    // empty.
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND is_archived=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY _id DESC");
    final String _sql = _stringBuilder.toString();
    // The placeholder count is two dates, one per id, and the archive flag; three ids make six.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1 + _inputSize_ids + 1);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex ++;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex ++;
    for (String _item_ids : ids) {
      if (_item_ids == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_ids);
      }
      _argIndex ++;
    }
    // isPaid is compared with is_archived, as 1 for true and 0 for false.
    final int _tmp_isPaid = isPaid ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_isPaid);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front, so adding rows never regrows it.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // orderIds are matched against order_status_id. Orders of any date and archive state qualify,
  // newest _id first.
  @Override
  public List<Order> historyList(final List<String> orderIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Order` WHERE order_status_id IN (");
    final int _inputSize_orderIds = orderIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_orderIds);
    _stringBuilder.append(") ORDER BY _id DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_orderIds);
    int _argIndex = 1;
    for (String _item_orderIds : orderIds) {
      if (_item_orderIds == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_orderIds);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Applies the same filters as completed, plus a text search. A row qualifies when customer_name,
  // display_order_id or id matches search with LIKE.
  @Override
  public List<Order> historyList(final String startDate, final String endDate, final List<String> orderTypeId, final String search, final boolean isPaid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Order` WHERE substr(created_at,1,10) BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND order_status_id IN (");
    final int _inputSize_orderTypeId = orderTypeId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_orderTypeId);
    _stringBuilder.append(") AND (customer_name LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR display_order_id LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR id LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND is_archived=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY _id DESC");
    final String _sql = _stringBuilder.toString();
    // Two dates, the status ids, three copies of search and the archive flag; two status ids give
    // 8 placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1 + _inputSize_orderTypeId + 1 + 1 + 1 + 1);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex ++;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex ++;
    for (String _item_orderTypeId : orderTypeId) {
      if (_item_orderTypeId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_orderTypeId);
      }
      _argIndex ++;
    }
    // search is bound as given, so any wildcards must come from the caller: "%12%" matches
    // anywhere, "12" only an exact value. A null search makes all three LIKE tests NULL, so
    // nothing matches. SQLite LIKE ignores case for ASCII letters.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex ++;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex ++;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex ++;
    // The flag is bound last because is_archived=? is the final placeholder in the SQL.
    final int _tmp_isPaid = isPaid ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_isPaid);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as the search form of historyList, with one difference: the first search test
  // matches customers by mobile through a subquery on Customer instead of customer_name. The
  // customerId list is compared with order_status_id.
  @Override
  public List<Order> historyListCustomer(final String startDate, final String endDate, final List<String> customerId, final String search, final boolean isPaid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Order` WHERE substr(created_at,1,10) BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND order_status_id IN (");
    final int _inputSize_customerId = customerId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_customerId);
    // The order's local _customer_id must equal the _id of a Customer whose mobile matches search.
    _stringBuilder.append(") AND (_customer_id IN (SELECT _id FROM Customer WHERE mobile LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(") OR display_order_id LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR id LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND is_archived=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY _id DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1 + _inputSize_customerId + 1 + 1 + 1 + 1);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex ++;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex ++;
    for (String _item_customerId : customerId) {
      if (_item_customerId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_customerId);
      }
      _argIndex ++;
    }
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex ++;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex ++;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex ++;
    final int _tmp_isPaid = isPaid ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_isPaid);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Applies the date range, status and archive filters from completed, keeping only rows whose
  // order_type_id is not '3'. A NULL order_type_id makes the != test NULL, so those rows are left
  // out.
  @Override
  public List<Order> historyListWithoutDelivery(final String startDate, final String endDate, final List<String> ids, final boolean isPaid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Order` WHERE substr(created_at,1,10) BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND order_status_id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND order_type_id!='3' AND is_archived=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY _id DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1 + _inputSize_ids + 1);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex ++;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex ++;
    for (String _item_ids : ids) {
      if (_item_ids == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_ids);
      }
      _argIndex ++;
    }
    final int _tmp_isPaid = isPaid ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_isPaid);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Adds a LIKE test on table_number to the filters of completed. search must carry its own
  // wildcards, and a null search matches nothing.
  @Override
  public List<Order> historyListFilterTableWise(final String startDate, final String endDate, final List<String> ids, final String search, final boolean isPaid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Order` WHERE substr(created_at,1,10) BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND order_status_id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND table_number LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND is_archived=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY _id DESC");
    final String _sql = _stringBuilder.toString();
    // Two dates, one per id, the table search and the archive flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1 + _inputSize_ids + 1 + 1);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex ++;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex ++;
    for (String _item_ids : ids) {
      if (_item_ids == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_ids);
      }
      _argIndex ++;
    }
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex ++;
    final int _tmp_isPaid = isPaid ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_isPaid);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counterpart of historyListWithoutDelivery that keeps only rows whose order_type_id equals '3'.
  @Override
  public List<Order> historyListWithDelivery(final String startDate, final String endDate, final List<String> ids, final boolean isPaid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Order` WHERE substr(created_at,1,10) BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND order_status_id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND order_type_id='3' AND is_archived=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY _id DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1 + _inputSize_ids + 1);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex ++;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex ++;
    for (String _item_ids : ids) {
      if (_item_ids == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_ids);
      }
      _argIndex ++;
    }
    final int _tmp_isPaid = isPaid ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_isPaid);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Has a lower date bound only: rows whose created_at date part is at or after startDate, whose
  // status is in ids and whose archive flag matches. A null startDate makes the comparison NULL
  // and returns nothing.
  @Override
  public List<Order> inprogress(final String startDate, final List<String> ids, final boolean isPaid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This >= is a text comparison on the date part, so startDate must share created_at's leading
    // format.
    _stringBuilder.append("SELECT * FROM `Order` WHERE substr(created_at,1,10)>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND order_status_id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND is_archived=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY _id DESC");
    final String _sql = _stringBuilder.toString();
    // One date, the ids and the flag; two ids make four placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize_ids + 1);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex ++;
    for (String _item_ids : ids) {
      if (_item_ids == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_ids);
      }
      _argIndex ++;
    }
    final int _tmp_isPaid = isPaid ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_isPaid);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns unarchived orders on any listed table whose order_status_id is not among '3', '5', '6'
  // and '10', newest _id first. An empty list yields no rows.
  @Override
  public List<Order> getRunningOrder(final List<String> table_id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Order` WHERE table_id IN (");
    final int _inputSize_table_id = table_id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_table_id);
    // The excluded status ids and is_archived=0 are fixed in the SQL, so only the table ids are
    // bound.
    _stringBuilder.append(") AND order_status_id NOT IN ('3','5','6','10') AND is_archived=0 ORDER BY _id DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_table_id);
    int _argIndex = 1;
    for (String _item_table_id : table_id) {
      if (_item_table_id == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_table_id);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns unarchived orders in the date range with status in ids that either have no table or
  // sit on a listed table. An empty tableID list still lets table-less orders through, because of
  // the IS NULL branch.
  @Override
  public List<Order> allPendingOrders(final String startDate, final String endDate, final List<String> ids, final List<String> tableID, final boolean includeDelivery) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Order` WHERE substr(created_at,1,10) BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND order_status_id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND (table_id IS NULL OR table_id IN (");
    final int _inputSize_tableID = tableID.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_tableID);
    _stringBuilder.append(")) AND (");
    _stringBuilder.append("?");
    // includeDelivery is bound as 1 or 0 and stands alone in the OR. A 1 makes the group true for
    // every row. A 0 leaves only rows whose order_type_id is not '3'.
    _stringBuilder.append(" OR order_type_id!='3') AND is_archived=0 ORDER BY _id DESC");
    final String _sql = _stringBuilder.toString();
    // The placeholder count covers both lists: two dates, the ids, the table ids and the flag.
    // With 2 ids and 3 tables that is 8.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1 + _inputSize_ids + _inputSize_tableID + 1);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex ++;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex ++;
    for (String _item_ids : ids) {
      if (_item_ids == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_ids);
      }
      _argIndex ++;
    }
    // Table ids are bound after the status ids because their IN list comes second in the SQL.
    for (String _item_tableID : tableID) {
      if (_item_tableID == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_tableID);
      }
      _argIndex ++;
    }
    final int _tmp_includeDelivery = includeDelivery ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_includeDelivery);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns unarchived orders on table_id, or on any table whose floor_id is in floorID, excluding
  // status ids '3', '5', '6' and '10'. It uses the same delivery switch as the five-argument form.
  @Override
  public List<Order> allPendingOrders(final String table_id, final List<String> floorID, final boolean includeDelivery) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Order` WHERE (table_id=");
    _stringBuilder.append("?");
    // The subquery maps floors to tables through the Table id column, which the order's table_id
    // is compared with.
    _stringBuilder.append(" OR table_id IN (SELECT id FROM `Table` WHERE floor_id IN (");
    final int _inputSize_floorID = floorID.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_floorID);
    _stringBuilder.append("))) AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR order_type_id!='3') AND order_status_id NOT IN ('3','5','6','10') AND is_archived=0 ORDER BY _id DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize_floorID + 1);
    int _argIndex = 1;
    if (table_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, table_id);
    }
    _argIndex ++;
    for (String _item_floorID : floorID) {
      if (_item_floorID == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_floorID);
      }
      _argIndex ++;
    }
    // The delivery flag comes last because it fills the final placeholder, after the table id and
    // the floor ids.
    final int _tmp_includeDelivery = includeDelivery ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_includeDelivery);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same status and archive rule as getRunningOrder, but over all tables and order types.
  @Override
  public List<Order> activeOrders() {
    final String _sql = "SELECT * FROM `Order` WHERE order_status_id NOT IN ('3','5','6','10') AND is_archived=0 ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Has no LIMIT, so it returns every matching order of the table, newest _id first. Unlike
  // activeOrders, it keeps status '3' and excludes only '5', '6' and '10'.
  @Override
  public List<Order> findLast2OrderOfTable(final String tableId) {
    final String _sql = "SELECT * FROM `Order` WHERE table_id=? AND order_status_id NOT IN ('5','6','10') AND is_archived=0 ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableId);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same filter as findLast2OrderOfTable, limited to the single highest _id, or null when
  // the table has no such order.
  @Override
  public Order findLastOrderOfTable(final String tableId) {
    final String _sql = "SELECT * FROM `Order` WHERE table_id=? AND order_status_id NOT IN ('5','6','10') AND is_archived=0 ORDER BY _id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableId);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Order _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums total over the OrderItem rows of local order itemId whose is_delete is 0. Items of 4.5
  // and 3.0 plus a deleted item of 2.0 give 7.5.
  @Override
  public float getItemSubTotal(final int itemId) {
    // SUM over no rows is NULL, and IFNULL makes it 0, so an order without items yields 0.
    final String _sql = "SELECT IFNULL(SUM(total),0) FROM OrderItem WHERE _order_id=? AND is_delete=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        // An aggregate without GROUP BY always returns one row, so the 0 fallback applies only if
        // the cursor is empty.
        _result = _cursor.getFloat(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same sum, keyed by the text order_id on OrderItem instead of the local _order_id.
  @Override
  public float getItemSubTotal(final String itemId) {
    final String _sql = "SELECT IFNULL(SUM(total),0) FROM OrderItem WHERE order_id=? AND is_delete=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns orders whose text id is in onlineIds. There is no ORDER BY, so rows come in whatever
  // order SQLite returns them. Ids with no row are simply absent from the result.
  @Override
  public List<Order> listWithOnlineIds(final ArrayList<String> onlineIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Order` WHERE id IN (");
    final int _inputSize_onlineIds = onlineIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_onlineIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_onlineIds);
    int _argIndex = 1;
    for (String _item_onlineIds : onlineIds) {
      if (_item_onlineIds == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_onlineIds);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup, matched on the unique_id column.
  @Override
  public List<Order> listWithOnlineIdsWithUniqueId(final List<String> onlineIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Order` WHERE unique_id IN (");
    final int _inputSize_onlineIds = onlineIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_onlineIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_onlineIds);
    int _argIndex = 1;
    for (String _item_onlineIds : onlineIds) {
      if (_item_onlineIds == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_onlineIds);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps local _ids to their text id values. The result follows SQLite's row order, not the input
  // order, and drops ids that have no row.
  @Override
  public List<String> onlineIds(final ArrayList<Integer> orderIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM `Order` WHERE _id IN (");
    final int _inputSize_orderIds = orderIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_orderIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_orderIds);
    int _argIndex = 1;
    for (Integer _item_orderIds : orderIds) {
      if (_item_orderIds == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_orderIds);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL id is kept as a null entry rather than skipped, so the list size equals the
        // number of matched rows.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets is_archived to 1 or 0 on every listed local _id in one statement. An empty list changes
  // nothing.
  @Override
  public void archiveStatus(final ArrayList<Integer> orderIds, final boolean status) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE `Order` SET is_archived=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE _id IN (");
    final int _inputSize_orderIds = orderIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_orderIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The flag takes index 1 because is_archived=? comes before the IN list.
    final int _tmp_status = status ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_status);
    _argIndex ++;
    for (Integer _item_orderIds : orderIds) {
      if (_item_orderIds == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item_orderIds);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the greatest non-null updated_at by text ordering, or null when the table is empty or
  // every updated_at is NULL. Text order matches time order only for a fixed-width format with the
  // most significant part first.
  @Override
  public String lastUpdatedOrderTimeStamp() {
    final String _sql = "SELECT updated_at FROM `Order` WHERE updated_at IS NOT NULL ORDER BY updated_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // There is no NULL filter here. SQLite sorts NULL lowest, so DESC puts NULL updated_at values
  // last, and such a row is returned only when no row has a value.
  @Override
  public Order lastUpdatedOrder() {
    final String _sql = "SELECT * FROM `Order` ORDER BY updated_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Order _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Among rows sharing unique_id, returns the one with the greatest updated_at, or null when no
  // row has that unique_id.
  @Override
  public Order lastUpdatedOrder(final String unix_id) {
    final String _sql = "SELECT * FROM `Order` WHERE unique_id=? ORDER BY updated_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (unix_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unix_id);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Order _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns orders not yet flagged by updateIsUploadedOnServer, oldest _id first.
  @Override
  public List<Order> failedOrderList() {
    final String _sql = "SELECT * FROM `Order` WHERE is_uploaded_on_server=0 ORDER BY _id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // COUNT(*) always yields one non-null row, so this returns the number of unuploaded orders, 0
  // when there are none.
  @Override
  public Integer failedOrder() {
    final String _sql = "SELECT COUNT(*) FROM `Order` WHERE is_uploaded_on_server=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes rows whose text id is in orderIds. An empty list deletes nothing, and null entries
  // match nothing.
  @Override
  public void deleteMultiple(final List<String> orderIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM `Order` WHERE id IN (");
    final int _inputSize_orderIds = orderIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_orderIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item_orderIds : orderIds) {
      if (_item_orderIds == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_orderIds);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Counts the rows activeOrders would return, in SQL, without loading them.
  @Override
  public int activeOrdersCount() {
    final String _sql = "SELECT COUNT(*) FROM `Order` WHERE order_status_id NOT IN ('3','5','6','10') AND is_archived=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The argument is compared with order_type_id, so this counts active, unarchived orders of one
  // order type.
  @Override
  public int activeOrdersCount(final String tableId) {
    final String _sql = "SELECT COUNT(*) FROM `Order` WHERE order_type_id=? AND order_status_id NOT IN ('3','5','6','10') AND is_archived=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableId);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every order whose text id is not in orderIds. When skipOrderId_ is false, the bound 0
  // makes 0=0 true, so no row is spared. When it is true, rows whose unique_id equals skipOrderId
  // are kept.
  @Override
  public void deleteOtherIdsButNotThis(final String skipOrderId, final List<String> orderIds, final boolean skipOrderId_) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // An empty list gives NOT IN (), which is true for every row, so all orders become candidates
    // for deletion. A null entry makes NOT IN yield NULL for every row not listed, so nothing is
    // deleted.
    _stringBuilder.append("DELETE FROM `Order` WHERE id NOT IN (");
    final int _inputSize_orderIds = orderIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_orderIds);
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    // A row whose unique_id is NULL makes unique_id!=? NULL, so with the flag on such rows are
    // kept too.
    _stringBuilder.append("=0 OR unique_id!=");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item_orderIds : orderIds) {
      if (_item_orderIds == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_orderIds);
      }
      _argIndex ++;
    }
    // Binding follows the placeholder order in the SQL: the list first, then the flag, then
    // skipOrderId, even though skipOrderId is the first parameter.
    final int _tmp_skipOrderId_ = skipOrderId_ ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_skipOrderId_);
    _argIndex ++;
    if (skipOrderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, skipOrderId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Counts all orders whose local _customer_id equals customer_id, archived or not and of any
  // status.
  @Override
  public int customersTotalOrder(final int customer_id) {
    final String _sql = "SELECT COUNT(*) FROM `Order` WHERE _customer_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customer_id);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row sharing unique_id, not just one. A null argument deletes nothing.
  @Override
  public void deleteByUniqueId(final String unique_id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM `Order` WHERE unique_id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (unique_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, unique_id);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every order, newest _id first, with no filter; this list feeds ordersWithItems.
  private List<Order> __all() {
    final String _sql = "SELECT * FROM `Order` ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all items of a local order, including those with is_delete set, unlike
  // getItemSubTotal. Row order is whatever SQLite returns.
  private List<OrderItem> __orderItems(final int _order_id) {
    final String _sql = "SELECT * FROM OrderItem WHERE _order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _order_id);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrderItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the addons of one item, looked up by its local _order_item_id.
  private List<OrderItemAddon> __orderItemAddons(final int _order_item_id) {
    final String _sql = "SELECT * FROM OrderItemAddon WHERE _order_item_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _order_item_id);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OrderItemAddon> _result = new ArrayList<OrderItemAddon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItemAddon _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrderItemAddon(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the ingredients of one item, looked up by its local _order_item_id.
  private List<OrderItemIngredient> __orderItemIngredients(final int _order_item_id) {
    final String _sql = "SELECT * FROM OrderItemIngredient WHERE _order_item_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _order_item_id);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OrderItemIngredient> _result = new ArrayList<OrderItemIngredient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItemIngredient _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrderItemIngredient(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the payments of one local order, the same rows updatePaidAmount sums.
  private List<OrderPayment> __orderPayments(final int _order_id) {
    final String _sql = "SELECT * FROM OrderPayment WHERE _order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _order_id);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OrderPayment> _result = new ArrayList<OrderPayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPayment _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrderPayment(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the splits of one local order, looked up by _order_id.
  private List<OrderSplit> __orderSplits(final int _order_id) {
    final String _sql = "SELECT * FROM OrderSplit WHERE _order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _order_id);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OrderSplit> _result = new ArrayList<OrderSplit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderSplit _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrderSplit(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Assembles one OrderWithItems from an Order that is already loaded. Every child lookup uses a
  // local integer key (_id, _order_id, _order_item_id), not a text id. Both callers run it inside
  // a transaction so that the separate queries agree.
  private OrderWithItems __fetchOrderWithItems(final Order _order) {
    final OrderWithItems _result = new OrderWithItems();
    _result.order = _order;
    _result.orderItems = new ArrayList<OrderItemWithAddonsIngredients>();
    // Each item is wrapped with its own addon query and ingredient query, so the query count grows
    // with the number of items.
    for (OrderItem _orderItem : __orderItems(_order._id)) {
      final OrderItemWithAddonsIngredients _item = new OrderItemWithAddonsIngredients();
      _item.orderItem = _orderItem;
      _item.orderItemAddons = __orderItemAddons(_orderItem._id);
      _item.orderItemIngredients = __orderItemIngredients(_orderItem._id);
      _result.orderItems.add(_item);
    }
    // Payments and splits hang off the order, not the items, so they are fetched once after the
    // item loop.
    _result.orderPayments = __orderPayments(_order._id);
    _result.orderSplits = __orderSplits(_order._id);
    return _result;
  }

  // Maps the cursor's current row to a new Order by column name. A column missing from the result
  // gets index -1, and its field keeps the value Order's constructor gave it. This is how
  // projections narrower than SELECT * still convert.
  private Order __entityCursorConverter_comGarrotraEpos2021ModelsOrder(Cursor cursor) {
    final Order _entity;
    _entity = new Order();
    // Column indexes are looked up again on every call, that is, once per row converted.
    final int _cursorIndexOf_id = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOf_customer_id = CursorUtil.getColumnIndex(cursor, "_customer_id");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfComment = CursorUtil.getColumnIndex(cursor, "comment");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updated_at");
    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndex(cursor, "customer_id");
    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndex(cursor, "customer_name");
    final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndex(cursor, "delivery_date");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "device_id");
    final int _cursorIndexOfSplitType = CursorUtil.getColumnIndex(cursor, "split_type");
    final int _cursorIndexOfSplitCount = CursorUtil.getColumnIndex(cursor, "split_count");
    final int _cursorIndexOfOrderActionId = CursorUtil.getColumnIndex(cursor, "order_action_id");
    final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndex(cursor, "order_status");
    final int _cursorIndexOfOrderStatusId = CursorUtil.getColumnIndex(cursor, "order_status_id");
    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndex(cursor, "order_type");
    final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndex(cursor, "order_type_id");
    final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndex(cursor, "preparation_location_id");
    final int _cursorIndexOfTableId = CursorUtil.getColumnIndex(cursor, "table_id");
    final int _cursorIndexOfTableNumber = CursorUtil.getColumnIndex(cursor, "table_number");
    final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndex(cursor, "sub_total");
    final int _cursorIndexOfGratuity = CursorUtil.getColumnIndex(cursor, "gratuity");
    final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndex(cursor, "service_charge");
    final int _cursorIndexOfDeliveryCharge = CursorUtil.getColumnIndex(cursor, "delivery_charge");
    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(cursor, "discount");
    final int _cursorIndexOfTax = CursorUtil.getColumnIndex(cursor, "tax");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final int _cursorIndexOfTotalPaid = CursorUtil.getColumnIndex(cursor, "total_paid");
    final int _cursorIndexOfDueAmount = CursorUtil.getColumnIndex(cursor, "due_amount");
    final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndex(cursor, "updater_id");
    final int _cursorIndexOfNoGuest = CursorUtil.getColumnIndex(cursor, "no_guest");
    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndex(cursor, "is_archived");
    final int _cursorIndexOfIsTableSwap = CursorUtil.getColumnIndex(cursor, "is_table_swap");
    final int _cursorIndexOfPrintId = CursorUtil.getColumnIndex(cursor, "print_id");
    final int _cursorIndexOfIsUploadedOnServer = CursorUtil.getColumnIndex(cursor, "is_uploaded_on_server");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(cursor, "unique_id");
    final int _cursorIndexOfSocketType = CursorUtil.getColumnIndex(cursor, "socket_type");
    final int _cursorIndexOfDeliveryCollectionTimeSlot = CursorUtil.getColumnIndex(cursor, "delivery_collection_time_slot");
    final int _cursorIndexOfDisplayOrderId = CursorUtil.getColumnIndex(cursor, "display_order_id");
    final int _cursorIndexOfIsDeliveryCollectionAsk = CursorUtil.getColumnIndex(cursor, "is_delivery_collection_ask");
    final int _cursorIndexOfIsAutoServiceChargeRemove = CursorUtil.getColumnIndex(cursor, "is_auto_service_charge_remove");
    final int _cursorIndexOfPercentageServiceCharge = CursorUtil.getColumnIndex(cursor, "percentage_service_charge");
    final int _cursorIndexOfPercentageDiscount = CursorUtil.getColumnIndex(cursor, "percentage_discount");
    final int _cursorIndexOfPercentageGratuity = CursorUtil.getColumnIndex(cursor, "percentage_gratuity");
    final int _cursorIndexOfServiceChargeType = CursorUtil.getColumnIndex(cursor, "service_charge_type");
    final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndex(cursor, "discount_type");
    final int _cursorIndexOfGratuityType = CursorUtil.getColumnIndex(cursor, "gratuity_type");
    // Primitive fields are read with getInt or getFloat without an isNull check; only object
    // fields have a null branch.
    if (_cursorIndexOf_id != -1) {
      _entity._id = cursor.getInt(_cursorIndexOf_id);
    }
    if (_cursorIndexOf_customer_id != -1) {
      _entity._customer_id = cursor.getInt(_cursorIndexOf_customer_id);
    }
    if (_cursorIndexOfId != -1) {
      // A NULL text column becomes a null String rather than the text "null".
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfComment != -1) {
      if (cursor.isNull(_cursorIndexOfComment)) {
        _entity.comment = null;
      } else {
        _entity.comment = cursor.getString(_cursorIndexOfComment);
      }
    }
    if (_cursorIndexOfCreatedAt != -1) {
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _entity.created_at = null;
      } else {
        _entity.created_at = cursor.getString(_cursorIndexOfCreatedAt);
      }
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _entity.updated_at = null;
      } else {
        _entity.updated_at = cursor.getString(_cursorIndexOfUpdatedAt);
      }
    }
    if (_cursorIndexOfCustomerId != -1) {
      if (cursor.isNull(_cursorIndexOfCustomerId)) {
        _entity.customer_id = null;
      } else {
        _entity.customer_id = cursor.getString(_cursorIndexOfCustomerId);
      }
    }
    if (_cursorIndexOfCustomerName != -1) {
      if (cursor.isNull(_cursorIndexOfCustomerName)) {
        _entity.customer_name = null;
      } else {
        _entity.customer_name = cursor.getString(_cursorIndexOfCustomerName);
      }
    }
    if (_cursorIndexOfDeliveryDate != -1) {
      if (cursor.isNull(_cursorIndexOfDeliveryDate)) {
        _entity.delivery_date = null;
      } else {
        _entity.delivery_date = cursor.getString(_cursorIndexOfDeliveryDate);
      }
    }
    if (_cursorIndexOfDeviceId != -1) {
      if (cursor.isNull(_cursorIndexOfDeviceId)) {
        _entity.device_id = null;
      } else {
        _entity.device_id = cursor.getString(_cursorIndexOfDeviceId);
      }
    }
    if (_cursorIndexOfSplitType != -1) {
      if (cursor.isNull(_cursorIndexOfSplitType)) {
        _entity.split_type = null;
      } else {
        _entity.split_type = cursor.getString(_cursorIndexOfSplitType);
      }
    }
    if (_cursorIndexOfSplitCount != -1) {
      _entity.split_count = cursor.getInt(_cursorIndexOfSplitCount);
    }
    if (_cursorIndexOfOrderActionId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderActionId)) {
        _entity.order_action_id = null;
      } else {
        _entity.order_action_id = cursor.getString(_cursorIndexOfOrderActionId);
      }
    }
    if (_cursorIndexOfOrderStatus != -1) {
      if (cursor.isNull(_cursorIndexOfOrderStatus)) {
        _entity.order_status = null;
      } else {
        _entity.order_status = cursor.getString(_cursorIndexOfOrderStatus);
      }
    }
    if (_cursorIndexOfOrderStatusId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderStatusId)) {
        _entity.order_status_id = null;
      } else {
        _entity.order_status_id = cursor.getString(_cursorIndexOfOrderStatusId);
      }
    }
    if (_cursorIndexOfOrderType != -1) {
      if (cursor.isNull(_cursorIndexOfOrderType)) {
        _entity.order_type = null;
      } else {
        _entity.order_type = cursor.getString(_cursorIndexOfOrderType);
      }
    }
    if (_cursorIndexOfOrderTypeId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderTypeId)) {
        _entity.order_type_id = null;
      } else {
        _entity.order_type_id = cursor.getString(_cursorIndexOfOrderTypeId);
      }
    }
    if (_cursorIndexOfPreparationLocationId != -1) {
      if (cursor.isNull(_cursorIndexOfPreparationLocationId)) {
        _entity.preparation_location_id = null;
      } else {
        _entity.preparation_location_id = cursor.getString(_cursorIndexOfPreparationLocationId);
      }
    }
    if (_cursorIndexOfTableId != -1) {
      if (cursor.isNull(_cursorIndexOfTableId)) {
        _entity.table_id = null;
      } else {
        _entity.table_id = cursor.getString(_cursorIndexOfTableId);
      }
    }
    if (_cursorIndexOfTableNumber != -1) {
      if (cursor.isNull(_cursorIndexOfTableNumber)) {
        _entity.table_number = null;
      } else {
        _entity.table_number = cursor.getString(_cursorIndexOfTableNumber);
      }
    }
    // Money columns are read back as float, whatever precision they were bound with.
    if (_cursorIndexOfSubTotal != -1) {
      _entity.sub_total = cursor.getFloat(_cursorIndexOfSubTotal);
    }
    if (_cursorIndexOfGratuity != -1) {
      _entity.gratuity = cursor.getFloat(_cursorIndexOfGratuity);
    }
    if (_cursorIndexOfServiceCharge != -1) {
      _entity.service_charge = cursor.getFloat(_cursorIndexOfServiceCharge);
    }
    if (_cursorIndexOfDeliveryCharge != -1) {
      _entity.delivery_charge = cursor.getFloat(_cursorIndexOfDeliveryCharge);
    }
    if (_cursorIndexOfDiscount != -1) {
      _entity.discount = cursor.getFloat(_cursorIndexOfDiscount);
    }
    if (_cursorIndexOfTax != -1) {
      _entity.tax = cursor.getFloat(_cursorIndexOfTax);
    }
    if (_cursorIndexOfTotal != -1) {
      _entity.total = cursor.getFloat(_cursorIndexOfTotal);
    }
    if (_cursorIndexOfTotalPaid != -1) {
      _entity.total_paid = cursor.getFloat(_cursorIndexOfTotalPaid);
    }
    if (_cursorIndexOfDueAmount != -1) {
      _entity.due_amount = cursor.getFloat(_cursorIndexOfDueAmount);
    }
    if (_cursorIndexOfUpdaterId != -1) {
      if (cursor.isNull(_cursorIndexOfUpdaterId)) {
        _entity.updater_id = null;
      } else {
        _entity.updater_id = cursor.getString(_cursorIndexOfUpdaterId);
      }
    }
    if (_cursorIndexOfNoGuest != -1) {
      if (cursor.isNull(_cursorIndexOfNoGuest)) {
        _entity.no_guest = null;
      } else {
        _entity.no_guest = cursor.getString(_cursorIndexOfNoGuest);
      }
    }
    // The 1/0 column is turned back into a boolean by testing for non-zero.
    if (_cursorIndexOfIsArchived != -1) {
      final int _tmpIsArchived;
      _tmpIsArchived = cursor.getInt(_cursorIndexOfIsArchived);
      _entity.is_archived = _tmpIsArchived != 0;
    }
    if (_cursorIndexOfIsTableSwap != -1) {
      final int _tmpIsTableSwap;
      _tmpIsTableSwap = cursor.getInt(_cursorIndexOfIsTableSwap);
      _entity.is_table_swap = _tmpIsTableSwap != 0;
    }
    if (_cursorIndexOfPrintId != -1) {
      _entity.print_id = cursor.getInt(_cursorIndexOfPrintId);
    }
    if (_cursorIndexOfIsUploadedOnServer != -1) {
      final int _tmpIsUploadedOnServer;
      _tmpIsUploadedOnServer = cursor.getInt(_cursorIndexOfIsUploadedOnServer);
      _entity.is_uploaded_on_server = _tmpIsUploadedOnServer != 0;
    }
    if (_cursorIndexOfUniqueId != -1) {
      if (cursor.isNull(_cursorIndexOfUniqueId)) {
        _entity.unique_id = null;
      } else {
        _entity.unique_id = cursor.getString(_cursorIndexOfUniqueId);
      }
    }
    if (_cursorIndexOfSocketType != -1) {
      if (cursor.isNull(_cursorIndexOfSocketType)) {
        _entity.socket_type = null;
      } else {
        _entity.socket_type = cursor.getString(_cursorIndexOfSocketType);
      }
    }
    if (_cursorIndexOfDeliveryCollectionTimeSlot != -1) {
      if (cursor.isNull(_cursorIndexOfDeliveryCollectionTimeSlot)) {
        _entity.delivery_collection_time_slot = null;
      } else {
        _entity.delivery_collection_time_slot = cursor.getString(_cursorIndexOfDeliveryCollectionTimeSlot);
      }
    }
    if (_cursorIndexOfDisplayOrderId != -1) {
      if (cursor.isNull(_cursorIndexOfDisplayOrderId)) {
        _entity.display_order_id = null;
      } else {
        _entity.display_order_id = cursor.getString(_cursorIndexOfDisplayOrderId);
      }
    }
    if (_cursorIndexOfIsDeliveryCollectionAsk != -1) {
      final int _tmpIsDeliveryCollectionAsk;
      _tmpIsDeliveryCollectionAsk = cursor.getInt(_cursorIndexOfIsDeliveryCollectionAsk);
      _entity.is_delivery_collection_ask = _tmpIsDeliveryCollectionAsk != 0;
    }
    if (_cursorIndexOfIsAutoServiceChargeRemove != -1) {
      final int _tmpIsAutoServiceChargeRemove;
      _tmpIsAutoServiceChargeRemove = cursor.getInt(_cursorIndexOfIsAutoServiceChargeRemove);
      _entity.is_auto_service_charge_remove = _tmpIsAutoServiceChargeRemove != 0;
    }
    if (_cursorIndexOfPercentageServiceCharge != -1) {
      _entity.percentage_service_charge = cursor.getFloat(_cursorIndexOfPercentageServiceCharge);
    }
    if (_cursorIndexOfPercentageDiscount != -1) {
      _entity.percentage_discount = cursor.getFloat(_cursorIndexOfPercentageDiscount);
    }
    if (_cursorIndexOfPercentageGratuity != -1) {
      _entity.percentage_gratuity = cursor.getFloat(_cursorIndexOfPercentageGratuity);
    }
    if (_cursorIndexOfServiceChargeType != -1) {
      if (cursor.isNull(_cursorIndexOfServiceChargeType)) {
        _entity.service_charge_type = null;
      } else {
        _entity.service_charge_type = cursor.getString(_cursorIndexOfServiceChargeType);
      }
    }
    if (_cursorIndexOfDiscountType != -1) {
      if (cursor.isNull(_cursorIndexOfDiscountType)) {
        _entity.discount_type = null;
      } else {
        _entity.discount_type = cursor.getString(_cursorIndexOfDiscountType);
      }
    }
    if (_cursorIndexOfGratuityType != -1) {
      if (cursor.isNull(_cursorIndexOfGratuityType)) {
        _entity.gratuity_type = null;
      } else {
        _entity.gratuity_type = cursor.getString(_cursorIndexOfGratuityType);
      }
    }
    return _entity;
  }

  // Maps the five columns of viewDeliveryDiscount. Any of them missing from the cursor leaves that
  // field untouched.
  private OrderPartial __entityCursorConverter_comGarrotraEpos2021ModelsOrderPartial(Cursor cursor) {
    final OrderPartial _entity;
    _entity = new OrderPartial();
    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(cursor, "discount");
    final int _cursorIndexOfDeliveryCharge = CursorUtil.getColumnIndex(cursor, "delivery_charge");
    final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndex(cursor, "service_charge");
    final int _cursorIndexOfGratuity = CursorUtil.getColumnIndex(cursor, "gratuity");
    final int _cursorIndexOfComment = CursorUtil.getColumnIndex(cursor, "comment");
    if (_cursorIndexOfDiscount != -1) {
      _entity.discount = cursor.getFloat(_cursorIndexOfDiscount);
    }
    if (_cursorIndexOfDeliveryCharge != -1) {
      _entity.delivery_charge = cursor.getFloat(_cursorIndexOfDeliveryCharge);
    }
    if (_cursorIndexOfServiceCharge != -1) {
      _entity.service_charge = cursor.getFloat(_cursorIndexOfServiceCharge);
    }
    if (_cursorIndexOfGratuity != -1) {
      _entity.gratuity = cursor.getFloat(_cursorIndexOfGratuity);
    }
    if (_cursorIndexOfComment != -1) {
      if (cursor.isNull(_cursorIndexOfComment)) {
        _entity.comment = null;
      } else {
        _entity.comment = cursor.getString(_cursorIndexOfComment);
      }
    }
    return _entity;
  }

  // Maps an OrderItem row by name for __orderItems, which supplies the items nested under an
  // order.
  private OrderItem __entityCursorConverter_comGarrotraEpos2021ModelsOrderItem(Cursor cursor) {
    final OrderItem _entity;
    _entity = new OrderItem();
    final int _cursorIndexOf_id = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOf_order_id = CursorUtil.getColumnIndex(cursor, "_order_id");
    final int _cursorIndexOf_order_split_id = CursorUtil.getColumnIndex(cursor, "_order_split_id");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(cursor, "unique_id");
    final int _cursorIndexOfItemUniqueId = CursorUtil.getColumnIndex(cursor, "item_unique_id");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(cursor, "product_id");
    final int _cursorIndexOfProductName = CursorUtil.getColumnIndex(cursor, "product_name");
    final int _cursorIndexOfProductShortName = CursorUtil.getColumnIndex(cursor, "product_short_name");
    final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndex(cursor, "product_description");
    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(cursor, "order_id");
    final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndex(cursor, "updater_id");
    final int _cursorIndexOfOrderSplitId = CursorUtil.getColumnIndex(cursor, "order_split_id");
    final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndex(cursor, "preparation_location_id");
    final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndex(cursor, "collection_preparation_location_id");
    final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndex(cursor, "delivery_preparation_location_id");
    final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndex(cursor, "banquet_preparation_location_id");
    final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndex(cursor, "special_instruction");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "category_name");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updated_at");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndex(cursor, "sub_total");
    final int _cursorIndexOfAddonsPrice = CursorUtil.getColumnIndex(cursor, "addons_price");
    final int _cursorIndexOfIngredientsPrice = CursorUtil.getColumnIndex(cursor, "ingredients_price");
    final int _cursorIndexOfInstructionPrice = CursorUtil.getColumnIndex(cursor, "instruction_price");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndex(cursor, "web_price");
    final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndex(cursor, "delivery_price");
    final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndex(cursor, "takeaway_price");
    final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndex(cursor, "waiting_price");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
    final int _cursorIndexOfSentToKitchenQuantity = CursorUtil.getColumnIndex(cursor, "sent_to_kitchen_quantity");
    final int _cursorIndexOfSentToKitchen = CursorUtil.getColumnIndex(cursor, "sent_to_kitchen");
    final int _cursorIndexOfMisc = CursorUtil.getColumnIndex(cursor, "misc");
    final int _cursorIndexOfBlockId = CursorUtil.getColumnIndex(cursor, "block_id");
    final int _cursorIndexOfBlockName = CursorUtil.getColumnIndex(cursor, "block_name");
    final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndex(cursor, "is_delete");
    final int _cursorIndexOfIsKitchenReady = CursorUtil.getColumnIndex(cursor, "is_kitchen_ready");
    final int _cursorIndexOfKdsDeviceId = CursorUtil.getColumnIndex(cursor, "kds_device_id");
    if (_cursorIndexOf_id != -1) {
      _entity._id = cursor.getInt(_cursorIndexOf_id);
    }
    if (_cursorIndexOf_order_id != -1) {
      _entity._order_id = cursor.getInt(_cursorIndexOf_order_id);
    }
    if (_cursorIndexOf_order_split_id != -1) {
      _entity._order_split_id = cursor.getInt(_cursorIndexOf_order_split_id);
    }
    if (_cursorIndexOfUniqueId != -1) {
      if (cursor.isNull(_cursorIndexOfUniqueId)) {
        _entity.unique_id = null;
      } else {
        _entity.unique_id = cursor.getString(_cursorIndexOfUniqueId);
      }
    }
    if (_cursorIndexOfItemUniqueId != -1) {
      if (cursor.isNull(_cursorIndexOfItemUniqueId)) {
        _entity.item_unique_id = null;
      } else {
        _entity.item_unique_id = cursor.getString(_cursorIndexOfItemUniqueId);
      }
    }
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfProductId != -1) {
      if (cursor.isNull(_cursorIndexOfProductId)) {
        _entity.product_id = null;
      } else {
        _entity.product_id = cursor.getString(_cursorIndexOfProductId);
      }
    }
    if (_cursorIndexOfProductName != -1) {
      if (cursor.isNull(_cursorIndexOfProductName)) {
        _entity.product_name = null;
      } else {
        _entity.product_name = cursor.getString(_cursorIndexOfProductName);
      }
    }
    if (_cursorIndexOfProductShortName != -1) {
      if (cursor.isNull(_cursorIndexOfProductShortName)) {
        _entity.product_short_name = null;
      } else {
        _entity.product_short_name = cursor.getString(_cursorIndexOfProductShortName);
      }
    }
    if (_cursorIndexOfProductDescription != -1) {
      if (cursor.isNull(_cursorIndexOfProductDescription)) {
        _entity.product_description = null;
      } else {
        _entity.product_description = cursor.getString(_cursorIndexOfProductDescription);
      }
    }
    if (_cursorIndexOfOrderId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderId)) {
        _entity.order_id = null;
      } else {
        _entity.order_id = cursor.getString(_cursorIndexOfOrderId);
      }
    }
    if (_cursorIndexOfUpdaterId != -1) {
      if (cursor.isNull(_cursorIndexOfUpdaterId)) {
        _entity.updater_id = null;
      } else {
        _entity.updater_id = cursor.getString(_cursorIndexOfUpdaterId);
      }
    }
    if (_cursorIndexOfOrderSplitId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderSplitId)) {
        _entity.order_split_id = null;
      } else {
        _entity.order_split_id = cursor.getString(_cursorIndexOfOrderSplitId);
      }
    }
    if (_cursorIndexOfPreparationLocationId != -1) {
      if (cursor.isNull(_cursorIndexOfPreparationLocationId)) {
        _entity.preparation_location_id = null;
      } else {
        _entity.preparation_location_id = cursor.getString(_cursorIndexOfPreparationLocationId);
      }
    }
    if (_cursorIndexOfCollectionPreparationLocationId != -1) {
      if (cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
        _entity.collection_preparation_location_id = null;
      } else {
        _entity.collection_preparation_location_id = cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
      }
    }
    if (_cursorIndexOfDeliveryPreparationLocationId != -1) {
      if (cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
        _entity.delivery_preparation_location_id = null;
      } else {
        _entity.delivery_preparation_location_id = cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
      }
    }
    if (_cursorIndexOfBanquetPreparationLocationId != -1) {
      if (cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
        _entity.banquet_preparation_location_id = null;
      } else {
        _entity.banquet_preparation_location_id = cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
      }
    }
    if (_cursorIndexOfSpecialInstruction != -1) {
      if (cursor.isNull(_cursorIndexOfSpecialInstruction)) {
        _entity.special_instruction = null;
      } else {
        _entity.special_instruction = cursor.getString(_cursorIndexOfSpecialInstruction);
      }
    }
    if (_cursorIndexOfCategoryName != -1) {
      if (cursor.isNull(_cursorIndexOfCategoryName)) {
        _entity.category_name = null;
      } else {
        _entity.category_name = cursor.getString(_cursorIndexOfCategoryName);
      }
    }
    if (_cursorIndexOfCreatedAt != -1) {
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _entity.created_at = null;
      } else {
        _entity.created_at = cursor.getString(_cursorIndexOfCreatedAt);
      }
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _entity.updated_at = null;
      } else {
        _entity.updated_at = cursor.getString(_cursorIndexOfUpdatedAt);
      }
    }
    // The item's price parts are read as floats; total is the column getItemSubTotal sums.
    if (_cursorIndexOfPrice != -1) {
      _entity.price = cursor.getFloat(_cursorIndexOfPrice);
    }
    if (_cursorIndexOfSubTotal != -1) {
      _entity.sub_total = cursor.getFloat(_cursorIndexOfSubTotal);
    }
    if (_cursorIndexOfAddonsPrice != -1) {
      _entity.addons_price = cursor.getFloat(_cursorIndexOfAddonsPrice);
    }
    if (_cursorIndexOfIngredientsPrice != -1) {
      _entity.ingredients_price = cursor.getFloat(_cursorIndexOfIngredientsPrice);
    }
    if (_cursorIndexOfInstructionPrice != -1) {
      _entity.instruction_price = cursor.getFloat(_cursorIndexOfInstructionPrice);
    }
    if (_cursorIndexOfTotal != -1) {
      _entity.total = cursor.getFloat(_cursorIndexOfTotal);
    }
    if (_cursorIndexOfWebPrice != -1) {
      _entity.web_price = cursor.getFloat(_cursorIndexOfWebPrice);
    }
    if (_cursorIndexOfDeliveryPrice != -1) {
      _entity.delivery_price = cursor.getFloat(_cursorIndexOfDeliveryPrice);
    }
    if (_cursorIndexOfTakeawayPrice != -1) {
      _entity.takeaway_price = cursor.getFloat(_cursorIndexOfTakeawayPrice);
    }
    if (_cursorIndexOfWaitingPrice != -1) {
      _entity.waiting_price = cursor.getFloat(_cursorIndexOfWaitingPrice);
    }
    if (_cursorIndexOfQuantity != -1) {
      _entity.quantity = cursor.getInt(_cursorIndexOfQuantity);
    }
    if (_cursorIndexOfSentToKitchenQuantity != -1) {
      _entity.sent_to_kitchen_quantity = cursor.getInt(_cursorIndexOfSentToKitchenQuantity);
    }
    // sent_to_kitchen, misc, is_delete and is_kitchen_ready are stored as integers and read back
    // with non-zero meaning true.
    if (_cursorIndexOfSentToKitchen != -1) {
      final int _tmpSentToKitchen;
      _tmpSentToKitchen = cursor.getInt(_cursorIndexOfSentToKitchen);
      _entity.sent_to_kitchen = _tmpSentToKitchen != 0;
    }
    if (_cursorIndexOfMisc != -1) {
      final int _tmpMisc;
      _tmpMisc = cursor.getInt(_cursorIndexOfMisc);
      _entity.misc = _tmpMisc != 0;
    }
    if (_cursorIndexOfBlockId != -1) {
      if (cursor.isNull(_cursorIndexOfBlockId)) {
        _entity.block_id = null;
      } else {
        _entity.block_id = cursor.getString(_cursorIndexOfBlockId);
      }
    }
    if (_cursorIndexOfBlockName != -1) {
      if (cursor.isNull(_cursorIndexOfBlockName)) {
        _entity.block_name = null;
      } else {
        _entity.block_name = cursor.getString(_cursorIndexOfBlockName);
      }
    }
    // is_delete is the flag getItemSubTotal filters on. __orderItems reads it here but does not
    // filter by it.
    if (_cursorIndexOfIsDelete != -1) {
      final int _tmpIsDelete;
      _tmpIsDelete = cursor.getInt(_cursorIndexOfIsDelete);
      _entity.is_delete = _tmpIsDelete != 0;
    }
    if (_cursorIndexOfIsKitchenReady != -1) {
      final int _tmpIsKitchenReady;
      _tmpIsKitchenReady = cursor.getInt(_cursorIndexOfIsKitchenReady);
      _entity.is_kitchen_ready = _tmpIsKitchenReady != 0;
    }
    if (_cursorIndexOfKdsDeviceId != -1) {
      if (cursor.isNull(_cursorIndexOfKdsDeviceId)) {
        _entity.kds_device_id = null;
      } else {
        _entity.kds_device_id = cursor.getString(_cursorIndexOfKdsDeviceId);
      }
    }
    return _entity;
  }

  // Maps an OrderItemAddon row for __orderItemAddons. Rows carry the local _id and _order_item_id
  // integers alongside text ids.
  private OrderItemAddon __entityCursorConverter_comGarrotraEpos2021ModelsOrderItemAddon(Cursor cursor) {
    final OrderItemAddon _entity;
    _entity = new OrderItemAddon();
    final int _cursorIndexOf_id = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOf_order_item_id = CursorUtil.getColumnIndex(cursor, "_order_item_id");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndex(cursor, "order_item_id");
    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(cursor, "order_id");
    final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndex(cursor, "updater_id");
    final int _cursorIndexOfAddonId = CursorUtil.getColumnIndex(cursor, "addon_id");
    final int _cursorIndexOfAddonName = CursorUtil.getColumnIndex(cursor, "addon_name");
    final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndex(cursor, "special_instruction");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
    if (_cursorIndexOf_id != -1) {
      _entity._id = cursor.getInt(_cursorIndexOf_id);
    }
    if (_cursorIndexOf_order_item_id != -1) {
      _entity._order_item_id = cursor.getInt(_cursorIndexOf_order_item_id);
    }
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfOrderItemId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderItemId)) {
        _entity.order_item_id = null;
      } else {
        _entity.order_item_id = cursor.getString(_cursorIndexOfOrderItemId);
      }
    }
    if (_cursorIndexOfOrderId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderId)) {
        _entity.order_id = null;
      } else {
        _entity.order_id = cursor.getString(_cursorIndexOfOrderId);
      }
    }
    if (_cursorIndexOfUpdaterId != -1) {
      if (cursor.isNull(_cursorIndexOfUpdaterId)) {
        _entity.updater_id = null;
      } else {
        _entity.updater_id = cursor.getString(_cursorIndexOfUpdaterId);
      }
    }
    if (_cursorIndexOfAddonId != -1) {
      if (cursor.isNull(_cursorIndexOfAddonId)) {
        _entity.addon_id = null;
      } else {
        _entity.addon_id = cursor.getString(_cursorIndexOfAddonId);
      }
    }
    if (_cursorIndexOfAddonName != -1) {
      if (cursor.isNull(_cursorIndexOfAddonName)) {
        _entity.addon_name = null;
      } else {
        _entity.addon_name = cursor.getString(_cursorIndexOfAddonName);
      }
    }
    if (_cursorIndexOfSpecialInstruction != -1) {
      if (cursor.isNull(_cursorIndexOfSpecialInstruction)) {
        _entity.special_instruction = null;
      } else {
        _entity.special_instruction = cursor.getString(_cursorIndexOfSpecialInstruction);
      }
    }
    if (_cursorIndexOfPrice != -1) {
      _entity.price = cursor.getFloat(_cursorIndexOfPrice);
    }
    if (_cursorIndexOfTotal != -1) {
      _entity.total = cursor.getFloat(_cursorIndexOfTotal);
    }
    if (_cursorIndexOfQuantity != -1) {
      _entity.quantity = cursor.getInt(_cursorIndexOfQuantity);
    }
    return _entity;
  }

  // Maps an OrderItemIngredient row. The with and without columns hold 1/0 flags that are read
  // back as booleans.
  private OrderItemIngredient __entityCursorConverter_comGarrotraEpos2021ModelsOrderItemIngredient(Cursor cursor) {
    final OrderItemIngredient _entity;
    _entity = new OrderItemIngredient();
    final int _cursorIndexOf_id = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOf_order_item_id = CursorUtil.getColumnIndex(cursor, "_order_item_id");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndex(cursor, "order_item_id");
    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(cursor, "order_id");
    final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndex(cursor, "updater_id");
    final int _cursorIndexOfProductIngredientId = CursorUtil.getColumnIndex(cursor, "product_ingredient_id");
    final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndex(cursor, "ingredient_id");
    final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndex(cursor, "ingredient_name");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
    final int _cursorIndexOfWith = CursorUtil.getColumnIndex(cursor, "with");
    final int _cursorIndexOfWithout = CursorUtil.getColumnIndex(cursor, "without");
    if (_cursorIndexOf_id != -1) {
      _entity._id = cursor.getInt(_cursorIndexOf_id);
    }
    if (_cursorIndexOf_order_item_id != -1) {
      _entity._order_item_id = cursor.getInt(_cursorIndexOf_order_item_id);
    }
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfOrderItemId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderItemId)) {
        _entity.order_item_id = null;
      } else {
        _entity.order_item_id = cursor.getString(_cursorIndexOfOrderItemId);
      }
    }
    if (_cursorIndexOfOrderId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderId)) {
        _entity.order_id = null;
      } else {
        _entity.order_id = cursor.getString(_cursorIndexOfOrderId);
      }
    }
    if (_cursorIndexOfUpdaterId != -1) {
      if (cursor.isNull(_cursorIndexOfUpdaterId)) {
        _entity.updater_id = null;
      } else {
        _entity.updater_id = cursor.getString(_cursorIndexOfUpdaterId);
      }
    }
    if (_cursorIndexOfProductIngredientId != -1) {
      if (cursor.isNull(_cursorIndexOfProductIngredientId)) {
        _entity.product_ingredient_id = null;
      } else {
        _entity.product_ingredient_id = cursor.getString(_cursorIndexOfProductIngredientId);
      }
    }
    if (_cursorIndexOfIngredientId != -1) {
      if (cursor.isNull(_cursorIndexOfIngredientId)) {
        _entity.ingredient_id = null;
      } else {
        _entity.ingredient_id = cursor.getString(_cursorIndexOfIngredientId);
      }
    }
    if (_cursorIndexOfIngredientName != -1) {
      if (cursor.isNull(_cursorIndexOfIngredientName)) {
        _entity.ingredient_name = null;
      } else {
        _entity.ingredient_name = cursor.getString(_cursorIndexOfIngredientName);
      }
    }
    if (_cursorIndexOfPrice != -1) {
      _entity.price = cursor.getFloat(_cursorIndexOfPrice);
    }
    if (_cursorIndexOfTotal != -1) {
      _entity.total = cursor.getFloat(_cursorIndexOfTotal);
    }
    if (_cursorIndexOfQuantity != -1) {
      _entity.quantity = cursor.getInt(_cursorIndexOfQuantity);
    }
    if (_cursorIndexOfWith != -1) {
      final int _tmpWith;
      _tmpWith = cursor.getInt(_cursorIndexOfWith);
      _entity.with = _tmpWith != 0;
    }
    if (_cursorIndexOfWithout != -1) {
      final int _tmpWithout;
      _tmpWithout = cursor.getInt(_cursorIndexOfWithout);
      _entity.without = _tmpWithout != 0;
    }
    return _entity;
  }

  // Maps an OrderPayment row for __orderPayments. Each text column may be NULL and becomes a null
  // field.
  private OrderPayment __entityCursorConverter_comGarrotraEpos2021ModelsOrderPayment(Cursor cursor) {
    final OrderPayment _entity;
    _entity = new OrderPayment();
    final int _cursorIndexOf_id = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOf_order_id = CursorUtil.getColumnIndex(cursor, "_order_id");
    final int _cursorIndexOf_order_split_id = CursorUtil.getColumnIndex(cursor, "_order_split_id");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndex(cursor, "payment_method_id");
    final int _cursorIndexOfPaymentMethodName = CursorUtil.getColumnIndex(cursor, "payment_method_name");
    final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndex(cursor, "updater_id");
    final int _cursorIndexOfChequeNumber = CursorUtil.getColumnIndex(cursor, "cheque_number");
    final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndex(cursor, "cc_number");
    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(cursor, "order_id");
    final int _cursorIndexOfTxnId = CursorUtil.getColumnIndex(cursor, "txn_id");
    final int _cursorIndexOfMode = CursorUtil.getColumnIndex(cursor, "mode");
    final int _cursorIndexOfOrderSplitId = CursorUtil.getColumnIndex(cursor, "order_split_id");
    final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndex(cursor, "voucher_id");
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(cursor, "unique_id");
    final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndex(cursor, "is_refunded");
    if (_cursorIndexOf_id != -1) {
      _entity._id = cursor.getInt(_cursorIndexOf_id);
    }
    if (_cursorIndexOf_order_id != -1) {
      _entity._order_id = cursor.getInt(_cursorIndexOf_order_id);
    }
    if (_cursorIndexOf_order_split_id != -1) {
      _entity._order_split_id = cursor.getInt(_cursorIndexOf_order_split_id);
    }
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfPaymentMethodId != -1) {
      if (cursor.isNull(_cursorIndexOfPaymentMethodId)) {
        _entity.payment_method_id = null;
      } else {
        _entity.payment_method_id = cursor.getString(_cursorIndexOfPaymentMethodId);
      }
    }
    if (_cursorIndexOfPaymentMethodName != -1) {
      if (cursor.isNull(_cursorIndexOfPaymentMethodName)) {
        _entity.payment_method_name = null;
      } else {
        _entity.payment_method_name = cursor.getString(_cursorIndexOfPaymentMethodName);
      }
    }
    if (_cursorIndexOfUpdaterId != -1) {
      if (cursor.isNull(_cursorIndexOfUpdaterId)) {
        _entity.updater_id = null;
      } else {
        _entity.updater_id = cursor.getString(_cursorIndexOfUpdaterId);
      }
    }
    if (_cursorIndexOfChequeNumber != -1) {
      if (cursor.isNull(_cursorIndexOfChequeNumber)) {
        _entity.cheque_number = null;
      } else {
        _entity.cheque_number = cursor.getString(_cursorIndexOfChequeNumber);
      }
    }
    if (_cursorIndexOfCcNumber != -1) {
      if (cursor.isNull(_cursorIndexOfCcNumber)) {
        _entity.cc_number = null;
      } else {
        _entity.cc_number = cursor.getString(_cursorIndexOfCcNumber);
      }
    }
    if (_cursorIndexOfOrderId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderId)) {
        _entity.order_id = null;
      } else {
        _entity.order_id = cursor.getString(_cursorIndexOfOrderId);
      }
    }
    if (_cursorIndexOfTxnId != -1) {
      if (cursor.isNull(_cursorIndexOfTxnId)) {
        _entity.txn_id = null;
      } else {
        _entity.txn_id = cursor.getString(_cursorIndexOfTxnId);
      }
    }
    if (_cursorIndexOfMode != -1) {
      if (cursor.isNull(_cursorIndexOfMode)) {
        _entity.mode = null;
      } else {
        _entity.mode = cursor.getString(_cursorIndexOfMode);
      }
    }
    if (_cursorIndexOfOrderSplitId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderSplitId)) {
        _entity.order_split_id = null;
      } else {
        _entity.order_split_id = cursor.getString(_cursorIndexOfOrderSplitId);
      }
    }
    if (_cursorIndexOfVoucherId != -1) {
      if (cursor.isNull(_cursorIndexOfVoucherId)) {
        _entity.voucher_id = null;
      } else {
        _entity.voucher_id = cursor.getString(_cursorIndexOfVoucherId);
      }
    }
    // amount is the per-payment value that updatePaidAmount sums into the order's total_paid.
    if (_cursorIndexOfAmount != -1) {
      _entity.amount = cursor.getFloat(_cursorIndexOfAmount);
    }
    if (_cursorIndexOfUniqueId != -1) {
      if (cursor.isNull(_cursorIndexOfUniqueId)) {
        _entity.unique_id = null;
      } else {
        _entity.unique_id = cursor.getString(_cursorIndexOfUniqueId);
      }
    }
    // is_refunded reads back as true for any non-zero value.
    if (_cursorIndexOfIsRefunded != -1) {
      final int _tmpIsRefunded;
      _tmpIsRefunded = cursor.getInt(_cursorIndexOfIsRefunded);
      _entity.is_refunded = _tmpIsRefunded != 0;
    }
    return _entity;
  }

  // Maps an OrderSplit row for __orderSplits, including three auto_*_remove flags stored as
  // integers.
  private OrderSplit __entityCursorConverter_comGarrotraEpos2021ModelsOrderSplit(Cursor cursor) {
    final OrderSplit _entity;
    _entity = new OrderSplit();
    final int _cursorIndexOf_id = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOf_order_id = CursorUtil.getColumnIndex(cursor, "_order_id");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(cursor, "unique_id");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(cursor, "order_id");
    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(cursor, "group_name");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndex(cursor, "paid_amount");
    final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndex(cursor, "service_charge");
    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(cursor, "discount");
    final int _cursorIndexOfGratuity = CursorUtil.getColumnIndex(cursor, "gratuity");
    final int _cursorIndexOfAutoServiceChargeRemove = CursorUtil.getColumnIndex(cursor, "auto_service_charge_remove");
    final int _cursorIndexOfAutoDiscountRemove = CursorUtil.getColumnIndex(cursor, "auto_discount_remove");
    final int _cursorIndexOfAutoGratuityRemove = CursorUtil.getColumnIndex(cursor, "auto_gratuity_remove");
    if (_cursorIndexOf_id != -1) {
      _entity._id = cursor.getInt(_cursorIndexOf_id);
    }
    if (_cursorIndexOf_order_id != -1) {
      _entity._order_id = cursor.getInt(_cursorIndexOf_order_id);
    }
    if (_cursorIndexOfUniqueId != -1) {
      if (cursor.isNull(_cursorIndexOfUniqueId)) {
        _entity.unique_id = null;
      } else {
        _entity.unique_id = cursor.getString(_cursorIndexOfUniqueId);
      }
    }
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfOrderId != -1) {
      if (cursor.isNull(_cursorIndexOfOrderId)) {
        _entity.order_id = null;
      } else {
        _entity.order_id = cursor.getString(_cursorIndexOfOrderId);
      }
    }
    if (_cursorIndexOfGroupName != -1) {
      if (cursor.isNull(_cursorIndexOfGroupName)) {
        _entity.group_name = null;
      } else {
        _entity.group_name = cursor.getString(_cursorIndexOfGroupName);
      }
    }
    // Split totals and charges are read as floats, like the order's own money columns.
    if (_cursorIndexOfTotal != -1) {
      _entity.total = cursor.getFloat(_cursorIndexOfTotal);
    }
    if (_cursorIndexOfPaidAmount != -1) {
      _entity.paid_amount = cursor.getFloat(_cursorIndexOfPaidAmount);
    }
    if (_cursorIndexOfServiceCharge != -1) {
      _entity.service_charge = cursor.getFloat(_cursorIndexOfServiceCharge);
    }
    if (_cursorIndexOfDiscount != -1) {
      _entity.discount = cursor.getFloat(_cursorIndexOfDiscount);
    }
    if (_cursorIndexOfGratuity != -1) {
      _entity.gratuity = cursor.getFloat(_cursorIndexOfGratuity);
    }
    if (_cursorIndexOfAutoServiceChargeRemove != -1) {
      final int _tmpAutoServiceChargeRemove;
      _tmpAutoServiceChargeRemove = cursor.getInt(_cursorIndexOfAutoServiceChargeRemove);
      _entity.auto_service_charge_remove = _tmpAutoServiceChargeRemove != 0;
    }
    if (_cursorIndexOfAutoDiscountRemove != -1) {
      final int _tmpAutoDiscountRemove;
      _tmpAutoDiscountRemove = cursor.getInt(_cursorIndexOfAutoDiscountRemove);
      _entity.auto_discount_remove = _tmpAutoDiscountRemove != 0;
    }
    if (_cursorIndexOfAutoGratuityRemove != -1) {
      final int _tmpAutoGratuityRemove;
      _tmpAutoGratuityRemove = cursor.getInt(_cursorIndexOfAutoGratuityRemove);
      _entity.auto_gratuity_remove = _tmpAutoGratuityRemove != 0;
    }
    return _entity;
  }

  // Room asks for this list of type converters the DAO needs. It is empty because every column
  // maps to a String, an integer, a floating-point number or a boolean handled inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
