/*
 * Holds report rows grouped by order outcome and source, each as a list of ReportOrderType
 * entries. Only gross_sales, completed_orders and rejected_orders have setters; the other lists
 * can only be assigned through reflection, so their getters return null unless that happens.
 */
package com.garrotra.epos_2021.models;

import java.util.List;

public class OnlineOrder {

    private List<ReportOrderType> gross_sales;
    private List<ReportOrderType> completed_orders;
    private List<ReportOrderType> rejected_orders;
    private List<ReportOrderType> android_orders;
    private List<ReportOrderType> ios_orders;
    private List<ReportOrderType> web_orders;
    private List<ReportOrderType> refunds;
    private List<ReportOrderType> service_charges;

    private List<ReportOrderType> tips;

    /**
     * Returns the stored list itself, so a caller's changes to it are seen by every other holder
     * of this object.
     */
    public List<ReportOrderType> getService_charges() {
        return service_charges;
    }

    public List<ReportOrderType> getTips() {
        return tips;
    }

    public List<ReportOrderType> getGross_sales() {
        return gross_sales;
    }

    /**
     * Keeps the reference it is given; passing null makes the getter return null.
     */
    public void setGross_sales(List<ReportOrderType> gross_sales) {
        this.gross_sales = gross_sales;
    }

    public List<ReportOrderType> getCompleted_orders() {
        return completed_orders;
    }

    public void setCompleted_orders(List<ReportOrderType> completed_orders) {
        this.completed_orders = completed_orders;
    }

    public List<ReportOrderType> getRejected_orders() {
        return rejected_orders;
    }

    public void setRejected_orders(List<ReportOrderType> rejected_orders) {
        this.rejected_orders = rejected_orders;
    }

    public List<ReportOrderType> getAndroid_orders() {
        return android_orders;
    }

    public List<ReportOrderType> getIos_orders() {
        return ios_orders;
    }

    public List<ReportOrderType> getWeb_orders() {
        return web_orders;
    }

    public List<ReportOrderType> getRefunds() {
        return refunds;
    }
}
