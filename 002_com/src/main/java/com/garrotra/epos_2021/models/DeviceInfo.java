/*
 * A device's numeric id plus its reset date and customer push data, both kept as strings.
 */
package com.garrotra.epos_2021.models;

public class DeviceInfo {
    public int id;
    public String resetDate;
    public String customerPushData;
}
