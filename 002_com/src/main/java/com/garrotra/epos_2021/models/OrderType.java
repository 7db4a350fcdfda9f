/*
 * Order type option with display colors and selection state; the constructors set id and type, and
 * optionally count, leaving the colors and flags at their defaults.
 */
package com.garrotra.epos_2021.models;

import java.util.Objects;

public class OrderType {
    public boolean isSelected = false;
    public String type;
    public String id;
    public int count;
    public boolean isChecked;
    public String top_color;
    public String bottom_color;

    public OrderType() {
    }

    public OrderType(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public OrderType(String id, String type, int count) {
        this.id = id;
        this.type = type;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderType orderType = (OrderType) o;
        // Compares type case-insensitively, using toLowerCase with the default locale, when this
        // object has a type; otherwise it compares ids the same way, and with neither set only the
        // same reference matches. Example: types "Delivery" and "delivery" are equal whatever
        // their ids.
        if (type != null) {
            return orderType.type != null && Objects.equals(type.toLowerCase(), orderType.type.toLowerCase());
        } else if (id != null) {
            return orderType.id != null && Objects.equals(id.toLowerCase(), orderType.id.toLowerCase());
        } else return false;


    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }
}
