/*
 * Runs as a suspend block and refills the caller-owned localObjects list from the database, then
 * passes that list and the failed-order count to the callback. It cancels the manager's scope when
 * done, so each run is a one-shot job. homeOrderStatuses builds the status list, and the theme-4
 * loader uses it too.
 */
package com.garrotra.epos_2021.socket_manage

import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.CommonFunctions
import com.garrotra.epos_2021.comman.Validators
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.concurrent.atomic.AtomicReference

// Loads today's running orders of one order type (all types when none or "0" is given) for the home order list
internal class OrderSyncInDatabaseManagerUpdateHomePageClosure(
    private val showPaidOrders: Boolean,
    private val showCompletedOrders: Boolean,
    private val orderTypeId: String,
    private val myApp: MyApp,
    private val isArchived: Boolean,
    private val localObjects: ArrayList<Any>,
    private val serialNumber: AtomicReference<Int?>,
    private val onResponseCallBack: ((ArrayList<Any>, Int) -> Unit),
    private val manager: OrderSyncInDatabaseManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val orderStatus = homeOrderStatuses(showPaidOrders, showCompletedOrders)
        // Today's date, as a yyyy-MM-dd string, bounds the DAO query.
        val today = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), "yyyy-MM-dd")
        val orders = myApp.appDatabase.orderDao().inprogress(today, orderStatus, isArchived)
        // The same list object is cleared and refilled, so the caller keeps its reference.
        localObjects.clear()
        for (order in orders) {
            // With orderTypeId "2", an order of type "3" is skipped; with "" or "0", every order
            // is kept.
            if (!Validators.isNullOrEmpty(orderTypeId) && orderTypeId != "0" && order.order_type_id != orderTypeId) continue
            order.customer = myApp.appDatabase.customerDao().view(order._customer_id)
            // The counter is never reset here and continues from the caller's value; starting at
            // null with three kept orders leaves it at 3.
            serialNumber.set((serialNumber.get() ?: 0) + 1)
            localObjects.add(order)
        }
        // The count is stored on the manager before the callback runs, so the callback sees the
        // same value.
        manager.failedOrderCount = myApp.appDatabase.orderDao().failedOrder()
        onResponseCallBack(localObjects, manager.failedOrderCount)
        // Cancelling comes last, after the callback already holds the results.
        manager.scope.cancel()
    }
}

// Running orders: taking order, order taken, served, part paid; paid and completed ones when asked for
internal fun homeOrderStatuses(showPaidOrders: Boolean, showCompletedOrders: Boolean): ArrayList<String> {
    // With both flags set the list is 1, 2, 3, 7, 4, 5; with neither it stays at the first four.
    val orderStatus = arrayListOf("1", "2", "3", "7")
    if (showPaidOrders) orderStatus.add("4")
    if (showCompletedOrders) orderStatus.add("5")
    return orderStatus
}
