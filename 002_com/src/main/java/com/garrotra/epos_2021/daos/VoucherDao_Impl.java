/*
 * Stores Voucher objects as rows of the Voucher table and reads them back, all through the one
 * RoomDatabase passed to the constructor and shared by every method. Each write runs in its own
 * transaction: insert, batch insert, batch delete, delete by _id, delete all, and delete of every
 * row whose id is not in a given list. A write that throws before setTransactionSuccessful is
 * rolled back as a whole. Each read binds its arguments to a pooled RoomSQLiteQuery, runs it, and
 * looks up every column by name once. It then copies each row field by field into a new Voucher,
 * turning SQL NULL into Java null for text columns and 0/1 integers into booleans. Cursors, pooled
 * queries and shared statements are released in finally blocks, and each DAO method asserts it is
 * not inside a suspending transaction before it touches the database.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.Voucher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl implements VoucherDao {
  // The database that every query, statement and transaction here runs against. The adapters and
  // shared statements built in the constructor are tied to this instance, so they must only be
  // used with it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the mapping from the 18 Voucher fields to its
  // placeholders. Used by insert and insertMultiple.
  private final EntityInsertionAdapter<Voucher> __insertionAdapterOfVoucher;

  // Holds a DELETE keyed only on _id. deleteMultiple uses it to remove each Voucher in a list.
  private final EntityDeletionOrUpdateAdapter<Voucher> __deletionAdapterOfVoucher;

  // One compiled DELETE-by-_id statement reused across calls to delete(int). Callers take it with
  // acquire and must hand it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // One compiled DELETE-everything statement reused across calls to deleteAll, taken and returned
  // the same way as the delete-by-_id statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the four statement holders and supplies their SQL text. The SQL is not run here,
  // so a statement only reaches the database when a method first acquires it.
  public VoucherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoucher = new EntityInsertionAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key overwrite the existing
        // row instead of failing. nullif(?, 0) turns an _id of 0 into NULL and leaves any other
        // value unchanged. For example, _id 0 is written as NULL, while _id 12 is written as 12
        // and replaces row 12 if it exists.
        return "INSERT OR REPLACE INTO `Voucher` (`_id`,`_customer_id`,`id`,`customer_id`,`order_type_id`,`week_day`,`voucher_code`,`start_date`,`end_date`,`customer_name`,`customer_mobile`,`customer_email`,`created_at`,`updated_at`,`voucher_amount`,`minimum_order_value`,`uploadable`,`disabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        // Placeholder numbers follow the column list in createQuery: 1 is _id, 2 _customer_id, 3
        // id, and so on up to 18 disabled. Changing the order on one side and not the other writes
        // values into the wrong columns.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._customer_id);
        // Android's bindString does not accept null, so each nullable text field is checked first
        // and bound as SQL NULL when it is null. This keeps null distinct from an empty string in
        // the table.
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.customer_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.customer_id);
        }
        if (value.order_type_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.order_type_id);
        }
        if (value.week_day == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.week_day);
        }
        if (value.voucher_code == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.voucher_code);
        }
        if (value.start_date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.start_date);
        }
        if (value.end_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.end_date);
        }
        if (value.customer_name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.customer_name);
        }
        if (value.customer_mobile == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.customer_mobile);
        }
        if (value.customer_email == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.customer_email);
        }
        if (value.created_at == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.updated_at);
        }
        // The two amounts are bound as doubles. The read methods later take them back with
        // getFloat.
        stmt.bindDouble(15, value.voucher_amount);
        stmt.bindDouble(16, value.minimum_order_value);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. find depends on this
        // when it filters with disabled=0.
        _tmp = value.uploadable ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.disabled ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
      }
    };
    this.__deletionAdapterOfVoucher = new EntityDeletionOrUpdateAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        // Matches on _id alone. Every other field of the Voucher passed in is ignored when
        // deleting.
        return "DELETE FROM `Voucher` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        // Only the _id is bound. A Voucher whose _id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value._id);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the deletion adapter, but takes a plain int id instead of a
        // Voucher.
        final String _query = "DELETE  FROM `Voucher` where `_id`=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM `Voucher`";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Voucher discount) {
    // Room's guard that throws if the calling thread is inside a suspending transaction. These
    // blocking calls cannot join such a transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the Voucher to the INSERT OR REPLACE statement, executes it, and returns the row ID
      // that the statement's executeInsert reports for the written row.
      long _result = __insertionAdapterOfVoucher.insertAndReturnId(discount);
      // Must run before the return. The finally block then commits on endTransaction. If the
      // insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<Voucher> discounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the same compiled statement once per element, in list order. A later
      // element with the same key replaces an earlier one.
      __insertionAdapterOfVoucher.insert(discounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(final List<Voucher> discounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows it removed, but that count is discarded, so a
      // caller cannot tell how many Vouchers actually matched.
      __deletionAdapterOfVoucher.handleMultiple(discounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement before the transaction starts. Binding does not touch the
    // database, so it can happen outside the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of deleted rows, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases the statement in finally, after the transaction ends. This returns it for reuse
      // by the next delete(int) even when the delete threw.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public List<Voucher> list() {
    // created_at is a text column, so the ordering is by string comparison. This matches time
    // order only while every row uses the same fixed-width date format. SQLite sorts NULL as the
    // smallest value, so rows with no created_at come last under DESC.
    final String _sql = "SELECT * FROM `Voucher` ORDER BY created_at DESC";
    // Takes a query object from Room's pool with room for 0 bind arguments. It must go back
    // through release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is returned as is rather than copied, and null means the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so the column order of SELECT
      // * does not matter. getColumnIndexOrThrow throws if a column is missing, so a table that
      // lacks one fails here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      // "_id" and "id" are different columns, as are "_customer_id" and "customer_id". The _1
      // suffix marks the index for the name without the underscore.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_id");
      final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "week_day");
      final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_code");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfCustomerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_mobile");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_email");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_amount");
      final int _cursorIndexOfMinimumOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_order_value");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      // The cursor's row count only sizes the list up front. The loop adds one Voucher per row.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        // Each text column is checked with isNull so that SQL NULL comes back as Java null,
        // mirroring how the insert adapter wrote it.
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _item.customer_id = null;
        } else {
          _item.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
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
        if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
          _item.voucher_code = null;
        } else {
          _item.voucher_code = _cursor.getString(_cursorIndexOfVoucherCode);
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
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customer_name = null;
        } else {
          _item.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerMobile)) {
          _item.customer_mobile = null;
        } else {
          _item.customer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
          _item.customer_email = null;
        } else {
          _item.customer_email = _cursor.getString(_cursorIndexOfCustomerEmail);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // The amounts are read with getFloat, so a value stored as a double passes through float
        // precision when it is read back.
        _item.voucher_amount = _cursor.getFloat(_cursorIndexOfVoucherAmount);
        _item.minimum_order_value = _cursor.getFloat(_cursorIndexOfMinimumOrderValue);
        final int _tmp;
        // Any non-zero integer reads as true and only 0 reads as false. For example, a stored 2
        // becomes uploadable = true.
        _tmp = _cursor.getInt(_cursorIndexOfUploadable);
        _item.uploadable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception. It closes the cursor and returns the pooled query,
      // which must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Voucher> list(final String startDate, final String endDate) {
    // date() turns each stored value into 'YYYY-MM-DD' text, and the comparison with the arguments
    // is textual, so the arguments should use that same form. For example, with startDate
    // '2021-03-01' and endDate '2021-03-31', a voucher from 2021-03-05 to 2021-03-20 matches, and
    // one starting 2021-03-10 with no end date matches. One starting 2021-02-20 does not. A
    // start_date that date() cannot parse gives NULL, and that row is left out.
    final String _sql = "SELECT * FROM `Voucher` WHERE date(start_date) >=? AND ((end_date IS NOT NULL AND date(end_date)<=?) OR end_date IS NULL) ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null startDate is bound as NULL, so date(start_date) >= NULL is never true and no rows are
    // returned. A null endDate leaves only the rows whose end_date IS NULL.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_id");
      final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "week_day");
      final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_code");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfCustomerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_mobile");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_email");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_amount");
      final int _cursorIndexOfMinimumOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_order_value");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      // The row mapping below is the same as in list(): text columns keep NULL as null, amounts
      // come back through getFloat, and 0/1 become booleans.
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _item.customer_id = null;
        } else {
          _item.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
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
        if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
          _item.voucher_code = null;
        } else {
          _item.voucher_code = _cursor.getString(_cursorIndexOfVoucherCode);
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
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customer_name = null;
        } else {
          _item.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerMobile)) {
          _item.customer_mobile = null;
        } else {
          _item.customer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
          _item.customer_email = null;
        } else {
          _item.customer_email = _cursor.getString(_cursorIndexOfCustomerEmail);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.voucher_amount = _cursor.getFloat(_cursorIndexOfVoucherAmount);
        _item.minimum_order_value = _cursor.getFloat(_cursorIndexOfMinimumOrderValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadable);
        _item.uploadable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Voucher> listWithDate(final String startDate, final String endDate) {
    // A row matches if its start date falls within [startDate, endDate], or its end date falls
    // within that range, or it has no end date and started on or before startDate. For example,
    // with range '2021-03-01' to '2021-03-31', a voucher from 2021-02-10 to 2021-03-15 matches
    // through the end-date branch. A voucher starting 2021-01-01 with no end date matches through
    // the third branch.
    final String _sql = "SELECT * FROM `Voucher` WHERE (date(start_date)>=? AND date(start_date)<=?) OR (date(end_date)>=? AND date(end_date)<=?) OR ( date(start_date) <=? AND end_date IS NULL) ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // The five placeholders take startDate at positions 1, 3 and 5 and endDate at positions 2 and
    // 4. This order must mirror the placeholders in the SQL above.
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 3;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 4;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // The fifth placeholder is the upper bound on start_date in the open-ended branch, which is
    // why it takes startDate and not endDate.
    _argIndex = 5;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_id");
      final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "week_day");
      final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_code");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfCustomerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_mobile");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_email");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_amount");
      final int _cursorIndexOfMinimumOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_order_value");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      // The row mapping in this loop is the same as in list().
      while (_cursor.moveToNext()) {
        final Voucher _item;
        _item = new Voucher();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _item.customer_id = null;
        } else {
          _item.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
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
        if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
          _item.voucher_code = null;
        } else {
          _item.voucher_code = _cursor.getString(_cursorIndexOfVoucherCode);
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
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customer_name = null;
        } else {
          _item.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerMobile)) {
          _item.customer_mobile = null;
        } else {
          _item.customer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
          _item.customer_email = null;
        } else {
          _item.customer_email = _cursor.getString(_cursorIndexOfCustomerEmail);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.voucher_amount = _cursor.getFloat(_cursorIndexOfVoucherAmount);
        _item.minimum_order_value = _cursor.getFloat(_cursorIndexOfMinimumOrderValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadable);
        _item.uploadable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Voucher view(final int id) {
    final String _sql = "SELECT * FROM `Voucher` where `_id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long. The _id column is read back with getInt.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_id");
      final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "week_day");
      final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_code");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfCustomerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_mobile");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_email");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_amount");
      final int _cursorIndexOfMinimumOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_order_value");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final Voucher _result;
      // Only the first row is read. moveToFirst is false for an empty result, which takes the null
      // branch.
      if(_cursor.moveToFirst()) {
        _result = new Voucher();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _result.customer_id = null;
        } else {
          _result.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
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
        if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
          _result.voucher_code = null;
        } else {
          _result.voucher_code = _cursor.getString(_cursorIndexOfVoucherCode);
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
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _result.customer_name = null;
        } else {
          _result.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerMobile)) {
          _result.customer_mobile = null;
        } else {
          _result.customer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
          _result.customer_email = null;
        } else {
          _result.customer_email = _cursor.getString(_cursorIndexOfCustomerEmail);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.voucher_amount = _cursor.getFloat(_cursorIndexOfVoucherAmount);
        _result.minimum_order_value = _cursor.getFloat(_cursorIndexOfMinimumOrderValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadable);
        _result.uploadable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);
        _result.disabled = _tmp_1 != 0;
      } else {
        // No matching row is reported as null rather than by an exception, so callers must check
        // the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Voucher view(final String id) {
    final String _sql = "SELECT * FROM `Voucher` where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. `id`=NULL is never true, so a null argument always yields a
    // null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_id");
      final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "week_day");
      final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_code");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfCustomerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_mobile");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_email");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_amount");
      final int _cursorIndexOfMinimumOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_order_value");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final Voucher _result;
      // When several rows share the same id, only the first one the cursor returns is used.
      // Without an ORDER BY, which row that is has no fixed rule.
      if(_cursor.moveToFirst()) {
        _result = new Voucher();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _result.customer_id = null;
        } else {
          _result.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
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
        if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
          _result.voucher_code = null;
        } else {
          _result.voucher_code = _cursor.getString(_cursorIndexOfVoucherCode);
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
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _result.customer_name = null;
        } else {
          _result.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerMobile)) {
          _result.customer_mobile = null;
        } else {
          _result.customer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
          _result.customer_email = null;
        } else {
          _result.customer_email = _cursor.getString(_cursorIndexOfCustomerEmail);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.voucher_amount = _cursor.getFloat(_cursorIndexOfVoucherAmount);
        _result.minimum_order_value = _cursor.getFloat(_cursorIndexOfMinimumOrderValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadable);
        _result.uploadable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);
        _result.disabled = _tmp_1 != 0;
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
  public Voucher find(final String voucherNo) {
    // LIKE in SQLite ignores case for ASCII letters, so 'abc10' matches 'ABC10'. % and _ inside
    // voucherNo act as wildcards. Only rows stored with disabled = 0 (false) qualify.
    final String _sql = "SELECT * FROM Voucher WHERE voucher_code LIKE ? AND disabled=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null voucherNo is bound as NULL. voucher_code LIKE NULL is never true, so the method
    // returns null.
    if (voucherNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_id");
      final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "week_day");
      final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_code");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfCustomerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_mobile");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_email");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_amount");
      final int _cursorIndexOfMinimumOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_order_value");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final Voucher _result;
      // If several enabled codes match the pattern, only the first row the cursor returns is used.
      // Without an ORDER BY, which one that is has no fixed rule.
      if(_cursor.moveToFirst()) {
        _result = new Voucher();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _result.customer_id = null;
        } else {
          _result.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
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
        if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
          _result.voucher_code = null;
        } else {
          _result.voucher_code = _cursor.getString(_cursorIndexOfVoucherCode);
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
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _result.customer_name = null;
        } else {
          _result.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerMobile)) {
          _result.customer_mobile = null;
        } else {
          _result.customer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
          _result.customer_email = null;
        } else {
          _result.customer_email = _cursor.getString(_cursorIndexOfCustomerEmail);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.voucher_amount = _cursor.getFloat(_cursorIndexOfVoucherAmount);
        _result.minimum_order_value = _cursor.getFloat(_cursorIndexOfMinimumOrderValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadable);
        _result.uploadable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);
        _result.disabled = _tmp_1 != 0;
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
  public void deleteButNotThisIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Voucher WHERE id NOT IN (");
    // A null list throws NullPointerException here, before any SQL is run.
    final int _inputSize = ids.size();
    // Appends one comma-separated ? per id. For example, three ids give "DELETE FROM Voucher WHERE
    // id NOT IN (?,?,?)". An empty list gives "NOT IN ()", which SQLite accepts and treats as true
    // for every row, so every row is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled directly for this call and is not one of the shared statements,
    // since its text varies with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the ids in list order to positions 1 to n. A null element becomes NULL. With NULL in
    // the list, NOT IN is never true, so no row is deleted. Rows whose own id is NULL are also
    // kept when the list is non-empty.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored. Committing happens only if this call returns without
      // throwing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column maps through types Room handles directly (text,
  // integer, real, and booleans stored as 0/1), so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
