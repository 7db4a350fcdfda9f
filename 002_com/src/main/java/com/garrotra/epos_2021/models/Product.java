/*
 * Menu product with prices for each channel, availability and display flags, a category, and
 * attached addons and ingredients. Equality and hashing use only the String id, so a product
 * matches any other instance with the same id regardless of price or selected addons, and two
 * products with null ids are equal.
 */
package com.garrotra.epos_2021.models;

import java.util.ArrayList;
import java.util.Objects;

public class Product {
    public String id;
    public String image_url;
    public String image;
    public String category_id;
    public String banquet_preparation_location_id;
    public String collection_preparation_location_id;
    public String delivery_preparation_location_id;
    public String top_color;
    public String bottom_color;
    public String thumb_url;
    public String barcode;
    public String short_name;
    public String name;
    public float price;
    public float delivery_price;
    public float takeaway_price;
    public float waiting_price;
    public float web_price;
    public String description;
    public boolean favourite, is_dinein, is_collection, is_delivery, is_banquet;
    public boolean stockable;
    public boolean bar_favourite;
    public boolean disabled;
    /**
     * A separate float field; nothing in this class derives it from the channel prices.
     */
    public float selected_price;
    public boolean auto_addon;
    public boolean auto_modify;
    public float addons_price;

    public int total_addons;
    public String preparation_location_id;
    public int sequence;
    public float total_price;
    public String kds_id;
    public boolean taxable;
    public boolean tax_included;
    public boolean misc;
    public Category category;

    /**
     * All five lists start empty rather than null, so callers can add or iterate without a null
     * check unless a list is replaced.
     */
    public ArrayList<OrderItemAddon> order_item_addons = new ArrayList<>();
    public ArrayList<OrderItemIngredient> order_item_ingredients = new ArrayList<>();
    public ArrayList<ProductAddon> productAddons = new ArrayList<>();
    /**
     * productAddons and product_addons are distinct lists of the same type; filling one does not
     * fill the other.
     */
    public ArrayList<ProductAddon> product_addons = new ArrayList<>();
    public ArrayList<ProductIngredient> product_ingredients = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Product product = (Product) o;
        // Objects.equals treats two null ids as equal.
        return Objects.equals(id, product.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
