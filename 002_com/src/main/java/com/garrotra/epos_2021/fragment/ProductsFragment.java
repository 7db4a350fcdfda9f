/*
 * Lists one category's products from the local database and adds the tapped one to an order.
 * Arguments are read in manageIntents, and onViewCreated loads the products with their order-type
 * price into the list the inner adapter shows. A tap goes through addToCart, which either hands a
 * fresh item to NewOrderActivity's editor or updates or inserts an order item row under
 * MyApp.lock, and then asks the activity to refresh its cart.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.Product;
import com.garrotra.epos_2021.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The products of one category (arguments category_id, order_type_id, order_id, _order_id), priced for the order type.
 * Tapping a product puts it in the order's cart (one more of the same plain item, else a new item) and refreshes the
 * cart of NewOrderActivity; a product set to open its addons or ingredients (auto_addon, auto_modify) opens the item
 * editor with the new item instead. Tells its listener 0 when the category has no products of its own.
 */
public class ProductsFragment extends BaseFragment {

    private RecyclerView rvProductList;
    private final ArrayList<Product> products = new ArrayList<>();
    private String categoryId, orderTypeId, orderId;
    /**
     * The int order id that order items are looked up by and stored under as _order_id, alongside
     * the string orderId that is copied to order_id.
     */
    private int _orderId;
    /**
     * Called with the number of products loaded, so it gets 0 when the category is empty.
     */
    private DialogDismissListener noDataFoundListener;

    public void setNoDataFoundListener(DialogDismissListener noDataFoundListener) {
        this.noDataFoundListener = noDataFoundListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_products, container, false);
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // Without arguments the ids stay null and _orderId stays 0.
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            orderTypeId = getArguments().getString("order_type_id");
            orderId = getArguments().getString("order_id");
            _orderId = getArguments().getInt("_order_id");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvProductList = view.findViewById(R.id.rvProductList);
        // The column count comes from a resource, so it can differ by screen configuration.
        rvProductList.setLayoutManager(new WrapContentGridLayoutManager(getActivity(), getResources().getInteger(R.integer.order_products_span)));
        rvProductList.setAdapter(new ProductAdapter());

        // Cleared first so a recreated view does not append the category a second time.
        products.clear();
        for (Product product : appDatabase.productDao().listByCategory(categoryId)) {
            // selected_price holds the price for this order type; it is both the price shown and
            // the price a new item gets.
            product.selected_price = MyApp.calculatedProductPrice(orderTypeId, product);
            products.add(product);
        }
        rvProductList.getAdapter().notifyDataSetChanged();
        if (noDataFoundListener != null) noDataFoundListener.onDialogDismiss(products.size());
    }

    private void addToCart(Product product) {
        // The editor route needs NewOrderActivity as host; under any other host such a product is
        // added like a plain one. On the editor route nothing is written here.
        if ((product.auto_addon || product.auto_modify) && getActivity() instanceof NewOrderActivity) {
            ((NewOrderActivity) getActivity()).openItemEditor(newOrderItem(product));
            return;
        }
        // The lookup and the following update or insert run while holding MyApp.lock, so other
        // code taking the same lock cannot write items between them.
        MyApp.lock.lock();
        try {
            OrderItem orderItem = appDatabase.orderItemDao().findOldItemToIncrementWithoutAddonsIngredient(_orderId, product.id);
            // An item that is deleted or already sent to the kitchen is never changed; the tap
            // adds a new line instead.
            if (orderItem != null && !orderItem.is_delete && !orderItem.sent_to_kitchen) {
                orderItem.quantity++;
                // Worked case: at price 3.50, going from quantity 2 to 3 gives sub_total 10.50,
                // and with addons 1.00 and ingredients 0 the total is 11.50.
                orderItem.sub_total = orderItem.price * orderItem.quantity;
                orderItem.total = orderItem.sub_total + orderItem.addons_price + orderItem.ingredients_price;
                appDatabase.orderItemDao().update(orderItem);
            } else {
                orderItem = newOrderItem(product);
                appDatabase.orderItemDao().insert(orderItem);
            }
        } finally {
            MyApp.lock.unlock();
        }
        // Runs after the lock is released.
        if (getActivity() instanceof NewOrderActivity) ((NewOrderActivity) getActivity()).refreshCart();
    }

    /**
     * Builds a one-piece item with no addons, so sub_total and total both equal the order-type
     * price; the product's other channel prices and preparation locations are copied onto the
     * item.
     */
    private OrderItem newOrderItem(Product product) {
        OrderItem orderItem = new OrderItem();
        orderItem._order_id = _orderId;
        orderItem.order_id = orderId;
        // unique_id is a random UUID, while item_unique_id comes from
        // NewOrderActivity.newItemUniqueId for the product.
        orderItem.unique_id = UUID.randomUUID().toString();
        orderItem.item_unique_id = NewOrderActivity.newItemUniqueId(product.id);
        orderItem.product_id = product.id;
        orderItem.product_name = product.name;
        orderItem.product_short_name = product.short_name;
        orderItem.product_description = product.description;
        orderItem.preparation_location_id = product.preparation_location_id;
        orderItem.collection_preparation_location_id = product.collection_preparation_location_id;
        orderItem.delivery_preparation_location_id = product.delivery_preparation_location_id;
        orderItem.banquet_preparation_location_id = product.banquet_preparation_location_id;
        orderItem.price = product.selected_price;
        orderItem.web_price = product.web_price;
        orderItem.delivery_price = product.delivery_price;
        orderItem.takeaway_price = product.takeaway_price;
        orderItem.waiting_price = product.waiting_price;
        orderItem.quantity = 1;
        orderItem.sub_total = orderItem.price;
        orderItem.total = orderItem.price;
        return orderItem;
    }

    private class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Product product = products.get(position);
            holder.tvProductName.setText(product.name);
            holder.tvPrice.setText(MyApp.currencySymbol + MyApp.df.format(product.selected_price));
            // The product is captured on each bind, so a recycled holder adds the product it now
            // shows.
            holder.cvProduct.setOnClickListener(v -> addToCart(product));
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvProductName, tvPrice;
            MaterialCardView cvProduct;

            ViewHolder(View itemView) {
                super(itemView);
                tvProductName = itemView.findViewById(R.id.tvProductName);
                tvPrice = itemView.findViewById(R.id.tvPrice);
                cvProduct = itemView.findViewById(R.id.cvProduct);
            }
        }
    }
}
