package cn.lanlarex.businessbase.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes local image files off the main thread and keeps recent bitmaps in memory.
 */
public class BitmapLoader {

    private static volatile BitmapLoader instance;

    private final LruCache<String, Bitmap> cache;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> cancelled = new HashSet<>();

    private BitmapLoader() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public static BitmapLoader getInstance() {
        if (instance == null) {
            synchronized (BitmapLoader.class) {
                if (instance == null) {
                    instance = new BitmapLoader();
                }
            }
        }
        return instance;
    }

    /**
     * The bitmap of the file if it is in memory; otherwise null, and the callback receives it on
     * the main thread once decoded (with the cookies given). Width and height of 0 decode the full
     * size; otherwise the image is sampled down to about that size.
     */
    public Bitmap loadBitmap(final String path, final int width, final int height,
                             final BitmapLoadCallback callback, final Object... loadCookie) {
        final String key = path + ":" + width + "x" + height;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        synchronized (cancelled) {
            cancelled.remove(path);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(path, width, height);
                if (bitmap != null) {
                    cache.put(key, bitmap);
                }
                synchronized (cancelled) {
                    if (cancelled.remove(path)) {
                        return;
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onBitmapLoaded(bitmap, path, loadCookie);
                        }
                    }
                });
            }
        });
        return null;
    }

    /**
     * A pending load of the file will not report to its callback.
     */
    public void cancelLoad(String path) {
        synchronized (cancelled) {
            cancelled.add(path);
        }
    }

    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    public interface BitmapLoadCallback {
        void onBitmapLoaded(Bitmap bitmap, String path, Object... loadCookie);
    }
}
