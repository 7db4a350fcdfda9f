package com.zj.wfsdk;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stands in for the ZJ Wi-Fi printer SDK's com.zj.wfsdk.WifiCommunication (not served): a TCP link to the printer.
 * It reports to the handler as the SDK does: what 0 connected, 1 disconnected, 2 connect error, 4 send failed.
 */
public class WifiCommunication {
    private final Handler handler;
    private volatile Socket socket;
    private volatile OutputStream output;
    private volatile InputStream input;
    private volatile boolean refused; // the last connection could not be made

    public WifiCommunication(Handler handler) {
        this.handler = handler;
    }

    /** Connects on a thread of its own; the handler hears 0 or 2. */
    public void initSocket(String ip, int port) {
        refused = false;
        new Thread(() -> {
            try {
                Socket connected = new Socket();
                connected.connect(new InetSocketAddress(ip, port), 3000);
                synchronized (this) {
                    socket = connected;
                    input = connected.getInputStream();
                    output = connected.getOutputStream();
                    notifyAll();
                }
                handler.sendEmptyMessage(0);
            } catch (IOException e) {
                synchronized (this) {
                    refused = true;
                    notifyAll();
                }
                handler.sendEmptyMessage(2);
            }
        }).start();
    }

    /** Sends the bytes, waiting up to 3 s for a connection being made (not when it was refused); the handler hears 4 when they can't go. */
    public void sndByte(byte[] data) {
        try {
            synchronized (this) {
                long deadline = System.currentTimeMillis() + 3000;
                while (output == null && !refused && System.currentTimeMillis() < deadline) {
                    wait(50);
                }
            }
            if (output == null) {
                handler.sendEmptyMessage(4);
                return;
            }
            output.write(data);
            output.flush();
        } catch (IOException | InterruptedException e) {
            handler.sendEmptyMessage(4);
        }
    }

    /** A byte the printer sent (its status), or -1 when none is waiting. */
    public int revByte() {
        try {
            InputStream in = input;
            return in != null && in.available() > 0 ? in.read() : -1;
        } catch (IOException e) {
            return -1;
        }
    }

    public void close() {
        Socket open = socket;
        synchronized (this) {
            socket = null;
            input = null;
            output = null;
        }
        if (open != null) {
            try {
                open.close();
            } catch (IOException e) {
                // already closed
            }
            handler.sendEmptyMessage(1);
        }
    }
}
