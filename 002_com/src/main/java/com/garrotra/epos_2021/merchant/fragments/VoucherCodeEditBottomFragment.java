/*
 * Bottom sheet form for an online voucher code. onViewCreated decodes the argument into a Voucher,
 * prefills the fields only for an existing voucher, and sets the price/percentage choice. Save
 * validates the code and the numbers, copies every field into that same Voucher object and hands
 * it to the listener before closing. A failed check shows an error on the form and keeps it open.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.merchant.models.Voucher;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;

/**
 * Adds or edits an online voucher code (argument "voucher": the Voucher as JSON, "null" for a new one).
 * The listener gets the Voucher filled in; SettingsVoucherCodesFragment sends the list to the server.
 */
public class VoucherCodeEditBottomFragment extends BottomSheetDialogFragment {

    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener listener) {
        dialogDismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_voucher, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gson returns null both for a missing string and for the JSON text "null", so either case
        // leads to a new Voucher below.
        Voucher found = getArguments() != null ? new Gson().fromJson(getArguments().getString("voucher"), Voucher.class) : null;
        Voucher voucher = found != null ? found : new Voucher();
        EditText etCode = view.findViewById(R.id.etCode);
        EditText etOfferValue = view.findViewById(R.id.etOfferValue);
        EditText etMinimumOrderAmount = view.findViewById(R.id.etMinimumOrderAmount);
        EditText etValidFrom = view.findViewById(R.id.etValidFrom);
        EditText etValidTo = view.findViewById(R.id.etValidTo);
        RadioButton rbPercentage = view.findViewById(R.id.rbPercentage);
        RadioButton rbPrice = view.findViewById(R.id.rbPrice);
        MaterialButton btnSave = view.findViewById(R.id.btnSave);

        // A new voucher starts with blank fields rather than showing the numeric defaults.
        if (found != null) {
            etCode.setText(voucher.voucher_code);
            etOfferValue.setText(String.valueOf(voucher.offer_value));
            etMinimumOrderAmount.setText(String.valueOf(voucher.minimum_value));
            etValidFrom.setText(voucher.voucher_from);
            etValidTo.setText(voucher.voucher_to);
        }
        // Price is chosen only when offer_mode equals "price" ignoring case; anything else,
        // including a new voucher, selects percentage.
        rbPrice.setChecked("price".equalsIgnoreCase(voucher.offer_mode));
        rbPercentage.setChecked(!rbPrice.isChecked());

        btnSave.setOnClickListener(v -> {
            // The code is required, and whitespace alone counts as empty.
            if (Validators.isNullOrEmpty(etCode.getText().toString().trim())) {
                etCode.setError("Please enter voucher code");
                return;
            }
            try {
                voucher.offer_value = Float.parseFloat(etOfferValue.getText().toString());
                String minimum = etMinimumOrderAmount.getText().toString();
                // A blank minimum means 0; for example, offer "10" with an empty minimum saves
                // offer_value 10.0 and minimum_value 0.0.
                voucher.minimum_value = Validators.isNullOrEmpty(minimum) ? 0 : Float.parseFloat(minimum);
            } catch (NumberFormatException e) {
                // A bad minimum amount also lands here, so its error is shown on the offer value
                // field.
                etOfferValue.setError("Please enter offer value");
                return;
            }
            voucher.voucher_code = etCode.getText().toString().trim();
            // Stored as "price" or "percentage", which VouchersAdapter reads to choose between
            // currency and percent display.
            voucher.offer_mode = rbPrice.isChecked() ? "price" : "percentage";
            // Dates are kept as the trimmed text typed, with no format check.
            voucher.voucher_from = etValidFrom.getText().toString().trim();
            voucher.voucher_to = etValidTo.getText().toString().trim();
            if (dialogDismissListener != null)
                dialogDismissListener.onDialogDismiss(voucher);
            dismiss();
        });
    }
}
