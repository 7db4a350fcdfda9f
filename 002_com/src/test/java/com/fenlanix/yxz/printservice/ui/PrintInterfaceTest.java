/*
 * Sends PrintInterface calls across a Binder as another process would, and checks that arguments,
 * return values and the in/out byte array each make the round trip. PrintService records the bytes
 * it got and then overwrites one, so the test sees both directions of the array. RemoteBinder
 * forwards every method to the wrapped service and reports no local interface.
 */
package com.fenlanix.yxz.printservice.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.IInterface;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call through Stub.asInterface's Proxy, the Binder and the Stub's onTransact, as from another process. */
@RunWith(RobolectricTestRunner.class)
public class PrintInterfaceTest {
    /** The print service: takes bytes, writes its answer into the in/out buffer, tells its serial number. */
    static class PrintService extends PrintInterface.Default {
        byte[] received;

        @Override
        public int sendBytesDataAIDL(byte[] buffer, int length) {
            // The copy is taken before the buffer is changed on the next line, so received keeps
            // the bytes exactly as they arrived.
            received = buffer.clone();
            // Writing into the buffer lets the test tell whether the service's changes travel back
            // to the caller's array.
            buffer[0] = 0x10;
            // Returning the length lets the test check that an int result survives the trip: 3
            // goes in and 3 comes back.
            return length;
        }

        @Override
        public String getSn() {
            return "PS-0042";
        }
    }

    /** The service's binder as another process sees it (no local interface). */
    static class RemoteBinder extends PrintInterface.Stub {
        /**
         * Every override below passes its call straight to this service, so RemoteBinder adds only
         * the Binder side.
         */
        final PrintInterface s;

        RemoteBinder(PrintInterface service) {
            s = service;
        }

        /**
         * With no local interface, Stub.asInterface hands back a proxy instead of this object.
         * Without this override the calls would reach the service directly and never go through
         * onTransact.
         */
        @Override public IInterface queryLocalInterface(String descriptor) { return null; }
        @Override public void endAIDL() throws RemoteException { s.endAIDL(); }
        @Override public boolean getAppendAble() throws RemoteException { return s.getAppendAble(); }
        @Override public String getCutCommand() throws RemoteException { return s.getCutCommand(); }
        @Override public boolean getPrintable() throws RemoteException { return s.getPrintable(); }
        @Override public boolean getSetable() throws RemoteException { return s.getSetable(); }
        @Override public String getSn() throws RemoteException { return s.getSn(); }
        @Override public String getVersion() throws RemoteException { return s.getVersion(); }
        @Override public boolean isNewApk() throws RemoteException { return s.isNewApk(); }
        @Override public void isSetable(boolean v) throws RemoteException { s.isSetable(v); }
        @Override public int readAIDL(byte[] b, int n) throws RemoteException { return s.readAIDL(b, n); }
        @Override public int sendBytesDataAIDL(byte[] b, int n) throws RemoteException { return s.sendBytesDataAIDL(b, n); }
        @Override public int sendBytesDataWithTimeOutAIDL(byte[] b, int n, int t) throws RemoteException { return s.sendBytesDataWithTimeOutAIDL(b, n, t); }
        @Override public void setAppendable(boolean v) throws RemoteException { s.setAppendable(v); }
        @Override public void setCutCommand(String c) throws RemoteException { s.setCutCommand(c); }
        @Override public void setPrintable(boolean v) throws RemoteException { s.setPrintable(v); }
        @Override public void setSource(int v) throws RemoteException { s.setSource(v); }
    }

    @Test
    public void callsTheServiceThroughTheBinder() throws Exception {
        PrintService service = new PrintService();
        RemoteBinder binder = new RemoteBinder(service);
        PrintInterface printer = PrintInterface.Stub.asInterface(binder);
        // Proves that the proxy path is taken. If asInterface had returned the binder itself, no
        // transaction would happen.
        assertNotSame(binder, printer);

        byte[] buffer = {0x1B, 0x40, 0x0A};
        assertEquals(3, printer.sendBytesDataAIDL(buffer, 3));
        // The service saw the three bytes unchanged.
        assertArrayEquals(new byte[] {0x1B, 0x40, 0x0A}, service.received);
        // The service wrote 0x10 only after taking its copy. Seeing it here means the array was
        // copied back to the caller after the call.
        assertEquals(0x10, buffer[0]);
        // A String result crosses back through the binder as well.
        assertEquals("PS-0042", printer.getSn());
    }
}
