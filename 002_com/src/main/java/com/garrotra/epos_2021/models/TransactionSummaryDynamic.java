package com.garrotra.epos_2021.models;

import java.io.Serializable;

// One date-range filter of the merchant report summary (dynamic=1), or one title/value row of the printed report
public class TransactionSummaryDynamic implements Serializable {
    public String filter, title, from_date, to_date, value;
    public TransactionSummary report;
}
