/*
 * Implements SiteSettingDao over a Room database for SiteSetting rows. One insertion adapter
 * serves both insert and insertMultiple with INSERT OR REPLACE, and a deletion adapter removes
 * rows by matching the key column. Each write runs in its own transaction that commits only on
 * success. list and view read through a shared converter that copies twelve columns onto a new
 * SiteSetting and leaves any column absent from the cursor at the field's default.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.SiteSetting;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SiteSettingDao_Impl implements SiteSettingDao {
  // Shared database; every public method calls assertNotSuspendingTransaction before touching it.
  private final RoomDatabase __db;

  // Serves both insert and insertMultiple, so the single-object and list writes run the same SQL.
  private final EntityInsertionAdapter<SiteSetting> __insertionAdapterOfSiteSetting;

  // Used only for deletes here, and its WHERE clause matches on key alone.
  private final EntityDeletionOrUpdateAdapter<SiteSetting> __deletionAdapterOfSiteSetting;

  public SiteSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSiteSetting = new EntityInsertionAdapter<SiteSetting>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes below: key is 1, is_editable is 8 and value is
        // 12. Backticks quote every name, including key, which is an SQL keyword.
        return "INSERT OR REPLACE INTO `SiteSetting` (`key`,`comment`,`created_at`,`data_type`,`expected_values`,`hint`,`id`,`is_editable`,`name`,`sequence`,`setting_group`,`value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SiteSetting value) {
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        if (value.comment == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.comment);
        }
        if (value.created_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.created_at);
        }
        if (value.data_type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.data_type);
        }
        if (value.expected_values == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.expected_values);
        }
        if (value.hint == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.hint);
        }
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.id);
        }
        final int _tmpIsEditable;
        _tmpIsEditable = value.is_editable ? 1 : 0;
        // is_editable is the only column bound as a number, with true stored as 1 and false as 0;
        // every other column is bound as a String or NULL.
        stmt.bindLong(8, _tmpIsEditable);
        if (value.name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.name);
        }
        if (value.sequence == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.sequence);
        }
        if (value.setting_group == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.setting_group);
        }
        if (value.value == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.value);
        }
      }
    };
    this.__deletionAdapterOfSiteSetting = new EntityDeletionOrUpdateAdapter<SiteSetting>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a SiteSetting whose key is null matches no row, since key =
        // NULL is never true.
        return "DELETE FROM `SiteSetting` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SiteSetting value) {
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
      }
    };
  }

  @Override
  public void insert(final SiteSetting obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the object collides with an existing row on a unique key, OR REPLACE removes that row
      // first, so re-inserting rewrites all twelve columns.
      __insertionAdapterOfSiteSetting.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<SiteSetting> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure part way leaves none of this list in
      // the table.
      __insertionAdapterOfSiteSetting.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SiteSetting> list() {
    // No WHERE or ORDER BY: returns every setting in SQLite's unspecified order, or an empty list
    // when the table is empty.
    final String _sql = "SELECT * FROM SiteSetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SiteSetting> _result = new ArrayList<SiteSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SiteSetting _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsSiteSetting(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SiteSetting view(final String key) {
    // Backticks keep key a column reference, and LIMIT 1 yields at most one row.
    final String _sql = "SELECT * FROM SiteSetting WHERE `key`=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which `key`=NULL never matches, so the method returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SiteSetting _result;
      // With no matching row, moveToFirst is false and the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comGarrotraEpos2021ModelsSiteSetting(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally returns the pooled query even when the conversion throws.
      _statement.release();
    }
  }

  @Override
  public void deleteMultiple(final List<SiteSetting> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element; a key with no row affects zero rows and
      // raises no error.
      __deletionAdapterOfSiteSetting.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path; without setTransactionSuccessful, deletes already made for earlier
      // elements are discarded.
      __db.endTransaction();
    }
  }

  // Builds a fresh SiteSetting from the cursor's current row; columns are found by name, so the
  // column order of SELECT * does not matter.
  private SiteSetting __entityCursorConverter_comGarrotraEpos2021ModelsSiteSetting(Cursor cursor) {
    final SiteSetting _entity;
    _entity = new SiteSetting();
    // getColumnIndex yields -1 for a column missing from the result, and the matching if below
    // skips that field.
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _cursorIndexOfComment = CursorUtil.getColumnIndex(cursor, "comment");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "created_at");
    final int _cursorIndexOfDataType = CursorUtil.getColumnIndex(cursor, "data_type");
    final int _cursorIndexOfExpectedValues = CursorUtil.getColumnIndex(cursor, "expected_values");
    final int _cursorIndexOfHint = CursorUtil.getColumnIndex(cursor, "hint");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndex(cursor, "is_editable");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(cursor, "sequence");
    final int _cursorIndexOfSettingGroup = CursorUtil.getColumnIndex(cursor, "setting_group");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(cursor, "value");
    if (_cursorIndexOfKey != -1) {
      if (cursor.isNull(_cursorIndexOfKey)) {
        _entity.key = null;
      } else {
        _entity.key = cursor.getString(_cursorIndexOfKey);
      }
    }
    if (_cursorIndexOfComment != -1) {
      if (cursor.isNull(_cursorIndexOfComment)) {
        _entity.comment = null;
      } else {
        _entity.comment = cursor.getString(_cursorIndexOfComment);
      }
    }
    if (_cursorIndexOfCreatedAt != -1) {
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _entity.created_at = null;
      } else {
        _entity.created_at = cursor.getString(_cursorIndexOfCreatedAt);
      }
    }
    if (_cursorIndexOfDataType != -1) {
      if (cursor.isNull(_cursorIndexOfDataType)) {
        _entity.data_type = null;
      } else {
        _entity.data_type = cursor.getString(_cursorIndexOfDataType);
      }
    }
    if (_cursorIndexOfExpectedValues != -1) {
      if (cursor.isNull(_cursorIndexOfExpectedValues)) {
        _entity.expected_values = null;
      } else {
        _entity.expected_values = cursor.getString(_cursorIndexOfExpectedValues);
      }
    }
    if (_cursorIndexOfHint != -1) {
      if (cursor.isNull(_cursorIndexOfHint)) {
        _entity.hint = null;
      } else {
        _entity.hint = cursor.getString(_cursorIndexOfHint);
      }
    }
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    // is_editable has no isNull branch, unlike the String columns around it.
    if (_cursorIndexOfIsEditable != -1) {
      final int _tmpIsEditable;
      _tmpIsEditable = cursor.getInt(_cursorIndexOfIsEditable);
      // Any nonzero integer reads as true; for example, 1 means editable and 0 means not.
      _entity.is_editable = _tmpIsEditable != 0;
    }
    if (_cursorIndexOfName != -1) {
      if (cursor.isNull(_cursorIndexOfName)) {
        _entity.name = null;
      } else {
        _entity.name = cursor.getString(_cursorIndexOfName);
      }
    }
    if (_cursorIndexOfSequence != -1) {
      if (cursor.isNull(_cursorIndexOfSequence)) {
        _entity.sequence = null;
      } else {
        _entity.sequence = cursor.getString(_cursorIndexOfSequence);
      }
    }
    if (_cursorIndexOfSettingGroup != -1) {
      if (cursor.isNull(_cursorIndexOfSettingGroup)) {
        _entity.setting_group = null;
      } else {
        _entity.setting_group = cursor.getString(_cursorIndexOfSettingGroup);
      }
    }
    if (_cursorIndexOfValue != -1) {
      if (cursor.isNull(_cursorIndexOfValue)) {
        _entity.value = null;
      } else {
        _entity.value = cursor.getString(_cursorIndexOfValue);
      }
    }
    return _entity;
  }

  // Returns an empty list, since every field maps to a String or to a boolean through the int
  // conversion above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
