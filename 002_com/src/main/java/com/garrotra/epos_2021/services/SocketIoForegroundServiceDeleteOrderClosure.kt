/*
 * Sends delete-order requests over the service's socket through a queue shared on the service, so
 * that the emits happen one at a time. Each call appends a JSON payload holding the order's unique
 * id and the app's running-order delete flag. The call that drains the queue emits entries in
 * arrival order, one second apart.
 */
package com.garrotra.epos_2021.services

import android.util.Log

import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.utils.Constants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import org.json.JSONObject

class SocketIoForegroundServiceDeleteOrderClosure(private val uniqueId : String,
                           private val myApp: MyApp,
                           private val service: SocketIoForegroundService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

            val jsObj = JSONObject()
            jsObj.put("unique_id", uniqueId)
            // The flag is read now, so the payload keeps whatever value the app holds at enqueue
            // time.
            jsObj.put("isDeleteFromRunningOrder", myApp.isDeleteFromRunningOrder)

            Log.e("jsObjjsObjjsObj", "jsObjjsObj $jsObj")

            service.deleteEventQueue.add(jsObj)
            // Only the call that finds the queue empty drains it; later calls just enqueue
            if (service.deleteEventQueue.size == 1) {
                while (service.deleteEventQueue.isNotEmpty()) {
                    val jsonObject = service.deleteEventQueue.removeAt(0)
                    service.socket?.emit(Constants.DELETE_ORDER, jsonObject)
                    // Entries added during this pause are picked up by the same loop, because it
                    // re-checks the queue after each wait.
                    delay(1000)
                }
            }


    }

}
