/*
 * Gives BridgeManager a new LoginPresenter for each activity, binding the activity before
 * returning it so the presenter's context-based calls work.
 */
package com.brarevio.musicplayer.debug;

import android.app.Activity;

import cn.lanlarex.businessbase.base.BridgeManager;

public class LoginPresenterFactory implements BridgeManager.WebBridgeFactory  {


    @Override
    public BridgeManager.WebBridge createBridge(Activity activity) {
        LoginPresenter bridge =  new LoginPresenter();
        bridge.setActivity(activity);
        return bridge;
    }

}
