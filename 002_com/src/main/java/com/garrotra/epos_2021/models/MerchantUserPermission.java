/*
 * Holds a role string and one boolean flag per feature; every flag is false until it is set.
 */
package com.garrotra.epos_2021.models;

public class MerchantUserPermission {
    public String role;
    public boolean moto_service;
    public boolean statement;
    public boolean tips;
    public boolean refund;
    public boolean refund_list;
    public boolean transaction_list;
    public boolean print;
    public boolean payworks;
    public boolean archive;
    public boolean archive_list;
}
