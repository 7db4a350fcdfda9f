package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.TerminalException;

/** Stands in for Stripe Terminal's ReaderCallback (not served): the reader connected. */
public interface ReaderCallback {
    void onSuccess(Reader reader);

    void onFailure(TerminalException e);
}
