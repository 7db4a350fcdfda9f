package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.TerminalException;

/** Stands in for Stripe Terminal's Callback (com.stripe:stripeterminal, not served): the end of an operation. */
public interface Callback {
    void onSuccess();

    void onFailure(TerminalException e);
}
