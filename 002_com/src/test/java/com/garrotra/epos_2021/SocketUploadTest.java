package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.OrderFlowTest.onServer;
import static com.garrotra.epos_2021.OrderFlowTest.runStartedService;
import static com.garrotra.epos_2021.OrderFlowTest.withSocketService;
import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garrotra.R;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.fragment.ZFullReportTest;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;
import com.garrotra.epos_2021.utils.Constants;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * What a till sends over the socket comes back to it from the server (with the server's id and is_uploaded_on_server),
 * and what waits for that goes on: "Push orders" one order after another, and the server's reports of a paid order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp") // a till's screen: the Z report's rows below its header and filters
public class SocketUploadTest {

    @After
    public void endProcess() throws Exception {
        // This teardown is StartTest's own, not OrderFlowTest's as in the other tests.
        StartTest.endProcess();
    }

    /**
     * Runs the socket service the home screen started until it has joined the server and its own catch-up is over
     * (the orders it missed, then the local ones not uploaded); returns the number of orders not on the server that it
     * broadcasts from then on, as the tables screen's push button shows it.
     */
    static AtomicInteger joinedAndCaughtUp(Activity home) throws Exception {
        // Starts at -1 so the wait for 0 cannot pass before the first broadcast arrives.
        AtomicInteger failed = new AtomicInteger(-1);
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                failed.set(intent.getIntExtra(Constants.FAILED_ORDER_COUNT, -1));
            }
        }, new IntentFilter(Constants.FAILED_ORDER_RECEIVER));
        withSocketService(home);
        // A count of 0 means the catch-up has left no order off the server.
        await(() -> failed.get() == 0);
        Thread.sleep(500);
        // The same counter keeps taking later broadcasts, so callers read the count as it is after
        // their own steps.
        return failed;
    }

    /** A collection order of a Garlic Bread taken on the home screen, paid 4.50 in cash; returned once it is on the server. */
    static Order cashPaidCollectionOrder(Activity home) throws Exception {
        NewOrderActivity newOrder = CardReaderPaymentTest.collectionOrder(home);
        await(() -> clickText(newOrder.getWindow().getDecorView(), "Garlic Bread"));
        OrderFlowTest.payInCash(newOrder, "4.50");
        // Waits for the upload flag, so the order returned is already on the server.
        await(() -> MyApp.getInstance().appDatabase.orderDao().view(newOrder.order._id).is_uploaded_on_server);
        return newOrder.order;
    }

    @Test
    public void pushOrdersUploadsTheOrdersTakenWhileTheSocketWasDownOneAfterAnother() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = HomeTest.loginStaff();
        AtomicInteger failed = joinedAndCaughtUp(home);
        // Both orders are saved straight into the database and not uploaded, so failedOrder counts
        // them: 2.
        Order nina = OrderListsTest.saveOrder("Nina", "2", OrderListsTest.now(), null);
        Order omar = OrderListsTest.saveOrder("Omar", "2", OrderListsTest.now(), null);
        assertEquals(2, (int) db.orderDao().failedOrder());

        clickText(home.getWindow().getDecorView(), "Push orders");
        Activity upload = next(home);
        // Each run uploads one order; the screen starts the next upload after the first, hence two
        // runs.
        runStartedService(SingleOrderUploaderService.class);
        runStartedService(SingleOrderUploaderService.class);
        await(upload::isFinishing);
        onServer("Nina", "1");
        onServer("Omar", "1");
        assertTrue(db.orderDao().view(nina._id).is_uploaded_on_server && db.orderDao().view(omar._id).is_uploaded_on_server);
        assertEquals(0, (int) db.orderDao().failedOrder());
        // After the uploads, the broadcast count is back to 0, as the push button shows it.
        assertEquals(0, failed.get());
    }

    @Test
    public void cashPaidCollectionOrderShowsInTheZReportOnScreenAndOnTheCounterPrinter() throws Exception {
        MyApp app = MyApp.getInstance();
        // only this order on the server (the daily reset's call, as ZFullReportTest does)
        ZFullReportTest.send("DELETE", "orders/delete", "{}");
        FragmentActivity home = (FragmentActivity) HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        joinedAndCaughtUp(home);
        app.myPreferences.saveDefaultPrinter(new Gson().fromJson("{\"name\":\"Counter\",\"printer_model_name\":\"pos-80\",\"ip\":\"127.0.0.1\",\"isPrinterConnected\":true}", Printer.class));
        cashPaidCollectionOrder(home);

        HomeTest.openMenu(home, "Reports");
        ZFullReportTest.click(home, R.id.rvReports, "Z-Report");
        Fragment report = home.getSupportFragmentManager().findFragmentById(R.id.nav_payment_fragment);
        String shown = String.join("|", ZFullReportTest.rows(report, "Total Cash"));
        System.out.println("Z report: " + shown);
        // Each row reads count/amount: one order, one cash payment of 4.50, and a total of 1/4.50
        // at the end.
        assertTrue(shown, shown.contains("Total Orders=1/") && shown.contains("Cash=1/4.50") && shown.endsWith("Total=1/4.50"));
        try (DeviceSettingsPrintTest.Receiver counter = new DeviceSettingsPrintTest.Receiver()) {
            report.requireView().findViewById(R.id.btnPrint).performClick();
            try {
                // (?s) lets ".*" match across lines; the printed row is "Total Cash", 1 and 4.50
                // GBP, separated by spaces of any width.
                await(() -> counter.text().matches("(?s).*Total Cash +1 +4\\.50 GBP.*"));
            } catch (AssertionError timedOut) {
                throw new AssertionError("printed: " + counter.text());
            }
        }
    }
}
