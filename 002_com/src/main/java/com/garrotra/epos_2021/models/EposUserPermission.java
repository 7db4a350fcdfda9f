/*
 * Holds the point-of-sale permission set: one PermissionPage per screen, action or report, each
 * holding an Actions object with a single boolean flag, list. Every field is built eagerly, so a
 * new instance has no null pages and every list flag is false until set. PermissionPage and
 * Actions are non-static inner classes, so each instance belongs to the object that created it.
 * The fields fall into screen and action permissions, report figures, merchant payment views, and
 * delete and password actions.
 */
package com.garrotra.epos_2021.models;

import com.google.gson.annotations.SerializedName;

public class EposUserPermission {
    /**
     * Every page is created along with the object, so add_qty.actions.list never meets null on a
     * newly built instance.
     */
    public PermissionPage add_qty = new PermissionPage();
    public PermissionPage addons = new PermissionPage();
    public PermissionPage all_items = new PermissionPage();
    public PermissionPage archive_card_history = new PermissionPage();
    public PermissionPage archive_order = new PermissionPage();
    public PermissionPage z_report = new PermissionPage();
    public PermissionPage order_history = new PermissionPage();
    public PermissionPage bar = new PermissionPage();
    public PermissionPage bar_option = new PermissionPage();
    public PermissionPage cancel_order = new PermissionPage();
    public PermissionPage delete_order = new PermissionPage();
    public PermissionPage cancel_order_after_payment = new PermissionPage();
    public PermissionPage cash_draw = new PermissionPage();
    public PermissionPage change_user = new PermissionPage();
    public PermissionPage clear_database = new PermissionPage();
    public PermissionPage collection = new PermissionPage();
    public PermissionPage comment = new PermissionPage();
    public PermissionPage convert_order = new PermissionPage();
    public PermissionPage customer_info = new PermissionPage();
    public PermissionPage customers = new PermissionPage();
    public PermissionPage dashboard = new PermissionPage();
    public PermissionPage delivery = new PermissionPage();
    public PermissionPage dinein = new PermissionPage();
    public PermissionPage discount = new PermissionPage();
    public PermissionPage gratutity = new PermissionPage();
    public PermissionPage home_info = new PermissionPage();
    public PermissionPage incomplete_order = new PermissionPage();
    public PermissionPage kitchen = new PermissionPage();
    public PermissionPage last_order = new PermissionPage();
    public PermissionPage manager = new PermissionPage();
    public PermissionPage messages = new PermissionPage();
    public PermissionPage misc = new PermissionPage();
    public PermissionPage modify = new PermissionPage();
    public PermissionPage notification = new PermissionPage();
    public PermissionPage option = new PermissionPage();
    public PermissionPage order_option = new PermissionPage();
    public PermissionPage pay_bill = new PermissionPage();
    public PermissionPage pre_orders = new PermissionPage();
    public PermissionPage print_all = new PermissionPage();
    public PermissionPage print_bill = new PermissionPage();
    public PermissionPage print_lable = new PermissionPage();
    public PermissionPage reservation = new PermissionPage();
    public PermissionPage send_message = new PermissionPage();
    public PermissionPage send_order = new PermissionPage();
    public PermissionPage setting = new PermissionPage();
    public PermissionPage split_bill = new PermissionPage();
    public PermissionPage stock = new PermissionPage();
    public PermissionPage supplies = new PermissionPage();
    public PermissionPage swap_table = new PermissionPage();
    public PermissionPage merge_table = new PermissionPage();
    public PermissionPage table_map = new PermissionPage();
    public PermissionPage take_away = new PermissionPage();
    public PermissionPage view_stats = new PermissionPage();
    /**
     * void is a Java keyword and cannot name a field, so the field is void_page and this
     * annotation maps it to the JSON key void.
     */
    @SerializedName("void")
    public PermissionPage void_page = new PermissionPage();
    public PermissionPage vouchers = new PermissionPage();
    public PermissionPage waiting = new PermissionPage();
    public PermissionPage web_orders = new PermissionPage();

    /**
     * Report permissions, one per report figure; many names match fields in FullReport, such as
     * order_count and total_discount.
     */
    public PermissionPage order_count = new PermissionPage();
    public PermissionPage order_type_wise = new PermissionPage();
    public PermissionPage order_status_wise = new PermissionPage();
    public PermissionPage order_payment_wise = new PermissionPage();
    public PermissionPage orders_amount_product = new PermissionPage();
    public PermissionPage orders_total_product = new PermissionPage();
    public PermissionPage total_discount = new PermissionPage();
    public PermissionPage total_no_guest = new PermissionPage();
    public PermissionPage total_no_table = new PermissionPage();
    public PermissionPage online_order_count = new PermissionPage();
    public PermissionPage online_reservation_count = new PermissionPage();
    public PermissionPage online_order_total_business = new PermissionPage();
    public PermissionPage online_order_type = new PermissionPage();
    public PermissionPage online_order_payment = new PermissionPage();
    public PermissionPage online_order_calculated_commission = new PermissionPage();
    public PermissionPage online_order_history = new PermissionPage();
    public PermissionPage cancel_order_report = new PermissionPage();
    public PermissionPage product_wise = new PermissionPage();
    public PermissionPage product_category_wise = new PermissionPage();

    /**
     * Merchant payment views: the payment overview, transaction list and payment link history.
     */
    public PermissionPage payment_overview = new PermissionPage();
    public PermissionPage transaction_list = new PermissionPage();
    public PermissionPage payment_link_history = new PermissionPage();

    /**
     * Delete and password actions, kept apart from the screen permissions above.
     */
    public PermissionPage online_booking_delete = new PermissionPage();
    public PermissionPage online_order_delete = new PermissionPage();
    public PermissionPage change_password = new PermissionPage();

    /**
     * Non-static inner class, so creating one needs an enclosing EposUserPermission; the field
     * initializers above supply it implicitly.
     */
    public class PermissionPage {
        public Actions actions = new Actions();
        /**
         * Also non-static, so each Actions belongs to the PermissionPage whose initializer creates
         * it.
         */
        public class Actions {
            /**
             * Starts false, Java's boolean default, and stays false unless set to true.
             */
            public boolean list;
        }
    }
}
