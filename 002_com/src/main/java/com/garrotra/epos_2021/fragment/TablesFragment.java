/*
 * Shows the tables of one floor as a grid and lets staff open, pay, serve, complete or cancel the
 * dine-in order on each table. The floor's tables come from the server when the device is online
 * and sync mode is not "manual"; they are stored by TablesAsyncTask, which then rebuilds the list
 * from the local database and joins each table's last order and status. A tap first asks the
 * socket service whether it is connected, and the reply broadcast leads to tableClicked. Action
 * buttons change the Table row, the order row and the socket state. Local broadcasts registered in
 * onResume and removed in onPause trigger reloads. In auto sync mode they also fetch an updated
 * order, save it and print prep tickets and a bill, and both print tasks read their items through
 * the shared order field.
 */
package com.garrotra.epos_2021.fragment;

import static android.os.AsyncTask.THREAD_POOL_EXECUTOR;
import static com.garrotra.epos_2021.comman.CommonFunctions.convertMsToDesiredFormat;
import static com.garrotra.epos_2021.comman.CommonFunctions.functionThatDelay;
import static com.garrotra.epos_2021.comman.Validators.isNullOrEmpty;
import static com.garrotra.epos_2021.utils.Constants.CREATE_ORDER_TOPIC;
import static com.garrotra.epos_2021.utils.Constants.IS_SOCKET_CONNECTED1;
import static com.garrotra.epos_2021.utils.Constants.SOCKET_BROADCAST_TOPIC;
import static com.garrotra.epos_2021.utils.Constants.SOCKET_TABLE_UPDATE;
import static com.garrotra.epos_2021.utils.Constants.SOCKET_TOPIC;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.imin.library.IminSDKManager;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.adapters.TablesAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.comman.bluetoothprinter.BluetoothPrinter;
import com.garrotra.epos_2021.comman.printer.SunmiPrinter;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.daos.relations.OrderItemWithAddonsIngredients;
import com.garrotra.epos_2021.daos.relations.OrderWithItems;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.Floor;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.models.PrepLocation;
import com.garrotra.epos_2021.models.PrintSetting;
import com.garrotra.epos_2021.models.PrintStructure;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.Table;
import com.garrotra.epos_2021.models.TableStatus;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Only TablesAsyncTask.onPostExecute rebuilds the tables list. The order field is shared between
 * the argument order, OrderSaveAsyncTask_ and the two print tasks.
 */
public class TablesFragment extends BaseFragment {
    private AlertDialog progressBarDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TablesAdapter tablesAdapter;
    /**
     * Final because TablesAdapter is given this same instance, so reloads clear it and refill it
     * in place rather than replacing it.
     */
    private final ArrayList<Table> tables = new ArrayList<>();
    /**
     * Comes from the "floor_id" argument. It is the suffix of the floors URL and the key for the
     * local floor and table queries.
     */
    private String floorId;
    private String footerA, footerB;
    /**
     * When it equals "assignTable", tapping a table broadcasts that table as JSON instead of
     * opening or creating an order.
     */
    private String assignTable;
    /**
     * Holds only the most recently started load, so onStop cancels that one and not earlier runs
     * that may still be going.
     */
    private TablesAsyncTask tablesAsyncTask;
    public Business selectedBusiness;
    public BluetoothPrinter bluetoothPrinter;
    private SunmiPrinter sunmiPrinter;
    public WifiPrinter wifiPrinter;
    private ZoneRichPrinter zoneRichPrinter;
    private PrintStructure printStructure;
    /**
     * Starts as the "order" argument parsed from JSON, or null. OrderSaveAsyncTask_ replaces it
     * with the saved order, and the print tasks query items by its local _id.
     */
    private Order order;
    /**
     * Set by the adapter's click callback before the socket check. tableClicked and
     * OrderSaveAsyncTask.onPostExecute read it later, after asynchronous replies.
     */
    private Table selectedTable;
    private boolean fromTheme2;
    /**
     * The three statuses are looked up by name once, when the fragment instance is built, using
     * the myApp inherited from BaseFragment.
     */
    TableStatus vacantStatus = myApp.findStatus("Vacant");
    TableStatus servedStatus = myApp.findStatus("Served");
    public TableStatus mergedStatus = myApp.findStatus("Merged");
    private SiteSetting buzzerSetting;
    boolean orderCompleteAuto = false;
    /**
     * When true, the bill copy prints printableTotal instead of the order's own total.
     */
    boolean splitByPersonPrint = false;
    float printableTotal = 0;
    /**
     * Reloads the floor on an EPOS_ORDER_UPDATE broadcast whose "result" is true. It skips the
     * reload while a refresh is already showing, so repeated broadcasts do not start overlapping
     * loads.
     */
    BroadcastReceiver orderUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean result = intent.getBooleanExtra("result", false);
            if (result)
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    fetchFloorDetails();
                }
        }
    };
    /**
     * The selected business's printers. PrepLocationSenderAsync searches them by id to find each
     * prep location's printer.
     */
    private ArrayList<Printer> printers = new ArrayList<>();
    private String dateTimeModeInPrint;
    /**
     * 0 is the default, 1 means the ticket_header_type setting is "center", and 2 means "right";
     * loadSettings sets it.
     */
    private int headerAlignment = 0;
    /**
     * Becomes false when kitchen_total_visible is "no", "false" or "0", compared
     * case-insensitively. Any other value or a missing setting keeps totals on tickets.
     */
    private boolean printTotalInPrint = true;
    private Floor floor;
    private String footerHeading;
    private SiteSetting footerOrderTypeSetting, tableOrOrderIdSetting, ticketHeaderSetting;
    private SiteSetting paidPaymentSetting, unpaidPaymentSetting, partialPaymentSetting, cardPaymentSetting, cashPaymentSetting,cancel_order_password_enable;
    /**
     * Payment titles and types keyed by the same names as their site settings. It is passed to the
     * printer classes with every ticket.
     */
    private HashMap<String, String> settingsMap = new HashMap<>();
    /**
     * defaultPrinter comes from getDefaultPrinter() and forceFullyDefaultPrinter from
     * getDefaultPrinter(true). Prep printing checks for the case where the first is null while the
     * second is set.
     */
    private Printer defaultPrinter ,forceFullyDefaultPrinter;
    /**
     * Read once at construction. The print tasks pick the structures named "Prep Ticket" and
     * "Bill" from it.
     */
    private List<PrintSetting> printSettings = myApp.myPreferences.getPrintSetting();
    /**
     * Reacts to EPOS_NEW_ORDER broadcasts carrying refresh=true. The first branch covers an orders
     * notification that asks to print while this device is not a remote device and sync is auto;
     * it always reloads and fetches the order so it gets saved and printed. Every other case is
     * handled only when no refresh is running: "tables" reloads the grid, and "orders" reloads and
     * fetches the order when print and auto mode are both set.
     */
    BroadcastReceiver newOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean refresh = intent.getBooleanExtra("refresh", false);
                if (refresh) {
                    if (!myApp.myPreferences.getRemoteDeviceEnableStatus() && intent.hasExtra("notification_section") && intent.getStringExtra("notification_section").equalsIgnoreCase("orders") && intent.hasExtra("print") && intent.getBooleanExtra("print", false) && "auto".equalsIgnoreCase(myPreferences.getOrderSyncMode())) {
                        if (!swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                        fetchFloorDetails();
                        // A missing "order_id_" extra gives 0, which is still sent to
                        // fetchOrderUpdate as the string "0".
                        int orderId = intent.getIntExtra("order_id_", 0);
                        // Both nested checks repeat conditions that the outer if already required,
                        // so fetchOrderUpdate always runs in this branch.
                        if (intent.hasExtra("print") && intent.getBooleanExtra("print", false)) {
                            if ("auto".equalsIgnoreCase(myPreferences.getOrderSyncMode())) {
                                fetchOrderUpdate(String.valueOf(orderId), "update");
                            }
                        }
                    } else if (!swipeRefreshLayout.isRefreshing()) {
                        if (intent.hasExtra("notification_section") && intent.getStringExtra("notification_section").equalsIgnoreCase("tables")) {
                            if (!swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                            fetchFloorDetails();
                        } else if (intent.hasExtra("notification_section") && intent.getStringExtra("notification_section").equalsIgnoreCase("orders")) {
                            if (!swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                            fetchFloorDetails();
                            int orderId = intent.getIntExtra("order_id_", 0);
                            if (intent.hasExtra("print") && intent.getBooleanExtra("print", false)) {
                                if ("auto".equalsIgnoreCase(myPreferences.getOrderSyncMode())) {
                                    fetchOrderUpdate(String.valueOf(orderId), "update");
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    };
    /**
     * onResume reloads the grid from the local database while this is true. Each finished load or
     * order save sets it true again.
     */
    private boolean refreshOnResume = true;
    /**
     * The local id of the last order chosen from a table or cancelled on it. fetchOrder's error
     * path uses it in manual mode to open that order by its local id.
     */
    int _last_order_id = 0;

    /**
     * Copies site settings into fields used by the printers. Because the footer depends on
     * order.order_type_id, it must run after manageIntents has set order. The whole body is one
     * try, so an exception stops the remaining assignments but keeps the ones already made.
     */
    private void loadSettings() {
        try {
            SiteSetting printDateSiteSetting;
            buzzerSetting = myApp.findSetting("open_cash_drawer_after_send_to_kitchen");
            SiteSetting kitchenPrintTotalSetting = myApp.findSetting("kitchen_total_visible");
            SiteSetting footerASetting = myApp.findSetting("footer_a");
            SiteSetting footerBSetting = myApp.findSetting("footer_b");
            printDateSiteSetting = myApp.findSetting("date_time_in_receipt_printing");
            tableOrOrderIdSetting = myApp.findSetting("use_table_number_or_order_number");
            SiteSetting ticketHeaderTypeSetting = myApp.findSetting("ticket_header_type");
            // The "right" and "center" checks are independent; with neither value, headerAlignment
            // keeps its default of 0.
            if (ticketHeaderTypeSetting != null && ticketHeaderTypeSetting.value.equalsIgnoreCase("right"))
                headerAlignment = 2;
            if (ticketHeaderTypeSetting != null && ticketHeaderTypeSetting.value.equalsIgnoreCase("center"))
                headerAlignment = 1;
            ticketHeaderSetting = myApp.findSetting("ticket_header");
            if (footerASetting != null)
                footerA = footerASetting.value;
            if (footerBSetting != null)
                footerB = footerBSetting.value;

            // Picks the footer setting from the order type: "2" gives footer_takeaway, "3"
            // footer_delivery, "5" footer_waiting and "1" footer_dinein. Any other type, or no
            // order, leaves footerOrderTypeSetting as it was.
            if (order != null) {
                if (!isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("2")) {
                    footerOrderTypeSetting = myApp.findSetting("footer_takeaway");
                } else if (!isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("3")) {
                    footerOrderTypeSetting = myApp.findSetting("footer_delivery");
                } else if (!isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("5")) {
                    footerOrderTypeSetting = myApp.findSetting("footer_waiting");
                } else if (!isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("1")) {
                    footerOrderTypeSetting = myApp.findSetting("footer_dinein");
                }
            }
            // footerHeading stays null unless a footer setting matched above.
            if (footerOrderTypeSetting != null)
                footerHeading = footerOrderTypeSetting.value;
            if (printDateSiteSetting != null)
                dateTimeModeInPrint = printDateSiteSetting.value;
            if (kitchenPrintTotalSetting != null)
                if (kitchenPrintTotalSetting.value.equalsIgnoreCase("no") || kitchenPrintTotalSetting.value.equalsIgnoreCase("false") || kitchenPrintTotalSetting.value.equalsIgnoreCase("0"))
                    printTotalInPrint = false;
            SiteSetting orderCompleteSetting = myApp.findSetting("order_complete_mode");
            // Auto completion is on for "auto", "1" or "yes", compared case-insensitively, and
            // stays false for anything else.
            if (orderCompleteSetting != null && !isNullOrEmpty(orderCompleteSetting.value) && (orderCompleteSetting.value.equalsIgnoreCase("auto") || orderCompleteSetting.value.equalsIgnoreCase("1") || orderCompleteSetting.value.equalsIgnoreCase("yes"))) {
                orderCompleteAuto = true;
            }

            paidPaymentSetting = myApp.findSetting("paid_payment_title");
            unpaidPaymentSetting = myApp.findSetting("unpaid_payment_title");
            partialPaymentSetting = myApp.findSetting("partial_payment_title");
            cardPaymentSetting = myApp.findSetting("card_payment_type");
            cashPaymentSetting = myApp.findSetting("cash_payment_type");
            cancel_order_password_enable=myApp.findSetting("cancel_order_password_enable");
            // These reads assume all five payment settings exist. If one is null, the catch below
            // ends the method at that point.
            settingsMap.put("paid_payment_title", paidPaymentSetting.value);
            settingsMap.put("unpaid_payment_title", unpaidPaymentSetting.value);
            settingsMap.put("partial_payment_title", partialPaymentSetting.value);
            settingsMap.put("card_payment_type", cardPaymentSetting.value);
            settingsMap.put("cash_payment_type", cashPaymentSetting.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With checkForLocations true it starts PrepLocationSenderAsync to print one ticket per prep
     * location, passing isUpdated to choose the item queries. Otherwise it starts
     * OrderItemsPrintBlockAsync to print the bill on the default printer. Both tasks read items
     * through the order field, and each given Callable simply returns null, so nothing runs after
     * printing.
     */
    private void createBillPrint(String x, boolean checkForLocations, boolean full, boolean isUpdated, int order_Id){
        try {
            // This guard applies only to the bill path. Prep tickets resolve their own printer per
            // location, and OrderItemsPrintBlockAsync relies on this check before it reads
            // defaultPrinter.printer_model_name.
            if(!checkForLocations && (defaultPrinter ==null || defaultPrinter.printer_model_name==null)){
                ToastUtils.makeLongToast(getActivity(),"No printer model found");
                return;
            }
            if (checkForLocations) {
                // The task runs on THREAD_POOL_EXECUTOR, so a bill task started right after it can
                // run at the same time. Both tasks take myApp.lockThread in doInBackground.
                new PrepLocationSenderAsync(x, order_Id, isUpdated, () -> {
                    return null;
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new OrderItemsPrintBlockAsync(null, order_Id, () -> {
                    return null;
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        try {
            if (getArguments() != null) {
                floorId = getArguments().getString("floor_id");
                assignTable = getArguments().getString("assignTable");
                order = new Gson().fromJson(getArguments().getString("order"), Order.class);
                fromTheme2 = getArguments().getBoolean("from_theme2", false);

            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tables, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            initViews(view);
            fetchFloorDetails();
            setListener();
            // When the default printer's lowercased model name contains one of these markers, the
            // shared WifiPrinter connects to its IP up front. onDestroy tests the same markers to
            // disconnect.
            if (defaultPrinter != null && (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") ||defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") ||defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) ||defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80))) {
                wifiPrinter.connect(defaultPrinter.ip);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads permissions, printers and the theme, builds the adapter with its click and action
     * callbacks, chooses the grid width, and finally calls loadSettings.
     */
    private void initViews(View view) {
        try {
            // Cancel permission is true only when the user's permission object exists and its
            // cancel_order list action is set.
            myApp.isCancelOrderPermission=(MyApp.userPermission!=null && MyApp.userPermission.cancel_order.actions.list);
            SiteSetting theme_setting = myApp.findSetting("home_theme");
            defaultPrinter=myPreferences.getDefaultPrinter();
            forceFullyDefaultPrinter=myPreferences.getDefaultPrinter(true);
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            sunmiPrinter = new SunmiPrinter(getActivity());
            wifiPrinter = WifiPrinter.getInstance();
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            if (myPreferences.getLoggedInAdmin() != null)
                selectedBusiness = myPreferences.getLoggedInAdmin().selected_business;
            // Uses selectedBusiness from the logged-in admin. If there is no admin, the field
            // keeps its earlier value.
            printers = selectedBusiness.printers;
            progressBarDialog = CommonFunctions.customProgressDialog(getActivity());
            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutTables);
            RecyclerView rvItemsProduct = view.findViewById(R.id.rvItemsTables);
            boolean isTheme3 = theme_setting != null && !isNullOrEmpty(theme_setting.value) && theme_setting.value.equalsIgnoreCase("theme3");

            // The click callback only records the table and asks the socket service for its state.
            // The real routing waits for the socketIsConnected broadcast.
            tablesAdapter = new TablesAdapter(tables, fromTheme2, isTheme3, (position, item) -> {
                try {

                    selectedTable = (Table) item;
                    checkSocketConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, (position, action, item) -> {
                try {
                    Table table = (Table) item;
                    // The ids are captured before any case clears them on the Table, so the order
                    // lookups below still see the previous order.
                    String idLastOrder = table.last_order_id;
                    int _last_order_Id = table._last_order_id;
                    // A locked table shows the busy dialog for every action and changes nothing.
                    if (table.locked) {
                        myApp.getInstanceConfirmationDialog("Busy", table.number + " is Busy right now", 2, "Okay", null).show(getChildFragmentManager(), "confirm");
                    } else {
                        switch (action) {
                            case "cancel_order":
                                    // The result of the confirmation dialog is passed to
                                    // cancelOrder, which acts only when it is the string
                                    // "confirm".
                                    ConfirmationDialogFragment cfirmdf2 = myApp.getInstanceConfirmationDialog("Cancel order", "Are you sure you want to cancel this order?", 2, "Confim", "Cancel");
                                    cfirmdf2.show(getChildFragmentManager(), "cancel_order_menu");
                                    cfirmdf2.setDialogDismissListener(confirmed -> {
                                        // A password is required when cancel_order_password_enable
                                        // is "true" or "1". A wrong password shows a snackbar and
                                        // leaves the table untouched.
                                        if(cancel_order_password_enable!=null&&(cancel_order_password_enable.value.equalsIgnoreCase("true")||cancel_order_password_enable.value.equalsIgnoreCase("1" ))){
                                        EnterPasswordDialogFragment enterPasswordDialogFragment=myApp.getInstanceEnterPassword(null,"Please enter password","Please enter password to cancel this order");
                                        enterPasswordDialogFragment.show(getActivity().getSupportFragmentManager(),"password");
                                        enterPasswordDialogFragment.setDialogDismissListener(vv->{
                                            if (vv instanceof String) {
                                                String password = (String) vv;
                                                if (myPreferences.getLoggedInUser().passwordMatches(password)) {
                                                    cancelOrder(confirmed,table,idLastOrder,action,position);
                                                } else {
                                                    ToastUtils.makeSnackToast(requireContext(), "Incorrect password");
                                                }
                                            }

                                        });
                                    } else {
                                            cancelOrder(confirmed,table,idLastOrder,action,position);
                                }});
                                break;
                            case "pay_order":
                                // Both branches pass the local id. The server id only decides
                                // whether the local id is used without checking it, and "No order
                                // found" appears only when both ids are missing.
                                if (!isNullOrEmpty(idLastOrder)) {
                                    fetchOfflineOrderAndAction(_last_order_Id, action);
                                } else {
                                    if (_last_order_Id > 0) {
                                        fetchOfflineOrderAndAction(_last_order_Id, action);
                                    } else {
                                        ToastUtils.makeSnackToast(getActivity(), "No order found");
                                    }
                                }
                                break;
                            case "serve_order":
                                // The grid shows Served and unlocked right away, and
                                // fetchOfflineOrderAndAction then saves the same change on a
                                // background thread.
                                table.table_status_id = servedStatus.id;
                                table.status = servedStatus.status;
                                table.table_status = servedStatus;
                                table.locked = false;
                                tablesAdapter.notifyItemChanged(position);
                                if (!isNullOrEmpty(idLastOrder)) {
                                    fetchOfflineOrderAndAction(_last_order_Id, action);
                                } else {
                                    if (_last_order_Id > 0) {
                                        fetchOfflineOrderAndAction(_last_order_Id, action);
                                    } else {
                                        ToastUtils.makeSnackToast(getActivity(), "No order found");
                                    }
                                }
                                break;
                            case "complete_order":
                                // The table is cleared locally before the order lookup. If there
                                // is no order at all, freeOldTable writes the vacant state and
                                // emits it.
                                table.table_status_id = vacantStatus.id;
                                table.status = vacantStatus.status;
                                table.last_order_created_at = null;
                                table.locked = false;
                                table.last_order_id = null;
                                table._last_order_id = 0;
                                table.table_status = vacantStatus;
                                if (!isNullOrEmpty(idLastOrder)) {
                                    fetchOfflineOrderAndAction(_last_order_Id, action);
                                } else {
                                    if (_last_order_Id > 0) {
                                        fetchOfflineOrderAndAction(_last_order_Id, action);
                                    } else {
                                        freeOldTable(table.id);
                                    }
                                }
                                tablesAdapter.notifyItemChanged(position);
                                // Tables merged into this one are released on every completion,
                                // whichever branch ran above.
                                changeMergedTableStatus(table.id);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // For theme3, phoneColumns is 7 above 2000 px width, 4 at or below 1200, otherwise 6,
            // and gridColumns always takes that value. Other themes use 6 above 2000, 5 above
            // 1600, else 4, and iMin devices are forced to 4. For example, a 1920 px screen gets 6
            // columns in theme3 and 5 otherwise.
            int gridColumns = 4;
            int phoneColumns = 6;
            if (theme_setting != null && !isNullOrEmpty(theme_setting.value) && theme_setting.value.equalsIgnoreCase("theme3")) {
                if (myApp.screenWidth > 2000)
                    phoneColumns = 7;
                else if (myApp.screenWidth <= 1200)
                    phoneColumns = 4;
                if (myApp.isAddIMinDevice) {
                    gridColumns = phoneColumns;
                } else
                    gridColumns = phoneColumns;
            } else {
                if (myApp.screenWidth > 2000)
                    gridColumns = 6;
                else if (myApp.screenWidth > 1600)
                    gridColumns = 5;
                else
                    gridColumns = 4;
                if (myApp.isAddIMinDevice)
                    gridColumns = 4;
            }
            rvItemsProduct.setLayoutManager(new GridLayoutManager(getActivity(), gridColumns));
            rvItemsProduct.setAdapter(tablesAdapter);
            // Runs last in initViews, so settings are read after the printers and adapter exist
            // and after manageIntents has set order.
            loadSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the dialog returned "confirm". It captures the local order id before
     * clearing the Table, then either marks that order rejected through fetchOfflineOrderAndAction
     * or, with no local order, frees the table directly.
     */
    private void cancelOrder(Object confirmed, Table table, String idLastOrder, String action, int position) {
        if (confirmed instanceof String) {
            String confirmation = (String) confirmed;
            if (confirmation.equalsIgnoreCase("confirm")) {
                table.table_status_id = vacantStatus.id;
                table.status = vacantStatus.status;
                table.last_order_created_at = null;
                int check_id = table._last_order_id;
                table.last_order_id = null;
                table._last_order_id = 0;
                table.table_status = vacantStatus;
                Log.e("SocketService", "actionactionaction " + check_id);
                if (check_id > 0) {
                    // Remembered so fetchOrder's manual-mode fallback can reopen this order by its
                    // local id.
                    _last_order_id = check_id;
                    fetchOfflineOrderAndAction(check_id, action);
                } else {
                    freeOldTable(table.id);
                }
                tablesAdapter.notifyItemChanged(position);
                changeMergedTableStatus(table.id);
            }
        }
    }

    /**
     * On a new thread, finds every table whose merge target is tableId, resets it to vacant and
     * unlocked with an empty merge_table_id, and saves it locally. The reset list is then posted
     * as JSON in the "tables" field to the bulk status endpoint.
     */
    private void changeMergedTableStatus(String tableId) {
        new Thread(() -> {

            List<Table> mergedTables = appDatabase.tableDao().viewByMergedTableId(tableId);
            for (Table t : mergedTables) {
                t.status = vacantStatus.status;
                t.table_status_id = vacantStatus.id;
                t.locked = false;
                t.merge_table_id = "";
                t.updater_id = myPreferences.getLoggedInUser().id;
                appDatabase.tableDao().insert(t);
            }
            // No request is sent when nothing was merged into the table. A successful response is
            // ignored, and on HTTP 400 the API error message is logged.
            if (!mergedTables.isEmpty()) {
                AndroidNetworking.post(ApiEndPoints.tables_status_bulk)
                        .addBodyParameter("tables", new Gson().toJson(mergedTables))
                        .build()
                        .getAsObject(Table.class, new ParsedRequestListener() {
                            @Override
                            public void onResponse(Object response) {

                            }

                            @Override
                            public void onError(ANError anError) {
                                anError.printStackTrace();
                                if (anError.getErrorCode() == 400) {
                                    LogUtils.e("TABLE::", anError.getErrorAsObject(ApiError.class).getMessage());
                                }
                            }
                        });
            }
        }).start();
    }

    private void setListener() {
        // Pull-to-refresh runs the same online-or-local load as the first display.
        swipeRefreshLayout.setOnRefreshListener(this::fetchFloorDetails);
    }

    /**
     * A null floor means load from the local database only. A non-null floor makes TablesAsyncTask
     * save its tables first. Each call replaces tablesAsyncTask, so onStop cancels only the newest
     * task.
     */
    private void executeTableSync(Floor floor) {
        tablesAsyncTask = new TablesAsyncTask();
        if (floor != null)
            tablesAsyncTask.executeOnExecutor(THREAD_POOL_EXECUTOR, floor);
        else
            tablesAsyncTask.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows the progress dialog and asks the socket service for its state. The reply comes as a
     * SOCKET_CONNECTION_UPDATE broadcast to socketIsConnected, which dismisses the dialog, so a
     * tap gets an answer only while receivers are registered between onResume and onPause.
     */
    private void checkSocketConnection() {
        progressBarDialog.show();
        Intent socket_Ue = new Intent(SOCKET_BROADCAST_TOPIC);
        socket_Ue.putExtra(SOCKET_TOPIC, Constants.IS_SOCKET_CONNECTED);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(socket_Ue);
    }

    /**
     * Turns on the refresh spinner, then on a new thread decides where the tables come from. The
     * spinner is turned off only in TablesAsyncTask.onPostExecute.
     */
    public void fetchFloorDetails() {
        try {
            swipeRefreshLayout.setRefreshing(true);
            new Thread(() -> {
                // When offline or in manual sync mode, the server is skipped and the grid is
                // rebuilt from local rows.
                if (!myApp.isConnected(getActivity())) {
                    executeTableSync(null);
                    return;
                }
                if ("manual".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode())) {
                    executeTableSync(null);
                    return;
                }
                // Requests the floors endpoint followed by floorId. Success saves the returned
                // tables before reloading, and any error falls back to the local rows.
                AndroidNetworking.get(ApiEndPoints.floors + floorId).build().
                        getAsObject(Floor.class, new ParsedRequestListener<Floor>() {
                            @Override
                            public void onResponse(Floor floor) {
                                Log.e("Response", ":" + new Gson().toJson(floor));
                                try {
                                    executeTableSync(floor);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    executeTableSync(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a tap once the socket is known to be connected. It has three cases: a merged table
     * shows merge info, an existing order argument attaches the table to that order, and assign
     * mode broadcasts the table; otherwise the table's status decides between a new order, the
     * current order or the busy dialog.
     */
    private void tableClicked() {
        try {
            // A merged table with a merge target shows which table it is joined to. Confirming
            // that dialog reloads the floor.
            if (selectedTable.status.equalsIgnoreCase(mergedStatus.status) && !isNullOrEmpty(selectedTable.merge_table_id)) {
                Table table = appDatabase.tableDao().view(selectedTable.merge_table_id);
                String msg = selectedTable.number + " " + selectedTable.status + " With " + table.number;
                MergeInfoDialogFragment mdf = getInstance(mergedStatus.status, msg, 2, "Vacant", "Okay", selectedTable.id);
                mdf.setDialogDismissListener(v -> {
                    if (v instanceof String) {
                        String action = (String) v;
                        if (action.equalsIgnoreCase("confirm")) {
                            fetchFloorDetails();
                        }
                    }
                });
                mdf.show(getChildFragmentManager(), "confirm");
            } else {
                if (order != null) {
                    //for updating existing order
                    if (order.table_id != null && order.table_id.equalsIgnoreCase(selectedTable.id) && !selectedTable.status.equalsIgnoreCase("Vacant") && !selectedTable.locked) {
                        order.table_id = selectedTable.id;
                        order.table_number = selectedTable.number;
                        checkMultipleOrderOnSameTable(order, "", selectedTable);
                    } else if (selectedTable.locked && !selectedTable.status.equalsIgnoreCase("Vacant")) {
                        myApp.getInstanceConfirmationDialog("Busy", selectedTable.number + " is Busy right now", 2, "Okay", null).show(getChildFragmentManager(), "confirm");
                    } else if (selectedTable.status.equalsIgnoreCase("Vacant")) {
                        NewDineinOrderDialogFragment dialog = getInstanceNewDineinOrder(selectedTable);
                        dialog.show(getChildFragmentManager(), "new_order");
                        dialog.setDialogDismissListener(order -> {
                            if (order instanceof Order) {
                                Order new_order = (Order) order;
                                    startActivityForResult(new Intent(getActivity(), NewOrderActivity.class).putExtra("order", new Gson().toJson(new_order)),Constants.CODE_REFRESH);
                            }
                        });
                    } else {
                        // An occupied, unlocked table other than the order's own is opened by
                        // fetching its last order from the server with action "open".
                        if (!isNullOrEmpty(selectedTable.last_order_id)) {
                            fetchOrder(selectedTable.last_order_id, "open");
                        }
                    }
                } else if (assignTable != null && assignTable.equalsIgnoreCase("assignTable")) {
                    // In assign mode the tapped table is sent as JSON on an "assign_Table" intent
                    // through myApp.notifyCart, and no order is opened.
                    Intent intent = new Intent("assign_Table");
                    intent.putExtra("assignTable", new Gson().toJson(selectedTable));
                    myApp.notifyCart(getActivity(), intent);
                } else {
                    // No order argument and not assign mode: a vacant table asks for new order
                    // details, and the resulting Order opens NewOrderActivity, expecting
                    // CODE_REFRESH.
                    if (selectedTable.status.equalsIgnoreCase(vacantStatus.status)) {
                        //showing dialog before opening order activity
                        NewDineinOrderDialogFragment dialog = getInstanceNewDineinOrder(selectedTable);
                        dialog.show(getChildFragmentManager(), "new_order");
                        dialog.setDialogDismissListener(order -> {
                            if (order instanceof Order) {
                                Order new_order = (Order) order;
                                ToastUtils.makeSnackToast(getActivity(), "Order Taken Successfully");
                                startActivityForResult(new Intent(getActivity(), NewOrderActivity.class).putExtra("order", new Gson().toJson(new_order)),Constants.CODE_REFRESH);
                            }
                        });
                    } else if (!selectedTable.locked) {
                        Log.e("last_order_id", "isNullOrEmpty " + selectedTable.last_order_id + " _last " + selectedTable._last_order_id);
                        // The server id is preferred when present. A stub Order carrying only the
                        // ids and dine-in type "1" is enough for checkMultipleOrderForTable to
                        // look up the table's orders.
                        if (!isNullOrEmpty(selectedTable.last_order_id)) {
                            _last_order_id = selectedTable._last_order_id;
                            Order order = new Order();
                            order.id = selectedTable.last_order_id;
                            order._id = selectedTable._last_order_id;
                            order.order_type_id = "1";
                            checkMultipleOrderOnSameTable(order, "", selectedTable);
                        } else if (selectedTable._last_order_id > 0) {
                            Order order = new Order();
                            order._id = selectedTable._last_order_id;
                            order.order_type_id = "1";
                            checkMultipleOrderOnSameTable(order, "", selectedTable);
                        } else {
                            // showing dialog before opening order activity
                            NewDineinOrderDialogFragment dialog = getInstanceNewDineinOrder(selectedTable);
                            dialog.show(getChildFragmentManager(), "new_order");
                            dialog.setDialogDismissListener(order -> {
                                if (order instanceof Order) {
                                    startActivityForResult(new Intent(getActivity(), NewOrderActivity.class).putExtra("order", new Gson().toJson(order)),Constants.CODE_REFRESH);
                                }
                            });
                        }
                    } else {
                        myApp.getInstanceConfirmationDialog("Busy", selectedTable.number + " is Busy right now", 2, "Okay", null).show(getChildFragmentManager(), "confirm");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces the order's table_id to the given table and hands off to orderSyncInDatabaseManager,
     * which gets the shared progress dialog. fromWhere is "pay_bill" for payment and "" to open
     * the order.
     */
    private void checkMultipleOrderOnSameTable(Order order, String fromWhere, Table selectedTable) {
        requireActivity().runOnUiThread(progressBarDialog::show); // Pay order asks from fetchOfflineOrderAndAction's thread
        order.table_id = selectedTable.id;
        myApp.orderSyncInDatabaseManager.checkMultipleOrderForTable(order, getActivity(), myApp, progressBarDialog, getChildFragmentManager(), fromWhere);
    }

    /**
     * On a new thread, loads the local order by _id and applies the action to the order and its
     * table. It returns silently when the order is missing, has no table, or is not type "1", the
     * type loadSettings pairs with footer_dinein.
     */
    private void fetchOfflineOrderAndAction(int _id, String action) {
        try {
            new Thread(() -> {
                try {
                    Order order = appDatabase.orderDao().view(_id);
                    if (order == null)
                        return;
                    if (order.table_id == null || !order.order_type_id.equalsIgnoreCase("1"))
                        return;
                    boolean orderUpdated = false;
                    Table table = appDatabase.tableDao().view(order.table_id);
                    // The table is stamped with the logged-in user before any case, and it is
                    // saved below whatever the action was.
                    table.updater_id = myPreferences.getLoggedInUser().id;
                    if (action != null) {
                        if (action.equalsIgnoreCase("complete_order")) {
                            // Completion sets status "5", "Order Completed" and a zulu timestamp,
                            // then frees the table and releases its merged tables on another
                            // thread.
                            order.order_status_id = "5";
                            order.order_status = "Order Completed";
                            order.updated_at = convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                            orderUpdated = true;
                            table.table_status_id = vacantStatus.id;
                            table.status = vacantStatus.status;
                            table.last_order_created_at = null;
                            table._last_order_id = 0;
                            table.last_order_id = null;
                            changeMergedTableStatus(table.id);
                        } else if (action.equalsIgnoreCase("pay_order")) {
                            // Paying does not change the order, so orderUpdated stays false and no
                            // status is emitted. This runs off the UI thread, which is why
                            // checkMultipleOrderOnSameTable posts the dialog show.
                            checkMultipleOrderOnSameTable(order, "pay_bill", table);
                        } else if (action.equalsIgnoreCase("cancel_order")) {
                            // Cancellation sets status "10", "Order Rejected". freeOldTable then
                            // writes and emits the vacant table again from its own thread, in
                            // addition to the save below.
                            order.order_status_id = "10";
                            order.order_status = "Order Rejected";
                            order.updated_at = convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                            orderUpdated = true;
                            table.table_status_id = vacantStatus.id;
                            table.status = vacantStatus.status;
                            table.last_order_created_at = null;
                            table._last_order_id = 0;
                            table.last_order_id = null;
                            freeOldTable(table.id);
                        } else if (action.equalsIgnoreCase("serve_order")) {
                            // Serving sets action "1" and status "3", "Order Served", and changes
                            // the table to Served without clearing its last order.
                            order.order_action_id = "1";
                            order.order_status_id = "3";
                            order.order_status = "Order Served";
                            order.updated_at = convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                            orderUpdated = true;
                            table.table_status_id = servedStatus.id;
                            table.status = servedStatus.status;
                        } else
                            checkMultipleOrderOnSameTable(order, "", table);
                    }
                    // Written even when action is null, so the updater_id change is always saved.
                    appDatabase.tableDao().insert(table);
                    Log.e("orderUpdated", "orderUpdated " + orderUpdated);
                    // Only status changes reach the local order row and the socket. The table
                    // travels as a JSON string inside the JSON payload.
                    if(orderUpdated) {
                        appDatabase.orderDao().update(order);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("order_status", order.order_status);
                        jsonObject.put("order_status_id", order.order_status_id);
                        jsonObject.put("unique_id", order.unique_id);
                        jsonObject.put("table", new Gson().toJson(table));
                        myApp.emitDataInSocket(jsonObject.toString(), Constants.ORDER_STATUS_UPDATE, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog, then on a new thread requests the orders endpoint followed by
     * order_id. The response gets the status changes of the action applied and goes to
     * OrderSaveAsyncTask, whose onPostExecute dismisses the dialog and continues according to the
     * action. "open" and "pay_order" leave the status unchanged.
     */
    private void fetchOrder(String order_id, String action) {
        try {
            progressBarDialog.show();
            new Thread(() -> {
                AndroidNetworking.get(ApiEndPoints.orders + order_id).build().getAsObject(Order.class, new ParsedRequestListener<Order>() {
                    @Override
                    public void onResponse(Order response_order) {
                        try {
                            if (action != null) {
                                if (action.equalsIgnoreCase("complete_order")) {
                                    response_order.order_status_id = "5";
                                    response_order.order_status = "Order Completed";
                                } else if (action.equalsIgnoreCase("pay_order")) {
                                    // paying keeps the order status as it is
                                } else if (action.equalsIgnoreCase("cancel_order")) {
                                    response_order.order_status_id = "10";
                                    response_order.order_status = "Order Rejected";
                                } else if (action.equalsIgnoreCase("serve_order")) {
                                    response_order.order_action_id = "1";
                                    response_order.order_status_id = "3";
                                    response_order.order_status = "Order Served";
                                }
                            }

                            OrderSaveAsyncTask orderSaveAsyncTask = new OrderSaveAsyncTask(action);
                            orderSaveAsyncTask.executeOnExecutor(THREAD_POOL_EXECUTOR, response_order);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            anError.printStackTrace();
                            progressBarDialog.dismiss();
                            // On failure in manual mode with a remembered local id, a stub order
                            // with that _id and type "1" is opened in NewOrderActivity. Otherwise
                            // the failure only closes the dialog.
                            if (_last_order_id > 0 && "manual".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode())) {
                                Order o = new Order();
                                o._id = _last_order_id;
                                o.order_type_id = "1";
                                startActivityForResult(new Intent(getActivity(), NewOrderActivity.class).putExtra("order", new Gson().toJson(o)),Constants.CODE_REFRESH);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only dine-in type "1" orders touch a table. On a new thread it unlocks the order's table,
     * sets the given status and emits it as UPDATE_TABLE. For example, passing the vacant id and
     * name clears last_order_id, _last_order_id and last_order_created_at, while the served status
     * keeps them.
     */
    private void changeTableStatus(Order order, String servedStatusId, String servedStatusName) {
        try {
            if (!order.order_type_id.equals("1"))
                return;
            new Thread(() -> {
                Table table_ = appDatabase.tableDao().view(order.table_id);
                if (table_ == null)
                    return;
                table_.locked = false;
                table_.status = servedStatusName;
                table_.table_status_id = servedStatusId;

                if (table_.status.equalsIgnoreCase(vacantStatus.status)) {
                    table_.last_order_id = null;
                    table_._last_order_id = 0;
                    table_.last_order_created_at = null;
                }
                table_.updater_id = myPreferences.getLoggedInUser().id;
                LogUtils.e("Updating table to " + table_.status + " Table: " + new Gson().toJson(table_));
                appDatabase.tableDao().insert(table_);
                myApp.emitDataInSocket(new Gson().toJson(table_), Constants.UPDATE_TABLE, false);
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a new thread, resets the table to vacant and unlocked with no last order, saves it with
     * the current user as updater, and emits the row as UPDATE_TABLE.
     */
    private void freeOldTable(String oldTableId) {
        try {
            LogUtils.e("TABLE::Freeing old table start");
            new Thread(() -> {
                Table lastTable = appDatabase.tableDao().view(oldTableId);
                lastTable.locked = false;
                lastTable.table_status_id = vacantStatus.id;
                lastTable.status = vacantStatus.status;
                lastTable.last_order_id = null;
                lastTable._last_order_id = 0;
                lastTable.last_order_created_at = null;
                lastTable.updater_id = myPreferences.getLoggedInUser().id;
                appDatabase.tableDao().insert(lastTable);
                myApp.emitDataInSocket(new Gson().toJson(lastTable), Constants.UPDATE_TABLE, false);
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Answer to checkSocketConnection. Broadcasts flagged MERGE_ORDER_DIALOG only dismiss the
     * progress dialog. A connected socket continues to tableClicked, and a disconnected one asks
     * the socket service to show its error dialog.
     */
    private final BroadcastReceiver socketIsConnected = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            progressBarDialog.dismiss();
            if (intent != null && !intent.getBooleanExtra(Constants.MERGE_ORDER_DIALOG, false)) {
                if (intent.getBooleanExtra(IS_SOCKET_CONNECTED1, false)) {
                    tableClicked();
                } else {
                    Intent socket_error = new Intent(SOCKET_BROADCAST_TOPIC);
                    socket_error.putExtra(SOCKET_TOPIC, Constants.IS_SOCKET_ERROR_DIALOG);
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(socket_error);
                }
            }
        }
    };
    /**
     * Socket table changes are already in the local database when this fires, so only the local
     * reload runs. It skips that when the fragment is detached.
     */
    BroadcastReceiver socketTableUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded() || getActivity() == null) {
                return;
            }
            executeTableSync(null);
        }
    };

    @Override
    public void onResume() {
        // Reloads from local rows on every resume, then registers the four receivers. onPause
        // removes them again, so broadcasts sent while paused are not seen.
        super.onResume();
        if (refreshOnResume) {
            executeTableSync(null);
        }
        registerBroadcast();
    }

    /**
     * Uses the same LocalBroadcastManager instance for each receiver, keyed by the application
     * context. The filters are SOCKET_CONNECTION_UPDATE, SOCKET_TABLE_UPDATE, EPOS_ORDER_UPDATE
     * and EPOS_NEW_ORDER.
     */
    private void registerBroadcast() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(socketIsConnected, new IntentFilter(Constants.SOCKET_CONNECTION_UPDATE));
        if (getActivity() != null && socketTableUpdateReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(socketTableUpdateReceiver, new IntentFilter(SOCKET_TABLE_UPDATE));
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(orderUpdateReceiver, new IntentFilter(Constants.EPOS_ORDER_UPDATE));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(newOrderReceiver, new IntentFilter(Constants.EPOS_NEW_ORDER));
        }

    }

    private void unregisterBroadcast() {
        if (getActivity() != null && orderUpdateReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(orderUpdateReceiver);
        if (getActivity() != null && newOrderReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(newOrderReceiver);
        if (getActivity() != null && socketTableUpdateReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(socketTableUpdateReceiver);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(socketIsConnected);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tablesAsyncTask != null)
            tablesAsyncTask.cancel(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (defaultPrinter != null && (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80")||defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") ||defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) ||defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80))) {
                if(defaultPrinter.ip!=null&&(!defaultPrinter.ip.equalsIgnoreCase("")))
                    wifiPrinter.disconnect();
                else
                    disconnectBTPrinter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is cleared with the view so its callbacks and scheduled updates do not
        // outlive the layout.
        super.onDestroyView();
        clearAdapter();
    }

    /**
     * Closes the Bluetooth link only when a printer is currently connected.
     */
    private void disconnectBTPrinter() {
        try {
            if (bluetoothPrinter != null && bluetoothPrinter.getConnectedPrinter() != null)
                bluetoothPrinter.closeBTPrinter();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterBroadcast();
    }

    /**
     * Same fetch and status rules as fetchOrder, but it saves through OrderSaveAsyncTask_, which
     * then prints. It shows the dialog only if it is not already up, because broadcasts can arrive
     * while a refresh dialog is open. The receivers pass the action "update", which matches no
     * case and so leaves the status alone.
     */
    private void fetchOrderUpdate(String order_id, String action) {
        try {
            if (progressBarDialog != null && !progressBarDialog.isShowing()) {
                progressBarDialog.show();
            }
            new Thread(() -> {
                AndroidNetworking.get(ApiEndPoints.orders + order_id).build().getAsObject(Order.class, new ParsedRequestListener<Order>() {
                    @Override
                    public void onResponse(Order response_order) {
                        try {
                            if (action != null) {
                                if (action.equalsIgnoreCase("complete_order")) {
                                    response_order.order_status_id = "5";
                                    response_order.order_status = "Order Completed";
                                } else if (action.equalsIgnoreCase("pay_order")) {
                                    // paying keeps the order status as it is
                                } else if (action.equalsIgnoreCase("cancel_order")) {
                                    response_order.order_status_id = "10";
                                    response_order.order_status = "Order Rejected";
                                } else if (action.equalsIgnoreCase("serve_order")) {
                                    response_order.order_action_id = "1";
                                    response_order.order_status_id = "3";
                                    response_order.order_status = "Order Served";
                                }
                            }

                            OrderSaveAsyncTask_ orderSaveAsyncTask = new OrderSaveAsyncTask_(action, order_id);
                            orderSaveAsyncTask.executeOnExecutor(THREAD_POOL_EXECUTOR, response_order);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        try {
                            progressBarDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Groups the order's items by prep location in the background, marking them as sent to the
     * kitchen, then prints one ticket per location on that location's printer in onPostExecute.
     */
    class PrepLocationSenderAsync extends AsyncTask<String, String, String> {
        /**
         * A HashMap keyed by PrepLocation, so the order in which locations print is not fixed.
         */
        HashMap<PrepLocation, List<OrderItem>> prepOrderItems = new HashMap<>();
        String title;
        boolean updatedOrder;
        Callable<Void> nextMethod;
        int order_id_;

        public PrepLocationSenderAsync(String title, int order_id, boolean updatedOrder, Callable<Void> nextMethod) {
            this.title = title;
            this.updatedOrder = updatedOrder;
            this.nextMethod = nextMethod;
            this.order_id_ = order_id;
        }

        @Override
        protected String doInBackground(String... strings) {
            myApp.lockThread();
            try {
                ArrayList<PrepLocation> prepLocations = (ArrayList<PrepLocation>) appDatabase.prepLocationDao().list();
                for (PrepLocation prepLocation : prepLocations) {
                    ArrayList<OrderItemIngredient> orderItemIngredients = new ArrayList<>();
                    ArrayList<OrderItemAddon> orderItemAddons = new ArrayList<>();
                    List<OrderItem> cartItems = new ArrayList<>();
                    List<OrderItem> cartItems2 = new ArrayList<>();
                    // An updated order uses the "Kitchen" variants of the two item queries, and a
                    // new order uses the plain ones. Both results are merged into one list per
                    // location.
                    if (updatedOrder) {
                         cartItems = appDatabase.orderItemDao().orderItemsForPrepLocationsKitchen(order._id, prepLocation.id);
                         cartItems2 = appDatabase.orderItemDao().orderItemProductForPrepLocationsKitchen(order._id, prepLocation.id);
                    }
                    else {
                         cartItems = appDatabase.orderItemDao().orderItemsForPrepLocations(order._id, prepLocation.id);
                         cartItems2 = appDatabase.orderItemDao().orderItemProductForPrepLocations(order._id, prepLocation.id);
                    }
                    List<OrderItem> orderItems = new ArrayList<>();
                    if (cartItems != null && cartItems.size() > 0)
                        orderItems.addAll(cartItems);
                    if (cartItems2 != null && cartItems2.size() > 0)
                        orderItems.addAll(cartItems2);
                    // Items are flagged sent_to_kitchen and saved here, before any printing
                    // happens in onPostExecute.
                    if (orderItems.size() > 0) {
                        prepOrderItems.put(prepLocation, orderItems);
                        for (OrderItem i : orderItems) {
                            i.sent_to_kitchen = true;
                            appDatabase.orderItemDao().update(i);
                        }
                    }
                    for (Map.Entry<PrepLocation, List<OrderItem>> entry : prepOrderItems.entrySet()) {
                        for (OrderItem i : entry.getValue()) {
                            // Ingredients and addons are loaded by each item's local _id so the
                            // ticket can print them under the item.
                            i.order_item_ingredients = (ArrayList<OrderItemIngredient>) appDatabase.orderItemIngredientDao().list(i._id);
                            i.order_item_addons = (ArrayList<OrderItemAddon>) appDatabase.orderItemAddonDao().list(i._id);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // releaseThread runs in finally so the lock taken by lockThread is released even
                // after an exception.
                myApp.releaseThread();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            int count = 0;
            for (Map.Entry<PrepLocation, List<OrderItem>> entry : prepOrderItems.entrySet()) {
                // count is increased before any continue, so after the loop it equals the number
                // of groups.
                count++;
                PrepLocation key = entry.getKey();
                if (printers == null) {
                    ToastUtils.makeToast(getActivity(), "Business printers are null");
                    continue;
                }

                Printer foundPrinter = null;
                // The loop does not stop at a match, so if two printers share the id the last one
                // wins.
                for (Printer printer : printers) {
                    if (key.printer_id.equalsIgnoreCase(printer.id)) {
                        foundPrinter = printer;
                    }
                }
                if(foundPrinter==null){
                    ToastUtils.makeToast(getActivity(),"Preplocation printer not found,: " +key.printer_name);
                    continue;
                }
                // With no connected default but a forced default on the same IP as this location's
                // printer, the ticket is skipped with a toast.
                if(defaultPrinter==null&&forceFullyDefaultPrinter!=null&&foundPrinter.ip.equalsIgnoreCase(forceFullyDefaultPrinter.ip)){
                    ToastUtils.makeToast(getActivity(),"Preplocation printer also same as default and its not connected");
                    continue;
                }
                // A JSON round trip gives a separate Order, so replacing its items for this
                // location leaves the shared order unchanged.
                Order newOrder = new Gson().fromJson(new Gson().toJson(order), Order.class);
                newOrder.order_items = (ArrayList<OrderItem>) entry.getValue();
                // If no "Prep Ticket" entry exists, printStructure keeps whatever value it held
                // before.
                for (int x = 0; x < printSettings.size(); x++) {
                    if (printSettings.get(x).name.equalsIgnoreCase("Prep Ticket")) {
                        printStructure = printSettings.get(x).print_structure;
                        break;
                    }
                }
                if (newOrder.order_items.size() > 0) {
                    // The printer class is chosen by substrings of the lowercased model name. "88
                    // h" goes to ZoneRichPrinter, "t2" or "sunmi" to sunmiPrinter, and the POS-80
                    // markers either to iMinPrinterUtils for "yoke4" or to Wi-Fi or Bluetooth
                    // depending on whether an IP is set. A model matching none of these prints
                    // nothing.
                    if (foundPrinter.printer_model_name.toLowerCase().contains("88 h")) {
                        zoneRichPrinter.connectPrinter(foundPrinter.ip);
                        functionThatDelay(250);
                        zoneRichPrinter.printOrderEposNew(myApp.businessLogo, title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, newOrder, printStructure, printTotalInPrint, footerA, footerB, footerHeading, settingsMap, true, false, myApp.myPreferences);
                        // The cash drawer opens only when open_cash_drawer_after_send_to_kitchen
                        // is "yes" and this location has cash_draw set. The ZoneRich path
                        // reconnects before opening it.
                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes")) {
                            if (key.cash_draw) {
                                zoneRichPrinter.connectPrinter(foundPrinter.ip);
                                functionThatDelay(250);
                                zoneRichPrinter.openCashDrawer();
                            }
                        }
                    } else if (foundPrinter.printer_model_name.toLowerCase().contains("t2") || foundPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                        sunmiPrinter.printOrderEposNew(myApp.businessLogo, title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, newOrder, printStructure, printTotalInPrint, footerA, footerB, footerHeading, settingsMap, true, false, myPreferences);
                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes")) {
                            if (key.cash_draw) {
                                sunmiPrinter.openCashDrawer();
                            }
                        }
                    } else if (foundPrinter.printer_model_name.toLowerCase().contains("pos-80") || foundPrinter.printer_model_name.toLowerCase().contains("pos 80") ||foundPrinter.printer_model_name.toLowerCase().contains("yoke4") ||foundPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || foundPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                        if (foundPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                            myApp.iMinPrinterUtils.printOrderEposNew(myApp.businessLogo,
                                    title,
                                    ticketHeaderSetting != null ? ticketHeaderSetting.value : null,
                                    headerAlignment,
                                    tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null,
                                    dateTimeModeInPrint,
                                    newOrder,
                                    printStructure,
                                    printTotalInPrint,
                                    footerA,
                                    footerB,
                                    footerHeading,
                                    settingsMap,
                                    true,
                                    false,
                                    myApp.myPreferences);
                            if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes")) {
                                if (key.cash_draw) {
                                    IminSDKManager.opencashBox();
                                }
                            }
                        } else {
                            if (foundPrinter.ip != null && !foundPrinter.ip.equalsIgnoreCase("")) {
                                // WifiPrinter is a single shared instance that may still hold the
                                // default printer's connection from onViewCreated. It is
                                // disconnected and reconnected to this location's IP, with 200 ms
                                // pauses around each step.
                                wifiPrinter.disconnect();
                                functionThatDelay(200);
                                wifiPrinter.connect(foundPrinter.ip);
                                functionThatDelay(200);
                                // On the Wi-Fi and Bluetooth paths the drawer opens before the
                                // ticket prints. The ZoneRich, SunmiPrinter and iMin paths print
                                // first.
                                if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes")) {
                                    if (key.cash_draw) {
                                        wifiPrinter.openCashDrawer(false);
                                    }
                                }
                                wifiPrinter.printOrderEpos(myApp.businessLogo, title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, newOrder, printTotalInPrint, footerA, footerB, footerHeading, settingsMap, true, false, myPreferences);
                            } else {
                                try {
                                    // Bluetooth printing needs an already connected printer.
                                    // Without one, this location's ticket is skipped without a
                                    // message.
                                    if (bluetoothPrinter != null && bluetoothPrinter.getConnectedPrinter() != null) {
                                        functionThatDelay(200);
                                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes")) {
                                            if (key.cash_draw) {
                                                bluetoothPrinter.openCashDrawer(false);
                                                functionThatDelay(200);
                                            }
                                        }
                                        bluetoothPrinter.printEposOrder(myApp.businessLogo, title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, newOrder, printTotalInPrint, footerA, footerB, footerHeading, true, false);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            // Because count equals the map size at this point, nextMethod runs once after every
            // pass, including when nothing was grouped.
            if (count >= prepOrderItems.size()) {
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reset after printing whether or not a drawer was opened.
            myApp.isCashDrawerOpen = false;
        }

    }

    /**
     * Builds the bill for the shared order from its misc and product items, with their ingredients
     * and addons, and prints it on the default printer in onPostExecute. An optional Integer
     * argument narrows the items to one order split.
     */
    class OrderItemsPrintBlockAsync extends AsyncTask<Integer, Integer, Integer> {
        ArrayList<OrderItem> groupedOrderItems = new ArrayList<>();
        String title;
        Callable<Void> nextMethod;
        int order_id_;

        public OrderItemsPrintBlockAsync(String title, int order_id, Callable<Void> nextMethod) {
            this.title = title;
            this.nextMethod = nextMethod;
            this.order_id_ = order_id;
        }

        @Override
        protected Integer doInBackground(Integer... integers) {
            myApp.lockThread();
            try {
                List<OrderItem> orderItems = new ArrayList<>();
                List<OrderItem> orderItem2 = new ArrayList<>();
                int os_id = 0;
                // With a split id, both item queries are filtered by it, and order.total on the
                // shared order is overwritten with that split's total.
                if (integers.length > 0) {
                    os_id = integers[0];
                    orderItems = appDatabase.orderItemDao().orderItemsMiscForPrint(order._id, integers[0]);
                    orderItem2 = appDatabase.orderItemDao().orderItemProductForPrint(order._id, integers[0]);
                } else {
                    orderItems = appDatabase.orderItemDao().orderItemsMiscForPrint(order._id);
                    orderItem2 = appDatabase.orderItemDao().orderItemProductForPrint(order._id);
                }
                if (orderItems != null && orderItems.size() > 0)
                    groupedOrderItems.addAll(orderItems);
                if (orderItem2 != null && orderItem2.size() > 0)
                    groupedOrderItems.addAll(orderItem2);
                int count = 0;
                for (OrderItem item : groupedOrderItems) {
                    item.order_item_ingredients = (ArrayList<OrderItemIngredient>) appDatabase.orderItemIngredientDao().list(item._id);
                    item.order_item_addons = (ArrayList<OrderItemAddon>) appDatabase.orderItemAddonDao().list(item._id);
                    groupedOrderItems.set(count, item);
                    count++;
                }
                if (os_id > 0) {
                    OrderSplit split = appDatabase.orderSplitDao().view(os_id);
                    // This mutates the fragment's order field, so later copies of order also carry
                    // the split total.
                    order.total = split.total;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }

            return 0;
        }

        @Override
        protected void onPostExecute(Integer x) {
            super.onPostExecute(x);
            // Prints from a JSON copy so that replacing the items and total does not alter the
            // shared order.
            Order newOrder = new Gson().fromJson(new Gson().toJson(order), Order.class);
            if (splitByPersonPrint)
                newOrder.total = printableTotal;

            newOrder.order_items = groupedOrderItems;
            // If no "Bill" entry exists, printStructure keeps the last structure used, which may
            // be the prep ticket one.
            for (int x1 = 0; x1 < printSettings.size(); x1++) {
                if (printSettings.get(x1).name.equalsIgnoreCase("Bill")) {
                    printStructure = printSettings.get(x1).print_structure;
                    break;
                }
            }

            // defaultPrinter is read without a null check here; createBillPrint already refused to
            // start this task when it or its model name was null.
            if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h")) {
                zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                functionThatDelay(250);
                // The ZoneRich, SunmiPrinter and iMin paths always print totals on the bill, while
                // the Wi-Fi and Bluetooth paths follow printTotalInPrint.
                zoneRichPrinter.printOrderEposNew(myApp.businessLogo, title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, newOrder, printStructure, true, footerA, footerB, footerHeading, settingsMap, false, false, myPreferences);
            } else if (defaultPrinter.printer_model_name.toLowerCase().contains("t2") || defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                sunmiPrinter.printOrderEposNew(myApp.businessLogo, title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, newOrder, printStructure, true, footerA, footerB, footerHeading, settingsMap, false, false, myPreferences);
            } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") ||defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")  ||defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                    myApp.iMinPrinterUtils.printOrderEposNew(myApp.businessLogo, title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, newOrder, printStructure, true, footerA, footerB, footerHeading, settingsMap, false, false, myPreferences);
                } else {
                    // Unlike prep printing, the shared WifiPrinter is not disconnected first; it
                    // connects to the default printer's IP between two 200 ms pauses.
                    if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                        functionThatDelay(200);
                        wifiPrinter.connect(defaultPrinter.ip);
                        functionThatDelay(200);
                        wifiPrinter.printOrderEpos(myApp.businessLogo, title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, newOrder, printTotalInPrint, footerA, footerB, footerHeading, settingsMap, false, false, myPreferences);
                    } else
                        try {
                            if (bluetoothPrinter != null && bluetoothPrinter.getConnectedPrinter() != null) {
                                functionThatDelay(200);
                                bluetoothPrinter.printEposOrder(myApp.businessLogo, title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, newOrder, printTotalInPrint, footerA, footerB, footerHeading, false, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            }
            myApp.isCashDrawerOpen = false;
            try {
                // Runs after printing on every path, including when the model matched nothing.
                nextMethod.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * This Async Task will save the fetched tables and load the floor's tables from the local database in Background
     */
    private class TablesAsyncTask extends AsyncTask<Floor, String, String> {
        /**
         * Read from the sync mode at the start of each run. It decides whether local order totals
         * override the table's own values.
         */
        boolean autoMode = false;

        @Override
        protected String doInBackground(Floor... floors1) {
            myApp.lockThread();
            try {
                autoMode = myPreferences.getOrderSyncMode().equalsIgnoreCase("auto");
                if (floors1.length > 0) {
                    Floor floor = floors1[0];
                    if (floor != null) {
                        // Server tables are written before the floor is read back, so the local
                        // query below includes them.
                        appDatabase.tableDao().insertMultiple(floor.tables);
                    }
                }
                // Assigns the fragment's floor field, which onPostExecute then reads. A floor
                // missing from the local database leaves floor null and empties the grid.
                floor = appDatabase.floorDao().view(floorId);
                if (floor != null) {
                    floor.tables = (ArrayList<Table>) appDatabase.tableDao().list(floorId);
                    if (floor.tables != null)
                        for (Table t : floor.tables) {
                            // _last_order_id always comes from the newest local order of the
                            // table. Its total and creation time are copied only in manual mode,
                            // while auto mode keeps the values that came with the table.
                            Order order = appDatabase.orderDao().findLastOrderOfTable(t.id);
                            if (order != null) {
                                t._last_order_id = order._id;
                                if (!autoMode) {
                                    t.last_order_total = order.total;
                                    t.last_order_created_at = order.created_at;
                                }
                            }
                            // Joins the full status row by table_status_id. A table without one
                            // keeps a null table_status and is only logged.
                            if (!isNullOrEmpty(t.table_status_id)) {
                                t.table_status = appDatabase.tableStatusDao().view(t.table_status_id);
                            } else {
                                LogUtils.e("Tabe status id null che");
                            }
                        }
                    return null;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                myApp.releaseThread();
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Ends the refresh spinner started by fetchFloorDetails and the receivers, then
            // replaces the list contents in place before notifying the adapter.
            refreshOnResume = true;
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
            if (tables != null) {
                tables.clear();
            }
            if (floor != null && floor.tables != null) {
                if (tables != null) {
                    tables.addAll(floor.tables);
                }
            }
            if (tablesAdapter != null) {
                tablesAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * This Async Task will Save Order Details in Database in Background
     */
    private class OrderSaveAsyncTask extends AsyncTask<Order, Order, Order> {
        String action;

        public OrderSaveAsyncTask(String action) {
            this.action = action;
        }

        @Override
        protected Order doInBackground(Order... orders) {
            myApp.lockThread();
            try {
                Order check_order = orders[0];
                Order db_order = appDatabase.orderDao().viewByUniqueId(check_order.unique_id);
                if (isCancelled())
                    return null;
                // An order with no items takes a short path. For "open", the stored order is
                // marked not uploaded and returned, or null if none is stored. For any other
                // action, the server copy takes the stored local _id, overwrites that row and is
                // returned.
                if (check_order.order_items == null || check_order.order_items.size() == 0) {
                    if (action != null && action.equalsIgnoreCase("open")) {
                        if (db_order != null && db_order._id != 0) {
                            db_order.is_uploaded_on_server = false;
                            appDatabase.orderDao().update(db_order);
                        }
                        return db_order;
                    } else {
                        if (db_order != null && db_order._id != 0) {
                            check_order._id = db_order._id;
                            appDatabase.orderDao().update(check_order);
                        }
                        return check_order;
                    }
                } else {
                    // The customer is looked up by the server customer_id. A missing one is
                    // inserted from the order and gets its new local id. An existing row is
                    // written back as it was, and its local id is reused.
                    Customer customer = appDatabase.customerDao().view(check_order.customer_id);
                    if (customer == null) {
                        customer = check_order.customer;
                        long customer_id = appDatabase.customerDao().insert(check_order.customer);
                        check_order.customer._id = (int) customer_id;
                        check_order._customer_id = (int) customer_id;
                    } else {
                        appDatabase.customerDao().update(customer);
                        check_order.customer._id = customer._id;
                        check_order._customer_id = customer._id;
                    }
                    check_order.customer_name = customer.name;

                    // Orders are matched by unique_id. A new row takes the generated id, and an
                    // existing row keeps its _id and is overwritten with the server version.
                    if (db_order == null) {
                        check_order._id = (int) appDatabase.orderDao().insert(check_order);
                    } else {
                        check_order._id = db_order._id;
                        appDatabase.orderDao().update(check_order);
                        check_order._id = db_order._id;
                    }

                    ArrayList<String> orderSplitIds = new ArrayList<>();
                    if (check_order.order_splits != null && check_order.order_splits.size() > 0) {
                        // Each split is linked to the order's local id and matched by unique_id,
                        // so its local _id is known before payments and items refer to it.
                        for (OrderSplit orderSplit : check_order.order_splits) {
                            orderSplitIds.add(orderSplit.id);
                            orderSplit._order_id = check_order._id;
                            OrderSplit db_orderSplit = appDatabase.orderSplitDao().viewByUniqueId(orderSplit.unique_id);
                            if (db_orderSplit == null) {
                                orderSplit._id = (int) appDatabase.orderSplitDao().insert(orderSplit);
                            } else {
                                orderSplit._id = db_orderSplit._id;
                                appDatabase.orderSplitDao().update(orderSplit);
                            }
                        }
                    }
                    ArrayList<String> orderPaymentsIds = new ArrayList<>();
                    if (check_order.order_payments != null && check_order.order_payments.size() > 0) {
                        for (OrderPayment orderPayment : check_order.order_payments) {
                            orderPaymentsIds.add(orderPayment.id);
                            orderPayment._order_id = check_order._id;
                            // A payment is matched first by server id and then by txn_id. A new
                            // one is inserted, and the update below always runs so the split link
                            // is stored either way.
                            OrderPayment db_orderPayment = appDatabase.orderPaymentDao().view(orderPayment.id);
                            if (db_orderPayment == null && !Validators.isNullOrEmpty(orderPayment.txn_id)) {
                                db_orderPayment = appDatabase.orderPaymentDao().viewByTransactionId(orderPayment.txn_id);
                            }
                            if (db_orderPayment == null) {
                                orderPayment._id = (int) appDatabase.orderPaymentDao().insert(orderPayment);
                            } else {
                                orderPayment._id = db_orderPayment._id;
                            }

                            if (!Validators.isNullOrEmpty(orderPayment.order_split_id)) {
                                OrderSplit split = appDatabase.orderSplitDao().view(orderPayment.order_split_id);
                                if (split != null) {
                                    orderPayment._order_split_id = split._id;
                                }
                            }
                            appDatabase.orderPaymentDao().update(orderPayment);
                        }
                    }

                    if (check_order.order_items != null && check_order.order_items.size() > 0) {
                        for (OrderItem orderItem : check_order.order_items) {
                            // Items are matched by item_unique_id. The split link is set before
                            // the insert or update so it is stored with the row.
                            orderItem._order_id = check_order._id;
                            OrderItem db_orderItem = myApp.appDatabase.orderItemDao().viewByUniqueId(orderItem.item_unique_id);
                            if (!Validators.isNullOrEmpty(orderItem.order_split_id)) {
                                OrderSplit split = appDatabase.orderSplitDao().view(orderItem.order_split_id);
                                if (split != null) {
                                    orderItem._order_split_id = split._id;
                                }
                            }
                            if (db_orderItem == null) {
                                orderItem._id = (int) appDatabase.orderItemDao().insert(orderItem);
                            } else {
                                orderItem._id = db_orderItem._id;
                                appDatabase.orderItemDao().update(orderItem);
                            }


                            ArrayList<String> addon_ids = new ArrayList<>();
                            float addonTot = 0;
                            if (orderItem.order_item_addons != null) {
                                for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                                    addon_ids.add(orderItemAddon.id);
                                    orderItemAddon._order_item_id = orderItem._id;
                                    // Each addon's total is quantity times price. For example, 2 ×
                                    // 1.50 gives 3.00, which is added to addonTot.
                                    orderItemAddon.total = orderItemAddon.quantity * orderItemAddon.price;
                                    addonTot = addonTot + orderItemAddon.total;
                                    OrderItemAddon db_orderItemAddon = appDatabase.orderItemAddonDao().view(orderItemAddon.id);
                                    if (db_orderItemAddon == null) {
                                        orderItemAddon._id = (int) appDatabase.orderItemAddonDao().insert(orderItemAddon);
                                    } else {
                                        orderItemAddon._id = db_orderItemAddon._id;
                                        appDatabase.orderItemAddonDao().update(orderItemAddon);
                                    }
                                }
                            }
                            // Called after the upserts with this item's local id and the addon ids
                            // just saved.
                            appDatabase.orderItemAddonDao().deleteOtherIdsButNotThis(orderItem._id, addon_ids);

                            float ingredientTot = 0;
                            if (orderItem.order_item_ingredients != null) {
                                // Ingredients are deleted for the item first and then saved again
                                // from the server list, each with total = quantity × price.
                                appDatabase.orderItemIngredientDao().deleteAll(orderItem._id);
                                for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                                    orderItemIngredient._order_item_id = orderItem._id;
                                    orderItemIngredient.total = orderItemIngredient.quantity * orderItemIngredient.price;
                                    ingredientTot = ingredientTot + orderItemIngredient.total;
                                    OrderItemIngredient db_orderItemIngredient = appDatabase.orderItemIngredientDao().view(orderItemIngredient.id);
                                    if (db_orderItemIngredient == null) {
                                        orderItemIngredient._id = (int) appDatabase.orderItemIngredientDao().insert(orderItemIngredient);
                                    } else {
                                        orderItemIngredient._id = db_orderItemIngredient._id;
                                        appDatabase.orderItemIngredientDao().update(orderItemIngredient);
                                    }
                                }
                            }

                            // Per-unit extras are scaled by the item quantity. For example, addons
                            // of 3.00 and ingredients of 0.50 on an item of quantity 2 store
                            // addonT 6.00 and ingredientT 1.00.
                            float ingredientT = ingredientTot * orderItem.quantity;
                            float addonT = addonTot * orderItem.quantity;
                            myApp.appDatabase.orderItemDao().updateOrderItemTotal(orderItem._id, addonT, ingredientT);
                        }
                    }

                    // Reloads the saved order with payments, splits, items and their addons and
                    // ingredients, plus the customer by local id, so callers get the stored state.
                    OrderWithItems orderWithItems1 = myApp.appDatabase.orderDao().orderWithItems(check_order._id);
                    Order finalOrder = orderWithItems1.order;
                    finalOrder.order_payments = (ArrayList<OrderPayment>) orderWithItems1.orderPayments;
                    finalOrder.order_splits = (ArrayList<OrderSplit>) orderWithItems1.orderSplits;
                    finalOrder.order_items = new ArrayList<>();
                    finalOrder.customer = myApp.appDatabase.customerDao().view(finalOrder._customer_id);
                    for (OrderItemWithAddonsIngredients items : orderWithItems1.orderItems) {
                        OrderItem orderItem = items.orderItem;
                        orderItem.order_item_addons = (ArrayList<OrderItemAddon>) items.orderItemAddons;
                        orderItem.order_item_ingredients = (ArrayList<OrderItemIngredient>) items.orderItemIngredients;
                        finalOrder.order_items.add(orderItem);
                    }
                    return finalOrder;
                }

            } catch (Exception e) {
                // Exceptions are swallowed here, and the method then returns the fragment's order
                // field instead of the saved order.
                e.getMessage();
            } finally {
                myApp.releaseThread();
            }
            return order;
        }

        @Override
        protected void onPostExecute(Order order) {
            super.onPostExecute(order);
            progressBarDialog.dismiss();
            refreshOnResume = true;
            if (action != null && !action.equalsIgnoreCase("update")) {
                if (action.equalsIgnoreCase("cancel_order") || action.equalsIgnoreCase("complete_order")) {
                    changeTableStatus(order, vacantStatus.id, vacantStatus.status);
                    myApp.emitDataInSocket(new Gson().toJson(order), CREATE_ORDER_TOPIC, false);
                } else if (action.equalsIgnoreCase("serve_order")) {
                    changeTableStatus(order, servedStatus.id, servedStatus.status);
                    myApp.emitDataInSocket(new Gson().toJson(order), CREATE_ORDER_TOPIC, false);
                } else if (action.equalsIgnoreCase("pay_order")) {
                    checkMultipleOrderOnSameTable(order, "pay_bill", selectedTable);
                } else {
                    checkMultipleOrderOnSameTable(order, "", selectedTable);
                }
            } else {
                checkMultipleOrderOnSameTable(order, "", selectedTable);
            }
        }
    }

    /**
     * Saves an order fetched by fetchOrderUpdate with the same upsert steps as OrderSaveAsyncTask,
     * but always on the full path even without items. On a device that is not marked remote it
     * then prints prep tickets and the bill.
     */
    private class OrderSaveAsyncTask_ extends AsyncTask<Order, Order, Order> {
        String action;
        int orderId;

        public OrderSaveAsyncTask_(String action, String orderId) {
            this.action = action;
            // The receivers pass String.valueOf of an int, so parseInt gets a numeric string. A
            // non-numeric id would throw NumberFormatException here.
            this.orderId = Integer.parseInt(orderId);
        }

        @Override
        protected Order doInBackground(Order... orders) {
            myApp.lockThread();
            try {
                Order check_order = orders[0];
                Order db_order = appDatabase.orderDao().viewByUniqueId(check_order.unique_id);
                if (isCancelled())
                    return null;
                else {
                    Customer customer = appDatabase.customerDao().view(check_order.customer_id);
                    if (customer == null) {
                        customer = check_order.customer;
                        long customer_id = appDatabase.customerDao().insert(check_order.customer);
                        check_order.customer._id = (int) customer_id;
                        check_order._customer_id = (int) customer_id;
                    } else {
                        appDatabase.customerDao().update(customer);
                        check_order.customer._id = customer._id;
                        check_order._customer_id = customer._id;
                    }
                    check_order.customer_name = customer.name;

                    if (db_order == null) {
                        check_order._id = (int) appDatabase.orderDao().insert(check_order);
                    } else {
                        check_order._id = db_order._id;
                        appDatabase.orderDao().update(check_order);
                        check_order._id = db_order._id;
                    }

                    ArrayList<String> orderSplitIds = new ArrayList<>();
                    if (check_order.order_splits != null && check_order.order_splits.size() > 0) {
                        for (OrderSplit orderSplit : check_order.order_splits) {
                            orderSplitIds.add(orderSplit.id);
                            orderSplit._order_id = check_order._id;
                            OrderSplit db_orderSplit = appDatabase.orderSplitDao().viewByUniqueId(orderSplit.unique_id);
                            if (db_orderSplit == null) {
                                orderSplit._id = (int) appDatabase.orderSplitDao().insert(orderSplit);
                            } else {
                                orderSplit._id = db_orderSplit._id;
                                appDatabase.orderSplitDao().update(orderSplit);
                            }
                        }
                    }
                    ArrayList<String> orderPaymentsIds = new ArrayList<>();
                    if (check_order.order_payments != null && check_order.order_payments.size() > 0) {
                        for (OrderPayment orderPayment : check_order.order_payments) {
                            orderPaymentsIds.add(orderPayment.id);
                            orderPayment._order_id = check_order._id;
                            OrderPayment db_orderPayment = appDatabase.orderPaymentDao().view(orderPayment.id);
                            if (db_orderPayment == null && !Validators.isNullOrEmpty(orderPayment.txn_id)) {
                                db_orderPayment = appDatabase.orderPaymentDao().viewByTransactionId(orderPayment.txn_id);
                            }
                            if (db_orderPayment == null) {
                                orderPayment._id = (int) appDatabase.orderPaymentDao().insert(orderPayment);
                            } else {
                                orderPayment._id = db_orderPayment._id;
                            }

                            if (!Validators.isNullOrEmpty(orderPayment.order_split_id)) {
                                OrderSplit split = appDatabase.orderSplitDao().view(orderPayment.order_split_id);
                                if (split != null) {
                                    orderPayment._order_split_id = split._id;
                                }
                            }
                            appDatabase.orderPaymentDao().update(orderPayment);
                        }
                    }

                    if (check_order.order_items != null && check_order.order_items.size() > 0) {
                        for (OrderItem orderItem : check_order.order_items) {
                            orderItem._order_id = check_order._id;
                            OrderItem db_orderItem = myApp.appDatabase.orderItemDao().viewByUniqueId(orderItem.item_unique_id);
                            if (!Validators.isNullOrEmpty(orderItem.order_split_id)) {
                                OrderSplit split = appDatabase.orderSplitDao().view(orderItem.order_split_id);
                                if (split != null) {
                                    orderItem._order_split_id = split._id;
                                }
                            }
                            if (db_orderItem == null) {
                                orderItem._id = (int) appDatabase.orderItemDao().insert(orderItem);
                            } else {
                                orderItem._id = db_orderItem._id;
                                appDatabase.orderItemDao().update(orderItem);
                            }


                            ArrayList<String> addon_ids = new ArrayList<>();
                            float addonTot = 0;
                            if (orderItem.order_item_addons != null) {
                                for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                                    addon_ids.add(orderItemAddon.id);
                                    orderItemAddon._order_item_id = orderItem._id;
                                    orderItemAddon.total = orderItemAddon.quantity * orderItemAddon.price;
                                    addonTot = addonTot + orderItemAddon.total;
                                    OrderItemAddon db_orderItemAddon = appDatabase.orderItemAddonDao().view(orderItemAddon.id);
                                    if (db_orderItemAddon == null) {
                                        orderItemAddon._id = (int) appDatabase.orderItemAddonDao().insert(orderItemAddon);
                                    } else {
                                        orderItemAddon._id = db_orderItemAddon._id;
                                        appDatabase.orderItemAddonDao().update(orderItemAddon);
                                    }
                                }
                            }
                            appDatabase.orderItemAddonDao().deleteOtherIdsButNotThis(orderItem._id, addon_ids);

                            float ingredientTot = 0;
                            if (orderItem.order_item_ingredients != null) {
                                appDatabase.orderItemIngredientDao().deleteAll(orderItem._id);
                                for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                                    orderItemIngredient._order_item_id = orderItem._id;
                                    orderItemIngredient.total = orderItemIngredient.quantity * orderItemIngredient.price;
                                    ingredientTot = ingredientTot + orderItemIngredient.total;
                                    OrderItemIngredient db_orderItemIngredient = appDatabase.orderItemIngredientDao().view(orderItemIngredient.id);
                                    if (db_orderItemIngredient == null) {
                                        orderItemIngredient._id = (int) appDatabase.orderItemIngredientDao().insert(orderItemIngredient);
                                    } else {
                                        orderItemIngredient._id = db_orderItemIngredient._id;
                                        appDatabase.orderItemIngredientDao().update(orderItemIngredient);
                                    }
                                }
                            }

                            float ingredientT = ingredientTot * orderItem.quantity;
                            float addonT = addonTot * orderItem.quantity;
                            myApp.appDatabase.orderItemDao().updateOrderItemTotal(orderItem._id, addonT, ingredientT);
                        }
                    }

                    OrderWithItems orderWithItems1 = myApp.appDatabase.orderDao().orderWithItems(check_order._id);
                    Order finalOrder = orderWithItems1.order;
                    finalOrder.order_payments = (ArrayList<OrderPayment>) orderWithItems1.orderPayments;
                    finalOrder.order_splits = (ArrayList<OrderSplit>) orderWithItems1.orderSplits;
                    finalOrder.order_items = new ArrayList<>();
                    finalOrder.customer = myApp.appDatabase.customerDao().view(finalOrder._customer_id);
                    for (OrderItemWithAddonsIngredients items : orderWithItems1.orderItems) {
                        OrderItem orderItem = items.orderItem;
                        orderItem.order_item_addons = (ArrayList<OrderItemAddon>) items.orderItemAddons;
                        orderItem.order_item_ingredients = (ArrayList<OrderItemIngredient>) items.orderItemIngredients;
                        finalOrder.order_items.add(orderItem);
                    }
                    return finalOrder;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            // Reached only after an exception, which is printed above; the fragment's current
            // order is returned.
            return order;
        }

        @Override
        protected void onPostExecute(Order order1) {
            super.onPostExecute(order);
            progressBarDialog.dismiss();
            refreshOnResume = true;
            // The saved order becomes the shared order, so both print tasks query items by its
            // local _id.
            order = order1;
            if (!myApp.myPreferences.getRemoteDeviceEnableStatus()) {
                // Prep tickets for a new order are started first and then the bill. Both run on
                // THREAD_POOL_EXECUTOR and do not wait for each other.
                createBillPrint("", true, false, false, orderId);
                createBillPrint("", false, true, false, orderId);
            }
        }
    }

    /**
     * Builds a MergeInfoDialogFragment whose arguments carry the texts, button labels, type and
     * the tapped table's id.
     */
    public MergeInfoDialogFragment getInstance(String title, String info, int type, String positiveButton, String negativeButton, String tableId) {
        MergeInfoDialogFragment confF = new MergeInfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("info", info);
        args.putString("positive_button", positiveButton);
        args.putString("negative_button", negativeButton);
        args.putInt("type", type);
        args.putString("tableId", tableId);
        confF.setArguments(args);
        return confF;
    }

    /**
     * Passes the table to the new dine-in dialog as JSON under "table". The dialog's dismiss
     * result is the Order used to open NewOrderActivity.
     */
    public NewDineinOrderDialogFragment getInstanceNewDineinOrder(Table table) {
        Bundle args = new Bundle();
        NewDineinOrderDialogFragment confF = new NewDineinOrderDialogFragment();
        args.putString("table", new Gson().toJson(table));
        confF.setArguments(args);
        return confF;
    }

    /**
     * Drops the adapter's listeners, cancels tmr and removes the handler's posted updateTime
     * callbacks, then nulls the adapter's references and the fragment's own.
     */
    private void clearAdapter() {
        if (tablesAdapter != null) {
            tablesAdapter.itemClickListener = null;
            tablesAdapter.homeActionClickListener = null;
            tablesAdapter.tmr.cancel();
            tablesAdapter.tmr = null;
            tablesAdapter.handler.removeCallbacks(tablesAdapter.updateTime);
            tablesAdapter.handler.removeCallbacks(null);
            tablesAdapter.handler = null;
            tablesAdapter.myApp = null;
        }
        tablesAdapter = null;
    }


}
