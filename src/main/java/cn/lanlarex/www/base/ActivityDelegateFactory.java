/*
 * Creates an ActivityDelegate for the given activity and attaches it before returning, so the
 * returned bridge already holds the activity its methods use.
 */
package cn.lanlarex.www.base;

import android.app.Activity;

import cn.lanlarex.businessbase.base.BridgeManager;

public class ActivityDelegateFactory implements BridgeManager.WebBridgeFactory {
    @Override
    public BridgeManager.WebBridge createBridge(Activity activity) {
        ActivityDelegate bridge = new ActivityDelegate();
        bridge.attach(activity);
        return bridge;
    }
}
