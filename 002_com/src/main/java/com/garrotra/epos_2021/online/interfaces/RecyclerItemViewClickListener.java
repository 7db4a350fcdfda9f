/*
 * Click callback that receives the clicked view, its adapter position and the item passed as
 * Object.
 */
package com.garrotra.epos_2021.online.interfaces;

import android.view.View;

public interface RecyclerItemViewClickListener {
    void onItemClick(View view, int position, Object model);
}
