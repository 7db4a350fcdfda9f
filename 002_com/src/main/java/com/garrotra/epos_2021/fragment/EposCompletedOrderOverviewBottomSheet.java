/*
 * Shows one finished order in a full-screen bottom dialog and lets staff reprint the bill, cancel
 * or delete the order, or refund single payments. FetchOrderOfflineAsyncTask reads the order
 * picked by the "_order_id" argument from the local database into the shared order field and into
 * the lists behind the two RecyclerView adapters, and updateViews then draws the header and
 * totals. Cancel and delete change the status and run UpdateOrderAsyncTask, which recalculates
 * totals, saves the order, frees dine-in tables and can remove the row, before the order is sent
 * over the socket and the dialog closes. Printing picks a printer class from the default printer's
 * model name, and kitchen printing spreads items across prep locations.
 */
package com.garrotra.epos_2021.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.imin.library.IminSDKManager;
import com.garrotra.R;
import com.garrotra.epos_2021.Links;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.OrderPaymentsAdapter;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.comman.bluetoothprinter.BluetoothPrinter;
import com.garrotra.epos_2021.comman.hcc_pos80c.HccPos80PrinterHelper;
import com.garrotra.epos_2021.comman.printer.SunmiPrinter;
import com.garrotra.epos_2021.comman.printer.SunmiPrinterV3Mix;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.daos.relations.OrderItemWithAddonsIngredients;
import com.garrotra.epos_2021.daos.relations.OrderWithItems;
import com.garrotra.epos_2021.interfaces.PrinterConnected;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListenerWithTag;
import com.garrotra.epos_2021.merchant.adapters.EposOrderedProductItemsAdapter;
import com.garrotra.epos_2021.merchant.models.MerchantTransaction;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.Discount;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.models.PrepLocation;
import com.garrotra.epos_2021.models.PrintSetting;
import com.garrotra.epos_2021.models.PrintStructure;
import com.garrotra.epos_2021.models.PrintStyle;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.Table;
import com.garrotra.epos_2021.models.TableStatus;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Bottom-sheet style DialogFragment whose state lives in the fields below. The background tasks
 * and the click callbacks read and replace these fields, so the order field may point to a
 * different object after each fetch.
 */
public class EposCompletedOrderOverviewBottomSheet extends DialogFragment {

    /**
     * Every value in this group is read from the application singleton when the fragment is
     * constructed, so a later change to the logged-in admin or business is not seen until a new
     * instance is built.
     */
    protected MyApp myApp = MyApp.getInstance();
    private AppDatabase appDatabase = myApp.appDatabase;
    protected Admin loggedInAdmin = myApp.myPreferences.getLoggedInAdmin();
    protected Business selectedBusiness = loggedInAdmin.selected_business;
    private DialogDismissListener dialogDismissListener;
    /**
     * Receipt layout settings, found by key through myApp.findSetting in initViews. Any of them
     * may stay null when the key is absent, so each use guards with a null check or a ternary.
     */
    private SiteSetting buzzerSetting,ticketHeaderTypeSetting, ticketHeaderSetting,tableOrOrderIdSetting,orderDateTimeSetting;
    private String dateTimeModeInPrint;
    private SiteSetting footerASetting,footerBSetting,footerOrderTypeSetting;
    /**
     * Print templates stored in preferences. Each print task scans this list for the first entry
     * with a matching name, such as "Bill" or "Prep Ticket".
     */
    private List<PrintSetting> printSettings = myApp.myPreferences.getPrintSetting();
    /**
     * Overwritten by each print task with the structure of the template it picked, so they hold
     * whatever the last print run chose.
     */
    private PrintStructure printStructure;
    private ArrayList<PrintStyle> listPrintStructure;
    private String footerA,footerB,footerHeading;
    /**
     * 0 by default; initViews sets 2 when ticket_header_type is "right" and 1 when it is "center".
     * The value is passed unchanged to every printer call.
     */
    private int headerAlignment = 0;
    /**
     * More settings found in initViews. The payment-title ones are also copied into settingsMap
     * for the printers, and the service-charge ones drive the recalculation in
     * UpdateOrderAsyncTask.
     */
    private SiteSetting paidPaymentSetting,cancel_order_password_enable,unpaidPaymentSetting
            ,partialPaymentSetting,cardPaymentSetting
            ,cashPaymentSetting,totalVisibilitySetting, serviceChargeSetting
            ,serviceChargeTypeSetting,serviceChargeOptionSetting,serviceChargeEnableSetting;
    private ZoneRichPrinter zoneRichPrinter;
    private WifiPrinter wifiPrinter;
    private SunmiPrinter sunmiPrinter;
    private SunmiPrinterV3Mix sunmiPrinterV3Mix;
    /**
     * Set to false in initViews when kitchen_total_visible is "no", "false" or "0". The
     * prep-ticket calls pass it, and some bill paths pass it too.
     */
    private boolean printTotalInPrint = true;
    /**
     * Working totals for UpdateOrderAsyncTask. cartDiscount and cartServiceCharge are seeded from
     * the stored order in FetchOrderOfflineAsyncTask, so they keep those values whenever no rule
     * recomputes them.
     */
    private float cartGrandTotal = 0.0f;
    private float cartSubTotal = 0.0f;
    private float cartDiscount = 0.0f;
    private float cartServiceCharge = 0.0f;

    /**
     * serviceChargeEnabled comes from the is_service_charge setting and can be switched off again
     * in UpdateOrderAsyncTask when the order type is not listed; serviceChargeAutoMode is cleared
     * by the "manual" option.
     */
    private boolean serviceChargeEnabled = false;
    private boolean serviceChargeAutoMode = true;
    private boolean discountEnabled = true;
    private boolean gratuityEnabled = true;

    /**
     * Records that the last recalculation applied a rule-based discount, so a later run that finds
     * no eligible discount knows to reset cartDiscount to 0.
     */
    private boolean autoDiscountApplied = false;

    /**
     * Table status looked up by the name "Vacant" at construction. It is applied to a dine-in
     * table once its order reaches status id 5 or 10, and that step is skipped if the lookup gave
     * null.
     */
    public TableStatus vacantStatus = myApp.findStatus("Vacant");
    /**
     * Local order id read from the fragment arguments. It stays 0 when the argument is missing,
     * and onViewCreated then does not load anything.
     */
    private int _order_id;

    /*View*/
    private LinearLayout llMainLayout,llLoading,llData;
    private TextView tvCustomerName;
    private TextView tvAddress;
    private TextView tvOrderDate;
    private MaterialCardView cvInstructions;
    private TextView tvInstructionTitle,tvOrderPaymentStatus;
    private TextView tvInstructions;
    private TextView tvMiles;
    private TextView tvPhoneNo;
    private RecyclerView rvCartItems,rvPayment;
    private TextView tvOrderNumber;
    private TextView tvDeliveryFee;
    private TextView tvTotal;
    private TextView tvSubTotal;
    private TextView tvServiceCharge;
    private TextView tvDiscount;
    private TextView tvChangeDue;
    private TextView tvGratuityAmount;
    private TextView tvDeliveryTime;
    private LinearLayout llDeliveryFee;
    private LinearLayout llDiscount;
    private LinearLayout llServiceCharge;
    private LinearLayout llGratuity;
    private LinearLayout llChangeDue;
    private MaterialButton btnPrint;
    private MaterialButton btnCancelOrder;
    private MaterialButton btnDeleteOrder;
    private MaterialButton btnClose;
    protected AppCompatImageView ivClose;
    private OrderPaymentsAdapter paymentsAdapter;

    /**
     * Items with no split (_order_split_id 0), refilled and reversed on every fetch and also
     * handed to myApp.setOrderItems.
     */
    private ArrayList<OrderItem> orderItems = new ArrayList<>();

    /**
     * Backing list of paymentsAdapter. It is only changed in
     * FetchOrderOfflineAsyncTask.onPostExecute, on the main thread, before the adapter is
     * notified.
     */
    private ArrayList<OrderPayment> orderPayments = new ArrayList<>();

    /**
     * Starts as an empty Order so early reads do not hit null. FetchOrderOfflineAsyncTask replaces
     * it with the stored order, and the other tasks then change it in place.
     */
    private Order order = new Order();
    private ArrayList<Printer> printers = new ArrayList<>();
    public BluetoothPrinter bluetoothPrinter;
    /**
     * defaultPrinter drives bill printing and the cash drawer. forceFullyDefaultPrinter comes from
     * getDefaultPrinter(true) and is only used to skip prep locations that share its ip while
     * defaultPrinter is null.
     */
    protected Printer defaultPrinter,forceFullyDefaultPrinter;
    private OrderWithItems orderWithItems;
    private HccPos80PrinterHelper hccPos80PrinterHelper;
    private AlertDialog progressDialog;
    private EposOrderedProductItemsAdapter productItemsAdapter;
    /**
     * Mixed list for productItemsAdapter: OrderItem rows, plus OrderSplit header rows when the
     * order is split by item.
     */
    private ArrayList<Object> objects = new ArrayList<>();
    /**
     * Split the user last selected in the items list. FetchOrderOfflineAsyncTask adds item rows
     * only under this split and marks its header as selected.
     */
    private OrderSplit selectedSplit;
    /**
     * Payment-title settings keyed by setting name and passed to the printer classes. A value is
     * null when its setting is missing.
     */
    private HashMap<String,String> settingsMap = new HashMap<>();

    /**
     * Theme used for the dialog window; onStart then stretches that window to full size.
     */
    @Override
    public int getTheme() {
        return R.style.MyBottomTopDialog;
    }

    /**
     * Runs after the dialog window exists, so the size and gravity set here apply to it. The
     * dialog fills the screen and is anchored to the bottom edge.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Stored callback for whoever opened this sheet; nothing in this class calls it.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getInt gives 0 when the key is missing, which leaves _order_id at its "no order" value.
        if (getArguments()!=null){
            _order_id = getArguments().getInt("_order_id");
        }
        return inflater.inflate(R.layout.fragment_epos_order_overview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: setListeners needs the buttons, and fetchOffline's callback
        // notifies the adapters that initViews creates. Any exception is printed, and the sheet
        // stays open.
        try {
            initViews(view);
            setListeners();
            // Only positive ids are fetched; with no id the views stay as they were inflated, and
            // no order data is shown.
            if (_order_id>0){
                fetchOffline();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Wires the buttons. Close and the close icon just dismiss, print goes to the counter bill
     * path, and cancel and delete each open a confirmation dialog first.
     */
    private void setListeners() {
        try{
            ivClose.setOnClickListener(view -> dismiss());
            btnClose.setOnClickListener(view -> {
                dismiss();
            });
            btnPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty title and sendToKitchen false, so this always takes the
                    // default-printer bill path and never the prep-location path.
                    createPrint("",false,true);
                }
            });
            btnCancelOrder.setOnClickListener(view -> {
                cancelOrderAction();
            });
            btnDeleteOrder.setOnClickListener(view -> {
                deleteOrderAction();
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rejects the order after a confirmation dialog and, when cancel_order_password_enable is
     * "true" or "1", after a password check against the logged-in user. Both branches then run the
     * same steps.
     */
    private void cancelOrderAction() {
        try {
            ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog("Cancel order"
                    ,"Are you sure you want to cancel this order?"
                    ,2,"Confim","Cancel");

            fragment.show(getActivity().getSupportFragmentManager(),"cancel_order_menu");
            // The dialog result is compared to "confirm" ignoring case; any other value, or a
            // non-String result, leaves the order untouched.
            fragment.setDialogDismissListener(result -> {
                if (result instanceof String){
                    if (((String) result).equalsIgnoreCase("confirm")){
                        try {
                            if(cancel_order_password_enable != null && (cancel_order_password_enable.value.equalsIgnoreCase("true") || cancel_order_password_enable.value.equalsIgnoreCase("1"))){
                                EnterPasswordDialogFragment iosPrompt = myApp.getInstanceEnterPassword(null,"Please enter password","Please enter password to cancel this order");
                                iosPrompt.show(this.getActivity().getSupportFragmentManager(), "password");
                                iosPrompt.setDialogDismissListener((Object obj1) -> {
                                    if (obj1 instanceof String) {
                                        // A wrong password only shows a toast; the order stays as
                                        // it was, and the prompt's listener does nothing more.
                                        if (myApp.myPreferences.getLoggedInUser().passwordMatches((String) obj1)) {
                                            // Status text and id are set in memory first, so
                                            // UpdateOrderAsyncTask saves them and updateViews then
                                            // shows the rejected state.
                                            order.order_status = "Order Rejected";
                                            order.order_status_id = "10";
                                            ToastUtils.showSnackBar(getActivity(),llMainLayout, "Order rejected","reject");
                                            // UpdateOrderAsyncTask recalculates and saves before
                                            // the callback runs. uploadOrder therefore sends the
                                            // recalculated totals, and dismiss comes last so the
                                            // views still exist while updateViews runs.
                                            new UpdateOrderAsyncTask(()->{
                                                updateViews();
                                                uploadOrder();
                                                dismiss();
                                                return null;
                                            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        }
                                        else{
                                            ToastUtils.makeSnackToast(getActivity(), "Incorrect password");
                                        }
                                    }
                                });
                            } else {
                                // Same steps as the password branch above, taken when the password
                                // setting is missing or set to any other value.
                                order.order_status = "Order Rejected";
                                order.order_status_id = "10";
                                ToastUtils.showSnackBar(getActivity(),llMainLayout, "Order rejected","reject");
                                new UpdateOrderAsyncTask(()->{
                                    updateViews();
                                    uploadOrder();
                                    dismiss();
                                    return null;
                                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }




                        }catch (Exception e1){
                            e1.printStackTrace();
                        }

                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes the order after a confirmation. A password is asked for only when the order has
     * payments (total_paid above 0, which FetchOrderOfflineAsyncTask reads from the payments
     * table).
     */
    private void deleteOrderAction() {
        try{
            ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog("Delete order","Are you sure you want to delete this order?",2,"Confirm","Cancel");

            fragment.show(getActivity().getSupportFragmentManager(),"delete_order_menu");
            fragment.setDialogDismissListener(result -> {
                if (result instanceof String){
                    if (((String) result).equalsIgnoreCase("confirm")){
                        // This flag on the application singleton is reset here, before either
                        // branch runs.
                        myApp.isDeleteFromRunningOrder = false;
                        if (order.total_paid > 0){
                            EnterPasswordDialogFragment iosPrompt = myApp.getInstanceEnterPassword(null,"Please enter password","Please enter password to cancel this order");
                            iosPrompt.show(getActivity().getSupportFragmentManager(), "password");
                            iosPrompt.setDialogDismissListener((Object obj1) -> {
                                if (obj1 instanceof String) {
                                    if (myApp.myPreferences.getLoggedInUser().passwordMatches((String) obj1)) {
                                        // The socket delete is sent only in "auto" order sync
                                        // mode; in other modes the order is only removed locally
                                        // by UpdateOrderAsyncTask.
                                        if (myApp.myPreferences.getOrderSyncMode().equalsIgnoreCase("auto")){
                                            deleteOrder();
                                        }
                                        // The status "Order Deleted" is what makes
                                        // UpdateOrderAsyncTask delete the row after saving it, so
                                        // this text must match the check there exactly.
                                        order.order_status = "Order Deleted";
                                        order.order_status_id = "10";
                                        ToastUtils.showSnackBar(getActivity(),llMainLayout, "Order deleted","delete");
                                        // After the local delete, the EPOS_ORDER_UPDATE broadcast
                                        // with result true lets other screens reload, and then the
                                        // sheet closes.
                                        new UpdateOrderAsyncTask(()->{
                                            myApp.notifyCart(getActivity(),new Intent().setAction(Constants.EPOS_ORDER_UPDATE).putExtra("result",true));
                                            dismiss();
                                            return null;
                                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                    else{
                                        ToastUtils.makeSnackToast(getActivity(), "Incorrect password");
                                    }
                                }
                            });
                        }else{
                            // Branch with no payments: no password, otherwise the same socket,
                            // status, save and broadcast steps as above.
                            if (myApp.myPreferences.getOrderSyncMode().equalsIgnoreCase("auto")){
                                deleteOrder();
                            }
                            order.order_status = "Order Deleted";
                            order.order_status_id = "10";
                            ToastUtils.showSnackBar(getActivity(),llMainLayout, "Order deleted","delete");
                            new UpdateOrderAsyncTask(()->{
                                myApp.notifyCart(getActivity(),new Intent().setAction(Constants.EPOS_ORDER_UPDATE).putExtra("result",true));
                                dismiss();
                                return null;
                            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }

                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Serializes the whole current order with Gson and emits it on the DELETE_ORDER topic. The
     * call runs before the status change, so the JSON still has the old status.
     */
    private void deleteOrder() {
        try{
            myApp.emitDataInSocket(new Gson().toJson(order), Constants.DELETE_ORDER, true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Emits the whole order as JSON on CREATE_ORDER_TOPIC. Called after UpdateOrderAsyncTask, so
     * the JSON has the new status and totals.
     */
    private void uploadOrder() {
        try{
            myApp.emitDataInSocket(new Gson().toJson(order), Constants.CREATE_ORDER_TOPIC, false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Entry point for printing. Kitchen printing needs no default printer; the bill path needs
     * defaultPrinter with a model name, and otherwise the sheet closes and a toast explains why.
     */
    private void createPrint(String title, boolean sendToKitchen, boolean forceSendToCounter) {
        try {
            if (sendToKitchen){
                print(title,true);
            }
            else {
                if (defaultPrinter != null && defaultPrinter.printer_model_name != null){
                    print(title,false);
                }else{
                    dismiss();
                    ToastUtils.makeLongToast(getActivity(), "No printer model found");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the cash drawer first when needed, then starts the matching print task, whose callback
     * closes the sheet.
     */
    private void print(String title, boolean sendToKitchen) {
        try {
            // The drawer opens only when the app-wide isCashDrawerOpen flag is set and this is a
            // bill print; kitchen prints handle the drawer per prep location instead.
            if (myApp.isCashDrawerOpen && !sendToKitchen){
                // Model names are lower-cased and matched by substring, so "POS-80 II" and
                // "pos-80" pick the same branch. The first matching group decides how the drawer
                // is reached.
                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h")
                        || defaultPrinter.printer_model_name.toLowerCase().contains("pos-80")
                        || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80")
                        || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")
                        || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80)
                        || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)
                ) {
                    // This model name opens the drawer through IminSDKManager on the device
                    // itself, not over a network or Bluetooth link.
                    if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")){
                        IminSDKManager.opencashBox();
                    }else{
                        // A printer with an ip is driven over the network through zoneRichPrinter;
                        // one with a null or empty ip falls back to the Bluetooth printer, and
                        // only if one is connected.
                        if (defaultPrinter.ip != null && !defaultPrinter.ip.equalsIgnoreCase("")){
                            zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                            zoneRichPrinter.openCashDrawer();
                        }else{
                            try{
                                if (bluetoothPrinter != null && bluetoothPrinter.getConnectedPrinter() != null){
                                    bluetoothPrinter.openCashDrawer();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }

                else if (defaultPrinter.printer_model_name.toLowerCase().contains("t2")
                            || defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")
                ) {
                        // Devices whose Build.MODEL equals the v3_mix string resource use the
                        // SunmiPrinterV3Mix instance, which initViews only creates for that model.
                        if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))){
                            sunmiPrinterV3Mix.openCashDrawer();
                        }else {
                            sunmiPrinter.openCashDrawer();
                        }
                }


                // Clearing the flag here means the drawer opens once per request, even if the user
                // prints again from this sheet.
                myApp.isCashDrawerOpen = false;
            }

            // Both tasks are handed dismiss as their completion callback, so the sheet closes when
            // the task reaches its end.
            if (sendToKitchen){
                new PrepLocationSenderAsync(title,()->{
                    dismiss();
                    return null;}).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }else{
                // A null title with no execute arguments, so OrderItemsPrintBlockAsync prints
                // every item of the order, not one split.
                new OrderItemsPrintBlockAsync(null,()->{
                    dismiss();
                    return null;
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the header, customer and totals from the order field. Nothing is drawn when the order
     * or its customer is null, and any exception leaves the views partly filled.
     */
    private void updateViews() {
        try {
            if (order != null && order.customer != null) {
                tvDeliveryTime.setVisibility(View.GONE);
                if (!Validators.isNullOrEmpty(order.order_type)) {
                    // Status id "10" shows the rejected text in the reject colour and hides the
                    // cancel button; other ids get a word chosen by order type, e.g. "Collection"
                    // shows "Collected".
                    if (order.order_status_id.equalsIgnoreCase("10")){
                        tvOrderPaymentStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.reject_color));
                        tvOrderPaymentStatus.setText("Order Rejected");
                        btnCancelOrder.setVisibility(View.GONE);
                    }else{
                        if (order.order_type.equalsIgnoreCase("Delivery")) {
                            tvOrderPaymentStatus.setText("Delivered");
                        }else if (order.order_type.equalsIgnoreCase("Collection")){
                            tvOrderPaymentStatus.setText("Collected");
                        }else if (order.order_type.equalsIgnoreCase("Dine in")){
                            tvOrderPaymentStatus.setText("Served");
                        }else{
                            tvOrderPaymentStatus.setText("Completed");
                        }
                    }
                }
                // Uses display_order_id when present and falls back to the local _id, e.g. "Order
                // #A12" or "Order #57".
                tvOrderNumber.setText("Order #" + (!Validators.isNullOrEmpty(order.display_order_id) ? order.display_order_id : order._id));
                tvOrderPaymentStatus.setText(order.order_status);
                // Each optional customer field hides its view when empty. The address needs
                // house_no, street and city all present, e.g. "Delivery Address: 4,High St,Leeds".
                if (!Validators.isNullOrEmpty(order.customer.distance)) {
                    tvMiles.setText(order.customer.distance + " Miles Away");
                } else {
                    tvMiles.setVisibility(View.INVISIBLE);
                }

                if (!Validators.isNullOrEmpty(order.customer_name)) {
                    tvCustomerName.setText("Name: " + order.customer_name);
                } else {
                    tvCustomerName.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(order.customer.mobile)) {
                    tvPhoneNo.setText("Mobile: " + order.customer.mobile);
                } else {
                    tvPhoneNo.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(order.customer.house_no) && !Validators.isNullOrEmpty(order.customer.street) && !Validators.isNullOrEmpty(order.customer.city)) {
                    tvAddress.setText("Delivery Address: " + order.customer.house_no + "," + order.customer.street + "," + order.customer.city);
                } else {
                    tvAddress.setVisibility(View.GONE);
                }

                // Without a comment, both the instruction title and its card are hidden, not just
                // the text.
                if (!Validators.isNullOrEmpty(order.comment)) {
                    tvInstructions.setText(order.comment);
                } else {
                    tvInstructionTitle.setVisibility(View.GONE);
                    cvInstructions.setVisibility(View.GONE);
                }

                // Amounts are shown as the currency symbol followed by MyApp.df formatting, e.g.
                // "£" and 12.5 might print as "£12.50" depending on that format.
                tvSubTotal.setText(String.format("%s%s", MyApp.currencySymbol,MyApp.df.format(order.sub_total)));

                // Each extra charge row is shown only for a positive amount and hidden for zero or
                // negative values.
                if (order.service_charge>0){
                    llServiceCharge.setVisibility(View.VISIBLE);
                    tvServiceCharge.setText(String.format("%s%s",MyApp.currencySymbol,MyApp.df.format(order.service_charge)));
                }else{
                    llServiceCharge.setVisibility(View.GONE);
                }

                if (order.delivery_charge>0){
                    llDeliveryFee.setVisibility(View.VISIBLE);
                    tvDeliveryFee.setText(String.format("%s%s",MyApp.currencySymbol,MyApp.df.format(order.delivery_charge)));

                }else{
                    llDeliveryFee.setVisibility(View.GONE);
                }

                if (order.discount>0){
                    llDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(String.format("%s%s",MyApp.currencySymbol,MyApp.df.format(order.discount)));

                }else{
                    llDiscount.setVisibility(View.GONE);
                }

                if (order.gratuity > 0){
                    llGratuity.setVisibility(View.VISIBLE);
                    tvGratuityAmount.setText(String.format("%s%s",MyApp.currencySymbol,MyApp.df.format(order.gratuity)));
                }else{
                    llGratuity.setVisibility(View.GONE);
                }

                // The change-due row is only ever made visible here and never hidden, so it keeps
                // whatever visibility the layout gives it when due_amount is 0.
                if (order.due_amount > 0){
                    llChangeDue.setVisibility(View.VISIBLE);
                    tvChangeDue.setText(String.format("%s%s",MyApp.currencySymbol,MyApp.df.format(order.due_amount)));
                }

                if (!Validators.isNullOrEmpty(order.created_at)) {
                    StringBuilder orderDate = new StringBuilder("Ordered at: ");
                    // Timestamps containing "Z" are parsed with the Zulu pattern, others with the
                    // plain one, and both are shown as e.g. "Ordered at: 05 Mar, 07:30 pm".
                    if (order.created_at.contains("Z")){
                        orderDate.append(CommonFunctions.formatUnknownDateTime(order.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd MMM, hh:mm a"));
                    }else{
                        orderDate.append(CommonFunctions.formatUnknownDateTime(order.created_at, Constants.PHP_DATE_TIME_FORMAT, "dd MMM, hh:mm a"));
                    }
                    tvOrderDate.setText(orderDate.toString());
                    tvOrderDate.setVisibility(View.VISIBLE);
                }else{
                    tvOrderDate.setVisibility(View.GONE);
                }

                StringBuilder requiredBy = new StringBuilder();
                // A positive order_type adds "Required by:" with the delivery time; otherwise
                // "Served by: ASAP" is shown. The text is set although tvDeliveryTime was hidden
                // above.
                if (order_type > 0) {
                    requiredBy.append("Required by: ");
                    requiredBy.append(CommonFunctions.formatUnknownDateTime(order.delivery_date, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                }else{
                    requiredBy = new StringBuilder();
                    requiredBy.append("Served by: ASAP");
                }

                tvDeliveryTime.setText(requiredBy.toString());
                // Shows order.total, which FetchOrderOfflineAsyncTask or UpdateOrderAsyncTask has
                // already computed from the parts.
                tvTotal.setText(String.format("%s%s",MyApp.currencySymbol,MyApp.df.format(order.total)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts at -1 and selects the "Served by: ASAP" text in updateViews.
     */
    private int order_type = -1;
    /**
     * Creates the printer helpers, binds the views, reads settings and builds both adapters. It
     * must run before any print, fetch or button handler, since those use the fields it sets.
     */
    private void initViews(View view) {
        try{
            // Shown only while refundTransaction waits for the server.
            progressDialog = CommonFunctions.customProgressDialog(getActivity());
            defaultPrinter = myApp.myPreferences.getDefaultPrinter();
            forceFullyDefaultPrinter = myApp.myPreferences.getDefaultPrinter(true);
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            wifiPrinter = WifiPrinter.getInstance();
            // The V3 Mix helper exists only when Build.MODEL matches; the other code checks the
            // same condition before using it.
            if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))){
                sunmiPrinterV3Mix = new SunmiPrinterV3Mix(requireActivity());
            }
            sunmiPrinter = new SunmiPrinter(getActivity());
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            // Printers of the selected business; the prep-location print matches each location's
            // printer_id against this list.
            printers = selectedBusiness.printers;
            llMainLayout = view.findViewById(R.id.llMainLayout);
            ivClose = view.findViewById(R.id.ivClose);
            llLoading = view.findViewById(R.id.llLoading);
            llData = view.findViewById(R.id.llData);
            rvPayment = view.findViewById(R.id.rvPaymentMethods);
            btnPrint = view.findViewById(R.id.btnPrint);
            btnClose = view.findViewById(R.id.btnClose);
            btnCancelOrder = view.findViewById(R.id.btnCancelOrder);
            btnDeleteOrder = view.findViewById(R.id.btnDeleteOrder);
            tvCustomerName = view.findViewById(R.id.tvCustomerName);
            tvPhoneNo = view.findViewById(R.id.tvCustomerMobile);
            tvAddress = view.findViewById(R.id.tvDeliveryAddress);
            tvInstructions = view.findViewById(R.id.tvInstructions);
            rvCartItems = view.findViewById(R.id.rvCartItems);
            tvOrderNumber = view.findViewById(R.id.tvOrderNumber);
            tvOrderPaymentStatus = view.findViewById(R.id.tvOrderPaymentStatus);
            tvOrderDate = view.findViewById(R.id.tvOrderDate);
            tvDeliveryTime = view.findViewById(R.id.tvDeliveryTime);
            tvMiles = view.findViewById(R.id.tvMiles);
            tvTotal = view.findViewById(R.id.tvTotal);
            tvSubTotal = view.findViewById(R.id.tvSubtotal);
            tvServiceCharge = view.findViewById(R.id.tvServiceFee);
            tvDeliveryFee = view.findViewById(R.id.tvDeliveryFee);
            tvDiscount = view.findViewById(R.id.tvDiscount);
            tvGratuityAmount = view.findViewById(R.id.tvGratuityAmount);
            tvChangeDue = view.findViewById(R.id.tvChangeDue);
            tvInstructionTitle = view.findViewById(R.id.tvInstructionsTitle);
            cvInstructions = view.findViewById(R.id.cvInstruction);
            llDeliveryFee = view.findViewById(R.id.ll_Delivery);
            llDiscount = view.findViewById(R.id.ll_Discount);
            llServiceCharge = view.findViewById(R.id.ll_ServiceCharge);
            llGratuity = view.findViewById(R.id.ll_Gratuity);
            llChangeDue = view.findViewById(R.id.llChangeDue);
            buzzerSetting = myApp.findSetting("open_cash_drawer_after_send_to_kitchen");
            ticketHeaderTypeSetting = myApp.findSetting("ticket_header_type");
            // The two checks give "right" → 2 and "center" → 1; any other value leaves the default
            // of 0.
            if (ticketHeaderTypeSetting != null){
                if (ticketHeaderTypeSetting.value.equalsIgnoreCase("right")){
                    headerAlignment = 2;
                }
            }
            if (ticketHeaderTypeSetting != null){
                if (ticketHeaderTypeSetting.value.equalsIgnoreCase("center")){
                    headerAlignment = 1;
                }
            }
            ticketHeaderSetting = myApp.findSetting("ticket_header");
            tableOrOrderIdSetting = myApp.findSetting("use_table_number_or_order_number");
            orderDateTimeSetting = myApp.findSetting("date_time_in_receipt_printing");
            if (orderDateTimeSetting != null){
                dateTimeModeInPrint = orderDateTimeSetting.value;
            }
            footerASetting = myApp.findSetting("footer_a");
            footerBSetting = myApp.findSetting("footer_b");
            if (footerASetting != null){
                footerA = footerASetting.value;
            }
            if (footerBSetting != null){
                footerB = footerBSetting.value;
            }

            // Picks the footer heading by order_type_id: "1" dine-in, "2" takeaway, "3" delivery,
            // "5" waiting. It reads the order held at this moment, which is before fetchOffline
            // replaces it.
            if (order!=null){
                if (!Validators.isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("2")){
                    footerOrderTypeSetting = myApp.findSetting("footer_takeaway");
                }else if (!Validators.isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("3")){
                    footerOrderTypeSetting = myApp.findSetting("footer_delivery");
                }else if (!Validators.isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("5")){
                    footerOrderTypeSetting = myApp.findSetting("footer_waiting");
                }else if (!Validators.isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("1")){
                    footerOrderTypeSetting = myApp.findSetting("footer_dinein");
                }
            }
            if (footerOrderTypeSetting!=null){
                footerHeading = footerOrderTypeSetting.value;
            }

            paidPaymentSetting = myApp.findSetting("paid_payment_title");
            cancel_order_password_enable = myApp.findSetting("cancel_order_password_enable");
            unpaidPaymentSetting = myApp.findSetting("unpaid_payment_title");
            partialPaymentSetting = myApp.findSetting("partial_payment_title");
            cardPaymentSetting = myApp.findSetting("card_payment_type");
            cashPaymentSetting = myApp.findSetting("cash_payment_type");
            // Missing settings are stored as null values, not left out, so every key is always in
            // the map.
            settingsMap.put("paid_payment_title",paidPaymentSetting != null ? paidPaymentSetting.value : null);
            settingsMap.put("unpaid_payment_title",unpaidPaymentSetting != null ? unpaidPaymentSetting.value : null);
            settingsMap.put("partial_payment_title",partialPaymentSetting != null ? partialPaymentSetting.value : null);
            settingsMap.put("card_payment_type",cardPaymentSetting != null ? cardPaymentSetting.value : null);
            settingsMap.put("cash_payment_type",cashPaymentSetting != null ? cashPaymentSetting.value : null);
            totalVisibilitySetting = myApp.findSetting("kitchen_total_visible");
            if (totalVisibilitySetting != null){
                if (totalVisibilitySetting.value.equalsIgnoreCase("no") || totalVisibilitySetting.value.equalsIgnoreCase("false") || totalVisibilitySetting.value.equalsIgnoreCase("0")){
                    printTotalInPrint = false;
                }
            }

            serviceChargeEnableSetting = this.myApp.findSetting("is_service_charge");
            serviceChargeSetting = this.myApp.findSetting("service_charge");
            serviceChargeOptionSetting = this.myApp.findSetting("service_charge_type_option");
            serviceChargeTypeSetting = this.myApp.findSetting("service_charge_type");

            // Service charge counts as enabled for "true" or "1", in any letter case; manual mode
            // can only turn auto off while the charge is enabled.
            if (serviceChargeEnableSetting != null && (serviceChargeEnableSetting.value.equalsIgnoreCase("true") || this.serviceChargeEnableSetting.value.equalsIgnoreCase("1"))) {
                this.serviceChargeEnabled = true;
            }

            if (this.serviceChargeEnabled && serviceChargeOptionSetting != null && serviceChargeOptionSetting.value.equalsIgnoreCase("manual")) {
                this.serviceChargeAutoMode = false;
            }

            // Cancel needs the cancel_order list permission and delete the delete_order one; both
            // also need cancel_order_after_payment. A null userPermission hides both buttons.
            if (MyApp.userPermission != null && MyApp.userPermission.cancel_order.actions.list){
                if (MyApp.userPermission.cancel_order_after_payment.actions.list){
                    btnCancelOrder.setVisibility(View.VISIBLE);
                }else{
                    btnCancelOrder.setVisibility(View.GONE);
                }
            }else{
                btnCancelOrder.setVisibility(View.GONE);
            }

            if (MyApp.userPermission != null && MyApp.userPermission.delete_order.actions.list){
                if (MyApp.userPermission.cancel_order_after_payment.actions.list){
                    btnDeleteOrder.setVisibility(View.VISIBLE);
                }else{
                    btnDeleteOrder.setVisibility(View.GONE);
                }
            }else{
                btnDeleteOrder.setVisibility(View.GONE);
            }

            rvCartItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // The second argument is true, and clicks come back with an OrderSplit, whose selected
            // flag decides whether it becomes or stops being the selected split.
            productItemsAdapter = new EposOrderedProductItemsAdapter(objects, true,
                    new RecyclerviewItemClickListenerWithTag() {
                        @Override
                        public void onItemClick(int position, String tag, Object data) {
                            OrderSplit split = (OrderSplit) data;
                            if (split.selected){
                                EposCompletedOrderOverviewBottomSheet.this.selectedSplit = split;
                            }else{
                                EposCompletedOrderOverviewBottomSheet.this.selectedSplit = null;
                            }
                            // The order is read again so the item list can be rebuilt around the
                            // new selection; only the items adapter is notified here.
                            new FetchOrderOfflineAsyncTask(() -> {
                                EposCompletedOrderOverviewBottomSheet.this.productItemsAdapter.notifyDataSetChanged();
                                return null;
                            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    });
            rvCartItems.setNestedScrollingEnabled(false);
            rvCartItems.setAdapter(productItemsAdapter);

            // The payments adapter's callback is used for refunds, and each one needs a
            // confirmation first.
            paymentsAdapter = new OrderPaymentsAdapter(orderPayments, true ,(itemView, viewType, data) -> {
                if (data instanceof OrderPayment){
                    ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog("Refund","Are you sure you want to refund this payment?",2,"Confirm","Cancel");

                    fragment.show(getActivity().getSupportFragmentManager(),"delete_order_menu");
                    fragment.setDialogDismissListener(result -> {
                        if (result instanceof String){
                            if (((String) result).equalsIgnoreCase("confirm")){
                                OrderPayment orderPayment = (OrderPayment) data;
                                // Payment methods "1" and "2" are marked refunded locally without
                                // a network call; every other method goes through
                                // refundTransaction and the server.
                                if (orderPayment.payment_method_id.equalsIgnoreCase("1") || orderPayment.payment_method_id.equalsIgnoreCase("2")){
                                    orderPayment.is_refunded = true;
                                    // The activity is captured before the thread starts, so the
                                    // toast and the notify can still run against it even if the
                                    // fragment is detached by then, and are skipped if it was
                                    // already null.
                                    final FragmentActivity activity = getActivity();
                                    // The database update runs off the main thread; the UI work
                                    // and the socket emit of the whole order are posted back to
                                    // the activity afterwards.
                                    new Thread(()->{
                                        appDatabase.orderPaymentDao().update(orderPayment);
                                        if (activity == null) return;
                                        activity.runOnUiThread(()->{
                                            ToastUtils.makeLongToast(activity,"Transaction refunded successfully");
                                            paymentsAdapter.notifyDataSetChanged();
                                            myApp.emitDataInSocket(new Gson().toJson(order), Constants.CREATE_ORDER_TOPIC, true);
                                        });
                                    }).start();
                                }else {
                                    refundTransaction(orderPayment);
                                }
                            }
                        }

                    });


                }
            });



            rvPayment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvPayment.setNestedScrollingEnabled(false);
            rvPayment.setAdapter(paymentsAdapter);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the amount and the payment's txn_id as payment_intent_id to the refund endpoint. Only
     * a successful response marks the payment refunded and saves it.
     */
    private void refundTransaction(OrderPayment orderPayment) {
        try{
            progressDialog.show();
            AndroidNetworking.post(ApiEndPoints.epos_order_refund_transaction)
                    .addBodyParameter("amount",""+orderPayment.amount)
                    .addBodyParameter("payment_intent_id", orderPayment.txn_id)
                    .build()
                    .getAsObject(MerchantTransaction.class, new ParsedRequestListener() {
                        @Override
                        public void onResponse(Object response) {
                            // The network callback may not run on the main thread, so the progress
                            // dialog is closed through runOnUiThread.
                            if (getActivity() != null){
                                getActivity().runOnUiThread(()->{
                                    progressDialog.dismiss();});
                            }
                            ToastUtils.makeLongToast(getActivity(),"Transaction refunded successfully");
                            // Marked in memory before the background save; the adapter is notified
                            // from the UI thread once the row is updated.
                            orderPayment.is_refunded = true;
                            new Thread(()->{
                                appDatabase.orderPaymentDao().update(orderPayment);
                                getActivity().runOnUiThread(()->{paymentsAdapter.notifyDataSetChanged();});
                                myApp.emitDataInSocket(new Gson().toJson(order), Constants.CREATE_ORDER_TOPIC, true);
                            }).start();

                        }

                        @Override
                        public void onError(ANError anError) {
                            progressDialog.dismiss();
                            // Only a 400 response shows the server's message; other errors just
                            // close the progress dialog.
                            if (anError.getErrorCode() == 400){
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                ToastUtils.makeLongToast(getActivity(),apiError.getMessage());
                            }
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Loads the order in the background, then draws the header and refreshes both lists. Errors
     * inside the callback are caught there, so the loading state is still cleared afterwards.
     */
    private void fetchOffline() {
        try{
            new FetchOrderOfflineAsyncTask(()->{

                try {
                    updateViews();
                    productItemsAdapter.notifyDataSetChanged();
                    paymentsAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
                return null;
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Closes the HCC printer connection and drops the helper, so a later sheet creates a fresh one
     * in initHccPosPrinter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hccPos80PrinterHelper != null){
            hccPos80PrinterHelper.closeConnection();
            hccPos80PrinterHelper = null;
        }
    }

    /**
     * Creates the helper lazily and reuses it. Each call starts a new connection to the given ip
     * and reports the result through printerConnected.
     */
    private void initHccPosPrinter(String ip, PrinterConnected printerConnected) {
        if (hccPos80PrinterHelper == null){
            hccPos80PrinterHelper = new HccPos80PrinterHelper();
        }
        hccPos80PrinterHelper.initPrinter(ip,requireContext(), printerConnected);
    }

    /**
     * Kitchen printing: collects each prep location's items in the background, marks them as sent,
     * then prints one ticket per location on its own printer.
     */
    class PrepLocationSenderAsync extends AsyncTask<String,String, String> {
        /**
         * Filled in doInBackground and read in onPostExecute; the keys are PrepLocation objects
         * from the database.
         */
        HashMap<PrepLocation, List<OrderItem>> prepOrderItems = new HashMap<>();
        Callable<Void> nextMethod;
        String title;

        public PrepLocationSenderAsync(String title, Callable<Void> nextMethod) {
            this.title = title;
            this.nextMethod = nextMethod;
        }

        @Override
        protected String doInBackground(String... product_id) {
            try{
                // Each prep location runs two queries: one chosen by order type, which gets prices
                // below, and one for items already linked to the location.
                List<PrepLocation> prepLocations = appDatabase.prepLocationDao().list();
                for (PrepLocation prepLocation : prepLocations){
                    ArrayList<OrderItem> orderItemFinal = new ArrayList<>();
                    ArrayList<OrderItem> orderItemOldItem = new ArrayList<>();
                    List<OrderItem> orderItemsOlds = new ArrayList<>();
                    List<OrderItem> misc = new ArrayList<>();

                    // The order type picks the DAO query: "Collection", "Delivery" and "Waiting"
                    // have their own, and any other type, dine-in included, uses the generic one.
                    if(order.order_type.equalsIgnoreCase("Collection")){
                        misc = appDatabase.orderItemDao().orderItemProductForPrepLocationsCollection(order._id, prepLocation.id);
                    }else if(order.order_type.equalsIgnoreCase("Delivery")){
                        misc = appDatabase.orderItemDao().orderItemProductForPrepLocationsDelivery(order._id, prepLocation.id);
                    }
                    else if(order.order_type.equalsIgnoreCase("Waiting")){
                        misc = appDatabase.orderItemDao().orderItemProductForPrepLocationsBanquet(order._id, prepLocation.id);
                    }
                    else{
                        misc = appDatabase.orderItemDao().orderItemProductForPrepLocations(order._id, prepLocation.id);
                    }

                    orderItemsOlds = appDatabase.orderItemDao().orderItemsForPrepLocations(order._id, prepLocation.id);
                    if(orderItemsOlds != null && orderItemsOlds.size()>0){
                        orderItemOldItem.addAll(orderItemsOlds);
                    }
                    // moitems holds the same item objects as misc, so setting a price on a match
                    // also changes the item that gets added.
                    ArrayList<OrderItem> moitems = new ArrayList<>();
                    moitems.addAll(misc);
                    if (!Validators.isNullOrEmpty(order.order_type)){
                        orderItemFinal.clear();
                        // Sets each item's price from the column for the order type, e.g. a
                        // collection order with price 5.00 and takeaway_price 4.50 prints 4.50;
                        // unknown types keep price.
                        for (OrderItem item : misc){
                            OrderItem cit = new OrderItem();
                            for(OrderItem oi : moitems){
                                if(oi._id == item._id){
                                    if (order.order_type.equalsIgnoreCase("collection") || order.order_type.equalsIgnoreCase("takeaway")){
                                        oi.price = item.takeaway_price;
                                    }else if (order.order_type.equalsIgnoreCase("waiting")){
                                        oi.price = item.waiting_price;
                                    }else if (order.order_type.equalsIgnoreCase("delivery")){
                                        oi.price = item.delivery_price;
                                    }else{
                                        oi.price = item.price;
                                    }
                                    cit = oi;
                                }

                            }
                            orderItemFinal.add(cit);
                        }
                    }

                    // Older items come first on the ticket, then the re-priced ones from the
                    // order-type query.
                    if(orderItemFinal.size()>0 ){
                        orderItemOldItem.addAll(orderItemFinal);
                    }

                    // Only locations with items get a map entry. Each of their items is flagged as
                    // sent to the kitchen and saved right away, before anything is printed.
                    if (orderItemOldItem.size() > 0){
                        prepOrderItems.put(prepLocation,orderItemOldItem);
                        for (OrderItem orderItem: orderItemOldItem){
                            orderItem.sent_to_kitchen = true;
                            appDatabase.orderItemDao().update(orderItem);
                        }
                    }
                }

                // Second pass: ingredients and addons are attached to every collected item so the
                // printers can list them.
                Iterator hmIterator = prepOrderItems.entrySet().iterator();

                while (hmIterator.hasNext()) {
                    Map.Entry mapElement = (Map.Entry) hmIterator.next();
                    ArrayList<OrderItem> olditems = (ArrayList<OrderItem>) mapElement.getValue();
                    for (OrderItem item : olditems){
                        item.order_item_ingredients = (ArrayList) appDatabase.orderItemIngredientDao().list(item._id);
                        item.order_item_addons = (ArrayList) appDatabase.orderItemAddonDao().list(item._id);

                    }

                }

            }
            catch (Exception e){
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            try {
                // Counts every entry, skipped ones included, so after the loop it equals the map
                // size.
                int index = 0;
                for (Map.Entry<PrepLocation, List<OrderItem>> entry : prepOrderItems.entrySet()) {
                    index++;
                    PrepLocation prepLocation = entry.getKey();
                    Printer prepLocationPrinter = null;
                    if (printers == null){
                        ToastUtils.makeToast(getActivity(),"Business printers are null");
                        continue;
                    }
                    // Matches printer_id against printer.id ignoring case; if several printers
                    // match, the last one wins.
                    for (Printer printer : printers){
                        if (prepLocation.printer_id.equalsIgnoreCase(printer.id)){
                            prepLocationPrinter = printer;
                        }
                    }

                    if (prepLocationPrinter == null){

                        ToastUtils.makeToast(getActivity(),"Preplocation printer not found,: "+prepLocation.printer_name);
                        continue;
                    }

                    // With no default printer set, a location that shares the forced default
                    // printer's ip is skipped, with the toast that it is not connected.
                    if (defaultPrinter == null && forceFullyDefaultPrinter != null && prepLocationPrinter.ip.equalsIgnoreCase(forceFullyDefaultPrinter.ip)){
                        ToastUtils.makeToast(getActivity(),"Preplocation printer also same as default and its not connected");
                        continue;
                    }

                    // A Gson round trip gives a separate copy, so replacing order_items for this
                    // location does not change the shared order.
                    Order o = new Gson().fromJson(new Gson().toJson(order), Order.class);
                    o.order_items = (ArrayList<OrderItem>) entry.getValue();
                    String headingName = "";
                    // The first template named "Prep Ticket" or "Custom Prep Ticket" sets the
                    // structure; "Custom Prep Ticket" selects the printOrderEposNewFoodHub variant
                    // that takes the list structure.
                    for (int i = 0; i < printSettings.size(); i++) {
                        if (printSettings.get(i).name.equalsIgnoreCase("Prep Ticket") || printSettings.get(i).name.equalsIgnoreCase("Custom Prep Ticket")) {
                            headingName = printSettings.get(i).name;
                            printStructure = printSettings.get(i).print_structure;
                            listPrintStructure = printSettings.get(i).list_print_structure;
                            break;
                        }
                    }
                    if (o.order_items.size() > 0){

                        // Model-name matching mirrors print(): zoneRichPrinter connects to the
                        // location's ip, waits briefly, then prints.
                        if (prepLocationPrinter.printer_model_name.toLowerCase().contains("88 h")){
                            zoneRichPrinter.connectPrinter(prepLocationPrinter.ip);
                            CommonFunctions.functionThatDelay(200);
                            if (headingName.equalsIgnoreCase("Custom Prep Ticket") ){
                                zoneRichPrinter.printOrderEposNewFoodHub(listPrintStructure,myApp.businessLogo,title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o,printStructure,printTotalInPrint,footerA,footerB,footerHeading,settingsMap,true,false,myApp.myPreferences);
                            }else{
                                zoneRichPrinter.printOrderEposNew(myApp.businessLogo,title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o,printStructure,printTotalInPrint,footerA,footerB,footerHeading,settingsMap,true,false,myApp.myPreferences);
                            }
                            // The drawer opens after the ticket only if
                            // open_cash_drawer_after_send_to_kitchen is "yes" and this prep
                            // location has cash_draw set.
                            if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.toLowerCase().equalsIgnoreCase("yes") ) {
                                if (prepLocation.cash_draw){
                                    zoneRichPrinter.connectPrinter(prepLocationPrinter.ip);
                                    CommonFunctions.functionThatDelay(200);
                                    zoneRichPrinter.openCashDrawer();
                                }
                            }

                        }

                        else if (prepLocationPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)){

                            // HCC printing is asynchronous: printing and any drawer opening happen
                            // only once the connection callback reports success, after this loop
                            // may have finished.
                            initHccPosPrinter(prepLocationPrinter.ip, connected -> {
                                if (connected){
                                    hccPos80PrinterHelper.printOrderEposFoodHubSeqeunce(myApp.businessLogo,title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,dateTimeModeInPrint,printTotalInPrint,o,printStructure,listPrintStructure,footerA,footerB,footerHeading,settingsMap,true,myApp.myPreferences,0f,done->{
                                    });
                                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.toLowerCase().equalsIgnoreCase("yes")) {
                                        if (prepLocation.cash_draw){
                                            hccPos80PrinterHelper.openCashDrawer();
                                        }
                                    }
                                }
                            });
                        }

                        else if (prepLocationPrinter.printer_model_name.toLowerCase().contains("t2") || prepLocationPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                            // Chooses the template variant and then the device helper by
                            // Build.MODEL, the same way as the bill path.
                            if (headingName.equalsIgnoreCase("Custom Prep Ticket") ){
                                if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))){
                                    sunmiPrinterV3Mix.printOrderEposNewFoodHub(listPrintStructure,myApp.businessLogo,title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o,printStructure,printTotalInPrint,footerA,footerB,footerHeading,settingsMap,true,false,myApp.myPreferences);
                                }else{
                                    sunmiPrinter.printOrderEposNewFoodHub(listPrintStructure,myApp.businessLogo,title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o,printStructure,printTotalInPrint,footerA,footerB,footerHeading,settingsMap,true,false,myApp.myPreferences);
                                }
                            }else{
                                if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))){
                                    sunmiPrinterV3Mix.printOrderEposNew(myApp.businessLogo,title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o,printStructure,printTotalInPrint,footerA,footerB,footerHeading,settingsMap,true,false,myApp.myPreferences);
                                }else{
                                    sunmiPrinter.printOrderEposNew(myApp.businessLogo,title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o,printStructure,printTotalInPrint,footerA,footerB,footerHeading,settingsMap,true,false,myApp.myPreferences);
                                }
                            }

                            if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.toLowerCase().equalsIgnoreCase("yes") ) {
                                if (prepLocation.cash_draw){
                                    if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))){
                                        sunmiPrinterV3Mix.openCashDrawer();
                                    }else{
                                        sunmiPrinter.openCashDrawer();
                                    }
                                }
                            }
                        }

                        else if (prepLocationPrinter.printer_model_name.toLowerCase().contains("pos-80")
                                || prepLocationPrinter.printer_model_name.toLowerCase().contains("pos 80")
                                || prepLocationPrinter.printer_model_name.toLowerCase().contains("yoke4")
                                || prepLocationPrinter.printer_model_name.toLowerCase().contains(Constants.KP80)
                                || prepLocationPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)
                        ) {
                            // This model name prints through myApp.iMinPrinterUtils and opens the
                            // drawer through IminSDKManager.
                            if (prepLocationPrinter.printer_model_name.toLowerCase().contains("yoke4")){
                                if (headingName.equalsIgnoreCase("Custom Prep Ticket")){
                                    myApp.iMinPrinterUtils.printOrderEposNewFoodHub(listPrintStructure,myApp.businessLogo,title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,o,printStructure,printTotalInPrint,footerA,footerB,footerHeading,settingsMap,true,false);
                                }else{
                                    myApp.iMinPrinterUtils.printOrderEposNew(myApp.businessLogo,title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o,printStructure,printTotalInPrint,footerA,footerB,footerHeading,settingsMap,true,false,myApp.myPreferences);
                                }

                                if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.toLowerCase().equalsIgnoreCase("yes") ) {
                                    if (prepLocation.cash_draw){
                                        IminSDKManager.opencashBox();
                                    }
                                }
                            }
                            else{
                                // No ip means Bluetooth: the drawer is opened before the ticket
                                // here, with short delays around each step, and a toast is shown
                                // when no device is connected.
                                if (prepLocationPrinter.ip == null || prepLocationPrinter.ip.equalsIgnoreCase("")){
                                    try{
                                        if (bluetoothPrinter != null){
                                            if (bluetoothPrinter.getConnectedPrinter() != null){
                                                CommonFunctions.functionThatDelay(200);
                                                if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes")) {
                                                    if (prepLocation.cash_draw){
                                                        bluetoothPrinter.openCashDrawer(false);
                                                        CommonFunctions.functionThatDelay(200);
                                                    }
                                                }
                                                bluetoothPrinter.printEposOrder(myApp.businessLogo, title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o,printTotalInPrint,footerA,footerB,footerHeading,true,false);
                                                CommonFunctions.functionThatDelay(200);
                                            }else{
                                                ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else{
                                    // The shared WifiPrinter is disconnected and then connected to
                                    // this location's ip, with a pause between steps, so each
                                    // location's ticket goes to its own address.
                                    wifiPrinter.disconnect();
                                    CommonFunctions.functionThatDelay(200);
                                    wifiPrinter.connect(prepLocationPrinter.ip);
                                    CommonFunctions.functionThatDelay(200);
                                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.toLowerCase().equalsIgnoreCase("yes") ) {
                                        if (prepLocation.cash_draw){
                                            wifiPrinter.openCashDrawer(false);
                                        }
                                    }
                                    wifiPrinter.printOrderEpos(myApp.businessLogo, title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o,printTotalInPrint,footerA,footerB,footerHeading,settingsMap,true,false,myApp.myPreferences);
                                }
                            }
                        }
                    }
                }

                // True once the loop finishes, empty map included (0 >= 0), so the completion
                // callback that closes the sheet runs right after the last ticket has been handed
                // to its printer.
                if (index >= prepOrderItems.size()){
                    try {
                        nextMethod.call();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Cleared so a later bill print from this screen does not open the drawer again.
                myApp.isCashDrawerOpen = false;
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the order and its relations in doInBackground and builds the item and payment lists
     * there, then copies them into the adapter-backed lists on the main thread before calling
     * nextMethod.
     */
    private class FetchOrderOfflineAsyncTask extends AsyncTask<Object, Object, Object> {
        Callable<Void> nextMethod;
        /**
         * Staging lists, so the lists the adapters hold are only changed on the main thread in
         * onPostExecute.
         */
        private ArrayList<OrderPayment> loadedPayments;
        private ArrayList<Object> loadedObjects;

        public FetchOrderOfflineAsyncTask(Callable<Void> nextMethod) {
            this.nextMethod = nextMethod;
        }

        @Override
        protected Object doInBackground(Object... object) {
            try{
                // doInBackground runs off the main thread, so the loading indicator is switched on
                // through runOnUiThread.
                if (getActivity() != null){
                    getActivity().runOnUiThread(()->{
                        llLoading.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.INVISIBLE);
                    });
                }
                // Replaces the shared order only when the row exists. With no row, order keeps its
                // earlier value and the callback still runs in onPostExecute.
                orderWithItems = myApp.appDatabase.orderDao().orderWithItems(_order_id);
                if (orderWithItems != null){
                    order = orderWithItems.order;
                    // total_paid comes from the payments table rather than the stored order;
                    // deleteOrderAction uses it to decide whether to ask for a password.
                    order.total_paid = myApp.appDatabase.orderPaymentDao().getTotalPaidAmount(_order_id);
                    // Rebuilds the order type text from its id: "1" Dine in, "2" Collection, "3"
                    // Delivery, "4" Bar, "5" Waiting. Other ids keep the stored text.
                    if(order.order_type_id != null && order.order_type_id.equalsIgnoreCase("1")){
                        order.order_type = "Dine in";
                    }
                    if(order.order_type_id != null && order.order_type_id.equalsIgnoreCase("2")){
                        order.order_type = "Collection";
                    }
                    if(order.order_type_id != null && order.order_type_id.equalsIgnoreCase("3")){
                        order.order_type = "Delivery";
                    }
                    if(order.order_type_id != null && order.order_type_id.equalsIgnoreCase("4")){
                        order.order_type = "Bar";
                    }
                    if(order.order_type_id != null && order.order_type_id.equalsIgnoreCase("5")){
                        order.order_type = "Waiting";
                    }
                    if (!Validators.isNullOrEmpty(order.table_id)){
                        Table table = appDatabase.tableDao().view(order.table_id);
                        if (table != null){
                            order.table_number = table.number;
                        }
                    }
                    // The payment list is copied into loadedPayments so onPostExecute can swap it
                    // into the adapter's list on the main thread.
                    order.order_payments = (ArrayList<OrderPayment>) orderWithItems.orderPayments;
                    loadedPayments = new ArrayList<>(order.order_payments);

                    order.order_splits = (ArrayList<OrderSplit>) orderWithItems.orderSplits;
                    order.order_items = new ArrayList<>();
                    orderItems.clear();
                    // Split items are grouped under a new OrderSplit made from the item's split
                    // id, so grouping depends on OrderSplit's equals and hashCode.
                    HashMap<OrderSplit,List<OrderItem>> splitHashMap = new HashMap<>();
                    try{
                        for (OrderItemWithAddonsIngredients oi : orderWithItems.orderItems){
                            OrderItem item = oi.orderItem;
                            item.order_item_addons = (ArrayList) oi.orderItemAddons;
                            item.order_item_ingredients = (ArrayList) oi.orderItemIngredients;
                            order.order_items.add(item);
                            // Items outside any split go to the plain list. Items in a split get a
                            // map entry whose list gets the item only when that split is the
                            // selected one.
                            if (item._order_split_id == 0){
                                orderItems.add(item);
                            }else{
                                OrderSplit orderSplit = new OrderSplit();
                                orderSplit._id = item._order_split_id;
                                List<OrderItem> list = new ArrayList<>();
                                if (selectedSplit != null && orderSplit._id == selectedSplit._id){
                                    if (splitHashMap.containsKey(orderSplit)){
                                        list = splitHashMap.get(orderSplit);
                                    }
                                    list.add(item);
                                }
                                splitHashMap.put(orderSplit,list);
                            }
                        }
                        // Reverses the database order, e.g. rows A, B, C are shown as C, B, A.
                        Collections.reverse(orderItems);
                        // Split-by-item orders list the unsplit items first, then each split
                        // header followed by its items. Items from unselected splits are left out,
                        // so only their headers appear.
                        if (!Validators.isNullOrEmpty(order.split_type) &&  order.split_type.equalsIgnoreCase("order_item")){
                            loadedObjects = new ArrayList<>();
                            loadedObjects.addAll(orderItems);
                            for (Map.Entry<OrderSplit,List<OrderItem>> entry : splitHashMap.entrySet()) {
                                OrderSplit orderSplit = appDatabase.orderSplitDao().view(entry.getKey()._id);
                                // Each split is read again from the database, and the copy
                                // matching selectedSplit's _id gets selected set so the adapter
                                // can mark it.
                                if (selectedSplit != null && orderSplit._id == selectedSplit._id){
                                    orderSplit.selected = true;
                                }
                                LogUtils.e("ONREFRESH : SPLIT: "+ new Gson().toJson(orderSplit));
                                loadedObjects.add(orderSplit);
                                loadedObjects.addAll(entry.getValue());
                            }
                        }else{
                            loadedObjects = new ArrayList<>();
                            loadedObjects.addAll(orderItems);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The stored discount and service charge seed the cart fields, so
                    // UpdateOrderAsyncTask keeps them unless a rule recomputes them.
                    cartDiscount = order.discount;
                    cartServiceCharge = order.service_charge;

                    // The customer is looked up by the local _customer_id first, then by
                    // customer_id; updateViews draws nothing while both give null.
                    order.customer = myApp.appDatabase.customerDao().view(order._customer_id);
                    if (order.customer == null) order.customer = myApp.appDatabase.customerDao().view(order.customer_id);

                    // The total is rebuilt from its parts instead of trusting the stored one, e.g.
                    // 30.00 + 2.00 gratuity − 5.00 discount + 3.00 service + 0 delivery = 30.00.
                    order.total = order.sub_total + order.gratuity - order.discount + order.service_charge + order.delivery_charge;
                    myApp.setOrderItems(orderItems);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            try {
                if (loadedPayments != null){
                    orderPayments.clear();
                    orderPayments.addAll(loadedPayments);
                }
                if (loadedObjects != null){
                    objects.clear();
                    objects.addAll(loadedObjects);
                }

                // Order is non-null after any fetch, since the field starts as an empty Order and
                // is replaced only by a loaded one. The loading view is hidden only after the
                // callback returns without an exception.
                if (order!=null){
                    if (nextMethod!=null){
                        try {
                            nextMethod.call();
                            if (getActivity() != null){
                                getActivity().runOnUiThread(()->{
                                    llLoading.setVisibility(View.GONE);
                                    llData.setVisibility(View.VISIBLE);
                                });
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }else{
                    if (getActivity() != null){
                        getActivity().runOnUiThread(()->{
                            llLoading.setVisibility(View.INVISIBLE);
                            llData.setVisibility(View.INVISIBLE);
                        });
                    }

                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Bill printing on the default printer: loads the items in the background, then prints a copy
     * of the order with them.
     */
    class OrderItemsPrintBlockAsync extends AsyncTask<Integer,Integer, Integer> {
        ArrayList<OrderItem> groupedOrderItems = new ArrayList<>();
        Callable<Void> nextMethod;
        String title;

        public OrderItemsPrintBlockAsync(String title, Callable<Void> nextMethod) {
            this.title = title;
            this.nextMethod = nextMethod;
        }

        @Override
        protected Integer doInBackground(Integer... split_ids) {
            try{
                int split_id = 0;
                List<OrderItem> optinal_items = new ArrayList<>();
                List<OrderItem> orderItemsOlds = new ArrayList<>();
                if (split_ids.length > 0){
                    split_id = split_ids[0];
                    optinal_items = appDatabase.orderItemDao().orderItemsMiscForPrint(order._id,split_id);
                    orderItemsOlds = appDatabase.orderItemDao().orderItemProductForPrint(order._id,split_id);
                }else{
                    optinal_items = appDatabase.orderItemDao().orderItemsMiscForPrint(order._id);
                    orderItemsOlds = appDatabase.orderItemDao().orderItemProductForPrint(order._id);
                }

                // The misc items are added first and the product items after, which sets their
                // order on the bill.
                if(optinal_items != null && optinal_items.size()>0) {
                    groupedOrderItems.addAll(optinal_items);
                }

                if(orderItemsOlds != null && orderItemsOlds.size()>0) {
                    groupedOrderItems.addAll(orderItemsOlds);
                }

                for (OrderItem item : groupedOrderItems){
                    item.order_item_ingredients = (ArrayList) appDatabase.orderItemIngredientDao().list(item._id);
                    item.order_item_addons = (ArrayList) appDatabase.orderItemAddonDao().list(item._id);
                }

                // Changes the shared order's total, e.g. split 2 with total 12.50 makes
                // order.total 12.50 for the copy made below.
                if(split_id > 0){
                    OrderSplit orderSplit = appDatabase.orderSplitDao().view(split_id);
                    order.total = orderSplit.total;
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);

            try {
                // A Gson round trip separates the printed order from the shared one before its
                // items are replaced.
                Order o = new Gson().fromJson(new Gson().toJson(order), Order.class);
                o.order_items = groupedOrderItems;
                String headingName = "";
                // The first template named "Bill" or "Custom Bill" is used; "Custom Bill" selects
                // the FoodHub variant that takes the list structure.
                for (int i = 0; i < printSettings.size(); i++) {
                    if (printSettings.get(i).name.equalsIgnoreCase("Bill") || printSettings.get(i).name.equalsIgnoreCase("Custom Bill")) {
                        headingName = printSettings.get(i).name;
                        printStructure = printSettings.get(i).print_structure;
                        listPrintStructure = printSettings.get(i).list_print_structure;
                        break;
                    }
                }

                // These branches read defaultPrinter directly; createPrint only starts this task
                // when defaultPrinter and its model name are present.
                if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h")) {
                    zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                    CommonFunctions.functionThatDelay(200);
                    if(headingName.equalsIgnoreCase("Custom Bill")){
                        zoneRichPrinter.printOrderEposNewFoodHub(listPrintStructure, myApp.businessLogo, title, ticketHeaderSetting!=null ? ticketHeaderSetting.value : null, headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o, printStructure,true,footerA,footerB,footerHeading,settingsMap,false,false,myApp.myPreferences);
                    }else{
                        zoneRichPrinter.printOrderEposNew(myApp.businessLogo, title, ticketHeaderSetting!=null ? ticketHeaderSetting.value : null, headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o, printStructure,true,footerA,footerB,footerHeading,settingsMap,false,false,myApp.myPreferences);
                    }
                }
                else{ if (defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)){
                    // For the HCC model, the drawer flag reset and nextMethod run from the
                    // print-done callback, not at the end of this method.
                    initHccPosPrinter(defaultPrinter.ip, connected -> {
                        if (connected){
                            hccPos80PrinterHelper.printOrderEposFoodHubSeqeunce(myApp.businessLogo,title,ticketHeaderSetting!=null ? ticketHeaderSetting.value : null,headerAlignment,dateTimeModeInPrint,printTotalInPrint,o,printStructure,listPrintStructure,footerA,footerB,footerHeading,settingsMap,false,myApp.myPreferences,0f,done->{
                                myApp.isCashDrawerOpen = false;
                                try {
                                    nextMethod.call();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            });
                        }
                    });

                }else{
                    // The device helper is chosen by Build.MODEL, as in print(); these calls pass
                    // true where other paths pass printTotalInPrint.
                    if (defaultPrinter.printer_model_name.toLowerCase().contains("t2") || defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")) {
                        if(headingName.equalsIgnoreCase("Custom Bill")){
                            if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))){
                                sunmiPrinterV3Mix.printOrderEposNewFoodHub(listPrintStructure, myApp.businessLogo, title, ticketHeaderSetting!=null ? ticketHeaderSetting.value : null, headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o, printStructure,true,footerA,footerB,footerHeading,settingsMap,false,false,myApp.myPreferences);
                            }else{
                                sunmiPrinter.printOrderEposNewFoodHub(listPrintStructure, myApp.businessLogo, title, ticketHeaderSetting!=null ? ticketHeaderSetting.value : null, headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o, printStructure,true,footerA,footerB,footerHeading,settingsMap,false,false,myApp.myPreferences);
                            }
                        }else{
                            if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix))){
                                sunmiPrinterV3Mix.printOrderEposNew(myApp.businessLogo, title, ticketHeaderSetting!=null ? ticketHeaderSetting.value : null, headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o, printStructure,true,footerA,footerB,footerHeading,settingsMap,false,false,myApp.myPreferences);
                            }else{
                                sunmiPrinter.printOrderEposNew(myApp.businessLogo, title, ticketHeaderSetting!=null ? ticketHeaderSetting.value : null, headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o, printStructure,true,footerA,footerB,footerHeading,settingsMap,false,false,myApp.myPreferences);
                            }
                        }

                    } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                        // This model prints on the device through myApp.iMinPrinterUtils; the
                        // other models in this group use Bluetooth or the network, depending on
                        // the ip.
                        if (defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")){
                            if(headingName.equalsIgnoreCase("Custom Bill")){
                                myApp.iMinPrinterUtils.printOrderEposNewFoodHub(listPrintStructure, myApp.businessLogo, title, ticketHeaderSetting!=null ? ticketHeaderSetting.value : null, headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,o, printStructure,true,footerA,footerB,footerHeading,settingsMap,false,false);
                            }else{
                                myApp.iMinPrinterUtils.printOrderEposNew(myApp.businessLogo, title, ticketHeaderSetting!=null ? ticketHeaderSetting.value : null, headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o, printStructure,true,footerA,footerB,footerHeading,settingsMap,false,false,myApp.myPreferences);
                            }

                        }
                        else{
                            // An empty or null ip sends the bill to a connected Bluetooth printer
                            // after a short delay; without one, a snack toast is shown and nothing
                            // prints.
                            if (defaultPrinter.ip == null || defaultPrinter.ip.equalsIgnoreCase("")){
                                try {
                                    if (bluetoothPrinter != null){
                                        if (bluetoothPrinter.getConnectedPrinter() != null){
                                            CommonFunctions.functionThatDelay(100);
                                            bluetoothPrinter.printEposOrder(myApp.businessLogo, title, ticketHeaderSetting!=null ? ticketHeaderSetting.value : null, headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o,printTotalInPrint,footerA,footerB,footerHeading,false,false);
                                        }else{
                                            ToastUtils.makeSnackToast(getActivity(), "No bluetooth device found.");
                                        }
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }else{
                                // The WifiPrinter is disconnected and reconnected to the default
                                // ip with short pauses, so it does not keep a connection left from
                                // a prep-location print.
                                wifiPrinter.disconnect();
                                CommonFunctions.functionThatDelay(100);
                                wifiPrinter.connect(defaultPrinter.ip);
                                CommonFunctions.functionThatDelay(100);
                                wifiPrinter.printOrderEpos(myApp.businessLogo, title, ticketHeaderSetting!=null ? ticketHeaderSetting.value : null, headerAlignment,tableOrOrderIdSetting!=null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint,o,printTotalInPrint,footerA,footerB,footerHeading,settingsMap,false,false,myApp.myPreferences);
                            }
                        }
                    }
                }
                }
                // Non-HCC printers finish here: the drawer flag is cleared and the sheet closes.
                // The HCC path is skipped because its callback does both.
                if (!defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)){
                    myApp.isCashDrawerOpen = false;
                    try {
                        nextMethod.call();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Recalculates the subtotal, service charge, discount and total of the shared order, saves it,
     * frees the table of a finished dine-in order and deletes rows marked deleted, then runs
     * nextMethod.
     */
    private class UpdateOrderAsyncTask extends AsyncTask<Object, Object, Object> {
        Callable<Void> nextMethod;

        public UpdateOrderAsyncTask(Callable<Void> nextMethod) {
            this.nextMethod = nextMethod;
        }

        @Override
        protected Object doInBackground(Object... objects) {

            try {
                // The subtotal is re-read from the item rows in the database, not from the
                // in-memory list.
                order.sub_total = myApp.appDatabase.orderDao().getItemSubTotal(order._id);
                cartSubTotal = order.sub_total;


                // The service_charge_order_type setting narrows the charge to the listed order
                // types. The loop leaves the flag true only when the order's type matches one of
                // them, and the field keeps that value for later runs.
                if (serviceChargeEnabled) {

                    SiteSetting site_setting = myApp.findSetting("service_charge_order_type");

                    if (site_setting != null) {
                        List<String> split = Links.split_funcation(site_setting.value);
                        for (int i = 0; i < split.size(); i++) {
                            if (order.order_type.equalsIgnoreCase(split.get(i))) {
                                serviceChargeEnabled = true;
                                break;
                            } else {
                                serviceChargeEnabled = false;
                            }
                        }
                    }
                }


                if (serviceChargeEnabled) {
                    // Auto mode reads service_charge as a number unless the order has
                    // is_auto_service_charge_remove set; "flat" uses it as an amount, otherwise as
                    // a percent, e.g. 25.00 × 10 / 100 = 2.50.
                    if (serviceChargeAutoMode && !order.is_auto_service_charge_remove) {
                        float charge = Float.parseFloat(serviceChargeSetting.value);
                        order.service_charge_type = serviceChargeTypeSetting.value;
                        if (serviceChargeTypeSetting.value.equalsIgnoreCase("flat")) {
                            cartServiceCharge = charge;
                        } else {
                            if (charge > 0) {
                                cartServiceCharge = cartSubTotal * charge / 100;
                            } else {
                                cartServiceCharge = 0;
                            }
                        }
                    } else {
                        // Manual mode, or an order with the auto charge removed, uses the order's
                        // own percentage, e.g. 40.00 × 5 / 100 = 2.00; a zero percentage keeps the
                        // seeded charge.
                        if (order.percentage_service_charge > 0) {
                            cartServiceCharge = cartSubTotal * order.percentage_service_charge / 100;
                        }
                    }
                } else {
                    // Same percentage rule when the service charge is disabled or the order type
                    // is not listed.
                    if (order.percentage_service_charge > 0) {
                        cartServiceCharge = cartSubTotal * order.percentage_service_charge / 100;
                    }
                }

                if (discountEnabled) {

                    // Eligible discounts are matched by LIKE patterns on the current day and order
                    // type id, by the subtotal and by today's date twice; only the first result is
                    // applied.
                    List<Discount> discounts = appDatabase.discountDao().eligibleDiscounts("%" + myApp.current_day + "%",
                                    "%" + order.order_type_id + "%",
                                    order.sub_total,
                                    CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"),
                                    CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"));

                    // "flat" uses the discount as an amount, and "percentage" takes a share of the
                    // subtotal, e.g. 40.00 × 10 / 100 = 4.00. Both give 0 when the subtotal is 0.
                    if (discounts.size() > 0) {
                        final Discount eligibleDiscount = discounts.get(0);
                        autoDiscountApplied = false;
                        if (!Validators.isNullOrEmpty(eligibleDiscount.discount_type) && eligibleDiscount.discount_type.equalsIgnoreCase("flat")) {
                            if (cartSubTotal > 0) {
                                cartDiscount = eligibleDiscount.discount;
                            } else {
                                cartDiscount = 0;
                            }
                            autoDiscountApplied = true;
                        }

                        if (!Validators.isNullOrEmpty(eligibleDiscount.discount_type) && eligibleDiscount.discount_type.equalsIgnoreCase("percentage")) {
                            if (cartSubTotal > 0) {
                                cartDiscount = (cartSubTotal * eligibleDiscount.discount) / 100;
                            } else {
                                cartDiscount = 0;
                            }
                            autoDiscountApplied = true;
                        }
                    } else {
                        // With no eligible discount, only a discount this instance applied earlier
                        // is reset; a stored manual discount seeded from the order is kept.
                        if (autoDiscountApplied) {
                            cartDiscount = 0;
                        }
                    }
                }

                // Writes the results back and rebuilds the total the same way as the fetch, e.g.
                // 24.00 + 1.00 − 4.00 + 2.40 + 3.00 = 26.40.
                order.discount = cartDiscount;
                order.service_charge = cartServiceCharge;
                cartGrandTotal = cartSubTotal + order.gratuity - cartDiscount + cartServiceCharge + order.delivery_charge;
                order.total = cartGrandTotal;

                // updated_at is stamped only for orders not in status 5 or 10; rejected and
                // deleted orders keep their old timestamp.
                if (!order.order_status_id.equalsIgnoreCase("5") && !order.order_status_id.equalsIgnoreCase("10")){
                    order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(),Constants.PHP_DATE_TIME_FORMAT_ZULU);
                }

                // The order is saved even when it is about to be deleted below.
                appDatabase.orderDao().update(order);
                if (!Validators.isNullOrEmpty(order.order_type_id) && !Validators.isNullOrEmpty(order.order_status_id)){
                    // A dine-in order ("1") with a table and status 5 or 10 frees that table:
                    // status set to vacant and its last-order fields cleared before the table is
                    // written back with insert.
                    if (order.order_type_id.equalsIgnoreCase("1") && !Validators.isNullOrEmpty(order.table_id) && (order.order_status_id.equalsIgnoreCase("5") || order.order_status_id.equalsIgnoreCase("10"))) {
                        Table table = appDatabase.tableDao().view(order.table_id);
                        if (table != null && vacantStatus != null){
                            table.status = vacantStatus.status;
                            table.last_order_total = 0;
                            table.last_order_id = null;
                            table._last_order_id = 0;
                            table.last_order_created_at = null;
                            table.table_status_id = vacantStatus.id;
                            appDatabase.tableDao().insert(table);
                        }
                    }
                }

                // Exact-text match, ignoring case, on the status set by deleteOrderAction; the row
                // is removed after being saved above.
                if (order.order_status.equalsIgnoreCase("Order Deleted")){
                    appDatabase.orderDao().delete(order);
                }


            } catch (NumberFormatException e) {
               // Only a NumberFormatException is caught here, e.g. a service_charge setting of
               // "abc" in Float.parseFloat.
               e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            // Runs on the main thread, so callbacks that update views or dismiss the sheet can do
            // so directly.
            if (nextMethod!=null){
                try {
                    nextMethod.call();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
