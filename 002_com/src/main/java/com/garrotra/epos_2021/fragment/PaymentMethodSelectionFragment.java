/*
 * Shows the payment summary for one order or order split and lets the user pick a payment method,
 * then moves on to an amount-entry or payment-link screen. The order and split ids come from the
 * arguments. FetchOrderOfflineAsyncTask loads the order from the local database, works out the
 * remaining balance and the service charge, and fills the shared cart fields; updateViews then
 * renders them. UpdateOrderAsyncTask recomputes and saves the order's totals and then runs another
 * fetch. Both tasks take myApp's thread lock and write to the same fields. Payment methods are
 * loaded on a separate thread, and a local broadcast triggers a fresh fetch while the fragment is
 * between onResume and onStop.
 */
package com.garrotra.epos_2021.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.Links;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.PaymentMethodSelectionAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.daos.relations.OrderWithItems;
import com.garrotra.epos_2021.merchant.fragments.PaymentLinkFragment;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.Discount;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.models.PaymentMethod;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PaymentMethodSelectionFragment extends BaseFragment {

    private LinearLayout llServiceCharge, llMainLayout, llDiscount, llExpand, llDelivery, llGratuity, llCustomerInfo;
    private LinearLayout llGrandTotal;
    private TextView tvSubtotal, tvServiceCharge, tvDiscount, tvGratuity, tvDelivery, tvGrandTotal, tvBalance, tvDiscountText, tvServiceChargeText, tvGratuityText,tvcustomer_detail,tvcustomer_contact;
    private MaterialButton btnPay;
    private RecyclerView rvPaymentMethods;
    private PaymentMethodSelectionAdapter paymentAdapter;
    private PaymentMethod paymentMethod;
    /**
     * paymentMethods is built from database lookups; objects is the list the adapter actually
     * draws, and it is filled from paymentMethods on a background thread.
     */
    private ArrayList<PaymentMethod> paymentMethods = new ArrayList();
    private ArrayList<Object> objects = new ArrayList<>();
    /**
     * These start from the fragment arguments and are replaced by FetchOrderOfflineAsyncTask once
     * the order loads. remainingBalance stays null until that first fetch completes.
     */
    private Float paidAmount, orderTotal, remainingBalance;
    private String selectedMethodId;
    /**
     * Working amounts shared by updateViews and both AsyncTasks; each task reads and overwrites
     * them, so the value shown depends on which ran last.
     */
    private float cartGrandTotal = 0, cartSubTotal = 0, cartDiscount = 0, cartGratuity = 0, cartServiceCharge = 0;
    int _order_id, _order_split_id;
    String order_id, order_split_id;
    private SiteSetting serviceChargeSetting, serviceChargeTypeSetting;
    /**
     * Auto mode is switched off in initViews only when service charge is enabled and the type
     * option setting is "manual".
     */
    private boolean serviceChargeAutoMode = true;
    private boolean serviceChargeEnabled = false;
    /**
     * serviceChargeVisible records the global "is_service_charge" setting and is not changed
     * afterwards, while serviceChargeEnabled is rewritten per order type during each fetch.
     */
    private boolean serviceChargeVisible = false;
    private Order order;
    private ImageView ivExpand;
    private boolean discountEnabled = true;
    /**
     * Lets UpdateOrderAsyncTask clear a discount it applied itself once no discount is eligible
     * any more, without touching a discount that came from elsewhere.
     */
    private boolean autoDiscountApplied = false;
    private View overlay;
    public Business selectedBusiness;

    @Override
    protected void manageIntents() {
        super.manageIntents();
        if (getArguments() != null) {
            _order_id = getArguments().getInt("_order_id");
            order_id = getArguments().getString("order_id");
            order_split_id = getArguments().getString("order_split_id");
            _order_split_id = getArguments().getInt("_order_split_id");
            paidAmount = getArguments().getFloat("paid_amount", 0);
            orderTotal = getArguments().getFloat("order_total");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // selectedBusiness decides whether method ids 9 and 10 count as card methods in
        // setUpPaymentMethods.
        if (myPreferences.getLoggedInAdmin()!=null){
            selectedBusiness=myPreferences.getLoggedInAdmin().selected_business;
        }
        return inflater.inflate(R.layout.fragment_order_review_payment_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is recreated from saved state it returns here, so no views are bound, no
        // listeners are set and nothing is fetched.
        if (savedInstanceState != null) {
            return;
        }
        try {
            initViews(view);
            setListeners();
            fetchOffline();
            // Sends FRAGMENT_CHANGE with can_edit true through myApp; the pay button sends the
            // same intent with false before it navigates away.
            myApp.notifyCart(getActivity(), new Intent(Constants.FRAGMENT_CHANGE).putExtra("can_edit", true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
        llMainLayout = view.findViewById(R.id.llMainLayout);
        llCustomerInfo = view.findViewById(R.id.llCustomerInfo);
            llDelivery = view.findViewById(R.id.ll_Delivery);
            llGratuity = view.findViewById(R.id.ll_Gratuity);
            llServiceCharge = view.findViewById(R.id.ll_ServiceCharge);
            llDiscount = view.findViewById(R.id.ll_Discount);
            llGrandTotal = view.findViewById(R.id.llGrandTotal);
            llExpand = view.findViewById(R.id.llExpandable);
            ivExpand = view.findViewById(R.id.ivExpand);
            tvSubtotal = view.findViewById(R.id.tvSubtotal);
            tvDelivery = view.findViewById(R.id.tvDelivery);
            tvGratuity = view.findViewById(R.id.tvGratuity);
            tvcustomer_detail = view.findViewById(R.id.tvcustomer_detail);
            tvcustomer_contact = view.findViewById(R.id.tvcustomer_contact);
            tvServiceCharge = view.findViewById(R.id.tvServiceFee);
            tvDiscount = view.findViewById(R.id.tvDiscount);
            tvGrandTotal = view.findViewById(R.id.tvGrandTotal);
            tvBalance = view.findViewById(R.id.tvBalance);
            btnPay = view.findViewById(R.id.btnPay);
            rvPaymentMethods = view.findViewById(R.id.rvPaymentMethods);
            tvDiscountText = view.findViewById(R.id.tvDiscountText);
            tvServiceChargeText = view.findViewById(R.id.tvServiceText);
            tvGratuityText = view.findViewById(R.id.tvGratuityText);
            overlay = view.findViewById(R.id.overlay);
            SiteSetting serviceStatusSetting = myApp.findSetting("is_service_charge");
            serviceChargeSetting = myApp.findSetting("service_charge");
            SiteSetting serviceChargeOrderTypeSetting = myApp.findSetting("service_charge_type_option");
            serviceChargeTypeSetting = myApp.findSetting("service_charge_type");
            // Service charge counts as enabled when the setting's value is "true" or "1", compared
            // without regard to case; a missing setting leaves it disabled and hidden.
            if (serviceStatusSetting != null && (serviceStatusSetting.value.equalsIgnoreCase("true") || serviceStatusSetting.value.equalsIgnoreCase("1"))) {
                serviceChargeEnabled = true;
                serviceChargeVisible = true;
            }
            if (serviceChargeEnabled){
                if (serviceChargeOrderTypeSetting != null && serviceChargeOrderTypeSetting.value.equalsIgnoreCase("manual")) {
                    serviceChargeAutoMode = false;
                }
            }
            // The pay button starts disabled; updateViews enables it only once a method is chosen
            // and the balance is above zero.
            btnPay.setEnabled(false);
            llExpand.setVisibility(View.GONE);
            setAdapters();
            setUpPaymentMethods();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setAdapters() {
        try {
            // Choosing a PaymentMethod row stores it, remembers its id so updateViews can keep it
            // highlighted, and then clicks Pay right away, so one tap goes straight to the next
            // screen.
            paymentAdapter = new PaymentMethodSelectionAdapter(objects, (itemClicked, object) -> {
                try {
                    if (object instanceof PaymentMethod) {
                        paymentMethod = (PaymentMethod) object;
                        btnPay.setEnabled(remainingBalance > 0);
                        selectedMethodId = paymentMethod.id;
                        btnPay.performClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            rvPaymentMethods.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvPaymentMethods.setAdapter(paymentAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void updateViews() {
        try {
            cartSubTotal = order.sub_total;
            cartDiscount = order.discount;
            cartGratuity = order.gratuity;
            // The grand total uses the service charge left in cartServiceCharge by the fetch task,
            // before the next line replaces it with the stored order value. For example, subtotal
            // 20 + gratuity 2 + service 1.5 + delivery 3 − discount 5 gives 21.5.
            cartGrandTotal = cartSubTotal+cartGratuity+cartServiceCharge+order.delivery_charge-cartDiscount;
            cartServiceCharge = order.service_charge;
            tvSubtotal.setText(MyApp.currencySymbol + MyApp.df.format(cartSubTotal));
            tvGrandTotal.setText(MyApp.currencySymbol + MyApp.df.format(cartGrandTotal));
            if (order.discount > 0) {
                llDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(MyApp.currencySymbol + MyApp.df.format(order.discount));
                tvDiscountText.setClickable(false);
            } else {
                llDiscount.setVisibility(View.GONE);
            }
            if (order.gratuity > 0) {
                llGratuity.setVisibility(View.VISIBLE);
                tvGratuity.setText(MyApp.currencySymbol + MyApp.df.format(order.gratuity));
                tvGratuityText.setClickable(false);
            } else {
                llGratuity.setVisibility(View.GONE);
            }
            if (order.service_charge > 0) {
                llServiceCharge.setVisibility(View.VISIBLE);
                tvServiceCharge.setText(MyApp.currencySymbol + MyApp.df.format(order.service_charge));
                tvServiceChargeText.setClickable(false);
            } else {
                llServiceCharge.setVisibility(View.GONE);
            }
            if (order.delivery_charge > 0) {
                llDelivery.setVisibility(View.VISIBLE);
                tvDelivery.setText(MyApp.currencySymbol + MyApp.df.format(order.delivery_charge));
                // Customer details are shown only for orders with a delivery charge, and they rely
                // on order.customer having been loaded by the fetch task.
                String address=order.customer.house_no+" ,"+order.customer.street+" ,"+order.customer.country;
                tvcustomer_detail.setText(""+address);
                String customer_detail=order.customer.name+" ("+order.customer.mobile+")";
                tvcustomer_contact.setText(""+customer_detail);
                llCustomerInfo.setVisibility(View.VISIBLE);
            } else {
                llDelivery.setVisibility(View.GONE);
                llCustomerInfo.setVisibility(View.GONE);
            }
            if (Float.parseFloat(MyApp.df.format(orderTotal - order.total_paid)) == 0) {
                btnPay.setEnabled(false);
            }
            tvBalance.setText("Balance Remaining: " + MyApp.currencySymbol + MyApp.df.format(remainingBalance));
            // This final assignment decides the button state, whatever the earlier zero-balance
            // check set. The overlay below covers the screen once nothing is left to pay.
            btnPay.setEnabled(paymentMethod != null && remainingBalance > 0);
            if (remainingBalance > 0) {
                overlay.setVisibility(View.GONE);
            } else {
                overlay.setVisibility(View.VISIBLE);
            }
            // Passes the chosen id back into the adapter so the selection survives the refresh.
            paymentAdapter.selectedMethod = selectedMethodId;
            paymentAdapter.notifyDataSetChanged();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void setUpPaymentMethods() {
        try {
            paymentMethods.clear();
            objects.clear();
            List<String> cardMethods = new ArrayList<>();
            // When online, cash and cheque are listed only if their database rows exist and are
            // not disabled. Card appears when any row exists for ids 2, 9 or 10, where 9 and 10
            // apply only to merchant-service businesses.
            if (myApp.isConnected(getActivity())) {
                cardMethods.add("2");
                if(selectedBusiness.merchant_service) {
                    cardMethods.add("9");
                    cardMethods.add("10");
                }
                new Thread(() -> {
                    try {
                        // The separate card rows collapse into a single "Card" entry with id "cc";
                        // the list order is Cash, Card, Cheque.
                        ArrayList<?> cardPaymentRefIds = new ArrayList<>(appDatabase.paymentMethodDao().list(cardMethods));
                        PaymentMethod cashMethod = appDatabase.paymentMethodDao().view("1");
                        PaymentMethod chequeMethod = appDatabase.paymentMethodDao().view("3");
                        if (cashMethod!=null && !cashMethod.disabled) {
                            paymentMethods.add(new PaymentMethod("1", "Cash"));
                        }
                        if (cardPaymentRefIds.size() > 0) {
                            paymentMethods.add(new PaymentMethod("cc", "Card"));
                        }
                        if (chequeMethod!=null &&!chequeMethod.disabled) {
                            paymentMethods.add(new PaymentMethod("3", "Cheque"));
                        }
                        objects.addAll(paymentMethods);
                        // The list is filled on the worker thread, but the adapter is refreshed on
                        // the UI thread.
                        getActivity().runOnUiThread(() -> {
                            paymentAdapter.notifyDataSetChanged();
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }).start();
            } else {
                // When offline, Cash is always offered and is added on the calling thread before
                // the worker starts; Cheque is never offered, and Card follows the same rule as
                // when online.
                paymentMethods.add(new PaymentMethod("1", "Cash"));

                cardMethods.add("2");
                if(selectedBusiness.merchant_service) {
                    cardMethods.add("9");
                    cardMethods.add("10");
                }
                new Thread(() -> {
                    try {
                        ArrayList<?> cardPaymentRefIds = new ArrayList<>(appDatabase.paymentMethodDao().list(cardMethods));
                        if (cardPaymentRefIds.size() > 0) {
                            paymentMethods.add(new PaymentMethod("cc", "Card"));
                        }
                        objects.addAll(paymentMethods);
                        getActivity().runOnUiThread(() -> {
                            paymentAdapter.notifyDataSetChanged();
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }).start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            btnPay.setOnClickListener((view) -> {
                // Without a method only a snackbar is shown. Id "4" opens PaymentLinkFragment;
                // every other id, including "cc", opens AmountSelectionFragment.
                if (paymentMethod == null) {
                    ToastUtils.showSnackBar(getActivity(), llMainLayout, "Please select payment method first");
                } else {
                    myApp.notifyCart(getActivity(), new Intent(Constants.FRAGMENT_CHANGE).putExtra("can_edit", false));
                    if (!paymentMethod.id.equalsIgnoreCase("4")) {
                        changeFragment(new AmountSelectionFragment(), paymentMethod);
                    } else {
                        changeFragment(new PaymentLinkFragment(), paymentMethod);
                    }
                }
            });
            tvDiscountText.setOnClickListener(view -> {
                // Zeroing the discount here is undone if UpdateOrderAsyncTask finds an eligible
                // automatic discount, because that discount is written back into cartDiscount.
                cartDiscount = 0;
                new UpdateOrderAsyncTask(() -> {
                    fetchOffline();
                    ToastUtils.showSnackBar(getActivity(), llMainLayout, "Discount has been removed","remove");
                    return null;
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });
            tvServiceChargeText.setOnClickListener(view -> {
                // The next recalculation can overwrite this zero, because UpdateOrderAsyncTask
                // sets cartServiceCharge again whenever it finds a stored or configured rate.
                cartServiceCharge = 0;
                new UpdateOrderAsyncTask(() -> {
                    fetchOffline();
                    ToastUtils.showSnackBar(getActivity(), llMainLayout, "Service charge has been removed","remove");
                    return null;
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });
            tvGratuityText.setOnClickListener(view -> {
                cartGratuity = 0;
                new UpdateOrderAsyncTask(() -> {
                    fetchOffline();
                    ToastUtils.showSnackBar(getActivity(), llMainLayout, "Gratuity has been removed","remove");
                    return null;
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });
            // Toggles the breakdown that initViews collapses at start; the arrow is rotated to 270
            // when open and 90 when closed.
            llGrandTotal.setOnClickListener(view -> {
                if (llExpand.getVisibility() == View.VISIBLE) {
                    ivExpand.setRotation(90);
                    llExpand.setVisibility(View.GONE);
                } else {
                    ivExpand.setRotation(270);
                    llExpand.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Recalculates the order's subtotal, service charge and automatic discount, saves the order,
     * and then runs nextMethod on the UI thread.
     */
    private class UpdateOrderAsyncTask extends AsyncTask<Object, Object, Object> {
        Callable<Void> nextMethod;

        public UpdateOrderAsyncTask(Callable<Void> nextMethod) {
            this.nextMethod = nextMethod;
        }

        @Override
        protected Object doInBackground(Object... callbacks) {
            // The lock is released in finally, so a failure while computing or saving still frees
            // it for the fetch task.
            myApp.lockThread();
            try {
                // The subtotal is re-read from the order's items, so every derived amount below
                // uses current item totals rather than the stored sub_total.
                order.sub_total = myApp.appDatabase.orderDao().getItemSubTotal(order._id);
                cartSubTotal = order.sub_total;
                if (serviceChargeEnabled) {
                    // In manual mode, or when auto charge was removed, only an existing percentage
                    // is applied again. For example, 10% of 40 gives 4; with no percentage the
                    // current cartServiceCharge is kept.
                    if (!serviceChargeAutoMode || order.is_auto_service_charge_remove) {
                        if (order.percentage_service_charge > 0) {
                            cartServiceCharge = (cartSubTotal * order.percentage_service_charge) / 100;
                        }
                    } else {
                        // In auto mode the setting's value is either a flat amount or a
                        // percentage; a percentage is also stored on the order so later
                        // recalculations in manual paths reuse it.
                        float serviceCharge = Float.parseFloat(serviceChargeSetting.value);
                        order.service_charge_type = serviceChargeTypeSetting.value;
                        if (serviceChargeTypeSetting.value.equalsIgnoreCase("flat")) {
                            cartServiceCharge = serviceCharge;
                        } else if (serviceCharge > 0) {
                            order.percentage_service_charge = serviceCharge;
                            cartServiceCharge = (cartSubTotal * serviceCharge) / 100;
                        } else {
                            cartServiceCharge = 0;
                        }
                    }
                } else {
                    if (order.percentage_service_charge > 0) {
                        cartServiceCharge = (cartSubTotal * order.percentage_service_charge) / 100;
                    } else {
                        cartServiceCharge = 0;
                    }
                }
                // discountEnabled is turned off by the fetch task for orders split by item. The
                // DAO is given the current day pattern, the order type pattern, the subtotal and
                // today's date twice, and only the first match is used.
                if (discountEnabled) {
                    List<Discount> discounts = appDatabase.discountDao().eligibleDiscounts("%" + myApp.current_day + "%", "%" + order.order_type_id + "%", order.sub_total, CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"), CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"));
                    if (discounts.size() > 0) {
                        Discount discount = discounts.get(0);
                        autoDiscountApplied = false;
                        // A flat discount is the fixed amount; a percentage discount is subtotal ×
                        // rate / 100, so 5% of 40 gives 2. Either type becomes 0 when the subtotal
                        // is 0, and any other type leaves cartDiscount untouched.
                        if (!Validators.isNullOrEmpty(discount.discount_type) && discount.discount_type.equalsIgnoreCase("flat")) {
                            if (cartSubTotal > 0) {
                                cartDiscount = discount.discount;
                            } else {
                                cartDiscount = 0;
                            }
                            autoDiscountApplied = true;
                        }
                        if (!Validators.isNullOrEmpty(discount.discount_type) && discount.discount_type.equalsIgnoreCase("percentage")) {
                            if (cartSubTotal > 0) {
                                cartDiscount = (cartSubTotal * discount.discount) / 100;
                            } else {
                                cartDiscount = 0;
                            }
                            autoDiscountApplied = true;
                        }
                    } else {
                        // With nothing eligible, only a discount this task had applied earlier is
                        // cleared.
                        if (autoDiscountApplied) {
                            cartDiscount = 0;
                        }
                    }
                }
                order.gratuity = cartGratuity;
                order.discount = cartDiscount;
                order.service_charge = cartServiceCharge;
                // For example, subtotal 40 + gratuity 3 + service 4 + delivery 0 − discount 2
                // gives a saved total of 45.
                order.total = order.sub_total + order.gratuity + order.service_charge + order.delivery_charge - order.discount;
                cartGrandTotal = order.total;
                // updated_at is refreshed for every status except "5" and "10".
                if (!order.order_status_id.equalsIgnoreCase("5") && !order.order_status_id.equalsIgnoreCase("10")) {
                    order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                }
                appDatabase.orderDao().update(order);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object unused) {
            super.onPostExecute(unused);
            if (nextMethod != null) {
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void fetchOffline() {
        // Every screen refresh goes through this path: load in the background, then updateViews on
        // the UI thread.
        new FetchOrderOfflineAsyncTask(() -> {
            updateViews();
            return null;
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loads the order and its customer, derives the balance to pay and the service charge, and
     * stores them in the fragment's fields for updateViews.
     */
    private class FetchOrderOfflineAsyncTask extends AsyncTask<Object, Object, Object> {
        Callable<Void> nextMethod;

        public FetchOrderOfflineAsyncTask(Callable<Void> nextMethod) {
            this.nextMethod = nextMethod;
        }

        @Override
        protected Object doInBackground(Object... callbacks) {
            myApp.lockThread();
            try {
                OrderWithItems orderWithOrder = myApp.appDatabase.orderDao().orderWithItems(_order_id);
                if (orderWithOrder != null) {
                    order = orderWithOrder.order;
                    // For a split, the amount due is the split's total plus its own service
                    // charge, and the paid amount comes from payments recorded against that split
                    // only.
                    if (_order_split_id > 0) {
                        OrderSplit orderSplit = appDatabase.orderSplitDao().view(_order_split_id);
                        orderTotal = orderSplit.total + orderSplit.service_charge;
                        paidAmount = appDatabase.orderPaymentDao().getSplitTotalPaidAmount(_order_id, _order_split_id);
                    } else {
                        orderTotal = order.total;
                        paidAmount = order.total_paid;
                    }
                    // For example, an order total of 50 with 20 already paid leaves 30;
                    // updateViews enables paying only while this is above zero.
                    remainingBalance = orderTotal - paidAmount;
                    // Ids 1 to 5 map to display labels; any other id keeps whatever order_type was
                    // stored, and the service-charge match below compares against this label.
                    if(order.order_type_id!=null){
                        if(order.order_type_id.equalsIgnoreCase("1")){
                            order.order_type="Dine in";
                        }
                    }
                    if(order.order_type_id!=null){
                        if(order.order_type_id.equalsIgnoreCase("2")){
                            order.order_type="Collection";
                        }
                    }
                    if(order.order_type_id!=null){
                        if(order.order_type_id.equalsIgnoreCase("3")){
                            order.order_type="Delivery";
                        }
                    }
                    if(order.order_type_id!=null){
                        if(order.order_type_id.equalsIgnoreCase("4")){
                            order.order_type="Bar";
                        }
                    }
                    if(order.order_type_id!=null){
                        if(order.order_type_id.equalsIgnoreCase("5")){
                            order.order_type="Waiting";
                        }
                    }
                    Log.e("Order_type"," "+order.order_type);
                    // Service charge applies only to the order types listed in the setting
                    if (serviceChargeVisible) {
                        SiteSetting serviceChargeOrderTypeSetting = myApp.findSetting("service_charge_order_type");
                        List<String> service_charge=Links.split_funcation(serviceChargeOrderTypeSetting != null ? serviceChargeOrderTypeSetting.value : null);
                        // The loop stops at the first order type that matches and enables the
                        // charge; each mismatch before that sets it false. An empty list leaves
                        // serviceChargeEnabled as it was.
                        for (int i=0;i<service_charge.size();i++){
                            String orderType=service_charge.get(i);
                            if (order.order_type.equalsIgnoreCase(orderType.toString())) {
                                serviceChargeEnabled = true;
                                break;
                            }else {
                                serviceChargeEnabled = false;
                            }
                        }
                    }
                    // An order that already carries a charge keeps it, recomputed from its
                    // percentage if it has one, unless auto mode applies. For example, a stored
                    // 10% on a subtotal of 30 gives 3.
                    if (order.service_charge != 0 && (!serviceChargeEnabled || !serviceChargeAutoMode || order.is_auto_service_charge_remove)) {
                        if (order.percentage_service_charge > 0) {
                            cartServiceCharge = (order.sub_total * order.percentage_service_charge) / 100;
                        } else {
                            cartServiceCharge = order.service_charge;
                        }
                    } else if (serviceChargeEnabled) {
                        if (serviceChargeAutoMode && !order.is_auto_service_charge_remove) {
                            float serviceCharge = Float.parseFloat(serviceChargeSetting.value);
                            order.service_charge_type = serviceChargeTypeSetting.value;
                            if (serviceChargeTypeSetting.value.equalsIgnoreCase("flat")) {
                                cartServiceCharge = serviceCharge;
                            } else if (serviceCharge > 0) {
                                order.percentage_service_charge = serviceCharge;
                                cartServiceCharge = (order.sub_total * serviceCharge) / 100;
                            } else {
                                cartServiceCharge = 0;
                            }
                        }
                    } else {
                        cartServiceCharge = 0;
                    }
                    // Orders split by item never get the automatic discount in
                    // UpdateOrderAsyncTask.
                    if (order.split_type != null && order.split_type.equalsIgnoreCase("order_item")) {
                        discountEnabled = false;
                    }
                    // The customer is looked up by the local id first, then by customer_id if that
                    // finds nothing.
                    order.customer = myApp.appDatabase.customerDao().view(order._customer_id);
                    if (order.customer==null){
                        order.customer = appDatabase.customerDao().view(order.customer_id);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object unused) {
            super.onPostExecute(unused);
            // nextMethod is skipped while no order has loaded, so updateViews never runs with a
            // null order.
            if (order != null && nextMethod != null) {
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void changeFragment(Fragment fragment, PaymentMethod paymentMethod) {
        // The payment method is written as JSON into this fragment's own arguments, and that same
        // bundle is handed to the next fragment, so it also receives the order and split ids.
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (getArguments() != null) {
                Gson gson = new Gson();
                getArguments().putString("payment_method", gson.toJson(paymentMethod));
                fragment.setArguments(getArguments());
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.flContainer, fragment);
            // The transaction is added to the back stack, so Back returns here.
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost of the transaction not being restored.
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to broadcasts with refresh set to true. It may switch to another split, and it
     * always reloads the order.
     */
    BroadcastReceiver eposOrderUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getBooleanExtra("refresh",false)) {
                    if (intent.hasExtra("_order_split_id")) {
                        _order_split_id = intent.getIntExtra("_order_split_id", 0);
                        // The new split id is also stored in the arguments, so changeFragment
                        // passes it on to the next screen.
                        getArguments().putInt("_order_split_id",_order_split_id);
                    }
                    fetchOffline();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onResume() {
        // Registered in onResume and removed in onStop, so refreshes arrive only while the
        // fragment is started.
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(eposOrderUpdateReceiver, new IntentFilter(Constants.EPOS_ORDER_UPDATE));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eposOrderUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(eposOrderUpdateReceiver);
        }
    }
}
