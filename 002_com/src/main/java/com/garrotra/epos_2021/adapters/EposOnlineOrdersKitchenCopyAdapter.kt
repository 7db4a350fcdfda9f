/*
 * Binds each OrderDetail to a kitchen card and nests a KitchenDisplayOnlineItemListAdapter for its
 * cart lines. notifyDataChange swaps in a whole new list and rebinds every card. A tap on a card
 * gives the itemSelected callback the order's is_kitchen_ready flag and the card's position, and
 * the caller decides what follows.
 */
package com.garrotra.epos_2021.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.garrotra.R
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.online.models.OrderDetail

// The kitchen cards of the online orders: type, status, customer or table, instruction and the ordered items.
class EposOnlineOrdersKitchenCopyAdapter(
    var orders: ArrayList<OrderDetail>,
    private var itemSelected: (Boolean, Int) -> Unit
) : RecyclerView.Adapter<EposOnlineOrdersKitchenCopyAdapter.OnlineOrderViewHolder>() {

    /**
     * Replaces the reference instead of merging, so the caller's list becomes the adapter's list.
     * All rows redraw.
     */
    fun notifyDataChange(orders: ArrayList<OrderDetail>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineOrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_kitchen_copy, parent, false)
        return OnlineOrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OnlineOrderViewHolder, position: Int) {
        val order = orders[position]
        // The position is captured at bind time, so the callback gets that index until the row is
        // rebound. is_kitchen_ready is read from the order object when the click happens.
        holder.itemView.setOnClickListener { itemSelected(order.is_kitchen_ready, position) }
        holder.setData(order)
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    inner class OnlineOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtInst: TextView = itemView.findViewById(R.id.txtInst)
        var rvProductList: RecyclerView = itemView.findViewById(R.id.rvProductList)
        var txtCustomerName: TextView = itemView.findViewById(R.id.txtCustomerName)
        var txtOrderStatus: TextView = itemView.findViewById(R.id.txtOrderStatus)
        var txtOrderType: TextView = itemView.findViewById(R.id.txtOrderType)
        var cartStatus: MaterialCardView = itemView.findViewById(R.id.cartStatus)

        fun setData(item: OrderDetail) {
            // A dine-in online order comes with an empty order type and its table number
            val dineIn = Validators.isNullOrEmpty(item.order_type)
            txtOrderType.text = if (dineIn) "Dine in" else item.order_type
            txtOrderStatus.text = item.status
            // In the dine-in case the customer-name slot shows the table number instead.
            txtCustomerName.text = if (dineIn) item.table_no else item.customer_name
            // Both branches set visibility because a recycled holder keeps whatever visibility its
            // last order left.
            if (!Validators.isNullOrEmpty(item.delivery_instruction)) {
                txtInst.visibility = View.VISIBLE
                txtInst.text = "Instruction:- " + item.delivery_instruction
            } else {
                txtInst.visibility = View.GONE
            }
            // A new nested adapter is built on every bind. A null cart_view becomes an empty list,
            // and the empty lambda ignores taps on the nested items.
            rvProductList.adapter = KitchenDisplayOnlineItemListAdapter(item.cart_view ?: arrayListOf()) { }
        }
    }
}
