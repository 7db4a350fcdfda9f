/*
 * Exercises the settings, data management, merchant statements, online orders and payment links
 * screens of a logged-in staff member, and checks each action by reading the server back. The
 * private await idles the main looper and calls a supplier every 25 ms until it returns non-null,
 * failing after 200 tries. Boolean conditions are therefore written as "? true : null". The get
 * and getArray helpers send requests through AndroidNetworking and wait on a one-slot array that
 * the listener fills with either the response or the ANError. The host field holds the activity
 * the current test works in; openSettings, acceptButtonOf or the test itself sets it before use.
 */
package com.garrotra.epos_2021.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.EposTestServer;
import com.garrotra.epos_2021.HomeTest;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.StartTest;
import com.garrotra.epos_2021.fragment.MerchantStatementFragment;
import com.garrotra.epos_2021.merchant.fragments.EnterAmountDialogFragment;
import com.garrotra.epos_2021.merchant.fragments.SettingsOrderRequirementFragment;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.fragments.OnlineOrderViewFragment;
import com.garrotra.epos_2021.online.fragments.OnlineOrdersFragment;
import com.garrotra.epos_2021.online.fragments.OrderSetTimeDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.function.Supplier;

/** The settings, merchant and online-order areas, opened from the home screen, against the server stand-in (jobs 27, 26 and 20). */
@RunWith(RobolectricTestRunner.class)
public class MerchantScreensTest {

    static final String SERVER = EposTestServer.URL;

    @Test
    public void minimumOrderEnteredInOrderRequirementsIsSavedOnTheServer() throws Exception {
        openSettings();
        host.findViewById(R.id.llOrderOptions).performClick();
        idle();
        host.findViewById(R.id.llOrderRequirements).performClick();
        idle();
        SettingsOrderRequirementFragment fragment = (SettingsOrderRequirementFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_setting_fragment);

        fragment.requireView().findViewById(R.id.cvOrderValue).performClick();
        idle();
        // The amount dialog is a child fragment of the requirements page, found by its tag.
        EnterAmountDialogFragment dialog = (EnterAmountDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("Enter amount");
        ((EditText) dialog.requireView().findViewById(R.id.etAmount)).setText("12.50");
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();

        // optDouble yields NaN when the field is missing, so the comparison is false and polling
        // continues.
        await(() -> get(ApiEndPoints.restaurant_details + "1").optDouble("minimum_order") == 12.5 ? true : null);
        // The saved value also reaches the stored restaurant, which holds it as a float.
        assertEquals(12.5f, MyApp.getInstance().myPreferences.getRestaurant().minimum_order, 0.001f);
        assertEquals("£12.5", ((TextView) fragment.requireView().findViewById(R.id.tvOrderValue)).getText().toString());
    }

    @Test
    public void dataManagementErasesTheDevicesOrdersWithTheUsersPasswordThenRestartsHome() throws Exception {
        Activity home = HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        // Its return value serves as this device's id in the orders query below.
        String device = HomeTest.orderOfThisDevice("erase-1");
        // An order of another device, id 90, which the erase must leave alone.
        HomeTest.postOrderOfDevice("kitchen-erase-1", "90");
        // A non-zero count is needed so that the equality check after the erase means something.
        int reservations = MyApp.getInstance().appDatabase.reservationDao().list().size();
        assertTrue(reservations > 0);
        HomeTest.openMenu(home, "Settings");
        host = (AppCompatActivity) StartTest.next(home);
        await(() -> StartTest.clickText(host.findViewById(R.id.rvSettings), "Data management") ? true : null);
        idle();
        Fragment page = host.getSupportFragmentManager().findFragmentById(R.id.nav_setting_fragment);
        page.requireView().findViewById(R.id.llAllOrder).performClick();
        idle();
        ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("ask")).requireView().findViewById(R.id.btnConfirm).performClick();
        idle();
        View password = ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("password")).requireView();
        ((EditText) password.findViewById(R.id.etPassword)).setText("1234");
        password.findViewById(R.id.btnConfirm).performClick();

        // Done once the server holds no orders for this device's id.
        await(() -> getArray(ApiEndPoints.orders + "?device_id=" + device).length() == 0 ? true : null);
        DialogFragment done = await(() -> (DialogFragment) page.getChildFragmentManager().findFragmentByTag("message"));
        done.requireView().findViewById(R.id.btnConfirm).performClick();
        // Confirming the final message starts a new HomeActivity from the settings host.
        assertEquals("HomeActivity", StartTest.next(host).getClass().getSimpleName());
        assertNull(MyApp.getInstance().appDatabase.orderDao().viewByUniqueId("erase-1"));
        // the reservations stay: only orders were erased
        assertEquals(reservations, MyApp.getInstance().appDatabase.reservationDao().list().size());
        // The erase is limited to this device, so device 90's order is still on the server.
        assertTrue(getArray(ApiEndPoints.orders + "?device_id=90").toString().contains("\"kitchen-erase-1\""));
    }

    @Test
    public void openingHoursAndOffersListTheirPages() throws Exception {
        openSettings();
        // Each row holds the menu entry, its sub-entry and the expected fragment's simple class
        // name.
        for (String[] page : new String[][]{{"Opening hours", "Delivery hours", "SettingsDeliveryHoursFragment"}, {"Offers", "Discount codes", "SettingsVoucherCodesFragment"}}) {
            StartTest.clickText(host.getWindow().getDecorView(), page[0]);
            idle();
            StartTest.clickText(host.getWindow().getDecorView(), page[1]);
            idle();
            assertEquals(page[2], host.getSupportFragmentManager().findFragmentById(R.id.nav_setting_fragment).getClass().getSimpleName());
            // Pops every back-stack entry, so the next row starts again from the settings list.
            host.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Test
    public void statementsListShowsTheServersWeeklyStatements() throws Exception {
        // those of the last 30 days, the screen's first range
        LocalDate today = LocalDate.now();
        // LocalDate prints as yyyy-MM-dd, the form the query takes.
        JSONArray statements = getArray(ApiEndPoints.merchant_statements + "?from_date=" + today.minusDays(30) + "&to_date=" + today);
        // The range must hold fewer statements than the full list, or the count check below could
        // not tell a filtered screen from an unfiltered one.
        assertTrue(statements.length() < getArray(ApiEndPoints.merchant_statements).length());
        host = (AppCompatActivity) HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        HomeTest.openMenu(host, "Merchant");
        host.findViewById(R.id.llViewStatements).performClick();
        idle();
        MerchantStatementFragment fragment = (MerchantStatementFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        RecyclerView rvStatements = fragment.requireView().findViewById(R.id.rvStatements);
        // Waits for the adapter to match the server's count and for at least one row to be laid
        // out.
        await(() -> rvStatements.getAdapter().getItemCount() == statements.length() && rvStatements.getChildCount() > 0 ? true : null);
        TextView first = rvStatements.getChildAt(0).findViewById(R.id.tvStatementId);
        // Assumes the screen keeps the server's order, so its first row is the server's first
        // statement.
        assertEquals("Statement #" + statements.getJSONObject(0).getString("id"), first.getText().toString());
    }

    @Test
    public void onlineOrdersListShowsTheSeededOrdersAndAcceptingOneAcceptsItOnTheServer() throws Exception {
        assertEquals("Pending", get(ApiEndPoints.online_orders + "501").getString("status"));
        acceptButtonOf("#W501").performClick();
        idle();

        // the accept dialog offers the server's time slots and "Custom", which asks for a time of one's own
        OrderSetTimeDialogFragment setTime = (OrderSetTimeDialogFragment) host.getSupportFragmentManager().findFragmentByTag("accept_order_set_time");
        RecyclerView rvTimeSlots = setTime.requireView().findViewById(R.id.rvTimeSlots);
        // RecyclerView lays out only the rows in view, so if "Custom" is not among them, this
        // scrolls to the last item and tries again on the next pass.
        View custom = await(() -> {
            for (int i = 0; i < rvTimeSlots.getChildCount(); i++)
                if ("Custom".equals(((TextView) rvTimeSlots.getChildAt(i).findViewById(R.id.tvTime)).getText().toString()))
                    return rvTimeSlots.getChildAt(i);
            rvTimeSlots.scrollToPosition(rvTimeSlots.getAdapter().getItemCount() - 1);
            return null;
        });
        custom.performClick();
        idle();
        // The time picker is the latest alert dialog shown.
        TimePickerDialog timePicker = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        timePicker.updateTime(23, 59);
        // Sets 23:59 and presses the positive button directly; the fragment's confirm then sends
        // the chosen time.
        timePicker.onClick(timePicker, DialogInterface.BUTTON_POSITIVE);
        setTime.requireView().findViewById(R.id.btnConfirm).performClick();

        JSONObject accepted = await(() -> {
            JSONObject o = get(ApiEndPoints.online_orders + "501");
            return "Accepted".equals(o.optString("status")) ? o : null;
        });
        // The server stores the custom time in 12-hour form, so 23:59 becomes "11:59 PM".
        assertEquals("11:59 PM", accepted.getString("preparation"));
    }

    @Test
    public void dineInOnlineOrderIsAcceptedOnTheServer() throws Exception {
        assertEquals("Pending", get(ApiEndPoints.online_orders + "503").getString("status"));
        acceptButtonOf("#I503").performClick(); // a dine-in order is accepted at once, with the time it came with

        await(() -> "Accepted".equals(get(ApiEndPoints.online_orders + "503").optString("status")) ? true : null);
    }

    @Test
    public void paymentLinksListsTheLinksSentToday() throws Exception {
        // The link is created directly on the server; the screen then has to list it.
        EposTestServer.post("payment_links", "application/json", "{\"amount\":15.5,\"phone\":\"07700 900123\",\"business_id\":\"1\"}");
        host = (AppCompatActivity) HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        HomeTest.openMenu(host, "Payment links");

        RecyclerView rvTransactions = host.findViewById(R.id.rvTransactions);
        View row = await(() -> { // under the day's header
            for (int i = 0; i < rvTransactions.getChildCount(); i++)
                if (rvTransactions.getChildAt(i).findViewById(R.id.tvPhone) != null) return rvTransactions.getChildAt(i);
            return null;
        });
        assertEquals("07700 900123", ((TextView) row.findViewById(R.id.tvPhone)).getText().toString());
        // The amount 15.5 is shown with two decimals and a pound sign.
        assertEquals("\u00a315.50", ((TextView) row.findViewById(R.id.tvAmount)).getText().toString());

        // not paid yet: it can be sent again
        row.findViewById(R.id.btnResend).performClick();
        // The test waits until the server's record shows a send count of 2 after the resend.
        await(() -> EposTestServer.SERVER.api.record("payment_links", "phone", "07700 900123").get("send_count").getAsInt() == 2 ? true : null);
    }

    /** Staff login, then the home menu's Settings once the restaurant is pulled: the restaurant management page. */
    private void openSettings() throws Exception {
        Activity home = HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        // Settings is opened only once the restaurant is in preferences.
        await(() -> MyApp.getInstance().myPreferences.getRestaurant());
        HomeTest.openMenu(home, "Settings");
        host = (AppCompatActivity) StartTest.next(home);
    }

    /** Staff login, the Online orders tile, then the order's view from its row: its Accept button. */
    private TextView acceptButtonOf(String orderNumber) throws Exception {
        // Sets host, which the caller's later steps read.
        host = (AppCompatActivity) HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        await(() -> StartTest.clickText(host.getWindow().getDecorView(), "Online orders") ? true : null);
        idle();
        OnlineOrdersFragment list = (OnlineOrdersFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        RecyclerView rvOrders = list.requireView().findViewById(R.id.rvOrders);
        View row = await(() -> rowOf(rvOrders, orderNumber));
        assertTrue(rvOrders.getAdapter().getItemCount() >= 4); // the three seeded orders under their section headers
        // The row's action opens the view fragment under the tag "NewFragmentTag".
        row.findViewById(R.id.cvAction).performClick();
        idle();
        OnlineOrderViewFragment view = (OnlineOrderViewFragment) host.getSupportFragmentManager().findFragmentByTag("NewFragmentTag");
        return await(() -> {
            TextView b = view.requireView().findViewById(R.id.btnAccept);
            // The button's text is matched without regard to case, and the button is returned only
            // once it reads accept.
            return b.getText().toString().equalsIgnoreCase("accept") ? b : null;
        });
    }

    /**
     * Searches only the laid-out children; section headers have no order-number view and are
     * skipped.
     */
    private static View rowOf(RecyclerView rv, String orderNumber) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView number = rv.getChildAt(i).findViewById(R.id.tvOrderNumber);
            if (number != null && orderNumber.equals(number.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * Not set by JUnit; each test or helper assigns it before reading it.
     */
    private AppCompatActivity host;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first non-null value, for example a view or true.
     */
    private static <T> T await(Supplier<T> condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            T value = condition.get();
            if (value != null) return value;
            Thread.sleep(25);
        }
        throw new AssertionError("condition not met in time");
    }

    /** A GET through the app's own networking (decrypted as the screens get it). */
    public static JSONObject get(String url) {
        // A one-slot array is used because the anonymous listener can write into it but cannot
        // assign a local variable.
        Object[] answer = new Object[1];
        AndroidNetworking.get(url).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                answer[0] = response;
            }

            @Override
            public void onError(ANError anError) {
                answer[0] = anError;
            }
        });
        return (JSONObject) awaitAnswer(answer);
    }

    public static JSONArray getArray(String url) {
        Object[] answer = new Object[1];
        AndroidNetworking.get(url).build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                answer[0] = response;
            }

            @Override
            public void onError(ANError anError) {
                answer[0] = anError;
            }
        });
        return (JSONArray) awaitAnswer(answer);
    }

    /**
     * Polls the slot through await, then turns an ANError into a failure that carries its error
     * code; an InterruptedException is rethrown as AssertionError, so callers need not declare it.
     */
    private static Object awaitAnswer(Object[] answer) {
        try {
            Object value = await(() -> answer[0]);
            assertNotNull(value);
            if (value instanceof ANError) throw new AssertionError("request failed: " + ((ANError) value).getErrorCode());
            return value;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
