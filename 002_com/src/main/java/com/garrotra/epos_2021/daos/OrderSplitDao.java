/*
 * Contract for the OrderSplit rows of an order: inserts, deletes, and lookups by int id, unique
 * String id or group name. Targeted updates cover totals, paid amounts, and the service charge,
 * discount and gratuity amounts and their automatic types.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.OrderSplit;

import java.util.List;

public interface OrderSplitDao {
    long insert(OrderSplit orderSplit);

    void insertMultiple(List<OrderSplit> orderSplits);

    void delete(OrderSplit orderSplit);

    void update(OrderSplit orderSplit);

    void deleteAll(String order_ids);

    void deleteAll(int order_ids);

    void updateOrderId(int _order_id, String order_id);

    void updateTotalAmount(int _order_id, int _id);

    void updatePaidAmount(int _order_id);

    void updatePaidAmount(int order_id, int split_order_id);

    /**
     * Each amount setter takes the float first and the int id second, while the matching Auto…Type
     * setters take only the id.
     */
    void updateServiceCharge(float amount, int id);

    void updateDiscount(float amount, int id);

    void updateGratuity(float amount, int id);

    void updateAutoServiceChargeType(int id);

    void updateAutoDiscountType(int id);

    void updateAutoGratuityType(int id);

    List<OrderSplit> list(int order_id);

    List<OrderSplit> list(String order_id);

    OrderSplit find(String order_id, String group_name);

    OrderSplit view(int _id);

    OrderSplit view(String unique_id);

    OrderSplit viewByUniqueId(String unique_id);

    void deleteOtherIdsButNotThis(int _order_id, List<String> ids);
}
