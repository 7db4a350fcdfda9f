package com.stripe.terminal.appinfo

// Stands in for Stripe Terminal's device id wrapper (not served), the deviceUuid of ApplicationInformation.
class DeviceUuid(val value: String)
