/*
 * Shows the open orders for one order type in a list. The adapter and its reload hook come from
 * EposOrdersHistoryFragment helpers, and loadOrders asks the app's orderSyncInDatabaseManager for
 * the home-page orders and hands that list to the adapter.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.EposOrdersAdapter;

import kotlin.Unit;

/** The open orders under the tables (home themes 2 and 3), or of one order type (order_type_id), from the local database. */
public class OrdersAllFragment extends Fragment {

    private EposOrdersAdapter adapter;
    private String orderTypeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_orders, container, false);
        // With no arguments, or no order_type_id string, the type falls back to "0", which is
        // passed unchanged to updateHomePage.
        orderTypeId = getArguments() != null && getArguments().getString("order_type_id") != null ? getArguments().getString("order_type_id") : "0";
        adapter = EposOrdersHistoryFragment.ordersAdapter(this, view, true, false, this::loadOrders);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EposOrdersHistoryFragment.reloadOnOrderUpdates(this, this::loadOrders);
    }

    private void loadOrders() {
        MyApp myApp = MyApp.getInstance();
        // The callback is a Kotlin function, so it must return Unit.INSTANCE; the serial number it
        // receives is not used here.
        myApp.orderSyncInDatabaseManager.updateHomePage(orderTypeId, myApp, false, false, false, (list, serialNumber) -> {
            EposOrdersHistoryFragment.showOrders(adapter, list);
            return Unit.INSTANCE;
        });
    }
}
