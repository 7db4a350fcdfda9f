package com.stripe.stripeterminal.external.models

// Stand in for the types of Stripe Terminal's reader and connection reports (not served).
enum class ConnectionStatus { NOT_CONNECTED, CONNECTING, CONNECTED }

enum class ReaderDisplayMessage { INSERT_CARD, REMOVE_CARD }

enum class ReaderEvent { CARD_INSERTED, CARD_REMOVED }

enum class BatteryStatus { CRITICAL, LOW, NOMINAL }

class ReaderInputOptions

class ReaderSoftwareUpdate
