package com.stripe.stripeterminal.external.models

// Stands in for Stripe Terminal's Reader (com.stripe.stripeterminal.external.models, not served): a reader registered
// at a location, as discovery lists it.
class Reader(val id: String?, val serialNumber: String?, val label: String?, val locationId: String?)
