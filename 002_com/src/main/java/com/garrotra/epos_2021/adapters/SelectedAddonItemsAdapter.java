/*
 * Shows the add-ons chosen for a cart item as swipeable rows with plus and minus quantity
 * controls, a delete action and a tap-to-view action. Each row reports actions to one listener as
 * a position, a string tag ("quantity_modified_add", "quantity_modified_minus" or "view") and the
 * add-on object, and the listener applies the quantity change. The list in objects is shared with
 * the caller. notifyList swaps it out, and the minus and delete handlers remove entries from it
 * directly. Rows with quantity zero or less stay in the list but are collapsed.
 */
package com.garrotra.epos_2021.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListenerWithTagAndModel;
import com.garrotra.epos_2021.models.OrderItemAddon;

import java.util.ArrayList;

public class SelectedAddonItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<OrderItemAddon> products;
    /**
     * Backing list for the rows, read by getItemCount and onBindViewHolder. It is replaced by
     * notifyList and shrunk in place by the minus and delete handlers.
     */
    private ArrayList<OrderItemAddon> objects;
    private Activity activity;
    /**
     * May be null; every handler checks it before calling.
     */
    private RecyclerviewItemClickListenerWithTagAndModel itemClickListenerWithTag;

    /**
     * Keeps the new list by reference and rebinds every row, so later edits made to that list by
     * either side are seen here.
     */
    public void notifyList(ArrayList<OrderItemAddon> newOrderAddonItems) {
        objects = newOrderAddonItems;
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, not copied, so the caller and this adapter share it.
     */
    public SelectedAddonItemsAdapter(ArrayList<OrderItemAddon> orderItems, RecyclerviewItemClickListenerWithTagAndModel itemClickListenerWithTag) {
        this.objects = orderItems;
        this.itemClickListenerWithTag = itemClickListenerWithTag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_selected_addons, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Any exception while binding is printed and the row is left partly bound.
        try {
            // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
            ViewHolder holder = (ViewHolder) viewHolder;

            OrderItemAddon orderItemAddon = objects.get(position);
            // A quantity of zero or less hides the row instead of removing it, so adapter
            // positions still match list indexes.
            if (orderItemAddon.quantity > 0) {
                holder.llMain.setVisibility(View.VISIBLE);
                holder.tvItemName.setText(orderItemAddon.addon_name);
                // Shows the add-on's price field with the app currency symbol. It is not
                // multiplied by quantity.
                String totalText = MyApp.currencySymbol + MyApp.df.format(orderItemAddon.price);
                holder.tvPrice.setText(totalText);

                holder.tvModifyQty.setText(orderItemAddon.quantity + "");
                // Each lambda captures the position from this bind, so the index sent to the
                // listener is the one valid at bind time.
                holder.rlPlusModify.setOnClickListener(view -> {
                    if (itemClickListenerWithTag != null) {
                        itemClickListenerWithTag.onItemClick(position, "quantity_modified_add", orderItemAddon, null);
                    }
                });
                holder.rlMinusModify.setOnClickListener(view -> {
                    try {
                        // With quantity 2 the listener alone handles the decrement. With quantity
                        // 1 the entry is first removed from objects, then the same
                        // "quantity_modified_minus" tag is sent, so the listener sees one tag for
                        // both decrement and removal.
                        if (orderItemAddon.quantity > 1) {
                            if (itemClickListenerWithTag != null) {
                                itemClickListenerWithTag.onItemClick(position, "quantity_modified_minus", orderItemAddon, null);
                            }
                        } else {
                            holder.ivMinus.setImageResource(R.drawable.ic_delete_black_24dp);
                            // The isEmpty check keeps remove from running on an emptied list. No
                            // notifyItemRemoved is called here, so the redraw depends on the
                            // listener or a later notifyList.
                            if (!objects.isEmpty())
                                objects.remove(position);
                            if (itemClickListenerWithTag != null) {
                                itemClickListenerWithTag.onItemClick(position, "quantity_modified_minus", orderItemAddon, null);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // The minus button shows a delete icon when one more tap would remove the add-on.
                if (orderItemAddon.quantity == 1) {
                    holder.ivMinus.setImageResource(R.drawable.ic_delete_black_24dp);
                } else {
                    holder.ivMinus.setImageResource(R.drawable.ic_baseline_remove);
                }
                // Closes the swipe, tells the listener, then removes the entry. This is the
                // reverse order of the minus handler, so here the listener still sees the entry in
                // objects.
                holder.llDelete.setOnClickListener(view -> {
                    try {
                        holder.swipeRevealLayout.close(true);
                        if (itemClickListenerWithTag != null) {
                            itemClickListenerWithTag.onItemClick(position, "quantity_modified_minus", orderItemAddon, null);
                        }
                        objects.remove(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // Tapping the product area reports the "view" tag without changing quantity.
                holder.llProduct.setOnClickListener(view -> {
                    try {
                        if (itemClickListenerWithTag != null) {
                            itemClickListenerWithTag.onItemClick(position, "view", orderItemAddon, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                holder.llMain.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // Counts every entry, including zero-quantity ones that are bound as hidden rows.
        return objects.size();
    }


    /**
     * Caches the row's views once per inflate so binding avoids repeated findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemName, tvPrice;
        LinearLayout llMain;
        SwipeLayout swipeRevealLayout;
        LinearLayout llEditQty;
        TextView tvModifyQty;
        RelativeLayout rlPlusModify;
        RelativeLayout rlMinusModify;
        ImageView ivMinus, ivPlus;
        LinearLayout llDelete;
        LinearLayout llProduct;

        public ViewHolder(View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tvItemName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            llMain = itemView.findViewById(R.id.llMain);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            llEditQty = itemView.findViewById(R.id.llEditQty);
            tvModifyQty = itemView.findViewById(R.id.tvModifiedQuantity);
            rlPlusModify = itemView.findViewById(R.id.rlPlusModified);
            rlMinusModify = itemView.findViewById(R.id.rlMinusModified);
            ivPlus = itemView.findViewById(R.id.ivPlusModified);
            ivMinus = itemView.findViewById(R.id.ivMinusModified);
            llDelete = itemView.findViewById(R.id.llDelete);
            llProduct = itemView.findViewById(R.id.llProduct);
        }
    }


}
