/*
 * Gson fills this from a response with a "total" string and a "data" array of MerchantTransaction
 * entries.
 */
package com.garrotra.epos_2021.models;

import com.google.gson.annotations.SerializedName;
import com.garrotra.epos_2021.merchant.models.MerchantTransaction;

import java.util.ArrayList;

public class MerchantCardTransactionResponse {

    @SerializedName("total")
    public String total;
    /**
     * Starts as an empty list, so it stays non-null when the JSON has no "data" key.
     */
    @SerializedName("data")
    public ArrayList<MerchantTransaction> card_transactions = new ArrayList<>();
}
