/*
 * Describes one restaurant table: its number, floor, status, lock and disabled flags, any merge
 * with another table, and details of its last order, all as public fields.
 */
package com.garrotra.epos_2021.models;

public class Table {

    public String id;
    public int _last_order_id;
    public String updater_id;
    public TableStatus table_status;
    public float last_order_total;
    public String merge_table_name;
    public String merge_table_id;
    public String number;
    public String floor_id;
    public boolean locked;
    public String status;
    public String last_order_created_at;
    public int sequence;
    public boolean disabled;
    public String last_order_id;
    public String table_status_id;
    public String floor_name;
}
