package com.stripe.stripeterminal.external.models

// Stands in for Stripe Terminal's PaymentIntent (not served): the intent Stripe holds, with the card the reader read.
class PaymentIntent(val id: String, val amount: Long, val status: String?, val cardBrand: String?, val last4: String?)
