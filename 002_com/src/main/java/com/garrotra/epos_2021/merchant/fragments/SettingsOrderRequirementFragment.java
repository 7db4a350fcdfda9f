/*
 * Shows and edits the restaurant's minimum order value. Tapping the card opens an amount dialog
 * seeded with the current minimum. A String result is parsed into the in-memory restaurant,
 * displayed, and posted to the restaurant details endpoint. The changed restaurant is saved back
 * to preferences only after the server answers successfully. On an error, preferences keep the old
 * value while this fragment's copy holds the new one. A progress dialog covers the request and is
 * dismissed on either outcome.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Restaurant;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingsOrderRequirementFragment extends BaseFragment {

    private Chip chipBack;
    private LinearLayout llMainLayout;
    private MaterialCardView cvOrderValue;
    private AlertDialog progressDialog;
    private TextView tvOrderValue;
    /**
     * Taken from preferences when the fragment is constructed; edits change this object in place,
     * and this object is what gets saved on success.
     */
    private Restaurant loggedInRestaurant = myPreferences.getRestaurant();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_order_requirements, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
    }

    private void setListeners() {
        chipBack.setOnClickListener(view -> getActivity().onBackPressed());
        cvOrderValue.setOnClickListener(view -> {
            EnterAmountDialogFragment instance = getInstanceEnterAmount(MyApp.df.format(loggedInRestaurant.minimum_order));
            instance.show(getChildFragmentManager(), "Enter amount");
            instance.setDialogDismissListener(o -> {

                // Any other result is ignored and nothing is sent. A String result must parse as a
                // float, for example "12.5" becomes 12.5f.
                if (o instanceof String) {
                    loggedInRestaurant.minimum_order = Float.parseFloat(String.valueOf(o));
                    // The raw float is appended here, so the text follows Float.toString (12.5f
                    // shows as 12.5). The request below and initViews format the value through
                    // MyApp.df instead.
                    tvOrderValue.setText(MyApp.currencySymbol + loggedInRestaurant.minimum_order);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("minimum_order", MyApp.df.format(loggedInRestaurant.minimum_order));
                    updateDetails(map);
                }
            });
        });
    }

    public EnterAmountDialogFragment getInstanceEnterAmount(String amount) {
        EnterAmountDialogFragment fragment = new EnterAmountDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);

        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateDetails(HashMap<String, String> params) {
        // The try covers only building and submitting the request; the callbacks run later and are
        // outside it.
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());

            // The restaurant id is appended to the endpoint path, and each map entry is sent as a
            // body parameter; this screen sends only minimum_order.
            AndroidNetworking.post(ApiEndPoints.restaurant_details + loggedInRestaurant.id).
                    addBodyParameter(params).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());

                    ToastUtils.showSnackBar(getActivity(), llMainLayout, "Details updated");

                    //update shared preference
                    myPreferences.saveRestaurant(loggedInRestaurant);
                }

                @Override
                public void onError(ANError anError) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    anError.printStackTrace();
                    // A 400 reply carries an ApiError body whose message is shown; every other
                    // failure shows a generic message.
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

    private void initViews(View view) {
        // Created first so that it exists before any tap can reach updateDetails.
        progressDialog = CommonFunctions.customProgressDialog(getActivity());
        llMainLayout = view.findViewById(R.id.llMainLayout);
        cvOrderValue = view.findViewById(R.id.cvOrderValue);
        tvOrderValue = view.findViewById(R.id.tvOrderValue);
        chipBack = view.findViewById(R.id.chipBack);

        if (loggedInRestaurant != null)
            tvOrderValue.setText(MyApp.currencySymbol + MyApp.df.format(loggedInRestaurant.minimum_order));
    }

}
