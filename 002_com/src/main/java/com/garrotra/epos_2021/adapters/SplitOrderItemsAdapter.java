/*
 * Shows order items for splitting. Each row has the product name, the quantity with an "x", the
 * subtotal, and an info block built from add-ons, ingredient changes and the special instruction,
 * one per line. Deleted items are struck through and ignore taps. Taps on the other items report
 * the index and item to the listener.
 */
package com.garrotra.epos_2021.adapters;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;

import java.util.ArrayList;

public class SplitOrderItemsAdapter extends RecyclerView.Adapter<SplitOrderItemsAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor, not copied.
     */
    private ArrayList<OrderItem> products;
    private RecyclerviewItemClickListener itemClickListener;

    public SplitOrderItemsAdapter(ArrayList<OrderItem> orderItems, RecyclerviewItemClickListener itemClickListener) {
        this.products = orderItems;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_split_order_item, parent, false));
    }

    /**
     * The lint warning is suppressed because row texts are built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int index) {

        try {
            OrderItem orderItem = products.get(index);

            // Strikes through deleted items. Otherwise all paint flags are reset to 0, which
            // clears a strike left on a recycled row.
            if (orderItem.is_delete) {
                holder.tvItemName.setPaintFlags(holder.tvItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvQuantity.setPaintFlags(holder.tvItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvPrice.setPaintFlags(holder.tvItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.tvItemName.setPaintFlags(0);
                holder.tvQuantity.setPaintFlags(0);
                holder.tvPrice.setPaintFlags(0);
            }
            holder.tvItemName.setText(orderItem.product_name);
            // A quantity of 2 shows as "2x".
            holder.tvQuantity.setText(orderItem.quantity + "x");
            holder.tvPrice.setText(MyApp.currencySymbol + MyApp.df.format(orderItem.sub_total));
            String categoryName = "";
            // Collects info lines. A newline is added only when the builder already has text, so
            // the block never starts with a blank line.
            StringBuilder category = new StringBuilder();
            if (orderItem.order_item_addons != null && orderItem.order_item_addons.size() > 0) {
                // Adds one line per add-on, holding just its name.
                for (OrderItemAddon addon : orderItem.order_item_addons) {
                    categoryName = addon.addon_name;
                    if (category.length() > 0) {
                        category.append("\n");
                    }
                    category.append(categoryName);
                }
            }
            if (orderItem.order_item_ingredients != null && orderItem.order_item_ingredients.size() > 0) {
                // Each ingredient line is "Add " when with is set, "Remove " when without is set
                // (both if both), then quantity and name. For example, with set, quantity 1 and
                // name "Onion" give "Add 1 Onion".
                for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                    // Reset for each ingredient, since the variable is shared with the add-on and
                    // instruction steps.
                    categoryName = "";
                    if (category.length() > 0) {
                        category.append("\n");
                    }
                    if (orderItemIngredient.with) {
                        categoryName = "Add ";
                    }
                    if (orderItemIngredient.without) {
                        categoryName += "Remove ";
                    }
                    categoryName += orderItemIngredient.quantity + " " + orderItemIngredient.ingredient_name;
                    category.append(categoryName);
                }
            }
            // The special instruction, when present, always comes last.
            if (!Validators.isNullOrEmpty(orderItem.special_instruction)) {
                if (category.length() > 0) {
                    category.append("\n");
                }
                categoryName = orderItem.special_instruction;
                category.append(categoryName);
            }
            holder.tvCategory.setText(category.toString());
            // Hides the info view when there are no add-ons, ingredients or instruction to show.
            if (category.length() > 0) {
                holder.tvCategory.setVisibility(View.VISIBLE);
            } else {
                holder.tvCategory.setVisibility(View.GONE);
            }

            // The listener is called without a null check, so clicks need a non-null listener from
            // the constructor. The index is the one captured at bind time.
            holder.itemView.setOnClickListener(view -> {
                if (!orderItem.is_delete) {
                    itemClickListener.onItemClick(index, orderItem);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuantity, tvItemName, tvPrice, tvCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            tvQuantity = itemView.findViewById(R.id.tvQuantity);
            tvItemName = itemView.findViewById(R.id.tvProduct);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvCategory = itemView.findViewById(R.id.tvInfo);
        }
    }
}
