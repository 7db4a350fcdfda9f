/*
 * Every endpoint is a static string built once, when the class loads, by joining BASE_URL and a
 * path. Callers append an id to the paths that end in "/". For the paths that hold {id},
 * {business_id} or {update_theme_id}, callers fill the placeholder before the request is sent.
 */
package com.garrotra.epos_2021.network;

/**
 * The REST endpoints of the EPOS server. The server's address is a setting (system property {@code epos.api_url}),
 * pointed at this machine; every endpoint is built on it. Names that callers append an id to end with "/".
 */
public class ApiEndPoints {

    /**
     * Read only once, at class load, and every field below is built from it at that moment, so
     * changing epos.api_url later changes nothing. Any value must end in "/" because the paths are
     * appended with no separator.
     */
    public static final String BASE_URL = System.getProperty("epos.api_url", "http://127.0.0.1:8090/api/");

    // admin, business and device (start chain)
    public static final String admin_login = BASE_URL + "admins/login";
    public static final String businesses = BASE_URL + "businesses";
    public static final String register_device = BASE_URL + "devices/register";
    public static final String database_pull = BASE_URL + "database_pull";
    public static final String restaurant_details = BASE_URL + "restaurants/";
    public static final String users = BASE_URL + "users/";
    /**
     * Has no BASE_URL prefix, so it is not a full URL by itself; placed after users and an id it
     * gives BASE_URL + "users/42/logout".
     */
    public static final String user_logout = "/logout";

    // epos orders, tables, customers
    public static final String orders = BASE_URL + "orders/";
    /**
     * The same string as orders.
     */
    public static final String orders1 = BASE_URL + "orders/";
    public static final String tables = BASE_URL + "tables/";
    public static final String tables_status_bulk = BASE_URL + "tables/status_bulk";
    public static final String floors = BASE_URL + "floors/";
    public static final String customers = BASE_URL + "customers/";
    public static final String vouchers = BASE_URL + "vouchers/";
    public static final String calllogs = BASE_URL + "calllogs/";
    public static final String cashdraw_log = BASE_URL + "cashdraw_logs";
    public static final String order_types = BASE_URL + "order_types";
    public static final String postcode = BASE_URL + "postcodes/";
    /**
     * Sits under orders/ but has no trailing slash, so nothing is appended to it.
     */
    public static final String epos_order_refund_transaction = BASE_URL + "orders/refund_transaction";
    /**
     * {update_theme_id} is a path placeholder that the caller must fill, for example with the
     * networking library's path parameters; sent unfilled, the braces go into the URL as they are.
     */
    public static final String call_theme_update_api = BASE_URL + "site_settings/{update_theme_id}";

    // online orders
    public static final String online_orders_home = BASE_URL + "online_orders/home";
    public static final String online_orders_home_kds = BASE_URL + "online_orders/home_kds";
    public static final String online_orders = BASE_URL + "online_orders/";
    public static final String online_dinein_orders = BASE_URL + "online_dinein_orders/";
    /**
     * {id} is the online order's id. For example, id 42 gives BASE_URL +
     * "online_orders/42/status".
     */
    public static final String online_orders_status_change = BASE_URL + "online_orders/{id}/status";
    public static final String online_dinein_orders_status_change = BASE_URL + "online_dinein_orders/{id}/status";
    public static final String online_orders_send_rtc = BASE_URL + "online_orders/{id}/send_rtc";
    public static final String online_orders_time_slots = BASE_URL + "online_orders/{id}/time_slots";
    public static final String online_orders_history = BASE_URL + "online_orders/history";
    public static final String online_order_delete = BASE_URL + "online_orders/delete";
    public static final String order_help_list = BASE_URL + "order_helps/";

    // reports and daily reset
    public static final String z_full_report = BASE_URL + "reports/z_full";
    public static final String full_report = BASE_URL + "reports/full";
    public static final String online_report = BASE_URL + "reports/online";
    public static final String category_report = BASE_URL + "reports/category";
    /**
     * These delete paths have no trailing slash and take no id in the path.
     */
    public static final String delete_orders = BASE_URL + "orders/delete";
    public static final String delete_reservations = BASE_URL + "reservations/delete";
    public static final String delete_cash_draw_logs = BASE_URL + "cashdraw_logs/delete";
    public static final String delete_calllogs = BASE_URL + "calllogs/delete";
    public static final String factory_reset = BASE_URL + "factory_reset";

    // merchant account and payments
    public static final String merchant_transactions = BASE_URL + "merchant/{business_id}/transactions";
    public static final String merchant_statements = BASE_URL + "merchant/statements";
    public static final String merchant_refund_transaction = BASE_URL + "merchant/{business_id}/transactions/{id}/refund";
    public static final String MERCHANT_BUSINESSES_ALL_TRANSACTIONS = BASE_URL + "merchant/{business_id}/all_transactions";
    public static final String MERCHANT_BUSINESS_ALL_TRANSACTIONS_ARCHIVE = BASE_URL + "merchant/{business_id}/all_transactions/archive";
    public static final String MERCHANT_BUSINESS_ALL_TRANSACTIONS_UNARCHIVE = BASE_URL + "merchant/{business_id}/all_transactions/unarchive";
    public static final String MERCHANT_REPORT_SUMMARY = BASE_URL + "merchant/{business_id}/report_summary";
    /**
     * These payment paths take no placeholders and are used exactly as they are.
     */
    public static final String CONNECTION_TOKEN = BASE_URL + "stripe/connection_tokens";
    public static final String PAYMENT_INTENT = BASE_URL + "stripe/payment_intents";
    public static final String CAPTURE_PAYMENT_INTENT = BASE_URL + "stripe/payment_intents/capture";
    public static final String online_payment_links = BASE_URL + "payment_links";
    public static final String online_payment_links_resend = BASE_URL + "payment_links/{id}/resend";

    // restaurant settings (online ordering)
    public static final String online_auto_discounts = BASE_URL + "online_auto_discounts/";
    public static final String online_voucher_codes = BASE_URL + "online_voucher_codes/";
}
