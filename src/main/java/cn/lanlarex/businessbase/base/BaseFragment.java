/*
 * Base fragment that ties each instance to a lifecycle worker and tracks whether it is showing.
 * onCreate registers a worker with FragmentWorkerManager, and onActivityCreated, onResume and
 * onPause forward to it; onActivityCreated runs onFirstCreate once per instance, then doAlways on
 * every call. The showing flag, set by resume, pause and hide changes, gates back-press handling,
 * which walks the child fragments. Helpers cache one root view, read layout ids from the arguments
 * and copy stored values into web cookies.
 */
package cn.lanlarex.businessbase.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.session.CartStore;
import cn.lanlarex.businessbase.session.WebCookieManager;
import cn.lanlarex.www.utils.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    private String TAG = getClass().getSimpleName();

    public View rootView;
    /**
     * Cleared on the first onActivityCreated, so onFirstCreate runs once per instance even if the
     * view is rebuilt.
     */
    public boolean isFrist = true;
    public boolean isBack = true;
    /**
     * True after resume and while not hidden, false after pause or hide; onBackPressed consumes
     * nothing while it is false.
     */
    private boolean isShowing = false;
    private FragmentWorkerManager.LifecycleWorker mWorker;
    public String url;
    public static final String LAYOUT_FRAGMENT = "layout_fragment";
    public static final String LAYOUT_ITEM = "layout_item";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWorker = FragmentWorkerManager.getInstance().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFrist) {
            isFrist = false;
            onFirstCreate();
        }
        if (mWorker != null) {
            mWorker.onActivityCreated(savedInstanceState);
        }
        doAlways();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract void onFirstCreate();

    public void initLayout() {

    }

    protected void doAlways() {
    }

    protected int getLayoutRes() {
        return getLayoutRes(0);
    }

    protected int getItemRes() {
        return getItemRes(0);
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so 0 counts as unset: no arguments or no entry
     * returns the default, which the no-argument forms pass as 0.
     */
    protected int getLayoutRes(int defaultValue) {
        if (getArguments() == null)
            return defaultValue;
        int layoutID = getArguments().getInt(LAYOUT_FRAGMENT);
        return layoutID == 0 ? defaultValue : layoutID;
    }

    protected int getItemRes(int defalutre) {
        if (getArguments() == null)
            return defalutre;
        int itemId = getArguments().getInt(LAYOUT_ITEM);
        return itemId == 0 ? defalutre : itemId;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isShowing = !hidden;
        if (getContext() instanceof BaseActivity) {
            // While hidden the fragment sits in the host BaseActivity's fragment list and leaves
            // it when shown again; other hosts are left alone.
            if (hidden) {
                ((BaseActivity) getContext()).getFragments().add(this);
            } else {
                ((BaseActivity) getContext()).getFragments().remove(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowing = true;
        if (mWorker != null) {
            mWorker.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowing = false;
        if (mWorker != null) {
            mWorker.onPause();
        }
    }

    /**
     * Follows declared field types by reflection from WebView to a static field and, if it holds
     * an object, stores the given window manager in that object's mWindowManager field; a null
     * value ends the call early and any reflection error is logged.
     */
    public void setConfigCallback(WindowManager mWindowManager) {
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);

            if (null == configCallback) {
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, mWindowManager);
        } catch (Exception e) {
            LogUtils.d(TAG, "setConfigCallback()" + e.toString());
        }
    }

    public View initView(LayoutInflater inflater, ViewGroup container, int layout) {
        // The cached root is removed from its old parent first, since a view that still has a
        // parent cannot be added to another container.
        if (rootView == null)
            rootView = inflater.inflate(layout, container, false);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        return rootView;
    }

    //  同步登录状态到WebView
    public void setCookie() {
        try
        {
            // Requires an attached activity and a non-empty url; writes the stored wuid for url
            // and bUrl and the cart loaded from CartCookieFile to bUrl, printing and ignoring any
            // exception.
            if (getActivity() != null && !TextUtils.isEmpty(url)) {
                WebCookieManager.getInstance().setCookie(getActivity(), url,
                    WebCookieManager.wuidKey, WebCookieManager.getInstance().getStoredWuid());
                WebCookieManager.getInstance().setCookie(getActivity(), UrlConstants.bUrl,
                    WebCookieManager.wuidKey, WebCookieManager.getInstance().getStoredWuid());
                WebCookieManager.getInstance().setCookie(getActivity(), UrlConstants.bUrl, "cart",
                    CartStore.getInstance().loadCart("CartCookieFile"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 炒鸡办法，用于转型
    public BaseActivity getParentActivity() {
        // The host must be a BaseActivity; with no activity attached this returns null.
        return (BaseActivity) getActivity();
    }

    /**
     * 将返回事件分发给子Fragment
     *
     * @return true 消灭返回
     */
    public boolean onBackPressed() {
        if (!isShowing) return false;
        boolean flag = false;
        List<Fragment> childs = getChildFragmentManager().getFragments();
        if (childs != null && !childs.isEmpty()) {
            // Children are asked in fragment manager order and the first BaseFragment returning
            // true ends the loop; other fragment types are skipped, and no children gives false.
            for (Fragment f : childs) {
                if (f instanceof BaseFragment) {
                    if (((BaseFragment) f).onBackPressed()) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }
}
