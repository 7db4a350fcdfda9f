/*
 * Holds the application context, so no activity is kept alive by the watcher. The receiver is
 * registered only while observers are active and is removed when the last one leaves.
 */
package com.garrotra.epos_2021.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;

/**
 * Tells its observers whether the device is connected: the current state when they start observing,
 * then every change of connectivity.
 */
public class NetworkWatcher extends LiveData<Boolean> {

    private final Context context;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The state is read again here instead of from the broadcast's extras.
            postConnected();
        }
    };

    public NetworkWatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Posting before registering gives new observers a value at once.
        postConnected();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        context.unregisterReceiver(receiver);
    }

    private void postConnected() {
        boolean connected = InternetUtils.isNetworkConnected(context);
        // Repeated values are skipped; getValue lags behind postValue until the main thread
        // delivers it.
        if (getValue() == null || getValue() != connected) {
            postValue(connected);
        }
    }
}
