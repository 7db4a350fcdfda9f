/*
 * Single-method callback taking an int position and an untyped data object.
 */
package com.garrotra.epos_2021.online.interfaces;

public interface RecyclerViewItemClickListener {
    void onItemClick(int position, Object data);
}
