/*
 * Declares the Room access for the Addon table: it replaces rows on conflict when saving one or
 * many, deletes chosen rows or all of them, and reads rows ordered by sequence, either filtered by
 * parent_id or singly by id.
 */
package com.garrotra.epos_2021.daos;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.garrotra.epos_2021.models.Addon;

import java.util.List;

@Dao
public interface AddonDao {
    @Insert(onConflict = REPLACE)
    void insert(Addon note);

    /**
     * Runs every insert in one transaction, so if one row fails, none of the rows are saved.
     */
    @Insert(onConflict = REPLACE)
    @Transaction
    public void insertMultiple(List<Addon> notes);


    @Delete
    void deleteMultiple(List<Addon> addons);

    @Query("DELETE FROM Addon")
    void deleteAll();

    @Query("SELECT * FROM Addon ORDER BY sequence ASC")
    List<Addon> listAll();

    @Query("SELECT * FROM Addon  WHERE parent_id=:parentId ORDER BY sequence ASC")
    List<Addon> list(String parentId);

    @Query("SELECT * FROM Addon where `id`=:id")
    Addon view(String id);

    @Query("SELECT parent_id from Addon where `id`=:id")
    String viewParentIdById(String id);


}
