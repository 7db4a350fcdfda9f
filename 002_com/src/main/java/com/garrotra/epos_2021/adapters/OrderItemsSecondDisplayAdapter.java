/*
 * Shows an order's cart, on a second display, as a RecyclerView list that mixes product rows and
 * split rows, chosen per position by each object's class. getItemViewType returns a layout id that
 * onCreateViewHolder uses to pick the holder, and onBindViewHolder calls it again to decide how to
 * cast and fill that holder. The list is the caller's own reference and is replaced through
 * notifyData. Tapping a split row flips that OrderSplit's selected flag in place, so the caller's
 * objects see the change.
 */
package com.garrotra.epos_2021.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderSplit;

import java.util.ArrayList;

public class OrderItemsSecondDisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context activity;
    /**
     * Held by reference, not copied. Binding casts every non-split entry to OrderItem.
     */
    private ArrayList<Object> objects;

    public OrderItemsSecondDisplayAdapter(Context activity, ArrayList<Object> objects) {
        this.objects = objects;
        this.activity = activity;
    }

    /**
     * Swaps in the new list and redraws every row, since no finer change information is given.
     */
    public void notifyData(ArrayList<Object> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the split layout id is inflated as given. Every other type, product or empty, gets
        // the second-display product layout and a ViewHolder.
        if (viewType == R.layout.item_cart_split) {
            SplitViewHolder vh = new SplitViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false));
            return vh;
        } else {
            ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cart_product_second_display, parent, false));
            return vh;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource ids act as view type keys. An object that is neither an OrderItem nor an
        // OrderSplit maps to the empty layout id.
        Object obj = objects.get(position);
        if (obj instanceof OrderItem) {
            return R.layout.item_cart_product;
        } else if (obj instanceof OrderSplit) {
            return R.layout.item_cart_split;
        }
        return R.layout.item_cart_product_empty;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {
        // Checks the type by position, not by the holder's class. Holder and object match because
        // both are derived from the same position.
        if (getItemViewType(position) == R.layout.item_cart_split) {
            SplitViewHolder holder = (SplitViewHolder) holder1;
            OrderSplit orderSplit = (OrderSplit) objects.get(position);
            // Shows the paid amount against total plus service charge. For example, group_name
            // "Table 1", paid_amount 10, total 30 and service_charge 3 give "Table 1 (S10/S33)",
            // where S is the currency symbol and the numbers are formatted by MyApp.df.
            holder.tvName.setText(orderSplit.group_name+" " + "(" + MyApp.currencySymbol +
                    MyApp.df.format(orderSplit.paid_amount)
                    + "/" + MyApp.currencySymbol + MyApp.df.format(orderSplit.total + orderSplit.service_charge) + ")");
            holder.cvSplit.setEnabled(true);
            Context context = holder.itemView.getContext();
            // Selected rows use inverted colours. Both branches set the background and the text
            // colour because a recycled holder keeps the previous row's colours.
            if (orderSplit.selected) {
                holder.cvSplit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.persian_green));
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.cvSplit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.persian_green));
            }

            // Changes the model object directly, then rebinds only this position so its colours
            // flip.
            holder.cvSplit.setOnClickListener(v -> {
                orderSplit.selected = !orderSplit.selected;
                notifyItemChanged(position);
            });

        } else {
            ViewHolder holder = (ViewHolder) holder1;
            // Counts the detail lines built below. More than three shows the view-more label.
            int subCount = 0;
            OrderItem orderItem = (OrderItem) objects.get(position);
            holder.tvItemName.setText(orderItem.product_name);
            holder.tvPrice.setText(MyApp.currencySymbol + MyApp.df.format(orderItem.price));
            StringBuilder addons = new StringBuilder();
            //if product have addons then show
            if (orderItem.order_item_addons != null && !orderItem.order_item_addons.isEmpty()) {
                for (OrderItemAddon addon : orderItem.order_item_addons) {
                    // A newline goes before every entry except the first, so the text has no
                    // leading or trailing break.
                    if (addons.length() > 0) addons.append("\n");
                    addons.append(addon.addon_name).append(": ").append(MyApp.currencySymbol).append(MyApp.df.format(addon.price));
                    ++subCount;
                }
            }

            //if product have ingredients then show
            if (orderItem.order_item_ingredients != null && !orderItem.order_item_ingredients.isEmpty()) {
                for (OrderItemIngredient ingredient : orderItem.order_item_ingredients) {
                    if (addons.length() > 0) addons.append("\n");

                    // Both flags may be set, giving for example "Extra 2 No Onion". With neither
                    // flag set, only the name and total appear.
                    if (ingredient.with) addons.append("Extra ").append(ingredient.quantity).append(" ");
                    if (ingredient.without) addons.append("No ");
                    addons.append(ingredient.ingredient_name);
                    addons.append(": ").append(MyApp.currencySymbol).append(MyApp.df.format(ingredient.total));
                    ++subCount;
                }
            }

            if (!Validators.isNullOrEmpty(orderItem.special_instruction)) {
                if (addons.length() > 0) addons.append("\n");
                // The price is appended only when positive. A zero or negative price shows the
                // instruction text alone.
                if (orderItem.instruction_price > 0) {
                    addons.append(orderItem.special_instruction).append(": ").append(MyApp.currencySymbol)
                            .append(MyApp.df.format(orderItem.instruction_price));
                } else {
                    addons.append(orderItem.special_instruction);
                }
                ++subCount;
            }

            holder.tvSubAddons.setText(addons.toString());
            // Uses GONE rather than INVISIBLE, so an item with no details takes no space.
            if (addons.length() > 0) {
                holder.tvSubAddons.setVisibility(View.VISIBLE);
            } else {
                holder.tvSubAddons.setVisibility(View.GONE);
            }

            // Concatenating with an empty string passes text rather than an int, which setText
            // would treat as a resource id.
            holder.tvModifyQty.setText("" + orderItem.quantity);

            // For example, two addons, one ingredient and one instruction give 4, so the label is
            // shown. Three lines or fewer keep it hidden.
            if (subCount > 3) {
                holder.tvViewMore.setVisibility(View.VISIBLE);
            } else {
                holder.tvViewMore.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Holds the split card, which is the click target, and its label.
     */
    private static class SplitViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private MaterialCardView cvSplit;

        public SplitViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            cvSplit = itemView.findViewById(R.id.cvSplit);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvViewMore;
        TextView tvItemName;
        TextView tvPrice;
        LinearLayout llMain;
        TextView tvSubAddons;
        LinearLayout llEditQty;
        TextView tvModifyQty;
        RelativeLayout rlPlusModify, rlMinusModify;
        ImageView ivPlus, ivMinus;
        LinearLayout llProduct;

        /**
         * Looks up each child once per inflated row. findViewById returns null for ids the
         * inflated layout lacks, so these ids must exist in item_cart_product_second_display.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvViewMore = (TextView) itemView.findViewById(R.id.tvViewMore);
            tvItemName = (TextView) itemView.findViewById(R.id.tvItemName);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            llMain = (LinearLayout) itemView.findViewById(R.id.llMain);
            tvSubAddons = (TextView) itemView.findViewById(R.id.tvSubAddons);
            llEditQty = (LinearLayout) itemView.findViewById(R.id.llEditQty);
            tvModifyQty = (TextView) itemView.findViewById(R.id.tvModifiedQuantity);
            rlPlusModify = (RelativeLayout) itemView.findViewById(R.id.rlPlusModified);
            rlMinusModify = (RelativeLayout) itemView.findViewById(R.id.rlMinusModified);
            ivPlus = (ImageView) itemView.findViewById(R.id.ivPlusModified);
            ivMinus = (ImageView) itemView.findViewById(R.id.ivMinusModified);
            llProduct = (LinearLayout) itemView.findViewById(R.id.llProduct);
        }
    }
}
