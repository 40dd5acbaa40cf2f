/*
 * View holder for a plain feed item: the constructor inflates item_feed_normal and finds the
 * content text view, and bind runs the inherited binding, then fills the content, then binds the
 * group.
 */
package com.brarevio.community.feed.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.InfoTextView;

public class FeedNormalHolder extends FeedItemHolder {

    private InfoTextView contentView;

    public FeedNormalHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_normal, parent, false));
        contentView = (InfoTextView) itemView.findViewById(R.id.tv_feed_content);
    }

    @Override
    public void bind(FeedVo vo) {
        super.bind(vo);
        bindContent(contentView, vo);
        bindGroup(vo);
    }

    @Override
    protected void bindContent(InfoTextView contentView, InfoVo item){
        // The inherited content binding runs first, and the info type tag is added to the same
        // view afterwards.
        super.bindContent(contentView, item);
        addInfoTypeTag(contentView, item);
    }
}
