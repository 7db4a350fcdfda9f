/*
 * Lists one product addon's addons as cards in the old layout, reusing SubAddonAdapter's
 * ViewHolder and its bind, so item_subaddon_old_design has to hold views with the same ids
 * (cvSubAddon, tvSubAddon, tvPrice, tvAddonQty, ivMinus). The list is held, not copied, and there
 * is no method to swap it, so the counts shown are whatever the addons hold at the next bind.
 * Clicks go to a RecyclerviewAddonItemClickListener without any ProductAddon.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.RecyclerviewAddonItemClickListener;
import com.garrotra.epos_2021.models.Addon;

import java.util.ArrayList;

/**
 * The addons under one product addon of ProductAddonAdapterOldDesign: tapping a card adds one, its minus takes one
 * away; ProductAddonAdapterOldDesign does the counting against the addon's limits.
 */
public class SubAddonAdapterOldDesign extends RecyclerView.Adapter<SubAddonAdapter.ViewHolder> {

    private final ArrayList<Addon> addons;
    private final RecyclerviewAddonItemClickListener listener;

    public SubAddonAdapterOldDesign(ArrayList<Addon> addons, RecyclerviewAddonItemClickListener listener) {
        this.addons = addons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SubAddonAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubAddonAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subaddon_old_design, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubAddonAdapter.ViewHolder holder, int position) {
        Addon addon = addons.get(position);
        holder.bind(addon);
        // As in SubAddonAdapter, a tap calls onItemClick and then onAddAddonClick, with the
        // position read at click time.
        holder.cvSubAddon.setOnClickListener(v -> {
            listener.onItemClick(holder.getAdapterPosition(), addon);
            listener.onAddAddonClick(holder.getAdapterPosition(), addon);
        });
        holder.ivMinus.setOnClickListener(v -> listener.onMinusAddonClick(holder.getAdapterPosition(), addon));
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }
}
