/*
 * Keeps a Socket.IO connection to the URL in the restaurant_website setting alive inside an
 * Android foreground service, and relays order, table, status and deletion data between the app
 * and the server. Screens reach the service through local broadcasts on SOCKET_BROADCAST_TOPIC.
 * socketDataReceiver either answers connection queries or hands the payload to emitEvent,
 * emitTableData, updateOrderStatus or deleteOrder, which act only in "auto" sync mode with a live
 * socket and push JSON onto eventQueue. sendQueuedEvents drains that queue one emit per second.
 * Server events go the other way, into MyApp's database helpers or into NOTIFICATION and
 * PUSH_NOTIFICATION broadcasts, while connect and disconnect callbacks drive the red or green
 * indicator, the snackbar and the error dialog. initializeSocket must run before connectSocket,
 * and stopServiceAndSocket ends all of it by cancelling the one job that both coroutine scopes
 * share.
 */
package com.garrotra.epos_2021.services

import android.app.Dialog
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.garrotra.R
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.CommonFunctions
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.models.NewOnlineOrderNotification
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.models.Table
import com.garrotra.epos_2021.online.models.Counts
import com.garrotra.epos_2021.utils.Constants
import com.garrotra.epos_2021.utils.LogUtils

import io.socket.client.IO
import io.socket.client.Socket

import java.io.Serializable
import java.net.InetSocketAddress
import java.net.URISyntaxException
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Has no binding, since onBind returns null. Its queues and flags live only in memory, so they
 * start empty whenever the system creates a new instance.
 */
class SocketIoForegroundService : Service() {

    /**
     * Shared by the receiver, the socket callbacks and showCustomDialog. showCustomDialog replaces
     * it with a new Dialog each time, so dismiss calls reach only the most recent one.
     */
    var dialogConnectionError: Dialog? = null
    private var isDisconnectDialogShowing = false
    internal var socket: Socket? = null
    /**
     * Outgoing emits waiting for sendQueuedEvents. Several coroutines touch it, so every add and
     * remove is done inside synchronized(eventQueue).
     */
    private val eventQueue = mutableListOf<Pair<String, JSONObject>>() // each event with its event name
    internal val deleteEventQueue = mutableListOf<JSONObject>()
    /**
     * A single SupervisorJob sits under both scopes. A failing child does not cancel its siblings,
     * and cancelling this job in stopServiceAndSocket stops IO work and pending main-thread
     * dialogs together.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val scopeMain = CoroutineScope(Dispatchers.Main + job)
    /**
     * addIfNotUploadedOrder fills this while the socket is down, keeping at most one entry per
     * unique_id.
     */
    private val listOfNotUploadedOrder = ArrayList<Order>()
    /**
     * Null means no disconnect snackbar is on record. Several paths check this before showing one,
     * so repeated drops do not stack snackbars.
     */
    private var snackBarSocketDisconnect: Snackbar? = null
    /**
     * onlineOrderCountEvent uses this to decide whether a count event with nothing pending still
     * gets the "orders" extra; see the trace there.
     */
    private var lastBroadcastSent = false
    /**
     * Set once in onCreate from the order_complete_mode setting. When true,
     * checkOrderStatusBeforeSending marks fully paid orders as completed instead of paid.
     */
    private var orderCompleteAuto = false

    override fun onCreate() {
        super.onCreate()
        // The service is promoted to foreground before any socket work. initializeSocket only
        // builds the socket; the connect itself happens in onStartCommand.
        startForegroundService()
        initializeSocket(MyApp.getInstance())
        // Registered before the setting check below, because that check can return early.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            socketDataReceiver, IntentFilter(Constants.SOCKET_BROADCAST_TOPIC)
        )
        val setting = MyApp.getInstance().findSetting("order_complete_mode")
        // A missing setting or an empty value leaves orderCompleteAuto false.
        if (setting == null || Validators.isNullOrEmpty(setting.value)) {
            return
        }
        // Accepts "auto", "1" or "yes" in any letter case. For example, "Yes" sets the flag, while
        // "0" or "manual" leave it false.
        if (setting.value.lowercase(Locale.getDefault())
                .equals(other = "auto", ignoreCase = true) || setting.value.lowercase(Locale.getDefault()).equals(
                "1",
                ignoreCase = true
            ) || setting.value.lowercase(Locale.getDefault()).equals(other = "yes", ignoreCase = true)
        ) {
            orderCompleteAuto = true
        }
    }

    /**
     * Removing the app from recent tasks tears down the socket and the service together.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stopServiceAndSocket()
        super.onTaskRemoved(rootIntent)
    }



    /**
     * Can run more than once for one instance. connectSocket only calls connect when the socket is
     * not connected. START_STICKY asks the system to restart the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            connectSocket()
        }
        return START_STICKY
    }

    private fun startForegroundService() {
        // Uses the channel id held by MyApp. Notification id 1 is the one startForeground binds to
        // this service.
        val notification = NotificationCompat.Builder(this, MyApp.getInstance().CHANNEL_ID)
            .setContentTitle("Order Service")
            .setContentText("Listening for real-time orders")
            .setSmallIcon(R.mipmap.ic_launcher)
            .build()
        startForeground(1, notification) // Required for foreground service
    }

    /**
     * Each intent carries an event name in SOCKET_TOPIC and optional JSON in SOCKET_DATA. The when
     * takes the first matching branch, so order matters: connection queries are answered first,
     * then any data event without a payload or a connected socket is rejected, and only after that
     * are payloads parsed and sent.
     */
    private val socketDataReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val socketData = intent.getStringExtra(Constants.SOCKET_DATA)
            val eventName = intent.getStringExtra(Constants.SOCKET_TOPIC)
            val isUnLockTable = intent.getBooleanExtra(Constants.SOCKET_UNLOCK_TABLE, false)
            val isFromCreateOrder = intent.getBooleanExtra(Constants.IS_FROM_CREATE_ORDER, false)
            val isFromMergeOrder = intent.getBooleanExtra(Constants.IS_FROM_MERGE_ORDER, false)
            // -1 means the caller gave no list position. The value is echoed back in
            // SOCKET_ORDER_UPDATE and stored on orderSyncInDatabaseManager by emitEvent.
            val position = intent.getIntExtra(Constants.POSITION, -1)
            Log.e("eventName", "socketDataReceiver ${eventName} socket " + socket?.connected())
            when {
                eventName == Constants.CHECK_DISCONNECT_SNACK_BAR -> {
                    // Clearing the reference first makes showSnackBar build a fresh snackbar on
                    // the activity now on screen, even if an older one was recorded.
                    if (socket != null && !socket!!.connected()) {
                        snackBarSocketDisconnect = null
                        showSnackBar(MyApp.getInstance())
                    }
                }

                eventName == Constants.SOCKET_CONNECTION_CHECK_ON_RESTART -> {
                    // A missing or dropped socket is rebuilt from scratch. Passing true makes
                    // initializeSocket connect at once, because no onStartCommand follows on this
                    // path.
                    if (socket == null || socket!!.connected() == false) {
                        disconnectSocket()
                        initializeSocket(MyApp.getInstance(), true)
                    } else {
                        Log.e("Socket", "is connected no need to do anything")
                    }
                }

                // When socket is null this branch does not match. The intent then falls through to
                // the not-connected branch below and gets a SOCKET_ORDER_UPDATE reply instead.
                eventName == Constants.IS_SOCKET_ERROR_DIALOG && socket != null -> {
                    if (socket != null) {
                        dialogConnectionError?.dismiss()
                        // Dismissing first clears the isShowing guard in showDisconnectDialog, so
                        // the dialog is shown again rather than skipped. Passing false means the
                        // cancel button is not forced visible.
                        showDisconnectDialog(MyApp.getInstance(), false)
                    }
                }

                eventName == Constants.IS_SOCKET_CONNECTED && socket != null -> {
                    if (socket != null) {
                        // Replies on SOCKET_CONNECTION_UPDATE with the live connected state and
                        // echoes the caller's MERGE_ORDER_DIALOG flag.
                        Intent(Constants.SOCKET_CONNECTION_UPDATE).also {
                            it.putExtra(Constants.IS_SOCKET_CONNECTED1, socket!!.connected())
                            it.putExtra(
                                Constants.MERGE_ORDER_DIALOG,
                                intent.getBooleanExtra(Constants.MERGE_ORDER_DIALOG, false)
                            )
                            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(it)
                        }
                        return
                    }

                }

                // Catches every remaining event that has no payload or no live socket. Only a
                // create-order request also raises the error dialog; all of them get a
                // SOCKET_ORDER_UPDATE carrying the caller's position.
                socketData == null || socket == null || !socket!!.connected() -> {

                    if (eventName == Constants.CREATE_ORDER_TOPIC) {
                        dialogConnectionError?.dismiss()
                        showDisconnectDialog(MyApp.getInstance(), false)
                    }
                    Intent(Constants.SOCKET_ORDER_UPDATE).also {
                        it.putExtra(Constants.POSITION, position)

                        LocalBroadcastManager.getInstance(MyApp.getInstance())
                            .sendBroadcast(it)
                    }
                    return
                }

                eventName == Constants.CREATE_ORDER_TOPIC -> {
                    // Gson turns the broadcast JSON into an Order. emitEvent then refreshes it
                    // from the database before sending.
                    val incomingOrder = Gson().fromJson(socketData, Order::class.java)
                    emitEvent(
                        eventName!!,
                        incomingOrder,
                        isUnLockTable,
                        isFromCreateOrder,
                        position,
                        isFromMergeOrder
                    )
                }

                eventName == Constants.UPDATE_TABLE -> {
                    // Table data is sent as given, without reloading it from the database.
                    val incomingTable = Gson().fromJson(socketData, Table::class.java)
                    emitTableData(incomingTable)
                }

                eventName == Constants.ORDER_STATUS_UPDATE -> {
                    // Status updates pass through as raw JSON, with no model conversion.
                    val incomingOrderStatus = JSONObject(socketData)
                    updateOrderStatus(incomingOrderStatus)
                }

                eventName == Constants.DELETE_ORDER -> {
                    val incomingDeletedOrder = Gson().fromJson(socketData, Order::class.java)
                    // Only the unique_id of the parsed order is used.
                    deleteOrder(incomingDeletedOrder.unique_id)
                }

            }
        }
    }

    /**
     * Builds a new socket and registers all listeners, but connects only when isFromReconnected is
     * true. If the restaurant_website setting is missing or empty, nothing is created and socket
     * keeps whatever value it had.
     */
    private fun initializeSocket(myApp: MyApp, isFromReconnected: Boolean = false) {
        try {
            val options = IO.Options().apply {
                // Retries are unlimited, 2 s apart, with a 10 s connect timeout. forceNew gives
                // each call its own connection instead of reusing a cached one for the same URL,
                // and only the websocket transport is tried.
                reconnection = true
                reconnectionAttempts = Int.MAX_VALUE
                reconnectionDelay = 2000  // Wait 2s before reconnecting
                timeout = 10000           // Set timeout (10s)
                forceNew = true

                transports = arrayOf("websocket")
            }

            // The indicator starts red and the snackbar is raised before any connection. The UI
            // stays offline until EVENT_CONNECT turns it green.
            myApp.tvAuto?.backgroundTintList = ContextCompat.getColorStateList(
                myApp.getBaseContext(),
                R.color.red
            )
            if (snackBarSocketDisconnect == null) {
                showSnackBar(myApp)
            }

            // The server gets businessId plus a comma list of user id, username, device id and
            // device name, e.g. businessId=7&userNameId=3,user,12,till.
            options.query =
                "businessId=${myApp.myPreferences.businessId}&userNameId=${myApp.myPreferences.loggedInUser.id},${myApp.myPreferences.loggedInUser.username},${myApp.myPreferences.registeredDevice.id},${myApp.myPreferences.registeredDevice.name}"


            myApp.findSetting("restaurant_website")?.let { setting ->

                if (!Validators.isNullOrEmpty(setting.value)) {

                    Log.e("restWebsiterestWebsite", "restWebsite ${setting.value}")

                    // setting.value is the server URL. A malformed one throws URISyntaxException,
                    // which the catch at the end handles.
                    socket = IO.socket(setting.value, options)

                    // Turns the indicator green on reconnect, alongside EVENT_CONNECT.
                    socket?.on("reconnect") { _ ->
                        Log.d("SocketService", "Reconnected")
                        connectionDisColorChange(myApp, true)
                    }


                    // Socket Event Listeners
                    socket?.on(Socket.EVENT_CONNECT) {
                        Log.d("SocketService", "Connected to server")
                        // Every connect clears the dialog and the snackbar, then fetches orders
                        // that are not yet on the server, using the same website URL.
                        dialogConnectionError?.dismiss()
                        if (snackBarSocketDisconnect != null) {
                            snackBarSocketDisconnect?.dismiss()
                            snackBarSocketDisconnect = null
                        }
                        connectionDisColorChange(myApp, true)
                        fetchNotUpdatedOrder(myApp, setting.value)
                    }

                    socket?.on(Socket.EVENT_DISCONNECT) {
                        // Every drop turns the indicator red, shows a snackbar if none is recorded
                        // and shows the dialog with a cancel button. showDisconnectDialog skips
                        // the dialog while one is already showing.
                        Log.d("SocketService", "Disconnected from server")
                        connectionDisColorChange(myApp, false)
                        if (snackBarSocketDisconnect == null) {
                            showSnackBar(myApp)
                        }
                        showDisconnectDialog(myApp)
                    }

                    socket?.on(Socket.EVENT_CONNECT_ERROR) { args ->
                        Log.e("SocketService", "Connection error: ${args.firstOrNull()}")
                        // Connect errors only change the colour. Retries continue under the
                        // options set above.
                        connectionDisColorChange(myApp, false)

                    }

                    // Listening for app-specific events
                    socket?.on(Constants.CREATE_ORDER_TOPIC) { args ->
                        if (args.isNotEmpty()) {
                            // Orders pushed by the server are written into the local database
                            // through MyApp. The cast expects the first argument to be a
                            // JSONObject.
                            handleEvent(args[0] as JSONObject)
                        }
                    }

                    socket?.on(Constants.ONLINE_ORDER_TOPIC) { args ->
                        if (!args.isNullOrEmpty() && (myApp.myPreferences.registeredDevice?.web_order == true)) {
                            // Online orders are ignored unless this registered device has
                            // web_order set to true. When it does, the sound starts before the
                            // broadcast is built.
                            myApp.startOrderSound()
                            onlineOrderHandleEvent(args[0] as JSONObject)
                        }
                    }

                    socket?.on(Constants.ONLINE_ORDER_COUNT_TOPIC) { args ->
                        if (!args.isNullOrEmpty() && myApp.myPreferences.registeredDevice?.web_order == true)
                            // Count events have the same web_order gate as online orders.
                            onlineOrderCountEvent(args[0] as JSONObject, myApp)
                    }

                    socket?.on(Constants.DELETE_ORDER) { args ->
                        if (args.isNotEmpty()) {
                            // Delete events carry only a string, which is passed to
                            // MyApp.deleteOrder.
                            deleteOrderEvent(args[0] as String)
                        }
                    }

                    socket?.on(Constants.UPDATE_TABLE) { args ->
                        if (args.isNotEmpty()) {
                            // Table changes from the server go through handleTableEvent, which
                            // drops this user's own updates.
                            handleTableEvent(args[0] as JSONObject)
                        }
                    }


                    // The reconnect path connects immediately; a normal start waits for
                    // onStartCommand.
                    if(isFromReconnected) {
                        scope.launch {
                            connectSocket()
                        }
                    }
                }
            }


        } catch (e: URISyntaxException) {
            Log.e("SocketService", "Socket Initialization Error", e)
        }
    }

    /**
     * The isShowing guard means repeated disconnects do not stack dialogs. The dialog itself is
     * built on the main scope, since dialogs need the main thread.
     */
    private fun showDisconnectDialog(myApp: MyApp, isCancelButtonDisplay: Boolean = true) {
        if (dialogConnectionError?.isShowing == true) {
            Log.e("dialog is showing ", "")
            return
        }
        scopeMain.launch {
            // The message is the two sync error strings joined together.
            showCustomDialog(
                getString(R.string.sync_error_msg) + getString(R.string.sync_error_msg1),
                myApp,
                isCancelButtonDisplay
            )
        }

    }

    /**
     * Does nothing when no activity is on screen. snackBarSocketDisconnect then stays null, so the
     * next disconnect or CHECK_DISCONNECT_SNACK_BAR tries again.
     */
    private fun showSnackBar(myApp: MyApp) {
        myApp.currentActivity?.let {
            // The snackbar is indefinite, so it stays until EVENT_CONNECT dismisses it.
            snackBarSocketDisconnect = Snackbar.make(
                it.findViewById(android.R.id.content),
                getString(R.string.sync_error_msg),
                Snackbar.LENGTH_INDEFINITE
            )
            val textView = snackBarSocketDisconnect?.view?.findViewById<TextView>(
                com.google.android.material.R.id.snackbar_text
            )
            val tv = textView
            tv?.let {
                // A marquee only scrolls on a selected single-line view, and a repeat limit of -1
                // scrolls it forever.
                it.isSelected = true
                it.ellipsize = TextUtils.TruncateAt.MARQUEE
                it.marqueeRepeatLimit = -1
                it.isSingleLine = true
                it.setTextColor(Color.WHITE)
            }
            snackBarSocketDisconnect?.view?.setBackgroundColor(Color.RED)
            snackBarSocketDisconnect?.show()
        }
    }

    private fun fetchNotUpdatedOrder(myApp: MyApp, apiCallUrl: String) {
        // Runs the closure on the IO scope, so it ends when job is cancelled. The service itself
        // is passed in as the last argument.
        scope.launch(block = SocketIoForegroundServiceFetchNotUpdatedOrderClosure(myApp, apiCallUrl, this))
    }

    internal fun uploadLocalOrder(myApp: MyApp) {

        // Internal, so other code in the module can start the upload. It launches its closure on
        // the IO scope, like fetchNotUpdatedOrder.
        scope.launch(block = SocketIoForegroundServiceUploadLocalOrderClosure(myApp, this))
    }


    /**
     * Reloads an order from the database with its payments, splits, items, addons, ingredients and
     * customer. It recomputes the order status and, for table orders, the table status, then saves
     * both. The saves happen in every sync mode, but the order is returned only when orderSyncMode
     * is "auto"; otherwise, or when the id is not found, the result is null.
     */
    internal fun prepareOrderObj(myApp: MyApp, orderId: Int): Order? {
        val orderWithItems = myApp.appDatabase.orderDao().orderWithItems(orderId)
        if (orderWithItems != null) {
            val fetchOrder = orderWithItems.order
            val db = myApp.appDatabase

            // An order not fully paid gets a fresh updated_at. For example, total 20 with
            // total_paid 20 keeps the old stamp here, while total_paid 12 sets it to now in the
            // PHP Zulu format.
            if (fetchOrder?.total_paid != fetchOrder?.total) {
                fetchOrder?.updated_at =
                    CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU)
            } else {
                LogUtils.e("", "Order will not updated at")
            }

            if (fetchOrder != null) {
                // The relations are copied into new ArrayLists, which the order's list fields
                // take.
                fetchOrder.order_payments = ArrayList(orderWithItems.orderPayments)
                fetchOrder.order_splits = ArrayList(orderWithItems.orderSplits)

                fetchOrder.order_items = ArrayList()
                for (row in orderWithItems.orderItems) {
                    val incomingOrderItem = row.orderItem
                    incomingOrderItem.order_item_addons = ArrayList(row.orderItemAddons)
                    incomingOrderItem.order_item_ingredients = ArrayList(row.orderItemIngredients)
                    fetchOrder.order_items.add(incomingOrderItem)
                }

                // The customer is looked up by the local _customer_id first, and customer_id is
                // back-filled from it. Only if that finds nothing is the server customer_id tried.
                fetchOrder.customer = myApp.appDatabase.customerDao().view(fetchOrder._customer_id)
                if (Validators.isNullOrEmpty(fetchOrder.customer_id) && fetchOrder.customer != null) {

                    fetchOrder.customer_id = fetchOrder.customer?.id
                }
                if (fetchOrder.customer == null) {
                    fetchOrder.customer = db.customerDao().view(fetchOrder.customer_id)
                }

                //// order status
                val currentStatusId = fetchOrder.order_status_id

                // Only order type "1" loads a table; for every other type the table block below is
                // skipped.
                var table: Table? = null
                if (fetchOrder.order_type_id.equals("1", true)) {
                    table = db.tableDao().view(fetchOrder.table_id)

                }
                // Statuses are looked up by display name through MyApp; the table block reads id
                // and status from them.
                val vacantStatus = myApp.findStatus("Vacant")
                val orderTakenStatus = myApp.findStatus("Order Taken")
                val servedStatus = myApp.findStatus("Served")
                val takingOrderStatus = myApp.findStatus("Taking Order")
                val servedAndPaidStatus = myApp.findStatus("Served and paid")

                // Orders with status "5" or "10" are left untouched: no status change, no save and
                // no table update.
                if (fetchOrder.order_status_id != "5" && fetchOrder.order_status_id != "10") {
                    if (fetchOrder.total > 0) {
                        // Result 1 becomes "4" Order Paid unless the status is "6". Result 0
                        // becomes "7" Part Payment Received. Result -1 becomes "1" Taking Order
                        // when no action id is set, else "2" Order Taken unless the status is
                        // already "3". Any other result keeps the current status.
                        when (CommonFunctions.orderPaymentStatus(
                            fetchOrder.total, fetchOrder.total_paid
                        )) {
                            1 -> {
                                if (fetchOrder.order_status_id != "6") {
                                    fetchOrder.order_status_id = "4"
                                    fetchOrder.order_status = "Order Paid"
                                }
                            }

                            0 -> {
                                fetchOrder.order_status_id = "7"
                                fetchOrder.order_status = "Part Payment Received"
                            }

                            -1 -> {
                                if (Validators.isNullOrEmpty(fetchOrder.order_action_id)) {
                                    fetchOrder.order_status_id = "1"
                                    fetchOrder.order_status = "Taking Order"
                                } else {
                                    if (fetchOrder.order_status_id != "3") {
                                        fetchOrder.order_status_id = "2"
                                        fetchOrder.order_status = "Order Taken"
                                    }
                                }
                            }
                        }
                    } else {
                        // A zero or negative total is always set to "2" Order Taken.
                        fetchOrder.order_status_id = "2"
                        fetchOrder.order_status = "Order Taken"
                    }

                    // A status change stamps updated_at again, e.g. "2" to "4" after full payment.
                    if (currentStatusId != fetchOrder.order_status_id) {
                        fetchOrder.updated_at = CommonFunctions.convertMsToDesiredFormat(
                            System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU
                        )
                    }

                    LogUtils.e("TAG", "Updating SERVICE_TABLE order status ${fetchOrder.order_status}")
                    db.orderDao().update(fetchOrder)



                    // The table status follows payment. With some money paid, result 0 gives Order
                    // Taken, result 1 gives Served and paid, and other results leave it unchanged.
                    // With nothing paid, status "3" gives Served, no action id gives Taking Order,
                    // and otherwise it is Order Taken. A zero total gives Taking Order.
                    if (table != null) {
                        if (fetchOrder.total > 0) {
                            if (fetchOrder.total_paid > 0) {
                                if (listOf("5", "10").contains(fetchOrder.order_status_id)) {
                                    table.status = vacantStatus.status
                                    table.table_status_id = vacantStatus.id
                                } else {
                                    val orderPaymentStatus = CommonFunctions.orderPaymentStatus(
                                        fetchOrder.total, fetchOrder.total_paid
                                    )
                                    when (orderPaymentStatus) {
                                        0 -> {
                                            table.table_status_id = orderTakenStatus.id
                                            table.status = orderTakenStatus.status
                                        }

                                        1 -> {
                                            table.status = servedAndPaidStatus.status
                                            table.table_status_id = servedAndPaidStatus.id
                                        }
                                    }
                                }
                            } else {
                                if (listOf("5", "10").contains(fetchOrder.order_status_id)) {
                                    table.status = vacantStatus.status
                                    table.table_status_id = vacantStatus.id
                                    table.locked = false

                                } else {
                                    if (fetchOrder.order_status_id == "3") {
                                        table.status = servedStatus.status
                                        table.table_status_id = servedStatus.id
                                    } else {
                                        if (Validators.isNullOrEmpty(fetchOrder.order_action_id)) {
                                            table.table_status_id = takingOrderStatus.id
                                            table.status = takingOrderStatus.status
                                        } else {
                                            table.table_status_id = orderTakenStatus.id
                                            table.status = orderTakenStatus.status
                                        }
                                    }
                                }
                            }
                        } else {
                            table.status = takingOrderStatus.status
                            table.table_status_id = takingOrderStatus.id
                        }
                        // insert writes the updated table back, and the same object is then
                        // attached to the order.
                        db.tableDao().insert(table)
                    }
                    if (table != null) {
                        fetchOrder.table = table
                    }
                }
            }
            Log.e(
                "SocketService",
                "orderSyncModeorderSyncMode ${"auto".equals(myApp.myPreferences.orderSyncMode, true)} order ${fetchOrder}"
            )

            // Outside auto mode this returns null, even though the database was updated above.
            return if ("auto".equals(myApp.myPreferences.orderSyncMode, true)) fetchOrder else null
        }
        return null
    }

    /**
     * When tvAuto is null, nothing changes.
     */
    private fun connectionDisColorChange(myApp: MyApp, isConnected: Boolean) {
        myApp.tvAuto?.backgroundTintList = ContextCompat.getColorStateList(
            myApp.getBaseContext(),
            if (isConnected) R.color.chip_green_color else R.color.red
        )

    }

    /**
     * Calls connect only when a socket exists and is not connected. With no socket, for example
     * when the website setting is missing, nothing happens.
     */
    private suspend fun connectSocket() {
        withContext(Dispatchers.IO) {
            if (socket != null && !socket!!.connected()) {
                socket?.connect()
            }
        }
    }

    private fun disconnectSocket() {
        // also a socket that is still connecting (it would reconnect for ever), and the stopped service shows no disconnect
        socket?.off()
        // The socket reference itself is kept here; stopServiceAndSocket clears it, while the
        // restart path replaces it through initializeSocket.
        socket?.disconnect()
    }

    // Socket Reconnect Function
    private fun reconnectSocket() {
        if (socket != null && !socket!!.connected()) {
            Log.d("SocketService", "Reconnecting socket...")
            socket?.connect()
        }
    }


    private fun handleTableEvent(data: JSONObject) {
        Log.d("SocketService", "Event received: ${data}")
        val incomingTable = Gson().fromJson(data.toString(), Table::class.java)
        // Skips updates whose updater_id is empty or equals the logged-in user's id, so the device
        // does not reapply its own changes.
        if (!Validators.isNullOrEmpty(incomingTable.updater_id) && incomingTable.updater_id != MyApp.getInstance().myPreferences.loggedInUser?.id)
            MyApp.getInstance().updateTableInDatabase(incomingTable)
    }

    private fun handleEvent(data: JSONObject) {
        Log.d("SocketService", "Event received: ${data}")
        val incomingOrder = Gson().fromJson(data.toString(), Order::class.java)
        // Unlike table events, incoming orders are not filtered by sender.
        MyApp.getInstance().updateOrderInDatabase(incomingOrder)
    }

    /**
     * Parses Counts and sends one NOTIFICATION broadcast with refresh, the counts JSON and a flag
     * per category, starting or stopping the order and reservation sound loops. The "orders" flag
     * depends on lastBroadcastSent. Trace: an event with pending 0 and delay 3 sets orders and
     * clears the flag. A next event with pending 0 and delay 0 sets orders once more and sets the
     * flag. A third such zero event carries no orders flag.
     */
    private fun onlineOrderCountEvent(data: JSONObject, myApp: MyApp) {

        Log.d("SocketService", "Event received: onlineOrderCountEvent ${data}")
        val incomingOrderCount = Gson().fromJson(data.toString(), Counts::class.java)
        val intent = Intent(Constants.NOTIFICATION)
        intent.putExtra("refresh", true)
        intent.putExtra("counts", Gson().toJson(incomingOrderCount))
        // Pending orders keep the order sound looping until a count with none arrives.
        if (incomingOrderCount.pending_orders > 0) {
            myApp.startOrderSoundLoop()
            intent.putExtra("orders", true)
            lastBroadcastSent = false
        } else {
            myApp.stopOrderSound()
            if (!lastBroadcastSent) {
                intent.putExtra("orders", true)
            }
            lastBroadcastSent = true
        }
        if (incomingOrderCount.pending_bookings > 0) {
            myApp.startReservationsSoundLoop()
            intent.putExtra("reservations", true)
        } else {
            myApp.stopReservationsSound()
        }
        if (incomingOrderCount.new_reviews > 0) {
            intent.putExtra("reviews", true)
        }
        if (incomingOrderCount.delay_orders > 0) {
            lastBroadcastSent = false
            intent.putExtra("orders", true)
        } else {
            if (!lastBroadcastSent) {
                intent.putExtra("orders", true)
            }
            lastBroadcastSent = true
        }
        if (incomingOrderCount.unread_chat > 0) {
            intent.putExtra("chat", true)

        }
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * Turns a new online order or reservation into one PUSH_NOTIFICATION broadcast carrying title,
     * message, payment status, auto-accept and preparation time.
     */
    private fun onlineOrderHandleEvent(data: JSONObject) {

        Log.d("SocketService", "Event received: onlineOrderHandleEvent ${data}")
        val notification = Gson().fromJson(data.toString(), NewOnlineOrderNotification::class.java)
        notification.title="NewOrder"
        notification.message="You have a new order - #"+notification.order_number
        val broadcastIntent = Intent(Constants.PUSH_NOTIFICATION)
        broadcastIntent.putExtra("push", true)
        broadcastIntent.putExtra("order_type", notification.order_type)
        // An empty payment_status or exactly "NP" gives "Not paid"; anything else gives "Paid".
        // The match is case-sensitive, so "np" counts as Paid.
        if (Validators.isNullOrEmpty(notification.payment_status)) {
            broadcastIntent.putExtra("payment_status", "Not paid")
        } else {
            if (notification.payment_status.equals("NP", false)) {
                broadcastIntent.putExtra("payment_status", "Not paid")
            } else {
                broadcastIntent.putExtra("payment_status", "Paid")
            }
        }
        if (notification.booking_create) {

            // A booking with a positive booking_amount is reported as Paid, whatever
            // payment_status said.
            if(!Validators.isNullOrEmpty(notification.booking_amount)&&notification.booking_amount!!.toFloat()>0.0f){
                broadcastIntent.putExtra("payment_status", "Paid")
            }

            notification.title = "Newtable"
            notification.message = "You have a new reservation request - " + notification.booking_id
            // Bookings carry their id under BOOKING_ID; orders carry it under order_id.
            broadcastIntent.putExtra(Constants.BOOKING_ID, notification.id?.toInt() as Serializable?)

        } else {

            broadcastIntent.putExtra("order_id", notification.id)

        }
        broadcastIntent.putExtra("title", notification.title)
        broadcastIntent.putExtra("message", notification.message)
        broadcastIntent.putExtra(Constants.AUTO_ACCEPT, notification.auto_accept)
        broadcastIntent.putExtra(Constants.PREPARATION_TIME, notification.preparation_time)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(broadcastIntent)

    }


    private fun deleteOrderEvent(data: String) {
        Log.d("SocketService", "Event received: ${data}")
        //try to remove order from App
        MyApp.getInstance().deleteOrder(data)
    }


    /**
     * Sends an order and is called from socketDataReceiver. It does nothing unless orderSyncMode
     * is "auto", apart from storing the position; all other work runs on the IO scope.
     */
    fun emitEvent(
        eventName: String,
        data: Order,
        isUnLockTable: Boolean = false,
        isFromCreateOrder: Boolean = false,
        position: Int = -1,
        isFromMergeOrder: Boolean = false
    ) {
        val myApp = MyApp.getInstance()
        // The position is stored before the mode check, so it is set even outside auto mode.
        myApp.orderSyncInDatabaseManager.position = position
        if ("auto".equals(myApp.myPreferences.orderSyncMode, true)) {
            //in case of auto

            // see here you have to check socket is closed then please not add anything in queue
            scope.launch {
                // The connection is checked inside the coroutine, at the moment the work runs.
                if (socket != null && socket!!.connected()) {
                    if (!Validators.isNullOrEmpty(data.table_id)) {
                        // The order's table is reloaded and stamped with this order's local _id as
                        // its last order. isUnLockTable clears the lock before sending.
                        data.table =
                            myApp.appDatabase.tableDao().view(data.table_id)
                        data.table._last_order_id = data._id
                        if (isUnLockTable) data.table.locked = false
                    }
                    // Items, addons and ingredients come from the database and replace whatever
                    // items the caller sent. Charges, discount and comment are taken from the
                    // stored order.
                    val orderWithItems =
                        myApp.appDatabase.orderDao().orderWithItems(data._id)
                    data.order_items = ArrayList()
                    for (row in orderWithItems.orderItems) {
                        val incomingOrderItem = row.orderItem
                        incomingOrderItem.order_item_addons = row.orderItemAddons as ArrayList
                        incomingOrderItem.order_item_ingredients =
                            row.orderItemIngredients as ArrayList
                        data.order_items.add(incomingOrderItem)
                    }

                    orderWithItems.order?.let { order_ ->
                        data.service_charge = order_.service_charge
                        data.delivery_charge = order_.delivery_charge
                        data.gratuity = order_.gratuity
                        data.discount = order_.discount
                        data.comment = order_.comment

                    }
                    if (orderWithItems.orderSplits != null) {
                        data.order_splits = orderWithItems.orderSplits as ArrayList
                    }

                    // print_id is 1 only when the remote device flag is on and no list position
                    // was given (position -1); otherwise it is 0.
                    data.print_id = 0
                    if (myApp.myPreferences.remoteDeviceEnableStatus && position == -1) {
                        data.print_id = 1
                    }


                    // Orders from order creation keep their status. Others are recomputed by
                    // checkOrderStatusBeforeSending, in memory only, without a database save.
                    if (!isFromCreateOrder) {
                        checkOrderStatusBeforeSending(data)
                    }

                    Log.d("SocketService", "Event sent: ${data}")
                    // Serialised through Gson into a JSONObject and queued under the caller's
                    // event name.
                    synchronized(eventQueue) { eventQueue.add(eventName to JSONObject(Gson().toJson(data))) }
                    if (!Validators.isNullOrEmpty(data.table_id)) {
                        // When the table is Vacant and this is not a merge, the first order
                        // returned by findLast2OrderOfTable is rebuilt by prepareOrderObj. It is
                        // then queued as a second event under the same name.
                        val vacantStatus = myApp.findStatus("Vacant")
                        if (vacantStatus != null && data.table != null && data.table?.table_status_id == vacantStatus.id && !isFromMergeOrder) {

                            val orders =
                                myApp.appDatabase.orderDao()
                                    .findLast2OrderOfTable(data.table_id)
                            Log.d("SocketService", "ordersorders: ${orders}")
                            if (!orders.isNullOrEmpty()) {
                                synchronized(eventQueue) {
                                    eventQueue.add(eventName to JSONObject(Gson().toJson(prepareOrderObj(myApp, orders.get(0)._id))))
                                }
                            }
                        }
                    }

                } else {
                    // With no connection, the order is kept in listOfNotUploadedOrder and
                    // failedOrderCount is refreshed from the database; nothing is queued.
                    addIfNotUploadedOrder(data)
                    myApp.orderSyncInDatabaseManager.failedOrderCount = myApp.appDatabase.orderDao().failedOrder().toInt()
                    return@launch
                }

                // see here you have to check socket is open then listen eventqueue
                sendQueuedEvents()
            }

        }
    }

    // Sends the queued events one by one, each under its own event name
    private suspend fun sendQueuedEvents() {
        while (true) {
            // Each item is removed under the lock but emitted outside it, so other coroutines can
            // keep adding while this one waits. The loop returns as soon as the queue is empty.
            // With three items queued, the last goes out about two seconds after the first.
            val (eventName, event) = synchronized(eventQueue) { eventQueue.removeFirstOrNull() } ?: return
            // After stopServiceAndSocket, socket is null and this emit is skipped for the removed
            // item.
            socket?.emit(eventName, event)
            delay(1000) // Send events one by one
        }
    }

    /**
     * Applies the same status rules as prepareOrderObj, but only to the object in memory. The one
     * difference: a fully paid order (result 1) becomes "5" Order Completed when orderCompleteAuto
     * is on. Orders with status "5" or "10" are left as they are, and comparisons here ignore
     * case.
     */
    private fun checkOrderStatusBeforeSending(order: Order) {


        if (!order.order_status_id.equals("5", true) && !order.order_status_id.equals(
                "10",
                true
            )
        ) {
            val currentStatusId = order.order_status_id

            // Totals at or below zero go to the Order Taken branch at the end.
            if (order?.total ?: 0.0f > 0) {
                LogUtils.e("TAG", "SERVICE_TABLE AUto Complete? $orderCompleteAuto")

                when (CommonFunctions.orderPaymentStatus(
                    order.total,
                    order.total_paid
                )) {
                    1 -> {
                        if (orderCompleteAuto) {
                            order?.order_status_id = "5" // Order completed
                            order?.order_status = "Order Completed"
                            LogUtils.e(
                                "TAG",
                                "SERVICE_TABLE Order status ${order?.order_status}"
                            )

                        } else {

                            if (!order.order_status_id.equals("6", true)) {

                                order.order_status_id = "4"
                                order.order_status = "Order Paid"
                            }
                        }

                    }

                    0 -> {

                        order.order_status_id = "7"
                        order.order_status = "Part Payment Received"

                    }

                    -1 -> {
                        if (Validators.isNullOrEmpty(order?.order_action_id)) {
                            order!!.order_status_id = "1"
                            order?.order_status = "Taking Order"
                        } else {
                            if (!order?.order_status_id.equals("3", true)) {

                                order?.order_status_id = "2"
                                order?.order_status = "Order Taken"

                            }
                        }

                    }

                }

            } else {

                order.order_status_id = "2"
                order.order_status = "Order Taken"

            }

            // updated_at is stamped only when the status actually changed.
            if (!currentStatusId.equals(order.order_status_id, true)) {
                order.updated_at = CommonFunctions.convertMsToDesiredFormat(
                    System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU
                )
            }

            LogUtils.e("", "Updating SERVICE_TABLE order status ${order.order_status}")

        }
    }

    private fun addIfNotUploadedOrder(order: Order) {
        // Keyed on unique_id: an existing entry is removed and the new one appended. The list
        // therefore keeps one copy per order, with the newest data at the end.
        val index = listOfNotUploadedOrder.indexOfFirst { it.unique_id == order.unique_id }

        if (index != -1) {
            // Replace the existing element
            listOfNotUploadedOrder.removeAt(index)
            listOfNotUploadedOrder.add(order)
            println("element was updated.")
        } else {
            // Add as a new element
            listOfNotUploadedOrder.add(order)
            println("element was added.")
        }
    }

    private fun emitTableData(data: Table) {
        val myApp = MyApp.getInstance()

        Log.e("SocketService", "Event sent table ${Gson().toJson(data)}")
        // Auto mode and a live socket are checked on the calling thread; otherwise the table
        // change is dropped.
        if ("auto".equals(myApp.myPreferences.orderSyncMode, true)) {
            //in case of auto

            if (socket != null && socket!!.connected()) {
                scope.launch {
                    // isFirst is true only when the queue was empty before this add, and then this
                    // coroutine drains it. Otherwise it leaves the item to the loop already
                    // draining. For example, a table event queued during an order's one-second
                    // delay goes out after that order.
                    val isFirst = synchronized(eventQueue) {
                        eventQueue.add(Constants.UPDATE_TABLE to JSONObject(Gson().toJson(data)))
                        eventQueue.size == 1
                    }
                    if (isFirst) {
                        // see here you have to check socket is open then listen eventqueue
                        sendQueuedEvents()

                    } else {
                        return@launch

                    }
                }

            }

        }
    }


    /**
     * Sends nothing unless in auto mode and connected. The work itself is in the closure, run on
     * the IO scope.
     */
    fun deleteOrder(uniqueId: String ) {

        Log.e("SocketService", "deleteOrder $uniqueId")


        val myApp = MyApp.getInstance()
        if ("auto".equals(myApp.myPreferences.orderSyncMode, true)) {

            if (socket != null && socket!!.connected()) {
                //in case of auto
                scope.launch(block = SocketIoForegroundServiceDeleteOrderClosure(uniqueId, myApp, this))
            }
        }
    }


    /**
     * Queues the raw status JSON under ORDER_STATUS_UPDATE, with the same rule as emitTableData:
     * whoever adds to an empty queue starts draining it.
     */
    fun updateOrderStatus(orderStatus: JSONObject) {

        Log.e("SocketService", "updateOrderStatus $orderStatus")

        val myApp = MyApp.getInstance()
        if ("auto".equals(myApp.myPreferences.orderSyncMode, true)) {

            if (socket != null && socket!!.connected()) {
                //in case of auto
                scope.launch {
                    val isFirst = synchronized(eventQueue) {
                        eventQueue.add(Constants.ORDER_STATUS_UPDATE to orderStatus)
                        eventQueue.size == 1
                    }
                    if (isFirst) {
                        // see here you have to check socket is open then listen eventqueue
                        sendQueuedEvents()

                    } else {
                        return@launch
                    }
                }
            }
        }
    }

    private fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

            else -> false
        } && try {
            val socket = java.net.Socket()
            socket.connect(InetSocketAddress("8.8.8.8", 53), 1500)
            socket.close()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Shared teardown for task removal, onDestroy and the dialog's confirm button. Listeners are
     * removed and the socket disconnected before job.cancel stops queued sends and pending
     * dialogs. The reference is then dropped, so connectSocket and the emit paths see no socket.
     */
    private fun stopServiceAndSocket() {
        Log.e("SocketService", "onTaskRemoved ")
        disconnectSocket()
        job.cancel()
        socket = null // Kill the session
        LocalBroadcastManager.getInstance(this).unregisterReceiver(socketDataReceiver)
        stopSelf()

    }

    override fun onDestroy() {
        super.onDestroy()
        stopServiceAndSocket()

        // Check if the foreground service is running
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // STOP_FOREGROUND_REMOVE is used on API 34 and up, the boolean form below that; both
            // remove the notification.
            stopForeground(STOP_FOREGROUND_REMOVE) // Android 14+ (API 34+)
        } else {
            stopForeground(true) // For older versions
        }

        Log.d("SocketService", "Foreground Service Stopped")
    }

    /**
     * Not bindable; the shown screens talk to it through local broadcasts.
     */
    override fun onBind(intent: Intent?): IBinder? = null


    private fun showCustomDialog(
        message: String,
        myApp: MyApp,
        isCancelButtonDisplay: Boolean = true
    ) {
        // Needs a current activity to host the dialog. Without one, nothing is shown and
        // dialogConnectionError keeps its old value.
        val activity = myApp.currentActivity ?: return
        dialogConnectionError = Dialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_layout, null)
        dialogConnectionError!!.setContentView(view)

        dialogConnectionError!!.setCancelable(false) // Prevent dismissal on cancel
        dialogConnectionError!!.setCanceledOnTouchOutside(false) // Prevent dismissal when tapping outside
        dialogConnectionError!!.setOnDismissListener {
        }
        val dialogTitle = view.findViewById<TextView>(R.id.dialogTitle)
        val dialogMessage = view.findViewById<TextView>(R.id.dialogMessage)
        val cancelButton = view.findViewById<TextView>(R.id.cancelButton)
        val confirmButton = view.findViewById<TextView>(R.id.confirmButton)

        // Cancel is made visible only when asked; otherwise it keeps the visibility set in
        // custom_dialog_layout.
        if(isCancelButtonDisplay){
            cancelButton.visibility = View.VISIBLE
        }
        dialogTitle.text =  getString(R.string.connection_error)
        dialogMessage.text = message
        cancelButton.setOnClickListener {
            dialogConnectionError?.dismiss()
        }

        confirmButton.setOnClickListener {
            // Confirm tears down the service and socket first, then calls triggerRebirth on MyApp
            // with the current activity.
            stopServiceAndSocket()
            myApp.triggerRebirth(myApp.currentActivity)
            dialogConnectionError!!.dismiss()
        }

        dialogConnectionError!!.show()
    }
}
