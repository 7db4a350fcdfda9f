package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for Fast Android Networking's StringRequestListener (com.amitshekhar.android:android-networking,
 * not served here): receives the answer's body as text, on the main thread.
 */
public interface StringRequestListener {

    void onResponse(String response);

    void onError(ANError anError);
}
