package cn.lanlarex.www.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks whether any activity of the app is started. Listeners hear true when the first activity
 * starts and false when the last one stops.
 */
public class ForegroundManager {
    private static volatile ForegroundManager instance;
    private final List<OnApplicationForegroundListener> listeners = new ArrayList<>();
    private int startedCount;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1) {
                notifyListeners(true);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedCount > 0) {
                startedCount--;
                if (startedCount == 0) {
                    notifyListeners(false);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private ForegroundManager() {
    }

    public static ForegroundManager getInstance() {
        if (instance == null) {
            synchronized (ForegroundManager.class) {
                if (instance == null) {
                    instance = new ForegroundManager();
                }
            }
        }
        return instance;
    }

    /**
     * To be registered with Application.registerActivityLifecycleCallbacks.
     */
    public Application.ActivityLifecycleCallbacks lifeCycleListener() {
        return callbacks;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public void registerListener(OnApplicationForegroundListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void notifyListeners(boolean foreground) {
        for (OnApplicationForegroundListener listener : new ArrayList<>(listeners)) {
            listener.isForeground(foreground);
        }
    }

    public interface OnApplicationForegroundListener {
        /**
         * @param isForeground true when the app came to the foreground, false when it left it
         */
        void isForeground(boolean isForeground);
    }
}
