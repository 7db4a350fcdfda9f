/*
 * Implements ProductAddonDao on top of Room for the ProductAddon table. The constructor builds
 * three reusable statement holders: an insert-or-replace adapter, a delete-by-id adapter and a
 * delete-all statement. The write methods run these inside a database transaction. The read
 * methods bind their arguments and run a query, then copy each cursor row field by field into a
 * new ProductAddon; the cursor and query are released in a finally block. The list-style reads
 * drop disabled rows and sort by sequence, while the lookups by id and by contain flag apply no
 * such filter.
 */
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

import com.garrotra.epos_2021.models.ProductAddon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductAddonDao_Impl implements ProductAddonDao {
  // Shared by every adapter and query below. Each public method first asserts that it is not being
  // called inside a suspending transaction before it touches the database.
  private final RoomDatabase db;

  // Used by insert and insertMultiple. INSERT OR REPLACE means a row that conflicts with an
  // existing one on a constraint replaces that row instead of making the insert fail.
  private final EntityInsertionAdapter<ProductAddon> __insertionAdapterOfProductAddon;

  // Used by deleteMultiple. It matches rows on id alone, so no other field of the passed
  // ProductAddon affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<ProductAddon> __deletionAdapterOfProductAddon;

  // Holds one compiled DELETE statement that deleteAll reuses; every acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductAddonDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfProductAddon = new EntityInsertionAdapter<ProductAddon>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 10 in bind below, so a column added or
        // moved must be matched by its bind call.
        return "INSERT OR REPLACE INTO `ProductAddon` (`id`,`addon_id`,`product_id`,`parent_id`,`sequence`,`min_quantity`,`max_quantity`,`disabled`,`created_at`,`contain`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductAddon value) {
        // A null Java string is bound as SQL NULL rather than as an empty string.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.addon_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.addon_id);
        }
        if (value.product_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.product_id);
        }
        if (value.parent_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.parent_id);
        }
        // The int fields are widened to long, which is the only integer bind SQLite offers.
        stmt.bindLong(5, value.sequence);
        stmt.bindLong(6, value.min_quantity);
        stmt.bindLong(7, value.max_quantity);
        final int _tmp;
        // Booleans are stored as 1 or 0. The reads turn any non-zero value back into true.
        _tmp = value.disabled ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.created_at == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.created_at);
        }
        final int _tmp_1;
        _tmp_1 = value.contain ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__deletionAdapterOfProductAddon = new EntityDeletionOrUpdateAdapter<ProductAddon>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProductAddon` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductAddon value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an object deletes
        // nothing.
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
        // There is no WHERE clause, so every row is removed, including disabled ones.
        final String _query = "DELETE FROM ProductAddon";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProductAddon productAddon) {
    db.assertNotSuspendingTransaction();
    // The transaction is committed only if setTransactionSuccessful is reached. If the insert
    // throws, endTransaction in finally rolls it back.
    db.beginTransaction();
    try {
      __insertionAdapterOfProductAddon.insert(productAddon);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<ProductAddon> productAddons) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element keeps none of
      // them. An empty list commits without writing.
      __insertionAdapterOfProductAddon.insert(productAddons);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(final List<ProductAddon> productAddons) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each element is deleted by its id. Ids with no matching row simply affect zero rows and
      // raise no error.
      __deletionAdapterOfProductAddon.handleMultiple(productAddons);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ProductAddon> list() {
    // disabled=0 keeps only rows stored with disabled false. Rows are ordered by ascending
    // sequence, and rows with equal sequence come back in no defined order.
    final String _sql = "SELECT * FROM ProductAddon WHERE disabled=0 ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop; a missing column throws here rather
      // than during mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "min_quantity");
      final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "max_quantity");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfContain = CursorUtil.getColumnIndexOrThrow(_cursor, "contain");
      // The cursor's row count is used only as the list's initial capacity.
      final List<ProductAddon> _result = new ArrayList<ProductAddon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductAddon _item;
        _item = new ProductAddon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonId)) {
          _item.addon_id = null;
        } else {
          _item.addon_id = _cursor.getString(_cursorIndexOfAddonId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.product_id = null;
        } else {
          _item.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parent_id = null;
        } else {
          _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.min_quantity = _cursor.getInt(_cursorIndexOfMinQuantity);
        _item.max_quantity = _cursor.getInt(_cursorIndexOfMaxQuantity);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        // Any non-zero stored value maps to true. For example, 1 and 2 both give disabled = true,
        // and 0 gives false.
        _item.disabled = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContain);
        _item.contain = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductAddon> listByProduct(final String productId) {
    // Same filtering and ordering as list, narrowed to one product's rows.
    final String _sql = "SELECT * FROM ProductAddon WHERE product_id=? AND disabled=0 ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productId binds NULL, and `product_id=NULL` matches no row, so the result is an empty
    // list rather than every addon.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "min_quantity");
      final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "max_quantity");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfContain = CursorUtil.getColumnIndexOrThrow(_cursor, "contain");
      final List<ProductAddon> _result = new ArrayList<ProductAddon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductAddon _item;
        _item = new ProductAddon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonId)) {
          _item.addon_id = null;
        } else {
          _item.addon_id = _cursor.getString(_cursorIndexOfAddonId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.product_id = null;
        } else {
          _item.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parent_id = null;
        } else {
          _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.min_quantity = _cursor.getInt(_cursorIndexOfMinQuantity);
        _item.max_quantity = _cursor.getInt(_cursorIndexOfMaxQuantity);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContain);
        _item.contain = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductAddon> getProductParentAddon(final String productId) {
    // NULLIF(parent_id, '') turns an empty string into NULL, so both NULL and '' count as having
    // no parent. For example, parent_id '' gives NULL and the row is kept, while parent_id 'x'
    // gives 'x' and the row is dropped.
    final String _sql = "SELECT * FROM ProductAddon WHERE product_id=? AND NULLIF(parent_id, '') IS NULL AND disabled=0 ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "min_quantity");
      final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "max_quantity");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfContain = CursorUtil.getColumnIndexOrThrow(_cursor, "contain");
      final List<ProductAddon> _result = new ArrayList<ProductAddon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductAddon _item;
        _item = new ProductAddon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonId)) {
          _item.addon_id = null;
        } else {
          _item.addon_id = _cursor.getString(_cursorIndexOfAddonId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.product_id = null;
        } else {
          _item.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parent_id = null;
        } else {
          _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.min_quantity = _cursor.getInt(_cursorIndexOfMinQuantity);
        _item.max_quantity = _cursor.getInt(_cursorIndexOfMaxQuantity);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContain);
        _item.contain = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no row matches or when the matching row's contain column is NULL; otherwise
  // it returns true for any non-zero value. Disabled rows are not excluded, and when several rows
  // match, only the first is read. A null argument binds NULL, which matches nothing, so the
  // result is null.
  @Override
  public Boolean getContainChildAddon(final String productId, final String parentId,
      final String addonId) {
    final String _sql = "SELECT contain FROM ProductAddon WHERE product_id=? AND parent_id=? and addon_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 3;
    if (addonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addonId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Boolean _result;
      // moveToFirst returning false means no row matched.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // A stored 0 gives false, while 1 or 5 gives true, and NULL stays null instead of becoming
        // false.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by id whether or not it is disabled. Returns null when no row has that id or
  // when id is null.
  @Override
  public ProductAddon view(final String id) {
    final String _sql = "SELECT * FROM ProductAddon where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "min_quantity");
      final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "max_quantity");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfContain = CursorUtil.getColumnIndexOrThrow(_cursor, "contain");
      final ProductAddon _result;
      // Only the first row is mapped, which is enough for a lookup by id.
      if(_cursor.moveToFirst()) {
        _result = new ProductAddon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonId)) {
          _result.addon_id = null;
        } else {
          _result.addon_id = _cursor.getString(_cursorIndexOfAddonId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parent_id = null;
        } else {
          _result.parent_id = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.min_quantity = _cursor.getInt(_cursorIndexOfMinQuantity);
        _result.max_quantity = _cursor.getInt(_cursorIndexOfMaxQuantity);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _result.disabled = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContain);
        _result.contain = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to a String, int or boolean, so no type converters are needed and the list
  // is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
