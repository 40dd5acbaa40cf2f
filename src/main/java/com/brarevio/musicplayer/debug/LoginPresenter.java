/*
 * Web bridge bound to one activity. It adds app parameters to the app's own page addresses, shows
 * toasts for request errors, passes activity results to fragments and delivers the login result to
 * a waiting listener. Login state comes from the USER_INFO_ISLOGIN preference, read through
 * onBackPressed; LoginHelper sets that flag after a successful login. onSaveState installs
 * WebUrlHandler as UriRouter's interceptor.
 */
package com.brarevio.musicplayer.debug;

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

public class LoginPresenter implements  BridgeManager.WebBridge {
    /**
     * Set by LoginPresenterFactory right after construction. The toasts, preference reads,
     * fragment dispatch, finish and version parameters all use it, so it must be set before any
     * bridge call.
     */
    private Activity activity;
    private LoginResultListener loginListener;
    private static final String TAG = "com.brarevio.musicplayer.debug.b";

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        UriRouter.getInstance().setInterceptor(new WebUrlHandler());
    }

    @Override
    public void onInit() {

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
    public void onStop() {

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * If already logged in, the listener fires at once and is dropped; otherwise it is kept until
     * onActivityResult, which delivers it once if login has succeeded.
     */
    @Override
    public void setLoginListener(LoginResultListener loginListener) {
        this.loginListener = loginListener;
        if (onBackPressed()) {
            if (this.loginListener != null) this.loginListener.loginResultListener();
            this.loginListener = null;
        } else {
            onInit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fragments receive the result before the login listener runs and before the activity may
        // finish.
        dispatchActivityResult(requestCode, resultCode, data);
        if (null != loginListener) {
            if (onBackPressed()) {
                loginListener.loginResultListener();
            }
            loginListener = null;
        }
        // A true "redirect" extra closes the hosting activity, after the listener has been
        // handled.
        if(null != data && data.hasExtra("redirect")
                && data.getBooleanExtra("redirect", false)) {

            activity.finish();
            return;
        }
    }

    @Override
    public boolean onBackPressed() {
        return SpUtils.getBoolean(activity, "USER_INFO", "USER_INFO_ISLOGIN");
    }

    private boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            // Returns true whenever the fragment list is non-empty, even if every entry is null;
            // onActivityResult ignores this result.
            if (fragments != null && fragments.size() != 0) {
                for (Fragment f : fragments) {
                    if (f != null) {
                        f.onActivityResult(requestCode, resultCode, data);
                    }
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void handleError(ResultBean defaultAuth,
                            LoginResultListener loginListener) {
        // A null result shows nothing. Code 257 shows only the "please log in" toast, and code 500
        // has its message replaced by a fixed server error text. Every other code toasts the
        // server's message unchanged.
        if (null != defaultAuth) {
            LogUtil2.debug(TAG, "checkError --> " + defaultAuth.getMessage());
            if(defaultAuth.getCode() == 257) {
                ToastUtil.showToast(activity,"请登录");
                return;
            }else if(defaultAuth.getCode() == 500){
                defaultAuth.setMessage("服务器错误");
            }
            ToastUtil.showToast(activity,defaultAuth.getMessage());
        }
    }

    @Override
    public void attachWebView(WebBaseFragment webBaseFragment, Handler myHandler) {

    }

    @Override
    public String getValue(String url) {
        StringBuilder sb = new StringBuilder();
        // 已经处理过,直接返回
        if(url.contains("source=app")) {
            return url;
        }else if(url.startsWith(AppConstants.BASE_URL)
                || url.startsWith("http://203.0.113.10:8083/")
                || url.startsWith("http://img.officehub.example/")
                || url.startsWith("http://m.officehub.example/")
                || url.startsWith("http://mtest.officehub.example/")
                || url.startsWith("http://192.168.2.232:8083/")){
            if(url.contains("#")) {
                // The limit of 2 keeps any later "#" inside the fragment part, and the "?" test
                // looks only at the text before the first "#".
                String[] split = url.split("#", 2);
                if(split[0].contains("?")) {
                    sb.append(split[0]).append("&source=app").append("&channel=").append("3").append(getVersionParams(activity))
                            .append("#").append(split[1]);
                }else{
                    sb.append(split[0]).append("?source=app").append("&channel=").append("3").append(getVersionParams(activity))
                            .append("#").append(split[1]);
                }

            }else {
                if(url.contains("?")) {
                    sb.append(url).append("&source=app").append("&channel=").append("3").append(getVersionParams(activity));
                }else {
                    sb.append(url).append("?source=app").append("&channel=").append("3").append(getVersionParams(activity));
                }
            }

            return sb.toString();
        }else if(!url.contains("://")) {
            //Url的http:\\处理
            return "http://"+url;
        }
        return url;
    }

    @Override
    public void onFinish() {

    }

    public static String getVersionParams(Context context) {
        // Dots in the version name become underscores, so "2.1.0" gives "&version=2_1_0". The
        // leading "&" lets callers append this straight after another parameter.
        return "&version=" + AppInfoUtils.getVersionName(context).replace(".", "_")+"&lang="+getLanguage(context);
    }

    public static String getLanguage(Context context){
        String language = LanguageManager.getCurrentLocale(context).toString();
        return LanguageManager.getLanguageCode(language);
    }

}
