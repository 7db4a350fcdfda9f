package com.cydalin.port;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the port base class of the CydaLin (Zonerich) printer SDK, com.cydalin.port.PrinterConnection (not
 * served). A port is opened, written, read with a timeout and closed; each subclass opens its own kind of link and
 * hands its streams to this class.
 */
public abstract class PrinterConnection {
    protected InputStream input;
    protected OutputStream output;
    /** Port settings given by SetPortParam (id, value); none of these ports has one that changes how it works. */
    protected final Map<Integer, String> params = new HashMap<>();

    /** Opens the port: 0 when open, -1 when it can't be. */
    public abstract int open();

    public int close() {
        try {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
            return -1;
        } finally {
            input = null;
            output = null;
        }
        return 0;
    }

    /** Sends the bytes: their count, or -1 when the port is not open or the write fails. */
    public int write(byte[] data) {
        if (output == null) {
            return -1;
        }
        try {
            output.write(data);
            output.flush();
            return data.length;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Reads up to len bytes, waiting up to timeout ms for the first: the count, 0 when none came, -1 when not open. */
    public int read(byte[] buffer, int len, int timeout) {
        if (input == null) {
            return -1;
        }
        try {
            long deadline = System.currentTimeMillis() + timeout;
            while (input.available() <= 0) {
                if (System.currentTimeMillis() >= deadline) {
                    return 0;
                }
                Thread.sleep(10);
            }
            return input.read(buffer, 0, Math.min(len, buffer.length));
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
    }

    /** Drops what the printer sent that nobody has read. */
    public void clearReadBuffer() {
        byte[] skipped = new byte[64];
        while (read(skipped, skipped.length, 0) > 0) {
            // keep draining
        }
    }

    /** 0 while the port is open, -1 when not. */
    public int checkConnection() {
        return output != null ? 0 : -1;
    }

    /** The devices this kind of port can reach, as names to connect with; a plain port lists none. */
    public String[] getDeviceList(boolean rescan) {
        return new String[0];
    }

    public void setParam(int param, String value) {
        params.put(param, value);
    }

    /** Whether the device only speaks Bluetooth Low Energy (only a Bluetooth port can tell). */
    public boolean isBle() {
        return false;
    }

    /** The label SDK's name for {@link #isBle()}. */
    public boolean isBleDevice() {
        return isBle();
    }
}
