/*
 * Base for pages that defer loading until shown. The view comes from the subclass's getLayoutId,
 * and both onCreateView and setUserVisibleHint go through dispatchUserVisible, which calls
 * lazyLoad once a view exists and the page is visible, and onInvisible when a loaded page is
 * hidden. onDestroyView resets both flags so a recreated view loads again.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.BaseFragment;

public abstract class LazyLoadFragment extends BaseFragment {
    private View rootView;
    protected final String tag = "LazyLoadFragment";
    protected boolean viewCreated = false;
    protected boolean loaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        viewCreated = true;
        dispatchUserVisible();
        return rootView;
    }

    /**
     * Fragment中的生命周期方法.
     * Fragment正在用户交互状态，执行方法，监听Fragment是否可见状态改变
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchUserVisible();
    }

    private void dispatchUserVisible() {

        // setUserVisibleHint can be called before onCreateView, when there is no view to fill, so
        // dispatch waits for it. lazyLoad runs on every visible dispatch, not only the first.
        if (!viewCreated) {
            return;
        }

        if (getUserVisibleHint()) {
            lazyLoad();
            loaded = true;
        } else {
            if (loaded) {
                onInvisible();
            }
        }
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
    }

    protected View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) getRootView().findViewById(id);
    }

    protected abstract int getLayoutId();
}
