/*
 * Lists GroupVo groups by name in rows inflated from group_send_news_item and shows a check icon
 * only on the row whose group id equals selectedId; every other row hides the icon.
 */
package com.brarevio.community.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.community.R;
import com.brarevio.community.group.models.GroupVo;

public class GroupNewsSendAdapter extends LoadListFragment.BaseListAdapter<GroupVo> {

    /**
     * Starts at 0, so no row is marked unless a group has id 0; setSelectedId does not notify the
     * adapter, so rows already bound keep their old icon until they are bound again.
     */
    private int selectedId;

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int itemViewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_send_news_item,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        GroupVo item = getItem(position);
        h.nameView.setText(item.getGroupName());
        h.selectedIcon.setVisibility(item.getId() == selectedId ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends BaseHolder{

        TextView nameView;

        ImageView selectedIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.group_name);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected);
        }
    }
}
