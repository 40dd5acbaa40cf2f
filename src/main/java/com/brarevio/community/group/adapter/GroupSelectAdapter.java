/*
 * Lists groups by name and marks the one whose id equals the chosen id with a check icon. The
 * choice is read only while binding, so after setSelectedId the caller must refresh the rows to
 * move the icon.
 */
package com.brarevio.community.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.community.R;
import com.brarevio.community.group.models.GroupVo;

public class GroupSelectAdapter extends BaseListFragment.BaseListAdapter<GroupVo> {

    /**
     * Starts at 0, so no icon is shown until an id is set, unless a group has id 0.
     */
    private int selectedId;

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.group_send_news_item,parent,false);
        return new GroupHolder(itemView);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        GroupHolder mHolder= (GroupHolder) holder;
        GroupVo groupVo=getItemAt(position);
        mHolder.nameText.setText(groupVo.getGroupName());
        // Checked on every bind, so a recycled row loses the icon when its new group is not the
        // chosen one.
        mHolder.selectedIcon.setVisibility(groupVo.getId()==selectedId?View.VISIBLE:View.GONE);

    }

    public class GroupHolder extends ItemClickViewHolder{

        TextView nameText;
        ImageView selectedIcon;

        public GroupHolder(View itemView) {
            super(itemView);
            nameText=itemView.findViewById(R.id.group_name);
            selectedIcon=itemView.findViewById(R.id.iv_selected);
        }
    }
}
