package com.garrotra.epos_2021.comman.printer;
import android.graphics.Bitmap;
import android.util.Log;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.PrintSetting;
import com.garrotra.epos_2021.models.PrintStyle;
import com.garrotra.epos_2021.models.SendOrderWifiModel;
import com.garrotra.epos_2021.models.SurChargesModel;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.cydalin.CydaLin;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

public class ZoneRichPrinter {

    public CydaLin zonerich;
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    public void printOrderFoodHub(final ArrayList<PrintStyle> listPrintStructure, List<PrintSetting> printSettings, Bitmap tiffintomLogo, Bitmap businessLogo, final OrderDetail orderDetail, boolean kitchenCopy, MyPreferences myPreferences, boolean orderTiffinTomLogo, String onlineOrderPrintCount, String defaultIp, final Callable<Void> nextMethod) {
        int styleType = 0;
        // width flag (also used as the layout width) and height multiplier of the printed text
        int sizeType = 0;
        int heightType = 0;
        int alignType = 0;
        boolean hasSeparator = false;
        boolean hasAllSeparator = false;
        boolean hasPrice = false;
        int orderTypeCode = Validators.isNullOrEmpty(orderDetail.order_type) ? 0 : orderDetail.order_type.equalsIgnoreCase("delivery") ? 1 : orderDetail.order_type.equalsIgnoreCase("pickup") ? 2 : -1;

        Iterator it;
        formatter.applyPattern("0.00");
        int i;

        try {
            if (!orderTiffinTomLogo) {
                if (tiffintomLogo != null) {
                    LogUtils.e("PRINT::", "Tiffintom Logo printing");
                    zonerich.Prn_SetAlignment(1);
                    zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
                    zonerich.Prn_PrintText("\n", 0, 0, 0);
                } else {
                    LogUtils.e("PRINT::", "Tiffintom Logo null");
                }
            } else {
                if (businessLogo != null) {
                    LogUtils.e("PRINT::", "Tiffintom Logo printing");
                    zonerich.Prn_SetAlignment(1);
                    zonerich.Prn_PrintBitmap(businessLogo, 0);
                    zonerich.Prn_PrintText("\n", 0, 0, 0);
                } else {
                    LogUtils.e("PRINT::", "Tiffintom Logo null");
                }
            }

            for (i = 0; i < listPrintStructure.size(); i++) {
                final String key = listPrintStructure.get(i).key;
                Log.e("listPrintStructure", "listPrintStructure " + listPrintStructure.get(i).style + " size " + listPrintStructure.get(i).toString());
                switch (listPrintStructure.get(i).style) {
                    case "bold":
                        styleType = 2;
                        break;
                    case "underline":
                        styleType = 4;
                        break;
                    case "reverse":
                        styleType = 8;
                        break;
                    default:
                        styleType = 0;
                }

                switch (listPrintStructure.get(i).size) {
                    case "size1":
                        sizeType = 16;
                        heightType = 1;
                        break;
                    case "size2":
                        sizeType = 32;
                        heightType = 2;
                        break;
                    case "size3":
                        sizeType = 48;
                        heightType = 3;
                        break;
                    default:
                        sizeType = 0;
                        heightType = 0;
                }

                switch (listPrintStructure.get(i).alignment) {
                    case "left":
                        alignType = 0;
                        break;
                    case "center":
                        alignType = 1;
                        break;
                    case "right":
                        alignType = 2;
                        break;
                    default:
                        alignType = 0;
                }
                hasSeparator = listPrintStructure.get(i).separator;
                hasAllSeparator = listPrintStructure.get(i).all_separator;
                hasPrice = listPrintStructure.get(i).price;
                switch (key) {
                    case "online_title":
                        if (!CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy").equalsIgnoreCase(CommonFunctions.formatUnknownDateTime(orderDetail.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy"))) {
                            zonerich.Prn_PrintText("This order is not for today\n", alignType, styleType, (sizeType | heightType));
                        }
                        if (hasSeparator) {
                            printSeparator();
                        }
                        break;
                    case "online_site":
                        if (orderDetail.user != null && orderDetail.user.role_id == Constants.GO_GRUBZ_ROLE_ID) {
                            zonerich.Prn_PrintText("Gogrubz.com sent you order\n", alignType, styleType, (sizeType | heightType));
                        } else {
                            zonerich.Prn_PrintText("Tiffintom.com sent you order\n", alignType, styleType, (sizeType | heightType));
                        }

                        break;
                    case "online_order_type":
                        zonerich.Prn_PrintText(CommonFunctions.getOnlineOrderType(orderTypeCode) + "\n", alignType, styleType, (sizeType | heightType));
                        if (hasSeparator) {
                            printSeparator();
                        }
                        break;
                    case "online_order_no":
                        zonerich.Prn_PrintText("ORDER NO:" + orderDetail.order_number + "\n", alignType, styleType, (sizeType | heightType));
                        if (hasSeparator) {
                            printSeparator();
                        }
                        break;
                    case "online_order_date":
                        if (orderTypeCode > 0) {
                            if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                                zonerich.Prn_PrintText("ASAP\n", alignType, styleType, (sizeType | heightType));
                            } else {
                                zonerich.Prn_PrintText(orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy") + "\n", alignType, styleType, (sizeType | heightType));
                            }
                            if (hasSeparator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "online_items":
                        it = orderDetail.cart_view.iterator();
                        int index = 0;
                        String firstBlockId = null;
                        while (it.hasNext()) {
                            OrderProductDetail sales = (OrderProductDetail) it.next();
                            index++;
                            if (firstBlockId == null) {
                                firstBlockId = sales.print_block_id;
                            }
                            if (firstBlockId != null) {
                                if (sales.print_block_id != null && !Objects.equals(firstBlockId, sales.print_block_id)) {
                                    firstBlockId = sales.print_block_id;
                                    if (orderDetail.cart_view.size() >= index) {
                                        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                                    }
                                }
                            }
                            String productName = "";
                            if (kitchenCopy && !Validators.isNullOrEmpty(sales.short_name)) {
                                productName = sales.short_name;
                            } else {
                                productName = sales.menu_name;
                            }

                            String finalPrice = String.valueOf(sales.quantity);
                            if (finalPrice.length() <= 1) {
                                finalPrice = " " + finalPrice + "x ";
                            } else if (finalPrice.length() <= 2) {
                                finalPrice = finalPrice + "x ";
                            } else if (finalPrice.length() <= 3) {
                                finalPrice = finalPrice + "x ";
                            } else if (finalPrice.length() <= 4) {
                                finalPrice = finalPrice + "x";
                            }
                            String printItem = finalPrice;
                            StringBuilder sbPrice = new StringBuilder();

                            String formattedNumber = "";
                            if (hasPrice) {
                                formattedNumber = formatter.format(sales.total_price);
                            }

                            sbPrice.append(formattedNumber);
                            if (sizeType == 16 || sizeType == 0) {
                                String[] breaks = productName.split(" ");
                                int liness = 1;
                                String checkMe = finalPrice;
                                int lineLength = 0;
                                lineLength = 24;
                                if (sizeType == 0){
                                    lineLength = 48;
                                }
                                String priceSpace = "";
                                int breakLength = breaks.length;
                                String str = sbPrice.toString().trim();
                                priceSpace = priceSpace + "  " + str;
                                int brK = 0;
                                for (String istr : breaks) {
                                    brK++;
                                    Log.e("finalPrice", "secondLine " + checkMe + " string to apend " + productName);
                                    if (checkMe.length() >= lineLength * liness) {
                                        liness++;
                                        checkMe += "\n";

                                        for (int j = 0; j < finalPrice.length(); j++) {
                                            checkMe += " ";
                                        }
                                    } else {
                                        String holder = checkMe + " " + istr + priceSpace;
                                        if (holder.length() > lineLength * liness) {
                                            int diff = (lineLength * liness) - checkMe.length();
                                            if (liness == 1) {
                                                for (int j = 0; j < diff - priceSpace.length(); j++) {
                                                    checkMe += " ";
                                                }
                                                checkMe += priceSpace;
                                            } else {
                                                for (int j = 0; j < diff; j++) {
                                                    checkMe += " ";
                                                }
                                            }
                                            liness++;
                                            checkMe += "\n";
                                            for (int j = 0; j < finalPrice.length(); j++) {
                                                checkMe += " ";
                                            }
                                        }
                                    }
                                    checkMe += " " + istr;
                                    if (breaks.length == brK && liness == 1) {
                                        if (checkMe.length() < lineLength * liness && liness == 1) {
                                            int diff = (lineLength * liness) - checkMe.length();
                                            for (int j = 0; j < diff - priceSpace.length(); j++) {
                                                checkMe += " ";
                                            }
                                            checkMe += priceSpace;
                                        }
                                    }
                                }

                                printItem = checkMe;
                            } else {
                                printItem = getProductNameWithPad(productName, sbPrice.toString(), 35);
                            }

                            printItem += "\n";

                            Log.e("printItemprintItem", "printItem " + printItem);
                            if (!kitchenCopy) {
                                zonerich.Prn_PrintText(printItem, alignType, styleType, (sizeType | heightType));
                            } else {
                                zonerich.Prn_PrintText(printItem, alignType, styleType, (sizeType | heightType));
                            }

                            if (!Validators.isNullOrEmpty(sales.subaddons_name)) {
                                try {
                                    String[] subaddons = sales.subaddons_name.split(",");
                                    for (String subdomain : subaddons) {
                                        String subdomainPrintText = "";
                                        if (sizeType == 16 || sizeType == 0) {
                                            subdomainPrintText = (subdomain.contains(":") ? subdomain.split(":")[1].trim() : subdomain.trim());
                                            subdomainPrintText = calculateNumberOfLines(subdomainPrintText, "", sizeType, "  - ") + "\n";
                                        } else {
                                            if (!kitchenCopy) {
                                                subdomainPrintText = getSubaddonWithPad(" - " + subdomain, 20);
                                            } else {
                                                subdomainPrintText = getSubaddonWithPad(" - " + subdomain, 20);
                                            }
                                        }
                                        Log.e("printItemprintItem", "subdomainPrintText " + subdomain);
                                        zonerich.Prn_PrintText(subdomainPrintText, alignType, styleType, (sizeType | heightType));
                                    }
                                } catch (Exception ex) {
                                    Log.e("Addon_Error", ex.getMessage());
                                }
                            }
                            if (hasAllSeparator) {
                                if (orderDetail.cart_view.size() > index) {
                                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                                }
                            }
                        }

                        if (hasSeparator) {
                            printSeparator();
                        }

                        break;
                    case "online_sub_total":
                        zonerich.Prn_PrintText(formatTotal(sizeType, "SubTotal:", orderDetail.order_sub_total) + "\n", alignType, styleType, (sizeType | heightType));

                        if (hasSeparator) {
                            printSeparator();
                        }
                        break;
                    case "online_delivery_charge":
                        if (orderDetail.delivery_charge > 0) {
                            zonerich.Prn_PrintText(formatTotal(sizeType, "Delivery Charge:", orderDetail.delivery_charge) + "\n", alignType, styleType, (sizeType | heightType));

                            if (hasSeparator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "online_service_charge":
                        if (orderDetail.service_charge > 0 && !"no".equalsIgnoreCase(orderDetail.service_charge_status)) {
                            zonerich.Prn_PrintText(formatTotal(sizeType, "Service Charge:", orderDetail.service_charge) + "\n", alignType, styleType, (sizeType | heightType));

                            if (hasSeparator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "online_driver_tip":
                        if (orderDetail.driver_tip > 0) {
                            zonerich.Prn_PrintText(formatTotal(sizeType, "Driver Tip:", orderDetail.driver_tip) + "\n", alignType, styleType, (sizeType | heightType));

                            if (hasSeparator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "online_loyalty":
                        if (orderDetail.reward_offer > 0) {
                            zonerich.Prn_PrintText(formatTotal(sizeType, "Loyalty Point Discount:", orderDetail.reward_offer) + "\n", alignType, styleType, (sizeType | heightType));

                            if (hasSeparator) {
                                printSeparator();
                            }

                        }
                        break;
                    case "online_offer":
                        if (orderDetail.offer_amount > 0) {
                            zonerich.Prn_PrintText(formatTotal(sizeType, "Offer:", orderDetail.offer_amount) + "\n", alignType, styleType, (sizeType | heightType));

                            if (hasSeparator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "online_grand_total":
                        if (orderDetail.surcharges != null && !orderDetail.surcharges.isEmpty()) {
                            it = orderDetail.surcharges.iterator();
                            while (it.hasNext()) {
                                SurChargesModel priceStatus = (SurChargesModel) it.next();
                                if (priceStatus.surcharge_amount > 0) {
                                    zonerich.Prn_PrintText(formatTotal(sizeType, priceStatus.surcharge_name + ": ", priceStatus.surcharge_amount) + "\n", alignType, styleType, (sizeType | heightType));
                                }
                            }
                        }
                        zonerich.Prn_PrintText(formatTotal(sizeType, "Total: ", orderDetail.order_grand_total) + "\n", alignType, styleType, (sizeType | heightType));

                        if (hasSeparator) {
                            printSeparator();
                        }
                        break;
                    case "online_comment":
                        if (!Validators.isNullOrEmpty(orderDetail.order_description)) {
                            zonerich.Prn_PrintText("Comments: " + orderDetail.order_description + "\n", alignType, styleType, (sizeType | heightType));

                            if (hasSeparator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "online_delivery_instruction":
                        if (!Validators.isNullOrEmpty(orderDetail.delivery_instruction)) {
                            zonerich.Prn_PrintText("Delivery Instructions: " + orderDetail.delivery_instruction + "\n", alignType, styleType, (sizeType | heightType));

                            if (hasSeparator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "online_customer_details":
                        zonerich.Prn_PrintText(orderDetail.customer_name + "\n", alignType, styleType, (sizeType | heightType));

                        if (!Validators.isNullOrEmpty(orderDetail.customer_phone)) {
                            zonerich.Prn_PrintText(orderDetail.customer_phone + "\n", alignType, styleType, (sizeType | heightType));
                        }

                        if (hasSeparator) {
                            printSeparator();
                        }
                        break;
                    case "online_delivery_address":
                        if (orderTypeCode == 1) {
                            String address = "";
                            address = orderDetail.address + "\n";
                            String[] brakeAddr = address.split("[\\\\s,]+");
                            for (String str : brakeAddr) {
                            }

                            if (!Validators.isNullOrEmpty(address)) {
                                zonerich.Prn_PrintText("" + address, alignType, styleType, (sizeType | heightType));

                                if (hasSeparator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;
                    case "online_requested_for":
                        if (orderTypeCode >= 0) {
                            if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                                zonerich.Prn_PrintText("Requested for: ASAP\n", alignType, styleType, (sizeType | heightType));
                            } else {
                                zonerich.Prn_PrintText("Requested for: " + orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy") + "\n", alignType, styleType, (sizeType | heightType));
                            }

                            if (orderDetail.status.equalsIgnoreCase("accepted")
                                    && !Validators.isNullOrEmpty(orderDetail.preparation)) {
                                zonerich.Prn_PrintText("Confirmed for: " + orderDetail.preparation + "\n", alignType, styleType, (sizeType | heightType));
                            }

                            if (hasSeparator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "online_payment_status":
                        zonerich.Prn_PrintText("" + (orderDetail.payment_status.equalsIgnoreCase("np") ? "UNPAID" : "PAID") + "\n", alignType, styleType, (sizeType | heightType));

                        if (hasSeparator) {
                            printSeparator();
                        }

                        break;
                    case "online_payment_method":
                        String paymentType = "";
                        if (orderDetail.payment_method.equalsIgnoreCase("stripe")) {
                            paymentType = "ONLINE";
                        }

                        if (orderDetail.payment_method.equalsIgnoreCase("cod")) {
                            paymentType = "COD";
                        }

                        if (orderDetail.payment_method.equalsIgnoreCase("wallet") || orderDetail.payment_method.equalsIgnoreCase("credit")) {
                            paymentType = "WALLET";
                        }

                        if (orderDetail.payment_method.equalsIgnoreCase("paypal")) {
                            paymentType = "PAYPAL";
                        }

                        zonerich.Prn_PrintText("Payment Type:  " + paymentType + "\n", alignType, styleType, (sizeType | heightType));

                        if (hasSeparator) {
                            printSeparator();
                        }
                        break;
                    case "online_receipt_time":
                        zonerich.Prn_PrintText("Receipt Time:\n", alignType, styleType, (sizeType | heightType));

                        zonerich.Prn_PrintText(CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a") + "\n", alignType, styleType, (sizeType | heightType));

                        if (hasSeparator) {
                            printSeparator();
                        }
                        break;
                    case "online_order_status":
                        zonerich.Prn_PrintText("Order status: " + orderDetail.status + "\n", alignType, styleType, (sizeType | heightType));

                        if (hasSeparator) {
                            printSeparator();
                        }
                        break;
                    case "online_restaurant_address":
                        if (!kitchenCopy) {
                            zonerich.Prn_PrintText(MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.name + ", " + MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.address + "\n", alignType, styleType, (sizeType | heightType));

                            if (hasSeparator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "online_failed_reason":
                        if (orderDetail.status.equalsIgnoreCase("failed")) {
                            zonerich.Prn_PrintText("Reason: " + orderDetail.failed_reason + "\n", alignType, styleType, (sizeType | heightType));

                            if (hasSeparator) {
                                printSeparator();
                            }
                        }
                        break;
                    case "online_footer":
                        if (!kitchenCopy) {
                            zonerich.Prn_PrintText("Thanks!\n", alignType, styleType, (sizeType | heightType));

                            if (hasSeparator) {
                                printSeparator();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_LineFeed(3);
            setPrint(myPreferences, true);

            zonerich.Prn_CutPaper();

            zonerich.Prn_Disconnect();
            if (!kitchenCopy) {
                nextMethod.call();
            } else {
                Log.e("onlineOrderPrintCount", "onlineOrderPrintCount " + onlineOrderPrintCount);
                if (!Validators.isNullOrEmpty(onlineOrderPrintCount) && Integer.parseInt(onlineOrderPrintCount) > 1) {
                    CommonFunctions.functionThatDelay(400L);
                    connectPrinter(defaultIp);
                    CommonFunctions.functionThatDelay(400L);
                    printOrderFoodHub(listPrintStructure, printSettings, tiffintomLogo, businessLogo, orderDetail, kitchenCopy, myPreferences, orderTiffinTomLogo, String.valueOf(Integer.parseInt(onlineOrderPrintCount) - 1), defaultIp, nextMethod);
                } else {
                    nextMethod.call();
                }
            }

            SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
            sendOrderWifiModel.setOrderDetailModel(orderDetail);
            sendOrderWifiModel.setPrintSettings(printSettings);
            sendOrderWifiModel.setKitchen(kitchenCopy);
            sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDER);
            if (kitchenCopy)
                sendOrderToWifi(sendOrderWifiModel);
        } catch (Exception e) {
            // printing failed: still hand over to the next step (and remaining kitchen copies)
            if (kitchenCopy) {
                try {
                    Log.e("onlineOrderPrintCount", "onlineOrderPrintCount " + onlineOrderPrintCount);
                    if (!Validators.isNullOrEmpty(onlineOrderPrintCount) && Integer.parseInt(onlineOrderPrintCount) > 1) {
                        zonerich.Prn_Disconnect();
                        CommonFunctions.functionThatDelay(400L);
                        connectPrinter(defaultIp);
                        CommonFunctions.functionThatDelay(400L);
                        printOrderFoodHub(listPrintStructure, printSettings, tiffintomLogo, businessLogo, orderDetail, kitchenCopy, myPreferences, orderTiffinTomLogo, String.valueOf(Integer.parseInt(onlineOrderPrintCount) - 1), defaultIp, nextMethod);
                    } else {
                        zonerich.Prn_Disconnect();
                        nextMethod.call();
                    }
                    Log.e("onlineOrderPrintCount", "onlineOrderPrintCountisNullOrEmpty " + (!Validators.isNullOrEmpty(onlineOrderPrintCount) && Integer.parseInt(onlineOrderPrintCount) > 0));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    nextMethod.call();
                    zonerich.Prn_Disconnect();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
            sendOrderWifiModel.setOrderDetailModel(orderDetail);
            sendOrderWifiModel.setPrintSettings(printSettings);
            sendOrderWifiModel.setKitchen(kitchenCopy);
            sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDER);
            if (kitchenCopy)
                sendOrderToWifi(sendOrderWifiModel);
            System.out.println(e);
        }
    }


    private String formatTotal(int sizeType, String titleOfTotal, float pdfCharge) {
        String finalPrice = MyApp.df.format(pdfCharge);
        if (Validators.isNullOrEmpty(finalPrice)) {
            return "";
        }

        int lengthOfPrice = finalPrice.length();
        if (lengthOfPrice <= 7 && lengthOfPrice > 2) {
            if (lengthOfPrice == 3) {
                finalPrice = null;
            }
            if (lengthOfPrice == 4) {
                finalPrice = "    " + finalPrice;
            }
            if (lengthOfPrice == 5) {
                finalPrice = "   " + finalPrice;
            }
            if (lengthOfPrice == 6) {
                finalPrice = "  " + finalPrice;
            }
            if (lengthOfPrice == 7) {
                finalPrice = " " + finalPrice;
            }
        } else {
            finalPrice = formatter.format(pdfCharge);
        }
        String printItem = "";

        if (lengthOfPrice == 3)
            if (sizeType == 16)
                padRightSpaces(titleOfTotal + finalPrice, 20);
            else
                printItem = getProductNameWithPad(titleOfTotal, finalPrice, 40);
        else if (lengthOfPrice > 8 || lengthOfPrice < 4)
            printItem = getProductNameWithPad(titleOfTotal, finalPrice, 38);
        else {
            if (sizeType == 16)
                printItem = padRightSpaces(titleOfTotal, 16) + finalPrice;
            else
                printItem = getProductNameWithPad(titleOfTotal, finalPrice, 39);
        }
        return printItem;
    }

}
