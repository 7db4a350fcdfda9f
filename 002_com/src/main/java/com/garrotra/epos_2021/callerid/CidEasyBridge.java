/*
 * Drives the USB caller ID bridge. It finds the device by fixed vendor and product IDs, polls it
 * on a background thread and parses each packet into a port, a date/time and a number. The call
 * order is setCidEasyBridgeListener, then OpenDevice, then StartReadingThread. Each poll opens the
 * device, claims interface 0, reads one packet from endpoint 0 and replies through WriteData on
 * endpoint 1. Both the read and the write happen under _locker, so they never overlap. A caller
 * packet is accepted when every field character is a digit; one bad character may be replaced by a
 * digit that makes the checksum match, and accepted packets reach the listener on the reading
 * thread.
 */
package com.garrotra.epos_2021.callerid;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

public class CidEasyBridge {
    private final static String ACTION_USB_PERMISSION = "com.garrotra.USB_PERMISSION";
    /**
     * Reply frames written back after each packet; AnalyzePackage decides which one is sent.
     */
    private byte[] ackBytes;
    private byte[] nakBytes;
    private byte[] dckBytes;
    private UsbManager _usbManager;
    private UsbDevice _usbDevice;
    /**
     * Name of the matched device, used to check that it is still in the manager's device list.
     */
    private String _devicePath;
    private Context _context;
    /**
     * Guards every USB transfer. AnalyzePackage calls WriteData while the reader already holds
     * this lock, which works because Java monitors are reentrant.
     */
    private Object _locker = new Object();
    /**
     * Non-null while a reader exists; StartReadingThread checks it so it never creates a second
     * thread.
     */
    private Thread _readingThread = null;

    /**
     * thePort, theDateTime and theCallerId keep the last values handed to the listener; the s
     * fields are overwritten by every parse.
     */
    private char sPort = '\0', thePort = '\0';
    private String sDateTime = "", sNumber = "", sOther = "", theDateTime = "", theCallerId = "";

    private CidEasyBridgeListener listener;

    private void Log(String message) {
        android.util.Log.d("CID Easy Bridge ", message);
    }

    public CidEasyBridge(Context context) {

        ackBytes = new byte[]{65, 67, 75, 13, 10};//ACK
        nakBytes = new byte[]{78, 65, 75, 13, 10};//NAK
        dckBytes = new byte[]{68, 67, 75, 13, 10};//DCK

        _context = context;
        listener = null;
    }

    public void setCidEasyBridgeListener(CidEasyBridgeListener listnr) {
        this.listener = listnr;
    }

    ////=====================Thread to read continuously incoming bytes================================================
    private Runnable readerReceiver = new Runnable() {
        @Override
        public void run() {
            try {
                UsbInterface intf = null;
                UsbDeviceConnection connection = null;
                boolean needToStartReader = false;//holds info to determine if needs to log into log screen "Reader is Started"
                // The loop runs only if OpenDevice found a device before the thread started;
                // otherwise the thread logs once and ends.
                if (_usbDevice != null) {
                    // Sleep sets the interrupt flag again, so StopReadingThread ends the loop at
                    // this check even when it interrupts a sleep.
                    while (!Thread.currentThread().isInterrupted()) {
                        synchronized (_locker) {
                            try {
                                if (_usbDevice == null) {
                                    OpenDevice();
                                    Log("No device. Recheking in 10 sec...");
                                    Sleep(10000);
                                    continue;
                                }

                                intf = _usbDevice.getInterface(0);
                                UsbEndpoint endPoint = intf.getEndpoint(0);
                                // If the device is no longer listed, one reopen is tried before
                                // waiting ten seconds and looping again.
                                if (_usbManager.getDeviceList().containsKey(_devicePath) != true) {
                                    Log("Failed to connect to the device. Retrying to acquire it.");
                                    OpenDevice();
                                    if (_usbManager.getDeviceList().containsKey(_devicePath) != true) {
                                        Log("No device. Recheking in 10 sec...");
                                        Sleep(10000);
                                        continue;
                                    }
                                }

                                try {
                                    //open up device and claim it
                                    connection = _usbManager.openDevice(_usbDevice);
                                    // A null connection means there is no permission yet or no
                                    // device; the reader waits two seconds and tries again.
                                    if (connection == null) {
                                        Log("Cannot start reader because the user didn't gave me permissions or the device is not present. Retrying in 2 sec...");
                                        Sleep(2000);
                                        continue;
                                    }


                                    // Passing true forces the claim, detaching any kernel driver
                                    // that holds the interface.
                                    connection.claimInterface(intf, true);

                                } catch (SecurityException e) {
                                    Log("Cannot start reader because the user didn't gave me permissions. Retrying in 2 sec...");
                                    Sleep(2000);
                                    continue;
                                }


                                // Makes the start message appear only once per thread.
                                if (needToStartReader == false) {
                                    Log("!!! Reader was started !!!");
                                    needToStartReader = true;
                                }

                                byte[] readBuffer = new byte[endPoint.getMaxPacketSize()];
                                // One bulk read of up to a packet's size with a 50 ms timeout; a
                                // negative result, such as a timeout, skips analysis.
                                int ret = connection.bulkTransfer(endPoint, readBuffer, readBuffer.length, 50);
                                if (ret >= 0) {
                                    byte[] readBuf2 = new byte[ret];
                                    for (int i = 0, j = 0; i < ret; i++) {
                                        readBuf2[j] = readBuffer[i];
                                        j++;
                                    }
                                    // The reply is written here, inside the lock and before the
                                    // connection is released at the end of this poll.
                                    AnalyzePackage(readBuffer);
                                }

                                //release device
                                connection.releaseInterface(intf);
                                // The connection is opened and closed on every poll, so an
                                // unplugged device is noticed on the next pass.
                                connection.close();

                            } catch (NullPointerException e) {
                                // A missing device or endpoint during the poll is logged, and the
                                // loop carries on.
                                Log("Error happened while reading. No device or the connection is busy");
                                Log(Log.getStackTraceString(e));
                            } catch (ThreadDeath e) {
                                // ThreadDeath releases the claimed interface before being
                                // rethrown.
                                if (connection != null) {
                                    connection.releaseInterface(intf);
                                    connection.close();
                                }
                                throw e;
                            }
                        }

                        // Sleeping outside the lock gives WriteData a chance to take it between
                        // polls.
                        Sleep(10);
                    }
                } else {
                    Log("No device to read from");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    //============================OPEN DEVICE FUNCTION========================================================
    public boolean OpenDevice() {
        // Returns true once a device is matched and permission has been requested; any exception
        // returns false.
        try {
            //search for CID Easy Bridge
            _usbManager = (UsbManager) _context.getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> deviceList = _usbManager.getDeviceList();
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

            // Cleared first, so if the device has gone it stays null.
            _usbDevice = null;

            while (deviceIterator.hasNext()) {
                UsbDevice usbDevice = deviceIterator.next();
                // If several devices match, the last one iterated is kept, and onDeviceArrival
                // fires once for each match.
                if (usbDevice.getProductId() == 0x0001 && usbDevice.getVendorId() == 0x1234) {
                    _usbDevice = usbDevice;
                    _devicePath = usbDevice.getDeviceName();
                    if (listener != null)
                        listener.onDeviceArrival();
                }
            }

            //if there is no found devices return false
            if (_usbDevice == null) {
                // When nothing matches, the listener hears onDeviceRemove and the method returns
                // false.
                if (listener != null)
                    listener.onDeviceRemove();
                return false;
            }


            // The permission reply is sent only to this package; FLAG_MUTABLE lets the system add
            // the device and grant extras to the intent.
            PendingIntent permissionIntent = PendingIntent.getBroadcast(_context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(_context.getPackageName()), PendingIntent.FLAG_MUTABLE);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            // The receiver is registered on every successful call, including the reopen attempts
            // made by the reader.
            _context.registerReceiver(mUsbReceiver, filter);
            // This only asks for permission; the reader's openDevice keeps returning null until
            // the user grants it.
            _usbManager.requestPermission(_usbDevice, permissionIntent);

            return true;
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }

    }

    //Closes the device
    public void CloseTheDevice() {
        // Only stops the reader; the connection is already closed after every poll.
        StopReadingThread();
    }

    //Starts receiver thread
    public void StartReadingThread() {
        if (_readingThread == null) {
            _readingThread = new Thread(readerReceiver);
            _readingThread.start();
        }
    }

    //Stops receiver
    public void StopReadingThread() {
        if (_readingThread != null) {
            // Interrupting only flags the thread, which exits at its next loop check; clearing the
            // field lets StartReadingThread create a new thread.
            _readingThread.interrupt();
            _readingThread = null;
        }
    }

    //Sends bytes to the device
    public boolean WriteData(byte[] bytesToWrite) {
        try {
            synchronized (_locker) {

                // Writes go to endpoint 1 of interface 0, while reads use endpoint 0.
                UsbInterface intf = _usbDevice.getInterface(0);
                UsbEndpoint endPoint = intf.getEndpoint(1);
                UsbDeviceConnection connection = _usbManager.openDevice(_usbDevice);
                connection.claimInterface(intf, true);

                // A timeout of 0 waits without limit for the write, with _locker held the whole
                // time.
                connection.bulkTransfer(endPoint, bytesToWrite, bytesToWrite.length, 0);

                //when completed, release the device
                connection.releaseInterface(intf);
                connection.close();
            }
            return true;
        } catch (NullPointerException e) {
            Log("Error happend while writing. Could not connect to the device or interface is busy?");
            Log(Log.getStackTraceString(e));
            return false;
        }
    }

    //=====================================================================================
    //===========================BROADCAST RECEIVER PART===================================
    //=====================================================================================
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        // Only a denial is acted on, by logging it; a grant needs nothing here because the reader
        // keeps retrying openDevice.
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();

                if (ACTION_USB_PERMISSION.equals(action)) {
                    synchronized (this) {
                        UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                        // A missing grant extra counts as a denial.
                        if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            Log("permission denied for the device " + device);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //======================================================================================================
    //=========================================SLEEP FUNCTION===============================================
    //======================================================================================================
    private void Sleep(int length) {
        try {
            Thread.sleep(length);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Setting the interrupt flag again lets the reader loop see the stop request.
            Thread.currentThread().interrupt();
        }
    }

    //======================================================================================================
    //=========================================PROTOCOL PARSING PART ======================================
    //======================================================================================================
    private String composeString(byte[] buffer) {

        // Keeps only bytes above zero: zero bytes and bytes of 0x80 and up, which are negative in
        // Java, are dropped from the text.
        StringBuilder builder = new StringBuilder();
        for (byte temp : buffer)
            if (temp > 0)
                builder.append((char) temp);

        return builder.toString();
    }

    /**
     * Sends ackBytes when the packet text contains ENQ or ETB, dckBytes when TestCliPackage
     * accepts it, and nakBytes otherwise. If an exception is thrown first, it is printed and no
     * reply is sent.
     */
    private void AnalyzePackage(byte[] buffer) {
        try {
            //To parse the packege we will first try to convert package into string
            String tempString = composeString(buffer);

            //ENQ and ETB messages are answered with ACK bytes
            if (tempString.contains("ENQ")) {
                WriteData(ackBytes);
            } else if (tempString.contains("ETB")) {
                WriteData(ackBytes);
            } else {
                if (TestCliPackage(buffer)) {
                    //caller id package is answered with DCK bytes
                    WriteData(dckBytes);
                } else {
                    //otherwise NAK bytes ask the device to re-send the last package
                    WriteData(nakBytes);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Validates a caller packet and, if it passes, hands it to the listener. The layout used is:
     * index 0 the port, index 1 the format, index 2 the data length, and the checksum at length
     * plus 4. Returns true only when the final parse found no non-digit field character.
     */
    private boolean TestCliPackage(byte[] Package) {
        byte TestStatus = 2;
        int fc_err_position = 0;
        boolean ret_val = false;
        char Port = (char) Package[0];

        // Math.abs turns the byte 0x80, which Java reads as -128, into 128, so it compares equal
        // to 0x80.
        int format_MDSF_MDMF = Math.abs(Package[1]);
        int data_len = Math.abs(Package[2]);

        String RawData = "";
        try {
            // Logs data_len plus 5 bytes; a packet shorter than that throws, the exception is
            // caught below, and the packet is rejected.
            for (int Cntr = 0; Cntr < data_len + 5; Cntr++) {
                RawData += "-" + ((int) (Package[Cntr]) & 0xff);
            }
            Log("RAW CLI PACKAGE : " + RawData);

            //==Test that the Port Name is in the range A-D
            //==Test that the data length is below 65, cause if it is over 65 bytes it is not CLI Data
            if (Port <= 'D' && Port >= 'A' && data_len < 65 && (format_MDSF_MDMF == 0x80 || format_MDSF_MDMF == 0x04)) {
                // TestStatus starts at 2, so there are at most two passes; the second pass
                // re-parses bytes that the first repair may have changed.
                do {
                    TestStatus--;
                    if (format_MDSF_MDMF == 0x80) {
                        fc_err_position = AnalyzeMDMF(Package);
                    }
                    if (format_MDSF_MDMF == 0x04) {
                        fc_err_position = AnalyzeSDMF(Package);
                    }
                    TestAndCorrectPackage(fc_err_position, Package);
                } while (fc_err_position != 0 && TestStatus > 0);

                if (fc_err_position == 0) {
                    // Passes the fields from the last parse, not a copy taken earlier.
                    CLI_Received(sPort, sDateTime, sNumber);
                    ret_val = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            android.util.Log.e("CALLER_ID", ex + "");
        }
        return ret_val;
    }

    /**
     * Tries each byte from 0x30 to 0x3A at the error position until Test_Check_Digit passes.
     * Positions outside 1 to 63 are skipped, which includes any value carrying the 10000 offset
     * for a second bad byte. On success, K is set to 0x63 so the increment to 0x64 ends the loop
     * with the matching byte left in place; if nothing matches, the original byte is restored.
     */
    private boolean TestAndCorrectPackage(int    fc_err_position ,byte[] inputReport)
    {
        byte   K;
        boolean ret_val = false;

        //==The Following code scans for known transmition errors (a "/" for a "7" or a "9". etc)
        //==and try to find a correct Check_SUM byte that will match the message checksum
        if (fc_err_position > 0 && fc_err_position < 64)
        {
            K=0x30;
            byte Original = inputReport[fc_err_position];
            do
            {
                inputReport[fc_err_position] = K;
                if (Test_Check_Digit(inputReport))
                {
                    ret_val = true; K=0x63;
                }
                K++;
            }while (K<0x3B);
            if (!ret_val) inputReport[fc_err_position] = Original;
        }
        return ret_val;
    }

    /**
     * Sums bytes 1 through length plus 3 as a wrapping byte and expects the byte at length plus 4
     * to equal 0x100 minus that sum, so the run plus its checksum totals zero mod 256. Example:
     * bytes summing to 0x190 wrap to 0x90, so the checksum must be 0x70.
     */
    private boolean Test_Check_Digit(byte[] inputReport)
    {
        byte S;
        byte Cntr;
        int Last_pos;
        boolean ret_val = false;

        Last_pos = (int)inputReport[2]+4;
        S = 0;
        for (Cntr = 1; Cntr < Last_pos; Cntr++) S+= inputReport[Cntr];
        S = (byte) (0x100-S);
        if (S==inputReport[Last_pos]) ret_val = true;
        return ret_val;
    }

    //==Format MDMF (Multiple Data Message Format).
    private int AnalyzeMDMF(byte[] Package)
    {
        // Parses tagged fields, each tag followed by a length byte: 1 starts the date/time, 2 the
        // number and 3 other data. Returns 0 when every field character is a digit. Otherwise it
        // returns the index of the last non-digit plus 10000 for each earlier one; for example,
        // bad bytes at 12 and 15 return 10015.
        int  Cntr, next_pos;
        int  fc_err_position =0;
        int  ByteError_num=0;

        //==Data Length
        next_pos = (int)Package[2]+4;
        // The fields are reset on every call, so the listener sees only what the last pass parsed.
        sPort = (char) Package[0];      //==get Port Name
        sNumber = "";                                            //==Phone Number
        sDateTime = "";                                          //==Date & Time Stamp
        sOther = "";                                             //==Other Data

        //==Defend against Package length mismatch
        if (next_pos > Package.length)
        {
            // Capped so a length byte larger than the packet cannot push the limit past the array.
            next_pos = Package.length;
        }

        // The scan runs from index 3 to the end of the array. The three tag checks run one after
        // another on the current index, which an earlier block in the same pass may already have
        // moved forward.
        if (next_pos > 0)
        {
            //==Scan and parse Package
            for (Cntr = 3; Cntr < Package.length; Cntr++)
            {
                //==extract date and Time Stamp. All in 8 digits
                if (Package[Cntr] == 1)
                {
                    Cntr++;
                    if (Cntr < next_pos-1)
                    {
                        int bytes_count_toRead;      //Data size

                        bytes_count_toRead = Package[Cntr];    //get date and time size
                        // The date/time length byte is ignored, and eight characters are always
                        // read.
                        if (bytes_count_toRead != 8)
                        {
                            bytes_count_toRead = 8;
                        }
                        if (bytes_count_toRead == 8)
                        {
                            for (;bytes_count_toRead > 0 && bytes_count_toRead < next_pos; bytes_count_toRead--)
                            {
                                Cntr++;

                                //IT IS FOR IF THE DATA HAS SUDDENLY GONE WRONG FOR EXAMPLE ENCOUNTERD A "/" FOR "7" OR "9"
                                char TempChar;
                                TempChar=(char)Package[Cntr];

                                if (TempChar>'9' || TempChar<'0')
                                {
                                    fc_err_position = Cntr + ByteError_num * 10000;
                                    ByteError_num++;
                                }
                                sDateTime += TempChar;
                            }
                        }
                    }
                }

                //=========================================GET CALLERID PART START HERE============================================//

                //==Extract Phone Number
                if (Package[Cntr] == 2)
                {
                    Cntr++;
                    if (Cntr < next_pos - 1)
                    {
                        int bytes_count_toRead;              //Data size

                        //get the Phone Number Size
                        bytes_count_toRead = Package[Cntr];

                        //limit count of digits to max possible
                        if (bytes_count_toRead > (next_pos - Cntr - 1))
                        {
                            // Example: with next_pos 20 and the length byte at index 10, at most 9
                            // digits are read, from indices 11 to 19.
                            bytes_count_toRead = next_pos - Cntr - 1;
                        }
                        for (;bytes_count_toRead > 0 && bytes_count_toRead < next_pos; bytes_count_toRead--)
                        {
                            Cntr++;

                            //IT IS FOR IF THE DATA HAS SUDDENLY GONE WRONG FOR EXAMPLE ENCOUNTERD A "/" FOR "7" OR "9"
                            char TempChar;
                            TempChar=(char)Package[Cntr];
                            if (TempChar>'9' || TempChar<'0')
                            {
                                fc_err_position = Cntr + ByteError_num * 10000;
                                ByteError_num++;
                            }
                            sNumber += TempChar;
                        }
                    }
                }

                //=========================================GET CALLERID PART END HERE============================================//

                //==Extract Additional data
                if (Package[Cntr] == 3)
                {
                    Cntr++;
                    if (Cntr < next_pos - 1)
                    {
                        int bytes_count_toRead;                     //Data size
                        // This length is not capped to the packet; a length at or above next_pos
                        // reads nothing.
                        bytes_count_toRead = Package[Cntr];        //get Additional data length

                        for (;bytes_count_toRead > 0 && bytes_count_toRead < next_pos; bytes_count_toRead--)
                        {
                            Cntr++;

                            //IT IS FOR IF THE DATA HAS SUDDENLY GONE WRONG FOR EXAMPLE ENCOUNTERD A "/" FOR "7" OR "9"
                            char TempChar;
                            TempChar=(char)Package[Cntr];
                            if (TempChar>'9' || TempChar<'0')
                            {
                                fc_err_position = Cntr + ByteError_num * 10000;
                                ByteError_num++;
                            }
                            sOther += TempChar;
                        }
                    }
                }
            }
        }

        return fc_err_position;
    }


    //==Format SDMF (Single Data Message Format).
    private int AnalyzeSDMF(byte[] Package)
    {
        // Reads indices 3 through data length plus 2 as one run: the first eight characters,
        // indices 3 to 10, are the date/time and the rest are the number. Example: a data length
        // of 18 covers indices 3 to 20, giving eight date/time characters and a ten-digit number.
        // Errors are encoded as in AnalyzeMDMF.
        int  Cntr;
        int  next_pos;
        int  fc_err_position = 0;
        int  ByteError_num=0;

        //==Last position of the data
        next_pos = (int)Package[2]+2;
        //==Get Port Name
        sPort = (char) Package[0];
        sDateTime = "";
        sNumber = "";
        sOther = "";

        //==Extract Date & Time Stamp + Phone Number in 1 string of digits
        //==Scan and parse Package for Date & Time + Phone Number digits
        Cntr=3;
        while (Cntr <= next_pos)
        {
            // Indices past the end of the array are skipped rather than read.
            if (Cntr < Package.length)
            {
                //IT IS FOR IF THE DATA HAS SUDDENLY GONE WRONG FOR EXAMPLE ENCOUNTERD A "/" FOR "7" OR "9"
                char TempChar;
                TempChar=(char)Package[Cntr];

                if (TempChar>'9' || TempChar<'0')
                {
                    fc_err_position = Cntr + ByteError_num * 10000;
                    ByteError_num++;
                }

                //==First 8 digits are for Date and Time Stamp
                if (Cntr < 11)
                {

                    sDateTime += (char)Package[Cntr];
                }
                else
                {
                    //==The other digits are for Phone Number
                    sNumber += TempChar;
                }
            }
            Cntr++;
        }
        return fc_err_position;
    }


    /**
     * Called on the reading thread inside _locker, so the listener runs there too and polling
     * waits until it returns.
     */
    private void CLI_Received(char    Port, String DateTime, String CallerId) {
        runThread(Port, DateTime, CallerId);
        Log("Port : " + Port + " ---- Date/Time:" + DateTime + " ---- Caller Id:" + CallerId);
    }

    private void runThread(char Port, String DateTime, String CallerId) {

        thePort = Port;
        theDateTime = DateTime;
        theCallerId = CallerId;
        // With no listener set, the values are only stored in the fields.
        if (listener != null) {
            listener.onCliReceived(Port, DateTime, CallerId);
        }
    }


    /**
     * onDeviceArrival and onDeviceRemove are raised by OpenDevice, and onCliReceived by the
     * reading thread.
     */
    public interface CidEasyBridgeListener {
        void onDeviceArrival();
        void onDeviceRemove();
        void onCliReceived(char Port, String DateTime, String CallerId);
    }
}
