package com.garrotra.epos_2021.models;

import java.util.ArrayList;

/**
 * Link between a product and an addon, with quantity bounds, sequence and disabled flag, plus
 * selection state: selectedQuantity starts at 0, selectedOrderItemAddon as an empty list, and the
 * remaining flags false.
 */
public class ProductAddon {
    public String id;
    public String product_id;
    public String addon_id;
    public String created_at;
    public String parent_id;
    public int min_quantity;
    public int max_quantity;
    public int sequence;
    public boolean disabled;
    public boolean contain = false;
    public int selectedQuantity = 0;
    public Addon addon;
    public ArrayList<OrderItemAddon> selectedOrderItemAddon = new ArrayList<>();
    public boolean isNavigateToNextScreen = false;
    public boolean isExpended = false;

}
