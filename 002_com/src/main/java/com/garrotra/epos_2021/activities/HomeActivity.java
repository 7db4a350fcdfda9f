/*
 * Runs the till's home screen. setXML picks the layout from home_theme, and initViews starts the
 * app-wide services, fills the header and drawer, and puts the first home fragment in
 * nav_host_fragment. Every later screen goes through changeFragment, which shows one of the two
 * containers (nav_host_fragment or nav_payment_fragment) and adds the change to the back stack;
 * when the stack is empty again, the Home title and container come back. Two local broadcast
 * receivers are live only between onResume and onPause. getParkCalls and DbSaverAsync also work on
 * the Room database shared through MyApp, the saver under MyApp's shared lock.
 */
package com.garrotra.epos_2021.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.ParkCallAdapter;
import com.garrotra.epos_2021.adapters.RecyclerMenuAdapter;
import com.garrotra.epos_2021.base.BaseActivity;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.fragment.ConfirmationDialogFragment;
import com.garrotra.epos_2021.fragment.EposOrdersHistoryFragment;
import com.garrotra.epos_2021.fragment.HomeFragment;
import com.garrotra.epos_2021.fragment.MerchantStatementFragment;
import com.garrotra.epos_2021.fragment.NewHomeFragment;
import com.garrotra.epos_2021.fragment.NewOrderDialogFragment;
import com.garrotra.epos_2021.fragment.OrderTypeSelectionDialogFragment;
import com.garrotra.epos_2021.fragment.OrdersAllFragment;
import com.garrotra.epos_2021.fragment.ReportListFragment;
import com.garrotra.epos_2021.fragment.ResetDeviceDialogFragment;
import com.garrotra.epos_2021.fragment.RestaurantChatWindowFragment;
import com.garrotra.epos_2021.fragment.SelectChatCustomerDialogFragment;
import com.garrotra.epos_2021.fragment.SelectCardReaderFragment;
import com.garrotra.epos_2021.fragment.ThemeChangeFragment;
import com.garrotra.epos_2021.merchant.fragments.MerchantDashboardFragment;
import com.garrotra.epos_2021.merchant.fragments.MerchantTransactionsFragment;
import com.garrotra.epos_2021.merchant.fragments.PaymentLinksTransactionFragment;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.BusinessCardReader;
import com.garrotra.epos_2021.models.CallLogs;
import com.garrotra.epos_2021.models.Chat;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.EposUserPermission;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderHistory;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.models.RecyclerMenuItem;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.User;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment;
import com.garrotra.epos_2021.online.fragments.OnlineOrdersFragment;
import com.garrotra.epos_2021.second_display.SecondDisplay;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home (POS dashboard) screen. The site setting home_theme picks the layout: activity_home for theme1, whose
 * nav_host_fragment takes HomeFragment's tiles, activity_home_new for themes 2-4 (NewHomeFragment); the tiles ask for other
 * screens through the local broadcast order_fragment_change (the header names the screen shown); an order type's tile
 * opens that type's orders, Online orders the online orders.
 */
public class HomeActivity extends BaseActivity {

    /**
     * These are read from the MyApp singleton when the activity object is built, so they depend on
     * MyApp.onCreate having already set mInstance, myPreferences and appDatabase.
     */
    public MyApp myApp = MyApp.getInstance();
    public MyPreferences myPreferences = myApp.myPreferences;
    public AppDatabase appDatabase = myApp.appDatabase;
    private TextView tvCurrentScreen;
    private final ArrayList<RecyclerMenuItem> menuItems = new ArrayList<>();
    /**
     * Set in setXML and read later by initViews and ordersOfType, so both depend on setXML having
     * run first.
     */
    private boolean theme1;

    @Override
    protected void setXML() {
        super.setXML();
        SiteSetting homeTheme = myApp.findSetting("home_theme");
        // A missing or empty home_theme counts as theme1, and so does "THEME1" in any case; any
        // other value, such as "theme3", picks activity_home_new and NewHomeFragment.
        theme1 = homeTheme == null || Validators.isNullOrEmpty(homeTheme.value) || homeTheme.value.equalsIgnoreCase("theme1");
        setContentView(theme1 ? R.layout.activity_home : R.layout.activity_home_new);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // startSocketService returns without doing anything unless order_sync_mode is "auto" and
        // restaurant_website has a value.
        myApp.startSocketService();
        showSecondDisplay();
        // connectCallerId connects only once per app process because of its callerIdConnected
        // flag, and only while the caller-ID preference is on.
        myApp.connectCallerId();
        tvCurrentScreen = findViewById(R.id.tvCurrentScreen);
        User user = myPreferences.getLoggedInUser();
        if (user != null) {
            ((TextView) findViewById(R.id.tvUserName)).setText(user.name);
        }
        // The business name is shown only when a logged-in admin with a selected business is
        // stored; otherwise the layout's text stays.
        if (myPreferences.getLoggedInAdmin() != null && myPreferences.getLoggedInAdmin().selected_business != null) {
            ((TextView) findViewById(R.id.tvBusinessName)).setText(myPreferences.getLoggedInAdmin().selected_business.name);
        }
        // The pull screen gets destination "home" so it knows where to return.
        findViewById(R.id.flPullDatabase).setOnClickListener(v -> startActivity(new Intent(this, PullActivity.class).putExtra("destination", "home")));
        findViewById(R.id.flPushOrders).setOnClickListener(v -> startActivityForResult(new Intent(this, UploadOrdersActivity.class), Constants.CODE_REFRESH));
        findViewById(R.id.flUserLogout).setOnClickListener(v -> askForLogout(false));
        findViewById(R.id.flAdminLogout).setOnClickListener(v -> askForLogout(true));
        findViewById(R.id.cvDrawer).setOnClickListener(v -> ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START));
        setUpMenu();
        // The home fragment is replaced without addToBackStack, so it stays as the base screen
        // that remains after every back-stack entry has been popped.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, theme1 ? new HomeFragment() : new NewHomeFragment()).commit();
        // Screens such as Reports hide nav_host_fragment. When the back stack is empty again, this
        // listener shows that container again and resets the header to Home.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) showContainer(R.id.nav_host_fragment, "Home");
        });
    }

    // the customer's second display (AmountSelectionFragment shows the payments on it), on a presentation display if there is one
    private void showSecondDisplay() {
        // Only displays in the presentation category count; on a device with none, nothing is
        // shown and myApp.presentation is left as it was.
        Display[] displays = ((DisplayManager) getSystemService(DISPLAY_SERVICE)).getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        if (displays.length == 0) return;
        // A presentation from an earlier home screen is dismissed first, so recreating this
        // activity never leaves two on the display.
        if (myApp.presentation != null) myApp.presentation.dismiss();
        myApp.presentation = new SecondDisplay(this, displays[0]);
        myApp.presentation.show();
    }

    // the navigation drawer: one entry per area, as the user's permissions and the site settings allow
    private void setUpMenu() {
        // When no permission is stored, every permission-gated entry is hidden. Home, Reports,
        // Card reader, Update app and Logout are always added.
        EposUserPermission permission = MyApp.userPermission;
        addMenuItem("home", "Home");
        SiteSetting webOrders = myApp.findSetting("is_weborder");
        // Online orders needs all of these: the cached restaurant_id field set, is_weborder equal
        // to "true" (any case) or "1", and list access to web_orders.
        if (!Validators.isNullOrEmpty(myApp.restaurant_id) && webOrders != null && ("true".equalsIgnoreCase(webOrders.value) || "1".equals(webOrders.value))
                && permission != null && permission.web_orders.actions.list)
            addMenuItem("online_orders", "Online orders");
        addMenuItem("reports", "Reports");
        if (permission != null && permission.payment_overview.actions.list) addMenuItem("merchant", "Merchant");
        if (permission != null && permission.payment_link_history.actions.list) addMenuItem("payment_links", "Payment links");
        // One permission, setting, controls both Settings and Change theme.
        if (permission != null && permission.setting.actions.list) {
            addMenuItem("settings", "Settings");
            addMenuItem("theme", "Change theme");
        }
        if (permission != null && permission.clear_database.actions.list) addMenuItem("daily_reset", "Daily reset");
        addMenuItem("card_reader", "Card reader");
        addMenuItem("app_update", "Update app");
        if (permission != null && permission.messages.actions.list) addMenuItem("chat", "Chat");
        addMenuItem("logout", "Logout");
        RecyclerView rvLeftMenu = findViewById(R.id.rvLeftMenu);
        rvLeftMenu.setLayoutManager(new LinearLayoutManager(this));
        // The adapter passes the tapped RecyclerMenuItem, and only its id is used by onMenuItem.
        RecyclerMenuAdapter menuAdapter = new RecyclerMenuAdapter(menuItems, true, (position, object) -> onMenuItem(((RecyclerMenuItem) object).id));
        // Home starts checked because the home fragment is shown first.
        menuAdapter.checkedId = "home";
        rvLeftMenu.setAdapter(menuAdapter);
    }

    private void addMenuItem(String id, String title) {
        RecyclerMenuItem item = new RecyclerMenuItem();
        item.id = id;
        item.title = title;
        // Only these six entries are checkable. Settings, theme, daily_reset, app_update, chat and
        // logout are not.
        item.isCheckable = id.equals("home") || id.equals("online_orders") || id.equals("reports") || id.equals("merchant") || id.equals("card_reader") || id.equals("payment_links");
        menuItems.add(item);
    }

    private void onMenuItem(String id) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        // This first switch handles the entries that open an activity or a dialog. Each returns
        // before the back stack is touched, so the current screen stays underneath.
        switch (id) {
            case "settings":
                startActivity(new Intent(this, SettingsActivity.class));
                return;
            case "theme":
                new ThemeChangeFragment().show(getSupportFragmentManager(), "theme_change");
                return;
            case "daily_reset":
                new ResetDeviceDialogFragment().show(getSupportFragmentManager(), "reset_device");
                return;
            case "app_update":
                startActivity(new Intent(this, InAppUpdateActivity.class));
                return;
            case "logout":
                askForLogout(false);
                return;
            case "chat":
                SelectChatCustomerDialogFragment select = new SelectChatCustomerDialogFragment();
                select.setDialogDismissListener(order -> openChat(((OrderHistory) order).customer_id, ((OrderHistory) order).customer_name,
                        ((OrderHistory) order).phone_number, ((OrderHistory) order).id));
                select.show(getSupportFragmentManager(), "chat_customers");
                return;
        }
        // Every other entry first clears the whole back stack, so the new screen replaces the open
        // one instead of piling on top. "home" has no case below, so it only clears the stack; if
        // entries were popped, the back-stack listener then shows Home.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        switch (id) {
            case "online_orders":
                changeFragment(R.id.nav_host_fragment, new OnlineOrdersFragment(), "Online orders");
                break;
            case "reports":
                // Reports is the only entry shown in nav_payment_fragment; showContainer hides
                // nav_host_fragment while it is open.
                changeFragment(R.id.nav_payment_fragment, new ReportListFragment(), "Reports");
                break;
            case "merchant":
                MerchantDashboardFragment dashboard = new MerchantDashboardFragment();
                // The dashboard names the screen it wants: "statements" opens the statement list,
                // and any other name goes through the merchant password first.
                dashboard.changeListener = name -> {
                    if ("statements".equals(name)) changeFragment(R.id.nav_host_fragment, new MerchantStatementFragment(), "Statements");
                    else openMerchantTransactions();
                };
                changeFragment(R.id.nav_host_fragment, dashboard, "Merchant");
                break;
            case "card_reader":
                SelectCardReaderFragment selectCardReader = new SelectCardReaderFragment();
                // A null reader leaves the saved default card reader unchanged. Either way the
                // selection screen is popped, which returns to what lay beneath it.
                selectCardReader.setDialogDismissListener(reader -> {
                    if (reader != null) myPreferences.saveDefaultCardReader((BusinessCardReader) reader);
                    getSupportFragmentManager().popBackStack();
                });
                changeFragment(R.id.nav_host_fragment, selectCardReader, "Card reader");
                break;
            case "payment_links":
                changeFragment(R.id.nav_host_fragment, new PaymentLinksTransactionFragment(), "Payment links");
                break;
        }
    }

    // the chat with a customer about an order; from its customer's details another of their orders can be picked
    private void openChat(String customerId, String customerName, String customerPhone, String orderId) {
        RestaurantChatWindowFragment chat = new RestaurantChatWindowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customerId);
        bundle.putString("customer_name", customerName);
        bundle.putString("customer_phone", customerPhone);
        bundle.putString("order_id", orderId);
        chat.setArguments(bundle);
        // Picking another customer's chat from inside a chat calls openChat again with that chat's
        // customer and order, so one chat replaces another.
        chat.setDialogDismissListener(other -> openChat(((Chat) other).customer_id, ((Chat) other).customer_name, ((Chat) other).phone_number, ((Chat) other).order_id));
        // Clearing the stack before adding the chat keeps only one chat on the back stack, however
        // many are opened in a row.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        changeFragment(R.id.nav_host_fragment, chat, "Chat");
    }

    // the business's admin or supervisor password gives the merchant role whose permissions the transactions follow
    private void openMerchantTransactions() {
        EnterPasswordDialogFragment dialog = myApp.getInstanceEnterPassword(null, "Please enter password", "Please enter merchant password");
        dialog.show(getSupportFragmentManager(), "password");
        dialog.setDialogDismissListener(password -> {
            // Any result that is not a String is ignored, so closing the dialog without a password
            // does nothing.
            if (!(password instanceof String)) return;
            // This line assumes a logged-in admin with a selected business is stored.
            Business business = myPreferences.getLoggedInAdmin().selected_business;
            // The admin password gives role 2 and the supervisor password role 1; anything else
            // gives 0 and is refused. When both passwords are the same, role 2 wins because
            // admin_password is checked first.
            int role = password.equals(business.admin_password) ? 2 : password.equals(business.supervisor_password) ? 1 : 0;
            if (role == 0) {
                ToastUtils.makeSnackToast(this, "Incorrect password");
                return;
            }
            // The role is saved before the transactions screen opens, so that screen can read it
            // from preferences.
            myPreferences.saveMerchantRole(role);
            changeFragment(R.id.nav_host_fragment, new MerchantTransactionsFragment(), "Transactions");
        });
    }

    // staff logout: the server forgets the user's session, the device the user; admin logout pushes the failed orders first
    private void askForLogout(boolean isAdmin) {
        ConfirmationDialogFragment dialog = myApp.getInstanceConfirmationDialog("Logout", "Are you sure you want to logout?", 1, "Confirm", "Cancel");
        dialog.show(getSupportFragmentManager(), "logout");
        dialog.setDialogDismissListener(object -> {
            // Only a result whose text is "confirm", in any case, goes on; any other dismissal
            // keeps the user logged in.
            if (!"confirm".equalsIgnoreCase(String.valueOf(object))) return;
            if (isAdmin) {
                // Admin logout is handed to UploadOrdersActivity with admin_logout set, and this
                // screen finishes right away.
                startActivity(new Intent(this, UploadOrdersActivity.class).putExtra("admin_logout", true));
                finish();
                return;
            }
            // The request URL is built from the logged-in user's id, so a staff user must be
            // stored at this point.
            AndroidNetworking.get(ApiEndPoints.users + myPreferences.getLoggedInUser().id + ApiEndPoints.user_logout)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            doUserLogout();
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Errors also log out, so a staff user can leave the till even when
                            // the server is unreachable.
                            doUserLogout();
                        }
                    });
        });
    }

    /**
     * The stored user, both tokens and the static permissions are cleared before the splash screen
     * starts, so the next screen finds no session.
     */
    private void doUserLogout() {
        myPreferences.saveLoggedInUser(null);
        myPreferences.saveUserTokens(null, null);
        MyApp.userPermission = null;
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    // the tiles of the home fragments say which screen they open
    BroadcastReceiver fragmentChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a destination is ignored, and so is any destination not listed
            // below.
            String destination = intent.getStringExtra("destination");
            if (destination == null) return;
            switch (destination) {
                // For tables and the three history destinations, only the header title changes
                // here.
                case "tables":
                    tvCurrentScreen.setText("Tables");
                    break;
                case "order_history":
                    tvCurrentScreen.setText("Order history");
                    break;
                case "reservation_history":
                    tvCurrentScreen.setText("Reservations");
                    break;
                case "voucher_history":
                    tvCurrentScreen.setText("Vouchers");
                    break;
                case "active_orders":
                    String orderTypeId = intent.getStringExtra("order_type");
                    // The chosen order type is kept in the static MyApp.openedOrderTypeId, where
                    // any screen can read it after this one.
                    MyApp.openedOrderTypeId = orderTypeId;
                    // Type "6" opens the online orders list; any other type opens ordersOfType.
                    // For example, "3" opens the theme's order list with order_type_id "3" under
                    // the title Delivery.
                    changeFragment(R.id.nav_host_fragment, "6".equals(orderTypeId) ? new OnlineOrdersFragment() : ordersOfType(orderTypeId), orderTypeTitle(orderTypeId));
                    break;
            }
        }
    };

    // a Caller-ID call (CALLERID): the caller, and a new order (its type, then the order dialog with the caller) or a reservation
    BroadcastReceiver callReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The caller comes as CallLogs JSON in the calllogs extra, and every choice in the
            // dialog passes that same parsed object on.
            CallLogs call = new Gson().fromJson(intent.getStringExtra("calllogs"), CallLogs.class);
            // The layout is inflated with no parent because the AlertDialog becomes its container.
            View view = LayoutInflater.from(HomeActivity.this).inflate(R.layout.caller_id_layout, null);
            ((TextView) view.findViewById(R.id.tvCallerName)).setText(Validators.isNullOrEmpty(call.customer_name) ? "Unknown caller" : call.customer_name);
            ((TextView) view.findViewById(R.id.tvCallerNumber)).setText(call.number);
            AlertDialog dialog = new AlertDialog.Builder(HomeActivity.this).setView(view).create();
            // New order runs a chain of dialogs. The order-type dialog returns a type id, the
            // new-order dialog opens with that id and the caller, and its result decides the next
            // screen.
            view.findViewById(R.id.btnNewOrder).setOnClickListener(v -> {
                dialog.dismiss();
                OrderTypeSelectionDialogFragment types = myApp.getInstanceOrderTypeSelection(call);
                types.setDialogDismissListener(type -> {
                    NewOrderDialogFragment newOrder = myApp.getInstanceNewOrder(call, (String) type);
                    newOrder.setDialogDismissListener(result -> {
                        if (result instanceof Order) {
                            // The order goes to NewOrderActivity as JSON. fetch_delivery_charge is
                            // true only for order type "3", so a delivery order such as type "3"
                            // gets true and a collection order, type "2", gets false.
                            startActivity(new Intent(HomeActivity.this, NewOrderActivity.class).putExtra("order", new Gson().toJson(result))
                                    .putExtra("fetch_delivery_charge", ((Order) result).order_type_id.equalsIgnoreCase("3")));
                        } else if (result instanceof CallLogs) {
                            changeFragment(R.id.nav_host_fragment, myApp.getInstanceNewReservation(call), "Reservations");
                        }
                    });
                    newOrder.show(getSupportFragmentManager(), "new_order");
                });
                types.show(getSupportFragmentManager(), "order_type");
            });
            view.findViewById(R.id.tvReservation).setOnClickListener(v -> {
                dialog.dismiss();
                changeFragment(R.id.nav_host_fragment, myApp.getInstanceNewReservation(call), "Reservations");
            });
            // Close only dismisses the dialog; nothing about the call is saved here.
            view.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    };

    // the open orders of one type: theme1's history list, the other themes' order list
    private Fragment ordersOfType(String orderTypeId) {
        // Both fragments get the same order_type_id argument; only the fragment class depends on
        // the theme.
        Fragment fragment = theme1 ? new EposOrdersHistoryFragment() : new OrdersAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_type_id", orderTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Shows the fragment in the container (the others hidden), on the back stack; back to none shows home. */
    private void changeFragment(int containerId, Fragment fragment, String title) {
        showContainer(containerId, title);
        // Every entry goes on the back stack under the same name, can_go_back. The
        // popBackStackImmediate(null, POP_BACK_STACK_INCLUSIVE) calls elsewhere in this class
        // remove all of them at once.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack("can_go_back").commit();
    }

    /**
     * Exactly one of the two containers is visible afterwards; an id matching neither container
     * hides both.
     */
    private void showContainer(int containerId, String title) {
        findViewById(R.id.nav_host_fragment).setVisibility(containerId == R.id.nav_host_fragment ? View.VISIBLE : View.GONE);
        findViewById(R.id.nav_payment_fragment).setVisibility(containerId == R.id.nav_payment_fragment ? View.VISIBLE : View.GONE);
        tvCurrentScreen.setText(title);
    }

    /**
     * "1" and any unknown id, null included, fall through to "Orders".
     */
    private String orderTypeTitle(String orderTypeId) {
        if ("2".equals(orderTypeId)) return "Collection";
        if ("3".equals(orderTypeId)) return "Delivery";
        if ("5".equals(orderTypeId)) return "Waiting";
        if ("6".equals(orderTypeId)) return "Online orders";
        return "Orders";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both receivers are live only while this screen is in front, so tile taps and calls that
        // arrive while it is paused are not handled here.
        LocalBroadcastManager.getInstance(this).registerReceiver(fragmentChangeReceiver, new IntentFilter("order_fragment_change"));
        LocalBroadcastManager.getInstance(this).registerReceiver(callReceiver, new IntentFilter("call_received"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fragmentChangeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callReceiver);
    }

    /** Shows the parked Caller-ID calls (this device's and the server's); accepting or rejecting one updates it on both. */
    public void getParkCalls() {
        // The local parked calls are copied into a list this method owns, so removing a call later
        // does not touch the list the DAO returned; the server's parked calls are added to the end
        // when they arrive.
        ArrayList<CallLogs> calls = new ArrayList<>(appDatabase.calllogDao().getParkedCalls());
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_park_call, null);
        RecyclerView rvParkCall = view.findViewById(R.id.rvParkCall);
        rvParkCall.setLayoutManager(new LinearLayoutManager(this));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ParkCallAdapter adapter = new ParkCallAdapter(calls, (position, object) -> {
            CallLogs call = (CallLogs) object;
            // A call with _id 0 has no local row, so only its server copy is updated; local rows
            // get the status the adapter left on the call.
            if (call._id != 0) appDatabase.calllogDao().update(call);
            // The server copy is posted only when the call has a server id, and both the response
            // and any error are ignored.
            if (!Validators.isNullOrEmpty(call.id)) {
                AndroidNetworking.post(ApiEndPoints.calllogs + call.id).addBodyParameter("status", call.status)
                        .build().getAsObject(CallLogs.class, new ParsedRequestListener<CallLogs>() {
                            @Override
                            public void onResponse(CallLogs response) {
                            }

                            @Override
                            public void onError(ANError anError) {
                            }
                        });
            }
            // The handled call leaves the list whether or not the server update worked.
            calls.remove(call);
            rvParkCall.getAdapter().notifyDataSetChanged();
        });
        rvParkCall.setAdapter(adapter);
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The request sends status=parked and nopaginate=1. On error the dialog keeps showing only
        // the local calls.
        AndroidNetworking.get(ApiEndPoints.calllogs)
                .addQueryParameter("status", "parked")
                .addQueryParameter("nopaginate", "1")
                .build().getAsObjectList(CallLogs.class, new ParsedRequestListener<List<CallLogs>>() {
                    @Override
                    public void onResponse(List<CallLogs> response) {
                        calls.addAll(response);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });
    }

    /**
     * Saves orders from the server (objects[0], a list of Order) into the local database, matched by unique_id;
     * objects[1] = true tells the order screens to refresh afterwards.
     */
    public class DbSaverAsync extends AsyncTask<Object, Void, String> {

        /**
         * Set on the worker thread in doInBackground and read on the main thread in onPostExecute.
         */
        private boolean refresh;

        @Override
        protected String doInBackground(Object... objects) {
            // The second argument is optional; anything other than Boolean.TRUE, or no second
            // argument, means no refresh broadcast.
            refresh = objects.length > 1 && Boolean.TRUE.equals(objects[1]);
            // This lock is the one MyApp shares for database work, so other writers wait while the
            // list is saved. finally releases it even when saveOrder throws.
            myApp.lockThread();
            try {
                for (Object object : (List<?>) objects[0]) {
                    // Cancelling stops between orders; orders already saved stay saved.
                    if (isCancelled()) break;
                    saveOrder((Order) object);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            return "Executed";
        }

        private void saveOrder(Order order) {
            Order localOrder = appDatabase.orderDao().viewByUniqueId(order.unique_id);
            // A local order whose changes are not yet on the server is skipped whole, children
            // included, so the server copy cannot overwrite them.
            if (localOrder != null && !localOrder.is_uploaded_on_server) return;
            if (order.customer != null) {
                // The customer is matched by the server's customer_id. A match keeps its local _id
                // and is updated; otherwise the insert's row id becomes the customer's _id.
                Customer existing = appDatabase.customerDao().view(order.customer_id);
                if (existing != null) {
                    order.customer._id = existing._id;
                    appDatabase.customerDao().update(order.customer);
                } else {
                    order.customer._id = (int) appDatabase.customerDao().insert(order.customer);
                }
                // The order is linked to the local customer row, and customer_name is copied from
                // it for display.
                order._customer_id = order.customer._id;
                order.customer_name = order.customer.name;
            }
            // Marked as uploaded before it is written, since this copy came from the server.
            order.is_uploaded_on_server = true;
            if (localOrder == null) {
                order._id = (int) appDatabase.orderDao().insert(order);
            } else {
                // Reusing the local _id makes the update hit the existing row; the children below
                // are linked to this _id too.
                order._id = localOrder._id;
                // A local order whose status is "5" is overwritten only when the server sends
                // status "10"; any other local status is always overwritten. For example, local
                // "5" with server "7" keeps the local row, but local "5" with server "10" updates
                // it. Children are saved either way.
                if (!localOrder.order_status_id.equalsIgnoreCase("5") || order.order_status_id.equalsIgnoreCase("10")) {
                    appDatabase.orderDao().update(order);
                }
            }
            // Splits are saved before payments and items because both look up order_split_id to
            // find the split's local _id.
            if (order.order_splits != null) {
                for (OrderSplit split : order.order_splits) {
                    split._order_id = order._id;
                    // Splits are matched by unique_id: new ones are inserted, known ones keep
                    // their _id and are updated.
                    OrderSplit existing = appDatabase.orderSplitDao().viewByUniqueId(split.unique_id);
                    if (existing == null) {
                        split._id = (int) appDatabase.orderSplitDao().insert(split);
                    } else {
                        split._id = existing._id;
                        appDatabase.orderSplitDao().update(split);
                    }
                }
            }
            if (order.order_payments != null) {
                for (OrderPayment payment : order.order_payments) {
                    payment._order_id = order._id;
                    // Payments are matched by their server id. A known payment only takes the
                    // local _id here; the update at the end of the loop writes the rest.
                    OrderPayment existing = appDatabase.orderPaymentDao().view(payment.id);
                    if (existing == null) {
                        payment._id = (int) appDatabase.orderPaymentDao().insert(payment);
                    } else {
                        payment._id = existing._id;
                    }
                    if (!Validators.isNullOrEmpty(payment.order_split_id)) {
                        OrderSplit split = appDatabase.orderSplitDao().view(payment.order_split_id);
                        if (split != null) payment._order_split_id = split._id;
                    }
                    // Runs for new and known payments alike, so a payment just inserted is written
                    // again with its _order_split_id.
                    appDatabase.orderPaymentDao().update(payment);
                }
            }
            if (order.order_items != null) {
                for (OrderItem item : order.order_items) {
                    item._order_id = order._id;
                    // The split link is resolved before the item is inserted or updated, so the
                    // row is saved with its _order_split_id.
                    if (!Validators.isNullOrEmpty(item.order_split_id)) {
                        OrderSplit split = appDatabase.orderSplitDao().view(item.order_split_id);
                        if (split != null) item._order_split_id = split._id;
                    }
                    // Items are matched by item_unique_id, not by server id.
                    OrderItem existing = appDatabase.orderItemDao().viewByUniqueId(item.item_unique_id);
                    if (existing == null) {
                        item._id = (int) appDatabase.orderItemDao().insert(item);
                    } else {
                        item._id = existing._id;
                        appDatabase.orderItemDao().update(item);
                    }
                    List<String> addonIds = new ArrayList<>();
                    float addonsTotal = 0, ingredientsTotal = 0;
                    if (item.order_item_addons != null) {
                        for (OrderItemAddon addon : item.order_item_addons) {
                            addonIds.add(addon.id);
                            addon._order_item_id = item._id;
                            // Each addon's total is its quantity times its price, for example 2 ×
                            // 0.50 = 1.00, and it is added to the item's addon sum.
                            addon.total = addon.quantity * addon.price;
                            addonsTotal += addon.total;
                            OrderItemAddon existingAddon = appDatabase.orderItemAddonDao().view(addon.id);
                            if (existingAddon == null) {
                                addon._id = (int) appDatabase.orderItemAddonDao().insert(addon);
                            } else {
                                addon._id = existingAddon._id;
                                appDatabase.orderItemAddonDao().update(addon);
                            }
                        }
                    }
                    // This runs even when the server copy has no addons, and then it gets an empty
                    // id list.
                    appDatabase.orderItemAddonDao().deleteOtherIdsButNotThis(item._id, addonIds);
                    if (item.order_item_ingredients != null) {
                        // When the server sends an ingredient list, the item's old ingredients are
                        // deleted and the list is inserted again. A null list leaves the existing
                        // ingredients as they are.
                        appDatabase.orderItemIngredientDao().deleteAll(item._id);
                        for (OrderItemIngredient ingredient : item.order_item_ingredients) {
                            ingredient._order_item_id = item._id;
                            ingredient.total = ingredient.quantity * ingredient.price;
                            ingredientsTotal += ingredient.total;
                            ingredient._id = (int) appDatabase.orderItemIngredientDao().insert(ingredient);
                        }
                    }
                    // Both sums are per unit and are multiplied by the item quantity. Addons worth
                    // 1.00 on an item with quantity 3 pass 3.00.
                    appDatabase.orderItemDao().updateOrderItemTotal(item._id, addonsTotal * item.quantity, ingredientsTotal * item.quantity);
                }
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // AsyncTask skips onPostExecute for a cancelled task, so this flag is set only when
            // the task finished uncancelled, whether or not a refresh was asked for.
            myApp.shallWeRefreshOrders = true;
            if (refresh) {
                // The EPOS_ORDER_UPDATE broadcast with result true goes out only when the caller
                // passed true as the second argument.
                LocalBroadcastManager.getInstance(HomeActivity.this).sendBroadcast(new Intent(Constants.EPOS_ORDER_UPDATE).putExtra("result", true));
            }
        }
    }
}
