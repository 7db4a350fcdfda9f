/*
 * Fakes a USB Caller-ID box and checks what an incoming call does in the till. The call is logged
 * against the matching customer, a dialog shows the caller, and that dialog's New order button
 * leads to a collection order already filled in with the caller's name. CidBoxConnection replaces
 * IN bulk reads and hands out one queued package per read. The test turns caller ID on through the
 * same preferences key MyPreferences uses, and registers the box with permission before logging
 * in.
 */
package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.OrderFlowTest.awaitDialogWith;
import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import com.garrotra.R;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.models.CallLogs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** A call on the USB Caller-ID box (VID 0x1234, PID 0x0001), read by CidEasyBridge's own thread. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallerIdTest.CidBoxConnection.class)
public class CallerIdTest {

    static final String SERVER = EposTestServer.URL;

    /** The box's side of the USB connection: bulk reads on the IN endpoint take the packages it sends, if any. */
    @Implements(UsbDeviceConnection.class)
    public static class CidBoxConnection extends ShadowUsbDeviceConnection {
        /**
         * The test thread adds packages and the reader thread polls them, so the queue has to be a
         * concurrent one.
         */
        static final Queue<byte[]> sent = new ConcurrentLinkedQueue<>();

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // Only reads from the box are faked; OUT transfers keep the default shadow behaviour.
            if (endpoint.getDirection() != UsbConstants.USB_DIR_IN) return super.bulkTransfer(endpoint, buffer, length, timeout);
            byte[] next = sent.poll();
            // With nothing queued, a read reports -1 instead of blocking.
            if (next == null) return -1;
            // A package is copied whole. For 07700900300 that is 19 digits plus 5 bytes, 24 bytes
            // in all.
            System.arraycopy(next, 0, buffer, 0, next.length);
            return next.length;
        }
    }

    @After
    public void endProcess() throws Exception {
        // Reuses OrderFlowTest's teardown, so this test ends the same way the order-flow tests do.
        new OrderFlowTest().endProcess();
    }

    /** An SDMF caller-ID package of port A: 8 digits of date and time, then the number. */
    private static byte[] sdmf(String number) {
        byte[] digits = ("12111530" + number).getBytes(StandardCharsets.US_ASCII);
        // The package has five bytes beyond the digits: three header bytes set below and two left
        // at zero at the end. For example, 19 digits give a 24-byte package.
        byte[] p = new byte[digits.length + 5];
        p[0] = 'A';
        p[1] = 0x04;
        // The cast keeps only the low 8 bits, so the count is right only while there are fewer
        // than 256 digits.
        p[2] = (byte) digits.length;
        System.arraycopy(digits, 0, p, 3, digits.length);
        return p;
    }

    @Test
    public void callFromACustomerIsLoggedAndOpensANewOrderForThem() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes the flag synchronously, so it is stored before the login below starts.
        app.getSharedPreferences("epos_preferences", Context.MODE_PRIVATE).edit().putBoolean("caller_id_enable", true).commit();
        // There is one interface with a bulk IN endpoint at 0x81 and a bulk OUT endpoint at 0x02.
        // The direction bit of each address is what CidBoxConnection checks.
        UsbInterface usbInterface = new UsbInterface(0, 0, "CID", 3, 0, 0);
        usbInterface.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "CID", 0, 50);
        configuration.setInterfaces(new Parcelable[]{usbInterface});
        UsbDevice box = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x0001, 0, 0, 0, "CID", "CID Easy Bridge", "1.0",
                new UsbConfiguration[]{configuration}, "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return "1";
            }
        });
        // The second argument grants permission for the device, so the app can open it without a
        // permission prompt.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(box, true);

        Activity home = HomeTest.loginStaff();
        // The package is queued only after login; until then every read returns -1.
        CidBoxConnection.sent.add(sdmf("07700900300"));

        Dialog caller = awaitDialogWith(R.id.tvCallerName);
        assertEquals("Carol White", ((TextView) caller.findViewById(R.id.tvCallerName)).getText().toString());
        // Exactly one call must be logged for upload: the number, customer 4 matched to it, and
        // the status pending.
        List<CallLogs> calls = MyApp.getInstance().appDatabase.calllogDao().uploadableList();
        assertEquals(1, calls.size());
        assertEquals("07700900300", calls.get(0).number);
        assertEquals("4", calls.get(0).customer_id);
        assertEquals("pending", calls.get(0).status);

        // New order on the caller dialog leads to the order-type choice. Choosing Collection then
        // opens the customer form, filled in from the caller.
        caller.findViewById(R.id.btnNewOrder).performClick();
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Collection"));
        Dialog newOrder = awaitDialogWith(R.id.rgOrderType);
        await(() -> "Carol White".equals(((EditText) newOrder.findViewById(R.id.etName)).getText().toString()));
        newOrder.findViewById(R.id.btnConfirm).performClick();
        NewOrderActivity order = (NewOrderActivity) next(home);
        // Taking the Collection path yields order_type_id 2.
        assertEquals("2", order.order.order_type_id);
        assertEquals("Carol White", order.order.customer_name);
    }
}
