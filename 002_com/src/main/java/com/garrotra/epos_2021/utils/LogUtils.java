/*
 * Wraps android.util.Log in static helpers behind two switches. logEnabled, true as set, gates the
 * e, d and w methods, which log under the "####" tag or the caller's title. networkLogEnabled,
 * false as set, gates the network methods under their own tag. The Object overloads turn the
 * object into JSON with Gson only when their switch is on, so nothing is serialized while logging
 * is off.
 */
package com.garrotra.epos_2021.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.garrotra.epos_2021.comman.CommonFunctions;

public class LogUtils {
    private static String TAG = "####";
    private static String NETWORK_TAG = "###NETWORK###";
    private static boolean logEnabled = true;
    private static boolean networkLogEnabled = false;

    public static void e(String message) {
        if (logEnabled)
            Log.e(TAG, message);
    }

    public static void e(Object object) {
        if (logEnabled)
            Log.e(TAG, new Gson().toJson(object));
    }


    public static void network(String message) {
        if (networkLogEnabled)
            Log.e(NETWORK_TAG, message);
    }

    public static void network(Object object) {
        if (networkLogEnabled)
            Log.e(NETWORK_TAG, new Gson().toJson(object));
    }


    /**
     * The int becomes text by concatenation with an empty string.
     */
    public static void e(int message) {
        if (logEnabled)
            Log.e(TAG, message + "");
    }

    public static void d(String title, String message) {
        if (logEnabled)
            Log.d(title, message);
    }

    public static void d(String message) {
        if (logEnabled)
            Log.d(TAG, message);
    }

    public static void w(String title, String message) {
        if (logEnabled)
            Log.w(title, message);
    }

    public static void w(String message) {
        if (logEnabled)
            Log.w(TAG, message);
    }

    /**
     * A call with a single String picks e(String) rather than this varargs form. Two or more parts
     * are joined by CommonFunctions.StringAppender into one message.
     */
    public static void e(String... message) {
        if (logEnabled)
            Log.e(TAG, CommonFunctions.StringAppender(message));
    }


}
