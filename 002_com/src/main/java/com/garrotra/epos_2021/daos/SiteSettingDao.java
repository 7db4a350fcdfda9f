/*
 * Declares SiteSetting storage: single and bulk insert, full listing, lookup by string key and
 * bulk delete.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.models.SiteSetting;

import java.util.List;

public interface SiteSettingDao {
    void insert(SiteSetting obj);

    void insertMultiple(List<SiteSetting> obj);

    List<SiteSetting> list();

    SiteSetting view(String key);

    void deleteMultiple(List<SiteSetting> obj);
}
