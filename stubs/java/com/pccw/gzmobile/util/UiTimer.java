// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** Repeats a task: first after delay, then every period (ms), on the main thread (true) or a background one. */
public class UiTimer {

    private final Handler handler;
    private Runnable repeating;

    public UiTimer(boolean mainThread) {
        if (mainThread) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            HandlerThread thread = new HandlerThread("UiTimer");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void schedule(final Runnable task, long delayMillis, final long periodMillis) {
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
}
