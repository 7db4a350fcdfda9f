/*
 * Shows one online order in a dialog, lets staff move it through its status changes, and prints
 * bill and kitchen copies on whichever printer is configured. The order is fetched by id over
 * HTTP, stored in orderDetail and drawn by updateViews. The accept, reject, delay and deliver
 * buttons post status changes, and their success callbacks feed printOrder. printOrder picks a
 * printer family from the model name, prints the bill, then makes a kitchen copy either
 * automatically or after a confirmation dialog. The flow closes with sendStatusChangeEvent, which
 * broadcasts the outcome locally, and goBack, which notifies dialogDismissListener and dismisses
 * the dialog.
 */
package com.garrotra.epos_2021.online.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.imin.library.IminSDKManager;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.SurChargesAdapter;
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
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.PrepLocation;
import com.garrotra.epos_2021.models.PrintSetting;
import com.garrotra.epos_2021.models.PrintStructure;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.Restaurant;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.SurChargesModel;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.adapters.OrderedProductItemsAdapter;
import com.garrotra.epos_2021.online.base.BaseDialog;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * A BaseDialog subclass. myApp, progressDialog, defaultPrinter and loggedInAdmin are not declared
 * here, so they come from the superclass, as do the manageIntents, initViews and setListeners
 * hooks it overrides. The fragment keeps one OrderDetail plus the printer objects it needs.
 * Network callbacks, background threads and confirmation dialogs all write into the same fields,
 * such as orderDetail, orderStatusMessage and the cash-drawer flags.
 */
public class OnlineOrderViewFragment extends BaseDialog {
    /**
     * Order id and type come from the fragment arguments in manageIntents. The id is appended to
     * the fetch URL and sent as the "id" path parameter on every status-change and notification
     * request.
     */
    private String order_id;
    /**
     * Site setting "kitchen_copy_type". When its value is "auto", each print path goes straight to
     * continueForKitchenCopy after the bill. With any other value, or no setting, a "You want
     * kitchen copy?" dialog asks first.
     */
    private SiteSetting kitchenCopyType;
    /**
     * Site setting "open_cash_drawer_after_send_to_kitchen". In continueForKitchenCopy, only the
     * value "yes" (case-insensitive) lets the drawer-opening calls guarded by it run, and then
     * only together with the prep-location flag.
     */
    private SiteSetting buzzerSetting;
    /**
     * Receives "confirm" from goBack just before the dialog dismisses. goBack calls it without a
     * null check, so the host must set it through setDialogDismissListener before any print or
     * status path finishes.
     */
    private DialogDismissListener dialogDismissListener;
    // Data structure
    private ArrayList<SurChargesModel> surChargesArrayList = new ArrayList<>();
    /**
     * Backing list of productItemsAdapter, refilled in place from orderDetail.cart_view for the
     * same reason as the surcharge list.
     */
    private ArrayList<OrderProductDetail> productDetails = new ArrayList<>();
    /**
     * Null until the first fetch succeeds, then replaced by every fetch. Between fetches,
     * updateViews and the status callbacks change its fields (status, preparation, failed_reason,
     * order_grand_total), and those changed values are what the printers and the status broadcast
     * see.
     */
    private OrderDetail orderDetail;

    /**
     * Kept as a field so acceptOrderDialogListener can dismiss the preparation-time sheet once it
     * reports back.
     */
    private OrderSetTimeDialogFragment orderSetTimeBottomSheetFragment;
    /**
     * Read when the fragment object is constructed. Field initializers run after the superclass
     * constructor, so myApp must already be usable at that point. Its service_charge_status is
     * copied onto every fetched order.
     */
    private final Restaurant savedRestaurant = myApp.myPreferences.getRestaurant();

    // Views
    private TextView tvOrderNumber, tvOrderPaymentStatus, tvOrderDate, tvDeliveryTime, tvMiles, tvCustomerName, tvDeliveryAddress, tvCustomerMobile;
    private TextView tvTotal, tvCardDetails, tvReadMore;
    private TextView tvInstructions, tvInstructionTitle;
    private MaterialCardView cvInstruction;
    private TextView tvDeliveryInstruction, tvDeliveryInstructionsTitle;
    private TextView tvDeliveryReadMore;
    private MaterialCardView cvDeliveryInstructions;
    private MaterialButton btnAccept, btnReject;
    private MaterialButton btnSetReminder;
    private TextView tvPaymentMethodName, tvPreparationTime;
    private TextView tvSubTotal, tvServiceCharge, tvDeliveryFee, tvDiscount, tvTipAmount, tvCharityAmount, tvWalletAmount, tvGratuityAmount, tvRewardDiscount, tvRewardDiscountLabel;
    private LinearLayout llCharityAmount;
    private LinearLayout llDeliveryFee;
    private LinearLayout llDiscount;
    private LinearLayout llTipAmount;
    private LinearLayout llWalletAmountl;
    private LinearLayout llServiceCharge;
    private LinearLayout llGratuity;
    private LinearLayout llRewardDiscount;
    private MaterialButton btnDelay;
    private MaterialButton btnOnTheWay, btnReadytoCollect;
    private LinearLayout llLoading, cvData;
    private Chip ivBack;
    private MaterialCardView llMainLayout;
    private RecyclerView rvSurCharges;
    private MaterialButton btnPrint;
    private OrderedProductItemsAdapter productItemsAdapter;
    private BluetoothPrinter bluetoothPrinter;
    private SurChargesAdapter surChargesAdapter;
    private WifiPrinter wifiPrinter;
    private SunmiPrinter sunmiPrinter;
    private SunmiPrinterV3Mix sunmiPrinterV3Mix;
    /**
     * Stays -1 only when the fragment has no arguments. When arguments exist but lack
     * "order_type", Bundle.getInt returns 0, which the rest of the class handles like type 0
     * (dine-in style endpoints and labels).
     */
    private int order_type = -1;
    private ZoneRichPrinter zoneRichPrinter;
    /**
     * Printer named by the "default_prep_location_for_web" setting, resolved in initViews. When it
     * stays null, continueForKitchenCopy falls back to defaultPrinter for the kitchen copy.
     */
    protected Printer defaultOnlineKitchenPrinter;
    private HccPos80PrinterHelper hccPos80PrinterHelper;

    /**
     * Message and rejected flag carried by the next sendStatusChangeEvent broadcast. Each status
     * path sets both before it prints or broadcasts, so the receiver sees the latest action.
     */
    String orderStatusMessage = "";
    boolean orderRejected = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_order_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fetchData starts its own thread, so setListeners runs at once and does not wait for the
        // order response.
        fetchData();
        setListeners();
    }

    /**
     * Only a String result starts a rejection. The string is passed through unchanged as the
     * failed_reason sent to the server.
     */
    DialogDismissListener rejectOrderDialogListener = o -> {
        if (o instanceof String) {
            rejectOrder(String.valueOf(o));
        }
    };
    /**
     * Called when the preparation-time sheet closes after accepting a delivery or collection
     * order. It posts no status request itself; it records the accepted state and chosen
     * preparation text on the local order and goes straight to printing.
     */
    DialogDismissListener acceptOrderDialogListener = o -> {
        // The sheet dismissal and loading views are posted to the UI thread, while the field
        // updates below run on whatever thread invoked the listener.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (orderSetTimeBottomSheetFragment != null)
                    orderSetTimeBottomSheetFragment.dismiss();
                llLoading.setVisibility(View.VISIBLE);
                progressDialog.show();
            });
        }
        orderStatusMessage = "Order has been accepted";
        orderDetail.status = "Accepted";
        // The listener's result is cast to String without a type check, so the sheet must report
        // the selected preparation time as a String. This value is what the printed tickets and
        // updateViews show.
        orderDetail.preparation = (String) o;
        ToastUtils.showSnackBarFull(getActivity(), llMainLayout, "Order has been accepted", "success");
        btnReadytoCollect.setVisibility(View.VISIBLE);
        printOrder();
    };

    /**
     * After an order is delayed, the order is fetched again to show its new time. The "extended"
     * message is broadcast so listeners can refresh; the dialog stays open.
     */
    DialogDismissListener orderDelayDialogListener = o -> {
        fetchOrderDetails();
        orderStatusMessage = "Order time has been extended";
        sendStatusChangeEvent();
        ToastUtils.showSnackBarFull(getActivity(), llMainLayout, "Order has been delayed", "reject");
    };

    private void fetchData() {
        // Moves the fetch off the main thread. That is why fetchOrderDetails posts its
        // loading-state view changes through runOnUiThread.
        new Thread(this::fetchOrderDetails).start();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // Without arguments, order_id stays null and order_type stays -1, and the fetch URL then
        // ends in "null".
        if (getArguments() != null) {
            order_id = getArguments().getString("order_id");
            order_type = getArguments().getInt("order_type");
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        zoneRichPrinter = new ZoneRichPrinter(getActivity());
        // connectZonerich receives the new instance and defaultPrinter and returns the object kept
        // in the field, so the field holds whatever that call returns.
        zoneRichPrinter = myApp.connectZonerich(zoneRichPrinter, defaultPrinter);
        sunmiPrinter = new SunmiPrinter(getActivity());
        // sunmiPrinterV3Mix is created only on devices whose Build.MODEL equals the v3_mix string
        // and is otherwise null. Every later use checks the same model condition first and uses
        // sunmiPrinter on other devices.
        if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
            sunmiPrinterV3Mix = new SunmiPrinterV3Mix(requireActivity());
        wifiPrinter = WifiPrinter.getInstance();
        bluetoothPrinter = new BluetoothPrinter(getActivity());

        kitchenCopyType = myApp.findSetting("kitchen_copy_type");
        buzzerSetting = myApp.findSetting("open_cash_drawer_after_send_to_kitchen");
        SiteSetting defaultKitchenPrinter = myApp.findSetting("default_prep_location_for_web");
        // The setting value is a printer id, matched case-insensitively against the selected
        // business's printers. The first match wins. With no setting, an empty value or no match,
        // defaultOnlineKitchenPrinter stays null.
        if (defaultKitchenPrinter != null && !Validators.isNullOrEmpty(defaultKitchenPrinter.value)) {
            for (Printer printer : loggedInAdmin.selected_business.printers) {
                if (printer.id.equalsIgnoreCase(defaultKitchenPrinter.value)) {
                    defaultOnlineKitchenPrinter = printer;
                    break;
                }
            }
        }

        RecyclerView rvCartItems = view.findViewById(R.id.rvCartItems);
        tvOrderNumber = view.findViewById(R.id.tvOrderNumber);
        tvOrderPaymentStatus = view.findViewById(R.id.tvOrderPaymentStatus);
        tvOrderDate = view.findViewById(R.id.tvOrderDate);
        tvDeliveryTime = view.findViewById(R.id.tvDeliveryTime);
        tvMiles = view.findViewById(R.id.tvMiles);
        tvCustomerName = view.findViewById(R.id.tvCustomerName);
        tvCustomerMobile = view.findViewById(R.id.tvCustomerMobile);
        tvDeliveryAddress = view.findViewById(R.id.tvDeliveryAddress);
        tvTotal = view.findViewById(R.id.tvTotal);
        tvPaymentMethodName = view.findViewById(R.id.tvPaymentMethodName);
        tvCardDetails = view.findViewById(R.id.tvCardDetails);
        tvReadMore = view.findViewById(R.id.tvReadMore);
        cvInstruction = view.findViewById(R.id.cvInstruction);
        tvInstructions = view.findViewById(R.id.tvInstructions);
        tvInstructionTitle = view.findViewById(R.id.tvInstructionsTitle);
        rvSurCharges = view.findViewById(R.id.rvSurCharges);

        tvDeliveryReadMore = view.findViewById(R.id.tvDeliveryReadMore);
        cvDeliveryInstructions = view.findViewById(R.id.cvDeliveryInstruction);
        tvDeliveryInstruction = view.findViewById(R.id.tvDeliveryInstructions);
        tvDeliveryInstructionsTitle = view.findViewById(R.id.tvDeliveryInstructionsTitle);
        tvPreparationTime = view.findViewById(R.id.tvPreparationTime);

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

        llLoading = view.findViewById(R.id.llLoading);
        cvData = view.findViewById(R.id.cvData);

        btnAccept = view.findViewById(R.id.btnAccept);
        btnReject = view.findViewById(R.id.btnReject);
        btnSetReminder = view.findViewById(R.id.btnReminder);
        btnDelay = view.findViewById(R.id.btnDelayOrder);
        btnPrint = view.findViewById(R.id.btnPrint);
        btnOnTheWay = view.findViewById(R.id.btnOnTheWay);
        btnReadytoCollect = view.findViewById(R.id.btnReadytoCollect);
        ivBack = view.findViewById(R.id.chipBack);
        llMainLayout = view.findViewById(R.id.llMainLayout);

        rvCartItems.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter holds the productDetails list itself, so later in-place refills show up on
        // notifyDataSetChanged.
        productItemsAdapter = new OrderedProductItemsAdapter(productDetails, true);
        // Nested scrolling is off on both lists so they scroll with the surrounding layout instead
        // of inside it.
        rvCartItems.setNestedScrollingEnabled(false);
        rvCartItems.setAdapter(productItemsAdapter);

        rvSurCharges.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Surcharge rows get an empty click callback, so tapping them does nothing.
        surChargesAdapter = new SurChargesAdapter(requireActivity(), surChargesArrayList, (i, o) -> {

        });
        rvSurCharges.setNestedScrollingEnabled(false);
        rvSurCharges.setAdapter(surChargesAdapter);
    }

    private void updateViews() {
        // Does nothing until a fetch has filled orderDetail. Each call re-derives every label and
        // visibility from the current order and order_type.
        if (orderDetail != null) {
            boolean isPreOrder = false;
            // Only non-zero order types can be pre-orders. isPreOrder decides the header wording
            // and colour and whether the reminder button shows for pending orders.
            if (order_type > 0) {
                isPreOrder = CommonFunctions.isPreOrder(orderDetail.delivery_date, orderDetail.status);
            }

            String orderType = CommonFunctions.getOnlineOrderType(order_type);
            Log.e("order_type", " " + orderType);

            // Type-based defaults for the two notify buttons. The status branches further down may
            // hide them again, for example for pending or delivered orders.
            if (orderType.equals("Pickup")) {
                btnOnTheWay.setVisibility(View.GONE);
                btnReadytoCollect.setVisibility(View.VISIBLE);
            } else if (orderType.equals("Delivery")) {
                btnOnTheWay.setVisibility(View.VISIBLE);
                btnReadytoCollect.setVisibility(View.GONE);
            } else
                btnReadytoCollect.setVisibility(View.GONE);

            if (isPreOrder) {
                // delivery_date arrives as "yyyy-MM-dd" and is shown as "dd/MM/yyyy". A
                // payment_status of "p" in any case reads "Paid"; every other value reads
                // "Unpaid".
                tvOrderPaymentStatus.setText(("Preorder for " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd/MM/yyyy")) + " - " + orderType + " - " + (orderDetail.payment_status.equalsIgnoreCase("p") ? "Paid" : "Unpaid"));
            } else {
                tvOrderPaymentStatus.setText(orderType + " - " + (orderDetail.payment_status.equalsIgnoreCase("p") ? "Paid" : "Unpaid"));
            }
            tvOrderNumber.setText("#" + orderDetail.order_number);
            // Distance and, further down, address are shown only for order_type 1, the type this
            // method labels "Cash on delivery" and "Mark as delivered".
            if (order_type == 1 && !Validators.isNullOrEmpty(orderDetail.distance)) {
                tvMiles.setText((orderDetail.distance + " Away"));
                tvMiles.setVisibility(View.VISIBLE);
            } else
                tvMiles.setVisibility(View.GONE);
            // Picks a colour per order type 0, 1 or 2. Other values keep the current colour. The
            // pre-order check right after overrides the colour with orange.
            try {
                if (order_type == 0)
                    tvOrderPaymentStatus.setTextColor(ContextCompat.getColor(tvOrderPaymentStatus.getContext(), R.color.orders_card_bg_amber));
                else if (order_type == 1)
                    tvOrderPaymentStatus.setTextColor(ContextCompat.getColor(tvOrderPaymentStatus.getContext(), R.color.orders_card_bg_green));
                else if (order_type == 2)
                    tvOrderPaymentStatus.setTextColor(ContextCompat.getColor(tvOrderPaymentStatus.getContext(), R.color.orders_card_bg_indigo));

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isPreOrder)
                tvOrderPaymentStatus.setTextColor(ContextCompat.getColor(tvOrderPaymentStatus.getContext(), R.color.orders_card_bg_orange));

            String name = orderDetail.customer_name;
            tvCustomerName.setText("Name: " + name);

            if (!Validators.isNullOrEmpty(orderDetail.customer_phone)) {
                String phone = orderDetail.customer_phone;
                tvCustomerMobile.setText("Mobile: " + phone);
                tvCustomerMobile.setVisibility(View.VISIBLE);
            } else
                tvCustomerMobile.setVisibility(View.GONE);

            if (order_type == 1 && !Validators.isNullOrEmpty(orderDetail.address)) {
                String address = orderDetail.address;
                tvDeliveryAddress.setText("Delivery Address: " + address);
                tvDeliveryAddress.setVisibility(View.VISIBLE);
            } else
                tvDeliveryAddress.setVisibility(View.GONE);

            if (!Validators.isNullOrEmpty(orderDetail.created)) {
                // created is parsed with the Zulu PHP format and shown as "hh:mm a, dd-MM-yyyy".
                // When it is null or empty, the line is hidden.
                String orderDate = CommonFunctions.formatUnknownDateTime(orderDetail.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a, dd-MM-yyyy");
                tvOrderDate.setText("Ordered at: " + orderDate);
                tvOrderDate.setVisibility(View.VISIBLE);
            } else
                tvOrderDate.setVisibility(View.GONE);

            StringBuilder stringBuilder = new StringBuilder();
            // Delivery and collection orders show "Required by:". An assoonas value of "now" reads
            // ASAP; otherwise the text is the delivery time followed by the reformatted date. Type
            // 0 always reads "Served by: ASAP".
            if (order_type > 0) {
                stringBuilder.append("Required by: ");
                if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                    stringBuilder.append("ASAP");
                } else {
                    stringBuilder.append(orderDetail.delivery_time);
                    stringBuilder.append(", ");
                    stringBuilder.append(CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy"));
                }
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append("Served by: ");
                stringBuilder.append("ASAP");
            }
            tvDeliveryTime.setText(stringBuilder.toString());

            // The preparation time chosen at acceptance is shown only for accepted delivery or
            // collection orders.
            if (order_type > 0 && orderDetail.status.equalsIgnoreCase("accepted")) {
                tvPreparationTime.setVisibility(View.VISIBLE);
                tvPreparationTime.setText(orderDetail.preparation + " Selected");
            } else
                tvPreparationTime.setVisibility(View.GONE);

            tvSubTotal.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.order_sub_total)));

            // When a service charge exists but the restaurant's copied status is "no", the row is
            // hidden and the charge is taken out of order_grand_total on the order object itself.
            // A second updateViews on the same object would subtract it again; each fetch brings a
            // fresh object, which avoids that.
            if (orderDetail.service_charge > 0) {
                if ("no".equalsIgnoreCase(orderDetail.service_charge_status)) {
                    llServiceCharge.setVisibility(View.GONE);
                    orderDetail.order_grand_total -= orderDetail.service_charge;
                } else {
                    llServiceCharge.setVisibility(View.VISIBLE);
                }
                tvServiceCharge.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.service_charge)));
            } else
                llServiceCharge.setVisibility(View.GONE);
            // The total shown is grand total plus charity. Example: grand total 25.00 and service
            // charge 1.50 with status "no" gives 23.50; adding charity 0.50 shows 24.00.
            tvTotal.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.order_grand_total + orderDetail.charity_amount)));

            // Offer and voucher are shown as one discount row. Example: offer 2.00 and voucher
            // 1.00 show 3.00. The row hides when their sum is 0 or less.
            if ((orderDetail.offer_amount + orderDetail.voucher_amount) > 0) {
                tvDiscount.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.voucher_amount + orderDetail.offer_amount)));
                llDiscount.setVisibility(View.VISIBLE);
            } else
                llDiscount.setVisibility(View.GONE);

            if (orderDetail.reward_offer > 0) {
                // The label carries the reward percentage and the row carries the reward amount,
                // for example "Redeem Amount (10%)" beside 2.50.
                tvRewardDiscountLabel.setText("Redeem Amount (" + orderDetail.reward_offer_percentage + "%)");
                tvRewardDiscount.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.reward_offer)));
                llRewardDiscount.setVisibility(View.VISIBLE);
            } else
                llRewardDiscount.setVisibility(View.GONE);

            if (orderDetail.delivery_charge > 0) {
                tvDeliveryFee.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.delivery_charge)));
                llDeliveryFee.setVisibility(View.VISIBLE);
            } else
                llDeliveryFee.setVisibility(View.GONE);

            if (orderDetail.driver_tip > 0) {
                tvTipAmount.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.driver_tip)));
                llTipAmount.setVisibility(View.VISIBLE);
            } else
                llTipAmount.setVisibility(View.GONE);

            if (orderDetail.charity_amount > 0) {
                // The message and opening bracket form the first %s. Example: message "Donation",
                // symbol "£" and amount 0.50 give "Donation(£0.50)". The charity and wallet rows
                // are only hidden here, never made visible.
                tvCharityAmount.setText(String.format("%s%s", orderDetail.charity_message + "(" + MyApp.currencySymbol, MyApp.df.format(orderDetail.charity_amount)) + ")");
            } else
                llCharityAmount.setVisibility(View.GONE);

            if (orderDetail.wallet_amount > 0) {
                tvWalletAmount.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.wallet_amount)));
            } else
                llWalletAmountl.setVisibility(View.GONE);

            if (orderDetail.gratuity > 0) {
                tvGratuityAmount.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.gratuity)));
                llGratuity.setVisibility(View.VISIBLE);
            } else
                llGratuity.setVisibility(View.GONE);

            // In both length branches the full instruction text is shown and the read-more link is
            // hidden, so the 50-character limit only matters in the read-more click handlers.
            if (Validators.isNullOrEmpty(orderDetail.order_description)) {
                tvInstructionTitle.setVisibility(View.GONE);
                cvInstruction.setVisibility(View.GONE);
            } else {
                tvInstructionTitle.setVisibility(View.VISIBLE);
                cvInstruction.setVisibility(View.VISIBLE);

                if (orderDetail.order_description.length() > 50) {
                    String subStr = orderDetail.order_description;
                    tvReadMore.setVisibility(View.GONE);
                    tvInstructions.setText(subStr);
                } else {
                    tvInstructions.setText(orderDetail.order_description);
                    tvReadMore.setVisibility(View.GONE);
                }
            }
            if (Validators.isNullOrEmpty(orderDetail.delivery_instruction)) {
                tvDeliveryInstructionsTitle.setVisibility(View.GONE);
                cvDeliveryInstructions.setVisibility(View.GONE);
            } else {
                tvDeliveryInstructionsTitle.setVisibility(View.VISIBLE);
                cvDeliveryInstructions.setVisibility(View.VISIBLE);
                if (orderDetail.delivery_instruction.length() > 50) {
                    String subStr = orderDetail.delivery_instruction;
                    tvDeliveryReadMore.setVisibility(View.GONE);
                    tvDeliveryInstruction.setText(subStr);
                } else {
                    tvDeliveryInstruction.setText(orderDetail.delivery_instruction);
                    tvDeliveryReadMore.setVisibility(View.GONE);
                }
            }

            // Card, PayPal and paid cash orders show grand total plus charity minus wallet.
            // Example: 23.50 + 0.50 − 5.00 = 19.00 "Paid via Credit/Debit card". The masked card
            // line appears only when card_brand is set.
            if (orderDetail.payment_method.equalsIgnoreCase("stripe")) {
                if (!Validators.isNullOrEmpty(orderDetail.card_brand)) {
                    tvCardDetails.setText(String.format("**** %s", orderDetail.card_number));
                    tvCardDetails.setVisibility(View.VISIBLE);
                } else tvCardDetails.setVisibility(View.GONE);
                tvPaymentMethodName.setText(String.format("%s%s Paid via Credit/Debit card", MyApp.currencySymbol, MyApp.df.format(orderDetail.order_grand_total + orderDetail.charity_amount - orderDetail.wallet_amount)));
            } else if (orderDetail.payment_method.equalsIgnoreCase("paypal")) {
                tvPaymentMethodName.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.order_grand_total + orderDetail.charity_amount - orderDetail.wallet_amount)) + " Paid via Paypal");
            } else if (orderDetail.payment_method.equalsIgnoreCase("cod")) {
                if (orderDetail.payment_status.equalsIgnoreCase("p")) {
                    tvPaymentMethodName.setText(String.format("%s%s", MyApp.currencySymbol, MyApp.df.format(orderDetail.order_grand_total + orderDetail.charity_amount - orderDetail.wallet_amount)) + " Paid via Cash");
                } else {
                    // Unpaid cash orders get wording by type (restaurant, delivery or collection)
                    // in the reject colour. For any other type the earlier text is kept but still
                    // recoloured.
                    if (order_type == 0)
                        tvPaymentMethodName.setText("Due to be payed at restaurant");
                    else if (order_type == 1) {
                        tvPaymentMethodName.setText("Cash on delivery");
                    } else if (order_type == 2) {
                        tvPaymentMethodName.setText("Cash on collection");
                    }
                    tvPaymentMethodName.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_title_reject));
                }
            } else if (orderDetail.payment_method.equalsIgnoreCase("wallet") || orderDetail.payment_method.equalsIgnoreCase("credit")) {
                // Wallet and credit orders reuse the total already written to tvTotal, so this
                // must stay after the tvTotal update above.
                String paidVia = orderDetail.payment_method.equalsIgnoreCase("wallet") ? "Wallet" : "Credit";
                tvPaymentMethodName.setText((tvTotal.getText().toString()) + " Paid via " + paidVia);
            }
            // Resets the reject and delay buttons, accept enablement and reject label before the
            // status branches. Statuses other than the four below keep these defaults with the
            // label "Accept".
            btnReject.setVisibility(View.GONE);
            btnDelay.setVisibility(View.GONE);
            btnAccept.setEnabled(true);
            btnReject.setText("Reject");

            Log.e("Order_status", "" + orderDetail.status);
            String btnAcceptText = "Accept";
            // Pending orders offer accept and reject. The reminder shows only for pre-orders, and
            // the notify buttons are hidden until the order is accepted.
            if (orderDetail.status.equalsIgnoreCase("pending")) {
                btnReject.setVisibility(View.VISIBLE);
                btnAccept.setVisibility(View.VISIBLE);
                if (!isPreOrder) {
                    btnSetReminder.setVisibility(View.GONE);
                } else {
                    btnSetReminder.setVisibility(View.VISIBLE);
                }
                btnReadytoCollect.setVisibility(View.GONE);
                btnOnTheWay.setVisibility(View.GONE);

            } else if (orderDetail.status.equalsIgnoreCase("accepted")) {
                // For accepted orders, reject stays available only when payment_status is "p". The
                // accept button becomes the completion action, and its label tells the click
                // handler what to send.
                if (orderDetail.payment_status.equalsIgnoreCase("p"))
                    btnReject.setVisibility(View.VISIBLE);
                if (order_type == 0)
                    btnAcceptText = "Mark as served";
                else if (order_type == 2) {
                    btnAcceptText = "Mark as collected";
                } else {
                    btnAcceptText = "Mark as delivered";
                }

                // Delay is offered only for delivery and collection orders, matching the delay
                // sheet built with order_type.
                if (order_type > 0)
                    btnDelay.setVisibility(View.VISIBLE);

                btnAccept.setVisibility(View.VISIBLE);
            } else if (orderDetail.status.equalsIgnoreCase("delivered")) {
                // Delivered orders keep a disabled accept button whose label shows the final state
                // by type.
                btnAccept.setEnabled(false);
                if (order_type == 0)
                    btnAcceptText = "Served";
                else if (order_type == 2)
                    btnAcceptText = "Collected";
                else btnAcceptText = "Delivered";


                btnReadytoCollect.setVisibility(View.GONE);
                btnOnTheWay.setVisibility(View.GONE);
            } else if (orderDetail.status.equalsIgnoreCase("failed")) {
                // Rejected (failed) orders show only a disabled "Rejected" button in place of both
                // actions.
                btnAccept.setVisibility(View.GONE);

                btnReadytoCollect.setVisibility(View.GONE);
                btnOnTheWay.setVisibility(View.GONE);
                btnReject.setVisibility(View.VISIBLE);
                btnReject.setEnabled(false);
                btnReject.setText("Rejected");
                btnAcceptText = "Rejected";
            }

            // The label set here drives the accept click handler, which treats only the exact text
            // "accept" (any case) as an acceptance.
            btnAccept.setText(btnAcceptText);
        }
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    protected void setListeners() {
        // The back chip only dismisses. It skips goBack, so no broadcast is sent and
        // dialogDismissListener is not called.
        ivBack.setOnClickListener(v -> dismiss());

        btnPrint.setOnClickListener(v -> {
            // Manual printing runs the same printOrder path as acceptance, including the
            // kitchen-copy step and the closing goBack.
            printOrder();
        });

        tvReadMore.setOnClickListener(view -> {
            // The link text is the toggle state. Text containing "less" means the instruction is
            // expanded, so a click collapses it to its first 50 characters; any other text expands
            // it to the full string.
            if (tvReadMore.getText().toString().contains("less")) {
                tvReadMore.setText("Read more");

                if (orderDetail.order_description.length() > 50) {
                    String subStr = orderDetail.order_description.substring(0, 50);
                    tvInstructions.setText(subStr);
                } else {
                    tvInstructions.setText(orderDetail.order_description);
                }
            } else {
                tvReadMore.setText("Read less");
                tvInstructions.setText(orderDetail.order_description);
            }
        });
        // Same toggle for delivery instructions, driven by the delivery link's own text.
        tvDeliveryReadMore.setOnClickListener(view -> {
            if (tvDeliveryReadMore.getText().toString().contains("less")) {
                tvDeliveryReadMore.setText("Read more");

                if (orderDetail.order_description.length() > 50) {
                    String subStr = orderDetail.delivery_instruction.substring(0, 50);
                    tvDeliveryInstruction.setText(subStr);
                } else {
                    tvDeliveryInstruction.setText(orderDetail.delivery_instruction);
                }
            } else {
                tvDeliveryReadMore.setText("Read less");
                tvDeliveryInstruction.setText(orderDetail.delivery_instruction);
            }
        });

        // "On the way" and "Ready to collect" send the same notification request for this order
        // id; the server side decides what the customer receives.
        btnOnTheWay.setOnClickListener(v -> {
            Log.e("Order_Id", "" + order_id);
            SendNotificationToUser(order_id);
        });

        btnReadytoCollect.setOnClickListener(v -> {
            Log.e("Order_Id", "" + order_id);
            SendNotificationToUser(order_id);
        });

        btnAccept.setOnClickListener(v -> {
            // The current label selects the action. For "Accept", delivery and collection orders
            // first open the preparation-time sheet, and its listener later does the printing.
            // Type 0 posts "Accepted" straight away.
            if (btnAccept.getText().toString().equalsIgnoreCase("accept")) {
                if (order_type > 0) {
                    orderSetTimeBottomSheetFragment = getInstanceOrderSetTime(order_type, order_id, orderDetail);
                    orderSetTimeBottomSheetFragment.show(getActivity().getSupportFragmentManager(), "accept_order_set_time");
                    orderSetTimeBottomSheetFragment.setDialogDismissListener(acceptOrderDialogListener);
                } else {
                    acceptOrder("Accepted");
                }
            } else if (orderDetail.status.equalsIgnoreCase("accepted")) {
                // Any other label on an accepted order, such as "Mark as delivered", posts
                // "Delivered", which ends in a broadcast and goBack. Labels on orders in other
                // states only raise a toast.
                acceptOrder("Delivered");
            } else {
                ToastUtils.makeToast(getActivity(), "Unknown action");
            }
        });

        btnSetReminder.setOnClickListener(v -> {
            // The reminder dialog gets the whole order serialized to JSON under the "order" key.
            getInstancePreorderSetReminder(orderDetail).show(getChildFragmentManager(), "set_reminder");
        });

        btnReject.setOnClickListener(v -> {
            // Rejection reasons go to the dialog as one comma-separated string under "reasons";
            // the chosen one comes back through rejectOrderDialogListener.
            RejectReasonDialogFragment rejectReasonDialogFragment = getInstanceejectReason("Item out of stock, Not taking orders, Customer error, Other");
            rejectReasonDialogFragment.show(getChildFragmentManager(), "reject_order");
            rejectReasonDialogFragment.setDialogDismissListener(rejectOrderDialogListener);
        });

        btnDelay.setOnClickListener(v -> {
            // The delay sheet opens with the delay flag true. Its result runs
            // orderDelayDialogListener, which fetches the order again and broadcasts.
            DelayOrderSetTimeBottomSheetFragment delayOrderSetTimeBottomSheetFragment = getInstanceDelayOrderSet(order_type, order_id, true);
            delayOrderSetTimeBottomSheetFragment.show(getActivity().getSupportFragmentManager(), "delay_order_set_time");
            delayOrderSetTimeBottomSheetFragment.setDialogDismissListener(orderDelayDialogListener);
        });
    }

    /**
     * Builds the reject dialog with its reason list in the arguments Bundle, so the list survives
     * fragment recreation.
     */
    public RejectReasonDialogFragment getInstanceejectReason(String reasons) {
        RejectReasonDialogFragment fragment = new RejectReasonDialogFragment();
        Bundle args = new Bundle();
        args.putString("reasons", reasons);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the delay sheet with order type, order id and the "delay" flag under the keys that
     * sheet reads.
     */
    public DelayOrderSetTimeBottomSheetFragment getInstanceDelayOrderSet(int orderType, String orderId, boolean delay_tab) {
        DelayOrderSetTimeBottomSheetFragment fragment = new DelayOrderSetTimeBottomSheetFragment();
        Bundle args = new Bundle();
        args.putInt("order_type", orderType);
        args.putString("order_id", orderId);
        args.putBoolean("delay", delay_tab);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Posts to the send-rtc endpoint with the order id as path parameter. Success shows "Message
     * sent"; failure is only logged with its error code, and the user sees nothing.
     */
    private void SendNotificationToUser(String order_id) {
        LogUtils.e("Send notification to user");
        AndroidNetworking.post(ApiEndPoints.online_orders_send_rtc).addPathParameter("id", order_id)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Response", "Error : " + response);
                CommonFunctions.showSnackBar(myApp.getApplicationContext(), llMainLayout, "Message sent");
            }

            @Override
            public void onError(ANError anError) {
                Log.e("Response", "Error : " + anError.getErrorCode());
            }
        });
    }

    /**
     * Callers run it off the main thread (fetchData and the delay listener), so the loading state
     * is posted to the UI thread. The data card is made INVISIBLE rather than GONE, so it keeps
     * its space while loading.
     */
    private void fetchOrderDetails() {

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                llLoading.setVisibility(View.VISIBLE);
                cvData.setVisibility(View.INVISIBLE);
            });
        }

        // Type 0 orders are fetched from the dine-in endpoint, all others from the online
        // endpoint. The id is appended directly, so both URLs must end with the separator the id
        // needs.
        String url = ApiEndPoints.online_orders;
        if (order_type == 0) {
            url = ApiEndPoints.online_dinein_orders;
        }

        // The response is parsed into OrderDetail by the networking library's object parser, so
        // field names in the JSON must match OrderDetail's fields.
        AndroidNetworking.get(url + order_id).build()
                .getAsObject(OrderDetail.class, new ParsedRequestListener<OrderDetail>() {
                    @Override
                    public void onResponse(OrderDetail orderDetail) {
                        // The new object replaces the old one completely. Any local changes such
                        // as a subtracted service charge or a locally set status are dropped here.
                        OnlineOrderViewFragment.this.orderDetail = orderDetail;
                        myApp.logoAsPerRoleId(orderDetail.user);
                        // The restaurant's stored service-charge status overrides whatever the
                        // server sent, and updateViews decides on it whether the charge counts
                        // toward the total.
                        OnlineOrderViewFragment.this.orderDetail.service_charge_status = savedRestaurant.service_charge_status;
                        // The surcharge list is refreshed only when the response has surcharges. A
                        // null or empty list leaves the earlier rows and the list's visibility as
                        // they were.
                        if (OnlineOrderViewFragment.this.orderDetail.surcharges != null && !OnlineOrderViewFragment.this.orderDetail.surcharges.isEmpty()) {
                            rvSurCharges.setVisibility(View.VISIBLE);
                            surChargesArrayList.clear();
                            surChargesArrayList.addAll(OnlineOrderViewFragment.this.orderDetail.surcharges);
                            surChargesAdapter.notifyDataSetChanged();
                        }
                        if (OnlineOrderViewFragment.this.orderDetail.cart_view != null) {
                            productDetails.clear();
                            productDetails.addAll(OnlineOrderViewFragment.this.orderDetail.cart_view);
                            productItemsAdapter.notifyDataSetChanged();
                        }
                        // Views are drawn only after both lists are refilled, then the loading
                        // overlay is swapped for the data card.
                        updateViews();

                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                llLoading.setVisibility(View.GONE);
                                cvData.setVisibility(View.VISIBLE);
                            });
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // A 400 response is parsed as ApiError and its message shown. Every other
                        // code gets a generic message. Either way the data card stays hidden.
                        if (anError.getErrorCode() == 400) {
                            ApiError apiError = anError.getErrorAsObject(ApiError.class);
                            ToastUtils.showSnackBar(getActivity(), llMainLayout, apiError.getMessage());
                        } else {
                            ToastUtils.showSnackBar(getActivity(), llMainLayout, "Somethign went wrong!");
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                llLoading.setVisibility(View.GONE);
                                cvData.setVisibility(View.INVISIBLE);
                            });
                        }
                    }

                });
    }

    /**
     * Posts a status change: "Accepted" for type 0 acceptance or "Delivered" for completion. Both
     * endpoints depend on order_type like the fetch does. Exceptions while building the request
     * are caught and only printed.
     */
    private void acceptOrder(String status) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    progressDialog.show();
                });
            }
            String url = ApiEndPoints.online_orders_status_change;
            if (order_type == 0)
                url = ApiEndPoints.online_dinein_orders_status_change;
            Log.e("Test", " " + url);
            Log.e("Test", " " + order_id);
            Log.e("Test", " " + orderDetail.preparation);
            Log.e("Test", " " + status);

            // The id goes both in the path and in the body. preparation is read from the current
            // orderDetail, so an accept request sends whatever preparation value the order already
            // holds.
            AndroidNetworking.post(url).addPathParameter("id", order_id)
                    .addBodyParameter("order_id", order_id)
                    .addBodyParameter("preparation", orderDetail.preparation)
                    .addBodyParameter("status", status)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> {
                                    progressDialog.dismiss();
                                });

                            Log.e("Test", " " + response.toString());
                            // The local status first takes the sent value, then the accepted
                            // branch rewrites it to "Accepted". That is the case updateViews and
                            // printOrder compare against, case-insensitively.
                            orderDetail.status = status;

                            // A successful acceptance prints at once. printOrder and its
                            // kitchen-copy step then send the status broadcast and close the
                            // dialog.
                            if (status.equalsIgnoreCase("accepted")) {
                                orderDetail.status = "Accepted";
                                orderRejected = false;
                                orderStatusMessage = "Order has been accepted";
                                btnReadytoCollect.setVisibility(View.VISIBLE);
                                ToastUtils.showSnackBarFull(getActivity(), llMainLayout, "Order has been accepted", "success");

                                printOrder();
                            }
                            // Delivery needs no printing, so the broadcast is sent here and the
                            // dialog closes right away. The failure callback only hides the
                            // progress dialog.
                            if (status.equalsIgnoreCase("delivered")) {
                                orderRejected = false;
                                orderStatusMessage = "Order has been delivered";
                                ToastUtils.showSnackBarFull(getActivity(), llMainLayout, "Order has been delivered", "success");
                                sendStatusChangeEvent();
                                goBack();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    progressDialog.dismiss();
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts status "Failed" with the chosen reason. On success the order is marked failed locally,
     * orderRejected is set for the broadcast, and printOrder asks whether to print before closing.
     */
    private void rejectOrder(String reason) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    progressDialog.show();
                });
            }

            String url = ApiEndPoints.online_orders_status_change;
            if (order_type == 0)
                url = ApiEndPoints.online_dinein_orders_status_change;
            AndroidNetworking.post(url).addPathParameter("id", order_id)
                    .addBodyParameter("failed_reason", reason)
                    .addBodyParameter("status", "Failed")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    progressDialog.dismiss();
                                });
                            }

                            // The reason is stored on the order before printing so the printed
                            // ticket and the broadcast JSON carry it.
                            orderDetail.failed_reason = reason;
                            orderRejected = true;
                            orderStatusMessage = "Order has been rejected";
                            orderDetail.status = "Failed";
                            printOrder();
                            ToastUtils.showSnackBarFull(getActivity(), llMainLayout, "Order has been rejected", "reject");
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    progressDialog.dismiss();
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts inside the app under Constants.ORDER_STATUS_CHANGE. It carries the rejected flag,
     * the status message and the full order as JSON, so receivers can update without fetching it
     * again.
     */
    private void sendStatusChangeEvent() {
        Intent intent = new Intent(Constants.ORDER_STATUS_CHANGE);
        intent.putExtra("rejected", orderRejected);
        intent.putExtra("message", orderStatusMessage);
        intent.putExtra("orderdetail", new Gson().toJson(orderDetail));
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }


    /**
     * Entry point for every print. With no defaultPrinter, it goes straight to goBack and the
     * broadcast. A failed order needs a "confirm" from the dialog before printing; any other
     * dialog result broadcasts and closes without printing.
     */
    private void printOrder() {
        try {
            // Uses getActivity() without a null check, unlike most other UI posts here; the
            // surrounding catch only prints the exception if the fragment is detached.
            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));
            if (defaultPrinter != null) {
                if (orderDetail.status.equalsIgnoreCase("failed")) {
                    ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "Do you wish to print this order?", 0, "Confirm", "Cancel");
                    confirmationDialogFragment.setCancelable(false);
                    confirmationDialogFragment.show(getChildFragmentManager(), "action");
                    confirmationDialogFragment.setDialogDismissListener(object -> {
                        if (object instanceof String) {
                            if (((String) object).equalsIgnoreCase("confirm")) {
                                continuePrint();
                            } else {
                                sendStatusChangeEvent();
                                goBack();
                            }
                        }
                    });
                } else {
                    continuePrint();
                }
            } else {
                goBack();
                sendStatusChangeEvent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * IP of the printer the bill last went to. continueForKitchenCopy compares it with the kitchen
     * printer's IP before reconnecting the shared wifiPrinter.
     */
    private String lastPrintIp;

    /**
     * Prints the bill on defaultPrinter, with the branch chosen by matching the lowercase model
     * name in order. Names containing "88 h" or either KP80 constant go to zoneRichPrinter; the
     * exact HCC_POS80C name goes to the HCC helper; "t2" or "sunmi" goes to printSunmi; "pos-80",
     * "pos 80" and "yoke4" go to printIMin or printWifi. A null model name only shows a toast.
     */
    private void continuePrint() {
        try {
            if (defaultPrinter != null && defaultPrinter.printer_model_name != null) {
                lastPrintIp = defaultPrinter.ip;

                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    // A non-empty IP means a network connection; otherwise a connected Bluetooth
                    // printer is used. When neither is available, only a toast appears and the
                    // dialog stays open.
                    if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                        if (zoneRichPrinter == null) {
                            ToastUtils.makeToast(getActivity(), "Printer is null");
                        } else {
                            // Connects to the IP, then calls functionThatDelay(100) before
                            // printing. printZonerich continues to the kitchen-copy decision from
                            // its completion callback.
                            zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                            CommonFunctions.functionThatDelay(100);
                            printZonerich(orderDetail, false, defaultPrinter.ip);
                        }
                    } else {
                        try {
                            if (bluetoothPrinter != null) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    CommonFunctions.functionThatDelay(100);
                                    printBTZonerich(orderDetail, false);
                                } else
                                    ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                        // The helper connects first, and the bill prints only if the connect
                        // callback reports true. A false result ends here without a broadcast or
                        // goBack.
                        initHccPosPrinter(defaultPrinter.ip, aBoolean -> {
                            if (aBoolean) {
                                printHccPos80(orderDetail, false, defaultPrinter.ip);
                            }
                        });
                    } else {
                        if (defaultPrinter.printer_model_name.toLowerCase().contains("t2") || defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                            if (sunmiPrinter == null) {
                                ToastUtils.makeToast(getActivity(), "Printer is null");
                            } else {
                                printSunmi(orderDetail, false);
                            }
                        } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                            // "yoke4" models print through the iMin utilities from myApp. The rest
                            // share the WifiPrinter singleton, which is disconnected and
                            // reconnected to this IP before each print because another IP may
                            // still be attached.
                            if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                                printIMin(orderDetail, false);
                            } else {
                                if (wifiPrinter == null) {
                                    ToastUtils.makeToast(getActivity(), "Printer is null");
                                } else {
                                    wifiPrinter.disconnect();
                                    CommonFunctions.functionThatDelay(100);
                                    wifiPrinter.connect(defaultPrinter.ip);
                                    CommonFunctions.functionThatDelay(100);
                                    printWifi(orderDetail, false);
                                }
                            }
                        }
                    }
                }
            } else {
                // No model name means no branch can be chosen, so only a long toast is shown and
                // the dialog stays open.
                ToastUtils.makeLongToast(getActivity(), "No printer model found");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cash-drawer decisions for the kitchen copy. isOpenCashDrawer is true when a prep location is
     * tied to the online kitchen printer and has cash_draw set; the Default flag does the same for
     * defaultPrinter in the fallback branch.
     */
    boolean isOpenCashDrawer = false;
    boolean isOpenCashDrawerDefault = false;

    /**
     * Prints the kitchen copy, preferring defaultOnlineKitchenPrinter and falling back to
     * defaultPrinter. Each branch may then open a cash drawer. Any exception is caught and
     * printed, so a failed kitchen print leaves the dialog open.
     */
    private void continueForKitchenCopy(OrderDetail orderDetail, String printerType) {
        try {
            // Open the drawer only if a prep location printing to the kitchen printer has cash_draw set
            Thread prepLocationThread = new Thread(() -> {
                // Prep locations come from the local database on a separate thread. The flag is
                // reset first, so a result from an earlier call never carries over.
                List<PrepLocation> orderLocations = myApp.appDatabase.prepLocationDao().list();
                isOpenCashDrawer = false;
                if (orderLocations != null && orderLocations.size() > 0) {
                    // Without a resolved kitchen printer id no prep location can match, so the
                    // flag stays false and the drawer stays closed.
                    if (defaultOnlineKitchenPrinter == null || Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.id)) {
                        return;
                    }
                    for (int i = 0; i < orderLocations.size(); i++) {
                        // The first prep location that uses the kitchen printer's id
                        // (case-insensitive) and has cash_draw set makes the flag true and stops
                        // the scan.
                        if (orderLocations.get(i).printer_id.equalsIgnoreCase(defaultOnlineKitchenPrinter.id) && orderLocations.get(i).cash_draw) {
                            isOpenCashDrawer = true;
                            return;
                        }
                    }
                }
            });
            // join blocks the caller until the query thread finishes, so the branches below read
            // the settled isOpenCashDrawer value.
            prepLocationThread.start();
            prepLocationThread.join();
        } catch (Exception e) {
            isOpenCashDrawer = false;
            e.printStackTrace();
        }
        try {
            // Same printer families and order as continuePrint, but for the kitchen printer. Each
            // branch prints with the kitchen flag set, so the print callbacks end in goBack and
            // the broadcast instead of asking about another copy.
            if (defaultOnlineKitchenPrinter != null && !Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.printer_model_name) && (defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("88 h") || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80))) {
                if (defaultOnlineKitchenPrinter.ip != null && !defaultOnlineKitchenPrinter.ip.equalsIgnoreCase("")) {
                    zoneRichPrinter.connectPrinter(defaultOnlineKitchenPrinter.ip);
                    CommonFunctions.functionThatDelay(100);
                    printZonerich(orderDetail, true, defaultOnlineKitchenPrinter.ip);
                    // The drawer opens only when the buzzer setting is "yes" and a matching prep
                    // location allows it. The printer is reconnected first because the kitchen
                    // print has already used the connection.
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                        zoneRichPrinter.connectPrinter(defaultOnlineKitchenPrinter.ip);
                        CommonFunctions.functionThatDelay(100);
                        zoneRichPrinter.openCashDrawer();
                    }

                } else {
                    try {
                        if (bluetoothPrinter != null) {
                            if (bluetoothPrinter.getConnectedPrinter() != null) {
                                CommonFunctions.functionThatDelay(100);
                                printBTZonerich(orderDetail, true);
                                CommonFunctions.functionThatDelay(100);
                                bluetoothPrinter.openCashDrawer();
                            } else
                                ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (defaultOnlineKitchenPrinter != null && defaultOnlineKitchenPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                // The kitchen copy and drawer run inside the connect callback, whatever boolean it
                // reports.
                initHccPosPrinter(defaultOnlineKitchenPrinter.ip, aBoolean -> {
                    printHccPos80(orderDetail, true, defaultOnlineKitchenPrinter.ip);
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                        CommonFunctions.functionThatDelay(100);
                        hccPos80PrinterHelper.openCashDrawer();
                    }
                });
            } else if (defaultOnlineKitchenPrinter != null && !Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.printer_model_name) && defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                // On the v3_mix model the drawer goes through sunmiPrinterV3Mix, which only exists
                // on that model; elsewhere through sunmiPrinter.
                printSunmi(orderDetail, true);
                if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                    if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
                        sunmiPrinterV3Mix.openCashDrawer();
                    else sunmiPrinter.openCashDrawer();
                }
            } else if (defaultOnlineKitchenPrinter != null && !Validators.isNullOrEmpty(defaultOnlineKitchenPrinter.printer_model_name) && (defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80))) {

                // "yoke4" kitchen copies print through the iMin utilities, and the drawer opens
                // through IminSDKManager under the same setting-and-flag rule.
                if (defaultOnlineKitchenPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                    printIMin(orderDetail, true);
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer)
                        IminSDKManager.opencashBox();
                } else {
                    // The shared WifiPrinter is reconnected to the kitchen IP either when the bill
                    // went to a different IP or, in the other case, whenever the kitchen IP is
                    // non-null. Example: if the bill and kitchen printers differ, the first branch
                    // switches the connection before printing.
                    if (lastPrintIp != null && !lastPrintIp.equalsIgnoreCase(defaultOnlineKitchenPrinter.ip)) {
                        wifiPrinter.disconnect();
                        CommonFunctions.functionThatDelay(100);
                        wifiPrinter.connect(defaultOnlineKitchenPrinter.ip);
                    } else {
                        if (defaultOnlineKitchenPrinter.ip != null) {
                            wifiPrinter.disconnect();
                            CommonFunctions.functionThatDelay(100);
                            wifiPrinter.connect(defaultOnlineKitchenPrinter.ip);
                        }
                    }
                    // On this path the drawer is opened before the kitchen ticket, with a 500
                    // delay call on each side of the drawer command.
                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                        CommonFunctions.functionThatDelay(500);
                        wifiPrinter.openCashDrawer(false);
                    }
                    CommonFunctions.functionThatDelay(500);
                    printWifi(orderDetail, true);
                }

            } else if (defaultPrinter != null && !Validators.isNullOrEmpty(defaultPrinter.printer_model_name)) {
                // Fallback when the online kitchen printer is missing or unmatched: the kitchen
                // copy goes to defaultPrinter. The prep-location scan runs on a thread that is
                // started but not joined, followed by a functionThatDelay(200) call before the
                // flag is read.
                try {
                    new Thread(() -> {
                        List<PrepLocation> orderLocations = myApp.appDatabase.prepLocationDao().list();
                        isOpenCashDrawerDefault = false;
                        if (orderLocations != null && orderLocations.size() > 0) {
                            for (int i = 0; i < orderLocations.size(); i++) {
                                if (orderLocations.get(i).printer_id.equalsIgnoreCase(defaultPrinter.id) && orderLocations.get(i).cash_draw) {
                                    isOpenCashDrawerDefault = true;
                                    return;
                                }
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    isOpenCashDrawerDefault = false;
                    e.printStackTrace();
                }

                CommonFunctions.functionThatDelay(200);
                // Same family order as the kitchen-printer branches, now addressed to
                // defaultPrinter's IP or the connected Bluetooth printer, with
                // isOpenCashDrawerDefault for the ZoneRich, sunmi and wifi drawers.
                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                    if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")) {
                        zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                        CommonFunctions.functionThatDelay(100);
                        printZonerich(orderDetail, true, defaultPrinter.ip);
                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawerDefault) {
                            zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                            CommonFunctions.functionThatDelay(100);
                            zoneRichPrinter.openCashDrawer();
                        }

                    } else {
                        try {
                            if (bluetoothPrinter != null) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    CommonFunctions.functionThatDelay(100);
                                    printBTZonerich(orderDetail, true);
                                    CommonFunctions.functionThatDelay(100);
                                    bluetoothPrinter.openCashDrawer();
                                } else
                                    ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (defaultPrinter != null && defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                    // The HCC and yoke4 branches here read isOpenCashDrawer, which the
                    // kitchen-printer scan earlier in this call left false when no kitchen printer
                    // was resolved.
                    initHccPosPrinter(defaultPrinter.ip, aBoolean -> {
                        printHccPos80(orderDetail, true, defaultPrinter.ip);
                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer) {
                            CommonFunctions.functionThatDelay(100);
                            hccPos80PrinterHelper.openCashDrawer();
                        }
                    });
                } else {
                    if (defaultPrinter.printer_model_name.toLowerCase().contains("t2") || defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                        printSunmi(orderDetail, true);
                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawerDefault) {
                            if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
                                sunmiPrinterV3Mix.openCashDrawer();
                            else sunmiPrinter.openCashDrawer();
                        }

                    } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                        if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")) {
                            printIMin(orderDetail, true);
                            if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawer)
                                IminSDKManager.opencashBox();
                        } else {
                            // Unlike the kitchen-printer wifi branch, WifiPrinter is not
                            // reconnected here, so the kitchen copy goes to the connection
                            // continuePrint opened for the bill on this same printer.
                            if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && isOpenCashDrawerDefault) {
                                wifiPrinter.openCashDrawer(false);
                            }
                            CommonFunctions.functionThatDelay(500);
                            printWifi(orderDetail, true);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prints a bill or kitchen ticket through myApp.iMinPrinterUtils and then, for the bill,
     * decides on the kitchen copy. The decision runs right after the print call is issued; it does
     * not wait for the print callback.
     */
    private void printIMin(OrderDetail orderDetail, boolean isKitchen) {
        try {
            // Number of copies configured for online orders on the selected business, passed
            // through to the print utilities unchanged.
            String orderCopy = myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print;
            List<PrintSetting> printSettings = myApp.myPreferences.getPrintSetting();

            PrintStructure print_structure = null;
            String printSettingsName = "";
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> list_print_structure = new ArrayList<>();
            // Scans every saved print setting, and the last matching name wins. Example: "Online
            // Kitchen" followed by "Custom Online Kitchen" selects the custom one. With no match
            // the name stays empty and the standard layout call gets a null structure.
            if (isKitchen) {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Kitchen") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printSettingsName = printSettings.get(i).name;
                        print_structure = printSettings.get(i).print_structure;
                        list_print_structure = printSettings.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Bill") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printSettingsName = printSettings.get(i).name;
                        print_structure = printSettings.get(i).print_structure;
                        list_print_structure = printSettings.get(i).list_print_structure;
                    }

                }
            }
            // A "Custom" setting uses its style list through printOrderFoodHub; otherwise the
            // standard printOrder call is used.
            if (printSettingsName.equalsIgnoreCase("Custom Online Bill") || printSettingsName.equalsIgnoreCase("Custom Online Kitchen")) {
                myApp.iMinPrinterUtils.printOrderFoodHub(list_print_structure, myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, isKitchen, myApp.orderTiffinTomLogo, orderCopy, () -> {
                    // Only the kitchen copy's completion closes the dialog and broadcasts; the
                    // bill's completion does nothing, because the kitchen decision below handles
                    // what follows.
                    if (isKitchen) {
                        goBack();
                        sendStatusChangeEvent();
                    }
                    return null;
                });
            } else {
                myApp.iMinPrinterUtils.printOrder(myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, isKitchen, myApp.orderTiffinTomLogo, orderCopy, () -> {
                    if (isKitchen) {
                        goBack();
                        sendStatusChangeEvent();
                    }
                    return null;
                });
            }

            // After a non-failed bill, "auto" prints the kitchen copy directly; otherwise a
            // non-cancelable dialog asks. Declining broadcasts and closes. A failed order
            // broadcasts and closes, and a kitchen print waits for its completion callback.
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(orderDetail, "zonerich");
                } else {
                    ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    confirmationDialogFragment.setCancelable(false);
                    confirmationDialogFragment.show(getChildFragmentManager(), "action");
                    confirmationDialogFragment.setDialogDismissListener(object -> {
                        if (object instanceof String) {
                            if (((String) object).equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(orderDetail, "zonerich");
                            } else {
                                sendStatusChangeEvent();
                                goBack();
                            }
                        }
                    });
                }
            } else if (orderDetail.status.equalsIgnoreCase("failed")) {
                sendStatusChangeEvent();
                goBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints on the ZoneRich printer at the given IP, with the same setting lookup as printIMin.
     * Unlike printIMin, the kitchen-copy decision is made in the completion callback after the
     * bill has printed.
     */
    private void printZonerich(OrderDetail orderDetail, boolean isKitchen, String defaultPrinterIp) {
        try {
            List<PrintSetting> printSettings = myApp.myPreferences.getPrintSetting();

            PrintStructure print_structure = null;
            String printSettingsName = "";
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> list_print_structure = new ArrayList<>();
            if (isKitchen) {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Kitchen") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printSettingsName = printSettings.get(i).name;
                        print_structure = printSettings.get(i).print_structure;
                        list_print_structure = printSettings.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Bill") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printSettingsName = printSettings.get(i).name;
                        print_structure = printSettings.get(i).print_structure;
                        list_print_structure = printSettings.get(i).list_print_structure;
                    }
                }
            }
            if (printSettingsName.equalsIgnoreCase("Custom Online Bill") || printSettingsName.equalsIgnoreCase("Custom Online Kitchen")) {
                // The custom call also gets the full settings list, the preferences and the copy
                // count, along with the target IP.
                zoneRichPrinter.printOrderFoodHub(list_print_structure, printSettings, myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, isKitchen, myApp.myPreferences, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, defaultPrinterIp, () -> {
                    // After a kitchen print the dialog closes and broadcasts. After a bill,
                    // functionThatDelay(2000) runs and then the kitchen-copy decision, which
                    // reuses the same printer object for the second ticket.
                    if (isKitchen) {
                        goBack();
                        sendStatusChangeEvent();
                    } else {
                        CommonFunctions.functionThatDelay(2000);
                        printZoneRichKitchenCopy(isKitchen);
                    }
                    return null;
                });
            } else {
                zoneRichPrinter.printOrder(print_structure, printSettings, myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, isKitchen, myApp.myPreferences, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, defaultPrinterIp, () -> {
                    if (isKitchen) {
                        goBack();
                        sendStatusChangeEvent();
                    } else {
                        CommonFunctions.functionThatDelay(2000);
                        printZoneRichKitchenCopy(isKitchen);
                    }
                    return null;
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kitchen-copy decision for the ZoneRich bill. It matches printIMin's rules and runs only from
     * the bill print's completion callback. The isKitchen argument there is always false, so the
     * failed-order branch depends only on the order status.
     */
    private void printZoneRichKitchenCopy(boolean isKitchen) {
        if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed")) {
            if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                continueForKitchenCopy(orderDetail, "zonerich");
            } else {
                ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                confirmationDialogFragment.setCancelable(false);
                confirmationDialogFragment.show(getChildFragmentManager(), "action");
                confirmationDialogFragment.setDialogDismissListener(object -> {
                    if (object instanceof String) {
                        if (((String) object).equalsIgnoreCase("confirm")) {
                            continueForKitchenCopy(orderDetail, "zonerich");
                        } else {
                            sendStatusChangeEvent();
                            goBack();
                        }
                    }
                });
            }
        } else if (orderDetail.status.equalsIgnoreCase("failed")) {
            sendStatusChangeEvent();
            goBack();
        }
    }

    /**
     * The Bluetooth print call returns before the decision below runs. Kitchen copies and failed
     * orders go straight to goBack and the broadcast.
     */
    private void printBTZonerich(OrderDetail orderDetail, boolean isKitchen) {
        try {
            bluetoothPrinter.printOrderZoneRich(myApp.tiffintomLogoSmall, orderDetail, isKitchen);
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(orderDetail, "zonerich");
                } else {
                    ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    confirmationDialogFragment.setCancelable(false);
                    confirmationDialogFragment.show(getChildFragmentManager(), "action");
                    confirmationDialogFragment.setDialogDismissListener(object -> {
                        if (object instanceof String) {
                            if (((String) object).equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(orderDetail, "zonerich");
                            } else {
                                sendStatusChangeEvent();
                                goBack();
                            }
                        }
                    });
                }
            } else {
                goBack();
                sendStatusChangeEvent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isKitchen is passed for two separate parameters of printOrder. The decision after it follows
     * the same auto-or-ask rule as the other printers, passing "wifi" as the printer type.
     */
    private void printWifi(OrderDetail orderDetail, boolean isKitchen) {
        try {
            wifiPrinter.printOrder(myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, myApp.myPreferences.getPrintSetting(), isKitchen, isKitchen, myApp.myPreferences, myApp.orderTiffinTomLogo);
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(orderDetail, "wifi");
                } else {
                    ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    confirmationDialogFragment.setCancelable(false);
                    confirmationDialogFragment.show(getChildFragmentManager(), "action");
                    confirmationDialogFragment.setDialogDismissListener(object -> {
                        if (object instanceof String) {
                            if (((String) object).equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(orderDetail, "wifi");
                            } else {
                                sendStatusChangeEvent();
                                goBack();
                            }
                        }
                    });
                }

            } else {
                goBack();
                sendStatusChangeEvent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same setting lookup and layout choice as printIMin. The print callbacks close the dialog
     * only for kitchen copies; bills fall through to the decision below.
     */
    private void printSunmi(OrderDetail orderDetail, boolean isKitchen) {
        try {
            List<PrintSetting> printSettings = myApp.myPreferences.getPrintSetting();
            PrintStructure print_structure = null;
            String printSettingsName = "";
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> list_print_structure = new ArrayList<>();
            if (isKitchen) {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Kitchen") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printSettingsName = printSettings.get(i).name;
                        print_structure = printSettings.get(i).print_structure;
                        list_print_structure = printSettings.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Bill") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printSettingsName = printSettings.get(i).name;
                        print_structure = printSettings.get(i).print_structure;
                        list_print_structure = printSettings.get(i).list_print_structure;
                    }
                }
            }
            if (printSettingsName.equalsIgnoreCase("Custom Online Bill") || printSettingsName.equalsIgnoreCase("Custom Online Kitchen")) {
                // v3_mix devices print through sunmiPrinterV3Mix, which only exists on that model;
                // all others through sunmiPrinter. Both get the same arguments.
                if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
                    sunmiPrinterV3Mix.printOrderFoodHub(list_print_structure, printSettings, myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, isKitchen, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, () -> {
                        if (isKitchen) {
                            goBack();
                            sendStatusChangeEvent();
                        }
                        return null;
                    });
                else
                    sunmiPrinter.printOrderFoodHub(list_print_structure, printSettings, myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, isKitchen, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, () -> {
                        if (isKitchen) {
                            goBack();
                            sendStatusChangeEvent();
                        }
                        return null;
                    });

            } else {
                if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
                    sunmiPrinterV3Mix.printOrder(print_structure, printSettings, myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, isKitchen, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, () -> {
                        if (isKitchen) {
                            goBack();
                            sendStatusChangeEvent();
                        }
                        return null;
                    });
                else
                    sunmiPrinter.printOrder(print_structure, printSettings, myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, isKitchen, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, () -> {
                        if (isKitchen) {
                            goBack();
                            sendStatusChangeEvent();
                        }
                        return null;
                    });
            }

            // The kitchen-copy decision runs right after the print call is issued, as in
            // printIMin, not from the completion callback.
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed")) {
                if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                    continueForKitchenCopy(orderDetail, "sunmi");
                } else {
                    ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                    confirmationDialogFragment.setCancelable(false);
                    confirmationDialogFragment.show(getChildFragmentManager(), "action");
                    confirmationDialogFragment.setDialogDismissListener(object -> {
                        if (object instanceof String) {
                            if (((String) object).equalsIgnoreCase("confirm")) {
                                continueForKitchenCopy(orderDetail, "sunmi");
                            } else {
                                sendStatusChangeEvent();
                                goBack();
                            }
                        }
                    });
                }
            } else if (orderDetail.status.equalsIgnoreCase("failed")) {
                sendStatusChangeEvent();
                goBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints through the HCC helper that initHccPosPrinter set up. The custom-layout call with
     * list_print_structure is used whichever setting name matched, so a standard setting prints
     * with its style list.
     */
    private void printHccPos80(OrderDetail orderDetail, boolean isKitchenCopy, String ipAddress) {
        try {
            List<PrintSetting> printSettings = myApp.myPreferences.getPrintSetting();
            PrintStructure print_structure = null;
            String printSettingsName = "";
            ArrayList<com.garrotra.epos_2021.models.PrintStyle> list_print_structure = new ArrayList<>();
            if (isKitchenCopy) {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Kitchen") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Kitchen")) {
                        printSettingsName = printSettings.get(i).name;
                        print_structure = printSettings.get(i).print_structure;
                        list_print_structure = printSettings.get(i).list_print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Online Bill") || printSettings.get(i).name.equalsIgnoreCase("Custom Online Bill")) {
                        printSettingsName = printSettings.get(i).name;
                        print_structure = printSettings.get(i).print_structure;
                        list_print_structure = printSettings.get(i).list_print_structure;
                    }
                }
            }
            hccPos80PrinterHelper.printOrderFoodHub(list_print_structure, printSettings, myApp.tiffintomLogoSmall, myApp.businessLogo, orderDetail, isKitchenCopy, myApp.myPreferences, myApp.orderTiffinTomLogo, myApp.myPreferences.getLoggedInAdmin().selected_business.online_order_number_of_print, ipAddress, () -> {
                // A kitchen copy closes and broadcasts. A bill hands off to kitchenCopyHccPos,
                // which applies the auto-or-ask rule.
                if (isKitchenCopy) {
                    goBack();
                    sendStatusChangeEvent();
                } else {
                    kitchenCopyHccPos(false);
                }
                return null;
            });
            // For failed orders the broadcast and goBack happen right after the print call is
            // issued, independent of its callback.
            if (orderDetail.status.equalsIgnoreCase("failed")) {
                sendStatusChangeEvent();
                goBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kitchen-copy decision for HCC bills, called from the bill's print callback. For failed
     * orders nothing happens here, because printHccPos80 has already closed the dialog.
     */
    private void kitchenCopyHccPos(boolean isKitchenCopy) {
        if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed")) {
            if (kitchenCopyType != null && kitchenCopyType.value.equalsIgnoreCase("auto")) {
                continueForKitchenCopy(orderDetail, "zonerich");
            } else {
                ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Confirmation", "You want kitchen copy?", 0, "Confirm", "Cancel");
                confirmationDialogFragment.setCancelable(false);
                confirmationDialogFragment.show(getChildFragmentManager(), "action");
                confirmationDialogFragment.setDialogDismissListener(object -> {
                    if (object instanceof String) {
                        if (((String) object).equalsIgnoreCase("confirm")) {
                            continueForKitchenCopy(orderDetail, "zonerich");
                        } else {
                            sendStatusChangeEvent();
                            goBack();
                        }
                    }
                });
            }
        }
    }

    /**
     * Posts everything to the UI thread: hide loading, dismiss the progress dialog, report
     * "confirm" to the host listener, then dismiss. When the fragment is detached, nothing runs.
     */
    private void goBack() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                llLoading.setVisibility(View.GONE);
                progressDialog.dismiss();
                dialogDismissListener.onDialogDismiss("confirm");
                dismiss();
            });
        }
    }

    /**
     * The order travels to the preparation-time sheet as Gson JSON under "order_detail", with type
     * and id beside it.
     */
    public OrderSetTimeDialogFragment getInstanceOrderSetTime(int orderType, String orderId, OrderDetail orderDetail) {
        OrderSetTimeDialogFragment fragment = new OrderSetTimeDialogFragment();
        Bundle args = new Bundle();
        args.putInt("order_type", orderType);
        args.putString("order_id", orderId);
        args.putString("order_detail", new Gson().toJson(orderDetail));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The reminder dialog receives its own serialized copy of the order, so its changes do not
     * reach this fragment's orderDetail.
     */
    public PreorderSetReminderDialogFragment getInstancePreorderSetReminder(OrderDetail orderDetail) {
        PreorderSetReminderDialogFragment preorderSetReminderDialogFragment = new PreorderSetReminderDialogFragment();
        Bundle args = new Bundle();
        args.putString("order", new Gson().toJson(orderDetail));
        preorderSetReminderDialogFragment.setArguments(args);
        return preorderSetReminderDialogFragment;
    }


    /**
     * One helper is created lazily and reused for every HCC print in this fragment. Each call
     * starts a new connect, and printerConnected runs when the helper reports the outcome.
     */
    private void initHccPosPrinter(String printerIp, PrinterConnected printerConnected) {
        if (hccPos80PrinterHelper == null)
            hccPos80PrinterHelper = new HccPos80PrinterHelper();
        hccPos80PrinterHelper.initPrinter(printerIp, requireContext(), printerConnected);
    }

    /**
     * Closes the HCC connection and drops the helper, so a later initHccPosPrinter creates a new
     * one. The other printer objects are not closed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hccPos80PrinterHelper != null) {
            hccPos80PrinterHelper.closeConnection();
            hccPos80PrinterHelper = null;
        }
    }

}
