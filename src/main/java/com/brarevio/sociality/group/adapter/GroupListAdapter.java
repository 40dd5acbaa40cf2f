/*
 * Lays out groups as a two-column grid in sections. A title row comes first, then the own groups
 * two per row followed by one action cell, then, if any exist, a second title row and the
 * recommended groups two per row. getDataCount, getItemViewType and getRowItems share the same
 * arithmetic on the two lists to map an adapter position to a row kind and to the one or two
 * GroupVo objects it shows. onCreateViewHolder picks a layout per row kind, and onBindViewHolder
 * fills it and routes taps on a group or on the action cell to OnGroupClickListener. The set and
 * add methods do not notify the adapter, so callers refresh the list themselves.
 */
package com.brarevio.sociality.group.adapter;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.recyclerview.BaseHeaderFootRecyclerAdapter;
import cn.lanlarex.www.recyclerview.FootViewHolder;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.sociality.R;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.widget.FiveHeadView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends BaseHeaderFootRecyclerAdapter {

    /**
     * Own groups; null and empty both mean none, and the section then still has one row holding
     * only the action cell.
     */
    private List<GroupVo> groups;
    /**
     * Recommended groups; when null or empty, neither their title row nor any of their rows is
     * counted.
     */
    private List<GroupVo> recommendedGroups;
    /**
     * Set by the list screen once the last page has loaded; no more pages are requested then.
     */
    public boolean isNoMore;

    /**
     * Drops both the own and the recommended groups.
     */
    public void clearAll() {
        groups = null;
        recommendedGroups = null;
    }

    public List<GroupVo> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupVo> groups) {
        this.groups = groups;
    }

    public void addGroups(List<GroupVo> groups) {
        // Creates the list on first use, so appending works after clearAll or before any set call.
        if(this.groups == null) this.groups = new ArrayList<>();
        this.groups.addAll(groups);
    }

    public void setRecommendedGroups(List<GroupVo> recommendedGroups) {
        this.recommendedGroups = recommendedGroups;
    }

    public void addRecommendedGroups(List<GroupVo> recommendedGroups) {
        if(this.recommendedGroups == null) this.recommendedGroups = new ArrayList<>();
        this.recommendedGroups.addAll(recommendedGroups);
    }

    public boolean isAllEmpty() {
        return (groups == null || groups.isEmpty())
                && (recommendedGroups==null || recommendedGroups.isEmpty());
    }

    @Override
    public int getDataCount() {
        // One title plus the own rows, plus a second title and the recommended rows only if there
        // are recommended rows; for example 3 own and 3 recommended groups give 2 + 1 + 2 + 1 = 6
        // rows.
        int groupRows = getGroupRowCount();
        int recommendedRows = getRecommendedRowCount();
        return groupRows+1 + (recommendedRows==0 ? 0 : recommendedRows+1);
    }

    //  own groups two per row, plus room for the action button
    public int getGroupRowCount() {
        // Counts the groups plus one slot for the action cell, halved and rounded up: 3 groups
        // give (3+2)/2 = 2 rows, the second holding one group and the action; 4 groups give 6/2 =
        // 3 rows, the last holding only the action; no groups give 1 action-only row.
        return groups == null || groups.isEmpty() ? 1 : (groups.size()+1 + 1)/2;
    }

    //  recommended groups two per row
    public int getRecommendedRowCount() {
        // Rounds up, so 3 recommended groups give (3+1)/2 = 2 rows, the last with an empty right
        // cell.
        return recommendedGroups == null || recommendedGroups.isEmpty() ? 0 : (recommendedGroups.size()+1) / 2;
    }

    private OnGroupClickListener listener;

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    /**
     * Maps an adapter position to the groups in its row, or returns null for either title row. row
     * counts rows after the first title; past the own rows, or with no own groups, inter = row -
     * getGroupRowCount() - 1 also skips the second title. Example with no headers, 3 own groups
     * and 3 recommended: position 3 gives inter -1 (the title, null), position 4 gives inter 0
     * with recommended 0 and 1, and position 5 gives inter 1 with recommended 2 and a null right
     * slot.
     */
    private GroupVo[] getRowItems(int pos) {
        int row = (pos - headerCount - 1);    //  -1:title
        if(row < 0) return null;
        GroupVo[] items = new GroupVo[2];
        if(groups==null || groups.isEmpty() || row >= getGroupRowCount()) {
            int inter = row - getGroupRowCount() - 1;
            if(inter < 0
                    || recommendedGroups==null
                    || recommendedGroups.isEmpty()
                    || inter >= getRecommendedRowCount()) return null;
            if(inter*2 < recommendedGroups.size()) items[0] = recommendedGroups.get(inter * 2);
            if(inter*2 + 1 < recommendedGroups.size()) items[1] = recommendedGroups.get(inter*2 + 1);
        } else {
            if(row*2 < groups.size()) items[0] = groups.get(row*2);
            if(row*2 + 1 < groups.size()) items[1] = groups.get(row*2 + 1);
        }
        return items;
    }

    private GroupVo getLastRecommended() {
        return recommendedGroups == null || recommendedGroups.isEmpty() ? null : recommendedGroups.get(recommendedGroups.size()-1);
    }

    /**
     * True when there is no recommended group, the row is null or its right slot is empty, or
     * either slot holds the last recommended group. With no recommended groups this holds for
     * every row. bindGroupRow uses it to pick the bottom padding.
     */
    private boolean isLastRecommendedRow(GroupVo[] items) {
        GroupVo lastRecommended = getLastRecommended();
        return lastRecommended == null || items == null || items[1] == null
                || lastRecommended.equals(items[0])
                || lastRecommended.equals(items[1]);
    }

    //  110/111: section titles, 100: two groups, 101: one group and the action, 102: action only
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // A superclass type of 0 marks a data position; any other type is returned unchanged.
        if (type == 0) {
            // Counts from the first title: 0 is that title, then own rows from 1. The last own row
            // is 101 when the group count is odd and 102 otherwise, including when there are no
            // groups.
            type = position - headerCount;
            if (type == 0) return 110;
            type--;
            if (type < getGroupRowCount()-1) return 100;
            else if (type == getGroupRowCount()-1) {
                //  last one
                if(groups != null && groups.size()%2 != 0) return 101;
                else return 102;
            }
            // Past the own rows the counter restarts at the second title, 111, and every later
            // position is a recommended pair row, 100.
            type -= (getGroupRowCount());
            if(type == 0) return 111;
            return 100;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -101 builds the load-more footer; any type not listed falls back to the pair row layout.
        switch (viewType) {
            case -101:
                RecyclerView.ViewHolder holder = null;
                // Inflated without a parent, so the layout params are set by hand.
                View progress = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_data, null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                progress.setLayoutParams(layoutParams);
                holder = new FootViewHolder(progress);
                return holder;
            case 100:
                View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list_row, null);
                return new PairRowHolder(rowView);
            case 101:
                View singleRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list_row2, null);
                return new ItemWithActionHolder(singleRowView);
            case 102:
                View emptyRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list_row3, null);
                return new ActionRowHolder(emptyRowView);
            case 110:
            case 111:
                View titleRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list_title, null);
                return new TitleRowHolder(titleRowView);
            default:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list_row, null);
                return new PairRowHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the row kind from the position; header types bind nothing here.
        switch (getItemViewType(position)) {
            case -101:
                bindFootView(holder.itemView.getContext(), holder);
                break;
            case 100:
                bindGroupRow(holder, getRowItems(position));
                break;
            case 101:
                bindItemWithActionRow(holder, getRowItems(position));
                break;
            case 102:
                bindActionRow(holder);
                break;
            case 110:
                // Only the recommended title shows its divider.
                bindTitleRow(holder, R.string.group_list_my, false);
                break;
            case 111:
                bindTitleRow(holder, R.string.group_list_re, true);
                break;
        }
    }

    private void bindGroupRow(RecyclerView.ViewHolder holder, GroupVo[] items) {
        PairRowHolder itemHolder = (PairRowHolder) holder;
        // A null row or slot makes bindGroupItem hide that cell.
        bindGroupItem(items == null ? null : items[0], itemHolder.leftItem);
        bindGroupItem(items == null ? null : items[1], itemHolder.rightItem);

        // Click handlers and the bottom padding are set only when a listener is registered; the
        // handlers read the items array captured at bind time.
        if(listener != null) {
            itemHolder.leftItem.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onGroupClick(items[0]);
                }
            });
            itemHolder.rightItem.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onGroupClick(items[1]);
                }
            });

            // 11dp of bottom padding on rows that isLastRecommendedRow accepts and 0 on all
            // others, so a recycled row drops padding from an earlier bind.
            int paddingBottom = isLastRecommendedRow(items) ? DensityUtils.dp2px(holder.itemView.getContext(), 11) :0;
            ViewCompat.setPaddingRelative(holder.itemView, 0,0,0,paddingBottom);
        }
    }

    private void bindItemWithActionRow(RecyclerView.ViewHolder holder, GroupVo[] items) {
        ItemWithActionHolder itemHolder = (ItemWithActionHolder) holder;
        // A type 101 row always has its group in the first slot, because only the last own row
        // with an odd group count gets this type.
        bindGroupItem(items[0], itemHolder.item);

        if(listener != null) {
            itemHolder.item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onGroupClick(items[0]);
                }
            });
            // The action cell reports onMoreClick, the same call an action-only row makes.
            itemHolder.actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onMoreClick();
                }
            });
        }
    }

    private void bindActionRow(RecyclerView.ViewHolder holder) {
        ActionRowHolder actionHolder = (ActionRowHolder) holder;
        if(listener != null) {
            actionHolder.actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onMoreClick();
                }
            });
        }
    }

    private void bindTitleRow(RecyclerView.ViewHolder holder, int titleRes, boolean needDiv) {
        TitleRowHolder titleHolder = (TitleRowHolder) holder;
        titleHolder.titleText.setText(titleRes);
        titleHolder.divider.setVisibility(needDiv ? View.VISIBLE : View.GONE);
    }

    private void bindGroupItem(GroupVo group, GroupItemHolder item) {
        // INVISIBLE rather than GONE keeps the empty cell's width, so a lone group stays in the
        // left column.
        if(group == null) { item.itemView.setVisibility(View.INVISIBLE); return;}
        item.itemView.setVisibility(View.VISIBLE);

        ImageLoader.displayImage(item.image, ImageLoader.getSizedUrl(group.getGroupImage(), ImageLoader.DEFAULT_SIZE, ImageLoader.DEFAULT_SIZE));
        item.memberHeads.setMembers(group.getGroupMemberList());
        item.titleText.setText(group.getGroupName());
        // getQuantityString picks the plural form by member count and also formats the count into
        // it.
        item.memberCountText.setText(item.itemView.getContext().getResources().getQuantityString(
                R.plurals.group_list_member_num, group.getMemberCount(), group.getMemberCount()));
        item.officialIcon.setVisibility(group.getGroupType()==1 ? View.VISIBLE : View.GONE);
    }



    /**
     * Not a ViewHolder itself, but one cell of a row layout: PairRowHolder holds two of these and
     * ItemWithActionHolder holds one.
     */
    class GroupItemHolder {
        View itemView;
        UWImageView image;
        ImageView officialIcon;
        FiveHeadView memberHeads;
        TextView titleText;
        TextView memberCountText;

        GroupItemHolder(View v) {
            this.itemView = v;
            image = (UWImageView) v.findViewById(R.id.group_list_one_img);
            officialIcon = (ImageView) v.findViewById(R.id.group_list_one_offical);
            memberHeads = (FiveHeadView) v.findViewById(R.id.group_list_one_five);
            titleText = (TextView) v.findViewById(R.id.group_list_one_title);
            memberCountText = (TextView) v.findViewById(R.id.group_list_one_member_num);
        }
    }

    static class TitleRowHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        View divider;

        TitleRowHolder(View v) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.group_list_title);
            divider = v.findViewById(R.id.group_list_title_divider);
        }
    }

    class ActionRowHolder extends RecyclerView.ViewHolder {
        View actionView;
        public ActionRowHolder(View v) {
            super(v);
            actionView = v.findViewById(R.id.group_list_row_r);
        }
    }

    class ItemWithActionHolder extends RecyclerView.ViewHolder {
        GroupItemHolder item;
        View actionView;

        public ItemWithActionHolder(View v) {
            super(v);
            item = new GroupItemHolder(v.findViewById(R.id.group_list_row_l));
            actionView = v.findViewById(R.id.group_list_row_r);
        }
    }

    class PairRowHolder extends RecyclerView.ViewHolder {
        GroupItemHolder leftItem;
        GroupItemHolder rightItem;

        public PairRowHolder(View v) {
            super(v);
            leftItem = new GroupItemHolder(v.findViewById(R.id.group_list_row_l));
            rightItem = new GroupItemHolder(v.findViewById(R.id.group_list_row_r));
        }

    }

    /**
     * Registered through setOnGroupClickListener; onGroupClick receives the tapped cell's group,
     * and onMoreClick fires from the action cell.
     */
    public interface OnGroupClickListener {

        void onGroupClick(GroupVo group);

        void onMoreClick();
    }
}
