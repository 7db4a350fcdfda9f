/*
 * Implements PrintBlockDao over a Room database with one write path. insertMultiple runs a
 * prebuilt INSERT OR REPLACE adapter over the whole list inside a single transaction, which
 * commits only if every row binds and inserts. A row that collides on a unique key is overwritten
 * instead of aborting the batch.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.models.PrintBlock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrintBlockDao_Impl implements PrintBlockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PrintBlock> __insertionAdapterOfPrintBlock;

  public PrintBlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrintBlock = new EntityInsertionAdapter<PrintBlock>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PrintBlock` (`id`,`name`,`sequence`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintBlock value) {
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
        // sequence is a primitive bound as a long with no null branch, unlike id and name.
        stmt.bindLong(3, value.sequence);
      }
    };
  }

  @Override
  public void insertMultiple(final List<PrintBlock> printBlocks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrintBlock.insert(printBlocks);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; if insert threw before setTransactionSuccessful, no row from
      // this list is kept.
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
