/*
 * Adds a listener list to Activity and calls each registered listener from onCreate, onStart,
 * onStop and onDestroy, after the superclass step. Subclasses supply initViews. CropUtils'
 * background jobs register here so their progress dialog follows the activity and is cleaned up
 * when it is destroyed.
 */
package cn.lanlarex.businessbase.crop;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Activity that tells registered listeners about its lifecycle, so background work it started
 * (CropUtils.runWithProgress) can clean up when it goes away.
 */
public abstract class MonitoredActivity extends Activity {

    /**
     * Registration order is call order; adding a listener twice is ignored by
     * addLifeCycleListener.
     */
    private final ArrayList<LifeCycleListener> listeners = new ArrayList<>();

    public void addLifeCycleListener(LifeCycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLifeCycleListener(LifeCycleListener listener) {
        listeners.remove(listener);
    }

    /**
     * Finds the views of the content and sets them up; called after setContentView.
     */
    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Iterates a copy because a listener may remove itself while being called, as
        // BackgroundJob does on destroy; iterating the live list would then throw
        // ConcurrentModificationException.
        for (LifeCycleListener listener : new ArrayList<>(listeners)) {
            listener.onActivityCreated(this);
        }
    }

    @Override
    protected void onDestroy() {
        // super runs first, so listeners see an activity already torn down by the framework.
        super.onDestroy();
        for (LifeCycleListener listener : new ArrayList<>(listeners)) {
            listener.onActivityDestroyed(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifeCycleListener listener : new ArrayList<>(listeners)) {
            listener.onActivityStarted(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifeCycleListener listener : new ArrayList<>(listeners)) {
            listener.onActivityStopped(this);
        }
    }

    public interface LifeCycleListener {
        void onActivityCreated(MonitoredActivity activity);

        void onActivityDestroyed(MonitoredActivity activity);

        void onActivityStarted(MonitoredActivity activity);

        void onActivityStopped(MonitoredActivity activity);
    }
}
