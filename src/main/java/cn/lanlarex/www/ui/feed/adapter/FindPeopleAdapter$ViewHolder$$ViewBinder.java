/*
 * Binds ten views of a FindPeopleAdapter.ViewHolder row: each id is looked up as required in
 * source, cast to its field's declared type and stored, and unbind nulls all ten in the same
 * order. No listeners are attached. These are the fields the adapter's onBindViewHolder fills for
 * every row that is neither the footer nor an official row, so each id must exist in that row's
 * layout.
 */
package cn.lanlarex.www.ui.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.v7.ButterKnife;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.utils.EmojiTextView;
import com.brarevio.community.find.widget.HuntLayoutView;

public class FindPeopleAdapter$ViewHolder$$ViewBinder<T extends FindPeopleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The cast target comes from the field's declared type, so the view at this id must match
        // the field's type or the cast fails.
        target.frameLayout = finder.castView((View) finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'"), R.id.frameLayout, "field 'frameLayout'");
        // The quoted description identifies the field when the id is missing from the row layout.
        target.huntName = finder.castView((View) finder.findRequiredView(source, R.id.hunt_name, "field 'huntName'"), R.id.hunt_name, "field 'huntName'");
        target.ivEnterType = finder.castView((View) finder.findRequiredView(source, R.id.iv_enterType, "field 'ivEnterType'"), R.id.iv_enterType, "field 'ivEnterType'");
        target.huntVip = finder.castView((View) finder.findRequiredView(source, R.id.hunt_vip, "field 'huntVip'"), R.id.hunt_vip, "field 'huntVip'");
        target.huntSex = finder.castView((View) finder.findRequiredView(source, R.id.hunt_sex, "field 'huntSex'"), R.id.hunt_sex, "field 'huntSex'");
        target.huntStay = finder.castView((View) finder.findRequiredView(source, R.id.hunt_stay, "field 'huntStay'"), R.id.hunt_stay, "field 'huntStay'");
        target.huntHeadContent = finder.castView((View) finder.findRequiredView(source, R.id.hunt_head_content, "field 'huntHeadContent'"), R.id.hunt_head_content, "field 'huntHeadContent'");
        target.huntPostContent = finder.castView((View) finder.findRequiredView(source, R.id.hunt_post_content, "field 'huntPostContent'"), R.id.hunt_post_content, "field 'huntPostContent'");
        target.huntAddress = finder.castView((View) finder.findRequiredView(source, R.id.hunt_address, "field 'huntAddress'"), R.id.hunt_address, "field 'huntAddress'");
        target.huntLabel = finder.castView((View) finder.findRequiredView(source, R.id.hunt_label, "field 'huntLabel'"), R.id.hunt_label, "field 'huntLabel'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bind set, so after unbind the holder no longer references the row's
        // views.
        target.frameLayout = null;
        target.huntName = null;
        target.ivEnterType = null;
        target.huntVip = null;
        target.huntSex = null;
        target.huntStay = null;
        target.huntHeadContent = null;
        target.huntPostContent = null;
        target.huntAddress = null;
        target.huntLabel = null;
    }
}
