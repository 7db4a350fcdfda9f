package com.garrotra.epos_2021.comman.printer;
import android.graphics.Bitmap;
import android.util.Log;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.ReportTextModel;
import com.garrotra.epos_2021.models.SalesReport;
import com.garrotra.epos_2021.models.TransactionSummary;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.cydalin.CydaLin;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZoneRichPrinter {

    public CydaLin zonerich;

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
