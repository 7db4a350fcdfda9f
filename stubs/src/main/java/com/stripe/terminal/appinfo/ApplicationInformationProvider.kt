package com.stripe.terminal.appinfo

import kotlin.reflect.KProperty

// Stands in for Stripe Terminal's application information provider (com.stripe.terminal.appinfo, not served);
// its users also read it as a delegated property.
interface ApplicationInformationProvider {
    fun get(): ApplicationInformation

    operator fun getValue(thisRef: Any?, property: KProperty<*>): ApplicationInformation = get()
}
