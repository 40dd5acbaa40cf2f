/*
 * Binds the three views of LoadListFragment's list layout into its fields by id, and clears them
 * again on unbind. Each lookup is required, so a layout lacking one of these ids fails at bind
 * time with an error that names the field given in the description string.
 */
package cn.lanlarex.www.base;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class LoadListFragment$$ViewBinder<T extends LoadListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
        target.mNoDataLayout = finder.castView(view, R.id.no_data_layout, "field 'mNoDataLayout'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    /**
     * Nulling the fields drops the references to the detached views, so any code that touches them
     * after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.mNoDataLayout = null;
        target.mListView = null;
        target.mRefreshLayout = null;
    }
}
