/*
 * Shows a non-cancelable dialog that asks either for a money amount or for a split count, chosen
 * by the isFromCount argument. Arguments read in onViewCreated set the mode, title, reference
 * amount and starting count before the views are filled. In amount mode the field is prefilled
 * with the formatted amount, reformatted while typing, and confirming requires a value above zero
 * and no more than the rounded amount. Confirm passes the parsed number to the listener and Cancel
 * passes null, and both then dismiss.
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
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.MoneyTextWatcher;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.DialogDismissListenerCharge;

public class EnterAmountSplitDialogFragment extends DialogFragment {

    private AppCompatEditText etAmount;
    private MaterialButton btnConfirm;
    private MaterialButton btnCancel;
    private DialogDismissListenerCharge dialogDismissListener;
    private float amount;
    private String title;
    private boolean isFromCount;
    /**
     * Starting value for count mode; stays 1 when there are no arguments or no split_count key.
     */
    private int split_count = 1;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cancel is turned off here so back presses and outside touches cannot close the dialog;
        // only the two buttons dismiss it.
        getDialog().setCancelable(false);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setDialogDismissListener(DialogDismissListenerCharge listener) {
        dialogDismissListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_enter_amount, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (getArguments() != null) {
                // Missing keys fall back to amount 0, amount mode and a count of 1.
                amount = getArguments().getFloat("amount", 0);
                title = getArguments().getString("title");
                isFromCount = getArguments().getBoolean("isFromCount", false);
                split_count = getArguments().getInt("split_count", 1);
            }
            initViews(view);
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            btnConfirm = view.findViewById(R.id.btnConfirm);
            btnCancel = view.findViewById(R.id.btnCancel);
            etAmount = view.findViewById(R.id.etAmount);
            if (!isFromCount) {
                if (!Validators.isNullOrEmpty(title)) {
                    // In amount mode the heading shows the title immediately followed by the
                    // formatted amount, while the hint shows the title alone.
                    tvTitle.setText(title + MyApp.df.format(amount));
                    etAmount.setHint(title);
                }
                etAmount.setText(MyApp.df.format(amount));
            } else {
                if (!Validators.isNullOrEmpty(title)) {
                    tvTitle.setText(title);
                    etAmount.setHint(title);
                }
                etAmount.setText(split_count + "");
            }
            // Places the cursor after the prefilled text so typing continues from the end.
            etAmount.setSelection(etAmount.getText().toString().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            if (!isFromCount) {
                // The money watcher is attached only in amount mode, so count text is left
                // unformatted.
                etAmount.addTextChangedListener(new MoneyTextWatcher(etAmount));
            }
            btnConfirm.setOnClickListener(v -> {
                etAmount.setError(null);
                // An empty field takes its error text from the title: count mode uses the
                // lowercased title alone, amount mode prefixes Please, and no title gives a fixed
                // prompt.
                if (Validators.isNullOrEmpty(etAmount.getText().toString())) {
                    if (!Validators.isNullOrEmpty(title)) {
                        if (isFromCount) {
                            etAmount.setError("" + title.toLowerCase());
                        } else {
                            etAmount.setError("Please " + title.toLowerCase());
                        }
                    } else {
                        etAmount.setError("Please enter amount");
                    }
                } else if (isFromCount || (Float.parseFloat(etAmount.getText().toString().replaceAll(",", "")) > 0 && Float.parseFloat(etAmount.getText().toString().replaceAll(",", "")) <= MyApp.getInstance().roundTo(amount))) {
                    // amounts must be positive and not exceed the rounded total
                    if (dialogDismissListener != null) {
                        // Commas are stripped before parsing, e.g. 1,250.50 becomes 1250.5; in
                        // count mode no range check runs, so any parseable number is passed on as
                        // a float.
                        dialogDismissListener.onDialogDismiss(Float.parseFloat(etAmount.getText().toString().replaceAll(",", "")), "");
                    }
                    dismiss();
                } else {
                    // A value out of range shows the same title-plus-amount text as the heading,
                    // reminding the user of the limit.
                    etAmount.setError(title + MyApp.df.format(amount));
                }

            });

            btnCancel.setOnClickListener(v -> {
                if (dialogDismissListener != null) {
                    // A null value tells the listener the entry was cancelled rather than
                    // confirmed.
                    dialogDismissListener.onDialogDismiss(null, "");
                }
                dismiss();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeStatus() {

    }

}
