/*
 * Provides the per-activity web bridge. It treats the stored USER_INFO_ISLOGIN flag as the login
 * state, fires a pending login listener once that flag is true, passes activity results to the
 * fragments, shows toasts for error results, and tags app-owned URLs with source, channel, version
 * and language parameters. setActivity must run before any method that uses the activity, and the
 * factory does this. onSaveState also installs AppUrlHandler as the router's interceptor.
 */
package com.brarevio.librunner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.base.BridgeManager;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.businessbase.webview.WebBaseFragment;
import cn.lanlarex.urhttp.bean.ResultBean;
import cn.lanlarex.www.utils.AppInfoUtils;
import cn.lanlarex.www.utils.LogUtil2;
import cn.lanlarex.www.utils.SpUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.lanlarex.intercept.UriRouter;

import java.util.List;

public class LoginActivityDelegate implements BridgeManager.WebBridge{
    private static final String TAG = "com.brarevio.librunner.b";
    /**
     * This stays null until setActivity is called. It is used for preference reads, toasts and
     * finish().
     */
    private Activity activity;
    private LoginResultListener loginListener;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Each call replaces the router's global interceptor with a new AppUrlHandler.
        UriRouter.getInstance().setInterceptor(new AppUrlHandler());
    }

    @Override
    public void setLoginListener(LoginResultListener loginListener) {
        this.loginListener = loginListener;
        // If the user is already logged in, the listener fires at once and is dropped. Otherwise
        // it is kept for onActivityResult, and onInit is called.
        if (onBackPressed()){
            if (this.loginListener != null){
                this.loginListener.loginResultListener();
                this.loginListener = null;
            }
        }else {
            onInit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fragments get the result first. The pending listener then fires only if login has
        // succeeded, and is cleared so that a later result cannot fire it again.
        dispatchFragmentResult(requestCode, resultCode, data);
        if (loginListener != null) {
            if (onBackPressed()) {
                loginListener.loginResultListener();
            }
            // The listener is cleared even when login has not succeeded, so a failed attempt needs
            // a new setLoginListener call.
            loginListener = null;
        }
        if (data != null) {
            // The activity finishes only when the result carries a redirect extra set to true.
            if (data.hasExtra("redirect") && data.getBooleanExtra("redirect", false)) {
                    activity.finish();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns the login flag that LoginHelper writes as true after a successful form login,
        // not any back-navigation state.
        return SpUtils.getBoolean(activity, "USER_INFO", "USER_INFO_ISLOGIN");
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Returns true only for a FragmentActivity with at least one fragment. Each non-null fragment
     * receives the same result. onActivityResult ignores the return value.
     */
    private boolean dispatchFragmentResult(int requestCode, int resultCode, Intent data){
        if (activity instanceof FragmentActivity){
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            if (fragments == null || fragments.size() == 0){
                return false;
            }
            for (Fragment fragment :fragments){
                if (fragment != null){
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void handleError(ResultBean resultBean, LoginResultListener resultListener) {
        // A null result shows nothing.
        if (resultBean != null) {
            LogUtil2.log(TAG, "checkError --> " + resultBean.getMessage());
            // Code 257 shows a fixed login prompt and drops the server message. Code 500 has its
            // message replaced with a fixed server-error text before it is shown. Any other code
            // shows the server message unchanged.
            if (resultBean.getCode() == 257) {
                ToastUtil.showToast(activity,  "请登录" );
            } else {
                if (resultBean.getCode() == 500) {
                    resultBean.setMessage("服务器错误");
                }
                ToastUtil.showToast(activity, resultBean.getMessage());
            }
        }
    }

    @Override
    public void attachWebView(WebBaseFragment webBaseFragment, Handler uiHandler) {

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public String getValue(String url) {
        StringBuilder uri = new StringBuilder();
        // A URL that already contains source=app is returned unchanged, so rewriting the same URL
        // again does not add the parameters twice.
        if (url.contains("source=app")) {
            return url;
        }
        // For these prefixes the parameters go in before any fragment. For example, BASE_URL +
        // "a?b=1#top" becomes BASE_URL +
        // "a?b=1&source=app&channel=3&version=2_3_1&lang=<code>#top" when the version name is
        // "2.3.1".
        if (url.startsWith(AppConstants.BASE_URL) || url.startsWith("http://203.0.113.10:8083/") || url.startsWith("http://img.app.example/") || url.startsWith("http://m.app.example/") || url.startsWith("http://mtest.app.example/") || url.startsWith("http://192.168.2.232:8083/")) {
            if (url.contains("#")) {
                // The limit of 2 keeps any later '#' inside the fragment part.
                String[] part1 = url.split("#", 2);
                // Only the part before '#' is checked for '?', so a '?' in the fragment does not
                // switch the separator to '&'.
                if (part1[0].contains("?")) {
                    uri.append(part1[0]);
                    uri.append("&source=app&channel=");
                    uri.append("3");
                    uri.append(getVersionParams(activity));
                    uri.append("#");
                    uri.append(part1[1]);
                } else {
                    uri.append(part1[0]);
                    uri.append("?source=app&channel=");
                    uri.append("3");
                    uri.append(getVersionParams(activity));
                    uri.append("#");
                    uri.append(part1[1]);
                }
            } else {
                if (url.contains("?")) {
                    uri.append(url);
                    uri.append("&source=app&channel=");
                    uri.append("3");
                    uri.append(getVersionParams(activity));
                } else {
                    uri.append(url);
                    uri.append("?source=app&channel=");
                    uri.append("3");
                    uri.append(getVersionParams(activity));
                }

            }
        } else {
            if (!url.contains("://")) {
                url = "http://" + url;
            }
           uri.append(url);
        }
        return uri.toString();
    }

    public static String getLanguageParam(Context context) {
        return LanguageManager.getLanguageCode(LanguageManager.getCurrentLocale(context).toString());
    }

    public static String getVersionParams(Context context) {
        // The result starts with '&' and turns dots into underscores, so version "2.3.1" gives
        // "&version=2_3_1&lang=<code>", which fits only after a query already started.
        return "&version="+ AppInfoUtils.getVersionName(context).replace(".", "_") + "&lang=" + getLanguageParam(context) ;
    }
}
