/*
 * Asks for a new password in a dialog and returns it through the listener. onViewCreated fills the
 * title and message from the "title" and "info" arguments and masks the input field. It then wires
 * the buttons: confirm answers the trimmed password only when it is not empty, and cancel answers
 * null. Unlike the other dialogs here, both buttons call the listener before dismiss.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;

/**
 * Asks for a new password (ChangePasswordFragment). Arguments "title" and "info"; the listener gets the password
 * entered, or null when cancelled.
 */
public class EnterNewPasswordFragment extends DialogFragment {

    /**
     * Receives either the entered password or null, so a null answer is the only sign that the
     * user cancelled.
     */
    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener listener) {
        dialogDismissListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_enter_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments Bundle leaves every text null, and setError(null) clears an error
        // instead of showing one, so an empty entry then does nothing visible.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        EditText etPassword = view.findViewById(R.id.etPassword);
        MaterialButton btnConfirm = view.findViewById(R.id.btnConfirm);
        MaterialButton btnCancel = view.findViewById(R.id.btnCancel);
        tvTitle.setText(args.getString("title"));
        tvMessage.setText(args.getString("info"));
        // The text class combined with the password variation masks the typed characters; the
        // variation takes effect only together with its class.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        btnConfirm.setOnClickListener(v -> {
            // Trimmed first, so "  abc " is answered as "abc" and input made only of spaces counts
            // as empty.
            String password = etPassword.getText().toString().trim();
            if (Validators.isNullOrEmpty(password)) {
                // On empty input the dialog stays open and shows the "info" text as the field's
                // error.
                etPassword.setError(args.getString("info"));
                return;
            }
            // Reached only after the empty check has passed, so the listener never gets an empty
            // password from this button.
            if (dialogDismissListener != null)
                dialogDismissListener.onDialogDismiss(password);
            dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            if (dialogDismissListener != null)
                dialogDismissListener.onDialogDismiss(null);
            dismiss();
        });
    }
}
