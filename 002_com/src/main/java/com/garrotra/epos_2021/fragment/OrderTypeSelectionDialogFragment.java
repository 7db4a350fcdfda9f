/*
 * Builds one button per order type that the site settings switch on and answers the chosen type
 * id. Each row of the types table gives a setting key, the type id to answer and the button label.
 * onCreateView looks up each key through MyApp.findSetting and skips the type unless its value
 * reads "true" or "1".
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.SiteSetting;

/** Asks which kind of order to start (the order types switched on in the site settings); answers its type id. */
public class OrderTypeSelectionDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_type_dialog, container, false);
        LinearLayout llOrderTypes = view.findViewById(R.id.rvOrderType);
        // Checked in this order, so when all three are on the buttons appear as Collection,
        // Delivery, Waiting; when none is on, the dialog shows no buttons.
        String[][] types = {{"is_collection", "2", "Collection"}, {"is_delivery", "3", "Delivery"}, {"is_waiting", "5", "Waiting"}};
        for (String[] type : types) {
            SiteSetting setting = MyApp.getInstance().findSetting(type[0]);
            // A missing setting, or any other value such as "false" or "0", hides that type.
            if (setting == null || !("true".equals(setting.value) || "1".equals(setting.value))) continue;
            Button button = new Button(getContext());
            button.setText(type[2]);
            button.setOnClickListener(v -> {
                dismiss();
                // Dismisses first, then answers the row's id, for example "3" for Delivery.
                if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss(type[1]);
            });
            llOrderTypes.addView(button);
        }
        return view;
    }
}
