/*
 * Defines a sixteen-method remote interface carried over Android Binder, with three
 * implementations that work together. Stub is the service side: it attaches itself under a fixed
 * descriptor, and onTransact unpacks each numbered transaction from a Parcel, calls the matching
 * abstract method and writes the result back. Proxy is the client side: each method packs its
 * arguments in the same order, sends the numbered transaction and unpacks the reply. When the
 * remote does not handle a code, Proxy falls back to a process-wide default implementation.
 * Default answers every call with zero, false or null.
 */
package com.fenlanix.yxz.printservice.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method throws RemoteException because, when reached through the proxy, the call crosses
 * processes and can fail in transport or rethrow an exception raised by the service.
 */
public interface PrintInterface extends IInterface {
    void endAIDL() throws RemoteException;

    boolean getAppendAble() throws RemoteException;

    String getCutCommand() throws RemoteException;

    boolean getPrintable() throws RemoteException;

    boolean getSetable() throws RemoteException;

    String getSn() throws RemoteException;

    String getVersion() throws RemoteException;

    boolean isNewApk() throws RemoteException;

    void isSetable(boolean setable) throws RemoteException;

    /**
     * The buffer works in both directions: the proxy sends its contents, the service side sends
     * the same array back after the call, and the proxy copies it into the caller's buffer, so
     * bytes the service leaves there reach the caller. The int result is whatever the
     * implementation returns; the two send methods below share this pattern.
     */
    int readAIDL(byte[] buffer, int length) throws RemoteException;

    int sendBytesDataAIDL(byte[] buffer, int length) throws RemoteException;

    int sendBytesDataWithTimeOutAIDL(byte[] buffer, int length, int timeout) throws RemoteException;

    void setAppendable(boolean appendable) throws RemoteException;

    void setCutCommand(String cutCommand) throws RemoteException;

    void setPrintable(boolean printable) throws RemoteException;

    void setSource(int source) throws RemoteException;

    /**
     * Every method of this implementation does nothing and returns zero, false or null, so it can
     * be registered through setDefaultImpl to answer calls that the remote side does not handle.
     */
    public static class Default implements PrintInterface {
        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public int sendBytesDataAIDL(byte[] buffer, int length) throws RemoteException {
            return 0;
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public int sendBytesDataWithTimeOutAIDL(byte[] buffer, int length, int timeout) throws RemoteException {
            return 0;
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public int readAIDL(byte[] buffer, int length) throws RemoteException {
            return 0;
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public void isSetable(boolean setable) throws RemoteException {
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public boolean getSetable() throws RemoteException {
            return false;
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public void endAIDL() throws RemoteException {
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public void setSource(int source) throws RemoteException {
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public void setPrintable(boolean printable) throws RemoteException {
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public void setCutCommand(String cutCommand) throws RemoteException {
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public boolean getPrintable() throws RemoteException {
            return false;
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public String getSn() throws RemoteException {
            return null;
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public String getCutCommand() throws RemoteException {
            return null;
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public boolean isNewApk() throws RemoteException {
            return false;
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public boolean getAppendAble() throws RemoteException {
            return false;
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public void setAppendable(boolean appendable) throws RemoteException {
        }

        @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
        public String getVersion() throws RemoteException {
            return null;
        }

        /**
         * Returns null, so this object has no binder and cannot be handed to another process.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Subclasses implement the sixteen methods in the service process; the Binder machinery calls
     * onTransact on a binder thread for each incoming call.
     */
    public static abstract class Stub extends Binder implements PrintInterface {
        /**
         * The token written at the start of every request and checked by enforceInterface; client
         * and service must use the same string, or every call fails the check.
         */
        private static final String DESCRIPTOR = "com.fenlanix.yxz.printservice.ui.PrintInterface";
        /**
         * These codes must equal the case labels in onTransact and the codes each Proxy method
         * passes to transact; renumbering one side alone sends a call to the wrong method.
         */
        static final int TRANSACTION_endAIDL = 6;
        static final int TRANSACTION_getAppendAble = 14;
        static final int TRANSACTION_getCutCommand = 12;
        static final int TRANSACTION_getPrintable = 10;
        static final int TRANSACTION_getSetable = 5;
        static final int TRANSACTION_getSn = 11;
        static final int TRANSACTION_getVersion = 16;
        static final int TRANSACTION_isNewApk = 13;
        static final int TRANSACTION_isSetable = 4;
        static final int TRANSACTION_readAIDL = 3;
        static final int TRANSACTION_sendBytesDataAIDL = 1;
        static final int TRANSACTION_sendBytesDataWithTimeOutAIDL = 2;
        static final int TRANSACTION_setAppendable = 15;
        static final int TRANSACTION_setCutCommand = 9;
        static final int TRANSACTION_setPrintable = 8;
        static final int TRANSACTION_setSource = 7;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface return it, which is
         * how asInterface detects a caller in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into a usable interface: null gives null, and a binder whose local
         * interface is a PrintInterface is returned as is, so calls are plain method calls.
         * Anything else is wrapped in a new Proxy that marshals each call.
         */
        public static PrintInterface asInterface(IBinder binder) {
            PrintInterface printInterface;
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns the object attached in the Stub constructor only when
            // the binder lives in this process; a binder from another process yields null here.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof PrintInterface)) {
                printInterface = new Proxy(binder);
            } else {
                printInterface = (PrintInterface) localInterface;
            }
            return printInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns true once a known code has been handled. For each known code the order is fixed:
         * check the interface token, read arguments in the order the proxy wrote them, call the
         * method, write the no-exception marker, then write results. An exception thrown by the
         * method skips the reply writes and propagates out of this method.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // The byte-array calls read the array first, then the length;
                        // createByteArray makes a new array in this process, which the
                        // implementation may change before it is sent back.
                        data.enforceInterface(DESCRIPTOR);
                        byte[] sendBuffer = data.createByteArray();
                        int sendBytesDataAIDL = sendBytesDataAIDL(sendBuffer, data.readInt());
                        reply.writeNoException();
                        reply.writeInt(sendBytesDataAIDL);
                        // The array goes back after the int result, matching the proxy's read
                        // order: exception marker, int, array.
                        reply.writeByteArray(sendBuffer);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        byte[] timeoutBuffer = data.createByteArray();
                        // Java evaluates arguments left to right, so the first readInt is the
                        // length and the second the timeout, the order the proxy writes them.
                        int sendBytesDataWithTimeOutAIDL = sendBytesDataWithTimeOutAIDL(timeoutBuffer, data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(sendBytesDataWithTimeOutAIDL);
                        reply.writeByteArray(timeoutBuffer);
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        byte[] readBuffer = data.createByteArray();
                        int readAIDL = readAIDL(readBuffer, data.readInt());
                        reply.writeNoException();
                        reply.writeInt(readAIDL);
                        reply.writeByteArray(readBuffer);
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        // Booleans travel as ints; any nonzero value reads as true, and the
                        // getters below write 1 or 0.
                        isSetable(data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        boolean setable = getSetable();
                        reply.writeNoException();
                        reply.writeInt(setable ? 1 : 0);
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        endAIDL();
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        setSource(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        setPrintable(data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        // readString can return null, and a null cut command written by the proxy
                        // arrives here as null.
                        setCutCommand(data.readString());
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        boolean printable = getPrintable();
                        reply.writeNoException();
                        reply.writeInt(printable ? 1 : 0);
                        return true;
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        String sn = getSn();
                        reply.writeNoException();
                        reply.writeString(sn);
                        return true;
                    case 12:
                        data.enforceInterface(DESCRIPTOR);
                        String cutCommand = getCutCommand();
                        reply.writeNoException();
                        reply.writeString(cutCommand);
                        return true;
                    case 13:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isNewApk = isNewApk();
                        reply.writeNoException();
                        reply.writeInt(isNewApk ? 1 : 0);
                        return true;
                    case 14:
                        data.enforceInterface(DESCRIPTOR);
                        boolean appendAble = getAppendAble();
                        reply.writeNoException();
                        reply.writeInt(appendAble ? 1 : 0);
                        return true;
                    case 15:
                        data.enforceInterface(DESCRIPTOR);
                        setAppendable(data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 16:
                        data.enforceInterface(DESCRIPTOR);
                        String version = getVersion();
                        reply.writeNoException();
                        reply.writeString(version);
                        return true;
                    default:
                        // Codes outside 1 to 16 go to Binder.onTransact, whose false result tells
                        // the caller's transact that the code was not handled.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Answers the descriptor query with the descriptor string alone, without the
                // no-exception marker, so a caller can learn which interface this binder
                // implements.
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements PrintInterface {
            /**
             * Shared by every Proxy instance and set at most once through Stub.setDefaultImpl;
             * consulted only when transact reports a code as unhandled.
             */
            public static PrintInterface sDefaultImpl;
            /**
             * The binder of the remote object; asBinder returns it, so converting a proxy back to
             * a binder yields the original.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of PrintInterface; it reports the same DESCRIPTOR the stub checks.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public int sendBytesDataAIDL(byte[] buffer, int length) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first because the stub's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByteArray(buffer);
                    data.writeInt(length);
                    // transact returns false when the remote did not handle code 1. Only then, and
                    // only if a default implementation is registered, does the call go to that
                    // local implementation instead. With no default registered, the reply is read
                    // even after an unhandled call.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException rethrows an exception written by the service side;
                        // otherwise it consumes the no-exception marker so the result int comes
                        // next.
                        reply.readException();
                        int readInt = reply.readInt();
                        // Copies the returned array into the caller's own buffer, so the caller's
                        // array object ends up holding the service's version of the bytes.
                        reply.readByteArray(buffer);
                        return readInt;
                    }
                    // The default implementation receives the original buffer and length, and its
                    // result is returned as is.
                    return Stub.getDefaultImpl().sendBytesDataAIDL(buffer, length);
                } finally {
                    // Both parcels come from a shared pool and are returned to it here on every
                    // path, including the early returns and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public int sendBytesDataWithTimeOutAIDL(byte[] buffer, int length, int timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByteArray(buffer);
                    data.writeInt(length);
                    // The timeout goes after the length, matching the two readInt calls in the
                    // stub's case 2.
                    data.writeInt(timeout);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int readInt = reply.readInt();
                        reply.readByteArray(buffer);
                        return readInt;
                    }
                    return Stub.getDefaultImpl().sendBytesDataWithTimeOutAIDL(buffer, length, timeout);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public int readAIDL(byte[] buffer, int length) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByteArray(buffer);
                    data.writeInt(length);
                    // Same pattern as sendBytesDataAIDL with code 3: the buffer's contents are
                    // sent as well, and whatever the service leaves in the array is copied back
                    // into buffer below.
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int readInt = reply.readInt();
                        reply.readByteArray(buffer);
                        return readInt;
                    }
                    return Stub.getDefaultImpl().readAIDL(buffer, length);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public void isSetable(boolean setable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(setable ? 1 : 0);
                    // Void calls still wait for the reply, so readException can surface a failure
                    // from the service; the void default implementation is called only when code 4
                    // goes unhandled.
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().isSetable(setable);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public boolean getSetable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Stays false unless the reply int is nonzero; it is not used on the fallback
                // path, which returns the default implementation's answer directly.
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean handled = this.mRemote.transact(5, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().getSetable();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public void endAIDL() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // endAIDL sends only the token; the stub calls endAIDL with no arguments and
                    // writes only the no-exception marker.
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().endAIDL();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public void setSource(int source) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(source);
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setSource(source);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public void setPrintable(boolean printable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(printable ? 1 : 0);
                    if (this.mRemote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setPrintable(printable);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public void setCutCommand(String cutCommand) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(cutCommand);
                    if (this.mRemote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setCutCommand(cutCommand);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public boolean getPrintable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean handled = this.mRemote.transact(10, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().getPrintable();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public String getSn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The returned string may be null, either from the service or, on the fallback
                    // path, from a default implementation such as Default, which returns null
                    // here.
                    if (this.mRemote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getSn();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public String getCutCommand() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(12, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getCutCommand();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public boolean isNewApk() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean handled = this.mRemote.transact(13, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().isNewApk();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public boolean getAppendAble() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean handled = this.mRemote.transact(14, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().getAppendAble();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public void setAppendable(boolean appendable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(appendable ? 1 : 0);
                    if (this.mRemote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setAppendable(appendable);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenlanix.yxz.printservice.ui.PrintInterface
            public String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getVersion();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registers the implementation that every Proxy falls back to for unhandled calls. A null
         * argument returns false and changes nothing while none is set; once one is set, any
         * further call throws IllegalStateException, whether or not its argument is null.
         */
        public static boolean setDefaultImpl(PrintInterface impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        /**
         * Returns null until setDefaultImpl succeeds; each Proxy method reads it again on every
         * call rather than keeping a copy.
         */
        public static PrintInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
