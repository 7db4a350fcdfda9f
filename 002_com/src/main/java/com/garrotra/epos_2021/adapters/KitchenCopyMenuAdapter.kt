/*
 * Lists menu entries as rows with an icon and a title, and passes the tapped entry to the
 * onItemClicked callback. The row count comes from listOfMenu at the moment it is queried, so a
 * caller that reassigns the list must notify the adapter itself.
 */
package com.garrotra.epos_2021.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotra.R
import com.garrotra.epos_2021.models.RecyclerMenuItem

class KitchenCopyMenuAdapter(
    var listOfMenu: List<RecyclerMenuItem>, private val onItemClicked: (RecyclerMenuItem) -> Unit) : RecyclerView.Adapter<KitchenCopyMenuAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val ivMenu: ImageView = itemView.findViewById(R.id.ivMenu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_kitchen_menu, parent, false)
        return ViewHolder(view)
    }

    /**
     * The click lambda captures the entry object, not the position, so a tap reports the entry
     * bound to that row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = listOfMenu[position]
        holder.ivMenu.setImageResource(item.drawable)
        holder.tvName.text = listOfMenu[position].title
        holder.itemView.setOnClickListener { onItemClicked(item) }

    }

    override fun getItemCount(): Int {
        return listOfMenu.size
    }
}
