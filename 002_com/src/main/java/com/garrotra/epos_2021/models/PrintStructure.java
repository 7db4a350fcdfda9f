/*
 * Groups one PrintStyle per receipt element, so each element's style, size, alignment and
 * visibility can be set on its own. Every field is null until assigned, so a reader must check a
 * field before using it.
 */
package com.garrotra.epos_2021.models;

public class PrintStructure {
    /**
     * The unprefixed elements, from title through footer, form one set.
     */
    public PrintStyle title, logo, order_no, table_no, order_date, receipt_time, order_time, items_header, items, items_subaddon, subtotal,
            charity, discount, no_of_diners, service_charge, order_comment, grand_total, header_order_type, footer_order_type,
            header_customer_name, customer_detail, footer_order_number, footer_table_number, gratuity, delivery_charge, serve_by, payment_detail,
            payment_status, payment_detail_header, footer;

    /**
     * The online_ prefixed elements are a separate set; setting a style in one set leaves the
     * matching field in the other untouched.
     */
    public PrintStyle online_order_no, online_order_type, online_order_date, online_order_status, online_site, online_requested_for, online_receipt_time, online_items, online_payment_status, online_payment_method,
            online_grand_total, online_footer, online_customer_details, online_delivery_address, online_delivery_charge, online_service_charge, online_sub_total, online_title, online_restaurant_address,
            online_delivery_instruction, online_failed_reason, online_driver_tip, online_offer, online_loyalty, online_comment;
}
