/*
 * Shows the opening-hours menu for the stored restaurant and hides the rows for services it does
 * not offer. The restaurant is read from preferences once, when the fragment object is built, so
 * changes saved later are not seen until a new instance is made. After initViews binds the views,
 * the listener setup sets each row's visibility and wires it to open its hours editor on the back
 * stack.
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
import com.garrotra.epos_2021.models.Restaurant;

public class SettingsOpeningHoursFragment extends BaseFragment {

    private Chip chipBack;
    private LinearLayout llDeliveryHours, llCollectionHours;
    /**
     * Read at construction, before any view exists; it is the only source for the delivery and
     * pickup flags checked below.
     */
    private Restaurant loggedInRestaurant = myPreferences.getRestaurant();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_openinghours, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setLinteners();
    }

    private void setLinteners() {
        chipBack.setOnClickListener(view -> getActivity().onBackPressed());

        // Only a case-insensitive "yes" shows the row; any other value, such as "no", sets it to
        // GONE, so it takes no space and cannot be tapped.
        if (loggedInRestaurant.restaurant_delivery.equalsIgnoreCase("yes")) {
            llDeliveryHours.setVisibility(View.VISIBLE);
        } else {
            llDeliveryHours.setVisibility(View.GONE);
        }

        if (loggedInRestaurant.restaurant_pickup.equalsIgnoreCase("yes")) {
            llCollectionHours.setVisibility(View.VISIBLE);
        } else {
            llCollectionHours.setVisibility(View.GONE);
        }

        // Replaces this screen in its container; the back stack entry lets back return to this
        // menu.
        llDeliveryHours.setOnClickListener(view -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(getId(), new SettingsDeliveryHoursFragment(), "DeliveryHours");
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        });

        llCollectionHours.setOnClickListener(view -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(getId(), new SettingsCollectionHoursFragment(), "CollectionHours");
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        });
    }

    private void initViews(View view) {
        llDeliveryHours = view.findViewById(R.id.llDeliveryHours);
        llCollectionHours = view.findViewById(R.id.llCollectionHours);
        chipBack = view.findViewById(R.id.chipBack);
    }
}
