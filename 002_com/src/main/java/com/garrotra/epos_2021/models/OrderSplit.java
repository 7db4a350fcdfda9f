/*
 * One split portion of an order with its own amounts, selection flag and auto-remove flags. Only
 * _id decides equality and hash, so splits that all still hold an unassigned _id of 0 compare
 * equal.
 */
package com.garrotra.epos_2021.models;

import java.util.Objects;

public class OrderSplit {
    public String id, order_id;
    public int _id, _order_id;
    public String group_name;
    public float total;
    public float discount;
    public float gratuity;
    public float service_charge;
    public float paid_amount;
    public boolean selected;
    public String unique_id = "";
    public boolean auto_service_charge_remove = false;
    public boolean auto_discount_remove = false;
    /**
     * Has no initializer, unlike the two flags above, but a boolean field still defaults to false.
     */
    public boolean auto_gratuity_remove;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderSplit that = (OrderSplit) o;
        // Requires an exact class match, so a subclass instance never compares equal.
        return _id == that._id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(_id);
    }
}
