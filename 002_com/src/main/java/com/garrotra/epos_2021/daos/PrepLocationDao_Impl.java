/*
 * Stores, lists and looks up PrepLocation rows for the PrepLocationDao interface, using a
 * RoomDatabase and the PrepLocation table's eight columns. The constructor builds two reusable
 * statements once: an INSERT OR REPLACE that binds every field, and a DELETE keyed on id. Each
 * write method runs its statement inside its own transaction. Each read acquires a pooled query,
 * resolves the column indexes by name, copies rows into new PrepLocation objects (SQL NULL becomes
 * Java null and the integer cash_draw becomes a boolean), and then closes the cursor and releases
 * the query in a finally block.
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

import com.garrotra.epos_2021.models.PrepLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PrepLocationDao_Impl implements PrepLocationDao {
  /**
   * The shared database handle; every method checks it is not inside a suspending transaction
   * before doing blocking work on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by both insert and insertMultiple; because the statement is INSERT OR REPLACE,
   * inserting an object whose row would conflict overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<PrepLocation> __insertionAdapterOfPrepLocation;

  /**
   * Used here only for deleting, and it matches rows by id alone, so the other field values of the
   * objects passed in have no effect.
   */
  private final EntityDeletionOrUpdateAdapter<PrepLocation> __deletionAdapterOfPrepLocation;

  public PrepLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrepLocation = new EntityInsertionAdapter<PrepLocation>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below: 1 is id, 4 is
        // cash_draw and 8 is printer_ip.
        return "INSERT OR REPLACE INTO `PrepLocation` (`id`,`printer_id`,`name`,`cash_draw`,`disabled`,`created_at`,`printer_name`,`printer_ip`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrepLocation value) {
        // Each object field is bound as an explicit SQL NULL when it is null, rather than being
        // passed to bindString.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.printer_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.printer_id);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final int _tmp;
        // cash_draw is a primitive boolean and so has no null case; true is stored as 1 and false
        // as 0.
        _tmp = value.cash_draw ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.disabled == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.disabled);
        }
        if (value.created_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.created_at);
        }
        if (value.printer_name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.printer_name);
        }
        if (value.printer_ip == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.printer_ip);
        }
      }
    };
    this.__deletionAdapterOfPrepLocation = new EntityDeletionOrUpdateAdapter<PrepLocation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PrepLocation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrepLocation value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such an object deletes
        // nothing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void insert(final PrepLocation siteSetting) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is only reached if the insert returns normally; endTransaction in
    // the finally block then commits, or rolls back if the insert threw.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrepLocation.insert(siteSetting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<PrepLocation> siteSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception partway through leaves none
      // of its rows written; an empty list commits with no change.
      __insertionAdapterOfPrepLocation.insert(siteSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(final List<PrepLocation> siteSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete runs once per element; elements whose id matches no row are passed over without
      // error.
      __deletionAdapterOfPrepLocation.handleMultiple(siteSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PrepLocation> list() {
    final String _sql = "SELECT * FROM PrepLocation ORDER BY id ASC";
    // Zero arguments are bound; the pooled query must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop, so the column order of SELECT * does
      // not matter; a missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrinterId = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCashDraw = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_draw");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_name");
      final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_ip");
      // The list is sized from the row count up front; a table with no rows returns an empty list,
      // not null.
      final List<PrepLocation> _result = new ArrayList<PrepLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrepLocation _item;
        _item = new PrepLocation();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPrinterId)) {
          _item.printer_id = null;
        } else {
          _item.printer_id = _cursor.getString(_cursorIndexOfPrinterId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        // Any nonzero value counts as true: 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfCashDraw);
        _item.cash_draw = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDisabled)) {
          _item.disabled = null;
        } else {
          _item.disabled = _cursor.getString(_cursorIndexOfDisabled);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPrinterName)) {
          _item.printer_name = null;
        } else {
          _item.printer_name = _cursor.getString(_cursorIndexOfPrinterName);
        }
        if (_cursor.isNull(_cursorIndexOfPrinterIp)) {
          _item.printer_ip = null;
        } else {
          _item.printer_ip = _cursor.getString(_cursorIndexOfPrinterIp);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so neither the cursor nor the pooled query is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PrepLocation view(final String id) {
    final String _sql = "SELECT * FROM PrepLocation where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id`=NULL matches no row, so view(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrinterId = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCashDraw = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_draw");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_name");
      final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_ip");
      final PrepLocation _result;
      // Only the first matching row is read; when no row matches, the method returns null instead
      // of throwing.
      if(_cursor.moveToFirst()) {
        _result = new PrepLocation();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPrinterId)) {
          _result.printer_id = null;
        } else {
          _result.printer_id = _cursor.getString(_cursorIndexOfPrinterId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCashDraw);
        _result.cash_draw = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDisabled)) {
          _result.disabled = null;
        } else {
          _result.disabled = _cursor.getString(_cursorIndexOfDisabled);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPrinterName)) {
          _result.printer_name = null;
        } else {
          _result.printer_name = _cursor.getString(_cursorIndexOfPrinterName);
        }
        if (_cursor.isNull(_cursorIndexOfPrinterIp)) {
          _result.printer_ip = null;
        } else {
          _result.printer_ip = _cursor.getString(_cursorIndexOfPrinterIp);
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

  /**
   * Empty because every field maps directly onto a string or integer column, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
