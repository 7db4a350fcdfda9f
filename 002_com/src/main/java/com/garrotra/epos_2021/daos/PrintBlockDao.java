/*
 * Contract with a single operation, a bulk insert of PrintBlock rows.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.PrintBlock;

import java.util.List;

public interface PrintBlockDao {
    void insertMultiple(List<PrintBlock> printBlocks);
}
