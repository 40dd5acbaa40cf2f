package cn.lanlarex.www.sdk.qq;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of the main thread, for calls the QQ SDK requires to run there.
 */
public class MainThreadHandler {
    private static Handler handler;

    public static synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
