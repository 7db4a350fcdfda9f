/*
 * Chat message tied to an order and a customer, with attachment fields, unread count, status and
 * nested user details.
 */
package com.garrotra.epos_2021.models;

public class Chat {
    public String id;
    public String order_id;
    public String customer_id;
    public String customer_name;
    public String phone_number;
    public int admin;
    public String message;
    public String is_attach;
    public String attach;
    /**
     * restaurant_id is an int here, while the order and customer ids are strings.
     */
    public int restaurant_id;
    public String customer_logo;
    public String created;
    public String modified;
    public OrderHelpUserDetails user;
    public int unread_count;
    public int status;
    public String image_url;
}
