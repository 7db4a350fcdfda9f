/*
 * Runs as a suspend block that marks each order being merged away as rejected with status id 10
 * and sends a status update for each over the app's socket. It then sends the dialog's merged
 * order on the create-order topic and closes the progress dialog and the dialog.
 */
package com.garrotra.epos_2021.fragment

import android.util.Log
import com.google.gson.Gson
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.utils.Constants
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Rejects the merged-away orders, then publishes the merged order and closes the dialog.
internal class MultipleTableOrderDialogPublishMergeClosure(
    private val mergedAwayOrders: ArrayList<Order>,
    private val dialog: MultipleTableOrderDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (order in mergedAwayOrders){
            val data = JSONObject()
            // The status is written onto the Order object itself, so anything holding these orders
            // sees the rejected status too.
            order.order_status = "Order Rejected"
            order.order_status_id = "10"
            data.put("order_status", order.order_status)
            data.put("order_status_id", order.order_status_id)
            data.put("unique_id", order.unique_id)
            // The table goes in as a JSON string nested inside the JSON payload, not as a nested
            // object.
            data.put("table", Gson().toJson(order.table))
            dialog.myApp.emitDataInSocket(
                data.toString(),
                Constants.ORDER_STATUS_UPDATE,
                false,
                false
            )
        }
        // Sent only after every rejection update in the loop has been emitted.
        dialog.myApp.emitDataInSocket(
            Gson().toJson(dialog.finalMergeOrder),
            Constants.CREATE_ORDER_TOPIC,
            false,
            true
        )
        Log.e(
            "finalMergeOrder",
            "finalMergeOrder toital ${dialog.finalMergeOrder.total} item ${dialog.finalMergeOrder.order_items.size} ${Gson().toJson(dialog.finalMergeOrder)}"
        )
        dialog.progressDialog?.dismiss()
        dialog.dismiss()
    }
}
