package com.s.model;

/** Stands in for Stripe's EMV transaction-data model (com.s.model.TransactionData, not shipped), listed by TerminalProfile. */
public final class TransactionData {
}
