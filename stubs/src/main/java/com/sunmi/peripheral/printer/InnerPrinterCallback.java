package com.sunmi.peripheral.printer;

/** Stands in for the Sunmi printer SDK's com.sunmi.peripheral.printer.InnerPrinterCallback (not served). */
public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
