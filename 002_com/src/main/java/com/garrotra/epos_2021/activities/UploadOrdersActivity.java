/*
 * Uploads every failed order one after another and then closes, optionally ending the whole login
 * session first. initViews loads the failed list from the order DAO and calls upload(0); each
 * broadcast that carries a position calls upload with the next index, so upload and the receiver
 * take turns until the index passes the end and done() runs. The receiver has to be registered
 * before the first upload starts, or a quick reply would be missed and the chain would stall.
 */
package com.garrotra.epos_2021.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseActivity;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;

import java.util.List;

/**
 * Pushes the orders that failed to upload, one at a time through SingleOrderUploaderService (forcefully), then returns
 * RESULT_OK; with the extra admin_logout it then logs the admin out and goes back to the splash screen.
 */
public class UploadOrdersActivity extends BaseActivity {

    private final MyApp myApp = MyApp.getInstance();
    private final MyPreferences myPreferences = myApp.myPreferences;
    private List<Order> failedOrders;
    private boolean adminLogout;
    private TextView tvMessage;

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // Defaults to false, so without the extra the activity only returns RESULT_OK.
        adminLogout = getIntent().getBooleanExtra("admin_logout", false);
    }

    @Override
    protected void setXML() {
        super.setXML();
        setContentView(R.layout.activity_upload_orders);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvMessage = findViewById(R.id.tvMessage);
        IntentFilter filter = new IntentFilter(Constants.EPOS_ORDER_UPDATE);
        filter.addAction(Constants.SOCKET_ORDER_UPDATE); // an upload over the socket is answered with its position there
        // Registered before upload(0) so that a reply sent while the first service starts is not
        // lost.
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, filter);
        failedOrders = myApp.appDatabase.orderDao().failedOrderList();
        // With an empty failed list, upload(0) goes straight to done().
        upload(0);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }

    private void upload(int position) {
        // With 3 failed orders, a reply for position 2 calls upload(3), which reaches here and
        // finishes.
        if (position >= failedOrders.size()) {
            done();
            return;
        }
        // Positions are zero-based, so position 0 of 3 orders shows "Uploading orders 1 of 3".
        tvMessage.setText(String.format("Uploading orders %d of %d", position + 1, failedOrders.size()));
        startService(new Intent(this, SingleOrderUploaderService.class)
                .putExtra("forcefully", true)
                .putExtra("_order_id", failedOrders.get(position)._id)
                .putExtra("position", position));
    }

    // SingleOrderUploaderService (or the socket, for an order sent over it) reports each order with its position
    BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("position")) {
                // The next order starts whatever the outcome of the reported one, so a reply for
                // position 1 starts position 2; a broadcast without the extra is ignored.
                upload(intent.getIntExtra("position", -1) + 1);
            }
        }
    };

    private void done() {
        // Unregistered here so that a late broadcast cannot call upload again after the result is
        // set.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
        setResult(RESULT_OK);
        if (adminLogout) {
            // Clears the admin and user sessions, both token pairs, the offline-login flags, the
            // business id and the pull status.
            myPreferences.saveLoggedInAdmin(null);
            myPreferences.saveLoggedInUser(null);
            myPreferences.saveUserTokens(null, null);
            myPreferences.saveAdminTokens(null, null);
            myPreferences.userLoggedInWithoutInternet(false);
            myPreferences.adminLoggedInWithoutInternet(false);
            myPreferences.saveBusinessId(null);
            myPreferences.savePullStatus(false);
            Intent intent = new Intent(this, SplashActivity.class);
            // CLEAR_TASK with NEW_TASK drops the existing back stack, so the splash screen becomes
            // the only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
