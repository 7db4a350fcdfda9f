/*
 * Shows an order's items for review and lets editable items change quantity with plus and minus
 * controls. An item is removed when a minus tap finds its quantity at one. Deleted items are
 * either hidden behind an empty layout or shown struck through, depending on a flag set only by
 * the longer constructor. getItemViewType returns a layout id that onCreateViewHolder inflates,
 * and onBindViewHolder binds only product rows. Quantity changes are written straight into the
 * shared OrderItem objects and list, and the caller learns of them through the item and delete
 * listeners.
 */
package com.garrotra.epos_2021.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class OrderReviewItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by reference with the caller, and the minus control removes entries from this same
     * list.
     */
    private ArrayList<OrderItem> products;
    private RecyclerviewItemClickListener itemClickListener;
    private RecyclerviewItemClickListener deleteClickListener;
    /**
     * Stays null with the shorter constructor, so view-more taps then do nothing.
     */
    private RecyclerviewItemClickListener viewMoreClickListener;
    /**
     * When false, items marked is_delete get the empty layout and show no content.
     */
    private boolean isDeletedItemDisplayOnScreen = false;

    public OrderReviewItemsAdapter(ArrayList<OrderItem> orderItems, RecyclerviewItemClickListener itemClickListener,
                                   RecyclerviewItemClickListener deleteClickListener) {
        this.products = orderItems;
        this.itemClickListener = itemClickListener;
        this.deleteClickListener = deleteClickListener;
    }

    public OrderReviewItemsAdapter(ArrayList<OrderItem> orderItems, boolean isDeletedItemDisplayOnScreen,
                                   RecyclerviewItemClickListener itemClickListener,
                                   RecyclerviewItemClickListener deleteClickListener,
                                   RecyclerviewItemClickListener viewMoreClickListener) {
        this.isDeletedItemDisplayOnScreen = isDeletedItemDisplayOnScreen;
        this.products = orderItems;
        this.itemClickListener = itemClickListener;
        this.deleteClickListener = deleteClickListener;
        this.viewMoreClickListener = viewMoreClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the layout id to inflate; any type other than the review product layout
        // gets a holder with no bound views.
        if (viewType == R.layout.item_cart_review_product) {
            OrderReviewItemsAdapter.ViewHolder vh = new OrderReviewItemsAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false));
            return vh;
        } else {
            OrderReviewItemsAdapter.EmptyViewHolder vh = new OrderReviewItemsAdapter.EmptyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false));
            return vh;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {
        try {
            // Empty rows for hidden deleted items need no binding, so only the product type is
            // handled.
            if (getItemViewType(position) == R.layout.item_cart_review_product) {
                final OrderReviewItemsAdapter.ViewHolder holder = (OrderReviewItemsAdapter.ViewHolder) holder1;

                final OrderItem orderItem = products.get(position);

                // Deleted items are struck through: the addon and price views take the name view's
                // current flags plus strike-through, and the edit controls are hidden.
                if (orderItem.is_delete) {
                    holder.tvItemName.setPaintFlags(holder.tvItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvSubAddons.setPaintFlags(holder.tvItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvPrice.setPaintFlags(holder.tvItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.llEditQty.setVisibility(View.GONE);

                } else {
                    // Clearing the flags to 0 matters because holders are recycled, and a row that
                    // last showed a deleted item would otherwise stay struck through.
                    holder.tvItemName.setPaintFlags(0);
                    holder.tvSubAddons.setPaintFlags(0);
                    holder.tvPrice.setPaintFlags(0);

                    // The final visibility of the edit controls is set again further down, from
                    // both shouldEdit and is_delete.
                    if (orderItem.shouldEdit) {
                        holder.llEditQty.setVisibility(View.VISIBLE);
                    }
                }

                holder.tvItemName.setText(orderItem.product_name);
                holder.tvQty.setText(orderItem.quantity + "x");
                holder.tvPrice.setText(MyApp.currencySymbol + MyApp.df.format(orderItem.price));
                int subCount = 0;
                StringBuilder addons = new StringBuilder();
                //if product have addons then show
                if (orderItem.order_item_addons != null && orderItem.order_item_addons.size() > 0) {
                    for (OrderItemAddon addon : orderItem.order_item_addons) {
                        // Each addon becomes one 'name: price' line, with a newline written only
                        // before lines after the first.
                        if (addons.length() > 0) addons.append("\n");
                        addons.append(addon.addon_name).append(": ").append(MyApp.currencySymbol).append(MyApp.df.format(addon.price));
                        ++subCount;
                    }
                }

                //if product have ingredients then show
                if (orderItem.order_item_ingredients != null && orderItem.order_item_ingredients.size() > 0) {
                    for (OrderItemIngredient ingredient : orderItem.order_item_ingredients) {
                        if (addons.length() > 0) addons.append("\n");

                        if (ingredient.with) addons.append("Extra ").append(ingredient.quantity).append(" ");
                        if (ingredient.without) addons.append("No ");

                        addons.append(ingredient.ingredient_name);
                        addons.append(": ").append(MyApp.currencySymbol).append(MyApp.df.format(ingredient.total));
                        ++subCount;
                    }
                }

                // Unlike the instruction handling in the second-display adapter, the price is
                // always appended here, so an instruction priced 0 still shows the currency symbol
                // and a formatted zero.
                if (!Validators.isNullOrEmpty(orderItem.special_instruction)) {
                    if (addons.length() > 0) addons.append("\n");
                    addons.append(orderItem.special_instruction).append(": ").append(MyApp.currencySymbol)
                            .append(MyApp.df.format(orderItem.instruction_price));
                    ++subCount;
                }

                // Four or more detail lines reveal the view-more link, for example three addons
                // plus one instruction.
                if (subCount > 3) {
                    holder.tvViewMore.setVisibility(View.VISIBLE);
                } else {
                    holder.tvViewMore.setVisibility(View.GONE);
                }

                holder.tvSubAddons.setText(addons.toString());
                if (addons.length() > 0) {
                    holder.tvSubAddons.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSubAddons.setVisibility(View.GONE);
                }


                // Editable, non-deleted items swap the plain 'Nx' quantity for the editable
                // counter; all others show the plain quantity.
                if (orderItem.shouldEdit && !orderItem.is_delete) {
                    holder.llEditQty.setVisibility(View.VISIBLE);
                    holder.tvModifyQty.setVisibility(View.VISIBLE);
                    holder.tvQty.setVisibility(View.GONE);
                } else {
                    holder.llEditQty.setVisibility(View.GONE);
                    holder.tvQty.setVisibility(View.VISIBLE);
                }

                holder.tvModifyQty.setText("" + orderItem.quantity);

                // Changes the model quantity in place before notifying, so the listener sees the
                // new value; the minus icon switches back to remove because a quantity that
                // started at one or more is now above one.
                holder.rlPlusModify.setOnClickListener(v -> {
                    if (!orderItem.shouldEdit) {
                        return;
                    }
                    orderItem.quantity++;
                    holder.tvModifyQty.setText("" + orderItem.quantity);
                    holder.ivMinus.setImageResource(R.drawable.ic_baseline_remove);

                    if (this.itemClickListener != null) {
                        this.itemClickListener.onItemClick(position, orderItem);
                    }

                });

                holder.rlMinusModify.setOnClickListener(v -> {
                    if (!orderItem.shouldEdit) {
                        return;
                    }
                    // Quantities above one are decremented in place, so 3 becomes 2 and only this
                    // row's counter text updates.
                    if (orderItem.quantity > 1) {
                        orderItem.quantity--;
                        holder.tvModifyQty.setText("" + orderItem.quantity);
                        if (this.itemClickListener != null) {
                            // -100 is passed instead of the position for a quantity decrease
                            this.itemClickListener.onItemClick(-100, orderItem);
                        }
                    } else {
                        // At quantity 1, a minus tap removes the item from the shared list at the
                        // position captured when this row was bound and rebinds all rows. It then
                        // reports that position and the removed item to the delete listener.
                        holder.ivMinus.setImageResource(R.drawable.ic_delete_black_24dp);
                        products.remove(position);
                        notifyDataSetChanged();

                        if (this.deleteClickListener != null) {
                            this.deleteClickListener.onItemClick(position, orderItem);
                        }
                    }
                });

                // The minus button shows a delete icon at quantity 1 because the next tap removes
                // the item instead of decrementing it.
                if (orderItem.quantity == 1) {
                    holder.ivMinus.setImageResource(R.drawable.ic_delete_black_24dp);
                } else {
                    holder.ivMinus.setImageResource(R.drawable.ic_baseline_remove);
                }

                // Row taps reach the item listener only for items that allow clicking.
                holder.itemView.setOnClickListener(v -> {
                    if (orderItem.shouldClick && this.itemClickListener != null) {
                        this.itemClickListener.onItemClick(position, orderItem);
                    }
                });

                holder.tvViewMore.setOnClickListener(v -> {
                    if (viewMoreClickListener != null) {
                        viewMoreClickListener.onItemClick(position, orderItem);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Deleted items are hidden only when the display flag is false; otherwise they use the
        // normal layout and are struck through during binding.
        OrderItem order = products.get(position);

        if (order.is_delete && !isDeletedItemDisplayOnScreen) {
            return R.layout.item_cart_product_empty;
        }
        return R.layout.item_cart_review_product;

    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    /**
     * Caches the views of one review row, including the quantity editor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvQty;
        TextView tvItemName;
        TextView tvPrice;
        LinearLayout llMain;
        TextView tvSubAddons;
        LinearLayout llEditQty;
        TextView tvModifyQty;
        RelativeLayout rlPlusModify, rlMinusModify;
        ImageView ivPlus, ivMinus;
        TextView tvViewMore;

        public ViewHolder(View itemView) {
            super(itemView);
            tvQty = (TextView) itemView.findViewById(R.id.tvQty);
            tvItemName = (TextView) itemView.findViewById(R.id.tvItemName);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            llMain = (LinearLayout) itemView.findViewById(R.id.llMain);
            tvSubAddons = (TextView) itemView.findViewById(R.id.tvSubAddons);
            llEditQty = (LinearLayout) itemView.findViewById(R.id.llEditQty);
            tvModifyQty = (TextView) itemView.findViewById(R.id.tvModiefiedQuantity);
            rlPlusModify = (RelativeLayout) itemView.findViewById(R.id.rlPlusModified);
            rlMinusModify = (RelativeLayout) itemView.findViewById(R.id.rlMinusModified);
            ivPlus = (ImageView) itemView.findViewById(R.id.ivPlusModified);
            ivMinus = (ImageView) itemView.findViewById(R.id.ivMinusModified);
            tvViewMore = itemView.findViewById(R.id.tvViewMore);
        }
    }

    /**
     * Holder for the empty layout used by hidden deleted items; it keeps no view references.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
