package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.next;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;
import com.garrotra.epos_2021.services.SocketIoForegroundService;
import com.garrotra.epos_2021.utils.Constants;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Taking orders from the home screen, as a waiter does after the staff login (the socket service joined to the
 * server stand-in's Socket.IO part): a vacant table's dine-in order paid in cash, and a delivery order's customer.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {

    /** Stops the services; the next test is a new app process (StartTest.endProcess). */
    @After
    public void endProcess() throws Exception {
        StartTest.endProcess();
    }

    /** Runs the service that the app asked Android to start last of that class, as Android does. */
    static void runStartedService(Class<? extends Service> service) throws InterruptedException {
        Intent started = await(() -> {
            for (Intent i; (i = shadowOf(MyApp.getInstance()).getNextStartedService()) != null; ) {
                if (i.getComponent().getClassName().equals(service.getName())) return i;
            }
            return null;
        });
        StartTest.services.add(Robolectric.buildService(service, started).create().startCommand(0, 1));
    }

    /** Staff login; the socket service the home screen started has joined the server. */
    static Activity homeWithSocketService() throws Exception {
        return withSocketService(HomeTest.loginStaff());
    }

    /** The home screen once the socket service it started has joined the server. */
    static Activity withSocketService(Activity home) throws Exception {
        runStartedService(SocketIoForegroundService.class);
        AtomicBoolean connected = new AtomicBoolean();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(home);
        BroadcastReceiver answer = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                connected.set(intent.getBooleanExtra(Constants.IS_SOCKET_CONNECTED1, false));
            }
        };
        broadcasts.registerReceiver(answer, new IntentFilter(Constants.SOCKET_CONNECTION_UPDATE));
        await(() -> {
            broadcasts.sendBroadcast(new Intent(Constants.SOCKET_BROADCAST_TOPIC).putExtra(Constants.SOCKET_TOPIC, Constants.IS_SOCKET_CONNECTED));
            return connected.get();
        });
        broadcasts.unregisterReceiver(answer);
        return home;
    }

    static Dialog awaitDialogWith(int viewId) throws InterruptedException {
        return await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null ? dialog : null;
        });
    }

    /** The server stand-in's copy of the order, once it holds it with that status (asked as the app asks it). */
    static Order onServer(String uniqueId, String statusId) throws InterruptedException {
        AtomicReference<Order> found = new AtomicReference<>();
        AtomicBoolean asking = new AtomicBoolean();
        return await(() -> {
            if (!asking.getAndSet(true)) {
                AndroidNetworking.get(ApiEndPoints.orders).build().getAsObjectList(Order.class, new ParsedRequestListener<List<Order>>() {
                    @Override
                    public void onResponse(List<Order> orders) {
                        for (Order o : orders) if (uniqueId.equals(o.unique_id) && statusId.equals(o.order_status_id)) found.set(o);
                        asking.set(false);
                    }

                    @Override
                    public void onError(ANError anError) {
                        asking.set(false);
                    }
                });
            }
            return found.get();
        });
    }

    /** Pays the order screen's order in cash (Pay, Cash, the amount, Pay, Confirm); the order screen uploads the paid order. */
    static void payInCash(Activity newOrder, String amount) throws Exception {
        newOrder.findViewById(R.id.btnPay).performClick();
        Activity review = next(newOrder);
        await(() -> clickText(review.getWindow().getDecorView(), "Cash"));
        EditText cash = await(() -> review.findViewById(R.id.etCashAmount));
        cash.setText(amount);
        review.findViewById(R.id.btnPay).performClick();
        awaitDialogWith(R.id.btnConfirm).findViewById(R.id.btnConfirm).performClick();
        await(review::isFinishing);
        shadowOf(newOrder).receiveResult(review.getIntent(), shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        runStartedService(SingleOrderUploaderService.class);
    }

    /** Another till's open order (a Cola, £2.50) on the table, as this till holds it. */
    static void otherTillsOrder(String uniqueId, String tableId, String tableNumber) {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Order other = new Order();
        other.unique_id = uniqueId;
        other.order_type_id = "1";
        other.order_status_id = "2";
        other.order_status = "Order Taken";
        other.table_id = tableId;
        other.table_number = tableNumber;
        other.total = 2.5f;
        other.is_uploaded_on_server = true; // it came from the server
        OrderItem cola = new OrderItem();
        cola._order_id = (int) db.orderDao().insert(other);
        cola.product_id = "5";
        cola.product_name = "Cola";
        cola.item_unique_id = uniqueId + "-cola";
        cola.quantity = 1;
        cola.price = cola.sub_total = cola.total = 2.5f;
        db.orderItemDao().insert(cola);
    }

    @Test
    public void vacantTableOrderIsPaidInCashThenTheTableIsFreed() throws Exception {
        MyApp app = MyApp.getInstance();
        AppDatabase db = app.appDatabase;
        Activity home = homeWithSocketService();
        // the till's own printer (Sunmi built-in) is the default one; the kitchen's is on the network
        app.myPreferences.saveDefaultPrinter(new Gson().fromJson("{\"name\":\"Till\",\"printer_model_name\":\"T2\",\"isPrinterConnected\":true}", Printer.class));
        await(() -> clickText(home.getWindow().getDecorView(), "Tables"));
        await(() -> visibleTexts(home).contains("2"));
        clickText(home.getWindow().getDecorView(), "2");
        awaitDialogWith(R.id.tvTableNumber).findViewById(R.id.btnConfirm).performClick();

        Activity newOrder = next(home);
        await(() -> clickText(newOrder.getWindow().getDecorView(), "Garlic Bread"));
        clickText(newOrder.getWindow().getDecorView(), "Soup of the Day");
        assertEquals("Taking Order", await(() -> db.tableDao().view("2").status.equals("Taking Order") ? "Taking Order" : null));
        // with open_cash_drawer_after_cash_payment the cash payment opens the drawer of the cash-drawer printer (seed: Counter)
        app.findSetting("open_cash_drawer_after_cash_payment").value = "1";
        try (DeviceSettingsPrintTest.Receiver printer = new DeviceSettingsPrintTest.Receiver()) {
            payInCash(newOrder, "9.50");
            await(() -> printer.text().contains("\u001bp\u0000\u0019"));
        }

        Order order = db.orderDao().findLastOrderOfTable("2");
        assertEquals(2, db.orderItemDao().list(order._id).size());
        assertEquals(9.5f, db.orderPaymentDao().getTotalPaidAmount(order._id), 0f);
        Order uploaded = onServer(order.unique_id, "4");
        assertEquals(2, uploaded.order_items.size());
        assertEquals(9.5f, uploaded.total_paid, 0f);

        // the server's push to print it (as for an order paid elsewhere): the tables screen prints the kitchen copy on
        // the prep location's printer (Kitchen, 127.0.0.2) and the bill on the default printer (the Sunmi paper)
        try (DeviceSettingsPrintTest.Receiver kitchenPrinter = new DeviceSettingsPrintTest.Receiver("127.0.0.2")) {
            PushMessageTest.push(Map.of("notification_for", "epos", "notification_section", "orders", "order_id", uploaded.id,
                    "print", "1", "business_id", "1"));
            File sunmi = new File(new File(app.getFilesDir(), "printer"), "sunmi.txt");
            try {
                await(() -> kitchenPrinter.text().contains(" 1 Garlic Br\n") && kitchenPrinter.text().contains(" 1 Soup\n")
                        && DeviceSettingsPrintTest.paper(sunmi).contains("9.50"));
            } catch (AssertionError timedOut) {
                throw new AssertionError("kitchen: " + kitchenPrinter.text() + "\nbill: " + DeviceSettingsPrintTest.paper(sunmi));
            }
            assertEquals(1, DeviceSettingsPrintTest.paper(sunmi).split("Garlic Bread", -1).length - 1);
        }

        // back on the tables, refreshed from the server: paid and served, until the waiter marks it vacant
        clickText(home.getWindow().getDecorView(), "Refresh");
        await(() -> visibleTexts(home).contains("Served and paid"));
        clickText(home.getWindow().getDecorView(), "Mark as Vacant");
        await(() -> "5".equals(db.orderDao().view(order._id).order_status_id));
        assertEquals("Vacant", db.tableDao().view("2").status);
        onServer(order.unique_id, "5");
    }

    @Test
    public void chequeThatWouldPayMoreThanTheTotalIsRefusedAndTheScreenIsFreeAgain() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = HomeTest.loginStaff();
        // the site names no order types for its service charge
        MyApp.getInstance().siteSettings.removeIf(setting -> setting.key.equals("service_charge_order_type"));
        await(() -> clickText(home.getWindow().getDecorView(), "New order"));
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Collection"));
        Dialog dialog = awaitDialogWith(R.id.rgOrderType);
        ((EditText) dialog.findViewById(R.id.etName)).setText("Chet Quinn");
        dialog.findViewById(R.id.btnConfirm).performClick();
        NewOrderActivity newOrder = (NewOrderActivity) next(home);
        await(() -> clickText(newOrder.getWindow().getDecorView(), "Garlic Bread"));
        Order order = await(() -> db.orderDao().view(newOrder.order._id).total > 0 ? db.orderDao().view(newOrder.order._id) : null);
        newOrder.findViewById(R.id.btnPay).performClick();
        Activity review = next(newOrder);
        await(() -> clickText(review.getWindow().getDecorView(), "Cheque"));
        EditText amount = await(() -> review.findViewById(R.id.etCashAmount));
        amount.setText(MyApp.df.format(order.total));
        ((EditText) review.findViewById(R.id.etChequeNo)).setText("000123");

        // meanwhile another till took £1 of it: the cheque for the whole total is refused
        OrderPayment taken = new OrderPayment();
        taken._order_id = order._id;
        taken.amount = 1f;
        db.orderPaymentDao().insert(taken);
        review.findViewById(R.id.btnPay).performClick();
        await(() -> "You cannot pay more than total".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tableTapWithTheSocketDownShowsTheConnectionErrorAndOpensNoOrder() throws Exception {
        Activity home = HomeTest.loginStaff();
        MyApp.getInstance().findSetting("restaurant_website").value = "http://127.0.0.1:9/"; // nothing listens there
        runStartedService(SocketIoForegroundService.class);
        await(() -> clickText(home.getWindow().getDecorView(), "Tables"));
        await(() -> visibleTexts(home).contains("1"));
        clickText(home.getWindow().getDecorView(), "1");
        Dialog error = awaitDialogWith(R.id.dialogTitle);
        assertEquals("Connection error", ((TextView) error.findViewById(R.id.dialogTitle)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void deliveryOrderNeedsTheCustomerNameThenOpensWithTheCustomer() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = HomeTest.loginStaff();
        await(() -> clickText(home.getWindow().getDecorView(), "New order"));
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delivery"));
        Dialog dialog = awaitDialogWith(R.id.rgOrderType);
        int orders = db.orderDao().ordersWithItems().size();
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please enter customer name", ((EditText) dialog.findViewById(R.id.etName)).getError().toString());
        assertEquals(orders, db.orderDao().ordersWithItems().size());

        ((EditText) dialog.findViewById(R.id.etName)).setText("Bob Stone");
        ((EditText) dialog.findViewById(R.id.etPhone)).setText("07700 900200");
        ((EditText) dialog.findViewById(R.id.etPostcode)).setText("LS6 1AA");
        dialog.findViewById(R.id.btnConfirm).performClick();
        NewOrderActivity newOrder = (NewOrderActivity) next(home);
        assertEquals("3", newOrder.order.order_type_id);
        assertEquals("Bob Stone", newOrder.order.customer_name);
        assertEquals("LS6 1AA", db.customerDao().view(newOrder.order._customer_id).postcode);
    }

    @Test
    public void tableWithTwoOpenOrdersOpensTheSeveralOrdersDialogThatMergesThem() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = homeWithSocketService();
        await(() -> clickText(home.getWindow().getDecorView(), "Tables"));
        await(() -> visibleTexts(home).contains("3"));
        clickText(home.getWindow().getDecorView(), "3");
        awaitDialogWith(R.id.tvTableNumber).findViewById(R.id.btnConfirm).performClick();
        Activity newOrder = next(home);
        await(() -> clickText(newOrder.getWindow().getDecorView(), "Garlic Bread"));
        await(() -> "Taking Order".equals(db.tableDao().view("3").status));
        Order first = db.orderDao().findLastOrderOfTable("3");
        // another till's order on the same table, with a service charge
        otherTillsOrder("till2-order", "3", "3");
        Order kept = db.orderDao().viewByUniqueId("till2-order");
        kept.service_charge = 1f;
        db.orderDao().update(kept);

        clickText(home.getWindow().getDecorView(), "Refresh");
        await(() -> visibleTexts(home).contains("Taking Order"));
        clickText(home.getWindow().getDecorView(), "3");
        awaitDialogWith(R.id.btnMergeOrder).findViewById(R.id.btnMergeOrder).performClick();

        // the newest order takes the items of the other, which is rejected
        onServer(first.unique_id, "10");
        Order merged = onServer("till2-order", "1");
        assertEquals(2, merged.order_items.size());
        assertEquals(1f, merged.service_charge, 0f); // the kept order's charge, counted once
        assertEquals(7f + 1f, merged.total, 0f);

        // the server's rejection comes back to this till too: one open order is left, which the next tap opens
        await(() -> "10".equals(db.orderDao().view(first._id).order_status_id));
        int mergedId = db.orderDao().viewByUniqueId("till2-order")._id;
        clickText(home.getWindow().getDecorView(), "Refresh");
        await(() -> clickText(home.getWindow().getDecorView(), "3"));
        assertEquals(mergedId, ((NewOrderActivity) next(home)).order._id);
    }
}
