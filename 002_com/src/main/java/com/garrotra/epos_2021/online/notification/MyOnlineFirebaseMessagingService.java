/*
 * Receives Firebase Cloud Messaging pushes and turns their data payloads into in-process
 * broadcasts. onMessageReceived chooses a handler by key. Payloads with notification_for go to
 * sendEposNotification. Payloads with amount go to handlePaymentLinkDataMessage, which also starts
 * an order update through MyApp. All others go to handleDataMessage, which needs title, message
 * and timestamp and, only while the app is in the foreground, broadcasts a refresh and plays a
 * sound. onNewToken saves each new registration token to preferences.
 */
package com.garrotra.epos_2021.online.notification;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.activities.HomeActivity;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOnlineFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyOnlineFirebaseMessagingService.class.getSimpleName();
    /**
     * Both start empty and are overwritten by handleDataMessage, so they keep the last handled
     * push after the call ends.
     */
    String message = "", title = "";
    /**
     * Assigned only in showNotificationMessage; the other handlers build their own local
     * NotificationUtils.
     */
    private NotificationUtils notificationUtils;

    public MyOnlineFirebaseMessagingService() {
    }

    /**
     * A notification block is only logged, and an empty data map does nothing further. The outer
     * catch also absorbs the RuntimeException that sendEposNotification throws on bad JSON.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            if (remoteMessage.getNotification() != null) {
                LogUtils.e("FCM: " + remoteMessage.getNotification().getTitle());
            }
            LogUtils.e("FCM MESSAGE");
            if (remoteMessage.getData().size() > 0) {
                try {
                    // getData() holds string values, so every JSON value starts as a string.
                    // getInt later parses numeric strings such as "42" and throws on any other
                    // text.
                    JSONObject data = new JSONObject(remoteMessage.getData());
                    Log.e("Notification", "data:" + data.toString());
                    if (data.has("notification_for")) {

                        if (data.has("updater_id")) {
                            // Drops the user's own updates: if updater_id equals the logged-in
                            // user's id (case-insensitive), say "7" and "7", nothing is sent
                            // unless a KITCHEN_PROGRESS key is present.
                            if (!data.getString("updater_id").equalsIgnoreCase(MyApp.getInstance().myPreferences.getLoggedInUser().id) || data.has(Constants.KITCHEN_PROGRESS)) {
                                sendEposNotification(data);
                            }
                        } else {
                            sendEposNotification(data);
                        }
                    } else if (data.has("amount")) {
                        handlePaymentLinkDataMessage(data);
                    } else {
                        handleDataMessage(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendEposNotification(JSONObject data) {
        try {
            // Only notification_for equal to "epos" (any case) produces a broadcast; other values
            // are ignored without a log.
            if (data.getString("notification_for").equalsIgnoreCase("epos")) {
                Intent intent;
                // The action depends only on whether the key is present. The boolean extra is true
                // only for the exact value "1"; "0" or an empty string gives false.
                if (data.has(Constants.KITCHEN_PROGRESS)) {
                    intent = new Intent(Constants.EPOS_NEW_ORDER_FOR_KITCHEN_DEVICE);
                    intent.putExtra(Constants.KITCHEN_PROGRESS, (!Validators.isNullOrEmpty(data.getString(Constants.KITCHEN_PROGRESS)) && data.getString(Constants.KITCHEN_PROGRESS).equals("1")));
                } else {
                    intent = new Intent(Constants.EPOS_NEW_ORDER);
                }
                intent.putExtra("refresh", true);
                intent.putExtra("notification_for", data.getString("notification_for"));

                if (data.has("table_id")) {
                    intent.putExtra("table_id", data.getString("table_id"));
                }
                if (data.has("device_id")) {
                    intent.putExtra("device_id", data.getString("device_id"));
                }
                if (data.has("business_id")) {
                    intent.putExtra("business_id", data.getString("business_id"));
                }

                if (data.has("notification_section")) {
                    LogUtils.e("Notification section:" + data.getString("notification_section"));
                    intent.putExtra("notification_section", data.getString("notification_section"));
                    // In the orders section without a kitchen key, "print" and "order_id" must
                    // both exist, or a JSONException aborts the whole broadcast. print is true
                    // only for "1", and order_id is put as an int under "order_id_".
                    if (data.getString("notification_section").equalsIgnoreCase("orders") && !data.has(Constants.KITCHEN_PROGRESS)) {
                        intent.putExtra("print", !Validators.isNullOrEmpty(data.getString("print")) && data.getString("print").equals("1"));
                        intent.putExtra("order_id_", data.getInt("order_id"));
                    }
                }
                // order_id is also put as a string under "order_id" whenever present, so an
                // orders-section intent carries both forms.
                if (data.has("order_id")) {
                    LogUtils.e("new Order :" + data.get("order_id"));
                    intent.putExtra("order_id", data.get("order_id").toString());
                }

                // LocalBroadcastManager delivers only to receivers registered in this app's
                // process.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
        } catch (JSONException e) {
            // Rethrown unchecked; onMessageReceived's outer catch prints it.
            throw new RuntimeException(e);
        }

    }

    /**
     * Handles Payment Success Notification
     */
    private void handlePaymentLinkDataMessage(JSONObject data) {
        // The sound plays before any field is read, so a payload that fails later still plays it.
        LogUtils.e("Notification Message");
        LogUtils.e(data);
        try {
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
            Intent intent = new Intent(Constants.PAYMENT_NOTIFICATION);
            intent.putExtra("refresh", true);
            if (data.has("order_id")) {
                intent.putExtra("order_id", data.get("order_id").toString());
                // The order update runs only when both order_id and amount exist; a missing
                // transaction_id is passed as "". It runs before the broadcast, so an exception
                // from it skips the broadcast.
                if (data.has("amount")) {
                    MyApp.getInstance().doOrderUpdateAndUpload(data.get("order_id").toString(), data.get("amount").toString(), data.has("transaction_id") ? data.getString("transaction_id") : "");
                }
            }
            // Each extra is added only if its key exists, so receivers must handle absent extras.
            if (data.has("amount")) {
                intent.putExtra("amount", data.getString("amount"));
            }
            if (data.has("status")) {
                intent.putExtra("status", data.getString("status"));
            }
            if (data.has("transaction_id")) {
                intent.putExtra("transaction_id", data.getString("transaction_id"));
            }
            if (data.has("email")) {
                intent.putExtra("email", data.getString("email"));
            }
            if (data.has("phone")) {
                intent.putExtra("phone", data.getString("phone"));
            }
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        } catch (JSONException e) {
            LogUtils.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception: " + e.getMessage());
        }
    }

    private void handleDataMessage(JSONObject data) {
        LogUtils.e("Notification Message");
        LogUtils.e(data);
        try {
            // title and message are required as well; if either is missing, getString throws and
            // the catch only logs, so no broadcast or sound happens.
            title = data.getString("title");
            message = data.getString("message");
            // timestamp is required in the payload; a missing one aborts handling
            data.getString("timestamp");

            String orderId = data.has("order_id") ? data.getString("order_id") : null;
            String paymentStatus = data.has("payment_status") ? data.getString("payment_status") : null;
            String orderStatus = data.has("order_status") ? data.getString("order_status") : null;
            String orderType = data.has("order_type") ? data.getString("order_type") : null;
            // True only when the key exists and its value is exactly "1".
            boolean autoAccept = data.has(Constants.AUTO_ACCEPT) && (!Validators.isNullOrEmpty(data.getString(Constants.AUTO_ACCEPT)) && data.getString(Constants.AUTO_ACCEPT).equals("1"));
            // 0 when absent. A non-numeric value throws and ends handling before anything is
            // broadcast.
            int bookingId = data.has(Constants.BOOKING_ID) ? data.getInt(Constants.BOOKING_ID) : 0;
            String preparationTime = data.has("preparation_time") ? data.getString("preparation_time") : null;

            LogUtils.e("OrderId=>" + orderId);
            LogUtils.e("PaymentStatus=>" + paymentStatus);
            LogUtils.e("OrderStatus=>" + orderStatus);
            LogUtils.e("OrderType=>" + orderType);
            LogUtils.e("booking_id=>" + bookingId);
            LogUtils.e("auto_accept=>" + autoAccept);

            // Runs before the foreground check, so it happens whether or not the app is visible.
            sendPushNotificationBroadCast(title, message, orderId, paymentStatus, orderStatus, orderType, bookingId, autoAccept, preparationTime);

            Intent resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
            // A title of "newtable" (any case) selects reservations; every other title selects
            // orders.
            if (title.equalsIgnoreCase("newtable")) {
                resultIntent.putExtra("destination", "reservations");
            } else {
                resultIntent.putExtra("destination", "orders");
            }

            // In the background, nothing further happens here: no refresh broadcast and no sound.
            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                // app is in foreground, broadcast the push message
                Intent refreshIntent = new Intent(Constants.NOTIFICATION);
                refreshIntent.putExtra("refresh", true);
                LocalBroadcastManager.getInstance(this).sendBroadcast(refreshIntent);
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.playNotificationSound();
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Builds the push message intent; it is not sent
     */
    private void sendPushNotificationBroadCast(String title, String message, String orderId, String paymentStatus, String orderStatus, String orderType, int bookingId, boolean autoAccept, String preparationTime) {
        // Absent optional fields arrive here as null strings and bookingId 0, and are stored as
        // extras unchanged.
        try {
            Intent pushIntent = new Intent(Constants.PUSH_NOTIFICATION);
            pushIntent.putExtra("push", true);
            pushIntent.putExtra("title", title);
            pushIntent.putExtra("message", message);
            pushIntent.putExtra("order_id", orderId);
            pushIntent.putExtra("order_status", orderStatus);
            pushIntent.putExtra("order_type", orderType);
            pushIntent.putExtra("payment_status", paymentStatus);
            pushIntent.putExtra(Constants.BOOKING_ID, bookingId);
            pushIntent.putExtra(Constants.AUTO_ACCEPT, autoAccept);
            pushIntent.putExtra(Constants.PREPARATION_TIME, preparationTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        notificationUtils = new NotificationUtils(context);
        // These flags start the target activity in a new task and clear any existing task first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage("Sample Takeaway", message, timeStamp, intent);
    }

    /**
     * Stores each refreshed token in preferences. An exception is only printed, and the token is
     * not stored again until the next refresh.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try {
            MyApp.getInstance().myPreferences.setUserFCMToken(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
