package com.androidnetworking.common;

/**
 * Stand-in for Fast Android Networking's Priority (com.amitshekhar.android:android-networking, not served here):
 * requests set to IMMEDIATE are taken from the queue before the others.
 */
public enum Priority {
    IMMEDIATE
}
