/*
 * Binds MyOrderActivity's head_title and fragment_content views into mHeadTitle and
 * mFragmentContent, casting each to its field's type, and nulls both in unbind; no listeners are
 * set, so binding has no effect beyond these two references.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
        view = finder.findRequiredView(source, R.id.fragment_content, "field 'mFragmentContent'");
        target.mFragmentContent = finder.castView(view, R.id.fragment_content, "field 'mFragmentContent'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadTitle = null;
        target.mFragmentContent = null;
    }
}
