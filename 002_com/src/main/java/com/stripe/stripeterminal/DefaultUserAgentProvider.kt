/*
 * Provides a user agent built from the application information's client type, client version and
 * device UUID.
 */
package com.stripe.stripeterminal

import com.stripe.jvmcore.environment.UserAgentProvider
import com.stripe.proto.model.rest.UserAgent
import com.stripe.terminal.appinfo.ApplicationInformation
import com.stripe.terminal.appinfo.ApplicationInformationProvider

class DefaultUserAgentProvider(
    applicationInformationProvider: ApplicationInformationProvider
) : UserAgentProvider {

    private val appInfo: ApplicationInformation by applicationInformationProvider

    /**
     * Built on the first get() and then kept, so these three values are read once and never
     * refreshed afterwards.
     */
    private val userAgent: UserAgent by lazy {
        UserAgent(
            appInfo.clientType,
            appInfo.clientVersion,
            appInfo.deviceUuid.value
        )
    }

    override fun get(): UserAgent {
        return userAgent
    }
}
