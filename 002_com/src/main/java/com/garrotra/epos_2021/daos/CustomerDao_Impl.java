/*
 * Stores and reads Customer rows in SQLite through Room for the CustomerDao interface. Reads
 * acquire a pooled RoomSQLiteQuery, run it on the shared RoomDatabase, and turn each cursor row
 * into a Customer with the private converter; the cursor is closed and the query released in
 * finally. Writes either compile a statement or use one of two adapters built once in the
 * constructor, and run between beginTransaction and endTransaction so a thrown exception rolls the
 * change back. Each row has two keys: the integer _id, used by view(int), delete(int) and update,
 * and the string id column, used by view(String), customerIds and updateCustomerId.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.Customer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  // Database that every query and transaction here runs on; both adapters below are bound to it as
  // well.
  private final RoomDatabase __db;

  // Writes whole Customer objects with INSERT OR REPLACE; insert and insertMultiple go through it.
  private final EntityInsertionAdapter<Customer> __insertionAdapterOfCustomer;

  // Rewrites a whole Customer row matched by _id; update goes through it.
  private final EntityDeletionOrUpdateAdapter<Customer> __updateAdapterOfCustomer;

  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomer = new EntityInsertionAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes 1 to 19 used in bind below. nullif(?, 0) stores
        // NULL instead of a _id of 0, so an object whose _id is still 0 does not write 0 as its
        // key. OR REPLACE means a row that clashes on a unique key is replaced by this one instead
        // of the insert failing.
        return "INSERT OR REPLACE INTO `Customer` (`_id`,`id`,`name`,`mobile`,`email`,`landline`,`birth_date`,`anniversary_date`,`house_no`,`street`,`postcode`,`distance`,`city`,`country`,`state`,`membership_no`,`membership_points`,`available_credit`,`news_letter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Customer value) {
        // _id is a primitive int, so it is always bound; 0 is turned into NULL by nullif in the
        // SQL.
        stmt.bindLong(1, value._id);
        // Each nullable String field binds SQL NULL when null, otherwise its text; indexes follow
        // the column list, e.g. name is 3 and available_credit is 18.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.mobile == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mobile);
        }
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        if (value.landline == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.landline);
        }
        if (value.birth_date == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.birth_date);
        }
        if (value.anniversary_date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.anniversary_date);
        }
        if (value.house_no == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.house_no);
        }
        if (value.street == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.street);
        }
        if (value.postcode == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.postcode);
        }
        if (value.distance == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.distance);
        }
        if (value.city == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.city);
        }
        if (value.country == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.country);
        }
        if (value.state == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.state);
        }
        if (value.membership_no == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.membership_no);
        }
        if (value.membership_points == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.membership_points);
        }
        if (value.available_credit == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.available_credit);
        }
        final int _tmpNewsLetter;
        // The boolean is stored as an integer, true as 1 and false as 0; the converter reads any
        // nonzero value back as true.
        _tmpNewsLetter = value.news_letter ? 1 : 0;
        stmt.bindLong(19, _tmpNewsLetter);
      }
    };
    this.__updateAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        // Every column, _id included, is overwritten, and the final placeholder picks the row by
        // _id. OR REPLACE lets an update that clashes on a unique key replace the other row
        // instead of failing.
        return "UPDATE OR REPLACE `Customer` SET `_id` = ?,`id` = ?,`name` = ?,`mobile` = ?,`email` = ?,`landline` = ?,`birth_date` = ?,`anniversary_date` = ?,`house_no` = ?,`street` = ?,`postcode` = ?,`distance` = ?,`city` = ?,`country` = ?,`state` = ?,`membership_no` = ?,`membership_points` = ?,`available_credit` = ?,`news_letter` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Customer value) {
        // Same bind order as the insert adapter for indexes 1 to 19, so the two bind methods and
        // both column lists must change together.
        stmt.bindLong(1, value._id);
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.mobile == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mobile);
        }
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        if (value.landline == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.landline);
        }
        if (value.birth_date == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.birth_date);
        }
        if (value.anniversary_date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.anniversary_date);
        }
        if (value.house_no == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.house_no);
        }
        if (value.street == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.street);
        }
        if (value.postcode == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.postcode);
        }
        if (value.distance == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.distance);
        }
        if (value.city == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.city);
        }
        if (value.country == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.country);
        }
        if (value.state == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.state);
        }
        if (value.membership_no == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.membership_no);
        }
        if (value.membership_points == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.membership_points);
        }
        if (value.available_credit == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.available_credit);
        }
        final int _tmpNewsLetter;
        _tmpNewsLetter = value.news_letter ? 1 : 0;
        stmt.bindLong(19, _tmpNewsLetter);
        // Index 20 feeds WHERE `_id` = ?; with the same value at index 1 the key stays unchanged.
        // A Customer whose _id matches no row changes nothing and raises no error.
        stmt.bindLong(20, value._id);
      }
    };
  }

  @Override
  public List<Customer> list() {
    // Every customer in ascending _id order.
    final String _sql = "SELECT * FROM Customer ORDER BY _id";
    // Zero bind arguments, so the pooled query needs no slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as returned rather than copying it first; null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the row count; an empty table gives an empty list, never null.
      final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Customer _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsCustomer(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the query to Room's pool
      // even when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Customer> listNoNull() {
    // Like list() but leaves out rows whose id is NULL, so only customers that have a string id
    // come back.
    final String _sql = "SELECT * FROM Customer WHERE id NOT null ORDER BY _id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Customer _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsCustomer(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Customer> uploadableList() {
    // Every customer in ascending _id order, the same rows and order as list().
    final String _sql = "SELECT * FROM Customer ORDER BY _id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Customer _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsCustomer(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Customer> list(final String search) {
    // Both placeholders get the same search text. LIKE compares the whole value, so a partial
    // match needs % in search: "%07%" finds mobile 07123 or a name containing 07, while plain "07"
    // matches only an exact value (ASCII case ignored). Results are sorted by name.
    final String _sql = "SELECT * FROM Customer WHERE mobile LIKE ? OR name LIKE ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null search binds NULL, and LIKE NULL is never true, so the result is then empty.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex ++;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Customer _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsCustomer(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Customer view(final int id) {
    // Looks up by the integer _id; LIMIT 1 with moveToFirst returns that row, or null when none
    // exists.
    final String _sql = "SELECT * FROM Customer where _id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Customer _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsCustomer(_cursor);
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
  public Customer view(final String id) {
    // Looks up by the string id column. A null id binds NULL, and id=NULL is never true, so the
    // method then returns null.
    final String _sql = "SELECT * FROM Customer where id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Customer _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsCustomer(_cursor);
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
  public List<String> customerIds() {
    // No ORDER BY, so the ids come back in whatever order SQLite scans the table.
    final String _sql = "SELECT id FROM Customer;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Rows without a string id add a null entry, so the list size always equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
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
  public Customer find(final String id) {
    // The argument is matched against the mobile column, not id; returns the first customer with
    // that mobile, or null.
    final String _sql = "SELECT * FROM Customer where mobile=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Customer _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsCustomer(_cursor);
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
  public long insert(final Customer customer) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row, which callers can keep as the
      // customer's _id.
      long _result = __insertionAdapterOfCustomer.insertAndReturnId(customer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<Customer> listCustomer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All customers go in under one transaction: if any insert throws, none of the list is kept.
      __insertionAdapterOfCustomer.insert(listCustomer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteButNotThisIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds DELETE ... NOT IN (?,?,...) with one placeholder per entry; three ids give (?,?,?).
    // Rows whose id is NULL are kept, since NULL NOT IN (...) is never true. If the list holds a
    // null entry, no row is deleted, because each NOT IN test then yields NULL instead of true.
    _stringBuilder.append("DELETE FROM Customer WHERE id not in (");
    // A null list throws here; the size fixes the placeholder count, and the loop below binds the
    // entries in that same order.
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item_ids : ids) {
      if (_item_ids == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_ids);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction opens; only its execution runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // Removes the row with this _id; an id that matches nothing deletes nothing and raises no
    // error.
    final String _sql = "DELETE FROM Customer where _id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM Customer where _id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Customer customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the customer through the update adapter and runs it once inside this
      // transaction.
      __updateAdapterOfCustomer.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlankNameAndMobileNumber(final String name, final String number) {
    __db.assertNotSuspendingTransaction();
    // Removes customers whose name is exactly the empty string and whose mobile IS the number.
    // Unlike =, IS also matches when both sides are NULL, so a null number removes blank-name rows
    // that have no mobile. NULL names never equal ''.
    final String _sql = "DELETE FROM Customer WHERE name='' AND mobile IS ?;";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, number);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCustomerId(final String id, final int _id) {
    __db.assertNotSuspendingTransaction();
    // Writes the string id onto the row with this local _id; updateCustomerId("C42", 7) sets id to
    // C42 on row 7, and a null id clears it. Binding order is id first, then _id.
    final String _sql = "UPDATE Customer SET id=? where _id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex ++;
    _stmt.bindLong(_argIndex, _id);
    _argIndex ++;
    __db.beginTransaction();
    try {
      // The changed-row count is not returned, so a _id with no row passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Builds one Customer from the cursor's current row; the caller positions the cursor beforehand
  // and closes it afterwards.
  private Customer __entityCursorConverter_comGarrotraEpos2021ModelsCustomer(Cursor cursor) {
    final Customer _entity;
    _entity = new Customer();
    // Column indexes are looked up by name on every call. getColumnIndex gives -1 for a column the
    // cursor lacks, and the matching field then keeps the value new Customer() gave it.
    final int _cursorIndexOf_id = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfMobile = CursorUtil.getColumnIndex(cursor, "mobile");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfLandline = CursorUtil.getColumnIndex(cursor, "landline");
    final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndex(cursor, "birth_date");
    final int _cursorIndexOfAnniversaryDate = CursorUtil.getColumnIndex(cursor, "anniversary_date");
    final int _cursorIndexOfHouseNo = CursorUtil.getColumnIndex(cursor, "house_no");
    final int _cursorIndexOfStreet = CursorUtil.getColumnIndex(cursor, "street");
    final int _cursorIndexOfPostcode = CursorUtil.getColumnIndex(cursor, "postcode");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "city");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(cursor, "country");
    final int _cursorIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
    final int _cursorIndexOfMembershipNo = CursorUtil.getColumnIndex(cursor, "membership_no");
    final int _cursorIndexOfMembershipPoints = CursorUtil.getColumnIndex(cursor, "membership_points");
    final int _cursorIndexOfAvailableCredit = CursorUtil.getColumnIndex(cursor, "available_credit");
    final int _cursorIndexOfNewsLetter = CursorUtil.getColumnIndex(cursor, "news_letter");
    if (_cursorIndexOf_id != -1) {
      // _id has no null check and is read straight into the int field.
      _entity._id = cursor.getInt(_cursorIndexOf_id);
    }
    if (_cursorIndexOfId != -1) {
      // String columns check isNull first so that SQL NULL becomes a Java null.
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfName != -1) {
      if (cursor.isNull(_cursorIndexOfName)) {
        _entity.name = null;
      } else {
        _entity.name = cursor.getString(_cursorIndexOfName);
      }
    }
    if (_cursorIndexOfMobile != -1) {
      if (cursor.isNull(_cursorIndexOfMobile)) {
        _entity.mobile = null;
      } else {
        _entity.mobile = cursor.getString(_cursorIndexOfMobile);
      }
    }
    if (_cursorIndexOfEmail != -1) {
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _entity.email = null;
      } else {
        _entity.email = cursor.getString(_cursorIndexOfEmail);
      }
    }
    if (_cursorIndexOfLandline != -1) {
      if (cursor.isNull(_cursorIndexOfLandline)) {
        _entity.landline = null;
      } else {
        _entity.landline = cursor.getString(_cursorIndexOfLandline);
      }
    }
    if (_cursorIndexOfBirthDate != -1) {
      if (cursor.isNull(_cursorIndexOfBirthDate)) {
        _entity.birth_date = null;
      } else {
        _entity.birth_date = cursor.getString(_cursorIndexOfBirthDate);
      }
    }
    if (_cursorIndexOfAnniversaryDate != -1) {
      if (cursor.isNull(_cursorIndexOfAnniversaryDate)) {
        _entity.anniversary_date = null;
      } else {
        _entity.anniversary_date = cursor.getString(_cursorIndexOfAnniversaryDate);
      }
    }
    if (_cursorIndexOfHouseNo != -1) {
      if (cursor.isNull(_cursorIndexOfHouseNo)) {
        _entity.house_no = null;
      } else {
        _entity.house_no = cursor.getString(_cursorIndexOfHouseNo);
      }
    }
    if (_cursorIndexOfStreet != -1) {
      if (cursor.isNull(_cursorIndexOfStreet)) {
        _entity.street = null;
      } else {
        _entity.street = cursor.getString(_cursorIndexOfStreet);
      }
    }
    if (_cursorIndexOfPostcode != -1) {
      if (cursor.isNull(_cursorIndexOfPostcode)) {
        _entity.postcode = null;
      } else {
        _entity.postcode = cursor.getString(_cursorIndexOfPostcode);
      }
    }
    if (_cursorIndexOfDistance != -1) {
      if (cursor.isNull(_cursorIndexOfDistance)) {
        _entity.distance = null;
      } else {
        _entity.distance = cursor.getString(_cursorIndexOfDistance);
      }
    }
    if (_cursorIndexOfCity != -1) {
      if (cursor.isNull(_cursorIndexOfCity)) {
        _entity.city = null;
      } else {
        _entity.city = cursor.getString(_cursorIndexOfCity);
      }
    }
    if (_cursorIndexOfCountry != -1) {
      if (cursor.isNull(_cursorIndexOfCountry)) {
        _entity.country = null;
      } else {
        _entity.country = cursor.getString(_cursorIndexOfCountry);
      }
    }
    if (_cursorIndexOfState != -1) {
      if (cursor.isNull(_cursorIndexOfState)) {
        _entity.state = null;
      } else {
        _entity.state = cursor.getString(_cursorIndexOfState);
      }
    }
    if (_cursorIndexOfMembershipNo != -1) {
      if (cursor.isNull(_cursorIndexOfMembershipNo)) {
        _entity.membership_no = null;
      } else {
        _entity.membership_no = cursor.getString(_cursorIndexOfMembershipNo);
      }
    }
    if (_cursorIndexOfMembershipPoints != -1) {
      if (cursor.isNull(_cursorIndexOfMembershipPoints)) {
        _entity.membership_points = null;
      } else {
        _entity.membership_points = cursor.getString(_cursorIndexOfMembershipPoints);
      }
    }
    if (_cursorIndexOfAvailableCredit != -1) {
      if (cursor.isNull(_cursorIndexOfAvailableCredit)) {
        _entity.available_credit = null;
      } else {
        _entity.available_credit = cursor.getString(_cursorIndexOfAvailableCredit);
      }
    }
    if (_cursorIndexOfNewsLetter != -1) {
      final int _tmpNewsLetter;
      // Any nonzero integer reads back as true, matching the 1/0 written by the adapters.
      _tmpNewsLetter = cursor.getInt(_cursorIndexOfNewsLetter);
      _entity.news_letter = _tmpNewsLetter != 0;
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every Customer column binds directly as text or
    // integer.
    return Collections.emptyList();
  }
}
