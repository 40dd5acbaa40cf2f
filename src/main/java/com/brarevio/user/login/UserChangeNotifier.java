/*
 * Keeps one process-wide registry of callbacks that notifyLogin calls with the current activity
 * and user. Listeners added with addListener stay registered. One-shot listeners are called once,
 * after every persistent one, and are then dropped. The LoginPresenter uses a one-shot listener to
 * finish its screen after a password login.
 */
package com.brarevio.user.login;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;

import java.util.ArrayList;

public class UserChangeNotifier {

    private static volatile UserChangeNotifier instance;

    private ArrayList<UserChangeListener> listeners;
    private ArrayList<UserChangeListener> oneShotListeners;

    public static UserChangeNotifier getInstance() {
        if (instance == null) {
            synchronized (UserChangeNotifier.class) {
                if (instance == null) {
                    instance = new UserChangeNotifier();
                }
            }
        }
        return instance;
    }

    private UserChangeNotifier() {
        listeners = new ArrayList<>();
        oneShotListeners = new ArrayList<>();
    }

    public interface UserChangeListener {
        void onUserChanged(BaseActivity context, UserVo userVo);
    }

    public void addListener(UserChangeListener listener) {
        listeners.add(listener);
    }

    public void addOneShotListener(UserChangeListener listener) {
        oneShotListeners.add(listener);
    }

    public void notifyLogin(BaseActivity activity, UserVo userVo) {
        for (UserChangeListener userChangeListener : listeners) {
            userChangeListener.onUserChanged(activity, userVo);
        }
        for (UserChangeListener userChangeListener : oneShotListeners) {
            userChangeListener.onUserChanged(activity, userVo);
        }
        // Clearing after both loops means each one-shot registration fires at most once. Without
        // this, a login screen's finish logic would run again on every later notifyLogin.
        oneShotListeners.clear();
    }
}
