/*
 * Describes one voucher: its code, amount, minimum order value, validity dates and weekday, and
 * optional customer and order type. applied is package-private unlike the other fields, so code
 * outside this package cannot reach it directly.
 */
package com.garrotra.epos_2021.models;

public class Voucher {
    public String id;
    public String voucher_code;
    public float minimum_order_value;
    public String start_date;
    public String end_date;
    public String week_day;
    public float voucher_amount;
    public String customer_id;
    public String order_type_id;
    public boolean disabled;
    public int _customer_id;
    public String customer_name;
    public String customer_mobile;
    public Customer customer;
    public boolean uploadable;
    public int _id;
    public String created_at;
    public String updated_at;
    public String customer_email;
    boolean applied;
}
