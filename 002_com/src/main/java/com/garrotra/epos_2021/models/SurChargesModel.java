/*
 * Names a surcharge and its amount; equals and hashCode compare only the numeric id, so two
 * surcharges with the same id count as one in sets and maps.
 */
package com.garrotra.epos_2021.models;

import java.util.Objects;

public class SurChargesModel {

    public int id;
    public String surcharge_name;
    public float surcharge_amount;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SurChargesModel that = (SurChargesModel) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
