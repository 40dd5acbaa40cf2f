/*
 * Binds the single tv_log_show view into LogShowActivity's field of the same name, failing with
 * the quoted description if it is missing or of the wrong type; unbind clears it.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class LogShowActivity$$ViewBinder<T extends LogShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_log_show, "field 'tv_log_show'");
        target.tv_log_show = finder.castView(view, R.id.tv_log_show, "field 'tv_log_show'");
    }

    @Override
    public void unbind(T target) {
        target.tv_log_show = null;
    }
}
