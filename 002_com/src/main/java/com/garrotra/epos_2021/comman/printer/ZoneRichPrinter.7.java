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

public class ZoneRichPrinter {

    public CydaLin zonerich;
    public SiteSetting printBlockBill = MyApp.getInstance().findSetting("print_block_bill");
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    public void printOrderEposNew(Bitmap bitmapLogo, String title, String ticketH1, int ticketHeaderAlignment, String tableNunberviewMode, String dateTimeViewMode, Order orderDetail, PrintStructure printStructure, boolean printTotalInPrint, String footerA, String footerB, String orderTypeHeading, HashMap<String, String> settingsMap, boolean isKitchen, boolean isCashDrawerOpen, MyPreferences myPreferences) {

        Bitmap tiffintomLogo = bitmapLogo;
        int orderTypeId = Validators.isNullOrEmpty(orderDetail.order_type_id) ? 0 : Integer.parseInt(orderDetail.order_type_id);
        String alignment = "";
        String style = "";
        String size = "";
        formatter.applyPattern("0.00");
        try {
            String header_ticketH1 = ticketH1;

            if (tiffintomLogo != null) {
                if (printStructure.logo != null && printStructure.logo.visibility) {
                    // print a logo
                    zonerich.Prn_SetAlignment(1);
                    zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
                    zonerich.Prn_PrintText("\n", 0, 0, 0);
                }
            }

            if (!isKitchen) {
                if (ticketHeaderAlignment < 2) {
                    zonerich.Prn_PrintText(header_ticketH1 + "\n", ticketHeaderAlignment, 2, 0);
                } else {
                    String[] splits = header_ticketH1.split("\n");
                    for (String s : splits) {
                        zonerich.Prn_PrintText(padLeftSpace(s, 35) + "\n", 0, 2, 0);
                    }
                }
            }
            // orderTypeSizeV holds the text style, orderTypeSizeN the size flags (scale mask | size level)
            int orderTypeSizeN = 0;
            int orderTypeSizeV = 0;

            if (isKitchen) {
                if (printStructure.header_order_type.visibility && isKitchen) {
                    style = printStructure.header_order_type.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.header_order_type.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.header_order_type.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    if (!Validators.isNullOrEmpty(orderTypeHeading)) {
                        zonerich.Prn_PrintText("** " + orderTypeHeading + " **\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                    }
                }
            }
            if (printStructure.footer_table_number != null && printStructure.footer_table_number.visibility && isKitchen) {
                style = printStructure.footer_table_number.style;
                switch (style) {
                    case "default":
                        orderTypeSizeV = 0;
                        break;
                    case "bold":
                        orderTypeSizeV = 2;
                        break;
                    case "underline":
                        orderTypeSizeV = 4;
                        break;
                    case "reverse":
                        orderTypeSizeV = 8;
                        break;
                    default:
                        orderTypeSizeV = 0;
                        break;
                }
                size = printStructure.footer_table_number.size;
                switch (size) {
                    case "size0":
                        orderTypeSizeN = 0;
                        break;
                    case "size1":
                        orderTypeSizeN = 0x10 | 1;
                        break;
                    case "size2":
                        orderTypeSizeN = 0x20 | 2;
                        break;
                    case "size3":
                        orderTypeSizeN = 0x30 | 3;
                        break;
                    default:
                        orderTypeSizeN = 0;
                        break;
                }
                alignment = printStructure.footer_table_number.alignment;
                switch (alignment) {
                    case "left":
                        alignment = String.valueOf(0);
                        break;
                    case "right":
                        alignment = String.valueOf(2);
                        break;
                    case "center":
                        alignment = String.valueOf(1);
                        break;
                    default:
                        alignment = String.valueOf(0);
                        break;
                }
                if (!Validators.isNullOrEmpty(orderDetail.table_number)) {
                    zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                    zonerich.Prn_PrintText("Table No: " + orderDetail.table_number + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                }
            }

            if (printStructure.footer_order_number != null && printStructure.footer_order_number.visibility && isKitchen) {
                style = printStructure.footer_order_number.style;
                switch (style) {
                    case "default":
                        orderTypeSizeV = 0;
                        break;
                    case "bold":
                        orderTypeSizeV = 2;
                        break;
                    case "underline":
                        orderTypeSizeV = 4;
                        break;
                    case "reverse":
                        orderTypeSizeV = 8;
                        break;
                    default:
                        orderTypeSizeV = 0;
                        break;
                }
                size = printStructure.footer_order_number.size;
                switch (size) {
                    case "size0":
                        orderTypeSizeN = 0;
                        break;
                    case "size1":
                        orderTypeSizeN = 0x10 | 1;
                        break;
                    case "size2":
                        orderTypeSizeN = 0x20 | 2;
                        break;
                    case "size3":
                        orderTypeSizeN = 0x30 | 3;
                        break;
                    default:
                        orderTypeSizeN = 0;
                        break;
                }
                alignment = printStructure.footer_order_number.alignment;
                switch (alignment) {
                    case "left":
                        alignment = String.valueOf(0);
                        break;
                    case "right":
                        alignment = String.valueOf(2);
                        break;
                    case "center":
                        alignment = String.valueOf(1);
                        break;
                    default:
                        alignment = String.valueOf(0);
                        break;
                }
                if (!Validators.isNullOrEmpty(orderDetail.display_order_id)) {
                    zonerich.Prn_PrintText("Order No: " + orderDetail.display_order_id + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                } else if (orderDetail._id != 0) {
                    zonerich.Prn_PrintText("Order No: " + orderDetail._id + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                }
            }

            if (printStructure.header_customer_name != null && printStructure.header_customer_name.visibility && isKitchen) {
                style = printStructure.header_customer_name.style;
                switch (style) {
                    case "default":
                        orderTypeSizeV = 0;
                        break;
                    case "bold":
                        orderTypeSizeV = 2;
                        break;
                    case "underline":
                        orderTypeSizeV = 4;
                        break;
                    case "reverse":
                        orderTypeSizeV = 8;
                        break;
                    default:
                        orderTypeSizeV = 0;
                        break;
                }
                size = printStructure.header_customer_name.size;
                switch (size) {
                    case "size0":
                        orderTypeSizeN = 0;
                        break;
                    case "size1":
                        orderTypeSizeN = 0x10 | 1;
                        break;
                    case "size2":
                        orderTypeSizeN = 0x20 | 2;
                        break;
                    case "size3":
                        orderTypeSizeN = 0x30 | 3;
                        break;
                    default:
                        orderTypeSizeN = 0;
                        break;
                }
                alignment = printStructure.header_customer_name.alignment;
                switch (alignment) {
                    case "left":
                        alignment = String.valueOf(0);
                        break;
                    case "right":
                        alignment = String.valueOf(2);
                        break;
                    case "center":
                        alignment = String.valueOf(1);
                        break;
                    default:
                        alignment = String.valueOf(0);
                        break;
                }
                if (orderDetail.order_type_id.equalsIgnoreCase("2") && !Validators.isNullOrEmpty(orderDetail.customer_name)) {
                    zonerich.Prn_PrintText(orderDetail.customer_name + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                }
            }

            // Separator
            zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);

            if (printStructure.title.visibility) {
                style = printStructure.title.style;
                switch (style) {
                    case "default":
                        orderTypeSizeV = 0;
                        break;
                    case "bold":
                        orderTypeSizeV = 2;
                        break;
                    case "underline":
                        orderTypeSizeV = 4;
                        break;
                    case "reverse":
                        orderTypeSizeV = 8;
                        break;
                    default:
                        orderTypeSizeV = 0;
                        break;
                }
                size = printStructure.title.size;
                switch (size) {
                    case "size0":
                        orderTypeSizeN = 0;
                        break;
                    case "size1":
                        orderTypeSizeN = 0x10 | 1;
                        break;
                    case "size2":
                        orderTypeSizeN = 0x20 | 2;
                        break;
                    case "size3":
                        orderTypeSizeN = 0x30 | 3;
                        break;
                    default:
                        orderTypeSizeN = 0;
                        break;
                }
                alignment = printStructure.title.alignment;
                switch (alignment) {
                    case "left":
                        alignment = String.valueOf(0);
                        break;
                    case "right":
                        alignment = String.valueOf(2);
                        break;
                    case "center":
                        alignment = String.valueOf(1);
                        break;
                    default:
                        alignment = String.valueOf(0);
                        break;
                }
                if (!Validators.isNullOrEmpty(title)) {
                    zonerich.Prn_PrintText("\n" + title + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                    zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                }
            }

            if (printStructure.order_no != null) {
                if (printStructure.order_no.visibility) {
                    style = printStructure.order_no.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.order_no.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.order_no.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    String order_label = "";
                    if (!Validators.isNullOrEmpty(orderDetail.display_order_id)) {
                        order_label = "Order ID: " + orderDetail.display_order_id;
                    } else
                        order_label = "Order ID: " + orderDetail._id;
                    zonerich.Prn_PrintText(order_label + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);

                    if (isKitchen)
                        zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                }
            } else {
                String order_label = "";
                if (tableNunberviewMode != null) {
                    if (tableNunberviewMode.equalsIgnoreCase("order_number") || tableNunberviewMode.equalsIgnoreCase("both")) {

                        if (!Validators.isNullOrEmpty(orderDetail.display_order_id)) {
                            order_label = "Order ID: " + orderDetail.display_order_id;
                        } else
                            order_label = "Order ID: " + orderDetail._id;
                    }
                    zonerich.Prn_PrintText(order_label, Integer.parseInt("0"), 0, 0);
                }
            }

            if (printStructure.table_no != null && printStructure.no_of_diners != null) {
                if (printStructure.table_no.visibility && printStructure.no_of_diners.visibility) {
                    if (orderTypeId == 1) {
                        style = printStructure.table_no.style;
                        switch (style) {
                            case "default":
                                orderTypeSizeV = 0;
                                break;
                            case "bold":
                                orderTypeSizeV = 2;
                                break;
                            case "underline":
                                orderTypeSizeV = 4;
                                break;
                            case "reverse":
                                orderTypeSizeV = 8;
                                break;
                            default:
                                orderTypeSizeV = 0;
                                break;
                        }
                        size = printStructure.table_no.size;
                        switch (size) {
                            case "size0":
                                orderTypeSizeN = 0;
                                break;
                            case "size1":
                                orderTypeSizeN = 0x10 | 1;
                                break;
                            case "size2":
                                orderTypeSizeN = 0x20 | 2;
                                break;
                            case "size3":
                                orderTypeSizeN = 0x30 | 3;
                                break;
                            default:
                                orderTypeSizeN = 0;
                                break;
                        }
                        alignment = printStructure.table_no.alignment;
                        switch (alignment) {
                            case "left":
                                alignment = String.valueOf(0);
                                break;
                            case "right":
                                alignment = String.valueOf(2);
                                break;
                            case "center":
                                alignment = String.valueOf(1);
                                break;
                            default:
                                alignment = String.valueOf(0);
                                break;
                        }
                        zonerich.Prn_PrintText("Table No: " + orderDetail.table_number, Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);

                        style = printStructure.no_of_diners.style;
                        switch (style) {
                            case "default":
                                orderTypeSizeV = 0;
                                break;
                            case "bold":
                                orderTypeSizeV = 2;
                                break;
                            case "underline":
                                orderTypeSizeV = 4;
                                break;
                            case "reverse":
                                orderTypeSizeV = 8;
                                break;
                            default:
                                orderTypeSizeV = 0;
                                break;
                        }
                        size = printStructure.no_of_diners.size;
                        switch (size) {
                            case "size0":
                                orderTypeSizeN = 0;
                                break;
                            case "size1":
                                orderTypeSizeN = 0x10 | 1;
                                break;
                            case "size2":
                                orderTypeSizeN = 0x20 | 2;
                                break;
                            case "size3":
                                orderTypeSizeN = 0x30 | 3;
                                break;
                            default:
                                orderTypeSizeN = 0;
                                break;
                        }
                        alignment = printStructure.no_of_diners.alignment;
                        switch (alignment) {
                            case "left":
                                alignment = String.valueOf(0);
                                break;
                            case "right":
                                alignment = String.valueOf(2);
                                break;
                            case "center":
                                alignment = String.valueOf(1);
                                break;
                            default:
                                alignment = String.valueOf(0);
                                break;
                        }
                        zonerich.Prn_PrintText(" Diner: " + orderDetail.no_guest + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);

                        zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                    }
                }
            } else {
                if (tableNunberviewMode != null) {
                    String number = "";
                    if (orderTypeId == 1) {
                        if (tableNunberviewMode.equalsIgnoreCase("table_number") || tableNunberviewMode.equalsIgnoreCase("both"))
                            number = "Table No: " + orderDetail.table_number + " Diners:  " + orderDetail.no_guest;
                    }
                    if (tableNunberviewMode.equalsIgnoreCase("none")) {
                        number = "";
                    }
                    if (tableNunberviewMode.length() > 0) {
                        String serverText = "";
                        if (!Validators.isNullOrEmpty(title)) {
                            serverText = "\n------------------------------------------------\n" + number + "\n------------------------------------------------\n";
                        } else {
                            serverText = number + "\n------------------------------------------------\n";
                        }
                        zonerich.Prn_PrintText(serverText, Integer.parseInt("0"), 0, 0);
                    }
                }
            }

            String created_at_date = null;
            String created_at_time = null;
            if (!Validators.isNullOrEmpty(orderDetail.created_at)) {
                if (orderDetail.created_at.contains("Z")) {
                    created_at_date = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy");
                    created_at_time = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");
                } else {
                    created_at_date = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy");
                    created_at_time = CommonFunctions.formatUnknownDateTime(orderDetail.created_at, Constants.PHP_DATE_TIME_FORMAT, "hh:mm a");
                }
            }

            long ls = System.currentTimeMillis();
            String time = CommonFunctions.convertMsToDesiredFormat(ls, Constants.DD_MM_YYYY_HH_MM_A);
            if (printStructure.order_date != null) {
                if (printStructure.order_date.visibility) {
                    style = printStructure.order_date.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.order_date.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.order_date.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    if (!Validators.isNullOrEmpty(created_at_date)) {
                        if (printStructure.order_time != null && printStructure.order_time.visibility) {
                            zonerich.Prn_PrintText("Date :" + created_at_date + " ", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                        } else {
                            zonerich.Prn_PrintText("Date :" + created_at_date + " ", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                            zonerich.Prn_PrintText("\n------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                        }
                    }
                }
            }
            if (printStructure.order_time != null) {
                if (printStructure.order_time.visibility) {
                    style = printStructure.order_time.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.order_time.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.order_time.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    if (!Validators.isNullOrEmpty(created_at_time)) {
                        zonerich.Prn_PrintText("Time :" + created_at_time + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                        zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                    }
                }
            }

            if (orderTypeId > 1) {
                if (!isKitchen) {
                    zonerich.Prn_PrintText("Order Type: " + orderDetail.order_type + "\n", Integer.parseInt("0"), 0, 0);
                    zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                }
            }

            if (printStructure.items_header.visibility) {
                style = printStructure.items_header.style;
                switch (style) {
                    case "default":
                        orderTypeSizeV = 0;
                        break;
                    case "bold":
                        orderTypeSizeV = 2;
                        break;
                    case "underline":
                        orderTypeSizeV = 4;
                        break;
                    case "reverse":
                        orderTypeSizeV = 8;
                        break;
                    default:
                        orderTypeSizeV = 0;
                        break;
                }
                size = printStructure.items_header.size;
                switch (size) {
                    case "size0":
                        orderTypeSizeN = 0;
                        break;
                    case "size1":
                        orderTypeSizeN = 0x10 | 1;
                        break;
                    case "size2":
                        orderTypeSizeN = 0x20 | 2;
                        break;
                    case "size3":
                        orderTypeSizeN = 0x30 | 3;
                        break;
                    default:
                        orderTypeSizeN = 0;
                        break;
                }
                alignment = printStructure.items_header.alignment;
                switch (alignment) {
                    case "left":
                        alignment = String.valueOf(0);
                        break;
                    case "right":
                        alignment = String.valueOf(2);
                        break;
                    case "center":
                        alignment = String.valueOf(1);
                        break;
                    default:
                        alignment = String.valueOf(0);
                        break;
                }
                zonerich.Prn_PrintText("Qty  Name\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
            }

            if (printStructure.items.visibility) {
                style = printStructure.items.style;
                switch (style) {
                    case "default":
                        orderTypeSizeV = 0;
                        break;
                    case "bold":
                        orderTypeSizeV = 2;
                        break;
                    case "underline":
                        orderTypeSizeV = 4;
                        break;
                    case "reverse":
                        orderTypeSizeV = 8;
                        break;
                    default:
                        orderTypeSizeV = 0;
                        break;
                }
                size = printStructure.items.size;
                switch (size) {
                    case "size0":
                        orderTypeSizeN = 0;
                        break;
                    case "size1":
                        orderTypeSizeN = 0x10 | 1;
                        break;
                    case "size2":
                        orderTypeSizeN = 0x20 | 2;
                        break;
                    case "size3":
                        orderTypeSizeN = 0x30 | 3;
                        break;
                    default:
                        orderTypeSizeN = 0;
                        break;
                }
                alignment = printStructure.items.alignment;
                switch (alignment) {
                    case "left":
                        alignment = String.valueOf(0);
                        break;
                    case "right":
                        alignment = String.valueOf(2);
                        break;
                    case "center":
                        alignment = String.valueOf(1);
                        break;
                    default:
                        alignment = String.valueOf(0);
                        break;
                }
                String itemName = "";
                String blockPrefix = null;
                boolean lastMiscItem = false;
                String itemPrice = "";
                for (OrderItem orderItem : orderDetail.order_items) {
                    itemName = "";
                    if (isKitchen) {
                        if (!Validators.isNullOrEmpty(orderItem.product_short_name)) {
                            itemName = orderItem.product_short_name;
                        } else {
                            itemName = orderItem.product_name;
                        }
                    } else {
                        itemName = orderItem.product_name;
                    }
                    String itemQuantity = String.valueOf(orderItem.quantity);
                    if (itemQuantity.length() <= 1) {
                        itemQuantity = itemQuantity + " ";
                    } else if (itemQuantity.length() <= 2) {
                        itemQuantity = itemQuantity + " ";
                    } else if (itemQuantity.length() <= 3) {
                        itemQuantity = itemQuantity + " ";
                    } else if (itemQuantity.length() <= 4) {
                        itemQuantity = "" + itemQuantity;
                    }
                    int charactersInLine = 38;
                    itemPrice = "";
                    itemPrice = formatter.format(orderItem.total - orderItem.addons_price);
                    int priceLength = String.valueOf(itemPrice).length();

                    if (priceLength <= 7 && priceLength > 2) {
                        if (priceLength == 4)
                            itemPrice = "    " + formatter.format(orderItem.total - orderItem.addons_price);

                        if (priceLength == 5)
                            itemPrice = "   " + formatter.format(orderItem.total - orderItem.addons_price);

                        if (priceLength == 6)
                            itemPrice = "  " + formatter.format(orderItem.total - orderItem.addons_price);

                        if (priceLength == 7)
                            itemPrice = " " + formatter.format(orderItem.total - orderItem.addons_price);
                    } else {
                        itemPrice = formatter.format(orderItem.total - orderItem.addons_price);
                    }
                    if (isKitchen)
                        itemPrice = "";
                    if (isKitchen)
                        itemName = itemQuantity + itemName;
                    else {
                        if (priceLength == 3) {
                            itemName = getProductNameWithPad(itemQuantity + itemName, itemPrice, 40);

                        } else {
                            if (priceLength <= 8 && priceLength >= 4) {
                                charactersInLine = 39;
                                itemName = getProductNameWithPad(itemQuantity + itemName, itemPrice, charactersInLine);

                            } else {
                                charactersInLine = 38;
                                itemName = getProductNameWithPad(itemQuantity + itemName, itemPrice, charactersInLine);
                            }
                        }
                    }

                    if (blockPrefix != null) {
                        if (!blockPrefix.equalsIgnoreCase(orderItem.block_id)) {
                            if (!isKitchen) {
                                if (printBlockBill != null && printBlockBill.value != null) {
                                    if (printBlockBill.value.equalsIgnoreCase("yes")) {
                                        zonerich.Prn_PrintText("----------------------------------\n", 1, 0, 0);
                                    }
                                }

                            } else {
                                zonerich.Prn_PrintText("----------------------------------\n", 1, 0, 0);
                            }
                        }
                    } else {
                        //only for misc items
                        if (lastMiscItem && !orderItem.misc) {
                            if (isKitchen)
                                zonerich.Prn_PrintText("----------------------------------\n", 1, 0, 0);
                        }
                    }
                    zonerich.Prn_PrintText(itemName + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);

                    if (!Validators.isNullOrEmpty(orderItem.special_instruction)) {
                        zonerich.Prn_PrintText("  Instruction: " + orderItem.special_instruction + "\n", Integer.parseInt("0"), 2, 0);
                    }

                    if (orderItem.order_item_addons.size() > 0 && printStructure.items_subaddon.visibility) {
                        // the addon style is kept apart so the item style stays for the next item
                        int addonStyleV;
                        int addonSizeN;
                        String addonAlignment;
                        style = printStructure.items_subaddon.style;
                        switch (style) {
                            case "default":
                                addonStyleV = 0;
                                break;
                            case "bold":
                                addonStyleV = 2;
                                break;
                            case "underline":
                                addonStyleV = 4;
                                break;
                            case "reverse":
                                addonStyleV = 8;
                                break;
                            default:
                                addonStyleV = 0;
                                break;
                        }
                        size = printStructure.items_subaddon.size;
                        switch (size) {
                            case "size0":
                                addonSizeN = 0;
                                break;
                            case "size1":
                                addonSizeN = 0x10 | 1;
                                break;
                            case "size2":
                                addonSizeN = 0x20 | 2;
                                break;
                            case "size3":
                                addonSizeN = 0x30 | 3;
                                break;
                            default:
                                addonSizeN = 0;
                                break;
                        }
                        addonAlignment = printStructure.items_subaddon.alignment;
                        switch (addonAlignment) {
                            case "left":
                                addonAlignment = String.valueOf(0);
                                break;
                            case "right":
                                addonAlignment = String.valueOf(2);
                                break;
                            case "center":
                                addonAlignment = String.valueOf(1);
                                break;
                            default:
                                addonAlignment = String.valueOf(0);
                                break;
                        }
                        zonerich.Prn_PrintText("Choose Your Base:\n", Integer.parseInt(addonAlignment), addonStyleV, addonSizeN);

                        for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {

                            if ((MyApp.getInstance().appDatabase.addonDao().list(orderItemAddon.addon_id)).size() > 0 && !MyApp.getInstance().getSubAddonStatus()) {
                                //sub addon not need to print
                                continue;
                            }
                            itemPrice = "";
                            itemName = "";
                            if (isKitchen || (orderItemAddon.price <= 0 || orderItemAddon.total <= 0)) {
                                if (orderItemAddon.price <= 0 || orderItemAddon.total <= 0) {
                                    itemName = "  " + orderItemAddon.addon_name + "\n";
                                } else {
                                    itemName = "  " + orderItemAddon.quantity + " " + orderItemAddon.addon_name + "\n";
                                }
                            } else {
                                int addonPriceLength = String.valueOf(formatter.format(orderItemAddon.total)).length();

                                if (addonPriceLength <= 7 && addonPriceLength > 2) {
                                    if (addonPriceLength == 4)
                                        itemPrice = "    " + formatter.format(orderItemAddon.total);

                                    if (addonPriceLength == 5)
                                        itemPrice = "   " + formatter.format(orderItemAddon.total);

                                    if (addonPriceLength == 6)
                                        itemPrice = "  " + formatter.format(orderItemAddon.total);

                                    if (addonPriceLength == 7)
                                        itemPrice = " " + formatter.format(orderItemAddon.total);
                                } else {
                                    itemPrice = formatter.format(orderItemAddon.total);
                                }

                                String itemName1 = orderItemAddon.addon_name;
                                if (isKitchen) {
                                    itemPrice = "";
                                }
                                String addonQuantity = "" + orderItemAddon.quantity;
                                if (addonQuantity.length() <= 1) {
                                    addonQuantity = addonQuantity + " ";
                                } else if (addonQuantity.length() <= 2) {
                                    addonQuantity = addonQuantity + " ";
                                } else if (addonQuantity.length() <= 3) {
                                    addonQuantity = addonQuantity + " ";
                                } else if (addonQuantity.length() <= 4) {
                                    addonQuantity = "" + addonQuantity;
                                }
                                if (isKitchen)
                                    itemName = addonQuantity + "" + itemName1;
                                else {
                                    if (addonPriceLength == 3) {
                                        itemName = getProductNameWithPad(addonQuantity + itemName1, itemPrice, 40);
                                    } else {
                                        if (addonPriceLength <= 8 && addonPriceLength >= 4) {
                                            itemName = getProductNameWithPad(addonQuantity + itemName1, itemPrice, 39);
                                        } else {
                                            itemName = getProductNameWithPad(addonQuantity + itemName1, itemPrice, 38);
                                        }
                                    }
                                }
                            }
                            zonerich.Prn_PrintText(itemName, Integer.parseInt(addonAlignment), addonStyleV, addonSizeN);
                        }
                    }
                    for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                        itemName = "";
                        itemName = orderItemIngredient.ingredient_name;
                        if (orderItemIngredient.with) {
                            if (printStructure.items.ingredient_title_display)
                                itemName = "  " + orderItemIngredient.quantity + " Extra " + itemName;
                            else
                                itemName = "  " + orderItemIngredient.quantity + " " + itemName;
                        }
                        if (orderItemIngredient.without) {
                            if (printStructure.items.ingredient_title_display)
                                itemName = "  No " + itemName;
                            else
                                itemName = "  " + itemName;
                        }
                        zonerich.Prn_PrintText(itemName + "\n", Integer.parseInt("0"), 2, 0);
                    }
                    blockPrefix = orderItem.block_id;
                    lastMiscItem = orderItem.misc;
                }
                zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
            }

            if (printTotalInPrint) {

                if (printStructure.subtotal.visibility) {
                    style = printStructure.subtotal.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.subtotal.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.subtotal.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    zonerich.Prn_PrintText("Sub Total: " + MyApp.df.format(orderDetail.sub_total) + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);

                }
                if (printStructure.delivery_charge.visibility) {
                    style = printStructure.delivery_charge.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.delivery_charge.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.delivery_charge.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    if (orderDetail.delivery_charge > 0) {
                        zonerich.Prn_PrintText("Delivery Charge: " + MyApp.df.format(orderDetail.delivery_charge) + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);

                    }
                }
                if (printStructure.gratuity.visibility) {
                    style = printStructure.gratuity.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.gratuity.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.gratuity.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    if (orderDetail.gratuity > 0) {
                        zonerich.Prn_PrintText("Gratuity: " + MyApp.df.format(orderDetail.gratuity) + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                    }
                }
                if (printStructure.service_charge.visibility) {
                    style = printStructure.service_charge.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.service_charge.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.service_charge.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    if (orderDetail.service_charge > 0) {
                        zonerich.Prn_PrintText("Service Charge: " + MyApp.df.format(orderDetail.service_charge) + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                    }
                }
                if (printStructure.discount.visibility) {
                    style = printStructure.discount.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.discount.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.discount.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    if (orderDetail.discount > 0) {
                        zonerich.Prn_PrintText("Discount: " + MyApp.df.format(orderDetail.discount) + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);

                    }
                }
                if (printStructure.grand_total.visibility) {
                    style = printStructure.grand_total.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.grand_total.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.grand_total.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    zonerich.Prn_PrintText("Total: " + MyApp.df.format(orderDetail.total) + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                }
                if (printStructure.subtotal.visibility || printStructure.discount.visibility || printStructure.delivery_charge.visibility || printStructure.service_charge.visibility || printStructure.gratuity.visibility || printStructure.grand_total.visibility) {
                    zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                }
            }

            //payment details
            if (printStructure.payment_detail != null) {
                if (orderDetail.order_payments != null && orderDetail.order_payments.size() > 0) {
                    if (printStructure.payment_detail_header != null && printStructure.payment_detail_header.visibility) {
                        style = printStructure.payment_detail_header.style;
                        switch (style) {
                            case "default":
                                orderTypeSizeV = 0;
                                break;
                            case "bold":
                                orderTypeSizeV = 2;
                                break;
                            case "underline":
                                orderTypeSizeV = 4;
                                break;
                            case "reverse":
                                orderTypeSizeV = 8;
                                break;
                            default:
                                orderTypeSizeV = 0;
                                break;
                        }
                        size = printStructure.payment_detail_header.size;
                        switch (size) {
                            case "size0":
                                orderTypeSizeN = 0;
                                break;
                            case "size1":
                                orderTypeSizeN = 0x10 | 1;
                                break;
                            case "size2":
                                orderTypeSizeN = 0x20 | 2;
                                break;
                            case "size3":
                                orderTypeSizeN = 0x30 | 3;
                                break;
                            default:
                                orderTypeSizeN = 0;
                                break;
                        }
                        alignment = printStructure.payment_detail_header.alignment;
                        switch (alignment) {
                            case "left":
                                alignment = String.valueOf(0);
                                break;
                            case "right":
                                alignment = String.valueOf(2);
                                break;
                            case "center":
                                alignment = String.valueOf(1);
                                break;
                            default:
                                alignment = String.valueOf(0);
                                break;
                        }
                        zonerich.Prn_PrintText("Payment Details: \n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                    }
                    String paidVia = "";
                    if (printStructure.payment_detail.visibility) {
                        style = printStructure.payment_detail.style;
                        switch (style) {
                            case "default":
                                orderTypeSizeV = 0;
                                break;
                            case "bold":
                                orderTypeSizeV = 2;
                                break;
                            case "underline":
                                orderTypeSizeV = 4;
                                break;
                            case "reverse":
                                orderTypeSizeV = 8;
                                break;
                            default:
                                orderTypeSizeV = 0;
                                break;
                        }
                        size = printStructure.payment_detail.size;
                        switch (size) {
                            case "size0":
                                orderTypeSizeN = 0;
                                break;
                            case "size1":
                                orderTypeSizeN = 0x10 | 1;
                                break;
                            case "size2":
                                orderTypeSizeN = 0x20 | 2;
                                break;
                            case "size3":
                                orderTypeSizeN = 0x30 | 3;
                                break;
                            default:
                                orderTypeSizeN = 0;
                                break;
                        }
                        alignment = printStructure.payment_detail.alignment;
                        switch (alignment) {
                            case "left":
                                alignment = String.valueOf(0);
                                break;
                            case "right":
                                alignment = String.valueOf(2);
                                break;
                            case "center":
                                alignment = String.valueOf(1);
                                break;
                            default:
                                alignment = String.valueOf(0);
                                break;
                        }
                        for (OrderPayment orderPayment : orderDetail.order_payments) {
                            if (orderPayment.payment_method_name.equalsIgnoreCase("cash")) {
                                paidVia = settingsMap.get("cash_payment_type") + " Payment : " + MyApp.df.format(orderPayment.amount) + "\n";
                            } else if (orderPayment.payment_method_name.equalsIgnoreCase("Voucher")) {
                                paidVia = "Paid Via Voucher: " + MyApp.df.format(orderPayment.amount) + "\n";
                            } else {
                                paidVia = settingsMap.get("card_payment_type") + " Payment : " + MyApp.df.format(orderPayment.amount) + "\n";
                            }
                            zonerich.Prn_PrintText(paidVia, Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                        }
                    }
                    zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                }
            } else if (orderDetail.order_payments != null && orderDetail.order_payments.size() > 0) {
                zonerich.Prn_PrintText("Payment Details:\n", Integer.parseInt("0"), 0, 0);
                String paidVia = "";
                for (OrderPayment orderPayment : orderDetail.order_payments) {
                    if (orderPayment.payment_method_name.equalsIgnoreCase("cash")) {
                        paidVia = settingsMap.get("cash_payment_type") + " Payment : " + MyApp.df.format(orderPayment.amount) + "\n";
                    } else if (orderPayment.payment_method_name.equalsIgnoreCase("Voucher")) {
                        paidVia = "Paid Via Voucher: " + MyApp.df.format(orderPayment.amount) + "\n";
                    } else {
                        paidVia = settingsMap.get("card_payment_type") + " Payment : " + MyApp.df.format(orderPayment.amount) + "\n";
                    }
                    zonerich.Prn_PrintText(paidVia, Integer.parseInt("0"), 0, 0);
                }
                zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
            }

            if (printStructure.serve_by == null) {
                String servedBy = "Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username;
                zonerich.Prn_PrintText(servedBy + "\n", Integer.parseInt("0"), 0, 0);
                zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
            } else {
                if (printStructure.serve_by.visibility) {
                    style = printStructure.serve_by.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.serve_by.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.serve_by.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }

                    String servedBy = "Served By: " + MyApp.getInstance().myPreferences.getLoggedInUser().username;
                    zonerich.Prn_PrintText(servedBy + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                    zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                }
            }

            String customer_addr = "";

            //Customer details
            if (printStructure.customer_detail != null) {
                if (printStructure.customer_detail.visibility) {
                    style = printStructure.customer_detail.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.customer_detail.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.customer_detail.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    if (!Validators.isNullOrEmpty(orderDetail.customer_name)) {
                        zonerich.Prn_PrintText("Cust Name: " + orderDetail.customer_name + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                    }

                    if (!Validators.isNullOrEmpty(orderDetail.customer.mobile)) {
                        zonerich.Prn_PrintText("Cust No: " + orderDetail.customer.mobile + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                    }

                    if (orderTypeId == 3) {
                        // the width argument is the scale mask of the current size flags
                        customer_addr = formatAddress(orderDetail, orderTypeSizeN & 0xF0);
                        zonerich.Prn_PrintText(customer_addr + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                    }
                    if (!Validators.isNullOrEmpty(orderDetail.customer_name) || !Validators.isNullOrEmpty(orderDetail.customer.mobile) || !Validators.isNullOrEmpty(customer_addr)) {
                        zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                    }
                }
            } else {
                if (!Validators.isNullOrEmpty(orderDetail.customer_name))
                    zonerich.Prn_PrintText("Cust Name:" + orderDetail.customer_name + "\n", Integer.parseInt("0"), 0, 0);
                if (!Validators.isNullOrEmpty(orderDetail.customer.mobile))
                    zonerich.Prn_PrintText("Cust No:" + orderDetail.customer.mobile + "\n", Integer.parseInt("0"), 0, 0);
                if (orderTypeId == 3) {
                    // the width argument is the scale mask of the last size flags
                    customer_addr = formatAddress(orderDetail, orderTypeSizeN & 0xF0);
                    zonerich.Prn_PrintText(customer_addr + "\n", Integer.parseInt("0"), 0, 0);
                }
                if (!Validators.isNullOrEmpty(orderDetail.customer_name) || !Validators.isNullOrEmpty(orderDetail.customer.mobile) || !Validators.isNullOrEmpty(customer_addr)) {
                    zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                }
            }

            if (printStructure.payment_status != null) {
                if (printStructure.payment_status.visibility) {
                    style = printStructure.payment_status.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.payment_status.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.payment_status.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    zonerich.Prn_PrintText(printPaymentStatus(false, orderDetail, settingsMap), Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                    zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                }
            }

            if (printStructure.order_comment != null) {
                if (printStructure.order_comment.visibility) {
                    style = printStructure.order_comment.style;
                    switch (style) {
                        case "default":
                            orderTypeSizeV = 0;
                            break;
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.order_comment.size;
                    switch (size) {
                        case "size0":
                            orderTypeSizeN = 0;
                            break;
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.order_comment.alignment;
                    switch (alignment) {
                        case "left":
                            alignment = String.valueOf(0);
                            break;
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                        zonerich.Prn_PrintText("Comment: " + orderDetail.comment + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                        zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);
                    }
                }
            } else {
                if (!Validators.isNullOrEmpty(orderDetail.comment)) {
                    if (isKitchen) {
                        zonerich.Prn_PrintText("Comment: " + orderDetail.comment + "\n", Integer.parseInt("0"), 0, 17);
                    } else {
                        zonerich.Prn_PrintText("Comment: " + orderDetail.comment + "\n", Integer.parseInt("0"), 0, 0);

                    }
                    zonerich.Prn_PrintText("------------------------------------------------\n", Integer.parseInt("0"), 0, 0);

                }
            }
            if (!Validators.isNullOrEmpty(orderDetail.delivery_collection_time_slot)) {
                zonerich.Prn_PrintText("Requested Time" + orderDetail.delivery_collection_time_slot + "\n", Integer.parseInt("0"), 2, 17);
            }

            if (printStructure.footer_order_type.visibility && isKitchen) {
                style = printStructure.footer_order_type.style;
                switch (style) {
                    case "default":
                        orderTypeSizeV = 0;
                        break;
                    case "bold":
                        orderTypeSizeV = 2;
                        break;
                    case "underline":
                        orderTypeSizeV = 4;
                        break;
                    case "reverse":
                        orderTypeSizeV = 8;
                        break;
                    default:
                        orderTypeSizeV = 0;
                        break;
                }
                size = printStructure.footer_order_type.size;
                switch (size) {
                    case "size0":
                        orderTypeSizeN = 0;
                        break;
                    case "size1":
                        orderTypeSizeN = 0x10 | 1;
                        break;
                    case "size2":
                        orderTypeSizeN = 0x20 | 2;
                        break;
                    case "size3":
                        orderTypeSizeN = 0x30 | 3;
                        break;
                    default:
                        orderTypeSizeN = 0;
                        break;
                }
                alignment = printStructure.footer_order_type.alignment;
                switch (alignment) {
                    case "left":
                        alignment = String.valueOf(0);
                        break;
                    case "right":
                        alignment = String.valueOf(2);
                        break;
                    case "center":
                        alignment = String.valueOf(1);
                        break;
                    default:
                        alignment = String.valueOf(0);
                        break;
                }
                if (!Validators.isNullOrEmpty(orderTypeHeading)) {
                    zonerich.Prn_PrintText("** " + orderTypeHeading + " **\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                }
            }

            if (printStructure.header_customer_name != null && printStructure.header_customer_name.visibility && isKitchen) {
                style = printStructure.header_customer_name.style;
                switch (style) {
                    case "default":
                        orderTypeSizeV = 0;
                        break;
                    case "bold":
                        orderTypeSizeV = 2;
                        break;
                    case "underline":
                        orderTypeSizeV = 4;
                        break;
                    case "reverse":
                        orderTypeSizeV = 8;
                        break;
                    default:
                        orderTypeSizeV = 0;
                        break;
                }
                size = printStructure.header_customer_name.size;
                switch (size) {
                    case "size0":
                        orderTypeSizeN = 0;
                        break;
                    case "size1":
                        orderTypeSizeN = 0x10 | 1;
                        break;
                    case "size2":
                        orderTypeSizeN = 0x20 | 2;
                        break;
                    case "size3":
                        orderTypeSizeN = 0x30 | 3;
                        break;
                    default:
                        orderTypeSizeN = 0;
                        break;
                }
                alignment = printStructure.header_customer_name.alignment;
                switch (alignment) {
                    case "left":
                        alignment = String.valueOf(0);
                        break;
                    case "right":
                        alignment = String.valueOf(2);
                        break;
                    case "center":
                        alignment = String.valueOf(1);
                        break;
                    default:
                        alignment = String.valueOf(0);
                        break;
                }
                if (orderDetail.order_type_id.equalsIgnoreCase("2") && !Validators.isNullOrEmpty(orderDetail.customer_name)) {
                    zonerich.Prn_PrintText(orderDetail.customer_name + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                }
            }

            if (printStructure.receipt_time != null) {
                if (printStructure.receipt_time.visibility && !Validators.isNullOrEmpty(time)) {
                    style = printStructure.receipt_time.style;
                    switch (style) {
                        case "bold":
                            orderTypeSizeV = 2;
                            break;
                        case "underline":
                            orderTypeSizeV = 4;
                            break;
                        case "reverse":
                            orderTypeSizeV = 8;
                            break;
                        default:
                            orderTypeSizeV = 0;
                            break;
                    }
                    size = printStructure.receipt_time.size;
                    switch (size) {
                        case "size1":
                            orderTypeSizeN = 0x10 | 1;
                            break;
                        case "size2":
                            orderTypeSizeN = 0x20 | 2;
                            break;
                        case "size3":
                            orderTypeSizeN = 0x30 | 3;
                            break;
                        default:
                            orderTypeSizeN = 0;
                            break;
                    }
                    alignment = printStructure.receipt_time.alignment;
                    switch (alignment) {
                        case "right":
                            alignment = String.valueOf(2);
                            break;
                        case "center":
                            alignment = String.valueOf(1);
                            break;
                        default:
                            alignment = String.valueOf(0);
                            break;
                    }
                    zonerich.Prn_PrintText("Receipt Date :" + time + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                }
            }

            if (printStructure.footer.visibility) {
                style = printStructure.footer.style;
                switch (style) {
                    case "default":
                        orderTypeSizeV = 0;
                        break;
                    case "bold":
                        orderTypeSizeV = 2;
                        break;
                    case "underline":
                        orderTypeSizeV = 4;
                        break;
                    case "reverse":
                        orderTypeSizeV = 8;
                        break;
                    default:
                        orderTypeSizeV = 0;
                        break;
                }
                size = printStructure.footer.size;
                switch (size) {
                    case "size0":
                        orderTypeSizeN = 0;
                        break;
                    case "size1":
                        orderTypeSizeN = 0x10 | 1;
                        break;
                    case "size2":
                        orderTypeSizeN = 0x20 | 2;
                        break;
                    case "size3":
                        orderTypeSizeN = 0x30 | 3;
                        break;
                    default:
                        orderTypeSizeN = 0;
                        break;
                }
                alignment = printStructure.footer.alignment;
                switch (alignment) {
                    case "left":
                        alignment = String.valueOf(0);
                        break;
                    case "right":
                        alignment = String.valueOf(2);
                        break;
                    case "center":
                        alignment = String.valueOf(1);
                        break;
                    default:
                        alignment = String.valueOf(0);
                        break;
                }
                if (!Validators.isNullOrEmpty(footerA)) {
                    zonerich.Prn_PrintText(footerA + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                }
                if (!Validators.isNullOrEmpty(footerB)) {
                    zonerich.Prn_PrintText(footerB + "\n", Integer.parseInt(alignment), orderTypeSizeV, orderTypeSizeN);
                }
            }
            zonerich.Prn_PrintText("\n", Integer.parseInt("1"), 0, 0);
            zonerich.Prn_PrintText("\n", Integer.parseInt("1"), 0, 0);
            zonerich.Prn_PrintText("\n", Integer.parseInt("1"), 0, 0);
            zonerich.Prn_LineFeed(3);

            if (isCashDrawerOpen) {
                zonerich.Prn_OpenCashbox();
            }
            setPrint(myPreferences, true);
            zonerich.Prn_CutPaper();
            zonerich.Prn_Disconnect();

            SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
            SiteSetting siteSetting = MyApp.getInstance().findSetting("logo");
            String businessLogo = siteSetting != null ? siteSetting.value : "";
            if (Validators.isNullOrEmpty(businessLogo)) {
                businessLogo = "";
            }
            sendOrderWifiModel.setBusinessLogo(businessLogo);
            sendOrderWifiModel.setTitle(title);
            sendOrderWifiModel.setTicketHeaderSetting(ticketH1);
            sendOrderWifiModel.setHeaderAlignment(ticketHeaderAlignment);
            sendOrderWifiModel.setPrintTotalInPrint(printTotalInPrint);
            sendOrderWifiModel.setOrderDetail(orderDetail);
            sendOrderWifiModel.setCashDrawerOpen(isCashDrawerOpen);
            sendOrderWifiModel.setPrintStructure(printStructure);
            sendOrderWifiModel.setFooterA(footerA);
            sendOrderWifiModel.setFooterB(footerB);
            sendOrderWifiModel.setOrderTypeHeading(orderTypeHeading);
            sendOrderWifiModel.setSettingsMap(settingsMap);
            sendOrderWifiModel.setKitchen(isKitchen);

            if (printBlockBill != null) {
                sendOrderWifiModel.setPrintBlockBill(printBlockBill);
            }
            sendOrderWifiModel.setTableNumberOrderIdMode(tableNunberviewMode);
            sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDEREPOSNEW);
            sendOrderWifiModel.setLoginUserName(MyApp.getInstance().myPreferences.getLoggedInUser().username);
            sendOrderToWifi(sendOrderWifiModel);

        } catch (Exception ex) {
            LogUtils.e("PRINT::", Log.getStackTraceString(ex));
            System.out.println(ex);
        }
    }

}
