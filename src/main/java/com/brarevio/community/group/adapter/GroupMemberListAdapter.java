/*
 * Binds a list of UserVo members into rows inflated from group_member_item, each showing the user
 * view labelled with the member's first corporate duty, plus a manager tag and a confirm button.
 * The mode field, set before binding, decides which of the tag and the button each row shows. A
 * tap on the confirm button is passed to the MemberActionListener with the row position and action
 * code 1.
 */
package com.brarevio.community.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.community.R;
import com.brarevio.sociality.group.MemberActionListener;
import com.brarevio.infoflow.widget.InfoUserView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GroupMemberListAdapter extends LoadListFragment.BaseListAdapter<UserVo> {

    /**
     * 0 正常模式
     * 1 审核模式
     */
    private int mode;

    /**
     * Optional receiver for confirm taps; while it is null, taps do nothing beyond the
     * instrumentation calls.
     */
    private MemberActionListener listener;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(MemberActionListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int itemViewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_member_item,parent,false);
        return new MemberHolder(itemView);
    }

    @Override
    public void onBindItem(BaseHolder holder, final int position) {
        UserVo item = getItem(position);
        MemberHolder h = (MemberHolder) holder;
        // Uses the first corporate duty as the label, or an empty string when the list is null or
        // empty; for example duties ["Engineer", "Lead"] give "Engineer".
        String name = item.getCorpDuties() != null && !item.getCorpDuties().isEmpty() ? item.getCorpDuties().get(0) : "";
        h.userView.bind(item,name);

        // In mode 0 the tag shows only for members whose group identity is not 3; in mode 1 the
        // tag is always hidden and the confirm button is shown instead.
        boolean showManagerTag = item.getGroupIdentity() != 3 && mode == 0;
        int managerVisibility = showManagerTag ? View.VISIBLE : View.GONE;
        h.managerTag.setVisibility(managerVisibility);
        // Each visibility change is followed by a VdsAgent call with the same value, so the two
        // calls stay paired.
        VdsAgent.onSetViewVisibility(h.managerTag, managerVisibility);
        int confirmVisibility = mode == 1 ? View.VISIBLE : View.GONE;
        h.confirmView.setVisibility(confirmVisibility);
        VdsAgent.onSetViewVisibility(h.confirmView, confirmVisibility);
        // A new listener is set on every bind and replaces the one left by the row this recycled
        // holder showed before; position is captured when the row is bound.
        h.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onMemberAction(position,1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    class MemberHolder extends BaseHolder {

        InfoUserView userView;
        TextView managerTag;
        TextView confirmView;

        MemberHolder(View itemView) {
            super(itemView);
            userView = (InfoUserView) itemView.findViewById(R.id.group_user);
            managerTag = (TextView) itemView.findViewById(R.id.group_manager);
            confirmView = (TextView) itemView.findViewById(R.id.group_confirm);
        }
    }
}
