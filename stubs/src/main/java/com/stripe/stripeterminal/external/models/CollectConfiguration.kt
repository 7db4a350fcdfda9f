package com.stripe.stripeterminal.external.models

// Stands in for Stripe Terminal's CollectConfiguration (not served): no options are used.
class CollectConfiguration private constructor() {
    class Builder {
        fun build() = CollectConfiguration()
    }
}
