package com.stripe.hardware.status;

/** Stands in for Stripe Terminal's reader beep kinds (com.stripe.hardware.status.AudioAlertType, not served). */
public enum AudioAlertType {
    SUCCESS,
    ALERT
}
