/*
 * Contract for bulk inserting, listing and deleting OrderStatuses rows; deleteAll takes no filter
 * argument.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.OrderStatuses;

import java.util.List;

public interface OrderStatuesDao {
    void insertMultiple(List<OrderStatuses> orderStatuses);

    List<OrderStatuses> list();

    void deleteAll();
}
