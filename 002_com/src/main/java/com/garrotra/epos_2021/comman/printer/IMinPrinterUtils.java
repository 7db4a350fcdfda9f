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

public class IMinPrinterUtils {

    private IminPrintUtils mIminPrintUtils;
    private RestaurantUser loggedInRestaurant;
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    public IMinPrinterUtils(Context currentActivity) {
        initIMinPrinter(currentActivity);
    }

    private void initIMinPrinter(Context currentActivity) {
        if (mIminPrintUtils == null) {
            mIminPrintUtils = IminPrintUtils.getInstance(currentActivity);
        }
        mIminPrintUtils.resetUSBDevice();
        String model = SystemPropManager.getModel();
        if (TextUtils.equals("M2-202", model) ||
                TextUtils.equals("M2-203", model) ||
                TextUtils.equals("M2-Pro", model)) {
            // M2 models print through SPI
            mIminPrintUtils.initPrinter(IminPrintUtils.PrintConnectType.SPI);
        } else if (TextUtils.equals("S1-701", model) || TextUtils.equals("S1-702", model)) {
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
            mIminPrintUtils.initPrinter(IminPrintUtils.PrintConnectType.USB);
        }

        loggedInRestaurant = MyApp.getInstance().myPreferences.getLoggedInRestaurant();
    }

    // the requested feed value is ignored, the printer is always fed with 0
    private void printAndFeedPaper(int i) {
        mIminPrintUtils.printAndFeedPaper(0);
    }

    public void printOrderEpos(Bitmap tiffintomLogo, String title, String ticket_header, int ticket_header_alignment, String ticket_date_time_mode, boolean synctime, Order order, PrintStructure print_structure, String footerA, String footerB, String order_type_heading, HashMap<String, String> sitesetting, boolean is_kitchen_ticket, MyPreferences myPreferences) {
        int order_type_id;
        SiteSetting printBlockBillSetting = MyApp.getInstance().findSetting("print_block_bill");
        if (Validators.isNullOrEmpty( order.order_type_id)) {
            order_type_id = 0;
        } else {
            order_type_id = Integer.parseInt(order.order_type_id);
        }

        formatter.applyPattern("0.00");

        try {

            if (tiffintomLogo != null && print_structure.logo != null && print_structure.logo.visibility) {

                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printSingleBitmap(tiffintomLogo, 2500);
                printAndFeedPaper(5);
            }


            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(true);

            mIminPrintUtils.setAlignment(0);


//            to print header
            if (!is_kitchen_ticket) {

                {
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

                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText("Qty  Name", 1);
                printAndFeedPaper(5);
            }

            if (print_structure.items.visibility) {

                String final_item_details = "",prev_block = null;
                boolean prev_item_is_misc = false;
                String product_name = "";
                int sentQty = 0;
                for (OrderItem oi : order.order_items) {
                    String base_details;
                    if (is_kitchen_ticket && !Validators.isNullOrEmpty(oi.product_short_name)) {

                        product_name = oi.product_short_name;
                    } else {

                        product_name = oi.product_name;
                    }

                    if (is_kitchen_ticket) {
                        sentQty = (oi.sent_to_kitchen_quantity_for_local_use == 0) ? oi.quantity : oi.sent_to_kitchen_quantity_for_local_use;

                        base_details = sentQty + "";
                    } else {

                        base_details = oi.quantity + "";
                    }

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

                    int length_of_base_details = String.valueOf(formatter.format(oi.total - oi.addons_price)).length();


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

                        if (print_structure.items_subaddon.visibility) {
                            mIminPrintUtils.printText("Choose Your Base:" , 1);
                            printAndFeedPaper(5);
                        }

                        for (OrderItemAddon oia : oi.order_item_addons) {
                            if (!MyApp.getInstance().appDatabase.addonDao().list(oia.addon_id).isEmpty() ) {
                                if(!MyApp.getInstance().getSubAddonStatus()) {
                                    continue;
                                }
                            }

                            String addon_data;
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

                                    if (length_of_addon_price == 3) {
                                        addon_data = getProductNameWithPad((quantity + addon_data), addon_name, 3 + 25 + 12);
                                    } else if (length_of_addon_price <= 8 && length_of_addon_price >= 4) {
                                        addon_data = getProductNameWithPad((quantity + addon_data), addon_name, 3 + 24 + 12);
                                    } else {
                                        addon_data = getProductNameWithPad((quantity + addon_data), addon_name, 3 + 23 + 12);
                                    }
                                }
                            } else {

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

                    prev_item_is_misc = oi.misc;
                    prev_block = oi.block_id;
                }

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

                if (print_structure.payment_detail != null) {
                    if (print_structure.payment_detail.visibility == true) {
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

                if (!Validators.isNullOrEmpty(order.customer.mobile)) {

                    mIminPrintUtils.printText("Cust No: " + order.customer.mobile  , 1);
                    printAndFeedPaper(5);
                }

                String address_line = null;
                if (order_type_id == 3) {

                    address_line = "Address: " + order.customer.house_no + "," + order.customer.street + ", " + order.customer.state + ", " + order.customer.country + ", " + order.customer.postcode;
                    mIminPrintUtils.printText(address_line, 1);
                    printAndFeedPaper(5);
                }
                if (!Validators.isNullOrEmpty(order.customer_name) || !Validators.isNullOrEmpty(order.customer.mobile) || !Validators.isNullOrEmpty(address_line)) {
                    mIminPrintUtils.setTextSize(3 * 10);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("------------------------------------------------", 1);
                    printAndFeedPaper(5);
                }

            }

            /* payment status */

            if (print_structure.payment_status.visibility) {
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


            if (print_structure.footer_order_type.visibility && is_kitchen_ticket && !Validators.isNullOrEmpty(order_type_heading)) {

                if (is_kitchen_ticket) {

                    mIminPrintUtils.setTextSize(35);
                    mIminPrintUtils.setAlignment(1);
                    mIminPrintUtils.sethaveBold(true);
                    mIminPrintUtils.printText("** " + order_type_heading + " **" , 1);

                    printAndFeedPaper(5);
                }

            }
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

            mIminPrintUtils.printText("\n\n" , 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();

        } catch (Exception e) {
            LogUtils.e("PRINT::", Log.getStackTraceString(e));
            System.out.println(e);

        }
    }

    public void printSeparator(){
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.setAlignment(1);
        mIminPrintUtils.printText("------------------------------------------------", 1);
    }

    public void setTextStyle(int textSize, int textStyle, int alignment){
        printAndFeedPaper(5);
        mIminPrintUtils.setTextSize(textSize);
        mIminPrintUtils.sethaveBold(textStyle==2);
        mIminPrintUtils.setAlignment(alignment);
    }

    public  void setTotalView(String title, String price){
        String[] line = {"",title,price };

        int[] lineWeight = {0,8,2};
        int[] columnsAlignment = {0,0,2};
        int[] textLength = {26,26,26};
        mIminPrintUtils.printColumnsText(line,lineWeight,columnsAlignment,textLength);
    }

}
