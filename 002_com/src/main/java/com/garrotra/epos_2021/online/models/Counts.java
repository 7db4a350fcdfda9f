package com.garrotra.epos_2021.online.models;

// The online counters the server pushes to the tills (socket event pending_count) and the home screen shows.
public class Counts {
    public int pending_orders;
    public int pending_bookings;
    public int new_reviews;
    public int delay_orders;
    public int unread_chat;
}
