// Stand-in for the analytics SDK in package com.growingio; not the real SDK, only the members this
// project uses.
package com.growingio.android.sdk.utils;

import android.os.Handler;
import android.os.Looper;

/** Posts to and cancels from the main thread. */
public final class ThreadUtils {

    private static Handler uiHandler;

    private ThreadUtils() {
    }

    private static synchronized Handler uiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    public static void postOnUiThreadDelayed(Runnable task, long delayMillis) {
        uiHandler().postDelayed(task, delayMillis);
    }

    public static void cancelTaskOnUiThread(Runnable task) {
        uiHandler().removeCallbacks(task);
    }
}
