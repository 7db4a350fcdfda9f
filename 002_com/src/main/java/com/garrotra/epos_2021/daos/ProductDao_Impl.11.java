package com.garrotra.epos_2021.daos;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.garrotra.epos_2021.daos.relations.ProductAddonsWithAddon;
import com.garrotra.epos_2021.daos.relations.ProductWithProductAddons;
import com.garrotra.epos_2021.models.Product;

import java.util.ArrayList;

public final class ProductDao_Impl implements ProductDao {
  private final RoomDatabase __db;




  @Override
  public Product view(final String id) {
    final String _sql = "SELECT * FROM Product where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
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
      final Product _result;
      if (_cursor.moveToFirst()) {
        _result = new Product();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _result.short_name = null;
        } else {
          _result.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _result.category_id = null;
        } else {
          _result.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfTopColor)) {
          _result.top_color = null;
        } else {
          _result.top_color = _cursor.getString(_cursorIndexOfTopColor);
        }
        if (_cursor.isNull(_cursorIndexOfBottomColor)) {
          _result.bottom_color = null;
        } else {
          _result.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
        }
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _result.preparation_location_id = null;
        } else {
          _result.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _result.collection_preparation_location_id = null;
        } else {
          _result.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _result.delivery_preparation_location_id = null;
        } else {
          _result.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _result.banquet_preparation_location_id = null;
        } else {
          _result.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.image = null;
        } else {
          _result.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _result.image_url = null;
        } else {
          _result.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _result.thumb_url = null;
        } else {
          _result.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.barcode = null;
        } else {
          _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.price = _cursor.getFloat(_cursorIndexOfPrice);
        _result.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _result.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _result.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _result.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _result.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _result.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _result.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _result.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _result.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _result.stockable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _result.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _result.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _result.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _result.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _result.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _result.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _result.auto_addon = _tmp_12 != 0;
        _result.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _result.kds_id = null;
        } else {
          _result.kds_id = _cursor.getString(_cursorIndexOfKdsId);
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

  @Override
  public ProductWithProductAddons viewWithChild(final String id) {
    final String _sql = "SELECT * FROM Product where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
        final ArrayMap<String, ArrayList<ProductAddonsWithAddon>> _collectionProductAddons = new ArrayMap<String, ArrayList<ProductAddonsWithAddon>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductAddonsWithAddon> _tmpProductAddonsCollection = _collectionProductAddons.get(_tmpKey);
            if (_tmpProductAddonsCollection == null) {
              _tmpProductAddonsCollection = new ArrayList<ProductAddonsWithAddon>();
              _collectionProductAddons.put(_tmpKey, _tmpProductAddonsCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipProductAddonAscomGarrotraEpos2021DaosRelationsProductAddonsWithAddon(_collectionProductAddons);
        final ProductWithProductAddons _result;
        if (_cursor.moveToFirst()) {
          final Product _tmpProduct;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfPreparationLocationId) && _cursor.isNull(_cursorIndexOfCollectionPreparationLocationId) && _cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId) && _cursor.isNull(_cursorIndexOfBanquetPreparationLocationId) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfBarcode) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfWebPrice) && _cursor.isNull(_cursorIndexOfDeliveryPrice) && _cursor.isNull(_cursorIndexOfTakeawayPrice) && _cursor.isNull(_cursorIndexOfWaitingPrice) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfBarFavourite) && _cursor.isNull(_cursorIndexOfTaxIncluded) && _cursor.isNull(_cursorIndexOfTaxable) && _cursor.isNull(_cursorIndexOfAutoModify) && _cursor.isNull(_cursorIndexOfStockable) && _cursor.isNull(_cursorIndexOfIsBanquet) && _cursor.isNull(_cursorIndexOfIsCollection) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfIsDinein) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfAutoAddon) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfTotalAddons) && _cursor.isNull(_cursorIndexOfKdsId)) {
            _tmpProduct = null;
          } else {
            _tmpProduct = new Product();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpProduct.id = null;
            } else {
              _tmpProduct.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpProduct.name = null;
            } else {
              _tmpProduct.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpProduct.short_name = null;
            } else {
              _tmpProduct.short_name = _cursor.getString(_cursorIndexOfShortName);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpProduct.description = null;
            } else {
              _tmpProduct.description = _cursor.getString(_cursorIndexOfDescription);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpProduct.category_id = null;
            } else {
              _tmpProduct.category_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfTopColor)) {
              _tmpProduct.top_color = null;
            } else {
              _tmpProduct.top_color = _cursor.getString(_cursorIndexOfTopColor);
            }
            if (_cursor.isNull(_cursorIndexOfBottomColor)) {
              _tmpProduct.bottom_color = null;
            } else {
              _tmpProduct.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
            }
            if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
              _tmpProduct.preparation_location_id = null;
            } else {
              _tmpProduct.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
            }
            if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
              _tmpProduct.collection_preparation_location_id = null;
            } else {
              _tmpProduct.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
            }
            if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
              _tmpProduct.delivery_preparation_location_id = null;
            } else {
              _tmpProduct.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
            }
            if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
              _tmpProduct.banquet_preparation_location_id = null;
            } else {
              _tmpProduct.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
            }
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpProduct.image = null;
            } else {
              _tmpProduct.image = _cursor.getString(_cursorIndexOfImage);
            }
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpProduct.image_url = null;
            } else {
              _tmpProduct.image_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpProduct.thumb_url = null;
            } else {
              _tmpProduct.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpProduct.barcode = null;
            } else {
              _tmpProduct.barcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            _tmpProduct.price = _cursor.getFloat(_cursorIndexOfPrice);
            _tmpProduct.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
            _tmpProduct.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
            _tmpProduct.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
            _tmpProduct.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpProduct.favourite = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
            _tmpProduct.bar_favourite = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
            _tmpProduct.tax_included = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
            _tmpProduct.taxable = _tmp_3 != 0;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
            _tmpProduct.auto_modify = _tmp_4 != 0;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
            _tmpProduct.stockable = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
            _tmpProduct.is_banquet = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
            _tmpProduct.is_collection = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpProduct.is_delivery = _tmp_8 != 0;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
            _tmpProduct.is_dinein = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
            _tmpProduct.misc = _tmp_10 != 0;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
            _tmpProduct.disabled = _tmp_11 != 0;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
            _tmpProduct.auto_addon = _tmp_12 != 0;
            _tmpProduct.sequence = _cursor.getInt(_cursorIndexOfSequence);
            _tmpProduct.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
            if (_cursor.isNull(_cursorIndexOfKdsId)) {
              _tmpProduct.kds_id = null;
            } else {
              _tmpProduct.kds_id = _cursor.getString(_cursorIndexOfKdsId);
            }
          }
          ArrayList<ProductAddonsWithAddon> _tmpProductAddonsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpProductAddonsCollection_1 = _collectionProductAddons.get(_tmpKey_1);
          }
          ArrayList<ProductAddonsWithAddon> _tmpProductAddonsCollection_2 = _tmpProductAddonsCollection_1;
          if(_tmpProductAddonsCollection_2 == null) {
            _tmpProductAddonsCollection_2 = new ArrayList<ProductAddonsWithAddon>();
          }
          _result = new ProductWithProductAddons();
          _result.product = _tmpProduct;
          _result.productAddons = _tmpProductAddonsCollection_2;
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

}
