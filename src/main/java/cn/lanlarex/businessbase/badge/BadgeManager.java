package cn.lanlarex.businessbase.badge;

import java.util.Observable;

/**
 * Tells its observers the unread notice count; the argument of update is the count as a decimal
 * String.
 */
public class BadgeManager extends Observable {

    private static volatile BadgeManager instance;

    private BadgeManager() {
    }

    public static BadgeManager getInstance() {
        if (instance == null) {
            synchronized (BadgeManager.class) {
                if (instance == null) {
                    instance = new BadgeManager();
                }
            }
        }
        return instance;
    }

    /**
     * A new unread count arrived (for example from a push message).
     */
    public void setUnreadCount(String count) {
        setChanged();
        notifyObservers(count);
    }

    /**
     * The unread count was read again from the server.
     */
    public void updateBadgeCount(String count) {
        setChanged();
        notifyObservers(count);
    }
}
