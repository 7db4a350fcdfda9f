/*
 * Drives a networked receipt printer over a raw socket through the WifiCommunication library, and
 * formats receipts, reservation and voucher tickets, reports and order slips into printer text. A
 * single shared instance owns one WifiCommunication whose callbacks arrive on mHandler on the main
 * looper. mHandler keeps connectionFlag current and starts RevMsgThread to pass status bytes back.
 * Callers set the printer address with connect first; most print methods then start their own
 * worker thread, send ByteCommand.ESC_Init, write lines through WifiPrinterUtil, save the printed
 * flag in MyPreferences, cut the paper and usually disconnect. When a job throws, most paths
 * reopen the socket to the stored ip, and private helpers pad and wrap names into fixed-width
 * columns.
 */
package com.garrotra.epos_2021.comman.printer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.PrintSetting;
import com.garrotra.epos_2021.models.PrintStructure;
import com.garrotra.epos_2021.models.ReportTextModel;
import com.garrotra.epos_2021.models.Reservation;
import com.garrotra.epos_2021.models.SalesReport;
import com.garrotra.epos_2021.models.SendOrderWifiModel;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.Voucher;
import com.garrotra.epos_2021.online.models.OnlineReservation;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.zj.wfsdk.WifiCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The only instance is the static wifiPrinter field, which is built when the class loads. Building
 * it reads the print_block_bill setting through MyApp.getInstance(), so MyApp must already be
 * usable the first time this class is touched. The fields connectionFlag, printingStatus, ip and
 * wifiCommunication are shared between the main-thread handler and the worker threads that the
 * methods start. None of them is guarded by a lock or declared volatile.
 */
public class WifiPrinter {

    /**
     * Passed to MyApp.notifyCallReceived with each log Intent that the handler and the print
     * methods broadcast. It has package visibility and is not assigned anywhere in this class.
     */
    Context context;
    /**
     * Set to 1 when the library reports a connection (handler case 0). Set to 0 on a connection
     * error, on a disconnect report, and directly by disconnect() and by a forced connect.
     * connect(ip) reads it to decide whether to open a socket, so it reflects the last reported
     * state rather than a live check of the socket.
     */
    public int connectionFlag = 0;
    /**
     * Holds 1 while a print job thread is writing and 0 otherwise. The print paths set it back to
     * 0 both on success and in their catch branches, so a job that throws part way does not leave
     * it at 1.
     */
    public int printingStatus = 0;
    /**
     * Eagerly created singleton returned by getInstance. Because it is created during class
     * initialisation, the field initialisers below also run at that moment.
     */
    private static final WifiPrinter wifiPrinter = new WifiPrinter();

    /**
     * Receives the day names that setDays appends. It belongs to the singleton, so names keep
     * building up from call to call.
     */
    private StringBuffer getDays = new StringBuffer();
    /**
     * Receives the order type names that setOrders appends. It builds up across calls in the same
     * way as getDays.
     */
    private StringBuffer getOrderType = new StringBuffer();
    /**
     * The last address passed to either connect method. The catch branches use it to reopen the
     * socket after a failed job and skip the reopen while it is null. printDemo opens its new
     * socket to this address as well.
     */
    private String ip;
    /**
     * Read once, when the singleton is built, so later changes to the print_block_bill setting are
     * not seen by this object. When its value is 'yes' (in any case), customer bills in
     * printOrderEpos print block separators. The setting is also copied into each
     * SendOrderWifiModel.
     */
    private SiteSetting printBlockBill = MyApp.getInstance().findSetting("print_block_bill");


    /**
     * Turns the library's connection reports into connectionFlag updates and log broadcasts on the
     * main thread, while print jobs run on worker threads. It must be declared before
     * wifiCommunication: field initialisers run in source order, and moving it lower would pass a
     * null Handler to the WifiCommunication constructor.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Only the what codes 0, 1, 2, 4 and 5 are acted on; any other code falls through the
            // switch and is ignored.
            switch (msg.what) {
                // connected
                case 0:
                    connectionFlag = 1;
                    // Each connected report builds a new RevMsgThread and overwrites revThred. An
                    // earlier reader stops only when case 1 or case 4 interrupts it.
                    revThred = new RevMsgThread();
                    revThred.start();
                    MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printer connected "));
                    break;
                // connection error
                case 2:
                    connectionFlag = 0;
                    MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printer connection error "));
                    break;
                // disconnected
                case 1:
                    connectionFlag = 0;
                    // The reader is interrupted only when both the library object and a reader
                    // exist. The interrupt ends the reader's loop at its next sleep.
                    if (wifiCommunication != null && revThred != null) {
                        revThred.interrupt();
                    }
                    MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printer dis connected "));
                    break;
                // sending data failed
                case 4:
                    // A failed send also stops the status reader, but connectionFlag is left
                    // unchanged, so connect(ip) will still treat the printer as connected.
                    if (revThred != null)
                        revThred.interrupt();
                    MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printer send data failed "));
                    break;
                // status byte received from the printer
                case 5:
                    // RevMsgThread stores the received value as a boxed Integer in msg.obj, so
                    // toString followed by parseInt gives back the same int. For example, a
                    // received 64 parses back to 64.
                    int imgRtnValue = Integer.parseInt(msg.obj.toString());
                    // bit 6 of the status byte is the paper flag
                    int printer_hasPaper = 0x01 & ((byte) imgRtnValue >> 6);
                    if (printer_hasPaper != 1) {
                        MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printer has no paper "));
                    }
                    break;
            }
        }
    };
    private WifiCommunication wifiCommunication = new WifiCommunication(mHandler);
    RevMsgThread revThred = null;

    /**
     * Polls the printer every 20 ms for a status byte and posts each byte it gets to mHandler as
     * what 5. The loop has no exit of its own. It finishes only when an interrupt makes the sleep
     * throw, and the handler sends that interrupt on a disconnect report or a failed send.
     */
    class RevMsgThread extends Thread {

        @Override
        public void run() {
            try {
                Message message = new Message();
                while (true) {
                    int revByte = wifiCommunication.revByte();
                    // A return of -1 is treated as no byte read, so nothing is posted for that
                    // poll.
                    if (revByte != -1) {

                        message = mHandler.obtainMessage(5);
                        message.obj = revByte;
                        mHandler.sendMessage(message);
                    }
                    // The sleep limits polling to about 50 reads a second. It is also the point
                    // where a pending interrupt turns into an InterruptedException and ends the
                    // thread.
                    Thread.sleep(20L);
                }
            } catch (InterruptedException e) {
                // Both log lines run once, when the reader stops, and the thread then returns.
                LogUtils.e("PRINT::");
                LogUtils.e("[AndroidPrinter]", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Returns the shared instance, so every caller works with the same socket, flags and ip.
     */
    public static WifiPrinter getInstance() {
        return wifiPrinter;
    }

    /**
     * Opens the connection on a background thread, so the caller does not wait for the network.
     * initSocket is called only while connectionFlag is 0. The flag becomes 1 later, when mHandler
     * receives the connected report, so a second call made before that report also calls
     * initSocket. Any exception is only logged; callers see the outcome through the handler's log
     * broadcasts.
     */
    public void connect(String ip) {
        Thread connectPrinterThread = new Thread(() -> {
            // The address is stored even when the printer is already flagged as connected. Later
            // reconnects after failed jobs therefore target the newest address.
            this.ip = ip;
            try {
                // Only the socket is opened here. connectionFlag is set by mHandler, not by this
                // method.
                if (connectionFlag == 0) {
                    MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Connecting printer with " + ip));
                    // Every connection in this class uses TCP port 9100, the usual raw printing
                    // port, together with the given address.
                    wifiCommunication.initSocket(ip, 9100);
                    // A short pause after starting the connection. The connected state itself
                    // still arrives asynchronously through mHandler.
                    Thread.sleep(100L);
                } else {
                    MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Already connected " + ip));
                }
            } catch (Exception e) {
                LogUtils.e("[AndroidPrinter]", "打印机连接失败", e.getMessage());
            }
        });
        connectPrinterThread.start();
    }

    /**
     * When forcefully is true, a connection flagged as live is closed first and a new socket is
     * always opened, which lets a caller switch printers or replace a stale link. When it is
     * false, the method behaves like connect(ip). In both cases ip is updated before anything
     * else.
     */
    public void connect(String ip, boolean forcefully) {
        Thread connectPrinterThread = new Thread(() -> {
            this.ip = ip;
            try {
                if (forcefully) {
                    if (connectionFlag == 1) {
                        // The flag is cleared before close, so connect(ip) calls made during the
                        // close see the printer as disconnected.
                        connectionFlag = 0;
                        wifiCommunication.close();
                    }
                    MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Connecting printer forcefully with " + ip));
                    wifiCommunication.initSocket(ip, 9100);
                } else if (connectionFlag == 0) {
                    MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Connecting printer with " + ip));
                    wifiCommunication.initSocket(ip, 9100);
                } else {
                    MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Already connected " + ip));
                }
                // Unlike connect(ip), this pause runs on all three branches, including the
                // already-connected one.
                Thread.sleep(100L);
            } catch (Exception e) {
                LogUtils.e("[AndroidPrinter]", "打印机连接失败", e.getMessage());
            }
        });
        connectPrinterThread.start();
    }

    /**
     * Closes the socket on its own thread and clears connectionFlag at once, without waiting for
     * the library's disconnect report. Print jobs call it right after CutPaper, so the cut command
     * has already been handed to the library when the close starts.
     */
    public void disconnect() {
        Thread disconnectPrinterThread = new Thread(() -> {
            try {
                connectionFlag = 0;
                wifiCommunication.close();
            } catch (Exception e) {
                LogUtils.e("[AndroidPrinter]", "打印机关闭失败", e.getMessage());
            }
        });
        disconnectPrinterThread.start();
    }

    /**
     * Sends the drawer command on a worker thread, sets printingStatus around it, and then
     * disconnects. If the command throws, the socket is reopened to the stored ip instead,
     * disconnect is not called, and printingStatus keeps the value 1 set before the call.
     */
    public void openCashDrawer() {
        Thread openCashDrawer = new Thread(() -> {
            try {
                printingStatus = 1;
                WifiPrinterUtil.getInstance().CashDrawer(wifiCommunication);
                printingStatus = 0;
                disconnect();
            } catch (Exception e) {
                // The reopen is attempted only when an address has been stored by a connect call.
                if (wifiCommunication != null && ip != null) {
                    wifiCommunication.initSocket(ip, 9100);
                }
            }
        });
        openCashDrawer.start();
    }

    /**
     * Sends the same drawer command, but disconnecting is optional, so it can run inside a print
     * job: the second printOrderEpos passes false and disconnects itself afterwards. Exceptions
     * are caught and dropped without reconnecting.
     */
    public void openCashDrawer(boolean disconnect) {
        Thread openCashDrawer = new Thread(() -> {
            try {
                printingStatus = 1;
                WifiPrinterUtil.getInstance().CashDrawer(wifiCommunication);
                printingStatus = 0;
                if (disconnect) {
                    disconnect();
                }
            } catch (Exception e) {
            }
        });
        openCashDrawer.start();
        // After starting the worker, the calling thread calls CommonFunctions.functionThatDelay
        // with 200 ms before it returns.
        CommonFunctions.functionThatDelay(200L);
    }

    /**
     * Runs entirely on the caller's thread rather than a worker. It prints a title and six sample
     * lines using the three alignment values 0, 1 and 2 (labelled left, center and right), first
     * plain and then bold. It then records the print, cuts and disconnects.
     */
    public void printDemo(String title, MyPreferences myPreferences) {
        // Replaces the shared library object with a new one bound to the same handler and opens it
        // to the stored ip, so a connect call must have set ip beforehand. Later jobs then use
        // this new object.
        wifiCommunication = new WifiCommunication(mHandler);
        wifiCommunication.initSocket(ip, 9100);
        wifiCommunication.sndByte(ByteCommand.ESC_Init);
        WifiPrinterUtil.getInstance().printText(wifiCommunication, title, 1.0f, false, false, 0);
        WifiPrinterUtil.getInstance().printText(wifiCommunication, "Left Line 1", 1.0f, false, false, 0);
        WifiPrinterUtil.getInstance().printText(wifiCommunication, "Center Line 1", 1.0f, false, false, 1);
        WifiPrinterUtil.getInstance().printText(wifiCommunication, "Right Line 1", 1.0f, false, false, 2);
        WifiPrinterUtil.getInstance().printText(wifiCommunication, "Bold Left Line 1", 1.0f, true, false, 0);
        WifiPrinterUtil.getInstance().printText(wifiCommunication, "Bold Center Line 1", 1.0f, true, false, 1);
        WifiPrinterUtil.getInstance().printText(wifiCommunication, "Bold Right Line 1", 1.0f, true, false, 2);
        // The printed flag is saved before the cut. Every print method in this class follows this
        // order.
        setPrint(myPreferences, true);
        WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
        disconnect();
    }


    /**
     * Stores the flag through MyPreferences.saveIsPrintBill. Every caller in this class passes
     * true once the slip content has been sent.
     */
    private void setPrint(MyPreferences myPreferences, boolean print) {
        myPreferences.saveIsPrintBill(print);
    }


    /**
     * Logs the request and hands it to printDemoText, which prints on whatever connection
     * wifiCommunication currently holds.
     */
    public void printDemo1(String title, String ip, boolean disconnect, MyPreferences myPreferences) {
        MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printing Method called for : " + title));
        printDemoText(title, disconnect, myPreferences);
    }


    /**
     * Prints a size test sheet on a worker thread: the title first, then labels 'Size AxB' where A
     * and B are the two numeric arguments passed to printTextPos. The grid is printed twice,
     * grouped by the first number and then by the second. The sheet is cut, but the connection
     * stays open.
     */
    public void printDemoText(String title, boolean disconnect, MyPreferences myPreferences) {
        MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printer started for : " + title));
        Thread printThread = new Thread(() -> {
            // ESC_Init is sent before printingStatus is raised and before any text. Every threaded
            // print method starts with this same order.
            wifiCommunication.sndByte(ByteCommand.ESC_Init);
            printingStatus = 1;
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, title, 4, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 0x0", 0, 0, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 0x1", 0, 1, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 0x2", 0, 2, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 0x3", 0, 3, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 1x0", 1, 0, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 1x1", 1, 1, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 1x2", 1, 2, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 1x3", 1, 3, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 2x0", 2, 0, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 2x1", 2, 1, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 2x2", 2, 2, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 2x3", 2, 3, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 3x0", 3, 0, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 3x1", 3, 1, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 3x2", 3, 2, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 3x3", 3, 3, false, false, 0);

            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 0x0", 0, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 1x0", 1, 0, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 2x0", 2, 0, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 3x0", 3, 0, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 0x1", 0, 1, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 1x1", 1, 1, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 2x1", 2, 1, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 3x1", 3, 1, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 0x2", 0, 2, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 1x2", 1, 2, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 2x2", 2, 2, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 3x2", 3, 2, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 0x3", 0, 3, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 1x3", 1, 3, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 2x3", 2, 3, false, false, 0);
            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Size 3x3", 3, 3, false, false, 0);
            setPrint(myPreferences, true);
            WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
            // printingStatus goes back to 0 only after the cut has been queued. Nothing here
            // catches exceptions, so a failure part way leaves it at 1.
            printingStatus = 0;
        });
        printThread.start();
    }

    /**
     * Prints a card-reader payment slip. Before the worker starts, amount strings have
     * MyApp.currencySymbol removed, because the printed totals use a ' GBP' suffix instead. For
     * example, with currencySymbol '£' a grand_total of '£12.50' prints as '12.50 GBP' at the
     * first size argument 1. Whether the connection is closed depends on the disconnect argument.
     */
    public void printCardReaderReceipt(Bitmap businessLogo, String reprintTitle, String title, String header, int headerAlignment, String separator, final String actual_amount, String tip_amount, String grand_total, String printAmount, String pleaseTapCard, String date_final, String footerText, String completed, boolean disconnect, MyPreferences myPreferences) {
        final String printActualAmount = actual_amount.replace(MyApp.currencySymbol, "");
        final String printGrandTotal = grand_total.replace(MyApp.currencySymbol, "");

        // A null or empty tip becomes an empty string, and that later removes both the
        // actual-amount and the tip lines from the slip.
        if (Validators.isNullOrEmpty(tip_amount))
            tip_amount = "";
        else
            tip_amount = tip_amount.replace(MyApp.currencySymbol, "");

        // Copied into an effectively final local, because the lambda below cannot capture the
        // reassigned tip_amount parameter.
        final String printTipAmount = tip_amount;
        Thread printThread = new Thread(() -> {
            MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printing Card Reader Called: " + title));
            try {
                MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printing Card Reader start : " + title));
                wifiCommunication.sndByte(ByteCommand.ESC_Init);
                printingStatus = 1;
                // The leading newlines feed blank space at the top of the slip. The logo is sent
                // only when one was supplied.
                WifiPrinterUtil.getInstance().printText(wifiCommunication, "\n\n", 0.0f, false, false, 1);
                if (businessLogo != null) {
                    WifiPrinterUtil.getInstance().printBitmap(wifiCommunication, 1, businessLogo, 320, 0);
                }
                // The header and the separator share headerAlignment, and each is left out when it
                // is null or empty.
                if (!Validators.isNullOrEmpty(header))
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, header, 0, 0, true, false, headerAlignment);

                if (!Validators.isNullOrEmpty(separator))
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, separator, 0, 0, true, false, headerAlignment);

                // A reprint title, when one is given, prints above the normal title at the same
                // size.
                if (!Validators.isNullOrEmpty(reprintTitle))
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, reprintTitle, 2, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, title, 2, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);
                // The amount breakdown (actual amount, then tip) appears only for a tipped
                // payment; otherwise only the grand total is printed.
                if (!Validators.isNullOrEmpty(printTipAmount)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, printActualAmount, 0, true, false, 1);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, printTipAmount, 0, true, false, 1);
                }
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, printGrandTotal + " GBP", 1, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, printAmount, 0, 0, true, false, 0);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, pleaseTapCard, 0, 0, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, date_final, 0, 0, true, false, 0);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footerText, 0, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, completed, 0, true, false, 1);

                setPrint(myPreferences, true);
                WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
                // When disconnect is true, the status is cleared before disconnect starts. It is
                // cleared again just below, so printingStatus ends at 0 either way.
                if (disconnect) {
                    printingStatus = 0;
                    disconnect();
                    MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printing Card Reader disconnect: " + title));
                }
                printingStatus = 0;
            } catch (Exception e) {
                printingStatus = 0;
                e.printStackTrace();
                if (wifiCommunication != null && ip != null) {
                    wifiCommunication.initSocket(ip, 9100);
                }
            }
        });
        printThread.start();
    }

    /**
     * Prints a mail or telephone order payment slip. Unlike the card-reader slip, it prints the
     * header, title and amount without emptiness checks. It removes a literal '£' and newlines
     * from the amount instead of MyApp.currencySymbol, so '£5.00\n' prints as '5.00 GBP'. Whether
     * the connection is closed depends on disconnect.
     */
    public void printMotoReceipt(Bitmap businessLogo, String title, String header, int headerPosition, final String amount, String mainContent, String date, String please, String footer, String footer1, boolean disconnect, MyPreferences myPreferences) {
        Thread printThread = new Thread(() -> {
            try {
                MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printing Moto Called : " + title));
                MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printing Moto start : " + title));
                wifiCommunication.sndByte(ByteCommand.ESC_Init);
                printingStatus = 1;

                // Blank lines at the top, then the optional logo, exactly as on the card-reader
                // slip.
                WifiPrinterUtil.getInstance().printText(wifiCommunication, "\n\n", 0.0f, false, false, 1);
                if (businessLogo != null)
                    WifiPrinterUtil.getInstance().printBitmap(wifiCommunication, 1, businessLogo, 320, 0);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, header, 0, 0, true, false, headerPosition);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, title, 1, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                final String final_printGrandTotal = amount.replace("£", "").replace("\n", "") + " GBP";
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, final_printGrandTotal, 1, true, false, 1);
                // Every ' :' in mainContent becomes ': ', so 'Card :1234' prints as 'Card: 1234'.
                // The text is printed bold and left aligned.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, mainContent.replace(" :", ": "), 0, true, false, 0);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, date, 0, 0, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, please, 0, 0, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footer, 0, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footer1, 0, true, false, 1);
                setPrint(myPreferences, true);
                WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
                // The status is cleared before disconnect and again afterwards, the same order as
                // on the card-reader slip.
                if (disconnect) {
                    printingStatus = 0;
                    disconnect();
                    MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printing Moto disconnect: " + title));
                }
                printingStatus = 0;
            } catch (Exception e) {
                printingStatus = 0;
                if (wifiCommunication != null && ip != null) {
                    wifiCommunication.initSocket(ip, 9100);
                }
                e.printStackTrace();
            }
        });
        printThread.start();
    }

    /**
     * Prints a list that mixes Reservation and OnlineReservation objects, each followed by a
     * separator. Objects of any other type produce no text and are skipped by the length check at
     * the end of the loop. A line under the title sums up the date range. The job always cuts and
     * disconnects on success.
     */
    public void printReservationList(Bitmap businessLogo, String title, String ticket_header, int ticketHeaderAlignment, ArrayList<Object> reservations, String footerHeading, String footerSlogan, String fromDate, String toDate, MyPreferences myPreferences) {
        Thread printThread = new Thread(() -> {
            try {
                // Copy of fromDate, used as the printed text when the range covers a single day.
                String selectedDateFronDatepicker = fromDate;
                MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printing Reservation called : " + title));
                MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printing Reservation started : " + title));
                wifiCommunication.sndByte(ByteCommand.ESC_Init);
                printingStatus = 1;

                WifiPrinterUtil.getInstance().printText(wifiCommunication, "\n\n", 0.0f, false, false, 1);
                if (businessLogo != null)
                    WifiPrinterUtil.getInstance().printBitmap(wifiCommunication, 1, businessLogo, 320, 0);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, ticket_header, 0, true, false, ticketHeaderAlignment);
                if (!Validators.isNullOrEmpty(title)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, title, 1, true, false, 1);
                }
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);

                // When fromDate and toDate are both '0', the line reads 'Show All'. Equal values
                // print that value once, and different values print 'from - to'. A null fromDate
                // prints 'All', and toDate is read only when fromDate is not null.
                String dateRangeText;
                if (fromDate != null) {
                    if (fromDate.equalsIgnoreCase("0") && toDate.equalsIgnoreCase("0")) {
                        dateRangeText = "Show All";
                    } else if (fromDate.equalsIgnoreCase(toDate)) {
                        dateRangeText = selectedDateFronDatepicker;
                    } else {
                        dateRangeText = fromDate + " - " + toDate;
                    }
                } else {
                    dateRangeText = "All";
                }
                // The range line is centered and not bold, between two separators.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, dateRangeText, 0, 0, false, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);

                // Each entry starts with an empty builder and fills it only when its type matches,
                // so the length check below skips entries of other types.
                for (Object model : reservations) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (model instanceof Reservation) {
                        stringBuilder = new StringBuilder();
                        Reservation reservation = (Reservation) model;
                        // The label is padded to 30 characters, so the value after it starts at
                        // column 31. A longer label is not cut off; it pushes the value further
                        // right.
                        stringBuilder.append(padRightSpaces("Name: " + reservation.customer_name, 30));
                        stringBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
                        if (!Validators.isNullOrEmpty(reservation.telephone)) {
                            // A 'z' anywhere in the timestamp, in either case, selects the Zulu
                            // parse pattern for the time; otherwise 'yyyy-MM-dd HH:mm:ss' is used.
                            // Both branches print the time as 'hh:mm a'.
                            if (reservation.reservation_date_time.toLowerCase().contains("z")) {
                                stringBuilder.append("\n");
                                stringBuilder.append(padRightSpaces("Number: " + reservation.telephone, 30));
                                stringBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                            } else {
                                stringBuilder.append("\n");
                                stringBuilder.append(padRightSpaces("Number: " + reservation.telephone, 30));
                                stringBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
                            }
                        } else {
                            if (reservation.reservation_date_time.toLowerCase().contains("z")) {
                                stringBuilder.append("\n");
                                stringBuilder.append(padRightSpaces("", 20));
                                stringBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                            } else {
                                stringBuilder.append("\n");
                                stringBuilder.append(padRightSpaces("", 20));
                                stringBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
                            }
                        }
                        // The table line is added only when a table number is set.
                        if (!Validators.isNullOrEmpty(reservation.table_number)) {
                            stringBuilder.append("\n");
                            stringBuilder.append("Table: ");
                            stringBuilder.append(reservation.table_number);
                        }
                        stringBuilder.append("\n");
                        // The diner count, padded to 30, shares one line with the status.
                        stringBuilder.append(padRightSpaces("Dinner: " + reservation.diners, 30));
                        stringBuilder.append("Status: ");
                        stringBuilder.append(reservation.reservation_status);
                        if (!Validators.isNullOrEmpty(reservation.special_instruction)) {
                            stringBuilder.append("\n");
                            stringBuilder.append("Special Instruction: ");
                            stringBuilder.append(reservation.special_instruction);
                        }
                    }
                    // OnlineReservation uses its own fields: booking_date is parsed as
                    // 'yyyy-MM-dd' and reprinted as dd/MM/yyyy, and booking_time is copied as it
                    // is.
                    if (model instanceof OnlineReservation) {
                        stringBuilder = new StringBuilder();
                        OnlineReservation onlineReservation = (OnlineReservation) model;
                        stringBuilder.append(padRightSpaces("Name: " + onlineReservation.customer_name, 30));
                        stringBuilder.append(CommonFunctions.formatUnknownDateTime(onlineReservation.booking_date, "yyyy-MM-dd", "dd/MM/yyyy"));
                        // Without a phone number, the time follows 30 spaces and an extra newline,
                        // so a blank line appears before the diners line.
                        if (!Validators.isNullOrEmpty(onlineReservation.booking_phone)) {
                            stringBuilder.append("\n");
                            stringBuilder.append(padRightSpaces("Number: " + onlineReservation.booking_phone, 30));
                            stringBuilder.append(onlineReservation.booking_time);
                        } else {
                            stringBuilder.append("\n");
                            stringBuilder.append(padRightSpaces("", 30));
                            stringBuilder.append(onlineReservation.booking_time);
                            stringBuilder.append("\n");
                        }
                        stringBuilder.append("\n");
                        stringBuilder.append(padRightSpaces("Dinner: " + onlineReservation.guest_count, 30));
                        stringBuilder.append("Status: ");
                        stringBuilder.append(onlineReservation.status);
                        // A cancelled booking (status 'cancel' in any case) prints its reason when
                        // one is set. The same status suppresses the booking instruction in the
                        // next check, so any other status prints the instruction when present.
                        if (onlineReservation.status.equalsIgnoreCase("cancel") && !Validators.isNullOrEmpty(onlineReservation.cancel_reason)) {
                            stringBuilder.append("\n");
                            stringBuilder.append("Reason: ");
                            stringBuilder.append(onlineReservation.cancel_reason);
                        }
                        if (!Validators.isNullOrEmpty(onlineReservation.booking_instruction) && !onlineReservation.status.equalsIgnoreCase("cancel")) {
                            stringBuilder.append("\n");
                            stringBuilder.append("Booking Instruction: ");
                            stringBuilder.append(onlineReservation.booking_instruction);
                        }
                    }

                    // The entry and its separator print only when one of the two type branches
                    // built some text.
                    if (stringBuilder.toString().length() > 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, stringBuilder.toString(), 0, 0, false, false, 0);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);
                    }

                }

                // The footer lines are centered and not bold, ahead of the cut.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footerHeading, 0, false, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footerSlogan, 0, false, false, 1);
                setPrint(myPreferences, true);
                WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
                printingStatus = 0;
                disconnect();
                MyApp.getInstance().notifyCallReceived(context, new Intent("log").putExtra("log", "Printing Reservation disconnect : " + title));
            } catch (Exception e) {
                LogUtils.e("PRINT::", "Error in reservation list:");
                e.printStackTrace();
                printingStatus = 0;
                if (wifiCommunication != null && ip != null) {
                    wifiCommunication.initSocket(ip, 9100);
                }
            }
        });
        printThread.start();
    }

    /**
     * Prints a ticket for a single Reservation and then disconnects. The date and time lines use
     * the Zulu pattern when the timestamp contains 'z' in either case. The deposit lines depend on
     * online_reservation, and the special instructions get their own section only when set.
     */
    public void printReservation(Bitmap businessLogo, String title, String ticket_header, int ticketHeaderAlignment, Reservation reservation, String footerHeading, String footerSlogan, MyPreferences myPreferences) {
        Thread printThread = new Thread(() -> {
            try {
                wifiCommunication.sndByte(ByteCommand.ESC_Init);
                printingStatus = 1;

                WifiPrinterUtil.getInstance().printText(wifiCommunication, "\n\n", 0.0f, false, false, 1);
                if (businessLogo != null)
                    WifiPrinterUtil.getInstance().printBitmap(wifiCommunication, 1, businessLogo, 320, 0);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, ticket_header, 0, true, false, ticketHeaderAlignment);
                if (!Validators.isNullOrEmpty(title)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, title, 1, true, false, 1);
                }
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);
                // The customer name is always printed; the number line follows only when a
                // telephone is set.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Customer Name: " + reservation.customer_name, 0, 0, false, false, 0);
                if (!Validators.isNullOrEmpty(reservation.telephone)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Customer Number: " + reservation.telephone, 0, 0, false, false, 0);
                }
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);
                if (reservation.reservation_date_time.toLowerCase().contains("z")) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Reservation Date : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd/MM/yyyy"), 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Reservation Time : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"), 0, 0, false, false, 0);
                } else {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Reservation Date : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"), 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Reservation Time : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a"), 0, 0, false, false, 0);
                }
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Diners     : " + reservation.diners, 0, 0, false, false, 0);
                // Reservations not made online always print the deposit amount and print the
                // deposit type only when set. Online reservations print booking_amount plus ' GBP'
                // only when it parses as a float above zero, so '0' or '0.00' prints nothing. A
                // value that does not parse throws NumberFormatException and goes to the catch
                // branch.
                if (!reservation.online_reservation) {
                    if (!Validators.isNullOrEmpty(reservation.deposit_type)) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Deposit Type     : " + (reservation.deposit_type), 0, 0, false, false, 0);
                    }
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Deposit Amount   : " + (reservation.deposit_amount), 0, 0, false, false, 0);
                } else {
                    if (!Validators.isNullOrEmpty(reservation.booking_amount) && Float.parseFloat(reservation.booking_amount) > 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Deposit Amount   : " + (reservation.booking_amount + " GBP\n"), 0, 0, true, false, 0);
                    }
                }
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);

                // The special instruction section, with its own separator, appears only when an
                // instruction is set.
                if (!Validators.isNullOrEmpty(reservation.special_instruction)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Special Instructions : " + reservation.special_instruction, 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);
                }

                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footerHeading, 0, false, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footerSlogan, 0, false, false, 1);
                setPrint(myPreferences, true);
                WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
                printingStatus = 0;
                disconnect();
            } catch (Exception e) {
                printingStatus = 0;
                e.printStackTrace();
                if (wifiCommunication != null && ip != null) {
                    wifiCommunication.initSocket(ip, 9100);
                }
            }
        });
        printThread.start();
    }

    /**
     * Prints a voucher: the code and the formatted amount in large text. Below them comes one
     * centered block with the customer name, validity dates and the days and order types on which
     * the voucher is not valid. It disconnects when done.
     */
    public void printVoucher(Bitmap businessLogo, String title, String ticket_header, int ticketHeaderAlignment, Voucher voucher, String footerHeading, String footerSlogan, MyPreferences myPreferences) {

        Thread printThread = new Thread(() -> {
            try {
                wifiCommunication.sndByte(ByteCommand.ESC_Init);
                printingStatus = 1;

                // Blank lines first, then the logo only when the bitmap is not null.
                WifiPrinterUtil.getInstance().printText(wifiCommunication, "\n\n", 0.0f, false, false, 1);
                if (null != businessLogo) {
                    WifiPrinterUtil.getInstance().printBitmap(wifiCommunication, 1, businessLogo, 320, 0);
                }
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, ticket_header, 0, 0, true, false, ticketHeaderAlignment);
                if (!Validators.isNullOrEmpty(title)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, title, 1, true, false, 1);
                }
                // The voucher code is printed at size 2, bold and centered, above the amount.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, voucher.voucher_code, 2, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);
                // voucher_amount is formatted with MyApp.df and followed by ' GBP'.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "" + MyApp.df.format(voucher.voucher_amount) + " " + "GBP", 2, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Name: ");
                stringBuilder.append(voucher.customer_name);
                stringBuilder.append("\n");
                stringBuilder.append("VALIDITY");
                stringBuilder.append("\n");

                stringBuilder.append("VALID FROM : ");
                // The start date is parsed with PHP_DATE_TIME_FORMAT and printed as dd/MM/yyyy.
                stringBuilder.append(CommonFunctions.formatUnknownDateTime(voucher.start_date, Constants.PHP_DATE_TIME_FORMAT, "dd/MM/yyyy"));
                stringBuilder.append("\n");


                // An end date is printed only when it is set and its raw string does not contain
                // '203' anywhere. Otherwise the block reads 'VALID Till : No Expiry'.
                if (!Validators.isNullOrEmpty(voucher.end_date) && !voucher.end_date.contains("203")) {
                    stringBuilder.append("VALID Till : ");
                    stringBuilder.append(CommonFunctions.formatUnknownDateTime(voucher.end_date, Constants.PHP_DATE_TIME_FORMAT, "dd/MM/yyyy"));
                    stringBuilder.append("\n");
                } else {
                    stringBuilder.append("VALID Till : No Expiry");
                    stringBuilder.append("\n");
                }

                // week_day is a comma-separated list of ids, with 0 for Sunday and 1 to 6 for
                // Monday to Saturday. Empty pieces, such as the middle one in '1,,3', are skipped.
                if (!Validators.isNullOrEmpty(voucher.week_day)) {
                    String[] weekDayIds = voucher.week_day.split(",");

                    StringBuilder notValidDays = new StringBuilder();
                    for (String weekDayId : weekDayIds) {
                        if (!Validators.isNullOrEmpty(weekDayId)) {

                            if (weekDayId.equalsIgnoreCase("1") /*monday*/) {
                                notValidDays.append("Monday");
                            }
                            if (weekDayId.equalsIgnoreCase("2") /*tuesday*/) {
                                notValidDays.append("Tuesday");
                            }
                            if (weekDayId.equalsIgnoreCase("3") /*wednesday*/) {
                                notValidDays.append("Wednesday");
                            }
                            if (weekDayId.equalsIgnoreCase("4") /*thursday*/) {
                                notValidDays.append("Thursday");
                            }
                            if (weekDayId.equalsIgnoreCase("5") /*friday*/) {
                                notValidDays.append("Friday");
                            }
                            if (weekDayId.equalsIgnoreCase("6") /*saturday*/) {
                                notValidDays.append("Saturday");
                            }
                            if (weekDayId.equalsIgnoreCase("0") /*sunday*/) {
                                notValidDays.append("Sunday");
                            }

                            // A ', ' is added after each piece once the buffer holds text, so
                            // '1,3' gives 'Monday, Wednesday, ' with a trailing separator. An
                            // unknown id after a known one adds another ', ' without a name.
                            if (notValidDays.length() > 0) {
                                notValidDays.append(", ");
                            }
                        }
                    }
                    stringBuilder.append("Not Valid on: ");
                    stringBuilder.append(notValidDays.toString());
                    stringBuilder.append("\n");

                }

                // order_type_id is another comma-separated list: 1 Dine In, 2 Collection, 3
                // Delivery, 4 Bar, 5 Waiting and 6 Web Order.
                if (!Validators.isNullOrEmpty(voucher.order_type_id)) {
                    String[] orderTypeIds = voucher.order_type_id.split(",");

                    StringBuilder notValidOrderTypes = new StringBuilder();
                    for (String orderTypeId : orderTypeIds) {

                        if (!Validators.isNullOrEmpty(orderTypeId)) {

                            if (orderTypeId.equalsIgnoreCase("1") /*dining*/)
                                notValidOrderTypes.append("Dine In");
                            if (orderTypeId.equalsIgnoreCase("2") /*collection*/)
                                notValidOrderTypes.append("Collection");
                            if (orderTypeId.equalsIgnoreCase("3") /*delivery*/)
                                notValidOrderTypes.append("Delivery");
                            if (orderTypeId.equalsIgnoreCase("4") /*bar*/)
                                notValidOrderTypes.append("Bar");
                            if (orderTypeId.equalsIgnoreCase("5") /*waiting*/)
                                notValidOrderTypes.append("Waiting");
                            if (orderTypeId.equalsIgnoreCase("6") /*web order*/)
                                notValidOrderTypes.append("Web Order");

                            // The separator rule is the same as for days, so '2,3' becomes
                            // 'Collection, Delivery, '. Both sections print under the same
                            // heading, 'Not Valid on:'.
                            if (notValidOrderTypes.length() > 0) {
                                notValidOrderTypes.append(", ");
                            }
                        }
                    }

                    stringBuilder.append("Not Valid on: ");
                    stringBuilder.append(notValidOrderTypes.toString());
                    stringBuilder.append("\n");
                }


                // The whole validity block is sent as one centered text, and its embedded newlines
                // break the lines.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, stringBuilder.toString(), 0, false, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, true, false, 1);


                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footerHeading, 0, false, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footerSlogan, 0, false, false, 1);
                setPrint(myPreferences, true);
                WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
                printingStatus = 0;
                disconnect();
            } catch (Exception e) {
                printingStatus = 0;
                e.printStackTrace();
                if (wifiCommunication != null && ip != null) {
                    wifiCommunication.initSocket(ip, 9100);
                }
            }
        });
        printThread.start();
    }

    /**
     * Prints a report header, then an optional date line and an optional user name line, each with
     * its own separator. Then every entry of reportTextModels is printed in order: ReportTextModel
     * entries as headings or title and value rows, and SalesReport entries as 'name (count)' rows
     * with their total. Entries of other types are skipped. The job cuts and disconnects.
     */
    public void printFullReport(Bitmap bitmap, String header, int headerAlignMode, String title, String dateLabel, String username, ArrayList<Object> reportTextModels, String footer1, String footer2, MyPreferences myPreferences) {
        Thread printThread = new Thread(() -> {
            try {
                wifiCommunication.sndByte(ByteCommand.ESC_Init);
                printingStatus = 1;

                WifiPrinterUtil.getInstance().printText(wifiCommunication, "\n\n", 0.0f, false, false, 1);
                if (bitmap != null)
                    WifiPrinterUtil.getInstance().printBitmap(wifiCommunication, 1, bitmap, 320, 0);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, header, 0, 0, true, false, headerAlignMode);
                if (!Validators.isNullOrEmpty(title)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, title, 1, true, false, 1);
                }
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);

                // The date and user lines are centered and bold, and each is followed by a
                // separator.
                if (!Validators.isNullOrEmpty(dateLabel)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Date: " + dateLabel, 0, true, false, 1);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }

                if (!Validators.isNullOrEmpty(username)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "User name: " + username, 0, true, false, 1);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }

                // An entry is checked against both types, but only the branch for its own type
                // prints.
                for (Object object : reportTextModels) {
                    if (object instanceof ReportTextModel) {
                        ReportTextModel textModel = (ReportTextModel) object;
                        String textToPrint = "";
                        String value = textModel.printedValue();
                        // A value containing the currency symbol loses the symbol and gains '
                        // GBP', and the title is padded to 36 instead of 40. The four characters
                        // of ' GBP' then keep the line as long as a plain row: 'Cash' with
                        // '£10.00' gives 36 + 1 + 9 = 46 characters, the same as 40 + 1 + 5 for
                        // '10.00'.
                        if (!textModel.isHeader) {
                            if (!Validators.isNullOrEmpty(value)) {
                                if (value.contains(MyApp.currencySymbol)) {
                                    String str = value.replace(MyApp.currencySymbol, "");
                                    textToPrint = getProductNameWithPad(textModel.title, str + " GBP", 36);
                                } else {
                                    textToPrint = getProductNameWithPad(textModel.title, value, 40);
                                }
                            } else {
                                textToPrint = getProductNameWithPad(textModel.title, "", 40);
                            }
                        } else {
                            // Headings get a blank line above them and use the bold flag together
                            // with the second size argument 1.
                            textToPrint = "\n" + textModel.title;
                        }
                        // Both size and bold come from isHeader, so rows and headings share a
                        // single call.
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, textToPrint, 0, textModel.isHeader ? 1 : 0, textModel.isHeader, false, 0);
                    }

                    if (object instanceof SalesReport) {
                        SalesReport salesReport = (SalesReport) object;
                        String productName = salesReport.product_name;
                        // A sales row without a product name uses its category name instead. The
                        // count is then appended, so 'Tea' with count 3 becomes 'Tea (3)', padded
                        // to 40 before the total.
                        if (Validators.isNullOrEmpty(productName)) {
                            productName = salesReport.category_name;
                        }
                        productName = productName + " (" + salesReport.count + ")";
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, getProductNameWithPad(productName, salesReport.total, 40), 0, 0, false, false, 0);
                    }
                }

                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);

                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footer1, 0, true, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footer2, 0, true, false, 1);
                setPrint(myPreferences, true);
                WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
                printingStatus = 0;
                disconnect();
            } catch (Exception e) {
                printingStatus = 0;
                e.printStackTrace();
                if (wifiCommunication != null && ip != null) {
                    wifiCommunication.initSocket(ip, 9100);
                }
            }
        });
        printThread.start();
    }

    /**
     * Prints an online order using the PrintSetting named 'Online Kitchen' for a kitchen ticket or
     * 'Online Bill' for a customer bill. The visibility flags of that setting's print_structure
     * switch each section on or off. Kitchen tickets prefer short names, leave out prices and
     * print items larger. After a kitchen job, the order is wrapped in a SendOrderWifiModel and
     * passed to sendOrderToWifi, and the catch branch does the same.
     */
    public void printOrder(Bitmap tiffintomLogo, Bitmap businessLogo, OrderDetail orderDetail, List<PrintSetting> printSettingArrayList, boolean isPrintKitchen, boolean disconnect, MyPreferences myPreferences, boolean isFranchiseIdentifier) {
        Thread printThread = new Thread(() -> {
            PrintStructure printStructure = null;
            if (isPrintKitchen) {
                // The name match ignores case and the loop does not stop early, so when several
                // entries share a name the last one wins. With no match, printStructure stays
                // null, the first visibility read throws, and the catch branch below takes over.
                for (int i = 0; i < printSettingArrayList.size(); i++) {
                    if (printSettingArrayList.get(i).name.equalsIgnoreCase("Online Kitchen")) {
                        printStructure = printSettingArrayList.get(i).print_structure;
                    }
                }
            } else {
                for (int i = 0; i < printSettingArrayList.size(); i++) {
                    if (printSettingArrayList.get(i).name.equalsIgnoreCase("Online Bill")) {
                        printStructure = printSettingArrayList.get(i).print_structure;
                    }
                }
            }
            try {
                // Maps order_type to codes used further down: empty gives 0, 'delivery' 1,
                // 'pickup' 2, and anything else -1. The scheduled time needs a code above 0, the
                // delivery address needs exactly 1, and 'Requested for' needs 0 or more, so an
                // unknown type skips all three.
                int orderType = 0;
                if (Validators.isNullOrEmpty(orderDetail.order_type))
                    orderType = 0;
                else if (orderDetail.order_type.equalsIgnoreCase("delivery"))
                    orderType = 1;
                else if (orderDetail.order_type.equalsIgnoreCase("pickup"))
                    orderType = 2;
                else
                    orderType = -1;

                // The init command goes out before any logo or text, so this slip starts without
                // the blank lines that the other order print adds.
                wifiCommunication.sndByte(ByteCommand.ESC_Init);
                printingStatus = 1;

                // With isFranchiseIdentifier true, businessLogo is printed; otherwise
                // tiffintomLogo is printed. A null logo in either branch only writes the same log
                // line.
                if (isFranchiseIdentifier) {
                    if (businessLogo != null)
                        WifiPrinterUtil.getInstance().printWifiBitmap(wifiCommunication, 1, businessLogo, 320, 0);
                    else
                        LogUtils.e("PRINT::", "Tiffintom Logo null");
                } else {
                    if (tiffintomLogo != null) {
                        WifiPrinterUtil.getInstance().printWifiBitmap(wifiCommunication, 1, tiffintomLogo, 320, 0);
                    } else
                        LogUtils.e("PRINT::", "Tiffintom Logo null");
                }
                // The warning prints when the order's created date, reformatted to dd-MM-yyyy,
                // differs from the device's current date in the same format.
                if (printStructure.online_title.visibility) {
                    if (!CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy").equalsIgnoreCase(CommonFunctions.formatUnknownDateTime(orderDetail.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy")))
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "This order is not for today", 0, false, false, 1);
                }
                if (printStructure.online_site.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Tiffintom.com sent you order", 0, false, false, 1);
                }
                // The order type label comes from CommonFunctions.getOnlineOrderType using the
                // numeric code worked out above.
                if (printStructure.online_order_type.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, CommonFunctions.getOnlineOrderType(orderType), 1, true, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }
                if (printStructure.online_order_no.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "ORDER NO:" + orderDetail.order_number, 0, 0, true, false, 0);
                }
                // An assoonas value of 'now' prints ASAP. Otherwise delivery_time is printed,
                // followed by delivery_date reformatted from yyyy-MM-dd to dd-MM-yyyy.
                if (printStructure.online_order_date.visibility) {
                    if (orderType > 0) {
                        if (orderDetail.assoonas.equalsIgnoreCase("now"))
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "ASAP", 0, 0, false, false, 0);
                        else
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy"), 0, 0, false, false, 0);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    }
                }
                // Each cart line is built as quantity column + padded name + price, with the
                // currency symbol then removed from the whole line.
                if (printStructure.online_items.visibility) {
                    for (OrderProductDetail productDetail : orderDetail.cart_view) {
                        String stringToPrint = productDetail.menu_name;
                        if (isPrintKitchen && !Validators.isNullOrEmpty(productDetail.short_name))
                            stringToPrint = productDetail.short_name;
                        // Quantity column: one digit becomes ' 5 ' (3 characters), two digits '12
                        // ', three digits '123 ', and four digits stay as they are. Five or more
                        // digits are left unpadded and push the name right.
                        String qtyTemp = String.valueOf(productDetail.quantity);
                        String totalPrice = isPrintKitchen ? "" : MyApp.df.format(productDetail.total_price);
                        // Kitchen names wrap at 15 columns and are followed by an empty price.
                        // Bill names wrap at 35 columns and are followed by the MyApp.df-formatted
                        // total_price.
                        stringToPrint = isPrintKitchen ? getProductNameWithPad(stringToPrint, totalPrice, 15) : getProductNameWithPad(stringToPrint, totalPrice, 35);
                        if (qtyTemp.length() <= 1) {
                            qtyTemp = " " + qtyTemp + " ";
                        } else if (qtyTemp.length() <= 2) {
                            qtyTemp = qtyTemp + "  ";
                        } else if (qtyTemp.length() <= 3) {
                            qtyTemp = qtyTemp + " ";
                        } else if (qtyTemp.length() <= 4) {
                            qtyTemp = qtyTemp + "";
                        }
                        stringToPrint = qtyTemp + stringToPrint;
                        // The symbol is removed from the finished line, including any occurrence
                        // inside the product name.
                        stringToPrint = stringToPrint.replace(MyApp.currencySymbol, "");
                        if (!isPrintKitchen)
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, stringToPrint, 0, 0, true, false, 0);
                        else
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, stringToPrint, 1, true, false, 0);

                        // subaddons_name is a comma-separated list, and each piece is formatted by
                        // getSubaddonWithPad. An exception inside this block is only logged under
                        // 'Addon_Error', and the next product still prints.
                        if (!Validators.isNullOrEmpty(productDetail.subaddons_name)) {
                            try {
                                String[] subaddons = productDetail.subaddons_name.split(",");
                                for (String subaddonItem : subaddons) {

                                    // Bill addons use a 35-column field at normal size; kitchen
                                    // addons use a 20-column field at size 1.
                                    if (!isPrintKitchen) {
                                        subaddonItem = getSubaddonWithPad(subaddonItem, 35);
                                        subaddonItem = subaddonItem.replace(MyApp.currencySymbol, "");
                                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, subaddonItem, 0, 0, false, false, 0);
                                    } else {
                                        subaddonItem = getSubaddonWithPad(subaddonItem, 20);
                                        subaddonItem = subaddonItem.replace(MyApp.currencySymbol, "");
                                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, subaddonItem, 1, false, false, 0);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("Addon_Error", e.getMessage());
                            }
                        }
                    }
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }
                // Charge rows pad their label to 40 characters and then add the formatted amount,
                // so amounts line up from column 41. The subtotal row prints whenever its section
                // is visible.
                if (printStructure.online_sub_total.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("SubTotal:", 40) + MyApp.df.format(orderDetail.order_sub_total), 0, 0, false, false, 0);
                }
                if (printStructure.online_delivery_charge.visibility) {
                    if (orderDetail.delivery_charge > 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Delivery Charge:", 40) + MyApp.df.format(orderDetail.delivery_charge), 0, 0, false, false, 0);
                    }
                }
                if (printStructure.online_service_charge.visibility) {
                    // The service charge prints only when it is positive and service_charge_status
                    // is not 'no' in any case. The other optional charges need only a positive
                    // amount.
                    if (orderDetail.service_charge > 0 && !"no".equalsIgnoreCase(orderDetail.service_charge_status)) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Service Charge:", 40) + MyApp.df.format(orderDetail.service_charge), 0, 0, false, false, 0);
                    }
                }
                if (printStructure.online_driver_tip.visibility) {
                    if (orderDetail.driver_tip > 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Driver Tip:", 40) + MyApp.df.format(orderDetail.driver_tip), 0, 0, false, false, 0);
                    }
                }
                if (printStructure.online_loyalty.visibility) {
                    if (orderDetail.reward_offer > 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Loyalty Point Discount:", 40) + MyApp.df.format(orderDetail.reward_offer), 0, 0, false, false, 0);
                    }
                }
                if (printStructure.online_offer.visibility) {
                    if (orderDetail.offer_amount > 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Offer:", 40) + MyApp.df.format(orderDetail.offer_amount), 0, 0, false, false, 0);
                    }
                }
                if (printStructure.online_grand_total.visibility) {
                    // The grand total is bold and right aligned, and its second size argument is
                    // 1.
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Grand Total: " + MyApp.df.format(orderDetail.order_grand_total), 0, 1, true, false, 2);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }
                // Order comments print bold; kitchen tickets use 1 for both size arguments, and
                // bills use 0.
                if (printStructure.online_comment.visibility) {
                    if (!Validators.isNullOrEmpty(orderDetail.order_description)) {
                        if (isPrintKitchen)
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Comments: " + orderDetail.order_description, 1, 1, true, false, 0);
                        else
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Comments: " + orderDetail.order_description, 0, 0, true, false, 0);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    }
                }
                if (printStructure.online_delivery_instruction.visibility) {
                    if (!Validators.isNullOrEmpty(orderDetail.delivery_instruction)) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Delivery Instructions: " + orderDetail.delivery_instruction, 0, 0, true, false, 0);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    }
                }
                // The customer name always prints in this section; the phone line follows only
                // when a number is set.
                if (printStructure.online_customer_details.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Cust Name: " + orderDetail.customer_name, 0, 0, false, false, 0);
                    if (!Validators.isNullOrEmpty(orderDetail.customer_phone))
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Cust No: " + orderDetail.customer_phone, 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }
                // The address prints only for delivery orders, that is order code 1.
                if (printStructure.online_delivery_address.visibility) {
                    if (orderType == 1) {
                        String[] baiAddress = (orderDetail.address + "\n").split("[\\\\s,]+");
                        for (String bis : baiAddress) {
                        }
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Del. address: " + orderDetail.address, 0, 0, true, false, 0);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    }
                }
                // 'Requested for' repeats the ASAP or scheduled time for known and empty order
                // types.
                if (printStructure.online_requested_for.visibility) {
                    if (orderType >= 0) {
                        if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Requested for: ASAP", 0, 0, false, false, 0);
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                        } else {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Requested for: " + orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy"), 0, 0, false, false, 0);
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                        }
                        // 'Confirmed for' is added only for an 'accepted' status with a
                        // preparation value set.
                        if (orderDetail.status.equalsIgnoreCase("accepted") && !Validators.isNullOrEmpty(orderDetail.preparation)) {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Confirmed for: " + orderDetail.preparation, 0, 0, false, false, 0);
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                        }
                    }
                }
                // A payment_status of 'np', in any case, prints 'Order Unpaid'; every other value
                // prints 'Order Paid'.
                if (printStructure.online_payment_status.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Order " + (orderDetail.payment_status.equalsIgnoreCase("np") ? "Unpaid" : "Paid"), 0, 0, true, false, 0);
                }
                if (printStructure.online_payment_method.visibility) {
                    // Each later test replaces the label only when it matches: stripe gives
                    // ONLINE, cod COD, wallet or credit WALLET, and paypal PAYPAL. Any other
                    // method prints an empty label.
                    String paymentType = orderDetail.payment_method.equalsIgnoreCase("stripe") ? "ONLINE" : "";
                    paymentType = orderDetail.payment_method.equalsIgnoreCase("cod") ? "COD" : paymentType;
                    paymentType = (orderDetail.payment_method.equalsIgnoreCase("wallet") || orderDetail.payment_method.equalsIgnoreCase("credit")) ? "WALLET" : paymentType;
                    paymentType = orderDetail.payment_method.equalsIgnoreCase("paypal") ? "PAYPAL" : paymentType;
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Payment Type:  " + paymentType, 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }
                // The receipt time is the device's current time when the slip is built, not the
                // order time.
                if (printStructure.online_receipt_time.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Receipt Time:  " + CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a"), 0, true, false, 0);
                }
                if (printStructure.online_order_status.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Order status: " + orderDetail.status, 0, 0, false, false, 0);
                }
                if (printStructure.online_restaurant_address.visibility) {
                    // The business name and address come from the selected_business of the
                    // logged-in admin in MyApp preferences, not from the order.
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.name + ", " + MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.address, 0, true, false, 0);
                }
                if (printStructure.online_failed_reason.visibility) {
                    if (orderDetail.status.equalsIgnoreCase("failed")) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Reason: " + orderDetail.failed_reason, 0, false, false, 0);
                    }
                }
                if (printStructure.online_footer.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Thanks", 1, false, false, 1);
                }
                // The record, cut, status reset and optional disconnect follow the same order as
                // in the other print methods.
                setPrint(myPreferences, true);
                WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
                printingStatus = 0;
                if (disconnect) {
                    disconnect();
                }
                // The 200 ms pause runs after disconnect has been started and before the kitchen
                // data is packaged.
                Thread.sleep(200L);
                // The model carries the order, the full settings list, the kitchen flag and the
                // PRINTORDER method name. It is forwarded only for kitchen jobs.
                SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
                sendOrderWifiModel.setOrderDetailModel(orderDetail);
                sendOrderWifiModel.setPrintSettings(printSettingArrayList);
                sendOrderWifiModel.setKitchen(isPrintKitchen);
                sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDER);
                if (isPrintKitchen)
                    sendOrderToWifi(sendOrderWifiModel);
            } catch (Exception e) {
                // On failure, the error is logged, the status is cleared and the socket is
                // reopened to the stored ip. A kitchen job is still forwarded with the same model.
                LogUtils.e("PRINT::", "error while printing online order");
                LogUtils.e(Log.getStackTraceString(e));
                printingStatus = 0;
                if (wifiCommunication != null && ip != null) {
                    wifiCommunication.initSocket(ip, 9100);
                }
                SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
                sendOrderWifiModel.setOrderDetailModel(orderDetail);
                sendOrderWifiModel.setPrintSettings(printSettingArrayList);
                sendOrderWifiModel.setKitchen(isPrintKitchen);
                sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDER);
                if (isPrintKitchen)
                    sendOrderToWifi(sendOrderWifiModel);
            }
        });
        printThread.start();
    }

    /**
     * Checks whether MyApp preferences hold a Wi-Fi connection id. When they do, it reads the
     * order sync mode and compares it with 'auto', ignoring case.
     */
    private void sendOrderToWifi(SendOrderWifiModel sendOrderWifiModel) {
        if (MyApp.getInstance().myPreferences.getWifiConnectionId() != null) {
            "auto".equalsIgnoreCase(MyApp.getInstance().myPreferences.getOrderSyncMode());
        }
    }

    // Print order
    public void printOrder(Bitmap tiffintomLogo, OrderDetail orderDetail, boolean isPrintKitchen, boolean disconnect, MyPreferences myPreferences) {
        // Fixed-layout version of the online order print. It prints the same sections as the
        // structured printOrder, all unconditionally, always with tiffintomLogo after two blank
        // lines, and with no call to sendOrderToWifi. After starting the worker, the calling
        // thread calls CommonFunctions.functionThatDelay with 100 ms.
        Thread printThread = new Thread(() -> {
            try {
                // Uses the same order_type codes as the structured version: empty 0, delivery 1,
                // pickup 2, other -1.
                int orderType = 0;
                if (Validators.isNullOrEmpty(orderDetail.order_type))
                    orderType = 0;
                else if (orderDetail.order_type.equalsIgnoreCase("delivery"))
                    orderType = 1;
                else if (orderDetail.order_type.equalsIgnoreCase("pickup"))
                    orderType = 2;
                else
                    orderType = -1;

                wifiCommunication.sndByte(ByteCommand.ESC_Init);
                printingStatus = 1;

                // Two blank lines before the logo. The structured version leaves these out.
                WifiPrinterUtil.getInstance().printText(wifiCommunication, "\n\n", 0.0f, false, false, 1);
                if (tiffintomLogo != null) {
                    WifiPrinterUtil.getInstance().printWifiBitmap(wifiCommunication, 1, tiffintomLogo, 320, 0);
                } else
                    LogUtils.e("PRINT::", "Tiffintom Logo null");
                // The not-for-today warning and the sender line are always printed here.
                if (!CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy").equalsIgnoreCase(CommonFunctions.formatUnknownDateTime(orderDetail.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy")))
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "This order is not for today", 0, false, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Tiffintom.com sent you order", 0, false, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, CommonFunctions.getOnlineOrderType(orderType), 1, true, false, 0);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "ORDER NO:" + orderDetail.order_number, 0, 0, true, false, 0);

                if (orderType > 0) {
                    if (orderDetail.assoonas.equalsIgnoreCase("now"))
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "ASAP", 0, 0, false, false, 0);
                    else
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy"), 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }

                // The quantity column, the 15 or 35 wrap widths, the currency removal and the
                // subaddon handling match the structured printOrder.
                for (OrderProductDetail productDetail : orderDetail.cart_view) {
                    String stringToPrint = productDetail.menu_name;
                    if (isPrintKitchen && !Validators.isNullOrEmpty(productDetail.short_name))
                        stringToPrint = productDetail.short_name;
                    String qtyTemp = String.valueOf(productDetail.quantity);
                    String totalPrice = isPrintKitchen ? "" : MyApp.df.format(productDetail.total_price);
                    stringToPrint = isPrintKitchen ? getProductNameWithPad(stringToPrint, totalPrice, 15) : getProductNameWithPad(stringToPrint, totalPrice, 35);
                    if (qtyTemp.length() <= 1) {
                        qtyTemp = " " + qtyTemp + " ";
                    } else if (qtyTemp.length() <= 2) {
                        qtyTemp = qtyTemp + "  ";
                    } else if (qtyTemp.length() <= 3) {
                        qtyTemp = qtyTemp + " ";
                    } else if (qtyTemp.length() <= 4) {
                        qtyTemp = qtyTemp + "";
                    }
                    stringToPrint = qtyTemp + stringToPrint;
                    stringToPrint = stringToPrint.replace(MyApp.currencySymbol, "");

                    if (!isPrintKitchen)
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, stringToPrint, 0, 0, true, false, 0);
                    else
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, stringToPrint, 1, true, false, 0);

                    if (!Validators.isNullOrEmpty(productDetail.subaddons_name)) {
                        try {
                            String[] subaddons = productDetail.subaddons_name.split(",");
                            for (String subaddonItem : subaddons) {

                                if (!isPrintKitchen) {
                                    subaddonItem = getSubaddonWithPad(subaddonItem, 35);
                                    subaddonItem = subaddonItem.replace(MyApp.currencySymbol, "");
                                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, subaddonItem, 0, 0, false, false, 0);
                                } else {
                                    subaddonItem = getSubaddonWithPad(subaddonItem, 20);
                                    subaddonItem = subaddonItem.replace(MyApp.currencySymbol, "");
                                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, subaddonItem, 1, false, false, 0);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Addon_Error", e.getMessage());
                        }
                    }
                }
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);

                // Totals use the same 40-column labels. Here the offer row comes before the
                // service charge, and each optional row needs a positive amount.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("SubTotal:", 40) + MyApp.df.format(orderDetail.order_sub_total), 0, 0, false, false, 0);
                if (orderDetail.delivery_charge > 0) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Delivery Charge:", 40) + MyApp.df.format(orderDetail.delivery_charge), 0, 0, false, false, 0);
                }
                if (orderDetail.offer_amount > 0)
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Offer:", 40) + MyApp.df.format(orderDetail.offer_amount), 0, 0, false, false, 0);

                if (orderDetail.service_charge > 0 && !"no".equalsIgnoreCase(orderDetail.service_charge_status)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Service Charge:", 40) + MyApp.df.format(orderDetail.service_charge), 0, 0, false, false, 0);
                }
                if (orderDetail.driver_tip > 0) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Driver Tip:", 40) + MyApp.df.format(orderDetail.driver_tip), 0, 0, false, false, 0);
                }
                if (orderDetail.reward_offer > 0) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Loyalty Point Discount:", 40) + MyApp.df.format(orderDetail.reward_offer), 0, 0, false, false, 0);
                }
                // The bold, right-aligned grand total is always printed in this version.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Grand Total: " + MyApp.df.format(orderDetail.order_grand_total), 0, 1, true, false, 2);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);

                if (!Validators.isNullOrEmpty(orderDetail.order_description)) {
                    if (isPrintKitchen)
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Comments: " + orderDetail.order_description, 1, 1, true, false, 0);
                    else
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Comments: " + orderDetail.order_description, 0, 0, true, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }

                if (!Validators.isNullOrEmpty(orderDetail.delivery_instruction)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Delivery Instructions: " + orderDetail.delivery_instruction, 0, 0, true, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }

                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Cust Name: " + orderDetail.customer_name, 0, 0, false, false, 0);

                if (!Validators.isNullOrEmpty(orderDetail.customer_phone))
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Cust No: " + orderDetail.customer_phone, 0, 0, false, false, 0);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);

                // The delivery address appears only for order code 1, as in the structured
                // version.
                if (orderType == 1) {
                    String[] baiAddress = (orderDetail.address + "\n").split("[\\\\s,]+");
                    for (String bis : baiAddress) {
                    }
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Del. address: " + orderDetail.address, 0, 0, true, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }

                // The requested time and the accepted confirmation follow the same rules as in the
                // structured version.
                if (orderType >= 0) {
                    if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Requested for: ASAP", 0, 0, false, false, 0);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    } else {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Requested for: " + orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy"), 0, 0, false, false, 0);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    }
                    if (orderDetail.status.equalsIgnoreCase("accepted") && !Validators.isNullOrEmpty(orderDetail.preparation)) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Confirmed for: " + orderDetail.preparation, 0, 0, false, false, 0);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    }
                }


                // The payment status and payment type use the same 'np' test and the same
                // method-to-label mapping as the structured version.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Order " + (orderDetail.payment_status.equalsIgnoreCase("np") ? "Unpaid" : "Paid"), 0, 0, true, false, 0);
                String paymentType = orderDetail.payment_method.equalsIgnoreCase("stripe") ? "ONLINE" : "";
                paymentType = orderDetail.payment_method.equalsIgnoreCase("cod") ? "COD" : paymentType;
                paymentType = (orderDetail.payment_method.equalsIgnoreCase("wallet") || orderDetail.payment_method.equalsIgnoreCase("credit")) ? "WALLET" : paymentType;
                paymentType = orderDetail.payment_method.equalsIgnoreCase("paypal") ? "PAYPAL" : paymentType;
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Payment Type:  " + paymentType, 0, 0, false, false, 0);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Receipt Time:  " + CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a"), 0, true, false, 0);

                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Order status: " + orderDetail.status, 0, 0, false, false, 0);
                if (orderDetail.status.equalsIgnoreCase("failed")) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Reason: " + orderDetail.failed_reason, 0, false, false, 0);
                }

                // The restaurant line comes from the logged-in admin's selected business and is
                // printed bold.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.name + ", " + MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.address, 0, true, false, 0);
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Thanks", 1, false, false, 1);

                setPrint(myPreferences, true);
                WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
                printingStatus = 0;
                if (disconnect) {
                    disconnect();
                }
                // The pause ends the worker 200 ms after disconnect has been started; nothing else
                // follows it.
                Thread.sleep(200L);
            } catch (Exception e) {
                LogUtils.e("PRINT::", "error while printing online order");
                LogUtils.e(Log.getStackTraceString(e));
                printingStatus = 0;
                if (wifiCommunication != null && ip != null) {
                    wifiCommunication.initSocket(ip, 9100);
                }
            }
        });
        printThread.start();
        // The caller's thread is held through CommonFunctions.functionThatDelay with 100 ms after
        // the worker has started.
        CommonFunctions.functionThatDelay(100L);
    }


    // Print order
    public void printOrderEpos(Bitmap tiffintomLogo, String receiptTitle, String header, int headerAlignment, String printDateTimeMode, boolean printTotalInPrint, Order orderDetail, PrintStructure structure, String footerA, String footerB, String orderTypeName, HashMap<String, String> settingMap, boolean isPrintKitchen, MyPreferences myPreferences) {
        // Prints an in-house order as a customer bill or a kitchen ticket, with sections gated by
        // the given PrintStructure. Kitchen tickets skip the logo and header, start with the order
        // type and, for types 2 and 5, the customer name. They use short names and sent-to-kitchen
        // quantities, and end with the order type, table and order number in large text. After
        // cutting, the method always disconnects and passes a SendOrderWifiModel for the job to
        // sendOrderToWifi, and it does so on failure too.
        Thread printThread = new Thread(() -> {
            // The parsed order_type_id selects sections further down: 1 enables the table and
            // diners lines, 3 adds the customer address, and values above 1 print the order type
            // name on bills. An empty id counts as 0.
            int orderType = 0;
            if (Validators.isNullOrEmpty(orderDetail.order_type_id))
                orderType = 0;
            else
                orderType = Integer.parseInt(orderDetail.order_type_id);
            try {
                // Bills start with the logo and the header in the given alignment; kitchen tickets
                // skip both.
                if (!isPrintKitchen) {
                    if (tiffintomLogo != null) {
                        WifiPrinterUtil.getInstance().printBitmap(wifiCommunication, 1, tiffintomLogo, 340, 0);
                    }
                }
                if (!isPrintKitchen) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, header, 0, 0, true, false, headerAlignment);
                }
                if (isPrintKitchen) {
                    // The order type heading prints at size 2 in both dimensions. It is followed
                    // by a separator whenever header_order_type is visible, even if the name is
                    // empty.
                    if (structure.header_order_type.visibility) {
                        if (!Validators.isNullOrEmpty(orderTypeName))
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "** " + orderTypeName + " **", 2, 2, true, false, 1);
                        LogUtils.e("PRINT::", "** " + orderDetail.order_type + " **");
                        // The customer name needs a header_customer_name entry in the structure
                        // and runs only inside the visible header_order_type block.
                        if (structure.header_customer_name != null) {
                            // Under the heading, the customer name is printed large only for
                            // order_type_id '2' or '5', and only when a name is set.
                            if (orderDetail.order_type_id.equalsIgnoreCase("2") || orderDetail.order_type_id.equalsIgnoreCase("5")) {
                                if (!Validators.isNullOrEmpty(orderDetail.customer_name)) {
                                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, orderDetail.customer_name, 2, 2, false, false, 1);
                                }
                            }
                        }
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                        LogUtils.e("PRINT::", orderDetail.customer_name);
                    }
                }
                // The receipt title is printed only on kitchen tickets, and only when it is not
                // empty.
                if (structure.title.visibility) {
                    if (isPrintKitchen) {
                        if (!Validators.isNullOrEmpty(receiptTitle)) {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, receiptTitle, 1, false, false, 1);
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                        }
                    }
                }
                // The order number printed here is the numeric _id.
                if (structure.order_no.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Order No: " + orderDetail._id, 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }
                // Table and diners share one line when both are visible, and either one alone
                // prints its own line. None of these lines print unless orderType is 1.
                if (structure.table_no.visibility && structure.no_of_diners.visibility && orderType == 1) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Table No: " + orderDetail.table_number + " Diners: " + orderDetail.no_guest, 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                } else if (structure.table_no.visibility && orderType == 1) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Table No: " + orderDetail.table_number, 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                } else if (structure.no_of_diners.visibility && orderType == 1) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Diners: " + orderDetail.no_guest, 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }
                // The date and time strings stay null when created_at is empty, and the checks
                // below then skip both lines.
                String date = null, time = null;
                // An upper-case 'Z' in created_at selects the Zulu parse pattern; otherwise
                // PHP_DATE_TIME_FORMAT is used. Date and time are then printed as dd-MM-yyyy and
                // hh:mm a.
                if (!Validators.isNullOrEmpty(orderDetail.created_at)) {
                    if (orderDetail.created_at.contains("Z")) {
                        date = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy");
                        time = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");
                    } else {
                        date = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy");
                        time = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT, "hh:mm a");
                    }
                }
                // The order_date and order_time entries may be absent from a structure, so each is
                // null-checked before its visibility is read. The date label reads 'Date ' when a
                // visible time line follows and 'Date :' otherwise.
                if (structure.order_date != null) {
                    if (structure.order_date.visibility && !Validators.isNullOrEmpty(date)) {
                        if (structure.order_time != null) {
                            if (structure.order_time.visibility) {
                                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Date " + date + " ", 0, 0, false, false, 0);
                            } else {
                                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Date :" + date + " ", 0, 0, false, false, 0);
                            }
                        } else {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Date :" + date + " ", 0, 0, false, false, 0);
                        }
                    }
                }
                // The time line prints only when order_time is present and visible and a time was
                // parsed.
                if (structure.order_time != null) {
                    if (structure.order_time.visibility && !Validators.isNullOrEmpty(time)) {
                        if (structure.order_time != null) {
                            if (structure.order_time.visibility) {
                                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Time :" + time + " ", 0, 0, false, false, 0);
                            }
                        } else {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Time :" + time, 0, 0, false, false, 0);
                        }
                    }
                }

                // Bills for order types above 1 show the order type name taken from the order;
                // kitchen tickets already have it in their heading.
                if (orderType > 1) {
                    if (!isPrintKitchen) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Order Type: " + orderDetail.order_type, 0, 0, false, false, 0);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    }
                }

                // The 'Qty Name' column heading has its own visibility flag, separate from the
                // item list.
                if (structure.items_header.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Qty Name", 0, 0, false, false, 0);
                }
                if (structure.items.visibility) {

                    String productName;
                    String productQty;
                    String productPrice;
                    String productSubAddon;
                    String productIngredient;
                    String instruction = null;

                    // Both trackers describe the item printed just before the current one and
                    // start out empty, so the first item never gets a separator.
                    String previousBlockId = null;
                    boolean previousMisc = false;
                    for (OrderItem orderItem : orderDetail.order_items) {
                        productName = orderItem.product_name;
                        if (isPrintKitchen && !Validators.isNullOrEmpty(orderItem.product_short_name)) {
                            productName = orderItem.product_short_name;
                        }
                        productQty = String.valueOf(orderItem.quantity);
                        if (isPrintKitchen) {
                            // The kitchen quantity is the sent-to-kitchen count kept for local
                            // use, falling back to the full quantity when that count is 0.
                            int qty = orderItem.sent_to_kitchen_quantity_for_local_use == 0 ? orderItem.quantity : orderItem.sent_to_kitchen_quantity_for_local_use;
                            productQty = String.valueOf(qty);
                        }
                        // The bill price leaves out the addon share: a total of 12.00 with
                        // addons_price 2.50 prints 9.50, and each addon prints its own price
                        // below.
                        productPrice = isPrintKitchen ? "" : MyApp.df.format(orderItem.total - orderItem.addons_price);
                        // Kitchen names are neither padded nor wrapped. Bill names go through
                        // getProductNameWithPad at 35 columns.
                        productName = isPrintKitchen ? productName : getProductNameWithPad(productName, productPrice, 35);
                        if (productQty.length() <= 1) {
                            productQty = " " + productQty + " ";
                        } else if (productQty.length() <= 2) {
                            productQty = productQty + "  ";
                        } else if (productQty.length() <= 3) {
                            productQty = productQty + " ";
                        } else if (productQty.length() <= 4) {
                            productQty = productQty + "";
                        }
                        // A short separator marks a change of block_id between one item and the
                        // next. Kitchen tickets always get it; bills get it only when
                        // print_block_bill is 'yes'. When the previous item had no block_id, a
                        // kitchen ticket instead puts a separator between a misc item and a
                        // following non-misc item.
                        if (previousBlockId != null) {
                            if (!previousBlockId.equalsIgnoreCase(orderItem.block_id)) {
                                if (!isPrintKitchen) {
                                    if (printBlockBill != null && printBlockBill.value != null && printBlockBill.value.equalsIgnoreCase("yes")) {
                                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "---------------------------", 0, false, false, 1);
                                    }
                                } else {
                                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "---------------------------", 0, false, false, 1);
                                }
                            }
                        } else {
                            if (previousMisc && !orderItem.misc && isPrintKitchen) {
                                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "---------------------------", 0, false, false, 1);
                            }
                        }
                        // Bill lines are quantity plus padded name and price at normal size.
                        // Kitchen lines are quantity plus name at size 1, in bold.
                        if (!isPrintKitchen)
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, productQty + productName, 0, 0, false, false, 0);
                        else {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, productQty + productName, 1, true, false, 0);
                        }
                        // Item instructions are indented and printed bold on kitchen tickets only.
                        if (!Validators.isNullOrEmpty(orderItem.special_instruction)) {
                            instruction = "  Instruction: " + orderItem.special_instruction;
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, instruction, 0, isPrintKitchen, false, 0);
                        }

                        // When the subaddon section is visible, an item with addons first prints
                        // 'Choose Your Base:' followed by the item's special_instruction text, in
                        // bold.
                        if (orderItem.order_item_addons.size() > 0) {
                            if (structure.items_subaddon.visibility)
                                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Choose Your Base:" + orderItem.special_instruction, 0, true, false, 0);
                            for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                                // An addon that has rows in addonDao().list for its addon_id is
                                // skipped while the app's sub-addon status is off. Addons without
                                // such rows always print.
                                if (MyApp.getInstance().appDatabase.addonDao().list(orderItemAddon.addon_id).size() > 0) {
                                    if (!MyApp.getInstance().getSubAddonStatus()) {
                                        continue;
                                    }
                                }
                                productQty = orderItemAddon.quantity + "";
                                productSubAddon = orderItemAddon.addon_name + "";
                                // An addon price appears only on bills, and only when both price
                                // and total are above zero; otherwise the price column is left
                                // empty.
                                productPrice = (isPrintKitchen) ? "" : (orderItemAddon.price <= 0 || orderItemAddon.total <= 0) ? "" : MyApp.df.format(orderItemAddon.total);
                                productSubAddon = (isPrintKitchen) ? productSubAddon : getProductNameWithPad(productSubAddon, productPrice, 35);
                                if (productQty.length() <= 1) {
                                    productQty = " " + productQty + " ";
                                } else if (productQty.length() <= 2) {
                                    productQty = productQty + "  ";
                                } else if (productQty.length() <= 3) {
                                    productQty = productQty + " ";
                                } else if (productQty.length() <= 4) {
                                    productQty = productQty + "";
                                }
                                // trim only removes padding at the two ends. With an empty price
                                // the trailing spaces go, while a priced bill addon keeps its
                                // padded column, for example ' 2 ' + 'Cheese' + 29 spaces + '
                                // 1.00'.
                                productSubAddon = productQty + productSubAddon.trim();
                                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, productSubAddon, 0, false, false, 0);
                            }
                        }
                        // An ingredient marked with prints as '  2 Extra Onion', with the quantity
                        // before 'Extra'. One marked without prints as '  No Onion'. Ingredients
                        // are bold on kitchen tickets.
                        for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                            productIngredient = orderItemIngredient.ingredient_name;
                            if (orderItemIngredient.with)
                                productIngredient = "  " + orderItemIngredient.quantity + " Extra " + productIngredient;
                            if (orderItemIngredient.without)
                                productIngredient = "  No " + productIngredient;

                            if (!isPrintKitchen)
                                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, productIngredient, 0, 0, false, false, 0);
                            else
                                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, productIngredient, 0, 0, true, false, 0);

                        }
                        // The trackers are updated only after the whole item, including its addons
                        // and ingredients, has been printed.
                        previousMisc = orderItem.misc;
                        previousBlockId = orderItem.block_id;
                    }
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }
                // The totals block prints only when printTotalInPrint is set, and each row needs
                // its own structure flag.
                if (printTotalInPrint) {
                    if (structure.subtotal.visibility) {
                        // padRightSpaces with width 1 never pads a non-empty label, so each label
                        // is followed straight by the amount. The row is right aligned with
                        // alignment value 2.
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("SubTotal :", 1) + MyApp.df.format(orderDetail.sub_total), 0, 0, false, false, 2);
                    }
                    if (structure.gratuity.visibility) {
                        if (orderDetail.gratuity > 0) {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Gratuity :", 1) + MyApp.df.format(orderDetail.gratuity), 0, 0, false, false, 2);
                        }
                    }
                    if (structure.discount.visibility) {
                        if (orderDetail.discount > 0) {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Discount :", 1) + MyApp.df.format(orderDetail.discount), 0, 0, false, false, 2);
                        }
                    }
                    if (structure.delivery_charge.visibility) {
                        if (orderDetail.delivery_charge > 0) {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Delivery charge :", 1) + MyApp.df.format(orderDetail.delivery_charge), 0, 0, false, false, 2);
                        }
                    }
                    if (structure.service_charge.visibility) {
                        if (orderDetail.service_charge > 0) {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Service charge :", 1) + MyApp.df.format(orderDetail.service_charge), 0, 0, false, false, 2);
                        }
                    }
                    if (structure.grand_total.visibility) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Total : " + MyApp.df.format(orderDetail.total), 0, 1, true, false, 2);
                    }
                    // One closing separator prints when any total row is visible, even if the
                    // optional rows were skipped because their amounts were zero.
                    if (structure.subtotal.visibility || structure.discount.visibility || structure.delivery_charge.visibility || structure.service_charge.visibility || structure.gratuity.visibility || structure.grand_total.visibility) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    }
                }

                // The 'Payment Details' heading needs at least one payment and a visible
                // payment_detail_header.
                if (orderDetail.order_payments != null) {
                    if (orderDetail.order_payments.size() > 0) {
                        if (structure.payment_detail_header.visibility)
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Payment Details:  ", 0, 0, false, false, 0);
                    }
                }
                // With payment_detail hidden, only a separator prints. Otherwise each payment is
                // listed, followed by a separator.
                if (!structure.payment_detail.visibility) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                } else {
                    if (orderDetail.order_payments != null)
                    for (OrderPayment orderPayments : orderDetail.order_payments) {
                        // Cash payments take their label from settingMap 'cash_payment_type'.
                        // 'Voucher' prints 'Paid Via Voucher:', and every other method uses
                        // 'card_payment_type'. A missing key is written as the text 'null' by the
                        // string concatenation. Amounts are formatted with MyApp.df.
                        String orderPaymentTile = orderPayments.payment_method_name.equalsIgnoreCase("cash") ? settingMap.get("cash_payment_type") + " Payment : " + MyApp.df.format(orderPayments.amount) + "\n" :
                                orderPayments.payment_method_name.equalsIgnoreCase("Voucher") ? "Paid Via Voucher: " + MyApp.df.format(orderPayments.amount) + "\n" :
                                        settingMap.get("card_payment_type") + " Payment : " + MyApp.df.format(orderPayments.amount) + "\n";
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, orderPaymentTile, 0, 0, true, false, 0);
                    }
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }
                // 'Served By' shows the username of the user currently logged in on the device,
                // not a field of the order.
                if (structure.serve_by.visibility) {
                    String serveby = "Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username;
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, serveby, 0, 0, false, false, 0);
                }
                if (!Validators.isNullOrEmpty(orderDetail.customer_name)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Cust Name:" + orderDetail.customer_name, 0, 0, false, false, 0);
                }
                if (orderDetail.customer != null && !Validators.isNullOrEmpty(orderDetail.customer.mobile)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Cust No:" + orderDetail.customer.mobile, 0, 0, false, false, 0);
                }
                // Only order type 3 prints the customer's house number, street, state, country and
                // postcode on a single line.
                if (orderType == 3) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Address : " + orderDetail.customer.house_no + "," + orderDetail.customer.street + ", " + orderDetail.customer.state + ", " + orderDetail.customer.country + ", " + orderDetail.customer.postcode, 0, 0, false, false, 0);
                }
                // The payment status title comes from settingMap and depends on the code returned
                // by CommonFunctions.orderPaymentStatus. Any return value other than -1, 0 or 1
                // prints no status line, but the separator still follows.
                if (structure.payment_status.visibility) {
                    if (CommonFunctions.orderPaymentStatus(orderDetail.total, orderDetail.total_paid) == -1) {//unpaid
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Payment Status: " + settingMap.get("unpaid_payment_title"), 0, 0, false, false, 0);
                    } else {
                        if (CommonFunctions.orderPaymentStatus(orderDetail.total, orderDetail.total_paid) == 1) { //paid
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Payment Status: " + settingMap.get("paid_payment_title"), 0, 0, false, false, 0);
                        } else if (CommonFunctions.orderPaymentStatus(orderDetail.total, orderDetail.total_paid) == 0) { //partial payment
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Payment Status: " + settingMap.get("partial_payment_title"), 0, 0, false, false, 0);
                        }
                    }
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }
                // Order comments print at size 1 on kitchen tickets and at normal size on bills,
                // followed by a separator.
                if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                    if (isPrintKitchen)
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Comment: " + orderDetail.comment, 1, 1, false, false, 0);
                    else
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Comment: " + orderDetail.comment, 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }
                // The footer order type is printed only on kitchen tickets, only when a name is
                // given, and only when footer_order_type is visible.
                if (structure.footer_order_type.visibility) {
                    if (isPrintKitchen && !Validators.isNullOrEmpty(orderTypeName)) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "** " + orderTypeName + " **", 2, true, false, 1);
                    }
                }
                // The large table number needs the footer_table_number entry to be present and
                // visible, a kitchen ticket and a table number.
                if (structure.footer_table_number != null) {
                    if (structure.footer_table_number.visibility && isPrintKitchen && !Validators.isNullOrEmpty(orderDetail.table_number)) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Table No: " + orderDetail.table_number + "\n", 2, true, false, 1);
                    }
                }
                if (structure.footer_order_number != null) {
                    // An _id of 0 is taken to mean that there is no order number to print.
                    if (structure.footer_order_number.visibility && isPrintKitchen && orderDetail._id != 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Order No: " + orderDetail._id + "\n", 2, true, false, 1);
                    }
                }
                // The two footer lines print only when the footer section is visible, and an empty
                // footer line is skipped.
                if (structure.footer.visibility) {
                    if (!Validators.isNullOrEmpty(footerA))
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footerA, 0, false, false, 1);
                    if (!Validators.isNullOrEmpty(footerB))
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footerB, 0, false, false, 1);
                }
                // The record, the cut, the status reset and the disconnect all happen before the
                // job is packaged for sendOrderToWifi.
                setPrint(myPreferences, true);
                WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
                printingStatus = 0;
                LogUtils.e("PRINT::", "END");
                disconnect();
                LogUtils.e("PRINT::", "DISCONNECT");
                SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
                // The logo setting's value is copied when present, and an empty string is used
                // otherwise.
                SiteSetting logo = MyApp.getInstance().findSetting("logo");
                String tempLogo = null != logo && !Validators.isNullOrEmpty(logo.value) ? logo.value : "";
                sendOrderWifiModel.setBusinessLogo(tempLogo);
                // Null strings are replaced by empty strings before they go into the model.
                sendOrderWifiModel.setTitle(receiptTitle != null ? receiptTitle : "");
                sendOrderWifiModel.setTicketHeaderSetting(header != null ? header : "");
                sendOrderWifiModel.setHeaderAlignment(headerAlignment);
                sendOrderWifiModel.setPrintTotalInPrint(printTotalInPrint);
                sendOrderWifiModel.setOrderDetail(orderDetail);
                sendOrderWifiModel.setPrintStructure(structure);
                sendOrderWifiModel.setFooterA(footerA != null ? footerA : "");
                sendOrderWifiModel.setFooterB(footerB != null ? footerB : "");
                sendOrderWifiModel.setOrderTypeHeading(orderTypeName != null ? orderTypeName : "");
                sendOrderWifiModel.setSettingsMap(settingMap);
                sendOrderWifiModel.setKitchen(isPrintKitchen);
                // The block-bill setting is attached only when it was found when the singleton was
                // built.
                if (printBlockBill != null)
                    sendOrderWifiModel.setPrintBlockBill(printBlockBill);
                sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDEREPOS);

                // The username of the logged-in user is copied, or an empty string when it is
                // null.
                sendOrderWifiModel.setLoginUserName(MyApp.getInstance().myPreferences.getLoggedInUser().username != null ? MyApp.getInstance().myPreferences.getLoggedInUser().username : "");
                sendOrderToWifi(sendOrderWifiModel);
            } catch (Exception e) {
                e.printStackTrace();
                SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
                SiteSetting logo = MyApp.getInstance().findSetting("logo");
                String tempLogo = null != logo && !Validators.isNullOrEmpty(logo.value) ? logo.value : "";
                sendOrderWifiModel.setBusinessLogo(tempLogo);
                sendOrderWifiModel.setTitle(receiptTitle != null ? receiptTitle : "");
                sendOrderWifiModel.setTicketHeaderSetting(header != null ? header : "");
                sendOrderWifiModel.setHeaderAlignment(headerAlignment);
                sendOrderWifiModel.setPrintTotalInPrint(printTotalInPrint);
                sendOrderWifiModel.setOrderDetail(orderDetail);
                sendOrderWifiModel.setPrintStructure(structure);
                sendOrderWifiModel.setFooterA(footerA != null ? footerA : "");
                sendOrderWifiModel.setFooterB(footerB != null ? footerB : "");
                sendOrderWifiModel.setOrderTypeHeading(orderTypeName == null ? "" : orderTypeName);
                sendOrderWifiModel.setSettingsMap(settingMap);
                sendOrderWifiModel.setKitchen(isPrintKitchen);
                if (printBlockBill != null)
                    sendOrderWifiModel.setPrintBlockBill(printBlockBill);
                sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDEREPOS);
                sendOrderWifiModel.setLoginUserName(MyApp.getInstance().myPreferences.getLoggedInUser().username != null ? MyApp.getInstance().myPreferences.getLoggedInUser().username : "");
                sendOrderToWifi(sendOrderWifiModel);
                LogUtils.e("PRINT::", "error while printing epos order");
                LogUtils.e(Log.getStackTraceString(e));
                printingStatus = 0;
                if (wifiCommunication != null && ip != null) {
                    wifiCommunication.initSocket(ip, 9100);
                }
            }
        });
        printThread.start();
    }

    /**
     * Prints an order without a PrintStructure. The layout is fixed and steered by
     * tableNumberOrderIdMode, printDateTimeMode and printTotalInPrint. Payment lines show raw
     * amounts and fixed status texts instead of settingMap titles. When openCashDrawer is set, the
     * drawer opens after the cut, and the method always disconnects at the end.
     */
    public void printOrderEpos(Bitmap tiffintomLogo, String receiptTitle, String header, int headerAlignment, String tableNumberOrderIdMode, String printDateTimeMode, Order orderDetail, boolean printTotalInPrint, String footerA, String footerB, String orderTypeName, HashMap<String, String> settingMap, boolean isPrintKitchen, boolean openCashDrawer, MyPreferences myPreferences) {
        Thread printThread = new Thread(() -> {
            try {
                // Same parse as in the structured overload, but done inside the try block.
                int orderType = 0;
                if (Validators.isNullOrEmpty(orderDetail.order_type_id))
                    orderType = 0;
                else
                    orderType = Integer.parseInt(orderDetail.order_type_id);
                LogUtils.e("PRINT::", "START");
                LogUtils.e("PRINT::", isPrintKitchen ? "Kitchen ma" : "No int kitchen", "Header:", header);
                wifiCommunication.sndByte(ByteCommand.ESC_Init);
                printingStatus = 1;
                // A single blank line goes before the logo. Bills get the logo and the header,
                // while kitchen tickets get neither.
                WifiPrinterUtil.getInstance().printText(wifiCommunication, "\n", 0.0f, false, false, 1);
                if (!isPrintKitchen) {
                    if (tiffintomLogo != null) {
                        WifiPrinterUtil.getInstance().printBitmap(wifiCommunication, 1, tiffintomLogo, 340, 0);
                    }
                }
                if (!isPrintKitchen) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, header, 0, 0, true, false, headerAlignment);
                }
                // The kitchen heading prints at size 2 in both dimensions even when orderTypeName
                // is empty. The customer name follows only for order_type_id '2'.
                if (isPrintKitchen) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "** " + orderTypeName + " **", 2, 2, true, false, 1);
                    LogUtils.e("PRINT::", "** " + orderDetail.order_type + " **");
                    if (orderDetail.order_type_id.equalsIgnoreCase("2")) {
                        if (!Validators.isNullOrEmpty(orderDetail.customer_name)) {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, orderDetail.customer_name, 2, 2, false, false, 1);
                        }
                    }
                    LogUtils.e("PRINT::", orderDetail.customer_name);
                }
                // A non-empty title prints above the order details, with a separator before it.
                if (!Validators.isNullOrEmpty(receiptTitle)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, receiptTitle, 1, false, false, 1);
                }
                // A null mode skips the whole order-id and table block.
                if (tableNumberOrderIdMode != null) {
                    String tableDetails = "";
                    // For 'order_number' or 'both', the id string is used when it is not empty;
                    // otherwise the numeric _id is used.
                    if (tableNumberOrderIdMode.equalsIgnoreCase("order_number") || tableNumberOrderIdMode.equalsIgnoreCase("both")) {
                        if (Validators.isNullOrEmpty(orderDetail.id))
                            tableDetails = "Order ID: " + orderDetail._id;
                        else
                            tableDetails = "Order ID: " + orderDetail.id;
                    }
                    // The table text is built only for order type 1 in the 'table_number' or
                    // 'both' modes, and then replaces tableDetails.
                    if (orderType == 1 && (tableNumberOrderIdMode.equalsIgnoreCase("table_number") || tableNumberOrderIdMode.equalsIgnoreCase("both"))) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // A length above 1 means an Order ID line was built first. For example,
                        // mode 'both', order type 1, id 'A12', table '5' and no_guest 4 give
                        // 'Order ID: A12', a newline, then 'Table No: 5 Diners:  4' with two
                        // spaces before the count.
                        if (tableDetails.length() > 1) {
                            stringBuilder.append(tableDetails);
                            stringBuilder.append("\n");
                        }
                        stringBuilder.append("Table No: ");
                        stringBuilder.append(orderDetail.table_number);
                        stringBuilder.append(" Diners: ");
                        stringBuilder.append(" ");
                        stringBuilder.append(orderDetail.no_guest);
                        tableDetails = stringBuilder.toString();
                    }
                    // 'none' clears the text. A mode value that matches no branch also leaves it
                    // empty, so nothing prints.
                    if (tableNumberOrderIdMode.equalsIgnoreCase("none"))
                        tableDetails = "";
                    // The block prints only when text was built, with an extra separator above it
                    // when a title was printed.
                    if (tableDetails.length() > 0) {
                        if (!Validators.isNullOrEmpty(receiptTitle))
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, tableDetails, 0, 0, false, false, 0);
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    }
                }
                // 'date_time', 'time' and 'date' pick the label and output pattern. Any other
                // non-empty value falls back to the date-time form. In this overload created_at is
                // always parsed with the Zulu pattern.
                if (!Validators.isNullOrEmpty(printDateTimeMode)) {
                    String dateTime = null;
                    String simpleDateFormat = "dd-MM-yyyy hh:mm a";
                    String timeText = "Order Date Time: ";
                    if (printDateTimeMode.equalsIgnoreCase("date_time")) {
                        timeText = "Order Date Time: ";
                        simpleDateFormat = "dd-MM-yyyy hh:mm a";
                    } else if (printDateTimeMode.equalsIgnoreCase("time")) {
                        timeText = "Order Time: ";
                        simpleDateFormat = "hh:mm a";
                    }
                    if (printDateTimeMode.equalsIgnoreCase("date")) {
                        timeText = "Order Date: ";
                        simpleDateFormat = "dd-MM-yyyy";
                    }

                    // The label and the formatted created_at are joined into one left-aligned
                    // line.
                    dateTime = timeText + CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, simpleDateFormat);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, dateTime, 0, 0, false, false, 0);
                }

                // Bills for order types above 1 also name the order type. Kitchen tickets skip
                // this line because their heading already shows it.
                if (orderType > 1) {
                    if (!isPrintKitchen) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Order Type: " + orderDetail.order_type, 0, 0, false, false, 0);
                    }
                }
                // This separator and the 'Qty Name' heading always print in this overload.
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);

                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Qty Name", 0, 0, false, false, 0);


                String productName;
                String productQty;
                String productPrice;
                String productSubAddon;
                String productIngredient;
                String instruction = null;

                // Block and misc trackers with the same roles as in the structured overload, so
                // the first item gets no separator.
                String previousBlockID = null;
                boolean isPreviousFlavour = false;
                // The item, block, addon and ingredient rules match the structured overload,
                // except that kitchen quantities use the full quantity and the addon list has no
                // heading line.
                for (OrderItem orderItem : orderDetail.order_items) {
                    productName = orderItem.product_name;
                    if (isPrintKitchen && !Validators.isNullOrEmpty(orderItem.product_short_name)) {
                        productName = orderItem.product_short_name;
                    }
                    productQty = String.valueOf(orderItem.quantity);

                    productPrice = isPrintKitchen ? "" : MyApp.df.format(orderItem.total - orderItem.addons_price);
                    productName = isPrintKitchen ? productName : getProductNameWithPad(productName, productPrice, 35);
                    if (productQty.length() <= 1) {
                        productQty = " " + productQty + " ";
                    } else if (productQty.length() <= 2) {
                        productQty = productQty + "  ";
                    } else if (productQty.length() <= 3) {
                        productQty = productQty + " ";
                    } else if (productQty.length() <= 4) {
                        productQty = productQty + "";
                    }

                    // The block separator rule is the same: kitchen tickets on every block change,
                    // bills only with print_block_bill set to 'yes'.
                    if (previousBlockID != null) {
                        if (!previousBlockID.equalsIgnoreCase(orderItem.block_id)) {
                            if (!isPrintKitchen) {
                                if (printBlockBill != null && printBlockBill.value != null && printBlockBill.value.equalsIgnoreCase("yes")) {
                                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "---------------------------", 0, false, false, 1);
                                }
                            } else {
                                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "---------------------------", 0, false, false, 1);
                            }
                        }
                    } else {
                        if (isPreviousFlavour && !orderItem.misc && isPrintKitchen) {
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "---------------------------", 0, false, false, 1);
                        }
                    }
                    if (!isPrintKitchen)
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, productQty + productName, 0, 0, false, false, 0);
                    else {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, productQty + productName, 1, true, false, 0);
                    }
                    if (!Validators.isNullOrEmpty(orderItem.special_instruction)) {
                        instruction = "  Instruction: " + orderItem.special_instruction;
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, instruction, 0, isPrintKitchen, false, 0);
                    }

                    // Addons whose sub-addon rows exist are skipped while the sub-addon status is
                    // off, and prices appear on bills only when positive.
                    if (orderItem.order_item_addons.size() > 0) {
                        for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                            if (MyApp.getInstance().appDatabase.addonDao().list(orderItemAddon.addon_id).size() > 0) {
                                if (!MyApp.getInstance().getSubAddonStatus()) {
                                    continue;
                                }
                            }
                            productQty = orderItemAddon.quantity + "";
                            productSubAddon = orderItemAddon.addon_name + "";
                            productPrice = (isPrintKitchen) ? "" : (orderItemAddon.price <= 0 || orderItemAddon.total <= 0) ? "" : MyApp.df.format(orderItemAddon.total);
                            productSubAddon = (isPrintKitchen) ? productSubAddon : getProductNameWithPad(productSubAddon, productPrice, 35);
                            if (productQty.length() <= 1) {
                                productQty = " " + productQty + " ";
                            } else if (productQty.length() <= 2) {
                                productQty = productQty + "  ";
                            } else if (productQty.length() <= 3) {
                                productQty = productQty + " ";
                            } else if (productQty.length() <= 4) {
                                productQty = productQty + "";
                            }
                            productSubAddon = productQty + productSubAddon.trim();
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, productSubAddon, 0, false, false, 0);
                        }
                    }
                    // Extra and no-ingredient lines use the same '  2 Extra' and '  No' prefixes,
                    // in bold on kitchen tickets.
                    for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                        productIngredient = orderItemIngredient.ingredient_name;
                        if (orderItemIngredient.with)
                            productIngredient = "  " + orderItemIngredient.quantity + " Extra " + productIngredient;
                        if (orderItemIngredient.without)
                            productIngredient = "  No " + productIngredient;

                        if (!isPrintKitchen)
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, productIngredient, 0, 0, false, false, 0);
                        else
                            WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, productIngredient, 0, 0, true, false, 0);

                    }
                    // The trackers are updated only after the item's addons and ingredients have
                    // printed.
                    isPreviousFlavour = orderItem.misc;
                    previousBlockID = orderItem.block_id;
                }
                // When printTotalInPrint is set, the totals print in a fixed order: subtotal, then
                // delivery, gratuity, service charge and discount when positive, then a bold grand
                // total.
                if (printTotalInPrint) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    // As in the structured version, the width-1 pad leaves labels unchanged, and
                    // the rows are right aligned.
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("SubTotal :", 1) + MyApp.df.format(orderDetail.sub_total), 0, 0, false, false, 2);
                    if (orderDetail.delivery_charge > 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Delivery charge :", 1) + MyApp.df.format(orderDetail.delivery_charge), 0, 0, false, false, 2);
                    }
                    if (orderDetail.gratuity > 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Gratuity :", 1) + MyApp.df.format(orderDetail.gratuity), 0, 0, false, false, 2);
                    }
                    if (orderDetail.service_charge > 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Service charge :", 1) + MyApp.df.format(orderDetail.service_charge), 0, 0, false, false, 2);
                    }
                    if (orderDetail.discount > 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, padRightSpaces("Discount :", 1) + MyApp.df.format(orderDetail.discount), 0, 0, false, false, 2);
                    }
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Grand Total : " + MyApp.df.format(orderDetail.total), 0, 1, true, false, 2);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }

                // The payment heading and the list appear only when at least one payment exists.
                if (orderDetail.order_payments != null) {
                    if (orderDetail.order_payments.size() > 0) {
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Payment Details:", 0, 0, false, false, 0);
                        for (OrderPayment orderPayments : orderDetail.order_payments) {
                            // Amounts print as stored, without MyApp.df. Non-voucher lines use the
                            // payment method name itself as the label.
                            if (orderPayments.payment_method_name.equalsIgnoreCase("Voucher")) {
                                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, " Paid Via Voucher: : " + orderPayments.amount, 0, 0, false, false, 0);
                            } else {
                                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, orderPayments.payment_method_name + " Payment : " + orderPayments.amount, 0, 0, false, false, 0);
                            }
                        }
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    }
                }
                // 'Served By' always prints here and shows the username of the logged-in user.
                String serveby = "Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username;
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, serveby, 0, 0, false, false, 0);

                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                if (!Validators.isNullOrEmpty(orderDetail.customer_name)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Cust Name:" + orderDetail.customer_name, 0, 0, false, false, 0);
                }
                if (orderDetail.customer != null && !Validators.isNullOrEmpty(orderDetail.customer.mobile)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Cust No:" + orderDetail.customer.mobile, 0, 0, false, false, 0);
                }
                if (orderType == 3) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Address : " + orderDetail.customer.house_no + "," + orderDetail.customer.street + ", " + orderDetail.customer.state + ", " + orderDetail.customer.country + ", " + orderDetail.customer.postcode, 0, 0, false, false, 0);
                }
                // The status text is fixed: Unpaid for -1, Paid for 1, and Partially Paid for 0.
                // Other values print nothing, but the separator below still follows.
                if (CommonFunctions.orderPaymentStatus(orderDetail.total, orderDetail.total_paid) == -1) {//unpaid
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Payment Status: " + "Unpaid", 0, 0, false, false, 0);
                } else {
                    if (CommonFunctions.orderPaymentStatus(orderDetail.total, orderDetail.total_paid) == 1) { //paid
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Payment Status: " + "Paid", 0, 0, false, false, 0);
                    } else if (CommonFunctions.orderPaymentStatus(orderDetail.total, orderDetail.total_paid) == 0) { //partial payment
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Payment Status: " + "Partially Paid", 0, 0, false, false, 0);
                    }
                }
                WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);

                // Comment lines follow the same size rule as the structured overload: size 1 on
                // kitchen tickets and normal size on bills.
                if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                    if (isPrintKitchen)
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Comment: " + orderDetail.comment, 1, 1, false, false, 0);
                    else
                        WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Comment: " + orderDetail.comment, 0, 0, false, false, 0);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                }

                // Kitchen tickets repeat the order type in large text and add the table number and
                // _id when present; _id 0 prints no order number.
                if (isPrintKitchen) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "** " + orderTypeName + " **", 2, true, false, 1);
                }

                if (isPrintKitchen && !Validators.isNullOrEmpty(orderDetail.table_number)) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "------------------------------------------------", 0, false, false, 1);
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Table No: " + orderDetail.table_number + "\n", 2, true, false, 1);
                }
                if (isPrintKitchen && orderDetail._id != 0) {
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, "Order No: " + orderDetail._id + "\n", 2, true, false, 1);
                }
                // Footer lines are centered and skipped when empty.
                if (!Validators.isNullOrEmpty(footerA))
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footerA, 0, false, false, 1);
                if (!Validators.isNullOrEmpty(footerB))
                    WifiPrinterUtil.getInstance().printTextPos(wifiCommunication, footerB, 0, false, false, 1);
                // The flag is saved before the cut, as in every print method in this class.
                setPrint(myPreferences, true);
                WifiPrinterUtil.getInstance().CutPaper(wifiCommunication);
                // The drawer opens after the cut through openCashDrawer(false). That call keeps
                // the socket open and calls functionThatDelay(200L) on this print thread. The
                // disconnect below then closes the connection.
                if (openCashDrawer) {
                    openCashDrawer(false);
                }
                // The status is cleared before the disconnect, and no model is passed to
                // sendOrderToWifi in this overload.
                printingStatus = 0;
                LogUtils.e("PRINT::", "END");
                disconnect();
                LogUtils.e("PRINT::", "DISCONNECT");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("PRINT::", "error while printing epos order");
                LogUtils.e(Log.getStackTraceString(e));
                printingStatus = 0;
                if (wifiCommunication != null && ip != null) {
                    wifiCommunication.initSocket(ip, 9100);
                }
            }
        });
        printThread.start();

    }

    /**
     * Builds a name column of width length, followed by a space and the price. A short name is
     * padded: 'Tea' with '2.50' at 35 gives 'Tea', 32 spaces, then ' 2.50'. A longer name is split
     * by getParts, and the price follows only the first full piece.
     */
    private String getProductNameWithPad(String productName, String price, int length) {
        String temp;
        int maxLength = length;
        // Names exactly length characters long take the short branch and are not wrapped.
        if (productName.length() > maxLength) {
            boolean added = false;
            StringBuilder stringBuilder1 = new StringBuilder();
            // For a 40-character name at 35: the first 35 characters, then ' 2.50' and a newline,
            // then three spaces and the last 5 characters padded to 35, with no newline at the
            // end.
            for (String s : getParts(productName, maxLength)) {
                if (s.length() >= maxLength) {
                    stringBuilder1.append(s);
                    // added makes sure only the first full piece carries the price. A name that is
                    // an exact multiple of length ends in a newline after its last full piece.
                    if (!added) {
                        stringBuilder1.append(" ");
                        stringBuilder1.append(price);
                        added = true;
                    }
                    stringBuilder1.append("\n");
                } else {
                    // A short last piece is indented three spaces so the continuation sits under
                    // the name.
                    stringBuilder1.append("   ");
                    String padedSpace = padRightSpaces(s, maxLength);
                    stringBuilder1.append(padedSpace);
                }
            }
            temp = stringBuilder1.toString();
        } else {
            // The price follows the padded name after one space, so prices start at column length
            // + 2.
            String tempName = padRightSpaces(productName, maxLength);
            temp = tempName + " " + price;
        }
        return temp;
    }

    /**
     * Formats one addon entry, with three spaces of indent, padding to length and no price. Text
     * containing ':' keeps only the piece after the first colon, up to any second colon, so
     * 'Size:Large' at 20 gives '   Large' padded to 20.
     */
    private String getSubaddonWithPad(String subAddon, int length) {
        String temp;
        int maxLength = length;
        if (subAddon.contains(":")) {
            String[] baiAr = subAddon.split(":");
            // The too-long check uses the untrimmed piece after the colon, and the pieces are
            // trimmed only when they are written.
            if (baiAr[1].length() > maxLength) {
                StringBuilder stringBuilder1 = new StringBuilder();
                for (String s : getParts(String.valueOf(baiAr[1]), maxLength)) {
                    // A newline goes before each piece except the first, so the result has no
                    // trailing newline.
                    if (stringBuilder1.length() > 0) {
                        stringBuilder1.append("\n");
                    }
                    // Full-width pieces are trimmed and indented but not padded. The shorter last
                    // piece is trimmed and padded to length.
                    if (s.length() >= maxLength) {
                        stringBuilder1.append("   ");
                        stringBuilder1.append(s.trim());
                    } else {
                        stringBuilder1.append("   ");
                        String padedSpace = padRightSpaces(s.trim(), maxLength);
                        stringBuilder1.append(padedSpace);
                    }
                }
                temp = stringBuilder1.toString();
            } else {
                String tempName = padRightSpaces(baiAr[1].trim(), maxLength);
                temp = "   " + tempName;
            }
        } else {
            // Text without a colon is used whole, with the same wrapping and indent rules as the
            // part after a colon.
            if (subAddon.length() > maxLength) {
                StringBuilder stringBuilder1 = new StringBuilder();
                for (String s : getParts(subAddon, maxLength)) {
                    if (stringBuilder1.length() > 0) {
                        stringBuilder1.append("\n");
                    }
                    if (s.length() >= maxLength) {
                        stringBuilder1.append("   ");
                        stringBuilder1.append(s.trim());
                    } else {
                        stringBuilder1.append("   ");
                        stringBuilder1.append(padRightSpaces(s.trim(), maxLength));
                    }
                }
                temp = stringBuilder1.toString();
            } else {
                // Short entries are trimmed, padded to length and indented, for example 'Extra
                // cheese' at 35 becomes three spaces plus the name padded to 35.
                String tempName = padRightSpaces(subAddon.trim(), maxLength);
                temp = "   " + tempName;
            }
        }
        return temp;
    }

    /**
     * Left-justifies str in a field at least n characters wide, using the %-ns format. Longer text
     * is never cut, and a null str is formatted as the text 'null'. For example,
     * padRightSpaces('Tip', 6) gives 'Tip   '. n must be at least 1 for the format to be valid.
     */
    public static String padRightSpaces(String str, int n) {
        return String.format("%1$-" + n + "s", str);
    }

    /**
     * Right-justifies str in a field at least n characters wide, so padLeftSpace('Tip', 6) gives '
     * Tip'. Longer text is left as it is.
     */
    public static String padLeftSpace(String str, int n) {
        return String.format("%1$" + n + "s", str);
    }

    /**
     * Splits a string into consecutive pieces of partitionSize characters, the last one shorter
     * when needed: 'abcdefg' with 3 gives 'abc', 'def' and 'g'. An empty string gives an empty
     * list. partitionSize must be positive for the loop to advance.
     */
    private static List<String> getParts(String string, int partitionSize) {
        List<String> parts = new ArrayList<String>();
        int len = string.length();
        // Math.min keeps the last substring inside the string when its length is not a multiple of
        // partitionSize.
        for (int i = 0; i < len; i += partitionSize) {
            parts.add(string.substring(i, Math.min(len, i + partitionSize)));
        }
        return parts;
    }

    /**
     * Appends the day name for an id, followed by ', ', to the getDays buffer: '0' maps to Monday
     * and so on up to '6' for Sunday. Unknown ids append nothing. A null argument throws, because
     * a switch on a String dereferences it.
     */
    public void setDays(String days) {
        switch (days) {
            case "0":
                getDays.append("Monday, ");
                break;
            case "1":
                getDays.append("Tuesday, ");
                break;
            case "2":
                getDays.append("Wednesday, ");
                break;
            case "3":
                getDays.append("Thursday, ");
                break;
            case "4":
                getDays.append("Friday, ");
                break;
            case "5":
                getDays.append("Saturday, ");
                break;
            case "6":
                getDays.append("Sunday, ");
                break;
        }

    }

    /**
     * Appends the order type name for ids '1' to '6', followed by ', ', to the getOrderType
     * buffer: Dine In, Collection, Delivery, Bar, Waiting and Web Order. Other ids append nothing,
     * and a null argument throws in the switch.
     */
    public void setOrders(String orders) {
        switch (orders) {
            case "1":
                getOrderType.append("Dine In, ");
                break;
            case "2":
                getOrderType.append("Collection, ");
                break;
            case "3":
                getOrderType.append("Delivery, ");
                break;
            case "4":
                getOrderType.append("Bar, ");
                break;
            case "5":
                getOrderType.append("Waiting, ");
                break;
            case "6":
                getOrderType.append("Web Order, ");
                break;
        }

    }
}
