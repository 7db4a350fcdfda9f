/*
 * Shows a business's payment links for a chosen date range, grouped under one header per day, with
 * paging on scroll, swipe-to-refresh, from/to date pickers and a resend action on each link.
 * onViewCreated binds views, sets the default range, attaches listeners and starts the first
 * fetch, in that order. fetchTransactions sends the shared fromDate, toDate, currentPage and limit
 * to the server and merges each page into paymentLinks. setupAdapter then rebuilds the
 * transactions list of Header and PaymentLink rows that the adapter displays. The isLoading flag
 * keeps scroll events from starting a second page request before the current one finishes.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.merchant.adapters.MerchantTransactionsAdapter;
import com.garrotra.epos_2021.merchant.models.Header;
import com.garrotra.epos_2021.merchant.models.PaymentLink;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class PaymentLinksTransactionFragment extends BaseFragment {

    private LinearLayout llMainLayout, llFromDate, llToDate;
    private MerchantTransactionsAdapter transactionsAndStatementsAdapter;
    /**
     * Rows handed to the adapter: Header objects mixed with PaymentLink items. The adapter holds
     * this same list, so setupAdapter clears and refills it in place and then notifies.
     */
    private final ArrayList<Object> transactions = new ArrayList<>();
    private RecyclerView rvTransactions;
    private TextView tvFromDate, tvToDate, tvTitle;
    /**
     * Query-string copies of the range in yyyy-MM-dd form; updateViews replaces these literals
     * before the first request is sent.
     */
    private String fromDate = "2019-06-01", toDate = "2020-12-31";
    private Chip chipBack;
    private SwipeRefreshLayout swipeRefreshLayout;
    private final Calendar today = Calendar.getInstance();
    /**
     * fromCalendar and toCalendar hold the range used for picker bounds and day grouping; each
     * picker callback updates a calendar together with its matching date string.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    /**
     * All pages received so far; a page-1 response clears it, and any later page is appended.
     */
    private final ArrayList<PaymentLink> paymentLinks = new ArrayList<>();
    private boolean isLoading = false;
    /**
     * One-based page number sent as "page"; limit is sent as "per_page".
     */
    private int currentPage = 1;
    private int limit = 10;
    int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    private Business loggedInBusiness;
    private AlertDialog progressDialog;

    /**
     * Captures the generic List<PaymentLink> type so Gson can turn the response's JSON array into
     * typed objects.
     */
    Type paymentLinkTypeToken = new TypeToken<List<PaymentLink>>() {
    }.getType();

    /**
     * Day labels in "dd MMMM yyyy" form, newest first, rebuilt on every setupAdapter call.
     */
    private final ArrayList<String> dayMonth = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragement_paymentlink_transaction, container, false);
    }

    /**
     * initViews must bind the views before updateViews writes to them and setListeners attaches to
     * them. getData runs last so the first request uses the dates updateViews computed. An
     * exception in any step skips every step after it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            initViews(view);
            updateViews();
            setListeners();
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();

    }

    protected void initViews(View view) {
        try {
            // The selected business is read once here; its id goes into every list request.
            loggedInBusiness = myPreferences.getLoggedInAdmin().selected_business;
            progressDialog = CommonFunctions.customProgressDialog(getActivity());
            llMainLayout = view.findViewById(R.id.llMainLayout);
            TextView tvSelectTransactions = view.findViewById(R.id.tvSelectTransactions);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvSelectTransactions.setVisibility(View.GONE);
            tvToDate = view.findViewById(R.id.tvToDate);
            tvFromDate = view.findViewById(R.id.tvFromDate);
            llToDate = view.findViewById(R.id.llToDate);
            llFromDate = view.findViewById(R.id.llFromDate);
            chipBack = view.findViewById(R.id.chipBack);
            rvTransactions = view.findViewById(R.id.rvTransactions);
            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
            // Of the three adapter callbacks, only the first does anything: it resends the tapped
            // item, cast to PaymentLink.
            transactionsAndStatementsAdapter = new MerchantTransactionsAdapter(transactions, false, (position, item) -> {
                resendPaymentLink((PaymentLink) item);
            }, (position, item) -> {

            }, (view1, item) -> {
            });
            rvTransactions.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvTransactions.setNestedScrollingEnabled(false);
            rvTransactions.setAdapter(transactionsAndStatementsAdapter);
            tvTitle.setText("Payment link transactions");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default range is yesterday to today: fromCalendar moves back one day, and toCalendar stays
     * at the current time. If the screen opens on the 15th, the query runs from the 14th to the
     * 15th. The same instants are formatted twice, as yyyy-MM-dd for the API and dd/MM/yyyy for
     * the labels.
     */
    private void updateViews() {
        try {
            fromCalendar.add(Calendar.DATE, -1);
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            chipBack.setOnClickListener(view -> {
                getActivity().onBackPressed();
            });
            rvTransactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The bottom is detected by comparing the last fully visible adapter position
                    // with the last index of transactions, which counts header rows as well as
                    // links.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (!isLoading) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == transactions.size() - 1) {
                            //bottom of list!
                            currentPage++;
                            fetchTransactions();
                            isLoading = true;
                        }
                    }
                }
            });
            // Resetting to page 1 makes the response clear paymentLinks instead of appending to
            // it.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                currentPage = 1;
                getData();
            });
            llFromDate.setOnClickListener(view -> {
                DatePickerDialog fromDatePickerDialog = DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
                    fromDay = dayOfMonth;
                    fromMonth = monthOfYear;
                    fromYear = year;
                    // monthOfYear is zero-based, as in Calendar, so it is shifted by one for the
                    // query string. Month index 0 with day 5 gives "-01-05", zero-padded by %02d.
                    fromDate = year + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth);
                    fromCalendar.set(year, monthOfYear, dayOfMonth);
                    tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                    currentPage = 1;
                    fetchTransactions();
                }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
                fromDatePickerDialog.setThemeDark(false);
                fromDatePickerDialog.showYearPickerFirst(false);
                fromDatePickerDialog.show(getActivity().getSupportFragmentManager(), "FromPickerDialog");
                // Limits the from picker to dates up to toCalendar, so the range cannot be
                // inverted from this side.
                if (!Validators.isNullOrEmpty(toDate)) {
                    fromDatePickerDialog.setMaxDate(toCalendar);
                }
            });
            llToDate.setOnClickListener(view -> {
                DatePickerDialog fromDatePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        toDay = dayOfMonth;
                        toMonth = monthOfYear;
                        toYear = year;
                        toDate = year + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth);
                        toCalendar.set(year, monthOfYear, dayOfMonth);
                        tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                        currentPage = 1;
                        fetchTransactions();
                    }
                }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
                fromDatePickerDialog.setThemeDark(false);
                fromDatePickerDialog.showYearPickerFirst(false);
                fromDatePickerDialog.show(getActivity().getSupportFragmentManager(), "ToPickerDialog");
                // Mirrors the from picker: the to picker cannot go earlier than fromCalendar.
                if (!Validators.isNullOrEmpty(fromDate)) {
                    fromDatePickerDialog.setMinDate(fromCalendar);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the fetch on a new thread. Every view change inside fetchTransactions and its
     * callbacks is posted back through runOnUiThread.
     */
    private void getData() {
        new Thread(this::fetchTransactions).start();
    }

    /**
     * Builds a GET request for the current range and page and shows the refresh spinner. The
     * listener then clears the spinner and isLoading on both success and failure.
     */
    private void fetchTransactions() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(true));
            }
            AndroidNetworking
                    .get(ApiEndPoints.online_payment_links)
                    .addQueryParameter("business_id", loggedInBusiness.id)
                    .addQueryParameter("from_date", fromDate)
                    .addQueryParameter("to_date", toDate)
                    .addQueryParameter("page", String.valueOf(currentPage))
                    .addQueryParameter("per_page", String.valueOf(limit))
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Cleared before parsing, so a malformed response still lets later
                                // scrolls request pages.
                                isLoading = false;
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));
                                }
                                try {
                                    // If "data" is missing or not an array, the exception is
                                    // caught below. In that case a page-1 response has already
                                    // emptied paymentLinks, but setupAdapter is not reached, so
                                    // the screen keeps its old rows.
                                    if (currentPage == 1) {
                                        paymentLinks.clear();
                                    }
                                    paymentLinks.addAll((Collection<PaymentLink>) new Gson().fromJson(response.getJSONArray("data").toString(),
                                            paymentLinkTypeToken));
                                    // Regroups the whole accumulated list each time, not just the
                                    // new page.
                                    setupAdapter();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                                isLoading = false;
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));
                                }
                                // On the first page the user sees a message: the server's ApiError
                                // text for a 400, or a generic one otherwise. On later pages the
                                // page number rolls back silently instead. If page 3 fails,
                                // currentPage returns to 2, and the next bottom scroll asks for
                                // page 3 again.
                                if (currentPage == 1) {
                                    if (anError.getErrorCode() == 400) {
                                        ApiError error = anError.getErrorAsObject(ApiError.class);
                                        ToastUtils.makeSnackToast(getActivity(), error.getMessage());
                                    } else {
                                        ToastUtils.showSnackBar(getActivity(), llMainLayout, "Something went wrong!");
                                    }
                                } else {
                                    currentPage--;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * POSTs to the resend endpoint with the link id as a path parameter, behind a modal progress
     * dialog. The dialog is dismissed on both success and error, and the list is not fetched again
     * afterwards.
     */
    private void resendPaymentLink(PaymentLink data) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            AndroidNetworking
                    .post(ApiEndPoints.online_payment_links_resend)
                    .addPathParameter("id", data.id)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                ToastUtils.showSnackBar(getActivity(), llMainLayout, "Payment link resent!");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                anError.printStackTrace();
                                // A 400 carries an ApiError body whose message is shown; any other
                                // failure shows a generic snackbar.
                                if (anError.getErrorCode() == 400) {
                                    ApiError error = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeSnackToast(getActivity(), error.getMessage());
                                } else {
                                    ToastUtils.showSnackBar(getActivity(), llMainLayout, "Something went wrong!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one label per calendar day, walking from toCalendar back to fromCalendar. Each label
     * is followed by the links created on that day, and days without links get no header at all.
     * Both loops are nested, so the work grows with days times links.
     */
    private void setupAdapter() {
        try {
            dayMonth.clear();
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            start.setTime(fromCalendar.getTime());
            end.setTime(toCalendar.getTime());
            // Moving start back one day makes fromCalendar's own day part of the loop. With from
            // on the 14th and to on the 16th, start becomes the 13th. end yields labels for the
            // 16th, 15th and 14th, then reaches the 13th, which is not after start, and the loop
            // stops.
            start.add(Calendar.DATE, -1);
            while (end.after(start)) {
                String d = CommonFunctions.formatMiliToDesireFormat(end.getTimeInMillis(), "dd MMMM yyyy");
                dayMonth.add(d);
                end.add(Calendar.DATE, -1);
            }
            transactions.clear();
            for (String str : dayMonth) {
                ArrayList<PaymentLink> links = new ArrayList<>();
                for (PaymentLink link : paymentLinks) {
                    // Each link's created timestamp is parsed with the server's Zulu format and
                    // reformatted to the day label, so matching is plain string equality. Links
                    // dated outside the range never match any label and are not shown.
                    String converted = CommonFunctions.formatUnknownDateTime(link.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd MMMM yyyy");
                    if (converted.equals(str)) links.add(link);
                }
                if (links.size() > 0) {
                    // The header text reformats the day label to a short weekday, day and
                    // abbreviated month.
                    transactions.add(new Header(CommonFunctions.formatUnknownDateTime(str, "dd MMMM yyyy", "EEE dd MMM")));
                    transactions.addAll(links);
                }
            }
            if (getActivity() != null) {
                // The notification is posted to the UI thread because setupAdapter is reached from
                // the network callback.
                getActivity().runOnUiThread(() -> transactionsAndStatementsAdapter.notifyDataSetChanged());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
