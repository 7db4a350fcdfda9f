package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garrotra.epos_2021.models.Product;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ProductDao_Impl implements ProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Product` (`id`,`name`,`short_name`,`description`,`category_id`,`top_color`,`bottom_color`,`preparation_location_id`,`collection_preparation_location_id`,`delivery_preparation_location_id`,`banquet_preparation_location_id`,`image`,`image_url`,`thumb_url`,`barcode`,`price`,`web_price`,`delivery_price`,`takeaway_price`,`waiting_price`,`favourite`,`bar_favourite`,`tax_included`,`taxable`,`auto_modify`,`stockable`,`is_banquet`,`is_collection`,`is_delivery`,`is_dinein`,`misc`,`disabled`,`auto_addon`,`sequence`,`total_addons`,`kds_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.short_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.short_name);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        if (value.category_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.category_id);
        }
        if (value.top_color == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.top_color);
        }
        if (value.bottom_color == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.bottom_color);
        }
        if (value.preparation_location_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.preparation_location_id);
        }
        if (value.collection_preparation_location_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.collection_preparation_location_id);
        }
        if (value.delivery_preparation_location_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.delivery_preparation_location_id);
        }
        if (value.banquet_preparation_location_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.banquet_preparation_location_id);
        }
        if (value.image == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.image);
        }
        if (value.image_url == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.image_url);
        }
        if (value.thumb_url == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.thumb_url);
        }
        if (value.barcode == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.barcode);
        }
        stmt.bindDouble(16, value.price);
        stmt.bindDouble(17, value.web_price);
        stmt.bindDouble(18, value.delivery_price);
        stmt.bindDouble(19, value.takeaway_price);
        stmt.bindDouble(20, value.waiting_price);
        final int _tmp;
        _tmp = value.favourite ? 1 : 0;
        stmt.bindLong(21, _tmp);
        final int _tmp_1;
        _tmp_1 = value.bar_favourite ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.tax_included ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.taxable ? 1 : 0;
        stmt.bindLong(24, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.auto_modify ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.stockable ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.is_banquet ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.is_collection ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.is_delivery ? 1 : 0;
        stmt.bindLong(29, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.is_dinein ? 1 : 0;
        stmt.bindLong(30, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.misc ? 1 : 0;
        stmt.bindLong(31, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.disabled ? 1 : 0;
        stmt.bindLong(32, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.auto_addon ? 1 : 0;
        stmt.bindLong(33, _tmp_12);
        stmt.bindLong(34, value.sequence);
        stmt.bindLong(35, value.total_addons);
        if (value.kds_id == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.kds_id);
        }
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Product";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<Product> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(final List<Product> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProduct.handleMultiple(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Product> list() {
    final String _sql = "SELECT * FROM Product WHERE disabled=0 ORDER BY favourite DESC, sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfTopColor)) {
          _item.top_color = null;
        } else {
          _item.top_color = _cursor.getString(_cursorIndexOfTopColor);
        }
        if (_cursor.isNull(_cursorIndexOfBottomColor)) {
          _item.bottom_color = null;
        } else {
          _item.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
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
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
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
