package com.garrotra.epos_2021;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.garrotra.epos_2021.network.NetworkInterceptor;
import com.garrotra.epos_2021.storageutils.MyPreferences;

import okhttp3.OkHttpClient;

public class MyApp extends Application {

    private static MyApp mInstance;
    public MyPreferences myPreferences;

    public static synchronized MyApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        myPreferences = new MyPreferences(this);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new NetworkInterceptor())
                .build();
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
    }
}
