/*
 * Singleton that fans out user-change events. notifyUserChanged calls every login listener, then
 * every logout listener, in the order they were added, and afterwards empties the logout list
 * while the login listeners stay registered. Both lists are plain ArrayLists, so a listener added
 * twice is called twice. A listener that registers another from inside onUserChanged makes the
 * iterator throw ConcurrentModificationException.
 */
package com.brarevio.user.data;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;

import java.util.ArrayList;
import java.util.Iterator;

public class UserChangeNotifier {
    /**
     * volatile for the double-checked lock in getInstance.
     */
    private static volatile UserChangeNotifier sInstance;
    private ArrayList<OnUserChangeListener> loginListeners = new ArrayList();
    private ArrayList<OnUserChangeListener> logoutListeners = new ArrayList();

    public interface OnUserChangeListener {
        void onUserChanged(BaseActivity baseActivity, UserVo userVo);
    }

    public static UserChangeNotifier getInstance() {
        if (sInstance == null) {
            synchronized (UserChangeNotifier.class) {
                if (sInstance == null) {
                    sInstance = new UserChangeNotifier();
                }
            }
        }
        return sInstance;
    }

    private UserChangeNotifier() {
    }

    public void addLoginListener(OnUserChangeListener listener) {
        this.loginListeners.add(listener);
    }

    public void addLogoutListener(OnUserChangeListener listener) {
        this.logoutListeners.add(listener);
    }

    public void notifyUserChanged(BaseActivity context, UserVo user) {
        Iterator it = this.loginListeners.iterator();
        while (it.hasNext()) {
            ((OnUserChangeListener) it.next()).onUserChanged(context, user);
        }
        it = this.logoutListeners.iterator();
        while (it.hasNext()) {
            ((OnUserChangeListener) it.next()).onUserChanged(context, user);
        }
        // these listeners are called only once
        this.logoutListeners.clear();
    }
}
