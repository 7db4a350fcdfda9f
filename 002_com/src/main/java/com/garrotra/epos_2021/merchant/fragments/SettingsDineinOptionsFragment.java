/*
 * Dine-in settings screen with switches for dine-in orders, tips and cash. The first state comes
 * from the restaurant cached in preferences. The cash switch is only derived from the "cod"
 * payment method's dine-in status. Toggling orders or tips writes straight into the cached object,
 * and Update posts those two flags as form fields and saves the object back to preferences on
 * success.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.merchant.models.RestaurantPaymentMethod;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Restaurant;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingsDineinOptionsFragment extends BaseFragment {
    private SwitchCompat switchCod, switchOrders, switchTips;
    private MaterialButton btnUpdate;
    private Chip chipBack;
    private LinearLayout llMainLayout, llLoading;
    /**
     * Cached copy that the switch listeners change before any request; it goes back to preferences
     * only after a successful update.
     */
    private Restaurant loggedInRestaurant = myPreferences.getRestaurant();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_dinein_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // updateViews runs before setListeners, so its setChecked calls start no listener.
        updateViews();
        setListeners();
    }

    private void setListeners() {
        // Flags change only in memory; nothing is sent until Update is pressed.
        switchOrders.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            loggedInRestaurant.dine_in = isChecked;
        });
        switchTips.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            loggedInRestaurant.gratuity = isChecked;
        });
        btnUpdate.setOnClickListener(v -> {
            // Form body with the booleans sent as "1"/"0". user_id comes from myApp.restaurant_id,
            // while the URL uses loggedInRestaurant.id. The cash switch state is not sent.
            HashMap<String, String> params = new HashMap<>();
            params.put("action", "EditStoreAllDetail");
            params.put("user_id", myApp.restaurant_id);
            params.put("gratuity", loggedInRestaurant.gratuity ? "1" : "0");
            params.put("dine_in", loggedInRestaurant.dine_in ? "1" : "0");
            updateDetails(params);
        });
        chipBack.setOnClickListener(v -> getActivity().onBackPressed());
    }

    private void updateDetails(HashMap<String, String> params) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));
            }
            AndroidNetworking.post(ApiEndPoints.restaurant_details + loggedInRestaurant.id)
                    .addBodyParameter(params).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                    }
                    ToastUtils.showSnackBar(getActivity(), llMainLayout, "Details updated");
                    // Saves the local object, not the response body.
                    myPreferences.saveRestaurant(loggedInRestaurant);
                }

                @Override
                public void onError(ANError anError) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                    }
                    // A 400 shows the server's message; any other failure shows a generic
                    // snackbar.
                    if (anError.getErrorCode() == 400) {
                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                        ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                    } else {
                        ToastUtils.showSnackBar(getActivity(), llMainLayout, "Something went wrong!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateViews() {

        //set tips initial state
        switchTips.setChecked(loggedInRestaurant.gratuity);
        //set dine in initial state
        switchOrders.setChecked(loggedInRestaurant.dine_in);

        //set cash on dine in initial state
        boolean hasPos = false;
        // Any "cod" entry with dinein_android_status "y" turns the switch on. Example: [card,
        // cod/"y"] gives true, and no cod entry leaves it false. Both names are compared without
        // regard to case.
        for (RestaurantPaymentMethod paymentMethod : loggedInRestaurant.payment_methods) {
            if (paymentMethod.payment_method_name.equalsIgnoreCase("cod")) {
                if (paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                    hasPos = true;
                }
            }
        }
        switchCod.setChecked(hasPos);
    }

    private void initViews(View view) {
        llMainLayout = view.findViewById(R.id.llMainLayout);
        switchCod = view.findViewById(R.id.switchCod);
        switchOrders = view.findViewById(R.id.switchOrders);
        switchTips = view.findViewById(R.id.switchTips);
        btnUpdate = view.findViewById(R.id.btnUpdate);
        chipBack = view.findViewById(R.id.chipBack);
        llLoading = view.findViewById(R.id.llLoading);
    }
}
