/*
 * Stores and reads User rows through the RoomDatabase given at construction, mapping twelve string
 * columns plus two booleans, disabled and is_loggin, kept as integers. insertMultiple writes a
 * whole list through one reusable insertion adapter in a transaction, list maps every row by
 * column name into new User objects, and deleteAllUser empties the table in its own transaction.
 * Each call blocks and first checks that it is not inside a suspending transaction.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.User;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // Writes a list of users row by row with one compiled statement; in this class only
  // insertMultiple uses it.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Created once in the constructor, so the INSERT is compiled a single time and shared by every
    // call.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders in this column order; OR REPLACE overwrites a row that clashes on
        // a unique or primary key rather than aborting the batch.
        return "INSERT OR REPLACE INTO `User` (`id`,`name`,`username`,`email`,`mobile`,`password`,`user_type_id`,`user_group_id`,`image_url`,`thumb_url`,`string_permission`,`preffix`,`disabled`,`is_loggin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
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
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        if (value.email == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.email);
        }
        if (value.mobile == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mobile);
        }
        if (value.password == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.password);
        }
        if (value.user_type_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.user_type_id);
        }
        if (value.user_group_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.user_group_id);
        }
        if (value.image_url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.image_url);
        }
        if (value.thumb_url == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.thumb_url);
        }
        if (value.string_permission == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.string_permission);
        }
        if (value.preffix == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.preffix);
        }
        final int _tmpDisabled;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // cursor converter reverses this.
        _tmpDisabled = value.disabled ? 1 : 0;
        stmt.bindLong(13, _tmpDisabled);
        final int _tmpIsLoggin;
        _tmpIsLoggin = value.is_loggin ? 1 : 0;
        stmt.bindLong(14, _tmpIsLoggin);
      }
    };
  }

  @Override
  public void insertMultiple(final List<User> users) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list: an exception on any row skips setTransactionSuccessful,
    // and endTransaction in finally then rolls back every row already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<User> list() {
    final String _sql = "SELECT * FROM User";
    // No bind arguments; the pooled query is released in finally after the cursor is closed, even
    // if mapping a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized from the row count; an empty table gives an empty list, never null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = __entityCursorConverter_comGarrotraEpos2021ModelsUser(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllUser() {
    __db.assertNotSuspendingTransaction();
    // No WHERE clause, so every row is removed; the statement is compiled anew on each call.
    final String _sql = "DELETE FROM User";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // The delete is committed only when executeUpdateDelete returns without throwing; otherwise
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills a new User from the cursor's current row, looking each column up by name so the column
  // order of SELECT * does not matter; a column the cursor lacks (index -1) leaves that field at
  // its default from new User().
  private User __entityCursorConverter_comGarrotraEpos2021ModelsUser(Cursor cursor) {
    final User _entity;
    _entity = new User();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(cursor, "username");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfMobile = CursorUtil.getColumnIndex(cursor, "mobile");
    final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(cursor, "password");
    final int _cursorIndexOfUserTypeId = CursorUtil.getColumnIndex(cursor, "user_type_id");
    final int _cursorIndexOfUserGroupId = CursorUtil.getColumnIndex(cursor, "user_group_id");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(cursor, "image_url");
    final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndex(cursor, "thumb_url");
    final int _cursorIndexOfStringPermission = CursorUtil.getColumnIndex(cursor, "string_permission");
    final int _cursorIndexOfPreffix = CursorUtil.getColumnIndex(cursor, "preffix");
    final int _cursorIndexOfDisabled = CursorUtil.getColumnIndex(cursor, "disabled");
    final int _cursorIndexOfIsLoggin = CursorUtil.getColumnIndex(cursor, "is_loggin");
    // Each string column follows this pattern: SQL NULL becomes a null field, any other value its
    // text.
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
    if (_cursorIndexOfUsername != -1) {
      if (cursor.isNull(_cursorIndexOfUsername)) {
        _entity.username = null;
      } else {
        _entity.username = cursor.getString(_cursorIndexOfUsername);
      }
    }
    if (_cursorIndexOfEmail != -1) {
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _entity.email = null;
      } else {
        _entity.email = cursor.getString(_cursorIndexOfEmail);
      }
    }
    if (_cursorIndexOfMobile != -1) {
      if (cursor.isNull(_cursorIndexOfMobile)) {
        _entity.mobile = null;
      } else {
        _entity.mobile = cursor.getString(_cursorIndexOfMobile);
      }
    }
    if (_cursorIndexOfPassword != -1) {
      if (cursor.isNull(_cursorIndexOfPassword)) {
        _entity.password = null;
      } else {
        _entity.password = cursor.getString(_cursorIndexOfPassword);
      }
    }
    if (_cursorIndexOfUserTypeId != -1) {
      if (cursor.isNull(_cursorIndexOfUserTypeId)) {
        _entity.user_type_id = null;
      } else {
        _entity.user_type_id = cursor.getString(_cursorIndexOfUserTypeId);
      }
    }
    if (_cursorIndexOfUserGroupId != -1) {
      if (cursor.isNull(_cursorIndexOfUserGroupId)) {
        _entity.user_group_id = null;
      } else {
        _entity.user_group_id = cursor.getString(_cursorIndexOfUserGroupId);
      }
    }
    if (_cursorIndexOfImageUrl != -1) {
      if (cursor.isNull(_cursorIndexOfImageUrl)) {
        _entity.image_url = null;
      } else {
        _entity.image_url = cursor.getString(_cursorIndexOfImageUrl);
      }
    }
    if (_cursorIndexOfThumbUrl != -1) {
      if (cursor.isNull(_cursorIndexOfThumbUrl)) {
        _entity.thumb_url = null;
      } else {
        _entity.thumb_url = cursor.getString(_cursorIndexOfThumbUrl);
      }
    }
    if (_cursorIndexOfStringPermission != -1) {
      if (cursor.isNull(_cursorIndexOfStringPermission)) {
        _entity.string_permission = null;
      } else {
        _entity.string_permission = cursor.getString(_cursorIndexOfStringPermission);
      }
    }
    if (_cursorIndexOfPreffix != -1) {
      if (cursor.isNull(_cursorIndexOfPreffix)) {
        _entity.preffix = null;
      } else {
        _entity.preffix = cursor.getString(_cursorIndexOfPreffix);
      }
    }
    if (_cursorIndexOfDisabled != -1) {
      final int _tmpDisabled;
      // Any non-zero stored value reads back as true, for example 1 or 2, and only 0 reads as
      // false.
      _tmpDisabled = cursor.getInt(_cursorIndexOfDisabled);
      _entity.disabled = _tmpDisabled != 0;
    }
    if (_cursorIndexOfIsLoggin != -1) {
      final int _tmpIsLoggin;
      _tmpIsLoggin = cursor.getInt(_cursorIndexOfIsLoggin);
      _entity.is_loggin = _tmpIsLoggin != 0;
    }
    return _entity;
  }

  // Empty because every column maps to a String or a boolean, which need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
