/*
 * Lazily created singleton that hands out the shared pull-to-refresh layout by passing the Context
 * to RefreshLayoutFactory on every call; it keeps no state apart from its own instance.
 */
package cn.lanlarex.businessbase.style;

import android.content.Context;

import cn.lanlarex.businessbase.refresh.RefreshLayoutFactory;
import cn.lanlarex.www.recyclerview.refresh.BaseRefreshLayout;

/**
 * Styles of shared widgets; the pull-to-refresh header comes from RefreshLayoutFactory.
 */
public class StyleManager {

    /**
     * Declared volatile so that a thread skipping the lock never sees a half-built instance.
     */
    private static volatile StyleManager instance;

    private StyleManager() {
    }

    public static StyleManager getInstance() {
        if (instance == null) {
            synchronized (StyleManager.class) {
                if (instance == null) {
                    instance = new StyleManager();
                }
            }
        }
        return instance;
    }

    public BaseRefreshLayout getRefreshStyle(Context context) {
        return RefreshLayoutFactory.getInstance().createRefreshLayout(context);
    }
}
