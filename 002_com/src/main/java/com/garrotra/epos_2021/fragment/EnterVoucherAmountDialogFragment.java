/*
 * Lets the user type an amount for a voucher setting and returns it as text. onViewCreated shows
 * the title and info from the arguments and prefills the field with the current "value" when that
 * is above zero. On confirm the dialog closes and hands the trimmed text to the listener; cancel
 * closes without any answer.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;

/**
 * Asks for an amount of a voucher (voucher amount, minimum order amount): title and info from the arguments,
 * the current "value" prefilled. The listener gets the typed amount as a String on confirm.
 */
public class EnterVoucherAmountDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_enter_voucher_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.tvTitle)).setText(arguments.getString("title"));
        ((TextView) view.findViewById(R.id.tvInfo)).setText(arguments.getString("info"));
        EditText etAmount = view.findViewById(R.id.etAmount);
        // getFloat returns 0 for a missing key, so a missing value, 0 or a negative value leaves
        // the field empty; a value such as 12.5 is shown as MyApp.df formats it.
        if (arguments.getFloat("value") > 0) etAmount.setText(MyApp.df.format(arguments.getFloat("value")));
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // Nothing is parsed or checked here: the text goes out as typed, trimmed, so an empty
            // field answers "".
            dismiss();
            if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss(etAmount.getText().toString().trim());
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }
}
