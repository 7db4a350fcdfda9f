package com.garrotra.epos_2021.comman.printer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;
import com.cydalin.CydaLin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import android.util.Log;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.models.PrintSetting;
import com.garrotra.epos_2021.models.PrintStyle;
import com.garrotra.epos_2021.models.SendOrderWifiModel;
import com.garrotra.epos_2021.models.SurChargesModel;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;
import com.garrotra.epos_2021.utils.Constants;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import com.garrotra.epos_2021.models.PrintStructure;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPayment;
import java.util.HashMap;
import com.garrotra.epos_2021.models.Reservation;
import com.garrotra.epos_2021.models.Voucher;
import com.garrotra.epos_2021.online.models.OnlineReservation;
import com.garrotra.epos_2021.models.ReportTextModel;
import com.garrotra.epos_2021.models.SalesReport;
import com.garrotra.epos_2021.models.TransactionSummary;

public class ZoneRichPrinter {
    public CydaLin zonerich;
    public Activity activity;
    public int nRet = -1;

    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    public SiteSetting printBlockBill = MyApp.getInstance().findSetting("print_block_bill");

    public ZoneRichPrinter(Activity activity) {
        this.activity = activity;
        zonerich = new CydaLin();
    }

    public void connectPrinter(String ip) {
        try {
            // 0 means a connection is already open: drop it before reconnecting
            if (nRet == 0) {
                if (zonerich != null) {
                    this.disconnectPrinter();
                    this.connectPrinterUsbIp(ip);
                } else {
                    zonerich = new CydaLin();
                    this.connectPrinterUsbIp(ip);
                }
            } else
                this.connectPrinterUsbIp(ip);
        } catch (Exception e) {
            LogUtils.e("Zonerich Connection error", e.toString());
            ToastUtils.makeToast(activity, e.toString());
        }
    }

    private void connectPrinterUsbIp(String ip) {
        if (Validators.isNullOrEmpty(ip)) {
            nRet = zonerich.Prn_Connect("USB0", activity);
        } else {
            nRet = zonerich.Prn_Connect(ip + ":9100", activity);
        }
    }

    private void writeToSDFile(String printData, String pathName) {
        // Find the root of the external storage.
        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        File dir = new File(root + "/download");
        dir.mkdirs();
        File file = new File(dir, pathName);
        try {
            FileOutputStream f = new FileOutputStream(file);
            PrintWriter pw = new PrintWriter(f);
            pw.println(printData);
            pw.flush();
            pw.close();
            f.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void disconnectPrinter() {
        zonerich.Prn_Disconnect();
    }

    public void openCashDrawer() {
        zonerich.Prn_OpenCashbox(); //Open cash drawer
        disconnectPrinter();
    }

    public void printDemo() {

        zonerich.Prn_PrintText("Left Line", 0, 0, 0);
        zonerich.Prn_PrintText("Right Line", 0, 0, 0);
        zonerich.Prn_PrintText("Center Line", 0, 0, 0);
        zonerich.Prn_PrintText("Bold Left Line", 0, 2, 0);
        zonerich.Prn_PrintText("Bold Right Line", 0, 2, 0);
        zonerich.Prn_PrintText("Bold Center Line", 0, 2, 0);

        zonerich.Prn_CutPaper();
        disconnectPrinter();
    }

    private void setPrint(MyPreferences preferences, boolean isPrint) {
        preferences.saveIsPrintBill(isPrint);
    }

    public void printMotoReceipt(Bitmap tiffintomLogo, String zoneRichMerchentTitle,
                                 String zoneRichLocation, int locationAlignment,
                                 String amount,
                                 String main_content,
                                 String date_final,
                                 String please,
                                 String footer, String footer1, MyPreferences preferences) {
        try {
            if (tiffintomLogo != null) {
                zonerich.Prn_SetAlignment(1);
                zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
                zonerich.Prn_PrintText("\n", 0, 0, 0);
            }

            if (locationAlignment < 2) {
                zonerich.Prn_PrintText(zoneRichLocation + "\n", locationAlignment, 2, 0);
            } else {
                for (String line : zoneRichLocation.split("\n")) {
                    zonerich.Prn_PrintText(padLeftSpace(line, 35) + "\n", 0, 2, 0);
                }
            }
            zonerich.Prn_PrintText(zoneRichMerchentTitle + "\n", 1, 2, 17);  //center-aligned
            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            amount = amount.replace("£", "");
            amount = amount.replace("\n", "");

            String shopCurrency = " GBP";
            amount = amount + shopCurrency;

            zonerich.Prn_PrintText(amount + "\n\n", 1, 2, 17);  //center-aligned
            zonerich.Prn_PrintText(main_content + "\n", 0, 0, 0);  //left Arrangement
            zonerich.Prn_PrintText(date_final + "\n", 1, 0, 0);  //center-aligned
            zonerich.Prn_PrintText(please + "\n", 1, 0, 0);  //center-aligned
            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);  //left Arrangement
            zonerich.Prn_PrintText(footer + "\n", 1, 0, 0);  //center-aligned
            zonerich.Prn_PrintText(footer1 + "\n", 1, 0, 0);  //center-aligned
            zonerich.Prn_PrintText("\n", 1, 0, 0);  //center-aligned
            zonerich.Prn_PrintText("\n", 1, 0, 0);  //center-aligned
            zonerich.Prn_PrintText("\n", 1, 0, 0);  //center-aligned

            zonerich.Prn_LineFeed(3);
            setPrint(preferences, true);
            zonerich.Prn_CutPaper();
            disconnectPrinter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***************************** Card Print ********************************************/
    public void printCardReaderReceipt(Bitmap tiffintomLogo,
                                       String reprint,
                                       String zoneRichMerchentTitle,
                                       String zoneRichLocation,
                                       String terminal,
                                       int locationAlignment,
                                       String actual_amount,
                                       String tip,
                                       String grand_total,
                                       String main_content,
                                       String please, String final_date, String footer, String footer1, MyPreferences preferences) {

        if (tiffintomLogo != null) {
            zonerich.Prn_SetAlignment(1);
            zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
            zonerich.Prn_PrintText("\n", 0, 0, 0);
        }

        if (!Validators.isNullOrEmpty(zoneRichLocation)) {
            if (locationAlignment < 2) {
                zonerich.Prn_PrintText(zoneRichLocation + "\n", locationAlignment, 2, 0);
            } else {
                for (String line : zoneRichLocation.split("\n")) {
                    zonerich.Prn_PrintText(padLeftSpace(line, 35) + "\n", 0, 2, 0);
                }
            }
        }
        if (!Validators.isNullOrEmpty(terminal)) {
            if (locationAlignment < 2) {
                zonerich.Prn_PrintText(terminal + "\n", locationAlignment, 2, 0);
            } else {
                for (String line : terminal.split("\n")) {
                    zonerich.Prn_PrintText(padLeftSpace(line, 35) + "\n", 0, 2, 0);
                }
            }
        }

        if (!Validators.isNullOrEmpty(reprint)) {
            zonerich.Prn_PrintText(reprint + "\n", 1, 2, 17);  //center-aligned
        }
        zonerich.Prn_PrintText(zoneRichMerchentTitle + "\n", 1, 2, 17);  //center-aligned
        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);  //left Arrangement

        if (!Validators.isNullOrEmpty(tip)) {
            actual_amount = actual_amount.replace("£", "");
            String shopCurrency = " GBP";
            actual_amount = actual_amount + shopCurrency;
            zonerich.Prn_PrintText(actual_amount + "\n", 1, 2, 16);  //center-aligned
            tip = tip.replace("£", "");
            tip = tip + shopCurrency;
            zonerich.Prn_PrintText(tip + "\n", 1, 2, 16);  //center-aligned
        }

        grand_total = grand_total.replace("£", "");
        grand_total = grand_total + " GBP";
        zonerich.Prn_PrintText(grand_total + "\n", 1, 2, 17);  //center-aligned

        zonerich.Prn_PrintText(main_content + "\n", 0, 0, 0);  //left Arrangement
        zonerich.Prn_PrintText(please + "\n", 1, 0, 0);  //center-aligned
        zonerich.Prn_PrintText(final_date + "\n", 1, 0, 0);  //center-aligned
        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);  //left Arrangement
        zonerich.Prn_PrintText(footer + "\n", 1, 0, 0);  //center-aligned
        zonerich.Prn_PrintText(footer1 + "\n", 1, 0, 0);  //center-aligned
        zonerich.Prn_PrintText("\n", 1, 0, 0);  //center-aligned
        zonerich.Prn_PrintText("\n", 1, 0, 0);  //center-aligned
        zonerich.Prn_PrintText("\n", 1, 0, 0);  //center-aligned

        zonerich.Prn_LineFeed(3);
        setPrint(preferences, true);
        zonerich.Prn_CutPaper();
        disconnectPrinter();
    }

    public Bitmap addPaddingLeftForBitmap(Bitmap bitmap, int paddingLeft) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + paddingLeft, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, paddingLeft, 0, null);
        return result;
    }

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

    public void printOrder(PrintStructure printStructure,
                                   List<PrintSetting> printSettings,
                                   Bitmap tiffintomLogo,
                                   Bitmap regularlyLogo,
                                   OrderDetail orderDetailModel,
                                   boolean isKichen,
                                   MyPreferences myPreferences,
                                   boolean isJustEat,
                                   String onlineOrderPrintCount,
                                   String printerIp, Callable<Void> callableMethod) {
        int orderType = 0;
        if (!Validators.isNullOrEmpty(orderDetailModel.order_type))
            orderType = orderDetailModel.order_type.equalsIgnoreCase("delivery") ? 1 : orderDetailModel.order_type.equalsIgnoreCase("pickup") ? 2 : -1;
        formatter.applyPattern("0.00");
        try {
            if (!isJustEat) {
                if (tiffintomLogo != null) {
                    LogUtils.e("PRINT::", "Mealbox Logo printing");
                    zonerich.Prn_SetAlignment(1);
                    zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
                    zonerich.Prn_PrintText("\n", 0, 0, 0);

                } else {
                    LogUtils.e("PRINT::", "Mealbox Logo null");

                }
            } else {
                if (regularlyLogo != null) {
                    LogUtils.e("PRINT::", "Mealbox Logo printing");
                    zonerich.Prn_SetAlignment(1);
                    zonerich.Prn_PrintBitmap(regularlyLogo, 0);
                    zonerich.Prn_PrintText("\n", 0, 0, 0);
                } else {
                    LogUtils.e("PRINT::", "Mealbox Logo null");

                }
            }
            if (printStructure.online_title.visibility) {

                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_title.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_title.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_title.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (!CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy").equalsIgnoreCase(CommonFunctions.formatUnknownDateTime(orderDetailModel.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy")))
                    zonerich.Prn_PrintText("This order is not for today\n", align, style,size);


            }
            if (printStructure.online_site.visibility) {

                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_site.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_site.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_site.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.user != null && orderDetailModel.user.role_id == Constants.GO_GRUBZ_ROLE_ID)
                    zonerich.Prn_PrintText("dishgo.example sent you order\n", align, style,size);
                else
                    zonerich.Prn_PrintText("mealbox.example sent you order\n", align, style,size);


            }
            if (printStructure.online_order_type.visibility) {

                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_order_type.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_order_type.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_order_type.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText(CommonFunctions.getOnlineOrderType(orderType) + "\n", align, style,size);
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }
            if (printStructure.online_order_no.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_order_no.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_order_no.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_order_no.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("ORDER NO:" + orderDetailModel.order_number + "\n", align, style,size);
            }
            if (printStructure.online_order_date.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_order_date.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_order_date.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_order_date.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }

                if (orderType > 0) {
                    if (!orderDetailModel.assoonas.equalsIgnoreCase("now"))
                        zonerich.Prn_PrintText(orderDetailModel.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetailModel.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy") + "\n", align, style, size);
                    else
                        zonerich.Prn_PrintText("ASAP\n", align, style, size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 1, 0, 0);


                }
            }
            if (printStructure.online_items.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_items.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_items.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_items.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                String kitchenBlockId = null;
                boolean isLastBlockPrint = false;
                int i = 0;
                for (OrderProductDetail orderFoodModel :
                        orderDetailModel.cart_view) {
                    i++;
                    int j = i;
                    if (kitchenBlockId == null)
                        kitchenBlockId = orderFoodModel.print_block_id;
                    if (kitchenBlockId != null && (orderFoodModel.print_block_id != null && !Objects.equals(kitchenBlockId, orderFoodModel.print_block_id))) {
                        kitchenBlockId = orderFoodModel.print_block_id;
                        if ((orderDetailModel.cart_view.size() - 1) == j)
                            isLastBlockPrint = true;
                        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);


                    }

                    String menuName = orderFoodModel.menu_name;
                    if (isKichen && !Validators.isNullOrEmpty(orderFoodModel.short_name))
                        menuName = orderFoodModel.short_name;
                    String quantity = String.valueOf(orderFoodModel.quantity);
                    String price = "";
                    if (!isKichen) {
                        price = formatter.format(orderFoodModel.total_price);
                    }
                    if (!isKichen) {
                        menuName = getProductNameWithPad(menuName, price, 35);
                    }
                    if (quantity.length() <= 1) {
                        quantity = " " + quantity + " ";
                    } else if (quantity.length() <= 2) {
                        quantity = quantity + " ";
                    } else if (quantity.length() <= 3) {
                        quantity = quantity + " ";
                    } else if (quantity.length() <= 4) {
                        quantity = "" + quantity;
                    }
                    String quantiyAndName = quantity + menuName + "\n";
                    if (!isKichen)
                        zonerich.Prn_PrintText(quantiyAndName, align, style, size);
                    else
                        zonerich.Prn_PrintText(quantiyAndName, align, style, size);


                    if (!Validators.isNullOrEmpty(orderFoodModel.subaddons_name)) {
                        try {
                            String addons[] = orderFoodModel.subaddons_name.split(",");
                            for (String addon : addons) {
                                if (!isKichen) {
                                    String subaddon = getSubaddonWithPad(addon, 35);
                                    zonerich.Prn_PrintText(subaddon, align, style, size);
                                } else {
                                    String subaddon = getSubaddonWithPad(addon, 20);
                                    zonerich.Prn_PrintText(subaddon, align, style, size);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Addon_Error", e.getMessage());
                        }
                    }

                }
                if (!isLastBlockPrint)
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }
            if (printStructure.online_sub_total.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_sub_total.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_sub_total.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_sub_total.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText(padRightSpaces("SubTotal:", 20) + MyApp.df.format(orderDetailModel.order_sub_total) + "\n", align,style ,size);

            }
            if (printStructure.online_delivery_charge.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_delivery_charge.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_delivery_charge.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_delivery_charge.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.delivery_charge > 0)
                    zonerich.Prn_PrintText(padRightSpaces("Delivery Charge:", 20) + MyApp.df.format(orderDetailModel.delivery_charge) + "\n", align,  style,size);

            }
            if (printStructure.online_service_charge.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_service_charge.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_service_charge.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_service_charge.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.service_charge > 0 && !"no".equalsIgnoreCase(orderDetailModel.service_charge_status))
                    zonerich.Prn_PrintText(padRightSpaces("Service Charge:", 20) + MyApp.df.format(orderDetailModel.service_charge) + "\n", align,  style,size);

            }
            if (printStructure.online_driver_tip.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_driver_tip.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_driver_tip.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_driver_tip.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.driver_tip > 0)
                    zonerich.Prn_PrintText(padRightSpaces("Driver Tip:", 20) + MyApp.df.format(orderDetailModel.driver_tip) + "\n", align,  style,size);

            }
            if (printStructure.online_loyalty.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_loyalty.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_loyalty.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_loyalty.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.reward_offer > 0)
                    zonerich.Prn_PrintText(padRightSpaces("Loyalty Point Discount:", 20) + MyApp.df.format(orderDetailModel.reward_offer) + "\n", align,  style,size);

            }
            if (printStructure.online_offer.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_offer.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_offer.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_offer.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.offer_amount > 0)
                    zonerich.Prn_PrintText(padRightSpaces("Offer:", 20) + MyApp.df.format(orderDetailModel.offer_amount) + "\n", align,  style,size);

            }
            if (printStructure.online_grand_total.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_grand_total.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_grand_total.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_grand_total.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.surcharges != null && !orderDetailModel.surcharges.isEmpty()) {
                    for (SurChargesModel surChargesModel :
                            orderDetailModel.surcharges) {
                        if (surChargesModel.surcharge_amount > 0) {
                            zonerich.Prn_PrintText(surChargesModel.surcharge_name + ": " + MyApp.df.format(surChargesModel.surcharge_amount) + "\n", align, 0,size);
                        }
                    }}
                    zonerich.Prn_PrintText("Total: " + MyApp.df.format(orderDetailModel.order_grand_total) + "\n", align,style,size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }
            if (printStructure.online_comment.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_comment.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_comment.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_comment.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (!Validators.isNullOrEmpty(orderDetailModel.order_description)) {
                    zonerich.Prn_PrintText("Comments: " + orderDetailModel.order_description + "\n", align, style,size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                }
            }
            if (printStructure.online_delivery_instruction.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_delivery_instruction.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_delivery_instruction.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_delivery_instruction.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (!Validators.isNullOrEmpty(orderDetailModel.delivery_instruction)) {
                    zonerich.Prn_PrintText("Delivery Instructions: " + orderDetailModel.delivery_instruction + "\n", align,  style,size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                }
            }
            if (printStructure.online_customer_details.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_customer_details.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_customer_details.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_customer_details.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("Cust Name:" + orderDetailModel.customer_name + "\n", align, style,size);
                if (!Validators.isNullOrEmpty(orderDetailModel.customer_phone)) {
                    zonerich.Prn_PrintText("Cust No:" + orderDetailModel.customer_phone + "\n", align, style,size);
                }
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }
            if (printStructure.online_delivery_address.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_delivery_address.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_delivery_address.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_delivery_address.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderType == 1) {

                    String finalAddress = orderDetailModel.address + "\n";
                    String addresses[] = finalAddress.split("[\\\\s,]+");
                    zonerich.Prn_PrintText("Del. address:" + finalAddress + "\n", align, style,size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                }
            }
            if (printStructure.online_requested_for.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_requested_for.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_requested_for.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_requested_for.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderType >= 0) {
                    zonerich.Prn_PrintText("Requested for:\n", align, style,size);
                    if (orderDetailModel.assoonas.equalsIgnoreCase("now")) {
                        zonerich.Prn_PrintText("ASAP\n", align, style,size);
                        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                    } else {
                        zonerich.Prn_PrintText(orderDetailModel.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetailModel.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy") + "\n", align, style,size);
                        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                    }
                    if (orderDetailModel.status.equalsIgnoreCase("accepted") && !Validators.isNullOrEmpty(orderDetailModel.preparation)) {
                        zonerich.Prn_PrintText("Confirmed for:\n", align, style,size);
                        zonerich.Prn_PrintText(orderDetailModel.preparation + "\n", align, style,size);
                        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                    }

                }
            }
            if (printStructure.online_payment_status.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_payment_status.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_payment_status.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_payment_status.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("Order " + (orderDetailModel.payment_status.equalsIgnoreCase("np") ? "Unpaid" : "Paid") + "\n", align, style,size);
            }
            if (printStructure.online_payment_method.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_payment_method.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_payment_method.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_payment_method.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                String paymentMethod = "";

                paymentMethod = orderDetailModel.payment_method.equalsIgnoreCase("stripe") ? "ONLINE" : "";
                paymentMethod = orderDetailModel.payment_method.equalsIgnoreCase("cod") ? "COD" : paymentMethod;
                paymentMethod = orderDetailModel.payment_method.equalsIgnoreCase("wallet") || orderDetailModel.payment_method.equalsIgnoreCase("credit") ? "WALLET" : paymentMethod;
                paymentMethod = orderDetailModel.payment_method.equalsIgnoreCase("paypal") ? "PAYPAL" : paymentMethod;
                zonerich.Prn_PrintText("Payment Type:  " + paymentMethod + "\n", align, style,size);
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }
            if (printStructure.online_receipt_time.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_receipt_time.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_receipt_time.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_receipt_time.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("Receipt Time:\n", align,  style,size);
                zonerich.Prn_PrintText(CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a") + "\n", align, style,size);

            }
            if (printStructure.online_order_status.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_order_status.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_order_status.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_order_status.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("Order status: " + (orderDetailModel.status) + "\n", align,  style,size);
            }
            if (printStructure.online_restaurant_address.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_restaurant_address.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_restaurant_address.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_restaurant_address.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText(MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.name + ", " + MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.address + "\n", align,  style,size);
            }
            if (printStructure.online_failed_reason.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_failed_reason.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_failed_reason.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_failed_reason.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.status.equalsIgnoreCase("failed"))
                    zonerich.Prn_PrintText("Reason: " + orderDetailModel.failed_reason + "\n", align,  style,size);
            }
            if (printStructure.online_footer.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_footer.style) {
                    case "default":
                        style = 0;
                        break;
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
                switch (printStructure.online_footer.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_footer.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("Thanks!\n", align, style,size);
            }

            zonerich.Prn_PrintText("\n", 1, 0, 0);


            zonerich.Prn_LineFeed(3);

            setPrint(myPreferences, true);

            zonerich.Prn_CutPaper();

            zonerich.Prn_Disconnect();

            if (isKichen) {
                Log.e("onlineOrderPrintCount", "onlineOrderPrintCount " + onlineOrderPrintCount);
                if (!Validators.isNullOrEmpty(onlineOrderPrintCount) && Integer.parseInt(onlineOrderPrintCount) > 1) {
                    CommonFunctions.functionThatDelay(400);
                    connectPrinter(printerIp);
                    CommonFunctions.functionThatDelay(400);
                    printOrder(printStructure, printSettings, tiffintomLogo, regularlyLogo, orderDetailModel, isKichen,
                            myPreferences, isJustEat, String.valueOf(Integer.parseInt(onlineOrderPrintCount) - 1), printerIp, callableMethod);
                } else callableMethod.call();

            } else {
                callableMethod.call();
            }
            SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
            sendOrderWifiModel.setOrderDetailModel(orderDetailModel);
            sendOrderWifiModel.setPrintSettings(printSettings);
            sendOrderWifiModel.setKitchen(isKichen);
            sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDER);

            if (isKichen) {

                sendOrderToWifi(sendOrderWifiModel);

            }

        } catch (Exception e) {
            try {
                if (isKichen) {
                    Log.e("onlineOrderPrintCount", "onlineOrderPrintCount " + onlineOrderPrintCount);
                    if (!Validators.isNullOrEmpty(onlineOrderPrintCount) && Integer.parseInt(onlineOrderPrintCount) > 1) {
                        zonerich.Prn_Disconnect();
                        CommonFunctions.functionThatDelay(400);
                        connectPrinter(printerIp);
                        CommonFunctions.functionThatDelay(400);
                        printOrder(printStructure, printSettings, tiffintomLogo, regularlyLogo, orderDetailModel, isKichen,
                                myPreferences, isJustEat, String.valueOf(Integer.parseInt(onlineOrderPrintCount) - 1), printerIp, callableMethod);
                    } else {
                        zonerich.Prn_Disconnect();
                        callableMethod.call();
                    }
                    Log.e("onlineOrderPrintCount", "onlineOrderPrintCountisNullOrEmpty " + (!Validators.isNullOrEmpty(onlineOrderPrintCount) && Integer.parseInt(onlineOrderPrintCount) > 0));

                } else {
                    callableMethod.call();
                    zonerich.Prn_Disconnect();
                }

            } catch (Exception ee) {
                ee.printStackTrace();
            }
            SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
            sendOrderWifiModel.setOrderDetailModel(orderDetailModel);
            sendOrderWifiModel.setPrintSettings(printSettings);
            sendOrderWifiModel.setKitchen(isKichen);
            sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDER);

            if (isKichen) {

                sendOrderToWifi(sendOrderWifiModel);

            }
            System.out.println(e);
        }
    }

    /*
     * Prints orders on a Zone Rich thermal printer.
     */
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
                                zonerich.Prn_PrintText(orderTypeHeading.toUpperCase() + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
                                if (separator) {
                                    printSeparator();
                                }
                            }
                        }
                        break;

                    case "header_customer_name":
                        if (kitchenCopy) {
                            zonerich.Prn_PrintText(orderDetail.customer_name + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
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
                                zonerich.Prn_PrintText(orderTypeHeading.toUpperCase() + "\n", alignmentPrm, stylePram, fontSize | SText_FontHeight);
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

    private void printBlockText(OrderItem productDetail, boolean isBlockid) {
        if (!Validators.isNullOrEmpty(productDetail.block_name) && isBlockid) {
            zonerich.Prn_PrintText(MyApp.getInstance().getBlockText(34, productDetail.block_name) + "\n", 1, 2, 0);
        } else {
            zonerich.Prn_PrintText("----------------------------------" + "\n", 1, 0, 0);
        }
    }

    // Wraps the product name over lines of the printer width, putting the price at the end of the first line.
    private String calculateNumberOfLines(String name, String price,int size,String tb) {
        String[] splitData = name.split(" ");
        String finalPrice = "  "+price.trim();
        int spaceMaxCount = 0;
        int itemLength = 48;
        if(size == 0){
            itemLength = 48;
        } else {
            itemLength = 24;
        }
        String star_string = tb;
        int linecount = 1;
        for (String string : splitData) {
            spaceMaxCount = spaceMaxCount + 1;
            Log.e("finalPrice", "finalPrice " + finalPrice + "string to apend " + string.length());
            if (star_string.length() < (linecount * itemLength)) {
                String string_to_apend = star_string + " " + string + finalPrice;
                if (string_to_apend.length() > (linecount * itemLength)) {
                    int i = (linecount * itemLength) - star_string.length();
                    int count = 0;
                    if (linecount == 1) {

                        count = i - finalPrice.length();
                        for (int j = 0; j < count; j++) {
                            star_string = star_string + " ";
                        }
                        star_string = star_string + finalPrice;

                    } else {
                        for (int j = 0; j < i; j++) {
                            star_string = star_string + " ";
                        }
                    }
                    linecount++;
                    star_string = star_string + "\n";
                    for (int j =0;j<tb.length();j++) {
                        star_string = star_string + " ";
                    }
                }
            }
            else {
                linecount++;
                star_string = star_string + "\n";
                for (int j =0;j<tb.length();j++) {
                    star_string = star_string + " ";
                }
            }
            star_string = star_string+" "+string;

            if (splitData.length == spaceMaxCount && linecount==1) {
                if (star_string.length() < (linecount * itemLength) && linecount==1) {
                    int i = (linecount * itemLength) - star_string.length();
                    int count = i - finalPrice.length();
                    for (int j = 0; j < count; j++) {
                        star_string = star_string + " ";
                    }
                    star_string = star_string + finalPrice;

                }
            }

     }
        return star_string;
    }

    private void sendOrderToWifi(SendOrderWifiModel sendOrderWifiModel) {
        if (MyApp.getInstance().myPreferences.getWifiConnectionId() == null) {
            return;
        }
        "auto".equalsIgnoreCase(MyApp.getInstance().myPreferences.getOrderSyncMode());
    }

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
                if ("2".equalsIgnoreCase(orderDetail.order_type_id) && !Validators.isNullOrEmpty(orderDetail.customer_name)) {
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
                if ("2".equalsIgnoreCase(orderDetail.order_type_id) && !Validators.isNullOrEmpty(orderDetail.customer_name)) {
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

    // Formats addresses and prints reservation lists, single reservations and vouchers
    // to a ZoneRich thermal printer.
    private String formatAddress(Order orderDetail) {
        String strAddress = "";

        if (orderDetail.customer != null) {
            if (Validators.isNullOrEmpty(orderDetail.customer.house_no)) {
                strAddress = orderDetail.customer.street + "\n";
            } else {
                strAddress = orderDetail.customer.house_no + " " + orderDetail.customer.street + "\n";
            }
            if (Validators.isNullOrEmpty(orderDetail.customer.city)) {
                // Do Nothing
            } else {
                strAddress += orderDetail.customer.city;
                if (Validators.isNullOrEmpty(orderDetail.customer.postcode)) {
                    // Do Nothing
                } else {
                    strAddress += " " + orderDetail.customer.postcode;
                }
            }
        }
        return strAddress;
    }

    private String formatAddress(Order orderDetail, int size) {
        int charLimit = 0;
        if (size == 0) {
            charLimit = 48;
        } else {
            charLimit = 24;
        }
        String strAddress = "Address : ";
        int iLine = 1;
        if (Validators.isNullOrEmpty(orderDetail.customer.house_no)) {
            // Do Nothing
        } else {
            if (("Address :  " + orderDetail.customer.house_no + ",").length() > charLimit) {
                int spaceCount = charLimit - 10;
                for (int i = 0; i < spaceCount; i++) {
                    strAddress = strAddress + " ";
                }
                strAddress = strAddress + "\n";
                iLine = 2;
            } else {
                iLine = 1;
            }
            strAddress = strAddress + orderDetail.customer.house_no + ", ";
        }

        if (Validators.isNullOrEmpty(orderDetail.customer.street)) {
            // Do Nothing
        } else {
            String[] arrStreet = orderDetail.customer.street.split(" ");

            int iCount = 0;
            for (String str : arrStreet) {
                iCount++;
                int totalStreetLength = (strAddress + " " + str).length();
                int numberOfSpacesRequired = (charLimit * iLine) - strAddress.length();
                if (totalStreetLength > (charLimit * iLine)) {
                    for (int i = 0; i < numberOfSpacesRequired; i++) {
                        strAddress = strAddress + " ";
                    }
                    iLine++;
                    strAddress = strAddress + "\n";
                }

                if (arrStreet.length == iCount) {
                    strAddress = strAddress + str + ", ";
                } else {
                    strAddress = strAddress + str;
                }
            }
        }

        if (Validators.isNullOrEmpty(orderDetail.customer.city)) {
            // Do Nothing
        } else {
            int totalCityLength = (strAddress + " " + orderDetail.customer.city + ", ").length();
            int numberOfSpacesRequired = (charLimit * iLine) - strAddress.length();
            if (totalCityLength > (charLimit * iLine)) {
                for (int i = 0; i < numberOfSpacesRequired; i++) {
                    strAddress = strAddress + " ";
                }
                iLine++;
                strAddress = strAddress + "\n";
            }
            strAddress = strAddress + orderDetail.customer.city + ", ";
        }

        if (Validators.isNullOrEmpty(orderDetail.customer.state)) {
            // Do Nothing
        } else {
            int totalStateLength = (strAddress + " " + orderDetail.customer.state + ", ").length();
            int numberOfSpacesRequired = (charLimit * iLine) - strAddress.length();
            if (totalStateLength > (charLimit * iLine)) {
                for (int i = 0; i < numberOfSpacesRequired; i++) {
                    strAddress = strAddress + " ";
                }
                iLine++;
                strAddress = strAddress + "\n";
            }
            strAddress = strAddress + orderDetail.customer.state + ", ";
        }

        if (Validators.isNullOrEmpty(orderDetail.customer.postcode)) {
            // Do Nothing
        } else {
            int totalPostcodeLength = (strAddress + " " + orderDetail.customer.postcode + ", ").length();
            int numberOfSpacesRequired = (charLimit * iLine) - strAddress.length();
            if (totalPostcodeLength > (charLimit * iLine)) {
                for (int i = 0; i < numberOfSpacesRequired; i++) {
                    strAddress = strAddress + " ";
                }
                strAddress = strAddress + "\n";
            }

            strAddress = strAddress + orderDetail.customer.postcode;
        }

        return strAddress;
    }

    public void printReservationList(Bitmap tiffintomLogo, String stickyFont, String ticket_header, int header_position, ArrayList<Object> allReservations, String receiptFooterA, String receiptFooterB, String fromdate, String todate, MyPreferences myPreferences) {
        try {
            if (tiffintomLogo != null) {
                zonerich.Prn_SetAlignment(1);
                zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
                zonerich.Prn_PrintText("\n", 0, 0, 0);
            }

            if (header_position < 2) {
                zonerich.Prn_PrintText(ticket_header + "\n", header_position, 2, 0);
            } else {
                String[] arrHeader = ticket_header.split("\n");
                for (String str : arrHeader) {
                    zonerich.Prn_PrintText(padLeftSpace(str, 35) + "\n", 0, 2, 0);
                }
            }

            if (Validators.isNullOrEmpty(stickyFont)) {
                // Do Nothing
            } else {
                zonerich.Prn_PrintText(stickyFont + "\n" + "\n", 1, 0, 34);
            }

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            String strDateFilter = "";
            if (fromdate != null) {
                if (fromdate.equalsIgnoreCase("0") && todate.equalsIgnoreCase("0")) {
                    strDateFilter = "Show All";
                } else {
                    strDateFilter = fromdate + " - " + todate;
                }
            } else {
                strDateFilter = "All";
            }

            zonerich.Prn_PrintText(strDateFilter + "\n",0, 0, 0);

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            for (Object object:allReservations){

                    StringBuilder report = new StringBuilder();
                    if (object instanceof Reservation) {
                            report = new StringBuilder();

                        Reservation reservation = (Reservation) object;

                        report.append(padRightSpaces("Name: " + reservation.customer_name, 30));
                        report.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));

                        if (Validators.isNullOrEmpty(reservation.telephone)) {
                            if(reservation.reservation_date_time.toLowerCase().contains("z")){
                                report.append("\n");
                                report.append(padRightSpaces("", 20));
                                report.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                            }else{
                                report.append("\n");
                                report.append(padRightSpaces("", 20));
                                report.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a"));

                            }

                        } else {

                            if(reservation.reservation_date_time.toLowerCase().contains("z")){
                                report.append("\n");
                                report.append(padRightSpaces("Number: " + reservation.telephone, 30));
                                report.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                            }else {
                                report.append("\n");
                                report.append(padRightSpaces("Number: " + reservation.telephone, 30));
                                report.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
                            }
                        }
                        if (!Validators.isNullOrEmpty(reservation.table_number)) {
                            report.append("\n");
                            report.append("Table: ");
                            report.append(reservation.table_number);
                        }
                        report.append("\n");
                        report.append(padRightSpaces("Dinner: " + reservation.diners, 30));

                        report.append("Status: ");

                        report.append(reservation.reservation_status);


                        if (!Validators.isNullOrEmpty(reservation.special_instruction)) {
                            report.append("\n");
                            report.append("Special Instruction: ");
                            report.append(reservation.special_instruction);
                        }
                    }
                    if (object instanceof OnlineReservation) {
                        report = new StringBuilder();

                        OnlineReservation reservation = (OnlineReservation) object;

                        report.append(padRightSpaces("Name: " + reservation.customer_name, 30));
                        report.append(CommonFunctions.formatUnknownDateTime(reservation.booking_date, "yyyy-MM-dd", "dd/MM/yyyy"));


                        if (Validators.isNullOrEmpty(reservation.booking_phone)) {

                            report.append("\n");
                            report.append(padRightSpaces("", 30));
                            report.append(reservation.booking_time);
                            report.append("\n");
                        } else {
                            report.append("\n");
                            report.append(padRightSpaces("Number: " + reservation.booking_phone, 30));
                            report.append(reservation.booking_time);
                        }

                        report.append("\n");
                        report.append(padRightSpaces("Dinner: " + reservation.guest_count, 30));

                        report.append("Status: ");
                        report.append(reservation.status);

                        if(reservation.status.equalsIgnoreCase("cancel") && !Validators.isNullOrEmpty(reservation.cancel_reason)) {
                            report.append("\n");
                            report.append("Reason: ");
                            report.append(reservation.cancel_reason);
                        }

                        if (!Validators.isNullOrEmpty(reservation.booking_instruction) && !reservation.status.equalsIgnoreCase("cancel")) {
                            report.append("\n");
                            report.append("Booking Instruction: ");
                            report.append(reservation.booking_instruction);
                        }
                    }

                    if(report.toString().length() > 0) {
                        zonerich.Prn_PrintText(report.toString() + "\n", 0, 0, 0);
                        zonerich.Prn_PrintText("----------------------------\n", 1, 0, 0);
                    }
                }

            zonerich.Prn_PrintText(receiptFooterA + "\n", 1, 0, 0);
            zonerich.Prn_PrintText(receiptFooterB + "\n", 1, 0, 0);

            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_LineFeed(3);
            myPreferences.saveIsPrintBill(true);
            zonerich.Prn_CutPaper();
            zonerich.Prn_Disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printReservation(Bitmap tiffintomLogo, String stickyFont, String ticket_header, int header_position, Reservation reservation, String receiptFooterA, String receiptFooterB, MyPreferences myPreferences) {

        try {

            if (tiffintomLogo != null) {
                zonerich.Prn_SetAlignment(1);
                zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
                zonerich.Prn_PrintText("\n", 0, 0, 0);
            }

            if (header_position < 2) {
                zonerich.Prn_PrintText(ticket_header + "\n", header_position, 2, 0);
            } else {
                String[] arrHeader = ticket_header.split("\n");
                for (String str : arrHeader) {
                    zonerich.Prn_PrintText(padLeftSpace(str, 35) + "\n", 0, 2, 0);
                }
            }

            if (Validators.isNullOrEmpty(stickyFont)) {
                // Do Nothing
            } else {
                zonerich.Prn_PrintText(stickyFont + "\n" + "\n", 1, 0, 34);
            }

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);


            zonerich.Prn_PrintText("Customer Name: " + reservation.customer_name + "\n", 0, 0, 0);

            if (!Validators.isNullOrEmpty(reservation.telephone)) {
                zonerich.Prn_PrintText("Customer Number: " + reservation.telephone + "\n", 0, 0, 0);
            }

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            if (!Validators.isNullOrEmpty(reservation.reservation_date_time)) {

                if (reservation.reservation_date_time.toLowerCase().contains("z")) {
                    zonerich.Prn_PrintText("Reservation Date : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd/MM/yyyy") + "\n", 0, 0, 0);
                    zonerich.Prn_PrintText("Reservation Time : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a") + "\n", 0, 0, 0);
                } else {
                    zonerich.Prn_PrintText("Reservation Date : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy") + "\n", 0, 0, 0);
                    zonerich.Prn_PrintText("Reservation Time : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a") + "\n", 0, 0, 0);
                }
            }
            zonerich.Prn_PrintText("Diners     : " + reservation.diners + "\n", 0, 0, 0);

            if(!reservation.online_reservation){
            if (!Validators.isNullOrEmpty(reservation.deposit_type)) {
                zonerich.Prn_PrintText("Deposit Type     : " + reservation.deposit_type + "\n", 0, 0, 0);
            }

            zonerich.Prn_PrintText("Deposit Amount   : " + reservation.deposit_amount + "\n", 0, 0, 0);
            }else { // Online Reservation
                if(!Validators.isNullOrEmpty(reservation.booking_amount) && Float.parseFloat(reservation.booking_amount)>0){
                    zonerich.Prn_PrintText("Deposit Amount   : " + reservation.booking_amount +  " GBP" + "\n", 0, 2, 0);

                }
            }

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            if (!Validators.isNullOrEmpty(reservation.special_instruction)) {
                zonerich.Prn_PrintText("Special Instructions : \n" + reservation.special_instruction + "\n", 0, 0, 0);
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
            }

            zonerich.Prn_PrintText(receiptFooterA + "\n", 1, 0, 0);
            zonerich.Prn_PrintText(receiptFooterB + "\n", 1, 0, 0);

            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_LineFeed(3);
            myPreferences.saveIsPrintBill(true);
            zonerich.Prn_CutPaper();
            zonerich.Prn_Disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printVoucher(Bitmap tiffintomLogo, String stickyFont, String ticket_header, int header_position, Voucher voucher, String receiptFooterA, String receiptFooterB, MyPreferences myPreferences) {
        try {

            if (tiffintomLogo != null) {
                zonerich.Prn_SetAlignment(1);
                zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
                zonerich.Prn_PrintText("\n", 0, 0, 0);
            }

            if (header_position < 2) {
                zonerich.Prn_PrintText(ticket_header + "\n", header_position, 2, 0);
            } else {
                String[] arrHeader = ticket_header.split("\n");
                for (String str : arrHeader) {
                    zonerich.Prn_PrintText(padLeftSpace(str, 35) + "\n", 0, 2, 0);
                }
            }

            if (Validators.isNullOrEmpty(stickyFont)) {
                // Do Nothing
            } else {
                zonerich.Prn_PrintText(stickyFont + "\n" + "\n", 1, 0, 34);
            }

            zonerich.Prn_PrintText(voucher.voucher_code + "\n", 1, 0, 17);
            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            zonerich.Prn_PrintText(MyApp.df.format(voucher.voucher_amount) + " GBP" + "\n", 1, 0, 34);
            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);


            StringBuilder voucherNotes = new StringBuilder();
            voucherNotes.append("Name: ");
            voucherNotes.append(voucher.customer_name);
            voucherNotes.append("\n");
            voucherNotes.append("VALIDITY \n");
            voucherNotes.append("VALID FROM : ");
            voucherNotes.append(CommonFunctions.formatUnknownDateTime(voucher.start_date, Constants.PHP_DATE_TIME_FORMAT, "dd/MM/yyyy"));
            voucherNotes.append("\n");
            if (Validators.isNullOrEmpty(voucher.end_date) || voucher.end_date.contains("203")) {
                voucherNotes.append("VALID Till : No Expiry");
                voucherNotes.append("\n");
            } else {
                voucherNotes.append("VALID Till : ");
                voucherNotes.append(CommonFunctions.formatUnknownDateTime(voucher.end_date, Constants.PHP_DATE_TIME_FORMAT, "dd/MM/yyyy"));
                voucherNotes.append("\n");
            }

            if (!Validators.isNullOrEmpty(voucher.week_day)) {
                String arrWeekDay[] = voucher.week_day.split(",");
                StringBuilder StrWeekDay = new StringBuilder();

                for (String str : arrWeekDay) {
                    if (Validators.isNullOrEmpty(str)) { // Do Nothing
                    } else {
                        if (str.equalsIgnoreCase("1")) {
                            StrWeekDay.append("Monday");
                        }
                        if (str.equalsIgnoreCase("2")) {
                            StrWeekDay.append("Tuesday");
                        }
                        if (str.equalsIgnoreCase("3")) {
                            StrWeekDay.append("Wednesday");
                        }
                        if (str.equalsIgnoreCase("4")) {
                            StrWeekDay.append("Thursday");
                        }
                        if (str.equalsIgnoreCase("5")) {
                            StrWeekDay.append("Friday");
                        }
                        if (str.equalsIgnoreCase("6")) {
                            StrWeekDay.append("Saturday");
                        }
                        if (str.equalsIgnoreCase("0")) {
                            StrWeekDay.append("Sunday");
                        }
                        if (StrWeekDay.length() > 0) {
                            StrWeekDay.append(", ");
                        }
                    }
                }
                voucherNotes.append("Not Valid on: ").append(StrWeekDay.toString()).append("\n");
            }
            if (!Validators.isNullOrEmpty(voucher.order_type_id)) {
                String arrOrderType[] = voucher.order_type_id.split(",");
                StringBuilder StrOrderType = new StringBuilder();
                for (String str : arrOrderType) {
                    if (Validators.isNullOrEmpty(str)) {
                        // Do Nothing
                    } else {
                        if (str.equalsIgnoreCase("1")) {
                            StrOrderType.append("Dine In");
                        }
                        if (str.equalsIgnoreCase("2")) {
                            StrOrderType.append("Collection");
                        }
                        if (str.equalsIgnoreCase("3")) {
                            StrOrderType.append("Delivery");
                        }
                        if (str.equalsIgnoreCase("4")) {
                            StrOrderType.append("Bar");
                        }
                        if (str.equalsIgnoreCase("5")) {
                            StrOrderType.append("Waiting");
                        }
                        if (str.equalsIgnoreCase("6")) {
                            StrOrderType.append("Web Order");
                        }
                        if (StrOrderType.length() > 0) {
                            StrOrderType.append(", ");
                        }
                    }
                }

                voucherNotes.append("Not Valid on: ").append(StrOrderType.toString()).append("\n");

            }

            zonerich.Prn_PrintText(voucherNotes.toString(), 0, 0, 0);

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
            zonerich.Prn_PrintText(receiptFooterA + "\n", 1, 0, 0);
            zonerich.Prn_PrintText(receiptFooterB + "\n", 1, 0, 0);

            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_LineFeed(3);
            myPreferences.saveIsPrintBill(true);
            zonerich.Prn_CutPaper();
            zonerich.Prn_Disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getProductNameWithPad(String productName, String price, int charactersInLine){

        String output = "";
        // indicates whether the price has already been appended after the first full line
        boolean isPriceAddedByDefault = false;
        if (productName.length()>charactersInLine) {
            // text longer than a line is split into parts of at most charactersInLine characters
            List<String> productNames = getParts(productName, charactersInLine);
            StringBuilder productNameStringBuilder = new StringBuilder();
            for (String name : productNames){
                // a full-length part is written as is, the first one followed by the price
                if (name.length()>=charactersInLine) {
                    productNameStringBuilder.append(name);
                    // if price has been added in last line then no need to add
                    if (!isPriceAddedByDefault){
                        productNameStringBuilder.append(" ").append(price);
                        isPriceAddedByDefault = true;
                    }
                    productNameStringBuilder.append("\n");
                } else { // a shorter remainder is indented and padded to the line width
                    productNameStringBuilder.append("   ").append(padRightSpaces(name,charactersInLine));
                }
            }
            output = productNameStringBuilder.toString();
        } else {
            // if text fits in one line then
            // add pad and then price
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(padRightSpaces(productName,charactersInLine));
            stringBuilder.append(" ").append(price);
            output = stringBuilder.toString();
        }
      return output;
    }

    private String getSubaddonWithPad(String fullstring, int charatersInLine){

        String output = "";
        if (fullstring.contains(":")){
            // when the text has a value after ":" only that value is printed, prefixed with " -"
            String[] productSplitName = fullstring.split(":");
            String finalName;
            if (productSplitName.length > 1) {
                finalName = " -"+ productSplitName[1];
                productSplitName[1]= finalName;
            } else {
                finalName = (productSplitName.length>0)?productSplitName[0] :"";
            }
            if (finalName.length()>charatersInLine) {
                List<String> productNames = getParts(String.valueOf(finalName), charatersInLine);
                StringBuilder productNameStringBuilder = new StringBuilder();
                for (String name : productNames){
                    // a full-length part is written trimmed and indented
                    if (name.length()>=charatersInLine) {
                        productNameStringBuilder.append("   ").append(name.trim());
                        productNameStringBuilder.append("\n");
                    } else { // a shorter remainder is also padded to the line width
                        productNameStringBuilder.append("   ").append(padRightSpaces(name.trim(),charatersInLine));
                        productNameStringBuilder.append("\n");
                    }
                }
                output = productNameStringBuilder.toString();
            } else {
                // if text fits in one line then
                // indent and pad it
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("   ").append(padRightSpaces(finalName.trim(),charatersInLine));
                stringBuilder.append("\n");
                output = stringBuilder.toString();
            }
        } else if (fullstring.length()>charatersInLine) {
            List<String> productNames = getParts(fullstring, charatersInLine);
            StringBuilder productNameStringBuilder = new StringBuilder();
            for (String name : productNames){
                // a full-length part is written trimmed and indented
                if (name.length()>=charatersInLine) {
                    productNameStringBuilder.append("   ").append(name.trim());
                    productNameStringBuilder.append("\n");
                } else { // a shorter remainder is also padded to the line width
                    productNameStringBuilder.append("   ").append(padRightSpaces(name.trim(),charatersInLine));
                    productNameStringBuilder.append("\n");
                }
            }
            output = productNameStringBuilder.toString();
        } else {
            // if text fits in one line then
            // indent and pad it
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("   ").append(padRightSpaces(fullstring.trim(),charatersInLine));
            stringBuilder.append("\n");
            output = stringBuilder.toString();
        }
        return output;
    }



    public String padRightSpaces(String inputString,int length_total) {
        return String.format("%1$-"+length_total+"s", inputString);
    }

    public String padLeftSpace(String inputString,int length_total) {
        return String.format("%1$"+length_total+"s", inputString);
    }

    private List<String> getParts(String string, int partitionSize) {
        List<String> parts = new ArrayList<>();
        int len = string.length();
        for (int i=0; i<len; i+=partitionSize)
        {
            parts.add(string.substring(i, Math.min(len, i + partitionSize)));
        }
        return parts;
    }

    public void printFullReport(Bitmap bitmap,String header,
                                int aligment, String sub_header, String created_at, String userName,
                                ArrayList<Object> content,String footer_a, String footer_b,
                                MyPreferences myPreferences) {

        int CHARACTERS_ON_LINE = 35;

        if(bitmap != null) {
            zonerich.Prn_SetAlignment(1);
            zonerich.Prn_PrintBitmap(bitmap, 0);
            zonerich.Prn_PrintText("\n",0,0,0);
        }

        if( aligment < 2 )
            zonerich.Prn_PrintText(header+"\n",aligment, 2, 0);
        else {

            String[] arr = header.split("\n");

            for(String text: arr) {
                zonerich.Prn_PrintText(padLeftSpace(text,CHARACTERS_ON_LINE)+"\n",0, 2, 0);
            }
        }

        if(!Validators.isNullOrEmpty(sub_header))
            zonerich.Prn_PrintText(sub_header+"\n",1, 2, 17);

        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

        if(!Validators.isNullOrEmpty(created_at)) {
            zonerich.Prn_PrintText(created_at+"\n", 1, 2, 0);
            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
        }

        if(!Validators.isNullOrEmpty(userName)) {
            zonerich.Prn_PrintText("User name: "+userName+"\n", 0, 2, 0);
            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
        }

        for (Object obj:content){
            String reportData = "";
            if (obj instanceof ReportTextModel) {
                ReportTextModel reportTextModel = (ReportTextModel) obj;
                if (!reportTextModel.isHeader) {
                    if (!Validators.isNullOrEmpty(reportTextModel.value)) {
                        if (reportTextModel.value.contains(MyApp.currencySymbol)){
                            String sub_string = reportTextModel.value.replace(MyApp.currencySymbol, "");
                            reportData = getProductNameWithPad(reportTextModel.title, sub_string+" GBP", CHARACTERS_ON_LINE);
                        } else {
                            reportData = getProductNameWithPad(reportTextModel.title, reportTextModel.value, CHARACTERS_ON_LINE);
                        }
                    } else {
                        reportData = getProductNameWithPad(reportTextModel.title, "", CHARACTERS_ON_LINE);
                    }

                } else {
                    reportData = reportTextModel.title;
                }

                if(reportTextModel.isHeader) {
                    zonerich.Prn_PrintText(reportData+"\n", 0, 2 , 0);
                }else {
                    zonerich.Prn_PrintText(reportData+"\n", 0, 0, 0);
                }
            }
            if (obj instanceof SalesReport) {
                SalesReport salesReport = (SalesReport) obj;
                String productName = salesReport.product_name;
                if (Validators.isNullOrEmpty(productName)){
                    productName = salesReport.category_name;
                }
                String productNameWithPad = getProductNameWithPad(productName+ "x(" + salesReport.count + ")", salesReport.total, CHARACTERS_ON_LINE);
                zonerich.Prn_PrintText(productNameWithPad + "\n", 0, 0, 0);
            }
        }

        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

        zonerich.Prn_PrintText(footer_a+"\n", 1, 0, 0);
        zonerich.Prn_PrintText(footer_b+"\n", 1, 0, 0);

        zonerich.Prn_PrintText("\n", 1, 0, 0);
        zonerich.Prn_PrintText("\n", 1, 0, 0);
        zonerich.Prn_PrintText("\n", 1, 0, 0);
        zonerich.Prn_LineFeed(3);

        setPrint(myPreferences,true);
        zonerich.Prn_CutPaper();
        disconnectPrinter();
    }

    public void printFoodHubFullReport(Bitmap bitmap,String header,
                                int aligment, String sub_header, String created_at, String userName,
                                ArrayList<Object> content,String footer_a, String footer_b,
                                MyPreferences myPreferences) {

        int CHARACTERS_ON_LINE = 35;

        if(bitmap != null) {
            zonerich.Prn_SetAlignment(1);
            zonerich.Prn_PrintBitmap(bitmap, 0);
            zonerich.Prn_PrintText("\n",0,0,0);
        }

        if( aligment < 2 )
            zonerich.Prn_PrintText(header+"\n",aligment, 2, 0);
        else {

            String[] arr = header.split("\n");

            for(String text: arr) {
                zonerich.Prn_PrintText(padLeftSpace(text,CHARACTERS_ON_LINE)+"\n",0, 2, 0);
            }
        }

        if(!Validators.isNullOrEmpty(sub_header))
            zonerich.Prn_PrintText(sub_header+"\n",1, 2, 17);

        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

        if(!Validators.isNullOrEmpty(created_at)) {
            zonerich.Prn_PrintText(created_at+"\n", 1, 2, 0);
            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
        }

        if(!Validators.isNullOrEmpty(myPreferences.getRegisteredDevice().name)) {
            zonerich.Prn_PrintText(myPreferences.getRegisteredDevice().name+"\n", 1, 2, 0);
            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
        }

        if(!Validators.isNullOrEmpty(userName)) {
            zonerich.Prn_PrintText("User name: "+userName+"\n", 0, 2, 0);
            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
        }



        zonerich.Prn_PrintText(reportHeader(0)+"\n", 0, 2, 0);

        if (!content.isEmpty() && content.get(0) instanceof ReportTextModel) {
            ReportTextModel topReportTextModel = (ReportTextModel) content.get(0);
            if (!topReportTextModel.isHeader) {
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
            }
        }
        for (Object obj:content){
            String reportData = "";
            if (obj instanceof ReportTextModel) {
                ReportTextModel reportTextModel = (ReportTextModel) obj;
                if (!reportTextModel.isHeader) {
                    if (!Validators.isNullOrEmpty(reportTextModel.value)) {
                        if (reportTextModel.value.contains(MyApp.currencySymbol)){
                            reportData = reportDetail(0,"",reportTextModel.value,reportTextModel.title);
                        } else {
                            reportData = reportDetail(0,reportTextModel.value,"",reportTextModel.title);
                        }
                    } else {
                        if(!Validators.isNullOrEmpty(reportTextModel.totalPrice) || !Validators.isNullOrEmpty(reportTextModel.orderCount)) {
                            reportData = reportDetail(0,reportTextModel.orderCount, reportTextModel.totalPrice, reportTextModel.title);
                        }else {
                            reportData = getProductNameWithPad(reportTextModel.title, "", CHARACTERS_ON_LINE);
                        }
                    }

                } else {
                    reportData = reportTextModel.title;
                }

                if(reportTextModel.isHeader) {
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                    zonerich.Prn_PrintText(reportData+"\n", 0, 2 , 0);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                }else {
                    zonerich.Prn_PrintText(reportData+"\n", 0, 0, 0);
                }
            }
            if (obj instanceof SalesReport) {
                SalesReport salesReport = (SalesReport) obj;
                String productName = salesReport.product_name;
                if (Validators.isNullOrEmpty(productName)){
                    productName = salesReport.category_name;
                }
                String productNameWithPad = getProductNameWithPad(productName+ "x(" + salesReport.count + ")", salesReport.total, CHARACTERS_ON_LINE);
                zonerich.Prn_PrintText(productNameWithPad + "\n", 0, 0, 0);
            }
        }

        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

        zonerich.Prn_PrintText(footer_a+"\n", 1, 0, 0);
        zonerich.Prn_PrintText(footer_b+"\n", 1, 0, 0);

        zonerich.Prn_PrintText("\n", 1, 0, 0);
        zonerich.Prn_PrintText("\n", 1, 0, 0);
        zonerich.Prn_PrintText("\n", 1, 0, 0);
        zonerich.Prn_LineFeed(3);

        setPrint(myPreferences,true);
        zonerich.Prn_CutPaper();
        disconnectPrinter();
    }

    private String reportHeader(int typeOfPaper){
        // leading spaces before the column titles: 32 for the default width, 10 otherwise
        int countMax_1 = 32;
        if (typeOfPaper != 0) {
            countMax_1 = 10;
        }
        String spaces = "";
        String orderPriceTitle;
        for(int i = 0 ; i < countMax_1; i++) {
            spaces = spaces + " ";
        }
        spaces = spaces + "Orders  ";


        orderPriceTitle = spaces + "   Price";
        Log.e("orderPriceTitle","orderPriceTitleorderPriceTitle " + orderPriceTitle.length());

        return orderPriceTitle;
    }
    private String reportDetail(int typeOfPaper,String orderCount, String price,String title) {
        // width of the title column: 28 for the default width, 10 otherwise
        int countMax_1_a = 28;
        if (typeOfPaper != 0) {
            countMax_1_a = 10;
        }

        int titleLength = title.length();
        String orderConcatTitle = "";
        String orderConcatTitle_2 = "";
        String orderPriceTitle;
        String spaces_1 = "";
        String spaces_2 = "";
        String spaces_3 = "";

        for(int i = 0 ; i < countMax_1_a-titleLength; i++) {
            spaces_1 = spaces_1 + " ";
        }
        orderConcatTitle_2 = orderConcatTitle+title+spaces_1;
        Log.e("orderPriceTitle","titleLengthtitleLength " + orderConcatTitle_2.length());

        if (Validators.isNullOrEmpty(orderCount)) {
            for(int i = 0 ; i < 9; i++) {
                spaces_2 = spaces_2 + " ";
            }
            orderPriceTitle = orderConcatTitle_2+spaces_2+"-";
        } else {
            int orderCountLength = orderCount.length();
            for(int i = 0 ; i < 10-orderCountLength; i++) {
                spaces_2 = spaces_2 + " ";
            }
            orderPriceTitle = orderConcatTitle_2+spaces_2+orderCount;
        }

        if (Validators.isNullOrEmpty(price)) {
            for(int i = 0 ; i < 9; i++) {
                spaces_3 = spaces_3 + " ";
            }
            orderPriceTitle = orderPriceTitle+spaces_3+"-";
        } else {

            int priceLength = price.length();
            for(int i = 0 ; i < 10-priceLength; i++) {
                spaces_3 = spaces_3 + " ";
            }

            orderPriceTitle = orderPriceTitle+spaces_3+price;
        }
        Log.e("orderPriceTitle","orderPriceTitleorderPriceTitle " + orderPriceTitle.length());

        return orderPriceTitle;
    }

    private String printPaymentStatus(boolean isFromCustomPrint, Order orderDetail, HashMap<String,String> settingMap){
        String payment_statement = "";
        if(orderDetail.total_paid == 0){

            if(isFromCustomPrint) {
                payment_statement =  settingMap.get("unpaid_payment_title").toUpperCase() + "\n";
            }
            else{
                payment_statement =   "Payment Status: " + settingMap.get("unpaid_payment_title") + "\n";
            }
        }
        else if(MyApp.df.format(orderDetail.total).equalsIgnoreCase(MyApp.df.format(orderDetail.total_paid))
                || Float.parseFloat(MyApp.df.format(orderDetail.total - orderDetail.total_paid)) <= 0.01){

            if(isFromCustomPrint){
                payment_statement =  settingMap.get("paid_payment_title").toUpperCase() + "\n";
            }
            else{
                payment_statement =   "Payment Status: " + settingMap.get("paid_payment_title") + "\n";
            }

        }
        else if(orderDetail.total_paid > 0){
            if(isFromCustomPrint) {
                payment_statement = settingMap.get("partial_payment_title").toUpperCase() + "\n";
            }
            else{
                payment_statement =   "Payment Status: " + settingMap.get("partial_payment_title") + "\n";
            }
        }
        return payment_statement;
    }

    public void printMerchantPaymentReport(TransactionSummary transaction,
                                           Bitmap bitmap,
                                           String header_a, String header_b,
                                           String footer_a, String footer_b) {

        if(bitmap != null) {
            zonerich.Prn_SetAlignment(1);
            zonerich.Prn_PrintBitmap(bitmap, 0);
            zonerich.Prn_PrintText("\n",0,0,0);
        }

        if(header_a != null)
            zonerich.Prn_PrintText(header_a+"\n",1, 0, 0);

        if(header_b != null)
            zonerich.Prn_PrintText(header_b+"\n",1, 0, 0);

        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

        zonerich.Prn_PrintText("Transaction Report\n", 1, 2, 0);

        if(!Validators.isNullOrEmpty(transaction.date_range)){
            zonerich.Prn_PrintText("\n\n", 0, 0, 0);
            zonerich.Prn_PrintText(transaction.date_range, 1, 2, 0);
        }

        zonerich.Prn_PrintText("\n\n", 0, 0, 0);
        zonerich.Prn_PrintText("Total Transaction              :"+ transaction.totalTransaction +"\n", 0, 0, 0);
        zonerich.Prn_PrintText("Total Refund Amount            :"+ MyApp.df.format(transaction.totalRefundAmount) + " GBP\n", 0, 0, 0);
        zonerich.Prn_PrintText("Total Refund Transactions      :"+ transaction.totalRefundTransactions +"\n", 0, 0, 0);
        zonerich.Prn_PrintText("Total Successful Amount        :"+ MyApp.df.format(transaction.totalSuccessfulAmount) + " GBP\n", 0, 0, 0);
        zonerich.Prn_PrintText("Total Successful Transactions  :"+ transaction.totalSuccessfulTransactions +"\n", 0, 0, 0);


        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

        if(footer_a != null)
            zonerich.Prn_PrintText(footer_a+"\n", 1, 0, 0);

        if(footer_b != null)
            zonerich.Prn_PrintText(footer_b+"\n", 1, 0, 0);

        zonerich.Prn_PrintText("\n", 1, 0, 0);
        zonerich.Prn_PrintText("\n", 1, 0, 0);
        zonerich.Prn_PrintText("\n", 1, 0, 0);
        zonerich.Prn_LineFeed(3);

        zonerich.Prn_CutPaper();
        disconnectPrinter();
    }
}
