/*
 * Shows a list of subject replies with no header and a footer row that starts a new reply when
 * tapped. The footer is created through the load-more slot and is added with the first non-empty
 * list. Each reply row routes taps, likes and reply clicks to the presenter.
 */
package com.brarevio.musicplayer.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseViewHolder;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;

import com.brarevio.community.feed.viewholder.FeedReplyHolder;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.infoflow.viewholder.ReplyListener;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.musicplayer.R;
import com.brarevio.musicplayer.model.SubjectReplyVo;
import com.brarevio.musicplayer.presenter.ReplyListPresenter;

import java.util.List;

public class SubjectReplyListAdapter extends LoadListFragment.LoadListAdapter<SubjectReplyVo> {

    /**
     * Receives every tap from the rows and the footer.
     */
    private final ReplyListPresenter listener;

    public SubjectReplyListAdapter(ReplyListPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(List<SubjectReplyVo> items) {
        // Adds the footer only for the first non-empty list. footerCount keeps it from being added
        // twice, and null or empty lists add none.
        if (items != null && items.size() > 0 && footerCount == 0)
            incrementFooterCount();
        super.setItems(items);
    }

    @Override
    public RecyclerView.ViewHolder createLoadMoreViewHolder(ViewGroup parent) {
        // The load-more holder is built from the reply footer layout, so the footer slot shows
        // that layout.
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_subject_reply_footer, parent, false);
        return new ReplyFooterHolder(root);
    }

    @Override
    public void bindFooter(Context context, RecyclerView.ViewHolder holder) {
        ReplyFooterHolder footer = (ReplyFooterHolder)holder;
        // Set on each bind, replacing the previous listener on the recycled view.
        footer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.startReply();
            }
        });
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new FeedReplyHolder(parent);
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        FeedReplyHolder replyHolder = (FeedReplyHolder) holder;
        // Each bind replaces all three listeners so that a recycled holder reports to this
        // adapter's presenter. The callback's own position parameter shadows this method's
        // position.
        replyHolder.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                listener.onReplyRequest(position);
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        replyHolder.setListener(new FeedReplyHolder.ReplyLikeListener() {
            @Override
            public void onReplyLike(View likeView, FeedReplyVo reply) {
                listener.toggleLike(likeView, reply);
            }
        });
        replyHolder.setReplyListener(new ReplyListener<InfoReplyVo>() {
            @Override
            public void onReplyClick(InfoReplyVo reply) {
                // Casts back to SubjectReplyVo, so every reply the holder reports must be one, or
                // this throws ClassCastException.
                listener.startReplyTo((SubjectReplyVo)reply);
            }
        });
        replyHolder.bind(getItem(position));
    }

    /**
     * Plain holder for the footer view that adds no state of its own.
     */
    class ReplyFooterHolder extends BaseHolder {

        public ReplyFooterHolder(View itemView) {
            super(itemView);
        }
    }
}
