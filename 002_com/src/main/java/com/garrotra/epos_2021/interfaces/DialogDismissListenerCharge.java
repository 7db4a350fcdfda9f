/*
 * Callback for a closed charge dialog, passing an amount and its type.
 */
package com.garrotra.epos_2021.interfaces;

public interface DialogDismissListenerCharge {
    void onDialogDismiss(Float amount, String type);
}
