/*
 * Describes one configurable site setting with its value, hint, group and data type.
 */
package com.garrotra.epos_2021.models;

import java.util.Objects;

public class SiteSetting {

    public String id;
    public String key;
    public String value;
    public String hint;
    public String sequence;
    public String expected_values;
    public String setting_group;
    public String data_type;
    public String comment;
    public String name;
    public String created_at;
    public boolean is_editable;

    /**
     * Two settings are equal when their keys match, whatever their other fields, so a set keeps
     * one setting per key; hashCode uses only the key to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SiteSetting setting = (SiteSetting) o;
        return key.equals(setting.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }
}
