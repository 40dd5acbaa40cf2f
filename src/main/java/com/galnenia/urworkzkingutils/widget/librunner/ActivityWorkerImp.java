/*
 * Serves as the per-activity delegate for the business base layer: it gates actions on a stored
 * login flag, passes activity results to fragments and to a pending login listener, shows error
 * beans as toasts, and tags URLs for the app's own hosts with source, channel, version and
 * language parameters. checkLogin(listener) and onActivityResult share mLoginListener, so a
 * listener left pending while logged out fires on the next activity result once the flag exists.
 * onCreate installs JBCustomInterceptor on the shared UrlRouter.
 */
package com.galnenia.urworkzkingutils.widget.librunner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.lanlarex.businessbase.base.ActivityDelegateProvider;
import cn.lanlarex.businessbase.base.BaseApplicationConfig;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.businessbase.language.LanguageUtils;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.webview.WebContentFragment;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.List;

public class ActivityWorkerImp implements ActivityDelegateProvider.ActivityDelegate {
    private static final String TAG = ActivityWorkerImp.class.getName();
    /**
     * Pending listener shared by checkLogin(listener) and onActivityResult.
     */
    private LoginResultListener mLoginListener;

    /**
     * Host activity, set by the factory before any callback; used for toasts, preferences and
     * finish.
     */
    private Activity mContext;

    public void setActivity(Activity activity) {
        mContext = activity;
    }

    @Override
    public void setContentView(int layoutID) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        UrlRouter.getInstance().setInterceptor(new JBCustomInterceptor());
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void checkLogin(LoginResultListener loginListener) {
        // Stored before the check so that, when logged out, it stays pending for onActivityResult.
        mLoginListener = loginListener;
        if (checkLogin()) {
            if (mLoginListener != null) {
                mLoginListener.loginResultListener();
            }
            mLoginListener = null;
        } else {
            toLoginActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fragments get the result before the listener runs or the activity may finish.
        onFragmentResult(requestCode, resultCode, data);
        // A pending listener fires on an activity result only when login has succeeded, and is
        // then cleared whatever the outcome so it fires at most once.
        if (mLoginListener != null) {
            if (checkLogin()) {
                mLoginListener.loginResultListener();
            }
            mLoginListener = null;
        }
        // Only an extra redirect set to true closes the host activity; a missing extra or false
        // leaves it open.
        if (data != null && data.hasExtra("redirect")
                && data.getBooleanExtra("redirect", false)) {
            mContext.finish();
        }
    }

    @Override
    public void logout() {

    }


    @Override
    public boolean checkLogin() {

        // Presence of the key counts as logged in; its stored value is not read. The strings match
        // FileConstant.USER_INFO and USER_INFO_ISLOGIN, which LoginTools writes.
        return SPUtils.contains(mContext, "USER_INFO",
                "USER_INFO_ISLOGIN");

    }

    @Override
    public void addJsInterface(WebContentFragment webContentFragment, Handler handler) {


    }

    /**
     * Null beans are ignored and loginListener is unused. Code 500 gets a fixed message before it
     * is shown; code 257 shows a fixed login prompt instead and returns early.
     */
    @Override
    public void checkError(ErrorBean errorBean, LoginResultListener loginListener) {

        if (errorBean != null) {
            LogUtils.e(TAG, "checkError --> " + errorBean.getMessage());
            if (errorBean.getCode() == 500) {
                errorBean.setMessage("服务器错误");
            }
            if (errorBean.getCode() == 257) {//请求未授权，提示登录
                ToastUtil.show(mContext, "请登录");
                return;
            }
            ToastUtil.show(mContext, errorBean.getMessage());
        }
    }

    @Override
    public void toLoginActivity() {


    }

    private boolean onFragmentResult(int requestCode, int resultCode, Intent data) {
        if (!(mContext instanceof FragmentActivity)) {
            return false;
        }
        FragmentActivity activity = (FragmentActivity) mContext;
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.size() == 0) {
            return false;
        }
        // Every non-null fragment gets the same codes and intent, whichever one started the
        // request, so each must check requestCode itself.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        return true;
    }

    @Override
    public String urlAddSourceApp(String url) {
        StringBuilder sb = new StringBuilder();
        // The substring anywhere, even in the fragment, leaves the URL unchanged, so repeated
        // calls do not tag twice.
        if (url.contains("source=app")) {
            // already tagged, returned unchanged
        } else {
            if (url.startsWith(UrlConstants.baseUrl) ||
                    url.startsWith("http://203.0.113.130:8083/") ||
                    url.startsWith("http://img.deskspace.example/") ||
                    url.startsWith("http://m.deskspace.example/") ||
                    url.startsWith("http://mtest.deskspace.example/") ||
                    url.startsWith("http://192.168.2.232:8083/")) {
                if (url.contains("#")) {
                    // Limit 2 splits at the first '#' only; the '?' test then looks only at the
                    // part before it.
                    String[] urls = url.split("#", 2);
                    if (urls[0].contains("?")) {
                        sb.append(urls[0])
                                .append("&source=app&channel=")
                                .append("3")
                                .append(getUrlVersion(mContext))
                                .append("#")
                                .append(urls[1]);
                    } else {
                        sb.append(urls[0])
                                .append("?source=app&channel=")
                                .append("3")
                                .append(getUrlVersion(mContext))
                                .append("#")
                                .append(urls[1]);
                    }
                    url = sb.toString();
                } else {
                    if (url.contains("?")) {
                        sb.append(url)
                                .append("&source=app&channel=")
                                .append("3")
                                .append(getUrlVersion(mContext));
                    } else {
                        sb.append(url)
                                .append("?source=app&channel=")
                                .append("3")
                                .append(getUrlVersion(mContext));
                    }

                    url = sb.toString();
                }
            } else {
                if (!url.contains("://")) {
                    url = "http://" + url;
                }
            }
        }

        return url;

    }

    public static String getLanguage() {
        return LanguageUtils.resolveLanguageCode(LanguageManager.getCurrentLocale(BaseApplicationConfig.getInstance().getContext()).toString());
    }

    /**
     * Dots become underscores, so version name 1.2.0 gives "&version=1_2_0&lang=" plus
     * getLanguage's code, which reads the context held by BaseApplicationConfig.
     */
    public static String getUrlVersion(Context context) {
        return "&version=" + AppUtils.getVersionName(context).replace(".", "_") + "&lang=" + getLanguage();
    }
}
