package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.Reader;

import java.util.List;

/** Stands in for Stripe Terminal's DiscoveryListener (not served): the readers found. */
public interface DiscoveryListener {
    void onUpdateDiscoveredReaders(List<Reader> readers);
}
