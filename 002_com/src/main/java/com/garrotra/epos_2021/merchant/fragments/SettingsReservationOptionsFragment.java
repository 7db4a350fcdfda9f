/*
 * Turns table reservations on or off behind a password prompt. Toggling the switch changes nothing
 * by itself; it opens a password dialog with "booking_status" and the requested "Yes" or "No".
 * When that dialog is dismissed, the switch is reset from the restaurant stored in preferences, so
 * afterwards it shows the stored state. initViews sets the initial state before setListeners
 * attaches the listener, so loading the screen opens no dialog.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.chip.Chip;
import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;

public class SettingsReservationOptionsFragment extends BaseFragment {

    private Chip chipBack;
    private SwitchCompat switchCompat;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_reservation_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
    }

    private void initViews(View view) {
        chipBack = view.findViewById(R.id.chipBack);
        switchCompat = view.findViewById(R.id.switchReservations);

        updateReservationStatus();
    }

    private void setListeners() {
        chipBack.setOnClickListener(view -> getActivity().onBackPressed());
        switchCompat.setOnCheckedChangeListener(checkedChangeListener);
    }

    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            EnterPasswordDialogFragment instanceDialogFragment = getInstanceDialogFragment("booking_status", b ? "Yes" : "No");
            instanceDialogFragment.show(getChildFragmentManager(), "enter_password");
            // Not cancelable by back or an outside tap; the dialog's dismiss callback drives the
            // resync below.
            instanceDialogFragment.setCancelable(false);
            instanceDialogFragment.setDialogDismissListener(changeOrderAcceptingStatusDialogListener);
        }
    };
    DialogDismissListener changeOrderAcceptingStatusDialogListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object o) {
            // Detached during the reset, because setChecked would otherwise fire onCheckedChanged
            // and open a second password dialog.
            switchCompat.setOnCheckedChangeListener(null);
            updateReservationStatus();
            switchCompat.setOnCheckedChangeListener(checkedChangeListener);
        }
    };


    private void updateReservationStatus() {
        // Case-insensitive match on "Yes": "yes" checks the switch, while "No" or any other text
        // unchecks it. It reads preferences afresh on each call rather than using a cached
        // restaurant.
        switchCompat.setChecked(myPreferences.getRestaurant().booking_status.equalsIgnoreCase("Yes") ? true : false);
    }

    public EnterPasswordDialogFragment getInstanceDialogFragment(String for_what, String yes_no) {
        // The arguments go in the Bundle so the dialog gets them back if it is recreated.
        EnterPasswordDialogFragment fragment = new EnterPasswordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("for_what", for_what);
        bundle.putString("yes_no", yes_no);
        fragment.setArguments(bundle);
        return fragment;
    }


}
