package com.cydalin.port;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for the CydaLin SDK's Bluetooth port (com.cydalin.port.BluetoothConnection, not served): an RFCOMM socket
 * on the serial port profile to the printer's address.
 */
public class BluetoothConnection extends PrinterConnection {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context context;
    private final String address;
    private BluetoothSocket socket;

    public BluetoothConnection(Context context, String address) {
        this.context = context;
        this.address = address;
    }

    static BluetoothAdapter adapter(Context context) {
        BluetoothManager manager = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    @Override
    public int open() {
        BluetoothAdapter adapter = adapter(context);
        if (adapter == null) {
            return -1;
        }
        try {
            adapter.cancelDiscovery();
            socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SERIAL_PORT);
            socket.connect();
            input = socket.getInputStream();
            output = socket.getOutputStream();
            return 0;
        } catch (IOException | IllegalArgumentException | SecurityException e) {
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

    @Override
    public boolean isBle() {
        BluetoothAdapter adapter = adapter(context);
        try {
            return adapter != null && adapter.getRemoteDevice(address).getType() == BluetoothDevice.DEVICE_TYPE_LE;
        } catch (IllegalArgumentException | SecurityException e) {
            return false;
        }
    }

    /** The addresses of the paired devices. */
    @Override
    public String[] getDeviceList(boolean rescan) {
        BluetoothAdapter adapter = adapter(context);
        List<String> addresses = new ArrayList<>();
        try {
            if (adapter != null) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    addresses.add(device.getAddress());
                }
            }
        } catch (SecurityException e) {
            // no Bluetooth permission: no devices to list
        }
        return addresses.toArray(new String[0]);
    }
}
