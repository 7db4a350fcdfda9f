/*
 * Supplies Stripe Terminal with connection tokens: each time the SDK calls fetchConnectionToken,
 * the location and business ids given at construction are posted to ApiEndPoints.CONNECTION_TOKEN
 * and the outcome is handed to the SDK's callback.
 */
package com.garrotra.epos_2021.comman;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.external.models.ConnectionTokenException;

import org.json.JSONObject;

/** Asks the server for the Stripe Terminal connection token of the business's card reader location. */
public class CustomTokenProvider implements ConnectionTokenProvider {
    private final String locationId;
    private final String businessId;

    public CustomTokenProvider(String locationId, String businessId) {
        this.locationId = locationId;
        this.businessId = businessId;
    }

    @Override
    public void fetchConnectionToken(ConnectionTokenCallback callback) {
        AndroidNetworking.post(ApiEndPoints.CONNECTION_TOKEN)
                .addBodyParameter("location", locationId)
                .addBodyParameter("business_id", businessId)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optString returns an empty string when the response has no "secret"
                        // field, and that value still goes to onSuccess.
                        callback.onSuccess(response.optString("secret"));
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Any network or HTTP error becomes a ConnectionTokenException whose
                        // message carries the server's error body, so the SDK is told of the
                        // failure.
                        callback.onFailure(new ConnectionTokenException("Failed to fetch connection token: " + anError.getErrorBody()));
                    }
                });
    }
}
