/*
 * Makes a BaseActivityDelegate for each activity it is given and links the two before returning
 * it.
 */
package cn.lanlarex.www.base;

import android.app.Activity;

import cn.lanlarex.businessbase.base.ActivityDelegateProvider;

public class AppActivityDelegateFactory implements ActivityDelegateProvider.ActivityDelegateFactory {
    @Override
    public ActivityDelegateProvider.ActivityDelegate create(Activity activity) {
        BaseActivityDelegate delegate = new BaseActivityDelegate();
        delegate.setActivity(activity);
        return delegate;
    }
}
