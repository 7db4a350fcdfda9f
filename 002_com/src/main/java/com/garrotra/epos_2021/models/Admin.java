/*
 * Admin account with profile fields, reseller and disabled flags, a list of businesses and one
 * selected business.
 */
package com.garrotra.epos_2021.models;

import java.util.ArrayList;

public class Admin {
    public String id;
    public ArrayList<Business> businesses;
    public String parent_id;
    public String first_name;
    public String last_name;
    public String login_email;
    public String password;
    public String contact_emails;
    public String contact_numbers;
    public String residential_address;
    public String image;
    public String dob;
    public String image_url;
    public String thumb_url;
    public boolean reseller;
    public boolean disabled;

    /**
     * Kept apart from businesses; this class does not check that it is one of them.
     */
    public Business selected_business;
}
