/*
 * Clears app cache directories, and measures and formats folder sizes for display. The clear
 * methods all go through deleteFilesIn, which empties only the top level of a directory.
 * getFolderSize walks a tree recursively, and formatSize turns its byte count into a short string.
 */
package cn.lanlarex.www.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {
    /**
     * 清除应用程序内部缓存
     * @param context
     */
    public static void clearInternalCache(Context context) {
        deleteFilesIn(context.getCacheDir());
    }

    /**
     * 清除应用程序所有缓存
     * @param context
     */
    public static void clearAllCache(Context context) {
        // The first call targets the internal cache directory. Both later calls target the app's
        // data directory root under /data/data and delete its top-level entries.
        deleteFilesIn(new File(context.getCacheDir().getAbsolutePath() + ""));
        deleteFilesIn(new File("/data/data/" + context.getPackageName() +
                ""));
        deleteFilesIn(new File("/data/data/" + context.getPackageName() +
                ""));
    }

    /**
     * 清除应用程序外部缓存
     * @param context
     */
    public static void clearExternalCache(Context context) {
        // External cache is touched only while external storage is mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteFilesIn(context.getExternalCacheDir());
        }
    }

    /**
     * 删除file文件夹下的所有文件
     * @param file
     * @return void
     */
    private static void deleteFilesIn(File file) {
        // Deletion results are ignored. File.delete won't remove a non-empty subdirectory, so
        // nested folders with content survive.
        if (file == null || !file.exists() || !file.isDirectory()) return;
        for (File f : file.listFiles()) {
            f.delete();
        }
    }

    /**
     * 获取某目录文件总大小
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) return size;
        // A plain file given at the top level counts as 0; file lengths are summed only for
        // entries found inside a directory.
        if (!file.isDirectory()){
            return 0;
        }

        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            // Any failure while walking this folder, such as listFiles giving null, makes this
            // folder's total 0.
            return 0;
        }
        return size;
    }

    /**
     * 根据大小进行单位处理
     * @param size
     * @return String
     */
    public static String formatSize(double size) {
        // Steps through units of 1024. Only the byte case carries a unit, so 512 gives
        // "512.0Byte". Larger sizes come back as bare numbers rounded half-up to two places, so
        // 1536 gives "1.50".
        double kiloSize = size / 1024;
        if (kiloSize < 1) {
            return size + "Byte";
        }

        double megaSize = kiloSize / 1024;
        if (megaSize < 1) {
            BigDecimal bg = new BigDecimal(Double.toString(kiloSize));
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "";
        }

        double gigaSize = megaSize / 1024;
        if (gigaSize < 1) {
            BigDecimal bg = new BigDecimal(Double.toString(megaSize));
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "";
        }

        // Reached only with at least one gigabyte; sizes of 1024 gigabytes or more are expressed
        // in terabytes.
        double teraSize = gigaSize / 1024;
        if (teraSize >= 1) {
            BigDecimal bg = new BigDecimal(teraSize);
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "";
        }

        BigDecimal bg = new BigDecimal(Double.toString(gigaSize));
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "";
    }
}
