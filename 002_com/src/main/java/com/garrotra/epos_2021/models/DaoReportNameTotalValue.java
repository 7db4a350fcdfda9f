/*
 * Report row with name, total and value, all strings.
 */
package com.garrotra.epos_2021.models;

public class DaoReportNameTotalValue {
    public String name;
    public String total;
    public String value;
}
