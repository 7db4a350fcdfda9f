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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class IMinPrinterUtils {
    private IminPrintUtils mIminPrintUtils;
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);;

    // Prints an order receipt laid out by the given list of print styles, then feeds and cuts the paper.
    public void printOrderEposNewFoodHub(ArrayList<PrintStyle> listPrintStructure, Bitmap tiffintomLogo, String title, String ticket_header,
                                         int headerAlignment, String tableNumberOrderIdMode, Order orderDetail, PrintStructure structure,
                                         boolean printTotalInPrint, String footerA, String footerB, String orderTypeHeader, HashMap<String, String> settingMap,
                                         boolean kitchenCopy, boolean isCashDrawerOpen) {


        SiteSetting setting = MyApp.getInstance().findSetting("print_block_bill");
        int orderType = 0;
        if (Validators.isNullOrEmpty(orderDetail.order_type_id)) {
            orderType = 0;
        } else
            orderType = Integer.parseInt(orderDetail.order_type_id);

        formatter.applyPattern("0.00");


        try {

            String order_date;
            String order_time;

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

                setTextStyle(size, style, alignment);

                switch (key) {

                    case "items":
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
                                    if (addons.size() > 0) {
                                        boolean subAddonStatus = MyApp.getInstance().getSubAddonStatus();
                                        if (!subAddonStatus) {
                                            continue;
                                        }
                                    }

                                    String addonLine;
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
                                        String two = "-" + oia.quantity;
                                        if (two.length() <= 1) {
                                            two += "x ";
                                        } else if (two.length() <= 2) {
                                            two += "x ";
                                        } else if (two.length() <= 3) {
                                            two += "x ";
                                        } else if (two.length() <= 4) {
                                            two += "x";
                                        }

                                        if (kitchenCopy) {
                                            addonLine = two + add_name;
                                        } else if (length == 3) {

                                            addonLine = getProductNameWithPad(two + add_name, addonPrice, 40);
                                        } else if (length <= 8 && length >= 4) {
                                            addonLine = getProductNameWithPad(two + add_name, addonPrice, 39);
                                        } else {
                                            addonLine = getProductNameWithPad(two + add_name, addonPrice, 38);
                                        }
                                    }
                                    mIminPrintUtils.printText(addonLine, 1);

                                }
                            }
                            for (OrderItemIngredient oii : productDetail.order_item_ingredients) {
                                String two = oii.ingredient_name;
                                if (oii.with)
                                    two = "  " + oii.quantity + " " + two;
                                if (oii.without)
                                    two = "  " + two;
                                mIminPrintUtils.printText(two + "\n", 1);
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
                        if (!Validators.isNullOrEmpty(orderDetail.display_order_id) && kitchenCopy) {
                            mIminPrintUtils.printText("Order No: " + orderDetail.display_order_id + "", 1);
                        } else if (orderDetail._id != 0 && kitchenCopy) {
                            mIminPrintUtils.printText("Order No: " + orderDetail._id + "", 1);
                        }
                        break;

                    case "header_customer_name":
                        if (kitchenCopy && orderDetail.order_type_id.equalsIgnoreCase("2") && !Validators.isNullOrEmpty(orderDetail.customer_name)) {
                            mIminPrintUtils.printText(orderDetail.customer_name, 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;

                    case "header_order_type":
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
                        if (!Validators.isNullOrEmpty(orderDetail.table_number) && kitchenCopy) {
                            mIminPrintUtils.printText("Table No: " + orderDetail.table_number, 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "title":
                        if (!Validators.isNullOrEmpty(title)) {
                            mIminPrintUtils.printText("" + title, 1);
                            if (separator) {
                                printSeparator();
                            }
                        }
                        break;

                    case "items_header":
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
                        String order_no = Validators.isNullOrEmpty(orderDetail.display_order_id) ? "Order ID: " + orderDetail._id :
                                "Order ID: " + orderDetail.display_order_id;
                        mIminPrintUtils.printText(order_no , 1);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                    case "ticket_header":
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
                        if (!Validators.isNullOrEmpty(orderDetail.customer.mobile)) {
                            mIminPrintUtils.printText("" + orderDetail.customer.mobile , 1);
                        }
                        if ((!Validators.isNullOrEmpty(orderDetail.customer_name) ||
                                !Validators.isNullOrEmpty(orderDetail.customer.mobile) ||
                                !Validators.isNullOrEmpty(restChars)) &&
                                separator) {
                            printSeparator();
                        }
                        break;
                    case "payment_status":
                        String paymentStatus = printPaymentStatus(true, orderDetail, settingMap);
                        mIminPrintUtils.printText(paymentStatus , 1);
                        if (separator) {
                            printSeparator();
                        }
                        break;
                }
            }
            mIminPrintUtils.printText("\n\n" , 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();

        } catch (Exception e) {
            LogUtils.e("PRINT::", Log.getStackTraceString(e));
            System.out.println(e);
        }
    }

}
