/*
 * Declares a callback that receives the position of a clicked list item.
 */
package com.garrotra.epos_2021.adapters

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
