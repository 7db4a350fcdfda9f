/*
 * Cash drawer event: device, user, value and time, all strings.
 */
package com.garrotra.epos_2021.models;

public class Cashdraw {
    public String id;
    public String device_name;
    public String device_id;
    public String user_name;
    public String user_id;
    public String value;
    public String created_at;
}
