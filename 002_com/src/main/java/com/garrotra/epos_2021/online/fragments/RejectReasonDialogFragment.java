/*
 * initViews splits the reasons argument into a list and shows it in an inline adapter whose single
 * selection is selectedReason. A text field appears only when "Other" is chosen. Confirm hands the
 * reason to the listener and then dismisses; Cancel dismisses without calling the listener.
 */
package com.garrotra.epos_2021.online.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.online.base.BaseDialog;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;

import java.util.ArrayList;

/**
 * Asks why an online order is rejected: one of the "reasons" (comma separated), or, for "Other", the text typed.
 * The listener gets the reason; OnlineOrderViewFragment then rejects the order with it.
 */
public class RejectReasonDialogFragment extends BaseDialog {

    private DialogDismissListener dialogDismissListener;
    private final ArrayList<String> reasons = new ArrayList<>();
    /**
     * Null until a card is tapped; it is both the checked card and the value sent on Confirm.
     */
    private String selectedReason;

    public void setDialogDismissListener(DialogDismissListener listener) {
        dialogDismissListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_online_order_reject_reason, container, false);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Each reason is trimmed and empty ones are dropped. For example, "Busy, ,Other" gives
        // [Busy, Other]. A missing argument splits to [""], which leaves the list empty.
        for (String reason : intentExtrasData.getString("reasons", "").split(",")) {
            if (!reason.trim().isEmpty()) reasons.add(reason.trim());
        }
        EditText etOtherReason = view.findViewById(R.id.etOtherReason);
        MaterialButton btnConfirm = view.findViewById(R.id.btnConfirm);
        MaterialButton btnCancel = view.findViewById(R.id.btnCancel);
        RecyclerView rvReasons = view.findViewById(R.id.rvReasons);
        etOtherReason.setVisibility(View.GONE);
        rvReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReasons.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_order_reason, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String reason = reasons.get(position);
                MaterialCardView cvReason = holder.itemView.findViewById(R.id.cvReason);
                ((TextView) holder.itemView.findViewById(R.id.tvReason)).setText(reason);
                // The checked card is chosen by exact string equality with the selection, so
                // repeated reasons would all show as checked.
                cvReason.setChecked(reason.equals(selectedReason));
                cvReason.setOnClickListener(v -> {
                    selectedReason = reason;
                    // The match is case-insensitive, so "other" also shows the text field; any
                    // other choice hides it again.
                    etOtherReason.setVisibility(reason.equalsIgnoreCase("Other") ? View.VISIBLE : View.GONE);
                    // A full refresh re-binds every card, which unchecks the card that was
                    // selected before.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return reasons.size();
            }
        });

        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> {
            // For "Other" the typed text is sent; otherwise the chosen reason is sent. With
            // nothing chosen the reason is null.
            String reason = "Other".equalsIgnoreCase(selectedReason) ? etOtherReason.getText().toString().trim() : selectedReason;
            if (Validators.isNullOrEmpty(reason)) {
                // With nothing chosen, Confirm just returns and shows no message; only an empty
                // "Other" text gets a field error.
                if ("Other".equalsIgnoreCase(selectedReason)) etOtherReason.setError("Please enter reason");
                return;
            }
            // The listener runs before dismiss; without a listener, Confirm only closes the
            // dialog.
            if (dialogDismissListener != null)
                dialogDismissListener.onDialogDismiss(reason);
            dismiss();
        });
        setListeners();
    }
}
