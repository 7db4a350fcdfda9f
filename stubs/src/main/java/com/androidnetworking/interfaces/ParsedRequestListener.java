package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for Fast Android Networking's ParsedRequestListener (com.amitshekhar.android:android-networking,
 * not served here): receives the answer parsed with Gson into the asked class (or a list of it), on the main thread.
 */
public interface ParsedRequestListener<T> {

    void onResponse(T response);

    void onError(ANError anError);
}
