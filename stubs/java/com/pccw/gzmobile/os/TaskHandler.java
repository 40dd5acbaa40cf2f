// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.os;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** Runs tasks on the main thread (true) or on its own background thread (false). */
public class TaskHandler {

    private final Handler handler;

    public TaskHandler(boolean mainThread) {
        if (mainThread) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            HandlerThread thread = new HandlerThread("TaskHandler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public boolean post(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }
}
