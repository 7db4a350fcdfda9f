package com.stripe.stripeterminal;

import android.app.Application;

/** Stands in for Stripe Terminal's TerminalApplicationDelegate (not served): the app hands over its Application first. */
public class TerminalApplicationDelegate {
    static Application application;

    public static void onCreate(Application app) {
        application = app;
    }
}
