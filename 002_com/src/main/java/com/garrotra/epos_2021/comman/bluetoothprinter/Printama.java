/*
 * Drives a Bluetooth receipt printer by writing raw ESC/POS byte commands to one RFCOMM socket
 * kept in static fields. with() makes a light instance bound to a Context. connect() opens the
 * socket once and hands the instance to OnConnected, after which each print method writes its
 * command through send(). Any write error closes the shared link, so later sends do nothing until
 * connect() runs again. Because socket and output are static, every instance prints over the same
 * link, and close() on any instance ends it.
 */
package com.garrotra.epos_2021.comman.bluetoothprinter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Bluetooth receipt printer (Printama style): ESC/POS over an RFCOMM (SPP) socket to the paired printer.
 * The link is shared, so Printama.with(context).close() closes what another instance opened.
 */
@SuppressLint("MissingPermission")
public class Printama {

    /**
     * Called after connect() has a link, outside the lock, with the instance to print through.
     */
    public interface OnConnected {
        void onConnected(Printama printama);
    }

    /**
     * Receives a readable reason when no printer is found or the socket cannot be opened.
     */
    public interface OnFailed {
        void onFailed(String message);
    }

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Charset CHARSET = Charset.forName("GBK");
    /**
     * socket and output are set together in connect() and nulled together in close(); a non-null
     * output is the sign that a link is open.
     */
    private static BluetoothSocket socket;
    private static OutputStream output;

    private final Context context;

    private Printama(Context context) {
        this.context = context;
    }

    public static Printama with(Context context) {
        return new Printama(context);
    }

    // the paired device chosen as printer (saved address), else the first paired imaging (printer) device
    public BluetoothDevice getConnectedPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        // A saved address narrows the search to that one device; the imaging-class fallback is
        // used only when no address is saved.
        String saved = context.getSharedPreferences("Printama", Context.MODE_PRIVATE).getString("printer_address", null);
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (saved != null ? saved.equals(device.getAddress())
                    : device.getBluetoothClass() != null && device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                return device;
            }
        }
        return null;
    }

    public void connect(OnConnected onConnected, OnFailed onFailed) {
        // The class lock makes concurrent connect() and close() calls agree on the single static
        // link; an existing link is reused without reconnecting.
        synchronized (Printama.class) {
            if (output == null) {
                BluetoothDevice printer = getConnectedPrinter();
                if (printer == null) {
                    onFailed.onFailed("Please connect a printer");
                    return;
                }
                try {
                    socket = printer.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                    output = socket.getOutputStream();
                    // The first write resets the printer (ESC @). If that write fails, send()
                    // calls close(), which nulls output, so the check below reports the failure.
                    send(new byte[]{0x1B, 0x40});
                    if (output == null) {
                        onFailed.onFailed("Printer connection failed");
                        return;
                    }
                } catch (IOException e) {
                    // Drops a half-opened socket before reporting, so the next connect() starts
                    // again.
                    close();
                    onFailed.onFailed("Printer connection failed: " + e.getMessage());
                    return;
                }
            }
        }
        onConnected.onConnected(this);
    }

    public void close() {
        synchronized (Printama.class) {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                // already closed
            }
            // Cleared even when closing threw, so the next connect() opens a fresh socket.
            socket = null;
            output = null;
        }
    }

    private void send(byte[] data) {
        try {
            // With no link the bytes are dropped; an IOException closes the link instead of
            // reaching the caller.
            if (output != null) {
                output.write(data);
                output.flush();
            }
        } catch (IOException e) {
            close();
        }
    }

    public void addNewLine() {
        addNewLine(1);
    }

    public void addNewLine(int count) {
        for (int i = 0; i < count; i++) {
            send(new byte[]{0x0A});
        }
    }

    public void setNormalText() {
        // Undoes what printTextEpos sets: bold off, underline off, normal character size, left
        // alignment.
        send(new byte[]{0x1B, 0x45, 0x00, 0x1B, 0x2D, 0x00, 0x1D, 0x21, 0x00, 0x1B, 0x61, 0x00});
    }

    // width/height 0 normal, n: (n+1) times; align 0 left, 1 centre, 2 right
    public void printTextEpos(String text, int width, int height, boolean bold, boolean underline, int align) {
        // GS ! packs the width in the high nibble and the height in the low one, each capped at 7.
        // Width 1 and height 1 give 0x11, and width 9 is sent as 7.
        send(new byte[]{0x1B, 0x61, (byte) align, 0x1B, 0x45, (byte) (bold ? 1 : 0), 0x1B, 0x2D, (byte) (underline ? 1 : 0),
                0x1D, 0x21, (byte) ((Math.min(width, 7) << 4) | Math.min(height, 7))});
        // Text goes out as GBK bytes plus a newline, and the styles stay set for any text that
        // follows.
        send((text + "\n").getBytes(CHARSET));
    }

    public void printImage(Bitmap bitmap) {
        printImage(bitmap, bitmap.getWidth(), 1);
    }

    public void printImage(Bitmap bitmap, int width) {
        printImage(bitmap, width, 1);
    }

    public void printImageLeft(Bitmap bitmap, int width) {
        printImage(bitmap, width, 0);
    }

    // the bitmap scaled to width dots as a GS v 0 raster image
    private void printImage(Bitmap bitmap, int width, int align) {
        // Height keeps the aspect ratio with integer division. A 576x200 logo printed at 384 dots
        // becomes 384x133.
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // Each raster row takes whole bytes, one bit per dot, so width 100 needs (100+7)/8 = 13
        // bytes.
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[8 + rowBytes * height];
        // The 8-byte header is GS v 0 with mode 0, then the bytes per row and the row count, each
        // as low byte then high byte.
        byte[] head = new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) rowBytes, (byte) (rowBytes >> 8), (byte) height, (byte) (height >> 8)};
        System.arraycopy(head, 0, data, 0, head.length);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = scaled.getPixel(x, y);
                // A pixel prints black only when it is at least half opaque and its weighted
                // luminance is under 128.
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    // Dots fill each byte from the most significant bit: x = 9 sets bit 0x40 of
                    // byte 1 in its row.
                    data[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        // Alignment is set before the raster data: 1 centres, and printImageLeft passes 0.
        send(new byte[]{0x1B, 0x61, (byte) align});
        send(data);
    }

    // feed and cut (GS V 66 n)
    public void setCutPaper() {
        send(new byte[]{0x1D, 0x56, 0x42, 0x50});
    }

    public void openCashDrawer() {
        // ESC p pulses drawer pin 0; the last two bytes are the pulse's on and off times.
        send(new byte[]{0x1B, 0x70, 0x00, 0x19, (byte) 0xFA});
    }
}
