/*
 * Gives each BaseActivity shared behaviour: status bar styling, URL routing setup, login gating, a
 * loading dialog, error toasts, URL decoration for web pages, JavaScript bridges and logout.
 * setActivity must run first, because every other method works through the stored activity.
 * checkLogin(listener) keeps the listener and either runs it at once when logged in or opens the
 * login screen with request code 519. onActivityResult then runs and clears that listener when
 * code 519 or 531 returns RESULT_OK. A relogin broadcast receiver is registered in onResume and
 * unregistered in onPause, and when it fires it clears app data and shows the login dialog built
 * in onCreate.
 */
package cn.lanlarex.www.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.ActivityDelegateProvider;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseApplicationConfig;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.businessbase.language.LanguageUtils;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.state.AppStateManager;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.webview.WebContentFragment;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.jsinterface.WebJsInterface;
import cn.lanlarex.www.manager.jsinterface.WebJsInterface2;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.utils.DialogUtils;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.StatusBarLightMode;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.chatt.im.IMManager;
import com.brarevio.user.activity.WelcomeLoginActivity;
import com.brarevio.user.login.LoginApi;
import com.galnenia.urworkzkingutils.entity.LoginResultModel;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BaseActivityDelegate implements ActivityDelegateProvider.ActivityDelegate {
    private static final String TAG = "cn.lanlarex.www.base.b";
    /**
     * Filled at the first onResume where the head_title view has text, then kept for the life of
     * the delegate.
     */
    private String pageTitle;
    private BaseActivity activity;
    /**
     * Pending callback for a login in progress; it is run and set to null once the login succeeds,
     * so it fires at most once.
     */
    private LoginResultListener loginResultListener;
    private AlertDialog loginDialog;
    /**
     * Opens the home page, then calls checkLogin with an empty listener, which starts the login
     * screen when the user is not logged in.
     */
    private DialogInterface.OnClickListener loginDialogPositiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            UrlRouter.getInstance().openLanlarex(activity, "homePage");
            checkLogin(new LoginResultListener() {
                @Override
                public void loginResultListener() {

                }
            });
        }
    };
    private DialogInterface.OnClickListener loginDialogNegativeListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Builds the home route by joining the router scheme with "homePage".
            UrlRouter.getInstance().openUri(activity, (String) TextUtils.concat(UrlRouter.getInstance().getScheme(), "homePage"));
        }
    };

    public void setActivity(Activity activity) {
        // The cast throws ClassCastException if the activity is not a BaseActivity.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarLightMode.StatusBarLightMode(activity);
        // Every activity's onCreate installs a fresh interceptor on the shared router, replacing
        // the previous one.
        UrlRouter.getInstance().setInterceptor(new UrlInterceptor());
        // Resets the flag that checkError reads, so an expired session can open the login screen
        // again from this activity.
        LanlaRexApp.isLoginActivity = false;
        // Built once per activity and shown only by logoutReceiver.
        loginDialog = DialogUtils.createTwoButtonDialog(activity, R.string.notice_login_sign,
                activity.getString(R.string.notice_login_accer), activity.getString(R.string.notice_login),
                activity.getString(R.string.notice_login_comfre), loginDialogPositiveListener, loginDialogNegativeListener);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Only binds the activity's ButterKnife fields; it does not set the layout, so the views
        // must already be inflated.
        ButterKnife.bind(activity);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UW_USER_SNS_RELOGIN_ACTION");
        // RECEIVER_NOT_EXPORTED keeps other apps from sending this action. Registration here is
        // paired with unregisterReceiver in onPause, so the two must stay balanced.
        activity.registerReceiver(logoutReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        // The title is read only while none is stored, so a title that changes later is not picked
        // up.
        if (TextUtils.isEmpty(pageTitle)) {
            TextView title = ((TextView) activity.findViewById(R.id.head_title));
            if (title != null && !TextUtils.isEmpty(title.getText())) {
                pageTitle = title.getText().toString().trim();
            }
        }
    }

    @Override
    public void onPause() {
        activity.unregisterReceiver(logoutReceiver);

    }

    @Override
    public void toLoginActivity() {
        // Set before launching, so that a 257 error arriving meanwhile does not start a second
        // login screen.
        LanlaRexApp.isLoginActivity = true;
        Intent intent = new Intent(activity, WelcomeLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Code 519 is the value onActivityResult matches to run the pending listener.
        activity.startActivityForResult(intent, 519);
    }

    @Override
    public boolean checkLogin() {
        // Logged in requires both the stored login key and a non-null UserVo; either one alone
        // counts as logged out.
        return SPUtils.contains(activity, "USER_INFO", "USER_INFO_ISLOGIN") && UserVo.get(activity) != null;
    }

    @Override
    public void checkLogin(LoginResultListener loginResultListener) {
        // Stored before branching so that onActivityResult can still find it after the login
        // screen returns.
        this.loginResultListener = loginResultListener;
        //判断是否登录
        if (checkLogin()) {
            if (this.loginResultListener != null) {
                this.loginResultListener.loginResultListener();
            }
            // Cleared after the immediate run, so a later login result cannot run it a second
            // time.
            this.loginResultListener = null;
        } else {
            toLoginActivity();
        }
    }

    @Override
    public void showLoadingDialog() {
        DialogManager.showCancelable(activity, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog also cancels the activity's outstanding requests.
                activity.cancelRequests();
            }
        });
    }

    @Override
    public void dismissLoadingDialog() {
        DialogManager.dismissDialog(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fragments receive every result, whatever its code, before the login handling; the
        // boolean this returns is ignored.
        dispatchActivityResultToFragments(requestCode, resultCode, data);
        if (requestCode == 519 && resultCode == Activity.RESULT_OK) {
            if (loginResultListener != null) {
                loginResultListener.loginResultListener();
                loginResultListener = null;
            }
            //是否结束掉之前的页面
            if (null != data && data.hasExtra("redirect") && data.getBooleanExtra("redirect", false)) {
                activity.finish();
            }
        } else if (requestCode == 531 && resultCode == Activity.RESULT_OK) {
            if (loginResultListener != null) {
                loginResultListener.loginResultListener();
                loginResultListener = null;
            }
        }
    }

    private boolean dispatchActivityResultToFragments(int requestCode, int resultCode, Intent data) {
        if (activity instanceof FragmentActivity) {
            List<Fragment> list = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            // An empty fragment list returns false and dispatches nothing.
            if (list == null || list.size() == 0) {
                return false;
            }
            for (Fragment fragment : list) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void checkError(ErrorBean error, LoginResultListener loginResultListener) {
        if (error != null) {
            LogUtils.e(TAG, "checkError --> " + error.getMessage());
            // Code 257 logs the user out locally, then opens the login screen with the caller's
            // listener unless a login screen is already flagged as open.
            if (error.getCode() == 257) {
                logout();
                if (!LanlaRexApp.isLoginActivity) {
                    this.loginResultListener = loginResultListener;
                    toLoginActivity();
                }
            } else {
                // A 500 error gets a fixed message. Code 0 shows the no-network text in place of
                // any message; all other codes show the server's message.
                if (error.getCode() == 500) {
                    error.setMessage(activity.getString(R.string.UWErrorServerNotReachable2));
                }
                ToastUtil.show(activity, error.getCode() == 0 ? activity.getResources().getString(R.string.UWErrorNotNetWorkReachable) : error
                        .getMessage());
            }
        }
    }

    @Override
    public String urlAddSourceApp(String url) {
        StringBuilder sb = new StringBuilder();
        if (url.contains("source=app")) {
            return url;
        }
        if (url.startsWith(UrlConstants.baseUrl)
                || url.startsWith("http://203.0.113.10:8083/")
                || url.startsWith("http://img.workspace.example/")
                || url.contains("//m.workspace.example/")
                || url.startsWith("http://mtest.workspace.example/")
                || url.startsWith("http://192.168.2.232:8083/")
                ) {
            if (url.contains("#")) {
                // The limit of 2 keeps any later '#' inside the fragment.
                String[] splits = url.split("#", 2);
                // A '?' before the fragment means a query already exists, so the parameters start
                // with '&'.
                if (splits[0].contains("?")) {
                    sb.append(splits[0]).append("&source=app&channel=").append(3)
                            .append(getVersionAndLangParams())
                            .append(getExtraParams())
                            .append("#").append(splits[1]);
                } else {
                    sb.append(splits[0]).append("?source=app&channel=").append(3)
                            .append(getVersionAndLangParams())
                            .append(getExtraParams())
                            .append("#").append(splits[1]);
                }
                return sb.toString();
            } else {
                if (url.contains("?")) {
                    sb.append(url).append("&source=app&channel=").append(3)
                            .append(getVersionAndLangParams())
                            .append(getExtraParams());
                } else {
                    sb.append(url).append("?source=app&channel=").append(3)
                            .append(getVersionAndLangParams())
                            .append(getExtraParams());
                }
                return sb.toString();
            }
        }
        if(!url.contains("://")){
            url = "http://"+url;
        }
        return url;
    }

    private String getVersionAndLangParams() {
        // The dots in the version name become underscores, e.g. "3.4.1" becomes "3_4_1". The
        // language comes from the current locale through resolveLanguageCode.
        return "&version=" + AppUtils.getVersionName(LanlaRexApp.getInstance().getApplication()).replace(".", "_") + "&lang=" + LanguageUtils.resolveLanguageCode(LanguageManager.getCurrentLocale(BaseApplicationConfig.getInstance().getContext()).toString());
    }

    private String getExtraParams() {
        // Returns an empty string, so the URLs built above gain nothing from this call.
        return "";
    }

    @Override
    public void addJsInterface(WebContentFragment webContentFragment, Handler activityHandler) {
        // Two bridges are added. The one under "jsInterface" also receives the activity's handler;
        // the one under "androidJsInterface" does not.
        WebJsInterface2 jsInterface2 = new WebJsInterface2(webContentFragment.getWebView());
        jsInterface2.setActivityHandler(activityHandler);
        webContentFragment.addJavascriptInterface(jsInterface2, "jsInterface");
        webContentFragment.addJavascriptInterface(new WebJsInterface(webContentFragment.getWebView()), "androidJsInterface");
    }

    @Override
    public void logout() {
        // The server logout is sent with a null callback, and the local cleanup below follows at
        // once without waiting for a reply.
        activity.requestData(LoginApi.getInstance().logout(), Object.class, null);
        LoginResultModel loginResultModel = new LoginResultModel(false);
        // Posts a not-logged-in result on the default EventBus for its subscribers.
        EventBus.getDefault().post(loginResultModel);
        //结束聊天服务
        IMManager.getInstance().logout();
        LanlaRexApp.getInstance().clearAll();
        UrlRouter.getInstance().openLanlarex(activity, "homePage");
        // State 2 here; LoginSuccessHandler sets state 1 after a login.
        AppStateManager.getInstance().setState(2);
        //清空认证状态
        SpHandleZutil.saveVerifyStatus(activity, false);
        SpHandleZutil.saveString(activity, "share_poster_sharecode", "");
    }

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //用户被踢下线
            LanlaRexApp.getInstance().clearAll();
            // Local data is cleared before the dialog appears, so either button starts from a
            // logged-out state.
            if (loginDialog != null) loginDialog.show();
        }
    };

}
