package com.garrotra.epos_2021.online.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;

import java.util.ArrayList;

// The time slots of a day ("HH:mm", last one "Custom"); the selected one is marked, a click hands the slot back
public class TimeslotsSelectionAdapter extends RecyclerView.Adapter<TimeslotsSelectionAdapter.ViewHolder> {

    public String selectedTimeslot = "";
    private final ArrayList<String> timeslots;
    private final RecyclerviewItemClickListener recyclerviewItemClickListener;

    public TimeslotsSelectionAdapter(ArrayList<String> timeslots, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.timeslots = timeslots;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeslot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String timeslot = timeslots.get(position);
        holder.tvTime.setText(timeslot);
        holder.tvTime.setSelected(timeslot.equals(selectedTimeslot));
        holder.itemView.setOnClickListener(v -> recyclerviewItemClickListener.onItemClick(holder.getAdapterPosition(), timeslot));
    }

    @Override
    public int getItemCount() {
        return timeslots.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
