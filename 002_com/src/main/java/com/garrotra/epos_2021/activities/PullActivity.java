/*
 * Downloads a full data snapshot for the logged-in admin's selected business, writes it into the
 * local database on a background thread, merges the server's orders into local orders, and can
 * then step through product images one at a time before leaving the screen. Control runs from
 * initViews to fetchData, whose response feeds PullSaverAsync; its onPostExecute calls
 * fetchOnlineOrders, which feeds OrderSaverAsync. That task's callback either navigates away or
 * starts ImageDownloadService for product 0, and imageDownloadReceiver then requests each next
 * image. The products list is filled by the background save and read by the receiver by position.
 * Progress strings travel as local "message_receiver" broadcasts into tvMessage.
 */
package com.garrotra.epos_2021.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseActivity;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.DatabasePull;
import com.garrotra.epos_2021.models.Floor;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.models.Product;
import com.garrotra.epos_2021.models.ProductAddon;
import com.garrotra.epos_2021.models.ProductIngredient;
import com.garrotra.epos_2021.models.Reservation;
import com.garrotra.epos_2021.models.Table;
import com.garrotra.epos_2021.models.User;
import com.garrotra.epos_2021.models.Voucher;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.services.ImageDownloadService;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.InternetUtils;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.NetworkWatcher;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Pull screen built on BaseActivity's setXML, manageIntents and initViews hooks; its field
 * initialisers read the MyApp singleton when the activity object is constructed, so preferences
 * and the logged-in admin are captured once per instance.
 */
public class PullActivity extends BaseActivity {

    /**
     * Status line written by textMessageReceiver with background progress and by
     * imageDownloadReceiver with image progress.
     */
    private TextView tvMessage;
    /**
     * Optional "destination" intent extra; the value "home", compared case-insensitively, sends
     * the user to HomeActivity when the pull finishes instead of finishing or returning to login.
     */
    private String destination;
    public MyApp myApp = MyApp.getInstance();
    public MyPreferences myPreferences = myApp.myPreferences;
    public AppDatabase appDatabase = myApp.appDatabase;
    /**
     * Read once at construction; manageIntents, fetchData and the business save in PullSaverAsync
     * all go through this object's selected_business.
     */
    private Admin loggedInAdmin = myPreferences.getLoggedInAdmin();
    /**
     * Filled from the pull on the background thread before onPostExecute runs;
     * imageDownloadReceiver indexes it with the "position" extra to pick the next image to
     * download.
     */
    private ArrayList<Product> products = new ArrayList<>();
    /**
     * Pull status as it stood when the activity was created; when true, PullSaverAsync skips the
     * customer sync, and PullSaverAsync.onPostExecute stores true for the next run.
     */
    private boolean alreadyPulled = myPreferences.getPullStatus();

    @Override
    protected void setXML() {
        // The layout must be set here because initViews later looks up R.id.tvMessage in it.
        super.setXML();
        setContentView(R.layout.activity_pull);
    }

    /**
     * Reads the destination extra and subscribes the device to the "business_<id>" messaging
     * topic; logoutAdmin unsubscribes from the same topic name.
     */
    @Override
    protected void manageIntents() {
        super.manageIntents();
        try {
            if (getIntent() != null) {
                destination = getIntent().getStringExtra("destination");
            }
            // The completion listener is empty, so a failed subscription is neither retried nor
            // reported.
            FirebaseMessaging.getInstance().subscribeToTopic("business_" + loggedInAdmin.selected_business.id)
                    .addOnCompleteListener(task -> {
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers imageDownloadReceiver for the "image_download_download" action for the whole life
     * of the activity; onDestroy is where it is unregistered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // On Android 13 (TIRAMISU) and above the RECEIVER_NOT_EXPORTED flag keeps broadcasts
            // from other apps out of this receiver; older versions use the two-argument overload
            // that has no such flag.
            if (imageDownloadReceiver != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(imageDownloadReceiver, new IntentFilter("image_download_download"), RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(imageDownloadReceiver, new IntentFilter("image_download_download"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Decides whether to pull at all: with no network it shows a snackbar and goes to HomeActivity
     * without requesting anything; otherwise fetchData starts the chain.
     */
    @Override
    protected void initViews() {
        super.initViews();
        try {
            tvMessage = findViewById(R.id.tvMessage);
            // Checked before any request so an offline device never starts the pull sequence.
            if (!InternetUtils.isNetworkConnected(PullActivity.this)) {
                ToastUtils.makeSnackToast(this, "No internet connection");
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else {
                fetchData();
            }
            try {
                // NetworkWatcher is observed with this activity as lifecycle owner, so the
                // callback runs only while the activity is active and stops after it is destroyed.
                LiveData<Boolean> networkLiveData = new NetworkWatcher(PullActivity.this);
                networkLiveData.observe(this, isConnected -> {
                    // Any loss of connectivity during the pull abandons it and goes home; the
                    // background tasks already running are not cancelled here and keep writing to
                    // the database.
                    if (!isConnected) {
                        ToastUtils.makeSnackToast(this, "No internet connection, Please try again when internet is connected.");
                        startActivity(new Intent(this, HomeActivity.class));
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * POSTs to the database pull endpoint with request_for=admin and the selected business id, and
     * parses the body into a DatabasePull; on success the save, order fetch and navigation run in
     * that order, each started from the previous step's callback.
     */
    private void fetchData() {
        try {
            LogUtils.e("Fetching Pull");
            AndroidNetworking.post(ApiEndPoints.database_pull)
                    .addQueryParameter("request_for", "admin")
                    .addQueryParameter("business_id", loggedInAdmin.selected_business.id)
                    .build().getAsObject(DatabasePull.class, new ParsedRequestListener<DatabasePull>() {
                @Override
                public void onResponse(DatabasePull databasePull) {
                    LogUtils.e("Pull Fetched");

                    // The lambda runs from PullSaverAsync.onPostExecute on the main thread, after
                    // every database write and after the pull status is stored, so order fetching
                    // always sees the freshly saved products, customers and statuses.
                    new PullSaverAsync(() -> {
                        // This inner callback runs after orders are saved, or directly after an
                        // order request error, so navigation happens whether or not orders
                        // arrived.
                        fetchOnlineOrders(() -> {
                            // Image downloading is skipped on Android 13 and above, and also when
                            // the pull held no products; both cases navigate at once. Otherwise
                            // control passes to imageDownloadReceiver, which navigates only after
                            // the last image.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || products.isEmpty()) {
                                // A destination of "home", in any letter case, wins over the
                                // change-business flag.
                                if (!Validators.isNullOrEmpty(destination) && destination.equalsIgnoreCase("home")) {
                                    startActivity(new Intent(PullActivity.this, HomeActivity.class));
                                    finish();
                                } else if (myPreferences.getChangeBusiness()) {
                                    myPreferences.saveChangeBusiness(false);
                                    Intent intent = new Intent(PullActivity.this, LoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else {
                                    // Plain finish returns to the caller; RESULT_OK was already
                                    // set in PullSaverAsync.onPostExecute.
                                    finish();
                                }
                                return null;
                            }
                            // The chain starts at index 0; each broadcast carrying position p
                            // makes the receiver request index p + 1.
                            Product product = products.get(0);
                            startService(new Intent(PullActivity.this, ImageDownloadService.class)
                                    .putExtra("image_url", product.image_url)
                                    .putExtra("position", 0)
                                    .putExtra("product_id", product.id));
                            return null;
                        });
                        return null;
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, databasePull);

                }

                // Error handling: 400 shows the server's message parsed as ApiError, 401 logs the
                // admin out. Then an offline device goes home with a toast, and any other non-401
                // error also goes home. For 401 only logoutAdmin's navigation to SplashActivity
                // applies.
                @Override
                public void onError(ANError anError) {
                    LogUtils.e("Error in pull");
                    anError.printStackTrace();
                    // Example: a 500 while online shows nothing and goes straight to HomeActivity;
                    // a 400 shows the message and then goes home too.
                    if (anError.getErrorCode() == 400) {
                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                        ToastUtils.makeSnackToast(PullActivity.this, apiError.getMessage());
                    } else if (anError.getErrorCode() == 401) {
                        logoutAdmin();
                    }
                    if (!myApp.isConnected(PullActivity.this)) {
                        ToastUtils.makeSnackToast(PullActivity.this, "No internet connection");
                        startActivity(new Intent(PullActivity.this, HomeActivity.class));
                        finish();
                    } else if (anError.getErrorCode() != 401) {
                        startActivity(new Intent(PullActivity.this, HomeActivity.class));
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every stored credential, token, the business id and the pull status, then restarts at
     * SplashActivity; with the status false, the next pull runs the customer sync again.
     */
    private void logoutAdmin() {
        try {
            // Reads the admin from preferences rather than the loggedInAdmin field; this must run
            // before saveLoggedInAdmin(null) below, or there would be no business id to build the
            // topic name.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("business_" + myPreferences.getLoggedInAdmin().selected_business.id);
            myPreferences.saveLoggedInAdmin(null);
            myPreferences.saveLoggedInUser(null);
            myPreferences.saveUserTokens(null, null);
            myPreferences.saveAdminTokens(null, null);
            myPreferences.userLoggedInWithoutInternet(false);
            myPreferences.adminLoggedInWithoutInternet(false);
            myPreferences.saveBusinessId(null);
            myPreferences.savePullStatus(false);
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one DatabasePull into the local database off the main thread, then hands control to
     * nextThing on the main thread.
     */
    private class PullSaverAsync extends AsyncTask<DatabasePull, Void, String> {
        /**
         * Continuation run from onPostExecute; a null value just ends the chain there.
         */
        Callable<Void> nextThing;

        public PullSaverAsync(Callable<Void> nextThing) {
            this.nextThing = nextThing;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Saves sections in a fixed order: settings, addons, products, users, categories, prep
         * locations, discounts, customers, floors and tables, statuses, payment data, business,
         * vouchers, reservations. Everything sits in one try, so an exception stops the remaining
         * sections, yet "Executed" is still returned and onPostExecute still runs.
         */
        @Override
        protected String doInBackground(DatabasePull... objects) {
            try {
                // Raises the priority of the pool thread running this task to shorten the time the
                // pull screen blocks.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                DatabasePull pull = objects[0];

                // Progress messages go through LocalBroadcastManager to textMessageReceiver, which
                // is registered only between onResume and onPause; messages sent while the screen
                // is paused are not shown.
                LocalBroadcastManager.getInstance(PullActivity.this).sendBroadcast(new Intent("message_receiver").putExtra("message", "Fetching Settings"));
                // Settings are inserted without a prior delete, and the in-memory list in MyApp is
                // swapped for the new one. restaurant_id is nulled; fetchRestaurantDetails reads
                // it back through getRestaurantId().
                if (pull.site_settings != null && pull.site_settings.size() > 0) {
                    appDatabase.siteSettingDao().insertMultiple(pull.site_settings);
                    myApp.siteSettings.clear();
                    myApp.siteSettings.addAll(pull.site_settings);
                    myApp.restaurant_id = null;
                }

                LocalBroadcastManager.getInstance(PullActivity.this).sendBroadcast(new Intent("message_receiver").putExtra("message", "Saving Products"));
                // Old addons are removed only when the pull carries some, so an empty or null list
                // leaves the previous addons in place; the insert below still receives that list.
                if (pull.addons != null && pull.addons.size() > 0) {
                    appDatabase.addonDao().deleteAll();
                }
                appDatabase.addonDao().insertMultiple(pull.addons);

                // Same rule as addons: products are wiped only when the pull brings at least one
                // product.
                if (pull.products != null && pull.products.size() > 0) {
                    appDatabase.productDao().deleteAll();
                }
                appDatabase.productDao().insertMultiple(pull.products);
                ArrayList<ProductAddon> productAddons = new ArrayList<>();
                ArrayList<ProductIngredient> productIngredients = new ArrayList<>();
                // The field is cleared before refilling so the image chain never indexes products
                // from an earlier pull.
                products.clear();
                // Copies each product into the products field and flattens the nested
                // product_addons and product_ingredients lists so they can be saved in bulk.
                for (Product product : pull.products) {
                    products.add(product);
                    productAddons.addAll(product.product_addons);
                    productIngredients.addAll(product.product_ingredients);
                }
                // Unlike products, these link tables are always emptied, then refilled only when
                // there is something to insert.
                appDatabase.productAddonDao().deleteAll();
                if (productAddons.size() > 0) {
                    appDatabase.productAddonDao().insertMultiple(productAddons);
                }

                appDatabase.productIngredientDao().deleteAll();
                if (productIngredients.size() > 0) {
                    appDatabase.productIngredientDao().insertMultiple(productIngredients);
                }

                LocalBroadcastManager.getInstance(PullActivity.this).sendBroadcast(new Intent("message_receiver").putExtra("message", "Saving Users"));
                // Users are always wiped, then refilled from the pull when it holds any.
                appDatabase.userDao().deleteAllUser();
                User loggedInUser = myPreferences.getLoggedInUser();
                if (pull.users != null && pull.users.size() > 0) {
                    // get permission for all users
                    for (User user : pull.users) {
                        // Passwords are hashed before the rows are stored.
                        user.hashPassword();
                        if (loggedInUser != null) {
                            // The stored logged-in user is matched by id, ignoring case, and gets
                            // the fresh permissions in MyApp, in preferences as JSON and as the
                            // saved user object.
                            if (user.id.equalsIgnoreCase(loggedInUser.id)) {
                                MyApp.userPermission = user.permissions;
                                MyApp.getInstance().myPreferences.saveLoggedInUser(user);
                                MyApp.getInstance().myPreferences.saveEposUserPermission(new Gson().toJson(user.permissions));
                            }
                        }
                        // string_permission keeps a JSON copy of each user's permissions, for
                        // storage in the user row.
                        user.string_permission = new Gson().toJson(user.permissions);
                    }
                    appDatabase.userDao().insertMultiple(pull.users);
                }

                // Categories and discounts are cleared unconditionally, so an empty pull leaves
                // those tables empty; prep locations in between are only inserted, never deleted.
                appDatabase.categoryDao().deleteAll();
                if (pull.categories != null && pull.categories.size() > 0) {
                    appDatabase.categoryDao().insertMultiple(pull.categories);
                }

                if (pull.prep_locations != null && pull.prep_locations.size() > 0) {
                    appDatabase.prepLocationDao().insertMultiple(pull.prep_locations);
                }

                appDatabase.discountDao().deleteAll();
                if (pull.discounts != null && pull.discounts.size() > 0) {
                    appDatabase.discountDao().insertMultiple(pull.discounts);
                }

                // checking if the pull has already been ran or not,
                // if it was ran already then we would not need these queries
                if (!alreadyPulled) {
                    LocalBroadcastManager.getInstance(PullActivity.this).sendBroadcast(new Intent("message_receiver").putExtra("message", "Saving Customers"));
                    // Ids present locally before the sync, used afterwards to find customers the
                    // server no longer lists.
                    List<String> customerIds = appDatabase.customerDao().customerIds();
                    List<String> newCustomerIds = new ArrayList<>();
                    if (pull.customers != null && pull.customers.size() > 0) {
                        int count = 0;
                        for (Customer customer : pull.customers) {
                            newCustomerIds.add(customer.id);
                            // Reusing the local _id of a customer with the same server id keeps
                            // its local key stable, so orders, vouchers and reservations linked
                            // through _customer_id still point at it.
                            Customer existingCustomer = appDatabase.customerDao().view(customer.id);
                            if (existingCustomer != null) {
                                customer._id = existingCustomer._id;
                            }
                            appDatabase.customerDao().insert(customer);
                            count++;
                            // Example message after the third of 120 customers: "Saving 3
                            // customers of 120 customers"; one broadcast is sent per customer.
                            LocalBroadcastManager.getInstance(PullActivity.this).sendBroadcast(new Intent("message_receiver").putExtra("message", String.format("Saving %d customers of %d customers", count, pull.customers.size())));
                        }
                    }

                    // Local ids missing from the server list are collected and then deleted.
                    // Example: local [a, b, c], server [a, c] deletes b. When the pull has no
                    // customers, every local customer is deleted.
                    List<String> missingCustomerIds = new ArrayList<>();
                    for (String customerId : customerIds) {
                        if (!newCustomerIds.contains(customerId)) {
                            missingCustomerIds.add(customerId);
                        }
                    }

                    LocalBroadcastManager.getInstance(PullActivity.this).sendBroadcast(new Intent("message_receiver").putExtra("message", "Setting up"));
                    for (String customerId : missingCustomerIds) {
                        appDatabase.customerDao().delete(customerId);
                    }
                } else {
                    LogUtils.e("Skiping Saving customers");
                }

                LocalBroadcastManager.getInstance(PullActivity.this).sendBroadcast(new Intent("message_receiver").putExtra("message", "Finishing up"));
                // Tables are cleared together with floors, then rebuilt from each floor's nested
                // tables list.
                appDatabase.tableDao().deleteAll();
                appDatabase.floorDao().deleteAll();
                if (pull.floors != null && pull.floors.size() > 0) {
                    appDatabase.floorDao().insertMultiple(pull.floors);
                }
                List<Table> tables = new ArrayList<>();
                for (Floor floor : pull.floors) {
                    if (floor.tables != null && floor.tables.size() > 0) {
                        tables.addAll(floor.tables);
                    }
                }
                if (tables.size() > 0)
                    appDatabase.tableDao().insertMultiple(tables);

                // Table statuses are inserted without a prior delete, but the in-memory list in
                // MyApp is replaced; order statuses are replaced in both places only when the pull
                // carries some.
                if (pull.table_statuses != null && pull.table_statuses.size() > 0) {
                    appDatabase.tableStatusDao().insertMultiple(pull.table_statuses);
                    myApp.tableStatuses.clear();
                    myApp.tableStatuses.addAll(pull.table_statuses);
                }

                if (pull.order_statuses != null && pull.order_statuses.size() > 0) {
                    appDatabase.orderStatuesDao().deleteAll();
                    appDatabase.orderStatuesDao().insertMultiple(pull.order_statuses);
                    myApp.orderStatuses.clear();
                    myApp.orderStatuses.addAll(pull.order_statuses);
                }

                // Deposit types go to preferences, not the database; payment methods and print
                // blocks are inserted without clearing old rows.
                if (pull.deposit_types != null && pull.deposit_types.size() > 0) {
                    myPreferences.saveDepositTypes(pull.deposit_types);
                }
                if (pull.payment_methods != null && pull.payment_methods.size() > 0) {
                    appDatabase.paymentMethodDao().insertMultiple(pull.payment_methods);
                }

                if (pull.print_blocks != null && pull.print_blocks.size() > 0) {
                    appDatabase.printBlockDao().insertMultiple(pull.print_blocks);
                }

                // The pulled business replaces selected_business and is saved both as the
                // logged-in admin and as the offline-login copy. The first card reader, when there
                // is one, becomes the default.
                if (pull.business != null) {
                    loggedInAdmin.selected_business = pull.business;
                    if (pull.business.card_readers != null && !pull.business.card_readers.isEmpty()) {
                        myPreferences.saveDefaultCardReader(pull.business.card_readers.get(0));
                    }
                    myPreferences.saveLoggedInAdmin(loggedInAdmin);
                    myPreferences.saveForOfflineLoginLoggedInAdmin(loggedInAdmin);
                }

                // Vouchers are cleared and rewritten, each linked to a local customer row that is
                // found through the voucher's nested customer id.
                appDatabase.voucherDao().deleteAll();
                List<String> voucherIds = new ArrayList<>();

                if (pull.vouchers != null && pull.vouchers.size() > 0) {
                    for (Voucher voucher : pull.vouchers) {
                        voucherIds.add(voucher.id);
                        Voucher existingVoucher = appDatabase.voucherDao().view(voucher.id);
                        Customer customer = appDatabase.customerDao().view(voucher.customer.id);
                        // An unknown customer is inserted and the returned row id, cast from long
                        // to int, becomes the link; a known one keeps its local _id and is
                        // re-inserted with the server's data.
                        if (customer == null) {
                            voucher._customer_id = (int) (appDatabase.customerDao().insert(voucher.customer));
                            voucher.customer._id = voucher._customer_id;
                        } else {
                            voucher.customer._id = customer._id;
                            appDatabase.customerDao().insert(voucher.customer);
                            voucher._customer_id = customer._id;
                            voucher.customer._id = customer._id;
                        }
                        if (existingVoucher != null) {
                            voucher._id = existingVoucher._id;
                        }
                        appDatabase.voucherDao().insert(voucher);
                    }
                }

                // A non-null list, even an empty one, clears all reservations; each reservation
                // then gets its customer linked the same way vouchers do.
                if (pull.reservations != null) {
                    appDatabase.reservationDao().deleteAll();
                    for (Reservation reservation : pull.reservations) {
                        Reservation existingReservation = appDatabase.reservationDao().view(reservation.id);
                        Customer customer = appDatabase.customerDao().view(reservation.customer.id);
                        if (customer != null) {
                            reservation.customer._id = customer._id;
                            reservation._customer_id = customer._id;
                            appDatabase.customerDao().insert(reservation.customer);
                        } else {
                            reservation._customer_id = (int) (appDatabase.customerDao().insert(reservation.customer));
                            reservation.customer._id = reservation._customer_id;
                        }
                        if (existingReservation != null) {
                            reservation._id = existingReservation._id;
                        }
                        appDatabase.reservationDao().insert(reservation);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result string is ignored by onPostExecute, which goes on the same way whether or
            // not the save threw.
            return "Executed";
        }

        <T> List<List<T>> chopped(List<T> list, final int L) {
            List<List<T>> parts = new ArrayList<List<T>>();
            final int N = list.size();
            for (int i = 0; i < N; i += L) {
                parts.add(new ArrayList<T>(
                        list.subList(i, Math.min(N, i + L)))
                );
            }
            return parts;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                myApp.setupData();
                setResult(RESULT_OK);
                myPreferences.savePullStatus(true);
                if (nextThing != null) {
                    try {
                        // The continuation's exceptions are caught separately so a failure there
                        // cannot undo the pull status already saved.
                        nextThing.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * nopaginate=1 asks for every order in one response and screen=dashboard selects the dashboard
     * listing; the values are sent as query parameters by fetchOnlineOrders.
     */
    private HashMap<String, String> getOrdersParameters() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("nopaginate", "1");
        parameters.put("screen", "dashboard");
        return parameters;
    }

    /**
     * Fetches restaurant details and stores the JSON response in preferences; it returns early
     * when no restaurant id is known, and network errors are ignored.
     */
    private void fetchRestaurantDetails() {
        try {

            if (Validators.isNullOrEmpty(myApp.getRestaurantId()))
                return;
            // The id is appended straight onto the endpoint path. The request is asynchronous, so
            // it can finish before or after the order save.
            AndroidNetworking.get(ApiEndPoints.restaurant_details + myApp.restaurant_id).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    myPreferences.saveRestaurant(response);
                }

                @Override
                public void onError(ANError anError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the server's order list into local orders, matching by unique_id. The first phase
     * rewrites local orders that match a server order; the second inserts orders with no local
     * match, skipping unchanged ones. Splits, payments, items, addons and ingredients follow each
     * saved order.
     */
    private class OrderSaverAsync extends AsyncTask<Object, Void, String> {
        Callable<Void> nextMethod;

        public OrderSaverAsync(Callable<Void> nextMethod) {
            this.nextMethod = nextMethod;
        }

        @Override
        protected void onPreExecute() {
            LogUtils.e("ORDERS", "PRE EXECUTE");
            // Runs on the main thread before doInBackground; it only starts a network request, so
            // it does not delay the save.
            fetchRestaurantDetails();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... objects) {
            try {
                LogUtils.e("ORDERS", "IN background start");
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

                // Only an ArrayList payload is processed; any other object skips straight to the
                // log and "Executed".
                if (objects[0] instanceof ArrayList) {
                    LocalBroadcastManager.getInstance(PullActivity.this).sendBroadcast(new Intent("message_receiver").putExtra("message", "Saving Orders"));
                    List<Order> allOrders = (ArrayList<Order>) objects[0];

                    // Collecting all unique ids lets the matching local orders be loaded with one
                    // query instead of one query per order.
                    List<String> unique_ids = new ArrayList<>();
                    for (Order order : allOrders) {
                        unique_ids.add(order.unique_id);
                    }

                    List<Order> ordersToInsert = new ArrayList<>();
                    List<Order> matchingOrders = appDatabase.orderDao().listWithOnlineIdsWithUniqueId(unique_ids);

                    // Partitions the server list, matching unique_id without regard to case.
                    // Example: server orders A, B, C with a local B puts A and C in
                    // ordersToInsert, while B is handled by the update phase below.
                    for (Order onlineOrder : allOrders) {
                        boolean isNew = true;
                        for (Order localOrder : matchingOrders) {
                            if (onlineOrder.unique_id.equalsIgnoreCase(localOrder.unique_id)) {
                                isNew = false;
                                break;
                            }
                        }

                        if (isNew) {
                            ordersToInsert.add(onlineOrder);
                        }
                    }

                    // Update phase: for each local match, finds the server version and overwrites
                    // local data only when the checks below pass.
                    for (Order localOrder : matchingOrders) {
                        Order createdOrderToInsert = null;
                        for (Order onlineOrder : allOrders) {
                            if (onlineOrder.unique_id.equalsIgnoreCase(localOrder.unique_id)) {
                                createdOrderToInsert = onlineOrder;
                                break;
                            }
                        }

                        if (createdOrderToInsert != null) {
                            // Local orders not yet uploaded are left untouched, so pending offline
                            // changes are not overwritten by the server copy.
                            if (!localOrder.is_uploaded_on_server) {
                                LogUtils.e("Order is not updated on server");
                                continue;
                            }

                            // An identical updated_at, ignoring case, means the server copy has
                            // not changed, so the whole order and its children are skipped.
                            if (localOrder.updated_at != null && localOrder.updated_at.toLowerCase().equalsIgnoreCase(createdOrderToInsert.updated_at.toLowerCase())) {
                                LogUtils.e("Continuing... second");
                                continue;
                            }

                            // The customer is resolved by server customer_id: a new one is
                            // inserted and its row id taken, a known one keeps its local _id and
                            // is updated with server data. Either way the name is copied onto the
                            // order as customer_name.
                            Customer getIncomingCustomer = appDatabase.customerDao().view(createdOrderToInsert.customer_id);
                            if (getIncomingCustomer == null) {
                                getIncomingCustomer = createdOrderToInsert.customer;
                                createdOrderToInsert._customer_id = (int) appDatabase.customerDao().insert(createdOrderToInsert.customer);
                                createdOrderToInsert.customer._id = createdOrderToInsert._customer_id;
                            } else {
                                createdOrderToInsert.customer._id = getIncomingCustomer._id;
                                getIncomingCustomer = createdOrderToInsert.customer;
                                appDatabase.customerDao().update(createdOrderToInsert.customer);
                                createdOrderToInsert._customer_id = createdOrderToInsert.customer._id;
                            }
                            createdOrderToInsert.customer_name = getIncomingCustomer.name;

                            createdOrderToInsert.is_uploaded_on_server = true;
                            if (localOrder == null) {
                                createdOrderToInsert._id = (int) appDatabase.orderDao().insert(createdOrderToInsert);
                            } else {
                                createdOrderToInsert._id = localOrder._id;
                                // A local order with status "5" is overwritten only when the
                                // incoming status is "10"; any other local status is always
                                // updated. Example: local 5 with incoming 7 is kept, local 5 with
                                // incoming 10 is updated, local 3 is updated.
                                if (!localOrder.order_status_id.equalsIgnoreCase("5") || createdOrderToInsert.order_status_id.equalsIgnoreCase("10")) {
                                    appDatabase.orderDao().update(createdOrderToInsert);
                                }
                            }

                            // Splits are saved before payments and items because both later look
                            // splits up by server id to set _order_split_id; each split is matched
                            // by unique_id and points at the local order _id.
                            List<String> splitIds = new ArrayList<>();
                            if (createdOrderToInsert.order_splits != null) {
                                for (OrderSplit split : createdOrderToInsert.order_splits) {
                                    splitIds.add(split.id);
                                    split._order_id = createdOrderToInsert._id;
                                    OrderSplit existingSplit = appDatabase.orderSplitDao().viewByUniqueId(split.unique_id);
                                    if (existingSplit == null) {
                                        split._id = (int) appDatabase.orderSplitDao().insert(split);
                                    } else {
                                        split._id = existingSplit._id;
                                        appDatabase.orderSplitDao().update(split);
                                    }
                                }
                            }

                            //now saving payments of the order
                            List<String> paymentIDs = new ArrayList<>();
                            if (createdOrderToInsert.order_payments != null) {
                                for (OrderPayment payment : createdOrderToInsert.order_payments) {
                                    paymentIDs.add(payment.id);
                                    payment._order_id = createdOrderToInsert._id;

                                    // A payment is matched first by server id, then by transaction
                                    // id when it has one, so a payment recorded locally before it
                                    // had a server id is not duplicated.
                                    OrderPayment paymentExisting = appDatabase.orderPaymentDao().view(payment.id);
                                    if (paymentExisting == null) {
                                        if (!Validators.isNullOrEmpty(payment.txn_id)) {
                                            paymentExisting = appDatabase.orderPaymentDao().viewByTransactionId(payment.txn_id);
                                        }
                                    }

                                    if (paymentExisting == null) {
                                        payment._id = (int) appDatabase.orderPaymentDao().insert(payment);
                                    } else {
                                        payment._id = paymentExisting._id;
                                    }


                                    if (!Validators.isNullOrEmpty(payment.order_split_id)) {
                                        OrderSplit split = appDatabase.orderSplitDao().view(payment.order_split_id);
                                        if (split != null) {
                                            payment._order_split_id = split._id;
                                        }
                                    }
                                    // The final update writes the split link and the server
                                    // fields, including for a payment just inserted, whose _id is
                                    // now set.
                                    appDatabase.orderPaymentDao().update(payment);
                                }
                            }

                            /**
                             * mapping order ids
                             * matching online ids
                             */
                            if (createdOrderToInsert.order_items != null) {
                                // Items are matched by item_unique_id and linked to the local
                                // order and, when resolvable, to the local split row.
                                for (OrderItem incomingItem : createdOrderToInsert.order_items) {
                                    incomingItem._order_id = createdOrderToInsert._id;
                                    OrderItem existingItem = myApp.appDatabase.orderItemDao().viewByUniqueId(incomingItem.item_unique_id);

                                    if (!Validators.isNullOrEmpty(incomingItem.order_split_id)) {
                                        OrderSplit split = appDatabase.orderSplitDao().view(incomingItem.order_split_id);
                                        if (split != null) {
                                            incomingItem._order_split_id = split._id;
                                        }
                                    }

                                    // itemId stays 0 if the insert throws, since that exception is
                                    // swallowed; the addon and ingredient rows below would then be
                                    // linked to 0.
                                    int itemId = 0;

                                    if (existingItem == null) {
                                        try {
                                            itemId = (int) appDatabase.orderItemDao().insert(incomingItem);
                                            try {
                                                incomingItem._id = itemId;
                                            } catch (Exception e) {
                                            }
                                        } catch (Exception e) {
                                        }

                                    } else {
                                        itemId = existingItem._id;
                                        incomingItem._id = itemId;
                                        appDatabase.orderItemDao().update(incomingItem);
                                    }

                                    // Saving Addons
                                    List<String> addonIds = new ArrayList<>();
                                    // Each addon's total is recomputed locally as quantity × price
                                    // rather than taken from the server, and the per-unit sum is
                                    // kept for the item total.
                                    float addonTotal = 0;
                                    if (incomingItem.order_item_addons != null) {
                                        for (OrderItemAddon addon : incomingItem.order_item_addons) {
                                            addonIds.add(addon.id);
                                            addon._order_item_id = itemId;
                                            addon.total = addon.quantity * addon.price;
                                            addonTotal = addonTotal + addon.total;
                                            OrderItemAddon existing = appDatabase.orderItemAddonDao().view(addon.id);
                                            if (existing == null) {
                                                addon._id = (int) appDatabase.orderItemAddonDao().insert(addon);
                                            } else {
                                                addon._id = existing._id;
                                                appDatabase.orderItemAddonDao().update(addon);
                                            }
                                        }
                                    }

                                    // Runs after the loop so addonIds holds every addon just saved
                                    // for this item, and runs even when the item has no addon
                                    // list.
                                    appDatabase.orderItemAddonDao().deleteOtherIdsButNotThis(itemId, addonIds);

                                    float ingredientsTotal = 0, addonsTotal = 0;
                                    // Saving Ingredients
                                    if (incomingItem.order_item_ingredients != null) {
                                        // Ingredients are replaced wholesale for this item, but
                                        // only when the server sends a list; a null list leaves
                                        // the stored ingredients in place.
                                        appDatabase.orderItemIngredientDao().deleteAll(itemId);
                                        for (OrderItemIngredient ingredient : incomingItem.order_item_ingredients) {
                                            ingredient._order_item_id = itemId;
                                            ingredient.total = ingredient.quantity * ingredient.price;
                                            ingredientsTotal = ingredientsTotal + ingredient.total;
                                            OrderItemIngredient existing = appDatabase.orderItemIngredientDao().view(ingredient.id);
                                            if (existing == null) {
                                                ingredient._id = (int) appDatabase.orderItemIngredientDao().insert(ingredient);
                                            } else {
                                                ingredient._id = existing._id;
                                                appDatabase.orderItemIngredientDao().update(ingredient);
                                            }
                                        }
                                    }

                                    // Totals are scaled by the item quantity. Example: addons 2 ×
                                    // 0.5 and 1 × 1.0 sum to 2.0; with item quantity 3,
                                    // addonsTotal becomes 6.0.
                                    ingredientsTotal = ingredientsTotal * incomingItem.quantity;
                                    addonsTotal = addonTotal * incomingItem.quantity;
                                    myApp.appDatabase.orderItemDao().updateOrderItemTotal(itemId, addonsTotal, ingredientsTotal);

                                }
                            }
                        }
                    }

                    // Insert phase for orders that had no local match in the batch query.
                    LogUtils.e("ORDERS", "Saving order start size:" + ordersToInsert.size());
                    int count = 1;
                    for (Order order : ordersToInsert) {

                        // count grows only at the end of a fully processed order, so an order
                        // skipped by the continue below leaves the next message showing the same
                        // number. Example: with the second order skipped, "Saving Orders 2 of N"
                        // is shown twice.
                        LocalBroadcastManager.getInstance(PullActivity.this).sendBroadcast(new Intent("message_receiver").putExtra("message", "Saving Orders " + count + " of " + ordersToInsert.size()));
                        // Checked per order so a cancelled task stops between orders rather than
                        // partway through one.
                        if (isCancelled()) {
                            break;
                        }
                        // Looks the order up again by unique_id; a hit with the same updated_at,
                        // ignoring case, means nothing changed and the order is skipped.
                        Order existingOrder = appDatabase.orderDao().viewByUniqueId(order.unique_id);

                        if (existingOrder != null && existingOrder.updated_at.toLowerCase().equalsIgnoreCase(order.updated_at.toLowerCase())) {
                            LogUtils.e("Continuing...");
                            continue;
                        }

                        // Same customer resolution as the update phase: insert a new customer and
                        // take its row id, or reuse the local _id and update with server data.
                        Customer getExistingCustomer = appDatabase.customerDao().view(order.customer_id);
                        if (getExistingCustomer == null) {
                            getExistingCustomer = order.customer;
                            order._customer_id = (int) appDatabase.customerDao().insert(order.customer);
                            order.customer._id = order._customer_id;
                        } else {
                            order.customer._id = getExistingCustomer._id;
                            getExistingCustomer = order.customer;
                            appDatabase.customerDao().update(order.customer);
                            order._customer_id = order.customer._id;
                        }
                        order.customer_name = getExistingCustomer.name;

                        order.is_uploaded_on_server = true;
                        if (existingOrder == null) {
                            order._id = (int) appDatabase.orderDao().insert(order);
                        } else {
                            order._id = existingOrder._id;
                            // Same status rule as the update phase: a stored order at status "5"
                            // is overwritten only when the incoming status is "10".
                            if (existingOrder.order_status_id.equalsIgnoreCase("5") && !order.order_status_id.equalsIgnoreCase("10")) {

                            } else {
                                appDatabase.orderDao().update(order);
                            }

                        }

                        // Splits first, then payments, then items, for the same reason as in the
                        // update phase: later steps resolve order_split_id against the splits
                        // saved here.
                        List<String> splitIds = new ArrayList<>();
                        if (order.order_splits != null) {
                            for (OrderSplit split : order.order_splits) {
                                splitIds.add(split.id);
                                split._order_id = order._id;
                                OrderSplit existingSplit = appDatabase.orderSplitDao().viewByUniqueId(split.unique_id);
                                if (existingSplit == null) {
                                    split._id = (int) appDatabase.orderSplitDao().insert(split);
                                } else {
                                    split._id = existingSplit._id;
                                    appDatabase.orderSplitDao().update(split);
                                }
                            }
                        }

                        //now saving payments of the order
                        List<String> paymentIDs = new ArrayList<>();
                        if (order.order_payments != null) {
                            for (OrderPayment payment : order.order_payments) {
                                paymentIDs.add(payment.id);
                                payment._order_id = order._id;

                                OrderPayment paymentExisting = appDatabase.orderPaymentDao().view(payment.id);
                                if (paymentExisting == null) {
                                    if (!Validators.isNullOrEmpty(payment.txn_id)) {
                                        paymentExisting = appDatabase.orderPaymentDao().viewByTransactionId(payment.txn_id);
                                    }
                                }

                                if (paymentExisting == null) {
                                    payment._id = (int) appDatabase.orderPaymentDao().insert(payment);
                                } else {
                                    payment._id = paymentExisting._id;
                                }


                                if (!Validators.isNullOrEmpty(payment.order_split_id)) {
                                    OrderSplit split = appDatabase.orderSplitDao().view(payment.order_split_id);
                                    if (split != null) {
                                        payment._order_split_id = split._id;
                                    }
                                }
                                appDatabase.orderPaymentDao().update(payment);
                            }
                        }

                        /**
                         * mapping order ids
                         * matching online ids
                         */
                        if (order.order_items != null) {
                            for (OrderItem incomingItem : order.order_items) {
                                incomingItem._order_id = order._id;
                                OrderItem existingItem = myApp.appDatabase.orderItemDao().viewByUniqueId(incomingItem.item_unique_id);

                                if (!Validators.isNullOrEmpty(incomingItem.order_split_id)) {
                                    OrderSplit split = appDatabase.orderSplitDao().view(incomingItem.order_split_id);
                                    if (split != null) {
                                        incomingItem._order_split_id = split._id;
                                    }
                                }

                                int itemId = 0;

                                if (existingItem == null) {
                                    try {
                                        itemId = (int) appDatabase.orderItemDao().insert(incomingItem);
                                        try {
                                            incomingItem._id = itemId;
                                        } catch (Exception e) {
                                        }
                                    } catch (Exception e) {
                                    }

                                } else {
                                    itemId = existingItem._id;
                                    incomingItem._id = itemId;
                                    appDatabase.orderItemDao().update(incomingItem);
                                }

                                // Saving Addons
                                List<String> addonIds = new ArrayList<>();
                                float addonTotal = 0;
                                if (incomingItem.order_item_addons != null) {
                                    for (OrderItemAddon addon : incomingItem.order_item_addons) {
                                        addonIds.add(addon.id);
                                        addon._order_item_id = itemId;
                                        addon.total = addon.quantity * addon.price;
                                        addonTotal = addonTotal + addon.total;
                                        OrderItemAddon existing = appDatabase.orderItemAddonDao().view(addon.id);
                                        if (existing == null) {
                                            addon._id = (int) appDatabase.orderItemAddonDao().insert(addon);
                                        } else {
                                            addon._id = existing._id;
                                            appDatabase.orderItemAddonDao().update(addon);
                                        }
                                    }
                                }

                                appDatabase.orderItemAddonDao().deleteOtherIdsButNotThis(itemId, addonIds);

                                float ingredientsTotal = 0, addonsTotal = 0;
                                // Saving Ingredients
                                if (incomingItem.order_item_ingredients != null) {
                                    appDatabase.orderItemIngredientDao().deleteAll(itemId);
                                    for (OrderItemIngredient ingredient : incomingItem.order_item_ingredients) {
                                        ingredient._order_item_id = itemId;
                                        ingredient.total = ingredient.quantity * ingredient.price;
                                        ingredientsTotal = ingredientsTotal + ingredient.total;
                                        OrderItemIngredient existing = appDatabase.orderItemIngredientDao().view(ingredient.id);
                                        if (existing == null) {
                                            ingredient._id = (int) appDatabase.orderItemIngredientDao().insert(ingredient);
                                        } else {
                                            ingredient._id = existing._id;
                                            appDatabase.orderItemIngredientDao().update(ingredient);
                                        }
                                    }
                                }

                                ingredientsTotal = ingredientsTotal * incomingItem.quantity;
                                addonsTotal = addonTotal * incomingItem.quantity;
                                myApp.appDatabase.orderItemDao().updateOrderItemTotal(itemId, addonsTotal, ingredientsTotal);

                            }
                        }

                        count++;

                    }

                    // Returning after cancellation means onCancelled runs instead of
                    // onPostExecute, so shallWeRefreshOrders is not set on that path.
                    if (isCancelled()) {
                        return null;
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.e("ORDERS", "IN background finish");
            return "Executed";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                nextMethod.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            myApp.shallWeRefreshOrders = true;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            try {
                nextMethod.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests every order with IMMEDIATE priority and the parameters from getOrdersParameters; a
     * response goes to OrderSaverAsync, and an error calls nextMethod directly so the flow
     * continues without orders.
     */
    private void fetchOnlineOrders(Callable<Void> nextMethod) {
        try {
            LocalBroadcastManager.getInstance(PullActivity.this).sendBroadcast(new Intent("message_receiver").putExtra("message", "Fetching Orders"));
            AndroidNetworking.get(ApiEndPoints.orders)
                    .addQueryParameter("request_for", "admin")
                    .setPriority(Priority.IMMEDIATE)
                    .addQueryParameter(getOrdersParameters())
                    .build().getAsObjectList(Order.class, new ParsedRequestListener<List<Order>>() {
                @Override
                public void onResponse(List<Order> response) {
                    LogUtils.e("ORDERS", "API CALL response avyo " + response.size());
                    // The list is reversed in place before saving, so orders are written in the
                    // opposite order from the server's and the insert phase numbers them in that
                    // order.
                    Collections.reverse(response);
                    LogUtils.e("response reversed ");
                    new OrderSaverAsync(() -> {
                        nextMethod.call();
                        return null;
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    try {
                        nextMethod.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Registered in onResume and removed in onPause, so progress text is updated only while
        // the screen is in the foreground.
        super.onResume();
        try {
            if (textMessageReceiver != null) {
                LocalBroadcastManager.getInstance(this).registerReceiver(textMessageReceiver, new IntentFilter("message_receiver"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super is not called, so Back only shows the toast and never leaves the screen while data is
     * being pulled.
     */
    @Override
    public void onBackPressed() {
        ToastUtils.makeLongToast(this, "Please wait while pulling data");
    }

    /**
     * Drives the image chain: each broadcast reports the position just handled. The last position
     * navigates away; any other shows progress and requests the next product's image from
     * ImageDownloadService.
     */
    BroadcastReceiver imageDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // A missing extra reads as -1. With an empty products list, -1 equals size - 1 and
                // navigation happens; with a non-empty list the chain restarts at index 0.
                int position = intent.getIntExtra("position", -1);
                if (position == products.size() - 1) {
                    // setResult is called only for ordered broadcasts; otherwise the RESULT_OK set
                    // by PullSaverAsync stands.
                    if (isOrderedBroadcast()) {
                        PullActivity.this.setResult(RESULT_OK);
                    }
                    if (!Validators.isNullOrEmpty(destination) && destination.equalsIgnoreCase("home")) {
                        startActivity(new Intent(PullActivity.this, HomeActivity.class));
                        finish();
                    } else if (myPreferences.getChangeBusiness()) {
                        myPreferences.saveChangeBusiness(false);
                        Intent loginIntent = new Intent(PullActivity.this, LoginActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                    } else {
                        finish();
                    }
                } else {
                    // position + 2 is the one-based number of the image about to be requested.
                    // Example: with 10 products and position 0, the text reads "Downloading images
                    // 2 of 10" and index 1 is requested.
                    tvMessage.setText(String.format("Downloading images %d of %d", position + 2, products.size()));
                    Product product = products.get(position+1);
                    startService(new Intent(PullActivity.this, ImageDownloadService.class)
                            .putExtra("image_url", product.image_url)
                            .putExtra("position", position+1)
                            .putExtra("product_id", product.id));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    BroadcastReceiver textMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows whatever "message" extra arrives from the background tasks, replacing the
            // previous text.
            tvMessage.setText(intent.getStringExtra("message"));
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (textMessageReceiver != null) {
                // Local broadcasts sent after this point, while the activity is paused, are
                // dropped, not queued.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(textMessageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (imageDownloadReceiver != null) {
                // Pairs with the registration in onCreate; this must be undone before the activity
                // is gone, or the receiver would still hold a reference to the destroyed activity.
                unregisterReceiver(imageDownloadReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
