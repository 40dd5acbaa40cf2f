// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.timer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** Repeats a task: first after delay, then every period (ms), on the main thread (true) or a background one. */
public class ScheduledTimer {

    private final Handler handler;
    private final HandlerThread thread;
    private Runnable repeating;

    public ScheduledTimer(boolean mainThread) {
        if (mainThread) {
            thread = null;
            handler = new Handler(Looper.getMainLooper());
        } else {
            thread = new HandlerThread("ScheduledTimer");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void schedule(final Runnable task, int delayMillis, final int periodMillis) {
        cancel();
        repeating = new Runnable() {
            @Override
            public void run() {
                task.run();
                if (repeating == this) {
                    handler.postDelayed(this, periodMillis);
                }
            }
        };
        handler.postDelayed(repeating, delayMillis);
    }

    public void cancel() {
        if (repeating != null) {
            handler.removeCallbacks(repeating);
            repeating = null;
        }
    }

    /** Stops the timer's background thread, if it has one. */
    public void release() {
        cancel();
        if (thread != null) {
            thread.quit();
        }
    }
}
