package com.cydalin;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;

import com.cydalin.common.BitmapUtils;
import com.cydalin.common.CharsetHelper;
import com.cydalin.port.BleConnection;
import com.cydalin.port.BluetoothConnection;
import com.cydalin.port.FileConnection;
import com.cydalin.port.PrinterConnection;
import com.cydalin.port.SerialConnection;
import com.cydalin.port.TcpPort;
import com.cydalin.port.UsbConnection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class ZQLabelSDK {

	private PrinterConnection port=null;
	private byte[] m_data;
	private boolean m_useble=true;
	
	public ZQLabelSDK()
	{
		m_data=null;
	}
	
	/**
	 * 关闭连接
	 * @return 成功返回0
	 */
	private int disconnect()
	{
		if(port!=null)
			port.close();
		return 0;
	}
	
	/**
	 * 开始打印
	 * @param rotation 为1时旋转90度打印
	 * @return 成功返回0
	 */
	private int printPage(int rotation)
	{
		if(port==null)
			return -1;
		String printString="";
		if(rotation==1)
			printString+="GAP-SENSE\r\nFORM\r\nPRINT90\r\n";
		else
			printString+="GAP-SENSE\r\nFORM\r\nPRINT\r\n";
		this.sendCommand(printString);
		
		// 若下载目录中已有label.dat，则将本次数据另存一份
		File sdCardDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
		File sdFile= new File(sdCardDir.getAbsolutePath(),"label.dat");
		if(sdFile.exists())
		{
			try {
				FileOutputStream stream = new FileOutputStream(sdCardDir.getAbsolutePath()+File.separator+"label.dat");
				stream.write(m_data);
				stream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		int dataLen=m_data.length;
		int result=port.write(m_data);
		m_data=null;

		if(result == dataLen)
			return 0;
		else
			return -2;	
	}
	
	/**
	 * 连接打印机
	 * @return 成功返回0
	 */
	private int connect(String param)
	{
		String path=param.trim();
		param=param.toUpperCase().trim();
		Context context=getContext();
		Log.i("ZQLabel","Connect:"+param);
		//WIFI
		if(Pattern.compile("").matcher(param).matches())
		{
			Log.i("ZQLabel","connect WIFI");
			int position=param.indexOf(':',0);
			if(position<=0)
			{
				Log.e("ZQLabel","Param Error");
				return -5;
			}
			String hostname=param.substring(0, position);
			int port_int=Integer.parseInt(param.substring(position+1,param.length()));
			
			port=new TcpPort(hostname,port_int);
		}
		//Bluetooth
		else if(Pattern.compile("").matcher(param).matches())
		{
			port=new BluetoothConnection(context,param);
			
			if(this.m_useble&&port.isBleDevice())
			{
				Log.i("ZQLabel","connect BLE");
				port=null;
				port=new BleConnection(context,param);
			}
			else
			{
				Log.i("ZQLabel","connect Bluetooth");
			}
		}
		//SerialPort
		else if(Pattern.compile("").matcher(param).matches())
		{
			Log.i("ZQLabel","connect Serial Port");
			int position=param.indexOf(':',0);
			if(position<=0)
			{
				Log.e("ZQLabel","Param Error");
				return -5;
			}
			String fileName=param.substring(0, position);
			fileName=fileName.replace("", "");
			fileName=fileName.replace("TTYS","");
			fileName=fileName.replace("", "");
			fileName=fileName.replace("S3C2410_SERIAL", "s3c2410_serial");
			fileName=fileName.replace("", "");
			int baudrate=Integer.parseInt(param.substring(position+1,param.length()));
			port=new SerialConnection(fileName,baudrate);
		}
		//USB
		else if(param.lastIndexOf("USB")==0)
		{
			Log.i("ZQLabel","connect USB");
			if(context==null)
			{
				Log.e("ZQLabel","Context is null");
				return -5;
			}
			String []str=null;
			int device_index=-1;
			
			java.util.regex.Pattern p = java.util.regex.Pattern.compile(":");
			str=p.split(param);
			device_index=Integer.parseInt(str[0].replace("USB",""));
			
			//USB0:
			if(str.length==1)
			{
				port=new UsbConnection(context,device_index);
			}
			//USB0:dwBaudRate
			else if(str.length==2)
			{
				int dwBaudRate=Integer.parseInt(str[1]);
				port=new UsbConnection(context,device_index,dwBaudRate);
			}
			//USB0:dwBaudRate:dwDataBit
			else if(str.length==3)
			{
				int dwBaudRate=Integer.parseInt(str[1]);
				int dwDataBit=Integer.parseInt(str[2]);
				port=new UsbConnection(context,device_index,dwBaudRate,dwDataBit);
			}
			else if(str.length==4)
			{
				int dwBaudRate=Integer.parseInt(str[1]);
				int dwDataBit=Integer.parseInt(str[2]);
				int dwStopBits=Integer.parseInt(str[3]);
				port=new UsbConnection(context,device_index,dwBaudRate,dwDataBit,dwStopBits);
			}
		}
		//OutputFile
		else
		{
			String filePath=path;
			Log.i("ZQLabel", String.format("Write to file:%s%sCydaLin.dat",filePath,File.separator));
			File file=new File(filePath,"CydaLin.dat");
			if(!file.exists())
			{
				if(!file.canWrite())
				{
					new File(filePath).setWritable(true);
				}
				
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					Log.e("ZQLabel","Param Error");
					return -5;
				}
			}
			port=new FileConnection(filePath);
		}
		int result = port.open();
		return result;
	}
	
	/**
	 * 读取数据
	 * @param buffer 读缓存
	 * @param length 读取长度
	 * @param timeout 超时时间
	 * @return 返回实际读取长度
	 */
	private int readData(byte[] buffer, int length, int timeout)
	{
		if (port == null)
		{
			Log.e("ZQLabel","port is null");
			return -1;
		}
		int bytesRead = port.read(buffer, length, timeout);
		return bytesRead;
	}
	
	private void pageSetup(int pageSize, int pageWidth)
	{
		sendCommand(String.format("", pageSize));
		sendCommand(String.format("PAGE-WIDTH %d\r\n", pageWidth));
	}
	
	/**
	 * 画线
	 *
	 * @param nLineThickness 线的粗细
	 * @param x1 起点x坐标（点）
	 * @param y1 起点y坐标（点）
	 * @param x2 终点x坐标（点）
	 * @param y2 终点y坐标（点）
	 */
	private void drawLine(int nLineThickness, int x1, int y1, int x2, int y2)
	{
		sendCommand(String.format("LINE %d %d %d %d %d\r\n", x1, y1, x2, y2, nLineThickness));
	}
	
	/**
	 * 画BMP图像
	 * 
	 * @param x x坐标
	 * @param y y坐标
	 * @param bitmap 图片的bitmap对象
	 */
	private void drawBitmap(int x, int y, Bitmap bitmap)
	{
		int bmp_width = bitmap.getWidth();
		int bmp_height = bitmap.getHeight();
		// 宽度超过832点时按比例缩放
		if (bmp_width > 832)
		{
			bmp_height = bmp_height * 832 / bmp_width;
			bmp_width = 832;
			bitmap=Bitmap.createScaledBitmap(bitmap, bmp_width, bmp_height, true);
			bmp_height=bitmap.getHeight();
		}
		int wbytes = (bmp_width + 31) / 8;
		wbytes = wbytes / 4 * 32;
		int source_size = wbytes * bmp_height / 8;
		int pixelarray[] = new int[8];
		int col = 0, row = 0;

		byte[] data = new byte[source_size];
		int colstef = 8;
		for (row = 0; row < bmp_height; row++)
		{
			for (col = 0; col < wbytes / 8; col++)
			{
				int k = 0;
				for (k = 0; k < colstef; k++)
				{
					int pix = col * 8 + k;
					int pixel;
					if (pix < bmp_width)
						pixel = bitmap.getPixel(pix, row);
					else
						pixel = 0x00000000;
					int alpha = Color.alpha(pixel);
					int artifly_red = Color.red(pixel);
					int artifly_green = Color.green(pixel);
					int artifly_blue = Color.blue(pixel);

					if (pixel == 0xff000000 || (alpha == 255 && artifly_red < 128 && artifly_green < 128 && artifly_blue < 128))
					{
						pixelarray[k] = 1;
					}
					else
					{
						pixelarray[k] = 0;
					}
				}
				data[row * wbytes / 8 + col] = (byte) (pixelarray[0] * 128 + pixelarray[1] * 64 + pixelarray[2] * 32 + pixelarray[3] * 16
						+ pixelarray[4] * 8 + pixelarray[5] * 4 + pixelarray[6] * 2 + pixelarray[7]);
			}
		}

		sendCommand(String.format("", wbytes / 8, bmp_height, x, y));
		this.appendData(data);
		sendCommand("\r\n");
	}
	
	/**
	 * 打印条形码
	 * 
	 * @param x x坐标
	 * @param y y坐标
	 * @param data 打印内容
	 * @param type 条形码类型
	 * @param rotation 旋转角度
	 * @param nNarrow 窄线条宽度
	 * @param nHeight Barcode 高度
	 */
	private void drawBarcode(int x, int y, String data, int type, int rotation, int nNarrow, int nHeight)
	{
		String rotation_prefix = "";
		String typestr = "";
		if (rotation == 0)
		{
			rotation_prefix = "BARCODE";
		}
		else if (rotation == 1 || rotation == 90)
		{
			rotation_prefix = "BARCODE90";
		}
		else if (rotation == 2 || rotation == 180)
		{
			rotation_prefix = "BARCODE180";
		}
		else if (rotation == 3 || rotation == 270)
		{
			rotation_prefix = "VBARCODE";
		}
		else
		{
			rotation_prefix = "BARCODE";
		}

		String temp_str = "";
		if (type == 19)
		{
			if (nNarrow == 0)
				nNarrow = 1;
			temp_str = String.format("", rotation_prefix, x, y, nNarrow, nHeight, data);
		}
		else
		{
			switch (type)
			{
				case 0:
				{
					typestr = "";
					break;
				}
				
				case 1:
				{
					typestr = "";
					break;
				}
				
				case 2:
				case 39:
				{
					typestr = "39";
					break;
				}
				
				case 3:
				case 93:
				{
					typestr = "93";
					break;
				}
				
				case 4:
				case 128:
				{
					typestr = "128";
					break;
				}
				
				case 5:
				{
					typestr = "CODABAR";
					break;
				}
				
				case 6:
				{
					typestr = "";
					break;
				}
				
				case 7:
				{
					typestr = "UPCA";
					break;
				}

				case 8:
				{
					typestr = "UPCE";
					break;
				}
				
				case 9:
				{
					typestr = "";
					break;
				}
				
				case 10:
				{
					typestr = "";
					break;
				}
				
				case 11:
				{
					typestr = "";
					break;
				}
				
				case 12:
				{
					typestr = "";
					break;
				}
				
				case 13:
				{
					typestr = "UPCA2";
					break;
				}
				
				case 14:
				{
					typestr = "UPCA5";
					break;
				}

				case 15:
				{
					typestr = "UPCE2";
					break;
				}
				
				case 16:
				{
					typestr = "UPCE5";
					break;
				}
				
				case 17:
				{
					typestr = "POSTNET";
					break;
				}
				
				case 18:
				{
					typestr = "";
					break;
				}
				
				default:
				{
					typestr = "";
					break;
				}
			}
			temp_str = String.format("", rotation_prefix, typestr, nNarrow, nHeight, x, y, data);
		}
		
		sendCommand(temp_str);
	}
	
	/**
	 * 打印文字水印
	 * 
	 * @param x x坐标
	 * @param y y坐标
	 * @param data 打印内容
	 * @param nFont 字体
	 * @param nSize 字号（高4位与低4位为放大倍数）
	 * @param nOrientation 旋转方向
	 * @param nDensity 图案（100~107）
	 * @param nGray 灰度（0~4）
	 */
	private void drawWatermark(int x, int y, String data, String nFont, int nSize, int nOrientation, int nDensity, int nGray)
	{
		String angle = "";
		switch (nOrientation)
		{
			case 0:
				angle = "";
				break;
		
			case 1:
				angle = "270";
				break;	
		
			case 2:
				angle = "180";
				break;	
		
			case 3:
				angle = "90";
				break;	
		
			default:
				angle = "";
				break;
		}
		
		if (nDensity < 100)
		{
			nDensity = 100;
		}
		else if (nDensity > 107)
		{
			nDensity = 107;
		}
		
		String cmd = "";
		cmd += String.format("PATTERN %d\r\n", nDensity);

		if (nGray < 0)
		{
			nGray = 0;
		}
		else if (nGray > 4)
		{
			nGray = 4;
		}
		cmd += String.format("GRAY %d\r\n", nGray);

		if (nFont.equals("24") || nFont.equals("55") || nFont.equals("32"))
		{
			if (nSize> 0)
			{
				int mx = (nSize >> 4) + 1;
				int my = (nSize & 0x0f) + 1;
				cmd += String.format("SETMAG %d %d\r\n", mx, my);
			}
		}

		cmd += String.format("TEXT%s %s %d %d %d %s\r\n", angle, nFont, nSize, x, y, data);

		if (nFont.equals("24") || nFont.equals("55") || nFont.equals("32"))
		{
			if (nSize> 0)
			{
				cmd += "SETMAG 0 0\r\n";
			}
		}

		// reset the pattern
		cmd += String.format("PATTERN 0\r\n");
		sendCommand(cmd);		

	}
	
	/**
	 * 打印文字
	 *
	 * @param x x坐标
	 * @param y y坐标
	 * @param data 打印内容
	 * @param nFont 字体
	 * @param nSize 字号（高4位与低4位为放大倍数）
	 * @param nOrientation 旋转方向
	 * @param nBold 加粗
	 * @param nXScale 宽度放大倍数
	 * @param nYScale 高度放大倍数
	 */
	private void drawText(int x, int y, String data, String nFont, int nSize, int nOrientation, int nBold, int nXScale, int nYScale)
	{
		String angle = "";
		switch (nOrientation)
		{
			case 0:
				angle = "";
				break;
		
			case 1:
				angle = "270";
				break;	
		
			case 2:
				angle = "180";
				break;	
		
			case 3:
				angle = "90";
				break;	
		
			default:
				angle = "";
				break;
		}
		
		if ((nXScale> 0) || (nYScale> 0))
		{
			byte[] currentInstruction = new byte[] 
			{
				(byte) 0x1C,
				(byte) 0x2D,
				(byte) nXScale,
				(byte) 0x1D,
				(byte) 0x42,
				(byte) nYScale
			};
			
			this.appendData(currentInstruction);
		}
		
		String cmd = "";
		if (nFont.equals("24") || nFont.equals("55") || nFont.equals("32"))
		{
			if (nSize> 0)
			{
				int mx = (nSize >> 4) + 1;
				int my = (nSize & 0x0f) + 1;
				cmd = String.format("SETMAG %d %d\r\n", mx, my);
			}
		}

		cmd += String.format("SETBOLD %d\r\nTEXT%s %s %d %d %d %s\r\n", nBold,angle, nFont, nSize, x, y, data);

		if (nFont.equals("24") || nFont.equals("55") || nFont.equals("32"))
		{
			if (nSize> 0)
			{
				cmd += "SETMAG 0 0\r\n";
			}
		}		
		this.sendCommand(cmd);
		
		if ((nXScale> 0) || (nYScale> 0))
		{
			byte[] currentInstruction = new byte[] 
			{
				(byte) 0x1C,
				(byte) 0x2D,
				(byte) 0x00,
				(byte) 0x1D,
				(byte) 0x42,
				(byte) 0x00
			};
			
			this.appendData(currentInstruction);
		}
		
	}
	
	/**
	 * 打印条形码文字
	 *
	 * @param data 打印内容
	 * @param x x坐标
	 * @param y y坐标
	 */
	private void drawBarcodeText(String data, int x, int y)
	{
		sendCommand(String.format("BARCODE-TEXT %s %d %d\r\n", data,x, y));
	}
	
	private void appendData(byte[] data)
	{
		if(m_data==null)
			m_data=data;
		else
			m_data=BitmapUtils.concat(m_data, data);
	}
	
	/**
	 * 清除标签缓存
	 */
	private void pageClear()
	{
		sendCommand("");
	}
	
	/**
	 * 画矩形
	 *
	 * @param nLineThickness 线的粗细
	 * @param x1 起点x坐标（点）
	 * @param y1 起点y坐标（点）
	 * @param x2 终点x坐标（点）
	 * @param y2 终点y坐标（点）
	 */
	private void drawBox(int nLineThickness, int x1, int y1, int x2, int y2)
	{
		sendCommand(String.format("BOX %d %d %d %d %d\r\n", x1, y1, x2, y2, nLineThickness));	
	}
	
	private void addLabelCommand(String buf)
	{
		sendCommand(buf);
	}
	
	private int printerStatus()
	{
		if(port==null)
			return -1;
		
		byte[] result_buffer = new byte[4];

		port.clearReadBuffer();
		port.write(new byte[]{});
		
		int result = port.read(result_buffer, 4, 500);
		if (result == 4)
		{

			int status = 0;
			if (result_buffer[0] == (byte) 0x13)
			{
				status |= 0x08;
			}
			else if ((result_buffer[0] & 0xff) != 0x1D
					|| (result_buffer[1] & 0xff) != 0x99
					|| (result_buffer[3] & 0xff) != 0xff)
			{
				return -2;
			}
			if ((result_buffer[2] & 0x01) == 0x01)
			{
				status |= 0x02;
			}
			if ((result_buffer[2] & 0x02) == 0x02)
			{
				status |= 0x01;
			}
			if ((result_buffer[2] & 0x04) == 0x04)
			{
				status |= 0x04;
			}
			if ((result_buffer[2] & 0x10) == 0x10)
			{
				status |= 0x20;
			}
			return status;
		}
		else
		{
			return -1;
		}
	}

	private void sendCommand(String buf)
	{
		try {
			String df = CharsetHelper.getCharset();
			byte[] data = buf.getBytes(df);
			if(m_data==null)
				m_data=data;
			else
				m_data=BitmapUtils.concat(m_data, data);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	private int printerStop()
	{
		if(port==null)
			return -1;
		byte[] cmd_stop = new byte[] {  };
		int result = port.write(cmd_stop);
		
		if (result == 2)
			return 0;
		else
			return -1;
	}
	
	private int setCharacterSet(String charset)
	{
		CharsetHelper.setCharset(charset);
		return 0;
	}
	
	private String getDeviceId()
	{
		if(port==null)
			return "";
		byte[] cmd_deviceMsg = new byte[] {};

		int result = port.write(cmd_deviceMsg);
		String result_str = "";
		if (result == 3)
		{
			byte[] rcvBuf = new byte[6];
			int rc = port.read(rcvBuf, 6, 1000);
			
			if (((rc == 2) && (rcvBuf[0] == 0x5f) && (rcvBuf[1] == 0)))
			{
				return "";
			}

			if (rcvBuf[0] == 0x5f)
			{
				for (int j = 1; j < (rc - 1); j++)
				{
					result_str += String.format("", rcvBuf[j]);
				}
			}
		}
		return result_str;
	}

	/**
	 * 通过反射获取当前应用的Context
	 */
	private Context getContext()
	{
		Application app=null;
		try
		{
			Class<?>atClass = Class.forName("android.app.ActivityThread");
			Method method = atClass.getMethod("currentApplication");
			app=(Application)method.invoke(null);
			return app.getBaseContext();
		}catch (Exception e) {
			e.printStackTrace();
		}
		try
		{
			Class<?> agClass=Class.forName("android.app.AppGlobals");
			Method method = agClass.getMethod("getInitialApplication");
			app=(Application)method.invoke(null);
			return app.getBaseContext();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 使用BLE连接模式
	 * @param enable 是否启用
	 */
	 public void EnableBLE(boolean enable)
	 {
		 this.m_useble=enable;
	 }
	 
	/**
	 * 获取SDK版本
	 */
	public String SDK_Version()
	{
		return "2.15";
	}
	
	/**
	 * 设置字符集
	 * @param charset 字符集名称
	 * @return 成功返回0
	 */
	public int SetCharacterSet(String charset)
	{
		return this.setCharacterSet(charset);
	}

	/**
	 * 画反色线
	 * @param x 起点x坐标
	 * @param y 起点y坐标
	 * @param x2 终点x坐标
	 * @param y2 终点y坐标
	 */
	public void my_DrawInverseLine(int x, int y, int x2, int y2)
	{
		sendCommand(String.format("INVERSE-LINE %d %d %d %d %d\r\n", x, y, x2, y, y2 - y));
	}

	  /**
		 * 发送原始指令到标签对象
		 * @return 无
		 * @param: *cmd  命令
		 */
	public void prn_AddLabelCommand(String cmd)
	{
		this.addLabelCommand(cmd);
	}

	/**
	 * 连接打印机
	 * @return 成功返回0，其它数字为失败
	 * @param strConnStr  连接字符串：
		WIFI		ip:port		    如：192.168.1.123:9100
		串口		com#:baudrate		如：ttyS1:19200
		Bluetooth	Mac地址
	 */
	public int prn_Connect(String strConnStr)
	{
		return this.connect(strConnStr);
	}

	/**
	 * 关闭打印机
	 * @return 成功 返回0
	 */
	public int prn_DisConnect()
	{
		return this.disconnect();
	}

	/**
	 * 绘制条形码
	 * @return 无
	 * @param x X轴坐标
	 * @param y Y轴坐标
	 * @param str 条码数据（如123456）
	 * @param nType 条码类型（如4是128码）
	 * @param nRotation 旋转角度
	 * @param nNarrow 窄条形码宽度
	 * @param nHeight 条形码高度
	 */
	public void prn_DrawBarcode(int x, int y, String str, int nType, int nRotation, int nNarrow, int nHeight)
	{
		drawBarcode(x, y, str, nType, nRotation, nNarrow, nHeight);
	}

	/**
	 * 绘制条形码文字
	 * @return 无
	 * @param：	*data 条形码下方文字
	 * @param	xoff X轴坐标点
	 * @param	yoff Y轴坐标点
	 */
	public void prn_DrawBarcodeText(String data,int xoff,int yoff)
	{
		drawBarcodeText(data, xoff, yoff);
	}

	/**
	 * 绘制方框
	 * @return 无
	 * @param：	lineThickness  线条宽度
	 * @param	x_start  第一点x坐标
	 * @param	y_start          第一点y坐标
	 * @param	xEnd 第二点x坐标
	 * @param	yEnd  第二点y坐标
	 */
	public void prn_DrawBox(int lineThickness,int x_start,int y_start,int xEnd,int yEnd)
	{
		drawBox(lineThickness, x_start, y_start, xEnd, yEnd);
	}

	/**
	 * 绘制反色线
	 * @return 无
	 * @param：	x_start 第一点x坐标
	 * @param	y_start         第一点y坐标
	 * @param: xEnd  第二点x坐标
	 * @param	yEnd             第二点y坐标
	 */
	public void prn_DrawInverseLine(int x_start,int y_start,int xEnd, int yEnd)
	{
		my_DrawInverseLine(x_start, y_start, xEnd, yEnd);
	}

	/**
	 * 绘制普通线
	 * @return 无
	 * @param：	lineThickness 线条宽度
	 * @param: x_start  第一点x坐标
	 * @param：	y_start 第一点y坐标
	 * @param: xEnd  第二点x坐标
	 * @param：	yEnd 第二点y坐标
	 */
	public void prn_DrawLine(int lineThickness,int x_start,int y_start,int xEnd,int yEnd)
	{
		drawLine(lineThickness,x_start, y_start, xEnd, yEnd);
	}

	/**
	 *绘制文本
	 * @return 无
	 * @param：	x_start x坐标点
	 * @param y_start y坐标点
	 * @param data 写入文本
	 * @param fontName  字体
	 * @param nFontSize   字号（高4位与低4位为放大倍数）
	 * @param nFontRotation   旋转方向
	 * @param nBold    加粗
	 * @param nXScale  宽度放大倍数
	 * @param nYScale  高度放大倍数
	 */
	public void prn_DrawText(int x_start, int y_start,String data,String fontName,int nFontSize,int nFontRotation,int nBold,int nXScale,int nYScale)
	{
		drawText(x_start,y_start,data,fontName,nFontSize,nFontRotation,nBold,nXScale,nYScale);
	}

	/**
	 * 绘制文字水印
	 * @return 无
	 * @param	x 起始x坐标
	 * @param	y 起始y坐标
	 * @param	data   写入内容
	 * @param	nFont     字体编号
	 * @param	nSize     字号
	 * @param	nOrientation    旋转方向
	 * @param	nDensity 图案（100~107）
	 * @param	nGray  灰度（0~4）
	 */
	public void prn_DrawWatermark(int x,int y,String data,String nFont,int nSize,int nOrientation,int nDensity,int nGray)
	{
		this.drawWatermark(x, y, data, nFont, nSize, nOrientation, nDensity, nGray);
	}

	/**
	 * 获取设备ID
	 * @return 设备ID，失败返回空字符串
	 */
	public String prn_GetDeviceID()
	{
		return this.getDeviceId();
	}
	
	/**
	 * 页面清空
	 * @return 无
	 */
	public void prn_PageClear()
	{
		this.pageClear();
	}

	/**
	 * 页面开始打印
	 * @return 成功返回0
	 * @param：	nRotation  为1时旋转90度打印
	 */
	public int prn_PagePrint(int nRotation)
	{
		return this.printPage(nRotation);
	}

	/**
	 * 页面设定
	 * @return 无
	 * @param：	nPageSize  页面参数
	 * @param 	nWidth 标签宽度
	 */
	public void prn_PageSetup(int nPageSize,int nWidth)
	{
		this.pageSetup(nPageSize, nWidth);
	}

	/**
	 * 打印图片
	 * @param	xStart 第一点X坐标
	 * @param	yStart     第一点y坐标
	 * @param	hBmp    图片文件位图对象
	 */
	public void prn_PrintBitmap(int xStart,int yStart,Bitmap hBmp)
	{
		this.drawBitmap(xStart,yStart,hBmp);
	}

	/**
	 * 查询打印机状态
	 * @return 状态码，失败返回负数
	 */
	public int prn_PrinterStatus()
	{
		return this.printerStatus();
	}

	/**
	 * 停止打印机打印作业
	 * @return 成功返回0
	 */
	public int prn_PrinterStop()
	{
		return printerStop();
	}

	/**
	 * 接收打印机返回数据
	 * @return 返回实际读取长度
	 */
	public  int prn_ReadData(byte[] buf, int len, int timeout)
	{
		return this.readData(buf, len, timeout);
	}

}
