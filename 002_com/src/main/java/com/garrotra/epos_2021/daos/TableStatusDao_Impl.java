/*
 * Reads and writes TableStatus rows, four string columns each, through the RoomDatabase passed to
 * the constructor. Writes run through one insertion adapter inside a transaction. Reads acquire a
 * pooled query, walk the cursor and map each row by column name into a new TableStatus. Every
 * method blocks and first checks that it is not running inside a suspending transaction.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.TableStatus;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableStatusDao_Impl implements TableStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TableStatus> __insertionAdapterOfTableStatus;

  public TableStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once so its compiled INSERT statement is reused for every row of every insertMultiple
    // call.
    this.__insertionAdapterOfTableStatus = new EntityInsertionAdapter<TableStatus>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
        // overwrite it instead of failing the batch.
        return "INSERT OR REPLACE INTO `TableStatus` (`id`,`status`,`top_color`,`bottom_color`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableStatus value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.status == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.status);
        }
        if (value.top_color == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.top_color);
        }
        if (value.bottom_color == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.bottom_color);
        }
      }
    };
  }

  @Override
  public void insertMultiple(final List<TableStatus> tableStatuses) {
    __db.assertNotSuspendingTransaction();
    // All rows go in under one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableStatus.insert(tableStatuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TableStatus> list() {
    final String _sql = "SELECT * FROM TableStatus";
    // Zero bind arguments; the query comes from Room's pool and is released in finally after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<TableStatus> _result = new ArrayList<TableStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableStatus _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsTableStatus(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TableStatus view(final String id) {
    final String _sql = "SELECT * FROM TableStatus WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id=NULL is never true in SQL, view(null) finds no row and
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TableStatus _result;
      // With no matching row moveToFirst is false, so the result is null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsTableStatus(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks each column up by name, so column order does not matter; a column the cursor lacks
  // (index -1) leaves that field at its value from new TableStatus().
  private TableStatus __entityCursorConverter_comGarrotraEpos2021ModelsTableStatus(Cursor cursor) {
    final TableStatus _entity;
    _entity = new TableStatus();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfTopColor = CursorUtil.getColumnIndex(cursor, "top_color");
    final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndex(cursor, "bottom_color");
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
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
