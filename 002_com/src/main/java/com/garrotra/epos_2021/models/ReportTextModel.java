/*
 * Holds one row of a printed report: a title plus either a value or an order count and total, with
 * flags for heading rows and the payment section. The first two constructors turn null or empty
 * text into empty strings, while the last two store their arguments as given, and printedValue
 * picks which form the row prints.
 */
package com.garrotra.epos_2021.models;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;

public class ReportTextModel {
    public String title;
    public String orderCount;
    public String totalPrice;
    public String value;
    public String count;
    public boolean isHeader;
    public boolean isPaymentSection = false;

    public ReportTextModel() {
    }

    /**
     * Rows built by this and the next constructor leave value unset, so printedValue prints their
     * count and amount instead.
     */
    public ReportTextModel(String title, String orderCount, String totalPrice) {
        this.title = Validators.isNullOrEmpty(title) ? "" : title;
        this.orderCount = Validators.isNullOrEmpty(orderCount) ? "" : orderCount;
        this.totalPrice = Validators.isNullOrEmpty(totalPrice) ? "" : totalPrice;
    }

    public ReportTextModel(String title, String orderCount, String totalPrice, boolean isHeading, boolean isPaymentSection) {
        this.title = Validators.isNullOrEmpty(title) ? "" : title;
        isHeader = isHeading;
        this.isPaymentSection = isPaymentSection;
        this.orderCount = Validators.isNullOrEmpty(orderCount) ? "" : orderCount;
        this.totalPrice = Validators.isNullOrEmpty(totalPrice) ? "" : totalPrice;
    }

    public ReportTextModel(String title, String value, String count, boolean isHeading) {
        this.title = title;
        this.value = value;
        this.count = count;
        this.isHeader = isHeading;
    }

    public ReportTextModel(String title, String value, boolean isHeading) {
        this.title = title;
        this.value = value;
        this.isHeader = isHeading;
    }

    /** What a printed report shows after the title: the value, else the row's count and amount (the Z report's rows). */
    public String printedValue() {
        if (!Validators.isNullOrEmpty(value)) return value;
        // Example: count "3" and total "12.50" give "3", two spaces, the currency symbol and
        // "12.50"; with no count, trim removes the two leading spaces.
        return ((Validators.isNullOrEmpty(orderCount) ? "" : orderCount) + (Validators.isNullOrEmpty(totalPrice) ? "" : "  " + MyApp.currencySymbol + totalPrice)).trim();
    }
}
