/*
 * Checks what the customer-facing presentation shows through one collection order. It first shows
 * the cart with its total while items are added, then the payment result after a cash payment.
 * Once the order screen closes it shows its home view, and a split order's card then changes
 * colour when tapped. A presentation display is added before login, so the app's SecondDisplay
 * exists and the test reads its views directly. After each test, the teardown resets the
 * process-wide state that the app and its services left behind.
 */
package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.OrderFlowTest.awaitDialogWith;
import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrotra.R;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.second_display.SecondDisplay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import java.util.ArrayList;
import java.util.List;

/** The customer's second display, on the presentation display that the device has: the cart, the payment, then its home view. */
@RunWith(RobolectricTestRunner.class)
public class SecondDisplayTest {

    static final String SERVER = EposTestServer.URL;

    @After
    public void endProcess() throws Exception {
        // Reuses OrderFlowTest's teardown, so the same reset runs after this test.
        new OrderFlowTest().endProcess();
    }

    @Test
    public void secondDisplayShowsTheCartThenThePaymentThenItsHomeView() throws Exception {
        ShadowDisplayManager.addDisplay("w800dp-h480dp", 2); // Display.TYPE_EXTERNAL: a presentation display
        // The display is added before login, because the presentation is read from MyApp straight
        // after.
        Activity home = HomeTest.loginStaff();
        SecondDisplay display = MyApp.getInstance().presentation;
        assertTrue(display.isShowing());

        // Each clickText is retried until its text is on screen, since it returns false until
        // then.
        await(() -> clickText(home.getWindow().getDecorView(), "New order"));
        // The order-type choice opens in a dialog, so the click targets the latest dialog's view
        // tree.
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Collection"));
        Dialog dialog = awaitDialogWith(R.id.rgOrderType);
        ((EditText) dialog.findViewById(R.id.etName)).setText("Cora Lee");
        dialog.findViewById(R.id.btnConfirm).performClick();
        Activity newOrder = next(home);
        await(() -> clickText(newOrder.getWindow().getDecorView(), "Garlic Bread"));
        await(() -> clickText(newOrder.getWindow().getDecorView(), "Drinks"));
        await(() -> clickText(newOrder.getWindow().getDecorView(), "Cola"));

        // while the order is taken, the second display lists the cart and its total
        await(() -> display.objects.size() == 2);
        assertEquals(View.VISIBLE, display.constItem.getVisibility());
        assertEquals(View.GONE, display.constHomeScreen.getVisibility());
        assertEquals("Garlic Bread", ((OrderItem) display.objects.get(0)).product_name);
        assertEquals("Cola", ((OrderItem) display.objects.get(1)).product_name);
        // The total is the sum of the two seeded item prices, prefixed with the currency symbol
        // and shown with two decimals.
        assertEquals(MyApp.currencySymbol + "7.00", display.tvGrandTotal.getText().toString());
        assertEquals("Cora Lee", display.txtCustomerName.getText().toString());

        newOrder.findViewById(R.id.btnPay).performClick();
        // Pay opens the payment review as a new activity, which next follows.
        Activity review = next(newOrder);
        await(() -> clickText(review.getWindow().getDecorView(), "Cash"));
        EditText cash = await(() -> review.findViewById(R.id.etCashAmount));
        // The tendered amount equals the grand total exactly.
        cash.setText("7.00");
        review.findViewById(R.id.btnPay).performClick();

        // The success panel is updated asynchronously after the payment, so it is awaited.
        await(() -> display.constPaymentSuccessfull.getVisibility() == View.VISIBLE);
        assertEquals("Payment successful", display.tvTitle.getText().toString());
        // Checked with endsWith, so any text before the method name does not matter.
        assertTrue(display.tvPaymentMethodName.getText().toString().endsWith("Paid via cash"));
        assertEquals(View.GONE, display.constHomeScreen.getVisibility());

        // the order screen closes with the paid review: the home view again, for the next order
        awaitDialogWith(R.id.btnConfirm).findViewById(R.id.btnConfirm).performClick();
        // The review must have finished before its result is handed back.
        await(review::isFinishing);
        // Activities built separately by Robolectric do not pass results to each other, so the
        // review's result code and intent are delivered to the order screen by hand, which then
        // finishes it.
        shadowOf(newOrder).receiveResult(review.getIntent(), shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        assertTrue(newOrder.isFinishing());
        assertEquals(View.VISIBLE, display.constHomeScreen.getVisibility());
        assertEquals(View.GONE, display.constItem.getVisibility());
        assertEquals(View.GONE, display.constPaymentSuccessfull.getVisibility());

        // an order split in two on the display: tapping a split's card marks it chosen
        OrderSplit split = new OrderSplit();
        split.group_name = "Split 1";
        // The split list is wrapped in an ArrayList, so the display gets a modifiable list rather
        // than List.of's immutable one.
        display.showOrder(new Order(), new ArrayList<>(List.of(split)));
        // Waits until the split's row is laid out and returns its name label.
        TextView name = await(() -> display.rvSelectedProducts.getChildCount() > 0 ? display.rvSelectedProducts.getChildAt(0).findViewById(R.id.tvName) : null);
        // The colour before the tap is the baseline; any later change counts as the card being
        // chosen.
        int unchosen = name.getCurrentTextColor();
        display.rvSelectedProducts.getChildAt(0).findViewById(R.id.cvSplit).performClick();
        await(() -> ((TextView) display.rvSelectedProducts.getChildAt(0).findViewById(R.id.tvName)).getCurrentTextColor() != unchosen);
    }
}
