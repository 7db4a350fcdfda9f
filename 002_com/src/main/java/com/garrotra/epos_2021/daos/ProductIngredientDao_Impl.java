/*
 * Reads and writes ProductIngredient rows through a Room database, converting between the table's
 * columns and the object's fields. The constructor builds three reusable statements from the
 * database handle: an INSERT OR REPLACE of the full row, a delete matched by id, and a delete of
 * every row. Each write method runs its statement inside a transaction that is marked successful
 * only if the statement returned without throwing. Each read method binds its argument, runs a
 * query through DBUtil and copies every cursor row, field by field, into a new ProductIngredient,
 * turning stored integers back into booleans. Every method first asserts it is not inside a
 * suspending transaction, and each releases its cursor and statement in a finally block.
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

import com.garrotra.epos_2021.models.ProductIngredient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductIngredientDao_Impl implements ProductIngredientDao {
  /**
   * Database handle shared by the three statements below; every method uses it to open
   * transactions and run queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole row and replaces any existing row that clashes on a unique key, so inserting an
   * object whose id already exists overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<ProductIngredient> __insertionAdapterOfProductIngredient;

  /**
   * Deletes one row per object, matched on id only; the object's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ProductIngredient> __deletionAdapterOfProductIngredient;

  /**
   * Reusable statement for deleteAll, acquired and released around each call so one compiled
   * statement can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductIngredientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductIngredient = new EntityInsertionAdapter<ProductIngredient>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets bind indexes 1 to 12 in bind below; adding or reordering a
        // column means changing both places together.
        return "INSERT OR REPLACE INTO `ProductIngredient` (`id`,`product_id`,`ingredient_id`,`with`,`without`,`sequence`,`disabled`,`contain`,`created_at`,`ingredient_name`,`price`,`price_without`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductIngredient value) {
        // Each nullable String field is bound as SQL NULL when it is absent; the same pattern
        // repeats for every String column.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.product_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.product_id);
        }
        if (value.ingredient_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ingredient_id);
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0.
        _tmp = value.with ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.without ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.sequence == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sequence);
        }
        final int _tmp_2;
        _tmp_2 = value.disabled ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.contain ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        if (value.created_at == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.created_at);
        }
        if (value.ingredient_name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ingredient_name);
        }
        // Prices are bound as doubles, but the read methods fetch them with getFloat.
        stmt.bindDouble(11, value.price);
        stmt.bindDouble(12, value.price_without);
      }
    };
    this.__deletionAdapterOfProductIngredient = new EntityDeletionOrUpdateAdapter<ProductIngredient>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; if value.id is null the bound NULL equals no row in SQL, so nothing
        // is deleted.
        return "DELETE FROM `ProductIngredient` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductIngredient value) {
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
        // No WHERE clause, so every row goes, disabled rows included.
        final String _query = "DELETE FROM ProductIngredient";
        return _query;
      }
    };
  }

  /**
   * Runs the upsert in its own transaction; if the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(final ProductIngredient productIngredient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductIngredient.insert(productIngredient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every object in one transaction, so a failure on any item rolls back the whole batch
   * rather than leaving part of the list saved.
   */
  @Override
  public void insertMultiple(final List<ProductIngredient> productIngredients) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductIngredient.insert(productIngredients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each object by id inside one transaction; ids with no matching row are skipped without
   * error, and the count that handleMultiple returns is not used.
   */
  @Override
  public void deleteMultiple(final List<ProductIngredient> productIngredients) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductIngredient.handleMultiple(productIngredients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction opens and released in finally after it
   * ends, so it returns to the pool even when the delete throws.
   */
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

  /**
   * Returns only rows with disabled=0, in ascending sequence order; SQLite sorts NULL lowest, so
   * rows with no sequence come first.
   */
  @Override
  public List<ProductIngredient> list() {
    final String _sql = "SELECT * FROM ProductIngredient WHERE disabled=0 ORDER BY sequence ASC";
    // Takes zero bind arguments; the query object comes from a shared pool and must be released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false keeps the live cursor instead of copying it, and null supplies no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_id");
      final int _cursorIndexOfWith = CursorUtil.getColumnIndexOrThrow(_cursor, "with");
      final int _cursorIndexOfWithout = CursorUtil.getColumnIndexOrThrow(_cursor, "without");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfContain = CursorUtil.getColumnIndexOrThrow(_cursor, "contain");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceWithout = CursorUtil.getColumnIndexOrThrow(_cursor, "price_without");
      // Sized to the row count up front; an empty result gives an empty list, not null.
      final List<ProductIngredient> _result = new ArrayList<ProductIngredient>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductIngredient _item;
        _item = new ProductIngredient();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.product_id = null;
        } else {
          _item.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfIngredientId)) {
          _item.ingredient_id = null;
        } else {
          _item.ingredient_id = _cursor.getString(_cursorIndexOfIngredientId);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWith);
        // Any non-zero stored value reads back as true, not only 1.
        _item.with = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWithout);
        _item.without = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _item.sequence = null;
        } else {
          _item.sequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDisabled);
        // Always false in this method, since the WHERE clause keeps only rows with disabled=0.
        _item.disabled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContain);
        _item.contain = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfIngredientName)) {
          _item.ingredient_name = null;
        } else {
          _item.ingredient_name = _cursor.getString(_cursorIndexOfIngredientName);
        }
        // Read with getFloat although written with bindDouble, so the value comes back at float
        // precision.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.price_without = _cursor.getFloat(_cursorIndexOfPriceWithout);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement even if mapping throws, for example on
      // a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by product and by disabled=0 but has no ORDER BY, so rows come back in whatever order
   * SQLite yields; a null productId binds NULL, and product_id=NULL matches no row, giving an
   * empty list.
   */
  @Override
  public List<ProductIngredient> listByProduct(final String productId) {
    final String _sql = "SELECT * FROM ProductIngredient WHERE product_id=? AND disabled =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_id");
      final int _cursorIndexOfWith = CursorUtil.getColumnIndexOrThrow(_cursor, "with");
      final int _cursorIndexOfWithout = CursorUtil.getColumnIndexOrThrow(_cursor, "without");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfContain = CursorUtil.getColumnIndexOrThrow(_cursor, "contain");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceWithout = CursorUtil.getColumnIndexOrThrow(_cursor, "price_without");
      final List<ProductIngredient> _result = new ArrayList<ProductIngredient>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductIngredient _item;
        _item = new ProductIngredient();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.product_id = null;
        } else {
          _item.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfIngredientId)) {
          _item.ingredient_id = null;
        } else {
          _item.ingredient_id = _cursor.getString(_cursorIndexOfIngredientId);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWith);
        _item.with = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWithout);
        _item.without = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _item.sequence = null;
        } else {
          _item.sequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDisabled);
        // Always false here, because disabled rows are excluded by the query.
        _item.disabled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContain);
        _item.contain = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfIngredientName)) {
          _item.ingredient_name = null;
        } else {
          _item.ingredient_name = _cursor.getString(_cursorIndexOfIngredientName);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.price_without = _cursor.getFloat(_cursorIndexOfPriceWithout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by id whatever its disabled flag, unlike the two list methods; returns null
   * when no row matches, which includes a null id.
   */
  @Override
  public ProductIngredient view(final String id) {
    final String _sql = "SELECT * FROM ProductIngredient where `id`=?";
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
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_id");
      final int _cursorIndexOfWith = CursorUtil.getColumnIndexOrThrow(_cursor, "with");
      final int _cursorIndexOfWithout = CursorUtil.getColumnIndexOrThrow(_cursor, "without");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfContain = CursorUtil.getColumnIndexOrThrow(_cursor, "contain");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceWithout = CursorUtil.getColumnIndexOrThrow(_cursor, "price_without");
      final ProductIngredient _result;
      // Only the first row is mapped; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ProductIngredient();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfIngredientId)) {
          _result.ingredient_id = null;
        } else {
          _result.ingredient_id = _cursor.getString(_cursorIndexOfIngredientId);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWith);
        _result.with = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWithout);
        _result.without = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _result.sequence = null;
        } else {
          _result.sequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDisabled);
        _result.disabled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContain);
        _result.contain = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfIngredientName)) {
          _result.ingredient_name = null;
        } else {
          _result.ingredient_name = _cursor.getString(_cursorIndexOfIngredientName);
        }
        _result.price = _cursor.getFloat(_cursorIndexOfPrice);
        _result.price_without = _cursor.getFloat(_cursorIndexOfPriceWithout);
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
   * Returns an empty list because every column maps directly to a String, boolean or numeric
   * field, so no type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
