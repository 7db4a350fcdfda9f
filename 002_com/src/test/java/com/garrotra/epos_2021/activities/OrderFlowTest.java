package com.garrotra.epos_2021.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.Category;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.PaymentMethod;
import com.garrotra.epos_2021.models.Product;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/** The order screen: a product of the local menu tapped into the cart, reviewed, and its total paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {

    @Test
    public void productTappedIntoCartIsReviewedAndPaidInCash() throws Exception {
        MyApp app = MyApp.getInstance();
        AppDatabase db = app.appDatabase;
        Category mains = new Category();
        mains.id = "10";
        mains.name = "Mains";
        mains.is_dinein = true;
        db.categoryDao().insert(mains);
        Product burger = new Product();
        burger.id = "100";
        burger.category_id = "10";
        burger.name = "Burger";
        burger.price = 8.5f;
        burger.takeaway_price = 7f;
        db.productDao().insert(burger);
        db.paymentMethodDao().insertMultiple(Collections.singletonList(new PaymentMethod("1", "Cash")));
        app.myPreferences.saveBusinessId("1");
        User user = new User();
        user.id = "1";
        app.myPreferences.saveLoggedInUser(user);
        Admin admin = new Admin();
        admin.selected_business = new Business();
        app.myPreferences.saveLoggedInAdmin(admin);
        app.getSharedPreferences("epos_preferences", Context.MODE_PRIVATE).edit()
                .putString("registered_device", "{\"id\":\"1\",\"name\":\"Till 1\"}").commit();
        for (String key : new String[]{"paid_payment_title", "unpaid_payment_title", "partial_payment_title", "card_payment_type", "cash_payment_type"}) {
            SiteSetting setting = new SiteSetting();
            setting.key = key;
            setting.value = key.replace("_payment_title", "");
            app.siteSettings.add(setting);
        }
        Order order = new Order();
        order.order_type_id = "1";
        order.order_status_id = "1";
        order._id = (int) db.orderDao().insert(order);

        NewOrderActivity newOrder = Robolectric.buildActivity(NewOrderActivity.class,
                new Intent(app, NewOrderActivity.class).putExtra("order", new Gson().toJson(order))).setup().get();
        View product = waitFor(() -> withText(newOrder.getWindow().getDecorView(), "Burger"));
        ((View) product.getParent().getParent()).performClick();

        List<OrderItem> cart = db.orderItemDao().list(order._id);
        assertEquals(1, cart.size());
        assertEquals("Burger", cart.get(0).product_name);
        assertEquals(8.5f, cart.get(0).price, 0f);
        assertEquals("\u00a38.50", ((TextView) newOrder.findViewById(R.id.tvTotal)).getText().toString());

        newOrder.findViewById(R.id.btnPay).performClick();
        Intent reviewIntent = shadowOf(newOrder).getNextStartedActivity();
        assertEquals(OrderReviewActivity.class.getName(), reviewIntent.getComponent().getClassName());
        OrderReviewActivity review = Robolectric.buildActivity(OrderReviewActivity.class, reviewIntent).setup().get();
        waitFor(() -> withText(review.getWindow().getDecorView(), "Cash")).performClick();
        EditText cash = waitFor(() -> review.findViewById(R.id.etCashAmount));
        cash.setText("8.50");
        review.findViewById(R.id.btnPay).performClick();

        waitFor(() -> db.orderPaymentDao().getTotalPaidAmount(order._id) == 8.5f ? true : null);
        assertEquals(8.5f, db.orderDao().view(order._id).total, 0f);
    }

    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = found.get();
            if (t != null) return t;
            Thread.sleep(20);
        }
        throw new AssertionError("not shown in time");
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
