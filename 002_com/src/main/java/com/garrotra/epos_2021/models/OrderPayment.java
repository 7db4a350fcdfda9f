/*
 * Payment row linked to an order and optional split by both string ids and int local ids;
 * unique_id starts empty and is_refunded false.
 */
package com.garrotra.epos_2021.models;

public class OrderPayment {
    public String mode;
    public int _id, _order_id, _order_split_id;
    public String id, order_id, txn_id, order_split_id, updater_id, payment_method_id, payment_method_name, voucher_id;
    public float amount;
    public String unique_id = "";
    public String cheque_number;
    public String cc_number;
    public boolean is_refunded = false;
}
