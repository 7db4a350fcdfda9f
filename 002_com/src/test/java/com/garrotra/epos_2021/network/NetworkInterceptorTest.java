/*
 * Each test sets a status and body for a local HTTP server, then sends a GET through the app's
 * AndroidNetworking client and checks what reaches the listener and what the app stored. The
 * server runs on a port the OS picks. It records the x-token header it receives and answers every
 * request with new x-token and x-refresh-token headers. get blocks by pumping the Robolectric main
 * looper until the listener fills the result slot. encrypt and pad build a response body in the
 * encrypted, padded form that the app's interceptor unwraps.
 */
package com.garrotra.epos_2021.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.activities.AdminLoginActivity;
import com.garrotra.epos_2021.models.Admin;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** A request through the app's own networking (MyApp's AndroidNetworking client with NetworkInterceptor) to a local server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkInterceptorTest {

    private HttpServer server;
    private String baseUrl;
    /**
     * Set by each test and read on the server's handler thread, so it is volatile.
     */
    private volatile int status;
    private volatile String answer;
    /**
     * Written on the server thread when a request arrives. It stays null if the request never
     * reached the server.
     */
    private volatile String sentToken;
    /**
     * Single slot that the listener fills with a JSONObject or an ANError and that get polls. It
     * stays null until a callback runs.
     */
    private final Object[] result = new Object[1];
    /**
     * True only when onResponse ran on the main looper.
     */
    private volatile boolean onMainThread;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, so tests never collide on a fixed one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            sentToken = exchange.getRequestHeaders().getFirst("x-token");
            exchange.getResponseHeaders().add("x-token", "access-2");
            exchange.getResponseHeaders().add("x-refresh-token", "refresh-2");
            // answer must be set before any request reaches the server. The refused-connection
            // test never sets it because its request never gets here.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The URL ends in /api/ so that every test path falls under the context created above.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void encryptedPaddedAnswerReachesListenerDecryptedAndTokensAreSaved() throws Exception {
        status = 200;
        answer = pad(encrypt("{\"id\":\"7\",\"name\":\"Table 7\",\"floor_id\":\"2\"}"));
        // The encrypted JSON is 42 bytes, which PKCS5 pads to 48. That is 64 Base64 characters,
        // and pad adds 58, giving 122.
        assertTrue(answer.length() > 87);

        Object response = get(baseUrl + "tables/7");

        assertTrue(response instanceof JSONObject);
        assertEquals("Table 7", ((JSONObject) response).getString("name"));
        // This checks that the decrypted result was delivered on the main thread, not on the
        // networking thread.
        assertTrue(onMainThread);
        Map<String, String> tokens = MyApp.getInstance().myPreferences.getUserAuthToken();
        assertEquals("access-2", tokens.get("x-token"));
        assertEquals("refresh-2", tokens.get("x-refresh-token"));
        // The request has no request_for=admin, so the returned tokens must go only to the user
        // tokens.
        assertNull(MyApp.getInstance().myPreferences.getAdminAuthToken());
    }

    @Test
    public void forbiddenAdminRequestClearsTheAdminAndOpensAdminLogin() throws Exception {
        MyApp app = MyApp.getInstance();
        Admin admin = new Admin();
        admin.id = "1";
        app.myPreferences.saveLoggedInAdmin(admin);
        app.myPreferences.saveBusinessId("5");
        // These stored admin tokens are what the interceptor should send as x-token for an admin
        // request.
        app.myPreferences.saveAdminTokens("access-1", "refresh-1");
        status = 403;
        answer = "{\"message\":\"Forbidden\"}";

        // The request_for=admin query is what marks this request as an admin request.
        Object response = get(baseUrl + "database_pull?request_for=admin");

        assertTrue(response instanceof ANError);
        // Proves that the admin access token was sent before the 403 came back.
        assertEquals("access-1", sentToken);
        assertNull(app.myPreferences.getLoggedInAdmin());
        assertNull(app.myPreferences.getBusinessId());
        assertNull(app.myPreferences.getAdminAuthToken());
        // Robolectric records startActivity calls, so the started intent can be read back here.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AdminLoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void refusedConnectionReachesTheListenerAsItsIoError() throws Exception {
        // Port 1 on loopback normally has no listener, so the connection is refused before any
        // HTTP exchange.
        Object response = get("http://127.0.0.1:1/api/tables/7");

        assertTrue(response instanceof ANError);
        assertTrue(((ANError) response).getCause() instanceof IOException);
    }

    private Object get(String url) throws InterruptedException {
        AndroidNetworking.get(url).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // The flag is captured before result is set, so once get sees a result the flag is
                // already final.
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
                result[0] = response;
            }

            @Override
            public void onError(ANError anError) {
                result[0] = anError;
            }
        });
        // Allows up to 1000 rounds of 10 ms, about 10 s. idle runs the callbacks that were posted
        // to the paused Robolectric main looper. On timeout the method returns null.
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    private static String encrypt(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV come from the epos.aes_key and epos.aes_iv system properties, with
        // built-in defaults. The IV must be 16 bytes and the key 16, 24 or 32.
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(System.getProperty("epos.aes_key", "garrotra-epos-21").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(System.getProperty("epos.aes_iv", "epos-2021-aes-iv").getBytes(StandardCharsets.UTF_8)));
        // NO_WRAP keeps the text free of line breaks, so pad's offsets count only Base64
        // characters.
        return Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** Puts filler where NetworkInterceptor strips it: the reverse of its six cuts. */
    private static String pad(String payload) {
        // Inserts run from the end toward the start, so each offset still points into the
        // untouched payload. For a 64-character payload the result is 15 '@', chars 0–7, 7 '!',
        // chars 8–13, 8 '*', chars 14–21, 6 '&', chars 22–27, 7 '%', chars 28–60, 15 '#', and the
        // last 3 chars. The payload must be at least 31 characters long.
        StringBuilder s = new StringBuilder(payload);
        s.insert(s.length() - 3, "#".repeat(15));
        s.insert(28, "%".repeat(7));
        s.insert(22, "&".repeat(6));
        s.insert(14, "*".repeat(8));
        s.insert(8, "!".repeat(7));
        s.insert(0, "@".repeat(15));
        return s.toString();
    }
}
