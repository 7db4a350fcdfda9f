/*
 * Shows parked calls as rows with a 1-based index and the caller's number. When a customer record
 * is attached, a row also shows its name, street and distance; otherwise those fields show dashes.
 * The accept and cancel buttons write "accepted" or "rejected" into that row's CallLogs object,
 * then report the position and the object to the optional listener. The list is public and held by
 * reference, so outside changes appear only after a notify call.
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
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.CallLogs;

import java.util.ArrayList;

public class ParkCallAdapter extends RecyclerView.Adapter<ParkCallAdapter.ViewHolder> {
    public ArrayList<CallLogs> callLogs;
    private final RecyclerviewItemClickListener recyclerviewItemClickListener;

    public ParkCallAdapter(ArrayList<CallLogs> callLogs, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.callLogs = callLogs;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ParkCallAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ParkCallAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_call, parent, false));
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ParkCallAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception while binding is printed and swallowed, leaving the row with whatever text
        // was set before the failure.
        try {

            CallLogs callLogs = this.callLogs.get(position);

            holder.tvNumber.setText(callLogs.number);
            // The shown index is position + 1, so the first row reads 1.
            holder.tvid.setText(String.valueOf(position+1));
            // The lambda keeps the position from this bind, which is what the
            // @SuppressLint("RecyclerView") on the parameter allows.
            holder.tvAccept.setOnClickListener(v -> {
                // The status changes before the listener runs, and even when there is no listener,
                // so the caller reads the new value from the passed object.
                callLogs.status = "accepted";
                if (recyclerviewItemClickListener != null) {
                    recyclerviewItemClickListener.onItemClick(position, callLogs);
                }
            });
            holder.tvCancel.setOnClickListener(v -> {
                callLogs.status = "rejected";
                if (recyclerviewItemClickListener != null) {
                    recyclerviewItemClickListener.onItemClick(position, callLogs);
                }
            });
            if (callLogs.customer != null) {
                holder.tvAddress.setText(callLogs.customer.street);
                // The distance is concatenated as is, so a distance of 2.5 shows "2.5 miles".
                holder.tvDistance.setText(callLogs.customer.distance + " miles");
                holder.tvName.setText(callLogs.customer.name);

            } else {
                holder.tvDistance.setText("-");
                holder.tvName.setText("-");
                holder.tvAddress.setText("-");
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return callLogs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvid;
        private TextView tvNumber;
        private TextView tvCancel;
        private TextView tvAccept;
        private TextView tvName;
        private TextView tvDistance;
        private TextView tvAddress;

        public ViewHolder(View view) {
            super(view);

            tvid = (TextView) view.findViewById(R.id.tvid);
            tvNumber = (TextView) view.findViewById(R.id.tvNumber);
            tvCancel = (TextView) view.findViewById(R.id.tvCancel);
            tvAccept = (TextView) view.findViewById(R.id.tvAccept);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvDistance = (TextView) view.findViewById(R.id.tvDistance);
            tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        }
    }

}
