package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.callable.MobileReaderListener

// Stands in for Stripe Terminal's reader connection configurations (com.stripe.stripeterminal.external.models, not served):
// one subclass per kind of reader connection.
sealed class ConnectionConfiguration {
    class BluetoothConnectionConfiguration(
        val locationId: String?,
        val autoReconnectOnUnexpectedDisconnect: Boolean,
        val mobileReaderListener: MobileReaderListener
    ) : ConnectionConfiguration()

    class TapToPayConnectionConfiguration : ConnectionConfiguration()

    class InternetConnectionConfiguration : ConnectionConfiguration()

    class HandoffConnectionConfiguration : ConnectionConfiguration()

    class UsbConnectionConfiguration : ConnectionConfiguration()

    class EmbeddedConnectionConfiguration(val shouldActivateWithExpandedLocation: Boolean) : ConnectionConfiguration()
}
