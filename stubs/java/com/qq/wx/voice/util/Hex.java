// Stand-in for the speech SDK's hex/MD5 helper (com.qq.wx.voice.util, not served by any registry);
// not the real SDK, only what this project uses.
package com.qq.wx.voice.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Lower-case hex text and MD5 digests. */
public final class Hex {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Hex() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }

    public static byte[] generateMD5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
