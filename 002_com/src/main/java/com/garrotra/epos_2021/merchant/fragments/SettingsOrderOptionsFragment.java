/*
 * Lets the merchant open the order requirement and delivery fee settings, and switch online
 * ordering on or off behind a password prompt. Toggling the switch does not change the setting
 * directly. It opens a password dialog told which setting ("online_order") and which value ("Yes"
 * or "No") is wanted. When the dialog is dismissed, the switch is reset from the restaurant stored
 * in preferences, so afterwards it shows the stored state rather than the user's toggle. initViews
 * sets the switch before setListeners attaches the listener, so that first setChecked opens no
 * dialog.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.chip.Chip;
import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;

public class SettingsOrderOptionsFragment extends BaseFragment {

    private Chip chipBack;
    private LinearLayout llDeliveryFee, llOrderRequirements;
    private SwitchCompat switchCompat;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_order_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
    }

    private void setListeners() {

        chipBack.setOnClickListener(view -> getActivity().onBackPressed());

        llOrderRequirements.setOnClickListener(view -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(getId(), new SettingsOrderRequirementFragment(), "Order requirements");
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        });

        llDeliveryFee.setOnClickListener(view -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(getId(), new SettingsDeliveryFeesFragment(), "Order requirements");
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        });

        switchCompat.setOnCheckedChangeListener(checkedChangeListener);
    }

    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            EnterPasswordDialogFragment instanceDialogFragment = getInstanceDialogFragment("online_order", b ? "Yes" : "No");
            instanceDialogFragment.show(getChildFragmentManager(), "enter_password");
            // Not cancelable, so back or an outside tap cannot close it; the dialog's own
            // dismissal triggers the resync below.
            instanceDialogFragment.setCancelable(false);
            instanceDialogFragment.setDialogDismissListener(changeOrderAcceptingStatusDialogListener);
        }
    };
    DialogDismissListener changeOrderAcceptingStatusDialogListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object o) {
            // The listener is detached while the switch is reset, because setChecked fires
            // onCheckedChanged and would open another password dialog. It is reattached afterwards
            // for the next toggle.
            switchCompat.setOnCheckedChangeListener(null);
            updateOrderTakingStatus();
            switchCompat.setOnCheckedChangeListener(checkedChangeListener);
        }
    };


    private void updateOrderTakingStatus() {
        // Checked only when the stored online_order equals "Yes" ignoring case: "YES" checks it,
        // while "No" or any other text unchecks it. Preferences are read afresh on each call.
        switchCompat.setChecked(myPreferences.getRestaurant().online_order.equalsIgnoreCase("Yes") ? true : false);
    }


    private void initViews(View view) {
        llDeliveryFee = view.findViewById(R.id.llDeliveryFee);
        llOrderRequirements = view.findViewById(R.id.llOrderRequirements);
        chipBack = view.findViewById(R.id.chipBack);
        switchCompat = view.findViewById(R.id.switchOrders);
        updateOrderTakingStatus();
    }


    public EnterPasswordDialogFragment getInstanceDialogFragment(String for_what, String yes_no) {
        // The two values travel in the dialog's argument Bundle under "for_what" and "yes_no", so
        // they come back if the dialog is recreated.
        EnterPasswordDialogFragment fragment = new EnterPasswordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("for_what", for_what);
        bundle.putString("yes_no", yes_no);
        fragment.setArguments(bundle);
        return fragment;
    }

}
