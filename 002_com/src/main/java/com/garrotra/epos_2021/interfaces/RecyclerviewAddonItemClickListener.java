/*
 * Click callbacks for an addon list: row tap, plus and minus, each with the position and item.
 */
package com.garrotra.epos_2021.interfaces;

public interface RecyclerviewAddonItemClickListener {
    void onItemClick(int position, Object object);

    void onAddAddonClick(int position, Object object);

    void onMinusAddonClick(int position, Object object);
}
