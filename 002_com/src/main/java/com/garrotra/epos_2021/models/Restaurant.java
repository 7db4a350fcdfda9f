/*
 * Holds the restaurant's profile, its ordering switches, payment and delivery settings, and its
 * weekly opening hours as plain fields. EnterPasswordDialogFragment changes online_order or
 * booking_status only after the server accepts the change, and then saves the object back.
 */
package com.garrotra.epos_2021.models;

import com.garrotra.epos_2021.merchant.models.DeliveryFee;
import com.garrotra.epos_2021.merchant.models.RestaurantPaymentMethod;

import java.util.ArrayList;

/**
 * The online restaurant's details (GET/POST restaurant_details + id), kept in MyPreferences.
 */
public class Restaurant {
    public String id;
    public String username;
    public String restaurant_name;
    public String restaurant_phone;
    public String restaurant_about;
    public String contact_name;
    public String contact_phone;
    public String contact_email;
    /**
     * online_order and booking_status are strings, not booleans; EnterPasswordDialogFragment
     * writes the "yes_no" argument into them exactly as it arrives.
     */
    public String online_order;
    public String booking_status;
    public String restaurant_delivery;
    public String restaurant_pickup;
    public String service_charge_status;
    /**
     * A float, unlike the string switches above; any comparison against a cart total is left to
     * the caller.
     */
    public float minimum_order;
    public boolean dine_in;
    public boolean gratuity;
    /**
     * Both lists stay null when never assigned, so check them before iterating.
     */
    public ArrayList<RestaurantPaymentMethod> payment_methods;
    public ArrayList<DeliveryFee> delivery_setting;
    /**
     * Each day has a status and two open/close windows, all kept as raw strings; nothing here
     * parses or checks them.
     */
    public String monday_status, monday_first_opentime, monday_first_closetime, monday_second_opentime, monday_second_closetime;
    public String tuesday_status, tuesday_first_opentime, tuesday_first_closetime, tuesday_second_opentime, tuesday_second_closetime;
    public String wednesday_status, wednesday_first_opentime, wednesday_first_closetime, wednesday_second_opentime, wednesday_second_closetime;
    public String thursday_status, thursday_first_opentime, thursday_first_closetime, thursday_second_opentime, thursday_second_closetime;
    public String friday_status, friday_first_opentime, friday_first_closetime, friday_second_opentime, friday_second_closetime;
    public String saturday_status, saturday_first_opentime, saturday_first_closetime, saturday_second_opentime, saturday_second_closetime;
    public String sunday_status, sunday_first_opentime, sunday_first_closetime, sunday_second_opentime, sunday_second_closetime;
}
