/*
 * Runs the chat from the manager's side against the test server. A local order row ties a customer
 * to an order, and the Chat entry in the navigation opens that customer's conversation. Each
 * message is then checked both in the chat screen and on the server. The typed message is read
 * back through the order_help_list API. The photo is fed in as the camera's activity result and
 * compared byte for byte with the copy the server stores.
 */
package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.network.ApiEndPoints;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The manager chats with a seeded customer about their order, from the home screen's navigation: a typed message, then a photo. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Reading EposTestServer.URL here starts the server before ApiEndPoints reads epos.api_url.
     */
    static final String SERVER = EposTestServer.URL;

    @After
    public void endProcess() throws Exception {
        new OrderFlowTest().endProcess();
    }

    @Test
    public void messageTypedToACustomerReachesTheServerAndShowsInTheChat() throws Exception {
        Activity home = HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        // The order links the chat to customer 2 and to order 9001, the ids the server's message
        // must carry below.
        Order order = new Order();
        order.id = "9001";
        order.unique_id = "chat-order-1";
        order.order_type_id = "3";
        order.order_status_id = "2";
        order.customer_id = "2";
        order.customer_name = "Alice Brown";
        order.display_order_id = "1042";
        MyApp.getInstance().appDatabase.orderDao().insert(order);

        RecyclerView menu = home.findViewById(R.id.rvLeftMenu);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1); // the entry is near the end of the drawer
        HomeTest.openMenu(home, "Chat");
        // The chat list opens as a dialog, and the customer's name opens the conversation.
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Alice Brown"));
        EditText message = await(() -> home.findViewById(R.id.etMessage));
        // the chat's buttons that show by an image (a stand-in shape) also say what they do
        assertTrue(visibleTexts(home).containsAll(List.of("Back", "Call", "Info", "Camera", "Send", "Record")));
        assertTrue(((ImageView) home.findViewById(R.id.ivSend)).getDrawable() != null);
        message.setText("Your order is on its way");
        home.findViewById(R.id.ivSend).performClick();

        await(() -> visibleTexts(home).contains("Your order is on its way"));
        AtomicReference<JSONArray> onServer = new AtomicReference<>();
        // Asks the server for customer 2's messages; the reply reaches the test through onServer,
        // and an error leaves it null.
        AndroidNetworking.get(ApiEndPoints.order_help_list).addQueryParameter("user_id", "2").build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                onServer.set(response);
            }

            @Override
            public void onError(ANError anError) {
            }
        });
        // await returns the array once the listener has set it.
        JSONArray messages = await(onServer::get);
        // One message only, with the typed text and the order's numeric id.
        assertEquals(1, messages.length());
        assertEquals("Your order is on its way", messages.getJSONObject(0).getString("message"));
        assertEquals(9001, messages.getJSONObject(0).getInt("order_id"));
        assertTrue(visibleTexts(home).contains("Alice Brown"));

        // a PNG photo from the camera goes up as it is: the server keeps it and the chat shows it
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // The image bytes go to a file in the cache folder so that the result Uri can point at it.
        File photo = new File(home.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), png);
        home.findViewById(R.id.ivCamera).performClick();
        // The camera button starts an activity for a result, and its intent is the one the result
        // must answer.
        Intent chooser = await(() -> shadowOf(home).peekNextStartedActivityForResult()).intent;
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until the server records a chat row flagged as an attachment.
        JsonObject picture = await(() -> EposTestServer.SERVER.api.record("chats", "is_attach", "1"));
        try (InputStream stored = new URL(picture.get("image_url").getAsString()).openStream()) {
            // Equal bytes mean the image went up unchanged.
            assertArrayEquals(png, stored.readAllBytes());
        }
        // The chat shows the photo once its message view holds a bitmap.
        await(() -> home.findViewById(R.id.ivMessage) != null && ((ImageView) home.findViewById(R.id.ivMessage)).getDrawable() instanceof BitmapDrawable);
    }
}
