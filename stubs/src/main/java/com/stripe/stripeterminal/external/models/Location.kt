package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

// Stands in for Stripe Terminal's location model (com.stripe.stripeterminal.external.models.Location, not served),
// read from the discover-locations answer.
@Serializable
class Location
