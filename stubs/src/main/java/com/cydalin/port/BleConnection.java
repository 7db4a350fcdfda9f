package com.cydalin.port;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the CydaLin SDK's Bluetooth Low Energy port (com.cydalin.port.BleConnection, not served): writes go to
 * the first writable GATT characteristic in 20-byte pieces, and what the printer notifies is kept for read().
 */
public class BleConnection extends PrinterConnection {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int PIECE = 20;

    private final Context context;
    private final String address;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final Semaphore written = new Semaphore(0);
    private CountDownLatch discovered;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writable;

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else {
                discovered.countDown();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int props = c.getProperties();
                    if (writable == null && (props & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        writable = c;
                    }
                    BluetoothGattDescriptor config = c.getDescriptor(CLIENT_CONFIG);
                    if ((props & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 && config != null) {
                        g.setCharacteristicNotification(c, true);
                        config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        g.writeDescriptor(config);
                    }
                }
            }
            discovered.countDown();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            written.release();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            synchronized (received) {
                received.write(value, 0, value.length);
                received.notifyAll();
            }
        }
    };

    public BleConnection(Context context, String address) {
        this.context = context;
        this.address = address;
    }

    @Override
    public int open() {
        BluetoothAdapter adapter = BluetoothConnection.adapter(context);
        if (adapter == null) {
            return -1;
        }
        try {
            discovered = new CountDownLatch(1);
            gatt = adapter.getRemoteDevice(address).connectGatt(context, false, callback);
            if (gatt == null || !discovered.await(10, TimeUnit.SECONDS) || writable == null) {
                close();
                return -1;
            }
            return 0;
        } catch (IllegalArgumentException | SecurityException e) {
            close();
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            close();
            return -1;
        }
    }

    @Override
    public int close() {
        try {
            if (gatt != null) {
                gatt.close();
            }
        } catch (SecurityException e) {
            // already gone
        }
        gatt = null;
        writable = null;
        return 0;
    }

    @Override
    public int checkConnection() {
        return writable != null ? 0 : -1;
    }

    @Override
    public int write(byte[] data) {
        if (writable == null) {
            return -1;
        }
        try {
            for (int from = 0; from < data.length; from += PIECE) {
                writable.setValue(Arrays.copyOfRange(data, from, Math.min(data.length, from + PIECE)));
                if (!gatt.writeCharacteristic(writable) || !written.tryAcquire(2, TimeUnit.SECONDS)) {
                    return -1;
                }
            }
            return data.length;
        } catch (SecurityException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int len, int timeout) {
        if (writable == null) {
            return -1;
        }
        synchronized (received) {
            try {
                long deadline = System.currentTimeMillis() + timeout;
                while (received.size() == 0 && System.currentTimeMillis() < deadline) {
                    received.wait(Math.max(1, deadline - System.currentTimeMillis()));
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] all = received.toByteArray();
            int count = Math.min(all.length, Math.min(len, buffer.length));
            System.arraycopy(all, 0, buffer, 0, count);
            received.reset();
            received.write(all, count, all.length - count);
            return count;
        }
    }
}
