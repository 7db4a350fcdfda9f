/*
 * Ingredient entry on a product with two prices, price and price_without, and selection flags;
 * sequence is a string, not a number.
 */
package com.garrotra.epos_2021.models;

public class ProductIngredient {
    public String id;
    public String ingredient_id;
    public String created_at;
    public String product_id;
    public String ingredient_name;
    public String sequence;
    public float price, price_without;
    public boolean disabled, selected, isAlreadyRemoved, without, with;
    public int quantity;
    public boolean contain;
}
