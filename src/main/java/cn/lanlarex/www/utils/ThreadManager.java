package cn.lanlarex.www.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared handler for posting work to the main thread.
 */
public class ThreadManager {
    private static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
