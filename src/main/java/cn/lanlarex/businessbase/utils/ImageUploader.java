package cn.lanlarex.businessbase.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.List;

import cn.lanlarex.businessbase.userhome.UploadManager;

/**
 * Uploads one local image through UploadManager (token from the main API, then the file to the
 * image host) and tells the listener the stored file name (or that it failed), on the main thread.
 */
public class ImageUploader {

    private final Context context;
    private final ImageUploadListener listener;
    private volatile boolean cancelled;

    public ImageUploader(Context context, ImageUploadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void upload(final String path) {
        final File file = new File(path);
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (listener == null || cancelled) {
                    return;
                }
                if (msg.what == UploadManager.MSG_UPLOAD_SUCCESS && msg.obj instanceof Bundle) {
                    listener.onUploadSuccess(((Bundle) msg.obj).getString("filename"));
                } else {
                    listener.onUploadFailed();
                }
            }
        };
        UploadManager.getInstance().requestToken().subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String answer) {
                String token = UploadManager.tokenOf(answer);
                if (token == null) {
                    handler.sendEmptyMessage(UploadManager.MSG_UPLOAD_FAILED);
                    return;
                }
                UploadManager.getInstance().upload(file, token, handler);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handler.sendEmptyMessage(UploadManager.MSG_UPLOAD_FAILED);
            }
        });
    }

    /**
     * Uploads several local images one after another and reports once: the stored names joined
     * with "," in the given order (for example "a.jpg,b.jpg"), or a failure as soon as one fails.
     */
    public void upload(List<String> paths) {
        uploadFrom(paths, 0, null);
    }

    private void uploadFrom(final List<String> paths, final int index, final String names) {
        new ImageUploader(context, new ImageUploadListener() {
            @Override
            public void onUploadSuccess(String name) {
                if (listener == null || cancelled) {
                    return;
                }
                String joined = names == null ? name : names + "," + name;
                if (index + 1 < paths.size()) {
                    uploadFrom(paths, index + 1, joined);
                } else {
                    listener.onUploadSuccess(joined);
                }
            }

            @Override
            public void onUploadFailed() {
                if (listener == null || cancelled) {
                    return;
                }
                listener.onUploadFailed();
            }
        }).upload(paths.get(index));
    }

    /**
     * The listener is not told about uploads that end after this.
     */
    public void cancel() {
        cancelled = true;
    }

    public void uploadImage(String path) {
        upload(path);
    }

    /**
     * Result of an upload. The uploader calls onUploadSuccess or onUploadFailed; listeners may
     * implement those or one of the other names below.
     */
    public interface ImageUploadListener {
        default void onUploadSuccess(String url) {
            onSuccess(url);
        }

        default void onUploadFailed() {
            onFailure();
        }

        default void onSuccess(String url) {
            uploadFace(url);
        }

        default void uploadFace(String url) {
        }

        default void onFailure() {
        }
    }

    public interface UploadCallback extends ImageUploadListener {
    }

    public interface UploadListener extends ImageUploadListener {
    }
}
