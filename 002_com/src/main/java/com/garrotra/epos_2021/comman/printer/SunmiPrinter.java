/*
 * Turns orders, reports, vouchers and card receipts into lines of text sent one by one to the
 * Sunmi printer service. The constructor binds the service and innerPrinterCallback stores it once
 * connected, so every helper quietly does nothing while printerService is null, whether before
 * connection or after a disconnect. Each print method writes logo, header, body, separators and
 * footers through printText, lines up names and amounts with withAmount at charactersInLine, then
 * calls finish to feed and cut. The online-order methods call nextMethod when done, letting
 * callers chain print jobs.
 */
package com.garrotra.epos_2021.comman.printer;

import android.content.Context;
import android.graphics.Bitmap;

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
import com.garrotra.epos_2021.models.PrintStyle;
import com.garrotra.epos_2021.models.ReportTextModel;
import com.garrotra.epos_2021.models.SalesReport;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.TransactionSummary;
import com.garrotra.epos_2021.models.Voucher;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Sunmi built-in printer ("t2"/"sunmi", 80 mm: 48 characters a line), reached through the Sunmi printer service.
 * SunmiPrinterV3Mix is the same printer on the 58 mm V3 Mix.
 */
public class SunmiPrinter {

    /**
     * Looked up once at construction; a value of "1" turns on the block headings in EPOS tickets.
     */
    public SiteSetting printBlockBill;
    public MyApp myApp;
    private SunmiPrinterService printerService;
    /**
     * Protected so a narrower printer can lower it; it sets the separator length, the width
     * withAmount pads to and the block heading width.
     */
    protected int charactersInLine = 48;

    private final InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {
        @Override
        protected void onConnected(SunmiPrinterService service) {
            printerService = service;
        }

        @Override
        protected void onDisconnected() {
            printerService = null;
        }
    };

    /**
     * The service arrives later through innerPrinterCallback, so a print issued right after
     * construction may find printerService still null and print nothing.
     */
    public SunmiPrinter(Context context) {
        myApp = MyApp.getInstance();
        printBlockBill = myApp.findSetting("print_block_bill");
        InnerPrinterManager.getInstance().bindService(context, innerPrinterCallback);
    }

    public void unBindService(Context context) {
        // Must be given the same callback instance the constructor bound with.
        InnerPrinterManager.getInstance().unBindService(context, innerPrinterCallback);
    }

    public void openCashDrawer() {
        if (printerService != null) printerService.openDrawer(null);
    }

    // ---- printing helpers: size 0 normal, 1 large, 2 extra large; align 0 left, 1 centre, 2 right

    private void printText(String text, int align, int size) {
        // Null text is skipped, so absent footers print nothing, while an empty string still feeds
        // one blank line.
        if (printerService == null || text == null) return;
        printerService.setAlignment(align, null);
        // Size 0 maps to font size 24, 1 to 30 and 2 to 40; any other value falls back to 24.
        printerService.printTextWithFont(text + "\n", null, size == 2 ? 40 : size == 1 ? 30 : 24, null);
    }

    private void printLogo(Bitmap bitmap) {
        if (bitmap == null || printerService == null) return;
        printerService.setAlignment(1, null);
        printerService.printBitmap(bitmap, null);
        printerService.lineWrap(1, null);
    }

    private void printSeparator() {
        // A new char array holds charactersInLine '\0' characters; replacing them gives a line of
        // dashes, 48 by default.
        printText(new String(new char[charactersInLine]).replace('\0', '-'), 0, 0);
    }

    private void printHeader(String header, int alignment) {
        // Blank headers print nothing; each newline-separated line prints on its own, and an
        // alignment above 2 is clamped to right.
        if (Validators.isNullOrEmpty(header)) return;
        for (String line : header.split("\n")) {
            printText(line, Math.min(alignment, 2), 0);
        }
    }

    // the name on the left, the amount at the end of the line
    private String withAmount(String name, String amount) {
        if (amount == null) amount = "";
        // One column is kept for the space: with 48 columns and amount "12.50", room is 42, the
        // name is cut or padded to 42, and the line is exactly 48 characters. A null amount is
        // treated as empty, leaving the name padded to 47.
        int room = charactersInLine - amount.length() - 1;
        if (name.length() > room) name = name.substring(0, room);
        return String.format("%1$-" + room + "s", name) + " " + amount;
    }

    private void finish(MyPreferences myPreferences) {
        // Without a service nothing happens, not even the flag; otherwise three lines are fed
        // before the cut, and the printed flag is saved only when preferences are given.
        if (printerService == null) return;
        printerService.lineWrap(3, null);
        printerService.cutPaper(null);
        if (myPreferences != null) myPreferences.saveIsPrintBill(true);
    }

    private static int onlineOrderType(OrderDetail orderDetail) {
        // Case-insensitive: blank gives 0, "delivery" 1, "pickup" 2, anything else -1; a value
        // above 0 turns on the date line and only 1 turns on the address.
        if (Validators.isNullOrEmpty(orderDetail.order_type)) return 0;
        if (orderDetail.order_type.equalsIgnoreCase("delivery")) return 1;
        if (orderDetail.order_type.equalsIgnoreCase("pickup")) return 2;
        return -1;
    }

    // ---- online orders

    public void printOrder(PrintStructure printStructure, List<PrintSetting> printSettings, Bitmap tiffintomLogo, Bitmap businessLogo,
                           OrderDetail orderDetail, boolean kitchenCopy, boolean orderTiffinTomLogo, String onlineOrderPrintCount,
                           Callable<Void> nextMethod) {
        // Builds the default layout: these fourteen keys in this order, each with prices on and
        // its other fields as a new PrintStyle has them, then prints with it.
        ArrayList<PrintStyle> structure = new ArrayList<>();
        for (String key : new String[]{"online_site", "online_order_type", "online_order_no", "online_order_date", "online_items",
                "online_sub_total", "online_delivery_charge", "online_offer", "online_grand_total", "online_customer_name",
                "online_delivery_address", "online_comment", "online_delivery_instruction", "online_payment_method"}) {
            PrintStyle style = new PrintStyle();
            style.key = key;
            style.price = true;
            structure.add(style);
        }
        printOrderFoodHub(structure, printSettings, tiffintomLogo, businessLogo, orderDetail, kitchenCopy, orderTiffinTomLogo,
                onlineOrderPrintCount, nextMethod);
    }

    public void printOrderFoodHub(ArrayList<PrintStyle> listPrintStructure, List<PrintSetting> printSettings, Bitmap tiffintomLogo,
                                  Bitmap businessLogo, OrderDetail orderDetail, boolean kitchenCopy, boolean orderTiffinTomLogo,
                                  String onlineOrderPrintCount, Callable<Void> nextMethod) {
        try {
            int orderType = onlineOrderType(orderDetail);
            // orderTiffinTomLogo true picks businessLogo, false picks tiffintomLogo; a null bitmap
            // prints nothing.
            printLogo(orderTiffinTomLogo ? businessLogo : tiffintomLogo);
            for (PrintStyle style : listPrintStructure) {
                // "size2" and "size3" both map to the largest font, "size1" to large, anything
                // else (null included) to normal; alignment "center" is 1, "right" 2, otherwise
                // left.
                int size = "size2".equals(style.size) || "size3".equals(style.size) ? 2 : "size1".equals(style.size) ? 1 : 0;
                int align = "center".equals(style.alignment) ? 1 : "right".equals(style.alignment) ? 2 : 0;
                switch (style.key) {
                    case "online_site":
                        printText(orderDetail.user != null && orderDetail.user.role_id == Constants.GO_GRUBZ_ROLE_ID
                                ? "Gogrubz.com sent you order" : "Tiffintom.com sent you order", align, size);
                        break;
                    case "online_order_type":
                        printText(CommonFunctions.getOnlineOrderType(orderType), align, size);
                        break;
                    case "online_order_no":
                        printText("ORDER NO: " + orderDetail.order_number, align, size);
                        break;
                    case "online_order_date":
                        if (orderType > 0) {
                            // Only delivery and pickup orders get a time line: "now" in any case
                            // prints ASAP, otherwise the delivery time then the date turned from
                            // yyyy-MM-dd into dd-MM-yyyy.
                            printText("now".equalsIgnoreCase(orderDetail.assoonas) ? "ASAP" : orderDetail.delivery_time + " "
                                    + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy"), align, size);
                        }
                        break;
                    case "online_items":
                        for (OrderProductDetail product : orderDetail.cart_view) {
                            // Kitchen copies use the short name when there is one and never show
                            // prices; customer copies show the line total only when the style's
                            // price flag is set.
                            String name = kitchenCopy && !Validators.isNullOrEmpty(product.short_name) ? product.short_name : product.menu_name;
                            String line = product.quantity + "x " + name;
                            printText(style.price && !kitchenCopy ? withAmount(line, MyApp.df.format(product.total_price)) : line, align, size);
                            if (!Validators.isNullOrEmpty(product.subaddons_name)) {
                                for (String subAddon : product.subaddons_name.split(",")) {
                                    // Each comma-separated entry prints the text after its first
                                    // colon, e.g. "Size: Large" gives "Large"; split(":")[1] keeps
                                    // only the second piece, so "a:b:c" prints "b". Sub-addon
                                    // lines always use the normal font.
                                    printText("   - " + (subAddon.contains(":") ? subAddon.split(":")[1].trim() : subAddon.trim()), align, 0);
                                }
                            }
                        }
                        break;
                    case "online_sub_total":
                        // Totals, charges, offer and payment method are left off kitchen copies;
                        // delivery charge and offer also need an amount above 0.
                        if (!kitchenCopy) printText(withAmount("SubTotal:", MyApp.df.format(orderDetail.order_sub_total)), align, size);
                        break;
                    case "online_delivery_charge":
                        if (!kitchenCopy && orderDetail.delivery_charge > 0)
                            printText(withAmount("Delivery charge:", MyApp.df.format(orderDetail.delivery_charge)), align, size);
                        break;
                    case "online_offer":
                        if (!kitchenCopy && orderDetail.offer_amount > 0)
                            printText(withAmount("Offer:", MyApp.df.format(orderDetail.offer_amount)), align, size);
                        break;
                    case "online_grand_total":
                        if (!kitchenCopy) printText(withAmount("Total:", MyApp.df.format(orderDetail.order_grand_total)), align, size);
                        break;
                    case "online_customer_name":
                        if (!Validators.isNullOrEmpty(orderDetail.customer_name)) printText(orderDetail.customer_name, align, size);
                        break;
                    case "online_delivery_address":
                        // The address prints only for delivery orders (type 1).
                        if (orderType == 1 && !Validators.isNullOrEmpty(orderDetail.address)) printText(orderDetail.address, align, size);
                        break;
                    case "online_comment":
                        if (!Validators.isNullOrEmpty(orderDetail.order_description))
                            printText("Comments: " + orderDetail.order_description, align, size);
                        break;
                    case "online_delivery_instruction":
                        if (!Validators.isNullOrEmpty(orderDetail.delivery_instruction))
                            printText("Delivery Instructions: " + orderDetail.delivery_instruction, align, size);
                        break;
                    case "online_payment_method":
                        if (!kitchenCopy && !Validators.isNullOrEmpty(orderDetail.payment_method))
                            printText("Payment: " + orderDetail.payment_method, align, size);
                        break;
                    default:
                        // Unknown keys also skip the separator, since continue bypasses the check
                        // below.
                        continue;
                }
                if (style.separator) printSeparator();
            }
            // No preferences are passed, so online prints do not set the printed flag.
            finish(null);
            // kitchen copies are printed as many times as the business prints online orders
            if (kitchenCopy && !Validators.isNullOrEmpty(onlineOrderPrintCount) && Integer.parseInt(onlineOrderPrintCount) > 1) {
                // Each round passes the count less one: "3" prints, recurses with "2", then with
                // "1", which calls nextMethod, giving three copies and a single nextMethod call. A
                // count that is not a number throws, is caught below, and nextMethod is not
                // called. Customer copies print once.
                printOrderFoodHub(listPrintStructure, printSettings, tiffintomLogo, businessLogo, orderDetail, true, orderTiffinTomLogo,
                        String.valueOf(Integer.parseInt(onlineOrderPrintCount) - 1), nextMethod);
            } else {
                nextMethod.call();
            }
        } catch (Exception e) {
            // Any failure, including one thrown by nextMethod, is only logged; lines already sent
            // stay printed, and no cut follows if it happened before finish.
            LogUtils.e("PRINT::", e.toString());
        }
    }

    // ---- EPOS orders

    public void printOrderEposNew(Bitmap businessLogo, String title, String ticketHeader, int headerAlignment, String tableNumberOrderIdMode,
                                  String dateTimeMode, Order order, PrintStructure printStructure, boolean printTotalInPrint, String footerA,
                                  String footerB, String orderTypeName, HashMap<String, String> settingMap, boolean kitchenCopy,
                                  boolean openCashDrawer, MyPreferences myPreferences) {
        // Delegates with a null style list; the EPOS layout is fixed in the code below.
        printOrderEposNewFoodHub(null, businessLogo, title, ticketHeader, headerAlignment, tableNumberOrderIdMode, dateTimeMode, order,
                printStructure, printTotalInPrint, footerA, footerB, orderTypeName, settingMap, kitchenCopy, openCashDrawer, myPreferences);
    }

    public void printOrderEposNewFoodHub(ArrayList<PrintStyle> listPrintStructure, Bitmap businessLogo, String title, String ticketHeader,
                                         int headerAlignment, String tableNumberOrderIdMode, String dateTimeMode, Order order,
                                         PrintStructure printStructure, boolean printTotalInPrint, String footerA, String footerB,
                                         String orderTypeName, HashMap<String, String> settingMap, boolean kitchenCopy,
                                         boolean openCashDrawer, MyPreferences myPreferences) {
        try {
            // A blank order_type_id counts as 0; type 1 gets the table line, types above 1 the
            // order type name on customer copies. A non-numeric id throws and is caught below.
            int orderType = Validators.isNullOrEmpty(order.order_type_id) ? 0 : Integer.parseInt(order.order_type_id);
            if (kitchenCopy) {
                // Kitchen copies open with the order type name, centred in the largest font,
                // instead of logo and header.
                printText("** " + orderTypeName + " **", 1, 2);
            } else {
                printLogo(businessLogo);
                printHeader(ticketHeader, headerAlignment);
            }
            if (!Validators.isNullOrEmpty(title)) {
                printSeparator();
                printText(title, 1, 1);
            }
            // Null or "none" prints neither line; "order_number" or "both" prints the order id,
            // falling back to the local _id when the server id is blank; "table_number" or "both"
            // adds table and diners, for type 1 only.
            if (tableNumberOrderIdMode != null && !tableNumberOrderIdMode.equalsIgnoreCase("none")) {
                if (tableNumberOrderIdMode.equalsIgnoreCase("order_number") || tableNumberOrderIdMode.equalsIgnoreCase("both")) {
                    printText("Order ID: " + (Validators.isNullOrEmpty(order.id) ? String.valueOf(order._id) : order.id), 0, 0);
                }
                if (orderType == 1 && (tableNumberOrderIdMode.equalsIgnoreCase("table_number") || tableNumberOrderIdMode.equalsIgnoreCase("both"))) {
                    printText("Table No: " + order.table_number + " Diners: " + order.no_guest, 0, kitchenCopy ? 1 : 0);
                }
            }
            if (!Validators.isNullOrEmpty(dateTimeMode)) {
                // "time" prints only the time, "date" only the date, and any other non-blank mode
                // both.
                String format = dateTimeMode.equalsIgnoreCase("time") ? "hh:mm a" : dateTimeMode.equalsIgnoreCase("date") ? "dd-MM-yyyy" : "dd-MM-yyyy hh:mm a";
                printText("Order Date Time: " + CommonFunctions.formatUnknownDateTime(order.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, format), 0, 0);
            }
            if (orderType > 1 && !kitchenCopy) printText("Order Type: " + order.order_type, 0, 0);
            printSeparator();
            String blockId = null;
            for (OrderItem item : order.order_items) {
                // items are grouped by print block when the business prints block names on the bill
                if (printBlockBill != null && "1".equals(printBlockBill.value) && !Validators.isNullOrEmpty(item.block_name)
                        && !item.block_id.equals(blockId)) {
                    // A heading prints whenever an item's block id differs from the last
                    // heading's; items are not sorted here, so blocks A, B, A print three
                    // headings.
                    printText(myApp.getBlockText(charactersInLine, item.block_name), 1, 0);
                    blockId = item.block_id;
                }
                String name = kitchenCopy && !Validators.isNullOrEmpty(item.product_short_name) ? item.product_short_name : item.product_name;
                String line = item.quantity + " " + name;
                // The item price leaves out its addons, which print their own amounts below: e.g.
                // total 12.00 with addons_price 2.00 prints 10.00. Kitchen copies print the line
                // in the large font with no price.
                printText(kitchenCopy ? line : withAmount(line, MyApp.df.format(item.total - item.addons_price)), 0, kitchenCopy ? 1 : 0);
                if (!Validators.isNullOrEmpty(item.special_instruction)) printText("  Instruction: " + item.special_instruction, 0, 0);
                if (item.order_item_addons != null) {
                    for (OrderItemAddon addon : item.order_item_addons) {
                        // An addon for which addonDao().list(addon_id) returns any rows is skipped
                        // while myApp.getSubAddonStatus() is false; the query runs once per addon.
                        if (myApp.appDatabase.addonDao().list(addon.addon_id).size() > 0 && !myApp.getSubAddonStatus()) continue;
                        String addonLine = "  " + addon.quantity + " " + addon.addon_name;
                        // Addon amounts show only on customer copies and only when above 0.
                        printText(kitchenCopy || addon.total <= 0 ? addonLine : withAmount(addonLine, MyApp.df.format(addon.total)), 0, 0);
                    }
                }
                if (item.order_item_ingredients != null) {
                    for (OrderItemIngredient ingredient : item.order_item_ingredients) {
                        // A "without" ingredient prints as "No" plus its name, any other as its
                        // quantity, "Extra" and its name.
                        printText(ingredient.without ? "  No " + ingredient.ingredient_name
                                : "  " + ingredient.quantity + " Extra " + ingredient.ingredient_name, 0, 0);
                    }
                }
            }
            // Only the subtotal and grand total always print here; each charge and the discount
            // need an amount above 0, and the grand total uses the large font.
            if (printTotalInPrint) {
                printSeparator();
                printText(withAmount("SubTotal :", MyApp.df.format(order.sub_total)), 0, 0);
                if (order.delivery_charge > 0) printText(withAmount("Delivery charge :", MyApp.df.format(order.delivery_charge)), 0, 0);
                if (order.service_charge > 0) printText(withAmount("Service charge :", MyApp.df.format(order.service_charge)), 0, 0);
                if (order.discount > 0) printText(withAmount("Discount :", MyApp.df.format(order.discount)), 0, 0);
                printText(withAmount("Grand Total :", MyApp.df.format(order.total)), 0, 1);
            }
            // Payments are listed on customer copies only, one line per payment.
            if (!kitchenCopy && order.order_payments != null && order.order_payments.size() > 0) {
                printSeparator();
                for (OrderPayment payment : order.order_payments) {
                    printText(withAmount(payment.payment_method_name + " Payment :", MyApp.df.format(payment.amount)), 0, 0);
                }
            }
            printSeparator();
            if (!Validators.isNullOrEmpty(order.customer_name)) printText("Cust Name: " + order.customer_name, 0, 0);
            if (!Validators.isNullOrEmpty(order.comment)) printText("Comment: " + order.comment, 0, kitchenCopy ? 1 : 0);
            if (!Validators.isNullOrEmpty(footerA)) printText(footerA, 1, 0);
            if (!Validators.isNullOrEmpty(footerB)) printText(footerB, 1, 0);
            finish(myPreferences);
            // The drawer opens after the cut, and only when asked.
            if (openCashDrawer) openCashDrawer();
        } catch (Exception e) {
            LogUtils.e("PRINT::", e.toString());
        }
    }

    // ---- reports, vouchers and card receipts

    public void printFullReport(Bitmap bitmap, String header, int alignment, String title, String dateLabel, String userName,
                                ArrayList<Object> content, String footerA, String footerB, MyPreferences myPreferences) {
        // Not wrapped in try/catch, unlike the order methods, so errors reach the caller.
        printLogo(bitmap);
        printHeader(header, alignment);
        if (!Validators.isNullOrEmpty(title)) printText(title, 1, 1);
        printSeparator();
        if (!Validators.isNullOrEmpty(dateLabel)) {
            printText(dateLabel, 1, 0);
            printSeparator();
        }
        if (!Validators.isNullOrEmpty(userName)) {
            printText("User name: " + userName, 0, 0);
            printSeparator();
        }
        for (Object object : content) {
            if (object instanceof ReportTextModel) {
                ReportTextModel model = (ReportTextModel) object;
                // Header rows print the title alone in the large font; other rows put printedValue
                // at the line's end.
                printText(model.isHeader ? model.title : withAmount(model.title, model.printedValue()), 0, model.isHeader ? 1 : 0);
            } else if (object instanceof SalesReport) {
                SalesReport report = (SalesReport) object;
                // A blank product name falls back to the category name, e.g. "Drinks x(4)" with
                // the total at the end; objects of any other type are skipped.
                String name = Validators.isNullOrEmpty(report.product_name) ? report.category_name : report.product_name;
                printText(withAmount(name + " x(" + report.count + ")", report.total), 0, 0);
            }
        }
        printSeparator();
        // Null footers are skipped by printText.
        printText(footerA, 1, 0);
        printText(footerB, 1, 0);
        finish(myPreferences);
    }

    public void printFoodHubFullReport(Bitmap bitmap, String header, int alignment, String title, String dateLabel, String userName,
                                       ArrayList<Object> content, String footerA, String footerB, MyPreferences myPreferences) {
        // Gives the same output as printFullReport.
        printFullReport(bitmap, header, alignment, title, dateLabel, userName, content, footerA, footerB, myPreferences);
    }

    public void printVoucher(Bitmap bitmap, String title, String ticketHeader, int headerAlignment, Voucher voucher, String footerA,
                             String footerB, MyPreferences myPreferences) {
        printLogo(bitmap);
        printHeader(ticketHeader, headerAlignment);
        printText(title, 1, 1);
        printSeparator();
        printText("Voucher Code: " + voucher.voucher_code, 1, 1);
        printText("Amount: " + MyApp.df.format(voucher.voucher_amount), 0, 0);
        // The minimum order line appears only when above 0.
        if (voucher.minimum_order_value > 0) printText("Minimum order: " + MyApp.df.format(voucher.minimum_order_value), 0, 0);
        printText("Valid: " + voucher.start_date + " - " + voucher.end_date, 0, 0);
        printSeparator();
        printText(footerA, 1, 0);
        printText(footerB, 1, 0);
        finish(myPreferences);
    }

    public void printMerchantPaymentReport(TransactionSummary transaction, Bitmap bitmap, String headerA, String headerB,
                                           String footerA, String footerB) {
        printLogo(bitmap);
        printHeader(headerA, 1);
        printHeader(headerB, 1);
        if (!Validators.isNullOrEmpty(transaction.date_range)) printText(transaction.date_range, 1, 0);
        printSeparator();
        printText(withAmount("Total Transaction", transaction.totalTransaction), 0, 0);
        // Amounts get a " GBP" suffix after MyApp.df formatting, while transaction counts print as
        // given.
        printText(withAmount("Total Refund Amount", MyApp.df.format(transaction.totalRefundAmount) + " GBP"), 0, 0);
        printText(withAmount("Total Refund Transactions", transaction.totalRefundTransactions), 0, 0);
        printText(withAmount("Total Successful Amount", MyApp.df.format(transaction.totalSuccessfulAmount) + " GBP"), 0, 0);
        printText(withAmount("Total Successful Transactions", transaction.totalSuccessfulTransactions), 0, 0);
        printSeparator();
        printText(footerA, 1, 0);
        printText(footerB, 1, 0);
        // No preferences are passed, so the printed flag is not saved.
        finish(null);
    }

    public void printCardReaderReceipt(Bitmap bitmap, String action, String copyType, String headerA, String headerB, int headerAlignment,
                                       String amount, String tipAmount, String grandTotal, String body, String please, String dateTime,
                                       String footerA, String footerB, MyPreferences myPreferences) {
        printLogo(bitmap);
        printHeader(headerA, headerAlignment);
        printHeader(headerB, headerAlignment);
        printText(action, 1, 1);
        printText(copyType, 1, 0);
        printSeparator();
        printText(withAmount("Amount:", amount), 0, 0);
        // The tip line prints only when a tip is given; the total uses the large font.
        if (!Validators.isNullOrEmpty(tipAmount)) printText(withAmount("Tip:", tipAmount), 0, 0);
        printText(withAmount("Total:", grandTotal), 0, 1);
        printSeparator();
        printText(body, 0, 0);
        printText(please, 1, 0);
        printText(dateTime, 1, 0);
        printText(footerA, 1, 0);
        printText(footerB, 1, 0);
        finish(myPreferences);
    }
}
