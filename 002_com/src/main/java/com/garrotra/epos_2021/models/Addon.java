/*
 * Menu addon with a price for each channel, nested child addons, and quantity, contain and
 * selected state.
 */
package com.garrotra.epos_2021.models;

import java.util.ArrayList;
import java.util.Objects;

public class Addon {
    public String id;
    public String top_color;
    public String bottom_color;
    public String parent_id;
    public String name;
    public float price;
    public float delivery_price;
    public float takeaway_price;
    public float web_price;
    public float waiting_price;
    public float selected_price;
    public int sequence;
    public String created_at;
    public ArrayList<Addon> children;
    public boolean disabled;
    public int quantity=0;
    public boolean contain=false;
    public boolean selected;


    /**
     * Equality compares id only. Two addons with the same id are equal whatever their prices or
     * quantity, and two with null ids are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Addon addon = (Addon) o;
        return Objects.equals(id, addon.id);
    }

    /**
     * Hashes id alone to match equals, so sets and maps treat addons with the same id as one
     * entry.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
