/*
 * Backs a list of users with check boxes for picking group members. The base list adapter holds
 * the users in its items list and supplies getItem, while this adapter keeps a separate
 * selectedUsers list. toggleSelection edits that list and rebinds one row, onBindItem reads it to
 * tick each box, and getSelectedUsers hands the picks back.
 */
package com.brarevio.sociality.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.sociality.R;

import java.util.ArrayList;

public class GroupAddAdapter extends LoadListFragment.BaseListAdapter<UserVo> {


    /**
     * Kept apart from items, so a user removed with removeItem stays selected; membership is
     * tested with List.contains and so with UserVo.equals.
     */
    private ArrayList<UserVo> selectedUsers = new ArrayList<>();

    /**
     * Adds the user at position to the selection if absent, otherwise removes it, then rebinds
     * only that row so its check box follows.
     */
    public void toggleSelection(int position) {
        UserVo userVo = getItem(position);
        if(selectedUsers.contains(userVo)) selectedUsers.remove(userVo);
        else selectedUsers.add(userVo);
        notifyItemChanged(position);
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in rows on their next bind.
     */
    public ArrayList<UserVo> getSelectedUsers() {
        return selectedUsers;
    }

    /**
     * Replaces the list without notifying the adapter; visible rows keep their old check state
     * until rebound.
     */
    public void setSelectedUsers(ArrayList<UserVo> selectedUsers) {
        this.selectedUsers = selectedUsers;
    }


    /**
     * Neither this nor removeItem notifies the adapter or touches the selection.
     */
    public void clearList() {
        if (items != null) {
           items.clear();
        }
    }

    public void removeItem(UserVo userVo) {
        if(null != items && items.contains(userVo)) {
            items.remove(userVo);
        }
    }

    public class MyHolder extends BaseHolder {
        UWImageView head;
        TextView name;
        ImageView stateImg;
        ImageView membersign;
        TextView dept;
        TextView post;
        CheckBox mCheckBox;

        public MyHolder(View itemView) {
            super(itemView);
            head = ((UWImageView) itemView.findViewById(R.id.head_img));
            name = ((TextView) itemView.findViewById(R.id.tv_name));
            stateImg = ((ImageView) itemView.findViewById(R.id.iv_enterType));
            membersign = ((ImageView) itemView.findViewById(R.id.iv_member));
            dept = ((TextView) itemView.findViewById(R.id.tv_workplace));
            post = ((TextView) itemView.findViewById(R.id.tv_job));
            mCheckBox = ((CheckBox) itemView.findViewById(R.id.cb));
        }
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.group_create_add_filter_menber_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        MyHolder recordHolder = (MyHolder) holder;
        final UserVo user = getItem(position);
        Context mContext = recordHolder.itemView.getContext();
        // Requests the head image sized to 55dp by 55dp in pixels, with the default head drawable
        // given for both drawable arguments.
        ImageLoader.loadImage(mContext, recordHolder.head, ImageLoader.getSizedUrl(user.getHeadImageUrl(), DensityUtils.dp2px(mContext, 55), DensityUtils.dp2px(mContext, 55)),
                R.drawable.head_photo_default, R.drawable.head_photo_default);
        recordHolder.name.setText(user.getRealname());
        recordHolder.stateImg.setVisibility(user.getEnterType() == 3 ? View.VISIBLE : View.GONE);
        recordHolder.membersign.setVisibility(user.isMember() ? View.VISIBLE : View.GONE);


        // Only the first workplace and the first duty are shown; a null or empty list hides that
        // line.
        if (user.getWorkstageNames() != null && !user.getWorkstageNames().isEmpty()) {
            recordHolder.dept.setText(user.getWorkstageNames().get(0));
            recordHolder.dept.setVisibility(View.VISIBLE);
        } else {
            recordHolder.dept.setVisibility(View.GONE);
        }
        if (user.getCorpDuties() != null && !user.getCorpDuties().isEmpty()) {
            recordHolder.post.setText(user.getCorpDuties().get(0));
            recordHolder.post.setVisibility(View.VISIBLE);
        } else {
            recordHolder.post.setVisibility(View.GONE);
        }
        // The box is not clickable, so tapping it changes nothing by itself; its state comes only
        // from selectedUsers on each bind.
        recordHolder.mCheckBox.setClickable(false);
        recordHolder.mCheckBox.setChecked(selectedUsers.contains(user));
    }


}
