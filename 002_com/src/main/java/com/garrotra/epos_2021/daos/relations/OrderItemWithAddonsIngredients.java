/*
 * Bundles one order item with the lists of addons and ingredients attached to it, so callers can
 * handle all three together.
 */
package com.garrotra.epos_2021.daos.relations;

import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;

import java.util.List;

public class OrderItemWithAddonsIngredients {
    public OrderItem orderItem;
    public List<OrderItemAddon> orderItemAddons;
    public List<OrderItemIngredient> orderItemIngredients;
}
