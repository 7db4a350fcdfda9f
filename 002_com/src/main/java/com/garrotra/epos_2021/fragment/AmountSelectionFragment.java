/*
 * Records a payment against an order, or against one split of it, after the cashier enters or
 * picks an amount. onCreateView reads the order ids, payment method and provisional totals from
 * the arguments. onViewCreated binds the views and settings, then fetchOffline runs
 * FetchOrderOfflineAsyncTask off the UI thread to load the order, totals, card payment methods and
 * customer. Its onPostExecute attaches the listeners on the first load only, then calls
 * updateViews. The pay button routes by payment method id: payViaCash and payViaCheque write an
 * OrderPayment row and update the order on a worker thread before showing a dialog, while the card
 * path hands the amount to CardPaymentTypeSelectionFragment. orderTotal, paidAmount, payingAmount
 * and changeAmount are shared between the text watchers, the payment methods and the reload
 * broadcast receiver.
 */
package com.garrotra.epos_2021.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.imin.library.IminSDKManager;
import com.garrotra.R;
import com.garrotra.epos_2021.Links;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.MoneyTextWatcher;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.comman.bluetoothprinter.BluetoothPrinter;
import com.garrotra.epos_2021.comman.printer.SunmiPrinter;
import com.garrotra.epos_2021.comman.printer.SunmiPrinterV3Mix;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.daos.relations.OrderWithItems;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Cashdraw;
import com.garrotra.epos_2021.models.Discount;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.models.PaymentMethod;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.List;
import java.util.concurrent.Callable;

public class AmountSelectionFragment extends BaseFragment {

    private LinearLayout llMainLayout;
    /**
     * etCashAmount holds the amount being tendered. Its watcher drives payingAmount, the change
     * text, the quick-button highlight and the pay button. etChequeNo is read only when the
     * payment method id is "3".
     */
    private EditText etCashAmount, etChequeNo;
    private Chip chipBack;
    private TextView tvChangeAmount, tvSubtotal, tvDelivery, tvGratuity, tvDiscount, tvGrandTotal, tvServiceCharge,
    tvBalance, tvDiscountText, tvGratuityText, tvServiceChargeText, txtOrderNumber, tvcustomer_contact, tvcustomer_detail;
    private MaterialButton btn5, btn10,btn15, btn20,btn25, btnFull, btnPay;
    private CardView cvCheque;
    private LinearLayout llSubTotal,llDelivery,llCustomerInfo ,llGratuity, llServiceCharge, llDiscount, llGrandTotal, llExpand;
    private ImageView ivExpand;

    private AlertDialog progressBarDialog;
    /**
     * Holds the formatted remaining balance stored when Full is pressed. The cash watcher compares
     * typed amounts against it to keep Full highlighted, and sets it to "0" while it is still
     * empty.
     */
    String fullamount = null;

    /**
     * The String ids are copied into each OrderPayment as they arrive. The int ids key the local
     * database lookups, and a split id above zero switches totals and paid sums to that split.
     */
    String display_order_id, order_id, order_split_id;
    int _order_id, _order_split_id;
    private PaymentMethod selectedPaymentMethod;
    /**
     * orderTotal and paidAmount first come from the arguments and are then replaced by the load
     * task. remainingBalance is their difference at load time. changeAmount stays null until
     * setChangeAmount first runs.
     */
    private Float orderTotal, paidAmount, remainingBalance, changeAmount;
    /**
     * Filled from the payment method table by the load task. Each one is reported to the card
     * fragment as available only when it is non-null and not disabled.
     */
    PaymentMethod moto, cardreader, manual;
    private Order order;
    /**
     * True when the whole remainder is being paid, set by the Full button or by partial payment
     * mode "no". It is forwarded to the card fragment in changeFragment.
     */
    private boolean is_full = false;
    /**
     * payingAmount is the typed amount. actualPaymentAmount is that amount capped at the remaining
     * balance, and extraAmountGratitude is the excess above it. For example, a remainder of 12.50
     * and a typed 20.00 give 12.50 and 7.50.
     */
    private float payingAmount = 0, extraAmountGratitude = 0, actualPaymentAmount = 0;
    /**
     * Marks which quick button is highlighted: 5, 10, 15, 20 and 25 match their buttons, 30 stands
     * for Full, and 0 means none.
     */
    int selectedAmount = 0;
    /**
     * Working copies of the order figures. updateViews fills them from the order, and
     * UpdateOrderAsyncTask recomputes them and writes them back.
     */
    private float cartGrandTotal = 0.00f, cartSubTotal = 0.00f, cartDiscount = 0.00f, cartGratuity = 0.00f, cartServiceCharge = 0.00f;
    private SiteSetting serviceChargeSetting, serviceChargeTypeSetting, serviceChargeOptionSetting, serviceChargeEnableSetting, cashDrawerSetting, partialPaymentMode;
    /**
     * The service charge flags start from the site settings in initViews and may be narrowed by
     * order type in the load task. The load task clears discountEnabled and gratuityEnabled for
     * item-based splits.
     */
    private boolean serviceChargeAutoMode = true, serviceChargeEnabled = false, serviceChargeVisible = false, discountEnabled = true, gratuityEnabled = true;
    private SunmiPrinter sunmiPrinter;
    private SunmiPrinterV3Mix sunmiPrinterV3Mix;
    private ZoneRichPrinter zoneRichPrinter;
    private WifiPrinter wifiPrinter;

    public BluetoothPrinter bluetoothPrinter;
    private boolean autoDiscountApplied = false;
    private Printer defaultPrinter;
    /**
     * Set just before the first load so that onPostExecute attaches the listeners exactly once.
     * Later reloads from the broadcast or updateData leave the listeners alone.
     */
    private boolean isFromViewCreated = false;
    /**
     * Taken from the OrderSplit when a split is being paid. Otherwise it keeps whatever value it
     * had, and it is copied into every OrderPayment.
     */
    String unique_id;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must carry a payment method, because initViews and the listeners read
        // selectedPaymentMethod.id without a null check. paid_amount and order_total are
        // provisional until the load task replaces them.
        if (getArguments() != null) {
            display_order_id = getArguments().getString("display_order_id");
            order_id = getArguments().getString("order_id");
            order_split_id = getArguments().getString("order_split_id");
            _order_id = getArguments().getInt("_order_id");
            _order_split_id = getArguments().getInt("_order_split_id");
            // The payment method travels as a JSON string and is rebuilt here with Gson.
            selectedPaymentMethod = new Gson().fromJson(getArguments().getString("payment_method"), PaymentMethod.class);
            paidAmount = getArguments().getFloat("paid_amount");
            orderTotal = getArguments().getFloat("order_total");
        }
        return inflater.inflate(R.layout.fragment_place_order_amount_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When a saved state exists, the method returns before binding views or loading the order,
        // so none of the fields below are initialised on that path.
        if (savedInstanceState != null)
            return;
        initViews(view);
        // The flag must be set before fetchOffline so that the task's onPostExecute sees it and
        // attaches the listeners after this first load.
        isFromViewCreated = true;
        fetchOffline();

    }

    private void initViews(View view) {
        zoneRichPrinter = new ZoneRichPrinter(getActivity());
        sunmiPrinter = new SunmiPrinter(getActivity());
        // The V3 Mix printer object is created only on that device model. openCashDrawer repeats
        // the same model check before using it.
        if(Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))){
            sunmiPrinterV3Mix = new SunmiPrinterV3Mix(requireActivity());
        }
        wifiPrinter = WifiPrinter.getInstance();
        bluetoothPrinter = new BluetoothPrinter(getActivity());
        chipBack = view.findViewById(R.id.chipBack);
        llMainLayout = view.findViewById(R.id.llAmountSelection);
        progressBarDialog = CommonFunctions.customProgressDialog(getActivity());
        etCashAmount = view.findViewById(R.id.etCashAmount);
        cvCheque = view.findViewById(R.id.cvCheque);
        etChequeNo = view.findViewById(R.id.etChequeNo);
        btn5 = view.findViewById(R.id.btn5);
        btn10 = view.findViewById(R.id.btn10);
        btn15 = view.findViewById(R.id.btn15);
        btn20 = view.findViewById(R.id.btn20);
        btn25 = view.findViewById(R.id.btn25);
        btnFull = view.findViewById(R.id.btnFull);
        tvChangeAmount = view.findViewById(R.id.tvChangeDue);
        txtOrderNumber = view.findViewById(R.id.txtOrderNumber);
        llSubTotal = view.findViewById(R.id.ll_SubTotal);
        llDelivery = view.findViewById(R.id.ll_Delivery);
        llCustomerInfo = view.findViewById(R.id.llCustomerInfo);
        llGratuity = view.findViewById(R.id.ll_Gratuity);
        llServiceCharge = view.findViewById(R.id.ll_ServiceCharge);
        llDiscount = view.findViewById(R.id.ll_Discount);
        llGrandTotal = view.findViewById(R.id.llGrandTotal);
        llExpand = view.findViewById(R.id.llExpandable);
        ivExpand = view.findViewById(R.id.ivExpand);
        tvSubtotal = view.findViewById(R.id.tvSubtotal);
        tvDelivery = view.findViewById(R.id.tvDelivery);
        tvGratuity = view.findViewById(R.id.tvGratuity);
        tvServiceCharge = view.findViewById(R.id.tvServiceFee);
        tvDiscount = view.findViewById(R.id.tvDiscount);
        tvGrandTotal = view.findViewById(R.id.tvGrandTotal);
        tvBalance = view.findViewById(R.id.tvBalance);
        tvcustomer_detail = view.findViewById(R.id.tvcustomer_detail);
        tvcustomer_contact = view.findViewById(R.id.tvcustomer_contact);
        tvDiscountText = view.findViewById(R.id.tvDiscountText);
        tvServiceChargeText = view.findViewById(R.id.tvServiceText);
        tvGratuityText = view.findViewById(R.id.tvGratuityText);

        // Settings are read once per view creation. Boolean-like settings are matched
        // case-insensitively against "true" or "1".
        serviceChargeEnableSetting = myApp.findSetting("is_service_charge");
        serviceChargeSetting = myApp.findSetting("service_charge");
        serviceChargeOptionSetting = myApp.findSetting("service_charge_type_option");
        serviceChargeTypeSetting = myApp.findSetting("service_charge_type");
        cashDrawerSetting = myApp.findSetting("open_cash_drawer_after_cash_payment");
        partialPaymentMode = myApp.findSetting("partial_payment_mode");
        if (serviceChargeEnableSetting != null && (serviceChargeEnableSetting.value.equalsIgnoreCase("true") || serviceChargeEnableSetting.value.equalsIgnoreCase("1"))) {
            serviceChargeEnabled = true;
            serviceChargeVisible = true;
        }
        // The "manual" service charge option turns off automatic calculation. It is checked only
        // when the service charge is enabled.
        if (serviceChargeEnabled && serviceChargeOptionSetting != null && serviceChargeOptionSetting.value.equalsIgnoreCase("manual")) {
            serviceChargeAutoMode = false;
        }
        btnPay = view.findViewById(R.id.btnPay);
        // Places the cursor after any existing text in the amount field.
        etCashAmount.setSelection(etCashAmount.getText().toString().length());

        tvChangeAmount.setVisibility(View.VISIBLE);
        // The cheque number card appears only for payment method id "3", the id the pay button
        // routes to payViaCheque.
        if (selectedPaymentMethod.id.equalsIgnoreCase("3")) {
            cvCheque.setVisibility(View.VISIBLE);
        } else {
            cvCheque.setVisibility(View.GONE);
        }
        llExpand.setVisibility(View.GONE);
        // The header falls back to the local integer id when there is no display order id.
        if (Validators.isNullOrEmpty(display_order_id))
            txtOrderNumber.setText("ORDER #" + _order_id);
        else
            txtOrderNumber.setText("ORDER #" + display_order_id);
    }

    /**
     * Copies the loaded order figures into the cart fields and shows them. The grand total is
     * subtotal + gratuity + service charge + delivery − discount; for example, 20 + 2 + 1 + 3 − 5
     * = 21. Each optional row is shown only when its amount is above zero.
     */
    private void updateViews() {
        cartSubTotal = order.sub_total;
        cartDiscount = order.discount;
        cartGratuity = order.gratuity;
        cartServiceCharge = order.service_charge;

        cartGrandTotal = (cartSubTotal + cartGratuity + cartServiceCharge) + order.delivery_charge - cartDiscount;

        tvSubtotal.setText(MyApp.currencySymbol + MyApp.df.format(cartSubTotal));
        tvGrandTotal.setText(MyApp.currencySymbol + MyApp.df.format(cartGrandTotal));

        if (order.discount > 0) {
            llDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(MyApp.currencySymbol + MyApp.df.format(order.discount));
        } else {
            llDiscount.setVisibility(View.GONE);
        }
        if (order.gratuity > 0) {
            llGratuity.setVisibility(View.VISIBLE);
            tvGratuity.setText(MyApp.currencySymbol + MyApp.df.format(order.gratuity));
        } else {
            llGratuity.setVisibility(View.GONE);
        }
        if (order.service_charge > 0) {
            llServiceCharge.setVisibility(View.VISIBLE);
            tvServiceCharge.setText(MyApp.currencySymbol + MyApp.df.format(order.service_charge));
        } else {
            llServiceCharge.setVisibility(View.GONE);
        }
        // A delivery charge also reveals the customer block, which reads order.customer fields
        // directly. On this path the load task must have found a customer by either id.
        if (order.delivery_charge > 0 ) {
            llDelivery.setVisibility(View.VISIBLE);
            tvDelivery.setText(MyApp.currencySymbol + MyApp.df.format(order.delivery_charge));
            Log.e("Customer"," customer_address");
            Log.e("Customer"," "+ order.customer.house_no);
            Log.e("Customer"," "+ order.customer.street);
            Log.e("Customer"," "+ order.customer.country);
            Log.e("Customer"," "+ order.customer.name);
            Log.e("Customer"," "+ order.customer.mobile);
            tvcustomer_contact.setText(""+ order.customer.name + " (" + order.customer.mobile + ")");
            tvcustomer_detail.setText(""+ order.customer.house_no + " ," + order.customer.street + " ," +order.customer.country);
            llCustomerInfo.setVisibility(View.VISIBLE);
        } else {
            llDelivery.setVisibility(View.GONE);
            llCustomerInfo.setVisibility(View.GONE);
        }
        // Both sides pass through the currency format before comparing, so a float remainder such
        // as 0.0001 counts as fully paid.
        if (Float.parseFloat(MyApp.df.format(orderTotal - paidAmount)) == 0.0F) {
            btnPay.setEnabled(false);
        }
        // remainingBalance was computed by the load task from the same orderTotal and paidAmount.
        tvBalance.setText("Balance Remaining: " + MyApp.currencySymbol + MyApp.df.format(remainingBalance));
        // Re-applies the change for an amount already typed, for example when a broadcast reload
        // happens after the cashier has started typing.
        if (payingAmount > 0) {
            setChangeAmount(payingAmount);
        }
        // The button is enabled when a quick amount is selected or the field holds a non-zero
        // amount. The check passes false so no error is shown.
        btnPay.setEnabled(selectedAmount != 0 || isValidAmount(false));
        checkSelectedBtn(selectedAmount);
    }

    /**
     * Translates an amount into the button to highlight, where 30 means Full. Any other value,
     * including 0, leaves the colours exactly as they are.
     */
    private void checkSelectedBtn(int selectedAmount) {
        if (selectedAmount == 5) {
            changeBtnColor(btn5);
        } else if (selectedAmount == 10) {
            changeBtnColor(btn10);
        } else if (selectedAmount == 15) {
            changeBtnColor(btn15);
        } else if (selectedAmount == 20) {
            changeBtnColor(btn20);
        } else if (selectedAmount == 25) {
            changeBtnColor(btn25);
        } else if (selectedAmount == 30) {
            changeBtnColor(btnFull);
        }
    }

    /**
     * Runs once after the first successful load. When partial payment mode is "no", payment starts
     * at once without a tap. Method "1" fills the field with the remainder and records orderTotal
     * through the two-argument cash method, while "cc" opens card selection for orderTotal.
     */
    private void setListeners() {

        if (selectedPaymentMethod.id.equalsIgnoreCase("1")) {
            if (partialPaymentMode != null && partialPaymentMode.value.equalsIgnoreCase("no")) {
                is_full = true;
                etCashAmount.setText(MyApp.df.format((orderTotal - paidAmount)));
                payViaCash(selectedPaymentMethod.id, orderTotal);
            }
        } else if (selectedPaymentMethod.id.equalsIgnoreCase("cc")) {
            if (partialPaymentMode != null && partialPaymentMode.value.equalsIgnoreCase("no")) {
                is_full = true;
                askForCreditCardPaymentMethod(orderTotal);
            }
        }
        // Each quick button clears is_full, highlights itself and records its amount. It then
        // writes the formatted amount into the field, which fires the cash watcher below.
        chipBack.setOnClickListener(view -> getActivity().onBackPressed());
        btn5.setOnClickListener(view -> {
            is_full = false;
            changeBtnColor(view);
            selectedAmount = 5;
            checkSelectedBtn(5);
            etCashAmount.setText(MyApp.df.format(5f));
        });
        btn10.setOnClickListener(view -> {
            is_full = false;
            changeBtnColor(view);
            selectedAmount = 10;
            checkSelectedBtn(10);
            etCashAmount.setText(MyApp.df.format(10f));
        });
        btn15.setOnClickListener(view -> {
            is_full = false;
            changeBtnColor(view);
            selectedAmount = 15;
            checkSelectedBtn(15);
            etCashAmount.setText(MyApp.df.format(15f));
        });
        btn20.setOnClickListener(view -> {
            is_full = false;
            changeBtnColor(view);
            selectedAmount = 20;
            checkSelectedBtn(20);
            etCashAmount.setText(MyApp.df.format(20f));
        });
        btn25.setOnClickListener(view -> {
            is_full = false;
            changeBtnColor(view);
            selectedAmount = 25;
            checkSelectedBtn(25);
            etCashAmount.setText(MyApp.df.format(25f));
        });
        // Full stores the remainder in fullamount so the watcher keeps Full highlighted, fills the
        // field, and then clicks pay programmatically so the payment proceeds without a second
        // tap.
        btnFull.setOnClickListener(view -> {
            is_full = true;
            changeBtnColor(view);
            selectedAmount = 30;
            checkSelectedBtn(30);
            fullamount = MyApp.df.format(orderTotal - paidAmount);
            etCashAmount.setText(MyApp.df.format(orderTotal - paidAmount));
            btnPay.performClick();
        });
        // MoneyTextWatcher is registered first, so it sees each change before the watcher that
        // parses the amount.
        etCashAmount.addTextChangedListener(new MoneyTextWatcher(etCashAmount));
        etCashAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount is reset first so that an emptied field yields zero change. The
                // currency sign and thousands separators are stripped before parsing.
                payingAmount = 0;
                String cashAmount = etCashAmount.getText().toString().replaceAll("[£,]", "");

                extraAmountGratitude = 0.0f;
                if (!Validators.isNullOrEmpty(etCashAmount.getText().toString())) {

                    payingAmount = Float.parseFloat(cashAmount);
                    actualPaymentAmount = Float.parseFloat(cashAmount);

                    // For an overpayment, the recorded portion is capped and the rest kept as
                    // extra. For example, with a remainder of 12.50 and 20.00 typed,
                    // actualPaymentAmount is 12.50 and extraAmountGratitude is 7.50.
                    if (Float.compare(payingAmount, Float.parseFloat(MyApp.df.format(orderTotal - paidAmount))) > 0) {
                        actualPaymentAmount = Float.parseFloat(MyApp.df.format(orderTotal - paidAmount));
                        extraAmountGratitude = payingAmount - Float.parseFloat(MyApp.df.format(orderTotal - paidAmount));
                    }

                }
                // The change text is refreshed on every edit, and an empty field gives zero
                // change.
                setChangeAmount(payingAmount);
                // Gives fullamount a parseable value before Full has ever been pressed.
                if (Validators.isNullOrEmpty(fullamount)) {
                    fullamount = "0";
                }
                // When the typed amount equals a quick amount or the stored full amount,
                // selectedAmount takes its integer part for highlighting. Otherwise every button
                // is reset and nothing is selected.
                if (payingAmount == 5 || payingAmount == 10 || payingAmount == 15 || payingAmount == 20 || payingAmount == 25 || payingAmount == Float.parseFloat(fullamount)) {
                    selectedAmount = (int) payingAmount;
                    checkSelectedBtn(selectedAmount);
                } else {
                    changeBtnColor(null);
                    selectedAmount = 0;
                    checkSelectedBtn(selectedAmount);
                }

                // For cheques, the pay button is left to the cheque number watcher, which also
                // requires a number.
                if (!selectedPaymentMethod.id.equalsIgnoreCase("3")) {
                    btnPay.setEnabled(isValidAmount(true));
                }
            }
        });

        etChequeNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pay is enabled only when both the cheque number and the amount are non-empty.
                btnPay.setEnabled((!Validators.isNullOrEmpty(etChequeNo.getText().toString()) && !Validators.isNullOrEmpty(etCashAmount.getText().toString())));
            }
        });

        // Clears old errors, validates the amount with messages shown, and then dispatches by
        // payment method id. The cheque path additionally demands a cheque number and focuses that
        // field when it is missing.
        btnPay.setOnClickListener(view -> {
            etChequeNo.setError(null);
            etCashAmount.setError(null);
            if (isValidAmount(true) && !Validators.isNullOrEmpty(selectedPaymentMethod.id)) {
                if (selectedPaymentMethod.id.equalsIgnoreCase("1")) {
                    payViaCash(selectedPaymentMethod.id);
                } else if (selectedPaymentMethod.id.equalsIgnoreCase("cc")) {
                    askForCreditCardPaymentMethod();
                } else if (selectedPaymentMethod.id.equalsIgnoreCase("3")) {
                    if (Validators.isNullOrEmpty(etChequeNo.getText().toString())) {
                        etChequeNo.setError("Please enter cheque number");
                        etChequeNo.requestFocus();
                    } else {
                        payViaCheque(selectedPaymentMethod.id);
                    }
                }
            }
        });

        // Toggles the breakdown panel and rotates the arrow, using 90 for collapsed and 270 for
        // expanded.
        llGrandTotal.setOnClickListener(view -> {
            if (llExpand.getVisibility() == View.VISIBLE) {
                ivExpand.setRotation(90);
                llExpand.setVisibility(View.GONE);
            } else {
                ivExpand.setRotation(270);
                llExpand.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens card type selection for the typed payingAmount. The work is started on a new thread
     * but posted straight back to the UI thread, because fragment transactions must run there.
     */
    private void askForCreditCardPaymentMethod() {
        new Thread(() -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    CardPaymentTypeSelectionFragment fragment = new CardPaymentTypeSelectionFragment();
                    this.changeFragment(fragment,payingAmount, moto != null && !moto.disabled, cardreader != null && !cardreader.disabled, manual != null && !manual.disabled);
                });

            }
        }).start();
    }

    /**
     * Same as the no-argument form but takes an explicit amount, which the automatic full-payment
     * path passes as orderTotal. The parameter shadows the payingAmount field.
     */
    private void askForCreditCardPaymentMethod(float payingAmount) {
        Log.d("Card Payment","moto: " + this.moto);
        Log.d("Card Payment","cardreader: " + this.cardreader);
        Log.d("Card Payment","manual: " + this.manual);
        new Thread(() -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    CardPaymentTypeSelectionFragment fragment = new CardPaymentTypeSelectionFragment();
                    this.changeFragment(fragment, payingAmount,this.moto != null && !this.moto.disabled, this.cardreader != null && !this.cardreader.disabled, this.manual != null && !this.manual.disabled);
                });

            }
        }).start();
    }

    /**
     * Only when a customer-facing presentation exists: hides the product list, card reader and
     * home panels, shows the success panel with the given message, and triggers its success
     * dialog.
     */
    private void secondDisplayVisible(String msg){
        if (myApp.presentation != null) {
            myApp.presentation.rvSelectedProducts.setVisibility(View.GONE);
            myApp.presentation.constCardReader.setVisibility(View.GONE);
            myApp.presentation.constPaymentSuccessfull.setVisibility(View.VISIBLE);
            myApp.presentation.constHomeScreen.setVisibility(View.GONE);
            myApp.presentation.tvPaymentMethodName.setText(msg);
            myApp.presentation.successFailedDialog(1, getString(R.string.payment_successful));
        }
    }

    /**
     * Builds the payment from the fields on the UI thread, then checks the limit and writes on a
     * worker thread. txn_id is epoch seconds, business id and device id concatenated as text; for
     * example, seconds 1000, business 7 and device 3 give "100073".
     */
    private void payViaCheque(String paymentMethodId) {
        if (getActivity() != null)
            progressBarDialog.show();
        OrderPayment orderPayment = new OrderPayment();
        orderPayment.txn_id = (System.currentTimeMillis() / 1000) + "" + MyApp.getInstance().myPreferences.getBusinessId() + "" + MyApp.getInstance().myPreferences.getRegisteredDevice().id;
        orderPayment.payment_method_id = paymentMethodId;
        orderPayment.updater_id = myPreferences.getLoggedInUser().id;
        // Commas are removed before parsing, and the value is rounded through the currency format.
        orderPayment.amount = Float.parseFloat(MyApp.df.format(Float.parseFloat(etCashAmount.getText().toString().replace(",", ""))));
        orderPayment.cheque_number = etChequeNo.getText().toString();
        orderPayment.order_id = order_id;
        orderPayment.order_split_id = order_split_id;
        orderPayment._order_split_id = _order_split_id;
        orderPayment.payment_method_name = "Cheque";
        orderPayment._order_id = _order_id;
        orderPayment.unique_id = unique_id;

        new Thread(() -> {
            // The stored paid sum comes from this split's payments when a split id is set,
            // otherwise from all of the order's payments, and is rounded before the new amount is
            // added.
            float paidAmountNew = _order_split_id > 0 ? Float.parseFloat(MyApp.df.format(appDatabase.orderPaymentDao().getSplitTotalPaidAmount(_order_id, _order_split_id))) : Float.parseFloat(MyApp.df.format(appDatabase.orderPaymentDao().getTotalPaidAmount(_order_id)));
            paidAmountNew = paidAmountNew + orderPayment.amount;
            // Rejects any payment that would push the paid sum past the total. For example, a
            // total of 30 with 25 already paid and 10 offered gives 35, which shows a toast and
            // writes nothing.
            if (Float.parseFloat(MyApp.df.format(paidAmountNew)) > Float.parseFloat(MyApp.df.format(orderTotal))) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        ToastUtils.makeLongToast(getActivity(), "You cannot pay more than total");
                        progressBarDialog.dismiss();
                    });
            } else {
                // The payment row is inserted first, then the order is stamped with a Zulu-format
                // updated_at and saved. setResult tells the calling activity which split was paid.
                appDatabase.orderPaymentDao().insert(orderPayment);
                order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                appDatabase.orderDao().update(order);
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("_order_split_id", _order_split_id));
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        // Flags that a print is pending before showing success on both displays.
                        myApp.needToPrint = true;
                        progressBarDialog.dismiss();
                        secondDisplayVisible(MyApp.df.format(orderPayment.amount) + "Paid via cheque");
                        openAnimatedDialog("Payment successful");
                    });
            }
        }).start();
    }

    /**
     * Records the tendered amount minus the change, so an overpayment stores only what settles the
     * bill. For example, 20.00 typed with 7.50 change records 12.50. A null changeAmount means
     * setChangeAmount never ran, so it is treated as zero.
     */
    private void payViaCash(String paymentMethodId) {
        if (getActivity() != null)
            progressBarDialog.show();
        OrderPayment orderPayment = new OrderPayment();
        orderPayment.txn_id = (System.currentTimeMillis() / 1000) + "" + MyApp.getInstance().myPreferences.getBusinessId() + "" + MyApp.getInstance().myPreferences.getRegisteredDevice().id;
        orderPayment.payment_method_id = paymentMethodId;
        orderPayment.updater_id = myPreferences.getLoggedInUser().id;
        if (changeAmount == null) {
            changeAmount = 0.0f;
            orderPayment.amount = Float.parseFloat(MyApp.df.format(Float.parseFloat(etCashAmount.getText().toString().replace(",", ""))));
        } else {
            orderPayment.amount = Float.parseFloat(MyApp.df.format(Float.parseFloat(etCashAmount.getText().toString().replace(",", "")) - changeAmount));
        }
        orderPayment.order_id = order_id;
        orderPayment.order_split_id = order_split_id;
        orderPayment._order_split_id = _order_split_id;
        orderPayment.payment_method_name = "Cash";
        orderPayment._order_id = _order_id;
        orderPayment.unique_id = unique_id;

        new Thread(() -> {
            // Uses the same rounded database sum as the cheque path, so payments made elsewhere
            // since loading are counted.
            float paidAmountNew = _order_split_id > 0 ? Float.parseFloat(MyApp.df.format(appDatabase.orderPaymentDao().getSplitTotalPaidAmount(_order_id, _order_split_id))) : Float.parseFloat(MyApp.df.format(appDatabase.orderPaymentDao().getTotalPaidAmount(_order_id)));
            paidAmountNew = paidAmountNew + orderPayment.amount;
            if (Float.parseFloat(MyApp.df.format(paidAmountNew)) > Float.parseFloat(MyApp.df.format(orderTotal))) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        ToastUtils.makeLongToast(getActivity(), "You cannot pay more than total");
                        progressBarDialog.dismiss();
                    });
            } else {
                appDatabase.orderPaymentDao().insert(orderPayment);
                // The change owed is saved on the order as due_amount along with the new
                // timestamp.
                order.due_amount = changeAmount;
                order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                appDatabase.orderDao().update(order);
                // Opens the drawer from the worker thread when the setting is "yes" or "1", before
                // the UI is updated.
                if(cashDrawerSetting != null && !Validators.isNullOrEmpty(cashDrawerSetting.value) &&
                        (cashDrawerSetting.value.equalsIgnoreCase("yes") || cashDrawerSetting.value.equalsIgnoreCase("1"))){
                        openCashDrawer();
                }

                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("_order_split_id", _order_split_id));
                        myApp.isCashDrawerOpen = true;
                        progressBarDialog.dismiss();
                        // With change due, a plain dialog shows the change text instead of the
                        // animated success dialog, and the second display message includes it.
                        if(changeAmount > 0){
                            secondDisplayVisible(MyApp.df.format(orderPayment.amount) + "Paid via cash. The due amount is" + tvChangeAmount.getText().toString());
                            openDialog(tvChangeAmount.getText().toString());
                        } else {
                            secondDisplayVisible(MyApp.df.format(orderPayment.amount) + "Paid via cash");
                            openAnimatedDialog("Payment successful");
                        }

                    });
                // Set on the worker thread after the UI work has been posted.
                myApp.needToPrint = true;
            }
        }).start();
    }

    /**
     * Used by the automatic full-payment path. It records the given amount as is and checks the
     * limit against the in-memory paidAmount instead of re-reading the payment table. Unlike the
     * one-argument form, it leaves due_amount untouched.
     */
    private void payViaCash(String paymentMethodId,float amount){
        if (getActivity() != null)
            progressBarDialog.show();
        OrderPayment orderPayment = new OrderPayment();
        orderPayment.txn_id = (System.currentTimeMillis() / 1000) + "" + MyApp.getInstance().myPreferences.getBusinessId() + "" + MyApp.getInstance().myPreferences.getRegisteredDevice().id;
        orderPayment.payment_method_id = paymentMethodId;
        orderPayment.updater_id = myPreferences.getLoggedInUser().id;
        orderPayment.amount = amount;
        orderPayment.order_id = order_id;
        orderPayment.order_split_id = order_split_id;
        orderPayment._order_split_id = _order_split_id;
        orderPayment.payment_method_name = "Cash";
        orderPayment._order_id = _order_id;
        orderPayment.unique_id = unique_id;

        new Thread(() -> {
            if (Float.parseFloat(MyApp.df.format(paidAmount + orderPayment.amount)) > Float.parseFloat(MyApp.df.format(orderTotal))) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        ToastUtils.makeLongToast(getActivity(), "You cannot pay more than total");
                        progressBarDialog.dismiss();
                    });
            } else {
                appDatabase.orderPaymentDao().insert(orderPayment);
                order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                LogUtils.e("Updated_at: " + order.updated_at);
                appDatabase.orderDao().update(order);
                if(cashDrawerSetting != null && !Validators.isNullOrEmpty(cashDrawerSetting.value)
                        && (cashDrawerSetting.value.equalsIgnoreCase("yes") || cashDrawerSetting.value.equalsIgnoreCase("1"))){
                    openCashDrawer();
                }

                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("_order_split_id", _order_split_id));
                        myApp.isCashDrawerOpen = true;
                        progressBarDialog.dismiss();
                        secondDisplayVisible(MyApp.df.format(orderPayment.amount) + "Paid via cash");
                        openAnimatedDialog("Payment successful");
                    });
                myApp.needToPrint = true;
            }
        }).start();
    }

    /**
     * Shows a single-button confirmation built by MyApp. A "confirm" result finishes the hosting
     * activity and so closes the payment screen.
     */
    private void openDialog(String value) {
        ConfirmationDialogFragment confirmationDialog = myApp.getInstanceConfirmationDialog(value, null, 1, "Okay", null);
        confirmationDialog.show(getActivity().getSupportFragmentManager(), "paybill_confirmation");
        confirmationDialog.setDialogDismissListener(result -> {
            if (((String) result).equalsIgnoreCase("confirm")) {
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
    }

    /**
     * Same flow as openDialog but with the animated dialog built by
     * getInstanceAnimatedConfirmation.
     */
    private void openAnimatedDialog(String value) {
        AnimatedConfirmationDialogFragment confirmationDialog = getInstanceAnimatedConfirmation(value, null, 1, "Okay", null);
        confirmationDialog.show(getActivity().getSupportFragmentManager(), "paybill_confirmation");
        confirmationDialog.setDialogDismissListener(result -> {
            if (((String) result).equalsIgnoreCase("confirm")) {
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
    }

    /**
     * Change is the part of the tendered amount above the remainder, rounded through the currency
     * format. For example, 50.00 against a remainder of 43.20 gives 6.80. Any amount at or below
     * the remainder shows a fixed zero.
     */
    private void setChangeAmount(float payingAmount) {
        float orderRemainingAmount = (orderTotal) - (paidAmount);
        if (payingAmount > orderRemainingAmount) {
            changeAmount = Float.parseFloat(MyApp.df.format(payingAmount - orderRemainingAmount));
        } else {
            changeAmount = 0f;
        }
        if (payingAmount > orderRemainingAmount) {
            tvChangeAmount.setText("Change due: " + MyApp.currencySymbol + MyApp.df.format(changeAmount));
        } else {
            tvChangeAmount.setText(String.format("Change due: %s0.00", MyApp.currencySymbol));
        }
    }

    /**
     * Resets all six quick buttons to grey, then highlights the given one. Passing null or any
     * other view leaves them all grey.
     */
    private void changeBtnColor(View v) {
        btn5.setBackgroundColor(getResources().getColor(R.color.orders_card_bg_grey));
        btn5.setTextColor(getResources().getColor(R.color.reason_normal_text));

        btnFull.setBackgroundColor(getResources().getColor(R.color.orders_card_bg_grey));
        btnFull.setTextColor(getResources().getColor(R.color.reason_normal_text));

        btn10.setBackgroundColor(getResources().getColor(R.color.orders_card_bg_grey));
        btn10.setTextColor(getResources().getColor(R.color.reason_normal_text));

        btn15.setBackgroundColor(getResources().getColor(R.color.orders_card_bg_grey));
        btn15.setTextColor(getResources().getColor(R.color.reason_normal_text));

        btn20.setBackgroundColor(getResources().getColor(R.color.orders_card_bg_grey));
        btn20.setTextColor(getResources().getColor(R.color.reason_normal_text));

        btn25.setBackgroundColor(getResources().getColor(R.color.orders_card_bg_grey));
        btn25.setTextColor(getResources().getColor(R.color.reason_normal_text));
        if (v == btn5) {
            btn5.setBackgroundColor(getResources().getColor(R.color.persian_green));
            btn5.setTextColor(getResources().getColor(R.color.white));
        }
        if (v == btn10) {
            btn10.setBackgroundColor(getResources().getColor(R.color.persian_green));
            btn10.setTextColor(getResources().getColor(R.color.white));
        }
        if (v == btn15) {
            btn15.setBackgroundColor(getResources().getColor(R.color.persian_green));
            btn15.setTextColor(getResources().getColor(R.color.white));
        }
        if (v == btn20) {
            btn20.setBackgroundColor(getResources().getColor(R.color.persian_green));
            btn20.setTextColor(getResources().getColor(R.color.white));
        }
        if (v == btn25) {
            btn25.setBackgroundColor(getResources().getColor(R.color.persian_green));
            btn25.setTextColor(getResources().getColor(R.color.white));
        }
        if (v == btnFull) {
            btnFull.setBackgroundColor(getResources().getColor(R.color.persian_green));
            btnFull.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * An empty or zero amount is invalid. For method "3", the amount also may not exceed the
     * rounded remainder, while other methods accept any positive amount here. shouldShowError
     * controls only the message and focus, and the old error is cleared either way.
     */
    private boolean isValidAmount(boolean shouldShowError) {
        float amount = 0f;
        if (Validators.isNullOrEmpty(etCashAmount.getText().toString())) {
            amount = 0f;
        } else {
            amount = Float.parseFloat(etCashAmount.getText().toString().replace(",", ""));
        }
        etCashAmount.setError(null);
        if (amount == 0) {
            if (shouldShowError) {
                etCashAmount.setError("Amount should be greater than zero");
                etCashAmount.requestFocus();
            }
            return false;
        } else if (selectedPaymentMethod.id.equalsIgnoreCase("3")) {
            if (Float.compare(amount, Float.parseFloat(MyApp.df.format(orderTotal - paidAmount))) > 0) {
                if (shouldShowError) {
                    etCashAmount.setError("Amount should not greater than remaining payment");
                    etCashAmount.requestFocus();
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Loads everything the screen needs off the UI thread while holding myApp's thread lock. The
     * finally block releases the lock even when an exception escapes, though only
     * NumberFormatException is caught here. The callback runs on the UI thread afterwards.
     */
    private class FetchOrderOfflineAsyncTask extends AsyncTask<Object, Object, Object> {

        Callable<Void> nextMethod;

        public FetchOrderOfflineAsyncTask(Callable<Void> next) {
            this.nextMethod = next;
        }

        @Override
        protected Object doInBackground(Object... objects) {
            myApp.lockThread();
            try {
                // Fetched before the order so the card path knows which card methods exist.
                moto = appDatabase.paymentMethodDao().view("10");
                cardreader = appDatabase.paymentMethodDao().view("9");
                manual = appDatabase.paymentMethodDao().view("2");
                OrderWithItems orderWithItems = myApp.appDatabase.orderDao().orderWithItems(_order_id);
                if (orderWithItems != null) {
                    order = orderWithItems.order;

                    // For a split, the total is the split total plus the split service charge, the
                    // paid sum comes from that split's payment rows, and the split's unique_id is
                    // kept. Otherwise the order's own total and total_paid are used.
                    if (_order_split_id > 0) {
                        OrderSplit orderSplit = appDatabase.orderSplitDao().view(_order_split_id);
                        orderTotal = orderSplit.total + orderSplit.service_charge;
                        unique_id = orderSplit.unique_id;
                        paidAmount = appDatabase.orderPaymentDao().getSplitTotalPaidAmount(_order_id, _order_split_id);
                    } else {
                        orderTotal = order.total;
                        paidAmount = order.total_paid;
                    }
                    // For example, a total of 40 with 15 paid leaves 25.
                    remainingBalance = orderTotal - paidAmount;

                    // Maps the type id to the name that the service charge setting lists. Ids
                    // outside 1–5 leave order_type as loaded.
                    if (order.order_type_id!= null && order.order_type_id.equalsIgnoreCase("1"))
                    {
                        order.order_type = "Dine in";
                    }
                    if (order.order_type_id!= null && order.order_type_id.equalsIgnoreCase("2"))
                    {
                        order.order_type = "Collection";
                    }
                    if (order.order_type_id!= null && order.order_type_id.equalsIgnoreCase("3"))
                    {
                        order.order_type = "Delivery";
                    }
                    if (order.order_type_id!= null && order.order_type_id.equalsIgnoreCase("4"))
                    {
                        order.order_type = "Bar";
                    }
                    if (order.order_type_id!= null && order.order_type_id.equalsIgnoreCase("5"))
                    {
                        order.order_type = "Waiting";
                    }
                    Log.e("Order_type"," " + order.order_type);
                    // When the service charge setting is on, it is applied only if this order type
                    // appears in service_charge_order_type. The loop stops at the first match, and
                    // an empty list leaves the flag as it was.
                    if(serviceChargeVisible)
                    {

                        SiteSetting siteSetting = myApp.findSetting("service_charge_order_type");
                        List<String> serviceChargeType = Links.split_funcation(siteSetting != null ? siteSetting.value : null);
                        for(int i=0; i<serviceChargeType.size(); i++)
                        {
                            if(order.order_type.equalsIgnoreCase(serviceChargeType.get(i).toString()))
                            {
                                serviceChargeEnabled = true;
                                break;
                            }else
                            {
                                serviceChargeEnabled = false;
                            }
                        }


                    }
                    // An existing charge is kept when auto mode is off, the feature is disabled,
                    // or auto charge was removed. It is recomputed from the stored percentage when
                    // one exists; for example, a subtotal of 50 at 10 percent gives 5.
                    if (order.service_charge != 0 && (!serviceChargeEnabled || !serviceChargeAutoMode || order.is_auto_service_charge_remove)) {
                        if (order.percentage_service_charge > 0) {
                            cartServiceCharge = order.sub_total * order.percentage_service_charge / 100f;
                        } else {
                            cartServiceCharge = order.service_charge;
                        }
                    } else if (serviceChargeEnabled) {
                        if (serviceChargeAutoMode && !order.is_auto_service_charge_remove) {
                            float serviceChargeValue = Float.parseFloat(serviceChargeSetting.value);
                            order.service_charge_type = serviceChargeTypeSetting.value;
                            if (serviceChargeTypeSetting.value.equalsIgnoreCase("flat")) {
                                cartServiceCharge = serviceChargeValue;
                            } else {
                                if (serviceChargeValue > 0) {
                                    order.percentage_service_charge = serviceChargeValue;
                                    cartServiceCharge = order.sub_total * serviceChargeValue / 100f;
                                } else {
                                    cartServiceCharge = 0;
                                }
                            }
                        }
                    } else {
                        cartServiceCharge = 0;
                    }
                    // Item-based splits carry no service charge, and discount and gratuity
                    // recalculation is switched off.
                    if(order.split_type != null && order.split_type.equalsIgnoreCase("order_item")){
                        cartServiceCharge = 0;
                        discountEnabled = false;
                        gratuityEnabled = false;
                    }
                    // The customer is looked up by local id first, then by server id.
                    order.customer = myApp.appDatabase.customerDao().view(order._customer_id);
                    if (order.customer == null)
                        order.customer = appDatabase.customerDao().view(order.customer_id);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Listeners are attached only on the first load after view creation. With no order
            // found, neither listeners nor the view update run.
            if (order != null && isFromViewCreated) {
                isFromViewCreated = false;
                setListeners();
            }
            if (order != null && nextMethod != null) {
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recomputes the subtotal from the items, then the service charge, automatic discount and
     * total, and saves the order. It reads the shared cart fields and flags that the load task
     * set, so it belongs after a load.
     */
    private class UpdateOrderAsyncTask extends AsyncTask<Object, Object, Object> {

        Callable<Void> nextMethod;

        public UpdateOrderAsyncTask(Callable<Void> next) {
            this.nextMethod = next;
        }

        @Override
        protected Object doInBackground(Object... objects) {
            order.sub_total = myApp.appDatabase.orderDao().getItemSubTotal(order._id);
            cartSubTotal = order.sub_total;

            // The branches mirror the load task: auto mode uses the settings, otherwise any stored
            // percentage is reapplied to the fresh subtotal. When the feature is off, only a
            // stored percentage keeps a charge.
            if (serviceChargeEnabled) {
                if (serviceChargeAutoMode && !order.is_auto_service_charge_remove) {
                    float serviceChargeValue = Float.parseFloat(serviceChargeSetting.value);
                    order.service_charge_type = serviceChargeTypeSetting.value;
                    if (serviceChargeTypeSetting.value.equalsIgnoreCase("flat")) {
                        cartServiceCharge = serviceChargeValue;
                    } else {
                        if (serviceChargeValue > 0) {
                            order.percentage_service_charge = serviceChargeValue;

                            cartServiceCharge = cartSubTotal * serviceChargeValue / 100f;
                        } else {
                            cartServiceCharge = 0;
                        }
                    }
                } else {
                    if (order.percentage_service_charge > 0) {
                        cartServiceCharge = cartSubTotal * order.percentage_service_charge / 100f;
                    }
                }
            } else {
                if (order.percentage_service_charge > 0) {
                    cartServiceCharge = cartSubTotal * order.percentage_service_charge / 100f;
                } else {
                    cartServiceCharge = 0;
                }
            }

            // The first eligible discount is matched by current day, order type, subtotal and
            // today's date. A flat discount applies as is, and a percentage applies to the
            // subtotal; for example, 10 percent of 60 is 6. When none match, a previously
            // auto-applied discount is cleared.
            if (discountEnabled) {
                List<Discount> discounts = appDatabase.discountDao().eligibleDiscounts("%" + myApp.current_day + "%", "%" + order.order_type_id + "%", order.sub_total, CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"), CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"));
                if (discounts.size() > 0) {
                    Discount appliedDiscount = discounts.get(0);
                    autoDiscountApplied = false;
                    if (!Validators.isNullOrEmpty(appliedDiscount.discount_type) && appliedDiscount.discount_type.equalsIgnoreCase("flat")) {

                        if (cartSubTotal > 0) {
                            cartDiscount = appliedDiscount.discount;
                        } else {
                            cartDiscount = 0;
                        }
                        autoDiscountApplied = true;
                    }
                    if (!Validators.isNullOrEmpty(appliedDiscount.discount_type) && appliedDiscount.discount_type.equalsIgnoreCase("percentage")) {
                        if (cartSubTotal > 0) {
                            cartDiscount = cartSubTotal * appliedDiscount.discount / 100f;
                        } else {
                            cartDiscount = 0;
                        }
                        autoDiscountApplied = true;
                    }
                } else if (autoDiscountApplied) {
                    cartDiscount = 0;
                }
            }

            // The cart figures are written back, and the total is rebuilt with the same formula as
            // updateViews.
            order.gratuity = cartGratuity;
            order.discount = cartDiscount;
            order.service_charge = cartServiceCharge;

            cartGrandTotal = (order.sub_total + order.gratuity + order.service_charge) + order.delivery_charge - order.discount;

            order.total = cartGrandTotal;
            // The timestamp is not bumped for orders whose status id is "5" or "10".
            if (!order.order_status_id.equalsIgnoreCase("5") && !order.order_status_id.equalsIgnoreCase("10")) {
                order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
            }

            appDatabase.orderDao().update(order);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs only after the order has been saved.
            if (nextMethod != null)
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
    /**
     * Uses the thread pool executor so the load is not queued behind other AsyncTasks. Each load
     * is followed by updateViews.
     */
    private void fetchOffline() {
        try {
            new FetchOrderOfflineAsyncTask(() -> {
                updateViews();
                return null;
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Adds the amounts and card flags to this fragment's own arguments bundle and hands that same
     * bundle to the next fragment. It then replaces flContainer and adds the transaction to the
     * back stack so back returns here. Without arguments, the new fragment receives none.
     */
    private void changeFragment(Fragment fragment, float amount, boolean moto, boolean cardReader, boolean manual) {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (getArguments() != null) {
                getArguments().putFloat("paying_amount", amount);
                getArguments().putFloat("actualPaymentAmount", actualPaymentAmount);
                getArguments().putFloat("extraAmountGratitude", extraAmountGratitude);
                getArguments().putBoolean("is_moto", moto);
                getArguments().putBoolean("is_cardreader", cardReader);
                getArguments().putBoolean("is_manual", manual);
                getArguments().putBoolean("is_full", is_full);
                fragment.setArguments(getArguments());
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.flContainer, fragment);
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The update receiver listens only between onResume and onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(eposOrderUpdateReceiver, new IntentFilter(Constants.EPOS_ORDER_UPDATE));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eposOrderUpdateReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(eposOrderUpdateReceiver);
    }


    /**
     * Lets callers outside the fragment trigger a reload of the order.
     */
    public void updateData(){
       fetchOffline();
    }
    /**
     * Builds a drawer log record, then picks a driver from substrings of the printer model name.
     * After the drawer attempt, including the no-printer case, the log is posted to the server.
     * Exceptions are swallowed so a drawer failure does not stop the cash payment.
     */
    private void openCashDrawer(){
        try {
            Cashdraw cashdraw = new Cashdraw();
            cashdraw.user_id = myApp.myPreferences.getLoggedInUser().id;
            cashdraw.device_id = myApp.myPreferences.getRegisteredDevice().id;
            cashdraw.value = "1";
            defaultPrinter = defaultCashDrawerPrinter();
            if (defaultPrinter != null && defaultPrinter.printer_model_name != null) {
                // "88 h" models connect over IP first; "sunmi" or "t2" models use the V3 Mix
                // driver only on that device; "pos-80", "yoke4" and the KP80 names use the
                // branches below.
                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h")) {
                    zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                    zoneRichPrinter.openCashDrawer();
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("sunmi") || defaultPrinter.printer_model_name.toLowerCase().contains("t2")){
                    if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))) {
                        sunmiPrinterV3Mix.openCashDrawer();
                    } else
                        sunmiPrinter.openCashDrawer();
                } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                        IminSDKManager.opencashBox();
                    } else {
                        // A printer with an IP goes over the network, with a 100 ms pause after
                        // connecting before the drawer command.
                        if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                            wifiPrinter.connect(defaultPrinter.ip);
                            try {
                                Thread.sleep(100);
                                wifiPrinter.openCashDrawer(false);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            //for bluetooth printer
                            try {
                                // Without an IP, the Bluetooth printer is used only when one is
                                // already connected; otherwise a toast is shown.
                                if(bluetoothPrinter != null){
                                    if(bluetoothPrinter.getConnectedPrinter() != null){
                                        Thread.sleep(100);
                                        bluetoothPrinter.openCashDrawer(false);
                                    }else {
                                        ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }else{
                ToastUtils.makeLongToast(getActivity(), "No printer model found");
            }
            // For an HTTP 400 response, the server's own message is shown; other errors show a
            // generic message.
            AndroidNetworking.post(ApiEndPoints.cashdraw_log)
                    .addApplicationJsonBody(cashdraw)
                    .build()
                    .getAsObject(Cashdraw.class, new ParsedRequestListener<Cashdraw>() {
                        @Override
                        public void onResponse(Cashdraw cashdraw) {

                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (anError.getErrorCode() == 400) {
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                            } else {
                                anError.printStackTrace();
                                ToastUtils.makeSnackToast(getActivity(), "Something went wrong!");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * When no default cash drawer id is set, the stored default printer is returned. Otherwise the
     * id is matched against the business's printers, and a toast is shown when no printer matches.
     */
    private Printer defaultCashDrawerPrinter(){
        Printer printer = null;
        SiteSetting defaultCashDrawerId = myApp.findSetting(Constants.DEFAULT_CASH_DRAWER_ID);
        if (defaultCashDrawerId == null || Validators.isNullOrEmpty(defaultCashDrawerId.value))
            printer = myPreferences.getDefaultPrinter();
        else{
            for (Printer obj : myPreferences.getLoggedInAdmin().selected_business.printers) {
                if (obj.id.equalsIgnoreCase(defaultCashDrawerId.value)) {
                    printer = obj;
                    break;
                }
            }
            if(printer == null){
                ToastUtils.makeLongToast(requireContext(),"No printer model found");
            }

        }
        return printer;
    }

    /**
     * Reacts only when "refresh" is true. A supplied split id replaces the current one and is
     * written back to the arguments so changeFragment forwards it, and the typed amount and its
     * error are cleared before reloading.
     */
    BroadcastReceiver eposOrderUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean shouldRefresh = intent.getBooleanExtra("refresh", false);
                if (shouldRefresh) {
                    if(intent.hasExtra("_order_split_id")){
                        _order_split_id = intent.getIntExtra("_order_split_id", 0);
                        getArguments().putInt("_order_split_id", _order_split_id);
                        if(etCashAmount.length()>0)
                           etCashAmount.getText().clear();
                        etCashAmount.setError(null);
                    }
                    fetchOffline();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Unbinds the Sunmi service and drops the printer references when the fragment is destroyed.
     */
    private void clearPrinterVariable(){
        if(getActivity() != null && sunmiPrinter != null){
            sunmiPrinter.unBindService(getActivity());
            sunmiPrinter.printBlockBill = null;
            sunmiPrinter.myApp = null;
            sunmiPrinter = null;
        }
        if(zoneRichPrinter != null){
            zoneRichPrinter.printBlockBill = null;
            zoneRichPrinter.activity = null;
            zoneRichPrinter.zonerich = null;
            zoneRichPrinter = null;
        }
        wifiPrinter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearPrinterVariable();
    }

    /**
     * Packs the dialog's title, info, button labels and type into arguments, with null for any
     * button that should not appear.
     */
    public AnimatedConfirmationDialogFragment getInstanceAnimatedConfirmation(String title, String info, int type, String positiveTitle, String negativeTitle) {
        AnimatedConfirmationDialogFragment confirmationDialogFragment = new AnimatedConfirmationDialogFragment();
        Bundle argument = new Bundle();
        argument.putString("title", title);
        argument.putString("info", info);
        argument.putString("positive_button", positiveTitle);
        argument.putString("negative_button", negativeTitle);
        argument.putInt("type", type);

        confirmationDialogFragment.setArguments(argument);

        return confirmationDialogFragment;
    }
}
