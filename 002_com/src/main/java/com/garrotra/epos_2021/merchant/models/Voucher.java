/*
 * Voucher code with a validity range, offer mode and value, minimum order value and the order
 * types it covers.
 */
package com.garrotra.epos_2021.merchant.models;

public class Voucher {
    public String id;
    public String restaurant_id;
    public String voucher_code;
    public String voucher_from;
    public String voucher_to;
    public String created;
    public String modified;
    public String type_offer;
    public int multiple_value;
    public String offer_mode;
    public float offer_value;
    public float minimum_value;
    /**
     * day starts as "all"; the other fields keep Java defaults.
     */
    public String day="all";
    public String device_type;
    public boolean dinein_type;
    public boolean pickup_type;
    public boolean delivery_type;
    public boolean status;
}
