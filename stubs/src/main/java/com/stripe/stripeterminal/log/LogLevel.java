package com.stripe.stripeterminal.log;

/** Stands in for Stripe Terminal's LogLevel (not served). */
public enum LogLevel {
    NONE, VERBOSE
}
