/*
 * Drives a printer by building command bytes and sending them over a connection that Prn_Connect
 * picks by parsing a connection string (TCP, Bluetooth or BLE, serial, USB, or a file in a
 * directory). Every command passes through SDK_SendData, which either writes to mPrinterConnection
 * or, while IsCapture is set, appends the bytes to CaptureCode. Prn_Json renders a JSON page
 * description onto a white bitmap, one element at a time. It then either keeps the bitmap for
 * Prn_GetBitmap or, for each copy, sends left-margin, feed, bitmap and mark-feed commands in that
 * order. The constructor finds the application context by reflection and registers a USB attach
 * receiver, and finalize unregisters it. Prn_Connect has to succeed before the sending and status
 * methods can reach a printer.
 */
package com.cydalin;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.usb.UsbManager;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;

import com.cydalin.common.BitmapUtils;
import com.cydalin.common.CharsetHelper;
import com.cydalin.common.CodeBitmaps;
import com.cydalin.port.BluetoothConnection;
import com.cydalin.port.BleConnection;
import com.cydalin.port.FileConnection;
import com.cydalin.port.PrinterConnection;
import com.cydalin.port.SerialConnection;
import com.cydalin.port.TcpPort;
import com.cydalin.port.UsbConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AB196PrinterSDK
{
	/**
	 * Passed to CharsetHelper.setEncoding by the constructor. Prn_Connect has a parameter of the
	 * same name, so its assignments change that parameter and not this field.
	 */
	private String connectionString = ""; // connect string

	/**
	 * Null until a Prn_Connect branch builds a connection, and replaced by each later connect.
	 * Many methods return -1 while it is null.
	 */
	private PrinterConnection mPrinterConnection = null; // Printer  inteface

	/**
	 * Set to true by Prn_Connect when the debug marker file exists, and no code here sets it back.
	 * Prn_Json reads it only when rendering without printing.
	 */
	private boolean bDebug = false; // debug mode: save the rendered image

	/**
	 * SDK_SendData reads this flag to decide whether bytes go to the port or to CaptureCode.
	 */
	private boolean IsCapture = false; // Is capture print code

	/**
	 * Starts as null and grows by concatenation in GetFile while capture mode is on.
	 */
	private byte[] CaptureCode = null; // capture print code array

	/**
	 * Filled by initContext. If both reflective lookups fail it stays null, and the USB receiver
	 * is then neither registered nor unregistered.
	 */
	private Context context = null; // Application context

	/**
	 * Holds the ctx argument of the most recent Prn_Connect call.
	 */
	private Context ConnectUsbContext = null; // Context of connect usb printer

	/**
	 * Written by Prn_Json when it renders without printing, and returned by Prn_GetBitmap after a
	 * successful render.
	 */
	private Bitmap upDataBmp = null; // the bitmap that has just been rendered

	// add USB receiver code -----begin-----
	private UsbAttachReceiver usbReceiver = new UsbAttachReceiver(this);

	// add USB receiver code -----end-----
	public static final int FontStyle_Front24 = 0;
	/**
	 * Values 0 to 2 pick a size, while 4, 8, 16 and 32 are separate bits that can be OR-ed onto a
	 * size. For example, FontStyle_Front16 | FontStyle_BOLD is 5.
	 */
	public static final int FontStyle_Front16 = 1;
	public static final int FontStyle_Front32 = 2;
	public static final int FontStyle_BOLD = 4;
	public static final int FontStyle_UNDERLINE = 8;
	public static final int FontStyle_DOUBLEWIDTH = 16;
	public static final int FontStyle_DOUBLEHEIGHT = 32;

	// QRcode/Bitmap Print picture rotate
	public static final int ROTATE_NO = 0;
	/**
	 * Rotation codes. Rotate values from the JSON are handed unchanged to BitmapUtils.rotate.
	 */
	public static final int ROTATE_90 = 1;
	public static final int ROTATE_180 = 2;
	public static final int ROTATE_270 = 3;

	// typeface cache
	private Map mapTypeface = new HashMap();
	
	// init when creator executed, it mainly recall some method
	public AB196PrinterSDK()
	{
		// Has to run before initPort and before the receiver registration, because both test
		// context.
		initContext();
		initPort();
		// add USB receiver code -----begin-----
		if(context != null)
		{
			// Listens for USB attach broadcasts. The receiver was built with this instance, so it
			// can call back into the SDK.
			IntentFilter usbFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
			context.registerReceiver(usbReceiver, usbFilter);
			Log.v("CydaLin-AB196", "register");
		}

		// add USB receiver code -----end-----
		CharsetHelper.setEncoding(connectionString);
	}

	// cache the context of caller,needn't to change
	private void initContext()
	{
		// Resolves the context once. A second call does nothing once a context has been found.
		if (context == null)
		{
			try
			{
				// First asks ActivityThread.currentApplication by reflection, then takes the base
				// context of the returned Application.
				context = ((Application) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null, (Object[]) null)).getBaseContext();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Fallback lookup through AppGlobals.getInitialApplication. If it also fails, the
				// stack trace is printed and context stays null.
				try
				{
					context = ((Application) Class.forName("android.app.AppGlobals")
							.getMethod("getInitialApplication").invoke(null, (Object[]) null)).getBaseContext();
				}
				catch (Exception e1)
				{
					e1.printStackTrace();
				}
			}
		}
	}

	// the caller can get the dll version
	public static String SDK_GetVersion()
	{
		// Fixed version string that callers can read without an instance.
		return "1.3";
	}

	// Create a port of the given type (0 TCP, 1 Bluetooth, 2 USB, 3 serial, 4 file)
	// and list its devices
	private String[] createPort(int portType, Context context)
	{
		// Builds a temporary port with placeholder arguments just to call getDeviceList(false).
		// The port is neither opened nor stored.
		PrinterConnection port = null;
		switch (portType)
		{
			case 0:
				port = new TcpPort("", 9100);
				break;
			case 1:
				port = new BluetoothConnection(context, "");
				break;
			case 2:
				if(context != null)
				{
					port = new UsbConnection(context,0);
				}
				else
				{
					Log.e("CydaLin-AB196", "Context is null");
				}
				break;
			case 3:
				port = new SerialConnection("", 9600);
				break;
			case 4:
				port = new FileConnection("");
				break;
			default:
				break;
		}

		// Returns null for an unknown type, or for USB when no context is available.
		return (port != null ? port.getDeviceList(false) : null);

	}

	// get a localfont
	private Typeface queryTypeface(String fontName)
	{
		// Typefaces are cached by the exact font name. A load that throws is not cached, so it is
		// retried on the next call, and null is returned meanwhile.
		Typeface tf = (Typeface) (mapTypeface.get(fontName));
		if (tf == null)
		{
			try
			{
				String lowerName = fontName.toLowerCase();
				// The lowercased name decides between loading the font file from the app assets
				// and asking for a system family of that name.
				if (lowerName.contains("") || lowerName.contains(""))
					tf = Typeface.createFromAsset(context.getAssets(), fontName);
				else
					tf = Typeface.create(fontName, Typeface.NORMAL);
				mapTypeface.put(fontName, tf);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Log.e("CydaLin-AB196", "load font fail");
			}
		}

		return tf;
	}

	// probe the USB port once the context is known
	final void initPort()
	{
		// Lists USB devices through createPort when a context exists. The returned list is not
		// kept.
		if (context != null)
			createPort(2, context);
	}

	private void GetFile(byte[] code)
	{
		if (code == null)
			return;
		// Appends to the capture buffer. A null chunk is ignored.
		CaptureCode = BitmapUtils.concat(CaptureCode, code);
	}

	private int CheckLabel()
	{
		// The label check only goes on when Prn_Status reports 0; any other status is returned as
		// is.
		int ret = Prn_Status(); // check is busy
		if (ret == 0)
		{
			int len = Prn_SendData(new byte[] {});
			byte[] codes = new byte[100];
			// Traced: each pass tests the last length, bumps tries and reads up to 20 bytes with a
			// 500 ms timeout. A read whose text holds the expected marker ends the loop with ret
			// 0. A reply without it hits the len > 0 test on the next pass and gives -4. With no
			// reply at all, the fourth pass returns -3, so at most three reads happen.
			int tries = 0;
			do
			{
				if (len > 0)
					return -4;
				if (tries++ == 3)
					return -3;
				len = Prn_ReadData(codes, 20, 500);
			}
			while (len <= 0 || new String(codes).indexOf("") < 0);
		}

		return ret;
	}

	private int OpenCashbox(int selector)
	{
		if (mPrinterConnection == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}

		// CharsetHelper builds the pulse command for the selector. Success needs every byte to be
		// reported as sent.
		byte[] openCashCode = CharsetHelper.getCashboxCommand(selector);
		if (SDK_SendData(openCashCode) == openCashCode.length)
			return 0;
		else
			return -1;
	}

	private int printStr(String textstr)
	{
		if (mPrinterConnection == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}

		// The text is encoded by CharsetHelper. A short write returns -2, unlike OpenCashbox,
		// which returns -1.
		byte[] text = CharsetHelper.getTextBytes(textstr);
		if (SDK_SendData(text) == text.length)
			return 0;
		else
			return -2;
	}

	// convert bitmap to a string and return the string
	public static String convertBmpToString(Bitmap bitmap)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 is ignored by Android.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bitmapBytes = baos.toByteArray();
		// Base64.DEFAULT inserts line breaks into long output, so callers that need a single line
		// have to strip them.
		return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
	}

	// discard pending input from the port
	private int Prn_ClearBuff()
	{
		// Reads up to 50 bytes with a 50 ms timeout into a scratch buffer. This stops a stale
		// reply from being taken as the answer to the next status query.
		return readPortData(new byte[50], 50, 50);
	}

	// Connect printer; the connection string selects WIFI, Bluetooth, serial,
	// USB or a file output
	public int Prn_Connect(String connectionString, Context ctx)
	{
		int ret;

		// The original case is kept in path, because the file branch needs a case-sensitive
		// directory name while the other branches match on the uppercased string.
		String path = connectionString.trim();
		connectionString = connectionString.toUpperCase().trim();
		Log.i("CydaLin-AB196", "Connect:" + connectionString);
		ConnectUsbContext = ctx;

		// When this marker file exists, the USB branch sets port parameter 2 to "true" before
		// opening.
		String newTxtFile = "/sdcard/save123.txt";
		File newfile = new File(newTxtFile);
		boolean exists = newfile.exists();
		// When this file exists, debug mode is switched on for all later renders.
		String newTxtFile1 = "/sdcard/download/debug.txt";
		File newfile1 = new File(newTxtFile1);
		boolean exists1 = newfile1.exists();
		if (exists1)
		{
			bDebug = true;
		}

		// Branches are tried in a fixed order: TCP, then Bluetooth, then serial, then a string
		// starting with USB. Anything else is treated as a directory for file output.
		Pattern pattern0 = Pattern.compile("");
		Matcher addrMacth = pattern0.matcher(connectionString);

		// WIFI connection
		if (addrMacth.matches())
		{
			Log.i("CydaLin-AB196", "connect WIFI");
			// The string is split at the first colon. For example, "HOST:9100" gives host "HOST"
			// and port 9100. A port that is not a number makes parseInt throw
			// NumberFormatException to the caller.
			int offset = connectionString.indexOf(':');
			if (offset > 0)
			{
				String remoteURI = connectionString.substring(0, offset);
				int port = Integer.parseInt(connectionString.substring(offset + 1, connectionString.length()));
				mPrinterConnection = new TcpPort(remoteURI, port);
				ret = mPrinterConnection.open();

			}
			else
			{
				Log.e("CydaLin-AB196", "Param Error");
				// A missing colon, or a colon at position 0, leaves no host and gives -5.
				ret = -5;
			}
		}
		else
		{
			Pattern pattern = Pattern.compile("");
			Matcher match = pattern.matcher(connectionString);
			if (match.matches())
			{
				// Bluetooth connection
				mPrinterConnection = new BluetoothConnection(ctx, connectionString);
				// Check the equipment is support ordinary Bluetooth or BLE
				if (mPrinterConnection.isBle())
				{
					mPrinterConnection = null;
					mPrinterConnection = new BleConnection(ctx, connectionString);
					Log.i("CydaLin-AB196", "connect BLE");
				}
				else
				{
					Log.i("CydaLin-AB196", "connect Bluetooth");
				}
				ret = mPrinterConnection.open();
			}
			else
			{

				pattern = Pattern.compile("");
				match = pattern.matcher(connectionString);
				if (match.matches())
				{
					Log.i("CydaLin-AB196", "connect Serial Port");

					// port:baudrate[:flow control]
					String[] strInfo = Pattern.compile(":").split(connectionString);
					if (strInfo.length < 2)
					{
						Log.e("CydaLin-AB196", "Param Error");
						ret = -5;
					}
					else
					{
						// The device name is rewritten by a chain of replacements before it
						// reaches SerialConnection.
						String port = strInfo[0].replace("", "ttysWK").replace("", "").replace("TTYS", "")
								.replace("", "").replace("", "").replace("S3C2410_SERIAL", "s3c2410_serial")
								.replace("", "").replace("", "");
						int baudrate = Integer.parseInt(strInfo[1]);
						int contrFlow = strInfo.length > 2 ? Integer.parseInt(strInfo[2]) : 0;
						// Flow control outside 0 to 2 falls back to 0. For example, 5 becomes 0,
						// and a missing third field also gives 0.
						contrFlow = contrFlow < 0 || contrFlow > 2 ? 0 : contrFlow;
						mPrinterConnection = new SerialConnection(port, baudrate, contrFlow);
						ret = mPrinterConnection.open();

					}
				}
				else
				{

					// lastIndexOf equal to 0 means the string starts with "USB" and has no later
					// "USB" in it.
					int offset = connectionString.lastIndexOf("USB");
					if (offset == 0)
					{
						Log.i("CydaLin-AB196", "connect USB");
						if (ctx == null)
						{
							Log.e("CydaLin-AB196", "Context is null");
							ret = -5;
						}
						else
						{
							String[] strInfo = Pattern.compile(":").split(connectionString);
							// For "USB2:10:20" the device index is 2, and the two extra integers
							// select the three-integer constructor. A bare "USB" with no digits
							// makes parseInt throw.
							int deviceIndex = Integer.parseInt(strInfo[0].replace("USB", ""));
							if (strInfo.length == 1)
							{
								mPrinterConnection = new UsbConnection(ctx, deviceIndex);
							}
							else if (strInfo.length == 2)
							{
								mPrinterConnection = new UsbConnection(ctx,deviceIndex, Integer.parseInt(strInfo[1]));
							}
							else if (strInfo.length == 3)
							{
								mPrinterConnection = new UsbConnection(ctx,deviceIndex, Integer.parseInt(strInfo[1]), Integer.parseInt(strInfo[2]) );
							}
							else if (strInfo.length == 4)
							{
								mPrinterConnection = new UsbConnection(ctx,deviceIndex, Integer.parseInt(strInfo[1]), Integer.parseInt(strInfo[2]), Integer.parseInt(strInfo[3]));
							}
							if (exists)
							{
								mPrinterConnection.setParam(2, "true");
							}
							ret = mPrinterConnection.open();

						}

					}
					else
					{
						// Switches back to the original-case text, because file paths are case
						// sensitive.
						connectionString = path;
						Log.i("CydaLin-AB196", String.format("Write to file:%s%sCydaLin.dat", connectionString, File.separator));

						// Output goes to CydaLin.dat inside the given directory, and the file is
						// created there if it is missing.
						File file = new File(connectionString, "CydaLin.dat");

						if (!file.exists())
						{
							if (!file.canWrite())
							{
								// File.canWrite is false for a file that does not exist yet, so
								// the directory is made writable whenever the data file is
								// missing.
								new File(connectionString).setWritable(true);
							}

							try
							{
								file.createNewFile();
							}
							catch (IOException e)
							{
								e.printStackTrace();
								Log.e("CydaLin-AB196", "Param Error");
								// If creating the file fails, the method returns -5 at once,
								// without building a connection.
								return -5;
							}
						}

						// The FileConnection gets the directory path, not the CydaLin.dat file.
						mPrinterConnection = new FileConnection(connectionString);
						ret = mPrinterConnection.open();

					}
				}
			}
		}

		// ret is either the connection's open() result or -5 for bad parameters.
		return ret;
	}

	// send the whole buffer
	public int Prn_SendData(byte[] dataIn)
	{
		// A null array throws NullPointerException here, before the port check.
		return Prn_SendData(dataIn, dataIn.length);
	}

	// send the first sendLen bytes (0 sends all)
	public int Prn_SendData(byte[] dataIn, int sendLen)
	{
		if (mPrinterConnection == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}

		// A sendLen of 0 means the whole array. A sendLen larger than the array also sends the
		// whole array. For example, with 10 bytes, sendLen 4 sends a 4-byte copy and sendLen 20
		// sends all 10.
		if (sendLen == 0)
			sendLen = dataIn.length;

		byte[] data = dataIn;
		if (dataIn.length > sendLen)
		{
			data = new byte[sendLen];
			System.arraycopy(dataIn, 0, data, 0, data.length);
		}

		if (SDK_SendData(data) == data.length)
			return 0;
		else
			return -2;
	}

	private int SetLeftMarging(int Leftmargin)
	{
		return writeLeftMargin(Leftmargin);
	}

	private int WriteCmdToPrinter(int paramertype, int tmp)
	{

		if (mPrinterConnection == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}

		// Both arguments are clamped into the ranges the command bytes allow. For example, (9, -3)
		// is sent as type 7 and value 0.
		if (paramertype < 0)
		{
			paramertype = 0;
		}
		else if (paramertype > 7)
		{
			paramertype = 7;
		}

		if (tmp < 0)
		{
			tmp = 0;
		}
		else if (tmp > 15)
		{
			tmp = 15;
		}

		byte[] cmd = new byte[4];
		cmd[0] = 0x1E;
		cmd[1] = (byte) 0x53;
		cmd[2] = (byte) paramertype;
		cmd[3] = (byte) tmp;
		if (SDK_SendData(cmd) == cmd.length)
			return 0;
		else
			return -2;

	}

	// Print image
	private int Prn_PrintBitMap(Bitmap bmp, int paramertype)
	{
		if (mPrinterConnection == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}
		byte[] allCmd = CharsetHelper.getBitmapCommand(bmp, paramertype);

		// A one-byte result holding -5 is how CharsetHelper reports that it could not build the
		// bitmap command, and it is passed back as -5.
		if (allCmd.length == 1 && allCmd[0] == (byte) -5)
			return -5;

		if (SDK_SendData(allCmd) == allCmd.length)
			return 0;
		else
			return -2;
	}

	// close the port and socket that connected to printer
	private int Prn_Close()
	{

		// Returns 0 whether or not a connection existed. The reference is kept after close().
		if (mPrinterConnection != null)
			mPrinterConnection.close();
		return 0;

	}

	private int writeLeftMargin(int Leftmargin)
	{
		if (mPrinterConnection == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}

		byte[] cmd = new byte[4];
		cmd[0] = 0x1D;
		cmd[1] = 0x4C;
		// The margin goes out low byte then high byte. For example, 300 is sent as 44 and then 1.
		cmd[2] = (byte) (Leftmargin % 256);
		cmd[3] = (byte) (Leftmargin / 256);
		if (SDK_SendData(cmd) == cmd.length)
			return 0;
		else
			return -2;

	}

	// Printer initialization
	public int Prn_PrinterInit()
	{
		if (mPrinterConnection == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}

		// The init command bytes come from CharsetHelper. Like the other senders, the result is 0
		// only on a full write.
		byte[] initcmd = CharsetHelper.getInitCommand();

		if (SDK_SendData(initcmd) == initcmd.length)
			return 0;
		else
			return -2;
	}

	private int Prn_FeedPaper(int argv)
	{
		if (mPrinterConnection == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}

		byte[] fpcmd = new byte[4];
		fpcmd[0] = 0x1E;
		fpcmd[1] = 0x52;
		// A positive argv sends direction byte 0 with that amount. Zero or negative sends
		// direction byte 1 with the magnitude, so -20 gives 0x01 then 20. The byte cast wraps
		// amounts above 255, so 300 is sent as 44.
		if (argv > 0)
		{
			fpcmd[2] = 0x00;
			fpcmd[3] = (byte) argv;
		}
		else
		{
			fpcmd[2] = 0x01;
			fpcmd[3] = (byte) (argv * -1);
		}

		if (SDK_SendData(fpcmd) == fpcmd.length)
			return 0;
		else
			return -2;

	}

	private int Prn_GetStateCMD()
	{
		if (mPrinterConnection != null)
		{
			// A checkConnection result of -1 is reported as -4 before any query is sent.
			if (mPrinterConnection.checkConnection() == -1)
				return -4;
			// clear buffer before query
			Prn_ClearBuff();
			// send query cmd
			int ret = mPrinterConnection.write(new byte[] {});
			if (ret == 3)
			{
				byte[] buffer = new byte[2];
				// get result
				int len = mPrinterConnection.read(buffer, 1, 1000);
				if (len == 1)
				{
					// analysis state
					byte state = buffer[0];
					// Bits are tested in order: bit 0 gives -1, bit 1 gives -2, bit 2 gives -4,
					// and none of them gives 0. For example, state 6 gives -2. Read or write
					// failures give -3, which Prn_Status retries.
					if ((state & 1) == 1)
						ret = -1;
					else if ((state & 2) == 2)
						ret = -2;
					else if ((state & 4) == 4)
						ret = -4;
					else
						ret = 0;
				}
				else
				{
					Log.e("CydaLin-AB196", "Read error");
					ret = -3;
				}
			}
			else
			{
				Log.e("CydaLin-AB196", "Write error");
				ret = -3;
			}

			return ret;
		}
		else
		{
			Log.e("CydaLin-AB196", "Port is null");
			return -3;
		}
	}

	// read data from the port
	private int readPortData(byte[] buffer, int len, int timeout)
	{
		// Uses a local copy of the field, so the null check and the read use the same connection.
		PrinterConnection port = mPrinterConnection;
		if (port == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}
		return port.read(buffer, len, timeout);
	}

	// query the printer and return its raw state byte
	private int readStateLen()
	{
		int len = 0;
		if (mPrinterConnection == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}
		// Same query as Prn_GetStateCMD, but the raw state byte is returned. Errors come back as
		// -1 (no port), -2 (write) or -3 (read).
		Prn_ClearBuff();
		byte[] readstate = new byte[] {};
		int ret = mPrinterConnection.write(readstate);
		if (ret == 3)
		{
			byte[] buffer = new byte[2];
			len = mPrinterConnection.read(buffer, 1, 1000);
			if (len != 1)
				return -3;

			// The byte is signed, so a state with the high bit set comes back negative. For
			// example, 0x90 becomes -112, and callers that treat negatives as errors see it as
			// one.
			return buffer[0];
		}
		else
			return -2;
	}

	// MarkFeed to printer
	public int Prn_MarkFeed()
	{
		if (mPrinterConnection == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}

		// The mark-feed bytes come from CharsetHelper. Prn_Json sends them after every printed
		// copy.
		byte[] markcode = CharsetHelper.getMarkFeedCommand();

		if (SDK_SendData(markcode) == markcode.length)
			return 0;
		else
			return -2;
	}

	// send the selftest command and wait for the reply
	public int Prn_Selftest()
	{
		int ret = 0;
		byte[] cmd = new byte[] { 0x1F, 0x40, 0x00 };

		if (mPrinterConnection == null)
		{
			Log.e("CydaLin-AB196", "port is null");
			return -1;
		}

		// A short send gives -2 before any wait.
		ret = SDK_SendData(cmd);
		if (ret != cmd.length)
			return -2;

		byte[] buffer = new byte[10];
		// Waits up to 10 seconds for up to 4 reply bytes. The read result is ignored, so the
		// method returns 0 once the command has been sent.
		readPortData(buffer, 4, 10000);

		return 0;
	}

	/**
	 * Brief:
	 * <p>
	 * Render the page described by jsonData to a bitmap. When IsPrint is set the
	 * page is also sent to the printer, otherwise the bitmap is kept and can be
	 * got by the method of Prn_GetBitmap().
	 * 
	 * @param jsonData  
	 * @param IsPrint
	 * @throws JSONException
	 */
	private String Prn_Json(String jsonData, boolean IsPrint) throws JSONException
	{
		String ret = "";
		JSONObject jsobjret = new JSONObject();
		Log.v("CydaLin-AB196", jsonData);
		int err = 0;
		// The printer status is checked only when printing, so previews work without a connection.
		if (IsPrint)
		{
			err = Prn_Status();
		}
		// Status -1 and -2 are reported with the same code, and every other failure becomes Code
		// -3.
		if (err != 0)
		{
			if (err == -1)
			{
				jsobjret.put("Code", -1);
				ret = "";
			}
			else if (err == -2)
			{
				jsobjret.put("Code", -2);
				ret = "";
			}
			else
			{
				jsobjret.put("Code", -3); // other error
				ret = String.format("", err);
			}
			jsobjret.put("Message", ret);
			ret = jsobjret.toString();
			return ret;
		}
		// Bad JSON, or a missing required key, throws JSONException. Prn_Print turns that into
		// Code -6, and Prn_GetBitmap into null.
		JSONObject jo = new JSONObject(jsonData);
		int zoomWidth = jo.getInt("PageWidth");
		int zoomHeight = jo.getInt("PageHeight");
		// The page size is clamped to 5–960 wide and 5–2000 high. For example, 1200x3 becomes
		// 960x5.
		if (zoomWidth < 5)
			zoomWidth = 5;
		if (zoomWidth > 960)
			zoomWidth = 960;
		if (zoomHeight < 5)
			zoomHeight = 5;
		if (zoomHeight > 2000)
			zoomHeight = 2000;

		// page rotation only applies when printing
		int rotate = IsPrint ? (jo.has("Rotate") ? jo.getInt("Rotate") : 0) : 0;
		// A missing Copy, or a value below 1, gives one copy.
		int copyNum = jo.has("Copy") ? jo.getInt("Copy") : 1;
		if (copyNum < 1)
			copyNum = 1;

		// white page of the requested size
		Bitmap bm = Bitmap.createBitmap(zoomWidth, zoomHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);
		canvas.drawColor(Color.WHITE);

		// page elements
		JSONArray arr = jo.getJSONArray("Data");
		// Elements are drawn in array order, so later ones cover earlier ones. Unknown Code values
		// are skipped.
		for (int i = 0, len = arr.length(); i < len; i++)
		{
			JSONObject objIndex = arr.getJSONObject(i);
			switch (objIndex.getInt("Code"))
			{
				case 1:
					{
						// line
						int startX = objIndex.getInt("StartX");
						int startY = objIndex.getInt("StartY");
						int endX = objIndex.getInt("EndX");
						int endY = objIndex.getInt("EndY");
						int lineWdith = objIndex.getInt("LineWidth");
						// Dotted 1 strokes a path with a dash of 10 on, 5 off and phase 1. Any
						// other value draws a solid line.
						int dotted = objIndex.has("Dotted") ? objIndex.getInt("Dotted") : 0;
						Paint p = new Paint();
						p.setColor(Color.BLACK);
						p.setStrokeWidth(lineWdith);
						if (dotted == 1)
						{
							p.setStyle(Paint.Style.STROKE);
							p.setPathEffect(new DashPathEffect(new float[] { 10, 5 }, 1));// Dash 10 pts and dash 5 pts
							Path path = new Path();
							path.moveTo(startX, startY);
							path.lineTo(endX, endY);
							canvas.drawPath(path, p);
						}
						else
						{
							canvas.drawLine(startX, startY, endX, endY, p);
						}
					}
					break;
				case 2:
					{
						// box print
						int startX = objIndex.getInt("StartX");
						int startY = objIndex.getInt("StartY");
						int nWidth = objIndex.getInt("Width");
						int nHeight = objIndex.getInt("Height");
						// Text boxes are at least 5x5 pixels.
						if (nWidth < 5)
							nWidth = 5;
						if (nHeight < 5)
							nHeight = 5;
						String txt = objIndex.getString("Text");
						int rt = objIndex.has("Rotate") ? objIndex.getInt("Rotate") : 0;
						int Bold = objIndex.has("Bold") ? objIndex.getInt("Bold") : 0;
						int Underline = objIndex.has("Underline") ? objIndex.getInt("Underline") : 0;
						int Italic = objIndex.has("Italic") ? objIndex.getInt("Italic") : 0;
						int Reverse = objIndex.has("Reverse") ? objIndex.getInt("Reverse") : 0;
						int align = objIndex.has("Align") ? objIndex.getInt("Align") : 0;

						// get a text paint properties
						TextPaint bmpPaint = new TextPaint();
						if (objIndex.has("FontName"))
						{
							Typeface tf = queryTypeface(objIndex.getString("FontName"));
							if (tf != null)
								bmpPaint.setTypeface(tf);
						}

						if (Bold == 1)
							bmpPaint.setFakeBoldText(true); // set bold
						else
							bmpPaint.setFakeBoldText(false);
						// Italic is faked with a horizontal skew of -0.5, because no italic
						// typeface is chosen.
						bmpPaint.setTextSkewX(Italic == 1 ? -0.5f : 0f); // set Italic
						if (Underline == 1)
							bmpPaint.setUnderlineText(true); // Whether underline effect.
						else
							bmpPaint.setUnderlineText(false); // Whether underline effect.
						// The font size is clamped to 1–200. Without FontSize the paint keeps its
						// default size.
						if (objIndex.has("FontSize"))
						{
							int size = objIndex.getInt("FontSize");
							if (size < 1)
								size = 1;
							if (size > 200)
								size = 200;
							bmpPaint.setTextSize(size); // Text size
						}

						// Draw a text background
						Paint.FontMetrics fontMetrics = bmpPaint.getFontMetrics();
						// The box grows to fit one text line. For example, with top -22.3 and
						// bottom 5.9 the line is 28.2 high, so a box height of 20 becomes
						// (int)(28.7) = 28.
						if (nHeight < (fontMetrics.bottom - fontMetrics.top))
							nHeight = (int) (fontMetrics.bottom - fontMetrics.top + 0.5);

						Bitmap tmpBmp = Bitmap.createBitmap(nWidth, nHeight, Bitmap.Config.ARGB_8888);
						Canvas tmpVs = new Canvas(tmpBmp);
						// Reverse 1 draws white text on black. Any other value draws black on
						// white.
						if (Reverse == 1)
						{
							bmpPaint.setColor(Color.WHITE);
							tmpVs.drawColor(Color.BLACK);
						}
						else
						{
							bmpPaint.setColor(Color.BLACK);
							tmpVs.drawColor(Color.WHITE);
						}

						// The text frame content for the total print box
						Rect rect = new Rect(0, 0, nWidth, nHeight);
						BitmapUtils.drawText(tmpVs, rect, bmpPaint, align, txt);

						// Handle rotation
						if (rt != 0)
							tmpBmp = BitmapUtils.rotate(rt, tmpBmp);

						// render to the main bitmap
						canvas.drawBitmap(tmpBmp, startX, startY, null);
					}
					break;
				case 3: // barcode
					{
						int startX = objIndex.getInt("StartX");
						int startY = objIndex.getInt("StartY");
						String code = objIndex.getString("Text");
						int rt = objIndex.has("Rotate") ? objIndex.getInt("Rotate") : 0;
						int width = objIndex.getInt("Width");
						int height = objIndex.getInt("Height");

						if (width < 5)
							width = 5;
						if (height < 5)
							height = 5;

						// A null barcode, for example when the text cannot be encoded, skips the
						// element and only logs.
						Bitmap innerCode = CodeBitmaps.createBarcode(code, width, height);
						if (innerCode != null)
						{
							int nAlign = objIndex.has("") ? objIndex.getInt("") : -1;
							// An alignment from 0 to 2 adds a text strip with the barcode text
							// below the bars. A missing value, or any other value, draws the bars
							// alone.
							if (nAlign < 0 || nAlign > 2)
							{
								if (rt != 0)
									innerCode = BitmapUtils.rotate(rt, innerCode);
								canvas.drawBitmap(innerCode, startX, startY, null);
							}
							else
							{
								TextPaint textPaint = new TextPaint();
								textPaint.setColor(Color.BLACK);
								if (objIndex.has("FontName"))
								{
									Typeface tf = queryTypeface(objIndex.getString("FontName"));
									if (tf != null)
										textPaint.setTypeface(tf);
								}

								if (objIndex.has("FontSize"))
								{
									int size = objIndex.getInt("FontSize");
									if (size < 1)
										size = 1;
									if (size > 200)
										size = 200;
									textPaint.setTextSize(size);
								}

								Paint.FontMetricsInt fi = textPaint.getFontMetricsInt();
								// The strip is one font line high and as wide as the barcode, so
								// joinVertical stacks two images of equal width. The combined
								// image is then rotated as one.
								int height2 = fi.bottom - fi.top;

								Bitmap img2 = Bitmap.createBitmap(width, height2, Bitmap.Config.ARGB_8888);
								Canvas tmpVs = new Canvas(img2);
								tmpVs.drawColor(Color.WHITE);

								// Render the text align
								Rect rect = new Rect(0, 0, width, height2);
								BitmapUtils.drawText(tmpVs, rect, textPaint, nAlign, code);
								innerCode = BitmapUtils.joinVertical(innerCode, img2);
								if (rt != 0)
									innerCode = BitmapUtils.rotate(rt, innerCode);

								canvas.drawBitmap(innerCode, startX, startY, null);
							}
						}
						else
						{
							Log.v("CydaLin-AB196", "Barcode is null");
						}
					}
					break;
				case 4: // QRCODE
					{
						int startX = objIndex.getInt("StartX");
						int startY = objIndex.getInt("StartY");
						int rt = objIndex.has("Rotate") ? objIndex.getInt("Rotate") : 0;
						int width = objIndex.getInt("Width");
						int height = objIndex.getInt("Height");
						String code = objIndex.getString("Text");
						if (width < 5)
							width = 5;
						if (height < 5)
							height = 5;
						// A null QR image skips the element. Otherwise it is rotated and placed
						// like a barcode.
						Bitmap innerCode = CodeBitmaps.createQrCode(code, width, height);

						if (innerCode != null)
						{
							if (rt != 0)
								innerCode = BitmapUtils.rotate(rt, innerCode);
							canvas.drawBitmap(innerCode, startX, startY, null);
						}
						else
						{
							Log.v("CydaLin-AB196", "QRCode is null");
						}
					}
					break;
				case 5: // Picture BMP File Put/Print
					{
						int startX = objIndex.getInt("StartX");
						int startY = objIndex.getInt("StartY");
						int rt = objIndex.has("Rotate") ? objIndex.getInt("Rotate") : 0;
						String bitmapCode = objIndex.getString("Bitmap");
						// The Bitmap string is decoded by BitmapUtils.decodeBitmap. A null result
						// skips the element.
						Bitmap logoBmp = BitmapUtils.decodeBitmap(bitmapCode);
						if (logoBmp != null)
						{
							if (rt != 0)
							{
								logoBmp = BitmapUtils.rotate(rt, logoBmp);
								canvas.drawBitmap(logoBmp, startX, startY, null);
							}

							else
								canvas.drawBitmap(logoBmp, startX, startY, null);
						}
						else
						{
							Log.v("CydaLin-AB196", "logo bmp is null");
						}
					}
					break;
			}
		}

		// Rotate the whole page, then print
		bm = BitmapUtils.rotate(rotate, bm);

		if (!IsPrint)
		{
			if (bDebug)
			{
				// The debug copy is a JPEG at quality 80 written to a fixed path. A write failure
				// is printed and the render goes on.
				File file = new File("/sdcard/download/print.jpg");
				FileOutputStream fosDirectory;
				try
				{
					fosDirectory = new FileOutputStream(file);
					bm.compress(Bitmap.CompressFormat.JPEG, 80, fosDirectory);
					fosDirectory.flush();
					fosDirectory.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			// keep the rendered page for Prn_GetBitmap()
			upDataBmp = bm;
		}

		// Defaults: no forward or backward feed, margin 0, no paper check, and a 10-second wait
		// for the paper check.
		int forwardSpac = jo.has("FeedF") ? jo.getInt("FeedF") : 0;
		int backwardSpac = jo.has("FeedB") ? jo.getInt("FeedB") : 0;
		int tabSet = jo.has("LeftMargin") ? jo.getInt("LeftMargin") : 0;
		int state = jo.has("CheckPaper") ? jo.getInt("CheckPaper") : 0;
		int readSpokeTime = jo.has("TimeOut") ? jo.getInt("TimeOut") : 10;

		// In preview mode this loop is skipped, so the result is Code 0.
		while (IsPrint && copyNum > 0)
		{
			if (state == 1)
			{
				int stateTemp = readStateLen();
				long currtime = System.currentTimeMillis();
				// poll the state until it changes or the timeout (seconds, 0 = none) runs out
				while (true)
				{
					// Polling goes on while the state is positive with both bit 32 and bit 4 set.
					// For example, 36 keeps waiting and 4 stops. TimeOut is in seconds, 0 waits
					// with no limit, and each poll sleeps 10 ms first.
					if (!(stateTemp > 0 && ((stateTemp & 32) == 32) && ((stateTemp & 4) == 4)))
					{
						break;
					}
					else if (readSpokeTime != 0 && System.currentTimeMillis() - currtime > readSpokeTime * 1000)
					{
						break;
					}

					try
					{
						Thread.sleep(10);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
					stateTemp = readStateLen();
				}

				// A negative state, either a read error or a byte with the high bit set, ends
				// printing with Code -5.
				if (stateTemp < 0)
				{
					jsobjret.put("Code", -5); // state read error
					ret = "";
					jsobjret.put("Message", ret);
					return jsobjret.toString();
				}

				// With bit 4 clear the page is not printed and Code -2 is returned. With bit 4 set
				// and bit 32 clear, printing goes on.
				if ((stateTemp & 4) == 0)
				{
					jsobjret.put("Code", -2);
					ret = "";
					jsobjret.put("Message", ret);
					return jsobjret.toString();
				}
			}

			// Each step runs only while err is still 0, in this order: margin, forward feed,
			// bitmap, mark feed, backward feed. FeedF and FeedB use Prn_FeedPaper's sign rule.
			if (err == 0)
			{
				err = SetLeftMarging(tabSet);
			}

			if (forwardSpac != 0 && err == 0)
			{
				err = Prn_FeedPaper(forwardSpac);
			}

			if (err == 0)
			{
				err = Prn_PrintBitMap(bm, 0);
			}

			if (err == 0)
			{
				err = Prn_MarkFeed();
			}

			if (backwardSpac != 0 && err == 0)
			{
				err = Prn_FeedPaper(backwardSpac);
			}

			// Copies already sent stay printed. The first failing copy stops the loop.
			copyNum--;

			if (err != 0)
				break;
		}

		// More return ret result
		if (err == 0)
		{
			// Any failed printing step is reported as Code -4, whatever the step returned.
			jsobjret.put("Code", 0); // success
			ret = "";
		}
		else
		{
			jsobjret.put("Code", -4); // other error
			ret = "";
		}

		jsobjret.put("Message", ret);
		ret = jsobjret.toString();

		return ret;
	}

	// device dependent method------end-----

	public int Prn_Status()
	{
		int ret = 0;

		// Up to three queries, retried only for -3 (I/O or no port). Any other result is returned
		// at once.
		for (int i = 0; i < 3; i++)
		{
			ret = Prn_GetStateCMD();
			if (ret != -3)
				break;
		}

		return ret;
	}

	// send printer pulse to open cashbox
	public int Prn_OpenCashbox()
	{
		return OpenCashbox(0);
	}

	// getPrintstatus
	public int Prn_PaperStatus()
	{
		int ret = 0;

		// Returns the raw state byte from readStateLen, retrying up to three times on -3 or -4.
		for (int i = 0; i < 3; i++)
		{
			ret = readStateLen();
			if (!(ret == -3 || (ret == -4)))
				break;
		}

		return ret;
	}

	// Brief: check marklabel mode
	public int Prn_CheckLabel()
	{
		// Delegates to CheckLabel, which returns 0, -3, -4 or a Prn_Status error.
		return CheckLabel();
	}

	// Brief: convert json to bitmap object then return
	public Bitmap Prn_GetBitmap(String jsonStr)
	{
		try
		{
			// Renders in preview mode. The stored bitmap is returned only when the result code is
			// "0", and null otherwise or on a JSON error.
			String retStr = Prn_Json(jsonStr, false);
			JSONObject jo = new JSONObject(retStr);
			// feedback result code
			String code = jo.get("Code").toString();
			// feedback message
			jo.get("Message").toString();
			if (code.equals("0"))
			{
				return upDataBmp;
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	// Brief: disconnect the port
	public int Prn_Disconnect()
	{
		// Always returns 0, because Prn_Close does.
		return Prn_Close();
	}

	// Brief: set printer property
	public int Prn_SetPrinter(int form, int param)
	{
		// Arguments are clamped to 0–7 and 0–15 before sending.
		return WriteCmdToPrinter(form, param);
	}

	// Brief: print a bitmap
	public int Prn_PrintBitmap(Bitmap bmp, int _biImageHeight)
	{
		// The second argument goes to CharsetHelper.getBitmapCommand as its mode. Prn_Json passes
		// 0 there.
		return Prn_PrintBitMap(bmp, _biImageHeight);
	}

	public String Prn_Print(String jsonStr)
	{
		try {
			// Prints every copy and returns a JSON result with Code and Message. A malformed page
			// description gives Code -6.
			return Prn_Json(jsonStr, true);
		} catch (JSONException e) {
			e.printStackTrace();
			JSONObject jsobjret = new JSONObject();
			String ret = "";
			try
			{
				jsobjret.put("Code", -6);
				jsobjret.put("Message", ""); // the jsonstring is not right
				ret = jsobjret.toString();
			}
			catch (JSONException e1)
			{
				e1.printStackTrace();
			}
			return ret;
		}
	}

	// read data from the port buffer
	public int Prn_ReadData(byte[] readBytes, int readlen, int timeout)
	{
		// Returns the connection's read result, or -1 when no port is set.
		return readPortData(readBytes, readlen, timeout);
	}

	// brief: Print string
	public int Prn_PrintString(String strMessage)
	{
		// Returns 0 on a full write, -2 on a short one and -1 with no port.
		return printStr(strMessage);
	}

	// send data to captureCode or to the port
	public int SDK_SendData(byte[] da)
	{
		// In capture mode the full length is returned as if it had been sent, so the callers'
		// length checks pass.
		if (IsCapture)
		{
			GetFile(da);
			return da.length;
		}
		else
		{
			// Callers compare this count with the array length to decide between success and -2.
			return mPrinterConnection.write(da);
		}
	}

	// pass a parameter through to the connected port
	public void SetPortParam(int parm, String arg)
	{
		// The meaning of parm and arg is defined by the connection class.
		mPrinterConnection.setParam(parm, arg);
	}

	// Destructor Method
	@Override
	public void finalize()
	{
		// Undoes the registration done in the constructor, under the same context condition, and
		// empties the typeface cache. The garbage collector decides when, or whether, finalize
		// runs.
		if (context != null)
		{
			context.unregisterReceiver(usbReceiver);
			Log.v("CydaLin-AB196", "unregister");
		}
		mapTypeface.clear();
	}
}
