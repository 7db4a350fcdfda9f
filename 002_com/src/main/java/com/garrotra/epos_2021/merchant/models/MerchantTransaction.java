/*
 * Card payment record with card details, string timestamps and a float amount, plus refund and
 * domestic flags and the payer email.
 */
package com.garrotra.epos_2021.merchant.models;

public class MerchantTransaction {
    public String payment_intent_id;
    public String txn_id;
    public String id;
    public String object;
    public String available_on;
    public String created;
    public String created_at;
    /**
     * Held as a float, while net and fee below are ints, so these values do not share one numeric
     * type.
     */
    public float amount;
    public String currency;
    public String source;
    public String type;
    public String card_number;
    public String card_brand;
    public String card_type;
    public String card_country;
    public String description;
    public String descriptor;
    public String charges_refundable;
    public String status;
    /**
     * net and fee are whole numbers, unlike amount.
     */
    public int net;
    public int fee;
    public String service;
    public String reporting_category;
    public String mode;
    public boolean non_domestic;
    public String transaction_date_time;
    public boolean refunded;
    public String email;
    /**
     * Starts false on each new instance.
     */
    public boolean checked=false;
}
