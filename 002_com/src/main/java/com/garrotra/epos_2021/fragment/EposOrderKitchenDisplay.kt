/*
 * Drives a kitchen display screen that shows either local EPOS orders (rvItems) or online customer
 * orders (rvOnlineItems), with an Open/Completed tab pair on top. Every refresh goes through
 * fetchOrders. The online tab asks the kitchen online-orders endpoint for this restaurant. The
 * EPOS tab first reloads the list from the database through dbSaverAsync and, only when connected
 * in "auto" sync mode, also asks the server for orders updated since the newest stored one.
 * Refreshes come from view creation, swipe-to-refresh, tab clicks, onResume and two local
 * broadcasts, which are registered in onResume and removed in onPause. onStop cancels the last
 * database job and the tagged network requests.
 */
package com.garrotra.epos_2021.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.google.android.material.chip.Chip
import com.garrotra.R
import com.garrotra.epos_2021.adapters.EposOnlineOrdersKitchenCopyAdapter
import com.garrotra.epos_2021.adapters.EposOrdersKitchenCopyAdapter
import com.garrotra.epos_2021.base.BaseFragment
import com.garrotra.epos_2021.comman.CommonFunctions
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.network.ApiEndPoints
import com.garrotra.epos_2021.online.models.RestaurantOrderResponse
import com.garrotra.epos_2021.utils.Constants
import com.garrotra.epos_2021.utils.InternetUtils
import com.garrotra.epos_2021.utils.LogUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EposOrderKitchenDisplay : BaseFragment() {

    /**
     * EPOS order list; only one of rvItems and rvOnlineItems is visible at a time, toggled by the
     * txtEpos and txtOnline click handlers.
     */
    internal lateinit var rvItems: RecyclerView
    internal lateinit var rvOnlineItems: RecyclerView
    private lateinit var llOpen: LinearLayout
    private lateinit var llCompleted: LinearLayout
    private lateinit var vOpen: View
    private lateinit var tvCompleted: TextView
    private lateinit var txtOnline: TextView
    private lateinit var txtEpos: TextView
    private lateinit var vCompleted: View
    private lateinit var kitchenBack: Chip
    private lateinit var tvOpen: TextView
    internal lateinit var tvErrorMessage: TextView
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Flags read as filters while the list is built; showCompletedOrders is rewritten by every
     * Open/Completed tab click.
     */
    internal var showPaidOrders = false
    internal var showCompletedOrders = false
    /**
     * Sent as the "archived" query value: false gives "0", true gives "1".
     */
    private var isArchived = false
    internal lateinit var eposOrdersAdapter: EposOrdersKitchenCopyAdapter
    internal lateinit var eposOnlineOrdersAdapter: EposOnlineOrdersKitchenCopyAdapter

    /**
     * Together with myApp.shallWeRefreshOrders, decides whether onResume forces a fetch.
     */
    internal var refreshOnResume = true

    private var isFromNotification = true
    /**
     * Empty or "0" means no order_type_id filter is sent, and the newest stored order is looked up
     * across all types.
     */
    private var orderTypeId = ""
    /**
     * Holds only the most recent dbSaverAsync job, so onStop can cancel that one job.
     */
    private var lifecycleCoroutineScope: Job? = null

    /**
     * Backing list handed to eposOrdersAdapter at construction, so the adapter shows whatever this
     * list holds.
     */
    val objects: ArrayList<Any> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_epos_order_kitchen_display, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: fetchOrders reads txtOnline, which is lateinit and set only in
        // initView.
        initView(view)
        fetchOrders()
    }

    private fun initView(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        tvErrorMessage = view.findViewById(R.id.tvErrorMessage)
        rvItems = view.findViewById(R.id.rvItems)
        rvOnlineItems = view.findViewById(R.id.rvOnlineItems)
        llOpen = view.findViewById(R.id.llOpen)
        llCompleted = view.findViewById(R.id.llCompleted)
        vOpen = view.findViewById(R.id.vOpen)
        tvOpen = view.findViewById(R.id.tvOpen)
        tvCompleted = view.findViewById(R.id.tvCompleted)
        txtOnline = view.findViewById(R.id.txtOnline)
        txtEpos = view.findViewById(R.id.txtEpos)
        vCompleted = view.findViewById(R.id.vCompleted)
        kitchenBack = view.findViewById(R.id.kitchenBack)

        // Called after rvItems and rvOnlineItems are found, because it assigns their adapters.
        initAdapter()

        swipeRefreshLayout.setOnRefreshListener {
            fetchOrders()
        }

        //By default showing opened orders
        vOpen.setBackgroundResource(R.color.persian_green)
        tvOpen.alpha = 1f

        //Click Listener
        llOpen.setOnClickListener(View.OnClickListener {
            // Passing true selects Open. llCompleted below relies on the default false, which
            // selects Completed.
            onOpenCompletedClicked(true)
        })

        kitchenBack.setOnClickListener(View.OnClickListener {
            requireActivity().finish()
        })

        llCompleted.setOnClickListener(View.OnClickListener {
            onOpenCompletedClicked()
        })

        // Shows the online list, swaps the highlight colours and marks txtOnline activated.
        // fetchOrders reads that flag to choose the online source.
        txtOnline.setOnClickListener {
            rvItems.visibility = View.GONE
            rvOnlineItems.visibility = View.VISIBLE

            txtEpos.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            txtEpos.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

            txtOnline.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.persian_green
                )
            )
            txtOnline.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            txtOnline.isActivated = true
            txtEpos.isActivated = false

            // Switching source always returns to the Open tab and refetches.
            onOpenCompletedClicked(true)
        }

        txtEpos.setOnClickListener {
            // Mirror of the online handler: shows the EPOS list and clears txtOnline.isActivated,
            // so fetchOrders takes the EPOS path.
            rvItems.visibility = View.VISIBLE
            rvOnlineItems.visibility = View.GONE

            txtEpos.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.persian_green
                )
            )
            txtEpos.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            txtOnline.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            txtOnline.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

            txtOnline.isActivated = false
            txtEpos.isActivated = true

            onOpenCompletedClicked(true)
        }
    }

    /**
     * Greys out both tabs, then highlights the chosen one. This keeps exactly one tab highlighted
     * whatever the previous state was. The flag set below means Open gives showCompletedOrders =
     * false, Completed gives true. A fetch follows so the list matches the tab.
     */
    private fun onOpenCompletedClicked(isOpenClicked: Boolean = false) {
        //Reset UI to default
        vOpen.setBackgroundResource(R.color.light_gray)
        tvOpen.alpha = 0.5f

        vCompleted.setBackgroundResource(R.color.light_gray)
        tvCompleted.alpha = 0.5f

        if (isOpenClicked) {
            vOpen.setBackgroundResource(R.color.persian_green)
            tvOpen.alpha = 1f
        } else {
            vCompleted.setBackgroundResource(R.color.persian_green)
            tvCompleted.alpha = 1f
        }

        showCompletedOrders = isOpenClicked.not()
        fetchOrders()
    }

    private fun initAdapter() {
        // Item and action callbacks receive a Boolean and an item, and their bodies are empty.
        eposOrdersAdapter =
            EposOrdersKitchenCopyAdapter(objects, false, itemClickListener = { b, s -> },
                actionListener = { b, orderItem -> })
        rvItems.adapter = eposOrdersAdapter

        // The online adapter starts with its own empty list, not the shared objects list.
        eposOnlineOrdersAdapter = EposOnlineOrdersKitchenCopyAdapter(
            kotlin.collections.ArrayList(),
            itemSelected = { bool, i -> })
        rvOnlineItems.adapter = eposOnlineOrdersAdapter
    }

    /**
     * Chooses the data source. Online tab: requests online orders only when connected, otherwise
     * nothing happens. EPOS tab: always reloads from the database. The network fetch is added only
     * when an activity exists, the device is connected and the sync mode equals "auto" ignoring
     * case. Any exception, including an uninitialised view, is only printed.
     */
    private fun fetchOrders() {
        try {
            if (txtOnline.isActivated) {
                if (myApp.isConnected(activity))
                    fetchOnlineCustomerOrders()
            } else {
                if (activity == null || !myApp.isConnected(activity) || !"auto".equals(
                        myApp.myPreferences.getOrderSyncMode(), true
                    )
                ) {
                    dbSaverAsync(arrayListOf())
                } else {
                    dbSaverAsync(arrayListOf())

                    fetchOnlineOrders()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the query for the "latest" orders call. from_date is yesterday and to_date is today,
     * both as yyyy-MM-dd. from_updated_at is the newest stored order's updated_at minus 4 hours.
     * Example: an order updated at 10:00 gives 06:00 on the same day. With no stored order, the
     * passed calendar is used instead. fetchOnlineOrders passes now minus 2 days, so the window
     * starts 2 days and 4 hours back.
     */
    private fun getOrdersParameters(
        latestOrder: Order?,
        calendar: Calendar
    ): HashMap<String, String> {
        val postData: HashMap<String, String> = HashMap()
        val fromCalendar = Calendar.getInstance()
        fromCalendar.add(Calendar.DATE, -1)
        val toCalendar = Calendar.getInstance()

        // updated_at is reformatted from the Zulu pattern to PHP_DATE_TIME_FORMAT and then parsed
        // back into a Date, so both branches reach convertToDate in the same pattern.
        val lastOrderUpdatedAt = latestOrder?.updated_at
        val lastUpdatedDate = CommonFunctions.convertToDate(
            if (lastOrderUpdatedAt != null) {
                CommonFunctions.formatUnknownDateTime(
                    lastOrderUpdatedAt,
                    Constants.PHP_DATE_TIME_FORMAT_ZULU,
                    Constants.PHP_DATE_TIME_FORMAT
                )
            } else {
                /*When there is no order available in the database, we consider the current date as the last order date*/
                CommonFunctions.convertMsToDesiredFormat(
                    calendar.timeInMillis,
                    Constants.PHP_DATE_TIME_FORMAT
                )
            }, Constants.PHP_DATE_TIME_FORMAT
        )
        val myCalendar = Calendar.getInstance()
        myCalendar.time = lastUpdatedDate
        // Moves the start 4 hours earlier than the newest stored update, which widens the
        // requested window.
        myCalendar.add(Calendar.HOUR_OF_DAY, -4)
        val fromDateTime =
            CommonFunctions.formatMiliToDesireFormat(
                myCalendar.timeInMillis,
                Constants.PHP_DATE_TIME_FORMAT
            )
        LogUtils.e("Fetching after updated $fromDateTime")
        postData["archived"] = if (isArchived) "1" else "0"
        // Asks for the whole result in one response rather than in pages.
        postData["nopaginate"] = "1"
        val fromDate = CommonFunctions.formatMiliToDesireFormat(
            fromCalendar.timeInMillis,
            "yyyy-MM-dd"
        )
        postData["from_date"] = fromDate
        postData["from_updated_at"] = fromDateTime
        val todate = CommonFunctions.formatMiliToDesireFormat(
            toCalendar.timeInMillis,
            "yyyy-MM-dd"
        )
        postData["to_date"] = todate

        // Case-insensitive "0" is treated like empty, and the filter is omitted.
        if (!Validators.isNullOrEmpty(orderTypeId) && !orderTypeId.equals("0", true)) {
            postData["order_type_id"] = orderTypeId
        }

        return postData
    }

    /**
     * Shows the refresh spinner and hides the error text before the coroutine starts, so the user
     * sees loading right away. The work itself is done by
     * EposOrderKitchenDisplayFetchOrdersByIdClosure, which receives the id and this fragment.
     */
    private fun fetchOrdersById(orderId: String) {
        try {
            tvErrorMessage.visibility = View.GONE
            swipeRefreshLayout.visibility = View.VISIBLE
            swipeRefreshLayout.isRefreshing = true
            lifecycleScope.launch(block = EposOrderKitchenDisplayFetchOrdersByIdClosure(orderId, this))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchOnlineOrders() {
        try {
            tvErrorMessage.visibility = View.GONE
            swipeRefreshLayout.visibility = View.VISIBLE
            swipeRefreshLayout.isRefreshing = true
            LogUtils.e("ORDERS", "API CALL")
            val fromCalendar = Calendar.getInstance()
            // Used as the fallback "last updated" time when the database has no order.
            fromCalendar.add(Calendar.DATE, -2)
            lifecycleScope.launch {
                // The database lookup runs inside the coroutine before the request, because the
                // query parameters depend on the newest stored order. The lookup is filtered by
                // type only when orderTypeId is set.
                val latestOrder = if (Validators.isNullOrEmpty(orderTypeId)) {
                    appDatabase.orderDao()
                        .lastUpdatedOrder()
                } else {
                    appDatabase.orderDao()
                        .lastUpdatedOrder(orderTypeId)
                }

                if (latestOrder != null) {
                    LogUtils.e("Latest Order: ${latestOrder._id} &ID:${latestOrder.id} &updated_at:${latestOrder.updated_at} & created_at:${latestOrder.created_at}")
                }

                // The tag lets onStop cancel this request. The response is parsed as a list of
                // Order and handed to EposOrderKitchenDisplayLatestOrdersListener.
                AndroidNetworking.get(ApiEndPoints.orders + "latest")
                    .setPriority(Priority.IMMEDIATE)
                    .setTag("fetchOnlineOrdersEposOrder111KitchenCopy")
                    .addQueryParameter(getOrdersParameters(latestOrder, fromCalendar))
                    .build()
                    .getAsObjectList(
                        Order::class.java,
                        EposOrderKitchenDisplayLatestOrdersListener(this@EposOrderKitchenDisplay)
                    )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Online-tab fetch: one request with the restaurant id, parsed as RestaurantOrderResponse.
     * Unlike fetchOnlineOrders, it does not touch tvErrorMessage or the list visibility.
     */
    private fun fetchOnlineCustomerOrders() {

        try {
            swipeRefreshLayout.isRefreshing = true

            lifecycleScope.launch {
                // Tag matches the third cancel call in onStop.
                AndroidNetworking.get(ApiEndPoints.online_orders_home_kds)
                    .addQueryParameter("restaurant_id", myApp.getRestaurantId())
                    .setPriority(Priority.IMMEDIATE)
                    .setTag("fetchOnlineOrdersEposOrder111KitchenCopykds")
                    .build()
                    .getAsObject(
                        RestaurantOrderResponse::class.java,
                        EposOrderKitchenDisplayOnlineCustomerOrdersListener(this@EposOrderKitchenDisplay)
                    )

            }


        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the database work on Dispatchers.IO with the given orders and a fresh empty listinfo
     * list, and keeps the Job. Every caller shown here passes an empty list. Each call replaces
     * the stored Job, so an earlier job can no longer be cancelled from onStop.
     */
    internal fun dbSaverAsync(listOfOrder: ArrayList<Order>) {

        val listinfo: ArrayList<Any> = ArrayList()

        lifecycleCoroutineScope = lifecycleScope.launch(
            Dispatchers.IO,
            block = EposOrderKitchenDisplayDbSaverAsyncClosure(listOfOrder, this, listinfo)
        )
    }

    override fun onResume() {
        super.onResume()
        try {
            // Receivers are registered on every resume and removed on every pause, so broadcasts
            // sent while paused are not delivered. initOrders then decides whether to catch up.
            registerBroadcast()
            initOrders()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decides what onResume does. In "manual" mode it always fetches. It also fetches when
     * refreshOnResume and myApp.shallWeRefreshOrders are both true. In "auto" mode it fetches when
     * offline and refreshOnResume is true, and offline that fetch only reloads the database.
     * Otherwise it reloads the database only if myApp.isFromDeleteOrder was set, and clears that
     * flag so the reload happens once.
     */
    private fun initOrders() {
        Log.e("Is Auto", " " + "auto".equals(myApp.myPreferences.getOrderSyncMode(), true))
        Log.e("Is Internet", " " + InternetUtils.isNetworkConnected(activity))
        if ("manual".equals(myPreferences.getOrderSyncMode(), true) || (refreshOnResume && myApp.shallWeRefreshOrders)) {
            try {
                // Spinner is set here as well as in the fetch paths, because the EPOS
                // database-only path does not set it.
                swipeRefreshLayout.isRefreshing = true
                fetchOrders()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (!myApp.isConnected(activity) && refreshOnResume && "auto".equals(
                myApp.myPreferences.getOrderSyncMode(),
                true
            )
        ) {
            try {
                swipeRefreshLayout.isRefreshing = true
                fetchOrders()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            if (myApp.isFromDeleteOrder) {
                myApp.isFromDeleteOrder = false
                refreshList()
            }
        }
    }

    private fun refreshList() {
        dbSaverAsync(arrayListOf())
    }

    /**
     * Handles only intents whose "refresh" extra is true. Work happens only while
     * myApp.shallWeRefreshOrders is true, and the flag is cleared before fetching. Later
     * broadcasts are therefore only logged until the flag is set true again. The "tables" section
     * is ignored. "order_delete" with an order_id triggers a full fetch. Any other section with a
     * non-empty order_id fetches that single order, and otherwise does a full fetch.
     */
    private fun perFormNotification(intent: Intent) {

        if (intent.getBooleanExtra("refresh", false)) {
            LogUtils.e("shallWeRefreshOrders?" + myApp.shallWeRefreshOrders)

            if (myApp.shallWeRefreshOrders) {
                if (intent.hasExtra("notification_section") && "tables".equals(
                        intent.getStringExtra("notification_section"),
                        true
                    )
                ) {
                    //Do nothing
                } else if (intent.hasExtra("notification_section") && "order_delete".equals(
                        intent.getStringExtra("notification_section"),
                        true
                    ) && intent.hasExtra("order_id")
                ) {
                    myApp.shallWeRefreshOrders = false
                    // The spinner is set only if it is not already showing.
                    if (!swipeRefreshLayout.isRefreshing) {
                        swipeRefreshLayout.isRefreshing = true
                    }
                    fetchOrders()
                } else {
                    isFromNotification = true
                    LogUtils.e("Already not refreshing")
                    myApp.shallWeRefreshOrders = false
                    if (!swipeRefreshLayout.isRefreshing) {
                        swipeRefreshLayout.isRefreshing = true
                    }

                    if (intent.hasExtra("order_id") && !Validators.isNullOrEmpty(
                            intent.getStringExtra(
                                "order_id"
                            )
                        )
                    ) {
                        val orderId = intent.getStringExtra("order_id")
                        // Checked again after reading, so the non-null assertion below holds.
                        if(!Validators.isNullOrEmpty(orderId)) {
                            fetchByOrderId(orderId!!)
                        }
                    } else {
                        fetchOrders()
                    }
                }
            } else {
                // The flag was already false here, so assigning false again changes nothing.
                LogUtils.e("Already refreshing")
                myApp.shallWeRefreshOrders = false
            }
        }
    }

    /**
     * Same source rule as the EPOS branch of fetchOrders. When offline, without an activity, or
     * not in "auto" mode, it only reloads from the database. Otherwise it asks the server for the
     * one order.
     */
    private fun fetchByOrderId(orderId: String) {

        try {
            if (activity == null || !myApp.isConnected(activity) || !"auto".equals(
                    myApp.myPreferences.getOrderSyncMode(),
                    true
                )
            ) {
                dbSaverAsync(arrayListOf())
            } else {
                fetchOrdersById(orderId)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            unregisterBroadcast()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both receivers hand off to perFormNotification and differ only in the action they are
     * registered for. Exceptions are printed so a bad intent cannot crash the receiver.
     */
    private var newOrderReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                perFormNotification(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private var kitchenNewOrderReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                Log.e("intentintentintent", "intent " + intent.extras)
                perFormNotification(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Skipped when the fragment has no activity, because requireActivity would throw.
     */
    private fun registerBroadcast() {
        if (activity != null) {
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(
                    newOrderReceiver,
                    IntentFilter(Constants.EPOS_NEW_ORDER)
                )

            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(
                    kitchenNewOrderReceiver,
                    IntentFilter(Constants.EPOS_NEW_ORDER_FOR_KITCHEN_DEVICE)
                )
        }
    }

    /**
     * Uses the same activity check as registerBroadcast.
     */
    private fun unregisterBroadcast() {
        if (activity != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(newOrderReceiver)

            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(kitchenNewOrderReceiver)
        }

    }

    override fun onStop() {
        super.onStop()
        try {
            // Cancels only the job stored by the last dbSaverAsync call, then cancels network
            // requests by tag. The last two tags match those set in fetchOnlineOrders and
            // fetchOnlineCustomerOrders.
            lifecycleCoroutineScope?.cancel()
            AndroidNetworking.cancel("fetchOnlineOrdersEposByIdKitchenCopy")
            AndroidNetworking.cancel("fetchOnlineOrdersEposOrder111KitchenCopy")
            AndroidNetworking.cancel("fetchOnlineOrdersEposOrder111KitchenCopykds")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
