/*
 * Addon line on an order item, with float price and total and a quantity that starts at 0.
 * Equality and hashing use only addon_id, so two entries for the same addon with different
 * quantities or orders count as equal.
 */
package com.garrotra.epos_2021.models;

import java.util.Objects;

public class OrderItemAddon {
    public int _id,_order_item_id;
    public String id;
    public String order_id;
    public String order_item_id;
    public String addon_id;
    public String addon_name;
    public int quantity = 0;
    public float price;
    public float total;

    public String special_instruction;
    public String updater_id;
    public Addon addon;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderItemAddon that = (OrderItemAddon) o;
        // Objects.equals makes two null addon_id values equal to each other.
        return Objects.equals(addon_id, that.addon_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(addon_id);
    }
}
