/*
 * A plain holder of two strings: an order's id and order type.
 */
package com.garrotra.epos_2021.online.models;

public class RestaurantOrder {
    public String id;
    public String order_type;
}
