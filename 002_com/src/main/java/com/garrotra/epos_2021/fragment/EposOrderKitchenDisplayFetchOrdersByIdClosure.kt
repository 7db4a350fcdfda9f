/*
 * Fetches one order by id from the orders endpoint and passes it to the kitchen display's database
 * saver. invoke starts the request, and the result arrives in the listener callback. A parsed
 * Order is wrapped in a one-element list, and a failure hands over an empty list, so dbSaverAsync
 * runs in both cases. The coroutine scope given to invoke is not used.
 */
package com.garrotra.epos_2021.fragment

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.network.ApiEndPoints
import kotlinx.coroutines.CoroutineScope

// Fetches the one order a notification names and hands it to the display's database saver.
internal class EposOrderKitchenDisplayFetchOrdersByIdClosure(
    private val orderId: String,
    private val display: EposOrderKitchenDisplay
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AndroidNetworking.get(ApiEndPoints.orders + orderId)
            .setPriority(Priority.IMMEDIATE)
            .setTag("fetchOnlineOrdersEposByIdKitchenCopy")
            .build()
            .getAsObject(Order::class.java, object : ParsedRequestListener<Order> {
                override fun onResponse(response: Order) {
                    display.dbSaverAsync(arrayListOf(response))
                }

                override fun onError(anError: ANError) {
                    anError.printStackTrace()
                    display.dbSaverAsync(arrayListOf())
                }
            })
    }
}
