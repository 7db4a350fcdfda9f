/*
 * Dialog offering six fixed subjects plus "other" as radio buttons. It preselects the button whose
 * text matches the "selected_subject" argument, ignoring case, and falls back to "other". On
 * confirm it passes the checked button's text to the dismiss listener and closes, or shows a toast
 * if nothing is checked.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.online.base.BaseDialog;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.utils.ToastUtils;

public class SettingsFeedbackSubjectBottomSheetFragment extends BaseDialog {
    private RadioButton rb1, rb2, rb3, rb4, rb5, rb6, rbOther;
    /**
     * Subject passed in by the caller; when null no button is preselected.
     */
    private String selectedSubject;
    private MaterialButton btnConfirm;
    /**
     * Text of the button chosen on confirm, which is what the listener receives.
     */
    private String subject;
    /**
     * Optional; when it is null, confirm still dismisses the dialog without reporting a choice.
     */
    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback_subject, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shrinks the dialog window to its content; getDialog() must already exist when the view
        // is created.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        // updateViews reads the radio buttons and selectedSubject, so both have to be set before
        // this point.
        updateViews();
        setListners();
    }

    /**
     * Handles intents and its extras
     */
    @Override
    protected void manageIntents() {
        super.manageIntents();
        if (getArguments() != null) {
            // Reads the preselected subject from the "selected_subject" argument.
            selectedSubject = getArguments().getString("selected_subject");
        }
    }


    /**
     * Update views here
     */
    private void updateViews() {
        if (selectedSubject != null) {
            // Checked in order rb1 to rb6; any non-null subject that matches none, such as one
            // typed under "other", checks rbOther.
            if (selectedSubject.equalsIgnoreCase(rb1.getText().toString())) {
                rb1.setChecked(true);
            } else if (selectedSubject.equalsIgnoreCase(rb2.getText().toString())) {
                rb2.setChecked(true);
            } else if (selectedSubject.equalsIgnoreCase(rb3.getText().toString())) {
                rb3.setChecked(true);
            } else if (selectedSubject.equalsIgnoreCase(rb4.getText().toString())) {
                rb4.setChecked(true);
            } else if (selectedSubject.equalsIgnoreCase(rb5.getText().toString())) {
                rb5.setChecked(true);
            } else if (selectedSubject.equalsIgnoreCase(rb6.getText().toString())) {
                rb6.setChecked(true);
            } else {
                rbOther.setChecked(true);
            }
        }
    }

    /**
     * Set listeners here
     */
    private void setListners() {
        // Base dialog listeners are set first, then the confirm button.
        super.setListeners();
        try {
            btnConfirm.setOnClickListener(v -> {
                // At least one of the seven buttons must be checked, or only a toast is shown and
                // the dialog stays open.
                if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked() || rb5.isChecked() || rb6.isChecked() || rbOther.isChecked()) {

                    // The first checked button in order rb1 to rbOther gives the subject.
                    if (rb1.isChecked()) {
                        subject = rb1.getText().toString();
                    } else if (rb2.isChecked()) {
                        subject = rb2.getText().toString();
                    } else if (rb3.isChecked()) {
                        subject = rb3.getText().toString();
                    } else if (rb4.isChecked()) {
                        subject = rb4.getText().toString();
                    } else if (rb5.isChecked()) {
                        subject = rb5.getText().toString();
                    } else if (rb6.isChecked()) {
                        subject = rb6.getText().toString();
                    } else {
                        subject = rbOther.getText().toString();
                    }
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss(subject);
                    }
                    // Dismissed only after the listener has been told the subject.
                    dismiss();
                } else {
                    ToastUtils.makeToast(getActivity(), "Please Select one option");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // ivClose is an inherited field; it is looked up here on this layout.
        ivClose = view.findViewById(R.id.ivClose);

        rb1 = view.findViewById(R.id.rb1);
        rb2 = view.findViewById(R.id.rb2);
        rb3 = view.findViewById(R.id.rb3);
        rb4 = view.findViewById(R.id.rb4);
        rb5 = view.findViewById(R.id.rb5);
        rb6 = view.findViewById(R.id.rb6);
        rbOther = view.findViewById(R.id.rbOther);

        // The confirm button's layout id is btnSend.
        btnConfirm = view.findViewById(R.id.btnSend);
    }
}
