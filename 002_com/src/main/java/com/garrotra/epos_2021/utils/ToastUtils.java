/*
 * Shows messages as toasts or Material snack bars. The plain toasts need a caller on a Looper
 * thread. makeSnackToast checks the caller's thread and posts to the main looper when needed. Both
 * snack bar styles colour their background through colorOf, and the three-argument showSnackBar
 * passes "success".
 */
package com.garrotra.epos_2021.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class ToastUtils {

    public static void makeToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void makeLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // Toast in the middle of the screen, readable over any screen (also called with the application context,
    // and from network threads: NetworkInterceptor)
    public static void makeSnackToast(Context context, String message) {
        // A Runnable, so the same steps can run at once or be posted, since Toast.makeText fails
        // on a thread without a Looper.
        Runnable show = () -> {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run(); // on the main thread: at once
        else new Handler(Looper.getMainLooper()).post(show);
    }

    public static void showSnackBar(Context context, View view, String message) {
        showSnackBar(context, view, message, "success");
    }

    public static void showSnackBar(Context context, View view, String message, String type) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(colorOf(type));
        snackbar.show();
    }

    // Snack bar over the whole width of the screen
    public static void showSnackBarFull(Context context, View view, String message, String type) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(colorOf(type));
        // The bar's existing layout params are edited and set back, so only the width changes, to
        // fill the parent.
        ViewGroup.LayoutParams params = snackView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackView.setLayoutParams(params);
        // Looked up by the Material library's id; if it isn't found the bar still shows, just
        // without centred text.
        TextView textView = snackView.findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        snackbar.show();
    }

    /**
     * Matching is exact and case-sensitive: "success" gives green, "failed", "reject", "remove"
     * and "delete" give red, and null or any other string, such as "Delete", gives dark grey. Null
     * is caught first because a switch on a null String throws NullPointerException.
     */
    private static int colorOf(String type) {
        if (type == null) {
            return Color.DKGRAY;
        }
        switch (type) {
            case "success":
                return Color.parseColor("#2E7D32");
            case "failed":
            case "reject":
            case "remove":
            case "delete":
                return Color.parseColor("#C62828");
            default:
                return Color.DKGRAY;
        }
    }
}
