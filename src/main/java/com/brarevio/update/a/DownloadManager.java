/*
 * Downloads a file from a URL into the app's cache directory and reports start, progress, success
 * and failure to a DownloadListener2 on the main thread. download() derives the save path and
 * builds an OkHttp client whose ProgressInterceptor calls back into this object's onProgress, then
 * subscribes a Retrofit/RxJava request. The response is written to disk on an io thread by
 * saveResponse and copyStream. The shared DownloadInfo carries the URL, the path and the byte
 * counts between those steps, and the stopped flag is read by the copy loop. Call setListener
 * before download(), or the start and early notices are dropped.
 */
package com.brarevio.update.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import rx.Subscriber;
import rx.Subscription;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * apk下载管理器
 */
@SuppressWarnings({"unused", "ResultOfMethodCallIgnored"})
public class DownloadManager implements ProgressListener {

    private static final String TAG = "d";
    // Bound to the main looper, so listener calls made through it run on the UI thread. Message
    // codes are 1 start, 2 progress (obj is an Object[] of total and downloaded bytes), 3 success
    // (obj is the file path) and 4 failure (obj is the Throwable). Messages that arrive while no
    // listener is set are discarded.
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (listener == null) {
                return;
            }
            switch (msg.what) {
                case 1://start
                    listener.onStart();
                    break;
                case 2://progress
                    Object[] result = (Object[]) msg.obj;
                    listener.onProgressUpdate((Long) result[0], (Long) result[1]);
                    break;
                case 3://success
                    listener.onSuccess((String) msg.obj);
                    break;
                case 4://failure
                    listener.onError((Throwable) msg.obj);
                    break;
            }
        }
    };
    private DownloadListener2 listener;
    private DownloadInfo info;
    private DownloadService service;
    private Subscription subscription;

    // When true, copyStream stops reading and saveResponse skips both the length check and the
    // success notice.
    private boolean stopped = false;
    private long totalSize;

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    /**
     * 通知开始下载
     */
    private void notifyStart() {
        Log.d(TAG, "start");
        Message msg = handler.obtainMessage(1);
        handler.sendMessage(msg);
    }

    private void notifySuccess(String filePath) {
        Log.d(TAG, "success : " + filePath);
        Message msg = handler.obtainMessage(3, filePath);
        handler.sendMessage(msg);
    }

    private void notifyFailure(Throwable e) {
        Log.d(TAG, "failure : " + e.getMessage());
        Message msg = handler.obtainMessage(4, e);
        handler.sendMessage(msg);
    }

    public DownloadManager() {
        info = new DownloadInfo();
    }

    public void download(Context context, String url) {

        String fileName = DownloadUtils.fileNameFor(url);

        File saveFile = new File(DownloadUtils.downloadDir(context, "download").getAbsolutePath(), fileName);

        info.setFilePath(saveFile.getAbsolutePath());
        info.setUrl(url);

        ProgressInterceptor interceptor = new ProgressInterceptor(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.addInterceptor(interceptor);

        //build retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(DownloadUtils.baseUrlOf(url))
                .build();

        // The service is created only on the first call; later calls reuse the one stored in info,
        // so they keep the first call's client and interceptor.
        if (service == null) {
            service = retrofit.create(DownloadService.class);
            info.setService(service);
        } else {
            service = info.getService();
        }

        // The start notice is posted before the request is subscribed, so onStart comes before any
        // progress.
        notifyStart();
        performDownload();
    }

    private void performDownload() {
        Log.d(TAG, "downLoad : " + info.toString());
        // The request and the map step run on an io thread, so saveResponse writes the file off
        // the main thread. Only errors that escape the stream reach onError; saveResponse reports
        // its own failures itself.
        subscription = service.downloadFile(info.getUrl())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .map(new rx.functions.Func1<ResponseBody, DownloadInfo>() {
                    @Override
                    public DownloadInfo call(ResponseBody response) {
                        saveResponse(response, new File(info.getFilePath()), info);
                        return info;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadInfo>() {

                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "downLoad : onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "downLoad : onError", e);
                        notifyFailure(e);
                    }

                    @Override
                    public void onNext(DownloadInfo downloadInfo) {
                        Log.d(TAG, "downLoad : onNext");
                    }
                });
    }

    // An existing file is deleted first, so the append-style seek in copyStream starts at offset
    // 0. Example: if 1000 bytes are copied against a known total of 1200, an IOException is
    // raised, caught, and sent through notifyFailure.
    private void saveResponse(ResponseBody body, File saveFile, DownloadInfo info) {
        //write file
        if (!saveFile.getParentFile().exists()) {
            saveFile.getParentFile().mkdirs();
        } else if (saveFile.exists()) {
            saveFile.delete();
        }
        long bytesCopied = -1;
        Exception error = null;
        try {
            this.totalSize = info.getTotalLength();
            // info's total is set by onProgress once the first bytes are read; if it is still
            // unset, the body length is used. A value of -1 means the length is unknown, and the
            // completeness check is skipped.
            if (this.totalSize <= 0) {
                this.totalSize = body.contentLength();
            }
            Log.e(TAG, "totalSize: " + totalSize);
            // copy to file.
            RandomAccessFile output = new RandomAccessFile(saveFile, "rw");
            bytesCopied = copyStream(body.byteStream(), output);
            if (bytesCopied != this.totalSize && this.totalSize != -1 && !stopped) {
                throw new IOException("Download incomplete: " + bytesCopied + " != " + this.totalSize);
            }
            Log.d(TAG, "Download completed successfully.");
        } catch (Exception e) {
            error = e;
        } finally {
            // The body is closed on success and on failure alike, before any notice is sent.
            body.close();
        }
        if (error != null) {
            notifyFailure(error);
        } else if (bytesCopied != -1 && !stopped) {
            notifySuccess(saveFile.getAbsolutePath());
        }

    }

    // Returns -1 if either stream is null; otherwise returns the number of bytes written during
    // this call.
    private int copyStream(InputStream input, RandomAccessFile output) throws IOException {
        if (input == null || output == null) {
            return -1;
        }

        byte[] buffer = new byte[8192];
        BufferedInputStream in = new BufferedInputStream(input, 8192);
        int count = 0;
        try {
            // Writing starts at the current end of the file, so any existing content is kept and
            // new bytes are appended.
            output.seek(output.length());
            while (true) {
                // The flag is checked before each 8 KB read, so a stop takes effect within one
                // buffer.
                if (stopped) {
                    break;
                }
                int n = in.read(buffer, 0, buffer.length);
                if (n == -1) {
                    break;
                }
                output.write(buffer, 0, n);
                count += n;
            }
        } finally {
            try {
                output.close();
            } catch (IOException e) { /* ignore */ }
        }
        return count;
    }

    // Runs on the io thread once for every read made by ProgressResponseBody. If the stored total
    // is larger than this response's length, the difference is added to read, so stored 1000 with
    // response 600 turns read 100 into 500; otherwise the response length becomes the total.
    @Override
    public void onProgress(long read, long contentLength, boolean done) {

        Log.d(TAG, "progress : " + "read = " + read + ", contentLength = " + contentLength);
        //要计算遗漏的比例
        if (info.getTotalLength() > contentLength) {
            read += info.getTotalLength() - contentLength;
        } else {
            info.setTotalLength(contentLength);
        }

        info.setDownloadedLength(read);

        // Moves delivery to the main thread. The listener reads info when the callback runs, so it
        // can see counts newer than this call's.
        rx.Observable.just(1).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        notifyProgress(integer);
                    }

                    public void notifyProgress(Integer integer) {
                        if (listener != null) {
                            listener.onProgressUpdate(info.getTotalLength(), info.getDownloadedLength());
                        }
                    }
                });
    }

    /*------------------------------------------download listener------------------------------*/
    public interface DownloadListener2 {
        void onStart();

        void onError(Throwable t);

        void onSuccess(String file);

        /**
         * Arguments come total first, then downloaded; the total can be -1 when the server sends
         * no length.
         */
        void onProgressUpdate(long totalSize, long downloadedSize);
    }
}
