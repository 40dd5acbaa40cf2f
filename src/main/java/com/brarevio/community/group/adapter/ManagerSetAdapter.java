/*
 * Lists users with avatar, name, first workplace and first duty, and a switch that marks each one
 * as a group manager. The switch starts checked for anyone whose identity is not 3, is disabled
 * for the logged-in user, and reports a change to the listener with the row position and 1 for on
 * or 2 for off. Passing false to the constructor hides every switch. The logged-in user is looked
 * up once, on the first bind, and kept.
 */
package com.brarevio.community.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.community.R;
import com.brarevio.community.group.OnValueSelectListener;

public class ManagerSetAdapter extends BaseListFragment.BaseListAdapter<UserVo> {

    private OnValueSelectListener listener;

    /**
     * Filled lazily from the context on first bind and compared with each row's user by equals.
     */
    private UserVo currentUser;

    private boolean showSwitch = true;

    public ManagerSetAdapter() {
    }

    public ManagerSetAdapter(boolean showSwitch){
        this.showSwitch=showSwitch;
    }

    public void setListener(OnValueSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_set_manager_item, null);
        return new ManagerHolder(itemView);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, final int position) {
        UserVo userVo = getItemAt(position);
        // A missing user leaves the row as it was last bound.
        if (userVo == null) return;

        ManagerHolder mHolder = (ManagerHolder) holder;
        Context context = holder.itemView.getContext();
        if (currentUser == null) currentUser = UserVo.get(context);
        mHolder.avatar.setHeadSize(55).setUser(userVo);
        mHolder.nameText.setText(userVo.getRealname());
        if (null != userVo.getWorkstageNames() && !userVo.getWorkstageNames().isEmpty()) {
            mHolder.workplaceText.setText(userVo.getWorkstageNames().get(0));
            mHolder.workplaceText.setVisibility(View.VISIBLE);
        } else
            mHolder.workplaceText.setVisibility(View.GONE);

        if (null != userVo.getCorpDuties() && !userVo.getCorpDuties().isEmpty()) {
            mHolder.jobText.setText(userVo.getCorpDuties().get(0));
            mHolder.jobText.setVisibility(View.VISIBLE);
        } else
            mHolder.jobText.setVisibility(View.GONE);

        // The old listener is removed first so that setting the checked state of a recycled row
        // does not report a change for it.
        mHolder.managerSwitch.setOnCheckedChangeListener(null);
        // identity 3 is an ordinary member
        if (userVo.getGroupIdentity() == 3)
            mHolder.managerSwitch.setChecked(false);
        else
            mHolder.managerSwitch.setChecked(true);

        // The logged-in user cannot switch their own manager state.
        if (userVo.equals(currentUser))
            mHolder.managerSwitch.setEnabled(false);
        else
            mHolder.managerSwitch.setEnabled(true);

        mHolder.managerSwitch.setVisibility(View.VISIBLE);

        // Visibility is reset to visible just above, so a recycled row never keeps an earlier
        // hidden state while showSwitch is true.
        if(!showSwitch)
            mHolder.managerSwitch.setVisibility(View.GONE);

        mHolder.managerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // checked 设置管理员
                listener.onSelect(position, isChecked ? 1 : 2);
            }
        });
    }

    static class ManagerHolder extends ItemClickViewHolder {

        UserHeadView avatar;
        TextView nameText, workplaceText, jobText;
        Switch managerSwitch;


        ManagerHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.head_img);
            nameText = itemView.findViewById(R.id.tv_name);
            workplaceText = itemView.findViewById(R.id.tv_workplace);
            jobText = itemView.findViewById(R.id.tv_job);
            managerSwitch = itemView.findViewById(R.id.group_set_manager_switch);
        }
    }
}
