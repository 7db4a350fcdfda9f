/*
 * Carries one table reservation: who booked, when, for how many diners, children and infants, at
 * which table, and what deposit applies. Fields are public with no behaviour, so other code reads
 * and writes them directly; pairs such as _id and id, or _customer_id and customer_id, keep an int
 * field beside a String field.
 */
package com.garrotra.epos_2021.models;

public class Reservation {

    public String id;
    public int _id;
    public int past_days;
    public int _customer_id;
    public String customer_id;
    public String customer_name;
    public String reservation_confirmation_id;
    public String reservation_status;
    public String reservation_status_id;
    public String cancel_reason;
    public String reservation_type;
    public String reservation_type_id;
    public String reservation_date_time;
    public String start_time;
    public String end_time;
    public String deposit_type;
    public String deposit_type_id;
    public String booking_amount;
    public String special_instruction;
    public String table_id;
    public String table_number;
    public int diners;
    public int children;
    public int infants;
    public String updater_id;
    public String telephone;
    public String created_at;
    public Customer customer;
    public boolean uploadable;
    public boolean online_reservation;
    public boolean customer_sat;
    public float deposit_amount;
    public String reference;

}
