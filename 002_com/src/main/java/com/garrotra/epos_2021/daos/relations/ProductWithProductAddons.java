/*
 * Holds a product with its product-addon entries, each carrying its addon tree.
 */
package com.garrotra.epos_2021.daos.relations;

import com.garrotra.epos_2021.models.Product;

import java.util.List;

public class ProductWithProductAddons {
    public Product product;
    public List<ProductAddonsWithAddon> productAddons;
}
