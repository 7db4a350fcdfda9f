/*
 * Binds each OrderProductDetail to one row. The adapter keeps the caller's list, so the caller
 * changes that list and then notifies the adapter. Whether the price column shows is fixed for the
 * life of the adapter by showPrice.
 */
package com.garrotra.epos_2021.online.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.online.models.OrderProductDetail;

import java.util.ArrayList;

/** The items of an online order (cart_view): quantity, name, sub-addons and, when showPrice, the line total. */
public class OrderedProductItemsAdapter extends RecyclerView.Adapter<OrderedProductItemsAdapter.ViewHolder> {
    /**
     * The caller's list is kept as given: getItemCount reads its current size, so changes show
     * only after a notify call.
     */
    private final ArrayList<OrderProductDetail> productDetails;
    private final boolean showPrice;

    public OrderedProductItemsAdapter(ArrayList<OrderProductDetail> productDetails, boolean showPrice) {
        this.productDetails = productDetails;
        this.showPrice = showPrice;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_ordered_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderProductDetail product = productDetails.get(position);
        // Shows the quantity followed by "x"; for example, a quantity of 2 reads "2x".
        holder.tvCount.setText(product.quantity + "x");
        holder.tvName.setText(product.menu_name);
        holder.tvPrice.setText(MyApp.currencySymbol + MyApp.df.format(product.total_price));
        // Visibility is set on every bind, because a recycled row keeps whatever state its
        // previous item left.
        holder.tvPrice.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        holder.tvSubAddon.setText(product.subaddons_name);
        // An item with no sub-addons hides this line, so its row takes no extra space; the
        // visibility is set both ways for recycled rows.
        holder.tvSubAddon.setVisibility(Validators.isNullOrEmpty(product.subaddons_name) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return productDetails.size();
    }

    /**
     * Looks up the four text views once per row view, so binding does not search the layout again.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCount, tvName, tvPrice, tvSubAddon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tvCount);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvSubAddon = itemView.findViewById(R.id.tvSubAddon);
        }
    }
}
