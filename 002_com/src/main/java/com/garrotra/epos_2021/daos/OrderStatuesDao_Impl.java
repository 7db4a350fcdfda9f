/*
 * Implements OrderStatuesDao on a Room database. A prebuilt insertion adapter writes whole lists
 * with INSERT OR REPLACE, list reads every row ordered by _id, and deleteAll empties the table.
 * Each write runs inside a transaction that commits only after setTransactionSuccessful, so an
 * exception rolls back the whole batch. Reads map each cursor row to an OrderStatuses through the
 * private converter, which tolerates missing columns.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.OrderStatuses;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderStatuesDao_Impl implements OrderStatuesDao {
  // Database handle shared by every method; each public method calls
  // assertNotSuspendingTransaction on it before doing any work.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertMultiple call.
  private final EntityInsertionAdapter<OrderStatuses> __insertionAdapterOfOrderStatuses;

  public OrderStatuesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderStatuses = new EntityInsertionAdapter<OrderStatuses>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an _id of 0 as NULL, while for example an _id of 7 is sent as 7. OR
        // REPLACE removes any existing row that conflicts on a unique key before inserting.
        return "INSERT OR REPLACE INTO `OrderStatuses` (`_id`,`id`,`status`,`top_color`,`bottom_color`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderStatuses value) {
        // The primitive _id needs no null check; each String field below picks bindNull or
        // bindString by its value.
        stmt.bindLong(1, value._id);
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.status == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.status);
        }
        if (value.top_color == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.top_color);
        }
        if (value.bottom_color == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.bottom_color);
        }
        if (value.created_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.created_at);
        }
      }
    };
  }

  @Override
  public void insertMultiple(final List<OrderStatuses> orderStatuses) {
    // RoomDatabase guard that rejects the call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each list element in turn within this one transaction; an empty list commits with
      // no writes.
      __insertionAdapterOfOrderStatuses.insert(orderStatuses);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on an exception; if the success flag was never set, endTransaction discards
      // every row inserted so far.
      __db.endTransaction();
    }
  }

  @Override
  public List<OrderStatuses> list() {
    // ORDER BY _id gives a stable order by that key; without it SQLite guarantees no particular
    // order.
    final String _sql = "SELECT * FROM OrderStatuses ORDER BY _id";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument skips wrapping the cursor in a copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<OrderStatuses> _result = new ArrayList<OrderStatuses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderStatuses _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsOrderStatuses(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally happens even if the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM OrderStatuses";
    // The statement is compiled before the transaction opens and then executed once inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __db.beginTransaction();
    try {
      // Removes every row because the SQL has no WHERE clause; the affected-row count is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Maps the cursor's current row to a new OrderStatuses without moving the cursor.
  private OrderStatuses __entityCursorConverter_comGarrotraEpos2021ModelsOrderStatuses(Cursor cursor) {
    final OrderStatuses _entity;
    _entity = new OrderStatuses();
    // getColumnIndex returns -1 when the cursor lacks a column, and each if below then leaves that
    // field at its default.
    final int _cursorIndexOf_id = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfTopColor = CursorUtil.getColumnIndex(cursor, "top_color");
    final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndex(cursor, "bottom_color");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "created_at");
    if (_cursorIndexOf_id != -1) {
      // _id is read with getInt and has no isNull branch, unlike the String columns.
      _entity._id = cursor.getInt(_cursorIndexOf_id);
    }
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfStatus != -1) {
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _entity.status = null;
      } else {
        _entity.status = cursor.getString(_cursorIndexOfStatus);
      }
    }
    if (_cursorIndexOfTopColor != -1) {
      if (cursor.isNull(_cursorIndexOfTopColor)) {
        _entity.top_color = null;
      } else {
        _entity.top_color = cursor.getString(_cursorIndexOfTopColor);
      }
    }
    if (_cursorIndexOfBottomColor != -1) {
      if (cursor.isNull(_cursorIndexOfBottomColor)) {
        _entity.bottom_color = null;
      } else {
        _entity.bottom_color = cursor.getString(_cursorIndexOfBottomColor);
      }
    }
    if (_cursorIndexOfCreatedAt != -1) {
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _entity.created_at = null;
      } else {
        _entity.created_at = cursor.getString(_cursorIndexOfCreatedAt);
      }
    }
    return _entity;
  }

  // Reports no type converters, since every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
