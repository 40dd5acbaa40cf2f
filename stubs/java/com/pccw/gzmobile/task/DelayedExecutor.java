// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** Runs a task after a delay, on the main thread (true) or on a background thread (false). */
public class DelayedExecutor {

    private final Handler handler;

    public DelayedExecutor(boolean mainThread) {
        if (mainThread) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            HandlerThread thread = new HandlerThread("DelayedExecutor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }
}
