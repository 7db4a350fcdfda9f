/*
 * Shows discount offers as swipeable cards, one per Offer in the list passed in, and writes every
 * edit made on a card straight back into that Offer. Binding fills the order value, percentage,
 * offer number, date range and three service-type checkboxes, and stamps each offer with the app's
 * restaurant id and a normal flag. Taps on the value and percentage cards go to listeners supplied
 * by the caller, who does the editing. Checkbox changes and date-picker choices update the Offer
 * directly. Deleting marks the offer inactive, reports it to the remove listener, then drops it
 * from the shared list.
 */
package com.garrotra.epos_2021.merchant.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.merchant.models.Offer;
import com.garrotra.epos_2021.online.interfaces.RecyclerViewItemClickListener;
import com.garrotra.epos_2021.utils.SwipeRevealLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class AutoDiscountAdapter extends RecyclerView.Adapter<AutoDiscountAdapter.OfferViewHolder> {

    /**
     * This is the same list object the caller passed in, so a delete here also removes the entry
     * from the caller's list.
     */
    private ArrayList<Offer> offers;
    private RecyclerViewItemClickListener orderValueClickListener;
    private RecyclerViewItemClickListener offValueClickListener;
    private RecyclerViewItemClickListener removeClickListener;
    private Activity activity;
    /**
     * Read once when the adapter is created, then copied into every offer on each bind.
     */
    String resId = MyApp.getInstance().restaurant_id;

    /**
     * The listeners arrive in this order: percentage card, order-value card, remove. Any of them
     * may be null, because each click checks before calling.
     */
    public AutoDiscountAdapter(Activity activity, ArrayList<Offer> offers, RecyclerViewItemClickListener offValueClickListener, RecyclerViewItemClickListener orderValueClickListener, RecyclerViewItemClickListener remoewClickListener) {
        this.offers = offers;
        this.activity = activity;
        this.offValueClickListener = offValueClickListener;
        this.orderValueClickListener = orderValueClickListener;
        this.removeClickListener = remoewClickListener;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_autodiscount, parent, false));
    }

    @Override
    public void onBindViewHolder(final OfferViewHolder holder, final int position) {
        try {
            final Offer offer = offers.get(position);
            // Every bound offer is stamped with the restaurant id and marked normal, so even an
            // offer the user never touches carries these values.
            offer.resid = resId;
            offer.normal = "Y";

            holder.tvOrderValue.setText(MyApp.getInstance().currencySymbol + MyApp.getInstance().df.format(offer.normal_price));
            holder.tvOffer.setText(offer.normal_percentage + "%");
            holder.tvOfferNumber.setText("Offer " + (position + 1));

            // Both calendars start at the current date. They then serve as the pickers' starting
            // dates and as each other's bounds, and the picker callbacks below change them.
            Calendar fromCalender = Calendar.getInstance();
            Calendar toCalender = Calendar.getInstance();

            // Stored dates are parsed only when offer_from is set, and offer_to is then parsed as
            // well. Otherwise the range defaults to today through today plus six days, a seven-day
            // span counting both ends.
            if (!Validators.isNullOrEmpty(offer.offer_from)) {
                fromCalender.setTime(CommonFunctions.convertStringDateToDate(offer.offer_from, "yyyy-MM-dd"));
                toCalender.setTime(CommonFunctions.convertStringDateToDate(offer.offer_to, "yyyy-MM-dd"));
            } else {
                toCalender.add(Calendar.DAY_OF_MONTH, 6);//default toDate is one week
            }

            holder.fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalender.getTimeInMillis(), "yyyy-MM-dd");
            holder.toDate = CommonFunctions.formatMiliToDesireFormat(toCalender.getTimeInMillis(), "yyyy-MM-dd");
            // Writing the yyyy-MM-dd strings back means a new offer leaves bind with the default
            // week already saved in it.
            offer.offer_from = holder.fromDate;
            offer.offer_to = holder.toDate;

            holder.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalender.getTimeInMillis(), "dd/MM/yyyy"));
            holder.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalender.getTimeInMillis(), "dd/MM/yyyy"));

            // The listeners are cleared before setChecked. Otherwise a recycled holder's old
            // lambda would write this offer's checkbox state into the offer it showed before.
            holder.cbDelivery.setOnCheckedChangeListener(null);
            holder.cbCollection.setOnCheckedChangeListener(null);
            holder.cbDinein.setOnCheckedChangeListener(null);
            holder.cbDelivery.setChecked(offer.delivery_type);
            holder.cbCollection.setChecked(offer.pickup_type);
            holder.cbDinein.setChecked(offer.dinein_type);

            holder.cvOfferPercentage.setOnClickListener(view -> {
                if (offValueClickListener != null)
                    offValueClickListener.onItemClick(position, offer);
            });
            holder.cvOrderValue.setOnClickListener(view -> {
                if (orderValueClickListener != null)
                    orderValueClickListener.onItemClick(position, offer);
            });

            // Checkbox changes go straight into the Offer, and no listener is told.
            holder.cbDelivery.setOnCheckedChangeListener((buttonView, isChecked) -> offer.delivery_type = isChecked);
            holder.cbDinein.setOnCheckedChangeListener((buttonView, isChecked) -> offer.dinein_type = isChecked);
            holder.cbCollection.setOnCheckedChangeListener((buttonView, isChecked) -> offer.pickup_type = isChecked);
            // Delete closes the swipe, marks the offer inactive and reports it before removing it,
            // so the listener still sees the offer at its old position. notifyDataSetChanged then
            // rebinds every row, which renumbers the Offer labels.
            holder.llDelete.setOnClickListener(v -> {
                holder.swipeRevealLayout.close(true);
                offer.status = false;
                if (removeClickListener != null)
                    removeClickListener.onItemClick(position, offer);
                offers.remove(position);
                notifyDataSetChanged();
            });

            holder.llFromDate.setOnClickListener(view -> {
                // The picker gives a zero-based month, so one is added for the string; for
                // example, month 0 and day 5 give "-01-05".
                DatePickerDialog fromDialog = DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
                    holder.fromDay = dayOfMonth;
                    holder.fromMonth = monthOfYear;
                    holder.fromYear = year;
                    holder.fromDate = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);
                    // Moving fromCalender also moves the minimum date that the To picker will
                    // offer next time it opens.
                    fromCalender.set(year, monthOfYear, dayOfMonth);
                    holder.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalender.getTimeInMillis(), "dd/MM/yyyy"));
                    offer.offer_from = CommonFunctions.formatMiliToDesireFormat(fromCalender.getTimeInMillis(), "yyyy-MM-dd");

                }, fromCalender.get(Calendar.YEAR), fromCalender.get(Calendar.MONTH), fromCalender.get(Calendar.DATE));
                fromDialog.setThemeDark(false);
                fromDialog.showYearPickerFirst(false);

                // The activity must be a FragmentActivity, because the dialog is shown through its
                // support fragment manager; any other activity makes this cast throw.
                fromDialog.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction(), "FromPickerDialog");

                // The From picker is capped at the current To date so the range cannot run
                // backwards; the To picker below mirrors this with a minimum.
                if (!Validators.isNullOrEmpty(holder.toDate))
                    fromDialog.setMaxDate(toCalender);
            });
            holder.llToDate.setOnClickListener(view -> {
                DatePickerDialog toDialog = DatePickerDialog.newInstance((view12, year, monthOfYear, dayOfMonth) -> {
                    holder.toDay = dayOfMonth;
                    holder.toMonth = monthOfYear;
                    holder.toYear = year;
                    holder.toDate = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);
                    toCalender.set(year, monthOfYear, dayOfMonth);
                    holder.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalender.getTimeInMillis(), "dd/MM/yyyy"));
                    offer.offer_to = CommonFunctions.formatMiliToDesireFormat(toCalender.getTimeInMillis(), "yyyy-MM-dd");
                }, toCalender.get(Calendar.YEAR), toCalender.get(Calendar.MONTH), toCalender.get(Calendar.DATE));

                toDialog.setThemeDark(false);
                toDialog.showYearPickerFirst(false);
                toDialog.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction(), "ToPickerDialog");

                if (!Validators.isNullOrEmpty(holder.fromDate))
                    toDialog.setMinDate(fromCalender);
            });

        } catch (Exception e) {
            // Any failure while binding is printed, and the row stays only partly bound.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return offers.size();
    }


    /**
     * Holds the card's views plus per-row date strings. fromDate and toDate are overwritten on
     * every bind, so their starting values matter only before the first bind.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView tvOfferNumber, tvOffer, tvOrderValue, tvEditOrderValue, tvEditOffer;
        SwipeRevealLayout swipeRevealLayout;
        CheckBox cbDelivery, cbCollection, cbDinein;
        MaterialCardView cvOfferPercentage, cvOrderValue;
        LinearLayout llDelete;
        private TextView tvToDate, tvFromDate;
        private String fromDate = "2019-06-01", toDate = "2020-12-31";
        private RelativeLayout llToDate, llFromDate;
        int fromDay, fromMonth, fromYear;
        int toDay, toMonth, toYear;

        public OfferViewHolder(View itemView) {
            super(itemView);
            tvOfferNumber = itemView.findViewById(R.id.tvOfferNumber);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            tvOffer = itemView.findViewById(R.id.tvOfferPercentage);
            tvOrderValue = itemView.findViewById(R.id.tvOrderValue);
            cbCollection = itemView.findViewById(R.id.cbCollection);
            cbDelivery = itemView.findViewById(R.id.cbDelivery);
            cbDinein = itemView.findViewById(R.id.cbDinein);
            cvOfferPercentage = itemView.findViewById(R.id.cvOfferPercentage);
            cvOrderValue = itemView.findViewById(R.id.cvOrderValue);
            tvToDate = itemView.findViewById(R.id.tvToDate);
            tvFromDate = itemView.findViewById(R.id.tvFromDate);
            llToDate = itemView.findViewById(R.id.llToDate);
            llFromDate = itemView.findViewById(R.id.llFromDate);
            llDelete = itemView.findViewById(R.id.llDelete);

        }
    }
}
