/*
 * Stores and reads OrderItemIngredient rows in a Room SQLite database. Inserts replace rows on
 * conflict, updates match on the local `_id`, deletes filter on either of two order-item keys, and
 * reads map each row onto the model's public fields. Every write runs in a transaction that is
 * marked successful only after its statement finishes, so an exception rolls it back. Every read
 * binds its arguments to a pooled query and releases both cursor and query in a finally block.
 * Rows carry two parallel keys, the integer `_id`/`_order_item_id` and the text
 * `id`/`order_item_id`, and each lookup or delete uses one of them.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the OrderItemIngredientDao contract over the given RoomDatabase. The adapters and
 * shared statements are built once in the constructor and reused for every call.
 */
public final class OrderItemIngredientDao_Impl implements OrderItemIngredientDao {
/**
 * Database that every adapter, shared statement and query here runs against. Each method calls its
 * transaction check before any work.
 */
private final RoomDatabase db;

/**
 * Writes a whole model as one row with INSERT OR REPLACE, so a row that clashes on a unique
 * constraint overwrites the existing one.
 */
private final EntityInsertionAdapter<com.garrotra.epos_2021.models.OrderItemIngredient> insertionAdapter;

/**
 * Rewrites every column of the row whose `_id` matches the model's `_id`.
 */
private final EntityDeletionOrUpdateAdapter<com.garrotra.epos_2021.models.OrderItemIngredient> updateAdapter;

/**
 * Deletes by the text `order_item_id` column; it backs the String overload of deleteAll.
 */
private final SharedSQLiteStatement deleteAllStatement;

/**
 * Deletes by the integer `_order_item_id` column; it backs the int overload of deleteAll.
 */
private final SharedSQLiteStatement deleteAllByOrderItemIdStatement;

public OrderItemIngredientDao_Impl(RoomDatabase __db) {
this.db = __db;
this.insertionAdapter = new EntityInsertionAdapter<com.garrotra.epos_2021.models.OrderItemIngredient>(__db) {
@Override
public String createQuery() {
// `nullif(?, 0)` writes an `_id` of 0 as NULL rather than as 0, so a model that was never given an
// `_id` does not store 0 as its key. Example: `_id` 0 is bound and stored as NULL, while `_id` 7
// is stored as 7 and, with OR REPLACE, overwrites any row it clashes with.
return "INSERT OR REPLACE INTO `OrderItemIngredient` (`_id`,`_order_item_id`,`id`,`order_item_id`,`order_id`,`updater_id`,`product_ingredient_id`,`ingredient_id`,`ingredient_name`,`price`,`total`,`quantity`,`with`,`without`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
}

@Override
public void bind(SupportSQLiteStatement stmt, com.garrotra.epos_2021.models.OrderItemIngredient value) {
// Bind positions 1 to 14 must follow the column order in the query above. Moving a column there
// without moving its bind here puts values into the wrong columns.
stmt.bindLong(1, value._id);
stmt.bindLong(2, value._order_item_id);
// Null strings are bound with bindNull because the Android statement's bindString does not accept
// null.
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
if (value.product_ingredient_id == null) {
stmt.bindNull(7);
} else {
stmt.bindString(7, value.product_ingredient_id);
}
if (value.ingredient_id == null) {
stmt.bindNull(8);
} else {
stmt.bindString(8, value.ingredient_id);
}
if (value.ingredient_name == null) {
stmt.bindNull(9);
} else {
stmt.bindString(9, value.ingredient_name);
}
// Price and total are bound as doubles, but the read methods below load them with getFloat.
stmt.bindDouble(10, value.price);
stmt.bindDouble(11, value.total);
stmt.bindLong(12, value.quantity);
final int _tmp;
// Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
_tmp = value.with ? 1 : 0;
stmt.bindLong(13, _tmp);
final int _tmp_1;
_tmp_1 = value.without ? 1 : 0;
stmt.bindLong(14, _tmp_1);
}
};
this.updateAdapter = new EntityDeletionOrUpdateAdapter<com.garrotra.epos_2021.models.OrderItemIngredient>(__db) {
@Override
public String createQuery() {
// UPDATE OR REPLACE sets all fourteen columns, `_id` included. A fifteenth placeholder in the
// WHERE clause selects the row to change.
return "UPDATE OR REPLACE `OrderItemIngredient` SET `_id` = ?,`_order_item_id` = ?,`id` = ?,`order_item_id` = ?,`order_id` = ?,`updater_id` = ?,`product_ingredient_id` = ?,`ingredient_id` = ?,`ingredient_name` = ?,`price` = ?,`total` = ?,`quantity` = ?,`with` = ?,`without` = ? WHERE `_id` = ?";
}

@Override
public void bind(SupportSQLiteStatement stmt, com.garrotra.epos_2021.models.OrderItemIngredient value) {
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
if (value.product_ingredient_id == null) {
stmt.bindNull(7);
} else {
stmt.bindString(7, value.product_ingredient_id);
}
if (value.ingredient_id == null) {
stmt.bindNull(8);
} else {
stmt.bindString(8, value.ingredient_id);
}
if (value.ingredient_name == null) {
stmt.bindNull(9);
} else {
stmt.bindString(9, value.ingredient_name);
}
stmt.bindDouble(10, value.price);
stmt.bindDouble(11, value.total);
stmt.bindLong(12, value.quantity);
final int _tmp;
_tmp = value.with ? 1 : 0;
stmt.bindLong(13, _tmp);
final int _tmp_1;
_tmp_1 = value.without ? 1 : 0;
stmt.bindLong(14, _tmp_1);
// Position 15 is the WHERE key. It is the same `_id` bound at position 1, so the updated row keeps
// its key.
stmt.bindLong(15, value._id);
}
};
this.deleteAllStatement = new SharedSQLiteStatement(__db) {
@Override
public String createQuery() {
// Filters on the text `order_item_id` column. A NULL argument matches no row, because `= NULL` is
// never true in SQL.
final String _query = "DELETE FROM OrderItemIngredient WHERE order_item_id=?";
return _query;
}
};
this.deleteAllByOrderItemIdStatement = new SharedSQLiteStatement(__db) {
@Override
public String createQuery() {
// Filters on the integer `_order_item_id` column.
final String _query = "DELETE FROM OrderItemIngredient WHERE _order_item_id=?";
return _query;
}
};
}

@Override
public long insert(final com.garrotra.epos_2021.models.OrderItemIngredient orderItemIngredient) {
// Runs Room's transaction check before opening a transaction.
db.assertNotSuspendingTransaction();
// setTransactionSuccessful is reached only if the insert does not throw. endTransaction in the
// finally block then commits, or rolls back on failure.
db.beginTransaction();
try {
// Returns the SQLite row ID of the inserted row.
long _result = insertionAdapter.insertAndReturnId(orderItemIngredient);
db.setTransactionSuccessful();
return _result;
} finally {
db.endTransaction();
}
}

@Override
public void insertAll(final List<com.garrotra.epos_2021.models.OrderItemIngredient> orderItemIngredients) {
db.assertNotSuspendingTransaction();
db.beginTransaction();
try {
// The whole list goes in under one transaction. If a later element throws, the earlier rows from
// the same call are rolled back too.
insertionAdapter.insert(orderItemIngredients);
db.setTransactionSuccessful();
} finally {
db.endTransaction();
}
}

@Override
public void update(final com.garrotra.epos_2021.models.OrderItemIngredient orderItemIngredient) {
db.assertNotSuspendingTransaction();
db.beginTransaction();
try {
// Binds the model and runs the update. If no row has that `_id`, nothing changes and no error is
// raised.
updateAdapter.handle(orderItemIngredient);
db.setTransactionSuccessful();
} finally {
db.endTransaction();
}
}

@Override
public void deleteAll(final String orderItemId) {
db.assertNotSuspendingTransaction();
// The shared statement is compiled once and reused. It is bound before the transaction starts and
// handed back through release in the finally block, so a failed delete does not keep it.
final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
if (orderItemId == null) {
_stmt.bindNull(1);
} else {
_stmt.bindString(1, orderItemId);
}
db.beginTransaction();
try {
_stmt.executeUpdateDelete();
db.setTransactionSuccessful();
} finally {
db.endTransaction();
deleteAllStatement.release(_stmt);
}
}

@Override
public void deleteAll(final int orderItemId) {
db.assertNotSuspendingTransaction();
final SupportSQLiteStatement _stmt = deleteAllByOrderItemIdStatement.acquire();
_stmt.bindLong(1, orderItemId);
db.beginTransaction();
try {
_stmt.executeUpdateDelete();
db.setTransactionSuccessful();
} finally {
db.endTransaction();
deleteAllByOrderItemIdStatement.release(_stmt);
}
}

@Override
public List<com.garrotra.epos_2021.models.OrderItemIngredient> list(final int orderItemId) {
final String _sql = "SELECT * FROM OrderItemIngredient WHERE _order_item_id=? ORDER BY _id ASC";
// Takes a pooled query sized for one argument. It must be released after the cursor is done, which
// happens in the finally block.
final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
int _argIndex = 1;
_statement.bindLong(_argIndex, orderItemId);
db.assertNotSuspendingTransaction();
// The cursor is read directly rather than copied, and no cancellation signal is passed.
final Cursor _cursor = DBUtil.query(db, _statement, false, null);
try {
// Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws if
// the table lacks a column, so a schema change surfaces here rather than as a wrong field.
final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_item_id");
final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
final int _cursorIndexOfOrderItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_id");
final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
final int _cursorIndexOfProductIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_ingredient_id");
final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_id");
final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_name");
final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
final int _cursorIndexOfWith = CursorUtil.getColumnIndexOrThrow(_cursor, "with");
final int _cursorIndexOfWithout = CursorUtil.getColumnIndexOrThrow(_cursor, "without");
// The list is sized from the cursor's row count, so it never has to grow while rows are added.
final List<com.garrotra.epos_2021.models.OrderItemIngredient> _result = new ArrayList<com.garrotra.epos_2021.models.OrderItemIngredient>(_cursor.getCount());
while(_cursor.moveToNext()) {
final com.garrotra.epos_2021.models.OrderItemIngredient _item;
_item = new com.garrotra.epos_2021.models.OrderItemIngredient();
_item._id = _cursor.getInt(_cursorIndexOfId);
_item._order_item_id = _cursor.getInt(_cursorIndexOfOrderItemId);
// Each nullable text column is checked with isNull first, so a NULL value becomes a null field.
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
if (_cursor.isNull(_cursorIndexOfProductIngredientId)) {
_item.product_ingredient_id = null;
} else {
_item.product_ingredient_id = _cursor.getString(_cursorIndexOfProductIngredientId);
}
if (_cursor.isNull(_cursorIndexOfIngredientId)) {
_item.ingredient_id = null;
} else {
_item.ingredient_id = _cursor.getString(_cursorIndexOfIngredientId);
}
if (_cursor.isNull(_cursorIndexOfIngredientName)) {
_item.ingredient_name = null;
} else {
_item.ingredient_name = _cursor.getString(_cursorIndexOfIngredientName);
}
// getFloat narrows the stored value to float. Prices and totals written as doubles come back at
// float precision.
_item.price = _cursor.getFloat(_cursorIndexOfPrice);
_item.total = _cursor.getFloat(_cursorIndexOfTotal);
_item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
final int _tmp;
// Any nonzero stored value becomes true, not just 1.
_tmp = _cursor.getInt(_cursorIndexOfWith);
_item.with = _tmp != 0;
final int _tmp_1;
_tmp_1 = _cursor.getInt(_cursorIndexOfWithout);
_item.without = _tmp_1 != 0;
_result.add(_item);
}
return _result;
} finally {
// The cursor is closed and the pooled query released even if mapping a row throws.
_cursor.close();
_statement.release();
}
}

@Override
public List<com.garrotra.epos_2021.models.OrderItemIngredient> list(final String orderItemId) {
final String _sql = "SELECT * FROM OrderItemIngredient WHERE order_item_id=?";
final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
int _argIndex = 1;
if (orderItemId == null) {
_statement.bindNull(_argIndex);
} else {
_statement.bindString(_argIndex, orderItemId);
}
db.assertNotSuspendingTransaction();
final Cursor _cursor = DBUtil.query(db, _statement, false, null);
try {
final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_item_id");
final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
final int _cursorIndexOfOrderItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_id");
final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
final int _cursorIndexOfProductIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_ingredient_id");
final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_id");
final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_name");
final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
final int _cursorIndexOfWith = CursorUtil.getColumnIndexOrThrow(_cursor, "with");
final int _cursorIndexOfWithout = CursorUtil.getColumnIndexOrThrow(_cursor, "without");
final List<com.garrotra.epos_2021.models.OrderItemIngredient> _result = new ArrayList<com.garrotra.epos_2021.models.OrderItemIngredient>(_cursor.getCount());
while(_cursor.moveToNext()) {
final com.garrotra.epos_2021.models.OrderItemIngredient _item;
_item = new com.garrotra.epos_2021.models.OrderItemIngredient();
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
if (_cursor.isNull(_cursorIndexOfProductIngredientId)) {
_item.product_ingredient_id = null;
} else {
_item.product_ingredient_id = _cursor.getString(_cursorIndexOfProductIngredientId);
}
if (_cursor.isNull(_cursorIndexOfIngredientId)) {
_item.ingredient_id = null;
} else {
_item.ingredient_id = _cursor.getString(_cursorIndexOfIngredientId);
}
if (_cursor.isNull(_cursorIndexOfIngredientName)) {
_item.ingredient_name = null;
} else {
_item.ingredient_name = _cursor.getString(_cursorIndexOfIngredientName);
}
_item.price = _cursor.getFloat(_cursorIndexOfPrice);
_item.total = _cursor.getFloat(_cursorIndexOfTotal);
_item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
final int _tmp;
_tmp = _cursor.getInt(_cursorIndexOfWith);
_item.with = _tmp != 0;
final int _tmp_1;
_tmp_1 = _cursor.getInt(_cursorIndexOfWithout);
_item.without = _tmp_1 != 0;
_result.add(_item);
}
return _result;
} finally {
_cursor.close();
_statement.release();
}
}

@Override
public com.garrotra.epos_2021.models.OrderItemIngredient view(final String orderItemIngredientId) {
final String _sql = "SELECT * FROM OrderItemIngredient WHERE id=?";
final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
int _argIndex = 1;
if (orderItemIngredientId == null) {
_statement.bindNull(_argIndex);
} else {
_statement.bindString(_argIndex, orderItemIngredientId);
}
db.assertNotSuspendingTransaction();
final Cursor _cursor = DBUtil.query(db, _statement, false, null);
try {
final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_item_id");
final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
final int _cursorIndexOfOrderItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_id");
final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
final int _cursorIndexOfProductIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_ingredient_id");
final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_id");
final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_name");
final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
final int _cursorIndexOfWith = CursorUtil.getColumnIndexOrThrow(_cursor, "with");
final int _cursorIndexOfWithout = CursorUtil.getColumnIndexOrThrow(_cursor, "without");
final com.garrotra.epos_2021.models.OrderItemIngredient _result;
// moveToFirst is false on an empty cursor. That is the only path that returns null.
if(_cursor.moveToFirst()) {
_result = new com.garrotra.epos_2021.models.OrderItemIngredient();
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
if (_cursor.isNull(_cursorIndexOfProductIngredientId)) {
_result.product_ingredient_id = null;
} else {
_result.product_ingredient_id = _cursor.getString(_cursorIndexOfProductIngredientId);
}
if (_cursor.isNull(_cursorIndexOfIngredientId)) {
_result.ingredient_id = null;
} else {
_result.ingredient_id = _cursor.getString(_cursorIndexOfIngredientId);
}
if (_cursor.isNull(_cursorIndexOfIngredientName)) {
_result.ingredient_name = null;
} else {
_result.ingredient_name = _cursor.getString(_cursorIndexOfIngredientName);
}
_result.price = _cursor.getFloat(_cursorIndexOfPrice);
_result.total = _cursor.getFloat(_cursorIndexOfTotal);
_result.quantity = _cursor.getInt(_cursorIndexOfQuantity);
// The same nonzero-is-true rule as in the list readers.
_result.with = _cursor.getInt(_cursorIndexOfWith) != 0;
_result.without = _cursor.getInt(_cursorIndexOfWithout) != 0;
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
public com.garrotra.epos_2021.models.OrderItemIngredient find(final int order_item_id,
    final String productIngredientId) {
final String _sql = "SELECT * FROM OrderItemIngredient WHERE  product_ingredient_id=? AND _order_item_id=?";
final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
// Arguments are bound in the order of the SQL text. productIngredientId takes position 1 and
// order_item_id takes position 2, the reverse of the parameter order.
int _argIndex = 1;
if (productIngredientId == null) {
_statement.bindNull(_argIndex);
} else {
_statement.bindString(_argIndex, productIngredientId);
}
_argIndex = 2;
_statement.bindLong(_argIndex, order_item_id);
db.assertNotSuspendingTransaction();
final Cursor _cursor = DBUtil.query(db, _statement, false, null);
try {
final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_item_id");
final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
final int _cursorIndexOfOrderItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_id");
final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
final int _cursorIndexOfProductIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_ingredient_id");
final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_id");
final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_name");
final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
final int _cursorIndexOfWith = CursorUtil.getColumnIndexOrThrow(_cursor, "with");
final int _cursorIndexOfWithout = CursorUtil.getColumnIndexOrThrow(_cursor, "without");
final com.garrotra.epos_2021.models.OrderItemIngredient _result;
// Only the first matching row is mapped. Any further matches are ignored.
if(_cursor.moveToFirst()) {
_result = new com.garrotra.epos_2021.models.OrderItemIngredient();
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
if (_cursor.isNull(_cursorIndexOfProductIngredientId)) {
_result.product_ingredient_id = null;
} else {
_result.product_ingredient_id = _cursor.getString(_cursorIndexOfProductIngredientId);
}
if (_cursor.isNull(_cursorIndexOfIngredientId)) {
_result.ingredient_id = null;
} else {
_result.ingredient_id = _cursor.getString(_cursorIndexOfIngredientId);
}
if (_cursor.isNull(_cursorIndexOfIngredientName)) {
_result.ingredient_name = null;
} else {
_result.ingredient_name = _cursor.getString(_cursorIndexOfIngredientName);
}
_result.price = _cursor.getFloat(_cursorIndexOfPrice);
_result.total = _cursor.getFloat(_cursorIndexOfTotal);
_result.quantity = _cursor.getInt(_cursorIndexOfQuantity);
_result.with = _cursor.getInt(_cursorIndexOfWith) != 0;
_result.without = _cursor.getInt(_cursorIndexOfWithout) != 0;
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
public void deleteOtherIdsButNotThis(final int orderItemId, final List<String> ids) {
db.assertNotSuspendingTransaction();
// The SQL is built on each call because the IN list needs one placeholder per id. For three ids
// the text ends in `NOT IN(?,?,?)`, with the ids at positions 2, 3 and 4.
final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
_stringBuilder.append("DELETE FROM OrderItemIngredient WHERE _order_item_id=");
_stringBuilder.append("?");
_stringBuilder.append(" AND product_ingredient_id NOT IN(");
final int _inputSize = ids.size();
StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
_stringBuilder.append(")");
final String _sql = _stringBuilder.toString();
// A fresh statement is compiled for every call instead of a shared one, since its placeholder
// count changes with the list size.
final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
int _argIndex = 1;
// Position 1 is the order item key, so the list bindings start at position 2.
_stmt.bindLong(_argIndex, orderItemId);
_argIndex = 2;
for (String _item : ids) {
// With a non-empty list, a null id makes `NOT IN` yield NULL for every row it does not match, so
// the call deletes nothing. Rows whose own `product_ingredient_id` is NULL are likewise never
// deleted.
if (_item == null) {
_stmt.bindNull(_argIndex);
} else {
_stmt.bindString(_argIndex, _item);
}
// Each id takes the next position, so the last id lands at position `ids.size() + 1`, matching the
// placeholders appended above.
_argIndex ++;
}
// The delete runs in its own transaction and is rolled back if executeUpdateDelete throws.
db.beginTransaction();
try {
_stmt.executeUpdateDelete();
db.setTransactionSuccessful();
} finally {
db.endTransaction();
}
}

/**
 * Returns an empty list because no column here needs a type converter. Strings, numbers and the
 * 0/1 booleans are mapped directly in the bind and read code above.
 */
public static List<Class<?>> getRequiredConverters() {
return Collections.emptyList();
}
}
