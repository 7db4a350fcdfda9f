/*
 * Declares Room access to ProductIngredient rows: replace-on-conflict inserts, deletes by entity
 * key or of all rows, and reads of every row, of one product's rows, or of one row by id.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrotra.epos_2021.models.ProductIngredient;

import java.util.List;

@Dao
public interface ProductIngredientDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductIngredient productIngredient);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultiple(List<ProductIngredient> productIngredients);

    @Delete
    void deleteMultiple(List<ProductIngredient> productIngredients);

    @Query("DELETE FROM ProductIngredient")
    void deleteAll();

    @Query("SELECT * FROM ProductIngredient")
    List<ProductIngredient> list();

    /**
     * There is no disabled filter and no ORDER BY, so row order is not defined.
     */
    @Query("SELECT * FROM ProductIngredient where product_id=:product_id")
    List<ProductIngredient> listByProduct(String product_id);

    @Query("SELECT * FROM ProductIngredient where id=:id")
    ProductIngredient view(String id);

}
