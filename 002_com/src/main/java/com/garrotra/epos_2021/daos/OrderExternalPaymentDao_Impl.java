/*
 * Stores and reads OrderExternalPayment rows through Room: insert upserts one payment,
 * deleteAllOrderExternalPayment clears the table, and list returns every row. The insert adapter
 * and the delete statement are built once in the constructor and reused. Each write runs in its
 * own transaction that commits only when the statement completes. list copies each cursor row, by
 * column name, into a new object.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.OrderExternalPayment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderExternalPaymentDao_Impl implements OrderExternalPaymentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderExternalPayment> __insertionAdapterOfOrderExternalPayment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrderExternalPayment;

  public OrderExternalPaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderExternalPayment = new EntityInsertionAdapter<OrderExternalPayment>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound _id of 0 into NULL, so a payment whose _id is still 0 is
        // written with NULL in that column rather than 0. A nonzero _id is written as is, and OR
        // REPLACE overwrites any row it collides with on a unique constraint.
        return "INSERT OR REPLACE INTO `OrderExternalPayment` (`_id`,`payment_method_name`,`updater_id`,`payment_method_id`,`payment_status`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderExternalPayment value) {
        // Placeholders are 1-based: 1 _id, 2 payment_method_name, 3 updater_id, 4
        // payment_method_id, 5 payment_status, 6 amount. Each of the four string fields binds NULL
        // when it is null.
        stmt.bindLong(1, value._id);
        if (value.payment_method_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.payment_method_name);
        }
        if (value.updater_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.updater_id);
        }
        if (value.payment_method_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.payment_method_id);
        }
        if (value.payment_status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.payment_status);
        }
        // amount is bound with bindDouble and read back in list with getFloat; for example, 12.5
        // is stored as 12.5 and read back as 12.5.
        stmt.bindDouble(6, value.amount);
      }
    };
    this.__preparedStmtOfDeleteAllOrderExternalPayment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OrderExternalPayment";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OrderExternalPayment orderExternalPayment) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls back and
    // no partial row remains.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderExternalPayment.insert(orderExternalPayment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOrderExternalPayment() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrderExternalPayment.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOrderExternalPayment.release(_stmt);
    }
  }

  @Override
  public List<OrderExternalPayment> list() {
    // There is no ORDER BY, so the query does not fix the row order; an empty table gives an empty
    // list, not null.
    final String _sql = "SELECT * FROM OrderExternalPayment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final List<OrderExternalPayment> _result = new ArrayList<OrderExternalPayment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderExternalPayment _item;
        _item = new OrderExternalPayment();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
          _item.payment_method_name = null;
        } else {
          _item.payment_method_name = _cursor.getString(_cursorIndexOfPaymentMethodName);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
          _item.payment_method_id = null;
        } else {
          _item.payment_method_id = _cursor.getString(_cursorIndexOfPaymentMethodId);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _item.payment_status = null;
        } else {
          _item.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        _item.amount = _cursor.getFloat(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field binds directly as a number or a string.
    return Collections.emptyList();
  }
}
