package cn.lanlarex.businessbase.util;

import java.util.Observable;

/**
 * Tells its observers about message-count changes; the argument of update is an Integer code
 * (2 = nothing unread).
 */
public class MessageCountManager extends Observable {

    private static volatile MessageCountManager instance;

    private MessageCountManager() {
    }

    public static MessageCountManager getInstance() {
        if (instance == null) {
            synchronized (MessageCountManager.class) {
                if (instance == null) {
                    instance = new MessageCountManager();
                }
            }
        }
        return instance;
    }
}
