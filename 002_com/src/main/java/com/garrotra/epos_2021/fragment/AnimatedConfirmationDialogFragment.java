/*
 * Builds the dialog from its arguments, hiding any text or button whose string is null or empty.
 * Either button first closes the dialog and then hands a fixed answer string to the listener. A
 * listener must be set before a click for the answer to be delivered.
 */
package com.garrotra.epos_2021.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garrotra.R;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;

/**
 * The confirmation shown after a payment (arguments title, info, positive_button, negative_button, type; type 1
 * success, 2 failure in red). The listener gets "confirm" for the first button and "cancel" for the second.
 */
public class AnimatedConfirmationDialogFragment extends DialogFragment {

    /**
     * May stay null; answer then only dismisses the dialog.
     */
    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_animated_confirmation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments count as an empty bundle, so every text is null and hidden, and type
        // reads as 0.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        setTextOrHide(tvTitle, arguments.getString("title"));
        setTextOrHide(view.findViewById(R.id.tvInfo), arguments.getString("info"));
        setTextOrHide(view.findViewById(R.id.btnConfirm), arguments.getString("positive_button"));
        setTextOrHide(view.findViewById(R.id.btnCancel), arguments.getString("negative_button"));
        // Only type 2 turns the title red; any other value, including an absent one read as 0,
        // keeps the layout's colour.
        if (arguments.getInt("type") == 2) {
            tvTitle.setTextColor(Color.RED);
        }
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> answer("confirm"));
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> answer("cancel"));
    }

    /**
     * Buttons pass through here as TextViews; a view hidden here is never shown again, because
     * each dialog inflates a fresh layout.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (Validators.isNullOrEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Dismisses before notifying, so the listener runs with the dialog already asked to close, and
     * can open another screen without it in the way.
     */
    private void answer(String answer) {
        dismiss();
        if (dialogDismissListener != null) {
            dialogDismissListener.onDialogDismiss(answer);
        }
    }
}
