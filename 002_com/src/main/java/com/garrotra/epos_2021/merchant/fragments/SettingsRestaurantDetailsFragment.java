/*
 * Shows the restaurant's name, phone, login username and description, and lets the merchant edit
 * the description in a bottom sheet. initViews fills the views from the restaurant read at
 * construction. updateViews then re-reads preferences and fills them again. The same updateViews
 * runs when the bottom sheet is dismissed, so after editing the screen shows whatever the stored
 * restaurant holds. The company name view is filled only in initViews, from restaurant_name.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.models.Restaurant;

public class SettingsRestaurantDetailsFragment extends BaseFragment {

    private ImageView ivBack, ivEdit;
    private TextView tvCompanyName, tvRestaurantName, tvEmail, tvPhone, tvDescription;
    /**
     * Replaced by a fresh copy from preferences on every updateViews call, so it follows the
     * stored restaurant rather than this first read.
     */
    private Restaurant loggedInRestaurant = MyApp.getInstance().myPreferences.getRestaurant();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_restaurant_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();

        updateViews();
    }

    private void setListeners() {
        ivBack.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });

        ivEdit.setOnClickListener(view -> {
            // The sheet is seeded with the text currently shown, not the stored value, under the
            // argument "res_description".
            EditRestaurantDescriptionBottomsheet instance = getInstanceEditRestaurantDescription(tvDescription.getText().toString());
            instance.show(getChildFragmentManager(), "edit_description");
            // Whatever the sheet passes back is ignored; the refresh comes from preferences.
            instance.setDialogDismissListener(o -> updateViews());
        });
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {

    }


    private void updateViews() {
        // Re-read on each call, picking up any restaurant saved to preferences since the fragment
        // was created.
        Restaurant restaurant = MyApp.getInstance().myPreferences.getRestaurant();
        loggedInRestaurant = restaurant;
        if (loggedInRestaurant != null) {
            tvRestaurantName.setText(loggedInRestaurant.restaurant_name);
            tvPhone.setText(loggedInRestaurant.restaurant_phone);
            // The email row shows the login username field.
            tvEmail.setText(loggedInRestaurant.username);
            tvDescription.setText(loggedInRestaurant.restaurant_about);
        }
    }

    private void initViews(View view) {
        ivEdit = view.findViewById(R.id.ivEdit);
        tvDescription = view.findViewById(R.id.tvDecription);
        tvCompanyName = view.findViewById(R.id.tvCompanyName);
        tvEmail = view.findViewById(R.id.tvRestaurantEmail);
        tvPhone = view.findViewById(R.id.tvRestaurantPhone);
        tvRestaurantName = view.findViewById(R.id.tvRestaurantName);
        ivBack = view.findViewById(R.id.ivBack);

        if (loggedInRestaurant != null) {
            tvCompanyName.setText(loggedInRestaurant.restaurant_name);
            tvRestaurantName.setText(loggedInRestaurant.restaurant_name);
            tvPhone.setText(loggedInRestaurant.restaurant_phone);
            tvEmail.setText(loggedInRestaurant.username);
            tvDescription.setText(loggedInRestaurant.restaurant_about);
        }
    }

    public EditRestaurantDescriptionBottomsheet getInstanceEditRestaurantDescription(String description) {
        EditRestaurantDescriptionBottomsheet fragment = new EditRestaurantDescriptionBottomsheet();

        Bundle bundle = new Bundle();
        bundle.putString("res_description", description);

        fragment.setArguments(bundle);
        return fragment;
    }

}
