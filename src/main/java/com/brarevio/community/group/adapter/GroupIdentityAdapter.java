/*
 * Shows a list of names with one row marked by an icon; the marked row is chosen by index through
 * setSelectedPosition. Every view type gets the same holder from the onCreateViewHolder override.
 */
package com.brarevio.community.group.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.community.R;

public class GroupIdentityAdapter extends LoadListFragment.BaseListAdapter<UserVo> {
    /**
     * Defaults to 0, so the first row is marked until another index is set.
     */
    private int selectedPosition = 0;

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_send_news_item, parent, false);
        return new IdentityViewHolder(view);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        IdentityViewHolder holder1 = (IdentityViewHolder) holder;
        holder1.nameView.setText(getItem(position).getRealname());
        // Compares the data index with selectedPosition, so at most one row shows the icon.
        holder1.selectedIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not redraw; the caller must notify the adapter for the icon to move.
        this.selectedPosition = selectedPosition;
    }

    public class IdentityViewHolder extends BaseHolder {

        ImageView selectedIcon;
        TextView nameView;

        public IdentityViewHolder(View itemView) {
            super(itemView);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected);
            nameView = (TextView) itemView.findViewById(R.id.group_name);
        }
    }

    public IdentityViewHolder createIdentityHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_send_news_item, parent, false);
        return new IdentityViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns an IdentityViewHolder for every viewType, built the same way as in
        // createItemViewHolder.
        return createIdentityHolder(parent, viewType);
    }
}
