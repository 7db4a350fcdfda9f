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
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {

    private final RoomDatabase __db;

    @Override
    public List<ProductWithProductAddons> listByCategoryRelation(final String categoryId) {
        final String _sql = "SELECT * FROM Product WHERE category_id=? AND disabled=0 ORDER BY favourite DESC,sequence ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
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
                // First pass: collect product ids so their addons can be loaded in one batch
                final ArrayMap<String, ArrayList<ProductAddonsWithAddon>> _collectionProductAddons = new ArrayMap<String, ArrayList<ProductAddonsWithAddon>>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                        ArrayList<ProductAddonsWithAddon> _tmpProductAddonsCollection = _collectionProductAddons.get(_tmpKey);
                        if (_tmpProductAddonsCollection == null) {
                            _tmpProductAddonsCollection = new ArrayList<ProductAddonsWithAddon>();
                            _collectionProductAddons.put(_tmpKey, _tmpProductAddonsCollection);
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                __fetchRelationshipProductAddonAscomGarrotraEpos2021DaosRelationsProductAddonsWithAddon(_collectionProductAddons);
                final List<ProductWithProductAddons> _result = new ArrayList<ProductWithProductAddons>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Product _item_1;
                    final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfPreparationLocationId) && _cursor.isNull(_cursorIndexOfCollectionPreparationLocationId) && _cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId) && _cursor.isNull(_cursorIndexOfBanquetPreparationLocationId) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfBarcode) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfWebPrice) && _cursor.isNull(_cursorIndexOfDeliveryPrice) && _cursor.isNull(_cursorIndexOfTakeawayPrice) && _cursor.isNull(_cursorIndexOfWaitingPrice) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfBarFavourite) && _cursor.isNull(_cursorIndexOfTaxIncluded) && _cursor.isNull(_cursorIndexOfTaxable) && _cursor.isNull(_cursorIndexOfAutoModify) && _cursor.isNull(_cursorIndexOfStockable) && _cursor.isNull(_cursorIndexOfIsBanquet) && _cursor.isNull(_cursorIndexOfIsCollection) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfIsDinein) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfAutoAddon) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfTotalAddons) && _cursor.isNull(_cursorIndexOfKdsId);
                    if (_tmpIsNull) {
                        _item_1 = null;
                    } else {
                        _item_1 = new Product();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item_1.id = null;
                        } else {
                            _item_1.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item_1.name = null;
                        } else {
                            _item_1.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfShortName)) {
                            _item_1.short_name = null;
                        } else {
                            _item_1.short_name = _cursor.getString(_cursorIndexOfShortName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item_1.description = null;
                        } else {
                            _item_1.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _item_1.category_id = null;
                        } else {
                            _item_1.category_id = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        if (_cursor.isNull(_cursorIndexOfTopColor)) {
                            _item_1.top_color = null;
                        } else {
                            _item_1.top_color = _cursor.getString(_cursorIndexOfTopColor);
                        }
                        if (_cursor.isNull(_cursorIndexOfBottomColor)) {
                            _item_1.bottom_color = null;
                        } else {
                            _item_1.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
                        }
                        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
                            _item_1.preparation_location_id = null;
                        } else {
                            _item_1.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
                        }
                        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
                            _item_1.collection_preparation_location_id = null;
                        } else {
                            _item_1.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
                            _item_1.delivery_preparation_location_id = null;
                        } else {
                            _item_1.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
                        }
                        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
                            _item_1.banquet_preparation_location_id = null;
                        } else {
                            _item_1.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
                        }
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _item_1.image = null;
                        } else {
                            _item_1.image = _cursor.getString(_cursorIndexOfImage);
                        }
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _item_1.image_url = null;
                        } else {
                            _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                            _item_1.thumb_url = null;
                        } else {
                            _item_1.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfBarcode)) {
                            _item_1.barcode = null;
                        } else {
                            _item_1.barcode = _cursor.getString(_cursorIndexOfBarcode);
                        }
                        _item_1.price = _cursor.getFloat(_cursorIndexOfPrice);
                        _item_1.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
                        _item_1.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
                        _item_1.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
                        _item_1.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
                        final boolean _tmpFavourite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
                        _tmpFavourite = _tmp != 0;
                        _item_1.favourite = _tmpFavourite;
                        final boolean _tmpBar_favourite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
                        _tmpBar_favourite = _tmp_1 != 0;
                        _item_1.bar_favourite = _tmpBar_favourite;
                        final boolean _tmpTax_included;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
                        _tmpTax_included = _tmp_2 != 0;
                        _item_1.tax_included = _tmpTax_included;
                        final boolean _tmpTaxable;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
                        _tmpTaxable = _tmp_3 != 0;
                        _item_1.taxable = _tmpTaxable;
                        final boolean _tmpAuto_modify;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
                        _tmpAuto_modify = _tmp_4 != 0;
                        _item_1.auto_modify = _tmpAuto_modify;
                        final boolean _tmpStockable;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
                        _tmpStockable = _tmp_5 != 0;
                        _item_1.stockable = _tmpStockable;
                        final boolean _tmpIs_banquet;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
                        _tmpIs_banquet = _tmp_6 != 0;
                        _item_1.is_banquet = _tmpIs_banquet;
                        final boolean _tmpIs_collection;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
                        _tmpIs_collection = _tmp_7 != 0;
                        _item_1.is_collection = _tmpIs_collection;
                        final boolean _tmpIs_delivery;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
                        _tmpIs_delivery = _tmp_8 != 0;
                        _item_1.is_delivery = _tmpIs_delivery;
                        final boolean _tmpIs_dinein;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
                        _tmpIs_dinein = _tmp_9 != 0;
                        _item_1.is_dinein = _tmpIs_dinein;
                        final boolean _tmpMisc;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
                        _tmpMisc = _tmp_10 != 0;
                        _item_1.misc = _tmpMisc;
                        final boolean _tmpDisabled;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
                        _tmpDisabled = _tmp_11 != 0;
                        _item_1.disabled = _tmpDisabled;
                        final boolean _tmpAuto_addon;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
                        _tmpAuto_addon = _tmp_12 != 0;
                        _item_1.auto_addon = _tmpAuto_addon;
                        _item_1.sequence = _cursor.getInt(_cursorIndexOfSequence);
                        _item_1.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
                        if (_cursor.isNull(_cursorIndexOfKdsId)) {
                            _item_1.kds_id = null;
                        } else {
                            _item_1.kds_id = _cursor.getString(_cursorIndexOfKdsId);
                        }
                    }
                    ArrayList<ProductAddonsWithAddon> _tmpProductAddonsCollection_1;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        _tmpProductAddonsCollection_1 = _collectionProductAddons.get(_tmpKey_1);
                    } else {
                        _tmpProductAddonsCollection_1 = null;
                    }
                    if (_tmpProductAddonsCollection_1 == null) {
                        _tmpProductAddonsCollection_1 = new ArrayList<ProductAddonsWithAddon>();
                    }
                    final ProductWithProductAddons _item = new ProductWithProductAddons();
                    _item.product = _item_1;
                    _item.productAddons = _tmpProductAddonsCollection_1;
                    _result.add(_item);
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
