/*
 * Binds FeedShareActivity's @BindView fields to views found in source, and sends clicks on
 * group_identity and group_send_to to onClick1. unbind reverses this: it nulls each bound field,
 * removes both click listeners and clears target, so a second unbind throws. The two click views
 * are kept in fields only so that unbind can reach them.
 */
package cn.lanlarex.www.ui.feed.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class FeedShareActivity_ViewBinding implements Unbinder {
    private FeedShareActivity target;

    private View groupIdentityView, groupSendToView;

    public FeedShareActivity_ViewBinding(final FeedShareActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has the wrong type.
        target.group_name_selected = Utils.findRequiredViewAsType(source, R.id.group_name_selected,
                "field 'group_name_selected'", TextView.class);
        target.activity_layout = Utils.findRequiredViewAsType(source, R.id.activity_layout,
                "field 'activity_layout'", LinearLayout.class);
        target.activity_img = Utils.findRequiredViewAsType(source, R.id.activity_img,
                "field 'activity_img'", UWImageView.class);
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title,
                "field 'tv_activity_title'", TextView.class);
        target.tv_activity_detail = Utils.findRequiredViewAsType(source, R.id.tv_activity_detail,
                "field 'tv_activity_detail'", TextView.class);
        // group_identity is both a bound field and a click target, so it is found once and then
        // cast to LinearLayout.
        View view = Utils.findRequiredView(source, R.id.group_identity, "field 'group_identity' and method 'onClick1'");
        target.group_identity = Utils.castView(view, R.id.group_identity,
                "field 'group_identity'", LinearLayout.class);
        groupIdentityView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous click is
        // handled, so a quick double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick1(v);
            }
        });
        target.group_identity_name = Utils.findRequiredViewAsType(source, R.id.group_identity_name,
                "field 'group_identity_name'", TextView.class);
        target.feed_create_size_limit_share = Utils.findRequiredViewAsType(source, R.id.feed_create_size_limit_share,
                "field 'feed_create_size_limit_share'", TextView.class);
        // group_send_to has no field, only the click handler.
        view = Utils.findRequiredView(source, R.id.group_send_to, "method 'onClick1'");
        groupSendToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick1(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedShareActivity target = this.target;
        // target also marks the bound state: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.group_name_selected = null;
        target.activity_layout = null;
        target.activity_img = null;
        target.tv_activity_title = null;
        target.tv_activity_detail = null;
        target.group_identity = null;
        target.group_identity_name = null;
        target.feed_create_size_limit_share = null;

        // Removing the listeners stops the views from holding the activity through target.
        groupIdentityView.setOnClickListener(null);
        groupIdentityView = null;
        groupSendToView.setOnClickListener(null);
        groupSendToView = null;
    }
}
