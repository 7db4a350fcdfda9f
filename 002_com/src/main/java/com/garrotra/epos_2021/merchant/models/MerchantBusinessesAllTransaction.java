/*
 * Groups card, PayPal and order transaction responses with one overall total_amount string.
 */
package com.garrotra.epos_2021.merchant.models;

import com.google.gson.annotations.SerializedName;
import com.garrotra.epos_2021.models.MerchantCardTransactionResponse;
import com.garrotra.epos_2021.models.MerchantOrderTransactionResponse;
import com.garrotra.epos_2021.models.MerchantPaypalTransactionResponse;

public class MerchantBusinessesAllTransaction {
    /**
     * The three response fields start as empty objects, so a new instance never holds null for
     * them until they are reassigned.
     */
    public MerchantCardTransactionResponse card_transactions=new MerchantCardTransactionResponse();
    public MerchantPaypalTransactionResponse paypal_transactions=new MerchantPaypalTransactionResponse();
    public MerchantOrderTransactionResponse order_transactions=new MerchantOrderTransactionResponse();
    /**
     * Gson annotation binding the JSON key total_amount to this field.
     */
    @SerializedName("total_amount")
    public String total_amount;
}
