/*
 * Printer configuration with the IP and port kept as strings; isPrinterConnected starts false and
 * nothing here updates it.
 */
package com.garrotra.epos_2021.models;

public class Printer {

    public String business_id;
    public String connectivity;
    public String created_at;
    public String id;
    public String disabled;
    public String ip;
    public String name;
    public String port;
    public String printer_id;
    public String printer_model_name;
    public boolean is_default;
    public boolean isPrinterConnected = false;

}
