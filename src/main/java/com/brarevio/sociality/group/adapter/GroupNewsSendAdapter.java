/*
 * Lists groups as a pick list for sending news, showing each group's name and a check mark on the
 * group whose id matches selectedId. setSelectedId only stores the id, so the caller must refresh
 * the list to move the mark.
 */
package com.brarevio.sociality.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.sociality.R;
import com.brarevio.community.group.models.GroupVo;

public class GroupNewsSendAdapter extends LoadListFragment.BaseListAdapter<GroupVo> {

    /**
     * Compared against each group's id during binding; no range check is applied.
     */
    private int selectedId;

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_send_news_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(BaseHolder p, int position) {
        ViewHolder holder = (ViewHolder) p;
        GroupVo group = getItem(position);
        holder.name.setText(group.getGroupName());
        // The check mark is recomputed on every bind, so recycled rows never keep a stale mark.
        holder.selectedIcon.setVisibility(group.getId() == selectedId ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends BaseHolder{
        TextView name;
        ImageView selectedIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.group_name);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected);
        }
    }
}
