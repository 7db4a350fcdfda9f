/*
 * Click callback for a list row, with its position and item object.
 */
package com.garrotra.epos_2021.interfaces;

public interface RecyclerviewItemClickListener {
    void onItemClick(int position, Object object);
}
