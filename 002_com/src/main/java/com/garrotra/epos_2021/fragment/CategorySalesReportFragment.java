/*
 * Shows a product-category sales report for a chosen date range and sends it to the configured
 * receipt printer. The range comes from four presets: today, this week, this month and a custom
 * pair of dates. Each preset sets fromDateString and toDateString, then calls setDateText to
 * refresh the labels and fetchReport to load rows. fetchReport either queries the local database
 * through ReportAsync when order sync is manual, or calls the category report endpoint. Both paths
 * replace the contents of the shared reports list and refresh the adapter. createPrint picks a
 * printer helper from the default printer's model name and hands it that same list, together with
 * the header and footer settings read by loadSettings.
 */
package com.garrotra.epos_2021.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.garrotra.R;
import com.garrotra.epos_2021.adapters.SalesReportAdapter;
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
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.SalesReport;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CategorySalesReportFragment extends BaseFragment {
    /**
     * Shared calendar. year and month are read from it once when the fragment is built, and
     * getCurrentMonth later reuses it, so the month preset always refers to the month the fragment
     * was created in.
     */
    Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH);
    /**
     * The month preset always starts on day 1; getCurrentMonth extends the range forward from
     * here.
     */
    int day = 1;
    int selectedButton = 0;
    /**
     * Last custom picks, with Calendar's zero-based month; initViews seeds them with today's date.
     */
    int fromMonth;
    int fromDay;
    int fromYear;
    int toMonth;
    int toDay;
    int toYear;
    /**
     * Read once in initViews; createPrint dispatches on its printer_model_name and uses its ip.
     */
    private Printer defaultPrinter;
    private Calendar today = Calendar.getInstance();
    /**
     * Only created when the device model matches the v3_mix string resource; createPrint checks
     * the same condition before using it.
     */
    private SunmiPrinterV3Mix sunmiPrinterV3Mix;
    private ZoneRichPrinter zoneRichPrinter;
    /**
     * Hold the custom range picks: they give each dialog its initial date and the bound that
     * limits the other dialog. Presets never update them, so toCalender stays at creation time
     * until a To date is picked.
     */
    private Calendar fromCalender = Calendar.getInstance();
    private Calendar toCalender = Calendar.getInstance();
    private Date startDate;
    private Date endDate;
    /**
     * Rows shown by the adapter and sent to the printer; both fetch paths clear and refill this
     * list in place before calling notifyDataSetChanged.
     */
    private ArrayList<Object> reports = new ArrayList<>();
    private MaterialButton btnPrint;
    private LinearLayout llToDate, llFromDate, llToday, llThisWeek, llThisMonth, llCustom;
    private TextView tvSelectedDate, tvToDate, tvFromDate, tvToday, tvThisWeek, tvThisMonth, tvHeading, tvCustom, tvTitle;
    private SalesReportAdapter reportAdapter;
    private RecyclerView rvReports;
    private MaterialCardView cvCustom;
    private Chip chipBack;
    private LinearLayout llProgress, llData;
    public BluetoothPrinter bluetoothPrinter;
    private SunmiPrinter sunmiPrinter;
    private MaterialButton btnBack;
    private View vToday, vThisWeek, vThisMonth, vCustom;
    private WifiPrinter wifiPrinter;
    private HccPos80PrinterHelper hccPos80PrinterHelper;
    /**
     * Range bounds in yyyy-MM-dd form, sent as query parameters or bound into the local SQL; every
     * preset and picker sets them before calling fetchReport.
     */
    private String fromDateString, toDateString;
    /**
     * Looked up by loadSettings and possibly null; every print call substitutes an empty string
     * for a missing header or footer.
     */
    private SiteSetting ticketHeaderTypeSetting, ticketHeaderSetting, footerASetting, footerBSetting;
    /**
     * Stays 0 unless the ticket_header_type setting is "center" (1) or "right" (2); passed
     * unchanged to every printer helper.
     */
    private int headerAlignment = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sales_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // initViews must run first, because the listeners and getToday's fetch touch the views
            // it looks up. getToday then loads the default range, matching the Today tab that
            // initViews highlighted.
            initViews(view);
            setListeners();
            getToday();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            // Both back controls defer to the activity's own back handling.
            chipBack.setOnClickListener(view -> {
                getActivity().onBackPressed();
            });

            // Each preset listener does the same steps in order: record the id, hide the custom
            // card, move the highlight, then set both range strings and fetch.
            llToday.setOnClickListener(view -> {
                selectedButton = llToday.getId();
                cvCustom.setVisibility(View.GONE);
                chekedBtn(llToday);
                getToday();
            });

            llThisWeek.setOnClickListener(view -> {
                selectedButton = llThisWeek.getId();
                cvCustom.setVisibility(View.GONE);
                chekedBtn(llThisWeek);
                getWeek();
            });

            llThisMonth.setOnClickListener(view -> {
                selectedButton = llThisMonth.getId();
                cvCustom.setVisibility(View.GONE);
                chekedBtn(llThisMonth);
                getCurrentMonth();
            });

            // Custom only reveals the from/to card; nothing is fetched until a date is picked in
            // one of the dialogs.
            llCustom.setOnClickListener(view -> {
                selectedButton = llCustom.getId();
                cvCustom.setVisibility(View.VISIBLE);
                chekedBtn(llCustom);
            });

            llFromDate.setOnClickListener(view -> {
                // The lambda parameters shadow the fields, so "this." is needed to store the pick.
                // The month arrives zero-based: month index 2 with day 5 becomes "-03-05" after
                // the +1 and zero padding.
                DatePickerDialog fromPickerDialog = DatePickerDialog.newInstance((view12, fromYear, fromMonth, fromDay) -> {
                    this.fromDay = fromDay;
                    this.fromMonth = fromMonth;
                    this.fromYear = fromYear;
                    fromDateString = fromYear + "-" + (String.format("%02d", (fromMonth + 1))) + "-" + String.format("%02d", fromDay);
                    // Keeps the calendar in step, so the next From dialog opens on this date and
                    // the To dialog can use it as its minimum.
                    fromCalender.set(fromYear, fromMonth, fromDay);
                    tvFromDate.setText(CommonFunctions.formatMiliToDesireFormat(fromCalender.getTimeInMillis(), "dd/MM/yyyy"));
                    // setDateText immediately rewrites tvFromDate with the "From: " prefix.
                    // fetchReport then reloads, using whatever toDateString already holds as the
                    // upper bound.
                    setDateText();
                    fetchReport();
                }, fromCalender.get(Calendar.YEAR), fromCalender.get(Calendar.MONTH), fromCalender.get(Calendar.DAY_OF_MONTH));

                fromPickerDialog.setThemeDark(false);
                fromPickerDialog.showYearPickerFirst(false);

                fromPickerDialog.show(getActivity().getSupportFragmentManager(), "FromPickerDialog");
                // Once any range has loaded, toDateString is non-empty, so the From dialog is
                // capped at toCalender. That stays at the creation time until a To date is picked.
                if (!Validators.isNullOrEmpty(toDateString)) {
                    fromPickerDialog.setMaxDate(toCalender);
                }
            });

            llToDate.setOnClickListener(view -> {
                // Mirrors the From picker; the chosen day becomes the inclusive upper bound of the
                // range.
                DatePickerDialog toPickerDialog = DatePickerDialog.newInstance((view1, toYear, toMonth, toDay) -> {
                    this.toDay = toDay;
                    this.toMonth = toMonth;
                    this.toYear = toYear;
                    toDateString = toYear + "-" + (String.format("%02d", (toMonth + 1))) + "-" + String.format("%02d", toDay);
                    toCalender.set(toYear, toMonth, toDay);
                    tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalender.getTimeInMillis(), "dd/MM/yyyy"));
                    setDateText();
                    fetchReport();
                }, toCalender.get(Calendar.YEAR), toCalender.get(Calendar.MONTH), toCalender.get(Calendar.DAY_OF_MONTH));
                toPickerDialog.setThemeDark(false);
                toPickerDialog.showYearPickerFirst(false);
                toPickerDialog.show(getActivity().getSupportFragmentManager(), "ToPickerDialog");
                // The same bounding rule in reverse: the To dialog cannot go earlier than
                // fromCalender.
                if (!Validators.isNullOrEmpty(fromDateString))
                    toPickerDialog.setMinDate(fromCalender);
            });

            btnBack.setOnClickListener(view -> {
                getActivity().onBackPressed();
            });

            // Printing uses whatever reports holds at the moment of the click, even while a fetch
            // is still running.
            btnPrint.setOnClickListener(view -> {
                createPrint();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dims all four tab indicators and labels to grey at half alpha, then lights the one whose
     * layout is v, compared by reference. A view that is not one of the four leaves every tab
     * dimmed.
     */
    private void chekedBtn(View v) {
        try {
            vToday.setBackgroundResource(R.color.light_gray);
            tvToday.setAlpha(0.5f);
            vThisWeek.setBackgroundResource(R.color.light_gray);
            tvThisWeek.setAlpha(0.5f);
            vThisMonth.setBackgroundResource(R.color.light_gray);
            tvThisMonth.setAlpha(0.5f);
            vCustom.setBackgroundResource(R.color.light_gray);
            tvCustom.setAlpha(0.5f);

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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDateText() {
        try {
            // Equal strings mean a single-day range, which is shown once; otherwise the heading
            // reads "from to to". The input is always yyyy-MM-dd, reformatted to dd-MM-yyyy for
            // the heading and dd/MM/yyyy for the labels. If fromDateString is null, the call
            // throws and the labels keep their old text.
            if (fromDateString.equalsIgnoreCase(toDateString)) {
                tvSelectedDate.setText(CommonFunctions.formatUnknownDateTime(fromDateString, "yyyy-MM-dd", "dd-MM-yyyy"));
            } else {
                tvSelectedDate.setText(CommonFunctions.formatUnknownDateTime(fromDateString, "yyyy-MM-dd", "dd-MM-yyyy") + " to " + CommonFunctions.formatUnknownDateTime(toDateString, "yyyy-MM-dd", "dd-MM-yyyy"));
            }
            tvFromDate.setText("From: " + CommonFunctions.formatUnknownDateTime(fromDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
            tvToDate.setText("To: " + CommonFunctions.formatUnknownDateTime(toDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCurrentMonth() {
        try {
            // Resets c to day 1 of the month captured at creation, then adds one less than that
            // month's day count to reach its last day: a 30-day month gives day 1 + 29 = day 30. c
            // is reused across calls, so this set must come first every time.
            c.set(year, month, day);
            startDate = c.getTime();
            int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            c.add(Calendar.DAY_OF_MONTH, max - 1);
            endDate = c.getTime();

            fromDateString = CommonFunctions.formatMiliToDesireFormat(startDate.getTime(), "yyyy-MM-dd");
            toDateString = CommonFunctions.formatMiliToDesireFormat(endDate.getTime(), "yyyy-MM-dd");

            setDateText();
            fetchReport();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getWeek() {
        try {
            // A local calendar shadows the field, so the month preset's shared calendar is left
            // untouched.
            Calendar c = Calendar.getInstance();
            // With Monday as the first day, setting DAY_OF_WEEK moves back within the current
            // week: on a Wednesday it goes two days earlier. Adding 6 then lands on the following
            // Sunday.
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);  // Set your day from the value 1 to 7
            startDate = c.getTime();
            c.add(Calendar.DAY_OF_MONTH, 6);
            endDate = c.getTime();
            // Both dates keep the current time of day; only their yyyy-MM-dd part is used from
            // here on.
            fromDateString = CommonFunctions.formatMiliToDesireFormat(startDate.getTime(), "yyyy-MM-dd");
            toDateString = CommonFunctions.formatMiliToDesireFormat(endDate.getTime(), "yyyy-MM-dd");

            setDateText();
            fetchReport();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getToday() {
        try {
            // Both bounds are the same day string, so setDateText shows a single date and the
            // query covers only today.
            fromDateString = CommonFunctions.formatMiliToDesireFormat(System.currentTimeMillis(), "yyyy-MM-dd");
            toDateString = CommonFunctions.formatMiliToDesireFormat(System.currentTimeMillis(), "yyyy-MM-dd");
            setDateText();
            fetchReport();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViews(View view) {
        try {
            // Settings load first, so headerAlignment and the header and footer values are ready
            // before any print.
            loadSettings();
            // This instance is handed to myApp.connectZonerich along with the default printer, and
            // whatever that call returns replaces the field.
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            sunmiPrinter = new SunmiPrinter(getActivity());
            // Same model check as in createPrint, so the field is set whenever that branch uses
            // it.
            if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                sunmiPrinterV3Mix = new SunmiPrinterV3Mix(getActivity());
            }
            defaultPrinter = myPreferences.getDefaultPrinter();
            zoneRichPrinter = myApp.connectZonerich(zoneRichPrinter, defaultPrinter);

            // The wifi helper comes from a shared getInstance call, while the other helpers are
            // constructed per fragment.
            wifiPrinter = WifiPrinter.getInstance();
            bluetoothPrinter = new BluetoothPrinter(getActivity());

            chipBack = view.findViewById(R.id.chipBack);
            cvCustom = view.findViewById(R.id.cvCustom);
            rvReports = view.findViewById(R.id.rvReports);
            btnBack = view.findViewById(R.id.btnBack);
            btnPrint = view.findViewById(R.id.btnPrint);
            llToDate = view.findViewById(R.id.llToDate);
            llFromDate = view.findViewById(R.id.llFromDate);
            tvToDate = view.findViewById(R.id.tvToDate);
            tvFromDate = view.findViewById(R.id.tvFromDate);
            llProgress = view.findViewById(R.id.llProgress);
            llData = view.findViewById(R.id.llData);
            tvSelectedDate = view.findViewById(R.id.tvSelectedDate);
            tvHeading = view.findViewById(R.id.tvHeading);
            tvTitle = view.findViewById(R.id.tvTitle);

            // The picker fields start at today, just as fromCalender and toCalender hold the
            // current time from construction.
            fromMonth = today.get(Calendar.MONTH);
            fromDay = today.get(Calendar.DAY_OF_MONTH);
            fromYear = today.get(Calendar.YEAR);
            toMonth = today.get(Calendar.MONTH);
            toDay = today.get(Calendar.DAY_OF_MONTH);
            toYear = today.get(Calendar.YEAR);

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
            // Today is highlighted by default to match getToday in onViewCreated; the custom card
            // stays hidden until Custom is tapped.
            chekedBtn(llToday);
            cvCustom.setVisibility(View.GONE);

            tvHeading.setText("Product Category Report");
            tvTitle.setText("Category");

            // Row taps do nothing. The adapter is given the reports list that both fetch paths
            // refill.
            reportAdapter = new SalesReportAdapter(reports, (position, item) -> {

            });
            rvReports.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rvReports.setAdapter(reportAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadSettings() {
        try {
            // The two alignment checks are independent ifs, but a value can match at most one of
            // them. Any other value, or a missing setting, leaves the alignment at 0.
            ticketHeaderTypeSetting = myApp.findSetting("ticket_header_type");
            if (ticketHeaderTypeSetting != null) {
                if (ticketHeaderTypeSetting.value.equalsIgnoreCase("right")) {
                    headerAlignment = 2;
                }
            }
            if (ticketHeaderTypeSetting != null) {
                if (ticketHeaderTypeSetting.value.equalsIgnoreCase("center")) {
                    headerAlignment = 1;
                }
            }
            // These settings are kept whole; createPrint reads their value field and substitutes
            // "" when a setting is null.
            ticketHeaderSetting = myApp.findSetting("ticket_header");
            footerASetting = myApp.findSetting("footer_a");
            footerBSetting = myApp.findSetting("footer_b");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchReport() {
        try {

            // Manual order sync reads the local database. Any other mode, including a null one,
            // calls the server.
            if ("manual".equalsIgnoreCase(myPreferences.getOrderSyncMode())) {
                // Runs on the thread pool instead of the serial default executor, so it does not
                // queue behind other AsyncTasks.
                new ReportAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // The progress view shows and the data hides while the request runs. The
                // getActivity check skips this UI work if the fragment is detached.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        llProgress.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.GONE);
                    });
                // The range strings go out unchanged as query parameters, and the response body is
                // parsed as a list of SalesReport.
                AndroidNetworking.get(ApiEndPoints.category_report)
                        .addQueryParameter("shift_status", "both")
                        .addQueryParameter("from_date", fromDateString)
                        .addQueryParameter("to_date", toDateString)
                        .addQueryParameter("nopaginate", "1")
                        .build().getAsObjectList(SalesReport.class, new ParsedRequestListener<List<SalesReport>>() {
                    @Override
                    public void onResponse(List<SalesReport> response) {
                        try {
                            // The list is replaced in place on the callback thread; the adapter is
                            // notified only afterwards, on the UI thread.
                            reports.clear();
                            reports.addAll(response);
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> {
                                    llProgress.setVisibility(View.GONE);
                                    llData.setVisibility(View.VISIBLE);
                                    reportAdapter.notifyDataSetChanged();
                                });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> {
                                    // An error hides both the progress and the data views, leaving
                                    // an empty area.
                                    llProgress.setVisibility(View.GONE);
                                    llData.setVisibility(View.GONE);
                                });
                            // Only HTTP 400 becomes a message, by parsing the body as ApiError;
                            // any other failure just hides the views.
                            if (anError.getErrorCode() == 400) {
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createPrint() {
        try {
            // With no default printer or model name, only a snackbar appears. Otherwise the
            // lowercased model name is matched in a fixed order: a name that fits an earlier test
            // never reaches a later branch, and one that fits none does nothing.
            if (defaultPrinter != null && defaultPrinter.printer_model_name != null) {
                // Every branch sends the same payload: logo, header text or "", headerAlignment,
                // the report title, the heading date text, null, the reports list and both
                // footers.
                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h")) {
                    zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                    zoneRichPrinter.printFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, "Product Category Sale Report", tvSelectedDate.getText().toString(), null, reports, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "", myApp.myPreferences);
                    // Waits 200 ms on the calling thread before leaving the screen.
                    Thread.sleep(200);
                    getActivity().onBackPressed();
                } else if (defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                    initHccPosPrinter(defaultPrinter.ip);
                    hccPos80PrinterHelper.printFoodHubFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, "Product Category Sale Report", tvSelectedDate.getText().toString(), null, reports, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "", myApp.myPreferences, result -> {
                        getActivity().onBackPressed();
                    });
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")
                        || defaultPrinter.printer_model_name.toLowerCase().contains("t2")) {
                    // The device model picks the helper: on a v3_mix device, the dedicated helper
                    // created in initViews is used.
                    if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                        sunmiPrinterV3Mix.printFoodHubFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, "Product Category Sale Report", tvSelectedDate.getText().toString(), null, reports, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "", myPreferences);
                    } else {
                        sunmiPrinter.printFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, "Product Category Sale Report", tvSelectedDate.getText().toString(), null, reports, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "", myPreferences);
                    }
                    Thread.sleep(200);
                    getActivity().onBackPressed();
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80")
                        || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80")
                        || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")
                        || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80)
                        || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    // For this model family, a non-empty ip means network printing; an empty or
                    // missing ip falls back to Bluetooth.
                    if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                        wifiPrinter.connect(defaultPrinter.ip);
                        wifiPrinter.printFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, "Product Category Sale Report", tvSelectedDate.getText().toString(), null, reports, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "", myPreferences);
                        Thread.sleep(200);
                        getActivity().onBackPressed();
                    } else {
                        try {
                            // Bluetooth prints only to an already connected printer. Otherwise a
                            // snackbar reports that no device was found, and the screen stays
                            // open.
                            if (bluetoothPrinter != null) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    bluetoothPrinter.printFullReport(myApp.businessLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, "Product Category Sale Report", tvSelectedDate.getText().toString(), null, reports, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "");
                                    Thread.sleep(200);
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
            } else {
                ToastUtils.makeSnackToast(getActivity(), "No printer model found");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call builds the helper and initializes it with this ip. Later calls only reopen
     * the existing connection and do not use ipAddress.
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
        // Releases the helper's connection and clears the field when the fragment is destroyed.
        if (hccPos80PrinterHelper != null) {
            hccPos80PrinterHelper.closeConnection();
            hccPos80PrinterHelper = null;
        }
        super.onDestroy();
    }

    /**
     * The local-database path for manual sync mode. doInBackground fills result off the main
     * thread, and onPostExecute swaps it into reports on the main thread.
     */
    private class ReportAsync extends AsyncTask<String, String, String> {
        /**
         * Rows collect here rather than in reports, so the shared list only changes on the main
         * thread.
         */
        private final ArrayList<Object> result = new ArrayList<>();

        @Override
        protected String doInBackground(String... strings) {
            try {
                ArrayList<Object> params = new ArrayList<>();
                params.add(fromDateString);
                params.add(toDateString);
                // Both bounds are bound as parameters in order, and date() drops the time part, so
                // the range is inclusive on whole days: with from and to both set to today, only
                // today's orders match. Rows are grouped by the product's category_id; COUNT(*)
                // counts order item rows, and SUM adds up their totals.
                SimpleSQLiteQuery categoryQuery =
                        new SimpleSQLiteQuery("SELECT COUNT(*) as total, SUM(OrderItem.total) as value, Category.name as name FROM OrderItem " +
                                "LEFT JOIN Product ON Product.id= OrderItem.product_id " +
                                "LEFT JOIN Category ON Category.id= Product.category_id " +
                                "LEFT JOIN 'Order' ON 'Order'._id= OrderItem._order_id " +
                                "WHERE date('Order'.created_at) >= ?  AND date('Order'.created_at) <= ? AND is_delete=0 GROUP BY Product.category_id", params.toArray());
                // Runs the raw query through reportDao. Each row's name, total and value columns
                // map onto category_name, count and total.
                List<DaoReportNameTotalValue> orderTypeReport = appDatabase.reportDao().getOrderStatusReport(categoryQuery);
                for (DaoReportNameTotalValue orderReportCount : orderTypeReport) {
                    SalesReport salesReport = new SalesReport();
                    salesReport.category_name = orderReportCount.name;
                    salesReport.count = orderReportCount.total;
                    salesReport.total = orderReportCount.value;
                    result.add(salesReport);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Replaces the list contents, hides the progress view and reveals the data area.
                reports.clear();
                reports.addAll(result);
                llProgress.setVisibility(View.GONE);
                llData.setVisibility(View.VISIBLE);
                reportAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
