/*
 * Runs as a suspend block that, under the app's thread lock, reads a table's orders from the
 * database and copies them into the dialog's order list. It then rebuilds each order's item list:
 * deleted items are dropped, block fields are filled in from the product, and addon and ingredient
 * details are flattened into display strings. Each finished order is appended to the dialog's
 * objects list, which is then handed to the orders adapter on the UI thread. The lock is released
 * in a finally block, so every exit path, including the early returns, frees it.
 */
package com.garrotra.epos_2021.fragment

import android.util.Log
import com.garrotra.epos_2021.daos.AppDatabase
import com.garrotra.epos_2021.daos.relations.OrderWithItems
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.models.OrderItem
import com.garrotra.epos_2021.models.OrderItemAddon
import com.garrotra.epos_2021.models.OrderItemIngredient
import kotlinx.coroutines.CoroutineScope

// Loads the last two orders of a table with their items and refreshes the kitchen copy adapter.
internal class MultipleTableOrderDialogFetchOrderDetailClosure(
    private val tableId: String,
    private val dialog: MultipleTableOrderDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        Log.e("fetchOrderDetail", "tableId ${tableId}")
        // Paired with releaseThread in the finally block; the early returns inside the try still
        // pass through it.
        dialog.myApp.lockThread()
        try {
            val myOrderWithItems: List<Order>
            try {
                // If this query throws, the method returns before ordersMultiple is touched and
                // the adapter is never refreshed.
                myOrderWithItems = dialog.myApp.appDatabase.orderDao().findLast2OrderOfTable(tableId)
                dialog.ordersMultiple.clear()
                dialog.ordersMultiple.addAll(myOrderWithItems)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return
            }
            for (ord in myOrderWithItems) {
                val ordI: OrderWithItems
                try {
                    // A failure loading any one order's items or customer returns from the whole
                    // method, so later orders are skipped and the adapter is not notified, though
                    // orders already added to objects stay there.
                    ordI = dialog.myApp.appDatabase.orderDao().orderWithItems(ord._id)
                    ord.customer = dialog.myApp.appDatabase.customerDao().view(ord._customer_id)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return
                }
                // An error in this block only drops the current order: it is not added to objects
                // and the loop moves on to the next order.
                try {
                    var isAddonPresent: Boolean
                    var addonNames: String
                    var itemIndex: Int
                    val processedItemList: ArrayList<OrderItem> = ArrayList<OrderItem>()
                    for (itemWithAddon in ordI.orderItems) {
                        val orderItem = itemWithAddon.orderItem
                        if (orderItem.is_delete) {
                            continue
                        } else {
                            // The non-null assertion throws when the dialog has no database, and
                            // the catch below turns that into skipping this order.
                            val myDatabase: AppDatabase = dialog.appDatabase!!
                            val blockVal = myDatabase.productDao().getBlockName(orderItem.product_id)
                            // When the product has no block, block_name and block_id keep whatever
                            // values the item already had.
                            if (blockVal != null) {
                                orderItem.block_name = blockVal.name
                                orderItem.block_id = blockVal.id
                            }
                            val addons = itemWithAddon.orderItemAddons
                            var ingList = itemWithAddon.orderItemIngredients
                            // Reset for each item and set only when an addon has a non-empty
                            // parent id; it decides whether the ingredient text starts on a new
                            // line.
                            isAddonPresent = false
                            if (addons != null && !addons.isEmpty()) {
                                addonNames = ""
                                itemIndex = 0
                                for (addondata in addons) {
                                    val myIndex = itemIndex + 1
                                    val parentId = myDatabase.addonDao()
                                        .viewParentIdById(addondata.addon_id)
                                    // Addons without a parent id add no text but still advance the
                                    // position. For example, qualifying addons 2 Cheese and 1
                                    // Bacon give "2x  Cheese\n1x  Bacon ".
                                    if (parentId != null && !parentId.isEmpty()) {
                                        var result = if (myIndex == addons.size) {
                                            "${addondata.quantity}x  ${addondata.addon_name} "
                                        } else {
                                            "${addondata.quantity}x  ${addondata.addon_name}\n"
                                        }
                                        addonNames += result
                                        isAddonPresent = true
                                    }
                                    itemIndex = myIndex
                                }
                                // Set whenever the item has addons, so it is an empty string when
                                // none of them qualified.
                                orderItem.addonNameTemp = addonNames
                            }

                            var ingredientName = ""
                            if (ingList != null && !ingList.isEmpty()) {
                                if (isAddonPresent) {
                                    ingredientName += "\n"
                                }
                                var ingIndex = 0
                                for (ingdata in ingList) {
                                    var ingredientName2 = ingdata.ingredient_name
                                    ingIndex += 1
                                    val isLast = ingIndex == ingList.size
                                    // Entries with neither flag set add no text. For example,
                                    // after addon text, with 1 Onion then without Tomato gives "\n
                                    // 1x Extra Onion\n  No Tomato".
                                    if (ingdata.with) {
                                        ingredientName += "  " + ingdata.quantity + "x " + "Extra " + ingredientName2 + if (isLast) "" else "\n"
                                    } else if (ingdata.without) {
                                        ingredientName += "  " + "No " + ingredientName2 + if (isLast) "" else "\n"
                                    }
                                }
                                orderItem.ingredientNameTemp = ingredientName
                            }
                            orderItem.order_item_addons = addons as ArrayList<OrderItemAddon?>

                            orderItem.order_item_ingredients = ingList as ArrayList<OrderItemIngredient?>
                            processedItemList.add(orderItem)
                        }
                    }
                    // Items end up in the reverse of the order returned by orderWithItems.
                    processedItemList.reverse()
                    ord.order_items = processedItemList
                    dialog.objects.add(ord)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()

                }
            }
            try {
                dialog.activity?.runOnUiThread { dialog.eposOrdersAdapter.notifyDataChange(dialog.objects) } // the list is laid out on the main thread

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } finally {
            dialog.myApp.releaseThread()
        }

    }
}
