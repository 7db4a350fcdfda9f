/*
 * Preparation location tied to a printer by id and IP; disabled is a string and cash_draw a
 * boolean.
 */
package com.garrotra.epos_2021.models;

public class PrepLocation {
    public String id;
    public String disabled;
    public String printer_id;
    public String printer_ip;
    public String created_at;
    public String printer_name;
    public boolean cash_draw;
    public String name;
}
