package com.garrotra.epos_2021.comman.printer;

import android.graphics.Bitmap;
import android.util.Log;

import com.imin.printerlib.IminPrintUtils;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.merchant.models.RestaurantUser;
import com.garrotra.epos_2021.models.PrintStyle;
import com.garrotra.epos_2021.models.SurChargesModel;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;
import com.garrotra.epos_2021.utils.Constants;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

public class IMinPrinterUtils {

    private RestaurantUser loggedInRestaurant;
    private IminPrintUtils mIminPrintUtils;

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
        df.applyPattern("00.00");
        try {
            for (int i = 0; i < listPrintStructure.size(); i++) {
                key = listPrintStructure.get(i).key;
                style = listPrintStructure.get(i).style;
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
                        String today_date = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy");
                        String order_date = CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy");
                        if (!today_date.equalsIgnoreCase(order_date)) {
                            mIminPrintUtils.printText("This order is not for today", 1);

                            if (separator)
                                printSeparator();

                        }

                        break;
                    case "online_site":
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
                            String quantity1 = String.valueOf(od.quantity);
                            if (kitchen_copy && !Validators.isNullOrEmpty(od.short_name)) {
                                item_name = od.short_name;

                            } else {
                                item_name = od.menu_name;
                            }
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
                            String aaa = "";
                            aaa = aaa + item_name;
                            //Item
                            if (price) {

                                mIminPrintUtils.sethaveBold(false);
                                mIminPrintUtils.setAlignment(0);
                                mIminPrintUtils.setTextSize(25);

                                String[] text = {"", item_name, unit_price};
                                int[] width = {0, (int) (8), (int) (2)};
                                int[] align = {0, 0, 2};
                                int[] textSize = {26, 26, 26};
                                mIminPrintUtils.printColumnsText(text, width, align, textSize);
                            } else {
                                mIminPrintUtils.sethaveBold(true);
                                mIminPrintUtils.setAlignment(0);
                                mIminPrintUtils.setTextSize(35);
                                mIminPrintUtils.printText(aaa, 1);

                            }



                            //Addons
                            try {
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
                        if (orderDetail.surcharges != null && !orderDetail.surcharges.isEmpty()) {
                            for (SurChargesModel surCharge : orderDetail.surcharges) {
                                if (surCharge.surcharge_amount > 0) {
                                    String paddedName = padRightSpaces(surCharge.surcharge_name, 20);
                                    String sur_charges = paddedName + MyApp.df.format(surCharge.surcharge_amount);
                                    mIminPrintUtils.printText(sur_charges, 1);
                                }
                            }
                        }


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

                        String payment_status = orderDetail.payment_status.equalsIgnoreCase("np") ? "UNPAID" : "PAID";
                        printText = printText + payment_status + "\n";
                        mIminPrintUtils.printText(printText, 0);
                        if (separator)
                            printSeparator();
                        break;
                    case "online_payment_method":
                        printText = "";
                        String payment_method = "";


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
                        if (orderDetail.status.equalsIgnoreCase("failed")) {
                            printText = "Reason: " + orderDetail.failed_reason + "\n";
                            mIminPrintUtils.printText(printText, 0);

                            if (separator)
                                printSeparator();
                        }
                        break;
                    case "online_restaurant_address":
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
            mIminPrintUtils.printText("\n\n", 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();
            if (kitchen_copy) {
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


}
