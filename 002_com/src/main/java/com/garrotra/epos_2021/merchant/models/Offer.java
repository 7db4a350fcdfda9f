/*
 * Offer settings for dine-in, pickup and delivery, a date range and day, with percentage or price
 * values.
 */
package com.garrotra.epos_2021.merchant.models;

public class Offer {
    public String id;
    public boolean dinein_type;
    public boolean pickup_type;
    public boolean delivery_type;
    public String offer_from;
    public String offer_to;
    public String day;
    public boolean status;
    public String normal;
    public String resid;
    public float normal_percentage;
    public float normal_price;
    /**
     * Defaults on a new instance: first_user is "N", both free values are 0 and offer_mode is
     * "percentage".
     */
    public String first_user="N";
    public float free_percentage=0;
    public float free_price=0;
    public String offer_mode ="percentage";
}
