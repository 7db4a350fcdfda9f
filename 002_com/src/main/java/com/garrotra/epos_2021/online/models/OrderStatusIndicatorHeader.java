/*
 * Carries a single title string, set once through the constructor.
 */
package com.garrotra.epos_2021.online.models;

public class OrderStatusIndicatorHeader {
    public String title;

    public OrderStatusIndicatorHeader(String title) {
        this.title = title;
    }
}
