/*
 * Tracks activities in a process-wide singleton map keyed by activity class name, holding each
 * through a soft reference, so finishAll can close every tracked activity that is still reachable;
 * every method that touches the map synchronizes on the one instance.
 */
package cn.lanlarex.businessbase.base;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ActivityStack {
    private HashMap<String, SoftReference<BaseActivity>> activities = new HashMap<>();

    private ActivityStack() {
    }

    private static volatile ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public synchronized void push(BaseActivity activity) {
        // Keyed by class name, so pushing a second instance of the same class replaces the earlier
        // entry, and remove drops whichever instance of that class is stored.
        activities.put(activity.getClass().getName(), new SoftReference<>(activity));
    }

    public synchronized void remove(BaseActivity activity) {
        activities.remove(activity.getClass().getName());
    }

    public synchronized void finishAll() {
        for (SoftReference<BaseActivity> reference : activities.values()) {
            if (reference != null && reference.get() != null) {
                reference.get().finish();
            }
        }
        activities.clear();
    }

    public synchronized int size() {
        return activities.size();
    }
}
