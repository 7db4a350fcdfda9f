/*
 * Lists delivery fee bands as swipeable cards, each showing the charge and distance in miles from
 * one DeliveryFee in the caller's list. Taps on the miles and fee cards go to two optional
 * listeners with the row's position and item, and the caller does the editing. A swipe-delete
 * removes the entry from the shared list itself and rebinds every row.
 */
package com.garrotra.epos_2021.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.merchant.models.DeliveryFee;
import com.garrotra.epos_2021.online.interfaces.RecyclerViewItemClickListener;
import com.garrotra.epos_2021.utils.SwipeRevealLayout;

import java.util.ArrayList;

public class DeliveryFeesAdapter extends RecyclerView.Adapter<DeliveryFeesAdapter.DeliveryFeeViewHolder> {
    /**
     * This is the same list object the caller passed in, so deletions here are visible to the
     * caller.
     */
    private ArrayList<DeliveryFee> deliveryFees;
    private RecyclerViewItemClickListener milesClickListener;
    private RecyclerViewItemClickListener feesClickListener;

    public DeliveryFeesAdapter(ArrayList<DeliveryFee> deliveryFees, RecyclerViewItemClickListener milesClickListener, RecyclerViewItemClickListener feesClickListener) {
        this.deliveryFees = deliveryFees;
        this.milesClickListener = milesClickListener;
        this.feesClickListener = feesClickListener;
    }

    @Override
    public DeliveryFeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliveryFeeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_delivery_fees, parent, false));
    }

    @Override
    public void onBindViewHolder(final DeliveryFeeViewHolder holder, final int position) {
        try {
            final DeliveryFee deliveryFee = deliveryFees.get(position);

            // A null or empty charge shows as the currency symbol followed by "0.00" instead of
            // being formatted. A charge that is present is formatted with the app-wide number
            // format.
            if (!Validators.isNullOrEmpty(deliveryFee.delivery_charge))
                holder.tvDeliveryFee.setText(MyApp.getInstance().currencySymbol + MyApp.getInstance().df.format(deliveryFee.getDelivery_charge()));
            else
                holder.tvDeliveryFee.setText(MyApp.getInstance().currencySymbol + "0.00");

            // Missing miles show as "0 miles". A value that is present is shown exactly as stored,
            // with no number formatting.
            holder.tvMiles.setText((!Validators.isNullOrEmpty(deliveryFee.delivery_miles) ? deliveryFee.delivery_miles : "0") + " miles");

            holder.cvDeliveryMiles.setOnClickListener(view -> {
                if (milesClickListener != null)
                    milesClickListener.onItemClick(position, deliveryFee);
            });

            holder.cvDeliveryFee.setOnClickListener(view -> {
                if (feesClickListener != null)
                    feesClickListener.onItemClick(position, deliveryFee);
            });

            // Removal notifies no listener, so the caller sees it only through its own list.
            // notifyDataSetChanged rebinds all rows, so the positions after the removed row shift
            // down by one.
            holder.llDelete.setOnClickListener(v -> {
                deliveryFees.remove(position);
                notifyDataSetChanged();
                holder.swipeRevealLayout.close(true);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return deliveryFees.size();
    }


    /**
     * Holds view references only, with no per-row state.
     */
    protected static class DeliveryFeeViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeliveryFeeNumber, tvDeliveryFee, tvEditDeliveryFee, tvMiles;
        SwipeRevealLayout swipeRevealLayout;
        LinearLayout llDelete;
        MaterialCardView cvDeliveryFee;
        MaterialCardView cvDeliveryMiles;

        public DeliveryFeeViewHolder(View itemView) {
            super(itemView);
            llDelete = itemView.findViewById(R.id.llDelete);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            tvDeliveryFeeNumber = itemView.findViewById(R.id.tvDeliveryFeeNumber);
            tvDeliveryFee = itemView.findViewById(R.id.tvDeliveryFee);
            tvEditDeliveryFee = itemView.findViewById(R.id.tvEditDeliveryFee);
            tvMiles = itemView.findViewById(R.id.tvDeliveryMiles);
            cvDeliveryFee = itemView.findViewById(R.id.cvDeliveryFee);
            cvDeliveryMiles = itemView.findViewById(R.id.cvDeliveryMiles);
        }
    }
}
