/*
 * Builds the single header row of a group's detail page inside a feed list: the constructor
 * registers this object as the holder factory, createHolder inflates the data-bound summary
 * layout, and bindHolder fills it from the group and member count set beforehand. Callers should
 * call setGroup, setMemberCount and setListener before the row is bound, because bindHolder reads
 * the fields at that moment. A null group leaves the row unbound. Without a listener the header
 * only shows data and attaches no click handlers.
 */
package com.brarevio.community.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BindingViewHolder;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;

import com.brarevio.community.R;
import com.brarevio.community.databinding.GroupSummaryBinding;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.presenter.GroupDetailPresenter;
import com.brarevio.infoflow.adapter.InfoItemAdapter;

/**
 * 圈详情顶部视图
 */

public class GroupHeaderAdapter extends FeedFlowAdapter implements InfoItemAdapter.HolderFactory {

    /**
     * Group shown in the header; while null, bindHolder returns at once and isPublic reports
     * false.
     */
    private GroupVo group;
    private GroupHeaderListener listener;
    /**
     * Shown in brackets after the title label, for example 12 gives "(12)" appended to the label
     * text.
     */
    private int memberCount;
    public GroupDetailPresenter presenter;

    public GroupHeaderAdapter() {
        // Passes itself as the HolderFactory whose createHolder and bindHolder are implemented
        // below.
        setHolderFactory(this);
    }

    public void setGroup(GroupVo group) {
        this.group = group;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setListener(GroupHeaderListener listener) {
        this.listener = listener;
    }

    // An open group: public type (2) visible to everyone (3).
    public boolean isPublic() {
        return group != null && group.getGroupType() == 2 && group.getIsVisible() == 3;
    }

    @Override
    public ItemClickViewHolder createHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        GroupSummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.group_main_header, parent, false);
        return new HeaderHolder(binding);
    }

    @Override
    public void bindHolder(Context context, RecyclerView.ViewHolder holder) {
        // Nothing is bound until a group is set, so the inflated layout keeps its initial content.
        if (group == null) return;
        HeaderHolder mHolder = (HeaderHolder) holder;
        // A fresh presenter is created on every bind; the same instance goes to the binding and is
        // captured by the join click handler below.
        final GroupDetailPresenter presenter=new GroupDetailPresenter();
        mHolder.getBinding().setGroup(group);
        mHolder.getBinding().setPresenter(presenter);
        mHolder.getBinding().setPublic(isPublic());

        // The image is requested at three quarters of the screen width and of 250dp in pixels,
        // using integer division: a 1080px screen at density 3 gives 810 by 562.
        UWImageProcessor.loadImage(mHolder.getBinding().avatarImage,
                UWImageProcessor.uwReSize(group.getGroupImage(), 3*ScreenUtil.getScreenWidth()/4, 3*DensityUtil.dip2px(context,250)/4));

        mHolder.getBinding().headView.setMembers(group.getGroupMemberList());
        // The badge and the title are shown in opposite cases: a public group shows the badge and
        // hides the member title, any other group the reverse.
        mHolder.getBinding().badgeText.setVisibility(isPublic()?View.VISIBLE:View.GONE);
        mHolder.getBinding().titleText.setText(
                TextUtils.concat(context.getString(R.string.feed_list_all),"(",String.valueOf(memberCount),")"));
        mHolder.getBinding().titleText.setVisibility(isPublic()?View.GONE:View.VISIBLE);

        // Returning here also skips executePendingBindings at the end, so in that case the binding
        // values are applied on the binding's own schedule instead of immediately.
        if(listener==null) return;
        mHolder.getBinding().memberCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A style of 1 sends the tapped TextView and the group id to onJoinClicked; any
                // other style calls onApplyToggled, with true only when getIsApply() is 1.
                int groupState=presenter.getGroupStyle(group);
                if(groupState==1)
                    listener.onJoinClicked((TextView) v,group.getId());
                else
                    listener.onApplyToggled(group,group.getIsApply()==1);
            }
        });

        mHolder.getBinding().avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupClicked(group);
            }
        });

        // The position of the tapped avatar in the member strip is passed on with the group.
        mHolder.getBinding().headView.setOnMemberClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onMemberClicked(group,position);
            }
        });

        // Applies the bound group, presenter and public flag now, so the row shows them before it
        // is measured and drawn.
        mHolder.getBinding().executePendingBindings();
    }

    /**
     * Callbacks from the header's join/apply text, group avatar and member strip; bindHolder calls
     * them only when a listener was set.
     */
    public interface GroupHeaderListener{

        void onJoinClicked(TextView joinText,int groupId);

        void onGroupClicked(GroupVo group);

        void onMemberClicked(GroupVo group,int pos);

        void onApplyToggled(GroupVo group,boolean isApply);
    }

    static class HeaderHolder extends BindingViewHolder<GroupSummaryBinding> {
        HeaderHolder(GroupSummaryBinding binding) {
            super(binding);
        }
    }
}
