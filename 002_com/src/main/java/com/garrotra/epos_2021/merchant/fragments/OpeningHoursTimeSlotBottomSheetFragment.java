/*
 * Bottom sheet of fixed time slots for one half of the day. getInstance stores that half under
 * "day". onViewCreated builds 48 slot strings and shows them in a four-column grid. Tapping a cell
 * passes its text to the listener and closes the sheet.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.garrotra.R;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Picks an opening/closing time for SettingsDeliveryHoursFragment: "morning" offers 12:00 AM to 11:45 AM,
 * "evening" 12:00 PM to 11:45 PM, every 15 minutes. The listener gets the time picked as "hh:mm a".
 */
public class OpeningHoursTimeSlotBottomSheetFragment extends BottomSheetDialogFragment {

    private DialogDismissListener dialogDismissListener;

    /**
     * Factory that stores the argument, so that "day" is kept with the fragment's arguments.
     */
    public static OpeningHoursTimeSlotBottomSheetFragment getInstance(String day) {
        OpeningHoursTimeSlotBottomSheetFragment fragment = new OpeningHoursTimeSlotBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogDismissListener(DialogDismissListener listener) {
        dialogDismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_slot_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the sheet shows the morning slots.
        String day = getArguments() != null ? getArguments().getString("day") : "morning";
        ArrayList<String> slots = new ArrayList<>();
        // Any value other than "evening" (in any case), including null, gives AM.
        String half = "evening".equalsIgnoreCase(day) ? "PM" : "AM";
        // Twelve hours in 15-minute steps gives 48 slots, at minutes 0 to 705.
        for (int minutes = 0; minutes < 12 * 60; minutes += 15) {
            // Hour 0 is written as 12, so minute 0 gives "12:00 AM", minute 75 gives "01:15 AM"
            // and minute 705 gives "11:45 AM".
            int hour = minutes / 60 == 0 ? 12 : minutes / 60;
            // Locale.ENGLISH keeps the digits ASCII whatever the device language.
            slots.add(String.format(Locale.ENGLISH, "%02d:%02d %s", hour, minutes % 60, half));
        }
        RecyclerView rvTimeSlots = view.findViewById(R.id.rvTimeSlots);
        // Four columns, so the 48 slots fill 12 rows.
        rvTimeSlots.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvTimeSlots.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opening_time_slots, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
                tvTime.setText(slots.get(position));
                // The slot is looked up by position at click time from the slots list, which never
                // changes after it is built.
                holder.itemView.setOnClickListener(v -> {
                    if (dialogDismissListener != null)
                        dialogDismissListener.onDialogDismiss(slots.get(position));
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return slots.size();
            }
        });
    }
}
