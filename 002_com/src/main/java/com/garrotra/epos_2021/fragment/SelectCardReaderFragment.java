/*
 * Lists the card readers of the logged-in admin's selected business and reports the tapped reader
 * through a DialogDismissListener. The saved default reader is read from preferences before the
 * views are built, so the adapter can highlight it by id.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.CardReaderAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.BusinessCardReader;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;

public class SelectCardReaderFragment extends BaseFragment {

    private DialogDismissListener dialogDismissListener;
    private MaterialButton btnConfirm;
    private MaterialButton btnCancel;
    private ArrayList<Object> cardReaders = new ArrayList<>();
    /**
     * Starts as the saved default, which may be null, and is replaced by each tapped reader.
     */
    private BusinessCardReader selectedCardReader;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_cardreader, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            selectedCardReader = MyApp.getInstance().myPreferences.getDefaultCardReader();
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

            RecyclerView recyclerView = view.findViewById(R.id.rvCardReaders);

            // Both buttons are hidden here, so in this code a choice is reported straight from the
            // list tap rather than through Confirm.
            btnConfirm.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);

            // The business's readers are added to the field list passed to the adapter; the list's
            // element type is Object, so the tap handler checks each item's type.
            cardReaders.addAll(MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.card_readers);
            CardReaderAdapter adapter = new CardReaderAdapter(cardReaders, (i, o) -> {
                // Taps on items that are not a BusinessCardReader are ignored; a reader tap is
                // reported at once, with no confirm step.
                if (o instanceof BusinessCardReader) {
                    selectedCardReader = (BusinessCardReader) o;
                    if (dialogDismissListener != null)
                        dialogDismissListener.onDialogDismiss(selectedCardReader);
                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

            // Highlights the default reader by id and enables Confirm; with no default, no row is
            // marked.
            if (selectedCardReader != null) {
                adapter.selectedId = selectedCardReader.id;
                adapter.notifyDataSetChanged();
                btnConfirm.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            btnConfirm.setOnClickListener(view -> {
                // Confirm shows a snackbar instead of reporting when nothing is selected, while
                // Cancel always reports null.
                if (selectedCardReader == null) {
                    ToastUtils.makeSnackToast(getActivity(), "Please select card reader");
                    return;
                }
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss(selectedCardReader);
            });

            btnCancel.setOnClickListener(view -> {
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss(null);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
