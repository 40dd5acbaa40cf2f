/*
 * Shows each UserTag in tags as a text cell, marked selected when the same tag is also in
 * selectedTags. Both lists are public fields with no constructor, so the caller must assign them
 * before the adapter is counted or bound. Clicks go to the base adapter's itemListener with the
 * bound position.
 */
package cn.lanlarex.www.ui.personal.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;

public class PerfectStep3Adapter extends BaseRecyclerAdapter {
    public ArrayList<UserTag> selectedTags;
    public ArrayList<UserTag> tags;

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attach set to false so the item's layout params are resolved
        // against the list without adding the view twice.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.perfect_step3_item, parent, false);
        return new TagHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagHolder tagHolder = (TagHolder) holder;
        // Membership uses indexOf, which relies on UserTag equality and scans selectedTags once
        // per bound row.
        if (selectedTags.indexOf(tags.get(position)) >= 0) {
            tagHolder.titleView.setSelected(true);
        } else {
            tagHolder.titleView.setSelected(false);
        }
        tagHolder.titleView.setText(tags.get(position).getTagName());
        // Set again on each bind because a recycled holder may now represent a different tag.
        tagHolder.setPosition(position);
        tagHolder.setListener(this.itemListener);
    }

    class TagHolder extends BaseHolder {

        private TextView titleView;

        public TagHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
