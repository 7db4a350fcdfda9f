/*
 * Uses the same date, query and statuses as the single-type loader, but groups the orders by
 * order_type_id and puts a Header before each group. The list therefore mixes Header and order
 * objects. Groups follow the order in which each type first appears in the query result, because
 * groupBy keeps insertion order.
 */
package com.garrotra.epos_2021.socket_manage

import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.CommonFunctions
import com.garrotra.epos_2021.models.Header
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.concurrent.atomic.AtomicReference

// Loads today's running orders of every order type, each type under its own header (home theme 4)
internal class OrderSyncInDatabaseManagerUpdateHomePageTheme4Closure(
    private val showPaidOrders: Boolean,
    private val showCompletedOrders: Boolean,
    private val myApp: MyApp,
    private val isArchived: Boolean,
    private val localObjects: ArrayList<Any>,
    private val serialNumber: AtomicReference<Int?>,
    private val onResponseCallBack: ((ArrayList<Any>) -> Unit),
    private val manager: OrderSyncInDatabaseManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val today = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), "yyyy-MM-dd")
        val orders = myApp.appDatabase.orderDao().inprogress(today, homeOrderStatuses(showPaidOrders, showCompletedOrders), isArchived)
        localObjects.clear()
        var headerCounter = 1
        for ((typeId, typeOrders) in orders.groupBy { it.order_type_id }) {
            // The title falls back to the type id when order_type is null; the header ids run -1,
            // -2, -3 for the first, second and third group.
            localObjects.add(Header(typeOrders[0].order_type ?: typeId, -1 * headerCounter))
            headerCounter++
            for (order in typeOrders) {
                order.customer = myApp.appDatabase.customerDao().view(order._customer_id)
                // Only orders advance the serial counter, not headers.
                serialNumber.set((serialNumber.get() ?: 0) + 1)
                localObjects.add(order)
            }
        }
        manager.failedOrderCount = myApp.appDatabase.orderDao().failedOrder()
        // This callback gets only the list; the failed count is left on the manager.
        onResponseCallBack(localObjects)
        manager.scope.cancel()
    }
}
