package com.garrotra.epos_2021.models;

/** A weekly merchant (card) statement, as GET merchant_statements answers. */
public class MerchantStatement {
    public String id;
    public String to_date;
    public String transaction_type;
    public float net_total;
}
