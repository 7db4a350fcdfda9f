package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.EngineIoWebSocket;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.io.Content;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the EPOS app's cloud server (REST API under /api/ and the Socket.IO server of the
 * restaurant_website setting), on 127.0.0.1 only. REST answers are Base64(AES/CBC/PKCS5Padding) with the
 * app's key/IV settings (epos.aes_key, epos.aes_iv), wrapped in the filler characters that the app's
 * network.NetworkInterceptor strips. State lives in {@link Api}, seeded from epos-seed.json.
 * Start: {@code EposServer.start(port)} (0 = a free port), or main with the port as first argument.
 */
public class EposServer {

    private static final String KEY = System.getProperty("epos.aes_key", "garrotra-epos-21");
    private static final String IV = System.getProperty("epos.aes_iv", "epos-2021-aes-iv");

    private final Server jetty = new Server();
    private final EngineIoServer engineIo;
    private final SocketIoNamespace sockets;
    public final Api api;

    private EposServer() {
        EngineIoServerOptions options = EngineIoServerOptions.newFromDefault();
        options.setCorsHandlingDisabled(true);
        engineIo = new EngineIoServer(options);
        sockets = new SocketIoServer(engineIo).namespace("/");
        api = new Api(this::broadcast);
        sockets.on("connection", args -> onSocket((SocketIoSocket) args[0]));
    }

    public static EposServer start(int port) throws Exception {
        EposServer server = new EposServer();
        ServerConnector connector = new ServerConnector(server.jetty);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.jetty.addConnector(connector);
        WebSocketUpgradeHandler ws = WebSocketUpgradeHandler.from(server.jetty, container ->
                container.addMapping("/socket.io/*", (rq, rs, cb) -> server.new EngineSocket()));
        ws.setHandler(new Handler.Abstract() {
            @Override
            public boolean handle(Request request, Response response, Callback callback) throws Exception {
                server.rest(request, response, callback);
                return true;
            }
        });
        server.jetty.setHandler(ws);
        server.jetty.start();
        server.api.setBaseUrl(server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort() + "/";
    }

    public void stop() throws Exception {
        jetty.stop();
        engineIo.shutdown();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("epos.port", "8090"));
        EposServer server = start(port);
        System.out.println("EPOS server stand-in at " + server.url() + "api/ (admin " + server.api.adminLogin() + ")");
        server.jetty.join();
    }

    // ---------------------------------------------------------------- REST

    private void rest(Request request, Response response, Callback callback) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(request.getHttpURI().getQuery(), params);
        String body = Content.Source.asString(request, StandardCharsets.UTF_8);
        String type = String.valueOf(request.getHeaders().get(HttpHeader.CONTENT_TYPE));
        JsonElement json = null;
        if (type.contains("json") && !body.isBlank()) {
            json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (!params.containsKey(e.getKey()) && e.getValue().isJsonPrimitive())
                        params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (type.contains("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else if (!body.isBlank()) {
            parseForm(body, params);
        }
        Map<String, String> headers = new HashMap<>();
        request.getHeaders().forEach(f -> headers.put(f.getLowerCaseName(), f.getValue()));
        Api.Reply reply = api.handle(request.getMethod(), request.getHttpURI().getPath(), params, json, headers);
        response.setStatus(reply.status);
        reply.headers.forEach((k, v) -> response.getHeaders().put(k, v));
        String out = reply.rawType == null && reply.status == 200 ? encode(reply.body) : reply.body;
        response.getHeaders().put(HttpHeader.CONTENT_TYPE, reply.rawType != null ? reply.rawType : reply.status == 200 ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        Content.Sink.write(response, true, out, callback);
    }

    /** Encrypts an answer and wraps it in the filler that NetworkInterceptor strips from bodies longer than 87 characters. */
    static String encode(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        String p = Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        if (p.length() + 58 <= 87) return p;
        StringBuilder b = new StringBuilder(p);
        b.insert(b.length() - 3, filler(15));
        b.insert(28, filler(7));
        b.insert(22, filler(6));
        b.insert(14, filler(8));
        b.insert(8, filler(7));
        b.insert(0, filler(15));
        return b.toString();
    }

    private static String filler(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append((char) ('a' + (int) (Math.random() * 26)));
        return b.toString();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue; // a parameter sent with a null value (OkHttp writes just the name): not given
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            int file = part.indexOf("filename=\"");
            String value = file >= 0 && file < head ? part.substring(file + 10, part.indexOf('"', file + 10))
                    : part.substring(head + 4).replaceAll("\r\n$", "");
            into.put(key, value);
        }
    }

    // ---------------------------------------------------------------- Socket.IO

    /** Carries one engine.io websocket connection over a Jetty websocket session. */
    public class EngineSocket extends EngineIoWebSocket implements Session.Listener.AutoDemanding {
        private Session session;

        @Override
        public void onWebSocketOpen(Session session) {
            this.session = session;
            engineIo.handleWebSocket(this);
        }

        @Override
        public void onWebSocketText(String message) {
            emit("message", message);
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            emit("close");
        }

        @Override
        public void onWebSocketError(Throwable cause) {
            emit("error", "write error", cause.getMessage());
        }

        @Override
        public Map<String, String> getQuery() {
            Map<String, String> query = new HashMap<>();
            parseForm(session.getUpgradeRequest().getQueryString(), query);
            return query;
        }

        @Override
        public Map<String, List<String>> getConnectionHeaders() {
            return session.getUpgradeRequest().getHeaders();
        }

        @Override
        public void write(String message) throws IOException {
            session.sendText(message, org.eclipse.jetty.websocket.api.Callback.NOOP);
        }

        @Override
        public void write(byte[] message) throws IOException {
            session.sendBinary(ByteBuffer.wrap(message), org.eclipse.jetty.websocket.api.Callback.NOOP);
        }

        @Override
        public void close() {
            session.close();
        }
    }

    /** A till joins its business's room; its order and table events update the state and go to the other tills. */
    private void onSocket(SocketIoSocket socket) {
        String room = "business_" + socket.getInitialQuery().get("businessId");
        socket.joinRoom(room);
        socket.send("pending_count", jo(api.pendingCounts()));
        socket.on("createOrder", args -> {
            JsonObject order = api.orderFromSocket(parse(args));
            if (order != null) sockets.broadcast(room, "createOrder", jo(order));
        });
        socket.on("updateOrderStatus", args -> {
            JsonObject order = api.orderStatusFromSocket(parse(args));
            if (order != null) sockets.broadcast(room, "createOrder", jo(order));
        });
        socket.on("deleteOrder", args -> {
            String uniqueId = api.deleteFromSocket(parse(args));
            if (uniqueId != null) sockets.broadcast(room, "deleteOrder", uniqueId);
        });
        socket.on("updateTable", args -> {
            JsonObject table = api.tableFromSocket(parse(args));
            if (table != null) sockets.broadcast(room, "updateTable", jo(table));
        });
    }

    private static JsonObject parse(Object[] args) {
        if (args.length == 0 || args[0] == null) return new JsonObject();
        JsonElement e = JsonParser.parseString(args[0] instanceof String s && !s.trim().startsWith("{") ? "{\"unique_id\":\"" + s + "\"}" : args[0].toString());
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The socket library's JSON (org.json: Android's checked-exception one in tests, the json artifact standalone). */
    private static org.json.JSONObject jo(JsonObject o) {
        try {
            return new org.json.JSONObject(o.toString());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Sends a server-side event (online orders, counts) to every till. */
    private void broadcast(String event, JsonObject data) {
        sockets.broadcast((String) null, event, jo(data));
    }
}
