/*
 * Fee result for one transaction: its id, the total fee and the net total, both as floats.
 */
package com.garrotra.epos_2021.merchant.models;

public class CalculatedFee {
    public String txn_id;
    public float total_fee;
    public float net_total;
}
