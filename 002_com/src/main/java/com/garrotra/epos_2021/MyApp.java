package com.garrotra.epos_2021;

import android.app.Application;

import androidx.room.Room;

import com.androidnetworking.AndroidNetworking;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.OrderStatuses;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.TableStatus;
import com.garrotra.epos_2021.network.NetworkInterceptor;
import com.garrotra.epos_2021.storageutils.MyPreferences;

import java.util.ArrayList;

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
        myPreferences = new MyPreferences(this);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new NetworkInterceptor())
                .build();
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
        appDatabase = Room.databaseBuilder(this, AppDatabase.class, "epos_database").allowMainThreadQueries().build();
        setupData();
    }

    // ---- Core services shared by the screens (issue 4, core2) ----
    public static java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
    public static String currencySymbol = "\u00a3";
    public static com.garrotra.epos_2021.models.EposUserPermission userPermission;
    public static java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();
    public static String openedOrderTypeId;

    public String restaurant_id;
    // Day of the week as the discounts and vouchers store it: 0 Sunday ... 6 Saturday
    public String current_day = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1);
    public android.app.Activity currentActivity;

    public boolean shallWeRefreshOrders, isCashDrawerOpen, needToPrint, isPaymentLinkSent, isCancelOrderPermission,
            isReservationOpen, isDeleteFromRunningOrder, isFromDeleteOrder, isAddIMinDevice, isCallApiOnResume,
            isRefreshUiOnResumeOrder;

    // Keeps currentActivity (the screen in front, for dialogs raised by services) and current_day up to date.
    {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(android.app.Activity activity) {
            }

            @Override
            public void onActivityResumed(android.app.Activity activity) {
                currentActivity = activity;
                current_day = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1);
            }

            @Override
            public void onActivityPaused(android.app.Activity activity) {
            }

            @Override
            public void onActivityStopped(android.app.Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(android.app.Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    // The restaurant (online ordering) of the business comes with the site settings; a pull clears it to read it anew.
    public String getRestaurantId() {
        if (com.garrotra.epos_2021.comman.Validators.isNullOrEmpty(restaurant_id)) {
            com.garrotra.epos_2021.models.SiteSetting setting = findSetting("restaurant_id");
            restaurant_id = setting != null ? setting.value : null;
        }
        return restaurant_id;
    }

    // Money amounts are kept to 2 decimals (half up).
    public float roundTo(float value) {
        return new java.math.BigDecimal(Float.toString(value)).setScale(2, java.math.RoundingMode.HALF_UP).floatValue();
    }

    public boolean isConnected(android.content.Context context) {
        return com.garrotra.epos_2021.utils.InternetUtils.isNetworkConnected(context);
    }

    public void noInternet(android.content.Context context) {
        com.garrotra.epos_2021.utils.ToastUtils.makeSnackToast(context, "No internet connection");
    }

    // Database work of the screens and services runs one at a time.
    public void lockThread() {
        lock.lock();
    }

    public void releaseThread() {
        lock.unlock();
    }

    public com.garrotra.epos_2021.fragment.ConfirmationDialogFragment getInstanceConfirmationDialog(String title, String message, int type, String positive, String negative) {
        com.garrotra.epos_2021.fragment.ConfirmationDialogFragment fragment = new com.garrotra.epos_2021.fragment.ConfirmationDialogFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putInt("type", type);
        bundle.putString("positive", positive);
        bundle.putString("negative", negative);
        fragment.setArguments(bundle);
        return fragment;
    }

    public com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment getInstanceEnterPassword(String for_what, String title, String message) {
        com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment fragment = new com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("for_what", for_what);
        bundle.putString("title", title);
        bundle.putString("message", message);
        fragment.setArguments(bundle);
        return fragment;
    }
}
