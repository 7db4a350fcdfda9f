/*
 * Shows orders as kitchen-copy cards in a RecyclerView whose list may mix Order entries with other
 * items, and fills in only the Order entries. At construction it reads a ready-to-collect setting
 * and the pay-bill permission, and loads every order status row from the local database on the
 * calling thread. Each bind sets the type or total text, tints the card through setColorBG and
 * wires the click. It then hands off to HomeOrderViewHolder.setData for the status, the nested
 * item list, the instruction and the customer or table name. notifyDataChange swaps in a new list
 * and redraws every row.
 */
package com.garrotra.epos_2021.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.garrotra.R
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.daos.AppDatabase
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListenerWithTag
import com.garrotra.epos_2021.models.Header
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.models.OrderStatuses
import com.garrotra.epos_2021.models.SiteSetting

/**
 * When isFromDuplicateOrder is true, the card shows "£" plus the total in place of the order type,
 * and updater_id in place of the order status.
 */
class EposOrdersKitchenCopyAdapter(
    var orders: ArrayList<Any>,
    private var fromHistory: Boolean,
    var itemClickListener: RecyclerviewItemClickListener,
    var actionListener: RecyclerviewItemClickListener,
    private var isFromDuplicateOrder: Boolean = false

) : RecyclerView.Adapter<EposOrdersKitchenCopyAdapter.HomeOrderViewHolder>() {

    var selectAll = false
    var showCheck = false
    private var fromTheme2 = false
    var homeActionListener: RecyclerviewItemClickListenerWithTag? = null
    var isAllSelected = false
    var handler = Handler()
    /**
     * Read once when the adapter is built, so a setting change made later is not seen until a new
     * adapter is created.
     */
    private val readyToCollectSetting = MyApp.getInstance().findSetting("is_ready_to_collect")
    var myApp = MyApp.getInstance()
    var appDatabase = myApp.appDatabase
    var orderStatuses = ArrayList<OrderStatuses>()

    private var isReadyToCollect = false
    private var canPayBill = true

    init {
        // A value of "TRUE" or "1" gives true, "yes" gives false, and a missing setting gives
        // false.
        isReadyToCollect =
            readyToCollectSetting != null && (readyToCollectSetting.value.equals(
                "true",
                true
            ) || readyToCollectSetting.value.equals("1", true))
        canPayBill =
            MyApp.userPermission != null && MyApp.userPermission.pay_bill.actions.list
        // Loaded once here; setColorBG searches this list on every bind.
        orderStatuses.addAll(appDatabase.orderStatuesDao().list())
    }

    /**
     * Keeps the passed list itself rather than a copy and rebinds all rows, with no item-level
     * change animations.
     */
    fun notifyDataChange(orders: ArrayList<Any>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeOrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_kitchen_copy, parent, false)
        return HomeOrderViewHolder(view)
    }

    override fun onBindViewHolder(homeOrderViewHolder: HomeOrderViewHolder, position: Int) {
        try {
            if (orders.size > 0 && position > -1) {
                // Only Order entries are bound; a Header or any other type leaves the holder as it
                // was.
                if (orders[position] is Order) run {
                    val order = orders[position] as Order
                    homeOrderViewHolder.txtOrderType.text =
                        if (isFromDuplicateOrder) "£" + order.total.toString() else order.order_type
                    val order_status = order.order_status

                    setColorBG(
                        order_status,
                        homeOrderViewHolder.cartStatus,
                        homeOrderViewHolder.txtCustomerName,
                        homeOrderViewHolder.txtOrderStatus
                    )

                    // The listener captures the bind-time position, so it reports that index even
                    // if items move before the next rebind.
                    homeOrderViewHolder.itemView.rootView.setOnClickListener {
                        itemClickListener.onItemClick(position, order)
                    }
                    homeOrderViewHolder.setData(order)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Uses the order's _id or the header's id, and falls back to the position for any other type;
     * RecyclerView only consults this when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        var id = position.toLong()
        if (orders[position] is Order) {
            id = (orders[position] as Order)._id.toLong()
        } else if (orders[position] is Header) {
            id = (orders[position] as Header).id.toLong()
        }
        return id
    }

    /**
     * Tints the card with top_color from the first status whose name matches case-insensitively,
     * so "ready" matches "Ready". If nothing matches, the tint stays unchanged. A colour string
     * that Color.parseColor cannot read throws, and the catch leaves the tint as it was.
     */
    private fun setColorBG(
        status: String,
        cvOrder: MaterialCardView, txtCustomerName: TextView, txtOrderStatus: TextView
    ) {
        try {
            for (i in 0 until orderStatuses.size) {
                if (status.equals(orderStatuses[i].status, true)) {
                    cvOrder.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(orderStatuses[i].top_color))
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class HomeOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtInst: TextView = itemView.findViewById(R.id.txtInst)
        var rvProductList: RecyclerView = itemView.findViewById(R.id.rvProductList)
        var txtCustomerName: TextView = itemView.findViewById(R.id.txtCustomerName)
        var txtOrderStatus: TextView = itemView.findViewById(R.id.txtOrderStatus)
        var txtOrderType: TextView = itemView.findViewById(R.id.txtOrderType)
        var cartStatus: MaterialCardView = itemView.findViewById(R.id.cartStatus)

        fun setData(item: Order) {
            try {
                if(isFromDuplicateOrder)
                    txtOrderStatus.text = item.updater_id
                else
                    txtOrderStatus.text = item.order_status
                // A new nested adapter with a no-op click callback is built on every bind.
                rvProductList.adapter = KitchenDisplayItemListAdapter(
                    item.order_items) { }
                if (!Validators.isNullOrEmpty(item.comment)) {
                    txtInst.visibility = View.VISIBLE
                    txtInst.text = "Instruction:- " + item.comment
                } else {
                    txtInst.visibility = View.GONE
                }

                // Type id "1" shows the table number in the name slot. Otherwise the customer name
                // is shown when present. With neither, INVISIBLE hides the view but keeps its
                // space, unlike GONE for the instruction.
                if (item.order_type_id == "1") {
                    txtCustomerName.visibility = View.VISIBLE
                    txtCustomerName.text = item.table_number
                } else if (!Validators.isNullOrEmpty(item.customer_name)) {
                    txtCustomerName.visibility = View.VISIBLE
                    txtCustomerName.text = item.customer_name
                } else
                    txtCustomerName.visibility = View.INVISIBLE

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
