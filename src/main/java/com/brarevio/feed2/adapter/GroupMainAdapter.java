/*
 * Adapts the shared feed list for a group's page by putting one group header in front of the feed
 * rows. The host sets the group, its member count and a listener, and bindSpecialHolder reads all
 * three when the header binds. Header clicks go through the listener. isLastPage and viewState are
 * public flags that code outside this class reads and writes.
 */
package com.brarevio.feed2.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseViewHolder;
import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;

import com.brarevio.feed2.R;
import com.brarevio.feed2.databinding.GroupMainHeaderBinding;
import com.brarevio.feed2.viewMode.GroupMainViewModel;
import com.brarevio.infoflow.adapter.InfoFlowAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GroupMainAdapter extends FeedListAdapter {
    /**
     * Null until setGroup is called; while it is null, bindSpecialHolder leaves the header
     * unbound.
     */
    private GroupVo group;
    private GroupMainListener listener;
    /**
     * Used only for the all-members label and read at bind time, so a new count shows once the
     * header is rebound.
     */
    private int memberCount;
    /**
     * Paging and empty state kept here by the group view model: isLastPage stops further pages,
     * viewState is 0 while the list shows its empty state.
     */
    public GroupMainViewModel viewModel;
    public boolean isLastPage;
    public int viewState = -1;

    /**
     * The group header takes the list's header slot.
     */
    public GroupMainAdapter() {
        incrementHeaderCount();
    }

    public void setEmptyState() {
        viewState = 0;
    }

    public void clearViewState() {
        viewState = -1;
    }

    /**
     * Whether the user is in the group (flag 1, as the group list marks joined groups).
     */
    public boolean isJoined() {
        return group != null && group.getFlag() == 1;
    }

    public void setGroup(GroupVo group) {
        this.group = group;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setListener(GroupMainListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseHolder createSpecialHolder(ViewGroup parent, int viewType) {
        // Every special view type gets the same group header layout, inflated without attaching so
        // the RecyclerView can add it.
        GroupMainHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.feed2_group_main_header, parent, false);
        return new HeaderHolder(headerBinding);
    }

    @Override
    public void bindSpecialHolder(final Context context, RecyclerView.ViewHolder holder, int position) {
        // With no group set, the holder keeps its freshly inflated state, with no data and no
        // click handlers.
        if (group != null){
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // A new view model is made on each bind and handed both to the layout and to the
            // action button's handler, which asks it for the group's status.
            final GroupMainViewModel viewModel =new GroupMainViewModel();
            headerHolder.getBinding().setGroup(group);
            headerHolder.getBinding().setViewModel(viewModel);
            headerHolder.getBinding().setAdapter(this);
            // The image is requested at three quarters of the screen width by three quarters of
            // 250dp. On a 1080-pixel screen where 250dp is 750 pixels, that is 810 by 562 because
            // integer division drops the half pixel.
            ImageLoader.loadImage(headerHolder.getBinding().groupImage, ImageLoader.getResizedUrl(this.group.getGroupImage(),
                    ScreenUtils.getScreenWidth() * 3 / 4,
                    DensityUtils.dip2px(context, 250.0F) * 3 / 4));
            headerHolder.getBinding().groupMembers.setMembers(group.getGroupMemberList());
            // The joined layout shows only when isJoined is true, and the all-members label only
            // when it is false.
            headerHolder.getBinding().joinedLayout.setVisibility(isJoined()?View.VISIBLE:View.GONE);
            // Builds the label as the localized all text followed by the count in parentheses, for
            // example the text plus (12) when memberCount is 12.
            headerHolder.getBinding().allText.setText(TextUtils.concat(context.getString(R.string.feed_list_all), "(",
                    String.valueOf(memberCount), ")"));
            headerHolder.getBinding().allText.setVisibility(isJoined()?View.GONE:View.VISIBLE);
            // Click handlers, and the flush of pending bindings below, are set up only when a
            // listener is already present, so setListener has to come before the header binds.
            if (listener != null){
                headerHolder.getBinding().actionButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                // Each handler first reports the click to the GrowingIO agent,
                                // then forwards it.
                                VdsAgent.onClick(this, view);
                                // Status 1 sends the button and group id to onGroupActionClick.
                                // Any other status sends an apply request whose flag is true when
                                // the group's isApply is 1.
                                if (viewModel.getGroupStatus(group) == 1) {
                                    listener.onGroupActionClick((TextView) view, group.getId());
                                } else {
                                    listener.onApplyClick(group, group.getIsApply() == 1);
                                }
                            }
                        }
                );
                headerHolder.getBinding().groupImage.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                listener.onGroupClick(group);
                            }
                        }
                );
                headerHolder.getBinding().groupMembers.setOnMemberClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            @Instrumented
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                VdsAgent.onItemClick(this, adapterView, view, i, l);
                                listener.onMemberClick(group, i);
                            }
                        }
                );
                // Applies the bindings set above at once rather than on the next frame, so the
                // header shows the group before layout.
                headerHolder.getBinding().executePendingBindings();
            }
        }
    }

    public interface GroupMainListener {
        void onGroupActionClick(TextView btn, int groupId);

        void onGroupClick(GroupVo group);

        void onMemberClick(GroupVo group, int position);

        void onApplyClick(GroupVo group, boolean isApply);
    }

    static class HeaderHolder extends BaseViewHolder<GroupMainHeaderBinding> {
        HeaderHolder(GroupMainHeaderBinding binding) {
            super(binding);
        }
    }

}
