/*
 * Declares the Room data-access methods for the Product table, and Room supplies the
 * implementation from these annotations. Inserts replace conflicting rows and deletes match on the
 * entity key. Most list queries keep only enabled products in one category, or in no category,
 * ordered by sequence. Overloads that take an extra int instead rank uncategorised products by a
 * sales count summed from OrderedProduct.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.garrotra.epos_2021.daos.relations.ProductWithProductAddons;
import com.garrotra.epos_2021.models.PrintBlock;
import com.garrotra.epos_2021.models.Product;

import java.util.List;

@Dao
public interface ProductDao {
    /**
     * On a conflict the stored row is overwritten with this product instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Product product);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultiple(List<Product> products);

    /**
     * Rows are matched by the entity's primary key; the other fields of each Product are not
     * compared.
     */
    @Delete
    void deleteMultiple(List<Product> products);

    @Query("DELETE FROM Product")
    void deleteAll();

    /**
     * Unlike the category lists, this one also returns disabled products.
     */
    @Query("SELECT * FROM Product ORDER BY sequence ASC")
    List<Product> list();

    @Query("SELECT * FROM Product where id=:id")
    Product view(String id);

    @Transaction
    @Query("SELECT * FROM Product where id=:id")
    ProductWithProductAddons viewWithChild(String id);

    /**
     * Includes disabled products and has no ORDER BY, so row order is not defined.
     */
    @Query("SELECT * FROM Product where category_id=:category_id")
    List<ProductWithProductAddons> listByCategoryRelation(String category_id);

    @Query("SELECT * FROM Product where disabled=0 AND category_id=:category_id ORDER BY sequence ASC")
    List<Product> listByCategory(String category_id);

    /**
     * Matches only products whose category_id is NULL.
     */
    @Query("SELECT * FROM Product where disabled=0 AND category_id IS NULL ORDER BY sequence ASC")
    List<Product> listByCategory(int category_id);

    /**
     * orderCount sums, for each OrderedProduct row of the product, quantity when refunded_quantity
     * is 0 and refunded_quantity otherwise. For example, rows (quantity 3, refunded 0) and
     * (quantity 2, refunded 1) give 3 + 1 = 4. A product with no rows gets a NULL SUM, which
     * COALESCE turns into 0, so it sorts last.
     */
    @Query("SELECT Product.*, Coalesce((SELECT SUM (Case When OrderedProduct.refunded_quantity = 0 then OrderedProduct.quantity Else OrderedProduct.refunded_quantity END) AS quantity FROM OrderedProduct where OrderedProduct.product_id = Product.id), 0) AS orderCount from Product where disabled=0 AND category_id IS NULL ORDER BY orderCount desc")
    List<Product> listByCategory(String category_id, int order);

    @Query("SELECT * FROM Product where delivery_price!=null AND disabled=0 AND category_id=:category_id ORDER BY sequence ASC")
    List<Product> listDeliveryProductByCategory(String category_id);

    @Query("SELECT * FROM Product where delivery_price!=null AND disabled=0 AND category_id IS NULL ORDER BY sequence ASC")
    List<Product> listDeliveryProductByCategory();

    @Query("SELECT Product.*, Coalesce((SELECT SUM (Case When OrderedProduct.refunded_quantity = 0 then OrderedProduct.quantity Else OrderedProduct.refunded_quantity END) AS quantity FROM OrderedProduct where OrderedProduct.product_id = Product.id), 0) AS orderCount from Product where delivery_price!=null AND disabled=0 AND category_id IS NULL ORDER BY orderCount desc")
    List<Product> listDeliveryProductByCategory(String category_id, int order);

    @Query("SELECT * FROM Product where collection_price!=null AND disabled=0 AND category_id=:category_id ORDER BY sequence ASC")
    List<Product> listCollectionProductByCategory(String category_id);

    @Query("SELECT * FROM Product where collection_price!=null AND disabled=0 AND category_id IS NULL ORDER BY sequence ASC")
    List<Product> listCollectionProductByCategory();

    @Query("SELECT Product.*, Coalesce((SELECT SUM (Case When OrderedProduct.refunded_quantity = 0 then OrderedProduct.quantity Else OrderedProduct.refunded_quantity END) AS quantity FROM OrderedProduct where OrderedProduct.product_id = Product.id), 0) AS orderCount from Product where collection_price!=null AND disabled=0 AND category_id IS NULL ORDER BY orderCount desc")
    List<Product> listCollectionProductByCategory(String category_id, int order);


    @Query("SELECT * FROM Product where dinein_price!=null AND disabled=0 AND category_id=:category_id ORDER BY sequence ASC")
    List<Product> listDineinProductByCategory(String category_id);

    @Query("SELECT * FROM Product where dinein_price!=null AND disabled=0 AND category_id IS NULL ORDER BY sequence ASC")
    List<Product> listDineinProductByCategory();

    @Query("SELECT Product.*, Coalesce((SELECT SUM (Case When OrderedProduct.refunded_quantity = 0 then OrderedProduct.quantity Else OrderedProduct.refunded_quantity END) AS quantity FROM OrderedProduct where OrderedProduct.product_id = Product.id), 0) AS orderCount from Product where dinein_price!=null AND disabled=0 AND category_id IS NULL ORDER BY orderCount desc")
    List<Product> listDineinProductByCategory(String category_id, int order);

    @Query("SELECT * FROM Product where dinein_price!=null AND disabled=0 AND category_id=:category_id ORDER BY sequence ASC")
    List<Product> listBanquetProductByCategory(int category_id);

    /**
     * Selects enabled rows flagged dinein_is_banquet = 1 from every category, ordered by sequence.
     */
    @Query("SELECT * FROM Product where dinein_price!=null AND dinein_is_banquet = 1 AND disabled=0 ORDER BY sequence ASC")
    List<Product> listCollectionProductByCategory(int category_id);

    /**
     * Only disabled and category_id are tested, so the result is the same set as
     * listByCategory(String) for that category.
     */
    @Query("SELECT * FROM Product where disabled=0 AND category_id=:category_id ORDER BY sequence ASC")
    List<Product> listDeliveryProductByCategory(int category_id);

    @Query("SELECT * FROM Product where disabled=0 AND category_id=:category_id ORDER BY sequence ASC")
    List<Product> listDineinProductByCategory(int category_id);

    /**
     * The inner JOIN returns no row when the product has no matching printer_pricing_block, and
     * LIMIT 1 keeps at most one. The product's block_print column comes back under the name
     * product_block_print.
     */
    @Query("SELECT block_print as product_block_print, printer_pricing_block.* FROM Product JOIN printer_pricing_block on Product.block_id=printer_pricing_block.id where Product.id=:product_id Limit 1")
    PrintBlock getBlockName(String product_id);
}
