/*
 * Plain record of one product's sales line, all held as text.
 */
package com.garrotra.epos_2021.models;

public class SalesReport {
    public String product_name;
    public String category_name;
    public String total;
    public String count;
}
