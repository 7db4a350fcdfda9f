package com.stripe.stripeterminal.external.models

// Stands in for Stripe Terminal's simulator settings (not served): the card a reader is presented.
class SimulatorConfiguration(val update: SimulateReaderUpdate, val simulatedCard: SimulatedCard, val simulatedTipAmount: Long?, val simulatedOfflineTransactionFailure: Boolean)

enum class SimulateReaderUpdate { NONE, RANDOM }

class SimulatedCard(val testCardNumber: String)
