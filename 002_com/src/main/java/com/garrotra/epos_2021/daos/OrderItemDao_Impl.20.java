package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garrotra.epos_2021.models.OrderItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderItemDao_Impl implements OrderItemDao {
  private final RoomDatabase __db;

  @Override
  public List<OrderItem> orderItemProductForPrint(final int order_id) {
    final String _sql = "SELECT *,Category.print_block_id as block_id FROM OrderItem LEFT JOIN Product on OrderItem.product_id = Product.id LEFT JOIN Category on Category.id = Product.category_id LEFT JOIN PrintBlock on PrintBlock.id = Category.print_block_id WHERE OrderItem._order_id=? AND OrderItem.is_delete=0 AND OrderItem.misc=0 ORDER BY PrintBlock.sequence ASC, CASE WHEN OrderItem.block_id IS NULL THEN 0 WHEN OrderItem.block_id ='' THEN 0 END ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, order_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOf_order_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOf_order_split_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfItemUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_unique_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfProductShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_short_name");
      final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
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
        _item._id = _cursor.getInt(_cursorIndexOf_id);
        _item._order_id = _cursor.getInt(_cursorIndexOf_order_id);
        _item._order_split_id = _cursor.getInt(_cursorIndexOf_order_split_id);
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _item.unique_id = null;
        } else {
          _item.unique_id = _cursor.getString(_cursorIndexOfUniqueId);
        }
        if (_cursor.isNull(_cursorIndexOfItemUniqueId)) {
          _item.item_unique_id = null;
        } else {
          _item.item_unique_id = _cursor.getString(_cursorIndexOfItemUniqueId);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.product_id = null;
        } else {
          _item.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _item.product_name = null;
        } else {
          _item.product_name = _cursor.getString(_cursorIndexOfProductName);
        }
        if (_cursor.isNull(_cursorIndexOfProductShortName)) {
          _item.product_short_name = null;
        } else {
          _item.product_short_name = _cursor.getString(_cursorIndexOfProductShortName);
        }
        if (_cursor.isNull(_cursorIndexOfProductDescription)) {
          _item.product_description = null;
        } else {
          _item.product_description = _cursor.getString(_cursorIndexOfProductDescription);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _item.order_id = null;
        } else {
          _item.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderSplitId)) {
          _item.order_split_id = null;
        } else {
          _item.order_split_id = _cursor.getString(_cursorIndexOfOrderSplitId);
        }
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _item.special_instruction = null;
        } else {
          _item.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item.category_name = null;
        } else {
          _item.category_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.sub_total = _cursor.getFloat(_cursorIndexOfSubTotal);
        _item.addons_price = _cursor.getFloat(_cursorIndexOfAddonsPrice);
        _item.ingredients_price = _cursor.getFloat(_cursorIndexOfIngredientsPrice);
        _item.instruction_price = _cursor.getFloat(_cursorIndexOfInstructionPrice);
        _item.total = _cursor.getFloat(_cursorIndexOfTotal);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.sent_to_kitchen_quantity = _cursor.getInt(_cursorIndexOfSentToKitchenQuantity);
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfSentToKitchen);
        _item.sent_to_kitchen = _tmp_13 != 0;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_14 != 0;
        if (_cursor.isNull(_cursorIndexOfBlockId)) {
          _item.block_id = null;
        } else {
          _item.block_id = _cursor.getString(_cursorIndexOfBlockId);
        }
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _item.block_name = null;
        } else {
          _item.block_name = _cursor.getString(_cursorIndexOfBlockName);
        }
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsDelete);
        _item.is_delete = _tmp_15 != 0;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsKitchenReady);
        _item.is_kitchen_ready = _tmp_16 != 0;
        if (_cursor.isNull(_cursorIndexOfKdsDeviceId)) {
          _item.kds_device_id = null;
        } else {
          _item.kds_device_id = _cursor.getString(_cursorIndexOfKdsDeviceId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
