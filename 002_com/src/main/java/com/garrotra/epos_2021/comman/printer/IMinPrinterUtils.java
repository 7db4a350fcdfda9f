/*
 * Turns point-of-sale orders, online orders, reservations, card and phone-payment receipts, and
 * sales reports into print calls on one IminPrintUtils handle. The constructor obtains that handle
 * and binds it to a USB or SPI connection according to the device model. Each print method walks
 * its data from top to bottom and sets text size, bold and alignment before every printText,
 * printColumnsText or printSingleBitmap call, because those settings persist on the handle from
 * one call to the next. Some order layouts are driven by an ordered list of PrintStyle entries
 * whose key picks a section; others follow a fixed order gated by PrintStructure visibility flags.
 * Shared helpers pad item and addon text into fixed-width columns, print dashed separators and
 * word the payment status. Every run that gets to its end feeds the paper and makes a partial or
 * full cut, and most runs catch and log exceptions, so a failure stops that ticket instead of
 * reaching the caller.
 */
package com.garrotra.epos_2021.comman.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.imin.library.SystemPropManager;
import com.imin.printerlib.IminPrintUtils;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.merchant.models.RestaurantUser;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.PrintStructure;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import com.garrotra.epos_2021.models.Addon;
import com.garrotra.epos_2021.models.PrintStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Iterator;
import com.garrotra.epos_2021.models.Reservation;
import com.garrotra.epos_2021.models.TransactionSummary;
import com.garrotra.epos_2021.models.SurChargesModel;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;
import java.util.Objects;
import java.util.concurrent.Callable;
import com.garrotra.epos_2021.models.ReportTextModel;

/**
 * An instance is ready to print as soon as its constructor returns. Every public method assumes
 * the handle was created and configured by initIMinPrinter, and each leaves its last size, bold
 * and alignment settings on the handle for the next call.
 */
public class IMinPrinterUtils {

    /**
     * This is the single printer handle used by every method. Size, bold and alignment calls
     * change state on it that lasts across calls and across methods, so a section that does not
     * reset these settings prints with whatever the previous section left behind.
     */
    private IminPrintUtils mIminPrintUtils;
    /**
     * Read once when the instance is built. printOrderFoodHub and printOrder check its
     * service_charge_status before printing a service charge, so a change of logged-in restaurant
     * after construction is seen only by a new instance.
     */
    private RestaurantUser loggedInRestaurant;
    /**
     * This US-locale number format is shared by the point-of-sale order methods. Each of them
     * reapplies the pattern "0.00" before formatting, which gives two decimals and no grouping, so
     * 1234.5 becomes "1234.50" and 9.5 becomes "9.50". Because the object is shared by the whole
     * instance, two prints running at the same time would also share this formatter and its
     * pattern.
     */
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    /**
     * All set-up work is delegated to initIMinPrinter. Building an instance therefore already
     * resets the USB device and picks the connection type, and the context is handed on to
     * IminPrintUtils.getInstance.
     */
    public IMinPrinterUtils(Context currentActivity) {
        initIMinPrinter(currentActivity);
    }

    /**
     * Prepares the printer handle and caches the logged-in restaurant. It fetches the library
     * instance if needed, resets the USB device, chooses a connection type from the device model
     * string, and then reads the restaurant from app preferences. All of this runs only from the
     * constructor.
     */
    private void initIMinPrinter(Context currentActivity) {
        // The null check keeps one handle per instance. getInstance receives the context only the
        // first time this runs.
        if (mIminPrintUtils == null) {
            mIminPrintUtils = IminPrintUtils.getInstance(currentActivity);
        }
        // resetUSBDevice runs for every model, including the ones later bound over SPI, and it
        // runs before initPrinter chooses the connection.
        mIminPrintUtils.resetUSBDevice();
        // Models are compared exactly with TextUtils.equals. The one exception is D4-505, which
        // matches any model name that begins with that text, so its variants share the USB path.
        String model = SystemPropManager.getModel();
        if (TextUtils.equals("M2-202", model) ||
                TextUtils.equals("M2-203", model) ||
                TextUtils.equals("M2-Pro", model)) {
            // M2 models print through SPI
            mIminPrintUtils.initPrinter(IminPrintUtils.PrintConnectType.SPI);
        } else if (TextUtils.equals("S1-701", model) || TextUtils.equals("S1-702", model)) {
            // The S1 models take the same USB connection as the longer list below. They are kept
            // in a separate branch but behave identically.
            mIminPrintUtils.initPrinter(IminPrintUtils.PrintConnectType.USB);
        } else if (TextUtils.equals("D1p-601", model) ||
                TextUtils.equals("D1p-602", model) ||
                TextUtils.equals("D1p-603", model) ||
                TextUtils.equals("D1p-604", model) ||
                TextUtils.equals("D1w-701", model) ||
                TextUtils.equals("D1w-702", model) ||
                TextUtils.equals("D1w-703", model) ||
                TextUtils.equals("D1w-704", model) ||
                TextUtils.equals("D4-501", model) ||
                TextUtils.equals("D4-502", model) ||
                TextUtils.equals("D4-503", model) ||
                TextUtils.equals("D4-504", model) ||
                model.startsWith("D4-505") ||
                TextUtils.equals("M2-Max", model) ||
                TextUtils.equals("D1", model) ||
                TextUtils.equals("D1-Pro", model) ||
                TextUtils.equals("Swift 1", model) ||
                TextUtils.equals("I22T01", model) ||
                TextUtils.equals("TF1-11", model) ||
                TextUtils.equals("D3-510", model)) {
            // A model missing from all three lists gets no initPrinter call. Later print calls
            // then run on a handle that was reset but never given a connection type.
            mIminPrintUtils.initPrinter(IminPrintUtils.PrintConnectType.USB);
        }

        // Cached here for the service-charge checks in printOrderFoodHub and printOrder. Those
        // checks treat a null restaurant as "do not print the charge".
        loggedInRestaurant = MyApp.getInstance().myPreferences.getLoggedInRestaurant();
    }

    // the requested feed value is ignored, the printer is always fed with 0
    private void printAndFeedPaper(int i) {
        mIminPrintUtils.printAndFeedPaper(0);
    }

    /**
     * Prints a point-of-sale ticket in a fixed section order. Each section is gated by a
     * PrintStructure flag, and most sections end with a dashed line and a feed. is_kitchen_ticket
     * switches between the two forms. Kitchen slips drop the shop header, add the order-type
     * heading, title and kitchen footers, and print the quantity sent to the kitchen with no
     * prices. Customer tickets print priced columns. Totals print only when synctime is true. Any
     * exception is logged and ends the ticket where it happened, without the final feed and cut.
     */
    public void printOrderEpos(Bitmap tiffintomLogo, String title, String ticket_header, int ticket_header_alignment, String ticket_date_time_mode, boolean synctime, Order order, PrintStructure print_structure, String footerA, String footerB, String order_type_heading, HashMap<String, String> sitesetting, boolean is_kitchen_ticket, MyPreferences myPreferences) {
        // order_type_id drives several branches below. A value of 1 enables table and diner lines,
        // 2 or 5 the kitchen customer name, 3 the delivery address, and anything above 1 the
        // customer "Order Type" line.
        int order_type_id;
        // Looked up once per ticket. Inside the item loop, a value of "yes" in any case decides
        // the size of the block separator on customer copies.
        SiteSetting printBlockBillSetting = MyApp.getInstance().findSetting("print_block_bill");
        // An empty or null order_type_id counts as 0, which matches none of the numbered branches.
        // A non-numeric value makes parseInt throw before the try block starts, so that exception
        // reaches the caller instead of being logged.
        if (Validators.isNullOrEmpty( order.order_type_id)) {
            order_type_id = 0;
        } else {
            order_type_id = Integer.parseInt(order.order_type_id);
        }

        // Resets the shared formatter, because another method may have left a different pattern on
        // it. Item and addon prices below are formatted with it, while order-level totals use
        // MyApp.df.
        formatter.applyPattern("0.00");

        try {

            // The logo prints only when a bitmap is passed and the structure has a visible logo
            // entry. Alignment is set to 0 and then to 1, which leaves it centred for the bitmap.
            if (tiffintomLogo != null && print_structure.logo != null && print_structure.logo.visibility) {

                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printSingleBitmap(tiffintomLogo, 2500);
                printAndFeedPaper(5);
            }


            // These size, bold and left-alignment values are the starting state for the header
            // text that follows.
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(true);

            mIminPrintUtils.setAlignment(0);


//            to print header
            if (!is_kitchen_ticket) {

                {
                    // A ticket_header_alignment below 2 prints the header as a single block. A
                    // value of 2 or more splits it on newlines and right-justifies each line to 35
                    // characters with padLeftSpace, so "Cafe" becomes 31 spaces followed by
                    // "Cafe". Lines already longer than 35 characters print unchanged.
                    if (ticket_header_alignment < 2) {

                        mIminPrintUtils.printText(ticket_header, 1);
                        printAndFeedPaper(5);
                    } else {
                        String[] str = ticket_header.split("\n");
                        for (String line : str) {
                            mIminPrintUtils.printText(padLeftSpace(line, 35), 1);
                            printAndFeedPaper(5);
                        }
                    }
                }
            }
//TO PRINT ORDER TYPE HEADING
            if (print_structure.header_order_type.visibility==true && is_kitchen_ticket==true) {

                if (!Validators.isNullOrEmpty(order_type_heading)){

                    mIminPrintUtils.setTextSize(35);
                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.printText("** " + order_type_heading + " **" , 1);

                    printAndFeedPaper(5);
                }

            }

            //TO PRINT CUSTOMER NAME
            if (print_structure.header_customer_name != null && print_structure.header_customer_name.visibility && is_kitchen_ticket && (order.order_type_id.equalsIgnoreCase("2") || order.order_type_id.equalsIgnoreCase("5"))) {
                mIminPrintUtils.printText(order.customer_name, 1);
                printAndFeedPaper(5);
            }
            //DASHED LINE PRINTING
            {
                // This dashed line prints on every ticket, whatever the structure flags say, and
                // it separates the header area from the order details.
                mIminPrintUtils.setTextSize(3 * 10);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------", 1);
                printAndFeedPaper(5);
            }

            //  TO PRINT ORDER TITLE
            if (print_structure.title.visibility && is_kitchen_ticket) {

                if (!Validators.isNullOrEmpty(title)) {

                    mIminPrintUtils.setTextSize(35);
                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.printText(""+title, 1);

                    printAndFeedPaper(5);

                    mIminPrintUtils.setTextSize(3 * 10);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("------------------------------------------------", 1);
                    printAndFeedPaper(5);
                }
            }



            /* order number */

            if (print_structure.order_no.visibility) {
                // When display_order_id is set it is printed; otherwise the numeric _id is used.
                // The separator after it stays at size 25 on customer tickets, while kitchen
                // tickets switch to size 30 first.
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.setAlignment(0);
                if (Validators.isNullOrEmpty(order.display_order_id)) {
                    mIminPrintUtils.printText("Order No: " + order._id, 1);
                    printAndFeedPaper(5);
                } else {
                    mIminPrintUtils.printText("Order No: " + order.display_order_id, 1);
                    printAndFeedPaper(5);
                }

                if (is_kitchen_ticket) {
                    mIminPrintUtils.setTextSize(3 * 10);
                }

                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------", 1);
                printAndFeedPaper(5);

            }

            /* table number */
            if (print_structure.table_no.visibility  && print_structure.no_of_diners.visibility && order_type_id == 1)  {
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.printText("Table No: " + order.table_number + " Diner: " + order.no_guest, 1);
                printAndFeedPaper(5);

                mIminPrintUtils.setTextSize(3 * 10);
                mIminPrintUtils.sethaveBold(true);

                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printText("------------------------------------------------", 1);
                printAndFeedPaper(5);
            }else if (print_structure.table_no.visibility  && order_type_id == 1) {
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.printText("Table No: " + order.table_number , 1);
                printAndFeedPaper(5);

                mIminPrintUtils.setTextSize(3 * 10);
                mIminPrintUtils.sethaveBold(true);

                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printText("------------------------------------------------", 1);
                printAndFeedPaper(5);
            }else if (print_structure.no_of_diners.visibility  && order_type_id == 1) {
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.printText("Diner: " + order.no_guest , 1);
                printAndFeedPaper(5);

                mIminPrintUtils.setTextSize(3 * 10);
                mIminPrintUtils.sethaveBold(true);

                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printText("------------------------------------------------", 1);
                printAndFeedPaper(5);
            }


            /* date time split */
            String date = "", time = "";
            // created_at must be non-null. A value containing "Z" is parsed with the Zulu pattern
            // and anything else with the plain pattern. Both results are rendered as a dd-MM-yyyy
            // date and a 12-hour hh:mm a time.
            if (order.created_at.contains("Z")) {
                date = CommonFunctions.formatUnknownDateTime(order.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy");
                time = CommonFunctions.formatUnknownDateTime(order.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");
            } else {
                date = CommonFunctions.formatUnknownDateTime(order.created_at, Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy");
                time = CommonFunctions.formatUnknownDateTime(order.created_at, Constants.PHP_DATE_TIME_FORMAT, "hh:mm a");
            }
            /* date time split */

            /* Order date and Time */
            if (print_structure.order_date != null && print_structure.order_date.visibility) {
                Validators.isNullOrEmpty(date);
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                // With both date and time visible, one combined line prints here. The time block
                // below runs only when order_date is present but hidden, so the time is never
                // printed twice.
                if (print_structure.order_time != null && print_structure.order_time.visibility)
                    {
                        mIminPrintUtils.printText("Date :" + date + "  Time :" + time, 1);
                        printAndFeedPaper(5);
                        mIminPrintUtils.setTextSize(3 * 10);
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText("------------------------------------------------", 1);
                        printAndFeedPaper(5);
                }else
                    {
                        mIminPrintUtils.printText("Date :" +date + " ", 1);
                        printAndFeedPaper(5);
                        mIminPrintUtils.setTextSize(3 * 10);
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText("------------------------------------------------", 1);
                        printAndFeedPaper(5);

                }
            }
            if (print_structure.order_time != null && print_structure.order_time.visibility) {
                if (!Validators.isNullOrEmpty(time)) {
                    // Only a present but hidden order_date lets the time print on its own line. If
                    // order_date is null the time is skipped entirely, even when order_time is
                    // visible.
                    if (print_structure.order_date != null && !print_structure.order_date.visibility) {

                        mIminPrintUtils.setAlignment(0);
                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.sethaveBold(false);
                        mIminPrintUtils.printText("Time :" + time, 1);
                        printAndFeedPaper(5);
                        mIminPrintUtils.setTextSize(3 * 10);
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText("------------------------------------------------", 1);
                        printAndFeedPaper(5);
                    }
                }
            }

            // Order types above 1 get an "Order Type" line, and only on customer tickets. Types 0
            // and 1 never print it, and kitchen slips rely on the heading instead.
            if (order_type_id>1 && !is_kitchen_ticket) {
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.printText("Order Type: " + order.order_type, 1);
                    printAndFeedPaper(5);
                mIminPrintUtils.setTextSize(3 * 10);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------", 1);
                printAndFeedPaper(5);
            }

            /************************Item level**********************/
            if (print_structure.items_header.visibility) {

                // The column caption prints at size 25, left-aligned and plain, matching the item
                // lines that follow on customer copies.
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText("Qty  Name", 1);
                printAndFeedPaper(5);
            }

            // Walks order.order_items once. For each item it prints, in order, the name line, an
            // optional block separator, the instruction, the addons and the ingredients.
            // prev_block and prev_item_is_misc carry the previous item's block_id and misc flag
            // into the next pass, and final_item_details holds the kitchen line built for the
            // current item.
            if (print_structure.items.visibility) {

                String final_item_details = "",prev_block = null;
                boolean prev_item_is_misc = false;
                String product_name = "";
                int sentQty = 0;
                for (OrderItem oi : order.order_items) {
                    String base_details;
                    // Kitchen slips use product_short_name when it is set, so short names appear
                    // only in the kitchen. Customer tickets always use the full product_name.
                    if (is_kitchen_ticket && !Validators.isNullOrEmpty(oi.product_short_name)) {

                        product_name = oi.product_short_name;
                    } else {

                        product_name = oi.product_name;
                    }

                    if (is_kitchen_ticket) {
                        // A zero sent_to_kitchen_quantity_for_local_use falls back to the full
                        // quantity. For quantity 3, a sent value of 0 prints 3 and a sent value of
                        // 2 prints 2.
                        sentQty = (oi.sent_to_kitchen_quantity_for_local_use == 0) ? oi.quantity : oi.sent_to_kitchen_quantity_for_local_use;

                        base_details = sentQty + "";
                    } else {

                        base_details = oi.quantity + "";
                    }

                    // Quantities of 1 to 3 characters get one trailing space and a 4-character
                    // quantity is left as it is. So "2" becomes "2 " and "12" becomes "12 " before
                    // the product name is appended.
                    if (base_details.length() <= 1) {
                        base_details = base_details + " ";
                    } else if (base_details.length() <= 2) {
                        base_details = base_details + " ";
                    } else if (base_details.length() <= 3) {
                        base_details = base_details + " ";
                    } else if (base_details.length() <= 4) {
                        base_details = "" + base_details;
                    }

                    String item_price = null;

                    // The printed item price leaves out the addons, because each priced addon
                    // prints its own total below. A total of 12.50 with addons_price 2.00 gives
                    // "10.50".
                    int length_of_base_details = String.valueOf(formatter.format(oi.total - oi.addons_price)).length();


                    // Prices of 4 to 7 characters are left-padded to 8, so "9.50" becomes "
                    // 9.50" and "123.40" becomes "  123.40". Other lengths are used as they are,
                    // and an 8-character price such as "12345.60" already fills the slot.
                    if (length_of_base_details <= 7 && length_of_base_details > 2) {
                        if (length_of_base_details == 4)
                            item_price = "    " + (formatter.format(oi.total - oi.addons_price)) + "";
                        if (length_of_base_details == 5)
                            item_price = "   " + formatter.format(oi.total - oi.addons_price) + "";
                        if (length_of_base_details == 6)
                            item_price = "  " + formatter.format(oi.total - oi.addons_price) + "";
                        if (length_of_base_details == 7)
                            item_price = " " + (formatter.format(oi.total - oi.addons_price)) + "";
                    } else {
                        item_price = (formatter.format(oi.total - oi.addons_price)) + "";
                    }


                    // Customer copies print the item at once as a three-column row: an empty first
                    // column, the quantity and name, and the price aligned right. Kitchen copies
                    // store the quantity and name in final_item_details and print that line
                    // further down, with no price.
                    if (!is_kitchen_ticket) {
                        base_details = base_details + product_name;

                        String[] line = {"", base_details, item_price};
                        int[] lineWeight = {0, 8, 2};
                        int[] columnsAlignment = {0, 0, 2};
                        int[] textLength = {26, 26, 26};

                        mIminPrintUtils.printColumnsText(line, lineWeight, columnsAlignment, textLength);
                        printAndFeedPaper(5);
                    } else {
                        base_details = base_details + product_name;
                        final_item_details = "" + base_details;
                    }

                    /************************BLOCK DISPLAY*******************/
                    if (prev_block!= null) {
                        if (!prev_block.equalsIgnoreCase(oi.block_id)) {

                            if (is_kitchen_ticket) {
                                mIminPrintUtils.setTextSize(3 * 10);
                            } else {
                                // On customer copies a "yes" print_block_bill value switches the
                                // separator to size 30. Without it the current size is kept, and
                                // the separator prints either way.
                                if (printBlockBillSetting != null && printBlockBillSetting.value != null && printBlockBillSetting.value.equalsIgnoreCase("yes")) {
                                    mIminPrintUtils.setTextSize(3 * 10);
                                }
                            }
                            mIminPrintUtils.setAlignment(1);
                            mIminPrintUtils.sethaveBold(true);
                            mIminPrintUtils.printText("------------------------------------------------", 1);
                            printAndFeedPaper(5);
                        }
                    } else if (prev_item_is_misc && !oi.misc) {

                        if (is_kitchen_ticket) {
                            mIminPrintUtils.setTextSize(3 * 10);
                        }
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText("------------------------------------------------", 1);
                        printAndFeedPaper(5);
                    }


                    String final_item_details_to_print = final_item_details;

                    if (is_kitchen_ticket) {
                        // Kitchen item lines end up bold, left-aligned and at size 25, because the
                        // size 30 set here is replaced just before printing. Customer copies set
                        // size 25 and plain text for the instruction and addon lines that follow.
                        mIminPrintUtils.setTextSize(3 * 10);
                        mIminPrintUtils.sethaveBold(true);
                    }else {

                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.sethaveBold(false);
                    }

                    mIminPrintUtils.setAlignment(0);
                    if (is_kitchen_ticket) {
                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.printText("" + final_item_details_to_print, 1);
                        printAndFeedPaper(5);
                    }
                    /************************special_instruction*******************/
                    if (!Validators.isNullOrEmpty(oi.special_instruction)) {
                        String instruction = "  Instruction: " + oi.special_instruction ;
                        mIminPrintUtils.printText(instruction, 1);
                        printAndFeedPaper(5);
                    }


                    /* addon */
                    if (!oi.order_item_addons.isEmpty()) {

                        String addon_name = "";

                        // The "Choose Your Base:" caption prints once per item that has addons,
                        // and only when items_subaddon is visible. items_subaddon must therefore
                        // be non-null.
                        if (print_structure.items_subaddon.visibility) {
                            mIminPrintUtils.printText("Choose Your Base:" , 1);
                            printAndFeedPaper(5);
                        }

                        for (OrderItemAddon oia : oi.order_item_addons) {
                            // An addon whose id has rows in the local addon table prints only
                            // while the app's sub-addon switch is on; all other addons always
                            // print. This runs one database query per addon, on the thread that
                            // called the print method.
                            if (!MyApp.getInstance().appDatabase.addonDao().list(oia.addon_id).isEmpty() ) {
                                if(!MyApp.getInstance().getSubAddonStatus()) {
                                    continue;
                                }
                            }

                            String addon_data;
                            // The priced form is used only on customer copies where both price and
                            // total are above zero. Otherwise the addon prints as an indented
                            // name, with the quantity shown only when it is above 1, as in "  2
                            // Cheese".
                            if (is_kitchen_ticket == false && !(oia.price <= 0) && !(oia.total <= 0)) {

                                // item_price is reused: lengths not handled below keep the previous price text
                                int length_of_addon_price = String.valueOf(formatter.format(oia.total)).length();
                                if (length_of_addon_price <= 7 && length_of_addon_price > 2) {
                                    if (length_of_addon_price == 4)
                                        item_price = "    " + (formatter.format(oia.total)) + "";
                                    if (length_of_addon_price == 5)
                                        item_price = "   " + formatter.format(oia.total) + "";
                                    if (length_of_addon_price == 6)
                                        item_price = "  " + formatter.format(oia.total) + "";
                                    if (length_of_addon_price == 7)
                                        item_price = " " + (formatter.format(oia.total)) + "";
                                } else {
                                    item_price = (formatter.format(oia.total)) + "";
                                }


                                addon_data = oia.addon_name;

                                String addonprice = item_price;
                                if (is_kitchen_ticket == false) {
                                    addon_name = (addonprice);
                                } else {
                                    addon_name = "";
                                }

                                // Same padding rule as item quantities: 1 to 3 characters gain a
                                // trailing space, so "2" becomes "2 " ahead of the addon name.
                                String quantity = oia.quantity + "";
                                if (quantity.length() <= 1) {
                                    quantity = quantity + " ";
                                } else if (quantity.length() <= 2) {
                                    quantity = quantity + " ";
                                } else if (quantity.length() <= 3) {
                                    quantity = quantity + " ";
                                } else if (quantity.length() <= 4) {
                                    quantity = "" + quantity;
                                }

                                if (is_kitchen_ticket) {
                                    addon_data = quantity + addon_data;
                                } else {

                                    // The width passed to getProductNameWithPad depends on the
                                    // price length: 3 gives 40, 4 to 8 gives 39, anything else
                                    // gives 38. With a price padded to 8 characters the line is 39
                                    // + 1 + 8 = 48 characters, and a 9-character price gives 38 +
                                    // 1 + 9 = 48 as well.
                                    if (length_of_addon_price == 3) {
                                        addon_data = getProductNameWithPad((quantity + addon_data), addon_name, 3 + 25 + 12);
                                    } else if (length_of_addon_price <= 8 && length_of_addon_price >= 4) {
                                        addon_data = getProductNameWithPad((quantity + addon_data), addon_name, 3 + 24 + 12);
                                    } else {
                                        addon_data = getProductNameWithPad((quantity + addon_data), addon_name, 3 + 23 + 12);
                                    }
                                }
                            } else {

                                // Unpriced addons and kitchen addons carry no price. A quantity
                                // above 1 is written before the name, and a single addon shows
                                // just its name.
                                if (oia.quantity > 1) {
                                    addon_data = "  " + oia.quantity + " " + oia.addon_name + "\n";
                                } else {
                                    addon_data = "  " + oia.addon_name + "\n";
                                }
                            }
                            mIminPrintUtils.printText(addon_data, 1);
                            printAndFeedPaper(5);

                        }
                    }

                    // order_item_ingredients must be non-null. A "with" ingredient gets a
                    // two-space indent and its quantity, so "Onion" with quantity 2 becomes "  2
                    // Onion". A "without" ingredient gets the indent only. When both flags are
                    // true the indents stack, giving "    2 Onion".
                    for (OrderItemIngredient ingredient : oi.order_item_ingredients) {

                        //SHOWING INGREDIENTS
                        String ingredient_without_qty = ingredient.ingredient_name;

                        if (ingredient.with) {
                            ingredient_without_qty = "  " + ingredient.quantity + " " + ingredient_without_qty;
                        }

                        if (ingredient.without){
                            ingredient_without_qty = "  " + ingredient_without_qty;
                        }

                        String[] ingredients = null;
                        ingredients = new String[]{ingredient_without_qty + "\n"};
                        mIminPrintUtils.printText(ingredients[0], 1);

                        printAndFeedPaper(5);

                    }

                    // Recorded after the item is fully printed, so the next pass compares its
                    // block and misc flag against this item.
                    prev_item_is_misc = oi.misc;
                    prev_block = oi.block_id;
                }

                // Closes the item list with a dashed line at size 30, whatever the block state of
                // the last item.
                mIminPrintUtils.setTextSize(3 * 10);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------", 1);
                printAndFeedPaper(5);
            }


            /************************order level totals*******************/
            if (synctime) {
                if (print_structure.subtotal.visibility) {
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.setAlignment(2);
                    mIminPrintUtils.printText("Sub Total: " + MyApp.df.format(order.sub_total), 1);
                    printAndFeedPaper(5);
                }
                /* gratuity */
                if (print_structure.gratuity.visibility && order.gratuity > 0) {
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.setAlignment(2);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.printText("Gratuity: " + MyApp.df.format(order.gratuity), 1);
                    printAndFeedPaper(5);
                }

                if (print_structure.discount.visibility && order.discount > 0) {
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.setAlignment(2);
                    mIminPrintUtils.printText("Discount: " + MyApp.df.format(order.discount), 1);
                    printAndFeedPaper(5);
                }
                /* delivery charge */
                if (print_structure.delivery_charge.visibility && order.delivery_charge > 0) {
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.setAlignment(2);
                    mIminPrintUtils.printText("Delivery Charge: " + MyApp.df.format(order.delivery_charge), 1);
                    printAndFeedPaper(5);
                }
                /* service charge */
                if (print_structure.service_charge.visibility && order.service_charge > 0) {
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.setAlignment(2);
                    mIminPrintUtils.printText("Service Charge: " + MyApp.df.format(order.service_charge), 1);
                    printAndFeedPaper(5);
                }

                if (print_structure.grand_total.visibility) {
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.setAlignment(2);
                    mIminPrintUtils.printText("Total: " + MyApp.df.format(order.total), 1);
                    printAndFeedPaper(5);
                }
                // The dashed line below always prints inside this block. The size switches to 30
                // only when at least one total line was configured as visible; otherwise it keeps
                // the last size that was set.
                if (print_structure.subtotal.visibility ||
                        print_structure.discount.visibility ||
                        print_structure.delivery_charge.visibility ||
                        print_structure.service_charge.visibility ||
                        print_structure.gratuity.visibility ||
                        print_structure.grand_total.visibility  ) {

                    mIminPrintUtils.setTextSize(3 * 10);
                }
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------", 1);
                printAndFeedPaper(5);
            }

            /* payment details */
            if (order.order_payments != null && !order.order_payments.isEmpty()) {
                if (print_structure.payment_detail_header != null && print_structure.payment_detail_header.visibility == true) {
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.printText("Payment Details: " + MyApp.df.format(order.total), 1);
                    printAndFeedPaper(5);
                }

                // When payment_detail is null, neither the payment lines nor the closing separator
                // print. When it is present but hidden, only the separator prints.
                if (print_structure.payment_detail != null) {
                    if (print_structure.payment_detail.visibility == true) {
                        // A payment named "cash" uses the cash_payment_type setting as its label,
                        // "Voucher" uses a fixed label, and every other method uses
                        // card_payment_type. The match ignores case, and payment_method_name must
                        // be non-null. Each line prints centred, bold and at size 25.
                        for (OrderPayment op : order.order_payments) {
                            String pStatus = "";
                            if (op.payment_method_name.equalsIgnoreCase("cash")) {
                                pStatus = sitesetting.get("cash_payment_type") + " Payment : " + MyApp.df.format(op.amount) + "\n";
                            } else if (op.payment_method_name.equalsIgnoreCase("Voucher")) {
                                pStatus = "Paid Via Voucher: " + MyApp.df.format(op.amount) + "\n";
                            } else {
                                pStatus = sitesetting.get("card_payment_type") + " Payment : " + MyApp.df.format(op.amount) + "\n";
                            }

                            mIminPrintUtils.setAlignment(1);
                            mIminPrintUtils.setTextSize(25);
                            mIminPrintUtils.sethaveBold(true);
                            mIminPrintUtils.printText(pStatus, 1);
                            printAndFeedPaper(5);
                        }

                        mIminPrintUtils.setTextSize(3 * 10);
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText("------------------------------------------------", 1);
                        printAndFeedPaper(5);

                    } else {

                        mIminPrintUtils.setTextSize(3 * 10);
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText("------------------------------------------------", 1);
                        printAndFeedPaper(5);
                    }
                }

            }

            // The name comes from the logged-in user stored in preferences at print time, not from
            // the order itself.
            if (print_structure.serve_by.visibility) {
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText("Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username , 1);
                printAndFeedPaper(5);

                mIminPrintUtils.setTextSize(3 * 10);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------", 1);
                printAndFeedPaper(5);
            }

            /* customer details */
            if (print_structure.customer_detail != null && print_structure.customer_detail.visibility==true) {

                if (!Validators.isNullOrEmpty( order.customer_name)) {
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.printText("Cust Name: " + order.customer_name, 1);
                    printAndFeedPaper(5);
                }

                if (order.customer != null && !Validators.isNullOrEmpty(order.customer.mobile)) {

                    mIminPrintUtils.printText("Cust No: " + order.customer.mobile  , 1);
                    printAndFeedPaper(5);
                }

                String address_line = null;
                if (order_type_id == 3 && order.customer != null) {

                    address_line = "Address: " + order.customer.house_no + "," + order.customer.street + ", " + order.customer.state + ", " + order.customer.country + ", " + order.customer.postcode;
                    mIminPrintUtils.printText(address_line, 1);
                    printAndFeedPaper(5);
                }
                if (!Validators.isNullOrEmpty(order.customer_name) || (order.customer != null && !Validators.isNullOrEmpty(order.customer.mobile)) || !Validators.isNullOrEmpty(address_line)) {
                    mIminPrintUtils.setTextSize(3 * 10);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("------------------------------------------------", 1);
                    printAndFeedPaper(5);
                }

            }

            /* payment status */

            if (print_structure.payment_status.visibility) {
                // printPaymentStatus is called with false, so the status reads "Payment Status: "
                // followed by the configured title in its original case.
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.printText(printPaymentStatus(false, order, sitesetting), 1);
                printAndFeedPaper(5);

                mIminPrintUtils.setTextSize(3 * 10);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------", 1);
                printAndFeedPaper(5);

            }


            // When the order_comment entry is present, a non-empty comment prints only if the
            // entry is visible. When the entry is null, any non-empty comment prints anyway, with
            // the same text on both kinds of copy.
            if (print_structure.order_comment != null) {
                if (print_structure.order_comment.visibility && !Validators.isNullOrEmpty(order.comment)) {

                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.printText("Comment: " + order.comment, 1);
                    printAndFeedPaper(5);

                    mIminPrintUtils.setTextSize(3 * 10);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("------------------------------------------------" , 1);
                    printAndFeedPaper(5);
                }
            } else {
                if (!Validators.isNullOrEmpty(order.comment)) {

                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.sethaveBold(false);
                        if (is_kitchen_ticket) {

                            mIminPrintUtils.printText("Comment: " + order.comment, 1);
                        } else {

                            mIminPrintUtils.printText("Comment: " + order.comment, 1);
                        }
                        printAndFeedPaper(5);

                        mIminPrintUtils.setTextSize(3 * 10);
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText("------------------------------------------------", 1);
                        printAndFeedPaper(5);
                }
            }


            // Kitchen footers repeat the order-type heading, the table number and the order number
            // in large bold text near the bottom of the slip. They never appear on customer
            // tickets.
            if (print_structure.footer_order_type.visibility && is_kitchen_ticket && !Validators.isNullOrEmpty(order_type_heading)) {

                if (is_kitchen_ticket) {

                    mIminPrintUtils.setTextSize(35);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("** " + order_type_heading + " **" , 1);

                    printAndFeedPaper(5);
                }

            }
            // The table footer needs a non-empty table_number and is drawn below its own dashed
            // line, at size 35.
            if (print_structure.footer_table_number != null &&
                    print_structure.footer_table_number.visibility && is_kitchen_ticket && !Validators.isNullOrEmpty(order.table_number)) {

                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.setTextSize(3 * 10);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------", 1);
                printAndFeedPaper(5);

                mIminPrintUtils.setTextSize(35);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("Table No: " + order.table_number , 1);
                printAndFeedPaper(5);

            }
            if (print_structure.footer_order_number != null &&
                    print_structure.footer_order_number.visibility && is_kitchen_ticket) {
                // display_order_id is used first, then _id when it is non-zero. When neither is
                // available, no order number footer is printed.
                if (!Validators.isNullOrEmpty(order.display_order_id)) {

                    mIminPrintUtils.setTextSize(35);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("Order No: " + order.display_order_id, 1);
                    printAndFeedPaper(5);
                } else if (order._id != 0) {

                    mIminPrintUtils.setTextSize(35);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("Order No: " + order._id, 1);
                    printAndFeedPaper(5);
                }
            }
             // TO PRINT CUSTOMER NAME
            if (print_structure.header_customer_name != null &&
                    print_structure.header_customer_name.visibility && is_kitchen_ticket && (order.order_type_id.equalsIgnoreCase("2") || order.order_type_id.equalsIgnoreCase("5")) ) {

                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText(order.customer_name, 1);
                printAndFeedPaper(5);
            }

                /* print footer A */

            if (print_structure.footer.visibility) {
                // Footer lines are centred, plain and at size 25. footerA and footerB each print
                // only when they are non-empty, and only while the footer entry is visible.
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(false);
                if (!Validators.isNullOrEmpty(footerA)) {

                    mIminPrintUtils.printText(footerA, 1);
                    printAndFeedPaper(5);
                }

                /* print footer B */
                if (!Validators.isNullOrEmpty(footerB)) {

                    mIminPrintUtils.printText(footerB, 1);
                    printAndFeedPaper(5);
                }
            }

            // Customer tickets finish with MyApp's paymentLinkBitmap when one is set. It is read
            // at print time, so whatever bitmap is stored there at that moment prints on every
            // customer ticket.
            if (!is_kitchen_ticket) {
                // to print bitmap
                if (MyApp.getInstance().paymentLinkBitmap != null) {

                    mIminPrintUtils.printText( "\n", 0);
                    printAndFeedPaper(5);
                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.printSingleBitmap(MyApp.getInstance().paymentLinkBitmap, 2500);
                    printAndFeedPaper(5);
                }
            }

            // The closing feed calls the library's printAndFeedPaper directly with 3 rather than
            // through the wrapper, and then cuts the paper part-way.
            mIminPrintUtils.printText("\n\n" , 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();

        } catch (Exception e) {
            // Any failure, such as a null field in order or print_structure, is logged with its
            // stack trace. The ticket stops at that point with no cut.
            LogUtils.e("PRINT::", Log.getStackTraceString(e));
            System.out.println(e);

        }
    }

    /**
     * Prints one bold, centred dashed line at size 25 without a feed. The settings stay on the
     * handle, so the next section inherits them unless it calls setTextStyle.
     */
    public void printSeparator(){
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.setAlignment(1);
        mIminPrintUtils.printText("------------------------------------------------", 1);
    }

    /**
     * Feeds through the wrapper first, then applies size, bold and alignment. Only textStyle 2
     * turns bold on; the underline value 4 and the reverse value 8 from the layout loops print as
     * plain text, as does any other value.
     */
    public void setTextStyle(int textSize, int textStyle, int alignment){
        printAndFeedPaper(5);
        mIminPrintUtils.setTextSize(textSize);
        mIminPrintUtils.sethaveBold(textStyle==2);
        mIminPrintUtils.setAlignment(alignment);
    }

    /**
     * Prints a label and an amount as a three-column row with the same column arrays as the item
     * rows: an empty first column, the label, and the amount aligned right. It sets no size or
     * bold itself, so it inherits the current settings.
     */
    public  void setTotalView(String title, String price){
        String[] line = {"",title,price };

        int[] lineWeight = {0,8,2};
        int[] columnsAlignment = {0,0,2};
        int[] textLength = {26,26,26};
        mIminPrintUtils.printColumnsText(line,lineWeight,columnsAlignment,textLength);
    }

    /**
     * Prints a point-of-sale order by walking listPrintStructure in order, so the configured list
     * decides which sections appear and in what sequence. Sections whose key is missing never
     * print, and unknown keys print nothing. Each entry's style, size and alignment strings become
     * printer codes and are applied by setTextStyle before the section runs. Each entry's
     * separator flag adds a dashed line after a section that printed. isPrintingTotalDining gates
     * the amount rows, and ticket_header2 and ticket_footer print under the "footer" key.
     */
    public void printOrderEposFoodHubSeqeunce(ArrayList<PrintStyle> listPrintStructure, Bitmap tiffintomLogo, String
            title, String ticket_header, int headerAlignment, String dateTimeMode, boolean
            isPrintingTotalDining, Order orderDetail, PrintStructure
                                                      printStructure,
                                              String ticket_header2, String ticket_footer, String
                                                      orderTypeHeading, HashMap<String,
            String> settingMap, boolean isKitchenPrint) {
        // Looked up once. Inside the item loop, a "yes" value lets customer copies mark changes of
        // block.
        SiteSetting block_setting = MyApp.getInstance().findSetting("print_block_bill");
        // As in printOrderEpos, an empty order_type_id counts as 0, and a non-numeric value throws
        // before the try block, so the caller receives that exception.
        int order_type = Validators.isNullOrEmpty(orderDetail.order_type_id) ? 0 :
                Integer.parseInt(orderDetail.order_type_id);
        formatter.applyPattern("0.00");
        /****************************************dynamic sequence printing********************************************************/
        String orderDate = "", orderTime = "";
        try {
            // Date and time are computed once, before the loop, so the "order_date" and
            // "order_time" keys can use them in any position in the list.
            if (orderDetail.created_at.contains("Z")) {
                orderDate = CommonFunctions.formatUnknownDateTime(orderDetail.created_at,
                        Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy");
                orderTime = CommonFunctions.formatUnknownDateTime(orderDetail.created_at,
                        Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");
            } else {
                orderDate = CommonFunctions.formatUnknownDateTime(orderDetail.created_at,
                        Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy");
                orderTime = CommonFunctions.formatUnknownDateTime(orderDetail.created_at,
                        Constants.PHP_DATE_TIME_FORMAT, "hh:mm a");
            }
            for (int i = 0; i < listPrintStructure.size(); i++) {
                // Each entry's key, style, size and alignment must be non-null, because a switch
                // on a null String throws. The exception is caught below and ends the ticket
                // without a cut.
                String key = listPrintStructure.get(i).key;
                // Style codes: bold 2, underline 4, reverse 8
                int textType = 0;
                switch (listPrintStructure.get(i).style) {
                    case "bold":
                        textType = 2;
                        break;
                    case "underline":
                        textType = 4;
                        break;
                    case "reverse":
                        textType = 8;
                        break;
                }
                // Every configured size prints at 35, anything else at 25
                int textSize = 25;
                switch (listPrintStructure.get(i).size) {
                    case "size1":
                        textSize = 35;
                        break;
                    case "size2":
                        textSize = 35;
                        break;
                    case "size3":
                        textSize = 35;
                        break;
                }
                // Alignment codes: left 0, center 1, right 2
                int justification = 0;
                switch (listPrintStructure.get(i).alignment) {
                    case "center":
                        justification = 1;
                        break;
                    case "right":
                        justification = 2;
                        break;
                }
                // separator adds a dashed line after a section. all_separator places a line
                // between items instead and turns off block marks. block_name lets printBlockText
                // print a block's name instead of a dashed line. price chooses between priced
                // column rows and plain item lines.
                boolean separator = listPrintStructure.get(i).separator;
                boolean setting_all_separator = listPrintStructure.get(i).all_separator;
                boolean isBlockShow = listPrintStructure.get(i).block_name;
                boolean isPriceShowInPrinting = listPrintStructure.get(i).price;
                // Applied for every entry, even for keys that end up printing nothing. Because
                // setTextStyle feeds first, each entry also adds one feed call.
                setTextStyle(textSize, textType, justification);
                switch (key) {
                    case "logo":
                        // The configured alignment is replaced by centring for the bitmap. A null
                        // logo prints nothing, not even the separator.
                        if (tiffintomLogo != null) {
                            mIminPrintUtils.setAlignment(0);
                            mIminPrintUtils.setAlignment(1);
                            mIminPrintUtils.printSingleBitmap(tiffintomLogo, 2500);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "ticket_header":
                        setTextStyle(textSize, textType, justification);
                        // Printed on customer tickets only. Header lines are split and
                        // right-justified to 35 characters when headerAlignment is 2 or more, the
                        // same as in printOrderEpos.
                        if (!isKitchenPrint) {
                            if (headerAlignment < 2) {
                                mIminPrintUtils.printText(ticket_header, 1);
                            } else {
                                for (String line :
                                        ticket_header.split("\n")) {
                                    mIminPrintUtils.printText(padLeftSpace(line, 35), 1);
                                }
                            }
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "header_order_type":
                        // Kitchen slips only. Unlike printOrderEpos, the heading prints without
                        // the "** **" wrapping and with the entry's own style.
                        if (isKitchenPrint) {
                            if (!Validators.isNullOrEmpty(orderTypeHeading)) {
                                setTextStyle(textSize, textType, justification);
                                mIminPrintUtils.printText("" + orderTypeHeading, 1);
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;
                    case "header_customer_name":
                        if (isKitchenPrint) {
                            // Kitchen slips for order types "2" and "5". order_type_id must be
                            // non-null here, because equalsIgnoreCase is called on it.
                            if (orderDetail.order_type_id.equalsIgnoreCase("2") || orderDetail.order_type_id.equalsIgnoreCase("5")) {
                                setTextStyle(textSize, textType, justification);
                                mIminPrintUtils.printText(orderDetail.customer_name, 1);
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;
                    case "title":
                        if (isKitchenPrint) {
                            if (!Validators.isNullOrEmpty(title)) {
                                setTextStyle(textSize, textType, justification);
                                mIminPrintUtils.printText("" + title,
                                        1);
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;
                    case "order_no":
                        // Printed on both kinds of copy. display_order_id is used when set,
                        // otherwise _id.
                        setTextStyle(textSize, textType, justification);
                        if (Validators.isNullOrEmpty(orderDetail.display_order_id)) {
                            mIminPrintUtils.printText("Order No: " + orderDetail._id,
                                    1);
                        } else {
                            mIminPrintUtils.printText("Order No: " + orderDetail.display_order_id,
                                    1);
                        }
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "table_no":
                        // Table number and diner count are separate keys here, and each prints
                        // only for order type 1.
                        if (order_type == 1) {
                            setTextStyle(textSize, textType, justification);
                            mIminPrintUtils.printText("Table No: " + orderDetail.table_number,
                                    1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "no_of_diners":
                        if (order_type == 1) {
                            setTextStyle(textSize, textType, justification);
                            mIminPrintUtils.printText("Diner: " + orderDetail.no_guest,
                                    1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "order_date":
                        if (!Validators.isNullOrEmpty(orderDate)) {
                            setTextStyle(textSize, textType, justification);
                            // A date entry adds the time on the same line when
                            // printStructure.order_time is present and visible. The "order_time"
                            // key below prints only when printStructure.order_date exists but is
                            // hidden, so the time never appears twice.
                            if (printStructure.order_time != null) {
                                if (printStructure.order_time.visibility) {
                                    mIminPrintUtils.printText("Date :" + orderDate + "  Time :" + orderTime,
                                            1);
                                } else {
                                    mIminPrintUtils.printText("Date :" + orderDate + " ",
                                            1);
                                }
                            } else {
                                mIminPrintUtils.printText("Date :" + orderDate + " ",
                                        1);
                            }
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "order_time":
                        if (printStructure.order_date != null) {
                            if (!printStructure.order_date.visibility) {
                                setTextStyle(textSize, textType, justification);
                                mIminPrintUtils.printText("Time :" + orderTime, 1);
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;
                    case "items_header":
                        // Order types above 1 on customer tickets get an "Order Type" line first,
                        // at a fixed size 25, left-aligned, with a separator. The configured style
                        // is then applied again for the column caption.
                        if (order_type > 1 && !isKitchenPrint) {
                            mIminPrintUtils.setAlignment(0);
                            mIminPrintUtils.setTextSize(25);
                            mIminPrintUtils.sethaveBold(false);
                            mIminPrintUtils.printText("Order Type: " + orderDetail.order_type, 1);
                            printSeparator();
                        }
                        setTextStyle(textSize, textType, justification);
                        mIminPrintUtils.printText("Qty  Name",
                                1);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "items":
                        // items accumulates the line to print for the current item. prev_block_id
                        // and misc_prev_item hold the previous item's block and misc flag, and inx
                        // counts the items reached so far.
                        String items = "";
                        String prev_block_id = null;
                        int inx = 0;
                        boolean misc_prev_item = false;
                        for (OrderItem orderItem : orderDetail.order_items) {
                            inx++;
                            String productName;
                            if (isKitchenPrint && !Validators.isNullOrEmpty(orderItem.product_short_name)) {
                                productName = orderItem.product_short_name;
                            } else {
                                productName = orderItem.product_name;
                            }
                            // Kitchen slips use the sent-to-kitchen quantity and fall back to the
                            // full quantity when it is 0. The quantity then gains an "x", so "2"
                            // becomes "2x " and "1000" becomes "1000x".
                            String qty_str = isKitchenPrint ? String.valueOf(orderItem.sent_to_kitchen_quantity_for_local_use == 0 ? orderItem.quantity :
                                    orderItem.sent_to_kitchen_quantity_for_local_use) : String.valueOf(orderItem.quantity);
                            if (qty_str.length() <= 1) {
                                qty_str = qty_str + "x ";
                            } else if (qty_str.length() <= 2) {
                                qty_str = qty_str + "x ";
                            } else if (qty_str.length() <= 3) {
                                qty_str = qty_str + "x ";
                            } else if (qty_str.length() <= 4) {
                                qty_str = qty_str + "x";
                            }
                            String str1 = null;
                            // Same 8-character padding as elsewhere, applied to the item total
                            // minus addons. So 10.5 is formatted as "10.50" and padded to "
                            // 10.50".
                            if (String.valueOf(formatter.format(orderItem.total - orderItem.addons_price)).length() <= 7 && String.valueOf(formatter.format(orderItem.total - orderItem.addons_price)).length() > 2) {
                                if (String.valueOf(formatter.format(orderItem.total - orderItem.addons_price)).length() == 4) {
                                    str1 = "    " + formatter.format(orderItem.total - orderItem.addons_price);
                                }

                                if (String.valueOf(formatter.format(orderItem.total - orderItem.addons_price)).length() == 5) {
                                    str1 = "   " + formatter.format(orderItem.total - orderItem.addons_price);
                                }

                                if (String.valueOf(formatter.format(orderItem.total - orderItem.addons_price)).length() == 6) {
                                    str1 = "  " + formatter.format(orderItem.total - orderItem.addons_price);
                                }

                                if (String.valueOf(formatter.format(orderItem.total - orderItem.addons_price)).length() == 7) {
                                    str1 = " " + formatter.format(orderItem.total - orderItem.addons_price);
                                }

                            } else {
                                str1 = formatter.format(orderItem.total - orderItem.addons_price);
                            }
                            String items_str = str1;
                            setTextStyle(textSize, textType, justification);
                            // When the entry hides prices, the quantity and name are kept in items
                            // and printed after the block mark. When it shows prices, the row
                            // prints at once with printColumnsText, before the block check.
                            items_str = isPriceShowInPrinting ? items_str : "";
                            String[] texts = { "",
                                    qty_str + productName,
                                    items_str};
                            int[] styles = { 0,
                                    8,
                                    2 };
                            int[] alignment = { 0,
                                    0,
                                    2 };
                            int[] widths = { 26, 26, 26 };
                            items = "";
                            if (!isPriceShowInPrinting) {
                                items += qty_str + productName;
                            } else {
                                mIminPrintUtils.printColumnsText(texts, styles, alignment, widths);
                                printAndFeedPaper(5);
                            }
                            // Block name print
                            if (!setting_all_separator) {
                                if (prev_block_id != null) {
                                    if (!prev_block_id.equalsIgnoreCase(orderItem.block_id)) {
                                        if (!isKitchenPrint) {
                                            if (block_setting != null) {
                                                if (block_setting.value != null) {
                                                    if (block_setting.value.equalsIgnoreCase("yes"))
                                                        printBlockText(orderItem, isBlockShow);
                                                }
                                            }
                                        } else
                                            printBlockText(orderItem, isBlockShow);
                                    }
                                } else {
                                    if (misc_prev_item) {
                                        if (!orderItem.misc && isKitchenPrint) {
                                            printBlockText(orderItem, isBlockShow);
                                        }
                                    }
                                }
                            }

                            if (!isPriceShowInPrinting) {
                                mIminPrintUtils.printText(items,
                                        1);
                                printAndFeedPaper(5);
                            }

                            // Product Instruction Print
                            if (!Validators.isNullOrEmpty(orderItem.special_instruction)) {
                                items = "  Instruction: " + orderItem.special_instruction;
                                mIminPrintUtils.printText(items,
                                        1);
                                printAndFeedPaper(5);
                            }

                            // Addon Items Print Line By Line
                            if (!orderItem.order_item_addons.isEmpty()) {
                                items = "";
                                int subStyleType = 0;
                                // The addon style comes from printStructure.items_subaddon, not
                                // from the list entry, and is applied once before the addon loop.
                                // items_subaddon and its style, size and alignment must be
                                // non-null whenever an item has addons.
                                switch (printStructure.items_subaddon.style) {
                                    case "bold":
                                        subStyleType = 2;
                                        break;
                                    case "underline":
                                        subStyleType = 4;
                                        break;
                                    case "reverse":
                                        subStyleType = 8;
                                        break;
                                }
                                int subTextSize = 25;
                                switch (printStructure.items_subaddon.size) {
                                    case "size1":
                                        subTextSize = 35;
                                        break;
                                    case "size2":
                                        subTextSize = 35;
                                        break;
                                    case "size3":
                                        subTextSize = 35;
                                        break;
                                }
                                int subJustification = 0;
                                switch (printStructure.items_subaddon.alignment) {
                                    case "center":
                                        subJustification = 1;
                                        break;
                                    case "right":
                                        subJustification = 2;
                                        break;
                                }
                                // The "Choose Your Base:" caption depends on items_subaddon
                                // visibility, but the addons themselves print either way.
                                if (printStructure.items_subaddon.visibility) {
                                    setTextStyle(subTextSize, subStyleType, subJustification);
                                    mIminPrintUtils.printText("Choose Your Base:",
                                            1);
                                    printAndFeedPaper(5);
                                }
                                setTextStyle(subTextSize, subStyleType, subJustification);
                                for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                                    List<Addon> addonSubAddon = MyApp.getInstance().appDatabase.addonDao().list(orderItemAddon.addon_id);
                                    // Same sub-addon rule as printOrderEpos: addons that have rows
                                    // in the local addon table print only while the sub-addon
                                    // switch is on.
                                    if (addonSubAddon.size() <= 0 || MyApp.getInstance().getSubAddonStatus()) {
                                        items = "";
                                        // Customer copies with a positive price and total get a
                                        // priced line. The quantity prefix is "-" followed by the
                                        // quantity and "x", so 1 becomes "-1x " and 12 becomes
                                        // "-12x ". Name and price are then padded to the 40, 39 or
                                        // 38 width chosen by the price length, as for items.
                                        if (!isKitchenPrint && orderItemAddon.price > 0 && orderItemAddon.total > 0) {
                                            String str = null;
                                            if (String.valueOf(formatter.format(orderItemAddon.total)).length() <= 7 && String.valueOf(formatter.format(orderItemAddon.total)).length() > 2) {

                                                if (String.valueOf(formatter.format(orderItemAddon.total)).length() == 4) {
                                                    str = "    " + formatter.format(orderItemAddon.total);
                                                }

                                                if (String.valueOf(formatter.format(orderItemAddon.total)).length() == 5) {
                                                    str = "   " + formatter.format(orderItemAddon.total);
                                                }

                                                if (String.valueOf(formatter.format(orderItemAddon.total)).length() == 6) {
                                                    str = "  " + formatter.format(orderItemAddon.total);
                                                }

                                                if (String.valueOf(formatter.format(orderItemAddon.total)).length() == 7) {
                                                    str = " " + formatter.format(orderItemAddon.total);
                                                }

                                            } else {
                                                str = formatter.format(orderItemAddon.total);
                                            }

                                            String addons_name = orderItemAddon.addon_name;
                                            String addon_price = isKitchenPrint ? "" : str;
                                            String addon_quantity = "-" + orderItemAddon.quantity;
                                            if (addon_quantity.length() <= 1) {
                                                addon_quantity = addon_quantity + "x ";
                                            } else if (addon_quantity.length() <= 2) {
                                                addon_quantity = addon_quantity + "x ";
                                            } else if (addon_quantity.length() <= 3) {
                                                addon_quantity = addon_quantity + "x ";
                                            } else if (addon_quantity.length() <= 4) {
                                                addon_quantity = addon_quantity + "x";
                                            }

                                            if (isKitchenPrint)
                                                items += (addon_quantity + addons_name);
                                            else if (String.valueOf(formatter.format(orderItemAddon.total)).length() == 3)
                                                items += getProductNameWithPad(addon_quantity + addons_name, addon_price, 40);
                                            else if (String.valueOf(formatter.format(orderItemAddon.total)).length() <= 8 && String.valueOf(formatter.format(orderItemAddon.total)).length() >= 4)
                                                items += getProductNameWithPad(addon_quantity + addons_name, addon_price, 39);
                                            else
                                                items += getProductNameWithPad(addon_quantity + addons_name, addon_price, 38);

                                        } else if (orderItemAddon.quantity > 1) {
                                            items = "- " + orderItemAddon.quantity + "x " + orderItemAddon.addon_name + "\n";
                                        } else if (addonSubAddon.size() > 0 && MyApp.getInstance().getSubAddonStatus()) {
                                            items = orderItemAddon.addon_name + "\n";
                                        } else {
                                            items = "- 1x " + orderItemAddon.addon_name + "\n";
                                        }
                                        mIminPrintUtils.printText(items,
                                                1);
                                        printAndFeedPaper(5);
                                    }
                                }
                            }

                            // Order Item Ingredient Print Line By Line
                            for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                                // Same ingredient wording as printOrderEpos: "with" adds an indent
                                // and the quantity, "without" adds an indent, and when both flags
                                // are set the indents stack.
                                String ingredient_name = orderItemIngredient.ingredient_name;
                                if (orderItemIngredient.with)
                                    ingredient_name = "  " + orderItemIngredient.quantity + " " + ingredient_name;
                                if (orderItemIngredient.without)
                                    ingredient_name = "  " + ingredient_name;
                                items = ingredient_name + "\n";
                                mIminPrintUtils.printText(items,
                                        1);
                                printAndFeedPaper(5);
                            }

                            // Recorded after the item so the next item's block check compares
                            // against it.
                            misc_prev_item = orderItem.misc;
                            prev_block_id = orderItem.block_id;

                            // All Items Single Separator
                            if (setting_all_separator && orderDetail.order_items.size() > inx)
                                printSeparator();
                        }
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "subtotal":
                    case "gratuity":
                    case "delivery_charge":
                    case "service_charge":
                    case "grand_total":
                    case "due_amount":
                    case "discount":
                        // Every amount key shares this branch and prints only when
                        // isPrintingTotalDining is true. Gratuity, discount, total, service charge
                        // and delivery charge leave the amount empty when it is not above zero,
                        // and their row and separator are then skipped. Subtotal always prints.
                        // due_amount prints under the label "CHANGE", and only when it is above
                        // zero.
                        if (isPrintingTotalDining) {
                            setTextStyle(textSize, textType, justification);
                            String total_amount = "", total_description = "";
                            if (key.equalsIgnoreCase("gratuity")) {
                                if (orderDetail.gratuity > 0) {
                                    total_amount = MyApp.df.format((orderDetail.gratuity));
                                }
                                total_description = "GRATUITY";
                            } else if (key.equalsIgnoreCase("discount")) {
                                if (orderDetail.discount > 0) {
                                    total_amount = MyApp.df.format((orderDetail.discount));
                                }
                                total_description = "DISCOUNT";
                            } else if (key.equalsIgnoreCase("grand_total")) {
                                if (orderDetail.total > 0) {
                                    total_amount = MyApp.df.format((orderDetail.total));
                                }
                                total_description = "TOTAL";
                            } else if (key.equalsIgnoreCase("service_charge")) {
                                if (orderDetail.service_charge > 0) {
                                    total_amount = MyApp.df.format((orderDetail.service_charge));
                                }
                                total_description = "SERVICE CHARGE";
                            } else if (key.equalsIgnoreCase("delivery_charge")) {
                                if (orderDetail.delivery_charge > 0) {
                                    total_amount = MyApp.df.format((orderDetail.delivery_charge));
                                }
                                total_description = "DELIVERY CHARGE";
                            } else if (key.equalsIgnoreCase("subtotal")) {
                                total_amount = MyApp.df.format(orderDetail.sub_total);
                                total_description = "SUB TOTAL";
                            } else if (key.equalsIgnoreCase("due_amount")) {
                                if (orderDetail.due_amount > 0) {
                                    total_amount = MyApp.df.format((orderDetail.due_amount));
                                    total_description = "CHANGE";
                                }
                            } else {
                                total_description = "";
                                total_amount = "";
                            }
                            if (!Validators.isNullOrEmpty(total_amount)) {
                                String str = null;
                                // The MyApp.df text is left-padded to 8 characters when it is 4 to
                                // 7 long, so "5.00" prints as "    5.00" in the right-aligned
                                // column.
                                if (total_amount.length() <= 7 && total_amount.length() > 2) {

                                    if (total_amount.length() == 4) {
                                        str = "    " + total_amount;
                                    }

                                    if (total_amount.length() == 5) {
                                        str = "   " + total_amount;
                                    }

                                    if (total_amount.length() == 6) {
                                        str = "  " + total_amount;
                                    }

                                    if (total_amount.length() == 7) {
                                        str = " " + total_amount;
                                    }

                                } else {
                                    str = total_amount;
                                }
                                String[] texts = { "",
                                        total_description,
                                        str};
                                int[] styles = { 0,
                                        8,
                                        2 };
                                int[] alignment = { 0,
                                        0,
                                        2 };
                                int[] widths = { 26, 26, 26 };
                                mIminPrintUtils.printColumnsText(texts, styles, alignment, widths);

                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;
                    case "payment_detail_header":
                        /**
                         *Payment Detail
                         */
                        setTextStyle(textSize, textType, justification);
                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.sethaveBold(false);
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.printText("Payment Details: " + MyApp.df.format(orderDetail.total),
                                1);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "order_payments":
                        // One line per payment, worded as in printOrderEpos, with each line forced
                        // to centred, bold, size 25. The entry's separator follows after the last
                        // payment.
                        if (orderDetail.order_payments != null && orderDetail.order_payments.size() > 0) {
                            setTextStyle(textSize, textType, justification);
                            for (OrderPayment orderPayment : orderDetail.order_payments) {
                                items = "";
                                if (orderPayment.payment_method_name.equalsIgnoreCase("cash")) {
                                    items = settingMap.get("cash_payment_type") + " Payment : " + MyApp.df.format(orderPayment.amount) + "\n";
                                } else if (orderPayment.payment_method_name.equalsIgnoreCase("Voucher")) {
                                    items = "Paid Via Voucher: " + MyApp.df.format(orderPayment.amount) + "\n";
                                } else {
                                    items = settingMap.get("card_payment_type") + " Payment : " + MyApp.df.format(orderPayment.amount) + "\n";
                                }
                                mIminPrintUtils.setAlignment(1);
                                mIminPrintUtils.setTextSize(25);
                                mIminPrintUtils.sethaveBold(true);
                                mIminPrintUtils.printText(items,
                                        1);
                            }
                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "serve_by":
                        // The user name is read from preferences at print time. The entry's style
                        // applies to it.
                        setTextStyle(textSize, textType, justification);
                        mIminPrintUtils.printText("Served By: " + MyApp.getInstance()
                                .myPreferences.getLoggedInUser().username,
                                1);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "customer_detail":
                        // Unlike printOrderEpos, the name and number print without labels, and the
                        // order-type-3 address comes from formatAddress. The separator needs both
                        // the entry flag and at least one of name, number or address to be
                        // non-empty.
                        String address = "";
                        if (!Validators.isNullOrEmpty(orderDetail.customer_name)) {
                            mIminPrintUtils.setTextSize(25);
                            mIminPrintUtils.sethaveBold(false);
                            mIminPrintUtils.printText("" + orderDetail.customer_name, 1);
                        }
                        if (order_type == 3) {
                            address = formatAddress(orderDetail);
                            mIminPrintUtils.printText(address, 1);
                        }
                        if (orderDetail.customer != null && !Validators.isNullOrEmpty(orderDetail.customer.mobile)) {
                            mIminPrintUtils.printText("" + orderDetail.customer.mobile, 1);
                        }
                        if (!(Validators.isNullOrEmpty(orderDetail.customer_name)
                                && (orderDetail.customer == null || Validators.isNullOrEmpty(orderDetail.customer.mobile))
                                && Validators.isNullOrEmpty(address))) {
                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "payment_status":
                        // Called with true, so the line is the configured title in upper case with
                        // no "Payment Status:" prefix.
                        items = printPaymentStatus(true, orderDetail, settingMap);
                        mIminPrintUtils.printText(items,
                                1);
                        if (separator)
                            printSeparator();
                        break;
                    case "order_comment":
                        // Empty comments print nothing. The comment appears on both kinds of copy
                        // with the entry's style.
                        if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                            mIminPrintUtils.printText("Comment: " + orderDetail.comment,
                                    1);
                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "footer":
                        // ticket_header2 prints first and ticket_footer second. The separator
                        // follows only when ticket_footer was printed.
                        if (!Validators.isNullOrEmpty(ticket_header2)) {
                            mIminPrintUtils.printText(ticket_header2,
                                    1);
                        }
                        if (!Validators.isNullOrEmpty(ticket_footer)) {
                            mIminPrintUtils.printText(ticket_footer,
                                    1);
                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "footer_order_type":
                        // The order-type footer repeats the heading on kitchen slips only, without
                        // the "** **" wrapping.
                        if (!Validators.isNullOrEmpty(orderTypeHeading) && isKitchenPrint) {
                            mIminPrintUtils.printText("" + orderTypeHeading,
                                    1);
                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "footer_table_number":
                        if (!Validators.isNullOrEmpty(orderDetail.table_number) && isKitchenPrint) {
                            mIminPrintUtils.printText("Table No: " + orderDetail.table_number,
                                    1);
                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "footer_order_number":
                        // display_order_id first, then a non-zero _id, and only on kitchen slips.
                        // This key never adds a separator.
                        if (!Validators.isNullOrEmpty(orderDetail.display_order_id) && isKitchenPrint) {
                            mIminPrintUtils.printText("Order No: " + orderDetail.display_order_id,
                                    1);
                        } else if (orderDetail._id != 0 && isKitchenPrint) {
                            mIminPrintUtils.printText("Order No: " + orderDetail._id,
                                    1);
                        }
                        break;
                }
            }

            // Same payment-link bitmap as printOrderEpos, printed only on customer tickets and
            // read from MyApp at print time.
            if (!isKitchenPrint) {
                if (MyApp.getInstance().paymentLinkBitmap != null) {
                    mIminPrintUtils.printText("\n", 0);
                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.printSingleBitmap(MyApp.getInstance().paymentLinkBitmap, 2500);
                }
            }

            // The run closes with a feed of 3 through the library and a partial cut.
            mIminPrintUtils.printText("\n\n",
                    1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();
        } catch (Exception e) {
            LogUtils.e("PRINT::", Log.getStackTraceString(e));
            System.out.println(e);
        }
    }


    /**
     * Marks a change of block in the item list. When the item has no block_name, or names are
     * turned off for the entry, it prints a bold dashed line at size 30. Otherwise it prints
     * MyApp.getBlockText(48, block_name) with a newline. Alignment is centred in both cases.
     * Errors are printed and swallowed here, so a bad block entry never stops the ticket.
     */
    private void printBlockText(OrderItem orderItem, boolean isBlockShow) {
        try {
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            if (Validators.isNullOrEmpty(orderItem.block_name) || !isBlockShow) {
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------",
                        1);
            } else {
                mIminPrintUtils.printText(MyApp.getInstance()
                        .getBlockText(48, orderItem.block_name) + "\n",
                        1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds at most two lines: house_no, a space and street, or street alone when house_no is
     * empty; then a newline, city, a space and postcode. The postcode is left out when city is
     * empty, and a null customer gives an empty string.
     */
    private String formatAddress(Order orderDetail) {
        String address = "";
        if (orderDetail.customer != null) {
            if (Validators.isNullOrEmpty(orderDetail.customer.house_no))
                address = orderDetail.customer.street + "\n";
            else
                address = orderDetail.customer.house_no + " " + orderDetail.customer.street + "\n";

            if (!Validators.isNullOrEmpty(orderDetail.customer.city)) {
                address = address + orderDetail.customer.city;
                if (!Validators.isNullOrEmpty(orderDetail.customer.postcode)) {
                    address = address + " " + orderDetail.customer.postcode;
                }
            }
        }
        return address;
    }


    private String formatTotal(float paperSize, String placeholder, String value) {
        int totalLength = paperSize == 0 ? 39 : 27;
        int placeholderLength = placeholder.length();
        int valueLength = value.length();
        int paddingLength = totalLength - (placeholderLength + valueLength);
        StringBuilder builder = new StringBuilder(placeholder);

        for (int i = 0; i < paddingLength; i++) {
            builder.append(" ");
        }

        builder.append(value);
        return builder.toString();
    }

    /**
     * Prints a point-of-sale order in a fixed layout with no feed calls between lines, choosing
     * sections from PrintStructure entries. Kitchen copies print the order-type heading, the table
     * number, the order number and the customer name near the top as well as at the end. When the
     * structure has no order_no, or no table_no and no_of_diners entries, tableNumberOrderIdMode
     * decides what prints instead. The order-type heading text comes from selected_category_name.
     * Exceptions are logged and end the ticket without a cut.
     */
    public void printOrderEposNew(Bitmap bitmap, String title, String ticket_header, int headerAlignment, String tableNumberOrderIdMode, String dateTimeMode, Order print,
                                  PrintStructure printStructure, boolean printTotalInPrint, String footerA, String footerB,
                                  String selected_category_name, HashMap<String, String> settingMap, boolean kitchenCopy, boolean openDrawer, MyPreferences preferences) {
        // Looked up once. A "yes" value only chooses size 30 for block separators on customer
        // copies.
        SiteSetting isBlockNameAtCenter = MyApp.getInstance().findSetting("print_block_bill");

        int isTiffin = 0;
        // An empty order_type_id leaves isTiffin at 0. A non-numeric value throws here, before the
        // try block, and reaches the caller.
        if (!Validators.isNullOrEmpty(print.order_type_id))
            isTiffin = Integer.parseInt(print.order_type_id);
        formatter.applyPattern("0.00");

        try {


            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setAlignment(0);

            // The logo needs a bitmap and a visible logo entry, and it is printed centred.
            if (bitmap != null && printStructure.logo != null && printStructure.logo.visibility) {
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printSingleBitmap(bitmap, 2500);
            }

            // Customer copies get the shop header, either as one block or split into lines
            // right-justified to 35 characters when headerAlignment is 2 or more.
            if (!kitchenCopy) {

                if (headerAlignment < 2) {
                    mIminPrintUtils.printText(ticket_header, 1);
                } else {
                    String[] header = ticket_header.split("\n");
                    for (String split : header) {
                        mIminPrintUtils.printText(padLeftSpace(split, 35), 1);
                    }
                }
            }

            // Kitchen copies print their identifying lines at the top of the slip: heading, table,
            // order number and customer name. Each one depends on its own structure entry.
            if (kitchenCopy) {
                if (printStructure.header_order_type.visibility && kitchenCopy) {
                    switch (printStructure.header_order_type.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.header_order_type.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.header_order_type.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    // The heading prints as "** name **" in bold size 35, centred, and only when
                    // selected_category_name is non-empty.
                    if (!Validators.isNullOrEmpty(selected_category_name)) {
                        mIminPrintUtils.setTextSize(35);


                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.printText("** " + selected_category_name + " **", 1);

                    }
                }

                if (printStructure.footer_table_number != null && printStructure.footer_table_number.visibility && kitchenCopy) {
                    switch (printStructure.footer_table_number.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.footer_table_number.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.footer_table_number.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }


                    // The table number is printed below a dashed line, in bold size 35, and only
                    // when it is non-empty.
                    if (!Validators.isNullOrEmpty(print.table_number)) {

                        mIminPrintUtils.setTextSize(30);
                        mIminPrintUtils.setAlignment(1);

                        mIminPrintUtils.sethaveBold(true);

                        mIminPrintUtils.printText("------------------------------------------------", 1);
                        mIminPrintUtils.setTextSize(35);
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText("Table No: " + print.table_number, 1);
                    }

                }

                if (printStructure.footer_order_number != null && printStructure.footer_order_number.visibility && kitchenCopy) {
                    switch (printStructure.footer_order_number.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.footer_order_number.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.footer_order_number.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    // display_order_id is preferred, otherwise a non-zero _id. Nothing prints when
                    // both are missing.
                    if (!Validators.isNullOrEmpty(print.display_order_id)) {

                        mIminPrintUtils.setTextSize(35);
                        mIminPrintUtils.setAlignment(1);

                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText("Order No: " + print.display_order_id, 1);
                    } else if (print._id != 0) {

                        mIminPrintUtils.setTextSize(35);
                        mIminPrintUtils.setAlignment(1);

                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText("Order No: " + print._id, 1);
                    }
                }

                if (printStructure.header_customer_name != null && printStructure.header_customer_name.visibility && kitchenCopy) {
                    switch (printStructure.header_customer_name.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.header_customer_name.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.header_customer_name.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    // Only order type "2" prints the customer name here, whereas printOrderEpos
                    // also accepts "5". order_type_id must be non-null.
                    if (print.order_type_id.equalsIgnoreCase("2")) {

                        if (!Validators.isNullOrEmpty(print.customer_name)) {

                            mIminPrintUtils.setTextSize(25);

                            mIminPrintUtils.setAlignment(1);

                            mIminPrintUtils.sethaveBold(false);
                            mIminPrintUtils.printText(print.customer_name, 1);
                        }
                    }


                }


            }

            // This dashed line always prints, separating the header area from the order details.
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);

            mIminPrintUtils.sethaveBold(true);

            mIminPrintUtils.printText("------------------------------------------------", 1);

            if (printStructure.title.visibility) {
                switch (printStructure.title.style) {
                    case "reverse":
                        break;
                    case "bold":
                        break;
                    case "default":
                        break;
                    case "underline":
                        break;
                }
                switch (printStructure.title.size) {
                    case "size0":
                        break;
                    case "size1":
                        break;
                    case "size2":
                        break;
                    case "size3":
                        break;
                }
                switch (printStructure.title.alignment) {
                    case "center":
                        break;
                    case "left":
                        break;
                    case "right":
                        break;
                }

                // The title prints on both kinds of copy, between blank lines, followed by its own
                // separator. An empty title prints nothing.
                if (!Validators.isNullOrEmpty(title)) {

                    mIminPrintUtils.setTextSize(25);

                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.setAlignment(1);

                    mIminPrintUtils.printText("\n" + title + "\n", 1);

                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.setAlignment(1);

                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.printText("------------------------------------------------", 1);
                }

            }

            String order_id = null;


            // The order_no entry decides the order line when it exists. When it is null,
            // tableNumberOrderIdMode is used instead: "order_number" or "both" (any case) prints
            // the id, and any other mode passes an empty string to printText.
            if (printStructure.order_no != null) {

                if (printStructure.order_no.visibility) {
                    switch (printStructure.order_no.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.order_no.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.order_no.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }
                    // Labelled "Order ID:", unlike the "Order No:" used in printOrderEpos. On
                    // kitchen copies the separator after it switches to size 30.
                    order_id = Validators.isNullOrEmpty(print.display_order_id) ? "Order ID: " + print._id : "Order ID: " + print.display_order_id;
                    mIminPrintUtils.setTextSize(35);

                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.printText(order_id, 1);
                    if (kitchenCopy) {
                        mIminPrintUtils.setTextSize(30);

                    }
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("------------------------------------------------", 1);
                }
            } else if (tableNumberOrderIdMode != null) {

                order_id = "";
                if (tableNumberOrderIdMode.equalsIgnoreCase("order_number") || tableNumberOrderIdMode.equalsIgnoreCase("both")) {
                    order_id = Validators.isNullOrEmpty(print.display_order_id) ? "Order ID: " + print._id : "Order ID: " + print.display_order_id;
                }


                mIminPrintUtils.setTextSize(35);

                mIminPrintUtils.sethaveBold(true);

                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printText(order_id, 1);
            }


            if (printStructure.table_no != null && printStructure.no_of_diners != null) {

                // Both table_no and no_of_diners must be visible, and the order type must be 1.
                // The table and diner count then print as two bold size-35 lines followed by a
                // separator.
                if (printStructure.table_no.visibility && printStructure.no_of_diners.visibility && isTiffin == 1) {
                    switch (printStructure.table_no.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.table_no.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.table_no.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }
                    mIminPrintUtils.setTextSize(35);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.printText("Table No: " + print.table_number, 1);

                    switch (printStructure.no_of_diners.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.no_of_diners.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.no_of_diners.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.printText("Diner: " + print.no_guest, 1);

                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("------------------------------------------------", 1);
                }
            } else if (tableNumberOrderIdMode != null) {
                // With no structure entries for table and diners, mode "table_number" or "both"
                // builds a combined line for order type 1, and mode "none" clears it. Any
                // non-empty mode then prints the result with dashed lines: above and below when
                // title is non-empty, below only when it is not.
                String tables = "";
                if (isTiffin == 1) {
                    if (tableNumberOrderIdMode.equalsIgnoreCase("table_number") || tableNumberOrderIdMode.equalsIgnoreCase("both")) {
                        tables = "Table No: " + print.table_number + " Diner: " + print.no_guest;
                    }
                }
                if (tableNumberOrderIdMode.equalsIgnoreCase("none")) {
                    tables = "";
                }
                // A non-empty mode always prints something. For mode "order_number", or for an
                // order type other than 1, only the dashed lines around an empty line come out.
                if (tableNumberOrderIdMode.length() > 0) {
                    mIminPrintUtils.sethaveBold(true);
                    if (!Validators.isNullOrEmpty(title)) {
                        tables = "\n------------------------------------------------\n" + tables + "\n------------------------------------------------\n";
                    } else {
                        tables = tables + "\n------------------------------------------------\n";
                    }
                    mIminPrintUtils.setTextSize(35);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.printText(tables, 1);
                }
            }


            String orderDate;
            String orderTime;
            // Same date and time parsing as the other layouts. created_at must be non-null and is
            // read inside the try block, so a failure here is logged.
            if (print.created_at.contains("Z")) {
                orderDate = CommonFunctions.formatUnknownDateTime(print.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy");
                orderTime = CommonFunctions.formatUnknownDateTime(print.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");
            } else {
                orderDate = CommonFunctions.formatUnknownDateTime(print.created_at, Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy");
                orderTime = CommonFunctions.formatUnknownDateTime(print.created_at, Constants.PHP_DATE_TIME_FORMAT, "hh:mm a");

            }

            if (printStructure.order_date != null) {
                if (printStructure.order_date.visibility) {
                    switch (printStructure.order_date.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.order_date.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.order_date.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    // When the time is also visible, only the date prints here and the time block
                    // below adds the separator. Otherwise this block closes with its own
                    // separator.
                    if (!Validators.isNullOrEmpty(orderDate)) {
                        if (printStructure.order_time != null && printStructure.order_time.visibility) {
                            mIminPrintUtils.printText("Date :" + orderDate + " ", 1);
                        } else {
                            mIminPrintUtils.printText("Date :" + orderDate + " ", 1);
                            mIminPrintUtils.setTextSize(30);
                            mIminPrintUtils.setAlignment(1);

                            mIminPrintUtils.sethaveBold(true);

                            mIminPrintUtils.printText("------------------------------------------------", 1);
                        }
                    }
                }
            }

            if (printStructure.order_time != null) {
                if (printStructure.order_time.visibility) {
                    switch (printStructure.order_time.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.order_time.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.order_time.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    // The time needs a present, visible order_time entry and a non-empty formatted
                    // time. It prints on its own line followed by a separator.
                    if (!Validators.isNullOrEmpty(orderTime)) {
                        mIminPrintUtils.setAlignment(0);
                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.sethaveBold(false);
                        String time = "Time :" + orderTime;
                        mIminPrintUtils.printText(time, 1);

                        mIminPrintUtils.setTextSize(30);
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText("------------------------------------------------", 1);
                    }
                }
            }

            // Order types above 1 get an "Order Type" line, and only on customer copies.
            if (isTiffin > 1) {
                if (!kitchenCopy) {
                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.printText("Order Type: " + print.order_type, 1);
                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("------------------------------------------------", 1);
                }
            }

            if (printStructure.items_header.visibility) {
                switch (printStructure.items_header.style) {
                    case "reverse":
                        break;
                    case "bold":
                        break;
                    case "default":
                        break;
                    case "underline":
                        break;
                }
                switch (printStructure.items_header.size) {
                    case "size0":
                        break;
                    case "size1":
                        break;
                    case "size2":
                        break;
                    case "size3":
                        break;
                }
                switch (printStructure.items_header.alignment) {
                    case "center":
                        break;
                    case "left":
                        break;
                    case "right":
                        break;
                }

                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText("Qty  Name" + print.order_type, 1);

            }


            String oldId = null;

            // Loops over the items with the same block and misc tracking as printOrderEpos. oldId
            // holds the previous block_id and prevToDel the previous misc flag.
            if (printStructure.items.visibility) {
                switch (printStructure.items.style) {
                    case "reverse":
                        break;
                    case "bold":
                        break;
                    case "default":
                        break;
                    case "underline":
                        break;
                }
                switch (printStructure.items.size) {
                    case "size0":
                        break;
                    case "size1":
                        break;
                    case "size2":
                        break;
                    case "size3":
                        break;
                }
                switch (printStructure.items.alignment) {
                    case "center":
                        break;
                    case "left":
                        break;
                    case "right":
                        break;
                }

                boolean prevToDel = false;

                for (OrderItem p : print.order_items) {

                    String product_name;
                    // Kitchen copies prefer product_short_name when it is set. Customer copies
                    // always use product_name.
                    if (kitchenCopy && !Validators.isNullOrEmpty(p.product_short_name))
                        product_name = p.product_short_name;
                    else
                        product_name = p.product_name;

                    // This layout always prints the full quantity, even on kitchen copies, with no
                    // fallback to the sent-to-kitchen count.
                    String qty = String.valueOf(p.quantity);

                    if (qty.length() <= 1) {
                        qty = qty + " ";
                    } else if (qty.length() <= 2) {
                        qty = qty + " ";
                    } else if (qty.length() <= 3) {
                        qty = qty + " ";
                    } else if (qty.length() <= 4) {
                        qty = "" + qty;
                    }


                    // The price is the item total minus addons, padded to 8 characters when 4 to 7
                    // long. Kitchen copies then blank it.
                    int totalLen = String.valueOf(formatter.format(p.total - p.addons_price)).length();

                    String price = null;
                    if (totalLen <= 7 && totalLen > 2) {
                        if (totalLen == 4) {
                            price = "    " + formatter.format(p.total - p.addons_price);
                        }
                        if (totalLen == 5) {
                            price = "   " + formatter.format(p.total - p.addons_price);
                        }
                        if (totalLen == 6) {
                            price = "  " + formatter.format(p.total - p.addons_price);
                        }
                        if (totalLen == 7) {
                            price = " " + formatter.format(p.total - p.addons_price);
                        }

                    } else {
                        price = formatter.format(p.total - p.addons_price);
                    }
                    if (kitchenCopy)
                        price = "";

                    String productName;
                    // Kitchen copies print the bare quantity and name. Customer lines are padded
                    // so that name, space and price fill 48 characters for prices of 4 or more
                    // characters, for example 39 + 1 + 8.
                    if (kitchenCopy) {
                        productName = qty + product_name;
                    } else if (totalLen == 3) {
                        productName = getProductNameWithPad(qty + product_name, price, 40);
                    } else if (totalLen <= 8 && totalLen >= 4) {
                        productName = getProductNameWithPad(qty + product_name, price, 39);
                    } else {
                        productName = getProductNameWithPad(qty + product_name, price, 38);
                    }

                    // The block separator is printed when block_id changes, ignoring case. After
                    // an item with a null block_id, only kitchen copies separate a misc item from
                    // a following non-misc one.
                    if (oldId != null) {
                        if (!oldId.equalsIgnoreCase(p.block_id)) {
                            if (!kitchenCopy) {
                                if (isBlockNameAtCenter != null && (isBlockNameAtCenter.value != null && isBlockNameAtCenter.value.equalsIgnoreCase("yes"))) {
                                    mIminPrintUtils.setTextSize(30);
                                }
                            } else {
                                mIminPrintUtils.setTextSize(30);
                            }
                            mIminPrintUtils.setAlignment(1);

                            mIminPrintUtils.sethaveBold(true);

                            mIminPrintUtils.printText("------------------------------------------------", 1);
                        }
                    } else {
                        if (prevToDel && !p.misc) {
                            if (kitchenCopy) {
                                mIminPrintUtils.setTextSize(30);

                                mIminPrintUtils.setAlignment(1);

                                mIminPrintUtils.sethaveBold(true);

                                mIminPrintUtils.printText("------------------------------------------------", 1);
                            }
                        }
                    }
                    // Every item line is bold, left-aligned and at size 30 on both kinds of copy.
                    productName = productName + "\n";
                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.printText(productName, 1);
                    // The instruction prints after the item line, indented by two spaces.
                    if (!Validators.isNullOrEmpty(p.special_instruction)) {
                        mIminPrintUtils.printText("  Instruction: " + p.special_instruction, 1);
                    }

                    // Here the addons print only when items_subaddon is visible, whereas the other
                    // layouts print them regardless and use the flag only for the caption.
                    if (p.order_item_addons.size() > 0) {
                        if (printStructure.items_subaddon.visibility) {
                            switch (printStructure.items_subaddon.style) {
                                case "reverse":
                                    break;
                                case "bold":
                                    break;
                                case "default":
                                    break;
                                case "underline":
                                    break;
                            }
                            switch (printStructure.items_subaddon.size) {
                                case "size0":
                                    break;
                                case "size1":
                                    break;
                                case "size2":
                                    break;
                                case "size3":
                                    break;
                            }
                            switch (printStructure.items_subaddon.alignment) {
                                case "center":
                                    break;
                                case "left":
                                    break;
                                case "right":
                                    break;
                            }

                            mIminPrintUtils.printText("Choose Your Base:", 1);
                            for (OrderItemAddon addon : p.order_item_addons) {
                                String addon_nameq = null;

                                // addons that have sub-addons are skipped unless sub-addons are enabled
                                if (MyApp.getInstance().appDatabase.addonDao().list(addon.addon_id).size() <= 0 || MyApp.getInstance().getSubAddonStatus()) {
                                    // Kitchen copies and unpriced addons get a plain indented
                                    // line. The quantity appears only when both price and total
                                    // are positive, which on this path means a priced addon on a
                                    // kitchen copy. Customer copies of priced addons get the
                                    // padded quantity, name and price.
                                    if (kitchenCopy || (addon.price <= 0.0f || addon.total <= 0.0f)) {

                                        addon_nameq = !(addon.price <= 0.0f) && !(addon.total <= 0.0f)
                                                ? "  " + addon.quantity + " " + addon.addon_name + "\n"
                                                : "  " + addon.addon_name + "\n";
                                    } else {

                                        int addonTotalLen = String.valueOf(formatter.format(addon.total)).length();

                                        String addonPrice = null;
                                        if (addonTotalLen <= 7 && addonTotalLen > 2) {
                                            if (addonTotalLen == 4) {
                                                addonPrice = "    " + formatter.format(addon.total);
                                            }
                                            if (addonTotalLen == 5) {
                                                addonPrice = "   " + formatter.format(addon.total);
                                            }
                                            if (addonTotalLen == 6) {
                                                addonPrice = "  " + formatter.format(addon.total);
                                            }
                                            if (addonTotalLen == 7) {
                                                addonPrice = " " + formatter.format(addon.total);
                                            }

                                        } else {
                                            addonPrice = formatter.format(addon.total);
                                        }
                                        String addonName = addon.addon_name;
                                        if (kitchenCopy)
                                            addonPrice = "";

                                        // The addon quantity uses the same padding as item
                                        // quantities, so "1" becomes "1 " ahead of the name.
                                        String qty1 = "" + addon.quantity;

                                        if (qty1.length() <= 1) {
                                            qty1 = qty1 + " ";
                                        } else if (qty1.length() <= 2) {
                                            qty1 = qty1 + " ";
                                        } else if (qty1.length() <= 3) {
                                            qty1 = qty1 + " ";
                                        } else if (qty1.length() <= 4) {
                                            qty1 = "" + qty1;
                                        }


                                        if (kitchenCopy) {
                                            addon_nameq = qty1 + addonName;
                                        } else if (addonTotalLen == 3) {
                                            addon_nameq = getProductNameWithPad(qty1 + addonName, addonPrice, 40);
                                        } else if (addonTotalLen <= 8 && addonTotalLen >= 4) {
                                            addon_nameq = getProductNameWithPad(qty1 + addonName, addonPrice, 39);
                                        } else {
                                            addon_nameq = getProductNameWithPad(qty1 + addonName, addonPrice, 38);
                                        }
                                    }
                                    mIminPrintUtils.printText(addon_nameq, 1);
                                }
                            }
                        }
                    }

                    // Ingredient lines follow the same "with" and "without" indent rules as the
                    // other layouts and print after the addons.
                    for (OrderItemIngredient r : p.order_item_ingredients) {
                        String ingredientName = r.ingredient_name;

                        if (r.with) {
                            ingredientName = "  " + r.quantity + " " + ingredientName;
                        }
                        if (r.without) {
                            ingredientName = "  " + ingredientName;
                        }

                        ingredientName = ingredientName + "\n";
                        mIminPrintUtils.printText(ingredientName, 1);
                    }
                    // Recorded for the next item's block comparison.
                    prevToDel = p.misc;
                    oldId = p.block_id;
                }

                // The item list is closed with a dashed line at size 30.
                mIminPrintUtils.setTextSize(30);
                mIminPrintUtils.setAlignment(1);

                mIminPrintUtils.sethaveBold(true);

                mIminPrintUtils.printText("------------------------------------------------", 1);
            }
            // printTotalInPrint gates every amount line. Unlike printOrderEpos, delivery charge,
            // gratuity, service charge and discount print whenever visible, including zero
            // amounts; the above-zero test only decides whether size 25 is set first.
            if (printTotalInPrint) {

                if (printStructure.subtotal.visibility) {
                    switch (printStructure.subtotal.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.subtotal.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.subtotal.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.printText("Sub Total: " + MyApp.df.format(print.sub_total), 1);
                }

                if (printStructure.delivery_charge.visibility) {
                    switch (printStructure.delivery_charge.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.delivery_charge.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.delivery_charge.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    if (print.delivery_charge > 0) {
                        mIminPrintUtils.setTextSize(25);
                    }
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.printText("Delivery Charge: " + MyApp.df.format(print.delivery_charge), 1);
                }

                //GratuityModule
                if (printStructure.gratuity.visibility) {
                    switch (printStructure.gratuity.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.gratuity.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.gratuity.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    if (print.gratuity > 0) {
                        mIminPrintUtils.setTextSize(25);
                    }
                    mIminPrintUtils.sethaveBold(false);

                    mIminPrintUtils.printText("Gratuity: " + MyApp.df.format(print.gratuity), 1);
                }
                if (printStructure.service_charge.visibility) {
                    switch (printStructure.service_charge.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.service_charge.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.service_charge.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    if (print.service_charge > 0) {
                        mIminPrintUtils.setTextSize(25);
                    }
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.printText("Service Charge: " + MyApp.df.format(print.service_charge), 1);
                }

                if (printStructure.discount.visibility) {
                    switch (printStructure.discount.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.discount.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.discount.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    if (print.discount > 0) {
                        mIminPrintUtils.setTextSize(25);
                    }
                    mIminPrintUtils.sethaveBold(false);

                    mIminPrintUtils.printText("Discount: " + MyApp.df.format(print.discount), 1);
                }

                if (printStructure.grand_total.visibility) {
                    switch (printStructure.grand_total.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.grand_total.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.grand_total.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    // The total prints bold at size 30, larger than the other amount lines.
                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("Total: " + MyApp.df.format(print.total), 1);
                }

                // The closing separator needs at least one visible total entry. None of these
                // lines get their own separator.
                if (printStructure.subtotal.visibility || printStructure.discount.visibility || printStructure.delivery_charge
                        .visibility || printStructure.service_charge.visibility
                        || printStructure.gratuity.visibility || printStructure.grand_total.visibility) {

                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.setAlignment(1);

                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.printText("------------------------------------------------", 1);
                }
            }

            // Payments print only when the order has some. With payment_detail null, the header
            // and every payment line still print. With it present, the header follows
            // payment_detail_header and the lines follow payment_detail's visibility.
            if (print.order_payments != null && print.order_payments.size() > 0) {


                if (printStructure.payment_detail != null) {

                    if (printStructure.payment_detail_header != null && printStructure.payment_detail_header.visibility) {
                        switch (printStructure.payment_detail_header.style) {
                            case "reverse":
                                break;
                            case "bold":
                                break;
                            case "default":
                                break;
                            case "underline":
                                break;
                        }
                        switch (printStructure.payment_detail_header.size) {
                            case "size0":
                                break;
                            case "size1":
                                break;
                            case "size2":
                                break;
                            case "size3":
                                break;
                        }
                        switch (printStructure.payment_detail_header.alignment) {
                            case "center":
                                break;
                            case "left":
                                break;
                            case "right":
                                break;
                        }

                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.sethaveBold(false);
                        mIminPrintUtils.printText("Payment Details: " + MyApp.df.format(print.total), 1);
                    }

                    if (printStructure.payment_detail != null) {
                        if (printStructure.payment_detail.visibility) {
                            switch (printStructure.payment_detail.style) {
                                case "reverse":
                                    break;
                                case "bold":
                                    break;
                                case "default":
                                    break;
                                case "underline":
                                    break;
                            }
                            switch (printStructure.payment_detail.size) {
                                case "size0":
                                    break;
                                case "size1":
                                    break;
                                case "size2":
                                    break;
                                case "size3":
                                    break;
                            }
                            switch (printStructure.payment_detail.alignment) {
                                case "center":
                                    break;
                                case "left":
                                    break;
                                case "right":
                                    break;
                            }

                            // Payment lines use the same cash, voucher and card wording as
                            // printOrderEpos. payment_method_name must be non-null.
                            for (OrderPayment p : print.order_payments) {
                                String payment = "";

                                if (p.payment_method_name.equalsIgnoreCase("cash")) {
                                    payment = settingMap.get("cash_payment_type") + " Payment : " + MyApp.df.format(p.amount) + "\n";
                                } else if (p.payment_method_name.equalsIgnoreCase("Voucher")) {
                                    payment = "Paid Via Voucher: " + MyApp.df.format(p.amount) + "\n";
                                } else {
                                    payment = settingMap.get("card_payment_type") + " Payment : " + MyApp.df.format(p.amount) + "\n";
                                }

                                mIminPrintUtils.setTextSize(25);
                                mIminPrintUtils.sethaveBold(true);
                                mIminPrintUtils.printText(payment, 1);
                            }
                            mIminPrintUtils.setTextSize(30);
                            mIminPrintUtils.setAlignment(1);

                            mIminPrintUtils.sethaveBold(true);

                            mIminPrintUtils.printText("------------------------------------------------", 1);
                        } else {
                            mIminPrintUtils.setTextSize(30);
                            mIminPrintUtils.setAlignment(1);

                            mIminPrintUtils.sethaveBold(true);

                            mIminPrintUtils.printText("------------------------------------------------", 1);
                        }
                    }
                } else {
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.printText("Payment Details: " + MyApp.df.format(print.total), 1);

                    for (OrderPayment p : print.order_payments) {
                        String payment;
                        if (p.payment_method_name.equalsIgnoreCase("cash")) {
                            payment = settingMap.get("cash_payment_type") + " Payment : " + MyApp.df.format(p.amount) + "\n";
                        } else if (p.payment_method_name.equalsIgnoreCase("Voucher")) {
                            payment = "Paid Via Voucher: " + MyApp.df.format(p.amount) + "\n";
                        } else {
                            payment = settingMap.get("card_payment_type") + " Payment : " + MyApp.df.format(p.amount) + "\n";
                        }
                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.sethaveBold(true);
                        mIminPrintUtils.printText(payment, 1);
                    }
                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.setAlignment(1);

                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.printText("------------------------------------------------", 1);

                }
            }


            // A null serve_by entry means the served-by line always prints. A present entry prints
            // it only when visible.
            if (printStructure.serve_by != null) {
                if (printStructure.serve_by.visibility) {
                    switch (printStructure.serve_by.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.serve_by.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.serve_by.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.printText("Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username, 1);

                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.setAlignment(1);

                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.printText("------------------------------------------------", 1);
                }
            } else {
                String serve_by = "Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username;
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText(serve_by, 1);

                mIminPrintUtils.setTextSize(30);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------", 1);
            }


            // cust_address stays null unless an order-type-3 address is built, and it is part of
            // the test for the closing separator.
            String cust_address = null;
            if (printStructure.customer_detail != null) {
                if (printStructure.customer_detail.visibility) {
                    switch (printStructure.customer_detail.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.customer_detail.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.customer_detail.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    // The name prints with the "Cust Name:" label, followed by the mobile number
                    // and the comma-joined address for order type 3.
                    if (!Validators.isNullOrEmpty(print.customer_name)) {
                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.sethaveBold(false);
                        mIminPrintUtils.printText("Cust Name: " + print.customer_name, 1);
                    }

                    if (print.customer != null && !Validators.isNullOrEmpty(print.customer.mobile))
                        mIminPrintUtils.printText("Cust No: " + print.customer.mobile, 1);

                    if (isTiffin == 3 && print.customer != null) {
                        cust_address = "Address: " + print.customer.house_no + "," + print.customer.street + ", " + print.customer.state + ", " + print.customer.country + ", " + print.customer.postcode;
                        mIminPrintUtils.printText(cust_address, 1);
                    }


                    if (!Validators.isNullOrEmpty(print.customer_name) || (print.customer != null && !Validators.isNullOrEmpty(print.customer.mobile)) || !Validators.isNullOrEmpty(cust_address)) {
                        mIminPrintUtils.setTextSize(30);
                        mIminPrintUtils.setAlignment(1);

                        mIminPrintUtils.sethaveBold(true);

                        mIminPrintUtils.printText("------------------------------------------------", 1);
                    }

                }
            } else {
                // With no customer_detail entry, the name line prints whether or not the name is
                // set. The empty check only decides whether size 25 is set first.
                if (!Validators.isNullOrEmpty(print.customer_name)) {
                    mIminPrintUtils.setTextSize(25);
                }
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText("Cust Name: " + print.customer_name, 1);

                if (print.customer != null && !Validators.isNullOrEmpty(print.customer.mobile))
                    mIminPrintUtils.printText("Cust No: " + print.customer.mobile, 1);
                if (isTiffin == 3 && print.customer != null) {
                    cust_address = "Address : " + print.customer.house_no + "," + print.customer.street + ", " + print.customer.state + ", " + print.customer.country + ", " + print.customer.postcode;
                    mIminPrintUtils.printText(cust_address, 1);
                }
                if (!Validators.isNullOrEmpty(print.customer_name) || (print.customer != null && !Validators.isNullOrEmpty(print.customer.mobile)) || !Validators.isNullOrEmpty(cust_address)) {
                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.setAlignment(1);

                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.printText("------------------------------------------------", 1);
                }
            }


            // The payment status prints with the "Payment Status:" prefix when the entry is
            // visible. A null entry prints nothing.
            if (printStructure.payment_status != null) {
                if (printStructure.payment_status.visibility) {
                    switch (printStructure.payment_status.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.payment_status.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.payment_status.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.printText(printPaymentStatus(false, print, settingMap), 1);
                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("------------------------------------------------", 1);
                }
            }


            // Same comment rule as printOrderEpos: with a present entry the comment needs
            // visibility, and with a null entry any non-empty comment prints.
            if (printStructure.order_comment != null) {
                if (printStructure.order_comment.visibility) {
                    switch (printStructure.order_comment.style) {
                        case "reverse":
                            break;
                        case "bold":
                            break;
                        case "default":
                            break;
                        case "underline":
                            break;
                    }
                    switch (printStructure.order_comment.size) {
                        case "size0":
                            break;
                        case "size1":
                            break;
                        case "size2":
                            break;
                        case "size3":
                            break;
                    }
                    switch (printStructure.order_comment.alignment) {
                        case "center":
                            break;
                        case "left":
                            break;
                        case "right":
                            break;
                    }

                    if (!Validators.isNullOrEmpty(print.comment)) {

                        String comment = "Comment: " + print.comment;
                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.sethaveBold(false);
                        mIminPrintUtils.printText(comment, 1);

                        mIminPrintUtils.setTextSize(30);
                        mIminPrintUtils.setAlignment(1);

                        mIminPrintUtils.sethaveBold(true);

                        mIminPrintUtils.printText("------------------------------------------------", 1);
                    }


                }
            } else {
                if (!Validators.isNullOrEmpty(print.comment)) {

                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.sethaveBold(false);
                    if (kitchenCopy) {
                        mIminPrintUtils.printText("Comment: " + print.comment, 1);
                    } else {
                        mIminPrintUtils.printText("Comment: " + print.comment, 1);
                    }
                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("------------------------------------------------", 1);

                }
            }


            // The order-type heading is repeated at the end of kitchen copies when
            // selected_category_name is non-empty.
            if (printStructure.footer_order_type.visibility && kitchenCopy) {
                switch (printStructure.footer_order_type.style) {
                    case "reverse":
                        break;
                    case "bold":
                        break;
                    case "default":
                        break;
                    case "underline":
                        break;
                }
                switch (printStructure.footer_order_type.size) {
                    case "size0":
                        break;
                    case "size1":
                        break;
                    case "size2":
                        break;
                    case "size3":
                        break;
                }
                switch (printStructure.footer_order_type.alignment) {
                    case "center":
                        break;
                    case "left":
                        break;
                    case "right":
                        break;
                }

                if (!Validators.isNullOrEmpty(selected_category_name)) {
                    mIminPrintUtils.setTextSize(35);
                    mIminPrintUtils.setAlignment(1);

                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("** " + selected_category_name + " **", 1);

                }
            }


            // The customer name is repeated for order type "2" at the foot of kitchen copies,
            // under the same test as the top block.
            if (printStructure.header_customer_name != null && printStructure.header_customer_name.visibility && kitchenCopy) {
                switch (printStructure.header_customer_name.style) {
                    case "reverse":
                        break;
                    case "bold":
                        break;
                    case "default":
                        break;
                    case "underline":
                        break;
                }
                switch (printStructure.header_customer_name.size) {
                    case "size0":
                        break;
                    case "size1":
                        break;
                    case "size2":
                        break;
                    case "size3":
                        break;
                }
                switch (printStructure.header_customer_name.alignment) {
                    case "center":
                        break;
                    case "left":
                        break;
                    case "right":
                        break;
                }

                if (print.order_type_id.equalsIgnoreCase("2")) {

                    if (!Validators.isNullOrEmpty(print.customer_name)) {

                        mIminPrintUtils.setTextSize(25);

                        mIminPrintUtils.setAlignment(1);

                        mIminPrintUtils.sethaveBold(false);
                        mIminPrintUtils.printText(print.customer_name, 1);
                    }
                }


            }
            // Footer lines are left-aligned in this layout, unlike the centred footers of
            // printOrderEpos.
            if (printStructure.footer.visibility) {
                switch (printStructure.footer.style) {
                    case "reverse":
                        break;
                    case "bold":
                        break;
                    case "default":
                        break;
                    case "underline":
                        break;
                }
                switch (printStructure.footer.size) {
                    case "size0":
                        break;
                    case "size1":
                        break;
                    case "size2":
                        break;
                    case "size3":
                        break;
                }
                switch (printStructure.footer.alignment) {
                    case "center":
                        break;
                    case "left":
                        break;
                    case "right":
                        break;
                }

                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.setAlignment(0);

                mIminPrintUtils.sethaveBold(false);
                if (!Validators.isNullOrEmpty(footerA))
                    mIminPrintUtils.printText(footerA, 1);
                if (!Validators.isNullOrEmpty(footerB))
                    mIminPrintUtils.printText(footerB, 1);
            }


            // The run closes with a feed of 3 through the library and a partial cut.
            mIminPrintUtils.printText("\n\n", 1);

            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();
        } catch (Exception e) {
            LogUtils.e("PRINT::", Log.getStackTraceString(e));
            System.out.println(e);
        }
    }


    // Prints an order receipt laid out by the given list of print styles, then feeds and cuts the paper.
    public void printOrderEposNewFoodHub(ArrayList<PrintStyle> listPrintStructure, Bitmap tiffintomLogo, String title, String ticket_header,
                                         int headerAlignment, String tableNumberOrderIdMode, Order orderDetail, PrintStructure structure,
                                         boolean printTotalInPrint, String footerA, String footerB, String orderTypeHeader, HashMap<String, String> settingMap,
                                         boolean kitchenCopy, boolean isCashDrawerOpen) {


        // Looked up once. A "yes" value lets customer copies mark block changes in the item list.
        SiteSetting setting = MyApp.getInstance().findSetting("print_block_bill");
        int orderType = 0;
        // An empty order_type_id counts as 0. A non-numeric value throws before the try block and
        // reaches the caller.
        if (Validators.isNullOrEmpty(orderDetail.order_type_id)) {
            orderType = 0;
        } else
            orderType = Integer.parseInt(orderDetail.order_type_id);

        formatter.applyPattern("0.00");


        try {

            String order_date;
            String order_time;

            // The date and time are computed once, before the loop, using the same Zulu and plain
            // patterns as the other layouts.
            if (orderDetail.created_at.contains("Z")) {
                order_date = CommonFunctions.formatUnknownDateTime(
                        orderDetail.created_at,
                        Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy");
                order_time = CommonFunctions.formatUnknownDateTime(
                        orderDetail.created_at,
                        Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");
            } else {
                order_date = CommonFunctions.formatUnknownDateTime(
                        orderDetail.created_at,
                        Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy");
                order_time = CommonFunctions.formatUnknownDateTime(
                        orderDetail.created_at,
                        Constants.PHP_DATE_TIME_FORMAT, "hh:mm a");

            }


            /*main loop*/
            for (int i = 0; i < listPrintStructure.size(); i++) {
                String key = listPrintStructure.get(i).key;
                int style = 0;

                // Mapping is the same as in printOrderEposFoodHubSeqeunce, except that unknown
                // sizes fall to 25 through an explicit default and "left" is matched by name.
                switch (listPrintStructure.get(i).style) {
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                    default:
                        break;
                }

                int size = 0;
                switch (listPrintStructure.get(i).size) {
                    case "size1":
                        size = 35;

                        break;
                    case "size2":
                        size = 35;
                        break;
                    case "size3":
                        size = 35;
                        break;
                    default:
                        size = 25;
                }


                int alignment = 0;
                switch (listPrintStructure.get(i).alignment) {
                    case "left":
                        alignment = 0;
                        break;
                    case "right":
                        alignment = 2;
                        break;
                    case "center":
                        alignment = 1;
                        break;
                    default:
                        break;
                }
                boolean separator = listPrintStructure.get(i).separator;
                boolean all_separator = listPrintStructure.get(i).all_separator;
                boolean block_name = listPrintStructure.get(i).block_name;
                boolean price = listPrintStructure.get(i).price;

                // Applied for every entry, so each one adds a feed even when its section prints
                // nothing.
                setTextStyle(size, style, alignment);

                switch (key) {

                    case "items":
                        // count goes up before each item is printed, so all_separator adds a line
                        // after every item except the last. p1 holds the quantity-and-name line
                        // when prices are hidden.
                        Iterator<OrderItem> itemIterator = orderDetail.order_items.iterator();
                        int count = 0;
                        String p1 = "";
                        Boolean prevMisc = false;
                        String block = null;
                        while (itemIterator.hasNext()) {
                            OrderItem productDetail = itemIterator.next();
                            count++;

                            String productName = productDetail.product_name;
                            if (kitchenCopy && !Validators.isNullOrEmpty(productDetail.product_short_name))
                                productName = productDetail.product_short_name;

                            // Kitchen copies use the sent-to-kitchen quantity and fall back to the
                            // full quantity when it is 0. The quantity gains "x " for 1 to 3
                            // characters and "x" for 4.
                            String qty = kitchenCopy ?
                                    String.valueOf(productDetail.sent_to_kitchen_quantity_for_local_use == 0 ? productDetail.quantity : productDetail.sent_to_kitchen_quantity_for_local_use)
                                    : String.valueOf(productDetail.quantity);

                            if (qty.length() <= 1) {
                                qty += "x ";
                            } else if (qty.length() <= 2) {
                                qty += "x ";
                            } else if (qty.length() <= 3) {
                                qty += "x ";
                            } else if (qty.length() <= 4) {
                                qty += "x";
                            }

                            String price_new = null;
                            int val = (String.valueOf(formatter.format(productDetail.total - productDetail.addons_price)).length());

                            // The item total minus addons is padded to 8 characters when 4 to 7
                            // long, so "7.25" becomes "    7.25".
                            if (val <= 7 && val > 2) {
                                if (val == 4) {
                                    price_new = "    " + formatter.format((productDetail.total - productDetail.addons_price));
                                }
                                if (val == 5) {
                                    price_new = "   " + formatter.format((productDetail.total - productDetail.addons_price));
                                }
                                if (val == 6) {
                                    price_new = "  " + formatter.format((productDetail.total - productDetail.addons_price));
                                }
                                if (val == 7) {
                                    price_new = " " + formatter.format((productDetail.total - productDetail.addons_price));
                                }

                            } else {
                                price_new = formatter.format((productDetail.total - productDetail.addons_price));
                            }

                            setTextStyle(size, style, alignment);

                            // With price shown, the row prints at once as priced columns. With
                            // price hidden, the line prints after the block mark instead.
                            String itemPrice = price ? price_new : "";

                            if (price == false) {
                                p1 = qty + productName;
                            } else {
                                String[] textToPrint = { "", qty+productName, itemPrice };
                                int[] bold = {0,8,2};
                                int[] alignText = {0,0,2};
                                int[] height = {26,26,26};

                                mIminPrintUtils.printColumnsText(textToPrint, bold, alignText, height);
                            }

                            // With all_separator off, a block change calls printBlockText on
                            // kitchen copies, or on customer copies when print_block_bill is
                            // "yes". After a null block_id, only kitchen copies mark a misc item
                            // followed by a non-misc one.
                            if (all_separator == false) {
                                if (block != null) {
                                    if (!block.equalsIgnoreCase(productDetail.block_id))
                                        if (kitchenCopy ||
                                                (setting != null && setting.value != null && setting.value.equalsIgnoreCase("yes")))
                                            printBlockText(productDetail, block_name);
                                } else if (prevMisc && !productDetail.misc && kitchenCopy)
                                    printBlockText(productDetail, block_name);
                            }

                            if (price == false) {
                                mIminPrintUtils.printText("" + p1, 1);
                            }

                            if (!Validators.isNullOrEmpty(productDetail.special_instruction))
                                mIminPrintUtils.printText("  Instruction: " + productDetail.special_instruction, 1);

                            // The sub-addon style comes from structure.items_subaddon, not from
                            // the entry, and is applied once before the addon loop. The caption
                            // depends on visibility, but the addons print either way.
                            if (productDetail.order_item_addons.size() > 0) {
                                int stylee = 0;
                                switch (structure.items_subaddon.style) {
                                    case "bold":
                                        stylee = 2;
                                        break;
                                    case "underline":
                                        stylee = 4;
                                        break;
                                    case "reverse":
                                        stylee = 8;
                                        break;
                                    default:
                                        break;
                                }

                                int size_1 = 0;
                                switch (structure.items_subaddon.size) {
                                    case "size1":
                                        size_1 = 35;

                                        break;
                                    case "size2":
                                        size_1 = 35;
                                        break;
                                    case "size3":
                                        size_1 = 35;
                                        break;
                                    default:
                                        size_1 = 25;
                                }

                                int alignment_1 = 0;
                                switch (structure.items_subaddon.alignment) {
                                    case "left":
                                        alignment_1 = 0;
                                        break;
                                    case "right":
                                        alignment_1 = 2;
                                        break;
                                    case "center":
                                        alignment_1 = 1;
                                        break;
                                    default:
                                        break;
                                }


                                if (structure.items_subaddon.visibility) {
                                    setTextStyle(size_1, stylee, alignment_1);
                                    mIminPrintUtils.printText("Choose Your Base:", 1);
                                }

                                setTextStyle(size_1, stylee, alignment_1);
                                for (OrderItemAddon oia : productDetail.order_item_addons) {

                                    List<Addon> addons = MyApp.getInstance().appDatabase.addonDao().list(oia.addon_id);
                                    // Addons with rows in the local addon table print only while
                                    // the sub-addon switch is on; others always print.
                                    if (addons.size() > 0) {
                                        boolean subAddonStatus = MyApp.getInstance().getSubAddonStatus();
                                        if (!subAddonStatus) {
                                            continue;
                                        }
                                    }

                                    String addonLine;
                                    // Kitchen copies and unpriced addons print "- 2x Name" for
                                    // quantities above 1, the bare name for a single addon with
                                    // sub-addon rows, and "- 1x Name" otherwise. Priced customer
                                    // lines use the "-1x " prefix and the 40, 39 or 38 width
                                    // chosen by the price length.
                                    if (kitchenCopy || oia.price <= 0f || oia.total <= 0f) {
                                        if (oia.quantity > 1) {
                                            addonLine = "- " + oia.quantity + "x " + oia.addon_name + "\n";
                                        } else {
                                            if (addons.size() > 0 && MyApp.getInstance().getSubAddonStatus())
                                                addonLine = oia.addon_name + "\n";
                                            else
                                                addonLine = "- 1x " + oia.addon_name + "\n";
                                        }
                                    } else {
                                        String total_price = null;
                                        int length = (String.valueOf(formatter.format(oia.total)).length());

                                        if (length <= 7 && length > 2) {
                                            if (length == 4) {
                                                total_price = "    " + formatter.format((oia.total));
                                            }
                                            if (length == 5) {
                                                total_price = "   " + formatter.format((oia.total));
                                            }
                                            if (length == 6) {
                                                total_price = "  " + formatter.format((oia.total));
                                            }
                                            if (length == 7) {
                                                total_price = " " + formatter.format((oia.total));
                                            }


                                        } else {
                                            total_price = formatter.format((oia.total));
                                        }

                                        String add_name = oia.addon_name;
                                        String addonPrice = total_price;
                                        if (kitchenCopy) addonPrice = "";
                                        String quantityPrefix = "-" + oia.quantity;
                                        if (quantityPrefix.length() <= 1) {
                                            quantityPrefix += "x ";
                                        } else if (quantityPrefix.length() <= 2) {
                                            quantityPrefix += "x ";
                                        } else if (quantityPrefix.length() <= 3) {
                                            quantityPrefix += "x ";
                                        } else if (quantityPrefix.length() <= 4) {
                                            quantityPrefix += "x";
                                        }

                                        if (kitchenCopy) {
                                            addonLine = quantityPrefix + add_name;
                                        } else if (length == 3) {

                                            addonLine = getProductNameWithPad(quantityPrefix + add_name, addonPrice, 40);
                                        } else if (length <= 8 && length >= 4) {
                                            addonLine = getProductNameWithPad(quantityPrefix + add_name, addonPrice, 39);
                                        } else {
                                            addonLine = getProductNameWithPad(quantityPrefix + add_name, addonPrice, 38);
                                        }
                                    }
                                    mIminPrintUtils.printText(addonLine, 1);

                                }
                            }
                            // Ingredient lines follow the same indent rules and print after the
                            // addons.
                            for (OrderItemIngredient oii : productDetail.order_item_ingredients) {
                                String ingredientLine = oii.ingredient_name;
                                if (oii.with)
                                    ingredientLine = "  " + oii.quantity + " " + ingredientLine;
                                if (oii.without)
                                    ingredientLine = "  " + ingredientLine;
                                mIminPrintUtils.printText(ingredientLine + "\n", 1);
                            }
                            prevMisc = productDetail.misc;
                            block = productDetail.block_id;
                            if (all_separator) {
                                if (orderDetail.order_items.size() > count) {
                                    //Set Separator

                                    printSeparator();
                                }
                            }
                        }
                        if (separator) {
                            //Set Separator
                            printSeparator();
                        }
                        break;
                    case "grand_total":
                    case "gratuity":
                    case "service_charge":
                    case "delivery_charge":
                    case "discount":
                    case "due_amount":
                    case "subtotal":

                        // Every amount key shares this branch and needs printTotalInPrint. A
                        // gratuity, discount, total, service charge, delivery charge or due amount
                        // that is not above zero leaves the value null, and the row is skipped.
                        // Subtotal always prints. Due amounts print under "CHANGE".
                        if (!printTotalInPrint)
                            break;
                        setTextStyle(size, style, alignment);
                        String grand_total = null, pref = null;

                        if (key.equalsIgnoreCase("gratuity")) {
                            if (orderDetail.gratuity > 0)
                                grand_total = MyApp.df.format(orderDetail.gratuity);
                            pref = "GRATUITY";
                        } else if (key.equalsIgnoreCase("discount")) {
                            if (orderDetail.discount > 0)
                                grand_total = MyApp.df.format(orderDetail.discount);
                            pref = "DISCOUNT";
                        } else if (key.equalsIgnoreCase("grand_total")) {
                            if (orderDetail.total > 0)
                                grand_total = MyApp.df.format(orderDetail.total);
                            pref = "TOTAL";
                        } else if (key.equalsIgnoreCase("service_charge")) {
                            if (orderDetail.service_charge > 0)
                                grand_total = MyApp.df.format(orderDetail.service_charge);
                            pref = "SERVICE CHARGE";
                        } else if (key.equalsIgnoreCase("delivery_charge")) {
                            if (orderDetail.delivery_charge > 0)
                                grand_total = MyApp.df.format(orderDetail.delivery_charge);
                            pref = "DELIVERY CHARGE";
                        } else if (key.equalsIgnoreCase("subtotal")) {
                            grand_total = MyApp.df.format(orderDetail.sub_total);
                            pref = "SUB TOTAL";
                        } else if (key.equalsIgnoreCase("due_amount")) {
                            if (orderDetail.due_amount > 0.00)
                                grand_total = MyApp.df.format(orderDetail.due_amount);
                            pref = "CHANGE";
                        }

                        if (!Validators.isNullOrEmpty(grand_total)) {

                            String pref_new = null;
                            int val_new = (grand_total.length());

                            // The MyApp.df text is left-padded to 8 characters when it is 4 to 7
                            // long, before going into the right-aligned column.
                            if (val_new <= 7 && val_new > 2) {
                                if (val_new == 4) {
                                    pref_new = "    " + grand_total;
                                }
                                if (val_new == 5) {
                                    pref_new = "   " + grand_total;
                                }
                                if (val_new == 6) {
                                    pref_new = "  " + grand_total;
                                }
                                if (val_new == 7) {
                                    pref_new = " " + grand_total;
                                }

                            } else {
                                pref_new = grand_total;
                            }

                            String[] textToPrint = { "", pref, pref_new};
                            int[] bold = {0,8,2};
                            int[] alignText = {0,0,2};
                            int[] height = {26,26,26};

                            mIminPrintUtils.printColumnsText(textToPrint, bold, alignText, height);

                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "order_payments":
                        // One line per payment, with cash, voucher and card wording chosen as in
                        // printOrderEpos. Each line is forced to centred, bold, size 25.
                        if (orderDetail.order_payments != null && orderDetail.order_payments.size() > 0) {
                            setTextStyle(size, style, alignment);
                            for (OrderPayment orderPayment : orderDetail.order_payments) {
                                String paymentString = orderPayment.payment_method_name.equalsIgnoreCase("cash") ?
                                        settingMap.get("cash_payment_type") + " Payment : " + MyApp.df.format(orderPayment.amount) + "\n" :
                                        orderPayment.payment_method_name.equalsIgnoreCase("Voucher") ?
                                                "Paid Via Voucher: " + MyApp.df.format(orderPayment.amount) + "\n" :
                                                settingMap.get("card_payment_type") + " Payment : " + MyApp.df.format(orderPayment.amount) + "\n";
                                mIminPrintUtils.setAlignment(1);
                                mIminPrintUtils.setTextSize(25);
                                mIminPrintUtils.sethaveBold(true);
                                mIminPrintUtils.printText("" + paymentString , 1);
                            }
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "payment_detail_header":
                        // The fixed calls after setTextStyle replace the entry's style with
                        // centred, plain size 25 for the payment header.
                        setTextStyle(size, style, alignment);
                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.sethaveBold(false);
                        mIminPrintUtils.setAlignment(1);
                        mIminPrintUtils.printText("Payment Details: " + MyApp.df.format(orderDetail.total) , 1);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "footer":
                        // footerA and footerB each print when non-empty. The separator follows
                        // only when footerB printed.
                        if (!Validators.isNullOrEmpty(footerA)) {

                            mIminPrintUtils.printText(footerA , 1);
                        }
                        if (!Validators.isNullOrEmpty(footerB)) {
                            mIminPrintUtils.printText(footerB , 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "serve_by":
                        setTextStyle(size, style, alignment);
                        mIminPrintUtils.printText("Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username , 1);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "order_comment":
                        if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                            mIminPrintUtils.printText("Comment: " + orderDetail.comment, 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "logo":
                        // The logo is centred whatever the entry's alignment says. A null bitmap
                        // skips the separator as well.
                        if (tiffintomLogo != null) {
                            mIminPrintUtils.setAlignment(0);
                            mIminPrintUtils.setAlignment(1);
                            mIminPrintUtils.printSingleBitmap(tiffintomLogo, 2500);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;

                    case "footer_order_number":
                        // display_order_id first, then a non-zero _id, and only on kitchen copies.
                        // This key never prints a separator.
                        if (!Validators.isNullOrEmpty(orderDetail.display_order_id) && kitchenCopy) {
                            mIminPrintUtils.printText("Order No: " + orderDetail.display_order_id + "", 1);
                        } else if (orderDetail._id != 0 && kitchenCopy) {
                            mIminPrintUtils.printText("Order No: " + orderDetail._id + "", 1);
                        }
                        break;

                    case "header_customer_name":
                        // Only order type "2" with a non-empty name. Calling equalsIgnoreCase on
                        // the constant lets a null order_type_id fall through without throwing.
                        if (kitchenCopy && "2".equalsIgnoreCase(orderDetail.order_type_id) && !Validators.isNullOrEmpty(orderDetail.customer_name)) {
                            mIminPrintUtils.printText(orderDetail.customer_name, 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;

                    case "header_order_type":
                        // The header and footer order-type keys print the same heading, without
                        // "** **" wrapping, and only on kitchen copies.
                        if (kitchenCopy && !Validators.isNullOrEmpty(orderTypeHeader)) {
                            mIminPrintUtils.printText("" + orderTypeHeader, 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;

                    case "footer_order_type":
                        if (!Validators.isNullOrEmpty(orderTypeHeader) && kitchenCopy) {
                            mIminPrintUtils.printText("" + orderTypeHeader, 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "footer_table_number":
                        // The table footer needs a non-empty table_number and a kitchen copy.
                        if (!Validators.isNullOrEmpty(orderDetail.table_number) && kitchenCopy) {
                            mIminPrintUtils.printText("Table No: " + orderDetail.table_number, 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "title":
                        // The title prints on both kinds of copy when non-empty, unlike the
                        // kitchen-only title of printOrderEposFoodHubSeqeunce.
                        if (!Validators.isNullOrEmpty(title)) {
                            mIminPrintUtils.printText("" + title, 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;

                    case "items_header":
                        // Order types above 1 on customer copies get an "Order Type" line at size
                        // 25 with a separator before the caption.
                        if (orderType > 1 && !kitchenCopy) {
                            mIminPrintUtils.setAlignment(0);
                            mIminPrintUtils.setTextSize(25);
                            mIminPrintUtils.sethaveBold(false);
                            mIminPrintUtils.printText("Order Type: " + orderDetail.order_type , 1);
                            printSeparator();
                        }
                        mIminPrintUtils.printText("Qty  Name" , 1);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "table_no":
                        // Table number and diner count are separate keys, and each prints only for
                        // order type 1.
                        if (orderType == 1) {
                            mIminPrintUtils.printText("Table No: " + orderDetail.table_number , 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "no_of_diners":
                        if (orderType == 1) {
                            mIminPrintUtils.printText("Diner: " + orderDetail.no_guest , 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "order_date":
                        // The date line includes the time when structure.order_time is present and
                        // visible. The "order_time" key prints only when order_date exists but is
                        // hidden.
                        if (!Validators.isNullOrEmpty(order_date)) {
                            if (structure.order_time != null && structure.order_time.visibility)
                                mIminPrintUtils.printText("Date :" + order_date + "  Time :" + order_time , 1);
                            else
                                mIminPrintUtils.printText("Date :" + order_date + " " , 1);

                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "order_time":
                        if (structure.order_date != null && !structure.order_date.visibility) {
                            mIminPrintUtils.printText("Time :" + order_time , 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "order_no":
                        // Labelled "Order ID:" and printed on both kinds of copy, with
                        // display_order_id preferred over _id.
                        String order_no = Validators.isNullOrEmpty(orderDetail.display_order_id) ? "Order ID: " + orderDetail._id :
                                "Order ID: " + orderDetail.display_order_id;
                        mIminPrintUtils.printText(order_no , 1);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "ticket_header":
                        // Customer copies only. Header lines are right-justified to 35 characters
                        // when headerAlignment is 2 or more.
                        if (!kitchenCopy) {
                            if (headerAlignment < 2) {
                                mIminPrintUtils.printText(ticket_header , 1);
                            } else {
                                String[] split = ticket_header.split("\n");
                                for (String item : split)
                                    mIminPrintUtils.printText(padLeftSpace(item, 35) , 1);
                            }
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "customer_detail":
                        // The name, the formatAddress result for order type 3 and the mobile
                        // number print without labels. The separator needs the entry flag and at
                        // least one non-empty value.
                        String restChars = "";
                        if (!Validators.isNullOrEmpty(orderDetail.customer_name)) {
                            mIminPrintUtils.setTextSize(25);
                            mIminPrintUtils.sethaveBold(false);
                            mIminPrintUtils.printText("" + orderDetail.customer_name , 1);
                        }
                        if (orderType == 3) {
                            restChars = formatAddress(orderDetail);
                            mIminPrintUtils.printText(restChars , 1);
                        }
                        if (orderDetail.customer != null && !Validators.isNullOrEmpty(orderDetail.customer.mobile)) {
                            mIminPrintUtils.printText("" + orderDetail.customer.mobile , 1);
                        }
                        if ((!Validators.isNullOrEmpty(orderDetail.customer_name) ||
                                (orderDetail.customer != null && !Validators.isNullOrEmpty(orderDetail.customer.mobile)) ||
                                !Validators.isNullOrEmpty(restChars)) &&
                                separator) {
                            printSeparator();
                        }
                        break;
                    case "payment_status":
                        // Called with true, so the configured title prints in upper case with no
                        // prefix.
                        String paymentStatus = printPaymentStatus(true, orderDetail, settingMap);
                        mIminPrintUtils.printText(paymentStatus , 1);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                }
            }
            // The run closes with a feed of 3 through the library and a partial cut.
            mIminPrintUtils.printText("\n\n" , 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();

        } catch (Exception e) {
            LogUtils.e("PRINT::", Log.getStackTraceString(e));
            System.out.println(e);
        }
    }

    /**
     * Prints reservations, merchant payment reports, MOTO receipts and card reader
     * receipts through the shared iMin printer helper.
     */
    public void printReservation(Reservation reservation,String title,String ticket_header,Bitmap tiffintomLogo) {
        try {

            // The logo is optional and printed centred. This slip uses 1500 as the second
            // argument, where the order layouts pass 2500.
            if(tiffintomLogo != null) {
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printSingleBitmap(tiffintomLogo, 1500);
            }

            // The title prints centred, bold, size 35, followed by the left-aligned header and a
            // dashed line.
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText(title, 1);

            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(ticket_header, 1);

            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("------------------------------------------------", 1);

            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.setTextSize(35);

            // The reservation date and time print once in large centred text, and again in the
            // detail lines below.
            if (!Validators.isNullOrEmpty(reservation.reservation_date_time))
                mIminPrintUtils.printText(reservation.reservation_date_time, 1);

            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText("Reservation Id: #" + reservation.id, 1);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("------------------------------------------------", 1);

            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.setTextSize(25);
            // reservation.customer must be non-null for the guest count and email lines. Otherwise
            // the exception is caught and the slip stops without a cut.
            mIminPrintUtils.printText("Customer name     : " + reservation.customer_name, 1);
            mIminPrintUtils.printText("Guest Count       : " + reservation.customer.no_guest, 1);
            mIminPrintUtils.printText("Booking Email     : " + reservation.customer.email, 1);
            mIminPrintUtils.printText("Booking Phone     : " + reservation.telephone, 1);
            mIminPrintUtils.printText("Booking Status    : " + reservation.reservation_status, 1);
            // The cancel reason prints only when the status is "cancel" in any case and a reason
            // is present. reservation_status must be non-null.
            if (reservation.reservation_status.equalsIgnoreCase("cancel"))
                if (!Validators.isNullOrEmpty(reservation.cancel_reason))
                    mIminPrintUtils.printText("Reason            : " + reservation.cancel_reason, 1);
            mIminPrintUtils.printText("Booking Date/Time : \n" + reservation.reservation_date_time, 1);
            mIminPrintUtils.printText("Instructions      :" + reservation.special_instruction + "\n", 1);

            // The deposit line needs a non-empty booking_amount that parses above zero. A
            // non-numeric value throws NumberFormatException, which is caught and ends the slip
            // before the cut.
            if (!Validators.isNullOrEmpty(reservation.booking_amount))
                if(Float.parseFloat(reservation.booking_amount) > 0)
                    mIminPrintUtils.printText("Deposit Amount: " + reservation.booking_amount + "\n", 1);

            mIminPrintUtils.printText("\n\n", 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Prints a transaction summary. There is no try block, so any failure, such as a null
     * transactionSummary, reaches the caller. Amounts are formatted with MyApp.df and followed by
     * " GBP", while counts print as they are. The run ends with a full cut rather than the partial
     * cut used for orders.
     */
    public void printMerchantPaymentReport(TransactionSummary transactionSummary,Bitmap bm, String header_a,
    String header_b, String footer_a, String footer_b) {
        // The logo prints centred when a bitmap is given. Both header strings print even when
        // null, because they are concatenated with "".
        if (bm != null) {

            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printSingleBitmap(bm, 2500);
        }
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.sethaveBold(false);
        mIminPrintUtils.printText(""+header_a, 1);
        mIminPrintUtils.printText(""+header_b, 1);
        mIminPrintUtils.setTextSize(30);
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.printText("------------------------------------------------\n", 0);

        mIminPrintUtils.setTextSize(35);
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.printText("Tiffintom Partner",1);
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.printText("Transaction Report",1);
        mIminPrintUtils.setAlignment(0);
        // A date range gets a blank line and then the range in bold. Without one, only a blank
        // line prints, keeping the spacing the same.
        if (!Validators.isNullOrEmpty(transactionSummary.date_range)) {
            mIminPrintUtils.printText("\n", 1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(transactionSummary.date_range+"\n", 1);
        } else
            mIminPrintUtils.printText("\n", 1);
        mIminPrintUtils.sethaveBold(false);
        // The labels are padded with spaces so the colons line up in the fixed-width font.
        mIminPrintUtils.printText("Total Transaction              :"+transactionSummary.totalTransaction,1);
        mIminPrintUtils.printText("Total Refund Amount            :"+MyApp.df.format(transactionSummary.totalRefundAmount)+" GBP",1);
        mIminPrintUtils.printText("Total Refund Transactions      :"+transactionSummary.totalRefundTransactions,1);
        mIminPrintUtils.printText("Total Successful Amount        :"+MyApp.df.format(transactionSummary.totalSuccessfulAmount)+" GBP",1);
        mIminPrintUtils.printText("Total Successful Transactions  :"+transactionSummary.totalSuccessfulTransactions,1);
        mIminPrintUtils.setTextSize(30);
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.printText("------------------------------------------------\n", 0);
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.sethaveBold(false);
        mIminPrintUtils.setAlignment(1);
        // Closing lines print centred, then the paper is fed and fully cut.
        mIminPrintUtils.printText(""+footer_a, 1);
        mIminPrintUtils.printText(footer_b+"\n", 1);
        mIminPrintUtils.printText("\n", 1);
        mIminPrintUtils.printAndFeedPaper(3);
        mIminPrintUtils.fullCut();

    }

    /**
     * Prints a card or phone payment receipt from strings the caller has already formatted, in a
     * fixed order: logo, header, optional address, title, amount, main text, date, closing line
     * and footers. Errors are printed and swallowed, so the caller is not told when a receipt
     * fails part-way.
     */
    public void printMotoReceipt(Bitmap bm, String title, String header, String header1, String address,
                                 String amount, String main_content, String date_final, String please,
                                 String footer, String footer1) {

        try {

            if (bm != null) {

                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printSingleBitmap(bm, 2500);
            }
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+header, 1);
            mIminPrintUtils.sethaveBold(true);
            // With an address, header1 and the address print as two lines. Without one, header1
            // prints alone with a trailing newline.
            if (!Validators.isNullOrEmpty(address)) {
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText(header1, 1);
                mIminPrintUtils.printText(address + "\n", 1);
            } else {
                mIminPrintUtils.printText(header1 + "\n", 1);
            }
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.printText(title, 1);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText("------------------------------------------------ \n", 0);

            // amount must be non-null. Pound signs and newlines are removed and " GBP" is
            // appended, so "£12.50\n" becomes "12.50 GBP".
            String s =  amount.replace("£", "").replace("\n","") + " GBP";
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+s, 1);


            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.setAlignment(0);
            // main_content prints left-aligned and date_final centred, both through the
            // one-argument printText.
            mIminPrintUtils.printText(main_content + "\n");
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText(date_final + "\n");
            mIminPrintUtils.printText(""+please, 1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText("------------------------------------------------\n", 0);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.printText(""+footer, 1);
            mIminPrintUtils.printText(footer1 + "\n", 1);
            mIminPrintUtils.printText("\n", 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prints a card-reader receipt. There is no try block, so a null grand_total or an exception
     * from the printer reaches the caller. When tip_amount is present, the base amount and the tip
     * each print on their own line before the grand total; the grand total always prints.
     */
    public void printCardReaderReceipt(Bitmap tiffintomLogo,String rePrintTitle,String title, String header, String header1, String address, String actual_amount, String tip_amount, String grand_total, String main_content, String please, String final_date, String footer, String footer1) {

        if (tiffintomLogo != null) {

            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printSingleBitmap(tiffintomLogo, 2500);
        }
        // The header prints only when non-empty. header1 and the optional address follow, as in
        // printMotoReceipt.
        if(!Validators.isNullOrEmpty(header))
        {
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+header, 1);
        }
        mIminPrintUtils.sethaveBold(true);
        if (!Validators.isNullOrEmpty(address)) {
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+header1, 1);
            mIminPrintUtils.printText(address + "\n", 1);
        } else {
            mIminPrintUtils.printText(header1 + "\n", 1);
        }

        // Only the reprint line depends on rePrintTitle. The title and the dashed line after it
        // always print.
        if(!Validators.isNullOrEmpty(rePrintTitle))
            mIminPrintUtils.printText(""+rePrintTitle,1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.printText(""+title, 1);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("------------------------------------------------ \n", 0);
        if(!Validators.isNullOrEmpty(tip_amount)){
            // Pound signs are stripped and " GBP" is appended, so "£10.00" becomes "10.00 GBP".
            // actual_amount must be non-null whenever tip_amount is set.
            String s = actual_amount.replace("£","") + " GBP";
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+s, 1);

            String s1 = tip_amount.replace("£","") + " GBP";
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+s1, 1);

        }
        // The grand total keeps the size and bold set by the tip block or by the title separator
        // before it.
        String s = grand_total.replace("£","") + " GBP";
        mIminPrintUtils.printText(""+s, 1);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.printText(main_content + "\n");
        mIminPrintUtils.setAlignment(1);
        mIminPrintUtils.printText(""+please, 1);
            mIminPrintUtils.printText(final_date + "\n");
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText("------------------------------------------------\n", 0);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.printText(""+footer, 1);
            mIminPrintUtils.printText(footer1 + "\n", 1);
            mIminPrintUtils.printText("\n", 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();
    }

    /**
     * Prints an online order by walking listPrintStructure in order, each key choosing a section
     * of the order detail. When kitchen_copy is true and onlineOrderPrintCount is above 1, the
     * method calls itself with the count reduced by one, so "3" prints three identical slips.
     * After the last copy, the method callback is called once. Exceptions, including one thrown by
     * the callback or by a non-numeric count, are printed and stop any further copies.
     */
    public void printOrderFoodHub(ArrayList<PrintStyle> listPrintStructure, Bitmap tiffintomLogo, Bitmap businessLogo, OrderDetail orderDetail, boolean kitchen_copy, boolean orderTiffinTomLogo, String onlineOrderPrintCount, Callable<Void> method) {

        int styleBold = 0;
        int styleUnderline = 0;
        int styleReverse = 0;

        int styleSize = 25;
        int styleAlignment = 1;

        String key;
        String style;
        String size;
        String alignment;
        String printText;
        boolean separator;
        boolean price;
        boolean all_separator;

        // An empty order_type gives 0 and "Dine in", "delivery" gives 1, and "pickup" gives 2. Any
        // other value stays at -1 with an empty name, which excludes it from the orderType > 0 and
        // orderType == 1 sections.
        int orderType = -1;
        String orderTypeName = "";
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

        if (Validators.isNullOrEmpty(orderDetail.order_type)) {
            orderType = 0;
            orderTypeName = "Dine in";
        } else if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
            orderType = 1;
            orderTypeName = "Delivery";
        } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
            orderType = 2;
            orderTypeName = "Pickup";
        }
        // This local formatter is separate from the shared field. Its "00.00" pattern keeps at
        // least two integer digits, so 5.5 prints as "05.50" in item prices.
        df.applyPattern("00.00");
        try {
            for (int i = 0; i < listPrintStructure.size(); i++) {
                key = listPrintStructure.get(i).key;
                style = listPrintStructure.get(i).style;
                // The style fields are reset for each entry and then added together. Only one of
                // them can be non-zero, so the sum equals the code for the chosen style, and only
                // bold changes the printed text.
                styleBold = 0;
                styleUnderline = 0;
                styleReverse = 0;
                switch (style) {
                    case "bold":
                        styleBold = 2;
                        break;
                    case "underline":
                        styleUnderline = 4;
                        break;
                    case "reverse":
                        styleReverse = 8;
                        break;
                    default:
                        break;
                }
                size = listPrintStructure.get(i).size;
                switch (size) {
                    case "size1":
                        styleSize = 35;
                        break;
                    case "size2":
                        styleSize = 35;
                        break;
                    case "size3":
                        styleSize = 35;
                        break;
                    default:
                        styleSize = 25;
                        break;
                }

                alignment = listPrintStructure.get(i).alignment;
                switch (alignment) {
                    case "right":
                        styleAlignment = 2;
                        break;
                    case "center":
                        styleAlignment = 1;
                        break;
                    default:
                        styleAlignment = 0;
                        break;
                }
                separator = listPrintStructure.get(i).separator;
                all_separator = listPrintStructure.get(i).all_separator;
                price = listPrintStructure.get(i).price;
                setTextStyle(styleSize, styleBold + styleUnderline + styleReverse, styleAlignment);
                switch (key) {
                    case "logo":
                        // orderTiffinTomLogo selects businessLogo when true and tiffintomLogo when
                        // false. Either logo is left-aligned, and a null bitmap skips the
                        // separator too.
                        if (!orderTiffinTomLogo) {
                            if (tiffintomLogo != null) {
                                mIminPrintUtils.setAlignment(0);
                                mIminPrintUtils.printSingleBitmap(tiffintomLogo, 2500);
                                if (separator)
                                    printSeparator();
                            }
                        } else {
                            if (businessLogo != null) {
                                mIminPrintUtils.setAlignment(0);
                                mIminPrintUtils.printSingleBitmap(businessLogo, 2500);
                                if (separator)
                                    printSeparator();
                            }
                        }
                        break;
                    case "online_title":
                        // Compares today's date with delivery_date reformatted from yyyy-MM-dd.
                        // Any mismatch, including a date that fails to parse, prints the "not for
                        // today" warning.
                        String today_date = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy");
                        String order_date = CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy");
                        if (!today_date.equalsIgnoreCase(order_date)) {
                            mIminPrintUtils.printText("This order is not for today", 1);

                            if (separator)
                                printSeparator();

                        }

                        break;
                    case "online_site":
                        // The sender line depends on whether the order's user has the role id held
                        // in the constant. The order-type name prints after it, empty for an
                        // unknown type.
                        if (orderDetail.user != null && orderDetail.user.role_id == Constants.GO_GRUBZ_ROLE_ID) {
                            mIminPrintUtils.printText("orders-one.example sent you order", 1);

                        } else {
                            mIminPrintUtils.printText("orders-two.example sent you order", 1);
                        }
                        mIminPrintUtils.printText(orderTypeName, 1);


                        if (separator)
                            printSeparator();

                        break;
                    case "online_order_no":

                        printText = "ORDER NO:" + orderDetail.order_number;
                        mIminPrintUtils.printText(printText, 1);

                        if (separator)
                            printSeparator();
                        break;
                    case "online_order_type":
                        // Delivery and pickup only. assoonas "now" in any case prints "ASAP";
                        // otherwise the slot time and reformatted date print. assoonas must be
                        // non-null.
                        if (orderType > 0) {
                            if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                                printText = "ASAP";
                                mIminPrintUtils.printText(printText, 1);

                            } else {
                                printText = orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy") + "\n";
                                mIminPrintUtils.printText(printText, 1);

                            }
                            if (separator)
                                printSeparator();

                        }

                        break;
                    case "online_items":
                        // k counts the cart items already printed. previousPrintKey starts as the
                        // first non-null print_block_id and is updated on every change, and each
                        // change prints a separator before the item.
                        int k = 0;

                        String previousPrintKey = null;
                        for (OrderProductDetail od : orderDetail.cart_view) {

                            if (previousPrintKey == null) {
                                previousPrintKey = od.print_block_id;
                            }

                            if (od.print_block_id != null && !Objects.equals(previousPrintKey, od.print_block_id)) {
                                previousPrintKey = od.print_block_id;
                                if (orderDetail.cart_view.size() > k) {

                                    printSeparator();
                                }
                            }

                            k++;
                            String item_name;
                            String unit_price = "";
                            // Single-digit quantities get a leading space and "x ", so 2 becomes "
                            // 2x ". Two and three digits get "x ", so 12 becomes "12x ", and four
                            // digits get "x".
                            String quantity1 = String.valueOf(od.quantity);
                            if (kitchen_copy && !Validators.isNullOrEmpty(od.short_name)) {
                                item_name = od.short_name;

                            } else {
                                item_name = od.menu_name;
                            }
                            // Only customer copies carry a unit price, formatted with the "00.00"
                            // pattern, so 3.5 becomes "03.50".
                            if (!kitchen_copy)
                                unit_price = df.format(od.total_price);
                            if (quantity1.length() <= 1) {
                                quantity1 = " " + quantity1 + "x ";
                            } else if (quantity1.length() <= 2) {
                                quantity1 = quantity1 + "x ";
                            } else if (quantity1.length() <= 3) {
                                quantity1 = quantity1 + "x ";
                            } else if (quantity1.length() <= 4) {
                                quantity1 = quantity1 + "x";
                            }
                            item_name = quantity1 + item_name;
                            String itemLine = "";
                            itemLine = itemLine + item_name;
                            //Item
                            if (price) {

                                mIminPrintUtils.sethaveBold(false);
                                mIminPrintUtils.setAlignment(0);
                                mIminPrintUtils.setTextSize(25);

                                String[] text = {"", item_name, unit_price};
                                int[] width = {0, 8, 2};
                                int[] align = {0, 0, 2};
                                int[] textSize = {26, 26, 26};
                                mIminPrintUtils.printColumnsText(text, width, align, textSize);
                            } else {
                                mIminPrintUtils.sethaveBold(true);
                                mIminPrintUtils.setAlignment(0);
                                mIminPrintUtils.setTextSize(35);
                                mIminPrintUtils.printText(itemLine, 1);

                            }



                            //Addons
                            try {
                                // subaddons_name is a comma-separated list. Each part prints on
                                // its own padded line at width 35 on customer copies and 20 on
                                // kitchen copies. A failure inside is logged under "Addon_Error"
                                // and does not stop the item list.
                                if (!Validators.isNullOrEmpty(od.subaddons_name)) {
                                    String addons = od.subaddons_name;
                                    String[] listaddons = addons.split(",");

                                    for (String subaddon : listaddons) {
                                        if (!kitchen_copy) {
                                            mIminPrintUtils.sethaveBold(true);
                                            String addonToString = getSubaddonWithPad(subaddon, 35);
                                            mIminPrintUtils.printText(addonToString, 1);
                                        } else {
                                            mIminPrintUtils.sethaveBold(true);
                                            String addonToString = getSubaddonWithPad(subaddon, 20);
                                            mIminPrintUtils.printText(addonToString, 1);
                                        }

                                    }
                                }


                            } catch (Exception e) {
                                Log.e("Addon_Error", e.getMessage());
                            }

                            // k already includes the current item, so all_separator puts a line
                            // between items and not after the last one.
                            if (all_separator) {
                                if (orderDetail.cart_view.size() > k) {
                                    printSeparator();
                                }
                            }
                        }

                        if (separator)

                            printSeparator();
                        break;
                    case "online_sub_total":
                        // The subtotal always prints, as a label and amount row through
                        // setTotalView.
                        setTotalView("SubTotal:", MyApp.df.format(orderDetail.order_sub_total));

                        if (separator)
                            printSeparator();
                        break;
                    case "online_delivery_charge":
                        if (orderDetail.delivery_charge > 0) {
                            setTotalView("Delivery Charge:", MyApp.df.format(orderDetail.delivery_charge));

                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "online_service_charge":
                        // The service charge needs a positive amount and a logged-in restaurant
                        // whose service_charge_status is non-empty and not "no" in any case.
                        if (orderDetail.service_charge > 0) {
                            if (loggedInRestaurant != null && !Validators.isNullOrEmpty(loggedInRestaurant.service_charge_status) && !"no".equalsIgnoreCase(loggedInRestaurant.service_charge_status)) {
                                setTotalView("Service Charge:", MyApp.df.format(orderDetail.service_charge));

                                if (separator)
                                    printSeparator();
                            }
                        }
                        break;

                    case "online_offer":
                        if (orderDetail.offer_amount > 0) {
                            // Offer, driver tip and loyalty discount rows each print only when
                            // their amount is above zero.
                            setTotalView("Offer:", MyApp.df.format(orderDetail.offer_amount));

                            if (separator)
                                printSeparator();
                        }
                        break;

                    case "online_driver_tip":
                        if (orderDetail.driver_tip > 0) {
                            setTotalView("Driver Tip:", MyApp.df.format(orderDetail.driver_tip));

                            if (separator)
                                printSeparator();
                        }
                        break;

                    case "online_loyalty":
                        if (orderDetail.reward_offer > 0) {
                            setTotalView("Loyalty Point Discount:", MyApp.df.format(orderDetail.reward_offer));

                            if (separator)
                                printSeparator();
                        }
                        break;

                    case "online_grand_total":
                        // Any surcharge above zero prints before the grand total, with its name
                        // padded to 20 characters. A name of 20 or more characters runs straight
                        // into the amount.
                        if (orderDetail.surcharges != null && !orderDetail.surcharges.isEmpty()) {
                            for (SurChargesModel surCharge : orderDetail.surcharges) {
                                if (surCharge.surcharge_amount > 0) {
                                    String paddedName = padRightSpaces(surCharge.surcharge_name, 20);
                                    String sur_charges = paddedName + MyApp.df.format(surCharge.surcharge_amount);
                                    mIminPrintUtils.printText(sur_charges, 1);
                                }
                            }
                        }


                        // The grand total always prints, whether or not any surcharges printed.
                        setTotalView("Grand Total: ", MyApp.df.format(orderDetail.order_grand_total));

                        if (separator)
                            printSeparator();
                        break;
                    case "online_comment":
                        if (!Validators.isNullOrEmpty(orderDetail.order_description)) {
                            printText = "Comments:" + orderDetail.order_description;
                            mIminPrintUtils.printText(printText, 0);

                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "online_customer_details":
                        // The customer name always prints, even when empty. The phone number
                        // follows only when it is set.
                        printText = orderDetail.customer_name + "\n";
                        mIminPrintUtils.printText(printText, 0);
                        if (!Validators.isNullOrEmpty(orderDetail.customer_phone)) {

                            printText = orderDetail.customer_phone + "\n";
                            mIminPrintUtils.printText(printText, 0);
                        }
                        if (separator)

                            printSeparator();


                        break;
                    case "online_delivery_address":
                        // Delivery orders only, and only when an address is set. The whole address
                        // string prints as one block.
                        if (orderType == 1 && !Validators.isNullOrEmpty(orderDetail.address)) {
                            printText = orderDetail.address;
                            String[] matches = printText.split("[\\\\s,]+");
                            String add = "";
                            for (String str : matches) {

                            }
                            add = add + printText;
                            if (!Validators.isNullOrEmpty(add)) {
                                mIminPrintUtils.printText("" + add, 0);


                                if (separator)
                                    printSeparator();

                            }
                        }
                        break;

                    case "online_requested_for":
                        // Needs a known order type, a status of "accepted" and a non-empty
                        // preparation time. status must be non-null.
                        if (orderType >= 0) {
                            if (orderDetail.status.equalsIgnoreCase("accepted") && !Validators.isNullOrEmpty(orderDetail.preparation)) {
                                printText = "Confirmed for:";
                                mIminPrintUtils.printText(printText, 0);

                                printText = orderDetail.preparation + "\n";
                                mIminPrintUtils.printText(printText, 0);

                                if (separator)
                                    printSeparator();

                            }
                        }
                        break;
                    case "online_payment_status":
                        printText = "";

                        // payment_status "np" in any case prints "UNPAID", and every other value
                        // prints "PAID". payment_status must be non-null.
                        String payment_status = orderDetail.payment_status.equalsIgnoreCase("np") ? "UNPAID" : "PAID";
                        printText = printText + payment_status + "\n";
                        mIminPrintUtils.printText(printText, 0);
                        if (separator)
                            printSeparator();
                        break;
                    case "online_payment_method":
                        printText = "";
                        String payment_method = "";


                        // stripe maps to ONLINE, cod to COD, wallet or credit to WALLET, and
                        // paypal to PAYPAL. Any other method prints an empty type. payment_method
                        // must be non-null.
                        if (orderDetail.payment_method.equalsIgnoreCase("stripe")) {
                            payment_method = "ONLINE";

                        }
                        if (orderDetail.payment_method.equalsIgnoreCase("cod")) {
                            payment_method = "COD";

                        }


                        if (orderDetail.payment_method.equalsIgnoreCase("wallet") || orderDetail.payment_method.equalsIgnoreCase("credit")) {
                            payment_method = "WALLET";

                        }


                        if (orderDetail.payment_method.equalsIgnoreCase("paypal")) {
                            payment_method = "PAYPAL";

                        }


                        printText = "Payment Type:  " + payment_method + "\n";
                        mIminPrintUtils.printText(printText, 0);

                        if (separator)
                            printSeparator();
                        break;
                    case "online_receipt_time":
                        printText = "Receipt Time:";
                        mIminPrintUtils.printText(printText, 0);

                        // The receipt time is the device clock at print time, not a time stored on
                        // the order.
                        String dateToDisplay = CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a");
                        printText = dateToDisplay + "\n";
                        mIminPrintUtils.printText(printText, 0);

                        if (separator)
                            printSeparator();
                        break;
                    case "online_order_status":
                        printText = "Order status: " + orderDetail.status + "\n";
                        mIminPrintUtils.printText(printText, 0);

                        if (separator)
                            printSeparator();
                        break;
                    case "online_failed_reason":
                        // The failure reason prints only for a "failed" status.
                        if (orderDetail.status.equalsIgnoreCase("failed")) {
                            printText = "Reason: " + orderDetail.failed_reason + "\n";
                            mIminPrintUtils.printText(printText, 0);

                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "online_restaurant_address":
                        // The restaurant name and contact address are read from preferences again
                        // here rather than from the cached field.
                        if (MyApp.getInstance().myPreferences.getLoggedInRestaurant() != null) {
                            printText = MyApp.getInstance().myPreferences.getLoggedInRestaurant().restaurant_name + ", " + MyApp.getInstance().myPreferences.getLoggedInRestaurant().contact_address + "\n";

                            mIminPrintUtils.printText(printText, 0);

                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "online_footer":
                        mIminPrintUtils.printText("Thanks!\n", 0);

                        if (separator)
                            printSeparator();
                        break;

                }
            }
            // The slip is closed, fed and cut before the copy count is checked, so every copy is
            // complete on its own.
            mIminPrintUtils.printText("\n\n", 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();
            if (kitchen_copy) {
                // The count arrives as a string. A non-numeric value throws NumberFormatException,
                // which the catch below absorbs without calling the callback.
                if (!Validators.isNullOrEmpty(onlineOrderPrintCount) && Integer.parseInt(onlineOrderPrintCount) > 1) {
                    printOrderFoodHub(listPrintStructure, tiffintomLogo, businessLogo, orderDetail, kitchen_copy, orderTiffinTomLogo, String.valueOf(Integer.parseInt(onlineOrderPrintCount) - 1), method);
                } else {
                    if (method != null) {
                        method.call();
                    }
                }
            } else {
                if (method != null) {
                    method.call();
                }
            }

        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Prints a full order receipt, including items, addons, totals, customer details and payment information.
     * A kitchen copy is repeated as many times as the given print count says.
     */
    public void printOrder(Bitmap tiffintomLogo, Bitmap businessLogo, OrderDetail orderDetail, boolean printKot, boolean printlogo, String printOnlineOrderCount, Callable<Void> method) {
        // Prints an online order in a fixed layout: logo, date warning, sender, type, order
        // number, time slot, items, totals, comments, customer, address, confirmation, payment and
        // footer. When printKot is true and printOnlineOrderCount is above 1, the method calls
        // itself with the count reduced by one, and the callback runs once after the last slip.
        // Exceptions, including those from the callback, are printed and stop further copies.
        IminPrintUtils mIminPrintUtils = this.mIminPrintUtils;
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        final int asap = 0;
        final int delivery = 1;
        final int pickup = 2;
        final int error = -1;
        String orderTypeString;
        int orderType;
        // An empty order_type gives "Dine in" with code asap (0), delivery gives 1, pickup gives
        // 2, and anything else gives -1 with an empty label.
        if (Validators.isNullOrEmpty(orderDetail.order_type)) {
            orderTypeString = "Dine in";
            orderType = asap;
        } else {
            if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                orderTypeString = "Delivery";
                orderType = delivery;
            } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                orderTypeString = "Pickup";
                orderType = pickup;
            } else {
                orderTypeString = "";
                orderType = error;
            }
        }
        // The "00.00" pattern keeps two integer digits, so an item price of 4.2 prints as "04.20".
        decimalFormat.applyPattern("00.00");
        try {
            // printlogo selects businessLogo when true and tiffintomLogo when false. A missing
            // bitmap prints nothing.
            if (!printlogo) {
                if (tiffintomLogo != null) {
                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.printSingleBitmap(tiffintomLogo, 2500);
                }
            } else if (businessLogo != null) {
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.printSingleBitmap(businessLogo, 2500);
            }
            String currentDate = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy");
            String orderDate = CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy");
            // Any mismatch between today's date and the reformatted delivery_date, including a
            // parse failure, prints the warning in bold size 35.
            if (!currentDate.equalsIgnoreCase(orderDate)) {
                mIminPrintUtils.setTextSize(35);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printText("This order is not for today", 1);
            }
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.setAlignment(1);
            if (orderDetail.user != null && orderDetail.user.role_id == Constants.GO_GRUBZ_ROLE_ID) {
                mIminPrintUtils.printText("marketplace-two.example sent you order", 1);
            } else {
                mIminPrintUtils.printText("marketplace-one.example sent you order", 1);
            }

            // order type header
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.printText(orderTypeString, 1);

            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("------------------------------------------------", 1);

            // order No: header
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.printText("ORDER NO:" + orderDetail.order_number, 1);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);

            // order time date (delivery and pickup only)
            if (orderType > asap) {
                if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                    mIminPrintUtils.printText("ASAP", 1);
                } else {
                    mIminPrintUtils.printText(orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy") + "\n", 1);
                }
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.setTextSize(30);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printText("------------------------------------------------", 1);
            }

            boolean isAllItemsAdded = false;
            String currentPrintBlockId = null;
            int productCount = 0;
            // productCount is the 1-based position of the current item. A change of print_block_id
            // prints a separator before the item. If that change happens at position size-1, the
            // second-to-last item, isAllItemsAdded becomes true and the closing separator below is
            // skipped; for example, four items with a change at the third item skip it.
            for (OrderProductDetail op : orderDetail.cart_view) {
                productCount++;
                if (currentPrintBlockId == null) {
                    currentPrintBlockId = op.print_block_id;
                }
                if (op.print_block_id != null && !Objects.equals(currentPrintBlockId, op.print_block_id)) {
                    currentPrintBlockId = op.print_block_id;
                    if (orderDetail.cart_view.size() -1 == productCount) {
                        isAllItemsAdded = true;
                    }
                    printSeparator();
                }


                String itemprice;
                String item_name;
                // Kitchen slips prefer short_name and carry no price. Customer copies use
                // menu_name with the "00.00" price.
                if (printKot && !Validators.isNullOrEmpty(op.short_name)) {
                    item_name = op.short_name;
                } else {
                    item_name = op.menu_name;
                }
                String quantity_string = String.valueOf(op.quantity);
                if (!printKot) {
                    itemprice = decimalFormat.format(op.total_price);
                } else {
                    itemprice = "";
                }
                // Single-digit quantities become " 2 ", while two and three digits get one
                // trailing space.
                if (quantity_string.length() <= 1) {
                    quantity_string = " " + quantity_string + " ";
                } else if (quantity_string.length() <= 2) {
                    quantity_string = quantity_string + " ";
                } else if (quantity_string.length() <= 3) {
                    quantity_string = quantity_string + " ";
                } else if (quantity_string.length() <= 4) {
                    quantity_string = "" + quantity_string;
                }
                quantity_string = "" + quantity_string;


                // Customer copies print plain size-25 columns with the price aligned right.
                // Kitchen slips print the quantity and name bold at size 35 as one line.
                if (!printKot) {
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.printColumnsText(new String[]{"", quantity_string + item_name, itemprice},
                            new int[]{0, 8, 2},
                            new int[]{0, 0, 2},
                            new int[]{26, 26, 26});
                } else {
                    quantity_string += item_name;
                    mIminPrintUtils.sethaveBold(true); // Strong

                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.setTextSize(35);

                    mIminPrintUtils.printText(quantity_string, 1);
                }
                // subaddon handling
                if (!Validators.isNullOrEmpty(op.subaddons_name)) {
                    try {
                        String[] lineItems = op.subaddons_name.split(","); // to get individual subaddons (addons separated by commas)
                        for (String subaddonlineItem : lineItems) {
                            if (!printKot) {
                                mIminPrintUtils.sethaveBold(true); // Strong
                                mIminPrintUtils.printText(getSubaddonWithPad(subaddonlineItem, 35), 1);
                            } else {
                                mIminPrintUtils.sethaveBold(true); // Strong
                                mIminPrintUtils.printText(getSubaddonWithPad(subaddonlineItem, 20), 1);
                            }

                        }
                    } catch (Exception e) {
                        Log.e("Addon_Error", e.getMessage());
                    }
                }
            }

            if (!isAllItemsAdded) {
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.setTextSize(30);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printText("------------------------------------------------", 1);
            }

            // price subtotal
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.sethaveBold(false);
            String subtotaltitle = "SubTotal:";
            String subtotalvalue = MyApp.df.format(orderDetail.order_sub_total);
            // Titles are padded to 20 characters before the amount. A longer title such as
            // "Loyalty Point Discount:" (23 characters) is not cut and runs straight into the
            // amount.
            mIminPrintUtils.printText(padRightSpaces(subtotaltitle, 20) + subtotalvalue, 1);

            if (orderDetail.delivery_charge > 0) {
                // delivery charge
                String deliveryChargetitle = "Delivery Charge:";
                String deliveryCharge = MyApp.df.format(orderDetail.delivery_charge);
                mIminPrintUtils.printText(padRightSpaces(deliveryChargetitle, 20) + deliveryCharge, 1);

            }
            if (orderDetail.offer_amount > 0) {
                // offer amount
                String offertitle = "Offer:";
                String offer = MyApp.df.format(orderDetail.offer_amount);
                mIminPrintUtils.printText(padRightSpaces(offertitle, 20) + offer, 1);
            }
            // The service charge needs a positive amount and a cached restaurant whose
            // service_charge_status is non-empty and not "no".
            if (orderDetail.service_charge > 0) {
                if (loggedInRestaurant != null && !Validators.isNullOrEmpty(loggedInRestaurant.service_charge_status) && !"no".equalsIgnoreCase(loggedInRestaurant.service_charge_status)) {
                    String serviceChargetitle = "Service Charge:";
                    String serviceCharge = MyApp.df.format(orderDetail.service_charge);
                    mIminPrintUtils.printText(padRightSpaces(serviceChargetitle, 20) + serviceCharge, 1);
                }
            }
            if (orderDetail.driver_tip > 0) {
                // driver tip
                String driverTiptitle = "Driver Tip::";
                String driverTip = MyApp.df.format(orderDetail.driver_tip);
                mIminPrintUtils.printText(padRightSpaces(driverTiptitle, 20) + driverTip, 1);
            }
            if (orderDetail.reward_offer > 0) {
                // reward offer
                String loyaltyPointDiscounttitle = "Loyalty Point Discount:";
                String loyaltyPointDiscount = MyApp.df.format(orderDetail.reward_offer);
                mIminPrintUtils.printText(padRightSpaces(loyaltyPointDiscounttitle, 20) + loyaltyPointDiscount, 1);
            }

            // Every surcharge above zero prints with its own name padded to 20 characters.
            if (orderDetail.surcharges != null && !orderDetail.surcharges.isEmpty()) {
                for (SurChargesModel surChargesModel : orderDetail.surcharges) {
                    if (surChargesModel.surcharge_amount > 0) {
                        // surcharge
                        String loyaltyPointDiscounttitle = surChargesModel.surcharge_name;
                        String loyaltyPointDiscount = MyApp.df.format(surChargesModel.surcharge_amount);
                        mIminPrintUtils.printText(padRightSpaces(loyaltyPointDiscounttitle, 20) + loyaltyPointDiscount, 1);
                    }
                }
            }

            // total section
            mIminPrintUtils.setTextSize(35); // Big
            // The grand total always prints, in bold size 35, followed by a separator.
            mIminPrintUtils.sethaveBold(true); // Strong
            String grandtotal_title = "Grand Total: " + MyApp.df.format(orderDetail.order_grand_total);
            mIminPrintUtils.printText(grandtotal_title, 1);

            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText("------------------------------------------------", 1);
            mIminPrintUtils.setAlignment(0);

            //Comments
            if (!Validators.isNullOrEmpty(orderDetail.order_description)) {
                String commentsAdded = "" + orderDetail.order_description;
                mIminPrintUtils.printText("Comments:" + commentsAdded, 0);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.setTextSize(30);
                mIminPrintUtils.printText("------------------------------------------------", 0);
            }

            // customer name
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);

            // The customer name line always prints. The phone line follows only when a number is
            // set, and a separator closes the block.
            String customerName = "Cust Name:" + orderDetail.customer_name + "\n";
            mIminPrintUtils.printText(customerName, 0);

            // costumer number
            if (!Validators.isNullOrEmpty(orderDetail.customer_phone)) {
                String customerNumber = "Cust No:" + orderDetail.customer_phone + "\n";
                mIminPrintUtils.printText(customerNumber, 0);
            }

            // delivery address
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText("------------------------------------------------\n", 0);

            // Delivery orders with an address print it in full after the "Del. address:" label.
            if ((orderType == delivery) && (!Validators.isNullOrEmpty(orderDetail.address))) {
                String FullAddress = orderDetail.address;
                String[] address = FullAddress.split("[\\\\s,]+");
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText("Del. address:" + FullAddress, 0);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.setTextSize(30);
            }

            // collection time
            if ((orderType >= asap) && (orderDetail.status.equalsIgnoreCase("accepted")) && (!Validators.isNullOrEmpty(orderDetail.preparation))) {
                mIminPrintUtils.setTextSize(35);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText("Confirmed for:", 0);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText(orderDetail.preparation + "\n", 0);
                mIminPrintUtils.setTextSize(30);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------\n", 0);
            }

            String orderPayType;
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.sethaveBold(true);
            // "np" in any case prints "Order Unpaid" and every other value prints "Order Paid", in
            // bold size 35.
            if (orderDetail.payment_status.equalsIgnoreCase("np")) {
                orderPayType = "Order Unpaid" + "\n";
            } else {
                orderPayType = "Order Paid" + "\n";
            }
            mIminPrintUtils.printText(orderPayType, 0);
            // Payment type
            String paymentType = "";

            // Same method mapping as printOrderFoodHub: stripe, cod, wallet or credit, and paypal.
            // Other methods leave the type empty.
            if (orderDetail.payment_method.equalsIgnoreCase("stripe")) {
                paymentType = "ONLINE";
            }

            if (orderDetail.payment_method.equalsIgnoreCase("cod")) {
                paymentType = "COD";
            }

            if (orderDetail.payment_method.equalsIgnoreCase("wallet") || orderDetail.payment_method.equalsIgnoreCase("credit")) {
                paymentType = "WALLET";
            }

            if (orderDetail.payment_method.equalsIgnoreCase("paypal")) {
                paymentType = "PAYPAL";

            }

            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.printText("Payment Type:  " + paymentType, 0);

            // footer time section
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("------------------------------------------------\n", 0);
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("Receipt Time:", 0);
            mIminPrintUtils.sethaveBold(false);
            // The receipt time is taken from the device clock when the slip prints.
            String time = CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a");
            time = time + "\n";
            mIminPrintUtils.printText(time, 0);

            mIminPrintUtils.printText("Order status: " + orderDetail.status + "\n", 0);
            // The failure reason prints only for a "failed" status, after the status line.
            if (orderDetail.status.equalsIgnoreCase("failed")) {
                mIminPrintUtils.printText("Reason: " + orderDetail.failed_reason + "\n", 0);
            }
            if (MyApp.getInstance().myPreferences.getLoggedInRestaurant() != null) {
                mIminPrintUtils.printText(MyApp.getInstance().myPreferences.getLoggedInRestaurant().restaurant_name + ", " + MyApp.getInstance().myPreferences.getLoggedInRestaurant().contact_address + "\n", 0);
            }

            mIminPrintUtils.printText("Thanks!\n", 0);

            mIminPrintUtils.printText("\n\n", 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();

            // The copy count works as in printOrderFoodHub: printKot with a count above 1 prints
            // again with the count minus one, and the callback runs after the final copy.
            if (printKot) {
                if (!Validators.isNullOrEmpty(printOnlineOrderCount) && Integer.parseInt(printOnlineOrderCount) > 1) {
                    printOrder(tiffintomLogo, businessLogo, orderDetail, printKot, printlogo, String.valueOf(Integer.parseInt(printOnlineOrderCount) - 1), method);
                } else {
                    if (method != null) {
                        method.call();
                    }
                }
            } else {
                if (method != null) {
                    method.call();
                }
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Pads a name to charatersInLine and appends a space and the price. A name longer than the
     * limit is cut into chunks by getParts. Each full-width chunk is appended as it is and ends
     * with a newline, the first one followed by a space and the price. A shorter final chunk is
     * indented by three spaces and padded. For an 85-character name at 40: 40 characters plus
     * price, then 40 characters, then "   " with the last 5 padded to 40.
     */
    private String getProductNameWithPad(String product_name, String price, int charatersInLine) {
        String simpleProductName = null;
        if (product_name.length() > charatersInLine) {
            StringBuilder modifierProductName = new StringBuilder();
            List<String> productNames = getParts(product_name, charatersInLine);
            boolean is_prince_append = false;
            for (String product_title : productNames) {
                if (product_title.length() >= charatersInLine) {
                    modifierProductName.append(product_title);

                    if (!is_prince_append) {
                        is_prince_append = true;
                        modifierProductName.append(" ").append(price);
                    }

                    modifierProductName.append("\n");

                } else {
                    modifierProductName.append("   ").append(padRightSpaces(product_title, charatersInLine));
                }
            }
            simpleProductName = modifierProductName.toString();

        } else {
            simpleProductName = padRightSpaces(product_name, charatersInLine) + " " + price;
        }
        return simpleProductName;
    }

    /**
     * Left-justifies str in a field n wide, so ("Tip", 6) gives "Tip   ". Longer strings are
     * returned unchanged, and a null str prints as "null".
     */
    public static String padRightSpaces(String str, int n) {
        return String.format("%1$-" + n + "s", str);
    }

    /**
     * Right-justifies str in a field n wide, so ("Cafe", 6) gives "  Cafe". Longer strings are
     * returned unchanged.
     */
    public static String padLeftSpace(String str, int n) {
        return String.format("%1$" + n + "s", str);
    }

    /**
     * Cuts string into consecutive pieces of partitionSize characters, and the last piece may be
     * shorter. For example ("abcdefgh", 3) gives "abc", "def" and "gh", and an empty string gives
     * an empty list.
     */
    private static List<String> getParts(String string, int partitionSize) {
        List<String> parts = new ArrayList<String>();
        int len = string.length();
        for (int i = 0; i < len; i += partitionSize) {
            parts.add(string.substring(i, Math.min(len, i + partitionSize)));
        }
        return parts;
    }

    /**
     * Indents a sub-addon by three spaces and pads it to charatersInLine. With a colon, only the
     * text after the first colon is kept and trimmed, so "Sauce: Mayo" prints as "   Mayo" padded
     * to the width. Longer text is chunked by getParts. After a colon, the chunks join without
     * newlines. Without a colon, each full chunk ends with a newline and the last is padded.
     */
    private String getSubaddonWithPad(String addon_name, int charatersInLine) {
        String productName = null;
        if (addon_name.contains(":")) {
            String[] splitString = addon_name.split(":");
            // The length test uses the untrimmed text after the colon, so a leading space counts
            // towards the limit.
            if (splitString[1].length() > charatersInLine) {
                StringBuilder modifierProductName = new StringBuilder();
                String product_title = String.valueOf(splitString[1]);
                List<String> productNames = getParts(product_title, charatersInLine);
                for (String product_title_1 : productNames) {
                    if (product_title_1.length() >= charatersInLine) {
                        modifierProductName.append("   ").append(product_title_1.trim()).append("");

                    } else {
                        modifierProductName.append("   ").append(padRightSpaces(product_title_1.trim(), charatersInLine)).append("");
                    }
                }
                productName = modifierProductName.toString();

            } else {
                productName = "   " + padRightSpaces(splitString[1].trim(), charatersInLine);
            }
        } else {
            if (addon_name.length() > charatersInLine) {
                StringBuilder modifierProductName = new StringBuilder();
                List<String> productNames = getParts(addon_name, charatersInLine);
                for (String product_title_1 : productNames) {
                    if (product_title_1.length() >= charatersInLine) {
                        modifierProductName.append("   ").append(product_title_1.trim()).append("\n");
                    } else {
                        modifierProductName.append("   ").append(padRightSpaces(product_title_1.trim(), charatersInLine)).append("");
                    }
                }
                productName = modifierProductName.toString();
            } else {
                productName = "   " + padRightSpaces(addon_name.trim(), charatersInLine);
            }
        }
        return productName;
    }


    /**
     * Prints a sales report: logo, report name, date description, registered device name, user
     * name, an "Orders" and "Price" column caption, and then one row per ReportTextModel in
     * report_data. There is no try block, so failures reach the caller.
     * myPreferences.getRegisteredDevice() must be non-null, because its name is read directly. The
     * run ends with a full cut.
     */
    public void printFoodHubFullReport(Bitmap bmp,
                                       String org_add,
                                       int alignment,
                                       String name,
                                       String dateDescription,
                                       String userName,
                                       ArrayList<Object> report_data,
                                       String org_name,
                                       String org_id_name,
                                       MyPreferences myPreferences) {
        String division = "--------------------------------------\n";
        if (bmp != null) {
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.printSingleBitmap(bmp, 2500);
        }
        mIminPrintUtils.setTextSize(35);
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.setAlignment(1);

        // The report name, date description, device name and user name each print only when
        // non-empty, and each is followed by the division line.
        if (!Validators.isNullOrEmpty(name)) {
            mIminPrintUtils.printText(name, 1);
        }
        mIminPrintUtils.setTextSize(30);
        mIminPrintUtils.printText(division, 0);
        if (!Validators.isNullOrEmpty(dateDescription)) {
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);

            mIminPrintUtils.printText(dateDescription, 0);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText(division, 0);
        }

        if (!Validators.isNullOrEmpty(myPreferences.getRegisteredDevice().name)) {
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);

            mIminPrintUtils.printText(myPreferences.getRegisteredDevice().name, 0);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText(division, 0);
        }

        if (!Validators.isNullOrEmpty(userName)) {
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);

            mIminPrintUtils.printText("User name: " + userName, 0);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);

            mIminPrintUtils.printText(division, 0);
        }
        reportHeader();
        mIminPrintUtils.setAlignment(1);
        mIminPrintUtils.setTextSize(30);
        mIminPrintUtils.printText(division, 0);
        // Items that are not ReportTextModel are skipped. Header models print as bold section
        // headings between division lines, and other models become three-column rows.
        for (Object object : report_data) {
            if (object instanceof ReportTextModel) {
                ReportTextModel reportTextModel = ((ReportTextModel) object);
                if (!reportTextModel.isHeader) {
                    if (!Validators.isNullOrEmpty(reportTextModel.value)) {
                        // Currency values go in the price column, anything else in the orders column
                        if (reportTextModel.value.contains(MyApp.getInstance().currencySymbol)) {
                            reportDetail("  -  ", reportTextModel.value, reportTextModel.title, false);
                        } else {
                            reportDetail(Validators.isNullOrEmpty(reportTextModel.value) ? "  -  " : reportTextModel.value, "", reportTextModel.title, false);
                        }
                    } else {
                        // A row whose value is empty prints its orderCount and totalPrice, with "
                        // -  " standing in for whichever of the two is missing. A row with neither
                        // prints nothing.
                        if (!Validators.isNullOrEmpty(reportTextModel.totalPrice) || !Validators.isNullOrEmpty(reportTextModel.orderCount)) {
                            reportDetail(Validators.isNullOrEmpty(reportTextModel.orderCount) ? "  -  " : reportTextModel.orderCount, Validators.isNullOrEmpty(reportTextModel.totalPrice) ? "  -  " : reportTextModel.totalPrice, reportTextModel.title, false);
                        } else {
                            getProductNameWithPad(reportTextModel.title, "", 35);
                        }
                    }
                } else {
                    reportDetail(reportTextModel.value, "", reportTextModel.title, true);
                }
            }
        }
        // The report closes with a division line and blank lines, then a feed and a full cut.
        mIminPrintUtils.setTextSize(30);

        mIminPrintUtils.setAlignment(1);
        mIminPrintUtils.printText(division + "\n\n\n\n", 0);

        mIminPrintUtils.printText("\n", 1);

        mIminPrintUtils.printAndFeedPaper(3);
        mIminPrintUtils.fullCut();
    }

    private void reportDetail(String orderCount, String totalPrice, String title, boolean isHeader) {
        if (isHeader) {
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText("--------------------------------------\n", 0);
        }
        String[] texts = {title, orderCount, totalPrice};
        int[] width = isHeader ? new int[]{12, 0, 0} : new int[]{10, 7, 7};
        int[] align = {0, 2, 2};
        int[] charLimits = {26, 26, 26};

        if (isHeader) {
            mIminPrintUtils.sethaveBold(true);
        } else {
            mIminPrintUtils.sethaveBold(false);
        }
        mIminPrintUtils.setAlignment(0);
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.printColumnsText(texts, width, align, charLimits);
        if (isHeader) {
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText("--------------------------------------\n", 0);
        }
    }

    /**
     * Prints the bold column caption with an empty first column and the "Orders" and "Price"
     * headings aligned right, matching the row layout of reportDetail.
     */
    private void reportHeader() {
        String[] texts = {"", "Orders", "Price"};
        int[] width = {0, 8, 4};
        int[] align = {0, 2, 2};
        int[] charLimits = {0, 26, 26};
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.setAlignment(0);
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.printColumnsText(texts, width, align, charLimits);
    }

    /**
     * Words the payment status from total and total_paid using titles from the settings map m.
     * Nothing paid gives the unpaid title. Formatted totals that match, or a remaining amount of
     * 0.01 or less, give the paid title, so paying 25 on a total of 20 counts as paid. Paying 5 on
     * 20 gives the partial title. A negative total_paid that is not close to the total returns an
     * empty string. With isForCustomPrint the title is upper-cased without a prefix, so its key
     * must be present in m.
     */
    private String printPaymentStatus(boolean isForCustomPrint, Order order_detail, HashMap<String, String> m) {
        String order_status = "";
        if (order_detail.total_paid == 0) {
            if (isForCustomPrint) {
                order_status = (m.get("unpaid_payment_title")).toUpperCase() + "\n";
            } else {
                order_status = "Payment Status: " + m.get("unpaid_payment_title") + "\n";
            }
        } else if (MyApp.df.format(order_detail.total).equalsIgnoreCase(MyApp.df.format(order_detail.total_paid))
                || Float.parseFloat(MyApp.df.format(order_detail.total - order_detail.total_paid)) <= 0.01) {
            if (isForCustomPrint) {
                order_status = (m.get("paid_payment_title")).toUpperCase() + "\n";
            } else {
                order_status = "Payment Status: " + m.get("paid_payment_title") + "\n";
            }
        } else if (order_detail.total_paid > 0) {
            if (isForCustomPrint) {
                order_status = (m.get("partial_payment_title")).toUpperCase() + "\n";
            } else {
                order_status = "Payment Status: " + m.get("partial_payment_title") + "\n";
            }
        }
        return order_status;
    }
}
