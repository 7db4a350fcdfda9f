/*
 * Shows a customer's name and phone from the arguments, and returns "call" or "compose" to the
 * listener when the matching control is tapped, closing the dialog first.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;

/** The chat's customer (arguments customer_name, customer_phone): call them, or start a chat about another order ("compose"). */
public class UserDetailsDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_info, container, false);
        // With no arguments an empty Bundle is read, so both fields show nothing.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.tvName)).setText(arguments.getString("customer_name"));
        ((TextView) view.findViewById(R.id.tvMobile)).setText(arguments.getString("customer_phone"));
        view.findViewById(R.id.btnCall).setOnClickListener(v -> answer("call"));
        view.findViewById(R.id.cvCompose).setOnClickListener(v -> answer("compose"));
        return view;
    }

    /**
     * Dismisses before calling the listener, which may be unset; in that case a tap only closes
     * the dialog.
     */
    private void answer(String result) {
        dismiss();
        if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss(result);
    }
}
