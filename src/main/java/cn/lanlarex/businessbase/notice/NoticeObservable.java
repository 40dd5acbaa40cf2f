package cn.lanlarex.businessbase.notice;

import java.util.Observable;

/**
 * Tells its observers that the notices (messages) changed; the argument of update is an Integer code (1 after a login).
 */
public class NoticeObservable extends Observable {

    private static volatile NoticeObservable instance;

    private NoticeObservable() {
    }

    public static NoticeObservable getInstance() {
        if (instance == null) {
            synchronized (NoticeObservable.class) {
                if (instance == null) {
                    instance = new NoticeObservable();
                }
            }
        }
        return instance;
    }

    /**
     * Marks a change and tells every observer, with {@code what} as the argument.
     */
    public void notifyChanged(int what) {
        setChanged();
        notifyObservers(what);
    }
}
