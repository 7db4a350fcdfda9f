package com.garrotra.epos_2021.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garrotra.epos_2021.daos.relations.AddonWithChildren;
import com.garrotra.epos_2021.daos.relations.ProductAddonsWithAddon;
import com.garrotra.epos_2021.models.Addon;
import com.garrotra.epos_2021.models.PrintBlock;
import com.garrotra.epos_2021.models.ProductAddon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  private final RoomDatabase __db;

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PrintBlock getBlockName(final String productId) {
    final String _sql = "SELECT PrintBlock.* FROM Product INNER JOIN Category on Category.id = Product.category_id INNER JOIN PrintBlock on PrintBlock.id = Category.print_block_id Where Product.id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final PrintBlock _result;
      if (_cursor.moveToFirst()) {
        _result = new PrintBlock();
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
        _result.sequence = _cursor.getInt(_cursorIndexOfSequence);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private void __fetchRelationshipAddonAscomGarrotraEpos2021ModelsAddon(
      @NonNull final ArrayMap<String, ArrayList<Addon>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Addon>> __tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAddonAscomGarrotraEpos2021ModelsAddon(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<Addon>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipAddonAscomGarrotraEpos2021ModelsAddon(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`parent_id`,`sequence`,`disabled`,`created_at`,`name`,`top_color`,`bottom_color`,`price`,`web_price`,`takeaway_price`,`delivery_price`,`waiting_price`,`quantity` FROM `Addon` WHERE `parent_id` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfParentId = 1;
      final int _cursorIndexOfSequence = 2;
      final int _cursorIndexOfDisabled = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfTopColor = 6;
      final int _cursorIndexOfBottomColor = 7;
      final int _cursorIndexOfPrice = 8;
      final int _cursorIndexOfWebPrice = 9;
      final int _cursorIndexOfTakeawayPrice = 10;
      final int _cursorIndexOfDeliveryPrice = 11;
      final int _cursorIndexOfWaitingPrice = 12;
      final int _cursorIndexOfQuantity = 13;
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Addon> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Addon _item_1;
          _item_1 = new Addon();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_1.id = null;
          } else {
            _item_1.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _item_1.parent_id = null;
          } else {
            _item_1.parent_id = _cursor.getString(_cursorIndexOfParentId);
          }
          _item_1.sequence = _cursor.getInt(_cursorIndexOfSequence);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfDisabled);
          _item_1.disabled = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _item_1.created_at = null;
          } else {
            _item_1.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item_1.name = null;
          } else {
            _item_1.name = _cursor.getString(_cursorIndexOfName);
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
          _item_1.price = _cursor.getFloat(_cursorIndexOfPrice);
          _item_1.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
          _item_1.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
          _item_1.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
          _item_1.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
          _item_1.quantity = _cursor.getInt(_cursorIndexOfQuantity);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipAddonAscomGarrotraEpos2021DaosRelationsAddonWithChildren(
      @NonNull final ArrayMap<String, AddonWithChildren> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, AddonWithChildren> __tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAddonAscomGarrotraEpos2021DaosRelationsAddonWithChildren(__tmpInnerMap);
          _map.putAll(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, AddonWithChildren>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipAddonAscomGarrotraEpos2021DaosRelationsAddonWithChildren(__tmpInnerMap);
        _map.putAll(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`parent_id`,`sequence`,`disabled`,`created_at`,`name`,`top_color`,`bottom_color`,`price`,`web_price`,`takeaway_price`,`delivery_price`,`waiting_price`,`quantity` FROM `Addon` WHERE `id` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfParentId = 1;
      final int _cursorIndexOfSequence = 2;
      final int _cursorIndexOfDisabled = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfTopColor = 6;
      final int _cursorIndexOfBottomColor = 7;
      final int _cursorIndexOfPrice = 8;
      final int _cursorIndexOfWebPrice = 9;
      final int _cursorIndexOfTakeawayPrice = 10;
      final int _cursorIndexOfDeliveryPrice = 11;
      final int _cursorIndexOfWaitingPrice = 12;
      final int _cursorIndexOfQuantity = 13;
      final ArrayMap<String, ArrayList<Addon>> _collectionChildrenList = new ArrayMap<String, ArrayList<Addon>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<Addon> _tmpChildrenListCollection = _collectionChildrenList.get(_tmpKey);
          if (_tmpChildrenListCollection == null) {
            _tmpChildrenListCollection = new ArrayList<Addon>();
            _collectionChildrenList.put(_tmpKey, _tmpChildrenListCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipAddonAscomGarrotraEpos2021ModelsAddon(_collectionChildrenList);
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        if (__mapKeys.contains(_tmpKey_1)) {
          final AddonWithChildren _item_1;
          final Addon _tmpAddon;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfWebPrice) && _cursor.isNull(_cursorIndexOfTakeawayPrice) && _cursor.isNull(_cursorIndexOfDeliveryPrice) && _cursor.isNull(_cursorIndexOfWaitingPrice) && _cursor.isNull(_cursorIndexOfQuantity))) {
            _tmpAddon = new Addon();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpAddon.id = null;
            } else {
              _tmpAddon.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpAddon.parent_id = null;
            } else {
              _tmpAddon.parent_id = _cursor.getString(_cursorIndexOfParentId);
            }
            _tmpAddon.sequence = _cursor.getInt(_cursorIndexOfSequence);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisabled);
            _tmpAddon.disabled = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpAddon.created_at = null;
            } else {
              _tmpAddon.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpAddon.name = null;
            } else {
              _tmpAddon.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfTopColor)) {
              _tmpAddon.top_color = null;
            } else {
              _tmpAddon.top_color = _cursor.getString(_cursorIndexOfTopColor);
            }
            if (_cursor.isNull(_cursorIndexOfBottomColor)) {
              _tmpAddon.bottom_color = null;
            } else {
              _tmpAddon.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
            }
            _tmpAddon.price = _cursor.getFloat(_cursorIndexOfPrice);
            _tmpAddon.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
            _tmpAddon.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
            _tmpAddon.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
            _tmpAddon.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
            _tmpAddon.quantity = _cursor.getInt(_cursorIndexOfQuantity);
          } else {
            _tmpAddon = null;
          }
          final ArrayList<Addon> _tmpChildrenListCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpChildrenListCollection_1 = _collectionChildrenList.get(_tmpKey_2);
          } else {
            _tmpChildrenListCollection_1 = null;
          }
          _item_1 = new AddonWithChildren();
          _item_1.addon = _tmpAddon;
          if (_tmpChildrenListCollection_1 == null) {
            _item_1.childrenList = new ArrayList<Addon>();
          } else {
            _item_1.childrenList = _tmpChildrenListCollection_1;
          }
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipProductAddonAscomGarrotraEpos2021DaosRelationsProductAddonsWithAddon(
      @NonNull final ArrayMap<String, ArrayList<ProductAddonsWithAddon>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductAddonsWithAddon>> __tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipProductAddonAscomGarrotraEpos2021DaosRelationsProductAddonsWithAddon(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<ProductAddonsWithAddon>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipProductAddonAscomGarrotraEpos2021DaosRelationsProductAddonsWithAddon(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`addon_id`,`product_id`,`parent_id`,`sequence`,`min_quantity`,`max_quantity`,`disabled`,`created_at`,`contain` FROM `ProductAddon` WHERE `product_id` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAddonId = 1;
      final int _cursorIndexOfProductId = 2;
      final int _cursorIndexOfParentId = 3;
      final int _cursorIndexOfSequence = 4;
      final int _cursorIndexOfMinQuantity = 5;
      final int _cursorIndexOfMaxQuantity = 6;
      final int _cursorIndexOfDisabled = 7;
      final int _cursorIndexOfCreatedAt = 8;
      final int _cursorIndexOfContain = 9;
      final ArrayMap<String, AddonWithChildren> _collectionAddon = new ArrayMap<String, AddonWithChildren>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfAddonId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfAddonId);
          if (!_collectionAddon.containsKey(_tmpKey)) {
            _collectionAddon.put(_tmpKey, null);
          }
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipAddonAscomGarrotraEpos2021DaosRelationsAddonWithChildren(_collectionAddon);
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<ProductAddonsWithAddon> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ProductAddonsWithAddon _item_1;
          final ProductAddon _tmpProductAddon;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAddonId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfMinQuantity) && _cursor.isNull(_cursorIndexOfMaxQuantity) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfContain))) {
            _tmpProductAddon = new ProductAddon();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpProductAddon.id = null;
            } else {
              _tmpProductAddon.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfAddonId)) {
              _tmpProductAddon.addon_id = null;
            } else {
              _tmpProductAddon.addon_id = _cursor.getString(_cursorIndexOfAddonId);
            }
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductAddon.product_id = null;
            } else {
              _tmpProductAddon.product_id = _cursor.getString(_cursorIndexOfProductId);
            }
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpProductAddon.parent_id = null;
            } else {
              _tmpProductAddon.parent_id = _cursor.getString(_cursorIndexOfParentId);
            }
            _tmpProductAddon.sequence = _cursor.getInt(_cursorIndexOfSequence);
            _tmpProductAddon.min_quantity = _cursor.getInt(_cursorIndexOfMinQuantity);
            _tmpProductAddon.max_quantity = _cursor.getInt(_cursorIndexOfMaxQuantity);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisabled);
            _tmpProductAddon.disabled = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpProductAddon.created_at = null;
            } else {
              _tmpProductAddon.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfContain);
            _tmpProductAddon.contain = _tmp_1 != 0;
          } else {
            _tmpProductAddon = null;
          }
          final AddonWithChildren _tmpAddon;
          if (!_cursor.isNull(_cursorIndexOfAddonId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfAddonId);
            _tmpAddon = _collectionAddon.get(_tmpKey_2);
          } else {
            _tmpAddon = null;
          }
          _item_1 = new ProductAddonsWithAddon();
          _item_1.productAddon = _tmpProductAddon;
          _item_1.addonWithChildren = _tmpAddon;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

}
