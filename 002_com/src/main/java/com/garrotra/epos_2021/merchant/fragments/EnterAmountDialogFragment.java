/*
 * Dialog that asks for one number. onViewCreated fills the title and the current amount from the
 * arguments. Confirm checks that the text, with commas removed, parses as a float, then hands that
 * String to the listener and closes. Cancel hands null to the listener and closes. Invalid input
 * keeps the dialog open with an error on the field.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;

/**
 * Asks for an amount (minimum order, delivery fee/miles, discount, refund). Arguments "amount" (the current value, as text)
 * and "title". The listener gets the value entered as a String (commas removed), or null when cancelled.
 */
public class EnterAmountDialogFragment extends DialogFragment {

    /**
     * Kept as a field because the Confirm handler reads it.
     */
    private AppCompatEditText etAmount;
    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener listener) {
        dialogDismissListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_enter_amount, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String amount = getArguments() != null ? getArguments().getString("amount") : null;
        String title = getArguments() != null ? getArguments().getString("title") : null;
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        MaterialButton btnConfirm = view.findViewById(R.id.btnConfirm);
        MaterialButton btnCancel = view.findViewById(R.id.btnCancel);
        etAmount = view.findViewById(R.id.etAmount);
        if (!Validators.isNullOrEmpty(title)) {
            tvTitle.setText(title);
            etAmount.setHint(title);
        }
        if (!Validators.isNullOrEmpty(amount)) {
            etAmount.setText(amount);
            // Puts the cursor after the existing text, for example at index 4 for "5.00", so
            // typing appends to it.
            etAmount.setSelection(amount.length());
        }

        btnConfirm.setOnClickListener(v -> {
            // Commas are stripped so that grouped input parses: "1,250.50" becomes "1250.50". That
            // stripped text, not a Float, is what the listener receives.
            String value = etAmount.getText().toString().replaceAll(",", "");
            try {
                // Parsed only to validate, and the result is discarded; empty text throws here
                // too.
                Float.parseFloat(value);
            } catch (NumberFormatException e) {
                // The message reuses the title in lower case; for example, the title "Delivery
                // Fee" gives "Please delivery fee".
                etAmount.setError(Validators.isNullOrEmpty(title) ? "Please enter amount" : "Please " + title.toLowerCase());
                return;
            }
            if (dialogDismissListener != null)
                dialogDismissListener.onDialogDismiss(value);
            dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            if (dialogDismissListener != null)
                dialogDismissListener.onDialogDismiss(null);
            dismiss();
        });
    }
}
