/*
 * Customer record with contact, membership and address details, plus a selected table, a selected
 * order type and a guest count.
 */
package com.garrotra.epos_2021.models;

import java.util.Objects;

public class Customer {
    public int _id;
    public String id;
    public Table selectedTable;
    public OrderType selectedOrderType;
    public int no_guest;
    public String name;
    public String mobile;
    public String landline;
    public String membership_no;
    public String membership_points;
    public String available_credit;
    public String email;
    public String birth_date;
    public String anniversary_date;
    public String street;
    public String house_no;
    public String city;
    public String postcode;
    public String country;
    public String state;
    public boolean news_letter;
    public String distance;

    /**
     * Customers are equal when their ids match; _id, name and the selections are ignored, and two
     * customers with null ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Customer customer = (Customer) o;
        return Objects.equals(id, customer.id);
    }

    /**
     * Hashes only id, matching equals, so the same customer with a different _id lands in the same
     * hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
