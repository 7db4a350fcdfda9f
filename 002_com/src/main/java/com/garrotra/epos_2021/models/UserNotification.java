/*
 * Holds an order's details as text: type, status, table, customer, money totals, guest and split
 * counts. All fields are package-private with no accessors, so only code in this package or
 * reflection can read or set them.
 */
package com.garrotra.epos_2021.models;

public class UserNotification {
    String id;
    String created_at;
    String order_type_id;
    String preparation_location_id;
    String order_action_id;
    String order_status_id;
    String customer_id;
    String table_id;
    String sub_total;
    String tax;
    String discount;
    String service_charge;
    String split_count;
    String delivery_charge;
    String total_paid;
    String distance;
    String no_guest;
    String total;
    String split_type;
    String gratuity;
    String updater_id;
    String device_id;
    String delivery_date;
    String is_archived;
    String comment;
    String updated_at;
}
