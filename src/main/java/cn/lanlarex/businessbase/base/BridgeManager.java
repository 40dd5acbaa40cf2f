/*
 * Holds one factory in a lazily created singleton and hands out web bridges from it on request.
 * The factory must be set before getBridge, which returns null until then. WebBridge gathers the
 * lifecycle, saved-state, activity-result, progress, refresh and back-press callbacks a bridge
 * receives, and its error and login methods take a login listener.
 */
package cn.lanlarex.businessbase.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.lanlarex.urhttp.bean.ResultBean;
import cn.lanlarex.businessbase.webview.WebBaseFragment;

public class BridgeManager {
    private static volatile BridgeManager instance;
    /**
     * Replaced by setFactory, so later getBridge calls use the newest factory and setting null
     * turns bridges off.
     */
    private WebBridgeFactory factory;

    private BridgeManager() {

    }

    public static BridgeManager getInstance() {
        if (instance == null) {
            synchronized (BridgeManager.class) {
                if (instance == null) {
                    instance = new BridgeManager();
                }
            }
        }
        return instance;

    }

    public void setFactory(WebBridgeFactory factory) {
        this.factory = factory;
    }

    public WebBridge getBridge(Activity activity) {
        return factory != null ? factory.createBridge(activity) : null;
    }

    public interface WebBridgeFactory {
        WebBridge createBridge(Activity activity);
    }

    public interface WebBridge {
        void attachWebView(WebBaseFragment fragment, Handler handler);

        String getValue(String key);

        void onInit();

        void onFinish();

        void onDestroy();

        void handleError(ResultBean error, LoginResultListener listener);

        void onResume();

        void onPause();

        void onStop();

        void onProgressChanged(int newProgress);

        void onSaveState(Bundle outState);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onRefresh();

        void setLoginListener(LoginResultListener listener);

        boolean onBackPressed();
    }
}
