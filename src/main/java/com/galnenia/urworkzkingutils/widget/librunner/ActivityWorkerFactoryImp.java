/*
 * Creates one ActivityWorkerImp for each activity and binds it to that activity before returning
 * it, so the delegate's activity is set before any callback.
 */
package com.galnenia.urworkzkingutils.widget.librunner;

import android.app.Activity;

import cn.lanlarex.businessbase.base.ActivityDelegateProvider;

public class ActivityWorkerFactoryImp implements ActivityDelegateProvider.ActivityDelegateFactory {
    @Override
    public ActivityDelegateProvider.ActivityDelegate create(Activity activity) {
        ActivityWorkerImp imp = new ActivityWorkerImp();
        imp.setActivity(activity);

        return imp;
    }


}
