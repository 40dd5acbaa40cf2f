/*
 * Builds a group's main page on top of FeedFlowAdapter. The constructor registers this adapter as
 * its own HolderFactory, so the group_main_header holder comes from createHolder and is filled by
 * bindHolder. bindHolder uses the group, member count and listener set beforehand. The setters do
 * not rebind, so callers refresh the adapter after changing them. Taps on the member count, the
 * image and member avatars go to OnGroupActionListener.
 */
package com.brarevio.community.group.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BindingViewHolder;
import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;

import com.brarevio.community.R;
import com.brarevio.community.databinding.GroupSummaryBinding;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.viewMode.GroupMainViewModel;
import com.brarevio.community.group.presenter.GroupDetailPresenter;
import com.brarevio.infoflow.adapter.InfoItemAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 俱乐部主页adapter
 */
public class GroupMainAdapter extends FeedFlowAdapter implements InfoItemAdapter.HolderFactory {
    private GroupVo group;
    private int memberCount;
    public GroupMainViewModel viewModel;

    private OnGroupActionListener listener;

    public GroupMainAdapter() {
        setHolderFactory(this);
    }

    public void setGroup(GroupVo group) {
        this.group = group;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setListener(OnGroupActionListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemClickViewHolder createHolder(ViewGroup parent) {
        GroupSummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.group_main_header, parent, false);
        return new HeaderHolder(binding);
    }

    @Override
    public void bindHolder(Context context, RecyclerView.ViewHolder viewHolder) {
        // With no group set yet, the holder is left as inflated.
        if (group == null)
            return;
        HeaderHolder holder = (HeaderHolder) viewHolder;
        // A fresh view model per bind decides, at tap time, whether the count text joins or
        // applies.
        final GroupMainViewModel viewModel = new GroupMainViewModel();
        holder.getBinding().setGroup(group);
        holder.getBinding().setPresenter(new GroupDetailPresenter());
        // isEmpty() drives the public flag here and both views below. The image request asks for
        // three quarters of the screen width and of 250 dp; for example, a 1080 px screen at
        // density 3 gives 810 by 562, since 2250 / 4 rounds down.
        holder.getBinding().setPublic(isEmpty());
        //设置图片
        UWImageProcessor.loadImage(
                holder.getBinding().avatarImage,
                UWImageProcessor.uwReSize(
                        group.getGroupImage(),
                        ScreenUtils.getScreenWidth() * 3 / 4,
                        DensityUtil.dip2px(context, 250) * 3 / 4));
        //设置成员
        holder.getBinding().headView.setMembers(group.getGroupMemberList());
        // badgeText and titleText get opposite visibilities from isEmpty(), so exactly one of them
        // shows.
        TextView emptyText = holder.getBinding().badgeText;
        int emptyVisibility = isEmpty() ? View.VISIBLE : View.GONE;
        emptyText.setVisibility(emptyVisibility);
        VdsAgent.onSetViewVisibility(emptyText, emptyVisibility);
        // Reads as the feed_list_all string followed by the count in parentheses, e.g. "(12)" for
        // memberCount 12; the count is 0 until setMemberCount is called.
        holder.getBinding().titleText.setText(TextUtils.concat(context.getString(R.string.feed_list_all), "(", String.valueOf(memberCount), ")"));
        TextView allFeedTitle = holder.getBinding().titleText;
        int allFeedVisibility = isEmpty() ? View.GONE : View.VISIBLE;
        allFeedTitle.setVisibility(allFeedVisibility);
        VdsAgent.onSetViewVisibility(allFeedTitle, allFeedVisibility);
        //设置监听
        if (listener == null) return;
        holder.getBinding().memberCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The tracking enter and exit calls bracket each handler and stay paired.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Type 1 sends the tapped text view and group id to onJoinClick; any other type
                // goes to onApplyClick, with hasRequest true only when getIsApply() is 1. group is
                // read from the field at tap time.
                int i = viewModel.getVisibilityType(group);
                if (i == 1) {
                    listener.onJoinClick((TextView) v, group.getId());
                } else {
                    listener.onApplyClick(group, group.getIsApply() == 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.getBinding().avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                listener.onGroupClick(group);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.getBinding().headView.setOnMemberClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                VdsAgent.onItemClick(this, parent, view, position, id);
                listener.onMemberClick(group, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        // Applies binding changes now, so the header shows the current group in this bind pass.
        holder.getBinding().executePendingBindings();
    }

    static class HeaderHolder extends BindingViewHolder<GroupSummaryBinding> {

        HeaderHolder(GroupSummaryBinding binding) {
            super(binding);
        }
    }

    /**
     * Callbacks for header taps; each gets the group held by the adapter when the tap happens.
     */
    public interface OnGroupActionListener {
        void onJoinClick(TextView v, int groupId);

        void onGroupClick(GroupVo group);

        void onMemberClick(GroupVo group, int position);

        void onApplyClick(GroupVo group, boolean hasRequest);
    }
}
