/*
 * Shows report rows of transaction summaries, each a title and a value taken from a
 * TransactionSummaryDynamic, in item_transaction_report. The list is held by reference, and
 * notifyList replaces it and redraws every row.
 */
package com.garrotra.epos_2021.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.models.TransactionSummaryDynamic;

import java.util.ArrayList;

public class PrintTransactionsReportAdapter extends RecyclerView.Adapter<PrintTransactionsReportAdapter.FiltersViewHolder> {
    public String selectedFilter = "";
    private ArrayList<TransactionSummaryDynamic> summaryDynamics;

    public PrintTransactionsReportAdapter(ArrayList<TransactionSummaryDynamic> summaryDynamics) {
        this.summaryDynamics = summaryDynamics;
    }

    /**
     * Takes the new list by reference without copying it, and redraws every row because no
     * per-item change is worked out.
     */
    public void notifyList(ArrayList<TransactionSummaryDynamic> summaryDynamic) {
        this.summaryDynamics = summaryDynamic;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FiltersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FiltersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_report, parent, false));
    }


    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull FiltersViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Rows map one to one to list entries; only the title and value are shown.
        TransactionSummaryDynamic summaryDynamic = summaryDynamics.get(position);

        holder.tvTitle.setText(summaryDynamic.title);
        holder.tvValue.setText(summaryDynamic.value);

    }


    @Override
    public int getItemCount() {
        return summaryDynamics.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    protected static class FiltersViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvValue;

        /**
         * Both views are looked up once and reused across binds.
         */
        public FiltersViewHolder(View view) {
            super(view);

            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvValue = (TextView) view.findViewById(R.id.tvValue);

        }
    }
}
