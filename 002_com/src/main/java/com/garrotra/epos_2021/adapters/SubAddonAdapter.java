/*
 * Shows a product addon's addons as cards and turns taps into listener calls; the listener changes
 * the counts and hands a new list back through notifyList, which redraws every card. The
 * ProductAddon given to notifyList is stored only so each click can report which group the addon
 * belongs to, and it stays null until notifyList first runs. Each card's look follows only its
 * addon's quantity.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.interfaces.RecyclerviewSubAddonItemClickListener;
import com.garrotra.epos_2021.models.Addon;
import com.garrotra.epos_2021.models.ProductAddon;

import java.util.ArrayList;

/**
 * The addons of the product addon on screen in the item editor (CartProductEditDialogFragment), one card each:
 * tapping a card adds one, its minus takes one away; the editor does the counting against the addon's limits.
 */
public class SubAddonAdapter extends RecyclerView.Adapter<SubAddonAdapter.ViewHolder> {

    private ArrayList<Addon> addons;
    private ProductAddon productAddon;
    private final RecyclerviewSubAddonItemClickListener listener;

    public SubAddonAdapter(ArrayList<Addon> addons, RecyclerviewSubAddonItemClickListener listener) {
        this.addons = addons;
        this.listener = listener;
    }

    /**
     * A null list becomes an empty one so getItemCount and binding still work;
     * notifyDataSetChanged rebinds every row because counts may have changed anywhere in the list.
     */
    public void notifyList(ArrayList<Addon> addons, ProductAddon productAddon) {
        this.addons = addons != null ? addons : new ArrayList<>();
        this.productAddon = productAddon;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subaddon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Addon addon = addons.get(position);
        holder.bind(addon);
        // The position is read at click time, not bind time, so it stays right after inserts or
        // moves; it can be RecyclerView.NO_POSITION (-1) while the row is being removed. The addon
        // is the one captured at bind. A tap always reports onItemClick first, then
        // onAddAddonClick.
        holder.cvSubAddon.setOnClickListener(v -> {
            listener.onItemClick(holder.getAdapterPosition(), addon, productAddon);
            listener.onAddAddonClick(holder.getAdapterPosition(), addon, productAddon);
        });
        holder.ivMinus.setOnClickListener(v -> listener.onMinusAddonClick(holder.getAdapterPosition(), addon, productAddon));
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MaterialCardView cvSubAddon;
        final TextView tvSubAddon, tvPrice, tvAddonQty;
        final ImageView ivMinus;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvSubAddon = itemView.findViewById(R.id.cvSubAddon);
            tvSubAddon = itemView.findViewById(R.id.tvSubAddon);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvAddonQty = itemView.findViewById(R.id.tvAddonQty);
            ivMinus = itemView.findViewById(R.id.ivMinus);
        }

        // the addon's name, price and count; the card is marked while any is chosen
        void bind(Addon addon) {
            // E.g. quantity 0 hides the count and the minus and leaves the card white; quantity 2
            // shows "2", shows the minus and turns the card persian green. The price is
            // MyApp.currencySymbol followed by MyApp.df's format of addon.price.
            tvSubAddon.setText(addon.name);
            tvPrice.setText(MyApp.currencySymbol + MyApp.df.format(addon.price));
            tvAddonQty.setText(String.valueOf(addon.quantity));
            tvAddonQty.setVisibility(addon.quantity > 0 ? View.VISIBLE : View.GONE);
            ivMinus.setVisibility(addon.quantity > 0 ? View.VISIBLE : View.GONE);
            cvSubAddon.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    addon.quantity > 0 ? R.color.persian_green : R.color.white));
        }
    }
}
