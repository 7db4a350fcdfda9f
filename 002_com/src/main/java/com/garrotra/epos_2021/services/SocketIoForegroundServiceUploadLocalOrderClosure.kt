/*
 * Re-sends every order listed as failed in the local database as a create-order socket event. Each
 * order's payload is rebuilt by service.prepareOrderObj from its local _id. Orders with no payload
 * are skipped.
 */
package com.garrotra.epos_2021.services

import android.util.Log

import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.utils.Constants

import kotlinx.coroutines.CoroutineScope

class SocketIoForegroundServiceUploadLocalOrderClosure(
    private val myApp: MyApp,
    private val service: SocketIoForegroundService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val failedOrderListNew = myApp.appDatabase.orderDao().failedOrderList()
        Log.e("SocketService", "failedOrderList " + failedOrderListNew.size)

        for (l in failedOrderListNew.indices) {
            val preparedOrderObj = service.prepareOrderObj(myApp, failedOrderListNew[l]._id)
            Log.e("SocketService", "orderis " + failedOrderListNew[l]._id + " order " + preparedOrderObj)
            // A null payload skips only this order, and the loop moves on to the rest.
            if (preparedOrderObj != null)
                service.emitEvent(Constants.CREATE_ORDER_TOPIC, preparedOrderObj, false, false, 0,true)
        }
    }
}
