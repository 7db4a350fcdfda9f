package com.garrotra.epos_2021.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.hcc_pos80c.HccPos80PrinterHelper;
import com.garrotra.epos_2021.models.PrintStyle;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;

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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The kitchen copy of an online order comes out of the HCC-POS80C printer as many times as the business's print count. */
@RunWith(RobolectricTestRunner.class)
public class HccPos80PrinterTest {

    @Test
    public void kitchenCopyIsPrintedOnlineOrderNumberOfPrintTimes() throws Exception {
        MyApp myApp = (MyApp) RuntimeEnvironment.getApplication();
        OrderDetail order = new OrderDetail();
        order.order_type = "pickup";
        order.cart_view = new ArrayList<>();
        OrderProductDetail curry = new OrderProductDetail();
        curry.menu_name = "Lamb Bhuna Curry";
        curry.short_name = "LAMB BHUNA";
        curry.quantity = 2;
        curry.total_price = 11f;
        order.cart_view.add(curry);
        PrintStyle items = new PrintStyle();
        items.key = "online_items";
        items.price = true;
        ArrayList<PrintStyle> structure = new ArrayList<>();
        structure.add(items);

        // If port 9100 is already taken, constructing the socket throws. The timeout makes accept
        // fail after 10 s instead of hanging.
        try (ServerSocket printer = new ServerSocket(9100, 1, InetAddress.getByName("127.0.0.1"))) {
            printer.setSoTimeout(10000);
            HccPos80PrinterHelper helper = new HccPos80PrinterHelper();
            helper.initPrinter("127.0.0.1", myApp);
            CountDownLatch done = new CountDownLatch(1);
            // The callback only counts the latch down. Returning null fills its object return
            // type.
            helper.printOrderFoodHub(structure, new ArrayList<>(), null, null, order, true, myApp.myPreferences, true,
                    "2", "127.0.0.1", () -> {
                        done.countDown();
                        return null;
                    });
            try (Socket link = printer.accept()) {
                assertTrue(done.await(10, TimeUnit.SECONDS));
                // Closing the helper's side ends the stream, so read below returns -1. Without
                // this the loop would block, because the link socket has no read timeout.
                helper.closeConnection();
                InputStream in = link.getInputStream();
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    received.write(buffer, 0, n);
                }
                String printed = new String(received.toByteArray(), Charset.forName("GBK"));
                // A split limit of -1 keeps trailing empty pieces, so the match count is pieces
                // minus one; "xAyA" split on "A" gives 3 pieces, meaning 2 matches. The decoded
                // text is the failure message.
                assertEquals(printed, 2, printed.split("LAMB BHUNA", -1).length - 1);
                // GS V A 2 is the ESC/POS cut-with-feed command, so two occurrences mean two cut
                // copies.
                assertEquals(2, printed.split("\u001dVA2", -1).length - 1);
                assertTrue(printed.contains("11.00"));
                // The kitchen copy uses the short name only.
                assertTrue(!printed.contains("Lamb Bhuna Curry"));
            }
        }
    }
}
