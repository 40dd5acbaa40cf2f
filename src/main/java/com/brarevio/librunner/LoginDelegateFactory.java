/*
 * Creates a new LoginActivityDelegate for each requested activity and binds that activity to it
 * before returning it as the bridge.
 */
package com.brarevio.librunner;

import android.app.Activity;

import cn.lanlarex.businessbase.base.BridgeManager;

public class LoginDelegateFactory implements BridgeManager.WebBridgeFactory{
    @Override
    public BridgeManager.WebBridge createBridge(Activity activity) {
        LoginActivityDelegate delegate = new LoginActivityDelegate();
        delegate.setActivity(activity);
        return delegate;
    }
}
