package com.sunmi.peripheral.printer;

import android.content.Context;

/**
 * Stands in for the Sunmi printer SDK's com.sunmi.peripheral.printer.InnerPrinterManager (not served), which binds the
 * built-in printer's service of a Sunmi device. Here the built-in printer is the stand-in {@link SunmiPrinterService}.
 */
public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) {
        callback.onConnected(new SunmiPrinterService(context.getApplicationContext()));
        return true;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) {
        callback.onDisconnected();
    }
}
