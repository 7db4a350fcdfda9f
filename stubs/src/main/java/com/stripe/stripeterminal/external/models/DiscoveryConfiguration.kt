package com.stripe.stripeterminal.external.models

// Stands in for Stripe Terminal's discovery configurations (not served): internet readers of a location.
sealed class DiscoveryConfiguration {
    class InternetDiscoveryConfiguration(val timeout: Int, val location: String?, val isSimulated: Boolean) : DiscoveryConfiguration()
}
