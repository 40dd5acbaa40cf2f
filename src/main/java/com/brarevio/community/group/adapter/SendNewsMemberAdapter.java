/*
 * Lists users by real name and marks the row at the chosen position with a check icon, reusing the
 * layout of the group picker. Creating holders bypasses the base adapter, so every view type gets
 * a plain SendNewsHolder. The chosen position is read only while binding, so the caller must
 * refresh after changing it.
 */
package com.brarevio.community.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.community.R;

public class SendNewsMemberAdapter extends BaseListFragment.BaseListAdapter<UserVo> {

    /**
     * Defaults to 0, so the first row is marked until another position is set.
     */
    private int selectedPosition=0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder made by createHolder instead of the base adapter's
        // creation path.
        return createHolder(parent,viewType);
    }

    public void setSelectedPosition(int pos){
        this.selectedPosition=pos;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.group_send_news_item,parent,false);
        return new SendNewsHolder(itemView);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        SendNewsHolder mHolder= (SendNewsHolder) holder;
        mHolder.nameText.setText(getItemAt(position).getRealname());
        // Selection is by adapter position, not by user, so it stays on the same row if the list
        // is reordered.
        mHolder.selectedIcon.setVisibility(position==selectedPosition?View.VISIBLE:View.GONE);
    }

    public SendNewsHolder createHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.group_send_news_item,parent,false);
        return new SendNewsHolder(itemView);
    }

    public class SendNewsHolder extends ItemClickViewHolder{

        ImageView selectedIcon;
        TextView nameText;

        public SendNewsHolder(View itemView) {
            super(itemView);
            selectedIcon=itemView.findViewById(R.id.iv_selected);
            // The group-name view of the shared layout shows the user's real name here.
            nameText=itemView.findViewById(R.id.group_name);
        }
    }
}
