/*
 * Re-syncs one locally stored order. An intent carrying a local order id is handed to
 * FetchOrderOfflineAsyncTask, which rebuilds the order from the local database and recomputes its
 * status from total and paid amount. For dine-in orders it also derives the table's status and
 * saves both. It then either emits the order over the app socket or, when offline or sync is
 * manual, saves (and optionally posts) the table and publishes a result. Results leave in two
 * forms: EPOS_ORDER_UPDATE intents passed to MyApp.notifyCart, and BOOK_TABLE_SUCCESS local
 * broadcasts. createUpdateOrderOnline posts an order over HTTP and chains
 * UpdateSplitAndPaymentOrderIdsWithOnlineOrderIds to move local payment and split rows onto the
 * server id, while DeleteOldAndSaveNewAsync replaces a local order's child rows with a server
 * copy.
 */
package com.garrotra.epos_2021.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.daos.relations.OrderItemWithAddonsIngredients;
import com.garrotra.epos_2021.daos.relations.OrderWithItems;
import com.garrotra.epos_2021.interfaces.OnCreateOrderSuccessListeners;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.Table;
import com.garrotra.epos_2021.models.TableStatus;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Each intent reaches onHandleIntent on the IntentService worker thread, but that method only
 * reads the extras into fields and queues an AsyncTask, so the database and network work runs
 * after onHandleIntent has returned.
 */
public class SingleOrderUploaderService extends IntentService {

    /**
     * Both are assigned in onHandleIntent and are null until the first intent arrives; the inner
     * tasks and network callbacks read them from here.
     */
    private MyApp myApp;
    private AppDatabase appDatabase;
    /**
     * Taken from the "forcefully" extra. When true, the upload ignores the order sync mode
     * preference, although the socket path still requires a connection.
     */
    private boolean forceFully;
    /**
     * Taken from the "position" extra, or -1 when it is absent. It is echoed in every
     * EPOS_ORDER_UPDATE intent and passed to the socket emission so the receiver can match a
     * result to the row that asked for it.
     */
    private int position = -1;
    /**
     * Holds the table's status as it was loaded, before recalculation. It is only set for dine-in
     * orders whose table is found.
     */
    String oldStatus = null;
    String TAG = "::SERVICE::";

    /**
     * Set to true by onHandleIntent when the order_complete_mode setting matches. Nothing in this
     * class sets it back to false, so a later intent handled by the same instance keeps the
     * earlier value.
     */
    boolean orderCompleteAuto = false;

    /**
     * The Context argument is ignored; both constructors only name the worker thread.
     */
    public SingleOrderUploaderService(Context context) {
        super("Upload Service");
    }

    /**
     * The platform instantiates services through a public no-argument constructor, so this one is
     * required for startService to work.
     */
    public SingleOrderUploaderService() {
        super("Upload Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            myApp = MyApp.getInstance();
            appDatabase = myApp.appDatabase;
            // This is cleared while the upload is in flight; each publishResult overload sets it
            // back to true once a result is sent.
            myApp.shallWeRefreshOrders = false;
            // With a null intent the fields keep whatever an earlier intent on this instance set.
            if (intent != null) {
                position = intent.getIntExtra("position", -1);
                forceFully = intent.getBooleanExtra("forcefully", false);
            }
            // The match ignores case, so values such as "Auto", "1" or "YES" switch auto-complete
            // on, while "true" or an empty value leave it off.
            SiteSetting orderCompleteMode = myApp.findSetting("order_complete_mode");
            if (orderCompleteMode != null && !Validators.isNullOrEmpty(orderCompleteMode.value) &&
                    (orderCompleteMode.value.toLowerCase().equalsIgnoreCase("auto")
                            || orderCompleteMode.value.toLowerCase().equalsIgnoreCase("1")
                            || orderCompleteMode.value.toLowerCase().equalsIgnoreCase("yes"))) {
                orderCompleteAuto = true;
            }
            // The callable does nothing. Its only effect is being non-null, which stops
            // onPostExecute from publishing the generic result. The serial executor runs this task
            // one at a time with other tasks queued on that executor.
            new FetchOrderOfflineAsyncTask(intent, () -> {
                return null;
            }).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the order list for refresh and notifies the cart. order_id is empty when the order was
     * not found or when the table post failed.
     */
    private void publishResult(boolean success, String order_id) {
        MyApp.getInstance().shallWeRefreshOrders = true;
        Intent intent = new Intent(Constants.EPOS_ORDER_UPDATE);
        intent.putExtra("order_id", order_id);
        intent.putExtra("is_from_upload", true);
        intent.putExtra("result", success);
        intent.putExtra("position", position);
        myApp.notifyCart(this, intent);
    }

    /**
     * This is the failure variant and carries a message. It sets no order_id or is_from_upload
     * extras, so receivers cannot rely on them here.
     */
    private void publishResult(String message) {
        MyApp.getInstance().shallWeRefreshOrders = true;
        Intent intent = new Intent(Constants.EPOS_ORDER_UPDATE);
        intent.putExtra("result", false);
        intent.putExtra("message", message);
        intent.putExtra("position", position);
        myApp.notifyCart(this, intent);
    }

    /**
     * Used on the path where the order is not emitted over the socket. Dine-in orders with a table
     * get the table unlocked, saved and possibly posted; every other case publishes success at
     * once.
     */
    private void uploadTableStatusOnline(Table table, Order order) {
        if (table != null && order.table_id != null && order.order_type_id.equalsIgnoreCase("1")) {
            // The work runs on its own thread, so the calling doInBackground returns, and
            // onPostExecute may run before the table is saved or the result is published.
            new Thread(() -> {
                // The table is unlocked and saved locally before any network call, so the local
                // row is released even when the post is skipped or fails.
                table.locked = false;
                appDatabase.tableDao().insert(table);
                LogUtils.e(TAG, "Uploading SERVICE_TABLE Status online::" + new Gson().toJson(table));
                LogUtils.e(TAG, "SERVICE_TABLE STATUS:" + table.id + " & status_id: " + table.table_status_id + " as " + table.status + " Loked? " + table.locked);
                // For example, a forced upload posts even when offline (the request then ends in
                // onError), auto mode posts only when connected, and manual unforced mode only
                // saves locally.
                if (forceFully || ("auto".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode()) && myApp.isConnected(SingleOrderUploaderService.this))) {

                    AndroidNetworking.post(ApiEndPoints.tables + table.id)
                            .addApplicationJsonBody(table)
                            .build()
                            .getAsObject(Table.class, new ParsedRequestListener() {
                                @Override
                                public void onResponse(Object response) {
                                    LogUtils.e(TAG, "SERVICE SERVICE_TABLE STATUS CHANGED RESPONSE:" + new Gson().toJson(response));
                                    publishResult(true, order.id);
                                }

                                @Override
                                public void onError(ANError anError) {
                                    // A failed table post still reports success, but with an empty
                                    // order id instead of the order's id.
                                    publishResult(true, "");
                                }
                            });
                } else {
                    publishResult(true, order.id);
                }
            }).start();

        } else {
            // Takeaway or other non-dine-in orders, and orders with no table found, skip table
            // handling and publish immediately.
            LogUtils.e(TAG, "SERVICE_TABLE not dinein order");
            publishResult(true, order.id);
        }
    }

    /**
     * Loads one order with all its relations, recalculates order and table status, saves both,
     * then chooses between socket upload and local table handling.
     */
    private class FetchOrderOfflineAsyncTask extends AsyncTask<Object, Object, Object> {
        Intent intent;
        /**
         * Set to null when the order does not exist, which makes onPostExecute publish an empty
         * successful result instead of calling this.
         */
        Callable<Void> nextMethod;

        public FetchOrderOfflineAsyncTask(Intent intent, Callable<Void> callable) {
            this.intent = intent;
            this.nextMethod = callable;
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                int id = intent.getIntExtra("_order_id", 0);
                OrderWithItems orderWithItems = myApp.appDatabase.orderDao().orderWithItems(id);
                if (orderWithItems != null) {
                    Order order = orderWithItems.order;
                    // The returned total is discarded; the comparisons below use order.total_paid
                    // exactly as it is stored on the order.
                    appDatabase.orderPaymentDao().getTotalPaidAmount(id);
                    // For example, total 20 with total_paid 15 stamps updated_at here, while 20
                    // and 20 skip it; the latter may still be stamped later if the status changes.
                    if (order.total_paid != order.total) {
                        order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                    } else {
                        LogUtils.e(TAG, "Order will not updated at");
                    }
                    // The casts assume the relation lists are ArrayList instances. The rebuilt
                    // lists are attached so that the order serializes with nested payments, splits
                    // and items.
                    order.order_payments = (ArrayList<OrderPayment>) orderWithItems.orderPayments;
                    order.order_splits = (ArrayList<OrderSplit>) orderWithItems.orderSplits;
                    order.order_items = new ArrayList<>();
                    // Each item gets its own addons and ingredients attached, so the uploaded
                    // payload carries the full item tree.
                    for (OrderItemWithAddonsIngredients orderItemWithAddonsIngredients : orderWithItems.orderItems) {
                        OrderItem orderItem = orderItemWithAddonsIngredients.orderItem;
                        orderItem.order_item_addons = (ArrayList<OrderItemAddon>) orderItemWithAddonsIngredients.orderItemAddons;
                        orderItem.order_item_ingredients = (ArrayList<OrderItemIngredient>) orderItemWithAddonsIngredients.orderItemIngredients;
                        order.order_items.add(orderItem);
                    }
                    // The customer is first looked up by the local key, which also back-fills a
                    // missing server customer_id. Only if that finds nothing does it retry by the
                    // server id.
                    order.customer = myApp.appDatabase.customerDao().view(order._customer_id);
                    if (Validators.isNullOrEmpty(order.customer_id) && order.customer != null) {
                        order.customer_id = order.customer.id;
                    }
                    if (order.customer == null) {
                        order.customer = appDatabase.customerDao().view(order.customer_id);
                    }

                    // The status as stored is kept so that the change check further down can tell
                    // whether recalculation altered it.
                    String order_status_id = order.order_status_id;
                    Table table = null;
                    // Only order type "1" (dine-in) loads a table. For every other type the table
                    // stays null and all table updates below are skipped.
                    if (order.order_type_id.equalsIgnoreCase("1")) {
                        table = appDatabase.tableDao().view(order.table_id);
                        if (table != null) oldStatus = table.status;
                    }
                    // Statuses are resolved by display name, so a status name that is not found
                    // leaves that variable null.
                    TableStatus statusVacant = myApp.findStatus("Vacant");
                    TableStatus statusOrderTaken = myApp.findStatus("Order Taken");
                    TableStatus statusServed = myApp.findStatus("Served");
                    TableStatus statusTakingOrder = myApp.findStatus("Taking Order");
                    TableStatus statusServedPaid = myApp.findStatus("Served and paid");

                    // Orders already at status 5 or 10 skip recalculation and table updates
                    // entirely, but still go through the upload step below.
                    if (!order.order_status_id.equalsIgnoreCase("5") && !order.order_status_id.equalsIgnoreCase("10")) {
                        if (order.total > 0) {
                            LogUtils.e(TAG, "SERVICE_TABLE AUto Complete? " + orderCompleteAuto);
                            // Payment status 1 leads to "5" when auto-complete is on, otherwise to
                            // "4". Status 0 gives "7", and -1 gives "1" or "2". For example, an
                            // order at "2" with payment status 1 and auto-complete off becomes "4"
                            // Order Paid.
                            if (CommonFunctions.orderPaymentStatus(order.total, order.total_paid) == 1) {
                                if (orderCompleteAuto) {
                                    order.order_status_id = "5";
                                    order.order_status = "Order Completed";
                                    LogUtils.e(TAG, "SERVICE_TABLE Order status " + order.order_status);
                                } else {
                                    // An order already at "6" keeps that status when fully paid
                                    // without auto-complete.
                                    if (!order.order_status_id.equalsIgnoreCase("6")) {
                                        order.order_status_id = "4";
                                        order.order_status = "Order Paid";
                                    }
                                }
                            } else {
                                if (CommonFunctions.orderPaymentStatus(order.total, order.total_paid) == 0) {
                                    order.order_status_id = "7";
                                    order.order_status = "Part Payment Received";
                                } else {
                                    if (CommonFunctions.orderPaymentStatus(order.total, order.total_paid) == -1) {
                                        // With no order action id the order goes back to "1"
                                        // Taking Order; otherwise it becomes "2" unless it is
                                        // already at "3".
                                        if (Validators.isNullOrEmpty(order.order_action_id)) {
                                            order.order_status_id = "1";
                                            order.order_status = "Taking Order";
                                        } else {
                                            if (!order.order_status_id.equalsIgnoreCase("3")) {
                                                order.order_status_id = "2";
                                                order.order_status = "Order Taken";
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // A total of zero or less forces "2" Order Taken regardless of any
                            // payments.
                            order.order_status_id = "2";
                            order.order_status = "Order Taken";
                        }

                        // updated_at is restamped only when the status actually changed: "2" to
                        // "4" stamps it, while "2" to "2" does not.
                        if (!order_status_id.equalsIgnoreCase(order.order_status_id)) {
                            order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                        }

                        LogUtils.e(TAG, "Updating SERVICE_TABLE order status " + order.order_status);
                        // The order is saved before the table update and before the upload, so the
                        // local row and the uploaded payload carry the same status.
                        appDatabase.orderDao().update(order);
                        LogUtils.e(TAG, "Updating after update : SERVICE_TABLE order status " + order.order_status);
                        // The table status follows the order. A paid-in-full order becomes Served
                        // and paid, a part-paid one Order Taken, an unpaid one Served, Taking
                        // Order or Order Taken, and a completed one Vacant.
                        if (table != null) {
                            if (order.total > 0) {
                                if (order.total_paid > 0) {

                                    // Status "5" can still appear here when auto-complete set it
                                    // above, and the table then becomes Vacant. A payment status
                                    // other than 1 or 0 leaves the table's status unchanged.
                                    if (!order.order_status_id.equalsIgnoreCase("5") && !order.order_status_id.equalsIgnoreCase("10")) {
                                        if (CommonFunctions.orderPaymentStatus(order.total, order.total_paid) == 1) {
                                            table.status = statusServedPaid.status;
                                            table.table_status_id = statusServedPaid.id;
                                        } else {
                                            if (CommonFunctions.orderPaymentStatus(order.total, order.total_paid) == 0) {
                                                table.table_status_id = statusOrderTaken.id;
                                                table.status = statusOrderTaken.status;
                                            }
                                        }
                                    } else {
                                        table.status = statusVacant.status;
                                        table.table_status_id = statusVacant.id;
                                    }
                                } else {
                                    if (!order.order_status_id.equalsIgnoreCase("5") && !order.order_status_id.equalsIgnoreCase("10")) {
                                        // With nothing paid, status "3" maps to Served. Otherwise
                                        // the presence of an order action id picks Order Taken
                                        // over Taking Order.
                                        if (order.order_status_id.equalsIgnoreCase("3")) {
                                            table.status = statusServed.status;
                                            table.table_status_id = statusServed.id;
                                        } else {
                                            if (Validators.isNullOrEmpty(order.order_action_id)) {
                                                table.table_status_id = statusTakingOrder.id;
                                                table.status = statusTakingOrder.status;
                                            } else {
                                                table.table_status_id = statusOrderTaken.id;
                                                table.status = statusOrderTaken.status;
                                            }
                                        }
                                    } else {
                                        table.status = statusVacant.status;
                                        table.table_status_id = statusVacant.id;
                                    }

                                    // When a payment link has been sent, this overrides any status
                                    // picked above with Order Taken.
                                    if (myApp.isPaymentLinkSent) {
                                        table.table_status_id = statusOrderTaken.id;
                                        table.status = statusOrderTaken.status;
                                    }
                                }
                            } else {
                                // A total of zero or less has already forced order status "2"
                                // above, so this branch sets Taking Order unless the payment link
                                // flag overrides it.
                                if (!order.order_status_id.equalsIgnoreCase("5") && !order.order_status_id.equalsIgnoreCase("10")) {
                                    table.status = statusTakingOrder.status;
                                    table.table_status_id = statusTakingOrder.id;
                                } else {
                                    table.status = statusVacant.status;
                                    table.table_status_id = statusVacant.id;
                                    table.locked = false;
                                }

                                if (myApp.isPaymentLinkSent) {
                                    table.table_status_id = statusOrderTaken.id;
                                    table.status = statusOrderTaken.status;
                                }
                            }

                            LogUtils.e(TAG, "Updating SERVICE_TABLE status:::" + table.status);
                            // The table is unlocked on every path before it is saved.
                            table.locked = false;
                            appDatabase.tableDao().insert(table);
                            LogUtils.e(TAG, "Updating after update ::: SERVICE_TABLE status:::" + table.status);
                            appDatabase.orderPaymentDao().findByMethod(id, "5");
                        }
                    }


                    // The socket upload needs a connection and either a forced request or auto
                    // sync mode. Otherwise local table handling runs instead.
                    if (myApp.isConnected(SingleOrderUploaderService.this) && (forceFully || "auto".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode()))) {
                        if ((order.order_items == null || order.order_items.size() <= 0 || order.order_splits == null || order.order_splits.size() != 0 || order.order_payments == null || order.order_payments.size() != 0)
                                && (order.order_items == null || order.order_items.size() <= 0 || order.order_splits.size() < 0 && order.order_payments.size() < 0)
                                && order.order_items != null) {
                            order.order_items.size();
                        }

                        Log.e("order_status_id", "order_status_id " + order.order_status_id + " order " + order.is_table_swap);
                        Log.e("isNullOrEmptyis", "isNullOrEmpty " + (!Validators.isNullOrEmpty(order.id) && order.order_items != null && order.order_items.isEmpty() && !Validators.isNullOrEmpty(order.order_status_id) && Integer.parseInt(order.order_status_id) != 10 && !order.is_table_swap));

                        // The recalculated table is attached so the socket payload carries it. No
                        // publishResult happens on this path, and because nextMethod is still set,
                        // onPostExecute does not publish either.
                        order.table = table;
                        myApp.emitDataInSocket(new Gson().toJson(order), Constants.CREATE_ORDER_TOPIC, false, false, position);
                    } else {
                        // A broadcast error is sent only when an upload was wanted but there is no
                        // connection; manual mode while connected stays silent.
                        if (!myApp.isConnected(SingleOrderUploaderService.this)) {
                            if (forceFully || "auto".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode())) {
                                sendBrodCast("Internet Connection not available", true);
                            }
                        }
                        // This runs even when the table is null, in which case it publishes
                        // success straight away.
                        uploadTableStatusOnline(table, order);
                    }
                } else {
                    // A missing order still produces an EPOS_ORDER_UPDATE with an empty order id,
                    // so the caller is not left waiting.
                    nextMethod = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            if (nextMethod != null) {
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                publishResult(true, "");
            }
        }
    }

    /**
     * Posts the order to the orders endpoint. On success it writes the server ids back locally and
     * then calls onDialogDismiss with the server's order. On failure it broadcasts the error, and
     * for HTTP 400 it also publishes a failure result.
     */
    private void createUpdateOrderOnline(int _order_id, Order order, OnCreateOrderSuccessListeners
            onCreateOrderSuccessListeners, boolean shouldSendPush) {
        new Thread(() -> {
            String route = ApiEndPoints.orders1;
            // An order that already has a server id is sent to a route ending in that id and a
            // slash; an order without one goes to the bare route.
            if (!Validators.isNullOrEmpty(order.id)) {
                route = route + order.id + "/";
            }
            LogUtils.e(TAG, "shouldSendPush?" + shouldSendPush);
            // The print flag is "1" only when a remote device is enabled and a bill print was
            // requested. The request flag is cleared straight away, so it applies to this one
            // post.
            String printRemoteBill = myApp.myPreferences.getRemoteDeviceEnableStatus() && myApp.myPreferences.getIsPrintBill() ? "1" : "";
            myApp.myPreferences.saveIsPrintBill(false);
            order.socket_type = "order";
            // socket_type and updater_id are set on the order itself, so they become part of the
            // JSON body.
            order.updater_id = MyApp.getInstance().myPreferences.getLoggedInUser().id;
            Log.e("AndroidNetworking", "ordercreateequest " + order);
            AndroidNetworking.post(route)
                    .addApplicationJsonBody(order)
                    .addQueryParameter("send_push", shouldSendPush ? "1" : "0")
                    .addQueryParameter("print", printRemoteBill)
                    .build()

                    .getAsObject(Order.class, new ParsedRequestListener<Order>() {
                        @Override
                        public void onResponse(Order response) {
                            // The server's customer is linked to the local customer key before
                            // being copied onto the order. Both objects are marked as uploaded
                            // before the id rewrite task starts.
                            new Thread(() -> {

                                Log.e("Order created updated", " " + response.id);
                                order.id = response.id;
                                response.customer._id = order._customer_id;
                                order.customer = response.customer;
                                order.customer_id = response.customer.id;
                                order.customer_name = response.customer.name;
                                order.is_uploaded_on_server = true;
                                response.is_uploaded_on_server = true;
                                response.customer_name = response.customer.name;
                                // The listener is only called after the local payment and split
                                // rows have been moved to the server order id.
                                new UpdateSplitAndPaymentOrderIdsWithOnlineOrderIds(_order_id, order, response, () -> {
                                    onCreateOrderSuccessListeners.onDialogDismiss(response);
                                    return null;
                                }).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[0]);

                                // When the item counts differ, for example 3 items locally against
                                // 2 returned, both versions are written to a text file named after
                                // the order id.
                                if (order.order_items != null && response.order_items != null && response.order_items.size() != order.order_items.size()) {
                                    CommonFunctions.writeToDownloadFile("File created from SingleOrderUploaderService \n\nLocal response is \n" + order + "\n\n\nResponse from api \n" + response, "item_mismatch_order_id_" + order.id + ".txt");
                                }
                            }).start();
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            ApiError apiError = anError.getErrorAsObject(ApiError.class);
                            // The server's ApiError message is used when the body parses,
                            // otherwise the network library's message. The local _id is prefixed
                            // so the user can see which order failed.
                            String errorMessage = apiError != null ? apiError.getMessage() : anError.getMessage();
                            sendBrodCast("\n[ID=> " + order._id + "]  " + errorMessage, true);
                            // Only HTTP 400 also publishes a failure to the cart; other errors
                            // produce just the broadcast.
                            if (anError.getErrorCode() == 400) {
                                publishResult("\n[ID=> " + order._id + "]  " + errorMessage);
                            }
                        }
                    });
        }).start();

    }


    /**
     * Replaces a local order with a server copy. It reuses or creates the order and customer rows,
     * deletes the old splits, items, addons and ingredients, then inserts the server's versions
     * linked by local keys.
     */
    private class DeleteOldAndSaveNewAsync extends AsyncTask<String, String, String> {

        Callable<Void> nextMethod = null;
        Order order;
        int _order_id;

        public DeleteOldAndSaveNewAsync(int _order_id, Order response, Order order, Callable<Void> nextMethod) {
            // The field is declared below the constructor but is still assigned here, before
            // doInBackground reads it.
            onlineOrderObject = response;
            this._order_id = _order_id;
            this.order = order;
            this.nextMethod = nextMethod;
        }

        private Order onlineOrderObject;

        @Override
        protected String doInBackground(String... strings) {
            // The server object takes the local row id so that an update targets the existing row.
            // If that id finds nothing, unique_id is tried next.
            onlineOrderObject._id = order._id;
            Order order1 = appDatabase.orderDao().view(order._id);
            if (order1 == null)
                order1 = appDatabase.orderDao().viewByUniqueId(order.unique_id);

            int _customer_id;
            // The customer is matched by server id. A new customer is inserted and its generated
            // key is used; an existing one keeps its row and its local key.
            Customer dbCustomer = appDatabase.customerDao().view(onlineOrderObject.customer_id);
            if (dbCustomer == null) {
                _customer_id = (int) appDatabase.customerDao().insert(onlineOrderObject.customer);
            } else {
                appDatabase.customerDao().update(dbCustomer);
                _customer_id = dbCustomer._id;
            }
            onlineOrderObject._customer_id = _customer_id;

            // With no local order, the server copy is inserted and the new row id becomes
            // _order_id for every child row below.
            if (order1 == null) {
                _order_id = (int) appDatabase.orderDao().insert(onlineOrderObject);
                onlineOrderObject._id = _order_id;
            } else {
                _order_id = order1._id;
                // An existing row is overwritten unless it is completed ("5") and the server
                // status is not "10". For example, local "5" with server "4" keeps the local row,
                // while local "5" with server "10" is updated.
                if (!order1.order_status_id.equalsIgnoreCase("5") || onlineOrderObject.order_status_id.equalsIgnoreCase("10")) {
                    appDatabase.orderDao().update(onlineOrderObject);
                }
            }

            Log.e("_order_id", "_order_id " + _order_id + "Offline order id " + order._id + "dbOrder " + order1);

            // All child rows for the order are cleared first, so the server's lists replace them
            // instead of being added alongside.
            appDatabase.orderSplitDao().deleteAll(_order_id);
            appDatabase.orderItemAddonDao().deleteAll(_order_id);
            appDatabase.orderItemIngredientDao().deleteAll(_order_id);
            appDatabase.orderItemDao().deleteAll(_order_id);

            if (onlineOrderObject.order_splits != null) {
                for (OrderSplit orderSplit : onlineOrderObject.order_splits) {
                    orderSplit._order_id = _order_id;
                }
                Log.e("DeleteOldAndSaveNew", " " + onlineOrderObject.order_splits.size());
                if (onlineOrderObject.order_splits.size() > 0) {
                    for (int i = 0; i < onlineOrderObject.order_splits.size(); i++) {
                        Log.e("DeleteOldAndSaveNew", "ID " + onlineOrderObject.order_splits.get(i)._id);
                    }
                }
                appDatabase.orderSplitDao().insertMultiple(onlineOrderObject.order_splits);
            }
            // Each payment is linked to the local order and split. An existing row is found first
            // by server id, then by transaction id, so a payment already stored locally is reused
            // instead of duplicated.
            if (onlineOrderObject.order_payments != null) {
                for (OrderPayment orderPayment : onlineOrderObject.order_payments) {
                    orderPayment._order_id = _order_id;
                    if (!Validators.isNullOrEmpty(orderPayment.order_split_id)) {
                        OrderSplit orderSplit = appDatabase.orderSplitDao().view(orderPayment.order_split_id);
                        if (orderSplit != null)
                            orderPayment._order_split_id = orderSplit._id;
                    }
                    OrderPayment existingOrderPayment = appDatabase.orderPaymentDao().view(orderPayment.id);
                    if (existingOrderPayment == null && !Validators.isNullOrEmpty(orderPayment.txn_id)) {
                        existingOrderPayment = appDatabase.orderPaymentDao().viewByTransactionId(orderPayment.txn_id);
                    }
                    if (existingOrderPayment ==
                            null) {
                        int _orderPayment_id = (int) appDatabase.orderPaymentDao
                                ().insert(orderPayment);
                        orderPayment._id = _orderPayment_id;
                    } else {
                        orderPayment._id = existingOrderPayment._id;
                    }
                    // update runs after insert as well, so inserted and reused rows both end up
                    // with the server's payment values under the resolved local id.
                    appDatabase.orderPaymentDao().update(orderPayment);
                }
            }

            // Items are always inserted as new rows. Their generated ids then link the addons and
            // ingredients that follow.
            for (OrderItem orderItem : onlineOrderObject.order_items) {

                orderItem._order_id = _order_id;
                if (!Validators.isNullOrEmpty(orderItem.order_split_id)) {
                    OrderSplit orderSplit = appDatabase.orderSplitDao().view(orderItem.order_split_id);
                    if (orderSplit != null)
                        orderItem._order_split_id = orderSplit._id;
                }

                Log.e("orderItemorderItem", "orderItem " + orderItem);
                int _orderItem_id = (int) appDatabase.orderItemDao().insert(orderItem);
                if (orderItem.order_item_addons != null) {
                    for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                        orderItemAddon._order_item_id = _orderItem_id;
                    }
                    // insert new addons
                    appDatabase.orderItemAddonDao().insertAll(orderItem.order_item_addons);
                }

                if (orderItem.order_item_ingredients != null) {
                    // Delete existing ingredients
                    appDatabase.orderItemIngredientDao().deleteAll(_orderItem_id);
                    for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                        orderItemIngredient._order_item_id = _orderItem_id;
                    }
                    // insert new ingredients
                    appDatabase.orderItemIngredientDao().insertAll(orderItem.order_item_ingredients);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Success is broadcast before nextMethod runs.
            sendBrodCast("Order Taken Successfully", false);
            if (nextMethod != null) {
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * After a successful post this stores the customer and order, then rewrites the stored and
     * in-memory payment and split rows from the local order key to the server order id.
     */
    private class UpdateSplitAndPaymentOrderIdsWithOnlineOrderIds extends
            AsyncTask<String, String, String> {

        Callable<Void> nextMethod = null;
        Order order, response;
        int _order_id;

        public UpdateSplitAndPaymentOrderIdsWithOnlineOrderIds(int _order_id, Order order,
                                                               Order response, Callable<Void> nextMethod) {
            this._order_id = _order_id;
            this.order = order;
            this.response = response;
            this.nextMethod = nextMethod;
        }

        @Override
        protected String doInBackground(String... strings) {
            appDatabase.customerDao().insert(order.customer);
            appDatabase.orderDao().update(order);

            // The stored rows are matched by the local key _order_id and given the server id.
            appDatabase.orderPaymentDao().updateOrderId(_order_id, response.id);
            appDatabase.orderSplitDao().updateOrderId(_order_id, response.id);

            // The in-memory lists are rewritten too, so the order object stays consistent with the
            // stored rows.
            for (OrderPayment orderPayment : order.order_payments) {
                orderPayment.order_id = response.id;
            }
            for (OrderSplit orderSplit : order.order_splits) {
                orderSplit.order_id = response.id;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (nextMethod != null) {
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends a local broadcast with the message and an error flag. It is used both for successes
     * and for failures.
     */
    private void sendBrodCast(String response, Boolean isFromError) {
        Intent intent1 = new Intent(Constants.BOOK_TABLE_SUCCESS);
        intent1.putExtra(Constants.SUCCESS_MESSAGE, response);
        intent1.putExtra(Constants.IS_FROM_ERROR, isFromError);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
    }
}
