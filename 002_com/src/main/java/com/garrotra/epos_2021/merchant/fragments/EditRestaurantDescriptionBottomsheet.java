/*
 * Bottom sheet that edits the restaurant description. The text passed in is shown for editing, and
 * Save posts the trimmed text to the server for the restaurant saved in preferences. Only after
 * the server accepts it are the stored Restaurant and the listener updated, and then the sheet
 * closes. On failure a snack message is shown and the sheet stays open for another try.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Restaurant;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Edits the restaurant description (argument "res_description"): saves it as restaurant_about on the server
 * (restaurant_details) and in the saved restaurant, then calls the listener.
 */
public class EditRestaurantDescriptionBottomsheet extends BottomSheetDialogFragment {

    /**
     * Optional, and checked for null before use; it receives the saved description as a String.
     */
    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener listener) {
        dialogDismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_description_bottomsheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText etDecription = view.findViewById(R.id.etDecription);
        MaterialButton btnSave = view.findViewById(R.id.btnSave);
        // Without arguments the field starts empty.
        if (getArguments() != null)
            etDecription.setText(getArguments().getString("res_description"));
        btnSave.setOnClickListener(v -> {
            // The text is trimmed, so "  Fresh pizza  " is sent and stored as "Fresh pizza"; an
            // empty result is still sent.
            String description = etDecription.getText().toString().trim();
            // Read at click time, so the id and the other fields come from whatever restaurant is
            // saved in preferences at that moment.
            Restaurant restaurant = MyApp.getInstance().myPreferences.getRestaurant();
            AndroidNetworking.post(ApiEndPoints.restaurant_details + restaurant.id)
                    .addBodyParameter("restaurant_about", description).build().getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The local copy changes only here, after a successful response, so a
                            // failed request leaves the stored description unchanged.
                            restaurant.restaurant_about = description;
                            MyApp.getInstance().myPreferences.saveRestaurant(restaurant);
                            if (dialogDismissListener != null)
                                dialogDismissListener.onDialogDismiss(description);
                            dismiss();
                        }

                        @Override
                        public void onError(ANError anError) {
                            // A 400 carries a server message that is parsed as ApiError; any other
                            // failure gets a generic text. dismiss() is not called, so the user
                            // can edit and retry.
                            if (anError.getErrorCode() == 400) {
                                ToastUtils.makeSnackToast(MyApp.getInstance(), anError.getErrorAsObject(ApiError.class).getMessage());
                            } else {
                                ToastUtils.makeSnackToast(MyApp.getInstance(), "Something went wrong!");
                            }
                        }
                    });
        });
    }
}
