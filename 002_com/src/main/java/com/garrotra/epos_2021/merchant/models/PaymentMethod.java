package com.garrotra.epos_2021.merchant.models;

/**
 * Payment method name, image and int status.
 */
public class PaymentMethod {
    public String payment_method_name;
    public String payment_method_image;
    public int status;
}
