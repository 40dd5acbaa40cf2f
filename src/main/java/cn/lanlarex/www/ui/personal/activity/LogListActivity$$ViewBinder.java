/*
 * Binds the rv_log and tv_no_log views of LogListActivity's layout into fields of the same names
 * and clears both in unbind; nothing else is wired, so no listeners stay attached.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class LogListActivity$$ViewBinder<T extends LogListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if either id is absent from the layout.
        view = finder.findRequiredView(source, R.id.rv_log, "field 'rv_log'");
        target.rv_log = finder.castView(view, R.id.rv_log, "field 'rv_log'");
        view = finder.findRequiredView(source, R.id.tv_no_log, "field 'tv_no_log'");
        target.tv_no_log = finder.castView(view, R.id.tv_no_log, "field 'tv_no_log'");
    }

    @Override
    public void unbind(T target) {
        target.rv_log = null;
        target.tv_no_log = null;
    }
}
