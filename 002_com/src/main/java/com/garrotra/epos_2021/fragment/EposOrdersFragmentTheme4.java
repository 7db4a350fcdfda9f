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

/** The open orders under the tables on home theme 4, grouped as OrderSyncInDatabaseManager.updateHomePageTheme4 answers them. */
public class EposOrdersFragmentTheme4 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_theme4, container, false);
        ListView rvOrders = view.findViewById(R.id.rvOrders);
        MyApp myApp = MyApp.getInstance();
        myApp.orderSyncInDatabaseManager.updateHomePageTheme4(myApp, false, false, false, list -> {
            EposOrdersHistoryFragment.showOrders(rvOrders, list);
            return Unit.INSTANCE;
        });
        return view;
    }
}
