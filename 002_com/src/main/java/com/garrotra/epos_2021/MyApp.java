package com.garrotra.epos_2021;

import android.app.Application;

public class MyApp extends Application {

    private static MyApp mInstance;

    public static synchronized MyApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }
}
