/*
 * Connects GroupCreateNewsActivity's view fields to the views with matching ids in source, and
 * sends clicks on two of those views to target.onClick1. findRequiredView takes a description
 * naming the field or method, which is reported if the id is not found, and castView checks the
 * view's type against the field. The group_identity view is looked up once and used for both its
 * field and its click handler. unbind clears the eight fields so the activity stops holding its
 * views; the click listeners stay attached to the views themselves.
 */
package cn.lanlarex.www.ui.group.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class GroupCreateNewsActivity$$ViewBinder<T extends GroupCreateNewsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each field follows the same pattern: required lookup by id, then a typed cast under the
        // same description.
        target.group_name_selected = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.group_name_selected, "field 'group_name_selected'"), R.id.group_name_selected, "field 'group_name_selected'");
        target.activity_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_layout, "field 'activity_layout'"), R.id.activity_layout, "field 'activity_layout'");
        target.activity_img = (UWImageView) finder.castView((View) finder.findRequiredView(source, R.id.activity_img, "field 'activity_img'"), R.id.activity_img, "field 'activity_img'");
        target.tv_activity_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_title, "field 'tv_activity_title'"), R.id.tv_activity_title, "field 'tv_activity_title'");
        target.tv_activity_detail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_detail, "field 'tv_activity_detail'"), R.id.tv_activity_detail, "field 'tv_activity_detail'");
        View view = (View) finder.findRequiredView(source, R.id.group_identity, "field 'group_identity' and method 'onClick1'");
        target.group_identity = (RelativeLayout) finder.castView(view, R.id.group_identity, "field 'group_identity'");
        // The debouncing listener drops clicks that arrive again before it re-enables itself, so a
        // fast double tap calls onClick1 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick1(v);
            }
        });
        target.group_identity_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.group_identity_name, "field 'group_identity_name'"), R.id.group_identity_name, "field 'group_identity_name'");
        target.feed_create_size_limit_share = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.feed_create_size_limit_share, "field 'feed_create_size_limit_share'"), R.id.feed_create_size_limit_share, "field 'feed_create_size_limit_share'");
        // This view has a click handler and no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.group_send_to, "method 'onClick1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick1(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; listeners set in bind are left in place.
        target.group_name_selected = null;
        target.activity_layout = null;
        target.activity_img = null;
        target.tv_activity_title = null;
        target.tv_activity_detail = null;
        target.group_identity = null;
        target.group_identity_name = null;
        target.feed_create_size_limit_share = null;
    }
}
