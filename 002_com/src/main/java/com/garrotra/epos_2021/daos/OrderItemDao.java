/*
 * Contract for persisting and querying OrderItem rows together with their OrderItemAddon and
 * OrderItemIngredient children. Most lookups and deletes come in pairs, one keyed by an int and
 * one by a String, so a caller holding either form of an order or item key reaches the same
 * operation. The prep-location queries repeat in an unqualified form and in Delivery, Collection
 * and Banquet forms. Each set pairs a product query with an items query, and each of those has
 * either a Kitchen variant or an overload taking a boolean sentToKichen. The print queries come
 * with and without a split_id.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;

import java.util.List;

public interface OrderItemDao {
    /**
     * The single insert returns a long while insertMultiple returns nothing, so only this form
     * gives the caller a value back from the write.
     */
    long insert(OrderItem orderItem);

    void insertMultiple(List<OrderItem> orderItems);

    /**
     * Varargs, so callers may pass zero or more addons, or an existing array, in one call.
     */
    void insert_addons(OrderItemAddon... orderItemAddons);

    void insert_ingredients(OrderItemIngredient... orderItemIngredients);

    void delete(OrderItem orderItem);

    /**
     * Returns an int, unlike delete and update_ingredients, which return nothing.
     */
    int update(OrderItem orderItem);

    void update_ingredients(OrderItemIngredient orderItemIngredient);

    /**
     * Identifies the row by an order's int id plus a String product id instead of by an OrderItem
     * object.
     */
    void deleteSingleOrderItem(int orderId, String productId);

    void updateSplitIds(int intSplitId, String splitId);

    /**
     * Takes the addon total and the ingredient total as separate floats for the item identified by
     * orderItemId.
     */
    void updateOrderItemTotal(int orderItemId, float addonTotal, float ingredientTotal);

    /**
     * Overloaded with the int form below; a null argument can only resolve to this String form,
     * because an int cannot hold null.
     */
    void deleteAll(String orderId);

    void deleteAll(int orderId);

    List<OrderItem> list(int _order_id);

    List<OrderItem> list(String order_id);

    OrderItem view(int _id);

    OrderItem view(String id);

    OrderItem viewByUniqueId(String uniqueId);

    OrderItem viewByOrderId(int orderId);

    OrderItem viewOrderProduct(int orderId, String prdId);

    OrderItem findOldItemToIncrement(int orderId, String prdId);

    OrderItem findOldItemToIncrementWithoutAddonsIngredient(int orderId, String prdId);

    /**
     * Takes the same keys as the singular form above but returns a List, for callers that must
     * handle more than one match.
     */
    List<OrderItem> findOldItemsToIncrementWithoutAddonsIngredient(int order_id, String productId);

    List<OrderItem> listNonSplitItems(int order_id);

    /**
     * Returns an int count alongside the row-returning listNonSplitItems, for the same int order
     * key.
     */
    int listNonSplitItemsCount(int orderId);

    List<OrderItem> orderItemProductForPrepLocations(int order_id, String prep_id);

    List<OrderItem> orderItemProductForPrepLocationsKitchen(int order_id, String prep_id);

    List<OrderItem> orderItemsForPrepLocations(int order_id, String prep_id);

    List<OrderItem> orderItemsForPrepLocationsKitchen(int order_id, String prep_id);

    List<OrderItem> orderItemProductForPrepLocationsDelivery(int order_id, String prep_id);

    List<OrderItem> orderItemProductForPrepLocationsDeliveryKitchen(int order_id, String prep_id);

    List<OrderItem> orderItemsForPrepLocationsDelivery(int order_id, String prep_id);

    /**
     * The extra sentToKichen flag is the only difference from the two-argument overload above.
     */
    List<OrderItem> orderItemsForPrepLocationsDelivery(int order_id, String prep_id, boolean sentToKichen);

    List<OrderItem> orderItemProductForPrepLocationsCollection(int order_id, String prep_id);

    List<OrderItem> orderItemProductForPrepLocationsCollectionKitchen(int orderId, String prepLocationId);

    List<OrderItem> orderItemsForPrepLocationsCollection(int order_id, String prep_id);

    List<OrderItem> orderItemsForPrepLocationsCollection(int order_id, String prep_id, boolean sentToKichen);

    List<OrderItem> orderItemProductForPrepLocationsBanquet(int order_id, String prep_id);

    List<OrderItem> orderItemProductForPrepLocationsBanquetKitchen(int order_id, String prep_id);

    List<OrderItem> orderItemsForPrepLocationsBanquet(int order_id, String prep_id);

    List<OrderItem> orderItemsForPrepLocationsBanquet(int order_id, String prep_id, boolean sentToKichen);

    List<OrderItem> orderItemProductForPrint(int order_id);

    /**
     * Adds a split_id to the order key of the overload above.
     */
    List<OrderItem> orderItemProductForPrint(int order_id, int split_id);

    List<OrderItem> orderItemsMiscForPrint(int order_id);

    List<OrderItem> orderItemsMiscForPrint(int order_id, int split_id);

    List<OrderItem> listSplitItems(int _orderSplitId);

    int count(int orderId);

    /**
     * The list names item ids that the method name marks as exempt, while deleteAll takes only the
     * order key.
     */
    void deleteButNotTheseIds(int orderId, List<Integer> orderItemIds);
}
