/*
 * Connects one Activity to the web layer's bridge interface. Most lifecycle callbacks are empty.
 * The working parts read a stored login flag, pass activity results on to fragments, turn error
 * results into toasts, and tag in-app URLs with source, channel, version and language query
 * parameters. The login flag read by onBackPressed drives both setLoginListener and
 * onActivityResult, which share the single pending listener field. setActivity must run first,
 * because nearly every working method uses the activity.
 */
package com.brarevio.chat.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.lanlarex.businessbase.base.BridgeManager.WebBridge;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.businessbase.webview.WebBaseFragment;
import cn.lanlarex.urhttp.bean.ResultBean;
import cn.lanlarex.www.utils.AppInfoUtils;
import cn.lanlarex.www.utils.LogUtil2;
import cn.lanlarex.www.utils.SpUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.lanlarex.intercept.UriRouter;

import java.util.List;

public class AppPresenter implements  WebBridge {

    /**
     * Set only through setActivity. It is used for preference reads, toasts, fragment dispatch and
     * finishing the screen.
     */
    private Activity activity;
    /**
     * Holds a login listener only while the user is not logged in. onActivityResult consumes it
     * and clears it.
     */
    private LoginResultListener listener;

    @Override
    public void attachWebView(WebBaseFragment webBaseFragment, Handler webViewHandler) {

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onSaveState(Bundle bundle) {
        // Each call hands the router singleton a newly created AppUrlLoader.
        UriRouter.getInstance().setInterceptor(new AppUrlLoader());
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void setLoginListener(LoginResultListener listener) {
        this.listener = listener;
        // If the flag is already set, the listener fires at once and is dropped. Otherwise it
        // stays pending for the next onActivityResult, and onInit is called.
        if (onBackPressed()) {
            if (this.listener != null) {
                listener.loginResultListener();
            }
            this.listener = null;

        } else {
            onInit();
        }
    }

    /**
     * Fragments receive the result first. Then any pending login listener fires once, only if
     * login has succeeded, and is cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Fragments get the result before the pending listener runs, so any login state they
        // handle is applied first.
        dispatchActivityResult(requestCode, resultCode, intent);

        if (listener != null) {
            if (onBackPressed()) {
                listener.loginResultListener();
            }
            listener = null;
        }
        // A result intent whose boolean redirect extra is true closes the host activity. A missing
        // extra, a false extra or a null intent leaves it open.
        if (intent != null) {
            if (intent.hasExtra("redirect")) {
                if (intent.getBooleanExtra("redirect", false)) {
                    activity.finish();
                }
            }
        }

    }

    /**
     * Log tag used by handleError.
     */
    private static final String TAG = "com.brarevio.chat.debug.b";

    @Override
    public boolean onBackPressed() {
        // Despite the name, this returns the stored login flag from the USER_INFO preferences,
        // which LoginHelper sets to true after a successful login response.
        return SpUtils.getBoolean(activity, "USER_INFO", "USER_INFO_ISLOGIN");

    }

    @Override
    public void onFinish() {

    }

    /**
     * Only fragments listed by the support fragment manager receive the call, and null entries are
     * skipped. The result is true only for a FragmentActivity with at least one listed fragment.
     */
    private boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager()
                    .getFragments();
            if (fragments != null && fragments.size() != 0) {
                for (Fragment fragment : fragments) {
                    if (fragment != null)
                        fragment.onActivityResult(requestCode, resultCode, data);
                }
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void handleError(ResultBean resultBean, LoginResultListener listener) {
        // A null result does nothing. The listener parameter is not used here.
        if (resultBean != null) {
            LogUtil2.info(TAG, "checkError --> " + resultBean.getMessage());
            // Code 257 shows a fixed login prompt instead of the server message.
            if (resultBean.getCode() == 257) {
                ToastUtil.showToast(activity, "请登录");
            } else {
                // The bean's own message is overwritten for code 500, so the caller also sees the
                // replaced text afterwards.
                if (resultBean.getCode() == 500) {
                    resultBean.setMessage("服务器错误");
                }
                ToastUtil.showToast(activity, resultBean.getMessage());
            }
        }
    }

    /**
     * 为站内链接追加source、channel、版本和语言参数，其他链接补全协议
     */
    @Override
    public String getValue(String value) {
        StringBuilder sb = new StringBuilder();
        // A URL that already carries source=app comes back unchanged, so repeated calls never add
        // the parameters twice. A null value throws NullPointerException here.
        if (value.contains("source=app")) {
            return value;
        }
        // The match is a plain text prefix against the base URL and the listed hosts. Only
        // matching URLs get the extra parameters.
        if (value.startsWith(AppConstants.BASE_URL) || value
                .startsWith("http://203.0.113.10:8083/") || value
                .startsWith("http://img.cowork.example/") || value
                .startsWith("http://m.cowork.example/") || value
                .startsWith("http://mtest.cowork.example/") || value
                .startsWith("http://192.168.2.232:8083/")) {
            // The parameters are inserted before the fragment so they stay in the query. For
            // example, base/page?id=1#top with version 2.1.0 becomes
            // base/page?id=1&source=app&channel=3&version=2_1_0&lang=<code>#top.
            if (value.contains("#")) {
                // Limit 2 keeps the whole fragment, even an empty one, so "page#" still yields two
                // parts and split[1] exists.
                String[] split = value.split("#", 2);
                // The separator depends on whether the part before the fragment already has a
                // query: & if it does, ? if not.
                if (split[0].contains("?")) {
                    sb.append(split[0])
                            .append("&source=app&channel=")
                            .append("3").append(getVersionQuery(activity)).append("#")
                            .append(split[1]);
                } else {
                    sb.append(split[0])
                            .append("?source=app&channel=")
                            .append("3").append(getVersionQuery(activity)).append("#")
                            .append(split[1]);
                }
            } else {
                if (value.contains("?")) {
                    sb.append(value)
                            .append("&source=app&channel=")
                            .append("3").append(getVersionQuery(activity));
                } else {
                    sb.append(value)
                            .append("?source=app&channel=")
                            .append("3").append(getVersionQuery(activity));
                }

            }
            return sb.toString();
        }
        if (value.contains("://")) {
            return value;
        }
        return "http://" + value;
    }

    public static String getLanguageCode(Context context) {
        // The current locale's string form, for example en_US, is mapped to a code by
        // LanguageManager.
        return LanguageManager.getLanguageCode(LanguageManager.getCurrentLocale(context).toString());
    }

    public static String getVersionQuery(Context context) {
        // Dots in the version name become underscores, so 2.1.0 gives &version=2_1_0&lang=<code>.
        // The leading & means callers must append this after an existing parameter.
        return "&version=" + AppInfoUtils.getVersionName(context).replace(".", "_") + "&lang=" +
                getLanguageCode(context);
    }
}
