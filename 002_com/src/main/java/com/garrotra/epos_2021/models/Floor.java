package com.garrotra.epos_2021.models;

import java.util.ArrayList;

public class Floor {
    public String id;
    public String name;
    public int sequence;
    public ArrayList<Table> tables = new ArrayList<>();
}
