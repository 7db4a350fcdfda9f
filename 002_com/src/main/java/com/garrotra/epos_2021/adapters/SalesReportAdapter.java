/*
 * Binds each SalesReport to a row of title, count and total. The title prefers the product name
 * and falls back to the category name, so one adapter serves both product and category reports. A
 * tap hands the report and its current position to the listener.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.SalesReport;

import java.util.ArrayList;

// Rows of the product / category sales report: name, count and total
public class SalesReportAdapter extends RecyclerView.Adapter<SalesReportAdapter.SalesReportViewHolder> {

    /**
     * Typed Object and public, but onBindViewHolder casts every element to SalesReport, so only
     * SalesReport entries may be stored.
     */
    public ArrayList<Object> objects;
    private final RecyclerviewItemClickListener recyclerviewItemClickListener;

    public SalesReportAdapter(ArrayList<Object> objects, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.objects = objects;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public SalesReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SalesReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SalesReportViewHolder holder, int position) {
        SalesReport salesReport = (SalesReport) objects.get(position);
        // Uses category_name when product_name is null or empty. For example, a category row
        // without a product name shows its category.
        holder.tvTitle.setText(!Validators.isNullOrEmpty(salesReport.product_name) ? salesReport.product_name : salesReport.category_name);
        holder.tvCount.setText(salesReport.count);
        holder.tvValue.setText(salesReport.total);
        // recyclerviewItemClickListener must be non-null for taps to work.
        holder.itemView.setOnClickListener(v -> recyclerviewItemClickListener.onItemClick(holder.getAdapterPosition(), salesReport));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    static class SalesReportViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvCount;
        private final TextView tvValue;

        public SalesReportViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvCount);
            tvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
