/*
 * Discount rule: amount, minimum value, weekday, type, date range and order type id, with an
 * optional customer.
 */
package com.garrotra.epos_2021.models;

public class Discount {
    public String id;
    public Customer customer;
    public float discount;
    public float minimum_value;
    public String week_day;
    public String discount_type;
    public String start_date;
    public String end_date;
    public String order_type_id;
}
