/*
 * Declares Room queries over ProductAddon rows; every read filters on status=1, so rows with any
 * other status are invisible to them, while deleteMultiple and deleteAll ignore status.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrotra.epos_2021.models.ProductAddon;

import java.util.List;

@Dao
public interface ProductAddonDao {

    @Query("SELECT * FROM ProductAddon WHERE status=1 ORDER BY id DESC")
    List<ProductAddon> list();

    @Query("SELECT * FROM ProductAddon where `id`=:id AND status=1")
    ProductAddon view(String id);

    @Query("SELECT * FROM ProductAddon WHERE `product_id`=:p_id AND status=1 ORDER BY id DESC")
    List<ProductAddon> listByProduct(String p_id);

    /**
     * Top-level addons of a product are the rows whose parent_addon is NULL.
     */
    @Query("SELECT * FROM ProductAddon WHERE `product_id`=:id AND parent_addon IS NULL AND status=1")
    List<ProductAddon> getProductParentAddon(String id);

    /**
     * EXISTS yields 0 or 1, which is returned as a Boolean; a null parent_item matches no row,
     * because = NULL is never true.
     */
    @Query("SELECT EXISTS(SELECT * FROM ProductAddon where `product_id`=:product_id AND `id`=:id AND `parent_addon`=:parent_item AND status=1)")
    Boolean getContainChildAddon(String product_id, String id, String parent_item);

    /**
     * REPLACE overwrites a conflicting row instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductAddon productAddon);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultiple(List<ProductAddon> productAddons);

    @Delete
    void deleteMultiple(List<ProductAddon> productAddons);


    @Query("DELETE FROM ProductAddon")
    void deleteAll();

}
