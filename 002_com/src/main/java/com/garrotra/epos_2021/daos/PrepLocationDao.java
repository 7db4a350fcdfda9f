/*
 * Contract for PrepLocation rows: single and bulk insert, bulk delete, listing all rows, and
 * lookup by String id.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.PrepLocation;

import java.util.List;

public interface PrepLocationDao {
    void insert(PrepLocation siteSetting);

    void insertMultiple(List<PrepLocation> siteSettings);

    void deleteMultiple(List<PrepLocation> siteSettings);

    List<PrepLocation> list();

    PrepLocation view(String id);
}
