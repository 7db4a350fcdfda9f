/*
 * Click callback with the row position, a tag string, a model and data.
 */
package com.garrotra.epos_2021.interfaces;

public interface RecyclerviewItemClickListenerWithTagAndModel {
    void onItemClick(int position, String tag, Object model, Object data);
}
