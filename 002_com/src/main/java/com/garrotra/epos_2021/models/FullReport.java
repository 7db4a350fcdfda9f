/*
 * Holds report totals. Five sales categories, online order data and payment type are reached
 * through getters and setters. Public fields hold lists and totals for online counts by platform,
 * card reader, MOTO and pay-by-link transactions, breakdowns by order type, status and payment,
 * and figures for discounts, service charge, gratuity, guests, tables, deleted items and vouchers.
 */
package com.garrotra.epos_2021.models;

import java.util.ArrayList;

public class FullReport {
    /**
     * These seven fields are private and reached only through the paired accessors below; every
     * other field is public.
     */
    private SalesCategory all_sales, dinein, waiting, collection, delivery;
    private OnlineOrder online_order;
    private PaymentType payment_type;
    /**
     * Each list field is null until assigned.
     */
    public ArrayList<ReportOrderType> web_online_order_count;
    public ArrayList<ReportOrderType> ios_online_order_count;
    public ArrayList<ReportOrderType> android_online_order_count;
    public ArrayList<ReportOrderType> card_reader_transactions;
    public ArrayList<ReportOrderType> moto_transactions;
    public ArrayList<ReportOrderType> payby_link_transactions;
    public String card_reader_transactions_value;
    public String transaction_value;

    /**
     * Most counts and totals are strings. orders_amount_product, total_discount and
     * allocated_voucher_value are floats, and allocated_voucher is an int.
     */
    public String order_count;
    public ArrayList<ReportOrderType> order_type_wise;
    public ArrayList<ReportOrderStatus> order_status_wise;
    public ArrayList<ReportOrderPaymentMethod> order_payment_wise;
    public String orders_total_product;
    public float orders_amount_product;
    public float total_discount;
    public String total_service_charge;
    public String total_gratuity;
    public String total_gratuity_change;
    public String total_no_guest;
    public String total_no_table;
    public String online_order_count;
    public String online_reservation_count;
    public String online_order_total_business;
    public ArrayList<ReportOrderType> online_order_type;
    public ArrayList<ReportOrderPaymentMethod> online_order_payment;
    public String online_order_calculated_commission;
    public String deleted_order_items;
    public String deleted_order_items_amount;
    public int allocated_voucher;
    public float allocated_voucher_value;
    public String external_payments;

    /**
     * Each getter returns the stored reference and each setter replaces it, with no null check.
     */
    public SalesCategory getAll_sales() {
        return all_sales;
    }

    public void setAll_sales(SalesCategory all_sales) {
        this.all_sales = all_sales;
    }

    public SalesCategory getDinein() {
        return dinein;
    }

    public void setDinein(SalesCategory dinein) {
        this.dinein = dinein;
    }

    public SalesCategory getWaiting() {
        return waiting;
    }

    public void setWaiting(SalesCategory waiting) {
        this.waiting = waiting;
    }

    public SalesCategory getCollection() {
        return collection;
    }

    public void setCollection(SalesCategory collection) {
        this.collection = collection;
    }

    public SalesCategory getDelivery() {
        return delivery;
    }

    public void setDelivery(SalesCategory delivery) {
        this.delivery = delivery;
    }

    public OnlineOrder getOnline_order() {
        return online_order;
    }

    public void setOnline_order(OnlineOrder online_order) {
        this.online_order = online_order;
    }

    public PaymentType getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(PaymentType payment_type) {
        this.payment_type = payment_type;
    }
}
