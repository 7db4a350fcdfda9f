/*
 * Declares the contract for order-item addon rows: bulk and single insert, update, and lookups by
 * addon id or order item, with int and String overloads. It also declares deletes limited to one
 * order item, leaving the SQL to the implementing class.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.OrderItemAddon;

import java.util.List;

public interface OrderItemAddonDao {
    void insertAll(List<OrderItemAddon> orderItemAddons);

    long insert(OrderItemAddon orderItemAddon);

    void update(OrderItemAddon orderItemAddon);

    OrderItemAddon find(int orderItemId, String addonId);

    OrderItemAddon view(int id);

    List<OrderItemAddon> list(int orderItemId);

    List<OrderItemAddon> list(String orderItemId);

    OrderItemAddon view(String id);

    void deleteIdWithNullValue(int orderItemId);

    void deleteOtherIdsButNotThis(int orderItemId, List<String> skipOrderItemAddonId);

    void deleteAll(int orderItemId);

    void deleteAll(String orderItemId);
}
