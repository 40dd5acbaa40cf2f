/*
 * Binds UserVo members into rows with a head image, name, first workplace, first duty and a switch
 * that reflects manager status. The switch is on for any group identity other than 3, disabled on
 * the current user's own row, and hidden when the adapter is built with showSwitch false. Toggling
 * the switch passes the row position to the MemberActionListener with action 1 when it is turned
 * on and 2 when it is turned off.
 */
package com.brarevio.community.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.community.R;
import com.brarevio.sociality.group.MemberActionListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GroupSetManagerAdapter extends LoadListFragment.BaseListAdapter<UserVo> {

    /**
     * Loaded from UserVo.get on the first bind and reused after that; each row's item is compared
     * with it through equals.
     */
    private UserVo currentUser;
    private boolean showSwitch;

    private MemberActionListener listener;

    /**
     * The no-argument form shows the switch.
     */
    public GroupSetManagerAdapter() {
        showSwitch = true;
    }

    public GroupSetManagerAdapter(boolean showSwitch) {
        this.showSwitch = showSwitch;
    }

    public void setListener(MemberActionListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int itemViewType) {
        // Inflated with a null parent, so the root layout parameters declared in the item layout
        // are not applied against the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_set_manager_item,null);
        return new ManagerHolder(view);
    }

    @Override
    public void onBindItem(BaseHolder holder, final int position) {
        UserVo item = getItem(position);
        // A null item returns early and leaves the holder showing whatever it held before.
        if (null == item)
            return;
        ManagerHolder h = (ManagerHolder) holder;
        Context context = h.itemView.getContext();
        if (currentUser == null) {
            currentUser = UserVo.get(context);
        }
        h.headView.setHeadSize(55).setUser(item);
        h.nameView.setText(item.getRealname());
        // The workplace and job texts show the first entry of their lists and are set to GONE when
        // a list is null or empty.
        if (item.getWorkstageNames() != null && !item.getWorkstageNames().isEmpty()) {
            h.workplaceView.setText(item.getWorkstageNames().get(0));
            h.workplaceView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(h.workplaceView, View.VISIBLE);
        } else {
            h.workplaceView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(h.workplaceView, View.GONE);
        }
        if (item.getCorpDuties() != null && !item.getCorpDuties().isEmpty()) {
            h.jobView.setText(item.getCorpDuties().get(0));
            h.jobView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(h.jobView, View.VISIBLE);
        } else {
            h.jobView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(h.jobView, View.GONE);
        }

        // The old listener is removed before setChecked, so restoring the checked state of a
        // recycled row does not fire a member action for the previous item.
        h.switchView.setOnCheckedChangeListener(null);
        if (item.getGroupIdentity() == 3) {
            h.switchView.setChecked(false);
        } else {
            h.switchView.setChecked(true);
        }

        // The current user's own row shows its state but cannot be toggled; every other row is
        // enabled again, because a recycled holder may have been disabled earlier.
        if (item.equals(currentUser)) {
            h.switchView.setEnabled(false);
        } else {
            h.switchView.setEnabled(true);
        }

        // The switch is made visible first and then hidden if showSwitch is false, so a recycled
        // row always ends up in this adapter's state.
        h.switchView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(h.switchView, View.VISIBLE);
        if (!showSwitch) {
            h.switchView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(h.switchView, View.GONE);
        }
        // Attached after the checked state is set, so only toggles made by the user reach the
        // listener; for example, turning the switch on calls onMemberAction(position, 1).
        h.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                listener.onMemberAction(position,isChecked ? 1 : 2);
            }
        });
    }

    static class ManagerHolder extends BaseHolder {

        UserHeadView headView;

        TextView nameView;
        TextView workplaceView;
        TextView jobView;

        Switch switchView;

        ManagerHolder(View itemView) {
            super(itemView);
            headView = (UserHeadView) itemView.findViewById(R.id.head_img);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            workplaceView = (TextView) itemView.findViewById(R.id.tv_workplace);
            jobView = (TextView) itemView.findViewById(R.id.tv_job);
            switchView = (Switch) itemView.findViewById(R.id.group_set_manager_switch);
        }
    }
}
