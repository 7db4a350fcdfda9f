package com.garrotra.epos_2021.models;

import java.util.List;

/**
 * Holds payment totals grouped by method, each as a list of ReportOrderType rows, with a getter
 * and setter pair for all seven lists. Setters store the caller's list reference and getters
 * return it directly, so a change made through either side is seen by both. Any list that is never
 * set stays null.
 */
public class PaymentType {

    private List<ReportOrderType> external_payments;
    private List<ReportOrderType> total_manual_card;

    /**
     * Keeps the reference as given; passing null clears the list.
     */
    public void setExternal_payments(List<ReportOrderType> external_payments) {
        this.external_payments = external_payments;
    }

    public List<ReportOrderType> getExternal_payments() {
        return external_payments;
    }

    public void setTotal_manual_card(List<ReportOrderType> total_manual_card) {
        this.total_manual_card = total_manual_card;
    }

    public List<ReportOrderType> getTotal_manual_card() {
        return total_manual_card;
    }

    /**
     * These five lists, like the two above, stay null until their setters run.
     */
    private List<ReportOrderType> total_card;
    private List<ReportOrderType> total_cash;
    private List<ReportOrderType> total_refund;
    private List<ReportOrderType> total_payment_link;
    private List<ReportOrderType> total_moto;

    /**
     * Returns null until setTotal_card assigns a list.
     */
    public List<ReportOrderType> getTotal_card() {
        return total_card;
    }

    public void setTotal_card(List<ReportOrderType> total_card) {
        this.total_card = total_card;
    }

    public List<ReportOrderType> getTotal_cash() {
        return total_cash;
    }

    public void setTotal_cash(List<ReportOrderType> total_cash) {
        this.total_cash = total_cash;
    }

    /**
     * Returns the same list object that setTotal_refund stored, not a copy.
     */
    public List<ReportOrderType> getTotal_refund() {
        return total_refund;
    }

    public void setTotal_refund(List<ReportOrderType> total_refund) {
        this.total_refund = total_refund;
    }

    public List<ReportOrderType> getTotal_payment_link() {
        return total_payment_link;
    }

    public void setTotal_payment_link(List<ReportOrderType> total_payment_link) {
        this.total_payment_link = total_payment_link;
    }

    public List<ReportOrderType> getTotal_moto() {
        return total_moto;
    }

    public void setTotal_moto(List<ReportOrderType> total_moto) {
        this.total_moto = total_moto;
    }
}
