/*
 * Horizontal chooser of feed labels with at most one selected entry. Each row's TextView displays
 * the label name and is marked selected when its position equals selectedIndex. A tap updates the
 * selection, redraws all rows, and then calls the inherited item listener.
 */
package com.brarevio.community.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedLabelVo;
import com.brarevio.community.other.ListFlowAdapter;

/**
 * 话题描述
 */
public class FeedLabelAdapter extends ListFlowAdapter<FeedLabelVo> {

    /**
     * -1 means no label is selected, because no row position equals it.
     */
    private int selectedIndex = -1;

    /**
     * Redraws every row, so the previously selected label is cleared along with the new one being
     * set.
     */
    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public ItemClickViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_post_type_flow, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemClickViewHolder holder, final int position) {
        final FeedLabelVo model = getItem(position);
        final LabelViewHolder vh = (LabelViewHolder) holder;
        TextView tv = (TextView) vh.itemView;
        tv.setText(model.getName());
        // Relies on the layout's root being a TextView. The selected state drives how the row
        // looks.
        tv.setSelected(position == selectedIndex);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so getSelectedIndex already
                // returns the tapped position inside the callback.
                setSelectedIndex(position);
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });
    }

    class LabelViewHolder extends ItemClickViewHolder {

        LabelViewHolder(View itemView) {
            super(itemView);
        }
    }
}
