/*
 * track registers one lifecycle callback that counts activities started but not yet stopped. When
 * moving from one activity to another, the new one starts before the old one stops, so the count
 * stays above zero and no background and foreground pair fires in between.
 */
package com.galnenia.urworkzkingutils.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports when the app as a whole goes to the foreground (first activity started) or to the
 * background (last started activity stopped).
 */
public class AppStateTracker {

    public static void track(Application application, final AppStateChangeListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Started minus stopped activities; only touched from lifecycle callbacks, which run
            // on the main thread.
            private int startedCount;

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Fires only on the step from 0 to 1, e.g. returning from the home screen; with a
                // null listener the count is kept but nothing is reported.
                if (startedCount == 1 && listener != null) {
                    listener.appTurnIntoForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                // Fires only when the last started activity stops, such as when the home screen
                // covers the app.
                if (startedCount == 0 && listener != null) {
                    listener.appTurnIntoBackGround();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }
}
