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

    public SiteSetting printBlockBill = MyApp.getInstance().findSetting("print_block_bill");
    public CydaLin zonerich;
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    public void printOrderEposFoodHubSeqeunce(Bitmap bitmap, String title, String ticketHeaderSetting,
                                              int headerAlignment, String dateTimeMode, boolean printTotalInPrint,
                                              Order orderDetail, PrintStructure printStructure,
                                              ArrayList<PrintStyle> listPrintStructure,
                                              String footerA, String footerB, String orderTypeHeading,
                                              HashMap<String, String> settingsMap, boolean kitchenCopy, MyPreferences myPreferences,
                                              float voucherPaymentDoneAmount) {
        int order_type_id = Validators.isNullOrEmpty(orderDetail.order_type_id) ? 0 : Integer.parseInt(orderDetail.order_type_id);
        formatter.applyPattern("0.00");
        try {
            String orderDate = null;
            String orderTime = null;
            if (!Validators.isNullOrEmpty(orderDetail.created_at)) {
                if (orderDetail.created_at.contains("Z")) {
                    orderDate = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy");
                    orderTime = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");
                } else {
                    orderDate = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy");
                    orderTime = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT, "hh:mm a");
                }
            }
            String receiptTime = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.DD_MM_YYYY_HH_MM_A);
            for (int s = 0; s < listPrintStructure.size(); s++) {
                String sectionName = listPrintStructure.get(s).key;
                String style = listPrintStructure.get(s).style;

                int stylePram = 0;
                switch (style) {
                    case "underline":
                        stylePram = 4;
                        break;
                    case "bold":
                        stylePram = 2;
                        break;
                    case "reverse":
                        stylePram = 8;
                        break;
                }

                String size = listPrintStructure.get(s).size;
                int fontSize = 0;
                int SText_FontHeight = 0;
                switch (size) {
                    case "size1":
                        fontSize = 16;
                        SText_FontHeight = 1;
                        break;
                    case "size2":
                        fontSize = 32;
                        SText_FontHeight = 2;
                        break;
                    case "size3":
                        fontSize = 48;
                        SText_FontHeight = 3;
                        break;
                }

                String align = listPrintStructure.get(s).alignment;
                int alignmentPrm = 0;
                switch (align) {
                    case "center":
                        alignmentPrm = 1;
                        break;
                    case "right":
                        alignmentPrm = 2;
                        break;
                }
                boolean separator = listPrintStructure.get(s).separator;
                boolean all_separator = listPrintStructure.get(s).all_separator;
                boolean priceInItems = listPrintStructure.get(s).price;
                boolean blockName = listPrintStructure.get(s).block_name;

                switch (sectionName) {
                    case "logo":
                        if (bitmap != null) {
                            zonerich.Prn_SetAlignment(1);
                            zonerich.Prn_PrintBitmap(bitmap, 0);
                            zonerich.Prn_PrintText("\n", 0, 0, 0);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "ticket_header":
                        if (!kitchenCopy) {
                            if (!Validators.isNullOrEmpty(ticketHeaderSetting)) {
                                if (headerAlignment < 2) {
                                    zonerich.Prn_PrintText(ticketHeaderSetting + "\n", headerAlignment, 2, 0);
                                } else {
                                    String[] ticketHeader = ticketHeaderSetting.split("\n");
                                    for (String ticketHeaderItem : ticketHeader) {
                                        zonerich.Prn_PrintText(padLeftSpace(ticketHeaderItem, 35) + "\n", 0, 2, 0);
                                    }
                                }
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;

                    case "header_order_type":
                        if (!Validators.isNullOrEmpty(orderTypeHeading)) {
                            if (kitchenCopy) {
                                String formattedOrderType = orderTypeHeading;
                                zonerich.Prn_PrintText(formattedOrderType.toUpperCase() + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;

                    case "header_customer_name":
                        if (kitchenCopy) {
                            String formattedCustomerName = orderDetail.customer_name;
                            zonerich.Prn_PrintText(formattedCustomerName + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;

                    case "title":
                        if (!Validators.isNullOrEmpty(title)) {
                            if (kitchenCopy) {
                                zonerich.Prn_PrintText("\n" + title + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;

                    case "order_no":

                        if (!Validators.isNullOrEmpty(orderDetail.display_order_id)) {
                            zonerich.Prn_PrintText(orderDetail.display_order_id + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                        } else {
                            zonerich.Prn_PrintText(orderDetail._id + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                        }
                        if (separator) {
                            printSeparator();
                        }
                        break;

                    case "table_no":
                        if (order_type_id == 1) {
                            zonerich.Prn_PrintText("Table No: " + orderDetail.table_number + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;

                    case "no_of_diners":
                        if (order_type_id == 1) {
                            zonerich.Prn_PrintText("Diner: " + orderDetail.no_guest + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "order_date":
                        if (!Validators.isNullOrEmpty(orderDate)) {
                            if (printStructure.order_time != null && printStructure.order_time.visibility) {
                                zonerich.Prn_PrintText("Date :" + orderDate + " ", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            } else {
                                zonerich.Prn_PrintText("Date :" + orderDate + " ", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;
                    case "receipt_time":
                        if (!Validators.isNullOrEmpty(receiptTime)) {
                            zonerich.Prn_PrintText("Receipt Date :" + receiptTime + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "order_time":
                        if (!Validators.isNullOrEmpty(orderTime)) {
                            zonerich.Prn_PrintText("Time :" + orderTime + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "order_type":
                        if (order_type_id > 1) {
                            zonerich.Prn_PrintText("Order Type: " + orderDetail.order_type + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;

                    case "items_header":
                        zonerich.Prn_PrintText("Qty  Name" + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                        if (separator) {
                            printSeparator();
                        }
                        break;

                    case "items":
                        int orderItemCount = 0;
                        boolean isPreviousProductMisc = false;
                        String previousProductBlockId = null;
                        Log.e("priceInItems", "priceInItems " + priceInItems);
                        for (OrderItem orderItem : orderDetail.order_items) {
                            orderItemCount = orderItemCount + 1;
                            String productName = "";
                            if (kitchenCopy && !Validators.isNullOrEmpty(orderItem.product_short_name)) {
                                productName = orderItem.product_short_name;
                            } else {
                                productName = orderItem.product_name;
                            }
                            int quantity = kitchenCopy ?
                                    (orderItem.sent_to_kitchen_quantity_for_local_use == 0 ? orderItem.quantity : orderItem.sent_to_kitchen_quantity_for_local_use)
                                    : orderItem.quantity;
                            double price = orderItem.total - orderItem.addons_price;
                            String noOfItem = String.valueOf(quantity);
                            if (noOfItem.length() <= 1) {
                                noOfItem = noOfItem + "x ";
                            } else if (noOfItem.length() <= 2) {
                                noOfItem = noOfItem + "x";
                            } else if (noOfItem.length() <= 3) {
                                noOfItem = noOfItem + "x ";
                            } else if (noOfItem.length() <= 4) {
                                noOfItem = noOfItem + "x";
                            }
                            int priceItem = String.valueOf(formatter.format(price)).length();

                            String priceV = priceInItems ? formatter.format(price) : "";
                            if (!(fontSize == 16) && !(fontSize == 0)) {
                                if (priceItem == 3) {
                                    productName = getProductNameWithPad(noOfItem + productName, priceV, 40);
                                } else if (priceItem <= 8 && priceItem >= 4) {
                                    productName = getProductNameWithPad(noOfItem + productName, priceV, 39);
                                } else {
                                    productName = getProductNameWithPad(noOfItem + productName, priceV, 38);
                                }
                            } else {
                                productName = calculateNumberOfLines(productName, priceV, fontSize, noOfItem);
                            }

                            if (!all_separator) {
                                if (previousProductBlockId != null) {
                                    if (!(previousProductBlockId.equalsIgnoreCase(orderItem.block_id))) {
                                        if (!kitchenCopy) {
                                            if (printBlockBill != null && printBlockBill.value != null && printBlockBill.value.equalsIgnoreCase("yes")) {
                                                printBlockText(orderItem, blockName);
                                            }
                                        } else {
                                            printBlockText(orderItem, blockName);
                                        }
                                    }
                                } else if ((isPreviousProductMisc && !orderItem.misc) || (orderItem.block_id != null && previousProductBlockId == null)) {
                                    if (kitchenCopy) {
                                        printBlockText(orderItem, blockName);
                                    }
                                }
                            }
                            zonerich.Prn_PrintText(productName + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);

                            if (!Validators.isNullOrEmpty(orderItem.special_instruction)) {
                                zonerich.Prn_PrintText("  Instruction: " + orderItem.special_instruction + "\n", 0, 2, 0);
                            }

                            if (orderItem.order_item_addons.size() > 0) {
                                int stylePramAddon = 0;
                                String styleAddon = printStructure.items_subaddon.style;
                                switch (styleAddon) {
                                    case "underline":
                                        stylePramAddon = 4;
                                        break;
                                    case "bold":
                                        stylePramAddon = 2;
                                        break;
                                    case "reverse":
                                        stylePramAddon = 8;
                                        break;
                                }

                                String sizeAddon = printStructure.items_subaddon.size;
                                int fontSizeAddon = 0;
                                int SText_FontHeightAddon = 0;
                                switch (sizeAddon) {
                                    case "size1":
                                        fontSizeAddon = 16;
                                        SText_FontHeightAddon = 1;
                                        break;
                                    case "size2":
                                        fontSizeAddon = 32;
                                        SText_FontHeightAddon = 2;
                                        break;
                                    case "size3":
                                        fontSizeAddon = 48;
                                        SText_FontHeightAddon = 3;
                                        break;
                                }

                                String alignAddon = printStructure.items_subaddon.alignment;
                                int alignmentPramAddon = 0;
                                switch (alignAddon) {
                                    case "center":
                                        alignmentPramAddon = 1;
                                        break;
                                    case "right":
                                        alignmentPramAddon = 2;
                                        break;
                                }
                                if (printStructure.items_subaddon.visibility) {
                                    zonerich.Prn_PrintText("Choose Your Base:\n", alignmentPramAddon, stylePramAddon, fontSizeAddon | SText_FontHeightAddon);
                                }

                                for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                                    String addonName = "";
                                    addonName = orderItemAddon.addon_name;
                                    List addonList = MyApp.getInstance().appDatabase.addonDao().list(orderItemAddon.addon_id);
                                    // Addons with sub-addons are skipped when sub-addon printing is off
                                    if ((addonList.size() > 0 && MyApp.getInstance().getSubAddonStatus()) || (addonList.size() <= 0)) {

                                        int quantityAddons = kitchenCopy ? (orderItemAddon.quantity) : orderItemAddon.quantity;
                                        float priceAddon = orderItemAddon.price;
                                        float totalAddon = orderItemAddon.total;
                                        String priceAddons = "";
                                        String productNameAddon = "";
                                        String cost = "";

                                        if (fontSizeAddon == 16 || fontSizeAddon == 0) {
                                            if (kitchenCopy || (priceAddon <= 0 || totalAddon <= 0)) {
                                                if (quantityAddons > 1) {
                                                    cost = "  - " + quantityAddons + "x";
                                                    priceAddons = "";
                                                    productNameAddon = calculateNumberOfLines(addonName, priceAddons, fontSizeAddon, cost);
                                                } else if (addonList.size() > 0 && MyApp.getInstance().getSubAddonStatus()) {
                                                    cost = "";
                                                    productNameAddon = calculateNumberOfLines(addonName, priceAddons, fontSizeAddon, cost);
                                                } else {
                                                    cost = "  -   ";
                                                    productNameAddon = calculateNumberOfLines(addonName, priceAddons, fontSizeAddon, cost);
                                                }

                                            } else {
                                                if (quantityAddons > 1) {
                                                    cost = "  - " + quantityAddons + "x";
                                                    priceAddons = formatter.format(totalAddon);
                                                    productNameAddon = calculateNumberOfLines(addonName, priceAddons, fontSizeAddon, cost);
                                                } else {
                                                    cost = "  -   ";
                                                    priceAddons = formatter.format(totalAddon);
                                                    productNameAddon = calculateNumberOfLines(addonName, priceAddons, fontSizeAddon, cost);
                                                }
                                            }
                                            zonerich.Prn_PrintText(productNameAddon + "\n", alignmentPramAddon, stylePramAddon, fontSizeAddon | SText_FontHeightAddon);
                                        } else {

                                            if (kitchenCopy || (priceAddon <= 0 || totalAddon <= 0)) {
                                                if (quantityAddons > 1) {
                                                    cost = "- " + quantityAddons + "x ";
                                                    priceAddons = "";
                                                    productNameAddon = cost + orderItemAddon.addon_name + "\n";
                                                } else if (!(addonList.size() > 0) || !(MyApp.getInstance().getSubAddonStatus())) {
                                                    cost = "- 1x ";
                                                    priceAddons = "";
                                                    productNameAddon = cost + orderItemAddon.addon_name + "\n";
                                                } else {
                                                    cost = "";
                                                    priceAddons = "";
                                                    productNameAddon = cost + orderItemAddon.addon_name + "\n";
                                                }

                                            } else {
                                                int priceAddition = String.valueOf(formatter.format(totalAddon)).length();

                                                if (priceAddition <= 7 && priceAddition > 2) {
                                                    if (priceAddition == 4) {
                                                        priceAddons = "    " + formatter.format(totalAddon);
                                                    }
                                                    if (priceAddition == 5) {
                                                        priceAddons = "   " + formatter.format(totalAddon);
                                                    }
                                                    if (priceAddition == 6) {
                                                        priceAddons = "  " + formatter.format(totalAddon);
                                                    }
                                                    if (priceAddition == 7) {
                                                        priceAddons = " " + formatter.format(totalAddon);
                                                    }
                                                } else {
                                                    priceAddons = formatter.format(totalAddon);
                                                }

                                                cost = orderItemAddon.addon_name;
                                                String priceVAddons = "";
                                                priceVAddons = kitchenCopy ? "" : priceAddons;
                                                String noOfAddon = String.valueOf(quantityAddons);
                                                if (noOfAddon.length() <= 1) {
                                                    noOfAddon = "- " + noOfAddon + "x ";
                                                } else if (noOfAddon.length() <= 2) {
                                                    noOfAddon = "- " + noOfAddon + "x ";
                                                } else if (noOfAddon.length() <= 3) {
                                                    noOfAddon = "- " + noOfAddon + "x ";
                                                } else if (noOfAddon.length() <= 4) {
                                                    noOfAddon = "- " + noOfAddon + "x";
                                                }

                                                if (kitchenCopy) {
                                                    productNameAddon = noOfAddon + cost;
                                                } else {
                                                    if (priceAddition == 3) {
                                                        productNameAddon = getProductNameWithPad(noOfAddon + cost, priceVAddons, 40);
                                                    } else if (priceAddition <= 8 && priceAddition >= 4) {
                                                        productNameAddon = getProductNameWithPad(noOfAddon + cost, priceVAddons, 39);
                                                    } else {
                                                        productNameAddon = getProductNameWithPad(noOfAddon + cost, priceVAddons, 38);
                                                    }
                                                }
                                            }
                                            zonerich.Prn_PrintText(productNameAddon, alignmentPramAddon, stylePramAddon, fontSizeAddon | SText_FontHeightAddon);
                                        }
                                    }
                                }
                            }
                            for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                                String ingredientName = orderItemIngredient.ingredient_name;
                                if (orderItemIngredient.with) {
                                    if (printStructure.items.ingredient_title_display) {
                                        ingredientName = "  " + orderItemIngredient.quantity + " Extra" + " " + ingredientName;
                                    } else {
                                        ingredientName = "  " + orderItemIngredient.quantity + " " + ingredientName;
                                    }
                                }

                                if (orderItemIngredient.without) {
                                    if (printStructure.items.ingredient_title_display) {
                                        ingredientName = "  No" + " " + ingredientName;
                                    } else {
                                        ingredientName = "  " + ingredientName;
                                    }
                                }
                                zonerich.Prn_PrintText(ingredientName + "\n", 0, 2, 0);
                            }
                            isPreviousProductMisc = orderItem.misc;
                            previousProductBlockId = orderItem.block_id;
                            if (all_separator && orderDetail.order_items.size() > orderItemCount) {
                                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                            }
                            if (!all_separator && blockName) {
                                zonerich.Prn_PrintText("\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            }
                        }
                        if (separator) {
                            printSeparator();
                        }
                        break;

                    case "subtotal":
                    case "delivery_charge":
                    case "service_charge":
                    case "grand_total":
                    case "due_amount":
                    case "gratuity":
                    case "discount":
                        if (printTotalInPrint) {
                            String priceSub = "";
                            String subTotal = "";
                            if (sectionName.equalsIgnoreCase("gratuity")) {
                                priceSub = orderDetail.gratuity > 0 ? MyApp.df.format(orderDetail.gratuity) : "";
                                subTotal = "GRATUITY";
                            } else if (sectionName.equalsIgnoreCase("discount")) {
                                priceSub = orderDetail.discount > 0 ? MyApp.df.format(orderDetail.discount) : "";
                                subTotal = "DISCOUNT";
                            } else if (sectionName.equalsIgnoreCase("grand_total")) {
                                priceSub = orderDetail.total > 0 ? MyApp.df.format(orderDetail.total - voucherPaymentDoneAmount) : "";
                                subTotal = "TOTAL";
                            } else if (sectionName.equalsIgnoreCase("service_charge")) {
                                priceSub = orderDetail.service_charge > 0 ? MyApp.df.format(orderDetail.service_charge) : "";
                                subTotal = "SERVICE CHARGE";
                            } else if (sectionName.equalsIgnoreCase("delivery_charge")) {
                                priceSub = orderDetail.delivery_charge > 0 ? MyApp.df.format(orderDetail.delivery_charge) : "";
                                subTotal = "DELIVERY CHARGE";
                            } else if (sectionName.equalsIgnoreCase("subtotal")) {
                                priceSub = MyApp.df.format(orderDetail.sub_total);
                                subTotal = "SUB TOTAL";
                            } else if (sectionName.equalsIgnoreCase("due_amount")) {
                                priceSub = orderDetail.due_amount > 0 ? MyApp.df.format(orderDetail.due_amount) : "";
                                subTotal = "CHANGE";
                            }
                            if (!Validators.isNullOrEmpty(priceSub)) {
                                String productName = "";
                                int priceItemSub = String.valueOf(priceSub).length();
                                String priceVSub = null;

                                if (priceItemSub <= 7 && priceItemSub > 2) {

                                    if (priceItemSub == 4) {
                                        priceVSub = "    " + priceSub;
                                    }
                                    if (priceItemSub == 5) {
                                        priceVSub = "   " + priceSub;
                                    }
                                    if (priceItemSub == 6) {
                                        priceVSub = "  " + priceSub;
                                    }
                                    if (priceItemSub == 7) {
                                        priceVSub = " " + priceSub;
                                    }

                                } else {
                                    priceVSub = priceSub;
                                }

                                if (priceItemSub == 3) {
                                    if (fontSize == 16) {
                                        padRightSpaces(subTotal + priceVSub, 20);
                                        productName = "";
                                    } else {
                                        productName = getProductNameWithPad(subTotal, priceVSub, 40);
                                    }
                                } else if (priceItemSub <= 8 && priceItemSub >= 4) {
                                    if (fontSize == 16) {
                                        productName = padRightSpaces(subTotal, 16) + priceVSub;
                                    } else {
                                        productName = getProductNameWithPad(subTotal, priceVSub, 39);
                                    }
                                } else {
                                    productName = getProductNameWithPad(subTotal, priceVSub, 38);
                                }
                                zonerich.Prn_PrintText(productName + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;

                    case "payment_detail":
                        if (orderDetail.order_payments != null && orderDetail.order_payments.size() > 0) {
                            if (Objects.equals(sectionName, "payment_detail_header")) {
                                String paymentDetailHeading = "";
                                paymentDetailHeading = "Payment Details: \n";
                                zonerich.Prn_PrintText(paymentDetailHeading, alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            }
                            if (printStructure.payment_detail.visibility) {
                                if (Objects.equals(sectionName, "payment_detail")) {
                                    String paymentDetailHeading = "";
                                    paymentDetailHeading = "Payment Details: \n";
                                    zonerich.Prn_PrintText(paymentDetailHeading, alignmentPrm, stylePram, fontSize | SText_FontHeight);
                                    String payment = "";
                                    for (final OrderPayment payments : orderDetail.order_payments) {
                                        if (payments.payment_method_name.equalsIgnoreCase("cash")) {
                                            payment = settingsMap.get("cash_payment_type") + " Payment : " + MyApp.df.format(payments.amount) + "\n";
                                        } else if (payments.payment_method_name.equalsIgnoreCase("Voucher")) {
                                            payment = "Paid Via Voucher: " + MyApp.df.format(payments.amount) + "\n";
                                        } else {
                                            payment = settingsMap.get("card_payment_type") + " Payment : " + MyApp.df.format(payments.amount) + "\n";
                                        }
                                        zonerich.Prn_PrintText(payment, alignmentPrm, stylePram, fontSize | SText_FontHeight);
                                    }
                                }
                            }
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "serve_by":
                        String serviced = "Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username + "\n";
                        zonerich.Prn_PrintText(serviced, alignmentPrm, stylePram, fontSize | SText_FontHeight);
                        if (separator) {
                            printSeparator();
                        }
                        break;

                    case "customer_detail":
                        if (!Validators.isNullOrEmpty(orderDetail.customer_name)) {
                            zonerich.Prn_PrintText(orderDetail.customer_name + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                        }
                        String address = null;
                        // Address
                        if (order_type_id == 3) {
                            address = formatAddress(orderDetail);
                            zonerich.Prn_PrintText(address + "\n",
                                    alignmentPrm, stylePram, fontSize | SText_FontHeight);
                        }
                        if (orderDetail.customer != null) {
                            if (!Validators.isNullOrEmpty(orderDetail.customer.mobile)) {
                                zonerich.Prn_PrintText(orderDetail.customer.mobile + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            }
                            if (!Validators.isNullOrEmpty(orderDetail.customer_name) ||
                                    !Validators.isNullOrEmpty(orderDetail.customer.mobile) ||
                                    !Validators.isNullOrEmpty(address)) {
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;
                    case "payment_status":

                        String printPaymentStatus = printPaymentStatus(true, orderDetail, settingsMap);
                        zonerich.Prn_PrintText(printPaymentStatus, alignmentPrm, stylePram, fontSize | SText_FontHeight);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "order_comment":
                        if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                            String commented = "Comment: " + orderDetail.comment + "\n";
                            zonerich.Prn_PrintText(commented, alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        if (!Validators.isNullOrEmpty(orderDetail.delivery_collection_time_slot)) {
                            String orderTimeSlot = "Requested Time" + orderDetail.delivery_collection_time_slot + "\n";
                            zonerich.Prn_PrintText(orderTimeSlot, 0, 2, 17);
                        }
                        break;
                    case "footer_order_type":
                        if (!Validators.isNullOrEmpty(orderTypeHeading)) {
                            if (kitchenCopy) {
                                String formattedOrderType = orderTypeHeading;
                                zonerich.Prn_PrintText(formattedOrderType.toUpperCase() + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;
                    case "footer_table_number":
                        if (!Validators.isNullOrEmpty(orderDetail.table_number)) {
                            zonerich.Prn_PrintText("Table No: " + orderDetail.table_number + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "footer_order_number":
                        if (!Validators.isNullOrEmpty(orderDetail.display_order_id)) {
                            zonerich.Prn_PrintText("Order No: " + orderDetail.display_order_id + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            if (separator) {
                                printSeparator();
                            }
                        } else if (orderDetail._id != 0) {
                            zonerich.Prn_PrintText("Order No: " + orderDetail._id + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "footer":
                        if (!Validators.isNullOrEmpty(footerA)) {
                            zonerich.Prn_PrintText(footerA + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                        }

                        if (!Validators.isNullOrEmpty(footerB)) {
                            zonerich.Prn_PrintText(footerB + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                        }

                        if (separator) {
                            printSeparator();
                        }
                        break;
                }
            }

            if (printTotalInPrint && printStructure.order_comment == null) {
                if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                    if (kitchenCopy) {
                        zonerich.Prn_PrintText("Comment: " + orderDetail.comment + "\n", 0, 0, 17);
                    } else {
                        zonerich.Prn_PrintText("Comment: " + orderDetail.comment + "\n", 0, 0, 0);
                    }
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                }
            }
            if (printStructure.header_customer_name != null && printStructure.header_customer_name.visibility && kitchenCopy) {
                int stylePramConsumer = 0;
                switch (printStructure.header_customer_name.style) {
                    case "underline":
                        stylePramConsumer = 4;
                        break;
                    case "bold":
                        stylePramConsumer = 2;
                        break;
                    case "reverse":
                        stylePramConsumer = 8;
                        break;
                }

                int fontSizeConsumer = 0;
                int SText_FontHeightConsumer = 0;
                switch (printStructure.header_customer_name.size) {
                    case "size1":
                        fontSizeConsumer = 16;
                        SText_FontHeightConsumer = 1;
                        break;
                    case "size2":
                        fontSizeConsumer = 32;
                        SText_FontHeightConsumer = 2;
                        break;
                    case "size3":
                        fontSizeConsumer = 48;
                        SText_FontHeightConsumer = 3;
                        break;
                }

                int alignmentPramConsumer = 0;
                switch (printStructure.header_customer_name.alignment) {
                    case "center":
                        alignmentPramConsumer = 1;
                        break;
                    case "right":
                        alignmentPramConsumer = 2;
                        break;
                }

                if (orderDetail.order_type_id.equalsIgnoreCase("2") || orderDetail.order_type_id.equalsIgnoreCase("5")) {
                    zonerich.Prn_PrintText(orderDetail.customer_name + "\n", alignmentPramConsumer, stylePramConsumer, fontSizeConsumer | SText_FontHeightConsumer);
                }
            }

            if (!kitchenCopy && MyApp.getInstance().paymentLinkBitmap != null) {
                zonerich.Prn_PrintText("\n", 0, 0, 17);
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
            sendOrderWifiModel.setBusinessLogo(siteSetting == null || Validators.isNullOrEmpty(siteSetting.value) ? "" : siteSetting.value);
            sendOrderWifiModel.setTitle(title == null ? "" : title);
            sendOrderWifiModel.setTicketHeaderSetting(ticketHeaderSetting == null ? "" : ticketHeaderSetting);
            sendOrderWifiModel.setHeaderAlignment(headerAlignment);
            sendOrderWifiModel.setPrintTotalInPrint(printTotalInPrint);
            sendOrderWifiModel.setOrderDetail(orderDetail);
            sendOrderWifiModel.setPrintStructure(printStructure);
            sendOrderWifiModel.setFooterA(footerA == null ? "" : footerA);
            sendOrderWifiModel.setFooterB(footerB == null ? "" : footerB);
            sendOrderWifiModel.setOrderTypeHeading(orderTypeHeading == null ? "" : orderTypeHeading);
            sendOrderWifiModel.setSettingsMap(settingsMap);
            sendOrderWifiModel.setKitchen(kitchenCopy);
            if (printBlockBill != null) {
                sendOrderWifiModel.setPrintBlockBill(printBlockBill);
            }
            sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDEREPOS);
            sendOrderWifiModel.setLoginUserName(MyApp.getInstance().myPreferences.getLoggedInUser().username == null ? "" : MyApp.getInstance().myPreferences.getLoggedInUser().username);
            sendOrderToWifi(sendOrderWifiModel);
        } catch (Exception e) {
            LogUtils.e(new String[]{"PRINT::", Log.getStackTraceString(e)});
            System.out.println(e);
        }
    }

}
