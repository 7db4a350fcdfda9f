/*
 * Connects to the USB caller ID bridge and turns each received caller line into a stored call log.
 * ConnectCallerId must run first: it attaches a listener to CidEasyBridge and starts the bridge's
 * reading thread. Each caller ID callback posts a numbered "log" notice and strips the number down
 * to digits. If the number is longer than eight digits and a user is logged in, a pending call log
 * is inserted on a background pool. The saved log is then announced as JSON in a "call_received"
 * notice.
 */
package com.garrotra.epos_2021.callerid;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.models.CallLogs;
import com.garrotra.epos_2021.models.Customer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CALLERID {


    /**
     * Created eagerly when the class loads, so the constructor's call to MyApp.getInstance() runs
     * at that moment.
     */
    private static CALLERID callerid = new CALLERID();
    Context context;

    MyApp myApp;

    LocalBroadcastManager localBroadcastManager;

    public CALLERID() {
        myApp = MyApp.getInstance();
    }

    public static CALLERID getInstance() {
        return callerid;
    }

    CidEasyBridge hBridge;
    /**
     * Numbers each callback in the log notice; it starts at 1 and is never reset.
     */
    int count = 1;

    public void ConnectCallerId(Context context) {

        try {
            this.context = context;
            hBridge = new CidEasyBridge(context);
            localBroadcastManager = LocalBroadcastManager.getInstance(context);

            hBridge.setCidEasyBridgeListener(new CidEasyBridge.CidEasyBridgeListener() {

                @Override
                public void onDeviceArrival() {
                    Log.d("CID BRIDGE", "DEVICE ARRIVAL");

                }

                @Override
                public void onDeviceRemove() {
                    Log.d("CID BRIDGE", "DEVICE REMOVE");

                }

                @Override
                public void onCliReceived(char thePort, String theDateTime, String theCallerId) {


                    myApp.notifyCallReceived(context, new Intent("log").putExtra("log", "Number " + count + " event time " + CommonFunctions.getCurrentTimeFormatted("hh:mm ss a")));

                    count++;


                    try {
                        // Example: "12-34 56" becomes "123456", six digits, which is too short to
                        // save.
                        theCallerId = getOnlyDigits(theCallerId);
                        if (theCallerId.length() > 8 && myApp.myPreferences.getLoggedInUser() != null) {
                            saveCallerid(theCallerId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // The reading thread starts only when a matching device was found and permission was
            // requested; otherwise nothing is read until ConnectCallerId runs again.
            if (hBridge.OpenDevice()) {
                hBridge.StartReadingThread();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String getOnlyDigits(String s) {
        // Removes every character outside 0-9; input with no digits yields an empty string.
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(s);
        return matcher.replaceAll("");
    }

    private void saveCallerid(String number) {
        // Runs on the shared thread pool instead of the serial executor, so a save does not queue
        // behind other AsyncTasks.
        new SaveCallerIdAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, number);
    }

    class SaveCallerIdAsyncTask extends AsyncTask<String, String, CallLogs> {

        @Override
        protected CallLogs doInBackground(String... strings) {
            String number = strings[0];
            // Looks up a customer by the digit string; when none is found, the log carries a new
            // Customer that holds only the mobile number and has no id or name.
            Customer customer = myApp.appDatabase.customerDao().find(number);
            CallLogs callLogs = new CallLogs();
            if (customer != null) {
                callLogs.customer_id = customer.id;
                callLogs.customer_name = customer.name;
                callLogs.customer = customer;
            } else {
                customer = new Customer();
                customer.mobile = number;
                callLogs.customer = customer;
            }
            callLogs.number = number;
            callLogs.device_id = myApp.myPreferences.getRegisteredDevice().id;
            callLogs.status = "pending";
            // The row id returned by insert is narrowed to int and stored, so the broadcast JSON
            // includes it.
            callLogs._id = (int) myApp.appDatabase.calllogDao().insert(callLogs);
            return callLogs;
        }

        @Override
        protected void onPostExecute(CallLogs callLogs) {
            super.onPostExecute(callLogs);
            // Runs on the main thread after the insert has finished.
            myApp.notifyCallReceived(context, new Intent("call_received").putExtra("calllogs", new Gson().toJson(callLogs)));
        }
    }
}
