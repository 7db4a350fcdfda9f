/*
 * Totals for one date range, with counts kept as strings and amounts as floats; it is Serializable
 * because TransactionSummaryDynamic carries it.
 */
package com.garrotra.epos_2021.models;

import java.io.Serializable;

public class TransactionSummary implements Serializable {
    public String date_range, totalTransaction, totalRefundTransactions, totalSuccessfulTransactions;
    public float totalRefundAmount, totalSuccessfulAmount;
}
