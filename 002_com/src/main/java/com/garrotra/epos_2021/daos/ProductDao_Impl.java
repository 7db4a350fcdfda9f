/*
 * Reads and writes Product rows in an SQLite database through the Room library, mapping each row
 * column by column onto a Product and back. The write methods each run in their own transaction.
 * Inserts go through one reusable INSERT OR REPLACE statement, deletes by id through a reusable
 * delete statement, and the table is emptied through a shared DELETE. The many list methods differ
 * only in their WHERE clause: a category, disabled=0, a delivery, collection or dine-in flag, and
 * an is_banquet value. Every list sorts favourites first and then by sequence. Two methods also
 * attach each product's ProductAddon rows, each with its Addon and that addon's direct child
 * Addons, by chaining three private batch loaders inside one transaction. Those loaders take a map
 * keyed by parent id, split it into chunks no larger than the library's bind-parameter cap, and
 * fill the map's values; a separate join returns the PrintBlock reached from a product through its
 * category.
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
import com.garrotra.epos_2021.models.Product;

import java.util.ArrayList;
import java.util.List;
import androidx.collection.ArrayMap;
import com.garrotra.epos_2021.daos.relations.ProductAddonsWithAddon;
import com.garrotra.epos_2021.daos.relations.ProductWithProductAddons;
import androidx.annotation.NonNull;
import androidx.room.util.StringUtil;
import com.garrotra.epos_2021.daos.relations.AddonWithChildren;
import com.garrotra.epos_2021.models.Addon;
import com.garrotra.epos_2021.models.PrintBlock;
import com.garrotra.epos_2021.models.ProductAddon;
import java.util.Collections;
import java.util.Set;
import java.util.Map;

/**
 * Every method works through the single RoomDatabase handle given to the constructor. The three
 * write helpers built there are created once per DAO instance and reused on every insert and
 * delete. Reads keep no shared state: each call acquires its own pooled query and returns detached
 * objects that remain usable after the cursor has been closed.
 */
@SuppressWarnings("unchecked")
public final class ProductDao_Impl implements ProductDao {
  /**
   * Database handle shared by every method here and passed into the three write helpers in the
   * constructor. It provides the transaction calls, the suspending-transaction assertion and the
   * query execution used throughout the file.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE statement for Product, used by both insert and insertMultiple. Its
   * column list and its bind method are the two places that must change together when a Product
   * column is added on the write side, because positions are matched by number.
   */
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  /**
   * Reusable delete keyed only on the id column. deleteMultiple passes whole Product objects, but
   * only their id value reaches the SQL.
   */
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  /**
   * Reusable statement that empties the Product table. deleteAll acquires it and must release it
   * afterwards, so the next deleteAll call can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the helper objects, and no SQL runs here. The SQL strings are handed over through
   * createQuery overrides, and the library compiles each one when that statement is first
   * acquired.
   */
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter: createQuery supplies the statement text, and bind copies one
    // Product into the compiled statement. The adapter's insert methods call bind once for each
    // entity they write.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Thirty-six columns and thirty-six placeholders. The Nth name in the column list receives
        // the value bound at index N in bind, so id is 1, price is 16, favourite is 21 and kds_id
        // is 36. OR REPLACE means a row that breaks a uniqueness rule, such as a duplicate key,
        // replaces the stored row instead of failing. That is why insert also serves to update an
        // existing product.
        return "INSERT OR REPLACE INTO `Product` (`id`,`name`,`short_name`,`description`,`category_id`,`top_color`,`bottom_color`,`preparation_location_id`,`collection_preparation_location_id`,`delivery_preparation_location_id`,`banquet_preparation_location_id`,`image`,`image_url`,`thumb_url`,`barcode`,`price`,`web_price`,`delivery_price`,`takeaway_price`,`waiting_price`,`favourite`,`bar_favourite`,`tax_included`,`taxable`,`auto_modify`,`stockable`,`is_banquet`,`is_collection`,`is_delivery`,`is_dinein`,`misc`,`disabled`,`auto_addon`,`sequence`,`total_addons`,`kds_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes the fields of one Product into the positional parameters. Indexes are 1-based and
      // must follow the column order in createQuery exactly; shifting one index would silently
      // store a value in the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // A null text field is bound as SQL NULL instead of being passed to bindString. The same
        // null-or-string choice repeats for every text column, from name (2) through barcode (15),
        // and again for kds_id (36).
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
        if (value.short_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.short_name);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        if (value.category_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.category_id);
        }
        if (value.top_color == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.top_color);
        }
        if (value.bottom_color == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.bottom_color);
        }
        if (value.preparation_location_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.preparation_location_id);
        }
        if (value.collection_preparation_location_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.collection_preparation_location_id);
        }
        if (value.delivery_preparation_location_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.delivery_preparation_location_id);
        }
        if (value.banquet_preparation_location_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.banquet_preparation_location_id);
        }
        if (value.image == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.image);
        }
        if (value.image_url == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.image_url);
        }
        if (value.thumb_url == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.thumb_url);
        }
        if (value.barcode == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.barcode);
        }
        // The five prices are bound with bindDouble and no null check. The read methods use
        // getFloat for them, so a value stored as 0.1 comes back at float precision, about
        // 0.10000000149 once widened to double.
        stmt.bindDouble(16, value.price);
        stmt.bindDouble(17, value.web_price);
        stmt.bindDouble(18, value.delivery_price);
        stmt.bindDouble(19, value.takeaway_price);
        stmt.bindDouble(20, value.waiting_price);
        // Each flag is stored as 1 for true and 0 for false. The read side treats any non-zero
        // value as true, so 1 and 0 round-trip unchanged. The literal filters below, such as
        // is_delivery=1, match exactly these stored values.
        final int _tmp;
        _tmp = value.favourite ? 1 : 0;
        stmt.bindLong(21, _tmp);
        final int _tmp_1;
        _tmp_1 = value.bar_favourite ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.tax_included ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.taxable ? 1 : 0;
        stmt.bindLong(24, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.auto_modify ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.stockable ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        final int _tmp_6;
        // is_banquet is stored as 0 or 1, and that stored value is what the int parameters of the
        // banquet-filtered queries compare against. Passing 1 selects rows written with true, and
        // passing 0 selects rows written with false.
        _tmp_6 = value.is_banquet ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.is_collection ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.is_delivery ? 1 : 0;
        stmt.bindLong(29, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.is_dinein ? 1 : 0;
        stmt.bindLong(30, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.misc ? 1 : 0;
        stmt.bindLong(31, _tmp_10);
        final int _tmp_11;
        // disabled is stored as 1 or 0 like the other flags. Every list query keeps only rows
        // where it is 0, so writing true here hides the product from all list methods. view and
        // viewWithChild filter on id alone and still return it.
        _tmp_11 = value.disabled ? 1 : 0;
        stmt.bindLong(32, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.auto_addon ? 1 : 0;
        stmt.bindLong(33, _tmp_12);
        // sequence and total_addons go in as integers. sequence is the second sort key in every
        // list query, applied after favourite.
        stmt.bindLong(34, value.sequence);
        stmt.bindLong(35, value.total_addons);
        // kds_id takes the last placeholder, index 36. Adding a column means extending both the
        // column list in createQuery and this run of indexes, in the same order.
        if (value.kds_id == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.kds_id);
        }
      }
    };
    // Deletion adapter built on the same statement machinery. handleMultiple binds and runs it
    // once per Product and adds up the affected row counts.
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by id only. A Product object whose other fields are out of date still
        // deletes the stored row that has the same id.
        return "DELETE FROM `Product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such a Product deletes
        // nothing instead of raising an error.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Shared statement with no parameters. acquire hands out the cached compiled statement when no
    // other caller holds it, so deleteAll reuses one compiled DELETE across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every Product row goes, including the disabled rows that the list
        // queries never show.
        final String _query = "DELETE FROM Product";
        return _query;
      }
    };
  }

  /**
   * Writes one product, replacing any stored row it collides with. The assertion comes first, so a
   * call from inside a suspending transaction fails before this method opens any transaction of
   * its own.
   */
  @Override
  public void insert(final Product product) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction. If the caller already holds one, the platform
    // nests this transaction inside it, and the outer transaction decides whether the work is
    // finally committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(product);
      // Reached only if the insert returned normally. If the insert throws, the flag stays unset
      // and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction never stays open after this method
      // returns or throws.
      __db.endTransaction();
    }
  }

  /**
   * Inserts every product in the list inside one transaction: either all rows are written or, if
   * any insert throws, none are. Later items win. Two products with the same key in one list leave
   * only the later one stored, because each insert replaces the row before it.
   */
  @Override
  public void insertMultiple(final List<Product> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the one compiled statement once per element. An empty list runs
      // no insert and commits an empty transaction.
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id every product in the list, all inside one transaction, so an exception partway
   * through leaves every row in place.
   */
  @Override
  public void deleteMultiple(final List<Product> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The total deleted count that handleMultiple returns is discarded, and ids not present in
      // the table are skipped without error. For three products where one id is unknown, two rows
      // are removed and the call still succeeds.
      __deletionAdapterOfProduct.handleMultiple(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every Product row. The shared statement is acquired before the transaction begins and
   * released only after it ends, so this call holds the statement for the whole write.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire may return the cached compiled statement. The release in the finally block is what
    // makes that statement available to the next deleteAll.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is not passed back to the caller. An already empty table simply
      // removes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction on every path, including when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every enabled product, favourites first. Like each list method below, it looks up
   * every column index once, walks the cursor building one new Product per row, and returns an
   * ArrayList. That list is empty, never null, when nothing matches.
   */
  @Override
  public List<Product> list() {
    // Worked ordering: rows with (favourite 0, sequence 1), (1, 5) and (1, 2) come back as (1, 2),
    // then (1, 5), then (0, 1). favourite DESC puts true flags first, and sequence ASC orders rows
    // within each group. Rows equal on both keys come back in no guaranteed order.
    final String _sql = "SELECT * FROM Product WHERE disabled=0 ORDER BY favourite DESC, sequence ASC";
    // The 0 is the number of bind arguments. The query object comes from a shared pool and goes
    // back to it through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects a call made from inside a suspending transaction before any SQL runs. Every method
    // in this file checks this at the same point, just before its first database access.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as the database returns it, because this method issues no
    // further query while reading it. The null cancellation signal means the read cannot be
    // cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the mapping does not depend on the order in which
      // SELECT * returns columns. A missing column makes this lookup throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Sized from the row count, so the list does not have to grow while rows are added.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. An empty
      // result skips the loop entirely.
      while (_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        // Text columns are checked with isNull first, so a SQL NULL becomes a Java null rather
        // than being read through getString.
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        // Prices are read with getFloat, so values written with bindDouble return at float
        // precision.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        // Flags are read as ints and turned into booleans with != 0. A stored 1 gives true, 0
        // gives false, and any other non-zero number would also give true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        // Always false in this list, because the WHERE clause only admits rows whose disabled
        // column is 0.
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        // sequence and total_addons are read as plain ints with no null check, unlike the text
        // columns above.
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // The returned objects are detached from the cursor, so they stay usable after the finally
      // block closes it.
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. This happens on success and
      // also when reading throws.
      _cursor.close();
      // After release the pooled query may be handed to another caller, so nothing here touches it
      // again.
      _statement.release();
    }
  }

  /**
   * Enabled products of one category, favourites first. The category is the only bound argument,
   * and the row mapping below is the same as in list.
   */
  @Override
  public List<Product> listByCategory(final String categoryId) {
    // A null categoryId is bound as NULL, and category_id = NULL matches no row in SQL. The result
    // is then an empty list, not the products that have no category.
    final String _sql = "SELECT * FROM Product WHERE category_id=? AND disabled=0 ORDER BY favourite DESC, sequence ASC";
    // One bind argument, filled at index 1 below. The index refers to the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The null check picks bindNull or bindString, the same choice the insert adapter makes for
    // text columns.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Checked after binding and right before the read, so a call from a suspending-transaction
    // context is rejected before the query runs.
    __db.assertNotSuspendingTransaction();
    // No transaction is opened for this single SELECT. One statement sees one consistent set of
    // rows without one.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups by name, as in list. Each lookup throws if the table no longer has that
      // column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized from the cursor's row count. The list is returned even when it is empty.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      // One Product per matching row, in the order the ORDER BY clause produced.
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // category_id read back always equals categoryId, since only rows with that value reach
        // the cursor.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        // Prices come back as floats, whatever precision they were written with.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        // favourite is read first among the flags, and it is also the first sort key, so true
        // values come before false ones in the result.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        // Always false here as well, because disabled=0 is part of the WHERE clause.
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        // sequence is the second sort key, so within the favourite and non-favourite groups these
        // values rise from row to row.
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // Returns the filled list. The objects hold copies of the column values, not references to
      // the cursor.
      return _result;
    } finally {
      // The cursor is closed before the query is released, the same cleanup order as every read in
      // this file.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Enabled products of one category whose is_banquet column equals banquetType, favourites first.
   * Two arguments are bound, so the two ? markers must stay in this order in the SQL.
   */
  @Override
  public List<Product> listByCategory(final String categoryId, final int banquetType) {
    // banquetType is compared with the stored 0/1 flag: 1 selects products written as banquet
    // items, and 0 selects the rest. Any other value matches no row written by the insert adapter
    // here, which only ever stores 0 or 1.
    final String _sql = "SELECT * FROM Product WHERE category_id=? AND disabled=0 AND is_banquet=? ORDER BY favourite DESC, sequence ASC";
    // Two bind slots: 1 for the category and 2 for the banquet flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null category binds NULL and yields an empty list, whatever banquetType is.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // The index is set to 2 explicitly, so the flag lands on the second ?, after the category.
    _argIndex = 2;
    // The int widens to the long that bindLong takes, so 1 is bound as 1 and 0 as 0.
    _statement.bindLong(_argIndex, banquetType);
    __db.assertNotSuspendingTransaction();
    // Runs the two-argument query without a transaction, as a single SELECT.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based index lookups as the other list methods. The row mapping does not depend
      // on which filter produced the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized from the number of rows that passed both the category and the banquet filter.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // category_id always equals the bound categoryId in this result.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        // The five prices are read as floats in the same order as elsewhere: price, web_price,
        // delivery_price, takeaway_price, waiting_price.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        // For banquetType 1 this is always true and for 0 always false, since the WHERE clause has
        // already fixed the column's value.
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        // sequence orders rows within each favourite group, as in every list query.
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // An empty list when no product in the category has the requested banquet flag.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path out of the try block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Enabled products across all categories whose is_banquet equals the argument, favourites first.
   * For the same argument it returns the same rows as listBanquetProductByCategory, whose SQL text
   * is identical.
   */
  @Override
  public List<Product> listByCategory(final int is_banquet) {
    // The only conditions are disabled=0 and the bound banquet flag, so products from every
    // category, including those with a null category, can appear.
    final String _sql = "SELECT * FROM Product WHERE disabled=0 AND is_banquet=? ORDER BY favourite DESC, sequence ASC";
    // One bind argument, the banquet flag at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // is_banquet is bound as a long. Passing 1 returns banquet products and 0 returns non-banquet
    // products.
    _statement.bindLong(_argIndex, is_banquet);
    __db.assertNotSuspendingTransaction();
    // Single SELECT with no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based index lookups, identical to the other list methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // The result can span many categories, so it may be larger than the per-category lists.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // category_id can differ from row to row here and may be null, since no category filter
        // applies.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        // Prices are mapped as floats, the same as in every Product read.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        // Fixed by the filter: true for argument 1 and false for argument 0.
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        // Ordering here is by favourite then sequence across all categories, so sequence values
        // from different categories interleave.
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // Empty, not null, when no enabled product has the requested flag.
      return _result;
    } finally {
      // Standard cleanup: close the cursor, then return the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Enabled products of one category that are flagged for delivery, favourites first. The delivery
   * flag is a literal 1 in the SQL, so only the category is bound.
   */
  @Override
  public List<Product> listDeliveryProductByCategory(final String categoryId) {
    // is_delivery=1 matches only products saved with is_delivery true. A null categoryId again
    // matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM Product WHERE category_id=? AND disabled=0 AND is_delivery=1 ORDER BY favourite DESC,sequence ASC";
    // A single bind slot for the category, because the delivery condition needs no argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null category goes in as SQL NULL, which equals nothing, so no row is returned.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the filtered SELECT without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name index lookups as every other Product list.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized to the number of delivery products in this category.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // Always equals the bound categoryId in this result.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        // delivery_price is mapped like every other price. This query filters on the delivery flag
        // but does not look at the price value.
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        // Always true in this result, since is_delivery=1 is part of the WHERE clause.
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        // Second sort key, increasing within each favourite group.
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // The list of delivery products, empty when the category has none.
      return _result;
    } finally {
      // Cursor closed, then the query released, whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Delivery products of one category, further restricted by is_banquet. The literal is_delivery=1
   * sits between the two bound markers in the SQL, but the markers are still numbered 1 and 2 in
   * order of appearance.
   */
  @Override
  public List<Product> listDeliveryProductByCategory(String category_id, int is_banquet) {
    // Four conditions in this order: category, enabled, delivery flag set, and banquet flag equal
    // to the argument.
    final String _sql = "SELECT * FROM Product WHERE category_id=? AND disabled=0 AND is_delivery=1 AND is_banquet=? ORDER BY favourite DESC,sequence ASC";
    // Two bind arguments: category first, banquet flag second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null category_id binds NULL, so the result is empty regardless of is_banquet.
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    // Index 2 targets the is_banquet ? that follows the literal delivery condition.
    _argIndex = 2;
    // Passing 1 keeps banquet delivery items and 0 keeps the others. Values other than 0 and 1
    // match nothing stored by the insert adapter.
    _statement.bindLong(_argIndex, is_banquet);
    __db.assertNotSuspendingTransaction();
    // Single SELECT, no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized to the rows that passed all four conditions.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        // delivery_price is read as a float, like all five prices.
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        // Always matches the bound is_banquet value when that value is 0 or 1.
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        // Always true here, since only delivery products pass the filter.
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // Returns the filtered list, possibly empty.
      return _result;
    } finally {
      // Same close-then-release cleanup as every read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every enabled delivery product regardless of category, favourites first. No arguments are
   * bound.
   */
  @Override
  public List<Product> listDeliveryProductByCategory() {
    // Both conditions are literals, so the SQL can be used without any binding.
    final String _sql = "SELECT * FROM Product WHERE disabled=0 AND is_delivery=1 ORDER BY favourite DESC,sequence ASC";
    // Zero bind arguments, because every condition is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the unparameterised SELECT directly, with no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // The list can hold delivery products from every category.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // category_id varies across rows and may be null, since no category filter applies.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        // delivery_price is carried through unchanged; the query does not filter on it.
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        // Always true here, because of the literal is_delivery=1 filter.
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // All delivery products, or an empty list when none are enabled.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Room-backed queries that read product lists and map each cursor row onto a Product.
     */
  @Override
  public List<Product> listDeliveryProductByCategory(final int banquetType) {
    // All enabled delivery products whose is_banquet equals banquetType, across every category.
    // One argument is bound.
    final String _sql = "SELECT * FROM Product WHERE disabled=0 AND is_delivery=1 AND is_banquet=? ORDER BY favourite DESC,sequence ASC";
    // One bind slot, for the banquet flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound at index 1, the only ? in the SQL. 1 selects banquet delivery items and 0 the rest.
    _statement.bindLong(_argIndex, banquetType);
    __db.assertNotSuspendingTransaction();
    // Single SELECT without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized to the number of matching delivery products.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // category_id is not filtered here, so it may vary and may be null.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        // delivery_price is read as a float like the other prices.
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        // Equals banquetType != 0 for every row, given a 0 or 1 argument.
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        // True for every row here, because is_delivery=1 filters the cursor.
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // Returns the matching delivery products, or an empty list.
      return _result;
    } finally {
      // Standard cleanup order: close the cursor, then release the query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Enabled products of one category that are flagged for collection, favourites first. Only the
   * category is bound, because the collection condition is the literal is_collection=1.
   */
  @Override
  public List<Product> listCollectionProductByCategory(final String categoryId) {
    // is_collection=1 matches only products stored with that flag true. A null categoryId matches
    // no row.
    final String _sql = "SELECT * FROM Product WHERE category_id=? AND disabled=0 AND is_collection=1 ORDER BY favourite DESC,sequence ASC";
    // One bind slot, for the category.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null category binds NULL, producing an empty result.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without a transaction, as a single SELECT.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized to the collection products in this category.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // Always equals the bound categoryId in this result.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        // takeaway_price is mapped like the other prices; the collection filter does not look at
        // it.
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        // Always true here, since is_collection=1 is part of the WHERE clause.
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // Returns the collection products, or an empty list.
      return _result;
    } finally {
      // The cursor is closed, then the pooled query released, on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Collection products of one category with the given is_banquet value, favourites first. Two
   * arguments are bound: the category, then the banquet flag.
   */
  @Override
  public List<Product> listCollectionProductByCategory(final String category_id,
      final int is_banquet) {
    // Conditions are category, enabled, collection flag set, and banquet flag equal to the
    // argument. The literal condition does not count as a bind slot.
    final String _sql = "SELECT * FROM Product WHERE category_id=? AND disabled=0 AND is_collection=1 AND is_banquet=? ORDER BY favourite DESC,sequence ASC";
    // Two bind arguments, matching the two ? markers.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null category_id binds NULL, so nothing is returned.
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    // Index 2 targets the is_banquet marker that follows the literal collection condition.
    _argIndex = 2;
    // 1 selects banquet collection items and 0 the others.
    _statement.bindLong(_argIndex, is_banquet);
    __db.assertNotSuspendingTransaction();
    // Single SELECT, no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized to the rows that passed all four conditions.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        // From here each column passes through a final local before it is stored. The resulting
        // Product is the same one the direct assignments in the other list methods produce.
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The local is always assigned on one branch or the other, so the field gets either the
        // string or null.
        _item.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpShort_name;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShort_name = null;
        } else {
          _tmpShort_name = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.short_name = _tmpShort_name;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        // Always equals the bound category_id here.
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.category_id = _tmpCategory_id;
        final String _tmpTop_color;
        if (_cursor.isNull(_cursorIndexOfTopColor)) {
          _tmpTop_color = null;
        } else {
          _tmpTop_color = _cursor.getString(_cursorIndexOfTopColor);
        }
        _item.top_color = _tmpTop_color;
        final String _tmpBottom_color;
        if (_cursor.isNull(_cursorIndexOfBottomColor)) {
          _tmpBottom_color = null;
        } else {
          _tmpBottom_color = _cursor.getString(_cursorIndexOfBottomColor);
        }
        _item.bottom_color = _tmpBottom_color;
        final String _tmpPreparation_location_id;
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _tmpPreparation_location_id = null;
        } else {
          _tmpPreparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        _item.preparation_location_id = _tmpPreparation_location_id;
        final String _tmpCollection_preparation_location_id;
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _tmpCollection_preparation_location_id = null;
        } else {
          _tmpCollection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        _item.collection_preparation_location_id = _tmpCollection_preparation_location_id;
        final String _tmpDelivery_preparation_location_id;
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _tmpDelivery_preparation_location_id = null;
        } else {
          _tmpDelivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        _item.delivery_preparation_location_id = _tmpDelivery_preparation_location_id;
        final String _tmpBanquet_preparation_location_id;
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _tmpBanquet_preparation_location_id = null;
        } else {
          _tmpBanquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        _item.banquet_preparation_location_id = _tmpBanquet_preparation_location_id;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final String _tmpImage_url;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImage_url = null;
        } else {
          _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.image_url = _tmpImage_url;
        final String _tmpThumb_url;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumb_url = null;
        } else {
          _tmpThumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        _item.thumb_url = _tmpThumb_url;
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.barcode = _tmpBarcode;
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        // Each flag is compared with 0 in one expression instead of through an int local. Any
        // non-zero stored value still reads as true, as in the other methods.
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.favourite = _tmpFavourite;
        final boolean _tmpBar_favourite;
        _tmpBar_favourite = _cursor.getInt(_cursorIndexOfBarFavourite) != 0;
        _item.bar_favourite = _tmpBar_favourite;
        final boolean _tmpTax_included;
        _tmpTax_included = _cursor.getInt(_cursorIndexOfTaxIncluded) != 0;
        _item.tax_included = _tmpTax_included;
        final boolean _tmpTaxable;
        _tmpTaxable = _cursor.getInt(_cursorIndexOfTaxable) != 0;
        _item.taxable = _tmpTaxable;
        final boolean _tmpAuto_modify;
        _tmpAuto_modify = _cursor.getInt(_cursorIndexOfAutoModify) != 0;
        _item.auto_modify = _tmpAuto_modify;
        final boolean _tmpStockable;
        _tmpStockable = _cursor.getInt(_cursorIndexOfStockable) != 0;
        _item.stockable = _tmpStockable;
        // Equals is_banquet != 0 for every row, given an argument of 0 or 1.
        final boolean _tmpIs_banquet;
        _tmpIs_banquet = _cursor.getInt(_cursorIndexOfIsBanquet) != 0;
        _item.is_banquet = _tmpIs_banquet;
        // Always true here, because of the is_collection=1 filter.
        final boolean _tmpIs_collection;
        _tmpIs_collection = _cursor.getInt(_cursorIndexOfIsCollection) != 0;
        _item.is_collection = _tmpIs_collection;
        final boolean _tmpIs_delivery;
        _tmpIs_delivery = _cursor.getInt(_cursorIndexOfIsDelivery) != 0;
        _item.is_delivery = _tmpIs_delivery;
        final boolean _tmpIs_dinein;
        _tmpIs_dinein = _cursor.getInt(_cursorIndexOfIsDinein) != 0;
        _item.is_dinein = _tmpIs_dinein;
        final boolean _tmpMisc;
        _tmpMisc = _cursor.getInt(_cursorIndexOfMisc) != 0;
        _item.misc = _tmpMisc;
        final boolean _tmpDisabled;
        _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled) != 0;
        _item.disabled = _tmpDisabled;
        final boolean _tmpAuto_addon;
        _tmpAuto_addon = _cursor.getInt(_cursorIndexOfAutoAddon) != 0;
        _item.auto_addon = _tmpAuto_addon;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        // kds_id is the last column mapped, nullable like the other text columns.
        final String _tmpKds_id;
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _tmpKds_id = null;
        } else {
          _tmpKds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _item.kds_id = _tmpKds_id;
        _result.add(_item);
      }
      // The filtered list, empty when nothing matches.
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every enabled collection product regardless of category, favourites first. Nothing is bound.
   */
  @Override
  public List<Product> listCollectionProductByCategory() {
    // Both conditions are literals, so the statement takes no arguments.
    final String _sql = "SELECT * FROM Product WHERE disabled=0 AND is_collection=1 ORDER BY favourite DESC,sequence ASC";
    // Zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs directly without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Holds collection products from every category.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        // The locals-then-assign mapping style used in the two-argument collection query, with the
        // same result.
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpShort_name;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShort_name = null;
        } else {
          _tmpShort_name = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.short_name = _tmpShort_name;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        // category_id varies across rows and may be null here.
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.category_id = _tmpCategory_id;
        final String _tmpTop_color;
        if (_cursor.isNull(_cursorIndexOfTopColor)) {
          _tmpTop_color = null;
        } else {
          _tmpTop_color = _cursor.getString(_cursorIndexOfTopColor);
        }
        _item.top_color = _tmpTop_color;
        final String _tmpBottom_color;
        if (_cursor.isNull(_cursorIndexOfBottomColor)) {
          _tmpBottom_color = null;
        } else {
          _tmpBottom_color = _cursor.getString(_cursorIndexOfBottomColor);
        }
        _item.bottom_color = _tmpBottom_color;
        final String _tmpPreparation_location_id;
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _tmpPreparation_location_id = null;
        } else {
          _tmpPreparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        _item.preparation_location_id = _tmpPreparation_location_id;
        final String _tmpCollection_preparation_location_id;
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _tmpCollection_preparation_location_id = null;
        } else {
          _tmpCollection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        _item.collection_preparation_location_id = _tmpCollection_preparation_location_id;
        final String _tmpDelivery_preparation_location_id;
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _tmpDelivery_preparation_location_id = null;
        } else {
          _tmpDelivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        _item.delivery_preparation_location_id = _tmpDelivery_preparation_location_id;
        final String _tmpBanquet_preparation_location_id;
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _tmpBanquet_preparation_location_id = null;
        } else {
          _tmpBanquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        _item.banquet_preparation_location_id = _tmpBanquet_preparation_location_id;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final String _tmpImage_url;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImage_url = null;
        } else {
          _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.image_url = _tmpImage_url;
        final String _tmpThumb_url;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumb_url = null;
        } else {
          _tmpThumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        _item.thumb_url = _tmpThumb_url;
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.barcode = _tmpBarcode;
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        // favourite is the first sort key, so rows with true come first in this list.
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _item.favourite = _tmpFavourite;
        final boolean _tmpBar_favourite;
        _tmpBar_favourite = _cursor.getInt(_cursorIndexOfBarFavourite) != 0;
        _item.bar_favourite = _tmpBar_favourite;
        final boolean _tmpTax_included;
        _tmpTax_included = _cursor.getInt(_cursorIndexOfTaxIncluded) != 0;
        _item.tax_included = _tmpTax_included;
        final boolean _tmpTaxable;
        _tmpTaxable = _cursor.getInt(_cursorIndexOfTaxable) != 0;
        _item.taxable = _tmpTaxable;
        final boolean _tmpAuto_modify;
        _tmpAuto_modify = _cursor.getInt(_cursorIndexOfAutoModify) != 0;
        _item.auto_modify = _tmpAuto_modify;
        final boolean _tmpStockable;
        _tmpStockable = _cursor.getInt(_cursorIndexOfStockable) != 0;
        _item.stockable = _tmpStockable;
        final boolean _tmpIs_banquet;
        _tmpIs_banquet = _cursor.getInt(_cursorIndexOfIsBanquet) != 0;
        _item.is_banquet = _tmpIs_banquet;
        // Always true here, since is_collection=1 filters the rows.
        final boolean _tmpIs_collection;
        _tmpIs_collection = _cursor.getInt(_cursorIndexOfIsCollection) != 0;
        _item.is_collection = _tmpIs_collection;
        final boolean _tmpIs_delivery;
        _tmpIs_delivery = _cursor.getInt(_cursorIndexOfIsDelivery) != 0;
        _item.is_delivery = _tmpIs_delivery;
        final boolean _tmpIs_dinein;
        _tmpIs_dinein = _cursor.getInt(_cursorIndexOfIsDinein) != 0;
        _item.is_dinein = _tmpIs_dinein;
        final boolean _tmpMisc;
        _tmpMisc = _cursor.getInt(_cursorIndexOfMisc) != 0;
        _item.misc = _tmpMisc;
        final boolean _tmpDisabled;
        _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled) != 0;
        _item.disabled = _tmpDisabled;
        final boolean _tmpAuto_addon;
        _tmpAuto_addon = _cursor.getInt(_cursorIndexOfAutoAddon) != 0;
        _item.auto_addon = _tmpAuto_addon;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        final String _tmpKds_id;
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _tmpKds_id = null;
        } else {
          _tmpKds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _item.kds_id = _tmpKds_id;
        _result.add(_item);
      }
      // All collection products, or an empty list.
      return _result;
    } finally {
      // Cursor closed, then the query released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Enabled collection products whose is_banquet equals the argument, across all categories. One
   * argument is bound.
   */
  @Override
  public List<Product> listCollectionProductByCategory(int banquet) {
    // No category condition, so products from every category can appear.
    final String _sql = "SELECT * FROM Product WHERE disabled=0 AND is_collection=1 AND is_banquet=? ORDER BY favourite DESC,sequence ASC";
    // One bind slot, the banquet flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // 1 selects banquet collection items and 0 selects non-banquet ones.
    _statement.bindLong(_argIndex, banquet);
    __db.assertNotSuspendingTransaction();
    // Single SELECT without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized to the matching collection products.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // category_id is unfiltered here and may vary or be null.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        // Matches the bound banquet value for every row, given 0 or 1.
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        // Always true here, because of the collection filter.
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // Returns the matching products, or an empty list.
      return _result;
    } finally {
      // The standard cleanup order applies on every exit from the try block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Enabled products of one category flagged for dine-in, favourites first. Only the category is
   * bound.
   */
  @Override
  public List<Product> listDineinProductByCategory(String category) {
    // is_dinein=1 keeps only dine-in products. A null category matches no row.
    final String _sql = "SELECT * FROM Product WHERE category_id=? AND disabled=0 AND is_dinein=1 ORDER BY favourite DESC,sequence ASC";
    // One bind argument, for the category.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null category is bound as NULL and yields an empty list.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    // Single SELECT, no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized to the dine-in products in this category.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // Always equals the bound category in this result.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        // delivery_price is still mapped even though this list is for dine-in; each query maps all
        // columns.
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        // Always true here, since is_dinein=1 is in the WHERE clause.
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // The dine-in products for the category, or an empty list.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Dine-in products of one category with the given is_banquet value, favourites first. catId is
   * bound first and isBanquet second.
   */
  @Override
  public List<Product> listDineinProductByCategory(final String catId, final int isBanquet) {
    // Four conditions: category, enabled, dine-in flag set, and banquet flag equal to the
    // argument.
    final String _sql = "SELECT * FROM Product WHERE category_id=? AND disabled=0 AND is_dinein=1 AND is_banquet=? ORDER BY favourite DESC,sequence ASC";
    // Two bind slots, in the order the ? markers appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null catId binds NULL, so the list comes back empty.
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Index 2 targets the is_banquet marker that follows the literal dine-in condition.
    _argIndex = 2;
    // 1 keeps banquet dine-in items and 0 keeps the others.
    _statement.bindLong(_argIndex, isBanquet);
    __db.assertNotSuspendingTransaction();
    // Single SELECT, no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized to the rows that passed every condition.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        // Fixed by the filter: equal to isBanquet != 0 for an argument of 0 or 1.
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        // Always true here, because of the is_dinein=1 filter.
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // Returns the matching dine-in products, or an empty list.
      return _result;
    } finally {
      // Standard close-then-release cleanup.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every enabled dine-in product regardless of category, favourites first. No arguments.
   */
  @Override
  public List<Product> listDineinProductByCategory() {
    // Both conditions are literals, so no binding is needed.
    final String _sql = "SELECT * FROM Product WHERE disabled=0 AND is_dinein=1 ORDER BY favourite DESC,sequence ASC";
    // Zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs directly, without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // May hold dine-in products from every category.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // category_id varies across rows and may be null here.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        // Always true in this result, due to the literal is_dinein=1.
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // All dine-in products, or an empty list.
      return _result;
    } finally {
      // The cursor is closed, then the query returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Enabled dine-in products whose is_banquet equals the argument, across all categories. One
   * argument is bound.
   */
  @Override
  public List<Product> listDineinProductByCategory(final int banquet) {
    // No category condition, so any category, including none, can appear.
    final String _sql = "SELECT * FROM Product WHERE disabled=0 AND is_dinein=1 AND is_banquet=? ORDER BY favourite DESC,sequence ASC";
    // One bind slot, the banquet flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // 1 selects banquet dine-in items and 0 the rest.
    _statement.bindLong(_argIndex, banquet);
    __db.assertNotSuspendingTransaction();
    // Single SELECT, no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized to the matching dine-in products.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // Unfiltered here, so it may vary between rows or be null.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        // Matches banquet != 0 for every row, given an argument of 0 or 1.
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        // Always true, because of the dine-in filter.
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // Returns the matching products, or an empty list.
      return _result;
    } finally {
      // Cursor closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Enabled products whose is_banquet equals the argument, from every category and every service
   * type, favourites first. The SQL is the same as in listByCategory(int), so the two return
   * identical rows for the same argument.
   */
  @Override
  public List<Product> listBanquetProductByCategory(final int banquet) {
    // Only disabled=0 and the banquet flag are checked; the delivery, collection and dine-in flags
    // are not.
    final String _sql = "SELECT * FROM Product WHERE disabled=0 AND is_banquet=? ORDER BY favourite DESC,sequence ASC";
    // One bind slot for the banquet flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // 1 returns banquet products and 0 returns non-banquet products.
    _statement.bindLong(_argIndex, banquet);
    __db.assertNotSuspendingTransaction();
    // Single SELECT, no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      // Presized to the matching rows.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.short_name = null;
        } else {
          _item.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // category_id is unfiltered here and may be null.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _item.preparation_location_id = null;
        } else {
          _item.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _item.collection_preparation_location_id = null;
        } else {
          _item.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _item.delivery_preparation_location_id = null;
        } else {
          _item.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _item.banquet_preparation_location_id = null;
        } else {
          _item.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _item.thumb_url = null;
        } else {
          _item.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _item.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _item.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _item.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _item.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _item.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _item.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _item.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _item.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _item.stockable = _tmp_5 != 0;
        // Equals banquet != 0 for every row, given 0 or 1.
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _item.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _item.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _item.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _item.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _item.misc = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _item.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _item.auto_addon = _tmp_12 != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _item.kds_id = null;
        } else {
          _item.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
        _result.add(_item);
      }
      // The matching products, or an empty list.
      return _result;
    } finally {
      // Standard cleanup: close, then release.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Enabled products of one category, each paired with its ProductAddon rows, and each of those
     * with its Addon and that addon's direct child Addons. The product query, the nested queries
     * it triggers and the assembly all run in one transaction. Changes committed elsewhere
     * therefore cannot show up partway through the levels.
     */
    @Override
    public List<ProductWithProductAddons> listByCategoryRelation(final String categoryId) {
        // Same filter and order as listByCategory(String), so a null category also gives an empty
        // list here.
        final String _sql = "SELECT * FROM Product WHERE category_id=? AND disabled=0 ORDER BY favourite DESC,sequence ASC";
        // One bind slot, for the category.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Null is bound as SQL NULL, which matches no row.
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        // The assertion comes before beginTransaction, so a rejected call never opens a
        // transaction.
        __db.assertNotSuspendingTransaction();
        // Wraps the product read and all the addon reads, so every level comes from the same
        // database state.
        __db.beginTransaction();
        try {
            // true here, as in each read in this file that goes on to load related rows. It lets
            // the library hand back an in-memory copy of the rows, and this cursor is walked twice
            // with other queries running in between.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Name-based lookups as in the plain lists. They are resolved once and used by
                // both passes below.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
                final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
                final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
                final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
                final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
                final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
                final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
                final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
                final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
                final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
                final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
                final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
                final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
                final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
                final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
                final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
                final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
                final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
                final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
                final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
                final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
                final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
                final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
                final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
                final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
                final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
                final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
                // First pass: collect product ids so their addons can be loaded in one batch
                final ArrayMap<String, ArrayList<ProductAddonsWithAddon>> _collectionProductAddons = new ArrayMap<String, ArrayList<ProductAddonsWithAddon>>();
                // Each non-null id gets one empty list. An id seen twice keeps its first list, so
                // both rows would later share that list.
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    // Rows with a null id get no entry, so they are never used as a key for the
                    // addon lookup.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                        ArrayList<ProductAddonsWithAddon> _tmpProductAddonsCollection = _collectionProductAddons.get(_tmpKey);
                        if (_tmpProductAddonsCollection == null) {
                            _tmpProductAddonsCollection = new ArrayList<ProductAddonsWithAddon>();
                            _collectionProductAddons.put(_tmpKey, _tmpProductAddonsCollection);
                        }
                    }
                }
                // Rewinds to before the first row, so the second loop's moveToNext starts again at
                // row 0. Without it the second loop would find no rows left.
                _cursor.moveToPosition(-1);
                // Fills every list in the map in place with that product's ProductAddon rows,
                // batching if there are many ids. The lists are the same objects the second loop
                // attaches, so their contents are ready before the result is returned.
                __fetchRelationshipProductAddonAscomGarrotraEpos2021DaosRelationsProductAddonsWithAddon(_collectionProductAddons);
                // Presized to the product row count, one wrapper per row.
                final List<ProductWithProductAddons> _result = new ArrayList<ProductWithProductAddons>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Product _item_1;
                    // A Product is built unless every one of the 36 columns is NULL. In that case
                    // the wrapper keeps a null product but still gets an addon list.
                    final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfPreparationLocationId) && _cursor.isNull(_cursorIndexOfCollectionPreparationLocationId) && _cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId) && _cursor.isNull(_cursorIndexOfBanquetPreparationLocationId) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfBarcode) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfWebPrice) && _cursor.isNull(_cursorIndexOfDeliveryPrice) && _cursor.isNull(_cursorIndexOfTakeawayPrice) && _cursor.isNull(_cursorIndexOfWaitingPrice) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfBarFavourite) && _cursor.isNull(_cursorIndexOfTaxIncluded) && _cursor.isNull(_cursorIndexOfTaxable) && _cursor.isNull(_cursorIndexOfAutoModify) && _cursor.isNull(_cursorIndexOfStockable) && _cursor.isNull(_cursorIndexOfIsBanquet) && _cursor.isNull(_cursorIndexOfIsCollection) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfIsDinein) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfAutoAddon) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfTotalAddons) && _cursor.isNull(_cursorIndexOfKdsId);
                    if (_tmpIsNull) {
                        _item_1 = null;
                    } else {
                        // Column mapping identical to the plain lists, written into _item_1
                        // because _item is used for the wrapper.
                        _item_1 = new Product();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item_1.id = null;
                        } else {
                            _item_1.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item_1.name = null;
                        } else {
                            _item_1.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfShortName)) {
                            _item_1.short_name = null;
                        } else {
                            _item_1.short_name = _cursor.getString(_cursorIndexOfShortName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item_1.description = null;
                        } else {
                            _item_1.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _item_1.category_id = null;
                        } else {
                            _item_1.category_id = _cursor.getString(_cursorIndexOfCategoryId);
                        }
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
                        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
                            _item_1.preparation_location_id = null;
                        } else {
                            _item_1.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
                        }
                        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
                            _item_1.collection_preparation_location_id = null;
                        } else {
                            _item_1.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
                            _item_1.delivery_preparation_location_id = null;
                        } else {
                            _item_1.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
                        }
                        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
                            _item_1.banquet_preparation_location_id = null;
                        } else {
                            _item_1.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
                        }
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _item_1.image = null;
                        } else {
                            _item_1.image = _cursor.getString(_cursorIndexOfImage);
                        }
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _item_1.image_url = null;
                        } else {
                            _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                            _item_1.thumb_url = null;
                        } else {
                            _item_1.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfBarcode)) {
                            _item_1.barcode = null;
                        } else {
                            _item_1.barcode = _cursor.getString(_cursorIndexOfBarcode);
                        }
                        _item_1.price = _cursor.getFloat(_cursorIndexOfPrice);
                        _item_1.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
                        _item_1.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
                        _item_1.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
                        _item_1.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
                        // Flags pass through an int and a boolean local before being stored. The
                        // value is the same != 0 test used in the plain lists.
                        final boolean _tmpFavourite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
                        _tmpFavourite = _tmp != 0;
                        _item_1.favourite = _tmpFavourite;
                        final boolean _tmpBar_favourite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
                        _tmpBar_favourite = _tmp_1 != 0;
                        _item_1.bar_favourite = _tmpBar_favourite;
                        final boolean _tmpTax_included;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
                        _tmpTax_included = _tmp_2 != 0;
                        _item_1.tax_included = _tmpTax_included;
                        final boolean _tmpTaxable;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
                        _tmpTaxable = _tmp_3 != 0;
                        _item_1.taxable = _tmpTaxable;
                        final boolean _tmpAuto_modify;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
                        _tmpAuto_modify = _tmp_4 != 0;
                        _item_1.auto_modify = _tmpAuto_modify;
                        final boolean _tmpStockable;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
                        _tmpStockable = _tmp_5 != 0;
                        _item_1.stockable = _tmpStockable;
                        final boolean _tmpIs_banquet;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
                        _tmpIs_banquet = _tmp_6 != 0;
                        _item_1.is_banquet = _tmpIs_banquet;
                        final boolean _tmpIs_collection;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
                        _tmpIs_collection = _tmp_7 != 0;
                        _item_1.is_collection = _tmpIs_collection;
                        final boolean _tmpIs_delivery;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
                        _tmpIs_delivery = _tmp_8 != 0;
                        _item_1.is_delivery = _tmpIs_delivery;
                        final boolean _tmpIs_dinein;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
                        _tmpIs_dinein = _tmp_9 != 0;
                        _item_1.is_dinein = _tmpIs_dinein;
                        final boolean _tmpMisc;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
                        _tmpMisc = _tmp_10 != 0;
                        _item_1.misc = _tmpMisc;
                        final boolean _tmpDisabled;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
                        _tmpDisabled = _tmp_11 != 0;
                        _item_1.disabled = _tmpDisabled;
                        final boolean _tmpAuto_addon;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
                        _tmpAuto_addon = _tmp_12 != 0;
                        _item_1.auto_addon = _tmpAuto_addon;
                        // sequence and total_addons are read directly as ints, with no null check.
                        _item_1.sequence = _cursor.getInt(_cursorIndexOfSequence);
                        _item_1.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
                        if (_cursor.isNull(_cursorIndexOfKdsId)) {
                            _item_1.kds_id = null;
                        } else {
                            _item_1.kds_id = _cursor.getString(_cursorIndexOfKdsId);
                        }
                    }
                    // The addon list is looked up again by id. Missing ids and null ids both fall
                    // back to a fresh empty list, so productAddons is never null.
                    ArrayList<ProductAddonsWithAddon> _tmpProductAddonsCollection_1;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        _tmpProductAddonsCollection_1 = _collectionProductAddons.get(_tmpKey_1);
                    } else {
                        _tmpProductAddonsCollection_1 = null;
                    }
                    if (_tmpProductAddonsCollection_1 == null) {
                        _tmpProductAddonsCollection_1 = new ArrayList<ProductAddonsWithAddon>();
                    }
                    // A new wrapper per row pairs the product with its list. For a product with
                    // three ProductAddon rows, the list holds three entries in the order the addon
                    // query returned them.
                    final ProductWithProductAddons _item = new ProductWithProductAddons();
                    _item.product = _item_1;
                    _item.productAddons = _tmpProductAddonsCollection_1;
                    _result.add(_item);
                }
                // Marks the read-only transaction successful, so endTransaction commits instead of
                // rolling back. When a caller's transaction encloses this one, setting the flag
                // keeps the outer transaction from being marked as failed.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the query released inside the transaction, before the
                // outer finally ends it.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Always ends the transaction, after the inner finally has closed the cursor.
            __db.endTransaction();
        }
    }

  /**
   * Loads a single product by id with no disabled filter, so a disabled product is still returned.
   * Returns null when no row matches.
   */
  @Override
  public Product view(final String id) {
    // If more than one row shared the id, only the first one returned would be mapped.
    final String _sql = "SELECT * FROM Product where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, which equals nothing, so the method returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    // Single SELECT without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name index lookups as the list methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
      final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
      final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
      final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
      final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
      final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
      final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
      final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
      final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
      final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
      final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
      final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
      final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
      final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
      final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
      final Product _result;
      // moveToFirst returns false on an empty cursor, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new Product();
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
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _result.short_name = null;
        } else {
          _result.short_name = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _result.category_id = null;
        } else {
          _result.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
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
        if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
          _result.preparation_location_id = null;
        } else {
          _result.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
          _result.collection_preparation_location_id = null;
        } else {
          _result.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
          _result.delivery_preparation_location_id = null;
        } else {
          _result.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
          _result.banquet_preparation_location_id = null;
        } else {
          _result.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.image = null;
        } else {
          _result.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _result.image_url = null;
        } else {
          _result.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _result.thumb_url = null;
        } else {
          _result.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.barcode = null;
        } else {
          _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        // Prices are read as floats, so they return at float precision.
        _result.price = _cursor.getFloat(_cursorIndexOfPrice);
        _result.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
        _result.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
        _result.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
        _result.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _result.favourite = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
        _result.bar_favourite = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        _result.tax_included = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
        _result.taxable = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
        _result.auto_modify = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
        _result.stockable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
        _result.is_banquet = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
        _result.is_collection = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
        _result.is_delivery = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
        _result.is_dinein = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
        _result.misc = _tmp_10 != 0;
        final int _tmp_11;
        // Unlike in the lists, this can be true here, because the query does not filter on
        // disabled.
        _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
        _result.disabled = _tmp_11 != 0;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
        _result.auto_addon = _tmp_12 != 0;
        _result.sequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
        if (_cursor.isNull(_cursorIndexOfKdsId)) {
          _result.kds_id = null;
        } else {
          _result.kds_id = _cursor.getString(_cursorIndexOfKdsId);
        }
      } else {
        // No row with this id: the caller receives null rather than an empty Product.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a product was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-product version of listByCategoryRelation. It loads the product by id, without a
   * disabled filter, and attaches its addon tree, all in one transaction. Returns null when no row
   * has this id.
   */
  @Override
  public ProductWithProductAddons viewWithChild(final String id) {
    // Filters on id alone, so disabled products are returned together with their addons.
    final String _sql = "SELECT * FROM Product where `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id matches no row, so the result is null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // The assertion comes before the transaction, so a rejected call opens nothing.
    __db.assertNotSuspendingTransaction();
    // Groups the product read and the addon reads, so both levels see the same state.
    __db.beginTransaction();
    try {
      // true, as in every read here that loads related rows while its cursor stays open.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
        final int _cursorIndexOfTopColor = CursorUtil.getColumnIndexOrThrow(_cursor, "top_color");
        final int _cursorIndexOfBottomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_color");
        final int _cursorIndexOfPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_location_id");
        final int _cursorIndexOfCollectionPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_preparation_location_id");
        final int _cursorIndexOfDeliveryPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_preparation_location_id");
        final int _cursorIndexOfBanquetPreparationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "banquet_preparation_location_id");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
        final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfWebPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "web_price");
        final int _cursorIndexOfDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_price");
        final int _cursorIndexOfTakeawayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "takeaway_price");
        final int _cursorIndexOfWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_price");
        final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
        final int _cursorIndexOfBarFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_favourite");
        final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included");
        final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
        final int _cursorIndexOfAutoModify = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_modify");
        final int _cursorIndexOfStockable = CursorUtil.getColumnIndexOrThrow(_cursor, "stockable");
        final int _cursorIndexOfIsBanquet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banquet");
        final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
        final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
        final int _cursorIndexOfIsDinein = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dinein");
        final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
        final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
        final int _cursorIndexOfAutoAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_addon");
        final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
        final int _cursorIndexOfTotalAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addons");
        final int _cursorIndexOfKdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "kds_id");
        final ArrayMap<String, ArrayList<ProductAddonsWithAddon>> _collectionProductAddons = new ArrayMap<String, ArrayList<ProductAddonsWithAddon>>();
        // Collects the distinct ids first, normally just the one requested, so the addon loader
        // runs a single batch.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductAddonsWithAddon> _tmpProductAddonsCollection = _collectionProductAddons.get(_tmpKey);
            if (_tmpProductAddonsCollection == null) {
              _tmpProductAddonsCollection = new ArrayList<ProductAddonsWithAddon>();
              _collectionProductAddons.put(_tmpKey, _tmpProductAddonsCollection);
            }
          }
        }
        // Rewinds so moveToFirst below starts from a known position after the first pass.
        _cursor.moveToPosition(-1);
        // Fills the id's list in place with its ProductAddon entries before the wrapper is built.
        __fetchRelationshipProductAddonAscomGarrotraEpos2021DaosRelationsProductAddonsWithAddon(_collectionProductAddons);
        final ProductWithProductAddons _result;
        // Only the first row is used. An empty cursor leads to a null result.
        if (_cursor.moveToFirst()) {
          final Product _tmpProduct;
          // Leaves the product null only when every column is NULL. The wrapper is still created
          // with an addon list.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfPreparationLocationId) && _cursor.isNull(_cursorIndexOfCollectionPreparationLocationId) && _cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId) && _cursor.isNull(_cursorIndexOfBanquetPreparationLocationId) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfBarcode) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfWebPrice) && _cursor.isNull(_cursorIndexOfDeliveryPrice) && _cursor.isNull(_cursorIndexOfTakeawayPrice) && _cursor.isNull(_cursorIndexOfWaitingPrice) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfBarFavourite) && _cursor.isNull(_cursorIndexOfTaxIncluded) && _cursor.isNull(_cursorIndexOfTaxable) && _cursor.isNull(_cursorIndexOfAutoModify) && _cursor.isNull(_cursorIndexOfStockable) && _cursor.isNull(_cursorIndexOfIsBanquet) && _cursor.isNull(_cursorIndexOfIsCollection) && _cursor.isNull(_cursorIndexOfIsDelivery) && _cursor.isNull(_cursorIndexOfIsDinein) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfAutoAddon) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfTotalAddons) && _cursor.isNull(_cursorIndexOfKdsId)) {
            _tmpProduct = null;
          } else {
            _tmpProduct = new Product();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpProduct.id = null;
            } else {
              _tmpProduct.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpProduct.name = null;
            } else {
              _tmpProduct.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpProduct.short_name = null;
            } else {
              _tmpProduct.short_name = _cursor.getString(_cursorIndexOfShortName);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpProduct.description = null;
            } else {
              _tmpProduct.description = _cursor.getString(_cursorIndexOfDescription);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpProduct.category_id = null;
            } else {
              _tmpProduct.category_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfTopColor)) {
              _tmpProduct.top_color = null;
            } else {
              _tmpProduct.top_color = _cursor.getString(_cursorIndexOfTopColor);
            }
            if (_cursor.isNull(_cursorIndexOfBottomColor)) {
              _tmpProduct.bottom_color = null;
            } else {
              _tmpProduct.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
            }
            if (_cursor.isNull(_cursorIndexOfPreparationLocationId)) {
              _tmpProduct.preparation_location_id = null;
            } else {
              _tmpProduct.preparation_location_id = _cursor.getString(_cursorIndexOfPreparationLocationId);
            }
            if (_cursor.isNull(_cursorIndexOfCollectionPreparationLocationId)) {
              _tmpProduct.collection_preparation_location_id = null;
            } else {
              _tmpProduct.collection_preparation_location_id = _cursor.getString(_cursorIndexOfCollectionPreparationLocationId);
            }
            if (_cursor.isNull(_cursorIndexOfDeliveryPreparationLocationId)) {
              _tmpProduct.delivery_preparation_location_id = null;
            } else {
              _tmpProduct.delivery_preparation_location_id = _cursor.getString(_cursorIndexOfDeliveryPreparationLocationId);
            }
            if (_cursor.isNull(_cursorIndexOfBanquetPreparationLocationId)) {
              _tmpProduct.banquet_preparation_location_id = null;
            } else {
              _tmpProduct.banquet_preparation_location_id = _cursor.getString(_cursorIndexOfBanquetPreparationLocationId);
            }
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpProduct.image = null;
            } else {
              _tmpProduct.image = _cursor.getString(_cursorIndexOfImage);
            }
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpProduct.image_url = null;
            } else {
              _tmpProduct.image_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpProduct.thumb_url = null;
            } else {
              _tmpProduct.thumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpProduct.barcode = null;
            } else {
              _tmpProduct.barcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            _tmpProduct.price = _cursor.getFloat(_cursorIndexOfPrice);
            _tmpProduct.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
            _tmpProduct.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
            _tmpProduct.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
            _tmpProduct.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpProduct.favourite = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBarFavourite);
            _tmpProduct.bar_favourite = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIncluded);
            _tmpProduct.tax_included = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
            _tmpProduct.taxable = _tmp_3 != 0;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAutoModify);
            _tmpProduct.auto_modify = _tmp_4 != 0;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfStockable);
            _tmpProduct.stockable = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBanquet);
            _tmpProduct.is_banquet = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsCollection);
            _tmpProduct.is_collection = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpProduct.is_delivery = _tmp_8 != 0;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsDinein);
            _tmpProduct.is_dinein = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfMisc);
            _tmpProduct.misc = _tmp_10 != 0;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfDisabled);
            _tmpProduct.disabled = _tmp_11 != 0;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfAutoAddon);
            _tmpProduct.auto_addon = _tmp_12 != 0;
            _tmpProduct.sequence = _cursor.getInt(_cursorIndexOfSequence);
            _tmpProduct.total_addons = _cursor.getInt(_cursorIndexOfTotalAddons);
            if (_cursor.isNull(_cursorIndexOfKdsId)) {
              _tmpProduct.kds_id = null;
            } else {
              _tmpProduct.kds_id = _cursor.getString(_cursorIndexOfKdsId);
            }
          }
          // Looks up the filled list by id. A null id leaves it null.
          ArrayList<ProductAddonsWithAddon> _tmpProductAddonsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpProductAddonsCollection_1 = _collectionProductAddons.get(_tmpKey_1);
          }
          // Falls back to a new empty list, so productAddons is never null.
          ArrayList<ProductAddonsWithAddon> _tmpProductAddonsCollection_2 = _tmpProductAddonsCollection_1;
          if(_tmpProductAddonsCollection_2 == null) {
            _tmpProductAddonsCollection_2 = new ArrayList<ProductAddonsWithAddon>();
          }
          // One wrapper for the single product and its addon entries.
          _result = new ProductWithProductAddons();
          _result.product = _tmpProduct;
          _result.productAddons = _tmpProductAddonsCollection_2;
        } else {
          // No matching row: null is returned, and the read-only transaction is still marked
          // successful below.
          _result = null;
        }
        // Commits the read-only transaction and keeps any enclosing transaction from being marked
        // as failed.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Always runs, so the transaction is ended on success and on exceptions.
      __db.endTransaction();
    }
  }

  /**
   * Reports the type converter classes this DAO relies on. The list is empty because every column
   * here maps directly to a string, a number or a 0/1 flag.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Finds the PrintBlock of the product's category by joining Product to Category on category_id,
   * and Category to PrintBlock on print_block_id. Returns null when the product does not exist,
   * has no category, or its category has no matching print block, because the inner joins drop the
   * row in each case.
   */
  @Override
  public PrintBlock getBlockName(final String productId) {
    // SELECT PrintBlock.* means the id, name and sequence read below belong to the print block,
    // not the product. A null productId binds NULL and matches nothing.
    final String _sql = "SELECT PrintBlock.* FROM Product INNER JOIN Category on Category.id = Product.category_id INNER JOIN PrintBlock on PrintBlock.id = Category.print_block_id Where Product.id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    // Single SELECT, no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only three columns are mapped. Any other PrintBlock column in the result is ignored.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final PrintBlock _result;
      // Only the first joined row is used. An empty result gives null.
      if (_cursor.moveToFirst()) {
        _result = new PrintBlock();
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
        // sequence is read as an int with no null check.
        _result.sequence = _cursor.getInt(_cursorIndexOfSequence);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Close, then release, on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills each list in _map with the Addon rows whose parent_id equals the list's key. The
   * AddonWithChildren loader passes a map keyed by addon id, so each list ends up holding that
   * addon's direct children. Keys without children keep their empty list.
   */
  private void __fetchRelationshipAddonAscomGarrotraEpos2021ModelsAddon(
      @NonNull final ArrayMap<String, ArrayList<Addon>> _map) {
    // keySet is a view of the map's keys. An empty map returns at once, so no query with an empty
    // IN list is built.
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Above the bind-parameter cap, the map is split into chunks and this method recurses on each
    // one. For example, with a cap of 999, 2,100 keys go out as chunks of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk map is presized to the cap, since that is the most it will hold.
      ArrayMap<String, ArrayList<Addon>> __tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Copies the key together with its list reference, so the lists filled by the recursive
        // call are the very lists held in _map. Nothing needs to be copied back.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        // When a chunk reaches the cap it is fetched, and a fresh chunk starts.
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAddonAscomGarrotraEpos2021ModelsAddon(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<Addon>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // Sends the last, partly filled chunk. It is skipped when the key count is an exact multiple
      // of the cap.
      if (__tmpIndex > 0) {
        __fetchRelationshipAddonAscomGarrotraEpos2021ModelsAddon(__tmpInnerMap);
      }
      // Returns here so the full, oversized map is never queried in one statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes each column's position. The hard-coded indexes below depend
    // on this order.
    _stringBuilder.append("SELECT `id`,`parent_id`,`sequence`,`disabled`,`created_at`,`name`,`top_color`,`bottom_color`,`price`,`web_price`,`takeaway_price`,`delivery_price`,`waiting_price`,`quantity` FROM `Addon` WHERE `parent_id` IN (");
    final int _inputSize = __mapKeys.size();
    // Appends one ? per key, comma-separated, for example ?,?,? for three keys.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys. The 0 is the count of fixed parameters before
    // the IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in keySet iteration order. The ? markers in an IN list are interchangeable, so
    // order does not change which rows come back.
    for (String _item : __mapKeys) {
      // A null key binds NULL, which matches no parent_id.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false: this is the last level, and no further query runs while this cursor is open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the column is absent. The method then returns early and the
      // lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions match the SELECT list: 0 is id, 1 parent_id, 8 price and 13 quantity.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfParentId = 1;
      final int _cursorIndexOfSequence = 2;
      final int _cursorIndexOfDisabled = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfTopColor = 6;
      final int _cursorIndexOfBottomColor = 7;
      final int _cursorIndexOfPrice = 8;
      final int _cursorIndexOfWebPrice = 9;
      final int _cursorIndexOfTakeawayPrice = 10;
      final int _cursorIndexOfDeliveryPrice = 11;
      final int _cursorIndexOfWaitingPrice = 12;
      final int _cursorIndexOfQuantity = 13;
      while (_cursor.moveToNext()) {
        // Rows with a null parent_id cannot be placed under any key and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // The list for this parent. It is null only if the key is not in this chunk's map.
        final ArrayList<Addon> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Addon _item_1;
          _item_1 = new Addon();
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
          _item_1.sequence = _cursor.getInt(_cursorIndexOfSequence);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfDisabled);
          _item_1.disabled = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _item_1.created_at = null;
          } else {
            _item_1.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item_1.name = null;
          } else {
            _item_1.name = _cursor.getString(_cursorIndexOfName);
          }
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
          _item_1.price = _cursor.getFloat(_cursorIndexOfPrice);
          _item_1.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
          _item_1.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
          _item_1.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
          _item_1.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
          _item_1.quantity = _cursor.getInt(_cursorIndexOfQuantity);
          // Children are appended in the order the query returns them; with no ORDER BY, sequence
          // is carried on each Addon for any ordering. Disabled children are included, since the
          // query does not filter on disabled.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor whether rows were mapped or the method returned early.
      _cursor.close();
    }
  }

  /**
   * Replaces each value in _map, keyed by addon id, with an AddonWithChildren holding that Addon
   * and its direct child Addons. Unlike the list-filling loaders, it writes new values into the
   * map. Keys whose addon row is missing keep the null value they came in with.
   */
  private void __fetchRelationshipAddonAscomGarrotraEpos2021DaosRelationsAddonWithChildren(
      @NonNull final ArrayMap<String, AddonWithChildren> _map) {
    // Returns at once for an empty map, so no empty IN query runs.
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Here the chunk carries keys only, with null values. After each recursive call, putAll copies
    // the built values back into _map; this is needed because the values are new objects, not
    // shared lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, AddonWithChildren> __tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Only the key is copied. The placeholder null is overwritten by the recursive call for
        // every id it finds.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAddonAscomGarrotraEpos2021DaosRelationsAddonWithChildren(__tmpInnerMap);
          // putAll only overwrites values of keys _map already has, so its size and key positions
          // stay the same. The keyAt indexes this loop uses therefore stay valid.
          _map.putAll((Map<String, AddonWithChildren>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, AddonWithChildren>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // Handles the final partial chunk and copies its results back the same way.
      if (__tmpIndex > 0) {
        __fetchRelationshipAddonAscomGarrotraEpos2021DaosRelationsAddonWithChildren(__tmpInnerMap);
        _map.putAll((Map<String, AddonWithChildren>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects addons by their own id. The hard-coded positions below follow this column order.
    _stringBuilder.append("SELECT `id`,`parent_id`,`sequence`,`disabled`,`created_at`,`name`,`top_color`,`bottom_color`,`price`,`web_price`,`takeaway_price`,`delivery_price`,`waiting_price`,`quantity` FROM `Addon` WHERE `id` IN (");
    final int _inputSize = __mapKeys.size();
    // One ? per key in the IN list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds every key in keySet order. A null key would bind NULL and match no row.
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true: the Addon loader runs another query while this cursor is still open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key column is id, the same column as position 0, so the two key reads below return the
      // same value.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions from the SELECT list: 0 id, 1 parent_id, 8 price, 13 quantity.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfParentId = 1;
      final int _cursorIndexOfSequence = 2;
      final int _cursorIndexOfDisabled = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfTopColor = 6;
      final int _cursorIndexOfBottomColor = 7;
      final int _cursorIndexOfPrice = 8;
      final int _cursorIndexOfWebPrice = 9;
      final int _cursorIndexOfTakeawayPrice = 10;
      final int _cursorIndexOfDeliveryPrice = 11;
      final int _cursorIndexOfWaitingPrice = 12;
      final int _cursorIndexOfQuantity = 13;
      // Map from addon id to the list of its direct children, filled by the Addon loader.
      final ArrayMap<String, ArrayList<Addon>> _collectionChildrenList = new ArrayMap<String, ArrayList<Addon>>();
      // First pass: registers an empty children list for each distinct addon id.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<Addon> _tmpChildrenListCollection = _collectionChildrenList.get(_tmpKey);
          if (_tmpChildrenListCollection == null) {
            _tmpChildrenListCollection = new ArrayList<Addon>();
            _collectionChildrenList.put(_tmpKey, _tmpChildrenListCollection);
          }
        }
      }
      // Rewinds so the second pass starts again at row 0.
      _cursor.moveToPosition(-1);
      // Runs the parent_id IN query, filling each addon's list with its direct children. Children
      // of children are not loaded.
      __fetchRelationshipAddonAscomGarrotraEpos2021ModelsAddon(_collectionChildrenList);
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // keySet is a live view of _map. Putting a value for an existing key below does not change
        // it, so this check stays valid throughout the loop.
        if (__mapKeys.contains(_tmpKey_1)) {
          final AddonWithChildren _item_1;
          final Addon _tmpAddon;
          // An Addon is built unless every selected column is NULL.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTopColor) && _cursor.isNull(_cursorIndexOfBottomColor) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfWebPrice) && _cursor.isNull(_cursorIndexOfTakeawayPrice) && _cursor.isNull(_cursorIndexOfDeliveryPrice) && _cursor.isNull(_cursorIndexOfWaitingPrice) && _cursor.isNull(_cursorIndexOfQuantity))) {
            _tmpAddon = new Addon();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpAddon.id = null;
            } else {
              _tmpAddon.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpAddon.parent_id = null;
            } else {
              _tmpAddon.parent_id = _cursor.getString(_cursorIndexOfParentId);
            }
            _tmpAddon.sequence = _cursor.getInt(_cursorIndexOfSequence);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisabled);
            _tmpAddon.disabled = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpAddon.created_at = null;
            } else {
              _tmpAddon.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpAddon.name = null;
            } else {
              _tmpAddon.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfTopColor)) {
              _tmpAddon.top_color = null;
            } else {
              _tmpAddon.top_color = _cursor.getString(_cursorIndexOfTopColor);
            }
            if (_cursor.isNull(_cursorIndexOfBottomColor)) {
              _tmpAddon.bottom_color = null;
            } else {
              _tmpAddon.bottom_color = _cursor.getString(_cursorIndexOfBottomColor);
            }
            _tmpAddon.price = _cursor.getFloat(_cursorIndexOfPrice);
            _tmpAddon.web_price = _cursor.getFloat(_cursorIndexOfWebPrice);
            _tmpAddon.takeaway_price = _cursor.getFloat(_cursorIndexOfTakeawayPrice);
            _tmpAddon.delivery_price = _cursor.getFloat(_cursorIndexOfDeliveryPrice);
            _tmpAddon.waiting_price = _cursor.getFloat(_cursorIndexOfWaitingPrice);
            // quantity is read as an int with no null check.
            _tmpAddon.quantity = _cursor.getInt(_cursorIndexOfQuantity);
          } else {
            _tmpAddon = null;
          }
          // Looks up the children list by id. A null id yields null, replaced by an empty list
          // below.
          final ArrayList<Addon> _tmpChildrenListCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpChildrenListCollection_1 = _collectionChildrenList.get(_tmpKey_2);
          } else {
            _tmpChildrenListCollection_1 = null;
          }
          _item_1 = new AddonWithChildren();
          _item_1.addon = _tmpAddon;
          // childrenList is never null: an addon without children gets an empty list.
          if (_tmpChildrenListCollection_1 == null) {
            _item_1.childrenList = new ArrayList<Addon>();
          } else {
            _item_1.childrenList = _tmpChildrenListCollection_1;
          }
          // Replaces the null placeholder for this id with the built object.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      // Closes the cursor on every path.
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by product id, with one ProductAddonsWithAddon per ProductAddon
   * row whose product_id matches. Each entry pairs that row with its Addon and the addon's direct
   * children. This is the first link of the chain started by listByCategoryRelation and
   * viewWithChild; it calls the AddonWithChildren loader, which calls the Addon loader.
   */
  private void __fetchRelationshipProductAddonAscomGarrotraEpos2021DaosRelationsProductAddonsWithAddon(
      @NonNull final ArrayMap<String, ArrayList<ProductAddonsWithAddon>> _map) {
    // An empty map returns at once, without querying.
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Splits an oversized map into chunks no larger than the cap and recurses on each one.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductAddonsWithAddon>> __tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Shares the list references, so lists filled in a chunk are the lists held in _map and no
        // copy-back is needed.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipProductAddonAscomGarrotraEpos2021DaosRelationsProductAddonsWithAddon(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<ProductAddonsWithAddon>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipProductAddonAscomGarrotraEpos2021DaosRelationsProductAddonsWithAddon(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Positions follow this column list: 0 id, 1 addon_id, 2 product_id, up to 9 contain.
    _stringBuilder.append("SELECT `id`,`addon_id`,`product_id`,`parent_id`,`sequence`,`min_quantity`,`max_quantity`,`disabled`,`created_at`,`contain` FROM `ProductAddon` WHERE `product_id` IN (");
    final int _inputSize = __mapKeys.size();
    // One ? per product id.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each product id. A null id matches no row.
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true: the AddonWithChildren loader runs while this cursor is still open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Rows are grouped by product_id. If that column were absent, the lists would stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Hard-coded positions that match the SELECT list above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAddonId = 1;
      final int _cursorIndexOfProductId = 2;
      final int _cursorIndexOfParentId = 3;
      final int _cursorIndexOfSequence = 4;
      final int _cursorIndexOfMinQuantity = 5;
      final int _cursorIndexOfMaxQuantity = 6;
      final int _cursorIndexOfDisabled = 7;
      final int _cursorIndexOfCreatedAt = 8;
      final int _cursorIndexOfContain = 9;
      // Keyed by addon_id with null placeholder values, filled by the AddonWithChildren loader.
      // There is one entry per distinct addon, even when many ProductAddon rows point at it.
      final ArrayMap<String, AddonWithChildren> _collectionAddon = new ArrayMap<String, AddonWithChildren>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfAddonId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfAddonId);
          // containsKey is used rather than get, because the placeholder values are null: get
          // would return null for present and missing keys alike.
          if (!_collectionAddon.containsKey(_tmpKey)) {
            _collectionAddon.put(_tmpKey, null);
          }
        }
      }
      // Rewinds so the second pass starts from row 0.
      _cursor.moveToPosition(-1);
      // Replaces each placeholder with the addon and its direct children. Ids with no Addon row
      // stay null.
      __fetchRelationshipAddonAscomGarrotraEpos2021DaosRelationsAddonWithChildren(_collectionAddon);
      while (_cursor.moveToNext()) {
        // Rows without a product_id cannot be attached to any product and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // The product's list from _map. Null only when the product_id is not a key in this chunk.
        final ArrayList<ProductAddonsWithAddon> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ProductAddonsWithAddon _item_1;
          final ProductAddon _tmpProductAddon;
          // A ProductAddon is built unless every selected column is NULL.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAddonId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfMinQuantity) && _cursor.isNull(_cursorIndexOfMaxQuantity) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfContain))) {
            _tmpProductAddon = new ProductAddon();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpProductAddon.id = null;
            } else {
              _tmpProductAddon.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfAddonId)) {
              _tmpProductAddon.addon_id = null;
            } else {
              _tmpProductAddon.addon_id = _cursor.getString(_cursorIndexOfAddonId);
            }
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductAddon.product_id = null;
            } else {
              _tmpProductAddon.product_id = _cursor.getString(_cursorIndexOfProductId);
            }
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpProductAddon.parent_id = null;
            } else {
              _tmpProductAddon.parent_id = _cursor.getString(_cursorIndexOfParentId);
            }
            // sequence, min_quantity and max_quantity are read as ints with no null check.
            _tmpProductAddon.sequence = _cursor.getInt(_cursorIndexOfSequence);
            _tmpProductAddon.min_quantity = _cursor.getInt(_cursorIndexOfMinQuantity);
            _tmpProductAddon.max_quantity = _cursor.getInt(_cursorIndexOfMaxQuantity);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisabled);
            _tmpProductAddon.disabled = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpProductAddon.created_at = null;
            } else {
              _tmpProductAddon.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfContain);
            // contain is a 0/1 flag read with != 0.
            _tmpProductAddon.contain = _tmp_1 != 0;
          } else {
            _tmpProductAddon = null;
          }
          final AddonWithChildren _tmpAddon;
          // The same AddonWithChildren object is shared by every ProductAddon that points at the
          // same addon. With two products both using addon A, both entries hold one object, so a
          // change made through one is visible through the other.
          if (!_cursor.isNull(_cursorIndexOfAddonId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfAddonId);
            _tmpAddon = _collectionAddon.get(_tmpKey_2);
          } else {
            // A ProductAddon without an addon_id gets a null addonWithChildren.
            _tmpAddon = null;
          }
          _item_1 = new ProductAddonsWithAddon();
          _item_1.productAddon = _tmpProductAddon;
          _item_1.addonWithChildren = _tmpAddon;
          // Appended in query order, since there is no ORDER BY. Disabled ProductAddon rows are
          // included, since the query does not filter on disabled.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor whether rows were attached or the method returned early.
      _cursor.close();
    }
  }
}
