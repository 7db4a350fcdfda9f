/*
 * Turns a filter type and a from/to date pair into a set of date ranges, runs order-history
 * queries on the app database for each range, and writes the results into the caller's shared
 * localObjects list. Each range that has orders gets a Header row followed by its orders. The
 * query used depends on whether a search query is set, whether it comes from the table filter, and
 * whether it parses as an integer. Once every range has been read, the list and failedOrderCount
 * go to the callback and the manager's scope is cancelled.
 */
package com.garrotra.epos_2021.socket_manage

import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.CommonFunctions
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.models.Header
import com.garrotra.epos_2021.models.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

// Loads the order history grouped by date range and hands it to the callback
internal class OrderSyncInDatabaseManagerUpdateEposOrderHistoryClosure(
    private val filterType: Int,
    private val fromDate: Date,
    private val manager: OrderSyncInDatabaseManager,
    private val toDate: Date,
    private val localObjects: ArrayList<Any>,
    private val query: AtomicReference<String?>,
    private val myApp: MyApp,
    private val isArchived: Boolean,
    private val isFromTableFilter: Boolean,
    private val onResponseCallBack: ((ArrayList<Any>, Int) -> Unit),
    private val failedOrderCount: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Keys are range start dates and values are range end dates, both as yyyy-MM-dd strings.
        // mutableMapOf keeps insertion order, so the ranges are read in the order they were built,
        // and a repeated start date overwrites the earlier entry.
        val datesRange: MutableMap<String, String> = mutableMapOf()
        // Filter 0 reads only fromDate as a single day and ignores toDate.
        if (filterType == 0) {
            datesRange[CommonFunctions.convertMsToDesiredFormat(fromDate.time, "yyyy-MM-dd")] =
                CommonFunctions.convertMsToDesiredFormat(fromDate.time, "yyyy-MM-dd")
        } else if (filterType == 1) {
            val days = manager.getDatesRangeJava7(fromDate, toDate, 1)

            for (i in days.indices) {
                if(days[i] != null) {
                    datesRange[CommonFunctions.convertMsToDesiredFormat(
                        days[i]!!.time,
                        "yyyy-MM-dd"
                    )] = CommonFunctions.convertMsToDesiredFormat(
                        days[i]!!.time,
                        "yyyy-MM-dd"
                    )
                }
            }
        } else if (filterType == 2) {
            // Filter 2 steps through the dates seven days at a time, and each start date maps to
            // the date six days after it. A week starting on day D therefore covers D to D+6
            // inclusive.
            val days = manager.getDatesRangeJava7(fromDate, toDate, 7)
            for (i in days.indices) {
                val c = Calendar.getInstance()
                if (days[i] != null) {
                    c.time = days[i]!!
                }
                c.add(Calendar.DAY_OF_WEEK, 6)
                if (days[i] != null) {
                    datesRange[CommonFunctions.convertMsToDesiredFormat(
                        days[i]!!.time,
                        "yyyy-MM-dd"
                    )] = CommonFunctions.convertMsToDesiredFormat(c.timeInMillis, "yyyy-MM-dd")
                }
            }
        } else if (filterType == 3) {
            // Filter 3 builds the same one-day ranges as filter 1.
            val days = manager.getDatesRangeJava7(fromDate, toDate, 1)
            for (i in days.indices) {
                if(days[i] != null) {
                    datesRange[CommonFunctions.convertMsToDesiredFormat(
                        days[i]!!.time,
                        "yyyy-MM-dd"
                    )] = CommonFunctions.convertMsToDesiredFormat(
                        days[i]!!.time,
                        "yyyy-MM-dd"
                    )
                }
            }
        }
        // localObjects belongs to the caller and is cleared in place, so the callback gets only
        // this run's rows.
        localObjects.clear()

        // Every DAO query in the loop gets the same list of status codes.
        val orderStatus = arrayListOf<String>()

        orderStatus.add("1")
        orderStatus.add("2")
        orderStatus.add("3")
        orderStatus.add("4")
        orderStatus.add("7")
        orderStatus.add("5")
        orderStatus.add("6")
        orderStatus.add("9")
        orderStatus.add("10")
        orderStatus.add("14")

        // Header ids are negative (-1, -2, ...). The counter only advances when a range has
        // orders, so the ids have no gaps.
        var headerCounter = 1
        for ((startDate, endDate) in datesRange) {
            // With no query, orders without delivery are listed first, followed by delivery
            // orders.
            var orders = if (Validators.isNullOrEmpty(query.get())) { // for queryless searching
                val notesWithoutDelivery =
                    myApp.appDatabase.orderDao()
                        .historyListWithoutDelivery(
                            startDate,
                            endDate,
                            orderStatus,
                            isArchived
                        ) as ArrayList<Order>

                val notesWithDelivery =
                    myApp.appDatabase.orderDao()
                        .historyListWithDelivery(
                            startDate,
                            endDate,
                            orderStatus,
                            isArchived
                        ) as ArrayList<Order>

                // Only delivery orders get their customer attached, looked up by _customer_id.
                for (j in notesWithDelivery.indices) {
                    notesWithDelivery[j].customer =
                        myApp.appDatabase.customerDao().view(notesWithDelivery[j]._customer_id)
                }

                notesWithoutDelivery.addAll(notesWithDelivery)
                notesWithoutDelivery
            } else if (isFromTableFilter) {
                myApp.appDatabase.orderDao().historyListFilterTableWise(startDate, endDate, orderStatus, query.get().orEmpty(), isArchived) as ArrayList<Order>
            } else {
                // a numeric query searches customers, anything else the general history
                var searchPattern: String
                // The query is trimmed and tried as an Int. For example, " 42 " becomes "%42%" and
                // "007" becomes "%7%" because the leading zeros are lost. Text such as "abc"
                // throws, which gives "%abc%" and the general history search.
                val isNumericQuery = try {
                    searchPattern = "%" + query.get().orEmpty().trim().toInt() + "%"
                    true
                } catch (e: java.lang.Exception) {
                    searchPattern = "%" + query.get().orEmpty().trim() + "%"
                    false
                }
                if (isNumericQuery) {
                    myApp.appDatabase.orderDao().historyListCustomer(startDate, endDate, orderStatus, searchPattern, isArchived) as ArrayList<Order>
                } else {
                    myApp.appDatabase.orderDao().historyList(startDate, endDate, orderStatus, searchPattern, isArchived) as ArrayList<Order>
                }
            }
            // Ranges with no orders add no header, so empty days or weeks do not appear in the
            // list.
            if (orders.size > 0) {
                // A one-day range gets a header like "05 Mar 2021". A longer range gets "05 Mar -
                // 11 Mar 2021", where only the end date shows the year.
                if (startDate.equals(endDate, ignoreCase = true)) {
                    localObjects.add(
                        Header(CommonFunctions.formatUnknownDateTime(
                            startDate,
                            "yyyy-MM-dd",
                            "dd MMM yyyy"
                        ),
                            -1 * headerCounter)
                    )
                } else {
                    localObjects.add(
                        Header(
                            CommonFunctions.formatUnknownDateTime(
                                startDate,
                                "yyyy-MM-dd",
                                "dd MMM"
                            ) + " - " + CommonFunctions.formatUnknownDateTime(
                                endDate,
                                "yyyy-MM-dd",
                                "dd MMM yyyy"
                            ), -1 * headerCounter
                        )
                    )
                }
                headerCounter++

                localObjects.addAll(orders)
            }
        }
        // failedOrderCount is passed through unchanged from the constructor.
        onResponseCallBack(localObjects, failedOrderCount)
        // The manager's scope is cancelled only after the callback has received the results.
        manager.scope.cancel()
    }
}
