/*
 * Merges the server's order lists into one list for the online orders adapter. The display's
 * showCompletedOrders flag picks the completed pair or the accepted pair, and the refresh spinner
 * stops whether the request succeeds or fails.
 */
package com.garrotra.epos_2021.fragment

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.garrotra.epos_2021.online.models.OrderDetail
import com.garrotra.epos_2021.online.models.RestaurantOrderResponse

// Shows the online orders for the kitchen: the accepted ones (open), or the completed ones.
internal class EposOrderKitchenDisplayOnlineCustomerOrdersListener(
    private val display: EposOrderKitchenDisplay
) : ParsedRequestListener<RestaurantOrderResponse> {

    override fun onResponse(response: RestaurantOrderResponse) {
        // Regular orders go before dine-in ones, and null lists are skipped, so with none the
        // adapter gets an empty list.
        val orders = ArrayList<OrderDetail>()
        if (display.showCompletedOrders) {
            response.completed_orders?.let { orders.addAll(it) }
            response.dinein_completed_orders?.let { orders.addAll(it) }
        } else {
            response.accepted_orders?.let { orders.addAll(it) }
            response.dinein_accepted_orders?.let { orders.addAll(it) }
        }
        display.swipeRefreshLayout.isRefreshing = false
        display.eposOnlineOrdersAdapter.notifyDataChange(orders)
    }

    override fun onError(anError: ANError) {
        anError.printStackTrace()
        display.swipeRefreshLayout.isRefreshing = false
    }
}
