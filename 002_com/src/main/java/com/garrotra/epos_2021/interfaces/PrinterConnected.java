/*
 * Callback reporting whether a printer is connected, as one boolean.
 */
package com.garrotra.epos_2021.interfaces;

public interface PrinterConnected {
    void printerConnected(boolean connected);
}
