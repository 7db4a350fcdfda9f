package com.garrotra.epos_2021.merchant.models;

/** A payment link sent to a customer's phone, as GET payment_links answers. */
public class PaymentLink {
    public String id;
    public float amount;
    public String phone;
    public String status;
    public String created;
}
