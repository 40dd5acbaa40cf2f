/*
 * Lazily created process-wide singleton that only passes a Context on to RefreshLayoutFactory and
 * returns the layout it builds, keeping no state apart from its own instance.
 */
package cn.lanlarex.businessbase.refresh;

import android.content.Context;

import cn.lanlarex.www.recyclerview.refresh.BaseRefreshLayout;

/**
 * The pull-to-refresh header of the list fragments, built by RefreshLayoutFactory's creator.
 */
public class RefreshStyleManager {

    private static volatile RefreshStyleManager instance;

    private RefreshStyleManager() {
    }

    public static RefreshStyleManager getInstance() {
        if (instance == null) {
            synchronized (RefreshStyleManager.class) {
                // Checked again under the lock so that two threads that both saw null still create
                // only one instance.
                if (instance == null) {
                    instance = new RefreshStyleManager();
                }
            }
        }
        return instance;
    }

    public BaseRefreshLayout getStyle(Context context) {
        return RefreshLayoutFactory.getInstance().createRefreshLayout(context);
    }
}
