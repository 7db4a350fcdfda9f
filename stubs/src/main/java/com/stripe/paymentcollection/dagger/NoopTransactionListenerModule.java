package com.stripe.paymentcollection.dagger;

import dagger.Module;

/** Stands in for Stripe Terminal's Dagger module com.stripe.paymentcollection.dagger.NoopTransactionListenerModule (not served), included by SdkBuildVariantModule. */
@Module
public interface NoopTransactionListenerModule {
}
