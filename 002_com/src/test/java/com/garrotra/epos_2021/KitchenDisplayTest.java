package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.loginAdminAndPull;
import static com.garrotra.epos_2021.StartTest.next;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garrotra.R;
import com.garrotra.epos_2021.fragment.ZFullReportTest;
import com.garrotra.epos_2021.models.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The kitchen display on the seeded "Kitchen" device (its kitchen option on), home theme 2: the dine-in screen's
 * Kitchen screen button opens it; it shows the open EPOS order of another till and the server's accepted online order,
 * takes the items' kitchen progress from the server into the database, and its Home entry goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenDisplayTest {

    /**
     * The two %s are the items' is_kitchen_ready flags. The order is posted first with both false,
     * then with both true. Because the unique_id is the same, the second post gives the server the
     * kitchen's progress.
     */
    private static final String ORDER = "{\"unique_id\":\"kds-1\",\"device_id\":\"kds-till\",\"order_type_id\":\"1\",\"order_status_id\":\"2\","
            + "\"table_id\":\"3\",\"table_number\":\"3\",\"total\":\"14\",\"order_items\":["
            + "{\"item_unique_id\":\"kds-1-a\",\"product_id\":\"1\",\"product_name\":\"Garlic Bread\",\"quantity\":\"2\",\"price\":\"4.5\",\"total\":\"9\",\"is_kitchen_ready\":%s},"
            + "{\"item_unique_id\":\"kds-1-b\",\"product_id\":\"2\",\"product_name\":\"Soup of the Day\",\"quantity\":\"1\",\"price\":\"5\",\"total\":\"5\",\"is_kitchen_ready\":%s}]}";

    @Test
    public void kitchenScreenShowsOrdersAndTakesTheirProgress() throws Exception {
        // The order is posted before the login and pull, as the order of another till (kds-till),
        // so the kitchen display shows it as an EPOS order.
        ZFullReportTest.send("POST", "orders", String.format(ORDER, false, false));
        try {
            Activity login = loginAdminAndPull("Kitchen");
            MyApp app = MyApp.getInstance();
            // The theme is set in memory after the pull and before the staff login, because the
            // Kitchen screen button is on theme 2's dine-in screen.
            app.findSetting("home_theme").value = "theme2";
            Activity home = HomeTest.loginStaff(login, "walter", R.id.btn1, R.id.btn1, R.id.btn1, R.id.btn1);
            await(() -> clickText(home.getWindow().getDecorView(), "Kitchen screen"));
            Activity kitchen = next(home);
            assertEquals("HomeKitchenDisplayActivity", kitchen.getClass().getSimpleName());

            List<String> epos = await(() -> visibleTexts(kitchen).contains("Soup of the Day") ? visibleTexts(kitchen) : null);
            assertTrue(epos.containsAll(List.of("Dine In", "3", "Order Taken", "2x", "Garlic Bread", "1x")));

            clickText(kitchen.getWindow().getDecorView(), "Online");
            List<String> online = await(() -> visibleTexts(kitchen).contains("Bob Smith") ? visibleTexts(kitchen) : null);
            assertTrue(online.containsAll(List.of("pickup", "Accepted", "1x", "Burger", "2x", "Flat Wh")));
            // Alice Brown's online order is pending, and only accepted online orders are listed
            // for the kitchen.
            assertTrue(!online.contains("Alice Brown")); // pending, not yet for the kitchen

            // the kitchen device marks both items ready on the server; the Completed tab fetches and stores that
            ZFullReportTest.send("POST", "orders", String.format(ORDER, true, true));
            clickText(kitchen.getWindow().getDecorView(), "EPOS");
            clickText(kitchen.getWindow().getDecorView(), "Completed");
            Order ready = await(() -> {
                Order o = app.appDatabase.orderDao().viewByUniqueId("kds-1");
                // Status id 14 is the one that this test expects to be named Kitchen Ready.
                return "14".equals(o.order_status_id) ? o : null;
            });
            assertEquals("Kitchen Ready", ready.order_status);
            assertTrue(await(() -> visibleTexts(kitchen).contains("Kitchen Ready")));

            clickText(kitchen.getWindow().getDecorView(), "Home");
            assertTrue(kitchen.isFinishing());
        } finally {
            // Removes kds-till's orders from the server even when the test fails, so they do not
            // change the order counts of other tests.
            ZFullReportTest.send("DELETE", "orders?device_id=kds-till", "{}");
        }
    }
}
