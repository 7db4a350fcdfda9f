/*
 * Stores OrderItemAddon rows in a SQLite table managed by Room and maps them back to objects,
 * keyed both by the integer pair _id and _order_item_id and by the text columns id and
 * order_item_id. Writes go through adapters and reusable statements that the constructor builds
 * once. Each write runs in its own transaction, which commits only when setTransactionSuccessful
 * is reached. Reads bind their arguments into a pooled query and look up column positions once.
 * They then copy each row, field by field, into a new OrderItemAddon, and close the cursor and
 * release the query in a finally block.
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

import com.garrotra.epos_2021.models.OrderItemAddon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OrderItemAddonDao against one RoomDatabase. The final fields are built once in the
 * constructor and reused by every call, so repeated operations do not rebuild their fixed SQL.
 */
@SuppressWarnings("unchecked")
public final class OrderItemAddonDao_Impl implements OrderItemAddonDao {
  /**
   * Every statement, cursor and transaction in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and its binding, and is shared by insert and insertAll.
   */
  private final EntityInsertionAdapter<OrderItemAddon> __insertionAdapterOfOrderItemAddon;

  /**
   * Holds the update-by-_id text and its binding, and is used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<OrderItemAddon> __updateAdapterOfOrderItemAddon;

  /**
   * A reusable delete keyed on the text column order_item_id, used by deleteAll(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * A reusable delete keyed on the integer column _order_item_id, used by deleteAll(int).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByOrderItemId;

  /**
   * A reusable delete for the rows of one _order_item_id that carry no id, used by
   * deleteIdWithNullValue.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteIdWithNullValue;

  /**
   * Only stores the database and wires the SQL text and binding of each adapter and shared
   * statement. Nothing is executed against the database here.
   */
  public OrderItemAddonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderItemAddon = new EntityInsertionAdapter<OrderItemAddon>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so an object whose _id is 0 is not written
        // with 0 as its key. A nonzero _id is written as given. OR REPLACE first removes any
        // existing row that conflicts with the new one on a key or unique constraint, then
        // inserts.
        return "INSERT OR REPLACE INTO `OrderItemAddon` (`_id`,`_order_item_id`,`id`,`order_item_id`,`order_id`,`updater_id`,`addon_id`,`addon_name`,`special_instruction`,`price`,`total`,`quantity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemAddon value) {
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._order_item_id);
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.order_item_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.order_item_id);
        }
        if (value.order_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.order_id);
        }
        if (value.updater_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updater_id);
        }
        if (value.addon_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.addon_id);
        }
        if (value.addon_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.addon_name);
        }
        if (value.special_instruction == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.special_instruction);
        }
        // price and total are bound as doubles and quantity as a long, with no null branch, so
        // these three columns always receive a value.
        stmt.bindDouble(10, value.price);
        stmt.bindDouble(11, value.total);
        stmt.bindLong(12, value.quantity);
      }
    };
    this.__updateAdapterOfOrderItemAddon = new EntityDeletionOrUpdateAdapter<OrderItemAddon>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets the update go ahead even when the new values collide with another row on
        // a key or unique constraint; the colliding row is deleted. The WHERE clause matches the
        // object's current _id, so _id itself is rewritten to the same value.
        return "UPDATE OR REPLACE `OrderItemAddon` SET `_id` = ?,`_order_item_id` = ?,`id` = ?,`order_item_id` = ?,`order_id` = ?,`updater_id` = ?,`addon_id` = ?,`addon_name` = ?,`special_instruction` = ?,`price` = ?,`total` = ?,`quantity` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemAddon value) {
        // Placeholders 1 to 12 mirror the insert binding; placeholder 13 is reserved for the WHERE
        // key.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._order_item_id);
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.order_item_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.order_item_id);
        }
        if (value.order_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.order_id);
        }
        if (value.updater_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updater_id);
        }
        if (value.addon_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.addon_id);
        }
        if (value.addon_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.addon_name);
        }
        if (value.special_instruction == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.special_instruction);
        }
        stmt.bindDouble(10, value.price);
        stmt.bindDouble(11, value.total);
        stmt.bindLong(12, value.quantity);
        // The 13th binding repeats _id for the WHERE clause. For an object with _id 7, the
        // statement sets every column on the row whose _id is 7 and touches no other row. An _id
        // with no matching row updates nothing.
        stmt.bindLong(13, value._id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the text column order_item_id, not the integer _order_item_id that the other two
        // deletes use.
        final String _query = "DELETE FROM OrderItemAddon WHERE order_item_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByOrderItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OrderItemAddon WHERE _order_item_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIdWithNullValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the rows of that order item that have a non-empty id. Only rows whose id is NULL
        // or empty text are removed.
        final String _query = "DELETE FROM OrderItemAddon WHERE _order_item_id=? AND (id is null OR id = '')";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that SQLite reports for the inserted row. The single insert is wrapped in a
   * transaction, so a failure is rolled back when endTransaction runs.
   */
  @Override
  public long insert(final OrderItemAddon orderItemAddon) {
    // Throws if the calling thread is inside a suspending transaction, where a blocking call like
    // this one is not allowed. Every read and write below starts with the same guard.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrderItemAddon.insertAndReturnId(orderItemAddon);
      // Marking success before endTransaction is what commits the insert. If insertAndReturnId
      // throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All objects go through the same insert statement inside one transaction, so a failure on any
   * element rolls back the whole list. Unlike insert, no row ids are returned.
   */
  @Override
  public void insertAll(final List<OrderItemAddon> orderItemAddons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderItemAddon.insert(orderItemAddons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rows are found by _id. The affected-row count that handle produces is discarded, so an object
   * with no matching row passes without any signal.
   */
  @Override
  public void update(final OrderItemAddon orderItemAddon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderItemAddon.handle(orderItemAddon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The argument is bound before the transaction opens. A null argument is bound as NULL, and
   * because order_item_id = NULL is never true in SQL, such a call deletes nothing.
   */
  @Override
  public void deleteAll(final String order_item_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    if (order_item_id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, order_item_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the shared statement for the next caller. Because
      // this sits in finally, the statement is freed even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes by the integer _order_item_id. An int argument cannot be null, so every call binds a
   * real value.
   */
  @Override
  public void deleteAll(final int _order_item_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByOrderItemId.acquire();
    _stmt.bindLong(1, _order_item_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByOrderItemId.release(_stmt);
    }
  }

  /**
   * Follows the same acquire, bind, transaction and release order as the two deletes above,
   * narrowed to the rows without an id.
   */
  @Override
  public void deleteIdWithNullValue(final int _order_item_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIdWithNullValue.acquire();
    _stmt.bindLong(1, _order_item_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIdWithNullValue.release(_stmt);
    }
  }

  /**
   * Returns every addon of the given _order_item_id in ascending _id order. An order item with no
   * addons yields an empty list, never null.
   */
  @Override
  public List<OrderItemAddon> list(final int order_item_id) {
    final String _sql = "SELECT * FROM OrderItemAddon WHERE _order_item_id=? ORDER BY _id ASC";
    // acquire(sql, 1) takes a pooled query sized for one argument; the release in finally returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, order_item_id);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not first copied into memory, and null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop. getColumnIndexOrThrow throws if a
      // column is missing, so a schema mismatch fails here rather than partway through a row. The
      // _1 suffix separates the text columns id and order_item_id from _id and _order_item_id.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_item_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
      final int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_name");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      // The list is presized to the row count so it does not grow while being filled.
      final List<OrderItemAddon> _result = new ArrayList<OrderItemAddon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItemAddon _item;
        _item = new OrderItemAddon();
        // _id and _order_item_id are read as ints with no null check, as are price, total and
        // quantity further down.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item._order_item_id = _cursor.getInt(_cursorIndexOfOrderItemId);
        // Each text column is null-checked first, so a SQL NULL becomes a Java null rather than
        // relying on what getString returns.
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderItemId_1)) {
          _item.order_item_id = null;
        } else {
          _item.order_item_id = _cursor.getString(_cursorIndexOfOrderItemId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _item.order_id = null;
        } else {
          _item.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonId)) {
          _item.addon_id = null;
        } else {
          _item.addon_id = _cursor.getString(_cursorIndexOfAddonId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonName)) {
          _item.addon_name = null;
        } else {
          _item.addon_name = _cursor.getString(_cursorIndexOfAddonName);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _item.special_instruction = null;
        } else {
          _item.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.total = _cursor.getFloat(_cursorIndexOfTotal);
        _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on success and on exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by the text column order_item_id and has no ORDER BY, so row order is whatever SQLite
   * produces. A null argument matches no rows and returns an empty list.
   */
  @Override
  public List<OrderItemAddon> list(final String order_item_id) {
    final String _sql = "SELECT * FROM OrderItemAddon WHERE order_item_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (order_item_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, order_item_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_item_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
      final int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_name");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final List<OrderItemAddon> _result = new ArrayList<OrderItemAddon>(_cursor.getCount());
      // One new OrderItemAddon is built per row, so the returned objects share no state with each
      // other or with the cursor.
      while(_cursor.moveToNext()) {
        final OrderItemAddon _item;
        _item = new OrderItemAddon();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item._order_item_id = _cursor.getInt(_cursorIndexOfOrderItemId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderItemId_1)) {
          _item.order_item_id = null;
        } else {
          _item.order_item_id = _cursor.getString(_cursorIndexOfOrderItemId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _item.order_id = null;
        } else {
          _item.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonId)) {
          _item.addon_id = null;
        } else {
          _item.addon_id = _cursor.getString(_cursorIndexOfAddonId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonName)) {
          _item.addon_name = null;
        } else {
          _item.addon_name = _cursor.getString(_cursorIndexOfAddonName);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _item.special_instruction = null;
        } else {
          _item.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.total = _cursor.getFloat(_cursorIndexOfTotal);
        _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The SQL names addon_id before _order_item_id, so product_addon_id is bound to placeholder 1
   * and order_item_id to placeholder 2, the reverse of the parameter order. Returns null when
   * nothing matches. When several rows match, only the first row the cursor yields is used, and
   * without an ORDER BY the query does not fix which row that is.
   */
  @Override
  public OrderItemAddon find(final int order_item_id, final String product_addon_id) {
    final String _sql = "SELECT * FROM OrderItemAddon WHERE addon_id=? AND _order_item_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (product_addon_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, product_addon_id);
    }
    _statement.bindLong(2, order_item_id);
    __db.assertNotSuspendingTransaction();
    final OrderItemAddon _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_item_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
      final int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_name");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      // moveToFirst is false on an empty result, which selects the null branch. Rows after the
      // first are never read.
      if(_cursor.moveToFirst()) {
        _result = new OrderItemAddon();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._order_item_id = _cursor.getInt(_cursorIndexOfOrderItemId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderItemId_1)) {
          _result.order_item_id = null;
        } else {
          _result.order_item_id = _cursor.getString(_cursorIndexOfOrderItemId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonId)) {
          _result.addon_id = null;
        } else {
          _result.addon_id = _cursor.getString(_cursorIndexOfAddonId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonName)) {
          _result.addon_name = null;
        } else {
          _result.addon_name = _cursor.getString(_cursorIndexOfAddonName);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _result.special_instruction = null;
        } else {
          _result.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        _result.price = _cursor.getFloat(_cursorIndexOfPrice);
        _result.total = _cursor.getFloat(_cursorIndexOfTotal);
        _result.quantity = _cursor.getInt(_cursorIndexOfQuantity);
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
   * Looks up a row by the text id column. A null id matches nothing and returns null, and only the
   * first matching row is mapped.
   */
  @Override
  public OrderItemAddon view(final String id) {
    final String _sql = "SELECT * FROM OrderItemAddon WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final OrderItemAddon _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_item_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
      final int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_name");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      if(_cursor.moveToFirst()) {
        _result = new OrderItemAddon();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._order_item_id = _cursor.getInt(_cursorIndexOfOrderItemId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderItemId_1)) {
          _result.order_item_id = null;
        } else {
          _result.order_item_id = _cursor.getString(_cursorIndexOfOrderItemId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonId)) {
          _result.addon_id = null;
        } else {
          _result.addon_id = _cursor.getString(_cursorIndexOfAddonId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonName)) {
          _result.addon_name = null;
        } else {
          _result.addon_name = _cursor.getString(_cursorIndexOfAddonName);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _result.special_instruction = null;
        } else {
          _result.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        _result.price = _cursor.getFloat(_cursorIndexOfPrice);
        _result.total = _cursor.getFloat(_cursorIndexOfTotal);
        _result.quantity = _cursor.getInt(_cursorIndexOfQuantity);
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
   * Looks up a row by the integer _id column, the same key that update matches on.
   */
  @Override
  public OrderItemAddon view(final int _id) {
    final String _sql = "SELECT * FROM OrderItemAddon WHERE _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, _id);
    __db.assertNotSuspendingTransaction();
    final OrderItemAddon _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_item_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
      final int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_name");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      // A missing _id gives an empty cursor, so the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new OrderItemAddon();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._order_item_id = _cursor.getInt(_cursorIndexOfOrderItemId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderItemId_1)) {
          _result.order_item_id = null;
        } else {
          _result.order_item_id = _cursor.getString(_cursorIndexOfOrderItemId_1);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonId)) {
          _result.addon_id = null;
        } else {
          _result.addon_id = _cursor.getString(_cursorIndexOfAddonId);
        }
        if (_cursor.isNull(_cursorIndexOfAddonName)) {
          _result.addon_name = null;
        } else {
          _result.addon_name = _cursor.getString(_cursorIndexOfAddonName);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _result.special_instruction = null;
        } else {
          _result.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        _result.price = _cursor.getFloat(_cursorIndexOfPrice);
        _result.total = _cursor.getFloat(_cursorIndexOfTotal);
        _result.quantity = _cursor.getInt(_cursorIndexOfQuantity);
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
   * Removes the addons of one _order_item_id whose text id is not in ids, leaving the listed ones
   * in place. The SQL is rebuilt on each call because the placeholder count follows the list size.
   * For ids ["a","b"] it becomes DELETE FROM OrderItemAddon WHERE _order_item_id=? AND id NOT
   * IN(?,?). A null ids throws at size().
   */
  @Override
  public void deleteOtherIdsButNotThis(final int _order_item_id, final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM OrderItemAddon WHERE _order_item_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN");
    _stringBuilder.append("(");
    final int _inputSize = ids.size();
    // appendPlaceholders writes one question mark per list element, separated by commas. The
    // binding loop below must therefore fill exactly that many indexes after the first.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh instead of taken from a shared statement, because its text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Index 1 holds the order item and list elements start at 2, so three ids fill indexes 2, 3
    // and 4.
    _stmt.bindLong(_argIndex, _order_item_id);
    _argIndex = 2;
    for (String _item : ids) {
      // A null element is bound as SQL NULL. Under SQL's NOT IN rules, a NULL in the list makes
      // the test unknown for every row whose id is not otherwise listed, so none of those rows is
      // deleted. Rows whose own id is NULL are never matched by NOT IN either.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction and commits only if executeUpdateDelete returns
    // normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because no type converters are needed: every column above is bound and
   * read directly as text or a number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
