/*
 * Binds the tv_log_name view found under source into the holder's tv_log_name field, giving each
 * ErrorLogViewHolder its own reference; unbind nulls that field and nothing else is wired.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class LogListActivity$ErrorLogViewHolder$$ViewBinder<T extends LogListActivity.ErrorLogViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_log_name, "field 'tv_log_name'");
        target.tv_log_name = finder.castView(view, R.id.tv_log_name, "field 'tv_log_name'");
    }

    @Override
    public void unbind(T target) {
        target.tv_log_name = null;
    }
}
