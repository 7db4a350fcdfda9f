/*
 * Shows the restaurant's live online orders in a grid grouped under count headers, keeps that list
 * current, and prints a chosen order as a bill and, optionally, a kitchen copy. fetchData runs the
 * list request off the UI thread, stores the parsed RestaurantOrderResponse, and rebuilds the
 * shared ordersList through setupAdapter; the adapter and the grid's span lookup both read that
 * list. Refreshes come from a swipe, from closing the order dialog, from a status change and from
 * local broadcasts, which the two receivers handle while they are registered between onResume and
 * onStop. Printing runs from fetchOrderDetail to createPrint, which picks a printer family by
 * model name. The print method it calls may then chain into continueForKitchenCopy for the kitchen
 * printer and the cash drawer.
 */
package com.garrotra.epos_2021.online.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.imin.library.IminSDKManager;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.comman.bluetoothprinter.BluetoothPrinter;
import com.garrotra.epos_2021.comman.hcc_pos80c.HccPos80PrinterHelper;
import com.garrotra.epos_2021.comman.printer.SunmiPrinter;
import com.garrotra.epos_2021.comman.printer.SunmiPrinterV3Mix;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.fragment.ConfirmationDialogFragment;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.PrepLocation;
import com.garrotra.epos_2021.models.PrintSetting;
import com.garrotra.epos_2021.models.PrintStructure;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.Restaurant;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.adapters.OnlineOrdersAdapter;
import com.garrotra.epos_2021.online.base.BaseFragment;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderStatusIndicatorHeader;
import com.garrotra.epos_2021.online.models.RestaurantOrderResponse;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * myApp, loggedInAdmin, defaultPrinter and progressDialog are not declared in this class, so they
 * come from BaseFragment. Every printing path reads defaultPrinter, and the network calls show and
 * dismiss progressDialog around their requests.
 */
public class OnlineOrdersFragment extends BaseFragment {

    /**
     * This is the printer used for kitchen copies. initViews sets it to the business printer whose
     * id equals the default_prep_location_for_web setting. It stays null when that setting is
     * missing or empty or when no printer id matches, and then continueForKitchenCopy falls back
     * to defaultPrinter.
     */
    protected Printer defaultOnlineKitchenPrinter;
    /**
     * initHccPosPrinter creates this helper only when it is first needed. onDestroy closes its
     * connection and sets it back to null, so a later print builds a new one.
     */
    private HccPos80PrinterHelper hccPos80PrinterHelper;
    private Restaurant savedRestaurant;
    private CoordinatorLayout coordinatorLayout;
    private TextView tvErrorMessage, tvOrders;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout llLoading, llData, llNoRecord;
    private RecyclerView rvOrders;
    /**
     * When its value is "auto", a bill print goes straight on to the kitchen copy. Any other value
     * makes each print method ask first with a confirmation dialog.
     */
    private SiteSetting kitchenCopyType;
    /**
     * The cash drawer opens after a kitchen copy only when this setting's value is "yes" and the
     * prep-location lookup also sets isOpenCashDrawer or isOpenCashDrawerDefault.
     */
    private SiteSetting buzzerSetting;
    private Snackbar snackbar;
    /**
     * This holds the last successful list response. fetchOrders' error path checks it: when it is
     * still null, no list has ever loaded and the error text is shown.
     */
    private RestaurantOrderResponse ordersResponse;
    /**
     * The list mixes OrderStatusIndicatorHeader rows and OrderDetail rows. The adapter and the
     * span lookup hold this same instance, so setupAdapter clears and refills it in place and
     * never assigns a new list.
     */
    private ArrayList<Object> ordersList = new ArrayList<>();
    private OnlineOrdersAdapter onlineOrdersAdapter;
    private BluetoothPrinter bluetoothPrinter;
    private WifiPrinter wifiPrinter;
    private SunmiPrinter sunmiPrinter;
    private SunmiPrinterV3Mix sunmiPrinterV3Mix;
    private String fromHome;
    private boolean fromTheme2;
    /**
     * This records defaultPrinter's IP at the start of each createPrint. The wifi branch of
     * continueForKitchenCopy compares it with the kitchen printer's IP and reconnects only when
     * the two differ.
     */
    private String lastPrintIp;

    /**
     * This is true from the moment fetchOrders sends its request until either callback runs. The
     * NOTIFICATION receiver checks it so that a broadcast does not start a second overlapping
     * fetch.
     */
    private boolean isRequestOnGoing = false;
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver orderStatusChangedReceiver;
    private ZoneRichPrinter zoneRichPrinter;
    private Chip chipBack;


    /**
     * This reads the two launch arguments. A missing "from_theme2" counts as false, and a missing
     * "from_home" leaves fromHome null, which initViews treats the same as empty and so hides the
     * title bar.
     */
    @Override
    protected void manageIntents() {
        super.manageIntents();
        if (getArguments() != null) {
            this.fromTheme2 = getArguments().getBoolean("from_theme2", false);
            this.fromHome = getArguments().getString("from_home");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_orders, container, false);
    }

    /**
     * This builds the printer objects, reads the three site settings, resolves the kitchen
     * printer, binds the views and wires the adapter and grid. Only Resources.NotFoundException is
     * caught here, so any other exception thrown during setup reaches the caller.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            savedRestaurant = myApp.myPreferences.getRestaurant();
            sunmiPrinter = new SunmiPrinter(getActivity());
            // sunmiPrinterV3Mix exists only when Build.MODEL equals the v3_mix string resource.
            // printSunmi and the drawer code test the same condition before using it, so on every
            // other model that field stays null and is never touched.
            if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                sunmiPrinterV3Mix = new SunmiPrinterV3Mix(requireActivity());
            }
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            // The ZoneRichPrinter built on the previous line is handed to myApp.connectZonerich
            // together with defaultPrinter, and the field is replaced by whatever that call
            // returns.
            zoneRichPrinter = myApp.connectZonerich(zoneRichPrinter, defaultPrinter);
            wifiPrinter = WifiPrinter.getInstance();
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            SiteSetting defaultPrepLocationForWeb = myApp.findSetting("default_prep_location_for_web");
            buzzerSetting = myApp.findSetting("open_cash_drawer_after_send_to_kitchen");
            kitchenCopyType = myApp.findSetting("kitchen_copy_type");
            // An id match ignores case, and the loop stops at the first matching printer. If two
            // printers shared an id differing only in case, the earlier one in the list would win.
            if (defaultPrepLocationForWeb != null && !Validators.isNullOrEmpty(defaultPrepLocationForWeb.value)) {
                for (Printer printer : loggedInAdmin.selected_business.printers) {
                    if (printer.id.equalsIgnoreCase(defaultPrepLocationForWeb.value)) {
                        defaultOnlineKitchenPrinter = printer;
                        break;
                    }
                }
            }

            coordinatorLayout = view.findViewById(R.id.coordinatorLayout);
            rvOrders = view.findViewById(R.id.rvOrders);
            llLoading = view.findViewById(R.id.llLoading);
            tvOrders = view.findViewById(R.id.tvAllOrders);
            llData = view.findViewById(R.id.llRootData);
            llNoRecord = view.findViewById(R.id.llNoRecord);
            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
            tvErrorMessage = view.findViewById(R.id.tvErrorMessage);
            LinearLayout llOrderHistory = view.findViewById(R.id.llOrderHistory);
            chipBack = view.findViewById(R.id.chipBack);
            LinearLayout llTitle = view.findViewById(R.id.llTitle);

            // Three checks set these visibilities in order. The permission check below runs last
            // and sets llOrderHistory again, so its result decides the final visibility, whatever
            // fromTheme2 set here.
            if (this.fromTheme2) {
                llOrderHistory.setVisibility(View.GONE);
            } else {
                llOrderHistory.setVisibility(View.VISIBLE);
            }

            if (!Validators.isNullOrEmpty(fromHome)) {
                llTitle.setVisibility(View.VISIBLE);
            } else {
                llTitle.setVisibility(View.GONE);
            }

            // The history row stays visible only when MyApp.userPermission exists and allows
            // listing online order history. With no permission object loaded, the row is hidden.
            if (MyApp.userPermission != null && MyApp.userPermission.online_order_history.actions.list) {
                llOrderHistory.setVisibility(View.VISIBLE);
            } else {
                llOrderHistory.setVisibility(View.GONE);
            }

            // The adapter takes four callbacks, in this order. The first acts on the order's
            // status. The second always opens the order dialog. The third fetches the full order
            // and prints it. The fourth posts the sendRTC request for the order's id.
            onlineOrdersAdapter = new OnlineOrdersAdapter(getActivity(), ordersList,
                    (v, pos, data) -> {
                        OrderDetail orderDetail = (OrderDetail) data;
                        int orderType;
                        if (Validators.isNullOrEmpty(orderDetail.order_type)) {
                            orderType = 0;
                        } else {
                            if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                                orderType = 1;
                            } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                                orderType = 2;
                            } else {
                                orderType = -1;
                            }
                        }
                        // A pending order opens the order dialog. An accepted order asks for
                        // confirmation to move it on. Any other status, such as a completed one,
                        // does nothing on this tap.
                        if (orderDetail.status.equalsIgnoreCase("pending")) {
                            openOrderView(orderType, orderDetail.id);
                        } else if (orderDetail.status.equalsIgnoreCase("accepted")) {
                            String message = "";
                            String title = "";
                            // The wording follows the order type. If order_type is neither
                            // delivery nor pickup, the title and message stay blank, but the
                            // dialog still opens, and confirming still sends "Delivered".
                            if (Validators.isNullOrEmpty(orderDetail.order_type)) {
                                title = "Ready to serve";
                                message = "Do you wish to confirm mark this order as ready to serve?";
                            } else {
                                if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                                    title = "Mark as delivered";
                                    message = "Do you wish to mark this order as delivered?";
                                } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                                    title = "Mark as collected";
                                    message = "Do you wish to mark this order as picked up?";
                                }
                            }
                            openConfirmationDialog(orderDetail, title, message);
                        }
                    }, (view1, pos, data) -> {
                OrderDetail orderDetail = (OrderDetail) data;
                int orderType;
                if (Validators.isNullOrEmpty(orderDetail.order_type)) {
                    orderType = 0;
                } else {
                    if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                        orderType = 1;
                    } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                        orderType = 2;
                    } else {
                        orderType = -1;
                    }
                }
                openOrderView(orderType, orderDetail.id);
            }, (v, pos, data) -> {
                fetchOrderDetail((OrderDetail) data);
            }, (v, pos, data) -> {
                sendRTC(((OrderDetail) data).id);
            });

            // Orders take one cell, section headers span the full row
            final int span = getResources().getInteger(R.integer.epos_orders_span);
            // The grid takes its column count from an integer resource. If that resource were 3, a
            // header at position 0 would return 3 and fill its row, and the next three OrderDetail
            // entries would return 1 each and share the following row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), span);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
                @Override
                public int getSpanSize(int position) {
                    // This reads ordersList directly, so the list must only change together with a
                    // notifyDataSetChanged. Otherwise a position could point past the list's end.
                    Object data = ordersList.get(position);
                    if (data instanceof OrderDetail) {
                        return 1;
                    }
                    return span;
                }
            });
            rvOrders.setLayoutManager(gridLayoutManager);
            rvOrders.setNestedScrollingEnabled(false);
            rvOrders.setAdapter(onlineOrdersAdapter);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * setListeners runs before the first fetch. That way the swipe and scroll handlers exist
     * before any result arrives, and both receivers exist before onResume, which follows
     * onViewCreated, tries to register them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateOrderTakingStatus();
        setListeners();
        fetchData();
    }

    private void updateOrderTakingStatus() {
    }

    private void setListeners() {
        // This goes back through the activity's onBackPressed. It returns from this screen in the
        // same way the system back action would.
        chipBack.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        swipeRefreshLayout.setOnRefreshListener(this::fetchData);
        // The first visible child's top offset decides whether a swipe may refresh. A top of 0 or
        // more means the list is at its start, so swiping is allowed. After scrolling, a top of
        // -40 turns swiping off, so a downward drag scrolls the grid instead. An empty grid counts
        // as 0.
        rvOrders.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });

        // The history screen replaces this fragment in nav_host_fragment and is put on the back
        // stack, so pressing back returns here. This fragment's onStop then unregisters both
        // receivers.
        tvOrders.setOnClickListener(v -> {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // Replace the contents of the container with the new fragment
            ft.replace(R.id.nav_host_fragment, OnlineOrdersHistoryFragment.getInstance(), "all_orders");
            // Add the transaction to the back stack
            ft.addToBackStack("let_go_back");

            // Commit the transaction
            ft.commit();
        });

        // This receiver refreshes the list from NOTIFICATION broadcasts. It reacts only when both
        // the "refresh" and "orders" extras are true.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isRefresh = intent.getBooleanExtra("refresh", false);
                boolean isOrdersData = intent.getBooleanExtra("orders", false);

                // The swipe spinner is started before fetchData. fetchOrders then sees
                // isRefreshing() as true and keeps the full-screen loading view hidden.
                if(isRefresh && isOrdersData && !isRequestOnGoing) {
                    swipeRefreshLayout.setRefreshing(true);
                    fetchData();
                }
            }
        };

        // This receiver handles ORDER_STATUS_CHANGE broadcasts, including the one
        // changeOrderStatus sends after a successful update. It rebuilds an OrderDetail from the
        // JSON extra, derives the same numeric order type, and shows a snackbar whose "view"
        // action opens that order's dialog.
        orderStatusChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("message");
                boolean isOrderRejected = intent.getBooleanExtra("rejected", false);
                String orderDetailAsString = intent.getStringExtra("orderdetail");
                OrderDetail orderDetail = new Gson().fromJson(orderDetailAsString, OrderDetail.class);
                int orderType;
                if (Validators.isNullOrEmpty(orderDetail.order_type)) {
                    orderType = 0;
                } else {
                    if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                        orderType = 1;
                    } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                        orderType = 2;
                    } else {
                        orderType = -1;
                    }
                }
                // The order type is copied into an effectively final local so that the snackbar's
                // click lambda can capture it.
                int finalOrderType = orderType;
                try {
                    LogUtils.e(message);
                    // The snackbar's text size and width come from dimension resources, and its
                    // colour shows the outcome: orange for a rejected order and green otherwise.
                    // The catch around it also covers getResources and getActivity failing once
                    // the fragment has left its activity.
                    snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG)
                            .setActionTextColor(getResources().getColor(R.color.white))
                            .setAction("view", view -> {
                                openOrderView(finalOrderType, orderDetail.id);
                            });
                    View sbView = snackbar.getView();
                    TextView tvOrderText = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                    tvOrderText.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.getResources().getDimension(R.dimen.text_size_16));
                    ViewGroup.LayoutParams params = sbView.getLayoutParams();
                    params.width = context.getResources().getDimensionPixelSize(R.dimen.width_400);
                    if(isOrderRejected) {
                        snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.orders_card_bg_orange));
                    } else {
                        snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.orders_card_bg_green));
                    }
                    snackbar.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * The dialog comes from myApp.getInstanceOnlineOrder with the order id and numeric type.
     * acceptOrderDialogListener is attached to it, so closing the dialog in any way refetches the
     * list.
     */
    private void openOrderView(int orderType, String id) {
        OnlineOrderViewFragment fragment = myApp.getInstanceOnlineOrder(id, orderType);
        fragment.show(getActivity().getSupportFragmentManager(), "NewFragmentTag");
        fragment.setDialogDismissListener(acceptOrderDialogListener);
    }

    /**
     * This rebuilds ordersList from ordersResponse in four sections: "Pre order", "New order",
     * "Order in progress" and "Completed order". Each section starts with a header that shows its
     * count. A section with no orders gets no header, and a null response leaves the list
     * unchanged. An exception stops the rebuild and leaves whatever part of the list was already
     * added.
     */
    private void setupAdapter() {
        try {
            if (ordersResponse != null) {
                ordersList.clear();
                // Each status merges the standard list with its dine-in counterpart, and either
                // one may be null. For example, 2 pending orders plus 1 dine-in pending order give
                // a pendingSize of 3.
                int pendingSize = ordersResponse.pending_orders != null ? ordersResponse.pending_orders.size() : 0;
                if (ordersResponse.dinein_pending_orders != null) {
                    pendingSize += ordersResponse.dinein_pending_orders.size();
                }
                if (pendingSize > 0) {
                    ArrayList<OrderDetail> pendingOrders = new ArrayList<>();
                    if (ordersResponse.pending_orders != null) {
                        pendingOrders.addAll(ordersResponse.pending_orders);
                    }
                    if (ordersResponse.dinein_pending_orders != null) {
                        pendingOrders.addAll(ordersResponse.dinein_pending_orders);
                    }
                    ArrayList<OrderDetail> newPreOrderSection = new ArrayList<>();
                    ArrayList<OrderDetail> preOrderSection = new ArrayList<>();
                    // A pending order with no order_type always goes into newPreOrderSection. An
                    // order with a type goes there only when
                    // CommonFunctions.isPreOrderWithoutStatus(delivery_date) returns true, and
                    // otherwise into preOrderSection. With one typed order returning false and two
                    // untyped orders, the list shows "Pre order (1)" and then "New order (2)".
                    for (OrderDetail order : pendingOrders) {

                        if (!Validators.isNullOrEmpty(order.order_type)) {
                            String currentDate = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy");
                            Date curDate = CommonFunctions.convertStringDateToDate(currentDate, "dd-MM-yyyy");
                            Date orderDate = CommonFunctions.convertStringDateToDate(order.delivery_date, "yyyy-MM-dd");
                            if (CommonFunctions.isPreOrderWithoutStatus(order.delivery_date)) {
                                newPreOrderSection.add(order);
                            } else {
                                preOrderSection.add(order);
                            }
                        } else {
                            newPreOrderSection.add(order);
                        }
                    }
                    // The "Pre order" section is added before "New order", so its rows come first
                    // in the grid even though it is filled second in the loop above.
                    if (preOrderSection.size() > 0) {
                        ordersList.add(new OrderStatusIndicatorHeader("Pre order (".concat(String.valueOf(preOrderSection.size())).concat(")")));
                        ordersList.addAll(sortOrdersByNew(preOrderSection));
                    }
                    if (newPreOrderSection.size() > 0) {
                        ordersList.add(new OrderStatusIndicatorHeader("New order (".concat(String.valueOf(newPreOrderSection.size())).concat(")")));
                        ordersList.addAll(sortOrdersByNew(newPreOrderSection));
                    }
                }
                // Accepted orders follow the same merge as pending ones. They all share the single
                // "Order in progress" header with their combined count, and no further split is
                // made.
                int acceptedSize = ordersResponse.accepted_orders != null ? ordersResponse.accepted_orders.size() : 0;
                if (ordersResponse.dinein_accepted_orders != null) {
                    acceptedSize += ordersResponse.dinein_accepted_orders.size();
                }
                if (acceptedSize > 0) {
                    ArrayList<OrderDetail> acceptedOrders = new ArrayList<>();
                    if (ordersResponse.accepted_orders != null) {
                        acceptedOrders.addAll(ordersResponse.accepted_orders);
                    }
                    if (ordersResponse.dinein_accepted_orders != null) {
                        acceptedOrders.addAll(ordersResponse.dinein_accepted_orders);
                    }
                    ordersList.add(new OrderStatusIndicatorHeader("Order in progress (".concat(String.valueOf(acceptedSize)).concat(")")));
                    ordersList.addAll(sortOrdersByNew(acceptedOrders));
                }
                // Completed orders add their header before the merged rows, but the result has the
                // same order as the sections above: a header followed by its orders, newest first.
                int completedSize = ordersResponse.completed_orders != null ? ordersResponse.completed_orders.size() : 0;
                if (ordersResponse.dinein_completed_orders != null) {
                    completedSize += ordersResponse.dinein_completed_orders.size();
                }
                if (completedSize > 0) {
                    ArrayList<OrderDetail> completedOrders = new ArrayList<>();
                    ordersList.add(new OrderStatusIndicatorHeader("Completed order (".concat(String.valueOf(completedSize)).concat(")")));
                    if (ordersResponse.completed_orders != null) {
                        completedOrders.addAll(ordersResponse.completed_orders);
                    }
                    if (ordersResponse.dinein_completed_orders != null) {
                        completedOrders.addAll(ordersResponse.dinein_completed_orders);
                    }
                    ordersList.addAll(sortOrdersByNew(completedOrders));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * This sorts the list in place and returns the same list. The comparator returns
     * d2.compareTo(d1), which reverses the natural order, so later times come first. Any exception
     * thrown while comparing reaches the caller's catch.
     */
    private ArrayList<OrderDetail> sortOrdersByNew(ArrayList<OrderDetail> arrayList) {
        Collections.sort(arrayList, (order, t1) -> {
            Date d1 = null;
            Date d2 = null;

            // For a typed order, the time is the part of delivery_date before any "T", a space,
            // and delivery_time, parsed with "yyyy-MM-dd hh:mm a". For example, a date part
            // followed by "07:30 PM" becomes a single date-and-time value.
            if (!Validators.isNullOrEmpty(order.order_type)) {
                d1 = CommonFunctions.convertStringDateToDate(order.delivery_date.split("T")[0] + " " + order.delivery_time, "yyyy-MM-dd hh:mm a");
            } else {
                // For an untyped order, the time comes from created. Its colons are removed so
                // that a time such as "19:30:00" becomes "193000" and fits the "hhmmss" part of
                // the input pattern. The value is then reformatted as "dd-MM-yyyy hh:mm a" and
                // parsed back into a Date.
                d1 = CommonFunctions.convertStringDateToDate(CommonFunctions.formatUnknownDateTime(
                        order.created.replace(":", ""), "yyyy-MM-dd'T'hhmmssZ", "dd-MM-yyyy hh:mm a"), "dd-MM-yyyy hh:mm a");
            }

            if (!Validators.isNullOrEmpty(t1.order_type)) {
                d2 = CommonFunctions.convertStringDateToDate(t1.delivery_date.split("T")[0] + " " + t1.delivery_time, "yyyy-MM-dd hh:mm a");
            } else {
                d2 = CommonFunctions.convertStringDateToDate(CommonFunctions.formatUnknownDateTime(
                        t1.created.replace(":", ""), "yyyy-MM-dd'T'hhmmssZ", "dd-MM-yyyy hh:mm a"), "dd-MM-yyyy hh:mm a");
            }
            return d2.compareTo(d1);
        });
        return arrayList;
    }

    /**
     * The dialog cannot be dismissed without choosing a button, and it is shown in this fragment's
     * child fragment manager. Only the "confirm" result, matched ignoring case, sends a status
     * change. Every order type is sent with the status "Delivered".
     */
    private void openConfirmationDialog(OrderDetail orderDetail, String title, String message) {
        ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog(title, message, 0, "Confirm", "Cancel");
        fragment.setCancelable(false);
        fragment.show(getChildFragmentManager(), "printer");
        fragment.setDialogDismissListener(data1 -> {
            try {
                if (data1 instanceof String) {
                    String button = (String) data1;
                    if (button.equalsIgnoreCase("confirm")) {
                        int orderType;
                        if (Validators.isNullOrEmpty(orderDetail.order_type)) {
                            orderType = 0;
                        } else {
                            if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                                orderType = 1;
                            } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                                orderType = 2;
                            } else {
                                orderType = -1;
                            }
                        }
                        changeOrderStatus(orderType, orderDetail.id, "Delivered");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The request is started from a new plain thread. fetchOrders therefore reaches the views only
     * through runOnUiThread, and only while getActivity() is not null.
     */
    private void fetchData() {
        new Thread(this::fetchOrders).start();
    }

    /**
     * This picks the loading view, marks a request as running, and requests the unarchived orders
     * for myApp.restaurant_id. A success stores the response and rebuilds the list. A failure
     * shows the no-record view and checks connectivity.
     */
    private void fetchOrders() {
        try {
            // show loading on Progress Bar
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // During a swipe refresh the swipe spinner is already showing, so the centre
                    // loading view stays hidden. For any other fetch, such as the first one, the
                    // centre loading view is shown instead.
                    if (swipeRefreshLayout.isRefreshing()) {
                        llLoading.setVisibility(View.GONE);
                    } else {
                        llLoading.setVisibility(View.VISIBLE);
                    }
                });
            }

            isRequestOnGoing = true;
            AndroidNetworking.get(ApiEndPoints.online_orders_home)
                    .addQueryParameter("restaurant_id", myApp.restaurant_id)
                    .addQueryParameter("archive_status", "unarchived")
                    .build()
                    .getAsObject(RestaurantOrderResponse.class, new ParsedRequestListener<RestaurantOrderResponse>() {
                        @Override
                        public void onResponse(RestaurantOrderResponse response) {
                            try {
                                // The flag is cleared first, so a broadcast that arrives while the
                                // list is being rebuilt can start the next fetch.
                                isRequestOnGoing = false;
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        llLoading.setVisibility(View.GONE);
                                        llData.setVisibility(View.VISIBLE);
                                        swipeRefreshLayout.setRefreshing(false);
                                    });
                                }
                                // The response is stored before setupAdapter runs because
                                // setupAdapter reads only the field. The adapter is told about the
                                // change right after the list has been refilled.
                                ordersResponse = response;

                                setupAdapter();
                                onlineOrdersAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            isRequestOnGoing = false;
                            // hide loading on Progress Bar
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    llLoading.setVisibility(View.GONE);
                                    llNoRecord.setVisibility(View.VISIBLE);
                                    // The error text appears only when no list has ever loaded.
                                    // After an earlier success, the no-record view is shown
                                    // without it.
                                    if (ordersResponse == null) {
                                        tvErrorMessage.setVisibility(View.VISIBLE);
                                    } else {
                                        tvErrorMessage.setVisibility(View.GONE);
                                    }
                                    swipeRefreshLayout.setRefreshing(false);
                                });
                            }
                            anError.printStackTrace();
                            // The no-internet handling runs only when CommonFunctions.isConnected
                            // reports that there is no connection. Other failures are only logged.
                            if (!CommonFunctions.isConnected(getActivity())) {
                                myApp.noInternet(getActivity());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This downloads the full order so that it can be printed. The progress dialog stays up until
     * either callback dismisses it. On success the order is passed to createPrint, and on failure
     * only the logs record it.
     */
    private void fetchOrderDetail(OrderDetail orderDetail) {
        try {
            int orderType;
            if (Validators.isNullOrEmpty(orderDetail.order_type)) {
                orderType = 0;
            } else {
                if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                    orderType = 1;
                } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                    orderType = 2;
                } else {
                    orderType = -1;
                }
            }
            // display progress dialog
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            // The order id is appended straight to the base path. Type 0, an order without
            // order_type, uses the dine-in endpoint, and every other type, including -1, uses
            // online_orders.
            String api = ApiEndPoints.online_orders;
            if (orderType == 0) {
                api = ApiEndPoints.online_dinein_orders;
            }
            AndroidNetworking.get(api + orderDetail.id)
                    .build()
                    .getAsObject(OrderDetail.class, new ParsedRequestListener<OrderDetail>() {
                        @Override
                        public void onResponse(OrderDetail response) {
                            myApp.logoAsPerRoleId(response.user);
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }
                            // The service charge flag is copied from the restaurant saved in
                            // initViews onto the downloaded order before it is printed, so the
                            // print follows the restaurant's setting.
                            response.service_charge_status = savedRestaurant.service_charge_status;
                            createPrint(response);

                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }
                            LogUtils.e("ERROR IN ORDER VIEW");
                            LogUtils.e(anError.getErrorBody());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order id is sent as the "id" path parameter. A 400 response shows the message parsed
     * from the ApiError body. Any other failure shows a generic message in a snackbar.
     */
    private void sendRTC(String id) {
        try {
            AndroidNetworking.post(ApiEndPoints.online_orders_send_rtc)
                    .addPathParameter("id", id)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            CommonFunctions.showSnackBar(getActivity(), coordinatorLayout, "Message sent");
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (anError.getErrorCode() == 400) {
                                CommonFunctions.showSnackBar(getActivity(), coordinatorLayout, anError.getErrorAsObject(ApiError.class).getMessage());
                            } else {
                                CommonFunctions.showSnackBar(getActivity(), coordinatorLayout, "Something went wrong! Please try after sometime.");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This posts the new status to the dine-in or standard status endpoint, chosen the same way
     * fetchOrderDetail chooses its endpoint. On success it broadcasts the change and refetches the
     * list. On failure it shows the server's message only for a 400 response, and then dismisses
     * the progress dialog.
     */
    private void changeOrderStatus(int orderType, String orderId, String orderStatus) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            String api = ApiEndPoints.online_orders_status_change;
            if(orderType == 0) {
                api = ApiEndPoints.online_dinein_orders_status_change;
            }
            // The order id goes out both as the "order_id" body field and as the "id" path
            // parameter.
            AndroidNetworking.post(api)
                    .addBodyParameter("status", orderStatus)
                    .addBodyParameter("order_id", orderId)
                    .addPathParameter("id", orderId)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }
                            // The broadcast carries only a small OrderDetail with the id and a
                            // readable type label. Type -1 matches none of the three labels, so
                            // its order_type stays unset.
                            OrderDetail orderDetail = new OrderDetail();
                            orderDetail.id = orderId;
                            if(orderType == 0) {
                                orderDetail.order_type = "Dine in";
                            } else if(orderType == 1) {
                                orderDetail.order_type = "Delivery";
                            } else if(orderType == 2) {
                                orderDetail.order_type = "Pickup";
                            }
                            // The broadcast is sent with rejected set to false, so
                            // orderStatusChangedReceiver, if it is registered, shows the green
                            // snackbar. The list refresh then starts with the swipe spinner
                            // already showing.
                            sendStatusChangeEvent("Order has been delivered", orderDetail, false);
                            swipeRefreshLayout.setRefreshing(true);
                            fetchData();
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (anError.getErrorCode() == 400) {
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                            }
                            LogUtils.e("Order Status Change error");
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This listener is attached to every order dialog that openOrderView opens. Whatever the
     * dismiss data is, it only refetches the list.
     */
    DialogDismissListener acceptOrderDialogListener = data -> {
        fetchData();
    };

    /**
     * This prints the bill on defaultPrinter. The printer family is picked from the lower-cased
     * model name, and the first branch that matches wins. For example, a model name containing
     * "t2" reaches the Sunmi branch, unless it also contains "88 h" or a KP80 constant. A name
     * that matches no branch prints nothing. With no printer or no model name, a toast appears and
     * the kitchen-copy prompt follows.
     */
    private void createPrint(OrderDetail orderDetail) {
        try {
            if (defaultPrinter != null && defaultPrinter.printer_model_name != null) {

                // The IP is saved before printing so that continueForKitchenCopy can later tell
                // whether the wifi printer is already connected to the kitchen printer's address.
                lastPrintIp = defaultPrinter.ip;

                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                        if (zoneRichPrinter == null) {
                            CommonFunctions.showSnackBar(getActivity(), coordinatorLayout, "Printer is null");
                        } else {
                            // The printer connects to the given IP, then there is a short pause
                            // before printing starts.
                            zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                            CommonFunctions.functionThatDelay(100);
                            printZonerich(orderDetail, false, defaultPrinter.ip);
                        }
                    } else {
                        // Without an IP, this model family prints over Bluetooth, but only when
                        // BluetoothPrinter reports a connected device. Otherwise a toast appears
                        // and nothing is printed.
                        try {
                            if ((bluetoothPrinter != null)) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    CommonFunctions.functionThatDelay(100);
                                    printBTZonerich(orderDetail, false);
                                } else {
                                    ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if (defaultPrinter != null && defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                    initHccPosPrinter(defaultPrinter.ip);
                    printHccPos80(orderDetail, false, defaultPrinter.ip);
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("t2") || defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                    if (sunmiPrinter == null) {
                        ToastUtils.makeToast(getActivity(), "Printer is null");
                    } else {
                        printSunmi(orderDetail, false);
                    }
                }

                else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                        printIMin(orderDetail, false);
                    } else {
                        if (wifiPrinter == null) {
                            ToastUtils.makeToast(getActivity(), "Printer is null");
                        } else {
                            // The wifi printer is always disconnected first, and then connect is
                            // called only when connectionFlag reads 0. There is a pause before and
                            // after the connect.
                            wifiPrinter.disconnect();
                            CommonFunctions.functionThatDelay(100);
                            if (wifiPrinter.connectionFlag == 0) {
                                wifiPrinter.connect(defaultPrinter.ip); // Connect
                            }
                            CommonFunctions.functionThatDelay(100); // Added delay for connection
                            printWifi(orderDetail, false);
                        }
                    }
                }
            } else {
                // With no model name, no bill is printed, but the user is still offered a kitchen
                // copy through kitchenCopy.
                ToastUtils.makeLongToast(getActivity(), "No printer model found");
                kitchenCopy(orderDetail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This asks whether a kitchen copy should be printed. The dialog cannot be dismissed without
     * choosing a button and is shown in the activity's fragment manager. Only "confirm", matched
     * ignoring case, starts continueForKitchenCopy.
     */
    private void kitchenCopy(OrderDetail orderDetail) {
        // KITCHEN COPY
        ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog("Print", "Do you want kitchen copy?", 0, "Confirm", "Cancel");
        fragment.setCancelable(false);
        fragment.show(requireActivity().getSupportFragmentManager(), "action");
        fragment.setDialogDismissListener(data -> {
            if (data instanceof String) {
                String action = (String) data;
                if (action.equalsIgnoreCase("confirm")) {
                    continueForKitchenCopy(orderDetail, "zonerich");
                }
            }
        });
    }

    /**
     * This prints the kitchen copy on defaultOnlineKitchenPrinter, or on defaultPrinter when no
     * kitchen printer branch matches. The drawer may open afterwards. Before printing, it looks up
     * in the local database whether that printer's prep location has cash_draw set.
     */
    private void continueForKitchenCopy(OrderDetail orderDetail, String lastPrintedByPrinter) {
        try {
            // The database read runs on its own thread, and join() blocks until it finishes, so
            // isOpenCashDrawer is settled before the drawer checks below. If the join fails, the
            // flag is reset to false. One prep location whose printer_id matches the kitchen
            // printer's id and has cash_draw set is enough to turn the flag on.
            Thread prepLocationThread = new Thread(() -> {
                ArrayList<PrepLocation> list = (ArrayList<PrepLocation>) myApp.appDatabase.prepLocationDao().list();
                isOpenCashDrawer = false;
                if (list != null && list.size() > 0 && defaultOnlineKitchenPrinter != null && !Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.id)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).printer_id.equalsIgnoreCase(defaultOnlineKitchenPrinter.id)) {
                            if (list.get(i).cash_draw) {
                                isOpenCashDrawer = true;
                                break;
                            }
                        }
                    }
                }
            });
            prepLocationThread.start();
            prepLocationThread.join();
        } catch (Exception ex) {
            ex.printStackTrace();
            isOpenCashDrawer = false;
        }

        try
        {
            // The kitchen printer's model name picks the family in the same order as createPrint,
            // so that a single name maps to the same family in both places.
            if (defaultOnlineKitchenPrinter != null && !Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.printer_model_name) && (defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("88 h") || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80))) {

                if (defaultOnlineKitchenPrinter.ip != null && !defaultOnlineKitchenPrinter.ip.equalsIgnoreCase("")) {
                    zoneRichPrinter.connectPrinter(defaultOnlineKitchenPrinter.ip);
                    CommonFunctions.functionThatDelay(100);
                    printZonerich(orderDetail, true, defaultOnlineKitchenPrinter.ip);
                    // The drawer needs both buzzerSetting set to "yes" and the prep-location flag.
                    // Both must hold, so a "yes" setting for a printer without a cash_draw
                    // location leaves the drawer shut.
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                        zoneRichPrinter.connectPrinter(defaultOnlineKitchenPrinter.ip);
                        CommonFunctions.functionThatDelay(100);
                        zoneRichPrinter.openCashDrawer();
                    }
                }

                else {
                    try {
                        if ((bluetoothPrinter != null)) {
                            if (bluetoothPrinter.getConnectedPrinter() != null) {
                                CommonFunctions.functionThatDelay(100);
                                printBTZonerich(orderDetail, true);
                                CommonFunctions.functionThatDelay(100);
                                bluetoothPrinter.openCashDrawer();
                            } else {
                                ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            else if (defaultOnlineKitchenPrinter != null && defaultOnlineKitchenPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                initHccPosPrinter(defaultOnlineKitchenPrinter.ip);
                printHccPos80(orderDetail, true, defaultOnlineKitchenPrinter.ip);
                if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                    CommonFunctions.functionThatDelay(100);
                    hccPos80PrinterHelper.openCashDrawer();
                }
            }

            else if (defaultOnlineKitchenPrinter != null && !Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.printer_model_name) && defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                printSunmi(orderDetail, true);
                if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                    if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                        sunmiPrinterV3Mix.openCashDrawer();
                    } else {
                        sunmiPrinter.openCashDrawer();
                    }
                }
            }

            else if (defaultOnlineKitchenPrinter != null && !Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.printer_model_name) && (defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80))) {

                if (defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                    printIMin(orderDetail, true);
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                        IminSDKManager.opencashBox();
                    }
                } else {
                    // The printer is reconnected only when the bill went to a different IP or no
                    // bill IP was recorded. When the bill printed on the same address, the
                    // existing connection is reused.
                    if (lastPrintIp == null || !lastPrintIp.equalsIgnoreCase(defaultOnlineKitchenPrinter.ip)) {
                        wifiPrinter.disconnect();
                        CommonFunctions.functionThatDelay(100);
                        wifiPrinter.connect(defaultOnlineKitchenPrinter.ip);
                    }
                    // On the wifi printer the drawer is opened before the kitchen copy prints,
                    // with a pause before each of the two steps.
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                        CommonFunctions.functionThatDelay(500);
                        wifiPrinter.openCashDrawer(false);
                    }
                    CommonFunctions.functionThatDelay(500);
                    printWifi(orderDetail, true);
                }
            }
            else if (defaultPrinter != null && !Validators.isNullOrEmpty(defaultPrinter.printer_model_name)) {
                try {
                    // This lookup uses defaultPrinter's id and sets isOpenCashDrawerDefault. It is
                    // started without join, and the flag is read only after the pause that
                    // follows.
                    new Thread(() -> {
                        ArrayList<PrepLocation> list = (ArrayList<PrepLocation>) myApp.appDatabase.prepLocationDao().list();
                        isOpenCashDrawerDefault = false;
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).printer_id.equalsIgnoreCase(defaultPrinter.id)) {
                                    if (list.get(i).cash_draw) {
                                        isOpenCashDrawerDefault = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }).start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    isOpenCashDrawerDefault = false;
                }

                // DEFAULT PRINTER (WHEN KITCHEN PRINTER NOT FOUND)

                CommonFunctions.functionThatDelay(200);
                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                        zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                        CommonFunctions.functionThatDelay(100);
                        printZonerich(orderDetail, true, defaultPrinter.ip);
                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawerDefault) {
                            zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                            CommonFunctions.functionThatDelay(100);
                            zoneRichPrinter.openCashDrawer();
                        }
                    }

                    else {
                        try {
                            if ((bluetoothPrinter != null)) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    CommonFunctions.functionThatDelay(100);
                                    printBTZonerich(orderDetail, true);
                                    CommonFunctions.functionThatDelay(100);
                                    bluetoothPrinter.openCashDrawer();
                                } else {
                                    ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                else if (defaultPrinter != null && defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                    initHccPosPrinter(defaultPrinter.ip);
                    printHccPos80(orderDetail, true, defaultPrinter.ip);
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawerDefault) {
                        CommonFunctions.functionThatDelay(100);
                        hccPos80PrinterHelper.openCashDrawer();
                    }
                }

                else if (defaultPrinter.printer_model_name.toLowerCase().contains("t2") || defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                    printSunmi(orderDetail, true);
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawerDefault) {
                        if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                            sunmiPrinterV3Mix.openCashDrawer();
                        } else {
                            sunmiPrinter.openCashDrawer();
                        }
                    }
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                        printIMin(orderDetail, true);
                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawerDefault) {
                            IminSDKManager.opencashBox();
                        }
                    } else {
                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawerDefault) {
                            wifiPrinter.openCashDrawer(false);
                        }
                        CommonFunctions.functionThatDelay(500);
                        printWifi(orderDetail, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These two flags are written by the background lookups in continueForKitchenCopy and read on
     * the calling thread. The first belongs to the kitchen printer and the second to the
     * defaultPrinter fallback.
     */
    boolean isOpenCashDrawer = false;
    boolean isOpenCashDrawerDefault = false;

    /**
     * This prints the order on the connected Bluetooth printer. When it prints a bill, it then
     * offers the kitchen copy.
     */
    private void printBTZonerich(OrderDetail orderDetail, boolean isKitchen) {
        try {
            bluetoothPrinter.printOrderZoneRich(myApp.tiffintomLogoSmall, orderDetail, isKitchen);
            // This follow-up runs only after a bill print, so the kitchen-copy call made with
            // isKitchen true never loops back here. Orders whose status is "failed" get no
            // kitchen-copy offer at all. The same rule repeats in every print method below.
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(orderDetail, "zonerich");
                } else {
                    // KITCHEN COPY
                    ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    fragment.setCancelable(false);
                    fragment.show(getChildFragmentManager(), "action");
                    fragment.setDialogDismissListener(data -> {
                        if (data instanceof String) {
                            String action = (String) data;
                            if (action.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(orderDetail, "zonerich");
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This prints through myApp.iMinPrinterUtils. It uses the business's
     * online_order_number_of_print as the print count and then offers the kitchen copy in the same
     * way as the other print methods.
     */
    private void printIMin(OrderDetail orderDetail, boolean isKitchen) {

        try {

            String orderPrintCount = myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print;

            // get print configurations
            List<PrintSetting> printSettings = myApp.myPreferences.getPrintSetting();
            PrintStructure printStructure = null;
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> itemStructure = new ArrayList<>();
            String printStructureName = "";
            // The loop never breaks, so when both the standard and "Custom" settings exist,
            // whichever comes later in the list is the one used. If neither exists, the name stays
            // empty and the standard print call is used.
            if (isKitchen) {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Kitchen") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printStructureName = printSettings.get(i).name;
                        printStructure = printSettings.get(i).print_structure;
                        itemStructure = printSettings.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Bill") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printStructureName = printSettings.get(i).name;
                        printStructure = printSettings.get(i).print_structure;
                        itemStructure = printSettings.get(i).list_print_structure;
                    }
                }
            }
            // A "Custom" setting prints from its per-item list_print_structure. Any other setting
            // uses the standard printOrder call, which receives no structure from these settings.
            if(printStructureName.equalsIgnoreCase("Custom Online Bill") || printStructureName.equalsIgnoreCase("Custom Online Kitchen")) {
                myApp.iMinPrinterUtils.printOrderFoodHub(
                        itemStructure,
                        myApp.tiffintomLogoSmall,
                        myApp.businessLogo, orderDetail,
                        isKitchen, myApp.orderTiffinTomLogo, orderPrintCount, () -> null);
            } else {
                myApp.iMinPrinterUtils.printOrder(
                        myApp.tiffintomLogoSmall,
                        myApp.businessLogo, orderDetail,
                        isKitchen, myApp.orderTiffinTomLogo, orderPrintCount, () -> null);
            }


            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(orderDetail, "zonerich");
                } else {
                    // KITCHEN COPY
                    ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    fragment.setCancelable(false);
                    fragment.show(getChildFragmentManager(), "action");
                    fragment.setDialogDismissListener(data -> {
                        if (data instanceof String) {
                            String action = (String) data;
                            if (action.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(orderDetail, "zonerich");
                            }
                        }
                    });
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This prints on the HCC helper, so initHccPosPrinter must run first, as both callers do. The
     * print setting is chosen in the same way as in printIMin, and the printer IP is passed
     * through.
     */
    private void printHccPos80(OrderDetail orderDetail, boolean isKitchen, String printerIp) {
        try {
            List<PrintSetting> printSettings = myApp.myPreferences.getPrintSetting();
            PrintStructure printStructure = null;
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> itemStructure = new ArrayList<>();
            String printStructureName = "";
            if (isKitchen) {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Kitchen") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printStructureName = printSettings.get(i).name;
                        printStructure = printSettings.get(i).print_structure;
                        itemStructure = printSettings.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Bill") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printStructureName = printSettings.get(i).name;
                        printStructure = printSettings.get(i).print_structure;
                        itemStructure = printSettings.get(i).list_print_structure;
                    }
                }
            }
            if (printStructureName.equalsIgnoreCase("Custom Online Bill") || printStructureName.equalsIgnoreCase("Custom Online Kitchen")) {
                hccPos80PrinterHelper.printOrderFoodHub(
                        itemStructure,
                        printSettings, myApp.tiffintomLogoSmall,
                        myApp.businessLogo,
                        orderDetail,
                        isKitchen, myApp.myPreferences,
                        myApp.orderTiffinTomLogo,
                        myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, printerIp,() -> null);
            } else {
                hccPos80PrinterHelper.printOrderFoodHub(
                        itemStructure,
                        printSettings, myApp.tiffintomLogoSmall,
                        myApp.businessLogo,
                        orderDetail,
                        isKitchen, myApp.myPreferences,
                        myApp.orderTiffinTomLogo,
                        myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, printerIp,() -> null);
            }
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    // Here, and in printZonerich, there is a pause before the automatic kitchen
                    // copy, giving the printer time between the bill and the kitchen job.
                    CommonFunctions.functionThatDelay(400);
                    continueForKitchenCopy(orderDetail, "zonerich");
                } else {
                    // KITCHEN COPY
                    ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    fragment.setCancelable(false);
                    fragment.show(getChildFragmentManager(), "action");
                    fragment.setDialogDismissListener(data -> {
                        if (data instanceof String) {
                            String action = (String) data;
                            if (action.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(orderDetail, "zonerich");
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This prints on zoneRichPrinter at printerIp after connectPrinter has been called. A "Custom"
     * setting prints from its item list, and otherwise the setting's print_structure is used.
     */
    private void printZonerich(OrderDetail orderDetail, boolean isKitchen, String printerIp) {
        try {
            List<PrintSetting> printSettings = myApp.myPreferences.getPrintSetting();
            PrintStructure printStructure = null;
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> itemStructure = new ArrayList<>();
            String printStructureName = "";
            if (isKitchen) {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Kitchen") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printStructureName = printSettings.get(i).name;
                        printStructure = printSettings.get(i).print_structure;
                        itemStructure = printSettings.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Bill") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printStructureName = printSettings.get(i).name;
                        printStructure = printSettings.get(i).print_structure;
                        itemStructure = printSettings.get(i).list_print_structure;
                    }
                }
            }
            if (printStructureName.equalsIgnoreCase("Custom Online Bill") || printStructureName.equalsIgnoreCase("Custom Online Kitchen")) {
                zoneRichPrinter.printOrderFoodHub(
                        itemStructure,
                        printSettings, myApp.tiffintomLogoSmall,
                        myApp.businessLogo,
                        orderDetail,
                        isKitchen, myApp.myPreferences,
                        myApp.orderTiffinTomLogo,
                        myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, printerIp,() -> null);
            } else {
                zoneRichPrinter.printOrder(
                        printStructure,
                        printSettings, myApp.tiffintomLogoSmall,
                        myApp.businessLogo,
                        orderDetail,
                        isKitchen, myApp.myPreferences,
                        myApp.orderTiffinTomLogo,
                        myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, printerIp,() -> null);
            }
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    CommonFunctions.functionThatDelay(400);
                    continueForKitchenCopy(orderDetail, "zonerich");
                } else {
                    // KITCHEN COPY
                    ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    fragment.setCancelable(false);
                    fragment.show(getChildFragmentManager(), "action");
                    fragment.setDialogDismissListener(data -> {
                        if (data instanceof String) {
                            String action = (String) data;
                            if (action.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(orderDetail, "zonerich");
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The shared WifiPrinter receives the whole print-setting list and does not choose a setting
     * here, so it must already be connected, as createPrint and continueForKitchenCopy arrange.
     */
    private void printWifi(OrderDetail orderDetail, boolean isKitchen) {
        try {
            wifiPrinter.printOrder(myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, myApp.myPreferences.getPrintSetting(), isKitchen, isKitchen, myApp.myPreferences, myApp.orderTiffinTomLogo);
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(orderDetail, "wifi");
                } else {
                    ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    fragment.setCancelable(false);
                    fragment.show(getChildFragmentManager(), "action");
                    fragment.setDialogDismissListener(data -> {
                        if (data instanceof String) {
                            String action = (String) data;
                            if (action.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(orderDetail, "wifi");
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The print setting is chosen in the same way as in printZonerich. The Sunmi print then goes
     * to the V3 Mix object on that model and to sunmiPrinter on any other.
     */
    private void printSunmi(OrderDetail orderDetail, boolean isKitchen) {
        try {
            List<PrintSetting> printSettings = myApp.myPreferences.getPrintSetting();
            PrintStructure printStructure = null;
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> itemStructure = new ArrayList<>();
            String printStructureName = "";
            if (isKitchen) {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Kitchen") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printStructureName = printSettings.get(i).name;
                        printStructure = printSettings.get(i).print_structure;
                        itemStructure = printSettings.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Bill") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printStructureName = printSettings.get(i).name;
                        printStructure = printSettings.get(i).print_structure;
                        itemStructure = printSettings.get(i).list_print_structure;
                    }
                }
            }
            if (printStructureName.equalsIgnoreCase("Custom Online Bill") || printStructureName.equalsIgnoreCase("Custom Online Kitchen")) {
                // This is the same Build.MODEL test that initViews used to create
                // sunmiPrinterV3Mix, so that object is only used where it exists.
                if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                    sunmiPrinterV3Mix.printOrderFoodHub(
                            itemStructure,
                            printSettings, myApp.tiffintomLogoSmall,
                            myApp.businessLogo,
                            orderDetail,
                            isKitchen,
                            myApp.orderTiffinTomLogo,
                            myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print,() -> null);
                }
                else {
                    sunmiPrinter.printOrderFoodHub(
                            itemStructure,
                            printSettings, myApp.tiffintomLogoSmall,
                            myApp.businessLogo,
                            orderDetail,
                            isKitchen,
                            myApp.orderTiffinTomLogo,
                            myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print,() -> null);
                }
            } else {
                if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                    sunmiPrinterV3Mix.printOrder(
                            printStructure,
                            printSettings, myApp.tiffintomLogoSmall,
                            myApp.businessLogo,
                            orderDetail,
                            isKitchen,
                            myApp.orderTiffinTomLogo,
                            myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print,() -> null);
                }
                else {
                    sunmiPrinter.printOrder(
                            printStructure,
                            printSettings, myApp.tiffintomLogoSmall,
                            myApp.businessLogo,
                            orderDetail,
                            isKitchen,
                            myApp.orderTiffinTomLogo,
                            myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print,() -> null);
                }
            }
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(orderDetail, "sunmi");
                } else {
                    // KITCHEN COPY
                    ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    fragment.setCancelable(false);
                    fragment.show(getChildFragmentManager(), "action");
                    fragment.setDialogDismissListener(data -> {
                        if (data instanceof String) {
                            String action = (String) data;
                            if (action.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(orderDetail, "sunmi");
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both receivers are created in setListeners, and the null checks skip registration if they do
     * not exist yet. Each onResume registers them and onStop unregisters them, so broadcasts are
     * handled only while the screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver((broadcastReceiver), new IntentFilter(Constants.NOTIFICATION));
        }
        if (getActivity() != null && orderStatusChangedReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(orderStatusChangedReceiver, new IntentFilter(Constants.ORDER_STATUS_CHANGE));
        }
    }

    /**
     * Unregistering happens before super.onStop. Any open progress dialog is also dismissed so
     * that it does not stay up while the fragment is stopped.
     */
    @Override
    public void onStop() {
        try {
            if (getActivity() != null && broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
            }
            if (getActivity() != null && orderStatusChangedReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(orderStatusChangedReceiver);
            }
            if (getActivity() != null && progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * The order travels as Gson JSON in the "orderdetail" extra because orderStatusChangedReceiver
     * parses it back with Gson. It goes out on LocalBroadcastManager, so only receivers inside
     * this app see it.
     */
    private void sendStatusChangeEvent(String message, OrderDetail orderDetail, boolean isOrderRejected) {
        try {
            Intent intent = new Intent(Constants.ORDER_STATUS_CHANGE);
            intent.putExtra("rejected", isOrderRejected);
            intent.putExtra("message", message);
            intent.putExtra("orderdetail", new Gson().toJson(orderDetail));
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The helper object is created once and then reused, but initPrinter runs on every call with
     * the current IP. This lets the bill and the kitchen copy go to different addresses.
     */
    private void initHccPosPrinter(String ipAddress) {
        if(hccPos80PrinterHelper == null) {
            hccPos80PrinterHelper = new HccPos80PrinterHelper();
        }
        hccPos80PrinterHelper.initPrinter(ipAddress, requireContext());
    }

    /**
     * The HCC connection is closed when the fragment is destroyed. Setting the field to null makes
     * the next initHccPosPrinter create a new helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hccPos80PrinterHelper != null) {
            hccPos80PrinterHelper.closeConnection();
            hccPos80PrinterHelper = null;
        }
    }
}
