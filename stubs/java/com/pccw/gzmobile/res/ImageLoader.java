// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture from a URL on a background thread and puts it into an ImageView; the default
 * bitmap shows meanwhile and stays when loading fails. A view shows only the last URL asked for.
 */
public class ImageLoader {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Bitmap defaultImage;

    void setDefaultBitmap(Bitmap bitmap) {
        this.defaultImage = bitmap;
    }

    public void displayImage(ImageView imageView, String url) {
        displayImage(imageView, url, defaultImage, 0);
    }

    /** cornerRadius is accepted for the caller's layout; the stand-in draws square pictures. */
    public void displayImage(final ImageView imageView, final String url, Bitmap defaultBitmap, int cornerRadius) {
        if (imageView == null) {
            return;
        }
        imageView.setTag(ImageLoader.class.hashCode(), url);
        if (defaultBitmap != null) {
            imageView.setImageBitmap(defaultBitmap);
        }
        if (url == null) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) {
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag(ImageLoader.class.hashCode()))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    public void display(ImageView imageView, String url, Bitmap defaultBitmap, int cornerRadius) {
        displayImage(imageView, url, defaultBitmap, cornerRadius);
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
