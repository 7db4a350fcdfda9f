package com.cydalin.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Base64;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Stands in for the CydaLin printer SDK's helpers com.cydalin.common.BitmapUtils (not served). */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** first followed by second; first may be null. */
    public static byte[] concat(byte[] first, byte[] second) {
        if (first == null) {
            return second.clone();
        }
        byte[] joined = new byte[first.length + second.length];
        System.arraycopy(first, 0, joined, 0, first.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    /** The bitmap of a Base64 image (as convertBmpToString writes it), or null. */
    public static Bitmap decodeBitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Draws the text's lines in the box, left (0), centred (1) or right (2) aligned, from the top. */
    public static void drawText(Canvas canvas, Rect box, Paint paint, int align, String text) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float y = box.top - metrics.top;
        for (String line : text.split("\n")) {
            float width = paint.measureText(line);
            float x = align == 1 ? box.left + (box.width() - width) / 2 : align == 2 ? box.right - width : box.left;
            canvas.drawText(line, x, y, paint);
            y += metrics.bottom - metrics.top;
        }
    }

    /** Runs the commands in a shell: its exit code, or -1 when no shell could be started. */
    public static int execCommand(String commands) {
        try {
            Process shell = new ProcessBuilder("sh").redirectErrorStream(true).start();
            try (OutputStream in = shell.getOutputStream()) {
                in.write(commands.getBytes(StandardCharsets.UTF_8));
            }
            shell.getInputStream().readAllBytes();
            return shell.waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    /** top above bottom on white, as wide as the wider. */
    public static Bitmap joinVertical(Bitmap top, Bitmap bottom) {
        Bitmap joined = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()), top.getHeight() + bottom.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(joined);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return joined;
    }

    /** The bitmap turned clockwise by ROTATE_90 (1), ROTATE_180 (2) or ROTATE_270 (3) quarter turns. */
    public static Bitmap rotate(int rotate, Bitmap bitmap) {
        if (rotate % 4 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90f * (rotate % 4));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
