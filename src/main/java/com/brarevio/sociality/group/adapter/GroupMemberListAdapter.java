/*
 * Lists the members of a group, one row per UserVo, each showing the user card with the first
 * corporate duty as a subtitle. The mode set by the screen chooses between a plain list and one
 * with a confirm button per row. Confirm taps are passed to the MemberActionListener with the row
 * position and action code 1.
 */
package com.brarevio.sociality.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.infoflow.widget.InfoUserView;
import com.brarevio.sociality.R;
import com.brarevio.sociality.group.MemberActionListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GroupMemberListAdapter extends LoadListFragment.BaseListAdapter<UserVo>{

    private int mode;   //0-普通显示，1-同意入群请求
    private MemberActionListener listener;

    public void setMode(int mode){
        this.mode=mode;
    }

    public void setListener(MemberActionListener listener){
        this.listener=listener;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.group_member_item,parent,false);
        return new MemberHolder(view);
    }

    @Override
    public void onBindItem(BaseHolder p, final int position) {
        UserVo user=getItem(position);
        MemberHolder holder= (MemberHolder) p;
        // Falls back to an empty subtitle when the user has no duties or the list is null.
        holder.userView.bind(user,user.getCorpDuties() == null || user.getCorpDuties().isEmpty() ?"":user.getCorpDuties().get(0));
        // The label is hidden for group identity 3 and in any mode other than 0, so it shows only
        // in plain mode for other identities.
        boolean isManager=user.getGroupIdentity()==3 || mode!=0;
        holder.managerLabel.setVisibility(isManager? View.GONE :View.VISIBLE);
        holder.confirmButton.setVisibility(mode==1? View.VISIBLE:View.GONE);
        // The handler is set again on every bind so a recycled row reports the position it now
        // holds; without a listener the tap is ignored.
        holder.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener!=null)listener.onMemberAction(position,1);
            }
        });
    }

    class MemberHolder extends BaseHolder {

        InfoUserView userView;
        TextView managerLabel;
        TextView confirmButton;

        MemberHolder(View view){
            super(view);
            userView=(InfoUserView)view.findViewById(R.id.group_user);
            managerLabel= (TextView) view.findViewById(R.id.group_manager);
            confirmButton= (TextView) view.findViewById(R.id.group_confirm);
        }

    }


}
