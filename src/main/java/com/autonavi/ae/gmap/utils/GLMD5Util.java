/*
 * Computes an MD5 digest and returns it as 32 lowercase hex characters. The String and char[]
 * entry points narrow each char to one byte, then pass the bytes to the byte[] method.
 */
package com.autonavi.ae.gmap.utils;

import java.security.MessageDigest;

public class GLMD5Util
{
	public static String getStringMD5(String s) {
		return getCharArrayMD5(s.toCharArray());
	}
	

	public static String getCharArrayMD5(char[] data) {
		byte[] d = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			d[i] = (byte) data[i];
		return getByteArrayMD5(d);
	}
	

	public static String getByteArrayMD5(byte[] data) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(data);
			byte[] digestData = digest.digest();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < digestData.length; i++) {
				// Masking turns a signed byte into 0..255. Values under 16 get a leading zero, so
				// 0x0a becomes "0a" rather than "a" and every byte takes two characters.
				int digestInt = digestData[i] & 0xff;
				if (digestInt < 0x10)	sb.append("0");
				sb.append(Integer.toHexString(digestInt));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
