package com.garrotra.epos_2021.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.EposTestServer;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.FullReportAdapter;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.EposUserPermission;
import com.garrotra.epos_2021.models.ReportTextModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The report screens against the server stand-in: totals come from the orders stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class ZFullReportTest {

    static String api() throws Exception {
        return EposTestServer.URL;
    }

    static void post(String path, String json) throws Exception {
        send("POST", path, json);
    }

    /** Sends the JSON to the server stand-in as another till would. */
    public static void send(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api() + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    static void allowAll() throws Exception {
        EposUserPermission permission = new EposUserPermission();
        for (Field f : EposUserPermission.class.getFields())
            if (f.get(permission) instanceof EposUserPermission.PermissionPage)
                ((EposUserPermission.PermissionPage) f.get(permission)).actions.list = true;
        MyApp.userPermission = permission;
    }

    static List<String> rows(Fragment fragment, String until) throws Exception {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 200 && !String.join("|", rows).contains(until); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            rows.clear();
            RecyclerView rv = fragment.requireView().findViewById(R.id.rvReports);
            for (Object o : ((FullReportAdapter) rv.getAdapter()).objects) {
                ReportTextModel m = (ReportTextModel) o;
                rows.add(m.title + "=" + m.orderCount + "/" + m.totalPrice);
            }
        }
        return rows;
    }

    @Test
    public void zReportShowsTotalsOfTheServersOrders() throws Exception {
        allowAll();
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_Epos_2021);
        ZFullReportFragment fragment = new ZFullReportFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        String shown = String.join("|", rows(fragment, "Total Cash"));
        assertEquals(true, shown.contains("Total Orders=2/"));
        assertEquals(true, shown.contains("Product Sale=7/32.50"));
        assertEquals(true, shown.contains("Total Dinners=3/"));
        assertEquals(true, shown.contains("Cash=1/12.50|Card=1/20.00"));
        assertEquals(true, shown.endsWith("Total=2/32.50"));
    }

    @Test
    public void reportListOpensTheMerchantTransactionsReportOfTheChosenDays() throws Exception {
        allowAll();
        api();
        MyApp app = MyApp.getInstance();
        Admin admin = new Admin();
        admin.selected_business = new Business();
        app.myPreferences.saveLoggedInAdmin(admin);
        app.myPreferences.saveBusinessId("1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_Epos_2021);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.nav_payment_fragment);
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.nav_payment_fragment, new ReportListFragment()).commitNow();

        click(activity, R.id.rvReports, "Merchant Transactions Report");
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_payment_fragment);
        assertEquals(PrintReportOptionsDialogFragment.class, shown.getClass());
        click(activity, R.id.rvFilters, "yesterday");
        activity.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Transaction, 1, Refund Amount, \u00a30.00, Refund Transactions, 0, Successful Amount, \u00a325.50, Successful Transactions, 1]",
                texts(activity.findViewById(R.id.rvReportList)).toString());
    }

    private static void click(FragmentActivity activity, int list, String text) throws Exception {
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

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
