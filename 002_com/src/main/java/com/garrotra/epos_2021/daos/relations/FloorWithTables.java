/*
 * Holds a floor together with the list of its tables.
 */
package com.garrotra.epos_2021.daos.relations;

import com.garrotra.epos_2021.models.Floor;
import com.garrotra.epos_2021.models.Table;

import java.util.List;

public class FloorWithTables {
    public Floor floor;
    public List<Table> tableList;
}
