/*
 * Menu category tree with colors, sequence, print block id and flags for the banquet, dine-in,
 * delivery and collection order types.
 */
package com.garrotra.epos_2021.models;

import java.util.ArrayList;

public class Category {
    public String id;
    public String top_color;
    public String bottom_color;
    public String font_color;
    public String parent_id;
    public String name;
    public String description;
    public String print_block_id;
    public int sequence;
    /**
     * Null unless assigned; no empty list is created.
     */
    public ArrayList<Category> children;
    public boolean disabled;
    public boolean is_banquet;
    public boolean is_dinein;
    public boolean is_delivery;
    public boolean is_collection;
}
