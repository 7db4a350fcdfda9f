/*
 * Plain record of an external payment: local int _id, float amount and string details.
 */
package com.garrotra.epos_2021.models;

public class OrderExternalPayment {
    public int _id;
    public float amount;
    public String payment_status, updater_id, payment_method_id, payment_method_name;
}
