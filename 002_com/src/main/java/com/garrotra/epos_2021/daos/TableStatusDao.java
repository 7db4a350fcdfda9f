/*
 * Declares bulk insert, full listing and lookup by id for table statuses.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.TableStatus;

import java.util.List;

public interface TableStatusDao {
    void insertMultiple(List<TableStatus> tableStatuses);

    List<TableStatus> list();

    TableStatus view(String id);
}
