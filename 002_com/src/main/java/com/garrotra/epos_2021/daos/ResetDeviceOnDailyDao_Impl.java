/*
 * Stores and looks up DeviceInfo rows, each holding an int id and two string fields. The
 * constructor builds one statement adapter each for insert, delete and update, and those three
 * methods run their adapter inside a transaction. The two finders bind a string to a SELECT and
 * map only the first row. The methods share only the database handle and these adapters.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.DeviceInfo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResetDeviceOnDailyDao_Impl implements ResetDeviceOnDailyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceInfo> __insertionAdapterOfDeviceInfo;

  private final EntityDeletionOrUpdateAdapter<DeviceInfo> __deletionAdapterOfDeviceInfo;

  private final EntityDeletionOrUpdateAdapter<DeviceInfo> __updateAdapterOfDeviceInfo;

  public ResetDeviceOnDailyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif turns an id of 0 into NULL so the database assigns the key; any other id is stored as
    // given, and OR REPLACE overwrites a row that clashes with it.
    this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter<DeviceInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeviceInfo` (`id`,`resetDate`,`customerPushData`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        stmt.bindLong(1, value.id);
        // Null fields are bound as SQL NULL explicitly rather than passed to bindString.
        if (value.resetDate == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.resetDate);
        }
        if (value.customerPushData == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerPushData);
        }
      }
    };
    // Deletes by id alone; the string fields of the object play no part, and an id with no row
    // deletes nothing.
    this.__deletionAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DeviceInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, so the key never changes;
        // OR ABORT cancels the statement on a constraint clash.
        return "UPDATE OR ABORT `DeviceInfo` SET `id` = ?,`resetDate` = ?,`customerPushData` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        stmt.bindLong(1, value.id);
        if (value.resetDate == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.resetDate);
        }
        if (value.customerPushData == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerPushData);
        }
        // Parameter 4 is the WHERE id; an object whose id matches no row updates 0 rows.
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public long insert(DeviceInfo obj) {
    __db.assertNotSuspendingTransaction();
    // The write runs in its own transaction: setTransactionSuccessful marks it for commit, and
    // endTransaction in finally commits it, or rolls it back if an exception skipped that mark.
    __db.beginTransaction();
    try {
      // Returns the id of the inserted row, such as the newly assigned key when id was 0.
      long _result = __insertionAdapterOfDeviceInfo.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DeviceInfo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceInfo.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DeviceInfo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 when no row has that id.
      int _total = __updateAdapterOfDeviceInfo.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DeviceInfo findByDate(String date) {
    final String _sql = "SELECT * FROM DeviceInfo Where resetDate==?";
    // The statement comes from a shared pool, so it is released in finally after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and resetDate == NULL is never true in SQL, so findByDate(null)
    // always returns null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns every column, so these lookups throw only if the table lacks one of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "resetDate");
      final int _cursorIndexOfCustomerPushData = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPushData");
      final DeviceInfo _result;
      // Only the first match is returned; later rows with the same date are ignored, and no match
      // gives null.
      if(_cursor.moveToFirst()) {
        _result = new DeviceInfo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfResetDate)) {
          _result.resetDate = null;
        } else {
          _result.resetDate = _cursor.getString(_cursorIndexOfResetDate);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerPushData)) {
          _result.customerPushData = null;
        } else {
          _result.customerPushData = _cursor.getString(_cursorIndexOfCustomerPushData);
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
  public DeviceInfo findByCustomerUploadDate(String date) {
    // Same steps as findByDate, matched on customerPushData instead, including the null argument
    // finding nothing.
    final String _sql = "SELECT * FROM DeviceInfo Where customerPushData==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "resetDate");
      final int _cursorIndexOfCustomerPushData = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPushData");
      final DeviceInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new DeviceInfo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfResetDate)) {
          _result.resetDate = null;
        } else {
          _result.resetDate = _cursor.getString(_cursorIndexOfResetDate);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerPushData)) {
          _result.customerPushData = null;
        } else {
          _result.customerPushData = _cursor.getString(_cursorIndexOfCustomerPushData);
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

  // No type converters are needed, because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
