package com.garrotra.epos_2021.online.fragments;

import android.os.Bundle;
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
 * Asks for a password (made by MyApp.getInstanceEnterPassword). The listener gets the password entered,
 * or null when the dialog is cancelled; the caller checks it.
 */
public class EnterPasswordDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;
    private EditText etPassword;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_enter_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        etPassword = view.findViewById(R.id.etPassword);
        MaterialButton btnConfirm = view.findViewById(R.id.btnConfirm);
        MaterialButton btnCancel = view.findViewById(R.id.btnCancel);

        String title = arguments.getString("title");
        tvTitle.setText(Validators.isNullOrEmpty(title) ? "Please enter password" : title);
        String message = arguments.getString("message");
        if (Validators.isNullOrEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }

        btnCancel.setOnClickListener(v -> answer(null));
        btnConfirm.setOnClickListener(v -> {
            String password = etPassword.getText().toString();
            if (Validators.isNullOrEmpty(password)) {
                etPassword.setError("Please enter password");
                return;
            }
            answer(password);
        });
    }

    private void answer(Object answer) {
        dismiss();
        if (dialogDismissListener != null) {
            dialogDismissListener.onDialogDismiss(answer);
        }
    }
}
