/*
 * Registered device: ids, token, type and status strings, caller id, and flags for web orders,
 * printer enable and disabled.
 */
package com.garrotra.epos_2021.models;

public class Device {
    public String id;
    public String name;
    public String business_id;
    public String device_token;
    public String type;
    public String status;
    public String device_type;
    public String device_id;
    public String service_type;
    public String caller_id;
    public String created_at;
    public boolean web_order;
    public boolean sunmi_printer_enable;
    public boolean disabled;
}
