/*
 * Groups a sales report's sections, each a list of ReportOrderType rows: gross sales, cancelled
 * items, cancelled sales, refunds, discounts, service charges and tips. Each list is private and
 * reached only through its own getter and setter, which store and return the same reference
 * without copying, so changes made to a returned list show in this object. Lists stay null until
 * set, so callers must check before iterating.
 */
package com.garrotra.epos_2021.models;

import java.util.List;

public class SalesCategory {

    private List<ReportOrderType> cancelled_items, gross_sales, cancelled_sales, refunds, discount, service_charges, tips;

    public void setCancelled_items(List<ReportOrderType> cancelled_items) {
        this.cancelled_items = cancelled_items;
    }

    public List<ReportOrderType> getCancelled_items() {
        return cancelled_items;
    }

    public List<ReportOrderType> getGross_sales() {
        return gross_sales;
    }

    public void setGross_sales(List<ReportOrderType> gross_sales) {
        this.gross_sales = gross_sales;
    }

    public List<ReportOrderType> getCancelled_sales() {
        return cancelled_sales;
    }

    public void setCancelled_sales(List<ReportOrderType> cancelled_sales) {
        this.cancelled_sales = cancelled_sales;
    }

    public List<ReportOrderType> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<ReportOrderType> refunds) {
        this.refunds = refunds;
    }

    public List<ReportOrderType> getDiscount() {
        return discount;
    }

    public void setDiscount(List<ReportOrderType> discount) {
        this.discount = discount;
    }

    public List<ReportOrderType> getService_charges() {
        return service_charges;
    }

    public void setService_charges(List<ReportOrderType> service_charges) {
        this.service_charges = service_charges;
    }

    public List<ReportOrderType> getTips() {
        return tips;
    }

    public void setTips(List<ReportOrderType> tips) {
        this.tips = tips;
    }
}
