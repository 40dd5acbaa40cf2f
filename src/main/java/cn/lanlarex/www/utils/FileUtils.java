package cn.lanlarex.www.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers; saving goes through {@link ImageSaver}, which writes on the main thread and asks
 * the media scanner to index the new file.
 */
public class FileUtils {

    /**
     * Saves the bitmap as a JPEG named fileName in dirPath. A null or recycled bitmap is skipped
     * without any callback.
     */
    public static void saveImage(Context context, Bitmap bitmap, String dirPath, String fileName, final ImageSaveCallBack callBack) {
        ImageSaver.saveBitmap(context, bitmap, dirPath, fileName, new SaveImageCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.imageSaveSuccess();
                }
            }

            @Override
            public void onFailure() {
                if (callBack != null) {
                    callBack.imageSaveFailed();
                }
            }
        });
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        ImageSaver.saveBitmapToGallery(context, bitmap);
    }

    /**
     * Reads the stream to its end and closes it; an IOException gives the bytes read so far.
     */
    public static byte[] InputStreamToByte(InputStream is) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (is == null) {
            return out.toByteArray();
        }
        byte[] buffer = new byte[4096];
        int read;
        try {
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        return out.toByteArray();
    }
}
