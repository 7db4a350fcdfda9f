/*
 * Response holder that groups orders into pending, accepted and completed lists for delivery and
 * for dine-in, along with query metadata and the date range.
 */
package com.garrotra.epos_2021.online.models;

import java.util.ArrayList;

public class RestaurantOrderResponse {
    public String query;
    public String sql;
    public String bindings;
    public String start_date;
    public String end_date;
    // Delivery orders
    public ArrayList<OrderDetail> pending_orders;
    public ArrayList<OrderDetail> accepted_orders;
    public ArrayList<OrderDetail> completed_orders;
    // Dinein orders
    public ArrayList<OrderDetail> dinein_pending_orders;
    public ArrayList<OrderDetail> dinein_accepted_orders;
    public ArrayList<OrderDetail> dinein_completed_orders;

    // Dinein online orders
    public ArrayList<RestaurantOrder> DineorderDetail;

    // Delivery online orders
    public ArrayList<RestaurantOrder> orderDetail;
}
