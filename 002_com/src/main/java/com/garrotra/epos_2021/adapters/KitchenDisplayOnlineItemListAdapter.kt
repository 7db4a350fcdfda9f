/*
 * Binds online order products into the same kitchen display row layout, but always in one plain
 * style. Each bind resets the done icon, text colours, header, block name and instruction views to
 * the same values for every item. As a result, no block header, instruction or done mark ever
 * appears. A row differs from another only by its quantity, its name and optional sub-add-on text,
 * all read straight from the OrderProductDetail at that position.
 */
package com.garrotra.epos_2021.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garrotra.R
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.models.RecyclerMenuItem
import com.garrotra.epos_2021.online.models.OrderProductDetail

class KitchenDisplayOnlineItemListAdapter(
    var listOfItem: List<OrderProductDetail>,
    onItemClicked: (item: RecyclerMenuItem) -> Unit
) : RecyclerView.Adapter<KitchenDisplayOnlineItemListAdapter.ViewHolder>() {

    var lastBlockId: String? = ""
    var lastItemWasMisc = false

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtInst: TextView = itemView.findViewById(R.id.txtInst)
        val txtAddonQuantity: TextView = itemView.findViewById(R.id.txtAddonQuantity)
        val txtBlockBName: TextView = itemView.findViewById(R.id.txtBlockBName)
        val constPrintBlockName: ConstraintLayout = itemView.findViewById(R.id.constPrintBlockName)
        val constAddon: ConstraintLayout = itemView.findViewById(R.id.constAddon)
        val constItem: ConstraintLayout = itemView.findViewById(R.id.constItem)
        val txtItemQuantity: TextView = itemView.findViewById(R.id.txtItemQuantity)
        val txtItemName: TextView = itemView.findViewById(R.id.txtItemName)
        val imgDone: ImageView = itemView.findViewById(R.id.imgDone)

    }

    override fun getItemCount(): Int {
        return listOfItem.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_kitchen_display_item_list, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val productDetail = listOfItem[position]
        holder.itemView.apply {

            // These values are set on every bind, so a reused holder always shows black text with
            // no done icon.
            holder.imgDone.visibility = View.GONE
            holder.txtItemQuantity.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.txtItemName.setTextColor(ContextCompat.getColor(context, R.color.black))
            if (Validators.isNullOrEmpty(lastBlockId)) lastBlockId = productDetail.block_id
            holder.constItem.visibility = View.VISIBLE
            holder.constPrintBlockName.visibility = View.GONE

            val addonNameNew = listOfItem[position].subaddons_name
            // The add-on row appears only when subaddons_name is non-empty; null or empty hides
            // it.
            if (addonNameNew.isNullOrEmpty()) {
                holder.constAddon.visibility = View.GONE
            } else {
                holder.constAddon.visibility = View.VISIBLE
                holder.txtAddonQuantity.text =
                    toNonNullString(addonNameNew)
            }


            // Blanked on each bind so a recycled holder never carries over block-name text.
            holder.txtBlockBName.text = ""

            holder.txtInst.visibility = View.GONE


            // Prefers short_name and falls back to menu_name when the short name is null, empty or
            // "null".
            if (toNonNullString(listOfItem[position].short_name) == "") {
                holder.txtItemName.text = listOfItem[position].menu_name
            } else {
                holder.txtItemName.text = listOfItem[position].short_name
            }


            // A quantity of 3 is shown as "3x".
            holder.txtItemQuantity.text = "${listOfItem[position].quantity}x"


        }

        lastBlockId = productDetail.block_id
        lastItemWasMisc = false

    }

    // Treats null and the literal text "null" as an empty string.
    fun toNonNullString(checkString: String? = null): String {
        return if (checkString != null && checkString != "null") checkString else ""
    }
}
