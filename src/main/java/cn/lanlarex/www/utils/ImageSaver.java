/*
 * Writes a bitmap to a JPEG file and asks the media scanner to index it, and wraps reading an
 * InputStream into an Rx OnSubscribe. saveBitmapToGallery picks a camera folder on external
 * storage and a timestamped name, then hands over to saveBitmap. saveBitmap does the write inside
 * a Runnable passed to MainThreadPoster and reports the result through the optional callback.
 */
package cn.lanlarex.www.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import rx.Observable;
import rx.Subscriber;

public class ImageSaver {
    private final static String LOG_TAG = "cn.lanlarex.www.utils.i";


    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        File f = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Millisecond timestamps keep names distinct unless two saves happen in the same
        // millisecond.
        String filename = "urwrok_" + System.currentTimeMillis() + ".jpg";
        saveBitmap(context, bitmap, f.getAbsolutePath(), filename, null);
    }

    public static void saveBitmap(final Context context, final Bitmap bitmap, final String dirPath,
                                  final String fileName, final SaveImageCallback callback) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                // A null or recycled bitmap ends the task silently, and neither callback method is
                // called.
                if (bitmap == null || bitmap.isRecycled()) return;

                File dir = new File(dirPath);
                if (!dir.exists()) {
                    // mkdir creates only the last directory level and its result is ignored. A
                    // missing parent makes the file open fail below, which reaches onFailure.
                    dir.mkdir();
                }
                File file = new File(dir, fileName);

                FileOutputStream fileOutputStream;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    if (callback != null)
                        callback.onFailure();
                    e.printStackTrace();
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + file.getPath()));
                context.sendBroadcast(intent);
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    /**
     * Each subscription reads the stream one byte at a time until -1, then emits the whole content
     * as one array and completes; a read error goes to onError. The stream is never closed here,
     * so the caller owns it, and a second subscription sees only what is left.
     */
    public static Observable.OnSubscribe<byte[]> readStreamAsync(final InputStream inputStream) {
        return new Observable.OnSubscribe<byte[]>() {
            @Override
            public void call(Subscriber<? super byte[]> subscriber) {
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    int next;
                    while ((next = inputStream.read()) != -1) {
                        byteArrayOutputStream.write(next);
                    }
                    byte[] result = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.close();
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        };
    }
}
