/*
 * Plain holder for one reservation record with public fields, mostly strings, and no behaviour.
 * past_days and isDeleteSelected are set only by code outside this class, and isDeleteSelected
 * starts false.
 */
package com.garrotra.epos_2021.online.models;

public class OnlineReservation {
    public String booking_amount;
    public String booking_date;
    public String booking_email;
    public String booking_id;
    public String booking_instruction;
    public String booking_phone;
    public String booking_time;
    public String cancel_reason;
    public String created;
    public String customer_id;
    public String customer_name;
    public String guest_count;
    public int id;
    // custom
    public int past_days;
    public String restaurant_id;
    public String status;
    public String type;
    public String updated;
    public boolean isDeleteSelected = false;
}
