/*
 * Keeps one Socket.IO connection for the business, applies table updates pushed by other users to
 * the local database, and sends orders, order statuses and table data. Sending only happens when
 * the order sync mode is "auto" and the socket is connected. initialize creates the socket once,
 * then connect registers listeners and connects on an IO coroutine scope. Each kind of outgoing
 * event has its own queue, drained one event at a time with a one-second gap. Orders emitted while
 * offline are kept by unique_id and emitted again whenever the connect event fires.
 */
package com.garrotra.epos_2021.socket_manage

import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.garrotra.R
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.models.Table
import com.garrotra.epos_2021.utils.Constants
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class SocketManager {
    var socket: Socket? = null
    val eventQueue: MutableList<JSONObject> = mutableListOf()
    private val tableEventQueue: MutableList<JSONObject> = mutableListOf()
    private val statusEventQueue: MutableList<JSONObject> = mutableListOf()

    private var scope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds at most one order per unique_id, and entries stay until removeNotUploadedOrder is
     * called, because uploadNotUploadedOrder re-emits them without removing anything.
     */
    private val listOfNotUploadedOrder = ArrayList<Order>()


    fun initialize(myApp: MyApp) {
        try {
            if (socket == null) {
                val options = IO.Options()
                options.reconnection = true
                options.reconnectionDelay = 2000
                options.reconnectionDelayMax = 5000
                options.timeout = 20000
                // The server URL comes from the "restaurant_website" setting, and the business id
                // travels as a query parameter on the handshake.
                options.query = "businessId=" + myApp.myPreferences.businessId
                socket = IO.socket(myApp.findSetting("restaurant_website").value, options)
                connect(myApp)
            } else if (socket != null) {
                connect(myApp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public fun connect(myApp: MyApp) {
        Log.e("SocketManager", "connectedconnect ${socket?.connected()}")

        scope.launch() {
            Log.e("SocketManager", "connected ${socket?.connected()}")
            if (!socket!!.connected()) {
                myApp.tvAuto?.backgroundTintList = ContextCompat.getColorStateList(myApp.baseContext, R.color.red)
                socket?.on(Constants.CREATE_ORDER_TOPIC) { os ->
                    if (os.isNotEmpty()) {
                        val o = os[0] as JSONObject
                        Log.d("SocketManager", "Event received: $o")
                    }
                }?.on(Constants.UPDATE_TABLE) { os ->
                    if (os.isNotEmpty()) {
                        val o = os[0] as JSONObject
                        val table = Gson().fromJson(o.toString(), Table::class.java)

                        // Only updates that name an updater other than the logged-in user are
                        // stored, so this device's own emitTableData broadcasts are not written
                        // back over local data.
                        if (!Validators.isNullOrEmpty(table.updater_id) && !table.updater_id.equals(myApp.myPreferences.loggedInUser?.id)) {
                            Log.d("SocketManager", "Event received: $o")
                            MyApp.getInstance().updateTableInDatabase(table)
                        }
                    }
                }?.on(Socket.EVENT_CONNECT) {
                    Log.d("SocketManager", "Reconnected to the server")
                    myApp.tvAuto?.backgroundTintList = ContextCompat.getColorStateList(myApp.baseContext, R.color.chip_green_color)
                    // This runs on every connect, including automatic reconnects, and the socket
                    // now counts as connected, so emitEvent sends each stored order through the
                    // order queue.
                    uploadNotUploadedOrder(myApp)

                }?.on(Socket.EVENT_DISCONNECT) {
                    Log.e("SocketManager", "Event disconnect \$args")
                    myApp.tvAuto?.backgroundTintList = ContextCompat.getColorStateList(myApp.baseContext, R.color.red)
                }
                socket?.connect()
            }
        }

    }

    private fun uploadNotUploadedOrder(myApp: MyApp) {
        for (i in 0 until listOfNotUploadedOrder.size) {
            val order = listOfNotUploadedOrder.get(i)
            emitEvent(Constants.CREATE_ORDER_TOPIC, order, myApp)
        }
    }


    fun disconnectAndNullSocket() {
        scope.launch {
            socket?.disconnect()
            // Clearing the field makes the next initialize build a new socket with fresh options
            // instead of reconnecting the old one.
            socket = null
        }
    }

    fun disconnect() {
        scope.launch {
            socket?.disconnect()
        }
    }

    fun isConnected(): Boolean {
        // The non-null assertion throws if no socket has been created yet or
        // disconnectAndNullSocket has cleared it.
        return socket!!.connected()
    }


    private fun addIfNotUploadedOrder(order: Order) {
        // A newer copy replaces the old one and moves to the end; for example, [A, B] plus an
        // updated A gives [B, A'].
        val index = listOfNotUploadedOrder.indexOfFirst{ it.unique_id == order.unique_id }
        if (index != -1) {
            listOfNotUploadedOrder.removeAt(index)
            listOfNotUploadedOrder.add(order)
            println("element was updated.")
        } else {
            listOfNotUploadedOrder.add(order)
            println("element was added.")
        }
    }

    fun removeNotUploadedOrder(orderUniqueId:String){
        listOfNotUploadedOrder.removeIf { it.unique_id == orderUniqueId }
    }

    private suspend fun enqueueAndDrain(queue: MutableList<JSONObject>, eventName: String, event: JSONObject) {
        // Only the caller that finds the queue empty becomes the drainer, and the others just
        // append and return. The head stays in the queue until after its emit, so the size stays
        // at least 1 and no second drainer starts. For example, with events E1, E2 and E3 arriving
        // together, E1 is sent at once, E2 about one second later and E3 about two seconds later.
        val isFirst = synchronized(queue) {
            queue.add(event)
            queue.size == 1
        }
        var next: JSONObject? = if (isFirst) event else null
        while (next != null) {
            socket?.emit(eventName, next)
            delay(1000)
            next = synchronized(queue) {
                queue.removeAt(0)
                queue.firstOrNull()
            }
        }
    }


    //region emit Event
    fun emitEvent(eventName: String, data: Order, myApp: MyApp, isUnLockTable: Boolean = false) {
        // If sync mode is not "auto", the order is neither sent nor stored.
        if ("auto".equals(myApp.myPreferences.orderSyncMode, true) && socket?.connected() != true) {
            addIfNotUploadedOrder(data)
        }


        if ("auto".equals(myApp.myPreferences.orderSyncMode, true) && socket?.connected() == true) {

            Log.d("SocketManager", "Event sent: $data")
            scope.launch {
                if (!Validators.isNullOrEmpty(data.table_id)) {
                    // Before sending, the order carries its table row from the local database,
                    // with _last_order_id set to this order and, when requested, the table
                    // unlocked.
                    data.table = myApp.appDatabase.tableDao().view(data.table_id!!)
                    data.table!!._last_order_id = data._id
                    if (isUnLockTable) data.table!!.locked = false

                }

                //using eventQueue.size to check the first time queue is coming in,
                // after 1st event is added it will be 1 so will call processing
                enqueueAndDrain(eventQueue, eventName, JSONObject(Gson().toJson(data)))
            }


        }
    }
    //endregion


    fun updateOrderStatus(orderStatus: JSONObject, myApp: MyApp) {
        Log.e("emitEvent", "updateOrderStatus $orderStatus")
        // Status updates made while disconnected are dropped rather than kept for later.
        if ("auto".equals(myApp.myPreferences.orderSyncMode, true) && socket!!.connected()) {
            scope.launch {
                enqueueAndDrain(statusEventQueue, Constants.ORDER_STATUS_UPDATE, orderStatus)
            }
        }
    }

    //region emit Table
    fun emitTableData(data: Table, myApp: MyApp) {
        Log.e("SocketManager", "Event sent table ${Gson().toJson(data)}")
        // Table data sent while disconnected is also dropped.
        if ("auto".equals(myApp.myPreferences.orderSyncMode, true) && socket!!.connected()) {
            scope.launch {
                enqueueAndDrain(tableEventQueue, Constants.UPDATE_TABLE, JSONObject(Gson().toJson(data)))

            }

        }
    }


    //endregion
}
