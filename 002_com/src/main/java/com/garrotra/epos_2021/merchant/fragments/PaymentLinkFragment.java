/*
 * Screen that sends a payment link for an order. The arguments are read once in onViewCreated.
 * Each Send press builds a JSON body from them and from the two text fields, and posts it to
 * online_payment_links. The outcome is reported in a snack message, and a success also marks the
 * link as sent on the shared app object.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.ToastUtils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Payment method 4 of the order review: sends the customer a link to pay the order's balance (arguments _order_id,
 * order_total, paid_amount) to the mobile number or e-mail entered, through the server's payment_links.
 */
public class PaymentLinkFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_link, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments an empty Bundle is used, so the getters below return 0 instead of
        // failing on null.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        EditText etMobile = view.findViewById(R.id.etMobile);
        EditText etEmail = view.findViewById(R.id.etEmail);
        view.findViewById(R.id.btnSendLink).setOnClickListener(v -> {
            HashMap<String, Object> body = new HashMap<>();
            body.put("order_id", arguments.getInt("_order_id"));
            // The amount is the unpaid balance; for example, order_total 25.50 minus paid_amount
            // 10.00 sends 15.50. Missing keys count as 0.
            body.put("amount", arguments.getFloat("order_total") - arguments.getFloat("paid_amount"));
            // Both contacts are sent exactly as typed, and either one may be empty.
            body.put("mobile", etMobile.getText().toString());
            body.put("email", etEmail.getText().toString());
            AndroidNetworking.post(ApiEndPoints.online_payment_links).addApplicationJsonBody(body).build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Set only on success; a failed send leaves the flag as it was.
                            myApp.isPaymentLinkSent = true;
                            ToastUtils.makeSnackToast(getActivity(), "Payment link sent");
                        }

                        @Override
                        public void onError(ANError anError) {
                            ToastUtils.makeSnackToast(getActivity(), "Payment link not sent");
                        }
                    });
        });
    }
}
