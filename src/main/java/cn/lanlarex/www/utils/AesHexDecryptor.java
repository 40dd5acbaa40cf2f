/*
 * Turns a hex string into bytes, decrypts them with AES in ECB mode with PKCS5 padding, and
 * returns the plaintext as a String. decryptHexString drives the path: hexStringToBytes decodes
 * two characters per byte, decryptAes builds the key through toKeyBytes and runs the cipher, and
 * the resulting bytes are read with the platform default charset.
 */
package cn.lanlarex.www.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesHexDecryptor {
    private final static Object ALGORITHM = "AES";
    static boolean enabled = false;

    /**
     * Returns the decrypted bytes, or null when the cipher can't be built or the key, block size
     * or padding is rejected; those checked exceptions are only printed.
     */
    private static byte[] decryptAes(byte[] encrypted, String key) {
        try {
            byte[] raw = toKeyBytes(key);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            return cipher.doFinal(encrypted);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null key falls back to a new 24-byte array; otherwise the key's bytes in the platform
     * charset are used, and AES accepts them only if there are 16, 24 or 32.
     */
    private static byte[] toKeyBytes(String key) {
        if (key != null) return key.getBytes();
        else return new byte[24];
    }

    /**
     * An empty string gives null, a null string throws, an odd last character is dropped and a
     * non-hex character throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString.length() < 1)
            return null;

        byte[] r = new byte[hexString.length() / 2];
        for (int index = 0; index < hexString.length() / 2; index++) {
            // The even character gives the high nibble and the odd one the low, so "1f" gives 1*16
            // + 15 = 31, stored as a signed byte.
            int n = Integer.parseInt(hexString.substring(index * 2, index * 2 + 1), 16) * 16;
            n = n + Integer.parseInt(hexString.substring(index * 2 + 1, index * 2 + 2), 16);
            r[index] = (byte) n;
        }
        return r;
    }

    public static String decryptHexString(String hexString) {
        byte[] raw = hexStringToBytes(hexString);
        byte[] result = decryptAes(raw, "");
        //byte[]转String字符串
        String str = new String(result);
        return str;
    }
}
