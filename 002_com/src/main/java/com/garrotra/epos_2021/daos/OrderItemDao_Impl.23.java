package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.OrderItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrderItemDao_Impl implements OrderItemDao {
  private final RoomDatabase __db;

  @Override
  public List<OrderItem> listSplitItems(final int _orderSplitId) {
    final String _sql = "SELECT * FROM OrderItem WHERE _order_split_id=? ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _orderSplitId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdB = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfSplitId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfItemUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_unique_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfProductShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_short_name");
      final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfOrderSplitId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_split_id");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_total");
      final int _cursorIndexOfAddonsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "addons_price");
      final int _cursorIndexOfIngredientsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients_price");
      final int _cursorIndexOfInstructionPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction_price");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfSentToKitchenQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_to_kitchen_quantity");
      final int _cursorIndexOfSentToKitchen = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_to_kitchen");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "block_id");
      final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfIsKitchenReady = CursorUtil.getColumnIndexOrThrow(_cursor, "is_kitchen_ready");
      final int _cursorIndexOfKdsDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_device_id");
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        _item = new OrderItem();
        final int _tmpIdB;
        _tmpIdB = _cursor.getInt(_cursorIndexOfIdB);
        _item._id = _tmpIdB;
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        _item._order_id = _tmpOrderId;
        final int _tmpSplitId;
        _tmpSplitId = _cursor.getInt(_cursorIndexOfSplitId);
        _item._order_split_id = _tmpSplitId;
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.unique_id = _tmpUniqueId;
        final String _tmpItemUniqueId;
        if (_cursor.isNull(_cursorIndexOfItemUniqueId)) {
          _tmpItemUniqueId = null;
        } else {
          _tmpItemUniqueId = _cursor.getString(_cursorIndexOfItemUniqueId);
        }
        _item.item_unique_id = _tmpItemUniqueId;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.product_id = _tmpProductId;
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _item.product_name = _tmpProductName;
        final String _tmpProductShortName;
        if (_cursor.isNull(_cursorIndexOfProductShortName)) {
          _tmpProductShortName = null;
        } else {
          _tmpProductShortName = _cursor.getString(_cursorIndexOfProductShortName);
        }
        _item.product_short_name = _tmpProductShortName;
        final String _tmpProductDescription;
        if (_cursor.isNull(_cursorIndexOfProductDescription)) {
          _tmpProductDescription = null;
        } else {
          _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
        }
        _item.product_description = _tmpProductDescription;
        final String _tmpOrderId_1;
        if (_cursor.isNull(_cursorIndexOfOrderId_1)) {
          _tmpOrderId_1 = null;
        } else {
          _tmpOrderId_1 = _cursor.getString(_cursorIndexOfOrderId_1);
        }
        _item.order_id = _tmpOrderId_1;
        final String _tmpUpdaterId;
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _tmpUpdaterId = null;
        } else {
          _tmpUpdaterId = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        _item.updater_id = _tmpUpdaterId;
        final String _tmpOrder_split_id;
        if (_cursor.isNull(_cursorIndexOfOrderSplitId)) {
          _tmpOrder_split_id = null;
        } else {
          _tmpOrder_split_id = _cursor.getString(_cursorIndexOfOrderSplitId);
        }
        _item.order_split_id = _tmpOrder_split_id;
        final String _tmpPreparation_location_id;
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _tmpPreparation_location_id = null;
        } else {
          _tmpPreparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        _item.preparation_location_id = _tmpPreparation_location_id;
        final String _tmpCollection_preparation_location_id;
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _tmpCollection_preparation_location_id = null;
        } else {
          _tmpCollection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        _item.collection_preparation_location_id = _tmpCollection_preparation_location_id;
        final String _tmpDelivery_preparation_location_id;
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _tmpDelivery_preparation_location_id = null;
        } else {
          _tmpDelivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        _item.delivery_preparation_location_id = _tmpDelivery_preparation_location_id;
        final String _tmpBanquet_preparation_location_id;
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _tmpBanquet_preparation_location_id = null;
        } else {
          _tmpBanquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        _item.banquet_preparation_location_id = _tmpBanquet_preparation_location_id;
        final String _tmpSpecial_instruction;
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _tmpSpecial_instruction = null;
        } else {
          _tmpSpecial_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        _item.special_instruction = _tmpSpecial_instruction;
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.category_name = _tmpCategoryName;
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.created_at = _tmpCreated_at;
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.updated_at = _tmpUpdated_at;
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
        final float _tmpSub_total;
        _tmpSub_total = _cursor.getFloat(_cursorIndexOfSubTotal);
        _item.sub_total = _tmpSub_total;
        final float _tmpAddons_price;
        _tmpAddons_price = _cursor.getFloat(_cursorIndexOfAddonsPrice);
        _item.addons_price = _tmpAddons_price;
        final float _tmpIngredients_price;
        _tmpIngredients_price = _cursor.getFloat(_cursorIndexOfIngredientsPrice);
        _item.ingredients_price = _tmpIngredients_price;
        final float _tmpInstruction_price;
        _tmpInstruction_price = _cursor.getFloat(_cursorIndexOfInstructionPrice);
        _item.instruction_price = _tmpInstruction_price;
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.total = _tmpTotal;
        final float _tmpWeb_price;
        _tmpWeb_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.web_price = _tmpWeb_price;
        final float _tmpDelivery_price;
        _tmpDelivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.delivery_price = _tmpDelivery_price;
        final float _tmpTakeaway_price;
        _tmpTakeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.takeaway_price = _tmpTakeaway_price;
        final float _tmpWaiting_price;
        _tmpWaiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        _item.waiting_price = _tmpWaiting_price;
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        final int _tmpSent_to_kitchen_quantity;
        _tmpSent_to_kitchen_quantity = _cursor.getInt(_cursorIndexOfSentToKitchenQuantity);
        _item.sent_to_kitchen_quantity = _tmpSent_to_kitchen_quantity;
        final boolean _tmpSent_to_kitchen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSentToKitchen);
        _tmpSent_to_kitchen = _tmp != 0;
        _item.sent_to_kitchen = _tmpSent_to_kitchen;
        final boolean _tmpMisc;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMisc);
        _tmpMisc = _tmp_1 != 0;
        _item.misc = _tmpMisc;
        final String _tmpBlockId;
        if (_cursor.isNull(_cursorIndexOfBlockId)) {
          _tmpBlockId = null;
        } else {
          _tmpBlockId = _cursor.getString(_cursorIndexOfBlockId);
        }
        _item.block_id = _tmpBlockId;
        final String _tmpBlockName;
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _tmpBlockName = null;
        } else {
          _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
        }
        _item.block_name = _tmpBlockName;
        final boolean _tmpIs_delete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        _tmpIs_delete = _tmp_2 != 0;
        _item.is_delete = _tmpIs_delete;
        final boolean _tmpIs_kitchen_ready;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsKitchenReady);
        _tmpIs_kitchen_ready = _tmp_3 != 0;
        _item.is_kitchen_ready = _tmpIs_kitchen_ready;
        final String _tmpKds_device_id;
        if (_cursor.isNull(_cursorIndexOfKdsDeviceId)) {
          _tmpKds_device_id = null;
        } else {
          _tmpKds_device_id = _cursor.getString(_cursorIndexOfKdsDeviceId);
        }
        _item.kds_device_id = _tmpKds_device_id;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count(final int orderId) {
    final String _sql = "SELECT COUNT(*) FROM OrderItem WHERE _order_split_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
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

  @Override
  public void deleteButNotTheseIds(final int orderId, final List<Integer> orderItemIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM OrderItem WHERE _order_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND _id NOT IN (");
    final int _inputSize = orderItemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderId);
    _argIndex = 2;
    for (Integer _item : orderItemIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
