/*
 * Shows a merchant's card and order transactions for one chosen day, with an archived or refunded
 * view chosen by a "type" argument. The four date buttons set a one-day range, and
 * fetchTransactions pulls one page of up to 100 items, sorts them newest first and groups them by
 * day into the shared transactions list behind the adapter. Scrolling to the bottom loads the next
 * page, and isLoading stops paging once the loaded count matches the server totals. Checked rows
 * gather ids into three lists that archiveUnArchiveTransactions posts. A row's refund or reprint
 * action leads to printTransaction, which picks a printer path from the default printer's model
 * name.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.comman.bluetoothprinter.BluetoothPrinter;
import com.garrotra.epos_2021.comman.hcc_pos80c.HccPos80PrinterHelper;
import com.garrotra.epos_2021.comman.printer.SunmiPrinter;
import com.garrotra.epos_2021.comman.printer.SunmiPrinterV3Mix;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.fragment.ConfirmationDialogFragment;
import com.garrotra.epos_2021.interfaces.PrinterConnected;
import com.garrotra.epos_2021.merchant.adapters.MerchantTransactionsAdapter;
import com.garrotra.epos_2021.merchant.models.MerchantBusinessesAllTransaction;
import com.garrotra.epos_2021.merchant.models.MerchantOrderTransaction;
import com.garrotra.epos_2021.merchant.models.MerchantPaypalTransaction;
import com.garrotra.epos_2021.merchant.models.MerchantTransaction;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.MerchantUserPermission;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Starts in manageIntents, which sets the view flags, and then onViewCreated, which builds views,
 * reads receipt settings, labels the date buttons and wires listeners. The last of those steps
 * fires the first fetch.
 */
public class MerchantTransactionsFragment extends BaseFragment {
    /**
     * Mixed list of MerchantTransaction, MerchantOrderTransaction and MerchantPaypalTransaction
     * objects, passed to the adapter at construction. The fragment changes it in place with clear
     * and addAll and then calls notifyDataSetChanged so the rows follow.
     */
    private ArrayList<Object> transactions = new ArrayList<>();
    private MerchantTransactionsAdapter merchantTransactionsAdapter;
    private TextView tvTotal, tvMonth, tvErrorMessage, tvSelectedTransactions, tvSelectTransactions;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Blocks the scroll listener from asking for another page. onScrolled sets it while a page
     * request runs, and each successful response sets it again: true once every item the server
     * reports has been loaded, false otherwise.
     */
    private boolean isLoading = false;
    /**
     * Ids of checked card rows. The adapter's check callback keeps it free of duplicates, and it
     * is sent as the JSON "stripe_ids" body value when archiving.
     */
    private ArrayList<String> checkedStripeIds = new ArrayList<>();
    /**
     * Ids of checked rows of the paypal type, sent as the JSON "paypal_ids" body value. Kept
     * without duplicates in the same way.
     */
    private ArrayList<String> checkedPaypalIds = new ArrayList<>();
    /**
     * Ids of checked order rows, sent as the JSON "order_ids" body value. Cleared together with
     * the other two lists whenever page 1 loads or unSelectAll runs.
     */
    private ArrayList<String> checkedOrderIds = new ArrayList<>();
    /**
     * True when the "type" argument is "archived". The archive button then unarchives, and
     * requests carry filter=archived.
     */
    private boolean archivedTransactions = false;
    /**
     * True when the "type" argument is "refunded". Row selection and the refund action are then
     * hidden, and paging counts only card transactions.
     */
    private boolean refundedTransactions = false;
    private LinearLayout llArchiveActions;
    private MaterialButton btnArchive, btnCancel, btnDayBeforeYesterday, btn2DayBeforeYesterday, btnYesterday, btnToday;
    /**
     * Placeholder range only: updateViews overwrites both strings from the calendars before the
     * first request, which btnToday.performClick in setListeners triggers.
     */
    private String fromDateString = "2019-06-01";
    private String toDateString = "2020-12-31";
    private AlertDialog progressDialog;
    private ImageView ivBack;
    /**
     * Read once when the fragment object is built, from the admin stored in preferences. Its
     * header, footer and permission fields feed receipts and the role-based permission chosen in
     * initViews.
     */
    private Business selectedBusiness = myPreferences.getLoggedInAdmin().selected_business;
    private Printer defaultPrinter;
    /**
     * Alignment code passed to most printer helpers: 0 by default, 1 when ticket_header_type is
     * "center", 2 when it is "right".
     */
    private int headerAlignment = 0;
    public BluetoothPrinter bluetoothPrinter;
    /**
     * Start and end of the day range. Each date button replaces both with fresh instances shifted
     * by the same number of days, so from and to always name the same day.
     */
    private Calendar fromCalendar = Calendar.getInstance();
    private Calendar toCalendar = Calendar.getInstance();
    private SunmiPrinter sunmiPrinter;
    private SunmiPrinterV3Mix sunmiPrinterV3Mix;
    public WifiPrinter wifiPrinter;
    private ZoneRichPrinter zoneRichPrinter;
    /**
     * Page number sent as "page". It resets to 1 on swipe refresh, date change, archive and
     * refund, and rises by one each time the list is scrolled to its end.
     */
    private int currentPage = 1;
    private HccPos80PrinterHelper hccPos80PrinterHelper;
    /**
     * Site-level header and footer texts, used only by the bluetooth receipt in the model-name
     * branch. Any of them may be null when findSetting finds nothing, and the print call then
     * falls back to "".
     */
    private SiteSetting ticketHeaderSetting, footerASetting, footerBSetting;
    /**
     * Permissions for the merchant's role, or null for roles other than 1 and 2. A null value
     * hides both the refund action and the Select control.
     */
    private MerchantUserPermission permission;

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // Runs before the view is built, so the flags are already set when initViews picks titles
        // and the adapter's refund flag.
        if (getArguments() != null) {
            String type = getArguments().getString("type");
            if (!Validators.isNullOrEmpty(type)) {
                // Both flags come from the same string, so at most one is true. Any other value,
                // or a missing one, leaves the default list with both false.
                refundedTransactions = type.equalsIgnoreCase("refunded");
                archivedTransactions = type.equalsIgnoreCase("archived");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_merchant_transactions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initViews creates the adapter and finds the views that setBtnDate and
        // setListeners use. setListeners comes last because its performClick starts a fetch that
        // needs everything else ready. An exception anywhere skips the remaining steps but is only
        // printed.
        try {
            initViews(view);
            loadSettings();
            setBtnDate();
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadSettings() {
        try {
            SiteSetting settingH = myApp.findSetting("ticket_header_type");
            if (settingH != null) {
                // The two checks cannot both match, so a "right" or "center" value gives 2 or 1
                // and anything else keeps 0. A null value throws and is caught below, which also
                // skips loading the three texts.
                if (settingH.value.equalsIgnoreCase("right")) {
                    headerAlignment = 2;
                }
            }
            if (settingH != null) {
                if (settingH.value.equalsIgnoreCase("center")) {
                    headerAlignment = 1;
                }
            }
            // Each may come back null; printTransaction checks for null before reading .value.
            ticketHeaderSetting = myApp.findSetting("ticket_header");
            footerASetting = myApp.findSetting("footer_a");
            footerBSetting = myApp.findSetting("footer_b");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initViews(@NonNull View view) {
        try {
            int role = myPreferences.getMerchantRole();
            // Role 2 takes admin_permissions and role 1 takes supervisor_permissions. Any other
            // role gets null, which turns off refund and archive selection.
            if (role == 2) {
                permission = selectedBusiness.admin_permissions;
            } else if (role == 1) {
                permission = selectedBusiness.supervisor_permissions;
            } else {
                permission = null;
            }
            progressDialog = CommonFunctions.customProgressDialog(getActivity());
            // The printer chosen for card receipts, when myApp has one, replaces the preference
            // default for every print from this screen.
            defaultPrinter = myPreferences.getDefaultPrinter();
            Printer posDefaultPrinter = myApp.getDefaultPrinterForCardReceipt();
            if (posDefaultPrinter != null) {
                defaultPrinter = posDefaultPrinter;
            }
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            // connectZonerich returns the instance to use, so the field is replaced by its result
            // and not just by the object built on the line above.
            zoneRichPrinter = myApp.connectZonerich(zoneRichPrinter, defaultPrinter);

            // Kept in its own try so that a null defaultPrinter or model name only skips the wifi
            // connection. Without it, the NullPointerException would abort the view setup below.
            try {
                wifiPrinter = WifiPrinter.getInstance();
                // Connects the shared WifiPrinter at once only for model names containing either
                // KP80 constant. Other printers connect later, inside printTransaction.
                if (defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    wifiPrinter.connect(defaultPrinter.ip);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            sunmiPrinter = new SunmiPrinter(getActivity());
            // sunmiPrinterV3Mix is created only when the device model equals the v3_mix string
            // resource, and printTransaction uses it under the same check; on other devices it
            // stays null.
            if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                sunmiPrinterV3Mix = new SunmiPrinterV3Mix(requireActivity());
            }
            tvErrorMessage = view.findViewById(R.id.tvErrorMessage);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTotal = view.findViewById(R.id.tvTotal);
            tvMonth = view.findViewById(R.id.tvTitleMain);
            tvSelectTransactions = view.findViewById(R.id.tvSelectTransactions);
            tvSelectedTransactions = view.findViewById(R.id.tvSelectedTransactions);
            TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
            llArchiveActions = view.findViewById(R.id.llArchiveAction);
            btnArchive = view.findViewById(R.id.btnArchive);
            btnCancel = view.findViewById(R.id.btnCancel);
            btnDayBeforeYesterday = view.findViewById(R.id.btnDayBeforeYesterday);
            btn2DayBeforeYesterday = view.findViewById(R.id.btn2DayBeforeYesterday);
            btnYesterday = view.findViewById(R.id.btnYesterday);
            btnToday = view.findViewById(R.id.btnToday11);
            ivBack = view.findViewById(R.id.ivBack);
            RecyclerView rvTransactions = view.findViewById(R.id.rvTransactions);
            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

            tvSubTitle.setVisibility(View.GONE);

            if (refundedTransactions) {
                tvSelectTransactions.setVisibility(View.GONE);
            }
            // Archived mode reuses the archive button for the reverse action.
            // archiveUnArchiveTransactions then posts to the unarchive endpoint.
            if (archivedTransactions) {
                tvTitle.setText("Archived Transactions");
                btnArchive.setText("Unarchive");
            }
            if (refundedTransactions) {
                tvTitle.setText("Refunded Transactions");
            }

            // The second argument turns on the refund action only outside the refunded view and
            // only when the role's permission allows refunds. The three callbacks handle check
            // toggling, refund and reprint, in that order.
            merchantTransactionsAdapter = new MerchantTransactionsAdapter(transactions, !refundedTransactions && permission != null && permission.refund, (position, data) -> {
                if (data instanceof MerchantTransaction) {
                    // Manage stripes items
                    MerchantTransaction merchantTransaction = (MerchantTransaction) data;
                    // The adapter has already flipped checked on the item, so the callback only
                    // mirrors that state into the id list. contains keeps an id from being added
                    // twice when the same row is reported more than once.
                    if (merchantTransaction.checked) {
                        if (!checkedStripeIds.contains(merchantTransaction.id)) {
                            checkedStripeIds.add(merchantTransaction.id);
                        }
                    } else {
                        checkedStripeIds.remove(merchantTransaction.id);
                    }
                }
                if (data instanceof MerchantPaypalTransaction) {
                    // Manage paypal items
                    MerchantPaypalTransaction merchantPaypalTransaction = (MerchantPaypalTransaction) data;
                    if (merchantPaypalTransaction.checked) {
                        if (!checkedPaypalIds.contains(merchantPaypalTransaction.id)) {
                            checkedPaypalIds.add(merchantPaypalTransaction.id);
                        }
                    } else {
                        checkedPaypalIds.remove(merchantPaypalTransaction.id);
                    }
                }
                if (data instanceof MerchantOrderTransaction) {
                    // Manage order items
                    MerchantOrderTransaction merchantOrderTransaction = (MerchantOrderTransaction) data;
                    if (merchantOrderTransaction.checked) {
                        if (!checkedOrderIds.contains(merchantOrderTransaction.id)) {
                            checkedOrderIds.add(merchantOrderTransaction.id);
                        }
                    } else {
                        checkedOrderIds.remove(merchantOrderTransaction.id);
                    }
                }

                // The label and the action bar follow the sum of all three lists. For example, 2
                // card ids plus 1 order id shows "3 transactions selected"; with no ids left the
                // bar is hidden.
                if (checkedStripeIds.size() + checkedPaypalIds.size() + checkedOrderIds.size() > 0) {
                    tvSelectedTransactions.setText(checkedStripeIds.size() + checkedPaypalIds.size() + checkedOrderIds.size() + " transactions selected");
                    llArchiveActions.setVisibility(View.VISIBLE);
                } else {
                    llArchiveActions.setVisibility(View.GONE);
                }
                merchantTransactionsAdapter.notifyDataSetChanged();
            }, (position, data) -> {
                // Only card transactions can be refunded, and refundTransaction first asks for an
                // amount and then for a password.
                if(data instanceof MerchantTransaction) {
                    MerchantTransaction merchantTransaction = (MerchantTransaction) data;
                    refundTransaction(merchantTransaction);
                }
            }, (position, data) -> {
                // Reprints start as a merchant copy, so printTransaction offers a customer copy
                // afterwards on the paths that prompt for one.
                if(data instanceof MerchantTransaction) {
                    MerchantTransaction merchantTransaction = (MerchantTransaction) data;
                    printTransaction("Merchant copy",merchantTransaction,getString(R.string.re_print));
                }
            });
            rvTransactions.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvTransactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Fires when the last fully visible row is the last item in the list.
                    // currentPage is raised before fetchTransactions so the request asks for the
                    // next page. isLoading then blocks repeat triggers until the response sets it
                    // again.
                    if (!isLoading) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == transactions.size() - 1) {
                            // Bottom of the list reached
                            // Load more items
                            currentPage++;
                            fetchTransactions();
                            isLoading = true;
                        }
                    }
                }
            });
            rvTransactions.setAdapter(merchantTransactionsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setListeners() {
        try {
            // A pull to refresh reloads from page 1, and the response clears the list and all
            // selections before adding rows.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                currentPage = 1;
                fetchTransactions();
            });
            tvSelectTransactions.setOnClickListener(v -> {
                // Toggles checkbox mode in the adapter. Leaving it through "Select" clears every
                // checked flag and id so that nothing hidden stays selected.
                merchantTransactionsAdapter.showCheck = !merchantTransactionsAdapter.showCheck;
                merchantTransactionsAdapter.notifyDataSetChanged();
                if (merchantTransactionsAdapter.showCheck) {
                    tvSelectTransactions.setText("Cancel");
                } else {
                    tvSelectTransactions.setText("Select");
                    unSelectAll();
                }
            });
            // Cancel reuses the Select control's click, so it leaves checkbox mode and clears the
            // selection the same way.
            btnCancel.setOnClickListener(v -> tvSelectTransactions.performClick());
            btnArchive.setOnClickListener(v -> archiveUnArchiveTransactions());
            ivBack.setOnClickListener(v -> getActivity().onBackPressed());
            btnToday.setOnClickListener(v -> setButtonTintForButton(Constants.TODAY_CLICKED));
            btnYesterday.setOnClickListener(v -> setButtonTintForButton(Constants.YESTERDAY_CLICKED));
            btnDayBeforeYesterday.setOnClickListener(view -> setButtonTintForButton(Constants.DAY_BEFORE_YESTERDAY_CLICKED));
            btn2DayBeforeYesterday.setOnClickListener(view -> setButtonTintForButton(Constants._2_DAY_BEFORE_YESTERDAY_CLICKED));

            // Selects today on entry. setButtonTintForButton then sets the range and starts the
            // first page request.
            btnToday.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBtnDate() {
        try {
            // Labels the four buttons with today and the three days before it, as dd/MM/yy,
            // matching the offsets 0, -1, -2 and -3 that setButtonTintForButton applies.
            String btnTodayDate = CommonFunctions.formatMiliToDesireFormat(Calendar.getInstance(Locale.getDefault()).getTimeInMillis(), "dd/MM/yy");
            btnToday.setText(btnTodayDate);

            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.add(Calendar.DATE, -1);
            String btnYesterdayDate = CommonFunctions.formatMiliToDesireFormat(calendar.getTimeInMillis(), "dd/MM/yy");
            btnYesterday.setText(btnYesterdayDate);

            Calendar calendarDBeforeYesterday = Calendar.getInstance(Locale.getDefault());
            calendarDBeforeYesterday.add(Calendar.DATE, -2);
            String btnDBYesterdayDate = CommonFunctions.formatMiliToDesireFormat(calendarDBeforeYesterday.getTimeInMillis(), "dd/MM/yy");
            btnDayBeforeYesterday.setText(btnDBYesterdayDate);

            Calendar calendar2DBeforeYesterday = Calendar.getInstance();
            calendar2DBeforeYesterday.add(Calendar.DATE, -3);
            String btnDBDBYesterdayDate = CommonFunctions.formatMiliToDesireFormat(calendar2DBeforeYesterday.getTimeInMillis(), "dd/MM/yy");
            btn2DayBeforeYesterday.setText(btnDBDBYesterdayDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setButtonTintForButton(String isFromButton) {
        // Highlights the pressed button and greys the rest, then sets from and to to the same day.
        // With today as day N, the buttons give N, N-1, N-2 and N-3.
        if (Objects.equals(isFromButton, Constants.TODAY_CLICKED)) {
            btnToday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.persian_green));
            btnYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            btnDayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            btn2DayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));

            toCalendar = Calendar.getInstance();
            fromCalendar = Calendar.getInstance();
        } else if (Objects.equals(isFromButton, Constants.YESTERDAY_CLICKED)) {
            btnToday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            btnYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.persian_green));
            btnDayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            btn2DayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));

            toCalendar = Calendar.getInstance();
            fromCalendar = Calendar.getInstance();
            fromCalendar.add(Calendar.DATE, -1);
            toCalendar.add(Calendar.DATE, -1);
        } else if (Objects.equals(isFromButton, Constants._2_DAY_BEFORE_YESTERDAY_CLICKED)) {
            btnToday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            btnDayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            btn2DayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.persian_green));
            btnYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));

            toCalendar = Calendar.getInstance();
            fromCalendar = Calendar.getInstance();
            fromCalendar.add(Calendar.DATE, -3);
            toCalendar.add(Calendar.DATE, -3);
        } else {
            btnToday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            btnDayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.persian_green));
            btnYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            btn2DayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));

            toCalendar = Calendar.getInstance();
            fromCalendar = Calendar.getInstance();
            fromCalendar.add(Calendar.DATE, -2);
            toCalendar.add(Calendar.DATE, -2);
        }
        // The old rows are dropped before the request so that the previous day's items are not
        // shown while the new ones load. The page is reset so the response replaces the list and
        // does not append to it.
        transactions.clear();
        merchantTransactionsAdapter.notifyDataSetChanged();
        updateViews();
        currentPage = 1;
        tvMonth.setVisibility(View.GONE);
        tvTotal.setVisibility(View.GONE);
        fetchTransactions();
    }

    private void updateViews() {
        try {
            // Turns both calendars into the yyyy-MM-dd strings that generateTransactionParams
            // sends as from_date and to_date.
            fromDateString = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDateString = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap<String, String> generateTransactionParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("from_date", fromDateString);
        params.put("to_date", toDateString);
        params.put("page", String.valueOf(currentPage));
        // Page size is fixed at 100. The paging check compares the loaded count with the server
        // totals and does not use this value.
        params.put("per_page", String.valueOf(100));
        // The two flags cannot both be true, so at most one filter value is set. Without a filter
        // the request asks for the default list.
        if (archivedTransactions) {
            params.put("filter", "archived");
        }
        if (refundedTransactions) {
            params.put("filter", "refunded");
        }

        Log.e("paramsparamsparams", "params " + params);
        return params;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void fetchTransactions() {
        try {
            if (getActivity() != null) {
                // UI changes are posted to the main thread because the method is also called from
                // network callbacks. When the fragment is detached they are skipped, but the
                // request still goes out.
                getActivity().runOnUiThread(() -> {
                    swipeRefreshLayout.setRefreshing(true);
                    tvErrorMessage.setVisibility(View.GONE);
                });
            }
            ANRequest.GetRequestBuilder requestBuilder = AndroidNetworking.get(ApiEndPoints.MERCHANT_BUSINESSES_ALL_TRANSACTIONS);
            // The business id fills the {business_id} path segment, and every entry of the params
            // map becomes a query parameter.
            requestBuilder.addPathParameter("business_id", myApp.myPreferences.getBusinessId());
            requestBuilder.addQueryParameter(generateTransactionParams());

            requestBuilder.build().getAsObject(MerchantBusinessesAllTransaction.class, new ParsedRequestListener() {
                @Override
                public void onResponse(Object response) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));
                    }
                    MerchantBusinessesAllTransaction transactionsModel = (MerchantBusinessesAllTransaction) response;
                    ArrayList<Object> allItems = new ArrayList<>();
                    // Only the card and order lists are merged, each nested under an object of the
                    // same name. The paypal branches in the comparator and in the grouping below
                    // therefore only matter if such objects ever reach allItems.
                    allItems.addAll(transactionsModel.card_transactions.card_transactions);
                    allItems.addAll(transactionsModel.order_transactions.order_transactions);
                    Collections.sort(allItems, new Comparator<Object>() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            // Any item not matched by the type checks keeps a timestamp of 0, and
                            // so sorts after every dated item.
                            Long dateO1 = 0L;
                            Long dateO2 = 0L;
                            if (o1 instanceof MerchantTransaction) {
                                // Card and order dates are parsed as yyyy-MM-dd HH:mm:ss, while
                                // paypal dates use an ISO form ending in a literal Z. A string
                                // that fails to parse would make getTime throw, which the outer
                                // catch handles.
                                dateO1 = CommonFunctions.convertStringDateToDate(((MerchantTransaction) o1).transaction_date_time, "yyyy-MM-dd HH:mm:ss").getTime();
                            }
                            if (o2 instanceof MerchantTransaction) {
                                dateO2 = CommonFunctions.convertStringDateToDate(((MerchantTransaction) o2).transaction_date_time, "yyyy-MM-dd HH:mm:ss").getTime();
                            }
                            if (o1 instanceof MerchantOrderTransaction) {
                                dateO1 = CommonFunctions.convertStringDateToDate(((MerchantOrderTransaction) o1).order_date, "yyyy-MM-dd HH:mm:ss").getTime();
                            }
                            if (o2 instanceof MerchantOrderTransaction) {
                                dateO2 = CommonFunctions.convertStringDateToDate(((MerchantOrderTransaction) o2).order_date, "yyyy-MM-dd HH:mm:ss").getTime();
                            }
                            if (o1 instanceof MerchantPaypalTransaction) {
                                dateO1 = CommonFunctions.convertStringDateToDate(((MerchantPaypalTransaction) o1).sale_created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'").getTime();
                            }
                            if (o2 instanceof MerchantPaypalTransaction) {
                                dateO2 = CommonFunctions.convertStringDateToDate(((MerchantPaypalTransaction) o2).sale_created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'").getTime();
                            }
                            // Comparing o2 with o1 sorts in descending order, newest first. For
                            // example, items from 10:00 and 09:00 end up in the order 10:00,
                            // 09:00.
                            return dateO2.compareTo(dateO1);
                        }
                    });
                    // Only page 1 replaces the list and clears the three id lists; later pages are
                    // appended to what is already loaded.
                    if (currentPage == 1) {
                        transactions.clear();
                        checkedStripeIds.clear();
                        checkedPaypalIds.clear();
                        checkedOrderIds.clear();
                    }
                    // LinkedHashMap keeps the order in which days are first met, and because
                    // allItems is already newest first, the groups come out newest day first.
                    LinkedHashMap<String, ArrayList<Object>> transactionsByDate = new LinkedHashMap<>();
                    for (Object data : allItems) {
                        String date = "";
                        if (data instanceof MerchantTransaction) {
                            MerchantTransaction merchantTransaction = (MerchantTransaction) data;
                            // created holds epoch seconds; appending "000" turns it into
                            // milliseconds. For example, 1600000000 becomes 1600000000000.
                            // transaction_date_time, when present, takes priority.
                            date = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(merchantTransaction.created + "000"), "dd MMM yyyy");
                            if (!Validators.isNullOrEmpty(merchantTransaction.transaction_date_time)) {
                                date = CommonFunctions.formatUnknownDateTime(merchantTransaction.transaction_date_time, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
                            }
                        }
                        if (data instanceof MerchantPaypalTransaction) {
                            MerchantPaypalTransaction merchantPaypalTransaction = (MerchantPaypalTransaction) data;
                            date = CommonFunctions.formatUnknownDateTime(merchantPaypalTransaction.sale_created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM yyyy");
                        }
                        if (data instanceof MerchantOrderTransaction) {
                            MerchantOrderTransaction merchantOrderTransaction = (MerchantOrderTransaction) data;
                            date = CommonFunctions.formatUnknownDateTime(merchantOrderTransaction.order_date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
                        }
                        ArrayList<Object> items = new ArrayList<>();
                        // Each day is collected once, on its first item: the inner loop scans all
                        // items and keeps those whose day label matches. Both passes derive the
                        // label the same way, so every item lands in exactly one group.
                        if (!transactionsByDate.containsKey(date)) {
                            for (Object data2 : allItems) {
                                if (data2 instanceof MerchantTransaction) {
                                    MerchantTransaction merchantTransaction2 = (MerchantTransaction) data2;
                                    String date2 = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(merchantTransaction2.created + "000"), "dd MMM yyyy");
                                    if (!Validators.isNullOrEmpty(merchantTransaction2.transaction_date_time)) {
                                        date2 = CommonFunctions.formatUnknownDateTime(merchantTransaction2.transaction_date_time, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
                                    }
                                    if (date.equalsIgnoreCase(date2)) {
                                        items.add(merchantTransaction2);
                                    }
                                }
                                if (data2 instanceof MerchantPaypalTransaction) {
                                    MerchantPaypalTransaction merchantPaypalTransaction2 = (MerchantPaypalTransaction) data2;
                                    String s = CommonFunctions.formatUnknownDateTime(merchantPaypalTransaction2.sale_created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM yyyy");
                                    if (date.equalsIgnoreCase(s)) {
                                        items.add(merchantPaypalTransaction2);
                                    }
                                }
                                if (data2 instanceof MerchantOrderTransaction) {
                                    MerchantOrderTransaction merchantOrderTransaction2 = (MerchantOrderTransaction) data2;
                                    String s = CommonFunctions.formatUnknownDateTime(merchantOrderTransaction2.order_date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
                                    if (date.equalsIgnoreCase(s)) {
                                        items.add(merchantOrderTransaction2);
                                    }
                                }
                            }
                            transactionsByDate.put(date, items);
                        }
                    }

                    // Flattens the groups back into one ordered list. tvMonth ends up showing the
                    // last key, which is the oldest day on this page. tvTotal shows the server's
                    // total_amount, which is the same on every pass through the loop.
                    for (Map.Entry<String, ArrayList<Object>> entry : transactionsByDate.entrySet()) {
                        tvMonth.setText(entry.getKey());
                        tvTotal.setText("Total:- " + MyApp.currencySymbol + transactionsModel.total_amount);
                        transactions.addAll(entry.getValue());
                    }

                    // The action bar is hidden after every load. The Select control appears only
                    // when the role may archive and there is at least one row.
                    tvSelectTransactions.setEnabled(true);
                    llArchiveActions.setVisibility(View.GONE);
                    if (permission != null && permission.archive && transactions.size() > 0) {
                        tvSelectTransactions.setVisibility(View.VISIBLE);
                    } else {
                        tvSelectTransactions.setVisibility(View.GONE);
                    }
                    if (transactions.size() != 0) {
                        tvMonth.setVisibility(View.VISIBLE);
                        tvTotal.setVisibility(View.VISIBLE);
                    } else {
                        tvMonth.setVisibility(View.GONE);
                        tvTotal.setVisibility(View.GONE);
                    }
                    if (refundedTransactions) {
                        // Paging stops once the loaded count equals the server totals. For
                        // example, a card total of "3" and an order total of "2" stop it at 5
                        // items. The refunded view counts card transactions alone. An empty total
                        // leaves isLoading false, so scrolling can still ask for more.
                        isLoading = !Validators.isNullOrEmpty(transactionsModel.card_transactions.total) && transactions.size() == Integer.parseInt(transactionsModel.card_transactions.total);
                    } else {
                        isLoading = !Validators.isNullOrEmpty(transactionsModel.card_transactions.total) && !Validators.isNullOrEmpty(transactionsModel.order_transactions.total) && transactions.size() == Integer.parseInt(transactionsModel.card_transactions.total) + Integer.parseInt(transactionsModel.order_transactions.total);
                    }
                    merchantTransactionsAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(ANError anError) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            // A failed first page clears the list so that rows from the previous
                            // range do not remain under the new dates. A failed later page keeps
                            // what was already loaded.
                            if (currentPage == 1) {
                                transactions.clear();
                                merchantTransactionsAdapter.notifyDataSetChanged();
                            }
                            swipeRefreshLayout.setRefreshing(false);
                        });
                    }
                    // Only a 400 reply is parsed into ApiError and shown. Other failures just stop
                    // the refresh spinner.
                    if (anError.getErrorCode() == 400) {
                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                        ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void archiveUnArchiveTransactions() {
        try {
            String url = ApiEndPoints.MERCHANT_BUSINESS_ALL_TRANSACTIONS_ARCHIVE;
            // One button serves both actions: the archived view posts to the unarchive endpoint
            // and every other view to the archive endpoint.
            if (archivedTransactions) {
                url = ApiEndPoints.MERCHANT_BUSINESS_ALL_TRANSACTIONS_UNARCHIVE;
            }
            progressDialog.show();
            // Each id list is sent as a JSON array string in a form field. An empty list is sent
            // as "[]".
            AndroidNetworking.post(url)
                    .addPathParameter("business_id", myApp.myPreferences.getBusinessId())
                    .addBodyParameter("stripe_ids", new Gson().toJson(checkedStripeIds))
                    .addBodyParameter("paypal_ids", new Gson().toJson(checkedPaypalIds))
                    .addBodyParameter("order_ids", new Gson().toJson(checkedOrderIds))
                    .build().getAsString(new StringRequestListener() {
                @Override
                public void onResponse(String response) {
                    // After success the selection is cleared and page 1 is reloaded, so the
                    // changed rows leave the current view.
                    progressDialog.dismiss();
                    unSelectAll();
                    currentPage = 1;
                    fetchTransactions();
                    ToastUtils.makeSnackToast(getActivity(), archivedTransactions ? "Transactions unarchived" : "Transactions archived");
                }

                @Override
                public void onError(ANError anError) {
                    progressDialog.dismiss();
                    anError.printStackTrace();
                    if (anError.getErrorCode() == 400) {
                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                        ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refund
     */
    private void refundTransaction(MerchantTransaction merchantTransaction) {
        try {
            // amount is held in minor units and divided by 100 for the prompt. For example, 1250
            // becomes 12.5 before MyApp.df formats it as the default refund amount.
            EnterAmountDialogFragment enterAmountDialogFragment = getInstanceEnterAmount(MyApp.df.format(merchantTransaction.amount / 100f), "Enter amount you want to refund");
            enterAmountDialogFragment.show(getActivity().getSupportFragmentManager(), "enter_amout");
            // The dialog returns the entered amount as a String, and any other result ends the
            // flow without a refund.
            enterAmountDialogFragment.setDialogDismissListener(o -> {
                try {
                    if (o instanceof String) {
                        String amount = (String) o;
                        // A password is asked for only after an amount is given. The refund
                        // request goes out only when both dialogs return strings.
                        EnterPasswordDialogFragment enterPasswordDialogFragment = myApp.getInstanceEnterPassword(null, "Please enter password", "Please enter password to refund transaction");
                        enterPasswordDialogFragment.show(getChildFragmentManager(), "password");
                        enterPasswordDialogFragment.setDialogDismissListener(o1 -> {
                            if (o1 instanceof String) {
                                refundTransaction(merchantTransaction, amount, (String) o1);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refundTransaction(MerchantTransaction merchantTransaction, String amount, String password) {
        try {
            progressDialog.show();
            // The amount is posted as entered, in major units, and the transaction id fills the
            // {id} path segment.
            AndroidNetworking.post(ApiEndPoints.merchant_refund_transaction)
                    .addBodyParameter("amount", amount)
                    .addBodyParameter("password", password)
                    .addPathParameter("business_id", myPreferences.getBusinessId())
                    .addPathParameter("id", merchantTransaction.id)
                    .build().getAsObject(MerchantTransaction.class, new ParsedRequestListener() {
                @Override
                public void onResponse(Object response) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    }
                    // Updates the local object so the printed receipt matches the refund: the
                    // status line becomes "Refund", and the entered amount goes back to minor
                    // units. For example, "12.50" becomes 1250.0.
                    merchantTransaction.reporting_category = "refund";
                    merchantTransaction.amount = Float.parseFloat(amount) * 100;
                    ToastUtils.makeLongToast(getActivity(), "Transaction refunded successfully");
                    // The empty action string goes to the printer helpers as the receipt's action
                    // text. "Merchant Copy" still offers a customer copy on the paths that prompt
                    // for one.
                    printTransaction("Merchant Copy", merchantTransaction, "");
                    // Reloads from page 1 so the list shows the server's state after the refund,
                    // not the object changed above.
                    currentPage = 1;
                    fetchTransactions();
                }

                @Override
                public void onError(ANError anError) {
                    progressDialog.dismiss();
                    // Only a 400 reply shows the server's message; other errors just close the
                    // progress dialog.
                    if (anError.getErrorCode() == 400) {
                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                        ToastUtils.makeLongToast(getActivity(), apiError.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void unSelectAll() {
        try {
            // Clears the checked flag on every loaded row of all three types, so the checkboxes
            // stay in step with the emptied id lists.
            for (Object data : transactions) {
                if (data instanceof MerchantTransaction) {
                    MerchantTransaction merchantOrderTransaction = (MerchantTransaction) data;
                    merchantOrderTransaction.checked = false;
                }
                if (data instanceof MerchantOrderTransaction) {
                    MerchantOrderTransaction merchantOrderTransaction = (MerchantOrderTransaction) data;
                    merchantOrderTransaction.checked = false;
                }
                if (data instanceof MerchantPaypalTransaction) {
                    MerchantPaypalTransaction merchantPaypalTransaction = (MerchantPaypalTransaction) data;
                    merchantPaypalTransaction.checked = false;
                }
            }
            checkedStripeIds.clear();
            checkedOrderIds.clear();
            checkedPaypalIds.clear();

            // Resets the counter text to zero and hides the archive bar, the same state the check
            // callback reaches when no ids are left.
            tvSelectedTransactions.setText("0 transactions selected");
            merchantTransactionsAdapter.notifyDataSetChanged();
            llArchiveActions.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints a card receipt on the default printer and, for a merchant copy, offers a customer copy.
     */
    private void printTransaction(String copyType, MerchantTransaction merchantTransaction, String action) {
        try {
            // amount is in minor units and divided by 100. For example, 1999 prints as the pound
            // sign followed by 19.99 after MyApp.df formatting. The same string is passed as both
            // amount arguments of each print call.
            @SuppressLint("DefaultLocale") String amount = "£" + MyApp.df.format(merchantTransaction.amount / 100f);
            StringBuilder receiptBody = new StringBuilder();
            receiptBody.append("Card                 ").append(merchantTransaction.card_brand).append("\n");
            receiptBody.append("Account      ").append(merchantTransaction.card_number).append("\n");
            receiptBody.append("TID  ").append(merchantTransaction.txn_id).append("\n");
            // Only a reporting_category of "charge" prints "Approved"; anything else, including
            // the "refund" set after a refund, prints "Refund".
            String status = merchantTransaction.reporting_category.equalsIgnoreCase("charge") ? "Approved" : "Refund";
            receiptBody.append("Status            ").append(status).append("\n");
            // created is in epoch seconds, so "000" turns it into milliseconds. A non-numeric
            // value throws NumberFormatException, which is the only exception the outer catch
            // handles.
            String dateTime = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(merchantTransaction.created + "000"), "dd/MM/yyyy hh:mm a");

            // Without a default printer or model name nothing is printed and no message is shown.
            if (defaultPrinter != null && defaultPrinter.printer_model_name != null) {
                // The first model branch needs an exact match on HCC_POS80C after trimming.
                // Printing happens in the callback given to initHccPosPrinter, and this path
                // offers no customer copy.
                if (defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                    initHccPosPrinter(defaultPrinter.ip, connected -> hccPos80PrinterHelper.printCardReaderReceipt(
                            myApp.businessLogo,
                            action,
                            copyType,
                            selectedBusiness.header_a,
                            selectedBusiness.header_b,
                            headerAlignment,
                            amount,
                            null,
                            amount,
                            receiptBody.toString(),
                            "Please Retain Receipt\nFor Your Record",
                            dateTime,
                            selectedBusiness.footer_a,
                            selectedBusiness.footer_b,
                            () -> null
                    ));
                } else {
                    // Model names containing any of these keywords use a network printer when an
                    // IP is set and a bluetooth printer otherwise.
                    if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h") || defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                        if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                            // Connects to the stored IP just before printing, since initViews only
                            // connected this helper through connectZonerich.
                            zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                            zoneRichPrinter.printCardReaderReceipt(
                                    myApp.businessLogo,
                                    action,
                                    copyType,
                                    selectedBusiness.header_a,
                                    selectedBusiness.header_b,
                                    headerAlignment,
                                    amount,
                                    null,
                                    amount,
                                    receiptBody.toString(),
                                    "Please Retain Receipt\nFor Your Record",
                                    dateTime,
                                    selectedBusiness.footer_a,
                                    selectedBusiness.footer_b,
                                    myPreferences
                            );

                            // The prompt appears only for a merchant copy. The reprint passes
                            // "Customer Copy", which does not contain "merchant", so the recursion
                            // stops after one customer copy.
                            if (copyType.toLowerCase().contains("merchant")) {
                                ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Print",
                                        "Is Customer Copy required?", 0, "Confirm", "Cancel");
                                confirmationDialogFragment.show(getChildFragmentManager(), "action");
                                confirmationDialogFragment.setDialogDismissListener(o -> {
                                    if (o instanceof String) {
                                        if (((String) o).equalsIgnoreCase("confirm") && getActivity() != null) {
                                            getActivity().runOnUiThread(() -> {
                                                printTransaction("Customer Copy", merchantTransaction, action);
                                            });
                                        }
                                    }
                                });
                            }
                        } else {
                            // Bluetooth needs an already connected device; when there is none the
                            // user is told and nothing is printed.
                            try {
                                if (bluetoothPrinter != null) {
                                    if (bluetoothPrinter.getConnectedPrinter() != null) {
                                        // This call takes its header and footers from the site
                                        // settings loaded in loadSettings, not from the selected
                                        // business.
                                        bluetoothPrinter.printCardReaderReceiptZoneRich(
                                                myApp.businessLogo,
                                                action,
                                                copyType,
                                                ticketHeaderSetting != null ? ticketHeaderSetting.value : "",
                                                headerAlignment,
                                                amount,
                                                null,
                                                amount,
                                                receiptBody.toString(),
                                                "Please Retain Receipt\nFor Your Record",
                                                dateTime,
                                                footerASetting != null ? footerASetting.value : "",
                                                footerBSetting != null ? footerBSetting.value : ""
                                        );
                                        // Ask whether a customer copy is needed

                                        if (copyType.toLowerCase().contains("merchant")) {
                                            ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Print",
                                                    "Is Customer Copy required?", 0, "Confirm", "Cancel");
                                            confirmationDialogFragment.show(getChildFragmentManager(), "action");
                                            confirmationDialogFragment.setDialogDismissListener(o -> {
                                                if (o instanceof String) {
                                                    if (((String) o).equalsIgnoreCase("confirm") && getActivity() != null) {
                                                        getActivity().runOnUiThread(() -> {
                                                            printTransaction("Customer Copy", merchantTransaction, action);
                                                        });
                                                    }
                                                }
                                            });
                                        }

                                    } else {
                                        ToastUtils.makeLongToast(getActivity(), "No bluetooth device found.");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (defaultPrinter.printer_model_name.toLowerCase().contains("t2") || defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                        // The sunmiPrinterV3Mix field is used only under the same model check that
                        // created it in initViews; on other devices the general sunmiPrinter
                        // helper prints.
                        if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                            sunmiPrinterV3Mix.printCardReaderReceipt(
                                    myApp.businessLogo,
                                    action,
                                    copyType,
                                    selectedBusiness.header_a,
                                    selectedBusiness.header_b,
                                    headerAlignment,
                                    amount,
                                    null,
                                    amount,
                                    receiptBody.toString(),
                                    "Please Retain Receipt\nFor Your Record",
                                    dateTime,
                                    selectedBusiness.footer_a,
                                    selectedBusiness.footer_b,
                                    myPreferences);
                        } else {
                            sunmiPrinter.printCardReaderReceipt(
                                    myApp.businessLogo,
                                    action,
                                    copyType,
                                    selectedBusiness.header_a,
                                    selectedBusiness.header_b,
                                    headerAlignment,
                                    amount,
                                    null,
                                    amount,
                                    receiptBody.toString(),
                                    "Please Retain Receipt\nFor Your Record",
                                    dateTime,
                                    selectedBusiness.footer_a,
                                    selectedBusiness.footer_b,
                                    myPreferences);
                        }
                        // Manage case to ask for customer copy in sunmi printer
                        if (copyType.toLowerCase().contains("merchant")) {
                            ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Print",
                                    "Is Customer Copy required?", 0, "Confirm", "Cancel");
                            confirmationDialogFragment.show(getChildFragmentManager(), "action");
                            confirmationDialogFragment.setDialogDismissListener(o -> {
                                if (o instanceof String) {
                                    if (((String) o).equalsIgnoreCase("confirm") && getActivity() != null) {
                                        getActivity().runOnUiThread(() -> {
                                            printTransaction("Customer Copy", merchantTransaction, action);
                                        });
                                    }
                                }
                            });
                        }
                    } else if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                        // This branch passes the small logo and an empty string where other paths
                        // pass headerAlignment, and it offers no customer copy.
                        myApp.iMinPrinterUtils.printCardReaderReceipt(
                                myApp.tiffintomLogoSmall,
                                action,
                                copyType,
                                selectedBusiness.header_a,
                                selectedBusiness.header_b,
                                "",
                                amount,
                                null,
                                amount,
                                receiptBody.toString(),
                                "Please Retain Receipt\nFor Your Record",
                                dateTime,
                                selectedBusiness.footer_a,
                                selectedBusiness.footer_b);
                    } else if (defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80)) {
                        if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                            CommonFunctions.functionThatDelay(200);
                            wifiPrinter.printCardReaderReceipt(
                                    myApp.businessLogo,
                                    action,
                                    copyType,
                                    selectedBusiness.header_a,
                                    headerAlignment,
                                    selectedBusiness.header_b,
                                    amount,
                                    null,
                                    amount,
                                    receiptBody.toString(),
                                    "Please Retain Receipt\nFor Your Record",
                                    dateTime,
                                    selectedBusiness.footer_a,
                                    selectedBusiness.footer_b,
                                    false,
                                    myPreferences
                            );
                            if (copyType.toLowerCase().contains("merchant")) {
                                ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Print",
                                        "Is Customer Copy required?", 0, "Confirm", "Cancel");
                                confirmationDialogFragment.show(getChildFragmentManager(), "action");
                                confirmationDialogFragment.setDialogDismissListener(o -> {
                                    if (o instanceof String) {
                                        if (((String) o).equalsIgnoreCase("confirm") && getActivity() != null) {
                                            getActivity().runOnUiThread(() -> {
                                                printTransaction("Customer Copy", merchantTransaction, action);
                                            });
                                        }
                                    }
                                });
                            }
                        } else {
                            try {
                                if (bluetoothPrinter != null) {
                                    if (bluetoothPrinter.getConnectedPrinter() != null) {
                                        CommonFunctions.functionThatDelay(200);
                                        bluetoothPrinter.printCardReaderReceipt(
                                                myApp.businessLogo,
                                                copyType,
                                                selectedBusiness.header_a,
                                                selectedBusiness.header_b,
                                                headerAlignment,
                                                amount,
                                                null,
                                                amount,
                                                receiptBody.toString(),
                                                "Please Retain Receipt\nFor Your Record",
                                                dateTime,
                                                selectedBusiness.footer_a,
                                                selectedBusiness.footer_b,
                                                false
                                        );
                                        // Ask whether a customer copy is needed

                                        if (copyType.toLowerCase().contains("merchant")) {
                                            ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Print",
                                                    "Is Customer Copy required?", 0, "Confirm", "Cancel");
                                            confirmationDialogFragment.show(getChildFragmentManager(), "action");
                                            confirmationDialogFragment.setDialogDismissListener(o -> {
                                                if (o instanceof String) {
                                                    if (((String) o).equalsIgnoreCase("confirm") && getActivity() != null) {
                                                        getActivity().runOnUiThread(() -> {
                                                            printTransaction("Customer Copy", merchantTransaction, action);
                                                        });
                                                    }
                                                }
                                            });
                                        }

                                    } else {
                                        ToastUtils.makeLongToast(getActivity(), "No bluetooth device found.");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught here, so other runtime exceptions from the
            // print helpers or null fields reach the caller.
            e.printStackTrace();
        }
    }


    /**
     * Builds the amount dialog with its default amount and message under the "amount" and "title"
     * argument keys. The caller shows it and attaches the dismiss listener.
     */
    public EnterAmountDialogFragment getInstanceEnterAmount(String amount, String message) {
        EnterAmountDialogFragment df = new EnterAmountDialogFragment();
        Bundle args = new Bundle();
        args.putString("amount", amount);
        args.putString("title", message);
        df.setArguments(args);
        return df;
    }

    private void initHccPosPrinter(String ip, PrinterConnected printerConnected) {
        // The helper is created once and reused for later prints, and initPrinter is called on
        // every print with the printer's IP and the callback that does the printing.
        if (hccPos80PrinterHelper == null) {
            hccPos80PrinterHelper = new HccPos80PrinterHelper();
        }
        hccPos80PrinterHelper.initPrinter(ip, requireContext(), printerConnected);
    }

    @Override
    public void onDestroy() {
        // Closes the printer connection when the fragment is destroyed, and nulls the field so any
        // later print builds a fresh helper.
        if (hccPos80PrinterHelper != null) {
            hccPos80PrinterHelper.closeConnection();
            hccPos80PrinterHelper = null;
        }
        super.onDestroy();
    }
}
