/*
 * Maps each connection configuration subtype to a yes/no flag: USB always yields true, the
 * Bluetooth, tap to pay, internet and handoff subtypes always yield false, and embedded uses the
 * value stored on that configuration.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration.BluetoothConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration.EmbeddedConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration.HandoffConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration.InternetConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration.TapToPayConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration.UsbConnectionConfiguration

fun ConnectionConfiguration.shouldActivateWithExpandedLocation(): Boolean {
    // This when has no else branch, so it must stay exhaustive; a new configuration subtype will
    // not compile until it gets its own branch here.
    return when (this) {
        is BluetoothConnectionConfiguration,
        is TapToPayConnectionConfiguration,
        is InternetConnectionConfiguration,
        is HandoffConnectionConfiguration -> false

        is UsbConnectionConfiguration -> true

        is EmbeddedConnectionConfiguration -> {
            // Reads the embedded configuration's own property.
            shouldActivateWithExpandedLocation
        }
    }
}
