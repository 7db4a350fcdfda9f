/*
 * Tests card payments on the card reader from end to end. An order is built through the screens,
 * paid by card from the review screen, and the saved OrderPayment is compared with the transaction
 * the server records under the same payment intent id. The helpers run in order: collectionOrder,
 * or a table tap, opens NewOrderActivity; cardChoiceFor adds two items and enters the full total
 * under Card; each test then picks Card reader and confirms. The tests cover the default reader, a
 * reader tapped in the discovered list, and a full refund from the merchant transactions screen.
 */
package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.OrderFlowTest.awaitDialogWith;
import static com.garrotra.epos_2021.OrderFlowTest.homeWithSocketService;
import static com.garrotra.epos_2021.OrderFlowTest.onServer;
import static com.garrotra.epos_2021.OrderFlowTest.runStartedService;
import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.next;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.merchant.fragments.MerchantTransactionsFragment;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Card payments on the Stripe Terminal reader (its stand-in, and Stripe's side in the server stand-in): a table's order
 * paid on the default reader from the amount screen's card choice; the reader chosen in the list of the discovered
 * readers when the default one is not among them.
 */
@RunWith(RobolectricTestRunner.class)
public class CardReaderPaymentTest {

    static final String SERVER = EposTestServer.URL;

    @After
    public void endProcess() throws Exception {
        // Reuses OrderFlowTest's teardown, so every test here ends the same way.
        new OrderFlowTest().endProcess();
    }

    /** The server's card transaction of that payment intent (asked as the merchant screens ask). */
    static JSONObject transactionOnServer(String paymentIntentId) throws InterruptedException {
        // The response arrives in a callback, so the match is kept in an AtomicReference that the
        // await below reads.
        AtomicReference<JSONObject> found = new AtomicReference<>();
        // Only business_id 1 is asked for, so a transaction filed under any other business is not
        // found.
        AndroidNetworking.get(ApiEndPoints.merchant_transactions).addPathParameter("business_id", "1").build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray transactions) {
                        for (int i = 0; i < transactions.length(); i++) {
                            // Every transaction is scanned; if several share the id, the last one
                            // wins.
                            if (paymentIntentId.equals(transactions.optJSONObject(i).optString("payment_intent_id"))) found.set(transactions.optJSONObject(i));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });
        return await(found::get);
    }

    static NewOrderActivity collectionOrder(Activity home) throws Exception {
        await(() -> clickText(home.getWindow().getDecorView(), "New order"));
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Collection"));
        // The customer form is the dialog holding rgOrderType; only a name is filled in before
        // confirming.
        Dialog customer = awaitDialogWith(R.id.rgOrderType);
        ((EditText) customer.findViewById(R.id.etName)).setText("Carl Card");
        customer.findViewById(R.id.btnConfirm).performClick();
        // next(home) gives the activity that home started, here the new order screen.
        return (NewOrderActivity) next(home);
    }

    /** Two starters in the new order, Pay, the card choice on the amount screen for its total: the review screen. */
    static Activity cardChoiceFor(NewOrderActivity newOrder) throws Exception {
        await(() -> clickText(newOrder.getWindow().getDecorView(), "Garlic Bread"));
        clickText(newOrder.getWindow().getDecorView(), "Soup of the Day");
        newOrder.findViewById(R.id.btnPay).performClick();
        Activity review = next(newOrder);
        await(() -> clickText(review.getWindow().getDecorView(), "Card"));
        EditText amount = await(() -> review.findViewById(R.id.etCashAmount));
        // The amount typed is the order's total read back from the database and formatted with
        // MyApp.df. The card therefore pays the whole order, not part of it.
        amount.setText(MyApp.df.format(MyApp.getInstance().appDatabase.orderDao().view(newOrder.order._id).total));
        // Pay on the review screen brings up the card options that the callers then choose from.
        review.findViewById(R.id.btnPay).performClick();
        return review;
    }

    @Test
    public void tableOrderPaidOnTheDefaultCardReaderIsCapturedAndCompleted() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = homeWithSocketService();
        await(() -> clickText(home.getWindow().getDecorView(), "Tables"));
        await(() -> visibleTexts(home).contains("4"));
        clickText(home.getWindow().getDecorView(), "4");
        // Confirming the table dialog opens a new order for table 4.
        awaitDialogWith(R.id.tvTableNumber).findViewById(R.id.btnConfirm).performClick();
        NewOrderActivity newOrder = (NewOrderActivity) next(home);
        Activity review = cardChoiceFor(newOrder);
        await(() -> clickText(review.getWindow().getDecorView(), "Card reader"));
        awaitDialogWith(R.id.btnConfirm).findViewById(R.id.btnConfirm).performClick();
        await(review::isFinishing);
        // Robolectric does not pass a finished activity's result back on its own, so the review
        // screen's result is handed to the order screen here.
        shadowOf(newOrder).receiveResult(review.getIntent(), shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        // Runs the uploader the order screen started, so the paid order reaches the server before
        // the checks.
        runStartedService(SingleOrderUploaderService.class);

        Order order = db.orderDao().findLastOrderOfTable("4");
        List<OrderPayment> payments = db.orderPaymentDao().list(order._id);
        assertEquals(1, payments.size());
        assertEquals("Card Reader", payments.get(0).payment_method_name);
        assertEquals("4242", payments.get(0).cc_number);
        // 9.5 is the two starters' total. The server stores the charge in hundredths: 9.5 × 100 =
        // 950.
        assertEquals(9.5f, payments.get(0).amount, 0f);
        JSONObject charge = transactionOnServer(payments.get(0).txn_id);
        assertEquals(950, charge.getInt("amount"));
        assertEquals("visa", charge.getString("card_brand"));
        // The server's copy of the order must show the same 9.5 paid.
        assertEquals(9.5f, onServer(order.unique_id, "4").total_paid, 0f);

        // the table is freed as after any paid order
        clickText(home.getWindow().getDecorView(), "Refresh");
        await(() -> clickText(home.getWindow().getDecorView(), "Mark as Vacant"));
        // After Mark as Vacant the server's order is looked up with 5, where 4 was used after the
        // payment.
        onServer(order.unique_id, "5");
    }

    @Test
    public void defaultReaderNotDiscoveredShowsTheReadersAndTheTappedOneTakesThePayment() throws Exception {
        MyApp app = MyApp.getInstance();
        Activity home = HomeTest.loginStaff();
        HomeTest.openMenu(home, "Card reader");
        await(() -> clickText(home.findViewById(R.id.nav_host_fragment), "Old counter reader"));
        // Tapping Old counter reader in the menu makes it the default, as the saved serial number
        // shows.
        assertEquals("WSC513105010001", app.myPreferences.getDefaultCardReader().serial_number);
        NewOrderActivity newOrder = collectionOrder(home);
        Activity review = cardChoiceFor(newOrder);
        Order order = newOrder.order;

        // the default reader is disabled: the two others are discovered and listed; cancelling saves no payment
        await(() -> clickText(review.getWindow().getDecorView(), "Card reader"));
        Dialog readers = awaitDialogWith(R.id.rvCardReaders);
        // The list is awaited until it is visible and holds exactly the two readers discovered
        // besides the default.
        await(() -> readers.findViewById(R.id.llReadersView).getVisibility() == View.VISIBLE
                && ((RecyclerView) readers.findViewById(R.id.rvCardReaders)).getAdapter().getItemCount() == 2);
        readers.cancel();
        // Idling the main looper lets the cancel's callbacks run before the check that no payment
        // was saved.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, app.appDatabase.orderPaymentDao().list(order._id).size());

        await(() -> clickText(review.getWindow().getDecorView(), "Card reader"));
        // The previous readers dialog is excluded because getLatestDialog could still return it
        // until the new one shows.
        Dialog again = await(() -> ShadowDialog.getLatestDialog() != readers && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        await(() -> clickText(again.getWindow().getDecorView(), "Bar reader"));
        awaitDialogWith(R.id.btnConfirm).findViewById(R.id.btnConfirm).performClick();
        await(review::isFinishing);
        List<OrderPayment> payments = app.appDatabase.orderPaymentDao().list(order._id);
        assertEquals(1, payments.size());
        // The server records the payment against the tapped reader, tmr_local_2, not the default
        // one.
        assertEquals("tmr_local_2", transactionOnServer(payments.get(0).txn_id).getString("reader"));
    }

    @Test
    public void merchantTransactionsListTheCardPaymentAndItsRefundReachesTheServer() throws Exception {
        // Logs in as a different staff user, entering the code with the digit buttons 1 to 4.
        Activity home = HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        NewOrderActivity newOrder = collectionOrder(home);
        Activity review = cardChoiceFor(newOrder);
        await(() -> clickText(review.getWindow().getDecorView(), "Card reader"));
        awaitDialogWith(R.id.btnConfirm).findViewById(R.id.btnConfirm).performClick();
        await(review::isFinishing);
        OrderPayment payment = MyApp.getInstance().appDatabase.orderPaymentDao().list(newOrder.order._id).get(0);

        // the merchant's transactions, behind the business's admin password: the newest is this payment
        HomeTest.openMenu(home, "Merchant");
        await(() -> home.<View>findViewById(R.id.llMerchantTransactionsViewAll)).performClick();
        Dialog password = awaitDialogWith(R.id.etPassword);
        ((EditText) password.findViewById(R.id.etPassword)).setText("9999");
        password.findViewById(R.id.btnConfirm).performClick();
        // The lambda yields null until the nav host shows MerchantTransactionsFragment, then gives
        // back its transactions list.
        RecyclerView rows = await(() -> ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof MerchantTransactionsFragment
                ? ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).requireView().findViewById(R.id.rvTransactions) : null);
        // The row taken is the first child whose Refund button is visible.
        View row = await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildAt(i).findViewById(R.id.btnRefund) != null && rows.getChildAt(i).findViewById(R.id.btnRefund).getVisibility() == View.VISIBLE) return rows.getChildAt(i);
            }
            return null;
        });
        // The shown amount must be the currency symbol plus the payment formatted with MyApp.df,
        // the same way the row is built.
        assertEquals(MyApp.currencySymbol + MyApp.df.format(payment.amount), ((TextView) row.findViewById(R.id.tvAmount)).getText().toString());

        // refunded in full with the admin password
        row.findViewById(R.id.btnRefund).performClick();
        // The refund dialog is confirmed with the amount it opens with, which makes this a full
        // refund.
        awaitDialogWith(R.id.etAmount).findViewById(R.id.btnConfirm).performClick();
        // The second password dialog is told apart from the first by identity, since both hold
        // etPassword.
        Dialog refundPassword = await(() -> ShadowDialog.getLatestDialog() != password && ShadowDialog.getLatestDialog().findViewById(R.id.etPassword) != null ? ShadowDialog.getLatestDialog() : null);
        ((EditText) refundPassword.findViewById(R.id.etPassword)).setText("9999");
        refundPassword.findViewById(R.id.btnConfirm).performClick();
        await(() -> "Transaction refunded successfully".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject charge = transactionOnServer(payment.txn_id);
        assertEquals(true, charge.getBoolean("refunded"));
        // amount_refunded is in hundredths and is rounded to avoid float error. For example, a 9.5
        // payment must show 950.
        assertEquals(Math.round(payment.amount * 100), charge.getInt("amount_refunded"));
    }
}
