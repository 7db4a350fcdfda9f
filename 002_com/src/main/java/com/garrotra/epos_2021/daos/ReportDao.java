/*
 * Declares the report queries as raw-query methods: the caller builds a SupportSQLiteQuery at
 * runtime, and Room runs it and maps the result to each method's return type. The totals return a
 * single int or float, while totalSales and the three grouped reports map rows into
 * DaoReportNameTotalValue objects.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.Dao;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.garrotra.epos_2021.models.DaoReportNameTotalValue;

import java.util.List;

@Dao
public interface ReportDao {
    @RawQuery
    public int totalAllottedVouchers(SupportSQLiteQuery query);
    @RawQuery
    public float totalAllottedVouchersAmount(SupportSQLiteQuery query);
    @RawQuery
    public int totalOrders(SupportSQLiteQuery query);
    @RawQuery
    public int totalProducts(SupportSQLiteQuery query);
    @RawQuery
    public float totalProductsAmount(SupportSQLiteQuery query);
    @RawQuery
    public int totalDiners(SupportSQLiteQuery query);
    @RawQuery
    public int totalTables(SupportSQLiteQuery query);
    @RawQuery
    public float totalDiscount(SupportSQLiteQuery query);
    @RawQuery
    public float totalServiceCharge(SupportSQLiteQuery query);
    @RawQuery
    public float totalGratuity(SupportSQLiteQuery query);
    /**
     * Returns one object, whereas the three list methods below return one object per result row.
     */
    @RawQuery
    public DaoReportNameTotalValue totalSales(SupportSQLiteQuery query);
    @RawQuery
    public List<DaoReportNameTotalValue> getOrderTypeReport(SupportSQLiteQuery query);
    @RawQuery
    public List<DaoReportNameTotalValue> getOrderPaymentTypeReport(SupportSQLiteQuery query);
    @RawQuery
    public List<DaoReportNameTotalValue> getOrderStatusReport(SupportSQLiteQuery query);
}
