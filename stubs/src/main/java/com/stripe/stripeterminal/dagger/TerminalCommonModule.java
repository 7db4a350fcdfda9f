package com.stripe.stripeterminal.dagger;

import dagger.Module;

/** Stands in for Stripe Terminal's Dagger module com.stripe.stripeterminal.dagger.TerminalCommonModule (not served), included by SdkBuildVariantModule. */
@Module
public interface TerminalCommonModule {
}
