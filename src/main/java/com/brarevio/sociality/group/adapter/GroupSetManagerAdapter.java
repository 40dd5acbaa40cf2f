/*
 * Shows a group's members with a switch per row for granting or revoking manager rights, plus
 * avatar, name, badges, first workplace and first duty. Switch changes go to the
 * MemberActionListener as the row position and code 1 when turned on or 2 when turned off. The
 * logged-in user is loaded once and kept, and that user's own switch is disabled. Passing false to
 * the constructor hides the switches, leaving a read-only list.
 */
package com.brarevio.sociality.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.sociality.R;
import com.brarevio.sociality.group.MemberActionListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GroupSetManagerAdapter extends LoadListFragment.BaseListAdapter<UserVo> {
    private UserVo currentUser;
    private MemberActionListener listener;
    /**
     * Defaults to true, which the no-argument constructor keeps.
     */
    private boolean showSwitch = true;

    public GroupSetManagerAdapter(boolean showSwitch) {
        this.showSwitch = showSwitch;
    }

    public GroupSetManagerAdapter() {
    }

    public void setListener(MemberActionListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_set_manager_item, null);
        return new ManagerHolder(view);
    }

    @Override
    public void onBindItem(BaseHolder p, final int position) {
        UserVo user = getItem(position);
        // Null entries are skipped without binding the row.
        if (user == null) {
            return;
        }
        ManagerHolder holder = (ManagerHolder) p;
        Context context = holder.itemView.getContext();
        // Loaded on the first bind and cached for the adapter's lifetime.
        if (currentUser == null) {
            currentUser = UserVo.get(context);
        }
        ImageLoader.display(context, holder.avatar, user.getHeadImageUrl(), R.drawable.head_photo_default, R.drawable.head_photo_default);
        holder.nameView.setText(user.getRealname());
        holder.enterTypeIcon.setVisibility(user.getEnterType() == 3 ? View.VISIBLE : View.GONE);
        holder.memberIcon.setVisibility(user.isMember() ? View.VISIBLE : View.GONE);
        // Only the first workplace name is shown; a null or empty list hides the field instead of
        // leaving old text.
        if (user.getWorkstageNames() != null && !user.getWorkstageNames().isEmpty()) {
            holder.workplaceView.setText(user.getWorkstageNames().get(0));
            holder.workplaceView.setVisibility(View.VISIBLE);
        } else {
            holder.workplaceView.setVisibility(View.GONE);
        }
        if (user.getCorpDuties() != null && !user.getCorpDuties().isEmpty()) {
            holder.jobView.setText(user.getCorpDuties().get(0));
            holder.jobView.setVisibility(View.VISIBLE);
        } else {
            holder.jobView.setVisibility(View.GONE);
        }
        // Clears the old handler first, so the setChecked calls below don't report a change for a
        // recycled row.
        holder.manageSwitch.setOnCheckedChangeListener(null);
        // Identity 3 shows the switch off; every other identity shows it on.
        if (user.getGroupIdentity() == 3) {
            holder.manageSwitch.setChecked(false);
        } else {
            holder.manageSwitch.setChecked(true);
        }
        // Uses UserVo.equals to find the logged-in user's own row, whose switch can't be toggled.
        if (user.equals(currentUser)) {
            holder.manageSwitch.setEnabled(false);
        } else {
            holder.manageSwitch.setEnabled(true);
        }
        // Visibility is first set to visible, then hidden when switches are turned off for this
        // adapter.
        holder.manageSwitch.setVisibility(View.VISIBLE);
        if (!showSwitch) {
            holder.manageSwitch.setVisibility(View.GONE);
        }

        holder.manageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Turning the switch on sends 1 and turning it off sends 2, with the position
                // captured at bind time.
                listener.onMemberAction(position, isChecked ? 1 : 2);
            }
        });
    }

    /**
     * Looks up each row view once, when the row is created.
     */
    static class ManagerHolder extends BaseHolder {
        UWImageView avatar;
        TextView nameView;
        ImageView enterTypeIcon;
        ImageView memberIcon;
        TextView workplaceView;
        TextView jobView;
        Switch manageSwitch;

        ManagerHolder(View view) {
            super(view);
            avatar = (UWImageView) view.findViewById(R.id.head_img);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            enterTypeIcon = (ImageView) view.findViewById(R.id.iv_enterType);
            memberIcon = (ImageView) view.findViewById(R.id.iv_member);
            workplaceView = (TextView) view.findViewById(R.id.tv_workplace);
            jobView = (TextView) view.findViewById(R.id.tv_job);
            manageSwitch = (Switch) view.findViewById(R.id.group_set_manager_switch);
        }

    }


}
