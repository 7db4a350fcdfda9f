/*
 * Drives the Reports area of a logged-in manager's home screen under Robolectric: it seeds orders
 * over HTTP, opens a report from the list and reads back the rows the report fragments build. The
 * send and post helpers write JSON straight to the test server and need a 200 reply. The rows and
 * click helpers idle the main looper and retry every 25 ms until the wanted text shows up. The
 * Z-report test first clears the server's orders so that its totals come only from the two orders
 * it posts.
 */
package com.garrotra.epos_2021.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.DeviceSettingsPrintTest;
import com.garrotra.epos_2021.EposTestServer;
import com.garrotra.epos_2021.HomeTest;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.StartTest;
import com.garrotra.epos_2021.adapters.FullReportAdapter;
import com.garrotra.epos_2021.adapters.FullReportBetaAdapter;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.ReportTextModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The reports area (home menu, Reports) against the server stand-in: totals come from the orders stored on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp") // a till's screen: the report rows below the header and filters
public class ZFullReportTest {

    /**
     * Every request path is joined to this base by plain string concatenation.
     */
    static String api() throws Exception {
        return EposTestServer.URL;
    }

    static void post(String path, String json) throws Exception {
        send("POST", path, json);
    }

    /** Sends the JSON to the server stand-in as another till would. */
    public static void send(String method, String path, String json) throws Exception {
        // With setDoOutput on, getOutputStream sends the body. getResponseCode then completes the
        // exchange, and any status other than 200 fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(api() + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /**
     * Each pass idles the main looper and rebuilds the list from scratch, so a half-filled adapter
     * is replaced on the next pass. The loop stops once the joined rows contain the substring
     * until, or after 200 passes; it then returns whatever it has without failing, which leaves
     * the check to the caller.
     */
    public static List<String> rows(Fragment fragment, String until) throws Exception {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 200 && !String.join("|", rows).contains(until); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            rows.clear();
            RecyclerView rv = fragment.requireView().findViewById(R.id.rvReports);
            // The adapter must be one of these two types, or the cast throws; each object is cast
            // to ReportTextModel.
            List<Object> objects = rv.getAdapter() instanceof FullReportBetaAdapter ? ((FullReportBetaAdapter) rv.getAdapter()).objects : ((FullReportAdapter) rv.getAdapter()).objects;
            for (Object o : objects) {
                ReportTextModel m = (ReportTextModel) o;
                // A row reads title=orderCount/totalPrice, for example "Cash=1/12.50".
                rows.add(m.title + "=" + m.orderCount + "/" + m.totalPrice);
            }
        }
        return rows;
    }

    /** The manager's home screen with the menu's Reports open. */
    static FragmentActivity reports() throws Exception {
        FragmentActivity home = (FragmentActivity) HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        HomeTest.openMenu(home, "Reports");
        return home;
    }

    @Test
    public void zReportAndBetaReportShowTotalsOfTheServersOrders() throws Exception {
        // only these two orders: the server forgets those that other tests of this JVM uploaded (the daily reset's call)
        HttpURLConnection delete = (HttpURLConnection) new URL(api() + "orders/delete").openConnection();
        delete.setRequestMethod("DELETE");
        assertEquals(200, delete.getResponseCode());
        post("orders", "{\"unique_id\":\"z1\",\"order_type_id\":\"2\",\"total\":\"12.50\",\"no_guest\":\"2\","
                + "\"order_items\":[{\"quantity\":\"2\",\"price\":\"5\",\"total\":\"10\"},{\"quantity\":\"1\",\"price\":\"2.5\",\"total\":\"2.5\"}],"
                + "\"order_payments\":[{\"payment_method_id\":\"1\",\"amount\":\"12.50\"}]}");
        post("orders", "{\"unique_id\":\"z2\",\"order_type_id\":\"3\",\"total\":\"20\",\"no_guest\":\"1\","
                + "\"order_items\":[{\"quantity\":\"4\",\"price\":\"5\",\"total\":\"20\"}],"
                + "\"order_payments\":[{\"payment_method_id\":\"2\",\"amount\":\"20\"}]}");
        // Login and opening the menu come after seeding, so the report's first load already sees
        // both orders.
        FragmentActivity activity = reports();
        click(activity, R.id.rvReports, "Z-Report");
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_payment_fragment);
        assertEquals(ZFullReportFragment.class, fragment.getClass());

        // Worked totals: item quantities 2+1 from z1 and 4 from z2 make 7, order totals 12.50+20
        // make 32.50, and guests 2+1 make 3.
        String shown = String.join("|", rows(fragment, "Total Cash"));
        assertEquals(true, shown.contains("Total Orders=2/"));
        assertEquals(true, shown.contains("Product Sale=7/32.50"));
        assertEquals(true, shown.contains("Total Dinners=3/"));
        assertEquals(true, shown.contains("Cash=1/12.50|Card=1/20.00"));
        assertEquals(true, shown.endsWith("Total=2/32.50"));

        // back to the list: the beta full report shows the full report's figures in its own rows
        activity.getOnBackPressedDispatcher().onBackPressed();
        click(activity, R.id.rvReports, "Full Report(Beta)");
        fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_payment_fragment);
        assertEquals(FullReportBetaFragment.class, fragment.getClass());
        // The beta adapter's objects can be ready before its rows are laid out, so the loop below
        // also waits on the rendered texts, for up to 100 passes.
        assertEquals(true, String.join("|", rows(fragment, "Total Orders")).contains("Total Orders=2/"));
        RecyclerView rvReports = fragment.requireView().findViewById(R.id.rvReports);
        for (int i = 0; i < 100 && !texts(rvReports).contains("Total Orders"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Prints the rendered texts to the test output.
        System.out.println("Full Report(Beta): " + texts(rvReports));
        assertEquals(true, texts(rvReports).contains("Total Orders"));
    }

    @Test
    public void reportListOpensTheMerchantTransactionsReportOfTheChosenDays() throws Exception {
        FragmentActivity activity = reports();
        // the till's default printer: a "pos-80" on the network
        MyApp.getInstance().myPreferences.saveDefaultPrinter(new Gson().fromJson(
                "{\"name\":\"Counter\",\"printer_model_name\":\"pos-80\",\"ip\":\"127.0.0.1\",\"isPrinterConnected\":true}", Printer.class));

        // This entry shows a print-options fragment in the same container rather than a report
        // fragment.
        click(activity, R.id.rvReports, "Merchant Transactions Report");
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_payment_fragment);
        assertEquals(PrintReportOptionsDialogFragment.class, shown.getClass());
        click(activity, R.id.rvFilters, "yesterday");
        activity.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The texts are the rendered TextViews of the report list in depth-first order, compared
        // through List.toString.
        assertEquals("[Transaction, 1, Refund Amount, \u00a30.00, Refund Transactions, 0, Successful Amount, \u00a325.50, Successful Transactions, 1]",
                texts(activity.findViewById(R.id.rvReportList)).toString());

        // printed on it
        try (DeviceSettingsPrintTest.Receiver printer = new DeviceSettingsPrintTest.Receiver()) {
            activity.findViewById(R.id.btnConfirmPrint).performClick();
            StartTest.await(() -> printer.text().contains("Total Successful Amount        :25.50 GBP"));
        }
    }

    /**
     * Looks the list up again on each of up to 200 passes, because it may not exist yet; while it
     * is null the pass just sleeps. It clicks the first laid-out child in which one TextView's
     * text equals the given text exactly; a substring does not count. If no child matches in time,
     * it throws AssertionError.
     */
    public static void click(FragmentActivity activity, int list, String text) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rv = activity.findViewById(list);
            for (int c = 0; rv != null && c < rv.getChildCount(); c++) {
                if (texts(rv.getChildAt(c)).contains(text)) {
                    rv.getChildAt(c).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Depth-first, with the parent before its children; Buttons and EditTexts count as TextViews
     * here.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
