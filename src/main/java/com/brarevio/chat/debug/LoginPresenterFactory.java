/*
 * Builds a new AppPresenter for each activity and binds it to that activity before returning it.
 */
package com.brarevio.chat.debug;

import android.app.Activity;

import cn.lanlarex.businessbase.base.BridgeManager;

public class LoginPresenterFactory implements BridgeManager.WebBridgeFactory {
    @Override
    public BridgeManager.WebBridge createBridge(Activity activity) {
        AppPresenter appPresenter = new AppPresenter();
        appPresenter.setActivity(activity);
        return appPresenter;
    }
}
