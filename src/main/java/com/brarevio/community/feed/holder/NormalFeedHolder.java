/*
 * Feed row for plain posts. Binding runs the base FeedHolder binding first, then the content text,
 * then the group. bindContent is overridden so that after the base text binding, addTypeTag is
 * called on the same view.
 */
package com.brarevio.community.feed.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.InfoTextView;

public class NormalFeedHolder extends FeedHolder {

    private InfoTextView contentView;

    public NormalFeedHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_feed_normal, parent, false));
        contentView = itemView.findViewById(R.id.tv_feed_content);
    }

    @Override
    public void bindInfo(FeedVo feed) {
        super.bindInfo(feed);
        bindContent(contentView, feed);
        bindGroup(feed);
    }

    @Override
    protected void bindContent(InfoTextView contentView, InfoVo feed) {
        super.bindContent(contentView, feed);
        addTypeTag(contentView, feed);
    }
}
