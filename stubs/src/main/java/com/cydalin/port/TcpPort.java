package com.cydalin.port;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** Stands in for the CydaLin SDK's network port (com.cydalin.port.TcpPort, not served): a TCP socket to host:port. */
public class TcpPort extends PrinterConnection {
    private final String host;
    private final int port;
    private Socket socket;

    public TcpPort(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public int open() {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), 5000);
            input = socket.getInputStream();
            output = socket.getOutputStream();
            return 0;
        } catch (IOException | IllegalArgumentException e) {
            close();
            return -1;
        }
    }

    @Override
    public int close() {
        int result = super.close();
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            result = -1;
        }
        socket = null;
        return result;
    }
}
