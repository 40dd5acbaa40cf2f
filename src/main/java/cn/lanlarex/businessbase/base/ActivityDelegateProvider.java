/*
 * Holds one process-wide factory that builds an ActivityDelegate for each activity. BaseActivity
 * calls create from its onCreate and keeps the result for its whole lifetime, so a factory set
 * later never reaches activities already created. Without a factory, create returns null and
 * BaseActivity skips every delegate call.
 */
package cn.lanlarex.businessbase.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.lanlarex.businessbase.webview.WebContentFragment;
import cn.lanlarex.urhttp.bean.ErrorBean;

public class ActivityDelegateProvider {

    private static volatile ActivityDelegateProvider instance;

    /**
     * Double-checked locking on the class lock; the volatile field makes the constructed instance
     * visible to other threads.
     */
    public static ActivityDelegateProvider getInstance() {
        if (instance == null) {
            synchronized (ActivityDelegateProvider.class) {
                if (instance == null) {
                    instance = new ActivityDelegateProvider();
                }
            }
        }
        return instance;
    }

    private ActivityDelegateFactory factory;

    public void setFactory(ActivityDelegateFactory factory) {
        this.factory = factory;
    }

    private ActivityDelegateProvider() {
    }

    /**
     * Returns a fresh delegate from the factory, or null when setFactory has not been called.
     */
    public ActivityDelegate create(Activity activity) {
        if (factory != null) {
            return factory.create(activity);
        }
        return null;
    }

    public interface ActivityDelegateFactory {
        ActivityDelegate create(Activity activity);
    }

    public interface ActivityDelegate {
        void onCreate(Bundle savedInstanceState);

        void toLoginActivity();

        boolean checkLogin();

        void checkLogin(LoginResultListener loginResultListener);

        void onDestroy();

        void dismissLoadingDialog();

        void onResume();

        void onPause();

        void setContentView(int layoutResId);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void checkError(ErrorBean error, LoginResultListener loginResultListener);

        String urlAddSourceApp(String destUrl);

        void showLoadingDialog();

        void addJsInterface(WebContentFragment webContentFragment, Handler mCookieHandler);

        void logout();
    }
}
