/*
 * Runs the customer-facing screen on a second display as a Presentation with three panes: a home
 * pane (business logo and auto-scrolling adverts), an order pane (cart rows and totals) and a
 * payment-result pane. onCreate binds the views and builds both adapters and the advert-rotation
 * Runnable. onStart then starts a Timer that, 1 s later and every 8 s after that, posts the
 * Runnable to a Handler so the scroll runs on the UI thread; onStop cancels it. Callers push data
 * through notifyAdsAdapter, notifyAdapter and showOrder, and switch panes with showOrder and
 * showHome.
 */
package com.garrotra.epos_2021.second_display;

import android.app.Presentation;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.OrderItemsSecondDisplayAdapter;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class SecondDisplay extends Presentation {
    Context outerContext;
    public TextView txtOrderNumber, tvSubtotal, tvDelivery, tvDiscount, tvGratuity, tvServiceFee, tvGrandTotal, tvPaymentMethodName, tvCardAmount, tvTitle, txtCustomerName, txtCustomerNumber, tvMessageCard, tvMessageCard1, tvVoucher;
    public RecyclerView rvSelectedProducts, rvSelectedProductsPayment, vpDoubleScreen;
    public LottieAnimationView animationView;
    public LinearLayout ll_Discount, ll_Gratuity, ll_ServiceCharge, ll_Delivery, ll_SubTotal, llBottomLayout, llGrandTotal, ll_Voucher;
    public ConstraintLayout constItem, constHomeScreen, constCardReader, constPaymentSuccessfull;
    /**
     * Starts empty and is handed to the cart adapter in onCreate; notifyAdapter later replaces it.
     */
    public ArrayList<Object> objects = new ArrayList<>();
    public ImageView imgBusinessLogo;
    OrderItemsSecondDisplayAdapter orderItemsSecondDisplayAdapter;

    Timer timer;
    Handler adsHandler;
    Runnable adsUpdate;
    AdsSecondDisplayViewPagerAdapter vpAdapter;
    /**
     * Index of the advert last scrolled to; the rotation wraps it to 0 at the end of the list.
     */
    int currentPage = 0;
    final long DELAY_MS = 1000;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 8000; // time in milliseconds between successive task executions.

    public SecondDisplay(Context outerContext, Display display) {
        super(outerContext, display);
        this.outerContext = outerContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_second_display);
        orderItemsSecondDisplayAdapter = new OrderItemsSecondDisplayAdapter(outerContext, objects);
        // Below API level S_V2 the window is set to an application overlay type; requireNonNull
        // throws if the Presentation has no window yet.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2)
            Objects.requireNonNull(getWindow()).setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);

        tvTitle = findViewById(R.id.tvTitle);
        animationView = findViewById(R.id.animation_view);
        vpDoubleScreen = findViewById(R.id.vpDoubleScreen);

        txtOrderNumber = findViewById(R.id.txtOrderNumber);
        rvSelectedProducts = findViewById(R.id.rvSelectedProducts);
        rvSelectedProductsPayment = findViewById(R.id.rvSelectedProductsPayment);
        ll_SubTotal = findViewById(R.id.ll_SubTotal);
        llBottomLayout = findViewById(R.id.llBottomLayout);
        ll_Voucher = findViewById(R.id.ll_Voucher);
        llGrandTotal = findViewById(R.id.llGrandTotal);
        constItem = findViewById(R.id.constItemView);
        imgBusinessLogo = findViewById(R.id.imgBusinessLogo);
        constHomeScreen = findViewById(R.id.constHomeScreen);
        constPaymentSuccessfull = findViewById(R.id.constPaymentSuccessfull);
        constCardReader = findViewById(R.id.constCardReader);

        ll_Discount = findViewById(R.id.ll_Discount);
        ll_Gratuity = findViewById(R.id.ll_Gratuity);
        ll_ServiceCharge = findViewById(R.id.ll_ServiceCharge);
        ll_Delivery = findViewById(R.id.ll_Delivery);
        tvSubtotal = findViewById(R.id.tvSubtotal);
        tvDelivery = findViewById(R.id.tvDelivery);
        tvVoucher = findViewById(R.id.tvVoucher);
        tvDiscount = findViewById(R.id.tvDiscount);
        tvGratuity = findViewById(R.id.tvGratuity);
        tvServiceFee = findViewById(R.id.tvServiceFee);
        tvGrandTotal = findViewById(R.id.tvGrandTotal);
        tvPaymentMethodName = findViewById(R.id.tvPaymentMethodName);
        tvCardAmount = findViewById(R.id.tvCardAmount);
        txtCustomerName = findViewById(R.id.txtCustomerName);
        txtCustomerNumber = findViewById(R.id.txtCustomerNumber);
        tvMessageCard = findViewById(R.id.tvMessageCard);
        tvMessageCard1 = findViewById(R.id.tvMessageCard1);

        // The two cart lists share one adapter, so a single notify refreshes both. A null item
        // animator stops rows from animating on each update.
        rvSelectedProducts.setLayoutManager(new WrapContentLinearLayoutManager(outerContext, RecyclerView.VERTICAL, false));
        rvSelectedProducts.setItemAnimator(null);
        rvSelectedProducts.setAdapter(orderItemsSecondDisplayAdapter);

        rvSelectedProductsPayment.setLayoutManager(new WrapContentLinearLayoutManager(outerContext, RecyclerView.VERTICAL, false));
        rvSelectedProductsPayment.setItemAnimator(null);
        rvSelectedProductsPayment.setAdapter(orderItemsSecondDisplayAdapter);

        // Uses the launcher icon when the app has no business logo loaded.
        if (MyApp.getInstance().businessLogo != null) {
            imgBusinessLogo.setImageBitmap(MyApp.getInstance().businessLogo);
        } else {
            imgBusinessLogo.setImageResource(R.mipmap.ic_launcher);
        }

        // Begins with no adverts until notifyAdsAdapter supplies them.
        vpAdapter = new AdsSecondDisplayViewPagerAdapter(outerContext, new ArrayList<>());
        LinearLayoutManager layout = new LinearLayoutManager(outerContext, LinearLayoutManager.HORIZONTAL, false);
        // Makes the horizontal list settle on one whole advert at a time, like a pager.
        SnapHelper Snap = new PagerSnapHelper();
        vpDoubleScreen.setLayoutManager(layout);
        Snap.attachToRecyclerView(vpDoubleScreen);
        vpDoubleScreen.setAdapter(vpAdapter);


        // A Handler made this way uses the Looper of the thread running onCreate, so Runnables
        // posted from the Timer's thread run there and may touch views.
        final Handler handler = new Handler();

        final Runnable Update = () -> {
            // With 3 adverts and currentPage 2, the increment gives 3, which is not below 3, so it
            // wraps to 0 and scrolls back to the first. With no adverts it stays at 0.
            if (++currentPage >= vpAdapter.getSize()) {
                currentPage = 0;
            }
            vpDoubleScreen.smoothScrollToPosition(currentPage);
        };

        adsHandler = handler;
        adsUpdate = Update;

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guards against a second Timer if onStart runs again without an onStop between.
        if (timer == null) {
            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own background thread, so it only posts
                    // the scroll and does not touch the view itself.
                    adsHandler.post(adsUpdate);
                }
            }, DELAY_MS, PERIOD_MS);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so the field is cleared and the next
            // onStart builds a fresh one.
            timer.cancel();
            timer = null;
        }
        // Drops a scroll that was already posted but has not run yet.
        adsHandler.removeCallbacks(adsUpdate);
    }

    public void notifyAdsAdapter(ArrayList<AdsModel> adModels) {
        vpAdapter.notifyData(adModels);
    }

    public void notifyAdapter(ArrayList<Object> objectArrayList) {
        // Replaces the reference so the field and the adapter hold the same list.
        this.objects = objectArrayList;
        orderItemsSecondDisplayAdapter.notifyData(objectArrayList);
    }

    /** The order being taken: its number, customer, cart rows and totals (a charge's row only when it has an amount). */
    public void showOrder(Order order, ArrayList<Object> cartRows) {
        // Hides the other two panes first, so only the order pane is showing.
        constHomeScreen.setVisibility(View.GONE);
        constPaymentSuccessfull.setVisibility(View.GONE);
        constItem.setVisibility(View.VISIBLE);
        rvSelectedProducts.setVisibility(View.VISIBLE);
        // An order whose display id is 15 reads "ORDER #15".
        txtOrderNumber.setText("ORDER #" + order.display_order_id);
        txtCustomerName.setText(order.customer_name);
        notifyAdapter(cartRows);
        showAmount(ll_SubTotal, tvSubtotal, order.sub_total);
        showAmount(ll_Delivery, tvDelivery, order.delivery_charge);
        showAmount(ll_Discount, tvDiscount, order.discount);
        showAmount(ll_Gratuity, tvGratuity, order.gratuity);
        showAmount(ll_ServiceCharge, tvServiceFee, order.service_charge);
        // The grand total is always shown, even when zero, unlike the charge rows above.
        tvGrandTotal.setText(MyApp.currencySymbol + MyApp.df.format(order.total));
    }

    /**
     * Sets the text in every case but shows the row only for a value above zero. A discount of 0
     * hides its row, while 2.5 shows the currency symbol followed by 2.5 as formatted by MyApp.df.
     */
    private static void showAmount(LinearLayout row, TextView amount, float value) {
        row.setVisibility(value > 0 ? View.VISIBLE : View.GONE);
        amount.setText(MyApp.currencySymbol + MyApp.df.format(value));
    }

    /** The home view (logo, adverts) again, for the next order. */
    public void showHome() {
        // Only switches panes; the cart list and its adapter keep their rows.
        constItem.setVisibility(View.GONE);
        constPaymentSuccessfull.setVisibility(View.GONE);
        constHomeScreen.setVisibility(View.VISIBLE);
    }


    /**
     * Type 1 plays the success animation, type 2 the failure one, and any other value the success
     * one. The message becomes the title. The animation view is made visible, but which pane shows
     * does not change.
     */
    public void successFailedDialog(int type, String message) {
        tvTitle.setText(message);
        animationView.setVisibility(View.VISIBLE);

        if (type == 1) {
            animationView.setAnimation(R.raw.payment_successful);
        } else if (type == 2) {
            animationView.setAnimation(R.raw.payment_failed);
        } else {
            animationView.setAnimation(R.raw.payment_successful);
        }
        animationView.playAnimation();
    }


}
