/*
 * Builds and prints a sales summary report for a chosen time window, either from the server, from
 * the local order database, or from both merged. Lifecycle setup first reads the arguments and
 * works out the window, then fetchReport sends a network request while ReportAsync runs SQL
 * aggregates on a worker thread. The server path fills fullReport, transaction_value,
 * external_payments, order_payment_wise and onlineReports, then reruns ReportAsync to merge them
 * with local figures. Finished rows go into the shared reports list, which the RecyclerView shows
 * and createPrint sends to the printer helper picked by model name.
 */
package com.garrotra.epos_2021.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.FullReportAdapter;
import com.garrotra.epos_2021.adapters.SelectedUserAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.comman.bluetoothprinter.BluetoothPrinter;
import com.garrotra.epos_2021.comman.hcc_pos80c.HccPos80PrinterHelper;
import com.garrotra.epos_2021.comman.printer.SunmiPrinter;
import com.garrotra.epos_2021.comman.printer.SunmiPrinterV3Mix;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.DaoReportNameTotalValue;
import com.garrotra.epos_2021.models.FullReport;
import com.garrotra.epos_2021.models.OrderExternalPayment;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.ReportOrderPaymentMethod;
import com.garrotra.epos_2021.models.ReportOrderStatus;
import com.garrotra.epos_2021.models.ReportOrderType;
import com.garrotra.epos_2021.models.ReportTextModel;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.User;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ZFullReportFragment extends BaseFragment {

    private Calendar today = Calendar.getInstance();
    private Calendar fromCalender = Calendar.getInstance();
    private Calendar toCalender = Calendar.getInstance();
    private TextView tvTitle;
    private LinearLayout llUsers;
    private AppCompatSpinner spinnerUsers;
    private Chip chipBack;
    private MaterialButton btnToday, btnThisWeek, btnThisMonth, btnCustom;
    private MaterialButtonToggleGroup btnGroup;
    private MaterialCardView cvCustom;
    private MaterialButton btnBack, btnPrint;
    private TextView tvToDate, tvFromDate;
    private LinearLayout llToDate, llToday, llThisWeek, llThisMonth, llCustom, llDates, llFromDate,
            llProgress, llData;
    private TextView tvToday, tvThisWeek, tvThisMonth, tvCustom;
    private View vToday, vThisWeek, vThisMonth, vCustom;
    private TextView tvSelectedDate;

    private FullReportAdapter reportAdapter;
    private RecyclerView rvReports;
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = 1;

    int fromYear;
    int toYear;
    int fromMonth;
    int toMonth;
    int fromDay;
    int toDay;
    private DatePickerDialog toPicker;
    private DatePickerDialog fromPicker;

    int selectedButton = 0;

    private SiteSetting ticketHeaderSetting;
    private SiteSetting ticketHeaderTypeSetting;
    private SiteSetting footerASetting;
    private SiteSetting footerBSetting;
    /**
     * Alignment code passed to every print helper: 0 when the header setting is missing or
     * unrecognised, 1 for "center", 2 for "right", as set in loadSettings.
     */
    private int headerAlignment = 0;
    private String title;

    /**
     * Set from fragment arguments; when true and selectedUser is set, both the request and the
     * local queries filter on that user instead of on the archived flag.
     */
    private boolean isUserReport = false;
    /**
     * Sent as "1" or "0" to the server and bound into the local is_archived filter, but only when
     * the report is not filtered by user.
     */
    private boolean isArchived = false;

    /**
     * Rows currently shown by the adapter and printed by createPrint; its contents are replaced in
     * place so the adapter keeps working on the same list object.
     */
    private ArrayList<Object> reports = new ArrayList<>() ;
    /**
     * Online-order rows built from the server response, held apart so ReportAsync can splice them
     * into the middle of its row list when web ordering is enabled.
     */
    private ArrayList<Object> onlineReports = new ArrayList<>() ;

    private Date startDate;
    private Date endDate;
    private Date fromDate;
    private Date toDate;
    /**
     * Window bounds in "yyyy-MM-dd HH:mm", used both as query parameters for the server and as
     * bind arguments for every local SQL query; they stay null unless the manual-sync branch in
     * onViewCreated fills them.
     */
    private String fromDateString;
    private String toDateString;

    public BluetoothPrinter bluetoothPrinter;
    private ZoneRichPrinter zoneRichPrinter;
    private SunmiPrinter sunmiPrinter;
    private SunmiPrinterV3Mix sunmiPrinterV3Mix;
    private WifiPrinter wifiPrinter;
    private HccPos80PrinterHelper hccPos80PrinterHelper;

    /**
     * Printer preferences are read once in initViews; createPrint routes the print by this
     * printer's model name.
     */
    Printer defaultPrinter;

    private SiteSetting webOrderSetting;

    /**
     * Selects the online-report endpoint and a server-only result; in this mode no local SQL pass
     * runs.
     */
    private boolean isOnlineReport  = false ;

    private ArrayList<User> users = new ArrayList<>() ;

    private User selectedUser;
    /**
     * Last server response for the non-online report; ReportAsync switches to server figures only
     * when this is non-null and sync mode is "auto". It is cleared before each request.
     */
    private FullReport fullReport ;
    private SelectedUserAdapter userArrayAdapter;
    /**
     * Copied from the server response; like external_payments it is reset to an empty string
     * before each request.
     */
    private String transaction_value = "" ;
    /**
     * Numeric string from the server, parsed in ReportAsync and added to the card total when sync
     * mode is "auto"; an empty value skips that step.
     */
    private String external_payments = "" ;
    /**
     * Per-payment-method rows from the server, stored only in "auto" sync mode and then used in
     * place of local payment queries.
     */
    public ArrayList<ReportOrderPaymentMethod> order_payment_wise;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; view lookup and data loading happen in onViewCreated, which
        // runs after this returns.
        return inflater.inflate(R.layout.fragment_full_report, container, false);
    }

    @Override
    protected void manageIntents() {
        // Every flag falls back to false when its argument is absent; a missing Bundle leaves all
        // defaults untouched.
        super.manageIntents();
        try {
            if (getArguments()!=null) {
                isUserReport = getArguments().getBoolean("user_report", false);
                isOnlineReport = getArguments().getBoolean("online_report", false);
                isArchived = getArguments().getBoolean("is_archived", false);
                title = getArguments().getString("title");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters here: initViews must bind the views before setListeners and the text calls
        // use them, and the date window must be set before fetchReport reads it.
        super.onViewCreated(view, savedInstanceState);
        try {
            initViews(view);
            setListeners();
            tvSelectedDate.setText("");
            // The heading is fixed text; the "title" argument read in manageIntents is not used
            // for it.
            tvTitle.setText("Z-Report");
            SiteSetting businessEveningEndTime = MyApp.getInstance().findSetting(Constants.BUSINESS_EVENING_END_TIME);
            SiteSetting businessMorningStartTime = MyApp.getInstance().findSetting("business_morning_start_time");
            // The window is computed only in manual sync mode and only when both business-hours
            // settings exist and are non-empty; otherwise fromDateString and toDateString keep
            // their previous values.
            if ("manual".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode()) && businessEveningEndTime!=null && !Validators.isNullOrEmpty(businessEveningEndTime.value) && businessMorningStartTime!=null && !Validators.isNullOrEmpty(businessMorningStartTime.value))  {
                // Today's date as "dd-MM-yyyy", joined below with each "HH:mm" setting to get
                // today's opening and closing instants.
                String selectedDate = CommonFunctions.formatMiliToDesireFormat(Calendar.getInstance().getTime().getTime(), "dd-MM-yyyy");
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                // Parsing only "HH:mm" yields times on the epoch day, so these two values are used
                // only to compare closing against opening regardless of the real date.
                Date businessEveningEndTimeDate = sdf.parse(businessEveningEndTime.value);
                Date businessMorningStartTimeDate = sdf.parse(businessMorningStartTime.value);

                Calendar morningStartCal = Calendar.getInstance();
                morningStartCal.setTime(businessMorningStartTimeDate);

                Calendar eveningEndCal = Calendar.getInstance();
                eveningEndCal.setTime(businessEveningEndTimeDate);

                // Example: with opening "10:00", closing "02:00" and today 15-03-2021,
                // startDateTime is 15-03-2021 10:00 and endDateTime is 15-03-2021 02:00, before
                // any day shift.
                Date startDateTime = CommonFunctions.convertStringDateToDate1(selectedDate+" "+businessMorningStartTime.value,"dd-MM-yyyy HH:mm");
                Date endDateTime =   CommonFunctions.convertStringDateToDate1(selectedDate+" "+businessEveningEndTime.value,"dd-MM-yyyy HH:mm");
                // A closing time earlier than the opening time means the business day ends after midnight
                if (eveningEndCal.before(morningStartCal)){
                    morningStartCal.setTime(startDateTime);
                    eveningEndCal.setTime(endDateTime);
                    // Before today's closing time the current business day began yesterday, so the
                    // start moves back a day; e.g. at 01:30 the window becomes 14-03 10:00 to
                    // 15-03 02:00.
                    if (new Date().before(endDateTime)){
                        morningStartCal.add(Calendar.DATE,-1);
                    }else{
                        // After today's closing time the day runs past midnight, so the end moves
                        // forward a day; e.g. at 15:00 the window becomes 15-03 10:00 to 16-03
                        // 02:00.
                        eveningEndCal.add(Calendar.DATE,1);
                    }
                }else{
                    // Same-day hours, e.g. 09:00 to 23:00, give a window entirely within today
                    // with no shift.
                    morningStartCal.setTime(startDateTime);
                    eveningEndCal.setTime(endDateTime);
                }

                System.out.println("Start Time: " + morningStartCal.getTime());
                System.out.println("End Time: " + eveningEndCal.getTime());
                // Both bounds are stored as "yyyy-MM-dd HH:mm" so they compare as text against
                // SQLite datetime() output in the local queries.
                fromDateString = CommonFunctions.formatMiliToDesireFormat(morningStartCal.getTimeInMillis(), "yyyy-MM-dd HH:mm");
                toDateString = CommonFunctions.formatMiliToDesireFormat(eveningEndCal.getTimeInMillis(), "yyyy-MM-dd HH:mm");

            }

            // Runs whether or not a window was computed; any parse failure above skips this call
            // too, since it sits inside the same try.
            fetchReport();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initViews(View view) {

        try {
            // Read here and checked in ReportAsync; online rows are merged only when its value is
            // "true" or "1".
            webOrderSetting = myApp.findSetting("is_weborder");
            loadSettings();
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            sunmiPrinter = new SunmiPrinter(getActivity());
            // The extra printer helper is built only when the device model equals the v3_mix
            // string resource, and createPrint uses it only under the same check.
            if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                sunmiPrinterV3Mix = new SunmiPrinterV3Mix(requireActivity());
            }

            defaultPrinter = myPreferences.getDefaultPrinter();
            // The connect helper returns the printer object that is kept for later use, replacing
            // the instance created above.
            zoneRichPrinter = myApp.connectZonerich(zoneRichPrinter,defaultPrinter) ;
            wifiPrinter = WifiPrinter.getInstance();
            bluetoothPrinter = new BluetoothPrinter(getActivity());

            tvTitle = view.findViewById(R.id.tvTitle);
            llUsers = view.findViewById(R.id.llUsers);
            spinnerUsers = view.findViewById(R.id.spinnerUsers);
            // The spinner adapter is bound to the users list; nothing in this class fills that
            // list.
            userArrayAdapter = new SelectedUserAdapter(getActivity(), android.R.layout.simple_list_item_1, users);
            spinnerUsers.setAdapter(userArrayAdapter);
            chipBack = view.findViewById(R.id.chipBack);
            btnToday = view.findViewById(R.id.btnToday);
            btnThisWeek = view.findViewById(R.id.btnThisWeek);
            btnThisMonth = view.findViewById(R.id.btnThisMonth);
            btnCustom = view.findViewById(R.id.btnCustom);
            btnGroup = view.findViewById(R.id.btnGroup);
            cvCustom = view.findViewById(R.id.cvCustom);
            rvReports = view.findViewById(R.id.rvReports);
            btnBack = view.findViewById(R.id.btnBack);
            btnPrint = view.findViewById(R.id.btnPrint);
            llToDate = view.findViewById(R.id.llToDate);
            llDates = view.findViewById(R.id.llDates);
            // The date picker row and selected-date label start hidden; this screen relies on the
            // window computed in onViewCreated rather than on user picks.
            llDates.setVisibility(View.GONE);
            llFromDate = view.findViewById(R.id.llFromDate);
            tvToDate = view.findViewById(R.id.tvToDate);
            tvFromDate = view.findViewById(R.id.tvFromDate);
            llProgress = view.findViewById(R.id.llProgress);
            llData = view.findViewById(R.id.llData);
            tvSelectedDate = view.findViewById(R.id.tvSelectedDate);
            // tvSelectedDate is set to empty text and never changed here, so every printed date
            // line starts with a blank followed by the print time.
            tvSelectedDate.setVisibility(View.GONE);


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

            // Highlights the Today tab at start-up; the other tabs stay dimmed.
            chekedBtn(llToday);
            cvCustom.setVisibility(View.GONE);
            // Row clicks are ignored; the adapter only displays the rows of reports.
            reportAdapter = new FullReportAdapter(reports, (position, item) -> {
            });
            // The custom manager swallows IndexOutOfBoundsException during layout, and turning off
            // item animations keeps whole-list refreshes from animating stale rows.
            rvReports.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvReports.setItemAnimator(null);
            rvReports.setAdapter(reportAdapter);

            // The matching printer connection is opened early so it is ready when createPrint
            // runs; the model name is trimmed and lower-cased before the comparison.
            if (defaultPrinter != null && defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)){
                initHccPosPrinter(defaultPrinter.ip);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadSettings() {
        try {
            ticketHeaderTypeSetting = myApp.findSetting("ticket_header_type");
            // The two checks are independent; any value other than "right" or "center" keeps the
            // default 0, and a setting with a null value throws and is caught below.
            if (ticketHeaderTypeSetting!=null  && ticketHeaderTypeSetting.value.equalsIgnoreCase("right")) {
                headerAlignment = 2;
            }
            if (ticketHeaderTypeSetting!=null  && ticketHeaderTypeSetting.value.equalsIgnoreCase("center")) {
                headerAlignment = 1;
            }

            ticketHeaderSetting = myApp.findSetting("ticket_header");
            footerASetting = myApp.findSetting("footer_a");
            footerBSetting = myApp.findSetting("footer_b");
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            // Both back controls call the activity's back handling, just as createPrint does after
            // a successful print.
            chipBack.setOnClickListener(v -> {
                getActivity().onBackPressed();
            });
            btnBack.setOnClickListener(v -> {
                getActivity().onBackPressed();
            });
            // Printing sends whatever reports holds at click time; btnPrint is disabled while a
            // server request is in flight.
            btnPrint.setOnClickListener(v -> {
                createPrint();
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void chekedBtn(View v) {
        try {
            // Every tab is reset to the dimmed state first, so exactly one tab ends up highlighted
            // when v is one of the four rows and none when it is not.
            vToday.setBackgroundResource(R.color.light_gray);
            tvToday.setAlpha(0.5f);

            vThisWeek.setBackgroundResource(R.color.light_gray);
            tvThisWeek.setAlpha(0.5f);

            vThisMonth.setBackgroundResource(R.color.light_gray);
            tvThisMonth.setAlpha(0.5f);

            vCustom.setBackgroundResource(R.color.light_gray);
            tvCustom.setAlpha(0.5f);

            // The match is by object identity with the row views bound in initViews.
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
        catch (Exception e){
            e.printStackTrace();
        }

    }

    private void fetchReport() {
        try {
            // For the non-online report a local-only pass starts at once so figures show even if
            // the request is slow, fails, or is never sent.
            if (!isOnlineReport)
                new ReportAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // The progress panel is shown while loading; ReportAsync's onPostExecute or the
            // response handlers hide it again.
            if (getActivity()!=null)
                getActivity().runOnUiThread(() -> {
                    llProgress.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                });

            String url = ApiEndPoints.z_full_report;
            if (isOnlineReport)
                url = ApiEndPoints.online_report;

            // A server request is sent in "auto" sync mode or for the online report; in manual
            // mode the non-online report uses local data only.
            if ("auto".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode()) || isOnlineReport) {
                // With no connection the non-online report relies on the local pass already
                // started, while the online report stays on its progress panel.
                if (myApp.isConnected(requireContext())){

                    // Print stays disabled until a response or error arrives, so a half-built
                    // report cannot be printed.
                    btnPrint.setEnabled(false);
                    transaction_value = "" ;
                    external_payments = "" ;
                    // Clearing the cached response and payment strings means a failed request
                    // leaves ReportAsync on local figures rather than on a previous response.
                    fullReport = null ;
                    ANRequest.GetRequestBuilder getRequestBuilder = AndroidNetworking.get(url)
                            .addQueryParameter("shift_status", "both")
                            .addQueryParameter("from_date", fromDateString)
                            .addQueryParameter("restaurant_id", myApp.restaurant_id)
                            .addQueryParameter("to_date", toDateString);

                    // The user filter is added only in user-report mode with a selected user; the
                    // archived flag is always sent.
                    if (isUserReport &&selectedUser!=null)
                        getRequestBuilder.addQueryParameter("user_id",selectedUser.id);
                    getRequestBuilder.addQueryParameter("archived",isArchived?"1":"0");
                    // The JSON body is parsed into FullReport, and the handlers below branch on
                    // isOnlineReport.
                    getRequestBuilder.build().getAsObject(FullReport.class, new ParsedRequestListener<FullReport>() {
                        @Override
                        public void onResponse(FullReport fullReport) {
                            try {

                                // Activity checks guard against the fragment having been detached
                                // before the response arrives.
                                if (getActivity()!=null)
                                    getActivity().runOnUiThread(() -> {
                                        llProgress.setVisibility(View.GONE);
                                        llData.setVisibility(View.VISIBLE);
                                    });

                                // Online mode fills the displayed list directly; each section
                                // depends on the matching permission flag, and each platform row
                                // uses only the first element of its list.
                                if (isOnlineReport){
                                    reports.clear();
                                    // Platform rows are added only when their list is non-null and
                                    // non-empty, so absent platforms produce no row.
                                    if (MyApp.userPermission.online_order_count.actions.list){
                                        reports.add(new ReportTextModel("Orders",fullReport.online_order_count,""));
                                        if (fullReport.android_online_order_count!=null && !fullReport.android_online_order_count.isEmpty()){
                                            reports.add(new ReportTextModel("Android ",""+fullReport.android_online_order_count.get(0).count,MyApp.df.format(fullReport.android_online_order_count.get(0).total)));
                                        }
                                        if (fullReport.web_online_order_count!=null && !fullReport.web_online_order_count.isEmpty()){
                                            reports.add(new ReportTextModel("Web",""+fullReport.web_online_order_count.get(0).count, MyApp.df.format(fullReport.web_online_order_count.get(0).total)));
                                        }
                                        if (fullReport.ios_online_order_count!=null && !fullReport.ios_online_order_count.isEmpty()){
                                            reports.add(new ReportTextModel("IOS ",""+fullReport.ios_online_order_count.get(0).count,MyApp.df.format(fullReport.ios_online_order_count.get(0).total)));
                                        }
                                    }
                                    if (MyApp.userPermission.online_reservation_count.actions.list){
                                        reports.add(new ReportTextModel("Reservations",fullReport.online_reservation_count,""));
                                    }
                                    if (MyApp.userPermission.online_order_total_business.actions.list){
                                        reports.add(new ReportTextModel("Order Businesses",fullReport.online_order_total_business,""));
                                    }
                                    if (MyApp.userPermission.online_order_calculated_commission.actions.list){
                                        reports.add(new ReportTextModel("Order Commission","",fullReport.online_order_calculated_commission));
                                    }
                                    // Section headers are added only when the list has items and
                                    // the permission allows it, so an empty list produces neither
                                    // header nor rows.
                                    if (fullReport.online_order_type!= null && fullReport.online_order_type.size()>0 && MyApp.userPermission.online_order_type.actions.list){
                                        reports.add(new ReportTextModel("Order type","",true));
                                        for (ReportOrderType orderType : fullReport.online_order_type){
                                            reports.add(new ReportTextModel(""+orderType.order_type,String.valueOf(orderType.count), MyApp.df.format(orderType.total)));
                                        }
                                    }

                                    if (fullReport.online_order_payment!= null && fullReport.online_order_payment.size()>0 && MyApp.userPermission.online_order_payment.actions.list){
                                        reports.add(new ReportTextModel("Payment type","",true));
                                        for (ReportOrderPaymentMethod orderType : fullReport.online_order_payment){
                                            reports.add(new ReportTextModel(""+orderType.payment_method,String.valueOf(orderType.count), MyApp.df.format(orderType.total)));
                                        }
                                    }
                                }else {
                                    // The outer class field is set explicitly because the callback
                                    // parameter has the same name and would otherwise shadow it.
                                    ZFullReportFragment.this.fullReport = fullReport ;
                                    transaction_value = fullReport.transaction_value ;
                                    external_payments = fullReport.external_payments ;
                                    // Server payment rows are kept only in "auto" mode; in other
                                    // modes ReportAsync counts payments from local queries.
                                    if ("auto".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode()) ){
                                        order_payment_wise = fullReport.order_payment_wise ;

                                    }

                                    // Rebuilt on every response so repeated fetches do not
                                    // duplicate the online section.
                                    onlineReports.clear();
                                    if (MyApp.userPermission.online_order_count.actions.list ){
                                        onlineReports.add(new ReportTextModel("Online orders","",true));
                                        if (fullReport.android_online_order_count!=null && !fullReport.android_online_order_count.isEmpty()){
                                            onlineReports.add(new ReportTextModel("Android ",""+fullReport.android_online_order_count.get(0).count,MyApp.df.format(fullReport.android_online_order_count.get(0).total)));
                                        }
                                        if (fullReport.web_online_order_count!=null && !fullReport.web_online_order_count.isEmpty()){
                                            onlineReports.add(new ReportTextModel("Web",""+fullReport.web_online_order_count.get(0).count,MyApp.df.format(fullReport.web_online_order_count.get(0).total)));
                                        }
                                        if (fullReport.ios_online_order_count!=null && !fullReport.ios_online_order_count.isEmpty()){
                                            onlineReports.add(new ReportTextModel("IOS ",""+fullReport.ios_online_order_count.get(0).count,MyApp.df.format(fullReport.ios_online_order_count.get(0).total)));
                                        }
                                    }

                                    // Second local pass: now that fullReport is set, ReportAsync
                                    // can switch to server figures and merge onlineReports.
                                    new ReportAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }

                                // Print is re-enabled on every successful response, in both modes.
                                if (getActivity()!=null)
                                    getActivity().runOnUiThread(() -> {
                                        btnPrint.setEnabled(true);
                                    });

                                // Only online mode refreshes here; the non-online list is
                                // refreshed by ReportAsync's onPostExecute. Posting to the
                                // RecyclerView runs the refresh after any pending layout pass.
                                if (getActivity()!=null && isOnlineReport) {
                                    rvReports.post(() -> {
                                        rvReports.stopScroll();
                                        reportAdapter.notifyDataSetChanged();
                                        btnPrint.setVisibility(View.VISIBLE);
                                    });
                                }
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // On failure the non-online report falls back to another local
                                // pass, and fullReport stays null so local figures are used.
                                if (!isOnlineReport)
                                    new ReportAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                if (getActivity()!=null)
                                    getActivity().runOnUiThread(() -> {
                                        btnPrint.setEnabled(true);
                                    });

                                // In online mode there is no local data, so both the progress and
                                // data panels are hidden.
                                if (getActivity()!=null && isOnlineReport) {
                                    getActivity().runOnUiThread(() -> {
                                        llProgress.setVisibility(View.GONE);
                                        llData.setVisibility(View.GONE);
                                    });
                                }
                                // Only HTTP 400 responses are parsed for a server message to show;
                                // other failures are silent apart from re-enabling print.
                                if (anError.getErrorCode() == 400) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                                    if (isOnlineReport && getActivity()!=null){
                                        getActivity().runOnUiThread(() -> btnPrint.setVisibility(View.GONE));

                                    }
                                }
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void createPrint() {
        try {
            // Without a default printer or model name the user gets a message; a model name that
            // matches none of the branches below prints nothing and shows no message.
            if (defaultPrinter!=null &&  defaultPrinter.printer_model_name!=null) {
                String reportname = "Z-Report";
                if (isUserReport)
                    reportname = "User report";
                String reportTitle = reportname;
                if (isOnlineReport)
                    reportTitle = "Online order report";
                // Print timestamp in 12-hour "hh" format with seconds, appended to the
                // selected-date text on the report's date line.
                String printDateTime = CommonFunctions.formatMiliToDesireFormat(System.currentTimeMillis(), "dd-MM-yyyy hh:mm:ss");
                // Branches are tested in this order, so a model name matching more than one
                // pattern uses the first match; e.g. a name containing both "88 h" and "t2" goes
                // to the first helper.
                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h")) {
                    zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                    zoneRichPrinter.printFoodHubFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, reportTitle,tvSelectedDate.getText().toString() + " " + printDateTime, selectedUser!=null ? selectedUser.username:null, reports,footerASetting != null ? footerASetting.value : "",footerBSetting != null ? footerBSetting.value : "", myApp.myPreferences);
                    // The screen closes right after the print call, without waiting for a result.
                    getActivity().onBackPressed();
                } else if (defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                    initHccPosPrinter(defaultPrinter.ip);
                    hccPos80PrinterHelper.printFoodHubFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, reportTitle,tvSelectedDate.getText().toString() + " " + printDateTime, selectedUser!=null ? selectedUser.username:null, reports,footerASetting != null ? footerASetting.value : "",footerBSetting != null ? footerBSetting.value : "", myApp.myPreferences,(isPrinting)-> {
                          getActivity().onBackPressed();
                    });
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("sunmi") || defaultPrinter.printer_model_name.toLowerCase().contains("t2")) {
                    // Chooses between the two helpers by device model, matching the check that
                    // created the v3_mix helper in initViews.
                    if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                        sunmiPrinterV3Mix.printFoodHubFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, reportTitle,tvSelectedDate.getText().toString() + " " + printDateTime, selectedUser!=null ? selectedUser.username:null, reports,footerASetting != null ? footerASetting.value : "",footerBSetting != null ? footerBSetting.value : "", myPreferences);
                    } else {
                        sunmiPrinter.printFoodHubFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, reportTitle,tvSelectedDate.getText().toString() + " " + printDateTime, selectedUser!=null ? selectedUser.username:null, reports,footerASetting != null ? footerASetting.value : "",footerBSetting != null ? footerBSetting.value : "", myPreferences);
                    }
                    // One back call covers both helper choices above.
                    getActivity().onBackPressed();
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {

                    // Within the network/POS group, a "yoke4" name goes to the application's
                    // built-in printer utility and never uses the IP or Bluetooth paths.
                    if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                        myApp.iMinPrinterUtils.printFoodHubFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, reportTitle,tvSelectedDate.getText().toString() + " " + printDateTime, selectedUser!=null ? selectedUser.username:null, reports,footerASetting != null ? footerASetting.value : "",footerBSetting != null ? footerBSetting.value : "", myPreferences);
                    } else {
                        // A non-empty IP selects network printing; an empty or null IP falls back
                        // to Bluetooth.
                        if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                            wifiPrinter.connect(defaultPrinter.ip);
                            // A 200 ms pause between connect and print gives the socket time to
                            // open before data is sent.
                            CommonFunctions.functionThatDelay(200);
                            wifiPrinter.printFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, reportTitle,tvSelectedDate.getText().toString() + " " + printDateTime, selectedUser!=null ? selectedUser.username:null, reports,footerASetting != null ? footerASetting.value : "",footerBSetting != null ? footerBSetting.value : "", myPreferences);
                            getActivity().onBackPressed();
                        } else {
                            try {
                                // Bluetooth printing needs a printer already connected; it does
                                // not connect here, and without one the user sees a message.
                                if (bluetoothPrinter != null) {
                                    if (bluetoothPrinter.getConnectedPrinter() != null) {
                                        CommonFunctions.functionThatDelay(100);
                                        bluetoothPrinter.printFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, reportTitle,tvSelectedDate.getText().toString() + " " + printDateTime, selectedUser!=null ? selectedUser.username:null, reports,footerASetting != null ? footerASetting.value : "",footerBSetting != null ? footerBSetting.value : "");
                                        getActivity().onBackPressed();
                                    } else {
                                        ToastUtils.makeSnackToast(getActivity(), "No bluetooth device found.");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            else{
                // Shown when no default printer is stored or its model name is null.
                ToastUtils.makeSnackToast(getActivity(),"No printer model found");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Computes the report rows on a worker thread, reading local SQL aggregates and, when
     * available, the server response. It builds into its own list and hands it to the displayed
     * list only in onPostExecute on the main thread. A fresh instance is created for each run
     * because an AsyncTask can execute only once.
     */
    @SuppressLint("StaticFieldLeak")
    private class ReportAsync extends AsyncTask<String, String, String> {
        /**
         * Private list that shadows the outer reports field, so the displayed list is not changed
         * while the background work runs.
         */
        private final ArrayList<Object> reports = new ArrayList<>();

        @Override
        protected String doInBackground(String... strings) {
            // The lock is held for all queries and row building and released in the finally block,
            // so even a number-format failure cannot leave it held.
            myApp.lockThread();
            try {

                // Each of the 13 queries starts with two date placeholders, from then to, and gets
                // one more placeholder below; bind lists must be filled in that same order.
                StringBuffer orderCountRaw = new StringBuffer("SELECT COUNT(*) from 'Order' WHERE datetime(created_at) >= ?  AND datetime(created_at) <= ?");
                StringBuffer orderItemCountRaw = new StringBuffer("SELECT COUNT(*) from OrderItem LEFT JOIN 'Order' ON 'Order'._id = OrderItem._order_id WHERE datetime('Order'.created_at) >= ?  AND datetime('Order'.created_at) <= ? AND order_status_id!=10 AND is_delete=0");
                StringBuffer orderItemAmountRaw = new StringBuffer("SELECT SUM(OrderItem.total) from OrderItem LEFT JOIN 'Order' ON 'Order'._id = OrderItem._order_id WHERE datetime('Order'.created_at) >= ?  AND datetime('Order'.created_at) <= ? AND order_status_id!=10 AND is_delete=0");
                StringBuffer discountRaw = new StringBuffer("SELECT SUM(discount) from 'Order' WHERE datetime(created_at) >= ?  AND datetime(created_at) <= ? AND order_status_id!=10");
                StringBuffer gratuityRaw = new StringBuffer("SELECT SUM(gratuity) from 'Order' WHERE datetime(created_at) >= ?  AND datetime(created_at) <= ? AND order_status_id!=10");
                StringBuffer serviceChargeRaw = new StringBuffer("SELECT SUM(service_charge) from 'Order' WHERE datetime(created_at) >= ?  AND datetime(created_at) <= ? AND order_status_id!=10");
                StringBuffer deliveryChargeRaw = new StringBuffer("SELECT SUM(delivery_charge) from 'Order' WHERE datetime(created_at) >= ?  AND datetime(created_at) <= ? AND order_status_id!=10");
                StringBuffer dinneRaw = new StringBuffer("SELECT SUM(no_guest) from 'Order' WHERE datetime(created_at) >= ?  AND datetime(created_at) <= ? AND order_type_id = 1 AND order_status_id!=10");
                StringBuffer tableRaw = new StringBuffer("SELECT COUNT(*) from 'Order' WHERE datetime(created_at) >= ?  AND datetime(created_at) <= ? AND order_type_id = 1 AND order_status_id!=10");
                StringBuffer orderTypeRaw = new StringBuffer("SELECT COUNT(*) as total, SUM(total) as value, order_type as name from 'Order' WHERE datetime(created_at) >= ?  AND datetime(created_at) <= ? AND order_status_id!=10");
                // Payment rows join each payment to its order so the date and status filters apply
                // to the order, grouped later by payment method.
                StringBuffer orderPaymentRaw = new StringBuffer("SELECT COUNT(*) as total, SUM(amount) as value, payment_method_name as name from OrderPayment LEFT JOIN 'Order' ON 'Order'._id = OrderPayment._order_id  WHERE datetime('Order'.created_at) >= ?  AND datetime('Order'.created_at) <= ? AND order_status_id!=10");
                StringBuffer orderStatusRaw = new StringBuffer("SELECT COUNT(*) as total, SUM(total) as value, order_status as name from 'Order' WHERE datetime(created_at) >= ?  AND datetime(created_at) <= ? ");
                // Unlike the other payment query, this one keeps only payments whose order has
                // status id 10.
                StringBuffer orderStatusPaymentRaw = new StringBuffer("SELECT COUNT(*) as total, SUM(amount) as value, payment_method_name as name from OrderPayment LEFT JOIN 'Order' ON 'Order'._id = OrderPayment._order_id  WHERE datetime('Order'.created_at) >= ?  AND datetime('Order'.created_at) <= ? AND 'Order'.order_status_id = 10 ");


                ArrayList<Object> orderCountParams = new ArrayList<>();
                ArrayList<Object> itemCountParams = new ArrayList<>();

                ArrayList<Object> itemAmountParams = new ArrayList<>();
                ArrayList<Object> discountParams = new ArrayList<>();
                ArrayList<Object> gratuityParams = new ArrayList<>();
                ArrayList<Object> serviceChargeParams = new ArrayList<>();
                ArrayList<Object> deliveryChargeParams = new ArrayList<>();
                ArrayList<Object> dineParams = new ArrayList<>();
                ArrayList<Object> tableParams = new ArrayList<>();
                ArrayList<Object> orderTypeParams = new ArrayList<>();
                ArrayList<Object> orderPaymentParams = new ArrayList<>();
                ArrayList<Object> orderStatusParams = new ArrayList<>();
                ArrayList<Object> orderStatusPaymentParams = new ArrayList<>();



                // These are the full "yyyy-MM-dd HH:mm" strings, not dates without times; both
                // bounds are inclusive in the SQL.
                String toDateWithoutTime = toDateString;
                String fromDateWithoutTime = fromDateString;
                Log.e("toDateString","toDateString "+toDateWithoutTime+" fromDateString "+fromDateWithoutTime);

                //order count, status and type
                orderCountParams.add(fromDateWithoutTime);
                orderCountParams.add(toDateWithoutTime);
                orderStatusParams.add(fromDateWithoutTime);
                orderStatusParams.add(toDateWithoutTime);
                orderTypeParams.add(fromDateWithoutTime);
                orderTypeParams.add(toDateWithoutTime);

                //items, charges, diners and tables
                itemCountParams.add(fromDateWithoutTime);
                itemCountParams.add(toDateWithoutTime);
                itemAmountParams.add(fromDateWithoutTime);
                itemAmountParams.add(toDateWithoutTime);
                discountParams.add(fromDateWithoutTime);
                discountParams.add(toDateWithoutTime);
                gratuityParams.add(fromDateWithoutTime);
                gratuityParams.add(toDateWithoutTime);
                serviceChargeParams.add(fromDateWithoutTime);
                serviceChargeParams.add(toDateWithoutTime);
                deliveryChargeParams.add(fromDateWithoutTime);
                deliveryChargeParams.add(toDateWithoutTime);
                dineParams.add(fromDateWithoutTime);
                dineParams.add(toDateWithoutTime);
                tableParams.add(fromDateWithoutTime);
                tableParams.add(toDateWithoutTime);

                //order payment
                orderPaymentParams.add(fromDateWithoutTime);
                orderPaymentParams.add(toDateWithoutTime);

                //rejected payment
                orderStatusPaymentParams.add(fromDateWithoutTime);
                orderStatusPaymentParams.add(toDateWithoutTime);


                // User-report mode filters on the updater id, on the item or payment row where
                // those tables are joined; otherwise the archived flag filters on the order row.
                // The two filters are never combined.
                if (isUserReport && selectedUser!=null) {
                    orderCountRaw.append(" AND updater_id = ?");
                    orderTypeRaw.append(" AND updater_id = ?");
                    orderStatusRaw.append(" AND updater_id = ?");
                    discountRaw.append(" AND updater_id = ?");
                    dinneRaw.append(" AND updater_id = ?");
                    tableRaw.append(" AND updater_id = ?");
                    gratuityRaw.append(" AND updater_id = ?");
                    serviceChargeRaw.append(" AND updater_id = ?");
                    deliveryChargeRaw.append(" AND updater_id = ?");
                    orderItemCountRaw.append(" AND OrderItem.updater_id = ?");
                    orderItemAmountRaw.append(" AND OrderItem.updater_id = ?");
                    orderPaymentRaw.append(" AND OrderPayment.updater_id = ?");
                    orderStatusPaymentRaw.append(" AND OrderPayment.updater_id = ?");

                    tableParams.add(selectedUser.id);
                    orderTypeParams.add(selectedUser.id);
                    orderStatusParams.add(selectedUser.id);
                    dineParams.add(selectedUser.id);
                    orderCountParams.add(selectedUser.id);
                    discountParams.add(selectedUser.id);
                    gratuityParams.add(selectedUser.id);
                    serviceChargeParams.add(selectedUser.id);
                    deliveryChargeParams.add(selectedUser.id);
                    itemCountParams.add(selectedUser.id);
                    itemAmountParams.add(selectedUser.id);
                    orderPaymentParams.add(selectedUser.id);
                    orderStatusPaymentParams.add(selectedUser.id);

                }
                else{
                    // The archived flag is bound as the string "1" or "0", matching what the
                    // network request sends.
                    orderCountRaw.append(" AND 'Order'.is_archived = ?");
                    orderTypeRaw.append(" AND 'Order'.is_archived = ?");
                    orderStatusRaw.append(" AND 'Order'.is_archived = ?");
                    discountRaw.append(" AND 'Order'.is_archived = ?");
                    dinneRaw.append(" AND 'Order'.is_archived = ?");
                    tableRaw.append(" AND 'Order'.is_archived = ?");
                    gratuityRaw.append(" AND 'Order'.is_archived = ?");
                    serviceChargeRaw.append(" AND 'Order'.is_archived = ?");
                    deliveryChargeRaw.append(" AND 'Order'.is_archived = ?");
                    orderItemCountRaw.append(" AND 'Order'.is_archived = ?");
                    orderItemAmountRaw.append(" AND 'Order'.is_archived = ?");
                    orderPaymentRaw.append(" AND 'Order'.is_archived = ?");
                    orderStatusPaymentRaw.append(" AND 'Order'.is_archived = ?");

                    tableParams.add(isArchived?"1":"0");
                    orderTypeParams.add(isArchived?"1":"0");
                    orderStatusParams.add(isArchived?"1":"0");
                    dineParams.add(isArchived?"1":"0");
                    orderCountParams.add(isArchived?"1":"0");
                    discountParams.add(isArchived?"1":"0");
                    gratuityParams.add(isArchived?"1":"0");
                    serviceChargeParams.add(isArchived?"1":"0");
                    deliveryChargeParams.add(isArchived?"1":"0");
                    itemCountParams.add(isArchived?"1":"0");
                    itemAmountParams.add(isArchived?"1":"0");
                    orderPaymentParams.add(isArchived?"1":"0");
                    orderStatusPaymentParams.add(isArchived?"1":"0");

                }

                // GROUP BY is appended after the filter because SQL requires it after every WHERE
                // condition; appending it earlier would break the grouped queries.
                orderStatusRaw.append(" Group By 'Order'.order_status_id");
                orderTypeRaw.append(" Group By 'Order'.order_type_id");
                orderPaymentRaw.append(" Group By OrderPayment.payment_method_id");
                orderStatusPaymentRaw.append(" Group By OrderPayment.payment_method_id");


                // The statements pair each SQL string with its own argument array; a mismatch
                // between placeholders and arguments would make a query fail.
                SimpleSQLiteQuery orderCountStatement = new SimpleSQLiteQuery(orderCountRaw.toString(), orderCountParams.toArray());
                SimpleSQLiteQuery orderItemCountStatement = new SimpleSQLiteQuery(orderItemCountRaw.toString(), itemCountParams.toArray());
                SimpleSQLiteQuery orderItemAmountStatement = new SimpleSQLiteQuery(orderItemAmountRaw.toString(), itemAmountParams.toArray());
                SimpleSQLiteQuery discountStatement = new SimpleSQLiteQuery(discountRaw.toString(), discountParams.toArray());
                SimpleSQLiteQuery gratuityStatement = new SimpleSQLiteQuery(gratuityRaw.toString(), gratuityParams.toArray());
                SimpleSQLiteQuery serviceChargeStatement = new SimpleSQLiteQuery(serviceChargeRaw.toString(), serviceChargeParams.toArray());
                SimpleSQLiteQuery deliveryChargeStatement = new SimpleSQLiteQuery(deliveryChargeRaw.toString(), deliveryChargeParams.toArray());
                SimpleSQLiteQuery dineStatement = new SimpleSQLiteQuery(dinneRaw.toString(), dineParams.toArray());
                SimpleSQLiteQuery tableStatement = new SimpleSQLiteQuery(tableRaw.toString(), tableParams.toArray());
                SimpleSQLiteQuery orderStatusStatement = new SimpleSQLiteQuery(orderStatusRaw.toString(), orderStatusParams.toArray());
                SimpleSQLiteQuery orderTypeStatement = new SimpleSQLiteQuery(orderTypeRaw.toString(), orderTypeParams.toArray());
                SimpleSQLiteQuery orderPaymentStatement = new SimpleSQLiteQuery(orderPaymentRaw.toString(), orderPaymentParams.toArray());
                SimpleSQLiteQuery orderStatusPaymentStatement = new SimpleSQLiteQuery(orderStatusPaymentRaw.toString(), orderStatusPaymentParams.toArray());

                // All local aggregates are computed even when server figures end up being shown;
                // deliveryChargeAmount is still used in both branches.
                int orderCount = appDatabase.reportDao().totalOrders(orderCountStatement);
                int itemCount = appDatabase.reportDao().totalProducts(orderItemCountStatement);
                float itemAmount = appDatabase.reportDao().totalProductsAmount(orderItemAmountStatement);

                float discountAmount = appDatabase.reportDao().totalDiscount(discountStatement);
                float gratuityAmount = appDatabase.reportDao().totalGratuity(gratuityStatement);
                float serviceChargeAmount = appDatabase.reportDao().totalServiceCharge(serviceChargeStatement);
                float deliveryChargeAmount = appDatabase.reportDao().totalServiceCharge(deliveryChargeStatement);
                int totalDinners = appDatabase.reportDao().totalDiners(dineStatement);
                int totalTables = appDatabase.reportDao().totalTables(tableStatement);

                // The same grouped DAO method reads all four name/total/value queries, since each
                // returns the same three columns.
                List<DaoReportNameTotalValue> orderStatusReports = appDatabase.reportDao().getOrderStatusReport(orderStatusStatement);
                List<DaoReportNameTotalValue> orderTypeReports = appDatabase.reportDao().getOrderStatusReport(orderTypeStatement);
                List<DaoReportNameTotalValue> orderPaymentReports = appDatabase.reportDao().getOrderStatusReport(orderPaymentStatement);
                List<DaoReportNameTotalValue> rejectedOrderPaymentReports = appDatabase.reportDao().getOrderStatusReport(orderStatusPaymentStatement);

                // The list is cleared so that rows from this run alone reach onPostExecute.
                reports.clear();

                // Server figures are used only when a response is cached and sync mode is "auto";
                // otherwise every headline row comes from the local queries.
                if (fullReport!=null && "auto".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode()) ){
                    if (MyApp.userPermission.order_count.actions.list)
                        reports.add(new ReportTextModel("Total Orders",fullReport.order_count,""));
                    if (MyApp.userPermission.orders_total_product.actions.list && MyApp.userPermission.orders_amount_product.actions.list)
                        reports.add(new ReportTextModel("Product Sale",fullReport.orders_total_product, MyApp.df.format(fullReport.orders_amount_product)));
                    if (MyApp.userPermission.total_discount.actions.list)
                        reports.add(new ReportTextModel("Total Discounts","", MyApp.df.format(fullReport.total_discount)));
                    if (MyApp.userPermission.total_no_guest.actions.list)
                        reports.add(new ReportTextModel("Total Dinners",fullReport.total_no_guest,""));
                    if (MyApp.userPermission.total_no_table.actions.list)
                        reports.add(new ReportTextModel("Total Tables",fullReport.total_no_table,""));

                    // The voucher row appears only when both the voucher count and its value are
                    // non-zero.
                    if (fullReport.allocated_voucher!=0 &&fullReport.allocated_voucher_value!=0)
                        reports.add(new ReportTextModel("Total Voucher",String.valueOf(fullReport.allocated_voucher), MyApp.df.format(fullReport.allocated_voucher_value)));
                    if (!Validators.isNullOrEmpty(fullReport.total_gratuity))
                        reports.add(new ReportTextModel("Total gratuity","",fullReport.total_gratuity));
                    if (!Validators.isNullOrEmpty(fullReport.total_gratuity_change))
                        reports.add(new ReportTextModel("Total gratuity(Change)","", fullReport.total_gratuity_change));
                    if (!Validators.isNullOrEmpty(fullReport.total_service_charge))
                        reports.add(new ReportTextModel("Total service charge","", String.valueOf(fullReport.total_service_charge)));
                    // In both branches the delivery charge row uses the local sum and is shown
                    // only when it is above zero.
                    if (deliveryChargeAmount>0)
                        reports.add(new ReportTextModel("Total delivery charge","", MyApp.df.format(deliveryChargeAmount)));
                    if (!Validators.isNullOrEmpty(fullReport.deleted_order_items) &&  !Validators.isNullOrEmpty(fullReport.deleted_order_items_amount))
                        reports.add(new ReportTextModel("Total deleted items",fullReport.deleted_order_items, fullReport.deleted_order_items_amount));

                    // Online rows are inserted after the headline totals and before the order-type
                    // and status sections, but only when web ordering is enabled and a restaurant
                    // id exists.
                    if (onlineReports!=null && !Validators.isNullOrEmpty(myApp.restaurant_id) && webOrderSetting!=null && ("true".equalsIgnoreCase(webOrderSetting.value) || "1".equalsIgnoreCase(webOrderSetting.value))){
                        reports.addAll(onlineReports);
                    }
                    if (fullReport.order_type_wise!= null && fullReport.order_type_wise.size()>0 && MyApp.userPermission.order_type_wise.actions.list){
                        reports.add(new ReportTextModel("Order type","",true));
                        for (ReportOrderType orderType : fullReport.order_type_wise){
                            reports.add(new ReportTextModel(""+orderType.type,String.valueOf(orderType.count), MyApp.df.format(orderType.total)));
                        }
                    }
                    if (fullReport.order_status_wise!= null && fullReport.order_status_wise.size()>0 && MyApp.userPermission.order_status_wise.actions.list){
                        reports.add(new ReportTextModel("Order status","",true));
                        for (ReportOrderStatus orderStatus : fullReport.order_status_wise){
                            reports.add(new ReportTextModel(""+orderStatus.status,String.valueOf(orderStatus.count), MyApp.df.format(orderStatus.total)));
                        }
                    }

                }
                else {
                    // Local counts are turned into strings, and the money sums are formatted with
                    // the application's shared number format.
                    if (MyApp.userPermission.order_count.actions.list)
                        reports.add(new ReportTextModel("Total Orders",String.valueOf(orderCount),""));
                    if (MyApp.userPermission.orders_total_product.actions.list && MyApp.userPermission.orders_amount_product.actions.list)
                        reports.add(new ReportTextModel("Product Sale",String.valueOf(itemCount), MyApp.df.format(itemAmount)));
                    if (MyApp.userPermission.total_discount.actions.list)
                        reports.add(new ReportTextModel("Total Discounts","", MyApp.df.format(discountAmount)));
                    if (MyApp.userPermission.total_no_guest.actions.list)
                        reports.add(new ReportTextModel("Total Dinners",String.valueOf(totalDinners),""));
                    if (MyApp.userPermission.total_no_table.actions.list)
                        reports.add(new ReportTextModel("Total Tables",String.valueOf(totalTables),""));
                    if (gratuityAmount>0)
                        reports.add(new ReportTextModel("Total gratuity","", MyApp.df.format(gratuityAmount)));
                    if (serviceChargeAmount>0)
                        reports.add(new ReportTextModel("Total service charge","", MyApp.df.format(serviceChargeAmount)));
                    if (deliveryChargeAmount>0)
                        reports.add(new ReportTextModel("Total delivery charge","", MyApp.df.format(deliveryChargeAmount)));

                    if (onlineReports!=null && !Validators.isNullOrEmpty(myApp.restaurant_id) && webOrderSetting!=null && ("true".equalsIgnoreCase(webOrderSetting.value) || "1".equalsIgnoreCase(webOrderSetting.value))){
                        reports.addAll(onlineReports);
                    }
                    if (orderTypeReports!=null && orderTypeReports.size()>0 && MyApp.userPermission.order_type_wise.actions.list){
                        reports.add(new ReportTextModel("Order type","",true));
                        for (DaoReportNameTotalValue orderTypeReport : orderTypeReports){
                            Log.e("DaoReportNameTotalValue","DaoReportNameTotalValue "+orderTypeReport.total +" value "+ orderTypeReport.value);
                            // The grouped value comes back as a string and is parsed before
                            // formatting; a non-numeric value throws NumberFormatException and
                            // ends this run early.
                            reports.add(new ReportTextModel(""+orderTypeReport.name,String.valueOf(orderTypeReport.total), MyApp.df.format(Float.parseFloat(orderTypeReport.value))));
                        }
                    }

                    // The order-status section is gated by the order_type_wise permission, the
                    // same flag as the order-type section.
                    if (orderStatusReports!=null && orderStatusReports.size()>0 && MyApp.userPermission.order_type_wise.actions.list){
                        reports.add(new ReportTextModel("Order Status","",true));
                        for (DaoReportNameTotalValue orderTypeReport : orderStatusReports){
                            Log.d("Full Report Status","name: "+orderTypeReport.name +" , value: "+orderTypeReport.value);
                            reports.add(new ReportTextModel(""+orderTypeReport.name,String.valueOf(orderTypeReport.total), MyApp.df.format(Float.parseFloat(orderTypeReport.value))));
                        }
                    }

                }
                // The payment and grand-total sections need the local payment query result and the
                // order_type_wise permission, even when the server's payment rows are shown.
                if (orderPaymentReports!=null && MyApp.userPermission.order_type_wise.actions.list){


                    // Running tallies for the grand-total rows; external totals stay zero in the
                    // server branch because only the local branch adds to them.
                    int cardCount=0;
                    int cashCount=0;
                    int manualCardCount=0;
                    float cashTotal = 0;
                    float cardTotal = 0;
                    float manualCardTotal = 0;
                    float externalTotal = 0;
                    float metalliteCardTotal = 0;
                    float metalliteMotoTotal = 0;

                    // Server payment rows are used only in "auto" mode when they were cached;
                    // otherwise the local grouped rows below are used.
                    if ("auto".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode()) && order_payment_wise!=null){
                        if (order_payment_wise.size()>0 && MyApp.userPermission.order_payment_wise.actions.list){
                            reports.add(new ReportTextModel("Payment Type","",true));
                            for (ReportOrderPaymentMethod orderPaymentReport : order_payment_wise){

                                // Classification is by substring of the method name, so a name
                                // containing both "cash" and "card" is counted in both tallies.
                                if (orderPaymentReport.name.toLowerCase().contains("cash")){
                                    cashTotal += orderPaymentReport.total;
                                    cashCount += orderPaymentReport.count ;
                                }
                                // Names containing "card" or "link" count as card, except an exact
                                // "Credit Card Manual", which is tallied separately; e.g. "Payment
                                // Link" with 2 payments of 15.00 adds 2 and 15.00 to the card
                                // tallies.
                                if (orderPaymentReport.name.toLowerCase().contains("card") || orderPaymentReport.name.toLowerCase().contains("link")) {
                                    Log.e("transaction_value","namenamenamename "+orderPaymentReport.total +" name "+ orderPaymentReport.name );
                                    if (orderPaymentReport.name.equalsIgnoreCase("Credit Card Manual")){
                                        manualCardTotal += orderPaymentReport.total;
                                        manualCardCount += orderPaymentReport.count;
                                    }
                                    else{
                                        cardTotal += orderPaymentReport.total;
                                        cardCount += orderPaymentReport.count;
                                    }
                                }
                                // Every server payment row is listed, including methods that match
                                // neither cash nor card and so reach no tally.
                                reports.add(new ReportTextModel(""+orderPaymentReport.name,String.valueOf(orderPaymentReport.count), MyApp.df.format(orderPaymentReport.total),false,true));
                                Log.e("somethingsomething","ReportTextModel "+cashCount+" cardTotalCount "+cardCount+" cardTotal "+cardTotal);
                            }
                        }

                    }
                    else {
                        // The local payment header is added even when the grouped result is empty.
                        reports.add(new ReportTextModel("Payment Type","",true));
                        for (DaoReportNameTotalValue orderPaymentReport : orderPaymentReports){
                            Log.d("Full Report Payment","name: "+orderPaymentReport.name +" , value: "+orderPaymentReport.value);
                            reports.add(new ReportTextModel(""+orderPaymentReport.name,String.valueOf(orderPaymentReport.total), MyApp.df.format(Float.parseFloat(orderPaymentReport.value))));
                            if (orderPaymentReport.name.toLowerCase().contains("cash")){
                                // The count is parsed only when present, but the value is always
                                // parsed, so a row with no value ends this run with an exception.
                                if (!Validators.isNullOrEmpty(orderPaymentReport.total))
                                    cashCount += Integer.parseInt(orderPaymentReport.total);
                                cashTotal += Float.parseFloat(orderPaymentReport.value);
                            }
                            if (orderPaymentReport.name.toLowerCase().contains("card") || orderPaymentReport.name.toLowerCase().contains("link")) {
                                if (orderPaymentReport.name.equalsIgnoreCase("Credit Card Manual")){
                                    if (!Validators.isNullOrEmpty(orderPaymentReport.total))
                                        manualCardCount += Integer.parseInt(orderPaymentReport.total);
                                    manualCardTotal += Float.parseFloat(orderPaymentReport.value);
                                }
                                else{
                                    if (!Validators.isNullOrEmpty(orderPaymentReport.total))
                                        cardCount += Integer.parseInt(orderPaymentReport.total);
                                    cardTotal += Float.parseFloat(orderPaymentReport.value);
                                }

                            }

                        }

                        // The status-10 payment rows are only logged here and change no tally.
                        for (DaoReportNameTotalValue orderPaymentReport : rejectedOrderPaymentReports){
                            Log.d("Reject","name: "+orderPaymentReport.name +" , value: "+orderPaymentReport.value);
                            if (orderPaymentReport.name.toLowerCase().contains("cash")){
                                if (!Validators.isNullOrEmpty(orderPaymentReport.total)){

                                }
                            }
                            if (orderPaymentReport.name.toLowerCase().contains("card") || orderPaymentReport.name.toLowerCase().contains("link")) {
                                if (!Validators.isNullOrEmpty(orderPaymentReport.total)){
                                }
                            }
                        }

                        // External payments are read only in the local branch; each approved row
                        // adds its amount to the card-reader or MOTO total, and other rows are
                        // ignored.
                        List<OrderExternalPayment> orderExternalPayments = appDatabase.orderExternalPaymentDao().list();
                        if (orderExternalPayments!=null && !orderExternalPayments.isEmpty()) {
                            reports.add(new ReportTextModel("External Payments", "", true));
                            for (OrderExternalPayment orderExternalPayment : orderExternalPayments) {
                                if (orderExternalPayment.payment_method_id.equalsIgnoreCase(Constants.EXTERNAL_CARD_READER_PAYMENT) && orderExternalPayment.payment_status.equalsIgnoreCase(Constants.APPROVED)) {
                                    metalliteCardTotal += orderExternalPayment.amount;
                                } else if (orderExternalPayment.payment_method_id.equalsIgnoreCase(Constants.EXTERNAL_MOTO_PAYMENT) && orderExternalPayment.payment_status.equalsIgnoreCase(Constants.APPROVED)) {
                                    metalliteMotoTotal += orderExternalPayment.amount;
                                }
                            }
                        }
                    }
                    // A failed parse of external_payments below is caught here, so the rows
                    // already added stay in the list and the remaining total rows are skipped.
                    try {
                        if (metalliteCardTotal>0)
                            reports.add(new ReportTextModel("External CARD","",MyApp.df.format(metalliteCardTotal)));
                        if (metalliteMotoTotal>0)
                            reports.add(new ReportTextModel("External MOTO","",MyApp.df.format(metalliteMotoTotal)));
                        // The grand-total section is always added once the payment section runs,
                        // even when all tallies are zero.
                        reports.add(new ReportTextModel("Grand Total","",true));
                        // External rows appear only when their sum is above zero; in the server
                        // branch both parts are zero, so this row is skipped there.
                        externalTotal = metalliteMotoTotal + metalliteCardTotal;
                        if (externalTotal>0)
                            reports.add(new ReportTextModel("Total External","",MyApp.df.format(externalTotal)));
                        reports.add(new ReportTextModel("Total Card",""+cardCount,MyApp.df.format(cardTotal)));
                        reports.add(new ReportTextModel("Total Cash",""+cashCount, MyApp.df.format(cashTotal)));

                        // Both modes list the manual-card row; only "auto" mode also folds the
                        // server's external_payments string into the total.
                        if ("auto".equalsIgnoreCase(myApp.myPreferences.getOrderSyncMode())) {
                            reports.add(new ReportTextModel("Total Card Manual",""+manualCardCount,MyApp.df.format(manualCardTotal)));
                            float totalAmount1 = 0f;
                            float parseTransactionValue = 0f;
                            // Example: cardTotal 100.00 and external_payments "20" give
                            // totalAmount1 120.00; with cash 50.00 and manual card 10.00 the Total
                            // row shows 180.00.
                            if (!Validators.isNullOrEmpty(external_payments)){
                                totalAmount1 = cardTotal + Float.parseFloat(external_payments);
                                Log.e("external_payments","external_payments "+external_payments);
                                parseTransactionValue = Float.parseFloat(external_payments);
                            }
                            if (parseTransactionValue > 0) {
                                reports.add(new ReportTextModel("Total External", "",MyApp.df.format(parseTransactionValue)));
                            }
                            // When no external amount was parsed, totalAmount1 stays 0 and the
                            // total is the plain sum of card, manual card, cash and external
                            // totals. The count column adds cash, card and manual-card counts
                            // only.
                            if (totalAmount1 > 0) {
                                reports.add(new ReportTextModel("Total", "" +(cashCount+cardCount+manualCardCount),MyApp.df.format(totalAmount1+cashTotal+manualCardTotal+metalliteMotoTotal+metalliteCardTotal)));
                            } else {
                                reports.add(new ReportTextModel("Total", "" +(cashCount+cardCount+manualCardCount), MyApp.df.format(cardTotal+manualCardTotal+cashTotal+metalliteMotoTotal+metalliteCardTotal)));
                            }
                        } else {
                            // Outside "auto" mode the total has no server component; e.g. card
                            // 40.00, manual 5.00, cash 25.00 and external 0 give 70.00.
                            reports.add(new ReportTextModel("Total Card Manual",""+manualCardCount,MyApp.df.format(manualCardTotal)));
                            reports.add(new ReportTextModel("Total", "" +(cashCount+cardCount+manualCardCount), MyApp.df.format(cardTotal+manualCardTotal+cashTotal+metalliteMotoTotal+metalliteCardTotal)));
                        }

                    }
                    catch (NumberFormatException e){
                        // Swallowing the parse error keeps the rows built before the failure.
                        e.printStackTrace();
                    }

                }


            }
            catch (NumberFormatException e){
                // A parse failure anywhere above stops the run here, but onPostExecute still
                // publishes whatever rows were built.
                e.printStackTrace();
            }
            finally {
                // The lock is released on every path out of the try, whether it finished normally
                // or failed to parse a number.
                myApp.releaseThread();
            }
            // The task reports through its own list rather than through this result, which is
            // always null.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread, so swapping the displayed rows and changing view visibility
            // are both allowed here.
            super.onPostExecute(s);
            try {
                // Clear-and-add keeps the list object shared with the adapter; a late run simply
                // overwrites the rows of an earlier one.
                ZFullReportFragment.this.reports.clear();
                ZFullReportFragment.this.reports.addAll(reports);
                // Hides the progress panel even for the first local pass of an "auto" fetch,
                // before the server response arrives.
                llProgress.setVisibility(View.GONE);
                llData.setVisibility(View.VISIBLE);
                if (getActivity()!=null){
                    // The refresh is posted and scrolling is stopped first, so the adapter is not
                    // told of a full change during a scroll or layout pass.
                    rvReports.post(() -> {
                        rvReports.stopScroll();
                        reportAdapter.notifyDataSetChanged();

                    });
                }

            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Layout manager that catches IndexOutOfBoundsException thrown during child layout, which can
     * happen when the row list changes between a notify call and the next layout pass.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                // A caught exception skips laying out children for that pass; the next layout
                // request tries again.
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first call creates the helper and initialises it with the given IP; later calls only
     * reopen the existing connection and ignore the ipAddress argument.
     */
    private void initHccPosPrinter(String ipAddress) {

        if (hccPos80PrinterHelper == null) {
            hccPos80PrinterHelper = new HccPos80PrinterHelper();
            hccPos80PrinterHelper.initPrinter(ipAddress, requireContext());
        } else {
            hccPos80PrinterHelper.openConnection();
        }
    }

    @Override
    public void onDestroy() {

        // The connection is closed and the helper cleared, so a new fragment instance starts again
        // with a fresh initialisation.
        if (hccPos80PrinterHelper != null) {
            hccPos80PrinterHelper.closeConnection();
            hccPos80PrinterHelper = null;
        }

        super.onDestroy();
    }
}
