/*
 * Turns each Stripe Terminal connection change into a local broadcast of
 * Constants.CARD_READER_MESSAGE carrying a readable "message" and a "status" of 0; local
 * broadcasts reach only receivers in this app.
 */
package com.garrotra.epos_2021.comman;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garrotra.epos_2021.utils.Constants;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.ConnectionStatus;

/** Tells the card reader screen (its CARD_READER_MESSAGE receiver) when the reader connects or disconnects. */
public class CustomTerminalEventListener implements TerminalListener {
    private final Activity activity;

    public CustomTerminalEventListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionStatusChange(ConnectionStatus status) {
        Intent intent = new Intent(Constants.CARD_READER_MESSAGE);
        // The enum name is lower-cased with underscores made spaces, e.g. NOT_CONNECTED gives
        // "Card reader not connected".
        intent.putExtra("message", "Card reader " + status.toString().toLowerCase().replace('_', ' '));
        intent.putExtra("status", 0);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
