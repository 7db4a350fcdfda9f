package com.stripe.stripeterminal.external.callable;

/** Stands in for Stripe Terminal's ConnectionTokenProvider (not served): the app asks its backend for a token. */
public interface ConnectionTokenProvider {
    void fetchConnectionToken(ConnectionTokenCallback callback);
}
