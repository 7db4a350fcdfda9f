package com.imin.library;

import android.util.Log;

/**
 * Stands in for the iMin device SDK's com.imin.library.IminSDKManager (not served). The cash drawer of the built-in
 * printer is a device this host does not have: opening it counts and logs the pulse.
 */
public class IminSDKManager {
    private static int cashBoxOpened;

    public static void opencashBox() {
        cashBoxOpened++;
        Log.i("IminSDKManager", "Cash box opened (" + cashBoxOpened + ")");
    }
}
