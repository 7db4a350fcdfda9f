package com.garrotra.epos_2021;

import android.app.Application;

import androidx.room.Room;

import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.OrderStatuses;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.TableStatus;

import java.util.ArrayList;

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

    public static synchronized MyApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        appDatabase = Room.databaseBuilder(this, AppDatabase.class, "epos_database").allowMainThreadQueries().build();
        setupData();
    }
}
