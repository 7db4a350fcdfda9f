package com.stripe.stripeterminal.external.callable;

/** Stands in for Stripe Terminal's Cancelable (not served): stops an operation that is running. */
public interface Cancelable {
    void cancel(Callback callback);
}
