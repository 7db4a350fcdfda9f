/*
 * Confirms a new dine-in order for the table passed as JSON in the "table" argument. On confirm it
 * builds an Order in the "Taking Order" state with no items and stores it in the local database.
 * When the logged-in user has a prefix, it sets the display id from that prefix. It then sends the
 * order on the socket's create-order topic and answers the Order object to the listener. Cancel
 * closes the dialog without an answer.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.Table;
import com.garrotra.epos_2021.utils.Constants;
import com.google.gson.Gson;

import java.util.ArrayList;

/** Starts a dine-in order on a vacant table: saves the new order (type 1) for that table and answers it. */
public class NewDineinOrderDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_dinein_order_dialog, container, false);
        // The table arrives as Gson JSON; only its id and number are used.
        Table table = new Gson().fromJson(getArguments().getString("table"), Table.class);
        ((TextView) view.findViewById(R.id.tvTableNumber)).setText(table.number);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // saved on this till and sent to the others like the new-order dialog's orders (createOrderOffline);
            // the socket service sets the vacant table to "Taking Order" as it sends the table's order
            MyApp myApp = MyApp.getInstance();
            Order order = new Order();
            order.order_type_id = "1";
            order.order_type = "Dine in";
            order.table_id = table.id;
            order.table_number = table.number;
            // 1 when the remote-device setting is on, otherwise 0.
            order.print_id = myApp.myPreferences.getRemoteDeviceEnableStatus() ? 1 : 0;
            order.updater_id = myApp.myPreferences.getLoggedInUser().id;
            order.order_status_id = "1";
            order.order_status = "Taking Order";
            order.order_items = new ArrayList<>();
            order.device_id = myApp.myPreferences.getRegisteredDevice().id;
            // One timestamp serves as both created_at and updated_at, written in the
            // PHP_DATE_TIME_FORMAT_ZULU format.
            order.created_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
            order.updated_at = order.created_at;
            // Built from the current time in seconds, the business id and the device id.
            order.unique_id = System.currentTimeMillis() / 1000L + myApp.myPreferences.getBusinessId() + order.device_id;
            // The insert returns the new row id, narrowed to int, which becomes the order's local
            // _id; the display id below needs it, so the insert comes first.
            order._id = (int) myApp.appDatabase.orderDao().insert(order);
            String preffix = myApp.myPreferences.getLoggedInUser().preffix;
            if (!Validators.isNullOrEmpty(preffix)) {
                // For example, prefix "T" and row id 42 give "T42"; without a prefix,
                // display_order_id is not set here.
                order.display_order_id = preffix + order._id;
                myApp.appDatabase.orderDao().updateDisplayOrderId(order._id, order.display_order_id);
            }
            // Sent after the insert and the display id, so the emitted JSON carries _id and, when
            // one was made, display_order_id.
            myApp.emitDataInSocket(new Gson().toJson(order), Constants.CREATE_ORDER_TOPIC, false, true, -1);
            dismiss();
            // The listener receives the Order object, not a String.
            if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss(order);
        });
        return view;
    }
}
