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
import com.garrotra.epos_2021.models.PrintStyle;
import com.garrotra.epos_2021.models.SendOrderWifiModel;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.cydalin.CydaLin;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ZoneRichPrinter {

    public CydaLin zonerich;

    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    public SiteSetting printBlockBill = MyApp.getInstance().findSetting("print_block_bill");


    public void printOrderEposNewFoodHub(ArrayList<PrintStyle> listPrintStructure, Bitmap bitmapLogo, String title, String ticketHeaderSetting, int headerAlignment, String tableNumberOrderIdMode, String dateTimeMode, Order orderDetail, PrintStructure printStructure, boolean printTotalInPrint, String footerA, String footerB, String orderTypeHeading, HashMap<String, String> settingsMap, boolean kitchen, boolean cashDrawerAction, MyPreferences myPreferences) {
        int orderTypeId = Validators.isNullOrEmpty(orderDetail.order_type_id) ? 0 : Integer.parseInt(orderDetail.order_type_id);
        formatter.applyPattern("0.00");
        try {

            if (kitchen) {
                if (printStructure.header_order_type.visibility && kitchen) {
                    String ss = printStructure.header_order_type.style;
                    int style = 0;

                    switch (ss) {
                        case "bold":
                            style = 2;
                            break;
                        case "underline":
                            style = 4;
                            break;
                        case "reverse":
                            style = 8;
                            break;
                    }

                    int fontSize = 0;
                    int size = 0;
                    String sz = printStructure.header_order_type.size;
                    switch (sz) {
                        case "size1":
                            size = 1;
                            fontSize = 16;
                            break;

                        case "size2":
                            size = 2;
                            fontSize = 32;
                            break;

                        case "size3":
                            size = 3;
                            fontSize = 48;
                            break;
                    }

                    int alg = 0;
                    switch (printStructure.header_order_type.alignment) {
                        case "left":
                            alg = 0;
                            break;
                        case "center":
                            alg = 1;
                            break;
                        case "right":
                            alg = 2;
                            break;
                    }

                    if (!Validators.isNullOrEmpty(orderTypeHeading)) {
                        zonerich.Prn_PrintText("** " + orderTypeHeading + " **\n", alg, style, fontSize | size);

                    }

                }

                if (printStructure.footer_table_number != null && printStructure.footer_table_number.visibility && kitchen) {
                    String ss = printStructure.footer_table_number.style;
                    int style = 0;

                    switch (ss) {
                        case "bold":
                            style = 2;
                            break;
                        case "underline":
                            style = 4;
                            break;
                        case "reverse":
                            style = 8;
                            break;
                    }


                    int fontSize = 0;
                    int size = 0;
                    String sz = printStructure.footer_table_number.size;
                    switch (sz) {
                        case "size1":
                            size = 1;
                            fontSize = 16;
                            break;

                        case "size2":
                            size = 2;
                            fontSize = 32;
                            break;

                        case "size3":
                            size = 3;
                            fontSize = 48;
                            break;
                    }

                    int alg = 0;
                    switch (printStructure.footer_table_number.alignment) {
                        case "left":
                            alg = 0;
                            break;
                        case "center":
                            alg = 1;
                            break;
                        case "right":
                            alg = 2;
                            break;
                    }
                    if (!Validators.isNullOrEmpty(orderDetail.table_number)) {
                        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                        zonerich.Prn_PrintText("Table No: " + orderDetail.table_number + "\n", alg, style, fontSize | size);
                    }
                }

                if (printStructure.footer_order_number != null && printStructure.footer_order_number.visibility && kitchen) {
                    String ss = printStructure.footer_order_number.style;
                    int style = 0;
                    switch (ss) {
                        case "bold":
                            style = 2;
                            break;
                        case "underline":
                            style = 4;
                            break;
                        case "reverse":
                            style = 8;
                            break;
                    }


                    int fontSize = 0;
                    int size = 0;
                    String sz = printStructure.footer_order_number.size;
                    switch (sz) {
                        case "size1":
                            size = 1;
                            fontSize = 16;
                            break;

                        case "size2":
                            size = 2;
                            fontSize = 32;
                            break;

                        case "size3":
                            size = 3;
                            fontSize = 48;
                            break;
                    }


                    int alg = 0;
                    switch (printStructure.footer_order_number.alignment) {
                        case "left":
                            alg = 0;
                            break;
                        case "center":
                            alg = 1;
                            break;
                        case "right":
                            alg = 2;
                            break;
                    }

                    if (!Validators.isNullOrEmpty(orderDetail.display_order_id)) {
                        zonerich.Prn_PrintText("Order No: " + orderDetail.display_order_id + "\n", alg, style, fontSize | size);
                    } else if (orderDetail._id != 0) {
                        zonerich.Prn_PrintText("Order No: " + orderDetail._id + "\n", alg, style, fontSize | size);
                    }
                }

                if (printStructure.header_customer_name != null && printStructure.header_customer_name.visibility && kitchen) {
                    String ss = printStructure.header_customer_name.style;
                    int style = 0;

                    switch (ss) {
                        case "bold":
                            style = 2;
                            break;
                        case "underline":
                            style = 4;
                            break;
                        case "reverse":
                            style = 8;
                            break;
                    }


                    int fontSize = 0;
                    int size = 0;
                    String sz = printStructure.header_customer_name.size;
                    switch (sz) {
                        case "size1":
                            size = 1;
                            fontSize = 16;
                            break;

                        case "size2":
                            size = 2;
                            fontSize = 32;
                            break;

                        case "size3":
                            size = 3;
                            fontSize = 48;
                            break;
                    }

                    int alg = 0;
                    switch (printStructure.header_customer_name.alignment) {
                        case "left":
                            alg = 0;
                            break;
                        case "center":
                            alg = 1;
                            break;
                        case "right":
                            alg = 2;
                            break;
                    }

                    if (orderDetail.order_type_id.equalsIgnoreCase("2")) {
                        if (!Validators.isNullOrEmpty(orderDetail.customer_name)) {
                            zonerich.Prn_PrintText(orderDetail.customer_name + "\n", alg, style, fontSize | size);
                        }
                    }
                }
            }

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);


            String dateFormatted = null, timeFormatted = null;
            if (!Validators.isNullOrEmpty(orderDetail.created_at)) {
                if (orderDetail.created_at.contains("Z")) {
                    dateFormatted = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy");
                    timeFormatted = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");
                } else {
                    dateFormatted = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy");
                    timeFormatted = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT, "hh:mm a");
                }
            }
            String formatDate = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.DD_MM_YYYY_HH_MM_A);
            for (int i = 0; i < listPrintStructure.size(); i++) {

                String key = listPrintStructure.get(i).key;
                Log.e("listPrintStructure", "listPrintStructure " + listPrintStructure.get(i).style + " size " + listPrintStructure.get(i).toString());
                String ss = listPrintStructure.get(i).style;
                int style = 0;

                switch (ss) {
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }


                int fontSize = 0;
                int size = 0;
                String sz = listPrintStructure.get(i).size;
                switch (sz) {
                    case "size1":
                        size = 1;
                        fontSize = 16;
                        break;

                    case "size2":
                        size = 2;
                        fontSize = 32;
                        break;

                    case "size3":
                        size = 3;
                        fontSize = 48;
                        break;
                }

                int alg = 0;
                switch (listPrintStructure.get(i).alignment) {
                    case "left":
                        alg = 0;
                        break;
                    case "center":
                        alg = 1;
                        break;
                    case "right":
                        alg = 2;
                        break;
                }

                boolean allSeperator = listPrintStructure.get(i).all_separator;
                boolean price = listPrintStructure.get(i).price;
                boolean seperator = listPrintStructure.get(i).separator;
                boolean blockName = listPrintStructure.get(i).block_name;
                switch (key) {
                    case "logo":
                        if (bitmapLogo != null) {
                            zonerich.Prn_SetAlignment(1);
                            zonerich.Prn_PrintBitmap(bitmapLogo, 0);
                            zonerich.Prn_PrintText("\n", 0, 0, 0);
                            if (seperator)
                                printSeparator();
                        }
                        break;
                    case "ticket_header":
                        if (!kitchen) {
                            if (!Validators.isNullOrEmpty(ticketHeaderSetting)) {
                                if (headerAlignment < 2) {
                                    zonerich.Prn_PrintText(ticketHeaderSetting + "\n", headerAlignment, 2, 0);
                                } else {
                                    String[] receiptHeader = ticketHeaderSetting.split("\n");
                                    for (String s : receiptHeader) {
                                        zonerich.Prn_PrintText(padLeftSpace(s, 35) + "\n", 0, 2, 0);
                                    }
                                }
                                if (seperator)
                                    printSeparator();
                            }
                        }
                        break;
                    case "header_order_type":
                        if (!Validators.isNullOrEmpty(orderTypeHeading) && kitchen) {
                            zonerich.Prn_PrintText(orderTypeHeading.toUpperCase() + "\n", alg, style, fontSize | size);

                            if (seperator)
                                printSeparator();
                        }
                        break;
                    case "header_customer_name":
                        if (kitchen) {
                            zonerich.Prn_PrintText(orderDetail.customer_name + "\n", alg, style, fontSize | size);


                            if (seperator)
                                printSeparator();
                        }
                        break;
                    case "title":
                        if (!Validators.isNullOrEmpty(title) && kitchen) {
                            zonerich.Prn_PrintText("\n" + title + "\n", alg, style, fontSize | size);

                            if (seperator)
                                printSeparator();
                        }
                        break;
                    case "order_no":
                        if (Validators.isNullOrEmpty(orderDetail.display_order_id)) {
                            zonerich.Prn_PrintText(orderDetail._id + "\n", alg, style, fontSize | size);
                        } else {
                            zonerich.Prn_PrintText(orderDetail.display_order_id + "\n", alg, style, fontSize | size);
                        }
                        if (kitchen) {
                            if (seperator) printSeparator();
                        }
                        break;
                    case "table_no":
                        if (orderTypeId == 1) {
                            zonerich.Prn_PrintText("Table No: " + orderDetail.table_number + "\n", alg, style, fontSize | size);
                            if (!printStructure.no_of_diners.visibility) {
                                if (seperator) printSeparator();
                            }
                        }
                        break;
                    case "no_of_diners":
                        if (orderTypeId == 1) {
                            zonerich.Prn_PrintText(" Diner: " + orderDetail.no_guest + "\n", alg, style, fontSize | size);
                            if (seperator) printSeparator();
                        }
                        break;
                    case "order_date":
                        if (!Validators.isNullOrEmpty(dateFormatted)) {
                            if (printStructure.order_time != null && printStructure.order_time.visibility) {
                                zonerich.Prn_PrintText("Date :" + dateFormatted + " ", alg, style, fontSize | size);
                            } else {
                                zonerich.Prn_PrintText("Date :" + dateFormatted + " ", alg, style, fontSize | size);
                                if (seperator) printSeparator();
                            }
                        }
                        break;
                    case "receipt_time":
                        if (!Validators.isNullOrEmpty(formatDate)) {
                            zonerich.Prn_PrintText("Receipt Date :" + formatDate + "\n", alg, style, fontSize | size);
                            if (seperator) printSeparator();
                        }
                        break;
                    case "order_time":
                        if (!Validators.isNullOrEmpty(timeFormatted)) {
                            zonerich.Prn_PrintText("Time :" + timeFormatted + "\n", alg, style, fontSize | size);
                            if (seperator) printSeparator();

                        }
                        break;
                    case "order_type":
                        if (orderTypeId > 1) {
                            zonerich.Prn_PrintText("Order Type: " + orderDetail.order_type + "\n", alg, style, fontSize | size);
                            if (seperator) printSeparator();

                        }
                        break;
                    case "items_header":
                        String headerText = "Qty  Name\n";
                        zonerich.Prn_PrintText(headerText, alg, style, fontSize | size);
                        if (seperator) printSeparator();
                        break;
                    case "items":
                        String itemName;
                        String prevItemId = null;
                        boolean needSeparator = false;
                        int index = 0;
                        for (OrderItem item : orderDetail.order_items) {
                            String printData = "";
                            index = index + 1;
                            String itemQty, itemTitle;

                            if (kitchen) {
                                if (!Validators.isNullOrEmpty(item.product_short_name)) {
                                    itemTitle = item.product_short_name;
                                } else {
                                    itemTitle = item.product_name;
                                }
                            } else {
                                itemTitle = item.product_name;
                            }
                            if (kitchen) {
                                itemQty = String.valueOf((item.sent_to_kitchen_quantity_for_local_use == 0) ? item.quantity : item.sent_to_kitchen_quantity_for_local_use);
                            } else {
                                itemQty = String.valueOf(item.quantity);
                            }
                            if (itemQty.length() <= 1) {
                                itemQty = itemQty + "x ";
                            } else if (itemQty.length() <= 2) {
                                itemQty = itemQty + "x";
                            } else if (itemQty.length() <= 3) {
                                itemQty = itemQty + "x ";
                            } else if (itemQty.length() <= 4) {
                                itemQty = itemQty + "x";
                            }


                            int total = String.valueOf(formatter.format(item.total - item.addons_price)).length();
                            String prices = price ? formatter.format(item.total - item.addons_price) : "";
                            if (fontSize == 16 || fontSize == 0) {
                                itemName = calculateNumberOfLines(itemTitle, prices, fontSize, itemQty);
                            } else if (total == 3) {
                                itemName = getProductNameWithPad(itemQty + itemTitle, (price ? prices : ""), 40);
                            } else if (total <= 8 && total >= 4) {
                                itemName = getProductNameWithPad(itemQty + itemTitle, (price ? prices : ""), 39);
                            } else {
                                itemName = getProductNameWithPad(itemQty + itemTitle, (price ? prices : ""), 38);
                            }

                            if (!allSeperator) {
                                if (prevItemId != null) {
                                    if (!prevItemId.equalsIgnoreCase(item.block_id)) {
                                        if (!kitchen) {
                                            if (printBlockBill != null && printBlockBill.value != null && printBlockBill.value.equalsIgnoreCase("yes")) {
                                                printBlockText(item, blockName);
                                            }
                                        } else {
                                            printBlockText(item, blockName);
                                        }
                                    }
                                } else {
                                    if (needSeparator && !item.misc || (item.block_id != null && prevItemId == null)) {
                                        if (kitchen) {
                                            printBlockText(item, blockName);
                                        }
                                    }
                                }
                            }

                            printData += itemName + "\n";

                            zonerich.Prn_PrintText(printData, alg, style, fontSize | size);
                            if (!Validators.isNullOrEmpty(item.special_instruction)) {
                                zonerich.Prn_PrintText("  Instruction: " + item.special_instruction + "\n", 0, 2, 0);
                            }

                            if (item.order_item_addons.size() > 0) {
                                String ss1 = printStructure.items_subaddon.style;
                                int style1 = 0;

                                switch (ss1) {
                                    case "bold":
                                        style1 = 2;
                                        break;
                                    case "underline":
                                        style1 = 4;
                                        break;
                                    case "reverse":
                                        style1 = 8;
                                        break;
                                }


                                int fontSize1 = 0;
                                int size1 = 0;
                                String sz1 = printStructure.items_subaddon.size;
                                switch (sz1) {
                                    case "size1":
                                        size1 = 1;
                                        fontSize1 = 16;
                                        break;

                                    case "size2":
                                        size1 = 2;
                                        fontSize1 = 32;
                                        break;

                                    case "size3":
                                        size1 = 3;
                                        fontSize1 = 48;
                                        break;
                                }

                                int alg1 = 0;
                                switch (printStructure.items_subaddon.alignment) {
                                    case "left":
                                        alg1 = 0;
                                        break;
                                    case "center":
                                        alg1 = 1;
                                        break;
                                    case "right":
                                        alg1 = 2;
                                        break;
                                }

                                if (printStructure.items_subaddon.visibility)
                                    zonerich.Prn_PrintText("Choose Your Base:\n", alg1, style1, fontSize1 | size1);


                                for (OrderItemAddon addon : item.order_item_addons) {
                                    List list = MyApp.getInstance().appDatabase.addonDao().list(addon.addon_id);
                                    if (list.size() > 0 && !MyApp.getInstance().getSubAddonStatus()) {
                                        continue;
                                    }
                                    if (fontSize1 == 16 || fontSize1 == 0) { //single size
                                        if (kitchen || addon.price <= 0 || addon.total <= 0) {
                                            if (addon.quantity > 1) {
                                                printData = calculateNumberOfLines(addon.addon_name, "", fontSize1, "  - " + addon.quantity + "x");
                                            } else {
                                                if (list.size() > 0 && MyApp.getInstance().getSubAddonStatus()) {
                                                    printData = calculateNumberOfLines(addon.addon_name, "", fontSize1, "");
                                                } else {
                                                    printData = calculateNumberOfLines(addon.addon_name, "", fontSize1, "  -   ");
                                                }
                                            }
                                        } else {

                                            if (addon.quantity > 1) {
                                                printData = calculateNumberOfLines(addon.addon_name, formatter.format(addon.total), fontSize1, "  - " + addon.quantity + "x");
                                            } else {
                                                printData = calculateNumberOfLines(addon.addon_name, formatter.format(addon.total), fontSize1, "  -   ");
                                            }
                                        }

                                        zonerich.Prn_PrintText(printData + "\n", alg1, style1, fontSize1 | size1);
                                    } else {

                                        if (kitchen || addon.price <= 0 || addon.total <= 0) {
                                            if (addon.quantity > 1) {
                                                printData = "- " + addon.quantity + "x " + addon.addon_name + "\n";
                                            } else {
                                                if (list.size() > 0 && MyApp.getInstance().getSubAddonStatus()) {
                                                    printData = addon.addon_name + "\n";
                                                } else {
                                                    printData = "- 1x " + addon.addon_name + "\n";
                                                }
                                            }
                                        } else {
                                            String addonQtyWithPrice = "" + addon.quantity;
                                            String forTotal = "";
                                            String addonName = addon.addon_name;
                                            int total2 = String.valueOf(formatter.format(addon.total)).length();
                                            if (total2 <= 7 && total2 > 2) {
                                                if (total2 == 4) {
                                                    forTotal = "    " + formatter.format(addon.total);
                                                }
                                                if (total2 == 5) {
                                                    forTotal = "   " + formatter.format(addon.total);
                                                }

                                                if (total2 == 6) {
                                                    forTotal = "  " + formatter.format(addon.total);
                                                }
                                                if (total2 == 7) {
                                                    forTotal = " " + formatter.format(addon.total);
                                                }
                                            } else {
                                                forTotal = formatter.format(addon.total);
                                            }
                                            if (addonQtyWithPrice.length() <= 1) {
                                                addonQtyWithPrice = "- " + addonQtyWithPrice + "x ";
                                            } else if (addonQtyWithPrice.length() <= 2) {
                                                addonQtyWithPrice = "- " + addonQtyWithPrice + "x ";
                                            } else if (addonQtyWithPrice.length() <= 3) {
                                                addonQtyWithPrice = "- " + addonQtyWithPrice + "x ";
                                            } else if (addonQtyWithPrice.length() <= 4) {
                                                addonQtyWithPrice = "- " + addonQtyWithPrice + "x";
                                            }

                                            String addonPrice = forTotal;
                                            if (total2 == 3) {
                                                printData = getProductNameWithPad(addonQtyWithPrice + addonName, addonPrice, 40);
                                            } else if (total2 <= 8 && total2 >= 4) {
                                                printData = getProductNameWithPad(addonQtyWithPrice + addonName, addonPrice, 39);
                                            } else {
                                                printData = getProductNameWithPad(addonQtyWithPrice + addonName, addonPrice, 38);
                                            }
                                        }
                                        zonerich.Prn_PrintText(printData, alg1, style1, fontSize1 | size1);
                                    }

                                }
                            }
                            for (OrderItemIngredient ingredient : item.order_item_ingredients) {
                                String ingredientName = ingredient.ingredient_name;
                                if (ingredient.with) {
                                    if (printStructure.items.ingredient_title_display) {
                                        ingredientName = "  " + ingredient.quantity + " Extra " + ingredientName;
                                    } else {
                                        ingredientName = "  " + ingredient.quantity + " " + ingredientName;
                                    }
                                }
                                if (ingredient.without) {
                                    if (printStructure.items.ingredient_title_display) {
                                        ingredientName = "  No " + ingredientName;
                                    } else {
                                        ingredientName = "  " + ingredientName;
                                    }
                                }

                                printData = ingredientName + "\n";
                                zonerich.Prn_PrintText(printData, 0, 2, 0);
                            }
                            needSeparator = item.misc;
                            prevItemId = item.block_id;
                            if (allSeperator && orderDetail.order_items.size() > index)
                                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                            if (!allSeperator && blockName) {
                                zonerich.Prn_PrintText("\n", alg, style, fontSize | size);
                            }
                        }
                        if (seperator) {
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
                        if (printTotalInPrint) {
                            String totalViewValue = "";
                            String totalViewLabel = "";
                            if (key.equalsIgnoreCase("gratuity")) {
                                totalViewLabel = "GRATUITY";
                                totalViewValue = (orderDetail.gratuity > 0) ? MyApp.df.format(orderDetail.gratuity) : "";
                            } else if (key.equalsIgnoreCase("discount")) {
                                totalViewLabel = "DISCOUNT";
                                totalViewValue = (orderDetail.discount > 0) ? MyApp.df.format(orderDetail.discount) : "";
                            } else if (key.equalsIgnoreCase("grand_total")) {
                                totalViewLabel = "TOTAL";
                                totalViewValue = (orderDetail.total > 0) ? MyApp.df.format(orderDetail.total) : "";
                            } else if (key.equalsIgnoreCase("service_charge")) {
                                totalViewLabel = "SERVICE CHARGE";
                                totalViewValue = (orderDetail.service_charge > 0) ? MyApp.df.format(orderDetail.service_charge) : "";
                            } else if (key.equalsIgnoreCase("delivery_charge")) {
                                totalViewLabel = "DELIVERY CHARGE";
                                totalViewValue = (orderDetail.delivery_charge > 0) ? MyApp.df.format(orderDetail.delivery_charge) : "";
                            } else if (key.equalsIgnoreCase("subtotal")) {
                                totalViewLabel = "SUB TOTAL";
                                totalViewValue = MyApp.df.format(orderDetail.sub_total);
                            } else if (key.equalsIgnoreCase("due_amount")) {
                                if (orderDetail.due_amount > 0) {
                                    totalViewLabel = "CHANGE";
                                    totalViewValue = MyApp.df.format(orderDetail.due_amount);
                                }
                            }

                            String total = null;
                            if (!Validators.isNullOrEmpty(totalViewValue)) {
                                int total2 = totalViewValue.length();
                                if (total2 <= 7 && total2 > 2) {
                                    if (total2 == 4) {
                                        total = "    " + totalViewValue;
                                    }
                                    if (total2 == 5) {
                                        total = "   " + totalViewValue;
                                    }

                                    if (total2 == 6) {
                                        total = "  " + totalViewValue;
                                    }
                                    if (total2 == 7) {
                                        total = " " + totalViewValue;
                                    }
                                } else {
                                    total = formatter.format(orderDetail.sub_total);
                                }

                                if (total2 == 3) {
                                    if (fontSize == 16) {
                                        total = padRightSpaces(totalViewLabel + total, 20);
                                        total = "";
                                    } else {
                                        total = getProductNameWithPad(totalViewLabel, total, 40);
                                    }
                                } else if (total2 <= 8 && total2 >= 4) {
                                    if (fontSize == 16) {
                                        total = padRightSpaces(totalViewLabel, 16) + total;
                                    } else {
                                        total = getProductNameWithPad(totalViewLabel, total, 39);
                                    }
                                } else {
                                    total = getProductNameWithPad(totalViewLabel, total, 38);
                                }

                                zonerich.Prn_PrintText(total + "\n", alg, style, fontSize | size);
                            }

                            if (seperator) printSeparator();
                        }
                        break;
                    case "payment_detail":
                        if (orderDetail.order_payments != null && orderDetail.order_payments.size() > 0) {
                            if (Objects.equals(key, "payment_detail_header")) {
                                zonerich.Prn_PrintText("Payment Details: \n", alg, style, fontSize | size);
                            }
                            if (printStructure.payment_detail.visibility) {
                                if (Objects.equals(key, "payment_detail")) {
                                    zonerich.Prn_PrintText("Payment Details: \n", alg, style, fontSize | size);
                                    for (OrderPayment payment : orderDetail.order_payments) {
                                        String value;
                                        if (payment.payment_method_name.equalsIgnoreCase("cash")) {
                                            value = settingsMap.get("cash_payment_type") + " Payment : " + MyApp.df.format(payment.amount) + "\n";
                                        } else if (payment.payment_method_name.equalsIgnoreCase("Voucher")) {
                                            value = "Paid Via Voucher: " + MyApp.df.format(payment.amount) + "\n";
                                        } else {
                                            value =settingsMap.get("card_payment_type") + " Payment : "  + MyApp.df.format(payment.amount) +"\n";
                                        }

                                        zonerich.Prn_PrintText(value, alg, style, fontSize | size);
                                    }
                                }
                            }
                            if (seperator) printSeparator();
                        }
                        break;
                    case "serve_by":
                        String user_name_value = "Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username;
                        zonerich.Prn_PrintText(user_name_value + "\n", alg, style, fontSize | size);

                        if (seperator) printSeparator();

                        break;
                    case "customer_detail":
                        if (!Validators.isNullOrEmpty(orderDetail.customer_name)) {
                            zonerich.Prn_PrintText(orderDetail.customer_name + "\n", alg, style, fontSize | size);
                        }

                        String customerAddress = null;
                        if (orderTypeId == 3) {
                            customerAddress = formatAddress(orderDetail);
                            zonerich.Prn_PrintText(customerAddress + "\n", alg, style, fontSize | size);
                        }

                        if (!Validators.isNullOrEmpty(orderDetail.customer.mobile)) {
                            zonerich.Prn_PrintText(orderDetail.customer.mobile + "\n", alg, style, fontSize | size);
                        }

                        if (!Validators.isNullOrEmpty(orderDetail.customer_name) ||
                                !Validators.isNullOrEmpty(orderDetail.customer.mobile) ||
                                !Validators.isNullOrEmpty(customerAddress)) {
                            if (seperator) printSeparator();
                        }
                        break;
                    case "payment_status":
                        boolean fromReceipt = true;

                        String payStatus = printPaymentStatus(fromReceipt, orderDetail, settingsMap);
                        zonerich.Prn_PrintText(payStatus, alg, style, fontSize | size);

                        if (seperator) printSeparator();
                        break;
                    case "order_comment":
                        if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                            String orderComment = "Comment: " + orderDetail.comment + "\n";
                            zonerich.Prn_PrintText(orderComment, alg, style, fontSize | size);

                            if (seperator) printSeparator();
                        }
                        if (!Validators.isNullOrEmpty(orderDetail.delivery_collection_time_slot)) {
                            String deliveryCollectionTime = "Requested Time" + orderDetail.delivery_collection_time_slot + "\n";
                            zonerich.Prn_PrintText(deliveryCollectionTime, 0, 2, 17);
                        }
                        break;
                    case "footer_order_type":
                        if (!Validators.isNullOrEmpty(orderTypeHeading) && kitchen) {
                            zonerich.Prn_PrintText(orderTypeHeading.toUpperCase() + "\n", alg, style, fontSize | size);

                            if (seperator)
                                printSeparator();
                        }
                        break;
                    case "footer_table_number":
                        if (!Validators.isNullOrEmpty(orderDetail.table_number)) {
                            zonerich.Prn_PrintText("Table No: " + orderDetail.table_number + "\n", alg, style, fontSize | size);

                            if (seperator) printSeparator();
                        }
                        break;
                    case "footer_order_number":
                        if (!Validators.isNullOrEmpty(orderDetail.display_order_id)) {
                            zonerich.Prn_PrintText("Order No: " + orderDetail.display_order_id + "\n", alg, style, fontSize | size);
                            if (seperator)
                                printSeparator();
                        } else if (orderDetail._id != 0) {
                            zonerich.Prn_PrintText("Order No: " + orderDetail._id + "\n", alg, style, fontSize | size);
                            if (seperator)
                                printSeparator();
                        }
                        break;
                    case "footer":

                        if (!Validators.isNullOrEmpty(footerA)) {
                            zonerich.Prn_PrintText(footerA + "\n", alg, style, fontSize | size);

                        }
                        if (!Validators.isNullOrEmpty(footerB)) {
                            zonerich.Prn_PrintText(footerB + "\n", alg, style, fontSize | size);

                            if (seperator) printSeparator();
                        }
                        break;

                }
            }// for loop ends
            zonerich.Prn_PrintText("\n", 1, 0, 0);

            zonerich.Prn_LineFeed(3);
            if (cashDrawerAction) {
                zonerich.Prn_OpenCashbox();
            }
            setPrint(myPreferences, true);

            zonerich.Prn_CutPaper();
            zonerich.Prn_Disconnect();
            SendOrderWifiModel model2 = new SendOrderWifiModel();

            SiteSetting siteSettingLogo = MyApp.getInstance().findSetting("logo");
            model2.setBusinessLogo(siteSettingLogo != null && !Validators.isNullOrEmpty(siteSettingLogo.value) ? siteSettingLogo.value : "");

            model2.setTitle(title);
            model2.setTicketHeaderSetting(ticketHeaderSetting);
            model2.setHeaderAlignment(headerAlignment);
            model2.setPrintTotalInPrint(printTotalInPrint);
            model2.setOrderDetail(orderDetail);
            model2.setCashDrawerOpen(cashDrawerAction);
            model2.setPrintStructure(printStructure);
            model2.setFooterA(footerA);
            model2.setFooterB(footerB);
            model2.setOrderTypeHeading(orderTypeHeading);
            model2.setSettingsMap(settingsMap);
            model2.setKitchen(kitchen);
            if (printBlockBill != null)
                model2.setPrintBlockBill(printBlockBill);
            model2.setTableNumberOrderIdMode(tableNumberOrderIdMode);
            model2.setPrintMethodName(Constants.PRINTORDEREPOSNEW);

            model2.setLoginUserName(MyApp.getInstance().myPreferences.getLoggedInUser().username);
            sendOrderToWifi(model2);

        } catch (Exception e) {
            LogUtils.e("PRINT::",Log.getStackTraceString(e));
            System.out.println(e);
        }
    }

}
