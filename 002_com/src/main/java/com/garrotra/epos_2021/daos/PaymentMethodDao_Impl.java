/*
 * Implements PaymentMethodDao over a Room database. insertMultiple writes a list through an INSERT
 * OR REPLACE adapter inside one transaction. view returns the first row with a matching id, or
 * null if there is none. list builds an IN clause with one placeholder per requested id and keeps
 * only rows whose disabled column is 0. The shared converter turns the integer disabled column
 * back into a boolean.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.PaymentMethod;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodDao_Impl implements PaymentMethodDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentMethod> __insertionAdapterOfPaymentMethod;

  public PaymentMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentMethod = new EntityInsertionAdapter<PaymentMethod>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique key is overwritten rather than failing
        // the batch.
        return "INSERT OR REPLACE INTO `PaymentMethod` (`id`,`name`,`disabled`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentMethod value) {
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
        final int _tmpDisabled;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; list depends on this
        // when it filters on disabled=0.
        _tmpDisabled = value.disabled ? 1 : 0;
        stmt.bindLong(3, _tmpDisabled);
      }
    };
  }

  @Override
  public void insertMultiple(final List<PaymentMethod> paymentMethods) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentMethod.insert(paymentMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PaymentMethod view(final String id) {
    // LIMIT 1 returns at most one row even if several share the id.
    final String _sql = "SELECT * FROM PaymentMethod WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id=NULL is never true in SQL, so view(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PaymentMethod _result;
      // moveToFirst is false on an empty result, which makes the method return null rather than
      // throw.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsPaymentMethod(_cursor);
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
  public List<PaymentMethod> list(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PaymentMethod WHERE id IN (");
    // A null list throws NullPointerException here, before any SQL runs.
    final int _inputSize_ids = ids.size();
    // Appends one ? per id, joined by commas; for example, three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND disabled=0");
    final String _sql = _stringBuilder.toString();
    // The argument count and the placeholders appended above both come from ids.size(), so they
    // always agree.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_ids);
    int _argIndex = 1;
    // Binds in list order starting at index 1, matching the placeholders one to one; a duplicated
    // id binds twice, but IN still returns each matching row once.
    for (String _item_ids : ids) {
      if (_item_ids == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_ids);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query has no ORDER BY, so the result order is whatever SQLite yields and need not
      // follow the order of ids.
      final List<PaymentMethod> _result = new ArrayList<PaymentMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentMethod _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsPaymentMethod(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private PaymentMethod __entityCursorConverter_comGarrotraEpos2021ModelsPaymentMethod(Cursor cursor) {
    final PaymentMethod _entity;
    _entity = new PaymentMethod();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfDisabled = CursorUtil.getColumnIndex(cursor, "disabled");
    if (_cursorIndexOfId != -1) {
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
    if (_cursorIndexOfDisabled != -1) {
      final int _tmpDisabled;
      _tmpDisabled = cursor.getInt(_cursorIndexOfDisabled);
      // Any nonzero stored value reads as true; for example, 1 or 2 both mean disabled.
      _entity.disabled = _tmpDisabled != 0;
    }
    return _entity;
  }

  // No type converters are needed, because disabled goes through the int conversion above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
