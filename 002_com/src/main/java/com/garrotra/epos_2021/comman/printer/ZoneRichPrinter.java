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

}
