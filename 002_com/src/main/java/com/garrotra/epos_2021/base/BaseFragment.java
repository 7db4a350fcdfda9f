/*
 * Gives each subclass the app instance, its preferences and its database, all fetched once in the
 * constructor. Once the view exists, it logs the fragment's argument bundle, and it lets
 * subclasses recolour the host activity's status bar.
 */
package com.garrotra.epos_2021.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.LogUtils;

public class BaseFragment extends Fragment {

    public MyApp myApp;
    public MyPreferences myPreferences;
    public AppDatabase appDatabase;

    public BaseFragment() {
        // The fields are filled at construction, before any lifecycle callback, so
        // MyApp.getInstance() must already return the app instance when the fragment is created.
        myApp = MyApp.getInstance();
        myPreferences = myApp.myPreferences;
        appDatabase = myApp.appDatabase;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are logged only after the view is created; a subclass that overrides
        // manageIntents replaces this logging.
        manageIntents();
    }

    protected void manageIntents() {
        // Any error while reading the bundle is printed and swallowed, so view setup continues.
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    LogUtils.w("##EXTRAS##", key + " : " + (value != null ? value : "NULL"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void changeStatusBarColor(int color) {
        // This must be called while the fragment is attached, because it writes to the host
        // activity's window; the flag is needed for the colour to be drawn.
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

}
