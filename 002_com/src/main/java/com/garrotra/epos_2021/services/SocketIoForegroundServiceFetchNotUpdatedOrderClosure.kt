/*
 * Pulls server orders changed since the newest local update, stores them, and then pushes local
 * failed orders back to the service. The local timestamp is read first, then a four-second wait
 * runs before the GET request. The request is asynchronous, so invoke returns before any response
 * arrives. Either outcome ends in service.uploadLocalOrder, so local uploads run after the fetch
 * whether or not it succeeds.
 */
package com.garrotra.epos_2021.services

import android.util.Log

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.gson.Gson
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.models.Order

import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SocketIoForegroundServiceFetchNotUpdatedOrderClosure(private val myApp: MyApp,
                                    private val apiCallUrl: String,
                                    private val service: SocketIoForegroundService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Read before the delay, so changes stored during the four-second wait are still inside
        // the requested window.
        val lastUpdatedOrderTimeStamp = myApp.appDatabase.orderDao().lastUpdatedOrderTimeStamp()
        delay(4000)
        // apiCallUrl is concatenated directly with "v1/...", so it must already end with a path
        // separator. The device's default timezone id goes in as a query value.
        val url = apiCallUrl + "v1/orders/unsyncedOrders?businessId=" + myApp.myPreferences.getBusinessId() + "&lastSyncTime=$lastUpdatedOrderTimeStamp&timezone=${TimeZone.getDefault().id}"
        Log.e("SocketService", "url $url")
        val androidNetworking = AndroidNetworking.get(url).build()

            androidNetworking.getAsObjectList(Order::class.java, object : ParsedRequestListener<ArrayList<Order>> {
                override fun onResponse(response: ArrayList<Order>) {
                    Log.e("SocketService", "fetchNotUpdatedOrder " + Gson().toJson(response))
                    // The upload is passed as the completion callback, so local orders are sent
                    // only after the fetched orders are stored.
                    myApp.orderSyncInDatabaseManager.storeOrderInDatabase(response, myApp, false) {
                        service.uploadLocalOrder(myApp)
                    }
                }

                override fun onError(anError: ANError) {
                    anError.printStackTrace()
                    Log.e("SocketService", "anError " + anError.message)

                    // The upload still runs on failure, so an unreachable sync endpoint does not
                    // hold back local failed orders.
                    service.uploadLocalOrder(myApp)

                }

            })

    }
}
