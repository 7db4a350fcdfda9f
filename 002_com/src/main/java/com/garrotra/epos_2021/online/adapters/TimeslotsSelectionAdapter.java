/*
 * Keeps a single selection as the slot string, and each bind compares the row's slot with it to
 * decide the checked state. A tap stores the tapped slot and passes the row's current position and
 * the slot to the optional listener. The adapter does not redraw any rows itself; the caller
 * notifies it when the checked marks should change.
 */
package com.garrotra.epos_2021.online.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.online.interfaces.RecyclerViewItemClickListener;

import android.widget.TextView;

import java.util.ArrayList;

/**
 * Time slots to pick from (online order accept/delay, delivery time, reservation time). The slot equal to
 * selectedTimeslot shows as checked; a tap makes it the selected one and tells the listener (position, slot).
 */
public class TimeslotsSelectionAdapter extends RecyclerView.Adapter<TimeslotsSelectionAdapter.TimeslotViewHolder> {
    /**
     * The caller's list is kept as given, so changes show only after a notify call.
     */
    private final ArrayList<String> timeslots;
    private final RecyclerViewItemClickListener itemClickListener;
    /**
     * Starts empty, so no row is checked until a tap or the caller sets a slot. Matching uses
     * string equality, so repeated slots would all show as checked.
     */
    public String selectedTimeslot = "";

    public TimeslotsSelectionAdapter(ArrayList<String> timeslots, RecyclerViewItemClickListener itemClickListener) {
        this.timeslots = timeslots;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TimeslotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeslotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeslot, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeslotViewHolder holder, int position) {
        String timeslot = timeslots.get(position);
        holder.tvTimeslot.setText(timeslot);
        // The checked state is set on every bind, both ways, so a recycled card does not keep the
        // previous item's check.
        holder.cvTimeslot.setChecked(timeslot.equals(selectedTimeslot));
        holder.cvTimeslot.setOnClickListener(v -> {
            // Only stores the slot. Other cards keep their checked state until they are bound
            // again, for example after notifyDataSetChanged.
            selectedTimeslot = timeslot;
            if (itemClickListener != null)
                itemClickListener.onItemClick(holder.getAdapterPosition(), timeslot);
        });
    }

    @Override
    public int getItemCount() {
        return timeslots.size();
    }

    protected static class TimeslotViewHolder extends RecyclerView.ViewHolder {
        TextView tvTimeslot;
        MaterialCardView cvTimeslot;

        public TimeslotViewHolder(View itemView) {
            super(itemView);
            tvTimeslot = itemView.findViewById(R.id.tvTime);
            // The root of item_timeslot must itself be a MaterialCardView; any other root makes
            // this cast throw ClassCastException.
            cvTimeslot = (MaterialCardView) itemView;
        }
    }
}
