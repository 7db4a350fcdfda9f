/*
 * A card reader record: its id, name, serial number, location and terminal ids.
 */
package com.garrotra.epos_2021.models;

public class BusinessCardReader {
    public String id;
    public String name;
    public String serial_number;
    public String s_location_id;
    public String s_terminal_id;
}
