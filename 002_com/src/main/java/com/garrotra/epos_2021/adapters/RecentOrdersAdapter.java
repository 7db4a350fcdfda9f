/*
 * Shows a list of past orders, one row each, with the customer name, an "Order #" id, a readable
 * payment method and a grand total with the currency symbol. Tapping a row passes its position and
 * OrderHistory object to an optional listener. Any exception thrown while binding a row is caught
 * and printed, so that row can be left partly filled.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.OrderHistory;

import java.util.ArrayList;

public class RecentOrdersAdapter extends RecyclerView.Adapter<RecentOrdersAdapter.RestaurantViewHolder> {

    /**
     * The caller's list, kept by reference; getItemCount and binding read it directly.
     */
    private ArrayList<OrderHistory> recentOrders;
    private RecyclerviewItemClickListener recyclerViewItemClickListener;

    public RecentOrdersAdapter(ArrayList<OrderHistory> recentOrders, RecyclerviewItemClickListener recyclerViewItemClickListener) {
        this.recentOrders = recentOrders;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public RestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RestaurantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_orders_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(RestaurantViewHolder holder, int position) {
        try {
            final OrderHistory recentOrder = recentOrders.get(position);
            holder.tvRestaurant.setText(recentOrder.customer_name);
            holder.tvOrderId.setText("Order #" + recentOrder.id);


            // Payment method names are matched without regard to case: "Stripe" shows as card,
            // "paypal" as PayPal, and both "credit" and "wallet" share one label. Any other
            // non-empty value shows as cash on delivery. When the method is null or empty the text
            // is left as it was.
            if (!Validators.isNullOrEmpty(recentOrder.payment_method)) {
                if (recentOrder.payment_method.equalsIgnoreCase("stripe")) {
                    holder.tvPaymentMode.setText("Credit/Debit Card");
                } else if (recentOrder.payment_method.equalsIgnoreCase("paypal")) {
                    holder.tvPaymentMode.setText("PayPal");
                } else if (recentOrder.payment_method.equalsIgnoreCase("credit") || recentOrder.payment_method.equalsIgnoreCase("wallet")) {
                    holder.tvPaymentMode.setText("Platewise credit");
                } else
                    holder.tvPaymentMode.setText("Cash on delivery");
            }

            // The total is formatted by the shared MyApp.df formatter and then prefixed with
            // "Total: " and the currency symbol.
            holder.tvOrderTotal.setText("Total: " + MyApp.currencySymbol + MyApp.df.format(recentOrder.order_grand_total));

            // The listener is checked at click time, so a null listener makes the row tap do
            // nothing.
            holder.itemView.setOnClickListener(v -> {
                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(position, recentOrder);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return recentOrders.size();
    }

    protected static class RestaurantViewHolder extends RecyclerView.ViewHolder {

        private TextView tvOrderId;
        private TextView tvOrderTotal;
        private TextView tvOrderDate;
        private TextView tvRestaurant;
        private TextView tvPaymentMode;

        /**
         * Looks up five text views; binding fills four of them and never touches tvOrderDate.
         */
        public RestaurantViewHolder(View itemView) {
            super(itemView);
            tvOrderId = itemView.findViewById(R.id.tvOrderNumber);
            tvOrderTotal = itemView.findViewById(R.id.tvOrderTotal);
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant);
            tvPaymentMode = itemView.findViewById(R.id.tvPaymentType);
        }
    }
}
