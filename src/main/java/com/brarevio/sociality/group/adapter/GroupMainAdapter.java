/*
 * Provides the group home screen's list: one header row showing the group's cover, members, title,
 * summary, member count and action buttons, followed by the feed posts that FeedListAdapter
 * already knows how to bind. The group screen hands in state through setGroup, setTotalCount and
 * setFilterListener. The header is drawn from that state on the next bindHolder, since the setters
 * only store values. bindHolder also keeps the cover view, so loadCover can later swap the cover
 * image without a full rebind. Feed positions sit after headerCount header rows, so every item
 * lookup subtracts that count.
 */
package com.brarevio.sociality.group.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.infoflow.adapter.InfoFlowAdapter;
import com.brarevio.sociality.R;
import com.brarevio.sociality.feed.FeedListAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.widget.FiveHeadView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GroupMainAdapter extends FeedListAdapter implements InfoFlowAdapter.ViewDelegate{

    /**
     * Nothing is drawn while this is null; bindHolder returns before touching any header view.
     */
    private GroupVo group;
    /**
     * Shown in the "all" button label; defaults to 0 until the screen sets it.
     */
    private int totalCount=0;
    /**
     * Set only by bindHolder, so loadCover does nothing until the header has been bound with a
     * non-null group.
     */
    private UWImageView headerBackground;
    private HeaderActionListener listener;
    /**
     * Host screen and paging state kept here by the group screen: isLastPage is set once the last
     * feed page has loaded, and stops further load-more requests.
     */
    public android.app.Activity activity;
    public boolean isLastPage;

    public void setGroup(GroupVo group) {
        this.group = group;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setFilterListener(HeaderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseHolder createHolder(ViewGroup parent) {
        View header= LayoutInflater.from(parent.getContext()).inflate(R.layout.group_main_header,parent,false);
        return new HeaderHolder(header);
    }

    @Override
    public int getItemViewType(int position) {
        // A nonzero type from the superclass is kept as is; 0 marks a plain feed row, which is
        // split by post type below.
        int type= super.getItemViewType(position);
        if (type==0){
            // post type 1 and 2 get their own view types, everything else falls back
            type=getItem(position-headerCount).getPostType()==1? -9001: getItem(position-headerCount).getPostType()==2? -9002: -9999;
        }
        return type;
    }

    @Override
    protected void bindItemHolder(Context context, ItemClickViewHolder holder, int position) {
        super.bindItemHolder(context, holder, position);
    }

    @Override
    public int getDataCount() {
        // Treats a null item list as 0 rather than failing on size().
        return getItems()!=null&&!getItems().isEmpty()?getItems().size():0;
    }

    @Override
    public void bindHolder(Context context, RecyclerView.ViewHolder header) {
        if (group==null){
            return;
        }
        HeaderHolder holder= (HeaderHolder) header;
        headerBackground= holder.background;
        // Asks for a cover three quarters of the header's size: on a 1080px-wide screen at density
        // 3, 260dp is 780px, so the request is 810 by 585.
        ImageLoader.display(holder.background, ImageLoader.resizeUrl(group.getGroupImage(),ScreenUtils.getScreenWidth()*3/4,DensityUtils.dp2px(context,260f)*3/4));
        holder.fiveHeads.setHeadSize(40f);
        holder.fiveHeads.setMembers(group.getGroupMemberList());
        holder.title.setText(group.getGroupName());
        holder.desc.setText(group.getGroupSummary());
        holder.desc.setVisibility(TextUtils.isEmpty(group.getGroupSummary())? View.GONE : View.VISIBLE);
        holder.memberNum.setText(context.getResources().getQuantityString(R.plurals.group_list_member_num,group.getMemberCount(),group.getMemberCount()));
        // Both identity values 1 and 2 count as managing the group; only 1 gets the edit icon
        // further down.
        boolean isManager=group.getIsManager()==1 || group.getIsManager()==2;
        // The enter button shows only for non-managers, and never when the group type is 1.
        holder.enterButton.setVisibility(!isManager && group.getGroupType()!=1?View.VISIBLE:View.GONE);
        if (!isManager){
            // A pending application (isApply 1) shows the apply text and disables the button so it
            // can't be sent twice.
            holder.enterButton.setText(group.getIsApply()==1?R.string.group_list_apply : R.string.group_list_enter);
            holder.enterButton.setEnabled(group.getIsApply()!=1);
        }
        holder.updateIcon.setVisibility(group.getIsManager()==1?View.VISIBLE:View.GONE);

        // The empty notice and the "all" button swap on the same isEmpty() check, so exactly one
        // of them is visible.
        holder.noDataView.setVisibility(isEmpty()?View.VISIBLE:View.GONE);
        // Builds the label plus the count in brackets; with totalCount 12 the text ends in "(12)".
        holder.allButton.setText(TextUtils.concat(
                context.getString(R.string.feed_list_all),
                "(",String.valueOf(totalCount),")"));
        holder.allButton.setVisibility(isEmpty()?View.GONE:View.VISIBLE);
        // Click handlers are attached only when a listener was set before this bind.
        if (listener!=null){
            holder.enterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Passes the tapped view as a TextView so the listener can change the button's
                    // text or state itself.
                    listener.onEnterClick((TextView) v);
                }
            });
            holder.updateIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onUpdateClick();
                }
            });
            holder.fiveHeads.setOnMemberClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // position is the index reported by the member strip, not a list position.
                    listener.onMemberClick(position);
                }
            });
        }
    }

    /**
     * Looks up every header view once, when the header row is created.
     */
    static class HeaderHolder extends BaseHolder{

        UWImageView background;
        FiveHeadView fiveHeads;
        ImageView updateIcon;
        TextView title;
        TextView desc;
        TextView memberNum;
        TextView enterButton;
        TextView noDataView;

        TextView allButton;

        HeaderHolder(View header){
            super(header);
            background=(UWImageView)header.findViewById(R.id.group_main_header_background);
            fiveHeads= (FiveHeadView) header.findViewById(R.id.group_main_header_five);
            updateIcon= (ImageView) header.findViewById(R.id.group_main_header_update);
            title= (TextView) header.findViewById(R.id.group_main_header_title);
            desc= (TextView) header.findViewById(R.id.group_main_header_desc);
            memberNum= (TextView) header.findViewById(R.id.group_main_header_member_num);
            enterButton= (TextView) header.findViewById(R.id.group_main_header_enter);
            noDataView= (TextView) header.findViewById(R.id.group_main_no_data);
            allButton= (TextView) header.findViewById(R.id.feed_list_all);
        }

    }

    /**
     * Redraws the cached cover view with a new image URL.
     */
    public void loadCover(String url){
        if (headerBackground!=null){
            ImageLoader.display(headerBackground.getContext(),headerBackground, url);
        }
    }

    /**
     * Callbacks from the header: the enter or apply button, the edit icon, and a tap on one of the
     * member heads.
     */
    public static interface HeaderActionListener{
        void onEnterClick(TextView button);
        void onUpdateClick();
        void onMemberClick(int position);
    }
}
