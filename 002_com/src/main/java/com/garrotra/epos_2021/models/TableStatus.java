/*
 * A table status name with its top and bottom colour values.
 */
package com.garrotra.epos_2021.models;

public class TableStatus {
    public String id;
    public String status;
    public String top_color;
    public String bottom_color;
}
