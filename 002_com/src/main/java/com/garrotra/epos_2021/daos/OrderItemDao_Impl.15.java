package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garrotra.epos_2021.models.OrderItem;

import java.util.ArrayList;
import java.util.List;

public final class OrderItemDao_Impl implements OrderItemDao {
  private final RoomDatabase __db;

  /**
   * Loads the order items of the given order whose products are prepared at the given
   * collection preparation location, mapping each result row into an OrderItem.
   */
@Override
  public List<OrderItem> orderItemProductForPrepLocationsCollectionKitchen(final int orderId,
      final String prepLocationId) {
    final String _sql = "SELECT *,Category.print_block_id as block_id,PrintBlock.name as block_name FROM OrderItem LEFT JOIN Product on OrderItem.product_id = Product.id LEFT JOIN Category on Category.id = Product.category_id LEFT JOIN PrintBlock on PrintBlock.id = Category.print_block_id WHERE OrderItem.misc=0 AND Product.collection_preparation_location_id=? AND OrderItem._order_id=? AND OrderItem.is_delete=0 AND sent_to_kitchen_quantity>0 ORDER BY PrintBlock.sequence ASC, CASE WHEN OrderItem.block_id IS NULL THEN 0 WHEN OrderItem.block_id ='' THEN 0 END ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prepLocationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prepLocationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfA_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfA_order_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfA_order_split_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfUnique_id = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfItem_unique_id = CursorUtil.getColumnIndexOrThrow(_cursor, "item_unique_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProduct_id = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProduct_name = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfProduct_short_name = CursorUtil.getColumnIndexOrThrow(_cursor, "product_short_name");
      final int _cursorIndexOfProduct_description = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
      final int _cursorIndexOfOrder_id = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfUpdater_id = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfOrder_split_id = CursorUtil.getColumnIndexOrThrow(_cursor, "order_split_id");
      final int _cursorIndexOfPreparation_location_id = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollection_preparation_location_id = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDelivery_preparation_location_id = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquet_preparation_location_id = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfSpecial_instruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfCategory_name = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfCreated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfSub_total = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_total");
      final int _cursorIndexOfAddons_price = CursorUtil.getColumnIndexOrThrow(_cursor, "addons_price");
      final int _cursorIndexOfIngredients_price = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients_price");
      final int _cursorIndexOfInstruction_price = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction_price");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfWeb_price = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDelivery_price = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeaway_price = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaiting_price = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfSent_to_kitchen_quantity = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_to_kitchen_quantity");
      final int _cursorIndexOfSent_to_kitchen = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_to_kitchen");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfBlock_id = CursorUtil.getColumnIndexOrThrow(_cursor, "block_id");
      final int _cursorIndexOfBlock_name = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
      final int _cursorIndexOfIs_delete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfIs_kitchen_ready = CursorUtil.getColumnIndexOrThrow(_cursor, "is_kitchen_ready");
      final int _cursorIndexOfKds_device_id = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_device_id");
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        _item = new OrderItem();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfA_id);
        _item._id = _tmp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfA_order_id);
        _item._order_id = _tmp_1;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfA_order_split_id);
        _item._order_split_id = _tmp_2;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUnique_id)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUnique_id);
        }
        _item.unique_id = _tmp_3;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfItem_unique_id)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfItem_unique_id);
        }
        _item.item_unique_id = _tmp_4;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmp_5;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfProduct_id)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfProduct_id);
        }
        _item.product_id = _tmp_6;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfProduct_name)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfProduct_name);
        }
        _item.product_name = _tmp_7;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfProduct_short_name)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfProduct_short_name);
        }
        _item.product_short_name = _tmp_8;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfProduct_description)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfProduct_description);
        }
        _item.product_description = _tmp_9;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfOrder_id)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfOrder_id);
        }
        _item.order_id = _tmp_10;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUpdater_id)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUpdater_id);
        }
        _item.updater_id = _tmp_11;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfOrder_split_id)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfOrder_split_id);
        }
        _item.order_split_id = _tmp_12;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfPreparation_location_id)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfPreparation_location_id);
        }
        _item.preparation_location_id = _tmp_13;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCollection_preparation_location_id)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCollection_preparation_location_id);
        }
        _item.collection_preparation_location_id = _tmp_14;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfDelivery_preparation_location_id)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfDelivery_preparation_location_id);
        }
        _item.delivery_preparation_location_id = _tmp_15;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfBanquet_preparation_location_id)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfBanquet_preparation_location_id);
        }
        _item.banquet_preparation_location_id = _tmp_16;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfSpecial_instruction)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfSpecial_instruction);
        }
        _item.special_instruction = _tmp_17;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfCategory_name)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfCategory_name);
        }
        _item.category_name = _tmp_18;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfCreated_at)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfCreated_at);
        }
        _item.created_at = _tmp_19;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfUpdated_at)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfUpdated_at);
        }
        _item.updated_at = _tmp_20;
        final float _tmp_21;
        _tmp_21 = _cursor.getFloat(_cursorIndexOfPrice);
        _item.price = _tmp_21;
        final float _tmp_22;
        _tmp_22 = _cursor.getFloat(_cursorIndexOfSub_total);
        _item.sub_total = _tmp_22;
        final float _tmp_23;
        _tmp_23 = _cursor.getFloat(_cursorIndexOfAddons_price);
        _item.addons_price = _tmp_23;
        final float _tmp_24;
        _tmp_24 = _cursor.getFloat(_cursorIndexOfIngredients_price);
        _item.ingredients_price = _tmp_24;
        final float _tmp_25;
        _tmp_25 = _cursor.getFloat(_cursorIndexOfInstruction_price);
        _item.instruction_price = _tmp_25;
        final float _tmp_26;
        _tmp_26 = _cursor.getFloat(_cursorIndexOfTotal);
        _item.total = _tmp_26;
        final float _tmp_27;
        _tmp_27 = _cursor.getFloat(_cursorIndexOfWeb_price);
        _item.web_price = _tmp_27;
        final float _tmp_28;
        _tmp_28 = _cursor.getFloat(_cursorIndexOfDelivery_price);
        _item.delivery_price = _tmp_28;
        final float _tmp_29;
        _tmp_29 = _cursor.getFloat(_cursorIndexOfTakeaway_price);
        _item.takeaway_price = _tmp_29;
        final float _tmp_30;
        _tmp_30 = _cursor.getFloat(_cursorIndexOfWaiting_price);
        _item.waiting_price = _tmp_30;
        final int _tmp_31;
        _tmp_31 = _cursor.getInt(_cursorIndexOfQuantity);
        _item.quantity = _tmp_31;
        final int _tmp_32;
        _tmp_32 = _cursor.getInt(_cursorIndexOfSent_to_kitchen_quantity);
        _item.sent_to_kitchen_quantity = _tmp_32;
        final boolean _tmp_33;
        final int _tmp_34;
        _tmp_34 = _cursor.getInt(_cursorIndexOfSent_to_kitchen);
        _tmp_33 = _tmp_34 != 0;
        _item.sent_to_kitchen = _tmp_33;
        final boolean _tmp_35;
        final int _tmp_36;
        _tmp_36 = _cursor.getInt(_cursorIndexOfMisc);
        _tmp_35 = _tmp_36 != 0;
        _item.misc = _tmp_35;
        final String _tmp_37;
        if (_cursor.isNull(_cursorIndexOfBlock_id)) {
          _tmp_37 = null;
        } else {
          _tmp_37 = _cursor.getString(_cursorIndexOfBlock_id);
        }
        _item.block_id = _tmp_37;
        final String _tmp_38;
        if (_cursor.isNull(_cursorIndexOfBlock_name)) {
          _tmp_38 = null;
        } else {
          _tmp_38 = _cursor.getString(_cursorIndexOfBlock_name);
        }
        _item.block_name = _tmp_38;
        final boolean _tmp_39;
        final int _tmp_40;
        _tmp_40 = _cursor.getInt(_cursorIndexOfIs_delete);
        _tmp_39 = _tmp_40 != 0;
        _item.is_delete = _tmp_39;
        final boolean _tmp_41;
        final int _tmp_42;
        _tmp_42 = _cursor.getInt(_cursorIndexOfIs_kitchen_ready);
        _tmp_41 = _tmp_42 != 0;
        _item.is_kitchen_ready = _tmp_41;
        final String _tmp_43;
        if (_cursor.isNull(_cursorIndexOfKds_device_id)) {
          _tmp_43 = null;
        } else {
          _tmp_43 = _cursor.getString(_cursorIndexOfKds_device_id);
        }
        _item.kds_device_id = _tmp_43;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
