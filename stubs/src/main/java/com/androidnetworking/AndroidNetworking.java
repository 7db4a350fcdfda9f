package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

/**
 * Stand-in for Fast Android Networking's AndroidNetworking (com.amitshekhar.android:android-networking, not served
 * here): the entry point that starts GET, POST, DELETE and multipart upload requests on the app's OkHttp client.
 */
public class AndroidNetworking {

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        ANRequest.setClient(okHttpClient);
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url, "POST");
    }

    public static ANRequest.PostRequestBuilder delete(String url) {
        return new ANRequest.PostRequestBuilder(url, "DELETE");
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }

    /** Cancels the running requests with this tag; their listeners get onError. */
    public static void cancel(Object tag) {
        ANRequest.cancel(tag);
    }
}
