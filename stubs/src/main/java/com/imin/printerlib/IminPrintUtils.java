package com.imin.printerlib;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stands in for the iMin built-in printer SDK's com.imin.printerlib.IminPrintUtils (not served). The device's paper is
 * the file printer/imin.txt in the app's files folder: each call appends what it prints there ([bitmap WxH] for images,
 * a cut line for cuts).
 */
public class IminPrintUtils {
    public enum PrintConnectType { USB, SPI }

    private static IminPrintUtils instance;
    private final File paper;
    private PrintConnectType connectType;
    private int alignment;
    private int textSize = 28;
    private boolean bold;

    private IminPrintUtils(Context context) {
        paper = new File(new File(context.getFilesDir(), "printer"), "imin.txt");
    }

    public static synchronized IminPrintUtils getInstance(Context context) {
        if (instance == null) {
            instance = new IminPrintUtils(context.getApplicationContext());
        }
        return instance;
    }

    private synchronized void print(String text) {
        if (connectType == null) {
            return;
        }
        paper.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(paper, true)) {
            writer.write(text);
        } catch (IOException e) {
            // no paper to print on
        }
    }

    public void resetUSBDevice() {
        connectType = null;
    }

    public void initPrinter(PrintConnectType type) {
        connectType = type;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void sethaveBold(boolean bold) {
        this.bold = bold;
    }

    public void printText(String text) {
        print(text);
    }

    /** type 1: the text is followed by a line feed. */
    public void printText(String text, int type) {
        print(type == 1 ? text + "\n" : text);
    }

    /** One line of columns, each padded to its share (width weights) of a 48-character line. */
    public void printColumnsText(String[] texts, int[] widths, int[] aligns, int[] sizes) {
        int total = 0;
        for (int width : widths) {
            total += width;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < texts.length; i++) {
            int chars = total > 0 ? 48 * widths[i] / total : 48 / texts.length;
            String text = texts[i] == null ? "" : texts[i];
            line.append(String.format("%1$" + (aligns[i] == 2 ? "" : "-") + Math.max(chars, 1) + "s", text));
        }
        print(line.append('\n').toString());
    }

    public void printSingleBitmap(Bitmap bitmap, int width) {
        if (bitmap != null) {
            print("[bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]\n");
        }
    }

    public void printAndFeedPaper(int distance) {
        print("\n");
    }

    public void partialCut() {
        print("------------------------------------------------ cut\n");
    }

    public void fullCut() {
        print("================================================ cut\n");
    }
}
