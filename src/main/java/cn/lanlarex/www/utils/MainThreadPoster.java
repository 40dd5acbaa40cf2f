package cn.lanlarex.www.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs runnables on the main thread.
 */
public class MainThreadPoster {
    private static volatile MainThreadPoster instance;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public static MainThreadPoster getInstance() {
        if (instance == null) {
            synchronized (MainThreadPoster.class) {
                if (instance == null) {
                    instance = new MainThreadPoster();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so it can be called on the class or through getInstance().
     */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
