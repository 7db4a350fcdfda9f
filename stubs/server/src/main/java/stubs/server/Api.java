package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

/**
 * Stand-in for the EPOS cloud server's REST API (the paths of the app's network.ApiEndPoints under /api/, and
 * v1/orders/unsyncedOrders of the Socket.IO host). Keeps one restaurant in memory, seeded from epos-seed.json;
 * orders, customers, call logs, cash-drawer logs, vouchers, payment links and the rest that the app posts are
 * stored, and every answer is computed from that state and the request.
 */
public class Api {

    /** One answer: status, JSON body (encrypted by the server when 200) and extra headers. */
    public static class Reply {
        final int status;
        final String body;
        final Map<String, String> headers = new HashMap<>();
        /** Content type of an answer that goes out as it is (not encrypted), e.g. a statement's PDF. */
        String rawType;
        /** The bytes of a raw answer that is no text (an uploaded picture). */
        byte[] bytes;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    static final DateTimeFormatter ZULU = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
    static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final BiConsumer<String, JsonObject> push;
    private final JsonObject seed;
    private final Map<String, JsonArray> db = new HashMap<>();
    private JsonObject restaurant;
    private final Map<String, String> adminTokens = new HashMap<>();
    private final Set<String> loggedInUsers = new HashSet<>();
    /** Files uploaded with multipart requests (chat pictures, voice messages), by their stored name. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;
    private String baseUrl = "";

    Api(BiConsumer<String, JsonObject> push) {
        this.push = push;
        seed = JsonParser.parseReader(new InputStreamReader(Api.class.getResourceAsStream("/epos-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        reset(true);
    }

    void setBaseUrl(String url) {
        baseUrl = url;
        setting("restaurant_website").addProperty("value", url);
    }

    String adminLogin() {
        JsonObject admin = seed.getAsJsonArray("admins").get(0).getAsJsonObject();
        return str(admin, "login_email") + " / " + str(admin, "password");
    }

    /** Builds the state from the seed (all of it, or only the lists that a factory reset empties). */
    private synchronized void reset(boolean all) {
        for (String name : new String[]{"orders", "calllogs", "cashdraw_logs", "payment_links", "chats", "card_transactions", "online_orders", "payment_intents", "connection_tokens"})
            db.put(name, new JsonArray());
        db.put("reservations", copy(seed.getAsJsonArray("reservations")));
        db.put("vouchers", copy(seed.getAsJsonArray("vouchers")));
        if (!all) return;
        for (String name : new String[]{"admins", "businesses", "categories", "addons", "products", "table_statuses", "order_statuses",
                "order_types", "payment_methods", "print_blocks", "prep_locations", "deposit_types", "discounts", "customers", "postcodes"})
            db.put(name, copy(seed.getAsJsonArray(name)));
        db.put("devices", copy(seed.getAsJsonArray("devices")));
        db.put("auto_discounts", new JsonArray());
        db.put("voucher_codes", new JsonArray());
        JsonArray settings = new JsonArray();
        int i = 1;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("site_settings").entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("id", String.valueOf(i++));
            s.addProperty("key", e.getKey());
            s.addProperty("value", e.getValue().getAsString());
            s.addProperty("name", e.getKey().replace('_', ' '));
            s.addProperty("setting_group", "epos");
            s.addProperty("data_type", "string");
            s.addProperty("is_editable", true);
            settings.add(s);
        }
        db.put("site_settings", settings);
        JsonArray users = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            JsonObject permissions = new JsonObject();
            for (JsonElement page : seed.getAsJsonArray("permission_pages")) {
                boolean allowed = u.get("permissions").isJsonPrimitive() || u.getAsJsonArray("permissions").contains(page);
                JsonObject actions = new JsonObject();
                actions.addProperty("list", allowed);
                JsonObject p = new JsonObject();
                p.add("actions", actions);
                permissions.add(page.getAsString(), p);
            }
            u.add("permissions", permissions);
            users.add(u);
        }
        db.put("users", users);
        JsonArray floors = new JsonArray(), tables = new JsonArray();
        int t = 1;
        for (JsonElement e : seed.getAsJsonArray("floors")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            for (JsonElement number : f.getAsJsonArray("tables")) {
                JsonObject table = new JsonObject();
                table.addProperty("id", String.valueOf(t));
                table.addProperty("number", number.getAsString());
                table.addProperty("floor_id", str(f, "id"));
                table.addProperty("floor_name", str(f, "name"));
                table.addProperty("sequence", t++);
                table.addProperty("table_status_id", "1");
                table.addProperty("status", "Vacant");
                table.addProperty("locked", false);
                table.addProperty("disabled", false);
                tables.add(table);
            }
            f.remove("tables");
            floors.add(f);
        }
        db.put("floors", floors);
        db.put("tables", tables);
        restaurant = seed.getAsJsonObject("restaurant").deepCopy();
        JsonObject hours = seed.getAsJsonObject("opening_hours");
        for (JsonElement day : seed.getAsJsonArray("days"))
            for (Map.Entry<String, JsonElement> h : hours.entrySet())
                restaurant.add(day.getAsString() + "_" + h.getKey(), h.getValue());
        for (JsonElement p : db.get("products")) {
            JsonObject product = p.getAsJsonObject();
            for (JsonElement pa : product.getAsJsonArray("product_addons")) {
                JsonObject a = pa.getAsJsonObject();
                a.addProperty("product_id", str(product, "id"));
                a.add("addon", addon(str(a, "addon_id")));
            }
            for (JsonElement pi : product.getAsJsonArray("product_ingredients"))
                pi.getAsJsonObject().addProperty("product_id", str(product, "id"));
        }
        String now = now();
        String today = LocalDate.now() + " ";
        for (JsonElement e : seed.getAsJsonArray("online_orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("created", today + str(o, "created_time"));
            o.addProperty("delivery_date", LocalDate.now().toString());
            if (!o.has("assoonas")) o.addProperty("assoonas", "now"); // the order view reads when the order is wanted
            if (!o.has("order_description")) o.addProperty("order_description", "");
            JsonArray cart = new JsonArray();
            float subTotal = 0;
            for (JsonElement line : o.getAsJsonArray("cart")) {
                JsonObject product = find("products", "id", line.getAsJsonArray().get(0).getAsString());
                int quantity = line.getAsJsonArray().get(1).getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("id", cart.size() + 1);
                item.addProperty("quantity", quantity);
                item.addProperty("menu_name", str(product, "name"));
                item.addProperty("short_name", str(product, "short_name"));
                item.addProperty("menu_description", str(product, "description"));
                item.addProperty("subaddons_name", "");
                item.addProperty("total_price", quantity * num(product, "web_price"));
                item.addProperty("print_block_id", str(find("categories", "id", str(product, "category_id")), "print_block_id"));
                item.addProperty("block_id", str(item, "print_block_id"));
                subTotal += quantity * num(product, "web_price");
                cart.add(item);
            }
            o.remove("cart");
            o.add("cart_view", cart);
            o.add("surcharges", new JsonArray());
            o.addProperty("order_sub_total", subTotal);
            o.addProperty("order_grand_total", subTotal + num(o, "delivery_charge") + num(o, "service_charge") + num(o, "driver_tip"));
            JsonObject user = new JsonObject();
            user.addProperty("role_id", 3);
            o.add("user", user);
            db.get("online_orders").add(o);
        }
        for (JsonElement e : seed.getAsJsonArray("card_transactions")) {
            JsonObject ct = e.getAsJsonObject().deepCopy();
            ct.addProperty("transaction_date_time", LocalDate.now().minusDays(ct.get("days_ago").getAsInt()) + " " + str(ct, "time"));
            cardTransaction(ct);
        }
        for (JsonElement v : db.get("vouchers")) attachCustomer(v.getAsJsonObject(), now);
        for (JsonElement r : db.get("reservations")) {
            JsonObject res = r.getAsJsonObject();
            attachCustomer(res, now);
            res.addProperty("reservation_date_time", LocalDate.now() + " " + str(res, "start_time") + ":00");
        }
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Reply handle(String method, String path, Map<String, String> q, JsonElement json, Map<String, String> headers) {
        try {
            String p = path.replaceAll("/+$", "").replaceFirst("^/api", "");
            String[] s = p.split("/");
            String head = s.length > 1 ? s[1] : "";
            String id = s.length > 2 ? s[2] : null;
            String tail = s.length > 3 ? s[3] : null;
            JsonObject body = json != null && json.isJsonObject() ? json.getAsJsonObject() : formBody(q);
            if ("admin".equalsIgnoreCase(q.get("request_for")) && !p.equals("/admins/login")) {
                String token = headers.get("x-token");
                if (token == null || !adminTokens.containsKey(token)) return error(403, "Session expired");
            }
            if (p.equals("/v1/orders/unsyncedOrders")) return ok(unsyncedOrders(q));
            switch (method + " " + head) {
                case "POST admins": return adminLogin(q);
                case "GET businesses": return ok(businessesOf(adminOf(headers)));
                case "POST devices": return registerDevice(q);
                case "POST database_pull": return databasePull(q);
                case "GET restaurants": return ok(restaurant);
                case "POST restaurants": return updateRestaurant(body);
                case "GET users": return userLogout(id);
                case "POST users": return changePassword(id, q);
                case "GET orders": return id == null ? ok(filterOrders(q)) : "latest".equals(id) ? ok(filterOrders(q)) : found(byId("orders", id));
                case "POST orders": return "refund_transaction".equals(id) ? refund(q, body) : ok(saveOrder(id, body, q));
                case "DELETE orders": return deleteOrders(q);
                case "POST tables": return "status_bulk".equals(id) ? tablesBulk(q) : found(updateTable(id, body));
                case "GET floors": return floor(id);
                case "POST customers": return ok(saveCustomer(id, body));
                case "GET calllogs": return ok(list("calllogs", q, "status"));
                case "POST calllogs": return ok(saveRecord("calllogs", id, body));
                case "DELETE calllogs": return ok(clear("calllogs"));
                case "POST cashdraw_logs": return ok(saveRecord("cashdraw_logs", id, body));
                case "DELETE cashdraw_logs": return ok(clear("cashdraw_logs"));
                case "GET order_types": return ok(db.get("order_types"));
                case "GET postcodes": return postcode(id);
                case "POST site_settings": return siteSetting(id, q);
                case "DELETE reservations": return ok(clear("reservations"));
                case "DELETE factory_reset": reset(false); return ok(message("Factory reset done"));
                case "GET online_orders": return "time_slots".equals(tail) ? timeSlots() : onlineOrders(id, q);
                case "GET online_dinein_orders": return found(find("online_orders", "id", id));
                case "POST online_orders": case "POST online_dinein_orders": return onlineOrderAction(id, tail, q);
                case "GET reports": return report(id, q);
                case "GET merchant": if (s.length > 4) q.put("_part", s[4]); return merchant(id, tail, q);
                case "POST merchant": return merchantPost(id, tail, s.length > 4 ? s[4] : null, s.length > 5 ? s[5] : null, q);
                case "GET stripe": case "POST stripe": return stripe(method, id, tail, q);
                case "GET payment_links": return paymentLinks(q);
                case "POST payment_links": return "resend".equals(tail) ? resendLink(id) : ok(saveRecord("payment_links", null, paymentLink(body)));
                case "GET online_auto_discounts": return ok(active("auto_discounts", q));
                case "POST online_auto_discounts": return bulk("auto_discounts", q.get("offers"));
                case "GET online_voucher_codes": return ok(active("voucher_codes", q));
                case "POST online_voucher_codes": return bulk("voucher_codes", q.get("restaurant_vouchers"));
                case "GET order_helps": return ok(chat(q));
                case "POST order_helps": return ok(chatMessage(q));
                case "DELETE order_helps": removeIf("chats", m -> id != null && id.equals(str(m, "chat_id"))); return ok(message("Chat deleted"));
                case "POST vouchers": return ok(saveRecord("vouchers", id, body));
                case "POST reservations": return ok(saveRecord("reservations", id, body));
                case "GET uploads": return upload(id);
                default: return error(404, "No route for " + method + " " + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(400, "Bad request: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- admin, business, device

    private Reply adminLogin(Map<String, String> q) {
        String email = q.getOrDefault("login_email", q.get("email")), password = q.get("password");
        for (JsonElement e : db.get("admins")) {
            JsonObject admin = e.getAsJsonObject();
            if (str(admin, "login_email").equalsIgnoreCase(String.valueOf(email).trim()) && str(admin, "password").equals(password)) {
                JsonObject answer = admin.deepCopy();
                answer.remove("business_ids");
                answer.add("businesses", businessesOf(admin));
                Reply reply = ok(answer);
                String token = UUID.randomUUID().toString();
                adminTokens.put(token, str(admin, "id"));
                reply.headers.put("x-token", token);
                reply.headers.put("x-refresh-token", UUID.randomUUID().toString());
                return reply;
            }
        }
        return error(400, "Invalid email or password");
    }

    private JsonObject adminOf(Map<String, String> headers) {
        String id = adminTokens.get(headers.get("x-token"));
        JsonObject admin = id == null ? null : find("admins", "id", id);
        return admin != null ? admin : db.get("admins").get(0).getAsJsonObject();
    }

    private JsonArray businessesOf(JsonObject admin) {
        JsonArray out = new JsonArray();
        for (JsonElement id : admin.getAsJsonArray("business_ids")) out.add(find("businesses", "id", id.getAsString()));
        return out;
    }

    private Reply registerDevice(Map<String, String> q) {
        String businessId = q.get("business_id");
        if (businessId == null || find("businesses", "id", businessId) == null) return error(400, "Unknown business");
        if (blank(q.get("name"))) return error(400, "The device name is required");
        String deviceId = q.getOrDefault("device_id", q.get("name"));
        JsonObject device = null;
        for (JsonElement e : db.get("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (businessId.equals(str(d, "business_id")) && deviceId.equals(str(d, "device_id"))) device = d;
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", newId());
            device.addProperty("created_at", now());
            db.get("devices").add(device);
        }
        for (Map.Entry<String, String> e : q.entrySet()) if (!e.getKey().equals("request_for")) device.addProperty(e.getKey(), e.getValue());
        device.addProperty("device_id", deviceId);
        device.addProperty("status", "active");
        if (!device.has("web_order")) device.addProperty("web_order", true);
        device.addProperty("disabled", false);
        return ok(device);
    }

    private Reply databasePull(Map<String, String> q) {
        JsonObject business = find("businesses", "id", q.getOrDefault("business_id", ""));
        if (business == null) return error(400, "Unknown business");
        JsonObject pull = new JsonObject();
        for (String name : new String[]{"categories", "products", "customers", "site_settings", "reservations", "addons", "vouchers", "discounts",
                "users", "order_statuses", "payment_methods", "print_blocks", "prep_locations", "table_statuses", "deposit_types"})
            pull.add(name, db.get(name));
        // the app keeps addons in one table (sub-addons point at their parent_id): the seed's nested children go flat
        JsonArray addons = new JsonArray();
        for (JsonElement e : db.get("addons")) {
            addons.add(e);
            if (e.getAsJsonObject().has("children")) addons.addAll(e.getAsJsonObject().getAsJsonArray("children"));
        }
        pull.add("addons", addons);
        pull.add("floors", floorsWithTables());
        pull.add("business", business);
        return ok(pull);
    }

    private Reply updateRestaurant(JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!e.getKey().equals("id")) restaurant.add(e.getKey(), e.getValue());
        return ok(restaurant);
    }

    private Reply userLogout(String id) {
        JsonObject user = find("users", "id", id);
        if (user == null) return error(404, "User not found");
        loggedInUsers.remove(id);
        return ok(message(str(user, "name") + " logged out"));
    }

    private Reply changePassword(String id, Map<String, String> q) {
        JsonObject user = find("users", "id", id);
        if (user == null) return error(404, "User not found");
        String password = q.getOrDefault("new_password", q.get("password"));
        if (blank(password)) return error(400, "The new password is required");
        if (q.containsKey("old_password") && !q.get("old_password").equals(str(user, "password"))) return error(400, "The old password is wrong");
        user.addProperty("password", password);
        return ok(message("Password changed"));
    }

    private Reply siteSetting(String id, Map<String, String> q) {
        JsonObject s = find("site_settings", "id", id);
        if (s == null) return error(404, "Setting not found");
        if (q.containsKey("value")) s.addProperty("value", q.get("value"));
        return ok(s);
    }

    // ---------------------------------------------------------------- orders

    private JsonObject saveOrder(String id, JsonObject in, Map<String, String> q) {
        JsonObject order = id != null ? byId("orders", id) : null;
        if (order == null && !blank(str(in, "unique_id"))) order = find("orders", "unique_id", str(in, "unique_id"));
        String now = now();
        boolean created = order == null;
        if (created) {
            order = new JsonObject();
            order.addProperty("id", newId());
            order.addProperty("display_order_id", String.valueOf(db.get("orders").size() + 1));
            order.addProperty("created_at", blank(str(in, "created_at")) ? now : str(in, "created_at"));
            db.get("orders").add(order);
        }
        String orderId = str(order, "id");
        for (Map.Entry<String, JsonElement> e : clean(in).entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("created_at") && !e.getKey().equals("display_order_id")) order.add(e.getKey(), e.getValue());
        if (blank(str(order, "unique_id"))) order.addProperty("unique_id", UUID.randomUUID().toString());
        if (blank(str(order, "order_status_id"))) order.addProperty("order_status_id", "1");
        order.addProperty("order_status", str(find("order_statuses", "id", str(order, "order_status_id")), "status"));
        JsonObject type = find("order_types", "id", str(order, "order_type_id"));
        if (type != null) order.addProperty("order_type", str(type, "type"));
        attachCustomer(order, now);
        order.addProperty("customer_name", str(order.getAsJsonObject("customer"), "name"));
        for (String list : new String[]{"order_items", "order_splits", "order_payments"}) {
            if (!order.has(list) || !order.get(list).isJsonArray()) order.add(list, new JsonArray());
            for (JsonElement e : order.getAsJsonArray(list)) {
                JsonObject row = e.getAsJsonObject();
                if (blank(str(row, "id"))) row.addProperty("id", newId());
                row.addProperty("order_id", orderId);
                if (list.equals("order_items")) {
                    if (!row.has("created_at")) row.addProperty("created_at", now);
                    row.addProperty("updated_at", now);
                    for (String sub : new String[]{"order_item_addons", "order_item_ingredients"}) {
                        if (!row.has(sub) || !row.get(sub).isJsonArray()) continue;
                        for (JsonElement x : row.getAsJsonArray(sub)) {
                            JsonObject a = x.getAsJsonObject();
                            if (blank(str(a, "id"))) a.addProperty("id", newId());
                            a.addProperty("order_id", orderId);
                            a.addProperty("order_item_id", str(row, "id"));
                        }
                    }
                }
            }
        }
        float paid = 0;
        for (JsonElement e : order.getAsJsonArray("order_payments"))
            if (!e.getAsJsonObject().has("is_refunded") || !e.getAsJsonObject().get("is_refunded").getAsBoolean()) paid += num(e.getAsJsonObject(), "amount");
        order.addProperty("total_paid", paid);
        order.addProperty("due_amount", Math.max(0, num(order, "total") - paid));
        order.addProperty("is_uploaded_on_server", true);
        if (q.containsKey("business_id")) order.addProperty("business_id", q.get("business_id"));
        order.addProperty("updated_at", now);
        return order;
    }

    /** The app's local keys (_id, _order_id, ...) stay on the till that sent them. */
    private static JsonObject clean(JsonObject in) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (e.getKey().startsWith("_") || e.getValue().isJsonNull()) continue;
            JsonElement v = e.getValue();
            if (v.isJsonObject()) v = clean(v.getAsJsonObject());
            else if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : v.getAsJsonArray()) a.add(x.isJsonObject() ? clean(x.getAsJsonObject()) : x);
                v = a;
            }
            out.add(e.getKey(), v);
        }
        return out;
    }

    private JsonArray filterOrders(Map<String, String> q) {
        ZoneId zone = zone(q.get("timezone"));
        LocalDate from = q.containsKey("from_date") ? LocalDate.parse(q.get("from_date").substring(0, 10)) : null;
        LocalDate to = q.containsKey("to_date") ? LocalDate.parse(q.get("to_date").substring(0, 10)) : null;
        ZonedDateTime updatedFrom = time(q.get("from_updated_at"), zone);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.get("orders")) {
            JsonObject o = e.getAsJsonObject();
            LocalDate day = time(str(o, "created_at"), zone).withZoneSameInstant(zone).toLocalDate();
            boolean archived = o.has("is_archived") && o.get("is_archived").getAsBoolean();
            if (q.containsKey("archived") && archived != "1".equals(q.get("archived"))) continue;
            if ("dashboard".equals(q.get("screen")) && (archived || "11".equals(str(o, "order_status_id")))) continue;
            if (from != null && day.isBefore(from) || to != null && day.isAfter(to)) continue;
            if (updatedFrom != null && time(str(o, "updated_at"), zone).isBefore(updatedFrom)) continue;
            if (!blank(q.get("order_type_id")) && !q.get("order_type_id").equals(str(o, "order_type_id"))) continue;
            if (!blank(q.get("device_id")) && !q.get("device_id").equals(str(o, "device_id"))) continue;
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "created_at")).reversed());
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    private JsonArray unsyncedOrders(Map<String, String> q) {
        ZoneId zone = zone(q.get("timezone"));
        String last = q.get("lastSyncTime");
        ZonedDateTime since = blank(last) || "null".equals(last) ? null : time(last, zone);
        JsonArray out = new JsonArray();
        for (JsonElement e : db.get("orders"))
            if (since == null || time(str(e.getAsJsonObject(), "updated_at"), zone).isAfter(since)) out.add(e);
        return out;
    }

    private Reply deleteOrders(Map<String, String> q) {
        // the app names the device by the device_id it registered with; its orders carry the device's id
        Set<String> ids = new HashSet<>();
        for (JsonElement e : db.get("devices"))
            if (q.getOrDefault("device_id", "").equals(str(e.getAsJsonObject(), "device_id"))) ids.add(str(e.getAsJsonObject(), "id"));
        int before = db.get("orders").size();
        removeIf("orders", o -> blank(q.get("device_id")) || ids.contains(str(o, "device_id")));
        return ok(message((before - db.get("orders").size()) + " orders deleted"));
    }

    private Reply refund(Map<String, String> q, JsonObject body) {
        String paymentId = q.getOrDefault("payment_intent_id", q.getOrDefault("order_payment_id", q.get("id")));
        JsonObject charge = paymentId == null ? null : find("card_transactions", "payment_intent_id", paymentId);
        JsonObject refunded = null;
        if (charge != null) {
            if (charge.has("refunded") && charge.get("refunded").getAsBoolean()) return error(400, "This payment is already refunded");
            refunded = message("Refunded " + String.format("%.2f", Float.parseFloat(q.getOrDefault("amount", "0"))));
            charge.addProperty("refunded", true);
            charge.addProperty("amount_refunded", num(charge, "amount_refunded") + Float.parseFloat(q.getOrDefault("amount", "0")) * 100);
        }
        for (JsonElement e : db.get("orders")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("order_payments")) {
                JsonObject pay = p.getAsJsonObject();
                if (paymentId != null && (paymentId.equals(str(pay, "id")) || paymentId.equals(str(pay, "txn_id")) || paymentId.equals(str(pay, "unique_id")))) {
                    if (pay.has("is_refunded") && pay.get("is_refunded").getAsBoolean()) return error(400, "This payment is already refunded");
                    pay.addProperty("is_refunded", true);
                    JsonObject o = e.getAsJsonObject();
                    o.addProperty("total_paid", num(o, "total_paid") - num(pay, "amount"));
                    o.addProperty("updated_at", now());
                    JsonObject answer = message("Refunded " + String.format("%.2f", num(pay, "amount")));
                    answer.add("order", o);
                    return ok(answer);
                }
            }
        }
        // a card payment of an order that is not on the server: its charge alone is refunded
        return refunded != null ? ok(refunded) : error(400, "Payment not found");
    }

    // ---------------------------------------------------------------- tables, floors, customers, records

    private JsonObject updateTable(String id, JsonObject in) {
        JsonObject table = find("tables", "id", id);
        if (table == null) return null;
        for (Map.Entry<String, JsonElement> e : clean(in).entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("table_status")) table.add(e.getKey(), e.getValue());
        JsonObject status = find("table_statuses", "id", str(table, "table_status_id"));
        if (status != null) table.addProperty("status", str(status, "status"));
        return withLastOrder(table);
    }

    /** A table as the server sends it: with the id, total and time of its newest open dine-in order (none: without them). */
    private JsonObject withLastOrder(JsonObject table) {
        JsonObject out = table.deepCopy();
        for (String key : new String[]{"last_order_id", "last_order_total", "last_order_created_at"}) out.remove(key);
        for (JsonElement e : db.get("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(table, "id").equals(str(o, "table_id")) || !"1".equals(str(o, "order_type_id"))
                    || Set.of("5", "6", "10", "11").contains(String.valueOf(str(o, "order_status_id")))) continue;
            out.addProperty("last_order_id", str(o, "id"));
            out.addProperty("last_order_total", num(o, "total"));
            out.addProperty("last_order_created_at", str(o, "created_at"));
        }
        return out;
    }

    private Reply tablesBulk(Map<String, String> q) {
        JsonObject last = null;
        for (JsonElement e : JsonParser.parseString(q.getOrDefault("tables", "[]")).getAsJsonArray()) {
            JsonObject t = updateTable(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            if (t != null) last = t;
        }
        return last == null ? error(400, "No known tables") : ok(last);
    }

    private JsonArray floorsWithTables() {
        JsonArray out = new JsonArray();
        for (JsonElement f : db.get("floors")) out.add(floorJson(f.getAsJsonObject()));
        return out;
    }

    private JsonObject floorJson(JsonObject f) {
        JsonObject floor = f.deepCopy();
        JsonArray tables = new JsonArray();
        for (JsonElement t : db.get("tables")) if (str(f, "id").equals(str(t.getAsJsonObject(), "floor_id"))) tables.add(withLastOrder(t.getAsJsonObject()));
        floor.add("tables", tables);
        return floor;
    }

    private Reply floor(String id) {
        JsonObject f = find("floors", "id", id);
        return f == null ? error(404, "Floor not found") : ok(floorJson(f));
    }

    private JsonObject saveCustomer(String id, JsonObject in) {
        JsonObject customer = id != null ? find("customers", "id", id) : null;
        if (customer == null && !blank(str(in, "mobile"))) customer = find("customers", "mobile", str(in, "mobile"));
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("id", newId());
            db.get("customers").add(customer);
        }
        for (Map.Entry<String, JsonElement> e : clean(in).entrySet())
            if (!e.getKey().equals("id") && !e.getKey().startsWith("selected")) customer.add(e.getKey(), e.getValue());
        return customer;
    }

    /** Gives a record its stored customer (or stores the one it brings); without any, the walk-in customer. */
    private void attachCustomer(JsonObject record, String now) {
        JsonObject given = record.has("customer") && record.get("customer").isJsonObject() ? record.getAsJsonObject("customer") : null;
        JsonObject customer = given != null && (!blank(str(given, "id")) || !blank(str(given, "name")) || !blank(str(given, "mobile")))
                ? saveCustomer(str(given, "id"), given) : find("customers", "id", str(record, "customer_id"));
        if (customer == null) customer = find("customers", "id", "1");
        record.addProperty("customer_id", str(customer, "id"));
        record.addProperty("customer_name", str(customer, "name"));
        if (record.has("voucher_code")) {
            record.addProperty("customer_mobile", str(customer, "mobile"));
            record.addProperty("customer_email", str(customer, "email"));
        }
        if (!record.has("created_at")) record.addProperty("created_at", now);
        record.add("customer", customer);
    }

    private JsonObject saveRecord(String name, String id, JsonObject in) {
        JsonObject record = id != null ? find(name, "id", id) : null;
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", newId());
            record.addProperty("created_at", now());
            db.get(name).add(record);
        }
        for (Map.Entry<String, JsonElement> e : clean(in).entrySet()) if (!e.getKey().equals("id")) record.add(e.getKey(), e.getValue());
        JsonObject caller = blank(str(record, "number")) ? null : find("customers", "mobile", str(record, "number"));
        if (caller != null && blank(str(record, "customer_id"))) record.addProperty("customer_id", str(caller, "id"));
        if (record.has("customer") || record.has("customer_id") || name.equals("vouchers")) attachCustomer(record, now()); // the pull reads every voucher's customer
        record.addProperty("updated_at", now());
        return record;
    }

    private JsonArray list(String name, Map<String, String> q, String... filters) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.get(name)) {
            boolean keep = true;
            for (String f : filters) if (q.containsKey(f) && !q.get(f).equalsIgnoreCase(str(e.getAsJsonObject(), f))) keep = false;
            if (keep) out.add(e);
        }
        return out;
    }

    /** The list, or with status=1 only the rows still switched on. */
    private JsonArray active(String name, Map<String, String> q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.get(name)) {
            String status = str(e.getAsJsonObject(), "status");
            if (!"1".equals(q.get("status")) || "true".equals(status) || "1".equals(status)) out.add(e);
        }
        return out;
    }

    private JsonObject clear(String name) {
        int n = db.get(name).size();
        db.put(name, new JsonArray());
        return message(n + " records deleted");
    }

    private Reply postcode(String code) {
        String key = String.valueOf(code).replace("%20", "").replace(" ", "").toUpperCase();
        for (JsonElement e : db.get("postcodes"))
            if (str(e.getAsJsonObject(), "post_code").replace(" ", "").equals(key)) return ok(e);
        return error(400, "Postcode not found");
    }

    // ---------------------------------------------------------------- online orders

    /** Online orders in the groups of online.models.RestaurantOrderResponse (dine-in ones apart). */
    private JsonObject onlineGroups(Predicate<JsonObject> keep) {
        JsonObject r = new JsonObject();
        for (String g : new String[]{"pending_orders", "accepted_orders", "completed_orders", "dinein_pending_orders", "dinein_accepted_orders", "dinein_completed_orders"})
            r.add(g, new JsonArray());
        for (JsonElement e : db.get("online_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!keep.test(o)) continue;
            String status = String.valueOf(str(o, "status")).toLowerCase();
            String group = status.equals("pending") ? "pending_orders" : status.equals("accepted") ? "accepted_orders" : "completed_orders";
            if (!"dine in".equalsIgnoreCase(str(o, "order_type"))) { r.getAsJsonArray(group).add(o); continue; }
            JsonObject dineIn = o.deepCopy(); // the app tells a dine-in order by its empty order_type
            dineIn.addProperty("order_type", "");
            r.getAsJsonArray("dinein_" + group).add(dineIn);
        }
        return r;
    }

    private Reply onlineOrders(String id, Map<String, String> q) {
        boolean unarchived = "unarchived".equals(q.get("archive_status"));
        Predicate<JsonObject> live = o -> !unarchived || !o.has("archived");
        if ("home".equals(id)) return ok(onlineGroups(o -> live.test(o) && (created(o).equals(LocalDate.now()) || !"delivered".equalsIgnoreCase(str(o, "status")))));
        if ("home_kds".equals(id)) return ok(onlineGroups(o -> "accepted".equalsIgnoreCase(str(o, "status"))));
        if ("history".equals(id)) {
            LocalDate from = LocalDate.parse(q.getOrDefault("start_date", LocalDate.now().toString()));
            LocalDate to = LocalDate.parse(q.getOrDefault("end_date", LocalDate.now().toString()));
            JsonObject r = onlineGroups(o -> live.test(o) && !created(o).isBefore(from) && !created(o).isAfter(to));
            r.addProperty("start_date", from.toString());
            r.addProperty("end_date", to.toString());
            return ok(r);
        }
        return found(find("online_orders", "id", id));
    }

    private static LocalDate created(JsonObject o) {
        return LocalDate.parse(str(o, "created").substring(0, 10));
    }

    private Reply onlineOrderAction(String id, String action, Map<String, String> q) {
        if ("delete".equals(id)) {
            List<String> ids = List.of(q.getOrDefault("ids", "").split(","));
            removeIf("online_orders", o -> ids.contains(str(o, "id")));
            pushCounts();
            return ok(message(ids.size() + " orders deleted"));
        }
        JsonObject o = find("online_orders", "id", id);
        if (o == null) return error(400, "Order not found");
        if ("send_rtc".equals(action)) {
            String text = "pickup".equalsIgnoreCase(str(o, "order_type")) ? "is ready to collect" : "is on the way";
            o.addProperty("rtc_sent", now());
            return ok(message("Message sent to " + str(o, "customer_name") + ": order " + str(o, "order_number") + " " + text));
        }
        if ("time_slots".equals(action)) return timeSlots();
        String status = String.valueOf(q.get("status"));
        String current = str(o, "status");
        if (status.equalsIgnoreCase("accept") || status.equalsIgnoreCase("accepted")) { // the accept-with-time dialog sends "Accepted"
            boolean delay = "accepted".equalsIgnoreCase(current) && !blank(q.get("preparation")); // the delay sheet sends a new time
            if (!"pending".equalsIgnoreCase(current) && !delay) return error(400, "Order is already " + current);
            o.addProperty("status", "Accepted");
            if (!blank(q.get("preparation"))) o.addProperty("preparation", q.get("preparation"));
        } else if (status.equalsIgnoreCase("delivered")) {
            o.addProperty("status", "Delivered");
        } else if (status.equalsIgnoreCase("failed")) {
            o.addProperty("status", "Failed");
            o.addProperty("failed_reason", q.get("failed_reason"));
        } else return error(400, "Unknown status " + status);
        pushCounts();
        JsonObject answer = message("Order " + str(o, "order_number") + " " + str(o, "status"));
        answer.add("order", o);
        return ok(answer);
    }

    /** Ready times ("hh:mm a") every 15 minutes from now to the end of business (the app adds "Custom"). */
    private Reply timeSlots() {
        JsonArray slots = new JsonArray();
        java.time.LocalTime end = java.time.LocalTime.parse(str(setting("business_evening_end_time"), "value"));
        java.time.LocalTime t = java.time.LocalTime.now().plusMinutes(15).withSecond(0).withNano(0);
        t = t.plusMinutes((15 - t.getMinute() % 15) % 15);
        for (int i = 0; i < 12 && t.isBefore(end) && t.isAfter(java.time.LocalTime.of(0, 14)); i++, t = t.plusMinutes(15)) slots.add(t.format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH))); // as the app shows and sends a preparation time
        return ok(slots);
    }

    private void pushCounts() {
        push.accept("pending_count", pendingCounts());
    }

    // ---------------------------------------------------------------- reports

    private Reply report(String kind, Map<String, String> q) {
        ZoneId zone = zone(q.get("timezone"));
        ZonedDateTime from = time(q.get("from_date"), zone), to = time(q.get("to_date"), zone);
        if (to != null && q.getOrDefault("to_date", "").length() == 10) to = to.plusDays(1);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : db.get("orders")) {
            JsonObject o = e.getAsJsonObject();
            ZonedDateTime at = time(str(o, "created_at"), zone);
            if (from != null && at.isBefore(from) || to != null && at.isAfter(to)) continue;
            if (q.containsKey("archived") && (o.has("is_archived") && o.get("is_archived").getAsBoolean()) != "1".equals(q.get("archived"))) continue;
            if (!blank(q.get("user_id")) && !q.get("user_id").equals(str(o, "updater_id"))) continue;
            orders.add(o);
        }
        if ("category".equals(kind)) return ok(categoryReport(orders));
        if ("online".equals(kind)) return ok(onlineReport(from, to, zone));
        return ok(fullReport(orders));
    }

    private JsonObject fullReport(List<JsonObject> orders) {
        JsonObject r = new JsonObject();
        Map<String, float[]> types = new LinkedHashMap<>(), statuses = new LinkedHashMap<>(), methods = new LinkedHashMap<>();
        float products = 0, productValue = 0, discount = 0, service = 0, gratuity = 0, refunds = 0, cancelled = 0;
        int guests = 0, refundCount = 0, cancelledCount = 0;
        Set<String> tables = new HashSet<>();
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (String t : new String[]{"all_sales", "dinein", "waiting", "collection", "delivery"}) categories.put(t, salesCategory());
        for (JsonObject o : orders) {
            boolean rejected = "10".equals(str(o, "order_status_id"));
            String type = String.valueOf(str(o, "order_type"));
            add(types, type, num(o, "total"));
            add(statuses, String.valueOf(str(o, "order_status")), num(o, "total"));
            String cat = switch (String.valueOf(str(o, "order_type_id"))) { case "1" -> "dinein"; case "2" -> "collection"; case "3" -> "delivery"; default -> "waiting"; };
            for (String c : new String[]{"all_sales", cat}) {
                JsonObject sc = categories.get(c);
                bump(sc, rejected ? "cancelled_sales" : "gross_sales", num(o, "total"));
                if (!rejected) {
                    bump(sc, "discount", num(o, "discount"));
                    bump(sc, "service_charges", num(o, "service_charge"));
                    bump(sc, "tips", num(o, "gratuity"));
                }
            }
            if (rejected) {
                cancelled += num(o, "total");
                cancelledCount++;
                continue;
            }
            discount += num(o, "discount");
            service += num(o, "service_charge");
            gratuity += num(o, "gratuity");
            guests += (int) num(o, "no_guest");
            if (!blank(str(o, "table_id"))) tables.add(str(o, "table_id"));
            for (JsonElement i : o.getAsJsonArray("order_items")) {
                products += num(i.getAsJsonObject(), "quantity");
                productValue += num(i.getAsJsonObject(), "total") > 0 ? num(i.getAsJsonObject(), "total") : num(i.getAsJsonObject(), "price") * num(i.getAsJsonObject(), "quantity");
            }
            for (JsonElement p : o.getAsJsonArray("order_payments")) {
                JsonObject pay = p.getAsJsonObject();
                String name = blank(str(pay, "payment_method_name")) ? str(find("payment_methods", "id", str(pay, "payment_method_id")), "name") : str(pay, "payment_method_name");
                if (pay.has("is_refunded") && pay.get("is_refunded").getAsBoolean()) {
                    refunds += num(pay, "amount");
                    refundCount++;
                } else add(methods, String.valueOf(name), num(pay, "amount"));
            }
        }
        r.addProperty("order_count", String.valueOf(orders.size()));
        r.addProperty("orders_total_product", String.valueOf((int) products));
        r.addProperty("orders_amount_product", productValue);
        r.addProperty("total_discount", discount);
        r.addProperty("total_service_charge", String.valueOf(service));
        r.addProperty("total_gratuity", String.valueOf(gratuity));
        r.addProperty("total_no_guest", String.valueOf(guests));
        r.addProperty("total_no_table", String.valueOf(tables.size()));
        r.add("order_type_wise", rows(types, "type"));
        for (JsonElement t : r.getAsJsonArray("order_type_wise")) t.getAsJsonObject().add("order_type", t.getAsJsonObject().get("type"));
        r.add("order_status_wise", rows(statuses, "status"));
        r.add("order_payment_wise", rows(methods, "name"));
        for (JsonElement t : r.getAsJsonArray("order_payment_wise")) t.getAsJsonObject().add("payment_method", t.getAsJsonObject().get("name"));
        categories.forEach(r::add);
        JsonObject payments = new JsonObject();
        payments.add("total_cash", single("Cash", methods.get("Cash")));
        payments.add("total_card", single("Card", methods.get("Card")));
        payments.add("total_manual_card", single("Manual card", methods.get("Card")));
        payments.add("total_moto", single("Moto", methods.get("Moto")));
        payments.add("total_payment_link", single("Payment Link", methods.get("Payment Link")));
        payments.add("total_refund", single("Refund", new float[]{refundCount, refunds}));
        payments.add("external_payments", new JsonArray());
        r.add("payment_type", payments);
        r.add("card_reader_transactions", single("Card Reader", methods.get("Card Reader")));
        r.add("moto_transactions", single("Moto", methods.get("Moto")));
        r.add("payby_link_transactions", single("Payment Link", methods.get("Payment Link")));
        float cardReader = methods.containsKey("Card Reader") ? methods.get("Card Reader")[1] : 0;
        r.addProperty("card_reader_transactions_value", String.valueOf(cardReader));
        float all = 0;
        for (float[] v : methods.values()) all += v[1];
        r.addProperty("transaction_value", String.valueOf(all));
        r.addProperty("deleted_order_items", String.valueOf(cancelledCount));
        r.addProperty("deleted_order_items_amount", String.valueOf(cancelled));
        int vouchers = 0;
        float voucherValue = 0;
        for (JsonElement v : db.get("vouchers")) {
            vouchers++;
            voucherValue += num(v.getAsJsonObject(), "voucher_amount");
        }
        r.addProperty("allocated_voucher", vouchers);
        r.addProperty("allocated_voucher_value", voucherValue);
        r.addProperty("external_payments", "0");
        return r;
    }

    private JsonObject onlineReport(ZonedDateTime from, ZonedDateTime to, ZoneId zone) {
        JsonObject r = new JsonObject();
        Map<String, float[]> types = new LinkedHashMap<>(), pays = new LinkedHashMap<>(), sources = new LinkedHashMap<>();
        float total = 0, service = 0, tips = 0;
        int count = 0, completed = 0, rejected = 0;
        for (JsonElement e : db.get("online_orders")) {
            JsonObject o = e.getAsJsonObject();
            ZonedDateTime at = time(str(o, "created"), zone);
            if (from != null && at.isBefore(from) || to != null && at.isAfter(to)) continue;
            count++;
            if ("failed".equalsIgnoreCase(str(o, "status"))) {
                rejected++;
                continue;
            }
            if ("delivered".equalsIgnoreCase(str(o, "status"))) completed++;
            total += num(o, "order_grand_total");
            service += num(o, "service_charge");
            tips += num(o, "driver_tip");
            add(types, str(o, "order_type"), num(o, "order_grand_total"));
            add(pays, str(o, "payment_method"), num(o, "order_grand_total"));
            add(sources, str(o, "type"), num(o, "order_grand_total"));
        }
        int bookings = db.get("reservations").size();
        r.addProperty("online_order_count", String.valueOf(count));
        r.addProperty("online_reservation_count", String.valueOf(bookings));
        r.addProperty("online_order_total_business", String.valueOf(total));
        r.addProperty("online_order_calculated_commission", String.valueOf(Math.round(total * 5) / 100f));
        r.add("online_order_type", rows(types, "type"));
        r.add("online_order_payment", rows(pays, "name"));
        for (JsonElement t : r.getAsJsonArray("online_order_payment")) t.getAsJsonObject().add("payment_method", t.getAsJsonObject().get("name"));
        for (String src : new String[]{"web", "android", "ios"}) r.add(src + "_online_order_count", single(src, sources.get(src)));
        JsonObject online = new JsonObject();
        online.add("gross_sales", single("Gross sales", new float[]{count - rejected, total}));
        online.add("completed_orders", single("Completed", new float[]{completed, 0}));
        online.add("rejected_orders", single("Rejected", new float[]{rejected, 0}));
        for (String src : new String[]{"web", "android", "ios"}) online.add(src + "_orders", single(src, sources.get(src)));
        online.add("refunds", single("Refunds", null));
        online.add("service_charges", single("Service charges", new float[]{0, service}));
        online.add("tips", single("Tips", new float[]{0, tips}));
        r.add("online_order", online);
        return r;
    }

    private JsonArray categoryReport(List<JsonObject> orders) {
        Map<String, float[]> sales = new LinkedHashMap<>();
        Map<String, String> categoryOf = new HashMap<>();
        for (JsonObject o : orders) {
            if ("10".equals(str(o, "order_status_id"))) continue;
            for (JsonElement i : o.getAsJsonArray("order_items")) {
                JsonObject item = i.getAsJsonObject();
                JsonObject product = find("products", "id", str(item, "product_id"));
                String name = !blank(str(item, "product_name")) ? str(item, "product_name") : str(product, "name");
                String category = !blank(str(item, "category_name")) ? str(item, "category_name") : str(find("categories", "id", str(product, "category_id")), "name");
                categoryOf.put(name, category);
                float[] v = sales.computeIfAbsent(name, k -> new float[2]);
                v[0] += num(item, "quantity");
                v[1] += num(item, "total") > 0 ? num(item, "total") : num(item, "price") * num(item, "quantity");
            }
        }
        JsonArray out = new JsonArray();
        sales.forEach((name, v) -> {
            JsonObject row = new JsonObject();
            row.addProperty("product_name", name);
            row.addProperty("category_name", categoryOf.get(name));
            row.addProperty("count", String.valueOf((int) v[0]));
            row.addProperty("total", String.format("%.2f", v[1]));
            out.add(row);
        });
        return out;
    }

    private static JsonObject salesCategory() {
        JsonObject sc = new JsonObject();
        for (String k : new String[]{"gross_sales", "cancelled_sales", "cancelled_items", "refunds", "discount", "service_charges", "tips"})
            sc.add(k, single(k, new float[2]));
        return sc;
    }

    private static void bump(JsonObject sc, String key, float amount) {
        JsonObject row = sc.getAsJsonArray(key).get(0).getAsJsonObject();
        row.addProperty("count", row.get("count").getAsInt() + 1);
        row.addProperty("total", row.get("total").getAsFloat() + amount);
        row.addProperty("value", String.valueOf(row.get("total").getAsFloat()));
    }

    private static void add(Map<String, float[]> m, String key, float amount) {
        float[] v = m.computeIfAbsent(key, k -> new float[2]);
        v[0]++;
        v[1] += amount;
    }

    private static JsonArray rows(Map<String, float[]> m, String keyName) {
        JsonArray out = new JsonArray();
        m.forEach((k, v) -> {
            JsonObject row = new JsonObject();
            row.addProperty(keyName, k);
            row.addProperty("count", (int) v[0]);
            row.addProperty("total", v[1]);
            out.add(row);
        });
        return out;
    }

    private static JsonArray single(String type, float[] v) {
        JsonArray a = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("value", String.valueOf(v == null ? 0 : v[1]));
        row.addProperty("count", v == null ? 0 : (int) v[0]);
        row.addProperty("total", v == null ? 0 : v[1]);
        a.add(row);
        return a;
    }

    // ---------------------------------------------------------------- merchant account, card reader, payment links

    private void cardTransaction(JsonObject t) {
        t.addProperty("object", "charge");
        t.addProperty("currency", "gbp");
        t.addProperty("type", "charge");
        t.addProperty("reporting_category", "charge");
        t.addProperty("status", "succeeded");
        t.addProperty("service", "card_reader");
        t.addProperty("txn_id", str(t, "payment_intent_id"));
        t.addProperty("fee", Math.round(num(t, "amount") * 0.014f + 20));
        t.addProperty("net", (int) num(t, "amount") - t.get("fee").getAsInt());
        t.addProperty("created_at", str(t, "transaction_date_time"));
        t.addProperty("created", LocalDateTime.parse(str(t, "transaction_date_time"), PLAIN).atZone(ZoneId.systemDefault()).toEpochSecond());
        t.addProperty("refunded", false);
        t.addProperty("archived", false);
        db.get("card_transactions").add(t);
    }

    private List<JsonObject> transactions(Map<String, String> q) {
        LocalDate from = q.containsKey("from_date") ? LocalDate.parse(q.get("from_date").substring(0, 10)) : LocalDate.MIN;
        LocalDate to = q.containsKey("to_date") ? LocalDate.parse(q.get("to_date").substring(0, 10)) : LocalDate.MAX;
        String filter = q.getOrDefault("filter", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.get("card_transactions")) {
            JsonObject t = e.getAsJsonObject();
            LocalDate day = LocalDate.parse(str(t, "transaction_date_time").substring(0, 10));
            if (day.isBefore(from) || day.isAfter(to)) continue;
            if (filter.equals("archived") != t.get("archived").getAsBoolean()) continue;
            if (filter.equals("refunded") && !t.get("refunded").getAsBoolean()) continue;
            out.add(t);
        }
        out.sort(Comparator.comparing((JsonObject t) -> str(t, "transaction_date_time")).reversed());
        return out;
    }

    private Reply merchant(String id, String tail, Map<String, String> q) {
        if ("statements".equals(id)) return "download".equals(q.get("_part")) ? statementPdf(tail) : ok(statements(q));
        if ("transactions".equals(tail)) {
            JsonArray a = new JsonArray();
            transactions(q).forEach(a::add);
            return ok(a);
        }
        if ("all_transactions".equals(tail)) {
            JsonObject r = new JsonObject(), cards = new JsonObject(), paypal = new JsonObject(), ordersJson = new JsonObject();
            JsonArray data = new JsonArray();
            float total = 0;
            for (JsonObject t : transactions(q)) {
                data.add(t);
                total += num(t, "amount") / 100f;
            }
            cards.addProperty("total", String.valueOf(data.size()));
            cards.add("data", data);
            paypal.add("data", new JsonArray());
            ordersJson.addProperty("total", "0");
            ordersJson.add("data", new JsonArray());
            r.add("card_transactions", cards);
            r.add("paypal_transactions", paypal);
            r.add("order_transactions", ordersJson);
            r.addProperty("total_amount", String.format("%.2f", total));
            return ok(r);
        }
        return error(404, "No such merchant resource");
    }

    /** Weekly statements (Monday to Sunday) of the card transactions. */
    private JsonArray statements(Map<String, String> q) {
        Map<LocalDate, float[]> weeks = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject t : transactions(Map.of())) {
            LocalDate day = LocalDate.parse(str(t, "transaction_date_time").substring(0, 10));
            float[] v = weeks.computeIfAbsent(day.minusDays(day.getDayOfWeek().getValue() - 1), k -> new float[2]);
            v[0] += num(t, "amount") / 100f;
            v[1] += num(t, "net") / 100f;
        }
        LocalDate from = q.containsKey("from_date") ? LocalDate.parse(q.get("from_date").substring(0, 10)) : LocalDate.MIN;
        LocalDate to = q.containsKey("to_date") ? LocalDate.parse(q.get("to_date").substring(0, 10)) : LocalDate.MAX;
        JsonArray out = new JsonArray();
        weeks.forEach((monday, v) -> {
            if (monday.plusDays(6).isBefore(from) || monday.isAfter(to)) return;
            JsonObject s = new JsonObject();
            s.addProperty("id", monday.toString().replace("-", ""));
            s.addProperty("from_date", monday + " 00:00:00");
            s.addProperty("to_date", monday.plusDays(6) + " 23:59:59");
            s.addProperty("gross_total", v[0]);
            s.addProperty("net_total", v[1]);
            s.addProperty("transaction_type", "card");
            out.add(s);
        });
        return out;
    }

    /** A one-page PDF of a weekly statement (opened by the app in a web view or the browser). */
    private Reply statementPdf(String id) {
        JsonObject st = null;
        for (JsonElement e : statements(Map.of())) if (String.valueOf(id).equals(str(e.getAsJsonObject(), "id"))) st = e.getAsJsonObject();
        if (st == null) return error(404, "Statement not found");
        JsonObject business = db.get("businesses").get(0).getAsJsonObject();
        String text = "BT /F1 14 Tf 50 780 Td (" + str(business, "name") + " - card statement) Tj 0 -30 Td /F1 11 Tf (From " + str(st, "from_date")
                + " to " + str(st, "to_date") + ") Tj 0 -20 Td (Gross: " + String.format("%.2f", num(st, "gross_total")) + ") Tj 0 -20 Td (Net: "
                + String.format("%.2f", num(st, "net_total")) + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        Reply reply = new Reply(200, pdf.toString());
        reply.rawType = "application/pdf";
        return reply;
    }

    private Reply merchantPost(String businessId, String what, String action, String more, Map<String, String> q) {
        JsonObject business = find("businesses", "id", businessId);
        if (business == null) return error(400, "Unknown business");
        if ("report_summary".equals(what)) return ok(reportSummary());
        if ("all_transactions".equals(what)) {
            JsonArray ids = JsonParser.parseString(q.getOrDefault("stripe_ids", "[]")).getAsJsonArray();
            int n = 0;
            for (JsonElement id : ids) {
                JsonObject t = find("card_transactions", "id", id.getAsString());
                if (t != null) {
                    t.addProperty("archived", "archive".equals(action));
                    n++;
                }
            }
            return ok(message(n + " transactions " + action + "d"));
        }
        if ("transactions".equals(what) && "refund".equals(more)) return merchantRefund(businessId, action, q);
        return error(404, "No such merchant action");
    }

    private JsonArray reportSummary() {
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now();
        Object[][] filters = {{"today", today, today}, {"yesterday", today.minusDays(1), today.minusDays(1)}, {"last_3_days", today.minusDays(2), today}};
        for (Object[] f : filters) {
            Map<String, String> range = Map.of("from_date", f[1].toString(), "to_date", f[2].toString());
            int ok = 0, refunded = 0;
            float okAmount = 0, refundAmount = 0;
            for (JsonObject t : transactions(range)) {
                if (t.get("refunded").getAsBoolean()) {
                    refunded++;
                    refundAmount += num(t, "amount_refunded") / 100f;
                }
                ok++;
                okAmount += num(t, "amount") / 100f;
            }
            JsonObject report = new JsonObject();
            report.addProperty("totalTransaction", String.valueOf(ok));
            report.addProperty("totalSuccessfulTransactions", String.valueOf(ok));
            report.addProperty("totalSuccessfulAmount", okAmount);
            report.addProperty("totalRefundTransactions", String.valueOf(refunded));
            report.addProperty("totalRefundAmount", refundAmount);
            JsonObject d = new JsonObject();
            d.addProperty("filter", (String) f[0]);
            d.addProperty("title", ((String) f[0]).replace('_', ' '));
            d.addProperty("from_date", f[1] + " 00:00:00");
            d.addProperty("to_date", f[2] + " 23:59:59");
            d.add("report", report);
            out.add(d);
        }
        return out;
    }

    private Reply merchantRefund(String businessId, String id, Map<String, String> q) {
        JsonObject business = find("businesses", "id", businessId);
        JsonObject t = find("card_transactions", "id", id);
        if (business == null || t == null) return error(400, "Transaction not found");
        if (!String.valueOf(q.get("password")).equals(str(business, "admin_password")) && !String.valueOf(q.get("password")).equals(str(business, "supervisor_password")))
            return error(400, "Wrong password");
        float amount = Float.parseFloat(q.getOrDefault("amount", "0")) * 100;
        if (amount <= 0 || amount + num(t, "amount_refunded") > num(t, "amount")) return error(400, "The amount is more than can be refunded");
        t.addProperty("amount_refunded", num(t, "amount_refunded") + amount);
        t.addProperty("refunded", true);
        return ok(t);
    }

    /**
     * Stripe's side of the card reader: connection tokens, the enabled readers registered at a location, payment intents
     * (created, read by client secret, confirmed with the card a reader read, cancelled, captured into a card transaction).
     */
    private Reply stripe(String method, String what, String action, Map<String, String> q) {
        if ("connection_tokens".equals(what)) {
            if (find("businesses", "id", q.get("business_id")) == null) return error(400, "Unknown business");
            JsonObject token = new JsonObject();
            token.addProperty("secret", "pst_" + UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("location", q.get("location"));
            db.get("connection_tokens").add(token);
            return ok(token);
        }
        if ("POST".equals(method) && action == null) return createIntent(q);
        if ("capture".equals(action)) return capture(q);
        if (find("connection_tokens", "secret", q.get("connection_token")) == null) return error(401, "Invalid connection token");
        if ("readers".equals(what)) {
            JsonArray readers = new JsonArray();
            for (JsonElement b : db.get("businesses")) {
                for (JsonElement e : b.getAsJsonObject().getAsJsonArray("card_readers")) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("disabled").getAsBoolean() || !str(r, "s_location_id").equals(q.get("location"))) continue;
                    JsonObject reader = new JsonObject();
                    reader.addProperty("id", str(r, "s_terminal_id"));
                    reader.addProperty("serial_number", str(r, "serial_number"));
                    reader.addProperty("label", str(r, "name"));
                    reader.addProperty("location", str(r, "s_location_id"));
                    readers.add(reader);
                }
            }
            return ok(readers);
        }
        JsonObject intent = "GET".equals(method) ? find("payment_intents", "client_secret", q.get("client_secret")) : find("payment_intents", "id", q.get("payment_intent_id"));
        if (intent == null) return error(404, "No such payment intent");
        if ("confirm".equals(action)) {
            if (!"requires_payment_method".equals(str(intent, "status"))) return error(400, "The payment intent is " + str(intent, "status"));
            intent.addProperty("status", "requires_capture");
            intent.addProperty("card_brand", q.get("card_brand"));
            intent.addProperty("card_last4", q.get("card_last4"));
            intent.addProperty("reader", q.get("reader"));
        } else if ("cancel".equals(action)) {
            // Only a succeeded intent is refused here, so cancelling an intent that is already
            // canceled just returns it again. Stripe's API, by contrast, refuses to cancel an
            // intent whose status is canceled.
            if ("succeeded".equals(str(intent, "status"))) return error(400, "The payment intent is already captured");
            intent.addProperty("status", "canceled");
        }
        return ok(intent);
    }

    /**
     * The currency defaults to GBP when none is sent, and the parsed amount is rounded to a whole
     * number. Stripe's own create call, by contrast, requires a currency and rejects an amount
     * that is not an integer.
     */
    private Reply createIntent(Map<String, String> q) {
        float amount = Float.parseFloat(q.getOrDefault("amount", "0"));
        if (amount <= 0) return error(400, "The amount must be more than 0");
        JsonObject intent = new JsonObject();
        String id = "pi_" + newId();
        intent.addProperty("id", id);
        intent.addProperty("amount", Math.round(amount));
        intent.addProperty("currency", q.getOrDefault("currency", "GBP").toLowerCase());
        intent.addProperty("status", "requires_payment_method");
        intent.addProperty("client_secret", id + "_secret_" + UUID.randomUUID().toString().substring(0, 8));
        db.get("payment_intents").add(intent);
        JsonObject answer = new JsonObject();
        answer.add("payment_intent", intent);
        return ok(answer);
    }

    /** Captures a confirmed intent: the card transaction of the card the reader read. */
    private Reply capture(Map<String, String> q) {
        JsonObject pending = find("payment_intents", "id", q.get("payment_intent_id"));
        if (pending == null) return error(400, "No such payment intent");
        if (!"requires_capture".equals(str(pending, "status"))) return error(400, "The payment intent is " + str(pending, "status"));
        pending.addProperty("status", "succeeded");
        JsonObject t = new JsonObject();
        t.addProperty("id", "ch_" + newId());
        t.addProperty("payment_intent_id", str(pending, "id"));
        t.addProperty("amount", num(pending, "amount"));
        t.addProperty("card_brand", str(pending, "card_brand"));
        t.addProperty("card_number", str(pending, "card_last4"));
        t.addProperty("card_type", "credit");
        t.addProperty("card_country", "GB");
        t.addProperty("reader", str(pending, "reader"));
        t.addProperty("transaction_date_time", LocalDateTime.now().format(PLAIN));
        cardTransaction(t);
        JsonObject card = new JsonObject();
        card.addProperty("brand", str(pending, "card_brand"));
        card.addProperty("last4", str(pending, "card_last4"));
        JsonObject details = new JsonObject(), charge = new JsonObject(), charges = new JsonObject();
        details.add("card_present", card);
        charge.addProperty("id", str(t, "id"));
        charge.add("payment_method_details", details);
        JsonArray data = new JsonArray();
        data.add(charge);
        charges.add("data", data);
        JsonObject answer = pending.deepCopy();
        answer.add("charges", charges);
        return ok(answer);
    }

    private JsonObject paymentLink(JsonObject body) {
        JsonObject link = body.deepCopy();
        link.addProperty("status", "pending"); // not paid yet: the payment links screen offers to resend it
        link.addProperty("url", baseUrl + "pay/" + UUID.randomUUID().toString().substring(0, 8));
        link.addProperty("send_count", 1);
        link.addProperty("created", now()); // the payment links screen groups the links by it
        return link;
    }

    private Reply paymentLinks(Map<String, String> q) {
        LocalDate from = q.containsKey("from_date") ? LocalDate.parse(q.get("from_date").substring(0, 10)) : LocalDate.MIN;
        LocalDate to = q.containsKey("to_date") ? LocalDate.parse(q.get("to_date").substring(0, 10)) : LocalDate.MAX;
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : db.get("payment_links")) {
            JsonObject l = e.getAsJsonObject();
            LocalDate day = time(str(l, "created_at"), ZoneId.systemDefault()).withZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
            if (!day.isBefore(from) && !day.isAfter(to) && (blank(q.get("business_id")) || blank(str(l, "business_id")) || q.get("business_id").equals(str(l, "business_id")))) all.add(l);
        }
        int page = Integer.parseInt(q.getOrDefault("page", "1")), per = Integer.parseInt(q.getOrDefault("per_page", "20"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) data.add(all.get(all.size() - 1 - i));
        JsonObject r = new JsonObject();
        r.addProperty("total", all.size());
        r.addProperty("current_page", page);
        r.addProperty("per_page", per);
        r.add("data", data);
        return ok(r);
    }

    private Reply resendLink(String id) {
        JsonObject link = find("payment_links", "id", id);
        if (link == null) return error(400, "Payment link not found");
        link.addProperty("send_count", num(link, "send_count") + 1);
        link.addProperty("updated_at", now());
        return ok(message("Payment link sent again"));
    }

    /** Replaces the restaurant's list with the one the settings screen sends (disabled ones kept with status false). */
    private Reply bulk(String name, String json) {
        if (blank(json)) return error(400, "Nothing to save");
        JsonArray in = JsonParser.parseString(json).getAsJsonArray(), out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject row = clean(e.getAsJsonObject());
            if (blank(str(row, "id"))) row.addProperty("id", newId());
            row.addProperty("modified", now());
            if (!row.has("created")) row.addProperty("created", now());
            out.add(row);
        }
        db.put(name, out);
        JsonObject answer = message(out.size() + " saved");
        answer.add("data", out);
        return ok(answer);
    }

    // ---------------------------------------------------------------- order help chat

    private JsonArray chat(Map<String, String> q) {
        JsonArray out = new JsonArray();
        long last = Long.parseLong(q.getOrDefault("last_id", "0"));
        for (JsonElement e : db.get("chats")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsLong() <= last) continue;
            if (!blank(q.get("user_id")) && !q.get("user_id").equals(str(m, "user_id"))) continue;
            if (!blank(q.get("order_id")) && !q.get("order_id").equals(str(m, "order_id"))) continue;
            if (m.get("admin").getAsInt() == 0) m.addProperty("status", 1);
            out.add(m);
        }
        return out;
    }

    private JsonObject chatMessage(Map<String, String> q) {
        JsonObject m = new JsonObject();
        m.addProperty("id", db.get("chats").size() + 1);
        m.addProperty("message", q.getOrDefault("message", ""));
        m.addProperty("user_id", number(q.get("customer_id")));
        m.addProperty("order_id", number(q.get("order_id")));
        m.addProperty("restaurant_id", number(q.get("restaurant_id")));
        m.addProperty("chat_id", q.getOrDefault("order_id", ""));
        m.addProperty("admin", number(q.getOrDefault("admin", "1")));
        m.addProperty("status", number(q.getOrDefault("status", "1")));
        m.addProperty("is_attach", number(q.getOrDefault("is_attach", "0")));
        if (!blank(q.get("attach"))) m.addProperty("image_url", baseUrl + "uploads/" + q.get("attach"));
        m.addProperty("created", LocalDateTime.now().format(PLAIN));
        m.addProperty("modified", LocalDateTime.now().format(PLAIN));
        db.get("chats").add(m);
        return m;
    }

    /** Stores an uploaded file under a new name (its extension kept) and returns the name. */
    synchronized String upload(String fileName, byte[] bytes) {
        String name = newId() + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        uploads.put(name, bytes);
        return name;
    }

    private Reply upload(String name) {
        byte[] bytes = uploads.get(name);
        if (bytes == null) return error(404, "No such file");
        Reply reply = new Reply(200, "");
        reply.bytes = bytes;
        reply.rawType = java.util.Objects.requireNonNullElse(java.net.URLConnection.guessContentTypeFromName(name), "application/octet-stream");
        return reply;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- socket events

    synchronized JsonObject orderFromSocket(JsonObject in) {
        if (!in.has("unique_id")) return null;
        return withTableOf(in, saveOrder(null, in, Map.of()));
    }

    synchronized JsonObject orderStatusFromSocket(JsonObject in) {
        JsonObject order = find("orders", "unique_id", str(in, "unique_id"));
        if (order != null) {
            order.addProperty("order_status_id", str(in, "order_status_id"));
            order.addProperty("order_status", str(find("order_statuses", "id", str(in, "order_status_id")), "status"));
            order.addProperty("updated_at", now());
        }
        return withTableOf(in, order);
    }

    /**
     * A dine-in order that a till sends carries its table (an object, or JSON text in status updates): its status is
     * kept, and the order goes to the tills with its table as it now is.
     */
    private JsonObject withTableOf(JsonObject in, JsonObject order) {
        JsonElement t = in.get("table");
        if (t != null && t.isJsonPrimitive()) t = JsonParser.parseString(t.getAsString());
        JsonObject table = t != null && t.isJsonObject() ? updateTable(str(t.getAsJsonObject(), "id"), t.getAsJsonObject()) : null;
        if (order != null && table != null) order.add("table", table);
        return order;
    }

    synchronized String deleteFromSocket(JsonObject in) {
        String uniqueId = str(in, "unique_id");
        removeIf("orders", o -> uniqueId.equals(str(o, "unique_id")));
        return blank(uniqueId) ? null : uniqueId;
    }

    synchronized JsonObject tableFromSocket(JsonObject in) {
        JsonObject table = updateTable(str(in, "id"), in);
        return table == null ? null : table;
    }

    synchronized JsonObject pendingCounts() {
        JsonObject counts = new JsonObject();
        int pending = 0;
        for (JsonElement e : db.get("online_orders")) if ("pending".equalsIgnoreCase(str(e.getAsJsonObject(), "status"))) pending++;
        int bookings = 0;
        for (JsonElement e : db.get("reservations")) if ("Pending".equalsIgnoreCase(str(e.getAsJsonObject(), "reservation_status"))) bookings++;
        int unread = 0;
        for (JsonElement e : db.get("chats")) if (num(e.getAsJsonObject(), "admin") == 0 && num(e.getAsJsonObject(), "status") == 0) unread++;
        counts.addProperty("pending_orders", pending);
        counts.addProperty("pending_bookings", bookings);
        counts.addProperty("unread_chat", unread);
        counts.addProperty("new_reviews", 0);
        counts.addProperty("delay_orders", 0);
        return counts;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject addon(String id) {
        for (JsonElement e : db.get("addons")) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(str(a, "id"))) return a;
            if (a.has("children")) for (JsonElement c : a.getAsJsonArray("children")) if (id.equals(str(c.getAsJsonObject(), "id"))) return c.getAsJsonObject();
        }
        return null;
    }

    private JsonObject setting(String key) {
        return find("site_settings", "key", key);
    }

    /** A copy of the stored record of the table whose key holds the value, or null (what the app sent, for its tests). */
    public synchronized JsonObject record(String name, String key, String value) {
        JsonObject o = find(name, key, value);
        return o == null ? null : o.deepCopy();
    }

    private JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : db.get(name)) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject byId(String name, String id) {
        JsonObject o = find(name, "id", id);
        return o != null ? o : find(name, "unique_id", id);
    }

    private void removeIf(String name, Predicate<JsonObject> test) {
        JsonArray keep = new JsonArray();
        for (JsonElement e : db.get(name)) if (!test.test(e.getAsJsonObject())) keep.add(e);
        db.put(name, keep);
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(ZULU);
    }

    private static ZoneId zone(String name) {
        try {
            return blank(name) ? ZoneId.systemDefault() : ZoneId.of(name);
        } catch (RuntimeException e) {
            return ZoneId.systemDefault();
        }
    }

    /** Reads the server's UTC stamps and the app's local "yyyy-MM-dd HH:mm:ss" stamps. */
    static ZonedDateTime time(String s, ZoneId local) {
        if (blank(s)) return null;
        if (s.endsWith("Z")) return LocalDateTime.parse(s.substring(0, 19)).atZone(ZoneOffset.UTC);
        if (s.length() == 10) return LocalDate.parse(s).atStartOfDay(local);
        String t = s.replace('T', ' ');
        return LocalDateTime.parse(t.length() == 16 ? t + ":00" : t.substring(0, 19), PLAIN).atZone(local);
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static float num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return blank(s) ? 0 : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonArray copy(JsonArray a) {
        return a == null ? new JsonArray() : a.deepCopy();
    }

    /** Form and query parameters as a JSON object (JSON-looking values parsed). */
    private static JsonObject formBody(Map<String, String> q) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : q.entrySet()) {
            String v = e.getValue();
            JsonElement value = null;
            if (v != null && (v.startsWith("{") || v.startsWith("["))) {
                try {
                    value = JsonParser.parseString(v);
                } catch (RuntimeException ignored) {
                }
            }
            o.add(e.getKey(), value != null ? value : v == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(v));
        }
        return o;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, GSON.toJson(body));
    }

    private static Reply found(JsonElement body) {
        return body == null ? error(404, "Not found") : ok(body);
    }

    static Reply error(int status, String text) {
        JsonObject o = message(text);
        o.addProperty("status", status);
        return new Reply(status, GSON.toJson(o));
    }
}
