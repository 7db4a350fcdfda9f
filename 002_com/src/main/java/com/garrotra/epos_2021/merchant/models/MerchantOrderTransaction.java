/*
 * One order's money breakdown (subtotal, service charge, tips, delivery, voucher, charity and
 * grand total) with its status, payment method and computed fees.
 */
package com.garrotra.epos_2021.merchant.models;

public class MerchantOrderTransaction {
    public String id;
    public String restaurant_id;
    public String business_id;
    public String order_id;
    public String txn_id;
    public String order_type;
    public float sub_total;
    public float user_service_charge;
    public float gratuity_tip;
    public float delivery_charge;
    public float voucher_amount;
    public float driver_tip;
    public float grand_total;
    public float charity_amount;
    public String order_date;
    public String order_status;
    public String payment_method;
    /**
     * Nested fee result, null unless assigned.
     */
    public CalculatedFee calculated_fees;
    /**
     * Starts false on each new instance.
     */
    public boolean checked=false;
}
