/*
 * Callback for a closed dialog, passing its data plus brand, last4 and extra strings.
 */
package com.garrotra.epos_2021.interfaces;

public interface DialogDismissDataListener {
    void onDialogDismiss(Object data, String brand, String last4, String extra);
}
