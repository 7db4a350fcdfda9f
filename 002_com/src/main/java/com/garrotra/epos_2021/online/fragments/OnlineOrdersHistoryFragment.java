/*
 * Shows the completed online and dine-in orders that fall in a chosen date range, and lets the
 * operator reprint, complete or bulk-delete them. A tab (today, this week, this month, custom)
 * sets fromDateString and toDateString. fetchOrders sends those to the history endpoint, and
 * setupAdapter turns the response into a header plus sorted orders in ordersList, the list handed
 * to the adapter and read by the grid span lookup. Printing first fetches the full order, then
 * createPrint picks a driver from the default printer's model name. Each print method then sends
 * or offers a kitchen copy through continueForKitchenCopy, with shared fields carrying the
 * cash-drawer flags and the last printer IP between steps.
 */
package com.garrotra.epos_2021.online.fragments;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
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
import com.garrotra.epos_2021.online.models.RestaurantOrder;
import com.garrotra.epos_2021.online.models.RestaurantOrderResponse;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * myApp, progressDialog, loggedInAdmin and the printer-typed defaultPrinter field are inherited
 * from BaseFragment; they are used throughout but not declared in this class.
 */
public class OnlineOrdersHistoryFragment extends BaseFragment {

    /**
     * Captured once when the fragment is built: year and month are the current ones and day is
     * fixed at 1. getCurrentMonth therefore always rebuilds the month that was current at
     * creation, even if the fragment stays open past a month boundary.
     */
    Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH), day = 1;
    private CoordinatorLayout coordinatorLayout;
    private Snackbar greySnackBar;
    private WifiPrinter wifiPrinter;
    private Restaurant savedRestaurant;
    /**
     * Site setting read once in initViews; a value of "yes" (any case) is one of the conditions
     * for opening the cash drawer after a print.
     */
    private SiteSetting buzzerSetting;
    private ZoneRichPrinter zoneRichPrinter;
    private LinearLayout llFilter;
    private TextView tvFilter, tvSelect;
    private RecyclerView rvOrders;
    private OnlineOrdersAdapter ordersAdapter;
    /**
     * Last successful history response; setupAdapter rebuilds ordersList from this field, and a
     * null value just leaves the list empty.
     */
    private RestaurantOrderResponse ordersResponse;
    private BluetoothPrinter bluetoothPrinter;
    /**
     * The business printer whose id matches the default_prep_location_for_web setting. It stays
     * null when that setting is absent, empty or matches no printer, which sends kitchen copies to
     * the fallback branch of continueForKitchenCopy.
     */
    private Printer defaultOnlineKitchenPrinter;
    private LinearLayout llLoading, llData, llNoRecord;
    private MaterialCardView btnDeleteAll;
    private SwitchCompat switchCompat;
    /**
     * When its value is "auto" (any case), every bill print is followed by a kitchen copy without
     * asking. Any other value, or no setting at all, shows a confirmation dialog instead.
     */
    private SiteSetting kitchenCopyType;
    private SunmiPrinter sunmiPrinter;
    private SunmiPrinterV3Mix sunmiPrinterV3Mix;
    /**
     * IP of the printer used for the most recent bill in createPrint. The wifi kitchen-copy branch
     * skips disconnecting and reconnecting when the kitchen printer has this same IP.
     */
    private String lastPrintIp;
    private HccPos80PrinterHelper hccPos80PrinterHelper;
    /**
     * Running count of orders ticked for deletion, moved up or down by the adapter's selection
     * callback. The delete button is shown only while it is not zero, and a successful delete
     * resets it.
     */
    private int selectedOrderForDeleteCount = 0;
    private MaterialButton btnToday, btnThisWeek, btnThisMonth, btnCustom;
    private MaterialButtonToggleGroup btnGroup;
    private CardView cvCustom;
    private Chip ivBack;
    private LinearLayout llFromDate, llToDate, llToday, llThisWeek, llThisMonth, llCustom;
    private TextView tvFromDate, tvToDate, tvToday, tvThisWeek, tvThisMonth, tvCustom, tvAllOrders;
    private View vToday, vThisWeek, vThisMonth, vCustom;
    private Date fromDate, toDate;
    private String fromDateString, toDateString;
    int fromDay, fromMonth, fromYear;
    int toDay, toMonth, toYear;
    private DatePickerDialog fromPicker, toPicker;
    private boolean isCustomDate;
    private Calendar today;
    private boolean custom = false;
    private String sort_by = "Today";
    /**
     * Holds OrderStatusIndicatorHeader and OrderDetail objects in display order. It is handed to
     * the adapter and read by the span lookup, so it is changed in place with clear and add rather
     * than replaced.
     */
    private ArrayList<Object> ordersList = new ArrayList<>();
    private String dateFilter = "Today";
    /**
     * Id of the tab last highlighted by chekedBtn; after a delete, the matching tab is clicked
     * again to reload the same range.
     */
    int lastCheckedId = -1;
    /**
     * Range kind set by the tab and date-picker handlers: 0 today, 1 this week, 2 this month, 3
     * custom dates.
     */
    private int filterType = 0;
    /**
     * Dates for the custom range pickers: each picker opens on its own calendar's date, and the
     * other picker uses it as its lower or upper limit. Both start at the moment the fragment was
     * created and change only when a date is picked.
     */
    private Calendar fromCalender = Calendar.getInstance();
    private Calendar toCalender = Calendar.getInstance();
    private boolean fetchingOrders = true;
    private boolean moveNext = false;

    /**
     * Returns a fresh fragment with no arguments; all its state is set up later in initViews and
     * onViewCreated.
     */
    public static OnlineOrdersHistoryFragment getInstance() {
        return new OnlineOrdersHistoryFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container, because the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_online_orders_history, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setListeners dereferences the tab and picker views, so those views must already be bound
        // by initViews before this runs.
        setListeners();
        // Highlights the Today tab and loads today's orders, so the screen opens on the Today
        // range with data already requested.
        chekedBtn(llToday);
        getToday();

    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // savedRestaurant later supplies service_charge_status for each order fetched for
        // printing.
        savedRestaurant = myApp.myPreferences.getRestaurant();
        coordinatorLayout = view.findViewById(R.id.coordinatorLayout);
        // defaultPrinter here is the inherited printer field, not the local SiteSetting of the
        // same name declared further down. connectZonerich receives the new instance and the
        // printer, and its result replaces the instance kept for later prints.
        zoneRichPrinter = new ZoneRichPrinter(getActivity());
        zoneRichPrinter = myApp.connectZonerich(zoneRichPrinter, defaultPrinter);
        buzzerSetting = myApp.findSetting("open_cash_drawer_after_send_to_kitchen");
        wifiPrinter = WifiPrinter.getInstance();
        bluetoothPrinter = new BluetoothPrinter(getActivity());
        // This local shadows the inherited defaultPrinter for the rest of initViews. Its value is
        // a printer id, matched below against the business printers.
        SiteSetting defaultPrinter = myApp.findSetting("default_prep_location_for_web");
        kitchenCopyType = myApp.findSetting("kitchen_copy_type");
        today = Calendar.getInstance();

        // Both range ends start at today; getToday, getWeek and getCurrentMonth overwrite them
        // whenever a tab is chosen.
        fromDate = today.getTime();
        toDate = today.getTime();

        fromMonth = today.get(Calendar.MONTH);
        fromDay = today.get(Calendar.DAY_OF_MONTH);
        fromYear = today.get(Calendar.YEAR);

        toMonth = today.get(Calendar.MONTH);
        toDay = today.get(Calendar.DAY_OF_MONTH);
        toYear = today.get(Calendar.YEAR);

        llFromDate = view.findViewById(R.id.llFromDate);
        llToDate = view.findViewById(R.id.llToDate);
        tvFromDate = view.findViewById(R.id.tvFromDate);
        tvToDate = view.findViewById(R.id.tvToDate);
        btnToday = view.findViewById(R.id.btnToday);
        btnThisWeek = view.findViewById(R.id.btnThisWeek);
        btnThisMonth = view.findViewById(R.id.btnThisMonth);
        btnCustom = view.findViewById(R.id.btnCustom);
        btnGroup = view.findViewById(R.id.btnGroup);
        cvCustom = view.findViewById(R.id.cvCustom);
        llToday = view.findViewById(R.id.llToday);
        llThisWeek = view.findViewById(R.id.llThisWeek);
        llThisMonth = view.findViewById(R.id.llThisMonth);
        llCustom = view.findViewById(R.id.llCustom);
        tvToday = view.findViewById(R.id.tvToday);
        tvThisWeek = view.findViewById(R.id.tvThisWeek);
        tvThisMonth = view.findViewById(R.id.tvThisMonth);
        tvCustom = view.findViewById(R.id.tvCustom);
        vToday = view.findViewById(R.id.vToday);
        vThisWeek = view.findViewById(R.id.vThisWeek);
        vThisMonth = view.findViewById(R.id.vThisMonth);
        vCustom = view.findViewById(R.id.vCustom);

        // Highlights Today as soon as the tab views are bound; onViewCreated repeats this before
        // the first fetch.
        chekedBtn(llToday);

        // Linear search for the first printer whose id equals the setting value, ignoring case.
        // The break keeps the first match if ids repeat, and with no match
        // defaultOnlineKitchenPrinter stays null.
        if (defaultPrinter != null && !Validators.isNullOrEmpty(defaultPrinter.value))
            for (Printer printer : loggedInAdmin.selected_business.printers) {
                if (printer.id.equalsIgnoreCase(defaultPrinter.value)) {
                    defaultOnlineKitchenPrinter = printer;
                    break;
                }
            }

        sunmiPrinter = new SunmiPrinter(getActivity());
        // sunmiPrinterV3Mix exists only on devices whose Build.MODEL matches the v3_mix string.
        // Every use of it further down repeats this same model check before touching it.
        if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
            sunmiPrinterV3Mix = new SunmiPrinterV3Mix(requireActivity());

        llFilter = view.findViewById(R.id.llFiler);
        tvFilter = view.findViewById(R.id.tvFilter);
        tvSelect = view.findViewById(R.id.tvSelect);
        rvOrders = view.findViewById(R.id.rvOrders);
        switchCompat = view.findViewById(R.id.switchOrders);
        llLoading = view.findViewById(R.id.llLoading);
        btnDeleteAll = view.findViewById(R.id.btnDeleteAll);
        llData = view.findViewById(R.id.llData);
        llNoRecord = view.findViewById(R.id.llNoRecord);
        ivBack = view.findViewById(R.id.chipBack);

        // Toggles the adapter's checkbox mode and relabels the button to match. The delete success
        // callback calls performClick on this button to flip the mode again.
        tvSelect.setOnClickListener(v -> {
            ordersAdapter.showCheck = !ordersAdapter.showCheck;
            ordersAdapter.notifyDataSetChanged();
            if (ordersAdapter.showCheck)
                tvSelect.setText("Cancel");
            else
                tvSelect.setText("Select");
        });

        // Collects ids of orders that are both ticked and at least 180 days old; a ticked order
        // younger than that is silently left out. Example: three ticked orders aged 200, 190 and
        // 30 days produce a two-id JSON array.
        btnDeleteAll.setOnClickListener(v -> {
            JSONArray deleteOrdersId = new JSONArray();
            for (int i = 0; i < ordersAdapter.ordersList.size(); i++) {
                Object data = ordersAdapter.ordersList.get(i);
                if (data instanceof OrderDetail) {
                    OrderDetail orderDetail = (OrderDetail) data;
                    if (orderDetail.isDeleteSelected && orderDetail.past_days >= 180) {
                        deleteOrdersId.put(orderDetail.id);
                    }
                }
            }
            // An empty array means nothing eligible was ticked, so only a toast appears and no
            // dialog opens.
            if (deleteOrdersId.length() == 0) {
                ToastUtils.makeToast(requireContext(), "Please select order to delete");
            } else {
                // Deletion runs only when the dialog returns the string "confirm" (any case). Any
                // other message, such as a cancel, leaves the ticks and the counter untouched.
                ConfirmationDialogFragment dialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "Are you sure you want to delete this order?", 0, "Confirm", "Cancel");
                dialogFragment.show(getChildFragmentManager(), "confirmation");
                dialogFragment.setDialogDismissListener(_msg -> {
                    if (_msg instanceof String) {
                        String data1 = (String) _msg;
                        if (data1.equalsIgnoreCase("confirm")) {
                            deleteOnlineOrder(deleteOrdersId.toString());
                        }
                    }
                });
            }
        });

        // First callback: a pending order opens its detail view, and an accepted one is remembered
        // in clickedOrderDetail and offered for completion. Any other status does nothing.
        ordersAdapter = new OnlineOrdersAdapter(getActivity(), ordersList, (view1, position, _msg) -> {
            OrderDetail order = (OrderDetail) _msg;
            // 0 = dine-in, 1 = delivery, 2 = pickup, -1 = unknown
            int type = -1;
            // An empty order_type marks a dine-in order (0), "delivery" and "pickup" map to 1 and
            // 2, and any other text stays -1. The same mapping is repeated in every place an order
            // type is needed.
            if (Validators.isNullOrEmpty(order.order_type)) {
                type = 0;
            } else if (order.order_type.equalsIgnoreCase("delivery")) {
                type = 1;
            } else if (order.order_type.equalsIgnoreCase("pickup")) {
                type = 2;
            }
            if (order.status.equalsIgnoreCase("pending")) {
                openOrderView(type, order.id);
            } else if (order.status.equalsIgnoreCase("accepted")) {
                // The confirmation listener reads clickedOrderDetail when the dialog closes, so it
                // must be set before the dialog opens.
                clickedOrderDetail = order;
                openConfirmationDialog();
            }
        }, (view1, position, _msg) -> {
            // Second callback: opens the detail view whatever the status, using the same type
            // mapping.
            OrderDetail order = (OrderDetail) _msg;
            int type = -1;
            if (Validators.isNullOrEmpty(order.order_type)) {
                type = 0;
            } else if (order.order_type.equalsIgnoreCase("delivery")) {
                type = 1;
            } else if (order.order_type.equalsIgnoreCase("pickup")) {
                type = 2;
            }
            openOrderView(type, order.id);
        }, (view1, position, _msg) -> {
            // Third callback: reprints the order. fetchOrderDetail loads the full order from the
            // server first; the list entry only supplies its id and type.
            OrderDetail order = (OrderDetail) _msg;
            justPrint = true;
            fetchOrderDetail(order);
        }, (view2, position, _msg) -> {
            // Fires after an order's tick changes, so isDeleteSelected already holds the new
            // state: true counts up and false counts down.
            if (_msg instanceof OrderDetail) {
                if (((OrderDetail) _msg).isDeleteSelected) {
                    selectedOrderForDeleteCount = selectedOrderForDeleteCount + 1;
                } else {
                    selectedOrderForDeleteCount = selectedOrderForDeleteCount - 1;
                }
            }
            if (selectedOrderForDeleteCount != 0) {
                // The delete button is visible only while at least one tick is counted.
                btnDeleteAll.setVisibility(View.VISIBLE);
            } else {
                btnDeleteAll.setVisibility(View.GONE);
            }

        });
        // Orders fill one grid cell each, while headers span the whole row. Example: with a span
        // count of 3, the header takes a full row and the orders below it sit three per row.
        int spanCount = getResources().getInteger(R.integer.epos_orders_span);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Reads ordersList by position, so it relies on the adapter showing exactly the
                // items of this list in the same order.
                if (ordersList.get(position) instanceof OrderDetail) {
                    return 1;
                } else {
                    return spanCount;
                }
            }
        });

        rvOrders.setLayoutManager(layoutManager);
        rvOrders.setNestedScrollingEnabled(false);
        rvOrders.setAdapter(ordersAdapter);
        // Permission flag from the shared user permissions; setupAdapter checks the same flag
        // before showing the Select button.
        ordersAdapter.isHasDeletePermission = MyApp.userPermission.online_order_delete.actions.list;

    }

    /**
     * Sends the JSON array text of ids, for example ["a","b"], as the ids query parameter of a
     * POST. The request starts from a new thread, and UI work in the callbacks is posted back with
     * runOnUiThread.
     */
    private void deleteOnlineOrder(String deleteOrdersId) {

        try {
            LogUtils.e("DELETING RESERVATION");
            new Thread(() -> {
                try {

                    // The progress dialog is shown through runOnUiThread because this code runs on
                    // the worker thread started above.
                    getActivity().runOnUiThread(() -> progressDialog.show());
                    AndroidNetworking.post(ApiEndPoints.online_order_delete)
                            .addQueryParameter("ids", deleteOrdersId)
                            .build().getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            getActivity().runOnUiThread(() -> {
                                // Resets the selection state before reloading: the counter goes to
                                // zero, the delete button is hidden, and a click on tvSelect flips
                                // the checkbox mode.
                                selectedOrderForDeleteCount = 0;
                                btnDeleteAll.setVisibility(View.GONE);
                                tvSelect.performClick();
                                progressDialog.dismiss();
                                // Re-clicks whichever tab was last highlighted so the same range
                                // is fetched again. The Today, week and month handlers fetch by
                                // themselves, but the custom handler only shows the date card,
                                // which is why fetchOrders is called explicitly.
                                if (lastCheckedId == llToday.getId())
                                    llToday.performClick();
                                if (lastCheckedId == llThisWeek.getId())
                                    llThisWeek.performClick();
                                if (lastCheckedId == llThisMonth.getId())
                                    llThisMonth.performClick();
                                if (lastCheckedId == llCustom.getId()) {
                                    llCustom.performClick();
                                    fetchOrders();
                                }

                            });

                        }

                        @Override
                        public void onError(ANError anError) {
                            LogUtils.e("ERROR WHILE DELETING ONLINE RESERVATION " + anError.getMessage());
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            // A 400 response carries an ApiError body whose message is shown.
                            // Other failures show the networking library's own error message.
                            if (anError.getErrorCode() == 400) {
                                ToastUtils.makeSnackToast(requireContext(), anError.getErrorAsObject(ApiError.class).getMessage());
                                LogUtils.e(anError.getErrorAsObject(ApiError.class).getMessage());
                            } else {
                                ToastUtils.makeToast(requireContext(), anError.getMessage());
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the order view dialog through myApp and shows it on the activity's fragment manager
     * rather than this fragment's child manager.
     */
    private void openOrderView(int order_type, String order_id) {
        OnlineOrderViewFragment onlineOrderViewFragment = myApp.getInstanceOnlineOrder(order_id, order_type);
        onlineOrderViewFragment.show(getActivity().getSupportFragmentManager(), "NewFragmentTag");
        onlineOrderViewFragment.setDialogDismissListener(acceptOrderDialogListener);
    }

    /**
     * Receives the dismiss message from the order view and ignores it, so the list is not reloaded
     * when that view closes.
     */
    DialogDismissListener acceptOrderDialogListener = _msg -> {

    };

    private void setListeners() {

        // The back chip hands off to the activity's back handling.
        ivBack.setOnClickListener(v -> getActivity().onBackPressed());
        // Each of the three fixed-range tabs hides the custom date card, records filterType,
        // highlights itself, and then computes and fetches its range.
        llToday.setOnClickListener(v -> {
            cvCustom.setVisibility(View.GONE);
            filterType = 0;
            chekedBtn(llToday);
            getToday();
        });
        llThisWeek.setOnClickListener(v -> {
            cvCustom.setVisibility(View.GONE);
            filterType = 1;
            chekedBtn(llThisWeek);
            getWeek();
        });
        llThisMonth.setOnClickListener(v -> {
            cvCustom.setVisibility(View.GONE);
            filterType = 2;
            chekedBtn(llThisMonth);
            getCurrentMonth();
        });
        // The custom tab only reveals the date card; nothing is fetched until a date is picked
        // with one of the two pickers below.
        llCustom.setOnClickListener(v -> {
            cvCustom.setVisibility(View.VISIBLE);
            chekedBtn(llCustom);
        });
        llFromDate.setOnClickListener(v -> {
            // Picker months are zero-based, so monthOfYear + 1 is zero-padded. Example: year Y,
            // monthOfYear 0 and day 5 give "Y-01-05". That string becomes the query value, and a
            // dd/MM/yyyy copy of it is shown on screen.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> {
                fromDay = dayOfMonth;
                fromMonth = monthOfYear;
                fromYear = year;
                String date = "" + year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);
                fromDateString = date;
                fromCalender.set(year, monthOfYear, dayOfMonth);
                date = CommonFunctions.formatUnknownDateTime(date, "yyyy-MM-dd", "dd/MM/yyyy");
                tvFromDate.setText("From: " + date);
                // The To label is refreshed from toDateString as it stands, which after a
                // fixed-range tab still holds that range's end. A custom range therefore keeps the
                // previous end date until To is picked.
                tvToDate.setText("To: " + CommonFunctions.formatUnknownDateTime(toDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
                filterType = 3;
                fetchOrders();

            }, fromCalender.get(Calendar.YEAR), fromCalender.get(Calendar.MONTH), fromCalender.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.setThemeDark(false);
            datePickerDialog.showYearPickerFirst(false);
            datePickerDialog.show(getActivity().getSupportFragmentManager(), "FromPickerDialog");


            // Limits From to no later than toCalender. toCalender moves only when a To date is
            // picked, so before that the limit is the day the fragment was created.
            if (!Validators.isNullOrEmpty(toDateString))
                datePickerDialog.setMaxDate(toCalender);
        });
        llToDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> {
                toDay = dayOfMonth;
                toMonth = monthOfYear;
                toYear = year;
                // Builds the end date string the same zero-padded way as the From picker.
                String date = "" + year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);
                toDateString = date;
                // Moving toCalender here also sets the upper limit the From picker applies the
                // next time it opens.
                toCalender.set(year, monthOfYear, dayOfMonth);
                tvFromDate.setText("From: " + CommonFunctions.formatUnknownDateTime(fromDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
                tvToDate.setText("To: " + CommonFunctions.formatUnknownDateTime(toDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
                filterType = 3;
                fetchOrders();

            }, toCalender.get(Calendar.YEAR), toCalender.get(Calendar.MONTH), toCalender.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.setThemeDark(false);
            datePickerDialog.showYearPickerFirst(false);
            datePickerDialog.show(getActivity().getSupportFragmentManager(), "ToPickerDialog");
            // Mirrors the From limit: when a start string exists, To cannot be set earlier than
            // fromCalender.
            if (!Validators.isNullOrEmpty(fromDateString))
                datePickerDialog.setMinDate(fromCalender);
        });
    }

    /**
     * Dims all four tabs (grey underline, half alpha) and then highlights only the one passed in.
     * lastCheckedId records it so a reload after a delete can click the same tab. A view that is
     * none of the four leaves every tab dimmed.
     */
    private void chekedBtn(View v) {
        lastCheckedId = v.getId();
        vToday.setBackgroundResource(R.color.light_gray);
        tvToday.setAlpha(.5f);
        vThisWeek.setBackgroundResource(R.color.light_gray);
        tvThisWeek.setAlpha(.5f);
        vThisMonth.setBackgroundResource(R.color.light_gray);
        tvThisMonth.setAlpha(.5f);
        vCustom.setBackgroundResource(R.color.light_gray);
        tvCustom.setAlpha(.5f);
        if (v == llToday) {
            vToday.setBackgroundResource(R.color.persian_green);
            tvToday.setAlpha(1f);
        }
        if (v == llThisWeek) {
            vThisWeek.setBackgroundResource(R.color.persian_green);
            tvThisWeek.setAlpha(1f);
        }
        if (v == llThisMonth) {
            vThisMonth.setBackgroundResource(R.color.persian_green);
            tvThisMonth.setAlpha(1f);
        }
        if (v == llCustom) {
            vCustom.setBackgroundResource(R.color.persian_green);
            tvCustom.setAlpha(1f);
        }
    }

    private void customClick() {

        if (!Validators.isNullOrEmpty(fromDateString) && Validators.isNullOrEmpty(toDateString)) {
            llToDate.performClick();
        } else {
            moveNext = true;
            llFromDate.performClick();
        }
    }

    /**
     * Works on the shared calendar c, so it first resets it to day 1 of the stored month; without
     * the reset, the previous call's end date would carry over. Adding the month length minus one
     * lands on the last day. Example: a 30-day month runs from day 1, plus 29 days, to day 30.
     */
    private void getCurrentMonth() {
        c.set(year, month, day);
        fromDate = c.getTime();
        int monthLength = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.add(Calendar.DAY_OF_MONTH, monthLength - 1);
        toDate = c.getTime();
        fromDateString = CommonFunctions.formatMiliToDesireFormat(fromDate.getTime(), "yyyy-MM-dd");
        toDateString = CommonFunctions.formatMiliToDesireFormat(toDate.getTime(), "yyyy-MM-dd");
        fetchingOrders = true;
        tvFromDate.setText("From: " + CommonFunctions.formatUnknownDateTime(fromDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
        tvToDate.setText("To: " + CommonFunctions.formatUnknownDateTime(toDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
        fetchOrders();

    }

    /**
     * A Monday-first calendar is moved to this week's Monday, then 6 days on to Sunday. Example:
     * on a Wednesday, the range runs from the Monday two days earlier to the Sunday four days
     * later. Only the date part survives formatting, so the time of day held in cal does not
     * matter.
     */
    private void getWeek() {

        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        fromDate = cal.getTime();
        cal.add(Calendar.DATE, 6);
        toDate = cal.getTime();
        fromDateString = CommonFunctions.formatMiliToDesireFormat(fromDate.getTime(), "yyyy-MM-dd");
        toDateString = CommonFunctions.formatMiliToDesireFormat(toDate.getTime(), "yyyy-MM-dd");
        fetchingOrders = true;
        tvFromDate.setText("From: " + CommonFunctions.formatUnknownDateTime(fromDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
        tvToDate.setText("To: " + CommonFunctions.formatUnknownDateTime(toDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
        fetchOrders();

    }

    /**
     * Both ends are today's date in yyyy-MM-dd form, so the server range covers a single day.
     */
    private void getToday() {

        fromDateString = CommonFunctions.formatMiliToDesireFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        toDateString = CommonFunctions.formatMiliToDesireFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        fromDate = new Date();
        toDate = fromDate;
        fetchingOrders = true;
        tvFromDate.setText("From: " + CommonFunctions.formatUnknownDateTime(fromDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
        tvToDate.setText("To: " + CommonFunctions.formatUnknownDateTime(toDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
        fetchOrders();
    }

    boolean justPrint = false;

    /**
     * Runs fetchOrders on a new thread; it is used after a status change so the reload starts
     * outside the response callback.
     */
    private void fetchData() {
        new Thread(this::fetchOrders).start();
    }

    /**
     * Queries the history endpoint for unarchived orders between fromDateString and toDateString,
     * with any / replaced by -, so a slash-formatted date still reaches the server with dashes. A
     * blank restaurant id skips the request and shows the no-record view instead.
     */
    private void fetchOrders() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));
            }
            Log.e("restaurant_id", myApp.restaurant_id + "");
            Log.e("restaurant_id", fromDateString.replace("/", "-") + "");
            Log.e("restaurant_id", toDateString.replace("/", "-") + "");
            if (!myApp.restaurant_id.isEmpty()) {
                AndroidNetworking.get(ApiEndPoints.online_orders_history)
                        .addQueryParameter("restaurant_id", myApp.restaurant_id)
                        .addQueryParameter("archive_status", "unarchived")
                        .addQueryParameter("start_date", fromDateString.replace("/", "-"))
                        .addQueryParameter("end_date", toDateString.replace("/", "-"))
                        .build().getAsObject(RestaurantOrderResponse.class, new ParsedRequestListener<RestaurantOrderResponse>() {
                            @Override
                            public void onResponse(RestaurantOrderResponse response) {
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> {
                                        llLoading.setVisibility(View.GONE);
                                        llData.setVisibility(View.VISIBLE);
                                    });
                                // The response is stored before setupAdapter runs, because
                                // setupAdapter reads it from this field rather than taking a
                                // parameter.
                                ordersResponse = response;
                                setupAdapter();
                                ordersAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(ANError anError) {
                                // On failure the list is emptied and the no-record view is shown.
                                // If the device is also offline, myApp reports the missing
                                // internet connection.
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> {
                                        llLoading.setVisibility(View.GONE);
                                        llNoRecord.setVisibility(View.VISIBLE);
                                        ordersList.clear();
                                        ordersAdapter.notifyDataSetChanged();
                                    });
                                anError.printStackTrace();
                                if (!CommonFunctions.isConnected(getActivity())) {
                                    myApp.noInternet(getActivity());
                                }
                            }
                        });
            } else {
                llLoading.setVisibility(View.GONE);
                llNoRecord.setVisibility(View.VISIBLE);
                ordersList.clear();
                ordersAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether to complete the accepted order held in clickedOrderDetail. The String cast sits
     * inside the try, so a non-string dismiss message is caught and ignored rather than crashing.
     */
    private void openConfirmationDialog() {
        try {
            ConfirmationDialogFragment dialogFragment = myApp.getInstanceConfirmationDialog("Accept Booking", "Do you want to confirm this booking?", 0, "Confirm", "Cancel");
            dialogFragment.show(getChildFragmentManager(), "order_accepted");
            dialogFragment.setDialogDismissListener(_msg -> {
                try {
                    String data = (String) _msg;
                    if (data.equalsIgnoreCase("confirm")) {
                        int type = -1;
                        if (Validators.isNullOrEmpty(clickedOrderDetail.order_type)) {
                            type = 0;
                        } else if (clickedOrderDetail.order_type.equalsIgnoreCase("delivery")) {
                            type = 1;
                        } else if (clickedOrderDetail.order_type.equalsIgnoreCase("pickup")) {
                            type = 2;
                        }
                        // "Delivered" is sent for every order type; only the confirmation message
                        // shown afterwards differs by type.
                        changeOrderStatus(type, clickedOrderDetail.id, "Delivered");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    RestaurantOrder clickedOrder;
    private OrderDetail clickedOrderDetail;

    /**
     * Posts the new status with the order id both as the id path parameter and as a body field.
     * Dine-in orders (type 0) go to their own endpoint, and every other type, including -1, uses
     * the online one. Success reloads the list in the background and shows a type-specific
     * message.
     */
    private void changeOrderStatus(int order_type, String order_id, String status) {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());
            String url = ApiEndPoints.online_orders_status_change;
            if (order_type == 0)
                url = ApiEndPoints.online_dinein_orders_status_change;

            AndroidNetworking.post(url)
                    .addPathParameter("id", order_id)
                    .addBodyParameter("order_id", order_id)
                    .addBodyParameter("status", status)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        fetchData();
                        // Message mapping: 0 gives served, 1 gives delivered, and any other value,
                        // pickup or unknown, gives collected.
                        if (order_type == 0) {
                            CommonFunctions.showSnackBar(getActivity(), getActivity().findViewById(android.R.id.content), "Order served");
                        } else if (order_type == 1) {
                            CommonFunctions.showSnackBar(getActivity(), getActivity().findViewById(android.R.id.content), "Order delivered");
                        } else {
                            CommonFunctions.showSnackBar(getActivity(), getActivity().findViewById(android.R.id.content), "Order collected");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only completed orders are listed. Their count combines completed_orders and
     * dinein_completed_orders, either of which may be null. Example: 3 online and 2 dine-in orders
     * give the header "Completed order (5)" followed by all five, merged and sorted. With no
     * completed orders the list stays empty and gets no header.
     */
    private void setupAdapter() {
        try {
            if (ordersResponse != null) {

                // Cleared first so a reload never duplicates rows.
                ordersList.clear();
                int completedSize = 0;

                if (ordersResponse.completed_orders != null)
                    completedSize = ordersResponse.completed_orders.size();

                if (ordersResponse.dinein_completed_orders != null)
                    completedSize += ordersResponse.dinein_completed_orders.size();

                if (completedSize > 0) {
                    ArrayList<OrderDetail> completed = new ArrayList<>();
                    ordersList.add(new OrderStatusIndicatorHeader("Completed order" + " (" + completedSize + ")"));
                    if (ordersResponse.completed_orders != null)
                        completed.addAll(ordersResponse.completed_orders);
                    if (ordersResponse.dinein_completed_orders != null)
                        completed.addAll(ordersResponse.dinein_completed_orders);
                    ordersList.addAll(sortOrdersByNew(completed));
                }

            } else {
                ordersList.clear();
            }
            // Select is offered only when the user has the delete permission and at least one
            // listed order is 180 or more days old, the same age limit the delete button applies.
            boolean isPastOrdersSelected = false;
            for (int i = 0; i < ordersAdapter.ordersList.size(); i++) {
                Object data = ordersAdapter.ordersList.get(i);
                if (data instanceof OrderDetail) {
                    OrderDetail orderDetail = (OrderDetail) data;
                    if (orderDetail.past_days >= 180) {
                        isPastOrdersSelected = true;
                    }
                }
            }

            if (MyApp.userPermission.online_order_delete.actions.list && isPastOrdersSelected) {
                tvSelect.setVisibility(View.VISIBLE);
            } else {
                tvSelect.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the given list in place and returns that same list, in ascending date order, so the
     * earliest order comes first.
     */
    private ArrayList<OrderDetail> sortOrdersByNew(ArrayList<OrderDetail> orderList) {

        // Sort by delivery date/time, or by creation time for dine-in orders
        Collections.sort(orderList, (o1, o2) -> {
            // Dine-in orders have no type and are dated by created instead. Its colons are removed
            // so the time and zone offset fit the hhmmssZ pattern, for example T10:05:09+01:00
            // becomes T100509+0100. The result is reformatted to dd-MM-yyyy hh:mm a and parsed
            // back into a Date.
            Date date1;
            // Orders with a type are dated by the part of delivery_date before T plus
            // delivery_time, read as a 12-hour clock with AM/PM.
            if (!Validators.isNullOrEmpty(o1.order_type))
                date1 = CommonFunctions.convertStringDateToDate(o1.delivery_date.split("T")[0] + " " + o1.delivery_time, "yyyy-MM-dd hh:mm a");
            else
                date1 = CommonFunctions.convertStringDateToDate(CommonFunctions.formatUnknownDateTime(o1.created.replace(":", ""), "yyyy-MM-dd'T'hhmmssZ", "dd-MM-yyyy hh:mm a"), "dd-MM-yyyy hh:mm a");

            // The same two dating rules apply to the second order.
            Date date2;
            if (!Validators.isNullOrEmpty(o2.order_type))
                date2 = CommonFunctions.convertStringDateToDate(o2.delivery_date.split("T")[0] + " " + o2.delivery_time, "yyyy-MM-dd hh:mm a");
            else
                date2 = CommonFunctions.convertStringDateToDate(CommonFunctions.formatUnknownDateTime(o2.created.replace(":", ""), "yyyy-MM-dd'T'hhmmssZ", "dd-MM-yyyy hh:mm a"), "dd-MM-yyyy hh:mm a");

            // Date.compareTo returns a negative number when date1 is earlier, which puts earlier
            // orders first.
            return date1.compareTo(date2);
        });
        return orderList;
    }

    /**
     * Loads the full order before printing. Dine-in orders use their own endpoint, and the id is
     * appended directly to the endpoint URL.
     */
    private void fetchOrderDetail(OrderDetail orderDetail) {
        try {
            int type = -1;
            if (Validators.isNullOrEmpty(orderDetail.order_type)) {
                type = 0;
            } else if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                type = 1;
            } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                type = 2;
            }
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());
            String url = ApiEndPoints.online_orders;
            if (type == 0) {
                url = ApiEndPoints.online_dinein_orders;
            }
            AndroidNetworking.get(url + orderDetail.id).build().getAsObject(OrderDetail.class, new ParsedRequestListener<OrderDetail>() {
                @Override
                public void onResponse(OrderDetail response) {

                    // Runs before createPrint, so whatever myApp sets from the order's user is in
                    // place for the print.
                    myApp.logoAsPerRoleId(response.user);

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            progressDialog.dismiss();
                        });
                    }
                    // Copies the restaurant's service_charge_status onto the order, so the print
                    // methods can read it from the order itself.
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
     * Chooses a driver from the lower-cased model name of the inherited defaultPrinter, testing
     * families in this order: the "88 h"/KP80 family, an exact HCC_POS80C match, "t2" or "sunmi",
     * then the pos-80 family. Because KP80 and KP_80 are tested in the first branch, names
     * containing them never reach the last one. A model matching none of these prints nothing and
     * shows no message.
     */
    private void createPrint(OrderDetail order) {
        try {

            if (defaultPrinter != null && defaultPrinter.printer_model_name != null) {
                // Recorded before printing so continueForKitchenCopy can tell whether the kitchen
                // printer shares this IP.
                lastPrintIp = defaultPrinter.ip;
                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    // A non-empty IP means a network printer. An empty one falls back to the
                    // Bluetooth printer, and if none is connected only a toast appears.
                    if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                        if (zoneRichPrinter == null) {
                            CommonFunctions.showSnackBar(getActivity(), getActivity().findViewById(android.R.id.content), "Printer is null");

                        } else {
                            zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                            CommonFunctions.functionThatDelay(100);
                            printZonerich(order, false, defaultPrinter.ip);
                        }
                    } else {
                        try {
                            if (bluetoothPrinter != null) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    CommonFunctions.functionThatDelay(100);
                                    printBTZonerich(order, false);
                                } else {
                                    ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (defaultPrinter != null && defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                    initHccPosPrinter(defaultPrinter.ip);
                    printHccPos80(order, false, defaultPrinter.ip);
                    // isOpenCashDrawer still holds the value from the last continueForKitchenCopy
                    // run, and it is false before any such run. The drawer therefore opens with
                    // the bill only when the buzzer setting is "yes" and that earlier lookup found
                    // a cash-drawer prep location.
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                        CommonFunctions.functionThatDelay(100);
                        hccPos80PrinterHelper.openCashDrawer();

                    }
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("t2") || defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                    if (sunmiPrinter == null) {
                        ToastUtils.makeToast(getActivity(), "Printer is null");
                    } else {
                        printSunmi(order, false);
                    }
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    // "yoke4" printers go through myApp.iMinPrinterUtils. Other names in this
                    // family print over wifi when an IP is set, and over Bluetooth otherwise.
                    if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                        printIMin(order, false);
                    } else {
                        if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                            if (wifiPrinter == null) {
                                ToastUtils.makeToast(getActivity(), "Printer is null");
                            } else {
                                // Disconnects first so the single shared WifiPrinter instance
                                // targets this printer's IP, even if it was last connected to
                                // another one.
                                wifiPrinter.disconnect();
                                CommonFunctions.functionThatDelay(100);
                                wifiPrinter.connect(defaultPrinter.ip);
                                CommonFunctions.functionThatDelay(100);
                                printWifi(order, false);
                            }
                        } else {
                            try {
                                if (bluetoothPrinter != null) {
                                    if (bluetoothPrinter.getConnectedPrinter() != null) {
                                        CommonFunctions.functionThatDelay(100);
                                        prinBTWifi(order, false);
                                    } else {
                                        ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                // Reached when defaultPrinter or its model name is null.
                ToastUtils.makeLongToast(getActivity(), "No printer model found");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by continueForKitchenCopy from the prep-location table: true when a prep location linked
     * to the kitchen printer has cash_draw set. isOpenCashDrawerDefault is the same test for
     * defaultPrinter, used in the fallback branch.
     */
    boolean isOpenCashDrawer = false;
    boolean isOpenCashDrawerDefault = false;

    /**
     * Prints the kitchen copy of an order and may open the cash drawer. It prefers
     * defaultOnlineKitchenPrinter, dispatching on its model name much as createPrint does, and
     * falls back to defaultPrinter when the kitchen printer is null or its model fits none of the
     * families.
     */
    private void continueForKitchenCopy(OrderDetail order, String printerType) {
        try {
            // The prep-location query runs on its own thread, and join blocks until that thread
            // ends, so isOpenCashDrawer is settled before any branch below reads it.
            Thread prepLocationThread = new Thread(() -> {
                ArrayList<PrepLocation> prepLocations = (ArrayList<PrepLocation>) myApp.appDatabase.prepLocationDao().list();
                // Reset before the scan so a result from an earlier order does not carry over; an
                // exception during the lookup also leaves it false.
                isOpenCashDrawer = false;
                if (prepLocations != null && prepLocations.size() > 0 && defaultOnlineKitchenPrinter != null && !Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.id)) {
                    for (int i = 0; i < prepLocations.size(); i++) {
                        if (prepLocations.get(i).printer_id.equalsIgnoreCase(defaultOnlineKitchenPrinter.id) && prepLocations.get(i).cash_draw) {
                            isOpenCashDrawer = true;
                            break;
                        }
                    }
                }
            });
            prepLocationThread.start();
            prepLocationThread.join();
        } catch (Exception e) {
            e.printStackTrace();
            isOpenCashDrawer = false;
        }
        try {

            // The first family is matched on "88 h", KP80 or KP_80, and only when the model name
            // is not empty.
            if (defaultOnlineKitchenPrinter != null && !Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.printer_model_name) && (defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("88 h")
                    || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80))) {
                if (defaultOnlineKitchenPrinter.ip != null && !defaultOnlineKitchenPrinter.ip.equalsIgnoreCase("")) {

                    zoneRichPrinter.connectPrinter(defaultOnlineKitchenPrinter.ip);
                    CommonFunctions.functionThatDelay(100);
                    printZonerich(order, true, defaultOnlineKitchenPrinter.ip);

                    // The printer is connected again before the drawer command, so that command
                    // goes to the kitchen printer after the print job.
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                        zoneRichPrinter.connectPrinter(defaultOnlineKitchenPrinter.ip);
                        CommonFunctions.functionThatDelay(100);
                        zoneRichPrinter.openCashDrawer();
                    }
                } else {
                    try {
                        if (bluetoothPrinter != null) {
                            // On this Bluetooth path the drawer command follows every kitchen
                            // print; neither buzzerSetting nor isOpenCashDrawer is consulted.
                            if (bluetoothPrinter.getConnectedPrinter() != null) {
                                CommonFunctions.functionThatDelay(100);
                                printBTZonerich(order, true);

                                CommonFunctions.functionThatDelay(100);
                                bluetoothPrinter.openCashDrawer();
                            } else {
                                ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (defaultOnlineKitchenPrinter != null && defaultOnlineKitchenPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                initHccPosPrinter(defaultOnlineKitchenPrinter.ip);
                printHccPos80(order, true, defaultOnlineKitchenPrinter.ip);
                if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                    CommonFunctions.functionThatDelay(100);
                    hccPos80PrinterHelper.openCashDrawer();
                }
            } else if (defaultOnlineKitchenPrinter != null && !Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.printer_model_name) && defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                printSunmi(order, true);
                if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                    if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
                        sunmiPrinterV3Mix.openCashDrawer();
                    else
                        sunmiPrinter.openCashDrawer();
                }
            } else if (defaultOnlineKitchenPrinter != null && !Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.printer_model_name) && (defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80))) {
                if (defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                    printIMin(order, true);
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                        // The drawer is opened through the IminSDKManager static call rather than
                        // through a printer object.
                        IminSDKManager.opencashBox();
                    }
                } else {
                    // Reconnects only when the kitchen printer's IP differs from the bill
                    // printer's. When both are the same device, the open connection from the bill
                    // print is reused; a null lastPrintIp always reconnects.
                    if (lastPrintIp == null || !lastPrintIp.equalsIgnoreCase(defaultOnlineKitchenPrinter.ip)) {
                        wifiPrinter.disconnect();
                        CommonFunctions.functionThatDelay(100);
                        wifiPrinter.connect(defaultOnlineKitchenPrinter.ip);
                    }
                    // On this path the drawer opens before the kitchen print, the reverse of the
                    // other branches.
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                        CommonFunctions.functionThatDelay(500);
                        wifiPrinter.openCashDrawer(false);
                    }
                    CommonFunctions.functionThatDelay(500);
                    printWifi(order, true);
                }
            } else if (defaultPrinter != null && !Validators.isNullOrEmpty(defaultPrinter.printer_model_name)) {
                try {
                    // Unlike the lookup at the top, this thread is not joined; the fixed 200 ms
                    // pause below is the only wait before isOpenCashDrawerDefault is read.
                    new Thread(() -> {
                        ArrayList<PrepLocation> prepLocations = (ArrayList<PrepLocation>) myApp.appDatabase.prepLocationDao().list();
                        isOpenCashDrawerDefault = false;
                        if (prepLocations != null && prepLocations.size() > 0) {
                            for (int i = 0; i < prepLocations.size(); i++) {
                                if (prepLocations.get(i).printer_id.equalsIgnoreCase(defaultPrinter.id) && prepLocations.get(i).cash_draw) {
                                    isOpenCashDrawerDefault = true;
                                    break;
                                }
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                    isOpenCashDrawerDefault = false;
                }

                // Fixed pause before the fallback prints begin.
                CommonFunctions.functionThatDelay(200);

                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                        zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                        CommonFunctions.functionThatDelay(100);
                        printZonerich(order, true, defaultPrinter.ip);

                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawerDefault) {
                            zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                            CommonFunctions.functionThatDelay(100);
                            zoneRichPrinter.openCashDrawer();
                        }
                    } else {
                        try {
                            if (bluetoothPrinter != null) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    CommonFunctions.functionThatDelay(100);
                                    printBTZonerich(order, true);

                                    CommonFunctions.functionThatDelay(100);
                                    bluetoothPrinter.openCashDrawer();
                                } else {
                                    ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (defaultPrinter != null && defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                    initHccPosPrinter(defaultPrinter.ip);
                    printHccPos80(order, true, defaultPrinter.ip);
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                        CommonFunctions.functionThatDelay(100);
                        hccPos80PrinterHelper.openCashDrawer();

                    }
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("t2") || defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                    printSunmi(order, true);
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawerDefault) {
                        if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
                            sunmiPrinterV3Mix.openCashDrawer();
                        else
                            sunmiPrinter.openCashDrawer();
                    }
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                        printIMin(order, true);
                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                            IminSDKManager.opencashBox();
                        }
                    } else {
                        // There is no connect call on this path; the wifi connection left by the
                        // bill print is used as it is.
                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawerDefault) {
                            wifiPrinter.openCashDrawer(false);
                        }
                        CommonFunctions.functionThatDelay(500);
                        printWifi(order, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a print layout from the stored print settings by name, then prints through
     * myApp.iMinPrinterUtils. For a bill (isKitchenCopy false) of an order whose status is not
     * "failed", it then sends or offers the kitchen copy.
     */
    private void printIMin(OrderDetail orderDetail, boolean isKitchenCopy) {

        try {
            // The business's online_order_number_of_print value is read once and passed to
            // whichever print call runs.
            String online_order_number_of_print = myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print;
            PrintStructure current_print_structure = null;
            List<PrintSetting> printSetting = myApp.myPreferences.getPrintSetting();
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> list_print_structure = new ArrayList<>();
            String printSettingName = "";
            if (isKitchenCopy) {
                // There is no break, so when several settings match, the last one wins. Example:
                // "Online Kitchen" followed by "Custom Online Kitchen" leaves the custom name and
                // its style list selected. With no match, the name stays empty and the standard
                // printOrder call runs.
                for (int i = 0; i < printSetting.size(); i++) {
                    if (printSetting.get(i).name.equalsIgnoreCase("Online Kitchen") || printSetting.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printSettingName = printSetting.get(i).name;
                        current_print_structure = printSetting.get(i).print_structure;
                        list_print_structure = printSetting.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSetting.size(); i++) {
                    if (printSetting.get(i).name.equalsIgnoreCase("Online Bill") || printSetting.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printSettingName = printSetting.get(i).name;
                        current_print_structure = printSetting.get(i).print_structure;
                        list_print_structure = printSetting.get(i).list_print_structure;
                    }
                }
            }

            // Custom settings print from the list of styles; the others use the standard layout.
            if (printSettingName.equalsIgnoreCase("Custom Online Bill") ||
                    printSettingName.equalsIgnoreCase("Custom Online Kitchen")) {
                myApp.iMinPrinterUtils.printOrderFoodHub(list_print_structure, myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, isKitchenCopy, myApp.orderTiffinTomLogo, online_order_number_of_print, () -> null);
            } else {
                myApp.iMinPrinterUtils.printOrder(myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, isKitchenCopy, myApp.orderTiffinTomLogo, online_order_number_of_print, () -> null);
            }

            // The kitchen copy is chained only from a bill print: a kitchen print passes true and
            // stops here, so continueForKitchenCopy never leads to another kitchen copy. Failed
            // orders get no kitchen copy.
            if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(orderDetail, "zonerich");
                } else {
                    ConfirmationDialogFragment dialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    // The dialog is not cancelable, so the operator must answer it; only "confirm"
                    // sends the copy.
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(getChildFragmentManager(), "action");
                    dialogFragment.setDialogDismissListener(_msg -> {
                        if (_msg instanceof String) {
                            String data = (String) _msg;
                            if (data.equalsIgnoreCase("confirm")) {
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
     * Uses the same setting lookup and kitchen-copy chaining as printIMin. Either branch hands
     * list_print_structure to hccPos80PrinterHelper, which initHccPosPrinter must already have
     * created. list_print_structure stays an empty list when no setting matches.
     */
    private void printHccPos80(OrderDetail order, boolean isKitchenCopy, String deviceIp) {
        try {
            List<PrintSetting> printSetting = myApp.myPreferences.getPrintSetting();
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> list_print_structure = new ArrayList<>();
            PrintStructure current_print_structure = null;
            String printSettingName = "";
            if (isKitchenCopy) {
                // The last matching setting wins, as in printIMin.
                for (int i = 0; i < printSetting.size(); i++) {
                    if (printSetting.get(i).name.equalsIgnoreCase("Online Kitchen") || printSetting.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printSettingName = printSetting.get(i).name;
                        current_print_structure = printSetting.get(i).print_structure;
                        list_print_structure = printSetting.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSetting.size(); i++) {
                    if (printSetting.get(i).name.equalsIgnoreCase("Online Bill") || printSetting.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printSettingName = printSetting.get(i).name;
                        current_print_structure = printSetting.get(i).print_structure;
                        list_print_structure = printSetting.get(i).list_print_structure;
                    }
                }
            }
            if (printSettingName.equalsIgnoreCase("Custom Online Bill") ||
                    printSettingName.equalsIgnoreCase("Custom Online Kitchen")) {
                hccPos80PrinterHelper.printOrderFoodHub(list_print_structure, printSetting, myApp.tiffintomLogoSmall, myApp.businessLogo, order, isKitchenCopy, myApp.myPreferences, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, deviceIp, () -> null);
            } else {
                hccPos80PrinterHelper.printOrderFoodHub(list_print_structure, printSetting, myApp.tiffintomLogoSmall, myApp.businessLogo, order, isKitchenCopy, myApp.myPreferences, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, deviceIp, () -> null);
            }
            if (!isKitchenCopy && !order.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(order, "zonerich");
                } else {
                    ConfirmationDialogFragment dialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(getChildFragmentManager(), "action");
                    dialogFragment.setDialogDismissListener(_msg -> {
                        if (_msg instanceof String) {
                            String data = (String) _msg;
                            if (data.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(order, "zonerich");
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
     * deviceIp is only passed through to the printer call; the callers open the connection before
     * calling this method.
     */
    private void printZonerich(OrderDetail order, boolean isKitchenCopy, String deviceIp) {
        try {
            List<PrintSetting> printSetting = myApp.myPreferences.getPrintSetting();
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> list_print_structure = new ArrayList<>();
            PrintStructure current_print_structure = null;
            String printSettingName = "";
            if (isKitchenCopy) {
                // The last matching setting wins, as in printIMin.
                for (int i = 0; i < printSetting.size(); i++) {
                    if (printSetting.get(i).name.equalsIgnoreCase("Online Kitchen") || printSetting.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printSettingName = printSetting.get(i).name;
                        current_print_structure = printSetting.get(i).print_structure;
                        list_print_structure = printSetting.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSetting.size(); i++) {
                    if (printSetting.get(i).name.equalsIgnoreCase("Online Bill") || printSetting.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printSettingName = printSetting.get(i).name;
                        current_print_structure = printSetting.get(i).print_structure;
                        list_print_structure = printSetting.get(i).list_print_structure;
                    }
                }
            }
            // Custom settings go to the list-based method. Others go to printOrder with the
            // PrintStructure, which is null when no setting name matched.
            if (printSettingName.equalsIgnoreCase("Custom Online Bill") ||
                    printSettingName.equalsIgnoreCase("Custom Online Kitchen")) {
                zoneRichPrinter.printOrderFoodHub(list_print_structure, printSetting, myApp.tiffintomLogoSmall, myApp.businessLogo, order, isKitchenCopy, myApp.myPreferences, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, deviceIp, () -> null);
            } else {
                zoneRichPrinter.printOrder(current_print_structure, printSetting, myApp.tiffintomLogoSmall, myApp.businessLogo, order, isKitchenCopy, myApp.myPreferences, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, deviceIp, () -> null);
            }

            // Chains the kitchen copy exactly as printIMin does.
            if (!isKitchenCopy && !order.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(order, "zonerich");
                } else {
                    ConfirmationDialogFragment dialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(getChildFragmentManager(), "action");
                    dialogFragment.setDialogDismissListener(_msg -> {
                        if (_msg instanceof String) {
                            String data = (String) _msg;
                            if (data.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(order, "zonerich");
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
     * Prints through the Bluetooth printer with the small logo only and without the stored print
     * settings, then chains the kitchen copy like the other print methods.
     */
    private void printBTZonerich(OrderDetail order, boolean isKitchenCopy) {
        try {
            bluetoothPrinter.printOrderZoneRich(myApp.tiffintomLogoSmall, order, isKitchenCopy);
            if (!isKitchenCopy && !order.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(order, "zonerich");
                } else {
                    ConfirmationDialogFragment dialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(getChildFragmentManager(), "action");
                    dialogFragment.setDialogDismissListener(_msg -> {
                        if (_msg instanceof String) {
                            String data = (String) _msg;
                            if (data.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(order, "zonerich");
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
     * Passes the full print-setting list to WifiPrinter instead of choosing one here, and
     * isKitchenCopy fills two flag arguments of printOrder.
     */
    private void printWifi(OrderDetail order, boolean isKitchenCopy) {
        try {
            wifiPrinter.printOrder(myApp.tiffintomLogoSmall, myApp.businessLogo, order, myApp.myPreferences.getPrintSetting(), isKitchenCopy, isKitchenCopy, myApp.myPreferences, myApp.orderTiffinTomLogo);
            if (!isKitchenCopy && !order.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(order, "wifi");
                } else {
                    ConfirmationDialogFragment dialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(getChildFragmentManager(), "action");
                    dialogFragment.setDialogDismissListener(_msg -> {
                        if (_msg instanceof String) {
                            String data = (String) _msg;
                            if (data.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(order, "wifi");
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
     * Bluetooth counterpart of printWifi for the pos-80 family: no print settings and the small
     * logo only, followed by the usual kitchen-copy chaining.
     */
    private void prinBTWifi(OrderDetail order, boolean isKitchenCopy) {
        try {
            bluetoothPrinter.printOrder(myApp.tiffintomLogoSmall, order, isKitchenCopy, isKitchenCopy);
            if (!isKitchenCopy && !order.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(order, "wifi");
                } else {
                    ConfirmationDialogFragment dialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(getChildFragmentManager(), "action");
                    dialogFragment.setDialogDismissListener(_msg -> {
                        if (_msg instanceof String) {
                            String data = (String) _msg;
                            if (data.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(order, "wifi");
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
     * Uses the same setting lookup as printIMin, then prints on sunmiPrinterV3Mix when the device
     * model is v3_mix and on sunmiPrinter otherwise.
     */
    private void printSunmi(OrderDetail order, boolean isKitchenCopy) {
        try {
            List<PrintSetting> printSetting = myApp.myPreferences.getPrintSetting();
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> list_print_structure = new ArrayList<>();
            PrintStructure current_print_structure = null;
            String printSettingName = "";
            if (isKitchenCopy) {
                // The last matching setting wins, as in printIMin.
                for (int i = 0; i < printSetting.size(); i++) {
                    if (printSetting.get(i).name.equalsIgnoreCase("Online Kitchen") || printSetting.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printSettingName = printSetting.get(i).name;
                        current_print_structure = printSetting.get(i).print_structure;
                        list_print_structure = printSetting.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSetting.size(); i++) {
                    if (printSetting.get(i).name.equalsIgnoreCase("Online Bill") || printSetting.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printSettingName = printSetting.get(i).name;
                        current_print_structure = printSetting.get(i).print_structure;
                        list_print_structure = printSetting.get(i).list_print_structure;
                    }
                }
            }
            if (printSettingName.equalsIgnoreCase("Custom Online Bill") ||
                    printSettingName.equalsIgnoreCase("Custom Online Kitchen")) {

                // The model check decides which instance exists, because sunmiPrinterV3Mix is
                // created only on matching devices.
                if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
                    sunmiPrinterV3Mix.printOrderFoodHub(list_print_structure, printSetting, myApp.tiffintomLogoSmall, myApp.businessLogo,
                            order, isKitchenCopy, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, () -> null);
                else
                    sunmiPrinter.printOrderFoodHub(list_print_structure, printSetting, myApp.tiffintomLogoSmall, myApp.businessLogo, order, isKitchenCopy, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, () -> null);
            } else {
                if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
                    sunmiPrinterV3Mix.printOrder(current_print_structure, printSetting, myApp.tiffintomLogoSmall, myApp.businessLogo, order, isKitchenCopy, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, () -> null);
                else
                    sunmiPrinter.printOrder(current_print_structure, printSetting, myApp.tiffintomLogoSmall, myApp.businessLogo, order, isKitchenCopy, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, () -> null);
            }


            // The kitchen copy follows only for bills of orders whose status is not "failed".
            if (!isKitchenCopy && !order.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(order, "sunmi");
                } else {
                    ConfirmationDialogFragment dialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(getChildFragmentManager(), "action");
                    dialogFragment.setDialogDismissListener(_msg -> {
                        if (_msg instanceof String) {
                            String data = (String) _msg;
                            if (data.equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(order, "sunmi");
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
     * Closes any progress dialog left open by a request still in flight, so it does not stay on
     * screen after the fragment stops.
     */
    @Override
    public void onStop() {
        if (getActivity() != null)
            if (progressDialog != null)
                progressDialog.dismiss();
        super.onStop();
    }

    /**
     * Creates the helper once and keeps it, but calls initPrinter on every print with the target's
     * IP. Bill and kitchen copies sent to different IPs therefore re-target the same helper each
     * time.
     */
    private void initHccPosPrinter(String deviceName) {
        if (hccPos80PrinterHelper == null) {
            hccPos80PrinterHelper = new HccPos80PrinterHelper();
        }
        hccPos80PrinterHelper.initPrinter(deviceName, requireContext());
    }
}
