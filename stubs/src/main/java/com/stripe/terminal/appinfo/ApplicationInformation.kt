package com.stripe.terminal.appinfo

// Stands in for Stripe Terminal's application information (com.stripe.terminal.appinfo.ApplicationInformation, not served).
class ApplicationInformation(
    val clientType: String,
    val clientVersion: String,
    val deviceUuid: DeviceUuid,
)
