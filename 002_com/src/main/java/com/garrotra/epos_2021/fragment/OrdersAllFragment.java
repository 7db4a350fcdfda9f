package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;

import kotlin.Unit;

/** The open orders of every type under the tables (home themes 2 and 3), from the local database. */
public class OrdersAllFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_orders, container, false);
        ListView rvOrders = view.findViewById(R.id.rvOrders);
        MyApp myApp = MyApp.getInstance();
        myApp.orderSyncInDatabaseManager.updateHomePage("0", myApp, false, false, false, (list, serialNumber) -> {
            EposOrdersHistoryFragment.showOrders(rvOrders, list);
            return Unit.INSTANCE;
        });
        return view;
    }
}
