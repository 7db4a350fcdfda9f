/*
 * Contract for storing, updating, listing and deleting OrderItemIngredient rows, addressed by an
 * order item id in either int or String form.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.OrderItemIngredient;

import java.util.List;

public interface OrderItemIngredientDao {
    long insert(OrderItemIngredient orderItemIngredient);

    void insertAll(List<OrderItemIngredient> orderItemIngredients);

    void update(OrderItemIngredient orderItemIngredient);

    void deleteAll(String orderItemId);

    void deleteAll(int orderItemId);

    List<OrderItemIngredient> list(int orderItemId);

    List<OrderItemIngredient> list(String orderItemId);

    OrderItemIngredient view(String orderItemIngredientId);

    /**
     * Looks up by the pair of an int order item id and a String product ingredient id.
     */
    OrderItemIngredient find(int order_item_id, String productIngredientId);

    /**
     * The excluded ids are Strings, while orderItemId is an int.
     */
    void deleteOtherIdsButNotThis(int orderItemId, List<String> ids);
}
