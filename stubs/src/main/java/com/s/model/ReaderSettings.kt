package com.s.model

// Stands in for Stripe's reader settings model (com.s.model.ReaderSettings, not shipped). TerminalProfile takes the shared
// settings from its companion (through an obfuscated accessor) and reads their reader init data.
class ReaderSettings(private val initReaderData: String) {
    fun initReaderData(): String = initReaderData

    companion object
}
