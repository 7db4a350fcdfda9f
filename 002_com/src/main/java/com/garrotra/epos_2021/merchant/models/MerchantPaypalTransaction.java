/*
 * PayPal payment record: amount and fee as floats, payer email and country, sale and capture ids,
 * and refund state with its amount and time.
 */
package com.garrotra.epos_2021.merchant.models;

public class MerchantPaypalTransaction {
    public String id;
    public String payment_id;
    public float transaction_amount;
    public float transaction_fee;
    public String currency;
    public String email;
    public String type;
    public String state;
    public boolean non_domestic;
    public String payer_country;
    public String created_at;
    public String sale_id;
    public String sale_state;
    public boolean refunded;
    public String refund_created_at;
    public float refunded_amount;
    public String sale_created_at;
    public String capture_id;
    /**
     * Starts false on each new instance.
     */
    public boolean checked=false;
}
