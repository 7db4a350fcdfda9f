package com.garrotra.epos_2021.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.User;
import com.garrotra.epos_2021.utils.Constants;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import io.socket.client.IO;
import io.socket.client.Socket;
import stubs.server.EposServer;

/**
 * Two tills on the server stand-in: this app's SocketIoForegroundService and a plain Socket.IO client as the other till.
 * Orders of the other till land in the local database (OrderSyncInDatabaseManager); a locally saved order goes out
 * through SingleOrderUploaderService, comes back with the server's id, and then with the other till's change.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSyncBetweenTillsTest {

    /**
     * Started once for the whole class, so orders stored by one test stay there for the next.
     */
    private static EposServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EposServer.start(0);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void ordersTravelBetweenTillsThroughTheSocketService() throws Exception {
        MyApp app = MyApp.getInstance();
        SiteSetting website = new SiteSetting();
        website.key = "restaurant_website";
        website.value = server.url();
        app.siteSettings.add(website);
        app.myPreferences.saveBusinessId("1");
        User user = new User();
        user.id = "1";
        user.username = "till1";
        app.myPreferences.saveLoggedInUser(user);
        // commit, not apply, so the value is written before the service is started.
        app.getSharedPreferences("epos_preferences", Context.MODE_PRIVATE).edit()
                .putString("registered_device", "{\"id\":\"1\",\"name\":\"Till 1\"}").commit();
        AtomicBoolean stored = new AtomicBoolean();
        // The flag only shows that this broadcast came at least once; it is never reset.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stored.set(true);
            }
        }, new IntentFilter(Constants.FAILED_ORDER_RECEIVER));

        app.startSocketService();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SocketIoForegroundService.class.getName(), started.getComponent().getClassName());
        // Robolectric records a started service without running it, so it is built here from the
        // same intent: flags 0, start id 1.
        ServiceController<SocketIoForegroundService> socketService =
                Robolectric.buildService(SocketIoForegroundService.class, started).create().startCommand(0, 1);

        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        // forceNew gives this client a connection of its own instead of sharing one with the app's
        // socket to the same URL.
        options.forceNew = true;
        options.query = "businessId=1";
        Socket otherTill = IO.socket(server.url(), options);
        BlockingQueue<JSONObject> seenByOtherTill = new LinkedBlockingQueue<>();
        // Registered before connecting so no create event is missed.
        otherTill.on(Constants.CREATE_ORDER_TOPIC, args -> seenByOtherTill.add((JSONObject) args[0]));
        otherTill.connect();
        // on connecting, the service fetches the orders it missed (v1/orders/unsyncedOrders) and stores them.
        // Each socket event is stored in a coroutine of its own behind MyApp.lock (not fair), and each store ends by
        // cancelling the manager's latest scope: an event landing before the store before it has ended could be
        // stored first or dropped, so each step waits until its store has ended
        waitFor(() -> otherTill.connected() && stored.get() && !MyApp.lock.isLocked());

        otherTill.emit(Constants.CREATE_ORDER_TOPIC, new JSONObject("{\"unique_id\":\"other-1\",\"order_type_id\":\"2\","
                + "\"order_status_id\":\"2\",\"total\":0,\"updated_at\":\"2026-12-11T10:00:00.000000Z\",\"order_items\":[]}"));
        waitFor(() -> app.appDatabase.orderDao().viewByUniqueId("other-1") != null && !MyApp.lock.isLocked());
        Order fromOtherTill = app.appDatabase.orderDao().viewByUniqueId("other-1");
        assertEquals("Collection", fromOtherTill.order_type);
        assertNotNull(fromOtherTill.id);

        Order local = new Order();
        local.unique_id = "local-1";
        local.order_type_id = "2";
        local.order_status_id = "1";
        local.created_at = "2026-12-11 10:05:00";
        int localId = (int) app.appDatabase.orderDao().insert(local);
        SingleOrderUploaderService uploader = Robolectric.buildService(SingleOrderUploaderService.class).create().get();
        // Called straight on the test thread, so the upload runs here rather than on a worker
        // queue.
        uploader.onHandleIntent(new Intent().putExtra("_order_id", localId).putExtra("forcefully", true));
        JSONObject uploaded = null;
        // About 15 s of 10 ms polls, idling the main looper each time; events for other orders are
        // dropped.
        for (int i = 0; i < 1500 && uploaded == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            JSONObject seen = seenByOtherTill.poll(10, TimeUnit.MILLISECONDS);
            if (seen != null && "local-1".equals(seen.optString("unique_id"))) uploaded = seen;
        }
        assertNotNull("the other till never saw the uploaded order", uploaded);
        assertEquals("2", uploaded.getString("order_status_id")); // checked before sending: no items, total 0 -> taken
        String serverId = uploaded.getString("id");
        assertFalse(serverId.isEmpty());

        // the server sends the order back to this till too, which stores that copy with the server id
        waitFor(() -> serverId.equals(app.appDatabase.orderDao().view(localId).id) && !MyApp.lock.isLocked());
        // the other till serves it; this till gets the server's copy
        otherTill.emit(Constants.ORDER_STATUS_UPDATE, new JSONObject("{\"unique_id\":\"local-1\",\"order_status_id\":\"3\"}"));
        waitFor(() -> "3".equals(app.appDatabase.orderDao().view(localId).order_status_id));
        otherTill.close();
        socketService.destroy();
    }

    /**
     * Up to 1500 rounds of a 10 ms sleep plus a main-looper idle, about 15 s; Robolectric's paused
     * main looper runs posted work only when idled.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last check after the loop, so a condition met in the final round still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
