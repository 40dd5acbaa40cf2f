/*
 * Static helpers for naming and placing downloads: a hashed cache file name that keeps the URL's
 * extension, the cache download directory, a composed APK name, and the scheme-plus-host base URL
 * that Retrofit needs.
 */
package com.brarevio.update.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpdateUtils {

    public static String buildApkFileName(String fileUrl) {
        String fileType = getFileExtension(fileUrl);
        return md5(fileUrl) + "." + fileType;
    }

    private static String getFileExtension(String url) {
        int separatorIndex = url.lastIndexOf('?');
        if (separatorIndex > 1) {
            return url.substring(url.lastIndexOf('.', separatorIndex) + 1, separatorIndex);
        } else {
            return url.substring(url.lastIndexOf('.') + 1);
        }
    }

    private static String md5(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data.getBytes());
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
        }
        // Fallback when MD5 is unavailable: the string's hashCode in decimal.
        return String.valueOf(data.hashCode());
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking gives the unsigned byte value, and the padding keeps each byte at two hex
            // digits, so an MD5 digest yields 32 characters.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                builder.append('0');
            }

            builder.append(hex);
        }
        return builder.toString();
    }


    public static File getDownloadDir(Context context, String type) {
        // External cache is preferred, with internal cache used when it is unavailable. The
        // subdirectory is not created here; writeResponse creates it before writing.
        File dir = context.getExternalCacheDir();

        if (dir == null) {
            dir = context.getCacheDir();
        }

        return new File(dir + File.separator + type);
    }

    /**
     * URL and app name are joined with no separator: "u", "A", channel "c", version "1.0" give
     * "uA_c_1.0.apk", and an empty channel gives "uA_1.0.apk".
     */
    public static String buildApkName(String url,String appName, String channel, String versionName) {
        StringBuffer buffer=new StringBuffer();
        buffer.append(url);
        buffer.append(appName);
        if(!TextUtils.isEmpty(channel)){
            buffer.append("_");
            buffer.append(channel);
        }
        buffer.append("_");
        buffer.append(versionName);
        buffer .append(".apk");
        return buffer.toString();
    }


/**
 * 返回域名
 */
    public static String getBaseUrl(String url){
        String host="";
        int i=url.indexOf("://");
        if(i!=-1){
            host=url.substring(0,i+3);
            url=url.substring(i+3);
        }
       int j=url.indexOf("/");
        if(j!=-1){
            url=url.substring(0,j+1);
        }
        return host+url;
    }
}
