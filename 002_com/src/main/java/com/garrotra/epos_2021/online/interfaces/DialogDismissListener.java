/*
 * Single-method callback that passes its implementer one untyped object.
 */
package com.garrotra.epos_2021.online.interfaces;

public interface DialogDismissListener {
    void onDialogDismiss(Object object);
}
