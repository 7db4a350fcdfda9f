/*
 * Uploads one customer in the background. The customer arrives as a JSON string in the intent's
 * "customer" extra, is parsed with Gson and is POSTed as a JSON body to the customers endpoint.
 * IntentService handles intents one at a time on its worker thread. The network call is
 * asynchronous, its reply and error are not acted on, and exceptions are only printed.
 */
package com.garrotra.epos_2021.services;

import android.app.IntentService;
import android.content.Intent;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.network.ApiEndPoints;

public class SingleCustomerUploadFromBackgroundService extends IntentService {


    public SingleCustomerUploadFromBackgroundService() {
        super("customer_upload_service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            if (intent != null) {
                String customerString = intent.getStringExtra("customer");
                // Gson returns null for a null or empty string, which the next check filters out.
                Customer customer = new Gson().fromJson(customerString, Customer.class);
                if (customer != null) {
                    uploadCustomer(customer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadCustomer(Customer customer) {
        try {
            String url = ApiEndPoints.customers;
            // A customer with id "42" is posted to the customers URL with "42" appended; with no
            // id the bare customers URL is used.
            if (!Validators.isNullOrEmpty(customer.id)) {
                url = url + customer.id;
            }

            // The request is queued and this method returns at once; both listener callbacks are
            // empty, so the outcome changes nothing here.
            AndroidNetworking.post(url).addApplicationJsonBody(customer).build().getAsObject(Customer.class, new ParsedRequestListener<Customer>() {
                @Override
                public void onResponse(Customer customer) {

                }

                @Override
                public void onError(ANError anError) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
