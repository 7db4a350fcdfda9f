/*
 * Plain record of a reservation type with its name and two colour strings.
 */
package com.garrotra.epos_2021.models;

public class ReservationType {

    public String id;
    public String type;
    public String top_color;
    public String bottom_color;
    public String created_at;
}
