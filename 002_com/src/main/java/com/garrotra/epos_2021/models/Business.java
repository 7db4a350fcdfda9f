/*
 * Business profile: address and contacts, receipt header and footer text, printers and card
 * readers, Stripe and PayPal keys for test and live mode, print counts per order type, service
 * flags, and admin and supervisor permissions.
 */
package com.garrotra.epos_2021.models;

import java.util.ArrayList;

public class Business {
    public String id;
    public String name;
    public Country country;
    public String country_id;
    public String address;
    public String city;
    public String state;
    public String postcode;
    public String email;
    public String contact_numbers;
    public String statement_descriptor;
    public String statement_description;
    public String header_a;
    public String header_b;
    public String footer_a;
    public String footer_b;
    /**
     * printers starts as an empty list, but card_readers starts null, so readers of card_readers
     * must handle null.
     */
    public ArrayList<Printer> printers = new ArrayList<Printer>();
    public ArrayList<BusinessCardReader> card_readers;
    public String admin_password;
    public String supervisor_password;
    /**
     * stripe_mode and paypal_mode are strings; this class only stores the test and live keys and
     * does not choose between them.
     */
    public String stripe_mode;
    public String stripe_public_key_test;
    public String stripe_private_key_test;
    public String stripe_public_key_live;
    public String stripe_private_key_live;
    public String paypal_mode;
    public String paypal_public_key_test;
    public String paypal_private_key_test;
    public String paypal_public_key_live;
    public String paypal_private_key_live;
    public String header_bill_a;
    public String footer_bill_a;
    /**
     * Print counts are held as strings, not numbers.
     */
    public String collection_number_of_print;
    public String delivery_number_of_print;
    public String online_order_number_of_print;
    public String dinein_number_of_print;
    public String s_location_id;
    public String s_account_id;
    public boolean merchant_service;
    public boolean epos_service;
    public boolean connect_service;
    public MerchantUserPermission supervisor_permissions;
    public MerchantUserPermission admin_permissions;
    public boolean selected;
    public boolean print_logo;
    public boolean tip;
    /**
     * Defaults on a new instance: QR printing on bills is off, merchant auto print is "true" and
     * customer auto print is "false". The last two are strings, not booleans.
     */
    public boolean is_qr_print_on_bill = false;
    public String auto_merchant_print = "true";
    public String auto_customer_print = "false";


}
