/*
 * Shows the home screen's grid of order-section tiles, opens the new-order and parked-call flows,
 * and keeps local orders in step with the server. onViewCreated wires the views and adapter, fills
 * the shared items list from site settings and user permissions, and starts background counts of
 * active orders per tile. A new-order broadcast triggers a fetch of one order or a recent batch.
 * DbSaverAsync then merges the fetched orders, customers, splits, payments, items, addons and
 * ingredients into the local database and refreshes the counts. myApp.shallWeRefreshOrders gates
 * overlapping fetches; receivers are registered in onResume and removed in onPause, and onStop
 * cancels pending work.
 */
package com.garrotra.epos_2021.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.activities.HomeActivity;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.adapters.HomeCategoriesAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.CallLogs;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.models.RecyclerMenuItem;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.models.Counts;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * appDatabase, myApp and myPreferences are not declared in this class and are inherited from
 * BaseFragment; every database call below goes through appDatabase DAOs and runs off the main
 * thread.
 */
public class HomeFragment extends BaseFragment {
    //region Views Declaration
    private MaterialButton btnNewOrder;
    /**
     * Its label shows the parked-call count, and its visibility follows the caller ID preference;
     * both setParkCalls and CallLogAsync rewrite it.
     */
    private MaterialButton btnParkCalls;
    //endregion

    //region Variables Declaration
    private HomeCategoriesAdapter itemAdapter;
    /**
     * The same list object is handed to HomeCategoriesAdapter, so the adapter sees any change once
     * notified. setUpItems rebuilds it, fetchEposOrdersCount writes counts from a worker thread,
     * and setOnlineOrderCounts writes the count for tile "6".
     */
    private ArrayList<RecyclerMenuItem> items = new ArrayList<>();

    /**
     * Filled by CallLogAsync from local parked calls plus the server list. The fetchCallLogs
     * callbacks clear it before each run so the count is not added on top of the previous one.
     */
    private ArrayList<CallLogs> callList = new ArrayList<>();

    /**
     * Holds the most recently started save task so that onStop can cancel it; each order fetch
     * replaces it with a new task.
     */
    private DbSaverAsync dbSaverAsync;
    //endregion

    //region Overridden Activity/Fragment Method
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initViews must create itemAdapter and the buttons before setUpItems
        // notifies the adapter and setListeners attaches click handlers. An exception at any step
        // skips the steps after it, and the catch swallows it.
        try {
            initViews(view);
            dbSaverAsync = new DbSaverAsync();
            setUpItems();
            setListeners();
            // setParkCalls shows the local parked count at once; fetchCallLogs later replaces it
            // with local plus server entries.
            setParkCalls();
            fetchCallLogs();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries parked calls on a plain thread so the database is not touched on the main thread,
     * then posts the button update back to the UI thread.
     */
    private void setParkCalls() {
        try {
            new Thread(() -> {
                List<CallLogs> callLogsList = appDatabase.calllogDao().getParkedCalls();
                // The fragment may already be detached when the query returns; without an activity
                // there is nothing to update.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // With caller ID disabled the button is hidden whatever the count; a null
                        // or empty result shows "Park Calls (0)".
                        if (myPreferences.getCallerIdEnableStatus()) {
                            btnParkCalls.setVisibility(View.VISIBLE);
                            if (callLogsList != null && callLogsList.size() > 0) {
                                btnParkCalls.setText("Park Calls (" + callLogsList.size() + ")");
                            } else {
                                btnParkCalls.setText("Park Calls (" + 0 + ")");
                            }

                        } else {
                            btnParkCalls.setVisibility(View.GONE);
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests every parked call in one response (nopaginate=1). Success and failure both clear
     * callList and run CallLogAsync: success passes the server list, failure passes nothing, so
     * only local calls are counted.
     */
    private void fetchCallLogs() {
        try {
        AndroidNetworking.get(ApiEndPoints.calllogs)
                .addQueryParameter("status", "parked")
                .addQueryParameter("nopaginate", "1")
                .build().getAsObjectList(CallLogs.class, new ParsedRequestListener<List<CallLogs>>() {
            @Override
            public void onResponse(List<CallLogs> response) {
                try {
                    // The response is logged at error level, so it shows up in logcat under the
                    // "response" tag.
                    Log.e("response", "" + response.toString());
                    callList.clear();
                    (new CallLogAsync()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                try {
                    // Runs CallLogAsync without an argument; its objects.length check then skips
                    // appending server entries.
                    callList.clear();
                    (new CallLogAsync()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    // Only a 400 response is read as an ApiError and its message shown in a
                    // snackbar; other error codes just fall back to the local count.
                    if (anError.getErrorCode() == 400) {
                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                        ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Only delegates; receivers are removed in onPause and background work is cancelled in
        // onStop.
        super.onDestroy();
    }
    //endregion

    //region User Defined Methods

    private void setListeners() {
        try {
            // A New order tap opens the order-type picker. On dismissal, the picked object's
            // toString() becomes the type id handed to openNewOrderDialog.
            btnNewOrder.setOnClickListener(view -> {
                try {
                    OrderTypeSelectionDialogFragment orderTypeDialog = new OrderTypeSelectionDialogFragment();
                    orderTypeDialog.show(getActivity().getSupportFragmentManager(), "order_type");
                    // The listener is attached in the same click handler, on the main thread, so
                    // it is in place before the dialog can take any input.
                    orderTypeDialog.setDialogDismissListener(dataObject -> openNewOrderDialog(dataObject.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Delegates to the host activity; the cast assumes it is a HomeActivity, and a
            // ClassCastException would be caught below.
            btnParkCalls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (getActivity() != null) {
                            ((HomeActivity) getActivity()).getParkCalls();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the new-order dialog for the chosen type and acts on what it returns. An Order starts
     * NewOrderActivity, a CallLogs opens a new reservation in place of this fragment, and any
     * other result is ignored.
     */
    private void openNewOrderDialog(String typeId) {

        try {
            NewOrderDialogFragment orderDialog = getInstanceNewOrder(typeId);
            orderDialog.show(getActivity().getSupportFragmentManager(), "new_order");
            orderDialog.setDialogDismissListener(dataObject -> {
                try {
                    if (dataObject instanceof Order) {
                        // The order travels as a Gson JSON string extra. fetch_delivery_charge is
                        // true only when order_type_id is "3", the id setUpItems gives the
                        // Delivery tile, so "3" gives true and "2" gives false.
                        startActivity(new Intent(getActivity(), NewOrderActivity.class).putExtra("order", new Gson().toJson(dataObject)).putExtra("fetch_delivery_charge", ((Order) dataObject).order_type_id.equalsIgnoreCase("3")));
                    } else if (dataObject instanceof CallLogs) {
                        changeFragment(myApp.getInstanceNewReservation((CallLogs) dataObject));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog reads the type from the "order_type_id" argument, which is set before the
     * fragment is shown.
     */
    public NewOrderDialogFragment getInstanceNewOrder(String typeID) {
        NewOrderDialogFragment fragment = new NewOrderDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_type_id", typeID);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the tiles in a fixed order: Waiting 5, Collection 2, Delivery 3, Online orders 6,
     * Tables 1, Order history 9, Reservation 7, Voucher 8. A tile is added only when its site
     * setting is "true" or "1" and the user's list permission for that section is set. Order
     * history and Voucher need the permission only. The numeric ids are the keys used by the tap
     * handler and by the count query.
     */
    private void setUpItems() {
        try {
            SiteSetting statCollection = myApp.findSetting("is_collection");
            SiteSetting statWaiting = myApp.findSetting("is_waiting");
            SiteSetting statDelivery = myApp.findSetting("is_delivery");
            SiteSetting statDineIn = myApp.findSetting("is_dinein");
            SiteSetting webOrders = myApp.findSetting("is_weborder");
            SiteSetting reservation = myApp.findSetting("is_reservation");
            // Cleared first so a rebuild does not append a second copy of each tile.
            items.clear();
            RecyclerMenuItem item;

            item = new RecyclerMenuItem();
            // These checks use case-sensitive equals, so "TRUE" does not enable the section; only
            // the web-orders check below ignores case.
            if (statWaiting != null && (statWaiting.value.equals("true") || statWaiting.value.equals("1")))
                if (MyApp.userPermission != null && MyApp.userPermission.waiting.actions.list) {
                    item.id = "5";
                    item.title = "Waiting";
                    items.add(item);
                }

            if (statCollection != null && (statCollection.value.equals("true") || statCollection.value.equals("1")))
                if (MyApp.userPermission != null && MyApp.userPermission.collection.actions.list) {
                    item = new RecyclerMenuItem();
                    item.id = "2";
                    item.title = "Collection";
                    items.add(item);
                }

            if (statDelivery != null && (statDelivery.value.equals("true") || statDelivery.value.equals("1")))
                if (MyApp.userPermission != null && MyApp.userPermission.delivery.actions.list) {
                    item = new RecyclerMenuItem();
                    item.id = "3";
                    item.title = "Delivery";
                    items.add(item);
                }
            // Online orders needs three things: a non-empty restaurant_id, the is_weborder
            // setting, and the web_orders permission.
            if (!Validators.isNullOrEmpty((myApp).restaurant_id))
                if (webOrders != null && ("true".equalsIgnoreCase(webOrders.value) || "1".equalsIgnoreCase(webOrders.value)))
                    if (MyApp.userPermission != null && MyApp.userPermission.web_orders.actions.list) {
                        item = new RecyclerMenuItem();
                        item.id = "6";
                        item.title = "Online orders";
                        items.add(item);
                    }

            if (statDineIn != null && (statDineIn.value.equals("true") || statDineIn.value.equals("1")))
                if (MyApp.userPermission != null && MyApp.userPermission.dinein.actions.list) {
                    item = new RecyclerMenuItem();
                    item.id = "1";
                    item.title = "Tables";
                    items.add(item);
                }

            // Order history has no site setting; the permission alone decides it.
            if (MyApp.userPermission != null && MyApp.userPermission.order_history.actions.list) {
                item = new RecyclerMenuItem();
                item.id = "9";
                item.title = "Order history";
                items.add(item);
            }

        if (reservation != null && (reservation.value.equals("true") || reservation.value.equals("1")))
            if (MyApp.userPermission != null && MyApp.userPermission.reservation.actions.list) {
                item = new RecyclerMenuItem();
                item.id = "7";
                item.title = "Reservation";
                items.add(item);
            }
        if (MyApp.userPermission != null && MyApp.userPermission.vouchers.actions.list) {
            item = new RecyclerMenuItem();
            item.id = "8";
            item.title = "Voucher";
            items.add(item);
        }

        // The tiles appear at once with whatever counts they hold; fetchEposOrdersCount fills in
        // the counts later on a worker thread and notifies again.
        itemAdapter.notifyDataSetChanged();
        fetchEposOrdersCount();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Finds the views, underlines the edit label, builds the adapter over the shared items list
     * and sets a grid layout. Only Resources.NotFoundException is caught here; any other exception
     * reaches the catch in onViewCreated.
     */
    private void initViews(View view) {
        try {
            RecyclerView recyclerView = view.findViewById(R.id.rvItems);
            btnNewOrder = view.findViewById(R.id.btnNewOrder);
            TextView tvEdit = view.findViewById(R.id.tvEdit);
            btnParkCalls = view.findViewById(R.id.btnParkCalls);

            tvEdit.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Tiles 2, 3, 5 and 6 only broadcast "order_fragment_change" with their id as
            // order_type and destination "active_orders". Elsewhere, Tables, Order history,
            // Reservation and Voucher are matched by title: each broadcasts its destination and
            // then replaces this fragment with the matching screen.
            itemAdapter = new HomeCategoriesAdapter(items, (position, dataObject) -> {
                try {
                    RecyclerMenuItem obj = (RecyclerMenuItem) dataObject;
                    // The id comparisons ignore case, but the ids are plain digits set in
                    // setUpItems.
                    if (obj.id.equalsIgnoreCase("2") || obj.id.equalsIgnoreCase("3") || obj.id.equalsIgnoreCase("5") || obj.id.equalsIgnoreCase("6"))
                        LocalBroadcastManager.getInstance(getActivity())
                                .sendBroadcast(new Intent("order_fragment_change")
                                        .putExtra("order_type", obj.id)
                                        .putExtra("destination", "active_orders")
                                );
                    // The broadcast for "tables" carries no order_type; only the destination tells
                    // listeners which screen opened.
                    if (obj.title.equalsIgnoreCase("Tables")) {
                        LocalBroadcastManager.getInstance(getActivity())
                                .sendBroadcast(new Intent("order_fragment_change")
                                        .putExtra("destination", "tables")
                                );
                        changeFragment(new DineInFragment());
                    }
                    if (obj.title.equalsIgnoreCase("Order history")) {
                        LocalBroadcastManager.getInstance(getActivity())
                                .sendBroadcast(new Intent("order_fragment_change")
                                        .putExtra("destination", "order_history")
                                );
                        // A null type id and isArchived false ask the history screen for all order
                        // types that are not archived.
                        changeFragment(getInstanceEposOrdersHistory(null, false));
                    }
                    if (obj.title.equalsIgnoreCase("Reservation")) {
                        LocalBroadcastManager.getInstance(getActivity())
                                .sendBroadcast(new Intent("order_fragment_change")
                                        .putExtra("destination", "reservation_history")
                                );
                        changeFragment(new ReservationListFragment());
                    }
                    if (obj.title.equalsIgnoreCase("Voucher")) {
                        LocalBroadcastManager.getInstance(getActivity())
                                .sendBroadcast(new Intent("order_fragment_change")
                                        .putExtra("destination", "voucher_history")
                                );
                        changeFragment(new VoucherHistoryFragment());
                    }
                    if (obj.title.equalsIgnoreCase("Notifications")) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // The span count comes from the integer resource home_menu_span, so it can differ
            // between resource qualifiers such as screen sizes.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getActivity().getResources().getInteger(R.integer.home_menu_span)));
            recyclerView.setAdapter(itemAdapter);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The history fragment reads "order_type_id" and "is_archived" from its arguments.
     */
    public EposOrdersHistoryFragment getInstanceEposOrdersHistory(String typeId, boolean isArchived) {
        Bundle bundle = new Bundle();
        EposOrdersHistoryFragment fragment = new EposOrdersHistoryFragment();
        bundle.putString("order_type_id", typeId);
        bundle.putBoolean("is_archived", isArchived);
        fragment.setArguments(bundle);
        return fragment;
    }

    //region Asyncs/ Threads/ Volley
    private class DbSaverAsync extends android.os.AsyncTask<Object, Void, String> {

        private ArrayList<Object> localObjects = new ArrayList<>();

        /**
         * Only logs before the background work starts.
         */
        @Override
        protected void onPreExecute() {
            LogUtils.e("ORDERS", "PRE EXECUTE");
            super.onPreExecute();

        }

        /**
         * Merges a list of server orders into the local database while holding myApp's lock; the
         * finally block releases it on normal end, early return and exception alike. Phase one
         * updates orders that already exist locally, matched by unique_id. Phase two saves the
         * rest, collected in pendingToSave. It returns null when cancelled and "Executed"
         * otherwise.
         */
        @Override
        protected String doInBackground(Object... objects) {

            myApp.lockThread();
            try {
                LogUtils.e("ORDERS", "IN background start");

                // Raises the priority of the pool thread running this task for the duration of the
                // sync.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                // Anything other than an ArrayList in objects[0] skips both phases, and the task
                // still returns "Executed".
                if (objects[0] instanceof ArrayList) {
                    ArrayList<Order> onlineOrders = (ArrayList<Order>) objects[0];
                    // Collects every incoming unique_id so the matching local orders come back in
                    // a single query.
                    ArrayList<String> uniqueIds = new ArrayList<>();
                    final ArrayList<Order> pendingToSave = new ArrayList<>();
                    for (Order order : onlineOrders)
                        uniqueIds.add(order.unique_id);
                    ArrayList<Order> localOrders = new ArrayList<>();
                    localOrders = (ArrayList<Order>) appDatabase.orderDao().listWithOnlineIdsWithUniqueId(uniqueIds);

                    // An online order goes to pendingToSave when no local order shares its
                    // unique_id, ignoring case. For example, with online A, B, C and local A, the
                    // pending list is B and C.
                    for (Order onlineOrder : onlineOrders) {
                        boolean isThere = false;
                        for (Order localOrder : localOrders)
                            if (onlineOrder.unique_id.equalsIgnoreCase(localOrder.unique_id)) {
                                isThere = true;
                                break;
                            }
                        if (!isThere) pendingToSave.add(onlineOrder);

                    }


                    // Each local order is paired with the first online order that has the same
                    // unique_id.
                    for (Order localOrder : localOrders) {
                        Order foundOnlineOrder = null;
                        for (Order onlineOrder : onlineOrders)
                            if (onlineOrder.unique_id.equalsIgnoreCase(localOrder.unique_id)) {
                                foundOnlineOrder = onlineOrder;
                                break;
                            }

                        if (foundOnlineOrder != null) {
                            // Skips the order when updated_at (ignoring case), total and
                            // total_paid all match. If only total_paid differs, the order and its
                            // children are saved again.
                            if (
                                    (localOrder.updated_at != null && localOrder.updated_at.toLowerCase().equalsIgnoreCase(foundOnlineOrder.updated_at.toLowerCase())) &&
                                            (localOrder.total == foundOnlineOrder.total) &&
                                            (localOrder.total_paid == foundOnlineOrder.total_paid)
                            ) {
                                LogUtils.e("Continuing... second");
                                continue;
                            }

                            Customer existingCustomer, customerToSave;
                            // Upserts the customer by the server customer_id. A new row's id comes
                            // from the insert's return value, while an existing row's local _id is
                            // copied onto the incoming customer before the update.
                            existingCustomer = appDatabase.customerDao().view(foundOnlineOrder.customer_id);
                            int customerId;
                            if (existingCustomer == null) {
                                customerToSave = foundOnlineOrder.customer;
                                customerId = (int) appDatabase.customerDao().insert(foundOnlineOrder.customer);
                            } else {
                                foundOnlineOrder.customer._id = existingCustomer._id;
                                appDatabase.customerDao().update(foundOnlineOrder.customer);
                                customerToSave = foundOnlineOrder.customer;
                                customerId = customerToSave._id;
                            }

                            int orderId;
                            // Links the order to the local customer row and copies the name from
                            // the saved customer.
                            foundOnlineOrder._customer_id = customerId;
                            foundOnlineOrder.customer._id = customerId;
                            foundOnlineOrder.customer_name = customerToSave.name;
                            if (localOrder == null) {
                                orderId = (int) appDatabase.orderDao().insert(foundOnlineOrder);
                                foundOnlineOrder._id = orderId;

                            } else {
                                foundOnlineOrder._id = localOrder._id;
                                orderId = localOrder._id;
                                // A local order in status "5" is left alone unless the server now
                                // says "10". For example, local "5" and server "7" means no
                                // update; local "5" and server "10", or any other local status,
                                // goes ahead. The version with the larger sub_total is then saved
                                // and marked uploaded, so local 12.50 against server 10.00 keeps
                                // the local row.
                                if (!localOrder.order_status_id.equalsIgnoreCase("5") || foundOnlineOrder.order_status_id.equalsIgnoreCase("10")) {
                                    if (localOrder.sub_total > foundOnlineOrder.sub_total) {
                                        localOrder.is_uploaded_on_server = true;
                                        appDatabase.orderDao().update(localOrder);
                                    } else {
                                        foundOnlineOrder.is_uploaded_on_server = true;
                                        appDatabase.orderDao().update(foundOnlineOrder);
                                    }
                                }
                            }

                            //Save Splits
                            List<String> incomingSplitIds = new ArrayList<>();
                            // Splits are saved before payments and items because those look up
                            // order_split_id to find the local split _id. Each split is matched by
                            // unique_id, then inserted or updated.
                            if (foundOnlineOrder.order_splits != null) {

                                for (OrderSplit orderSplit : foundOnlineOrder.order_splits) {
                                    incomingSplitIds.add(orderSplit.id);
                                    orderSplit._order_id = orderId;
                                    OrderSplit existingSplit = appDatabase.orderSplitDao().viewByUniqueId(orderSplit.unique_id);

                                    if (existingSplit == null) {
                                        orderSplit._id = (int) appDatabase.orderSplitDao().insert(orderSplit);
                                    } else {
                                        orderSplit._id = existingSplit._id;
                                        appDatabase.orderSplitDao().update(orderSplit);
                                    }
                                }
                            }

                            List<String> incomingPaymentIds = new ArrayList<>();
                            // Each payment is matched by server id first and then by txn_id when
                            // one is present. A new row is inserted, then every payment is updated
                            // so that the order link and split link are written either way.
                            if (foundOnlineOrder.order_payments != null) {

                                for (OrderPayment orderPayment : foundOnlineOrder.order_payments) {

                                    incomingPaymentIds.add(orderPayment.id);
                                    orderPayment._order_id = orderId;

                                    OrderPayment existingOrderPayment = appDatabase.orderPaymentDao().view(orderPayment.id);

                                    if (existingOrderPayment == null && !Validators.isNullOrEmpty(orderPayment.txn_id))
                                        existingOrderPayment = appDatabase.orderPaymentDao().viewByTransactionId(orderPayment.txn_id);

                                    if (existingOrderPayment == null)
                                        orderPayment._id = (int) appDatabase.orderPaymentDao().insert(orderPayment);
                                    else
                                        orderPayment._id = existingOrderPayment._id;

                                    // Resolves the server split id to the local split _id. If no
                                    // split is found, the local link is not changed.
                                    if (!Validators.isNullOrEmpty(orderPayment.order_split_id)) {
                                        OrderSplit orderSplit = appDatabase.orderSplitDao().view(orderPayment.order_split_id);
                                        if (orderSplit != null) orderPayment._order_split_id = orderSplit._id;
                                    }

                                    appDatabase.orderPaymentDao().update(orderPayment);

                                }
                            }

                            // Each item is matched by item_unique_id and gets the local order id
                            // and split id before it is saved.
                            if (foundOnlineOrder.order_items != null) {
                                for (OrderItem orderItem : foundOnlineOrder.order_items) {

                                    orderItem._order_id = orderId;
                                    OrderItem existingItem = myApp.appDatabase.orderItemDao().viewByUniqueId(orderItem.item_unique_id);

                                    if (!Validators.isNullOrEmpty(orderItem.order_split_id)) {
                                        OrderSplit orderSplit = appDatabase.orderSplitDao().view(orderItem.order_split_id);
                                        if (orderSplit != null) orderItem._order_split_id = orderSplit._id;
                                    }

                                    int orderItemId = 0;
                                    if (existingItem == null) {
                                        // If the insert throws, orderItemId stays 0, and the
                                        // addons, ingredients and totals below are written against
                                        // item id 0.
                                        try {
                                            orderItemId = (int) appDatabase.orderItemDao().insert(orderItem);
                                            try {
                                                orderItem._id = orderItemId;
                                            } catch (Exception ignored) {
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    } else {
                                        orderItemId = existingItem._id;
                                        orderItem._id = orderItemId;
                                        // When the stored quantity is larger, the stored row is
                                        // kept. For example, stored 3 against incoming 2 saves the
                                        // stored item, and the totals below are multiplied by 3.
                                        if (existingItem.quantity > orderItem.quantity)
                                            appDatabase.orderItemDao().update(existingItem);
                                        else
                                            appDatabase.orderItemDao().update(orderItem);
                                    }

                                    // Each addon's total is its quantity times its price, and
                                    // these are summed per unit of the item. For example, 2 × 0.50
                                    // plus 1 × 1.00 gives 2.00. Each addon is then matched by
                                    // server id and inserted or updated.
                                    float addonsTotal = 0f;
                                    List<String> incomingAddonIds = new ArrayList<>();
                                    if (orderItem.order_item_addons != null) {
                                        for (OrderItemAddon addon : orderItem.order_item_addons) {
                                            incomingAddonIds.add(addon.id);
                                            addon._order_item_id = orderItemId;

                                            addon.total = addon.quantity * addon.price;
                                            addonsTotal += addon.total;
                                            OrderItemAddon existingAddon = appDatabase.orderItemAddonDao().view(addon.id);
                                            if (existingAddon == null)
                                                addon._id = (int) appDatabase.orderItemAddonDao().insert(addon);
                                            else {
                                                addon._id = existingAddon._id;
                                                appDatabase.orderItemAddonDao().update(addon);
                                            }
                                        }
                                    }
                                    // Runs even when the item has no addon list, in which case it
                                    // is passed an empty id list.
                                    appDatabase.orderItemAddonDao().deleteOtherIdsButNotThis(orderItemId, incomingAddonIds);

                                    float ingredientsTotal = 0f;
                                    // Stored ingredients for the item are removed before the
                                    // incoming ones are written. A null ingredient list skips
                                    // this, so the stored ingredients stay.
                                    if (orderItem.order_item_ingredients != null) {
                                        appDatabase.orderItemIngredientDao().deleteAll(orderItemId);
                                        for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                                            orderItemIngredient._order_item_id = orderItemId;
                                            orderItemIngredient.total = orderItemIngredient.quantity * orderItemIngredient.price;
                                            ingredientsTotal += orderItemIngredient.total;

                                            OrderItemIngredient existingOrderItemIngredient = appDatabase.orderItemIngredientDao().view(orderItemIngredient.id);
                                            if (existingOrderItemIngredient == null)
                                                orderItemIngredient._id = (int) appDatabase.orderItemIngredientDao().insert(orderItemIngredient);
                                            else {
                                                orderItemIngredient._id = existingOrderItemIngredient._id;
                                                appDatabase.orderItemIngredientDao().update(orderItemIngredient);
                                            }
                                        }
                                    }

                                    // The per-unit sums are scaled by the quantity of whichever
                                    // version was saved. For example, addons of 2.00 and a
                                    // quantity of 3 store 6.00.
                                    if (existingItem != null && existingItem.quantity > orderItem.quantity) {
                                        ingredientsTotal = ingredientsTotal * existingItem.quantity;
                                        addonsTotal = addonsTotal * existingItem.quantity;
                                    } else {
                                        addonsTotal = addonsTotal * orderItem.quantity;
                                        ingredientsTotal = ingredientsTotal * orderItem.quantity;
                                    }
                                    myApp.appDatabase.orderItemDao().updateOrderItemTotal(orderItemId, addonsTotal, ingredientsTotal);

                                }
                            }

                        }
                    }

                    // Cancellation is checked before each order, so cancel(true) from onStop stops
                    // the loop between orders and not partway through one.
                    for (Order onlineOrder : pendingToSave) {

                        if (isCancelled()) {
                            break;
                        }
                        // Re-reads the local row by unique_id and skips it when updated_at, total
                        // and total_paid are unchanged.
                        Order savedOrder = appDatabase.orderDao().viewByUniqueId(onlineOrder.unique_id);
                        if (
                                (savedOrder != null && savedOrder.updated_at != null && savedOrder.updated_at.toLowerCase().equalsIgnoreCase(onlineOrder.updated_at.toLowerCase()))
                                        &&
                                        (savedOrder.total == onlineOrder.total)
                                        &&
                                        (savedOrder.total_paid == onlineOrder.total_paid)
                        ) {

                            LogUtils.e("Continuing...");
                            continue;

                        }
                        Customer existingCustomer, customerToSave;
                        existingCustomer = appDatabase.customerDao().view(onlineOrder.customer_id);
                        int customerId;
                        if (existingCustomer == null) {
                            customerToSave = onlineOrder.customer;
                            customerId = (int) appDatabase.customerDao().insert(onlineOrder.customer);
                        } else {
                            onlineOrder.customer._id = existingCustomer._id;
                            appDatabase.customerDao().update(onlineOrder.customer);
                            customerToSave = onlineOrder.customer;
                            customerId = customerToSave._id;
                        }

                        int orderId;
                        onlineOrder._customer_id = customerId;
                        onlineOrder.customer._id = customerId;
                        onlineOrder.customer_name = customerToSave.name;
                        // Orders that come from the server are marked as already uploaded before
                        // they are saved.
                        onlineOrder.is_uploaded_on_server = true;
                        // A missing row is inserted. An existing row gets the same status "5"/"10"
                        // guard as phase one, but with no sub_total comparison.
                        if (savedOrder == null) {
                            orderId = (int) appDatabase.orderDao().insert(onlineOrder);
                            onlineOrder._id = orderId;

                        } else {
                            onlineOrder._id = savedOrder._id;
                            orderId = savedOrder._id;
                            if (!savedOrder.order_status_id.equalsIgnoreCase("5") || onlineOrder.order_status_id.equalsIgnoreCase("10"))
                                appDatabase.orderDao().update(onlineOrder);
                        }

                        //Save Splits
                        List<String> incomingSplitIds = new ArrayList<>();
                        // Splits, payments, items, addons and ingredients follow the same matching
                        // rules as phase one.
                        if (onlineOrder.order_splits != null) {

                            for (OrderSplit orderSplit : onlineOrder.order_splits) {
                                incomingSplitIds.add(orderSplit.id);
                                orderSplit._order_id = orderId;
                                OrderSplit existingSplit = appDatabase.orderSplitDao().viewByUniqueId(orderSplit.unique_id);

                                if (existingSplit == null) {
                                    orderSplit._id = (int) appDatabase.orderSplitDao().insert(orderSplit);
                                } else {
                                    orderSplit._id = existingSplit._id;
                                    appDatabase.orderSplitDao().update(orderSplit);
                                }
                            }
                        }

                        List<String> incomingPaymentIds = new ArrayList<>();
                        if (onlineOrder.order_payments != null) {

                            for (OrderPayment orderPayment : onlineOrder.order_payments) {

                                incomingPaymentIds.add(orderPayment.id);
                                orderPayment._order_id = orderId;

                                OrderPayment existingOrderPayment = appDatabase.orderPaymentDao().view(orderPayment.id);

                                if (existingOrderPayment == null && !Validators.isNullOrEmpty(orderPayment.txn_id))
                                    existingOrderPayment = appDatabase.orderPaymentDao().viewByTransactionId(orderPayment.txn_id);

                                if (existingOrderPayment == null)
                                    orderPayment._id = (int) appDatabase.orderPaymentDao().insert(orderPayment);
                                else
                                    orderPayment._id = existingOrderPayment._id;

                                if (!Validators.isNullOrEmpty(orderPayment.order_split_id)) {
                                    OrderSplit orderSplit = appDatabase.orderSplitDao().view(orderPayment.order_split_id);
                                    if (orderSplit != null) orderPayment._order_split_id = orderSplit._id;
                                }

                                appDatabase.orderPaymentDao().update(orderPayment);

                            }
                        }

                        if (onlineOrder.order_items != null) {

                            for (OrderItem orderItem : onlineOrder.order_items) {

                                orderItem._order_id = orderId;
                                OrderItem existingItem = myApp.appDatabase.orderItemDao().viewByUniqueId(orderItem.item_unique_id);

                                if (!Validators.isNullOrEmpty(orderItem.order_split_id)) {
                                    OrderSplit orderSplit = appDatabase.orderSplitDao().view(orderItem.order_split_id);
                                    if (orderSplit != null) orderItem._order_split_id = orderSplit._id;
                                }

                                int orderItemId = 0;
                                if (existingItem == null) {
                                    try {
                                        orderItemId = (int) appDatabase.orderItemDao().insert(orderItem);
                                        try {
                                            orderItem._id = orderItemId;
                                        } catch (Exception ignored) {
                                        }
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    // Unlike phase one, an existing item is always overwritten by
                                    // the incoming one, whatever its quantity.
                                    orderItemId = existingItem._id;
                                    orderItem._id = orderItemId;
                                    appDatabase.orderItemDao().update(orderItem);
                                }

                                float addonsTotal = 0f;
                                List<String> incomingAddonIds = new ArrayList<>();
                                if (orderItem.order_item_addons != null) {
                                    for (OrderItemAddon addon : orderItem.order_item_addons) {
                                        incomingAddonIds.add(addon.id);
                                        addon._order_item_id = orderItemId;

                                        addon.total = addon.quantity * addon.price;
                                        addonsTotal += addon.total;
                                        OrderItemAddon existingAddon = appDatabase.orderItemAddonDao().view(addon.id);
                                        if (existingAddon == null)
                                            addon._id = (int) appDatabase.orderItemAddonDao().insert(addon);
                                        else {
                                            addon._id = existingAddon._id;
                                            appDatabase.orderItemAddonDao().update(addon);
                                        }
                                    }
                                }
                                appDatabase.orderItemAddonDao().deleteOtherIdsButNotThis(orderItemId, incomingAddonIds);

                                float ingredientsTotal = 0f;
                                if (orderItem.order_item_ingredients != null) {
                                    appDatabase.orderItemIngredientDao().deleteAll(orderItemId);
                                    for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                                        orderItemIngredient._order_item_id = orderItemId;
                                        orderItemIngredient.total = orderItemIngredient.quantity * orderItemIngredient.price;
                                        ingredientsTotal += orderItemIngredient.total;

                                        OrderItemIngredient existingOrderItemIngredient = appDatabase.orderItemIngredientDao().view(orderItemIngredient.id);
                                        if (existingOrderItemIngredient == null)
                                            orderItemIngredient._id = (int) appDatabase.orderItemIngredientDao().insert(orderItemIngredient);
                                        else {
                                            orderItemIngredient._id = existingOrderItemIngredient._id;
                                            appDatabase.orderItemIngredientDao().update(orderItemIngredient);
                                        }
                                    }
                                }
                                // The totals are scaled by the incoming quantity. For example,
                                // ingredients summing to 0.80 with a quantity of 2 store 1.60.
                                ingredientsTotal = ingredientsTotal * orderItem.quantity;
                                addonsTotal = addonsTotal * orderItem.quantity;
                                myApp.appDatabase.orderItemDao().updateOrderItemTotal(orderItemId, addonsTotal, ingredientsTotal);

                            }
                        }

                    }
                    // Returning null here still runs the finally block, so the lock is released.
                    if (isCancelled()) {
                        return null;

                    }
                }
                if (isCancelled()) {
                    return null;

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            // "Executed" is also returned after an exception caught above; the caller does not
            // tell the two apart.
            LogUtils.e("ORDERS", "IN background finish");

            return "Executed";
        }


        /**
         * AsyncTask runs this on the main thread only when the task was not cancelled. It sets the
         * flag back to true, which lets newOrderReceiver start another fetch, and recounts the
         * tiles.
         */
        @Override
        protected void onPostExecute(String s) {

            super.onPostExecute(s);
            try {
                LogUtils.e("ORDERS", "Post Execute");
                myApp.shallWeRefreshOrders = true;
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> fetchEposOrdersCount());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Runs instead of onPostExecute after cancel; the refresh flag is reset to true by onPause
         * and onResume, not here.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Collects parked calls into callList: local ones first, each given its local customer record,
     * then any server list passed as the first argument. Only local entries get a customer
     * attached, because server entries are appended after the lookup loop. With 2 local and 3
     * server calls the button reads "(5)".
     */
    private class CallLogAsync extends android.os.AsyncTask<List<CallLogs>, String, String> {

        @Override
        protected String doInBackground(List<CallLogs>... objects) {
            try {
                callList.addAll(myApp.appDatabase.calllogDao().getParkedCalls());
                for (CallLogs callLogs : callList
                ) {
                    Customer customer = appDatabase.customerDao().view(callLogs.customer_id);
                    callLogs.customer = customer;
                }
                if (objects.length > 0) {
                    callList.addAll(objects[0]);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // The result is not used; onPostExecute reads callList directly.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (myPreferences.getCallerIdEnableStatus()) {
                            btnParkCalls.setVisibility(View.VISIBLE);
                            Log.e("PARK CALLS api", " " + callList.size());
                            if (callList != null && callList.size() > 0) {
                                btnParkCalls.setText("Park Calls (" + callList.size() + ")");
                            } else {
                                btnParkCalls.setText("Park Calls (" + 0 + ")");
                            }

                        } else {
                            btnParkCalls.setVisibility(View.GONE);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //endregion

    //region Fetch orders


    private void fetchByOrderId(String orderId) {
        // Fetches only when the fragment is attached, the device is connected, and the order sync
        // mode is "auto", in any case.
        if (getActivity() != null && myApp.isConnected(getActivity()) && "auto".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode()))
            fetchOrdersById(orderId);
    }

    private void fetchOrders() {
        try {
            // Uses the same guard as fetchByOrderId, but fetches the recent batch.
            if (getActivity() != null && myApp.isConnected(getActivity()) && "auto".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode()))
                fetchOnlineOrders();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the query for recent orders. from_date is yesterday and to_date is today, both as
     * yyyy-MM-dd. from_updated_at starts from the last updated local order's updated_at, converted
     * from the Zulu format, or from appInstalledCalendar when there is no such order, and moves
     * back four hours.
     */
    private HashMap<String, String> getOrdersParameters(Order localOrder, Calendar appInstalledCalendar) {
        HashMap<String, String> params = new HashMap<>();

        final Calendar rangeCalendarStart = Calendar.getInstance(), rangeCalendarEnd = Calendar.getInstance();
        rangeCalendarStart.add(Calendar.DATE, -1);

        // Both branches give a string in PHP_DATE_TIME_FORMAT, which is parsed back into a Date so
        // the calendar arithmetic below can use it.
        Date oldTimeStampDate = CommonFunctions.convertToDate((localOrder != null && localOrder.updated_at != null) ? CommonFunctions.formatUnknownDateTime(localOrder.updated_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, Constants.PHP_DATE_TIME_FORMAT) : CommonFunctions.convertMsToDesiredFormat(appInstalledCalendar.getTimeInMillis(), Constants.PHP_DATE_TIME_FORMAT), Constants.PHP_DATE_TIME_FORMAT);
        final Calendar oldTimeCalendar = Calendar.getInstance();
        oldTimeCalendar.setTime(oldTimeStampDate);
        // Moving back four hours overlaps the window with earlier fetches. For example, a last
        // update at 10:00 requests changes from 06:00 onward.
        oldTimeCalendar.add(Calendar.HOUR_OF_DAY, -4);
        String minuteBeforeTimeStamp = CommonFunctions.formatMiliToDesireFormat(oldTimeCalendar.getTimeInMillis(), Constants.PHP_DATE_TIME_FORMAT);
        LogUtils.e("Fetching after updated " + minuteBeforeTimeStamp);

        params.put("archived", "0");
        params.put("nopaginate", "1");
        params.put("from_date", CommonFunctions.formatMiliToDesireFormat(rangeCalendarStart.getTimeInMillis(), "yyyy-MM-dd"));
        params.put("from_updated_at", minuteBeforeTimeStamp);
        params.put("to_date", CommonFunctions.formatMiliToDesireFormat(rangeCalendarEnd.getTimeInMillis(), "yyyy-MM-dd"));
        return params;
    }

    /**
     * Fetches one order by id and saves it through DbSaverAsync. Clearing shallWeRefreshOrders
     * first makes newOrderReceiver skip further triggers until the save finishes or the request
     * fails.
     */
    private void fetchOrdersById(String id) {
        try {
            myApp.shallWeRefreshOrders = false;

            new Thread(() -> {
                // The tag matches the one cancelled in onStop.
                AndroidNetworking.get(ApiEndPoints.orders + id)
                        .setTag("fetchOnlineOrdersEposByIdHomeFragment")
                        .setPriority(Priority.IMMEDIATE)
                        .build().getAsObject(Order.class, new ParsedRequestListener<Order>() {
                    @Override
                    public void onResponse(Order response) {
                        try {
                            LogUtils.e("ORDERS", "API CALL response avyo " + response);

                            // The single order is wrapped in an ArrayList because DbSaverAsync
                            // only acts on an ArrayList argument.
                            List<Order> orders = new ArrayList<>();
                            orders.add(response);
                            Collections.reverse(orders);
                            dbSaverAsync = new DbSaverAsync();
                            dbSaverAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, orders);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            anError.printStackTrace();
                            // On failure the counts are refreshed from local data and the flag is
                            // reopened so the next broadcast can fetch again.
                            fetchEposOrdersCount();
                            myApp.shallWeRefreshOrders = true;
                            if (anError.getErrorCode() == 400) {
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }).start();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the recent batch of orders. appInstalledCalendar is set to two days ago and serves
     * as the start point when no local order has been updated yet.
     */
    private void fetchOnlineOrders() {
        try {
            myApp.shallWeRefreshOrders = false;

            Calendar appInstalledCalendar = Calendar.getInstance();
            appInstalledCalendar.add(Calendar.DATE, -2);
            new Thread(() -> {
                // The last-updated order is read on this worker thread because it is a database
                // query.
                Order lastUpdatedOrder = appDatabase.orderDao().lastUpdatedOrder();
                AndroidNetworking.get(ApiEndPoints.orders + "latest")
                        .setPriority(Priority.IMMEDIATE)
                        .setTag("fetchOnlineOrdersEposOrder111HomeFragment")
                        .addQueryParameter(getOrdersParameters(lastUpdatedOrder, appInstalledCalendar))
                        .build().getAsObjectList(Order.class, new ParsedRequestListener<List<Order>>() {
                    @Override
                    public void onResponse(List<Order> response) {
                        try {
                            LogUtils.e("ORDERS", "API CALL response avyo " + response.size());

                            // The list is reversed in place, so DbSaverAsync saves the orders in
                            // the opposite order to the one the server sent.
                            Collections.reverse(response);
                            dbSaverAsync = new DbSaverAsync();
                            dbSaverAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            anError.printStackTrace();
                            // Same recovery as the by-id fetch: the counts are reloaded and the
                            // refresh flag reopened.
                            fetchEposOrdersCount();
                            myApp.shallWeRefreshOrders = true;
                            if (anError.getErrorCode() == 400) {
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }).start();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    private void fetchEposOrdersCount() {
        // Recomputes tile counts from the local database on a worker thread, then notifies the
        // adapter on the UI thread.
        try {
            new Thread(() -> {
                try {

                    for (RecyclerMenuItem menuItem : items) {
                        // Tile "6" keeps the count set by setOnlineOrderCounts and is not queried
                        // here. An id of "0" gets the count of all active orders, and every other
                        // tile is counted by its id, so Delivery uses activeOrdersCount("3").
                        if (menuItem.id.equalsIgnoreCase("0") || menuItem.id.equalsIgnoreCase("6")) {
                            if (menuItem.id.equalsIgnoreCase("0"))
                                menuItem.count = appDatabase.orderDao().activeOrdersCount();
                        } else menuItem.count = appDatabase.orderDao().activeOrdersCount(menuItem.id);
                    }
                    // Skips the refresh if the fragment has been detached while the counts were
                    // being computed.
                    if (getActivity() != null)
                        try {
                            getActivity().runOnUiThread(() -> {
                                itemAdapter.notifyDataSetChanged();
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the pending online-order count on tile "6" and notifies the adapter. Null counts change
     * nothing.
     */
    private void setOnlineOrderCounts(Counts counts) {
        if (counts == null)
            return;
        try {
            for (RecyclerMenuItem menuItem : items) {
                if (menuItem.id.equalsIgnoreCase("6"))
                    menuItem.count = counts.pending_orders;

            }
            itemAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region On Resume/ On Pause / On new intent /others
    @Override
    public void onResume() {
        // Registers the three receivers that onPause removes, keeping each register paired with an
        // unregister. It also stops the order sound once the adapter exists, reopens the refresh
        // flag and clears myApp.isReservationOpen.
        super.onResume();
        try {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onlineOrdersNotificationReceiver, new IntentFilter(Constants.NOTIFICATION));
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(newOrderReceiver, new IntentFilter(Constants.EPOS_NEW_ORDER));
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(eposOrderUpdateReceiver, new IntentFilter(Constants.EPOS_ORDER_UPDATE));
                if (itemAdapter != null) {
                    myApp.stopOrderSound();
                    setOnlineOrderCounts(null);
                }
            }
            myApp.shallWeRefreshOrders = true;
            myApp.isReservationOpen = false;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Reopens the refresh flag so the next screen's triggers are not blocked by a fetch
            // this fragment started.
            myApp.shallWeRefreshOrders = true;
            if (onlineOrdersNotificationReceiver != null && getActivity() != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onlineOrdersNotificationReceiver);

            if (getActivity() != null && eposOrderUpdateReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(eposOrderUpdateReceiver);

            if (getActivity() != null && newOrderReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(newOrderReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // cancel(true) may interrupt the saver's thread, and the loop's isCancelled checks stop it
        // between orders. Both request tags match the ones set in fetchOrdersById and
        // fetchOnlineOrders.
        super.onStop();
        try {
            if (dbSaverAsync != null)
                dbSaverAsync.cancel(true);
            AndroidNetworking.cancel("fetchOnlineOrdersEposByIdHomeFragment");
            AndroidNetworking.cancel("fetchOnlineOrdersEposOrder111HomeFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces whatever is in the container this fragment occupies (getId()) and adds the change
     * to the back stack, so Back returns to the home grid.
     */
    private void changeFragment(Fragment fragment) {

        try {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(getId(), fragment);
            ft.addToBackStack("can_go_back");
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Any order update recounts the tiles from local data without fetching from the server.
     */
    BroadcastReceiver eposOrderUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                fetchEposOrdersCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Acts only when "refresh" is true; it parses the "counts" JSON extra into Counts and shows
     * the pending online orders on tile 6. Only JSON syntax errors are caught.
     */
    BroadcastReceiver onlineOrdersNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getBooleanExtra("refresh", false)) {
                    Counts counts = new Gson().fromJson(intent.getStringExtra("counts"), Counts.class);
                    setOnlineOrderCounts(counts);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Acts only when "refresh" is true and no fetch is running. Table notifications are ignored. A
     * non-empty "order_id" fetches just that order, for example "42" calls fetchByOrderId("42");
     * otherwise the recent batch is fetched.
     */
    BroadcastReceiver newOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getBooleanExtra("refresh", false)) {
                    LogUtils.e("shallWeRefreshOrders?" + myApp.shallWeRefreshOrders);
                    if (myApp.shallWeRefreshOrders) {
                        if (!(intent.hasExtra("notification_section") && intent.getStringExtra("notification_section").equalsIgnoreCase("tables"))) {
                            if (intent.hasExtra("order_id") && !Validators.isNullOrEmpty(intent.getStringExtra("order_id")))
                                fetchByOrderId(intent.getStringExtra("order_id"));
                            else
                                fetchOrders();
                        }
                    } else {
                        // A fetch is already in progress, so the flag stays false until that
                        // fetch's save or error reopens it.
                        LogUtils.e("Already refreshing");
                        myApp.shallWeRefreshOrders = false;
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    //endregion
}
