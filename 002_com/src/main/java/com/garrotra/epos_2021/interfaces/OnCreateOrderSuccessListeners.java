/*
 * Callback for a created order, passing the order as an untyped object.
 */
package com.garrotra.epos_2021.interfaces;

public interface OnCreateOrderSuccessListeners {
    void onDialogDismiss(Object order);
}
