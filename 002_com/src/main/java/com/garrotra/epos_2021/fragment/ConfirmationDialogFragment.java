/*
 * Shows a confirmation dialog whose title, message and two button labels all come from its
 * arguments, and hides any of the four that is missing or empty. onViewCreated fills the views
 * through setTextOrHide and wires both buttons to answer. answer closes the dialog and then
 * reports "confirm" or "cancel" to the listener given through setDialogDismissListener. Without a
 * listener, a button only closes the dialog.
 */
package com.garrotra.epos_2021.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;

/**
 * A title, a message and up to two buttons (made by MyApp.getInstanceConfirmationDialog). The listener gets
 * "confirm" for the first button and "cancel" for the second. A button without a text is not shown.
 * Type 2 marks a warning (title in red).
 */
public class ConfirmationDialogFragment extends DialogFragment {

    /**
     * Kept only in memory, so a dialog that the system rebuilds after a configuration change has
     * no listener until the caller sets one again.
     */
    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called after super.onStart, when the dialog window exists, so the window wraps the
        // inflated layout instead of keeping the dialog's default size.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirmation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments an empty Bundle is used: every text is then null, so all four views
        // are hidden, and the type reads as 0, which leaves the title colour unchanged.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        MaterialButton btnConfirm = view.findViewById(R.id.btnConfirm);
        MaterialButton btnCancel = view.findViewById(R.id.btnCancel);

        setTextOrHide(tvTitle, arguments.getString("title"));
        setTextOrHide(tvMessage, arguments.getString("message"));
        setTextOrHide(btnConfirm, arguments.getString("positive"));
        setTextOrHide(btnCancel, arguments.getString("negative"));
        // Only type 2 changes anything; for example, type 1 or a missing type keeps the layout's
        // title colour.
        if (arguments.getInt("type") == 2) {
            tvTitle.setTextColor(Color.RED);
        }

        btnConfirm.setOnClickListener(v -> answer("confirm"));
        btnCancel.setOnClickListener(v -> answer("cancel"));
    }

    /**
     * A null or empty text, as Validators.isNullOrEmpty judges it, hides the view with GONE so
     * that it takes no space in the layout.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (Validators.isNullOrEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    private void answer(String answer) {
        // The dialog is dismissed before the listener runs; with no listener set, the answer is
        // dropped.
        dismiss();
        if (dialogDismissListener != null) {
            dialogDismissListener.onDialogDismiss(answer);
        }
    }
}
