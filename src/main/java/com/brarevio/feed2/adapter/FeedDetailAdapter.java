/*
 * Shows a single feed post as a two-row list: row 0 is a feed card chosen by the post's info type
 * and post type, and row 1 is a tab area whose reply and like fragments are handed to a
 * ContentBindListener. Both rows exist only after setFeed supplies a post, so holder creation and
 * binding never run with a null feed. The card receives the like and reply listeners and is put
 * into detail mode with its top icon, bottom bar and inline replies hidden. The content row leaves
 * all of its binding to the listener.
 */
package com.brarevio.feed2.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;

import com.brarevio.feed2.R;
import com.brarevio.feed2.fragment.FeedReplyFragment;
import com.brarevio.feed2.holder.DemandFeedHolder;
import com.brarevio.feed2.holder.FeedHolder;
import com.brarevio.feed2.holder.NormalFeedHolder;
import com.brarevio.feed2.holder.ShareFeedHolder;
import com.brarevio.infoflow.viewholder.ReplyListener;
import com.brarevio.sociality.feed.LikeListActivity;
import com.brarevio.community.feed.model.FeedVo;
import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

/**
 * 动态详情页Adapter
 *
 */
public class FeedDetailAdapter extends BaseRecyclerAdapter {

    private FeedHolder.PostLikeListener holderListener;
    private ReplyListener infoHolderListener;
    private ContentBindListener contentListener;

    private FeedVo feed;
    /**
     * Read only when the demand card is created, so changing it later does not affect a card
     * already built; the setter does not trigger a refresh.
     */
    private boolean commentsEnabled = true;

    public void setFeed(FeedVo feed) {
        this.feed = feed;
        // A full refresh is needed because the row count jumps between 0 and 2, and the card type
        // can change with the new post.
        notifyDataSetChanged();
    }

    public void setHolderListener(FeedHolder.PostLikeListener holderListener) {
        this.holderListener = holderListener;
    }

    public void setInfoHolderListener(ReplyListener infoHolderListener) {
        this.infoHolderListener = infoHolderListener;
    }

    public void setContentListener(ContentBindListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setCommentsEnabled(boolean commentsEnabled) {
        this.commentsEnabled = commentsEnabled;
    }

    @Override
    public int getItemCount() {
        // Zero rows until a post is set; after that, always exactly the card row and the content
        // row.
        return feed == null ? 0 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, so type 0 is the card and type 1 the content row;
        // onCreateViewHolder relies on this.
        return position;
    }

    private FeedHolder createFeedHolder(ViewGroup parent) {
        FeedHolder holder;
        // Any info type other than 1 gets the demand card. For info type 1, post type 1 picks the
        // normal card and any other post type the share card; for example, info type 1 with post
        // type 2 gives a ShareFeedHolder.
        if (feed.getInfoType() != 1) {
            DemandFeedHolder demandHolder = new DemandFeedHolder(parent);
            // Uses a line break as the separator here, whereas the list adapter uses a space for
            // the same card.
            demandHolder.setSeparator("\n");
            demandHolder.setShowType(commentsEnabled);
            holder = demandHolder;
        } else {
            holder = feed.getPostType() == 1 ? new NormalFeedHolder(parent) : new ShareFeedHolder(parent);
        }
        return holder;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        if (viewType == 0) {
            holder = createFeedHolder(parent);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_feed_detail_content, parent, false);
            holder = new FeedDetailContentHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            FeedHolder feedHolder = (FeedHolder) holder;
            feedHolder.setShowTopIcon(false);
            // Inline replies and the bottom bar are hidden because the content row below already
            // shows replies and likes in tabs.
            feedHolder.setShowBottom(false);
            feedHolder.setShowReplies(false);
            feedHolder.setDetailMode(true);
            feedHolder.setLikeListener(holderListener);
            feedHolder.setReplyListener(infoHolderListener);
            feedHolder.bindInfo(feed);
        } else {
            FeedDetailContentHolder contentHolder = (FeedDetailContentHolder) holder;
            // Without a listener the tabs and fragments stay unbound, because the adapter never
            // fills them itself.
            if (contentListener != null) {
                contentListener.bindContent(contentHolder.tabLayout,
                        contentHolder.replyFragment, contentHolder.likeFragment, feed);
            }
        }
    }

    public interface ContentBindListener {
        void bindContent(TabLayout tabLayout,
                         FeedReplyFragment replyFragment,
                         LikeListActivity.LikeListFragment likeFragment,
                         FeedVo feed);
    }


    /**
     * Holds the tab strip from the inflated row, plus the reply and like fragments. The fragments
     * are looked up in the hosting activity's fragment manager, not inside the row view.
     */
    public class FeedDetailContentHolder extends BaseHolder {

        TabLayout tabLayout;
        FeedReplyFragment replyFragment;
        LikeListActivity.LikeListFragment likeFragment;


        FeedDetailContentHolder(View v) {
            super(v);
            // The row's context must be a BaseActivity, or this cast throws. The fragments must
            // already be attached under these ids, otherwise findFragmentById returns null.
            BaseActivity activity = (BaseActivity) v.getContext();
            tabLayout = (TabLayout) v.findViewById(R.id.tab_feed_detail);
            replyFragment = (FeedReplyFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_reply_list);
            likeFragment = (LikeListActivity.LikeListFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_like_list);
        }
    }

}
