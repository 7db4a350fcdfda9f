/*
 * Runs report queries that the caller builds and passes in, and turns each cursor into a plain
 * Java result. The scalar methods read only column 0 of the first row, as an int for counts and a
 * float for amounts, and give 0 when no row comes back. The list methods map each row's name,
 * total and value columns into DaoReportNameTotalValue items, and totalSales maps just the first
 * row or returns null. The only shared state is the database handle; each call opens its own
 * cursor and closes it in finally, so none stays open between calls.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.garrotra.epos_2021.models.DaoReportNameTotalValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDao_Impl implements ReportDao {
  // Database that every query runs against; it is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  public ReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public int totalOrders(SupportSQLiteQuery query) {
    // Room's guard against running this blocking query inside a suspending transaction; it comes
    // before the query, so a misuse fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The false argument reads the live cursor instead of a copy, and null passes no cancellation
    // signal, so the query cannot be stopped once started.
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _result;
      // Only the first column of the first row counts: a query returning three rows with counts 5,
      // 7 and 9 yields 5, and any extra columns are ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // An empty cursor reports 0, so callers cannot tell an empty result from a real zero.
        _result = 0;
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when reading the value throws.
      _cursor.close();
    }
  }

  @Override
  public int totalProducts(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public float totalProductsAmount(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        // An empty cursor gives 0f, the float counterpart of the int methods' default.
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public float totalDiscount(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public float totalGratuity(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public float totalServiceCharge(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int totalDiners(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int totalTables(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int totalAllottedVouchers(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public float totalAllottedVouchersAmount(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<DaoReportNameTotalValue> getOrderTypeReport(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a column the query does not return; the checks below then
      // leave that field at its default instead of failing.
      int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      // getCount sizes the list up front; an empty cursor gives an empty list, never null.
      final List<DaoReportNameTotalValue> _result = new ArrayList<DaoReportNameTotalValue>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, in the order
      // the query returns them.
      while(_cursor.moveToNext()) {
        final DaoReportNameTotalValue _item;
        _item = new DaoReportNameTotalValue();
        if (_cursorIndexOfName != -1) {
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _cursor.getString(_cursorIndexOfName);
          }
        }
        if (_cursorIndexOfTotal != -1) {
          if (_cursor.isNull(_cursorIndexOfTotal)) {
            _item.total = null;
          } else {
            // total is read with getString even when SQLite holds a number, so a sum of 12.5
            // arrives as the text "12.5" and callers must parse it.
            _item.total = _cursor.getString(_cursorIndexOfTotal);
          }
        }
        if (_cursorIndexOfValue != -1) {
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _item.value = null;
          } else {
            _item.value = _cursor.getString(_cursorIndexOfValue);
          }
        }
        // Each row adds one item, so two rows sharing a name give two items; nothing merges them
        // here.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<DaoReportNameTotalValue> getOrderPaymentTypeReport(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      final List<DaoReportNameTotalValue> _result = new ArrayList<DaoReportNameTotalValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DaoReportNameTotalValue _item;
        _item = new DaoReportNameTotalValue();
        if (_cursorIndexOfName != -1) {
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _cursor.getString(_cursorIndexOfName);
          }
        }
        if (_cursorIndexOfTotal != -1) {
          if (_cursor.isNull(_cursorIndexOfTotal)) {
            _item.total = null;
          } else {
            _item.total = _cursor.getString(_cursorIndexOfTotal);
          }
        }
        if (_cursorIndexOfValue != -1) {
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _item.value = null;
          } else {
            _item.value = _cursor.getString(_cursorIndexOfValue);
          }
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<DaoReportNameTotalValue> getOrderStatusReport(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      final List<DaoReportNameTotalValue> _result = new ArrayList<DaoReportNameTotalValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DaoReportNameTotalValue _item;
        _item = new DaoReportNameTotalValue();
        if (_cursorIndexOfName != -1) {
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _cursor.getString(_cursorIndexOfName);
          }
        }
        if (_cursorIndexOfTotal != -1) {
          if (_cursor.isNull(_cursorIndexOfTotal)) {
            _item.total = null;
          } else {
            _item.total = _cursor.getString(_cursorIndexOfTotal);
          }
        }
        if (_cursorIndexOfValue != -1) {
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _item.value = null;
          } else {
            _item.value = _cursor.getString(_cursorIndexOfValue);
          }
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public DaoReportNameTotalValue totalSales(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      final DaoReportNameTotalValue _result;
      if(_cursor.moveToFirst()) {
        _result = new DaoReportNameTotalValue();
        if (_cursorIndexOfName != -1) {
          if (_cursor.isNull(_cursorIndexOfName)) {
            _result.name = null;
          } else {
            _result.name = _cursor.getString(_cursorIndexOfName);
          }
        }
        if (_cursorIndexOfTotal != -1) {
          if (_cursor.isNull(_cursorIndexOfTotal)) {
            _result.total = null;
          } else {
            _result.total = _cursor.getString(_cursorIndexOfTotal);
          }
        }
        if (_cursorIndexOfValue != -1) {
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _result.value = null;
          } else {
            _result.value = _cursor.getString(_cursorIndexOfValue);
          }
        }
      } else {
        // No row yields null, unlike the scalar totals that fall back to 0, so callers must check
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Empty list: these methods bind no custom types, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
