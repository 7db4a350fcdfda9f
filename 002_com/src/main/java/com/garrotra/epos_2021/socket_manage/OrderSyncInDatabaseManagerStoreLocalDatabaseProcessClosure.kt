/*
 * Stores a batch of orders received from sync into the local Room database, one order at a time,
 * and then tells the rest of the app about the change. For each order it upserts the customer, the
 * order row, its table, splits, payments, items, item addons and item ingredients, then recomputes
 * item and order totals from what was written. Orders that already match their local copy are
 * skipped, and a failure in one order is caught so the rest of the batch still runs. After the
 * loop it publishes the failed-order count, calls the completion callback, sends local broadcasts
 * for table and order updates, cancels the scope and may send stored orders to remote printing.
 */
package com.garrotra.epos_2021.socket_manage

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.utils.Constants
import com.garrotra.epos_2021.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Being a suspend (CoroutineScope) -> Unit, an instance can be handed straight to a coroutine
 * builder as its block; the constructor values fix the batch, the source flag and the callback for
 * one run.
 */
internal class OrderSyncInDatabaseManagerStoreLocalDatabaseProcessClosure(private val myApp: MyApp,val newOrders: ArrayList<Order>,val isFromUnSyncOrder:Boolean,private val manager: OrderSyncInDatabaseManager,val onStoreComplete: () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        // Paired with releaseThread in the finally block, so it is released even when the body
        // throws.
        myApp.lockThread()
        try {

            val appDatabase = myApp.appDatabase
            var isTableUpdated = false
            val parameterOrders = ArrayList<Order>()

            for (i in newOrders.indices) {
                val order = newOrders[i]
                try {
                    Log.e("ordertable", "tableis " + Gson().toJson(order.table))
                    // Orders coming from the unsynced-orders path are marked as uploaded before
                    // they are written, so the stored row carries the flag.
                    if(isFromUnSyncOrder){
                        order.is_uploaded_on_server = true
                    }

                    val localOrder = appDatabase.orderDao()!!.viewByUniqueId(order.unique_id)

                    // Skip orders that are unchanged since the last sync
                    if (localOrder?.updated_at != null && localOrder.updated_at!!.lowercase() == order.updated_at!!.lowercase() && localOrder.total == order.total && localOrder.total_paid == order.total_paid) {
                        LogUtils.e("Continuing...")
                        continue
                    }

                    // Customer
                    var customerId = 0
                    // The customer is looked up locally by the incoming customer_id before the
                    // order is written, because the order row stores the local customer _id.
                    var customer = appDatabase.customerDao()!!.view(order.customer_id)

                    // With no local customer and no embedded customer, customerId stays 0. With no
                    // local customer, the embedded one is inserted and the returned row id is
                    // used.
                    if (customer == null) {
                        if (order.customer != null) {
                            customer = order.customer
                            customerId = appDatabase.customerDao()!!.insert(order.customer).toInt()
                        }
                    }
                    else {
                        customerId = customer._id
                        // The incoming customer replaces the local data but keeps the local _id,
                        // so update hits the existing row.
                        if (order.customer != null) {
                            customer = order.customer
                            customer?._id = customerId;
                            appDatabase.customerDao()!!.update(customer)
                        }
                        customerId = customer!!._id
                    }

                    order._customer_id = customerId
                    order.customer?._id = customerId
                    order.customer_name = customer?.name

                    Log.e("dbOrderdbOrder", "ksksks " + localOrder)

                    if (order.table != null) {
                        order.table_number = order.table.number
                    }

                    Log.e("dbOrderdbOrder", "ksksks_order_id11 " + order.total + " table " + order.table_number)
                    var orderId = 0

                    // A new order takes the row id returned by insert. An existing order keeps its
                    // local _id so later child rows and updates point at the same row.
                    if (localOrder == null) {
                        // Insert
                        orderId = appDatabase.orderDao()!!.insert(order).toInt()
                        Log.e("dbOrderdbOrder", "ksksks_order_id " + orderId)
                        order._id=(orderId)
                    } else {
                        orderId = localOrder._id
                        order._id=(orderId)

                        //update order first
                        Log.e("orderorder", "order " + Gson().toJson(order))

                        // When the local status is "5" and the incoming status is not "10", only
                        // the uploaded flag is updated here, and the local status is restored
                        // before the final update further down.
                        if(localOrder.order_status_id.equals("5") && !order.order_status_id.equals("10")){
                            appDatabase.orderDao()!!.updateIsUploadedOnServer(localOrder.unique_id)
                        } else {
                            appDatabase.orderDao()!!.update(order)
                        }
                    }
                    // Done after the order row is written, so the order leaves the socket
                    // manager's not-uploaded list only once it is stored.
                    myApp.socketManager.removeNotUploadedOrder(order.unique_id)

                    // Table
                    if (order.table != null) {
                        // The table records this order's local id as its last order before it is
                        // written; isTableUpdated later triggers the table broadcast.
                        order.table?._last_order_id = (orderId)
                        appDatabase.tableDao()!!.insert(order.table)
                        isTableUpdated = true
                    }

                    /* Order split */
                    val order_split_ids = ArrayList<String?>()

                    // Splits are stored before payments and items because both resolve
                    // order_split_id to a local split _id through orderSplitDao().view.
                    if (order.order_splits != null) {
                        for (order_split in order.order_splits!!) {
                            order_split_ids.add(order_split.id)
                            order_split._order_id = orderId

                            // Splits are matched by unique_id: a missing split is inserted, and an
                            // existing one is overwritten keeping its local _id.
                            var order_split_entry = appDatabase.orderSplitDao()!!.viewByUniqueId(order_split.unique_id)
                            if (order_split_entry == null) {
                                val id = appDatabase.orderSplitDao()!!.insert(order_split).toInt()
                                order_split._id = id
                            } else {
                                order_split._id = order_split_entry._id
                                appDatabase.orderSplitDao()!!.update(order_split)
                            }
                        }
                    }

                    //Order Payment
                    val order_payment_ids = ArrayList<String>()
                    if (order.order_payments != null) {
                        for (order_payment in order.order_payments!!) {
                            order_payment_ids.add(order_payment.id)
                            order_payment._order_id = orderId
                            val paymentObject =
                                appDatabase.orderPaymentDao()!!.viewByTransactionId(order_payment.txn_id)
                            if (paymentObject == null) {
                                order_payment._id = appDatabase.orderPaymentDao()!!
                                    .insert(order_payment).toInt()
                            } else {
                                order_payment._id = paymentObject._id
                            }

                            if (!Validators.isNullOrEmpty(order_payment.order_split_id)) {
                                val order_split =
                                    appDatabase.orderSplitDao()!!.view(order_payment.order_split_id)
                                if (order_split != null) {
                                    order_payment._order_split_id = order_split._id
                                }
                            }
                            // Every payment is updated after the insert or lookup, so the
                            // _order_split_id found just above is saved for new rows too.
                            appDatabase.orderPaymentDao()!!.update(order_payment)
                        }
                    }


                    if (order.order_items != null) {

                        // Order items
                        for (order_item in order.order_items!!) {
                            order_item._order_id = orderId

                            // Items are matched by item_unique_id.
                            val db_order_item =
                                myApp.appDatabase!!.orderItemDao()!!.viewByUniqueId(order_item.item_unique_id)

                            if (!Validators.isNullOrEmpty(order_item.order_split_id)) {
                                val order_split =
                                    appDatabase.orderSplitDao()!!.view(order_item.order_split_id)
                                if (order_split != null) {
                                    order_item._order_split_id = order_split._id
                                }
                            }

                            var order_item_id = 0

                            if (db_order_item == null) {
                                // If the insert throws, the exception is swallowed and
                                // order_item_id stays 0, so the addon, ingredient and total steps
                                // below run with id 0.
                                try {
                                    order_item_id =
                                        appDatabase.orderItemDao()!!.insert(order_item).toInt()
                                    try {
                                        order_item._id = order_item_id
                                    } catch (e: Exception) {
                                    }
                                } catch (e: Exception) {
                                }
                            } else {
                                // A local delete flag wins over the incoming item, so an item
                                // deleted on this device is not revived by sync.
                                if(db_order_item.is_delete){
                                    order_item.is_delete = true
                                }
                                order_item_id = db_order_item._id
                                order_item._id = order_item_id
                                appDatabase.orderItemDao()!!.update(order_item)
                            }

                            if (order_item.order_item_addons != null) {
                                // Delete addons with null values before inserting again.
                                order_item_id?.let {
                                    appDatabase.orderItemAddonDao()!!.deleteIdWithNullValue(
                                        it
                                    )
                                }
                            }

                            val order_item_addon_ids = ArrayList<String>()
                            var addons_total = 0f
                            if (order_item.order_item_addons != null) {
                                for (order_item_addon in order_item.order_item_addons!!) {
                                    order_item_addon_ids.add(order_item_addon.id)
                                    order_item_addon._order_item_id = order_item_id
                                    // Addon total is quantity times price; for example quantity 2
                                    // at price 1.5 gives 3.0, added to addons_total for the item.
                                    order_item_addon.total = (order_item_addon.quantity * order_item_addon.price)

                                    addons_total = addons_total + order_item_addon.total

                                    // Addons are matched by their id and inserted or updated
                                    // keeping the local _id.
                                    val order_item_addon_db = appDatabase.orderItemAddonDao()!!
                                        .view(order_item_addon.id)

                                    if (order_item_addon_db == null) {
                                        val order_item_addon_id =
                                            appDatabase.orderItemAddonDao()!!
                                                .insert(order_item_addon)
                                                .toInt()
                                        order_item_addon._id=(order_item_addon_id)
                                    } else {
                                        order_item_addon._id = order_item_addon_db._id
                                        appDatabase.orderItemAddonDao()!!
                                            .update(order_item_addon)
                                    }
                                }
                            }

                            // Deleting data from database.
                            appDatabase.orderItemAddonDao()!!.deleteOtherIdsButNotThis(
                                order_item_id!!, order_item_addon_ids
                            )

                            // Unlike addons, ingredients are cleared for the item and written
                            // again whenever the incoming list is present.
                            var ingredients_total = 0f
                            // Order Item Ingredients
                            if (order_item.order_item_ingredients != null) {
                                // Delete the ingredients and insert again.
                                appDatabase.orderItemIngredientDao()!!.deleteAll(order_item_id!!)

                                for (order_item_ingredient in order_item.order_item_ingredients!!) {
                                    order_item_ingredient._order_item_id=(order_item_id!!)
                                    // A null price product falls back to 0, and the running
                                    // ingredients_total adds each line total.
                                    order_item_ingredient.total =
                                        (order_item_ingredient.quantity * order_item_ingredient.price ?: 0f)
                                    ingredients_total = (ingredients_total + (order_item_ingredient.total ?: 0f))

                                    val order_item_ingredient_db = appDatabase.orderItemIngredientDao()!!
                                        .view(order_item_ingredient.id)
                                    if (order_item_ingredient_db == null) {
                                        val order_item_ingredient_id =
                                            appDatabase.orderItemIngredientDao()!!
                                                .insert(order_item_ingredient).toInt()

                                        order_item_ingredient._id = (order_item_ingredient_id)
                                    } else {
                                        order_item_ingredient._id = (order_item_ingredient_db._id!!)
                                        appDatabase.orderItemIngredientDao()!!
                                            .update(order_item_ingredient)
                                    }
                                }
                            }

                            // The per-unit addon and ingredient sums are scaled by item quantity;
                            // for example quantity 3 with addons_total 3.0 stores 9.0. A null
                            // quantity stores 0.
                            val ingredients_total_with_quantity = ((order_item.quantity)?.times(ingredients_total ?: 0f)) ?: 0f
                            val addons_total_with_quantity = ((order_item.quantity)?.times(addons_total ?: 0f)) ?: 0f
                            myApp.appDatabase!!.orderItemDao()!!.updateOrderItemTotal(order_item_id, addons_total_with_quantity, ingredients_total_with_quantity)
                        }
                    }

                    // The subtotal is read back from the database after every item total is
                    // written, so it reflects the rows just stored rather than the incoming value.
                    order.sub_total =
                        (myApp.appDatabase!!.orderDao()!!.getItemSubTotal(order._id).toFloat() ?: 0f)

                    // Total is subtotal plus gratuity, service charge and delivery charge minus
                    // discount, e.g. 20 + 2 + 1 + 3 - 5 = 21, then rounded by roundTo. A null in
                    // any of these throws, and the catch skips the order after its child rows were
                    // already written.
                    val total =
                        (order.sub_total!! + order.gratuity!! + order.service_charge!! + order.delivery_charge!! - order.discount!!).toFloat()
                    order.total = myApp.roundTo(total)
                    // Keeps the local status when it is "5" and the incoming one is not "10", so
                    // the full update below does not overwrite it.
                    if (localOrder != null && localOrder.order_status_id.equals("5") && !order.order_status_id.equals("10")) {
                        order.order_status_id = localOrder.order_status_id
                        order.order_status = localOrder.order_status
                    }
                    appDatabase.orderDao()!!.update(order)

                    // Only orders that got through every step are collected for the printing pass
                    // at the end.
                    parameterOrders.add(order)


                } catch (e: java.lang.Exception) {
                    // Per-order catch: one bad order is logged and the loop moves on to the next.
                    e.printStackTrace()
                }
            }
            Log.e(
                "localOrdersWithOnlineID",
                "localOrdersWithOnlineID  newOnlineOrders " + newOrders.size
                    .toString() + " parameterOrders " + newOrders.size
            )

            // The failed-order count is read once for the whole batch, kept on the manager and
            // broadcast to listeners.
            val failedOrders = appDatabase.orderDao()!!.failedOrder()
            manager.failedOrderCount = failedOrders
            myApp.sendFailedBroadcast(failedOrders)

            // The callback runs before the broadcasts, so the caller is notified first.
            onStoreComplete.invoke()

            // The table broadcast is sent only if at least one order in the batch wrote a table.
            if (isTableUpdated) {
                val i = Intent(Constants.SOCKET_TABLE_UPDATE)
                LocalBroadcastManager.getInstance(myApp as Context).sendBroadcast(i)
            }

            val i = Intent(Constants.SOCKET_ORDER_UPDATE)
            // The manager's current position is passed along so receivers can locate the order
            // they show.
            i.putExtra(Constants.POSITION, manager.position)
            LocalBroadcastManager.getInstance(myApp as Context).sendBroadcast(i)

            // The scope is cancelled once the database work and the broadcasts are finished.
            scope.cancel()



            for (parameterOrder in parameterOrders) {
                // Printing happens only on a device flagged as local, only for orders with
                // print_id 1, at least one item and a status other than "10".
                if(myApp.myPreferences.getIsLocalDevice() && parameterOrder.print_id == 1) {
                    if(!parameterOrder.order_items.isNullOrEmpty() && parameterOrder.order_status_id != "10")
                        myApp.printOrderRemoteDevice(parameterOrder)
                }
            }

        } catch (e: java.lang.Exception) {
            // Catches failures outside the per-order loop, such as in the failed-order query or
            // the broadcasts.
            e.printStackTrace()
        } finally {
            myApp.releaseThread()
        }
    }
}
