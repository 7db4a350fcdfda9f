package com.cydalin.port;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the CydaLin SDK's USB port (com.cydalin.port.UsbConnection, not served): the index-th attached USB
 * device that has a bulk OUT endpoint, written and read with bulk transfers. When a baud rate is given (a printer behind
 * a USB serial adapter) the line is set with the CDC SET_LINE_CODING request.
 */
public class UsbConnection extends PrinterConnection {
    private final Context context;
    private final int index;
    private final int baudRate;
    private final int dataBits;
    private final int stopBits;
    private UsbDeviceConnection connection;
    private UsbInterface claimed;
    private UsbEndpoint out;
    private UsbEndpoint in;

    public UsbConnection(Context context, int index) {
        this(context, index, 0, 8, 1);
    }

    public UsbConnection(Context context, int index, int baudRate) {
        this(context, index, baudRate, 8, 1);
    }

    public UsbConnection(Context context, int index, int baudRate, int dataBits) {
        this(context, index, baudRate, dataBits, 1);
    }

    public UsbConnection(Context context, int index, int baudRate, int dataBits, int stopBits) {
        this.context = context;
        this.index = index;
        this.baudRate = baudRate;
        this.dataBits = dataBits;
        this.stopBits = stopBits;
    }

    private UsbManager manager() {
        return context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /** The attached devices with a bulk OUT endpoint, in the manager's order. */
    private List<UsbDevice> printers() {
        List<UsbDevice> found = new ArrayList<>();
        UsbManager manager = manager();
        if (manager != null) {
            for (UsbDevice device : manager.getDeviceList().values()) {
                if (bulkInterface(device) != null) {
                    found.add(device);
                }
            }
        }
        return found;
    }

    private static UsbInterface bulkInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface candidate = device.getInterface(i);
            for (int e = 0; e < candidate.getEndpointCount(); e++) {
                UsbEndpoint endpoint = candidate.getEndpoint(e);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    return candidate;
                }
            }
        }
        return null;
    }

    @Override
    public int open() {
        List<UsbDevice> printers = printers();
        if (index < 0 || index >= printers.size()) {
            return -1;
        }
        UsbDevice device = printers.get(index);
        UsbManager manager = manager();
        if (!manager.hasPermission(device)) {
            return -1;
        }
        connection = manager.openDevice(device);
        claimed = bulkInterface(device);
        if (connection == null || !connection.claimInterface(claimed, true)) {
            close();
            return -1;
        }
        for (int e = 0; e < claimed.getEndpointCount(); e++) {
            UsbEndpoint endpoint = claimed.getEndpoint(e);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    out = endpoint;
                } else {
                    in = endpoint;
                }
            }
        }
        if (baudRate > 0) {
            byte[] lineCoding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                    (byte) (stopBits == 2 ? 2 : 0), 0, (byte) dataBits};
            connection.controlTransfer(0x21, 0x20, 0, claimed.getId(), lineCoding, lineCoding.length, 1000);
        }
        return 0;
    }

    @Override
    public int close() {
        if (connection != null) {
            if (claimed != null) {
                connection.releaseInterface(claimed);
            }
            connection.close();
        }
        connection = null;
        claimed = null;
        out = null;
        in = null;
        return 0;
    }

    @Override
    public int checkConnection() {
        return out != null ? 0 : -1;
    }

    @Override
    public int write(byte[] data) {
        if (out == null) {
            return -1;
        }
        int sent = 0;
        while (sent < data.length) {
            int count = connection.bulkTransfer(out, data, sent, data.length - sent, 3000);
            if (count < 0) {
                return -1;
            }
            sent += count;
        }
        return sent;
    }

    @Override
    public int read(byte[] buffer, int len, int timeout) {
        if (in == null) {
            return -1;
        }
        int count = connection.bulkTransfer(in, buffer, Math.min(len, buffer.length), Math.max(timeout, 1));
        return Math.max(count, 0);
    }

    /** The device names (e.g. /dev/bus/usb/001/002) of the attached devices with a bulk OUT endpoint. */
    @Override
    public String[] getDeviceList(boolean rescan) {
        List<String> names = new ArrayList<>();
        for (UsbDevice device : printers()) {
            names.add(device.getDeviceName());
        }
        return names.toArray(new String[0]);
    }
}
