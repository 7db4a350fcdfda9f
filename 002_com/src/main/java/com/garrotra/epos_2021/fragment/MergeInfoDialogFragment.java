/*
 * Shows which table a merged table is merged with and lets the user unmerge it. Every text comes
 * from the arguments. The negative button only closes the dialog. The positive one reads the table
 * by "tableId", marks it "Vacant" with no merge table, saves it back, closes the dialog and
 * reports "confirm".
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.Table;

/** Says which table a merged table is merged with; its positive button makes the merged table vacant again ("confirm"). */
public class MergeInfoDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_merge_info_fragment, container, false);
        // Arguments are required here: title, info, both button labels and tableId.
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tvTitle)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.tvInfo)).setText(args.getString("info"));
        TextView btnPositive = view.findViewById(R.id.btnConfirm);
        TextView btnNegative = view.findViewById(R.id.btnCancel);
        btnPositive.setText(args.getString("positive_button"));
        btnNegative.setText(args.getString("negative_button"));
        btnNegative.setOnClickListener(v -> dismiss());
        btnPositive.setOnClickListener(v -> {
            Table table = MyApp.getInstance().appDatabase.tableDao().view(args.getString("tableId"));
            // A table that is not found is left alone, but the dialog still closes and answers
            // "confirm".
            if (table != null) {
                table.status = "Vacant";
                table.merge_table_id = null;
                // Written back through insert with its changed status and cleared merge_table_id.
                MyApp.getInstance().appDatabase.tableDao().insert(table);
            }
            dismiss();
            // The listener runs after dismiss; the negative button reaches no listener at all.
            if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss("confirm");
        });
        return view;
    }
}
