package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.models.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

/**
 * The orders of one order type (order_type_id, from the home tiles) or, without a type, today's order history
 * (is_archived: the archived ones), read from the local database by OrderSyncInDatabaseManager.
 */
public class EposOrdersHistoryFragment extends Fragment {

    private ListView rvOrders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_epos_orders_history, container, false);
        rvOrders = view.findViewById(R.id.rvOrders);
        MyApp myApp = MyApp.getInstance();
        String orderTypeId = getArguments() == null ? null : getArguments().getString("order_type_id");
        boolean isArchived = getArguments() != null && getArguments().getBoolean("is_archived");
        if (orderTypeId != null) {
            myApp.orderSyncInDatabaseManager.updateHomePage(orderTypeId, myApp, true, true, isArchived, (list, serialNumber) -> {
                showOrders(rvOrders, list);
                return Unit.INSTANCE;
            });
        } else {
            Date today = new Date();
            myApp.orderSyncInDatabaseManager.updateEposOrderHistory(today, today, 0, myApp, false, "", isArchived, (list, serialNumber) -> {
                showOrders(rvOrders, list);
                return Unit.INSTANCE;
            });
        }
        return view;
    }

    /** Shows the orders (and the section titles between them) of a list OrderSyncInDatabaseManager answered, one a line. */
    static void showOrders(ListView listView, List<Object> objects) {
        List<String> lines = new ArrayList<>();
        for (Object object : new ArrayList<>(objects)) {
            if (object instanceof Order) {
                Order order = (Order) object;
                lines.add("#" + (order.id != null ? order.id : String.valueOf(order._id)) + " " + (order.table_number != null ? order.table_number + " " : "")
                        + (order.customer_name != null ? order.customer_name + " " : "") + String.format("%.2f", order.total));
            } else if (object instanceof String) {
                lines.add((String) object);
            }
        }
        listView.post(() -> listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, lines)));
    }
}
