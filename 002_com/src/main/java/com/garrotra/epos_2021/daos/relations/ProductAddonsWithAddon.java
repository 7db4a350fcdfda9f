/*
 * Pairs a product-addon link with its addon and that addon's children.
 */
package com.garrotra.epos_2021.daos.relations;

import com.garrotra.epos_2021.models.ProductAddon;

public class ProductAddonsWithAddon {
    public ProductAddon productAddon;
    public AddonWithChildren addonWithChildren;
}
