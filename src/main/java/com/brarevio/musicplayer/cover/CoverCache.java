package com.brarevio.musicplayer.cover;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.brarevio.musicplayer.model.MusicVo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads and keeps the cover images of lessons at the size of a notification's large icon.
 * getNotifyCover blocks while downloading, so call it off the main thread.
 */
public class CoverCache {

    private static final String TAG = "CoverCache";
    private static final CoverCache INSTANCE = new CoverCache();

    public static CoverCache getInstance() {
        return INSTANCE;
    }

    private final LruCache<String, Bitmap> covers = new LruCache<>(8);
    private int coverSize = 128;

    private CoverCache() {
    }

    /**
     * Takes the notification icon size from the context's resources.
     */
    public void init(Context context) {
        Resources resources = context.getResources();
        coverSize = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
    }

    /**
     * The lesson's cover scaled to the notification icon size, or null when the lesson has no
     * cover or it cannot be loaded.
     */
    public Bitmap getNotifyCover(MusicVo music) {
        if (music == null || TextUtils.isEmpty(music.getImgUrl())) {
            return null;
        }
        String url = music.getImgUrl();
        Bitmap cached = covers.get(url);
        if (cached != null) {
            return cached;
        }
        Bitmap bitmap = download(url);
        if (bitmap != null) {
            bitmap = Bitmap.createScaledBitmap(bitmap, coverSize, coverSize, true);
            covers.put(url, bitmap);
        }
        return bitmap;
    }

    private Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot load cover " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
