/*
 * Shows a dialog listing order items grouped under labels, built from a JSON argument, and reports
 * the user's choice to a listener. The "info" argument both selects which quantity each line shows
 * and is the value passed back on confirm, while cancel passes "cancel". Because the dialog cannot
 * be cancelled, one of its two buttons must close it.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrotra.R;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemNotSendInKitchen extends DialogFragment {

    private TextView tvTitle, tvInfo, tcItemDetail;
    private MaterialButton btnConfirm, btnCancel;
    private String title, info, item_detail_text;
    /**
     * Receives either the info argument or "cancel". When it is null, the buttons only dismiss the
     * dialog.
     */
    private DialogDismissListener dialogDismissListener;

    public ItemNotSendInKitchen() {
    }

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Not cancellable, so the back key and outside touches leave it open. The window fills the
        // height and wraps its content horizontally.
        getDialog().setCancelable(false);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_item_not_send, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The arguments must be present. Otherwise this line throws, and the catch below skips
            // setting up the views and listeners.
            title = getArguments().getString("title");
            info = getArguments().getString("info");
            item_detail_text = getArguments().getString("item_detail_text");

            initViews(view);
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initViews(View view) {
        try {
            btnConfirm = view.findViewById(R.id.btnConfirm);
            btnCancel = view.findViewById(R.id.btnCancel);
            tvInfo = view.findViewById(R.id.tvInfo);
            tvTitle = view.findViewById(R.id.tvTitle);
            tcItemDetail = view.findViewById(R.id.tcItemDetail);

            Log.e("item_detail_text", "item_detail_text " + item_detail_text);

            // With no detail text, the item list keeps whatever the layout inflates.
            if (!Validators.isNullOrEmpty(item_detail_text)) {
                Gson gson = new Gson();
                // Expects a JSON object that maps each label to an array of order items, for
                // example {"Table 4":[...]}.
                HashMap<String, List<OrderItem>> obj = gson.fromJson(item_detail_text, new TypeToken<HashMap<String, List<OrderItem>>>() {
                }.getType());
                StringBuilder sb = new StringBuilder();
                // HashMap does not keep insertion order, so the groups can appear in a different
                // order than in the JSON.
                for (Map.Entry<String, List<OrderItem>> orderItem : obj.entrySet()) {
                    // Each group becomes a header line, followed by one indented line per item.
                    sb.append(orderItem.getKey()).append(": \n");
                    for (OrderItem item : orderItem.getValue()) {
                        // When info is "1", every item is listed with its full quantity, for
                        // example "  2x  Burger". Otherwise only the sent_to_kitchen_quantity is
                        // shown, and items with zero are left out.
                        if (info != null && info.equals("1")) {
                            sb.append("  ").append(item.quantity).append("x  ").append(item.product_short_name).append("\n");
                        } else {
                            if (item.sent_to_kitchen_quantity > 0) {
                                sb.append("  ").append(item.sent_to_kitchen_quantity).append("x  ").append(item.product_short_name).append("\n");
                            }
                        }
                    }
                }
                tcItemDetail.setText(sb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            btnConfirm.setOnClickListener(view -> {
                if (dialogDismissListener != null) {
                    // Echoes info back, so the host can tell which case it opened the dialog for.
                    dialogDismissListener.onDialogDismiss(info);
                }
                dismiss();
            });
            btnCancel.setOnClickListener(view -> {
                if (dialogDismissListener != null) {
                    // Cancel always reports "cancel", whatever the info argument was.
                    dialogDismissListener.onDialogDismiss("cancel");
                }
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
