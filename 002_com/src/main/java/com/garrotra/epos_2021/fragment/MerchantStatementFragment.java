/*
 * Lists a merchant's statements for a chosen date range and opens each statement's PDF on tap.
 * onViewCreated finds the views, sets the range to the last 30 days, fetches once, and then
 * attaches the listeners. fetchStatements sends fromDateString and toDateString as yyyy-MM-dd
 * query parameters and refills the shared objects list that the adapter was built with. The two
 * date pickers each update their own calendar, string and label, limit each other with min and max
 * dates, and fetch again after every pick, while swipe-to-refresh repeats the fetch with the
 * current range.
 */
package com.garrotra.epos_2021.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.adapters.MerchantStatementAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.merchant.activities.WebviewActivity;
import com.garrotra.epos_2021.models.MerchantStatement;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.interfaces.RecyclerViewItemClickListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MerchantStatementFragment extends BaseFragment {

    private MerchantStatementAdapter merchantStatementAdapter;
    /**
     * Given to the adapter once in initViews. fetchStatements refills this same instance in place
     * and then calls notifyDataSetChanged, instead of assigning a new list.
     */
    private ArrayList<Object> objects = new ArrayList<>();
    /**
     * Typed copy of the last successful response. objects is rebuilt from it after every fetch.
     */
    private ArrayList<MerchantStatement> statements = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;

    private RelativeLayout llToDate, llFromDate;
    private TextView tvToDate, tvFromDate;
    private String toDateString;
    private String fromDateString;
    /**
     * Both calendars start at the current moment. updateViews moves fromCalendar back 30 days.
     * Each calendar sets its picker's start date and limits the other picker.
     */
    private Calendar fromCalendar = Calendar.getInstance();
    private Calendar toCalendar = Calendar.getInstance();
    int fromYear;
    int fromMonth;
    int fromDay;
    int toYear;
    int toMonth;
    int toDay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_merchant_statements, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters. initViews must create the views and the adapter before updateViews
        // writes the labels and fetchStatements uses swipeRefreshLayout. updateViews must set both
        // date strings before the first fetch. Because everything sits in one try, an exception
        // stops all later steps, so the listeners would not be attached.
        try {
            initViews(view);
            updateViews();
            fetchStatements();
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
            tvToDate = view.findViewById(R.id.tvToDate);
            tvFromDate = view.findViewById(R.id.tvFromDate);
            llToDate = view.findViewById(R.id.llToDate);
            llFromDate = view.findViewById(R.id.llFromDate);
            RecyclerView rvStatements = view.findViewById(R.id.rvStatements);
            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

            rvStatements.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // Two callbacks get the same download URL. The first opens it in WebviewActivity under
            // the "pdfUrl" extra. The second hands it to any app that handles ACTION_VIEW. In
            // both, data is cast to MerchantStatement, and a failed cast is caught and logged.
            rvStatements.setAdapter(merchantStatementAdapter = new MerchantStatementAdapter(objects, new RecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    try {
                        MerchantStatement ms = (MerchantStatement) data;
                        // The URL is the statements endpoint, then the statement id, then
                        // /download. For id 42 it ends in /42/download.
                        String pdfUrl = ApiEndPoints.merchant_statements + "/" + ms.id + "/download";
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        intent.putExtra("pdfUrl", pdfUrl);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, (position, data) -> {

                try {
                    MerchantStatement ms = (MerchantStatement) data;
                    String pdfUrl = ApiEndPoints.merchant_statements + "/" + ms.id + "/download";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateViews() {
        try {
            // Calendar.add rolls across month boundaries, so a start on the 15th of a 31-day month
            // gives the 15th of the previous month. The strings use yyyy-MM-dd for the API, while
            // the labels use dd/MM/yyyy.
            fromCalendar.add(Calendar.DATE, -30);
            fromDateString = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDateString = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {

        try {
            // Each pull runs fetchStatements again with the date strings currently held, so a
            // range chosen earlier is kept.
            swipeRefreshLayout.setOnRefreshListener(this::fetchStatements);

            llFromDate.setOnClickListener(v -> {
                try {
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((datePicker, mYear, mMonth, mDay) -> {
                        fromDay = mDay;
                        fromMonth = mMonth;
                        fromYear = mYear;
                        // The picker gives a zero-based month, hence the +1, and %02d pads to two
                        // digits. Month index 2 and day 5 become -03-05.
                        fromDateString = mYear + "-" + String.format("%02d", (mMonth + 1)) + "-" + String.format("%02d", mDay);
                        // set changes only the year, month and day, and keeps fromCalendar's time
                        // of day. The calendar then drives the label and serves as the To picker's
                        // minimum.
                        fromCalendar.set(mYear, mMonth, mDay);
                        tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                        fetchStatements();
                    }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setThemeDark(false);
                    datePickerDialog.showYearPickerFirst(false);
                    datePickerDialog.show(getActivity().getSupportFragmentManager(), "FromPickerDialog");
                    // toDateString is filled by updateViews, so this limit normally applies. It
                    // stops the From date from being picked later than the current To date.
                    if (!Validators.isNullOrEmpty(toDateString)) {
                        datePickerDialog.setMaxDate(toCalendar);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            llToDate.setOnClickListener(v -> {
                try {
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((datePicker, mYear, mMonth, mDay) -> {
                        toDay = mDay;
                        toMonth = mMonth;
                        toYear = mYear;
                        // This mirrors the From picker: month index 11 and day 1 give -12-01, and
                        // toCalendar then becomes the From picker's maximum.
                        toDateString = mYear + "-" + String.format("%02d", (mMonth + 1)) + "-" + String.format("%02d", mDay);
                        toCalendar.set(mYear, mMonth, mDay);
                        tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                        fetchStatements();
                    }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setThemeDark(false);
                    datePickerDialog.showYearPickerFirst(false);
                    datePickerDialog.show(getActivity().getSupportFragmentManager(), "ToPickerDialog");
                    // This mirrors the From picker's limit, so the To date cannot be picked
                    // earlier than the current From date.
                    if (!Validators.isNullOrEmpty(fromDateString)) {
                        datePickerDialog.setMinDate(fromCalendar);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchStatements() {

        try {

            // The spinner shows for every fetch, whether it comes from a swipe, a picker or the
            // first load. Both response callbacks turn it off.
            swipeRefreshLayout.setRefreshing(true);
            // nopaginate=1 is sent with the range, and the JSON array in the response is parsed
            // into MerchantStatement objects.
            AndroidNetworking.get(ApiEndPoints.merchant_statements)
                    .addQueryParameter("nopaginate", "1")
                    .addQueryParameter("from_date", fromDateString)
                    .addQueryParameter("to_date", toDateString)
                    .build()
                    .getAsObjectList(MerchantStatement.class, new ParsedRequestListener<List<MerchantStatement>>() {
                        @Override
                        public void onResponse(List<MerchantStatement> response) {

                            try {
                                swipeRefreshLayout.setRefreshing(false);
                                // statements is replaced with the response, and objects is rebuilt
                                // from it. The adapter then shows exactly the latest result, with
                                // no rows left over from an earlier range.
                                statements.clear();
                                statements.addAll(response);
                                objects.clear();
                                objects.addAll(statements);
                                merchantStatementAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {

                            try {
                                swipeRefreshLayout.setRefreshing(false);
                                // Only HTTP 400 empties the list. Any other error leaves the
                                // previous results on screen and only stops the spinner.
                                if (anError.getErrorCode() == 400) {
                                    statements.clear();
                                    objects.clear();
                                    merchantStatementAdapter.notifyDataSetChanged();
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
}
