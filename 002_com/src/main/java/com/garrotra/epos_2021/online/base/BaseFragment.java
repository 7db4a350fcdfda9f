/*
 * The constructor takes the app's services. onViewCreated then loads the logged-in admin and the
 * default printer from preferences, builds the progress dialog, logs the arguments and calls
 * initViews last. Because of that order, a subclass's initViews can use every field here.
 */
package com.garrotra.epos_2021.online.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.LogUtils;

/** Screens (fragments) of the online orders: the app's services, the logged-in admin, the default printer and a loading dialog. */
public class BaseFragment extends Fragment {

    public MyApp myApp;
    public MyPreferences myPreferences;
    public AppDatabase appDatabase;
    protected Admin loggedInAdmin;
    protected Printer defaultPrinter;
    protected AlertDialog progressDialog;

    /**
     * Runs when the fragment is built, before it is attached, so MyApp.getInstance() must already
     * return the app; if it returns null, the next line throws.
     */
    public BaseFragment() {
        myApp = MyApp.getInstance();
        myPreferences = myApp.myPreferences;
        appDatabase = myApp.appDatabase;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read again each time a view is created, so a new view sees a changed login or default
        // printer.
        loggedInAdmin = myPreferences.getLoggedInAdmin();
        defaultPrinter = myPreferences.getDefaultPrinter();
        progressDialog = CommonFunctions.customProgressDialog(requireActivity());
        manageIntents();
        initViews(view);
    }

    /**
     * Only logs each argument as "key : value", with "NULL" for null values; a subclass can
     * override it to read its arguments.
     */
    protected void manageIntents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                LogUtils.w("##EXTRAS##", key + " : " + (value != null ? value : "NULL"));
            }
        }
    }

    /**
     * Empty hook, called last in onViewCreated.
     */
    protected void initViews(View view) {
    }
}
