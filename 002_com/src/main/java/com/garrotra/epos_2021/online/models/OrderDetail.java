/*
 * Holds one order's data: customer, delivery and payment details as strings, money figures as
 * floats, the ordered lines in cart_view and extra charges in surcharges. It has no logic beyond a
 * copy constructor. Every field is public and is read and written directly by other code.
 */
package com.garrotra.epos_2021.online.models;

import com.garrotra.epos_2021.models.OnlineUser;
import com.garrotra.epos_2021.models.SurChargesModel;

import java.util.ArrayList;

public class OrderDetail {
    public String customer_email;

    /**
     * Starts false. isDeleteSelected below is also false by Java default until set.
     */
    public boolean is_kitchen_ready = false;
    public String dont_cutlery;
    public String dinein_service_charge_status;
    public String no_of_guest;
    public String split_payment;
    public OnlineUser user;
    public String email_verify;
    public String phone_verify;
    public String dont_bell;
    public String flat_no;
    public String is_favourite;
    public String customer_phone;
    public float tax_percentage;
    public float voucher_percentage;
    public float offer_percentage;
    public String reward_offer_percentage;
    public float driver_tip;
    // custom flag
    public int past_days;
    public boolean isDeleteSelected;

    public float gratuity;
    public String failed_reason;
    public String payment_wallet;
    public String charity_message;
    public String id;
    public String table_no;
    public float tax;
    public String type;
    public String order_type;
    public String order_number;
    public String order_description;
    public float order_sub_total;
    public float delivery_charge;
    public float order_grand_total;
    public float offer_amount;
    public float voucher_amount;
    public String customer_name;
    public String address;
    public String delivery_date;
    public String delivery_time;
    public String distance;
    public String payment_status;
    public String status;
    public String payment_method;
    public String delivery_instruction;
    public String preparation;
    public String created;
    public float service_charge;
    public String assoonas;
    public float wallet_amount;
    public float charity_amount;
    public float reward_offer;
    public String card_brand;
    public String card_number;
    public String service_charge_status;
    /**
     * Neither list has an initialiser, so both stay null until assigned and readers must check for
     * null.
     */
    public ArrayList<OrderProductDetail> cart_view;
    public ArrayList<SurChargesModel> surcharges;

    public OrderDetail() {
    }

    /**
     * Shallow, partial copy. cart_view and surcharges share the same ArrayList objects, so editing
     * the copy's lists changes the source's. These fields are not assigned and keep their defaults
     * (null, false or 0): customer_email, is_kitchen_ready, dont_cutlery,
     * dinein_service_charge_status, no_of_guest, split_payment, user, email_verify, phone_verify,
     * dont_bell, flat_no, is_favourite, tax_percentage, voucher_percentage and offer_percentage,
     * along with payment_wallet. A null argument throws NullPointerException on the first
     * assignment.
     */
    public OrderDetail(OrderDetail order) {
        tax = order.tax;
        order_type = order.order_type;
        order_sub_total = order.order_sub_total;
        delivery_charge = order.delivery_charge;
        order_grand_total = order.order_grand_total;
        customer_name = order.customer_name;
        id = order.id;
        assoonas = order.assoonas;
        order_number = order.order_number;
        payment_method = order.payment_method;
        order_type = order.order_type;
        customer_phone = order.customer_phone;
        address = order.address;
        order_description = order.order_description;
        delivery_date = order.delivery_date;
        delivery_time = order.delivery_time;
        distance = order.distance;
        payment_status = order.payment_status;
        offer_amount = order.offer_amount;
        voucher_amount = order.voucher_amount;
        reward_offer = order.reward_offer;
        reward_offer_percentage = order.reward_offer_percentage;
        service_charge = order.service_charge;
        created = order.created;
        wallet_amount = order.wallet_amount;
        charity_message = order.charity_message;
        charity_amount = order.charity_amount;
        driver_tip = order.driver_tip;
        type = order.type;
        card_number = order.card_number;
        card_brand = order.card_brand;
        service_charge_status = order.service_charge_status;
        cart_view = order.cart_view;
        delivery_instruction = order.delivery_instruction;
        table_no = order.table_no;
        status = order.status;
        preparation = order.preparation;
        failed_reason = order.failed_reason;
        gratuity = order.gratuity;
        past_days = order.past_days;
        isDeleteSelected = order.isDeleteSelected;
        surcharges  = order.surcharges;
    }
}
