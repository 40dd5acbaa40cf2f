package cn.lanlarex.www.utils;

import android.content.Context;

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
     * Drops the WebView's cache databases. The settings screen cleans on a background thread, where
     * no WebView may be created, so the files are removed directly; the cached pages themselves lie
     * in the cache directory that cleanInternalCache empties.
     */
    public static void cleanWebViewCache(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
    }
}
