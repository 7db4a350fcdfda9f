/*
 * Robolectric tests that drive the home screen's order lists by clicking through the real UI,
 * backed by an in-process test server. saveOrder writes orders straight into the Room database.
 * The tests then open the history list and an order's overview dialog, and from it reprint,
 * refund, cancel and delete. They also use select-all to bulk-complete and archive orders.
 * dialogWith and collect gather the visible texts of a window, so a test can wait for a dialog by
 * the text it shows rather than by its class.
 */
package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.loginAdminAndPull;
import static com.garrotra.epos_2021.StartTest.next;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrotra.R;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.fragment.ZFullReportTest;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.OrderStatuses;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/** The order lists behind the home tiles: the order history and a completed order's overview, bulk completion and archiving. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    static final String SERVER = EposTestServer.URL;

    /** The socket and upload services of a test stop with it, as OrderFlowTest's do. */
    @After
    public void endProcess() throws Exception {
        new OrderFlowTest().endProcess();
    }

    /** Staff login of the manager (PIN 1234, every permission). */
    static Activity loginManager() throws Exception {
        // Returns the login screen once the staff list has been pulled, so the staff tile can be
        // tapped at once.
        Activity login = loginAdminAndPull();
        clickText(login.getWindow().getDecorView(), "maria");
        // The keypad buttons are pressed in this order to form the PIN; a different order would be
        // refused.
        for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) login.findViewById(id).performClick();
        login.findViewById(R.id.btnSubmit).performClick();
        // next returns the activity the login started, which is the home screen.
        return next(login);
    }

    /** A collection order of the customer, with Garlic Bread and a card reader payment when paid. */
    static Order saveOrder(String customer, String statusId, String createdAt, String txnId) {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Order order = new Order();
        // The customer name doubles as unique_id, so later checks such as OrderFlowTest.onServer
        // can look the order up by that name.
        order.unique_id = customer;
        // The type id and its label are both stored, because the lists show the label while the id
        // is what is compared.
        order.order_type_id = "2";
        order.order_type = "Collection";
        order.order_status_id = statusId;
        // The status label is copied from the app's loaded statuses; if no status has this id,
        // order_status is left unset.
        for (OrderStatuses status : MyApp.getInstance().orderStatuses) if (status.id.equals(statusId)) order.order_status = status.status;
        order.customer_name = customer;
        // Both totals equal the single item's price, so the overview shows £4.50.
        order.sub_total = order.total = 4.5f;
        order.created_at = createdAt;
        Customer person = new Customer();
        person.name = customer;
        // The customer row is inserted first so that its generated row id can link the order; the
        // long row id is narrowed to int.
        order._customer_id = (int) db.customerDao().insert(person);
        // _id is set from the insert, so the item and payment rows point at this order and callers
        // can use order._id later.
        order._id = (int) db.orderDao().insert(order);
        OrderItem item = new OrderItem();
        item._order_id = order._id;
        item.product_id = "1";
        item.product_name = "Garlic Bread";
        item.quantity = 1;
        item.price = item.total = 4.5f;
        db.orderItemDao().insert(item);
        // A null txnId means an unpaid order, which gets no payment row at all.
        if (txnId != null) {
            OrderPayment payment = new OrderPayment();
            payment._order_id = order._id;
            payment.payment_method_id = "9";
            payment.payment_method_name = "Card Reader";
            payment.txn_id = txnId;
            payment.amount = 4.5f;
            db.orderPaymentDao().insert(payment);
        }
        return order;
    }

    static String now() {
        // Locale.US keeps the digits ASCII whatever the device's default locale is, matching the
        // fixed created_at strings the tests also pass.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The texts of the dialog shown last, once one of them holds the text. */
    static Dialog dialogWith(String text) throws InterruptedException {
        // await keeps polling until the lambda returns non-null, so returning null means "not
        // yet".
        return await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A latest dialog that has already been dismissed is skipped, so a dialog closed
            // earlier is never returned.
            if (dialog == null || !dialog.isShowing()) return null;
            List<String> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            // The texts are joined with a separator, so neighbouring labels cannot together form a
            // false match.
            return String.join("|", texts).contains(text) ? dialog : null;
        });
    }

    private static void collect(View view, List<String> texts) {
        // Visibility is checked before descending, so everything under a hidden parent is left
        // out.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too, so their texts are collected as well.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Opens the overview of the customer's order in today's order history (the home tile first, when it shows). */
    static Dialog openOverview(Activity home, String customer) throws InterruptedException {
        // The click's result is ignored: if the tile is not showing, the history list is taken to
        // be on screen already.
        clickText(home.getWindow().getDecorView(), "Order history");
        // Retries until the customer's row has been rendered.
        await(() -> clickText(home.getWindow().getDecorView(), customer));
        // The overview dialog is recognised by its "Name: " line.
        return dialogWith("Name: " + customer);
    }

    @Test
    public void historyListsTodaysCompletedOrdersAndOpensTheirOverview() throws Exception {
        Activity home = HomeTest.loginStaff();
        // removeIf changes the live settings list that the app reads when it builds the overview.
        MyApp.getInstance().siteSettings.removeIf(setting -> "partial_payment_title".equals(setting.key)); // a site without it
        // Both orders are completed (status 5); one is dated today and one is dated long ago, so
        // only the date filter separates them.
        saveOrder("Erin", "5", now(), null);
        saveOrder("Olga", "5", "2000-01-01 10:00:00", null);
        Dialog overview = openOverview(home, "Erin");

        assertTrue(visibleTexts(home).contains("Erin"));
        assertFalse(visibleTexts(home).contains("Olga"));
        List<String> texts = new ArrayList<>();
        collect(overview.getWindow().getDecorView(), texts);
        System.out.println("Overview: " + texts);
        // The item, the completed status label and the formatted total must all appear in the
        // overview.
        assertTrue(texts.containsAll(List.of("Garlic Bread", "Order Completed", "£4.50")));

        // the history of other dates
        overview.findViewById(R.id.btnClose).performClick();
        for (int id : new int[]{R.id.llFromDate, R.id.llToDate}) {
            home.findViewById(id).performClick();
            // Idling the main looper commits the picker's fragment transaction; without it
            // findFragmentByTag would return null.
            shadowOf(Looper.getMainLooper()).idle();
            DatePickerDialog picker = (DatePickerDialog) ((FragmentActivity) home).getSupportFragmentManager()
                    .findFragmentByTag(id == R.id.llFromDate ? "FromDatePickerDialog" : "ToDatePickerDialog");
            // The date listener is called directly rather than by tapping the calendar. Month
            // index 0 is the first month, because the picker counts months from zero.
            picker.getOnDateSetListener().onDateSet(picker, 2000, 0, 1);
        }
        // After the range changes, the list reloads: the old order appears and today's order drops
        // out.
        await(() -> visibleTexts(home).contains("Olga") && !visibleTexts(home).contains("Erin"));
    }

    @Test
    public void theme4ListsTheOpenOrdersByTypeUnderTheTables() throws Exception {
        Activity login = loginAdminAndPull();
        // The theme is set before staff login, so the home screen is built with it.
        MyApp.getInstance().findSetting("home_theme").value = "theme4";
        // Status 2 keeps the order open, so it shows on the theme's list rather than in the
        // history.
        saveOrder("Ivy", "2", now(), null);
        clickText(login.getWindow().getDecorView(), "walter");
        for (int i = 0; i < 4; i++) login.findViewById(R.id.btn1).performClick();
        login.findViewById(R.id.btnSubmit).performClick();
        Activity home = next(login);

        List<String> texts = await(() -> visibleTexts(home).contains("Ivy") ? visibleTexts(home) : null);
        System.out.println("Theme 4: " + texts);
        // The type heading comes before the order row in display order, so the row is grouped
        // under its type.
        assertTrue(texts.indexOf("Collection") < texts.indexOf("Ivy"));
        clickText(home.getWindow().getDecorView(), "Ivy");
        // Tapping an open order reopens it on the order screen.
        assertEquals(NewOrderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The overview's reprint, through the app's dispatch on printer_model_name, on each model's stand-in: the same bill. */
    @Test
    public void overviewReprintsTheBillOnEachPrinterModel() throws Exception {
        MyApp app = MyApp.getInstance();
        Activity home = loginManager();
        // A paid order, so the bill has a payment line to print.
        saveOrder("Gus", "5", now(), "pi_seed_3");
        // The file that the app's print path for one model writes to;
        // DeviceSettingsPrintTest.paper reads it back.
        File sunmi = new File(new File(app.getFilesDir(), "printer"), "sunmi.txt");
        // a paired Bluetooth printer (imaging class): a "POS-80" with no ip prints on it
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:55");
        // BluetoothClass has no public constructor, so ReflectionHelpers builds one with the
        // imaging major class.
        shadowOf(paired).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
        shadowOf(adapter).setBondedDevices(Set.of(paired));
        shadowOf(adapter).setEnabled(true);
        ByteArrayOutputStream bluetooth = new ByteArrayOutputStream();
        // The shadow socket exposes what the app writes as an InputStream.
        InputStream sink = shadowOf(paired.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        // A background thread drains the socket into the buffer. It locks the buffer because the
        // await below reads it concurrently. The thread ends when the stream returns -1 or throws
        // after the socket closes.
        new Thread(() -> {
            try {
                for (int b; (b = sink.read()) != -1; ) synchronized (bluetooth) { bluetooth.write(b); }
            } catch (Exception closed) {
            }
        }).start();
        for (String model : new String[]{"POS-80\",\"ip\":\"127.0.0.1", "HCC-POS80C\",\"ip\":\"127.0.0.1", "T2", "POS-80"}) {
            // commit writes the preference synchronously, so it is in place before the print
            // button is clicked.
            app.getSharedPreferences("epos_preferences", Context.MODE_PRIVATE).edit().putString("default_printer",
                    "{\"printer_model_name\":\"" + model + "\",\"isPrinterConnected\":true}").commit();
            // A fresh network Receiver is opened for each model, and try-with-resources closes it
            // before the next model.
            try (DeviceSettingsPrintTest.Receiver printer = new DeviceSettingsPrintTest.Receiver()) {
                openOverview(home, "Gus").findViewById(R.id.btnPrint).performClick();
                await(() -> {
                    String paper;
                    synchronized (bluetooth) {
                        // Picks the output to check: the file for "T2", the Bluetooth buffer for a
                        // bare "POS-80", and the network receiver for the models that carry an ip.
                        paper = model.equals("T2") ? DeviceSettingsPrintTest.paper(sunmi)
                                : model.equals("POS-80") ? bluetooth.toString() : printer.text();
                    }
                    return paper.contains("Garlic Bread") && paper.contains("4.50");
                });
            }
        }
    }

    @Test
    public void overviewRefundsRefusesAWrongCancelPasswordAndDeletes() throws Exception {
        MyApp app = MyApp.getInstance();
        Activity home = loginManager();
        Order order = saveOrder("Fay", "5", now(), "pi_seed_2");
        // Turned on after login, so the later cancel and delete ask for a password.
        app.findSetting("cancel_order_password_enable").value = "1";

        // refund of the card reader payment: the server stand-in refunds its charge
        Dialog overview = openOverview(home, "Fay");
        clickText(overview.getWindow().getDecorView(), "Refund");
        dialogWith("Are you sure you want to refund this payment?").findViewById(R.id.btnConfirm).performClick();
        assertEquals("Transaction refunded successfully", await(ShadowToast::getTextOfLatestToast));
        // get(0) is the order's only payment row; the test waits until it is flagged as refunded.
        await(() -> app.appDatabase.orderPaymentDao().list(order._id).get(0).is_refunded);

        // cancel with a wrong password: refused, the order stays completed
        overview.findViewById(R.id.btnCancelOrder).performClick();
        dialogWith("Are you sure you want to cancel this order?").findViewById(R.id.btnConfirm).performClick();
        Dialog password = dialogWith("Please enter password to cancel this order");
        ((EditText) password.findViewById(R.id.etPassword)).setText("9999");
        password.findViewById(R.id.btnConfirm).performClick();
        // The test waits for this specific toast, because the refund's toast may still be the
        // latest one.
        assertEquals("Incorrect password", await(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()) ? "Incorrect password" : null));
        // The refused cancel leaves the status at 5 (completed).
        assertEquals("5", app.appDatabase.orderDao().view(order._id).order_status_id);

        // delete of a paid order, with the manager's password
        overview.findViewById(R.id.btnDeleteOrder).performClick();
        dialogWith("Are you sure you want to delete this order?").findViewById(R.id.btnConfirm).performClick();
        // The delete reuses the cancel password dialog and its text.
        password = dialogWith("Please enter password to cancel this order");
        ((EditText) password.findViewById(R.id.etPassword)).setText("1234");
        password.findViewById(R.id.btnConfirm).performClick();
        // view returns null once the row has been deleted.
        await(() -> app.appDatabase.orderDao().view(order._id) == null);
    }

    @Test
    public void bulkCompleteMarksTheSelectedOrdersCompleteAndUploadsThem() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        // a new day (the daily reset's call): "Select all" takes this test's orders only, not those the socket's catch-up brings
        ZFullReportTest.send("DELETE", "orders/delete", "{}");
        Activity home = HomeTest.loginStaff();
        // Waits for the socket to join and catch up before orders are saved.
        SocketUploadTest.joinedAndCaughtUp(home); // its catch-up's answer would restart the uploads
        // Statuses 2 and 4 are both not yet completed; the check below expects at least one row
        // labelled "Order Paid".
        Order gus = saveOrder("Gus", "2", now(), null);
        Order hal = saveOrder("Hal", "4", now(), null);
        await(() -> clickText(home.getWindow().getDecorView(), "Collection"));
        await(() -> visibleTexts(home).contains("Hal") && visibleTexts(home).contains("Gus"));
        assertTrue(visibleTexts(home).stream().anyMatch(label -> label.startsWith("Order Paid")));

        home.findViewById(R.id.llSelectAll).performClick();
        home.findViewById(R.id.llCompleteAction).performClick();
        // The dialog shown after the complete action; it stays open until the uploads are
        // answered.
        Dialog completing = await(ShadowDialog::getLatestDialog);
        // Started services are run explicitly, once per selected order, because two orders were
        // selected.
        OrderFlowTest.runStartedService(SingleOrderUploaderService.class);
        OrderFlowTest.runStartedService(SingleOrderUploaderService.class);

        // each upload's answer comes back over the socket: the dialog closes, both are completed here and on the server
        await(() -> !completing.isShowing());
        OrderFlowTest.onServer("Gus", "5");
        OrderFlowTest.onServer("Hal", "5");
        assertEquals("5", db.orderDao().view(gus._id).order_status_id);
        assertEquals("5", db.orderDao().view(hal._id).order_status_id);
        clickText(home.getWindow().getDecorView(), "Collection");
        // Completed orders stay on the list, but no row is labelled "Order Paid" any more.
        await(() -> visibleTexts(home).contains("Hal") && visibleTexts(home).stream().noneMatch(label -> label.startsWith("Order Paid")));

        // archived, they leave the list
        home.findViewById(R.id.llSelectAll).performClick();
        home.findViewById(R.id.llArchiveAction).performClick();
        await(() -> !visibleTexts(home).contains("Gus") && !visibleTexts(home).contains("Hal"));
        // Archiving sets the flag on the rows rather than deleting them.
        assertTrue(db.orderDao().view(gus._id).is_archived && db.orderDao().view(hal._id).is_archived);
    }
}
