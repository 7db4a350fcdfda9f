/*
 * Sets up every screen that extends it. onCreate logs the launch extras, runs the setXML and
 * initViews hooks in that order, and then starts watching connectivity. When the connection drops,
 * the screen shows one error dialog and turns the status bar red; when it returns, the bar turns
 * black. The only state kept is a flag that stops repeated disconnect events from stacking
 * dialogs.
 */
package com.garrotra.epos_2021.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.fragment.ConfirmationDialogFragment;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.NetworkWatcher;

public class BaseActivity extends AppCompatActivity {

    /**
     * True from when the dialog is shown until its dismiss listener fires, so a second disconnect
     * callback shows no second dialog.
     */
    private boolean isNoInternetDialogDisplay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass hooks run after super.onCreate and before the watcher is registered; their
        // default bodies are empty.
        manageIntents();
        setXML();
        initViews();

        // Any failure while building or registering the watcher is printed and ignored, so the
        // screen still opens without connectivity tracking.
        try {
            NetworkWatcher networkWatcher = new NetworkWatcher(this);
            networkWatcher.observe(this, isConnected -> {
                if (!isConnected) {
                    showInternetNotAvailableDialog();
                    changeStatusBarColor(Color.RED);
                } else {
                    changeStatusBarColor(Color.BLACK);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void manageIntents() {
        // Logs each extra as a warning under one tag and writes "NULL" for null values; when there
        // are no extras nothing is logged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                LogUtils.w("##EXTRAS##", key + " : " + (value != null ? value : "NULL"));
            }
        }
    }

    protected void setXML() {
    }

    protected void initViews() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through back handling first, then the framework's own up handling
        // runs.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    protected void changeStatusBarColor(int color) {
        Window window = getWindow();
        // The window draws the status bar colour only when this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    private void showInternetNotAvailableDialog() {
        if (!isNoInternetDialogDisplay) {
            isNoInternetDialogDisplay = true;

            MyApp myApp = MyApp.getInstance();

            String message = "Please check your internet connection.";
            // The comparison ignores case; in auto sync mode the message also warns that orders
            // will not reach other devices.
            if (myApp.myPreferences.getOrderSyncMode().equalsIgnoreCase("auto")) {
                message = "Please check your internet connection. If the internet is not available, your orders will not sync with other devices.";
            }

            ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Error",
                    message,
                    1, "", "Confirm");
            confirmationDialogFragment.show(getSupportFragmentManager(), "confirm");
            // Clearing the flag on dismiss lets the next disconnect show a fresh dialog.
            confirmationDialogFragment.setDialogDismissListener(dialogFragment -> isNoInternetDialogDisplay = false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
