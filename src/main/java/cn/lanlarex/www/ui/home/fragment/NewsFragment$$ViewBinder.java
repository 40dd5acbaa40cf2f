/*
 * Binds NewsFragment's list and refresh layout to their views by id, and unbind sets both fields
 * back to null.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.news_rv, "field 'mNewsRv'");
        target.mNewsRv = finder.castView(view, R.id.news_rv, "field 'mNewsRv'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the views.
        target.mNewsRv = null;
        target.mRefreshLayout = null;
    }
}
