package cn.lanlarex.www.utils;

import android.content.Context;
import android.webkit.WebView;

import java.io.File;

/**
 * Cache size and cleaning for the settings screen; the file work is {@link CacheUtil}'s.
 */
public class DataCleanManager {

    public static long getFolderSize(File file) {
        return file == null ? 0 : CacheUtil.getFolderSize(file);
    }

    public static String getFormatSize(double size) {
        return CacheUtil.formatSize(size);
    }

    public static void cleanInternalCache(Context context) {
        CacheUtil.clearInternalCache(context);
    }

    public static void cleanExternalCache(Context context) {
        CacheUtil.clearExternalCache(context);
    }

    /**
     * Drops the WebView's cached pages and resources.
     */
    public static void cleanWebViewCache(Context context) {
        new WebView(context).clearCache(true);
    }
}
