package cn.lanlarex.businessbase.observer;

import java.util.Observable;

/**
 * Observers of the login state; the argument of update is an Integer code: 1 logged in, 2 logged out.
 */
public class LoginObservable extends Observable {

    private static volatile LoginObservable instance;

    private LoginObservable() {
    }

    public static LoginObservable getInstance() {
        if (instance == null) {
            synchronized (LoginObservable.class) {
                if (instance == null) {
                    instance = new LoginObservable();
                }
            }
        }
        return instance;
    }
}
