/*
 * Lists users in a paged RecyclerView, each row showing avatar, name, first workplace, first duty
 * and a switch, plus a footer row of view type -101. The hosting context must implement
 * CompanySelectListener, because the constructor casts it; toggling a switch reports the row
 * position and 1 for on or 2 for off to that listener. A companyIdentity of 0 shows the switch on.
 * The row of the signed-in user has its switch disabled.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;
import cn.lanlarex.www.ui.company.CompanySelectListener;

import java.util.ArrayList;

/**
 * 设置管理员
 *
 */

public class CompanySetManagerAdapter extends LoadMoreAdapter {
    private Context context;
    ArrayList<UserVo> users = new ArrayList<>();
    private CompanySelectListener callback;
    private UserVo currentUser;

    public CompanySetManagerAdapter(Context context, ArrayList<UserVo> users) {
        this.context = context;
        // The caller's list is kept, not copied, so the caller changes it and then notifies the
        // adapter.
        this.users = users;
        // Throws ClassCastException if the context does not implement CompanySelectListener.
        this.callback = (CompanySelectListener) context;
        // Compared with each row's user in onBindViewHolder to lock the current user's own switch.
        this.currentUser = UserVo.get(context);
    }

    @Override
    public int getDataCount() {
        // Only user rows are counted here.
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -101 is the footer view type
        if (viewType != -101) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_set_manager_item, null);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_data, null);
            // The footer is inflated without a parent, so it gets explicit full-width, wrap-height
            // params here.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) != -101) {
            final UserVo userVo = users.get(position);
            if(userVo==null)return;
            ViewHolder memberHolder = (ViewHolder) holder;
            memberHolder.headImg.setHeadSize(55f).setUser(userVo);
            memberHolder.tvName.setText(userVo.getRealname());
            // Only the first workplace is shown; a null or empty list hides the field so a
            // recycled row does not keep an old value.
            if (userVo.getWorkstageNames() != null && !userVo.getWorkstageNames().isEmpty()) {
                memberHolder.tvWorkplace.setText(userVo.getWorkstageNames().get(0));
                memberHolder.tvWorkplace.setVisibility(View.VISIBLE);
            } else {
                memberHolder.tvWorkplace.setVisibility(View.GONE);
            }
            if (userVo.getCorpDuties() != null
                    && !userVo.getCorpDuties().isEmpty()) {
                memberHolder.tvJob.setText(userVo.getCorpDuties().get(0));
                memberHolder.tvJob.setVisibility(View.VISIBLE);
            } else {
                memberHolder.tvJob.setVisibility(View.GONE);
            }
            // The old listener is removed first so that setting the checked state from data below
            // does not fire a callback for this row.
            memberHolder.groupSetManagerSwitch.setOnCheckedChangeListener(null);
            // Identity 0 turns the switch on; any other value, for example 1, turns it off.
            if (userVo.getCompanyIdentity() != 0) {
                memberHolder.groupSetManagerSwitch.setChecked(false);
            } else {
                memberHolder.groupSetManagerSwitch.setChecked(true);
            }
            // Compared with equals, so the current user's row is disabled and every other row is
            // explicitly re-enabled for recycling.
            if(userVo.equals(currentUser)){
                memberHolder.groupSetManagerSwitch.setEnabled(false);
            }else{
                memberHolder.groupSetManagerSwitch.setEnabled(true);
            }
            memberHolder.groupSetManagerSwitch.setVisibility(View.VISIBLE);
            memberHolder.groupSetManagerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Example: switching a row on at position 4 calls onSelected(4, 1); switching
                    // it off calls onSelected(4, 2).
                    callback.onSelected(position, isChecked ? 1 : 2);
                }
            });
        } else {
            // Footer rows are bound by the base class helper with this adapter's context.
            bindFooter(context, holder);
        }
    }

    /**
     * Its fields are filled by ButterKnife in the constructor, through the generated binding
     * class.
     */
    static class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.head_img)
        UserHeadView headImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_workplace)
        TextView tvWorkplace;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.group_set_manager_switch)
        Switch groupSetManagerSwitch;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
