/*
 * Lists an order's split groups as radio-button rows, with one selected at a time as tracked by
 * selectedSplitId. Clicking a different group stores its _id, unchecks the last clicked radio,
 * rebinds all rows, then reports the position and OrderSplit to the listener. Each row's checked
 * state comes from comparing selectedSplitId with the split's _id. Rows for which
 * CommonFunctions.orderPaymentStatus returns 1 get a green tint and white text.
 */
package com.garrotra.epos_2021.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.OrderSplit;

import java.util.ArrayList;

public class SplitGroupAdapter extends RecyclerView.Adapter<SplitGroupAdapter.ViewHolder> {

    private ArrayList<OrderSplit> orderSplits;

    /**
     * Public so callers can preselect or read the choice. With the default 0, no row is checked
     * unless some split has _id 0.
     */
    public int selectedSplitId = 0;
    private Activity activity;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    /**
     * Radio checked by the last click. Because rows are recycled it may belong to another item by
     * now, but notifyDataSetChanged rebinds every row from selectedSplitId anyway.
     */
    private RadioButton checkedRadio;

    public SplitGroupAdapter(ArrayList<OrderSplit> orderSplits, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.orderSplits = orderSplits;
        this.activity = activity;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_split_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            final OrderSplit orderSplit = orderSplits.get(position);
            // Checked state is recomputed on each bind, so a recycled row does not carry over an
            // old check.
            holder.rbTitle.setChecked(selectedSplitId == orderSplit._id);
            holder.rbTitle.setText(orderSplit.group_name);

            holder.rbTitle.setOnClickListener(v -> {
                // Clicking the already-selected group does nothing, so the listener is not called
                // twice for it.
                if (selectedSplitId != orderSplit._id) {
                    selectedSplitId = orderSplit._id;
                    if (checkedRadio != null) {
                        checkedRadio.setChecked(false);
                    }
                    checkedRadio = holder.rbTitle;
                    holder.rbTitle.setChecked(true);
                    notifyDataSetChanged();
                    if (recyclerviewItemClickListener != null) {
                        recyclerviewItemClickListener.onItemClick(position, orderSplit);
                    }
                }
            });

            // The split's total and paid amount decide the styling. Only a result of 1 gets the
            // green tint.
            if (CommonFunctions.orderPaymentStatus(orderSplit.total, orderSplit.paid_amount) == 1) {
                holder.rbTitle.setBackgroundTintList(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.chip_green_color));
                holder.rbTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            } else {
                // Clears the tint and sets full opacity for any other status.
                holder.rbTitle.setBackgroundTintList(null);
                holder.rbTitle.setAlpha(1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per split. The list is held by reference from the constructor.
        return orderSplits.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RadioButton rbTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            rbTitle = itemView.findViewById(R.id.rbTitle);
        }
    }

}
