/*
 * One bundle of lists (categories, products, customers, settings, floors, reservations, addons,
 * vouchers, discounts, users, statuses, payment methods, print blocks, prep locations, table
 * statuses and deposit types) plus one Business.
 */
package com.garrotra.epos_2021.models;

import java.util.ArrayList;

public class DatabasePull {
    /**
     * None of these lists is initialized here, so each stays null until assigned.
     */
    public ArrayList<Category> categories;
    public ArrayList<Product> products;
    public ArrayList<Customer> customers;
    public ArrayList<SiteSetting> site_settings;
    public ArrayList<Floor> floors;
    public ArrayList<Reservation> reservations;
    public ArrayList<Addon> addons;
    public ArrayList<Voucher> vouchers;
    public ArrayList<Discount> discounts;
    public ArrayList<User> users;
    public ArrayList<OrderStatuses> order_statuses;
    public ArrayList<PaymentMethod> payment_methods;
    public Business business;
    public ArrayList<PrintBlock> print_blocks;
    public ArrayList<PrepLocation> prep_locations;
    public ArrayList<TableStatus> table_statuses;
    public ArrayList<DepositType> deposit_types;
}
