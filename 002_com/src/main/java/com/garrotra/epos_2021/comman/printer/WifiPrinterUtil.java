package com.garrotra.epos_2021.comman.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zj.wfsdk.WifiCommunication;

import java.nio.charset.Charset;

/** Builds the ESC/POS bytes of the Wi-Fi printer jobs and sends them through the printer's WifiCommunication. */
public class WifiPrinterUtil {

    private static final WifiPrinterUtil instance = new WifiPrinterUtil();
    private static final Charset CHARSET = Charset.forName("GBK");

    public static WifiPrinterUtil getInstance() {
        return instance;
    }

    // ESC p 0: pulse the cash drawer pin
    public void CashDrawer(WifiCommunication wifiCommunication) {
        wifiCommunication.sndByte(new byte[]{0x1B, 0x70, 0x00, 0x19, (byte) 0xFA});
    }

    // feed and cut (GS V 66 n)
    public void CutPaper(WifiCommunication wifiCommunication) {
        wifiCommunication.sndByte(new byte[]{0x1D, 0x56, 0x42, 0x50});
    }

    // size as the text scale: 1.0 normal, 2.0 double
    public void printText(WifiCommunication wifiCommunication, String text, float size, boolean bold, boolean underline, int align) {
        int scale = Math.max(0, Math.min(7, (int) size - 1));
        printTextPos(wifiCommunication, text, scale, scale, bold, underline, align);
    }

    // size 0 normal, n: (n+1) times wide and high
    public void printTextPos(WifiCommunication wifiCommunication, String text, int size, boolean bold, boolean underline, int align) {
        printTextPos(wifiCommunication, text, size, size, bold, underline, align);
    }

    // width/height 0 normal, n: (n+1) times; align 0 left, 1 centre, 2 right; the line ends with a line feed
    public void printTextPos(WifiCommunication wifiCommunication, String text, int width, int height, boolean bold, boolean underline, int align) {
        byte[] style = new byte[]{0x1B, 0x61, (byte) align, 0x1B, 0x45, (byte) (bold ? 1 : 0), 0x1B, 0x2D, (byte) (underline ? 1 : 0),
                0x1D, 0x21, (byte) ((Math.min(width, 7) << 4) | Math.min(height, 7))};
        byte[] body = (text + "\n").getBytes(CHARSET);
        byte[] data = new byte[style.length + body.length];
        System.arraycopy(style, 0, data, 0, style.length);
        System.arraycopy(body, 0, data, style.length, body.length);
        wifiCommunication.sndByte(data);
    }

    // the bitmap scaled to width dots as a GS v 0 raster image; align 0 left, 1 centre, 2 right
    public void printBitmap(WifiCommunication wifiCommunication, int align, Bitmap bitmap, int width, int mode) {
        if (bitmap == null) {
            return;
        }
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[3 + 8 + rowBytes * height + 1];
        data[0] = 0x1B;
        data[1] = 0x61;
        data[2] = (byte) align;
        byte[] head = new byte[]{0x1D, 0x76, 0x30, (byte) mode, (byte) rowBytes, (byte) (rowBytes >> 8), (byte) height, (byte) (height >> 8)};
        System.arraycopy(head, 0, data, 3, head.length);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = scaled.getPixel(x, y);
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    data[11 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        data[data.length - 1] = 0x0A;
        wifiCommunication.sndByte(data);
    }

    public void printWifiBitmap(WifiCommunication wifiCommunication, int align, Bitmap bitmap, int width, int mode) {
        printBitmap(wifiCommunication, align, bitmap, width, mode);
    }
}
