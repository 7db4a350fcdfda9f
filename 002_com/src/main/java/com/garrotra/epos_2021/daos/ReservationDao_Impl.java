/*
 * Stores, reads and deletes Reservation rows in a Room SQLite database, and joins each reservation
 * to its Customer row for the two list-with-customer reads. The constructor prepares reusable
 * statements for insert, delete, update and two bulk statements. The write methods wrap them in a
 * transaction that commits only if the statement finishes without throwing. Every read follows the
 * same pattern: bind a pooled query, resolve column positions by name, copy each row into a fresh
 * Reservation, then close the cursor and release the query in finally. The two reads that return
 * ReservationWithCustomer scan the cursor twice inside one transaction: the first pass collects
 * customer keys, __fetchRelationshipCustomer loads those customers in batches, and the second pass
 * pairs each reservation with its loaded customer.
 */
package com.garrotra.epos_2021.daos;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotra.epos_2021.daos.relations.ReservationWithCustomer;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.Reservation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ReservationDao with blocking calls only, so callers must run these methods off any
 * thread where a blocking database call is not allowed. The unchecked-warning suppression covers
 * the generic adapter and collection types created here. Each method opens and closes its own
 * cursor and query, so one instance can be shared across callers.
 */
@SuppressWarnings("unchecked")
public final class ReservationDao_Impl implements ReservationDao {
  /**
   * Database every statement, cursor and transaction in this class goes through; the class never
   * closes it, so the caller keeps ownership of its lifetime.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter shared by insert and insertMultiple. It replaces any row that conflicts on a
   * unique or primary key, so saving a Reservation whose _id already exists overwrites that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<Reservation> __insertionAdapterOfReservation;

  /**
   * Delete adapter that matches rows only by `_id`. The other fields of the Reservation passed in
   * play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Reservation> __deletionAdapterOfReservation;

  /**
   * Update adapter that rewrites all 30 columns of the row whose `_id` matches. A constraint
   * violation aborts the statement rather than replacing another row.
   */
  private final EntityDeletionOrUpdateAdapter<Reservation> __updateAdapterOfReservation;

  /**
   * Reusable statement that clears the Reservation entry from SQLite's sqlite_sequence table, the
   * table SQLite uses to track the highest AUTOINCREMENT key handed out.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetReservationPrimaryKey;

  /**
   * Reusable statement that removes every Reservation row. It leaves sqlite_sequence untouched, so
   * resetting the generated key counter takes a separate call to resetReservationPrimaryKey.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds adapter objects and stores the database. The SQL text is handed over lazily
   * through each createQuery, so nothing is compiled against the database until a method first
   * acquires a statement.
   */
  public ReservationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReservation = new EntityInsertionAdapter<Reservation>(__db) {
      @Override
      public String createQuery() {
        // The 30 column names and the 30 placeholders must stay in the same order as the bind
        // calls below. nullif(?, 0) turns an `_id` of 0 into NULL, which makes SQLite assign a new
        // key. For example, a new Reservation with _id 0 gets the next generated key, while one
        // with _id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `Reservation` (`_id`,`_customer_id`,`id`,`customer_id`,`updater_id`,`table_id`,`reservation_type_id`,`reservation_status_id`,`reservation_confirmation_id`,`deposit_type_id`,`telephone`,`reference`,`start_time`,`end_time`,`reservation_date_time`,`created_at`,`customer_name`,`table_number`,`reservation_type`,`reservation_status`,`special_instruction`,`deposit_type`,`deposit_amount`,`past_days`,`diners`,`infants`,`children`,`customer_sat`,`uploadable`,`online_reservation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reservation value) {
        // `_id` is bound as-is. The SQL nullif, not Java, turns 0 into NULL, so a caller that
        // wants a new generated key must leave _id at 0.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._customer_id);
        // Every nullable String field follows this pattern. A Java null is written as SQL NULL
        // rather than as an empty string, which lets the readers below restore null by checking
        // isNull.
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.customer_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.customer_id);
        }
        if (value.updater_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updater_id);
        }
        if (value.table_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.table_id);
        }
        if (value.reservation_type_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.reservation_type_id);
        }
        if (value.reservation_status_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.reservation_status_id);
        }
        if (value.reservation_confirmation_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.reservation_confirmation_id);
        }
        if (value.deposit_type_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.deposit_type_id);
        }
        if (value.telephone == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.telephone);
        }
        if (value.reference == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.reference);
        }
        if (value.start_time == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.start_time);
        }
        if (value.end_time == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.end_time);
        }
        if (value.reservation_date_time == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.reservation_date_time);
        }
        if (value.created_at == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.created_at);
        }
        if (value.customer_name == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.customer_name);
        }
        if (value.table_number == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.table_number);
        }
        if (value.reservation_type == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.reservation_type);
        }
        if (value.reservation_status == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.reservation_status);
        }
        if (value.special_instruction == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.special_instruction);
        }
        if (value.deposit_type == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.deposit_type);
        }
        // deposit_amount is written as a double. The readers later read it back through getFloat,
        // so values come back at float precision.
        stmt.bindDouble(23, value.deposit_amount);
        // The four counters past_days, diners, infants and children are plain numbers bound as
        // integers. They have no null form, so an unset counter is stored as its Java default of
        // 0.
        stmt.bindLong(24, value.past_days);
        stmt.bindLong(25, value.diners);
        stmt.bindLong(26, value.infants);
        stmt.bindLong(27, value.children);
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. For
        // example, customer_sat true writes 1 into position 28. The readers map any nonzero value
        // back to true.
        _tmp = value.customer_sat ? 1 : 0;
        stmt.bindLong(28, _tmp);
        final int _tmp_1;
        _tmp_1 = value.uploadable ? 1 : 0;
        stmt.bindLong(29, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.online_reservation ? 1 : 0;
        stmt.bindLong(30, _tmp_2);
      }
    };
    this.__deletionAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
      @Override
      public String createQuery() {
        // The key alone decides which row goes. A Reservation whose _id matches no row deletes
        // nothing and raises no error.
        return "DELETE FROM `Reservation` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reservation value) {
        // Only the key is bound. Changing other fields on the object before calling delete has no
        // effect on the outcome.
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 30 set every column, and parameter 31 is the `_id` used to find the row.
        // OR ABORT makes a constraint failure, such as a duplicate unique value, throw and undo
        // this statement's changes.
        return "UPDATE OR ABORT `Reservation` SET `_id` = ?,`_customer_id` = ?,`id` = ?,`customer_id` = ?,`updater_id` = ?,`table_id` = ?,`reservation_type_id` = ?,`reservation_status_id` = ?,`reservation_confirmation_id` = ?,`deposit_type_id` = ?,`telephone` = ?,`reference` = ?,`start_time` = ?,`end_time` = ?,`reservation_date_time` = ?,`created_at` = ?,`customer_name` = ?,`table_number` = ?,`reservation_type` = ?,`reservation_status` = ?,`special_instruction` = ?,`deposit_type` = ?,`deposit_amount` = ?,`past_days` = ?,`diners` = ?,`infants` = ?,`children` = ?,`customer_sat` = ?,`uploadable` = ?,`online_reservation` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reservation value) {
        // Positions 1 to 30 repeat the insert binding exactly. The two binding blocks must change
        // together or the columns will shift out of place.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value._customer_id);
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        if (value.customer_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.customer_id);
        }
        if (value.updater_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updater_id);
        }
        if (value.table_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.table_id);
        }
        if (value.reservation_type_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.reservation_type_id);
        }
        if (value.reservation_status_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.reservation_status_id);
        }
        if (value.reservation_confirmation_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.reservation_confirmation_id);
        }
        if (value.deposit_type_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.deposit_type_id);
        }
        if (value.telephone == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.telephone);
        }
        if (value.reference == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.reference);
        }
        if (value.start_time == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.start_time);
        }
        if (value.end_time == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.end_time);
        }
        if (value.reservation_date_time == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.reservation_date_time);
        }
        if (value.created_at == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.created_at);
        }
        if (value.customer_name == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.customer_name);
        }
        if (value.table_number == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.table_number);
        }
        if (value.reservation_type == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.reservation_type);
        }
        if (value.reservation_status == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.reservation_status);
        }
        if (value.special_instruction == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.special_instruction);
        }
        if (value.deposit_type == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.deposit_type);
        }
        stmt.bindDouble(23, value.deposit_amount);
        stmt.bindLong(24, value.past_days);
        stmt.bindLong(25, value.diners);
        stmt.bindLong(26, value.infants);
        stmt.bindLong(27, value.children);
        final int _tmp;
        _tmp = value.customer_sat ? 1 : 0;
        stmt.bindLong(28, _tmp);
        final int _tmp_1;
        _tmp_1 = value.uploadable ? 1 : 0;
        stmt.bindLong(29, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.online_reservation ? 1 : 0;
        stmt.bindLong(30, _tmp_2);
        // The WHERE key is the object's own _id, the same value bound at position 1. The key
        // column is therefore rewritten with its current value and the row is never moved to a
        // different key.
        stmt.bindLong(31, value._id);
      }
    };
    this.__preparedStmtOfResetReservationPrimaryKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removing this row makes SQLite restart AUTOINCREMENT numbering from the largest `_id`
        // still in the table. If the table is empty, the next generated key is 1 again.
        final String _query = "DELETE FROM `sqlite_sequence` WHERE `name` = 'Reservation'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in a single statement. The surrounding transaction in deleteAll makes
        // this all-or-nothing.
        final String _query = "DELETE FROM `Reservation`";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Reservation callLogs) {
    // Room's check that this blocking call is not being made from inside a coroutine-based
    // transaction. If it is, the check throws before any work begins.
    __db.assertNotSuspendingTransaction();
    // Even a single insert runs inside a transaction, so Room's observers see it as one committed
    // change.
    __db.beginTransaction();
    try {
      // The insert returns the row id SQLite assigned or reused. A caller that passed _id 0 learns
      // its new key only from this value, since the object's field is left unchanged.
      long _result = __insertionAdapterOfReservation.insertAndReturnId(callLogs);
      // Marks the work for commit. If the insert throws, this line is skipped and endTransaction
      // rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, committing or rolling back, so a failed insert never leaves a transaction
      // open on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<Reservation> reservations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction. If any row throws partway through, the rows already
      // inserted are rolled back too. An empty list inserts nothing and commits an empty
      // transaction.
      __insertionAdapterOfReservation.insert(reservations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Reservation callLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but delete discards it, so callers cannot tell
      // whether a row matched.
      __deletionAdapterOfReservation.handle(callLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Reservation callLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _total counts the rows changed, which is 0 when no row has that _id and at most 1
      // otherwise, since _id is the match key.
      int _total = __updateAdapterOfReservation.handle(callLogs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetReservationPrimaryKey() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after the
    // transaction ends, so it stays in use for the whole unit of work.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetReservationPrimaryKey.acquire();
    __db.beginTransaction();
    try {
      // The number of affected rows is ignored. Resetting a counter that has no sqlite_sequence
      // entry simply does nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release hands the compiled statement back for reuse. Skipping it would leave this
      // statement marked as in use.
      __preparedStmtOfResetReservationPrimaryKey.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, run, release order as resetReservationPrimaryKey, using the delete-everything
    // statement instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row at once. Generated keys keep counting from their old high mark unless
      // resetReservationPrimaryKey is called afterwards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Reservation view(final int id) {
    // Looks up by the local key `_id`. The view(String) overload looks up by the text `id` column
    // instead.
    final String _sql = "SELECT * FROM Reservation WHERE _id=?";
    // Takes a pooled query object with room for one bind argument. The object must be returned
    // with release and must not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int key is bound as a long, so every key this parameter can express matches as expected.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without a transaction. The false flag asks DBUtil not to copy the
    // cursor, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. If a column is missing
      // from the table, this throws instead of silently reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
      final int _cursorIndexOfReservationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type_id");
      final int _cursorIndexOfReservationStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status_id");
      final int _cursorIndexOfReservationConfirmationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_confirmation_id");
      final int _cursorIndexOfDepositTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type_id");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfReservationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_date_time");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfTableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_number");
      final int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type");
      final int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfDepositType = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type");
      final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_amount");
      final int _cursorIndexOfPastDays = CursorUtil.getColumnIndexOrThrow(_cursor, "past_days");
      final int _cursorIndexOfDiners = CursorUtil.getColumnIndexOrThrow(_cursor, "diners");
      final int _cursorIndexOfInfants = CursorUtil.getColumnIndexOrThrow(_cursor, "infants");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfCustomerSat = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_sat");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfOnlineReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "online_reservation");
      final Reservation _result;
      // Only the first row is mapped. An empty result leaves _result null, so callers must be
      // ready for a missing reservation.
      if(_cursor.moveToFirst()) {
        _result = new Reservation();
        // Both integer keys are read with getInt. Values outside int range would not survive this
        // narrowing.
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        // The isNull check keeps a SQL NULL as a Java null. This mirrors the null binding in the
        // insert and update adapters.
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _result.customer_id = null;
        } else {
          _result.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _result.table_id = null;
        } else {
          _result.table_id = _cursor.getString(_cursorIndexOfTableId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationTypeId)) {
          _result.reservation_type_id = null;
        } else {
          _result.reservation_type_id = _cursor.getString(_cursorIndexOfReservationTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatusId)) {
          _result.reservation_status_id = null;
        } else {
          _result.reservation_status_id = _cursor.getString(_cursorIndexOfReservationStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationConfirmationId)) {
          _result.reservation_confirmation_id = null;
        } else {
          _result.reservation_confirmation_id = _cursor.getString(_cursorIndexOfReservationConfirmationId);
        }
        if (_cursor.isNull(_cursorIndexOfDepositTypeId)) {
          _result.deposit_type_id = null;
        } else {
          _result.deposit_type_id = _cursor.getString(_cursorIndexOfDepositTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _result.telephone = null;
        } else {
          _result.telephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _result.reference = null;
        } else {
          _result.reference = _cursor.getString(_cursorIndexOfReference);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _result.start_time = null;
        } else {
          _result.start_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _result.end_time = null;
        } else {
          _result.end_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        if (_cursor.isNull(_cursorIndexOfReservationDateTime)) {
          _result.reservation_date_time = null;
        } else {
          _result.reservation_date_time = _cursor.getString(_cursorIndexOfReservationDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _result.customer_name = null;
        } else {
          _result.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfTableNumber)) {
          _result.table_number = null;
        } else {
          _result.table_number = _cursor.getString(_cursorIndexOfTableNumber);
        }
        if (_cursor.isNull(_cursorIndexOfReservationType)) {
          _result.reservation_type = null;
        } else {
          _result.reservation_type = _cursor.getString(_cursorIndexOfReservationType);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatus)) {
          _result.reservation_status = null;
        } else {
          _result.reservation_status = _cursor.getString(_cursorIndexOfReservationStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _result.special_instruction = null;
        } else {
          _result.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        if (_cursor.isNull(_cursorIndexOfDepositType)) {
          _result.deposit_type = null;
        } else {
          _result.deposit_type = _cursor.getString(_cursorIndexOfDepositType);
        }
        // deposit_amount is read as a float even though it was written as a double, so a stored
        // 12.345678901 comes back rounded to float precision.
        _result.deposit_amount = _cursor.getFloat(_cursorIndexOfDepositAmount);
        _result.past_days = _cursor.getInt(_cursorIndexOfPastDays);
        _result.diners = _cursor.getInt(_cursorIndexOfDiners);
        _result.infants = _cursor.getInt(_cursorIndexOfInfants);
        _result.children = _cursor.getInt(_cursorIndexOfChildren);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustomerSat);
        // Any nonzero stored value maps to true. For example, 1 gives true and 0 gives false.
        _result.customer_sat = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadable);
        _result.uploadable = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineReservation);
        _result.online_reservation = _tmp_2 != 0;
      } else {
        // No matching row: the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws, so pooled queries and
      // cursor windows are never leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Reservation view(final String id) {
    // Matches on the text `id` column, which this query does not treat as unique.
    final String _sql = "SELECT * FROM Reservation WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. In SQL, `id=NULL` is never true, so passing null always
    // returns null, even for rows whose id is NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
      final int _cursorIndexOfReservationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type_id");
      final int _cursorIndexOfReservationStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status_id");
      final int _cursorIndexOfReservationConfirmationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_confirmation_id");
      final int _cursorIndexOfDepositTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type_id");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfReservationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_date_time");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfTableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_number");
      final int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type");
      final int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfDepositType = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type");
      final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_amount");
      final int _cursorIndexOfPastDays = CursorUtil.getColumnIndexOrThrow(_cursor, "past_days");
      final int _cursorIndexOfDiners = CursorUtil.getColumnIndexOrThrow(_cursor, "diners");
      final int _cursorIndexOfInfants = CursorUtil.getColumnIndexOrThrow(_cursor, "infants");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfCustomerSat = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_sat");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfOnlineReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "online_reservation");
      final Reservation _result;
      // If several rows share the same id, only the first row SQLite returns is mapped, and this
      // query has no ORDER BY to decide which one that is.
      if(_cursor.moveToFirst()) {
        _result = new Reservation();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _result.customer_id = null;
        } else {
          _result.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _result.table_id = null;
        } else {
          _result.table_id = _cursor.getString(_cursorIndexOfTableId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationTypeId)) {
          _result.reservation_type_id = null;
        } else {
          _result.reservation_type_id = _cursor.getString(_cursorIndexOfReservationTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatusId)) {
          _result.reservation_status_id = null;
        } else {
          _result.reservation_status_id = _cursor.getString(_cursorIndexOfReservationStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationConfirmationId)) {
          _result.reservation_confirmation_id = null;
        } else {
          _result.reservation_confirmation_id = _cursor.getString(_cursorIndexOfReservationConfirmationId);
        }
        if (_cursor.isNull(_cursorIndexOfDepositTypeId)) {
          _result.deposit_type_id = null;
        } else {
          _result.deposit_type_id = _cursor.getString(_cursorIndexOfDepositTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _result.telephone = null;
        } else {
          _result.telephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _result.reference = null;
        } else {
          _result.reference = _cursor.getString(_cursorIndexOfReference);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _result.start_time = null;
        } else {
          _result.start_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _result.end_time = null;
        } else {
          _result.end_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        if (_cursor.isNull(_cursorIndexOfReservationDateTime)) {
          _result.reservation_date_time = null;
        } else {
          _result.reservation_date_time = _cursor.getString(_cursorIndexOfReservationDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _result.customer_name = null;
        } else {
          _result.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfTableNumber)) {
          _result.table_number = null;
        } else {
          _result.table_number = _cursor.getString(_cursorIndexOfTableNumber);
        }
        if (_cursor.isNull(_cursorIndexOfReservationType)) {
          _result.reservation_type = null;
        } else {
          _result.reservation_type = _cursor.getString(_cursorIndexOfReservationType);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatus)) {
          _result.reservation_status = null;
        } else {
          _result.reservation_status = _cursor.getString(_cursorIndexOfReservationStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _result.special_instruction = null;
        } else {
          _result.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        if (_cursor.isNull(_cursorIndexOfDepositType)) {
          _result.deposit_type = null;
        } else {
          _result.deposit_type = _cursor.getString(_cursorIndexOfDepositType);
        }
        _result.deposit_amount = _cursor.getFloat(_cursorIndexOfDepositAmount);
        _result.past_days = _cursor.getInt(_cursorIndexOfPastDays);
        _result.diners = _cursor.getInt(_cursorIndexOfDiners);
        _result.infants = _cursor.getInt(_cursorIndexOfInfants);
        _result.children = _cursor.getInt(_cursorIndexOfChildren);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustomerSat);
        _result.customer_sat = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadable);
        _result.uploadable = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineReservation);
        _result.online_reservation = _tmp_2 != 0;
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
  public List<Reservation> list() {
    // Returns all reservations with the highest `_id` first. With generated keys, that usually
    // means the most recently inserted rows come first.
    final String _sql = "SELECT * FROM Reservation Order By _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
      final int _cursorIndexOfReservationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type_id");
      final int _cursorIndexOfReservationStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status_id");
      final int _cursorIndexOfReservationConfirmationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_confirmation_id");
      final int _cursorIndexOfDepositTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type_id");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfReservationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_date_time");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfTableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_number");
      final int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type");
      final int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfDepositType = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type");
      final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_amount");
      final int _cursorIndexOfPastDays = CursorUtil.getColumnIndexOrThrow(_cursor, "past_days");
      final int _cursorIndexOfDiners = CursorUtil.getColumnIndexOrThrow(_cursor, "diners");
      final int _cursorIndexOfInfants = CursorUtil.getColumnIndexOrThrow(_cursor, "infants");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfCustomerSat = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_sat");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfOnlineReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "online_reservation");
      // The list is sized to the row count up front, so adding each row never has to grow it.
      final List<Reservation> _result = new ArrayList<Reservation>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits every row once. An empty
      // table returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Reservation _item;
        _item = new Reservation();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _item.customer_id = null;
        } else {
          _item.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _item.table_id = null;
        } else {
          _item.table_id = _cursor.getString(_cursorIndexOfTableId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationTypeId)) {
          _item.reservation_type_id = null;
        } else {
          _item.reservation_type_id = _cursor.getString(_cursorIndexOfReservationTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatusId)) {
          _item.reservation_status_id = null;
        } else {
          _item.reservation_status_id = _cursor.getString(_cursorIndexOfReservationStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationConfirmationId)) {
          _item.reservation_confirmation_id = null;
        } else {
          _item.reservation_confirmation_id = _cursor.getString(_cursorIndexOfReservationConfirmationId);
        }
        if (_cursor.isNull(_cursorIndexOfDepositTypeId)) {
          _item.deposit_type_id = null;
        } else {
          _item.deposit_type_id = _cursor.getString(_cursorIndexOfDepositTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _item.telephone = null;
        } else {
          _item.telephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _item.reference = null;
        } else {
          _item.reference = _cursor.getString(_cursorIndexOfReference);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.start_time = null;
        } else {
          _item.start_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.end_time = null;
        } else {
          _item.end_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        if (_cursor.isNull(_cursorIndexOfReservationDateTime)) {
          _item.reservation_date_time = null;
        } else {
          _item.reservation_date_time = _cursor.getString(_cursorIndexOfReservationDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customer_name = null;
        } else {
          _item.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfTableNumber)) {
          _item.table_number = null;
        } else {
          _item.table_number = _cursor.getString(_cursorIndexOfTableNumber);
        }
        if (_cursor.isNull(_cursorIndexOfReservationType)) {
          _item.reservation_type = null;
        } else {
          _item.reservation_type = _cursor.getString(_cursorIndexOfReservationType);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatus)) {
          _item.reservation_status = null;
        } else {
          _item.reservation_status = _cursor.getString(_cursorIndexOfReservationStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _item.special_instruction = null;
        } else {
          _item.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        if (_cursor.isNull(_cursorIndexOfDepositType)) {
          _item.deposit_type = null;
        } else {
          _item.deposit_type = _cursor.getString(_cursorIndexOfDepositType);
        }
        _item.deposit_amount = _cursor.getFloat(_cursorIndexOfDepositAmount);
        _item.past_days = _cursor.getInt(_cursorIndexOfPastDays);
        _item.diners = _cursor.getInt(_cursorIndexOfDiners);
        _item.infants = _cursor.getInt(_cursorIndexOfInfants);
        _item.children = _cursor.getInt(_cursorIndexOfChildren);
        final boolean _tmp;
        // Same 1/0 decoding as the single-row readers, done through a boolean temporary.
        _tmp = _cursor.getInt(_cursorIndexOfCustomerSat) != 0;
        _item.customer_sat = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadable) != 0;
        _item.uploadable = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineReservation) != 0;
        _item.online_reservation = _tmp_2;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int customersTotalReservation(final int customerId) {
    // Counts rows by the numeric `_customer_id`, not the text customer_id column. A customer with
    // no reservations gets 0.
    final String _sql = "SELECT COUNT(*) FROM Reservation WHERE _customer_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row. The else branch falls back to 0 only in case the
      // cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Reservation> uploadableList() {
    // Returns only rows flagged uploadable, newest key first. Rows saved with uploadable false
    // never appear here.
    final String _sql = "SELECT * FROM Reservation WHERE uploadable=1 Order By _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
      final int _cursorIndexOfReservationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type_id");
      final int _cursorIndexOfReservationStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status_id");
      final int _cursorIndexOfReservationConfirmationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_confirmation_id");
      final int _cursorIndexOfDepositTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type_id");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfReservationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_date_time");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfTableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_number");
      final int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type");
      final int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfDepositType = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type");
      final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_amount");
      final int _cursorIndexOfPastDays = CursorUtil.getColumnIndexOrThrow(_cursor, "past_days");
      final int _cursorIndexOfDiners = CursorUtil.getColumnIndexOrThrow(_cursor, "diners");
      final int _cursorIndexOfInfants = CursorUtil.getColumnIndexOrThrow(_cursor, "infants");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfCustomerSat = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_sat");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfOnlineReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "online_reservation");
      // Empty result gives an empty list, so callers can loop without checking for null.
      final List<Reservation> _result = new ArrayList<Reservation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reservation _item;
        _item = new Reservation();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _item.customer_id = null;
        } else {
          _item.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _item.table_id = null;
        } else {
          _item.table_id = _cursor.getString(_cursorIndexOfTableId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationTypeId)) {
          _item.reservation_type_id = null;
        } else {
          _item.reservation_type_id = _cursor.getString(_cursorIndexOfReservationTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatusId)) {
          _item.reservation_status_id = null;
        } else {
          _item.reservation_status_id = _cursor.getString(_cursorIndexOfReservationStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationConfirmationId)) {
          _item.reservation_confirmation_id = null;
        } else {
          _item.reservation_confirmation_id = _cursor.getString(_cursorIndexOfReservationConfirmationId);
        }
        if (_cursor.isNull(_cursorIndexOfDepositTypeId)) {
          _item.deposit_type_id = null;
        } else {
          _item.deposit_type_id = _cursor.getString(_cursorIndexOfDepositTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _item.telephone = null;
        } else {
          _item.telephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _item.reference = null;
        } else {
          _item.reference = _cursor.getString(_cursorIndexOfReference);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.start_time = null;
        } else {
          _item.start_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.end_time = null;
        } else {
          _item.end_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        if (_cursor.isNull(_cursorIndexOfReservationDateTime)) {
          _item.reservation_date_time = null;
        } else {
          _item.reservation_date_time = _cursor.getString(_cursorIndexOfReservationDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customer_name = null;
        } else {
          _item.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfTableNumber)) {
          _item.table_number = null;
        } else {
          _item.table_number = _cursor.getString(_cursorIndexOfTableNumber);
        }
        if (_cursor.isNull(_cursorIndexOfReservationType)) {
          _item.reservation_type = null;
        } else {
          _item.reservation_type = _cursor.getString(_cursorIndexOfReservationType);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatus)) {
          _item.reservation_status = null;
        } else {
          _item.reservation_status = _cursor.getString(_cursorIndexOfReservationStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _item.special_instruction = null;
        } else {
          _item.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        if (_cursor.isNull(_cursorIndexOfDepositType)) {
          _item.deposit_type = null;
        } else {
          _item.deposit_type = _cursor.getString(_cursorIndexOfDepositType);
        }
        _item.deposit_amount = _cursor.getFloat(_cursorIndexOfDepositAmount);
        _item.past_days = _cursor.getInt(_cursorIndexOfPastDays);
        _item.diners = _cursor.getInt(_cursorIndexOfDiners);
        _item.infants = _cursor.getInt(_cursorIndexOfInfants);
        _item.children = _cursor.getInt(_cursorIndexOfChildren);
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustomerSat) != 0;
        _item.customer_sat = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadable) != 0;
        _item.uploadable = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineReservation) != 0;
        _item.online_reservation = _tmp_2;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Reservation uploadableFirst() {
    // Picks the oldest uploadable row that is not an online reservation: lowest `_id`, at most one
    // row. Callers that mark each returned row as not uploadable after handling it work through
    // the rows one at a time in insertion order.
    final String _sql = "SELECT * FROM Reservation WHERE uploadable=1 AND online_reservation=0 Order By _id ASC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
      final int _cursorIndexOfReservationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type_id");
      final int _cursorIndexOfReservationStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status_id");
      final int _cursorIndexOfReservationConfirmationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_confirmation_id");
      final int _cursorIndexOfDepositTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type_id");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfReservationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_date_time");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfTableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_number");
      final int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type");
      final int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfDepositType = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type");
      final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_amount");
      final int _cursorIndexOfPastDays = CursorUtil.getColumnIndexOrThrow(_cursor, "past_days");
      final int _cursorIndexOfDiners = CursorUtil.getColumnIndexOrThrow(_cursor, "diners");
      final int _cursorIndexOfInfants = CursorUtil.getColumnIndexOrThrow(_cursor, "infants");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfCustomerSat = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_sat");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfOnlineReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "online_reservation");
      final Reservation _result;
      // LIMIT 1 means there is at most one row here. moveToFirst is false once nothing matches.
      if(_cursor.moveToFirst()) {
        _result = new Reservation();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _result.customer_id = null;
        } else {
          _result.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _result.updater_id = null;
        } else {
          _result.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _result.table_id = null;
        } else {
          _result.table_id = _cursor.getString(_cursorIndexOfTableId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationTypeId)) {
          _result.reservation_type_id = null;
        } else {
          _result.reservation_type_id = _cursor.getString(_cursorIndexOfReservationTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatusId)) {
          _result.reservation_status_id = null;
        } else {
          _result.reservation_status_id = _cursor.getString(_cursorIndexOfReservationStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationConfirmationId)) {
          _result.reservation_confirmation_id = null;
        } else {
          _result.reservation_confirmation_id = _cursor.getString(_cursorIndexOfReservationConfirmationId);
        }
        if (_cursor.isNull(_cursorIndexOfDepositTypeId)) {
          _result.deposit_type_id = null;
        } else {
          _result.deposit_type_id = _cursor.getString(_cursorIndexOfDepositTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _result.telephone = null;
        } else {
          _result.telephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _result.reference = null;
        } else {
          _result.reference = _cursor.getString(_cursorIndexOfReference);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _result.start_time = null;
        } else {
          _result.start_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _result.end_time = null;
        } else {
          _result.end_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        if (_cursor.isNull(_cursorIndexOfReservationDateTime)) {
          _result.reservation_date_time = null;
        } else {
          _result.reservation_date_time = _cursor.getString(_cursorIndexOfReservationDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _result.customer_name = null;
        } else {
          _result.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfTableNumber)) {
          _result.table_number = null;
        } else {
          _result.table_number = _cursor.getString(_cursorIndexOfTableNumber);
        }
        if (_cursor.isNull(_cursorIndexOfReservationType)) {
          _result.reservation_type = null;
        } else {
          _result.reservation_type = _cursor.getString(_cursorIndexOfReservationType);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatus)) {
          _result.reservation_status = null;
        } else {
          _result.reservation_status = _cursor.getString(_cursorIndexOfReservationStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _result.special_instruction = null;
        } else {
          _result.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        if (_cursor.isNull(_cursorIndexOfDepositType)) {
          _result.deposit_type = null;
        } else {
          _result.deposit_type = _cursor.getString(_cursorIndexOfDepositType);
        }
        _result.deposit_amount = _cursor.getFloat(_cursorIndexOfDepositAmount);
        _result.past_days = _cursor.getInt(_cursorIndexOfPastDays);
        _result.diners = _cursor.getInt(_cursorIndexOfDiners);
        _result.infants = _cursor.getInt(_cursorIndexOfInfants);
        _result.children = _cursor.getInt(_cursorIndexOfChildren);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustomerSat);
        _result.customer_sat = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadable);
        _result.uploadable = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineReservation);
        _result.online_reservation = _tmp_2 != 0;
      } else {
        // Null signals that no local, uploadable reservation remains.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Reservation> historyList(final String startDate, final String endDate) {
    // date() reduces each stored timestamp to 'YYYY-MM-DD', and both bounds are inclusive text
    // comparisons. For example, with start '2021-03-01' and end '2021-03-31', a row at '2021-03-15
    // 19:30:00' is kept and one at '2021-04-01 12:00:00' is dropped. Bounds in any other format
    // compare as plain text. Rows whose value date() cannot parse yield NULL and are excluded.
    final String _sql = "SELECT * FROM Reservation WHERE  date(reservation_date_time) >=? AND date(reservation_date_time)<=? ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null start date binds NULL, and a comparison with NULL is never true, so the whole result
    // is empty.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    // The end date fills the second placeholder. Its position must stay 2 to match the order in
    // the SQL.
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
      final int _cursorIndexOfReservationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type_id");
      final int _cursorIndexOfReservationStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status_id");
      final int _cursorIndexOfReservationConfirmationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_confirmation_id");
      final int _cursorIndexOfDepositTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type_id");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfReservationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_date_time");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfTableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_number");
      final int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type");
      final int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status");
      final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
      final int _cursorIndexOfDepositType = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type");
      final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_amount");
      final int _cursorIndexOfPastDays = CursorUtil.getColumnIndexOrThrow(_cursor, "past_days");
      final int _cursorIndexOfDiners = CursorUtil.getColumnIndexOrThrow(_cursor, "diners");
      final int _cursorIndexOfInfants = CursorUtil.getColumnIndexOrThrow(_cursor, "infants");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfCustomerSat = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_sat");
      final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
      final int _cursorIndexOfOnlineReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "online_reservation");
      // Rows come back newest key first, in the same order as list(), but limited to the date
      // window.
      final List<Reservation> _result = new ArrayList<Reservation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reservation _item;
        _item = new Reservation();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
          _item.customer_id = null;
        } else {
          _item.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
        }
        if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
          _item.updater_id = null;
        } else {
          _item.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
        }
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _item.table_id = null;
        } else {
          _item.table_id = _cursor.getString(_cursorIndexOfTableId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationTypeId)) {
          _item.reservation_type_id = null;
        } else {
          _item.reservation_type_id = _cursor.getString(_cursorIndexOfReservationTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatusId)) {
          _item.reservation_status_id = null;
        } else {
          _item.reservation_status_id = _cursor.getString(_cursorIndexOfReservationStatusId);
        }
        if (_cursor.isNull(_cursorIndexOfReservationConfirmationId)) {
          _item.reservation_confirmation_id = null;
        } else {
          _item.reservation_confirmation_id = _cursor.getString(_cursorIndexOfReservationConfirmationId);
        }
        if (_cursor.isNull(_cursorIndexOfDepositTypeId)) {
          _item.deposit_type_id = null;
        } else {
          _item.deposit_type_id = _cursor.getString(_cursorIndexOfDepositTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _item.telephone = null;
        } else {
          _item.telephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _item.reference = null;
        } else {
          _item.reference = _cursor.getString(_cursorIndexOfReference);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.start_time = null;
        } else {
          _item.start_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.end_time = null;
        } else {
          _item.end_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        if (_cursor.isNull(_cursorIndexOfReservationDateTime)) {
          _item.reservation_date_time = null;
        } else {
          _item.reservation_date_time = _cursor.getString(_cursorIndexOfReservationDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customer_name = null;
        } else {
          _item.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfTableNumber)) {
          _item.table_number = null;
        } else {
          _item.table_number = _cursor.getString(_cursorIndexOfTableNumber);
        }
        if (_cursor.isNull(_cursorIndexOfReservationType)) {
          _item.reservation_type = null;
        } else {
          _item.reservation_type = _cursor.getString(_cursorIndexOfReservationType);
        }
        if (_cursor.isNull(_cursorIndexOfReservationStatus)) {
          _item.reservation_status = null;
        } else {
          _item.reservation_status = _cursor.getString(_cursorIndexOfReservationStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
          _item.special_instruction = null;
        } else {
          _item.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
        }
        if (_cursor.isNull(_cursorIndexOfDepositType)) {
          _item.deposit_type = null;
        } else {
          _item.deposit_type = _cursor.getString(_cursorIndexOfDepositType);
        }
        _item.deposit_amount = _cursor.getFloat(_cursorIndexOfDepositAmount);
        _item.past_days = _cursor.getInt(_cursorIndexOfPastDays);
        _item.diners = _cursor.getInt(_cursorIndexOfDiners);
        _item.infants = _cursor.getInt(_cursorIndexOfInfants);
        _item.children = _cursor.getInt(_cursorIndexOfChildren);
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustomerSat) != 0;
        _item.customer_sat = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadable) != 0;
        _item.uploadable = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineReservation) != 0;
        _item.online_reservation = _tmp_2;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReservationWithCustomer> listWithCustomer() {
    // Excludes every row whose reservation_status_id is 2. Because the comparison is SQL
    // inequality, rows with a NULL status are excluded as well. The order is by the reservation
    // time text, latest first, which is chronological only if all rows use the same timestamp
    // format.
    final String _sql = "SELECT * FROM Reservation WHERE reservation_status_id !=2 Order By reservation_date_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction covers both the reservation query and the customer lookup, so the two reads
    // see the same database state.
    __db.beginTransaction();
    try {
      // The true flag lets DBUtil copy the cursor before reading. This cursor is walked twice and
      // outlives the customer query made in between.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
        final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
        final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
        final int _cursorIndexOfReservationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type_id");
        final int _cursorIndexOfReservationStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status_id");
        final int _cursorIndexOfReservationConfirmationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_confirmation_id");
        final int _cursorIndexOfDepositTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type_id");
        final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
        final int _cursorIndexOfReservationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_date_time");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
        final int _cursorIndexOfTableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_number");
        final int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type");
        final int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status");
        final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
        final int _cursorIndexOfDepositType = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type");
        final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_amount");
        final int _cursorIndexOfPastDays = CursorUtil.getColumnIndexOrThrow(_cursor, "past_days");
        final int _cursorIndexOfDiners = CursorUtil.getColumnIndexOrThrow(_cursor, "diners");
        final int _cursorIndexOfInfants = CursorUtil.getColumnIndexOrThrow(_cursor, "infants");
        final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
        final int _cursorIndexOfCustomerSat = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_sat");
        final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
        final int _cursorIndexOfOnlineReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "online_reservation");
        // Keys are customer `_id` values, and values start as null placeholders.
        // __fetchRelationshipCustomer later fills each one with its Customer.
        final LongSparseArray<Customer> _collectionCustomer = new LongSparseArray<Customer>();
        while (_cursor.moveToNext()) {
          // First pass: collects the distinct customer keys. A repeated key simply overwrites its
          // placeholder, so each customer is fetched once however many reservations point to it.
          if (!_cursor.isNull(_cursorIndexOfCustomerId)) {
            final long _key;
            _key = _cursor.getLong(_cursorIndexOfCustomerId);
            _collectionCustomer.put(_key, null);
          }
        }
        // Rewinds to before the first row so the second pass below starts from the beginning.
        // Without this, the second loop would see no rows.
        _cursor.moveToPosition(-1);
        // Fills the placeholders in one query per batch rather than one query per reservation.
        // Keys with no Customer row stay null.
        __fetchRelationshipCustomer(_collectionCustomer);
        final List<ReservationWithCustomer> _result = new ArrayList<ReservationWithCustomer>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ReservationWithCustomer _item;
          final Customer _tmpCustomer;
          final Reservation _tmpReservation;
          // A Reservation is built unless every column in the row is NULL. Only an entirely empty
          // row produces a null reservation inside the wrapper.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomerId) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCustomerId_1) && _cursor.isNull(_cursorIndexOfUpdaterId) && _cursor.isNull(_cursorIndexOfTableId) && _cursor.isNull(_cursorIndexOfReservationTypeId) && _cursor.isNull(_cursorIndexOfReservationStatusId) && _cursor.isNull(_cursorIndexOfReservationConfirmationId) && _cursor.isNull(_cursorIndexOfDepositTypeId) && _cursor.isNull(_cursorIndexOfTelephone) && _cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfReservationDateTime) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCustomerName) && _cursor.isNull(_cursorIndexOfTableNumber) && _cursor.isNull(_cursorIndexOfReservationType) && _cursor.isNull(_cursorIndexOfReservationStatus) && _cursor.isNull(_cursorIndexOfSpecialInstruction) && _cursor.isNull(_cursorIndexOfDepositType) && _cursor.isNull(_cursorIndexOfDepositAmount) && _cursor.isNull(_cursorIndexOfPastDays) && _cursor.isNull(_cursorIndexOfDiners) && _cursor.isNull(_cursorIndexOfInfants) && _cursor.isNull(_cursorIndexOfChildren) && _cursor.isNull(_cursorIndexOfCustomerSat) && _cursor.isNull(_cursorIndexOfUploadable) && _cursor.isNull(_cursorIndexOfOnlineReservation))) {
            _tmpReservation = new Reservation();
            _tmpReservation._id = _cursor.getInt(_cursorIndexOfId);
            // The same column is read here as an int for the entity and below as a long for the
            // map lookup. The two agree for any key within int range.
            _tmpReservation._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpReservation.id = null;
            } else {
              _tmpReservation.id = _cursor.getString(_cursorIndexOfId_1);
            }
            if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
              _tmpReservation.customer_id = null;
            } else {
              _tmpReservation.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
            }
            if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
              _tmpReservation.updater_id = null;
            } else {
              _tmpReservation.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
            }
            if (_cursor.isNull(_cursorIndexOfTableId)) {
              _tmpReservation.table_id = null;
            } else {
              _tmpReservation.table_id = _cursor.getString(_cursorIndexOfTableId);
            }
            if (_cursor.isNull(_cursorIndexOfReservationTypeId)) {
              _tmpReservation.reservation_type_id = null;
            } else {
              _tmpReservation.reservation_type_id = _cursor.getString(_cursorIndexOfReservationTypeId);
            }
            if (_cursor.isNull(_cursorIndexOfReservationStatusId)) {
              _tmpReservation.reservation_status_id = null;
            } else {
              _tmpReservation.reservation_status_id = _cursor.getString(_cursorIndexOfReservationStatusId);
            }
            if (_cursor.isNull(_cursorIndexOfReservationConfirmationId)) {
              _tmpReservation.reservation_confirmation_id = null;
            } else {
              _tmpReservation.reservation_confirmation_id = _cursor.getString(_cursorIndexOfReservationConfirmationId);
            }
            if (_cursor.isNull(_cursorIndexOfDepositTypeId)) {
              _tmpReservation.deposit_type_id = null;
            } else {
              _tmpReservation.deposit_type_id = _cursor.getString(_cursorIndexOfDepositTypeId);
            }
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpReservation.telephone = null;
            } else {
              _tmpReservation.telephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            if (_cursor.isNull(_cursorIndexOfReference)) {
              _tmpReservation.reference = null;
            } else {
              _tmpReservation.reference = _cursor.getString(_cursorIndexOfReference);
            }
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpReservation.start_time = null;
            } else {
              _tmpReservation.start_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpReservation.end_time = null;
            } else {
              _tmpReservation.end_time = _cursor.getString(_cursorIndexOfEndTime);
            }
            if (_cursor.isNull(_cursorIndexOfReservationDateTime)) {
              _tmpReservation.reservation_date_time = null;
            } else {
              _tmpReservation.reservation_date_time = _cursor.getString(_cursorIndexOfReservationDateTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpReservation.created_at = null;
            } else {
              _tmpReservation.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpReservation.customer_name = null;
            } else {
              _tmpReservation.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
            }
            if (_cursor.isNull(_cursorIndexOfTableNumber)) {
              _tmpReservation.table_number = null;
            } else {
              _tmpReservation.table_number = _cursor.getString(_cursorIndexOfTableNumber);
            }
            if (_cursor.isNull(_cursorIndexOfReservationType)) {
              _tmpReservation.reservation_type = null;
            } else {
              _tmpReservation.reservation_type = _cursor.getString(_cursorIndexOfReservationType);
            }
            if (_cursor.isNull(_cursorIndexOfReservationStatus)) {
              _tmpReservation.reservation_status = null;
            } else {
              _tmpReservation.reservation_status = _cursor.getString(_cursorIndexOfReservationStatus);
            }
            if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
              _tmpReservation.special_instruction = null;
            } else {
              _tmpReservation.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
            }
            if (_cursor.isNull(_cursorIndexOfDepositType)) {
              _tmpReservation.deposit_type = null;
            } else {
              _tmpReservation.deposit_type = _cursor.getString(_cursorIndexOfDepositType);
            }
            _tmpReservation.deposit_amount = _cursor.getFloat(_cursorIndexOfDepositAmount);
            _tmpReservation.past_days = _cursor.getInt(_cursorIndexOfPastDays);
            _tmpReservation.diners = _cursor.getInt(_cursorIndexOfDiners);
            _tmpReservation.infants = _cursor.getInt(_cursorIndexOfInfants);
            _tmpReservation.children = _cursor.getInt(_cursorIndexOfChildren);
            final boolean _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomerSat) != 0;
            _tmpReservation.customer_sat = _tmp;
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUploadable) != 0;
            _tmpReservation.uploadable = _tmp_1;
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineReservation) != 0;
            _tmpReservation.online_reservation = _tmp_2;
          } else  {
            _tmpReservation = null;
          }
          // Looks up the customer loaded for this key. A key whose customer row was not found
          // returns the null placeholder, so the wrapper carries a null customer.
          if (!(_cursor.isNull(_cursorIndexOfCustomerId))) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCustomerId);
            _tmpCustomer = _collectionCustomer.get(_tmpKey);
          }  else  {
            _tmpCustomer = null;
          }
          // Each wrapper pairs one reservation with at most one customer. Two reservations for the
          // same customer share the same Customer instance.
          _item = new ReservationWithCustomer();
          _item.reservation = _tmpReservation;
          _item.customer = _tmpCustomer;
          _result.add(_item);
        }
        // The transaction only reads, so marking it successful just ends it cleanly. No data
        // changes depend on this commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction after the inner finally has closed the cursor and released the query,
      // so cleanup happens in reverse order of setup.
      __db.endTransaction();
    }
  }

  @Override
  public List<ReservationWithCustomer> historyListWithCustomer(final String startDate,
      final String endDate) {
    // Combines the inclusive date window from historyList with the status filter and ordering from
    // listWithCustomer. For example, '2021-03-01' to '2021-03-31' returns March reservations whose
    // status id is not 2, latest first.
    final String _sql = "SELECT * FROM Reservation WHERE  date(reservation_date_time) >=? AND date(reservation_date_time)<=? AND reservation_status_id !=2 ORDER BY reservation_date_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    // The second placeholder takes the end date. A null end date binds NULL and empties the
    // result, just as a null start date does.
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in listWithCustomer, the cursor must stay readable across the customer lookup and the
      // second pass.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "_customer_id");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCustomerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
        final int _cursorIndexOfUpdaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "updater_id");
        final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
        final int _cursorIndexOfReservationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type_id");
        final int _cursorIndexOfReservationStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status_id");
        final int _cursorIndexOfReservationConfirmationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_confirmation_id");
        final int _cursorIndexOfDepositTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type_id");
        final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
        final int _cursorIndexOfReservationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_date_time");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
        final int _cursorIndexOfTableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_number");
        final int _cursorIndexOfReservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_type");
        final int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_status");
        final int _cursorIndexOfSpecialInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instruction");
        final int _cursorIndexOfDepositType = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_type");
        final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_amount");
        final int _cursorIndexOfPastDays = CursorUtil.getColumnIndexOrThrow(_cursor, "past_days");
        final int _cursorIndexOfDiners = CursorUtil.getColumnIndexOrThrow(_cursor, "diners");
        final int _cursorIndexOfInfants = CursorUtil.getColumnIndexOrThrow(_cursor, "infants");
        final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
        final int _cursorIndexOfCustomerSat = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_sat");
        final int _cursorIndexOfUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadable");
        final int _cursorIndexOfOnlineReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "online_reservation");
        // Placeholder map of customer keys. It is filled in the first pass and completed by the
        // batched lookup.
        final LongSparseArray<Customer> _collectionCustomer = new LongSparseArray<Customer>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfCustomerId)) {
            final long _key;
            _key = _cursor.getLong(_cursorIndexOfCustomerId);
            _collectionCustomer.put(_key, null);
          }
        }
        // Rewind step. The mapping loop below depends on starting from the first row again.
        _cursor.moveToPosition(-1);
        __fetchRelationshipCustomer(_collectionCustomer);
        final List<ReservationWithCustomer> _result = new ArrayList<ReservationWithCustomer>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ReservationWithCustomer _item;
          final Customer _tmpCustomer;
          final Reservation _tmpReservation;
          // Same all-NULL test as in listWithCustomer, with the conditions merely grouped in
          // parentheses. All 30 columns must be NULL for the reservation to be left out.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomerId) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCustomerId_1) && _cursor.isNull(_cursorIndexOfUpdaterId) && _cursor.isNull(_cursorIndexOfTableId) && _cursor.isNull(_cursorIndexOfReservationTypeId) && _cursor.isNull(_cursorIndexOfReservationStatusId) && _cursor.isNull(_cursorIndexOfReservationConfirmationId) && (_cursor.isNull(_cursorIndexOfDepositTypeId) && _cursor.isNull(_cursorIndexOfTelephone) && _cursor.isNull(_cursorIndexOfReference)) && (_cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfReservationDateTime) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCustomerName) && _cursor.isNull(_cursorIndexOfTableNumber) && _cursor.isNull(_cursorIndexOfReservationType) && _cursor.isNull(_cursorIndexOfReservationStatus) && _cursor.isNull(_cursorIndexOfSpecialInstruction) && _cursor.isNull(_cursorIndexOfDepositType) && _cursor.isNull(_cursorIndexOfDepositAmount) && _cursor.isNull(_cursorIndexOfPastDays) && _cursor.isNull(_cursorIndexOfDiners) && _cursor.isNull(_cursorIndexOfInfants) && _cursor.isNull(_cursorIndexOfChildren) && _cursor.isNull(_cursorIndexOfCustomerSat) && _cursor.isNull(_cursorIndexOfUploadable) && _cursor.isNull(_cursorIndexOfOnlineReservation)))) {
            _tmpReservation = new Reservation();
            _tmpReservation._id = _cursor.getInt(_cursorIndexOfId);
            _tmpReservation._customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpReservation.id = null;
            } else {
              _tmpReservation.id = _cursor.getString(_cursorIndexOfId_1);
            }
            if (_cursor.isNull(_cursorIndexOfCustomerId_1)) {
              _tmpReservation.customer_id = null;
            } else {
              _tmpReservation.customer_id = _cursor.getString(_cursorIndexOfCustomerId_1);
            }
            if (_cursor.isNull(_cursorIndexOfUpdaterId)) {
              _tmpReservation.updater_id = null;
            } else {
              _tmpReservation.updater_id = _cursor.getString(_cursorIndexOfUpdaterId);
            }
            if (_cursor.isNull(_cursorIndexOfTableId)) {
              _tmpReservation.table_id = null;
            } else {
              _tmpReservation.table_id = _cursor.getString(_cursorIndexOfTableId);
            }
            if (_cursor.isNull(_cursorIndexOfReservationTypeId)) {
              _tmpReservation.reservation_type_id = null;
            } else {
              _tmpReservation.reservation_type_id = _cursor.getString(_cursorIndexOfReservationTypeId);
            }
            if (_cursor.isNull(_cursorIndexOfReservationStatusId)) {
              _tmpReservation.reservation_status_id = null;
            } else {
              _tmpReservation.reservation_status_id = _cursor.getString(_cursorIndexOfReservationStatusId);
            }
            if (_cursor.isNull(_cursorIndexOfReservationConfirmationId)) {
              _tmpReservation.reservation_confirmation_id = null;
            } else {
              _tmpReservation.reservation_confirmation_id = _cursor.getString(_cursorIndexOfReservationConfirmationId);
            }
            if (_cursor.isNull(_cursorIndexOfDepositTypeId)) {
              _tmpReservation.deposit_type_id = null;
            } else {
              _tmpReservation.deposit_type_id = _cursor.getString(_cursorIndexOfDepositTypeId);
            }
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpReservation.telephone = null;
            } else {
              _tmpReservation.telephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            if (_cursor.isNull(_cursorIndexOfReference)) {
              _tmpReservation.reference = null;
            } else {
              _tmpReservation.reference = _cursor.getString(_cursorIndexOfReference);
            }
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpReservation.start_time = null;
            } else {
              _tmpReservation.start_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpReservation.end_time = null;
            } else {
              _tmpReservation.end_time = _cursor.getString(_cursorIndexOfEndTime);
            }
            if (_cursor.isNull(_cursorIndexOfReservationDateTime)) {
              _tmpReservation.reservation_date_time = null;
            } else {
              _tmpReservation.reservation_date_time = _cursor.getString(_cursorIndexOfReservationDateTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpReservation.created_at = null;
            } else {
              _tmpReservation.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpReservation.customer_name = null;
            } else {
              _tmpReservation.customer_name = _cursor.getString(_cursorIndexOfCustomerName);
            }
            if (_cursor.isNull(_cursorIndexOfTableNumber)) {
              _tmpReservation.table_number = null;
            } else {
              _tmpReservation.table_number = _cursor.getString(_cursorIndexOfTableNumber);
            }
            if (_cursor.isNull(_cursorIndexOfReservationType)) {
              _tmpReservation.reservation_type = null;
            } else {
              _tmpReservation.reservation_type = _cursor.getString(_cursorIndexOfReservationType);
            }
            if (_cursor.isNull(_cursorIndexOfReservationStatus)) {
              _tmpReservation.reservation_status = null;
            } else {
              _tmpReservation.reservation_status = _cursor.getString(_cursorIndexOfReservationStatus);
            }
            if (_cursor.isNull(_cursorIndexOfSpecialInstruction)) {
              _tmpReservation.special_instruction = null;
            } else {
              _tmpReservation.special_instruction = _cursor.getString(_cursorIndexOfSpecialInstruction);
            }
            if (_cursor.isNull(_cursorIndexOfDepositType)) {
              _tmpReservation.deposit_type = null;
            } else {
              _tmpReservation.deposit_type = _cursor.getString(_cursorIndexOfDepositType);
            }
            _tmpReservation.deposit_amount = _cursor.getFloat(_cursorIndexOfDepositAmount);
            _tmpReservation.past_days = _cursor.getInt(_cursorIndexOfPastDays);
            _tmpReservation.diners = _cursor.getInt(_cursorIndexOfDiners);
            _tmpReservation.infants = _cursor.getInt(_cursorIndexOfInfants);
            _tmpReservation.children = _cursor.getInt(_cursorIndexOfChildren);
            final boolean _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomerSat) != 0;
            _tmpReservation.customer_sat = _tmp;
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUploadable) != 0;
            _tmpReservation.uploadable = _tmp_1;
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineReservation) != 0;
            _tmpReservation.online_reservation = _tmp_2;
          } else  {
            _tmpReservation = null;
          }
          // Pairs the row with its loaded customer, or with null when the key is NULL or no
          // customer row matched.
          if (!(_cursor.isNull(_cursorIndexOfCustomerId))) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCustomerId);
            _tmpCustomer = _collectionCustomer.get(_tmpKey);
          }  else  {
            _tmpCustomer = null;
          }
          _item = new ReservationWithCustomer();
          _item.reservation = _tmpReservation;
          _item.customer = _tmpCustomer;
          _result.add(_item);
        }
        // Commits the read-only transaction, then returns the finished list once the finally
        // blocks have run.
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

  /**
   * This DAO uses no custom type converters, so the list is empty. Every field maps directly to a
   * SQLite type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills in place each null value in _map with the Customer whose `_id` equals its key. Keys with
   * no matching row keep their null value. The method opens no transaction of its own, so it runs
   * inside whatever transaction the caller already holds.
   */
  private void __fetchRelationshipCustomer(final LongSparseArray<Customer> _map) {
    // Nothing to fetch, so no query is run. This also prevents an empty `IN ()` list from being
    // built below.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps the number of bind parameters in one statement, so a larger key set is split
    // into batches. Each batch goes through this method recursively and stays under the cap.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch holds up to 999 keys, each with a null placeholder. The recursive call fills
      // the placeholders, and the results are then copied back into the caller's map.
      LongSparseArray<Customer> _tmpInnerMap = new LongSparseArray<Customer>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // Flushes a full batch. For example, 2500 keys give batches of 999, 999 and then the
        // remaining 502, handled after the loop.
        if (_tmpIndex == 999) {
          __fetchRelationshipCustomer(_tmpInnerMap);
          // putAll copies the fetched customers back into _map over the null placeholders, then a
          // fresh empty batch begins.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Customer>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial batch. When the key count is an exact multiple of 999, _tmpIndex
      // is 0 here and no empty query is sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipCustomer(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // The batched path has already filled _map, so the single-query path below is skipped.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The 19 selected columns, in this order, fix the positions 0 to 18 used when reading rows.
    // Adding or reordering columns here must be matched in those index constants.
    _stringBuilder.append("SELECT `_id`,`id`,`name`,`mobile`,`email`,`landline`,`birth_date`,`anniversary_date`,`house_no`,`street`,`postcode`,`distance`,`city`,`country`,`state`,`membership_no`,`membership_points`,`available_credit`,`news_letter` FROM `Customer` WHERE `_id` IN (");
    final int _inputSize = _map.size();
    // Appends one `?` per key, comma-separated. For example, three keys give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, because the IN list holds the only placeholders in
    // this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order. The order does not affect the result, since rows are
    // matched back to keys by `_id`.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This lookup query is run without being released afterwards, and without any cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no `_id` column, nothing can be matched to a key, so every placeholder
      // stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed constants rather than looked up by name. This only works because they
      // follow the column order of the SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfId_1 = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfMobile = 3;
      final int _cursorIndexOfEmail = 4;
      final int _cursorIndexOfLandline = 5;
      final int _cursorIndexOfBirthDate = 6;
      final int _cursorIndexOfAnniversaryDate = 7;
      final int _cursorIndexOfHouseNo = 8;
      final int _cursorIndexOfStreet = 9;
      final int _cursorIndexOfPostcode = 10;
      final int _cursorIndexOfDistance = 11;
      final int _cursorIndexOfCity = 12;
      final int _cursorIndexOfCountry = 13;
      final int _cursorIndexOfState = 14;
      final int _cursorIndexOfMembershipNo = 15;
      final int _cursorIndexOfMembershipPoints = 16;
      final int _cursorIndexOfAvailableCredit = 17;
      final int _cursorIndexOfNewsLetter = 18;
      while (_cursor.moveToNext()) {
        // Rows with a NULL key are skipped, since they cannot match any entry in the map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only rows for requested keys become Customers. The IN clause already limits the rows,
          // so this is a second check on the same condition.
          if (_map.containsKey(_tmpKey)) {
            final Customer _item_1;
            _item_1 = new Customer();
            // The customer's `_id` is read again from position 0, the same column as
            // _itemKeyIndex, narrowed here to an int.
            _item_1._id = _cursor.getInt(_cursorIndexOfId);
            // Each text field follows the null-or-string pattern, so SQL NULL values stay Java
            // nulls in the Customer.
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId_1);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_1.name = null;
            } else {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _item_1.mobile = null;
            } else {
              _item_1.mobile = _cursor.getString(_cursorIndexOfMobile);
            }
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _item_1.email = null;
            } else {
              _item_1.email = _cursor.getString(_cursorIndexOfEmail);
            }
            if (_cursor.isNull(_cursorIndexOfLandline)) {
              _item_1.landline = null;
            } else {
              _item_1.landline = _cursor.getString(_cursorIndexOfLandline);
            }
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _item_1.birth_date = null;
            } else {
              _item_1.birth_date = _cursor.getString(_cursorIndexOfBirthDate);
            }
            if (_cursor.isNull(_cursorIndexOfAnniversaryDate)) {
              _item_1.anniversary_date = null;
            } else {
              _item_1.anniversary_date = _cursor.getString(_cursorIndexOfAnniversaryDate);
            }
            if (_cursor.isNull(_cursorIndexOfHouseNo)) {
              _item_1.house_no = null;
            } else {
              _item_1.house_no = _cursor.getString(_cursorIndexOfHouseNo);
            }
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _item_1.street = null;
            } else {
              _item_1.street = _cursor.getString(_cursorIndexOfStreet);
            }
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _item_1.postcode = null;
            } else {
              _item_1.postcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _item_1.distance = null;
            } else {
              _item_1.distance = _cursor.getString(_cursorIndexOfDistance);
            }
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _item_1.city = null;
            } else {
              _item_1.city = _cursor.getString(_cursorIndexOfCity);
            }
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _item_1.country = null;
            } else {
              _item_1.country = _cursor.getString(_cursorIndexOfCountry);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item_1.state = null;
            } else {
              _item_1.state = _cursor.getString(_cursorIndexOfState);
            }
            if (_cursor.isNull(_cursorIndexOfMembershipNo)) {
              _item_1.membership_no = null;
            } else {
              _item_1.membership_no = _cursor.getString(_cursorIndexOfMembershipNo);
            }
            if (_cursor.isNull(_cursorIndexOfMembershipPoints)) {
              _item_1.membership_points = null;
            } else {
              _item_1.membership_points = _cursor.getString(_cursorIndexOfMembershipPoints);
            }
            if (_cursor.isNull(_cursorIndexOfAvailableCredit)) {
              _item_1.available_credit = null;
            } else {
              _item_1.available_credit = _cursor.getString(_cursorIndexOfAvailableCredit);
            }
            final boolean _tmp;
            // news_letter is stored as an integer flag. Any nonzero value reads as true, and 0 or
            // NULL reads as false.
            _tmp = _cursor.getInt(_cursorIndexOfNewsLetter) != 0;
            _item_1.news_letter = _tmp;
            // Replaces the null placeholder for this key with the loaded Customer. If two rows
            // carried the same key, the later one would win.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when the `_id` column is
      // missing.
      _cursor.close();
    }
  }
}
