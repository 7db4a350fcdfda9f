package com.androidnetworking.error;

import com.google.gson.Gson;

/**
 * Stand-in for Fast Android Networking's ANError (com.amitshekhar.android:android-networking, not served here).
 * For an answer with status 400 or above it holds the status and the body; for a failed connection, an unreadable
 * answer or a cancelled request the code is 0 and the cause is kept.
 */
public class ANError extends Exception {

    private String errorBody;
    private int errorCode = 0;

    public ANError() {
    }

    public ANError(Throwable throwable) {
        super(throwable);
    }

    public ANError(int errorCode, String errorBody) {
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public <T> T getErrorAsObject(Class<T> objectClass) {
        try {
            return new Gson().fromJson(errorBody, objectClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
