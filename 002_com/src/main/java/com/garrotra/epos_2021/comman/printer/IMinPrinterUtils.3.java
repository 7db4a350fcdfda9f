package com.garrotra.epos_2021.comman.printer;
import android.graphics.Bitmap;
import android.util.Log;
import com.imin.printerlib.IminPrintUtils;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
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

public class IMinPrinterUtils {

    private IminPrintUtils mIminPrintUtils;

    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);


    public void printOrderEposNew(Bitmap bitmap, String title, String ticket_header, int headerAlignment, String tableNumberOrderIdMode, String dateTimeMode, Order print,
                                  PrintStructure printStructure, boolean printTotalInPrint, String tiffinValue1, String tiffinValue2,
                                  String selected_category_name, HashMap<String, String> settingMap, boolean kitchenCopy, boolean openDrawer, MyPreferences preferences) {
        SiteSetting isBlockNameAtCenter = MyApp.getInstance().findSetting("print_block_bill");

        int isTiffin = 0;
        if (!Validators.isNullOrEmpty(print.order_type_id))
            isTiffin = Integer.parseInt(print.order_type_id);
        formatter.applyPattern("0.00");

        try {


            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setAlignment(0);

            if (bitmap != null && printStructure.logo != null && printStructure.logo.visibility) {
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printSingleBitmap(bitmap, 2500);
            }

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
                String tables = "";
                if (isTiffin == 1) {
                    if (tableNumberOrderIdMode.equalsIgnoreCase("table_number") || tableNumberOrderIdMode.equalsIgnoreCase("both")) {
                        tables = "Table No: " + print.table_number + " Diner: " + print.no_guest;
                    }
                }
                if (tableNumberOrderIdMode.equalsIgnoreCase("none")) {
                    tables = "";
                }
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
                    if (kitchenCopy && !Validators.isNullOrEmpty(p.product_short_name))
                        product_name = p.product_short_name;
                    else
                        product_name = p.product_name;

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
                    if (kitchenCopy) {
                        productName = qty + product_name;
                    } else if (totalLen == 3) {
                        productName = getProductNameWithPad(qty + product_name, price, 40);
                    } else if (totalLen <= 8 && totalLen >= 4) {
                        productName = getProductNameWithPad(qty + product_name, price, 39);
                    } else {
                        productName = getProductNameWithPad(qty + product_name, price, 38);
                    }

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
                    productName = productName + "\n";
                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.printText(productName, 1);
                    if (!Validators.isNullOrEmpty(p.special_instruction)) {
                        mIminPrintUtils.printText("  Instruction: " + p.special_instruction, 1);
                    }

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
                    prevToDel = p.misc;
                    oldId = p.block_id;
                }

                mIminPrintUtils.setTextSize(30);
                mIminPrintUtils.setAlignment(1);

                mIminPrintUtils.sethaveBold(true);

                mIminPrintUtils.printText("------------------------------------------------", 1);
            }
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

                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("Total: " + MyApp.df.format(print.total), 1);
                }

                if (printStructure.subtotal.visibility || printStructure.discount.visibility || printStructure.delivery_charge
                        .visibility || printStructure.service_charge.visibility
                        || printStructure.gratuity.visibility || printStructure.grand_total.visibility) {

                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.setAlignment(1);

                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.printText("------------------------------------------------", 1);
                }
            }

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

                    if (!Validators.isNullOrEmpty(print.customer_name)) {
                        mIminPrintUtils.setTextSize(25);
                        mIminPrintUtils.sethaveBold(false);
                        mIminPrintUtils.printText("Cust Name: " + print.customer_name, 1);
                    }

                    if (!Validators.isNullOrEmpty(print.customer.mobile))
                        mIminPrintUtils.printText("Cust No: " + print.customer.mobile, 1);

                    if (isTiffin == 3) {
                        cust_address = "Address: " + print.customer.house_no + "," + print.customer.street + ", " + print.customer.state + ", " + print.customer.country + ", " + print.customer.postcode;
                        mIminPrintUtils.printText(cust_address, 1);
                    }


                    if (!Validators.isNullOrEmpty(print.customer_name) || !Validators.isNullOrEmpty(print.customer.mobile) || !Validators.isNullOrEmpty(cust_address)) {
                        mIminPrintUtils.setTextSize(30);
                        mIminPrintUtils.setAlignment(1);

                        mIminPrintUtils.sethaveBold(true);

                        mIminPrintUtils.printText("------------------------------------------------", 1);
                    }

                }
            } else {
                if (!Validators.isNullOrEmpty(print.customer_name)) {
                    mIminPrintUtils.setTextSize(25);
                }
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText("Cust Name: " + print.customer_name, 1);

                if (!Validators.isNullOrEmpty(print.customer.mobile))
                    mIminPrintUtils.printText("Cust No: " + print.customer.mobile, 1);
                if (isTiffin == 3) {
                    cust_address = "Address : " + print.customer.house_no + "," + print.customer.street + ", " + print.customer.state + ", " + print.customer.country + ", " + print.customer.postcode;
                    mIminPrintUtils.printText(cust_address, 1);
                }
                if (!Validators.isNullOrEmpty(print.customer_name) || !Validators.isNullOrEmpty(print.customer.mobile) || !Validators.isNullOrEmpty(cust_address)) {
                    mIminPrintUtils.setTextSize(30);
                    mIminPrintUtils.setAlignment(1);

                    mIminPrintUtils.sethaveBold(true);

                    mIminPrintUtils.printText("------------------------------------------------", 1);
                }
            }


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
                if (!Validators.isNullOrEmpty(tiffinValue1))
                    mIminPrintUtils.printText(tiffinValue1, 1);
                if (!Validators.isNullOrEmpty(tiffinValue2))
                    mIminPrintUtils.printText(tiffinValue2, 1);
            }


            mIminPrintUtils.printText("\n\n", 1);

            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();
        } catch (Exception e) {
            LogUtils.e("PRINT::", Log.getStackTraceString(e));
            System.out.println(e);
        }
    }


}
