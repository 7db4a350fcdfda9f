/*
 * notifyList filters the full addon list on the calling thread, then swaps in the result and
 * refreshes on the UI thread through the given Activity. Each row builds a nested
 * SelectedAddonItemsAdapter over a copy of that product addon's picks. It wraps that adapter's
 * callback to add the ProductAddon, so the listener learns both the pick and the group it belongs
 * to.
 */
package com.garrotra.epos_2021.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.ProductAddon;

import java.util.ArrayList;

/**
 * What is picked so far in the item editor (CartProductEditDialogFragment): one row per product addon that has picks,
 * its picked addons listed by SelectedAddonItemsAdapter, whose plus and minus come back with the product addon.
 */
public class SelectedAddonAdapter extends RecyclerView.Adapter<SelectedAddonAdapter.ViewHolder> {

    /**
     * position is the pick's index in the nested list. tag is whatever the nested adapter sends.
     * addon is the pick, and productAddon is the group whose row holds it.
     */
    public interface SelectedAddonClickListener {
        void onItemClick(int position, String tag, OrderItemAddon addon, ProductAddon productAddon);
    }

    /**
     * Reassigned only inside runOnUiThread in notifyList, so the list the RecyclerView reads is
     * swapped on the main thread.
     */
    private ArrayList<ProductAddon> productAddons;
    private final SelectedAddonClickListener listener;

    public SelectedAddonAdapter(ArrayList<ProductAddon> productAddons, SelectedAddonClickListener listener) {
        this.productAddons = productAddons;
        this.listener = listener;
    }

    /** Shows the product addons that have picks; may be called off the main thread. */
    public void notifyList(ArrayList<ProductAddon> all, Activity activity) {
        // The new list is built before the UI post, and the field is only assigned inside it. Each
        // selectedOrderItemAddon must be non-null. For example, three groups of which one has
        // picks give a one-row list.
        ArrayList<ProductAddon> picked = new ArrayList<>();
        for (ProductAddon productAddon : all) {
            if (!productAddon.selectedOrderItemAddon.isEmpty()) picked.add(productAddon);
        }
        activity.runOnUiThread(() -> {
            productAddons = picked;
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectedaddon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductAddon productAddon = productAddons.get(position);
        // A product addon with a null addon shows an empty name.
        holder.tvAddonName.setText(productAddon.addon != null ? productAddon.addon.name : "");
        // The picks are copied, so the nested adapter keeps a snapshot, and later changes show
        // only after notifyList rebinds. The nested model is cast to OrderItemAddon, and the data
        // argument is not passed on.
        holder.rvSelectedAddons.setAdapter(new SelectedAddonItemsAdapter(new ArrayList<>(productAddon.selectedOrderItemAddon),
                (itemPosition, tag, model, data) -> listener.onItemClick(itemPosition, tag, (OrderItemAddon) model, productAddon)));
    }

    @Override
    public int getItemCount() {
        return productAddons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvAddonName;
        final RecyclerView rvSelectedAddons;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAddonName = itemView.findViewById(R.id.tvAddonName);
            rvSelectedAddons = itemView.findViewById(R.id.rvSelectedAddons);
            // The layout manager is set once per holder, because the RecyclerView is reused while
            // its adapter is replaced on every bind.
            rvSelectedAddons.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
