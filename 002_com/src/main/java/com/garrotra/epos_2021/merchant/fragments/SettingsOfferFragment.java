/*
 * Shows the offer settings menu and routes taps to its sub-screens. Tapping the automatic discount
 * row or the discount codes row replaces this fragment with the matching settings fragment, in the
 * same container, and records the change on the back stack. The back chip, or system back, then
 * pops that entry and returns here. initViews must run before setListeners, because the handlers
 * are attached to the views it looks up.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.chip.Chip;
import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;

public class SettingsOfferFragment extends BaseFragment {

    private Chip chipBack;
    private LinearLayout llAutoDiscount, llDiscountCodes;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_restaurant_offers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
    }

    private void setListeners() {
        llAutoDiscount.setOnClickListener(view -> {
            // getId() is the container this fragment occupies, so the new screen takes its place;
            // addToBackStack lets a back press restore this menu. Both rows use the same tag,
            // "Offers".
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(getId(), new SettingsAutoDiscountFragment(), "Offers");
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        });

        llDiscountCodes.setOnClickListener(view -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(getId(), new SettingsVoucherCodesFragment(), "Offers");
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        });

        chipBack.setOnClickListener(view -> getActivity().onBackPressed());
    }

    private void initViews(View view) {
        llDiscountCodes = view.findViewById(R.id.llDiscountCode);
        llAutoDiscount = view.findViewById(R.id.llAutoDiscount);
        chipBack = view.findViewById(R.id.chipBack);
    }
}
