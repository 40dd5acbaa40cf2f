/*
 * Feed list adapter built on InfoItemAdapter. It mixes FeedVo rows with two optional inserted
 * cards: a concerned-model card at headerPosition and a concerned-users card at list position 3.
 * getItemViewType maps each row to a negative type code, createItemHolder builds the matching
 * holder, and bindItemHolder either fills an inserted card or converts the position with
 * toDataPosition before delegating. refreshItem applies the same shift when notifying single rows.
 * headerPosition is static, so setHeaderVisible on one instance affects every instance.
 */
package com.brarevio.community.feed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedMyConcernedModel;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.viewholder.FeedAdViewHolder;
import com.brarevio.community.feed.viewholder.FeedDemandViewHolder;
import com.brarevio.community.feed.viewholder.FeedItemHolder;
import com.brarevio.community.feed.viewholder.FeedNormalHolder;
import com.brarevio.community.feed.viewholder.FeedReportHolder;
import com.brarevio.community.feed.viewholder.FeedReportHolder2;
import com.brarevio.community.feed.viewholder.FeedShareHolder;
import com.brarevio.infoflow.adapter.InfoItemAdapter;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.viewholder.InfoViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Type codes used by this adapter: -9001 normal post, -9002 shared post, -9003 any non-post info,
 * -9004 concerned-model card, -9005 infoType 19, -9006 concerned-users card. -9999 means unknown
 * and gets a placeholder.
 */
public class FeedFlowAdapter extends InfoItemAdapter<FeedVo> {

    // 关注卡片所在位置，1000000 表示不显示
    public static int headerPosition;
    private FeedItemHolder.FeedLikeListener actionListener;
    private boolean showTitle = true;
    private boolean showTime = true;
    /**
     * A null list means no users card is inserted. An empty but non-null list still inserts the
     * card.
     */
    private ArrayList<UserVo> concernedUsers;
    /**
     * A non-null value means a report card takes the slot at headerPosition and shifts the data
     * rows after it down by one.
     */
    private FeedMyConcernedModel concernedModel;

    public void setListener(FeedItemHolder.FeedLikeListener actionTypeVo) {
        this.actionListener = actionTypeVo;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /** The display mode a screen asks for; 0 is the plain list, the only display this adapter has. */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setConcernedUsers(ArrayList<UserVo> lists) {
        this.concernedUsers = lists;
    }

    public boolean hasConcernedModel() {
        return concernedModel != null;
    }

    public boolean hasConcernedUsers() {
        return concernedUsers != null;
    }

    /**
     * 更新当前
     */
    @Override
    public void updateItem(FeedVo item) {
        // Rows are matched with indexOf, so lookup relies on FeedVo equality. Items not in the
        // list are ignored.
        if (!isEmpty() && item != null) {
            int index = getItems().indexOf(item);
            if (index < 0) return;
            // A pinned item that was not pinned before moves to the front. The old first item's
            // top flag is cleared, the list is rebuilt with the item first, and everything is
            // redrawn. In every other case the item is replaced where it is.
            if (item.getTop() == 1) {//置顶操作
                // The check reads the item currently stored at that index, not the incoming one,
                // to tell whether it was already pinned.
                if (getItems().get(index).getTop() != 1) {
                    FeedVo firstVo = getItem(0);
                    firstVo.setTop(0);//先去掉原来的一头
                    List<FeedVo> temp = new ArrayList<>();
                    List<FeedVo> items = getItems();
                    items.remove(index);
                    temp.add(item);
                    temp.addAll(items);
                    this.setItems(temp);
                    this.notifyDataSetChanged();
                    return;
                }
            }
            // The data index is turned into an adapter position by adding headerCount, and
            // refreshItem then adds the card shift. Example: headerCount 1, card at 0, index 2
            // gives 3, then 4.
            getItems().set(index, item);
            refreshItem(index + headerCount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter's own nonzero types, such as its headers, take priority over the feed
        // codes.
        int viewType = super.getItemViewType(position);
        if (viewType != 0) {
            return viewType;
        }

        // From here on the position is counted from the first row after the base headers.
        position -= headerCount;
        // Inserted cards are checked before data items, so no data row is read for those slots.
        if (position == headerPosition && hasConcernedModel()) {
            return -9004;
        }
        if (position == 3 && hasConcernedUsers()) {
            return -9006;
        }

        // Non-post info is classified first. infoType 19 gets its own holder, and every other
        // value except 1 shares the -9003 holder.
        int infoType = getItem(toDataPosition(position)).getInfoType();
        if (infoType == 19) {
            return -9005;
        }
        if (infoType != 1) {
            return -9003;
        }
        // Only infoType 1 reaches this point, where postType 1 and 2 pick the normal and share
        // holders.
        int postType = getItem(toDataPosition(position)).getPostType();
        if (postType == 1) {
            return -9001;
        }
        if (postType == 2) {
            return -9002;
        }
        return -9999;
    }

    public int toDataPosition(int position) {
        // Rows at or after the card slot are shifted back by one when the card exists. Example:
        // card at 0, list position 2 reads data index 1. Without a card, positions map unchanged.
        return hasConcernedModel() && position >= headerPosition ? position - 1 : position;
    }

    @Override
    protected ItemClickViewHolder createItemHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Each feed holder gets its listener and display flags when it is created. Changing
        // showTime or showTitle later only affects holders created afterwards.
        switch (viewType) {
            case -9001:
                FeedNormalHolder feedNormalHolder = new FeedNormalHolder(parent);
                feedNormalHolder.setListener(actionListener);
                feedNormalHolder.setShowTime(showTime);
                return feedNormalHolder;
            case -9002:
                FeedShareHolder feedShareHolder = new FeedShareHolder(parent);
                feedShareHolder.setListener(actionListener);
                feedShareHolder.setShowTime(showTime);
                return feedShareHolder;
            case -9003:
                FeedDemandViewHolder dealHolder = new FeedDemandViewHolder(parent);
                dealHolder.setListener(actionListener);
                // A single space is passed as the separator for non-post items.
                dealHolder.setSeparator(" ");
                dealHolder.setTitleShown(showTitle);
                dealHolder.setShowTime(showTime);
                return dealHolder;
            case -9004:
                return new FeedReportHolder2(parent);
            case -9005:
                return new FeedAdViewHolder(parent);
            case -9006:
                return new FeedReportHolder(parent);
            default:
                // Unknown types get an empty holder that shows a fixed unknown-item text instead
                // of failing.
                return new PlaceholderViewHolder(new UnknownView(context));
        }
    }

    @Override
    protected void bindItemHolder(Context context, ItemClickViewHolder holder, int position) {
        // These checks mirror getItemViewType, so the casts match the holders created for those
        // slots.
        if (position == headerPosition && hasConcernedModel()) {
            ((FeedReportHolder2) holder).bindData(concernedModel);
        } else if (position == 3 && hasConcernedUsers()) {
            ((FeedReportHolder) holder).setUsers(concernedUsers);
        } else {
            super.bindItemHolder(context, holder, toDataPosition(position));
        }
    }

    /**
     * Holder for unknown types. bind does nothing, because the view's text is already set when the
     * view is built.
     */
    public class PlaceholderViewHolder extends InfoViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(InfoVo info) {

        }
    }

    /**
     * Text view that shows the feed_list_unknown string as soon as it is constructed.
     */
    public class UnknownView extends TextView {
        public UnknownView(Context context) {
            super(context);
            setText(R.string.feed_list_unknown);
        }
    }

    /**
     * 刷新某个元素
     */
    public void refreshItem(int position) {
        // Takes an adapter position. When the card exists and the row is at or after the card
        // slot, the position moves down one.
        if (position - headerCount >= headerPosition && hasConcernedModel()) {
            position++;
        }
        notifyItemChanged(position);
    }

    public void setHeaderVisible(boolean visible) {
        // Showing puts the card first. Hiding uses 1000000, a value no list position reaches.
        headerPosition = visible ? 0 : 1000000;
    }
}
