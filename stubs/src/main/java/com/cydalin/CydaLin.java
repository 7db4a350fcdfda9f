package com.cydalin;

import android.app.Activity;
import android.graphics.Bitmap;

import com.cydalin.common.BitmapUtils;
import com.cydalin.common.CharsetHelper;
import com.cydalin.port.PrinterConnection;
import com.cydalin.port.TcpPort;
import com.cydalin.port.UsbConnection;

/**
 * Stands in for the CydaLin (Zonerich) receipt printer SDK's class com.cydalin.CydaLin (not served): connects to "USBn"
 * or "ip:port" through the SDK's ports and sends ESC/POS commands for the text, bitmap, feed, cut and cash box calls.
 */
public class CydaLin {
    private PrinterConnection port;

    /** 0 when connected, -1 when the address is not understood or the printer can't be reached. */
    public int Prn_Connect(String address, Activity activity) {
        Prn_Disconnect();
        PrinterConnection connection;
        if (address.startsWith("USB")) {
            connection = new UsbConnection(activity, Integer.parseInt(address.substring(3)));
        } else if (address.contains(":")) {
            int colon = address.lastIndexOf(':');
            connection = new TcpPort(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        } else {
            return -1;
        }
        if (connection.open() != 0) {
            return -1;
        }
        port = connection;
        return 0;
    }

    public int Prn_Disconnect() {
        if (port != null) {
            port.close();
            port = null;
        }
        return 0;
    }

    private int send(byte[] data) {
        return port != null ? port.write(data) : -1;
    }

    /** align 0 left, 1 centre, 2 right; style 2 bold, 4 underline; size GS ! (width-1)<<4 | (height-1). */
    public int Prn_PrintText(String text, int align, int style, int size) {
        byte[] command = new byte[] {0x1B, 0x61, (byte) align, 0x1B, 0x45, (byte) ((style & 2) != 0 ? 1 : 0),
                0x1B, 0x2D, (byte) ((style & 4) != 0 ? 1 : 0), 0x1D, 0x21, (byte) size};
        return send(BitmapUtils.concat(command, CharsetHelper.getTextBytes(text)));
    }

    public int Prn_SetAlignment(int align) {
        return send(new byte[] {0x1B, 0x61, (byte) align});
    }

    public int Prn_LineFeed(int lines) {
        return send(new byte[] {0x1B, 0x64, (byte) lines});
    }

    /** Feeds past the cutter and cuts (GS V 66 0). */
    public int Prn_CutPaper() {
        return send(new byte[] {0x1D, 0x56, 0x42, 0x00});
    }

    public int Prn_PrintBitmap(Bitmap bitmap, int mode) {
        return send(CharsetHelper.getBitmapCommand(bitmap, mode));
    }

    public int Prn_OpenCashbox() {
        return send(CharsetHelper.getCashboxCommand(0));
    }
}
