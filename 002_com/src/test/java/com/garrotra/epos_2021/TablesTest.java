package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.OrderFlowTest.awaitDialogWith;
import static com.garrotra.epos_2021.OrderFlowTest.onServer;
import static com.garrotra.epos_2021.OrderFlowTest.runStartedService;
import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.next;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The dine-in tables of the Terrace (T1, table id 5, and T2, table id 6; no other test uses them), from the home
 * screen's Tables tile with the socket service joined: a table's order from "Start order" to "Mark as Vacant", and a
 * table with two orders, whose several-orders dialog opens either, then "Cancel Order". Both tables end vacant.
 */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    @After
    public void endProcess() throws Exception {
        StartTest.endProcess();
    }

    /** The card (item_table) of the table with that number on the tables screen. */
    static View card(View view, String number) {
        if (view.getId() == R.id.tvTableItemTab && number.contentEquals(((TextView) view).getText())) {
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) if (v.getId() == R.id.cvTablesItemTab) return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = card(((ViewGroup) view).getChildAt(i), number);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The table's status and its action as its card shows them, e.g. "Order Taken/Serve Order". */
    static String shows(Activity home, String number) {
        View card = card(home.getWindow().getDecorView(), number);
        if (card == null) return null;
        View action = card.findViewById(R.id.cvActionItemTab);
        return ((TextView) card.findViewById(R.id.tvTableStatusItemTab)).getText() + "/"
                + (action.getVisibility() == View.VISIBLE ? ((TextView) card.findViewById(R.id.tvActionItemTab)).getText() : "");
    }

    /** The home screen's Terrace tables, after maria's login (PIN 1234; her permissions take in "Cancel Order"). */
    static Activity terrace() throws Exception {
        Activity home = OrderFlowTest.withSocketService(HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4));
        await(() -> clickText(home.getWindow().getDecorView(), "Tables"));
        await(() -> clickText(home.getWindow().getDecorView(), "Terrace"));
        await(() -> shows(home, "T2"));
        return home;
    }

    /** A vacant table's tap, "Start order" and the products tapped: the order screen. */
    static Activity startOrder(Activity home, String number, String... products) throws Exception {
        clickText(card(home.getWindow().getDecorView(), number), number);
        awaitDialogWith(R.id.tvTableNumber).findViewById(R.id.btnConfirm).performClick();
        Activity newOrder = next(home);
        for (String product : products) await(() -> clickText(newOrder.getWindow().getDecorView(), product));
        return newOrder;
    }

    /** Back from the order screen, leaving its items not sent to the kitchen. */
    static void leave(Activity newOrder) throws InterruptedException {
        newOrder.onBackPressed();
        Dialog notSent = awaitDialogWith(R.id.tcItemDetail);
        clickText(notSent.getWindow().getDecorView(), "Leave");
        assertTrue(newOrder.isFinishing());
    }

    @Test
    public void tableOrderIsReopenedWithItsItemsThenSentServedPaidAndMarkedVacant() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = terrace();
        leave(startOrder(home, "T1", "Garlic Bread", "Soup of the Day"));
        Order taken = await(() -> db.orderDao().findLastOrderOfTable("5"));
        // sent to the server when started, with no items: "Order Taken" (the app's rule for a total of 0), as its copy back says
        onServer(taken.unique_id, "2");
        await(() -> "2".equals(db.orderDao().view(taken._id).order_status_id));

        // a re-tap on the occupied table opens its order with its items; the order row stays as it was
        clickText(home.getWindow().getDecorView(), "Refresh");
        await(() -> "Taking Order/Cancel Order".equals(shows(home, "T1")));
        clickText(card(home.getWindow().getDecorView(), "T1"), "T1");
        NewOrderActivity reopened = (NewOrderActivity) next(home);
        assertEquals(taken._id, reopened.order._id);
        assertTrue(visibleTexts(reopened).containsAll(List.of("Garlic Bread", "Soup of the Day", "£9.50")));
        Order row = db.orderDao().view(taken._id);
        assertEquals(taken.unique_id, row.unique_id);
        assertEquals("5", row.table_id);
        assertEquals("T1", row.table_number);
        assertEquals("2", row.order_status_id);

        // "Send order": the order is taken, and so is the table, which offers to serve it
        reopened.findViewById(R.id.btnPay).performClick();
        Activity review = next(reopened);
        await(() -> clickText(review.getWindow().getDecorView(), "Send order"));
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send full order"));
        // the site sends no duplicate of an order update
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btnSendDuplicateOrderUpdate).getVisibility());
        await(review::isFinishing);
        shadowOf(reopened).receiveResult(review.getIntent(), shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        runStartedService(SingleOrderUploaderService.class);
        await(() -> "Order Taken".equals(EposTestServer.SERVER.api.record("tables", "id", "5").get("status").getAsString()));
        clickText(home.getWindow().getDecorView(), "Refresh");
        await(() -> "Order Taken/Serve Order".equals(shows(home, "T1")));

        // served, then paid in cash from "Pay order"
        clickText(card(home.getWindow().getDecorView(), "T1"), "Serve Order");
        await(() -> "Served/Pay order".equals(shows(home, "T1")));
        onServer(taken.unique_id, "3");
        clickText(card(home.getWindow().getDecorView(), "T1"), "Pay order");
        OrderFlowTest.payInCash(next(home), "9.50");
        onServer(taken.unique_id, "4");
        clickText(home.getWindow().getDecorView(), "Refresh");
        await(() -> "Served and paid/Mark as Vacant".equals(shows(home, "T1")));

        clickText(card(home.getWindow().getDecorView(), "T1"), "Mark as Vacant");
        await(() -> "Vacant/".equals(shows(home, "T1")));
        await(() -> "5".equals(db.orderDao().view(taken._id).order_status_id));
        onServer(taken.unique_id, "5");
    }

    @Test
    public void severalOrdersDialogOpensEitherOrderThenCancelOrderRejectsTheTablesOrder() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = terrace();
        OrderFlowTest.otherTillsOrder("till2-terrace", "6", "T2"); // an open order of another till on T2, then this till's
        leave(startOrder(home, "T2", "Garlic Bread"));
        Order taken = await(() -> db.orderDao().findLastOrderOfTable("6"));
        onServer(taken.unique_id, "2");

        // the several-orders dialog lists both; a tap opens that one
        clickText(home.getWindow().getDecorView(), "Refresh");
        await(() -> "Taking Order/Cancel Order".equals(shows(home, "T2")));
        clickText(card(home.getWindow().getDecorView(), "T2"), "T2");
        Dialog several = awaitDialogWith(R.id.btnMergeOrder);
        RecyclerView orders = several.findViewById(R.id.rvItems);
        await(() -> orders.getChildCount() == 2);
        assertTrue(clickText(orders, "£2.5"));
        NewOrderActivity opened = (NewOrderActivity) next(home);
        assertEquals("till2-terrace", opened.order.unique_id);
        assertTrue(visibleTexts(opened).contains("Cola"));
        leave(opened);

        // "Cancel Order" rejects this till's order of the table, here and on the server, and frees the table
        await(() -> clickText(card(home.getWindow().getDecorView(), "T2"), "Cancel Order"));
        awaitDialogWith(R.id.btnConfirm).findViewById(R.id.btnConfirm).performClick();
        await(() -> "10".equals(db.orderDao().view(taken._id).order_status_id));
        assertEquals("Vacant", db.tableDao().view("6").status);
        onServer(taken.unique_id, "10");
        assertEquals("Vacant", EposTestServer.SERVER.api.record("tables", "id", "6").get("status").getAsString());
    }
}
