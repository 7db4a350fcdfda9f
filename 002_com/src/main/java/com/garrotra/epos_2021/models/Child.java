/*
 * Menu child node. Its key, ids and sequence are boxed Integers that may be null, its prices are
 * strings, and children is an untyped Object.
 */
package com.garrotra.epos_2021.models;

public class Child {
    public Integer key;
    public String image;
    public String title;
    public Object children;
    public Integer id;
    public Integer parent_id;
    public String price;
    public String delivery_price;
    public String takeaway_price;
    public String web_price;
    public String waiting_price;
    public Integer sequence;
    public String name;
}
