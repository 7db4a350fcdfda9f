package com.sunmi.peripheral.printer;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stands in for the Sunmi built-in printer's service (com.sunmi.peripheral.printer.SunmiPrinterService, not served).
 * The device's paper is the file printer/sunmi.txt in the app's files folder: each call appends what it prints there
 * ([bitmap WxH] for images, a cut line for cuts, [drawer] for the cash drawer pulse).
 */
public class SunmiPrinterService {
    private final File paper;

    SunmiPrinterService(Context context) {
        paper = new File(new File(context.getFilesDir(), "printer"), "sunmi.txt");
    }

    private synchronized void print(String text, InnerResultCallback callback) {
        paper.getParentFile().mkdirs();
        boolean done;
        try (FileWriter writer = new FileWriter(paper, true)) {
            writer.write(text);
            done = true;
        } catch (IOException e) {
            done = false;
        }
        if (callback != null) {
            callback.onRunResult(done);
        }
    }

    public void printerInit(InnerResultCallback callback) {
        print("", callback);
    }

    public void setAlignment(int alignment, InnerResultCallback callback) {
        print("", callback);
    }

    public void printTextWithFont(String text, String typeface, float fontSize, InnerResultCallback callback) {
        print(text, callback);
    }

    public void printBitmap(Bitmap bitmap, InnerResultCallback callback) {
        print("[bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]\n", callback);
    }

    public void lineWrap(int lines, InnerResultCallback callback) {
        print(new String(new char[lines]).replace('\0', '\n'), callback);
    }

    public void cutPaper(InnerResultCallback callback) {
        print("------------------------------------------------ cut\n", callback);
    }

    public void openDrawer(InnerResultCallback callback) {
        print("[drawer]\n", callback);
    }
}
