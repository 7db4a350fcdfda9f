package com.garrotra.epos_2021.models;

import java.util.ArrayList;

/** One titled group of orders in the theme 4 order list (OrderTheme4Adapter): EPOS orders, or online orders. */
public class OrderSection {
    private final String title;
    private final boolean onlineOrder;
    private final ArrayList<Object> orders;

    public OrderSection(String title, boolean onlineOrder, ArrayList<Object> orders) {
        this.title = title;
        this.onlineOrder = onlineOrder;
        this.orders = orders;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOnlineOrder() {
        return onlineOrder;
    }

    public ArrayList<Object> getOrders() {
        return orders;
    }
}
