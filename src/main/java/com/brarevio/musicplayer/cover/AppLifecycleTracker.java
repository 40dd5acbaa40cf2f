/*
 * Tracks the foreground activity for code that has no activity reference of its own. Once the
 * Application registers the callbacks from createCache(), each resume stores a weak reference to
 * the resumed activity, and a destroy clears it when it is the stored one. getCurrentActivity()
 * reads that reference, so it answers null before any resume, after the stored activity is
 * destroyed, or once it has been collected.
 */
package com.brarevio.musicplayer.cover;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity in front. The application registers the callbacks from createCache();
 * getCurrentActivity() then answers the last resumed activity still alive, or null.
 */
public class AppLifecycleTracker {

    private static volatile AppLifecycleTracker instance;

    private WeakReference<Activity> currentActivity;

    private AppLifecycleTracker() {
    }

    public static AppLifecycleTracker getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock keeps two threads from creating two
        // trackers.
        if (instance == null) {
            synchronized (AppLifecycleTracker.class) {
                if (instance == null) {
                    instance = new AppLifecycleTracker();
                }
            }
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public Application.ActivityLifecycleCallbacks createCache() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A weak reference, so holding the last resumed activity never keeps it from being
                // garbage collected.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the stored one. If A resumes, then B
                // resumes, then A is destroyed, B stays current.
                if (getCurrentActivity() == activity) {
                    currentActivity = null;
                }
            }
        };
    }
}
