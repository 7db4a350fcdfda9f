/*
 * Shows a full-height dialog pinned to the end edge where staff choose a time for one online
 * order, review the order summary, and post that time to the server with status "Accepted". The
 * arguments bundle supplies the delay flag, order id, order type and the order detail as a JSON
 * string. The slot list comes from a GET request, and a "Custom" entry is always appended as the
 * last row; picking that row opens a TimePickerDialog whose result replaces it. The chosen slot is
 * kept in selectedTimeSlot, which the list callback, the time picker, the confirm button and the
 * POST body all share. After a successful POST the DialogDismissListener receives that slot
 * string.
 */
package com.garrotra.epos_2021.online.fragments;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.adapters.OrderedProductItemsAdapter;
import com.garrotra.epos_2021.online.adapters.TimeslotsSelectionAdapter;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderSetTimeDialogFragment extends DialogFragment {

    private Button btnConfirm, btnCancel;
    private AlertDialog progressDialog;
    private LinearLayout llLoading;
    private Chip chipBack;

    /**
     * Receives the chosen slot only after the status-change POST succeeds; if it is null, a
     * success is not reported to anyone.
     */
    private DialogDismissListener dialogDismissListener;

    private TextView tvSelectedTime,tvOrderNumber,tvOrderPaymentStatus,tvOrderDate
            ,tvDeliveryTime,tvMiles,tvTotal,tvPaymentMethodName,tvSubTotal
            ,tvServiceCharge,tvDeliveryFee,tvDiscount,tvTipAmount,tvCharityAmount,
            tvWalletAmount,tvCardDetails,tvGratuityAmount,tvRewardDiscount,tvRewardDiscountLabel;
    private LinearLayout llCharityAmount,llDeliveryFee,llDiscount,llTipAmount,llWalletAmountl,llCancelReason,llServiceCharge,
            llGratuity,llRewardDiscount;

    private TimeslotsSelectionAdapter adapter;
    private OrderedProductItemsAdapter productItemsAdapter;

    /**
     * Read from the "delay" argument; in the code shown it only changes the title text, because
     * both confirm branches send the same status.
     */
    private boolean delay;
    private String order_id;
    /**
     * Stays -1 when no arguments are given. 0 selects the dine-in status endpoint and the "Served
     * by" and restaurant payment texts, 1 gives delivery texts and distance, and 2 gives pickup
     * and collection texts.
     */
    private int order_type = -1;
    private OrderDetail orderDetail;
    /**
     * Backs the time slot adapter. After a successful fetch, the last element is always the custom
     * entry, holding either "Custom" or the custom time chosen in the picker. Code that indexes
     * size()-1 relies on the list not being empty.
     */
    private ArrayList<String> timeSlotsString = new ArrayList<>();
    /**
     * An empty string means nothing is selected, and confirm refuses to post in that state.
     * Otherwise it is sent as the "preparation" body field.
     */
    private String selectedTimeSlot = "";
    /**
     * Backs the ordered items list. It is appended from orderDetail.cart_view once, in
     * updateViews.
     */
    private ArrayList<OrderProductDetail> productDetails = new ArrayList<>();

    @Override
    public int getTheme() {
        return R.style.MyRightDialog;
    }

    /**
     * Cancelable false stops the back key and outside touches from closing the dialog, so it
     * closes only through Cancel, the back chip or an explicit dismiss. A layout of -1, -1 is
     * MATCH_PARENT for width and height, and END gravity anchors the window to the end side.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCancelable(false);
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().getWindow().setGravity(Gravity.END);
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener){
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_order_settime_bottomsheet, container, false);
    }

    /**
     * The order of calls matters. initViews must run first because the fetch callbacks and
     * updateViews use the adapters and the loading view it creates. Without arguments, orderDetail
     * stays null, updateViews shows nothing, and order_id is null in both requests.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments()!=null){
            delay = getArguments().getBoolean("delay");
            order_id = getArguments().getString("order_id");
            order_type = getArguments().getInt("order_type");
            String temp = getArguments().getString("order_detail");
            orderDetail = new Gson().fromJson(temp, OrderDetail.class);
        }
        initViews(view);
        fetchTimeSlots();
        setListeners();
        updateViews();
    }

    /**
     * Binds every view, builds both RecyclerView adapters over the shared lists, and sets the
     * title from order_type and delay.
     */
    private void initViews(View view){
        progressDialog = CommonFunctions.customProgressDialog(getActivity());
        llLoading = view.findViewById(R.id.llLoading);

        RecyclerView rvTimeSlots = view.findViewById(R.id.rvTimeSlots);
         btnConfirm = view.findViewById(R.id.btnConfirm);
        btnCancel = view.findViewById(R.id.btnCancel);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvSelectedTime = view.findViewById(R.id.tvSelectedTime);

        RecyclerView rvCartItems = view.findViewById(R.id.rvCartItems);
        tvOrderNumber = view.findViewById(R.id.tvOrderNumber);
        tvOrderPaymentStatus = view.findViewById(R.id.tvOrderPaymentStatus);
        tvOrderDate = view.findViewById(R.id.tvOrderDate);

        tvDeliveryTime = view.findViewById(R.id.tvDeliveryTime);
        tvMiles = view.findViewById(R.id.tvMiles);

        tvTotal = view.findViewById(R.id.tvTotal);

        tvPaymentMethodName = view.findViewById(R.id.tvPaymentMethodName);
        tvCardDetails = view.findViewById(R.id.tvCardDetails);

        tvSubTotal = view.findViewById(R.id.tvSubtotal);
        tvServiceCharge = view.findViewById(R.id.tvServiceFee);
        tvDeliveryFee = view.findViewById(R.id.tvDeliveryFee);
        tvDiscount = view.findViewById(R.id.tvDiscount);
        tvTipAmount = view.findViewById(R.id.tvTipAmount);
        tvRewardDiscount = view.findViewById(R.id.tvRewardDiscount);
        tvRewardDiscountLabel = view.findViewById(R.id.tvRewardDiscountLabel);
        tvCharityAmount = view.findViewById(R.id.tvCharityAmount);
        tvWalletAmount = view.findViewById(R.id.tvWalletAmount);
        tvGratuityAmount = view.findViewById(R.id.tvGratuityAmount);

        llCharityAmount = view.findViewById(R.id.ll_CharityAmount);
        llDeliveryFee = view.findViewById(R.id.ll_Delivery);
        llDiscount = view.findViewById(R.id.ll_Discount);
        llTipAmount = view.findViewById(R.id.ll_TipAmount);
        llWalletAmountl = view.findViewById(R.id.ll_WalletAmount);
        llRewardDiscount = view.findViewById(R.id.llRewardDiscount);

        llServiceCharge = view.findViewById(R.id.ll_ServiceCharge);
        llGratuity = view.findViewById(R.id.ll_Gratuity);

        chipBack = view.findViewById(R.id.chipBack);


        // Recyclerviews
        adapter = new TimeslotsSelectionAdapter(timeSlotsString,(position, item) -> {
            // Every tap refreshes all rows first, so the highlighted row follows the tap. Rows
            // before the last one store their text as the selection and show it as "<slot>
            // selected". The last row is handled separately below.
            adapter.notifyDataSetChanged();
            if (position < timeSlotsString.size()-1) {
                selectedTimeSlot = (String) item;
                if(Validators.isNullOrEmpty(selectedTimeSlot)){
                    tvSelectedTime.setVisibility(View.GONE);
                }else{
                    tvSelectedTime.setVisibility(View.VISIBLE);
                    tvSelectedTime.setText(selectedTimeSlot+" selected");
                }
            }
            // The last row is the custom entry. For example, if the server returns two slots, the
            // list holds three entries and only position 2 opens the picker. Its value is set
            // later by timeSetListener, not here.
            if (position == timeSlotsString.size()-1) {
                Calendar calendar = Calendar.getInstance();
                // The picker starts at the current hour and minute, and the false argument puts it
                // in 12-hour mode.
                TimePickerDialog timePickerDialog_ = new TimePickerDialog(getActivity(), timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
                timePickerDialog_.show();
                // Cancelling the picker puts back the previous state: the adapter highlight
                // returns to the last confirmed selection, the last row reads "Custom" again, and
                // the label matches selectedTimeSlot.
                timePickerDialog_.setOnCancelListener(dialogInterface -> {
                    adapter.selectedTimeslot = selectedTimeSlot;
                    timeSlotsString.set(timeSlotsString.size()-1, "Custom");
                    adapter.notifyDataSetChanged();
                    if(Validators.isNullOrEmpty(selectedTimeSlot)){
                        tvSelectedTime.setVisibility(View.GONE);
                    }else{
                        tvSelectedTime.setVisibility(View.VISIBLE);
                        tvSelectedTime.setText(selectedTimeSlot+" selected");
                    }
                });
            }
        });
        rvTimeSlots.setAdapter(adapter);
        // Slots are laid out in a two-column grid.
        rvTimeSlots.setLayoutManager(new GridLayoutManager(getActivity(),2));


        rvCartItems.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        productItemsAdapter = new OrderedProductItemsAdapter(productDetails,true);
        // Nested scrolling is turned off so this list scrolls together with its enclosing layout
        // instead of on its own.
        rvCartItems.setNestedScrollingEnabled(false);
        rvCartItems.setAdapter(productItemsAdapter);
        // Types 2 and 1 get pickup and delivery titles. Any other value, including the default -1,
        // falls back to a generic title, and the delay flag switches each one to its delay
        // wording.
        if(order_type==2){
            if(delay)
                tvTitle.setText("Select Delay Pickup Time");
            else
                tvTitle.setText("Select Pickup Time");
        }else if(order_type==1){
            if(delay)
                tvTitle.setText("Select Delay Delivery Time");
            else
                tvTitle.setText("Select Delivery Time");
        }else if(delay)
            tvTitle.setText("Delay order");
        else
            tvTitle.setText("Select Time");

    }

    /**
     * Cancel and the back chip both dismiss without calling dialogDismissListener, so the caller
     * is told only about a successful POST.
     */
    private void setListeners(){
        btnCancel.setOnClickListener(view -> dismiss());
        chipBack.setOnClickListener(view -> dismiss());

        btnConfirm.setOnClickListener(view -> {
            // Submission needs a non-empty slot; otherwise only a toast is shown and no request is
            // made. Both branches send "Accepted", so the delay flag does not change the request.
            if (!Validators.isNullOrEmpty(selectedTimeSlot)) {
                if(delay)
                    acceptOrder("Accepted");
                else{
                    acceptOrder("Accepted");
                }
            }else{
                ToastUtils.makeToast(getActivity(),"Please select time slot first.");
            }
        });
    }

    // Accepts a custom time only if it is not earlier than now
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
            try {
                Calendar calendar = Calendar.getInstance();
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                int currentMinute = calendar.get(Calendar.MINUTE);
                boolean isVaildHour = false;
                if (hour == currentHour) {
                    if (minutes >= currentMinute) {
                        isVaildHour = true;
                    }
                }else if(hour >currentHour){
                    isVaildHour=true;
                }
                if(isVaildHour){
                    // Converts the 24-hour pick to 12-hour text. Hour 0 becomes 12 AM, 12 stays 12
                    // PM, 13 to 23 become 1 to 11 PM, and 1 to 11 stay AM.
                    String am_pm = "AM";
                    if(hour>12 ){
                        hour -= 12;
                        am_pm = "PM";
                    } else if(hour==0) {
                        hour += 12;
                        am_pm = "AM";
                    } else if(hour==12){
                        am_pm = "PM";
                    }else{
                        am_pm = "AM";
                    }

                    // Minutes are zero-padded but the hour is not, so 17:05 becomes "5:05 PM" and
                    // 09:30 becomes "9:30 AM".
                    String min;
                    if(minutes<10)
                        min = "0"+minutes;
                    else
                        min = String.valueOf(minutes);

                    // The formatted time becomes the selection, replaces the last ("Custom") row,
                    // and is marked as the adapter's selected slot so that row is highlighted.
                    selectedTimeSlot = String.valueOf(hour)+":"+min+" "+am_pm;
                    adapter.selectedTimeslot = selectedTimeSlot;
                    timeSlotsString.set(timeSlotsString.size()-1, selectedTimeSlot);
                    adapter.notifyDataSetChanged();
                }else{
                    ToastUtils.makeToast(getActivity(),"Invalid timeslot");
                    // A rejected time leaves selectedTimeSlot as it was and restores the list to
                    // its state before the picker opened.
                    selectOldTimeSlot();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Fills the order summary from orderDetail. All of it sits in one try block, so an exception
     * on any line is printed, and the views after it keep whatever state the layout gave them.
     */
    private void updateViews(){
        try {
            if (orderDetail != null) {

                boolean isPreorder = false;
                // The preorder check runs only for types 1 and 2; type 0 and -1 are never treated
                // as a preorder.
                if (order_type > 0) {
                    isPreorder = CommonFunctions.isPreOrder(orderDetail.delivery_date, orderDetail.status);
                }

                String order_type_online = CommonFunctions.getOnlineOrderType(order_type);

                tvTotal.setText(MyApp.currencySymbol + MyApp.df.format(orderDetail.order_grand_total));

                // Pre_Order and payment status
                if (isPreorder) {
                    // A payment_status of "p" in any letter case shows "Paid"; every other value
                    // shows "Unpaid". Preorders add the delivery date, converted from yyyy-MM-dd
                    // to dd/MM/yyyy.
                    tvOrderPaymentStatus.setText("Preorder for " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd/MM/yyyy") + " - " + order_type_online + " - " + (orderDetail.payment_status.equalsIgnoreCase("p") ? "Paid" : "Unpaid"));
                } else {
                    tvOrderPaymentStatus.setText(order_type_online + " - "+ (orderDetail.payment_status.equalsIgnoreCase("p") ? "Paid" : "Unpaid"));
                }


                tvOrderNumber.setText("#" + orderDetail.order_number);

                if (order_type == 1 && !Validators.isNullOrEmpty(orderDetail.distance)) {
                    tvMiles.setText(orderDetail.distance + " Away");
                    tvMiles.setVisibility(View.VISIBLE);
                } else {
                    tvMiles.setVisibility(View.GONE);
                }
                // The status text takes a colour by order type, and a preorder then overrides it
                // with orange.
                if (order_type == 0) {
                    tvOrderPaymentStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.orders_card_bg_amber));
                } else if (order_type == 1) {
                    tvOrderPaymentStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.orders_card_bg_green));
                } else if (order_type == 2) {
                    tvOrderPaymentStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.orders_card_bg_indigo));
                }

                if (isPreorder) {
                    tvOrderPaymentStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.orders_card_bg_orange));
                }

                if (!Validators.isNullOrEmpty(orderDetail.created)) {
                    // Converts the created timestamp from the server's Zulu date-time format to
                    // "hh:mm a, dd-MM-yyyy".
                    String created_date = CommonFunctions.formatUnknownDateTime(orderDetail.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a, dd-MM-yyyy");
                    tvOrderDate.setText("Ordered at: " + created_date);
                    tvOrderDate.setVisibility(View.VISIBLE);
                } else {
                    tvOrderDate.setVisibility(View.GONE);
                }

                StringBuilder date = new StringBuilder();
                // For types 1 and 2, an assoonas value of "now" shows ASAP; otherwise it shows the
                // delivery time and the reformatted date. Every other type shows "Served by:
                // ASAP".
                if (order_type > 0) {
                    date.append("Required by: ");
                    if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                        date.append("ASAP");
                    } else {
                        date.append(orderDetail.delivery_time);
                        date.append(", ");
                        date.append(CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy"));
                    }
                } else {
                    date = new StringBuilder();
                    date.append("Served by: ASAP");
                }
                tvDeliveryTime.setText(date.toString());

                tvSubTotal.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.order_sub_total)));

                // The service charge row shows only when the amount is positive and the status is
                // not "no". The amount text is still filled in when the row is hidden by status.
                if (orderDetail.service_charge > 0.0f) {
                    if ("no".equalsIgnoreCase(orderDetail.service_charge_status)) {
                        llServiceCharge.setVisibility(View.GONE);
                    } else {
                        llServiceCharge.setVisibility(View.VISIBLE);
                    }
                    tvServiceCharge.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.service_charge)));
                } else {
                    llServiceCharge.setVisibility(View.GONE);
                }

                // Replaces the total set earlier with the grand total plus the charity amount. For
                // example, 20.00 plus 1.00 is shown as the currency symbol followed by 21.00 in
                // MyApp.df's format.
                tvTotal.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format((orderDetail.order_grand_total + orderDetail.charity_amount))));

                // Offer and voucher amounts are shown as one discount. For example, 2.00 and 1.50
                // appear as 3.50, and the row is hidden when their sum is zero.
                if ((orderDetail.offer_amount + orderDetail.voucher_amount) > 0.0f) {
                    tvDiscount.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format((orderDetail.voucher_amount + orderDetail.offer_amount))));
                    llDiscount.setVisibility(View.VISIBLE);
                } else {
                    llDiscount.setVisibility(View.GONE);
                }

                // The label includes the reward percentage, for example "Redeem Amount (10%)",
                // next to the reward amount.
                if ((orderDetail.reward_offer) > 0.0f) {
                    tvRewardDiscountLabel.setText("Redeem Amount ("+ orderDetail.reward_offer_percentage+"%)");
                    tvRewardDiscount.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format((orderDetail.reward_offer))));
                    llRewardDiscount.setVisibility(View.VISIBLE);
                } else {
                    llRewardDiscount.setVisibility(View.GONE);
                }

                if (orderDetail.delivery_charge > 0.0f) {
                    tvDeliveryFee.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.delivery_charge)));
                    llDeliveryFee.setVisibility(View.VISIBLE);
                } else {
                    llDeliveryFee.setVisibility(View.GONE);
                }

                if (orderDetail.driver_tip > 0.0f) {
                    tvTipAmount.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.driver_tip)));
                    llTipAmount.setVisibility(View.VISIBLE);
                } else {
                    llTipAmount.setVisibility(View.GONE);
                }

                // The text reads as the charity message followed by the symbol and amount in
                // parentheses. For charity and wallet, only the zero case changes visibility (to
                // GONE); a positive amount leaves the row as the layout set it.
                if (orderDetail.charity_amount > 0.0f) {
                    tvCharityAmount.setText(String.format("%s%s", orderDetail.charity_message + "(" + MyApp.currencySymbol, MyApp.df.format(orderDetail.charity_amount)) + ")");
                } else {
                    llCharityAmount.setVisibility(View.GONE);
                }
                if (orderDetail.wallet_amount > 0.0f) {
                    tvWalletAmount.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.wallet_amount)));
                } else {
                    llWalletAmountl.setVisibility(View.GONE);
                }

                if (orderDetail.gratuity > 0.0f) {
                    tvGratuityAmount.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.gratuity)));
                    llGratuity.setVisibility(View.VISIBLE);
                } else {
                    llGratuity.setVisibility(View.GONE);
                }

                // Every paid line shows the grand total plus charity minus the wallet amount. For
                // example, 25.00 + 1.00 - 5.00 shows 21.00. A payment method not listed here
                // leaves the text unchanged.
                if (orderDetail.payment_method.equalsIgnoreCase("stripe")) {
                    // The card line appears only when card_brand is non-empty, and it shows "****
                    // " followed by card_number.
                    if (!Validators.isNullOrEmpty(orderDetail.card_brand)) {
                        tvCardDetails.setText(String.format("**** %s", orderDetail.card_number));
                        tvCardDetails.setVisibility(View.VISIBLE);
                    } else {
                        tvCardDetails.setVisibility(View.GONE);
                    }
                    tvPaymentMethodName.setText(String.format("%s%s Paid via Credit/Debit card", MyApp.currencySymbol, MyApp.df.format((orderDetail.order_grand_total + orderDetail.charity_amount) - orderDetail.wallet_amount)));
                } else if (orderDetail.payment_method.equalsIgnoreCase("paypal")) {
                    tvPaymentMethodName.setText(String.format("%s%s Paid via Paypal", MyApp.currencySymbol, MyApp.df.format((orderDetail.order_grand_total + orderDetail.charity_amount) - orderDetail.wallet_amount)));
                } else if (orderDetail.payment_method.equalsIgnoreCase("cod")) {
                    // Unpaid cash orders get a wording chosen by order type, shown in the
                    // dialog_title_reject colour. An order_type of -1 changes only the colour.
                    if (orderDetail.payment_status.equalsIgnoreCase("p")) {
                        tvPaymentMethodName.setText(String.format("%s%s Paid via Cash", MyApp.currencySymbol, MyApp.df.format((orderDetail.order_grand_total + orderDetail.charity_amount) - orderDetail.wallet_amount)));
                    } else {
                        if (order_type == 0){
                            tvPaymentMethodName.setText("Due to be payed at restaurant");
                        } else if (order_type == 1) {
                            tvPaymentMethodName.setText("Cash on delivery");
                        } else if (order_type == 2) {
                            tvPaymentMethodName.setText("Cash on collection");
                        }
                        tvPaymentMethodName.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_title_reject));
                    }
                } else if (orderDetail.payment_method.equalsIgnoreCase("wallet") || orderDetail.payment_method.equalsIgnoreCase("credit")) {
                    tvPaymentMethodName.setText(String.format("%s%s Paid via Credit", MyApp.currencySymbol, MyApp.df.format((orderDetail.order_grand_total + orderDetail.charity_amount) - orderDetail.wallet_amount)));
                }


                // Items are appended, not replaced, which is correct because this runs once per
                // view creation.
                if (orderDetail != null && orderDetail.cart_view != null) {
                    productDetails.addAll(orderDetail.cart_view);
                }

                productItemsAdapter.notifyDataSetChanged();

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Posts the chosen slot with the given status. The id path parameter and the order_id body
     * field both carry order_id. Type 0 uses the dine-in endpoint and every other type uses the
     * online one.
     */
    private void acceptOrder(String status){
        try {
            String url = ApiEndPoints.online_orders_status_change;
            if(order_type==0){
                url = ApiEndPoints.online_dinein_orders_status_change;
            }
            Log.e("Test", " "+url);
            Log.e("Test", " "+order_id);
            // orderDetail must be non-null here. Otherwise this line throws, the outer catch
            // prints the error, and no request is sent.
            Log.e("Test", " "+orderDetail.preparation);
            Log.e("Test", " "+status);

            if(getActivity()!=null){
                // The progress dialog is shown on the UI thread, and both callbacks below dismiss
                // it.
                getActivity().runOnUiThread(() -> progressDialog.show());
            }

            AndroidNetworking.post(url)
                    .addPathParameter("id",order_id)
                    .addBodyParameter("order_id",order_id)
                    .addBodyParameter("preparation",selectedTimeSlot)
                    .addBodyParameter("status",status)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("Test", " "+response);
                            // The response body is only logged and is not checked, so any
                            // successful response passes the slot to the listener.
                            if(getActivity()!=null) getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            if(dialogDismissListener!=null){
                                dialogDismissListener.onDialogDismiss(selectedTimeSlot);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if(getActivity()!=null){
                                getActivity().runOnUiThread(() -> {
                                    progressDialog.dismiss();
                                    try {
                                        if (anError.getErrorBody() != null) {
                                            JSONObject errorObject = new JSONObject(anError.getErrorBody());
                                            if (errorObject.has("message")) {
                                                ToastUtils.makeToast(requireContext(), errorObject.getString("message"));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Loads the selectable slots for order_id and shows the loading view while the request runs.
     */
    private void fetchTimeSlots() {
        try {
            if(getActivity()!=null){
                getActivity().runOnUiThread(() -> {
                    llLoading.setVisibility(View.VISIBLE);
                });
            }

            AndroidNetworking.get(ApiEndPoints.online_orders_time_slots)
                    .addPathParameter("id",order_id)
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    if(getActivity()!=null) getActivity().runOnUiThread(() -> {
                        llLoading.setVisibility(View.GONE);
                    });
                    // Clearing first means a repeated fetch does not duplicate entries. The
                    // response, a JSON array of strings, is converted with Gson, and "Custom" is
                    // appended so the last row is always the custom entry.
                    timeSlotsString.clear();
                    timeSlotsString.addAll(new Gson().fromJson(response.toString(), new TypeToken<List<String>>(){}.getType()));
                    timeSlotsString.add("Custom");
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    if(getActivity()!=null) getActivity().runOnUiThread(() -> {
                        llLoading.setVisibility(View.GONE);
                    });
                    // Only a 400 error shows the server's ApiError message. On any error the
                    // loading view is hidden and the slot list stays as it was, empty on the first
                    // load, with no Custom row.
                    if (anError.getErrorCode() == 400) {
                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                        if (apiError != null) ToastUtils.makeToast(getActivity(),apiError.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes a rejected custom pick: the adapter highlight returns to the last valid selection,
     * and the last row reads "Custom" again. It changes neither selectedTimeSlot nor the label.
     */
    private void selectOldTimeSlot(){
        try{
            adapter.selectedTimeslot = selectedTimeSlot;
            timeSlotsString.set(timeSlotsString.size()-1, "Custom");
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
