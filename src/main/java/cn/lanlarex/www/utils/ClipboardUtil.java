/*
 * Puts plain text on the system clipboard, labelling the clip with the current local time
 * formatted as yyyy-MM-dd HH:mm:ss.
 */
package cn.lanlarex.www.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 剪贴板 相关操作
 */
public class ClipboardUtil {

    /**
     * 复制到系统剪贴板
     * @param context
     * @param content
     */
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(formatTimestamp(System.currentTimeMillis()), content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 将时间戳转换成日期字串
     * @param timestamp
     * @return String
     */
    private static String formatTimestamp(long timestamp) {
        // A timestamp of 0 gives an empty label instead of the epoch date.
        if (timestamp == 0) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(timestamp));
    }
}
