/*
 * Each intent is handled on the IntentService worker thread, one at a time, so the blocking OkHttp
 * call and the database writes stay off the main thread. The broadcast at the end is sent in every
 * case: after a successful download, a skipped empty URL, or a failure caught below. That keeps
 * the caller's sequence moving.
 */
package com.garrotra.epos_2021.services;

import android.app.IntentService;
import android.content.Intent;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Product;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one product image (extras image_url, position, product_id) into the app's files, stores the local path in
 * the product's image, and broadcasts image_download_download with the position so PullActivity starts the next one.
 */
public class ImageDownloadService extends IntentService {

    public ImageDownloadService() {
        super("ImageDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra gives -1, which is echoed back unchanged in the broadcast.
        int position = intent.getIntExtra("position", -1);
        String imageUrl = intent.getStringExtra("image_url");
        String productId = intent.getStringExtra("product_id");
        try {
            if (!Validators.isNullOrEmpty(imageUrl)) {
                File dir = new File(getFilesDir(), "product_images");
                dir.mkdirs();
                // The file is named by the product id, so a later download for the same product
                // overwrites it; a null id throws here and lands in the catch.
                File file = new File(dir, productId);
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(imageUrl).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            // The whole body is read into memory before it is written.
                            out.write(response.body().bytes());
                        }
                        Product product = MyApp.getInstance().appDatabase.productDao().view(productId);
                        // The path is stored only when the product row exists.
                        if (product != null) {
                            product.image = file.getAbsolutePath();
                            MyApp.getInstance().appDatabase.productDao().insert(product);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setPackage limits delivery to this app's own receivers.
        sendBroadcast(new Intent("image_download_download").setPackage(getPackageName()).putExtra("position", position));
    }
}
