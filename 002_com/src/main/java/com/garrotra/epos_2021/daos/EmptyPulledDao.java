/*
 * Declares a set of no-argument void operations, most prefixed nuke and named after data kinds,
 * plus externalCCPayment; an implementing class supplies their behavior and any call order they
 * need.
 */
package com.garrotra.epos_2021.daos;

public interface EmptyPulledDao {
    void nukeProduct();

    void nukeCategory();

    void nukeProductAddon();

    void nukeProductIngredient();

    void nukeAddon();

    void nukeCustomer();

    void nukeFloor();

    void nukeTable();

    void nukePrepLocation();

    void nukeOrderItemIngredient();

    void nukeOrderItemAddon();

    void nukeOrderSplit();

    void nukeOrderPayment();

    void nukeOrder();

    void nukeUsers();

    void nukeReservations();

    void nukeVouchers();

    void externalCCPayment();
}
