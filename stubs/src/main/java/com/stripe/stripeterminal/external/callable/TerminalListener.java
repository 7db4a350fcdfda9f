package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.ConnectionStatus;

/** Stands in for Stripe Terminal's TerminalListener (not served): told when the reader connects or disconnects. */
public interface TerminalListener {
    default void onConnectionStatusChange(ConnectionStatus status) {
    }
}
