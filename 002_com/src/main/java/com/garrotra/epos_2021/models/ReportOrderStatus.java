/*
 * Report row giving an order status with its count and float total.
 */
package com.garrotra.epos_2021.models;

public class ReportOrderStatus {
    public String status;
    public float total;
    public int count;
}
