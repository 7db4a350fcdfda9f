/*
 * Shows two print buttons, each shown or hidden by a site setting passed as JSON in the arguments;
 * a tap reports the button's action to the listener and closes the dialog.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.SiteSetting;

/**
 * What to print for the order (made by MyApp.getInstancePrintOptions with the site settings printBillMainSetting and
 * printAllMainSetting): the bill only, or everything (bill and kitchen copies). The listener gets the order action
 * "print_bill" or "print_all".
 */
public class PrintOptionsDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_print_options_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view.findViewById(R.id.flprint1), "printBillMainSetting", "print_bill");
        setUp(view.findViewById(R.id.flprint2), "printAllMainSetting", "print_all");
    }

    private void setUp(View button, String settingKey, String orderAction) {
        // Each argument holds a SiteSetting serialised as JSON; with no arguments, or no string
        // for the key, the setting is null.
        SiteSetting setting = getArguments() == null ? null : new Gson().fromJson(getArguments().getString(settingKey), SiteSetting.class);
        // A missing setting or value leaves the button visible; only "0", or "false" in any case,
        // hides it, so "False" hides and "yes" shows.
        button.setVisibility(setting == null || !"0".equals(setting.value) && !"false".equalsIgnoreCase(setting.value) ? View.VISIBLE : View.GONE);
        // The listener runs before dismiss and may be unset, in which case a tap only closes the
        // dialog.
        button.setOnClickListener(v -> {
            if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss(orderAction);
            dismiss();
        });
    }
}
