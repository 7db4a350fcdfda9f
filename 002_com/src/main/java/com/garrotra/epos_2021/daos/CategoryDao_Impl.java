/*
 * Stores and loads Category rows in a Room-managed SQLite table and turns them into Category
 * objects and back. Writes (insert-or-replace, delete by id, delete all) each run inside a
 * transaction on the shared RoomDatabase. Each read acquires a pooled query, walks a cursor, and
 * closes and releases both in a finally block. The reads that return CategoryWithChildren share a
 * two-pass scheme: the first cursor pass collects parent ids into an ArrayMap of empty lists, the
 * private relationship fetcher fills those lists with one IN query on parent_id, and a second pass
 * over the rewound cursor pairs each parent with its list. Every list read and viewWithChild keep
 * only disabled=0 rows ordered by sequence, while view and the child fetch apply no filter or
 * order.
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

import com.garrotra.epos_2021.daos.relations.CategoryWithChildren;
import com.garrotra.epos_2021.models.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Implements CategoryDao against one RoomDatabase. The two adapters and the shared delete-all
 * statement are built once in the constructor and reused by every call, so one instance is meant
 * to live as long as the database it wraps.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // Database every statement runs against. It is used to open and close transactions and to run
  // the cursor queries, so all reads and writes here share its connection handling.
  private final RoomDatabase __db;

  // Reusable insert statement. It binds the 14 Category fields in the exact column order of its
  // INSERT text, so adding a column means changing both the query text and the bind indices
  // together.
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  // Reusable delete-by-primary-key statement. It binds only the id, so the other fields of a
  // Category passed for deletion are ignored.
  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  // Compiled once and shared by deleteAll through acquire and release, so the DELETE text is not
  // recompiled on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the three reusable statements over the given database. Nothing is executed here: each
  // createQuery is only asked for its SQL when a statement is first needed.
  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on the primary key or a unique constraint is deleted
        // and the new one written in its place, so inserting a Category whose id already exists
        // updates it instead of failing.
        return "INSERT OR REPLACE INTO `Category` (`id`,`parent_id`,`name`,`description`,`disabled`,`is_dinein`,`is_delivery`,`is_collection`,`is_banquet`,`sequence`,`top_color`,`bottom_color`,`font_color`,`print_block_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Text fields are bound as SQL NULL when the Java field is null, because bindString does
        // not accept null; the same guard repeats for every String column below.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.parent_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parent_id);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        // Booleans are stored as integers, 1 for true and 0 for false, which is what the
        // disabled=0 and is_collection=? filters in the reads compare against.
        final int _tmp;
        _tmp = value.disabled ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_dinein ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.is_delivery ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.is_collection ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.is_banquet ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        // sequence is a primitive, so it is never null; it is widened to long for binding and
        // drives the ORDER BY in the reads.
        stmt.bindLong(10, value.sequence);
        if (value.top_color == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.top_color);
        }
        if (value.bottom_color == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.bottom_color);
        }
        if (value.font_color == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.font_color);
        }
        if (value.print_block_id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.print_block_id);
        }
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; a Category whose id matches no row simply deletes nothing.
        return "DELETE FROM `Category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // A null id binds SQL NULL, and `id = NULL` is never true in SQL, so such an object
        // deletes no row.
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
        // No WHERE clause, so every Category row is removed, including disabled ones and children.
        final String _query = "DELETE FROM Category";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Category category) {
    // Throws if called from inside a suspending (coroutine) transaction, where a blocking call on
    // this thread would not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(category);
      // Marking success must come after the insert and before endTransaction; without it,
      // endTransaction discards the write.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert failed, so the transaction is always closed and never left
      // open on the connection.
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<Category> category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(final List<Category> category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategory.handleMultiple(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released only after it
    // ends, so another caller cannot reuse it mid-execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected row count returned here is discarded; callers get no indication of how many
      // rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing inside finally returns the statement to the shared holder even when the delete
      // throws; skipping it would leave later deleteAll calls compiling fresh statements.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Category> listAll() {
    // Rows with equal sequence values come back in whatever order SQLite yields, since sequence is
    // the only sort key.
    final String _sql = "SELECT * FROM Category WHERE disabled=0 ORDER BY sequence ASC";
    // Takes a query object from Room's shared pool sized for zero arguments; it must be handed
    // back with release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row; a
      // missing column throws here rather than producing half-filled objects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
      final int _cursorIndexOfPrintBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_block_id");
      // Pre-sizing to the cursor's row count avoids regrowth while filling the list.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        // Each text column is checked for SQL NULL first, because the cursor is asked for a String
        // only when a value exists; the same pattern repeats for every String field below.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parent_id = null;
        } else {
          _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // The stored integer is turned back into a boolean by comparing with zero, so any nonzero
        // value, not only 1, reads as true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_4 != 0;
        // sequence is read directly as an int with no null check, because the field is a
        // primitive.
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        if (_cursor.isNull(_cursorIndexOfTopColor)) {
          _item.top_color = null;
        } else {
          _item.top_color = _cursor.getString(_cursorIndexOfTopColor);
        }
        if (_cursor.isNull(_cursorIndexOfBottomColor)) {
          _item.bottom_color = null;
        } else {
          _item.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
        }
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.font_color = null;
        } else {
          _item.font_color = _cursor.getString(_cursorIndexOfFontColor);
        }
        if (_cursor.isNull(_cursorIndexOfPrintBlockId)) {
          _item.print_block_id = null;
        } else {
          _item.print_block_id = _cursor.getString(_cursorIndexOfPrintBlockId);
        }
        _result.add(_item);
      }
      // The list is returned before the finally block runs, so the cursor is closed and the query
      // released after the result is complete.
      return _result;
    } finally {
      // Closing the cursor before releasing the query matters because the pooled query object may
      // be handed to another caller as soon as it is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Category> list(final String parent_id) {
    // The parent is matched with `=`, so top-level rows, whose parent_id is NULL, are not
    // reachable through this method.
    final String _sql = "SELECT * FROM Category  WHERE parent_id=? AND disabled=0 ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and `parent_id = NULL` matches no row, so list(null) returns
    // an empty list.
    if (parent_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
      final int _cursorIndexOfPrintBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_block_id");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parent_id = null;
        } else {
          _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_4 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        if (_cursor.isNull(_cursorIndexOfTopColor)) {
          _item.top_color = null;
        } else {
          _item.top_color = _cursor.getString(_cursorIndexOfTopColor);
        }
        if (_cursor.isNull(_cursorIndexOfBottomColor)) {
          _item.bottom_color = null;
        } else {
          _item.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
        }
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.font_color = null;
        } else {
          _item.font_color = _cursor.getString(_cursorIndexOfFontColor);
        }
        if (_cursor.isNull(_cursorIndexOfPrintBlockId)) {
          _item.print_block_id = null;
        } else {
          _item.print_block_id = _cursor.getString(_cursorIndexOfPrintBlockId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryWithChildren> listWithChild() {
    __db.assertNotSuspendingTransaction();
    // The transaction spans the parent query and the child fetch; a write committed between them
    // cannot give a parent list and a child list from different table states.
    __db.beginTransaction();
    try {
      // A row counts as top level when its parent_id is NULL or compares equal to 0; parents are
      // ordered by sequence, children by nothing in particular.
      final String _sql = "SELECT * FROM Category  WHERE (parent_id==0 OR parent_id IS NULL) AND disabled=0 ORDER BY sequence ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The cursor is walked twice below, once to collect ids and once to build results, so it
      // must support rewinding.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
        final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
        final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
        final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
        final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
        final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
        final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
        final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
        final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
        final int _cursorIndexOfPrintBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_block_id");
        // Keys are parent ids and values start as empty lists; the relationship fetcher appends
        // children to these same list objects, which is how children reach the results built
        // later.
        final ArrayMap<String, ArrayList<Category>> _collectionChildren = new ArrayMap<String, ArrayList<Category>>();
        // First pass: records every non-null parent id so all children can be fetched with one IN
        // query instead of one query per parent.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          // A parent with a null id cannot be matched by `parent_id IN (...)`, so it gets no map
          // entry and later receives an empty child list.
          if (_tmpKey != null) {
            // If two rows carried the same id, they would share the single list created for the
            // first, and both would see the same children.
            if (_collectionChildren.get(_tmpKey) == null) {
              _collectionChildren.put(_tmpKey, new ArrayList<Category>());
            }
          }
        }
        // Moves the cursor back before its first row so the second pass's moveToNext starts at row
        // one again; without this the second loop would see no rows.
        _cursor.moveToPosition(-1);
        // Fills the lists in the map in place. Example: parents with ids "a" and "b" and three
        // rows with parent_id "a" leave the map as {"a": 3 children, "b": empty}.
        __fetchRelationshipCategoryAscomGarrotraEpos2021ModelsCategory(_collectionChildren);
        // One result per parent row, so the result size equals the first-pass row count, including
        // any parent whose id was null.
        final List<CategoryWithChildren> _result = new ArrayList<CategoryWithChildren>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategoryWithChildren _item;
          final Category _tmpCategory;
          // The parent Category is left null only when every one of its 14 columns is NULL; a row
          // with any value present is rebuilt field by field as usual.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfIsDinein) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfIsCollection) && _cursor.isNull(_cursorIndexOfIsBanquet) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfFontColor) && _cursor.isNull(_cursorIndexOfPrintBlockId))) {
            _tmpCategory = new Category();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpCategory.id = null;
            } else {
              _tmpCategory.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpCategory.parent_id = null;
            } else {
              _tmpCategory.parent_id = _cursor.getString(_cursorIndexOfParentId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpCategory.name = null;
            } else {
              _tmpCategory.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpCategory.description = null;
            } else {
              _tmpCategory.description = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisabled);
            _tmpCategory.disabled = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDinein);
            _tmpCategory.is_dinein = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpCategory.is_delivery = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollection);
            _tmpCategory.is_collection = _tmp_3 != 0;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanquet);
            _tmpCategory.is_banquet = _tmp_4 != 0;
            _tmpCategory.sequence = _cursor.getInt(_cursorIndexOfSequence);
            if (_cursor.isNull(_cursorIndexOfTopColor)) {
              _tmpCategory.top_color = null;
            } else {
              _tmpCategory.top_color = _cursor.getString(_cursorIndexOfTopColor);
            }
            if (_cursor.isNull(_cursorIndexOfBottomColor)) {
              _tmpCategory.bottom_color = null;
            } else {
              _tmpCategory.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
            }
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpCategory.font_color = null;
            } else {
              _tmpCategory.font_color = _cursor.getString(_cursorIndexOfFontColor);
            }
            if (_cursor.isNull(_cursorIndexOfPrintBlockId)) {
              _tmpCategory.print_block_id = null;
            } else {
              _tmpCategory.print_block_id = _cursor.getString(_cursorIndexOfPrintBlockId);
            }
          }  else  {
            _tmpCategory = null;
          }
          final ArrayList<Category> _tmpChildrenCollection;
          final String _tmpKey_1;
          // Children are looked up by the same id string used as the map key in the first pass, so
          // the lists found here are the ones the fetcher filled.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
          } else {
            _tmpChildrenCollection = null;
          }
          ArrayList<Category> _tmpChild;
          // A missing list (null id, or no entry) is replaced with a fresh empty list, so children
          // is never null in the returned objects.
          if (_tmpChildrenCollection == null) {
            _tmpChild = new ArrayList<Category>();
          } else {
            _tmpChild = _tmpChildrenCollection;
          }
          _item = new CategoryWithChildren();
          _item.category = _tmpCategory;
          _item.children = _tmpChild;
          _result.add(_item);
        }
        // Marked successful only after both passes finish; an exception anywhere earlier leaves
        // the transaction to be ended without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction after the inner finally has closed the cursor and released the query,
      // so resources are freed before the transaction closes.
      __db.endTransaction();
    }
  }

  @Override
  public List<CategoryWithChildren> listWithChild(final String print_block_id) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the no-argument version, parent_id equal to 0 does not count as top level here;
      // only a NULL parent_id does.
      final String _sql = "SELECT * FROM Category  WHERE parent_id IS NULL AND disabled=0 AND print_block_id=? ORDER BY sequence ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // A null argument binds SQL NULL, and `print_block_id = NULL` matches nothing, so a null
      // argument gives an empty list.
      if (print_block_id == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, print_block_id);
      }
      // The statement is bound before the query runs; the cursor then feeds the same collect,
      // fetch, rewind and build passes as the other child reads.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
        final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
        final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
        final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
        final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
        final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
        final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
        final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
        final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
        final int _cursorIndexOfPrintBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_block_id");
        // Collects this call's parent ids; the map is local, so concurrent calls never share child
        // lists.
        final ArrayMap<String, ArrayList<Category>> _collectionChildren = new ArrayMap<String, ArrayList<Category>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            if (_collectionChildren.get(_tmpKey) == null) {
              _collectionChildren.put(_tmpKey, new ArrayList<Category>());
            }
          }
        }
        // Rewind so the build pass starts at the first parent row again.
        _cursor.moveToPosition(-1);
        // Fetches children for all collected parents in one go, chunked only when the id count
        // exceeds the bind limit.
        __fetchRelationshipCategoryAscomGarrotraEpos2021ModelsCategory(_collectionChildren);
        final List<CategoryWithChildren> _result = new ArrayList<CategoryWithChildren>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategoryWithChildren _item;
          final Category _tmpCategory;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfIsDinein) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfIsCollection) && _cursor.isNull(_cursorIndexOfIsBanquet) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfFontColor) && _cursor.isNull(_cursorIndexOfPrintBlockId))) {
            _tmpCategory = new Category();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpCategory.id = null;
            } else {
              _tmpCategory.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpCategory.parent_id = null;
            } else {
              _tmpCategory.parent_id = _cursor.getString(_cursorIndexOfParentId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpCategory.name = null;
            } else {
              _tmpCategory.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpCategory.description = null;
            } else {
              _tmpCategory.description = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisabled);
            _tmpCategory.disabled = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDinein);
            _tmpCategory.is_dinein = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpCategory.is_delivery = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollection);
            _tmpCategory.is_collection = _tmp_3 != 0;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanquet);
            _tmpCategory.is_banquet = _tmp_4 != 0;
            _tmpCategory.sequence = _cursor.getInt(_cursorIndexOfSequence);
            if (_cursor.isNull(_cursorIndexOfTopColor)) {
              _tmpCategory.top_color = null;
            } else {
              _tmpCategory.top_color = _cursor.getString(_cursorIndexOfTopColor);
            }
            if (_cursor.isNull(_cursorIndexOfBottomColor)) {
              _tmpCategory.bottom_color = null;
            } else {
              _tmpCategory.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
            }
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpCategory.font_color = null;
            } else {
              _tmpCategory.font_color = _cursor.getString(_cursorIndexOfFontColor);
            }
            if (_cursor.isNull(_cursorIndexOfPrintBlockId)) {
              _tmpCategory.print_block_id = null;
            } else {
              _tmpCategory.print_block_id = _cursor.getString(_cursorIndexOfPrintBlockId);
            }
          }  else  {
            _tmpCategory = null;
          }
          final ArrayList<Category> _tmpChildrenCollection;
          final String _tmpKey_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
          } else {
            _tmpChildrenCollection = null;
          }
          ArrayList<Category> _tmpChild;
          if (_tmpChildrenCollection == null) {
            _tmpChild = new ArrayList<Category>();
          } else {
            _tmpChild = _tmpChildrenCollection;
          }
          _item = new CategoryWithChildren();
          _item.category = _tmpCategory;
          _item.children = _tmpChild;
          _result.add(_item);
        }
        // Success is marked only once every parent has its child list attached.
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

  @Override
  public CategoryWithChildren viewWithChild(final String parent_id) {
    // The parent_id IS NULL condition means a child category's id yields null here even if that
    // row exists and is enabled.
    final String _sql = "SELECT * FROM Category  WHERE parent_id IS NULL AND disabled=0 AND id=? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parent_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent_id);
    }
    // Binding happens before the transaction opens; the query and child fetch below then run
    // inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
        final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
        final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
        final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
        final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
        final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
        final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
        final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
        final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
        final int _cursorIndexOfPrintBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_block_id");
        final ArrayMap<String, ArrayList<Category>> _collectionChildren = new ArrayMap<String, ArrayList<Category>>();
        // The first pass may see more than one row only if ids repeat; normally it records at most
        // one key.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            if (_collectionChildren.get(_tmpKey) == null) {
              _collectionChildren.put(_tmpKey, new ArrayList<Category>());
            }
          }
        }
        // Rewind before moveToFirst is harmless; it keeps this method on the same
        // collect-then-rewind sequence as the list reads.
        _cursor.moveToPosition(-1);
        __fetchRelationshipCategoryAscomGarrotraEpos2021ModelsCategory(_collectionChildren);
        final CategoryWithChildren _result;
        // Only the first row is turned into a result; any further rows matched by the query are
        // ignored.
        if(_cursor.moveToFirst()) {
          final Category _tmpCategory;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfIsDinein) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfIsCollection) && _cursor.isNull(_cursorIndexOfIsBanquet) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfFontColor) && _cursor.isNull(_cursorIndexOfPrintBlockId))) {
            _tmpCategory = new Category();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpCategory.id = null;
            } else {
              _tmpCategory.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpCategory.parent_id = null;
            } else {
              _tmpCategory.parent_id = _cursor.getString(_cursorIndexOfParentId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpCategory.name = null;
            } else {
              _tmpCategory.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpCategory.description = null;
            } else {
              _tmpCategory.description = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisabled);
            _tmpCategory.disabled = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDinein);
            _tmpCategory.is_dinein = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpCategory.is_delivery = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollection);
            _tmpCategory.is_collection = _tmp_3 != 0;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanquet);
            _tmpCategory.is_banquet = _tmp_4 != 0;
            _tmpCategory.sequence = _cursor.getInt(_cursorIndexOfSequence);
            if (_cursor.isNull(_cursorIndexOfTopColor)) {
              _tmpCategory.top_color = null;
            } else {
              _tmpCategory.top_color = _cursor.getString(_cursorIndexOfTopColor);
            }
            if (_cursor.isNull(_cursorIndexOfBottomColor)) {
              _tmpCategory.bottom_color = null;
            } else {
              _tmpCategory.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
            }
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpCategory.font_color = null;
            } else {
              _tmpCategory.font_color = _cursor.getString(_cursorIndexOfFontColor);
            }
            if (_cursor.isNull(_cursorIndexOfPrintBlockId)) {
              _tmpCategory.print_block_id = null;
            } else {
              _tmpCategory.print_block_id = _cursor.getString(_cursorIndexOfPrintBlockId);
            }
          }  else  {
            _tmpCategory = null;
          }
          final ArrayList<Category> _tmpChildrenCollection;
          final String _tmpKey_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
          } else {
            _tmpChildrenCollection = null;
          }
          ArrayList<Category> _tmpChild;
          // The returned object always carries a non-null children list, empty when the category
          // has no children.
          if (_tmpChildrenCollection == null) {
            _tmpChild = new ArrayList<Category>();
          } else {
            _tmpChild = _tmpChildrenCollection;
          }
          _result = new CategoryWithChildren();
          _result.category = _tmpCategory;
          _result.children = _tmpChild;
        } else {
          // No matching row: the method returns null rather than an empty wrapper, so callers must
          // check for null.
          _result = null;
        }
        // Marking success is reached on the null path too, so a missing category is not treated as
        // a failure.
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

  @Override
  public Category view(final String id) {
    // No disabled filter here, unlike the list reads, so a disabled category is still returned by
    // id.
    final String _sql = "SELECT * FROM Category where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL and matches nothing, so view(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
      final int _cursorIndexOfPrintBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_block_id");
      final Category _result;
      // moveToFirst returns false on an empty cursor, which is what sends a missing id to the null
      // branch.
      if(_cursor.moveToFirst()) {
        _result = new Category();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parent_id = null;
        } else {
          _result.parent_id = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
        _result.disabled = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDinein);
        _result.is_dinein = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _result.is_delivery = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollection);
        _result.is_collection = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _result.is_banquet = _tmp_4 != 0;
        _result.sequence = _cursor.getInt(_cursorIndexOfSequence);
        if (_cursor.isNull(_cursorIndexOfTopColor)) {
          _result.top_color = null;
        } else {
          _result.top_color = _cursor.getString(_cursorIndexOfTopColor);
        }
        if (_cursor.isNull(_cursorIndexOfBottomColor)) {
          _result.bottom_color = null;
        } else {
          _result.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
        }
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _result.font_color = null;
        } else {
          _result.font_color = _cursor.getString(_cursorIndexOfFontColor);
        }
        if (_cursor.isNull(_cursorIndexOfPrintBlockId)) {
          _result.print_block_id = null;
        } else {
          _result.print_block_id = _cursor.getString(_cursorIndexOfPrintBlockId);
        }
      } else {
        _result = null;
      }
      // Returned before the finally block closes the cursor and releases the query, after every
      // field has been copied out.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryWithChildren> collectionCategory(final boolean is_collection) {
    // Passing false returns the top-level categories not flagged for collection, since the flag is
    // compared for equality rather than tested for truth.
    final String _sql = "SELECT * FROM Category WHERE (parent_id==0 OR parent_id IS NULL) AND disabled=0 AND is_collection=? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is bound as 1 or 0 to match how the insert adapter stores flags; e.g. true binds
    // 1 and matches rows stored with is_collection true.
    _tmp = is_collection ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // The parent query and the child fetch run as two separate statements here, with no enclosing
    // transaction opened by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
      final int _cursorIndexOfPrintBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_block_id");
      // Map from parent id to its child list, filled by the fetcher and read back during the build
      // pass.
      final ArrayMap<String, ArrayList<Category>> _collectionChildren = new ArrayMap<String, ArrayList<Category>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          if (_collectionChildren.get(_tmpKey) == null) {
            _collectionChildren.put(_tmpKey, new ArrayList<Category>());
          }
        }
      }
      // Rewind so the build pass begins with the first parent again.
      _cursor.moveToPosition(-1);
      // All children of this call's parents arrive in one IN query, or in chunks when the parent
      // count exceeds the bind limit.
      __fetchRelationshipCategoryAscomGarrotraEpos2021ModelsCategory(_collectionChildren);
      final List<CategoryWithChildren> _result = new ArrayList<CategoryWithChildren>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryWithChildren _item;
        final Category _tmpCategory;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfIsDinein) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfIsCollection) && _cursor.isNull(_cursorIndexOfIsBanquet) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfFontColor) && _cursor.isNull(_cursorIndexOfPrintBlockId))) {
          _tmpCategory = new Category();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpCategory.id = null;
          } else {
            _tmpCategory.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpCategory.parent_id = null;
          } else {
            _tmpCategory.parent_id = _cursor.getString(_cursorIndexOfParentId);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCategory.name = null;
          } else {
            _tmpCategory.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpCategory.description = null;
          } else {
            _tmpCategory.description = _cursor.getString(_cursorIndexOfDescription);
          }
          // The suffixes shift by one here because _tmp already holds the bound flag; each still
          // converts its column with a nonzero test.
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);
          _tmpCategory.disabled = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDinein);
          _tmpCategory.is_dinein = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDelivery);
          _tmpCategory.is_delivery = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsCollection);
          _tmpCategory.is_collection = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsBanquet);
          _tmpCategory.is_banquet = _tmp_5 != 0;
          _tmpCategory.sequence = _cursor.getInt(_cursorIndexOfSequence);
          if (_cursor.isNull(_cursorIndexOfTopColor)) {
            _tmpCategory.top_color = null;
          } else {
            _tmpCategory.top_color = _cursor.getString(_cursorIndexOfTopColor);
          }
          if (_cursor.isNull(_cursorIndexOfBottomColor)) {
            _tmpCategory.bottom_color = null;
          } else {
            _tmpCategory.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
          }
          if (_cursor.isNull(_cursorIndexOfFontColor)) {
            _tmpCategory.font_color = null;
          } else {
            _tmpCategory.font_color = _cursor.getString(_cursorIndexOfFontColor);
          }
          if (_cursor.isNull(_cursorIndexOfPrintBlockId)) {
            _tmpCategory.print_block_id = null;
          } else {
            _tmpCategory.print_block_id = _cursor.getString(_cursorIndexOfPrintBlockId);
          }
        }  else  {
          _tmpCategory = null;
        }
        final ArrayList<Category> _tmpChildrenCollection;
        final String _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
        } else {
          _tmpChildrenCollection = null;
        }
        ArrayList<Category> _tmpChild;
        if (_tmpChildrenCollection == null) {
          _tmpChild = new ArrayList<Category>();
        } else {
          _tmpChild = _tmpChildrenCollection;
        }
        _item = new CategoryWithChildren();
        _item.category = _tmpCategory;
        _item.children = _tmpChild;
        _result.add(_item);
      }
      // Parents keep the sequence order of the first query; children inside each list keep the
      // order the child query returned them in.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryWithChildren> deliveryCategory(final boolean is_delivery) {
    // Top level again means parent_id NULL or equal to 0, and the result is ordered by sequence.
    final String _sql = "SELECT * FROM Category WHERE (parent_id==0 OR parent_id IS NULL) AND disabled=0 AND is_delivery=? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true binds 1, false binds 0, matching the stored flag encoding.
    _tmp = is_delivery ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
      final int _cursorIndexOfPrintBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_block_id");
      final ArrayMap<String, ArrayList<Category>> _collectionChildren = new ArrayMap<String, ArrayList<Category>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          if (_collectionChildren.get(_tmpKey) == null) {
            _collectionChildren.put(_tmpKey, new ArrayList<Category>());
          }
        }
      }
      // Rewind so the second pass sees every parent row from the start.
      _cursor.moveToPosition(-1);
      // Children are attached by filling the map's lists in place before the build pass reads
      // them.
      __fetchRelationshipCategoryAscomGarrotraEpos2021ModelsCategory(_collectionChildren);
      final List<CategoryWithChildren> _result = new ArrayList<CategoryWithChildren>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryWithChildren _item;
        final Category _tmpCategory;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfIsDinein) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfIsCollection) && _cursor.isNull(_cursorIndexOfIsBanquet) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfFontColor) && _cursor.isNull(_cursorIndexOfPrintBlockId))) {
          _tmpCategory = new Category();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpCategory.id = null;
          } else {
            _tmpCategory.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpCategory.parent_id = null;
          } else {
            _tmpCategory.parent_id = _cursor.getString(_cursorIndexOfParentId);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCategory.name = null;
          } else {
            _tmpCategory.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpCategory.description = null;
          } else {
            _tmpCategory.description = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);
          _tmpCategory.disabled = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDinein);
          _tmpCategory.is_dinein = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDelivery);
          _tmpCategory.is_delivery = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsCollection);
          _tmpCategory.is_collection = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsBanquet);
          _tmpCategory.is_banquet = _tmp_5 != 0;
          _tmpCategory.sequence = _cursor.getInt(_cursorIndexOfSequence);
          if (_cursor.isNull(_cursorIndexOfTopColor)) {
            _tmpCategory.top_color = null;
          } else {
            _tmpCategory.top_color = _cursor.getString(_cursorIndexOfTopColor);
          }
          if (_cursor.isNull(_cursorIndexOfBottomColor)) {
            _tmpCategory.bottom_color = null;
          } else {
            _tmpCategory.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
          }
          if (_cursor.isNull(_cursorIndexOfFontColor)) {
            _tmpCategory.font_color = null;
          } else {
            _tmpCategory.font_color = _cursor.getString(_cursorIndexOfFontColor);
          }
          if (_cursor.isNull(_cursorIndexOfPrintBlockId)) {
            _tmpCategory.print_block_id = null;
          } else {
            _tmpCategory.print_block_id = _cursor.getString(_cursorIndexOfPrintBlockId);
          }
        }  else  {
          _tmpCategory = null;
        }
        final ArrayList<Category> _tmpChildrenCollection;
        final String _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
        } else {
          _tmpChildrenCollection = null;
        }
        ArrayList<Category> _tmpChild;
        if (_tmpChildrenCollection == null) {
          _tmpChild = new ArrayList<Category>();
        } else {
          _tmpChild = _tmpChildrenCollection;
        }
        _item = new CategoryWithChildren();
        _item.category = _tmpCategory;
        _item.children = _tmpChild;
        _result.add(_item);
      }
      // Parents with no children get an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryWithChildren> dineInCategory(final boolean is_dinein) {
    final String _sql = "SELECT * FROM Category WHERE (parent_id==0 OR parent_id IS NULL) AND disabled=0 AND is_dinein=? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag argument is bound as 1 or 0 so it compares equal to the stored integer.
    _tmp = is_dinein ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
      final int _cursorIndexOfPrintBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_block_id");
      final ArrayMap<String, ArrayList<Category>> _collectionChildren = new ArrayMap<String, ArrayList<Category>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          if (_collectionChildren.get(_tmpKey) == null) {
            _collectionChildren.put(_tmpKey, new ArrayList<Category>());
          }
        }
      }
      // Rewind before the build pass so no parent row is skipped.
      _cursor.moveToPosition(-1);
      // Single child fetch for all parents found above.
      __fetchRelationshipCategoryAscomGarrotraEpos2021ModelsCategory(_collectionChildren);
      final List<CategoryWithChildren> _result = new ArrayList<CategoryWithChildren>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryWithChildren _item;
        final Category _tmpCategory;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfIsDinein) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfIsCollection) && _cursor.isNull(_cursorIndexOfIsBanquet) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfFontColor) && _cursor.isNull(_cursorIndexOfPrintBlockId))) {
          _tmpCategory = new Category();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpCategory.id = null;
          } else {
            _tmpCategory.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpCategory.parent_id = null;
          } else {
            _tmpCategory.parent_id = _cursor.getString(_cursorIndexOfParentId);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCategory.name = null;
          } else {
            _tmpCategory.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpCategory.description = null;
          } else {
            _tmpCategory.description = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);
          _tmpCategory.disabled = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDinein);
          _tmpCategory.is_dinein = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDelivery);
          _tmpCategory.is_delivery = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsCollection);
          _tmpCategory.is_collection = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsBanquet);
          _tmpCategory.is_banquet = _tmp_5 != 0;
          _tmpCategory.sequence = _cursor.getInt(_cursorIndexOfSequence);
          if (_cursor.isNull(_cursorIndexOfTopColor)) {
            _tmpCategory.top_color = null;
          } else {
            _tmpCategory.top_color = _cursor.getString(_cursorIndexOfTopColor);
          }
          if (_cursor.isNull(_cursorIndexOfBottomColor)) {
            _tmpCategory.bottom_color = null;
          } else {
            _tmpCategory.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
          }
          if (_cursor.isNull(_cursorIndexOfFontColor)) {
            _tmpCategory.font_color = null;
          } else {
            _tmpCategory.font_color = _cursor.getString(_cursorIndexOfFontColor);
          }
          if (_cursor.isNull(_cursorIndexOfPrintBlockId)) {
            _tmpCategory.print_block_id = null;
          } else {
            _tmpCategory.print_block_id = _cursor.getString(_cursorIndexOfPrintBlockId);
          }
        }  else  {
          _tmpCategory = null;
        }
        final ArrayList<Category> _tmpChildrenCollection;
        final String _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
        } else {
          _tmpChildrenCollection = null;
        }
        ArrayList<Category> _tmpChild;
        if (_tmpChildrenCollection == null) {
          _tmpChild = new ArrayList<Category>();
        } else {
          _tmpChild = _tmpChildrenCollection;
        }
        _item = new CategoryWithChildren();
        _item.category = _tmpCategory;
        _item.children = _tmpChild;
        _result.add(_item);
      }
      // An empty first query gives an empty list and skips the child query entirely, because the
      // fetcher returns at once on an empty map.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryWithChildren> waitingCategory(final boolean is_banquet) {
    final String _sql = "SELECT * FROM Category WHERE (parent_id==0 OR parent_id IS NULL) AND disabled=0 AND is_banquet=? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, matching how is_banquet is written by the insert adapter.
    _tmp = is_banquet ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
      final int _cursorIndexOfPrintBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_block_id");
      final ArrayMap<String, ArrayList<Category>> _collectionChildren = new ArrayMap<String, ArrayList<Category>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          if (_collectionChildren.get(_tmpKey) == null) {
            _collectionChildren.put(_tmpKey, new ArrayList<Category>());
          }
        }
      }
      // Rewind so the build pass starts at row one.
      _cursor.moveToPosition(-1);
      // Fills each parent's list with its direct children before results are built.
      __fetchRelationshipCategoryAscomGarrotraEpos2021ModelsCategory(_collectionChildren);
      final List<CategoryWithChildren> _result = new ArrayList<CategoryWithChildren>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryWithChildren _item;
        final Category _tmpCategory;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfIsDinein) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfIsCollection) && _cursor.isNull(_cursorIndexOfIsBanquet) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfFontColor) && _cursor.isNull(_cursorIndexOfPrintBlockId))) {
          _tmpCategory = new Category();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpCategory.id = null;
          } else {
            _tmpCategory.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpCategory.parent_id = null;
          } else {
            _tmpCategory.parent_id = _cursor.getString(_cursorIndexOfParentId);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCategory.name = null;
          } else {
            _tmpCategory.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpCategory.description = null;
          } else {
            _tmpCategory.description = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);
          _tmpCategory.disabled = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDinein);
          _tmpCategory.is_dinein = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDelivery);
          _tmpCategory.is_delivery = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsCollection);
          _tmpCategory.is_collection = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsBanquet);
          _tmpCategory.is_banquet = _tmp_5 != 0;
          _tmpCategory.sequence = _cursor.getInt(_cursorIndexOfSequence);
          if (_cursor.isNull(_cursorIndexOfTopColor)) {
            _tmpCategory.top_color = null;
          } else {
            _tmpCategory.top_color = _cursor.getString(_cursorIndexOfTopColor);
          }
          if (_cursor.isNull(_cursorIndexOfBottomColor)) {
            _tmpCategory.bottom_color = null;
          } else {
            _tmpCategory.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
          }
          if (_cursor.isNull(_cursorIndexOfFontColor)) {
            _tmpCategory.font_color = null;
          } else {
            _tmpCategory.font_color = _cursor.getString(_cursorIndexOfFontColor);
          }
          if (_cursor.isNull(_cursorIndexOfPrintBlockId)) {
            _tmpCategory.print_block_id = null;
          } else {
            _tmpCategory.print_block_id = _cursor.getString(_cursorIndexOfPrintBlockId);
          }
        }  else  {
          _tmpCategory = null;
        }
        final ArrayList<Category> _tmpChildrenCollection;
        final String _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
        } else {
          _tmpChildrenCollection = null;
        }
        ArrayList<Category> _tmpChild;
        if (_tmpChildrenCollection == null) {
          _tmpChild = new ArrayList<Category>();
        } else {
          _tmpChild = _tmpChildrenCollection;
        }
        _item = new CategoryWithChildren();
        _item.category = _tmpCategory;
        _item.children = _tmpChild;
        _result.add(_item);
      }
      // Result order follows sequence among the matching parents.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks for the type converters this class depends on; none are needed because every column
  // maps to String, int or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends to each list in the map the Category rows whose parent_id equals that list's key. It
  // returns nothing; callers read the children from the same list objects they put into the map.
  private void __fetchRelationshipCategoryAscomGarrotraEpos2021ModelsCategory(
      final ArrayMap<String, ArrayList<Category>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No parent ids means nothing to fetch; returning here avoids building an `IN ()` query with
    // no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: split into chunks of at most the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk gets a fresh map with room for one full chunk of keys.
      ArrayMap<String, ArrayList<Category>> _tmpInnerMap = new ArrayMap<String, ArrayList<Category>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the full map, so children added while
        // processing a chunk land in the caller's lists. With Room's limit of 999, 2,100 keys are
        // fetched as chunks of 999, 999 and 102.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched immediately and a new empty one started, so no single query
        // exceeds the bind limit.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCategoryAscomGarrotraEpos2021ModelsCategory(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Category>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partly filled chunk; if the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipCategoryAscomGarrotraEpos2021ModelsCategory(_tmpInnerMap);
      }
      // Returns so the unchunked query below is not also run over the full key set.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly in table order so their positions in the cursor are known
    // ahead of time and can be fixed below.
    _stringBuilder.append("SELECT `id`,`parent_id`,`name`,`description`,`disabled`,`is_dinein`,`is_delivery`,`is_collection`,`is_banquet`,`sequence`,`top_color`,`bottom_color`,`font_color`,`print_block_id` FROM `Category` WHERE `parent_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one `?` per key, comma separated; e.g. three parent ids give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list has parameters, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order; the order does not matter for IN, only that
    // each key gets its own placeholder.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // No ORDER BY, so children are added to each list in whatever order SQLite returns the rows.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Locates the column used to route each row to its parent's list; if it were absent the
      // method returns without adding any child.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 13 follow the explicit SELECT list above, so no name lookups are needed;
      // reordering that list requires changing these numbers too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfParentId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfDisabled = 4;
      final int _cursorIndexOfIsDinein = 5;
      final int _cursorIndexOfIsDelivery = 6;
      final int _cursorIndexOfIsCollection = 7;
      final int _cursorIndexOfIsBanquet = 8;
      final int _cursorIndexOfSequence = 9;
      final int _cursorIndexOfTopColor = 10;
      final int _cursorIndexOfBottomColor = 11;
      final int _cursorIndexOfFontColor = 12;
      final int _cursorIndexOfPrintBlockId = 13;
      while(_cursor.moveToNext()) {
        // Rows whose parent_id is NULL cannot belong to any key and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // Finds the list for this child's parent; only rows whose parent_id is one of the bound
          // keys reach here, so the list is normally present.
          final ArrayList<Category> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Category _item_1;
            _item_1 = new Category();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _item_1.parent_id = null;
            } else {
              _item_1.parent_id = _cursor.getString(_cursorIndexOfParentId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_1.name = null;
            } else {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item_1.description = null;
            } else {
              _item_1.description = _cursor.getString(_cursorIndexOfDescription);
            }
            // Flags are restored from their 1 or 0 encoding; disabled children are included, since
            // this query has no disabled filter.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisabled);
            _item_1.disabled = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDinein);
            _item_1.is_dinein = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _item_1.is_delivery = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollection);
            _item_1.is_collection = _tmp_3 != 0;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanquet);
            _item_1.is_banquet = _tmp_4 != 0;
            _item_1.sequence = _cursor.getInt(_cursorIndexOfSequence);
            if (_cursor.isNull(_cursorIndexOfTopColor)) {
              _item_1.top_color = null;
            } else {
              _item_1.top_color = _cursor.getString(_cursorIndexOfTopColor);
            }
            if (_cursor.isNull(_cursorIndexOfBottomColor)) {
              _item_1.bottom_color = null;
            } else {
              _item_1.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
            }
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _item_1.font_color = null;
            } else {
              _item_1.font_color = _cursor.getString(_cursorIndexOfFontColor);
            }
            if (_cursor.isNull(_cursorIndexOfPrintBlockId)) {
              _item_1.print_block_id = null;
            } else {
              _item_1.print_block_id = _cursor.getString(_cursorIndexOfPrintBlockId);
            }
            // Adding to the shared list is what makes the child visible in the caller's map and,
            // through it, in the CategoryWithChildren results.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even if building a child throws, so the connection's cursor window is
      // freed.
      _cursor.close();
    }
  }
}
