/*
 * Splits a raw response at construction into data and a two-byte status word, and exposes both
 * together with a success flag. checksum passes the status word to a static method found by
 * reflection, whose class and method names decodeString builds at run time from cipherTable.
 * Whatever that call throws is rethrown.
 */
package com.sylatix.terminalsdk.internal;

import java.lang.reflect.Method;

/**
 * Response APDU split into its data and its two status word bytes; it counts
 * as successful when the status word is 90 00.
 */
public final class ApduResponse
{
	private static final byte[] cipherTable = new byte[] {};
	private static final int seed = 0xBA;

	private byte[] rawResponse;
	private boolean success = false;
	private byte[] statusWord;
	private byte[] data;

	public boolean isSuccess() {
		return this.success;
	}
	public byte[] getStatusWord() {
		return this.statusWord;
	}
	public byte[] getData() {
		return this.data;
	}
	
	public ApduResponse (byte[] rawResponse) {
		// Null input, or input shorter than two bytes, gives an unsuccessful response with empty
		// data and a zeroed status word instead of an exception.
		if (rawResponse == null || rawResponse.length < 2) {
			this.success = false;
			this.data = new byte[0];
			this.statusWord = new byte[2];
			this.rawResponse = new byte[2];
		} else {
			this.rawResponse = rawResponse;
			if (rawResponse.length > 2) {
				// For a 5-byte response, data gets the first 3 bytes and the status word the last
				// 2. rawResponse keeps the caller's array itself.
				this.data = new byte[rawResponse.length - 2];
				System.arraycopy(rawResponse, 0, this.data, 0, rawResponse.length - 2);
			} else
				this.data = new byte[0];
			
			statusWord = new byte[] { rawResponse[(rawResponse.length - 2)], rawResponse[(rawResponse.length - 1)] };
			// 144 is 0x90; the first byte is masked because Java bytes are signed.
			if ((0xFF & this.statusWord[0]) == 144 && this.statusWord[1] == 0)
				this.success = true;
		}
	}
	
	/**
	 * Passes the status word to a static method looked up by reflection and
	 * returns its short result.
	 */
	public short checksum() {
		try {
			byte[] statusWord = this.statusWord;

			short result = 0;
			try {
				Object[] args = {statusWord};
				Class clazz = Class.forName(decodeString(cipherTable[5], cipherTable[34], cipherTable[5]));
				Method method = clazz.getMethod(decodeString(cipherTable[34], cipherTable[5], cipherTable[34]), new Class[]
			          { byte[].class });

				result = ((Short) method.invoke(null, args)).shortValue();
			} catch (Throwable e) {
				// Reflection wraps exceptions from the invoked method, so their cause is rethrown
				// in place of the wrapper.
				Throwable cause = e.getCause();
				if (cause != null)
					throw cause;
				throw e; 
			}
			return result;
		} catch (Throwable undeclared) {
			// sneakyThrow lets checked throwables leave this method without being declared.
			throw sneakyThrow(undeclared);
		}
	}  

	/**
	 * Decodes a class or method name from cipherTable.
	 */
	private static String decodeString(byte one, int two, byte three)
	{
		// The name has 46 - one * 30 bytes and is read from cipherTable starting at offset 4 +
		// three * 45. Each byte equals the previous one minus the table entry minus 2, starting
		// from 98 + two.
		byte[] bytes = new byte[46 - one * 30];
		int index = (98 + two);
		for (int i = 4 + three * 45; ; i++)
		{
			bytes[(i - (4 + three * 45))] = (byte) index;
			if (i - (4 + three * 45) == 45 - one * 30)
			{
				break;
			}
			index -= cipherTable[i];
			index -= 2;
		}
		// The String(byte[], int) constructor with high byte 0 maps each byte to the char with
		// those low 8 bits.
		return new String(bytes, 0);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
