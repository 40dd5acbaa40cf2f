/*
 * Plain feed row: it inflates the normal layout and, after the shared feed binding, fills the
 * content text and the group name.
 */
package com.brarevio.feed2.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarevio.feed2.R;
import com.brarevio.infoflow.widget.InfoTextView;
import com.brarevio.community.feed.model.FeedVo;

public class NormalFeedHolder extends FeedHolder {

    private InfoTextView contentView;

    public NormalFeedHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed2_item_feed_normal,
                parent, false));

        contentView = (InfoTextView) itemView.findViewById(R.id.tv_feed_content);
    }

    @Override
    public void bindInfo(FeedVo data) {
        super.bindInfo(data);
        // Uses the inherited bindContent, unlike the demand row, which joins title and content.
        bindContent(contentView, data);
        bindGroup(data);
    }

}
