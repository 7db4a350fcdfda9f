/*
 * Stores and reads Discount rows in an SQLite table through Room. The constructor prepares three
 * reusable statements: an insert-or-replace, a delete by id, and a delete of every row. The write
 * methods run one of these inside a transaction, which commits only if the statement finishes
 * without throwing. The read methods bind their arguments to a pooled query and copy each result
 * row, column by column, into a new Discount. They then close the cursor and release the query in
 * a finally block. Every public method first asserts that no suspending transaction is open on the
 * calling thread.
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

import com.garrotra.epos_2021.models.Discount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountDao_Impl implements DiscountDao {
  // Database that every adapter, shared statement and query below is bound to.
  private final RoomDatabase __db;

  // Binds all eight columns in the order of the INSERT column list. Positions 6 and 7 are numeric.
  private final EntityInsertionAdapter<Discount> __insertionAdapterOfDiscount;

  // Binds only the id, so rows are matched by id alone and the other fields of the passed Discount
  // are ignored.
  private final EntityDeletionOrUpdateAdapter<Discount> __deletionAdapterOfDiscount;

  // Pooled statement that deleteAll reuses. Each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DiscountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscount = new EntityInsertionAdapter<Discount>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a uniqueness conflict into replacement of the existing row rather than
        // an error.
        return "INSERT OR REPLACE INTO `Discount` (`id`,`order_type_id`,`week_day`,`start_date`,`end_date`,`discount`,`minimum_value`,`discount_type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Discount value) {
        // Bind positions 1 to 8 follow the column list above. A null string field goes through
        // bindNull so the column stores SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.order_type_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.order_type_id);
        }
        if (value.week_day == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.week_day);
        }
        if (value.start_date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.start_date);
        }
        if (value.end_date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.end_date);
        }
        // These two fields are bound with no null check, so they always store a number.
        stmt.bindDouble(6, value.discount);
        stmt.bindDouble(7, value.minimum_value);
        if (value.discount_type == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.discount_type);
        }
      }
    };
    this.__deletionAdapterOfDiscount = new EntityDeletionOrUpdateAdapter<Discount>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Discount` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Discount value) {
        // The id is the only bound value and matches the single placeholder in the DELETE.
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
        // There is no WHERE clause, so every Discount row is removed.
        final String _query = "DELETE FROM Discount";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Discount discount) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached. If
    // the insert throws, the write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscount.insert(discount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<Discount> discounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure on any element rolls back the whole batch.
      __insertionAdapterOfDiscount.insert(discounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(final List<Discount> discounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-based delete once per element. The count of affected rows that it returns is
      // discarded, and ids matching no row are skipped.
      __deletionAdapterOfDiscount.handleMultiple(discounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the pool even when the delete throws.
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
  public List<Discount> list() {
    final String _sql = "SELECT * FROM Discount ORDER BY id ASC";
    // The query has no placeholders, so zero bind slots are requested.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here
      // rather than mid-row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_id");
      final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "week_day");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      // Sized to the row count. An empty table yields an empty list, not null.
      final List<Discount> _result = new ArrayList<Discount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Discount _item;
        _item = new Discount();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderTypeId)) {
          _item.order_type_id = null;
        } else {
          _item.order_type_id = _cursor.getString(_cursorIndexOfOrderTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfWeekDay)) {
          _item.week_day = null;
        } else {
          _item.week_day = _cursor.getString(_cursorIndexOfWeekDay);
        }
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.start_date = null;
        } else {
          _item.start_date = _cursor.getString(_cursorIndexOfStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _item.end_date = null;
        } else {
          _item.end_date = _cursor.getString(_cursorIndexOfEndDate);
        }
        // The numeric columns are read with getFloat and no null check, unlike the string columns.
        _item.discount = _cursor.getFloat(_cursorIndexOfDiscount);
        _item.minimum_value = _cursor.getFloat(_cursorIndexOfMinimumValue);
        if (_cursor.isNull(_cursorIndexOfDiscountType)) {
          _item.discount_type = null;
        } else {
          _item.discount_type = _cursor.getString(_cursorIndexOfDiscountType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query goes back to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Discount view(final String id) {
    final String _sql = "SELECT * FROM Discount where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because `id`=NULL is never true in SQL, no row matches and the method
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_id");
      final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "week_day");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final Discount _result;
      // Only the first row is mapped. With no matching row the result is null, so callers must
      // check for it.
      if(_cursor.moveToFirst()) {
        _result = new Discount();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderTypeId)) {
          _result.order_type_id = null;
        } else {
          _result.order_type_id = _cursor.getString(_cursorIndexOfOrderTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfWeekDay)) {
          _result.week_day = null;
        } else {
          _result.week_day = _cursor.getString(_cursorIndexOfWeekDay);
        }
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _result.start_date = null;
        } else {
          _result.start_date = _cursor.getString(_cursorIndexOfStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _result.end_date = null;
        } else {
          _result.end_date = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.discount = _cursor.getFloat(_cursorIndexOfDiscount);
        _result.minimum_value = _cursor.getFloat(_cursorIndexOfMinimumValue);
        if (_cursor.isNull(_cursorIndexOfDiscountType)) {
          _result.discount_type = null;
        } else {
          _result.discount_type = _cursor.getString(_cursorIndexOfDiscountType);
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
  public List<Discount> eligibleDiscounts(final String week_days, final String order_type_id,
      final float minimum_value, final String start_date, final String end_date) {
    // Each filter lets a row through on its wildcard value. A NULL week_day, order_type_id,
    // start_date or end_date, or a minimum_value of 0, means that condition does not restrict the
    // row. LIKE takes the bound strings as patterns, so callers may pass % wildcards. The date
    // checks compare the row's date() text, in YYYY-MM-DD form, against the raw bound string, so
    // the arguments must use the same form. Results are sorted by highest discount first, with
    // ties broken by the smaller minimum_value. For example, take rows (discount 10, min 50), (10,
    // 20) and (5, 0) with an order value of 30. The first row is excluded because 50 > 30, and the
    // result is (10, 20) then (5, 0).
    final String _sql = "SELECT * FROM Discount WHERE (week_day IS NULL OR week_day LIKE ?) AND (minimum_value<=? OR minimum_value=0) AND (order_type_id IS NULL OR order_type_id LIKE ?) AND (start_date IS NULL OR date(start_date)<=?) AND (end_date IS NULL OR date(end_date)>=?) ORDER BY discount DESC, minimum_value ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Placeholder 1 is the week-day pattern. A null argument makes LIKE NULL evaluate to NULL, so
    // only rows whose week_day is NULL survive. The same holds for the other nullable arguments
    // below.
    if (week_days == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week_days);
    }
    _argIndex = 2;
    // The order value is what a row's minimum_value must not exceed.
    _statement.bindDouble(_argIndex, minimum_value);
    _argIndex = 3;
    if (order_type_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type_id);
    }
    _argIndex = 4;
    // A row qualifies when its start is on or before this value. Passing the same day as both
    // start_date and end_date therefore tests whether that day falls within each row's range.
    if (start_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start_date);
    }
    _argIndex = 5;
    // A row qualifies when its end is on or after this value.
    if (end_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end_date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_id");
      final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "week_day");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      // Rows are mapped exactly as in list(). No match yields an empty list.
      final List<Discount> _result = new ArrayList<Discount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Discount _item;
        _item = new Discount();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderTypeId)) {
          _item.order_type_id = null;
        } else {
          _item.order_type_id = _cursor.getString(_cursorIndexOfOrderTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfWeekDay)) {
          _item.week_day = null;
        } else {
          _item.week_day = _cursor.getString(_cursorIndexOfWeekDay);
        }
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.start_date = null;
        } else {
          _item.start_date = _cursor.getString(_cursorIndexOfStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _item.end_date = null;
        } else {
          _item.end_date = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.discount = _cursor.getFloat(_cursorIndexOfDiscount);
        _item.minimum_value = _cursor.getFloat(_cursorIndexOfMinimumValue);
        if (_cursor.isNull(_cursorIndexOfDiscountType)) {
          _item.discount_type = null;
        } else {
          _item.discount_type = _cursor.getString(_cursorIndexOfDiscountType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The DAO needs no type converters, so an empty list is returned.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
