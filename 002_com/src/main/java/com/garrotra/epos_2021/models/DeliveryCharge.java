/*
 * Delivery charge for a distance, both floats, with a disabled flag.
 */
package com.garrotra.epos_2021.models;

public class DeliveryCharge {
    public String id;
    public float distance;
    public float charge;
    public boolean disabled;
    public String created_at;
}
