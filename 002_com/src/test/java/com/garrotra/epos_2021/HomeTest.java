/*
 * Robolectric tests that drive the app from a staff PIN login into the home screen and check what
 * its tiles, drawer entries and tile screens do. The helpers chain together: loginStaff runs the
 * admin login and data pull through StartTest, picks the user, types the PIN, and uses next() to
 * return the activity that the submit click started; openMenu then works on that activity. Several
 * tests change shared state, such as site settings in the app database or on EposTestServer and
 * orders on the server. The tests that change server settings restore them in finally blocks, so
 * later tests see the usual values. Other test classes reuse loginStaff.
 */
package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.loginAdminAndPull;
import static com.garrotra.epos_2021.StartTest.next;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.adapters.EposOrdersAdapter;
import com.garrotra.epos_2021.fragment.HomeFragment;
import com.garrotra.epos_2021.fragment.NewHomeFragment;
import com.garrotra.epos_2021.fragment.ResetDeviceDialogFragment;
import com.garrotra.epos_2021.fragment.ZFullReportTest;
import com.garrotra.epos_2021.merchant.MerchantScreensTest;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The home screen after the staff login (seed: home_theme theme1): its tiles, and the Tables tile's floors and tables. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * This overload uses the default seeded staff user with btn1 pressed four times as the PIN;
     * tests that need the other seeded user pass its name and keys.
     */
    public static Activity loginStaff() throws Exception {
        return loginStaff("walter", R.id.btn1, R.id.btn1, R.id.btn1, R.id.btn1);
    }

    /** Logs the user in with the PIN's keys and returns the home screen. */
    public static Activity loginStaff(String user, int... pinKeys) throws Exception {
        // Each call starts a fresh admin login and data pull; use the three-argument overload when
        // a test must change data between the pull and the staff login.
        return loginStaff(loginAdminAndPull(), user, pinKeys);
    }

    /** The same from the staff login screen at hand. */
    public static Activity loginStaff(Activity login, String user, int... pinKeys) throws Exception {
        // The user is picked by its visible name, then each key is clicked in order, so the
        // varargs are the PIN digit by digit; an empty array submits no digits at all.
        clickText(login.getWindow().getDecorView(), user);
        for (int key : pinKeys) login.findViewById(key).performClick();
        login.findViewById(R.id.btnSubmit).performClick();
        // next(login) returns the activity that the submit click started, and callers treat it as
        // the home screen.
        return next(login);
    }

    /** Opens the home screen's navigation drawer and clicks its entry. */
    public static void openMenu(Activity home, String entry) throws Exception {
        // The drawer entries sit in a RecyclerView that lays out only the rows in view, so an
        // entry further down may not exist as a view yet.
        home.findViewById(R.id.cvDrawer).performClick();
        RecyclerView rvLeftMenu = home.findViewById(R.id.rvLeftMenu);
        await(() -> {
            // A pass that does not find the entry scrolls the list 200 px and returns null, so the
            // next pass looks further down.
            if (clickText(rvLeftMenu, entry)) return true;
            rvLeftMenu.scrollBy(0, 200); // the entries below the screen's height
            return null;
        });
        // Idling the main looper runs the work the click queued, so the caller finds the screen or
        // dialog that the entry opened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTilesOfTheSiteSettings() throws Exception {
        Activity home = loginStaff();
        // The texts are read only once the Tables tile shows, so the list is taken after the tiles
        // have loaded rather than part-way through.
        List<String> texts = await(() -> visibleTexts(home).contains("Tables") ? visibleTexts(home) : null);
        System.out.println("Home tiles: " + texts);
        assertTrue(texts.containsAll(List.of("New order", "Waiting", "Collection", "Delivery", "Tables", "Order history", "Reservation", "Voucher")));
    }

    @Test
    public void homeShowsItsTilesWhenTheWebOrdersSettingHasNoValue() throws Exception {
        Activity login = loginAdminAndPull();
        MyApp app = MyApp.getInstance();
        SiteSetting webOrders = app.appDatabase.siteSettingDao().view("is_weborder");
        // The value is nulled in the stored row and setupData runs before the staff login, so the
        // home screen that follows is built after the change; the test passes if the core tiles
        // still show.
        webOrders.value = null;
        app.appDatabase.siteSettingDao().insert(webOrders);
        app.setupData();
        Activity home = loginStaff(login, "walter", R.id.btn1, R.id.btn1, R.id.btn1, R.id.btn1);
        await(() -> visibleTexts(home).containsAll(List.of("New order", "Tables", "Order history", "Reservation", "Voucher")));
    }

    @Test
    public void collectionTileListsTheCollectionOrdersOnly() throws Exception {
        Activity home = loginStaff();
        await(() -> visibleTexts(home).contains("Collection"));
        // Both orders get the current time in the yyyy-MM-dd HH:mm:ss pattern, so they belong to
        // today.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // Each pair is {order_type_id, name}: the assertions expect the type 2 order under
        // Collection and the type 3 order not to appear.
        for (String[] o : new String[][]{{"2", "Carla"}, {"3", "Dora"}}) {
            Order order = new Order();
            order.unique_id = o[1];
            order.order_type_id = o[0];
            order.order_status_id = "2";
            order.customer_name = o[1];
            order.total = 12.5f;
            order.created_at = now;
            MyApp.getInstance().appDatabase.orderDao().insert(order);
        }
        clickText(home.getWindow().getDecorView(), "Collection");
        // Joining the texts with | lets contains match a name that is only part of a longer row
        // text.
        List<String> texts = await(() -> String.join("|", visibleTexts(home)).contains("Carla") ? visibleTexts(home) : null);
        System.out.println("Collection: " + texts);
        assertTrue(texts.contains("Collection"));
        assertFalse(String.join("|", texts).contains("Dora"));
        // The missing Tables text shows that the order list replaced the tile grid.
        assertFalse(texts.contains("Tables"));

        // the rows are EposOrdersAdapter's; a tap opens the open order in the order screen
        assertTrue(((RecyclerView) home.findViewById(R.id.rvOrders)).getAdapter() instanceof EposOrdersAdapter);
        clickText(home.getWindow().getDecorView(), "Carla");
        // The started intent carries the order as Gson JSON in its order extra, which is parsed
        // back to check that it is the tapped row's order.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NewOrderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Carla", new Gson().fromJson(opened.getStringExtra("order"), Order.class).customer_name);
    }

    @Test
    public void tablesTileShowsFloorsAndSeededTables() throws Exception {
        Activity home = loginStaff();
        await(() -> visibleTexts(home).contains("Tables"));
        clickText(home.getWindow().getDecorView(), "Tables");
        // Table 3 showing is the sign that the floor's tables have loaded; then the floor name and
        // all four table numbers are checked.
        List<String> texts = await(() -> visibleTexts(home).contains("3") ? visibleTexts(home) : null);
        System.out.println("Dine-in: " + texts);
        assertTrue(texts.contains("Ground Floor"));
        assertTrue(texts.containsAll(List.of("1", "2", "3", "4")));
    }

    /** Saves an open collection order in the device's database and posts it, as this device's (its id, as the app sets it), to the server stand-in. */
    public static String orderOfThisDevice(String uniqueId) throws Exception {
        MyApp app = MyApp.getInstance();
        // The device id comes from the registered device saved in preferences.
        String device = app.myPreferences.getRegisteredDevice().id;
        Order order = new Order();
        order.unique_id = uniqueId;
        order.order_type_id = "2";
        order.order_status_id = "2";
        order.created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // The order is stored locally first and then posted under the same unique_id, so the
        // device and the server each hold a copy.
        app.appDatabase.orderDao().insert(order);
        postOrderOfDevice(uniqueId, device);
        return device;
    }

    /** Posts a collection order of the device with that id to the server stand-in (the seed's Kitchen device is 90). */
    public static void postOrderOfDevice(String uniqueId, String deviceId) throws Exception {
        // The JSON is built by concatenation, so uniqueId and deviceId must not contain quotes or
        // backslashes.
        EposTestServer.post("orders", "application/json", "{\"unique_id\":\"" + uniqueId + "\",\"order_type_id\":\"2\",\"device_id\":\"" + deviceId + "\"}");
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp") // a till's screen: the Z report's rows below its header and filters
    public void dailyResetPrintsTheReportDeletesTheDevicesOrdersHereAndOnTheServerAndRestartsHome() throws Exception {
        ZFullReportTest.send("DELETE", "orders/delete", "{}"); // a new day on the server
        FragmentActivity home = (FragmentActivity) loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        SocketUploadTest.joinedAndCaughtUp(home);
        // An order of device 90 is posted so the test can show that the reset removes only this
        // device's server orders.
        postOrderOfDevice("kitchen-1", "90");
        Order paid = SocketUploadTest.cashPaidCollectionOrder(home);
        String device = MyApp.getInstance().myPreferences.getRegisteredDevice().id;
        // Before the reset, the server holds exactly one order for this device.
        assertEquals(1, MerchantScreensTest.getArray(ApiEndPoints.orders + "?device_id=" + device).length());

        openMenu(home, "Daily reset");
        ResetDeviceDialogFragment reset = (ResetDeviceDialogFragment) home.getSupportFragmentManager().findFragmentByTag("reset_device");
        // Printing the report from the reset dialog runs the reset, and next(home) is the home
        // activity it restarted.
        reset.requireView().findViewById(R.id.btPrintReport).performClick();
        FragmentActivity restarted = (FragmentActivity) next(home);
        assertEquals("HomeActivity", restarted.getClass().getSimpleName());
        // The test waits for the local delete, then checks the server: no orders remain for this
        // device, while device 90's order is kept.
        await(() -> MyApp.getInstance().appDatabase.orderDao().viewByUniqueId(paid.unique_id) == null);
        assertEquals(0, MerchantScreensTest.getArray(ApiEndPoints.orders + "?device_id=" + device).length());
        assertEquals(1, MerchantScreensTest.getArray(ApiEndPoints.orders + "?device_id=90").length());

        openMenu(restarted, "Reports");
        ZFullReportTest.click(restarted, R.id.rvReports, "Z-Report");
        String shown = String.join("|", ZFullReportTest.rows(restarted.getSupportFragmentManager().findFragmentById(R.id.nav_payment_fragment), "Total Cash"));
        System.out.println("Z report after the reset: " + shown);
        // After the reset, the Z report still counts one order but no cash; the assertion message
        // prints the rows if it fails.
        assertTrue(shown, shown.contains("Total Orders=1/") && shown.contains("Total Cash=0/0.00"));
    }

    @Test
    public void themeChangeIsSavedAndHomeRestartsInTheNewTheme() throws Exception {
        Activity home = loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        // The theme choice is sent to the server, so finally sets home_theme back to theme1 even
        // when an assertion fails.
        try {
            openMenu(home, "Change theme");
            clickText(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("theme_change").requireView(), "Theme2");
            FragmentActivity theme2 = (FragmentActivity) next(home);
            // Picking a theme restarts the activity, which is why next() is used; Theme2 puts
            // NewHomeFragment in the nav host and Theme1 puts HomeFragment there.
            assertTrue(theme2.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof NewHomeFragment);

            // and back to the tiles: the server keeps the theme for the next start
            openMenu(theme2, "Change theme");
            clickText(theme2.getSupportFragmentManager().findFragmentByTag("theme_change").requireView(), "Theme1");
            FragmentActivity theme1 = (FragmentActivity) next(theme2);
            assertTrue(theme1.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
            assertTrue(await(() -> visibleTexts(theme1).contains("Collection")));
        } finally {
            setServerSetting("home_theme", "theme1");
        }
    }

    /** Sets a site setting on the server stand-in (the back office), for the app's next pull. */
    static void setServerSetting(String key, String value) throws Exception {
        // The setting's record id is looked up by key through EposTestServer's API, then the new
        // value is posted form-encoded to that record; URLEncoder keeps URLs and symbols intact in
        // the body.
        String id = EposTestServer.SERVER.api.record("site_settings", "key", key).get("id").getAsString();
        EposTestServer.post("site_settings/" + id, "application/x-www-form-urlencoded", "value=" + URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    @Test
    public void updateAppDownloadsTheServersLatestVersionAndOpensThePackageInstaller() throws Exception {
        byte[] apk = "the apk of version 2.1".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, and the context serves the fixed byte array as
        // the APK, so the download can be compared byte for byte.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/epos-2.1.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        files.start();
        try {
            // Both settings are set on the server before loginStaff, whose pull brings them into
            // the app.
            setServerSetting("epos_android_app_version", "2.1");
            setServerSetting("download_android_latest_app_url_link", "http://127.0.0.1:" + files.getAddress().getPort() + "/epos-2.1.apk");
            Activity home = loginStaff();
            openMenu(home, "Update app");
            Activity update = next(home);

            await(() -> visibleTexts(update).contains("Downloading complete"));
            // The install intent is awaited after the download message, because it is started only
            // once the file is saved.
            Intent install = await(() -> shadowOf(update).getNextStartedActivity());
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The first MediaStore insert must name the Download/EposVersions folder; reading the
            // intent's content URI back must give exactly the served bytes.
            assertEquals("Download/EposVersions", shadowOf(update.getContentResolver()).getInsertStatements().get(0).getContentValues().get(MediaStore.MediaColumns.RELATIVE_PATH));
            try (InputStream saved = update.getContentResolver().openInputStream(install.getData())) {
                assertArrayEquals(apk, saved.readAllBytes());
            }
        } finally {
            // finally sets the version back to 1.0, empties the link and stops the file server,
            // even when the test fails.
            setServerSetting("epos_android_app_version", "1.0");
            setServerSetting("download_android_latest_app_url_link", "");
            files.stop(0);
        }
    }
}
