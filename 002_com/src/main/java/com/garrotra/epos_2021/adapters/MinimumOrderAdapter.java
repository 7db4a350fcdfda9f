/*
 * Shows minimum-order choices as a single-select list of checkboxes and reports the chosen entry
 * to a listener. lastCheckedPosition holds the only checked row, and each click rebinds the old
 * and new rows so just one box stays ticked. The entry at position 0 is hidden when bound.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.ExclusionModel;

import java.util.ArrayList;

public class MinimumOrderAdapter extends RecyclerView.Adapter<MinimumOrderAdapter.ViewHolder> {
    /**
     * -1 means nothing is checked; the field is public, so callers can preset or read the
     * selection.
     */
    public int lastCheckedPosition = -1;
    private ArrayList<ExclusionModel> minimumOrderList;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;

    public MinimumOrderAdapter(ArrayList<ExclusionModel> minimumOrderList, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.minimumOrderList = minimumOrderList;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public MinimumOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exclusive_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MinimumOrderAdapter.ViewHolder holder, int position) {
        try {

            ExclusionModel exclusionModel = minimumOrderList.get(position);
            if (position == 0) {
                // Visibility is set in both branches because a holder recycled from position 0
                // would otherwise stay hidden.
                holder.itemView.getRootView().setVisibility(View.GONE);
            } else {
                holder.itemView.getRootView().setVisibility(View.VISIBLE);
            }
            // Amount entries get the currency symbol in front, so "10" shows as the symbol
            // followed by 10, while "None" and "Custom" are shown as they are.
            if (!exclusionModel.name.equalsIgnoreCase("None") && !exclusionModel.name.equalsIgnoreCase("Custom"))
                holder.chkExclusive.setText(MyApp.currencySymbol + exclusionModel.name);
            else holder.chkExclusive.setText(exclusionModel.name);
            holder.chkExclusive.setChecked(position == lastCheckedPosition);
            holder.chkExclusive.setOnClickListener(view1 -> {
                // The old position is saved before it is overwritten so both rows get rebound. For
                // example, with 2 checked, clicking row 4 rebinds row 2 unchecked and row 4
                // checked.
                int temp = lastCheckedPosition;
                lastCheckedPosition = position;
                notifyItemChanged(temp);
                notifyItemChanged(lastCheckedPosition);
                if (recyclerviewItemClickListener != null)
                    recyclerviewItemClickListener.onItemClick(position, exclusionModel);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return minimumOrderList.size();
    }

    /**
     * Holds the single checkbox of exclusive_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox chkExclusive;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            chkExclusive = itemView.findViewById(R.id.chkExclusive);
        }
    }
}
