package com.imin.library;

import android.os.Build;

/** Stands in for the iMin device SDK's com.imin.library.SystemPropManager (not served): the device model. */
public class SystemPropManager {
    public static String getModel() {
        return Build.MODEL;
    }
}
