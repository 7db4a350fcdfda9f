/*
 * Declares Room queries over the Category table, ordered either by id or by the sort column.
 * Methods marked @Transaction return CategoryWithChildren, so Room loads each category and its
 * related rows inside one transaction and they stay consistent. The four mode queries filter on
 * the dine-in and mobile flags. A category passes when it is not device-wise, or when it is
 * device-wise and at least one Category_device row with show=1 points to it.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.garrotra.epos_2021.daos.relations.CategoryWithChildren;
import com.garrotra.epos_2021.models.Category;

import java.util.List;

@Dao
public interface CategoryDao {

    @Query("SELECT * FROM Category ORDER BY id")
    List<Category> listAll();

    @Query("SELECT * FROM Category ORDER BY sort ASC")
    List<Category> list(String deviceId);

    /**
     * Returns only categories that are not device-wise and have a parent_id set.
     */
    @Transaction
    @Query("SELECT * FROM Category where is_device_wise=0 AND parent_id not null ORDER BY sort ASC")
    List<CategoryWithChildren> listWithChild();

    @Transaction
    @Query("SELECT * FROM Category where parent_id=:parentId ORDER BY sort ASC")
    List<CategoryWithChildren> listWithChild(String parentId);

    /**
     * Room returns null when no category has this id.
     */
    @Query("SELECT * FROM Category where id=:id LIMIT 1")
    Category view(String id);

    @Transaction
    @Query("SELECT * FROM Category where id=:id LIMIT 1")
    CategoryWithChildren viewWithChild(String id);

    /**
     * REPLACE overwrites any existing category whose key conflicts with the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Category category);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultiple(List<Category> listCategory);

    /**
     * Each category in the list is deleted by its primary key; entries with no matching row are
     * skipped.
     */
    @Delete
    void deleteMultiple(List<Category> listCategory);

    @Query("DELETE FROM Category")
    void deleteAll();

    @Transaction
    @Query("SELECT * FROM Category where show_in_dine_in=:show_in_dine_in AND show_in_mobile=0" +
            " AND (is_device_wise=0 OR (is_device_wise=1 AND EXISTS (Select id FROM Category_device where show=1 AND Category_device.Category_id = Category.id))) ORDER BY sort ASC")
    List<CategoryWithChildren> dineInCategory(boolean show_in_dine_in);

    @Transaction
    @Query("SELECT * FROM Category where show_in_mobile=:show_in_mobile AND show_in_dine_in=0" +
            " AND (is_device_wise=0 OR (is_device_wise=1 AND EXISTS (Select id FROM Category_device where show=1 AND Category_device.Category_id = Category.id))) ORDER BY sort ASC")
    List<CategoryWithChildren> deliveryCategory(boolean show_in_mobile);

    @Transaction
    @Query("SELECT * FROM Category where show_in_mobile=:show_in_mobile AND show_in_dine_in=0" +
            " AND (is_device_wise=0 OR (is_device_wise=1 AND EXISTS (Select id FROM Category_device where show=1 AND Category_device.Category_id = Category.id))) ORDER BY sort ASC")
    List<CategoryWithChildren> waitingCategory(boolean show_in_mobile);

    @Transaction
    @Query("SELECT * FROM Category where show_in_mobile=:show_in_mobile AND show_in_dine_in=0" +
            " AND (is_device_wise=0 OR (is_device_wise=1 AND EXISTS (Select id FROM Category_device where show=1 AND Category_device.Category_id = Category.id))) ORDER BY sort ASC")
    List<CategoryWithChildren> collectionCategory(boolean show_in_mobile);

}
