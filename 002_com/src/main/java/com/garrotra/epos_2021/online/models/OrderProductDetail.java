/*
 * One ordered line: quantity, total price, name and add-on text, and block ids, held as public
 * fields with no logic.
 */
package com.garrotra.epos_2021.online.models;

public class OrderProductDetail {
    public int id;
    public int quantity;
    public float total_price;
    public String menu_name;
    public String short_name;
    public String menu_description;
    public String subaddons_name;
    public String block_id;
    public String print_block_id;
}
