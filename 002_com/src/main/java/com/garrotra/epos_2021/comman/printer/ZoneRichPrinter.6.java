package com.garrotra.epos_2021.comman.printer;
import android.util.Log;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.SendOrderWifiModel;
import com.cydalin.CydaLin;

public class ZoneRichPrinter {
    public CydaLin zonerich;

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
}
