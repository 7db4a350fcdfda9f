package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONArray;

/**
 * Stand-in for Fast Android Networking's JSONArrayRequestListener (com.amitshekhar.android:android-networking,
 * not served here): receives the answer as a JSONArray, on the main thread.
 */
public interface JSONArrayRequestListener {

    void onResponse(JSONArray response);

    void onError(ANError anError);
}
