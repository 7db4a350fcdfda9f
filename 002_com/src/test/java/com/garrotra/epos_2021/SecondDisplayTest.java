package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.OrderFlowTest.awaitDialogWith;
import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.garrotra.R;
import com.garrotra.epos_2021.second_display.SecondDisplay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

/** The customer's second display, on the presentation display that the device has. */
@RunWith(RobolectricTestRunner.class)
public class SecondDisplayTest {

    static final String SERVER = EposTestServer.URL;

    @After
    public void endProcess() throws Exception {
        new OrderFlowTest().endProcess();
    }

    @Test
    public void cashPaymentShowsTheSuccessOnTheSecondDisplay() throws Exception {
        ShadowDisplayManager.addDisplay("w800dp-h480dp", 2); // Display.TYPE_EXTERNAL: a presentation display
        Activity home = HomeTest.loginStaff();
        SecondDisplay display = MyApp.getInstance().presentation;
        assertTrue(display.isShowing());

        await(() -> clickText(home.getWindow().getDecorView(), "New order"));
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Collection"));
        Dialog dialog = awaitDialogWith(R.id.rgOrderType);
        ((EditText) dialog.findViewById(R.id.etName)).setText("Cora Lee");
        dialog.findViewById(R.id.btnConfirm).performClick();
        Activity newOrder = next(home);
        await(() -> clickText(newOrder.getWindow().getDecorView(), "Garlic Bread"));
        newOrder.findViewById(R.id.btnPay).performClick();
        Activity review = next(newOrder);
        await(() -> clickText(review.getWindow().getDecorView(), "Cash"));
        EditText cash = await(() -> review.findViewById(R.id.etCashAmount));
        cash.setText("4.50");
        review.findViewById(R.id.btnPay).performClick();

        await(() -> display.constPaymentSuccessfull.getVisibility() == View.VISIBLE);
        assertEquals("Payment successful", display.tvTitle.getText().toString());
        assertTrue(display.tvPaymentMethodName.getText().toString().endsWith("Paid via cash"));
        assertEquals(View.GONE, display.constHomeScreen.getVisibility());
    }
}
