/*
 * Declares table storage operations: single and bulk insert, bulk and full delete, freeing every
 * table, listing by floor, by floor and status or in full, and lookups by id.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.Table;

import java.util.List;

public interface TableDao {
    void insert(Table floor);

    void insertMultiple(List<Table> floors);

    void deleteMultiple(List<Table> floors);

    void freeAllTables();

    void deleteAll();

    List<Table> list(String floorId);

    List<Table> list(String floorId, String statusId);

    List<Table> list();

    List<Table> listWithoutGivenTableId(String tableId);

    Table view(String id);

    List<Table> viewByMergedTableId(String id);
}
