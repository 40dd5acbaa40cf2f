/*
 * Lists the users of a group, showing each with their first duty and, depending on mode, a manager
 * label or a confirm button. The mode and listener are read at bind time, so changing them affects
 * only rows bound afterwards. In mode 0 non-ordinary members get the label; in mode 1 every row
 * shows the confirm button, which reports the row position to the listener with the value 1.
 */
package com.brarevio.community.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.community.R;
import com.brarevio.community.group.OnValueSelectListener;
import com.brarevio.infoflow.widget.InfoUserView;

public class GroupMemberAdapter extends BaseListFragment.BaseListAdapter<UserVo> {

    /**
     * 0 shows manager labels, 1 shows confirm buttons; no other value shows either.
     */
    private int mode;

    private OnValueSelectListener listener;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(OnValueSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_member_item, parent, false);
        return new MemberHolder(itemView);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, final int position) {
        UserVo user = getItemAt(position);
        MemberHolder mHolder = (MemberHolder) holder;
        // The first entry of the duty list is shown, or an empty string when the list is null or
        // empty.
        String corpDuty = user.getCorpDuties() != null && !user.getCorpDuties().isEmpty() ? user.getCorpDuties().get(0) : "";
        mHolder.userView.bind(user, corpDuty);

        // identity 3 is an ordinary member
        boolean isManager = user.getGroupIdentity() != 3 && mode == 0;
        mHolder.managerText.setVisibility(isManager ? View.VISIBLE : View.GONE);

        mHolder.confirmText.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // The position captured at bind time is reported; with no listener a tap does nothing.
        mHolder.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSelect(position, 1);
            }
        });
    }

    class MemberHolder extends ItemClickViewHolder {

        InfoUserView userView;
        TextView managerText, confirmText;

        MemberHolder(View itemView) {
            super(itemView);
            userView = itemView.findViewById(R.id.group_user);
            managerText = itemView.findViewById(R.id.group_manager);
            confirmText = itemView.findViewById(R.id.group_confirm);
        }
    }
}
