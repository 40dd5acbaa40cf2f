/*
 * Static helpers for downloads. They build a file name from a URL's md5 hash and extension, choose
 * a cache directory, build an apk name from its parts, and cut a URL down to scheme and host for
 * use as Retrofit's base URL.
 */
package com.brarevio.update.a;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 系统工具类
 */
public class DownloadUtils {

    /**
     * file name for url
     *
     * @param url download url
     * @return lower case md5 string of the url followed by its extension
     */
    public static String fileNameFor(String url) {
        String ext = extensionOf(url);
        return md5(url) + "." + ext;
    }

    private static String extensionOf(String url) {
        int query = url.lastIndexOf('?');
        // With a query, the extension is the text between the last '.' before '?' and the '?'. If
        // no '.' is found, lastIndexOf returns -1 and the substring starts at index 0.
        if (query > 1)
            return url.substring(url.lastIndexOf('.', query) + 1, query);
        else
            return url.substring(url.lastIndexOf('.') + 1);
    }

    /**
     * Hashes the bytes in the platform default charset. If MD5 is unavailable, the decimal String
     * hashCode is used instead.
     */
    private static String md5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(string.hashCode());
        }
    }

    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        // Masking with 0xff turns negative bytes into 0 to 255, and single digits are padded so
        // each byte yields exactly two hex characters.
        for (int aData : data) {
            String hex = Integer.toHexString(aData & 0xff);
            if (hex.length() == 1)
                sb.append('0');
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Uses external cache storage when available, otherwise internal cache. The subfolder is not
     * created here; saveResponse creates it.
     */
    public static File downloadDir(Context context, String subDir) {
        File cache = context.getExternalCacheDir();
        if (cache == null)
            cache = context.getCacheDir();
        return new File(cache + File.separator + subDir);
    }

    /**
     * Example: ("1.0", "app", "beta", "u1") gives "1.0app_beta_u1.apk"; an empty type gives
     * "1.0app_u1.apk".
     */
    public static String buildApkName(String tempVersion, String tempName, String tempType, String openid) {
        StringBuffer sb = new StringBuffer();
        sb.append(tempVersion);
        sb.append(tempName);
        if (!TextUtils.isEmpty(tempType)) {
            sb.append("_");
            sb.append(tempType);
        }
        sb.append("_");
        sb.append(openid);
        sb.append(".apk");
        return sb.toString();
    }

    public static String baseUrlOf(String url) {
        String scheme = "";
        int schemeIndex = url.indexOf("://");
        if (schemeIndex != -1) {
            scheme = url.substring(0, schemeIndex + 3);
            url = url.substring(schemeIndex + 3);
        }
        int pathIndex = url.indexOf("/");
        if (pathIndex != -1) {
            url = url.substring(0, pathIndex + 1);
        }
        return scheme + url;
    }
}
