/*
 * Address lookup result in which every part, including latitude and longitude, is held as a string
 * without parsing.
 */
package com.garrotra.epos_2021.models;

public class Postcode {
    public String post_code;
    public String thorough_fare;
    public String post_town;
    public String dependent_locality;
    public String double_dependent_locality;
    public String latitude;
    public String street;
    public String longitude;
    public String post_code_type;
    public String status;

}
