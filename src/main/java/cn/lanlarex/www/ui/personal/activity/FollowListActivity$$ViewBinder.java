/*
 * Binds the single head_title view into FollowListActivity.mHeadTitle and clears it in unbind; no
 * listeners are attached, so binding only supplies the title view for the activity to fill.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class FollowListActivity$$ViewBinder<T extends FollowListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadTitle = null;
    }
}
