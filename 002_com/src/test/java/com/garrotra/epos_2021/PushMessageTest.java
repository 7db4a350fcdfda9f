/*
 * Drives the app's FCM messaging service directly with data-only messages and checks what the app
 * does with them. The first test posts an order to the test server, pushes an order message
 * carrying the server's id, and waits until the order is stored locally and its customer shows in
 * the Collection list. The second inserts an order locally, pushes a paid payment-link message
 * keyed by the local id, and checks the stored payment, the order's total paid and the upload
 * service it starts. After each test the process-wide state is reset through OrderFlowTest.
 */
package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.notification.MyOnlineFirebaseMessagingService;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Push messages as FCM hands them to the app: the messaging service's onMessageReceived with a data map. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    static final String SERVER = EposTestServer.URL;

    @After
    public void endProcess() throws Exception {
        // The reset lives on OrderFlowTest, so a throwaway instance is made just to call it.
        new OrderFlowTest().endProcess();
    }

    /**
     * A new service is built and created for every message, so no state carries over from an
     * earlier push; the message holds only the destination label and the data map, with no
     * notification payload.
     */
    static void push(Map<String, String> data) {
        Robolectric.buildService(MyOnlineFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("epos@fcm").setData(data).build());
    }

    @Test
    public void newEposOrderMessageMakesTheHomeScreenFetchAndShowTheOrder() throws Exception {
        Activity home = HomeTest.loginStaff();
        // The Collection tile must be laid out before it can be clicked further down.
        await(() -> visibleTexts(home).contains("Collection"));
        Order order = new Order();
        order.unique_id = "push-order-1";
        order.order_type_id = "2";
        order.customer_id = "3";
        order.total = 14f;
        // The response comes back on a networking thread, so the parsed order is handed over
        // through an AtomicReference that await polls; onError leaves it null, and a failed post
        // then ends in await's timeout.
        AtomicReference<Order> posted = new AtomicReference<>();
        AndroidNetworking.post(ApiEndPoints.orders).addApplicationJsonBody(order).build().getAsObject(Order.class, new ParsedRequestListener<Order>() {
            @Override
            public void onResponse(Order response) {
                posted.set(response);
            }

            @Override
            public void onError(ANError anError) {
            }
        });
        String id = await(posted::get).id;

        // The message names the server's id, while the local lookup below matches on unique_id;
        // Map.of throws on a null value, so a posted order without an id fails here.
        push(Map.of("notification_for", "epos", "notification_section", "orders", "order_id", id, "print", "0", "business_id", "1"));
        // The local row appearing shows the service fetched the order and saved it before the list
        // is opened.
        await(() -> MyApp.getInstance().appDatabase.orderDao().viewByUniqueId("push-order-1"));
        clickText(home.getWindow().getDecorView(), "Collection");
        // Returning null keeps await polling until the customer's name is on screen; the texts are
        // then only printed.
        List<String> texts = await(() -> String.join("|", visibleTexts(home)).contains("Bob Smith") ? visibleTexts(home) : null);
        System.out.println("Collection after the push: " + texts);
    }

    @Test
    public void paidPaymentLinkMessageRecordsThePaymentAndUploadsTheOrder() throws Exception {
        HomeTest.loginStaff();
        AppDatabase db = MyApp.getInstance().appDatabase;
        Order order = new Order();
        order.unique_id = "link-order-1";
        order.order_type_id = "2";
        order.order_status_id = "2";
        order.total = 20f;
        // Room returns the new row id as a long; the push and the upload intent both carry it as
        // an int.
        int localId = (int) db.orderDao().insert(order);

        // The lines after the push read the database without await, so the payment must be
        // recorded before onMessageReceived returns.
        push(Map.of("order_id", String.valueOf(localId), "amount", "12.50", "transaction_id", "pi_link_1", "status", "paid"));
        List<OrderPayment> payments = db.orderDao().orderWithItems(localId).orderPayments;
        assertEquals(1, payments.size());
        assertEquals("4", payments.get(0).payment_method_id);
        assertEquals("pi_link_1", payments.get(0).txn_id);
        assertEquals(12.5f, db.orderDao().view(localId).total_paid, 0f);
        // Started-service intents are popped in start order and login starts others too, so the
        // loop skips intents until the uploader's; if none is left, the null intent ends the test
        // with an exception.
        Intent upload = shadowOf(MyApp.getInstance()).getNextStartedService();
        while (!upload.getComponent().getClassName().equals(SingleOrderUploaderService.class.getName()))
            upload = shadowOf(MyApp.getInstance()).getNextStartedService();
        assertEquals(localId, upload.getIntExtra("_order_id", 0));
    }
}
