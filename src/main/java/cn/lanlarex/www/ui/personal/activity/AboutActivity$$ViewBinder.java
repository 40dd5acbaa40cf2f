/*
 * Connects AboutActivity's layout to its code: bind looks up the view with id about_verson and
 * makes each debounced click on it call target.onClick(). No fields are injected, so unbind has
 * nothing to clear.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.about_verson, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
