package com.cydalin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stands in for the CydaLin SDK's USB attach receiver (com.cydalin.UsbAttachReceiver, not served): when a USB device is
 * attached, the receipt SDK probes its USB port again.
 */
public class UsbAttachReceiver extends BroadcastReceiver {
    private final AB196PrinterSDK sdk;

    public UsbAttachReceiver(AB196PrinterSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sdk.initPort();
    }
}
