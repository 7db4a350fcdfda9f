/*
 * Handles an intent carrying an order as JSON and starts a background task that updates the
 * database from that order's state. For a table order of type "1" with status "5" or "10", the
 * task resets the linked table to the "Vacant" status and clears its last-order fields. If the
 * order's status text is "Order Deleted", it deletes the order row and sends a local broadcast.
 * The two checks are independent, so one order can trigger both.
 */
package com.garrotra.epos_2021.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.AsyncTask

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.daos.AppDatabase
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.utils.Constants
import com.garrotra.epos_2021.utils.LogUtils

class UpdateOrderAsyncTaskServices : IntentService {
    /**
     * Set from the intent and copied by each task when that task is constructed.
     */
    var order = Order()
    var _order_id = 0
    private var myApp: MyApp? = null
    private var appDatabase: AppDatabase? = null

    /**
     * A public no-argument constructor lets Android instantiate the service itself.
     */
    constructor() : super("Upload Service") {}
    constructor(context: Context?) : super("Upload Service") {
        LogUtils.e("Intent Service")
    }

    override fun onHandleIntent(intent: Intent?) {
        try {
            myApp = MyApp.getInstance()
            appDatabase = myApp!!.appDatabase
            if (intent != null) {
                order = Gson().fromJson(intent.getStringExtra("order"), Order::class.java)
                // This is 0 when the intent carries no such extra.
                _order_id = intent.getIntExtra("_order_id", 0)
                // onHandleIntent returns right after starting the task, so the database work runs
                // on the shared thread-pool executor, not on the service's worker thread.
                DeleteOrderAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class DeleteOrderAsyncTask : AsyncTask<Any?, Any?, Any?>() {
        /**
         * This snapshot keeps a running task tied to its own order even if a later intent
         * overwrites the outer field.
         */
        private val order = this@UpdateOrderAsyncTaskServices.order

        override fun doInBackground(vararg params: Any?): Any? {
            if (order.order_type_id.equals("1", ignoreCase = true) && !Validators.isNullOrEmpty(order.table_id)) {
                if (order.order_status_id.equals("5", ignoreCase = true) ||
                    order.order_status_id.equals("10", ignoreCase = true)
                ) {
                    // The status name and id found for "Vacant" are both copied onto the table
                    // below.
                    val _status = myApp!!.findStatus("Vacant")
                    appDatabase!!.tableDao().let {
                        val table = it.view(order.table_id)
                        table!!.status = _status.status
                        table.locked = false
                        table.last_order_total = 0.0f
                        table.last_order_id = null
                        table._last_order_id = 0
                        table.last_order_created_at = null
                        table.table_status_id = _status.id
                        // The table row is written back through insert after all its fields are
                        // cleared.
                        appDatabase!!.tableDao().insert(table)
                    }
                }
            }

            if (order.order_status.equals("Order Deleted", ignoreCase = true)) {
                appDatabase!!.orderDao().delete(order)
                // On this path, receivers of BOOK_TABLE_SUCCESS see IS_FROM_ERROR as true.
                sendBrodCast(true)
            }

            return null
        }

        override fun onPostExecute(o: Any?) {
            super.onPostExecute(o)
        }
    }

    /**
     * The broadcast goes through LocalBroadcastManager, so it reaches only receivers registered in
     * this app's process.
     */
    private fun sendBrodCast(isFromError: Boolean) {
        val intent = Intent(Constants.BOOK_TABLE_SUCCESS)
        intent.putExtra(Constants.IS_FROM_ERROR, isFromError)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

}
