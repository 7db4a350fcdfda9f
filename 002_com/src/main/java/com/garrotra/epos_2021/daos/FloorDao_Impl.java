/*
 * Reads and writes Floor rows in a Room-managed SQLite database, and loads one floor together with
 * its tables. Each write opens its own transaction and runs a statement held by one of the three
 * adapters built in the constructor. The write commits only if that statement returns without
 * throwing. Reads acquire a pooled RoomSQLiteQuery, copy each cursor row field by field into a
 * Floor, and close the cursor and release the query in finally blocks. viewWithTable runs two
 * queries inside one transaction: it reads the floor row, then fetches every Table whose floor_id
 * matches and attaches them as tableList.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.daos.relations.FloorWithTables;
import com.garrotra.epos_2021.models.Floor;
import com.garrotra.epos_2021.models.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FloorDao_Impl implements FloorDao {
  // Database on which every statement and transaction runs; the adapters built in the constructor
  // share it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Floor> __insertionAdapterOfFloor;

  private final EntityDeletionOrUpdateAdapter<Floor> __deletionAdapterOfFloor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FloorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFloor = new EntityInsertionAdapter<Floor>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a Floor whose id already exists overwrites that row instead of failing,
        // so insert also serves as an upsert.
        return "INSERT OR REPLACE INTO `Floor` (`id`,`name`,`sequence`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Floor value) {
        // Placeholders are 1-based in column order: 1 id, 2 name, 3 sequence. The nullable strings
        // bind NULL, while sequence is a primitive and always binds as a number.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.sequence);
      }
    };
    this.__deletionAdapterOfFloor = new EntityDeletionOrUpdateAdapter<Floor>(__db) {
      @Override
      public String createQuery() {
        // Deletes match by id only, so the other fields of the passed Floor play no part.
        return "DELETE FROM `Floor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Floor value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such a Floor deletes
        // nothing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Statement for deleteAll, compiled once and then reused through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Floor";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Floor floor) {
    // The assert guards against calling this blocking method from inside a suspending transaction.
    // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFloor.insert(floor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<Floor> floors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All floors go in inside one transaction, so a failure on any element rolls back the whole
      // list; an empty list commits nothing.
      __insertionAdapterOfFloor.insert(floors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(final List<Floor> floors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each floor is deleted by its id in turn within the single transaction, so the batch is
      // all-or-nothing.
      __deletionAdapterOfFloor.handleMultiple(floors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, in
    // the finally block. It is handed back even when the delete throws.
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
  public List<Floor> list() {
    // Ordering by sequence and then id gives a stable order. For example, floors with sequences 1,
    // 1, 2 and ids b, a, c come back as a, b, c.
    final String _sql = "SELECT * FROM Floor ORDER BY sequence ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Column positions are looked up by name because SELECT * does not fix their order in the
    // query text; a missing column throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Floor _item;
        _item = new Floor();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Floor view(final String id) {
    // Only the first matching row is used. With no match, or with a null id (since `id`=NULL never
    // holds), the method returns null.
    final String _sql = "SELECT * FROM Floor where `id`=?";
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final Floor _result;
      // moveToFirst returns false when no row matched, and that is the path that returns null.
      if (_cursor.moveToFirst()) {
        _result = new Floor();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.sequence = _cursor.getInt(_cursorIndexOfSequence);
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
  public FloorWithTables viewWithTable(final String id) {
    final String _sql = "SELECT * FROM Floor where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The floor query and the table fetch run in one transaction, so the tables read belong to the
    // same state as the floor row just read.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
        // Maps each floor id to the table list to fill. This first pass only creates one empty
        // list per distinct non-null id, so the fetch knows which floor_ids to query.
        final ArrayMap<String, ArrayList<Table>> _collectionTableList = new ArrayMap<String, ArrayList<Table>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<Table> _tmpTablesCollection = _collectionTableList.get(_tmpKey);
            if (_tmpTablesCollection == null) {
              _tmpTablesCollection = new ArrayList<Table>();
              _collectionTableList.put(_tmpKey, _tmpTablesCollection);
            }
          }
        }
        // Rewinding to before the first row lets moveToFirst below start over after the
        // key-collecting pass.
        _cursor.moveToPosition(-1);
        __fetchRelationshipTableAscomGarrotraEpos2021ModelsTable(_collectionTableList);
        final FloorWithTables _result;
        if (_cursor.moveToFirst()) {
          final Floor _tmpFloor;
          // A Floor object is built unless id, name and sequence are all NULL. Here the id matched
          // the bound parameter, so a found row yields a Floor.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSequence))) {
            _tmpFloor = new Floor();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpFloor.id = null;
            } else {
              _tmpFloor.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpFloor.name = null;
            } else {
              _tmpFloor.name = _cursor.getString(_cursorIndexOfName);
            }
            _tmpFloor.sequence = _cursor.getInt(_cursorIndexOfSequence);
          } else {
            _tmpFloor = null;
          }
          // The table list is found by the row's id. A floor with no tables, or with a null id,
          // gets a fresh empty list, so tableList is never null once a row is found.
          ArrayList<Table> _tmpTablesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpTablesCollection_1 = _collectionTableList.get(_tmpKey_1);
          }
          final ArrayList<Table> _tmpTablesCollection_2;
          if (_tmpTablesCollection_1 == null) {
            _tmpTablesCollection_2 = new ArrayList<Table>();
          } else {
            _tmpTablesCollection_2 = _tmpTablesCollection_1;
          }
          _result = new FloorWithTables();
          _result.floor = _tmpFloor;
          _result.tableList = _tmpTablesCollection_2;
        } else {
          // When no floor matches, the result is null rather than a FloorWithTables with empty
          // fields.
          _result = null;
        }
        // The transaction is marked successful only after the result is fully built.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String, int, boolean
    // or float field.
    return Collections.emptyList();
  }

  // Fills each list in _map with the Table rows whose floor_id equals that list's key. Keys with
  // no tables keep their empty lists.
  private void __fetchRelationshipTableAscomGarrotraEpos2021ModelsTable(
      final ArrayMap<String, ArrayList<Table>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set would produce an `IN ()` query with nothing to bind, so the method returns
    // early.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement can bind, so a larger key set is split into
    // chunks of MAX_BIND_PARAMETER_CNT keys, with a recursive call for each chunk. For a limit L
    // and L+5 keys, one call inside the loop handles the first L keys and the call after the loop
    // handles the last 5. Each chunk holds the same list objects as _map, so results land in the
    // caller's map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Table>> _tmpInnerMap = new ArrayMap<String, ArrayList<Table>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTableAscomGarrotraEpos2021ModelsTable(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Table>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipTableAscomGarrotraEpos2021ModelsTable(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`floor_id`,`number`,`table_status_id`,`last_order_id`,`floor_name`,`status`,`sequence`,`disabled`,`locked`,`last_order_total`,`last_order_created_at`,`merge_table_id`,`merge_table_name`,`updater_id` FROM `Table` WHERE `floor_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One ? placeholder is appended per key; for example, three keys give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order starting at index 1, so they line up one to one
    // with the placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "floor_id");
      // If floor_id is absent from the result, no row can be matched to a list, so every list is
      // left as it is.
      if (_itemKeyIndex == -1) {
        return;
      }
      // The SELECT names its fifteen columns explicitly, so their positions are fixed and these
      // indexes are constants from 0 to 14 rather than lookups by name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFloorId = 1;
      final int _cursorIndexOfNumber = 2;
      final int _cursorIndexOfTableStatusId = 3;
      final int _cursorIndexOfLastOrderId = 4;
      final int _cursorIndexOfFloorName = 5;
      final int _cursorIndexOfStatus = 6;
      final int _cursorIndexOfSequence = 7;
      final int _cursorIndexOfDisabled = 8;
      final int _cursorIndexOfLocked = 9;
      final int _cursorIndexOfLastOrderTotal = 10;
      final int _cursorIndexOfLastOrderCreatedAt = 11;
      final int _cursorIndexOfMergeTableId = 12;
      final int _cursorIndexOfMergeTableName = 13;
      final int _cursorIndexOfUpdaterId = 14;
      // There is no ORDER BY, so each floor's tables arrive in whatever order SQLite returns them.
      // Rows whose floor_id is NULL or not a key are skipped.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Table> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Table _item_1;
            _item_1 = new Table();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfFloorId)) {
              _item_1.floor_id = null;
            } else {
              _item_1.floor_id = _cursor.getString(_cursorIndexOfFloorId);
            }
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _item_1.number = null;
            } else {
              _item_1.number = _cursor.getString(_cursorIndexOfNumber);
            }
            if (_cursor.isNull(_cursorIndexOfTableStatusId)) {
              _item_1.table_status_id = null;
            } else {
              _item_1.table_status_id = _cursor.getString(_cursorIndexOfTableStatusId);
            }
            if (_cursor.isNull(_cursorIndexOfLastOrderId)) {
              _item_1.last_order_id = null;
            } else {
              _item_1.last_order_id = _cursor.getString(_cursorIndexOfLastOrderId);
            }
            if (_cursor.isNull(_cursorIndexOfFloorName)) {
              _item_1.floor_name = null;
            } else {
              _item_1.floor_name = _cursor.getString(_cursorIndexOfFloorName);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item_1.status = null;
            } else {
              _item_1.status = _cursor.getString(_cursorIndexOfStatus);
            }
            _item_1.sequence = _cursor.getInt(_cursorIndexOfSequence);
            final int _tmp;
            // disabled and locked are stored as integers: any nonzero value reads as true and 0
            // reads as false.
            _tmp = _cursor.getInt(_cursorIndexOfDisabled);
            _item_1.disabled = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
            _item_1.locked = _tmp_1 != 0;
            _item_1.last_order_total = _cursor.getFloat(_cursorIndexOfLastOrderTotal);
            if (_cursor.isNull(_cursorIndexOfLastOrderCreatedAt)) {
              _item_1.last_order_created_at = null;
            } else {
              _item_1.last_order_created_at = _cursor.getString(_cursorIndexOfLastOrderCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfMergeTableId)) {
              _item_1.merge_table_id = null;
            } else {
              _item_1.merge_table_id = _cursor.getString(_cursorIndexOfMergeTableId);
            }
            if (_cursor.isNull(_cursorIndexOfMergeTableName)) {
              _item_1.merge_table_name = null;
            } else {
              _item_1.merge_table_name = _cursor.getString(_cursorIndexOfMergeTableName);
            }
            if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
              _item_1.updater_id = null;
            } else {
              _item_1.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
