/*
 * Shows either the orders of one order type or the order history between two dates, read through
 * OrderSyncInDatabaseManager. An "order_type_id" argument picks the mode: with it, the date row is
 * hidden and updateHomePage is used; without it, the dates drive updateEposOrderHistory.
 * reloadOnOrderUpdates ties loadOrders to resume, pause and order-update broadcasts, and
 * showOrders posts each answer to the adapter on the main thread. The static helpers take the
 * fragment as a parameter; openOrder and completeOrders are also used by EposOrdersFragmentTheme4.
 */
package com.garrotra.epos_2021.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.adapters.EposOrdersAdapter;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.utils.Constants;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

/**
 * The orders of one order type (order_type_id, from the home tiles) or, without a type, the order history of the
 * chosen dates (is_archived: the archived ones), read from the local database by OrderSyncInDatabaseManager.
 */
public class EposOrdersHistoryFragment extends Fragment {

    private EposOrdersAdapter adapter;
    /**
     * Null means history mode; set once in onCreateView from the arguments.
     */
    private String orderTypeId;
    /**
     * Chooses the set of orders that both modes read; the all and archived tabs change it through
     * showArchived.
     */
    private boolean isArchived;
    /**
     * Both dates start at the moment the fragment is created, time of day included; chooseDate
     * later changes only the year, month and day.
     */
    private final Calendar fromDate = Calendar.getInstance();
    private final Calendar toDate = Calendar.getInstance();
    private TextView tvFromDate, tvToDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_epos_orders_history, container, false);
        // Read before ordersAdapter is built, because the adapter's history flag depends on the
        // mode.
        orderTypeId = getArguments() == null ? null : getArguments().getString("order_type_id");
        isArchived = getArguments() != null && getArguments().getBoolean("is_archived");
        // fromHistory is true exactly in history mode; loadOrders is passed as the reload that
        // runs after bulk actions.
        adapter = ordersAdapter(this, view, false, orderTypeId == null, this::loadOrders);
        tvFromDate = view.findViewById(R.id.tvFromDate);
        tvToDate = view.findViewById(R.id.tvToDate);
        // The date row appears only in history mode.
        view.findViewById(R.id.llDates).setVisibility(orderTypeId == null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.llFromDate).setOnClickListener(v -> chooseDate(fromDate, "FromDatePickerDialog"));
        view.findViewById(R.id.llToDate).setOnClickListener(v -> chooseDate(toDate, "ToDatePickerDialog"));
        view.findViewById(R.id.llAllOrder).setOnClickListener(v -> showArchived(false));
        view.findViewById(R.id.llArchivedOrders).setOnClickListener(v -> showArchived(true));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the first ON_RESUME, so the first resume already loads
        // the list, by which time onCreateView has set the date labels that loadOrders writes.
        reloadOnOrderUpdates(this, this::loadOrders);
    }

    /** While the fragment is resumed its list reloads: on resume and on each order update (here or from the socket). */
    static void reloadOnOrderUpdates(Fragment fragment, Runnable reload) {
        // One receiver per call, captured by the observer, so the same instance is registered and
        // later unregistered.
        BroadcastReceiver orderUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reload.run();
            }
        };
        // Registering on resume and unregistering on pause keeps the two calls paired; updates
        // sent while paused are missed and made up by the reload on the next resume.
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                IntentFilter filter = new IntentFilter(Constants.EPOS_ORDER_UPDATE);
                filter.addAction(Constants.SOCKET_ORDER_UPDATE);
                LocalBroadcastManager.getInstance(fragment.requireContext()).registerReceiver(orderUpdateReceiver, filter);
                // Reloads on every resume because broadcasts sent during a pause were not
                // received.
                reload.run();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                LocalBroadcastManager.getInstance(fragment.requireContext()).unregisterReceiver(orderUpdateReceiver);
            }
        });
    }

    private void chooseDate(Calendar date, String tag) {
        // Runs only when a date is picked; cancelling the picker keeps the old date and list.
        DatePickerDialog.newInstance((picker, year, month, day) -> {
            // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged; the
            // hours and minutes keep their earlier values.
            date.set(year, month, day);
            loadOrders();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show(getParentFragmentManager(), tag);
    }

    private void showArchived(boolean archived) {
        // The tab choice is kept for later reloads, including those caused by broadcasts.
        isArchived = archived;
        loadOrders();
    }

    private void loadOrders() {
        MyApp myApp = MyApp.getInstance();
        // Type mode: the manager reads that type's orders with the current archive choice.
        if (orderTypeId != null) {
            myApp.orderSyncInDatabaseManager.updateHomePage(orderTypeId, myApp, true, true, isArchived, (list, serialNumber) -> {
                showOrders(adapter, list);
                return Unit.INSTANCE;
            });
        } else {
            // The labels are refreshed on each history load, so a newly picked date appears
            // together with the list that uses it.
            tvFromDate.setText(CommonFunctions.convertMsToDesiredFormat(fromDate.getTimeInMillis(), "dd MMM yyyy"));
            tvToDate.setText(CommonFunctions.convertMsToDesiredFormat(toDate.getTimeInMillis(), "dd MMM yyyy"));
            myApp.orderSyncInDatabaseManager.updateEposOrderHistory(fromDate.getTime(), toDate.getTime(), 1, myApp, false, "", isArchived, (list, serialNumber) -> {
                showOrders(adapter, list);
                return Unit.INSTANCE;
            });
        }
    }

    /** Shows the orders (and the headers between them) that OrderSyncInDatabaseManager answered, on the main thread. */
    static void showOrders(EposOrdersAdapter adapter, List<Object> objects) {
        // Copied before posting, so the adapter gets the list as it was at this moment.
        List<Object> orders = new ArrayList<>(objects);
        new Handler(Looper.getMainLooper()).post(() -> adapter.notifyDataChange(orders));
    }

    /**
     * The list's adapter in rvOrders: a tap opens the order (a completed one in its overview), a paid order's action
     * completes it; the selection views (llSelectAll, llCompleteAction, llArchiveAction) act on the selected orders.
     */
    static EposOrdersAdapter ordersAdapter(Fragment fragment, View view, boolean fromTheme2, boolean fromHistory, Runnable reload) {
        // Both callbacks cast the item to Order; the single-order complete wraps its _id in a new
        // list for completeOrders.
        EposOrdersAdapter adapter = new EposOrdersAdapter(MyApp.getInstance().orderStatuses, new ArrayList<>(), fromTheme2, fromHistory,
                (position, order) -> openOrder(fragment, (Order) order),
                (position, order) -> completeOrders(fragment, new ArrayList<>(List.of(((Order) order)._id)), reload), null);
        RecyclerView rvOrders = view.findViewById(R.id.rvOrders);
        rvOrders.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        rvOrders.setAdapter(adapter);
        CompoundButton cbSelectAll = view.findViewById(R.id.cbSelectAll);
        // A tap turns on the check boxes and toggles select-all: the first tap selects every
        // order, and the next one clears the selection.
        view.findViewById(R.id.llSelectAll).setOnClickListener(v -> {
            adapter.showCheck = true;
            cbSelectAll.setChecked(!cbSelectAll.isChecked());
            adapter.selectAll(cbSelectAll.isChecked());
        });
        view.findViewById(R.id.llCompleteAction).setOnClickListener(v -> {
            // An empty selection skips the dialog, but selection mode ends either way.
            if (!adapter.selectedOrderIds.isEmpty()) completeOrders(fragment, new ArrayList<>(adapter.selectedOrderIds), reload);
            endSelection(adapter, cbSelectAll);
        });
        view.findViewById(R.id.llArchiveAction).setOnClickListener(v -> {
            // The ids are copied here, on the main thread, because endSelection runs below before
            // the background thread reads them.
            ArrayList<Integer> ids = new ArrayList<>(adapter.selectedOrderIds);
            // The database write runs on its own thread, and reload is posted back to the main
            // thread afterwards, so the list refreshes only once the archive flag is written.
            new Thread(() -> {
                MyApp.getInstance().appDatabase.orderDao().archiveStatus(ids, true);
                new Handler(Looper.getMainLooper()).post(reload);
            }).start();
            endSelection(adapter, cbSelectAll);
        });
        return adapter;
    }

    private static void endSelection(EposOrdersAdapter adapter, CompoundButton cbSelectAll) {
        // Leaves selection mode: hides the check boxes, unchecks select-all and passes false to
        // selectAll.
        adapter.showCheck = false;
        cbSelectAll.setChecked(false);
        adapter.selectAll(false);
    }

    /** A completed order opens in its overview, any other in the order screen. */
    static void openOrder(Fragment fragment, Order order) {
        String status = order.order_status_id;
        // Status ids are compared as strings: "5", "6" and "10" open the overview sheet, and every
        // other status, null included, opens the order screen.
        if ("5".equals(status) || "6".equals(status) || "10".equals(status)) {
            EposCompletedOrderOverviewBottomSheet sheet = new EposCompletedOrderOverviewBottomSheet();
            Bundle args = new Bundle();
            // The sheet receives only the local row id, not the order itself.
            args.putInt("_order_id", order._id);
            sheet.setArguments(args);
            sheet.show(fragment.requireActivity().getSupportFragmentManager(), "order_overview");
        } else {
            // The whole order is passed as Gson JSON, and the result comes back to this fragment
            // under the request code CODE_REFRESH.
            fragment.startActivityForResult(new Intent(fragment.getActivity(), NewOrderActivity.class).putExtra("order", new Gson().toJson(order)), Constants.CODE_REFRESH);
        }
    }

    static void completeOrders(Fragment fragment, ArrayList<Integer> orderIds, Runnable reload) {
        OrdersBulkActionPerformDialogFragment dialog = new OrdersBulkActionPerformDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", "Complete orders");
        args.putString("action", "complete_orders");
        args.putIntegerArrayList("orderIds", orderIds);
        dialog.setArguments(args);
        // Any answer from the bulk dialog reloads the list.
        dialog.setDialogDismissListener(result -> reload.run());
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), "bulk_action");
    }
}
