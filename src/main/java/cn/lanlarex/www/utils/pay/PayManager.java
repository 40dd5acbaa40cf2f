package cn.lanlarex.www.utils.pay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;

/**
 * The pay entry the long-rent pay screen and the older order details use: the screen registers
 * (or is attached) once, and each pay hands the pay way and the server's pay data to a PayHelper
 * bound to that screen, which reports the outcome to its paySuccess / payFailure.
 */
public class PayManager {

    private static PayManager instance;
    private Activity activity;
    private PayCallback callback;

    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                activity = null;
                callback = null;
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    };

    private void track(Activity activity) {
        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycle);
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycle);
    }

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void register(PayCallback callback) {
        this.callback = callback;
        if (callback instanceof Activity) {
            activity = (Activity) callback;
            track(activity);
        }
    }

    public void attach(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            track(activity);
        }
        if (activity instanceof PayCallback) {
            callback = (PayCallback) activity;
        }
    }

    public void pay(int payWay, String payInfo) {
        new PayHelper(activity).setPayCallback(callback).pay(payWay, payInfo);
    }
}
