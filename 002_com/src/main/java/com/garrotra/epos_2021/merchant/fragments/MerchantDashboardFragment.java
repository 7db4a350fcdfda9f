/*
 * Merchant dashboard screen that lists the business's transactions, shows scheduled payments in a
 * swipeable pager, and charts statement net totals for a date range picked with a toggle group.
 * onViewCreated runs four steps in order: bind views and set the current-month range, attach
 * listeners, load transactions, then load statements for that range. The transaction and statement
 * requests fill the shared lists in place from their network callbacks; the transactions adapter
 * holds the same list, and the chart is rebuilt from the statements list. Selecting another range
 * only reloads statements, and the two "view all" links hand navigation to the host through
 * changeListener.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.interfaces.FragmentChangeListener;
import com.garrotra.epos_2021.merchant.adapters.MerchantTransactionsAdapter;
import com.garrotra.epos_2021.merchant.adapters.ScheduledPaymentViewPagerAdapter;
import com.garrotra.epos_2021.merchant.models.MerchantTransaction;
import com.garrotra.epos_2021.merchant.models.SchedulePayments;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.MerchantStatement;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MerchantDashboardFragment extends BaseFragment {
    /**
     * Latest statements for the selected range; replaced wholesale on each successful fetch and
     * read by updateChart to build the bars.
     */
    private ArrayList<MerchantStatement> statements = new ArrayList<>();
    /**
     * Held by reference by transactionsAdapter, so it must be cleared and refilled in place rather
     * than reassigned, or the list would stop updating.
     */
    private ArrayList<Object> transactions=new ArrayList<>();
    private ArrayList<SchedulePayments> schedulePayments=new ArrayList<>();
    private LinearLayout llLoading, llData, llViewTransactions, llViewStatements;
    private MerchantTransactionsAdapter transactionsAdapter;
    private MaterialButtonToggleGroup btnRangeToggle;
    /**
     * Inclusive range bounds in yyyy-MM-dd form, sent as from_date and to_date; they must be set
     * before any fetchStatements call.
     */
    private String fromDateString, toDateString;
    BarChart barMerchantPayments;

    /**
     * Assigned from outside the fragment; each click handler checks it for null, so taps do
     * nothing until a listener is attached.
     */
    public FragmentChangeListener changeListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_merchant_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // initViews must run first, because the listeners and fetches use its views and
        // fetchStatements needs the dates it sets; since initViews catches its own exceptions, the
        // later steps still run if it fails partway.
        try {
            initViews(v);
            setListeners();
            fetchPaymentOverview();
            fetchStatements();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View v) {
        try {
            llLoading = v.findViewById(R.id.llLoading);
            llData = v.findViewById(R.id.llData);
            RecyclerView rvTransactions = v.findViewById(R.id.rvTransactions);
            llViewTransactions = v.findViewById(R.id.llMerchantTransactionsViewAll);
            TextView tvViewTransactions = v.findViewById(R.id.tvViewTransactions);
            llViewStatements = v.findViewById(R.id.llViewStatements);
            TextView tvViewStatements = v.findViewById(R.id.tvViewStatements);
            btnRangeToggle = v.findViewById(R.id.btnRangeGroup);
            ViewPager vpPayment=v.findViewById(R.id.vpPayment);
            ViewPagerIndicator viewPagerIndicator= v.findViewById(R.id.circleIndicator);


            tvViewTransactions.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvViewStatements.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            barMerchantPayments = v.findViewById(R.id.barMerchantPayments);

            // The pager adapter receives the schedulePayments list itself, and the indicator is
            // tied to this pager so its dots follow the page count.
            vpPayment.setAdapter(new ScheduledPaymentViewPagerAdapter(getActivity(),schedulePayments));
            viewPagerIndicator.setViewPager(vpPayment);


            transactionsAdapter = new MerchantTransactionsAdapter(transactions, false, false, (position, o) -> {

            }, (position, o) -> {

            }, (position, o) -> {

            });
            // Vertical, non-reversed list; the adapter was built around the transactions list, so
            // later changes show after notifyDataSetChanged.
            rvTransactions.setLayoutManager(new LinearLayoutManager(getActivity(),
                    RecyclerView.VERTICAL, false));
            rvTransactions.setAdapter(transactionsAdapter);

            initBarChart();

            // Start of the current month: i - (i - 1) is always 1, e.g. on day 17 it is 17 - 16 =
            // 1, so the calendar moves to the first day.
            Calendar calendar = Calendar.getInstance();
            int i = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, i - (i - 1));
            fromDateString = CommonFunctions.formatMiliToDesireFormat(calendar.getTimeInMillis(),
                    "yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            // getActualMaximum gives the real last day for this month and year, e.g. 30, 31, or
            // 28/29 in February, so the range ends on that day.
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            toDateString = CommonFunctions.formatMiliToDesireFormat(c.getTimeInMillis(),
                    "yyyy-MM-dd");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            llViewTransactions.setOnClickListener(v -> {
                if(changeListener != null) {
                    changeListener.onFragmentChange("transactions");
                }
            });

            llViewStatements.setOnClickListener(v -> {
                if(changeListener != null) {
                    changeListener.onFragmentChange("statements");
                }
            });

            // The group also reports unchecks, and the isChecked test skips those so each new
            // selection triggers one fetch; if checkedId matches none of the three ids, nothing
            // changes.
            btnRangeToggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
                if(isChecked) {
                    try {
                        if(checkedId == R.id.btnThisMonth) {
                            Calendar calendar = Calendar.getInstance();
                            int i = calendar.get(Calendar.DAY_OF_MONTH);
                            // Same first-of-month calculation as in initViews, repeated so that
                            // choosing "this month" again restores the default range.
                            calendar.set(Calendar.DAY_OF_MONTH, i - (i - 1));
                            fromDateString = CommonFunctions.formatMiliToDesireFormat(calendar.getTimeInMillis(),
                                    "yyyy-MM-dd");
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                            toDateString = CommonFunctions.formatMiliToDesireFormat(c.getTimeInMillis(),
                                    "yyyy-MM-dd");
                            fetchStatements();
                        } else if(checkedId == R.id.btnLastMonth) {
                            Calendar calendar = Calendar.getInstance();
                            int i = calendar.get(Calendar.DAY_OF_MONTH);
                            // The day is set to 1 before stepping back a month, so the subtraction
                            // never clamps; in January the month roll-back also moves the year
                            // back.
                            calendar.set(Calendar.DAY_OF_MONTH, i - (i - 1));
                            calendar.add(Calendar.MONTH, -1);
                            fromDateString = CommonFunctions.formatMiliToDesireFormat(calendar.getTimeInMillis(),
                                    "yyyy-MM-dd");
                            Calendar c = Calendar.getInstance();
                            // Stepping back from a long month clamps the day, e.g. from day 31 to
                            // the 28th or 29th of February, so the day is then reset to that
                            // month's actual maximum.
                            c.add(Calendar.MONTH, -1);
                            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                            toDateString = CommonFunctions.formatMiliToDesireFormat(c.getTimeInMillis(),
                                    "yyyy-MM-dd");
                            fetchStatements();
                        } else if(checkedId == R.id.btnThisYear) {
                            Calendar calendar = Calendar.getInstance();
                            int i = calendar.get(Calendar.DAY_OF_MONTH);
                            calendar.set(Calendar.DAY_OF_MONTH, i - (i - 1));
                            // Month 0 is January; with the day already at 1, this gives the first
                            // day of the current year.
                            calendar.set(Calendar.MONTH, 0);
                            fromDateString = CommonFunctions.formatMiliToDesireFormat(calendar.getTimeInMillis(),
                                    "yyyy-MM-dd");
                            Calendar c = Calendar.getInstance();
                            // DAY_OF_YEAR maximum is 365 or 366, which lands on the last day of
                            // the current year.
                            c.set(Calendar.DAY_OF_YEAR, c.getActualMaximum(Calendar.DAY_OF_YEAR));
                            toDateString = CommonFunctions.formatMiliToDesireFormat(c.getTimeInMillis(),
                                    "yyyy-MM-dd");
                            fetchStatements();
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchPaymentOverview() {
        try {
            // Hides the data area behind the loading view until a response or error arrives;
            // runOnUiThread is skipped if the fragment has no activity.
            if(getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    llLoading.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                });
            }
            ANRequest.GetRequestBuilder requestBuilder = AndroidNetworking.get(
                    ApiEndPoints.merchant_transactions);
            // Scopes the request to the stored business id, and nopaginate=1 goes with a response
            // parsed as one flat list of MerchantTransaction objects.
            requestBuilder.addPathParameter("business_id", myPreferences.getBusinessId());
            requestBuilder.addQueryParameter("nopaginate", "1");
            ANRequest request = requestBuilder.build();
            request.getAsObjectList(MerchantTransaction.class,
                    new ParsedRequestListener<List<MerchantTransaction>>() {
                        @Override
                        public void onResponse(List<MerchantTransaction> paymentOverviews) {
                            try {
                                if(getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        llLoading.setVisibility(View.GONE);
                                        llData.setVisibility(View.VISIBLE);
                                    });
                                }
                                // Clear-then-addAll keeps the adapter's list reference; an empty
                                // response leaves an empty list.
                                transactions.clear();
                                transactions.addAll(paymentOverviews);
                                transactionsAdapter.notifyDataSetChanged();
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if(getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        llLoading.setVisibility(View.GONE);
                                        llData.setVisibility(View.GONE);
                                    });
                                }
                                // Only status 400 carries a message, parsed into ApiError and
                                // shown as a snack toast; on any other error both the loading view
                                // and the data area stay hidden.
                                if(anError.getErrorCode() == 400) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                                }
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips the chart to bars only: no description, legend, axis lines, grid lines or y labels,
     * and no zoom or scaling. An x-axis granularity of 1 gives one label per integer, matching the
     * 0,1,2… bar positions used in updateChart.
     */
    private void initBarChart() {
        barMerchantPayments.setDrawValueAboveBar(true);
        barMerchantPayments.setFitBars(false);
        barMerchantPayments.setDescription(null);
        barMerchantPayments.getLegend().setEnabled(false);
        barMerchantPayments.getAxisLeft().setDrawLabels(false);
        barMerchantPayments.getAxisLeft().setDrawGridLines(false);
        barMerchantPayments.getAxisLeft().setDrawAxisLine(false);
        barMerchantPayments.getAxisRight().setDrawLabels(false);
        barMerchantPayments.getAxisRight().setDrawGridLines(false);
        barMerchantPayments.getAxisRight().setDrawAxisLine(false);
        barMerchantPayments.getXAxis().setDrawAxisLine(false);
        barMerchantPayments.getXAxis().setDrawGridLines(false);
        barMerchantPayments.getXAxis().setGranularity(1f);
        barMerchantPayments.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barMerchantPayments.setDoubleTapToZoomEnabled(false);
        barMerchantPayments.setDoubleTapToZoomEnabled(false);
        barMerchantPayments.setPinchZoom(false);
        barMerchantPayments.setScaleEnabled(false);
        barMerchantPayments.getLegend().setTextSize(18f);
    }

    /**
     * Uses the current fromDateString/toDateString and does not touch the loading views. A
     * response arriving late from an earlier range can still overwrite the chart, because
     * updateChart always reads the shared list.
     */
    private void fetchStatements() {
        try {
            ANRequest.GetRequestBuilder requestBuilder = AndroidNetworking.get(
                    ApiEndPoints.merchant_statements);
            requestBuilder.addQueryParameter("from_date", fromDateString);
            requestBuilder.addQueryParameter("to_date", toDateString);
            requestBuilder.addQueryParameter("nopaginate", "1");
            ANRequest request = requestBuilder.build();
            request.getAsObjectList(MerchantStatement.class,
                    new ParsedRequestListener<List<MerchantStatement>>() {
                        @Override
                        public void onResponse(List<MerchantStatement> merchantStatements) {
                            try {
                                statements.clear();
                                statements.addAll(merchantStatements);
                                updateChart();
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // A 400 error clears the list and redraws an empty chart; other
                                // errors leave the previous chart in place.
                                if(anError.getErrorCode() == 400) {
                                    statements.clear();
                                    updateChart();
                                }
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void updateChart() {
        try {
            // Group statements by their end date, then sum the net totals per group
            Map<String, ArrayList<MerchantStatement>> result = new LinkedHashMap<>();

            // For each to_date not yet in the map, an inner scan gathers every statement with that
            // date, ignoring case. The LinkedHashMap keeps the order in which each date first
            // appears.
            for(MerchantStatement statement : statements) {
                float net_total = statement.net_total;

                ArrayList<MerchantStatement> innerStatement = new ArrayList<>();
                if(!result.containsKey(statement.to_date)) {
                    for(MerchantStatement statement1 : statements) {
                        if(statement.to_date.equalsIgnoreCase(statement1.to_date)) {
                            innerStatement.add(statement1);
                        }
                    }
                    result.put(statement.to_date, innerStatement);
                }
            }
            ArrayList<MerchantStatement> weekwiseStatements = new ArrayList<>();
            // One summary statement per date, holding the sum of the group's net_total. Example:
            // [A:10, B:5, A:2.5] groups as A→[10, 2.5], B→[5], giving A=12.5 and B=5.
            for(Map.Entry<String, ArrayList<MerchantStatement>> entry : result.entrySet()) {
                MerchantStatement statement = new MerchantStatement();
                statement.to_date = entry.getKey();
                for(MerchantStatement statement2 : entry.getValue()) {
                    statement.net_total += statement2.net_total;
                }
                weekwiseStatements.add(statement);
            }


            List<BarEntry> entries = new ArrayList<>();
            List<String> valueList = new ArrayList<>();
            // Reverses first-appearance order, so the date that first appeared last becomes bar 0
            // on the left. In the example, B=5 is at x=0 and A=12.5 is at x=1.
            Collections.reverse(weekwiseStatements);
            int position = 0;
            for(MerchantStatement statement : weekwiseStatements) {
                entries.add(new BarEntry(position, statement.net_total));
                // Labels are added in the same order as the bars, so valueList index n names the
                // bar at x=n; each label turns yyyy-MM-dd into dd/MM/yy.
                valueList.add(CommonFunctions.formatUnknownDateTime(statement.to_date,
                        "yyyy-MM-dd", "dd/MM/yy"));
                position += 1;
            }
            // With no statements, entries is empty and the chart is given an empty data set, so no
            // bars are drawn.
            BarDataSet set = new BarDataSet(entries, "Dates");
            if(getActivity() != null) {
                // The colour is applied only while the fragment is attached; otherwise the data
                // set keeps the library's default colour.
                set.setColor(ContextCompat.getColor(getActivity(), R.color.persian_green));
            }
            set.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Bars that sum to zero get no value label; the rest show the app's currency
                    // symbol before the amount formatted by MyApp.df.
                    return value == 0 ? "" : MyApp.currencySymbol + MyApp.df.format(value);
                }
            });
            set.setValueTextSize(16f);
            BarData data = new BarData(set);
            // At unit spacing, a width of 0.9 leaves a 0.1 gap between neighbouring bars.
            data.setBarWidth(0.9f);
            barMerchantPayments.setData(data);
            barMerchantPayments.getLegend().setTextSize(18f);
            barMerchantPayments.setExtraBottomOffset(5f);
            XAxis xAxis = barMerchantPayments.getXAxis();
            xAxis.setTextSize(14f);
            // IndexAxisValueFormatter maps each x value to the valueList entry at that index,
            // which depends on the positions built above.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(valueList));
            // setData alone does not repaint the chart, so the view is invalidated to show the new
            // bars and labels.
            barMerchantPayments.invalidate();

        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
