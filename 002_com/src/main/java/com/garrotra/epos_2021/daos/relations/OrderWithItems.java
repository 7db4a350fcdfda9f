/*
 * Holds one order with its item rows (each carrying addons and ingredients), its payments and its
 * splits, in public fields.
 */
package com.garrotra.epos_2021.daos.relations;

import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.OrderSplit;

import java.util.List;

public class OrderWithItems {
    public Order order;
    public List<OrderItemWithAddonsIngredients> orderItems;
    public List<OrderPayment> orderPayments;
    public List<OrderSplit> orderSplits;
}
