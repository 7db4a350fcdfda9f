/*
 * Report row with type labels, a string value, a float total and a count.
 */
package com.garrotra.epos_2021.models;

public class ReportOrderType {
    public String type, order_type, value;
    public float total;
    public int count;
}
