package com.garrotra.epos_2021.fragment

import kotlinx.coroutines.CoroutineScope

// Back on the main thread: the kitchen cards show the orders the database saver listed.
internal class EposOrderKitchenDisplayShowOrdersClosure(
    private val display: EposOrderKitchenDisplay,
    private val localObjects: ArrayList<Any>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The spinner stops here, after the saved orders are ready, not when the request returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        display.swipeRefreshLayout.isRefreshing = false
        display.eposOrdersAdapter.notifyDataChange(localObjects)
    }
}
