package com.cydalin.port;

import com.cydalin.common.BitmapUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stands in for the CydaLin SDK's serial port (com.cydalin.port.SerialConnection, not served): the /dev node of the
 * port, set to the baud rate and flow control (0 none, 1 RTS/CTS, 2 XON/XOFF) with stty.
 */
public class SerialConnection extends PrinterConnection {
    private final String port;
    private final int baudrate;
    private final int flowControl;

    public SerialConnection(String port, int baudrate) {
        this(port, baudrate, 0);
    }

    public SerialConnection(String port, int baudrate, int flowControl) {
        this.port = port;
        this.baudrate = baudrate;
        this.flowControl = flowControl;
    }

    @Override
    public int open() {
        File device = port.startsWith("/") ? new File(port) : new File("/dev", port);
        String flow = flowControl == 1 ? " crtscts -ixon" : flowControl == 2 ? " -crtscts ixon ixoff" : " -crtscts -ixon";
        BitmapUtils.execCommand("stty -F " + device.getPath() + " " + baudrate + " raw -echo" + flow + "\nexit\n");
        try {
            output = new FileOutputStream(device);
            input = new FileInputStream(device);
            return 0;
        } catch (IOException e) {
            close();
            return -1;
        }
    }

    /** The serial device nodes (tty*) under /dev. */
    @Override
    public String[] getDeviceList(boolean rescan) {
        String[] names = new File("/dev").list((dir, name) -> name.startsWith("tty"));
        return names != null ? names : new String[0];
    }
}
