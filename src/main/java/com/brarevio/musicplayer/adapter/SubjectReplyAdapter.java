/*
 * Shows a subject's replies under one header row, which is counted from construction and holds a
 * tab strip titled with the comment count. The header's tabs are built on its first bind, and
 * after that only the count text is refreshed. Reply rows reuse FeedReplyHolder and send reply and
 * like taps to the presenter. A footer is added with the first non-empty list.
 */
package com.brarevio.musicplayer.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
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
import com.brarevio.musicplayer.R;
import com.brarevio.musicplayer.binding.ReplyHeaderBinding;
import com.brarevio.musicplayer.model.SubjectReplyVo;
import com.brarevio.musicplayer.presenter.SubjectReplyPresenter;

import java.util.List;

public class SubjectReplyAdapter extends LoadListFragment.LoadListAdapter<SubjectReplyVo> {
    private final SubjectReplyPresenter handler;
    /**
     * String resources for the header tabs, one tab per entry, with each tab's tag set to its
     * index here.
     */
    private static final int[] tabTitles = new int[]{
            R.string.mucic_reply_all
    };

    public SubjectReplyAdapter(SubjectReplyPresenter handler) {
        this.handler = handler;
        // Reserves the header slot before any items arrive.
        incrementHeaderCount();
    }

    @Override
    public void setItems(List<SubjectReplyVo> items) {
        // The footer is added only for the first non-empty list. footerCount stops a second footer
        // on reload. Null or empty lists add none, and this method never removes it.
        if (items != null && items.size() > 0 && footerCount == 0) {
            incrementFooterCount();
        }
        super.setItems(items);
    }

    @Override
    protected RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        final ReplyHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_subject_reply_header, parent, false);
        return new DataBindingHolder(binding);
    }

    @Override
    protected void onBindEmptyViewHolder(final Context context, RecyclerView.ViewHolder holder) {
        final ReplyHeaderBinding binding = (ReplyHeaderBinding)((DataBindingHolder) holder).binding;

        // A zero tab count means this holder has not been set up yet, so the tabs are added once
        // per holder and not again on each rebind.
        if (binding.tabLayout.getTabCount() == 0) {
            binding.setSubject(handler.getSubject());
            binding.setPresenter(handler);
            // 0: scrollable tab mode
            binding.tabLayout.setTabMode(0);
            for (int i = 0; i < tabTitles.length; i++) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(context.getString(tabTitles[i])).setTag(Integer.valueOf(i)));
                // getTabAt(i) finds the tab that was just appended at index i.
                binding.tabLayout.getTabAt(i).setCustomView(LayoutInflater.from(context).inflate(R.layout.feed_tab_item, null));
            }

            binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffd53d"));
            binding.tabLayout.setTabTextColors(context.getResources().getColor(R.color.base_text_color_gray),
                    context.getResources().getColor(R.color.uw_text_color_blank));
        }

        // Runs on every bind, so tab 0 reads as its title, a space and the current comment count,
        // for example the title plus " 12". getSubject() must not be null here.
        binding.tabLayout.getTabAt(0).setText(context.getString(tabTitles[0]) + " " + handler.getSubject().getCommentCnt());
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new FeedReplyHolder(parent);
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        FeedReplyHolder replyHolder = (FeedReplyHolder) holder;
        // The listeners are replaced on each bind because holders are recycled across positions.
        // The callback's own position parameter shadows this method's position.
        replyHolder.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                handler.replyAt(position);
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
                handler.toggleLike(likeView, reply);
            }
        });
        replyHolder.bind(getItem(position));
    }
}
