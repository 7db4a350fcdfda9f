/*
 * Shows up to four send buttons, each shown only when its site setting, passed as JSON in the
 * arguments, is on. A tap reports the button's action id to the listener and closes the dialog.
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
 * Asks how to send the order to the kitchen, one button per send action the site settings enable (arguments
 * sendOrderMainSetting, sendOrderUpdateMainSetting, sendDupOrderMainSetting, sendDupOrderUpdateMainSetting).
 * The listener gets the order action id: "1" full order, "2" duplicate order, "3" order update, "4" duplicate update.
 */
public class SendOrderDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_send_order_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view.findViewById(R.id.btnSendFullOrder), "sendOrderMainSetting", "1");
        setUp(view.findViewById(R.id.btnSendDuplicateFullOrder), "sendDupOrderMainSetting", "2");
        setUp(view.findViewById(R.id.btnSendOrderUpdate), "sendOrderUpdateMainSetting", "3");
        setUp(view.findViewById(R.id.btnSendDuplicateOrderUpdate), "sendDupOrderUpdateMainSetting", "4");
    }

    private void setUp(View button, String settingKey, String orderActionId) {
        // No arguments, or no string for the key, gives a null setting.
        SiteSetting setting = getArguments() == null ? null : new Gson().fromJson(getArguments().getString(settingKey), SiteSetting.class);
        // Only "true" in any case, or "1", turns a button on; a missing setting or value, "0" or
        // anything else hides it, which is the opposite default to PrintOptionsDialogFragment.
        boolean enabled = setting != null && ("true".equalsIgnoreCase(setting.value) || "1".equals(setting.value));
        button.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The listener, if set, gets the id before the dialog is dismissed.
        button.setOnClickListener(v -> {
            if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss(orderActionId);
            dismiss();
        });
    }
}
