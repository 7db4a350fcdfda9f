/*
 * Stores and reads OrderPayment rows in the `OrderPayment` table of a Room database. Each row is
 * tied to its order both by an integer key (`_order_id`) and by a string key (`order_id`), and to
 * a split in the same two ways. The constructor builds every insert, update and delete helper
 * once. Each write method binds its arguments, then runs one statement inside its own transaction.
 * Each read method fills a pooled query, copies every column of each matching row into a new
 * OrderPayment, then closes the cursor and returns the query to its pool. The insert binder, the
 * update binder and every reader list the same seventeen columns, so a column change has to be
 * made in all of them together.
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

import com.garrotra.epos_2021.models.OrderPayment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OrderPaymentDao against a single RoomDatabase. It keeps no cached rows, only the
 * database and the statement helpers built in the constructor, so every call reads or writes the
 * table directly.
 */
@SuppressWarnings("unchecked")
public final class OrderPaymentDao_Impl implements OrderPaymentDao {
  /**
   * Database used by every method. Each write opens and ends its own transaction on it, and each
   * read queries it outside any transaction the method starts.
   */
  private final RoomDatabase __db;

  /**
   * Helper used by insert and insertMultiple. Its SQL and bind order are defined in the
   * constructor, and the same adapter instance is reused for every call.
   */
  private final EntityInsertionAdapter<OrderPayment> __insertionAdapterOfOrderPayment;

  /**
   * Helper used by delete. It matches rows only by `_id`, so the other fields of the passed object
   * do not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<OrderPayment> __deletionAdapterOfOrderPayment;

  /**
   * Helper used by update. It rewrites every column of the row whose `_id` equals the passed
   * object's `_id`.
   */
  private final EntityDeletionOrUpdateAdapter<OrderPayment> __updateAdapterOfOrderPayment;

  /**
   * Reusable compiled DELETE for deletePaymentMethodPayment. It is acquired, bound and released on
   * each call rather than rebuilt.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentMethodPayment;

  /**
   * Reusable DELETE keyed on the string `order_id` column, used by deleteAll(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable DELETE keyed on the integer `_order_id` column, used by deleteAll(int). The suffix
   * only keeps it apart from the string-keyed variant.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  /**
   * Reusable UPDATE for updateSplitIds. It sets the string split id on rows found by their integer
   * split and order keys.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSplitIds;

  /**
   * Reusable UPDATE for updateOrderId. It copies a string order id onto every row with a given
   * integer order key.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderId;

  /**
   * Builds the three entity adapters and the five shared statements, each bound to the given
   * database. No row is read or written here.
   */
  public OrderPaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderPayment = new EntityInsertionAdapter<OrderPayment>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a unique or primary key
        // replaces the existing row instead of failing. nullif(?, 0) turns an `_id` of 0 into
        // NULL, so an entity that has never been saved (`_id` == 0) is inserted with a NULL key,
        // which lets SQLite choose the row id when `_id` is the integer primary key. Any non-zero
        // `_id` is written as given.
        return "INSERT OR REPLACE INTO `OrderPayment` (`_id`,`_order_id`,`_order_split_id`,`id`,`payment_method_id`,`payment_method_name`,`updater_id`,`cheque_number`,`cc_number`,`order_id`,`txn_id`,`mode`,`order_split_id`,`voucher_id`,`amount`,`unique_id`,`is_refunded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPayment value) {
        // Placeholder positions follow the column list above: 1 is `_id`, 2 is `_order_id`, 3 is
        // `_order_split_id`, and so on up to 17 for `is_refunded`. Reordering either the list or
        // these binds without the other would write values into the wrong columns.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._order_id);
        stmt.bindLong(3, value._order_split_id);
        // Every String field uses this pattern: a null field is bound as SQL NULL and any other
        // value is bound as text. bindString is never reached with a null.
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.id);
        }
        if (value.payment_method_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.payment_method_id);
        }
        if (value.payment_method_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.payment_method_name);
        }
        if (value.updater_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.updater_id);
        }
        if (value.cheque_number == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.cheque_number);
        }
        if (value.cc_number == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.cc_number);
        }
        if (value.order_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.order_id);
        }
        if (value.txn_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.txn_id);
        }
        if (value.mode == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.mode);
        }
        if (value.order_split_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.order_split_id);
        }
        if (value.voucher_id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.voucher_id);
        }
        // amount is bound as a double. The readers below fetch it with getFloat, so a value read
        // back carries only float precision.
        stmt.bindDouble(15, value.amount);
        if (value.unique_id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.unique_id);
        }
        // The boolean is stored as an integer, 1 for true and 0 for false. The readers treat any
        // non-zero value as true.
        final int _tmp;
        _tmp = value.is_refunded ? 1 : 0;
        stmt.bindLong(17, _tmp);
      }
    };
    this.__deletionAdapterOfOrderPayment = new EntityDeletionOrUpdateAdapter<OrderPayment>(__db) {
      @Override
      public String createQuery() {
        // The delete touches at most the rows whose `_id` matches. An `_id` of 0 on an unsaved
        // object matches no row unless a row with key 0 exists.
        return "DELETE FROM `OrderPayment` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPayment value) {
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfOrderPayment = new EntityDeletionOrUpdateAdapter<OrderPayment>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and raise an error; the
        // surrounding transaction in update is then rolled back. There are eighteen placeholders:
        // seventeen for the SET list and the last one for the WHERE key.
        return "UPDATE OR ABORT `OrderPayment` SET `_id` = ?,`_order_id` = ?,`_order_split_id` = ?,`id` = ?,`payment_method_id` = ?,`payment_method_name` = ?,`updater_id` = ?,`cheque_number` = ?,`cc_number` = ?,`order_id` = ?,`txn_id` = ?,`mode` = ?,`order_split_id` = ?,`voucher_id` = ?,`amount` = ?,`unique_id` = ?,`is_refunded` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPayment value) {
        // Positions 1 to 17 repeat the insert binder exactly. Both binders must stay in step with
        // the column order in their SQL.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._order_id);
        stmt.bindLong(3, value._order_split_id);
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.id);
        }
        if (value.payment_method_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.payment_method_id);
        }
        if (value.payment_method_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.payment_method_name);
        }
        if (value.updater_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.updater_id);
        }
        if (value.cheque_number == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.cheque_number);
        }
        if (value.cc_number == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.cc_number);
        }
        if (value.order_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.order_id);
        }
        if (value.txn_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.txn_id);
        }
        if (value.mode == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.mode);
        }
        if (value.order_split_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.order_split_id);
        }
        if (value.voucher_id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.voucher_id);
        }
        stmt.bindDouble(15, value.amount);
        if (value.unique_id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.unique_id);
        }
        final int _tmp;
        _tmp = value.is_refunded ? 1 : 0;
        stmt.bindLong(17, _tmp);
        // Position 18 is the WHERE key. Because `_id` is also set to this same value at position
        // 1, the row keeps its key and only its other columns change.
        stmt.bindLong(18, value._id);
      }
    };
    this.__preparedStmtOfDeletePaymentMethodPayment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. For example, with orderId 12 and paymentID "card", only rows
        // whose `_order_id` is 12 and whose `payment_method_id` is "card" are removed, so that
        // method's rows on other orders stay.
        final String _query = "DELETE FROM OrderPayment WHERE _order_id=? AND payment_method_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the string order id. The integer-keyed form of the same delete is the next
        // statement.
        final String _query = "DELETE FROM OrderPayment WHERE order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the integer order key. deleteAll(int) relies on this variant.
        final String _query = "DELETE FROM OrderPayment WHERE _order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSplitIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new string split id, 2 the integer split key, and 3 the integer
        // order key. updateSplitIds binds them in that order.
        final String _query = "UPDATE OrderPayment SET order_split_id=? WHERE _order_split_id=? AND _order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Copies one string order id onto every payment row of an integer order key. Rows of other
        // orders are not touched.
        final String _query = "UPDATE OrderPayment SET order_id=? WHERE _order_id=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OrderPayment orderPayment) {
    // Checks that the call is not made from inside a suspending (coroutine) transaction, which
    // this blocking method cannot join. Every method in this class makes the same check before
    // touching the database.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the written row. With a zero `_id` this is the newly
      // chosen key; on a replace it is the id of the row that took the old one's place.
      final long _result = __insertionAdapterOfOrderPayment.insertAndReturnId(orderPayment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally so the transaction is always closed: it commits only if it
      // was marked successful, and otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<OrderPayment> orderPayments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure on any element rolls back the
      // rows already written in this call. An empty list writes nothing and still commits.
      __insertionAdapterOfOrderPayment.insert(orderPayments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderPayment orderPayment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here. Deleting an object
      // with no matching row is therefore silent.
      __deletionAdapterOfOrderPayment.handle(orderPayment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderPayment orderPayment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped, so updating an object whose `_id`
      // matches no row changes nothing and raises no error.
      __updateAdapterOfOrderPayment.handle(orderPayment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePaymentMethodPayment(final int orderId, final String paymentID) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the one compiled statement this helper owns. It must be released after
    // use, which the finally block below does even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentMethodPayment.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction starts. Binding only sets values on the statement
    // and does not touch the table.
    _stmt.bindLong(_argIndex, orderId);
    _argIndex = 2;
    // A null paymentID is bound as NULL. In SQL `payment_method_id = NULL` is never true, so a
    // null here deletes nothing.
    if (paymentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentID);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, which is ignored. Zero matching
      // rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it goes back for reuse whether the
      // delete committed or rolled back.
      __preparedStmtOfDeletePaymentMethodPayment.release(_stmt);
    }
  }

  @Override
  public void deleteAll(final String orderId) {
    __db.assertNotSuspendingTransaction();
    // Removes every payment carrying this string order id. The integer-keyed overload below may
    // affect a different set of rows if the two keys disagree.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // A null orderId binds NULL, and `order_id = NULL` matches no row, so nothing is deleted.
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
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
  public void deleteAll(final int intOrderId) {
    __db.assertNotSuspendingTransaction();
    // Uses the `_order_id` variant of the statement. The int is bound as a long, so any int value
    // is accepted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, intOrderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public void updateSplitIds(final int split2int, final int split1int, final String split1id) {
    __db.assertNotSuspendingTransaction();
    // Argument-to-placeholder mapping, traced: updateSplitIds(7, 3, "abc") sets `order_split_id`
    // to "abc" on rows where `_order_split_id` is 3 and `_order_id` is 7. So the first int is
    // compared with the order key and the second with the split key.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSplitIds.acquire();
    int _argIndex = 1;
    // A null split1id writes NULL into `order_split_id` on the matched rows. Here NULL is a value
    // being set, not a filter, so the rows still change.
    if (split1id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, split1id);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, split1int);
    _argIndex = 3;
    // The third placeholder is `_order_id`, so split2int is the value compared with the integer
    // order key.
    _stmt.bindLong(_argIndex, split2int);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSplitIds.release(_stmt);
    }
  }

  @Override
  public void updateOrderId(final int intOderId, final String orderId) {
    __db.assertNotSuspendingTransaction();
    // Sets the string `order_id` on all rows whose integer `_order_id` matches, keeping the two
    // order keys of those rows consistent.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderId.acquire();
    int _argIndex = 1;
    // A null orderId stores NULL in `order_id` for the matched rows. This clears the string key,
    // and such rows are then no longer found by list(String) or deleteAll(String).
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, intOderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderId.release(_stmt);
    }
  }

  @Override
  public List<OrderPayment> list(final int orderIntId) {
    // Reads every payment of one order by its integer key. Rows come back in the order SQLite
    // returns them, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM OrderPayment WHERE _order_id=?";
    // Takes a query object from Room's pool, sized for one argument. It must be released once the
    // cursor is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderIntId);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means no cancellation
    // signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the order of columns in
      // SELECT * does not matter. If a named column is missing, this call throws instead of
      // returning a wrong index.
      final int _cursorIndexOfIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfOrderSplitIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentMethodID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfPaymentMethodLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfUpdaterID = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfChequeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cheque_number");
      final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfTxnID = CursorUtil.getColumnIndexOrThrow(_cursor, "txn_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSplitID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_split_id");
      final int _cursorIndexOfVoucherID = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_refunded");
      // Presized to the number of result rows. An order with no payments yields an empty list,
      // never null.
      final List<OrderPayment> _result = new ArrayList<OrderPayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPayment _item;
        _item = new OrderPayment();
        // The three integer keys are read with getInt, so they are handled as 32-bit values,
        // matching the int keys used as arguments across this class.
        _item._id = _cursor.getInt(_cursorIndexOfIntId);
        _item._order_id = _cursor.getInt(_cursorIndexOfOrderIntId);
        _item._order_split_id = _cursor.getInt(_cursorIndexOfOrderSplitIntId);
        // Each nullable text column is checked with isNull first, so a NULL in the table becomes a
        // null field rather than relying on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodID)) {
          _item.payment_method_id = null;
        } else {
          _item.payment_method_id = _cursor.getString(_cursorIndexOfPaymentMethodID);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodLabel)) {
          _item.payment_method_name = null;
        } else {
          _item.payment_method_name = _cursor.getString(_cursorIndexOfPaymentMethodLabel);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterID)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterID);
        }
        if (_cursor.isNull(_cursorIndexOfChequeNumber)) {
          _item.cheque_number = null;
        } else {
          _item.cheque_number = _cursor.getString(_cursorIndexOfChequeNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCcNumber)) {
          _item.cc_number = null;
        } else {
          _item.cc_number = _cursor.getString(_cursorIndexOfCcNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _item.order_id = null;
        } else {
          _item.order_id = _cursor.getString(_cursorIndexOfOrderID);
        }
        if (_cursor.isNull(_cursorIndexOfTxnID)) {
          _item.txn_id = null;
        } else {
          _item.txn_id = _cursor.getString(_cursorIndexOfTxnID);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _item.mode = null;
        } else {
          _item.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfSplitID)) {
          _item.order_split_id = null;
        } else {
          _item.order_split_id = _cursor.getString(_cursorIndexOfSplitID);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherID)) {
          _item.voucher_id = null;
        } else {
          _item.voucher_id = _cursor.getString(_cursorIndexOfVoucherID);
        }
        // amount is read as a float, although it was written with bindDouble. A stored value that
        // needs more precision than a float is rounded here.
        _item.amount = _cursor.getFloat(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfUniqueID)) {
          _item.unique_id = null;
        } else {
          _item.unique_id = _cursor.getString(_cursorIndexOfUniqueID);
        }
        // Reverses the 1/0 encoding used on write. Any non-zero integer in the column reads as
        // true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRefunded);
        _item.is_refunded = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, and both happen even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderPayment> list(final String orderId) {
    // Same mapping as list(int) but filtered on the string `order_id`. A null orderId binds NULL,
    // which matches no row, so it returns an empty list.
    final String _sql = "SELECT * FROM OrderPayment WHERE order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfOrderSplitIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentMethodID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfPaymentMethodLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfUpdaterID = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfChequeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cheque_number");
      final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfTxnID = CursorUtil.getColumnIndexOrThrow(_cursor, "txn_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSplitID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_split_id");
      final int _cursorIndexOfVoucherID = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_refunded");
      // Empty when no row carries this string order id, including rows whose `order_id` was
      // cleared to NULL.
      final List<OrderPayment> _result = new ArrayList<OrderPayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPayment _item;
        _item = new OrderPayment();
        _item._id = _cursor.getInt(_cursorIndexOfIntId);
        _item._order_id = _cursor.getInt(_cursorIndexOfOrderIntId);
        _item._order_split_id = _cursor.getInt(_cursorIndexOfOrderSplitIntId);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodID)) {
          _item.payment_method_id = null;
        } else {
          _item.payment_method_id = _cursor.getString(_cursorIndexOfPaymentMethodID);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodLabel)) {
          _item.payment_method_name = null;
        } else {
          _item.payment_method_name = _cursor.getString(_cursorIndexOfPaymentMethodLabel);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterID)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterID);
        }
        if (_cursor.isNull(_cursorIndexOfChequeNumber)) {
          _item.cheque_number = null;
        } else {
          _item.cheque_number = _cursor.getString(_cursorIndexOfChequeNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCcNumber)) {
          _item.cc_number = null;
        } else {
          _item.cc_number = _cursor.getString(_cursorIndexOfCcNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _item.order_id = null;
        } else {
          _item.order_id = _cursor.getString(_cursorIndexOfOrderID);
        }
        if (_cursor.isNull(_cursorIndexOfTxnID)) {
          _item.txn_id = null;
        } else {
          _item.txn_id = _cursor.getString(_cursorIndexOfTxnID);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _item.mode = null;
        } else {
          _item.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfSplitID)) {
          _item.order_split_id = null;
        } else {
          _item.order_split_id = _cursor.getString(_cursorIndexOfSplitID);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherID)) {
          _item.voucher_id = null;
        } else {
          _item.voucher_id = _cursor.getString(_cursorIndexOfVoucherID);
        }
        _item.amount = _cursor.getFloat(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfUniqueID)) {
          _item.unique_id = null;
        } else {
          _item.unique_id = _cursor.getString(_cursorIndexOfUniqueID);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRefunded);
        _item.is_refunded = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderPayment> listBySplit(final int orderPaymentId) {
    // The int argument is compared with the integer split key `_order_split_id`, so this returns
    // all payments of one split, across whatever orders hold that split key.
    final String _sql = "SELECT * FROM OrderPayment WHERE _order_split_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderPaymentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfOrderSplitIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentMethodID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfPaymentMethodLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfUpdaterID = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfChequeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cheque_number");
      final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfTxnID = CursorUtil.getColumnIndexOrThrow(_cursor, "txn_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSplitID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_split_id");
      final int _cursorIndexOfVoucherID = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_refunded");
      // An unknown split key gives an empty list, not null.
      final List<OrderPayment> _result = new ArrayList<OrderPayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPayment _item;
        _item = new OrderPayment();
        _item._id = _cursor.getInt(_cursorIndexOfIntId);
        _item._order_id = _cursor.getInt(_cursorIndexOfOrderIntId);
        _item._order_split_id = _cursor.getInt(_cursorIndexOfOrderSplitIntId);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodID)) {
          _item.payment_method_id = null;
        } else {
          _item.payment_method_id = _cursor.getString(_cursorIndexOfPaymentMethodID);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodLabel)) {
          _item.payment_method_name = null;
        } else {
          _item.payment_method_name = _cursor.getString(_cursorIndexOfPaymentMethodLabel);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterID)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterID);
        }
        if (_cursor.isNull(_cursorIndexOfChequeNumber)) {
          _item.cheque_number = null;
        } else {
          _item.cheque_number = _cursor.getString(_cursorIndexOfChequeNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCcNumber)) {
          _item.cc_number = null;
        } else {
          _item.cc_number = _cursor.getString(_cursorIndexOfCcNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _item.order_id = null;
        } else {
          _item.order_id = _cursor.getString(_cursorIndexOfOrderID);
        }
        if (_cursor.isNull(_cursorIndexOfTxnID)) {
          _item.txn_id = null;
        } else {
          _item.txn_id = _cursor.getString(_cursorIndexOfTxnID);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _item.mode = null;
        } else {
          _item.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfSplitID)) {
          _item.order_split_id = null;
        } else {
          _item.order_split_id = _cursor.getString(_cursorIndexOfSplitID);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherID)) {
          _item.voucher_id = null;
        } else {
          _item.voucher_id = _cursor.getString(_cursorIndexOfVoucherID);
        }
        _item.amount = _cursor.getFloat(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfUniqueID)) {
          _item.unique_id = null;
        } else {
          _item.unique_id = _cursor.getString(_cursorIndexOfUniqueID);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRefunded);
        _item.is_refunded = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderPayment> listBySplit(final String orderSlitId) {
    // Filters on the string `order_split_id`, the column that updateSplitIds writes. A null
    // argument binds NULL and returns an empty list.
    final String _sql = "SELECT * FROM OrderPayment WHERE order_split_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderSlitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderSlitId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfOrderSplitIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentMethodID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfPaymentMethodLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfUpdaterID = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfChequeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cheque_number");
      final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfTxnID = CursorUtil.getColumnIndexOrThrow(_cursor, "txn_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSplitID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_split_id");
      final int _cursorIndexOfVoucherID = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_refunded");
      // Rows appear in the order SQLite returns them, since the query has no ORDER BY.
      final List<OrderPayment> _result = new ArrayList<OrderPayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPayment _item;
        _item = new OrderPayment();
        _item._id = _cursor.getInt(_cursorIndexOfIntId);
        _item._order_id = _cursor.getInt(_cursorIndexOfOrderIntId);
        _item._order_split_id = _cursor.getInt(_cursorIndexOfOrderSplitIntId);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodID)) {
          _item.payment_method_id = null;
        } else {
          _item.payment_method_id = _cursor.getString(_cursorIndexOfPaymentMethodID);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodLabel)) {
          _item.payment_method_name = null;
        } else {
          _item.payment_method_name = _cursor.getString(_cursorIndexOfPaymentMethodLabel);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterID)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterID);
        }
        if (_cursor.isNull(_cursorIndexOfChequeNumber)) {
          _item.cheque_number = null;
        } else {
          _item.cheque_number = _cursor.getString(_cursorIndexOfChequeNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCcNumber)) {
          _item.cc_number = null;
        } else {
          _item.cc_number = _cursor.getString(_cursorIndexOfCcNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _item.order_id = null;
        } else {
          _item.order_id = _cursor.getString(_cursorIndexOfOrderID);
        }
        if (_cursor.isNull(_cursorIndexOfTxnID)) {
          _item.txn_id = null;
        } else {
          _item.txn_id = _cursor.getString(_cursorIndexOfTxnID);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _item.mode = null;
        } else {
          _item.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfSplitID)) {
          _item.order_split_id = null;
        } else {
          _item.order_split_id = _cursor.getString(_cursorIndexOfSplitID);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherID)) {
          _item.voucher_id = null;
        } else {
          _item.voucher_id = _cursor.getString(_cursorIndexOfVoucherID);
        }
        _item.amount = _cursor.getFloat(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfUniqueID)) {
          _item.unique_id = null;
        } else {
          _item.unique_id = _cursor.getString(_cursorIndexOfUniqueID);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRefunded);
        _item.is_refunded = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderPayment view(final int intId) {
    // Looks up one payment by its row key `_id`. At most one row can carry a given key when `_id`
    // is the primary key.
    final String _sql = "SELECT * FROM OrderPayment WHERE _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, intId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfOrderSplitIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentMethodID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfPaymentMethodLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfUpdaterID = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfChequeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cheque_number");
      final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfTxnID = CursorUtil.getColumnIndexOrThrow(_cursor, "txn_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSplitID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_split_id");
      final int _cursorIndexOfVoucherID = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_refunded");
      final OrderPayment _result;
      // Only the first cursor row is mapped. When there is no row, the method returns null rather
      // than an empty object, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new OrderPayment();
        _result._id = _cursor.getInt(_cursorIndexOfIntId);
        _result._order_id = _cursor.getInt(_cursorIndexOfOrderIntId);
        _result._order_split_id = _cursor.getInt(_cursorIndexOfOrderSplitIntId);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodID)) {
          _result.payment_method_id = null;
        } else {
          _result.payment_method_id = _cursor.getString(_cursorIndexOfPaymentMethodID);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodLabel)) {
          _result.payment_method_name = null;
        } else {
          _result.payment_method_name = _cursor.getString(_cursorIndexOfPaymentMethodLabel);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterID)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterID);
        }
        if (_cursor.isNull(_cursorIndexOfChequeNumber)) {
          _result.cheque_number = null;
        } else {
          _result.cheque_number = _cursor.getString(_cursorIndexOfChequeNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCcNumber)) {
          _result.cc_number = null;
        } else {
          _result.cc_number = _cursor.getString(_cursorIndexOfCcNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderID);
        }
        if (_cursor.isNull(_cursorIndexOfTxnID)) {
          _result.txn_id = null;
        } else {
          _result.txn_id = _cursor.getString(_cursorIndexOfTxnID);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _result.mode = null;
        } else {
          _result.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfSplitID)) {
          _result.order_split_id = null;
        } else {
          _result.order_split_id = _cursor.getString(_cursorIndexOfSplitID);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherID)) {
          _result.voucher_id = null;
        } else {
          _result.voucher_id = _cursor.getString(_cursorIndexOfVoucherID);
        }
        _result.amount = _cursor.getFloat(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfUniqueID)) {
          _result.unique_id = null;
        } else {
          _result.unique_id = _cursor.getString(_cursorIndexOfUniqueID);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRefunded);
        _result.is_refunded = _tmp != 0;
      } else {
        // No payment with this `_id`, for example an `_id` of 0 for an object that was never
        // inserted.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderPayment view(final String id) {
    // Matches the string `id` column, not the row key. If several rows share one id, only the
    // first row SQLite returns is mapped, and with no ORDER BY which row comes first is not fixed.
    final String _sql = "SELECT * FROM OrderPayment WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfOrderSplitIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentMethodID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfPaymentMethodLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfUpdaterID = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfChequeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cheque_number");
      final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfTxnID = CursorUtil.getColumnIndexOrThrow(_cursor, "txn_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSplitID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_split_id");
      final int _cursorIndexOfVoucherID = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_refunded");
      final OrderPayment _result;
      if(_cursor.moveToFirst()) {
        _result = new OrderPayment();
        _result._id = _cursor.getInt(_cursorIndexOfIntId);
        _result._order_id = _cursor.getInt(_cursorIndexOfOrderIntId);
        _result._order_split_id = _cursor.getInt(_cursorIndexOfOrderSplitIntId);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodID)) {
          _result.payment_method_id = null;
        } else {
          _result.payment_method_id = _cursor.getString(_cursorIndexOfPaymentMethodID);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodLabel)) {
          _result.payment_method_name = null;
        } else {
          _result.payment_method_name = _cursor.getString(_cursorIndexOfPaymentMethodLabel);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterID)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterID);
        }
        if (_cursor.isNull(_cursorIndexOfChequeNumber)) {
          _result.cheque_number = null;
        } else {
          _result.cheque_number = _cursor.getString(_cursorIndexOfChequeNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCcNumber)) {
          _result.cc_number = null;
        } else {
          _result.cc_number = _cursor.getString(_cursorIndexOfCcNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderID);
        }
        if (_cursor.isNull(_cursorIndexOfTxnID)) {
          _result.txn_id = null;
        } else {
          _result.txn_id = _cursor.getString(_cursorIndexOfTxnID);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _result.mode = null;
        } else {
          _result.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfSplitID)) {
          _result.order_split_id = null;
        } else {
          _result.order_split_id = _cursor.getString(_cursorIndexOfSplitID);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherID)) {
          _result.voucher_id = null;
        } else {
          _result.voucher_id = _cursor.getString(_cursorIndexOfVoucherID);
        }
        _result.amount = _cursor.getFloat(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfUniqueID)) {
          _result.unique_id = null;
        } else {
          _result.unique_id = _cursor.getString(_cursorIndexOfUniqueID);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRefunded);
        _result.is_refunded = _tmp != 0;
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
  public OrderPayment viewByTransactionId(final String txn_id) {
    // Finds a payment by `txn_id`. As with view(String), only the first matching row is mapped,
    // and the result is null when nothing matches or when txn_id is null.
    final String _sql = "SELECT * FROM OrderPayment WHERE txn_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (txn_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txn_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfOrderSplitIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentMethodID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfPaymentMethodLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfUpdaterID = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfChequeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cheque_number");
      final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfTxnID = CursorUtil.getColumnIndexOrThrow(_cursor, "txn_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSplitID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_split_id");
      final int _cursorIndexOfVoucherID = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_refunded");
      final OrderPayment _result;
      // The single-row pattern again: the first row is copied into a new object, and no row gives
      // null.
      if(_cursor.moveToFirst()) {
        _result = new OrderPayment();
        _result._id = _cursor.getInt(_cursorIndexOfIntId);
        _result._order_id = _cursor.getInt(_cursorIndexOfOrderIntId);
        _result._order_split_id = _cursor.getInt(_cursorIndexOfOrderSplitIntId);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodID)) {
          _result.payment_method_id = null;
        } else {
          _result.payment_method_id = _cursor.getString(_cursorIndexOfPaymentMethodID);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodLabel)) {
          _result.payment_method_name = null;
        } else {
          _result.payment_method_name = _cursor.getString(_cursorIndexOfPaymentMethodLabel);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterID)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterID);
        }
        if (_cursor.isNull(_cursorIndexOfChequeNumber)) {
          _result.cheque_number = null;
        } else {
          _result.cheque_number = _cursor.getString(_cursorIndexOfChequeNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCcNumber)) {
          _result.cc_number = null;
        } else {
          _result.cc_number = _cursor.getString(_cursorIndexOfCcNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderID);
        }
        if (_cursor.isNull(_cursorIndexOfTxnID)) {
          _result.txn_id = null;
        } else {
          _result.txn_id = _cursor.getString(_cursorIndexOfTxnID);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _result.mode = null;
        } else {
          _result.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfSplitID)) {
          _result.order_split_id = null;
        } else {
          _result.order_split_id = _cursor.getString(_cursorIndexOfSplitID);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherID)) {
          _result.voucher_id = null;
        } else {
          _result.voucher_id = _cursor.getString(_cursorIndexOfVoucherID);
        }
        _result.amount = _cursor.getFloat(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfUniqueID)) {
          _result.unique_id = null;
        } else {
          _result.unique_id = _cursor.getString(_cursorIndexOfUniqueID);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRefunded);
        _result.is_refunded = _tmp != 0;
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
  public OrderPayment findByMethod(final int orderId, final String methodId) {
    // Picks the most recent payment of a method on one order. With rows whose `_id` are 4 and 9
    // for method "cash" on order 12, the DESC ordering puts 9 first, and moveToFirst maps only
    // that row.
    final String _sql = "SELECT * FROM OrderPayment WHERE payment_method_id=? AND _order_id=? ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binds follow the placeholder order in the SQL, not the method's parameter order: methodId
    // goes into slot 1 and orderId into slot 2. A null methodId matches nothing.
    if (methodId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, methodId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfOrderSplitIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentMethodID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfPaymentMethodLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfUpdaterID = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfChequeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cheque_number");
      final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfTxnID = CursorUtil.getColumnIndexOrThrow(_cursor, "txn_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSplitID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_split_id");
      final int _cursorIndexOfVoucherID = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_refunded");
      final OrderPayment _result;
      if(_cursor.moveToFirst()) {
        _result = new OrderPayment();
        _result._id = _cursor.getInt(_cursorIndexOfIntId);
        _result._order_id = _cursor.getInt(_cursorIndexOfOrderIntId);
        _result._order_split_id = _cursor.getInt(_cursorIndexOfOrderSplitIntId);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodID)) {
          _result.payment_method_id = null;
        } else {
          _result.payment_method_id = _cursor.getString(_cursorIndexOfPaymentMethodID);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodLabel)) {
          _result.payment_method_name = null;
        } else {
          _result.payment_method_name = _cursor.getString(_cursorIndexOfPaymentMethodLabel);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterID)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterID);
        }
        if (_cursor.isNull(_cursorIndexOfChequeNumber)) {
          _result.cheque_number = null;
        } else {
          _result.cheque_number = _cursor.getString(_cursorIndexOfChequeNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCcNumber)) {
          _result.cc_number = null;
        } else {
          _result.cc_number = _cursor.getString(_cursorIndexOfCcNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderID);
        }
        if (_cursor.isNull(_cursorIndexOfTxnID)) {
          _result.txn_id = null;
        } else {
          _result.txn_id = _cursor.getString(_cursorIndexOfTxnID);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _result.mode = null;
        } else {
          _result.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfSplitID)) {
          _result.order_split_id = null;
        } else {
          _result.order_split_id = _cursor.getString(_cursorIndexOfSplitID);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherID)) {
          _result.voucher_id = null;
        } else {
          _result.voucher_id = _cursor.getString(_cursorIndexOfVoucherID);
        }
        _result.amount = _cursor.getFloat(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfUniqueID)) {
          _result.unique_id = null;
        } else {
          _result.unique_id = _cursor.getString(_cursorIndexOfUniqueID);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRefunded);
        _result.is_refunded = _tmp != 0;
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
  public OrderPayment findVoucher(final String voucherId, final String methodId) {
    // Searches across all orders: rows are matched only by payment method and voucher id. The one
    // with the highest `_id` is returned, or null if none match.
    final String _sql = "SELECT * FROM OrderPayment WHERE payment_method_id=? AND voucher_id=? ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slot 1 takes methodId and slot 2 takes voucherId, the reverse of the parameter list. A null
    // in either slot compares as NULL and makes the lookup return null.
    if (methodId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, methodId);
    }
    _argIndex = 2;
    if (voucherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfOrderSplitIntId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_split_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentMethodID = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfPaymentMethodLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfUpdaterID = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfChequeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cheque_number");
      final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfTxnID = CursorUtil.getColumnIndexOrThrow(_cursor, "txn_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSplitID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_split_id");
      final int _cursorIndexOfVoucherID = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_refunded");
      final OrderPayment _result;
      if(_cursor.moveToFirst()) {
        _result = new OrderPayment();
        _result._id = _cursor.getInt(_cursorIndexOfIntId);
        _result._order_id = _cursor.getInt(_cursorIndexOfOrderIntId);
        _result._order_split_id = _cursor.getInt(_cursorIndexOfOrderSplitIntId);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodID)) {
          _result.payment_method_id = null;
        } else {
          _result.payment_method_id = _cursor.getString(_cursorIndexOfPaymentMethodID);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodLabel)) {
          _result.payment_method_name = null;
        } else {
          _result.payment_method_name = _cursor.getString(_cursorIndexOfPaymentMethodLabel);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterID)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterID);
        }
        if (_cursor.isNull(_cursorIndexOfChequeNumber)) {
          _result.cheque_number = null;
        } else {
          _result.cheque_number = _cursor.getString(_cursorIndexOfChequeNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCcNumber)) {
          _result.cc_number = null;
        } else {
          _result.cc_number = _cursor.getString(_cursorIndexOfCcNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderID);
        }
        if (_cursor.isNull(_cursorIndexOfTxnID)) {
          _result.txn_id = null;
        } else {
          _result.txn_id = _cursor.getString(_cursorIndexOfTxnID);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _result.mode = null;
        } else {
          _result.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfSplitID)) {
          _result.order_split_id = null;
        } else {
          _result.order_split_id = _cursor.getString(_cursorIndexOfSplitID);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherID)) {
          _result.voucher_id = null;
        } else {
          _result.voucher_id = _cursor.getString(_cursorIndexOfVoucherID);
        }
        _result.amount = _cursor.getFloat(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfUniqueID)) {
          _result.unique_id = null;
        } else {
          _result.unique_id = _cursor.getString(_cursorIndexOfUniqueID);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRefunded);
        _result.is_refunded = _tmp != 0;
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
  public float getTotalPaidAmount(final int orderId) {
    // Adds up amount over every payment row of the integer order key. Rows with is_refunded set
    // are included too, because the query does not filter on that column.
    final String _sql = "SELECT SUM(amount) FROM OrderPayment WHERE _order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      // An aggregate query returns exactly one row, so the else branch runs only if the cursor is
      // empty. With no matching payments, that single row holds SQL NULL, and the float returned
      // for it comes from the cursor's own handling of NULL.
      if(_cursor.moveToFirst()) {
        // Column 0 is the SUM result. It is read as a float, so large or many-digit totals are
        // rounded to float precision.
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public float getSplitTotalPaidAmount(final int orderId, final int split_id) {
    // Same sum narrowed to one split of one order: both the integer order key and the integer
    // split key must match. For example, orderId 12 and split_id 2 totals only the rows of split 2
    // on order 12.
    final String _sql = "SELECT SUM(amount) FROM OrderPayment WHERE _order_id=? AND _order_split_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, split_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        // As in getTotalPaidAmount, the single aggregate row is read from column 0, and the 0.0f
        // fallback covers only a cursor with no rows.
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteOtherIdsButNotThis(final int orderId, final List<String> excludeIDS) {
    // Removes every payment of one order whose string id is not in the given list, keeping only
    // the listed ones. The SQL is built on each call because the number of placeholders depends on
    // the list size.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM OrderPayment WHERE _order_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN(");
    // excludeIDS must not be null, since size() is called on it directly. Its size sets how many
    // placeholders are appended.
    final int _inputSize = excludeIDS.size();
    // For three ids the finished SQL reads "DELETE FROM OrderPayment WHERE _order_id =? AND id NOT
    // IN(?,?,?)". For an empty list it becomes "NOT IN()", which SQLite accepts as matching every
    // row, so every payment of the order is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call instead of coming from a shared helper, because
    // its text changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderId);
    _argIndex = 2;
    // List items fill placeholders 2 onward in list order, after the order key in slot 1.
    // Duplicate ids just repeat a value and change nothing.
    for (String _item : excludeIDS) {
      // A null item is bound as NULL. In SQL, `id NOT IN (..., NULL)` is never true, so a single
      // null in the list stops any row from being deleted.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction like the other writes. A failure rolls back, so no
    // rows are left partly removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports that this DAO needs no type converters: every field is stored as text, an integer or a
   * real, and the boolean is converted inline to and from 1/0.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
