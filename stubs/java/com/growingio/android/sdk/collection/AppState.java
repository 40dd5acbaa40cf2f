// Stand-in for the analytics SDK in package com.growingio; not the real SDK, only the members this
// project uses.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Application-wide state: the context, the resumed activity, screen and user-id changes. */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    private Context globalContext;
    private Activity currentFullVisibleActivity;
    private boolean screenOn = true;
    private boolean userIdChanged;

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    void attach(Application application) {
        globalContext = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentFullVisibleActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (currentFullVisibleActivity == activity) {
                    currentFullVisibleActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public Context getGlobalContext() {
        return globalContext;
    }

    /** The resumed activity, or null while none is. */
    public Activity getCurrentFullVisibleActivity() {
        return currentFullVisibleActivity;
    }

    public void chanageScreenStatus(boolean on) {
        screenOn = on;
    }

    /** Called on every connectivity broadcast; the stand-in sends nothing, so nothing is flushed. */
    public void networkStateChanged() {
    }

    public boolean isUserIdChanged() {
        return userIdChanged;
    }

    public void setUserIdChanged(boolean changed) {
        userIdChanged = changed;
    }
}
