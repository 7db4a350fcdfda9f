/*
 * Builds today's product sales report and hides the layout's custom-range card. A background
 * thread sums today's order items per product from the local database, and the rows are handed to
 * the shared list on the main thread before the adapter is told to redraw.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.garrotra.R;
import com.garrotra.epos_2021.adapters.SalesReportAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.models.DaoReportNameTotalValue;
import com.garrotra.epos_2021.models.SalesReport;

import java.util.ArrayList;

// "Product Sales Report" of the report list: today's sold products (count and total) from the orders on this device
public class ProductSalesReportFragment extends BaseFragment {

    /**
     * Backs the adapter and is only changed inside view.post, on the main thread.
     */
    private final ArrayList<Object> reports = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sales_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tvHeading)).setText("Product Sales Report");
        ((TextView) view.findViewById(R.id.tvTitle)).setText("Product");
        view.findViewById(R.id.cvCustom).setVisibility(View.GONE);
        view.findViewById(R.id.chipBack).setOnClickListener(v -> requireActivity().onBackPressed());
        view.findViewById(R.id.btnBack).setOnClickListener(v -> requireActivity().onBackPressed());
        // Rows do nothing when tapped.
        SalesReportAdapter reportAdapter = new SalesReportAdapter(reports, (position, item) -> {
        });
        RecyclerView rvReports = view.findViewById(R.id.rvReports);
        rvReports.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvReports.setAdapter(reportAdapter);
        // Formatted as yyyy-MM-dd so it matches what SQLite's date() returns for created_at.
        String today = CommonFunctions.formatMiliToDesireFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        new Thread(() -> {
            // Groups order items by product, summing quantity as total and line totals as value.
            // Order is quoted because ORDER is an SQL keyword, and the left join to Product leaves
            // the name null for an item whose product row is missing.
            SimpleSQLiteQuery productQuery = new SimpleSQLiteQuery("SELECT SUM(OrderItem.quantity) as total, SUM(OrderItem.total) as value, Product.name as name FROM OrderItem " +
                    "LEFT JOIN Product ON Product.id= OrderItem.product_id " +
                    "LEFT JOIN 'Order' ON 'Order'._id= OrderItem._order_id " +
                    "WHERE date('Order'.created_at) = ? AND is_delete=0 GROUP BY OrderItem.product_id", new Object[]{today});
            ArrayList<Object> rows = new ArrayList<>();
            for (DaoReportNameTotalValue productReport : appDatabase.reportDao().getOrderStatusReport(productQuery)) {
                SalesReport salesReport = new SalesReport();
                salesReport.product_name = productReport.name;
                // The summed quantity becomes the count and the summed money becomes the total:
                // items of one product with quantities 2 and 3 and totals 5.00 and 7.50 give count
                // 5 and total 12.50.
                salesReport.count = productReport.total;
                salesReport.total = productReport.value;
                rows.add(salesReport);
            }
            // The new rows are collected separately and swapped in here, so the adapter never sees
            // the list change off the main thread.
            view.post(() -> {
                reports.clear();
                reports.addAll(rows);
                reportAdapter.notifyDataSetChanged();
            });
        }).start();
    }
}
