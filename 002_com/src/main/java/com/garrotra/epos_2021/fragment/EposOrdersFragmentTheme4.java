/*
 * Lists open orders on home theme 4, grouped into one section per header. onCreateView builds the
 * OrderTheme4Adapter on an empty list and sends taps and completions to
 * EposOrdersHistoryFragment's openOrder and completeOrders. loadOrders runs on each resume and
 * after each bulk-complete dialog closes. It asks OrderSyncInDatabaseManager for the flat list,
 * folds it into OrderSection objects and posts them to the adapter on the main thread.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.OrderTheme4Adapter;
import com.garrotra.epos_2021.models.Header;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderSection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The open orders under the tables on home theme 4, one section per order type as OrderSyncInDatabaseManager.updateHomePageTheme4 groups them. */
public class EposOrdersFragmentTheme4 extends Fragment {

    private OrderTheme4Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_theme4, container, false);
        RecyclerView rvOrders = view.findViewById(R.id.rvOrders);
        // The complete action wraps the single order's local _id in a list and reloads these
        // sections when the bulk dialog closes.
        adapter = new OrderTheme4Adapter(new ArrayList<>(), MyApp.getInstance().orderStatuses, getActivity(),
                (position, order) -> EposOrdersHistoryFragment.openOrder(this, (Order) order),
                (position, order) -> EposOrdersHistoryFragment.completeOrders(this, new ArrayList<>(List.of(((Order) order)._id)), this::loadOrders),
                (position, tag, order) -> { }, null, null, null, null);
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrders.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrders();
    }

    private void loadOrders() {
        MyApp myApp = MyApp.getInstance();
        myApp.orderSyncInDatabaseManager.updateHomePageTheme4(myApp, false, false, false, list -> {
            ArrayList<Object> sections = new ArrayList<>();
            // Iterates a copy of the answered list. Each Header starts a new section, each other
            // item goes into the newest section, and items before the first header are dropped.
            // For example, [Header "Delivery", o1, o2, Header "Collection", o3] gives two sections
            // holding 2 and 1 orders.
            for (Object o : new ArrayList<>(list)) {
                if (o instanceof Header) {
                    sections.add(new OrderSection(((Header) o).title, false, new ArrayList<>()));
                } else if (!sections.isEmpty()) {
                    ((OrderSection) sections.get(sections.size() - 1)).getOrders().add(o);
                }
            }
            // Whatever thread the callback runs on, the adapter is changed only on the main
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> adapter.updateOrderThemeAndNotify(sections));
            // Unit.INSTANCE is the value that the Kotlin function type expects back from a Java
            // lambda.
            return Unit.INSTANCE;
        });
    }
}
