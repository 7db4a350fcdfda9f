package com.garrotra.epos_2021;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.callerid.CALLERID;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.comman.bluetoothprinter.BluetoothPrinter;
import com.garrotra.epos_2021.comman.printer.IMinPrinterUtils;
import com.garrotra.epos_2021.comman.printer.SunmiPrinter;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.fragment.ConfirmationDialogFragment;
import com.garrotra.epos_2021.fragment.NewOrderDialogFragment;
import com.garrotra.epos_2021.fragment.NewReservationFragment;
import com.garrotra.epos_2021.fragment.OrderTypeSelectionDialogFragment;
import com.garrotra.epos_2021.fragment.PrintOptionsDialogFragment;
import com.garrotra.epos_2021.models.Addon;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.CallLogs;
import com.garrotra.epos_2021.models.Category;
import com.garrotra.epos_2021.models.EposUserPermission;
import com.garrotra.epos_2021.models.OnlineUser;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.OrderStatuses;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.Product;
import com.garrotra.epos_2021.models.Reservation;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.Table;
import com.garrotra.epos_2021.models.TableStatus;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.network.NetworkInterceptor;
import com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment;
import com.garrotra.epos_2021.online.fragments.OnlineOrderViewFragment;
import com.garrotra.epos_2021.online.models.OnlineReservation;
import com.garrotra.epos_2021.second_display.SecondDisplay;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;
import com.garrotra.epos_2021.services.SocketIoForegroundService;
import com.garrotra.epos_2021.socket_manage.OrderSyncInDatabaseManager;
import com.garrotra.epos_2021.socket_manage.RemoteDevicePrintHelper;
import com.garrotra.epos_2021.socket_manage.SocketManager;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.InternetUtils;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import okhttp3.OkHttpClient;

/**
 * The application object, one per process and reached through getInstance. It holds the database,
 * the cached settings and statuses, the printers and the flags the screens share.
 */
public class MyApp extends Application {

    public AppDatabase appDatabase;
    public ArrayList<SiteSetting> siteSettings = new ArrayList<>();
    public ArrayList<TableStatus> tableStatuses = new ArrayList<>();
    public ArrayList<OrderStatuses> orderStatuses = new ArrayList<>();

    // (re)loads the caches of site settings and statuses from the database, e.g. after a pull
    public void setupData() {
        // Each list is cleared before it is refilled, so a reload replaces the cache instead of
        // doubling it.
        siteSettings.clear();
        siteSettings.addAll(appDatabase.siteSettingDao().list());
        tableStatuses.clear();
        tableStatuses.addAll(appDatabase.tableStatusDao().list());
        orderStatuses.clear();
        orderStatuses.addAll(appDatabase.orderStatuesDao().list());
    }

    /**
     * Exact, case-sensitive key match. Null when the key is absent or the cache is not loaded yet.
     */
    public SiteSetting findSetting(String key) {
        for (SiteSetting setting : siteSettings) {
            if (setting.key.equals(key)) return setting;
        }
        return null;
    }

    /**
     * Case-insensitive match. status must not be null, since the comparison is called on it.
     */
    public TableStatus findStatus(String status) {
        for (TableStatus tableStatus : tableStatuses) {
            if (status.equalsIgnoreCase(tableStatus.status)) return tableStatus;
        }
        return null;
    }

    // ---- Order sync between tills: the Socket.IO foreground service and the local database ----
    public String CHANNEL_ID = "epos_order_service";
    public TextView tvAuto; // the sync-mode chip of the home screen, green while the socket is connected
    public SocketManager socketManager = new SocketManager();
    public OrderSyncInDatabaseManager orderSyncInDatabaseManager = new OrderSyncInDatabaseManager();
    private Ringtone orderSound, reservationsSound;

    // Starts SocketIoForegroundService when orders sync automatically (order_sync_mode "auto") through the Socket.IO
    // server of restaurant_website; the home screen calls it once the staff user is logged in.
    public void startSocketService() {
        // Only the "auto" sync mode (in any case) runs the service. Every other mode returns
        // before anything starts.
        if (!"auto".equalsIgnoreCase(myPreferences.getOrderSyncMode())) return;
        SiteSetting website = findSetting("restaurant_website");
        // Without restaurant_website there is no server to connect to, so the service is not
        // started.
        if (website == null || Validators.isNullOrEmpty(website.value)) return;
        // Notification channels exist only from Android O, and the foreground service's
        // notification needs this one. Creating it again with the same id adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Order Service", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        ContextCompat.startForegroundService(this, new Intent(this, SocketIoForegroundService.class));
    }

    // Screens hand socket events to SocketIoForegroundService through the local broadcast socket_broadcast_topic.
    public void emitDataInSocket(String data, String topic, boolean unLockTable) {
        emitDataInSocket(data, topic, unLockTable, false, -1, false);
    }

    public void emitDataInSocket(String data, String topic, boolean unLockTable, boolean isFromMergeOrder) {
        emitDataInSocket(data, topic, unLockTable, false, -1, isFromMergeOrder);
    }

    public void emitDataInSocket(String data, String topic, boolean unLockTable, boolean isFromCreateOrder, int position) {
        emitDataInSocket(data, topic, unLockTable, isFromCreateOrder, position, false);
    }

    /**
     * All the public overloads end here; position -1 and the false flags mean "not given".
     * LocalBroadcastManager delivers only inside this process.
     */
    private void emitDataInSocket(String data, String topic, boolean unLockTable, boolean isFromCreateOrder, int position, boolean isFromMergeOrder) {
        Intent intent = new Intent(Constants.SOCKET_BROADCAST_TOPIC);
        intent.putExtra(Constants.SOCKET_DATA, data);
        intent.putExtra(Constants.SOCKET_TOPIC, topic);
        intent.putExtra(Constants.SOCKET_UNLOCK_TABLE, unLockTable);
        intent.putExtra(Constants.IS_FROM_CREATE_ORDER, isFromCreateOrder);
        intent.putExtra(Constants.IS_FROM_MERGE_ORDER, isFromMergeOrder);
        intent.putExtra(Constants.POSITION, position);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // Tells the open screens (cart, tables, order lists) that an order changed.
    public void notifyCart(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // A table or an order that another till sent through the socket is stored locally.
    public void updateTableInDatabase(Table table) {
        // The Kotlin callback must return Unit; nothing else is done when storing finishes.
        orderSyncInDatabaseManager.storeTableInDatabase(table, this, () -> Unit.INSTANCE);
    }

    public void updateOrderInDatabase(Order order) {
        ArrayList<Order> orders = new ArrayList<>();
        orders.add(order);
        orderSyncInDatabaseManager.storeOrderInDatabase(orders, this, true, () -> Unit.INSTANCE);
    }

    public void deleteOrder(String uniqueId) {
        orderSyncInDatabaseManager.deleteOrder(uniqueId, this);
    }

    // Number of orders not yet on the server, for the "push data" button.
    public void sendFailedBroadcast(int failedOrderCount) {
        Intent intent = new Intent(Constants.FAILED_ORDER_RECEIVER);
        intent.putExtra(Constants.FAILED_ORDER_COUNT, failedOrderCount);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // The printing till prints what other tills sent with print_id 1.
    public void printOrderRemoteDevice(Order order) {
        // The helper does its work from its constructor; the instance is not kept.
        new RemoteDevicePrintHelper(this, order);
    }

    // Restarts the app from its launcher, e.g. after the socket connection was lost.
    public void triggerRebirth(Activity activity) {
        // With no activity, the application context starts the restart.
        Context context = activity != null ? activity : this;
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // makeRestartActivityTask clears the existing task and relaunches its root screen.
        // NEW_TASK is required when the context is the application rather than an activity.
        Intent restartIntent = Intent.makeRestartActivityTask(intent.getComponent());
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(restartIntent);
        // Ends the process right after the restart is queued, so the launcher screen comes up in a
        // fresh process where the static state (instance, permission, lock, opened order type)
        // starts over.
        Runtime.getRuntime().exit(0);
    }

    // New online orders and reservation requests ring until they are seen.
    public void startOrderSound() {
        // Stops any earlier ring so two sounds never overlap. This one plays once, without
        // looping.
        stopOrderSound();
        orderSound = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (orderSound != null) orderSound.play();
    }

    public void startOrderSoundLoop() {
        // If the sound is already ringing, a second new order neither restarts nor stacks it until
        // stopOrderSound runs.
        if (orderSound != null && orderSound.isPlaying()) return;
        orderSound = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (orderSound == null) return;
        // setLooping exists only from Android P. On older devices the sound plays once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) orderSound.setLooping(true);
        orderSound.play();
    }

    public void stopOrderSound() {
        if (orderSound != null) orderSound.stop();
        // Clearing the field lets the next loop call build a new ringtone instead of returning
        // early.
        orderSound = null;
    }

    /**
     * Kept apart from orderSound, so stopping one kind of alert leaves the other ringing.
     */
    public void startReservationsSoundLoop() {
        if (reservationsSound != null && reservationsSound.isPlaying()) return;
        reservationsSound = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (reservationsSound == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) reservationsSound.setLooping(true);
        reservationsSound.play();
    }

    public void stopReservationsSound() {
        if (reservationsSound != null) reservationsSound.stop();
        reservationsSound = null;
    }

    private static MyApp mInstance;
    public MyPreferences myPreferences;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything started from here on that calls getInstance sees this object.
        mInstance = this;
        // Room throws on main-thread queries unless they are allowed. setupData on the next line
        // and the network response callbacks below query on the main thread.
        appDatabase = Room.databaseBuilder(this, AppDatabase.class, "epos_database").allowMainThreadQueries().build();
        setupData();
        myPreferences = new MyPreferences(this);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new NetworkInterceptor())
                .build();
        // Must run before any request. From then on, every AndroidNetworking request goes through
        // NetworkInterceptor.
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
        // Keeps currentActivity (the screen in front, for dialogs raised by services) and current_day up to date.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                // Re-read on every resume, so a till left running past midnight moves to the new
                // day. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so Wednesday (4) becomes
                // "3".
                current_day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed screen is still the current one. The next screen
                // usually resumes before the previous one is destroyed, and it must not be
                // cleared.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        // The printer helpers are built once per process. zoneRichPrinter stays null until
        // connectZonerich sets it.
        iMinPrinterUtils = new IMinPrinterUtils(this);
        sunmiPrinter = new SunmiPrinter(this);
        wifiPrinter = WifiPrinter.getInstance();
        bluetoothPrinter = new BluetoothPrinter(this);
    }

    // ---- Online orders ----
    public OnlineOrderViewFragment getInstanceOnlineOrder(String order_id, int order_type) {
        // Arguments go in a Bundle, which the system hands back when it recreates the fragment.
        // Fields set directly would be lost.
        OnlineOrderViewFragment fragment = new OnlineOrderViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putInt("order_type", order_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    // ---- Core services shared by the screens ----
    public static DecimalFormat df = new DecimalFormat("0.00");
    public static String currencySymbol = "\u00a3";
    public static EposUserPermission userPermission;
    /**
     * One lock for the whole process, shared by lockThread and releaseThread. It is reentrant, so
     * a thread may take it again but must release it as many times.
     */
    public static ReentrantLock lock = new ReentrantLock();
    public static String openedOrderTypeId;

    public String restaurant_id;
    // Day of the week as the discounts and vouchers store it: 0 Sunday ... 6 Saturday
    public String current_day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    public Activity currentActivity;

    public boolean shallWeRefreshOrders, isCashDrawerOpen, needToPrint, isPaymentLinkSent, isCancelOrderPermission,
            isReservationOpen, isDeleteFromRunningOrder, isFromDeleteOrder, isAddIMinDevice, isCallApiOnResume,
            isRefreshUiOnResumeOrder;

    // the items of the order an overview shows last
    public ArrayList<OrderItem> orderItems = new ArrayList<>();

    public void setOrderItems(ArrayList<OrderItem> orderItems) {
        // Keeps the caller's list itself, so the caller's later changes show here too.
        this.orderItems = orderItems;
    }

    // The restaurant (online ordering) of the business comes with the site settings; a pull clears it to read it anew.
    public String getRestaurantId() {
        // Cached after the first non-empty read. A null or empty value reads the setting again,
        // and a missing setting leaves it null.
        if (Validators.isNullOrEmpty(restaurant_id)) {
            SiteSetting setting = findSetting("restaurant_id");
            restaurant_id = setting != null ? setting.value : null;
        }
        return restaurant_id;
    }

    // Money amounts are kept to 2 decimals (half up).
    public float roundTo(float value) {
        // Float.toString gives the short decimal form, so rounding works on what the float prints
        // as, not on its binary value. 2.675f becomes "2.675" and rounds to 2.68, while new
        // BigDecimal(2.675f) would be 2.67499995... and round to 2.67.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    public boolean isConnected(Context context) {
        return InternetUtils.isNetworkConnected(context);
    }

    public void noInternet(Context context) {
        ToastUtils.makeSnackToast(context, "No internet connection");
    }

    // Database work of the screens and services runs one at a time.
    public void lockThread() {
        lock.lock();
    }

    public void releaseThread() {
        // Must be called by the thread that locked, once per lockThread call; otherwise unlock
        // throws IllegalMonitorStateException. Callers release it in a finally block.
        lock.unlock();
    }

    public ConfirmationDialogFragment getInstanceConfirmationDialog(String title, String message, int type, String positive, String negative) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putInt("type", type);
        bundle.putString("positive", positive);
        bundle.putString("negative", negative);
        fragment.setArguments(bundle);
        return fragment;
    }

    public EnterPasswordDialogFragment getInstanceEnterPassword(String for_what, String title, String message) {
        EnterPasswordDialogFragment fragment = new EnterPasswordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("for_what", for_what);
        bundle.putString("title", title);
        bundle.putString("message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    // ---- Order screen (cart): the menu's top categories with their children, prices by order type ----
    public ArrayList<Category> categories = new ArrayList<>();

    // order types: 1 dine-in, 2 collection (takeaway), 3 delivery, 5 waiting (bar)
    public static float calculatedProductPrice(String orderTypeId, Product product) {
        // Unlisted ids, including "1" and null, fall through to the base price. The constant comes
        // first, so a null id cannot throw.
        if ("2".equals(orderTypeId)) return product.takeaway_price;
        if ("3".equals(orderTypeId)) return product.delivery_price;
        if ("5".equals(orderTypeId)) return product.waiting_price;
        return product.price;
    }

    public static float calculatedAddonPrice(String orderTypeId, Addon addon) {
        // Same order-type rule as for products, applied to one addon.
        if ("2".equals(orderTypeId)) return addon.takeaway_price;
        if ("3".equals(orderTypeId)) return addon.delivery_price;
        if ("5".equals(orderTypeId)) return addon.waiting_price;
        return addon.price;
    }

    // the customer-facing second display while it is shown
    public SecondDisplay presentation;

    public PrintOptionsDialogFragment getInstancePrintOptions(SiteSetting printBillMainSetting, SiteSetting printAllMainSetting) {
        PrintOptionsDialogFragment fragment = new PrintOptionsDialogFragment();
        Bundle bundle = new Bundle();
        // The settings travel as JSON strings in the arguments; a null setting becomes "null".
        bundle.putString("printBillMainSetting", new com.google.gson.Gson().toJson(printBillMainSetting));
        bundle.putString("printAllMainSetting", new com.google.gson.Gson().toJson(printAllMainSetting));
        fragment.setArguments(bundle);
        return fragment;
    }

    // a table booking made online: sends its new status (e.g. "Approved") to the server
    public void changeStatusOnlineReservation(OnlineReservation reservation, Context context) {
        AndroidNetworking.post(ApiEndPoints.BASE_URL + "reservations/" + reservation.id)
                .addApplicationJsonBody(reservation)
                .build()
                .getAsObject(OnlineReservation.class, new ParsedRequestListener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        // The toast shows the status that was sent; the response is not read.
                        ToastUtils.makeSnackToast(context, "Reservation " + reservation.status);
                    }

                    @Override
                    public void onError(ANError anError) {
                        ToastUtils.makeSnackToast(context, "Reservation status not changed");
                    }
                });
    }

    // a payment link the customer paid (push message with the order and amount): the payment is recorded on the order,
    // which goes to the server and the other tills like a paid order
    public void doOrderUpdateAndUpload(String orderId, String amount, String transactionId) {
        // orderId must be a whole-number string, or parseInt throws. An unknown order is ignored
        // and nothing is recorded.
        Order order = appDatabase.orderDao().view(Integer.parseInt(orderId));
        if (order == null) return;
        OrderPayment payment = new OrderPayment();
        payment._order_id = order._id;
        payment.order_id = order.id;
        payment.unique_id = order.unique_id;
        payment.payment_method_id = "4";
        payment.payment_method_name = "Payment Link";
        // amount must be a decimal string. parseFloat throws on anything else, before the payment
        // is stored.
        payment.amount = Float.parseFloat(amount);
        payment.txn_id = transactionId;
        appDatabase.orderPaymentDao().insert(payment);
        // The paid amount is recomputed after the insert, so it includes this payment.
        appDatabase.orderDao().updatePaidAmount(order._id);
        // The service gets the local _id, not the server id.
        startService(new Intent(this, SingleOrderUploaderService.class).putExtra("_order_id", order._id));
    }

    // a table booking saved on this till: posts it (new, or its new status) to the server and keeps the server's id
    public void uploadReservation(Reservation reservation) {
        // Flagged and saved before the request, so a failed or unanswered upload leaves the row
        // marked uploadable.
        reservation.uploadable = true;
        appDatabase.reservationDao().update(reservation);
        // With no server id yet, the post goes to reservations/ and creates the booking. With an
        // id, it goes to reservations/{id}.
        AndroidNetworking.post(ApiEndPoints.BASE_URL + "reservations/" + (Validators.isNullOrEmpty(reservation.id) ? "" : reservation.id))
                .addApplicationJsonBody(reservation)
                .build()
                .getAsObject(Reservation.class, new ParsedRequestListener<Reservation>() {
                    @Override
                    public void onResponse(Reservation uploaded) {
                        // Keeping the server's id makes the next upload go to reservations/{id}
                        // rather than create another booking.
                        reservation.id = uploaded.id;
                        reservation.uploadable = false;
                        appDatabase.reservationDao().update(reservation);
                    }

                    @Override
                    public void onError(ANError anError) {
                        LogUtils.e("Reservation not uploaded: " + anError.getMessage());
                    }
                });
    }

    // ---- Printers (receipt and kitchen printing) ----
    public IMinPrinterUtils iMinPrinterUtils;
    public ZoneRichPrinter zoneRichPrinter;
    public WifiPrinter wifiPrinter;
    public BluetoothPrinter bluetoothPrinter;
    public SunmiPrinter sunmiPrinter;
    // logos printed on receipts: the business's, the ordering platform's (online orders) and a payment link QR code
    public Bitmap businessLogo, tiffintomLogoSmall, paymentLinkBitmap;
    public boolean orderTiffinTomLogo;

    // the Zonerich ("88 h") default printer is connected at ip:9100 and kept for the remote-device prints
    public ZoneRichPrinter connectZonerich(ZoneRichPrinter zoneRichPrinter, Printer defaultPrinter) {
        // Only a default printer whose model name contains "88 h" (in any case) is connected. The
        // helper is stored on the next line either way.
        if (defaultPrinter != null && defaultPrinter.printer_model_name != null
                && defaultPrinter.printer_model_name.toLowerCase().contains("88 h")) {
            zoneRichPrinter.connectPrinter(defaultPrinter.ip);
        }
        this.zoneRichPrinter = zoneRichPrinter;
        return zoneRichPrinter;
    }

    // 1 when a printer answers at ip:port, else 0
    public int checkPrinterIP(String ip, int port) {
        // try-with-resources closes the socket. Any failure gives 0: a refused connection, an
        // unknown host or the 1000 ms timeout. On the main thread, connect throws
        // NetworkOnMainThreadException, which is also caught and gives 0.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), 1000);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    // card receipts go to the business's default printer when it has one
    public Printer getDefaultPrinterForCardReceipt() {
        Admin admin = myPreferences.getLoggedInAdmin();
        // Null when there is no admin, no business or no printer list, or when no printer is
        // default. The first default printer wins.
        if (admin == null || admin.selected_business == null || admin.selected_business.printers == null) {
            return null;
        }
        for (Printer printer : admin.selected_business.printers) {
            if (printer.is_default) {
                return printer;
            }
        }
        return null;
    }

    // the print block's name centred in a line of dashes of the given width
    public String getBlockText(int width, String blockName) {
        // Centres the padded name, and an odd remainder goes to the right. With width 20 and
        // "Bill", the name is 6 long, so 7 dashes go on each side: "------- Bill -------". Width
        // 21 puts 8 dashes on the right. A name as wide as the line or wider is returned trimmed,
        // without dashes.
        String name = " " + blockName + " ";
        if (name.length() >= width) {
            return name.trim();
        }
        int left = (width - name.length()) / 2;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < left; i++) builder.append('-');
        builder.append(name);
        while (builder.length() < width) builder.append('-');
        return builder.toString();
    }

    // online orders print the logo of the platform they came from
    public void logoAsPerRoleId(OnlineUser user) {
        // A user whose role_id equals the constant gets the first small logo. Any other role, or a
        // null user, gets the second.
        int logo = user != null && user.role_id == Constants.GO_GRUBZ_ROLE_ID ? R.drawable.gogrubz_logo_small : R.drawable.printer_tiffinotom_logo_small;
        tiffintomLogoSmall = BitmapFactory.decodeResource(getResources(), logo);
    }

    // addons that have sub-addons are printed only when the site setting sub_addon_status is 1
    public boolean getSubAddonStatus() {
        SiteSetting setting = findSetting("sub_addon_status");
        // Only the exact value "1" counts here; unlike isNewOrderVisible, "true" does not.
        return setting != null && "1".equals(setting.value);
    }

    // the item editor shows the product's downloaded image when the site setting product_image is 1
    public boolean productImageEnabled() {
        SiteSetting setting = findSetting("product_image");
        return setting != null && "1".equals(setting.value);
    }

    // the Caller-ID box (USB) is read from the first home screen on, while the setting is on; its calls come to notifyCallReceived
    private boolean callerIdConnected;

    public void connectCallerId() {
        // Connects once per process. The flag is set only when the setting is on, so a till that
        // enables it later still connects on the next call. Turning the setting off does not
        // disconnect here.
        if (callerIdConnected || !myPreferences.getCallerIdEnableStatus()) return;
        callerIdConnected = true;
        CALLERID.getInstance().ConnectCallerId(this);
    }

    // printer and caller-id events go to the screens as local broadcasts
    public void notifyCallReceived(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // ---- Home screen and dine-in (HomeFragment, NewHomeFragment, DineInFragment, TablesFragment) ----
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    /** The new order button shows when any order type that starts from it (collection, delivery, waiting, dine-in) is on. */
    public boolean isNewOrderVisible() {
        // One enabled type is enough. "true" or "1" counts as enabled, compared case-sensitively.
        for (String key : new String[]{"is_collection", "is_delivery", "is_waiting", "is_dinein"}) {
            SiteSetting setting = findSetting(key);
            if (setting != null && ("true".equals(setting.value) || "1".equals(setting.value))) return true;
        }
        return false;
    }

    public OrderTypeSelectionDialogFragment getInstanceOrderTypeSelection(CallLogs callLogs) {
        OrderTypeSelectionDialogFragment fragment = new OrderTypeSelectionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("calllogs", new Gson().toJson(callLogs));
        fragment.setArguments(bundle);
        return fragment;
    }

    public NewOrderDialogFragment getInstanceNewOrder(CallLogs callLogs, String orderTypeId) {
        NewOrderDialogFragment fragment = new NewOrderDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_type_id", orderTypeId);
        bundle.putString("calllogs", new Gson().toJson(callLogs));
        // A null callLogs is still serialized, as "null", but gives no number or name.
        if (callLogs != null) {
            bundle.putString("number", callLogs.number);
            bundle.putString("name", callLogs.customer != null ? callLogs.customer.name : null);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The new-reservation form, pre-filled with the caller when a call log is given. */
    public NewReservationFragment getInstanceNewReservation(CallLogs callLogs) {
        NewReservationFragment fragment = new NewReservationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("calllogs", new Gson().toJson(callLogs));
        fragment.setArguments(bundle);
        return fragment;
    }
}
