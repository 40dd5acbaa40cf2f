/*
 * Collects SDK log lines as JSON records, appends them to a file in the app cache directory, and
 * periodically gzips and uploads that file over HTTPS. init must run first: it resolves file
 * paths, reads the monitor mode and token from the navigation cache, starts the "Log_Write" thread
 * and, if uploading is due, the "Log_Upload" thread. Native protocol logs, f and the IPC writers
 * all funnel into the synchronized write on the write thread. handleUpload takes the same class
 * lock, so nothing is appended while a file is compressed, sent and deleted.
 */
package io.rong.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.navigation.NavigationCacheHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

@NBSInstrumented
public class RLog {
    private static final String LogTag = "RongLogMonitor";
    private static final String TAG = "RongLog";
    private static String sGZipFilePath;
    private static String sLogDir;
    private static String sLogFilePath;
    private static String sDebugLogFilePath;
    private static Handler mWriteHandler;
    private static Handler mUploadHandler;
    private static RongIMClient.RCLogInfoListener sLogListener;
    /**
     * Native callbacks are handed to the write thread so file I/O never runs on the native
     * caller's thread; callbacks arriving before init created mWriteHandler are dropped.
     */
    private static NativeObject.NativeLogInfoListener sNativeLogListener = new NativeObject.NativeLogInfoListener() {
        @Override
        public void OnLogInfo(final String s, final boolean isUpload) {
            if (mWriteHandler != null) {
                mWriteHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        writeProtocolLog(s, isUpload);
                    }
                });
            }
        }
    };
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own; times are GMT with a
     * two-digit year, and getTimeRange parses them back with the same pattern.
     */
    private static ThreadLocal<SimpleDateFormat> simpleDateFormatThreadLocal = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));
            return simpleDateFormat;
        }
    };
    private static String mToken;
    private static String mUserId;
    private static int pid;
    private static String sProcessName;
    /**
     * Holds the cached monitor value, compared against LogLevel ordinals: 0 NO_LOG, 1
     * CONNECTION_LOG, 2 ALL_LOG.
     */
    private static int sMonitorMode;
    private static boolean sIsDebugMode;
    private static SharedPreferences sSharedPreferences;

    /**
     * Runs on the write thread; the listener sees every line, but the file only gets it when the
     * mode allows, e.g. ALL_LOG writes everything while CONNECTION_LOG writes only lines flagged
     * isUpload.
     */
    private static void writeProtocolLog(String values, boolean isUpload) {
        try {
            if (sLogListener != null) {
                sLogListener.onRCLogInfoOccurred(values);
            }
            if (sIsDebugMode && isUpload || sMonitorMode == LogLevel.ALL_LOG.ordinal() || (sMonitorMode == LogLevel.CONNECTION_LOG.ordinal() && isUpload)) {
                d(LogTag, "upload = " + isUpload + ", " + values);
                LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("time", simpleDateFormatThreadLocal.get().format(new Date()));
                linkedHashMap.put("pid", pid);
                // Native lines use ";;;" as separator, e.g. "P-code-C;;;connect;;;0" yields tag,
                // action "connect" and code "0"; any other shape or field count is recorded as a
                // parse error with the raw text.
                String[] strings = values.split(";;;");
                if (strings.length == 0) {
                    linkedHashMap.put("error", "parse error");
                    linkedHashMap.put("values", values);
                } else if (strings[0].equals("P-code-C") && strings.length == 3) {
                    linkedHashMap.put("tag", strings[0]);
                    linkedHashMap.put("action", strings[1]);
                    linkedHashMap.put("code", strings[2]);
                } else if (strings[0].equals("P-reason-C") && strings.length == 3) {
                    linkedHashMap.put("tag", strings[0]);
                    linkedHashMap.put("action", strings[1]);
                    linkedHashMap.put("reason", strings[2]);
                } else if (strings[0].equals("P-more-C") && strings.length == 4) {
                    linkedHashMap.put("tag", strings[0]);
                    linkedHashMap.put("action", strings[1]);
                    linkedHashMap.put("code", strings[2]);
                    linkedHashMap.put("reason", strings[3]);
                } else {
                    linkedHashMap.put("error", "parse error");
                    linkedHashMap.put("values", values);
                }
                // Copying from the LinkedHashMap keeps the insertion order time, pid, then the
                // parsed fields.
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry entry : linkedHashMap.entrySet()) {
                    jsonObject.put((String) entry.getKey(), entry.getValue());
                }
                String content = (!(jsonObject instanceof JSONObject)) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString(jsonObject);
                write(content, sLogFilePath);
            }
        } catch (Exception e) {
            e(LogTag, "Protocol log exception :" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Any exception leaves the remaining fields unset, so later writers that check mWriteHandler
     * or sProcessName log a failure instead of writing.
     */
    public static void init(Context context) {
        try {
            d(LogTag, "RLog init.");
            sProcessName = SystemUtils.getCurrentProcessName(context);
            sIsDebugMode = isApkInDebugMode(context);
            sSharedPreferences = context.getSharedPreferences("Log2File", Context.MODE_PRIVATE);
            sMonitorMode = NavigationCacheHelper.getLogMonitor(context);
            sLogDir = FileUtils.getCachePath(context, "ronglog");
            // The file name embeds the SDK version with dots replaced by underscores; handleUpload
            // picks up every ".log" file in the directory, including older versions' files.
            sLogFilePath = sLogDir + "/RongLog_" + "2.8.26".replace(".", "_") + ".log";
            sGZipFilePath = sLogDir + "/RongLog.gz";
            sDebugLogFilePath = sLogDir + "/Debug.rlog";
            pid = android.os.Process.myPid();
            mToken = NavigationCacheHelper.getToken(context);
            mUserId = NavigationCacheHelper.getUserId(context);
            // The write thread is created before the staleness check, so IPC writes keep working
            // even when native logging is switched off below.
            HandlerThread write = new HandlerThread("Log_Write");
            write.start();
            mWriteHandler = new Handler(write.getLooper());
            if (isOutOfDate()) {
                d(LogTag, "log monitor out of date");
                disableLogFile();
                return;
            }
            // Passes 2 for a debuggable app and 1 otherwise; disableLogFile passes 0.
            NativeClient.getInstance().setLogStatus(sIsDebugMode ? 2 : 1, sNativeLogListener);

            if (shouldUpload(context)) {
                HandlerThread upload = new HandlerThread("Log_Upload");
                upload.start();
                mUploadHandler = new Handler(upload.getLooper());
                mUploadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleUpload();
                    }
                });
            }
        } catch (Exception e) {
            e(LogTag, "RLog init exception : " + e.getMessage());
        }
    }

    public static void setLogListener(RongIMClient.RCLogInfoListener listener) {
        sLogListener = listener;
    }

    /**
     * Requires init to have run, since sSharedPreferences is used without a null check; an upload
     * can only be triggered here if init already created mUploadHandler.
     */
    public static void refreshLastRequestNaviTime(Context context) {
        sSharedPreferences.edit().putLong("LAST_REQUEST_NAVI", System.currentTimeMillis()).apply();
        sMonitorMode = NavigationCacheHelper.getLogMonitor(context);
        mToken = NavigationCacheHelper.getToken(context);
        mUserId = NavigationCacheHelper.getUserId(context);
        if (shouldUpload(context) && mUploadHandler != null) {
            mUploadHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleUpload();
                }
            });
        }
    }

    /**
     * Stale means the last navigation request is more than 3 days old (259,200,000 ms); a missing
     * timestamp (0) counts as fresh.
     */
    private static boolean isOutOfDate() {
        long last = sSharedPreferences.getLong("LAST_REQUEST_NAVI", 0);
        if (last != 0) {
            long now = System.currentTimeMillis();
            if (now - last > 3 * 24 * 60 * 60 * 1000) {
                d(LogTag, "isOutOfDate return true, now - last = " + (now - last));
                return true;
            }
        }
        return false;
    }

    private static void disableLogFile() {
        NativeClient.getInstance().setLogStatus(0, sNativeLogListener);
    }

    /**
     * Checks run in order: excluded package, missing token, debuggable app, NO_LOG mode, then a
     * 2-hour spacing (7,200,000 ms) since LAST_UPLOAD_TIME; with no stored time the default 0 lets
     * the first upload through.
     */
    private static boolean shouldUpload(Context context) {
        String packageName = context.getPackageName();
        if (packageName.equals("cn.rongcloud.im")) {
            d(LogTag, "package name == " + packageName + ", not upload.");
            return false;
        }
        if (mToken == null) {
            e(LogTag, "upload token is null");
            return false;
        } else if (sIsDebugMode) {
            e(LogTag, "upload_log, Is in debug mode");
            return false;
        } else if (sMonitorMode == LogLevel.NO_LOG.ordinal()) {
            d(LogTag, "upload_log, sMonitorMode = " + sMonitorMode);
            return false;
        } else {
            long now = System.currentTimeMillis();
            long last = sSharedPreferences.getLong("LAST_UPLOAD_TIME", 0);
            if (now - last >= 2 * 60 * 60 * 1000) { // 如果超过 2 个小时
                d(LogTag, "upload_log, return true");
                return true;
            } else {
                d(LogTag, "upload_log, now - last = " + (now - last));
                return false;
            }
        }
    }

    /**
     * Opens in append mode for every call; being static synchronized, it shares the RLog.class
     * lock with the upload loop in handleUpload.
     */
    private static synchronized void write(String value, String logPath) {
        try (FileWriter fileWriter = new FileWriter(new File(logPath), true);
             BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
            bufferedWriter.write(value);
            bufferedWriter.newLine();
            bufferedWriter.close();
            fileWriter.close();
        } catch (Exception e) {
            e(LogTag, "write log exception : " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Runs on the upload thread; the ".log" filter leaves out Debug.rlog and the RongLog.gz
     * scratch file.
     */
    private static void handleUpload() {
        d(LogTag, "RLog start upload log file.");
        try {
            File logDir = new File(sLogDir);
            File[] files = logDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return (filename.endsWith(".log"));
                }
            });
            if (files == null) {
                e(LogTag, "No read/write file system permission");
                return;
            }

            for (File logFile : files) {
                // Holding the class lock blocks write between compressing and deleting, so no line
                // appended in that gap is lost with the deleted file.
                synchronized (RLog.class) {
                    if (logFile.length() != 0 && gzipFile(logFile.getAbsolutePath(), sGZipFilePath)) {
                        // If uploadFile throws, the file is kept, the loop stops and
                        // LAST_UPLOAD_TIME stays unchanged, so the next eligible check retries.
                        uploadFile(logFile.getAbsolutePath(), sGZipFilePath);
                        logFile.delete();
                    }
                }
            }

            sSharedPreferences.edit().putLong("LAST_UPLOAD_TIME", System.currentTimeMillis()).apply();

        } catch (Exception e) {
            e(LogTag, "upload exception : " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Overwrites destGzipPath on every call; all log files share one gz path, which is why callers
     * compress and upload each file before moving on. Returns false for a missing or empty file or
     * on any I/O error.
     */
    private static boolean gzipFile(String logPath, String destGzipPath) {
        try {
            File logFile = new File(logPath);
            if (logFile.exists() && logFile.length() != 0) {
                byte[] buffer = new byte[1024];
                try (FileOutputStream fileOutputStream = new FileOutputStream(destGzipPath);
                     GZIPOutputStream gzipOutputStream = new GZIPOutputStream(fileOutputStream);
                     FileInputStream fileInputStream = new FileInputStream(logPath)) {
                    int count;
                    while ((count = fileInputStream.read(buffer)) > 0) {
                        gzipOutputStream.write(buffer, 0, count);
                    }
                    fileInputStream.close();
                    gzipOutputStream.finish();
                    gzipOutputStream.close();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e(LogTag, "RLog gzipFile exception : " + e.getMessage());
        }
        return false;
    }


    /**
     * Builds "from_to" in epoch seconds from the "time" field of the first and last lines, e.g.
     * "1000_1600"; a one-line file, an unreadable file or a parse failure falls back to the
     * current epoch second.
     */
    private static String getTimeRange(String path) {
        long from = 0;
        long to = 0;
        String fromStr = null;
        String toStr = null;
        String line = null;
        SimpleDateFormat simpleDateFormat = simpleDateFormatThreadLocal.get();
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            fromStr = bufferedReader.readLine();
            while ((line = bufferedReader.readLine()) != null) {
                toStr = line;
            }
            bufferedReader.close();

            if (!TextUtils.isEmpty(fromStr) && !TextUtils.isEmpty(toStr)) {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(fromStr);
                String time = jsonObject.getString("time");
                from = simpleDateFormat.parse(time).getTime() / 1000;

                jsonObject = NBSJSONObjectInstrumentation.init(toStr);
                time = jsonObject.getString("time");
                to = simpleDateFormat.parse(time).getTime() / 1000;

                return String.format(Locale.US, "%d_%d", from, to);
            }
        } catch (ParseException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Long.toString(System.currentTimeMillis() / 1000);
    }


    /**
     * Sends a single-part multipart/form-data POST whose part is the gzip bytes, named after the
     * device id and the time range of the uncompressed log; credentials travel as request headers.
     */
    private static void uploadFile(String filePath, String gzipPath) throws Exception {
        String end = "\r\n";
        String twoHyphens = "--";
        String boundary = UUID.randomUUID().toString();

        URL url = new URL("https://feedback.example");
        HttpURLConnection httpURLConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
        httpURLConnection.setReadTimeout(5000);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("RC-App-Key", NativeClient.getInstance().getAppKey());
        httpURLConnection.setRequestProperty("RC-User-Token", mToken);
        httpURLConnection.setRequestProperty("RC-User-ID", TextUtils.isEmpty(mUserId) ? "" : mUserId);
        httpURLConnection.setRequestProperty("RC-SDK-Version", "2.8.26");
        httpURLConnection.setRequestProperty("RC-Platform", "Android");
        httpURLConnection.setRequestProperty("Connection", "keep-alive");
        httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

        DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + end);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"fileLog\"; filename=\""
                    + NativeClient.getInstance().getDeviceId() + "_" + getTimeRange(filePath) + ".zip\"" + end);
            dataOutputStream.writeBytes("Content-Type: application/octet-stream" + end + end);
            File file = new File(gzipPath);
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                int bytesRead;
                byte[] buffer = new byte[1024];
                while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                    dataOutputStream.write(buffer, 0, bytesRead);
                }
            }
            // The closing boundary is the boundary with "--" on both sides, ending the multipart
            // body.
            dataOutputStream.writeBytes(end + twoHyphens + boundary + twoHyphens + end);
            dataOutputStream.flush();
            dataOutputStream.close();
            // Reading the response code is what completes the request; the code is only logged, so
            // any HTTP status counts as success to the caller.
            d(LogTag, "RLog UploadFile log end. code = " + httpURLConnection.getResponseCode());
        } catch (Exception e) {
            // Closes the stream and drops the connection before rethrowing so handleUpload sees
            // the failure.
            try {
                dataOutputStream.close();
            } finally {
                httpURLConnection.disconnect();
            }
            throw e;
        }
    }

    /**
     * All console helpers log under the single tag "RongLog" and put the caller's tag in the
     * message, e.g. d("Nav", "ok") logs "[ Nav ] ok".
     */
    public static int v(String tag, String msg) {
        return Log.v(TAG, "[ " + tag + " ] " + msg);
    }


    public static int d(String tag, String msg) {
        return Log.d(TAG, "[ " + tag + " ] " + msg);
    }

    public static int i(String tag, String msg) {
        return Log.i(TAG, "[ " + tag + " ] " + msg);
    }


    public static int w(String tag, String msg) {
        return Log.w(TAG, "[ " + tag + " ] " + msg);
    }

    public static int e(String tag, String msg) {
        return Log.e(TAG, "[ " + tag + " ] " + msg);
    }

    public static int e(String tag, String msg, Throwable throwable) {
        return Log.e(TAG, "[ " + tag + " ] " + msg, throwable);
    }

    /**
     * Writes synchronously on the caller's thread with no monitor-mode check, and fills in the
     * file paths itself when init has not run.
     */
    public static void ff(Context context, String keys, Object... values) {
        if (sLogDir == null || sLogFilePath == null) {
            sLogDir = FileUtils.getCachePath(context, "ronglog");
            sLogFilePath = sLogDir + "/RongLog_" + "2.8.26".replace(".", "_") + ".log";
        }
        String json = formatJson(keys, values);
        write(json, sLogFilePath);
    }

    /**
     * When init ran in this process (sProcessName set) the line goes through the mode-checked
     * writeLogFileInIPC; otherwise it is handed to RongIMClient.writeLogFile. A null from
     * formatJson is dropped.
     */
    public static void f(String keys, Object... values) {
        String json = formatJson(keys, values);
        if (json != null) {
            if (sProcessName != null) {
                writeLogFileInIPC(json);
            } else {
                RongIMClient.getInstance().writeLogFile(json);
            }
        }
    }

    /**
     * Pairs ":"-separated keys with values by position, e.g. keys "id:code" with values ("u1", 5)
     * gives {"time":…,"pid":…,"id":"u1","code":5}; a count mismatch records the keys and the
     * values joined by ":" under an "error" entry. Returns null if building the JSON throws.
     */
    private static String formatJson(String keys, Object... values) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        try {
            linkedHashMap.put("time", simpleDateFormatThreadLocal.get().format(new Date()));
            // Lazily sets pid for callers that reach this before init.
            if (pid == 0) {
                pid = android.os.Process.myPid();
            }
            linkedHashMap.put("pid", pid);
            String[] splitKey = keys.split(":");

            if (splitKey.length != values.length) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Object value : values) {
                    stringBuilder.append(value.toString()).append(":");
                }
                if (values.length > 0) {
                    // Removes the trailing ":" left by the loop; skipped for zero values, where
                    // the builder is empty.
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                linkedHashMap.put("error", "key-value mismatch");
                linkedHashMap.put("keys", keys);
                linkedHashMap.put("values", stringBuilder);
            } else {
                for (int i = 0; i < splitKey.length; i++) {
                    if (values[i] == null) {
                        // Null values are replaced in the caller's array with the string "null" so
                        // the key still appears in the JSON.
                        values[i] = "null";
                    }
                    linkedHashMap.put(splitKey[i], values[i]);
                }
            }

            JSONObject jsonObject = new JSONObject();

            for (Map.Entry entry : linkedHashMap.entrySet()) {
                jsonObject.put((String) entry.getKey(), entry.getValue());
            }


            return (!(jsonObject instanceof JSONObject)) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString(jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Produces a plain-text "time [tag] msg" line rather than JSON and hands it to
     * RongIMClient.writeDebugFile.
     */
    public static void fd(String tag, String msg) {
        String time = simpleDateFormatThreadLocal.get().format(new Date());
        String log = time + " [" + tag + "] " + msg;
        RongIMClient.getInstance().writeDebugFile(log);
    }

    public static void writeLogFileInIPC(final String msg) {
        if (sProcessName != null && sDebugLogFilePath != null && mWriteHandler != null) {
            // Writes only in a debuggable app or in CONNECTION_LOG or ALL_LOG mode; in NO_LOG mode
            // the message is silently dropped.
            if (sIsDebugMode || sMonitorMode == LogLevel.ALL_LOG.ordinal() || sMonitorMode == LogLevel.CONNECTION_LOG.ordinal()) {
                mWriteHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        write(msg, sLogFilePath);
                    }
                });
            }
        } else {
            e(TAG, "write log fail in ipc");
        }
    }


    /**
     * Unlike writeLogFileInIPC, appends to Debug.rlog regardless of monitor mode, as long as init
     * has run.
     */
    public static void writeDebugFileInIPC(final String msg) {
        if (sProcessName != null && sDebugLogFilePath != null && mWriteHandler != null) {
            mWriteHandler.post(new Runnable() {
                @Override
                public void run() {
                    write(msg, sDebugLogFilePath);
                }
            });
        } else {
            e(TAG, "write debug log fail in ipc");
        }
    }


    /**
     * Reads FLAG_DEBUGGABLE from the application info; any exception is treated as a release
     * build.
     */
    private static boolean isApkInDebugMode(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private enum LogLevel {
        NO_LOG, CONNECTION_LOG, ALL_LOG;
    }

}
