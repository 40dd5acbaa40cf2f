/*
 * Backs the feed list: a header row with the user's avatar, type and filter selectors and a create
 * button, followed by feed cards whose holder is chosen per item from info type and post type.
 * When a user list is set, an extra report row is inserted at data index 3. View types, binding
 * and refreshes therefore shift all later indices by one through adjustPosition and refreshItem.
 * removeItem replaces an item in place, or moves it to the front when it has just become pinned.
 * Header texts and clicks go through a FeedListListener, and likes go through the PostLikeListener
 * given to each demand, share and normal card.
 */
package com.brarevio.feed2.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.feed2.R;
import com.brarevio.feed2.holder.DemandFeedHolder;
import com.brarevio.feed2.holder.FeedHolder;
import com.brarevio.feed2.holder.FeedReportHolder;
import com.brarevio.feed2.holder.NormalFeedHolder;
import com.brarevio.feed2.holder.ShareFeedHolder;
import com.brarevio.infoflow.adapter.InfoFlowAdapter;
import com.brarevio.infoflow.holder.InfoHolder;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.community.feed.model.FeedVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表adapter
 *
 */
public class FeedListAdapter extends InfoFlowAdapter<FeedVo> {

    private FeedListListener listener;
    private FeedHolder.PostLikeListener holderListener;

    /**
     * Passed to each demand card as its show-type flag at creation, so a change affects only cards
     * built afterwards.
     */
    private boolean showActions = true;
    /**
     * A non-empty list turns on the report row at data index 3; setting it does not refresh the
     * list.
     */
    private ArrayList<UserVo> users;

    /**
     * InfoFlowAdapter hands a changed item to removeItem, which this subclass overrides.
     */
    public FeedListAdapter() {
    }

    public void setListener(FeedListListener listener) {
        this.listener = listener;
    }

    public void setHolderListener(FeedHolder.PostLikeListener holderListener) {
        this.holderListener = holderListener;
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public void setUsers(ArrayList<UserVo> users) {
        this.users = users;
    }

    public boolean hasUsers() {
        // Null and empty are treated the same, so an empty list shows no report row.
        return users != null && !users.isEmpty();
    }

    @Override
    public void removeItem(FeedVo data) {
        // Does nothing on an empty adapter or a null item. The lookup uses indexOf, so matching
        // follows FeedVo's equals, and an item that is not found is ignored.
        if (isEmpty() || data == null) {
            return;
        }
        int index = getItems().indexOf(data);
        if (index >= 0) {
            // Pinning case: the incoming copy is pinned but the stored one is not. The item at
            // index 0 is unpinned, the stored copy is removed, and the new copy goes first,
            // followed by the rest in their old order. The whole list then refreshes, because
            // every index up to the old one moves.
            if (data.getTop() == 1 && getItems().get(index).getTop() != 1) {
                // the newly pinned item moves to the top, the old top item is unpinned
                getItem(0).setTop(0);
                List<FeedVo> newItems = new ArrayList<>();
                List<FeedVo> datas = getItems();
                datas.remove(index);
                newItems.add(data);
                newItems.addAll(datas);
                setItems(newItems);
                notifyDataSetChanged();
            } else {
                // Otherwise the new copy replaces the old one at the same index and only that row
                // refreshes. headerCount turns the data index into an adapter position, and
                // refreshItem then adds the report-row shift.
                getItems().set(index, data);
                refreshItem(headerCount + index);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // Only rows the base class types as 0 are refined here; other types pass through
        // unchanged, and the position is made header-relative first.
        if (viewType == 0) {
            position -= headerCount;
            // Data index 3 is the report row while users exist. Past it, adjustPosition maps back
            // to the feed item; for example, with users set, data index 5 reads item 4.
            if (position == 3 && hasUsers()) {
                viewType = -9004;
            } else if (getItem(adjustPosition(position)).getInfoType() != 1) {
                viewType = -9003;
            } else {
                int postType = getItem(adjustPosition(position)).getPostType();
                if (postType == 1) {
                    viewType = -9001;
                } else if (postType == 2) {
                    viewType = -9002;
                } else {
                    viewType = -9999;
                }
            }
        }
        return viewType;
    }

    /**
     * 用户列表占据第4项时, 其后的数据位置减一
     */
    public int adjustPosition(int position) {
        // Example with users set: indices 0 to 2 stay the same, while 4 becomes 3 and 5 becomes 4.
        // Without users, every index passes through unchanged.
        return hasUsers() && position >= 3 ? position - 1 : position;
    }

    @Override
    public BaseHolder createSpecialHolder(ViewGroup parent, int viewType) {
        // The view type is ignored; every special row is the same header layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_feed_list_header, parent, false);
        return new FeedHeaderHolder(view);
    }


    @Override
    public void bindSpecialHolder(Context context, RecyclerView.ViewHolder holder, int position) {
        FeedHeaderHolder feedHolder = (FeedHeaderHolder) holder;
        // The avatar is requested as a 38 dp square and displayed with 19 dp, half that size, as
        // the last argument. The default user image is passed for both image slots.
        String image = ImageLoader.resizeUrl(UserVo.get(context).getHeadImageUrl(),
                DensityUtils.dp2px(context, 38), DensityUtils.dp2px(context, 38));
        ImageLoader.display(context, feedHolder.avatar, image,
                R.drawable.user_info_default,
                R.drawable.user_info_default,
                DensityUtils.dp2px(context, 19));

        // Both texts are read from the listener on every bind and fall back to empty when no
        // listener is set.
        feedHolder.typeText.setText(listener == null ? "" : listener.getFilterText());
        feedHolder.filterText.setText(listener == null ? "" : listener.getTypeText());

        // Each click is first reported to the GrowingIO agent, then forwarded to the listener if
        // there is one. New click handlers are set on each bind, replacing the previous ones.
        feedHolder.filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onFilterClicked(v);
                }
            }
        });
        feedHolder.typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onTypeClicked(v);
                }
            }
        });

        feedHolder.createLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null) {
                    listener.onCreateClicked();
                }
            }
        });

        // Called last, once texts and click handlers are in place, so the listener receives a
        // fully bound header view.
        if (listener != null) {
            listener.onHeaderBound(feedHolder.itemView);
        }
    }


    @Override
    protected BaseHolder createItemHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        Context context = parent.getContext();
        // Cases match the types from getItemViewType. Only the demand, share and normal cards get
        // the like listener; the report holder and the unknown fallback do not.
        switch (viewType) {
            case -9004:
                holder = new FeedReportHolder(parent);
                break;
            case -9003:
                DemandFeedHolder demandHolder = new DemandFeedHolder(parent);
                demandHolder.setLikeListener(holderListener);
                // Uses a space as the separator in the list, unlike the line break on the detail
                // page.
                demandHolder.setSeparator(" ");
                demandHolder.setShowType(showActions);
                holder = demandHolder;
                break;
            case -9002:
                ShareFeedHolder shareHolder = new ShareFeedHolder(parent);
                shareHolder.setLikeListener(holderListener);
                holder = shareHolder;
                break;
            case -9001:
                NormalFeedHolder normalHolder = new NormalFeedHolder(parent);
                normalHolder.setLikeListener(holderListener);
                holder = normalHolder;
                break;
            default:
                // Unknown post types show a fixed text view whose holder's bindInfo does nothing,
                // so nothing from the item appears.
                holder = new UnknownHolder(new UnknownView(context));
                break;
        }
        return holder;
    }

    @Override
    protected void bindItemHolder(Context context, ItemClickViewHolder holder, int position) {
        // Uses the same index-3 test as getItemViewType. The report row receives the user list;
        // any other row is bound by the base class with its index shifted past the report row.
        if (position == 3 && hasUsers()) {
            FeedReportHolder reportHolder = (FeedReportHolder) holder;
            reportHolder.setReportUsers(users);
        } else {
            super.bindItemHolder(context, holder, adjustPosition(position));
        }
    }

    /**
     * 刷新item
     */

    public void refreshItem(int position) {
        // Converts an item's adapter position into the row actually shown. Example with
        // headerCount 1 and users set: item index 3 arrives as position 4, and 4 - 1 is not below
        // 3, so row 5 is notified to step over the report row.
        notifyItemChanged(position - headerCount < 3 || !hasUsers() ? position : position + 1);
    }

    public interface FeedListListener {
        void onHeaderBound(View v);

        void onFilterClicked(View v);

        void onCreateClicked();

        void onTypeClicked(View v);

        String getTypeText();

        String getFilterText();
    }


    /**
     * Views of the header row; the click targets are the surrounding layouts, not the text views
     * themselves.
     */
    public class FeedHeaderHolder extends BaseHolder {

        UWImageView avatar;
        TextView filterText;
        TextView typeText;

        View filterLayout;
        View createLayout;
        View typeLayout;

        public FeedHeaderHolder(View v) {
            super(v);
            avatar = (UWImageView) v.findViewById(R.id.iv_feed_list_header_user);
            typeText = (TextView) v.findViewById(R.id.tv_feed_list_type);
            filterText = (TextView) v.findViewById(R.id.tv_feed_list_filter);
            createLayout = v.findViewById(R.id.rl_feed_list_create);
            typeLayout = v.findViewById(R.id.ll_feed_list_type);
            filterLayout = v.findViewById(R.id.ll_feed_list_filter);
        }
    }

    public class UnknownView extends TextView {

        public UnknownView(Context context) {
            super(context);
            setText(R.string.feed_list_unknown);
        }
    }

    public class UnknownHolder extends InfoHolder {

        public UnknownHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindInfo(InfoVo info) {
        }
    }
}
