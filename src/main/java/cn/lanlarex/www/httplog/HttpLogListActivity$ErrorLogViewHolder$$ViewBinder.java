/*
 * Binds the log name text view of each ErrorLogViewHolder row through ButterKnife and clears it
 * again on unbind.
 */
package cn.lanlarex.www.httplog;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class HttpLogListActivity$ErrorLogViewHolder$$ViewBinder<T extends HttpLogListActivity.ErrorLogViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The lookup is required, so a row layout without tv_log_name fails at bind time.
        target.tv_log_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_log_name, "field 'tv_log_name'"), R.id.tv_log_name, "field 'tv_log_name'");
    }

    @Override
    public void unbind(T target) {
        target.tv_log_name = null;
    }
}
