/*
 * Binds each SurChargesModel in the list to a row showing its name and, for positive amounts, the
 * amount with the app's currency symbol. Row views come from the sur_charges_item layout and are
 * cached in the holder.
 */
package com.garrotra.epos_2021.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.models.SurChargesModel;
import com.garrotra.epos_2021.online.interfaces.RecyclerViewItemClickListener;

import java.util.ArrayList;

public class SurChargesAdapter extends RecyclerView.Adapter<SurChargesAdapter.AllergiesViewHolder> {
    private Context activity;
    /**
     * Held by reference from the constructor, so the caller's later edits show after a notify
     * call.
     */
    private ArrayList<SurChargesModel> surChargesArrayList;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public SurChargesAdapter(Context activity, ArrayList<SurChargesModel> cuisineArrayList, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.activity = activity;
        this.surChargesArrayList = cuisineArrayList;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public AllergiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllergiesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sur_charges_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AllergiesViewHolder holder, int position) {
        final SurChargesModel itemsEntity = surChargesArrayList.get(position);
        holder.tvChargeTitle.setText(itemsEntity.surcharge_name);
        // Only amounts above zero write the value text. For zero or negative amounts, this bind
        // leaves tvChargeValue unchanged.
        if (itemsEntity.surcharge_amount > 0) {
            // "%s%s" joins the symbol and the formatted amount with no space between them.
            holder.tvChargeValue.setText(String.format("%s%s", MyApp.currencySymbol,
                    MyApp.df.format(itemsEntity.surcharge_amount)));
        }
    }

    @Override
    public int getItemCount() {
        // One row per surcharge entry.
        return surChargesArrayList.size();
    }

    public class AllergiesViewHolder extends RecyclerView.ViewHolder {
        private TextView tvChargeTitle;
        private TextView tvChargeValue;

        public AllergiesViewHolder(View itemView) {
            super(itemView);
            tvChargeTitle = itemView.findViewById(R.id.tvChargeTitle);
            tvChargeValue = itemView.findViewById(R.id.tvChargeValue);
        }
    }
}
