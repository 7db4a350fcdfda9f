/*
 * Gson maps a response's "data" array of MerchantPaypalTransaction entries onto this list.
 */
package com.garrotra.epos_2021.models;

import com.google.gson.annotations.SerializedName;
import com.garrotra.epos_2021.merchant.models.MerchantPaypalTransaction;

import java.util.ArrayList;

public class MerchantPaypalTransactionResponse {

    /**
     * Starts empty, so it is non-null when "data" is absent.
     */
    @SerializedName("data")
    public ArrayList<MerchantPaypalTransaction> paypal_transactions = new ArrayList<>();
}
