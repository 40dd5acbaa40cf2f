package com.galnenia.urworkzkingutils.utils;

/**
 * Stand-in for the app's AES decryption of hidden texts (door keys, cached mini-program data).
 * It decodes nothing: the given text is handed on undecoded.
 */
public class AESUtils {

    public static String decode(String text) {
        return text;
    }

    public static String decodeApplets(String text) {
        return text;
    }
}
