/*
 * Base activity that hands login, loading-dialog, error and web-interface work to an optional
 * delegate built in onCreate, and forwards lifecycle events and results to it. Each instance joins
 * ActivityStack on create and leaves it on destroy. It owns an HttpRequestManager through which
 * requestData runs calls, toggling loading and a trigger view around each and routing errors to
 * the delegate. It also binds head-view clicks after setContentView, tints the status bar, hides
 * the keyboard on touches outside chosen views and drops repeat launches of one target within 400
 * ms. Methods after the alias marker only forward.
 */
package cn.lanlarex.businessbase.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.base.ActivityDelegateProvider.ActivityDelegate;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.webview.WebContentFragment;
import cn.lanlarex.urhttp.HttpRequestManager;
import cn.lanlarex.urhttp.bean.CreditTask;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.result.ActivityResultDispatcher;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.SystemBarTintManager;

import com.c.a.a.a.b_2;

import rx.Observable;
import rx.Subscription;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Subscription subscription;
    public SystemBarTintManager statusBarTintManager;
    /**
     * Target name and uptime of the most recent startActivityForResult attempt, read by
     * isNotDuplicateLaunch; both are updated even when that launch is blocked.
     */
    private long lastLaunchTime;
    private String lastClassName;
    /**
     * Views where an ACTION_DOWN keeps the soft keyboard open; null or empty means every down
     * touch hides it.
     */
    private View[] touchViews;
    private String simpleName = getClass().getSimpleName();
    /**
     * Null when no factory is registered, so every use below is guarded.
     */
    private ActivityDelegate delegate;

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Created in onCreate; requestData and cancelRequests dereference it, so calling them before
     * onCreate throws a NullPointerException.
     */
    protected HttpRequestManager http;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The delegate is built before the activity is pushed and the request manager created, but
        // its onCreate runs last, after both exist.
        delegate = ActivityDelegateProvider.getInstance().create(this);
        ActivityStack.getInstance().push(this);
        http = new HttpRequestManager(this);

        if (delegate != null) {
            delegate.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(b_2.a(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public void setContentView(int layoutResId) {

        // A subclass returning a non-zero id from getLayoutResId overrides whatever id the caller
        // passed, and that id is also the one the delegate receives.
        if (getLayoutResId() != 0) {
            layoutResId = getLayoutResId();
        }

        super.setContentView(layoutResId);

        if (delegate != null) {
            delegate.setContentView(layoutResId);
        }
        // Bound after the layout is set so that findViewById can see the head views of the new
        // content.
        bindHeadViews();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void bindHeadViews() {
        // One listener serves both head views and dispatches on the clicked view's id; views
        // missing from the layout are skipped.
        View.OnClickListener headVlistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vId = v.getId();
                if (vId == R.id.head_view_back) {
                    onHeadBackClicked();
                } else if (vId == R.id.head_title) {
                    onHeadTitleClicked();
                }
            }
        };
        if (findViewById(R.id.head_view_back) != null) {
            findViewById(R.id.head_view_back).setOnClickListener(headVlistener);
        }
        if (findViewById(R.id.head_title) != null) {
            findViewById(R.id.head_title).setOnClickListener(headVlistener);
        }
    }

    protected void onHeadBackClicked() {
        finish();
    }

    protected void onHeadTitleClicked() {
    }

    /**
     * Shows or hides the head views (back button and title) of the current content; content
     * without them is left as it is.
     */
    public void setTitleBarVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (findViewById(R.id.head_view_back) != null) {
            findViewById(R.id.head_view_back).setVisibility(visibility);
        }
        if (findViewById(R.id.head_title) != null) {
            findViewById(R.id.head_title).setVisibility(visibility);
        }
    }

    public void setTranslucentStatus() {
        setTranslucentStatusBar(false);
    }

    public void setTranslucentStatusBar(boolean isTranslateNavigation) {
        // Below KitKat nothing changes. From Lollipop the window draws its own bar background in
        // transparent colour with content laid out under the status bar; on KitKat only the
        // translucent flags are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Translucent status bar
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                if (isTranslateNavigation) {
                    window.setNavigationBarColor(Color.TRANSPARENT);
                }
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The flags are ORed into the current attributes so existing window flags stay
                // set; setAttributes then applies the change.
                attributes.flags = attributes.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                if (isTranslateNavigation) {
                    attributes.flags = attributes.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                }
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param statusBarColor 传入-1，则为默认的colorPrimary的颜色
     */
    public void setStatusBarColor(boolean isTranslateNavigation, int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusBar(isTranslateNavigation);
            // Each call creates a new tint manager, replacing any earlier one; it starts
            // transparent before the real colour is chosen below.
            statusBarTintManager = new SystemBarTintManager(this);
            statusBarTintManager.setStatusBarTintColor(Color.TRANSPARENT);
            statusBarTintManager.setStatusBarTintEnabled(true);

            TypedValue typedValue = new TypedValue();
            // The theme's colorPrimary is resolved to a resource id and read back through
            // obtainStyledAttributes; a missing colour reads as 0.
            getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            int[] attribute = new int[]{android.R.attr.colorPrimary};
            TypedArray a = obtainStyledAttributes(typedValue.resourceId, attribute);
            int color = a.getColor(0, 0);
            a.recycle();

            // -1 selects the theme colour; any other value is used as the colour passed in.
            if (statusBarColor == -1) {
                statusBarTintManager.setStatusBarTintColor(color);
            } else {
                statusBarTintManager.setStatusBarTintColor(statusBarColor);
            }
        }
    }

    public void setStatusBarTint(boolean isTranslateNavigation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Same setup as setStatusBarColor, but the tint stays transparent.
            setTranslucentStatusBar(isTranslateNavigation);
            statusBarTintManager = new SystemBarTintManager(this);
            statusBarTintManager.setStatusBarTintColor(Color.TRANSPARENT);
            statusBarTintManager.setStatusBarTintEnabled(true);
        }
    }

    /**
     * 设置默认的statusBar
     *
     * @param isTranslateNavigation 导航条是否沉浸式
     */
    public void setDefaultStatusBar(boolean isTranslateNavigation) {
        setStatusBarColor(isTranslateNavigation, -1);
    }

    public void initContent() {

    }

    public void navigateToLogin() {
        if (null != delegate) {
            delegate.toLoginActivity();
        }
    }

    public void logout() {
        if (null != delegate) {
            delegate.logout();
        }
    }

    /**
     * Reports false without a delegate; otherwise the delegate decides.
     */
    public boolean isLoggedIn() {
        if (null == delegate) {
            return false;
        }
        return delegate.checkLogin();
    }

    public void checkLogin(LoginResultListener loginResultListener) {
        // Without a delegate the listener is never called.
        if (delegate != null) {
            delegate.checkLogin(loginResultListener);
        }
    }

    public void showDelegateLoading() {
        if (delegate != null) {
            delegate.showLoadingDialog();
        }
    }

    public void hideDelegateLoading() {
        if (delegate != null) {
            delegate.dismissLoadingDialog();
        }
    }

    protected void setHeadTitleRes(int titleRes) {
        setHeadTitle(getString(titleRes));
    }

    protected void setHeadTitle(String title) {
        // Does nothing when the current layout has no head_title view.
        TextView titleTv = (TextView) findViewById(R.id.head_title);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results reach the shared dispatcher first, then the delegate.
        ActivityResultDispatcher.getInstance().onActivityResult(requestCode, resultCode, data);

        if (delegate != null) {
            delegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (handleFragmentBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Only the first fragment that is a BaseFragment, added and not hidden, is asked, and its
     * answer is returned as is, so later fragments are never consulted. True consumes the back
     * press; false, or no such fragment, lets the activity handle it.
     */
    private boolean handleFragmentBackPressed() {
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return false;
        }

        for (Fragment fragment : fragments) {
            if (!(fragment instanceof BaseFragment)) {
                continue;
            }
            BaseFragment baseFragment = (BaseFragment) fragment;
            if (baseFragment.isAdded() && !baseFragment.isHidden()) {
                return baseFragment.onBackPressed();
            }
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed and the activity leaves ActivityStack before the
        // delegate is torn down; pending requests are cancelled before super.onDestroy.
        hideDelegateLoading();
        ActivityStack.getInstance().remove(this);

        if (delegate != null) {
            delegate.onDestroy();
        }
        cancelRequests();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The registered callback is notified only when every result is granted: for {GRANTED,
        // DENIED} count is 1 of 2 and nothing is forwarded. An empty result array gives 0 of 0 and
        // does forward.
        int count = 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                count++;
            }
        }
        if (count == grantResults.length) {
            if (null != PermissionHelper.getInstance().getCallback()) {
                PermissionHelper.getInstance().getCallback().onPermissionResult(requestCode, permissions, grantResults);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows the loading dialog and uses no trigger view.
     */
    public <T> Subscription requestData(Observable<String> call, Type type, ResponseCallback responseCallback) {
        return requestData(call, type, true, null, responseCallback);
    }

    public <T> Subscription requestData(Observable<String> call, Type type, boolean showLoading, ResponseCallback responseCallback) {
        return requestData(call, type, showLoading, null, responseCallback);
    }

    /**
     * Loading dialog on, and the given view disabled while the call runs.
     */
    public <T> Subscription requestData(Observable<String> call, Type type, View triggerView, ResponseCallback responseCallback) {
        return requestData(call, type, true, triggerView, responseCallback);
    }

    public <T> Subscription requestData(Observable<String> call, Type type,
                                   final boolean showLoading, final View triggerView, final ResponseCallback callback) {
        // Adapts the caller's ResponseCallback to HttpRequestManager; loading and trigger-view
        // state are handled here so the caller only sees data or errors.
        HttpRequestManager.CreditTaskCallback<T> requestCallback = new HttpRequestManager.CreditTaskCallback<T>() {
            @Override
            public void onCreditTask(CreditTask task) {
                handleCreditTask(task);
            }

            @Override
            public void onStart() {
                // Start of the call: show loading if requested and disable the trigger view so it
                // cannot be tapped again meanwhile.
                if (showLoading) showDelegateLoading();
                if (triggerView != null) triggerView.setEnabled(false);
            }

            @Override
            public boolean isEnabled() {
                // Restores the trigger view and hides loading, then answers true only while the
                // activity is not finishing and a callback exists.
                if (triggerView != null) triggerView.setEnabled(true);
                if (showLoading) hideDelegateLoading();
                return !isFinishing() && callback != null;
            }

            @Override
            public void onSuccess(T result) {
                if (callback != null) callback.onResponse(result);
            }

            @Override
            public void onError(ErrorBean error) {
                // The callback can claim the error by returning true; otherwise the default path
                // hides loading and passes the error to the delegate.
                if (callback != null && callback.onErrorr(error))
                    return;

                onRequestError(error);
            }
        };
        // Only the latest subscription is kept in the field; cancelRequests goes through
        // http.cancelAll instead.
        subscription = http.execute(call, type, requestCallback);
        return subscription;
    }

    public void handleCreditTask(CreditTask result) {
        // Only a task with a positive reward opens the CreditDialog route, with the task passed as
        // the CreditTask extra; null or 0 points do nothing.
        if (result != null && result.getRewardPoint() > 0) {
            Intent intent = new Intent();
            intent.putExtra("CreditTask", result);
            UrlRouter.getInstance().openLanlarex(this, "CreditDialog", intent);
        }
    }

    public void handleError(ErrorBean error, LoginResultListener loginResultListener) {
        if (delegate != null) {
            delegate.checkError(error, loginResultListener);
        }
    }

    /**
     * Default error path: hides loading, then hands the error to the delegate's checkError with a
     * null listener.
     */
    public void onRequestError(ErrorBean error) {
        hideDelegateLoading();
        handleError(error, null);
    }

    public void cancelRequests() {
        http.cancelAll();
    }

    public View[] getTouchViews() {
        return this.touchViews;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN outside the touch views the keyboard is hidden; in every case the
        // event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isTouchInsideViews(getTouchViews(), ev)) {
                KeyBoardUtils.hideInputForce(this);
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares raw screen coordinates with each view's on-screen rectangle using strict
     * comparisons, so a touch exactly on an edge counts as outside. Example: a view at (100, 200)
     * sized 50×40 contains raw (120, 210) but not (100, 210).
     */
    public boolean isTouchInsideViews(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0) {
            return false;
        }
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            if (ev.getRawX() > left && ev.getRawX() < left + view.getWidth()
                    && ev.getRawY() > top && ev.getRawY() < top + view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    public void setTouchViews(View[] views) {
        touchViews = views;
    }

    public String appendSourceApp(String url) {
        // Without a delegate the result is an empty string, not the input url.
        if (delegate == null) {
            return "";
        }
        // Any lang parameter is stripped before the delegate appends its own parameters.
        String urlNew = removeUrlParams(url, "lang");
        return delegate.urlAddSourceApp(urlNew);
    }

    public static String removeUrlParams(String url, String... removeParams) {
        String newUrl = url;
        for (String removeParam : removeParams) {
            // Each name is used inside a regular expression that removes the name, its value and
            // one preceding &. Example: removing lang from a?x=1&lang=en&b=2 gives a?x=1&b=2.
            newUrl = newUrl.replaceAll("&?" + removeParam + "=[^&]*", "");
        }

        return newUrl;
    }


    public void addJsInterface(WebContentFragment webContentFragment, Handler mCookieHandler) {
        if (null != delegate) {
            delegate.addJsInterface(webContentFragment, mCookieHandler);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Launches judged as duplicates are dropped silently, so the caller gets no result for
        // them.
        if (isNotDuplicateLaunch(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Two launches are duplicates when they name the same target within 400 ms of uptime. Example:
     * a launch at 1000 then the same class at 1300 gives 1000 < 900, false, so it is blocked and
     * the stored time becomes 1300; another at 1800 gives 1300 < 1400, true, and passes.
     */
    protected boolean isNotDuplicateLaunch(Intent intent) {
        String intentName;
        // A component's class name is preferred over the action as the name to compare.
        if (intent.getComponent() != null) {
            intentName = intent.getComponent().getClassName();
        } else {
            // With neither a component nor an action there is no name to compare, so the launch
            // passes and the stored state is left unchanged.
            if (intent.getAction() == null)
                return true;
            intentName = intent.getAction();
        }

        //判断上一个意图的名称是否与当前意图名称相同，与时间间隔是否小于0.4s
        boolean isNotDuplicateLaunch = !intentName.equals(lastClassName) || lastLaunchTime < SystemClock.uptimeMillis() - 400L;
        lastClassName = intentName;
        lastLaunchTime = SystemClock.uptimeMillis();
        return isNotDuplicateLaunch;
    }

    // ---- Other names callers use for the methods above.

    public <T> Subscription sendRequest(Observable<String> call, Type type, ResponseCallback responseCallback) {
        return requestData(call, type, responseCallback);
    }

    public <T> Subscription sendRequest(Observable<String> call, Type type, boolean showLoading, ResponseCallback responseCallback) {
        return requestData(call, type, showLoading, responseCallback);
    }

    public <T> Subscription http(Observable<String> call, Type type, ResponseCallback responseCallback) {
        return requestData(call, type, responseCallback);
    }

    public <T> Subscription http(Observable<String> call, Type type, boolean showLoading, ResponseCallback responseCallback) {
        return requestData(call, type, showLoading, responseCallback);
    }

    public <T> Subscription http(Observable<String> call, Type type, View triggerView, ResponseCallback responseCallback) {
        return requestData(call, type, triggerView, responseCallback);
    }

    public <T> Subscription request(Observable<String> call, Type type, ResponseCallback responseCallback) {
        return requestData(call, type, responseCallback);
    }

    public <T> Subscription request(Observable<String> call, Type type, boolean showLoading, ResponseCallback responseCallback) {
        return requestData(call, type, showLoading, responseCallback);
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public void initLayout() {
        initContent();
    }

    public String appendUrlParams(String url) {
        return appendSourceApp(url);
    }

    public String buildUrl(String url) {
        return appendSourceApp(url);
    }

    public void showLoadingDialog() {
        showDelegateLoading();
    }

    public void showLoadingView() {
        showDelegateLoading();
    }

    public void dismissLoadingDialog() {
        hideDelegateLoading();
    }

    public void hideLoadingView() {
        hideDelegateLoading();
    }

    /**
     * The user cancelled the loading dialog: the running requests are dropped.
     */
    public void onLoadingCancel() {
        cancelRequests();
    }

    public void showError(ErrorBean error) {
        onRequestError(error);
    }

    public void setStatusBar(boolean isTranslateNavigation, int statusBarColor) {
        setStatusBarColor(isTranslateNavigation, statusBarColor);
    }

    protected void setHeadTitle(int titleRes) {
        setHeadTitleRes(titleRes);
    }

    /**
     * A web fragment of this activity is ready: the delegate adds the JavaScript interfaces.
     */
    public void setWebFragment(cn.lanlarex.businessbase.webview.WebBaseFragment fragment, Handler handler) {
        // Only WebContentFragment instances get interfaces; other WebBaseFragment types are
        // ignored.
        if (fragment instanceof WebContentFragment) {
            addJsInterface((WebContentFragment) fragment, handler);
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The passed configuration is overwritten with the base context's current configuration
        // before it is applied, keeping its own uiMode.
        if (overrideConfiguration != null) {
            // uiMode must be read before setTo, which copies every field from the base
            // configuration.
            int savedUiMode = overrideConfiguration.uiMode;
            Configuration uiMode = overrideConfiguration;
            uiMode.setTo(getBaseContext().getResources().getConfiguration());
            uiMode.uiMode = savedUiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}
