package com.garrotra.epos_2021.comman.printer;

import android.graphics.Bitmap;

import com.imin.printerlib.IminPrintUtils;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.ReportTextModel;
import com.garrotra.epos_2021.storageutils.MyPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IMinPrinterUtils {

    private IminPrintUtils mIminPrintUtils;

    private String getProductNameWithPad(String product_name, String price, int charatersInLine) {
        String simpleProductName = null;
        if (product_name.length() > charatersInLine) {
            StringBuilder modifierProductName = new StringBuilder();
            List<String> productNames = getParts(product_name, charatersInLine);
            boolean is_prince_append = false;
            for (String product_title : productNames) {
                if (product_title.length() >= charatersInLine) {
                    modifierProductName.append(product_title);

                    if (!is_prince_append) {
                        is_prince_append = true;
                        modifierProductName.append(" ").append(price);
                    }

                    modifierProductName.append("\n");

                } else {
                    modifierProductName.append("   ").append(padRightSpaces(product_title, charatersInLine));
                }
            }
            simpleProductName = modifierProductName.toString();

        } else {
            simpleProductName = padRightSpaces(product_name, charatersInLine) + " " + price;
        }
        return simpleProductName;
    }

    public static String padRightSpaces(String str, int n) {
        return String.format("%1$-" + n + "s", str);
    }

    public static String padLeftSpace(String str, int n) {
        return String.format("%1$" + n + "s", str);
    }

    private static List<String> getParts(String string, int partitionSize) {
        List<String> parts = new ArrayList<String>();
        int len = string.length();
        for (int i = 0; i < len; i += partitionSize) {
            parts.add(string.substring(i, Math.min(len, i + partitionSize)));
        }
        return parts;
    }

    private String getSubaddonWithPad(String addon_name, int charatersInLine) {
        String productName = null;
        if (addon_name.contains(":")) {
            String[] splitString = addon_name.split(":");
            if (splitString[1].length() > charatersInLine) {
                StringBuilder modifierProductName = new StringBuilder();
                String product_title = String.valueOf(splitString[1]);
                List<String> productNames = getParts(product_title, charatersInLine);
                for (String product_title_1 : productNames) {
                    if (product_title_1.length() >= charatersInLine) {
                        modifierProductName.append("   ").append(product_title_1.trim()).append("");

                    } else {
                        modifierProductName.append("   ").append(padRightSpaces(product_title_1.trim(), charatersInLine)).append("");
                    }
                }
                productName = modifierProductName.toString();

            } else {
                productName = "   " + padRightSpaces(splitString[1].trim(), charatersInLine);
            }
        } else {
            if (addon_name.length() > charatersInLine) {
                StringBuilder modifierProductName = new StringBuilder();
                List<String> productNames = getParts(addon_name, charatersInLine);
                for (String product_title_1 : productNames) {
                    if (product_title_1.length() >= charatersInLine) {
                        modifierProductName.append("   ").append(product_title_1.trim()).append("\n");
                    } else {
                        modifierProductName.append("   ").append(padRightSpaces(product_title_1.trim(), charatersInLine)).append("");
                    }
                }
                productName = modifierProductName.toString();
            } else {
                productName = "   " + padRightSpaces(addon_name.trim(), charatersInLine);
            }
        }
        return productName;
    }


    public void printFoodHubFullReport(Bitmap bmp,
                                       String org_add,
                                       int alignment,
                                       String name,
                                       String dateDescription,
                                       String userName,
                                       ArrayList<Object> report_data,
                                       String org_name,
                                       String org_id_name,
                                       MyPreferences myPreferences) {
        String division = "--------------------------------------\n";
        if (bmp != null) {
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.printSingleBitmap(bmp, 2500);
        }
        mIminPrintUtils.setTextSize(35);
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.setAlignment(1);

        if (!Validators.isNullOrEmpty(name)) {
            mIminPrintUtils.printText(name, 1);
        }
        mIminPrintUtils.setTextSize(30);
        mIminPrintUtils.printText(division, 0);
        if (!Validators.isNullOrEmpty(dateDescription)) {
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);

            mIminPrintUtils.printText(dateDescription, 0);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText(division, 0);
        }

        if (!Validators.isNullOrEmpty(myPreferences.getRegisteredDevice().name)) {
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);

            mIminPrintUtils.printText(myPreferences.getRegisteredDevice().name, 0);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText(division, 0);
        }

        if (!Validators.isNullOrEmpty(userName)) {
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);

            mIminPrintUtils.printText("User name: " + userName, 0);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);

            mIminPrintUtils.printText(division, 0);
        }
        reportHeader();
        mIminPrintUtils.setAlignment(1);
        mIminPrintUtils.setTextSize(30);
        mIminPrintUtils.printText(division, 0);
        for (Object object : report_data) {
            if (object instanceof ReportTextModel) {
                ReportTextModel reportTextModel = ((ReportTextModel) object);
                if (!reportTextModel.isHeader) {
                    if (!Validators.isNullOrEmpty(reportTextModel.value)) {
                        // Currency values go in the price column, anything else in the orders column
                        if (reportTextModel.value.contains(MyApp.getInstance().currencySymbol)) {
                            reportDetail("  -  ", reportTextModel.value, reportTextModel.title, false);
                        } else {
                            reportDetail(Validators.isNullOrEmpty(reportTextModel.value) ? "  -  " : reportTextModel.value, "", reportTextModel.title, false);
                        }
                    } else {
                        if (!Validators.isNullOrEmpty(reportTextModel.totalPrice) || !Validators.isNullOrEmpty(reportTextModel.orderCount)) {
                            reportDetail(Validators.isNullOrEmpty(reportTextModel.orderCount) ? "  -  " : reportTextModel.orderCount, Validators.isNullOrEmpty(reportTextModel.totalPrice) ? "  -  " : reportTextModel.totalPrice, reportTextModel.title, false);
                        } else {
                            getProductNameWithPad(reportTextModel.title, "", 35);
                        }
                    }
                } else {
                    reportDetail(reportTextModel.value, "", reportTextModel.title, true);
                }
            }
        }
        mIminPrintUtils.setTextSize(30);

        mIminPrintUtils.setAlignment(1);
        mIminPrintUtils.printText(division + "\n\n\n\n", 0);

        mIminPrintUtils.printText("\n", 1);

        mIminPrintUtils.printAndFeedPaper(3);
        mIminPrintUtils.fullCut();
    }

    private void reportDetail(String orderCount, String totalPrice, String title, boolean isHeader) {
        if (isHeader) {
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText("--------------------------------------\n", 0);
        }
        String[] texts = {title, orderCount, totalPrice};
        int[] width = isHeader ? new int[]{12, 0, 0} : new int[]{10, 7, 7};
        int[] align = {0, 2, 2};
        int[] charLimits = {26, 26, 26};

        if (isHeader) {
            mIminPrintUtils.sethaveBold(true);
        } else {
            mIminPrintUtils.sethaveBold(false);
        }
        mIminPrintUtils.setAlignment(0);
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.printColumnsText(texts, width, align, charLimits);
        if (isHeader) {
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText("--------------------------------------\n", 0);
        }
    }

    private void reportHeader() {
        String[] texts = {"", "Orders", "Price"};
        int[] width = {0, 8, 4};
        int[] align = {0, 2, 2};
        int[] charLimits = {0, 26, 26};
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.setAlignment(0);
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.printColumnsText(texts, width, align, charLimits);
    }

    private String printPaymentStatus(boolean isForCustomPrint, Order order_detail, HashMap<String, String> m) {
        String order_status = "";
        if (order_detail.total_paid == 0) {
            if (isForCustomPrint) {
                order_status = (m.get("unpaid_payment_title")).toUpperCase() + "\n";
            } else {
                order_status = "Payment Status: " + m.get("unpaid_payment_title") + "\n";
            }
        } else if (MyApp.df.format(order_detail.total).equalsIgnoreCase(MyApp.df.format(order_detail.total_paid))
                || Float.parseFloat(MyApp.df.format(order_detail.total - order_detail.total_paid)) <= 0.01) {
            if (isForCustomPrint) {
                order_status = (m.get("paid_payment_title")).toUpperCase() + "\n";
            } else {
                order_status = "Payment Status: " + m.get("paid_payment_title") + "\n";
            }
        } else if (order_detail.total_paid > 0) {
            if (isForCustomPrint) {
                order_status = (m.get("partial_payment_title")).toUpperCase() + "\n";
            } else {
                order_status = "Payment Status: " + m.get("partial_payment_title") + "\n";
            }
        }
        return order_status;
    }
}
