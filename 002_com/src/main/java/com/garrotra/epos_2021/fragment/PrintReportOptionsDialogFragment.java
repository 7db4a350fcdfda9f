/*
 * Loads transaction report summaries for the current business from the server, lets the user pick
 * one of the returned filters, previews its totals and sends the chosen summary to the default
 * receipt printer. onViewCreated runs initViews, setListeners and fetchReports in that order,
 * because fetchReports needs the progress dialog and the filter adapter that initViews creates.
 * The fetched list lives in dynamics, which the filters adapter also reads; clickReport sets
 * reportSummary, which both confirm buttons read. Printing picks a helper by matching the default
 * printer's model name, and the connection held in hccPos80PrinterHelper is closed in onDestroy.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.PrintTransactionsReportAdapter;
import com.garrotra.epos_2021.adapters.ReportSummaryFiltersAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.hcc_pos80c.HccPos80PrinterHelper;
import com.garrotra.epos_2021.comman.printer.SunmiPrinter;
import com.garrotra.epos_2021.comman.printer.SunmiPrinterV3Mix;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.TransactionSummary;
import com.garrotra.epos_2021.models.TransactionSummaryDynamic;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Hosted as a plain fragment; the filter selection card and the report preview card are swapped by
 * toggling their visibility instead of moving to a new screen.
 */
public class PrintReportOptionsDialogFragment extends BaseFragment {

    private DialogDismissListener dialogDismissListener;
    private CardView cvViewReport, cvPrintFilterSelection;
    private RadioGroup rgDateRange;
    private MaterialButton btnConfirm, btnConfirmPrint, btnCancel, btnCancelPrint;
    /**
     * Summary of the filter last picked in clickReport; it stays null until a report is picked,
     * and both confirm buttons do nothing while it is null.
     */
    TransactionSummary reportSummary;
    private TextView tvInfo, tvTitle, tvDate;
    /**
     * Placeholder values only; initViews replaces both with today's date before fetchReports sends
     * them.
     */
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";

    /**
     * The radio listener replaces fromCalendar and toCalendar with fresh instances on each change,
     * so an earlier shift by add never carries over to the next choice.
     */
    private Calendar todayCalendar = Calendar.getInstance();
    private Calendar fromCalendar = Calendar.getInstance();
    private Calendar toCalendar = Calendar.getInstance();
    protected AlertDialog progressDialog;
    protected MyApp myApp = MyApp.getInstance();
    /**
     * Field initializers run top to bottom when the fragment is constructed, so loggedInAdmin must
     * be read here before selectedBusiness below can read selected_business from it.
     */
    protected Admin loggedInAdmin = myApp.myPreferences.getLoggedInAdmin();
    /**
     * Backing list shared with filtersAdapter; fetchReports changes it in place so the adapter
     * keeps the same reference.
     */
    private ArrayList<TransactionSummaryDynamic> dynamics = new ArrayList<>();
    private ReportSummaryFiltersAdapter filtersAdapter;
    private RecyclerView rvFilters, rvReportList;
    private PrintTransactionsReportAdapter printTransactionsReportAdapter;
    private ZoneRichPrinter zoneRichPrinter;
    Printer defaultPrinter;
    private SunmiPrinter sunmiPrinter;
    private SunmiPrinterV3Mix sunmiPrinterV3Mix;
    private HccPos80PrinterHelper hccPos80PrinterHelper;
    protected Business selectedBusiness = loggedInAdmin.selected_business;

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Arguments are an empty Bundle; the fragment takes no input and gets all its data from
     * preferences and the server.
     */
    public static PrintReportOptionsDialogFragment getInstance() {
        PrintReportOptionsDialogFragment dialogFragment = new PrintReportOptionsDialogFragment();
        Bundle bundle = new Bundle();

        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_print_report_options_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception in these three steps is only printed, so a failure in initViews can leave
        // views unset and the later steps fail inside their own catch blocks.
        try {
            initViews(view);
            setListeners();
            fetchReports();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            sunmiPrinter = new SunmiPrinter(getActivity());
            // sunmiPrinterV3Mix is only created when the device model matches this string, and
            // performPrint checks the same condition before it uses that helper.
            if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                sunmiPrinterV3Mix = new SunmiPrinterV3Mix(requireActivity());
            }
            defaultPrinter = myPreferences.getDefaultPrinter();
            // connectZonerich returns the instance to keep, so the field is reassigned with its
            // result rather than reusing the one built above.
            zoneRichPrinter = myApp.connectZonerich(zoneRichPrinter, defaultPrinter);
            progressDialog = CommonFunctions.customProgressDialog(getActivity(), "Loading...");

            // Both calendars were just created, so fromDate and toDate are the same yyyy-MM-dd
            // string for today, which is the range the first fetch asks for.
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");

            cvViewReport = view.findViewById(R.id.cvViewReport);
            cvPrintFilterSelection = view.findViewById(R.id.cvPrintFilterSelection);
            rgDateRange = view.findViewById(R.id.rgDateRange);
            btnConfirm = view.findViewById(R.id.btnConfirm);
            btnConfirmPrint = view.findViewById(R.id.btnConfirmPrint);
            btnCancel = view.findViewById(R.id.btnCancel);
            btnCancelPrint = view.findViewById(R.id.btnCancelPrint);
            tvInfo = view.findViewById(R.id.tvInfo);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDate = view.findViewById(R.id.tvDate);
            rvFilters = view.findViewById(R.id.rvFilters);
            rvReportList = view.findViewById(R.id.rvReportList);
            rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // The click callback ignores the position and passes the row's data object to
            // clickReport.
            filtersAdapter = new ReportSummaryFiltersAdapter(dynamics, (position, data) -> clickReport(data));
            rvFilters.setAdapter(filtersAdapter);
            printTransactionsReportAdapter = new PrintTransactionsReportAdapter(new ArrayList<>());
            rvReportList.setAdapter(printTransactionsReportAdapter);

            // Kept disabled until clickReport has stored a report, so the preview cannot open with
            // no data.
            btnConfirm.setEnabled(false);

            // The model name is trimmed and lowercased before a case-insensitive comparison, and
            // when it matches Constants.HCC_POS80C the printer connection is opened now rather
            // than when printing starts.
            if (defaultPrinter != null && defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                initHccPosPrinter(defaultPrinter.ip);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clickReport(Object data) {
        try {
            // If data is not a TransactionSummaryDynamic, the cast throws and the catch below
            // leaves the previous reportSummary and button state unchanged.
            TransactionSummaryDynamic transactionSummaryDynamic = (TransactionSummaryDynamic) data;
            this.reportSummary = transactionSummaryDynamic.report;

            // By default the label holds only the start date, parsed with
            // Constants.PHP_DATE_TIME_FORMAT and shown as dd MMM yyyy.
            this.reportSummary.date_range = "Date: " + CommonFunctions.formatUnknownDateTime(transactionSummaryDynamic.from_date, Constants.PHP_DATE_TIME_FORMAT, "dd MMM yyyy");

            // For the last_3_days filter the label shows a range instead, built from from_date and
            // to_date in the form Date: start to end.
            if(transactionSummaryDynamic.filter.equalsIgnoreCase("last_3_days")) {
                reportSummary.date_range = transactionSummaryDynamic.from_date;
                this.reportSummary.date_range = "Date: " + CommonFunctions.formatUnknownDateTime(transactionSummaryDynamic.from_date, Constants.PHP_DATE_TIME_FORMAT, "dd MMM yyyy") + " to " + CommonFunctions.formatUnknownDateTime(transactionSummaryDynamic.to_date, Constants.PHP_DATE_TIME_FORMAT, "dd MMM yyyy");
            }

            btnConfirm.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            // Only updates fromDate and toDate, which fetchReports reads when it builds its
            // request.
            rgDateRange.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rbToday) {
                    fromCalendar = Calendar.getInstance();
                    toCalendar = Calendar.getInstance();

                    fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
                    toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
                } else if (checkedId == R.id.rbYesterday) {
                    fromCalendar = Calendar.getInstance();
                    toCalendar = Calendar.getInstance();

                    // Both ends move back one day, so yesterday is a single-day range.
                    fromCalendar.add(Calendar.DATE, -1);
                    toCalendar.add(Calendar.DATE, -1);

                    fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
                    toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
                } else if (checkedId == R.id.rb3days) {
                    fromCalendar = Calendar.getInstance();
                    toCalendar = Calendar.getInstance();

                    // Only the start moves back, so if today is the 10th the range runs from the
                    // 7th to the 10th.
                    fromCalendar.add(Calendar.DATE, -3);

                    fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
                    toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
                }
            });

            // Switches to the preview card and builds five label and value rows from reportSummary
            // for the report list adapter.
            btnConfirm.setOnClickListener(view -> {
                if (reportSummary != null) {
                    tvDate.setText(reportSummary.date_range);

                    cvPrintFilterSelection.setVisibility(View.GONE);
                    cvViewReport.setVisibility(View.VISIBLE);

                    ArrayList<TransactionSummaryDynamic> transactionSummaryDynamics = new ArrayList<>();

                    TransactionSummaryDynamic dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Transaction";
                    dynamic.value = reportSummary.totalTransaction;
                    transactionSummaryDynamics.add(dynamic);

                    dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Refund Amount";
                    // Amounts get the currency symbol and the MyApp.df number format, while the
                    // count fields are passed through as they are.
                    dynamic.value = MyApp.currencySymbol + MyApp.df.format(reportSummary.totalRefundAmount);
                    transactionSummaryDynamics.add(dynamic);

                    dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Refund Transactions";
                    dynamic.value = reportSummary.totalRefundTransactions;
                    transactionSummaryDynamics.add(dynamic);

                    dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Successful Amount";
                    dynamic.value = MyApp.currencySymbol + MyApp.df.format(reportSummary.totalSuccessfulAmount);
                    transactionSummaryDynamics.add(dynamic);

                    dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Successful Transactions";
                    dynamic.value = reportSummary.totalSuccessfulTransactions;
                    transactionSummaryDynamics.add(dynamic);

                    printTransactionsReportAdapter.notifyList(transactionSummaryDynamics);
                }
            });

            // Prints whatever summary was last picked; it does not require the preview to have
            // been opened first.
            btnConfirmPrint.setOnClickListener(view -> {
                if (reportSummary != null) {
                    performPrint(reportSummary);
                }
            });

            btnCancel.setOnClickListener(view -> getActivity().onBackPressed());

            // Returns to filter selection without clearing reportSummary, so confirming again
            // shows the same report.
            btnCancelPrint.setOnClickListener(view -> {
                cvPrintFilterSelection.setVisibility(View.VISIBLE);
                cvViewReport.setVisibility(View.GONE);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchReports() {
        try {
            // The progress dialog is shown on the UI thread and is dismissed in both onResponse
            // and onError.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());

            // POST to the report summary endpoint with the business id as a path parameter;
            // dynamic is sent as 1, and the body is parsed as a list of TransactionSummaryDynamic.
            AndroidNetworking.post(ApiEndPoints.MERCHANT_REPORT_SUMMARY)
                    .addPathParameter("business_id", myApp.myPreferences.getBusinessId())
                    .addBodyParameter("from_date", fromDate)
                    .addBodyParameter("to_date", toDate)
                    .addBodyParameter("dynamic", "1")
                    .build()
                    .getAsObjectList(TransactionSummaryDynamic.class, new ParsedRequestListener<List<TransactionSummaryDynamic>>() {
                        @Override
                        public void onResponse(List<TransactionSummaryDynamic> response) {
                            try {
                                // The response is only applied while the fragment is still
                                // attached to an activity.
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                        // Clearing and refilling the shared list keeps
                                        // filtersAdapter bound to the same instance it was built
                                        // with.
                                        dynamics.clear();
                                        dynamics.addAll(response);
                                        filtersAdapter.notifyDataSetChanged();
                                        // When the server returns at least one filter, the first
                                        // is marked selected in the adapter and loaded through
                                        // clickReport, and the adapter is refreshed again to show
                                        // the highlight.
                                        if(dynamics.size() > 0) {
                                            filtersAdapter.selectedFilter = dynamics.get(0).filter;
                                            clickReport(dynamics.get(0));
                                            filtersAdapter.notifyDataSetChanged();
                                        }
                                    });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // Only a 400 response is parsed into ApiError and shown as a
                                // toast; any other error code just closes the dialog.
                                if (anError.getErrorCode() == 400) {
                                    ApiError error = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeLongToast(getActivity(), error.getMessage());
                                }
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void performPrint(TransactionSummary transactionSummary) {
        try {
            // Header and footer texts come from selectedBusiness, which was read when the fragment
            // was constructed.
            String footerA = selectedBusiness.footer_a;
            String footerB = selectedBusiness.footer_b;
            String headerA = selectedBusiness.header_a;
            String headerB = selectedBusiness.header_b;

            // The model name is tested against each branch in order and only the first match
            // prints; if no branch matches, nothing is printed but the screen still closes below.
            if (defaultPrinter != null && defaultPrinter.printer_model_name != null) {
                // Matches any model name containing 88 h, and this is tested before the other
                // models.
                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h")) {

                    zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                    zoneRichPrinter.printMerchantPaymentReport(transactionSummary, myApp.businessLogo, headerA, headerB, footerA, footerB);
                } else if (defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {

                    // Reopens the existing connection, or builds the helper if initViews did not.
                    initHccPosPrinter(defaultPrinter.ip);
                    hccPos80PrinterHelper.printMerchantPaymentReport(transactionSummary, myApp.businessLogo, headerA, headerB, footerA, footerB);
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("sunmi") || defaultPrinter.printer_model_name.toLowerCase().contains("t2")) {

                    // The same device model check used in initViews picks which of the two helpers
                    // prints.
                    if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
                        sunmiPrinterV3Mix.printMerchantPaymentReport(transactionSummary, myApp.businessLogo, headerA, headerB, footerA, footerB);
                    else
                        sunmiPrinter.printMerchantPaymentReport(transactionSummary, myApp.businessLogo, headerA, headerB, footerA, footerB);
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {

                    // Inside this group, yoke4 models print through myApp.iMinPrinterUtils, and
                    // every other name in the group goes through zoneRichPrinter after connecting
                    // to the printer's ip.
                    if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4"))
                        myApp.iMinPrinterUtils.printMerchantPaymentReport(transactionSummary, myApp.businessLogo, headerA, headerB, footerA, footerB);
                    else {
                        zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                        zoneRichPrinter.printMerchantPaymentReport(transactionSummary, myApp.businessLogo, headerA, headerB, footerA, footerB);
                    }
                }
            }

            // The screen is closed right after the print call returns, whichever branch ran.
            if (getActivity() != null)
                getActivity().onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Initialize HCC Printer
    private void initHccPosPrinter(String printerIp) {
        // The helper is created and initialised with the ip only the first time; later calls just
        // reopen its connection and ignore printerIp.
        if (hccPos80PrinterHelper == null) {
            hccPos80PrinterHelper = new HccPos80PrinterHelper();
            hccPos80PrinterHelper.initPrinter(printerIp, requireContext());
        } else
            hccPos80PrinterHelper.openConnection();
    }

    @Override
    public void onDestroy() {
        // The connection is closed and the field set to null, so initHccPosPrinter would build a
        // new helper if it were called again.
        if (hccPos80PrinterHelper != null) {
            hccPos80PrinterHelper.closeConnection();
            hccPos80PrinterHelper = null;
        }
        super.onDestroy();
    }
}
