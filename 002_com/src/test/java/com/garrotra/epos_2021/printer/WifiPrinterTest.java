package com.garrotra.epos_2021.printer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

/** A "pos-80" Wi-Fi printer at 127.0.0.1:9100 gets the order's ESC/POS bytes: the bill with prices, the kitchen copy without. */
@RunWith(RobolectricTestRunner.class)
public class WifiPrinterTest {

    private final MyApp myApp = (MyApp) RuntimeEnvironment.getApplication();

    private Order order() {
        Order order = new Order();
        order._id = 17;
        order.order_type_id = "2";
        order.order_type = "Takeaway";
        order.customer = new Customer();
        order.order_items = new ArrayList<>();
        for (String name : new String[]{"Margherita Pizza", "Garlic Bread"}) {
            OrderItem item = new OrderItem();
            item.product_name = name;
            // The short name is the first four letters in upper case, giving "MARG" and "GARL".
            item.product_short_name = name.substring(0, 4).toUpperCase();
            item.quantity = 1;
            // Only "Margherita Pizza" has 16 characters, so it costs 9.5 and "Garlic Bread" costs
            // 3, which is why the total below is 12.5.
            item.total = name.length() == 16 ? 9.5f : 3f;
            item.order_item_addons = new ArrayList<>();
            item.order_item_ingredients = new ArrayList<>();
            order.order_items.add(item);
        }
        order.sub_total = order.total = 12.5f;
        return order;
    }

    /** Prints through the app's WifiPrinter and returns what the printer at 127.0.0.1:9100 received. */
    private String print(boolean kitchenCopy) throws Exception {
        User user = new User();
        user.username = "Sam";
        // The saved user's name is what the bill prints after "Served By:".
        myApp.myPreferences.saveLoggedInUser(user);
        try (ServerSocket printer = new ServerSocket(9100, 1, InetAddress.getByName("127.0.0.1"))) {
            printer.setSoTimeout(10000);
            // The printer must be connected before printOrderEpos, which sends to that connection.
            WifiPrinter wifiPrinter = WifiPrinter.getInstance();
            wifiPrinter.connect("127.0.0.1");
            wifiPrinter.printOrderEpos(null, "Bill", "Garrotra Cafe", 1, "order_number", null, order(), true,
                    "Thank you", null, "Takeaway", new HashMap<>(), kitchenCopy, false, myApp.myPreferences);
            try (Socket link = printer.accept()) {
                // The read loop ends only when the printer side closes. If it never closes, read
                // times out after 10 s and the test fails.
                link.setSoTimeout(10000);
                InputStream in = link.getInputStream();
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    received.write(buffer, 0, n);
                }
                return new String(received.toByteArray(), Charset.forName("GBK"));
            }
        }
    }

    @Test
    public void billAndKitchenCopyReachTheNetworkPrinter() throws Exception {
        String bill = print(false);
        // ESC @ resets the printer, so it must be the first command of the bill.
        assertTrue(bill.startsWith("\u001b@"));
        assertTrue(bill, bill.contains("Margherita Pizza") && bill.contains("Garlic Bread"));
        assertTrue(bill, bill.contains("9.50") && bill.contains("Grand Total : 12.50"));
        assertTrue(bill.contains("Served By: Sam"));
        // GS V B is the ESC/POS cut-with-feed command that ends the bill.
        assertTrue(bill.contains("\u001dVB"));

        // Runs as a second call only after the first server socket is closed, so port 9100 is free
        // again.
        String kitchen = print(true);
        assertTrue(kitchen, kitchen.contains("MARG") && kitchen.contains("GARL") && kitchen.contains("** Takeaway **"));
        assertFalse(kitchen.contains("Margherita Pizza") || kitchen.contains("9.50"));
    }
}
