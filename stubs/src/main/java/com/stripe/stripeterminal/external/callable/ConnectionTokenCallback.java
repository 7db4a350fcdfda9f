package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.ConnectionTokenException;

/** Stands in for Stripe Terminal's ConnectionTokenCallback (not served): the token the app's backend issued. */
public interface ConnectionTokenCallback {
    void onSuccess(String token);

    void onFailure(ConnectionTokenException e);
}
