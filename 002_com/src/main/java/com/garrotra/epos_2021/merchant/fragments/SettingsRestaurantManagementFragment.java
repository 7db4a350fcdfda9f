/*
 * Shows the restaurant management settings menu and opens a sub-screen for each tapped row by
 * swapping fragments inside the settings container. The restaurant read from preferences decides
 * whether the order options row is offered, and the pre-order row is hidden in every case. Each
 * row's click handler adds its swap to the back stack, so pressing back returns to this menu.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.models.Restaurant;

public class SettingsRestaurantManagementFragment extends BaseFragment {

    private LinearLayout llDineinOptions, llOpeningHours, llOrderOptions, llOffers, llReservationOptions;
    /**
     * Read once when the fragment object is created, so initViews sees the stored restaurant as it
     * was at construction; it may be null, which hides the order options row.
     */
    private Restaurant restaurant = myPreferences.getRestaurant();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_restaurant_management, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setListeners runs, since the listeners are attached to the
        // fields that initViews fills.
        initViews(view);
        setListeners();
    }

    private void setListeners() {

        llOpeningHours.setOnClickListener(view -> {
            // Opening hours replaces whatever sits in nav_setting_fragment, while the other rows
            // replace the container holding this fragment through getId(); every row uses the same
            // back stack name.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.nav_setting_fragment, new SettingsOpeningHoursFragment(), "order_option");
            transaction.addToBackStack("can_go_back");
            transaction.commit();

        });

        llOrderOptions.setOnClickListener(view -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(getId(), new SettingsOrderOptionsFragment(), "Order options");
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        });

        llReservationOptions.setOnClickListener(view -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(getId(), new SettingsReservationOptionsFragment(), "Reservation options");
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        });

        llDineinOptions.setOnClickListener(view -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(getId(), new SettingsDineinOptionsFragment(), "Dine in options");
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        });

        llOffers.setOnClickListener(view -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(getId(), new SettingsOfferFragment(), "Offers");
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        });
    }

    private void initViews(View view) {
        llOpeningHours = view.findViewById(R.id.llOpeningHours);
        llOrderOptions = view.findViewById(R.id.llOrderOptions);
        // The pre-order row is looked up only so it can be hidden; it gets no click handler.
        LinearLayout llPreOrderOptions = view.findViewById(R.id.llPreOrderOptions);
        llDineinOptions = view.findViewById(R.id.llDineinOptions);
        llOffers = view.findViewById(R.id.llOffers);
        llReservationOptions = view.findViewById(R.id.llReservationOptions);

        llPreOrderOptions.setVisibility(View.GONE);
        // Order options appear only when a restaurant is stored and its delivery flag equals yes
        // in any letter case, e.g. "YES" shows the row and "no" hides it.
        if (restaurant != null && restaurant.restaurant_delivery.equalsIgnoreCase("yes"))
            llOrderOptions.setVisibility(View.VISIBLE);
        else
            llOrderOptions.setVisibility(View.GONE);
    }
}
