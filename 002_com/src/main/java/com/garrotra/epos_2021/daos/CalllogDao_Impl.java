/*
 * Stores and reads CallLogs rows through Room, implementing CalllogDao. The constructor builds
 * three statement adapters once: insert-or-replace, delete by _id, and update by _id. Each one
 * turns a CallLogs object into bound SQL parameters. The write methods run their adapter inside a
 * database transaction. The read methods run fixed SQL and copy each cursor row, column by column,
 * into a new CallLogs. They always close the cursor and release the statement when they finish.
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

import com.garrotra.epos_2021.models.CallLogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalllogDao_Impl implements CalllogDao {
  // The single database shared by all three adapters and by every query method; each adapter
  // compiles its SQL against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CallLogs> __insertionAdapterOfCallLogs;

  private final EntityDeletionOrUpdateAdapter<CallLogs> __deletionAdapterOfCallLogs;

  private final EntityDeletionOrUpdateAdapter<CallLogs> __updateAdapterOfCallLogs;

  public CalllogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps a CallLogs to the nine insert parameters in the column order of the SQL below;
    // parameter n of the SQL must match bind index n.
    this.__insertionAdapterOfCallLogs = new EntityInsertionAdapter<CallLogs>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an _id of 0 as NULL instead of 0, so an object whose _id was never
        // set is not stored with key 0; any other _id, e.g. 5, is written as given and OR REPLACE
        // overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `CallLogs` (`_id`,`customer_id`,`number`,`device_id`,`status`,`created_at`,`id`,`customer_name`,`uploadable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLogs value) {
        stmt.bindLong(1, value._id);
        // Each nullable String field is bound explicitly as NULL when absent, because bindString
        // does not take a null value; the same pattern repeats for every text column.
        if (value.customer_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.customer_id);
        }
        if (value.number == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.number);
        }
        if (value.device_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.device_id);
        }
        if (value.status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.status);
        }
        if (value.created_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.created_at);
        }
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.id);
        }
        if (value.customer_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.customer_name);
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, which is what the
        // uploadable=1 filter in uploadableFirst relies on.
        _tmp = value.uploadable ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    // Deletion matches on _id alone; every other field of the passed object is ignored.
    this.__deletionAdapterOfCallLogs = new EntityDeletionOrUpdateAdapter<CallLogs>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CallLogs` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLogs value) {
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfCallLogs = new EntityDeletionOrUpdateAdapter<CallLogs>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, rather than
        // replacing or skipping rows.
        return "UPDATE OR ABORT `CallLogs` SET `_id` = ?,`customer_id` = ?,`number` = ?,`device_id` = ?,`status` = ?,`created_at` = ?,`id` = ?,`customer_name` = ?,`uploadable` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLogs value) {
        // Binds the same nine columns as the insert adapter, then binds _id again as parameter 10
        // for the WHERE clause.
        stmt.bindLong(1, value._id);
        if (value.customer_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.customer_id);
        }
        if (value.number == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.number);
        }
        if (value.device_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.device_id);
        }
        if (value.status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.status);
        }
        if (value.created_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.created_at);
        }
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.id);
        }
        if (value.customer_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.customer_name);
        }
        final int _tmp;
        _tmp = value.uploadable ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // Parameter 10 repeats value._id, so the row is located by its current key and SET `_id`
        // rewrites it to the same value; a CallLogs whose _id has no row changes nothing.
        stmt.bindLong(10, value._id);
      }
    };
  }

  @Override
  public long insert(final CallLogs callLogs) {
    // Room throws here if a suspending (coroutine) transaction is active on this thread, since
    // this blocking call cannot join it.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the adapter did not throw; endTransaction in
    // finally then commits, or rolls back after an exception.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      long _result = __insertionAdapterOfCallLogs.insertAndReturnId(callLogs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CallLogs callLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns nothing to the caller, so a CallLogs with no matching _id deletes silently.
      __deletionAdapterOfCallLogs.handle(callLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CallLogs callLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed, so 0 means no row had this _id and 1
      // means it was updated.
      int _total = __updateAdapterOfCallLogs.handle(callLogs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CallLogs> uploadableList() {
    // Despite the method name, this SQL has no uploadable filter: it returns every row, oldest _id
    // first.
    final String _sql = "SELECT * FROM CallLogs Order By _id ASC";
    // Zero bind arguments; the pooled statement is handed back by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, and CursorUtil throws if a named
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // The table has both _id and id columns, so the second one gets the _1 suffix to keep the
      // two indexes apart.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      // Presized from the row count, so the list is built without growing; an empty table gives an
      // empty list, never null.
      final List<CallLogs> _result = new ArrayList<CallLogs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallLogs _item;
        _item = new CallLogs();
        // _id is read with getInt, so it is truncated to 32 bits even though the insert binds it
        // as a long.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _item.customer_id = null;
        } else {
          _item.customer_id = _cursor.getString(_cursorIndexOfCustomerId);
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.device_id = null;
        } else {
          _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customer_name = null;
        } else {
          _item.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadable);
        // Any nonzero stored value reads as true, not just 1.
        _item.uploadable = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CallLogs uploadableFirst() {
    // LIMIT 1 with ascending _id picks the oldest row still flagged uploadable.
    final String _sql = "SELECT * FROM CallLogs WHERE uploadable=1 Order By _id ASC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final CallLogs _result;
      // moveToFirst is false when nothing matched, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new CallLogs();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _result.customer_id = null;
        } else {
          _result.customer_id = _cursor.getString(_cursorIndexOfCustomerId);
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.number = null;
        } else {
          _result.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _result.device_id = null;
        } else {
          _result.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _result.customer_name = null;
        } else {
          _result.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadable);
        _result.uploadable = _tmp != 0;
      } else {
        // Callers must handle null when no row has uploadable=1.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CallLogs> getParkedCalls() {
    // The LIMIT 1 caps this list at the single lowest-_id row whose status is 'parked', so it
    // holds zero or one element.
    final String _sql = "SELECT * FROM CallLogs WHERE status='parked' Order By _id ASC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final List<CallLogs> _result = new ArrayList<CallLogs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallLogs _item;
        _item = new CallLogs();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _item.customer_id = null;
        } else {
          _item.customer_id = _cursor.getString(_cursorIndexOfCustomerId);
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.device_id = null;
        } else {
          _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customer_name = null;
        } else {
          _item.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadable);
        _item.uploadable = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because none of the CallLogs columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
