package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.OrderFlowTest.awaitDialogWith;
import static com.garrotra.epos_2021.OrderFlowTest.runStartedService;
import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.next;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;
import com.garrotra.epos_2021.utils.Constants;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import io.socket.client.IO;

/**
 * Printing from the order screen: what the review asks ("Send order", "Print") is printed when the review closes,
 * the kitchen ticket of each prep location on its printer, the bill on the default printer (Counter), or, with
 * remote-device printing on, by the local till, to which the upload hands the order (print_id 1).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPrintTest {

    static final String SERVER = EposTestServer.URL;

    @After
    public void endProcess() throws Exception {
        new OrderFlowTest().endProcess();
    }

    /** maria's home screen, its socket joined, with Counter (127.0.0.1) as the default printer. */
    private static Activity home() throws Exception {
        // withSocketService waits until the home screen's socket has joined.
        Activity home = OrderFlowTest.withSocketService(HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4));
        // The default printer is saved after login, so each test starts with Counter connected.
        MyApp.getInstance().myPreferences.saveDefaultPrinter(new Gson().fromJson(
                "{\"id\":\"1\",\"name\":\"Counter\",\"printer_model_name\":\"pos-80\",\"ip\":\"127.0.0.1\",\"isPrinterConnected\":true}", Printer.class));
        return home;
    }

    private static void tap(Activity activity, String text) throws InterruptedException {
        await(() -> clickText(activity.getWindow().getDecorView(), text));
    }

    /** The review of the order screen's cart (Pay), where the option is tapped; returns once the review has closed. */
    private static void review(Activity newOrder, String option, String choice) throws Exception {
        newOrder.findViewById(R.id.btnPay).performClick();
        Activity review = next(newOrder);
        tap(review, option);
        // The choice lives in the popup that the option opens, not on the screen itself.
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice));
        // The screen finishing is the signal that the choice was accepted.
        await(review::isFinishing);
        // Robolectric does not deliver activity results by itself, so the finished screen's result
        // code and intent are fed to the order screen here.
        shadowOf(newOrder).receiveResult(review.getIntent(), shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
    }

    /** A new collection order of Garlic Bread and Cola (7.00), on its order screen. */
    private static Activity collectionOrder(Activity home, String customer) throws Exception {
        tap(home, "New order");
        // The order type is picked first, and then the name dialog, found by its radio group, is
        // filled in.
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Collection"));
        Dialog dialog = awaitDialogWith(R.id.rgOrderType);
        ((EditText) dialog.findViewById(R.id.etName)).setText(customer);
        dialog.findViewById(R.id.btnConfirm).performClick();
        Activity newOrder = next(home);
        tap(newOrder, "Garlic Bread");
        tap(newOrder, "Drinks");
        tap(newOrder, "Cola");
        // The total is 7.00 from one Garlic Bread and one Cola.
        await(() -> visibleTexts(newOrder).contains(MyApp.currencySymbol + "7.00"));
        return newOrder;
    }

    @Test
    public void sendFullOrderPrintsEachPrepLocationsKitchenTicketOnItsPrinter() throws Exception {
        Activity home = home();
        tap(home, "Tables");
        // Retries until the floor list has been inflated.
        RecyclerView floors = await(() -> home.findViewById(R.id.rvFloors));
        await(() -> {
            if (clickText(floors, "Terrace")) return true;
            // Scrolls 200 px sideways on each retry until the floor's tab can be clicked.
            floors.scrollBy(200, 0); // the floors beside the screen's width
            return null;
        });
        clickText(home.getWindow().getDecorView(), "T1");
        awaitDialogWith(R.id.tvTableNumber).findViewById(R.id.btnConfirm).performClick();
        Activity newOrder = next(home);
        tap(newOrder, "Garlic Bread");
        tap(newOrder, "Garlic Bread");
        tap(newOrder, "Soup of the Day");
        tap(newOrder, "Drinks");
        tap(newOrder, "Cola");
        // The total is 16.50: two Garlic Bread, one Soup of the Day and one Cola.
        await(() -> visibleTexts(newOrder).contains(MyApp.currencySymbol + "16.50"));

        // Two receivers on different addresses act as the bar and kitchen printers.
        try (DeviceSettingsPrintTest.Receiver bar = new DeviceSettingsPrintTest.Receiver("127.0.0.1");
             DeviceSettingsPrintTest.Receiver kitchen = new DeviceSettingsPrintTest.Receiver("127.0.0.2")) {
            review(newOrder, "Send order", "Send full order");
            try {
                // Ticket lines are quantity then a truncated name, as in " 2 Garlic Br\n", so the
                // two taps are merged into one line.
                await(() -> kitchen.text().contains(" 2 Garlic Br\n") && kitchen.text().contains(" 1 Soup\n") && bar.text().contains(" 1 Cola\n"));
            } catch (AssertionError timedOut) {
                // The timeout is rethrown with both printers' text, so a failure shows what was
                // actually printed.
                throw new AssertionError("kitchen: " + kitchen.text() + "\nbar: " + bar.text());
            }
            // Each printer receives only the items of its own prep location.
            assertFalse(kitchen.text().contains("Cola"));
            assertFalse(bar.text().contains("Garlic"));
        }
        runStartedService(SingleOrderUploaderService.class);
        // Table id "5" is T1.
        Order order = MyApp.getInstance().appDatabase.orderDao().findLastOrderOfTable("5"); // T1
        OrderFlowTest.onServer(order.unique_id, order.order_status_id);

        // the table is left vacant (Cancel Order on the tables screen)
        await(() -> clickText(home.getWindow().getDecorView(), "Refresh") && clickText(home.getWindow().getDecorView(), "Cancel Order"));
        awaitDialogWith(R.id.btnConfirm).findViewById(R.id.btnConfirm).performClick();
        await(() -> "Vacant".equals(MyApp.getInstance().appDatabase.tableDao().view("5").status));
        // the cancelled order and the table's update (updateTable) have reached the server, where the next test pulls them
        OrderFlowTest.onServer(order.unique_id, "10");
        await(() -> "Vacant".equals(EposTestServer.SERVER.api.record("tables", "id", "5").get("status").getAsString()));
    }

    @Test
    public void sendOrderPrintsTheKitchenTicketWhenTheDefaultPrinterIsNotConnected() throws Exception {
        Activity home = home();
        // The default printer is marked as not connected, yet the kitchen ticket still goes to its
        // own printer.
        MyApp.getInstance().myPreferences.saveDefaultPrinter(new Gson().fromJson(
                "{\"id\":\"1\",\"name\":\"Counter\",\"printer_model_name\":\"pos-80\",\"ip\":\"127.0.0.1\",\"isPrinterConnected\":false}", Printer.class));
        try (DeviceSettingsPrintTest.Receiver kitchen = new DeviceSettingsPrintTest.Receiver("127.0.0.2")) {
            review(collectionOrder(home, "Kim Ng"), "Send order", "Send full order");
            try {
                await(() -> kitchen.text().contains(" 1 Garlic Br"));
            } catch (AssertionError timedOut) {
                throw new AssertionError("kitchen: " + kitchen.text());
            }
        }
        // Runs the upload that the sent order started, within this test.
        runStartedService(SingleOrderUploaderService.class);
    }

    @Test
    public void printBillPrintsTheBillOnTheDefaultPrinterOrByTheLocalTillWithRemotePrinting() throws Exception {
        Activity home = home();
        // The no-argument Receiver is the Counter printer at the default address.
        try (DeviceSettingsPrintTest.Receiver counter = new DeviceSettingsPrintTest.Receiver()) {
            review(collectionOrder(home, "Pia Bell"), "Print", "Print bill");
            try {
                // The bill must carry both items and the grand total of 7.00.
                await(() -> counter.text().contains(" 1 Garlic Bread") && counter.text().contains(" 1 Cola")
                        && counter.text().contains("Grand Total : 7.00"));
            } catch (AssertionError timedOut) {
                throw new AssertionError("printed: " + counter.text());
            }
            runStartedService(SingleOrderUploaderService.class);

            // remote-device printing on (device settings): the local till (another till on the socket) gets the order to print
            HomeTest.openMenu(home, "Settings");
            Activity settings = next(home);
            await(() -> clickText(settings.findViewById(R.id.rvSettings), "Device settings"));
            // Tapping the label toggles remote-device printing on.
            tap(settings, "Remote device printing: Off");
            // websocket only, plus forceNew, so this client opens its own connection instead of
            // sharing the app's.
            IO.Options options = new IO.Options();
            options.transports = new String[]{"websocket"};
            options.forceNew = true;
            options.query = "businessId=1";
            // The socket endpoint is the API URL without its "api/" path.
            io.socket.client.Socket localTill = IO.socket(SERVER.replace("api/", ""), options);
            AtomicReference<JSONObject> toPrint = new AtomicReference<>();
            localTill.on(Constants.CREATE_ORDER_TOPIC, args -> {
                JSONObject order = (JSONObject) args[0];
                // Only this order's message, with print_id 1 and both items, is kept; other orders
                // arriving on the topic are ignored.
                if (order.optInt("print_id") == 1 && order.toString().contains("Rex Hale") && order.optJSONArray("order_items").length() == 2) toPrint.set(order);
            });
            localTill.connect();
            await(localTill::connected);
            // The length of Counter's text before the second order, to show later that nothing new
            // was printed locally.
            int printed = counter.text().length();
            review(collectionOrder(home, "Rex Hale"), "Print", "Print bill");
            runStartedService(SingleOrderUploaderService.class);
            JSONObject order = await(toPrint::get);
            // The order handed over has the exact 7.00 total.
            assertEquals(7.0, order.getDouble("total"), 0);
            localTill.close();
            // One second allows any late local print to arrive; Counter's text must then be
            // unchanged, because the bill went to the other till.
            Thread.sleep(1000);
            assertEquals(printed, counter.text().length());
        }
    }
}
