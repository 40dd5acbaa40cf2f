/*
 * Wires ProfileActivity's profile_recyclerView and the three group_head views into fields, and
 * makes a debounced click on group_head_back call toBack(). unbind nulls the four fields; the back
 * listener remains. Binding runs in statement order, so the first missing id throws and nothing
 * after it is bound.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.v7.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts to the declared field type; a mismatch reports the quoted field name.
        view = finder.findRequiredView(source, R.id.profile_recyclerView, "field 'profileRecyclerView'");
        target.profileRecyclerView = finder.castView(view, R.id.profile_recyclerView, "field 'profileRecyclerView'");
        view = finder.findRequiredView(source, R.id.group_head_title, "field 'groupHeadTitle'");
        target.groupHeadTitle = finder.castView(view, R.id.group_head_title, "field 'groupHeadTitle'");
        view = finder.findRequiredView(source, R.id.group_head_title_layout, "field 'groupHeadTitleLayout'");
        target.groupHeadTitleLayout = finder.castView(view, R.id.group_head_title_layout, "field 'groupHeadTitleLayout'");
        view = finder.findRequiredView(source, R.id.group_head_icon_layout, "field 'groupHeadIconLayout'");
        target.groupHeadIconLayout = finder.castView(view, R.id.group_head_icon_layout, "field 'groupHeadIconLayout'");
        // DebouncingOnClickListener collapses rapid repeat taps so toBack() is not run twice for
        // one burst of clicks.
        view = finder.findRequiredView(source, R.id.group_head_back, "method 'toBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.profileRecyclerView = null;
        target.groupHeadTitle = null;
        target.groupHeadTitleLayout = null;
        target.groupHeadIconLayout = null;
    }
}
