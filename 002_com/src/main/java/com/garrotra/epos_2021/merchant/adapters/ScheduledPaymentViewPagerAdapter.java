/*
 * Shows one swipeable page per scheduled payment, each with a title, a schedule date and a week
 * range. instantiateItem inflates a page, fills it from the list entry at that position, adds it
 * to the container and returns the view itself as the page key. isViewFromObject matches by
 * identity, and destroyItem removes that same view.
 */
package com.garrotra.epos_2021.merchant.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrotra.R;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.merchant.models.SchedulePayments;

import java.util.ArrayList;

public class ScheduledPaymentViewPagerAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private Activity activity;
    private ArrayList<SchedulePayments> payments;

    public ScheduledPaymentViewPagerAdapter(Activity activity, ArrayList<SchedulePayments> payments) {
        this.activity = activity;
        this.payments = payments;
    }

    @Override
    public int getCount() {
        return payments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater is fetched from the activity each time a page is built.
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent; the view is attached to the container further down.
        View view = layoutInflater.inflate(R.layout.items_merchant_scheduled_payment, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDate = view.findViewById(R.id.tvDate);
        TextView tvWeekRange = view.findViewById(R.id.tvWeekRange);

        final SchedulePayments payment = payments.get(position);
        // Input dates are year-month-day text. The schedule date is shown as day/month/year, and
        // the week range as two day/month values joined by a dash.
        tvDate.setText(CommonFunctions.formatUnknownDateTime(payment.scheduleDate, "yyyy-MM-dd", "dd/MM/yyyy"));
        tvTitle.setText(payment.title);
        tvWeekRange.setText(CommonFunctions.formatUnknownDateTime(payment.weekFrom, "yyyy-MM-dd", "dd/MM")
                + " - " + CommonFunctions.formatUnknownDateTime(payment.weekTo, "yyyy-MM-dd", "dd/MM"));

        // The view must be added before it is returned, because it also serves as the key that
        // isViewFromObject compares against.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
