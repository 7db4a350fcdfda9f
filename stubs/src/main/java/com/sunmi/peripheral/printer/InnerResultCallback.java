package com.sunmi.peripheral.printer;

/** Stands in for the Sunmi printer SDK's com.sunmi.peripheral.printer.InnerResultCallback (not served). */
public abstract class InnerResultCallback {
    public abstract void onRunResult(boolean isSuccess);
}
