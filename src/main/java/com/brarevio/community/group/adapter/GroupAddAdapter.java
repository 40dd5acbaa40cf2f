/*
 * Lists users to add to a group, with a check box per row that reflects membership in
 * selectedUsers. toggleSelect flips one item in or out of that list and redraws its row, and
 * onBindItem reads the list to set each check box. The selection therefore lives in the adapter
 * rather than in the views. Callers read or replace it through getSelectedUsers and
 * setSelectedUsers.
 */
package com.brarevio.community.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.community.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

/**
 * 添加群成员，筛选成员页
 */

public class GroupAddAdapter extends LoadListFragment.BaseListAdapter<UserVo> {
    /**
     * Selection is matched with contains and remove, so whether a row counts as selected depends
     * on UserVo.equals.
     */
    private ArrayList<UserVo> selectedUsers = new ArrayList<>();

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_create_add_filter_menber_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        final UserVo vo = getItem(position);
        Context context = myHolder.itemView.getContext();
        myHolder.headView.setHeadSize(55).setUser(vo);
        myHolder.nameView.setText(vo.getRealname());

        // The first workstage and the first duty are shown; a null or empty list hides its view.
        if (vo.getWorkstageNames() != null && !vo.getWorkstageNames().isEmpty()) {
            myHolder.workplaceView.setText(vo.getWorkstageNames().get(0));
            myHolder.workplaceView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(myHolder.workplaceView, View.VISIBLE);
        } else {
            myHolder.workplaceView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(myHolder.workplaceView, View.GONE);
        }

        if (vo.getCorpDuties() != null && !vo.getCorpDuties().isEmpty()) {
            myHolder.jobView.setText(vo.getCorpDuties().get(0));
            myHolder.jobView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(myHolder.jobView, View.VISIBLE);
        } else {
            myHolder.jobView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(myHolder.jobView, View.GONE);
        }

        // The check box ignores taps itself, so its state changes only through toggleSelect and a
        // rebind.
        myHolder.checkBox.setClickable(false);
        //设置选中项
        myHolder.checkBox.setChecked(selectedUsers.contains(vo));

    }

    /**
     * position is a data index for getItem; calling this twice for the same item restores the
     * earlier selection.
     */
    public void toggleSelect(int position) {

        UserVo vo = getItem(position);
        if (selectedUsers.contains(vo)) {
            selectedUsers.remove(vo);
        } else {
            selectedUsers.add(vo);
        }
        this.notifyItemChanged(position);
    }

    public class MyHolder extends BaseHolder {
        UserHeadView headView;
        TextView nameView;
        TextView workplaceView;
        TextView jobView;
        CheckBox checkBox;

        public MyHolder(View itemView) {
            super(itemView);
            headView = (UserHeadView) itemView.findViewById(R.id.head_img);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            workplaceView = (TextView) itemView.findViewById(R.id.tv_workplace);
            jobView = (TextView) itemView.findViewById(R.id.tv_job);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb);
        }
    }

    public ArrayList<UserVo> getSelectedUsers() {
        // Returns the live list, so the caller's changes also change what rows show after their
        // next bind.
        return selectedUsers;
    }

    public void setSelectedUsers(ArrayList<UserVo> selectedUsers) {
        // Replaces the list reference without redrawing; rows update on their next bind.
        this.selectedUsers = selectedUsers;
    }

    public void clearAll() {
        // Neither this nor removeUser notifies the adapter, so the caller must refresh the list
        // afterwards.
        if (items != null) {
            items.clear();
        }
    }

    public void removeUser(UserVo vo) {
        if (items != null && items.contains(vo)) {
            items.remove(vo);
        }
    }
}
