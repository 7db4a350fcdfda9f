package com.garrotra.epos_2021.comman.printer;

import android.graphics.Bitmap;
import android.util.Log;

import com.imin.printerlib.IminPrintUtils;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Addon;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.PrintStructure;
import com.garrotra.epos_2021.models.PrintStyle;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class IMinPrinterUtils {

    private IminPrintUtils mIminPrintUtils;
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    public void printOrderEposFoodHubSeqeunce(ArrayList<PrintStyle> listPrintStructure, Bitmap tiffintomLogo, String
            title, String ticket_header, int headerAlignment, String dateTimeMode, boolean
            isPrintingTotalDining, Order orderDetail, PrintStructure
                                                      printStructure,
                                              String ticket_header2, String ticket_footer, String
                                                      orderTypeHeading, HashMap<String,
            String> settingMap, boolean isKitchenPrint) {
        SiteSetting block_setting = MyApp.getInstance().findSetting("print_block_bill");
        int order_type = Validators.isNullOrEmpty(orderDetail.order_type_id) ? 0 :
                Integer.parseInt(orderDetail.order_type_id);
        formatter.applyPattern("0.00");
        /****************************************dynamic sequence printing********************************************************/
        String orderDate = "", orderTime = "";
        try {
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
                boolean separator = listPrintStructure.get(i).separator;
                boolean setting_all_separator = listPrintStructure.get(i).all_separator;
                boolean isBlockShow = listPrintStructure.get(i).block_name;
                boolean isPriceShowInPrinting = listPrintStructure.get(i).price;
                setTextStyle(textSize, textType, justification);
                switch (key) {
                    case "logo":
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
                                if (printStructure.items_subaddon.visibility) {
                                    setTextStyle(subTextSize, subStyleType, subJustification);
                                    mIminPrintUtils.printText("Choose Your Base:",
                                            1);
                                    printAndFeedPaper(5);
                                }
                                setTextStyle(subTextSize, subStyleType, subJustification);
                                for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                                    List<Addon> addonSubAddon = MyApp.getInstance().appDatabase.addonDao().list(orderItemAddon.addon_id);
                                    if (addonSubAddon.size() <= 0 || MyApp.getInstance().getSubAddonStatus()) {
                                        items = "";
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
                        setTextStyle(textSize, textType, justification);
                        mIminPrintUtils.printText("Served By: " + MyApp.getInstance()
                                .myPreferences.getLoggedInUser().username,
                                1);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "customer_detail":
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
                        if (!Validators.isNullOrEmpty(orderDetail.customer.mobile)) {
                            mIminPrintUtils.printText("" + orderDetail.customer.mobile, 1);
                        }
                        if (!(Validators.isNullOrEmpty(orderDetail.customer_name)
                                && Validators.isNullOrEmpty(orderDetail.customer.mobile)
                                && Validators.isNullOrEmpty(address))) {
                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "payment_status":
                        items = printPaymentStatus(true, orderDetail, settingMap);
                        mIminPrintUtils.printText(items,
                                1);
                        if (separator)
                            printSeparator();
                        break;
                    case "order_comment":
                        if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                            mIminPrintUtils.printText("Comment: " + orderDetail.comment,
                                    1);
                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "footer":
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

            if (!isKitchenPrint) {
                if (MyApp.getInstance().paymentLinkBitmap != null) {
                    mIminPrintUtils.printText("\n", 0);
                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.printSingleBitmap(MyApp.getInstance().paymentLinkBitmap, 2500);
                }
            }

            mIminPrintUtils.printText("\n\n",
                    1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();
        } catch (Exception e) {
            LogUtils.e("PRINT::", Log.getStackTraceString(e));
            System.out.println(e);
        }
    }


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
}
