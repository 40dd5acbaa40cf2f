/*
 * A single lazily created java.util.Observable shared across the app; observers added to this
 * instance receive whatever notifications are sent through it.
 */
package cn.lanlarex.businessbase.support;

import java.util.Observable;

/**
 * Observers of app-wide events that make pages reload their data.
 */
public class EventObservable extends Observable {

    private static volatile EventObservable instance;

    private EventObservable() {
    }

    public static EventObservable getInstance() {
        if (instance == null) {
            synchronized (EventObservable.class) {
                if (instance == null) {
                    instance = new EventObservable();
                }
            }
        }
        return instance;
    }
}
