package com.garrotra.epos_2021.daos;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import java.util.List;

@SuppressWarnings("unchecked")
public final class OrderItemDao_Impl implements OrderItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  private final EntityInsertionAdapter<OrderItemAddon> __insertionAdapterOfOrderItemAddon;

  private final EntityInsertionAdapter<OrderItemIngredient> __insertionAdapterOfOrderItemIngredient;

  private final EntityDeletionOrUpdateAdapter<OrderItem> __deletionAdapterOfOrderItem;

  private final EntityDeletionOrUpdateAdapter<OrderItem> __updateAdapterOfOrderItem;

  private final EntityDeletionOrUpdateAdapter<OrderItemIngredient> __updateAdapterOfOrderItemIngredient;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleOrderItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderItemTotal;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSplitIds;

  public OrderItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OrderItem` (`_id`,`_order_id`,`_order_split_id`,`unique_id`,`item_unique_id`,`id`,`product_id`,`product_name`,`product_short_name`,`product_description`,`order_id`,`updater_id`,`order_split_id`,`preparation_location_id`,`collection_preparation_location_id`,`delivery_preparation_location_id`,`banquet_preparation_location_id`,`special_instruction`,`category_name`,`created_at`,`updated_at`,`price`,`sub_total`,`addons_price`,`ingredients_price`,`instruction_price`,`total`,`web_price`,`delivery_price`,`takeaway_price`,`waiting_price`,`quantity`,`sent_to_kitchen_quantity`,`sent_to_kitchen`,`misc`,`block_id`,`block_name`,`is_delete`,`is_kitchen_ready`,`kds_device_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._order_id);
        stmt.bindLong(3, value._order_split_id);
        if (value.unique_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.unique_id);
        }
        if (value.item_unique_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.item_unique_id);
        }
        if (value.id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.id);
        }
        if (value.product_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.product_id);
        }
        if (value.product_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.product_name);
        }
        if (value.product_short_name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.product_short_name);
        }
        if (value.product_description == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.product_description);
        }
        if (value.order_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.order_id);
        }
        if (value.updater_id == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.updater_id);
        }
        if (value.order_split_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.order_split_id);
        }
        if (value.preparation_location_id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.preparation_location_id);
        }
        if (value.collection_preparation_location_id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.collection_preparation_location_id);
        }
        if (value.delivery_preparation_location_id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.delivery_preparation_location_id);
        }
        if (value.banquet_preparation_location_id == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.banquet_preparation_location_id);
        }
        if (value.special_instruction == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.special_instruction);
        }
        if (value.category_name == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.category_name);
        }
        if (value.created_at == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.updated_at);
        }
        stmt.bindDouble(22, value.price);
        stmt.bindDouble(23, value.sub_total);
        stmt.bindDouble(24, value.addons_price);
        stmt.bindDouble(25, value.ingredients_price);
        stmt.bindDouble(26, value.instruction_price);
        stmt.bindDouble(27, value.total);
        stmt.bindDouble(28, value.web_price);
        stmt.bindDouble(29, value.delivery_price);
        stmt.bindDouble(30, value.takeaway_price);
        stmt.bindDouble(31, value.waiting_price);
        stmt.bindLong(32, value.quantity);
        stmt.bindLong(33, value.sent_to_kitchen_quantity);
        final int _tmp;
        _tmp = value.sent_to_kitchen ? 1 : 0;
        stmt.bindLong(34, _tmp);
        final int _tmp_1;
        _tmp_1 = value.misc ? 1 : 0;
        stmt.bindLong(35, _tmp_1);
        if (value.block_id == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.block_id);
        }
        if (value.block_name == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.block_name);
        }
        final int _tmp_2;
        _tmp_2 = value.is_delete ? 1 : 0;
        stmt.bindLong(38, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.is_kitchen_ready ? 1 : 0;
        stmt.bindLong(39, _tmp_3);
        if (value.kds_device_id == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.kds_device_id);
        }
      }
    };
    this.__insertionAdapterOfOrderItemAddon = new EntityInsertionAdapter<OrderItemAddon>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `OrderItemAddon` (`_id`,`_order_item_id`,`id`,`order_item_id`,`order_id`,`updater_id`,`addon_id`,`addon_name`,`special_instruction`,`price`,`total`,`quantity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemAddon value) {
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._order_item_id);
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.order_item_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.order_item_id);
        }
        if (value.order_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.order_id);
        }
        if (value.updater_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updater_id);
        }
        if (value.addon_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.addon_id);
        }
        if (value.addon_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.addon_name);
        }
        if (value.special_instruction == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.special_instruction);
        }
        stmt.bindDouble(10, value.price);
        stmt.bindDouble(11, value.total);
        stmt.bindLong(12, value.quantity);
      }
    };
    this.__insertionAdapterOfOrderItemIngredient = new EntityInsertionAdapter<OrderItemIngredient>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `OrderItemIngredient` (`_id`,`_order_item_id`,`id`,`order_item_id`,`order_id`,`updater_id`,`product_ingredient_id`,`ingredient_id`,`ingredient_name`,`price`,`total`,`quantity`,`with`,`without`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemIngredient value) {
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._order_item_id);
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.order_item_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.order_item_id);
        }
        if (value.order_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.order_id);
        }
        if (value.updater_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updater_id);
        }
        if (value.product_ingredient_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.product_ingredient_id);
        }
        if (value.ingredient_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ingredient_id);
        }
        if (value.ingredient_name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ingredient_name);
        }
        stmt.bindDouble(10, value.price);
        stmt.bindDouble(11, value.total);
        stmt.bindLong(12, value.quantity);
        final int _tmp;
        _tmp = value.with ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.without ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
      }
    };
    this.__deletionAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OrderItem` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `OrderItem` SET `_id` = ?,`_order_id` = ?,`_order_split_id` = ?,`unique_id` = ?,`item_unique_id` = ?,`id` = ?,`product_id` = ?,`product_name` = ?,`product_short_name` = ?,`product_description` = ?,`order_id` = ?,`updater_id` = ?,`order_split_id` = ?,`preparation_location_id` = ?,`collection_preparation_location_id` = ?,`delivery_preparation_location_id` = ?,`banquet_preparation_location_id` = ?,`special_instruction` = ?,`category_name` = ?,`created_at` = ?,`updated_at` = ?,`price` = ?,`sub_total` = ?,`addons_price` = ?,`ingredients_price` = ?,`instruction_price` = ?,`total` = ?,`web_price` = ?,`delivery_price` = ?,`takeaway_price` = ?,`waiting_price` = ?,`quantity` = ?,`sent_to_kitchen_quantity` = ?,`sent_to_kitchen` = ?,`misc` = ?,`block_id` = ?,`block_name` = ?,`is_delete` = ?,`is_kitchen_ready` = ?,`kds_device_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._order_id);
        stmt.bindLong(3, value._order_split_id);
        if (value.unique_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.unique_id);
        }
        if (value.item_unique_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.item_unique_id);
        }
        if (value.id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.id);
        }
        if (value.product_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.product_id);
        }
        if (value.product_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.product_name);
        }
        if (value.product_short_name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.product_short_name);
        }
        if (value.product_description == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.product_description);
        }
        if (value.order_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.order_id);
        }
        if (value.updater_id == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.updater_id);
        }
        if (value.order_split_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.order_split_id);
        }
        if (value.preparation_location_id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.preparation_location_id);
        }
        if (value.collection_preparation_location_id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.collection_preparation_location_id);
        }
        if (value.delivery_preparation_location_id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.delivery_preparation_location_id);
        }
        if (value.banquet_preparation_location_id == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.banquet_preparation_location_id);
        }
        if (value.special_instruction == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.special_instruction);
        }
        if (value.category_name == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.category_name);
        }
        if (value.created_at == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.updated_at);
        }
        stmt.bindDouble(22, value.price);
        stmt.bindDouble(23, value.sub_total);
        stmt.bindDouble(24, value.addons_price);
        stmt.bindDouble(25, value.ingredients_price);
        stmt.bindDouble(26, value.instruction_price);
        stmt.bindDouble(27, value.total);
        stmt.bindDouble(28, value.web_price);
        stmt.bindDouble(29, value.delivery_price);
        stmt.bindDouble(30, value.takeaway_price);
        stmt.bindDouble(31, value.waiting_price);
        stmt.bindLong(32, value.quantity);
        stmt.bindLong(33, value.sent_to_kitchen_quantity);
        final int _tmp;
        _tmp = value.sent_to_kitchen ? 1 : 0;
        stmt.bindLong(34, _tmp);
        final int _tmp_1;
        _tmp_1 = value.misc ? 1 : 0;
        stmt.bindLong(35, _tmp_1);
        if (value.block_id == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.block_id);
        }
        if (value.block_name == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.block_name);
        }
        final int _tmp_2;
        _tmp_2 = value.is_delete ? 1 : 0;
        stmt.bindLong(38, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.is_kitchen_ready ? 1 : 0;
        stmt.bindLong(39, _tmp_3);
        if (value.kds_device_id == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.kds_device_id);
        }
        stmt.bindLong(41, value._id);
      }
    };
    this.__updateAdapterOfOrderItemIngredient = new EntityDeletionOrUpdateAdapter<OrderItemIngredient>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `OrderItemIngredient` SET `_id` = ?,`_order_item_id` = ?,`id` = ?,`order_item_id` = ?,`order_id` = ?,`updater_id` = ?,`product_ingredient_id` = ?,`ingredient_id` = ?,`ingredient_name` = ?,`price` = ?,`total` = ?,`quantity` = ?,`with` = ?,`without` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemIngredient value) {
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._order_item_id);
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.order_item_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.order_item_id);
        }
        if (value.order_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.order_id);
        }
        if (value.updater_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updater_id);
        }
        if (value.product_ingredient_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.product_ingredient_id);
        }
        if (value.ingredient_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ingredient_id);
        }
        if (value.ingredient_name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ingredient_name);
        }
        stmt.bindDouble(10, value.price);
        stmt.bindDouble(11, value.total);
        stmt.bindLong(12, value.quantity);
        final int _tmp;
        _tmp = value.with ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.without ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value._id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OrderItem WHERE order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OrderItem WHERE _order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleOrderItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OrderItem WHERE _order_id=? AND product_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderItemTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OrderItem SET ingredients_price =?,addons_price = ?,total=(sub_total+?+?+(instruction_price*quantity)) WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSplitIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OrderItem SET order_split_id=? WHERE _order_split_id=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OrderItem orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrderItem.insertAndReturnId(orderItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<OrderItem> orderItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderItem.insert(orderItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert_addons(final OrderItemAddon... orderItemAddons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderItemAddon.insert(orderItemAddons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert_ingredients(final OrderItemIngredient... orderItemIngredients) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderItemIngredient.insert(orderItemIngredients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderItem orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderItem.handle(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final OrderItem orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfOrderItem.handle(orderItem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update_ingredients(final OrderItemIngredient orderItemIngredient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderItemIngredient.handle(orderItemIngredient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

}
