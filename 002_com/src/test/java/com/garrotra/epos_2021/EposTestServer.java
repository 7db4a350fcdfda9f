package com.garrotra.epos_2021;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.EposServer;

/**
 * The server stand-in for the tests that talk to it: started once (a free port) before network.ApiEndPoints reads
 * epos.api_url, so every test class that needs the server touches {@link #URL} first (e.g. in a static field).
 */
public final class EposTestServer {

    public static final String URL;
    /** The server of this JVM's tests (null when epos.api_url points at one started elsewhere). */
    public static final EposServer SERVER;

    static {
        String url = System.getProperty("epos.api_url");
        EposServer server = null;
        // Only when no epos.api_url was given does this JVM start its own server; port 0 lets the
        // system pick a free port, so parallel runs do not clash.
        if (url == null) {
            try {
                server = EposServer.start(0);
                url = server.url() + "api/";
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Set before network.ApiEndPoints reads the property, so every request the app makes
            // goes to this server.
            System.setProperty("epos.api_url", url);
        }
        URL = url;
        SERVER = server;
    }

    private EposTestServer() {
    }

    /** Posts the body to the server's path (under the API) as the back office or another client does; the answer must be 200. */
    public static void post(String path, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(URL + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; any answer other than 200 fails the calling
        // test.
        assertEquals(200, c.getResponseCode());
    }
}
