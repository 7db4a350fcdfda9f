/*
 * Declares Room access to the call_log table: it reads rows whose is_uploaded value is 0 or whose
 * action value is 3, and it inserts, updates or deletes single rows.
 */
package com.garrotra.epos_2021.daos;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.garrotra.epos_2021.models.CallLogs;

import java.util.List;

@Dao
public interface CalllogDao {

    /**
     * There is no ORDER BY here, so the SQL does not fix which pending row is returned.
     */
    @Query("SELECT * FROM call_log where `is_uploaded`=0 LIMIT 1")
    CallLogs uploadableFirst();

    @Query("SELECT * FROM call_log where `is_uploaded`=0  ORDER BY `id` ASC")
    List<CallLogs> uploadableList();

    /**
     * Returns the row id of the inserted row.
     */
    @Insert(onConflict = REPLACE)
    public long insert(CallLogs row);

    @Update
    public int update(CallLogs row);

    @Query("SELECT * FROM `call_log` WHERE `action`=3 ORDER BY `id` ASC")
    List<CallLogs> getParkedCalls();

    @Delete
    public void delete(CallLogs row);
}
