/*
 * Lets the user pick a customer to chat with from the currently active orders. onCreateView sets
 * up an inline adapter over the orders list, then fills that list from the local database by
 * turning each order into an OrderHistory. A tap closes the dialog and passes that OrderHistory to
 * the listener.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderHistory;

import java.util.ArrayList;

/** The open orders that have a customer (on the server), to chat with that customer about one; answers its OrderHistory. */
public class SelectChatCustomerDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;
    /**
     * Filled once in onCreateView and read by the inline adapter.
     */
    private final ArrayList<OrderHistory> orders = new ArrayList<>();

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_chat_customer, container, false);
        RecyclerView rvChats = view.findViewById(R.id.rvChats);
        rvChats.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChats.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; rows
                // are bound through findViewById on the item view.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                OrderHistory order = orders.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(order.customer_name);
                ((TextView) holder.itemView.findViewById(R.id.tvMobile)).setText(order.phone_number);
                ((TextView) holder.itemView.findViewById(R.id.tvOrderNumber)).setText("#" + order.order_number);
                holder.itemView.findViewById(R.id.cvChat).setOnClickListener(v -> {
                    dismiss();
                    if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss(order);
                });
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        });
        MyApp myApp = MyApp.getInstance();
        // Filled after the adapter is set but before the view is returned, so the first layout
        // already sees the rows and no change notice is needed.
        for (Order order : myApp.appDatabase.orderDao().activeOrders()) {
            // Orders without an id or without a customer id are left out.
            if (Validators.isNullOrEmpty(order.id) || Validators.isNullOrEmpty(order.customer_id)) continue;
            Customer customer = myApp.appDatabase.customerDao().view(order.customer_id);
            OrderHistory history = new OrderHistory();
            history.id = order.id;
            // The shown number prefers display_order_id and falls back to id, so an order with
            // display id "A12" shows "#A12".
            history.order_number = Validators.isNullOrEmpty(order.display_order_id) ? order.id : order.display_order_id;
            history.customer_id = order.customer_id;
            // Name and phone come from the customer record when it exists; otherwise the order's
            // own customer name is used and the phone stays null.
            history.customer_name = customer != null ? customer.name : order.customer_name;
            history.phone_number = customer != null ? customer.mobile : null;
            orders.add(history);
        }
        return view;
    }
}
