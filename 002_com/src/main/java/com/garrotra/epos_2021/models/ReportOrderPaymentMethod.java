/*
 * Report row pairing a payment method name with an order count and float total.
 */
package com.garrotra.epos_2021.models;

public class ReportOrderPaymentMethod {
    public String name, payment_method;
    public int count;
    public float total;
}
