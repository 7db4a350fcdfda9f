/*
 * Click callbacks for add, minus and row taps on an addon list; each receives the position, the
 * Addon and its ProductAddon.
 */
package com.garrotra.epos_2021.interfaces;

import com.garrotra.epos_2021.models.Addon;
import com.garrotra.epos_2021.models.ProductAddon;

public interface RecyclerviewSubAddonItemClickListener {
    void onAddAddonClick(int position, Addon addon, ProductAddon productAddon);

    void onMinusAddonClick(int position, Addon addon, ProductAddon productAddon);

    void onItemClick(int position, Addon addon, ProductAddon productAddon);
}
