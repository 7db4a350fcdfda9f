/*
 * Implements the Addon data access on a RoomDatabase by writing fourteen Addon fields through
 * prepared statements and rebuilding Addon objects from query cursors. The constructor builds
 * three reusable statement holders: an insert-or-replace over the fourteen columns, a delete by
 * id, and a delete of every row. The write methods share these holders. Each write opens a
 * transaction, marks it successful only after its statement runs, and ends it in a finally block,
 * so a thrown error rolls the change back. Each read binds its argument, runs the query, maps rows
 * column by column, then closes the cursor and releases the pooled query in finally.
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

import com.garrotra.epos_2021.models.Addon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddonDao_Impl implements AddonDao {
  // One database instance is used for every statement and transaction in this class, and it is
  // passed in once through the constructor.
  private final RoomDatabase __db;

  // Shared by insert and insertMultiple, so a change to its column list or bind order affects both
  // methods.
  private final EntityInsertionAdapter<Addon> __insertionAdapterOfAddon;

  // Matches rows by id alone, so the other fields of the passed Addon play no part in what gets
  // deleted.
  private final EntityDeletionOrUpdateAdapter<Addon> __deletionAdapterOfAddon;

  // Compiled once and reused across deleteAll calls; each call must acquire it and release it
  // again afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AddonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order must match the column list. Index 1 is id, 9 is price and 14 is
    // quantity. Adding a column means adding its name, one more ? and a bind call at the matching
    // index.
    this.__insertionAdapterOfAddon = new EntityInsertionAdapter<Addon>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Addon` (`id`,`parent_id`,`sequence`,`disabled`,`created_at`,`name`,`top_color`,`bottom_color`,`price`,`web_price`,`takeaway_price`,`delivery_price`,`waiting_price`,`quantity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Addon value) {
        // bindString does not accept null, so each nullable String field is checked first and
        // bound as SQL NULL when absent.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.parent_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parent_id);
        }
        // The int and float fields are primitives and cannot be null, so they are bound without a
        // null check.
        stmt.bindLong(3, value.sequence);
        final int _tmp;
        // The boolean is stored as the integer 1 for true and 0 for false. The readers below turn
        // any non-zero value back into true.
        _tmp = value.disabled ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.created_at == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.created_at);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.top_color == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.top_color);
        }
        if (value.bottom_color == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.bottom_color);
        }
        // Each float price is widened to double for binding and read back with getFloat. A double
        // holds every float exactly, so a value such as 2.5f returns unchanged.
        stmt.bindDouble(9, value.price);
        stmt.bindDouble(10, value.web_price);
        stmt.bindDouble(11, value.takeaway_price);
        stmt.bindDouble(12, value.delivery_price);
        stmt.bindDouble(13, value.waiting_price);
        stmt.bindLong(14, value.quantity);
      }
    };
    this.__deletionAdapterOfAddon = new EntityDeletionOrUpdateAdapter<Addon>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound. A null id binds NULL, and because id = NULL never matches in SQL, that
        // element deletes nothing.
        return "DELETE FROM `Addon` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Addon value) {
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
        final String _query = "DELETE FROM Addon";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Addon addon) {
    // Checks that this blocking call is not made from inside a suspending transaction and throws
    // if it is; the write methods and every read repeat this check.
    __db.assertNotSuspendingTransaction();
    // If setTransactionSuccessful is not reached before endTransaction, the transaction is rolled
    // back, so an exception during the insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddon.insert(addon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<Addon> addons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element goes through the same statement inside one transaction. If the third of five
      // rows fails, the first two are rolled back as well.
      __insertionAdapterOfAddon.insert(addons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(final List<Addon> addons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id delete once per element. The affected-row count it returns is ignored, so ids
      // that have no row are skipped without notice.
      __deletionAdapterOfAddon.handleMultiple(addons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after the transaction ends, in finally, so
    // the shared statement is handed back even when the delete throws.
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
  public List<Addon> listAll() {
    final String _sql = "SELECT * FROM Addon ORDER BY sequence ASC";
    // Pooled query object with zero arguments; it must be released in finally to go back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false asks for no copy of the cursor, and passing null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the row loop, not for each row. Each lookup
      // throws if the column is missing from the result set.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      // Presized to the row count. An empty table gives an empty list, never null.
      final List<Addon> _result = new ArrayList<Addon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Addon _item;
        _item = new Addon();
        // Each String column is tested with isNull first, so a NULL column always maps to a null
        // field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parent_id = null;
        } else {
          _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        }
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.sequence = _tmpSequence;
        final boolean _tmpDisabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        // Any non-zero stored value becomes true: 1 gives true and 0 gives false.
        _tmpDisabled = _tmp != 0;
        _item.disabled = _tmpDisabled;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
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
        final float _tmpPrice;
        // Read as float to match the field type, which mirrors the bindDouble widening on insert.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
        final float _tmpWeb_price;
        _tmpWeb_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.web_price = _tmpWeb_price;
        final float _tmpTakeaway_price;
        _tmpTakeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.takeaway_price = _tmpTakeaway_price;
        final float _tmpDelivery_price;
        _tmpDelivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.delivery_price = _tmpDelivery_price;
        final float _tmpWaiting_price;
        _tmpWaiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        _item.waiting_price = _tmpWaiting_price;
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        _result.add(_item);
      }
      // The list keeps the ascending sequence order the SQL produced. Rows with equal sequence
      // values have no defined order among themselves.
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Addon> list(final String parentId) {
    final String _sql = "SELECT * FROM Addon  WHERE parent_id=? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId is bound as NULL. Since parent_id = NULL is never true in SQL, such a call
    // returns an empty list rather than the rows that have no parent.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups as listAll. A change to Addon's columns must be made in all three
      // mapping blocks of this class and in the insert binding.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      // A parentId with no matching rows gives an empty list, not null.
      final List<Addon> _result = new ArrayList<Addon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Addon _item;
        _item = new Addon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parent_id = null;
        } else {
          _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        }
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.sequence = _tmpSequence;
        final boolean _tmpDisabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _tmpDisabled = _tmp != 0;
        _item.disabled = _tmpDisabled;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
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
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
        final float _tmpWeb_price;
        _tmpWeb_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.web_price = _tmpWeb_price;
        final float _tmpTakeaway_price;
        _tmpTakeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.takeaway_price = _tmpTakeaway_price;
        final float _tmpDelivery_price;
        _tmpDelivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.delivery_price = _tmpDelivery_price;
        final float _tmpWaiting_price;
        _tmpWaiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        _item.waiting_price = _tmpWaiting_price;
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Addon view(final String id) {
    final String _sql = "SELECT * FROM Addon where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, matches no row and so leads to a null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final Addon _result;
      // Only the first row is mapped. If no row matches, the result is null, so callers must check
      // for null before use.
      if(_cursor.moveToFirst()) {
        _result = new Addon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parent_id = null;
        } else {
          _result.parent_id = _cursor.getString(_cursorIndexOfParentId);
        }
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.sequence = _tmpSequence;
        final boolean _tmpDisabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _tmpDisabled = _tmp != 0;
        _result.disabled = _tmpDisabled;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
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
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.price = _tmpPrice;
        final float _tmpWeb_price;
        _tmpWeb_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _result.web_price = _tmpWeb_price;
        final float _tmpTakeaway_price;
        _tmpTakeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _result.takeaway_price = _tmpTakeaway_price;
        final float _tmpDelivery_price;
        _tmpDelivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _result.delivery_price = _tmpDelivery_price;
        final float _tmpWaiting_price;
        _tmpWaiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        _result.waiting_price = _tmpWaiting_price;
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.quantity = _tmpQuantity;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads just the parent_id column for one id, so the full Addon is not built.
  @Override
  public String viewParentIdById(final String id) {
    final String _sql = "SELECT parent_id from Addon where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is correct because the query selects only parent_id.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // Null comes back both when no row has this id and when that row's parent_id is NULL, and
        // callers cannot tell the two cases apart from the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every mapped field is a String, int, boolean or float, which the
  // code binds and reads directly without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
