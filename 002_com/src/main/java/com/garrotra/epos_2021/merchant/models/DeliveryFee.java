package com.garrotra.epos_2021.merchant.models;

/**
 * One delivery band of the restaurant (Restaurant.delivery_setting): up to delivery_miles, delivery_charge.
 */
public class DeliveryFee {
    public String delivery_miles;
    public String delivery_charge;

    public float getDelivery_charge() {
        return Float.parseFloat(delivery_charge);
    }
}
