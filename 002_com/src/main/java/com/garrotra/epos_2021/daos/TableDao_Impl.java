/*
 * Stores and reads rows of the SQLite table `Table` through Room, turning each row into a Table
 * object with fifteen columns and back. The constructor prepares reusable statements on the shared
 * RoomDatabase: an insert-or-replace adapter, a delete-by-id adapter, and two statements that act
 * on the whole table. Each write method runs inside its own transaction, so if a statement fails,
 * everything that method wrote is rolled back. Each read method binds its arguments into a pooled
 * query and runs it, looks up column positions by name once, and copies each cursor row into a new
 * Table. The cursor is closed and the query returned to the pool even if mapping fails. Writes and
 * reads use the same fifteen-column layout, so adding a field means changing the insert SQL, the
 * bind order and every read mapping together.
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

import com.garrotra.epos_2021.models.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect at runtime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TableDao_Impl implements TableDao {
  // Database that every statement and query here runs against, and whose transactions the write
  // methods open and close.
  private final RoomDatabase __db;

  // Writes a full Table row; built once in the constructor and reused by both insert and
  // insertMultiple.
  private final EntityInsertionAdapter<Table> __insertionAdapterOfTable;

  // Deletes rows matched by id alone; no other field of the passed Table is bound.
  private final EntityDeletionOrUpdateAdapter<Table> __deletionAdapterOfTable;

  // Reusable statement that resets every row; acquired before and released after each
  // freeAllTables call.
  private final SharedSQLiteStatement __preparedStmtOfFreeAllTables;

  // Reusable statement that empties the table; acquired before and released after each deleteAll
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the helper objects; no SQL runs here, since each helper
  // just supplies its SQL text through createQuery.
  public TableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTable = new EntityInsertionAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a unique or
        // primary-key constraint replaces it instead of raising an error, so inserting an already
        // stored Table acts as an update. The fifteen placeholders are numbered in the order of
        // this column list, and bind must follow that order exactly.
        return "INSERT OR REPLACE INTO `Table` (`id`,`floor_id`,`number`,`table_status_id`,`last_order_id`,`floor_name`,`status`,`sequence`,`disabled`,`locked`,`last_order_total`,`last_order_created_at`,`merge_table_id`,`merge_table_name`,`updater_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 15 for one Table in column-list order; each nullable text field is
      // checked first, so a null field becomes SQL NULL rather than being handed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, Table value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.floor_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.floor_id);
        }
        if (value.number == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.number);
        }
        if (value.table_status_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.table_status_id);
        }
        if (value.last_order_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.last_order_id);
        }
        if (value.floor_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.floor_name);
        }
        if (value.status == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.status);
        }
        // sequence goes in through bindLong, so an int value widens without loss.
        stmt.bindLong(8, value.sequence);
        final int _tmp;
        // SQLite has no boolean type, so the flags are stored as integers: true becomes 1 and
        // false becomes 0.
        _tmp = value.disabled ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.locked ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // The total is written as a double; the read paths fetch it with getFloat.
        stmt.bindDouble(11, value.last_order_total);
        if (value.last_order_created_at == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.last_order_created_at);
        }
        if (value.merge_table_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.merge_table_id);
        }
        if (value.merge_table_name == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.merge_table_name);
        }
        if (value.updater_id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.updater_id);
        }
      }
    };
    // Only the id is bound, so two Table objects with the same id delete the same row whatever
    // their other fields hold.
    this.__deletionAdapterOfTable = new EntityDeletionOrUpdateAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Table value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so an entity with no id
        // deletes nothing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__preparedStmtOfFreeAllTables = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets table_status_id 1 and a NULL merge_table_id;
        // other columns, such as last_order_id and status, keep their values.
        final String _query = "UPDATE `Table` SET table_status_id=1,merge_table_id=null";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in one statement; unlike deleteMultiple, it does not rely on any
        // entity's id.
        final String _query = "DELETE FROM `Table`";
        return _query;
      }
    };
  }

  // Writes one Table with insert-or-replace inside a transaction. The first check fails fast when
  // called from inside a suspending Room transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
  // back.
  @Override
  public void insert(final Table floor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter's bind method and executes the insert.
      __insertionAdapterOfTable.insert(floor);
      // Marks the transaction successful; endTransaction commits only when this line was reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every row is written or, if any row
  // fails, none is. Entries are written in list order, so when two entries share a key, the later
  // one replaces the earlier through INSERT OR REPLACE. An empty list opens and commits an empty
  // transaction.
  @Override
  public void insertMultiple(final List<Table> floors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same insert-or-replace statement once per list element.
      __insertionAdapterOfTable.insert(floors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed Table by id in one transaction, all or nothing. Ids that are not stored
  // match no row and raise no error.
  @Override
  public void deleteMultiple(final List<Table> floors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of deleted rows, but this method returns void, so
      // callers cannot tell whether any id matched.
      __deletionAdapterOfTable.handleMultiple(floors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Resets all rows with the shared statement inside a transaction. The statement is acquired
  // before the transaction begins and released only after endTransaction, so it goes back for
  // reuse even when the update throws.
  @Override
  public void freeAllTables() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFreeAllTables.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows changed; the count is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes last, after the transaction has ended, so the statement is never handed out
      // again while still in use.
      __preparedStmtOfFreeAllTables.release(_stmt);
    }
  }

  // Empties the table with the shared delete statement inside a transaction; the acquire,
  // transaction and release order is the same as in freeAllTables.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes rows in the table only; the statement itself stays compiled for the next call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the enabled tables of one floor, ordered by sequence from lowest to highest. A null
  // floorId binds NULL, and `floor_id = NULL` matches no row, so the result is an empty list
  // rather than every table. When nothing matches, the result is an empty list, never null.
  @Override
  public List<Table> list(final String floorId) {
    // disabled=0 keeps only rows whose flag was stored as 0, that is false.
    final String _sql = "SELECT `Table`.* FROM `Table` where floor_id=? AND disabled=0 ORDER BY sequence ASC";
    // Takes a pooled query object with one argument slot; it must be released after the cursor is
    // closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (floorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and returns the rows in a Cursor, which the
    // finally block always closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so they do not depend on
      // column order in the table; a missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTableStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_status_id");
      final int _cursorIndexOfLastOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_id");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfLastOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_total");
      final int _cursorIndexOfLastOrderCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_created_at");
      final int _cursorIndexOfMergeTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_id");
      final int _cursorIndexOfMergeTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_name");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      // Capacity is set from the row count up front; with zero rows the list is simply empty.
      final List<Table> _result = new ArrayList<Table>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs for an empty result.
      while(_cursor.moveToNext()) {
        final Table _item;
        _item = new Table();
        // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorId)) {
          _item.floor_id = null;
        } else {
          _item.floor_id = _cursor.getString(_cursorIndexOfFloorId);
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfTableStatusId)) {
          _item.table_status_id = null;
        } else {
          _item.table_status_id = _cursor.getString(_cursorIndexOfTableStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfLastOrderId)) {
          _item.last_order_id = null;
        } else {
          _item.last_order_id = _cursor.getString(_cursorIndexOfLastOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _item.floor_name = null;
        } else {
          _item.floor_name = _cursor.getString(_cursorIndexOfFloorName);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        // sequence is written with bindLong and read back with getInt.
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        // Any nonzero integer reads as true: a stored 1 gives true, 0 gives false, and a stored 2
        // would also give true.
        _item.disabled = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
        _item.locked = _tmp_1 != 0;
        // Read with getFloat although written with bindDouble, so the total comes back at float
        // precision.
        _item.last_order_total = _cursor.getFloat(_cursorIndexOfLastOrderTotal);
        if (_cursor.isNull(_cursorIndexOfLastOrderCreatedAt)) {
          _item.last_order_created_at = null;
        } else {
          _item.last_order_created_at = _cursor.getString(_cursorIndexOfLastOrderCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableId)) {
          _item.merge_table_id = null;
        } else {
          _item.merge_table_id = _cursor.getString(_cursorIndexOfMergeTableId);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableName)) {
          _item.merge_table_name = null;
        } else {
          _item.merge_table_name = _cursor.getString(_cursorIndexOfMergeTableName);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        _result.add(_item);
      }
      // The list is fully built before the finally block closes the cursor, so callers never hold
      // a live cursor.
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool only after the cursor reading from it has been closed.
      _statement.release();
    }
  }

  // Same as the one-argument list but also filters on table_status_id. Both arguments are bound as
  // text in placeholder order: floor first, then status. A null for either one makes its equality
  // false for every row, giving an empty list.
  @Override
  public List<Table> list(final String floorId, final String statusId) {
    // Status is matched exactly as text against the bound statusId, together with the floor and
    // disabled filters.
    final String _sql = "SELECT `Table`.* FROM `Table` where floor_id=? AND table_status_id=? AND disabled=0 ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (floorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floorId);
    }
    // The second placeholder is filled after the first; swapping the two bindings would compare
    // the floor column with the status id and the reverse.
    _argIndex = 2;
    if (statusId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTableStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_status_id");
      final int _cursorIndexOfLastOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_id");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfLastOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_total");
      final int _cursorIndexOfLastOrderCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_created_at");
      final int _cursorIndexOfMergeTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_id");
      final int _cursorIndexOfMergeTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_name");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      // Sizing, the row loop and field mapping are the same as in the one-argument list; only the
      // WHERE clause and bindings differ.
      final List<Table> _result = new ArrayList<Table>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Table _item;
        _item = new Table();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorId)) {
          _item.floor_id = null;
        } else {
          _item.floor_id = _cursor.getString(_cursorIndexOfFloorId);
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfTableStatusId)) {
          _item.table_status_id = null;
        } else {
          _item.table_status_id = _cursor.getString(_cursorIndexOfTableStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfLastOrderId)) {
          _item.last_order_id = null;
        } else {
          _item.last_order_id = _cursor.getString(_cursorIndexOfLastOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _item.floor_name = null;
        } else {
          _item.floor_name = _cursor.getString(_cursorIndexOfFloorName);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
        _item.locked = _tmp_1 != 0;
        _item.last_order_total = _cursor.getFloat(_cursorIndexOfLastOrderTotal);
        if (_cursor.isNull(_cursorIndexOfLastOrderCreatedAt)) {
          _item.last_order_created_at = null;
        } else {
          _item.last_order_created_at = _cursor.getString(_cursorIndexOfLastOrderCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableId)) {
          _item.merge_table_id = null;
        } else {
          _item.merge_table_id = _cursor.getString(_cursorIndexOfMergeTableId);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableName)) {
          _item.merge_table_name = null;
        } else {
          _item.merge_table_name = _cursor.getString(_cursorIndexOfMergeTableName);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every enabled table on every floor, ordered by sequence; with no bind arguments, the
  // pooled query is acquired with zero slots.
  @Override
  public List<Table> list() {
    final String _sql = "SELECT `Table`.* FROM `Table` where  disabled=0 ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Nothing is bound before running, because the SQL has no placeholders.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTableStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_status_id");
      final int _cursorIndexOfLastOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_id");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfLastOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_total");
      final int _cursorIndexOfLastOrderCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_created_at");
      final int _cursorIndexOfMergeTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_id");
      final int _cursorIndexOfMergeTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_name");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      // An empty table, or one where every row is disabled, yields an empty list.
      final List<Table> _result = new ArrayList<Table>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Table _item;
        _item = new Table();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorId)) {
          _item.floor_id = null;
        } else {
          _item.floor_id = _cursor.getString(_cursorIndexOfFloorId);
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfTableStatusId)) {
          _item.table_status_id = null;
        } else {
          _item.table_status_id = _cursor.getString(_cursorIndexOfTableStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfLastOrderId)) {
          _item.last_order_id = null;
        } else {
          _item.last_order_id = _cursor.getString(_cursorIndexOfLastOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _item.floor_name = null;
        } else {
          _item.floor_name = _cursor.getString(_cursorIndexOfFloorName);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
        _item.locked = _tmp_1 != 0;
        _item.last_order_total = _cursor.getFloat(_cursorIndexOfLastOrderTotal);
        if (_cursor.isNull(_cursorIndexOfLastOrderCreatedAt)) {
          _item.last_order_created_at = null;
        } else {
          _item.last_order_created_at = _cursor.getString(_cursorIndexOfLastOrderCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableId)) {
          _item.merge_table_id = null;
        } else {
          _item.merge_table_id = _cursor.getString(_cursorIndexOfMergeTableId);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableName)) {
          _item.merge_table_name = null;
        } else {
          _item.merge_table_name = _cursor.getString(_cursorIndexOfMergeTableName);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists enabled tables other than tableId whose status id is not 6, ordered by sequence. A
  // comparison with NULL is never true in SQL, so a row with a NULL table_status_id is left out,
  // and a null tableId makes `id != NULL` false for every row, returning an empty list.
  @Override
  public List<Table> listWithoutGivenTableId(final String tableId) {
    // Both inequality tests drop rows with NULL in the tested column, not just rows equal to the
    // given values.
    final String _sql = "SELECT `Table`.* FROM `Table` where id!=? AND table_status_id!=6 AND disabled=0 ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTableStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_status_id");
      final int _cursorIndexOfLastOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_id");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfLastOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_total");
      final int _cursorIndexOfLastOrderCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_created_at");
      final int _cursorIndexOfMergeTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_id");
      final int _cursorIndexOfMergeTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_name");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      // Mapping follows the same per-column pattern as the other list queries.
      final List<Table> _result = new ArrayList<Table>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Table _item;
        _item = new Table();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorId)) {
          _item.floor_id = null;
        } else {
          _item.floor_id = _cursor.getString(_cursorIndexOfFloorId);
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfTableStatusId)) {
          _item.table_status_id = null;
        } else {
          _item.table_status_id = _cursor.getString(_cursorIndexOfTableStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfLastOrderId)) {
          _item.last_order_id = null;
        } else {
          _item.last_order_id = _cursor.getString(_cursorIndexOfLastOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _item.floor_name = null;
        } else {
          _item.floor_name = _cursor.getString(_cursorIndexOfFloorName);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
        _item.locked = _tmp_1 != 0;
        _item.last_order_total = _cursor.getFloat(_cursorIndexOfLastOrderTotal);
        if (_cursor.isNull(_cursorIndexOfLastOrderCreatedAt)) {
          _item.last_order_created_at = null;
        } else {
          _item.last_order_created_at = _cursor.getString(_cursorIndexOfLastOrderCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableId)) {
          _item.merge_table_id = null;
        } else {
          _item.merge_table_id = _cursor.getString(_cursorIndexOfMergeTableId);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableName)) {
          _item.merge_table_name = null;
        } else {
          _item.merge_table_name = _cursor.getString(_cursorIndexOfMergeTableName);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads one Table by id, or returns null when no row matches. Only the first cursor row is
  // mapped, and any further rows are left unread. A null id binds NULL and also returns null.
  // Unlike the list queries, there is no disabled filter, so disabled tables are returned too.
  @Override
  public Table view(final String id) {
    // SELECT * returns all columns, and each one is still found by name below.
    final String _sql = "SELECT * FROM `Table` where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTableStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_status_id");
      final int _cursorIndexOfLastOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_id");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfLastOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_total");
      final int _cursorIndexOfLastOrderCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_created_at");
      final int _cursorIndexOfMergeTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_id");
      final int _cursorIndexOfMergeTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_name");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final Table _result;
      // moveToFirst is false for an empty result, which is the only path that returns null.
      if(_cursor.moveToFirst()) {
        _result = new Table();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorId)) {
          _result.floor_id = null;
        } else {
          _result.floor_id = _cursor.getString(_cursorIndexOfFloorId);
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.number = null;
        } else {
          _result.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfTableStatusId)) {
          _result.table_status_id = null;
        } else {
          _result.table_status_id = _cursor.getString(_cursorIndexOfTableStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfLastOrderId)) {
          _result.last_order_id = null;
        } else {
          _result.last_order_id = _cursor.getString(_cursorIndexOfLastOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _result.floor_name = null;
        } else {
          _result.floor_name = _cursor.getString(_cursorIndexOfFloorName);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.sequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _result.disabled = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
        _result.locked = _tmp_1 != 0;
        _result.last_order_total = _cursor.getFloat(_cursorIndexOfLastOrderTotal);
        if (_cursor.isNull(_cursorIndexOfLastOrderCreatedAt)) {
          _result.last_order_created_at = null;
        } else {
          _result.last_order_created_at = _cursor.getString(_cursorIndexOfLastOrderCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableId)) {
          _result.merge_table_id = null;
        } else {
          _result.merge_table_id = _cursor.getString(_cursorIndexOfMergeTableId);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableName)) {
          _result.merge_table_name = null;
        } else {
          _result.merge_table_name = _cursor.getString(_cursorIndexOfMergeTableName);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
      } else {
        // No row matched, so callers must handle a null Table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every table whose merge_table_id equals the given id, including disabled ones, in no
  // set order because there is no ORDER BY. A null id returns an empty list because
  // `merge_table_id = NULL` is never true, so rows cleared by freeAllTables never match any id.
  @Override
  public List<Table> viewByMergedTableId(final String id) {
    // Matches on merge_table_id rather than id, so several rows can share the same value and all
    // of them are returned.
    final String _sql = "SELECT * FROM `Table` where `merge_table_id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTableStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_status_id");
      final int _cursorIndexOfLastOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_id");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfLastOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_total");
      final int _cursorIndexOfLastOrderCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_created_at");
      final int _cursorIndexOfMergeTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_id");
      final int _cursorIndexOfMergeTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "merge_table_name");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      // An id that no row is merged into gives an empty list, never null.
      final List<Table> _result = new ArrayList<Table>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Table _item;
        _item = new Table();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorId)) {
          _item.floor_id = null;
        } else {
          _item.floor_id = _cursor.getString(_cursorIndexOfFloorId);
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfTableStatusId)) {
          _item.table_status_id = null;
        } else {
          _item.table_status_id = _cursor.getString(_cursorIndexOfTableStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfLastOrderId)) {
          _item.last_order_id = null;
        } else {
          _item.last_order_id = _cursor.getString(_cursorIndexOfLastOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _item.floor_name = null;
        } else {
          _item.floor_name = _cursor.getString(_cursorIndexOfFloorName);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
        _item.locked = _tmp_1 != 0;
        _item.last_order_total = _cursor.getFloat(_cursorIndexOfLastOrderTotal);
        if (_cursor.isNull(_cursorIndexOfLastOrderCreatedAt)) {
          _item.last_order_created_at = null;
        } else {
          _item.last_order_created_at = _cursor.getString(_cursorIndexOfLastOrderCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableId)) {
          _item.merge_table_id = null;
        } else {
          _item.merge_table_id = _cursor.getString(_cursorIndexOfMergeTableId);
        }
        if (_cursor.isNull(_cursorIndexOfMergeTableName)) {
          _item.merge_table_name = null;
        } else {
          _item.merge_table_name = _cursor.getString(_cursorIndexOfMergeTableName);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, since each field maps directly to a SQLite
  // text, integer or real value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
