/*
 * Ingredient line on an order item that keeps string server ids and int _id keys side by side;
 * with and without are independent flags, so both may be true.
 */
package com.garrotra.epos_2021.models;

public class OrderItemIngredient {
    public String id;
    public String order_id;
    public String order_item_id;
    public String product_ingredient_id;
    public String ingredient_id;
    public String ingredient_name;
    public int quantity;
    public float price;
    public float total;
    public boolean without;
    public boolean with;

    public String updater_id;
    public ProductIngredient product_ingredient;
    public int _id,_order_item_id;

}
