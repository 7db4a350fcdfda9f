/*
 * Subset of an order's charges and its comment; the amounts are floats that default to 0.
 */
package com.garrotra.epos_2021.models;

public class OrderPartial {
    public float discount;
    public float delivery_charge;
    public float service_charge;
    public float gratuity;
    public String comment;
}
