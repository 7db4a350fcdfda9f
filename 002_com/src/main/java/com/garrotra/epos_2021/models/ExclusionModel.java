package com.garrotra.epos_2021.models;

// A named choice of a list (report menu entry, week day, minimum order amount); isChecked marks the chosen ones
public class ExclusionModel {
    public String id;
    public String name;
    public boolean isChecked;
}
