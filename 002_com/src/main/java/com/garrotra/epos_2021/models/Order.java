/*
 * Mutable order record with identifiers, status, table and customer details, float amounts, and
 * lists of items, splits and payments. Equality and hashing rest solely on the int _id, not the
 * String id or any other field, so two instances with the same _id match even when every other
 * value differs. toString prints most fields and the nested lists, but not all.
 */
package com.garrotra.epos_2021.models;

import java.util.ArrayList;
import java.util.Objects;

public class Order {
    /**
     * The String id and the int _id are separate values; only _id takes part in equality.
     */
    public String id;
    public int _id, _customer_id;
    public String comment;
    public String created_at;
    public String updated_at;
    public String customer_id;
    public String customer_name;
    public String delivery_date;
    public String device_id;
    public String split_type;
    public int split_count;
    public String order_action_id;
    public String order_status;
    public String order_status_id;
    public String order_type;
    public String order_type_id;
    public String preparation_location_id;
    public String table_id;
    public String table_number;
    public float sub_total;
    public float gratuity;
    public float service_charge;
    public float delivery_charge;
    public float discount;
    public float tax;
    public float total;
    public float total_paid;
    public String updater_id;
    public String no_guest;
    public boolean is_archived;
    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean is_uploaded_on_server = false;
    public int print_id;
    /**
     * This and the other string fields given "" start empty rather than null.
     */
    public String unique_id = "";
    public String socket_type = "";
    public float due_amount;
    public float percentage_service_charge;
    public float percentage_discount;
    public String service_charge_type;
    public String discount_type;
    public String delivery_collection_time_slot = "";
    public boolean selected;
    public boolean expanded;
    public boolean is_auto_service_charge_remove = false;

    public float percentage_gratuity;
    public String gratuity_type;
    public Customer customer;
    /**
     * The lists and nested objects have no initializer, so they are null until assigned.
     */
    public ArrayList<Product> product_items;
    public boolean is_table_swap;
    public ArrayList<OrderItem> order_items;
    public ArrayList<OrderSplit> order_splits;
    public ArrayList<OrderPayment> order_payments;
    public String display_order_id = "";
    public Table table;
    public boolean is_delivery_collection_ask = false;

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; null or any other runtime class, including a
        // subclass, returns false.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Order order = (Order) o;
        // Orders whose _id was never assigned all hold 0 and so compare equal; a HashSet keeps
        // only one of them.
        return _id == order._id;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares; changing _id while the order sits in
        // a hash-based collection leaves it under its old bucket.
        return Objects.hash(_id);
    }

    @Override
    public String toString() {
        // Customer and the lists print through their own toString; table, socket_type,
        // display_order_id, delivery_collection_time_slot and is_table_swap are left out.
        return "Order{" +
                "_id=" + _id +
                ", _customer_id=" + _customer_id +
                ", id='" + id + '\'' +
                ", comment='" + comment + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", customer_id='" + customer_id + '\'' +
                ", customer_name='" + customer_name + '\'' +
                ", delivery_date='" + delivery_date + '\'' +
                ", device_id='" + device_id + '\'' +
                ", split_type='" + split_type + '\'' +
                ", split_count=" + split_count +
                ", order_action_id='" + order_action_id + '\'' +
                ", order_status='" + order_status + '\'' +
                ", order_status_id='" + order_status_id + '\'' +
                ", order_type='" + order_type + '\'' +
                ", order_type_id='" + order_type_id + '\'' +
                ", preparation_location_id='" + preparation_location_id + '\'' +
                ", table_id='" + table_id + '\'' +
                ", table_number='" + table_number + '\'' +
                ", sub_total=" + sub_total +
                ", gratuity=" + gratuity +
                ", service_charge=" + service_charge +
                ", delivery_charge=" + delivery_charge +
                ", discount=" + discount +
                ", tax=" + tax +
                ", total=" + total +
                ", total_paid=" + total_paid +
                ", updater_id='" + updater_id + '\'' +
                ", no_guest='" + no_guest + '\'' +
                ", is_archived=" + is_archived +
                ", print_id=" + print_id +
                ", selected=" + selected +
                ", expanded=" + expanded +
                ", customer=" + customer +
                ", product_items=" + product_items +
                ", order_items=" + order_items +
                ", order_splits=" + order_splits +
                ", order_payments=" + order_payments +
                ", is_uploaded_on_server=" + is_uploaded_on_server +
                ", unique_id='" + unique_id + '\'' +
                ", due_amount='" + due_amount + '\'' +
                ", percentage_service_charge='" + percentage_service_charge + '\'' +
                ", percentage_discount='" + percentage_discount + '\'' +
                ", service_charge_type='" + service_charge_type + '\'' +
                ", discount_type='" + discount_type + '\'' +
                ", gratuity_type='" + gratuity_type + '\'' +
                ", percentage_gratuity='" + percentage_gratuity + '\'' +
                '}';
    }
}
