/*
 * Keeps an in-memory list of orders not yet synced, and runs Room database work on IO coroutines.
 * That work stores orders and tables, deletes orders, changes table status, and loads home page
 * and order history lists. Storing and loading are handed to closure classes that receive this
 * manager, so they can reach its public fields such as listOfOrders, position and
 * failedOrderCount. Home page and history loads share the `scope` field: each call cancels it and
 * builds a new one, which cancels any earlier work launched in it. Other operations create their
 * own scope per call, and results reach callers through the callbacks they pass.
 */
package com.garrotra.epos_2021.socket_manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.activities.NewOrderActivity
import com.garrotra.epos_2021.fragment.MultipleTableOrderDialog
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.models.Table
import com.garrotra.epos_2021.utils.Constants

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class OrderSyncInDatabaseManager {
    private val eventQueue: MutableList<Order> = mutableListOf()
    /**
     * addNotSyncOrders keeps one entry per unique_id by replacing a match instead of adding a
     * second copy.
     */
    val listOfOrders = arrayListOf<Order>()
    /**
     * Stays -1 until something assigns it; deleteOrder broadcasts whatever value it holds at that
     * moment.
     */
    var position = -1
    var isInsertLastOrders = false
    var failedOrderCount = 0

    fun addNotSyncOrders(order: Order) {
        // indexOfFirst gives -1 when no order matches. On a match the old entry is removed and the
        // new one appended, so the order moves to the end: updating A in [A, B, C] gives [B, C,
        // A'].
        val index = listOfOrders.indexOfFirst { it.unique_id == order.unique_id }
        if (index != -1) {
            listOfOrders.removeAt(index)
            listOfOrders.add(order) // Add the updated order to the list
            println("element was updated.")
        } else {
            listOfOrders.add(order)
            println("element was added.")
        }
    }

    private fun removeSyncOrders(orderUniqueId: String) {
        listOfOrders.removeIf { it.unique_id == orderUniqueId }
    }

    /**
     * Logs both list sizes and passes the work to storeLocalDatabaseProcess. The callback is
     * wrapped in a closure class and runs when the store finishes. isFromUnSyncOrder is always
     * passed on explicitly, so the callee's own default of false never applies here.
     */
    fun storeOrderInDatabase(newOrders: ArrayList<Order>, myApp: MyApp, isFromUnSyncOrder: Boolean = true, onStoreComplete: () -> Unit) {
        if (newOrders.isNotEmpty()) {

            Log.e("listOfOrders", "listOfOrders11 " + newOrders.size + " listOfOrders " + listOfOrders.size)
        }

        Log.e("listOfOrders", "listOfOrders " + listOfOrders.size)
        storeLocalDatabaseProcess(myApp, newOrders, isFromUnSyncOrder, OrderSyncInDatabaseManagerStoreOrderInDatabaseClosure(onStoreComplete))


    }

    /**
     * Shared by the home page loads, the history load and changeTableStatus. Replacing it cancels
     * every job still running in the old instance.
     */
    var scope = CoroutineScope(Dispatchers.IO)
    var isStoreDatabaseIsRunning = false


    fun deleteOrder(uniqueId: String, myApp: MyApp) {
        val jobScope = CoroutineScope(Dispatchers.IO)
        jobScope.launch {
            // The broadcast carrying the current position is sent before the row is deleted. The
            // scope is private to this call and cancelled once the delete returns.
            val intent = Intent(Constants.SOCKET_ORDER_UPDATE)
            intent.putExtra(Constants.POSITION, position)
            LocalBroadcastManager.getInstance(myApp).sendBroadcast(intent)

            myApp.appDatabase.orderDao().deleteByUniqueId(uniqueId)
            jobScope.cancel()
        }
    }

    private fun storeLocalDatabaseProcess(
        myApp: MyApp,
        newOrders: ArrayList<Order>,
        isFromUnSyncOrder: Boolean = false,
        onStoreComplete: () -> Unit
    ) {
        // A fresh scope per call, so order stores are not cancelled when `scope` is reset by a
        // load.
        val storeScope = CoroutineScope(Dispatchers.IO)

        storeScope.launch(block = OrderSyncInDatabaseManagerStoreLocalDatabaseProcessClosure(myApp, newOrders, isFromUnSyncOrder, this, onStoreComplete))
    }


    fun storeTableInDatabase(table: Table, myApp: MyApp, onStoreComplete: () -> Unit) {
        // Cancels any in-flight load or status change in the shared scope. The table store itself
        // runs in a separate new scope, so a later reset cannot cancel it.
        scope.cancel()
        scope = CoroutineScope(Dispatchers.IO)

        CoroutineScope(Dispatchers.IO).launch(block = OrderSyncInDatabaseManagerStoreTableInDatabaseClosure(myApp, table, onStoreComplete, this))
    }

    fun updateHomePage(orderTypeId: String, myApp: MyApp, showPaidOrders: Boolean, showCompletedOrders: Boolean, isArchived: Boolean, onResponseCallBack: (arrayList: ArrayList<Any>, serialNumber: Int) -> Unit) {
        try {

            // The closure fills this holder, starting at 0, and hands the final value to
            // onResponseCallBack along with the collected objects.
            val serialNumber = AtomicReference<Int?>(0)
            val localObjects = arrayListOf<Any>()
            // Cancelling first means a load started by an earlier call is cancelled instead of
            // running alongside this one.
            scope.cancel()
            scope = CoroutineScope(Dispatchers.IO)
            scope.launch(block = OrderSyncInDatabaseManagerUpdateHomePageClosure(showPaidOrders, showCompletedOrders, orderTypeId, myApp, isArchived, localObjects, serialNumber, onResponseCallBack, this))
            // Runs right after launch, before the background load has done any work.
            Log.e("localObjects", "failedOrderCount after ")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same flow as updateHomePage, but without an order type filter and without a serial number in
     * the callback.
     */
    fun updateHomePageTheme4(myApp: MyApp, showPaidOrders: Boolean, showCompletedOrders: Boolean, isArchived: Boolean, onResponseCallBack: (arrayList: ArrayList<Any>) -> Unit) {
        try {

            val serialNumber = AtomicReference<Int?>(0)
            val localObjects = arrayListOf<Any>()
            scope.cancel()
            scope = CoroutineScope(Dispatchers.IO)
            scope.launch(block = OrderSyncInDatabaseManagerUpdateHomePageTheme4Closure(showPaidOrders, showCompletedOrders, myApp, isArchived, localObjects, serialNumber, onResponseCallBack, this))
            Log.e("localObjects", "failedOrderCount after ")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun updateEposOrderHistory(fromDate: Date, toDate: Date, filterType: Int, myApp: MyApp, isFromTableFilter: Boolean, searchQuery: String, isArchived: Boolean, onResponseCallBack: (arrayList: java.util.ArrayList<Any>, serialNumber: Int) -> Unit) {
        // Passed by value, so the closure starts counting from 0 on every call.
        val serialNumber = 0
        val searchQueryValue = AtomicReference<String?>()
        searchQueryValue.set(searchQuery)
        val localObjects = arrayListOf<Any>()
        scope.cancel()
        scope = CoroutineScope(Dispatchers.IO)
        scope.launch(block = OrderSyncInDatabaseManagerUpdateEposOrderHistoryClosure(filterType, fromDate, this, toDate, localObjects, searchQueryValue, myApp, isArchived, isFromTableFilter, onResponseCallBack, serialNumber))

        Log.e("localObjects", "failedOrderCount after ")


    }

    /**
     * Collects dates from startDate to endDate, stepping by interval days. A null bound means the
     * current time. The loop ends only once start passes end, so interval needs to be positive.
     * Each date keeps the time of day of startDate, and end is included when reached exactly: day
     * 1 to day 3 with interval 1 gives day 3, day 2, day 1.
     */
    internal fun getDatesRangeJava7(startDate: Date?, endDate: Date?, interval: Int): List<Date> {
        val ret: MutableList<Date> = ArrayList()
        val start = Calendar.getInstance()
        if (startDate != null) {
            start.time = startDate
        }
        val end = Calendar.getInstance()
        if (endDate != null) {
            end.time = endDate
        }
        while (!start.after(end)) {
            ret.add(start.time)
            start.add(Calendar.DATE, interval)
        }
        // Newest date first
        ret.reverse()

        return ret
    }


    fun changeTableStatus(order: Order, tableStatusId: String, status: String, myApp: MyApp) {
        try {
            // Only orders of type "1" change a table; any other type returns without touching the
            // database.
            if (order.order_type_id != "1") {
                return
            }
            // Runs in the shared scope, so a load or table store that resets scope before this
            // finishes cancels it.
            scope.launch {
                try {
                    val table = myApp.appDatabase.tableDao().view(order.table_id)
                    // The table is locked only when the sync mode preference is "auto", compared
                    // ignoring case.
                    table.locked = myApp.myPreferences.orderSyncMode.equals("auto", true)
                    table.table_status_id = tableStatusId
                    table.status = status
                    myApp.appDatabase.tableDao().insert(table)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reads the table's orders on an IO coroutine. It either opens NewOrderActivity for this
     * order, with its JSON and destination, expecting CODE_REFRESH, or shows
     * MultipleTableOrderDialog when more than one order is found. The progress dialog is dismissed
     * in both cases.
     */
    fun checkMultipleOrderForTable(order: Order, activity: Activity, myApp: MyApp, progressDialog: AlertDialog, fragmentManager: FragmentManager, destination: String = "") {
        val jobScope = CoroutineScope(Dispatchers.IO)
        jobScope.launch {
            // Paired with releaseThread in the finally block, so the release also runs when the
            // body throws.
            myApp.lockThread()
            try {

                val selectedOrder = myApp.appDatabase.orderDao().findLast2OrderOfTable(order.table_id)
                Log.e("LengthOfTableis ", "ksksksk " + selectedOrder.size + " order.table_id " + order.table_id)
                if (selectedOrder.size > 1) {
                    Log.e("ifsize", "grethar than")
                } else {
                    activity.startActivityForResult(
                        Intent(activity, NewOrderActivity::class.java).putExtra("order", Gson().toJson(order)).putExtra("destination", destination),
                        Constants.CODE_REFRESH
                    )
                }

                progressDialog.dismiss()

                if (selectedOrder.size > 1) {
                    val fragment = getInstanceMultipleOrder(order.table_id)
                    fragment.show(fragmentManager, "multipleTableOrder")
                    fragment.setDialogDismissListener {}
                }
                jobScope.cancel()

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                myApp.releaseThread()

            }
        }
    }

    /**
     * The dialog gets table_id through its arguments Bundle.
     */
    internal fun getInstanceMultipleOrder(table_id: String): MultipleTableOrderDialog {
        val args = Bundle()
        val fragment = MultipleTableOrderDialog()
        args.putString("table_id", table_id)
        fragment.arguments = args

        return fragment
    }
}
