package com.garrotra.epos_2021;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;

import com.androidnetworking.AndroidNetworking;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.fragment.ConfirmationDialogFragment;
import com.garrotra.epos_2021.models.EposUserPermission;
import com.garrotra.epos_2021.models.OrderStatuses;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.TableStatus;
import com.garrotra.epos_2021.network.NetworkInterceptor;
import com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.InternetUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;

public class MyApp extends Application {

    public AppDatabase appDatabase;
    public ArrayList<SiteSetting> siteSettings = new ArrayList<>();
    public ArrayList<TableStatus> tableStatuses = new ArrayList<>();
    public ArrayList<OrderStatuses> orderStatuses = new ArrayList<>();

    // (re)loads the caches of site settings and statuses from the database, e.g. after a pull
    public void setupData() {
        siteSettings.clear();
        siteSettings.addAll(appDatabase.siteSettingDao().list());
        tableStatuses.clear();
        tableStatuses.addAll(appDatabase.tableStatusDao().list());
        orderStatuses.clear();
        orderStatuses.addAll(appDatabase.orderStatuesDao().list());
    }

    public SiteSetting findSetting(String key) {
        for (SiteSetting setting : siteSettings) {
            if (setting.key.equals(key)) return setting;
        }
        return null;
    }

    // the online restaurant of this business, from the site setting restaurant_id (cleared when settings are pulled again)
    public String getRestaurantId() {
        if (restaurant_id == null) {
            SiteSetting setting = findSetting("restaurant_id");
            if (setting != null) restaurant_id = setting.value;
        }
        return restaurant_id;
    }

    public TableStatus findStatus(String status) {
        for (TableStatus tableStatus : tableStatuses) {
            if (status.equalsIgnoreCase(tableStatus.status)) return tableStatus;
        }
        return null;
    }

    private static MyApp mInstance;
    public MyPreferences myPreferences;

    public static synchronized MyApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        appDatabase = Room.databaseBuilder(this, AppDatabase.class, "epos_database").allowMainThreadQueries().build();
        setupData();
        myPreferences = new MyPreferences(this);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new NetworkInterceptor())
                .build();
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                current_day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    // ---- Core services shared by the screens ----
    public static DecimalFormat df = new DecimalFormat("0.00");
    public static String currencySymbol = "\u00a3";
    public static EposUserPermission userPermission;
    public static ReentrantLock lock = new ReentrantLock();
    public static String openedOrderTypeId;

    public String restaurant_id;
    // Day of the week as the discounts and vouchers store it: 0 Sunday ... 6 Saturday
    public String current_day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    public Activity currentActivity;

    public boolean shallWeRefreshOrders, isCashDrawerOpen, needToPrint, isPaymentLinkSent, isCancelOrderPermission,
            isReservationOpen, isDeleteFromRunningOrder, isFromDeleteOrder, isAddIMinDevice, isCallApiOnResume,
            isRefreshUiOnResumeOrder;

    // Money amounts are kept to 2 decimals (half up).
    public float roundTo(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    public boolean isConnected(Context context) {
        return InternetUtils.isNetworkConnected(context);
    }

    public void noInternet(Context context) {
        ToastUtils.makeSnackToast(context, "No internet connection");
    }

    // Database work of the screens and services runs one at a time.
    public void lockThread() {
        lock.lock();
    }

    public void releaseThread() {
        lock.unlock();
    }

    // Tells the open order screens (cart, tables, lists) that orders changed.
    public void notifyCart(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // Socket bridge: SocketIoForegroundService owns the socket and takes the events as this local broadcast.
    public void emitDataInSocket(String data, String topic, boolean isUnLockTable, boolean isFromCreateOrder, int position) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Constants.SOCKET_BROADCAST_TOPIC)
                .putExtra(Constants.SOCKET_DATA, data)
                .putExtra(Constants.SOCKET_TOPIC, topic)
                .putExtra(Constants.SOCKET_UNLOCK_TABLE, isUnLockTable)
                .putExtra(Constants.IS_FROM_CREATE_ORDER, isFromCreateOrder)
                .putExtra(Constants.POSITION, position));
    }

    public ConfirmationDialogFragment getInstanceConfirmationDialog(String title, String message, int type, String positive, String negative) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putInt("type", type);
        bundle.putString("positive", positive);
        bundle.putString("negative", negative);
        fragment.setArguments(bundle);
        return fragment;
    }

    public EnterPasswordDialogFragment getInstanceEnterPassword(String for_what, String title, String message) {
        EnterPasswordDialogFragment fragment = new EnterPasswordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("for_what", for_what);
        bundle.putString("title", title);
        bundle.putString("message", message);
        fragment.setArguments(bundle);
        return fragment;
    }
}
