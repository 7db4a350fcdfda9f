/*
 * Contract for bulk inserting PaymentMethod rows, fetching one by String id, and listing several
 * by ids.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.PaymentMethod;

import java.util.List;

public interface PaymentMethodDao {
    void insertMultiple(List<PaymentMethod> paymentMethods);

    PaymentMethod view(String id);

    List<PaymentMethod> list(List<String> ids);
}
