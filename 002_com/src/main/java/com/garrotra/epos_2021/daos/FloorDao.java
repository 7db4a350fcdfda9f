/*
 * Declares Room queries that read, insert, replace and delete Floor rows, including a read of one
 * floor together with its tables.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.garrotra.epos_2021.daos.relations.FloorWithTables;
import com.garrotra.epos_2021.models.Floor;

import java.util.List;

@Dao
public interface FloorDao {
    @Transaction
    @Query("SELECT * FROM Floor")
    List<Floor> list();

    @Transaction
    @Query("SELECT * FROM Floor WHERE id = :id")
    Floor view(String id);

    /**
     * Same query as view, but the FloorWithTables result pulls in related table rows, read within
     * one transaction.
     */
    @Transaction
    @Query("SELECT * FROM Floor WHERE id = :id")
    FloorWithTables viewWithTable(String id);

    /**
     * REPLACE deletes any existing row with the same key before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Floor floor);

    @Delete()
    void deleteMultiple(List<Floor> delete);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultiple(List<Floor> insert);

    /**
     * Runs the same SQL as EmptyPulledDao.nukeFloor.
     */
    @Query("DELETE FROM Floor")
    public void deleteAll();
}
