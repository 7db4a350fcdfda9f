package com.cydalin.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

/** Stands in for the CydaLin printer SDK's barcode renderer com.cydalin.common.CodeBitmaps (not served), with ZXing. */
public final class CodeBitmaps {
    private CodeBitmaps() {
    }

    /** A Code 128 barcode of the text, or null when it can't be encoded. */
    public static Bitmap createBarcode(String text, int width, int height) {
        try {
            return toBitmap(new Code128Writer().encode(text, BarcodeFormat.CODE_128, width, height));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A QR code of the text, or null when it can't be encoded. */
    public static Bitmap createQrCode(String text, int width, int height) {
        try {
            return toBitmap(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height));
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
