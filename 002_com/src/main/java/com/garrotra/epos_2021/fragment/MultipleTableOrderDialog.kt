/*
 * Shows a full-screen dialog listing a table's orders and merges them into one order on request.
 * Pressing merge shows a progress dialog and broadcasts a socket-status query. The receiver
 * registered in onStart then either runs mergeTable or shows a connectivity error. mergeTable runs
 * on the IO dispatcher and makes the first entry of ordersMultiple the surviving order.
 * mergerOrder moves each order's items, payments and splits onto that order, adds up its charges
 * and saves it. The orders that were absorbed are then handed to a main-thread closure.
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
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.garrotra.R
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.activities.NewOrderActivity
import com.garrotra.epos_2021.adapters.EposOrdersKitchenCopyAdapter
import com.garrotra.epos_2021.comman.CommonFunctions
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.daos.AppDatabase
import com.garrotra.epos_2021.daos.relations.OrderWithItems
import com.garrotra.epos_2021.interfaces.DialogDismissListener
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.models.OrderItemAddon
import com.garrotra.epos_2021.models.OrderItemIngredient
import com.garrotra.epos_2021.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultipleTableOrderDialog : DialogFragment() {
    /**
     * Order matters: mergeTable keeps index 0 as the merge target and folds every later entry into
     * it.
     */
    var ordersMultiple = arrayListOf<Order>()
    var progressDialog: AlertDialog? = null
    private var dialogDismissListener: DialogDismissListener? = null
    lateinit var eposOrdersAdapter: EposOrdersKitchenCopyAdapter
    private lateinit var rvItems: RecyclerView
    /**
     * Replaced by ordersMultiple[0] when a merge starts, and mutated in place by each mergerOrder
     * call.
     */
    var finalMergeOrder = Order()
    val myApp = MyApp.getInstance()
    var appDatabase: AppDatabase? = null
    private lateinit var btnMergeOrder: MaterialButton
    /**
     * Scratch value for the merged total, overwritten on each mergerOrder call before being
     * rounded into the order.
     */
    private var cartGrandTotal: Float = 0.0f
    private lateinit var kitchenBack: Chip
    override fun getTheme(): Int {
        return R.style.MyDialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Not cancelable, so only the kitchenBack chip closes the dialog.
        dialog!!.setCancelable(false)
        val window = dialog.window
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Registered here and unregistered in onStop, so socket replies are only handled while the
        // dialog is started.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(socketIsConnected, IntentFilter(Constants.SOCKET_CONNECTION_UPDATE));
    }

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.multiple_order_dialog, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<DialogFragment>.onViewCreated(view, savedInstanceState)
        try {
            progressDialog = CommonFunctions.customProgressDialog((activity as Context?));
            appDatabase = myApp.appDatabase
            initViews(view)
            setListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setListeners() {
        kitchenBack.setOnClickListener {
            dismiss()
        }
        // The merge does not start here: it waits for the socket-status reply, which carries
        // MERGE_ORDER_DIALOG back so that socketIsConnected can tell it apart from replies meant
        // for other listeners.
        btnMergeOrder.setOnClickListener {
            progressDialog?.show();
            val intent = Intent(Constants.SOCKET_BROADCAST_TOPIC)
            intent.putExtra(Constants.SOCKET_TOPIC,Constants.IS_SOCKET_CONNECTED)
            intent.putExtra(Constants.MERGE_ORDER_DIALOG,true)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        }
    }

    private fun initViews(view: View) {
        rvItems = view.findViewById(R.id.rvItems)
        btnMergeOrder = view.findViewById(R.id.btnMergeOrder)
        kitchenBack = view.findViewById(R.id.kitchenBack)
        initAdapter()
        // With no non-empty "table_id" argument nothing is fetched, and the list stays empty.
        if (arguments != null && !Validators.isNullOrEmpty(requireArguments().getString("table_id"))
        ) {
           val str = requireArguments().getString("table_id")
            str?.let {
                fetchOrderDetail(it)
            }
        }
    }
    private fun fetchOrderDetail(tableId: String) {
        this@MultipleTableOrderDialog.lifecycleScope.launch(
            Dispatchers.IO,
            block = MultipleTableOrderDialogFetchOrderDetailClosure(tableId, this@MultipleTableOrderDialog)
        )
    }
    private fun mergeTable() {
         // All database work runs off the main thread, and only the final hand-off switches to
         // Main.
         lifecycleScope.launch (Dispatchers.IO){
            myApp.lockThread()
            var orderList = arrayListOf<Order>();
            // Position 0 becomes finalMergeOrder and is merged into itself, which resets its item
            // list. Later positions are folded into it and collected in orderList.
            for (position in 0 until ordersMultiple.size){
               val order = ordersMultiple[position];
               val orderWithItems = myApp.appDatabase.orderDao().orderWithItems(order._id)
               order.customer = myApp.appDatabase.customerDao().view(order._customer_id);
               // Each order's failure is caught on its own, so one bad order does not stop the
               // rest from merging.
               try {
                   if (position == 0){
                       finalMergeOrder = order;
                   }
                   else{
                       if (!Validators.isNullOrEmpty(order.table_id)) {
                           order.table = appDatabase!!.tableDao().view(order.table_id)
                       }
                   orderList.add(order);
                   }
                   mergerOrder(orderWithItems,finalMergeOrder,position)
               }
               catch (e:Exception){
                   e.printStackTrace();
               }
            }
            myApp.releaseThread()
          // orderList holds only the absorbed orders, never the surviving one, each with its table
          // loaded.
          withContext(Dispatchers.Main, MultipleTableOrderDialogPublishMergeClosure(orderList, this@MultipleTableOrderDialog))
        }
    }
    private fun initAdapter() {
        // objects is declared below, but it is initialized when the dialog is built, long before
        // onViewCreated calls this.
        eposOrdersAdapter = EposOrdersKitchenCopyAdapter(
            this.objects, fromHistory = false,
            RecyclerviewItemClickListener { position, item ->
                dismiss()
                if (activity != null) {
                    activity?.startActivityForResult(
                        Intent(activity, NewOrderActivity::class.java)
                            .putExtra("order", Gson().toJson(item)),
                        Constants.CODE_REFRESH
                    )
                }
            },
            RecyclerviewItemClickListener { position, item ->
            }, true
        )
        rvItems.adapter = eposOrdersAdapter
    }
    val objects: ArrayList<Any> = arrayListOf()

    // Merges the tables once the socket reports a connection, otherwise shows a connectivity error.
    private val socketIsConnected = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.getBooleanExtra(
                        Constants.MERGE_ORDER_DIALOG, false
                    )) {
                    if (intent.getBooleanExtra(
                            Constants.IS_SOCKET_CONNECTED1, false
                        )) {
                        mergeTable()
                        }
                    else {
                        progressDialog?.dismiss()
                        val message: String
                        // The longer warning about syncing is shown only when the saved sync mode
                        // is "auto", compared without regard to case.
                        if(myApp.myPreferences.getOrderSyncMode().equals("auto", true)){
                            message = "Please check your internet connection. If the internet is not available, your orders will not sync with other devices.";
                        }
                        else {
                            message = "Please check your internet connection."
                        }
                        val dialog: ConfirmationDialogFragment = myApp.getInstanceConfirmationDialog("Error", message, 1, "", "Confirm");
                        dialog.show(activity?.supportFragmentManager!!, "confirm");
                        dialog.setDialogDismissListener {

                        };
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(socketIsConnected);
    }
    /**
     * Folds one source order into the target order. Position 0 marks the first call, made when the
     * target is merged into itself: charges and discount are then kept as they are rather than
     * added twice.
     */
    private fun mergerOrder(
        orderWantToMerge: OrderWithItems,
        order: Order,
        position: Int,
    ) {
       if(position == 0){
           order.order_items = arrayListOf();
       }
        for (objects in orderWantToMerge.orderItems) {
            val item = objects.orderItem
            // Each item is detached from any split and re-pointed at the target by both its ids,
            // then saved, so the database row moves to the merged order.
            item.order_split_id = null;
            item.order_id = order.id;
            item._order_id = order._id;
            item.order_item_addons = objects.orderItemAddons as ArrayList<OrderItemAddon?>
            item.order_item_ingredients = objects.orderItemIngredients as ArrayList<OrderItemIngredient?>;
            item.created_at = CommonFunctions.convertMsToDesiredFormat(
                System.currentTimeMillis(),
                Constants.PHP_DATE_TIME_FORMAT_ZULU
            );
            Log.e("orderItem", "mergerOrdermergerOrder $item")
            myApp.appDatabase.orderItemDao().update(item);
            order.order_items.add(item)
        }

        order.split_type = orderWantToMerge.order.split_type;
        // Read only after the item rows above have been re-pointed and saved.
        order.sub_total = myApp.appDatabase.orderDao().getItemSubTotal(order._id)
        val gratuity = orderWantToMerge.order.gratuity;
        val discount = orderWantToMerge.order.discount
        val service_charge = orderWantToMerge.order.service_charge;
        val delivery_charge = orderWantToMerge.order.delivery_charge;
        if (position != 0) {
            // Charges add up from the second order on. For example, gratuity 2 on the target plus
            // 1 on the source gives 3.
            order.delivery_charge = order.delivery_charge + delivery_charge;
            order.gratuity = order.gratuity + gratuity;
            order.service_charge = myApp.roundTo(order.service_charge + service_charge);
        }

        // Example: target sub_total 40, gratuity 3, service 2, delivery 0, with discounts 5 and 1
        // gives disCount 6 and total 40+3+2+0-6 = 39.
        val disCount = if (position == 0) order.discount else order.discount + discount;
        cartGrandTotal =
            order.sub_total + order.gratuity + order.service_charge + order.delivery_charge - disCount
        order.discount = disCount
        order.total = myApp.roundTo(cartGrandTotal)

        // The in-memory list is replaced on every call, so it holds only this source order's
        // payments. Earlier payments keep their re-pointed database rows.
        order.order_payments = arrayListOf();

        for (item in orderWantToMerge.orderPayments){
            item.order_id = order.id;
            item._order_id = order._id;
            myApp.appDatabase.orderPaymentDao().update(item);
            order.order_payments.add(item);
        }

        order.order_splits = arrayListOf()
        for (item in orderWantToMerge.orderSplits){
            // Split ids are cleared before the split is re-pointed and saved against the target.
            item.id = null;
            item.order_id = order.id;
            item._order_id = order._id;
            myApp.appDatabase.orderSplitDao().update(item);
            order.order_splits.add(item);
        }

        if (position != 0) {
            // Paid amounts add up the same way as the charges, skipping the target's first
            // self-merge.
            order.total_paid = order.total_paid + orderWantToMerge.order.total_paid
        }

        // The target is saved after every source order, so the stored totals build up one order at
        // a time.
        myApp.appDatabase.orderDao().update(order);


    }



}
