/*
 * Merges a batch of server orders into the local database through the DAOs on display.appDatabase,
 * then rebuilds the kitchen display's order list from that database and hands it to a main-thread
 * closure. Each server order is either matched to a stored order by unique_id, ignoring case, or
 * treated as new. Both kinds run the same chain of upserts: customer, order, splits, payments,
 * items, addons and ingredients. Local row ids are copied onto the online objects along the way,
 * so child rows point at the local parent rows. Splits are saved before payments and items, so
 * their order_split_id lookups can resolve local split rows. After the merge, the shared
 * localObjects list is cleared, refilled with orders whose status passes the display's filter
 * flags, and passed to EposOrderKitchenDisplayShowOrdersClosure.
 */
package com.garrotra.epos_2021.fragment

import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.models.OrderItem
import com.garrotra.epos_2021.models.OrderItemAddon
import com.garrotra.epos_2021.models.OrderItemIngredient
import com.garrotra.epos_2021.models.OrderPayment
import com.garrotra.epos_2021.utils.LogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Because the class is a suspend function type taking a CoroutineScope, an instance can be passed
 * wherever a suspend CoroutineScope block is expected. A null or empty listOfOrder skips the merge
 * but still rebuilds the display list. localObjects belongs to the caller: it is emptied and
 * refilled in place, and the same instance is handed to the show-orders closure.
 */
internal class EposOrderKitchenDisplayDbSaverAsyncClosure(
    private val listOfOrder: ArrayList<Order>?,
    private val display: EposOrderKitchenDisplay,
    private val localObjects: ArrayList<Any>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is not used. The database work runs on whatever dispatcher the caller
     * launched this on, and only the final hand-off switches to Dispatchers.Main.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // When there is nothing to merge, execution goes straight to clearing and rebuilding
        // localObjects from what is already stored.
        if (listOfOrder != null && listOfOrder.isNotEmpty()) {
            // The unique ids of the whole batch are gathered so that a single query fetches only
            // the local orders that match this batch.
            val allUniqueIds = ArrayList<String>()
            listOfOrder.forEach {
                allUniqueIds.add(it.unique_id)
            }
            // The result is the set of orders already stored locally; any batch order not found in
            // it goes to newOnlineOrders below.
            val localOrders = display.appDatabase.orderDao()
                .listWithOnlineIdsWithUniqueId(allUniqueIds) as ArrayList<Order>


            // New Online Orders
            // Checks Local DB already have order or not
            val newOnlineOrders = ArrayList<Order>()
            // On the first case-insensitive unique_id match, the labelled continue moves on to the
            // next online order. Example: batch A, B, C with a local order "b" gives
            // newOnlineOrders A and C, because "b" matches "B".
            onlineLoop@ for (onlineOrder in listOfOrder) {
                for (orders in localOrders) {
                    if (onlineOrder.unique_id
                            .equals(orders.unique_id, ignoreCase = true)
                    ) {
                        // Condition true at iteration so do not add to new record arraylist
                        continue@onlineLoop
                    }
                }
                // Order not found at iterations so it condition false, going to add to new record array
                newOnlineOrders.add(onlineOrder)
            }

            // Old Local Orders
            localOrders.forEach { local ->
                var matchingOnlineOrder: Order? = null
                // The first online order with the same unique_id, ignoring case, is taken. If the
                // batch holds the same unique_id twice, only the first copy is merged in this
                // loop.
                for (online in listOfOrder) {
                    if (online.unique_id.equals(local.unique_id, true)) {
                        matchingOnlineOrder = online
                        break
                    }
                }

                // A local order with no counterpart in the batch is left untouched.
                if (matchingOnlineOrder == null) {
                    return@forEach
                }

                // A local order not yet flagged as uploaded keeps its local content, and its
                // server copy is skipped entirely, children included. This keeps local changes
                // that have not been sent from being overwritten.
                if (!local.is_uploaded_on_server) {
                    LogUtils.e("Order is not updated on server")

                    return@forEach
                }

                // The customer is looked up by the server customer_id. If it is missing, it is
                // inserted and the returned row id becomes both _customer_id and customer._id.
                // Otherwise the existing row id is reused.
                val customer = display.appDatabase
                    .customerDao().view(matchingOnlineOrder.customer_id)
                if (customer == null) {
                    matchingOnlineOrder._customer_id =
                        display.appDatabase.customerDao().insert(matchingOnlineOrder.customer).toInt()
                    matchingOnlineOrder.customer._id = matchingOnlineOrder._customer_id
                    matchingOnlineOrder.customer_name = matchingOnlineOrder.customer.name
                } else {
                    // The local row id is set on the incoming customer before update, so the
                    // update writes over that existing row instead of targeting the server
                    // object's own _id.
                    matchingOnlineOrder.customer._id = customer._id
                    display.appDatabase.customerDao().update(
                        matchingOnlineOrder.customer
                    )
                    matchingOnlineOrder._customer_id = matchingOnlineOrder.customer._id

                    matchingOnlineOrder.customer._id = matchingOnlineOrder._customer_id
                    matchingOnlineOrder.customer_name = matchingOnlineOrder.customer.name
                }

                if (local == null) {
                    // _id will assign to online order
                    matchingOnlineOrder._id = display.appDatabase.orderDao().insert(matchingOnlineOrder).toInt()
                } else {
                    // _id will assign to online order
                    matchingOnlineOrder._id = local._id
                    // A local order with status 5 is only overwritten by an online status 10
                    if (!local.order_status_id.equals(
                            "5",
                            true
                        ) || matchingOnlineOrder.order_status_id.equals("10", true)
                    ) {
                        // Whichever branch runs, the online copy is flagged as uploaded and
                        // written over the local row, which is keyed by the local _id assigned
                        // above. This only happens when the status-5 rule permits it.
                        if (local.sub_total <= matchingOnlineOrder.sub_total || matchingOnlineOrder.order_items == null) {
                            matchingOnlineOrder.is_uploaded_on_server = true
                            display.appDatabase.orderDao().update(matchingOnlineOrder)
                        } else if (matchingOnlineOrder.order_items != null && matchingOnlineOrder.order_items.isNotEmpty()) {
                            matchingOnlineOrder.is_uploaded_on_server = true
                            display.appDatabase.orderDao().update(matchingOnlineOrder)

                        } else {
                            matchingOnlineOrder.is_uploaded_on_server = true
                            display.appDatabase.orderDao().update(matchingOnlineOrder)

                        }
                    }

                }

                // New Split > Update local ids
                val splitUniqueIds = ArrayList<String>()
                // Splits are stored before payments and items because both of those resolve
                // order_split_id through orderSplitDao().view further down. Each split gets the
                // local order _id as its parent. It is matched by unique_id, then either inserted
                // or updated under the existing row id.
                matchingOnlineOrder.order_splits?.let { splitList ->
                    for (split in splitList) {
                        split._order_id = matchingOnlineOrder._id
                        splitUniqueIds.add(split.id)
                        val sLocal = display.appDatabase.orderSplitDao().viewByUniqueId(
                            split.unique_id
                        )

                        if (sLocal == null) {
                            val response = display.appDatabase.orderSplitDao().insert(split).toInt()
                            split._id = response
                        } else {
                            split._id = sLocal._id
                            display.appDatabase.orderSplitDao().update(split)
                        }
                    }
                }

                // New Payment > Update local ids
                val paymentUniqueIds = ArrayList<String>()
                // paymentUniqueIds collects the server ids of this order's payments. After the
                // loop they are passed with the order _id to deleteOtherIdsButNotThis. A null
                // payment list leaves the collection empty for that call.
                matchingOnlineOrder.order_payments?.let { paymentList ->
                    for (payment in paymentList) {
                        paymentUniqueIds.add(payment.id)
                        payment._order_id = matchingOnlineOrder._id
                        // The payment is looked up by server id first, then by txn_id when that is
                        // not null or empty. A stored payment carrying the same transaction is
                        // therefore reused instead of being inserted a second time.
                        var pLocal: OrderPayment? = display.appDatabase.orderPaymentDao()
                            .view(payment.id)
                        if (pLocal == null) {
                            if (!Validators.isNullOrEmpty(payment.txn_id))
                                pLocal = display.appDatabase.orderPaymentDao()
                                    .viewByTransactionId(payment.txn_id)
                        }
                        if (pLocal == null) {
                            val response =
                                display.appDatabase.orderPaymentDao().insert(payment).toInt()
                            payment._id = response
                        } else {
                            // Only the row id is taken from the stored payment here. The actual
                            // write happens in the update below, after the split link is resolved.
                            payment._id = pLocal._id
                        }
                        // The server split id is mapped to the local split row id. When no local
                        // split matches, _order_split_id keeps the value it arrived with.
                        if (!Validators.isNullOrEmpty(payment.order_split_id)) {
                            val orderSplit =
                                display.appDatabase.orderSplitDao().view(payment.order_split_id)
                            if (orderSplit != null) {
                                payment._order_split_id = orderSplit._id
                            }
                        }
                        // This update runs for new and existing payments alike, so a payment
                        // inserted just above is written again with its resolved split link.
                        display.appDatabase
                            .orderPaymentDao().update(payment)

                    }
                }

                // Payment > Delete old records
                display.appDatabase.orderPaymentDao().deleteOtherIdsButNotThis(
                    matchingOnlineOrder._id,
                    paymentUniqueIds
                )


                // For each item, the code links it to the order and its split, upserts it, and
                // then saves its addons and ingredients under orderItemId. It then stores per-item
                // addon and ingredient totals. Items with is_kitchen_ready are counted for the
                // status check after the loop.
                matchingOnlineOrder.order_items?.let { itemList ->
                    var kitchenReadyItems = 0
                    for (item in itemList) {
                        if (item.is_kitchen_ready) {
                            kitchenReadyItems++
                        }

                        item._order_id = matchingOnlineOrder._id

                        // The item is matched by item_unique_id. The result also decides the
                        // quantity used for the totals further down.
                        var local = display.myApp.appDatabase.orderItemDao()
                            .viewByUniqueId(item.item_unique_id)

                        // The split link is resolved before the insert or update, so the saved
                        // item row already carries the local split id.
                        if (!Validators.isNullOrEmpty(item.order_split_id)) {
                            val orderSplit =
                                display.appDatabase.orderSplitDao().view(item.order_split_id)
                            if (orderSplit != null) {
                                item._order_split_id = orderSplit._id
                            }
                        }

                        // Order Item
                        var orderItemId = 0
                        if (local == null) {
                            // A failed insert leaves the id at 0
                            try {
                                orderItemId =
                                    display.appDatabase.orderItemDao().insert(item).toInt()
                                try {
                                    item._id = orderItemId
                                } catch (ex: Exception) {
                                }
                            } catch (ex: Exception) {
                            }
                        } else {
                            orderItemId = local._id
                            item._id = local._id
                            // The higher quantity wins. If the stored quantity is larger, the
                            // stored row is written back as it is and the online item is not
                            // saved. Example: stored quantity 3 and online quantity 2 keeps the
                            // stored row, and the totals below are multiplied by 3.
                            if (local.quantity > item.quantity)
                                display.appDatabase.orderItemDao().update(local)
                            else
                                display.appDatabase.orderItemDao().update(item)
                        }

                        // Addon
                        val tempAddonUniqueIds = ArrayList<String>()

                        // The running addon total is per single unit of the item. Each addon's
                        // total is its quantity times its price. Example: addons 2 × 0.50 and 1 ×
                        // 1.00 give 2.00 here.
                        var orderItemAddonTotal = 0F
                        item.order_item_addons?.let { addonList ->

                            for (addon in addonList) {
                                tempAddonUniqueIds.add(addon.id)
                                // Every addon points at orderItemId. If the item insert threw,
                                // that id is still 0.
                                addon._order_item_id = orderItemId
                                addon.total = addon.quantity * addon.price
                                orderItemAddonTotal += addon.total
                                val aLocal = display.appDatabase.orderItemAddonDao().view(addon.id)

                                if (aLocal == null) {
                                    addon._id =
                                        display.appDatabase
                                            .orderItemAddonDao().insert(addon).toInt()
                                } else {
                                    addon._id = aLocal._id
                                    display.appDatabase.orderItemAddonDao().update(addon)
                                }
                            }
                        }

                        // The addon ids just saved are passed with orderItemId to
                        // deleteOtherIdsButNotThis. With a null addon list the id list is empty.
                        display.appDatabase.orderItemAddonDao()
                            .deleteOtherIdsButNotThis(orderItemId, tempAddonUniqueIds)

                        // Ingredient
                        var orderItemIngredientTotal = 0F
                        // Ingredients for this item are cleared by deleteAll(orderItemId) only
                        // when an ingredient list is present. With a null list, the stored
                        // ingredients stay as they are.
                        item.order_item_ingredients?.let { ingredientList ->
                            display.appDatabase.orderItemIngredientDao()
                                .deleteAll(orderItemId)

                            for (ingredient in ingredientList) {
                                ingredient._order_item_id = orderItemId
                                // Like the addon total, this sum is per single unit of the item
                                // before the quantity multiplication below.
                                ingredient.total = ingredient.quantity * ingredient.price
                                orderItemIngredientTotal += ingredient.total
                                val iLocal = display.appDatabase.orderItemIngredientDao()
                                    .view(ingredient.id)
                                if (iLocal == null) {
                                    ingredient._id =
                                        display.appDatabase
                                            .orderItemIngredientDao()
                                            .insert(ingredient).toInt()
                                } else {
                                    ingredient._id = iLocal._id
                                    display.appDatabase.orderItemIngredientDao()
                                        .update(ingredient)
                                }
                            }

                        }



                        // The multiplier follows the same rule as the item write above. Example:
                        // addon sum 2.00 with stored quantity 3 and online quantity 2 stores 6.00.
                        if (local != null && local.quantity > item.quantity) {
                            orderItemIngredientTotal *= local.quantity
                            orderItemAddonTotal *= local.quantity
                        } else {
                            orderItemIngredientTotal *= item.quantity
                            orderItemAddonTotal *= item.quantity
                        }

                        // Both totals are written by item id. With a failed insert, that id is 0.
                        display.myApp.appDatabase.orderItemDao()
                            .updateOrderItemTotal(
                                orderItemId,
                                orderItemAddonTotal,
                                orderItemIngredientTotal
                            )
                    }
                    // A non-null but empty item list gives 0 == 0, so such an order is also set to
                    // "Kitchen Ready" with status id "14" and saved.
                    if (kitchenReadyItems == itemList.size) {
                        matchingOnlineOrder.order_status = "Kitchen Ready"
                        matchingOnlineOrder.order_status_id = "14"
                        display.appDatabase.orderDao()
                            .update(matchingOnlineOrder)
                    }
                }
            }

            // New Online Order > Insert new orders
            for (i in 0 until newOnlineOrders.size) {
                val newOnlineOrder = newOnlineOrders.get(i)
                // The flag is set before the insert or update, so the row written for a new order
                // already counts as uploaded.
                newOnlineOrder.is_uploaded_on_server = true
                // The order is checked again by unique_id. If a row is found, it is updated under
                // its own _id instead of a second row being inserted.
                val local = display.appDatabase.orderDao()
                    .viewByUniqueId(newOnlineOrder.unique_id)

                // The customer is handled the same way as for known orders: inserted when missing,
                // otherwise updated under the existing row id.
                val customer = display.appDatabase.customerDao()
                    .view(newOnlineOrder.customer_id)
                if (customer == null) {
                    newOnlineOrder._customer_id =
                        display.appDatabase.customerDao().insert(newOnlineOrder.customer).toInt()
                    newOnlineOrder.customer._id = newOnlineOrder._customer_id
                    newOnlineOrder.customer_name = newOnlineOrder.customer.name
                } else {
                    newOnlineOrder.customer._id = customer._id
                    display.appDatabase.customerDao().update(
                        newOnlineOrder.customer
                    )
                    newOnlineOrder._customer_id = newOnlineOrder.customer._id

                    newOnlineOrder.customer._id = newOnlineOrder._customer_id
                    newOnlineOrder.customer_name = newOnlineOrder.customer.name
                }

                // Unlike known orders, there is no upload-flag check and no sub_total branching
                // here. Only the status-5 rule can stop the update.
                if (local == null) {
                    // _id will assign to online order
                    newOnlineOrder._id =
                        display.appDatabase.orderDao().insert(newOnlineOrder).toInt()
                } else {
                    // _id will assign to online order
                    newOnlineOrder._id = local._id
                    // A local order with status 5 is only overwritten by an online status 10
                    if (!local.order_status_id.equals(
                            "5",
                            true
                        ) || newOnlineOrder.order_status_id.equals("10", true)
                    ) {
                        display.appDatabase.orderDao().update(newOnlineOrder)
                    }

                }

                // New Split > Update local ids
                val splitUniqueIds = ArrayList<String>()
                // Splits are stored first, as on the known-order path, so the payment and item
                // split lookups below can find them.
                newOnlineOrder.order_splits?.let { splitList ->
                    for (split in splitList) {
                        split._order_id = newOnlineOrder._id
                        splitUniqueIds.add(split.id)
                        val sLocal = display.appDatabase.orderSplitDao().viewByUniqueId(
                            split.unique_id
                        )

                        if (sLocal == null) {
                            val response = display.appDatabase.orderSplitDao().insert(split).toInt()
                            split._id = response
                        } else {
                            split._id = sLocal._id
                            display.appDatabase.orderSplitDao().update(split)
                        }
                    }
                }

                // New Payment > Update local ids
                val paymentUniqueIds = ArrayList<String>()
                // Payments are matched by server id, then by a non-empty txn_id. They are inserted
                // when unmatched, linked to a local split when one exists, and always updated at
                // the end.
                if (newOnlineOrder.order_payments != null)
                    for (onlineOrderPayment in newOnlineOrder.order_payments) {
                        paymentUniqueIds.add(onlineOrderPayment.id)
                        onlineOrderPayment._order_id = newOnlineOrder._id
                        var pLocal: OrderPayment? = display.appDatabase.orderPaymentDao()
                            .view(onlineOrderPayment.id)
                        if (pLocal == null) {
                            if (!Validators.isNullOrEmpty(onlineOrderPayment.txn_id))
                                pLocal = display.appDatabase.orderPaymentDao()
                                    .viewByTransactionId(onlineOrderPayment.txn_id)
                        }
                        if (pLocal == null) {
                            val response =
                                display.appDatabase.orderPaymentDao().insert(onlineOrderPayment).toInt()
                            onlineOrderPayment._id = response
                        } else {
                            onlineOrderPayment._id = pLocal._id
                        }

                        if (!Validators.isNullOrEmpty(onlineOrderPayment.order_split_id)) {
                            val orderSplit =
                                display.appDatabase.orderSplitDao()
                                    .view(onlineOrderPayment.order_split_id)
                            if (orderSplit != null) {
                                onlineOrderPayment._order_split_id = orderSplit._id
                            }
                        }
                        // This final update also saves the split link on payments inserted a few
                        // lines earlier.
                        display.appDatabase
                            .orderPaymentDao().update(onlineOrderPayment)

                    }

                // Payment > Delete old records
                display.appDatabase.orderPaymentDao().deleteOtherIdsButNotThis(
                    newOnlineOrder._id,
                    paymentUniqueIds
                )


                newOnlineOrder.order_items?.let { itemList ->
                    var kitchenReadyItems = 0
                    // Items of a new order follow the same upsert chain as on the known-order
                    // path, with one difference: no quantity comparison is made.
                    for (item in itemList) {
                        if (item.is_kitchen_ready) {
                            kitchenReadyItems++
                        }

                        item._order_id = newOnlineOrder._id
                        var local = display.myApp.appDatabase.orderItemDao()
                            .viewByUniqueId(item.item_unique_id)
                        if (!Validators.isNullOrEmpty(item.order_split_id)) {
                            val orderSplit =
                                display.appDatabase.orderSplitDao().view(item.order_split_id)
                            if (orderSplit != null) {
                                item._order_split_id = orderSplit._id
                            }
                        }

                        // Order Item
                        var orderItemId = 0
                        // When the insert throws, orderItemId stays 0 and the item's _id is left
                        // unchanged.
                        if (local == null) {
                            // A failed insert leaves the id at 0
                            try {
                                orderItemId =
                                    display.appDatabase.orderItemDao().insert(item).toInt()
                                item._id = orderItemId
                            } catch (ex: Exception) {
                            }
                        } else {
                            orderItemId = local._id
                            item._id = local._id
                            // An existing item row is always overwritten with the online item on
                            // this path, whatever its stored quantity.
                            display.appDatabase.orderItemDao().update(item)
                        }


                        // Addon
                        val tempAddonUniqueIds = ArrayList<String>()

                        // This is the per-unit addon sum. It is multiplied by the online item
                        // quantity below.
                        var orderItemAddonTotal = 0F
                        item.order_item_addons?.let { addonList ->

                            for (addon in addonList) {
                                tempAddonUniqueIds.add(addon.id)
                                addon._order_item_id = orderItemId
                                addon.total = addon.quantity * addon.price
                                orderItemAddonTotal += addon.total

                                val aLocal = display.appDatabase.orderItemAddonDao().view(addon.id)

                                if (aLocal == null) {
                                    addon._id =
                                        display.appDatabase.orderItemAddonDao().insert(addon).toInt()
                                } else {
                                    addon._id = aLocal._id
                                    display.appDatabase.orderItemAddonDao().update(addon)
                                }
                            }
                        }

                        // The ids of the addons saved for this item are passed with orderItemId to
                        // deleteOtherIdsButNotThis.
                        display.appDatabase.orderItemAddonDao()
                            .deleteOtherIdsButNotThis(orderItemId, tempAddonUniqueIds)

                        // Ingredient
                        var orderItemIngredientTotal = 0F
                        // deleteAll(orderItemId) only runs when the item carries an ingredient
                        // list.
                        item.order_item_ingredients?.let { ingredientList ->
                            display.appDatabase.orderItemIngredientDao()
                                .deleteAll(orderItemId)

                            for (ingredient in ingredientList) {
                                ingredient._order_item_id = orderItemId
                                ingredient.total = ingredient.quantity * ingredient.price
                                orderItemIngredientTotal += ingredient.total
                                val iLocal = display.appDatabase.orderItemIngredientDao()
                                    .view(ingredient.id)
                                if (iLocal == null) {
                                    ingredient._id =
                                        display.appDatabase.orderItemIngredientDao()
                                            .insert(ingredient).toInt()
                                } else {
                                    ingredient._id = iLocal._id
                                    display.appDatabase.orderItemIngredientDao()
                                        .update(ingredient)
                                }
                            }
                        }



                        // Only item.quantity is used here. Example: an ingredient sum of 1.50 with
                        // quantity 2 stores 3.00.
                        orderItemIngredientTotal *= item.quantity
                        orderItemAddonTotal *= item.quantity

                        display.myApp.appDatabase.orderItemDao()
                            .updateOrderItemTotal(
                                orderItemId,
                                orderItemAddonTotal,
                                orderItemIngredientTotal
                            )
                    }

                    // As on the known-order path, an order whose items are all kitchen ready gets
                    // status id "14". A non-null empty list also meets this condition.
                    if (kitchenReadyItems == itemList.size) {
                        newOnlineOrder.order_status = "Kitchen Ready"
                        newOnlineOrder.order_status_id = "14"
                        display.appDatabase.orderDao()
                            .update(newOnlineOrder)
                    }

                }


            }
        }

        // The caller's list is emptied in place before being refilled. Orders skipped below
        // therefore disappear from it.
        localObjects.clear()


        // The default filter is statuses 1, 2, 3, 4, 6, 7 and 5.
        var excludeOrders: ArrayList<String>
        var includeOrders = ArrayList<String>()
        includeOrders.add("1")
        includeOrders.add("2")
        includeOrders.add("3")
        includeOrders.add("4")
        includeOrders.add("6")
        includeOrders.add("7")
        includeOrders.add("5")
        excludeOrders = ArrayList<String>()
        // With showPaidOrders set, "5" and "10" are removed, leaving 1, 2, 3, 4, 6 and 7. "10" was
        // never in the default list, so removing it changes nothing.
        if (display.showPaidOrders) {
            excludeOrders.add("5")
            excludeOrders.add("10")
            includeOrders.removeAll(excludeOrders)
        }

        // showCompletedOrders replaces the filter entirely with "10" and "14", overriding the
        // showPaidOrders result when both flags are set.
        if (display.showCompletedOrders) {
            includeOrders = ArrayList<String>()
            includeOrders.add("10")
            includeOrders.add("14")
        }
        // historyList is queried with the chosen status ids. A null result leaves localObjects
        // empty.
        var orderList = display.myApp.appDatabase.orderDao().historyList(includeOrders)

        orderList?.let { list ->

            for (i in 0 until list.size) {
                var order = list.get(i)

                // Items with their addon and ingredient rows come from orderWithItems. The
                // customer is reattached from _customer_id, since the history row alone does not
                // carry it.
                val data =
                    display.myApp.appDatabase.orderDao().orderWithItems(order._id)
                order.customer =
                    display.myApp.appDatabase.customerDao().view(order._customer_id)

                // Each order is built inside its own try. An exception prints the stack trace and
                // drops only that order, and the loop continues.
                try {
                    val items = ArrayList<OrderItem>()
                    // Orders without items are left out of the display list
                    if (data.orderItems.isNullOrEmpty())
                        // The continue leaves the try and moves on to the next order, so the order
                        // is never added to localObjects.
                        continue
                    for (itemRow in data.orderItems) {
                        // Items flagged as deleted are skipped and do not appear on the display.
                        if (itemRow.orderItem?.is_delete!!)
                            continue
                        val orderItem = itemRow.orderItem
                        // The block name and id come from the product. When no block is found,
                        // both fields stay as loaded.
                        val block =
                            display.appDatabase.productDao().getBlockName(orderItem?.product_id)
                        if (block != null) {
                            orderItem.block_name = block.name
                            orderItem.block_id = block.id
                        }
                        var showAddons = false


                        // An addon is shown only when the addon lookup by id returns a non-empty
                        // name. The text uses the stored addon_name, not the looked-up name.
                        // Example: 1 × Cheese and 2 × Bacon give "1x  Cheese\n2x  Bacon ".
                        val addonIds = itemRow.orderItemAddons
                        if (addonIds != null && !addonIds.isEmpty()) {
                            var count = 0
                            orderItem.addonNameTemp = ""
                            for (id in addonIds) {
                                // The count includes addons that are not shown, so the newline
                                // choice is based on position in the full list.
                                count++
                                val name = display.appDatabase.addonDao()
                                    .viewParentIdById(id.addon_id)
                                if (name != null && name.isNotEmpty()) {
                                    showAddons = true
                                    orderItem.addonNameTemp = StringBuilder(orderItem.addonNameTemp).append(
                                        if (count == addonIds.size)
                                            "${id.quantity}x  ${id.addon_name} "
                                        else
                                            "${id.quantity}x  ${id.addon_name}\n"
                                    ).toString()

                                }
                            }
                        }
                        // The ingredient text begins with a newline only when some addon was
                        // shown, to separate the two blocks. Example: with addons shown, an extra
                        // onion × 1 and no tomato give "\n  1x Extra onion\n  No tomato".
                        val ingredientIds = itemRow.orderItemIngredients
                        if (ingredientIds != null && !ingredientIds.isEmpty()) {
                            var count = 0
                            orderItem.ingredientNameTemp = ""
                            if (showAddons)
                                orderItem.ingredientNameTemp = "\n"
                            for (id in ingredientIds) {
                                count++
                                val name = id.ingredient_name
                                // An ingredient with neither with nor without set adds no text.
                                if (id.with) {
                                    orderItem.ingredientNameTemp =
                                        StringBuilder(orderItem.ingredientNameTemp).append(
                                            "  ${id.quantity}x Extra $name${if (count == ingredientIds.size) "" else "\n"}"
                                        ).toString()


                                } else if (id.without) {
                                    orderItem.ingredientNameTemp =
                                        StringBuilder(orderItem.ingredientNameTemp).append(
                                            "  No $name${if (count == ingredientIds.size) "" else "\n"}"
                                        ).toString()
                                }
                            }
                        }

                        // The raw addon and ingredient rows are attached as the item's lists,
                        // replacing whatever the item row held.
                        orderItem.order_item_addons = itemRow.orderItemAddons as ArrayList<OrderItemAddon?>
                        orderItem.order_item_ingredients =
                            itemRow.orderItemIngredients as ArrayList<OrderItemIngredient?>

                        items.add(orderItem)
                    }

                    // The list is reversed, so items appear in the opposite order from the rows
                    // returned by orderWithItems.
                    items.reverse()
                    order.order_items = items
                    // The order is added only after all of its items are built. A failure partway
                    // through leaves it out.
                    localObjects.add(order)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }


        }
        LogUtils.e("ORDERS", "IN background finish")

        // The show-orders closure is passed as the block of withContext. It runs on the main
        // thread with the rebuilt localObjects, and this function suspends until it returns.
        withContext(Dispatchers.Main, EposOrderKitchenDisplayShowOrdersClosure(display, localObjects))
    }
}
