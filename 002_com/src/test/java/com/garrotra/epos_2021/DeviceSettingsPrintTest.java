package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garrotra.R;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.services.SocketIoForegroundService;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import io.socket.client.IO;

/**
 * The device settings (Settings, from the home screen's menu): the default printer is chosen among the business's
 * printers and is connected only when it answers at ip:9100; with this till as the local device, an order another till
 * sends for printing (print_id 1) is printed here (RemoteDevicePrintHelper): the bill with its items and total, on
 * the network printer chosen, then on the built-in Sunmi printer (MyApp.sunmiPrinter) when that is the default one.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsPrintTest {

    static final String SERVER = EposTestServer.URL;

    /** A network printer's stand-in: a TCP receiver at ip:9100 (default 127.0.0.1) that keeps all it receives. */
    public static class Receiver extends Thread implements AutoCloseable {
        final ServerSocket server;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        public Receiver() throws Exception {
            this("127.0.0.1");
        }

        Receiver(String ip) throws Exception {
            server = new ServerSocket(9100, 50, InetAddress.getByName(ip));
            setDaemon(true);
            start();
        }

        @Override
        public void run() {
            try {
                while (true) {
                    Socket link = server.accept();
                    new Thread(() -> {
                        try (InputStream in = link.getInputStream()) {
                            byte[] buffer = new byte[4096];
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                synchronized (received) {
                                    received.write(buffer, 0, n);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }).start();
                }
            } catch (Exception closed) {
            }
        }

        public String text() {
            synchronized (received) {
                return new String(received.toByteArray(), Charset.forName("GBK"));
            }
        }

        @Override
        public void close() throws Exception {
            server.close();
            // the kernel frees the port when this thread leaves accept()
            join();
        }
    }

    /** What a built-in printer's stand-in has filed on its paper (a file in the app's files folder). */
    static String paper(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JSONObject miscOrder(String uniqueId, String item) throws Exception {
        return new JSONObject("{\"unique_id\":\"" + uniqueId + "\",\"order_type_id\":\"2\",\"order_type\":\"Collection\","
                + "\"order_status_id\":\"2\",\"print_id\":1,\"sub_total\":4.5,\"total\":4.5,\"updated_at\":\"2026-12-11T10:00:00.000000Z\","
                + "\"order_items\":[{\"misc\":true,\"product_name\":\"" + item + "\",\"product_short_name\":\"" + item + "\","
                + "\"quantity\":1,\"price\":4.5,\"sub_total\":4.5,\"total\":4.5}]}");
    }

    @After
    public void endProcess() throws Exception {
        new OrderFlowTest().endProcess();
    }

    @Test
    public void defaultPrinterChosenInDeviceSettingsPrintsTheOrdersOfTheOtherTill() throws Exception {
        MyPreferences preferences = MyApp.getInstance().myPreferences;
        Activity home = HomeTest.loginStaff("maria", R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        OrderFlowTest.runStartedService(SocketIoForegroundService.class);
        HomeTest.openMenu(home, "Settings");
        Activity settings = StartTest.next(home);
        await(() -> clickText(settings.findViewById(R.id.rvSettings), "Device settings"));
        TextView details = await(() -> settings.findViewById(R.id.tvDeviceDetails));

        // nothing answers at the kitchen printer's ip: chosen, but not connected, so nothing prints on it
        await(() -> clickText(settings.findViewById(R.id.rgDevices), "Kitchen (pos-80)"));
        await(() -> "Not connected".contentEquals(details.getText()));
        assertNull(preferences.getDefaultPrinter());
        assertEquals("Kitchen", preferences.getDefaultPrinter(true).name);

        try (Receiver printer = new Receiver()) {
            await(() -> clickText(settings.findViewById(R.id.rgDevices), "Counter (pos-80)"));
            await(() -> "Connected".contentEquals(details.getText()));
            assertEquals("Counter", preferences.getDefaultPrinter().name);
            assertFalse(preferences.getIsLocalDevice());
            settings.findViewById(R.id.switchIsLocalDevice).performClick();
            assertTrue(preferences.getIsLocalDevice());

            // the till answers whether its socket is connected once it has joined the server
            AtomicBoolean connected = new AtomicBoolean();
            LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(home);
            broadcasts.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    connected.set(intent.getBooleanExtra(Constants.IS_SOCKET_CONNECTED1, false));
                }
            }, new IntentFilter(Constants.SOCKET_CONNECTION_UPDATE));
            await(() -> {
                broadcasts.sendBroadcast(new Intent(Constants.SOCKET_BROADCAST_TOPIC).putExtra(Constants.SOCKET_TOPIC, Constants.IS_SOCKET_CONNECTED));
                return connected.get();
            });

            IO.Options options = new IO.Options();
            options.transports = new String[]{"websocket"};
            options.forceNew = true;
            options.query = "businessId=1";
            io.socket.client.Socket otherTill = IO.socket(SERVER.replace("api/", ""), options);
            otherTill.connect();
            await(otherTill::connected);
            // a misc item (no prep location): the bill is the only job on the printer, as the kitchen copies and the
            // bill share WifiPrinter's one link, and each job's end closes it (see README)
            otherTill.emit(Constants.CREATE_ORDER_TOPIC, miscOrder("till2-1", "Birthday Cake"));
            try {
                await(() -> printer.text().contains(" 1 Birthday Cake") && printer.text().contains("4.50")
                        && printer.text().contains("Grand Total : 4.50"));
            } catch (AssertionError timedOut) {
                throw new AssertionError("printed: " + printer.text());
            }

            // with the built-in Sunmi printer as the default one, the app's Sunmi printer prints it on its paper
            File sunmi = new File(new File(home.getFilesDir(), "printer"), "sunmi.txt");
            preferences.saveDefaultPrinter(new Gson().fromJson("{\"name\":\"Sunmi\",\"printer_model_name\":\"T2\",\"isPrinterConnected\":true}", Printer.class));
            otherTill.emit(Constants.CREATE_ORDER_TOPIC, miscOrder("till2-2", "Muffin"));
            await(() -> paper(sunmi).contains("Muffin"));
            otherTill.close();
        }
    }
}
