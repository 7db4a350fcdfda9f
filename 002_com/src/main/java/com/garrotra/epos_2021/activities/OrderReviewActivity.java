/*
 * Runs the checkout screen for one order held in the local database. A background task loads the
 * order with its items, split groups and payments, and it recomputes each group's share of service
 * charge, discount and gratuity. It also recomputes the order's total and status. The results feed
 * the item list, the split-group strip and a payment fragment in flContainer. Edits and deletions
 * are written on worker threads under the app lock, then followed by a fresh load. Send, print and
 * edit actions finish the activity with RESULT_OK, and send and print also put an "order_action"
 * extra in the result. The shared state is order, orderItems, selectedSplit and the cart/split
 * totals. Background code writes them and main-thread code reads them. fetchOffline's completion
 * uses the views and adapters made in initViews, so those must exist before any load finishes.
 */
package com.garrotra.epos_2021.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.Links;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.OrderReviewItemsAdapter;
import com.garrotra.epos_2021.adapters.SplitGroupAdapter;
import com.garrotra.epos_2021.base.BaseActivity;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.daos.relations.OrderItemWithAddonsIngredients;
import com.garrotra.epos_2021.daos.relations.OrderWithItems;
import com.garrotra.epos_2021.fragment.AmountSelectionFragment;
import com.garrotra.epos_2021.fragment.OrderItemViewDialogFragment;
import com.garrotra.epos_2021.fragment.PaymentMethodSelectionFragment;
import com.garrotra.epos_2021.fragment.PrintOptionsDialogFragment;
import com.garrotra.epos_2021.fragment.SendOrderDialogFragment;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.merchant.fragments.EnterAmountSplitDialogFragment;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.Discount;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.online.models.OnlineReservation;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class OrderReviewActivity extends BaseActivity {

    /**
     * App-wide singleton whose preferences and database are captured once, when the activity is
     * constructed, and used for every read and write here.
     */
    public MyApp myApp = MyApp.getInstance();
    public MyPreferences myPreferences = myApp.myPreferences;
    public AppDatabase appDatabase = myApp.appDatabase;
    /**
     * Local row ids taken from the intent; a split id of 0 means no group is chosen yet, in which
     * case each load picks the order's first split group.
     */
    int _order_id, _order_split_id;
    /**
     * Figures passed in by the caller; total_paid is overwritten on each load with the paid sum of
     * the selected split group when one is chosen.
     */
    float total, total_paid;
    /**
     * Decides the first fragment: an empty value opens payment method selection, anything else
     * opens amount selection.
     */
    String payment_method;
    FragmentManager manager;
    private Order order;
    private Chip ivBack, ivDrawerBack;
    private TextView tvPreviousScreen, tvEditQty, tvText, tvDiscountSplit, tvDiscountSplitValue, tvGroupServiceText,
            tvGroupServiceFee, tvGroupGratuityText, tvGroupGratuityFee;
    private RecyclerView rvOrderItems, rvSplitGroup;
    private OrderReviewItemsAdapter orderItemsAdapter;
    private SplitGroupAdapter splitGroupAdapter;
    private MaterialCardView cvEditOrder, cvSendOrder, cvPrintOrder;
    private MaterialButton btnSplitServiceCharge, btnDiscountSplit, btnGratuitySplit;
    /**
     * Filled in loadSettings with the payment title and payment type setting values, keyed by the
     * setting names.
     */
    private HashMap<String, String> settingsMap = new HashMap<>();
    private LinearLayout llDone, llMainLayout, llServiceChargeGroup, llDiscountGroup, llGratuityGroup;
    private DrawerLayout drawerLayout;
    /**
     * Split group whose items and per-group charges are shown. It is replaced on each load from
     * the database, so edits made to it in memory must also be written through the split DAO.
     */
    private OrderSplit selectedSplit;
    public Business selectedBusiness;
    /**
     * The orderSplitTotal values are sums of what is already allotted to all groups, rebuilt on
     * each load. The cart values are working figures used while recomputing order totals.
     */
    private float orderSplitTotalServiceCharge = 0,
            orderSplitTotalDiscount = 0, orderSplitTotalGratuity = 0, cartGrandTotal = 0, cartSubTotal = 0,
            cartDiscount = 0, cartGratuity = 0, cartServiceCharge = 0, cartDeliveryCharge = 0;
    /**
     * serviceChargeAutoMode turns false when service_charge_type_option is "manual".
     * serviceChargeEnabled starts from the site setting and each load narrows it by order type.
     * discountEnabled turns off for item-based splits. autoDiscountApplied lets an automatic
     * discount be cleared once no discount is eligible.
     */
    private boolean serviceChargeAutoMode = true, serviceChargeEnabled = false, serviceChargeVisible = false,
            discountEnabled = true, autoDiscountApplied = false;

    /**
     * The same list instance is handed to the item adapter, so loads clear and refill it in place.
     * It holds only the selected group's items plus items with no group.
     */
    private ArrayList<OrderItem> orderItems = new ArrayList<>();
    /**
     * Backing list of the split-group adapter, refilled from order.order_splits in updateViews.
     */
    private final ArrayList<OrderSplit> orderSplits = new ArrayList<>();
    /**
     * The print, send and service-charge settings below are looked up once in loadSettings and
     * stay null when the site has no such setting.
     */
    private SiteSetting sendOrderMainSetting;
    private SiteSetting printAllMainSetting;
    private SiteSetting printBillMainSetting;
    private SiteSetting sendOrderUpdateMainSetting;
    private SiteSetting sendDupOrderMainSetting;
    private SiteSetting sendDupOrderUpdateMainSetting;
    private SiteSetting serviceChargeSetting;
    private SiteSetting serviceChargeTypeSetting;
    private SiteSetting sendOrderActionSetting;
    /**
     * Set at the end of each load: false whenever the order has a split type, otherwise true until
     * payments cover the total.
     */
    boolean canEditOrder;
    /**
     * loadSettings always sets isDeletedItemDisplayOnScreen true, so deletions here keep the row
     * flagged is_delete instead of removing it. The ...Display flag comes from a site setting and
     * goes only to the adapter.
     */
    boolean isDeletedItemDisplayOnScreen = false;
    boolean isDeletedItemDisplayOnScreenDisplay = false;

    @Override
    protected void setXML() {
        // Inflates the layout and keeps the fragment manager that changeFragment and onBackPressed
        // rely on.
        super.setXML();
        setContentView(R.layout.activity_order_review);
        manager = getSupportFragmentManager();
    }

    @Override
    protected void manageIntents() {
        // Missing extras fall back to 0, 0F or null; any exception is printed and the defaults
        // stay.
        super.manageIntents();
        try {
            if (getIntent() != null) {
                _order_id = getIntent().getIntExtra("_order_id", 0);
                _order_split_id = getIntent().getIntExtra("_order_split_id", 0);
                total = getIntent().getFloatExtra("order_total", 0F);
                payment_method = getIntent().getStringExtra("payment_method");
                total_paid = getIntent().getFloatExtra("paid_amount", 0F);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The load runs asynchronously, so the first fragment appears before the data. When the
        // load finishes it either refreshes an AmountSelectionFragment directly or broadcasts an
        // order update for the other fragment.
        super.onCreate(savedInstanceState);
        try {
            // Starts the asynchronous load of the order before the first fragment is chosen.
            fetchOffline();
            // An empty payment method sends the user to choose one first; otherwise the amount
            // screen opens straight away.
            if (Validators.isNullOrEmpty(payment_method)) {
                changeFragment(new PaymentMethodSelectionFragment());
            } else {
                changeFragment(new AmountSelectionFragment());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers are registered here and removed in onPause, so fragment-change and push
        // broadcasts are handled only while this screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(fragmentChangeReceiver, new IntentFilter(Constants.FRAGMENT_CHANGE));
        LocalBroadcastManager.getInstance(OrderReviewActivity.this).registerReceiver(push_receiver, new IntentFilter(Constants.PUSH_NOTIFICATION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both receivers are fields assigned at construction, so these null checks only guard the
        // unregister calls.
        if (push_receiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(push_receiver);
        if (fragmentChangeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(fragmentChangeReceiver);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // Setup order matters: loadSettings fills the flags that setAdapters passes to the item
        // adapter and the settings that setButtonVisibilties reads.
        super.initViews();
        try {
            if (myPreferences.getLoggedInAdmin() != null) {
                selectedBusiness = myPreferences.getLoggedInAdmin().selected_business;
            }
            // Clears the app-wide payment-link flag each time this screen is built.
            myApp.isPaymentLinkSent = false;
            ivBack = findViewById(R.id.chipBack);
            tvPreviousScreen = findViewById(R.id.tvPreviousScreen);
            TextView tvCurrentScreen = findViewById(R.id.tvCurrentScreen);
            tvEditQty = findViewById(R.id.tvEditQty);
            btnSplitServiceCharge = findViewById(R.id.btnSplitServiceCharge);
            btnDiscountSplit = findViewById(R.id.btnDiscountSplit);
            btnGratuitySplit = findViewById(R.id.btnGratuitySplit);
            rvOrderItems = findViewById(R.id.rvSelectedProducts);
            cvEditOrder = findViewById(R.id.cvEditOrder);
            cvSendOrder = findViewById(R.id.cvSendOrder);
            cvPrintOrder = findViewById(R.id.cvPrintOrder);
            llDone = findViewById(R.id.llDone);
            llMainLayout = findViewById(R.id.llMainLayout);
            llServiceChargeGroup = findViewById(R.id.llServiceChargeGroup);
            llDiscountGroup = findViewById(R.id.llDiscountGroup);
            llGratuityGroup = findViewById(R.id.llGratuityGroup);
            drawerLayout = findViewById(R.id.drawer_layout);
            ivDrawerBack = findViewById(R.id.chipDrawerBack);
            rvSplitGroup = findViewById(R.id.rvSplitGroups);
            tvText = findViewById(R.id.tvText);
            tvGroupServiceText = findViewById(R.id.tvGroupServiceText);
            tvGroupServiceFee = findViewById(R.id.tvGroupServiceFee);
            tvDiscountSplit = findViewById(R.id.tvDiscountSplit);
            tvDiscountSplitValue = findViewById(R.id.tvDiscountSplitValue);
            tvGroupGratuityText = findViewById(R.id.tvGroupGratuityText);
            tvGroupGratuityFee = findViewById(R.id.tvGroupGratuityFee);
            tvCurrentScreen.setText("> Checkout");

            // Locked closed, so swiping cannot open the side drawer; the drawer back chip only
            // closes it.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            // Settings must be loaded before setAdapters and setButtonVisibilties, which read the
            // flags and settings filled here.
            loadSettings();
            setAdapters();
            setButtonVisibilties();
            setListeners();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reloads the order on a background task. Once onPostExecute has refreshed the header and
     * updateViews, this callback redraws the item list. It then either asks a visible
     * AmountSelectionFragment to update or broadcasts EPOS_ORDER_UPDATE carrying the current split
     * id. Listeners also call this from worker threads after writing to the database.
     */
    private void fetchOffline() {
        try {
            new FetchOrderOfflineAsyncTask(() -> {
                rvOrderItems.post(() -> {
                    orderItemsAdapter.notifyDataSetChanged();
                });
                // Only AmountSelectionFragment is updated directly; any other fragment in the
                // container learns of the change through the broadcast below.
                Fragment f1 = getSupportFragmentManager().findFragmentById(R.id.flContainer);
                if (f1 instanceof AmountSelectionFragment) {
                    AmountSelectionFragment fragment = (AmountSelectionFragment) f1;
                    fragment.updateData();
                } else {
                    myApp.notifyCart(OrderReviewActivity.this,
                        new Intent(Constants.EPOS_ORDER_UPDATE).putExtra("refresh", true)
                                .putExtra("_order_split_id", _order_split_id));
                }
                return null;
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True unless the order is split by "person" or its status id is "5", the status this class
     * labels "Order Completed". A null or empty split type passes the first test.
     */
    private boolean isValidToPlaceOrder() {
        return (Validators.isNullOrEmpty(order.split_type) ||
                !order.split_type.equalsIgnoreCase("person")) && !order.order_status_id.equalsIgnoreCase("5");
    }

    private void setButtonVisibilties() {
        try {
            // The send card needs the user's send_order list permission and at least one send
            // setting that showSendOrderButton treats as enabled.
            if (MyApp.userPermission != null && MyApp.userPermission.send_order.actions.list && showSendOrderButton()) {
                cvSendOrder.setVisibility(View.VISIBLE);
            } else {
                cvSendOrder.setVisibility(View.GONE);
            }

            if (showPrintButton()) {
                cvPrintOrder.setVisibility(View.VISIBLE);
            } else {
                cvPrintOrder.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean showPrintButton() {
        // Without a permission object, or with neither print permission, the print card stays
        // hidden whatever the settings say.
        if (MyApp.userPermission == null || !(MyApp.userPermission.print_all.actions.list
                || MyApp.userPermission.print_bill.actions.list)) {
            return false;
        }
        // If neither print setting exists, the card is hidden. Once at least one exists, a missing
        // one counts as enabled. For example, bill "0" with no print-all setting still returns
        // true.
        if (printBillMainSetting != null || printAllMainSetting != null) {
            if (printBillMainSetting == null || (!printBillMainSetting.value.equalsIgnoreCase("false") &&
                    !printBillMainSetting.value.equalsIgnoreCase("0"))) {
                return true;
            }
            return printAllMainSetting == null || (!printAllMainSetting.value.equalsIgnoreCase("false") &&
                    !printAllMainSetting.value.equalsIgnoreCase("0"));
        }
        return false;
    }

    private boolean showSendOrderButton() {
        // Uses the same rule as the print check across the four send settings. With none defined
        // the button is hidden. Otherwise the first setting that is missing, or is anything but
        // "false" or "0", shows it. For example, a null update setting beside three "0" values
        // returns true.
        if (sendOrderMainSetting != null || sendOrderUpdateMainSetting != null || sendDupOrderMainSetting != null || sendDupOrderUpdateMainSetting != null) {
            if (sendOrderMainSetting == null || (!sendOrderMainSetting.value.equalsIgnoreCase("false") &&
                    !sendOrderMainSetting.value.equalsIgnoreCase("0"))) {
                return true;
            }
            if (sendOrderUpdateMainSetting == null || (!sendOrderUpdateMainSetting.value.equalsIgnoreCase("false") &&
                    !sendOrderUpdateMainSetting.value.equalsIgnoreCase("0"))) {
                return true;
            }
            if (sendDupOrderMainSetting == null || (!sendDupOrderMainSetting.value.equalsIgnoreCase("false") &&
                    !sendDupOrderMainSetting.value.equalsIgnoreCase("0"))) {
                return true;
            }
            return sendDupOrderUpdateMainSetting == null || (!sendDupOrderUpdateMainSetting.value.equalsIgnoreCase("false") &&
                    !sendDupOrderUpdateMainSetting.value.equalsIgnoreCase("0"));
        }
        return false;
    }

    private void setListeners() {
        try {
            // The back chip goes through onBackPressed, so it follows the same fragment-aware back
            // rules.
            ivBack.setOnClickListener(v -> onBackPressed());
            // Removing a group's service charge clears it in memory and in the database on a
            // worker thread, then reloads. updateViews makes the label clickable only while the
            // group is not fully paid.
            tvGroupServiceText.setOnClickListener(v -> {
                if(selectedSplit != null) {
                    selectedSplit.service_charge = 0;
                    new Thread(() -> {
                        appDatabase.orderSplitDao().updateServiceCharge(0, selectedSplit._id);
                        fetchOffline();
                        ToastUtils.makeSnackToast(OrderReviewActivity.this,
                                "Service charge has been removed");
                    }).start();
                }
            });
            // Same removal flow for the selected group's gratuity.
            tvGroupGratuityText.setOnClickListener(v -> {
                if(selectedSplit != null) {
                    selectedSplit.gratuity = 0;
                    new Thread(() -> {
                        appDatabase.orderSplitDao().updateGratuity(0, selectedSplit._id);
                        fetchOffline();
                        ToastUtils.makeSnackToast(OrderReviewActivity.this,
                                "Gratuity has been removed");
                    }).start();
                }
            });
            // Same removal flow for the selected group's discount.
            tvDiscountSplit.setOnClickListener(v -> {
                if(selectedSplit != null) {
                    selectedSplit.discount = 0;
                    new Thread(() -> {
                        appDatabase.orderSplitDao().updateDiscount(0, selectedSplit._id);
                        fetchOffline();
                        ToastUtils.makeSnackToast(OrderReviewActivity.this,
                                "Discount has been removed");
                    }).start();
                }
            });
            ivDrawerBack.setOnClickListener(v -> drawerLayout.closeDrawer(Gravity.END));
            tvEditQty.setOnClickListener(v -> toggleEditOption());
            llDone.setOnClickListener(v -> toggleEditOption());
            // Returns RESULT_OK without extras, so the caller reopens order editing rather than
            // printing or sending.
            cvEditOrder.setOnClickListener(v -> {
                setResult(RESULT_OK);
                finish();
            });
            cvSendOrder.setOnClickListener(view -> {
                // When exactly one send action is enabled, it is used without asking. With zero or
                // several enabled, the dialog is shown, and its String result is the chosen action
                // id.
                Pair<Integer, String> onlyOneItemInSendOrder = isOnlyOneItemInSendOrder();
                if (onlyOneItemInSendOrder.first == 1) {
                    orderUpdatePrint(onlyOneItemInSendOrder.second);
                } else {
                    SendOrderDialogFragment sendOrderDialogFragment = getInstanceSendOrder(sendOrderMainSetting, sendOrderUpdateMainSetting, sendDupOrderMainSetting, sendDupOrderUpdateMainSetting);
                    sendOrderDialogFragment.show(getSupportFragmentManager(), "send_order");
                    sendOrderDialogFragment.setDialogDismissListener(object -> {
                        if (object instanceof String) {
                            orderUpdatePrint((String) object);
                        }
                    });
                }
            });
            cvPrintOrder.setOnClickListener(view -> {
                // The print dialog returns the chosen action as a String. That action is passed
                // back in "order_action" with the print flags set, and the activity finishes.
                PrintOptionsDialogFragment printOptionsDialogFragment = myApp.getInstancePrintOptions(printBillMainSetting, printAllMainSetting);
                printOptionsDialogFragment.show(getSupportFragmentManager(), "print_options");
                printOptionsDialogFragment.setDialogDismissListener(object -> {
                    if (object instanceof String) {
                        myPreferences.saveIsPrintBill(true);
                        myApp.needToPrint = true;
                        Intent intent = new Intent();
                        intent.putExtra("order_action", (String) object);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            });
            // Lets staff assign part of the order's service charge to the selected group. For
            // example, an order charge of 10 with 6 already spread across groups allows at most 4.
            btnSplitServiceCharge.setOnClickListener(view -> {
                if (selectedSplit != null) {
                    float due = (order.service_charge - orderSplitTotalServiceCharge);
                    EnterAmountSplitDialogFragment fragmentAlert = getInstanceEnterAmount(due, "Please enter amount less than or equal to ");
                    fragmentAlert.show(getSupportFragmentManager(), "enter_miles");
                    fragmentAlert.setDialogDismissListener((f, s) -> {
                        if (f != null) {
                            new Thread(() -> {
                                // When adding f makes the allotted sum reach the order charge
                                // (orderPaymentStatus returns 1, the result that marks an order
                                // completed in the delete path), every group is first switched
                                // with updateAutoServiceChargeType. In either case f is then added
                                // to the selected group and stored.
                                if (CommonFunctions.orderPaymentStatus(order.service_charge,
                                        orderSplitTotalServiceCharge+f) == 1) {
                                    for (OrderSplit sp : order.order_splits) {
                                        appDatabase.orderSplitDao().updateAutoServiceChargeType(sp._id);
                                    }

                                    if (selectedSplit != null) {
                                        selectedSplit.service_charge += f;
                                        appDatabase.orderSplitDao().updateServiceCharge(
                                                selectedSplit.service_charge, selectedSplit._id);
                                    }
                                } else {
                                    if (selectedSplit != null) {
                                        selectedSplit.service_charge += f;
                                        appDatabase.orderSplitDao().updateServiceCharge(
                                                selectedSplit.service_charge, selectedSplit._id);
                                    }
                                }
                                fetchOffline();
                                ToastUtils.makeSnackToast(OrderReviewActivity.this,
                                        "Service charge has been added");
                            }).start();
                        }
                    });
                }
            });

            // Same allotment flow for the order discount. Every group is switched with
            // updateAutoDiscountType once the allotted sum plus f reaches the order discount.
            btnDiscountSplit.setOnClickListener(view -> {
                if (selectedSplit != null) {
                    float due = (order.discount - orderSplitTotalDiscount);
                    EnterAmountSplitDialogFragment fragmentAlert = getInstanceEnterAmount(due, "Please enter amount less than or equal to ");
                    fragmentAlert.show(getSupportFragmentManager(), "enter_miles");
                    fragmentAlert.setDialogDismissListener((f, s) -> {
                        if (f != null) {
                            new Thread(() -> {
                                if (CommonFunctions.orderPaymentStatus(order.discount,
                                        orderSplitTotalDiscount+f) == 1) {
                                    for (OrderSplit sp : order.order_splits) {
                                        appDatabase.orderSplitDao().updateAutoDiscountType(sp._id);
                                    }
                                }
                                if (selectedSplit != null) {
                                    selectedSplit.discount += f;
                                    appDatabase.orderSplitDao().updateDiscount(
                                            selectedSplit.discount, selectedSplit._id);
                                }
                                fetchOffline();
                                ToastUtils.makeSnackToast(OrderReviewActivity.this,
                                        "Discount has been added");
                            }).start();
                        }
                    });
                }
            });

            // Same allotment flow for gratuity, using updateAutoGratuityType once the allotted sum
            // plus f reaches the order gratuity.
            btnGratuitySplit.setOnClickListener(view -> {
                if (selectedSplit != null) {
                    float due = (order.gratuity - orderSplitTotalGratuity);
                    EnterAmountSplitDialogFragment fragmentAlert = getInstanceEnterAmount(due, "Please enter amount less than or equal to ");
                    fragmentAlert.show(getSupportFragmentManager(), "enter_miles");
                    fragmentAlert.setDialogDismissListener((f, s) -> {
                        if (f != null) {
                            new Thread(() -> {
                                if (CommonFunctions.orderPaymentStatus(order.gratuity,
                                        orderSplitTotalGratuity+f) == 1) {
                                    for (OrderSplit sp : order.order_splits) {
                                        appDatabase.orderSplitDao().updateAutoGratuityType(sp._id);
                                    }
                                }
                                if (selectedSplit != null) {
                                    selectedSplit.gratuity += f;
                                    appDatabase.orderSplitDao().updateGratuity(
                                            selectedSplit.gratuity, selectedSplit._id);
                                }
                                fetchOffline();
                                ToastUtils.makeSnackToast(OrderReviewActivity.this,
                                        "Gratuity has been added");
                            }).start();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each setting is passed to the dialog as its Gson JSON text; a null setting becomes the JSON
     * text "null".
     */
    public SendOrderDialogFragment getInstanceSendOrder(SiteSetting sendOrderMainSetting, SiteSetting sendOrderUpdateMainSetting, SiteSetting sendDupOrderMainSetting, SiteSetting sendDupOrderUpdateMainSetting) {
        SendOrderDialogFragment fragment = new SendOrderDialogFragment();
        Bundle args = new Bundle();
        args.putString("sendOrderMainSetting", new Gson().toJson(sendOrderMainSetting));
        args.putString("sendOrderUpdateMainSetting", new Gson().toJson(sendOrderUpdateMainSetting));
        args.putString("sendDupOrderMainSetting", new Gson().toJson(sendDupOrderMainSetting));
        args.putString("sendDupOrderUpdateMainSetting", new Gson().toJson(sendDupOrderUpdateMainSetting));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Counts the send settings set to "true" or "1", and returns that count with the action id of
     * the last enabled one, checked in the order 1, 3, 2, 4. For example, only the
     * duplicate-update setting enabled gives (1, "4"). If none is enabled, the count is 0 and the
     * id is empty.
     */
    private Pair<Integer, String> isOnlyOneItemInSendOrder() {
        String order_action_id = "";
        int countSiteActions = 0;
        if (sendOrderMainSetting != null && sendOrderMainSetting.value.equalsIgnoreCase("true") || sendOrderMainSetting != null && sendOrderMainSetting.value.equalsIgnoreCase("1")) {
            order_action_id = "1";
            countSiteActions++;
        }
        if (sendOrderUpdateMainSetting != null && sendOrderUpdateMainSetting.value.equalsIgnoreCase("true") || sendOrderUpdateMainSetting != null && sendOrderUpdateMainSetting.value.equalsIgnoreCase("1")) {
            order_action_id = "3";
            countSiteActions++;
        }
        if (sendDupOrderMainSetting != null && sendDupOrderMainSetting.value.equalsIgnoreCase("true") || sendDupOrderMainSetting != null && sendDupOrderMainSetting.value.equalsIgnoreCase("1")) {
            order_action_id = "2";
            countSiteActions++;
        }
        if (sendDupOrderUpdateMainSetting != null && sendDupOrderUpdateMainSetting.value.equalsIgnoreCase("true") || sendDupOrderUpdateMainSetting != null && sendDupOrderUpdateMainSetting.value.equalsIgnoreCase("1")) {
            order_action_id = "4";
            countSiteActions++;
        }
        return new Pair<>(countSiteActions, order_action_id);
    }

    /**
     * Stores the chosen action on the order and recomputes and saves the totals first. After that,
     * when send_order_action is "prep_ticket", it maps ids 1, 2, 3 and 4 to full, duplicate,
     * updated and duplicate-updated print actions. Without "prep_ticket", or for another id, the
     * returned action stays empty; another id also triggers onBackPressed before the finish below.
     */
    private void orderUpdatePrint(String order_action_id) {
        myPreferences.saveIsPrintBill(true);
        order.order_action_id = order_action_id;
        new UpdateOrderAsyncTask(() -> {
            String order_print_action_setting = "";
            if (sendOrderActionSetting != null && sendOrderActionSetting.value.equalsIgnoreCase("prep_ticket")) {
                if (order.order_action_id.equalsIgnoreCase("1")) {
                    order_print_action_setting = "full_order";
                } else if (order.order_action_id.equalsIgnoreCase("2")) {
                    order_print_action_setting = "duplicate_order";
                } else if (order.order_action_id.equalsIgnoreCase("3")) {
                    order_print_action_setting = "updated_order";
                } else if (order.order_action_id.equalsIgnoreCase("4")) {
                    order_print_action_setting = "duplicate_updated_order";
                } else {
                    onBackPressed();
                }
            }
            myApp.needToPrint = true;
            Intent intent = new Intent();
            intent.putExtra("order_action", order_print_action_setting);
            setResult(RESULT_OK, intent);
            finish();
            return null;
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads the current mode from the first item's shouldEdit and flips every item to the
     * opposite. An empty list counts as editable, so it switches to non-editing. For example,
     * shouldEdit false shows the Done bar and sets all items to true.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void toggleEditOption() {
        try {
            boolean can_edit;
            if (orderItems != null && orderItems.size() > 0 && orderItems.size() > 0) {
                can_edit = orderItems.get(0).shouldEdit;
            } else {
                can_edit = true;
            }
            if (!can_edit) {
                llDone.setVisibility(View.VISIBLE);
                tvEditQty.setVisibility(View.GONE);
                updateEditOrderItems(true);
            } else {
                llDone.setVisibility(View.GONE);
                tvEditQty.setVisibility(View.VISIBLE);
                updateEditOrderItems(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setAdapters() {
        try {
            // The adapter gets three callbacks: tapping an item saves its edit, the second
            // listener deletes it, and the third opens its details.
            orderItemsAdapter = new OrderReviewItemsAdapter(orderItems, isDeletedItemDisplayOnScreenDisplay, new RecyclerviewItemClickListener() {
                @Override
                public void onItemClick(int position, Object object) {
                    OrderItem orderItem = (OrderItem) object;
                    editProduct(orderItem, position);
                }
            }, (position, obj) -> {
                OrderItem orderItem = (OrderItem) obj;
                // A delete is refused when the order is split by person, is completed, or has any
                // payment. A refused delete reloads from the database so the list shows the item
                // again.
                boolean isInvalidOrder = !isValidToPlaceOrder();
                if (order.total_paid > 0) {
                    ToastUtils.showSnackBar(this, llMainLayout, "Cannot change in paid order", "failed");
                    isInvalidOrder = true;
                }
                // Items in a group are compared with selectedSplit's paid amount. The list shows
                // only the selected group's items plus unassigned ones, whose split id of 0 skips
                // this test.
                if (orderItem._order_split_id > 0 && selectedSplit.paid_amount > 0) {
                    ToastUtils.showSnackBar(this, llMainLayout, "Cannot change in paid split group", "failed");
                    fetchOffline();
                } else {
                    if (isInvalidOrder) {
                        fetchOffline();
                        return;
                    }
                    UploadOrderAsyncTaskRxJava(orderItem);
                }
            }, (position, obj) -> {
                OrderItem orderItem = (OrderItem) obj;
                openOrderItemDetails(orderItem);
            });
            // The grid span comes from a resource integer, so it can differ by screen
            // configuration.
            rvOrderItems.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.order_review_items_span)));
            rvOrderItems.setAdapter(orderItemsAdapter);


            // Choosing a different group switches the split id, resets the container to payment
            // method selection and reloads. Tapping the group already selected does nothing.
            splitGroupAdapter = new SplitGroupAdapter(orderSplits, (position, object) -> {
                OrderSplit orderSplit = (OrderSplit) object;
                if (_order_split_id != orderSplit._id) {
                    _order_split_id = orderSplit._id;
                    selectedSplit = orderSplit;
                    changeFragment(new PaymentMethodSelectionFragment());
                    fetchOffline();
                }
            });
            rvSplitGroup.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rvSplitGroup.setAdapter(splitGroupAdapter);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    private void UploadOrderAsyncTaskRxJava(OrderItem orderItem) {
        try {
            Observable.fromCallable(() -> {

                MyApp.lock.lock();
                try {
                    cartSubTotal -= orderItem.total;
                    orderItem.is_delete = true;
                    orderItem.sent_to_kitchen_quantity = 0;
                    // isDeletedItemDisplayOnScreen is forced true in loadSettings, so this path
                    // keeps the row with is_delete set and zero quantity sent to the kitchen.
                    if (isDeletedItemDisplayOnScreen) {
                        myApp.appDatabase.orderItemDao().update(orderItem);
                    } else {
                        myApp.appDatabase.orderItemDao().delete(orderItem);
                    }
                    // The subtotal is re-read from the database after the delete, replacing the
                    // local subtraction above as the value used from here on.
                    order.sub_total = myApp.appDatabase.orderDao().getItemSubTotal(order._id);
                    LogUtils.e("ORDER::", "Order Sub Total::" + order.sub_total);
                    cartSubTotal = order.sub_total;
                    LogUtils.e("ORDER::", "Cart Sub Total::" + cartSubTotal);
                    if (serviceChargeEnabled) {
                        if (serviceChargeAutoMode && !order.is_auto_service_charge_remove) {
                            // Automatic mode reads the rate from the service_charge setting. A
                            // "flat" type uses the rate as the amount; otherwise it is a
                            // percentage, so a rate of 10 on a subtotal of 50 gives 5. A
                            // non-numeric setting throws here, skipping the rest of the
                            // recalculation.
                            float sc_rate = Float.parseFloat(serviceChargeSetting.value);
                            order.service_charge_type = serviceChargeTypeSetting.value;
                            if (serviceChargeTypeSetting.value.equalsIgnoreCase("flat")) {
                                cartServiceCharge = sc_rate;
                            } else {
                                if (sc_rate > 0) {
                                    order.percentage_service_charge = sc_rate;
                                    cartServiceCharge = (cartSubTotal * sc_rate) / 100;
                                } else {
                                    cartServiceCharge = 0;
                                }
                            }
                        } else if (order.percentage_service_charge > 0) {
                            cartServiceCharge = (cartSubTotal * order.percentage_service_charge) / 100;
                        }

                    } else {
                        if (order.percentage_service_charge > 0) {
                            cartServiceCharge = (cartSubTotal * order.percentage_service_charge) / 100;
                        }
                    }


                    if (discountEnabled) {
                        // Finds discounts whose day and order-type fields contain the current day
                        // and order type, for today's date and this subtotal. Only the first
                        // result is used.
                        List<Discount> discounts = appDatabase.discountDao().eligibleDiscounts("%"
                                        + myApp.current_day + "%", "%" + order.order_type_id + "%", order.sub_total,
                                CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"),
                                CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"));
                        if (discounts.size() > 0) {
                            Discount discount = discounts.get(0);
                            autoDiscountApplied = false;
                            if (!Validators.isNullOrEmpty(discount.discount_type) && discount.discount_type.equalsIgnoreCase("flat")) {
                                // A flat discount uses its amount as is, and a percentage one
                                // scales the subtotal, so 10% of 40 gives 4. Either gives 0 when
                                // the subtotal is not positive.
                                cartDiscount = cartSubTotal > 0 ? discount.discount : 0;
                                autoDiscountApplied = true;
                            }

                            if (!Validators.isNullOrEmpty(discount.discount_type) && discount.discount_type.equalsIgnoreCase("percentage")) {
                                cartDiscount = cartSubTotal > 0 ? (cartSubTotal * discount.discount) / 100 : 0;
                                autoDiscountApplied = true;
                            }
                        } else if (autoDiscountApplied) {
                            cartDiscount = 0;
                        }
                    }

                    cartDeliveryCharge = order.delivery_charge;
                    cartGratuity = order.gratuity;
                    order.discount = cartDiscount;
                    order.service_charge = cartServiceCharge;
                    // For example, subtotal 40 + gratuity 2 + service charge 4 + delivery 0 -
                    // discount 4 gives 42.
                    cartGrandTotal = (cartSubTotal + cartGratuity + cartServiceCharge + order.delivery_charge) - cartDiscount;
                    order.total = (cartGrandTotal);
                    // The update time is refreshed unless the status id is "5" or "10".
                    if (!order.order_status_id.equalsIgnoreCase("5") && !order.order_status_id.equalsIgnoreCase("10")) {
                    order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), com.garrotra.epos_2021.utils.Constants.PHP_DATE_TIME_FORMAT_ZULU);
                    }
                    // A payment result of 1 for the new total against what is already paid marks
                    // the order "5", "Order Completed".
                    if (CommonFunctions.orderPaymentStatus(order.total, order.total_paid) == 1) {
                        order.order_status_id = "5";
                        order.order_status = "Order Completed";
                    }
                    appDatabase.orderDao().update(order);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    MyApp.lock.unlock();
                }
                return true;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean value) {
                    fetchOffline();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openOrderItemDetails(OrderItem orderItem) {

        try {
            // The item is passed to the dialog as JSON, so the dialog works on its own copy rather
            // than the list entry.
            OrderItemViewDialogFragment dialogFragment = getInstanceOrderItemView(orderItem);
            dialogFragment.show(getSupportFragmentManager(), "show");
            dialogFragment.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OrderItemViewDialogFragment getInstanceOrderItemView(OrderItem orderItem) {
        OrderItemViewDialogFragment fragment = new OrderItemViewDialogFragment();
        Bundle args = new Bundle();
        args.putString("order_item", new Gson().toJson(orderItem));
        fragment.setArguments(args);
        return fragment;
    }

    private void loadSettings() {
        try {
            SiteSetting site_is_screen_item_display = myApp.findSetting(Constants.IS_DELETE_DISPLAY_ON_SCREEN);
            // True only when the setting exists and reads "true" or "1". This value goes to the
            // adapter and is separate from the flag forced on below.
            isDeletedItemDisplayOnScreenDisplay = site_is_screen_item_display != null && (site_is_screen_item_display.value.equalsIgnoreCase("true") || site_is_screen_item_display.value.equalsIgnoreCase("1"));
            // Forced on, so every delete and zero-quantity update in this class is a soft delete
            // that keeps the row with is_delete set.
            isDeletedItemDisplayOnScreen = true;
            printAllMainSetting = myApp.findSetting("is_printall");
            printBillMainSetting = myApp.findSetting("is_printbill");
            sendOrderMainSetting = myApp.findSetting("is_sendorder");
            sendOrderUpdateMainSetting = myApp.findSetting("is_sendorderupdate");
            sendDupOrderMainSetting = myApp.findSetting("is_sendduplicateorder");
            sendDupOrderUpdateMainSetting = myApp.findSetting("is_sendduplicateorderupdate");
            sendOrderActionSetting = myApp.findSetting("send_order_action");
            SiteSetting is_service_charge = myApp.findSetting("is_service_charge");
            serviceChargeSetting = myApp.findSetting("service_charge");
            SiteSetting is_service_charge_type = myApp.findSetting("service_charge_type_option");
            serviceChargeTypeSetting = myApp.findSetting("service_charge_type");
            tvText.setVisibility(View.GONE);
            // Service charge is both enabled and visible only when is_service_charge reads "true"
            // or "1". Each load may then narrow serviceChargeEnabled by order type.
            if (is_service_charge != null && (is_service_charge.value.equalsIgnoreCase("true") || is_service_charge.value.equalsIgnoreCase("1"))) {
                serviceChargeEnabled = true;
                serviceChargeVisible = true;
            }

            // A "manual" type option counts only when service charge is enabled; otherwise
            // automatic mode stays on.
            if (serviceChargeEnabled && is_service_charge_type != null
                    && is_service_charge_type.value.equalsIgnoreCase("manual")) {
                serviceChargeAutoMode = false;
            }
            SiteSetting siteSetting_paid_title = myApp.findSetting("paid_payment_title");
            SiteSetting siteSetting_unpaid_title = myApp.findSetting("unpaid_payment_title");
            SiteSetting siteSetting_partial_title = myApp.findSetting("partial_payment_title");
            SiteSetting card_payment_type = myApp.findSetting("card_payment_type");
            SiteSetting cash_payment_type = myApp.findSetting("cash_payment_type");
            // These five settings are dereferenced without checks. If one is absent, the exception
            // ends the method in the catch below, with the earlier settings already loaded.
            settingsMap.put("paid_payment_title", siteSetting_paid_title.value);
            settingsMap.put("unpaid_payment_title", siteSetting_unpaid_title.value);
            settingsMap.put("partial_payment_title", siteSetting_partial_title.value);
            settingsMap.put("card_payment_type", card_payment_type.value);
            settingsMap.put("cash_payment_type", cash_payment_type.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void updateViews() {
        try {


            if (order.order_splits != null && order.order_splits.size() > 0) {

                // Also requires a saved group id above 0. Once the allotted service charge matches
                // the order's, payment status 1 hides the button.
                if (selectedSplit != null && order.service_charge > 0 && selectedSplit._id > 0) {
                    if(CommonFunctions.orderPaymentStatus(order.service_charge,
                            orderSplitTotalServiceCharge) != 1) {
                        btnSplitServiceCharge.setVisibility(View.VISIBLE);
                    } else {
                        btnSplitServiceCharge.setVisibility(View.GONE);
                    }
                } else {
                    btnSplitServiceCharge.setVisibility(View.GONE);
                }

                if (selectedSplit != null && order.discount > 0 && selectedSplit._id > 0) {
                    if(CommonFunctions.orderPaymentStatus(order.discount,
                            orderSplitTotalDiscount) != 1) {
                        btnDiscountSplit.setVisibility(View.VISIBLE);
                    } else {
                        btnDiscountSplit.setVisibility(View.GONE);
                    }
                } else {
                    btnDiscountSplit.setVisibility(View.GONE);
                }

                if (selectedSplit != null && order.gratuity > 0 && selectedSplit._id > 0) {
                    if(CommonFunctions.orderPaymentStatus(order.gratuity,
                            orderSplitTotalGratuity) != 1) {
                        btnGratuitySplit.setVisibility(View.VISIBLE);
                    } else {
                        btnGratuitySplit.setVisibility(View.GONE);
                    }
                } else {
                    btnGratuitySplit.setVisibility(View.GONE);
                }

                // selectedSplit is set on every load that finds splits: the first split when no id
                // was chosen, or the stored row for the chosen id.
                if (selectedSplit.service_charge > 0) {
                    // Once the group's payments cover its total, the remove icon and the click are
                    // taken away, so a paid group's charge cannot be removed.
                    if (CommonFunctions.orderPaymentStatus(selectedSplit.total, selectedSplit.paid_amount) == 1) {
                        tvGroupServiceText.setClickable(false);
                        tvGroupServiceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        tvGroupServiceText.setClickable(true);
                        tvGroupServiceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_green_close_18, 0, 0, 0);
                    }

                    llServiceChargeGroup.setVisibility(View.VISIBLE);
                    tvGroupServiceText.setText("Service charge for " + selectedSplit.group_name);
                    tvGroupServiceFee.setText(MyApp.currencySymbol + MyApp.df.format(selectedSplit.service_charge));
                } else {
                    llServiceChargeGroup.setVisibility(View.GONE);
                }

                if (selectedSplit.discount > 0) {
                    if (CommonFunctions.orderPaymentStatus(selectedSplit.total, selectedSplit.paid_amount) == 1) {
                        tvDiscountSplit.setClickable(false);
                        tvDiscountSplit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        tvDiscountSplit.setClickable(true);
                        tvDiscountSplit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_green_close_18, 0, 0, 0);
                    }

                    llDiscountGroup.setVisibility(View.VISIBLE);
                    tvDiscountSplit.setText("Discount for " + selectedSplit.group_name);
                    tvDiscountSplitValue.setText(MyApp.currencySymbol + MyApp.df.format(selectedSplit.discount));
                } else {
                    llDiscountGroup.setVisibility(View.GONE);
                }

                if (selectedSplit.gratuity > 0) {
                    if (CommonFunctions.orderPaymentStatus(selectedSplit.total, selectedSplit.paid_amount) == 1) {
                        tvGroupGratuityText.setClickable(false);
                        tvGroupGratuityText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        tvGroupGratuityText.setClickable(true);
                        tvGroupGratuityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_green_close_18, 0, 0, 0);
                    }

                    llGratuityGroup.setVisibility(View.VISIBLE);
                    tvGroupGratuityText.setText("Gratuity for " + selectedSplit.group_name);
                    tvGroupGratuityFee.setText(MyApp.currencySymbol + MyApp.df.format(selectedSplit.gratuity));
                } else {
                    llGratuityGroup.setVisibility(View.GONE);
                }

                rvSplitGroup.setVisibility(View.VISIBLE);
                // Refilled in place because the same list instance backs splitGroupAdapter.
                orderSplits.clear();
                orderSplits.addAll(order.order_splits);
                // canEditOrder is false for any order with a split type, so split orders normally
                // hide the edit controls here.
                if (!canEditOrder) {
                    tvEditQty.setVisibility(View.GONE);
                    llDone.setVisibility(View.GONE);
                } else {
                    tvEditQty.setVisibility(View.VISIBLE);
                }
                updateEditOrderItems(canEditOrder);
                // Marks the current group so the adapter can highlight it.
                splitGroupAdapter.selectedSplitId = _order_split_id;
                splitGroupAdapter.notifyDataSetChanged();
                // Every load of a split order resets the container to payment method selection.
                changeFragment(new PaymentMethodSelectionFragment());
            } else {
                rvSplitGroup.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void editProduct(OrderItem orderItem, int position) {
        // For orders split by person, a user with modify permission is stopped when the order
        // cannot be edited.
        try {
            if (!Validators.isNullOrEmpty(order.split_type) && order.split_type.equalsIgnoreCase("person")) {
                if (MyApp.userPermission != null
                        && MyApp.userPermission.modify.actions.list) {
                    if (!canEditOrder) {
                        return;
                    }
                }
            }
            OrderItem updateOrderItem = orderItem;
            ArrayList<OrderItem> orderItems = new ArrayList<OrderItem>();
            orderItems.add(updateOrderItem);
            // The steps are chained: the item is saved first, then UpdateOrderAsyncTask recomputes
            // totals from the stored item subtotals, then the screen reloads. Running the total
            // step earlier would read the old subtotal.
            new AddOrUpdateOrderItemAsyncTask(position, () -> {
                new UpdateOrderAsyncTask(() -> {
                    fetchOffline();
                    return null;
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return null;
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, orderItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMinusQuantityInDatabase(OrderItem dbOrderItem) {
        // Only in soft-delete mode, and only when the save runs with position -100. It inserts a
        // separate row already flagged deleted, copying the item's order, group and product
        // fields.
        if (isDeletedItemDisplayOnScreen) {
            OrderItem minusOrderItem = new OrderItem();
            minusOrderItem._order_id = dbOrderItem._order_id;
            minusOrderItem.order_id = dbOrderItem.order_id;
            minusOrderItem._order_split_id = dbOrderItem._order_split_id;
            minusOrderItem.order_split_id = dbOrderItem.order_split_id;
            minusOrderItem.product_name = dbOrderItem.product_name;
            minusOrderItem.product_id = dbOrderItem.product_id;
            minusOrderItem.product_short_name = dbOrderItem.product_short_name;
            minusOrderItem.product_description = dbOrderItem.product_description;
            minusOrderItem.created_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), com.garrotra.epos_2021.utils.Constants.PHP_DATE_TIME_FORMAT_ZULU);
            minusOrderItem.is_delete = true;
            // The unique id is built from the current seconds, business id, registered device id
            // and product id, so the row gets an identity of its own.
            minusOrderItem.item_unique_id = (System.currentTimeMillis() / 1000) + MyApp.getInstance().myPreferences.getBusinessId() + MyApp.getInstance().myPreferences.getRegisteredDevice().id + minusOrderItem.product_id;
            minusOrderItem.price = dbOrderItem.price;
            // Priced as one unit, while total copies the source item's subtotal plus its addon and
            // ingredient prices.
            minusOrderItem.sub_total = minusOrderItem.price * 1;
            minusOrderItem.total = dbOrderItem.sub_total + dbOrderItem.addons_price + dbOrderItem.ingredients_price;
            minusOrderItem.sent_to_kitchen_quantity = 0;
            appDatabase.orderItemDao().insert(minusOrderItem);
        }
    }

    /**
     * Swaps the fragment in flContainer. The current split id is first written into the intent, so
     * the new fragment gets it through the intent extras used as its arguments. Any "can_go_back"
     * back-stack entries are popped first.
     */
    private void changeFragment(Fragment fragment) {
        try {
            if (getIntent() != null) {
                getIntent().putExtra("_order_split_id", _order_split_id);
            }
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack("can_go_back", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (getIntent() != null) {
                fragment.setArguments(getIntent().getExtras());
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContainer, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void updateEditOrderItems(boolean can_edit) {
        try {
            if (orderItems != null && orderItems.size() > 0) {
                for (int i = 0; i < orderItems.size(); i++) {
                    orderItems.get(i).shouldEdit = can_edit;
                }
            }
            rvOrderItems.post(() -> orderItemsAdapter.notifyDataSetChanged());
        } catch (Exception e) {
            e.printStackTrace();
            rvOrderItems.post(() -> orderItemsAdapter.notifyDataSetChanged());
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    private void updateBothActionsOrderItems(boolean can_edit, boolean can_click) {
        try {
            if (orderItems != null && orderItems.size() > 0) {
                for (int i = 0; i < orderItems.size(); i++) {
                    orderItems.get(i).shouldClick = can_click;
                    orderItems.get(i).shouldEdit = can_edit;
                }
            }
            rvOrderItems.post(() -> orderItemsAdapter.notifyDataSetChanged());
        } catch (Exception e) {
            e.printStackTrace();
            rvOrderItems.post(() -> orderItemsAdapter.notifyDataSetChanged());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        try {
            // From payment method selection back closes the screen. Otherwise a back stack entry
            // is popped, and the amount screen returns to method selection.
            Fragment f1 = getSupportFragmentManager().findFragmentById(R.id.flContainer);

            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.END);
            } else if (f1 instanceof PaymentMethodSelectionFragment) {
                finish();
            } else if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
            } else if (f1 instanceof AmountSelectionFragment) {
                changeFragment(new PaymentMethodSelectionFragment());
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a push broadcast flagged auto-accept with a booking id, it asks the app to mark that
     * online reservation "Approved". The "push" extra counts as true when missing.
     */
    BroadcastReceiver push_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean push = intent.getBooleanExtra("push", true);
                if (push) {
                    int booking_id = intent.getIntExtra(Constants.BOOKING_ID, 0);
                    boolean is_auto_accept = intent.getBooleanExtra(Constants.AUTO_ACCEPT, false);
                    if (is_auto_accept && booking_id != 0) {
                        OnlineReservation changeStatusOnline = new OnlineReservation();
                        changeStatusOnline.status = "Approved";
                        changeStatusOnline.id = booking_id;
                        myApp.changeStatusOnlineReservation(changeStatusOnline, OrderReviewActivity.this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * "amount" is the largest value the dialog should accept, and "title" is the prompt shown with
     * it.
     */
    public EnterAmountSplitDialogFragment getInstanceEnterAmount(float amount, String msg) {
        EnterAmountSplitDialogFragment fragment = new EnterAmountSplitDialogFragment();
        Bundle args = new Bundle();
        args.putFloat("amount", amount);
        args.putString("title", msg);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments broadcast FRAGMENT_CHANGE with "can_edit". The edit link shows only when both that
     * flag and canEditOrder are true. Edit mode is switched off and item taps allowed only in that
     * case. A broadcast with no extras changes nothing.
     */
    BroadcastReceiver fragmentChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getExtras() != null) {
                    boolean canEdit = intent.getBooleanExtra("can_edit", false);
                    if (canEdit && canEditOrder) {
                        tvEditQty.setVisibility(View.VISIBLE);
                        llDone.setVisibility(View.GONE);
                        updateBothActionsOrderItems(false, true);
                    } else {
                        tvEditQty.setVisibility(View.GONE);
                        llDone.setVisibility(View.GONE);
                        updateBothActionsOrderItems(false, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Loads the order and everything shown about it from the database, with the app thread lock
     * held throughout. It rewrites per-group and order totals and status, stores them, and
     * rebuilds orderItems. On the main thread it then runs updateViews and the callback.
     */
    private class FetchOrderOfflineAsyncTask extends AsyncTask<Object, Object, Object> {
        Callable<Void> nextMethod;

        public FetchOrderOfflineAsyncTask(Callable<Void> nextMethod) {
            this.nextMethod = nextMethod;
        }

        @Override
        protected Object doInBackground(Object... objects) {
            //GET ORDER USING LOCAL FUNCTION
            myApp.lockThread();
            try {
                OrderWithItems orderDetail = myApp.appDatabase.orderDao().orderWithItems(_order_id);

                // When the order row is missing, no field changes. onPostExecute still refreshes
                // from any order kept from an earlier load.
                if (orderDetail != null) {
                    order = orderDetail.order;
                    boolean no_order_splits = false;
                    // Group paid amounts are refreshed in the database only for split orders. If
                    // that fails, no_order_splits makes the loop below read each group's paid sum
                    // from payments instead.
                    if (order.split_type != null) {
                        try {
                            appDatabase.orderSplitDao().updatePaidAmount(_order_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                            no_order_splits = true;
                        }
                    }
                    order.total_paid = appDatabase.orderPaymentDao().getTotalPaidAmount(_order_id);
                    // Maps order type ids 1 to 5 to the names shown in the header and used for the
                    // service-charge type match.
                    if (order.order_type_id != null && order.order_type_id.equalsIgnoreCase("1")) {
                        order.order_type = "Dine in";
                    }
                    if (order.order_type_id != null && order.order_type_id.equalsIgnoreCase("2")) {
                        order.order_type = "Collection";
                    }
                    if (order.order_type_id != null && order.order_type_id.equalsIgnoreCase("3")) {
                        order.order_type = "Delivery";
                    }
                    if (order.order_type_id != null && order.order_type_id.equalsIgnoreCase("4")) {
                        order.order_type = "Bar";
                    }
                    if (order.order_type_id != null && order.order_type_id.equalsIgnoreCase("5")) {
                        order.order_type = "Waiting";
                    }
                    Log.e("Order_type", " " + order.order_type);
                    // When service charge is on for the site, it stays enabled only if
                    // service_charge_order_type lists this order's type name. For example, ["Dine
                    // in", "Bar"] with "Collection" turns it off. An empty list leaves the flag as
                    // it was.
                    if (serviceChargeVisible) {
                        SiteSetting siteSetting_order_type_service = myApp.findSetting("service_charge_order_type");
                        List<String> mylist = Links.split_funcation(siteSetting_order_type_service != null ? siteSetting_order_type_service.value : null);

                        for (int i = 0; i < mylist.size(); i++) {
                            if (order.order_type.equalsIgnoreCase(mylist.get(i).toString())) {
                                serviceChargeEnabled = true;
                                break;
                            } else {
                                serviceChargeEnabled = false;
                            }
                        }
                    }
                    if (!Validators.isNullOrEmpty(order.table_id)) {
                        // The table number comes from the table row so the order shows it.
                        order.table_number = appDatabase.tableDao().view(order.table_id).number;
                    }
                    order.order_payments = (ArrayList) orderDetail.orderPayments;
                    order.order_splits = (ArrayList<OrderSplit>) orderDetail.orderSplits;

                    // With no group chosen yet, the first group becomes the selected one.
                    if (!order.order_splits.isEmpty() && _order_split_id == 0) {
                        _order_split_id = order.order_splits.get(0)._id;
                        selectedSplit = order.order_splits.get(0);
                    }
                    // Sums restart at zero so each load recounts what all groups hold.
                    orderSplitTotalServiceCharge = 0;
                    orderSplitTotalDiscount = 0;
                    orderSplitTotalGratuity = 0;
                    for (OrderSplit split : order.order_splits) {
                        if(no_order_splits) {
                            split.paid_amount = appDatabase.orderPaymentDao().getSplitTotalPaidAmount(_order_id, split._id);
                        }
                        // Unpaid groups without the remove flag get an automatic share. A flat
                        // charge is turned into a percentage of the order subtotal first. For
                        // example, 5 on a subtotal of 50 is 10%, so a group total of 20 gets 2.00.
                        // A paid or removed group keeps and counts its stored value, and a zero
                        // order charge clears the group's charge.
                        if (split.paid_amount == 0 && order.service_charge > 0 &&
                                !split.auto_service_charge_remove) {
                            if (order.service_charge_type.equalsIgnoreCase(Constants.FLAT)) {
                                float percentage_sc = (order.service_charge*100)/order.sub_total;
                                split.service_charge = myApp.roundTo((split.total * percentage_sc) / 100);
                                orderSplitTotalServiceCharge += split.service_charge;
                            } else {
                                if (order.percentage_service_charge > 0) {
                                    split.service_charge = myApp.roundTo((split.total * order.percentage_service_charge) / 100);
                                    orderSplitTotalServiceCharge += split.service_charge;
                                }
                            }
                        } else if (order.service_charge > 0 &&
                                split.service_charge > 0) {
                            orderSplitTotalServiceCharge += split.service_charge;
                        } else if (order.service_charge == 0){
                            split.service_charge = 0;
                        }

                        // Discount shares follow the same rule, using the order discount type and
                        // percentage.
                        if (split.paid_amount == 0 && order.discount > 0 &&
                                !split.auto_discount_remove) {
                            if (order.discount_type.equalsIgnoreCase(Constants.FLAT)) {
                                float percentage_discount = (order.discount*100)/order.sub_total;
                                split.discount = myApp.roundTo((split.total * percentage_discount) / 100);
                                orderSplitTotalDiscount += split.discount;
                            } else {
                                if (order.percentage_discount > 0) {
                                    split.discount = myApp.roundTo((split.total * order.percentage_discount) / 100);
                                    orderSplitTotalDiscount += split.discount;
                                }
                            }
                        } else if (order.discount > 0 &&
                                split.discount > 0) {
                            orderSplitTotalDiscount += split.discount;
                        } else if (order.discount == 0){
                            split.discount = 0;
                        }

                        // Gratuity shares follow the same rule, using the order gratuity type and
                        // percentage.
                        if (split.paid_amount == 0 && order.gratuity > 0 &&
                            !split.auto_gratuity_remove) {
                            if (order.gratuity_type.equalsIgnoreCase(Constants.FLAT)) {
                                float percentage_gratuity = (order.gratuity*100)/order.sub_total;
                                split.gratuity = myApp.roundTo((split.total * percentage_gratuity) / 100);
                                orderSplitTotalGratuity += split.gratuity;
                            } else {
                                if (order.percentage_gratuity > 0) {
                                    split.gratuity = myApp.roundTo((split.total * order.percentage_gratuity) / 100);
                                    orderSplitTotalGratuity += split.gratuity;
                                }
                            }
                        } else if (order.gratuity > 0 &&
                                split.gratuity > 0) {
                            orderSplitTotalGratuity += split.gratuity;
                        } else if (order.gratuity == 0){
                            split.gratuity = 0;
                        }

                        // Every group is written back so the figures shown and allotted later
                        // match the database.
                        appDatabase.orderSplitDao().update(split);
                    }
                    order.order_items = new ArrayList<>();
                    // The edit and click mode of the previous list, read from its first item, is
                    // carried over to the rebuilt items. A first load defaults both to false.
                    boolean can_item_edit = false;
                    boolean can_item_click = false;
                    if (orderItems != null && orderItems.size() > 0 && orderItems.size() > 0) {
                        can_item_edit = orderItems.get(0).shouldEdit;
                        can_item_click = orderItems.get(0).shouldClick;
                    }
                    orderItems.clear();
                    for (OrderItemWithAddonsIngredients orderItem : orderDetail.orderItems) {
                        OrderItem item = orderItem.orderItem;
                        item.order_item_addons = (ArrayList<OrderItemAddon>) orderItem.orderItemAddons;
                        item.order_item_ingredients = (ArrayList<OrderItemIngredient>) orderItem.orderItemIngredients;
                        item.shouldEdit = can_item_edit;
                        item.shouldClick = can_item_click;
                        order.order_items.add(item);
                        // order.order_items gets every item, but the screen list keeps only the
                        // selected group's items and items not in any group.
                        if (_order_split_id == item._order_split_id || item._order_split_id == 0) {
                            orderItems.add(item);
                        }
                    }
                    // The customer is looked up by local id first, then by server id.
                    order.customer = myApp.appDatabase.customerDao().view(order._customer_id);
                    if (order.customer == null) {
                        order.customer = appDatabase.customerDao().view(order.customer_id);
                    }

                    // An existing charge is kept when service charge is off, manual or removed
                    // from this order. A stored percentage is re-applied to the subtotal;
                    // otherwise the stored amount stays.
                    if (order.service_charge != 0
                            && (!serviceChargeEnabled || !serviceChargeAutoMode || order.is_auto_service_charge_remove)) {
                        if (order.percentage_service_charge > 0) {
                            cartServiceCharge = (order.sub_total * order.percentage_service_charge) / 100;
                        } else {
                            cartServiceCharge = order.service_charge;
                        }
                    } else if (serviceChargeEnabled) {
                        if (serviceChargeAutoMode && !order.is_auto_service_charge_remove) {
                            float sc_rate = Float.parseFloat(serviceChargeSetting.value);
                            order.service_charge_type = serviceChargeTypeSetting.value;
                            if (serviceChargeTypeSetting.value.equalsIgnoreCase("flat")) {
                                cartServiceCharge = sc_rate;
                            } else {
                                if (sc_rate > 0) {
                                    order.percentage_service_charge = sc_rate;
                                    cartServiceCharge = (order.sub_total * sc_rate) / 100;
                                } else {
                                    cartServiceCharge = 0;
                                }
                            }
                        }
                    } else {
                        cartServiceCharge = 0;
                    }
                    // Item-based splits turn off service charge and discount recalculation. The
                    // fields stay false for later loads and updates in this activity.
                    if(order.split_type != null &&
                        order.split_type.equalsIgnoreCase("order_item")) {
                        serviceChargeEnabled = false;
                        discountEnabled = false;
                    }
                    order.service_charge = cartServiceCharge;
                    cartSubTotal = order.sub_total;
                    cartDiscount = order.discount;
                    // Automatic discount works as in the delete path, starting from the stored
                    // discount, so a manual discount survives when nothing is eligible.
                    if (discountEnabled) {
                        List<Discount> discounts = appDatabase.discountDao().eligibleDiscounts("%"
                                        + myApp.current_day + "%", "%" + order.order_type_id + "%", order.sub_total,
                                CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"),
                                CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"));
                        if (discounts.size() > 0) {
                            Discount discount = discounts.get(0);
                            autoDiscountApplied = false;
                            if (!Validators.isNullOrEmpty(discount.discount_type) &&
                                    discount.discount_type.equalsIgnoreCase("flat")) {
                                cartDiscount = cartSubTotal > 0 ? discount.discount : 0;
                                autoDiscountApplied = true;
                            }

                            if (!Validators.isNullOrEmpty(discount.discount_type) && discount.discount_type.equalsIgnoreCase("percentage")) {
                                cartDiscount = cartSubTotal > 0 ? (cartSubTotal * discount.discount) / 100 : 0;
                                autoDiscountApplied = true;
                            }
                        } else if (autoDiscountApplied) {
                            cartDiscount = 0;
                        }
                    }
                    order.discount = cartDiscount;

                    order.total = order.sub_total + order.gratuity +
                            order.service_charge + order.delivery_charge - order.discount;
                    // Statuses "5" and "10" are left as they are. Otherwise a total of 0 gives
                    // "2", and an exact match with paid gives "4" unless the status is "6". Any
                    // payment below that gives "7"; for example, total 30 with 10 paid is "Part
                    // Payment Received". With nothing paid the status becomes "2" unless it is
                    // "3".
                    if (!order.order_status_id.equalsIgnoreCase("5") && !order.order_status_id.equalsIgnoreCase("10")) {
                        if (order.total == 0) {
                            order.order_status_id = "2";
                            order.order_status = "Order Taken";
                        } else if (order.total == order.total_paid) {
                            if (!order.order_status_id.equalsIgnoreCase("6")) {
                                order.order_status_id = "4";
                                order.order_status = "Order Paid";
                            }
                        } else if (order.total_paid > 0) {
                            order.order_status_id = "7";
                            order.order_status = "Part Payment Received";
                        } else {
                            if (!order.order_status_id.equalsIgnoreCase("3")) {
                                order.order_status_id = "2";
                                order.order_status = "Order Taken";
                            }
                        }
                        order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), com.garrotra.epos_2021.utils.Constants.PHP_DATE_TIME_FORMAT_ZULU);
                    }
                    myApp.appDatabase.orderDao().update(order);

                    // Tells cart listeners the order changed so product views refresh.
                    myApp.notifyCart(OrderReviewActivity.this,
                            new Intent("cart_update").putExtra("notify_products", true));
                    // The group is re-read so selectedSplit holds the stored values written above,
                    // and total_paid becomes that group's paid sum.
                    if (_order_split_id > 0) {
                        selectedSplit = appDatabase.orderSplitDao().view(_order_split_id);
                        total_paid = appDatabase.orderPaymentDao().getSplitTotalPaidAmount(_order_id, _order_split_id);
                    }
                    if (!Validators.isNullOrEmpty(order.split_type)) {
                        canEditOrder = false;
                    } else {
                        // Without a split type the order stays editable until payment status 1
                        // shows the total covered.
                        canEditOrder = CommonFunctions.orderPaymentStatus(order.total, order.total_paid) != 1;
                    }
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
            if (order != null && nextMethod != null) {
                try {
                    tvPreviousScreen.setText(order.order_type);
                    updateViews();
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recomputes the order subtotal, service charge, discount and total from the stored items,
     * then saves the order. It holds the app thread lock while doing so. The callback runs
     * afterwards on the main thread whether or not the work succeeded.
     */
    private class UpdateOrderAsyncTask extends AsyncTask<Object, Object, Object> {
        Callable<Void> nextMethod;

        public UpdateOrderAsyncTask(Callable<Void> nextMethod) {
            this.nextMethod = nextMethod;
        }

        @Override
        protected Object doInBackground(Object... objects) {
            //UPDATE ORDER USING LOCAL FUNCTION
            myApp.lockThread();
            try {
                order.sub_total = myApp.appDatabase.orderDao().getItemSubTotal(order._id);
                cartSubTotal = order.sub_total;

                // Same service-charge rules as the delete path, except that when it is disabled
                // and there is no stored percentage the charge becomes 0.
                if (serviceChargeEnabled) {
                    if (serviceChargeAutoMode && !order.is_auto_service_charge_remove) {
                        float sc_rate = Float.parseFloat(serviceChargeSetting.value);
                        order.service_charge_type = serviceChargeTypeSetting.value;

                        if (serviceChargeTypeSetting.value.equalsIgnoreCase("flat")) {
                            cartServiceCharge = sc_rate;
                        } else {
                            if (sc_rate > 0) {
                                order.percentage_service_charge = sc_rate;
                                cartServiceCharge = (cartSubTotal * sc_rate) / 100;
                            } else {
                                cartServiceCharge = 0;
                            }
                        }
                    } else if (order.percentage_service_charge > 0) {

                        cartServiceCharge = (cartSubTotal * order.percentage_service_charge) / 100;
                    }
                } else {
                    if (order.percentage_service_charge > 0) {
                        cartServiceCharge = (cartSubTotal * order.percentage_service_charge) / 100;
                    } else {
                        cartServiceCharge = 0;
                    }
                }
                // Starts from the stored discount, so a manual discount stays unless an eligible
                // one replaces it or an earlier automatic one is cleared.
                cartDiscount = order.discount;
                if (discountEnabled) {
                    List<Discount> discounts = appDatabase.discountDao().eligibleDiscounts("%"
                                    + myApp.current_day + "%", "%" + order.order_type_id + "%", order.sub_total,
                            CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"),
                            CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd"));
                    if (discounts.size() > 0) {
                        Discount discount = discounts.get(0);
                        autoDiscountApplied = false;
                        if (!Validators.isNullOrEmpty(discount.discount_type) && discount.discount_type.equalsIgnoreCase("flat")) {
                            cartDiscount = cartSubTotal > 0 ? discount.discount : 0;
                            autoDiscountApplied = true;
                        }

                        if (!Validators.isNullOrEmpty(discount.discount_type) && discount.discount_type.equalsIgnoreCase("percentage")) {
                            cartDiscount = cartSubTotal > 0 ? (cartSubTotal * discount.discount) / 100 : 0;
                            autoDiscountApplied = true;
                        }
                    } else if (autoDiscountApplied) {
                        cartDiscount = 0;
                    }
                }
                cartGratuity = order.gratuity;
                cartDeliveryCharge = order.delivery_charge;
                order.discount = cartDiscount;
                order.service_charge = cartServiceCharge;
                // For example, 60 + 0 + 6 + 3 minus 5 gives a total of 64.
                cartGrandTotal = (cartSubTotal + cartGratuity + cartServiceCharge + cartDeliveryCharge);
                cartGrandTotal -= cartDiscount;

                order.total = cartGrandTotal;
                if (!order.order_status_id.equalsIgnoreCase("5") && !order.order_status_id.equalsIgnoreCase("10")) {
                    order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), com.garrotra.epos_2021.utils.Constants.PHP_DATE_TIME_FORMAT_ZULU);
                }
                appDatabase.orderDao().update(order);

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
            if (nextMethod != null) {
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Saves a list of items passed as the first execute argument. Each is matched to a stored row
     * by item_unique_id. A quantity of zero or less removes an existing row; otherwise the row is
     * updated or inserted with its addons and ingredients. Group totals are refreshed along the
     * way, and the order subtotal is recomputed at the end.
     */
    private class AddOrUpdateOrderItemAsyncTask extends AsyncTask<Object, Object, Object> {
        int position;
        Callable<Void> nextMethod;

        public AddOrUpdateOrderItemAsyncTask(int position, Callable<Void> nextMethod) {
            this.position = position;
            this.nextMethod = nextMethod;
        }

        @Override
        protected Object doInBackground(Object... objects) {
            //ADD OR UPDATE ORDER ITEM USING LOCAL FUNCTION
            myApp.lockThread();
            try {
                Object array_or_single_item = objects[0];
                if (array_or_single_item instanceof List) {
                    List<OrderItem> orderItemList = (List<OrderItem>) array_or_single_item;
                    for (OrderItem orderItem : orderItemList) {
                        OrderItem dbOrderItem = appDatabase.orderItemDao().viewByUniqueId(orderItem.item_unique_id);
                        boolean is_split_paid = false;
                        // A group item is checked against its group's paid amount, reusing
                        // selectedSplit when ids match and reading the row otherwise.
                        if (orderItem._order_split_id > 0) {
                            OrderSplit orderSplit;
                            if(selectedSplit != null) {
                                if(orderItem._order_split_id == selectedSplit._id) {
                                    orderSplit = selectedSplit;
                                } else {
                                    orderSplit = appDatabase.orderSplitDao().view(orderItem._order_split_id);
                                }
                            } else {
                                orderSplit = appDatabase.orderSplitDao().view(orderItem._order_split_id);
                            }
                            if (orderSplit.paid_amount > 0) is_split_paid = true;
                        }
                        // An item in a paid group stops the loop, so it and any later items in the
                        // list are not saved.
                        if (is_split_paid) {
                            break;
                        } else if (orderItem.quantity <= 0 && dbOrderItem != null) {
                            // A zero or negative quantity soft-deletes the stored row, because the
                            // soft-delete flag is always on here, and the group's total is
                            // recomputed.
                            dbOrderItem.is_delete = true;
                            dbOrderItem.sent_to_kitchen_quantity = 0;
                            if (isDeletedItemDisplayOnScreen) {
                                appDatabase.orderItemDao().update(dbOrderItem);
                            } else {
                                appDatabase.orderItemDao().delete(dbOrderItem);
                            }
                            if (orderItem._order_split_id > 0) {
                                appDatabase.orderSplitDao().updateTotalAmount(orderItem._order_id, orderItem._order_split_id);
                            }
                        } else {
                            int lastOrderItemId;
                            int lastOrderItemQty;
                            float ingredient_price_total, addons_price_total;
                            if (dbOrderItem != null) {
                                dbOrderItem.quantity = orderItem.quantity;
                                lastOrderItemQty = dbOrderItem.quantity;
                                // For example, quantity 3 at price 4 with an instruction price of
                                // 0.5 gives a subtotal of 12 and a total of 12 + addons +
                                // ingredients + 1.5.
                                dbOrderItem.sub_total = dbOrderItem.quantity * orderItem.price;
                                dbOrderItem.instruction_price = orderItem.instruction_price;
                                dbOrderItem.special_instruction = orderItem.special_instruction;
                                dbOrderItem.total = dbOrderItem.sub_total + dbOrderItem.addons_price + dbOrderItem.ingredients_price + (dbOrderItem.instruction_price * dbOrderItem.quantity);
                                myApp.appDatabase.orderItemDao().update(dbOrderItem);
                                lastOrderItemId = dbOrderItem._id;
                                // Position -100 is the marker that also records a separate
                                // deleted-quantity row.
                                if (position == -100) {
                                    addMinusQuantityInDatabase(dbOrderItem);
                                }
                            } else {
                                lastOrderItemQty = orderItem.quantity;
                                orderItem.order_id = order.id;
                                orderItem._order_id = _order_id;
                                orderItem.sub_total = orderItem.quantity * orderItem.price;
                                orderItem.total = orderItem.sub_total + orderItem.addons_price + orderItem.ingredients_price + (orderItem.instruction_price * orderItem.quantity);
                                // A new row takes this order's server and local ids, and its
                                // insert id is used to attach addons and ingredients.
                                lastOrderItemId = (int) myApp.appDatabase.orderItemDao().insert(orderItem);
                                if (position == -100) {
                                    addMinusQuantityInDatabase(orderItem);
                                }
                            }

                            ingredient_price_total = 0;
                            addons_price_total = 0;
                            if (orderItem.order_item_addons != null) {
                                for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                                    orderItemAddon._order_item_id = lastOrderItemId;
                                    orderItemAddon.total = orderItemAddon.quantity * orderItemAddon.price;
                                    addons_price_total += orderItemAddon.total;
                                }
                                myApp.appDatabase.orderItemAddonDao().insertAll(orderItem.order_item_addons);
                            }
                            if (orderItem.order_item_ingredients != null) {
                                // Existing ingredient rows for the item are deleted before the new
                                // ones are inserted, so the item's ingredients are replaced as a
                                // set.
                                appDatabase.orderItemIngredientDao().deleteAll(lastOrderItemId);
                                for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                                    orderItemIngredient._order_item_id = lastOrderItemId;
                                    orderItemIngredient.total = orderItemIngredient.quantity * orderItemIngredient.price;
                                    ingredient_price_total += orderItemIngredient.total;
                                }
                                appDatabase.orderItemIngredientDao().insertAll(orderItem.order_item_ingredients);
                            }

                            // Addon and ingredient sums are per unit, so they are scaled by
                            // quantity. For example, addons worth 1.50 on 2 units store 3.00.
                            ingredient_price_total = ingredient_price_total * lastOrderItemQty;
                            addons_price_total = addons_price_total * lastOrderItemQty;
                            myApp.appDatabase.orderItemDao().updateOrderItemTotal(lastOrderItemId, addons_price_total, ingredient_price_total);
                            if (orderItem._order_split_id > 0) {
                                appDatabase.orderSplitDao().updateTotalAmount(orderItem._order_id, orderItem._order_split_id);
                            }
                        }
                    }
                    // The order subtotal is re-read from the stored items after all changes and
                    // saved with a fresh update time.
                    order.sub_total = myApp.appDatabase.orderDao().getItemSubTotal(_order_id);
                    order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), com.garrotra.epos_2021.utils.Constants.PHP_DATE_TIME_FORMAT_ZULU);
                    appDatabase.orderDao().update(order);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (nextMethod != null) {
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
