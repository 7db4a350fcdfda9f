package com.cydalin.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;

/**
 * Stands in for the CydaLin printer SDK's command and text-encoding helper com.cydalin.common.CharsetHelper (not served):
 * ESC/POS commands, and the character set text is sent in (GBK unless set).
 */
public final class CharsetHelper {
    private static String charset = "GBK";

    private CharsetHelper() {
    }

    /** Sets the text encoding; a blank or unknown name keeps the current one. */
    public static void setEncoding(String name) {
        setCharset(name);
    }

    public static void setCharset(String name) {
        try {
            if (name != null && !name.trim().isEmpty() && Charset.isSupported(name.trim())) {
                charset = name.trim();
            }
        } catch (IllegalCharsetNameException e) {
            // not a charset name: keep the current one
        }
    }

    public static String getCharset() {
        return charset;
    }

    public static byte[] getTextBytes(String text) {
        return text.getBytes(Charset.forName(charset));
    }

    /** ESC @: initialise the printer. */
    public static byte[] getInitCommand() {
        return new byte[] {0x1B, 0x40};
    }

    /** GS FF: feed to the next black mark. */
    public static byte[] getMarkFeedCommand() {
        return new byte[] {0x1D, 0x0C};
    }

    /** ESC p: a pulse on the cash drawer pin (0: pin 2, 1: pin 5), 50 ms on, 500 ms off. */
    public static byte[] getCashboxCommand(int selector) {
        return new byte[] {0x1B, 0x70, (byte) (selector == 1 ? 1 : 0), 25, (byte) 250};
    }

    /**
     * GS v 0: the bitmap as a raster image, dark pixels printed; mode 0 normal, 1 double width, 2 double height,
     * 3 both. {-5} when there is no bitmap.
     */
    public static byte[] getBitmapCommand(Bitmap bitmap, int mode) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return new byte[] {-5};
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        byte[] command = new byte[8 + rowBytes * height];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = (byte) (mode & 3);
        command[4] = (byte) rowBytes;
        command[5] = (byte) (rowBytes >> 8);
        command[6] = (byte) height;
        command[7] = (byte) (height >> 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    command[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return command;
    }
}
