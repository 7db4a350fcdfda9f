/*
 * Displays an order's contents as one mixed list in which each entry is an OrderItem, an
 * OrderSplit or some other object. getItemViewType maps the entry's class to a layout id, and
 * onCreateViewHolder and onBindViewHolder use that same id to pick the holder and decide how to
 * fill it. Product rows show quantity, name, addon and ingredient lines and an optional price, and
 * deleted items are struck through. Split rows compare the paid amount with the amount due and
 * toggle their selection when tapped, reporting the tap to the listener with the tag
 * "split_click". Any other entry gets an empty placeholder row.
 */
package com.garrotra.epos_2021.merchant.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListenerWithTag;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderSplit;

import java.util.ArrayList;

public class EposOrderedProductItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The elements are Objects of mixed types, and their class alone decides which row type each
     * one gets.
     */
    private ArrayList<Object> eposOrderItem;
    /**
     * This only shows or hides the price view; the price text is set either way.
     */
    private boolean showPrice;
    private RecyclerviewItemClickListenerWithTag itemClickListener;

    public EposOrderedProductItemsAdapter(ArrayList<Object> eposOrderItem, boolean showPrice, RecyclerviewItemClickListenerWithTag itemClickListener) {
        this.eposOrderItem = eposOrderItem;
        this.showPrice = showPrice;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself the layout resource id, so it is inflated directly.
        if (viewType == R.layout.item_online_ordered_product_item)
            return new EposOrderedProductItemsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        else if (viewType == R.layout.item_cart_split)
            return new EposOrderedProductItemsAdapter.SplitViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        else
            return new EposOrderedProductItemsAdapter.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        try {
            if (getItemViewType(position) == R.layout.item_online_ordered_product_item) {
                final ViewHolder holder = (ViewHolder) viewHolder;

                final OrderItem orderItem = (OrderItem) eposOrderItem.get(position);

                holder.tvName.setText(orderItem.product_name);

                holder.tvCount.setText(orderItem.quantity + "x");

                holder.tvSubAddon.setVisibility(View.GONE);

                StringBuilder addons = new StringBuilder();

                // Paint flags are set in both branches because holders are recycled: without the
                // reset, a row reused after a deleted item would stay struck through. Setting 0
                // clears every other paint flag on these views too.
                if (orderItem.is_delete) {
                    holder.tvName.setPaintFlags(holder.tvName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvCount.setPaintFlags(holder.tvCount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvPrice.setPaintFlags(holder.tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.tvName.setPaintFlags(0);
                    holder.tvCount.setPaintFlags(0);
                    holder.tvPrice.setPaintFlags(0);
                }

                // Each addon becomes its own line: its name, ": ", the currency symbol and the
                // formatted price. A newline goes before every line except the first.
                if (orderItem.order_item_addons != null && orderItem.order_item_addons.size() > 0) {
                    for (OrderItemAddon addon : orderItem.order_item_addons) {
                        if (addons.length() > 0) {
                            addons.append("\n");
                        }
                        addons.append(addon.addon_name);
                        addons.append(": ");
                        addons.append(MyApp.getInstance().currencySymbol);
                        addons.append(MyApp.getInstance().df.format(addon.price));
                    }
                }
                // Ingredient lines follow the addons in the same text. A "with" ingredient reads
                // "Extra <quantity> <name>: price", and a "without" one reads "No <name>: price";
                // if both flags are set, both prefixes appear.
                if (orderItem.order_item_ingredients != null && orderItem.order_item_ingredients.size() > 0) {
                    for (OrderItemIngredient ingredient : orderItem.order_item_ingredients) {
                        if (addons.length() > 0) {
                            addons.append("\n");
                        }
                        if (ingredient.with) {
                            addons.append("Extra ");
                            addons.append(ingredient.quantity);
                            addons.append(" ");
                        }

                        if (ingredient.without) {
                            addons.append("No ");
                        }
                        addons.append(ingredient.ingredient_name);
                        addons.append(": ");
                        addons.append(MyApp.getInstance().currencySymbol);
                        addons.append(MyApp.getInstance().df.format(ingredient.total));
                    }
                }

                holder.tvSubAddon.setText(addons.toString());

                // The sub-line is shown only when at least one addon or ingredient line was
                // written.
                if (addons.length() > 0) {
                    holder.tvSubAddon.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSubAddon.setVisibility(View.GONE);
                }

                if (showPrice)
                    holder.tvPrice.setVisibility(View.VISIBLE);
                else
                    holder.tvPrice.setVisibility(View.GONE);


                holder.tvPrice.setText(String.format("%s%s", MyApp.getInstance().currencySymbol, MyApp.getInstance().df.format(orderItem.total)));

            } else if (getItemViewType(position) == R.layout.item_cart_split) {
                SplitViewHolder holder = (SplitViewHolder) viewHolder;

                final OrderSplit split = (OrderSplit) eposOrderItem.get(position);
                // The label shows the group name, then the paid amount over the total plus service
                // charge. For example, a split with 5 paid, a total of 18 and a service charge of
                // 2 shows 5 over 20.
                holder.tvName.setText(split.group_name + " (" + MyApp.getInstance().currencySymbol + MyApp.getInstance().df.format(split.paid_amount) + "/" +
                        MyApp.getInstance().currencySymbol + MyApp.getInstance().df.format(split.total + split.service_charge) + ")");

                holder.cvSplit.setEnabled(true);
                Context context = holder.itemView.getContext();
                // A selected split gets a green card with white text, and an unselected one the
                // reverse. The colours are set on every bind so recycled holders show the right
                // state.
                if (split.selected) {
                    holder.cvSplit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.persian_green));
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.white));

                } else {
                    holder.cvSplit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.persian_green));

                }

                // The tap flips the flag on the OrderSplit but does not rebind the row. The
                // colours change only when the listener or caller refreshes the adapter.
                holder.cvSplit.setOnClickListener(view -> {
                    split.selected = !split.selected;

                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position, "split_click", split);
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemViewType(int position) {
        // The types are checked in this order, and any other object, including null, falls through
        // to the empty layout.
        Object object = eposOrderItem.get(position);

        if (object instanceof OrderItem)
            return R.layout.item_online_ordered_product_item;
        else if (object instanceof OrderSplit)
            return R.layout.item_cart_split;

        return R.layout.item_cart_product_empty;
    }

    @Override
    public int getItemCount() {
        return eposOrderItem.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCount, tvName, tvPrice, tvSubAddon;

        public ViewHolder(View itemView) {
            super(itemView);

            tvCount = itemView.findViewById(R.id.tvCount);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvSubAddon = itemView.findViewById(R.id.tvSubAddon);
        }
    }

    public class SplitViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private MaterialCardView cvSplit;

        public SplitViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            cvSplit = itemView.findViewById(R.id.cvSplit);
        }
    }

    /**
     * Holds no views, so the placeholder row is never filled with data.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
