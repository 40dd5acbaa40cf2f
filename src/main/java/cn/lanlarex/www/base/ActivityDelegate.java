/*
 * Serves as the app's side of the shared web bridge for one BaseActivity. The factory attaches the
 * activity, and the bridge callbacks then set up routing, the login prompt dialog, analytics page
 * names and a relogin broadcast receiver. Login goes through a single pending LoginResultListener.
 * setLoginListener or handleError stores it and starts the login screen with request 519, and
 * onActivityResult runs it and clears it when an OK result comes back. getValue tags web addresses
 * with app parameters, and attachWebView exposes two JavaScript interfaces. attach must come
 * first, because the lifecycle and login methods use the stored activity.
 */
package cn.lanlarex.www.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BridgeManager;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.businessbase.notice.NoticeObservable;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.webview.WebBaseFragment;
import cn.lanlarex.urhttp.bean.ResultBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.jsinterface.WebJsInterface;
import cn.lanlarex.www.manager.jsinterface.WebViewJsInterface;
import cn.lanlarex.www.ui.utils.DialogUtils;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.utils.ActivityUtils;
import cn.lanlarex.www.utils.AnalyticsManager;
import cn.lanlarex.www.utils.AppInfoUtils;
import cn.lanlarex.www.utils.LogUtil2;
import cn.lanlarex.www.utils.SpUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.brarevio.user.activity.WelcomeLoginActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.lanlarex.intercept.UriRouter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

public class ActivityDelegate implements BridgeManager.WebBridge {
    /**
     * Used only as the log tag for the warning in handleError.
     */
    private static final String TAG = "cn.lanlarex.www.base.b";
    /**
     * Set by attach. The cast there fails with ClassCastException for an activity that is not a
     * BaseActivity.
     */
    private BaseActivity activity;
    /**
     * Stays null until onSaveState builds it, and while it is null the relogin receiver clears
     * state without showing anything.
     */
    private AlertDialog loginDialog;
    /**
     * Only one listener is pending at a time, so storing a new one drops the older one. It runs at
     * most once, because every path that calls it sets the field back to null.
     */
    private LoginResultListener loginCallback;
    /**
     * Cached on the first resume that finds a non-empty head title, so later resumes skip the view
     * lookup and the GrowingIO call.
     */
    private String pageTitle;
    /**
     * After routing home, an empty listener goes through setLoginListener. If the user is already
     * logged in it just runs and is cleared, and otherwise the login screen opens on top.
     */
    private DialogInterface.OnClickListener goHomeListener = new DialogInterface.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            UriRouter.getInstance().routeScheme(ActivityDelegate.this.activity, "homePage");
            ActivityDelegate.this.setLoginListener(new LoginResultListener() {
                @Override
                public void loginResultListener() {
                }
            });
        }
    };
    /**
     * Builds the full address by joining the router's scheme with "homePage" and routes to it,
     * with no login check.
     */
    private DialogInterface.OnClickListener openHomeListener = new DialogInterface.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            UriRouter.getInstance().route(ActivityDelegate.this.activity, (String) TextUtils.concat(new CharSequence[]{UriRouter.getInstance().getScheme(), "homePage"}));
        }
    };
    /**
     * Clears all app state on the relogin action and then shows the login dialog if onSaveState
     * has created it. It only receives between onResume and onPause, which register and unregister
     * it.
     */
    private final BroadcastReceiver reloginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LanlaRexApp.getInstance().clearAll();
            if (ActivityDelegate.this.loginDialog != null) {
                AlertDialog dialog = ActivityDelegate.this.loginDialog;
                dialog.show();
                // GrowingIO tracking of the shown dialog, by the first matching type
                boolean tracked = false;
                if (VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
                    VdsAgent.showDialog(dialog);
                    tracked = true;
                }
                if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
                    VdsAgent.showToast((Toast) (Object) dialog);
                    tracked = true;
                }
                if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
                    VdsAgent.showDialog((TimePickerDialog) dialog);
                    tracked = true;
                }
                if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
                    VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
                }
            }
        }
    };

    /**
     * The cast means a non-BaseActivity fails here, before any other method runs.
     */
    public void attach(Activity activity) {
        this.activity = (BaseActivity) activity;
    }

    /**
     * Runs the activity setup despite its name. It installs AppUrlHandler as the router's
     * interceptor, resets the login-screen flag and builds the login dialog that the relogin
     * receiver shows.
     */
    @Override
    public void onSaveState(Bundle state) {
        ActivityUtils.setup(this.activity);
        UriRouter.getInstance().setInterceptor(new AppUrlHandler());
        LanlaRexApp.isLoginActivity = false;
        this.loginDialog = DialogUtils.createTwoButtonDialog(this.activity, R.string.notice_login_sign, this.activity.getString(R.string.notice_login_accer), this.activity.getString(R.string.notice_login), this.activity.getString(R.string.notice_login_comfre), this.goHomeListener, this.openHomeListener);
        handleFeedDetail();
    }

    private void handleFeedDetail() {
        // Page variables for analytics are set only on the feed detail screen, from its launch
        // intent.
        if (this.activity instanceof FeedDetailActivity) {
            AnalyticsManager.getInstance().setPageVariables(this.activity, this.activity.getIntent());
        }
    }

    /**
     * Binds the activity's ButterKnife fields and listeners to its views.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        ButterKnife.bind(this.activity);
    }

    @Override
    public void onResume() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("UW_USER_SNS_RELOGIN_ACTION");
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.activity.registerReceiver(this.reloginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.activity.registerReceiver(this.reloginReceiver, filter);
        }
        // Reads the trimmed text of head_title once and reports it to GrowingIO as the page name.
        // A missing view or empty text leaves pageTitle empty, so the next resume tries again.
        if (TextUtils.isEmpty(this.pageTitle)) {
            TextView textView = (TextView) this.activity.findViewById(R.id.head_title);
            if (textView != null && !TextUtils.isEmpty(textView.getText())) {
                this.pageTitle = textView.getText().toString().trim();
                GrowingIO.getInstance().setPageName(this.activity, this.pageTitle);
            }
        }
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        this.activity.unregisterReceiver(this.reloginReceiver);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onInit() {
        // Setting this flag stops handleError from starting a second login screen while this one
        // is open. onSaveState resets it.
        LanlaRexApp.isLoginActivity = true;
        Intent intent = new Intent(this.activity, WelcomeLoginActivity.class);
        // SINGLE_TOP reuses the login activity if it is already on top instead of stacking another
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.activity.startActivityForResult(intent, 519);
    }

    @Override
    public boolean onBackPressed() {
        // Reports login state rather than back handling. It is true only when the stored login
        // flag is set and a UserVo can be loaded.
        return SpUtils.get(this.activity, "USER_INFO", "USER_INFO_ISLOGIN") && UserVo.get(this.activity) != null;
    }

    @Override
    public void setLoginListener(LoginResultListener callback) {
        this.loginCallback = callback;
        // A logged-in user gets the callback at once and it is not kept. Otherwise it stays
        // pending and the login screen opens, and onActivityResult runs it after an OK result.
        if (onBackPressed()) {
            if (this.loginCallback != null) {
                this.loginCallback.loginResultListener();
            }
            this.loginCallback = null;
            return;
        }
        onInit();
    }

    @Override
    public void onStop() {
        // Shows a loading dialog that the user can cancel. Cancelling forwards to the activity's
        // onLoadingCancel, and onFinish dismisses the dialog.
        LoadingDialogs.showCancelableLoading(this.activity, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ActivityDelegate.this.activity.onLoadingCancel();
            }
        });
    }

    @Override
    public void onFinish() {
        LoadingDialogs.dismissLoading(this.activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity's fragments get the result first, whether or not it is a login result.
        dispatchActivityResult(requestCode, resultCode, data);
        // For request 519 with RESULT_OK, the pending callback runs once, and a true "redirect"
        // extra finishes the activity whether or not a callback was pending. For request 531 with
        // RESULT_OK, only the callback runs.
        if (requestCode != 519 || resultCode != Activity.RESULT_OK) {
            if (requestCode == 531 && resultCode == Activity.RESULT_OK && this.loginCallback != null) {
                this.loginCallback.loginResultListener();
                this.loginCallback = null;
            }
        } else if (this.loginCallback != null) {
            this.loginCallback.loginResultListener();
            this.loginCallback = null;
            if (data != null && data.hasExtra("redirect") && data.getBooleanExtra("redirect", false)) {
                this.activity.finish();
            }
        } else if (data != null && data.hasExtra("redirect") && data.getBooleanExtra("redirect", false)) {
            this.activity.finish();
        }
    }

    @Override
    public void handleError(ResultBean err, LoginResultListener listener) {
        // A null result is ignored without logging or showing a toast.
        if (err != null) {
            LogUtil2.warn(TAG, "checkError --> " + err.getMessage());
            if (err.getCode() == 257) {
                // For code 257 the given listener replaces any pending one and the login screen
                // opens, unless a login screen is already marked open. In that case the listener
                // is dropped.
                if (!LanlaRexApp.isLoginActivity) {
                    this.loginCallback = listener;
                    onInit();
                }
            } else if (err.getCode() == 500) {
                // For code 500 the server's message is replaced with a local string before the
                // toast, so callers that keep err also see the new text.
                err.setMessage(this.activity.getString(R.string.UWErrorServerNotReachable2));
                ToastUtil.showToast(this.activity, err.getMessage());
            } else {
                ToastUtil.showToast(this.activity, err.getMessage());
            }
        }
    }

    /**
     * Adds source, channel, version and language parameters to the app's own pages;
     * other addresses only get a scheme when they have none.
     */
    @Override
    public String getValue(String val) {
        StringBuilder sb = new StringBuilder();
        // Addresses that already carry the app tag come back unchanged, so calling this again does
        // not add the parameters twice.
        if (val.contains("source=app")) {
            return val;
        }
        // App-served addresses are recognised by the base address, a few fixed host prefixes, or
        // the mobile host anywhere in the string.
        if (val.startsWith(AppConstants.BASE_URL) || val.startsWith("http://203.0.113.10:8083/") || val.startsWith("http://img.company.example/") || val.contains("//m.company.example/") || val.startsWith("http://mtest.company.example/") || val.startsWith("http://192.168.2.232:8083/")) {
            String[] strs;
            if (val.contains("#")) {
                // Splitting at the first '#' keeps the parameters in the query before the
                // fragment. For example "BASE/a?x=1#top" becomes
                // "BASE/a?x=1&source=app&channel=3&version=…&lang=…#top".
                strs = val.split("#", 2);
                if (strs[0].contains("?")) {
                    sb.append(strs[0]);
                    sb.append("&source=app&channel=");
                    sb.append(3);
                    sb.append(buildExtraParams());
                    sb.append("#");
                    sb.append(strs[1]);
                } else {
                    sb.append(strs[0]);
                    sb.append("?source=app&channel=");
                    sb.append(3);
                    sb.append(buildExtraParams());
                    sb.append("#");
                    sb.append(strs[1]);
                }
            } else if (val.contains("?")) {
                sb.append(val);
                sb.append("&source=app&channel=");
                sb.append(3);
                sb.append(buildExtraParams());
            } else {
                sb.append(val);
                sb.append("?source=app&channel=");
                sb.append(3);
                sb.append(buildExtraParams());
            }
        } else if (val.contains("://")) {
            return val;
        } else {
            sb.append("http://");
            sb.append(val);
        }
        return sb.toString();
    }

    private String buildExtraParams() {
        // Dots in the version name become underscores, so "2.1.0" is sent as "2_1_0". The language
        // code comes from the activity's current locale.
        return "&version=" + AppInfoUtils.getVersionName(LanlaRexApp.getInstance().getApplication()).replace(".", "_") + "&lang=" + LanguageManager.getLanguageCode(LanguageManager.getLocale(this.activity).toString());
    }

    @Override
    public void attachWebView(WebBaseFragment fragment, Handler handler) {
        // Only the "jsInterface" object gets the handler for posting to the activity. Both objects
        // wrap the fragment's own WebView.
        WebViewJsInterface webViewJsInterface = new WebViewJsInterface(fragment.getWebView());
        webViewJsInterface.setActivityHandler(handler);
        fragment.addJavascriptInterface(webViewJsInterface, "jsInterface");
        fragment.addJavascriptInterface(new WebJsInterface(fragment.getWebView()), "androidJsInterface");
    }

    @Override
    public void onRefresh() {
        // Logs out fully: the IM session disconnects and logs out, app state is cleared, observers
        // get notice 2, and then the home page opens.
        RongIMClient.getInstance().disconnect();
        RongIM.getInstance().logout();
        LanlaRexApp.getInstance().clearAll();
        NoticeObservable.getInstance().notifyObservers(2);
        UriRouter.getInstance().routeScheme(this.activity, "homePage");
    }

    private boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only for FragmentActivity hosts that have fragments. Each non-null
        // fragment from the support manager gets the same request, result code and data.
        if (!(this.activity instanceof FragmentActivity)) {
            return false;
        }
        List<Fragment> fragments = this.activity.getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.size() == 0) {
            return false;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        return true;
    }
}
