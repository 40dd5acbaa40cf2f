/*
 * Shows users with avatar, name, first workplace and first duty, plus a check box marking whether
 * the user is in the selection list. The check box is not clickable; selection changes only
 * through toggleSelection, which adds or removes the user and refreshes that one row. Membership
 * is tested with UserVo.equals. The item list and the selection are separate: removing users from
 * the list leaves the selection untouched.
 */
package com.brarevio.community.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.community.R;

import java.util.ArrayList;

public class SelectMemberAdapter extends BaseListFragment.BaseListAdapter<UserVo> {

    /**
     * Returned and replaced by reference, so the caller and the adapter share the same list.
     */
    private ArrayList<UserVo> selectedUsers=new ArrayList<>();


    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.group_create_add_filter_menber_item,parent,false);
        return new SelectMemberHolder(itemView);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        SelectMemberHolder mHolder= (SelectMemberHolder) holder;
        UserVo userVo=getItemAt(position);
        Context context=holder.itemView.getContext();
        mHolder.avatar.setHeadSize(55).setUser(userVo);
        mHolder.nameText.setText(userVo.getRealname());
        if(null!=userVo.getWorkstageNames()&&!userVo.getWorkstageNames().isEmpty()){
            mHolder.workplaceText.setText(userVo.getWorkstageNames().get(0));
            mHolder.workplaceText.setVisibility(View.VISIBLE);
        }else
            mHolder.workplaceText.setVisibility(View.GONE);

        if(null!=userVo.getCorpDuties()&&!userVo.getCorpDuties().isEmpty()){
            mHolder.jobText.setText(userVo.getCorpDuties().get(0));
            mHolder.jobText.setVisibility(View.VISIBLE);
        }else
            mHolder.jobText.setVisibility(View.GONE);
        // Taps go to the row instead of the check box, so its state always follows the selection
        // list.
        mHolder.checkBox.setClickable(false);
        mHolder.checkBox.setChecked(selectedUsers.contains(userVo));
    }

    public void toggleSelection(int pos) {
        UserVo userVo=getItemAt(pos);
        // A user already in the selection is removed, any other added; calling twice restores the
        // original state.
        if (selectedUsers.contains(userVo)) {
            selectedUsers.remove(userVo);
        } else {
            selectedUsers.add(userVo);
        }
        notifyItemChanged(pos);
    }

    public ArrayList<UserVo> getSelectedUsers() {
        return selectedUsers;
    }

    public void setSelectedUsers(ArrayList<UserVo> selectedUsers) {
        this.selectedUsers = selectedUsers;
    }

    public void clearSelection() {
        // Empties the displayed item list; selectedUsers is left as it is and nothing is notified,
        // so the caller must refresh the list.
        if(null!=data) data.clear();
    }

    public void removeUser(UserVo userVo){
        // Removes the first equal user from the item list without notifying, so the caller must
        // refresh the list.
        if(data!=null&&data.contains(userVo)){
            data.remove(userVo);
        }
    }

    public class SelectMemberHolder extends ItemClickViewHolder{

        UserHeadView avatar;
        TextView nameText,workplaceText,jobText;
        CheckBox checkBox;

        public SelectMemberHolder(View itemView) {
            super(itemView);
            avatar=itemView.findViewById(R.id.head_img);
            nameText=itemView.findViewById(R.id.tv_name);
            workplaceText=itemView.findViewById(R.id.tv_workplace);
            jobText=itemView.findViewById(R.id.tv_job);
            checkBox=itemView.findViewById(R.id.cb);
        }
    }
}
