/*
 * Wires the views of a FeedShareActivity layout into the activity's fields and sends two views'
 * clicks to its onClick1 method. bind finds each required view by id in source through the Finder,
 * casts it to the field's declared type and stores it. Both group_identity and group_send_to get a
 * DebouncingOnClickListener that passes the clicked view to target.onClick1, so one handler serves
 * both. unbind sets the eight stored fields back to null but leaves the listeners on their views.
 * bind must run before the activity reads any of these fields.
 */
package cn.lanlarex.www.ui.feed.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class FeedShareActivity$$ViewBinder<T extends FeedShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that failure message, so layout and field must change together.
        target.group_name_selected = finder.castView((View) finder.findRequiredView(source, R.id.group_name_selected, "field 'group_name_selected'"), R.id.group_name_selected, "field 'group_name_selected'");
        target.activity_layout = finder.castView((View) finder.findRequiredView(source, R.id.activity_layout, "field 'activity_layout'"), R.id.activity_layout, "field 'activity_layout'");
        target.activity_img = finder.castView((View) finder.findRequiredView(source, R.id.activity_img, "field 'activity_img'"), R.id.activity_img, "field 'activity_img'");
        target.tv_activity_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_title, "field 'tv_activity_title'"), R.id.tv_activity_title, "field 'tv_activity_title'");
        target.tv_activity_detail = finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_detail, "field 'tv_activity_detail'"), R.id.tv_activity_detail, "field 'tv_activity_detail'");
        // One local is reused for both clickable views because group_identity needs its reference
        // kept after the cast to attach a listener.
        View view ;
        view = (View) finder.findRequiredView(source, R.id.group_identity, "field 'group_identity' and method 'onClick1'");
        target.group_identity = finder.castView(view, R.id.group_identity, "field 'group_identity'");
        // DebouncingOnClickListener ignores a click that follows too soon after an accepted one,
        // so a quick double tap reaches onClick1 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick1(v);
            }
        });
        target.group_identity_name = finder.castView((View) finder.findRequiredView(source, R.id.group_identity_name, "field 'group_identity_name'"), R.id.group_identity_name, "field 'group_identity_name'");
        target.feed_create_size_limit_share = finder.castView((View) finder.findRequiredView(source, R.id.feed_create_size_limit_share, "field 'feed_create_size_limit_share'"), R.id.feed_create_size_limit_share, "field 'feed_create_size_limit_share'");

        // group_send_to has no field and is looked up only to carry the listener, which is why
        // unbind has nothing to clear for it.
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
        // Only fields are cleared here; the click listeners set in bind stay attached to their
        // views.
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
