/*
 * Base activity that sets up the app, HTTP client and relogin dialog on create, binds views after
 * setContentView, and tints the system bars. Login is gated by requireLogin and handleError: when
 * logged out they start LoginActivity with request code 519 and store a listener, which
 * onActivityResult runs and then clears. requestData wraps RequestClient with an optional loading
 * dialog and a view it disables during the request, and routes failures either to the caller's
 * HttpCallback or to handleError. Between onResume and onPause a relogin broadcast receiver is
 * registered, and a touch-down outside the excluded views hides the soft keyboard.
 */
package cn.lanlarex.www.base;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.urhttp.RequestClient;
import cn.lanlarex.urhttp.model.ResponseError;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.network.HttpCallback;
import com.brarevio.user.activity.LoginActivity;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.ui.utils.DialogUtils;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.businessbase.utils.PreferenceUtils;
import cn.lanlarex.www.utils.SystemBarTintManager;
import cn.lanlarex.www.utils.ToastUtils;
import cn.lanlarex.www.utils.payment.PaymentManager;
import cn.lanlarex.businessbase.router.PermissionHelper;
import com.lanlarex.router.Router;
import rx.Observable;

import com.baidu.mobstat.StatService;

import java.lang.reflect.Type;
import java.util.List;

public abstract class NewBaseActivity extends BaseActivity {

    /**
     * Log tag taken from the runtime subclass name, not from this base class.
     */
    private String tag = getClass().getSimpleName();

    /**
     * Callback held until a login result arrives; it is set back to null after it runs, so each
     * stored listener fires once.
     */
    public LoginResultListener loginListener;

    protected TextView titleView;

    public SystemBarTintManager tintManager;

    protected LanlaRexApp app;
    protected RequestClient httpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the static flag that handleError sets to avoid opening LoginActivity twice.
        LanlaRexApp.isLoginActivity = false;
        app = LanlaRexApp.getInstance();
        httpClient = new RequestClient(this);
        // The two listener fields are instance initializers, so they already exist when onCreate
        // runs, even though they are declared further down. The dialog is built once here and
        // shown later by reloginReceiver.
        loginDialog = DialogUtils.createTwoButtonDialog(this, R.string.notice_login_sign, getString(R.string.notice_login_accer), getString(R.string.notice_login),
                getString(R.string.notice_login_comfre), loginDialogConfirmListener, loginDialogCancelListener);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super.setContentView guarantees the views of the new layout exist.
        ButterKnife.bind(this);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void setTranslucentStatus() {
        setTranslucentBars(false);
    }

    /**
     * Android 5.0 and up uses layout flags with a transparent status bar color; 4.4 uses
     * translucent window flags; older versions are left unchanged. When both is true, the
     * navigation bar is treated the same way.
     */
    public void setTranslucentBars(boolean both) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window w = getWindow();
                w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // This flag is needed for the status and navigation bar colors set below to take
                // effect.
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.TRANSPARENT);
                if (both) {
                    w.setNavigationBarColor(Color.TRANSPARENT);
                }
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                if (both) {
                    attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                }
                window.setAttributes(attributes);
            }
        }
    }


    @Override
    public void setStatusBarColor(boolean both, int colorID) {
        // A colorID of -1 selects the theme's colorPrimary; any other value is passed unchanged to
        // setTintColor.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentBars(both);
            tintManager = new SystemBarTintManager(this);
            tintManager.setTintColor(0);
            tintManager.setTintEnabled(true);

            int color = 0;

            TypedValue typedValue = new TypedValue();
            // The theme attribute is resolved to a resource id first, and the color is then read
            // from it. It falls back to 0 when the attribute has no color.
            this.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            int[] sysattr = {android.R.attr.colorPrimary};
            TypedArray typedArray = obtainStyledAttributes(typedValue.resourceId, sysattr);
            color = typedArray.getColor(0, 0);
            typedArray.recycle();

            if (colorID == -1)
                tintManager.setTintColor(color);
            else {
                tintManager.setTintColor(colorID);
            }
        }
    }

    public void initStatusBarTint(boolean both) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentBars(both);
            tintManager = new SystemBarTintManager(this);
            tintManager.setTintColor(0);
            tintManager.setTintEnabled(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        app.setCurrentPage(this);
        app.toPage(this);
        // Re-bound on every onStart, so the back button in the head view runs app.goBack.
        bindHeadView(R.id.head_view_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.goBack();
            }
        });

        // A null listener with the head_title id only caches the title view in titleView.
        bindHeadView(R.id.head_title, null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 跳转获取登录后的应该做的操作
     *
     * @param listener
     */
    public void requireLogin(LoginResultListener listener) {
        // The listener is stored before the branch so that onActivityResult can run it once login
        // finishes.
        setLoginResultListener(listener);

        if (isLogin()) {
            if (getLoginResultListener() != null) {
                getLoginResultListener().loginResultListener();
            }

            setLoginResultListener(null);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // 519 is the request code that onActivityResult and handleError share for the login
            // screen.
            startActivityForResult(intent, 519);
        }
    }

    /**
     * @return the loginResult
     */
    public LoginResultListener getLoginResultListener() {
        return loginListener;
    }

    /**
     * @param resultListener 登录回调监听
     */
    public void setLoginResultListener(LoginResultListener resultListener) {
        this.loginListener = resultListener;
    }

    @Override
    public boolean isLogin() {
        return PreferenceUtils.getBoolean(this, "USER_INFO", "USER_INFO_ISLOGIN");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fragments get every result first, whatever its request code.
        dispatchResultToFragments(requestCode, resultCode, data);
        if (requestCode == 519
                && resultCode == RESULT_OK) {
            int isComplete = (int) PreferenceUtils.get(this, "USER_INFO",
                    "USER_INFO_COMPLETE", 1);

            if (isComplete == 0) {
                if (data != null) {

                }
            }

            if (loginListener != null) {
                loginListener.loginResultListener();
                setLoginResultListener(null);
            }

            // A true redirect extra closes this activity after the login listener has run.
            if (data != null && data.hasExtra("redirect") && data.getBooleanExtra("redirect", false)) {
                finish();
            }
        } else if (requestCode == 531
                && resultCode == RESULT_OK) {
            if (loginListener != null) {
                loginListener.loginResultListener();
                setLoginResultListener(null);
            }
        }
    }

    /**
     * Forwards the result to each non-null fragment; returns true only when the fragment list is
     * non-empty.
     */
    private boolean dispatchResultToFragments(int requestCode, int resultCode, Intent data) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() != 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void setHeadTitle(int resourceid) {
        titleView = (TextView) findViewById(R.id.head_title);
        if (titleView != null)
            titleView.setText(resourceid);
    }

    @Override
    protected void setHeadTitle(String title) {
        titleView = (TextView) findViewById(R.id.head_title);
        if (titleView != null)
            titleView.setText(title);
    }

    /**
     * With a listener, the view found by id gets it as click handler. With no listener and the
     * head_title id, the view is cached in titleView. Otherwise the view is only looked up. Any
     * exception yields null.
     */
    public View bindHeadView(final int resourceID, final View.OnClickListener listener) {
        View headView = null;
        try {

            if (listener != null) {

                headView = findViewById(resourceID);
                if (headView != null)
                    headView.setOnClickListener(listener);
            } else if (R.id.head_title == resourceID) {
                titleView = (TextView) findViewById(resourceID);
                headView = titleView;
            } else
                headView = findViewById(resourceID);
        } catch (Exception e) {
            e.printStackTrace();
            headView = null;
        }
        return headView;
    }

    /**
     * 页面重写返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; app.goBack runs only when no visible BaseFragment
        // handled it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!dispatchBackToFragments()) {
                app.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the first added, non-hidden BaseFragment in list order is asked, and its answer is
     * final even when it is false.
     */
    private boolean dispatchBackToFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return false;
        }

        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                if (baseFragment.isAdded() && !baseFragment.isHidden()) {
                    return baseFragment.onBackPressed();
                }
            }
        }

        return false;
    }

    /**
     * Confirming opens the homePage route, then starts login with a listener that does nothing.
     */
    private DialogInterface.OnClickListener loginDialogConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Router.getInstance().open(NewBaseActivity.this, "homePage");
            requireLogin(new LoginResultListener() {
                @Override
                public void loginResultListener() {
                }
            });
        }
    };

    private DialogInterface.OnClickListener loginDialogCancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Router.getInstance().open(NewBaseActivity.this, "homePage");
        }
    };
    /**
     * 在其他地方登录了重新登录弹窗
     */
    private AlertDialog loginDialog;
    /**
     * Clears the app's state before showing the relogin dialog built in onCreate.
     */
    private final BroadcastReceiver reloginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LanlaRexApp.getInstance().clearAll();
            if (null != loginDialog) {
                loginDialog.show();
            }
        }
    };

    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("UW_USER_SNS_RELOGIN_ACTION");
        // Android 13 and up needs an export flag; not exported means other apps cannot deliver
        // this action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(reloginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(reloginReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.baidu.mobstat.StatService.onPause(this);
        // Pairs with the registration in onResume, so only the resumed activity reacts.
        // Unregistering a receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(reloginReceiver);
    }

    @Override
    protected void onDestroy() {
        // The activity is removed from the app's tracking, its pending requests are cancelled and
        // its loading dialog is dismissed before super.onDestroy.
        app.finish(this);
        cancelRequests();
        PaymentManager.getInstance().unregister(this);
        LoadingDialogs.dismissLoading(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The callback runs only when every result is granted; with 2 of 3 granted it is skipped.
        // An empty grantResults gives 0 == 0, so it also runs.
        int accredited = 0;
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                accredited++;
            }
        }

        if (accredited == grantResults.length && PermissionHelper.getInstance().getCallback() != null) {
            PermissionHelper.getInstance().getCallback().onPermissionResult(requestCode, permissions, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The overloads default cancelable to true and the view to null.
     */
    public <T> void requestData(Observable<String> builder, Type type, HttpCallback callback) {
        requestData(builder,type,true,null,callback);
    }
    public <T> void requestData(Observable<String> builder, Type type, boolean cancelable, HttpCallback callback) {
        requestData(builder, type, cancelable, null, callback);
    }
    public <T> void requestData(Observable<String> builder, Type type, View btn, HttpCallback callback) {
        requestData(builder, type, true, btn, callback);
    }

    /**
     * A null builder does nothing, and the callback is never invoked.
     */
    public <T> void requestData(Observable<String> builder, Type type, final boolean cancelable, final View view, final HttpCallback callback) {
        if (builder != null) {
            RequestClient.RequestCallback<T> requestCallback = new RequestClient.RequestCallback<T>() {

                @Override
                public void onStart() {
                    // With cancelable set, a loading dialog is shown, and dismissing it cancels
                    // all requests of this activity's client. Otherwise no dialog appears.
                    if (cancelable) {
                        LoadingDialogs.showLoadingWithDismissListener(NewBaseActivity.this, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                cancelRequests();
                            }
                        });
                    }
                    // The view stays disabled until onFinish re-enables it, which blocks repeated
                    // taps during the request.
                    if(view!=null){
                        view.setEnabled(false);
                    }
                }

                @Override
                public boolean onFinish() {
                    if(view!=null){
                        view.setEnabled(true);
                    }
                    if (cancelable) {
                        LoadingDialogs.dismissLoading(NewBaseActivity.this);
                    }
                    // Reports false once the activity is finishing or when no callback was given.
                    return !isFinishing() && callback != null;
                }

                @Override
                public void onSuccess(T response) {
                    if (callback != null) {
                        callback.onResponse(response);
                    }
                }

                @Override
                public void onFailure(ResponseError error) {
                    // When the callback's onError returns true, the error counts as handled;
                    // otherwise the activity's onRequestError handles it.
                    if (callback != null && callback.onError(error)) {

                    } else {
                        NewBaseActivity.this.onRequestError(error);
                    }
                }

            };
            httpClient.request(builder, type, requestCallback);
        }
    }

    public void handleError(ResponseError error, LoginResultListener listener) {
        if (error != null) {
            LogUtils.d(tag, "checkError --> " + error.getMessage());
            // Code 257 opens LoginActivity with code 519 at most once while the static flag is
            // set, and stores the listener for after login. Other codes show a toast, with the
            // message for 500 replaced by a local string.
            if (error.getCode() == 257) {
                if (!LanlaRexApp.isLoginActivity) {
                    LanlaRexApp.isLoginActivity = true;
                    setLoginResultListener(listener);
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 519);
                }
            } else {
                if (error.getCode() == 500) {
                    error.setMessage(getString(R.string.UWErrorServerNotReachable2));
                }
                ToastUtils.show(this, error.getMessage());
            }
        }
    }

    public void onRequestError(ResponseError error) {
        // The loading dialog is dismissed first, then the error is handled with a listener that
        // does nothing after login.
        LoadingDialogs.dismissLoading(this);
        handleError(error, new LoginResultListener() {
            @Override
            public void loginResultListener() {

            }
        });
    }

    @Override
    public void cancelRequests() {
        httpClient.cancelAll();
    }

    /**
     * Touches that go down inside these views leave the soft keyboard open.
     */
    private View[] excludedViews;

    public View[] getExcludedViews() {
        return excludedViews;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Outside the excluded views the keyboard is hidden, and the
        // event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View[] views = getExcludedViews();
            boolean isTouchView = isTouchInViews(views, ev);
            if (isTouchView) {
                return super.dispatchTouchEvent(ev);
            }
            KeyBoardUtils.hideInputForce(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares raw screen coordinates with each view's on-screen bounds, excluding the edges. For
     * a view at x 100 with width 50, rawX 120 is inside, while 100 and 150 are outside.
     */
    public boolean isTouchInViews(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0) return false;
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int startPos = location[0];
            int toppos = location[1] + 0;
            if (ev.getRawX() > startPos && ev.getRawX() < startPos + view.getWidth()
                    && ev.getRawY() > toppos && ev.getRawY() < view.getHeight() + toppos) {
                return true;
            }
        }
        return false;
    }

    public void setExcludedViews(View[] views) {
        this.excludedViews = views;
    }
}
