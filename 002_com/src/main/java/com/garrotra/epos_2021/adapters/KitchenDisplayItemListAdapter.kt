/*
 * Binds order items to kitchen display rows showing quantity, a name, optional add-on and
 * ingredient text, an optional instruction and a done mark for kitchen-ready items.
 * onBindViewHolder compares each item with the one before it in the list to decide whether a new
 * block starts at that row. printBlockText then reveals the block-name header only when the item
 * has a block name.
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
import com.garrotra.epos_2021.models.OrderItem
import com.garrotra.epos_2021.models.RecyclerMenuItem

class KitchenDisplayItemListAdapter(
    var listOfItem: List<OrderItem>,
    onItemClicked: (item: RecyclerMenuItem) -> Unit
) : RecyclerView.Adapter<KitchenDisplayItemListAdapter.ViewHolder>() {

    /**
     * Block id of the previous list item. onBindViewHolder reloads it from position - 1 before
     * using it, so the order in which rows get bound does not change the result.
     */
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
        // A recycled holder may still show a header from an earlier row, so it is hidden first and
        // only revealed again by printBlockText.
        holder.constPrintBlockName.visibility = View.GONE
        lastBlockId = if (position > 0) listOfItem[position - 1].block_id else ""
        lastItemWasMisc = position > 0 && listOfItem[position - 1].misc
        holder.itemView.apply {
            // Both branches set the icon and colours because a reused holder keeps whatever its
            // last item left. Kitchen-ready items get the done icon and grey text.
            if (listOfItem[position].is_kitchen_ready){
                holder.imgDone.visibility = View.VISIBLE
                holder.txtItemQuantity.setTextColor(ContextCompat.getColor(context, R.color.grey))
                holder.txtItemName.setTextColor(ContextCompat.getColor(context, R.color.grey))
            }else{
                holder.imgDone.visibility = View.GONE
                holder.txtItemQuantity.setTextColor(ContextCompat.getColor(context, R.color.black))
                holder.txtItemName.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            // On the first row, or after an item with no block id, the current item's own id
            // stands in as the previous one, so the comparison below cannot start a block by
            // itself.
            if (Validators.isNullOrEmpty(lastBlockId)) lastBlockId = productDetail.block_id
            // The first row shows its header whenever it has a block id. Example: ids B1, B1, b1,
            // B2 give headers only on rows 0 and 3, because "b1" equals "B1" when case is ignored.
            if (position == 0
                && !Validators.isNullOrEmpty(productDetail.block_id)
                && !Validators.isNullOrEmpty(lastBlockId)
            ) {
                printBlockText(productDetail, holder.constPrintBlockName, holder.constItem)
            } else if (!Validators.isNullOrEmpty(lastBlockId) && !Validators.isNullOrEmpty(productDetail.block_id)) {
                if (!lastBlockId.equals(productDetail.block_id, true))
                    printBlockText(productDetail, holder.constPrintBlockName, holder.constItem)
            } else {

                // Reached when either id is empty. A header still appears where a run of misc
                // items ends and a non-misc item follows.
                if ((lastItemWasMisc && !productDetail.misc)
                    || (productDetail.block_id != null && lastBlockId == null)
                ) {
                    printBlockText(productDetail, holder.constPrintBlockName, holder.constItem)
                }


            }




            val addonNameNew = listOfItem[position].addonNameTemp
            val ingredientNameNew = listOfItem[position].ingredientNameTemp
            // The add-on row is hidden only when both texts are null or empty. Otherwise they are
            // joined with no separator, so "Cheese" and null show "Cheese".
            if (addonNameNew.isNullOrEmpty() && ingredientNameNew.isNullOrEmpty()) {
                holder.constAddon.visibility = View.GONE
            } else {
                holder.constAddon.visibility = View.VISIBLE
                holder.txtAddonQuantity.text =
                    toNonNullString(addonNameNew) + toNonNullString(ingredientNameNew)
            }


            holder.txtBlockBName.text = listOfItem[position].block_name

            val inst = toNonNullString(listOfItem[position].special_instruction)
            // toNonNullString maps both null and "null" to "", so either one hides the instruction
            // line.
            if (inst != "") {
                holder.txtInst.visibility = View.VISIBLE
                holder.txtInst.text = "Instruction:- $inst"
            } else {
                holder.txtInst.visibility = View.GONE

            }


            // The short name is preferred. The full product name is shown when the short name is
            // null, empty or "null".
            if (toNonNullString(listOfItem[position].product_short_name) == "") {
                holder.txtItemName.text = listOfItem[position].product_name
            } else {
                holder.txtItemName.text = listOfItem[position].product_short_name
            }



            holder.txtItemQuantity.text = "${listOfItem[position].quantity}x"


        }

        lastBlockId = productDetail.block_id
        lastItemWasMisc = productDetail.misc

    }


    /**
     * Called when a row starts a new block. The item row stays visible, and the header is shown
     * only when Validators.isNullOrEmpty does not flag the block name.
     */
    private fun printBlockText(
        productDetail: OrderItem, constPrintBlockName: ConstraintLayout, constItem: ConstraintLayout
    ) {
        if (Validators.isNullOrEmpty(productDetail.block_name)) {
            constItem.visibility = View.VISIBLE
            constPrintBlockName.visibility = View.GONE
        } else {
            constItem.visibility = View.VISIBLE
            constPrintBlockName.visibility = View.VISIBLE
        }
    }


    // Treats null and the literal text "null" as an empty string.
    fun toNonNullString(checkString: String? = null): String {
        return if (checkString != null && checkString != "null") checkString else ""
    }


}
