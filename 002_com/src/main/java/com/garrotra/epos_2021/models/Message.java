/*
 * Plain message record with string text and timestamps plus int ids and flags.
 */
package com.garrotra.epos_2021.models;

public class Message {
    public String modified, created, message, image_url;
    public int id, status, admin, user_id, is_attach, order_id, restaurant_id;

    public Message() {
    }

    /**
     * The customer_id argument is stored in user_id; all other fields stay null or 0.
     */
    public Message(String message, int customer_id) {
        this.message = message;
        this.user_id = customer_id;
    }

    /**
     * Like the two-argument form, but also sets admin.
     */
    public Message(String message, int customer_id, int admin) {
        this.message = message;
        this.user_id = customer_id;
        this.admin = admin;
    }
}
