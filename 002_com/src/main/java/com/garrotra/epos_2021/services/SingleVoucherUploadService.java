/*
 * Reads one voucher by its local id on the IntentService worker thread, attaches its customer row
 * and posts it as JSON. When the voucher already carries a server id, that id is appended to the
 * endpoint URL; otherwise it goes to the bare endpoint. The answer arrives through the networking
 * library's listener, and the database write is then moved to a new thread.
 */
package com.garrotra.epos_2021.services;

import android.app.IntentService;
import android.content.Intent;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Voucher;
import com.garrotra.epos_2021.network.ApiEndPoints;

// Uploads one locally saved voucher (extra "_voucher_id") and keeps the server's id on the local row
public class SingleVoucherUploadService extends IntentService {

    public SingleVoucherUploadService() {
        super("voucher_upload_service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            if (intent != null) {
                // A missing extra reads as 0; a lookup that finds no row ends the work without a
                // request.
                Voucher voucher = MyApp.getInstance().appDatabase.voucherDao().view(intent.getIntExtra("_voucher_id", 0));
                if (voucher != null) {
                    // The customer is attached so that it is serialized into the request body with
                    // the voucher.
                    voucher.customer = MyApp.getInstance().appDatabase.customerDao().view(voucher._customer_id);
                    uploadVoucher(voucher);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadVoucher(Voucher voucher) {
        String url = ApiEndPoints.vouchers;
        if (!Validators.isNullOrEmpty(voucher.id)) {
            // For example, a voucher with id "v9" is posted to the endpoint followed by "v9".
            url = url + voucher.id;
        }
        AndroidNetworking.post(url).addApplicationJsonBody(voucher).build().getAsObject(Voucher.class, new ParsedRequestListener<Voucher>() {
            @Override
            public void onResponse(Voucher uploaded) {
                new Thread(() -> {
                    // The server's id is copied onto the local object, so a later upload of this
                    // row takes the URL with the id.
                    voucher.id = uploaded.id;
                    MyApp.getInstance().appDatabase.voucherDao().insert(voucher);
                }).start();
            }

            @Override
            public void onError(ANError anError) {

            }
        });
    }
}
