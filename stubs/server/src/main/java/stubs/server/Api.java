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
        for (String name : new String[]{"orders", "calllogs", "cashdraw_logs", "payment_links", "chats", "card_transactions", "online_orders"})
            db.put(name, new JsonArray());
        db.put("reservations", copy(seed.getAsJsonArray("reservations")));
        db.put("vouchers", copy(seed.getAsJsonArray("vouchers")));
        if (!all) return;
        for (String name : new String[]{"admins", "businesses", "categories", "addons", "products", "table_statuses", "order_statuses",
                "order_types", "payment_methods", "print_blocks", "prep_locations", "deposit_types", "discounts", "customers", "postcodes"})
            db.put(name, copy(seed.getAsJsonArray(name)));
        db.put("devices", new JsonArray());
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
        String device = q.get("device_id");
        int before = db.get("orders").size();
        removeIf("orders", o -> blank(device) || device.equals(str(o, "device_id")));
        return ok(message((before - db.get("orders").size()) + " orders deleted"));
    }

    private Reply refund(Map<String, String> q, JsonObject body) {
        String paymentId = q.getOrDefault("order_payment_id", q.getOrDefault("payment_id", q.get("id")));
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
        return error(400, "Payment not found");
    }

    // ---------------------------------------------------------------- tables, floors, customers, records

    private JsonObject updateTable(String id, JsonObject in) {
        JsonObject table = find("tables", "id", id);
        if (table == null) return null;
        for (Map.Entry<String, JsonElement> e : clean(in).entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("table_status")) table.add(e.getKey(), e.getValue());
        JsonObject status = find("table_statuses", "id", str(table, "table_status_id"));
        if (status != null) table.addProperty("status", str(status, "status"));
        return table;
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
        for (JsonElement t : db.get("tables")) if (str(f, "id").equals(str(t.getAsJsonObject(), "floor_id"))) tables.add(t);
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
        if (record.has("customer") || record.has("customer_id")) attachCustomer(record, now());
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

    // ---------------------------------------------------------------- socket events

    synchronized JsonObject orderFromSocket(JsonObject in) {
        return in.has("unique_id") ? saveOrder(null, in, Map.of()) : null;
    }

    synchronized JsonObject orderStatusFromSocket(JsonObject in) {
        JsonObject order = find("orders", "unique_id", str(in, "unique_id"));
        if (order == null) return null;
        order.addProperty("order_status_id", str(in, "order_status_id"));
        order.addProperty("order_status", str(find("order_statuses", "id", str(in, "order_status_id")), "status"));
        order.addProperty("updated_at", now());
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
        return LocalDateTime.parse(s.substring(0, 19).replace('T', ' '), PLAIN).atZone(local);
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
