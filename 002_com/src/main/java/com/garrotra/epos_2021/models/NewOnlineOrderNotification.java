package com.garrotra.epos_2021.models;

// A new online order or reservation request as the socket event onlineOrderCreate brings it.
public class NewOnlineOrderNotification {
    public String id;
    public String order_number;
    public String order_type;
    public String payment_status;
    public boolean booking_create;
    public String booking_id;
    public String booking_amount;
    public boolean auto_accept;
    public String preparation_time;
    public String title;
    public String message;
}
