/*
 * A dialog that erases this device's orders on the server and in the local database, and can print
 * a full sales report first. When its view is created it loads the ticket settings, sets a date
 * window running from yesterday to today, and builds the report twice: once locally from SQL
 * queries in ReportAsync and once from the full report API. Both results replace the shared
 * reports list, which is what the print path reads. The print button prints to the default
 * printer, chosen by model name, and then erases; the confirm button only erases; the cancel
 * button dismisses the dialog.
 */
package com.garrotra.epos_2021.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.activities.HomeActivity;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.comman.bluetoothprinter.BluetoothPrinter;
import com.garrotra.epos_2021.comman.hcc_pos80c.HccPos80PrinterHelper;
import com.garrotra.epos_2021.comman.printer.SunmiPrinter;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.DaoReportNameTotalValue;
import com.garrotra.epos_2021.models.FullReport;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.ReportOrderPaymentMethod;
import com.garrotra.epos_2021.models.ReportOrderStatus;
import com.garrotra.epos_2021.models.ReportOrderType;
import com.garrotra.epos_2021.models.ReportTextModel;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.User;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Dialog that confirms a device reset. The printer helpers, the settings and the report list are
 * all set up in onViewCreated before any button can be pressed.
 */
public class ResetDeviceDialogFragment extends DialogFragment {

    private MaterialButton btnConfirm;
    private MaterialButton btnCancel;
    private MaterialButton btPrintReport;
    private ProgressBar progressDevice;

    /**
     * Decides which filter the local report queries use: when set, rows are filtered by updater_id
     * and its username is printed; when null, rows are filtered by the archive flag and no
     * username is printed.
     */
    private User selectedUser;
    MyApp myApp;
    MyPreferences myPreferences;
    /**
     * Sent to the API as "1" or "0" and, when no user is selected, bound to the local is_archived
     * filter, so both report sources cover the same archive state.
     */
    boolean isArchived = false;
    private SunmiPrinter sunmiPrinter;
    private WifiPrinter wifiPrinter;
    private ZoneRichPrinter zoneRichPrinter;
    public BluetoothPrinter bluetoothPrinter;
    Printer defaultPrinter;
    private SiteSetting footerASetting;
    private SiteSetting footerBSetting;
    private SiteSetting ticketHeaderSetting;
    private HccPos80PrinterHelper hccPos80PrinterHelper;
    /**
     * Read when the fragment is constructed, so MyApp must already hold its database instance by
     * then.
     */
    private AppDatabase appDatabase = MyApp.getInstance().appDatabase;
    /**
     * Rows for the printed report: ReportTextModel entries, with section headers flagged true. It
     * is filled both by the API response and by ReportAsync.onPostExecute, so whichever of the two
     * finishes last decides what gets printed.
     */
    private ArrayList<Object> reports = new ArrayList<>();
    /**
     * Inclusive date bounds shared by the API request and every local query. Both are set in
     * onViewCreated before fetchReport reads them.
     */
    private String fromDateString, toDateString;
    /**
     * Set from the ticket_header_type setting: "right" gives 2, "center" gives 1, and anything
     * else, or a missing setting, keeps 0.
     */
    private int headerAlignment = 0;//0=left, 1=center, 2=right
    /**
     * Today's date in the Constants.YYYY_MM_DD pattern. It doubles as the upper date bound and as
     * the date printed on the report.
     */
    String currentDate = "";


    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    /**
     * Makes the dialog non-cancelable and full width once its window exists. getDialog() is only
     * non-null from this point in the lifecycle, which is why this is not done in onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Back presses and taps outside the dialog no longer close it, so the only ways out are
        // the cancel button or the reset flow.
        getDialog().setCancelable(false);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_device_dialog, container, false);
    }


    /**
     * The order of these steps matters: initViews assigns myApp, which loadSettings then reads,
     * and the date strings must be set before fetchReport puts them into the request and the
     * queries.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        loadSettings();
        setListeners();
        // Uses the device's current time in the default locale, so the report window follows the
        // local calendar.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        currentDate = CommonFunctions.formatMiliToDesireFormat(calendar.getTimeInMillis(), Constants.YYYY_MM_DD);
        toDateString = currentDate;
        // Calendar.add moves back one day and carries across month and year boundaries. On the
        // first of a month, for example, it rolls back to the last day of the previous month
        // rather than to day zero.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        fromDateString = CommonFunctions.formatMiliToDesireFormat(calendar.getTimeInMillis(), Constants.YYYY_MM_DD);
        // Starts both report builds as soon as the dialog shows, so the data is usually ready
        // before the print button is pressed.
        fetchReport();
    }

    /**
     * Caches the ticket header, the two footers and the header alignment used by every printer
     * call. Any exception here is caught and printed; settings read after the failing line then
     * stay null, and createPrint passes an empty string in place of each null setting.
     */
    private void loadSettings() {
        try {
            // The right and center checks are made separately and ignore case, so the last match
            // wins. A value such as "Center" gives 1.
            SiteSetting headerAlignmentSetting = myApp.findSetting("ticket_header_type");
            if (headerAlignmentSetting != null && headerAlignmentSetting.value.equalsIgnoreCase("right"))
                headerAlignment = 2;
            if (headerAlignmentSetting != null && headerAlignmentSetting.value.equalsIgnoreCase("center"))
                headerAlignment = 1;
            ticketHeaderSetting = myApp.findSetting("ticket_header");
            footerASetting = myApp.findSetting("footer_a");
            footerBSetting = myApp.findSetting("footer_b");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Binds the dialog's views and creates one helper per printer family. The HCC helper is left
     * out here; initHccPosPrinter creates it lazily.
     */
    private void initViews(View view) {
        btnConfirm = view.findViewById(R.id.btnConfirm);
        progressDevice = view.findViewById(R.id.progress_device);
        btnCancel = view.findViewById(R.id.btnCancel);
        btPrintReport = view.findViewById(R.id.btPrintReport);

        // MyApp must be assigned before loadSettings and eraseData use myApp and myPreferences.
        myApp = MyApp.getInstance();
        myPreferences = myApp.myPreferences;

        zoneRichPrinter = new ZoneRichPrinter(getActivity());
        sunmiPrinter = new SunmiPrinter(getActivity());
        // Read once when the dialog opens. If the default printer changes while the dialog is
        // showing, createPrint still uses this copy.
        defaultPrinter = myApp.myPreferences.getDefaultPrinter();

        // The Wi-Fi printer is obtained through getInstance, while the other helpers are
        // constructed anew for this fragment.
        wifiPrinter = WifiPrinter.getInstance();
        bluetoothPrinter = new BluetoothPrinter(getActivity());

    }

    /**
     * Connects the three buttons. The print and confirm buttons both end in eraseData, which
     * restarts the app at HomeActivity when the server call succeeds.
     */
    private void setListeners() {
        // Shows the spinner, sends the report to the printer, then starts the erase. The print
        // calls run before the delete request is built, so the report reflects the data that
        // existed before the reset.
        btPrintReport.setOnClickListener(view -> {
            progressDevice.setVisibility(View.VISIBLE);
            createPrint();
            eraseData();
        });

        // Erases without printing. The spinner stays visible until the server replies.
        btnConfirm.setOnClickListener(view -> {
            progressDevice.setVisibility(View.VISIBLE);
            eraseData();
        });
        // The only dismissal path left open, because onStart disables cancel by back press or
        // outside touch.
        btnCancel.setOnClickListener(view -> {
            dismiss();
        });
    }


    /**
     * Asks the server to delete the orders for this registered device, and clears the local order
     * data only after the server reports success. If the request fails, nothing local is touched
     * and the dialog stays open with the spinner hidden.
     */
    public void eraseData() {
        try {


            // DELETE request keyed by the registered device_id from preferences; a missing
            // registered device throws here and is caught below.
            AndroidNetworking.delete(ApiEndPoints.delete_orders)
                    .addQueryParameter("device_id", myPreferences.getRegisteredDevice().device_id)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            // requireActivity throws if the fragment has already been detached
                            // when the response arrives.
                            ToastUtils.makeToast(requireActivity(), "Factory Reset settings done");
                            // The Room deletes run on a plain background thread, so they stay off
                            // the UI thread. This thread and the navigation posted below are
                            // started independently, and the navigation does not wait for the
                            // deletes to finish.
                            Thread check = new Thread(() -> {
                                // Child rows go first (ingredients, addons, payments, splits) and
                                // the orders themselves last, so no child row is left pointing at
                                // a missing order.
                                appDatabase.emptyPulledDao().nukeOrderItemIngredient();
                                appDatabase.emptyPulledDao().nukeOrderItemAddon();
                                appDatabase.emptyPulledDao().nukeOrderPayment();
                                appDatabase.emptyPulledDao().nukeOrderSplit();
                                appDatabase.emptyPulledDao().nukeOrder();
                                // Runs after every order table is emptied, so new orders start
                                // again from fresh primary keys.
                                appDatabase.orderDao().resetOrderRelatedPrimaryKey();
                                // With all orders gone, every table is marked free so none stays
                                // occupied by a deleted order.
                                appDatabase.tableDao().freeAllTables();
                            });
                            check.start();
                            // Hides the spinner, closes every activity in this task, and then
                            // starts HomeActivity as the app's new entry point. The intent is
                            // built before finishAffinity so it still has a valid context.
                            requireActivity().runOnUiThread(() -> {

                                progressDevice.setVisibility(View.GONE);
                                Intent intent = new Intent(getActivity(), HomeActivity.class);
                                getActivity().finishAffinity();
                                startActivity(intent);
                            });
                        }

                        @Override
                        public void onError(ANError anError) {
                            progressDevice.setVisibility(View.GONE);
                            anError.getErrorCode();
                        }

                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the report from two sources at once: ReportAsync runs the local SQL queries on the
     * thread pool while the full report API is requested. Each source then replaces the shared
     * reports list with its own rows.
     */
    private void fetchReport() {
        try {

            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // queuing behind them on the serial executor.
            new ReportAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            String fullReportApi = ApiEndPoints.full_report;
            Log.e("onErroronError", "fetchReport " + MyApp.getInstance().restaurant_id);
            // shift_status "both" together with the date window and the restaurant id defines the
            // server-side report. The from and to dates match the local queries, so the two
            // sources cover the same days.
            ANRequest.GetRequestBuilder getRequestBuilder = AndroidNetworking.get(fullReportApi)
                    .addQueryParameter("shift_status", "both")
                    .addQueryParameter("from_date", fromDateString)
                    .addQueryParameter("restaurant_id", MyApp.getInstance().restaurant_id)
                    .addQueryParameter("to_date", toDateString);
            getRequestBuilder.addQueryParameter("archived", isArchived ? "1" : "0");
            // Gson-style parsing into FullReport. The listener rebuilds the reports list from the
            // response fields.
            getRequestBuilder.build().getAsObject(FullReport.class, new ParsedRequestListener<FullReport>() {
                @Override
                public void onResponse(FullReport response) {
                    try {
                        // Clears any rows ReportAsync may already have copied in, so the API rows
                        // replace them rather than add to them.
                        reports.clear();

                        // Each headline row appears only if the user's permission for that figure
                        // has list enabled. If every flag is off, the top section is empty.
                        if (MyApp.userPermission.order_count.actions.list) {
                            reports.add(new ReportTextModel("Total Orders", response.order_count, false));
                        }
                        if (MyApp.userPermission.orders_total_product.actions.list) {
                            reports.add(new ReportTextModel("Total Product Sale", response.orders_total_product, false));
                        }
                        if (MyApp.userPermission.orders_amount_product.actions.list) {
                            reports.add(new ReportTextModel("Value Product Sale", MyApp.currencySymbol + MyApp.df.format(response.orders_amount_product), false));
                        }
                        if (MyApp.userPermission.total_discount.actions.list) {
                            reports.add(new ReportTextModel("Total Discounts", MyApp.currencySymbol + MyApp.df.format(response.total_discount), false));
                        }
                        if (MyApp.userPermission.total_no_guest.actions.list) {
                            reports.add(new ReportTextModel("Total Dinners", response.total_no_guest, false));
                        }
                        if (MyApp.userPermission.total_no_table.actions.list) {
                            reports.add(new ReportTextModel("Total Tables", response.total_no_table, false));
                        }
                        // Voucher rows are shown only when non-zero and without a currency symbol.
                        // For example, allocated_voucher 3 prints as "3".
                        if (response.allocated_voucher != 0) {
                            reports.add(new ReportTextModel("Total Voucher", String.valueOf(response.allocated_voucher), false));
                        }
                        if (response.allocated_voucher_value != 0) {
                            reports.add(new ReportTextModel("Total Voucher value", String.valueOf(response.allocated_voucher_value), false));
                        }
                        // Gratuity and service charge are strings in the response; they are left
                        // out when null or empty, and otherwise printed as they were received.
                        if (!Validators.isNullOrEmpty(response.total_gratuity)) {
                            reports.add(new ReportTextModel("Total gratuity", response.total_gratuity, false));
                        }
                        if (!Validators.isNullOrEmpty(response.total_service_charge)) {
                            reports.add(new ReportTextModel("Total service charge", String.valueOf(response.total_service_charge), false));
                        }


                        // Each breakdown section needs a non-empty list and its own permission. It
                        // adds a header row (flag true) followed by a count row and a
                        // currency-formatted value row for each entry.
                        if (response.order_type_wise != null && response.order_type_wise.size() > 0) {
                            if (MyApp.userPermission.order_type_wise.actions.list) {
                                reports.add(new ReportTextModel("Order type", "", true));
                                for (ReportOrderType orderType : response.order_type_wise) {
                                    reports.add(new ReportTextModel("Total " + orderType.type + " orders", String.valueOf(orderType.count), false));
                                    reports.add(new ReportTextModel("Value " + orderType.type + " orders", MyApp.currencySymbol + MyApp.df.format(orderType.total), false));
                                }
                            }
                        }


                        if (response.order_status_wise != null && response.order_status_wise.size() > 0) {
                            if (MyApp.userPermission.order_status_wise.actions.list) {
                                reports.add(new ReportTextModel("Order status", "", true));
                                for (ReportOrderStatus orderStatus : response.order_status_wise) {
                                    reports.add(new ReportTextModel("Total " + orderStatus.status, String.valueOf(orderStatus.count), false));
                                    reports.add(new ReportTextModel("Value " + orderStatus.status, MyApp.currencySymbol + MyApp.df.format(orderStatus.total), false));
                                }
                            }
                        }


                        if (response.order_payment_wise != null && response.order_payment_wise.size() > 0) {
                            if (MyApp.userPermission.order_payment_wise.actions.list) {
                                reports.add(new ReportTextModel("Order payment", "", true));
                                for (ReportOrderPaymentMethod payment : response.order_payment_wise) {
                                    reports.add(new ReportTextModel("Total " + payment.name + " Payment", String.valueOf(payment.count), false));
                                    reports.add(new ReportTextModel("Value " + payment.name + " Payment", MyApp.currencySymbol + MyApp.df.format(payment.total), false));
                                }
                            }
                        }

                        // The print button is only revealed once API data has arrived, and only
                        // while the fragment is still attached; post makes the visibility change
                        // run on the view's UI thread.
                        if (getActivity() != null) {
                            btPrintReport.post(() -> btPrintReport.setVisibility(View.VISIBLE));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Only HTTP 400 is parsed as an ApiError and shown to the user; every other
                // failure is only logged, and the print button stays hidden.
                @Override
                public void onError(ANError anError) {
                    try {
                        Log.e("onErroronError", "onError " + anError.getErrorBody());
                        // After a 400 error the print button is still revealed, so whatever rows
                        // ReportAsync produced can be printed.
                        if (anError.getErrorCode() == 400) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            Log.e("onErroronError", "onError " + error.getMessage());
                            ToastUtils.makeSnackToast(getActivity(), error.getMessage());
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> btPrintReport.setVisibility(View.VISIBLE));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same report from the local Room database. It fills a private list on the worker
     * thread and copies it into the fragment's list in onPostExecute, so the shared list is only
     * touched from the UI thread.
     */
    private class ReportAsync extends AsyncTask<String, String, String> {
        /**
         * Shadows the fragment's reports field. Inside this class the bare name refers to this
         * list, and the fragment's list is reached through ResetDeviceDialogFragment.this.
         */
        private final ArrayList<Object> reports = new ArrayList<>();

        @Override
        protected String doInBackground(String... strings) {
            // Holds the app-wide lock for the whole query run. The finally block releases it on
            // every path, including an exception.
            myApp.lockThread();
            try {
                // Each query starts with two date placeholders comparing date(created_at), so both
                // bounds are inclusive whole days. Later steps append one more filter placeholder,
                // then a GROUP BY for the breakdown queries.
                StringBuffer orderCountQueryRaw = new StringBuffer("SELECT COUNT(*) from 'Order' WHERE date(created_at) >= ?  AND date(created_at) <= ?");
                StringBuffer productsCountQueryRaw = new StringBuffer("SELECT COUNT(*) from OrderItem LEFT JOIN 'Order' ON 'Order'._id = OrderItem._order_id WHERE date('Order'.created_at) >= ?  AND date('Order'.created_at) <= ? ");
                StringBuffer productsAmountQueryRaw = new StringBuffer("SELECT SUM(OrderItem.total) from OrderItem LEFT JOIN 'Order' ON 'Order'._id = OrderItem._order_id WHERE date('Order'.created_at) >= ?  AND date('Order'.created_at) <= ?");
                StringBuffer totalDiscountQueryRaw = new StringBuffer("SELECT SUM(discount) from 'Order' WHERE date(created_at) >= ?  AND date(created_at) <= ?");
                StringBuffer totalGratuityQueryRaw = new StringBuffer("SELECT SUM(gratuity) from 'Order' WHERE date(created_at) >= ?  AND date(created_at) <= ?");
                StringBuffer totalServiceChargesQueryRaw = new StringBuffer("SELECT SUM(service_charge) from 'Order' WHERE date(created_at) >= ?  AND date(created_at) <= ?");
                // The diners and tables figures count only orders with order_type_id 1; the other
                // totals cover every order type.
                StringBuffer totalDinnersQueryRaw = new StringBuffer("SELECT SUM(no_guest) from 'Order' WHERE date(created_at) >= ?  AND date(created_at) <= ? AND order_type_id = 1");
                StringBuffer totalTablesQueryRaw = new StringBuffer("SELECT COUNT(*) from 'Order' WHERE date(created_at) >= ?  AND date(created_at) <= ? AND order_type_id = 1");
                StringBuffer totalOrderTypeWiseQueryRaw = new StringBuffer("SELECT COUNT(*) as total, SUM(total) as value, order_type as name from 'Order' WHERE date(created_at) >= ?  AND date(created_at) <= ? ");
                StringBuffer totalOrderPaymentWiseQueryRaw = new StringBuffer("SELECT COUNT(*) as total, SUM(amount) as value, payment_method_name as name from OrderPayment LEFT JOIN 'Order' ON 'Order'._id = OrderPayment._order_id  WHERE date('Order'.created_at) >= ?  AND date('Order'.created_at) <= ? ");
                StringBuffer totalOrderStatusWiseQueryRaw = new StringBuffer("SELECT COUNT(*) as total, SUM(total) as value, order_status as name from 'Order' WHERE date(created_at) >= ?  AND date(created_at) <= ? ");
                // The same grouping by payment method as the payment query, restricted to orders
                // with order_status_id 10. Its sums are subtracted from the cash and card totals
                // further down.
                StringBuffer rejectedOrder = new StringBuffer("SELECT COUNT(*) as total, SUM(amount) as value, payment_method_name as name from OrderPayment LEFT JOIN 'Order' ON 'Order'._id = OrderPayment._order_id  WHERE date('Order'.created_at) >= ?  AND date('Order'.created_at) <= ? AND 'Order'.order_status_id = 10 ");
                ArrayList<String> orderCountArguments = new ArrayList<>();
                ArrayList<String> totalProductsArguments = new ArrayList<>();
                ArrayList<String> totalProductsAmountArguments = new ArrayList<>();
                ArrayList<String> totalDiscountArguments = new ArrayList<>();
                ArrayList<String> totalGratuityargument = new ArrayList<>();
                ArrayList<String> totalServiceChargeArguments = new ArrayList<>();
                ArrayList<String> totalDinnersArguments = new ArrayList<>();
                ArrayList<String> totalTablesArguments = new ArrayList<>();
                ArrayList<String> totalOrderTypeWiseArguments = new ArrayList<>();
                ArrayList<String> totalOrderPaymentArguments = new ArrayList<>();
                ArrayList<String> totalOrderStatusWiseArguments = new ArrayList<>();
                ArrayList<String> totalRejectedArguments = new ArrayList<>();
                // Each argument list must match its query's placeholders in order: from date, to
                // date, then the single filter value appended below.
                orderCountArguments.add(fromDateString);
                orderCountArguments.add(toDateString);
                totalOrderStatusWiseArguments.add(fromDateString);
                totalOrderStatusWiseArguments.add(toDateString);
                totalOrderTypeWiseArguments.add(fromDateString);
                totalOrderTypeWiseArguments.add(toDateString);
                totalProductsArguments.add(fromDateString);
                totalProductsArguments.add(toDateString);
                totalProductsAmountArguments.add(fromDateString);
                totalProductsAmountArguments.add(toDateString);
                totalDiscountArguments.add(fromDateString);
                totalDiscountArguments.add(toDateString);
                totalGratuityargument.add(fromDateString);
                totalGratuityargument.add(toDateString);
                totalServiceChargeArguments.add(fromDateString);
                totalServiceChargeArguments.add(toDateString);
                totalDinnersArguments.add(fromDateString);
                totalDinnersArguments.add(toDateString);
                totalTablesArguments.add(fromDateString);
                totalTablesArguments.add(toDateString);
                totalOrderPaymentArguments.add(fromDateString);
                totalOrderPaymentArguments.add(toDateString);
                totalRejectedArguments.add(fromDateString);
                totalRejectedArguments.add(toDateString);
                // Exactly one extra filter is added to every query: updater_id when a user is
                // selected, otherwise the archive flag. Item and payment queries take updater_id
                // from their own table rather than from Order.
                if (selectedUser != null) {
                    orderCountQueryRaw.append(" AND updater_id = ?");
                    totalOrderTypeWiseQueryRaw.append(" AND updater_id = ?");
                    totalOrderStatusWiseQueryRaw.append(" AND updater_id = ?");
                    totalDiscountQueryRaw.append(" AND updater_id = ?");
                    totalDinnersQueryRaw.append(" AND updater_id = ?");
                    totalTablesQueryRaw.append(" AND updater_id = ?");
                    totalGratuityQueryRaw.append(" AND updater_id = ?");
                    totalServiceChargesQueryRaw.append(" AND updater_id = ?");
                    productsCountQueryRaw.append(" AND OrderItem.updater_id = ?");
                    productsAmountQueryRaw.append(" AND OrderItem.updater_id = ?");
                    totalOrderPaymentWiseQueryRaw.append(" AND OrderPayment.updater_id = ?");
                    rejectedOrder.append(" AND OrderPayment.updater_id = ?");
                    totalTablesArguments.add(selectedUser.id);
                    totalOrderTypeWiseArguments.add(selectedUser.id);
                    totalOrderStatusWiseArguments.add(selectedUser.id);
                    totalDinnersArguments.add(selectedUser.id);
                    orderCountArguments.add(selectedUser.id);
                    totalDiscountArguments.add(selectedUser.id);
                    totalGratuityargument.add(selectedUser.id);
                    totalServiceChargeArguments.add(selectedUser.id);
                    totalProductsArguments.add(selectedUser.id);
                    totalProductsAmountArguments.add(selectedUser.id);
                    totalOrderPaymentArguments.add(selectedUser.id);
                    totalRejectedArguments.add(selectedUser.id);
                } else {
                    // Filters on the joined Order row's is_archived, bound as "1" or "0" to match
                    // isArchived.
                    orderCountQueryRaw.append(" AND 'Order'.is_archived = ?");
                    totalOrderTypeWiseQueryRaw.append(" AND 'Order'.is_archived = ?");
                    totalOrderStatusWiseQueryRaw.append(" AND 'Order'.is_archived = ?");
                    totalDiscountQueryRaw.append(" AND 'Order'.is_archived = ?");
                    totalDinnersQueryRaw.append(" AND 'Order'.is_archived = ?");
                    totalTablesQueryRaw.append(" AND 'Order'.is_archived = ?");
                    totalGratuityQueryRaw.append(" AND 'Order'.is_archived = ?");
                    totalServiceChargesQueryRaw.append(" AND 'Order'.is_archived = ?");
                    productsCountQueryRaw.append(" AND 'Order'.is_archived = ?");
                    productsAmountQueryRaw.append(" AND 'Order'.is_archived = ?");
                    totalOrderPaymentWiseQueryRaw.append(" AND 'Order'.is_archived = ?");
                    rejectedOrder.append(" AND 'Order'.is_archived = ?");
                    totalTablesArguments.add(isArchived ? "1" : "0");
                    totalOrderTypeWiseArguments.add(isArchived ? "1" : "0");
                    totalOrderStatusWiseArguments.add(isArchived ? "1" : "0");
                    totalDinnersArguments.add(isArchived ? "1" : "0");
                    orderCountArguments.add(isArchived ? "1" : "0");
                    totalDiscountArguments.add(isArchived ? "1" : "0");
                    totalGratuityargument.add(isArchived ? "1" : "0");
                    totalServiceChargeArguments.add(isArchived ? "1" : "0");
                    totalProductsArguments.add(isArchived ? "1" : "0");
                    totalProductsAmountArguments.add(isArchived ? "1" : "0");
                    totalOrderPaymentArguments.add(isArchived ? "1" : "0");
                    totalRejectedArguments.add(isArchived ? "1" : "0");
                }
                // GROUP BY is appended after the filter so it lands after the complete WHERE
                // clause. append returns the same buffer, so these variables point at the buffers
                // already built above.
                StringBuffer totalOrderStatusWiseQuery = totalOrderStatusWiseQueryRaw.append(" Group By 'Order'.order_status_id");
                StringBuffer totalOrderTypeWiseQuery = totalOrderTypeWiseQueryRaw.append(" Group By 'Order'.order_type_id");
                StringBuffer totalOrderPaymentWiseQuery = totalOrderPaymentWiseQueryRaw.append(" Group By OrderPayment.payment_method_id");
                StringBuffer totalOrderPaymentRejectedQuery = rejectedOrder.append(" Group By OrderPayment.payment_method_id");
                // SimpleSQLiteQuery binds the collected arguments to the ? placeholders in order,
                // so the dates and ids are never spliced into the SQL text.
                SimpleSQLiteQuery totalOrdersQuery = new SimpleSQLiteQuery(orderCountQueryRaw.toString(), orderCountArguments.toArray());
                SimpleSQLiteQuery totalProductsQuery = new SimpleSQLiteQuery(productsCountQueryRaw.toString(), totalProductsArguments.toArray());
                SimpleSQLiteQuery totalProductsAmountQuery = new SimpleSQLiteQuery(productsAmountQueryRaw.toString(), totalProductsAmountArguments.toArray());
                SimpleSQLiteQuery totalDiscountQuery = new SimpleSQLiteQuery(totalDiscountQueryRaw.toString(), totalDiscountArguments.toArray());
                SimpleSQLiteQuery totalGratuityQuery = new SimpleSQLiteQuery(totalGratuityQueryRaw.toString(), totalGratuityargument.toArray());
                SimpleSQLiteQuery totalServiceChargeQuery = new SimpleSQLiteQuery(totalServiceChargesQueryRaw.toString(), totalServiceChargeArguments.toArray());
                SimpleSQLiteQuery totalDinnersQuery = new SimpleSQLiteQuery(totalDinnersQueryRaw.toString(), totalDinnersArguments.toArray());
                SimpleSQLiteQuery totalTablesQuery = new SimpleSQLiteQuery(totalTablesQueryRaw.toString(), totalTablesArguments.toArray());
                SimpleSQLiteQuery totalOrderStatusWiseQueryFinal = new SimpleSQLiteQuery(totalOrderStatusWiseQuery.toString(), totalOrderStatusWiseArguments.toArray());
                SimpleSQLiteQuery totalOrderTypeWiseQueryFinal = new SimpleSQLiteQuery(totalOrderTypeWiseQuery.toString(), totalOrderTypeWiseArguments.toArray());
                SimpleSQLiteQuery totalOrderPaymentQueryFinal = new SimpleSQLiteQuery(totalOrderPaymentWiseQuery.toString(), totalOrderPaymentArguments.toArray());
                SimpleSQLiteQuery rejectedOrderPayment = new SimpleSQLiteQuery(totalOrderPaymentRejectedQuery.toString(), totalRejectedArguments.toArray());
                // All twelve queries run in sequence on this worker thread while the lock is held.
                // The four grouped queries share the getOrderStatusReport mapping into name, total
                // and value.
                int totalOrdersCount = appDatabase.reportDao().totalOrders(totalOrdersQuery);
                int totalProductsCount = appDatabase.reportDao().totalProducts(totalProductsQuery);
                float totalProductsAmountCount = appDatabase.reportDao().totalProductsAmount(totalProductsAmountQuery);
                float totalDiscountCount = appDatabase.reportDao().totalDiscount(totalDiscountQuery);
                float totalGratuityCount = appDatabase.reportDao().totalGratuity(totalGratuityQuery);
                float totalServiceChargeCount = appDatabase.reportDao().totalServiceCharge(totalServiceChargeQuery);
                int totalDinnersCount = appDatabase.reportDao().totalDiners(totalDinnersQuery);
                int totalTablesCount = appDatabase.reportDao().totalTables(totalTablesQuery);
                List<DaoReportNameTotalValue> totalOrderStatusWiseCount = appDatabase.reportDao().getOrderStatusReport(totalOrderStatusWiseQueryFinal);
                List<DaoReportNameTotalValue> totalOrderTypeWiseCount = appDatabase.reportDao().getOrderStatusReport(totalOrderTypeWiseQueryFinal);
                List<DaoReportNameTotalValue> totalOrderPaymentWiseCount = appDatabase.reportDao().getOrderStatusReport(totalOrderPaymentQueryFinal);
                List<DaoReportNameTotalValue> rejectedOrders = appDatabase.reportDao().getOrderStatusReport(rejectedOrderPayment);
                // Same row order and permission checks as the API path, but built from the local
                // counts.
                reports.clear();
                if (MyApp.userPermission.order_count.actions.list) {
                    reports.add(new ReportTextModel("Total Orders", String.valueOf(totalOrdersCount), false));
                }
                if (MyApp.userPermission.orders_total_product.actions.list) {
                    reports.add(new ReportTextModel("Total Product Sale", String.valueOf(totalProductsCount), false));
                }
                if (MyApp.userPermission.orders_amount_product.actions.list)
                    reports.add(new ReportTextModel("Value Product Sale", MyApp.currencySymbol + MyApp.df.format(totalProductsAmountCount), false));
                if (MyApp.userPermission.total_discount.actions.list)
                    reports.add(new ReportTextModel("Total Discounts", MyApp.currencySymbol + MyApp.df.format(totalDiscountCount), false));
                if (MyApp.userPermission.total_no_guest.actions.list)
                    reports.add(new ReportTextModel("Total Dinners", String.valueOf(totalDinnersCount), false));
                if (MyApp.userPermission.total_no_table.actions.list)
                    reports.add(new ReportTextModel("Total Tables", String.valueOf(totalTablesCount), false));
                // Gratuity and service charge rows appear only for positive sums and carry no
                // currency symbol.
                if (totalGratuityCount > 0)
                    reports.add(new ReportTextModel("Total gratuity", MyApp.df.format(totalGratuityCount), false));
                if (totalServiceChargeCount > 0)
                    reports.add(new ReportTextModel("Total service charge", MyApp.df.format(totalServiceChargeCount), false));
                if (totalOrderTypeWiseCount != null && totalOrderTypeWiseCount.size() > 0) {
                    if (MyApp.userPermission.order_type_wise.actions.list) {
                        reports.add(new ReportTextModel("Order type", "", true));
                        for (DaoReportNameTotalValue daoReportNameTotalValue : totalOrderTypeWiseCount) {
                            reports.add(new ReportTextModel("Total " + daoReportNameTotalValue.name + " orders", String.valueOf(daoReportNameTotalValue.total), false));
                            // value comes back as text and is parsed as a float before formatting.
                            // Text that is not a number throws NumberFormatException, which ends
                            // the whole row build.
                            reports.add(new ReportTextModel("Value " + daoReportNameTotalValue.name + " orders", MyApp.currencySymbol + MyApp.df.format(Float.parseFloat(daoReportNameTotalValue.value)), false));
                        }
                    }
                }
                // The status section is gated by the order_type_wise permission, the same flag
                // that controls the order type section.
                if (totalOrderStatusWiseCount != null && totalOrderStatusWiseCount.size() > 0) {
                    if (MyApp.userPermission.order_type_wise.actions.list) {
                        reports.add(new ReportTextModel("Order Status", "", true));
                        for (DaoReportNameTotalValue daoReportNameTotalValue : totalOrderStatusWiseCount) {
                            Log.d("Full Report Status", "name: " + daoReportNameTotalValue.name + " , value: " + daoReportNameTotalValue.value);
                            reports.add(new ReportTextModel("Total " + daoReportNameTotalValue.name + " orders", String.valueOf(daoReportNameTotalValue.total), false));
                            reports.add(new ReportTextModel("Value " + daoReportNameTotalValue.name + " orders", MyApp.currencySymbol + MyApp.df.format(Float.parseFloat(daoReportNameTotalValue.value)), false));
                        }
                    }
                }
                // Lists each payment method, then adds a grand total section that splits amounts
                // into cash and card by name matching. The section is gated by the order_type_wise
                // permission.
                if (totalOrderPaymentWiseCount != null && totalOrderPaymentWiseCount.size() > 0) {
                    if (MyApp.userPermission.order_type_wise.actions.list) {
                        // Worked example: Cash 50.00 and Card 30.00 paid, with 10.00 of rejected
                        // cash, gives Total Cash 40.00, Total Card 30.00 and Total 70.00.
                        float cardTotal = 0;
                        float cashTotal = 0;
                        reports.add(new ReportTextModel("Payment Type", "", true));
                        for (DaoReportNameTotalValue daoReportNameTotalValue : totalOrderPaymentWiseCount) {
                            Log.d("Full Report Payment", "name: " + daoReportNameTotalValue.name + " , value: " + daoReportNameTotalValue.value);
                            reports.add(new ReportTextModel("Total " + daoReportNameTotalValue.name + " orders", String.valueOf(daoReportNameTotalValue.total), false));
                            reports.add(new ReportTextModel("Value " + daoReportNameTotalValue.name + " orders", MyApp.currencySymbol + MyApp.df.format(Float.parseFloat(daoReportNameTotalValue.value)), false));

                            // Matching is case-insensitive on a substring, so "Cash on delivery"
                            // counts as cash. A name containing both "cash" and "card" is added to
                            // both totals.
                            if (daoReportNameTotalValue.name.toLowerCase().contains("cash"))
                                cashTotal = cashTotal + Float.parseFloat(daoReportNameTotalValue.value);

                            // Names containing "link" are counted with card. A method matching
                            // neither word appears in its own row but in neither grand total.
                            if (daoReportNameTotalValue.name.toLowerCase().contains("card") ||
                                    daoReportNameTotalValue.name.toLowerCase().contains("link"))
                                cardTotal = cardTotal + Float.parseFloat(daoReportNameTotalValue.value);
                        }

                        // Rejected orders' payments are taken off the cash and card totals
                        for (DaoReportNameTotalValue daoReportNameTotalValue : rejectedOrders) {
                            Log.d("Reject", "name: " + daoReportNameTotalValue.name + " , value: " + daoReportNameTotalValue.value);
                            if (daoReportNameTotalValue.name.toLowerCase().contains("cash"))
                                cashTotal = cashTotal - Float.parseFloat(daoReportNameTotalValue.value);

                            if (daoReportNameTotalValue.name.toLowerCase().contains("card") || daoReportNameTotalValue.name.toLowerCase().contains("link"))
                                cardTotal = cardTotal - Float.parseFloat(daoReportNameTotalValue.value);
                        }

                        // Total is the sum of only the cash and card figures, so payment methods
                        // matching neither word are left out of it.
                        reports.add(new ReportTextModel("Grand Total", "", true));
                        reports.add(new ReportTextModel("Total Cash", MyApp.currencySymbol + MyApp.df.format(cashTotal), false));
                        reports.add(new ReportTextModel("Total Card", MyApp.currencySymbol + MyApp.df.format(cardTotal), false));
                        reports.add(new ReportTextModel("Total", MyApp.currencySymbol + MyApp.df.format(cardTotal + cashTotal), false));
                    }
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            return null;
        }

        /**
         * Runs on the UI thread, so replacing the fragment's list here does not race with the API
         * callback, which also writes to it.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // clear followed by addAll replaces the rows in place, keeping the same list object.
            ResetDeviceDialogFragment.this.reports.clear();
            ResetDeviceDialogFragment.this.reports.addAll(reports);
        }
    }

    /**
     * Chooses a printer driver from the default printer's model name and sends the current reports
     * rows to it. The checks run in a fixed order and the first match wins, so "Sunmi T2" goes to
     * the Sunmi branch. A model that matches none of them prints nothing and shows no message.
     */
    private void createPrint() {
        try {
            // A missing default printer or a null model name shows a snackbar instead of printing.
            if (defaultPrinter != null && defaultPrinter.printer_model_name != null) {
                // Checked before the others, so any name containing "88 h" uses the ZoneRich
                // driver, even if it also contains "sunmi".
                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h")) {
                    zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                    zoneRichPrinter.printFullReport(MyApp.getInstance().businessLogo,
                            ticketHeaderSetting != null ? ticketHeaderSetting.value : "",
                            headerAlignment,
                            "Full report",
                            currentDate,
                            selectedUser != null ? selectedUser.username : null,
                            reports,
                            footerASetting != null ? footerASetting.value : "",
                            footerBSetting != null ? footerBSetting.value : "",
                            myApp.myPreferences);
                } else if (defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                    // The HCC branch needs an exact, trimmed, case-insensitive match on the model
                    // constant. The helper is created or reopened first, and the print result
                    // callback ignores its result.
                    initHccPosPrinter(defaultPrinter.ip);
                    hccPos80PrinterHelper.printFoodHubFullReport(MyApp.getInstance().businessLogo,
                            ticketHeaderSetting != null ? ticketHeaderSetting.value : "",
                            headerAlignment,
                            "Full report",
                            currentDate,
                            selectedUser != null ? selectedUser.username : null,
                            reports,
                            footerASetting != null ? footerASetting.value : "",
                            footerBSetting != null ? footerBSetting.value : "",
                            myPreferences,
                            result -> {
                            });

                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")
                        || defaultPrinter.printer_model_name.toLowerCase().contains("t2")) {
                    // Sunmi printing takes no IP address and no connect step.
                    sunmiPrinter.printFullReport(MyApp.getInstance().businessLogo,
                            ticketHeaderSetting != null ? ticketHeaderSetting.value : "",
                            headerAlignment,
                            "Full report",
                            currentDate,
                            selectedUser != null ? selectedUser.username : null,
                            reports,
                            footerASetting != null ? footerASetting.value : "",
                            footerBSetting != null ? footerBSetting.value : "",
                            myPreferences);
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") ||
                        defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") ||
                        defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") ||
                        defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) ||
                        defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {

                    // These 80 mm models print over the network when an IP is set, and otherwise
                    // fall back to a Bluetooth printer that is already connected.
                    if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                        wifiPrinter.connect(defaultPrinter.ip);
                        // Called between connect and print, so printing does not start straight
                        // after the connection call returns.
                        CommonFunctions.functionThatDelay(200);
                        wifiPrinter.printFullReport(MyApp.getInstance().businessLogo,
                                ticketHeaderSetting != null ? ticketHeaderSetting.value : "",
                                headerAlignment,
                                "Full report",
                                currentDate,
                                selectedUser != null ? selectedUser.username : null,
                                reports,
                                footerASetting != null ? footerASetting.value : "",
                                footerBSetting != null ? footerBSetting.value : "",
                                myPreferences);
                    } else {
                        // The Bluetooth path only prints when a printer is already connected; it
                        // never opens a connection itself. Its printFullReport call takes no
                        // preferences argument.
                        try {
                            if (bluetoothPrinter != null) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    CommonFunctions.functionThatDelay(100);
                                    bluetoothPrinter.printFullReport(MyApp.getInstance().businessLogo,
                                            ticketHeaderSetting != null ? ticketHeaderSetting.value : "",
                                            headerAlignment,
                                            "Full report",
                                            currentDate,
                                            selectedUser != null ? selectedUser.username : null,
                                            reports,
                                            footerASetting != null ? footerASetting.value : "",
                                            footerBSetting != null ? footerBSetting.value : "");
                                } else {
                                    ToastUtils.makeSnackToast(getActivity(), "No bluetooth device found.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else {
                // Shown when no default printer is stored or it has no model name.
                ToastUtils.makeSnackToast(getActivity(), "No printer model found");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and initialises the HCC helper with the given IP on first use. Later calls only
     * reopen the existing helper's connection and ignore the IP passed in, so the first IP stays
     * in use until onDestroy clears the helper.
     */
    private void initHccPosPrinter(String networkIP) {
        if (hccPos80PrinterHelper == null) {
            hccPos80PrinterHelper = new HccPos80PrinterHelper();
            hccPos80PrinterHelper.initPrinter(networkIP, requireContext());
        } else {
            hccPos80PrinterHelper.openConnection();
        }
    }


    /**
     * Closes the HCC connection and drops the helper, so a new fragment starts from a fresh
     * helper. This runs before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (hccPos80PrinterHelper != null) {
            hccPos80PrinterHelper.closeConnection();
            hccPos80PrinterHelper = null;
        }
        super.onDestroy();
    }
}
