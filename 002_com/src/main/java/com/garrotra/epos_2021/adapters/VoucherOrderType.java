/*
 * Binds OrderType entries to check boxes in exclusive_item rows and passes every click to the
 * listener with the entry and its current position.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.OrderType;

import java.util.ArrayList;

// The order types a voucher is valid for: one check box per entry, checked as isChecked; a click hands the entry back
public class VoucherOrderType extends RecyclerView.Adapter<VoucherOrderType.ViewHolder> {

    private final ArrayList<OrderType> list;
    private final RecyclerviewItemClickListener recyclerviewItemClickListener;

    public VoucherOrderType(ArrayList<OrderType> list, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.list = list;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exclusive_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderType model = list.get(position);
        holder.chkExclusive.setText(model.type);
        // The box shows model.isChecked on every bind, while a click only toggles the widget
        // itself; unless the listener updates isChecked, a recycled or rebound row goes back to
        // the old state.
        holder.chkExclusive.setChecked(model.isChecked);
        // The listener is called without a null check, so one must be given; the position is read
        // at click time and can be RecyclerView.NO_POSITION while the row is being removed.
        holder.chkExclusive.setOnClickListener(v -> recyclerviewItemClickListener.onItemClick(holder.getAdapterPosition(), model));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox chkExclusive;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            chkExclusive = itemView.findViewById(R.id.chkExclusive);
        }
    }
}
