/*
 * Supplies application information that is built once, on first request, by a factory that Dagger
 * also resolves lazily.
 */
package com.stripe.stripeterminal

import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory
import com.stripe.terminal.appinfo.ApplicationInformation
import com.stripe.terminal.appinfo.ApplicationInformationProvider

class DefaultApplicationInformationProvider(
    lazySdkApplicationInformationFactory: dagger.Lazy<SdkApplicationInformationFactory>,
) : ApplicationInformationProvider {
    /**
     * Neither the factory lookup nor create() runs until the first get(), and every later call
     * returns that same instance.
     */
    private val sdkApplicationInformation: ApplicationInformation by lazy {
        lazySdkApplicationInformationFactory.get().create()
    }

    override fun get(): ApplicationInformation {
        return sdkApplicationInformation
    }
}
