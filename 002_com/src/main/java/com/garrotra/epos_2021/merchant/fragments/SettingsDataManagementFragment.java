/*
 * Lets a merchant wipe one kind of data after two confirmations: factory reset, orders,
 * reservations, the cash drawer log or the caller ID log. A row click passes a key string through
 * a chain of steps. confirmBeforeErase asks for confirmation, askPassword checks the typed
 * password against the logged-in user, and eraseData sends a DELETE request to the endpoint chosen
 * for that key. On success, reservations, orders and factory reset also clear local database
 * tables on background threads. A message dialog then appears, and dismissing it restarts the task
 * at HomeActivity. Any key that matches none of the checks falls back to the factory-reset text
 * and endpoint.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.activities.HomeActivity;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.fragment.ConfirmationDialogFragment;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.User;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment;
import com.garrotra.epos_2021.utils.ToastUtils;

public class SettingsDataManagementFragment extends BaseFragment {

    /**
     * Each row is bound to one erase key in setListeners; they are assigned in initViews, so they
     * stay null until onViewCreated runs.
     */
    private LinearLayout llFactoryData, llEraseOrders, llEraseReservation, llEraseCashDrawer, llEraseCallerID;
    /**
     * Created once in initViews; it is shown just before the request and dismissed in both the
     * success and the error callback.
     */
    AlertDialog progressDialog;
    /**
     * Read once when the fragment object is created; askPassword checks passwords against this
     * captured user, while eraseData reads the user again from preferences to fill user_id.
     */
    private User loggedInUser = myPreferences.getLoggedInUser();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_data_management, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before setListeners, because the listeners attach to the rows it
        // looks up.
        initViews(view);
        setListeners();
    }

    private void setListeners() {

        // These keys must match the equalsIgnoreCase checks in the later steps; "factory_reset"
        // matches no message or URL check and relies on the defaults, but onResponse tests it by
        // name.
        llFactoryData.setOnClickListener(view -> confirmBeforeErase("factory_reset"));
        llEraseOrders.setOnClickListener(view -> confirmBeforeErase("orders"));
        llEraseCallerID.setOnClickListener(view -> confirmBeforeErase("calllogs"));
        llEraseReservation.setOnClickListener(view -> confirmBeforeErase("reservations"));
        llEraseCashDrawer.setOnClickListener(view -> confirmBeforeErase("cashdraw"));
    }

    private void initViews(View view) {
        progressDialog = CommonFunctions.customProgressDialog(getActivity());
        llFactoryData = view.findViewById(R.id.llFactoryReset);
        llEraseOrders = view.findViewById(R.id.llAllOrder);
        llEraseReservation = view.findViewById(R.id.llAllReservation);
        llEraseCashDrawer = view.findViewById(R.id.llCashDrawer);
        llEraseCallerID = view.findViewById(R.id.llCallerId);
    }

    /**
     * Starts from the factory-reset text and overrides it per key, so "cashdraw" replaces the
     * default with the cash drawer text, and an unknown key keeps the factory-reset wording.
     */
    private void confirmBeforeErase(String delete_for) {
        String message = "All data will be wiped from the system.\nAre you sure you want to complete a factory data reset?";

        if(delete_for.equalsIgnoreCase("orders"))
            message = "All orders will be wiped from the system.\nAre you sure you want to erase\nall orders?";

        if(delete_for.equalsIgnoreCase("reservations"))
            message = "All reservations will be wiped from the system.\nAre you sure you want to erase\nall reservations?";

        if(delete_for.equalsIgnoreCase("cashdraw"))
            message = "The cash drawer log will be wiped from the system.\nAre you sure you want to erase it?";

        if(delete_for.equalsIgnoreCase("calllogs"))
            message = "The caller ID log will be wiped from the system.\nAre you sure you want to erase it?";

        ConfirmationDialogFragment fragment = myApp.getInstanceConfirmationDialog("Confirmation",
                message, 0, "Confirm", "Cancel");

        fragment.show(getChildFragmentManager(), "ask");
        // Only a String result equal to "confirm", ignoring case, moves on to the password step;
        // any other result ends the flow without a message.
        fragment.setDialogDismissListener(data -> {
            if (data instanceof String) {
                String response = (String) data;
                if (response.equalsIgnoreCase("confirm")) {
                    askPassword(delete_for);
                }
            }
        });
    }

    /**
     * Chooses the prompt the same way as confirmBeforeErase and passes the key on to the password
     * dialog.
     */
    private void askPassword(String delete_for) {
        String message = "Please enter password to complete factory data reset";

        if(delete_for.equalsIgnoreCase("orders"))
            message = "Please enter password to erase all orders";

        if(delete_for.equalsIgnoreCase("reservations"))
            message = "Please enter password to erase all reservations";

        if(delete_for.equalsIgnoreCase("cashdraw"))
            message = "Please enter password to erase cash drawer log";

        if(delete_for.equalsIgnoreCase("calllogs"))
            message = "Please enter password to erase caller ID log";

        EnterPasswordDialogFragment dialogFragment = myApp.getInstanceEnterPassword(delete_for,
                "Please enter password", message);
        dialogFragment.show(getChildFragmentManager(), "password");
        dialogFragment.setDialogDismissListener(data -> {
            if (data instanceof String) {
                String password = (String) data;
                // The check is made locally against the captured user, and no request is sent
                // unless it passes; a wrong password shows a toast and ends the flow.
                if (loggedInUser.passwordMatches(password)) {
                    eraseData(delete_for);
                } else {
                    ToastUtils.makeLongToast(getActivity(), "Invalid password");
                }
            }

        });
    }

    private void eraseData(String delete_for) {
        try {
            // Stays empty when the fragment has no activity, so app_version is then sent as an
            // empty value rather than the request being skipped.
            String appVersionName = "";
            if (getActivity() != null) {
                PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                appVersionName = pInfo.versionName;
            }
            // Defaults to the factory-reset endpoint; each later check replaces it with the
            // endpoint for its key.
            String url = ApiEndPoints.factory_reset;

            if(delete_for.equalsIgnoreCase("orders"))
                url = ApiEndPoints.delete_orders;

            if(delete_for.equalsIgnoreCase("reservations"))
                url = ApiEndPoints.delete_reservations;

            if(delete_for.equalsIgnoreCase("cashdraw"))
                url = ApiEndPoints.delete_cash_draw_logs;

            if(delete_for.equalsIgnoreCase("calllogs"))
                url = ApiEndPoints.delete_calllogs;

            // The progress dialog is shown before the request is built, so it covers the whole
            // round trip until a callback dismisses it.
            progressDialog.show();
            // Every request carries the same business, device, sync-mode, version and user query
            // parameters; only the URL differs by key.
            AndroidNetworking.delete(url)
                    .addQueryParameter("business_id", myApp.myPreferences.getBusinessId())
                    .addQueryParameter("device_id", myApp.myPreferences.getRegisteredDevice().device_id)
                    .addQueryParameter("device_name", myApp.myPreferences.getRegisteredDevice().name)
                    .addQueryParameter("sync_mode", myApp.myPreferences.getOrderSyncMode())
                    .addQueryParameter("app_version", appVersionName)
                    .addQueryParameter("user_id", myApp.myPreferences.getLoggedInUser() != null ?
                            myApp.myPreferences.getLoggedInUser().id : "")
                    .build().getAsString(new StringRequestListener() {

                @Override
                public void onResponse(String response) {
                    // Defaults to the factory-reset text, and each matching key below replaces it.
                    String text = "Factory Reset settings done";

                    if(delete_for.equalsIgnoreCase("orders"))
                        text = "Orders deleted successfully";

                    // Reservations are also cleared locally on a separate thread that is not
                    // waited for, so the message dialog can appear before that cleanup ends.
                    if(delete_for.equalsIgnoreCase("reservations")) {
                        new Thread(() ->{
                            appDatabase.emptyPulledDao().nukeReservations();
                            appDatabase.reservationDao().resetReservationPrimaryKey();
                        }).start();

                        text = "Reservations deleted successfully";
                    }

                    if(delete_for.equalsIgnoreCase("cashdraw"))
                        text = "Cash draw logs deleted successfully";

                    if(delete_for.equalsIgnoreCase("calllogs"))
                        text = "Call logs deleted successfully";

                    // Only orders and factory_reset go on to the local order cleanup. For example,
                    // "calllogs" sets the text to "Call logs deleted successfully", passes this
                    // check, shows its message and returns.
                    if(!delete_for.equalsIgnoreCase("orders") && !delete_for.equalsIgnoreCase("factory_reset"))
                    {
                        progressDialog.dismiss();
                        ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Message", text, 0, "Okay", null);
                        confirmationDialogFragment.show(getChildFragmentManager(), "message");
                        // Dismissing the message finishes every activity in the task and opens
                        // HomeActivity again, so screens reload after the wipe.
                        confirmationDialogFragment.setDialogDismissListener(data -> {
                            if(getActivity() != null) {
                                Intent intent = new Intent(getActivity(), HomeActivity.class);
                                getActivity().finishAffinity();
                                startActivity(intent);
                            }
                        });
                        return;
                    }

                    // Copies text into a variable that is never reassigned, so the lambdas below
                    // can capture it.
                    String finalText = text;
                    // Orders and factory reset also clear the local order data before restarting
                    new Thread(() -> {
                        // Both orders and factory_reset call this customer cleanup, with an empty
                        // string and null as its arguments.
                        if(delete_for.equalsIgnoreCase("factory_reset") || delete_for.equalsIgnoreCase("orders"))
                            appDatabase.customerDao().deleteBlankNameAndMobileNumber("", null);

                        // The order detail tables (ingredients, addons, payments, splits) are
                        // emptied first and the order table last, all on this worker thread.
                        appDatabase.emptyPulledDao().nukeOrderItemIngredient();
                        appDatabase.emptyPulledDao().nukeOrderItemAddon();
                        appDatabase.emptyPulledDao().nukeOrderPayment();
                        appDatabase.emptyPulledDao().nukeOrderSplit();
                        appDatabase.emptyPulledDao().nukeOrder();
                        // Reservations are removed here only for a factory reset; the orders key
                        // leaves them in place.
                        if(delete_for.equalsIgnoreCase("factory_reset"))
                            appDatabase.emptyPulledDao().nukeReservations();
                        appDatabase.emptyPulledDao().externalCCPayment();
                        // Primary keys are reset after the rows are gone, and then every table is
                        // marked free.
                        appDatabase.orderDao().resetOrderRelatedPrimaryKey();
                        appDatabase.tableDao().freeAllTables();
                        // The reservation key reset is paired with the factory-reset nuke above
                        // and runs only for that key.
                        if(delete_for.equalsIgnoreCase("factory_reset"))
                            appDatabase.reservationDao().resetReservationPrimaryKey();

                        // Posting through a view puts the dialog work back on the main thread,
                        // since this code runs on the worker thread.
                        llFactoryData.post(() -> {
                        progressDialog.dismiss();
                        ConfirmationDialogFragment confirmationDialogFragment = myApp.getInstanceConfirmationDialog("Message", finalText, 0, "Okay", null);
                        confirmationDialogFragment.show(getChildFragmentManager(), "message");
                        // This restart path is the same as the one used for the other keys.
                        confirmationDialogFragment.setDialogDismissListener(data -> {
                            if(getActivity() != null) {
                                Intent intent = new Intent(getActivity(), HomeActivity.class);
                                getActivity().finishAffinity();
                                startActivity(intent);
                            }
                        });
                        });
                    }).start();
                }

                @Override
                public void onError(ANError anError) {
                    progressDialog.dismiss();
                    // Only a 400 response is parsed as ApiError, and its message is shown; other
                    // error codes just close the progress dialog.
                    if (anError.getErrorCode() == 400) {
                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                        myApp.getInstanceConfirmationDialog("Message", apiError.getMessage(), 2, "Okay", null)
                                .show(getChildFragmentManager(), "message");
                    }
                }
            });
        } catch (Exception e) {
            // Any exception thrown while building the request, such as from the package lookup, is
            // printed, and no dialog or toast follows.
            e.printStackTrace();
        }
    }
}
