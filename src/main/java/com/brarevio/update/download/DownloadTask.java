/*
 * Downloads a file over HTTP into the cache download directory and reports start, progress,
 * success and failure to a DownloadCallback on the main thread. download fixes the target path
 * from the hashed URL and builds an OkHttp client with 20-second timeouts. The client carries a
 * ProgressInterceptor that points back at this task, and a Retrofit UpdateApi is built on it.
 * startRequest then runs the call on the io scheduler, and writeResponse streams the body into the
 * file. While the body is read, the interceptor's wrapper calls onProgress with byte counts. The
 * shared DownloadInfo carries path, URL and lengths between these steps.
 */
package com.brarevio.update.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import rx.Subscriber;
import rx.Subscription;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@NBSInstrumented
public class DownloadTask implements ProgressListener {
    private static final String TAG = "d";
    private DownloadCallback callback;
    private Subscription subscription;
    private UpdateApi api;
    private DownloadInfo info;
    /**
     * Read by copyStream to stop between buffer reads, and by writeResponse to skip the size check
     * and the success notice.
     */
    private boolean cancelled = false;
    /**
     * Expected body length for the completeness check; -1 means the server gave no length.
     */
    private long totalSize;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (callback == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    callback.onStart();
                    break;
                case 2:
                    // Expects an Object[] of two boxed longs: total length first, then downloaded
                    // length.
                    Object[] datas = (Object[]) msg.obj;
                    callback.onProgress((long) datas[0], (long) datas[1]);
                    break;
                case 3:
                    callback.onSuccess((String) msg.obj);
                    break;
                case 4:
                    callback.onFailure((Throwable) msg.obj);
                    break;
            }
        }
    };

    public DownloadTask() {
        info = new DownloadInfo();
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    private void notifyStart() {
        Log.d(TAG, "start");
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }

    private void notifySuccess(String path) {
        Log.d(TAG, "success : " + path);
        Message message = handler.obtainMessage(3, path);
        handler.sendMessage(message);
    }

    private void notifyFailure(Throwable th) {
        Log.d(TAG, "failure : " + th.getMessage());
        Message message = handler.obtainMessage(4, th);
        handler.sendMessage(message);
    }

    public void download(Context context, String url) {
        // Hashing the URL maps the same URL to the same file name on every call.
        String key = UpdateUtils.buildApkFileName(url);
        String parentPath = UpdateUtils.getDownloadDir(context, "download").getAbsolutePath();
        File file = new File(parentPath, key);
        info.setFilePath(file.getAbsolutePath());
        info.setUrl(url);
        ProgressInterceptor interceptor = new ProgressInterceptor(this);
        OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.addInterceptor(interceptor);

        Retrofit retrofit = new Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(UpdateUtils.getBaseUrl(url))
            .build();
        // On a repeated call on the same task, the API from the first call is kept, so the client
        // and base URL built just above go unused.
        if (api == null) {
            api = retrofit.create(UpdateApi.class);
            info.setApi(api);
        } else {
            api = info.getApi();
        }
        // Sent before the request is subscribed, so onStart reaches the callback before any
        // progress.
        notifyStart();
        startRequest();
    }

    private void startRequest() {
        Log.d(TAG, "downLoad : " + info.toString());
        // subscribeOn(io) makes map, and so writeResponse, run off the main thread; only the
        // Subscriber is moved to the main thread.
        subscription = api.downloadFile(info.getUrl())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .map(new rx.functions.Func1<ResponseBody, DownloadInfo>() {
                @Override
                public DownloadInfo call(ResponseBody responseBody) {
                    // writeResponse reports success or failure itself, so onNext only logs;
                    // onError handles failures raised by the request before the body arrives.
                    writeResponse(responseBody, new File(info.getFilePath()), info);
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

    private void writeResponse(ResponseBody response, File file, DownloadInfo info) {
        // Deleting an existing file matters because copyStream seeks to the end before writing,
        // and leftover bytes would otherwise be kept in front.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        } else if (file.exists()) {
            file.delete();
        }
        Throwable exception = null;
        InputStream inputStream = null;
        long bytesCopied = -1;
        try {
            // onProgress fires only while the body is being read, so on a first download this is
            // still 0 and contentLength() is used.
            totalSize = info.getTotalLength();
            if (totalSize <= 0) {
                totalSize = response.contentLength();
            }
            Log.e(TAG, "totalSize: " + totalSize);
            inputStream = response.byteStream();
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            bytesCopied = copyStream(inputStream, randomAccessFile);
            // Example: totalSize 1000, 800 bytes copied, not cancelled: an IOException is thrown
            // and reported as failure. An unknown length (-1) skips the check.
            if (bytesCopied != totalSize && totalSize != -1 && !cancelled) {
                throw new IOException("Download incomplete: " + bytesCopied + " != " + totalSize);
            }

            Log.d(TAG, "Download completed successfully.");
        } catch (Exception e) {
            exception = e;
        } finally {
            // Closing in finally releases the connection even when copying throws.
            response.close();
        }

        // Nothing is reported when the task was cancelled, or when copyStream returned -1 while
        // the length was unknown.
        if (exception != null) {
            notifyFailure(exception);
        } else if (bytesCopied != -1) {
            if (cancelled) {
                return;
            }

            notifySuccess(file.getAbsolutePath());
        }
    }

    /**
     * Returns -1 for a null source or destination, otherwise the number of bytes written in this
     * call.
     */
    private int copyStream(InputStream source, RandomAccessFile destination) throws IOException {
        if (source == null) {
            return -1;
        }

        if (destination == null) {
            return -1;
        }

        byte[] buffer = new byte[8192];
        BufferedInputStream bufferedInputStream = null;

        bufferedInputStream = new BufferedInputStream(source, 8192);
        try {
            // Appends after any existing content; writeResponse has normally deleted the file, so
            // this is offset 0.
            destination.seek(destination.length());
            int bytesCopied = 0;
            // Cancellation is checked before each 8 KB read, so a cancelled copy returns the
            // partial count.
            while (!cancelled) {
                int bytesRead = bufferedInputStream.read(buffer, 0, 8192);
                if (bytesRead == -1) {
                    return bytesCopied;
                }
                destination.write(buffer, 0, bytesRead);
                bytesCopied += bytesRead;
            }
            return bytesCopied;
        } finally {
            try {
                // Only the file is closed here; the network stream is released by response.close()
                // in writeResponse.
                destination.close();
            } catch (IOException e) {

            }
        }
    }

    @Override
    public void onProgress(final long read, final long contentLength, boolean done) {
        Log.d(TAG, "progress : read = " + read + ", contentLength = " + contentLength);
        // Runs on the reading thread. If the recorded total exceeds this response's length
        // (recorded 1000, response 600), the 400-byte gap is added to read. Otherwise the response
        // length becomes the new total.
        long downloadedLength = read, totalLength = contentLength;
        if (info.getTotalLength() > totalLength) {
            downloadedLength += (info.getTotalLength() - totalLength);
        } else {
            info.setTotalLength(totalLength);
        }
        info.setDownloadedLength(downloadedLength);
        // Posts to the main thread. The callback reads info when it runs, so it may see counts
        // newer than the ones from this call.
        rx.Observable
            .just(1)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<Integer>() {
                @Override
                public void call(Integer progress) {
                    if (callback != null) {
                        callback.onProgress(info.getTotalLength(), info.getDownloadedLength());
                    }
                }
            });
    }

    /**
     * Every method is invoked on the main thread, through either the handler or an Rx main-thread
     * observer.
     */
    public interface DownloadCallback {
        void onStart();

        void onProgress(long totalLength, long downloadLength);

        void onSuccess(String path);

        void onFailure(Throwable throwable);
    }
}
