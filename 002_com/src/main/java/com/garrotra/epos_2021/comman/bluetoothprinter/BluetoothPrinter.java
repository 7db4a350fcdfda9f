/*
 * Formats and prints online order tickets, in-house order tickets, card and phone-payment
 * receipts, reservation slips and lists, vouchers and reports on a Bluetooth receipt printer
 * through Printama, and can open a cash drawer. Each print method starts a new thread, calls
 * Printama.with(mContext).connect with a success callback that writes lines through printTextEpos,
 * cuts the paper and closes the connection unless a close flag says otherwise, and passes
 * displayErrorMessage as the error callback. The helpers padRightSpaces, padLeftSpace, getParts,
 * getProductNameWithPad and getSubaddonWithPad build fixed-width text columns. getConnectedPrinter
 * must find a printer before printEposOrder will print, because that method only checks the cached
 * field.
 */
package com.garrotra.epos_2021.comman.bluetoothprinter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.ReportTextModel;
import com.garrotra.epos_2021.models.Reservation;
import com.garrotra.epos_2021.models.SalesReport;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.Voucher;
import com.garrotra.epos_2021.online.models.OnlineReservation;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Every print method reconnects through Printama.with(mContext), so one instance can serve many
 * jobs in a row. The mutable fields below are shared by the threads that the calls start.
 */
public class BluetoothPrinter {
    
    /**
     * Passed to Printama.with on every connect and to MyApp.notifyCallReceived when progress log
     * intents are sent.
     */
    Context mContext;
    /**
     * Holds the last result of getConnectedPrinter. It stays null until that method finds a
     * printer, and printEposOrder returns without printing while it is null.
     */
    BluetoothDevice connectedPrinter;
    
    /**
     * tip, actual and grand hold the amounts for printCardReaderReceiptZoneRich. They are assigned
     * on the caller's thread and then rewritten on the print thread (pound sign removed, GBP
     * appended), so overlapping calls use the same three fields.
     */
    String tip = "";
    String actual = "";
    String grand = "";
    
    /**
     * Looked up once, when the instance is built, and never reassigned. printEposOrder reads its
     * value to decide whether customer copies get a rule between item blocks, so only a new
     * BluetoothPrinter sees a later change to the setting.
     */
    private SiteSetting printBlockBill = MyApp.getInstance().findSetting("print_block_bill");
    /**
     * US-locale number format, so the decimal separator is a dot whatever the device locale is.
     * printOrderZoneRich applies the 0.00 pattern to it, and that pattern stays in place for later
     * uses of this field.
     */
    DecimalFormat formatter;
    
    public BluetoothPrinter(Context context) {
        // The cast to DecimalFormat is what allows applyPattern to be called on this field later.
        formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        mContext = context;
    }
    
    /**
     * Asks Printama for the connected device, caches it in connectedPrinter and returns it. Null
     * means no printer is connected. Call this before printEposOrder, which reads only the cached
     * field.
     */
    public BluetoothDevice getConnectedPrinter() {
        connectedPrinter = Printama.with(mContext).getConnectedPrinter();
        if (connectedPrinter == null) {
            return null;
        }
        return connectedPrinter;
    }
    
    /**
     * Closes the printer link only when getConnectedPrinter reports a device. Calling
     * getConnectedPrinter also refreshes the cached field as a side effect. Exceptions from either
     * step are only printed.
     */
    public void closeBTPrinter() {
        try {
            if (getConnectedPrinter() != null) {
                try {
                    // connect takes a success callback that receives the printama instance and an
                    // error callback that receives a message string. Here the success callback
                    // does nothing except close.
                    Printama.with(mContext).connect(printama -> printama.close(), this::displayErrorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Prints an online order from an OrderDetail. With kitchenCopy the ticket uses short names
     * where they exist, prints no item prices, and uses the 1,1 style arguments for items, addons
     * and comments. The customer copy pads each name to 35 columns and puts the price after it.
     * The method returns at once, and all printing happens on the started thread.
     */
    public void printOrderZoneRich(Bitmap tiffintomLogo, OrderDetail orderDetail, boolean kitchenCopy) {
        // Any exception that reaches the catch at the end of this thread is recorded with
        // FirebaseCrashlytics and is not rethrown to the caller.
        new Thread(() -> {
            try {
                Printama.with(mContext).connect(printama -> {
                    // order_type_int is 0 for an empty type, 1 for delivery, 2 for pickup and -1
                    // for any other value. Delivery and pickup print the timing line near the top.
                    // Types 0 to 2 print the Requested for block. Only 1 prints the address. An
                    // unknown type (-1) skips all three.
                    int order_type_int;
                    if (Validators.isNullOrEmpty(orderDetail.order_type)) {
                        order_type_int = 0;
                    } else if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                        order_type_int = 1;
                    } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                        order_type_int = 2;
                    } else {
                        order_type_int = -1;
                    }
                    
                    // Sets the shared formatter to two fixed decimals for the item prices below,
                    // so a total_price of 4.5 prints as 4.50. The totals further down use MyApp.df
                    // instead.
                    formatter.applyPattern("0.00");
                    printama.addNewLine(1);
                    printama.setNormalText();
                    
                    if (tiffintomLogo != null) {
                        printama.printImage(tiffintomLogo);
                        printama.addNewLine();
                    }
                    
                    // Formats today and the order's created timestamp as dd-MM-yyyy and prints a
                    // warning when they differ. created is parsed with the Zulu PHP pattern from
                    // Constants.
                    if (!CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy").equalsIgnoreCase(CommonFunctions.formatUnknownDateTime(orderDetail.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy"))) {
                        printama.printTextEpos("This order is not for today\n", 1, 1, false, false, 1);
                    }
                    
                    printama.printTextEpos("plateway.example sent you order", 0, 0, false, false, 1);
                    // Prints the label that CommonFunctions.getOnlineOrderType returns for
                    // order_type_int, with the 1,1 style arguments and the bold flag.
                    printama.printTextEpos(CommonFunctions.getOnlineOrderType(order_type_int), 1, 1, true, false, 0);
                    printama.printTextEpos("------------------------------------------------", 1, 1, false, false, 1);
                    printama.printTextEpos("ORDER NO:" + orderDetail.order_number, 0, 0, true, false, 0);
                    // Only delivery and pickup orders print a timing line here. It shows ASAP when
                    // assoonas is now, and otherwise delivery_time followed by delivery_date
                    // converted from yyyy-MM-dd to dd-MM-yyyy. assoonas must be non-null for these
                    // types, because equalsIgnoreCase is called on it.
                    if (order_type_int > 0) {
                        if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                            printama.printTextEpos("ASAP", 0, 1, false, false, 0);
                        } else {
                            printama.printTextEpos(orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy"), 0, 1, false, false, 0);
                        }
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    }
                    // Each cart line prints as one product line, followed by one line per
                    // sub-addon. cart_view must be non-null, or the loop throws.
                    for (OrderProductDetail productDetail : orderDetail.cart_view) {
                        String productName;
                        // Kitchen copies use short_name and fall back to menu_name when short_name
                        // is null or empty. Customer copies always use menu_name.
                        if (kitchenCopy && !Validators.isNullOrEmpty(productDetail.short_name)) {
                            productName = productDetail.short_name;
                        } else {
                            productName = productDetail.menu_name;
                        }
                        
                        String qty = String.valueOf(productDetail.quantity);
                        // The price text is empty on kitchen copies, and only customer copies are
                        // padded. getProductNameWithPad pads the name to 35 columns and adds a
                        // space and the price, so prices start in the same column on every short
                        // line.
                        String productPrice = !kitchenCopy ? formatter.format(productDetail.total_price) : "";
                        if (!kitchenCopy) productName = getProductNameWithPad(productName, productPrice, 35);
                        
                        // Turns the quantity into a fixed-width prefix: 3 becomes ' 3 ', 12
                        // becomes '12 ', and 123 becomes '123 '. Four or more digits are used
                        // unchanged. One- and two-digit quantities take 3 columns, and three- and
                        // four-digit quantities take 4.
                        if (qty.length() <= 1) {
                            qty = " " + qty + " ";
                        } else if (qty.length() <= 2) {
                            qty = qty + " ";
                        } else if (qty.length() <= 3) {
                            qty = qty + " ";
                        } else if (qty.length() <= 4) {
                            qty = "" + qty;
                        }
                        // The explicit newline ends each product line. The customer copy prints it
                        // with the 0,0 style arguments and the kitchen copy with 1,1. Both pass
                        // true for the bold flag.
                        String productFinal = qty + productName + "\n";
                        if (!kitchenCopy) printama.printTextEpos(productFinal, 0, 0, true, false, 0);
                        else printama.printTextEpos(productFinal, 1, 1, true, false, 0);
                        // Print Addons
                        if (!Validators.isNullOrEmpty(productDetail.subaddons_name)) {
                            // Sub-addon names arrive as one comma-separated string. Each piece is
                            // laid out by getSubaddonWithPad, at 35 columns for customers and 20
                            // for the kitchen. The catch sits outside the loop, so an exception
                            // logs the message and stops addon printing for this product only.
                            try {
                                String[] names = productDetail.subaddons_name.split(",");
                                for (String name : names) {
                                    if (!kitchenCopy) {
                                        printama.printTextEpos(getSubaddonWithPad(name, 35), 0, 0, true, false, 0);
                                    } else {
                                        printama.printTextEpos(getSubaddonWithPad(name, 20), 1, 1, true, false, 0);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("Addon_Error", e.getMessage());
                            }
                        }
                    }
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    // Each money row pads its label to 20 columns and appends the amount formatted
                    // by MyApp.df. For example, 'SubTotal:' (9 characters) gets 11 spaces. Each
                    // optional row prints only when its amount is above zero.
                    printama.printTextEpos(padRightSpaces("SubTotal:", 20) + MyApp.df.format(orderDetail.order_sub_total), 0, 0, false, false, 0);
                    if (orderDetail.delivery_charge > 0) printama.printTextEpos(padRightSpaces("Delivery Charge:", 20) + MyApp.df.format(orderDetail.delivery_charge), 0, 0, false, false, 0);
                    if (orderDetail.offer_amount > 0) printama.printTextEpos(padRightSpaces("Offer:", 20) + MyApp.df.format(orderDetail.offer_amount), 0, 0, false, false, 0);
                    // The service charge row also requires service_charge_status to differ from
                    // no, in any letter case. Because the comparison starts from the literal, a
                    // null status still prints the row.
                    if (orderDetail.service_charge > 0 && !"no".equalsIgnoreCase(orderDetail.service_charge_status)) {
                        printama.printTextEpos(padRightSpaces("Service Charge:", 20) + MyApp.df.format(orderDetail.service_charge), 0, 0, false, false, 0);
                    }
                    if (orderDetail.driver_tip > 0) printama.printTextEpos(padRightSpaces("Driver Tip:", 20) + MyApp.df.format(orderDetail.driver_tip), 0, 0, false, false, 0);
                    if (orderDetail.reward_offer > 0) printama.printTextEpos(padRightSpaces("Loyalty Point Discount:", 20) + MyApp.df.format(orderDetail.reward_offer), 0, 0, false, false, 0);
                    printama.printTextEpos("Grand Total: " + MyApp.df.format(orderDetail.order_grand_total), 0, 0, true, false, 0);

                    printama.printTextEpos("------------------------------------------------\n", 0, 0, false, false, 0);
                    // Comments and delivery instructions print only when present, and each is
                    // followed by its own rule. On kitchen copies the comments use the 1,1 style
                    // arguments.
                    if (!Validators.isNullOrEmpty(orderDetail.order_description)) {
                        if (kitchenCopy) {
                            printama.printTextEpos("Comments: " + orderDetail.order_description, 1, 1, false, false, 0);
                        } else {
                            printama.printTextEpos("Comments: " + orderDetail.order_description, 0, 0, false, false, 0);
                        }
                        printama.printTextEpos("------------------------------------------------\n", 0, 0, false, false, 0);
                    }
                    if (!Validators.isNullOrEmpty(orderDetail.delivery_instruction)) {
                        printama.printTextEpos("Delivery Instructions: " + orderDetail.delivery_instruction, 0, 0, false, false, 0);
                        printama.printTextEpos("------------------------------------------------\n", 0, 0, false, false, 0);
                    }
                    printama.printTextEpos("Cust Name:" + orderDetail.customer_name, 0, 0, false, false, 0);
                    if (!Validators.isNullOrEmpty(orderDetail.customer_phone)) {
                        printama.printTextEpos("Cust No:" + orderDetail.customer_phone, 0, 0, false, false, 0);
                    }
                    printama.printTextEpos("------------------------------------------------\n", 0, 0, false, false, 0);
                    // Only delivery orders (type 1) print the address. A newline is appended to it
                    // before the rule.
                    if (order_type_int == 1) {
                        String textAddress = orderDetail.address + "\n";
                        for (String a : textAddress.split("[\\\\s,]+")) {
                        }
                        printama.printTextEpos("Del. address:" + textAddress, 0, 0, true, false, 0);
                        printama.printTextEpos("------------------------------------------------\n", 0, 0, false, false, 0);
                    }
                    
                    // The Requested for and Confirmed for blocks apply to types 0, 1 and 2, and
                    // are skipped for an unknown type (-1). assoonas and status must be non-null
                    // here.
                    if (order_type_int >= 0) {
                        printama.printTextEpos("Requested for:", 0, 1, false, false, 0);
                        if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                            printama.printTextEpos("ASAP", 0, 1, false, false, 0);
                            printama.printTextEpos("------------------------------------------------\n", 0, 0, false, false, 0);
                        } else {
                            printama.printTextEpos(orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy"), 0, 1, false, false, 0);
                            printama.printTextEpos("------------------------------------------------\n", 0, 0, false, false, 0);
                        }
                        
                        // Confirmed for prints only when the status is accepted, in any case, and
                        // a preparation value is present.
                        if (orderDetail.status.equalsIgnoreCase("accepted") && !Validators.isNullOrEmpty(orderDetail.preparation)) {
                            printama.printTextEpos("Confirmed for:", 0, 1, false, false, 0);
                            printama.printTextEpos(orderDetail.preparation, 0, 1, true, false, 0);
                            printama.printTextEpos("------------------------------------------------\n", 0, 0, false, false, 0);
                        }
                    }
                    
                    // A payment_status of np prints Unpaid. Any other value, including an empty
                    // one, prints Paid. A null status makes equalsIgnoreCase throw.
                    printama.printTextEpos("Order " + (orderDetail.payment_status.equalsIgnoreCase("np") ? "Unpaid" : "Paid"), 0, 1, true, false, 0);
                    
                    // The payment label comes from a chain in which later checks win. paypal gives
                    // PAYPAL, wallet or credit gives WALLET, cod gives COD, stripe gives ONLINE,
                    // and any other method leaves the label empty. Comparisons ignore case, so
                    // 'Stripe' gives ONLINE. payment_method must be non-null.
                    String onlinePayment = orderDetail.payment_method.equalsIgnoreCase("stripe") ? "ONLINE" : "";
                    String cod = orderDetail.payment_method.equalsIgnoreCase("cod") ? "COD" : onlinePayment;
                    String credit = orderDetail.payment_method.equalsIgnoreCase("wallet") || orderDetail.payment_method.equalsIgnoreCase("credit") ? "WALLET" : cod;
                    String paypal = orderDetail.payment_method.equalsIgnoreCase("paypal") ? "PAYPAL" : credit;
                    printama.printTextEpos("Payment Type:  " + paypal, 0, 1, false, false, 0);
                    
                    printama.printTextEpos("------------------------------------------------\n", 0, 0, false, false, 0);
                    printama.printTextEpos("Receipt Time:\n", 0, 0, true, false, 0);
                    // The receipt time is the device's clock at the moment of printing, not a
                    // value taken from the order.
                    printama.printTextEpos(CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a"), 0, 1, false, false, 0);
                    
                    printama.printTextEpos("Order status: " + orderDetail.status, 0, 1, false, false, 0);
                    
                    if (orderDetail.status.equalsIgnoreCase("failed")) {
                        printama.printTextEpos("Reason: " + orderDetail.failed_reason, 0, 1, false, false, 0);
                    }
                    
                    // The footer reads the business name and address from the logged-in admin
                    // stored in preferences. getLoggedInAdmin() and its selected_business must be
                    // non-null.
                    printama.printTextEpos(MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.name + ", " + MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.address, 0, 1, true, false, 0);
                    printama.printTextEpos("Thanks!", 0, 1, false, false, 0);
                    
                    printama.addNewLine(1);
                    printama.addNewLine(1);
                    printama.addNewLine(1);
                    // Three blank lines come before the cut, then close ends the connection opened
                    // by this connect call.
                    printama.setCutPaper();
                    printama.close();
                }, this::displayErrorMessage);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }).start();
    }
    
    /**
     * Prints a card-payment receipt whose header can be right-aligned by hand. The amounts go
     * through the tip, actual and grand fields. A second call made before the first thread has
     * used them replaces the values the first thread will print.
     */
    public void printCardReaderReceiptZoneRich(Bitmap tiffintomLogo, String rePrintTitle, String title, String header, int headerAlignment, String actual_amount, String tip_amount, String grand_total, String main_content, String please, String final_date, String footer, String footer1) {
        tip = tip_amount;
        actual = actual_amount;
        grand = grand_total;
        // The work runs on a new thread, so the caller returns before anything is printed.
        new Thread(() -> {
            try {
                Printama.with(mContext).connect(printama -> {
                    printama.addNewLine(1);
                    printama.setNormalText();
                    if (tiffintomLogo != null) {
                        // The logo is printed with printImageLeft and 320 as its second argument.
                        // The other methods use printImage.
                        printama.printImageLeft(tiffintomLogo, 320);
                        printama.addNewLine();
                    }
                    // Alignment values 0 and 1 go straight to printTextEpos. For 2 or higher, each
                    // header line is right-justified to 35 columns by padLeftSpace and sent with
                    // alignment 0. For example, 'Shop' becomes 31 spaces followed by 'Shop'.
                    if (headerAlignment < 2) {
                        printama.printTextEpos(header, 0, 0, true, false, headerAlignment);
                    } else {
                        // Splitting on newlines lets each header line be justified separately. A
                        // header with no newline becomes a single line.
                        String[] splitNewLine = header.split("\n");
                        for (String data : splitNewLine) {
                            String newData = padLeftSpace(data, 35);
                            printama.printTextEpos(newData, 0, 0, true, false, 0);
                        }
                    }
                    
                    // The reprint title prints only when given, above the main title, with the
                    // same 1,1 style arguments and alignment 1.
                    if (!Validators.isNullOrEmpty(rePrintTitle)) {
                        printama.printTextEpos(rePrintTitle, 1, 1, true, false, 1);
                    }
                    printama.printTextEpos(title, 1, 1, true, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 0);
                    // The actual and tip lines appear only when a tip is present. Each has the
                    // pound sign removed and GBP appended, so '£10.00' becomes '10.00 GBP'. The
                    // tip line passes true for the bold flag and the actual line passes false.
                    if (!Validators.isNullOrEmpty(tip)) {
                        actual = actual.replace("£", "");
                        actual = actual + " GBP";
                        printama.printTextEpos(actual, 1, 0, false, false, 1);
                        tip = tip.replace("£", "");
                        tip = tip + " GBP";
                        printama.printTextEpos(tip, 1, 0, true, false, 1);
                    }
                    // The grand total always prints in the same converted form. grand_total must
                    // be non-null, or replace throws on the print thread.
                    grand = grand.replace("£", "");
                    grand = grand + " GBP";
                    printama.printTextEpos(grand, 1, 1, true, false, 1);
                    printama.printTextEpos(main_content, 0, 0, false, false, 0);
                    printama.printTextEpos(please, 0, 0, false, false, 1);
                    printama.printTextEpos(final_date, 0, 0, false, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 0);
                    printama.printTextEpos(footer, 0, 0, false, false, 1);
                    printama.printTextEpos(footer1, 0, 0, false, false, 1);
                    
                    printama.addNewLine(1);
                    printama.addNewLine(1);
                    printama.addNewLine(1);
                    printama.setCutPaper();
                    printama.close();
                }, this::displayErrorMessage);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }).start();
    }
    
    /**
     * Prints a card-reader receipt with two optional header lines. Unlike
     * printCardReaderReceiptZoneRich, it keeps no field state, removes MyApp.currencySymbol rather
     * than a literal pound sign, and appends GBP only to the grand total. It leaves the connection
     * open when close is false.
     */
    public void printCardReaderReceipt(Bitmap tiffintomLogo, String title, String header, String header1, int headerAlignment, final String actual_amount, String tip_amount, String grand_total, String main_content, String please, String final_date, String footer, String footer1, boolean close) {
        // The currency symbol is removed on the calling thread before the print thread starts.
        // actual_amount and grand_total must be non-null, or replace throws in the caller.
        // tip_amount may be null or empty.
        final String actual_amount_final = actual_amount.replace(MyApp.currencySymbol, "");
        final String tip_amount_final = !Validators.isNullOrEmpty(tip_amount) ? tip_amount.replace(MyApp.currencySymbol, "") : tip_amount;
        final String grant_total_final = grand_total.replace(MyApp.currencySymbol, "");
        
        new Thread(() -> {
            // Progress is reported by sending a log intent through MyApp.notifyCallReceived at
            // three points: when the thread starts, when the callback begins printing, and after
            // close when close is true.
            MyApp.getInstance().notifyCallReceived(mContext, new Intent("log").putExtra("log", "Printing Card Reader Called: " + title));
            try {
                Printama.with(mContext).connect(printama -> {
                    MyApp.getInstance().notifyCallReceived(mContext, new Intent("log").putExtra("log", "Printing Card Reader start : " + title));
                    printama.addNewLine(1);
                    printama.setNormalText();
                    if (tiffintomLogo != null) {
                        printama.printImage(tiffintomLogo, 320);
                    }
                    // Either header line is skipped when it is null or empty, and both use the
                    // caller's headerAlignment.
                    if (!Validators.isNullOrEmpty(header))
                        printama.printTextEpos(header, 0, 0, true, false, headerAlignment);
                    if (!Validators.isNullOrEmpty(header1))
                        printama.printTextEpos(header1, 0, 0, true, false, headerAlignment);
                    
                    // The title uses the 2,2 style arguments, the largest values passed in this
                    // receipt.
                    printama.printTextEpos(title, 2, 2, true, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    // The actual and tip amounts print only when a tip was given, without a GBP
                    // suffix.
                    if (!Validators.isNullOrEmpty(tip_amount_final)) {
                        printama.printTextEpos(actual_amount_final, 0, 0, true, false, 1);
                        printama.printTextEpos(tip_amount_final, 0, 0, true, false, 1);
                    }
                    printama.printTextEpos(grant_total_final + " GBP", 1, 1, true, false, 1);
                    printama.printTextEpos(main_content, 0, 0, true, false, 0);
                    printama.printTextEpos(please, 0, 0, true, false, 1);
                    printama.printTextEpos(final_date, 0, 0, true, false, 0);
                    printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    printama.printTextEpos(footer, 0, 0, true, false, 1);
                    printama.printTextEpos(footer1, 0, 0, true, false, 1);
                    printama.setCutPaper();
                    // When close is false, the connection is not closed after the cut and no
                    // disconnect log is sent.
                    if (close) {
                        printama.close();
                        MyApp.getInstance().notifyCallReceived(mContext, new Intent("log").putExtra("log", "Printing Card Reader disconnect: " + title));
                    }
                }, this::displayErrorMessage);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }).start();
    }
    
    /**
     * Prints a receipt for a single amount using the same connect, print and cut flow. Both log
     * intents are sent once the connect callback runs. The connection stays open when close is
     * false.
     */
    public void printMotoReceipt(Bitmap tiffintomLogo, String title, String header, int headerAlignment, final String amount, String main_content, String date_final, String please, String footer, String footer1, boolean close) {
        new Thread(() -> {
            try {
                Printama.with(mContext).connect(printama -> {
                    MyApp.getInstance().notifyCallReceived(mContext, new Intent("log").putExtra("log", "Printing Moto Called : " + title));
                    MyApp.getInstance().notifyCallReceived(mContext, new Intent("log").putExtra("log", "Printing Moto start : " + title));
                    printama.addNewLine(1);
                    printama.setNormalText();
                    if (tiffintomLogo != null) {
                        printama.printImage(tiffintomLogo, 320);
                    }
                    // The header always prints, unlike in printCardReaderReceipt, so a null header
                    // reaches printTextEpos as is.
                    printama.printTextEpos(header, 0, 0, true, false, headerAlignment);
                    printama.printTextEpos(title, 1, 1, true, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    // The amount has the pound sign and all newlines removed before GBP is
                    // appended, so '£25.00\n' prints as '25.00 GBP' on one line. amount must be
                    // non-null.
                    printama.printTextEpos(amount.replace("£", "").replace("\n", "") + " GBP", 1, 1, true, false, 1);
                    // Each ' :' in main_content becomes ': ', so 'Card No :1234' prints as 'Card
                    // No: 1234'. main_content must be non-null.
                    printama.printTextEpos(main_content.replace(" :", ": "), 0, 0, true, false, 0);
                    printama.printTextEpos(date_final, 0, 0, true, false, 1);
                    printama.printTextEpos(please, 0, 0, true, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    printama.printTextEpos(footer, 0, 0, true, false, 1);
                    printama.printTextEpos(footer1, 0, 0, true, false, 1);
                    printama.setCutPaper();
                    if (close) {
                        printama.close();
                        MyApp.getInstance().notifyCallReceived(mContext, new Intent("log").putExtra("log", "Printing Moto disconnect: " + title));
                    }
                }, this::displayErrorMessage);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }).start();
    }
    
    /**
     * Prints a list that can mix Reservation and OnlineReservation objects. Each entry becomes one
     * text block followed by a rule, under a line describing the date range. Objects of any other
     * type print nothing. Log intents are sent when the callback starts and after close.
     */
    public void printReservationList(Bitmap tiffintomLogo, String heading, String ticket_header, int header_alignment, ArrayList<Object> reservation_list, String footerA, String footerB, String fromdate, String todate) {
        new Thread(() -> {
            try {
                Printama.with(mContext).connect(printama -> {
                    MyApp.getInstance().notifyCallReceived(mContext, new Intent("log").putExtra("log", "Printing Reservation called : " + heading));
                    MyApp.getInstance().notifyCallReceived(mContext, new Intent("log").putExtra("log", "Printing Reservation started : " + heading));
                    printama.addNewLine(1);
                    printama.setNormalText();
                    if (tiffintomLogo != null) {
                        printama.printImage(tiffintomLogo, 320);
                    }
                    printama.printTextEpos(ticket_header, 0, 0, true, false, header_alignment);
                    if (!Validators.isNullOrEmpty(heading))
                        printama.printTextEpos(heading, 1, 1, true, false, 1);
                    
                    printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    
                    // Builds the date-range label. A null fromdate gives All, and both values
                    // equal to 0 give Show All. Equal dates print once, and otherwise the label is
                    // 'from - to'. When fromdate is non-null, todate must be non-null too, because
                    // equalsIgnoreCase is called on it.
                    String from_to_date = fromdate != null ? ((fromdate.equalsIgnoreCase("0") && todate.equalsIgnoreCase("0")) ? "Show All" : (fromdate.equalsIgnoreCase(todate)) ? fromdate : (fromdate + " - " + todate)) : "All";
                    printama.printTextEpos(from_to_date, 0, 0, false, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    
                    for (Object object : reservation_list) {
                        // A fresh builder is created for each entry. If the object is neither
                        // reservation type, the builder stays empty and the length check below
                        // skips it.
                        StringBuilder textBuilder = new StringBuilder();
                        if (object instanceof Reservation) {
                            textBuilder = new StringBuilder();
                            Reservation reservation = (Reservation) object;
                            // Preparing first line
                            textBuilder.append(padRightSpaces("Name: " + reservation.customer_name, 30));
                            // The first line is the name padded to 30 columns, followed by the
                            // date. The stored value is always read with yyyy-MM-dd HH:mm:ss here
                            // and printed as dd/MM/yyyy.
                            textBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
                            // The second line holds the phone, padded to 30 columns, and the time.
                            // Without a phone, 20 spaces come before the time. A stored value
                            // containing z in either case is parsed with the Zulu PHP pattern, and
                            // any other value with yyyy-MM-dd HH:mm:ss. Both print as hh:mm a.
                            if (!Validators.isNullOrEmpty(reservation.telephone)) {
                                if (reservation.reservation_date_time.toLowerCase().contains("z")) {
                                    textBuilder.append("\n");
                                    textBuilder.append(padRightSpaces("Number: " + reservation.telephone, 30));
                                    textBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                                } else {
                                    textBuilder.append("\n");
                                    textBuilder.append(padRightSpaces("Number: " + reservation.telephone, 30));
                                    textBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
                                }
                            } else {
                                if (reservation.reservation_date_time.toLowerCase().contains("z")) {
                                    textBuilder.append("\n");
                                    textBuilder.append(padRightSpaces("", 20));
                                    textBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                                } else {
                                    textBuilder.append("\n");
                                    textBuilder.append(padRightSpaces("", 20));
                                    textBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
                                }
                            }
                            // Preparing second line
                            if (!Validators.isNullOrEmpty(reservation.table_number)) {
                                // The table line is added only when a table number is set.
                                textBuilder.append("\nTable: ");
                                textBuilder.append(reservation.table_number);
                            }
                            // Adding Diners count
                            textBuilder.append("\n");
                            // The guest count is padded to 30 columns, and the status follows it
                            // on the same line.
                            textBuilder.append(padRightSpaces("Dinner: " + reservation.diners, 30));
                            textBuilder.append("Status: ");
                            textBuilder.append(reservation.reservation_status);
                            // Adding Instruction
                            if (!Validators.isNullOrEmpty(reservation.special_instruction)) {
                                textBuilder.append("\nSpecial Instruction: ");
                                textBuilder.append(reservation.special_instruction);
                            }
                        }
                        // Online Reservation
                        if (object instanceof OnlineReservation) {
                            // Online entries format booking_date from yyyy-MM-dd to dd/MM/yyyy and
                            // print booking_time exactly as stored.
                            textBuilder = new StringBuilder();
                            OnlineReservation reservation = (OnlineReservation) object;
                            // Creating first line
                            textBuilder.append(padRightSpaces("Name: " + reservation.customer_name, 30));
                            textBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.booking_date, "yyyy-MM-dd", "dd/MM/yyyy"));
                            if (!Validators.isNullOrEmpty(reservation.booking_phone)) {
                                textBuilder.append("\n");
                                textBuilder.append(padRightSpaces("Number: " + reservation.booking_phone, 30));
                                textBuilder.append(reservation.booking_time);
                            } else {
                                // Without a phone, the time follows 30 spaces and an extra
                                // newline. Together with the newline added before the guest line,
                                // this leaves a blank line between the two.
                                textBuilder.append("\n");
                                textBuilder.append(padRightSpaces("", 30));
                                textBuilder.append(reservation.booking_time);
                                textBuilder.append("\n");
                            }
                            // Adding Diners count
                            textBuilder.append("\n");
                            textBuilder.append(padRightSpaces("Dinner: " + reservation.guest_count, 30));
                            textBuilder.append("Status: ");
                            textBuilder.append(reservation.status);
                            // Adding cancel reason or instruction
                            if (reservation.status.equalsIgnoreCase("cancel")) {
                                if (!Validators.isNullOrEmpty(reservation.cancel_reason)) {
                                    textBuilder.append("\nReason: ");
                                    textBuilder.append(reservation.cancel_reason);
                                }
                            } else {
                                if (!Validators.isNullOrEmpty(reservation.booking_instruction)) {
                                    textBuilder.append("\nBooking Instruction: ");
                                    textBuilder.append(reservation.booking_instruction);
                                }
                            }
                        }
                        
                        // Each printed entry is followed by a full-width rule, so the entries are
                        // separated on paper.
                        if (textBuilder.toString().length() > 0) {
                            printama.printTextEpos(textBuilder.toString(), 0, 0, false, false, 0);
                            printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                        }
                    }
                    printama.printTextEpos(footerA, 0, 0, false, false, 1);
                    printama.printTextEpos(footerB, 0, 0, false, false, 1);
                    printama.setCutPaper();
                    printama.close();
                    MyApp.getInstance().notifyCallReceived(mContext, new Intent("log").putExtra("log", "Printing Reservation disconnect : " + heading));
                }, this::displayErrorMessage);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }).start();
    }
    
    /**
     * Prints a single reservation slip with the customer, the date and time, the diners, the
     * deposit and any special instructions, then cuts and closes the connection.
     */
    public void printReservation(Bitmap tiffintomLogo, String heading, String ticket_header, int header_alignment, Reservation reservation, String footerA, String footerB) {
        new Thread(() -> {
            try {
                Printama.with(mContext).connect(printama -> {
                    printama.addNewLine(1);
                    printama.setNormalText();
                    if (tiffintomLogo != null) {
                        printama.printImage(tiffintomLogo, 320);
                    }
                    printama.printTextEpos(ticket_header, 0, 0, true, false, header_alignment);
                    if (!Validators.isNullOrEmpty(heading))
                        printama.printTextEpos(heading, 1, 1, true, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    
                    // The customer name always prints. The phone line appears only when a
                    // telephone number is set.
                    printama.printTextEpos("Customer Name: " + reservation.customer_name, 0, 0, false, false, 0);
                    if (!Validators.isNullOrEmpty(reservation.telephone)) {
                        printama.printTextEpos("Customer Number: " + reservation.telephone, 0, 0, false, false, 0);
                    }
                    printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    // The test for z picks the parse pattern. A stored value containing z or Z
                    // uses the Zulu PHP pattern, and any other value uses yyyy-MM-dd HH:mm:ss.
                    // reservation_date_time must be non-null.
                    if (reservation.reservation_date_time.toLowerCase().contains("z")) {
                        printama.printTextEpos("Reservation Date : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd/MM/yyyy"), 0, 0, false, false, 0);
                        printama.printTextEpos("Reservation Time : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"), 0, 0, false, false, 0);
                    } else {
                        printama.printTextEpos("Reservation Date : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"), 0, 0, false, false, 0);
                        printama.printTextEpos("Reservation Time : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a"), 0, 0, false, false, 0);
                    }
                    printama.printTextEpos("No of Diners     : " + reservation.diners, 0, 0, false, false, 0);
                    // In-house reservations always print the deposit amount, and print the deposit
                    // type when it is set. Online reservations print booking_amount only when it
                    // parses as a float above zero, so '0.00' prints nothing. A non-numeric
                    // booking_amount makes Float.parseFloat throw NumberFormatException.
                    if (!reservation.online_reservation) {
                        if (!Validators.isNullOrEmpty(reservation.deposit_type)) {
                            printama.printTextEpos("Deposit Type     : " + reservation.deposit_type, 0, 0, false, false, 0);
                        }
                        printama.printTextEpos("Deposit Amount   : " + reservation.deposit_amount, 0, 0, false, false, 0);
                    } else {
                        if (!Validators.isNullOrEmpty(reservation.booking_amount) && Float.parseFloat(reservation.booking_amount) > 0)
                            printama.printTextEpos("Deposit Amount   : " + reservation.booking_amount, 0, 0, false, false, 0);
                    }
                    
                    printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    if (!Validators.isNullOrEmpty(reservation.special_instruction)) {
                        printama.printTextEpos("Special Instructions : " + reservation.special_instruction, 0, 0, false, false, 0);
                        printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    }
                    printama.printTextEpos(footerA, 0, 0, false, false, 1);
                    printama.printTextEpos(footerB, 0, 0, false, false, 1);
                    printama.setCutPaper();
                    printama.close();
                }, this::displayErrorMessage);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }).start();
    }
    
    /**
     * Prints a voucher slip with the code and value, then a validity block listing the start and
     * end dates and the week days and order types the voucher is not valid on.
     */
    public void printVoucher(Bitmap tiffintomLogo, String heading, String ticket_header, int header_alignment, Voucher voucher, String footerA, String footerB) {
        new Thread(() -> {
            try {
                Printama.with(mContext).connect(printama -> {
                    printama.addNewLine(1);
                    printama.setNormalText();
                    if (tiffintomLogo != null) {
                        printama.printImage(tiffintomLogo, 320);
                    }
                    printama.printTextEpos(ticket_header, 0, 0, true, false, header_alignment);
                    if (!Validators.isNullOrEmpty(heading))
                        printama.printTextEpos(heading, 1, 1, true, false, 1);
                    
                    // The voucher code and the amount use the 2,2 style arguments. The amount goes
                    // through MyApp.df and has GBP appended.
                    printama.printTextEpos(voucher.voucher_code, 2, 2, true, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    printama.printTextEpos(MyApp.df.format(voucher.voucher_amount) + " GBP", 2, 2, true, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    
                    
                    StringBuilder sb = new StringBuilder();
                    sb.append("Name: ").append(voucher.customer_name).append("\n");
                    sb.append("VALIDITY").append("\n");
                    // start_date is parsed with Constants.PHP_DATE_TIME_FORMAT and printed as
                    // dd/MM/yyyy.
                    sb.append("VALID FROM : ").append(CommonFunctions.formatUnknownDateTime(voucher.start_date, Constants.PHP_DATE_TIME_FORMAT, "dd/MM/yyyy")).append("\n");
                    
                    // An end date that is empty, or whose text contains 203, prints as No Expiry.
                    // Any other end date is reformatted the same way as the start date.
                    if (!Validators.isNullOrEmpty(voucher.end_date) && !voucher.end_date.contains("203")) {
                        sb.append("VALID Till : ").append(CommonFunctions.formatUnknownDateTime(voucher.end_date, Constants.PHP_DATE_TIME_FORMAT, "dd/MM/yyyy")).append("\n");
                    } else {
                        sb.append("VALID Till : No Expiry").append("\n");
                    }
                    
                    // week_day is a comma-separated list of digits, with 1 to 6 mapped to Monday
                    // through Saturday and 0 to Sunday. Each name is followed by ', ' once the
                    // builder has text, so '1,3' prints 'Not Valid on: Monday, Wednesday, '.
                    // Digits outside 0 to 6 add no name.
                    if (!Validators.isNullOrEmpty(voucher.week_day)) {
                        List<String> tempDays = Arrays.asList(voucher.week_day.split(","));
                        StringBuilder tempDayString = new StringBuilder();
                        for (String day : tempDays) {
                            if (!Validators.isNullOrEmpty(day)) {
                                if (day.equalsIgnoreCase("1")) tempDayString.append("Monday");
                                if (day.equalsIgnoreCase("2")) tempDayString.append("Tuesday");
                                if (day.equalsIgnoreCase("3")) tempDayString.append("Wednesday");
                                if (day.equalsIgnoreCase("4")) tempDayString.append("Thursday");
                                if (day.equalsIgnoreCase("5")) tempDayString.append("Friday");
                                if (day.equalsIgnoreCase("6")) tempDayString.append("Saturday");
                                if (day.equalsIgnoreCase("0")) tempDayString.append("Sunday");
                                // This separator is appended after the name has been added, so the
                                // last name also ends with ', '.
                                if (tempDayString.length() > 0) tempDayString.append(", ");
                            }
                        }
                        sb.append("Not Valid on: ");
                        sb.append(tempDayString.toString());
                        sb.append("\n");
                    }
                    
                    // order_type_id is handled the same way. Ids 1 to 6 map to Dine In,
                    // Collection, Delivery, Bar, Waiting and Web Order, and this list also prints
                    // under the label 'Not Valid on:'.
                    if (!Validators.isNullOrEmpty(voucher.order_type_id)) {
                        List<String> orderTypeIds = Arrays.asList(voucher.order_type_id.split(","));
                        StringBuilder notValidOrderTypes = new StringBuilder();
                        for (String orderTypeId : orderTypeIds) {
                            if (!Validators.isNullOrEmpty(orderTypeId)) {
                                if (orderTypeId.equalsIgnoreCase("1")) notValidOrderTypes.append("Dine In");
                                if (orderTypeId.equalsIgnoreCase("2")) notValidOrderTypes.append("Collection");
                                if (orderTypeId.equalsIgnoreCase("3")) notValidOrderTypes.append("Delivery");
                                if (orderTypeId.equalsIgnoreCase("4")) notValidOrderTypes.append("Bar");
                                if (orderTypeId.equalsIgnoreCase("5")) notValidOrderTypes.append("Waiting");
                                if (orderTypeId.equalsIgnoreCase("6")) notValidOrderTypes.append("Web Order");
                                if (notValidOrderTypes.length() > 0) notValidOrderTypes.append(", ");
                            }
                        }
                        sb.append("Not Valid on: ");
                        sb.append(notValidOrderTypes.toString());
                        sb.append("\n");
                    }
                    
                    // The whole validity block is sent as a single text with alignment value 1.
                    printama.printTextEpos(sb.toString(), 0, 0, false, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, true, false, 1);
                    
                    printama.printTextEpos(footerA, 0, 0, false, false, 1);
                    printama.printTextEpos(footerB, 0, 0, false, false, 1);
                    printama.setCutPaper();
                    printama.close();
                }, this::displayErrorMessage);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }).start();
    }
    
    /**
     * Prints a report whose body is a list of ReportTextModel rows and SalesReport rows in any
     * order. Other object types are skipped. The optional date and user name lines each get their
     * own rule.
     */
    public void printFullReport(final Bitmap tiffintomLogo, final String heading, final int header_alignment, final String front_heading, String date, String user_name, ArrayList<Object> text, String footer_message1, String footer_message2) {
        new Thread(() -> {
            try {
                Printama.with(mContext).connect(printama -> {
                    printama.addNewLine(1);
                    printama.setNormalText();
                    if (tiffintomLogo != null) {
                        printama.printImage(tiffintomLogo, 320);
                    }
                    printama.printTextEpos(heading, 0, 0, true, false, header_alignment);
                    if (!Validators.isNullOrEmpty(front_heading))
                        printama.printTextEpos(front_heading, 1, 1, true, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    
                    if (!Validators.isNullOrEmpty(date)) {
                        printama.printTextEpos("Date: " + date, 0, 0, true, false, 1);
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    }
                    if (!Validators.isNullOrEmpty(user_name)) {
                        printama.printTextEpos("User name: " + user_name, 0, 0, true, false, 1);
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    }
                    for (Object object : text) {
                        if (object instanceof ReportTextModel) {
                            ReportTextModel printlogs = (ReportTextModel) object;
                            String value = printlogs.printedValue();
                            // For a header row, the text is a newline followed by the title. A row
                            // with an empty value pads the title to 40 columns. A value containing
                            // MyApp.currencySymbol loses the symbol and gains ' GBP', and the
                            // title is padded to 36, four fewer columns, the length of ' GBP'. For
                            // example, Cash with '£12.00' gives 'Cash' padded to 36, then ' 12.00
                            // GBP'. Any other value pads to 40.
                            String title = printlogs.isHeader ? "\n" + printlogs.title : (Validators.isNullOrEmpty(value) ? getProductNameWithPad(printlogs.title, "", 40) : value.contains(MyApp.currencySymbol) ? getProductNameWithPad(printlogs.title, value.replace(MyApp.currencySymbol, "") + " GBP", 36) : getProductNameWithPad(printlogs.title, value, 40));
                            // Header rows pass 1 and true where plain rows pass 0 and false, and
                            // all rows use alignment 0.
                            printama.printTextEpos(title, 0, printlogs.isHeader ? 1 : 0, printlogs.isHeader, false, 0);
                        }
                        // Sales rows use product_name, or category_name when the product name is
                        // empty, with the count in brackets and the total after a 40-column pad.
                        // For example, 'Tea (3)' is followed by 33 spaces, a space and the total.
                        if (object instanceof SalesReport) {
                            SalesReport printlogs = (SalesReport) object;
                            String title = printlogs.product_name;
                            if (Validators.isNullOrEmpty(title)) {
                                title = printlogs.category_name;
                            }
                            title = getProductNameWithPad(title + " (" + printlogs.count + ")", printlogs.total, 40);
                            printama.printTextEpos(title, 0, 0, false, false, 0);
                            
                        }
                    }
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    printama.printTextEpos(footer_message1, 0, 0, true, false, 1);
                    printama.printTextEpos(footer_message2, 0, 0, true, false, 1);
                    
                    printama.setCutPaper();
                    printama.close();
                }, this::displayErrorMessage);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }).start();
    }
    
    /**
     * Prints an in-house order from an Order. Customer copies add the logo, item prices and the
     * order type. Kitchen copies use short names, a 2,2 header and block rules. Totals follow
     * show_total_in_print for both copies. The method returns without printing when
     * connectedPrinter is null. With cash_drawer_setting, it also asks the drawer to open after
     * the cut.
     */
    public void printEposOrder(Bitmap tiffintomLogo, String heading, String ticket_header, int header_alignment, String table_number_or_order_id_mode, String date_time_mode, Order orderDetail, boolean show_total_in_print, String cart_view_additional_information, String cart_view_additional_information_2, String order_print_footer_text, boolean kitchen_copy, boolean cash_drawer_setting) {
        // Only the cached field is read here. Printama is not asked again, so a printer connected
        // after the last getConnectedPrinter call is not seen.
        if (connectedPrinter == null) {
            return;
        }
        new Thread(() -> {
            try {
                Printama.with(mContext).connect(printama -> {
                    // order_type_id is parsed as an integer, with 0 used when it is empty, and a
                    // non-numeric id throws NumberFormatException. Type 1 enables the table line,
                    // types above 1 print Order Type on customer copies, type 2 prints the
                    // customer name on kitchen copies, and type 3 prints the address.
                    int order_type_int;
                    if (Validators.isNullOrEmpty(orderDetail.order_type_id)) {
                        order_type_int = 0;
                    } else {
                        order_type_int = Integer.parseInt(orderDetail.order_type_id);
                    }
                    printama.addNewLine(1);
                    printama.setNormalText();
                    // Kitchen copies skip the logo and print the ticket header with the 2,2 style
                    // arguments and alignment 1, in place of the caller's alignment.
                    if (!kitchen_copy && tiffintomLogo != null) {
                        printama.printImage(tiffintomLogo, 340);
                    }
                    if (!kitchen_copy)
                        printama.printTextEpos(ticket_header, 0, 0, true, false, header_alignment);
                    if (kitchen_copy) {
                        printama.printTextEpos(ticket_header, 2, 2, true, false, 1);
                        // On collection orders (type 2) the kitchen copy also prints the customer
                        // name under the header when it is set.
                        if ("2".equalsIgnoreCase(orderDetail.order_type_id) && !Validators.isNullOrEmpty(orderDetail.customer_name)) {
                            printama.printTextEpos(orderDetail.customer_name, 2, 2, false, false, 1);
                        }
                    }
                    
                    if (!Validators.isNullOrEmpty(heading)) {
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                        printama.printTextEpos(heading, 0, 1, false, false, 1);
                    }
                    // Builds the ID and table line from the mode. order_number or both adds the
                    // order ID, taken from id, or from _id when id is empty. On type 1 orders,
                    // table_number or both adds the table and the diner count, on a new line after
                    // an ID. none clears everything, and null skips the section. For example, both
                    // on a type 1 order gives 'Order ID: 15' and then 'Table No: 4  No of Diners:
                    // 2'.
                    if (table_number_or_order_id_mode != null) {
                        String dine_in_info = "";
                        if (table_number_or_order_id_mode.equalsIgnoreCase("order_number") || table_number_or_order_id_mode.equalsIgnoreCase("both")) {
                            if (Validators.isNullOrEmpty(orderDetail.id)) {
                                dine_in_info = "Order ID: " + orderDetail._id;
                            } else {
                                dine_in_info = "Order ID: " + orderDetail.id;
                            }
                        }
                        if (order_type_int == 1) {
                            if (table_number_or_order_id_mode.equalsIgnoreCase("table_number") || table_number_or_order_id_mode.equalsIgnoreCase("both")) {
                                if (dine_in_info.length() > 1) dine_in_info = dine_in_info + "\n";
                                dine_in_info = dine_in_info + "Table No: " + orderDetail.table_number + "  No of Diners:  " + orderDetail.no_guest;
                            }
                        }
                        
                        if (table_number_or_order_id_mode.equalsIgnoreCase("none")) {
                            dine_in_info = "";
                        }
                        // The heading block ends without a rule, so an extra rule is printed above
                        // the info line only when a heading was printed.
                        if (dine_in_info.length() > 0) {
                            if (!Validators.isNullOrEmpty(heading))
                                printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                            printama.printTextEpos(dine_in_info, 0, 0, false, false, 0);
                            printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                        }
                    }
                    
                    // A date_time_mode of time prints only the time and date prints only the date.
                    // Any other non-empty value prints both. created_at is parsed with the Zulu
                    // PHP pattern. An empty mode prints no date line.
                    if (!Validators.isNullOrEmpty(date_time_mode)) {
                        String dateFormat;
                        String prefixDate;
                        date_time_mode.equalsIgnoreCase("date_time");
                        if (date_time_mode.equalsIgnoreCase("time")) {
                            dateFormat = "hh:mm a";
                            prefixDate = "Order Time: ";
                        } else {
                            dateFormat = "dd-MM-yyyy hh:mm a";
                            prefixDate = "Order Date Time: ";
                        }
                        if (date_time_mode.equalsIgnoreCase("date")) {
                            dateFormat = "dd-MM-yyyy";
                            prefixDate = "Order Date: ";
                        }
                        printama.printTextEpos(prefixDate + CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, dateFormat), 0, 0, false, false, 0);
                    }
                    
                    // Customer copies name the order type only for types above 1.
                    if (order_type_int > 1 && !kitchen_copy) {
                        printama.printTextEpos("Order Type: " + orderDetail.order_type, 0, 0, false, false, 0);
                    }
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    printama.printTextEpos("Qty Name", 0, 0, false, false, 0);
                    
                    // These carry the previous item's block_id and misc flag, so a rule can be
                    // printed where the grouping changes between consecutive items.
                    String previousBlockId = null;
                    boolean previousMisc = false;
                    for (OrderItem item : orderDetail.order_items) {
                        String productName;
                        if (kitchen_copy && !Validators.isNullOrEmpty(item.product_short_name)) {
                            productName = item.product_short_name;
                        } else {
                            productName = item.product_name;
                        }
                        
                        String qty = String.valueOf(item.quantity);
                        // The customer line price leaves out the addons: total minus addons_price,
                        // so an item totalling 8.50 with 1.50 of addons shows 7 formatted by
                        // MyApp.df.
                        String productPrice = !kitchen_copy ? MyApp.df.format(item.total - item.addons_price) : "";
                        if (!kitchen_copy)
                            productName = getProductNameWithPad(productName, productPrice, 35);
                        
                        // The quantity prefix widths here: 2 becomes ' 2 ', 12 becomes '12  ', and
                        // 123 becomes '123 '. Four or more digits are unchanged, so a single digit
                        // takes 3 columns and two to four digits take 4.
                        if (qty.length() <= 1) {
                            qty = " " + qty + " ";
                        } else if (qty.length() <= 2) {
                            qty = qty + "  ";
                        } else if (qty.length() <= 3) {
                            qty = qty + " ";
                        } else if (qty.length() <= 4) {
                            qty = "" + qty;
                        }
                        // Print Seperater
                        if (previousBlockId != null) {
                            // A change of block_id between consecutive items prints a short rule.
                            // Kitchen copies always get it, and customer copies get it only when
                            // the print_block_bill setting is yes. A null block_id after a
                            // non-null one also counts as a change.
                            if (!previousBlockId.equalsIgnoreCase(item.block_id)) {
                                if (!kitchen_copy) {
                                    if (printBlockBill != null && printBlockBill.value != null)
                                        if (printBlockBill.value.equalsIgnoreCase("yes"))
                                            printama.printTextEpos("---------------------------", 0, 0, false, false, 1);
                                } else {
                                    printama.printTextEpos("---------------------------", 0, 0, false, false, 1);
                                }
                            }
                        } else {
                            // While previousBlockId is null, which covers the first item and any
                            // item after one without a block id, kitchen copies print a rule only
                            // where a misc item is followed by a non-misc one.
                            if (previousMisc && !item.misc) {
                                if (kitchen_copy)
                                    printama.printTextEpos("---------------------------", 0, 0, false, false, 1);
                            }
                        }
                        // No newline is appended to this line. Special instructions follow on
                        // their own line, indented two spaces, when present.
                        String productFinal = qty + productName;
                        if (!kitchen_copy) {
                            printama.printTextEpos(productFinal, 0, 0, false, false, 0);
                            if (!Validators.isNullOrEmpty(item.special_instruction)) {
                                printama.printTextEpos("  Instruction: " + item.special_instruction, 0, 0, false, false, 0);
                            }
                        } else {
                            printama.printTextEpos(productFinal, 1, 1, true, false, 0);
                            if (!Validators.isNullOrEmpty(item.special_instruction)) {
                                printama.printTextEpos("  Instruction: " + item.special_instruction, 0, 0, true, false, 0);
                            }
                        }
                        
                        // Addons found in the local database (addonDao().list returns rows for
                        // addon_id) print only when MyApp.getSubAddonStatus() is true. Addons not
                        // found there always print. Names are indented three spaces and have
                        // MyApp.currencySymbol removed. The database is queried once per addon,
                        // inside the print callback.
                        for (OrderItemAddon addon : item.order_item_addons) {
                            if (MyApp.getInstance().appDatabase.addonDao().list(addon.addon_id).size() > 0) {
                                if (MyApp.getInstance().getSubAddonStatus()) {
                                    if (!kitchen_copy) {
                                        printama.printTextEpos("   " + addon.addon_name.replace(MyApp.currencySymbol, ""), 0, 0, false, false, 0);
                                    } else {
                                        printama.printTextEpos("   " + addon.addon_name.replace(MyApp.currencySymbol, ""), 0, 0, true, false, 0);
                                    }
                                }
                            } else {
                                if (!kitchen_copy) {
                                    printama.printTextEpos("   " + addon.addon_name.replace(MyApp.currencySymbol, ""), 0, 0, false, false, 0);
                                } else {
                                    printama.printTextEpos("   " + addon.addon_name.replace(MyApp.currencySymbol, ""), 0, 0, true, false, 0);
                                }
                            }
                            
                        }
                        // When with is set, the ingredient gets the quantity and Extra in front,
                        // as in '  2 Extra Cheese'. When without is set, it gets No, as in '  No
                        // Onion'. With neither flag, the bare name prints without an indent.
                        for (OrderItemIngredient ingredient : item.order_item_ingredients) {
                            String name = ingredient.ingredient_name;
                            if (ingredient.with) name = "  " + ingredient.quantity + " Extra " + name;
                            if (ingredient.without) name = "  No " + name;
                            
                            if (!kitchen_copy) {
                                printama.printTextEpos(name, 0, 0, false, false, 0);
                            } else {
                                printama.printTextEpos(name, 0, 0, true, false, 0);
                            }
                        }
                        // Updated after every item, so each comparison above looks only one item
                        // back.
                        previousMisc = item.misc;
                        previousBlockId = item.block_id;
                    }
                    
                    // Totals print only when show_total_in_print is set, whichever copy this is.
                    // padRightSpaces with width 1 leaves each label unchanged, so the amount
                    // follows the colon directly, as in 'SubTotal :' and then the amount, with
                    // alignment 2.
                    if (show_total_in_print) {
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                        printama.printTextEpos(padRightSpaces("SubTotal :", 1) + MyApp.df.format(orderDetail.sub_total), 0, 0, false, false, 2);
                        if (orderDetail.delivery_charge > 0) {
                            printama.printTextEpos(padRightSpaces("Delivery charge :", 1) + MyApp.df.format(orderDetail.delivery_charge), 0, 0, false, false, 2);
                        }
                        if (orderDetail.gratuity > 0) {
                            printama.printTextEpos(padRightSpaces("Gratuity :", 1) + MyApp.df.format(orderDetail.gratuity), 0, 0, false, false, 2);
                        }
                        if (orderDetail.service_charge > 0) {
                            printama.printTextEpos(padRightSpaces("Service charge :", 1) + MyApp.df.format(orderDetail.service_charge), 0, 0, false, false, 2);
                        }
                        if (orderDetail.discount > 0) {
                            printama.printTextEpos(padRightSpaces("Discount :", 1) + MyApp.df.format(orderDetail.discount), 0, 0, false, false, 2);
                        }
                        printama.printTextEpos("Grand Total : " + MyApp.df.format(orderDetail.total), 0, 1, true, false, 2);
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    }
                    
                    // Each recorded payment prints its method name and amount. A null or empty
                    // list skips the whole block.
                    if (orderDetail.order_payments != null && orderDetail.order_payments.size() > 0) {
                        printama.printTextEpos("Payment Details:", 0, 0, false, false, 0);
                        for (OrderPayment orderPayment : orderDetail.order_payments) {
                            printama.printTextEpos(orderPayment.payment_method_name + " Payment : " + orderPayment.amount, 0, 0, false, false, 0);
                        }
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    }
                    
                    // Served By needs a logged-in user in preferences. The mobile check below also
                    // needs orderDetail.customer to be non-null.
                    printama.printTextEpos("Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username, 0, 0, false, false, 0);
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    if (!Validators.isNullOrEmpty(orderDetail.customer_name))
                        printama.printTextEpos("Cust Name:" + orderDetail.customer_name, 0, 0, false, false, 0);
                    if (!Validators.isNullOrEmpty(orderDetail.customer.mobile))
                        printama.printTextEpos("Cust No:" + orderDetail.customer.mobile, 0, 0, false, false, 0);
                    // Type 3 orders print the customer's house number, street, state, country and
                    // postcode joined by commas.
                    if (order_type_int == 3) {
                        printama.printTextEpos("Address : " + orderDetail.customer.house_no + "," + orderDetail.customer.street + ", " + orderDetail.customer.state + ", " + orderDetail.customer.country + ", " + orderDetail.customer.postcode, 0, 0, false, false, 0);
                    }
                    // -1 unpaid, 1 paid, 0 partially paid
                    if (CommonFunctions.orderPaymentStatus(orderDetail.total, orderDetail.total_paid) == -1) {
                        // A result other than -1, 1 or 0 prints no payment line. The status is
                        // recomputed from total and total_paid for each branch that is checked.
                        printama.printTextEpos("Payment Status: Unpaid", 0, 0, false, false, 0);
                    } else if (CommonFunctions.orderPaymentStatus(orderDetail.total, orderDetail.total_paid) == 1) {
                        printama.printTextEpos("Payment Status: Paid", 0, 0, false, false, 0);
                    } else if (CommonFunctions.orderPaymentStatus(orderDetail.total, orderDetail.total_paid) == 0) {
                        printama.printTextEpos("Payment Status: Partially Paid", 0, 0, false, false, 0);
                    }
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    
                    if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                        if (kitchen_copy) {
                            printama.printTextEpos("Comment: " + orderDetail.comment, 1, 1, false, false, 0);
                        } else {
                            printama.printTextEpos("Comment: " + orderDetail.comment, 0, 0, false, false, 0);
                        }
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    }
                    
                    // The footer text is wrapped in asterisks and printed only on kitchen copies,
                    // with the 2,2 style arguments.
                    if (kitchen_copy && !Validators.isNullOrEmpty(order_print_footer_text)) {
                        printama.printTextEpos("** " + order_print_footer_text + " **", 2, 2, true, false, 1);
                    }
                    if (!Validators.isNullOrEmpty(cart_view_additional_information))
                        printama.printTextEpos(cart_view_additional_information, 0, 0, false, false, 1);
                    if (!Validators.isNullOrEmpty(cart_view_additional_information_2))
                        printama.printTextEpos(cart_view_additional_information_2, 0, 0, false, false, 1);
                    
                    printama.setCutPaper();
                    
                    // The drawer request goes through openCashDrawer(false). That method starts
                    // its own thread with a separate Printama connect, then calls
                    // CommonFunctions.functionThatDelay(200) on this thread before close runs.
                    if (cash_drawer_setting) {
                        openCashDrawer(false);
                    }
                    printama.close();
                }, this::displayErrorMessage);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
                LogUtils.e("PRINT::", "error while bluetooth printing epos order");
                LogUtils.e(Log.getStackTraceString(e));
            }
        }).start();
    }
    
    /**
     * Prints an online order with the same section rules as printOrderZoneRich. Here item prices
     * use MyApp.df, timing and payment details sit on single lines, total labels are padded to 40
     * columns, and MyApp.currencySymbol is removed from item and addon lines. After the print
     * thread starts, the caller also calls CommonFunctions.functionThatDelay(100).
     */
    public void printOrder(Bitmap tiffintomLogo, OrderDetail orderDetail, boolean kitchenCopy, boolean disconnect) {
        
        new Thread(() -> {
            try {
                Printama.with(mContext).connect(printama -> {
                    // This uses the same mapping as printOrderZoneRich: 0 for empty, 1 for
                    // delivery, 2 for pickup and -1 for anything else.
                    int order_type_int;
                    if (Validators.isNullOrEmpty(orderDetail.order_type)) {
                        order_type_int = 0;
                    } else if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                        order_type_int = 1;
                    } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                        order_type_int = 2;
                    } else {
                        order_type_int = -1;
                    }
                    
                    printama.addNewLine(1);
                    printama.setNormalText();
                    
                    if (tiffintomLogo != null) {
                        printama.printImage(tiffintomLogo);
                    } else {
                        LogUtils.e("PRINT::", "Plateway Logo null");
                    }
                    
                    // The same check for today as printOrderZoneRich, without the trailing newline
                    // and with the 0,0 style arguments.
                    if (!CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy").equalsIgnoreCase(CommonFunctions.formatUnknownDateTime(orderDetail.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy"))) {
                        printama.printTextEpos("This order is not for today", 0, 0, false, false, 1);
                    }
                    
                    printama.printTextEpos("plateway.example sent you order", 0, 0, false, false, 1);
                    printama.printTextEpos(CommonFunctions.getOnlineOrderType(order_type_int), 1, 1, true, false, 1);
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    printama.printTextEpos("ORDER NO:" + orderDetail.order_number, 0, 0, true, false, 0);
                    if (order_type_int > 0) {
                        if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                            printama.printTextEpos("ASAP", 0, 0, false, false, 0);
                        } else {
                            printama.printTextEpos(orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy"), 0, 0, false, false, 0);
                        }
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    }
                    for (OrderProductDetail productDetail : orderDetail.cart_view) {
                        String productName;
                        if (kitchenCopy && !Validators.isNullOrEmpty(productDetail.short_name)) {
                            productName = productDetail.short_name;
                        } else {
                            productName = productDetail.menu_name;
                        }
                        
                        String qty = String.valueOf(productDetail.quantity);
                        String productPrice = !kitchenCopy ? MyApp.df.format(productDetail.total_price) : "";
                        // Kitchen copies pad the name to 15 columns with an empty price, so a
                        // short name ends in spaces, and a longer name wraps into 15-character
                        // pieces. Customer copies pad to 35 and add the price.
                        productName = kitchenCopy ? getProductNameWithPad(productName, productPrice, 15) : getProductNameWithPad(productName, productPrice, 35);
                        
                        if (qty.length() <= 1) {
                            qty = " " + qty + " ";
                        } else if (qty.length() <= 2) {
                            // Two-digit quantities get two trailing spaces here, one more than in
                            // printOrderZoneRich, so one digit takes 3 columns and two to four
                            // digits take 4.
                            qty = qty + "  ";
                        } else if (qty.length() <= 3) {
                            qty = qty + " ";
                        } else if (qty.length() <= 4) {
                            qty = "" + qty;
                        }
                        String productFinal = qty + productName;
                        // The currency symbol is removed from the whole assembled line, including
                        // any symbol inside the product name.
                        productFinal = productFinal.replace(MyApp.currencySymbol, "");
                        
                        if (!kitchenCopy) printama.printTextEpos(productFinal, 0, 0, true, false, 0);
                        else printama.printTextEpos(productFinal, 0, 0, true, false, 0);
                        // Print Addons
                        if (!Validators.isNullOrEmpty(productDetail.subaddons_name)) {
                            try {
                                // The same comma split as printOrderZoneRich. Each padded piece
                                // also has MyApp.currencySymbol removed, and one exception stops
                                // addon printing for this product only.
                                String[] names = productDetail.subaddons_name.split(",");
                                for (String name : names) {
                                    if (!kitchenCopy) {
                                        printama.printTextEpos(getSubaddonWithPad(name, 35).replace(MyApp.currencySymbol, ""), 0, 0, false, false, 0);
                                    } else {
                                        printama.printTextEpos(getSubaddonWithPad(name, 20).replace(MyApp.currencySymbol, ""), 1, 1, false, false, 0);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("Addon_Error", e.getMessage());
                            }
                        }
                    }
                    
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    // Total labels are padded to 40 columns, so the amounts start after column 40
                    // on every row.
                    printama.printTextEpos(padRightSpaces("SubTotal:", 40) + MyApp.df.format(orderDetail.order_sub_total), 0, 0, false, false, 0);
                    if (orderDetail.delivery_charge > 0)
                        printama.printTextEpos(padRightSpaces("Delivery Charge:", 40) + MyApp.df.format(orderDetail.delivery_charge), 0, 0, false, false, 0);
                    if (orderDetail.offer_amount > 0)
                        printama.printTextEpos(padRightSpaces("Offer:", 40) + MyApp.df.format(orderDetail.offer_amount), 0, 0, false, false, 0);
                    if (orderDetail.service_charge > 0 && !"no".equalsIgnoreCase(orderDetail.service_charge_status)) {
                        printama.printTextEpos(padRightSpaces("Service Charge:", 40) + MyApp.df.format(orderDetail.service_charge), 0, 0, false, false, 0);
                    }
                    if (orderDetail.driver_tip > 0)
                        printama.printTextEpos(padRightSpaces("Driver Tip:", 40) + MyApp.df.format(orderDetail.driver_tip), 0, 0, false, false, 0);
                    if (orderDetail.reward_offer > 0)
                        printama.printTextEpos(padRightSpaces("Loyalty Point Discount:", 40) + MyApp.df.format(orderDetail.reward_offer), 0, 0, false, false, 0);
                    // The grand total is printed with alignment 2 and the 0,1 style arguments,
                    // unlike the left-aligned rows above it.
                    printama.printTextEpos("Grand Total: " + MyApp.df.format(orderDetail.order_grand_total), 0, 1, true, false, 2);
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    
                    if (!Validators.isNullOrEmpty(orderDetail.order_description)) {
                        if (kitchenCopy) {
                            printama.printTextEpos("Comments: " + orderDetail.order_description, 1, 1, true, false, 0);
                        } else {
                            printama.printTextEpos("Comments: " + orderDetail.order_description, 0, 0, true, false, 0);
                        }
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 0);
                    }
                    if (!Validators.isNullOrEmpty(orderDetail.delivery_instruction)) {
                        printama.printTextEpos("Delivery Instructions: " + orderDetail.delivery_instruction, 0, 0, true, false, 0);
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    }
                    
                    printama.printTextEpos("Cust Name: " + orderDetail.customer_name, 0, 0, false, false, 0);
                    if (!Validators.isNullOrEmpty(orderDetail.customer_phone))
                        printama.printTextEpos("Cust No: " + orderDetail.customer_phone, 0, 0, false, false, 0);
                    
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    if (order_type_int == 1) {
                        String textAddress = orderDetail.address + "\n";
                        for (String a : textAddress.split("[\\\\s,]+")) {
                        }
                        // The delivery address is printed exactly as stored in
                        // orderDetail.address, and only for type 1.
                        printama.printTextEpos("Del. address: " + orderDetail.address, 0, 0, true, false, 0);
                        printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    }
                    
                    if (order_type_int >= 0) {
                        // Requested for and its time share one line here. The rules match
                        // printOrderZoneRich: only types 0 to 2, ASAP when assoonas is now, and
                        // Confirmed for only for accepted orders that have a preparation value.
                        if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                            printama.printTextEpos("Requested for: ASAP", 0, 0, false, false, 0);
                            printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                        } else {
                            printama.printTextEpos("Requested for: " + orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy"), 0, 0, false, false, 0);
                            printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                        }
                        if (orderDetail.status.equalsIgnoreCase("accepted") && !Validators.isNullOrEmpty(orderDetail.preparation)) {
                            printama.printTextEpos("Confirmed for: " + orderDetail.preparation, 0, 0, false, false, 0);
                            printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                        }
                        
                    }
                    
                    // The same payment status and payment type rules as printOrderZoneRich: np
                    // prints Unpaid, and the later checks in the method chain win.
                    printama.printTextEpos("Order " + (orderDetail.payment_status.equalsIgnoreCase("np") ? "Unpaid" : "Paid"), 0, 0, true, false, 0);
                    
                    String onlinePayment = orderDetail.payment_method.equalsIgnoreCase("stripe") ? "ONLINE" : "";
                    String cod = orderDetail.payment_method.equalsIgnoreCase("cod") ? "COD" : onlinePayment;
                    String credit = orderDetail.payment_method.equalsIgnoreCase("wallet") || orderDetail.payment_method.equalsIgnoreCase("credit") ? "WALLET" : cod;
                    String paypal = orderDetail.payment_method.equalsIgnoreCase("paypal") ? "PAYPAL" : credit;
                    printama.printTextEpos("Payment Type:  " + paypal, 0, 0, false, false, 0);
                    
                    printama.printTextEpos("------------------------------------------------", 0, 0, false, false, 1);
                    // The receipt time is the device's clock at printing, on the same line as its
                    // label.
                    printama.printTextEpos("Receipt Time:  " + CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a"), 0, 0, true, false, 0);
                    printama.printTextEpos("Order status: " + orderDetail.status, 0, 0, false, false, 0);
                    if (orderDetail.status.equalsIgnoreCase("failed")) {
                        printama.printTextEpos("Reason: " + orderDetail.failed_reason, 0, 0, false, false, 0);
                    }
                    
                    printama.printTextEpos(MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.name + ", " + MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.address, 0, 0, true, false, 0);
                    printama.printTextEpos("Thanks", 1, 1, false, false, 1);
                    
                    printama.setCutPaper();
                    printama.close();
                }, this::displayErrorMessage);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }).start();
        
        // This runs on the calling thread after the print thread has been started, so the caller
        // returns only after CommonFunctions.functionThatDelay(100) does.
        CommonFunctions.functionThatDelay(100);
    }
    
    /**
     * Opens the cash drawer through a fresh connection on a new thread and closes that connection
     * in the callback. The calling thread then calls CommonFunctions.functionThatDelay(200). The
     * worker records its exceptions with FirebaseCrashlytics, and the outer catch only prints
     * them.
     */
    public void openCashDrawer() {
        try {
            Thread thread = new Thread(() -> {
                try {
                    Printama.with(mContext).connect(printama -> {
                        printama.openCashDrawer();
                        printama.close();
                    }, this::displayErrorMessage);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            });
            thread.start();
            CommonFunctions.functionThatDelay(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Works like openCashDrawer(), but the callback does not close the connection. When disconnct
     * is true, Printama.with(mContext).close() is called on the worker right after connect
     * returns. printEposOrder calls this with false from inside its own print callback.
     */
    public void openCashDrawer(boolean disconnct) {
        try {
            Thread thread = new Thread(() -> {
                try {
                    Printama.with(mContext).connect(printama -> {
                        printama.openCashDrawer();
                    }, this::displayErrorMessage);
                    // This close is made on a fresh Printama.with(mContext) call, separate from
                    // the printama instance passed to the callback.
                    if (disconnct) Printama.with(mContext).close();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            });
            thread.start();
            CommonFunctions.functionThatDelay(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds a product line with the name padded to maxCharactersInLine and the price after it.
     * Names longer than the width wrap into several lines, and the price goes after the first full
     * piece.
     */
    private String getProductNameWithPad(String productName, String productPrice, int maxCharactersInLine) {
        StringBuilder productFinalStringBuilder = new StringBuilder();
        // Long names are cut by getParts into pieces of maxCharactersInLine characters. A
        // 40-character name at width 35 gives the first 35 characters, ' 9.99' and a newline, then
        // three spaces and the last 5 characters padded to 35, with no newline.
        if (productName.length() > maxCharactersInLine) {
            boolean isPrinted = false;
            List<String> parts = getParts(productName, maxCharactersInLine);
            for (String p : parts) {
                // A name whose length is an exact multiple of the width, such as 70 at 35, yields
                // only full pieces, so the result ends with a newline and the price appears only
                // once.
                if (p.length() >= maxCharactersInLine) {
                    productFinalStringBuilder.append(p);
                    if (!isPrinted) {
                        productFinalStringBuilder.append(" ");
                        productFinalStringBuilder.append(productPrice);
                        isPrinted = true;
                    }
                    productFinalStringBuilder.append("\n");
                } else {
                    // The shorter last piece is indented three spaces and padded to the width, and
                    // gets no price and no newline.
                    productFinalStringBuilder.append("   ");
                    productFinalStringBuilder.append(padRightSpaces(p, maxCharactersInLine));
                }
            }
            return productFinalStringBuilder.toString();
        } else {
            // A short name is padded to the width, followed by a space and the price. With an
            // empty price, as on kitchen copies, the line ends in that space. For example, 'Tea'
            // at width 35 becomes 'Tea', 32 spaces, ' ' and the price.
            return padRightSpaces(productName, maxCharactersInLine) + " " + productPrice;
        }
    }
    
    /**
     * Lays out one sub-addon as indented lines. With a colon, only the text between the first and
     * second colons is used, so 'a:b:c' uses 'b'. That text must be non-empty: a name ending in
     * ':' splits into one element, index 1 then throws, and the callers catch it. Short text is
     * trimmed, indented three spaces and padded.
     */
    private String getSubaddonWithPad(String productName, int maxCharactersInLine) {
        StringBuilder productFinalStringBuilder;
        String productFinal = "";
        if (productName.contains(":")) {
            String[] beforeAfter = productName.split(":");
            // Text longer than the width is cut into pieces of that width, each printed on its own
            // line.
            if (beforeAfter[1].length() > maxCharactersInLine) {
                productFinalStringBuilder = new StringBuilder();
                List<String> parts = getParts(String.valueOf(beforeAfter[1]), maxCharactersInLine);
                for (String p : parts) {
                    // Newlines go between pieces, not after the last one. Full pieces are trimmed
                    // but not padded, and the last shorter piece is trimmed and padded to the
                    // width. All pieces are indented three spaces.
                    if (productFinalStringBuilder.length() > 0) productFinalStringBuilder.append("\n");
                    if (p.length() >= maxCharactersInLine) {
                        productFinalStringBuilder.append("   ");
                        productFinalStringBuilder.append(p.trim());
                    } else {
                        productFinalStringBuilder.append("   ");
                        productFinalStringBuilder.append(padRightSpaces(p.trim(), maxCharactersInLine));
                    }
                }
                return productFinalStringBuilder.toString();
            } else {
                // For example, 'Size: Large' at width 20 gives three spaces, then 'Large' followed
                // by 15 spaces to fill the 20 columns.
                productFinal = "   " + padRightSpaces(beforeAfter[1].trim(), maxCharactersInLine);
            }
        } else {
            // Without a colon the whole name is used and laid out the same way.
            if (productName.length() > maxCharactersInLine) {
                productFinalStringBuilder = new StringBuilder();
                List<String> parts = getParts(productName, maxCharactersInLine);
                for (String p : parts) {
                    if (productFinalStringBuilder.length() > 0) productFinalStringBuilder.append("\n");
                    if (p.length() >= maxCharactersInLine) {
                        productFinalStringBuilder.append("   ");
                        productFinalStringBuilder.append(p.trim());
                    } else {
                        productFinalStringBuilder.append("   ");
                        productFinalStringBuilder.append(padRightSpaces(p.trim(), maxCharactersInLine));
                    }
                }
                return productFinalStringBuilder.toString();
            } else {
                productFinal = "   " + padRightSpaces(productName.trim(), maxCharactersInLine);
            }
        }
        return productFinal;
    }
    
    /**
     * Left-justifies inputString in a field at least length characters wide, padding with spaces
     * on the right. Longer input is returned unchanged. ('Offer:', 20) gives 'Offer:' plus 14
     * spaces, and ('SubTotal :', 1) gives 'SubTotal :'. A null input is formatted as the text
     * null.
     */
    public static String padRightSpaces(String inputString, int length) {
        return String.format("%1$-" + length + "s", inputString);
    }
    
    /**
     * Right-justifies inputString in a field at least length characters wide, so ('Shop', 35)
     * gives 31 spaces followed by 'Shop'. Longer input is returned unchanged.
     */
    public static String padLeftSpace(String inputString, int length) {
        return String.format("%1$" + length + "s", inputString);
    }
    
    /**
     * Splits a string into consecutive pieces of partitionSize characters, and the last piece may
     * be shorter. A 40-character string at size 35 gives pieces of 35 and 5 characters, and an
     * empty string gives an empty list. partitionSize must be positive, because with 0 the loop
     * index never advances.
     */
    private static List<String> getParts(String string, int partitionSize) {
        List<String> parts = new ArrayList<String>();
        int len = string.length();
        for (int i = 0; i < len; i += partitionSize) {
            parts.add(string.substring(i, Math.min(len, i + partitionSize)));
        }
        return parts;
    }
    
    private void displayErrorMessage(String message) {
    }
    
}
