/*
 * Click callback for a list row, with its position, a tag string and data.
 */
package com.garrotra.epos_2021.interfaces;

public interface RecyclerviewItemClickListenerWithTag {
    void onItemClick(int position, String tag, Object data);
}
