/*
 * Order history row with string identifiers and contact details plus a float grand total.
 */
package com.garrotra.epos_2021.models;

public class OrderHistory {
    public String order_id, id, customer_id, customer_name,order_number,payment_method,card_number,phone_number;
    public float order_grand_total;
}
