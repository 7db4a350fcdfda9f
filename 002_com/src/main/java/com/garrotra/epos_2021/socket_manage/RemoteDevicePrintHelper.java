/*
 * Sends an order to receipt printers: one kitchen ticket per prep location on that location's
 * printer, and a bill on the default printer. The constructor reads site settings and preferences
 * into fields once, then starts one or two AsyncTasks on the thread pool executor. Each task loads
 * order items from the local database in doInBackground under myApp's thread lock, then prints in
 * onPostExecute. The printer is chosen by substrings of its model name, which route the ticket to
 * the ZoneRich, Sunmi, iMin, Bluetooth or Wi‑Fi printer objects taken from MyApp. Both tasks share
 * the settings fields and printStructure, and each task overwrites printStructure before printing.
 */
package com.garrotra.epos_2021.socket_manage;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.imin.library.IminSDKManager;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.comman.bluetoothprinter.BluetoothPrinter;
import com.garrotra.epos_2021.comman.printer.SunmiPrinter;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.models.PrepLocation;
import com.garrotra.epos_2021.models.PrintSetting;
import com.garrotra.epos_2021.models.PrintStructure;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Each instance is used once: all work starts from the constructor, and the class has no other
 * public method.
 */
public class RemoteDevicePrintHelper {

    /**
     * Starts empty and is replaced in loadSettings by the selected business's printer list. That
     * list may itself be null, which is why the later loops check for null.
     */
    private ArrayList<Printer> printers = new ArrayList<>();
    private Printer defaultPrinter;
    private SiteSetting buzzerSetting;
    private SiteSetting tableOrOrderIdSetting;
    private SiteSetting ticketHeaderSetting;
    /**
     * Read with getDefaultPrinter(true). It is used only to skip a prep printer that shares its IP
     * when the normal defaultPrinter is null.
     */
    private Printer forceFullyDefaultPrinter;
    /**
     * Stays 0 unless ticket_header_type is "right" (giving 2) or "center" (giving 1), compared
     * case-insensitively.
     */
    private int headerAlignment = 0;
    private List<PrintSetting> printSettings;
    /**
     * Shared by both tasks: the kitchen task sets it from the "Prep Ticket" print setting and the
     * bill task from "Bill". If the named entry is absent, the field keeps whatever an earlier
     * assignment left in it.
     */
    private PrintStructure printStructure;
    /**
     * Nothing shown changes it, so it stays true.
     */
    private boolean printTotalInPrint = true;
    private String footerA;
    private String footerB;
    private String footerHeading;
    private String dateTimeModeInPrint;
    MyApp myApp;
    MyPreferences myPreferences;

    private SiteSetting paidPaymentSetting;
    private SiteSetting unpaidPaymentSetting;
    private SiteSetting partialPaymentSetting;

    private SiteSetting cardPaymentSetting;
    private SiteSetting cashPaymentSetting;

    private SiteSetting footerOrderTypeSetting;

    /**
     * Holds only those of the five payment settings that exist, keyed by their setting names. It
     * is passed to every print call except the Bluetooth one.
     */
    private HashMap<String,String> settingsMap = new HashMap<>();

    private WifiPrinter wifiPrinter;

    private SunmiPrinter sunmiPrinter;

    private BluetoothPrinter bluetoothPrinter;

    private ZoneRichPrinter zoneRichPrinter;

    /**
     * Prints both the kitchen copies and the bill.
     */
    public RemoteDevicePrintHelper(MyApp myApp, Order order) {
        this(myApp, order, true, true);
    }

    /** Prints the kitchen copies (each prep location's items on its printer) and/or the bill (on the default printer). */
    public RemoteDevicePrintHelper(MyApp myApp, Order order, boolean kitchenCopies, boolean bill) {
        this.myApp = myApp;
        // loadSettings must run before createBillPrint, because the tasks read the fields it
        // fills. The printer objects are also copied from MyApp before any task starts.
        loadSettings(order);
        wifiPrinter = myApp.wifiPrinter;
        sunmiPrinter = myApp.sunmiPrinter;
        bluetoothPrinter = myApp.bluetoothPrinter;
        zoneRichPrinter = myApp.zoneRichPrinter;
        // The kitchen task is started with updateOrder false, so it uses the non-kitchen item
        // queries. The bill path never reads its true. Both tasks run on the thread pool executor,
        // so the constructor returns before anything prints, and this class sets no order between
        // the two tasks.
        if (kitchenCopies) createBillPrint("", true, false, order);
        if (bill) createBillPrint("", false, true, order);
    }

    /**
     * findSetting may return null, so each value is copied only when its setting exists; otherwise
     * the matching field stays null.
     */
    private void loadSettings(Order order) {
        buzzerSetting = myApp.findSetting("open_cash_drawer_after_send_to_kitchen");
        tableOrOrderIdSetting = myApp.findSetting("use_table_number_or_order_number");
        myPreferences = myApp.myPreferences;
        printSettings = myPreferences.getPrintSetting();
        ticketHeaderSetting = myApp.findSetting("ticket_header");
        defaultPrinter = myApp.myPreferences.getDefaultPrinter();
        forceFullyDefaultPrinter = myApp.myPreferences.getDefaultPrinter(true);

        // Example: a value of "Center" matches the second check and gives 1, while a missing
        // setting leaves 0.
        SiteSetting siteSetting = myApp.findSetting("ticket_header_type");
        if(siteSetting != null) {
            if (siteSetting.value.equalsIgnoreCase("right"))
                headerAlignment = 2;
        }
        if(siteSetting != null) {
            if (siteSetting.value.equalsIgnoreCase("center"))
                headerAlignment = 1;
        }

        // A null logged-in admin or a null selected business leaves printers as the empty list.
        Business business = myPreferences.getLoggedInAdmin() != null ? myPreferences.getLoggedInAdmin().selected_business : null;
        if(business != null) printers = business.printers;

        paidPaymentSetting = myApp.findSetting("paid_payment_title");
        unpaidPaymentSetting = myApp.findSetting("unpaid_payment_title");
        partialPaymentSetting = myApp.findSetting("partial_payment_title");
        cardPaymentSetting = myApp.findSetting("card_payment_type");
        cashPaymentSetting = myApp.findSetting("cash_payment_type");

        SiteSetting footerASetting = myApp.findSetting("footer_a");
        SiteSetting footerBSetting = myApp.findSetting("footer_b");
        if(footerASetting != null) footerA = footerASetting.value;
        if(footerBSetting != null) footerB = footerBSetting.value;

        if (paidPaymentSetting != null)
            settingsMap.put("paid_payment_title",paidPaymentSetting.value);
        if (unpaidPaymentSetting != null)
            settingsMap.put("unpaid_payment_title",unpaidPaymentSetting.value);
        if (partialPaymentSetting != null)
            settingsMap.put("partial_payment_title",partialPaymentSetting.value);

        if (cardPaymentSetting != null)
            settingsMap.put("card_payment_type",cardPaymentSetting.value);
        if (cashPaymentSetting != null)
            settingsMap.put("cash_payment_type",cashPaymentSetting.value);

        SiteSetting dateTimeModeInReceiptSetting = myApp.findSetting("date_time_in_receipt_printing");

        if(dateTimeModeInReceiptSetting != null) dateTimeModeInPrint = dateTimeModeInReceiptSetting.value;

        // The order type picks the footer heading: "2" takeaway, "3" delivery, "5" waiting, "1"
        // dine-in. Any other id, an empty id or a null order leaves footerHeading null.
        if (order != null){
            if (!Validators.isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("2")){
                footerOrderTypeSetting = myApp.findSetting("footer_takeaway");
            } else if (!Validators.isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("3")){
                footerOrderTypeSetting = myApp.findSetting("footer_delivery");
            } else if (!Validators.isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("5")){
                footerOrderTypeSetting = myApp.findSetting("footer_waiting");
            } else if (!Validators.isNullOrEmpty(order.order_type_id) && order.order_type_id.equalsIgnoreCase("1")){
                footerOrderTypeSetting = myApp.findSetting("footer_dinein");
            }
        }

        if (footerOrderTypeSetting != null)
            footerHeading = footerOrderTypeSetting.value;
    }

    /**
     * Only the bill needs the default printer up front, so a missing default printer or model name
     * aborts with a toast before any task starts. Kitchen copies pick their printer per prep
     * location. Both nextMethod callbacks do nothing and return null.
     */
    private void createBillPrint(String title, boolean kitchenCopy, boolean updateOrder, Order order) {
        try {
            if(!kitchenCopy && (defaultPrinter == null || defaultPrinter.printer_model_name == null)) {
                ToastUtils.makeLongToast(myApp, "No printer model found");
                return;
            }

            if(kitchenCopy)
                new PrepLocationSenderAsync(title, order,updateOrder,() -> {
                    return null;
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new OrderItemsPrintBlockAsync(null, order,() -> {
                            return null;
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch(Exception e) {
            // An exception while creating or starting a task is only logged.
            e.printStackTrace();
        }
    }



    /**
     * Groups the order's items by prep location in the background, then on the main thread prints
     * one ticket per location on that location's printer and finally calls nextMethod.
     */
    class PrepLocationSenderAsync extends AsyncTask<String, String, String> {

        /**
         * Keyed by PrepLocation, so the grouping relies on PrepLocation's equals and hashCode.
         * Because it is a HashMap, tickets print in no fixed order. It is filled in doInBackground
         * and read in onPostExecute.
         */
        HashMap<PrepLocation, List<OrderItem>> prepOrderItems = new HashMap<>();
        AppDatabase appDatabase = myApp.appDatabase;
        String title;
        boolean updatedOrder;
        Callable<Void> nextMethod;
        Order order;

        public PrepLocationSenderAsync(String title, Order order, boolean updatedOrder,Callable<Void> nextMethod) {
            this.title = title;
            this.updatedOrder = updatedOrder;
            this.nextMethod = nextMethod;
            this.order = order;
        }

        @Override
        protected String doInBackground(String... strings) {
            // The lock is taken before any database access and released in finally, so an
            // exception in the loop still releases it.
            myApp.lockThread();
            try {
                ArrayList<PrepLocation> prepLocationsServer = (ArrayList<PrepLocation>) appDatabase.prepLocationDao().list();
                for (PrepLocation prepLocation : prepLocationsServer) {
                    List<OrderItem> orderItemCombos = new ArrayList<>();
                    List<OrderItem> orderItemMiscs = new ArrayList<>();
                    List<OrderItem> orderItemProducts = new ArrayList<>();
                    // updatedOrder picks the "Kitchen" variants of the item queries; the
                    // constructor always passes false here.
                    if (updatedOrder) {
                        orderItemMiscs = appDatabase.orderItemDao().orderItemsForPrepLocationsKitchen(order._id, prepLocation.id);
                        orderItemProducts = appDatabase.orderItemDao().orderItemProductForPrepLocationsKitchen(order._id, prepLocation.id);
                    } else {
                        orderItemMiscs = appDatabase.orderItemDao().orderItemsForPrepLocations(order._id, prepLocation.id);
                        orderItemProducts = appDatabase.orderItemDao().orderItemProductForPrepLocations(order._id, prepLocation.id);
                    }

                    // On a ticket, misc items come before product items.
                    List<OrderItem> orderItems = new ArrayList<>();
                    if (orderItemMiscs != null && orderItemMiscs.size() > 0)
                        orderItems.addAll(orderItemMiscs);
                    if (orderItemProducts != null && orderItemProducts.size() > 0)
                        orderItems.addAll(orderItemProducts);

                    // A location with no items never enters the map, so it gets no ticket.
                    if (orderItems.size() > 0) {
                        prepOrderItems.put(prepLocation, orderItems);
                        // Only printers whose model contains "88 h" are probed on port 9100; for
                        // any other model printerOffline stays false, and the items are marked
                        // without a probe. Example: when an "88 H" probe returns 0, its items stay
                        // unmarked but remain in the map, so onPostExecute can later show the
                        // not-connected toast.
                        boolean printerOffline = false;
                        if (printers != null) {
                            for (Printer printer : printers) {
                                if (prepLocation.printer_id.equalsIgnoreCase(printer.id) && printer.printer_model_name.toLowerCase().contains("88 h")) {
                                    printer.isPrinterConnected = myApp.checkPrinterIP(printer.ip,9100) != 0;
                                    printerOffline = !printer.isPrinterConnected;
                                }
                            }
                        }
                        // Each item's sent_to_kitchen flag is written back to the database before
                        // anything prints.
                        if (!printerOffline)
                        for (OrderItem orderItem : orderItems) {
                                orderItem.sent_to_kitchen = true;
                                appDatabase.orderItemDao().update(orderItem);
                        }
                    }

                    // Loads ingredients and addons onto each grouped item so the ticket can list
                    // them. It also refreshes the connection flag stored on the shared Printer
                    // objects, which onPostExecute reads.
                    for (Map.Entry<PrepLocation, List<OrderItem>> entry : prepOrderItems.entrySet()) {
                        // The cast holds because every value put in the map is the ArrayList built
                        // above.
                        ArrayList<OrderItem> orderItems1 = (ArrayList<OrderItem>) entry.getValue();

                        for (OrderItem oi : orderItems1) {
                            oi.order_item_ingredients = (ArrayList) appDatabase.orderItemIngredientDao().list(oi._id);
                            oi.order_item_addons = (ArrayList) appDatabase.orderItemAddonDao().list(oi._id);
                        }

                        if (printers != null) {
                            PrepLocation prepLocation1 = entry.getKey();
                            for (Printer printer : printers) {
                                if (prepLocation1.printer_id.equalsIgnoreCase(printer.id)) {
                                    if (printer.printer_model_name.toLowerCase().contains("88 h")) {
                                        int result = myApp.checkPrinterIP(printer.ip,9100);
                                        printer.isPrinterConnected = result != 0;
                                    }
                                }
                            }
                        }

                    }
                }
            } catch(Exception e){
                e.printStackTrace();
            } finally{
                myApp.releaseThread();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground, so the delays and printer calls below
            // run there too.
            super.onPostExecute(result);

            // i is incremented before any continue, so it counts skipped entries as well. After
            // the loop it equals the map size, and nextMethod runs once even when nothing printed
            // or the map is empty (0 >= 0).
            int i = 0;
            for (Map.Entry<PrepLocation, List<OrderItem>> entry : prepOrderItems.entrySet()) {
                i++;
                PrepLocation prepLocation = entry.getKey();
                Printer printer = null;
                if (printers ==  null) {
                    ToastUtils.makeToast(myApp, "Business printers are null");
                    continue;
                }
                // With no break, the last printer whose id matches case-insensitively is used.
                for (Printer printer1 : printers) {
                    if (prepLocation.printer_id.equalsIgnoreCase(printer1.id)) {
                        printer = printer1;
                    }
                }

                if (printer == null) {
                    ToastUtils.makeToast(myApp, "Preplocation printer not found," + ": " + prepLocation.printer_name);
                    continue;
                }

                // When only the forced default exists, a prep printer with the same IP is skipped,
                // with a toast.
                if (defaultPrinter == null && forceFullyDefaultPrinter != null) {
                    if (printer.ip.equalsIgnoreCase(forceFullyDefaultPrinter.ip)) {
                        ToastUtils.makeToast(myApp, "Preplocation printer also same as default and its not connected");
                        continue;
                    }
                }

                // Deep copy of the order carrying only this prep location's items
                Order order2 = new Gson().fromJson(new Gson().toJson(order), Order.class);
                // The cast holds because the map values are the ArrayLists built in
                // doInBackground.
                order2.order_items = (ArrayList<OrderItem>) entry.getValue();

                // A missing "Prep Ticket" entry leaves printStructure as whatever it already held.
                for (int j = 0; j < printSettings.size(); j++) {
                    if (printSettings.get(j).name.equalsIgnoreCase("Prep Ticket")) {
                        printStructure = printSettings.get(j).print_structure;
                        break;
                    }
                }

                // Every stored list is non-empty, so this holds for each entry reached.
                if (order2.order_items.size() > 0) {
                    // The model name is matched by lowercase substring in this order: "88 h" goes
                    // to ZoneRich over the network, "t2" or "sunmi" to Sunmi, then the POS-80
                    // family. A model matching none of these prints nothing and shows no toast.
                    if(printer.printer_model_name.toLowerCase().contains("88 h")) {
                        // This flag was set by the port 9100 probe in doInBackground.
                        boolean printerConnected = printer.isPrinterConnected;
                        if (printerConnected) {
                            zoneRichPrinter.connectPrinter(printer.ip);
                            // Each ZoneRich connect is followed by a 250 ms pause before data is
                            // sent. The drawer command reconnects before it runs.
                            CommonFunctions.functionThatDelay(250);
                            zoneRichPrinter.printOrderEposNew(myApp.businessLogo , title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, order2, printStructure, printTotalInPrint, footerA,footerB, footerHeading,settingsMap,true,false,myApp.myPreferences);

                            // The drawer opens only when open_cash_drawer_after_send_to_kitchen is
                            // "yes" in any case and this prep location has cash_draw set.
                            if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && prepLocation.cash_draw) {
                                zoneRichPrinter.connectPrinter(printer.ip);
                                CommonFunctions.functionThatDelay(250);
                                zoneRichPrinter.openCashDrawer();
                            }
                        } else {
                            ToastUtils.makeToast(myApp, "Preplocation printer not connected: " + prepLocation.printer_name);
                        }

                    } else if (printer.printer_model_name.toLowerCase().contains("t2") || printer.printer_model_name.toLowerCase().contains("sunmi")) {
                        sunmiPrinter.printOrderEposNew(myApp.businessLogo , title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, order2, printStructure, printTotalInPrint, footerA,footerB, footerHeading,settingsMap,true,false, myPreferences);

                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && prepLocation.cash_draw) {
                            sunmiPrinter.openCashDrawer();
                        }
                    } else if (printer.printer_model_name.toLowerCase().contains("pos-80") || printer.printer_model_name.toLowerCase().contains("pos 80") || printer.printer_model_name.toLowerCase().contains("yoke4") || printer.printer_model_name.toLowerCase().contains(Constants.KP80) || printer.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                        //print for iMin
                        if (printer.printer_model_name.toLowerCase().contains("yoke4")) {
                            // A yoke4 model prints through iMinPrinterUtils, and the continue
                            // skips the IP-based routing below.
                            myApp.iMinPrinterUtils.printOrderEposNew(myApp.businessLogo , title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, order2, printStructure, printTotalInPrint, footerA,footerB, footerHeading,settingsMap,true,false, myApp.myPreferences);
                            if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && prepLocation.cash_draw) {
                                IminSDKManager.opencashBox();
                            }
                            continue;
                        }
                        // A null or empty IP routes to Bluetooth. The ticket prints only if a
                        // Bluetooth printer is connected; otherwise it is skipped with no toast.
                        if (printer.ip == null || printer.ip.equalsIgnoreCase("")) {
                            try {
                                if (bluetoothPrinter != null && bluetoothPrinter.getConnectedPrinter() != null) {
                                    CommonFunctions.functionThatDelay(200);
                                    if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && prepLocation.cash_draw) {
                                        // Bluetooth and Wi‑Fi open the drawer before the ticket;
                                        // ZoneRich, Sunmi and iMin open it after.
                                        bluetoothPrinter.openCashDrawer(false);
                                        CommonFunctions.functionThatDelay(200);
                                    }
                                    bluetoothPrinter.printEposOrder(myApp.businessLogo , title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, order2, printTotalInPrint, footerA, footerB, footerHeading, true, false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            continue;
                        }

                        // the previous ticket's print still sends on the printer's one link: it ends before the link moves
                        do CommonFunctions.functionThatDelay(200); while (wifiPrinter.printingStatus == 1);
                        // Disconnecting and then connecting, each followed by a 200 ms pause,
                        // moves the single Wi‑Fi link to this location's IP, since locations in
                        // one loop may use different printers.
                        wifiPrinter.disconnect();
                        CommonFunctions.functionThatDelay(200);
                        wifiPrinter.connect(printer.ip);
                        CommonFunctions.functionThatDelay(200);
                        if (buzzerSetting != null && !Validators.isNullOrEmpty(buzzerSetting.value) && buzzerSetting.value.equalsIgnoreCase("yes") && prepLocation.cash_draw) {
                            wifiPrinter.openCashDrawer(false);
                        }
                        wifiPrinter.printOrderEpos(myApp.businessLogo , title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null,dateTimeModeInPrint, order2, printTotalInPrint, footerA,footerB, footerHeading,settingsMap,true,false, myPreferences);
                    }
                }
            }

            // i always equals the map size here, as traced above.
            if (i >= prepOrderItems.size()) {
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Cleared after every ticket has been handled, whether or not a drawer was opened.
            myApp.isCashDrawerOpen = false;

        }
    }

    /**
     * Loads the order's items for the bill (only one split's items if a split id is passed to
     * execute) and probes the default printer in the background, then prints on the main thread
     * and calls nextMethod.
     */
    class OrderItemsPrintBlockAsync extends AsyncTask<Integer, Integer, Integer> {

        ArrayList<OrderItem> groupedOrderItems = new ArrayList<>();
        AppDatabase appDatabase = myApp.appDatabase;
        String title;
        Callable<Void> nextMethod;
        /**
         * Written in doInBackground and read in onPostExecute. It stays false when defaultPrinter
         * is null or an exception is thrown before the probe.
         */
        boolean isPrinterConnected = false;
        Order order;

        public OrderItemsPrintBlockAsync(String title, Order order, Callable<Void> nextMethod) {
            this.title = title;
            this.nextMethod = nextMethod;
            this.order  = order;
        }

        @Override
        protected Integer doInBackground(Integer... integers) {
            myApp.lockThread();

            // 0 means the whole order; any positive value restricts the items and total to that
            // split.
            int splitId = 0;
            try {

                List<OrderItem> orderItemMiscs;
                List<OrderItem> orderItemProducts;

                // createBillPrint passes no parameters, so its call always takes the whole-order
                // branch.
                if (integers.length > 0) {
                    splitId = integers[0];
                    orderItemMiscs = appDatabase.orderItemDao().orderItemsMiscForPrint(order._id,splitId);
                    orderItemProducts = appDatabase.orderItemDao().orderItemProductForPrint(order._id,splitId);
                } else {
                    orderItemMiscs = appDatabase.orderItemDao().orderItemsMiscForPrint(order._id);
                    orderItemProducts = appDatabase.orderItemDao().orderItemProductForPrint(order._id);
                }

                if(orderItemMiscs != null && orderItemMiscs.size() > 0) groupedOrderItems.addAll(orderItemMiscs);
                if(orderItemProducts != null && orderItemProducts.size() > 0) groupedOrderItems.addAll(orderItemProducts);

                for (int i = 0; i < groupedOrderItems.size(); i++) {
                    OrderItem orderItem = groupedOrderItems.get(i);
                    orderItem.order_item_ingredients = (ArrayList) appDatabase.orderItemIngredientDao().list(orderItem._id);
                    orderItem.order_item_addons = (ArrayList) appDatabase.orderItemAddonDao().list(orderItem._id);
                    groupedOrderItems.set(i, orderItem);
                }

                // This overwrites total on the order object passed in, and the deep copy in
                // onPostExecute carries that total.
                if (splitId > 0) {
                    OrderSplit orderSplit = appDatabase.orderSplitDao().view(splitId);
                    order.total = orderSplit.total;
                }

                // As in the kitchen task, a nonzero result from the port 9100 probe counts as
                // connected.
                if(defaultPrinter != null) {
                    int result = myApp.checkPrinterIP(defaultPrinter.ip,9100);
                    isPrinterConnected=result!=0;
                }

            } catch(Exception e){
                e.printStackTrace();
            } finally{
                myApp.releaseThread();
            }

            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // The deep copy carries only the grouped items, and any split total set in
            // doInBackground.
            Order order2 = new Gson().fromJson(new Gson().toJson(order), Order.class);
            order2.order_items = groupedOrderItems;

            // A missing "Bill" entry leaves printStructure as whatever it already held.
            for (int i = 0; i < printSettings.size(); i++) {
                if (printSettings.get(i).name.equalsIgnoreCase("Bill")) {
                    printStructure = printSettings.get(i).print_structure;
                    break;
                }
            }
            boolean isPrinterConnected = this.isPrinterConnected;
           // defaultPrinter is not null-checked here because createBillPrint only starts this task
           // when defaultPrinter and its model name are non-null.
           if(defaultPrinter.printer_model_name.toLowerCase().contains("88 h")) {

                // An "88 h" default printer that failed the probe prints nothing and shows no
                // toast.
                if (isPrinterConnected) {
                    zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                    CommonFunctions.functionThatDelay(250);
                    // Bill calls pass true for the print-total argument, and false where kitchen
                    // calls pass true after settingsMap.
                    zoneRichPrinter.printOrderEposNew(myApp.businessLogo , title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, order2, printStructure, true, footerA,footerB, footerHeading,settingsMap,false,false, myPreferences);
                }

            } else if (defaultPrinter.printer_model_name.toLowerCase().contains("t2") || defaultPrinter.printer_model_name.toLowerCase().contains("sunmi")) {

                sunmiPrinter.printOrderEposNew(myApp.businessLogo , title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, order2, printStructure, true, footerA,footerB, footerHeading,settingsMap,false,false, myPreferences);

            } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") || defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") || defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")|| defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) || defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                 if(defaultPrinter.printer_model_name.toLowerCase().contains("yoke4")){
                     myApp.iMinPrinterUtils.printOrderEposNew(myApp.businessLogo , title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, order2, printStructure, true, footerA,footerB, footerHeading,settingsMap,false,false, myPreferences);
                 }else {
                     // A null or empty IP means Bluetooth; with no connected Bluetooth printer the
                     // bill is skipped silently.
                     if (defaultPrinter.ip == null || defaultPrinter.ip.equalsIgnoreCase("")) {
                         try {
                             if (bluetoothPrinter != null && bluetoothPrinter.getConnectedPrinter() != null) {
                                 CommonFunctions.functionThatDelay(200);
                                 bluetoothPrinter.printEposOrder(myApp.businessLogo , title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, order2, printTotalInPrint, footerA, footerB, footerHeading, false, false);
                             }
                         } catch (Exception e) {
                             e.printStackTrace();
                         }
                     } else {
                         // Waits in 200 ms steps until no Wi‑Fi print is running, then connects to
                         // the default printer's IP. Unlike the kitchen path, there is no
                         // disconnect first.
                         do CommonFunctions.functionThatDelay(200); while (wifiPrinter.printingStatus == 1);
                         wifiPrinter.connect(defaultPrinter.ip);
                         CommonFunctions.functionThatDelay(200);
                         wifiPrinter.printOrderEpos(myApp.businessLogo , title, ticketHeaderSetting != null ? ticketHeaderSetting.value : null, headerAlignment, tableOrOrderIdSetting != null ? tableOrOrderIdSetting.value : null, dateTimeModeInPrint, order2, printTotalInPrint, footerA, footerB, footerHeading,settingsMap, false, false, myPreferences);
                     }
                 }
            }

            // No bill path opens the drawer; this only clears the flag.
            myApp.isCashDrawerOpen = false;

            try {
                // Called exactly once per bill run, whichever branch printed, and any exception it
                // throws is only logged.
                nextMethod.call();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
