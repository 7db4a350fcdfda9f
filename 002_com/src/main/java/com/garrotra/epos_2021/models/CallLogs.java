/*
 * Call log entry: an int _id separate from the String id, device, number, linked customer and an
 * uploadable flag.
 */
package com.garrotra.epos_2021.models;

public class CallLogs {
    public int _id;
    public String id;
    public String device_id;
    public String status;
    public String customer_id;
    public String number;
    public Customer customer;
    public String created_at;

    public String customer_name;
    public boolean uploadable;
}
