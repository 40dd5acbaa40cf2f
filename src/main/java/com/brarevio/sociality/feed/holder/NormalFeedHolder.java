/*
 * Plain text feed row: it inflates view_feed_normal_item, takes every shared binding from
 * FeedHolder, then puts the post text into tv_feed_content through the inherited bindContent.
 */
package com.brarevio.sociality.feed.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarevio.infoflow.widget.InfoTextView;
import com.brarevio.sociality.R;
import com.brarevio.community.feed.model.FeedVo;

public class NormalFeedHolder extends FeedHolder {

    private InfoTextView contentView;

    public NormalFeedHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_normal_item, parent, false));
        contentView = (InfoTextView) itemView.findViewById(R.id.tv_feed_content);
    }

    @Override
    public void bindInfo(FeedVo feed) {
        super.bindInfo(feed);
        bindContent(contentView, feed);
    }
}
