/*
 * Contract for OrderPayment rows: inserts, updates and deletes, plus lookups by order, split,
 * transaction id, payment method or voucher. Two methods return float sums of paid amounts, one
 * per order and one per split within an order. Most keys have both int and String overloads.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.OrderPayment;

import java.util.List;

public interface OrderPaymentDao {
    long insert(OrderPayment orderPayment);

    void insertMultiple(List<OrderPayment> orderPayments);

    void delete(OrderPayment orderPayment);

    void update(OrderPayment orderPayment);

    void deletePaymentMethodPayment(int orderId, String paymentID);

    void deleteAll(String orderId);

    void deleteAll(int intOrderId);

    /**
     * The parameters run split2int, split1int, then split1id; because the first two are both int,
     * swapping them still compiles.
     */
    void updateSplitIds(int split2int, int split1int, String split1id);

    void updateOrderId(int intOderId, String orderId);

    List<OrderPayment> list(int orderIntId);

    List<OrderPayment> list(String orderId);

    List<OrderPayment> listBySplit(int orderPaymentId);

    List<OrderPayment> listBySplit(String orderSlitId);

    OrderPayment view(int intId);

    OrderPayment view(String id);

    OrderPayment viewByTransactionId(String txn_id);

    OrderPayment findByMethod(int orderId, String methodId);

    OrderPayment findVoucher(String voucherId, String methodId);

    float getTotalPaidAmount(int orderId);

    float getSplitTotalPaidAmount(int orderId, int split_id);

    void deleteOtherIdsButNotThis(int orderId, List<String> excludeIDS);
}
