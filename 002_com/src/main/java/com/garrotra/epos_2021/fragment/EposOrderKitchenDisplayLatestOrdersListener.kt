package com.garrotra.epos_2021.fragment

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.garrotra.epos_2021.models.Order

// The server's latest EPOS orders go through the display's database saver, which then lists them.
internal class EposOrderKitchenDisplayLatestOrdersListener(
    private val display: EposOrderKitchenDisplay
) : ParsedRequestListener<List<Order>> {

    override fun onResponse(response: List<Order>) {
        // The saver gets a new ArrayList copy of the response, not the response list itself.
        display.dbSaverAsync(ArrayList(response))
    }

    /**
     * On failure nothing is saved or listed; only the refresh spinner stops.
     */
    override fun onError(anError: ANError) {
        anError.printStackTrace()
        display.swipeRefreshLayout.isRefreshing = false
    }
}
