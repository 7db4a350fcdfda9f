/*
 * Room DAO for DeviceInfo rows: insert replaces on conflict, delete and update match on the
 * entity's key, and two lookups return the row whose resetDate or customerPushData equals the
 * given string.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrotra.epos_2021.models.DeviceInfo;

@Dao
public interface ResetDeviceOnDailyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DeviceInfo obj);

    @Delete()
    void delete(DeviceInfo obj);

    @Update
    int update(DeviceInfo obj);

    /**
     * == needs an exact string match, and a null argument matches no row.
     */
    @Query("SELECT * FROM DeviceInfo Where resetDate==:date")
    DeviceInfo findByDate(String date);

    @Query("SELECT * FROM DeviceInfo Where customerPushData==:date")
    DeviceInfo findByCustomerUploadDate(String date);
}
