package com.garrotra.epos_2021.merchant.models;

/**
 * The restaurant logged in on this device, as MyPreferences keeps it for the receipt header (IMinPrinterUtils).
 */
public class RestaurantUser {
    public String restaurant_name;
    public String contact_address;
    public String service_charge_status;
}
