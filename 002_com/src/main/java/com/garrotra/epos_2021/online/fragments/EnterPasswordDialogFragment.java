/*
 * Shows a password prompt whose title and message come from the arguments; a missing title falls
 * back to a default and a missing message is hidden. Cancel reports null. Confirm with a non-empty
 * entry either reports the entry or, for the two restaurant switches, checks it against the
 * logged-in user and posts the new value to the server. Every outcome passes through answer, which
 * dismisses first and then calls the listener if one is set.
 */
package com.garrotra.epos_2021.online.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Restaurant;
import com.garrotra.epos_2021.models.User;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Asks for a password (made by MyApp.getInstanceEnterPassword). The listener gets the password entered,
 * or null when the dialog is cancelled; the caller checks it.
 * With "for_what" online_order or booking_status and "yes_no" (the restaurant settings switches), the dialog itself
 * checks the staff password and sets that restaurant setting on the server; the listener (null) then reads the saved
 * restaurant.
 */
public class EnterPasswordDialogFragment extends DialogFragment {

    /**
     * Optional; when none is set, each outcome only dismisses.
     */
    private DialogDismissListener dialogDismissListener;
    private EditText etPassword;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, after the dialog's window exists, so it wraps its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_enter_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments count as an empty bundle, giving the default title and no message.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        etPassword = view.findViewById(R.id.etPassword);
        MaterialButton btnConfirm = view.findViewById(R.id.btnConfirm);
        MaterialButton btnCancel = view.findViewById(R.id.btnCancel);

        String title = arguments.getString("title");
        tvTitle.setText(Validators.isNullOrEmpty(title) ? "Please enter password" : title);
        String message = arguments.getString("message");
        if (Validators.isNullOrEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }

        btnCancel.setOnClickListener(v -> answer(null));
        btnConfirm.setOnClickListener(v -> {
            String password = etPassword.getText().toString();
            // An empty entry keeps the dialog open with a field error, and the listener is not
            // called.
            if (Validators.isNullOrEmpty(password)) {
                etPassword.setError("Please enter password");
                return;
            }
            // Both for_what and yes_no are needed. For example, "online_order" with no yes_no just
            // reports the entered password.
            String forWhat = getArguments() != null ? getArguments().getString("for_what") : null;
            String yesNo = getArguments() != null ? getArguments().getString("yes_no") : null;
            if (("online_order".equals(forWhat) || "booking_status".equals(forWhat)) && yesNo != null) {
                changeRestaurantStatus(password, forWhat, yesNo);
            } else {
                answer(password);
            }
        });
    }

    private void changeRestaurantStatus(String password, String forWhat, String yesNo) {
        MyPreferences myPreferences = MyApp.getInstance().myPreferences;
        User user = myPreferences.getLoggedInUser();
        // With no logged-in user or a mismatch, a toast is shown and null is reported; no request
        // is sent.
        if (user == null || !user.passwordMatches(password)) {
            ToastUtils.makeSnackToast(getContext(), "Incorrect password");
            answer(null);
            return;
        }
        Restaurant restaurant = myPreferences.getRestaurant();
        // Posts a single body field named after for_what, such as booking_status, with yesNo as
        // its value.
        AndroidNetworking.post(ApiEndPoints.restaurant_details + restaurant.id)
                .addBodyParameter(forWhat, yesNo).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Anything other than online_order is booking_status, which holds because
                        // only those two values reach this method.
                        if (forWhat.equals("online_order")) {
                            restaurant.online_order = yesNo;
                        } else {
                            restaurant.booking_status = yesNo;
                        }
                        myPreferences.saveRestaurant(restaurant);
                        answer(null);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A 400 body is parsed as ApiError for its message; any other error shows
                        // a generic text. Both paths still report null.
                        if (anError.getErrorCode() == 400) {
                            ToastUtils.makeSnackToast(MyApp.getInstance(), anError.getErrorAsObject(ApiError.class).getMessage());
                        } else {
                            ToastUtils.makeSnackToast(MyApp.getInstance(), "Something went wrong!");
                        }
                        answer(null);
                    }
                });
    }

    private void answer(Object answer) {
        // Dismissing while allowing state loss avoids the exception a plain dismiss throws once
        // the host's state is saved, for example when the network reply comes late.
        dismissAllowingStateLoss();
        if (dialogDismissListener != null) {
            dialogDismissListener.onDialogDismiss(answer);
        }
    }
}
