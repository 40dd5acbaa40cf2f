/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif). The served library decodes
 * through a native library that cannot load under Robolectric, so this plain stand-in shows the
 * GIF's first frame (decoded by the platform's BitmapFactory) and does not animate: start() plays
 * the set number of loops at once and tells the listeners each finished loop.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable {
    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private int loopCount;
    private int position;

    public GifDrawable(File file) throws IOException {
        this(BitmapFactory.decodeFile(file.getPath()));
        if (frame == null) {
            throw new IOException("Cannot decode GIF: " + file);
        }
    }

    public GifDrawable(Resources res, int id) {
        this(BitmapFactory.decodeResource(res, id));
    }

    private GifDrawable(Bitmap frame) {
        this.frame = frame;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    /**
     * This only stores the position, and draw() still shows the first frame, whereas the library
     * jumps to that frame.
     */
    public void seekTo(int position) {
        this.position = position;
    }

    public void reset() {
        position = 0;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void start() {
        running = true;
        final int loops = loopCount;
        // A loop count of 0 means endless looping in the library, but here it posts nothing, so
        // isRunning() stays true until stop().
        if (loops > 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < loops; i++) {
                        for (AnimationListener l : listeners) {
                            l.onAnimationCompleted(i);
                        }
                    }
                    running = false;
                }
            });
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    /**
     * The frame bitmap stays drawable here, whereas the library frees its native buffers.
     */
    public void recycle() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frame != null ? frame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return frame != null ? frame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
