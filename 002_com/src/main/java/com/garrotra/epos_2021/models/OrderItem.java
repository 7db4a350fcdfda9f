/*
 * One line of an order: the product and its names, per-channel prices and computed totals,
 * quantities, kitchen state, preparation locations, and the addon and ingredient lists. Everything
 * is a public field with no logic, so every rule about these values lives in the code that fills
 * and reads them.
 */
package com.garrotra.epos_2021.models;

import java.util.ArrayList;

public class OrderItem {
    /**
     * Int keys kept beside the string ids below; nothing in this class links the two.
     */
    public int _id, _order_id, _order_split_id;
    public String unique_id;
    public String item_unique_id;
    public String id;
    public String product_id;
    public String product_name;
    public String product_short_name;
    public String product_description;
    public String order_id;
    public String updater_id;
    public String order_split_id;
    public String preparation_location_id;
    public String collection_preparation_location_id;
    public String delivery_preparation_location_id;
    public String banquet_preparation_location_id;
    public String special_instruction;
    public String category_name;
    public String created_at;
    public String updated_at;
    /**
     * All amounts are float, so sums can carry rounding error; format them before showing or
     * comparing them.
     */
    public float price;
    public float sub_total;
    public float addons_price;
    public float ingredients_price;
    public float instruction_price;
    public float total;
    public float web_price;
    public float delivery_price;
    public float takeaway_price;
    public float waiting_price;
    public int quantity;
    /**
     * Kept apart from quantity, so a line can have more units than have been sent to the kitchen.
     */
    public int sent_to_kitchen_quantity;
    public boolean sent_to_kitchen;
    public boolean misc;
    public String block_id;
    public String block_name;
    public boolean is_delete;
    public boolean is_kitchen_ready;
    public String kds_device_id;

    /**
     * Java leaves both lists null until they are assigned, so check them before iterating.
     */
    public ArrayList<OrderItemAddon> order_item_addons;
    public ArrayList<OrderItemIngredient> order_item_ingredients;
    public int sent_to_kitchen_quantity_for_local_use;
    public boolean shouldEdit = true;
    public boolean shouldClick = true;
    public String addonNameTemp;
    public String ingredientNameTemp;
}
