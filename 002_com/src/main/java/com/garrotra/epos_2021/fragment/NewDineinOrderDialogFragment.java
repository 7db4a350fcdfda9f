package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.Table;
import com.google.gson.Gson;

/** Starts a dine-in order on a vacant table: answers the new order (type 1) for that table. */
public class NewDineinOrderDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_dinein_order_dialog, container, false);
        Table table = new Gson().fromJson(getArguments().getString("table"), Table.class);
        ((TextView) view.findViewById(R.id.tvTableNumber)).setText(table.number);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            Order order = new Order();
            order.order_type_id = "1";
            order.table_id = table.id;
            order.table_number = table.number;
            dismiss();
            if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss(order);
        });
        return view;
    }
}
