/*
 * Shows a product's add-on groups as expandable rows, each with a nested four-column grid of that
 * group's child add-ons, and turns plus and minus taps in a grid into quantity, price and
 * order-line changes on the group's ProductAddon. Only one row is open at a time, tracked by
 * expandedPosition, and every change rebuilds the whole list. Each bind gives the row's holder a
 * fresh subAddonListener that captures that row's ProductAddon and position. The holder's
 * SubAddonAdapter forwards taps to whichever listener was set at the latest bind. All nested grids
 * share one RecycledViewPool.
 */
package com.garrotra.epos_2021.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.interfaces.RecyclerviewAddonItemClickListener;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.interfaces.RecyclerviewSubAddonItemClickListener;
import com.garrotra.epos_2021.models.Addon;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.ProductAddon;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Adapter whose rows are add-on groups; selection state lives on the ProductAddon and Addon
 * objects passed in, so callers see changes in their own list.
 */
public class ProductAddonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index of the one open row; starts at 0 so the first group is open at first, and -1 means all
     * rows are closed.
     */
    public int expandedPosition = 0;
    /**
     * Backing list, held by reference and never copied; row count and per-row state both come from
     * it.
     */
    private ArrayList<ProductAddon> productAddons;
    private String orderTypeId;
    private Context mContext;
    /**
     * Created once per adapter and given to every nested grid at bind, so sub-addon item views can
     * be reused across groups.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Both listeners are stored but never called in this class; sub-addon taps go through each
     * holder's subAddonListener instead.
     */
    private RecyclerviewItemClickListener recyclerviewItemClickListener, subAddonClickListener;

    public ProductAddonAdapter(Context mContext, ArrayList<ProductAddon> productAddons, String orderTypeId, RecyclerviewItemClickListener recyclerviewItemClickListener, RecyclerviewItemClickListener subAddonClickListener) {
        this.productAddons = productAddons;
        this.orderTypeId = orderTypeId;
        this.mContext = mContext;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
        this.subAddonClickListener = subAddonClickListener;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly; every position returns this same id.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.item_product_addon;
    }

    /**
     * Picks the holder class by comparing the view type with the add-on row layout, and inflates
     * the view type as a layout id.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_product_addon)
            return new ProductAddonViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            if (getItemViewType(position) != R.layout.item_product_addon)
                return;

            ProductAddonViewHolder productAddonViewHolder = (ProductAddonViewHolder) holder;
            // productAddon is captured by the listeners built below, so later taps change this
            // exact object.
            ProductAddon productAddon = productAddons.get(position);
            Addon addon = productAddon.addon;

            Context context = holder.itemView.getContext();

            // Open and closed rows differ in four ways: nested grid visibility, arrow rotation
            // (270 vs 90), and the green or black tint on the title, arrow and max label.
            if (expandedPosition == position) {
                productAddonViewHolder.rvSubAddons.setVisibility(View.VISIBLE);
                productAddonViewHolder.ivCollapseImage.setRotation(270);
                productAddonViewHolder.tvAddonName.setTextColor(ContextCompat.getColor(context, R.color.persian_green));
                productAddonViewHolder.ivCollapseImage.setColorFilter(ContextCompat.getColor(context, R.color.persian_green), PorterDuff.Mode.SRC_IN);
                productAddonViewHolder.tvMaxQty.setTextColor(ContextCompat.getColor(context, R.color.persian_green));
            } else {
                productAddonViewHolder.rvSubAddons.setVisibility(View.GONE);
                productAddonViewHolder.ivCollapseImage.setRotation(90);
                productAddonViewHolder.tvAddonName.setTextColor(ContextCompat.getColor(context, R.color.black));
                productAddonViewHolder.ivCollapseImage.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
                productAddonViewHolder.tvMaxQty.setTextColor(ContextCompat.getColor(context, R.color.black));
            }


            if (addon != null) {
                // A group with min_quantity above 0 is labelled required and shows its max. For
                // example, min 1 and max 3 gives "Cheese (Required)" and "Max. 3".
                if (productAddon.min_quantity > 0) {
                    productAddonViewHolder.tvAddonName.setText(addon.name + " (Required)");
                    productAddonViewHolder.tvMaxQty.setText("Max. " + productAddon.max_quantity);
                    productAddonViewHolder.tvMaxQty.setVisibility(View.VISIBLE);
                } else {
                    productAddonViewHolder.tvAddonName.setText(addon.name + " (Optional)");
                    // INVISIBLE rather than GONE keeps the label's space, so required and optional
                    // rows keep the same layout.
                    productAddonViewHolder.tvMaxQty.setVisibility(View.INVISIBLE);
                }

                // The holder is recycled between groups, so its child list is cleared and refilled
                // from this add-on's children before the grid is refreshed.
                productAddonViewHolder.subAddons.clear();
                if (addon.children != null && addon.children.size() > 0) {
                    productAddonViewHolder.subAddons.addAll(addon.children);
                }
                // Refresh the sub addon list

                productAddonViewHolder.subAddonAdapter.notifyDataSetChanged();
                // Share one view pool across the sub addon lists

                productAddonViewHolder.rvSubAddons.setRecycledViewPool(viewPool);
            } else {
                LogUtils.e("Addon null");
            }
            // Tapping the title or arrow of the open row closes it (-1); tapping any other row
            // opens that row and closes the previous one, since only one index is kept.
            productAddonViewHolder.tvAddonName.setOnClickListener(v -> {
                if (expandedPosition == position) {
                    expandedPosition = -1;
                } else {
                    expandedPosition = position;
                }
                notifyDataSetChanged();
            });
            productAddonViewHolder.ivCollapseImage.setOnClickListener(v -> {
                if (expandedPosition == position) {
                    expandedPosition = -1;
                } else {
                    expandedPosition = position;
                }
                notifyDataSetChanged();
            });
            // Replaced on every bind so taps in this holder's grid act on the group now bound to
            // it, not on one it showed earlier.
            productAddonViewHolder.subAddonListener = new RecyclerviewAddonItemClickListener() {
                @Override
                public void onAddAddonClick(int subAddonPosition, Object object) {
                    Addon selectedAddon = (Addon) object;
                    // The flag is flipped before the limit check; when the limit blocks the tap it
                    // is forced back to false.
                    selectedAddon.selected = !selectedAddon.selected;
                    // Limit check uses the count before this tap. With max 2 and two already
                    // chosen, the tap is refused, a toast is shown, and nothing else changes.
                    if (productAddon.selectedQuantity >= productAddon.max_quantity) {
                        selectedAddon.selected = false;
                        ToastUtils.makeLongToast(mContext, "You can select maximum " + productAddon.max_quantity + " addons");
                        productAddonViewHolder.subAddonAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Both the add-on's own count and the group's total count go up by one, so the
                    // group total is the sum over all children chosen.
                    selectedAddon.quantity += 1;
                    productAddon.selectedQuantity = productAddon.selectedQuantity + 1; // update the selected addon

                    productAddons.get(position).selectedQuantity = productAddon.selectedQuantity; // to update the all selected item

                    // The price is recomputed for the current order type each tap, and that price
                    // is used for a new order line.
                    selectedAddon.selected_price = MyApp.calculatedAddonPrice(orderTypeId, selectedAddon);

                    // Order lines are matched by add-on id, so repeat taps on one add-on grow one
                    // line instead of adding duplicates.
                    List<OrderItemAddon> existingOrderItemAddons = productAddon.selectedOrderItemAddon.stream().filter(addon -> Objects.equals(addon.addon_id, selectedAddon.id)).collect(Collectors.toList());
                    // First tap creates a line with quantity 1 and total equal to the price,
                    // stamped with the logged-in user's id as updater.
                    if (existingOrderItemAddons.isEmpty()) {
                        OrderItemAddon newAddon = new OrderItemAddon();
                        newAddon.addon_id = selectedAddon.id;
                        newAddon.addon_name = selectedAddon.name;
                        newAddon.price = selectedAddon.selected_price;
                        newAddon.quantity = 1;
                        newAddon.total = newAddon.price * newAddon.quantity;
                        newAddon.updater_id = MyApp.getInstance().myPreferences.getLoggedInUser().id;
                        productAddon.selectedOrderItemAddon.add(newAddon);
                    } else {
                        // Later taps grow the first matching line. At price 1.5, a second tap
                        // gives quantity 2 and total 3.0.
                        OrderItemAddon newAddon = existingOrderItemAddons.get(0);
                        newAddon.quantity = newAddon.quantity + 1;
                        newAddon.total = newAddon.price * newAddon.quantity;
                    }
                    // When the group just reached its max and a row follows, the open index moves
                    // down by one, so the next group opens. With max 2, the second pick in row 0
                    // opens row 1.
                    if (productAddon.selectedQuantity == productAddon.max_quantity) {
                        if (position + 1 < getItemCount())
                            expandedPosition += 1;
                    }
                    notifyDataSetChanged();
                    productAddonViewHolder.subAddonAdapter.notifyDataSetChanged();
                }

                @Override
                public void onMinusAddonClick(int subAddonPosition, Object object) {

                    Addon selectedAddon = (Addon) object;
                    // Decrements run with no floor, so the counts follow each minus tap.
                    selectedAddon.quantity -= 1;
                    productAddon.selectedQuantity = productAddon.selectedQuantity - 1;
                    productAddons.get(position).selectedQuantity = productAddon.selectedQuantity; // to update the all selected item

                    selectedAddon.selected_price = MyApp.calculatedAddonPrice(orderTypeId, selectedAddon);

                    // Reduces the matching order line; a line that drops to 0 is removed from the
                    // group, otherwise its total is recomputed as price times quantity.
                    List<OrderItemAddon> existingOrderItemAddons = productAddon.selectedOrderItemAddon.stream().filter(addon -> Objects.equals(addon.addon_id, selectedAddon.id)).collect(Collectors.toList());
                    if (!existingOrderItemAddons.isEmpty()) {
                        OrderItemAddon newAddon = existingOrderItemAddons.get(0);
                        newAddon.quantity = newAddon.quantity - 1;
                        if (newAddon.quantity == 0) {
                            productAddon.selectedOrderItemAddon.remove(newAddon);
                        } else {
                            newAddon.total = newAddon.price * newAddon.quantity;
                        }
                    }

                    // Same advance rule as for add: reaching exactly max after this change moves
                    // the open index down one row when a next row exists.
                    if (productAddon.selectedQuantity == productAddon.max_quantity) {
                        if (position + 1 < getItemCount())
                            expandedPosition += 1;
                    }
                    notifyDataSetChanged();
                    productAddonViewHolder.subAddonAdapter.notifyDataSetChanged();
                }

                // Plain item taps in the grid are forwarded here but have no effect.
                @Override
                public void onItemClick(int position, Object object) {

                }
            };
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return productAddons.size();
    }

    /**
     * Holds one group row. Its nested adapter and child list are made once per holder and refilled
     * on each bind.
     */
    private static class ProductAddonViewHolder extends RecyclerView.ViewHolder {
        private MaterialCardView cvMainAddon;
        private RecyclerView rvSubAddons;
        private TextView tvAddonName, tvMaxQty;
        /**
         * Owned by this holder and shared by reference with subAddonAdapter, so clearing and
         * refilling it at bind changes what the grid shows.
         */
        private ArrayList<Addon> subAddons = new ArrayList<>();
        private com.garrotra.epos_2021.adapters.SubAddonAdapter subAddonAdapter;
        private ImageView ivCollapseImage;
        /**
         * Set on each bind; it stays null until the first bind, hence the null checks in the
         * forwarding callbacks.
         */
        private RecyclerviewAddonItemClickListener subAddonListener;

        public ProductAddonViewHolder(@NonNull View itemView) {
            super(itemView);
            cvMainAddon = itemView.findViewById(R.id.cvMainAddon);
            rvSubAddons = itemView.findViewById(R.id.rvSubAddons);
            tvAddonName = itemView.findViewById(R.id.tvAddonName);
            ivCollapseImage = itemView.findViewById(R.id.ivCollapseIcon);
            tvMaxQty = itemView.findViewById(R.id.tvMax);

            // Forwards each grid callback to the current subAddonListener, dropping the
            // ProductAddon argument, because the bound listener already holds its own group.
            subAddonAdapter = new SubAddonAdapter(subAddons, new RecyclerviewSubAddonItemClickListener() {
                @Override
                public void onItemClick(int position, Addon addon, ProductAddon productAddon) {
                    if (subAddonListener != null) subAddonListener.onItemClick(position, addon);
                }

                @Override
                public void onAddAddonClick(int position, Addon addon, ProductAddon productAddon) {
                    if (subAddonListener != null)
                        subAddonListener.onAddAddonClick(position, addon);
                }

                @Override
                public void onMinusAddonClick(int position, Addon addon, ProductAddon productAddon) {
                    if (subAddonListener != null)
                        subAddonListener.onMinusAddonClick(position, addon);
                }
            });
            rvSubAddons.setAdapter(subAddonAdapter);
            // The grid shows four child add-ons per line.
            rvSubAddons.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        }
    }

    /**
     * Bare holder with no views bound, used by onCreateViewHolder for any view type other than the
     * add-on row layout.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
