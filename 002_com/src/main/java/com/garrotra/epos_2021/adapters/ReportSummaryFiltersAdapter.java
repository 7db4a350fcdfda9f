/*
 * Renders each TransactionSummaryDynamic as a chip labelled with its title. The chip whose filter
 * matches selectedFilter, ignoring case, is marked. A tap stores that filter, redraws every chip
 * and only then reports the tapped entry, so the listener already sees the new selectedFilter.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.TransactionSummaryDynamic;

import java.util.ArrayList;

// The date-range filters of the merchant transactions report; the selected one is marked
public class ReportSummaryFiltersAdapter extends RecyclerView.Adapter<ReportSummaryFiltersAdapter.FilterViewHolder> {
    /**
     * Matched with equalsIgnoreCase. For example, a value of "Weekly" marks the chip whose filter
     * is "weekly".
     */
    public String selectedFilter = "";
    private final ArrayList<TransactionSummaryDynamic> summaryDynamics;
    private final RecyclerviewItemClickListener recyclerviewItemClickListener;

    public ReportSummaryFiltersAdapter(ArrayList<TransactionSummaryDynamic> summaryDynamics, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.summaryDynamics = summaryDynamics;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        TransactionSummaryDynamic summaryDynamic = summaryDynamics.get(position);
        holder.tvFilter.setText(summaryDynamic.title);
        // A chip with a null filter is never marked.
        holder.tvFilter.setSelected(summaryDynamic.filter != null && summaryDynamic.filter.equalsIgnoreCase(selectedFilter));
        holder.itemView.setOnClickListener(v -> {
            // Order matters: the selection changes and the chips redraw before the listener runs.
            // Tapping a chip whose filter is null sets selectedFilter to null, which then marks no
            // chip.
            selectedFilter = summaryDynamic.filter;
            notifyDataSetChanged();
            recyclerviewItemClickListener.onItemClick(holder.getAdapterPosition(), summaryDynamic);
        });
    }

    @Override
    public int getItemCount() {
        return summaryDynamics.size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvFilter;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFilter = itemView.findViewById(R.id.tvFilter);
        }
    }
}
