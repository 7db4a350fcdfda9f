package com.stripe.stripeterminal.external.models

// Stands in for Stripe Terminal's TerminalException and ConnectionTokenException (not served).
class TerminalException(val errorCode: TerminalErrorCode, val errorMessage: String) : Exception(errorMessage) {
    enum class TerminalErrorCode { NOT_CONNECTED_TO_READER, READER_ERROR, STRIPE_API_ERROR, CONNECTION_TOKEN_PROVIDER_ERROR, CANCELED }
}

class ConnectionTokenException(message: String) : Exception(message)
