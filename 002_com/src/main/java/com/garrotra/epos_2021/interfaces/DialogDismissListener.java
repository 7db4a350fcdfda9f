/*
 * Callback for a closed dialog, passing back one untyped result object.
 */
package com.garrotra.epos_2021.interfaces;

public interface DialogDismissListener {
    void onDialogDismiss(Object object);
}
