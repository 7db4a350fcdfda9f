package com.stripe.stripeterminal.internal.common.appinfo;

import com.stripe.terminal.appinfo.ApplicationInformation;

/** Stands in for Stripe Terminal's SDK application information factory (not served). */
public interface SdkApplicationInformationFactory {
    ApplicationInformation create();
}
