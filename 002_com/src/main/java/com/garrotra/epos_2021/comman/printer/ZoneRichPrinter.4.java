package com.garrotra.epos_2021.comman.printer;

import android.graphics.Bitmap;
import android.util.Log;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.models.PrintStructure;
import com.garrotra.epos_2021.models.SendOrderWifiModel;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.cydalin.CydaLin;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/*
 * Prints orders on a Zone Rich thermal printer.
 */
public class ZoneRichPrinter {

    public SiteSetting printBlockBill = MyApp.getInstance().findSetting("print_block_bill");
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
    public CydaLin zonerich;

    public void printOrderEpos(Bitmap bmp, String ticket_header_title, String ticket_header_setting, int headerAlignment,
                                    String dateTimeMode, boolean printTotalInPrint, Order orderDetail, PrintStructure printStructure, String footerA, String footerB, String orderTypeHeading, HashMap<String, String> settingMap, boolean kitchen, MyPreferences myPreferences, float voucherPaymentDoneAmount) {

        int orderType = Validators.isNullOrEmpty(orderDetail.order_type_id) ? 0 : Integer.parseInt(orderDetail.order_type_id);

        formatter.applyPattern("0.00");

        try {

            if (bmp != null && printStructure.logo != null) {
                if (printStructure.logo.visibility) {
                    zonerich.Prn_SetAlignment(1);
                    zonerich.Prn_PrintBitmap(bmp, 0);
                    zonerich.Prn_PrintText("\n", 0, 0, 0);
                }
            }

            if (!kitchen) {
                if (headerAlignment < 2)
                    zonerich.Prn_PrintText(ticket_header_setting + "\n", headerAlignment, 2, 0);
                else {
                    for (String header : ticket_header_setting.split("\n")) {
                        zonerich.Prn_PrintText(padLeftSpace(header, 35) + "\n", 0, 2, 0);
                    }
                }
            }

            // alignment (0 left, 1 center, 2 right), style (2 bold, 4 underline, 8 reverse) and size code of the current line
            int zone_print_align = 0, zone_font_style = 0, zone_font_size = 0;

            if (printStructure.header_order_type.visibility && kitchen) {

                switch (printStructure.header_order_type.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.header_order_type.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.header_order_type.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                if (!Validators.isNullOrEmpty(orderTypeHeading)) {
                    zonerich.Prn_PrintText("** " + orderTypeHeading + " **\n", zone_print_align, zone_font_style, zone_font_size);
                }
            }

            if (printStructure.header_customer_name != null && printStructure.header_customer_name.visibility && kitchen) {
                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.header_customer_name.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.header_customer_name.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.header_customer_name.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                if (orderDetail.order_type_id.equalsIgnoreCase("2") || orderDetail.order_type_id.equalsIgnoreCase("5"))
                    zonerich.Prn_PrintText(orderDetail.customer_name + "\n", zone_print_align, zone_font_style, zone_font_size);

            }


            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            if (printStructure.title.visibility && kitchen) {
                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.title.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.title.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.title.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                if (!Validators.isNullOrEmpty(ticket_header_title)) {
                    zonerich.Prn_PrintText("\n" + ticket_header_title + "\n", zone_print_align, zone_font_style, zone_font_size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                }
            }

            if (printStructure.order_no.visibility) {
                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.order_no.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.order_no.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.order_no.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                if (!Validators.isNullOrEmpty(orderDetail.display_order_id)) {
                    zonerich.Prn_PrintText("Order No: " + orderDetail.display_order_id + "\n", zone_print_align, zone_font_style, zone_font_size);
                } else if (orderDetail._id != 0) {
                    zonerich.Prn_PrintText("Order No: " + orderDetail._id + "\n", zone_print_align, zone_font_style, zone_font_size);
                }
                if (kitchen) {
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                }
            }

            if (printStructure.table_no.visibility && printStructure.no_of_diners.visibility && orderType == 1) {
                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.table_no.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.table_no.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.table_no.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                // table number and diners share one line
                zonerich.Prn_PrintText("Table No: " + orderDetail.table_number, zone_print_align, zone_font_style, zone_font_size);

                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.no_of_diners.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.no_of_diners.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.no_of_diners.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                zonerich.Prn_PrintText(" Diner: " + orderDetail.no_guest + "\n", zone_print_align, zone_font_style, zone_font_size);
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
            } else if (printStructure.table_no.visibility && orderType == 1) {
                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.table_no.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.table_no.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.table_no.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                zonerich.Prn_PrintText("Table No: " + orderDetail.table_number + "\n", zone_print_align, zone_font_style, zone_font_size);
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            } else if (printStructure.no_of_diners.visibility && orderType == 1) {

                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.no_of_diners.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.no_of_diners.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.no_of_diners.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                zonerich.Prn_PrintText("Diner: " + orderDetail.no_guest + "\n", zone_print_align, zone_font_style, zone_font_size);
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }

            String date = null, orderTime = null;

            if (!Validators.isNullOrEmpty(orderDetail.created_at))
                if (orderDetail.created_at.contains("Z")) {
                    date = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy");
                    orderTime = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");

                } else {
                    date = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy");
                    orderTime = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT, "hh:mm a");
                }

            String receipt_datetime = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.DD_MM_YYYY_HH_MM_A);

            if (printStructure.order_date != null && printStructure.order_date.visibility) {

                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.order_date.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.order_date.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.order_date.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                if (!Validators.isNullOrEmpty(date)) {

                    if (printStructure.order_time != null && printStructure.order_time.visibility) {
                        zonerich.Prn_PrintText("Date :" + date + " ", zone_print_align, zone_font_style, zone_font_size);
                    } else {
                        zonerich.Prn_PrintText("Date :" + date + " ", zone_print_align, zone_font_style, zone_font_size);
                        zonerich.Prn_PrintText("\n------------------------------------------------\n", 0, 0, 0);
                    }
                }

            }

            if (printStructure.order_time != null && printStructure.order_time.visibility) {

                // the time keeps the alignment of the last aligned line above
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.order_time.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.order_time.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                if (!Validators.isNullOrEmpty(orderTime)) {
                    zonerich.Prn_PrintText("Time :" + orderTime + "\n", zone_print_align, zone_font_style, zone_font_size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                }

            }


            if (orderType > 1) {
                if (!kitchen) {
                    zonerich.Prn_PrintText("Order Type: " + orderDetail.order_type + "\n", 0, 0, 0);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                }
            }

            zone_print_align = 0;
            zone_font_style = 0;
            zone_font_size = 0;

            if (printStructure.items_header.visibility) {
                switch (printStructure.items_header.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.items_header.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.items_header.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                zonerich.Prn_PrintText("Qty  Name" + "\n", zone_print_align, zone_font_style, zone_font_size);
            }

            if (printStructure.items.visibility) {
                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.items.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.items.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.items.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                boolean isPreviousMisc = false;
                String previousBlock = null;

                for (OrderItem orderItem : orderDetail.order_items) {
                    String productName = null;
                    if (kitchen) {
                        if (!Validators.isNullOrEmpty(orderItem.product_short_name)) {
                            productName = orderItem.product_short_name;
                        } else
                            productName = orderItem.product_name;
                    } else
                        productName = orderItem.product_name;

                    String strQty = null;
                    if (kitchen) {
                        strQty = String.valueOf(orderItem.sent_to_kitchen_quantity_for_local_use == 0 ? orderItem.quantity : orderItem.sent_to_kitchen_quantity_for_local_use);
                    } else
                        strQty = String.valueOf(orderItem.quantity);

                    if (strQty.length() <= 1) {
                        strQty += " ";
                    } else if (strQty.length() > 1) {
                        if (strQty.length() <= 2) {
                            strQty = strQty + " ";
                        } else if (strQty.length() > 2) {
                            if (strQty.length() <= 3) {
                                strQty = strQty + " ";
                            } else if (strQty.length() > 3) {
                                if (strQty.length() <= 4) {
                                    strQty = strQty + "";
                                }
                            }
                        }
                    }

                    int i = String.valueOf(formatter.format(orderItem.total - orderItem.addons_price)).length();

                    // right-align the price by padding it on the left
                    String strPrice;
                    if (i <= 7 && i > 2) {
                        strPrice = null;
                        if (i == 4)
                            strPrice = "    " + formatter.format(orderItem.total - orderItem.addons_price);
                        if (i == 5)
                            strPrice = "   " + formatter.format(orderItem.total - orderItem.addons_price);
                        if (i == 6)
                            strPrice = "  " + formatter.format(orderItem.total - orderItem.addons_price);
                        if (i == 7)
                            strPrice = " " + formatter.format(orderItem.total - orderItem.addons_price);
                    } else
                        strPrice = formatter.format(orderItem.total - orderItem.addons_price);

                    if (kitchen)
                        strPrice = "";

                    String result = null;
                    if (kitchen)
                        result = strQty + productName;
                    else {
                        if (i == 3)
                            result = getProductNameWithPad(strQty + productName, strPrice, 40);
                        else if ((i <= 8) && (i >= 4))
                            result = getProductNameWithPad(strQty + productName, strPrice, 39);
                        else
                            result = getProductNameWithPad(strQty + productName, strPrice, 38);
                    }


                    if (previousBlock != null) {
                        if (!previousBlock.equalsIgnoreCase(orderItem.block_id)) {
                            if (!kitchen) {
                                if (printBlockBill != null && printBlockBill.value != null) {
                                    if (printBlockBill.value.equalsIgnoreCase("yes"))
                                        zonerich.Prn_PrintText("----------------------------------\n", 1, 0, 0);
                                }
                            } else {
                                zonerich.Prn_PrintText("----------------------------------\n", 1, 0, 0);
                            }
                        }
                    } else if (isPreviousMisc && !orderItem.misc) {
                        if (kitchen)
                            zonerich.Prn_PrintText("----------------------------------\n", 1, 0, 0);
                    }

                    zonerich.Prn_PrintText(result + "\n", zone_print_align, zone_font_style, zone_font_size);

                    if (!Validators.isNullOrEmpty(orderItem.special_instruction))
                        zonerich.Prn_PrintText("  Instruction: " + orderItem.special_instruction + "\n", 0, 2, 0);

                    if (orderItem.order_item_addons.size() > 0) {

                        if (printStructure.items_subaddon.visibility) {

                            int addon_print_align = 0, addon_font_style = 0, addon_font_size = 0;

                            switch (printStructure.items_subaddon.style) {
                                case "default":
                                    addon_font_style = 0;
                                    break;

                                case "bold":
                                    addon_font_style = 2;
                                    break;

                                case "underline":
                                    addon_font_style = 4;
                                    break;

                                case "reverse":
                                    addon_font_style = 8;
                                    break;
                            }

                            switch (printStructure.items_subaddon.size) {
                                case "size1":
                                    addon_font_size = 16 | 1;
                                    break;

                                case "size2":
                                    addon_font_size = 32 | 2;
                                    break;

                                case "size3":
                                    addon_font_size = 48 | 3;
                                    break;
                            }

                            switch (printStructure.items_subaddon.alignment) {
                                case "left":
                                    addon_print_align = 0;
                                    break;

                                case "center":
                                    addon_print_align = 1;
                                    break;

                                case "right":
                                    addon_print_align = 2;
                                    break;
                            }

                            zonerich.Prn_PrintText("Choose Your Base:\n", addon_print_align, addon_font_style, addon_font_size);
                        }

                        String strpice = strPrice;

                        for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {

                            if (MyApp.getInstance().appDatabase.addonDao().list(orderItemAddon.addon_id).size() > 0 && !MyApp.getInstance().getSubAddonStatus())
                                continue;

                            result = null;

                            String temp = null, temp1 = null;

                            if (!kitchen && (orderItemAddon.price > 0.0 && orderItemAddon.total > 0.0)) {

                                i = String.valueOf(formatter.format(orderItemAddon.total)).length();

                                if (i <= 7 && i > 2) {
                                    if (i == 4)
                                        strpice = "    " + formatter.format(orderItemAddon.total);
                                    if (i == 5)
                                        strpice = "   " + formatter.format(orderItemAddon.total);
                                    if (i == 6)
                                        strpice = "  " + formatter.format(orderItemAddon.total);
                                    if (i == 7)
                                        strpice = " " + formatter.format(orderItemAddon.total);
                                } else
                                    strpice = formatter.format(orderItemAddon.total);

                                String addonName = orderItemAddon.addon_name;

                                if (!kitchen)
                                    temp = strpice;
                                else
                                    temp = "";

                                temp1 = orderItemAddon.quantity + "";
                                if (temp1.length() <= 1) {
                                    temp1 += " ";
                                } else if (temp1.length() > 1) {
                                    if (temp1.length() <= 2) {
                                        temp1 = temp1 + " ";
                                    } else if (temp1.length() > 2) {
                                        if (temp1.length() <= 3) {
                                            temp1 = temp1 + " ";
                                        } else if (temp1.length() > 3) {
                                            if (temp1.length() <= 4) {
                                                temp1 = temp1 + "";
                                            }
                                        }
                                    }
                                }

                                if (kitchen) {
                                    result = temp1 + addonName;
                                } else {
                                    if (i == 3)
                                        result = getProductNameWithPad(temp1 + addonName, temp, 40);
                                    else if ((i <= 8) && (i >= 4))
                                        result = getProductNameWithPad(temp1 + addonName, temp, 39);
                                    else
                                        result = getProductNameWithPad(temp1 + addonName, temp, 38);
                                }

                            } else {
                                if (orderItemAddon.quantity > 1)
                                    temp1 = "  " + orderItemAddon.quantity + " " + orderItemAddon.addon_name + "\n";
                                else
                                    temp1 = "  " + orderItemAddon.addon_name + "\n";

                                result = temp1;
                            }

                            zonerich.Prn_PrintText((result), 0, 2, 0);
                        }
                    }

                    for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                        String ingredient_name = orderItemIngredient.ingredient_name;

                        if (orderItemIngredient.with) {
                            if (printStructure.items.ingredient_title_display)
                                ingredient_name = "  " + orderItemIngredient.quantity + " " + "Extra" + " " + ingredient_name;
                            else
                                ingredient_name = "  " + orderItemIngredient.quantity + " " + ingredient_name;
                        }

                        if (orderItemIngredient.without) {
                            if (printStructure.items.ingredient_title_display)
                                ingredient_name = "  " + "No" + " " + ingredient_name;
                            else
                                ingredient_name = "  " + ingredient_name;
                        }

                        ingredient_name += "\n";

                        zonerich.Prn_PrintText(ingredient_name, 0, 2, 0);


                    }


                    isPreviousMisc = orderItem.misc;
                    previousBlock = orderItem.block_id;
                }

                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }


            if (printTotalInPrint) {
                if (printStructure.subtotal.visibility) {
                    zone_print_align = 0;
                    zone_font_style = 0;
                    zone_font_size = 0;

                    switch (printStructure.subtotal.style) {
                        case "default":
                            zone_font_style = 0;
                            break;

                        case "bold":
                            zone_font_style = 2;
                            break;

                        case "underline":
                            zone_font_style = 4;
                            break;

                        case "reverse":
                            zone_font_style = 8;
                            break;
                    }

                    switch (printStructure.subtotal.size) {
                        case "size1":
                            zone_font_size = 16 | 1;
                            break;

                        case "size2":
                            zone_font_size = 32 | 2;
                            break;

                        case "size3":
                            zone_font_size = 48 | 3;
                            break;
                    }

                    switch (printStructure.subtotal.alignment) {
                        case "left":
                            zone_print_align = 0;
                            break;

                        case "center":
                            zone_print_align = 1;
                            break;

                        case "right":
                            zone_print_align = 2;
                            break;
                    }

                    zonerich.Prn_PrintText("Sub Total: " + MyApp.df.format(orderDetail.sub_total) + "\n", zone_print_align, zone_font_style, zone_font_size);
                }
                if (printStructure.gratuity.visibility) {
                    zone_print_align = 0;
                    zone_font_style = 0;
                    zone_font_size = 0;

                    switch (printStructure.gratuity.style) {
                        case "default":
                            zone_font_style = 0;
                            break;

                        case "bold":
                            zone_font_style = 2;
                            break;

                        case "underline":
                            zone_font_style = 4;
                            break;

                        case "reverse":
                            zone_font_style = 8;
                            break;
                    }

                    switch (printStructure.gratuity.size) {
                        case "size1":
                            zone_font_size = 16 | 1;
                            break;

                        case "size2":
                            zone_font_size = 32 | 2;
                            break;

                        case "size3":
                            zone_font_size = 48 | 3;
                            break;
                    }

                    switch (printStructure.gratuity.alignment) {
                        case "left":
                            zone_print_align = 0;
                            break;

                        case "center":
                            zone_print_align = 1;
                            break;

                        case "right":
                            zone_print_align = 2;
                            break;
                    }

                    if (orderDetail.gratuity > 0) {
                        zonerich.Prn_PrintText("Gratuity: " + MyApp.df.format(orderDetail.gratuity) + "\n", zone_print_align, zone_font_style, zone_font_size);
                    }
                }
                if (printStructure.discount.visibility) {
                    zone_print_align = 0;
                    zone_font_style = 0;
                    zone_font_size = 0;

                    switch (printStructure.discount.style) {
                        case "default":
                            zone_font_style = 0;
                            break;

                        case "bold":
                            zone_font_style = 2;
                            break;

                        case "underline":
                            zone_font_style = 4;
                            break;

                        case "reverse":
                            zone_font_style = 8;
                            break;
                    }

                    switch (printStructure.discount.size) {
                        case "size1":
                            zone_font_size = 16 | 1;
                            break;

                        case "size2":
                            zone_font_size = 32 | 2;
                            break;

                        case "size3":
                            zone_font_size = 48 | 3;
                            break;
                    }

                    switch (printStructure.discount.alignment) {
                        case "left":
                            zone_print_align = 0;
                            break;

                        case "center":
                            zone_print_align = 1;
                            break;

                        case "right":
                            zone_print_align = 2;
                            break;
                    }

                    if (orderDetail.discount > 0) {
                        zonerich.Prn_PrintText("Discount: " + MyApp.df.format(orderDetail.discount) + "\n", zone_print_align, zone_font_style, zone_font_size);
                    }
                }
                if (printStructure.delivery_charge.visibility) {
                    zone_print_align = 0;
                    zone_font_style = 0;
                    zone_font_size = 0;

                    switch (printStructure.delivery_charge.style) {
                        case "default":
                            zone_font_style = 0;
                            break;

                        case "bold":
                            zone_font_style = 2;
                            break;

                        case "underline":
                            zone_font_style = 4;
                            break;

                        case "reverse":
                            zone_font_style = 8;
                            break;
                    }

                    switch (printStructure.delivery_charge.size) {
                        case "size1":
                            zone_font_size = 16 | 1;
                            break;

                        case "size2":
                            zone_font_size = 32 | 2;
                            break;

                        case "size3":
                            zone_font_size = 48 | 3;
                            break;
                    }

                    switch (printStructure.delivery_charge.alignment) {
                        case "left":
                            zone_print_align = 0;
                            break;

                        case "center":
                            zone_print_align = 1;
                            break;

                        case "right":
                            zone_print_align = 2;
                            break;
                    }

                    if (orderDetail.delivery_charge > 0) {
                        zonerich.Prn_PrintText("Delivery Charge: " + MyApp.df.format(orderDetail.delivery_charge) + "\n", zone_print_align, zone_font_style, zone_font_size);
                    }
                }

                if (printStructure.service_charge.visibility) {
                    zone_print_align = 0;
                    zone_font_style = 0;
                    zone_font_size = 0;

                    switch (printStructure.service_charge.style) {
                        case "default":
                            zone_font_style = 0;
                            break;

                        case "bold":
                            zone_font_style = 2;
                            break;

                        case "underline":
                            zone_font_style = 4;
                            break;

                        case "reverse":
                            zone_font_style = 8;
                            break;
                    }

                    switch (printStructure.service_charge.size) {
                        case "size1":
                            zone_font_size = 16 | 1;
                            break;

                        case "size2":
                            zone_font_size = 32 | 2;
                            break;

                        case "size3":
                            zone_font_size = 48 | 3;
                            break;
                    }

                    switch (printStructure.service_charge.alignment) {
                        case "left":
                            zone_print_align = 0;
                            break;

                        case "center":
                            zone_print_align = 1;
                            break;

                        case "right":
                            zone_print_align = 2;
                            break;
                    }

                    if (orderDetail.service_charge > 0) {
                        zonerich.Prn_PrintText("Service Charge: " + MyApp.df.format(orderDetail.service_charge) + "\n", zone_print_align, zone_font_style, zone_font_size);

                    }

                }

                if (printStructure.grand_total.visibility) {
                    zone_print_align = 0;
                    zone_font_style = 0;
                    zone_font_size = 0;

                    switch (printStructure.grand_total.style) {
                        case "default":
                            zone_font_style = 0;
                            break;

                        case "bold":
                            zone_font_style = 2;
                            break;

                        case "underline":
                            zone_font_style = 4;
                            break;

                        case "reverse":
                            zone_font_style = 8;
                            break;
                    }

                    switch (printStructure.grand_total.size) {
                        case "size1":
                            zone_font_size = 16 | 1;
                            break;

                        case "size2":
                            zone_font_size = 32 | 2;
                            break;

                        case "size3":
                            zone_font_size = 48 | 3;
                            break;
                    }

                    switch (printStructure.grand_total.alignment) {
                        case "left":
                            zone_print_align = 0;
                            break;

                        case "center":
                            zone_print_align = 1;
                            break;

                        case "right":
                            zone_print_align = 2;
                            break;
                    }


                    zonerich.Prn_PrintText("Total: " + MyApp.df.format(orderDetail.total - voucherPaymentDoneAmount) + "\n", zone_print_align, zone_font_style, zone_font_size);
                }

                if (printStructure.subtotal.visibility || printStructure.discount.visibility || printStructure.delivery_charge.visibility || printStructure.service_charge.visibility || printStructure.gratuity.visibility || printStructure.grand_total.visibility)
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }


            if (orderDetail.order_payments != null) {
                if (orderDetail.order_payments.size() > 0) {

                    zone_print_align = 0;
                    zone_font_style = 0;
                    zone_font_size = 0;

                    if (printStructure.payment_detail_header != null && printStructure.payment_detail_header.visibility) {

                        switch (printStructure.payment_detail_header.style) {
                            case "default":
                                zone_font_style = 0;
                                break;

                            case "bold":
                                zone_font_style = 2;
                                break;

                            case "underline":
                                zone_font_style = 4;
                                break;

                            case "reverse":
                                zone_font_style = 8;
                                break;
                        }

                        switch (printStructure.payment_detail_header.size) {
                            case "size1":
                                zone_font_size = 16 | 1;
                                break;

                            case "size2":
                                zone_font_size = 32 | 2;
                                break;

                            case "size3":
                                zone_font_size = 48 | 3;
                                break;
                        }

                        switch (printStructure.payment_detail_header.alignment) {
                            case "left":
                                zone_print_align = 0;
                                break;

                            case "center":
                                zone_print_align = 1;
                                break;

                            case "right":
                                zone_print_align = 2;
                                break;
                        }


                        zonerich.Prn_PrintText("Payment Details: " + "\n", zone_print_align, zone_font_style, zone_font_size);
                    }

                    if (printStructure.payment_detail != null) {

                        if (printStructure.payment_detail.visibility) {

                            zone_print_align = 0;
                            zone_font_style = 0;
                            zone_font_size = 0;

                            switch (printStructure.payment_detail.style) {
                                case "default":
                                    zone_font_style = 0;
                                    break;

                                case "bold":
                                    zone_font_style = 2;
                                    break;

                                case "underline":
                                    zone_font_style = 4;
                                    break;

                                case "reverse":
                                    zone_font_style = 8;
                                    break;
                            }

                            switch (printStructure.payment_detail.size) {
                                case "size1":
                                    zone_font_size = 16 | 1;
                                    break;

                                case "size2":
                                    zone_font_size = 32 | 2;
                                    break;

                                case "size3":
                                    zone_font_size = 48 | 3;
                                    break;
                            }

                            switch (printStructure.payment_detail.alignment) {
                                case "left":
                                    zone_print_align = 0;
                                    break;

                                case "center":
                                    zone_print_align = 1;
                                    break;

                                case "right":
                                    zone_print_align = 2;
                                    break;
                            }

                            for (OrderPayment payment : orderDetail.order_payments) {
                                String strPrice = null;
                                if (payment.payment_method_name.equalsIgnoreCase("cash"))
                                    strPrice = settingMap.get("cash_payment_type") + " Payment : " + MyApp.df.format(payment.amount) + "\n";
                                else if (payment.payment_method_name.equalsIgnoreCase("Voucher"))
                                    strPrice = "Paid Via Voucher: " + MyApp.df.format(payment.amount) + "\n";
                                else
                                    strPrice = settingMap.get("card_payment_type") + " Payment : " + MyApp.df.format(payment.amount) + "\n";
                                zonerich.Prn_PrintText(strPrice, zone_print_align, zone_font_style, zone_font_size);
                            }
                            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                        } else
                            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                    }

                }
            }


            if (printStructure.serve_by.visibility) {

                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.serve_by.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.serve_by.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.serve_by.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                zonerich.Prn_PrintText("Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username + "\n", zone_print_align, zone_font_style, zone_font_size);
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
            }


            if (printStructure.customer_detail != null && printStructure.customer_detail.visibility) {

                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.customer_detail.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.customer_detail.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.customer_detail.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                if (!Validators.isNullOrEmpty(orderDetail.customer_name)) {
                    zonerich.Prn_PrintText("Cust Name: " + orderDetail.customer_name + "\n", zone_print_align, zone_font_style, zone_font_size);
                }
                if (!Validators.isNullOrEmpty(orderDetail.customer.mobile)) {
                    zonerich.Prn_PrintText("Cust No: " + orderDetail.customer.mobile + "\n", zone_print_align, zone_font_style, zone_font_size);
                }

                String address = null;

                if (orderType == 3) {

                    // width part of the size code
                    address = formatAddress(orderDetail, zone_font_size & 0xF0);

                    zonerich.Prn_PrintText(address + "\n", zone_print_align, zone_font_style, zone_font_size);
                }

                if (!Validators.isNullOrEmpty(orderDetail.customer_name) || !Validators.isNullOrEmpty(orderDetail.customer.mobile) || !Validators.isNullOrEmpty(address)) {
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                }

            }

            if (printStructure.payment_status.visibility) {

                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.payment_status.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.payment_status.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.payment_status.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                zonerich.Prn_PrintText(printPaymentStatus(false, orderDetail, settingMap), zone_print_align, zone_font_style, zone_font_size);


                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }

            if (printStructure.order_comment == null) {
                if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                    if (kitchen) {
                        zonerich.Prn_PrintText("Comment: " + orderDetail.comment + "\n", 0, 0, 16 | 1);
                    } else
                        zonerich.Prn_PrintText("Comment: " + orderDetail.comment + "\n", 0, 0, 0);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                }

            } else {
                if (printStructure.order_comment.visibility) {

                    zone_print_align = 0;
                    zone_font_style = 0;
                    zone_font_size = 0;

                    switch (printStructure.order_comment.style) {
                        case "default":
                            zone_font_style = 0;
                            break;

                        case "bold":
                            zone_font_style = 2;
                            break;

                        case "underline":
                            zone_font_style = 4;
                            break;

                        case "reverse":
                            zone_font_style = 8;
                            break;
                    }

                    switch (printStructure.order_comment.size) {
                        case "size1":
                            zone_font_size = 16 | 1;
                            break;

                        case "size2":
                            zone_font_size = 32 | 2;
                            break;

                        case "size3":
                            zone_font_size = 48 | 3;
                            break;
                    }

                    switch (printStructure.order_comment.alignment) {
                        case "left":
                            zone_print_align = 0;
                            break;

                        case "center":
                            zone_print_align = 1;
                            break;

                        case "right":
                            zone_print_align = 2;
                            break;
                    }

                    if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                        zonerich.Prn_PrintText("Comment: " + orderDetail.comment + "\n", zone_print_align, zone_font_style, zone_font_size);
                        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                    }
                }
            }

            if (!Validators.isNullOrEmpty(orderDetail.delivery_collection_time_slot)) {
                zonerich.Prn_PrintText("Requested Time" + orderDetail.delivery_collection_time_slot + "\n", 0, 2, 16 | 1);
            }


            zone_print_align = 0;
            zone_font_style = 0;
            zone_font_size = 0;

            if (printStructure.footer_order_type.visibility && kitchen) {

                switch (printStructure.footer_order_type.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.footer_order_type.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.footer_order_type.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }
                if (!Validators.isNullOrEmpty(orderTypeHeading)) {
                    zonerich.Prn_PrintText("** " + orderTypeHeading + " **\n", zone_print_align, zone_font_style, zone_font_size);
                }
            }

            zone_print_align = 0;
            zone_font_style = 0;
            zone_font_size = 0;

            if (printStructure.footer_table_number != null && printStructure.footer_table_number.visibility && kitchen) {
                switch (printStructure.footer_table_number.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.footer_table_number.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.footer_table_number.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                if (!Validators.isNullOrEmpty(orderDetail.table_number)) {
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                    zonerich.Prn_PrintText("Table No: " + orderDetail.table_number + "\n", zone_print_align, zone_font_style, zone_font_size);
                }
            }

            zone_print_align = 0;
            zone_font_style = 0;
            zone_font_size = 0;

            if (printStructure.footer_order_number != null && printStructure.footer_order_number.visibility && kitchen) {
                switch (printStructure.footer_order_number.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.footer_order_number.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.footer_order_number.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                if (!Validators.isNullOrEmpty(orderDetail.display_order_id)) {
                    zonerich.Prn_PrintText("Order No: " + orderDetail.display_order_id + "\n", zone_print_align, zone_font_style, zone_font_size);
                } else if (orderDetail._id != 0) {
                    zonerich.Prn_PrintText("Order No: " + orderDetail._id + "\n", zone_print_align, zone_font_style, zone_font_size);
                }
            }

            zone_print_align = 0;
            zone_font_style = 0;
            zone_font_size = 0;

            if (printStructure.header_customer_name != null && printStructure.header_customer_name.visibility && kitchen) {
                switch (printStructure.header_customer_name.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.header_customer_name.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.header_customer_name.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }

                if (orderDetail.order_type_id.equalsIgnoreCase("2") || orderDetail.order_type_id.equalsIgnoreCase("5"))
                    zonerich.Prn_PrintText(orderDetail.customer_name + "\n", zone_print_align, zone_font_style, zone_font_size);
            }

            if (printStructure.receipt_time != null && printStructure.receipt_time.visibility) {

                if (!Validators.isNullOrEmpty(receipt_datetime)) {
                    zone_print_align = 0;
                    zone_font_style = 0;
                    zone_font_size = 0;

                    switch (printStructure.receipt_time.style) {
                        case "bold":
                            zone_font_style = 2;
                            break;

                        case "underline":
                            zone_font_style = 4;
                            break;

                        case "reverse":
                            zone_font_style = 8;
                            break;
                    }

                    switch (printStructure.receipt_time.size) {

                        case "size1":
                            zone_font_size = 16 | 1;
                            break;

                        case "size2":
                            zone_font_size = 32 | 2;
                            break;

                        case "size3":
                            zone_font_size = 48 | 3;
                            break;
                    }

                    switch (printStructure.receipt_time.alignment) {
                        case "center":
                            zone_print_align = 1;
                            break;

                        case "right":
                            zone_print_align = 2;
                            break;
                    }

                    zonerich.Prn_PrintText("Receipt Date :" + receipt_datetime + "\n", zone_print_align, zone_font_style, zone_font_size);
                }

            }

            if (printStructure.footer.visibility) {
                zone_print_align = 0;
                zone_font_style = 0;
                zone_font_size = 0;

                switch (printStructure.footer.style) {
                    case "default":
                        zone_font_style = 0;
                        break;

                    case "bold":
                        zone_font_style = 2;
                        break;

                    case "underline":
                        zone_font_style = 4;
                        break;

                    case "reverse":
                        zone_font_style = 8;
                        break;
                }

                switch (printStructure.footer.size) {
                    case "size1":
                        zone_font_size = 16 | 1;
                        break;

                    case "size2":
                        zone_font_size = 32 | 2;
                        break;

                    case "size3":
                        zone_font_size = 48 | 3;
                        break;
                }

                switch (printStructure.footer.alignment) {
                    case "left":
                        zone_print_align = 0;
                        break;

                    case "center":
                        zone_print_align = 1;
                        break;

                    case "right":
                        zone_print_align = 2;
                        break;
                }


                if (!Validators.isNullOrEmpty(footerA)) {
                    zonerich.Prn_PrintText(footerA + "\n", zone_print_align, zone_font_style, zone_font_size);
                }
                if (!Validators.isNullOrEmpty(footerB))
                    zonerich.Prn_PrintText(footerB + "\n", zone_print_align, zone_font_style, zone_font_size);

            }

            if (!kitchen && MyApp.getInstance().paymentLinkBitmap != null) {
                zonerich.Prn_PrintText("\n", 0, 0, 16 | 1);
                zonerich.Prn_SetAlignment(1);
                zonerich.Prn_PrintBitmap(MyApp.getInstance().paymentLinkBitmap, 0);
            }

            zonerich.Prn_PrintText("\n", 1, 0, 0);

            zonerich.Prn_LineFeed(3);
            setPrint(myPreferences, true);
            zonerich.Prn_CutPaper();
            zonerich.Prn_Disconnect();
            SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
            SiteSetting siteSetting = MyApp.getInstance().findSetting("logo");
            sendOrderWifiModel.setBusinessLogo(siteSetting != null && !Validators.isNullOrEmpty(siteSetting.value) ? siteSetting.value : "");
            sendOrderWifiModel.setTitle(ticket_header_title != null ? ticket_header_title : "");
            sendOrderWifiModel.setTicketHeaderSetting(ticket_header_setting != null ? ticket_header_setting : "");
            sendOrderWifiModel.setHeaderAlignment(headerAlignment);
            sendOrderWifiModel.setPrintTotalInPrint(printTotalInPrint);
            sendOrderWifiModel.setOrderDetail(orderDetail);
            sendOrderWifiModel.setPrintStructure(printStructure);
            sendOrderWifiModel.setFooterA(footerA != null ? footerA : "");
            sendOrderWifiModel.setFooterB(footerB != null ? footerB : "");
            sendOrderWifiModel.setOrderTypeHeading(orderTypeHeading != null ? orderTypeHeading : "");
            sendOrderWifiModel.setSettingsMap(settingMap);
            sendOrderWifiModel.setKitchen(kitchen);
            if (printBlockBill != null) {
                sendOrderWifiModel.setPrintBlockBill(printBlockBill);
            }
            sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDEREPOS);
            sendOrderWifiModel.setLoginUserName(MyApp.getInstance().myPreferences.getLoggedInUser().username != null ? MyApp.getInstance().myPreferences.getLoggedInUser().username : "");
            sendOrderToWifi(sendOrderWifiModel);
        } catch (Exception e) {
            LogUtils.e("PRINT::", Log.getStackTraceString(e));
            System.out.println(e);
        }


    }

    public void printSeparator() {
        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
    }
}
