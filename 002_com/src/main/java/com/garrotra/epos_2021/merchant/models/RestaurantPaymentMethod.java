package com.garrotra.epos_2021.merchant.models;

/**
 * A payment method of the online restaurant (Restaurant.payment_methods), e.g. "cod", with its dine-in status ("Y"/"N").
 */
public class RestaurantPaymentMethod {
    public String payment_method_name;
    public String dinein_android_status;
}
