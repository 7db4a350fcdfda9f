/*
 * Contract for storing, clearing and listing OrderExternalPayment records; neither write returns a
 * value or a count.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.OrderExternalPayment;

import java.util.List;

public interface OrderExternalPaymentDao {
    void insert(OrderExternalPayment orderExternalPayment);

    void deleteAllOrderExternalPayment();

    List<OrderExternalPayment> list();
}
