/*
 * Maps OrderSplit objects to rows of the OrderSplit table and back, using Room adapters and
 * statements that all work over one RoomDatabase handle. The constructor builds every adapter and
 * reusable statement once. Each write method binds its arguments in placeholder order, runs the
 * statement inside its own transaction, then releases any shared statement it acquired. Each read
 * method binds a pooled query, walks the cursor and copies every column into a new OrderSplit.
 * Several updates recompute a split's total or paid amount from OrderItem and OrderPayment rows,
 * so those rows must be written before the matching update runs. Rows are addressed either by the
 * integer keys _id and _order_id or by the text columns id, unique_id, order_id and group_name.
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

import com.garrotra.epos_2021.models.OrderSplit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderSplitDao_Impl implements OrderSplitDao {
  // The database that every adapter and statement below is bound to. Each public method asserts
  // against it, and each write method opens its transaction on it.
  private final RoomDatabase __db;

  // Writes whole OrderSplit objects with INSERT OR REPLACE. insert and insertMultiple both use it,
  // so both share the same key and replace rules.
  private final EntityInsertionAdapter<OrderSplit> __insertionAdapterOfOrderSplit;

  // Matches a row by _id alone, so which row is removed depends only on the passed object's key.
  private final EntityDeletionOrUpdateAdapter<OrderSplit> __deletionAdapterOfOrderSplit;

  // Also matches by _id alone; an object whose _id is not in the table changes nothing.
  private final EntityDeletionOrUpdateAdapter<OrderSplit> __updateAdapterOfOrderSplit;

  // Deletes by the text order_id column. The _1 statement below deletes by the integer _order_id
  // instead, and the two deleteAll overloads choose between them by argument type.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  // Copies a text order id onto every split row that has a given integer _order_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTotalAmount;

  // Recomputes paid_amount for every split of one order in a single statement. The _1 statement
  // below does the same for one split only.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePaidAmount;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePaidAmount_1;

  // This statement and the next two each store an amount and set the matching auto_*_remove flag
  // to 1 in the same write.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServiceCharge;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDiscount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGratuity;

  // This statement and the next two set only a flag to 1 and leave the stored amount as it is.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAutoServiceChargeType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAutoDiscountType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAutoGratuityType;

  // Builds every adapter and shared statement up front, so the SQL text returned by each
  // createQuery is fixed for this object's life. A SharedSQLiteStatement reuses one compiled
  // statement for callers that acquire it while it is free.
  public OrderSplitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderSplit = new EntityInsertionAdapter<OrderSplit>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so the database chooses the key for an object
        // that still has the default key. Any other _id is written as given, and OR REPLACE first
        // removes an existing row that clashes on a key or unique constraint. Example: _id 0 is
        // bound as NULL and gets a new key; _id 7 with row 7 present replaces row 7 with the new
        // values.
        return "INSERT OR REPLACE INTO `OrderSplit` (`_id`,`_order_id`,`unique_id`,`id`,`order_id`,`group_name`,`total`,`paid_amount`,`service_charge`,`discount`,`gratuity`,`auto_service_charge_remove`,`auto_discount_remove`,`auto_gratuity_remove`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderSplit value) {
        // Parameter indexes follow the column list of the INSERT exactly. Adding or reordering a
        // column means changing the query and every index below together.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._order_id);
        // The text fields may be null, so a null is bound as SQL NULL instead of being passed to
        // bindString.
        if (value.unique_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.unique_id);
        }
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.id);
        }
        if (value.order_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.order_id);
        }
        if (value.group_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.group_name);
        }
        // The five amounts are bound as doubles, and the readers below read them back with
        // getFloat, so the object holds them as float.
        stmt.bindDouble(7, value.total);
        stmt.bindDouble(8, value.paid_amount);
        stmt.bindDouble(9, value.service_charge);
        stmt.bindDouble(10, value.discount);
        stmt.bindDouble(11, value.gratuity);
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true.
        _tmp = value.auto_service_charge_remove ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.auto_discount_remove ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.auto_gratuity_remove ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
      }
    };
    this.__deletionAdapterOfOrderSplit = new EntityDeletionOrUpdateAdapter<OrderSplit>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OrderSplit` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderSplit value) {
        // Only _id is bound, so the other fields of the passed object play no part in choosing the
        // deleted row.
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfOrderSplit = new EntityDeletionOrUpdateAdapter<OrderSplit>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, so update's
        // transaction ends without being marked successful. The fifteenth placeholder is the WHERE
        // key.
        return "UPDATE OR ABORT `OrderSplit` SET `_id` = ?,`_order_id` = ?,`unique_id` = ?,`id` = ?,`order_id` = ?,`group_name` = ?,`total` = ?,`paid_amount` = ?,`service_charge` = ?,`discount` = ?,`gratuity` = ?,`auto_service_charge_remove` = ?,`auto_discount_remove` = ?,`auto_gratuity_remove` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderSplit value) {
        // Indexes 1 to 14 repeat the insert binding order and must stay in step with the SET list
        // above.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._order_id);
        if (value.unique_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.unique_id);
        }
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.id);
        }
        if (value.order_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.order_id);
        }
        if (value.group_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.group_name);
        }
        stmt.bindDouble(7, value.total);
        stmt.bindDouble(8, value.paid_amount);
        stmt.bindDouble(9, value.service_charge);
        stmt.bindDouble(10, value.discount);
        stmt.bindDouble(11, value.gratuity);
        final int _tmp;
        _tmp = value.auto_service_charge_remove ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.auto_discount_remove ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.auto_gratuity_remove ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        // _id is bound both as the new value and as the WHERE key, so an update through this
        // adapter never moves a row to a different key.
        stmt.bindLong(15, value._id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares the text column with =, so binding NULL here matches no row, because NULL never
        // equals anything in SQL.
        final String _query = "DELETE FROM OrderSplit WHERE order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the integer foreign key _order_id rather than the text order_id used by the
        // statement above.
        final String _query = "DELETE FROM OrderSplit WHERE _order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new text value is placeholder 1 and the integer order key is placeholder 2.
        // updateOrderId binds them in that order.
        final String _query = "UPDATE OrderSplit SET order_id=? WHERE _order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotalAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sums total over one split's OrderItem rows that are not marked deleted, and IFNULL turns
        // the NULL sum of an empty set into 0. Example: live items of 10.5 and 4.5 plus a deleted
        // 3.0 give 15.0; a split with no live items gets 0.
        final String _query = "UPDATE OrderSplit SET total=(SELECT IFNULL(SUM(total),0) FROM OrderItem WHERE _order_id=? AND _order_split_id=? AND is_delete=0) WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePaidAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery is correlated on OrderSplit._id, so each split row of the order gets the
        // sum of its own payments in one pass. Example: payments of 20 and 5 on split 3 and none
        // on split 4 give split 3 a paid_amount of 25 and split 4 a paid_amount of 0.
        final String _query = "UPDATE OrderSplit SET paid_amount=(SELECT IFNULL(SUM(amount),0) FROM OrderPayment WHERE _order_id=? AND _order_split_id= OrderSplit._id) WHERE _order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePaidAmount_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same payment sum limited to one split. The split key fills both the subquery filter
        // and the outer WHERE.
        final String _query = "UPDATE OrderSplit SET paid_amount=(SELECT IFNULL(SUM(amount),0) FROM OrderPayment WHERE _order_id=? AND _order_split_id= ?) WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServiceCharge = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Storing the amount also sets auto_service_charge_remove to 1, so one call both records
        // the amount and raises the flag.
        final String _query = "UPDATE OrderSplit SET service_charge=?,auto_service_charge_remove=1 WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDiscount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the service charge: the discount amount and auto_discount_remove = 1 are
        // written together.
        final String _query = "UPDATE OrderSplit SET discount=?,auto_discount_remove=1 WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGratuity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same pattern again: the gratuity amount and auto_gratuity_remove = 1 are written
        // together.
        final String _query = "UPDATE OrderSplit SET gratuity=?,auto_gratuity_remove=1 WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAutoServiceChargeType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Raises the flag without touching service_charge. Within this class, only writing a whole
        // object through insert or update can set the flag back to 0.
        final String _query = "UPDATE OrderSplit SET auto_service_charge_remove=1 WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAutoDiscountType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OrderSplit SET auto_discount_remove=1 WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAutoGratuityType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OrderSplit SET auto_gratuity_remove=1 WHERE _id=?";
        return _query;
      }
    };
  }

  // Runs insertAndReturnId inside its own transaction and returns the row id SQLite reports for
  // the written row. The assert makes the call fail fast when made from inside a suspending
  // transaction.
  @Override
  public long insert(final OrderSplit orderSplit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls the write back.
      long _result = __insertionAdapterOfOrderSplit.insertAndReturnId(orderSplit);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every object inside one transaction, so an exception on any element rolls back the
  // whole batch. An empty list commits nothing.
  @Override
  public void insertMultiple(final List<OrderSplit> orderSplits) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderSplit.insert(orderSplits);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose _id equals the object's _id. If no row matches, the table is unchanged
  // and no error is raised.
  @Override
  public void delete(final OrderSplit orderSplit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderSplit.handle(orderSplit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the same _id. If no row has that key, nothing is
  // written and no error is raised.
  @Override
  public void update(final OrderSplit orderSplit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderSplit.handle(orderSplit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every split whose text order_id equals the argument. A null argument is bound as NULL
  // and therefore deletes nothing.
  @Override
  public void deleteAll(final String order_ids) {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled statement, and release in the finally block hands it
    // back on every path. A caller that acquires it while it is still lent out gets a newly
    // compiled statement instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (order_ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, order_ids);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it stays held until the
      // transaction has ended.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes every split whose integer _order_id equals the argument, in its own transaction.
  @Override
  public void deleteAll(final int order_ids) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, order_ids);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  // Copies the text order_id onto every split of the integer order _order_id. A null order_id sets
  // the column to NULL on all of those rows.
  @Override
  public void updateOrderId(final int _order_id, final String order_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderId.acquire();
    int _argIndex = 1;
    if (order_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, order_id);
    }
    // The bind order follows the statement text: the value first, then the key in the WHERE
    // clause.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, _order_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderId.release(_stmt);
    }
  }

  // Placeholder 1 is the order key for the subquery, placeholder 2 is the split key for the
  // subquery's _order_split_id, and placeholder 3 is the same split key for the outer WHERE. If
  // _order_id is not that split's order, no items match and the total becomes 0.
  @Override
  public void updateTotalAmount(final int _order_id, final int _id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalAmount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, _order_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, _id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, _id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTotalAmount.release(_stmt);
    }
  }

  // The order key is bound twice: once to filter OrderPayment in the subquery, and once in the
  // outer WHERE that picks which splits are rewritten.
  @Override
  public void updatePaidAmount(final int _order_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaidAmount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, _order_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, _order_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePaidAmount.release(_stmt);
    }
  }

  // order_id filters payments by order. split_order_id is bound twice, once to filter payments and
  // once to choose the row that is updated.
  @Override
  public void updatePaidAmount(final int order_id, final int split_order_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaidAmount_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, order_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, split_order_id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, split_order_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePaidAmount_1.release(_stmt);
    }
  }

  // The float is widened to double when bound, so a value such as 0.1f is stored as
  // 0.10000000149011612, not 0.1. id selects the split row by _id.
  @Override
  public void updateServiceCharge(final float amount, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServiceCharge.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateServiceCharge.release(_stmt);
    }
  }

  // Stores the discount and raises auto_discount_remove for the split whose _id equals id. An
  // unknown id changes nothing.
  @Override
  public void updateDiscount(final float amount, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDiscount.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDiscount.release(_stmt);
    }
  }

  // Stores the gratuity and raises auto_gratuity_remove for the split whose _id equals id. An
  // unknown id changes nothing.
  @Override
  public void updateGratuity(final float amount, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGratuity.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGratuity.release(_stmt);
    }
  }

  // Sets only auto_service_charge_remove to 1 for the split with this _id. Calling it again leaves
  // the row the same.
  @Override
  public void updateAutoServiceChargeType(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAutoServiceChargeType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAutoServiceChargeType.release(_stmt);
    }
  }

  // Sets only auto_discount_remove to 1 for the split with this _id.
  @Override
  public void updateAutoDiscountType(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAutoDiscountType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAutoDiscountType.release(_stmt);
    }
  }

  // Sets only auto_gratuity_remove to 1 for the split with this _id.
  @Override
  public void updateAutoGratuityType(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAutoGratuityType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAutoGratuityType.release(_stmt);
    }
  }

  // Returns all splits whose integer _order_id matches, or an empty list when none do. The query
  // has no ORDER BY, so the order of the rows is not fixed.
  @Override
  public List<OrderSplit> list(final int order_id) {
    final String _sql = "SELECT * FROM OrderSplit WHERE _order_id=?";
    // RoomSQLiteQuery objects are pooled. The release in the finally block returns this one so
    // that a later query can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, order_id);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no copy of the cursor and no cancellation signal, so
    // the cursor is read directly and closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // when a column is absent, so a renamed or missing column fails here before any row is
      // mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_amount");
      final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfGratuity = CursorUtil.getColumnIndexOrThrow(_cursor, "gratuity");
      final int _cursorIndexOfAutoServiceChargeRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_service_charge_remove");
      final int _cursorIndexOfAutoDiscountRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_discount_remove");
      final int _cursorIndexOfAutoGratuityRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_gratuity_remove");
      // Sized from the row count up front. The list is newly built on each call, so the caller
      // owns it.
      final List<OrderSplit> _result = new ArrayList<OrderSplit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderSplit _item;
        _item = new OrderSplit();
        // Each row becomes a new OrderSplit, with null checks only on the text columns, because
        // the numeric fields are primitives.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item._order_id = _cursor.getInt(_cursorIndexOfOrderId);
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _item.unique_id = null;
        } else {
          _item.unique_id = _cursor.getString(_cursorIndexOfUniqueId);
        }
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId_1)) {
          _item.order_id = null;
        } else {
          _item.order_id = _cursor.getString(_cursorIndexOfOrderId_1);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.group_name = null;
        } else {
          _item.group_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.total = _cursor.getFloat(_cursorIndexOfTotal);
        _item.paid_amount = _cursor.getFloat(_cursorIndexOfPaidAmount);
        _item.service_charge = _cursor.getFloat(_cursorIndexOfServiceCharge);
        _item.discount = _cursor.getFloat(_cursorIndexOfDiscount);
        _item.gratuity = _cursor.getFloat(_cursorIndexOfGratuity);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoServiceChargeRemove);
        _item.auto_service_charge_remove = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoDiscountRemove);
        _item.auto_discount_remove = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoGratuityRemove);
        _item.auto_gratuity_remove = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query sit in finally, so both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all splits whose text order_id matches. A null argument is bound as NULL, matches
  // nothing, and yields an empty list.
  @Override
  public List<OrderSplit> list(final String order_id) {
    final String _sql = "SELECT * FROM OrderSplit WHERE order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_amount");
      final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfGratuity = CursorUtil.getColumnIndexOrThrow(_cursor, "gratuity");
      final int _cursorIndexOfAutoServiceChargeRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_service_charge_remove");
      final int _cursorIndexOfAutoDiscountRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_discount_remove");
      final int _cursorIndexOfAutoGratuityRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_gratuity_remove");
      final List<OrderSplit> _result = new ArrayList<OrderSplit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderSplit _item;
        _item = new OrderSplit();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item._order_id = _cursor.getInt(_cursorIndexOfOrderId);
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _item.unique_id = null;
        } else {
          _item.unique_id = _cursor.getString(_cursorIndexOfUniqueId);
        }
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId_1)) {
          _item.order_id = null;
        } else {
          _item.order_id = _cursor.getString(_cursorIndexOfOrderId_1);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.group_name = null;
        } else {
          _item.group_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.total = _cursor.getFloat(_cursorIndexOfTotal);
        _item.paid_amount = _cursor.getFloat(_cursorIndexOfPaidAmount);
        _item.service_charge = _cursor.getFloat(_cursorIndexOfServiceCharge);
        _item.discount = _cursor.getFloat(_cursorIndexOfDiscount);
        _item.gratuity = _cursor.getFloat(_cursorIndexOfGratuity);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoServiceChargeRemove);
        _item.auto_service_charge_remove = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoDiscountRemove);
        _item.auto_discount_remove = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoGratuityRemove);
        _item.auto_gratuity_remove = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a split by text order_id and group_name together. Only the first row is mapped, so
  // when several rows match, which one is returned is not fixed. Returns null when none match or
  // when either argument is null.
  @Override
  public OrderSplit find(final String order_id, final String group_name) {
    final String _sql = "SELECT * FROM OrderSplit WHERE order_id=? AND group_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    _argIndex = 2;
    if (group_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_amount");
      final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfGratuity = CursorUtil.getColumnIndexOrThrow(_cursor, "gratuity");
      final int _cursorIndexOfAutoServiceChargeRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_service_charge_remove");
      final int _cursorIndexOfAutoDiscountRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_discount_remove");
      final int _cursorIndexOfAutoGratuityRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_gratuity_remove");
      final OrderSplit _result;
      // moveToFirst is false on an empty result, which is the path that returns null rather than
      // an object.
      if (_cursor.moveToFirst()) {
        _result = new OrderSplit();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._order_id = _cursor.getInt(_cursorIndexOfOrderId);
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _result.unique_id = null;
        } else {
          _result.unique_id = _cursor.getString(_cursorIndexOfUniqueId);
        }
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId_1)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId_1);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _result.group_name = null;
        } else {
          _result.group_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.total = _cursor.getFloat(_cursorIndexOfTotal);
        _result.paid_amount = _cursor.getFloat(_cursorIndexOfPaidAmount);
        _result.service_charge = _cursor.getFloat(_cursorIndexOfServiceCharge);
        _result.discount = _cursor.getFloat(_cursorIndexOfDiscount);
        _result.gratuity = _cursor.getFloat(_cursorIndexOfGratuity);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoServiceChargeRemove);
        _result.auto_service_charge_remove = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoDiscountRemove);
        _result.auto_discount_remove = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoGratuityRemove);
        _result.auto_gratuity_remove = _tmp_2 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the split whose integer key _id matches, or null when there is none.
  @Override
  public OrderSplit view(final int _id) {
    final String _sql = "SELECT * FROM OrderSplit WHERE _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_amount");
      final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfGratuity = CursorUtil.getColumnIndexOrThrow(_cursor, "gratuity");
      final int _cursorIndexOfAutoServiceChargeRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_service_charge_remove");
      final int _cursorIndexOfAutoDiscountRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_discount_remove");
      final int _cursorIndexOfAutoGratuityRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_gratuity_remove");
      final OrderSplit _result;
      if (_cursor.moveToFirst()) {
        _result = new OrderSplit();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._order_id = _cursor.getInt(_cursorIndexOfOrderId);
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _result.unique_id = null;
        } else {
          _result.unique_id = _cursor.getString(_cursorIndexOfUniqueId);
        }
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId_1)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId_1);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _result.group_name = null;
        } else {
          _result.group_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.total = _cursor.getFloat(_cursorIndexOfTotal);
        _result.paid_amount = _cursor.getFloat(_cursorIndexOfPaidAmount);
        _result.service_charge = _cursor.getFloat(_cursorIndexOfServiceCharge);
        _result.discount = _cursor.getFloat(_cursorIndexOfDiscount);
        _result.gratuity = _cursor.getFloat(_cursorIndexOfGratuity);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoServiceChargeRemove);
        _result.auto_service_charge_remove = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoDiscountRemove);
        _result.auto_discount_remove = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoGratuityRemove);
        _result.auto_gratuity_remove = _tmp_2 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches the id column, not unique_id, even though the parameter is named unique_id.
  // viewByUniqueId below is the lookup on the unique_id column. Returns the first matching row, or
  // null when none match.
  @Override
  public OrderSplit view(final String unique_id) {
    final String _sql = "SELECT * FROM OrderSplit WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (unique_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unique_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_amount");
      final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfGratuity = CursorUtil.getColumnIndexOrThrow(_cursor, "gratuity");
      final int _cursorIndexOfAutoServiceChargeRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_service_charge_remove");
      final int _cursorIndexOfAutoDiscountRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_discount_remove");
      final int _cursorIndexOfAutoGratuityRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_gratuity_remove");
      final OrderSplit _result;
      if (_cursor.moveToFirst()) {
        _result = new OrderSplit();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._order_id = _cursor.getInt(_cursorIndexOfOrderId);
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _result.unique_id = null;
        } else {
          _result.unique_id = _cursor.getString(_cursorIndexOfUniqueId);
        }
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId_1)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId_1);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _result.group_name = null;
        } else {
          _result.group_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.total = _cursor.getFloat(_cursorIndexOfTotal);
        _result.paid_amount = _cursor.getFloat(_cursorIndexOfPaidAmount);
        _result.service_charge = _cursor.getFloat(_cursorIndexOfServiceCharge);
        _result.discount = _cursor.getFloat(_cursorIndexOfDiscount);
        _result.gratuity = _cursor.getFloat(_cursorIndexOfGratuity);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoServiceChargeRemove);
        _result.auto_service_charge_remove = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoDiscountRemove);
        _result.auto_discount_remove = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoGratuityRemove);
        _result.auto_gratuity_remove = _tmp_2 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches the unique_id column and maps the first matching row. Returns null when nothing
  // matches or when the argument is null.
  @Override
  public OrderSplit viewByUniqueId(final String unique_id) {
    final String _sql = "SELECT * FROM OrderSplit WHERE unique_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (unique_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unique_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_amount");
      final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfGratuity = CursorUtil.getColumnIndexOrThrow(_cursor, "gratuity");
      final int _cursorIndexOfAutoServiceChargeRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_service_charge_remove");
      final int _cursorIndexOfAutoDiscountRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_discount_remove");
      final int _cursorIndexOfAutoGratuityRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_gratuity_remove");
      final OrderSplit _result;
      if (_cursor.moveToFirst()) {
        _result = new OrderSplit();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._order_id = _cursor.getInt(_cursorIndexOfOrderId);
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _result.unique_id = null;
        } else {
          _result.unique_id = _cursor.getString(_cursorIndexOfUniqueId);
        }
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId_1)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId_1);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _result.group_name = null;
        } else {
          _result.group_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.total = _cursor.getFloat(_cursorIndexOfTotal);
        _result.paid_amount = _cursor.getFloat(_cursorIndexOfPaidAmount);
        _result.service_charge = _cursor.getFloat(_cursorIndexOfServiceCharge);
        _result.discount = _cursor.getFloat(_cursorIndexOfDiscount);
        _result.gratuity = _cursor.getFloat(_cursorIndexOfGratuity);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoServiceChargeRemove);
        _result.auto_service_charge_remove = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoDiscountRemove);
        _result.auto_discount_remove = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoGratuityRemove);
        _result.auto_gratuity_remove = _tmp_2 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every split of order _order_id whose id is not in ids. The SQL is rebuilt and compiled
  // on each call because the number of placeholders depends on the list size. A null ids list
  // throws NullPointerException at size(). Example: ids ["a","b"] gives "DELETE FROM OrderSplit
  // WHERE _order_id =? AND id NOT IN(?,?)".
  @Override
  public void deleteOtherIdsButNotThis(final int _order_id, final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM OrderSplit WHERE _order_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN(");
    final int _inputSize = ids.size();
    // appendPlaceholders writes one comma-separated ? per element. An empty list produces NOT
    // IN(), which SQLite treats as true for every row, so every split of the order is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, _order_id);
    _argIndex = 2;
    // Binding starts at index 2 because index 1 holds _order_id. A null element is bound as NULL;
    // under SQL NOT IN, a NULL in the list makes the test unknown for ids not in the list, so
    // those rows are kept.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled per call and is not shared, so nothing is released afterwards;
    // only the transaction is closed in finally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every field maps straight to a native SQLite type, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
