package com.stripe.jvmcore.environment.dagger;

import dagger.Module;

/** Stands in for Stripe Terminal's Dagger module com.stripe.jvmcore.environment.dagger.ProdEnvironmentModule (not served), included by SdkBuildVariantModule. */
@Module
public interface ProdEnvironmentModule {
}
