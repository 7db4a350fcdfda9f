/*
 * An order status name with its top and bottom colour values.
 */
package com.garrotra.epos_2021.models;

public class OrderStatuses {
    public int _id;
    public String id;
    public String status;
    public String top_color;
    public String bottom_color;
    public String created_at;
}
